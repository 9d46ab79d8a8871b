package com.welnovia.areafse.bootstrap.utils;

import com.welnovia.areafse.bootstrap.exception.FatalError;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Holds the database connection settings, read once when the class is loaded.
 */
public final class UpdaterConfigurator {

    private static final Logger logger = Logger.getLogger(UpdaterConfigurator.class.getName());

    /** le nom du fichier de configuration du bootstrap. */
    private static final String CONFIG_FILE = "areafse.properties";

    private static final String CONFIG_DIR = "conf"; 

    /** Les noms des clés dans le fichier de configuration. */
    private static final String KEY_HOTE_BDD = "hoteBDD";
    private static final String KEY_PORT_BDD = "portBDD";
    private static final String KEY_BASE_BDD = "baseBDD";
    private static final String KEY_USER_BDD = "loginBDD";
    private static final String KEY_PASS_BDD = "passBDD";

    /** Les valeurs par défaut des clés si le fichier de propriétés n'est pas accessible ou si elles ne sont pas présentes. */
    private static final String DEFAUT_HOTE_BDD = "127.0.0.1";
    private static final int DEFAUT_PORT_BDD = 5432;
    private static final String DEFAUT_BASE_BDD = "areafse_v6";
    private static final String DEFAUT_USER_BDD = "postgres";
    private static final String DEFAUT_PASS_BDD = "<DB_PASSWORD>";


    /**
     * Eager creation during class initialisation: a FatalError or RuntimeException raised by
     * configurer() surfaces as ExceptionInInitializerError on first use of the class.
     */
    private static UpdaterConfigurator instance = new UpdaterConfigurator();

    /** Les paramètres de connexion à la base de données. */
    private String hoteBDD = DEFAUT_HOTE_BDD;
    /**
     * Defaults stay in place when no file is found.
     */
    private int portBDD = DEFAUT_PORT_BDD;
    private String dbName = DEFAUT_BASE_BDD;
    private String dbUser = DEFAUT_USER_BDD;
    private String dbPass = DEFAUT_PASS_BDD;

    /** Constructeur privé pour mettre en application le pattern Singleton. */
    private UpdaterConfigurator() {
        configurer();
    }

    /**
     * Renvoie l'instance du singleton de la classe.
     * 
     * @return Renvoie l'instance du singleton de la classe.
     */
    public static UpdaterConfigurator getInstance() {
        return instance;
    }

    /**
     * Le contenu du fichier de configuration est interprété et stocké pour être utilisé plus tard.
     * 
     * @throws FatalError si le numéro de port du fichier de configuration n'est pas numérique.
     */
    private void configurer() {
        InputStream is = null;
        try {
            // Récupération du fichier de propriétés à partir du Class-Path ou du répertoire de configuration.
            is = UpdaterConfigurator.class.getClassLoader().getResourceAsStream(CONFIG_FILE);
            if (is == null) {
                File config = new File(CONFIG_DIR, CONFIG_FILE);
                if (config.exists()) {
                    logger.fine("Fichier de configuration trouvé dans : " + config.getAbsolutePath());
                    is = new FileInputStream(config);
                }
            } else {
                logger.fine("Fichier de configuration trouvé dans le Class-Path");
            }

            // When no file is found, neither case raises an error and the defaults stay.
            if (is == null) {
                logger.fine("Le fichier de configuration " + CONFIG_FILE
                        + " n'est pas accessible. Utilisation de la configuration par défaut (" + KEY_HOTE_BDD + " ["
                        + hoteBDD + "]" + ", " + KEY_PORT_BDD + " [" + portBDD + "]");
            } else { // Le fichier de configuration est trouvé, on l'interprete.
                Properties props = new Properties();
                props.load(is);

                // Every key that is missing keeps its default; values are taken as written, with
                // no trimming of the value itself.
                hoteBDD = props.getProperty(KEY_HOTE_BDD, DEFAUT_HOTE_BDD);
                dbName = props.getProperty(KEY_BASE_BDD, DEFAUT_BASE_BDD);
                dbUser = props.getProperty(KEY_USER_BDD, DEFAUT_USER_BDD);
                dbPass = props.getProperty(KEY_PASS_BDD, DEFAUT_PASS_BDD);

                try {
                    // A missing key gives "5432"; a number outside the valid port range is
                    // accepted as-is.
                    portBDD = Integer.parseInt(props.getProperty(KEY_PORT_BDD, String.valueOf(DEFAUT_PORT_BDD)));
                } catch (NumberFormatException e) {
                    logger.severe("Le numéro de port d'accès à  la BDD (" + KEY_PORT_BDD + ") n'est pas numérique : "
                            + props.getProperty(KEY_PORT_BDD));
                    throw new FatalError("Le numéro de port d'accès à  la BDD (" + KEY_PORT_BDD
                            + ") n'est pas numérique : " + props.getProperty(KEY_PORT_BDD));
                }
            }

        } catch (IOException e) {
            logger.severe("Problème d'E/S lors de l'interprétation du fichier de configuration " + CONFIG_FILE + " : "
                    + e.getMessage());
            // An I/O failure is wrapped in RuntimeException and not FatalError, unlike the bad
            // port number case.
            throw new RuntimeException("Problème d'E/S lors de l'interprétation du fichier de configuration " + CONFIG_FILE,
                    e);
        }
    }

    public String getHoteBDD() {
        return hoteBDD;
    }

    /**
     * The setters change the shared singleton for all callers; nothing in them is synchronised.
     */
    public void setHoteBDD(String hoteBDD) {
        this.hoteBDD = hoteBDD;
    }

    public int getPortBDD() {
        return portBDD;
    }

    public void setPortBDD(int portBDD) {
        this.portBDD = portBDD;
    }

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public String getDbUser() {
        return dbUser;
    }

    public void setDbUser(String dbUser) {
        this.dbUser = dbUser;
    }

    public String getDbPass() {
        return dbPass;
    }

    public void setDbPass(String dbPass) {
        this.dbPass = dbPass;
    }
}
