package com.welnovia.areafse.commons.dto.referentiel;

import com.welnovia.areafse.commons.util.AbstractBindingFactory;

/**
 * Fabrique JiBX du binding CriteresConventions : critères de recherche de conventions.
 * Une ligne par mapping { classe, unmarshaller, marshaller, élément racine }, reprise des classes
 * JiBX_CriteresConventions*_access.
 */
public final class JiBX_CriteresConventionsFactory extends AbstractBindingFactory {

	/**
	 * One row: CriteresConventionsDto is read and written by the same _access class, with
	 * criteresConventions as its root element.
	 */
	private static final String[][] MAPPINGS = {
		{ "com.welnovia.areafse.commons.dto.referentiel.CriteresConventionsDto",
			"com.welnovia.areafse.commons.dto.adr.JiBX_CriteresConventionsCriteresConventionsDto_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_CriteresConventionsCriteresConventionsDto_access",
			"criteresConventions" },
	};

	private static JiBX_CriteresConventionsFactory instance;

	private JiBX_CriteresConventionsFactory() {
		super("CriteresConventions", MAPPINGS);
	}

	/**
	 * Instance unique, chargée par BindingDirectory.getFactory.
	 * 
	 * @return la fabrique du binding
	 */
	public static synchronized JiBX_CriteresConventionsFactory getInstance() {
		// Built on the first call only. Synchronized, so concurrent first calls share one factory.
		if (instance == null) {
			instance = new JiBX_CriteresConventionsFactory();
		}
		return instance;
	}
}
