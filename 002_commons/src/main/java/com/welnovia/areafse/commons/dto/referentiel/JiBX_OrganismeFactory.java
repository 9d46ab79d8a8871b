package com.welnovia.areafse.commons.dto.referentiel;

import com.welnovia.areafse.commons.util.AbstractBindingFactory;

/**
 * Fabrique JiBX du binding Organisme : organismes destinataires.
 * Une ligne par mapping { classe, unmarshaller, marshaller, élément racine }, reprise des classes
 * JiBX_Organisme*_access.
 */
public final class JiBX_OrganismeFactory extends AbstractBindingFactory {

	/**
	 * One row: OrgaDestDto is read and written by the same _access class, with organisme as its
	 * root element.
	 */
	private static final String[][] MAPPINGS = {
		{ "com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto",
			"com.welnovia.areafse.commons.dto.adr.JiBX_OrganismeOrgaDestDto_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_OrganismeOrgaDestDto_access",
			"organisme" },
	};

	private static JiBX_OrganismeFactory instance;

	private JiBX_OrganismeFactory() {
		super("Organisme", MAPPINGS);
	}

	/**
	 * Instance unique, chargée par BindingDirectory.getFactory.
	 * 
	 * @return la fabrique du binding
	 */
	public static synchronized JiBX_OrganismeFactory getInstance() {
		// Built on the first call only. Synchronized, so concurrent first calls share one factory.
		if (instance == null) {
			instance = new JiBX_OrganismeFactory();
		}
		return instance;
	}
}
