package com.welnovia.areafse.commons.dto.referentiel;

import com.welnovia.areafse.commons.util.AbstractBindingFactory;

/**
 * Fabrique JiBX du binding ParamPs : paramétrage du PS.
 * Une ligne par mapping { classe, unmarshaller, marshaller, élément racine }, reprise des classes
 * JiBX_ParamPs*_access.
 */
public final class JiBX_ParamPsFactory extends AbstractBindingFactory {

	/**
	 * One row: ParamPsDto is read and written by the same _access class. Its root element is
	 * paramPS, with uppercase PS.
	 */
	private static final String[][] MAPPINGS = {
		{ "com.welnovia.areafse.commons.dto.referentiel.ParamPsDto",
			"com.welnovia.areafse.commons.dto.adr.JiBX_ParamPsParamPsDto_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_ParamPsParamPsDto_access",
			"paramPS" },
	};

	private static JiBX_ParamPsFactory instance;

	private JiBX_ParamPsFactory() {
		super("ParamPs", MAPPINGS);
	}

	/**
	 * Instance unique, chargée par BindingDirectory.getFactory.
	 * 
	 * @return la fabrique du binding
	 */
	public static synchronized JiBX_ParamPsFactory getInstance() {
		// Built on the first call only. Synchronized, so callers share one factory.
		if (instance == null) {
			instance = new JiBX_ParamPsFactory();
		}
		return instance;
	}
}
