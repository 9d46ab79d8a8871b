package com.welnovia.areafse.commons.cesi;

import com.welnovia.areafse.commons.util.AbstractBindingFactory;

/**
 * Fabrique JiBX du binding CesiRapport : rapports CESI.
 * Une ligne par mapping { classe, unmarshaller, marshaller, élément racine }, reprise des classes
 * JiBX_CesiRapport*_access.
 */
public final class JiBX_CesiRapportFactory extends AbstractBindingFactory {

	/**
	 * The same access class both reads and writes cesiRapport.
	 */
	private static final String[][] MAPPINGS = {
		{ "com.welnovia.areafse.commons.cesi.CesiRapportDto",
			"com.welnovia.areafse.commons.dto.adr.JiBX_CesiRapportCesiRapportDto_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_CesiRapportCesiRapportDto_access",
			"cesiRapport" },
	};

	private static JiBX_CesiRapportFactory instance;

	private JiBX_CesiRapportFactory() {
		super("CesiRapport", MAPPINGS);
	}

	/**
	 * Instance unique, chargée par BindingDirectory.getFactory.
	 * 
	 * @return la fabrique du binding
	 */
	public static synchronized JiBX_CesiRapportFactory getInstance() {
		// Created on first call. Synchronized so concurrent first calls build a single instance.
		if (instance == null) {
			instance = new JiBX_CesiRapportFactory();
		}
		return instance;
	}
}
