/*
 * Loads product version details once per JVM. The singleton is built during class initialization,
 * reading the classpath resource areaFse.info as properties and copying five keys into fields
 * exposed by getters. A missing resource raises FatalError and a read failure raises a
 * RuntimeException, and either one aborts class initialization, so no instance is available after
 * a failed load. Keys absent from the file leave their getter returning null.
 */
package com.welnovia.areafse.connect.util;

import com.welnovia.areafse.commons.exception.FatalError;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Récupération des informations relatives au logiciel (versions, ...).
 */
public final class InfoUtils {

	private static final Logger logger = LoggerFactory.getLogger(InfoUtils.class.getName());

	// Fichier de paramétrage
	private static String infoFileName = "areaFse.info";

	// Clés de paramétrage
	private static String keyVersionAreaFse = "versionAreaFse";
	private static String keyVersionCdc = "versionCdc";
	private static String keySocleFsv = "socleFsv";
	private static String keyVersionRemoting = "versionRemoting";
	private static String keyVersionIHM = "versionIHM";


	// Valeurs
	private String versionAreaFse;
	private String versionCdc;
	private String socleFsv;
	private String versionRemoting;
	private String versionIHM;

	// Instance Singleton
	private static InfoUtils instance = new InfoUtils();

	private InfoUtils() {

		// Valeurs non renseignées
		versionAreaFse = null;
		versionCdc = null;
		socleFsv = null;
		versionRemoting = null;
		versionIHM = null;

		// Runs while the static instance field is initialized, so the JVM's class-initialization
		// locking makes the load happen exactly once even with concurrent callers.
		loadInfo();
	}

	public static InfoUtils getInstance() {
		return instance;
	}

	/**
	 * Renseigne les propriétés de l'objet avec celles trouvées dans le fichier infoFileName.
	 */
	private void loadInfo() {
		InputStream in = null;
		
		try {
			
			in = InfoUtils.class.getClassLoader().getResourceAsStream(infoFileName);
			// getResourceAsStream returns null rather than throwing when the resource is not on
			// the classpath.
			if (in == null) {
				logger.error("Fichier d'information introuvable : {}", infoFileName);
				throw new FatalError("Fichier d'information introuvable : " + infoFileName);
			}

			// Chargement des propriétés
			Properties property = new Properties();
			property.load(in);

			// Récupération des valeurs
			versionAreaFse = property.getProperty(keyVersionAreaFse);
			versionCdc = property.getProperty(keyVersionCdc);
			socleFsv = property.getProperty(keySocleFsv);
			versionRemoting = property.getProperty(keyVersionRemoting);
			versionIHM = property.getProperty(keyVersionIHM);

			// Traces
			logger.debug(this.toString());
        	
        } catch (IOException e) {
        	
        	logger.error("Problème d'E/S lors de l'interprétation du fichier d'informations {} : {}", infoFileName, e.getMessage());
        	throw new RuntimeException("Problème d'E/S lors de l'interprétation du fichier d'informations " + infoFileName, e);
        	
        } 	
	}

	public final String getVersionAreaFse() {
		return versionAreaFse;
	}

	public final String getVersionCdc() {
		return versionCdc;
	}

	/**
	 * FsvDeployer concatenates this value into its santesocial/fsv directory path when that class
	 * initializes, so it selects which FSV subdirectory is used.
	 */
	public final String getSocleFsv() {
		return socleFsv;
	}

	public final String getVersionRemoting() {
		return versionRemoting;
	}

	public final String getVersionIHM() {
		return versionIHM;
	}

	/**
	 * Lists all five values, printing absent ones as null. loadInfo logs this string at debug
	 * level.
	 */
	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("InfoUtils [");
		builder.append("versionAreaFse=");
		builder.append(versionAreaFse);
		builder.append(", versionCdc=");
		builder.append(versionCdc);
		builder.append(", socleFsv=");
		builder.append(socleFsv);
		builder.append(", versionRemoting=");
		builder.append(versionRemoting);
		builder.append(", versionIHM=");
		builder.append(versionIHM);
		builder.append("]");
		return builder.toString();
	}
}
