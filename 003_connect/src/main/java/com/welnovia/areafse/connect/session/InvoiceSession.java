package com.welnovia.areafse.connect.session;

import com.welnovia.areafse.commons.dto.adr.CriteresAdr;
import com.welnovia.areafse.commons.dto.adr.EmpreinteADR;
import com.welnovia.areafse.commons.dto.empreinte.cps.EmpreinteCartePs;
import com.welnovia.areafse.commons.dto.empreinte.cps.SituationPS;
import com.welnovia.areafse.commons.dto.empreinte.vitale.Beneficiaire;
import com.welnovia.areafse.commons.dto.empreinte.vitale.DonneesComplementaire;
import com.welnovia.areafse.commons.dto.empreinte.vitale.DonneesMutuelle;
import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;
import com.welnovia.areafse.commons.dto.facture.AttestationAmc;
import com.welnovia.areafse.commons.dto.facture.AttestationAmo;
import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.IdentBenef;
import com.welnovia.areafse.commons.dto.facture.IdentIndividu;
import com.welnovia.areafse.commons.dto.facture.IdentPs;
import com.welnovia.areafse.commons.dto.facture.IdentStruct;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.enums.ConditionExercice;
import com.welnovia.areafse.commons.enums.Famille;
import com.welnovia.areafse.commons.enums.ModeSecurisation;
import com.welnovia.areafse.commons.enums.NaturePieceJustificativeAmc;
import com.welnovia.areafse.commons.enums.NaturePieceJustificativeAmo;
import com.welnovia.areafse.commons.enums.Qualite;
import com.welnovia.areafse.commons.enums.TypeIdentificationStructure;
import com.welnovia.areafse.commons.exception.AdrException;
import com.welnovia.areafse.commons.exception.CodePorteurAbsentException;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.IncoherenceFactureCartesException;
import com.welnovia.areafse.commons.exception.OperationConcurrenteException;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.exception.SsvException;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AbstractDeporteReponse;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.connect.adr.AdrResponseCache;
import com.welnovia.areafse.connect.adr.AdrServiceClient;
import com.welnovia.areafse.connect.affichage.Afficheur;
import com.welnovia.areafse.connect.amc.ControleFacture;
import com.welnovia.areafse.connect.factory.AdrSession;
import com.welnovia.areafse.connect.factory.AdrSessionFactory;
import com.welnovia.areafse.connect.fsvwriter.SsvGateway;
import com.welnovia.areafse.connect.util.AreaFseConfigurator;
import com.welnovia.areafse.connect.util.InstanceId;
import com.welnovia.areafse.connect.util.InteractionChannel;
import com.welnovia.areafse.connect.util.ReaderEntry;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Session de facturation : conserve les empreintes des cartes lues, le cache ADR 
 * et la tâche en cours d'exécution.
 */
public final class InvoiceSession {
	private static final Logger logger = LoggerFactory.getLogger(InvoiceSession.class.getName());
	
	private String sessionId;
	private String userName = null;
	private long creationTime;

	private EmpreinteCartePs cpsFingerprint = null;
	private EmpreinteCarteVitale vitaleFingerprint = null;
	/**
	 * Null when no Carte Vitale applies. Otherwise it is the position of the billed beneficiary in
	 * the fingerprint's list.
	 */
	private Integer beneficiaryIndex = null;
	
	private InteractionChannel taskQueue = null;
	private Thread worker = null;
	private AdrResponseCache adrCache; 
	private AdrSession adrSession = null;
	private AdrServiceClient adrClient = null;
	private SSLContext sslContext = null;
	private boolean silentMode = false;
	
	/**
	 * Liste courte non persistante des numéros de série des cartes vitales en opposition.
	 * Une carte présente dans cette liste est refusée pour la facturation. 
	 */
	private static Set blockedCardNumbers = Collections.synchronizedSet(new HashSet());

	/**
	 * Constructeur.
	 * 
	 * @param sessionId Identifiant de la session
	 * @param userName Nom de l'utilisateur
	 */
	public InvoiceSession(String sessionId, String userName) {
		this.sessionId = sessionId;
		this.userName = userName;
		this.creationTime = System.currentTimeMillis();
		this.taskQueue = new InteractionChannel();
		adrCache = new AdrResponseCache();
	}

	/**
	 * Initialise la session ADR
	 */
	private void initAdrSession() {
		this.adrSession = AdrSessionFactory.create(this);
	}

	/**
	 * Initialise le client ADR
	 */
	private void initAdrClient() {
		this.adrClient = new AdrServiceClient(
				AreaFseConfigurator.getInstance().getUrlADR(), InstanceId.getInstance().getInstanceId());
	}

	/**
	 * Méthode de vérification des cartes utilisées pour la facture.
	 * <p>
	 * Cette méthode vérifie la Carte PS, la Carte Vitale et la pièce justificative AMO 
	 * si la pièce justificative est la Carte Vitale.
	 * Si la pièce justificative AMC est la Carte Vitale, elle vérifie que cette dernière contient 
	 * les informations AMC (GS ou Mutuelle).
	 * Elle vérifie également que le numéro de CV n'est pas indiqué en opposition (si la CV est identifiable).
	 * Après ces vérifications, si la pièce justificative AMO est l'ADR, 
	 * cette méthode récupère immédiatement toutes les empreintes ADR nécessaires.
	 * <p>
	 * <b>Remarques :</b>
	 * <ul>
	 * <li>Le paramètre FactureDto pourra être modifié par ce service, 
	 * afin de récupérer certaines informations se trouvant dans la Carte PS, 
	 * si elles ne sont pas fournies dans l'objet FactureDto.</li>
	 * <li>Cette méthode interroge l'afficheur pour la saisie du code porteur (si nécessaire). 
	 * Elle peut lancer une exception qu'il conviendra d'intercepter.</li>
	 * </ul>
	 * </p>
	 * @param afficheur Afficheur
	 * @param facture Facture porteuse des informations à vérifier
	 * @param reader Lecteur utilisé
	 * @param ucNumber Code porteur utilisé pour la lecture des cartes
	 * @param codeRegime Code régime (si la méthode de routage le nécessite)
	 * @param caisseGest Code caisse gestionnaire (si la méthode de routage le nécessite)
	 * @param codeCentre Code centre gestionnaire (si la méthode de routage le nécessite)
	 */
	public final void verifyInvoiceCards(Afficheur afficheur, FactureDto facture, ReaderEntry reader,
			String ucNumber, String codeRegime, String caisseGest, String codeCentre) {

		// Gestion du mode silencieux
		this.checkSilentMode(facture);
		
		// The Carte PS is checked first because the situation lookup and the completion of the
		// invoice read the CPS fingerprint. The Carte Vitale is checked before the ADR request
		// because that request reuses the Vitale fingerprint and the beneficiary index, which are
		// set or cleared by the Vitale check.
		this.verifyCps(afficheur, facture, reader, ucNumber); // CPS
		this.verifyCardVitale(afficheur, facture, reader, ucNumber); // CV
		this.requestAdrIfNeeded(facture, reader, codeRegime, caisseGest, codeCentre); // ADR
	}

	/**
	 * Vérifie les conditions de validité de l'utilisation du mode silencieux.
	 * 
	 * @param facture Facture
	 */
	private void checkSilentMode(FactureDto facture) {
		// The silent mode restriction only applies to invoices of the FOURNISSEUR family. Other
		// families pass in any security mode.
		if (silentMode && facture.getFamille() == Famille.FOURNISSEUR &&
				(facture.getModeSecur() != ModeSecurisation.SESAM_SANS_VITALE && facture.getModeSecur() != ModeSecurisation.DEGRADE)) {
			logger.warn("Le mode silencieux n'est autorisé que pour le mode de sécurisation 'SESAM Sans Vitale' et 'Dégradé' [{}]",
					facture.getModeSecur());
			throw new ParametreInvalideException("Le mode silencieux n'est autorisé que pour le mode de sécurisation 'SESAM Sans Vitale' et 'Dégradé' ["
					+ facture.getModeSecur() + "]");			
		}
	}
	
	/**
	 * Vérifie la validité de la Carte PS contre la facture.
	 * <p>
	 * Mise à jour de la facture avec les informations déduites de la Carte PS : 
	 * nom et prénom du PS, conditions d'exercice et structure d'exercice.
	 * <p>
	 * L'empreinte de Carte PS est conservée en mémoire durant toute la durée de vie de la session. 
	 * Si elle est déjà en mémoire, la méthode vérifie la situation présente dans l'empreinte correspond 
	 * à la situation de facturation souhaitée. 
	 * Si la situation n'est pas satisfaisante, ou si l'empreinte n'était pas en mémoire, la carte est lue 
	 * avec la méthode de lecture {@link SsvGateway#readCartePs(String, String, String)}.
	 * </p>
	 * <p>
	 * Lorsque la méthode de sécurité est "DESYNCHRONISE" la lecture de la CPS est forcée, sans consultation de 
	 * l'empreinte enregistrée en mémoire.
	 * </p>
	 *  
	 * @param afficheur Afficheur.
	 * @param facture Facture contenant les informations d'identification/facturation à vérifier.
	 * @param reader Lecteur utilisé
	 * @param ucNumber Code porteur utilisé pour la lecture
	 */
	private void verifyCps(Afficheur afficheur, FactureDto facture, ReaderEntry reader, String ucNumber) {
		SituationPS situation;
		
		// In DESYNCHRONISE mode the card is always read again. No situation check is done and the
		// invoice is not completed from the card in this mode.
		if (facture.getModeSecur() == ModeSecurisation.DESYNCHRONISE) {
			// Force la lecture de la CPS lorsque la méthode de sécurité est "DESYNCHRONISE"
			this.cpsFingerprint = readCps(afficheur, reader, ucNumber);
		} else {
			if (this.cpsFingerprint == null) {
				logger.debug("Lecture de la CPx (pas d'empreinte en mémoire)");
				this.cpsFingerprint = readCps(afficheur, reader, ucNumber);
			} else if ((situation = findSituation(facture.getPs().getNumIdentFactTitulaire(), null)) == null) {
				logger.debug("Relecture de la CPx (id. facturation introuvable dans l'empreinte en mémoire)");
				this.cpsFingerprint = readCps(afficheur, reader, ucNumber);
			}
			
			// This check runs on the fingerprint finally kept, whether it came from memory or from
			// a new read. An invoice identifier absent from the card stops the process at this
			// point.
			if ((situation = findSituation(facture.getPs().getNumIdentFactTitulaire(), null)) == null) {
				logger.warn("La CPx lue ne correspond pas aux données de la Facture.");
				throw new IncoherenceFactureCartesException("La CPx lue ne correspond pas aux données de la Facture.");
			} else if (facture.getModeSecur() != ModeSecurisation.DESYNCHRONISE) {
				// Complète les informations de la facture tirées de la situation
				// S'il y a une erreur pour la lecture des informations de complément, on ne les inclut pas
				IdentPs ps = facture.getPs();
				
				// Compléte le nom et le prénom du PS
				ps.setNomTitulaire(this.cpsFingerprint.getNomPs());
				ps.setPrenomTitulaire(this.cpsFingerprint.getPrenomPs());
				
				// Compléte la condition d'exercice
				if ("01".equals(situation.getModeExercice())) {
					ps.setCondExercice(ConditionExercice.SALARIE);
				} else if ("02".equals(situation.getModeExercice())) {
					ps.setCondExercice(ConditionExercice.BENEVOLE);
				} else {
					ps.setCondExercice(ConditionExercice.LIBERAL);
				}
				
				// Compléte la structure d'exercice
				if (situation.getTypeIdentStruct() != null && situation.getNumIdentStruct() != null) {
					// Si on veut modifier la structure, il faut que l'objet soit créé
					if (facture.getStructure() == null) {
						// The structure is created only when it is missing, so fields that are not
						// overwritten below keep their values.
						facture.setStructure(new IdentStruct());
					}
					
					// Any failure while converting the structure data drops the whole structure
					// rather than leaving it half filled. For example, a non numeric type makes
					// Short.valueOf throw NumberFormatException.
					try {
						facture.getStructure().setTypeIdentStruct(
								TypeIdentificationStructure.getFromCode(Short.valueOf(situation.getTypeIdentStruct())));
						facture.getStructure().setNumIdentStruct(situation.getNumIdentStruct());
						// A null or blank company name falls back to the PS name read on the card.
						facture.getStructure().setNomStruct(
								! (situation.getRaisSocStruct() == null || situation.getRaisSocStruct().trim().isEmpty()) ?
										situation.getRaisSocStruct() : this.cpsFingerprint.getNomPs());
					} catch (Exception ex) {
						logger.warn("Problème d'interprétation des informations de la structure PS en CPX : {}", ex.getMessage());
						facture.setStructure(null);
					}
				} else {
					// When the card gives no structure type or number, any structure already in
					// the invoice is removed.
					facture.setStructure(null);
				}
			}
		}
	}

	/**
	 * Lit la carte PS pour en extraire l'empreinte.
	 * <p>Si le code porteur est absent, il est demandé à l'afficheur ; 
	 * une exception est lancée s'il n'est toujours pas présenté.
	 * 
	 * @param afficheur Afficheur.
	 * @param reader Lecteur utilisé
	 * @param ucNumber Code porteur utilisé pour la lecture
	 * @return Empreinte de Carte PS.
	 */
	private static EmpreinteCartePs readCps(Afficheur afficheur, ReaderEntry reader, String ucNumber) {
		EmpreinteCartePs cps = null;
		
		try {
			// A missing cardholder code leads to exactly one prompt on the display and one more
			// read. A second missing code becomes an SsvException; other exceptions from the read
			// propagate unchanged.
			cps = SsvGateway.readCartePs(reader.getPsName(), reader.getReaderName(), ucNumber);
		} catch (CodePorteurAbsentException ex1) {
			// Essai avec le code porteur saisi
			ucNumber = new String(afficheur.saisirCodePorteur("Saisie Code Porteur"));
			
			try {
				cps = SsvGateway.readCartePs(reader.getPsName(), reader.getReaderName(), ucNumber);
			} catch (CodePorteurAbsentException ex2) {
				logger.warn("Code porteur non présenté.");
				throw new SsvException("Code porteur non présenté.");
			}
		}
		
		return cps;
	}
	
	/**
	 * Vérifie la validité de la Carte Vitale contre la facture.
	 * <p>
	 * Recherche le bénéficiaire ayant le même NIR, la même date et le même rang de naissance que celui de la facture et 
	 * met à jour sa date de naissance dans l'empreinte avec celle de la facture.
	 * <p>
	 * L'empreinte de Carte Vitale est conservée en mémoire durant toute la durée de vie de la session. 
	 * Si elle est déjà en mémoire, la méthode recherche le bénéficiaire associé au bénéficiaire de la facture. 
	 * Si le bénéficiaire n'est pas trouvé, si l'empreinte n'était pas en mémoire ou a été lue à une autre date, 
	 * la carte est lue avec la méthode de lecture {@link SsvGateway#readCarteVitale(String, String, String, String)}.
	 * </p>
	 * <p>
	 * Les cas suivants sont pris en compte par la méthode :
	 * <ul>
	 * <li>
	 * Si le NIR du bénéficiaire n'est pas celui du porteur facturé (les 2 sont différents), le traitement est abandonné ;
	 * </li>
	 * <li>
	 * Si aucun bénéficiaire ne correspond au bénéficiaire ciblé, le traitement est abandonné ;
	 * </li>
	 * </ul>
	 * Si la pièce justificative AMO est la Carte Vitale :
	 * <ul>
	 * <li>
	 * Si l'organisme de régime obligatoire du bénéficiaire est différent de celui de la facture, le traitement est abandonné ;
	 * </li>
	 * <li>
	 * Si le nir certifié est différent de celui du bénéficiaire en carte, le traitement est abandonné ;
	 * </li>
	 * <li>
	 * Si le nir certifié est absent et lu sur la carte, la facture est mise à jour avec le nir certifié.
	 * </li>
	 * </ul>
	 * Si la pièce justificative AMC est la Carte Vitale, la méthode vérifie la cohérence des informations 
	 * avec celles de la carte Vitale pour tout traitement AMC. Voici les informations gérées :
	 * <ul>
	 * <li>numéro AMC, MUTNUM, aiguillage STS et indicateur de traitement en cas de mutuelle ;</li>
	 * <li>numéro AMC, EDI, adhérent, indicateur de traitement, code routage, identifiant hôte, 
	 * domaine et aiguillage STS en cas de gestion séparée.</li>
	 * </ul>
	 * </p>
	 * <p>
	 * Cette méthode s'assure enfin que le numéro de carte ne fait pas partie des cartes en opposition.
	 * </p>
	 * <p>
	 * Si la facture ne nécessite pas de Carte Vitale, l'empreinte en mémoire et l'index du bénéficiaire sont effacés.
	 * </p>
	 * <p>
	 * <b>Important :</b> cette méthode peut mettre à jour l'objet facture avec le NIR certifié 
	 * si ce dernier n'existait pas au moment du passage de la facture.
	 * </p>
	 * <b>Remarque :</b> hors modes dégradé et SESAM sans Vitale, une empreinte partielle est relue puis refusée si elle reste partielle.
	 * 
	 * @param afficheur Afficheur.
	 * @param facture Facture contenant les informations d'identification/facturation à vérifier.
	 * @param reader Lecteur utilisé
	 * @param ucNumber Code porteur utilisé pour la lecture
	 */
	private void verifyCardVitale(Afficheur afficheur, FactureDto facture, ReaderEntry reader, String ucNumber) {
		// This local constant holds the current date. Every read and date
		// comparison in this method uses it.
		final String READ_DATE = getReadDate(); // Date de lecture de la carte
		
		// When the invoice does not need a Carte Vitale, the else branch clears both the
		// fingerprint and the beneficiary index. A later ADR request then runs without card data.
		if (ControleFacture.isPieceAssuranceValide(facture)) {
			// Reasons to read the card again, checked in this order: no fingerprint, beneficiary
			// not found, different read date, partial fingerprint outside degraded and SESAM
			// without Vitale modes. At most one read happens per call.
			if (vitaleFingerprint == null) {
				logger.debug("Lecture de la CV (pas d'empreinte en mémoire)");
				vitaleFingerprint = readCardVitale(afficheur, reader, ucNumber, READ_DATE);
			} else if (! this.matchesBeneficiary(facture.getBeneficiaire().getNir(), facture.getBeneficiaire().getDateNaissBenef(),
					facture.getBeneficiaire().getRangNaiss(), facture.getBeneficiaire().getQualite())) {
				logger.debug("Lecture de la CV (NIR introuvable dans l'empreinte en mémoire)");
				vitaleFingerprint = readCardVitale(afficheur, reader, ucNumber, READ_DATE);				
			} else if (! READ_DATE.equals(vitaleFingerprint.getDateLect())) {
				logger.debug("Relecture de la CV à la date {} (empreinte en mémoire lue à la date {})",
						DateUtil.formaterDateHomme(READ_DATE), DateUtil.formaterDateHomme(vitaleFingerprint.getDateLect()));
				vitaleFingerprint = readCardVitale(afficheur, reader, ucNumber, READ_DATE);				
			} else if (facture.getModeSecur() != ModeSecurisation.DEGRADE && facture.getModeSecur() != ModeSecurisation.SESAM_SANS_VITALE && vitaleFingerprint.isPartielle()) {
				vitaleFingerprint = readCardVitale(afficheur, reader, ucNumber, READ_DATE);
			}

			// A partial fingerprint is accepted only in degraded and SESAM without Vitale modes.
			// In every other mode a fingerprint that is still partial after the read is refused.
			if (facture.getModeSecur() != ModeSecurisation.DEGRADE && facture.getModeSecur() != ModeSecurisation.SESAM_SANS_VITALE && vitaleFingerprint.isPartielle()) {
				logger.warn("Impossible d'utiliser une empreinte partielle en mode sécurisé. Vous devez introduire une CPx dans le lecteur.");
				throw new IncoherenceFactureCartesException("Impossible d'utiliser une empreinte partielle en mode sécurisé. Vous devez introduire une CPx dans le lecteur.");
			}

			// Throws when the NIR or the beneficiary does not match, and rewrites the
			// beneficiary's birth date. The index is kept in the session for the AMC checks and
			// for the ADR request.
			beneficiaryIndex = locateBeneficiary(facture.getBeneficiaire());

			if (facture.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.CARTE_VITALE) {
				AttestationAmo attest = facture.getAttestAmo();
				
				// Cohérence des organismes d'affiliation AMO
				if (! attest.getCodeRegime().getCode().equals(vitaleFingerprint.getCodeRegime()) ||
						! attest.getCaisseGestionnaire().equals(vitaleFingerprint.getCaisseGest()) ||
						! attest.getCentreGestionnaire().equals(vitaleFingerprint.getCentreGest())) {
					logger.warn("Organisme d'Assurance Maladie différent de la valeur lue en carte");
					throw new IncoherenceFactureCartesException("Organisme d'Assurance Maladie différent de la valeur lue en carte");
				}
				
				// Cohérence des NIR individuels
				Beneficiaire benef = vitaleFingerprint.getBeneficiaires().get(beneficiaryIndex);
				// NIR certifié rules: if the card has none, the invoice must not carry an
				// individual. If the card has one and the invoice has no individual, the
				// individual is created from the card. If both exist, they must be equal.
				if (benef.recupererNirCertif() == null) {
					if (facture.getIndividu() != null) {
						logger.warn("Pas de NIR Certifié (ou NIR individuel) en Carte Vitale. Il ne peut pas y en avoir un dans la facture.");						
						throw new IncoherenceFactureCartesException("Pas de NIR Certifié (ou NIR individuel) en Carte Vitale. Il ne peut pas y en avoir un dans la facture.");
					}
				} else if (facture.getIndividu() == null) {
					IdentIndividu ident = new IdentIndividu();
					ident.setNirIndividu(benef.recupererNirCertif());
					facture.setIndividu(ident);
				} else if (! benef.recupererNirCertif().equals(facture.getIndividu().getNirIndividu())) {
					logger.warn("Le de NIR Certifié (ou NIR individuel) de la facture ne correspond pas à celui lu en Carte Vitale.");
					throw new IncoherenceFactureCartesException("Le de NIR Certifié (ou NIR individuel) de la facture ne correspond pas à celui lu en Carte Vitale.");
				}
			}
			
			// Pièce justificative AMC = CV
			if (facture.getAttestAmc() != null && facture.getAttestAmc().getNatJustifAmc() == NaturePieceJustificativeAmc.CARTE_VITALE) {
				AttestationAmc attest = facture.getAttestAmc();
				
				if (attest.getNatJustifAmc() == NaturePieceJustificativeAmc.CARTE_VITALE) {
					Beneficiaire benef = vitaleFingerprint.getBeneficiaires().get(beneficiaryIndex);
					
					if (attest.isTopGestionSeparee()) {
						DonneesComplementaire amc = benef.getDonneesAMC();
						
						// Contrôle des autres informations contre la carte
						if (amc == null) {
							logger.warn("Donnees AMC absentes en carte (pièce justificative AMC = CV)");
							throw new IncoherenceFactureCartesException("Donnees AMC absentes en carte (pièce justificative AMC = CV)");
						} else if (! attest.getNumAMC().equals(amc.getNumOC())) {
							logger.warn("Numéro AMC différent de celui lu en carte (pièce justificative AMC = CV)");
							throw new IncoherenceFactureCartesException("Numéro AMC différent de celui lu en carte (pièce justificative AMC = CV)");
						} else if (attest.getNumEDI() != null) {
							if (! attest.getNumEDI().equals(amc.getNumEDI())) {
								logger.warn("Numéro EDI différent de celui lu en carte (pièce justificative AMC = CV)");
								throw new IncoherenceFactureCartesException("Numéro EDI différent de celui lu en carte (pièce justificative AMC = CV)");
							}
						} else if (amc.getNumEDI() != null) {
							logger.warn("Numéro EDI absent mais présent en carte (pièce justificative AMC = CV)");
							throw new IncoherenceFactureCartesException("Numéro EDI absent mais présent en carte (pièce justificative AMC = CV)");
						}
						
						// Rule shared by the optional fields below: when the certificate gives a
						// value it must equal the card value, and when it gives none the card must
						// have none either.
						if (attest.getNumAdherent() != null) {
							if (! attest.getNumAdherent().equals(amc.getNumAdherent())) {
								logger.warn("Numéro Adhérent différent de celui lu en carte (pièce justificative AMC = CV)");
								throw new IncoherenceFactureCartesException("Numéro Adhérent différent de celui lu en carte (pièce justificative AMC = CV)");
							}
						} else if (amc.getNumAdherent() != null) {
							logger.warn("Numéro Adhérent absent mais présent en carte (pièce justificative AMC = CV)");
							throw new IncoherenceFactureCartesException("Numéro Adhérent absent mais présent en carte (pièce justificative AMC = CV)");
						}
						
						if (attest.getIndicTrait() != null) {
							if (! attest.getIndicTrait().equals(amc.getIndTraitAMC())) {
								logger.warn("Indicateur de Traitement différent de celui lu en carte (pièce justificative AMC = CV)");
								throw new IncoherenceFactureCartesException("Indicateur de Traitement différent de celui lu en carte (pièce justificative AMC = CV)");
							}
						} else if (amc.getIndTraitAMC() != null) {
							logger.warn("Indicateur de Traitement absent mais présent en carte (pièce justificative AMC = CV)");
							throw new IncoherenceFactureCartesException("Indicateur de Traitement absent mais présent en carte (pièce justificative AMC = CV)");
						}
						
						if (attest.getCodeRoutage() != null) {
							if (! attest.getCodeRoutage().equals(amc.getCodeRoutage())) {
								logger.warn("Code Routage différent de celui lu en carte (pièce justificative AMC = CV)");
								throw new IncoherenceFactureCartesException("Code Routage différent de celui lu en carte (pièce justificative AMC = CV)");
							}
						} else if (amc.getCodeRoutage() != null) {
							logger.warn("Code Routage absent mais présent en carte (pièce justificative AMC = CV)");
							throw new IncoherenceFactureCartesException("Code Routage absent mais présent en carte (pièce justificative AMC = CV)");
						}
						
						if (attest.getIdHote() != null) {
							if (! attest.getIdHote().equals(amc.getIdHote())) {
								logger.warn("Identifiant Hote Routage différent de celui lu en carte (pièce justificative AMC = CV)");
								throw new IncoherenceFactureCartesException("Identifiant Hote différent de celui lu en carte (pièce justificative AMC = CV)");
							}
						} else if (amc.getIdHote() != null) {
							logger.warn("Identifiant Hote absent mais présent en carte (pièce justificative AMC = CV)");
							throw new IncoherenceFactureCartesException("Identifiant Hote absent mais présent en carte (pièce justificative AMC = CV)");
						}
						
						if (attest.getDomaine() != null) {
							if (! attest.getDomaine().equals(amc.getNomDomaine())) {
								logger.warn("Nom de Domaine différent de celui lu en carte (pièce justificative AMC = CV)");
								throw new IncoherenceFactureCartesException("Nom de Domaine différent de celui lu en carte (pièce justificative AMC = CV)");
							}
						} else if (amc.getNomDomaine() != null) {
							logger.warn("Nom de Domaine absent mais présent en carte (pièce justificative AMC = CV)");
							throw new IncoherenceFactureCartesException("Nom de Domaine absent mais présent en carte (pièce justificative AMC = CV)");
						}
						
						if (attest.getAiguillageSts() != null) {
							if (! attest.getAiguillageSts().getCode().equals(amc.getAiguillageSTS())) {
								logger.warn("Aiguillage STS différent de celui lu en carte (pièce justificative AMC = CV)");
								throw new IncoherenceFactureCartesException("Aiguillage STS différent de celui lu en carte (pièce justificative AMC = CV)");
							}
						} else if (amc.getAiguillageSTS() != null) {
							logger.warn("Aiguillage STS absent mais présent en carte (pièce justificative AMC = CV)");
							throw new IncoherenceFactureCartesException("Aiguillage STS absent mais présent en carte (pièce justificative AMC = CV)");
						}
					} else {
						DonneesMutuelle mut = benef.getDonneesMut();
						
						// Contrôle des autres informations contre la carte
						if (mut == null) {
							logger.warn("Donnees Mutuelle absentes en carte (pièce justificative AMC = CV)");
							throw new IncoherenceFactureCartesException("Donnees Mutuelle absentes en carte (pièce justificative AMC = CV)");
						} else {
							// A blank AMC number is normalised to null and accepted. A filled
							// number requires a card service of type "7" with a non blank service
							// that matches.
							if (attest.getNumAMC() == null || attest.getNumAMC().trim().isEmpty()) {
								attest.setNumAMC(null);
							} else if (! "7".equals(mut.getTypeService())) {
								logger.warn("Incohérence numéro AMC entre attestation et carte (pièce justificative AMC = CV)");
								throw new IncoherenceFactureCartesException("Incohérence numéro AMC entre attestation et carte (pièce justificative AMC = CV)");
							} else if (mut.getService() == null || mut.getService().trim().isEmpty()) {
								logger.warn("Le numéro AMC n'est pas renseigné en CV, il ne doit pas apparaître sur l'attestation (pièce justificative AMC = CV)");
								throw new IncoherenceFactureCartesException("Le numéro AMC n'est pas renseigné en CV, il ne doit pas apparaître sur l'attestation (pièce justificative AMC = CV)");
							} else {
								// Keeps at most 10 characters, bounded by the trimmed length. For
								// example, "1234567890AB" gives "1234567890" and "12345" stays
								// "12345". The certificate number is trimmed before the
								// comparison.
								String service = mut.getService().substring(0, Math.min(10, mut.getService().trim().length()));

								if (! service.equals(attest.getNumAMC().trim())) {
									logger.warn("Numéro AMC différent de celui lu en carte (pièce justificative AMC = CV)");
									throw new IncoherenceFactureCartesException("Numéro AMC différent de celui lu en carte (pièce justificative AMC = CV)");
								}
							}
						}
						
						// The MUTNUM check always runs, even when the AMC number was blank. A null
						// MUTNUM on the certificate raises NullPointerException.
						if (! attest.getMutnum().equals(mut.getIdMut())) {
							logger.warn("MUTNUM différent de celui lu en carte (pièce justificative AMC = CV)");
							throw new IncoherenceFactureCartesException("MUTNUM différent de celui lu en carte (pièce justificative AMC = CV)");
						}

						if (attest.getAiguillageSts() != null) {
							if (! attest.getAiguillageSts().getCode().equals(mut.getAiguillageSTS())) {
								logger.warn("Aiguillage STS différent de celui lu en carte (pièce justificative AMC = CV)");
								throw new IncoherenceFactureCartesException("Aiguillage STS différent de celui lu en carte (pièce justificative AMC = CV)");
							}
						} else if (mut.getAiguillageSTS() != null) {
							logger.warn("Aiguillage STS absent mais présent en carte (pièce justificative AMC = CV)");
							throw new IncoherenceFactureCartesException("Aiguillage STS absent mais présent en carte (pièce justificative AMC = CV)");
						}

						if (attest.getIndicTrait() != null) {
							if (! attest.getIndicTrait().equals(mut.getIndicTraitMut())) {
								logger.warn("Indicateur de Traitement différent de celui lu en carte (pièce justificative AMC = CV)");
								throw new IncoherenceFactureCartesException("Indicateur de Traitement différent de celui lu en carte (pièce justificative AMC = CV)");
							}
						} else if (mut.getIndicTraitMut() != null) {
							logger.warn("Indicateur de Traitement absent mais présent en carte (pièce justificative AMC = CV)");
							throw new IncoherenceFactureCartesException("Indicateur de Traitement absent mais présent en carte (pièce justificative AMC = CV)");
						}
						
						// After all checks succeed, a type "7" card service with a non blank
						// service overwrites the certificate's AMC number, truncated to 10
						// characters as above.
						if ("7".equals(benef.getDonneesMut().getTypeService()) &&
								!(benef.getDonneesMut().getService() == null || benef.getDonneesMut().getService().trim().isEmpty())) {
							attest.setNumAMC(
									benef.getDonneesMut().getService().substring(0,
											Math.min(10, benef.getDonneesMut().getService().trim().length())));
						}
					}
				}
			}
			
			// The opposition check runs last and only when the card has a serial number. The list
			// only holds cards that the ADR service reported as in opposition.
			if (vitaleFingerprint.getNumSerieCV() != null && blockedCardNumbers.contains(vitaleFingerprint.getNumSerieCV())) {
				logger.warn("La carte Vitale est en opposition et ne peut être utilisée pour facturer.");					
				throw new IncoherenceFactureCartesException("La carte Vitale est en opposition et ne peut être utilisée pour facturer.");					
			}
		} else {
			vitaleFingerprint = null;
			beneficiaryIndex = null;
		}		
	}
	
	/**
	 * Lit la carte Vitale pour en extraire l'empreinte.
	 * 
	 * @param afficheur Afficheur.
	 * @param reader Lecteur utilisé
	 * @param ucNumber Code porteur utilisé pour la lecture
	 * @param readDate Date de lecture
	 * @return Empreinte de Carte Vitale.
	 */
	private static EmpreinteCarteVitale readCardVitale(Afficheur afficheur, ReaderEntry reader,
			String ucNumber, String readDate) {
		EmpreinteCarteVitale cps = null;
		
		try {
			// Same single retry as for the Carte PS: one prompt, one new read, then an
			// SsvException if the code is still missing.
			cps = SsvGateway.readCarteVitale(reader.getPsName(), reader.getReaderName(), ucNumber, readDate);
		} catch (CodePorteurAbsentException ex1) {
			// Essai avec le code porteur saisi
			ucNumber = new String(afficheur.saisirCodePorteur("Saisie Code Porteur"));
			
			try {
				cps = SsvGateway.readCarteVitale(reader.getPsName(), reader.getReaderName(), ucNumber, readDate);
			} catch (CodePorteurAbsentException ex2) {
				logger.warn("Code porteur non présenté.");
				throw new SsvException("Code porteur non présenté.");
			}
		}
		
		return cps;
	}

	/**
	 * Renvoie toujours <code>null</code>.  
	 * 
	 * @return Renvoie toujours <code>null</code>.  
	 */
	private static String nullValue() {
		return null;
	}
	
	/**
	 * Cherche la situation correspondant au numéro d'identification de facture passé en paramètre.
	 * 
	 * @param numIdentFact Identifiant de la situation (format conforme à l'objet FactureDto)
	 * @param numIdentFactAlt Identifiant alternatif de la situation
	 * @return Situation ou <code>null</code>
	 */
	private SituationPS findSituation(String numIdentFact, String numIdentFactAlt) {
		// Requires a CPS fingerprint. When the list of situations is empty the method returns
		// null, which callers treat as "not found".
		for (SituationPS situation : this.cpsFingerprint.getSituations()) {
			// The identifier is matched against the situation number followed by its key, for
			// example "12345678" + "9" matches "123456789". The alternative identifier is only
			// tried when it is not null, and the first matching situation is returned.
			if (numIdentFact.equals(situation.getNumIdentFact() + situation.getCleNumIdentFact())) {
				return situation;
			} else if (numIdentFactAlt != null && numIdentFactAlt.equals(situation.getNumIdentFact() + situation.getCleNumIdentFact())) {
				return situation;
			}
		}
		return null;
	}
	
	/**
	 * Cherche le bénéficiaire dans l'empreinte de Carte Vitale correspondant aux informations passées en paramètre.
	 * 
	 * @param nir NIR du bénéficiaire
	 * @param dateNaissance Date de naissance du bénéficiaire
	 * @param rangNaissance Rang de naissance du bénéficiaire
	 * @param qualite Qualité du bénéficiaire
	 * @return true ou false
	 */
	private boolean matchesBeneficiary(String nir, String dateNaissance, short rangNaissance, Qualite qualite) {
		// The invoice NIR must include its key: it is compared with the card NIR followed by its
		// key, for example "1850312345678" + "90". When the NIR differs, no beneficiary is
		// searched and the method returns false.
		if (nir.equals(this.vitaleFingerprint.getNir() + this.vitaleFingerprint.getCleNir())) {
			for (Beneficiaire benef : this.vitaleFingerprint.getBeneficiaires()) {
				// Birth dates are compared without their first two characters, so "19850312" and
				// "20850312" both reduce to "850312" and match. Birth rank and quality are
				// compared as strings, so a quality code 0 must appear on the card as "0".
				if (dateNaissance.substring(2).equals(benef.getDateNaissance().substring(2)) &&
						String.valueOf(rangNaissance).equals(benef.getRangNaissance()) &&
						String.valueOf(qualite.getCode()).equals(benef.getQualite())) {
					return true;
				}
			}
		}
		
		return false;
	}

	/**
	 * Date de lecture à utiliser pour la carte Vitale lors de la facturation.
	 * 
	 * @return Une date sous forme d'une chaine de caractères.
	 */
	private static String getReadDate() {
		return DateUtil.formaterAAAAMMJJ(new Date());
	}
	
	/**
	 * Cherche le bénéficiaire correspondant aux informations passées en paramètre.
	 * <p>
	 * <b>Important :</b> cette méthode met à jour la date de naissance du bénéficiaire trouvé dans l'empreinte.
	 * 
	 * @param benef Bénéficiaire de la facture
	 * @return Index du bénéficiaire dans l'empreinte d'après son NIR et sa date de naissance
	 */
	private int locateBeneficiary(IdentBenef benef) {
		return this.locateBeneficiaryIndex(benef.getNir(), benef.getDateNaissBenef(), benef.getRangNaiss());
	}
	
	/**
	 * Cherche le bénéficiaire autorisé pour retourner son index dans l'empreinte de Carte Vitale.
	 * <p>
	 * <b>Important :</b> cette méthode met à jour la date de naissance du bénéficiaire trouvé dans l'empreinte.
	 * 
	 * @param nir NIR du bénéficiaire recherché
	 * @param dateNaissance Date de naissance du bénéficiaire recherché
	 * @param rangNaissance Rang de naissance du bénéficiaire recherché
	 * @return Index du bénéficiaire dans l'empreinte d'après son NIR et sa date de naissance
	 */
	private int locateBeneficiaryIndex(String nir, String dateNaissance, int rangNaissance) {
		// Contrôle du NIR du bénéficiaire sélectionné
		if (! nir.equals(vitaleFingerprint.getNir() + vitaleFingerprint.getCleNir())) {
			// The NIR is compared as NIR followed by key, as in the lookup. This exception is
			// thrown without a warning log, unlike the other coherence failures.
			throw new IncoherenceFactureCartesException("NIR assuré différent de la valeur lue en carte");
		} else {
			int iter = 0;

			for (Beneficiaire it : this.vitaleFingerprint.getBeneficiaires()) {
				// Same comparison as the lookup without side effects: the first two characters of
				// the dates are ignored and the birth rank is compared as a string. The first
				// beneficiary that matches wins, so duplicates later in the list are never
				// reached.
				if (dateNaissance.substring(2).equals(it.getDateNaissance().substring(2)) &&
						String.valueOf(rangNaissance).equals(it.getRangNaissance())) {
					// The card date is overwritten in the session fingerprint. Later comparisons
					// and any copy of the fingerprint therefore see the invoice's full date rather
					// than the one read from the card.
					it.setDateNaissance(dateNaissance); // Reprend la date de naissance complète de la facture
					return iter;
				}
				iter++;
			}
			// Reached when no beneficiary matches the birth date and rank. Callers rely on this
			// exception, so the returned index always points to an existing entry.
			throw new IncoherenceFactureCartesException("Bénéficiaire introuvable en carte");
		}
	}
	
	/**
	 * Contrôle la validité de l'organisme AMO avec la valeur lue sur la carte.
	 * 
	 * @param attest AttestationAmo
	 */
	private void checkAmoOrganism(AttestationAmo attest) {
		if (! attest.getCodeRegime().getCode().equals(vitaleFingerprint.getCodeRegime()) ||
				! attest.getCaisseGestionnaire().equals(vitaleFingerprint.getCaisseGest()) ||
				! attest.getCentreGestionnaire().equals(vitaleFingerprint.getCentreGest())) {
			logger.warn("Organisme d'Assurance Maladie différent de la valeur lue en carte");
			throw new IncoherenceFactureCartesException("Organisme d'Assurance Maladie différent de la valeur lue en carte");
		}
	}

	/**
	 * Contrôle l'attestation AMC avec les informations AMC lues sur la carte.
	 * 
	 * @param amc AttestationAmc
	 */
	private void checkAmcAttestation(AttestationAmc amc) {
		if (amc.getNatJustifAmc() != NaturePieceJustificativeAmc.CARTE_VITALE) {
			return;
		}

		Beneficiaire benef = vitaleFingerprint.getBeneficiaires().get(beneficiaryIndex);

		if (amc.isTopGestionSeparee()) {
			DonneesComplementaire inf = benef.getDonneesAMC();

			// Contrôle des autres informations contre la carte
			if (inf == null) {
				logger.warn("Donnees AMC absentes en carte (pièce justificative AMC = CV)");
				throw new IncoherenceFactureCartesException("Donnees AMC absentes en carte (pièce justificative AMC = CV)");
			} else {
				checkAmcComplementary(inf, amc);
			}
		} else {
			DonneesMutuelle mut = benef.getDonneesMut();

			// Contrôle des autres informations contre la carte
			if (mut == null) {
				logger.warn("Donnees Mutuelle absentes en carte (pièce justificative AMC = CV)");
				throw new IncoherenceFactureCartesException("Donnees Mutuelle absentes en carte (pièce justificative AMC = CV)");
			} else {
				checkAmcMutuelle(mut, amc);
				
				if ("7".equals(benef.getDonneesMut().getTypeService()) &&
						!(benef.getDonneesMut().getService() == null || benef.getDonneesMut().getService().trim().isEmpty())) {
					amc.setNumAMC(benef.getDonneesMut().getService()
							.substring(0, Math.min(10, benef.getDonneesMut().getService().trim().length())));
				}
			}
		}
	}
	
	/**
	 * Contrôle une attestation AMC de gestion séparée contre les informations de la Carte Vitale.
	 * 
	 * @param inf Informations de la carte
	 * @param attest Informations de la facture
	 */
	private static void checkAmcComplementary(DonneesComplementaire inf, AttestationAmc attest) {
		if (! attest.getNumAMC().equals(inf.getNumOC())) {
			logger.warn("Numéro AMC différent de celui lu en carte (pièce justificative AMC = CV)");
			throw new IncoherenceFactureCartesException("Numéro AMC différent de celui lu en carte (pièce justificative AMC = CV)");
		} else if (attest.getNumEDI() != null) {
			if (! attest.getNumEDI().equals(inf.getNumEDI())) {
				logger.warn("Numéro EDI différent de celui lu en carte (pièce justificative AMC = CV)");
				throw new IncoherenceFactureCartesException("Numéro EDI différent de celui lu en carte (pièce justificative AMC = CV)");
			}
		} else if (inf.getNumEDI() != null) {
			logger.warn("Numéro EDI absent mais présent en carte (pièce justificative AMC = CV)");
			throw new IncoherenceFactureCartesException("Numéro EDI absent mais présent en carte (pièce justificative AMC = CV)");
		}
		
		if (attest.getNumAdherent() != null) {
			if (! attest.getNumAdherent().equals(inf.getNumAdherent())) {
				logger.warn("Numéro Adhérent différent de celui lu en carte (pièce justificative AMC = CV)");
				throw new IncoherenceFactureCartesException("Numéro Adhérent différent de celui lu en carte (pièce justificative AMC = CV)");
			}
		} else if (inf.getNumAdherent() != null) {
			logger.warn("Numéro Adhérent absent mais présent en carte (pièce justificative AMC = CV)");
			throw new IncoherenceFactureCartesException("Numéro Adhérent absent mais présent en carte (pièce justificative AMC = CV)");
		}
		
		if (attest.getIndicTrait() != null) {
			if (! attest.getIndicTrait().equals(inf.getIndTraitAMC())) {
				logger.warn("Indicateur de Traitement différent de celui lu en carte (pièce justificative AMC = CV)");
				throw new IncoherenceFactureCartesException("Indicateur de Traitement différent de celui lu en carte (pièce justificative AMC = CV)");
			}
		} else if (inf.getIndTraitAMC() != null) {
			logger.warn("Indicateur de Traitement absent mais présent en carte (pièce justificative AMC = CV)");
			throw new IncoherenceFactureCartesException("Indicateur de Traitement absent mais présent en carte (pièce justificative AMC = CV)");
		}
		
		if (attest.getCodeRoutage() != null) {
			if (! attest.getCodeRoutage().equals(inf.getCodeRoutage())) {
				logger.warn("Code Routage différent de celui lu en carte (pièce justificative AMC = CV)");
				throw new IncoherenceFactureCartesException("Code Routage différent de celui lu en carte (pièce justificative AMC = CV)");
			}
		} else if (inf.getCodeRoutage() != null) {
			logger.warn("Code Routage absent mais présent en carte (pièce justificative AMC = CV)");
			throw new IncoherenceFactureCartesException("Code Routage absent mais présent en carte (pièce justificative AMC = CV)");
		}
		
		if (attest.getIdHote() != null) {
			if (! attest.getIdHote().equals(inf.getIdHote())) {
				logger.warn("Identifiant Hote Routage différent de celui lu en carte (pièce justificative AMC = CV)");
				throw new IncoherenceFactureCartesException("Identifiant Hote différent de celui lu en carte (pièce justificative AMC = CV)");
			}
		} else if (inf.getIdHote() != null) {
			logger.warn("Identifiant Hote absent mais présent en carte (pièce justificative AMC = CV)");
			throw new IncoherenceFactureCartesException("Identifiant Hote absent mais présent en carte (pièce justificative AMC = CV)");
		}
		
		if (attest.getDomaine() != null) {
			if (! attest.getDomaine().equals(inf.getNomDomaine())) {
				logger.warn("Nom de Domaine différent de celui lu en carte (pièce justificative AMC = CV)");
				throw new IncoherenceFactureCartesException("Nom de Domaine différent de celui lu en carte (pièce justificative AMC = CV)");
			}
		} else if (inf.getNomDomaine() != null) {
			logger.warn("Nom de Domaine absent mais présent en carte (pièce justificative AMC = CV)");
			throw new IncoherenceFactureCartesException("Nom de Domaine absent mais présent en carte (pièce justificative AMC = CV)");
		}
		
		if (attest.getAiguillageSts() != null) {
			if (! attest.getAiguillageSts().getCode().equals(inf.getAiguillageSTS())) {
				logger.warn("Aiguillage STS différent de celui lu en carte (pièce justificative AMC = CV)");
				throw new IncoherenceFactureCartesException("Aiguillage STS différent de celui lu en carte (pièce justificative AMC = CV)");
			}
		} else if (inf.getAiguillageSTS() != null) {
			logger.warn("Aiguillage STS absent mais présent en carte (pièce justificative AMC = CV)");
			throw new IncoherenceFactureCartesException("Aiguillage STS absent mais présent en carte (pièce justificative AMC = CV)");
		}
	}
	
	/**
	 * Contrôle une attestation AMC de mutuelle contre les informations de la Carte Vitale.
	 * 
	 * @param inf Informations de la carte
	 * @param attest Informations de la facture
	 */
	private static void checkAmcMutuelle(DonneesMutuelle inf, AttestationAmc attest) {
		// Contrôle des autres informations contre la carte
		if (attest.getNumAMC() == null || attest.getNumAMC().trim().isEmpty()) {
			attest.setNumAMC(null);
		} else if (! "7".equals(inf.getTypeService())) {
			logger.warn("Incohérence numéro AMC entre attestation et carte (pièce justificative AMC = CV)");
			throw new IncoherenceFactureCartesException("Incohérence numéro AMC entre attestation et carte (pièce justificative AMC = CV)");
		} else if (inf.getService() == null || inf.getService().trim().isEmpty()) {
			logger.warn("Le numéro AMC n'est pas renseigné en CV, il ne doit pas apparaître sur l'attestation (pièce justificative AMC = CV)");
			throw new IncoherenceFactureCartesException("Le numéro AMC n'est pas renseigné en CV, il ne doit pas apparaître sur l'attestation (pièce justificative AMC = CV)");
		} else {
			String service = inf.getService().substring(0, Math.min(10, inf.getService().trim().length()));

			if (! service.equals(attest.getNumAMC().trim())) {
				logger.warn("Numéro AMC différent de celui lu en carte (pièce justificative AMC = CV)");
				throw new IncoherenceFactureCartesException("Numéro AMC différent de celui lu en carte (pièce justificative AMC = CV)");
			}
		}
		
		if (! attest.getMutnum().equals(inf.getIdMut())) {
			logger.warn("MUTNUM différent de celui lu en carte (pièce justificative AMC = CV)");
			throw new IncoherenceFactureCartesException("MUTNUM différent de celui lu en carte (pièce justificative AMC = CV)");
		}

		if (attest.getAiguillageSts() != null) {
			if (! attest.getAiguillageSts().getCode().equals(inf.getAiguillageSTS())) {
				logger.warn("Aiguillage STS différent de celui lu en carte (pièce justificative AMC = CV)");
				throw new IncoherenceFactureCartesException("Aiguillage STS différent de celui lu en carte (pièce justificative AMC = CV)");
			}
		} else if (inf.getAiguillageSTS() != null) {
			logger.warn("Aiguillage STS absent mais présent en carte (pièce justificative AMC = CV)");
			throw new IncoherenceFactureCartesException("Aiguillage STS absent mais présent en carte (pièce justificative AMC = CV)");
		}

		if (attest.getIndicTrait() != null) {
			if (! attest.getIndicTrait().equals(inf.getIndicTraitMut())) {
				logger.warn("Indicateur de Traitement différent de celui lu en carte (pièce justificative AMC = CV)");
				throw new IncoherenceFactureCartesException("Indicateur de Traitement différent de celui lu en carte (pièce justificative AMC = CV)");
			}
		} else if (inf.getIndicTraitMut() != null) {
			logger.warn("Indicateur de Traitement absent mais présent en carte (pièce justificative AMC = CV)");
			throw new IncoherenceFactureCartesException("Indicateur de Traitement absent mais présent en carte (pièce justificative AMC = CV)");
		}
	}
	
	/**
	 * Récupère l'empreinte ADR auprès du service ADR et l'enregistre dans le cache.
	 * <p>
	 * L'information du NIR Certifié et de sa date peut ne pas être renseignée dans le paramètre "criteres" si une empreinte de Carte Vitale 
	 * a été préalablement enregistrée avec {@link #verifyCardVitale(Afficheur, FactureDto, ReaderEntry, String)} 
	 * dans le cadre d'une facturation.<br/>
	 * A tout autre moment, le paramètre "criteres" doit contenir les informations NIR Certifié et sa date.
	 * </p>
	 * 
	 * @param reader Lecteur utilisé
	 * @param dateReference Date de référence
	 * @param numIdentFacturation Id. facturation
	 * @param codeRegime Code Régime du régime auquel le donneur d'ordre est rattaché
     * @param caisseGestionnaire Caisse gestionnaire du régime auquel le donneur d'ordre est rattaché
     * @param centreGestionnaire Centre gestionnaire du centre payeur du régime auquel le donneur d'ordre est rattaché
     * @param criteres Critère de recherche ADR
     * @param forceConsultAdr Indicateur de consultation forcée (non utilisé)
     * @return Empreinte ADR
	 */
	public final EmpreinteADR requestAdr(ReaderEntry reader, Date dateReference, String numIdentFacturation, String codeRegime,
            String caisseGestionnaire, String centreGestionnaire, CriteresAdr criteres, boolean forceConsultAdr) {
		EmpreinteADR adr = null;
		SituationPS situation = null;
		String numIdentFact = null;
		int benefIndex = -1;

		// Recherche de l'identifiant de facturation dans l'empreinte CPS
		for (SituationPS situ : this.cpsFingerprint.getSituations()) {
			// The invoice identifier is matched with the situation's full billing identifier.
			if (numIdentFacturation.equals(situ.recupererIdFact())) {
				situation = situ;
				break;
			}
		}
		
		// Situation de facturation à mettre en paramètre de l'appel au service
		if (situation == null) {
			// When the identifier is not on the card, the first situation is used instead. An
			// empty list of situations raises IndexOutOfBoundsException.
			numIdentFact = this.cpsFingerprint.getSituations().get(0).recupererIdFact();
		} else {
			numIdentFact = numIdentFacturation;
		}
	
		// Ajout du NIR Certifié s'il a été lu en CV
		if (vitaleFingerprint != null) {
			// On récupère l'index du bénéficiaire
			benefIndex = this.locateBeneficiaryIndex(criteres.getNir(), criteres.getDateNaissance(), criteres.getRangNaissance());

			Beneficiaire benef = vitaleFingerprint.getBeneficiaires().get(benefIndex);
			
			// On utilise les informations du NIR Certifié contenues dans la CV
			if (criteres.getNirCertifie() != null) {
				// Le NIR certifié lu en carte diffère du paramètre
				if (! criteres.getNirCertifie().equals(benef.recupererNirCertif())) {
					logger.warn("Le NIR Certifié en paramètre ne correspond pas à celui présent en carte Vitale.");
					throw new IncoherenceFactureCartesException("Le NIR Certifié en paramètre ne correspond pas à celui présent en carte Vitale.");
				}
			} else if (benef.recupererNirCertif() != null) {
				criteres.setNirCertifie(benef.recupererNirCertif());
				criteres.setDateCertif(benef.getDateCertifNir());
			}
		}
		
		try {
			adr = this.getAdrClient().fetchEmpreinte(reader, dateReference, numIdentFact, codeRegime, caisseGestionnaire, centreGestionnaire, criteres, vitaleFingerprint);
		} catch (AdrException ex) {
			// Gestion de la carte Vitale en opposition
			if ("Carte Vitale en opposition.".equals(ex.getMessage()) && vitaleFingerprint != null && vitaleFingerprint.getNumSerieCV() != null) {
				blockedCardNumbers.add(vitaleFingerprint.getNumSerieCV());
			}
			throw ex;
		}
		
		// The result is cached under the reference date formatted as AAAAMMJJ, for example
		// 2012-06-01 becomes "20120601". The cache lookup uses this same format.
		storeAdr(adr, DateUtil.formaterAAAAMMJJ(dateReference));
		
		return adr;
	}

	/**
	 * Enregistre l'ADR dans le cache.
	 * 
	 * @param adr Empreinte ADR.
	 * @param dateReference Date de référence (AAAAMMJJ)
	 */
	private void storeAdr(EmpreinteADR adr, String dateReference) {
		this.adrCache.store(adr, dateReference);
	}

	/**
	 * Demande une empreinte ADR si l'attestation AMO est de type {@link NaturePieceJustificativeAmo#ADR}.
	 * <p>
	 * Les empreintes ADR sont demandées pour la date de prescription et pour chaque date d'exécution des prestations.
	 * <p>
	 * La méthode ne met à jour que le cache ADR (voir {@link #getAdrCache()}).
	 * <p>
	 * Si la facture ne nécessite pas d'ADR, la méthode ignore la demande et termine.
	 * 
	 * @param reader Lecteur utilisé
	 * @param facture FactureDto contenant les informations de facturation
	 * @param codeRegime Régime sélectionné. Nécessaire si redirection activée.
	 * @param caisseGest Caisse sélectionnée. Nécessaire si redirection activée.
	 * @param centreGest Centre sélectionné. Nécessaire si redirection activée.
	 */
	private void requestAdrIfNeeded(FactureDto facture, ReaderEntry reader, String codeRegime, String caisseGest, String centreGest) {
		// Only invoices whose AMO justification is the ADR go on to the ADR requests; all others
		// return here.
		if (facture.getIdentPieceJustifAmo().getNatJustifAmo() != NaturePieceJustificativeAmo.ADR) {
			return;
		}
		
		this.requestAdrForInvoice(reader, facture, codeRegime, caisseGest, centreGest);
	}

	/**
	 * Récupère les ADR avec les informations de la facture
	 * 
	 * @param reader Lecteur utilisé
	 * @param facture FactureDto contenant les informations de facturation
	 * @param codeRegime Régime sélectionné. Nécessaire si redirection activée.
	 * @param caisseGest Caisse sélectionnée. Nécessaire si redirection activée.
	 * @param centreGest Centre sélectionné. Nécessaire si redirection activée.
	 */
	private void requestAdrForInvoice(ReaderEntry reader, FactureDto facture, String codeRegime, String caisseGest, String centreGest) {
		String dateReference = null;
		String nir = facture.getBeneficiaire().getNir();
		String dateNaissance = facture.getBeneficiaire().getDateNaissBenef();
		String rangNaissance = String.valueOf(facture.getBeneficiaire().getRangNaiss());
		Beneficiaire benef = null;
		
		// Without a fingerprint or a beneficiary index, the certification date in the criteria
		// stays null.
		if (vitaleFingerprint != null && beneficiaryIndex != null) {
			benef = vitaleFingerprint.getBeneficiaires().get(beneficiaryIndex);
		}
		
		// Criteres ADR
		CriteresAdr criteres = new CriteresAdr(
				nir,
				dateNaissance,
				Integer.parseInt(rangNaissance),
				facture.getAttestAmo().getCodeRegime(),
				facture.getAttestAmo().getCaisseGestionnaire(),
				facture.getAttestAmo().getCentreGestionnaire(),
				facture.getIndividu() == null ? null : facture.getIndividu().getNirIndividu(),
				benef == null ? null : benef.getDateCertifNir());

		// Liste des dates de référence pour lesquelles il faut récupérer les ADR
		// La date de prescription est toujours utilisée en premier
		Set dates = new HashSet();
		// The prescription date is requested first and recorded in the set, so a service performed
		// on that same date does not trigger a second request.
		if (facture.getPrescription() != null) {
			dates.add(facture.getPrescription().getDatePresc());
			this.requestAdrForDate(reader, facture.getPrescription().getDatePresc(), facture.getPs().getNumIdentFactTitulaire(), codeRegime, caisseGest, centreGest, criteres);
		}
		for (Prestation presta : facture.getPrestations()) {
			dateReference = presta.getInfoPresta().getDateExec();
			
			// Set.add returns false for a date already seen, so each distinct date is requested at
			// most once per invoice. A null execution date is also added once.
			if (dates.add(dateReference)) { // si la date n'a pas été ajoutée, c'est qu'elle existait déjà dans le Set
				this.requestAdrForDate(reader, dateReference, facture.getPs().getNumIdentFactTitulaire(), codeRegime, caisseGest, centreGest, criteres);
			}
		}		
	}
	
	/**
	 * Récupère les ADR par date de référence.
	 * <p>
	 * Cette méthode vérifie en premier si une empreinte pour la même date de référence existe déjà avant d'appeler le service ADR.
	 * 
	 * @param reader Lecteur utilisé
	 * @param dateReference Date de référence
	 * @param numIdentFact Num. Identification facturation
	 * @param codeRegime Régime sélectionné. Nécessaire si redirection activée.
	 * @param caisseGest Caisse sélectionnée. Nécessaire si redirection activée.
	 * @param centreGest Centre sélectionné. Nécessaire si redirection activée.
	 * @param criteres Critères ADR
	 */
	private void requestAdrForDate(ReaderEntry reader, String dateReference, String numIdentFact, String codeRegime, String caisseGest, 
			String centreGest, CriteresAdr criteres) {
		Date dateRef = null;
		
		// Appel ADR seulement si l'empreinte n'est pas déjà enregistrée
		if (adrCache.lookup(criteres.getNir(), criteres.getDateNaissance(), 
				String.valueOf(criteres.getRangNaissance()), dateReference) == null) {
			try {
				// An unreadable date stops processing with a FatalError instead of being skipped.
				dateRef = DateUtil.parserAAAAMMJJ(dateReference);
			} catch (FormatDateInvalideException fdie) {
				logger.error("Date de référence ADR invalide : {}", fdie.getMessage());
				throw new FatalError("Date de référence ADR invalide", fdie);
			}

			// The forced consultation flag is passed as false; requestAdr does not read it.
			this.requestAdr(reader, dateRef, numIdentFact, codeRegime, caisseGest, centreGest, criteres, false);
		}
	}

	/**
	 * Exécute une tâche dans un Thread lancé à partir de cette méthode.
	 * L'arrêt de la tâche peut être demandé par {@link #cancelOperation()}.
	 * <b>Remarque :</b> les messages en provenance du client reçus lors de l'exécution de la tâche sont déposés dans une
	 * file d'attente par <code>deliverResponse()</code>.
	 *
	 * @param task Tâche à exécuter 
	 * @throws OperationConcurrenteException L'opération ne peut pas démarrer pour cette session car une 
	 *      autre opération est toujours en cours : les 2 opérations sont abandonnées.
	 */
    public final synchronized void startOperation(Runnable task) {
    	// A second start while a task is running interrupts the running task and throws, so both
    	// operations end. A finished thread is simply replaced.
    	if (worker != null && worker.isAlive()) {
    		worker.interrupt();
    		logger.warn("Autre opération déjà en cours pour la même session (les 2 opérations sont abandonnées)");
    		throw new OperationConcurrenteException("Autre opération déjà en cours pour la même session (les 2 opérations sont abandonnées)");
    	}
    	
    	// The queue is emptied before the new task starts, so responses left over from a previous
    	// task are never delivered to it.
    	taskQueue.clear();
    	this.worker = new Thread(task);
    	worker.start();
    }

	/**
	 * Délivrer un message à la tâche en cours.
	 * <p>Si la réponse est délivrée à une tâche non active (aucune tâche en cours), une exception est levée.
	 *
	 * @param reponse Message à délivrer 
	 * @throws OperationConcurrenteException la réponse est délivrée à une tâche non active
	 */
    public final synchronized void deliverResponse(AbstractDeporteReponse reponse) {
    	// Responses are accepted only while the worker thread is alive. After it ends, every
    	// response is refused with an exception.
    	if (worker != null && worker.isAlive()) {
            taskQueue.put(reponse);
    	} else {
    		logger.warn("Aucune opération en attente trouvée");
    		throw new OperationConcurrenteException("Aucune opération en attente trouvée");
    	}
    }

	/**
	 * Attend la fin de la tâche en cours, puis ferme la session ADR hors mode déporté.
	 */
    public final synchronized void waitForCompletion() {
    	// The join happens while the session lock is held. Other synchronized methods, including
    	// deliverResponse and cancelOperation, wait until the task has ended.
    	if (worker != null && worker.isAlive()) {
    		try {
    			worker.join();
    		} catch (InterruptedException ex) {
    			// The interruption is only logged, and the ADR session is still closed below.
    			logger.warn("Le traitement en cours a été interrompu : {}", ex.getMessage());
    		}
    	}

    	// The ADR session is closed only in local mode. In remote mode it stays open after the
    	// task ends.
    	if (! AreaFseConfigurator.getInstance().isRemoting()) {
    		this.closeAdrSession(); // fermeture en mode local
    	}
    }

	/**
	 * Force l'arrêt du processus en cours.
	 */
	public final synchronized void cancelOperation() {
    	if (worker != null && worker.isAlive()) {
    		worker.interrupt();
    		logger.warn("Arrêt du processus en cours");
    	}
    }

	/**
	 * Teste si le processus est en cours d'exécution.
	 *
     * @return <code>true</code> si le processus est en cours, sinon <code>false</code>
	 */
	public final synchronized boolean isOperationRunning() {
    	return this.worker != null && worker.isAlive();
    }

	/**
	 * Ne fait rien.
	 */
	private static void noOperation() {}

	/**
	 * Copie une instance de l'empreinte de Carte Vitale si elle existe.
	 * 
	 * @return la valeur de l'empreinte de Carte Vitale ou <code>null</code>, si elle n'existe pas.
	 */
	public final EmpreinteCarteVitale copyVitaleFingerprint() {
		if (vitaleFingerprint == null) {
			return null;
		}
		// Callers receive a new object built by the copy constructor, not the session's own
		// fingerprint.
		return new EmpreinteCarteVitale(vitaleFingerprint);
	}

	/**
	 * Retourne la session ADR, créée si nécessaire.
	 * 
	 * @return L'objet {@link AdrSession}.
	 */
	public final AdrSession getAdrSession() {
		// The session is created lazily on first access. This method is not synchronized, so two
		// threads may each create one.
		if (this.adrSession == null) {
			this.adrSession = AdrSessionFactory.create(this);
		}
		return this.adrSession;
	}
	
	/**
	 * Récupère une instance du client ADR.
	 * 
	 * @return Instance du client ADR 
	 */
	private AdrServiceClient getAdrClient() {
		// The client is built lazily with the configured ADR URL and the instance identifier, then
		// reused for the life of the session.
		if (this.adrClient == null) {
			this.initAdrClient();
		}
		return this.adrClient;
	}

	/**
	 * Ferme la session ADR.
	 */
	public final void closeAdrSession() {
		if (this.adrSession != null) {
			// The field is set back to null so that getAdrSession creates a new session on its
			// next call.
			this.adrSession.close();
			this.adrSession = null;
		}
	}

	/**
	 * Retourne la liste des ADR contenues dans cette session. 
	 * 
	 * @return liste des ADR contenues dans cette session 
	 */
    public final Map getAdrCache() {
    	// Returns the cache entries themselves.
    	return adrCache.getEntries();
    }

	/**
	 * Récupère l'id de session.
	 * 
	 * @return l'id de session
	 */
	public final String getSessionId() {
		return sessionId;
	}

	/**
	 * Retourne le nom de l'utilisateur authentifié pour cette session.
	 * 
	 * @return Le nom de l'utilisateur authentifié pour cette session.
	 */
	public final String getUserName() {
		return this.userName;
	}

	/**
	 * Récupère l'empreinte de la carte CPS.
	 * @return EmpreinteCartePs CPS
	 */
	public final EmpreinteCartePs getCpsFingerprint() {
		return cpsFingerprint;
	}

	/**
	 * Met à jour l'empreinte de la carte CPS.
	 * @param cpsFingerprint Empreinte de la carte CPS
	 */
	public final void setCpsFingerprint(EmpreinteCartePs cpsFingerprint) {
		this.cpsFingerprint = cpsFingerprint;
	}

	/**
	 * Met à jour l'empreinte de la carte Vitale.
	 * @param vitaleFingerprint Empreinte de la carte Vitale
	 */
	public final void setVitaleFingerprint(EmpreinteCarteVitale vitaleFingerprint) {
		this.vitaleFingerprint = vitaleFingerprint;
	}

	/**
	 * Réinitialise l'index du bénéficiaire (le paramètre est ignoré).
	 * @param beneficiaryIndex Index du bénéficiaire dans la Carte Vitale.
	 */
	public final void resetBeneficiaryIndex(Integer beneficiaryIndex) {
		this.beneficiaryIndex = null;
	}

	/**
	 * Récupère l'index du bénéficiaire dans la Carte Vitale. 
	 * 
	 * @return the beneficiaryIndex
	 */
	public final Integer getBeneficiaryIndex() {
		return beneficiaryIndex;
	}

	/**
	 * Associe la file d'échange à la session.
	 * @param queue File d'échange
	 */
	private void setTaskQueue(InteractionChannel queue) {
		this.taskQueue = queue;
	}

	/**
	 * Récupère la file d'échange associée à la session.
	 * 
	 * @return InteractionChannel 
	 */
	public final InteractionChannel getTaskQueue() {
		return taskQueue;
	}

	/**
	 * Met à jour la date de création de la session.
	 * @param creationTime the creationTime to set
	 */
	public final void setCreationTime(long creationTime) {
		this.creationTime = creationTime;
	}

	/**
	 * Retourne la date de création de la session.
	 * @return the creationTime
	 */
	public final long getCreationTime() {
		return creationTime;
	}

	/**
	 * Définit la session ADR à utiliser.
	 * @param adrSession AdrSession
	 */
	private void setAdrSession(AdrSession adrSession) {
		this.adrSession = adrSession;
	}

	/**
	 * Retourne le contexte SSL de la session.
	 * 
	 * @return the sslContext
	 */
	public final SSLContext getSslContext() {
		return sslContext;
	}

	/**
	 * Initialise le contexte SSL de la session.
	 * 
	 * @param sslContext the sslContext to set
	 */
	public final void setSslContext(SSLContext sslContext) {
		this.sslContext = sslContext;
	}

	/**
	 * @return the silentMode
	 */
	public final boolean isSilentMode() {
		return silentMode;
	}

	/**
	 * @param silentMode the silentMode to set
	 */
	public final void setSilentMode(boolean silentMode) {
		this.silentMode = silentMode;
	}
}
