package com.welnovia.areafse.commons.seh.entscanordo;

import com.welnovia.areafse.commons.util.AbstractBindingFactory;

/**
 * Fabrique JiBX du binding EntScanOrdo : entêtes de lot SCOR (ENTSCANORDO).
 * Une ligne par mapping { classe, unmarshaller, marshaller, élément racine }, reprise des classes
 * JiBX_EntScanOrdo*_access.
 */
public final class JiBX_EntScanOrdoFactory extends AbstractBindingFactory {

	/**
	 * There is a single mapping. Its root element "Entete" is placed in the binding namespace
	 * because a URI is given below.
	 */
	private static final String[][] MAPPINGS = {
		{ "com.welnovia.areafse.commons.seh.entscanordo.EntScanOrdo",
			"com.welnovia.areafse.commons.dto.adr.JiBX_EntScanOrdoEntScanOrdo_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_EntScanOrdoEntScanOrdo_access",
			"Entete" },
	};

	private static JiBX_EntScanOrdoFactory instance;

	private JiBX_EntScanOrdoFactory() {
		// An empty prefix is passed, unlike the ARL factory, so this namespace gets no prefix of
		// its own.
		super("EntScanOrdo", MAPPINGS, "http://www.interregime.fr/ENTSCANORDO", "");
	}

	/**
	 * Instance unique, chargée par BindingDirectory.getFactory.
	 * 
	 * @return la fabrique du binding
	 */
	public static synchronized JiBX_EntScanOrdoFactory getInstance() {
		// Lazy creation under the class lock keeps one instance even with concurrent first calls.
		if (instance == null) {
			instance = new JiBX_EntScanOrdoFactory();
		}
		return instance;
	}
}
