package com.welnovia.areafse.commons.dto.referentiel;

import com.welnovia.areafse.commons.util.AbstractBindingFactory;

/**
 * Fabrique JiBX du binding Table1Forcage : actes forcés (table 1).
 * Une ligne par mapping { classe, unmarshaller, marshaller, élément racine }, reprise des classes
 * JiBX_Table1Forcage*_access.
 */
public final class JiBX_Table1ForcageFactory extends AbstractBindingFactory {

	/**
	 * One row: Table1ForcageDto is read and written by the same _access class, with table1Forcage
	 * as its root element.
	 */
	private static final String[][] MAPPINGS = {
		{ "com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto",
			"com.welnovia.areafse.commons.dto.adr.JiBX_Table1ForcageTable1ForcageDto_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_Table1ForcageTable1ForcageDto_access",
			"table1Forcage" },
	};

	private static JiBX_Table1ForcageFactory instance;

	private JiBX_Table1ForcageFactory() {
		super("Table1Forcage", MAPPINGS);
	}

	/**
	 * Instance unique, chargée par BindingDirectory.getFactory.
	 * 
	 * @return la fabrique du binding
	 */
	public static synchronized JiBX_Table1ForcageFactory getInstance() {
		// Built on the first call only. Synchronized, so concurrent first calls share one factory.
		if (instance == null) {
			instance = new JiBX_Table1ForcageFactory();
		}
		return instance;
	}
}
