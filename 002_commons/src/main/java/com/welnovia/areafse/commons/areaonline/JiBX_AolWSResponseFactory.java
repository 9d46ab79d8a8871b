package com.welnovia.areafse.commons.areaonline;

import com.welnovia.areafse.commons.util.AbstractBindingFactory;

/**
 * Fabrique JiBX du binding AolWSResponse : réponses AreaOnLine.
 * Une ligne par mapping { classe, unmarshaller, marshaller, élément racine }, reprise des classes
 * JiBX_AolWSResponse*_access.
 */
public final class JiBX_AolWSResponseFactory extends AbstractBindingFactory {

	/**
	 * Each row has an unmarshaller and no marshaller, so this binding only reads responses.
	 * AolAbstractPayload again has no root element.
	 */
	private static final String[][] MAPPINGS = {
		{ "com.welnovia.areafse.commons.areaonline.AolAbstractPayload",
			"com.welnovia.areafse.commons.dto.adr.JiBX_AolWSResponseAolAbstractPayload_access",
			null,
			null },
		{ "com.welnovia.areafse.commons.areaonline.AolMsgRetour",
			"com.welnovia.areafse.commons.dto.adr.JiBX_AolWSResponseAolMsgRetour_access",
			null,
			"msgRetour" },
		{ "com.welnovia.areafse.commons.areaonline.AolWSResponse",
			"com.welnovia.areafse.commons.dto.adr.JiBX_AolWSResponseAolWSResponse_access",
			null,
			"WSResponse" },
		{ "com.welnovia.areafse.commons.misc.ListeFichierReferentielDto",
			"com.welnovia.areafse.commons.dto.adr.JiBX_AolWSResponseListeFichierReferentielDto_access",
			null,
			"referentiel" },
	};

	private static JiBX_AolWSResponseFactory instance;

	private JiBX_AolWSResponseFactory() {
		super("AolWSResponse", MAPPINGS);
	}

	/**
	 * Instance unique, chargée par BindingDirectory.getFactory.
	 * 
	 * @return la fabrique du binding
	 */
	public static synchronized JiBX_AolWSResponseFactory getInstance() {
		// Created on first call. Synchronized so concurrent first calls build a single instance.
		if (instance == null) {
			instance = new JiBX_AolWSResponseFactory();
		}
		return instance;
	}
}
