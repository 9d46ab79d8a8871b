/*
 * Attaches to each constant the fixed text name it is bound under, read through getBindingName.
 * Unlike the coded enums here, it offers no reverse lookup from that text.
 */
package com.welnovia.areafse.commons.enums;

public enum BindingName {
	HTTP_REPONSE("HTTPResponse"),
	FACTURE("Facture"),
	PARAM_PS("ParamPs"),
	CONVENTION("Convention"),
	REGROUPEMENT("Regroupement"),
	ORGANISME("Organisme"),
	INTERACTION("Interaction"),
	AOL_WS_REQUEST("AolWSRequest"),
	AOL_WS_RESPONSE("AolWSResponse"),
	SCOR_PJ("ScorPj"),
	SCOR_ENTSCANORDO("EntScanOrdo"),
	SCOR_SCANORDO("ScanOrdo"),
	SCOR_ARLSCANORDO("ARLScanOrdo"),
	CNDA_FICHIER_B2("FichierB2"),
	CRITERES_CONVENTIONS("CriteresConventions"),
	CRITERES_ADR("CriteresAdr"),
	HTTP_REPONSE_JSF("HTTPResponse_JSF"),
    FORCAGE_ACTE("Table1Forcage"),
	LISTE_RSPS("ExtractRSPs"),
	CESI_RAPPORT("CesiRapport");

	/**
	 * Set once by the constructor and never reassigned in the shown code.
	 */
	private String bindingName;

	private BindingName(String bindingName) {
		this.bindingName = bindingName;
	}

	public String getBindingName() {
		return bindingName;
	}

}
