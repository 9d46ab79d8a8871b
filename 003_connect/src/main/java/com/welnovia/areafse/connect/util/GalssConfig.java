/*
 * Reads the reader configuration file galss.ini once, when the class loads, and keeps a map from
 * reader resource name to ReaderEntry. Where the file is looked for depends on the operating
 * system; if it is absent, the map stays empty and only a warning is logged. getReader answers
 * either with a fresh PC/SC entry built from the caller's names or with the loaded entry for the
 * given name, and findByPsName searches the loaded entries by their second resource name.
 */
package com.welnovia.areafse.connect.util;

import com.welnovia.areafse.commons.exception.FatalError;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.ini4j.InvalidFileFormatException;
import org.ini4j.Wini;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class GalssConfig {

    private static final String CONFIG_FILE_NAME="galss.ini";

    private static Logger logger = LoggerFactory.getLogger( GalssConfig.class.getName() );


    private static final String OS_WINDOWS="WINDOWS";
    private static final String OS_MAC="MAC OS X";

    private static final String ENV_WINDIR="WINDIR";
    private static final String ENV_HOME_DRIVE="HOMEDRIVE";
    private static final String ENV_HOME_PATH="HOMEPATH";

    private static final String MAC_CONFIG_DIR="/Library/Preferences";
    private static final String UNIX_CONFIG_DIR="/usr/local/galss";

    /**
     * Keyed by the resource name of a type 0 LAD; ConcurrentHashMap rejects null keys and values,
     * so loadIni stores an entry only when that name was found.
     */
    private Map      readers;

    /**
     * Created in the static initializer, so a FatalError from loadIni makes the initialization of
     * the class itself fail.
     */
    private static GalssConfig instance = new GalssConfig();

    private GalssConfig() {

        File configFile;
        // os.name is upper-cased so the contains-tests below ignore case; any system that is
        // neither Windows nor macOS is treated as Unix.
        String os= System.getProperty("os.name").toUpperCase();

        if (os.indexOf(OS_WINDOWS)!= -1) {
            // On Windows, the Windows folder under HOMEDRIVE plus HOMEPATH is tried first, then
            // the WINDIR folder.
            String configDir= System.getenv(ENV_HOME_DRIVE)+System.getenv(ENV_HOME_PATH)+File.separator+"Windows";
            configFile= new File (configDir, CONFIG_FILE_NAME);
            if (!configFile.exists()) {
                configFile= new File (System.getenv(ENV_WINDIR), CONFIG_FILE_NAME);
            }
        } else {
            if (os.indexOf(OS_MAC)!= -1) {
                configFile= new File (MAC_CONFIG_DIR, CONFIG_FILE_NAME);
            } else {
                configFile= new File (UNIX_CONFIG_DIR, CONFIG_FILE_NAME);
            }
        }

        readers = new ConcurrentHashMap();

        if (configFile.exists()) {
            this.loadIni(configFile);
        } else {
            logger.warn(
                    "Le GALSS est introuvalbe. Cela n'est pas gênant s'il s'agit d'une configuration Full PC/SC.");
        }

    }

    public static GalssConfig getInstance() {
        return instance;
    }


    private void reload(File configFile) {

        readers = new ConcurrentHashMap();

        if (configFile.exists()) {
            this.loadIni(configFile);
        } else {
            logger.warn(
                    "Le GALSS est introuvalbe. Cela n'est pas gênant s'il s'agit d'une configuration Full PC/SC.");
        }


    }

    private static File locateConfigFile() {

        File configFile;
        String os= System.getProperty("os.name").toUpperCase();

        if (os.indexOf(OS_WINDOWS)!= -1) {
            String configDir= System.getenv(ENV_HOME_DRIVE)+System.getenv(ENV_HOME_PATH)+File.separator+"Windows";
            configFile= new File (configDir, CONFIG_FILE_NAME);
            if (!configFile.exists()) {
                configFile= new File (System.getenv(ENV_WINDIR), CONFIG_FILE_NAME);
            }
        } else {
            if (os.indexOf(OS_MAC)!= -1) {
                configFile= new File (MAC_CONFIG_DIR, CONFIG_FILE_NAME);
            } else {
                configFile= new File (UNIX_CONFIG_DIR, CONFIG_FILE_NAME);
            }
        }

        return configFile;
    }


    /**
     * Walks the file as a tree of sections, with indices starting at 1: CONFIG gives NbCanaux,
     * each CANALi gives NbPAD, each CANALi.PADj gives NbLAD, and each CANALi.PADj.LADk gives its
     * type and NomLAD. Parse and I/O problems become FatalError.
     */
    private void loadIni(File configFile) {

        try {
            logger.debug("Lecture du fichier GALSS.INI depuis : "+configFile.getAbsolutePath());


            Wini wini= new Wini(new FileReader(configFile));

            int nbCanaux;
            int nbPad;
            int nbLad;
            int ladType;

            nbCanaux = wini.get("CONFIG", "NbCanaux", int.class);
            logger.debug("nbCanaux : {}", nbCanaux);

            for (int i=1;i<=nbCanaux;i++) {
              nbPad = wini.get(String.format("CANAL%d",i), "NbPAD", int.class);
              logger.debug("NbPAD : {}", nbPad);
              for (int j=1;j<=nbPad;j++) {
                nbLad = wini.get(String.format("CANAL%d.PAD%d", i,j), "NbLAD", int.class);
                logger.debug("NbLAD : {}", nbLad);
                // Reset for each PAD, so names never carry over from one PAD to the next.
                String curNomRessLect = null;
                String curNomRessPs = null;
                for (int k=1;k<=nbLad;k++) {
                  ladType = wini.get(String.format("CANAL%d.PAD%d.LAD%d", i,j,k ), "LAD", int.class);
                  logger.debug("LAD : {}", ladType);
                  // Type 0 names the reader resource and type 1 the second resource; other types
                  // are ignored, and when a PAD has several LADs of one type, the last one wins.
                  if (ladType == 0) {
                    curNomRessLect = wini.get(String.format("CANAL%d.PAD%d.LAD%d", i,j,k ), "NomLAD", String.class);
                    logger.debug("curNomRessLect : {}", curNomRessLect);
                  }
                  else if (ladType == 1) {
                    curNomRessPs = wini.get(String.format("CANAL%d.PAD%d.LAD%d", i,j,k ), "NomLAD", String.class);
                    logger.debug("curNomRessPs : {}", curNomRessPs);
                  }
                }
                // A PAD without a type 0 LAD adds nothing. Example: CANAL1.PAD1 with NbLAD=2, LAD1
                // of type 0 named R and LAD2 of type 1 named P, stores R mapped to an entry
                // (false, R, P); a later PAD with the same reader name replaces it.
                if (curNomRessLect != null) {
                    ReaderEntry entity= new ReaderEntry(false, curNomRessLect, curNomRessPs);
                    readers.put(curNomRessLect, entity);
                }
              }
            }

        } catch (InvalidFileFormatException fffe) {
            logger.warn("Format du fichier galss.ini invalide : {}", fffe.getMessage());
            throw new FatalError("Format du fichier galss.ini invalide", fffe);
        } catch (FileNotFoundException fnfe) {
            logger.warn("Fichier galss.ini inaccessible : {}", fnfe.getMessage());
            throw new FatalError("Fichier galss.ini inaccessible", fnfe);
        } catch (IOException ioe) {
            logger.warn("Problème d'E/S lors du décodage du fichier galss.ini : {}", ioe.getMessage());
            throw new FatalError("Problème d'E/S lors du décodage du fichier galss.ini", ioe);
        }

    }

    /**
     * The names PCSC and PC/SC, in any case, bypass the file: a new entry flagged as PC/SC is
     * built from the trimmed caller names, with null becoming empty. Any other type is looked up
     * as a reader resource name, giving null if it was not loaded.
     */
    public final ReaderEntry getReader(String typeLecteur, String nomPsLect, String nomRessLect) {
        if ("PCSC".equalsIgnoreCase(typeLecteur) || "PC/SC".equalsIgnoreCase(typeLecteur)) {
            if (nomRessLect == null) {
                nomRessLect="";
            }
            else {
                nomRessLect = nomRessLect.trim();
            }
            if (nomPsLect == null) {
                nomPsLect="";
            }
            else {
                nomPsLect = nomPsLect.trim();
            }
            ReaderEntry readerEntry = new ReaderEntry(true, nomRessLect, nomPsLect);
            return readerEntry;
        }

        return (ReaderEntry) readers.get(typeLecteur);
    }

    /**
     * Scans the loaded entries only, never the PC/SC entries made by getReader. With several
     * matches, the one returned depends on map iteration order; a null psName matches nothing.
     */
    public final ReaderEntry findByPsName(String psName) {

        for (Iterator iterator = readers.values().iterator(); iterator.hasNext();) {
            ReaderEntry candidate = (ReaderEntry) iterator.next();
            if (candidate.psName != null && candidate.psName.equals(psName)) {
                return candidate;
            }
        }

        return null;
    }

}
