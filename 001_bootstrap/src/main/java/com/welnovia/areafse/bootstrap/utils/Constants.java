package com.welnovia.areafse.bootstrap.utils;

public final class Constants {
    /** Constructeur privé pour ne pas permettre l'instanciation de la classe. */
    private Constants() {

    }

    /** Le séparateur de fin de ligne utilisé sur la plate-forme */
    public static final String EOL = System.getProperty("line.separator") == null ? "\r\n"
            : System.getProperty("line.separator");

    /** L'extension des fichiers de commandes */
    public static final String COMMAND_FILE_EXTENSION = "exc";

    /** L'extension des fichiers contenant des requêtes SQL */
    public static final String SQL_FILE_EXTENSION = "sql";

    /** L'extension des ZIP */
    public static final String ARCHIVE_EXTENSION = "zip";

    /** L'extension des fichiers .JAR */
    public static final String JAR_EXTENSION = "jar";

    /**
     * Only the file name is held here; which directory it is looked up in is decided by the
     * caller.
     */
    public static final String AREAFSE_MAIN_JAR = "areaFseCore.jar";

    /**
     * Directory names used by the update process; they are relative names, resolved against
     * whatever base the caller supplies.
     */
    public static final String REPERTOIRE_MAJ = "maj";

    public static final String REPERTOIRE_MAJ_SQL = "majSql";

    public static final String REPERTOIRE_MAJ_CMD = "majCmd";

    public static final String REPERTOIRE_LIB = "lib";

    /** Le délimiteur insérer en début de chaque requête SQL des fichiers SQL */
    public static final String SQL_QUERY_DELIMITER = "<AF_SQL_QUERY_DELIMITER>";

    /**
     * File name only; its location and content format are decided by the code that uses it.
     */
    public static final String UPDATE_INFO_FILENAME = "_aupService.txt";

    /**
     * Both constants share the same text but serve different roles: one names a directory, the
     * other prefixes names.
     */
    public static final String REPERTOIRE_BACKUP = "backup";
    public static final String PREFIXE_BACKUP = "backup";

    /** La taille par défaut des buffer utilisés durant les opérations d'E/S */
    public static final int BUFFER_SIZE = 1024;
}
