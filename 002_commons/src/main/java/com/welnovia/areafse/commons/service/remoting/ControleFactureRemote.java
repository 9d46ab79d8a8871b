package com.welnovia.areafse.commons.service.remoting;

import com.welnovia.areafse.commons.dto.adr.EmpreinteADR;
import com.welnovia.areafse.commons.dto.empreinte.vitale.Beneficiaire;
import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;
import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.exception.AbstractInteractionException;
import com.welnovia.areafse.commons.exception.CleInvalideException;
import com.welnovia.areafse.commons.exception.FacturationAmoImpossibleException;
import com.welnovia.areafse.commons.exception.FseAccidentDroitCommunImpossibleException;
import com.welnovia.areafse.commons.exception.FseAtImpossibleException;
import com.welnovia.areafse.commons.exception.FseMaterniteImpossibleException;
import com.welnovia.areafse.commons.exception.FseNonAttendueException;
import com.welnovia.areafse.commons.exception.IncoherenceFactureCartesException;
import com.welnovia.areafse.commons.exception.IncompatibilitePrestationAttributException;
import com.welnovia.areafse.commons.exception.ModeSecurisationImpossibleException;
import com.welnovia.areafse.commons.exception.PrestationInconnueException;
import com.welnovia.areafse.commons.exception.ProblemeContexteTpException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.exception.TarificationAmcImpossibleException;

import java.util.Map;

import javax.ejb.Remote;

/**
 * 
 * Métier de preparation de facture
 * 
 *
 */

@Remote
public interface ControleFactureRemote {


	/**
	 * Vérifie les lignes de la facture sans cartes (controle de la phase AMO).
	 */
	public abstract FactureDto controlerPhaseAmo(FactureDto facture, EmpreinteCarteVitale empreinteCarteVitale, EmpreinteADR empreinteADR)
			throws AbstractInteractionException, IncoherenceFactureCartesException,
			FseAccidentDroitCommunImpossibleException, FseAtImpossibleException, ModeSecurisationImpossibleException,
			IncompatibilitePrestationAttributException, CleInvalideException, ProblemeContexteTpException, 
			FseMaterniteImpossibleException, FseNonAttendueException, PrestationInconnueException, StructureIncorrecteException, TarificationAmcImpossibleException, FacturationAmoImpossibleException;

	
	/**
	 * 
	 * @param facture
	 * @param beneficiaire
	 * @param empreinteADR
	 * @return
	 * @throws FacturationAmoImpossibleException
	 */
	public abstract String determinerDateReferenceAmo(FactureDto facture, Beneficiaire beneficiaire,
			Map<String, EmpreinteADR> empreinteADR ) throws FacturationAmoImpossibleException;

	
}
