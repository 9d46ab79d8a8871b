/*
 * Declares the JiBX binding named Facture as one lazily created factory over a fixed mapping
 * table. The first getInstance call builds the instance, whose constructor hands the binding name
 * and the table to AbstractBindingFactory. Every later call returns that same object.
 */
package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.util.AbstractBindingFactory;

/**
 * Fabrique JiBX du binding Facture : factures.
 * Une ligne par mapping { classe, unmarshaller, marshaller, élément racine }, reprise des classes
 * JiBX_Facture*_access.
 */
public final class JiBX_FactureFactory extends AbstractBindingFactory {

	/**
	 * Twelve rows, each holding four strings: mapped class, unmarshaller, marshaller and root
	 * element name. In every row the unmarshaller and marshaller are the same access class in
	 * package dto.adr, named JiBX_Facture, then the simple class name, then _access. The four rows
	 * with null as the fourth value (FactureDto, NatureAssurance, Prestation, FormuleAMC) carry no
	 * root element name of their own.
	 */
	private static final String[][] MAPPINGS = {
		{ "com.welnovia.areafse.commons.dto.facture.FactureDto",
			"com.welnovia.areafse.commons.dto.adr.JiBX_FactureFactureDto_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_FactureFactureDto_access",
			null },
		{ "com.welnovia.areafse.commons.dto.facture.FactureFR",
			"com.welnovia.areafse.commons.dto.adr.JiBX_FactureFactureFR_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_FactureFactureFR_access",
			"factureFR" },
		{ "com.welnovia.areafse.commons.dto.facture.NatureAssurance",
			"com.welnovia.areafse.commons.dto.adr.JiBX_FactureNatureAssurance_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_FactureNatureAssurance_access",
			null },
		{ "com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT",
			"com.welnovia.areafse.commons.dto.adr.JiBX_FactureNatureAssuranceAT_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_FactureNatureAssuranceAT_access",
			"accidentTravail" },
		{ "com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaladie",
			"com.welnovia.areafse.commons.dto.adr.JiBX_FactureNatureAssuranceMaladie_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_FactureNatureAssuranceMaladie_access",
			"maladie" },
		{ "com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaternite",
			"com.welnovia.areafse.commons.dto.adr.JiBX_FactureNatureAssuranceMaternite_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_FactureNatureAssuranceMaternite_access",
			"maternite" },
		{ "com.welnovia.areafse.commons.dto.facture.NatureAssuranceSMG",
			"com.welnovia.areafse.commons.dto.adr.JiBX_FactureNatureAssuranceSMG_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_FactureNatureAssuranceSMG_access",
			"SMG" },
		{ "com.welnovia.areafse.commons.dto.facture.Prestation",
			"com.welnovia.areafse.commons.dto.adr.JiBX_FacturePrestation_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_FacturePrestation_access",
			null },
		{ "com.welnovia.areafse.commons.dto.facture.PrestationFR",
			"com.welnovia.areafse.commons.dto.adr.JiBX_FacturePrestationFR_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_FacturePrestationFR_access",
			"prestationFR" },
		{ "com.welnovia.areafse.commons.dto.sts.FormuleAMC",
			"com.welnovia.areafse.commons.dto.adr.JiBX_FactureFormuleAMC_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_FactureFormuleAMC_access",
			null },
		{ "com.welnovia.areafse.commons.dto.sts.FormuleFactureAMC",
			"com.welnovia.areafse.commons.dto.adr.JiBX_FactureFormuleFactureAMC_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_FactureFormuleFactureAMC_access",
			"formuleFactureAMC" },
		{ "com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC",
			"com.welnovia.areafse.commons.dto.adr.JiBX_FactureFormulePrestaAMC_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_FactureFormulePrestaAMC_access",
			"formulePrestaAMC" },
	};

	/**
	 * Null until the first getInstance call, and only read or written inside that synchronized
	 * method.
	 */
	private static JiBX_FactureFactory instance;

	/**
	 * Private, so getInstance is the only way to obtain the factory.
	 */
	private JiBX_FactureFactory() {
		// The binding name Facture matches the JiBX_Facture prefix of every access class in
		// MAPPINGS.
		super("Facture", MAPPINGS);
	}

	/**
	 * Instance unique, chargée par BindingDirectory.getFactory.
	 * 
	 * @return la fabrique du binding
	 */
	public static synchronized JiBX_FactureFactory getInstance() {
		// Holding the class lock makes this null test and the assignment atomic, so two threads
		// calling at once cannot build two factories.
		if (instance == null) {
			// Runs only once; every later caller gets this same object back.
			instance = new JiBX_FactureFactory();
		}
		return instance;
	}
}
