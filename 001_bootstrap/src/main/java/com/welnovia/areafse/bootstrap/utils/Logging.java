package com.welnovia.areafse.bootstrap.utils;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * Sets up the root logger, which all loggers of the application inherit.
 */
public class Logging {
    /** Le répertoire où les fichiers de traces sont stockés. */
    private static final String LOG_DIRECTORY = "log";

    /** Le chemin complet des fichiers de traces. */
    private static final String PATH = LOG_DIRECTORY + File.separator + "logBootstrap.%g.log";

    /** Le {@link FileHandler} pour l'écriture des messages de traces dans un fichier. */
    private static FileHandler fileHandler;

    /** La taille maximale des fichiers de log avant rotation. */
    public static final int LOGFILE_SIZE = 1024 * 1024;

    /** Le nombre maximal de fichiers de traces. */
    public static final int LOGFILE_COUNT = 5;

    /**
     * Configure la bibliothèque java.util.logging.
     * 
     * @throws IOException S'il y a une erreur d'E/S lors de l'écriture dans un fichier de trace.
     */
    public static synchronized void setup() throws IOException {
        // The empty name gives the root logger.
        Logger logger = Logger.getLogger("");
        logger.setLevel(Level.INFO);

        File logDirectory = new File(LOG_DIRECTORY);
        if (!logDirectory.exists()) {
            // A failure of mkdirs() is not checked; the FileHandler then throws IOException.
            logDirectory.mkdirs();
        }

        // %g is the generation number: up to 5 files of 1 MiB each, logBootstrap.0.log being the
        // newest; true appends to an existing file.
        fileHandler = new FileHandler(PATH, LOGFILE_SIZE, LOGFILE_COUNT, true);
        fileHandler.setFormatter(new SimpleFormatter());
        logger.addHandler(fileHandler);
        // The root has no parent, so this call alone does not remove the default console handler.
        logger.setUseParentHandlers(false);

    }

}
