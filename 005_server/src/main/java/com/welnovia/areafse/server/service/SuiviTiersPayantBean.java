package com.welnovia.areafse.server.service;

import com.welnovia.areafse.commons.cesi.CesiRapportDto;
import com.welnovia.areafse.commons.cesi.RapportCesiDto;
import com.welnovia.areafse.commons.dto.extract.rsp.RspDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.dto.suivitp.DetailFactureSuiviTpDto;
import com.welnovia.areafse.commons.dto.suivitp.FactureSuiviTpDto;
import com.welnovia.areafse.commons.dto.suivitp.PaiementPonctuelDto;
import com.welnovia.areafse.commons.dto.suivitp.RetenuePonctuelleDto;
import com.welnovia.areafse.commons.dto.suivitp.VirementDto;
import com.welnovia.areafse.commons.dto.teletransmission.aller.MsgAllerPourEnvoiDto;
import com.welnovia.areafse.commons.service.remoting.SuiviTiersPayantRemote;
import com.welnovia.areafse.server.batch.ReclamationService;
import com.welnovia.areafse.server.batch.SuiviTpService;
import com.welnovia.areafse.server.interceptor.Audited;

import java.util.Date;
import java.util.List;

import javax.annotation.security.RolesAllowed;
import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.inject.Inject;
import javax.persistence.EntityManager;

@Stateless
@TransactionManagement(TransactionManagementType.BEAN)
@Audited
@RolesAllowed("areafse") // restreindre l'accès à ceux qui ont le rôle "areafse"
public class SuiviTiersPayantBean extends BaseBean implements SuiviTiersPayantRemote {

	@Inject
	private SuiviTpService suiviDao;

	@Inject
	private ReclamationService cesiDao;

	/**
	 * Constructeur par défaut.
	 */
	public SuiviTiersPayantBean() {
	}

	/**
	 * Constructeur prenant un {@link EntityManager} explicite.
	 * 
	 * @param manager
	 *            l'{@link EntityManager} à utiliser
	 */
	public SuiviTiersPayantBean(EntityManager manager) {
		super(manager);
		this.suiviDao = new SuiviTpService(manager);
		this.cesiDao = new ReclamationService(manager);
	}

	/**
	 * Recupere un RSP donne
	 * 
	 * @param cleRsp
	 *            la cle du RSP que l'on veut recuperer
	 * @return le {@link RspDto} correspondant
	 */
	@Override
	public RspDto recupererRsp(final int cleRsp) {
		RspDto rsp;
		try {
			beginTransaction();
			rsp = suiviDao.getRsp(cleRsp);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
		return rsp;
	}

	/**
	 * Renvoie la liste des RSP non rapproches
	 * 
	 * @param codeFact
	 *            code de la facture
	 * @param premiere
	 *            le premier resultat demande
	 * @param nb
	 *            le nombre de resultats demandes
	 * @param filter
	 *            les filtres sur la table resultat
	 * @param sortField
	 *            le champ sur lequel on trie
	 * @param sortOrder
	 *            l'ordre de tri
	 * @return une liste de {@link RspDto}
	 */
	@Override
	public List<RspDto> extraireRspsNonRapprochesLazyModel(final String codeFact,
	        final int premiere, final int nb, final String filter, final String sortField,
	        final String sortOrder) {
		checkUserRole(codeFact);
		List<RspDto> rsps;
		try {
			beginTransaction();
			rsps = suiviDao.searchRsp(codeFact, premiere, nb, filter, sortField, sortOrder);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
		return rsps;
	}

	/**
	 * Renvoie la liste des factures a tiers payant
	 * 
	 * @param codeFactAssociation
	 *            code de la facture
	 * @param premiere
	 *            le premier resultat demande
	 * @param nb
	 *            le nombre de resultats demandes
	 * @param filter
	 *            les filtres sur la table resultat
	 * @param sortField
	 *            le champ sur lequel on trie
	 * @param sortOrder
	 *            l'ordre de tri
	 * @return une liste de {@link FactureSuiviTpDto}
	 */
	@Override
	public List<FactureSuiviTpDto> extraireListeFacturesSuiviTp(final String codeFactAssociation,
	        final int premiere, final int nb, final String filter, final String sortField,
	        final String sortOrder) {
		checkUserRole(codeFactAssociation);
		List<FactureSuiviTpDto> factures;
		try {
			beginTransaction();
			factures = suiviDao
			        .searchFactureSuiviTp(codeFactAssociation, premiere, nb, filter, sortField,
			                sortOrder);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
		return factures;
	}

	/**
	 * Renvoie le {@link FactureSuiviTpDto} correspondant a la cle specifiee.
	 * 
	 * @param codeFactAssociation
	 *            code de la facture
	 * @param codeFactPS
	 *            cle de la facture recherchee
	 * @return le {@link FactureSuiviTpDto} correspondant
	 */
	@Override
	public FactureSuiviTpDto recupererFactureDepuisCleFact(final String codeFactAssociation,
	        final int codeFactPS) {
		checkUserRole(codeFactAssociation);
		FactureSuiviTpDto facture;
		try {
			beginTransaction();
			facture = suiviDao.getFactureSuiviTp(codeFactAssociation, codeFactPS);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
		return facture;
	}

	/**
	 * Renvoie le {@link DetailFactureSuiviTpDto} correspondant au detail de la facture
	 * 
	 * @param codeFactAssociation
	 *            code de la facture
	 * @param codeFact
	 *            cle de la facture
	 * @return un {@link DetailFactureSuiviTpDto}
	 */
	@Override
	public DetailFactureSuiviTpDto recupererDetailFacture(final String codeFactAssociation,
	        final int codeFact, final Date dateDebut, final Date dateFin, final int nbJours) {
		checkUserRole(codeFactAssociation);
		DetailFactureSuiviTpDto detail;
		try {
			beginTransaction();
			detail = suiviDao.getDetailFactureSuiviTp(codeFactAssociation, codeFact, dateDebut,
			        dateFin, nbJours);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
		return detail;
	}

	/**
	 * Renvoie la liste des paiements ponctuels
	 * 
	 * @param codeFactAssociation
	 *            code de la facture
	 * @param premiere
	 *            le premier resultat demande
	 * @param nb
	 *            le nombre de resultats demandes
	 * @param filtres
	 *            les filtres sur la table resultat
	 * @param tri
	 *            le champ sur lequel on trie
	 * @param ordreTri
	 *            l'ordre de tri
	 * @return une liste de {@link PaiementPonctuelDto}
	 */
	@Override
	public List<PaiementPonctuelDto> recupererListePaiementsPonctuels(
	        final String codeFactAssociation, final int premiere, final int nb, final String filtres,
	        final String tri, final String ordreTri) {
		checkUserRole(codeFactAssociation);
		List<PaiementPonctuelDto> paiements;
		try {
			beginTransaction();
			paiements = suiviDao.searchPaiementPonctuel(codeFactAssociation, premiere, nb, filtres,
			        tri, ordreTri);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
		return paiements;
	}

	/**
	 * Renvoie le {@link PaiementPonctuelDto} correspondant a la cle specifiee.
	 * 
	 * @param codeFactAssociation
	 *            code de la facture
	 * @param iddet
	 *            cle du paiement ponctuel
	 * @return le {@link PaiementPonctuelDto} correspondant
	 */
	@Override
	public PaiementPonctuelDto recupererPaiementPonctuelParCleDetailAutrePaiement(
	        final String codeFactAssociation, final int iddet) {
		checkUserRole(codeFactAssociation);
		PaiementPonctuelDto paiement;
		try {
			beginTransaction();
			paiement = suiviDao.getPaiementPonctuel(codeFactAssociation, iddet);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
		return paiement;
	}

	/**
	 * Renvoie la liste des retenues ponctuelles
	 * 
	 * @param codeFactAssociation
	 *            code de la facture
	 * @param premiere
	 *            le premier resultat demande
	 * @param nb
	 *            le nombre de resultats demandes
	 * @param filtres
	 *            les filtres sur la table resultat
	 * @param tri
	 *            le champ sur lequel on trie
	 * @param ordreTri
	 *            l'ordre de tri
	 * @return une liste de {@link RetenuePonctuelleDto}
	 */
	@Override
	public List<RetenuePonctuelleDto> recupererListeRetenuesPonctuelles(
	        final String codeFactAssociation, final int premiere, final int nb,
	        final String filtres, final String tri, final String ordreTri) {
		checkUserRole(codeFactAssociation);
		List<RetenuePonctuelleDto> retenues;
		try {
			beginTransaction();
			retenues = suiviDao.searchRetenuePonctuelle(codeFactAssociation, premiere, nb, filtres,
			        tri, ordreTri);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
		return retenues;
	}

	/**
	 * Renvoie la {@link RetenuePonctuelleDto} correspondant a la cle specifiee.
	 * 
	 * @param codeFactAssociation
	 *            code de la facture
	 * @param mfi
	 *            cle de la retenue ponctuelle
	 * @return la {@link RetenuePonctuelleDto} correspondante
	 */
	@Override
	public RetenuePonctuelleDto recupererRetenuePonctuelleParCleMfi(
	        final String codeFactAssociation, final int mfi) {
		checkUserRole(codeFactAssociation);
		RetenuePonctuelleDto retenue;
		try {
			beginTransaction();
			retenue = suiviDao.getRetenuePonctuelle(codeFactAssociation, mfi);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
		return retenue;
	}

	/**
	 * Renvoie la liste des virements
	 * 
	 * @param codeFact
	 *            code de la facture
	 * @param premiere
	 *            le premier resultat demande
	 * @param nb
	 *            le nombre de resultats demandes
	 * @param filtres
	 *            les filtres sur la table resultat
	 * @param tri
	 *            le champ sur lequel on trie
	 * @param ordreTri
	 *            l'ordre de tri
	 * @return une liste de {@link VirementDto}
	 */
	@Override
	public List<VirementDto> recupererListeVirements(final String codeFact, final int premiere,
	        final int nb, final String filtres, final String tri, final String ordreTri) {
		checkUserRole(codeFact);
		List<VirementDto> virements;
		try {
			beginTransaction();
			virements = suiviDao.searchVirement(codeFact, premiere, nb, filtres, tri, ordreTri);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
		return virements;
	}

	/**
	 * Renvoie le {@link VirementDto} correspondant a la cle composite specifiee.
	 * 
	 * @param codeFactAssociation
	 *            code de la facture
	 * @return le {@link VirementDto} correspondant
	 */
	@Override
	public VirementDto recupererVirementParCleComposite(final String codeFactAssociation,
	        final int idFactPs, final String datePaiementPs, final String formatDatePaiementPs,
	        final String reduction100le100, final long versementDetailuniqueid) {
		checkUserRole(codeFactAssociation);
		VirementDto virement;
		try {
			beginTransaction();
			virement = suiviDao.getVirement(codeFactAssociation, idFactPs, datePaiementPs,
			        formatDatePaiementPs, reduction100le100, versementDetailuniqueid);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
		return virement;
	}

	/**
	 * Renvoie la liste des {@link RspDto} contenus dans un virement
	 * 
	 * @param codeFactAssociation
	 *            code de la facture
	 * @return une liste de {@link RspDto}
	 */
	@Override
	public List<RspDto> recupererDetailVirement(final String codeFactAssociation, final int idFactPs,
	        final String datePaiementPs, final String formatDatePaiementPs,
	        final String reduction100le100, final Long versementDetailuniqueid) {
		checkUserRole(codeFactAssociation);
		List<RspDto> rsps;
		try {
			beginTransaction();
			rsps = suiviDao.searchRspByVirement(codeFactAssociation, idFactPs, datePaiementPs,
			        formatDatePaiementPs, reduction100le100, versementDetailuniqueid);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
		return rsps;
	}

	/**
	 * Rapproche manuellement un RSP et une facture
	 * 
	 * @param codeFactPS
	 *            code de la facture
	 * @param idFseRsp
	 *            cle du Rsp
	 * @param idFact
	 *            cle de la facture
	 */
	@Override
	public void rapprocherManuellement(final String codeFactPS, final int idFseRsp,
	        final int idFact) {
		checkUserRole(codeFactPS);
		try {
			beginTransaction();
			suiviDao.linkRspToFacture(codeFactPS, idFseRsp, idFact);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
	}

	/**
	 * Marque une part de facture comme payee
	 * 
	 * @param idFactAssociation
	 *            code de la facture
	 * @param codeFactPS
	 *            cle de la facture
	 * @param toutAccepter
	 *            indicateur transmis au traitement
	 * @return Le {@link FactureSuiviTpDto} mis a jour
	 */
	@Override
	public FactureSuiviTpDto marquerPartCommePayee(final String idFactAssociation,
	        final int codeFactPS, final boolean toutAccepter) {
		checkUserRole(idFactAssociation);
		FactureSuiviTpDto facture;
		try {
			beginTransaction();
			facture = suiviDao.markFacturePaid(idFactAssociation, codeFactPS, toutAccepter);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
		return facture;
	}

	/**
	 * Crée un nouveau message ALLER de réclamation
	 * 
	 * @param paramPS
	 *            un {@link ParamPsDto} représentant l'émetteur
	 * @param remettantPS
	 *            le remettant du PS
	 * @param remettantOL
	 *            le remettant de l'organisme
	 * @param cesiRapport
	 *            le rapport CESI
	 * @param codeFactPayeur
	 *            le code de la facture
	 * @param loginMr
	 *            le login
	 * @param motif
	 *            le motif de la reclamation
	 * @param dateDebut
	 *            début de l'intervalle de date
	 * @param dateFin
	 *            fin de l'intervalle de date
	 * @param nbDossiers
	 *            le nombre de dossiers
	 */
	@Override
	public MsgAllerPourEnvoiDto creerMessageRapportReclamation(final ParamPsDto paramPS,
	        final String remettantPS, final String remettantOL, final CesiRapportDto cesiRapport,
	        final String codeFactPayeur, final String loginMr, final String motif,
	        final Date dateDebut, final Date dateFin, final int nbDossiers) {
		checkUserRole(paramPS.getIdFact());
		MsgAllerPourEnvoiDto msgAller;
		try {
			beginTransaction();
			msgAller = cesiDao.buildMsgAllerReclamation(paramPS, remettantPS, remettantOL,
			        cesiRapport, codeFactPayeur,
			        loginMr, motif, dateDebut, dateFin, nbDossiers);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
		return msgAller;
	}

	/**
	 * Marque un message ALLER CESI comme envoye
	 * 
	 * @param codeFactPayeur
	 *            code de la facture
	 * @param cleMsc
	 *            la cle du message envoye
	 * @param dateAller
	 *            la date d'envoi
	 */
	@Override
	public void marquerCesiMsgAllerCommeExpedie(final String codeFactPayeur, final int cleMsc,
	        final Date dateAller) {
		checkUserRole(codeFactPayeur);
		try {
			beginTransaction();
			cesiDao.markAsSent(codeFactPayeur, cleMsc, dateAller);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
	}

	/**
	 * Traite les retours CESI
	 * 
	 * @param idFact
	 *            code de la facture
	 * @param scorCourant
	 *            un {@link ParamPsDto} représentant l'émetteur
	 */
	@Override
	public void gererRetoursCesi(final String idFact, final ParamPsDto scorCourant) {
		checkUserRole(scorCourant.getIdFact());
		try {
			beginTransaction();
			cesiDao.traiterRetours(idFact, scorCourant);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
	}

	/**
	 * Recupere la liste des rapports CESI
	 * 
	 * @param idFact
	 *            code de la facture
	 * @param premier
	 *            indice du premier resultat demande
	 * @param nb
	 *            nombre de resultats demandes
	 * @param filter
	 *            les filtres sur la table resultat
	 * @param sortField
	 *            le champ sur lequel on trie
	 * @param sortOrder
	 *            l'ordre de tri
	 * @return la liste des rapports CESI
	 */
	@Override
	public List<RapportCesiDto> recupererListeCesiRapports(final String idFact, final int premier,
	        final int nb, final String filter, final String sortField, final String sortOrder) {
		checkUserRole(idFact);
		List<RapportCesiDto> rapports;
		try {
			beginTransaction();
			rapports = cesiDao.findRapportsByCriteria(idFact, premier, nb, filter, sortField,
			        sortOrder);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
		return rapports;
	}

	/**
	 * Recupere un {@link RapportCesiDto} par sa cle
	 * 
	 * @param idFact
	 *            code de la facture
	 * @param cleCesi
	 *            la clé du rapport CESI
	 * @return le {@link RapportCesiDto} correspondant a <code>cleCesi</code>
	 */
	public RapportCesiDto recupererCesiRapportParCle(final String idFact, final int cleCesi) {
		checkUserRole(idFact);
		RapportCesiDto rapport;
		try {
			beginTransaction();
			rapport = cesiDao.findRapportById(idFact, cleCesi);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
		return rapport;
	}
}
