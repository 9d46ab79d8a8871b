/*
 * Holds an update archive's version range and its list of paths to delete, in the text format
 * shown below. lireFichierInfo parses that text and writeTo produces it in the same layout.
 * FileSystemUpdater uses the range to decide whether an update applies, and walks the deletion
 * list before extracting.
 */
package com.welnovia.areafse.bootstrap;

import com.welnovia.areafse.bootstrap.exception.FileSystemUpdaterException;
import com.welnovia.areafse.bootstrap.exception.VersionException;
import com.welnovia.areafse.bootstrap.utils.Constants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.util.Collections;
import java.util.TreeSet;
import java.util.logging.Logger;

/**
 * Cet objet encapsule le fichier d'information d'une archive de mise à jour
 * d'AreaFSE.
 * <p>
 * Exemple de fichier :
 * <pre>
 * #VERSION N-1:5.0.0.0
 * #VERSION N:5.0.0.1
 * #LISTE DES FICHIERS A SUPPRIMER
 * bin/a-supprimer.exe
 * bin
 * </pre>
 * </p>
 */
public class UpdateInfo {

    public static final Logger logger = Logger.getLogger(UpdateInfo.class.getName());
    /**
     * Any line starting with this is ignored unless it carries one of the two version prefixes.
     * Both of those prefixes also start with it, so they are tested inside the comment branch.
     */
    private static final String PREFIX_COMMENTAIRE = "#";
    private static final String PREFIX_VERSION_FROM = "#VERSION N-1:";
    private static final String PREFIX_VERSION_TO = "#VERSION N:";
    private Version from;
    private Version to;
    /**
     * La liste des fichiers a suprimer, doit être triée du fichier le plus
     * profond vers le fichier de plus haut niveau.
     * <p>
     * Par exemple : bin/foo/bar/empty-dir puis bin/foo/bar puis bin/foo puis
     * bin
     * </p>
     */
    private TreeSet<String> filesToDelete;

    public UpdateInfo(Version fromVersion, Version toVersion) {
        // Reversed string order puts "bin/a-supprimer.exe" before "bin", because a string
        // naturally sorts after its own prefixes. The order is still lexicographic, so unrelated
        // siblings are reversed too, and duplicate lines collapse into one.
        filesToDelete = new TreeSet<String>(Collections.reverseOrder());
        this.from = fromVersion;
        this.to = toVersion;
    }

    /**
     * Leaves from and to null; lireFichierInfo fills them, and writeTo needs both set.
     */
    public UpdateInfo() {
        filesToDelete = new TreeSet<String>(Collections.reverseOrder());
    }

    /**
     * Ecrit cet objet dans l'OutputStream passé en paramètre.
     * <p>
     * Exemple de fichier :
     * <pre>
     * #VERSION N-1:5.0.0.0
     * #VERSION N:5.0.0.1
     * #LISTE DES FICHIERS A SUPPRIMER
     * bin/a-supprimer.exe
     * bin
     * </pre>
     * </p>
     *
     * @param os L'OutputStream destination
     * @throws IOException
     */
    public void writeTo(OutputStream os) throws IOException {
        // getBytes encodes with the platform default charset, the same one the InputStreamReader
        // in lireFichierInfo decodes with. The stream is flushed at the end but never closed here.
        os.write(PREFIX_VERSION_FROM.getBytes());
        os.write(from.toString().getBytes());
        os.write(Constants.EOL.getBytes());

        os.write(PREFIX_VERSION_TO.getBytes());
        os.write(to.toString().getBytes());
        os.write(Constants.EOL.getBytes());

        os.write("#LISTE DES FICHIERS A SUPPRIMER".getBytes());
        os.write(Constants.EOL.getBytes());

        // Names are written in the set's reverse order, deepest first.
        for (String filename : filesToDelete) {
            os.write(filename.getBytes());
            os.write(Constants.EOL.getBytes());
        }

        os.flush();
    }

    public static UpdateInfo lireFichierInfo(InputStream is) throws FileSystemUpdaterException {
        // Decodes with the platform default charset.
        return lireFichierInfo(new InputStreamReader(is));
    }

    /**
     * Reads line by line. Version lines set from and to, other lines starting with # are ignored,
     * and every remaining line, blank ones included, is taken as a path to delete. A later version
     * line overrides an earlier one. The reader is closed before returning.
     */
    public static UpdateInfo lireFichierInfo(Reader reader) throws FileSystemUpdaterException {
        UpdateInfo retour = new UpdateInfo();
        String line = null;
        BufferedReader br = null;

        try {
            br = new BufferedReader(reader);
            while ((line = br.readLine()) != null) {
                if (line.startsWith(PREFIX_COMMENTAIRE)) {
                    if (line.startsWith(PREFIX_VERSION_FROM)) {
                        try {
                            retour.from = new Version(line.substring(PREFIX_VERSION_FROM.length()));
                        } catch (VersionException e) {
                            retour.from = new Version("0", "0", "0", "0");
                        }
                    } else if (line.startsWith(PREFIX_VERSION_TO)) {
                        try {
                            retour.to = new Version(line.substring(PREFIX_VERSION_TO.length()));
                        } catch (VersionException e) {
                            retour.to = new Version("0", "0", "0", "0");
                        }
                    }
                } else {
                    retour.filesToDelete.add(line);
                }
            }
            if (retour.from == null) {
                retour.from = new Version("0", "0", "0", "0");
            }

            if (retour.to == null) {
                retour.to = new Version("0", "0", "0", "0");
            }
        } catch (IOException e) {
            logger.severe("Problème d'E/S lors de l'analyse du fichier d'information : " + e.getMessage());
            throw new FileSystemUpdaterException("Problème d'E/S lors de l'analyse du fichier d'information ", e);
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    logger.severe("Problème d'E/S lors de la fermeture du fichier d'information : " + e.getMessage());
                    // A close failure fails the whole read, even after a complete parse.
                    throw new FileSystemUpdaterException("Problème d'E/S lors de la fermeture fichier d'information ", e);
                }
            }
        }

        return retour;
    }

    public Version getFrom() {
        return this.from;
    }

    public Version getTo() {
        return this.to;
    }

    /**
     * Returns the set itself, so changes made by a caller alter this object.
     */
    public TreeSet<String> getFilesToDelete() {
        return this.filesToDelete;
    }

    @Override
    public String toString() {
        // Appears in FileSystemUpdater's start-of-update and start-of-restoration log messages.
        return "[" + this.from + "] vers [" + this.to + "]";
    }
}
