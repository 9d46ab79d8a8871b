/*
 * Builds CNDA settings from the properties file returned by AreaFseConfigurator's getConfigCnda,
 * and each new instance rereads the file. With no file, or an activation value other than "1", the
 * object keeps its field defaults: inactive, null patterns and injection file, and purge true. The
 * three patterns, the purge flag and the injection file are read only when activation is on. I/O
 * failures are logged and rethrown unchecked, and the stream is closed in every case.
 */
package com.welnovia.areafse.connect.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CndaConfigurator {

	private static final Logger log = LoggerFactory.getLogger(CndaConfigurator.class.getName());

	// Clés de paramétrage
	private static String keyActivation = "activation";
	private static String keyPatternAMO = "patternAMO";
	private static String keyPatternAMC = "patternAMC";
	private static String keyPatternSCOR = "patternSCOR";
	private static String keyPurge = "purge";
	private static String keyFichierInjectionADR = "fichierInjectionADR";
	
	// Valeurs par défaut
	private static final String defaultPatternAMO = "$349@349.$.rss.fr";
	private static final String defaultPatternAMC = "dre.$.001.9@cnda.rss.fr";
	private static final String defaultPatternSCOR = "$.99@$.cnda.scor.rss.fr";
	
	// Valeurs
	private boolean activation = false;
	private String patternAMO = null;
	private String patternAMC = null;
	private String patternSCOR = null;
	private boolean purge = true;
	private String fichierInjectionADR = null;

	public CndaConfigurator() {
		
		FileInputStream in = null;
		
		try {

			// Si le fichier de configuration specifique CNDA est specifie
			if (AreaFseConfigurator.getInstance().getConfigCnda() != null) {
				
				log.debug("Lecture du fichier cnda.ini");

				// Chargement des propriétés
				in = new FileInputStream(AreaFseConfigurator.getInstance().getConfigCnda());
				Properties property = new Properties();
				property.load(in);
				
				// The value is trimmed and compared to exactly "1", and a missing key falls back
				// to "0", so " 1 " activates while "true" does not.
				activation = "1".equals(property.getProperty(keyActivation, "0").trim());

				// Si le mode CNDA est activé
				if (activation) {
					
					log.debug("Mode CNDA activé");

					// Pattern values are taken untrimmed, and a key present with an empty value
					// gives an empty string rather than the default.
					patternAMO = property.getProperty(keyPatternAMO, defaultPatternAMO);
					patternAMC = property.getProperty(keyPatternAMC, defaultPatternAMC);
					patternSCOR = property.getProperty(keyPatternSCOR, defaultPatternSCOR);
					// Unlike the field default, an active configuration without a purge key yields
					// false, because the fallback here is "0".
					purge = "1".equals(property.getProperty(keyPurge, "0").trim());
					// No default, so this stays null when the key is absent.
					fichierInjectionADR = property.getProperty(keyFichierInjectionADR);
				}
				
			} else {
				log.debug("Pas de configuration spécifique CNDA (cnda.ini)");
			}

		} catch (IOException e) {

			// Only reachable after getConfigCnda returned a file, so the path is looked up again
			// for the message.
			log.error("Problème d'E/S lors de l'interprétation du fichier de configuration CNDA {} : {}", AreaFseConfigurator.getInstance().getConfigCnda().getAbsolutePath(), e.getMessage());
			throw new RuntimeException("Problème d'E/S lors de l'interprétation du fichier de configuration CNDA " + AreaFseConfigurator.getInstance().getConfigCnda().getAbsolutePath(), e);

		} finally { // Fermeture du stream s'il a été ouvert
			
			// closeQuietly ignores a null stream, which is the case when no CNDA file is
			// configured.
			IOUtils.closeQuietly(in);

		}
	}

	public final boolean isActivation() {
		return activation;
	}

	public final String getPatternAMO() {
		return patternAMO;
	}

	public final String getPatternAMC() {
		return patternAMC;
	}

	private String getPatternSCOR() {
		return patternSCOR;
	}

	private boolean isPurge() {
		return purge;
	}

	public final String getFichierInjectionADR() {
		return fichierInjectionADR;
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("CndaConfigurator [activation=");
		builder.append(activation);
		builder.append(", patternAMO=");
		builder.append(patternAMO);
		builder.append(", patternAMC=");
		builder.append(patternAMC);
		builder.append(", patternSCOR=");
		builder.append(patternSCOR);
		builder.append(", purge=");
		builder.append(purge);
		builder.append(", fichierInjectionADR=");
		builder.append(fichierInjectionADR);
		builder.append("]");
		return builder.toString();
	}
}
