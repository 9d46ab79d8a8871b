package com.welnovia.areafse.commons.dto.referentiel;

import com.welnovia.areafse.commons.util.AbstractBindingFactory;

/**
 * Fabrique JiBX du binding Convention : conventions AMC.
 * Une ligne par mapping { classe, unmarshaller, marshaller, élément racine }, reprise des classes
 * JiBX_Convention*_access.
 */
public final class JiBX_ConventionFactory extends AbstractBindingFactory {

	/**
	 * One row: ConventionAmcDto is read and written by the same _access class, with convention as
	 * its root element.
	 */
	private static final String[][] MAPPINGS = {
		{ "com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto",
			"com.welnovia.areafse.commons.dto.adr.JiBX_ConventionConventionAmcDto_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_ConventionConventionAmcDto_access",
			"convention" },
	};

	private static JiBX_ConventionFactory instance;

	private JiBX_ConventionFactory() {
		super("Convention", MAPPINGS);
	}

	/**
	 * Instance unique, chargée par BindingDirectory.getFactory.
	 * 
	 * @return la fabrique du binding
	 */
	public static synchronized JiBX_ConventionFactory getInstance() {
		// Built on the first call only. Synchronized, so concurrent first calls share one factory.
		if (instance == null) {
			instance = new JiBX_ConventionFactory();
		}
		return instance;
	}
}
