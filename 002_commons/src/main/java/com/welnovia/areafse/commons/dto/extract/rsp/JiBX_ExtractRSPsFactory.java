package com.welnovia.areafse.commons.dto.extract.rsp;

import com.welnovia.areafse.commons.util.AbstractBindingFactory;

/**
 * Fabrique JiBX du binding ExtractRSPs : extractions de RSP.
 * Une ligne par mapping { classe, unmarshaller, marshaller, élément racine }, reprise des classes
 * JiBX_ExtractRSPs*_access.
 */
public final class JiBX_ExtractRSPsFactory extends AbstractBindingFactory {

	/**
	 * Each class has its own root element: extractRSPs for the whole extraction, RSP for a single
	 * RspDto. A document can therefore hold either one.
	 */
	private static final String[][] MAPPINGS = {
		{ "com.welnovia.areafse.commons.dto.extract.rsp.ExtractionRspsDto",
			"com.welnovia.areafse.commons.dto.adr.JiBX_ExtractRSPsExtractionRspsDto_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_ExtractRSPsExtractionRspsDto_access",
			"extractRSPs" },
		{ "com.welnovia.areafse.commons.dto.extract.rsp.RspDto",
			"com.welnovia.areafse.commons.dto.adr.JiBX_ExtractRSPsRspDto_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_ExtractRSPsRspDto_access",
			"RSP" },
	};

	private static JiBX_ExtractRSPsFactory instance;

	private JiBX_ExtractRSPsFactory() {
		super("ExtractRSPs", MAPPINGS);
	}

	/**
	 * Instance unique, chargée par BindingDirectory.getFactory.
	 * 
	 * @return la fabrique du binding
	 */
	public static synchronized JiBX_ExtractRSPsFactory getInstance() {
		// Built on the first call only. Synchronized, so two threads calling at once never build
		// two factories.
		if (instance == null) {
			instance = new JiBX_ExtractRSPsFactory();
		}
		return instance;
	}
}
