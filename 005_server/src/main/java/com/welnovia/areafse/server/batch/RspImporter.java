/*
 * Imports one return file of fixed-length records: it stores a DestRsp for each recipient block
 * and an Rsp for each invoice, with their detail rows, then matches each Rsp to a stored invoice
 * and updates that invoice's SuiviTp tracking. traiterFichierRsp is the entry point. It links the
 * return message to its outgoing message, calls parseRspContenu, and then marks the file and the
 * message as processed. parseRspContenu keeps the open-level state in local variables. When a 990
 * record closes an Rsp, it calls rapprocherRsp, which finds the Facture through trouverFacture and
 * passes it to appliquerRapprochement. That method chooses a path by the 580 norm, links the Fse
 * through rapprocherFse, adjusts the SuiviTp cumuls and part states, and ends with majEtatFacture,
 * which derives the invoice-level state.
 */
package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.enums.CodeCadreRemboursement;
import com.welnovia.areafse.commons.enums.EtatFactureSuiviTP;
import com.welnovia.areafse.commons.enums.EtatFichier;
import com.welnovia.areafse.commons.enums.EtatFichierRetour;
import com.welnovia.areafse.commons.enums.EtatFse;
import com.welnovia.areafse.commons.enums.EtatLot;
import com.welnovia.areafse.commons.enums.EtatMsgAller;
import com.welnovia.areafse.commons.enums.EtatMsgRetour;
import com.welnovia.areafse.commons.enums.EtatPartSuiviTP;
import com.welnovia.areafse.commons.enums.EtatRsp;
import com.welnovia.areafse.commons.exception.NanException;
import com.welnovia.areafse.commons.exception.StructureFichierRetourIncorrecteException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.Convert;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.server.dao.retour.FichierRetourContenuDao;
import com.welnovia.areafse.server.dao.retour.FichierRetourDao;
import com.welnovia.areafse.server.dao.rsp.DestRspDao;
import com.welnovia.areafse.server.dao.rsp.DetailRspActeDao;
import com.welnovia.areafse.server.dao.rsp.DetailRspAutrePaiementDao;
import com.welnovia.areafse.server.dao.rsp.DetailRspCommentaireDao;
import com.welnovia.areafse.server.dao.rsp.DetailRspDetailAutrePaiementDao;
import com.welnovia.areafse.server.dao.rsp.DetailRspMfiDao;
import com.welnovia.areafse.server.dao.rsp.DetailRspPartAmcDao;
import com.welnovia.areafse.server.dao.rsp.DetailRspPartAmoDao;
import com.welnovia.areafse.server.dao.rsp.DetailRspRejetDao;
import com.welnovia.areafse.server.dao.rsp.RspDao;
import com.welnovia.areafse.server.dao.rsp2.FactureSuiviDao;
import com.welnovia.areafse.server.dao2.FactureDao;
import com.welnovia.areafse.server.dao2.FseDao;
import com.welnovia.areafse.server.dao2.MsgAllerDao;
import com.welnovia.areafse.server.entity.DestRsp;
import com.welnovia.areafse.server.entity.DetailRspActe;
import com.welnovia.areafse.server.entity.DetailRspAutrePaiement;
import com.welnovia.areafse.server.entity.DetailRspCommentaire;
import com.welnovia.areafse.server.entity.DetailRspDetailAutrePaiement;
import com.welnovia.areafse.server.entity.DetailRspMfi;
import com.welnovia.areafse.server.entity.DetailRspPartAmc;
import com.welnovia.areafse.server.entity.DetailRspPartAmo;
import com.welnovia.areafse.server.entity.DetailRspRejet;
import com.welnovia.areafse.server.entity.DreInitiale;
import com.welnovia.areafse.server.entity.Facture;
import com.welnovia.areafse.server.entity.Fichier;
import com.welnovia.areafse.server.entity.FichierRsp;
import com.welnovia.areafse.server.entity.FichierRspDre;
import com.welnovia.areafse.server.entity.Fse;
import com.welnovia.areafse.server.entity.FseInitiale;
import com.welnovia.areafse.server.entity.Lot;
import com.welnovia.areafse.server.entity.MsgAller;
import com.welnovia.areafse.server.entity.MsgRetour;
import com.welnovia.areafse.server.entity.Rsp;
import com.welnovia.areafse.server.entity.SuiviTp;
import com.welnovia.areafse.server.rsp.Entity105;
import com.welnovia.areafse.server.rsp.Entity110;
import com.welnovia.areafse.server.rsp.Entity120;
import com.welnovia.areafse.server.rsp.Entity150;
import com.welnovia.areafse.server.rsp.Entity160;
import com.welnovia.areafse.server.rsp.Entity198;
import com.welnovia.areafse.server.rsp.Entity199;
import com.welnovia.areafse.server.rsp.Entity210;
import com.welnovia.areafse.server.rsp.Rsp212Entity;
import com.welnovia.areafse.server.rsp.Rsp216Entity;
import com.welnovia.areafse.server.rsp.Rsp220Entity;
import com.welnovia.areafse.server.rsp.Rsp250Entity;
import com.welnovia.areafse.server.rsp.Rsp261Record;
import com.welnovia.areafse.server.rsp.Rsp262Record;
import com.welnovia.areafse.server.rsp.Rsp290Record;
import com.welnovia.areafse.server.rsp.Rsp294Entity;
import com.welnovia.areafse.server.rsp.Rsp295Entity;
import com.welnovia.areafse.server.rsp.Rsp990Entity;
import com.welnovia.areafse.server.rsp.Rsp999Entity;
import com.welnovia.areafse.server.rsp.RspEntity000;
import com.welnovia.areafse.server.rsp.RspEntity010;
import com.welnovia.areafse.server.rsp.RspEntity020;
import com.welnovia.areafse.server.rsp.RspEntity040;
import com.welnovia.areafse.server.rsp.RspEntity070;
import com.welnovia.areafse.server.rsp.RspEntity071;
import com.welnovia.areafse.server.rsp.RspEntity080;
import com.welnovia.areafse.server.rsp.RspEntity081;
import com.welnovia.areafse.server.rsp.RspEntity100;
import com.welnovia.areafse.server.rsp.RspEntity102;
import com.welnovia.areafse.server.rsp.RspEntity103;
import com.welnovia.areafse.server.util.RapprochementResult;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.hibernate.Hibernate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * No parse state is kept in fields: all of it lives in locals of parseRspContenu, and the DAOs are
 * the only members shared between calls, so one instance can import files one after another.
 */
public final class RspImporter {

	private static final Logger LOGGER = LoggerFactory.getLogger(RspImporter.class.getName());

	/**
	 * Norm value read from the 000 header and stored on DestRsp. It selects the 580 rules in
	 * trouverFacture and appliquerRapprochement; every other norm takes the generic path.
	 */
	private static final String NORME_580 = "580";

	/**
	 * Return-type codes compared with Rsp.getTypeRetour() on the 580 path. In this class such
	 * codes can only come from the 081 code copied onto an Rsp by a 102 record, because 100 and
	 * 105 records set "RP" or "RJ".
	 */
	private static final String TYPE_RETOUR_PAIEMENT = "01";
	private static final String TYPE_RETOUR_REJET = "02";
	/**
	 * trouverFacture searches 04 like 01, and searches 05 with an extra debt fallback. On the 580
	 * path, either code raises topRegul.
	 */
	private static final String TYPE_RETOUR_REGUL_04 = "04";
	private static final String TYPE_RETOUR_REGUL_05 = "05";

	/**
	 * Part payment states of 198 and 199 records. The parser compares them ignoring case, while
	 * appliquerRapprochement580 compares them with exact case.
	 */
	private static final String ETAT_DIFFERE = "D";
	private static final String ETAT_PAYE = "P";
	private static final String ETAT_REJETE = "R";

	/**
	 * Emitter types, the 000 header code stored as typeEmetFic, for which
	 * appliquerRapprochementAutre prefers the DRE over the FSE. The static block fills the set
	 * once, and this class only reads it afterwards.
	 */
	private static final HashSet<String> TYPES_EMET_SANS_DRE = new HashSet<String>();
	static {
		TYPES_EMET_SANS_DRE.add("OC");
		TYPES_EMET_SANS_DRE.add("CS");
		TYPES_EMET_SANS_DRE.add("MU");
	}

	/**
	 * Rsp.typeFacture value that makes the DRE the preferred match on the 580 path.
	 */
	private static final String TYPE_DIFFERE = "D";

	/**
	 * Filled by injection when the container creates the instance; the EntityManager constructor
	 * fills the same fields by hand.
	 */
	@Inject
	private DestRspDao destRspDao;
	@Inject
	private DetailRspActeDao detailRspActeDao;
	@Inject
	private DetailRspAutrePaiementDao detailRspAutrePaiementDao;
	@Inject
	private DetailRspCommentaireDao detailRspCommentaireDao;
	@Inject
	private DetailRspDetailAutrePaiementDao detailRspDetailAutrePaiementDao;
	@Inject
	private DetailRspMfiDao detailRspMfiDao;
	@Inject
	private DetailRspPartAmcDao detailRspPartAmcDao;
	@Inject
	private DetailRspPartAmoDao detailRspPartAmoDao;
	@Inject
	private DetailRspRejetDao detailRspRejetDao;
	@Inject
	private RspDao rspDao;
	@Inject
	private FichierRetourDao fichierRspDao;
	/**
	 * Loads the stored byte content of a return file by its key, whereas fichierRspDao finds the
	 * return-file rows themselves.
	 */
	@Inject
	private FichierRetourContenuDao fichierDao;
	@Inject
	private MsgAllerDao msgAllerDao;
	@Inject
	private FactureDao factureDao;
	/**
	 * Source of both the initial FSE and the initial DRE of an invoice.
	 */
	@Inject
	private FseDao initialeDao;
	/**
	 * Returns the SuiviTp row of an invoice, or null. With null, matching only links the Fse and
	 * leaves tracking alone.
	 */
	@Inject
	private FactureSuiviDao suiviTpDao;

	/**
	 * Used by dependency injection. On an instance built by hand this way the DAO fields stay
	 * null, so any call that reaches a DAO fails.
	 */
	public RspImporter() {
		super();
	}

	/**
	 * Builds every DAO on the given EntityManager so the importer works without injection; all
	 * DAOs then share that one persistence context.
	 */
	public RspImporter(final EntityManager em) {
		super();
		this.destRspDao = new DestRspDao(em);
		this.detailRspActeDao = new DetailRspActeDao(em);
		this.detailRspAutrePaiementDao = new DetailRspAutrePaiementDao(em);
		this.detailRspCommentaireDao = new DetailRspCommentaireDao(em);
		this.detailRspDetailAutrePaiementDao = new DetailRspDetailAutrePaiementDao(em);
		this.detailRspMfiDao = new DetailRspMfiDao(em);
		this.detailRspPartAmcDao = new DetailRspPartAmcDao(em);
		this.detailRspPartAmoDao = new DetailRspPartAmoDao(em);
		this.detailRspRejetDao = new DetailRspRejetDao(em);
		this.rspDao = new RspDao(em);
		this.fichierRspDao = new FichierRetourDao(em);
		this.fichierDao = new FichierRetourContenuDao(em);
		this.msgAllerDao = new MsgAllerDao(em);
		this.factureDao = new FactureDao(em);
		this.initialeDao = new FseDao(em);
		this.suiviTpDao = new FactureSuiviDao(em);
	}

	/**
	 * Delegates to the return-file DAO to find a new return file for the given emitter number;
	 * what counts as new, and the null case, are decided by that query.
	 */
	public final FichierRsp findFichierRsp(final String numEmet) {
		return this.fichierRspDao.findNouveauRspByNumEmet(numEmet);
	}

	/**
	 * One timestamp is used for every state change made here, so the outgoing message, its file,
	 * the return file and the return message share the same tsEtat. If the parse throws, the
	 * return file and the message keep their earlier states, because the TRAITE updates come after
	 * the parse call.
	 */
	public final void traiterFichierRsp(final FichierRsp fichierRsp) {
		final Timestamp tsEtat = new Timestamp(System.currentTimeMillis());

		// Recherche du message aller
		final MsgRetour msgRetour = fichierRsp.getMsgRetour();

		// Only a non-blank In-Reply-To value lets the return be tied to an outgoing message;
		// without it the parse still runs, just without that link.
		if (msgRetour.getInReplyTo() != null && !msgRetour.getInReplyTo().trim().isEmpty()) {
			// Outgoing messages are looked up by a subject equal to the In-Reply-To value; when
			// several match, the first one returned is used.
			final List<MsgAller> msgsAllers = this.msgAllerDao.findBySubject(msgRetour.getInReplyTo());
			if (!msgsAllers.isEmpty()) {
				// On part sur le premier message trouvé
				final MsgAller msgAller = msgsAllers.get(0);
				msgRetour.setCleMsgAller(msgAller.getCleMsgAller());

				// On met les données à jour du message
				if (EtatMsgAller.EXPEDIE.equals(msgAller.getEtat())) {
					// Only an EXPEDIE message moves to ACHEMINE; any other state is left
					// unchanged.
					msgAller.setEtat(EtatMsgAller.ACHEMINE);
					msgAller.setTsEtat(tsEtat);
				}

				// On met les données à jour du fichier
				final Fichier fichier = msgAller.getFichier();
				// The outgoing message's file follows the same rule, independently of the
				// message's own state.
				if (EtatFichier.EXPEDIE.equals(fichier.getEtat())) {
					fichier.setEtat(EtatFichier.ACHEMINE);
					fichier.setTsEtat(tsEtat);
				}
			}
		}

		// Analyse du fichier RSP
		this.parseRspContenu(fichierRsp);

		// Mise à jour du fichier RSP
		fichierRsp.setEtat(EtatFichierRetour.TRAITE);
		fichierRsp.setTsEtat(tsEtat);

		// Mise à jour du message retour
		msgRetour.setEtat(EtatMsgRetour.TRAITE);
		msgRetour.setTsEtat(tsEtat);

	}

	/**
	 * Walks the content as a sequence of records, each starting with a three-digit type. Local
	 * variables act as a stack of open levels: 020 mandate, 040 recipient, 070/071 transfer,
	 * 080/081 batch, 100/102/105 invoice and 150 risk. Each opening record remembers its sequence
	 * number, and a 990 record whose rupture level equals one of them closes that level. Sequence
	 * errors, and every parse failure caught below, surface as
	 * StructureFichierRetourIncorrecteException carrying the return-file key.
	 */
	private void parseRspContenu(final FichierRsp fichierRsp) {

		// Shared timestamp for every Rsp created from this file while it is still TMP; matching
		// sets its own timestamp later.
		final Timestamp tsEtat = new Timestamp(System.currentTimeMillis());

		// Variables pour stocker les entités transitoires de l'import
		DestRsp destRsp = null;
		// The recipient and invoice currently open; each is null when that level is closed, and
		// the sequence checks below rely on it.
		Rsp rsp = null;

		// Header and group records, kept only while their level is open. 070 or 071 and 080 or 081
		// supply dates and references to each Rsp created under them.
		RspEntity000 rspEntity000 = null;
		RspEntity070 rspEntity070 = null;
		RspEntity080 rspEntity080 = null;
		RspEntity071 rspEntity071 = null;
		RspEntity081 rspEntity081 = null;

		// Mandate label from the last 020, copied to each DestRsp opened before the matching 990
		// clears it.
		String numMandat = null;

		// Risk code from a 150 record. It is applied to the open Rsp and to every Rsp opened until
		// its level closes.
		String risque = null;

		// Last 261 record of the open Rsp; each following 262 record is attached to it.
		DetailRspAutrePaiement detailRspAutrePaiement = null;


		// Sequence numbers of the open levels, -1 when closed. 070 and 071 share one slot, as do
		// 080 and 081, and 100, 102 and 105 share rangRuptureRsp.
		int rangRupture020 = -1;
		int rangRupture040 = -1;
		int rangRupture070 = -1;
		int rangRupture080 = -1;
		int rangRuptureRsp = -1;
		int rangRupture150 = -1;

		// Totals summed over the detail records of the open Rsp. The has flags tell "no such
		// record" apart from a zero sum: on closure only totals with their flag set are written,
		// so the others stay null on the Rsp. appliquerRapprochementAutre tests those nulls when
		// it decides how to split the paid amount.
		long mtAmo = 0;
		boolean hasAmo = false;
		long mtAmc = 0;
		boolean hasAmc = false;
		long mtMfi = 0;
		boolean hasMfi = false;
		long mtAutrePaiement = 0;
		boolean hasAutrePaiement = false;
		// 100 and 105 records may set paid or rejected from the norm, and 198 and 199 records may
		// set any of the three flags from their part states. All flags are written to the Rsp both
		// when it is created and again on closure, and they are reset only after closure.
		boolean topPaiement = false;
		boolean topRejet = false;
		boolean topDiffere = false;
		// Label and code of the first 290 record of the open Rsp, kept for Rsp.premierRejet.
		String premierRejet = null;

		// Liste provisoire des rsp de l'entité 070/071 en cours, complétée du montant du virement
		// à la rupture de l'entité 070/071
		List<Rsp> listeTmpRsp = null;

		// The loop runs until pos reaches the end of this array. Each advance below must equal the
		// real record length, or every later type is read from the wrong offset.
		final byte[] contenu = this.fichierDao.findByCle(fichierRsp.getCleFichierRetour().intValue()).getContenu();

		int pos = 0;
		int type;
		try {

			while (pos < contenu.length) {
				// Reads the three type characters at pos as an integer; the cases show that "070"
				// is read as 70. A non-numeric type raises NanException, which is handled after
				// the loop.
				type = Convert.byteArrayToInt(contenu, pos, 3);
				switch (type) {
					case 0:
						// Enregistrement 000 : Fichier

						// On tolère un seul enregistrement 000
						if (rspEntity000 != null) {
							LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
							throw new StructureFichierRetourIncorrecteException(
									"Problème de séquence des entités (pos. " + pos + ")", fichierRsp.getCleFichierRetour());
						}

						// The 000 header supplies the norm and the sender and recipient fields
						// copied to every DestRsp, so it must come before the first 040.
						rspEntity000 = new RspEntity000(contenu, pos);
						// Each record advances pos by its fixed length, type characters included;
						// a 000 record spans 128 bytes.
						pos += 128;
						break;
					case 10:
						// Enregistrement 010 : Numéro d'organisme complémentaire

						// On a besoin d'avoir déjà une entité 100
						if (rsp == null) {
							LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
							throw new StructureFichierRetourIncorrecteException(
									"Problème de séquence des entités (pos. " + pos + ")", fichierRsp.getCleFichierRetour());
						}

						// The organisation number goes onto the open Rsp, so a 010 must come
						// between an invoice record and its closing 990.
						rsp.setNumOc(new RspEntity010(contenu, pos).getNumOc());
						pos += 14;
						break;
					case 70:
						// Enregistrement 070

						// On tolère un seul enregistrement 070 et on doit avoir déjà un 040
						if (destRsp == null || rspEntity070 != null) {
							LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
							throw new StructureFichierRetourIncorrecteException(
									"Problème de séquence des entités (pos. " + pos + ")", fichierRsp.getCleFichierRetour());
						}

						// Opening a transfer level starts a fresh list that collects every Rsp
						// created until its 990, which then stamps the transfer amount on all of
						// them.
						rspEntity070 = new RspEntity070(contenu, pos);
						rangRupture070 = rspEntity070.getSequence();
						listeTmpRsp = new LinkedList<>();
						pos += 12;
						break;
					case 71:
						// Enregistrement 071

						// On tolère un seul enregistrement 071 et on doit avoir déjà un 040
						if (destRsp == null || rspEntity071 != null) {
							LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
							throw new StructureFichierRetourIncorrecteException(
									"Problème de séquence des entités (pos. " + pos + ")", fichierRsp.getCleFichierRetour());
						}

						rspEntity071 = new RspEntity071(contenu, pos);
						// A 071 reuses the 070 sequence slot, so one 990 closes whichever of the
						// two is open.
						rangRupture070 = rspEntity071.getSequence();
						listeTmpRsp = new LinkedList<>();
						pos += 86;
						break;
					case 20:
						// Enregistrement 020 : Mandat

						// On ne doit pas avoir de destinataire en cours
						if (destRsp != null) {
							LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
							throw new StructureFichierRetourIncorrecteException(
									"Problème de séquence des entités (pos. " + pos + ")", fichierRsp.getCleFichierRetour());
						}

						// A mandate may only open outside a recipient block; its label is later
						// copied to each DestRsp.
						final RspEntity020 rspEntity020 = new RspEntity020(contenu, pos);
						numMandat = rspEntity020.getLabel();
						rangRupture020 = rspEntity020.getSequence();

						pos += 21;

						break;
					case 40:

						// Enregistrement 040 : Destinataire du règlement

						// On tolère un seul destinataire à la fois
						if (destRsp != null) {
							LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
							throw new StructureFichierRetourIncorrecteException(
									"Problème de séquence des entités (pos. " + pos + ")", fichierRsp.getCleFichierRetour());
						}

						// The recipient is persisted at once, before any of its Rsp rows, so each
						// Rsp can refer to it.
						final RspEntity040 rspEntity040 = new RspEntity040(contenu, pos);
						rangRupture040 = rspEntity040.getSequence();

						// destRsp
						destRsp = new DestRsp();
						// These header fields come from the 000 record, which must already have
						// been read; the norm stored here later decides the matching path.
						destRsp.setTypeEmetFic(rspEntity000.getRecordCode());
						destRsp.setNumEmetFic(rspEntity000.getTitle());
						destRsp.setTypeDestFic(rspEntity000.getStatusCode());
						destRsp.setNumDestFic(rspEntity000.getDescription());
						destRsp.setIdFic(rspEntity000.getReference());
						destRsp.setDateFic(rspEntity000.getAmount());
						destRsp.setNorme(rspEntity000.getCurrency());
						destRsp.setNumMandat(numMandat);
						destRsp.setNumDestRegl(rspEntity040.getLabel());

						// liens
						destRsp.setFichierRsp(fichierRsp);

						// persistance
						this.destRspDao.persist(destRsp);

						pos += 21;
						break;
					case 80:
						// Enregistrement 080

						// On tolère un seul enregistrement 080 et on doit avoir déjà un 040
						if (destRsp == null || rspEntity080 != null) {
							LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
							throw new StructureFichierRetourIncorrecteException(
									"Problème de séquence des entités (pos. " + pos + ")", fichierRsp.getCleFichierRetour());
						}

						// 080 holds the batch date and reference copied to each Rsp created under
						// a 100 or 105.
						rspEntity080 = new RspEntity080(contenu, pos);
						rangRupture080 = rspEntity080.getSequence();
						pos += 15;
						break;
					case 81:
						// Enregistrement 081

						// On tolère un seul enregistrement 081 et on doit avoir déjà un 040
						if (destRsp == null || rspEntity081 != null) {
							LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
							throw new StructureFichierRetourIncorrecteException(
									"Problème de séquence des entités (pos. " + pos + ")", fichierRsp.getCleFichierRetour());
						}

						rspEntity081 = new RspEntity081(contenu, pos);
						// 081 shares the 080 sequence slot, and its code becomes the return type
						// of each Rsp created under a 102.
						rangRupture080 = rspEntity081.getSequence();
						pos += 22;
						break;
					case 150:
						// Enregistrement 150 : Risque

						// On a besoin d'avoir déjà un destRsp
						if (destRsp == null) {
							LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
							throw new StructureFichierRetourIncorrecteException(
									"Problème de séquence des entités (pos. " + pos + ")", fichierRsp.getCleFichierRetour());
						}

						// A risk may open before or inside an invoice: it is written to the open
						// Rsp if there is one, and kept for later ones.
						final Entity150 entity150 = new Entity150(contenu, pos);
						risque = entity150.getCode();
						rangRupture150 = entity150.getRuptureLevel();

						if (rsp != null) {
							rsp.setRisque(risque);
						}

						pos += 8;
						break;
					case 100:
						// Enregistrement 100

						// On a besoin d'avoir un 070 et un 080
						if (destRsp == null || rspEntity070 == null || rspEntity080 == null || rsp != null) {
							LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
							throw new StructureFichierRetourIncorrecteException(
									"Problème de séquence des entités (pos. " + pos + ")", fichierRsp.getCleFichierRetour());
						}

						final RspEntity100 entity100 = new RspEntity100(contenu, pos);
						rangRuptureRsp = entity100.getSequence();

						// Rsp
						rsp = new Rsp();
						rsp.setDateComptable(rspEntity070.getLabel());
						rsp.setDateLot(rspEntity080.getCode());
						rsp.setRefLot(rspEntity080.getName());

						// Définition du type de retour et des TOP
						if (!"900".equals(rspEntity000.getCurrency().trim())
								&& !"908".equals(rspEntity000.getCurrency().trim())) {
							rsp.setTypeRetour("RP");
							topPaiement = true;
						} else {
							rsp.setTypeRetour("RJ");
							topRejet = true;
						}

						rsp.setNumFacture(entity100.getLabel());

						if (risque != null) {
							rsp.setRisque(risque);
						}

						// Liens
						rsp.setDestRsp(destRsp);
						// The Rsp goes into the recipient's list, created on first use, and into
						// the transfer list that the 070/071 closure updates.
						if (destRsp.getListeRsp() == null) {
							destRsp.setListeRsp(new LinkedList<>());
						}
						destRsp.getListeRsp().add(rsp);

						listeTmpRsp.add(rsp);

						// Flags are written now so the persisted row is complete before closure;
						// the 990 closure overwrites them with the final values.
						rsp.setTopPaiement(topPaiement);
						rsp.setTopRejet(topRejet);
						rsp.setTopDiffere(topDiffere);

						// TMP marks an Rsp whose closing 990 has not been read yet; rapprocherRsp
						// replaces it with RAPPROCHE or NON_RAPPROCHE.
						rsp.setEtat(EtatRsp.TMP);
						rsp.setTsEtat(tsEtat);

						// Persistance
						this.rspDao.persist(rsp);

						pos += 15;
						break;
					case 102:
						// Enregistrement 102

						// On a besoin d'avoir un 071 et un 081
						if (destRsp == null || rspEntity071 == null || rspEntity081 == null || rsp != null) {
							LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
							throw new StructureFichierRetourIncorrecteException(
									"Problème de séquence des entités (pos. " + pos + ")", fichierRsp.getCleFichierRetour());
						}

						final RspEntity102 entity102 = new RspEntity102(contenu, pos);
						rangRuptureRsp = entity102.getSequence();

						// Rsp
						rsp = new Rsp();
						rsp.setDateComptable(rspEntity071.getCode());
						rsp.setLibVir1(rspEntity071.getName());
						rsp.setLibVir2(rspEntity071.getAddress());
						rsp.setOrgaPayeur(rspEntity071.getReference());
						// The return type comes from the 081 code instead of the norm. It is the
						// only source in this class of the codes that trouverFacture compares on
						// the 580 path.
						rsp.setTypeRetour(rspEntity081.getCode());
						rsp.setNumFacture(entity102.getCode());
						// The complement is set only when non-blank, so a blank field leaves it
						// null.
						if (!entity102.getName().trim().isEmpty()) {
							rsp.setComplNumFacture(entity102.getName());
						}
						rsp.setRefLot(entity102.getRegion());
						rsp.setDateLot(entity102.getStatus());
						rsp.setDateFacture(entity102.getNumber());
						rsp.setTraitementPartAmc(entity102.getType());
						rsp.setRisque(entity102.getCategory());
						rsp.setTypeFacture(entity102.getFlag());

						// Liens
						rsp.setDestRsp(destRsp);
						if (destRsp.getListeRsp() == null) {
							destRsp.setListeRsp(new LinkedList<>());
						}
						destRsp.getListeRsp().add(rsp);

						listeTmpRsp.add(rsp);

						rsp.setTopPaiement(topPaiement);
						rsp.setTopRejet(topRejet);
						rsp.setTopDiffere(topDiffere);

						rsp.setEtat(EtatRsp.TMP);
						rsp.setTsEtat(tsEtat);

						// Persistance
						this.rspDao.persist(rsp);

						pos += 40;
						break;
					case 103:
						// Enregistrement 103 : Identité de l'assuré et du bénéficiaire

						// On a besoin d'avoir déjà une entité 102
						if (rsp == null) {
							LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
							throw new StructureFichierRetourIncorrecteException(
									"Problème de séquence des entités (pos. " + pos + ")", fichierRsp.getCleFichierRetour());
						}

						// Fills the insured and beneficiary identity on the open Rsp; a later 103,
						// 110 or 120 overwrites the same fields.
						final RspEntity103 entity103 = new RspEntity103(contenu, pos);

						rsp.setNir(entity103.getNir());
						rsp.setDateNaiss(entity103.getDateNaiss());
						rsp.setRang(entity103.getRang());
						rsp.setNomBenef(entity103.getNomBenef());
						rsp.setPrenomBenef(entity103.getPrenomBenef());
						rsp.setNomPatroAssu(entity103.getNomPatroAssu());
						rsp.setNomUsageAssu(entity103.getNomUsageAssu());
						rsp.setPrenomAssu(entity103.getPrenomAssu());

						pos += 152;
						break;
					case 105:
						// Enregistrement 105

						// On a besoin d'avoir un 070 et un 080
						if (destRsp == null || rspEntity070 == null || rspEntity080 == null || rsp != null) {
							LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
							throw new StructureFichierRetourIncorrecteException(
									"Problème de séquence des entités (pos. " + pos + ")", fichierRsp.getCleFichierRetour());
						}

						// Besides the invoice number, 105 also carries the invoice complement; the
						// rest of the setup matches 100.
						final Entity105 entity105 = new Entity105(contenu, pos);
						rangRuptureRsp = entity105.getRuptureLevel();

						// Rsp
						rsp = new Rsp();
						rsp.setDateComptable(rspEntity070.getLabel());
						rsp.setDateLot(rspEntity080.getCode());
						rsp.setRefLot(rspEntity080.getName());

						// Définition du type de retour et des TOP
						if (!"900".equals(rspEntity000.getCurrency().trim())
								&& !"908".equals(rspEntity000.getCurrency().trim())) {
							rsp.setTypeRetour("RP");
							topPaiement = true;
						} else {
							rsp.setTypeRetour("RJ");
							topRejet = true;
						}

						rsp.setComplNumFacture(entity105.getCode());
						rsp.setNumFacture(entity105.getLabel());

						if (risque != null) {
							rsp.setRisque(risque);
						}

						// Liens
						rsp.setDestRsp(destRsp);
						if (destRsp.getListeRsp() == null) {
							destRsp.setListeRsp(new LinkedList<>());
						}
						destRsp.getListeRsp().add(rsp);

						listeTmpRsp.add(rsp);

						rsp.setTopPaiement(topPaiement);
						rsp.setTopRejet(topRejet);
						rsp.setTopDiffere(topDiffere);

						rsp.setEtat(EtatRsp.TMP);
						rsp.setTsEtat(tsEtat);

						// Persistance
						this.rspDao.persist(rsp);

						pos += 38;
						break;
					case 110:
						// Enregistrement 110 : Identité du bénéficiaire.

						// On a besoin d'avoir déjà un RspEntity100
						if (rsp == null) {
							LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
							throw new StructureFichierRetourIncorrecteException(
									"Problème de séquence des entités (pos. " + pos + ")", fichierRsp.getCleFichierRetour());
						}

						// 110 and 120 split the identity between two records, and 110 supplies
						// only the NIR.
						final Entity110 entity110 = new Entity110(contenu, pos);

						rsp.setNir(entity110.getCode());

						pos += 88;
						break;
					case 120:
						// Enregistrement 120 : Détail du bénéficiaire.

						// On a besoin d'avoir déjà un RspEntity100
						if (rsp == null) {
							LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
							throw new StructureFichierRetourIncorrecteException(
									"Problème de séquence des entités (pos. " + pos + ")", fichierRsp.getCleFichierRetour());
						}

						final Entity120 entity120 = new Entity120(contenu, pos);

						rsp.setDateNaiss(entity120.getCode());
						rsp.setRang(entity120.getKind());
						rsp.setNomBenef(entity120.getLabel());
						rsp.setPrenomBenef(entity120.getDescription());

						pos += 57;
						break;
					case 160:
						// Enregistrement 160 : Lien vers le décompte

						// On a besoin d'avoir déjà un RspEntity100
						if (rsp == null) {
							LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
							throw new StructureFichierRetourIncorrecteException(
									"Problème de séquence des entités (pos. " + pos + ")", fichierRsp.getCleFichierRetour());
						}

						final Entity160 entity160 = new Entity160(contenu, pos);

						// Only the first 160 of an Rsp sets the archive link; later ones are
						// ignored.
						if (rsp.getLienArchiv() == null) {
							rsp.setLienArchiv(entity160.getLabel());
						}

						pos += 23;
						break;
					case 290:
						// Enregistrement 290 : Rejet

						// On a besoin d'avoir déjà un RspEntity100
						if (rsp == null) {
							LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
							throw new StructureFichierRetourIncorrecteException(
									"Problème de séquence des entités (pos. " + pos + ")", fichierRsp.getCleFichierRetour());
						}

						final Rsp290Record rspRecord290 = new Rsp290Record(contenu, pos);

						final DetailRspRejet detailRspRejet = new DetailRspRejet();
						detailRspRejet.setCode(rspRecord290.getReference());
						detailRspRejet.setLibelle(rspRecord290.getLibelle());

						// Keeps only the first rejection, as "label (code)": a label ABC with
						// reference 12 gives "ABC (12)".
						if (premierRejet == null) {
							premierRejet = rspRecord290.getLibelle() + " (" + rspRecord290.getReference() + ")";
						}

						// Liens
						detailRspRejet.setRsp(rsp);
						if (rsp.getListeDetailRspRejet() == null) {
							rsp.setListeDetailRspRejet(new LinkedList<>());
						}
						rsp.getListeDetailRspRejet().add(detailRspRejet);

						// Persistance
						this.detailRspRejetDao.persist(detailRspRejet);

						pos += 98;
						break;
					case 294:
						// Enregistrement 294 : Rejet détaillé

						// On a besoin d'avoir déjà un RspEntity100
						if (rsp == null) {
							LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
							throw new StructureFichierRetourIncorrecteException(
									"Problème de séquence des entités (pos. " + pos + ")", fichierRsp.getCleFichierRetour());
						}

						// A detailed rejection fills more fields but, unlike 290, does not feed
						// premierRejet.
						final Rsp294Entity rspRecord294 = new Rsp294Entity(contenu, pos);

						final DetailRspRejet detailRspRejet294 = new DetailRspRejet();
						detailRspRejet294.setCode(rspRecord294.getCode());
						detailRspRejet294.setLibelle(rspRecord294.getLibelle());
						detailRspRejet294.setNiveau(rspRecord294.getIndicateur());
						detailRspRejet294.setPartConcerne(rspRecord294.getSens());
						detailRspRejet294.setNaturePresta(rspRecord294.getCodeSupp());
						detailRspRejet294.setDateExec(rspRecord294.getDateDebut());
						detailRspRejet294.setNumExec(rspRecord294.getNumero());
						detailRspRejet294.setNumLigne(rspRecord294.getDevise());
						detailRspRejet294.setRangRejet(rspRecord294.getCodeRegion());
						detailRspRejet294.setInfoCompl(rspRecord294.getCommentaire());

						// Liens
						detailRspRejet294.setRsp(rsp);
						if (rsp.getListeDetailRspRejet() == null) {
							rsp.setListeDetailRspRejet(new LinkedList<>());
						}
						rsp.getListeDetailRspRejet().add(detailRspRejet294);

						// Persistance
						this.detailRspRejetDao.persist(detailRspRejet294);

						pos += 153;
						break;
					case 295:
						// Enregistrement 295 : Commentaires

						// On a besoin d'avoir déjà un RspEntity100
						if (rsp == null) {
							LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
							throw new StructureFichierRetourIncorrecteException(
									"Problème de séquence des entités (pos. " + pos + ")", fichierRsp.getCleFichierRetour());
						}

						final Rsp295Entity rspRecord295 = new Rsp295Entity(contenu, pos);

						// Comments are stored in their own list and change no total or flag.
						final DetailRspCommentaire detailRspCommentaire = new DetailRspCommentaire();
						detailRspCommentaire.setCode(rspRecord295.getIndicateur());
						detailRspCommentaire.setCommentaire(rspRecord295.getLibelle());

						// Liens
						detailRspCommentaire.setRsp(rsp);
						if (rsp.getListeDetailRspCommentaire() == null) {
							rsp.setListeDetailRspCommentaire(new LinkedList<>());
						}
						rsp.getListeDetailRspCommentaire().add(detailRspCommentaire);

						// Persistance
						this.detailRspCommentaireDao.persist(detailRspCommentaire);

						pos += 135;
						break;
					case 261:
						// Enregistrement 261 : Autres paiements

						// On a besoin d'avoir déjà une entité 100
						if (rsp == null) {
							LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
							throw new StructureFichierRetourIncorrecteException(
									"Problème de séquence des entités (pos. " + pos + ")", fichierRsp.getCleFichierRetour());
						}

						final Rsp261Record entity261 = new Rsp261Record(contenu, pos);

						detailRspAutrePaiement = new DetailRspAutrePaiement();
						detailRspAutrePaiement.setCode(entity261.getCode());
						detailRspAutrePaiement.setMtPaiement(entity261.getAmount());

						// Each 261 amount adds to the other-payments total that is written to the
						// Rsp on closure.
						mtAutrePaiement += entity261.getAmount();
						hasAutrePaiement = true;

						// Liens
						detailRspAutrePaiement.setRsp(rsp);
						if (rsp.getListeDetailRspAutrePaiement() == null) {
							rsp.setListeDetailRspAutrePaiement(new LinkedList<>());
						}
						rsp.getListeDetailRspAutrePaiement().add(detailRspAutrePaiement);

						// Persistance
						this.detailRspAutrePaiementDao.persist(detailRspAutrePaiement);

						pos += 19;
						break;
					case 262:
						// Enregistrement 262 : Détail autres paiements

						// On a besoin d'avoir déjà une entité 100, rattachée à la dernière entité 261
						if (rsp == null) {
							LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
							throw new StructureFichierRetourIncorrecteException(
									"Problème de séquence des entités (pos. " + pos + ")", fichierRsp.getCleFichierRetour());
						}

						final Rsp262Record entity262 = new Rsp262Record(contenu, pos);

						// Attached to the most recent 261 of the open Rsp, not to the Rsp itself;
						// that reference is cleared when the Rsp closes.
						final DetailRspDetailAutrePaiement detailRspDetailAutrePaiement = new DetailRspDetailAutrePaiement();
						detailRspDetailAutrePaiement.setCode(entity262.getCode());
						detailRspDetailAutrePaiement.setLibelle(entity262.getDesignation());
						detailRspDetailAutrePaiement.setNirOuvrantDroits(entity262.getComplement());
						detailRspDetailAutrePaiement.setDateNaissOuvrantDroits(entity262.getCodeCategory());
						detailRspDetailAutrePaiement.setRang(entity262.getIndicator1());
						detailRspDetailAutrePaiement.setPeriode(entity262.getIndicator2());
						detailRspDetailAutrePaiement.setDateDebutPeriode(entity262.getCodeB());
						detailRspDetailAutrePaiement.setDateFinPeriode(entity262.getCodeC());
						detailRspDetailAutrePaiement.setMtPaiement(entity262.getAmount());

						// Liens
						detailRspDetailAutrePaiement.setDetailRspAutrePaiement(detailRspAutrePaiement);
						if (detailRspAutrePaiement.getListeDetailRspDetailAutrePaiement() == null) {
							detailRspAutrePaiement.setListeDetailRspDetailAutrePaiement(new LinkedList<>());
						}
						detailRspAutrePaiement.getListeDetailRspDetailAutrePaiement().add(detailRspDetailAutrePaiement);

						// Persistance
						this.detailRspDetailAutrePaiementDao.persist(detailRspDetailAutrePaiement);

						pos += 134;
						break;
					case 198:
						// Enregistrement 198 : Détail du paiement AMO

						// On a besoin d'avoir déjà une entité 100
						if (rsp == null) {
							LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
							throw new StructureFichierRetourIncorrecteException(
									"Problème de séquence des entités (pos. " + pos + ")", fichierRsp.getCleFichierRetour());
						}

						final Entity198 entity198 = new Entity198(contenu, pos);

						final DetailRspPartAmo detailRspPartAmo = new DetailRspPartAmo();
						detailRspPartAmo.setMtDemande(entity198.getAmountRequested());
						detailRspPartAmo.setEtatPaiement(entity198.getFlag());
						detailRspPartAmo.setMtPaye(entity198.getAmountPaid());

						// Only a paid AMO part adds its paid amount to the AMO total, while R and
						// D only raise flags, and the comparison ignores case. Example: 1500 paid
						// here plus a later 216 reimbursing 1000 with 200 Alsace-Moselle gives
						// mtAmo 2700.
						if (ETAT_PAYE.equalsIgnoreCase(detailRspPartAmo.getEtatPaiement())) {
							mtAmo += entity198.getAmountPaid();
							hasAmo = true;
							topPaiement = true;
						} else if (ETAT_REJETE.equalsIgnoreCase(detailRspPartAmo.getEtatPaiement())) {
							topRejet = true;
						} else if (ETAT_DIFFERE.equalsIgnoreCase(detailRspPartAmo.getEtatPaiement())) {
							topDiffere = true;
						}

						// Liens
						detailRspPartAmo.setRsp(rsp);
						// An Rsp links one AMO part; a second 198 replaces the link while both
						// rows are persisted.
						rsp.setDetailRspPartAmo(detailRspPartAmo);

						// Persistance
						this.detailRspPartAmoDao.persist(detailRspPartAmo);

						pos += 24;
						break;
					case 199:
						// Enregistrement 199 : Détail du paiement AMC

						// On a besoin d'avoir déjà une entité 100
						if (rsp == null) {
							LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
							throw new StructureFichierRetourIncorrecteException(
									"Problème de séquence des entités (pos. " + pos + ")", fichierRsp.getCleFichierRetour());
						}

						final Entity199 entity199 = new Entity199(contenu, pos);

						final DetailRspPartAmc detailRspPartAmc = new DetailRspPartAmc();
						detailRspPartAmc.setMtDemande(entity199.getAmountRequested());
						detailRspPartAmc.setEtatPaiement(entity199.getFlag());
						detailRspPartAmc.setMtPaye(entity199.getAmountPaid());
						detailRspPartAmc.setNumAmcDest(entity199.getLabel());
						detailRspPartAmc.setIdAdherent(entity199.getDescription());

						// Same rule as the AMO part: only a paid AMC part adds to the AMC total.
						if (ETAT_PAYE.equalsIgnoreCase(detailRspPartAmc.getEtatPaiement())) {
							mtAmc += entity199.getAmountPaid();
							hasAmc = true;
							topPaiement = true;
						} else if (ETAT_REJETE.equalsIgnoreCase(detailRspPartAmc.getEtatPaiement())) {
							topRejet = true;
						} else if (ETAT_DIFFERE.equalsIgnoreCase(detailRspPartAmc.getEtatPaiement())) {
							topDiffere = true;
						}

						// Liens
						detailRspPartAmc.setRsp(rsp);
						rsp.setDetailRspPartAmc(detailRspPartAmc);

						// Persistance
						this.detailRspPartAmcDao.persist(detailRspPartAmc);

						pos += 49;
						break;
					case 250:
						// Enregistrement 250 : MFI

						// On a besoin d'avoir déjà une entité 100
						if (rsp == null) {
							LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
							throw new StructureFichierRetourIncorrecteException(
									"Problème de séquence des entités (pos. " + pos + ")", fichierRsp.getCleFichierRetour());
						}

						final Rsp250Entity entity250 = new Rsp250Entity(contenu, pos);

						final DetailRspMfi detailRspMfi = new DetailRspMfi();
						detailRspMfi.setRefDette(entity250.getField7());
						detailRspMfi.setDateDette(entity250.getField17());
						detailRspMfi.setNatureDette(entity250.getField23());
						detailRspMfi.setNatureOperation(entity250.getField26());
						detailRspMfi.setMtMfi(entity250.getMfiAmount());
						detailRspMfi.setMtSolde(entity250.getDebtBalance());

						// Every MFI amount adds to the MFI total, whatever its nature.
						mtMfi += entity250.getMfiAmount();
						hasMfi = true;

						// Liens
						detailRspMfi.setRsp(rsp);
						if (rsp.getListeDetailRspMfi() == null) {
							rsp.setListeDetailRspMfi(new LinkedList<>());
						}
						rsp.getListeDetailRspMfi().add(detailRspMfi);

						// Persistance
						this.detailRspMfiDao.persist(detailRspMfi);

						pos += 47;
						break;
					case 216:
						// Enregistrement 216 : Détail des actes

						// On a besoin d'avoir déjà une entité 100
						if (rsp == null) {
							LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
							throw new StructureFichierRetourIncorrecteException(
									"Problème de séquence des entités (pos. " + pos + ")", fichierRsp.getCleFichierRetour());
						}

						final Rsp216Entity entity216 = new Rsp216Entity(contenu, pos);

						final DetailRspActe detailRspActe216 = new DetailRspActe();
						detailRspActe216.setDateExec(entity216.getField21());
						detailRspActe216.setCodeActe(entity216.getField61());
						// The AMO refund of an act is the refund plus the Alsace-Moselle amount,
						// and both the act row and the running AMO total use that sum. Act records
						// set hasAmo and hasAmc even when the amounts are zero, so the Rsp then
						// gets non-null totals.
						detailRspActe216.setMtRembAmo(entity216.getRefundAmount() + entity216.getAlsaceMoselleAmount());
						detailRspActe216.setMtRembAmc(entity216.getComplementaryAmount());

						mtAmo += entity216.getRefundAmount() + entity216.getAlsaceMoselleAmount();
						hasAmo = true;
						mtAmc += entity216.getComplementaryAmount();
						hasAmc = true;

						// Liens
						detailRspActe216.setRsp(rsp);
						if (rsp.getListeDetailRspActe() == null) {
							rsp.setListeDetailRspActe(new LinkedList<>());
						}
						rsp.getListeDetailRspActe().add(detailRspActe216);

						// Persistance
						this.detailRspActeDao.persist(detailRspActe216);

						pos += 144;
						break;
					case 210:
						// Enregistrement 210 : Détail des actes

						// On a besoin d'avoir déjà une entité 100
						if (rsp == null) {
							LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
							throw new StructureFichierRetourIncorrecteException(
									"Problème de séquence des entités (pos. " + pos + ")", fichierRsp.getCleFichierRetour());
						}

						final Entity210 entity210 = new Entity210(contenu, pos);

						final DetailRspActe detailRspActe210 = new DetailRspActe();
						detailRspActe210.setDateExec(entity210.getDateStart());
						detailRspActe210.setCodeActe(entity210.getKind());
						// Same summing as the 216 record, read from the 210 field layout.
						detailRspActe210.setMtRembAmo(entity210.getAmountReimbursed() + entity210.getAmountAlsaceMoselle());
						detailRspActe210.setMtRembAmc(entity210.getAmountComplementary());

						mtAmo += entity210.getAmountReimbursed() + entity210.getAmountAlsaceMoselle();
						hasAmo = true;
						mtAmc += entity210.getAmountComplementary();
						hasAmc = true;

						// Liens
						detailRspActe210.setRsp(rsp);
						if (rsp.getListeDetailRspActe() == null) {
							rsp.setListeDetailRspActe(new LinkedList<>());
						}
						rsp.getListeDetailRspActe().add(detailRspActe210);

						// Persistance
						this.detailRspActeDao.persist(detailRspActe210);

						pos += 118;
						break;
					case 212:
						// Enregistrement 212 : Détail des actes

						// On a besoin d'avoir déjà une entité 100
						if (rsp == null) {
							LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
							throw new StructureFichierRetourIncorrecteException(
									"Problème de séquence des entités (pos. " + pos + ")", fichierRsp.getCleFichierRetour());
						}

						final Rsp212Entity entity212 = new Rsp212Entity(contenu, pos);

						final DetailRspActe detailRspActe212 = new DetailRspActe();
						detailRspActe212.setDateExec(entity212.getField21());
						detailRspActe212.setCodeActe(entity212.getField61());
						// Same summing as the 216 record, read from the 212 field layout.
						detailRspActe212.setMtRembAmo(entity212.getRefundAmount() + entity212.getAlsaceMoselleAmount());
						detailRspActe212.setMtRembAmc(entity212.getComplementaryAmount());

						mtAmo += entity212.getRefundAmount() + entity212.getAlsaceMoselleAmount();
						hasAmo = true;
						mtAmc += entity212.getComplementaryAmount();
						hasAmc = true;
						// Liens
						detailRspActe212.setRsp(rsp);
						if (rsp.getListeDetailRspActe() == null) {
							rsp.setListeDetailRspActe(new LinkedList<>());
						}
						rsp.getListeDetailRspActe().add(detailRspActe212);

						// Persistance
						this.detailRspActeDao.persist(detailRspActe212);

						pos += 131;
						break;
					case 220:
						// Enregistrement 220 : Détail des actes

						// On a besoin d'avoir déjà une entité 100
						if (rsp == null) {
							LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
							throw new StructureFichierRetourIncorrecteException(
									"Problème de séquence des entités (pos. " + pos + ")", fichierRsp.getCleFichierRetour());
						}

						final Rsp220Entity entity220 = new Rsp220Entity(contenu, pos);

						final DetailRspActe detailRspActe220 = new DetailRspActe();
						detailRspActe220.setDateExec(entity220.getField15());
						detailRspActe220.setCodeActe(entity220.getField55());
						// Same summing as the 216 record, read from the 220 field layout.
						detailRspActe220.setMtRembAmo(entity220.getRefundAmount() + entity220.getAlsaceMoselleAmount());
						detailRspActe220.setMtRembAmc(entity220.getComplementaryAmount());

						mtAmo += entity220.getRefundAmount() + entity220.getAlsaceMoselleAmount();
						hasAmo = true;
						mtAmc += entity220.getComplementaryAmount();
						hasAmc = true;
						// Liens
						detailRspActe220.setRsp(rsp);
						if (rsp.getListeDetailRspActe() == null) {
							rsp.setListeDetailRspActe(new LinkedList<>());
						}
						rsp.getListeDetailRspActe().add(detailRspActe220);

						// Persistance
						this.detailRspActeDao.persist(detailRspActe220);

						pos += 118;
						break;
					case 990:
						// Enregistrement 990

						final Rsp990Entity entity990 = new Rsp990Entity(contenu, pos);

						// The rupture level is compared with each open level in this order, and
						// only the first match acts; closed levels hold -1. A level that matches
						// none is skipped without error.
						if (entity990.getRuptureLevel() == rangRupture020) {
							// A mandate closes only after its recipient and invoice have closed.
							if (destRsp != null || rsp != null) {
								LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
								throw new StructureFichierRetourIncorrecteException(
										"Problème de séquence des entités (pos. " + pos + ")",
										fichierRsp.getCleFichierRetour());
							}
							// With the mandate cleared, a later 040 opened without a new 020 gets
							// a null mandate.
							numMandat = null;
							rangRupture020 = -1;
						} else if (entity990.getRuptureLevel() == rangRupture040) {
							// A recipient closes only when no invoice is open under it.
							if (destRsp == null || rsp != null) {
								LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
								throw new StructureFichierRetourIncorrecteException(
										"Problème de séquence des entités (pos. " + pos + ")",
										fichierRsp.getCleFichierRetour());
							}
							destRsp = null;
							rangRupture040 = -1;
						} else if (entity990.getRuptureLevel() == rangRupture070) {
							// A transfer closes only with no invoice open, and either a 070 or a
							// 071 suffices.
							if ((rspEntity070 == null && rspEntity071 == null) || rsp != null) {
								LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
								throw new StructureFichierRetourIncorrecteException(
										"Problème de séquence des entités (pos. " + pos + ")",
										fichierRsp.getCleFichierRetour());
							}
							// Mettre à jour les montants
							for (final Rsp rspLot : listeTmpRsp) {
								rspLot.setMtVir(entity990.getAmount());
							}
							rspEntity070 = null;
							rspEntity071 = null;
							listeTmpRsp = null;
							rangRupture070 = -1;
						} else if (entity990.getRuptureLevel() == rangRupture080) {
							if ((rspEntity080 == null && rspEntity081 == null) || rsp != null) {
								LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
								throw new StructureFichierRetourIncorrecteException(
										"Problème de séquence des entités (pos. " + pos + ")",
										fichierRsp.getCleFichierRetour());
							}
							rspEntity080 = null;
							rspEntity081 = null;
							rangRupture080 = -1;
						} else if (entity990.getRuptureLevel() == rangRuptureRsp) {
							// The invoice level is reached only when the earlier branches did not
							// match, so a rupture level shared with an outer level would close
							// that level instead.
							if (rsp == null) {
								LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
								throw new StructureFichierRetourIncorrecteException(
										"Problème de séquence des entités (pos. " + pos + ")",
										fichierRsp.getCleFichierRetour());
							}

							// Mettre à jour le montant total et les champs calculés de la facture
							rsp.setMtPaye(entity990.getAmount());
							if (hasAmo) {
								rsp.setMtAmo(mtAmo);
							}
							if (hasAmc) {
								rsp.setMtAmc(mtAmc);
							}
							if (hasMfi) {
								rsp.setMtMfi(mtMfi);
							}
							if (hasAutrePaiement) {
								rsp.setMtAutrePaiement(mtAutrePaiement);
							}
							rsp.setTopPaiement(topPaiement);
							rsp.setTopRejet(topRejet);
							rsp.setTopDiffere(topDiffere);
							rsp.setPremierRejet(premierRejet);
							// Matching runs before the locals are reset and may read and update
							// invoices, FSEs, batches and tracking rows.
							rapprocherRsp(rsp);

							// Raz des variables calculées
							rsp = null;
							detailRspAutrePaiement = null;
							rangRuptureRsp = -1;
							mtAmo = 0;
							hasAmo = false;
							mtAmc = 0;
							hasAmc = false;
							mtMfi = 0;
							hasMfi = false;
							mtAutrePaiement = 0;
							hasAutrePaiement = false;
							topPaiement = false;
							topRejet = false;
							topDiffere = false;
							premierRejet = null;
							// A risk opened with the same sequence as the invoice closes with it,
							// since one 990 cannot match two branches.
							if (entity990.getRuptureLevel() == rangRupture150) {
								risque = null;
								rangRupture150 = -1;
							}
						} else if (entity990.getRuptureLevel() == rangRupture150) {
							// A risk level closes only while a risk is held.
							if (risque == null) {
								LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
								throw new StructureFichierRetourIncorrecteException(
										"Problème de séquence des entités (pos. " + pos + ")",
										fichierRsp.getCleFichierRetour());
							}
							risque = null;
							rangRupture150 = -1;
						}

						// A 990 spans 43 bytes, and pos advances even when no level matched.
						pos += 43;
						break;
					case 999:
						// Enregistrement 999 : Fin de fichier

						// Aucun destinataire ni rsp ne doit être en cours
						if (destRsp != null || rsp != null) {
							LOGGER.warn("Problème de séquence des entités (pos. {}) : {}", type, pos);
							throw new StructureFichierRetourIncorrecteException(
									"Problème de séquence des entités (pos. " + pos + ")", fichierRsp.getCleFichierRetour());
						}
						new Rsp999Entity(contenu, pos);

						pos += 128;
						break;
					default:
						// Any type outside the cases stops the parse, because the length of an
						// unknown record, and so the next offset, cannot be known.
						LOGGER.warn("Type d'entité RSP {} non gérée (pos. {}) : {}", type, pos);
						throw new StructureFichierRetourIncorrecteException(
								"Type d'entité RSP " + type + " non gérée (pos. " + pos + ")", fichierRsp.getCleFichierRetour());
				}
			}
		} catch (final IndexOutOfBoundsException e) {
			// pos still holds the start of the record being read, since each case advances it only
			// after the record is built.
			LOGGER.warn("Entité incomplète dans le RSP (pos. {}) : {}", pos, e.getMessage());
			throw new StructureFichierRetourIncorrecteException("Entité incomplète dans le RSP (pos. " + pos + ")",
					fichierRsp.getCleFichierRetour());
		} catch (final NanException e) {
			LOGGER.warn("Numéro de l'entité RSP non numérique (pos. {}) : {}", pos, e.getMessage());
			throw new StructureFichierRetourIncorrecteException(
					"Numéro de l'entité RSP non numérique  (pos. " + pos + ")", fichierRsp.getCleFichierRetour());
		} catch (final StructureIncorrecteException e) {
			// Structure errors raised while reading a record are rewrapped with the return-file
			// key.
			throw new StructureFichierRetourIncorrecteException(e.getMessage(), fichierRsp.getCleFichierRetour());
		}
	}

	/**
	 * Sets NON_RAPPROCHE when no invoice is found; otherwise appliquerRapprochement leads to
	 * RAPPROCHE through rapprocherFse.
	 */
	private void rapprocherRsp(final Rsp rsp) {
		final Timestamp tsEtat = new Timestamp(System.currentTimeMillis());

		final Facture facture = this.trouverFacture(rsp);
		if (facture == null) {
			rsp.setEtat(EtatRsp.NON_RAPPROCHE);
			rsp.setTsEtat(tsEtat);
		} else {
			appliquerRapprochement(facture, rsp);
		}
	}

	/** Chercher les factures correspondantes dans la base. */
	private Facture trouverFacture(final Rsp rsp) {

		// Stays null when no rule matches, including a 580 return type other than 01, 02, 04 or
		// 05.
		Facture facture = null;

		if (NORME_580.equals(rsp.getDestRsp().getNorme())) {
			if (TYPE_RETOUR_PAIEMENT.equals(rsp.getTypeRetour()) || TYPE_RETOUR_REGUL_04.equals(rsp.getTypeRetour())) {
				// Date lookups need a six-character invoice date, which is passed to DateUtil with
				// century "20"; any other length skips the lookup. The identifier is the recipient
				// number without its first six characters, so that number must have at least six.
				if (rsp.getDateFacture().length() == 6) {
					facture = this.factureDao.findByIdNumDateFact(rsp.getDestRsp().getNumDestRegl()
							.substring(6), rsp.getNumFacture(), DateUtil.formaterJJMMAAversSSAAMMJJ(
							rsp.getDateFacture(), "20"));
				}
			} else if (TYPE_RETOUR_REJET.equals(rsp.getTypeRetour())) {
				// A rejection is matched against deferred invoices with the same identifier and
				// number, and the first one returned is used.
				final List<Facture> factures = this.factureDao.findDifferees(rsp.getDestRsp().getNumDestRegl()
						.substring(6), rsp.getNumFacture());
				if (!factures.isEmpty()) {
					facture = factures.get(0);
				}
			} else if (TYPE_RETOUR_REGUL_05.equals(rsp.getTypeRetour())) {
				if (rsp.getDateFacture().length() == 6) {
					facture = this.factureDao.findByIdNumDateFact(rsp.getDestRsp().getNumDestRegl()
							.substring(6), rsp.getNumFacture(), DateUtil.formaterJJMMAAversSSAAMMJJ(
							rsp.getDateFacture(), "20"));
				}
				// For 05, an invoice not found by date is searched for by the debt of the first
				// MFI detail.
				if (facture == null && rsp.getListeDetailRspMfi() != null
						&& !rsp.getListeDetailRspMfi().isEmpty()) {
					final List<Facture> factures = this.factureDao.findByIdAndDette(rsp.getDestRsp()
							.getNumDestRegl().substring(6), rsp.getListeDetailRspMfi()
							.get(0));
					if (!factures.isEmpty()) {
						facture = factures.get(0);
					}
				}
			}
		} else {

			// Other norms match through the DAO's lookup on the whole Rsp, with the same debt
			// fallback when that finds nothing.
			final RapprochementResult rapprocher = this.rspDao.findLotFseByRsp(rsp);
			if (rapprocher != null) {
				facture = rapprocher.getFse().getFacture();
			} else if (rsp.getListeDetailRspMfi() != null && !rsp.getListeDetailRspMfi().isEmpty()) {
				final List<Facture> factures = this.factureDao.findByIdAndDette(rsp.getDestRsp()
						.getNumDestRegl().substring(6), rsp.getListeDetailRspMfi().get(0));
				if (!factures.isEmpty()) {
					facture = factures.get(0);
				}
			}
		}

		return facture;
	}

	/**
	 * Public so a matched invoice can be applied directly; the Rsp must already have its DestRsp,
	 * with the norm set.
	 */
	public final void appliquerRapprochement(final Facture facture, final Rsp rsp) {
		if (NORME_580.equals(rsp.getDestRsp().getNorme())) {
			appliquerRapprochement580(facture, rsp);
		} else {
			appliquerRapprochementAutre(facture, rsp);
		}
	}

	/**
	 * For a non-580 norm: picks the FSE or DRE to link. Then, if the invoice has a SuiviTp, adds
	 * the returned amounts to its cumuls, sets each part to PAYEE when the amount equals the
	 * invoice part and to ANOMALIE otherwise, and recomputes the invoice state.
	 */
	private void appliquerRapprochementAutre(final Facture facture, final Rsp rsp) {
		// The invoice parts are narrowed through intValue before the comparisons below.
		final Long mtAmoFacture = Long.valueOf(facture.getMtAmo().intValue());
		final Long mtAmcFacture = Long.valueOf(facture.getMtAmc().intValue());

		final FseInitiale fseInitiale =
				this.initialeDao.findInitialeByCleFacture(facture.getCleFacture().intValue());
		final DreInitiale dreInitiale =
				this.initialeDao.findDreInitialeByCleFacture(facture.getCleFacture());

		// Rapprochement avec la FSE initiale par défaut
		Fse fse;
		// Hibernate.getClass resolves a lazy proxy to its entity class, so the subtype test also
		// holds for proxied return files. The DRE is preferred for a DRE return file, an OC, CS or
		// MU emitter, or a non-zero AMC total; each choice falls back to the other document when
		// absent.
		if (FichierRspDre.class.isAssignableFrom(Hibernate.getClass(rsp.getDestRsp().getFichierRsp()))
				|| TYPES_EMET_SANS_DRE.contains(rsp.getDestRsp().getTypeEmetFic())
				|| (rsp.getMtAmc() != null && rsp.getMtAmc().longValue() != 0)) {
			fse = dreInitiale != null ? dreInitiale : fseInitiale;
		} else {
			fse = fseInitiale != null ? fseInitiale : dreInitiale;
		}
		rapprocherFse(fse, rsp);

		// The tracking row is looked up after the document link is made, so an invoice without
		// SuiviTp is still marked as matched.
		final SuiviTp tp = this.suiviTpDao.findSuiviByFacture(facture.getCleFacture().intValue());

		if (tp != null) {
			// Here the 900 and 908 tests are made on the trimmed norm; a rejection marks AMO as rejected
			// against the FSE, and also AMC for the TP cadres that include the complementary part,
			// or only AMC against the DRE.
			if ("900".equals(rsp.getDestRsp().getNorme().trim())
					|| "908".equals(rsp.getDestRsp().getNorme().trim())) {
				if (fse == fseInitiale) {
					tp.setEtatAmo(EtatPartSuiviTP.REJETEE);
					if (facture.getCadreRemb() == CodeCadreRemboursement.TP_RO_RC
							|| facture.getCadreRemb() == CodeCadreRemboursement.TP_RC
							|| facture.getCadreRemb() == CodeCadreRemboursement.TP_INTEGRAL_SNCF_RATP_MINES) {
						tp.setEtatAmc(EtatPartSuiviTP.REJETEE);
					}
				} else {
					tp.setEtatAmc(EtatPartSuiviTP.REJETEE);
				}
			} else {
				// All three totals null means no part, act or MFI record was read, so only the 990
				// paid amount is known and it has to be split.
				if (rsp.getMtAmo() == null && rsp.getMtAmc() == null && rsp.getMtMfi() == null) {
					if (fse == fseInitiale) {
						if (facture.getCadreRemb() == CodeCadreRemboursement.TP_RO_RC
								|| facture.getCadreRemb() == CodeCadreRemboursement.TP_RC
								|| facture.getCadreRemb() == CodeCadreRemboursement.TP_INTEGRAL_SNCF_RATP_MINES) {
							// AMO takes what is still owed, at most the paid amount, and any rest
							// goes to AMC. Example: AMO 7000, AMC 3000, cumulAmo 0 and 10000 paid
							// gives min(10000, 7000) = 7000 to AMO and 3000 to AMC, and both parts
							// become PAYEE.
							final long mtAmo = Math.min(rsp.getMtPaye().longValue(), facture.getMtAmo().intValue() - tp
									.getCumulAmo().longValue());
							tp.setCumulAmo(Long.valueOf(tp.getCumulAmo().longValue() + mtAmo));
							if (mtAmo == mtAmoFacture.longValue()) {
								tp.setEtatAmo(EtatPartSuiviTP.PAYEE);
							} else {
								tp.setEtatAmo(EtatPartSuiviTP.ANOMALIE);
							}

							if (mtAmo < rsp.getMtPaye().longValue()) {
								tp.setCumulAmc(Long.valueOf(tp.getCumulAmc().longValue() + rsp.getMtPaye().longValue()
										- mtAmo));
								if (mtAmcFacture.equals(Long.valueOf(rsp.getMtPaye().longValue() - mtAmo))) {
									tp.setEtatAmc(EtatPartSuiviTP.PAYEE);
								} else {
									tp.setEtatAmc(EtatPartSuiviTP.ANOMALIE);
								}
							}

						} else {
							// Outside those cadres the whole paid amount counts as AMO.
							tp.setCumulAmo(Long.valueOf(tp.getCumulAmo().longValue() + rsp.getMtPaye().longValue()));
							if (mtAmoFacture.equals(rsp.getMtPaye())) {
								tp.setEtatAmo(EtatPartSuiviTP.PAYEE);
							} else {
								tp.setEtatAmo(EtatPartSuiviTP.ANOMALIE);
							}
						}
					} else {
						// Against the DRE the whole paid amount counts as AMC.
						tp.setCumulAmc(Long.valueOf(tp.getCumulAmc().longValue() + rsp.getMtPaye().longValue()));
						if (mtAmcFacture.equals(rsp.getMtPaye())) {
							tp.setEtatAmc(EtatPartSuiviTP.PAYEE);
						} else {
							tp.setEtatAmc(EtatPartSuiviTP.ANOMALIE);
						}
					}
				} else if (fse == fseInitiale && rsp.getMtAmo() != null) {
					tp.setCumulAmo(Long.valueOf(tp.getCumulAmo().longValue() + rsp.getMtAmo().longValue()));

					if (mtAmoFacture.equals(rsp.getMtAmo())) {
						tp.setEtatAmo(EtatPartSuiviTP.PAYEE);
					} else {
						tp.setEtatAmo(EtatPartSuiviTP.ANOMALIE);
					}

					if (rsp.getMtAmc() != null && rsp.getMtAmc().longValue() != 0) {
						tp.setCumulAmc(Long.valueOf(tp.getCumulAmc().longValue() + rsp.getMtAmc().longValue()));
						if (mtAmcFacture.equals(rsp.getMtAmc())) {
							tp.setEtatAmc(EtatPartSuiviTP.PAYEE);
						} else {
							tp.setEtatAmc(EtatPartSuiviTP.ANOMALIE);
						}
					}
				} else if (fse == dreInitiale && rsp.getMtAmc() != null) {
					tp.setCumulAmc(Long.valueOf(tp.getCumulAmc().longValue() + rsp.getMtAmc().longValue()));

					if (mtAmcFacture.equals(rsp.getMtAmc())) {
						tp.setEtatAmc(EtatPartSuiviTP.PAYEE);
					} else {
						tp.setEtatAmc(EtatPartSuiviTP.ANOMALIE);
					}
				}

				// On this path any MFI list raises topRegul, whatever the return type; amounts are
				// narrowed through intValue.
				if (rsp.getListeDetailRspMfi() != null) {
					for (final DetailRspMfi mfi : rsp.getListeDetailRspMfi()) {
						tp.setCumulMfi(tp.getCumulMfi() + mfi.getMtMfi().intValue());
					}
					tp.setTopRegul(Boolean.TRUE);
				}
			}
			tp.setTsEtat(new Timestamp(System.currentTimeMillis()));

			// The amount check in majEtatFacture stays on here.
			majEtatFacture(facture, tp, false);
		}
	}

	/**
	 * For the 580 norm: uses the per-part records (198 for AMO, 199 for AMC) and their payment
	 * states rather than the summed totals.
	 */
	private void appliquerRapprochement580(final Facture facture, final Rsp rsp) {
		final FseInitiale fseInitiale =
				this.initialeDao.findInitialeByCleFacture(facture.getCleFacture().intValue());
		final DreInitiale dreInitiale =
				this.initialeDao.findDreInitialeByCleFacture(facture.getCleFacture());

		// Rapprochement avec la FSE initiale par défaut
		Fse fse;
		// The DRE is preferred for a DRE return file, a deferred invoice type, or an AMC part
		// without an AMO part; otherwise the FSE is preferred, and each falls back to the other.
		if (FichierRspDre.class.isAssignableFrom(Hibernate.getClass(rsp.getDestRsp().getFichierRsp()))
				|| TYPE_DIFFERE.equals(rsp.getTypeFacture()) || (
						rsp.getDetailRspPartAmc() != null && rsp.getDetailRspPartAmo() == null)) {
			fse = dreInitiale != null ? dreInitiale : fseInitiale;
		} else {
			fse = fseInitiale != null ? fseInitiale : dreInitiale;
		}
		rapprocherFse(fse, rsp);

		final SuiviTp tp = this.suiviTpDao.findSuiviByFacture(facture.getCleFacture().intValue());

		if (tp != null) {

			if (rsp.getDetailRspPartAmo() != null) {
				// State codes are compared with exact case here.
				if ("P".equals(rsp.getDetailRspPartAmo().getEtatPaiement())) {
					tp.setCumulAmo(Long.valueOf(tp.getCumulAmo().longValue() + rsp.getDetailRspPartAmo().getMtPaye()
							.intValue()));

					// PAYEE only when the part paid in this return equals the invoice part; a
					// partial payment gives ANOMALIE.
					if (facture.getMtAmo().equals(rsp.getDetailRspPartAmo().getMtPaye())) {
						tp.setEtatAmo(EtatPartSuiviTP.PAYEE);
					} else {
						tp.setEtatAmo(EtatPartSuiviTP.ANOMALIE);
					}
				} else if (ETAT_REJETE.equals(rsp.getDetailRspPartAmo().getEtatPaiement())) {
					tp.setEtatAmo(EtatPartSuiviTP.REJETEE);

					// A rejected AMO also rejects AMC for the three cadres that cover the
					// complementary part.
					if (facture.getCadreRemb() == CodeCadreRemboursement.TP_RO_RC
							|| facture.getCadreRemb() == CodeCadreRemboursement.TP_RC
							|| facture.getCadreRemb() == CodeCadreRemboursement.TP_INTEGRAL_SNCF_RATP_MINES) {
						tp.setEtatAmc(EtatPartSuiviTP.REJETEE);
					}

				} else if (ETAT_DIFFERE.equals(rsp.getDetailRspPartAmo().getEtatPaiement())) {
					tp.setEtatAmo(EtatPartSuiviTP.DIFFEREE);
				}
			}

			if (rsp.getDetailRspPartAmc() != null) {
				if ("P".equals(rsp.getDetailRspPartAmc().getEtatPaiement())) {
					// PAYEE is set first and then replaced by the outcome of the amount check.
					tp.setEtatAmc(EtatPartSuiviTP.PAYEE);
					tp.setCumulAmc(Long.valueOf(tp.getCumulAmc().longValue() + rsp.getDetailRspPartAmc().getMtPaye()
							.intValue()));

					if (facture.getMtAmc().equals(rsp.getDetailRspPartAmc().getMtPaye())) {
						tp.setEtatAmc(EtatPartSuiviTP.PAYEE);
					} else {
						tp.setEtatAmc(EtatPartSuiviTP.ANOMALIE);
					}
				} else if (ETAT_REJETE.equals(rsp.getDetailRspPartAmc().getEtatPaiement())) {
					tp.setEtatAmc(EtatPartSuiviTP.REJETEE);
				} else if (ETAT_DIFFERE.equals(rsp.getDetailRspPartAmc().getEtatPaiement())) {
					tp.setEtatAmc(EtatPartSuiviTP.DIFFEREE);
				}
			}

			// MFI amounts add to the MFI cumul, which majEtatFacture includes in its total check.
			if (rsp.getListeDetailRspMfi() != null) {
				for (final DetailRspMfi mfi : rsp.getListeDetailRspMfi()) {
					tp.setCumulMfi(tp.getCumulMfi() + mfi.getMtMfi().intValue());
				}
			}

			// On this path topRegul is raised only for the two REGUL return types, not by MFI
			// alone.
			if (TYPE_RETOUR_REGUL_04.equals(rsp.getTypeRetour())
					|| TYPE_RETOUR_REGUL_05.equals(rsp.getTypeRetour())) {
				tp.setTopRegul(Boolean.TRUE);
			}
			tp.setTsEtat(new Timestamp(System.currentTimeMillis()));

			majEtatFacture(facture, tp, false);
		}
	}

	/**
	 * Links the Rsp to the chosen document and moves both to RAPPROCHE and RSP. The batch is the
	 * one whose reference equals the Rsp batch reference, otherwise the document's first batch, so
	 * the document must have at least one.
	 */
	private static void rapprocherFse(final Fse fse, final Rsp rsp) {
		final Timestamp tsEtat = new Timestamp(System.currentTimeMillis());

		rsp.setFse(fse);
		rsp.setEtat(EtatRsp.RAPPROCHE);
		rsp.setTsEtat(tsEtat);

		fse.setEtat(EtatFse.RSP);
		fse.setTsEtat(tsEtat);

		Lot lot = null;
		for (final Lot l : fse.getListeLot()) {
			if (l.getRefLot().equals(rsp.getRefLot())) {
				lot = l;
				break;
			}
		}
		if (lot == null) {
			lot = fse.getListeLot().get(0);
		}

		// The batch timestamp changes only when its state does, so later returns on the same batch
		// keep its first RSP time.
		if (!EtatLot.RSP.equals(lot.getEtat())) {
			lot.setEtat(EtatLot.RSP);
			lot.setTsEtat(tsEtat);
		}
	}

	/**
	 * Derives the invoice state from the AMO and AMC part states, then, unless ignorerControle is
	 * set, turns PAYEE into ANOMALIE when the cumuls do not add up. Public static so it can be
	 * called without an importer.
	 */
	public static void majEtatFacture(final Facture facture, final SuiviTp tp, final boolean ignorerControle) {

		// Any ANOMALIE part gives ANOMALIE. A pending AMO (EN_COURS or DIFFEREE) gives EN_COURS,
		// and with AMO PAYEE or REJETEE a pending AMC also gives EN_COURS. Example: AMO REJETEE
		// with AMC PAYEE gives REJETEE. Combinations outside these cases throw
		// UnsupportedOperationException.
		switch (tp.getEtatAmo()) {
			case ANOMALIE:
				tp.setEtatFact(EtatFactureSuiviTP.ANOMALIE);
				break;
			case NON_CONCERNEE:
			case HORS_TP:
				// With AMO outside TP the invoice follows AMC alone, and AMC also outside TP gives
				// HORS_TP.
				switch (tp.getEtatAmc()) {
					case ANOMALIE:
						tp.setEtatFact(EtatFactureSuiviTP.ANOMALIE);
						break;
					case NON_CONCERNEE:
					case HORS_TP:
						tp.setEtatFact(EtatFactureSuiviTP.HORS_TP);
						break;
					case EN_COURS:
					case DIFFEREE:
						tp.setEtatFact(EtatFactureSuiviTP.EN_COURS);
						break;
					case PAYEE:
						tp.setEtatFact(EtatFactureSuiviTP.PAYEE);
						break;
					case REJETEE:
						tp.setEtatFact(EtatFactureSuiviTP.REJETEE);
						break;
					default:
						LOGGER.error(
								"Combinaison d'état de Suivi de TP non géré [AMO : {} - AMC : {}]",
								tp.getEtatAmo(), tp.getEtatAmc());
						throw new UnsupportedOperationException(
								"Combinaison d'état de Suivi de TP non géré [AMO : " + tp.getEtatAmo() + " - AMC : "
										+ tp.getEtatAmc() + "]");
				}
				break;
			case EN_COURS:
			case DIFFEREE:
				switch (tp.getEtatAmc()) {
					case ANOMALIE:
						tp.setEtatFact(EtatFactureSuiviTP.ANOMALIE);
						break;
					default:
						tp.setEtatFact(EtatFactureSuiviTP.EN_COURS);
						break;
				}
				break;
			case PAYEE:
				switch (tp.getEtatAmc()) {
					case ANOMALIE:
						tp.setEtatFact(EtatFactureSuiviTP.ANOMALIE);
						break;
					case NON_CONCERNEE:
					case HORS_TP:
					case PAYEE:
						tp.setEtatFact(EtatFactureSuiviTP.PAYEE);
						break;
					case EN_COURS:
					case DIFFEREE:
						tp.setEtatFact(EtatFactureSuiviTP.EN_COURS);
						break;
					case REJETEE:
						tp.setEtatFact(EtatFactureSuiviTP.REJETEE);
						break;
					default:
						LOGGER.error(
								"Combinaison d'état de Suivi de TP non géré [AMO : {} - AMC : {}]",
								tp.getEtatAmo(), tp.getEtatAmc());
						throw new UnsupportedOperationException(
								"Combinaison d'état de Suivi de TP non géré [AMO : " + tp.getEtatAmo() + " - AMC : "
										+ tp.getEtatAmc() + "]");
				}
				break;
			case REJETEE:
				switch (tp.getEtatAmc()) {
					case ANOMALIE:
						tp.setEtatFact(EtatFactureSuiviTP.ANOMALIE);
						break;
					case NON_CONCERNEE:
					case HORS_TP:
					case PAYEE:
					case REJETEE:
						tp.setEtatFact(EtatFactureSuiviTP.REJETEE);
						break;
					case EN_COURS:
					case DIFFEREE:
						tp.setEtatFact(EtatFactureSuiviTP.EN_COURS);
						break;
					default:
						LOGGER.error(
								"Combinaison d'état de Suivi de TP non géré [AMO : {} - AMC : {}]",
								tp.getEtatAmo(), tp.getEtatAmc());
						throw new UnsupportedOperationException(
								"Combinaison d'état de Suivi de TP non géré [AMO : " + tp.getEtatAmo() + " - AMC : "
										+ tp.getEtatAmc() + "]");
				}
				break;
			default:
				LOGGER.error("Combinaison d'état de Suivi de TP non géré [AMO : {} - AMC : {}]", tp.getEtatAmo(),
						tp.getEtatAmc());
				throw new UnsupportedOperationException("Combinaison d'état de Suivi de TP non géré [AMO : "
						+ tp.getEtatAmo() + " - AMC : " + tp.getEtatAmc() + "]");
		}

		if (tp.getEtatFact() == EtatFactureSuiviTP.PAYEE) {
			// Vérifier les montants
			if (!ignorerControle) {
				// The expected total is AMO plus AMC, or AMC alone when AMO is not concerned or
				// outside TP. Example: AMO 7000 and AMC 3000 with cumuls 7000, 3000 and MFI 500
				// sum to 10500, not 10000, so the state becomes ANOMALIE.
				final int montantFacture = tp.getEtatAmo() != EtatPartSuiviTP.NON_CONCERNEE
						&& tp.getEtatAmo() != EtatPartSuiviTP.HORS_TP ? facture.getMtAmo().intValue()
						+ facture.getMtAmc().intValue() : facture.getMtAmc().intValue();

				if (montantFacture != tp.getCumulAmo().longValue() + tp.getCumulAmc().longValue()
						+ tp.getCumulMfi().longValue()) {
					tp.setEtatFact(EtatFactureSuiviTP.ANOMALIE);
				}
			}
		}
	}
}
