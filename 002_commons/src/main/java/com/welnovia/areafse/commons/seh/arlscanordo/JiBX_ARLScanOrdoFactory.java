package com.welnovia.areafse.commons.seh.arlscanordo;

import com.welnovia.areafse.commons.util.AbstractBindingFactory;

/**
 * Fabrique JiBX du binding ARLScanOrdo : ARL SCOR (ARLSCANORDO).
 * Une ligne par mapping { classe, unmarshaller, marshaller, élément racine }, reprise des classes
 * JiBX_ARLScanOrdo*_access.
 */
public final class JiBX_ARLScanOrdoFactory extends AbstractBindingFactory {

	/**
	 * The unmarshaller and marshaller columns name the same access class. The root element "ARL"
	 * goes into the binding namespace because a URI is passed to the constructor.
	 */
	private static final String[][] MAPPINGS = {
		{ "com.welnovia.areafse.commons.seh.arlscanordo.ARLScanOrdo",
			"com.welnovia.areafse.commons.dto.adr.JiBX_ARLScanOrdoARLScanOrdo_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_ARLScanOrdoARLScanOrdo_access",
			"ARL" },
	};

	private static JiBX_ARLScanOrdoFactory instance;

	private JiBX_ARLScanOrdoFactory() {
		// Unlike the EntScanOrdo and ScanOrdo factories, this one gives a non-empty prefix for its
		// namespace.
		super("ARLScanOrdo", MAPPINGS, "http://www.interregime.fr/ARLSCANORDO", "ARLSCANORDO");
	}

	/**
	 * Instance unique, chargée par BindingDirectory.getFactory.
	 * 
	 * @return la fabrique du binding
	 */
	public static synchronized JiBX_ARLScanOrdoFactory getInstance() {
		// The instance is created lazily under the class lock, so concurrent first calls still get
		// one instance.
		if (instance == null) {
			instance = new JiBX_ARLScanOrdoFactory();
		}
		return instance;
	}
}
