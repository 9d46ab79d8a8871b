package com.welnovia.areafse.commons.seh.scanordo;

import com.welnovia.areafse.commons.util.AbstractBindingFactory;

/**
 * Fabrique JiBX du binding ScanOrdo : index SCOR (SCANORDO).
 * Une ligne par mapping { classe, unmarshaller, marshaller, élément racine }, reprise des classes
 * JiBX_ScanOrdo*_access.
 */
public final class JiBX_ScanOrdoFactory extends AbstractBindingFactory {

	/**
	 * There is a single mapping. Its root element "SCANORDO" is put in the binding namespace
	 * because a URI is passed.
	 */
	private static final String[][] MAPPINGS = {
		{ "com.welnovia.areafse.commons.seh.scanordo.ScanOrdo",
			"com.welnovia.areafse.commons.dto.adr.JiBX_ScanOrdoScanOrdo_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_ScanOrdoScanOrdo_access",
			"SCANORDO" },
	};

	private static JiBX_ScanOrdoFactory instance;

	private JiBX_ScanOrdoFactory() {
		// The prefix is empty, as for EntScanOrdo, so the namespace has no prefix of its own.
		super("ScanOrdo", MAPPINGS, "http://www.interregime.fr/SCANORDO", "");
	}

	/**
	 * Instance unique, chargée par BindingDirectory.getFactory.
	 * 
	 * @return la fabrique du binding
	 */
	public static synchronized JiBX_ScanOrdoFactory getInstance() {
		// Lazy creation under the class lock yields one shared instance.
		if (instance == null) {
			instance = new JiBX_ScanOrdoFactory();
		}
		return instance;
	}
}
