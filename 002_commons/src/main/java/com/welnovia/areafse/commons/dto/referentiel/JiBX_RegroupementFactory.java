package com.welnovia.areafse.commons.dto.referentiel;

import com.welnovia.areafse.commons.util.AbstractBindingFactory;

/**
 * Fabrique JiBX du binding Regroupement : regroupements AMC.
 * Une ligne par mapping { classe, unmarshaller, marshaller, élément racine }, reprise des classes
 * JiBX_Regroupement*_access.
 */
public final class JiBX_RegroupementFactory extends AbstractBindingFactory {

	/**
	 * One row: RegroupementAmcDto is read and written by the same _access class, with regroupement
	 * as its root element.
	 */
	private static final String[][] MAPPINGS = {
		{ "com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto",
			"com.welnovia.areafse.commons.dto.adr.JiBX_RegroupementRegroupementAmcDto_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_RegroupementRegroupementAmcDto_access",
			"regroupement" },
	};

	private static JiBX_RegroupementFactory instance;

	private JiBX_RegroupementFactory() {
		super("Regroupement", MAPPINGS);
	}

	/**
	 * Instance unique, chargée par BindingDirectory.getFactory.
	 * 
	 * @return la fabrique du binding
	 */
	public static synchronized JiBX_RegroupementFactory getInstance() {
		// Built on the first call only. Synchronized, so concurrent first calls share one factory.
		if (instance == null) {
			instance = new JiBX_RegroupementFactory();
		}
		return instance;
	}
}
