/*
 * Declares the remote EJB operations on invoices. An invoice is created together with its initial
 * FSE and DRE, or deleted. Flows to secure are fetched and saved back, an invoice is found for a
 * DRE cancellation and the cancellation is recorded, and new files are counted and then marked.
 */
package com.welnovia.areafse.commons.service.remoting;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.formatage.fse.AbstractFseDto;
import com.welnovia.areafse.commons.dto.formatage.fse.DreAnnulationDto;
import com.welnovia.areafse.commons.dto.formatage.fse.DreInitialeDto;
import com.welnovia.areafse.commons.dto.formatage.fse.FseInitialeDto;
import com.welnovia.areafse.commons.exception.DoublonFactureException;
import com.welnovia.areafse.commons.exception.DreAnnulationImpossibleException;
import com.welnovia.areafse.commons.exception.ElementIntrouvableException;
import com.welnovia.areafse.commons.exception.SecurisationImpossibleException;
import com.welnovia.areafse.commons.exception.SuppressionImpossibleException;

import java.util.List;

import javax.ejb.Remote;

@Remote
public interface FactureRemote {

	/**
	 * DoublonFactureException is the only checked exception declared on creation.
	 */
	public void creerNouvelleFacture(FactureDto facture, FseInitialeDto fseInitiale, DreInitialeDto dreInitiale)
			throws DoublonFactureException;

	public void supprimerFacture(String codeOrganisme, String identifiant, String exception)
			throws ElementIntrouvableException, SuppressionImpossibleException;

	/**
	 * The returned List<AbstractFseDto> has the type that enregistrerFluxSecurises accepts, so the
	 * same list can be passed back once secured.
	 */
	public List<AbstractFseDto> recupererFluxASecuriser(String codeOrganisme, String codePS, String idSession)
			throws ElementIntrouvableException, SecurisationImpossibleException;

	public void enregistrerFluxSecurises(List<AbstractFseDto> flux) throws ElementIntrouvableException, SecurisationImpossibleException;

	/**
	 * testRang is a plain boolean switch passed with the NIR and the name-and-date string.
	 */
	public FactureDto recupererFacturePourDreAnnulation(String codeOrganisme, String nir, String nomPrenomDate, boolean testRang)
			throws ElementIntrouvableException, DreAnnulationImpossibleException;

	public void enregistrerDreAnnulation(DreAnnulationDto annulation)
			throws ElementIntrouvableException, DreAnnulationImpossibleException;
	
	/**
	 * Returns a primitive int count, so there is no null result to handle.
	 */
	public int decompterNouveauxDossiers(String codeOrganisme);

	public void marquerDossiersComptabilises(String codeOrganisme);

}
