/*
 * Builds the JAXB ScanOrdo message for one SCOR dossier from the invoice DTO. The SCOR identifier
 * and the build time go on the root, and the invoice number, amounts, beneficiary and managing AMO
 * organisation go on a nested Facture.
 */
package com.welnovia.areafse.server.scor.mapping;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.OrganismeAmo;
import com.welnovia.areafse.commons.seh.scanordo.Beneficiaire;
import com.welnovia.areafse.commons.seh.scanordo.Facture;
import com.welnovia.areafse.commons.seh.scanordo.OrganismeGestionnaire;
import com.welnovia.areafse.commons.seh.scanordo.ScanOrdo;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.server.entity.ScorDossier;

import java.util.Date;

public final class ScanOrdoBuilder {

	private static final String MONTANT_COMPLEMENTAIRE_NUL = "000000.00";

	/**
	 * Instancie une bean JAXB ScanOrdo basée sur le dossier SCOR et la facture.
	 * 
	 * @param scorDossier le SCOR en cours de construction
	 * @param dto la facture
	 * @return la bean ScanOrdo
	 */
	public static ScanOrdo buildScanOrdo(ScorDossier scorDossier, FactureDto dto) {
		ScanOrdo scanOrdo = new ScanOrdo();
		scanOrdo.setIdentifiant(scorDossier.getIdentifiant());
		// This is the time of building, not an invoice date; ScorEnvelopeBuilder.buildDossier
		// copies it and the identifier into the Mindex, so that call must come after this one.
		scanOrdo.setTemps(new Date());
		Facture facture = new Facture();
		scanOrdo.setFacture(facture);
		facture.setIdentifiant(dto.getIdentFse().getNumFse());
		facture.setRenouvellement(false);
		facture.setMtTotal(StringUtil.intVersDeuxDecimales(dto.getTotalFse().getTotalFacture()));
		facture.setMtCaisse(StringUtil.intVersDeuxDecimales(dto.getTotalFse().getTotalRemboursableAmo()));
		// The complementary amount is always the fixed zero string, whatever the DTO holds, while
		// the totals are integer DTO amounts formatted by StringUtil.
		facture.setMtComplementaire(MONTANT_COMPLEMENTAIRE_NUL);
		Beneficiaire beneficiaire = new Beneficiaire();
		facture.setBeneficiaire(beneficiaire);
		beneficiaire.setNIRAssure(dto.getBeneficiaire().getNir());
		// A DTO without individu leaves the beneficiary NIR null; the insured NIR is copied in
		// every case.
		beneficiaire.setNIR(dto.getIndividu() == null ? null : dto.getIndividu().getNirIndividu());
		beneficiaire.setDateNai(DateUtil.formaterAAAAMMJJversAAAA_MM_JJ(
				dto.getBeneficiaire().getDateNaissBenef(), '-'));
		beneficiaire.setRangNai((int) dto.getBeneficiaire().getRangNaiss());
		OrganismeGestionnaire organismeGestionnaire = new OrganismeGestionnaire();
		facture.setOrganisme(organismeGestionnaire);
		OrganismeAmo orgaAmo = dto.getOrgaAmo();
		// Plain concatenation of regime code, caisse and centre with no separator; string
		// concatenation writes a null part as the text null.
		organismeGestionnaire.setIdentite(orgaAmo.getCodeRegime().getCode() +
									orgaAmo.getCaisseGestionnaire() +
									orgaAmo.getCentreGestionnaire());

		return scanOrdo;
	}

}
