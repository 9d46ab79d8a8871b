package com.welnovia.areafse.commons.dto.scor;

import com.welnovia.areafse.commons.util.AbstractBindingFactory;

/**
 * Fabrique JiBX du binding ScorPj : pièces jointes SCOR.
 * Une ligne par mapping { classe, unmarshaller, marshaller, élément racine }, reprise des classes
 * JiBX_ScorPj*_access.
 */
public final class JiBX_ScorPjFactory extends AbstractBindingFactory {

	/**
	 * One row: ScorPjDto is read and written by the same _access class, with PJ, in uppercase, as
	 * its root element.
	 */
	private static final String[][] MAPPINGS = {
		{ "com.welnovia.areafse.commons.dto.scor.ScorPjDto",
			"com.welnovia.areafse.commons.dto.adr.JiBX_ScorPjScorPjDto_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_ScorPjScorPjDto_access",
			"PJ" },
	};

	private static JiBX_ScorPjFactory instance;

	private JiBX_ScorPjFactory() {
		super("ScorPj", MAPPINGS);
	}

	/**
	 * Instance unique, chargée par BindingDirectory.getFactory.
	 * 
	 * @return la fabrique du binding
	 */
	public static synchronized JiBX_ScorPjFactory getInstance() {
		// Built on the first call only. Synchronized, so callers share one factory.
		if (instance == null) {
			instance = new JiBX_ScorPjFactory();
		}
		return instance;
	}
}
