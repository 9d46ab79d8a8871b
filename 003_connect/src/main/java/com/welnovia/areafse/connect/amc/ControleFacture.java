/*
 * Checks, formats and records one invoice (FactureDto) for a health professional card and an
 * insured card. controlerFacture validates the invoice locally, runs the AMO control through a
 * remote service, handles its interactions, then applies AMC amounts and STS tariffing when AMC
 * billing is on. formaterFacture picks the transmission flows (FSE, DRE, both or none) and formats
 * the invoice through SsvGateway, and enregistrerFacture hands it to the session. Two private
 * flags enforce that call order: formatting needs a completed controlerFacture, and recording
 * needs a completed formatting. Every step reads and changes the shared facture field, and the
 * remote AMO control can replace it with a new instance. Subclasses supply the validator, the
 * prestation family and the group count used for the size limit.
 */
package com.welnovia.areafse.connect.amc;

import com.welnovia.areafse.commons.dto.adr.EmpreinteADR;
import com.welnovia.areafse.commons.dto.empreinte.cps.EmpreinteCartePs;
import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;
import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.ForcageAmc;
import com.welnovia.areafse.commons.dto.facture.Lpp;
import com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaladie;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.dto.facture.PrestationFR;
import com.welnovia.areafse.commons.dto.formatage.fse.DreInitialeDto;
import com.welnovia.areafse.commons.dto.formatage.fse.FseInitialeDto;
import com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC;
import com.welnovia.areafse.commons.dto.sts.ParamFormule;
import com.welnovia.areafse.commons.enums.FamillePrestation;
import com.welnovia.areafse.commons.enums.ModeFonctionnement;
import com.welnovia.areafse.commons.enums.ModeSecurisation;
import com.welnovia.areafse.commons.enums.MotifAppelSts;
import com.welnovia.areafse.commons.enums.NaturePieceJustificativeAmc;
import com.welnovia.areafse.commons.enums.NaturePieceJustificativeAmo;
import com.welnovia.areafse.commons.enums.Regime;
import com.welnovia.areafse.commons.enums.Risque;
import com.welnovia.areafse.commons.enums.SituationParticuliere;
import com.welnovia.areafse.commons.enums.TypeAttestationParticuliere;
import com.welnovia.areafse.commons.enums.TypeFluxFormatage;
import com.welnovia.areafse.commons.enums.TypePrestationLpp;
import com.welnovia.areafse.commons.exception.AbstractInteractionException;
import com.welnovia.areafse.commons.exception.AssistanceStsImpossibleException;
import com.welnovia.areafse.commons.exception.CodePorteurAbsentException;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.IncoherenceFactureCartesException;
import com.welnovia.areafse.commons.exception.SsvException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.exception.TailleFactureException;
import com.welnovia.areafse.commons.service.remoting.ControleFactureRemote;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.commons.util.Intervalle;
import com.welnovia.areafse.connect.affichage.Afficheur;
import com.welnovia.areafse.connect.factory.AdrSession;
import com.welnovia.areafse.connect.fsvwriter.FseRecord;
import com.welnovia.areafse.connect.fsvwriter.SsvGateway;
import com.welnovia.areafse.connect.interaction.InteractionResult;
import com.welnovia.areafse.connect.util.ReaderEntry;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the state of one invoice across its control, formatting and recording steps, so one
 * instance serves one invoice.
 */
public abstract class ControleFacture {

	private final static Logger logger = LoggerFactory.getLogger( ControleFacture.class.getName() );
	
	/**
	 * Upper bound on the group count from compterGroupes: a count of 500 passes and 501 raises
	 * TailleFactureException.
	 */
	private static int maxGroupes = 500;
	
	/**
	 * Situation codes that mark the beneficiary for the Alsace-Moselle top in MALADIE. Lookups
	 * match the exact string, so "0105" is in the set and "105" is not.
	 */
	private static final HashSet codesAlsaceMoselle;
	static {
		codesAlsaceMoselle = new HashSet();
		codesAlsaceMoselle.add( "0105" );
		codesAlsaceMoselle.add( "0106" );
		codesAlsaceMoselle.add( "0107" );
		codesAlsaceMoselle.add( "0108" );
		codesAlsaceMoselle.add( "0109" );
		codesAlsaceMoselle.add( "0110" );
		codesAlsaceMoselle.add( "0205" );
		codesAlsaceMoselle.add( "0206" );
		codesAlsaceMoselle.add( "0207" );
		codesAlsaceMoselle.add( "0225" );
		codesAlsaceMoselle.add( "0226" );
		codesAlsaceMoselle.add( "0227" );
	}
	
	/**
	 * Set only at the end of a successful controlerFacture, and read by formaterFacture.
	 */
	private boolean controleEffectue = false;
	/**
	 * Set only when formaterFacture returns a record. An early null return ("no transmission")
	 * leaves it false, so enregistrerFacture then refuses the invoice.
	 */
	private boolean formatageEffectue = false;
    private EmpreinteCartePs cartePs;
	protected EmpreinteCarteVitale carteVitale;
	protected Integer rang;
	protected FactureDto facture;
	
	/**
	 * Maps an AMO reference date (facture.getDateRefAmo()) to an EmpreinteADR. A missing entry
	 * yields a null ADR, which is passed on as is.
	 */
	protected Map adrParDate;
	
	
	/**
	 * Stores the given references directly. The facture field is later replaced by whatever the
	 * remote AMO control returns.
	 */
	protected ControleFacture( EmpreinteCartePs cartePs, EmpreinteCarteVitale carteVitale, Integer rang,
			                   FactureDto facture, Map adrParDate ) {
		this.cartePs = cartePs;
		this.carteVitale = carteVitale;
		this.rang = rang;
		this.facture = facture;
		this.adrParDate = adrParDate;
	}
	
	
	/**
	 * The AMO control runs first because it can change the factAmc flag, and that flag then
	 * decides whether appliquerSts runs. If any step throws, controleEffectue stays false and
	 * formatting stays blocked.
	 */
	public final FactureDto controlerFacture( AdrSession session, Afficheur afficheur, ReaderEntry ps, String codePorteur, ModeFonctionnement modeFonctionnement, boolean skipSts170, boolean skipSts193, boolean desactivSts, boolean tarifReglement ) {
		facture.setDesactivSTS( desactivSts );

		appelerControleAmo( session, afficheur, ps, codePorteur, modeFonctionnement, skipSts170, skipSts193 );

		if( facture.isFactAmc() ) {
			appliquerSts( afficheur, tarifReglement );
		}

		controleEffectue = true;
		return facture;
	}

	/**
	 * Requests STS assistance (first call) instead of the normal AMC/STS pass. Rejections are
	 * checked in this order: global deactivation before any remote call, then non-AMC billing,
	 * then missing or disabled convention. This method never sets controleEffectue, so
	 * formaterFacture refuses an invoice that has only been through it.
	 */
	public final FactureDto controlerSts( AdrSession session, Afficheur afficheur, ReaderEntry ps, String codePorteur, ModeFonctionnement modeFonctionnement, boolean skipSts170, boolean skipSts193, boolean desactivSts, boolean sts, int ssvId ) {

		if( desactivSts ) {
			logger.warn( "Aucune assistance STS. Les STS sont désactivés globalement" );
			throw new AssistanceStsImpossibleException( "Aucune assistance STS. Les STS sont désactivés globalement" );
		}
		// The global flag was true only in the branch that threw, so it is false here and the
		// invoice is marked with STS enabled.
		facture.setDesactivSTS( desactivSts );

		appelerControleAmo( session, afficheur, ps, codePorteur, modeFonctionnement, skipSts170, skipSts193 );

		if( !facture.isFactAmc() ) {
			logger.warn( "Aucune assistance STS hors facturation AMC" );
			throw new AssistanceStsImpossibleException( "Aucune assistance STS hors facturation AMC" );
		}

		Prestation p;
		// Every prestation that already carries a theoretical AMC amount is flagged as forced
		// ("1"), creating the ForcageAmc holder when absent. This runs before the convention
		// checks below, so a rejected call still leaves the flags set.
		for( Iterator it = facture.getPrestations().iterator(); it.hasNext(); ) {
			p = (Prestation) it.next();
			if( p.getInfoPresta().getMtTheoAmc() != null ) {
				if( p.getForcageAMC() == null ) {
					p.setForcageAMC( new ForcageAmc() );
				}
				p.getForcageAMC().setIndForcageAmc( "1" );
			}
		}

		// Without a convention, only a CMU_C situation may continue.
		if( facture.getConventionAMC() == null && facture.getSituationPartic() != SituationParticuliere.CMU_C ) {
			logger.warn( "Hors cas de CMU, les STS sont désactivés en l'absence de convention" );
			throw new AssistanceStsImpossibleException( "Hors cas de CMU, les STS sont désactivés en l'absence de convention" );
		}
		// A convention whose desactivSts is "1" blocks assistance. Any other value, including
		// null, lets the call proceed.
		if( facture.getConventionAMC() != null && "1".equals( facture.getConventionAMC().getDesactivSts() ) ) {
			logger.warn( "Les STS sont désactivés pour la convention sélectionnée" );
			throw new AssistanceStsImpossibleException( "Les STS sont désactivés pour la convention sélectionnée" );
		}

		// An ADR footprint is looked up only when the AMO justification is ADR, and it may still
		// be null if the map has no entry for the reference date.
		EmpreinteADR adr = null;
		if( facture.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.ADR ) {
			adr = (EmpreinteADR) adrParDate.get( facture.getDateRefAmo() );
		}
		StsCallProcessor sts170 = new StsCallProcessor( facture, cartePs, carteVitale, adr, rang );
		sts170.callAssistance( afficheur, MotifAppelSts.PREMIER_APPEL, ssvId, sts );

		return facture;		
	}

	/**
	 * Works out which parts (AMO, AMC) are worth transmitting and sets the flow type. It may drop
	 * the AMC part or the whole transmission, checks the size limit, then formats through
	 * SsvGateway, asking once for the holder code when it is missing.
	 */
	public final FseRecord formaterFacture( Afficheur afficheur, ReaderEntry ps, String codePorteur ) {
		if( !controleEffectue ) {
			logger.error( "Tentative de formatage d'une facture non contrôlée" );
			throw new FatalError( "Tentative de formatage d'une facture non contrôlée" );
		}

		// A null factAmo counts as enabled here, and only an explicit FALSE removes the AMO part.
		// The AMO total must also be non-zero.
		boolean partAmoPresente = false;
		if( facture.getTotalFse().getTotalRemboursableAmo() != 0 && !Boolean.FALSE.equals(facture.getFactAmo()) ) {
			partAmoPresente = true;
		}
		// The AMC part needs AMC billing and a non-zero insured participation. With a convention
		// whose type is not "RO", it also needs either no AMC third-party payment or a non-zero
		// AMC reimbursable total. With no convention or an "RO" convention, the participation
		// alone is enough.
		boolean partAmcPresente = false;
		if( facture.isFactAmc() && facture.getTotalFse().getTotalParticipationAssure() != 0 ) {
			if( facture.getConventionAMC() != null && !"RO".equals( facture.getConventionAMC().getTypeConv() ) ) {
				if( !facture.isTpAmc() || facture.getTotalFse().getTotalRemboursableAmc() != 0 ) {
					partAmcPresente = true;
				}
			} else {
				partAmcPresente = true;
			}
		}
		// Contract type "99" forces FSE_SEULE before any other rule. Otherwise: AMC with a
		// non-"RO" convention gives FSE_ET_DRE or DRE_SEULE depending on the AMO part, other AMC
		// cases give FSE_SEULE, AMO alone gives FSE_SEULE with AMC billing switched off, and
		// neither part gives AUCUN.
		if( facture.getOrgaAmc() != null && "99".equals( facture.getOrgaAmc().getTypeContrat() ) ) {
			facture.setTypeFluxFormatage( TypeFluxFormatage.FSE_SEULE );
		} else if( partAmcPresente ) {
			if( facture.getConventionAMC() != null && !"RO".equals( facture.getConventionAMC().getTypeConv() ) ) {
				if( partAmoPresente ) {
					facture.setTypeFluxFormatage( TypeFluxFormatage.FSE_ET_DRE );
				} else {
					// The notice that the compulsory part is skipped is only set when AMO billing
					// was not explicitly disabled by the caller.
					if( !Boolean.FALSE.equals(facture.getFactAmo()) ) {
						facture.setErrLib( "La télétransmission de la part Obligatoire est inutile et ne sera pas réalisée." );
					}
					facture.setTypeFluxFormatage( TypeFluxFormatage.DRE_SEULE );
				}
			} else {
				facture.setTypeFluxFormatage( TypeFluxFormatage.FSE_SEULE );
			}
		} else {
			if( !partAmoPresente ) {
				facture.setErrLib( "La télétransmission est inutile et ne sera pas réalisée." );
				facture.setFactAmc( false );
				facture.setTypeFluxFormatage( TypeFluxFormatage.AUCUN );
				// Returning null leaves formatageEffectue false, so this invoice cannot be
				// recorded afterwards.
				return null;
			}
			facture.setTypeFluxFormatage( TypeFluxFormatage.FSE_SEULE );
			if( facture.isFactAmc() ) {
				facture.setErrLib( "La télétransmission de la part Complémentaire est inutile et ne sera pas réalisée." );
				facture.setFactAmc( false );
			}
		}
		
		// When only the AMC part travels, under a non-"RO" convention or a "99" contract, the
		// fourth character of donneesAmc2 becomes '6'. Example: "ABCD" becomes "ABC6" and "ABCDE"
		// also becomes "ABC6". The value must have at least three characters.
		if( partAmcPresente && !partAmoPresente && facture.getOrgaAmc() != null && facture.getOrgaAmc().getDonneesAmc2() != null
				&& (    (facture.getConventionAMC() != null && !"RO".equals( facture.getConventionAMC().getTypeConv() ))
					 || "99".equals( facture.getOrgaAmc().getTypeContrat() ) ) ) {
			facture.getOrgaAmc().setDonneesAmc2( facture.getOrgaAmc().getDonneesAmc2().substring( 0, 3 ) + '6' );
		}
		
        // Size is checked only after the flow decision, so an invoice that returned null above is
        // never counted.
        int tailleFacture = compterGroupes();
        if( tailleFacture > maxGroupes ) {
			logger.warn( "Nombre de groupes de la facture trop important : {} (max. autorisé {})", tailleFacture, maxGroupes );
			throw new TailleFactureException( "Nombre de groupes de la facture trop important : " + tailleFacture
					                          + " (max. autorisé " + maxGroupes + ")" );
        }

		FseRecord fse;
		try {
			fse = SsvGateway.formatFactures( ps.getPsName(), ps.getReaderName(), codePorteur, facture, false );
		}
		catch( CodePorteurAbsentException e ) {
			String cp = new String( afficheur.saisirCodePorteur( "Saisie Code Porteur" ) );
			try {
				fse = SsvGateway.formatFactures( ps.getPsName(), ps.getReaderName(), cp, facture, false );
			}
			catch( CodePorteurAbsentException e2 ) {
				logger.warn( "Code porteur non présenté." );
				throw new SsvException( "Code porteur non présenté." );
			}
		}

		formatageEffectue = true;
		return fse;
	}

	/**
	 * Requires a prior successful formatting. The current facture, possibly replaced by the remote
	 * control, is stored together with the saved FSE and DRE.
	 */
	public final void enregistrerFacture( AdrSession session, FseInitialeDto fseSauvegardee, DreInitialeDto dreSauvegardee ) {
		if( !formatageEffectue ) {
			logger.error( "Tentative d'enregistrement d'une facture non contrôlée" );
			throw new FatalError( "Tentative d'enregistrement d'une facture non contrôlée" );
		}
		session.getFacture().creerNouvelleFacture( facture, fseSauvegardee, dreSauvegardee );
	}

	
	/**
	 * Order matters. Local coherence checks and defaults run first, so bad input fails before any
	 * remote call. Then come the validator (with one holder-code retry), the AMC processing, and
	 * the looped remote AMO control. Last, the Alsace-Moselle top is derived from the result.
	 */
	private void appelerControleAmo( AdrSession session, Afficheur afficheur, ReaderEntry ps, String codePorteur, ModeFonctionnement modeFonctionnement, boolean skipSts170, boolean skipSts193 ) {
		verifierCoherence();

		ControleFactureRemote amodev = session.getControleFacture();
		// The subclass decides which validator checks this invoice.
		FactureAmoAmcValidator controleur = creerControleur( facture );

		try {
			controleur.verifyFacture( amodev, afficheur, ps, codePorteur );
		}
		catch( CodePorteurAbsentException e ) {
			String cp = new String( afficheur.saisirCodePorteur( "Saisie Code Porteur" ) );
			try {
				controleur.verifyFacture( amodev, afficheur, ps, cp );
			}
			catch( CodePorteurAbsentException e2 ) {
				logger.warn( "Code porteur non présenté." );
				throw new SsvException( "Code porteur non présenté." );
			}
		}
		if( facture.isFactAmc() ) {
			// AMC processing uses the family supplied by the subclass and the session's convention
			// search, and it runs before the remote AMO phase.
			AmcInvoiceProcessor amcp = new AmcInvoiceProcessor( facture, getFamille() );
			amcp.processAmc( session.getRechercheConvention(), afficheur, modeFonctionnement, skipSts170, skipSts193 );
		}
		
		EmpreinteADR adr = null;
		if( facture.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.ADR ) {
			adr = (EmpreinteADR) adrParDate.get( facture.getDateRefAmo() );
		}
		
		// Le contrôle AMO est relancé après le traitement de chaque interaction demandée
		boolean terminer = false;
		do {
			try {
				// The returned invoice replaces the field, so later steps and callers see the
				// remote result.
				facture = amodev.controlerPhaseAmo( facture, carteVitale, adr );
				terminer = true;
			} catch( AbstractInteractionException e ) {
				// Each interaction is resolved through the display, and the updated invoice is fed
				// into the next attempt. The loop has no retry limit.
				facture = InteractionResult.createHandler( e ).apply( afficheur, facture );
			}
		} while( !terminer );
		
		// Because && binds tighter than ||, an ADR justification applies in any securing mode,
		// while a Carte Vitale justification applies only in DEGRADE or SESAM_SANS_VITALE. Both
		// cases require the MALADIE risk. verifierCoherence forbade a caller-set top in these
		// cases, so the top is always derived here.
		if( facture.getNatureAssurance().getRisque() == Risque.MALADIE
				&& ( ( facture.getModeSecur() == ModeSecurisation.DEGRADE || facture.getModeSecur() == ModeSecurisation.SESAM_SANS_VITALE )
					 && facture.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.CARTE_VITALE
					 || facture.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.ADR ) ) {
			((NatureAssuranceMaladie) facture.getNatureAssurance()).setTopAlsaceMoselle( codesAlsaceMoselle.contains( facture.getBeneficiaire().getCodeSituation() ) );
		}
	}

	/**
	 * Rejects inconsistent input with StructureIncorrecteException and fills derived fields. It
	 * also builds the per-LPP-code period map used by verifierLpp.
	 */
	private void verifierCoherence() {
		// With Carte Vitale or ADR rights, neither the Alsace-Moselle top nor a rate label may be
		// supplied, because both come from the card or ADR data.
		if( facture.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.CARTE_VITALE ||
				facture.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.ADR ) {
				if( facture.getNatureAssurance().getRisque() == Risque.MALADIE &&
					((NatureAssuranceMaladie) facture.getNatureAssurance()).getTopAlsaceMoselle() != null ) {
					logger.warn( "En présence de carte Vitale ou de droits ADR, vous ne devez pas renseigner le Top Alsace-Moselle en Risque MALADIE." );
					throw new StructureIncorrecteException( "En présence de carte Vitale ou de droits ADR, vous ne devez pas renseigner le Top Alsace-Moselle en Risque MALADIE." );
				}
				if( facture.getBeneficiaire().getCleLibelleTaux() != null ) {
					logger.warn( "En présence de carte Vitale ou de droits ADR, vous ne devez pas sélectionner de libellé de taux de remboursement." );
					throw new StructureIncorrecteException( "En présence de carte Vitale ou de droits ADR, vous ne devez pas sélectionner de libellé de taux de remboursement." );
				}
			} else {
				// Without a card or ADR and without a situation code, the caller must supply the
				// rate label, plus the top when the risk is MALADIE.
				if( facture.getBeneficiaire().getCodeSituation() == null ) {
					if( facture.getNatureAssurance().getRisque() == Risque.MALADIE && ((NatureAssuranceMaladie) facture.getNatureAssurance()).getTopAlsaceMoselle() == null ) {
						logger.warn( "En l'absence de carte Vitale ou d'utilisation d'ADR, si le code couverture n'est pas renseigné, vous devez renseigner le Top Alsace-Moselle en Risque MALADIE." );
						throw new StructureIncorrecteException( "En l'absence de carte Vitale ou d'utilisation d'ADR, si le code couverture n'est pas renseigné, vous devez renseigner le Top Alsace-Moselle en Risque MALADIE." );
					}
					if( facture.getBeneficiaire().getCleLibelleTaux() == null ) {
						logger.warn( "En l'absence de carte Vitale ou d'utilisation d'ADR, si le code couverture n'est pas renseigné, vous devez sélectionner le libellé du taux de remboursement mentionné sur le justificatif des droits AMO." );
						throw new StructureIncorrecteException( "En l'absence de carte Vitale ou d'utilisation d'ADR, si le code couverture n'est pas renseigné, vous devez sélectionner le libellé du taux de remboursement mentionné sur le justificatif des droits AMO." );
					}
				} else {
					// With a situation code, the top is derived for MALADIE. A listed code forces
					// TRUE, for example "0106". Any other code only fills FALSE when the top is
					// unset, so a caller-supplied TRUE is kept.
					if( facture.getBeneficiaire().getCleLibelleTaux() != null ) {
						logger.warn( "En l'absence de carte Vitale ou d'utilisation d'ADR, si le code couverture est renseigné, vous ne devez pas sélectionner de libellé de taux de remboursement." );
						throw new StructureIncorrecteException( "En l'absence de carte Vitale ou d'utilisation d'ADR, si le code couverture est renseigné, vous ne devez pas sélectionner de libellé de taux de remboursement." );
					}
					if( facture.getNatureAssurance().getRisque() == Risque.MALADIE ) {
						if( codesAlsaceMoselle.contains( facture.getBeneficiaire().getCodeSituation() ) ) {
							((NatureAssuranceMaladie) facture.getNatureAssurance()).setTopAlsaceMoselle( Boolean.TRUE );
						} else if( ((NatureAssuranceMaladie) facture.getNatureAssurance()).getTopAlsaceMoselle() == null ) {
							((NatureAssuranceMaladie) facture.getNatureAssurance()).setTopAlsaceMoselle( Boolean.FALSE );
						}
					}
				}
			}
			// Clearing the AMC attestation outside AMC billing makes every later AMC attestation
			// check pass.
			if( !facture.isFactAmc() ) {
				facture.setAttestAmc( null );
			}
			// A blank secondary criterion, outside separate management, is built by concatenating
			// the regime code, the managing fund and the managing centre. For example, "01", "123"
			// and "4567" give "011234567".
			if( facture.getAttestAmc() != null && !facture.getAttestAmc().isTopGestionSeparee() && ( facture.getAttestAmc().getCritSecondaire() == null || facture.getAttestAmc().getCritSecondaire().trim().isEmpty() ) ) {
				facture.getAttestAmc().setCritSecondaire( facture.getAttestAmo().getCodeRegime().getCode() + facture.getAttestAmo().getCaisseGestionnaire() + facture.getAttestAmo().getCentreGestionnaire() );
			}
				
			// This fund and centre under CNMSS must be billed under SMG, and the next check
			// forbids AMC billing under SMG.
			if( facture.getAttestAmo().getCodeRegime() == Regime.CNMSS && "835".equals( facture.getAttestAmo().getCaisseGestionnaire() ) && "0300".equals( facture.getAttestAmo().getCentreGestionnaire() ) && facture.getNatureAssurance().getRisque() != Risque.SMG ) {
				logger.warn( "Facturation au risque SMG obligatoire pour la caisse 08-835-0300." );
				throw new StructureIncorrecteException( "Facturation au risque SMG obligatoire pour la caisse 08-835-0300." );				
			}
			
			if( facture.getNatureAssurance().getRisque() == Risque.SMG && ( facture.isFactAmc() )) {
				logger.warn( "Pas de Facturaction Complémentaire pour le risque SMG." );
				throw new StructureIncorrecteException( "Pas de Facturaction Complémentaire pour le risque SMG." );	
			}
			
			// Totals must be absent on input. They are produced later, and appliquerSts and
			// formaterFacture read them through getTotalFse().
			if( facture.getTotalFse() != null ) {
				logger.warn( "Vous ne pouvez spécifier en entrée les éléments du total de la facture." );
				throw new StructureIncorrecteException( "Vous ne pouvez spécifier en entrée les éléments du total de la facture." );
			}
			if( facture.getAttestAmc() != null && facture.getAttestAmc().getNatJustifAmc() == NaturePieceJustificativeAmc.PRISE_EN_CHARGE ) {
				logger.warn( "Nature Pièce Justificative AMC ne peut prendre la valeur 3 en entrée (\"prise en charge AMC\")" );
				throw new StructureIncorrecteException( "Nature Pièce Justificative AMC ne peut prendre la valeur 3 en entrée (\"prise en charge AMC\")" );
			}
			
			// An explicit FALSE for AMO billing needs AMC billing and a separately managed AMC
			// attestation. A null factAmo skips this block.
			if( Boolean.FALSE.equals( facture.getFactAmo() ) ) {
				if( !facture.isFactAmc() ) {
					logger.warn( "Les facturations AMO et AMC sont désactivées." );
					throw new StructureIncorrecteException( "Les facturations AMO et AMC sont désactivées." );
				}
				if( facture.getAttestAmc() == null || ! facture.getAttestAmc().isTopGestionSeparee() ) {
					logger.warn( "La génération d'une part AMC seule n'est autorisée qu'en Gestion Séparée." );
					throw new StructureIncorrecteException( "La génération d'une part AMC seule n'est autorisée qu'en Gestion Séparée." );
				}
			}
			
			// An AME_BASE attestation is refused when any sign of a Carte Vitale is present: the
			// AMC justification, the SESAM_VITALE or DESYNCHRONISE mode, or the AMO justification.
			if( facture.getAttestAmc() != null && facture.getAttestAmc().getTypeAttestPartic() == TypeAttestationParticuliere.AME_BASE &&
					                              (   facture.getAttestAmc().getNatJustifAmc() == NaturePieceJustificativeAmc.CARTE_VITALE ||
					                                  facture.getModeSecur() == ModeSecurisation.SESAM_VITALE ||
					                                  facture.getModeSecur() == ModeSecurisation.DESYNCHRONISE ||
					                                  (facture.getIdentPieceJustifAmo() != null && facture.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.CARTE_VITALE) ) ) {
				logger.warn( "Un possesseur de Carte Vitale ne peut pas être titulaire de l'AME." );
				throw new StructureIncorrecteException( "Un possesseur de Carte Vitale ne peut pas être titulaire de l'AME." );
			}
			
			// For these three MUTNUM values, an explicit FALSE coordinated third-party flag is
			// refused, and a null or TRUE flag is set to TRUE.
			if( facture.getAttestAmc() != null && ( "11111119".equals( facture.getAttestAmc().getMutnum() ) || "22222228".equals( facture.getAttestAmc().getMutnum() ) || "33333337".equals( facture.getAttestAmc().getMutnum() ) ) ) {
				if( Boolean.FALSE.equals( facture.getTopTpCoordonne() ) ) {
					logger.warn( "L'utilisation du MUTNUM ACS [{}] n'est possible qu'en Tiers Payant Coordonné (sous réserve que la règlementation vous y autorise).", facture.getAttestAmc().getMutnum() );
					throw new StructureIncorrecteException( "L'utilisation du MUTNUM ACS [" + facture.getAttestAmc().getMutnum() + "] n'est possible qu'en Tiers Payant Coordonné (sous réserve que la règlementation vous y autorise)." );
				} else {
					facture.setTopTpCoordonne( true );
				}
			}
			// ADR mutual data is accepted only when the AMO rights also come from ADR.
			if( facture.getAttestAmc() != null && facture.getAttestAmc().getNatJustifAmc() == NaturePieceJustificativeAmc.ADR &&
				facture.getIdentPieceJustifAmo().getNatJustifAmo() != NaturePieceJustificativeAmo.ADR ) {
				logger.warn( "Les informations Mutuelles provenant d'ADR ne peuvent être utilisées que si les droits AMO proviennent aussi d'ADR." );
				throw new StructureIncorrecteException( "Les informations Mutuelles provenant d'ADR ne peuvent être utilisées que si les droits AMO proviennent aussi d'ADR." );				
			}
				
			// An attack-victim beneficiary excludes both AMC billing and the SMG risk.
			if( Boolean.TRUE.equals( facture.getBeneficiaire().getTopVictimeAttentat() )) {
				if( facture.isFactAmc() ) { 
					logger.warn( "Pas de Facturaction Complémentaire pour les Victimes d'Attentat." );
					throw new StructureIncorrecteException( "Pas de Facturaction Complémentaire pour les Victimes d'Attentat." );	
				}

				if( facture.getNatureAssurance().getRisque() == Risque.SMG ) { 
					logger.warn( "La nature d'assurance SMG n'est pas compatible avec la situation de Victime d'Attentat (Article 63 de la LFSS 2016 et Article 60 de la LFSS 2017)." );
					throw new StructureIncorrecteException( "La nature d'assurance SMG n'est pas compatible avec la situation de Victime d'Attentat (Article 63 de la LFSS 2016 et Article 60 de la LFSS 2017)." );	
				}
			}
			// The limit is the invoice date minus two years, then minus three months. Example:
			// 20240315 gives 20211215. For 20240531, minus two years gives 20220531, and minus
			// three months clamps to 20220228. An unparsable invoice date becomes
			// StructureIncorrecteException.
			GregorianCalendar limite = new GregorianCalendar();
			try {
				limite.setTime( DateUtil.parserAAAAMMJJ( facture.getIdentFse().getDateFse() ) );
			}
			catch( FormatDateInvalideException e3 ) {
				logger.warn( "Date Facture invalide : {}", e3.getMessage() );
				throw new StructureIncorrecteException( "Date Facture invalide : " + e3.getMessage() );
			}
			limite.add( Calendar.YEAR,  -2 );
			limite.add( Calendar.MONTH, -3 );
			// Dates stay as fixed-width AAAAMMJJ strings, so the string comparisons below follow
			// calendar order.
			String dateLimite = DateUtil.formaterAAAAMMJJ( limite.getTime() );
			
			// Maps each LPP code to the rental or service periods already seen. It is shared by
			// all prestations of the invoice, so overlaps are caught across prestations.
			Map deuxADeux = new HashMap();			
			
			for( Iterator itp = facture.getPrestations().iterator(); itp.hasNext(); ) {
				Prestation p = (Prestation) itp.next();
				if( p.getEtm() != null ) {
					// Three justification codes are accepted freely, REGIMES_SPECIAUX is accepted
					// only under the SNCF regime, and any other code is rejected.
					switch( p.getEtm().getCodeJustificationETM() ) {
					case SOINS_PARTICULIERS_EXONERES:
					case ALD:
					case DISPOSITIF_PREVENTION:
						break;
					case REGIMES_SPECIAUX:
						if( facture.getAttestAmo().getCodeRegime() != Regime.SNCF ) {
							logger.warn( "Le code justificatif ETM ne peut prendre la valeur [{}] en entrée sauf pour le régime 04-SNCF", p.getEtm().getCodeJustificationETM().getCode() );
							throw new StructureIncorrecteException( "Le code justificatif ETM ne peut prendre la valeur [" + p.getEtm().getCodeJustificationETM().getCode() + "] en entrée sauf pour le régime 04-SNCF" );
						}
						break;
					default:
						logger.warn( "Le code justificatif ETM ne peut prendre la valeur [{}] en entrée", p.getEtm().getCodeJustificationETM().getCode() );
						throw new StructureIncorrecteException( "Le code justificatif ETM ne peut prendre la valeur [" + p.getEtm().getCodeJustificationETM().getCode() + "] en entrée" );
					}
				}
				
				// Outside AMC billing, a null or zero theoretical AMC amount is tolerated, and any
				// other value is rejected.
				if( !facture.isFactAmc() && p.getInfoPresta().getMtTheoAmc() != null && p.getInfoPresta().getMtTheoAmc().intValue() != 0 ) {
					logger.warn( "Présence de montants AMC renseignés hors facturation RC." );
					throw new StructureIncorrecteException( "Présence de montants AMC renseignés hors facturation RC." );
				}
				if( facture.getAttestAmc() != null && facture.getAttestAmc().getTypeAttestPartic() == TypeAttestationParticuliere.AME_COMPLEMENTAIRE ) {
					logger.warn( "Il n'est plus possible de facturer des prestations au titre de l'AME Complémentaire." );
					throw new StructureIncorrecteException( "Il n'est plus possible de facturer des prestations au titre de l'AME Complémentaire." );
				}
				
				// Only an execution date strictly before the limit is rejected, so a date equal to
				// the limit passes.
				if( dateLimite.compareTo( p.getInfoPresta().getDateExec() ) > 0 ) {
					logger.warn( "Date d'exécution ne peut pas être une antérieure à 2 ans et 3 mois par rapport à la date de facturation." );
					throw new StructureIncorrecteException( "Date d'exécution ne peut pas être une antérieure à 2 ans et 3 mois par rapport à la date de facturation." );
				}
				
				// Only FOURNISSEUR prestations go on to LPP checks, and every other family throws
				// UnsupportedOperationException.
				switch( p.getFamille() ) {
				case PHARMACIEN:
					throw new UnsupportedOperationException( "PrestationPharma non gérée" );
				case FOURNISSEUR:
					// A null LPP list is skipped. Each line is checked against the invoice date,
					// the prestation's execution date and the shared period map.
					List ll = ((PrestationFR) p ).getListLpp();
					if( ll != null ) {
						for( Iterator it = ll.iterator(); it.hasNext(); ) {
							Lpp l;
							verifierLpp( l = (Lpp) it.next(), facture.getIdentFse().getDateFse(), p.getInfoPresta().getDateExec(), deuxADeux );
						}
					}
					break;
				case AUXILIAIRE:
					throw new UnsupportedOperationException( "PrestationAux non géré" );
				default:
					throw new UnsupportedOperationException( "Pas de LPP pour la famille : " + p.getFamille() );
				}
			}
			// String comparison of the dates: a birth date later than the prescription date is
			// rejected.
			if( facture.getPrescription() != null ) {
				if( facture.getBeneficiaire().getDateNaissBenef().compareTo( facture.getPrescription().getDatePresc() ) > 0 ) {
					logger.warn( "La date de prescription ne peut pas être antérieure à la date de naissance du bénéficiaire." );
					throw new StructureIncorrecteException( "La date de prescription ne peut pas être antérieure à la date de naissance du bénéficiaire." );
				}
			}	
		}

	/**
	 * Checks one LPP line. Its start date must equal the prestation's execution date. For rentals
	 * and services, the end date may not be after the invoice date, and the period must not
	 * overlap a period already recorded for the same LPP code. Lines without an LPP code skip the
	 * overlap check. The current period is added only after it has been compared with every
	 * earlier one.
	 */
	private static void verifierLpp( Lpp l, String dateFacture, String dateExecution, Map deuxADeux ) {
		if( !l.getDateDebut().equals( dateExecution ) ) {
			logger.warn( "[LPP] Date Exécution Prestation doit être égale à Date Debut de Location, Achat ou Delivrance" );
			throw new StructureIncorrecteException( "Date Exécution Prestation doit être égale à Date Debut de Location, Achat ou Delivrance [LPP]" );
		}
		
		if( l.getTypePrestaLpp() == TypePrestationLpp.LOCATION || l.getTypePrestaLpp() == TypePrestationLpp.SERVICE ) {
			if( l.getDateFin().compareTo( dateFacture ) > 0 ) {
				logger.warn( "[R32] La Date de Facturation est antérieure à la Date de Fin de Location" );
				throw new StructureIncorrecteException( "La Date de Facturation est antérieure à la Date de Fin de Location [R32]" );
			}
			
			if( l.getCodeLpp() != null ) {
				List prestations = (List) deuxADeux.get( l.getCodeLpp() );
				Intervalle courant = Intervalle.entre( l.getDateDebut(), l.getDateFin() );
				if( prestations == null ) {
					prestations = new LinkedList();
					deuxADeux.put( l.getCodeLpp(), prestations );
				} else {
					Intervalle enCours;
					for( Iterator it = prestations.iterator(); it.hasNext(); ) {
						if( (enCours = (Intervalle) it.next()).seChevaucheAvec( courant ) ) {
							logger.warn( "Chevauchement de 2 périodes de location/service pour un même code LPP [{}] ( {} / {} )", new Object[] { l.getCodeLpp(), enCours, courant } );
							throw new StructureIncorrecteException( "Chevauchement de 2 périodes de location/service pour un même code LPP [" + l.getCodeLpp() + "]" );
						}
					}
				}
				prestations.add( courant );
			}
		}
	}

	
	/**
	 * Sets the theoretical AMC amounts before tariffing. With AMC third-party payment, it spreads
	 * any amount-to-allocate, marks amounts as forced, sets the CMU or ACS formulas and fills the
	 * AMC totals. Otherwise it clears every theoretical amount. It then calls STS tariffing or the
	 * local calculation, unless STS is disabled.
	 */
	private void appliquerSts( Afficheur afficheur, boolean tarifReglement ) {
		int totalTheoAmc = 0;
		Integer mavRestant = null;
		if( facture.getPec() != null && facture.getPec().getMontantAVentiler() != null ) {
			mavRestant = Integer.valueOf( facture.getPec().getMontantAVentiler().intValue() );
		}
		Prestation p;
		if( facture.isTpAmc() ) {
			for( Iterator i = facture.getPrestations().iterator(); i.hasNext(); ) {
				p = (Prestation) i.next();
				if( mavRestant != null ) {
					// The amount to allocate is spread in list order, each prestation taking at
					// most its fee minus AMO minus its current AMC amount. Example: 5000 to
					// spread, fee 3000, AMO 1800, no AMC amount gives 1200 and leaves 3800. Next,
					// fee 10000, AMO 6000, AMC 1000 takes 3000, giving 4000 and leaving 800.
					int alloue = Math.min( p.getInfoPresta().getMtHono() - p.getInfoPresta().getMtRembAmo().intValue() - (p.getInfoPresta().getMtTheoAmc() == null ? 0 : p.getInfoPresta().getMtTheoAmc().intValue()), mavRestant.intValue() );
					if( p.getInfoPresta().getMtTheoAmc() == null ) {
						p.getInfoPresta().setMtTheoAmc( alloue );
					} else {
						p.getInfoPresta().setMtTheoAmc( p.getInfoPresta().getMtTheoAmc().intValue() + alloue );
					}
					mavRestant = mavRestant.intValue() - alloue;
				}
				// A prestation with an amount is forced and summed. Without an amount, it is
				// forced at 0 only when STS is disabled. Otherwise it stays null for STS to fill.
				if( p.getInfoPresta().getMtTheoAmc() != null ) {
					if( p.getForcageAMC() == null ) {
						p.setForcageAMC( new ForcageAmc() );
					}
					p.getForcageAMC().setIndForcageAmc( "1" );
					totalTheoAmc += p.getInfoPresta().getMtTheoAmc().intValue();
				} else if( facture.isDesactivSTS() ) {
					p.getInfoPresta().setMtTheoAmc( 0 );
					if( p.getForcageAMC() == null ) {
						p.setForcageAMC( new ForcageAmc() );
					}
					p.getForcageAMC().setIndForcageAmc( "1" );
				}

				// Under CMU_C with a non-zero ceiling, formula "011" gets one parameter equal to
				// the ceiling minus AMO, floored at 0. For example, 5000 and 3500 give 1500, and
				// 5000 and 6000 give 0. Without a ceiling, formula "052" is set with no
				// parameters.
				if( facture.getSituationPartic() == SituationParticuliere.CMU_C ) {
					if( p.getPlafondCMU() != null && p.getPlafondCMU().intValue() != 0 ) {
						if( p.getFormulePresta() == null ) {
							p.setFormulePresta( new FormulePrestaAMC( "011", null ) );
						} else {
							p.getFormulePresta().setIdFormule( "011" );
						}
						List l = new LinkedList();
						l.add( new ParamFormule( (short) 1, Math.max( p.getPlafondCMU().intValue() - p.getInfoPresta().getMtRembAmo().intValue(), 0 ) ) );
						p.getFormulePresta().setParametres( l );
					} else {
						if( p.getFormulePresta() == null ) {
							p.setFormulePresta( new FormulePrestaAMC( "052", null ) );
						} else {
							p.getFormulePresta().setIdFormule( "052" );
							p.getFormulePresta().setParametres( null );
						}
					}
				} else if( (facture.getSituationPartic() == SituationParticuliere.ACS_A
					     || facture.getSituationPartic() == SituationParticuliere.ACS_B
					     || facture.getSituationPartic() == SituationParticuliere.ACS_C) && Boolean.TRUE.equals( facture.getTopTpCoordonne() ) ) {
					// ACS situations with coordinated third-party payment always get a new "052"
					// formula, replacing any existing one.
					p.setFormulePresta( new FormulePrestaAMC( "052", null ) );
				}
			}
			
			// Both AMC totals receive the sum of the amounts that were forced in the loop.
			facture.getTotalFse().setTotalTheoriqueRemboursableAmc( totalTheoAmc );
			facture.getTotalFse().setTotalRemboursableAmc( totalTheoAmc );
		} else {
			for( Iterator i = facture.getPrestations().iterator(); i.hasNext(); ) {
				p = (Prestation) i.next();
				p.getInfoPresta().setMtTheoAmc( null );
			}
		}
		
		// With a convention, tariffing runs for CMU_C or when desactivSts is exactly "0". Without
		// a convention, it runs for CMU_C and for ACS with coordinated third-party payment. AME
		// situations without a convention get the local calculation instead, and other situations
		// get nothing.
		if( ! facture.isDesactivSTS() ) {
			EmpreinteADR adr = null;
			if( facture.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.ADR ) {
				adr = (EmpreinteADR) adrParDate.get( facture.getDateRefAmo() );
			}
			if( facture.getConventionAMC() != null ) {
				if( facture.getSituationPartic() == SituationParticuliere.CMU_C ) {
					StsCallProcessor sts177 = new StsCallProcessor( facture, cartePs, carteVitale, adr, rang );
					sts177.runTarification(afficheur, tarifReglement );
				} else if( "0".equals( facture.getConventionAMC().getDesactivSts() ) ) {
					StsCallProcessor sts177 = new StsCallProcessor( facture, cartePs, carteVitale, adr, rang );
					sts177.runTarification(afficheur, tarifReglement );
				}
			} else if( facture.getSituationPartic() != SituationParticuliere.CMU_C && !( (facture.getSituationPartic() == SituationParticuliere.ACS_A || facture.getSituationPartic() == SituationParticuliere.ACS_B || facture.getSituationPartic() == SituationParticuliere.ACS_C) && Boolean.TRUE.equals( facture.getTopTpCoordonne() ) ) ) {
				if( facture.getSituationPartic() == SituationParticuliere.AME_BASE || facture.getSituationPartic() == SituationParticuliere.AME_COMPLEMENTAIRE ) {
					calculerMontantsAmc();
				}
			} else {
				StsCallProcessor sts177 = new StsCallProcessor( facture, cartePs, carteVitale, adr, rang );
				sts177.runTarification(afficheur, tarifReglement );
			}
		}
	}

	/**
	 * For each prestation, computes the theoretical amount as unit price × quantity × coefficient
	 * / 100, rounded half up. It subtracts the AMO reimbursement, floors the result at 0, forces
	 * the result and drops the formula. The AMC totals are then overwritten with the sum. Example:
	 * 1235 × 1 × 150 / 100 = 1852.5, which rounds to 1853, and an AMO of 1300 leaves 553.
	 */
	private void calculerMontantsAmc() {
		Prestation p;
		int totalTheoAmc = 0;
		for( Iterator i = facture.getPrestations().iterator(); i.hasNext(); ) {
			p = (Prestation ) i.next();
			
			int mtTheo = (int) Math.floor(   (p.getInfoPresta().getPrixUnit().intValue() * p.getInfoPresta().getQuantite().intValue() * p.getInfoPresta().getCoeff().intValue() / 100.0)
										   + 0.5 );
			p.getInfoPresta().setMtTheoAmc( Math.max( 0, mtTheo - p.getInfoPresta().getMtRembAmo().intValue() ) );
			totalTheoAmc += p.getInfoPresta().getMtTheoAmc().intValue();
			
			p.setFormulePresta( null );
			
			if( p.getForcageAMC() == null ) {
				p.setForcageAMC( new ForcageAmc() );
			}
			p.getForcageAMC().setIndForcageAmc( "1" );
		}
				
		facture.getTotalFse().setTotalTheoriqueRemboursableAmc( totalTheoAmc );
		facture.getTotalFse().setTotalRemboursableAmc( totalTheoAmc );
	}

	/**
	 * Applies the same group limit as formaterFacture.
	 */
	private void verifierTailleFacture() {
		int tailleFacture = compterGroupes();
		if( tailleFacture > maxGroupes ) {
			logger.warn( "Nombre de groupes de la facture trop important : {} (max. autorisé {})", tailleFacture, maxGroupes );
			throw new TailleFactureException( "Nombre de groupes de la facture trop important : " + tailleFacture
					                          + " (max. autorisé " + maxGroupes + ")" );
		}
	}

	/**
	 * Returns the number of groups the formatted invoice will contain. It is compared against
	 * maxGroupes before formatting.
	 */
	protected abstract int compterGroupes();
	
	
	/**
	 * In DEGRADE or SESAM_SANS_VITALE mode, returns true for a Carte Vitale AMO justification
	 * whose NIR does not start with "2555555", or for a Carte Vitale AMC justification, and false
	 * otherwise. In other modes, a Carte Vitale or ADR AMO justification returns true, and
	 * anything else raises IncoherenceFactureCartesException.
	 */
	public static boolean isPieceAssuranceValide( FactureDto facture ) {

		if( facture.getModeSecur() == ModeSecurisation.DEGRADE || facture.getModeSecur() == ModeSecurisation.SESAM_SANS_VITALE ) {
			if( facture.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.CARTE_VITALE && !facture.getBeneficiaire().getNir().startsWith( "2555555" ) ) {
				return true;
			}
			if( facture.getAttestAmc() != null && facture.getAttestAmc().getNatJustifAmc() == NaturePieceJustificativeAmc.CARTE_VITALE ) {
				return true;
			}
			return false;
		}
		if( facture.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.CARTE_VITALE ||
			facture.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.ADR ) {
			return true;
		}
		logger.warn( "Nature Pièce Justificative AMO différente Carte Vitale ou ADR en mode Sécurisé" );
		throw new IncoherenceFactureCartesException( "Nature Pièce Justificative AMO différente Carte Vitale ou ADR en mode Sécurisé" );
	}

	/**
	 * Supplies the validator that appelerControleAmo runs before the remote AMO phase.
	 */
	protected abstract FactureAmoAmcValidator creerControleur( FactureDto facture );
	
	/**
	 * Family passed to AmcInvoiceProcessor during AMC processing.
	 */
	protected abstract FamillePrestation getFamille();
}
