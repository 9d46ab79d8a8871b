/*
 * Remote EJB contract for the SCOR work of an establishment. It covers dossier attachments,
 * fetching and marking outgoing SCOR messages, handling returns, dossier extraction, references
 * awaiting gravure, and lot building. Every method takes the establishment id first, and several
 * take a ParamPsDto, the type ParamPsRemote manages. Most methods declare
 * OperationTemporairementImpossibleException, which callers must handle.
 */
package com.welnovia.areafse.commons.service.remoting;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.dto.scor.ExtractionScorDto;
import com.welnovia.areafse.commons.dto.scor.ReferenceScorLotDto;
import com.welnovia.areafse.commons.dto.scor.ScorLotAGraverDto;
import com.welnovia.areafse.commons.dto.scor.ScorPjDto;
import com.welnovia.areafse.commons.dto.teletransmission.aller.MsgAllerPourEnvoiDto;
import com.welnovia.areafse.commons.exception.AjoutPjImpossibleException;
import com.welnovia.areafse.commons.exception.ElementIntrouvableException;
import com.welnovia.areafse.commons.exception.OperationTemporairementImpossibleException;
import com.welnovia.areafse.commons.exception.SuppressionPjImpossibleException;
import com.welnovia.areafse.commons.exception.TeletransmissionImpossibleException;

import java.util.Date;
import java.util.List;

import javax.ejb.Remote;

@Remote
public interface ScorRemote {

	//	Gestion des pièces jointes des dossiers.
	String ajouterPj(String idEtablissement, String idDossier, String idLot, ScorPjDto pj) throws ElementIntrouvableException, AjoutPjImpossibleException;
	/**
	 * Removal is addressed by dossier and attachment identifiers only, whereas ajouterPj also
	 * takes a lot id.
	 */
	void supprimerPj(String idEtablissement, String idDossier, String idAdrPj, String idPj) throws ElementIntrouvableException, SuppressionPjImpossibleException;

	//	Récupération et marquage des messages SCOR aller.
	MsgAllerPourEnvoiDto recupererMsgAllerAEnvoyer(String idEtablissement, String typeMessage, int numeroMessage) throws OperationTemporairementImpossibleException;
	/**
	 * Unlike TeletransmissionRemote.marquerMsgAllerCommeExpedie, this variant also receives the
	 * sent content as a byte array along with the dispatch date.
	 */
	void marquerScorMsgAllerCommeExpedie(String idEtablissement, String typeMessage, int numeroMessage, Date dateExpedition, byte[] contenu) throws OperationTemporairementImpossibleException, TeletransmissionImpossibleException;

	void gererRetoursScor(String idEtablissement, ParamPsDto paramPs, boolean option, String parametre) throws OperationTemporairementImpossibleException;

	/**
	 * This is the only extraction here with no checked exception, and it selects by a start date
	 * instead of the two string parameters of the manual-processing variant.
	 */
	ExtractionScorDto extraireScorDossiers(String idEtablissement, Date dateDebut);
	
	ExtractionScorDto extraireScorDossiersATraiterManuellement(String idEtablissement, String parametre1, String parametre2) throws OperationTemporairementImpossibleException;
	
	void confirmerTraitementManuel(String idEtablissement, String idLot, String idDossier, Date dateTraitement) throws OperationTemporairementImpossibleException;

	//	Gestion des références en attente de gravure.
	List<ReferenceScorLotDto> recupererReferencesEnAttenteGravure(String idEtablissement, String parametre1, String parametre2) throws OperationTemporairementImpossibleException;
	ScorLotAGraverDto recupererScorLotPourGravure(String idEtablissement, String parametre1, String parametre2, String reference) throws OperationTemporairementImpossibleException, ElementIntrouvableException;
	/**
	 * Takes a list, so several references obtained from recupererReferencesEnAttenteGravure can be
	 * validated in one call.
	 */
	void validerGravure(String idEtablissement, String parametre1, String parametre2, List<String> references) throws OperationTemporairementImpossibleException;
	
	//	Constitution des lots SCOR.
	String constituerProchainLot(String idEtablissement, ParamPsDto paramPs, String parametre1, boolean option, String parametre2) throws OperationTemporairementImpossibleException;
	/**
	 * Returns a boolean where constituerProchainLot returns a String. Both share the
	 * establishment, ParamPsDto and boolean option inputs.
	 */
	boolean preparerProchainLot(String idEtablissement, ParamPsDto paramPs, boolean option, String parametre) throws OperationTemporairementImpossibleException;

}
