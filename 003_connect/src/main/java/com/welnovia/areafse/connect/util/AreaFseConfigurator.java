package com.welnovia.areafse.connect.util;

import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.util.DateUtil;

import java.io.File;
import java.util.Date;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Paramètres d'AreaFSE Connect, lus dans les propriétés chargées par le lanceur
 * (fichier <code>conf/areafse.properties</code>).
 * <p>
 * Les booléens valent "1" pour vrai ; toute autre valeur, ou une clé absente, vaut faux.
 */
public final class AreaFseConfigurator {

	private static final Logger logger = LoggerFactory.getLogger(AreaFseConfigurator.class.getName());

	/** Instance du singleton. */
	private static final AreaFseConfigurator instance = new AreaFseConfigurator();

	/** Propriétés de configuration. */
	private Properties props = new Properties();

	/** Constructeur privé pour mettre en application le pattern Singleton. */
	private AreaFseConfigurator() {
	}

	/**
	 * Renvoie l'instance du singleton de la classe.
	 * 
	 * @return Renvoie l'instance du singleton de la classe.
	 */
	public static AreaFseConfigurator getInstance() {
		return instance;
	}

	/**
	 * Mémorise les propriétés de configuration.
	 * 
	 * @param properties propriétés lues dans le fichier de configuration
	 */
	public void configurer(Properties properties) {
		// Keeps the caller's object itself, so later changes to it are seen by the getters.
		this.props = properties;
	}

	/**
	 * Valeur d'une clé, sans les blancs qui l'entourent.
	 * 
	 * @param cle clé
	 * @param defaut valeur si la clé est absente ou vide
	 * @return valeur
	 */
	private String lire(String cle, String defaut) {
		String valeur = props.getProperty(cle);
		// A blank value counts as absent. For example, "  " gives the default, and " 8080 " gives
		// "8080".
		return (valeur == null || valeur.trim().isEmpty()) ? defaut : valeur.trim();
	}

	private boolean lireBooleen(String cle) {
		// Only "1" is true; "true" or "yes" read as false.
		return "1".equals(lire(cle, "0"));
	}

	private Integer lireEntier(String cle, Integer defaut) {
		String valeur = lire(cle, null);
		if (valeur == null) {
			return defaut;
		}
		// An absent or blank key gives the default, but a non-numeric value such as "80a" is
		// fatal.
		try {
			return Integer.valueOf(valeur);
		} catch (NumberFormatException e) {
			logger.error("La valeur de la clé {} n'est pas numérique : {}", cle, valeur);
			throw new FatalError("La valeur de la clé " + cle + " n'est pas numérique : " + valeur);
		}
	}

	private File lireFichier(String cle, String defaut) {
		String valeur = lire(cle, defaut);
		// An absent key with a null default gives a null File, not an empty path.
		return valeur == null ? null : new File(valeur);
	}

	private Date lireDate(String cle) {
		String valeur = lire(cle, null);
		return valeur == null ? null : DateUtil.parserAAAAMMJJ(valeur);
	}

	public int getPortHTTP() {
		// A non-null default guarantees the unboxing to int; getPortHTTPS returns null when the
		// key is absent.
		return lireEntier("portHTTP", 8080);
	}

	public Integer getPortHTTPS() {
		return lireEntier("portHTTPS", null);
	}

	public File getWebApp() {
		return lireFichier("webApp", null);
	}

	public boolean isAreaPecConnect() {
		return lireBooleen("areaPecConnect");
	}

	public String getUrlWsAreaPecConnect() {
		return lire("urlWsAreaPecConnect", null);
	}

	public boolean isRemoting() {
		return lireBooleen("remoting");
	}

	public String getUrlRemoting() {
		return lire("urlRemoting", null);
	}

	public String getProtocoleRemoting() {
		return lire("protocoleRemoting", "TLSv1.2");
	}

	public String getHoteBDD() {
		return lire("hoteBDD", "127.0.0.1");
	}

	public int getPortBDD() {
		return lireEntier("portBDD", 5432);
	}

	public String getDbName() {
		return lire("baseBDD", "areafse_v6");
	}

	public String getDbUser() {
		return lire("loginBDD", "postgres");
	}

	public String getDbPass() {
		return lire("passBDD", null);
	}

	public boolean isHibernateShowSql() {
		return lireBooleen("hibernateShowSql");
	}

	public boolean isPasserLireConfig() {
		return lireBooleen("passerLireConfig");
	}

	public String getAccessControlAllowOrigin() {
		return lire("accessControlAllowOrigin", "*");
	}

	public String getAccessControlAllowMethods() {
		return lire("accessControlAllowMethods", "GET, POST, OPTIONS");
	}

	public String getAccessControlAllowHeaders() {
		return lire("accessControlAllowHeaders", "Content-Type");
	}

	public boolean isEncodageUTF8() {
		return lireBooleen("encodageUTF8");
	}

	public boolean isDeportAffichage() {
		return lireBooleen("deportAffichage");
	}

	public String getUrlADR() {
		return lire("urlADR", null);
	}

	public String getProtocoleTLSi() {
		return lire("protocoleTLSi", "TLSv1.2");
	}

	public File getConfigCnda() {
		return lireFichier("configCnda", null);
	}

	public File getRepApp() {
		// "." resolves against the process working directory.
		return lireFichier("repApp", ".");
	}

	public File getRepUser() {
		return lireFichier("repUser", ".");
	}

	public String getPathCrypto() {
		return lire("pathCrypto", null);
	}

	public int getFrequenceWarningCert() {
		return lireEntier("frequenceWarningCert", 30);
	}

	public int getTailleCdScor() {
		// The default is 700 × 1024 × 1024 = 734003200.
		return lireEntier("tailleCdScor", 734003200);
	}

	public File getRepCdScor() {
		return lireFichier("repCdScor", ".");
	}

	public Date getDateCesiAmo() {
		return lireDate("dateCesiAmo");
	}

	public Date getDateCesiAmc() {
		return lireDate("dateCesiAmc");
	}

	public int getDelaiCesi() {
		return lireEntier("delaiCesi", 0);
	}

	public boolean isValiderPDF() {
		return lireBooleen("validerPDF");
	}

	public String getUrlWsAol() {
		return lire("urlWsAol", null);
	}
}
