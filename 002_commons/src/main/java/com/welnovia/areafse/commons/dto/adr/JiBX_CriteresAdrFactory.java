package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.util.AbstractBindingFactory;

/**
 * Fabrique JiBX du binding CriteresAdr : critères de consultation ADR.
 * Une ligne par mapping { classe, unmarshaller, marshaller, élément racine }, reprise des classes
 * JiBX_CriteresAdr*_access.
 */
public final class JiBX_CriteresAdrFactory extends AbstractBindingFactory {

	/**
	 * The same access class both reads and writes criteresAdr.
	 */
	private static final String[][] MAPPINGS = {
		{ "com.welnovia.areafse.commons.dto.adr.CriteresAdr",
			"com.welnovia.areafse.commons.dto.adr.JiBX_CriteresAdrCriteresAdr_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_CriteresAdrCriteresAdr_access",
			"criteresAdr" },
	};

	private static JiBX_CriteresAdrFactory instance;

	private JiBX_CriteresAdrFactory() {
		super("CriteresAdr", MAPPINGS);
	}

	/**
	 * Instance unique, chargée par BindingDirectory.getFactory.
	 * 
	 * @return la fabrique du binding
	 */
	public static synchronized JiBX_CriteresAdrFactory getInstance() {
		// Created on first call. Synchronized so concurrent first calls build a single instance.
		if (instance == null) {
			instance = new JiBX_CriteresAdrFactory();
		}
		return instance;
	}
}
