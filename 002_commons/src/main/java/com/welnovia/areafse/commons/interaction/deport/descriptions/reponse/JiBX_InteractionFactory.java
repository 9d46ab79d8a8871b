/*
 * Declares the JiBX binding named Interaction as one lazily created factory over a fixed mapping
 * table. The table covers the invoice and AMC formula classes as well as the responses to remote
 * interaction screens. The first getInstance call builds the instance, whose constructor passes
 * the binding name and the table to AbstractBindingFactory. Later calls return the same object.
 */
package com.welnovia.areafse.commons.interaction.deport.descriptions.reponse;

import com.welnovia.areafse.commons.util.AbstractBindingFactory;

/**
 * Fabrique JiBX du binding Interaction : réponses aux écrans d'interaction.
 * Une ligne par mapping { classe, unmarshaller, marshaller, élément racine }, reprise des classes
 * JiBX_Interaction*_access.
 */
public final class JiBX_InteractionFactory extends AbstractBindingFactory {

	/**
	 * Nineteen rows of { mapped class, unmarshaller, marshaller, root element }, with the same
	 * dto.adr access class as unmarshaller and marshaller in each row. The first twelve rows
	 * repeat the classes, the order and the root element names of the Facture binding, but point
	 * to JiBX_Interaction access classes instead of JiBX_Facture ones. The last seven cover the
	 * interaction responses: AbstractDeporteReponse has a null root element, and each of the other
	 * six has its own interaction element. For example, OuiNonDeporteReponse maps to
	 * interactionOuiNon and TableDeporteReponse to interactionTable.
	 */
	private static final String[][] MAPPINGS = {
		{ "com.welnovia.areafse.commons.dto.facture.FactureDto",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionFactureDto_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionFactureDto_access",
			null },
		{ "com.welnovia.areafse.commons.dto.facture.FactureFR",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionFactureFR_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionFactureFR_access",
			"factureFR" },
		{ "com.welnovia.areafse.commons.dto.facture.NatureAssurance",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionNatureAssurance_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionNatureAssurance_access",
			null },
		{ "com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionNatureAssuranceAT_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionNatureAssuranceAT_access",
			"accidentTravail" },
		{ "com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaladie",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionNatureAssuranceMaladie_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionNatureAssuranceMaladie_access",
			"maladie" },
		{ "com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaternite",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionNatureAssuranceMaternite_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionNatureAssuranceMaternite_access",
			"maternite" },
		{ "com.welnovia.areafse.commons.dto.facture.NatureAssuranceSMG",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionNatureAssuranceSMG_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionNatureAssuranceSMG_access",
			"SMG" },
		{ "com.welnovia.areafse.commons.dto.facture.Prestation",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionPrestation_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionPrestation_access",
			null },
		{ "com.welnovia.areafse.commons.dto.facture.PrestationFR",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionPrestationFR_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionPrestationFR_access",
			"prestationFR" },
		{ "com.welnovia.areafse.commons.dto.sts.FormuleAMC",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionFormuleAMC_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionFormuleAMC_access",
			null },
		{ "com.welnovia.areafse.commons.dto.sts.FormuleFactureAMC",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionFormuleFactureAMC_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionFormuleFactureAMC_access",
			"formuleFactureAMC" },
		{ "com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionFormulePrestaAMC_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionFormulePrestaAMC_access",
			"formulePrestaAMC" },
		{ "com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AbstractDeporteReponse",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionAbstractDeporteReponse_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionAbstractDeporteReponse_access",
			null },
		{ "com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AnnulerDeporteReponse",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionAnnulerDeporteReponse_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionAnnulerDeporteReponse_access",
			"interactionAnnuler" },
		{ "com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.ApercuFactureDeporteReponse",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionApercuFactureDeporteReponse_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionApercuFactureDeporteReponse_access",
			"interactionApercuFacture" },
		{ "com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.MessageDeporteReponse",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionMessageDeporteReponse_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionMessageDeporteReponse_access",
			"interactionMessage" },
		{ "com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.OuiNonDeporteReponse",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionOuiNonDeporteReponse_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionOuiNonDeporteReponse_access",
			"interactionOuiNon" },
		{ "com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.SaisiesDeporteReponse",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionSaisiesDeporteReponse_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionSaisiesDeporteReponse_access",
			"interactionSaisies" },
		{ "com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.TableDeporteReponse",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionTableDeporteReponse_access",
			"com.welnovia.areafse.commons.dto.adr.JiBX_InteractionTableDeporteReponse_access",
			"interactionTable" },
	};

	/**
	 * Null until the first getInstance call, and only read or written inside that synchronized
	 * method.
	 */
	private static JiBX_InteractionFactory instance;

	/**
	 * Private, so getInstance is the only way to obtain the factory.
	 */
	private JiBX_InteractionFactory() {
		// The binding name Interaction matches the JiBX_Interaction prefix of every access class
		// in MAPPINGS.
		super("Interaction", MAPPINGS);
	}

	/**
	 * Instance unique, chargée par BindingDirectory.getFactory.
	 * 
	 * @return la fabrique du binding
	 */
	public static synchronized JiBX_InteractionFactory getInstance() {
		// Holding the class lock makes this null test and the assignment atomic, so two threads
		// calling at once cannot build two factories.
		if (instance == null) {
			// Runs only once; every later caller gets this same object back.
			instance = new JiBX_InteractionFactory();
		}
		// Never null here, because the branch above has filled the field on the first call.
		return instance;
	}
}
