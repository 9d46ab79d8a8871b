package com.welnovia.areafse.bootstrap.utils;

import com.welnovia.areafse.bootstrap.exception.FatalError;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Classe utilitaire regroupant des méthodes liées à la gestion des entrées et des sorties.
 * 
 *
 */
public final class IOUtils {
    /** Le logger utilisé par cette classe. */
    private static final Logger logger = Logger.getLogger(IOUtils.class.getName());

    /** Constructeur privé de la classe pour ne pas autoriser son instanciation. */
    private IOUtils() {
    }

    /**
     * Renvoie le contenu d'un {@link InputStream} sous forme d'une {@link String}. Le flux est lu par ligne et les saut de ligne
     * sont remplacés par le séparateur de fin de ligne.
     * 
     * @param is Le flux d'entré à lire.
     * @return Les octets constituants ce flux interprétés sous la forme d'une {@link String}.
     */
    public static String inputStreamToStringAndClose(InputStream is) {
        // The stream is always closed here, also when reading fails.
        BufferedReader reader = null;
        String line = null;
        StringBuilder builder = new StringBuilder(); // Utilisation du StringBuilder car la chaine va beaucoup évolué

        // Bytes are decoded with the platform default charset.
        InputStreamReader tmp = new InputStreamReader(is);
        reader = new BufferedReader(tmp);
        try {
            while ((line = reader.readLine()) != null) {
                // Every line, the last included, ends with Constants.EOL, so original line endings
                // are normalised and a missing final newline is added.
                builder.append(line);
                builder.append(Constants.EOL);
            }
        } catch (IOException e) {
            logger.severe("Problème d'E/S lors de lecture du flux " + e.getMessage());
            // A read failure is turned into the unchecked FatalError; an error thrown while
            // closing in finally replaces it.
            throw new FatalError("Problème d'E/S lors de lecture du flux ", e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    logger.severe("Problème d'E/S lors de la fermeture du flux " + e.getMessage());
                    throw new FatalError("Problème d'E/S lors de fermeture du flux ", e);
                }
            }
        }

        // An empty stream gives "".
        return builder.toString();
    }

    /**
     * Construction d'une liste de chaines de caractères à partir d'un fichier texte. Chaque ligne du fichier texte correspond à
     * une chaine de la liste.
     * 
     * @param file Le chemin du fichier à lire.
     * @return Une liste de chaines de caractères représentant le fichier texte.
     * @throws FileNotFoundException Si le fichier n'existe pas.
     */
    public static List<String> fileToStringArray(File file) throws FileNotFoundException {
        // The FileReader is opened before the call, so a missing file throws FileNotFoundException
        // and no reader is left open.
        return readerToStringArray(new FileReader(file));
    }

    /**
     * Construction d'une liste de chaines de caractères à partir d'un {@link Reader}. Chaque ligne lue correspond à une chaine
     * de la liste.
     * 
     * @param reader Le {@link Reader} à lire.
     * @return Une liste de chaines de caractères représentant le flux texte.
     */
    public static List<String> readerToStringArray(Reader reader) {
        // The reader passed in is closed in every case by the close of the BufferedReader that
        // wraps it.
        List<String> retour = new LinkedList<String>();
        BufferedReader buf = null;
        String line = null;

        try {
            buf = new BufferedReader(reader);
            // Line terminators are removed; an empty input gives an empty list, not null.
            while ((line = buf.readLine()) != null) {
                retour.add(line);
            }
        } catch (IOException e) {
            logger.severe("Problème d'E/S lors de la lecture du Reader : " + e.getMessage());
            throw new FatalError("Problème d'E/S lors de la lecture du Reader", e);
        } finally {
            if (buf != null) {
                try {
                    buf.close();
                } catch (IOException e) {
                    logger.severe("Problème d'E/S lors de la fermeture du Reader : " + e.getMessage());
                    throw new FatalError("Problème d'E/S lors de la fermeture du Reader", e);
                }
            }
        }
        return retour;
    }

    /**
     * Copie des octets de l'entré vers la sortie.
     * 
     * @param in Le flux d'entré depuis lequel les octets sont lus.
     * @param out Le flux de sorti vers lequel les octets sont écrits.
     * @throws IOException Si il y a un problème d'E/S.
     */
    public static void copy(final InputStream in, final OutputStream out) throws IOException {
        // Neither stream is closed or flushed; that stays with the caller.
        byte[] buf = new byte[Constants.BUFFER_SIZE];
        int len = 0;
        // read() returns -1 at end of stream; a zero return also stops the loop.
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
    }
}
