package com.welnovia.areafse.commons.dto.cnda;

import com.welnovia.areafse.commons.util.AbstractBindingFactory;

/**
 * Fabrique JiBX du binding FichierB2 : fichiers B2 CNDA.
 * Une ligne par mapping { classe, unmarshaller, marshaller, élément racine }, reprise des classes
 * JiBX_FichierB2*_access.
 */
public final class JiBX_FichierB2Factory extends AbstractBindingFactory {

	/**
	 * One row: FichierB2 is read and written by the same _access class, with fichierB2 as its root
	 * element.
	 */
	private static final String[][] MAPPINGS = {
		{ "com.welnovia.areafse.commons.dto.cnda.FichierB2",
			"com.welnovia.areafse.commons.dto.adr.JiBX_FichierB2FichierB2_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_FichierB2FichierB2_access",
			"fichierB2" },
	};

	private static JiBX_FichierB2Factory instance;

	private JiBX_FichierB2Factory() {
		super("FichierB2", MAPPINGS);
	}

	/**
	 * Instance unique, chargée par BindingDirectory.getFactory.
	 * 
	 * @return la fabrique du binding
	 */
	public static synchronized JiBX_FichierB2Factory getInstance() {
		// Built on the first call only. Synchronized, so concurrent first calls share one factory.
		if (instance == null) {
			instance = new JiBX_FichierB2Factory();
		}
		return instance;
	}
}
