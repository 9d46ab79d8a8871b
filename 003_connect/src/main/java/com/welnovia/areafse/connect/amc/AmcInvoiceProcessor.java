/*
 * Works out the AMC part of one invoice and writes it back onto the FactureDto. It first checks
 * whether Tiers Payant Coordonné is requested and allowed, then finds a convention or asks the
 * user for one. It then checks the STS switching code and normalises and checks the processing
 * indicator, before building an OrganismeAmc and optional DonneesComplementaireAdditionnelles.
 * processAmc runs the whole chain inline. applyAmcRules, buildOrganismeAmc and
 * buildDonneesComplementaires hold the same stages as separate private methods, and all of them
 * share applyTpCoordonne and isTpCoordonneAllowed. Each step reads the invoice as left by the
 * previous one, and each business refusal is logged and thrown as
 * FacturationAmcImpossibleException.
 */
package com.welnovia.areafse.connect.amc;

import com.welnovia.areafse.commons.dto.areaonline.AolConventionDto;
import com.welnovia.areafse.commons.dto.facture.AttestationAmc;
import com.welnovia.areafse.commons.dto.facture.DonneesComplementaireAdditionnelles;
import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.IdentPs;
import com.welnovia.areafse.commons.dto.facture.OrganismeAmc;
import com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto;
import com.welnovia.areafse.commons.enums.CodeAiguillageSts;
import com.welnovia.areafse.commons.enums.CodeServiceAmoBenef;
import com.welnovia.areafse.commons.enums.FamillePrestation;
import com.welnovia.areafse.commons.enums.ModeFonctionnement;
import com.welnovia.areafse.commons.enums.NaturePieceJustificativeAmc;
import com.welnovia.areafse.commons.enums.NaturePieceJustificativeAmo;
import com.welnovia.areafse.commons.enums.SituationParticuliere;
import com.welnovia.areafse.commons.enums.TypeAttestationParticuliere;
import com.welnovia.areafse.commons.exception.FacturationAmcImpossibleException;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.service.remoting.RechercheConventionRemote;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.connect.affichage.Afficheur;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds one invoice and its service family for the whole run. Every method reads and rewrites that
 * same FactureDto, so later steps see what earlier ones left: the chosen convention, the reset
 * attestation, or a forced indicator. An instance is tied to one invoice; reusing it for another
 * would mix their state.
 */
final class AmcInvoiceProcessor {

    /**
     * Business refusals are logged at warn level just before the matching
     * FacturationAmcImpossibleException is thrown with the same text, so the log shows the cause
     * even if the caller handles the exception quietly. The unsupported-situation case in
     * applyTpCoordonne logs at error level instead.
     */
    private static final Logger logger = LoggerFactory.getLogger(AmcInvoiceProcessor.class.getName());
    /**
     * Invoice being processed. It is changed in place and never replaced after construction.
     * processAmc attaches the OrganismeAmc and the additional data to it rather than returning
     * them.
     */
    private FactureDto facture;
    /**
     * Service family, used in two places: the Area OnLine convention lookup, and
     * isTpCoordonneAllowed, where AUDI and OPTI forbid Tiers Payant Coordonné for ACS situations.
     */
    private FamillePrestation famillePrestation;

    /**
     * Keeps the given references without copying or checking them, so every later change lands on
     * the caller's FactureDto.
     */
    AmcInvoiceProcessor (FactureDto facture, FamillePrestation famillePrestation) {
        this.facture = facture;
        this.famillePrestation = famillePrestation;
    }

    /**
     * Runs the full chain in three stages: the Tiers Payant Coordonné pre-check, the labelled
     * controles block (convention, STS code, indicator), then the OrganismeAmc and additional
     * data. A mode of SANS_OCT disables every FSE Enrichie fallback. isGestionSeparee enables the
     * fallback that sets topFseEnrichieHsv and clears routing, and isFseEnrichieAol enables the
     * Area OnLine fallback. On normal return setOrgaAmc and setDonneesComplAdd have both been
     * called. A thrown refusal leaves whatever changes were already made on the invoice.
     */
    final void processAmc(RechercheConventionRemote rechercheConventionRemote, Afficheur afficheurGraphique,
                          ModeFonctionnement modeFonctionnement, boolean isGestionSeparee, boolean isFseEnrichieAol){
        // Computed once, before anything changes the situation. The ACS branch below therefore
        // uses the value for the situation on entry, and the CMU-C question further down, which
        // may switch the situation to CMU_C, does not affect it.
        boolean isTperCoordAllowed = isTpCoordonneAllowed();

        // The caller may arrive with Tiers Payant Coordonné already requested. It is refused if
        // not allowed, and otherwise applied at once so the attestation is reset before any
        // convention lookup. Example: situation ACS_B with PS specialty "64" gives
        // isTperCoordAllowed false, so a preset topTpCoordonne throws here.
        if (Boolean.TRUE.equals(facture.getTopTpCoordonne())) {
            if (!isTperCoordAllowed) {
                logger.warn("Le Tiers Payant Coordonnée n'est pas autorisé.");
                throw new FacturationAmcImpossibleException("Le Tiers Payant Coordonnée n'est pas autorisé.");
            } else {
                // applyTpCoordonne dereferences the attestation, so it is only called when one
                // exists. Without an attestation the flag stays TRUE, the convention block below
                // is skipped, and the organisme is built from the AMO support.
                if (facture.getAttestAmc() != null) {
                    applyTpCoordonne();
                }
            }
        }

        // une sortie anticipée de ce bloc passe directement à la génération de l'OrganismeAMC
        controles:
        {
            // The convention search runs only if the invoice is not in Tiers Payant Coordonné and
            // not AME, and is either not CMU_C or a CMU_C whose attestation is in gestion séparée.
            // Example: CMU_C with a non-separate attestation skips it and later gets type contrat
            // 89 with the padded number. Inside this block the attestation is dereferenced without
            // a null test.
            if (!Boolean.TRUE.equals(facture.getTopTpCoordonne()) && facture.getSituationPartic()!=SituationParticuliere.AME_BASE && facture.getSituationPartic()!=SituationParticuliere.AME_COMPLEMENTAIRE && (facture.getSituationPartic()!=SituationParticuliere.CMU_C || (facture.getAttestAmc()!=null && facture.getAttestAmc().isTopGestionSeparee()))) {

                // Filled by the remote search from four inputs: the attestation, the titular
                // invoicing PS number, the TP AMC flag, and a CMU-C flag that is true when either
                // the attestation's particular type or the invoice situation is CMU_C.
                List<ConventionAmcDto> listeConventionsPotentielles;
                /**
                 * récupération et traitement de la Convention AMC
                 */
                listeConventionsPotentielles =
                        rechercheConventionRemote.rechercherConventions(facture.getAttestAmc(), facture.getPs().getNumIdentFactTitulaire(),
                            facture.isTpAmc(), facture.getAttestAmc().getTypeAttestPartic()==TypeAttestationParticuliere.CMU_C
                                || facture.getSituationPartic()==SituationParticuliere.CMU_C);

                // A null or empty list skips both the id match and the user choice. conventionAMC
                // then keeps whatever value the invoice had on entry, and a null there leads into
                // the no-convention fallbacks below.
                if ((listeConventionsPotentielles != null && listeConventionsPotentielles.size() != 0)) {
                    // recherche de la convention par son identifiant
                    if (facture.getAttestAmc().getIdConvention() != null) {
                        // Keeps the first candidate whose key equals the attestation's stored
                        // convention id, compared with ==, and stops at that match. If no
                        // candidate matches, the user is asked to choose.
                        for (ConventionAmcDto conventionAmcDto : listeConventionsPotentielles) {
                            if (conventionAmcDto.getCleConvention()==(facture.getAttestAmc().getIdConvention())){
                                facture.setConventionAMC(conventionAmcDto);
                                break;
                            }
                        }
                    }
                    // sinon choix par l'utilisateur
                    if (facture.getConventionAMC() == null) {
                        // The whole candidate list is shown. A null choice leads into the same
                        // no-convention handling as an empty search.
                        ConventionAmcDto conventionSelectionnee = afficheurGraphique.saisirConventionAmc("Choix de la convention AMC/Mutuelle", "Veuillez choisir une convention :", listeConventionsPotentielles);
                        facture.setConventionAMC(conventionSelectionnee);
                    }
                }

                // With no convention, the fallback depends on the situation. CMU_C in TP AMC
                // offers Tiers Payant Coordonné, then the two FSE Enrichie options. ACS does the
                // same, with the first offer gated by isTperCoordAllowed and the others needing a
                // separate attestation. Any other situation only gets the two FSE Enrichie
                // options. Anything not accepted ends in a refusal.
                if (facture.getConventionAMC() == null) {
                    // Because this block was entered, a CMU_C here has an attestation in gestion
                    // séparée. Outside TP AMC there is no fallback and the refusal comes at once.
                    if (facture.getSituationPartic()== SituationParticuliere.CMU_C){
                        if (facture.isTpAmc()) {
                            // No isTperCoordAllowed test is needed here, since it is always true
                            // for CMU_C.
                            boolean resultat = afficheurGraphique.saisirBooleen("Absence Convention en Gestion Séparée",
                                    "Pas de convention trouvée/sélectionnée, l'envoi d'une DRE n'est pas possible."
                                    + StringUtil.EOL + "Voulez-vous réaliser un Tiers Payant Coordonné (équivalent à la Gestion Unique) ?");
                            // Accepting resets the attestation and carries on through the block
                            // without leaving early. The indicator rules then see a non-separate
                            // CMU-C attestation, which gets "62" and passes.
                            if (resultat) {
                                applyTpCoordonne();
                                facture.setConventionAMC(null);
                            }
                            else if (modeFonctionnement != ModeFonctionnement.SANS_OCT && isGestionSeparee) {
                                // A topFseEnrichieHsv already TRUE on the attestation counts as
                                // acceptance. Because || short-circuits, the prompt is then not
                                // shown at all.
                                boolean isAccepterFseEnrichieHsv = Boolean.TRUE.equals(facture.getAttestAmc().getTopFseEnrichieHsv())
                                        || afficheurGraphique.saisirBooleen("Absence Convention en Gestion Séparée",
                                        "Pas de convention trouvée/sélectionnée, l'envoi d'une DRE n'est pas possible."
                                                + StringUtil.EOL + "Voulez-vous envoyer une FSE Enrichie sans information d'adressage à votre OCT?");
                                if (isAccepterFseEnrichieHsv) {
                                    // Marks the attestation for FSE Enrichie and clears code
                                    // routage, id hôte and domaine. The OrganismeAmc step later
                                    // copies these null values, since no convention is set on this
                                    // path.
                                    facture.getAttestAmc().setTopFseEnrichieHsv(Boolean.TRUE);
                                    facture.getAttestAmc().setCodeRoutage(null);
                                    facture.getAttestAmc().setIdHote(null);
                                    facture.getAttestAmc().setDomaine(null);
                                    // A null or blank indicator becomes "22" and any other value
                                    // is kept. Example: "  " trims to empty and becomes "22",
                                    // while "60" stays "60".
                                    if (facture.getAttestAmc().getIndicTrait() == null || facture.getAttestAmc().getIndicTrait().trim().isEmpty()) {
                                        facture.getAttestAmc().setIndicTrait("22");
                                    }
                                    // Leaves controles straight away. The attestation
                                    // normalisation, the indicator rules and the final CMU-C offer
                                    // are all skipped for this invoice.
                                    break controles;
                                }
                                else {
                                    // Declining the FSE Enrichie offer ends processing. The same
                                    // text is logged and thrown so the caller can show it.
                                    logger.warn("Pas de convention trouvée/sélectionnée, l'envoi d'une DRE n'est pas possible.");
                                    throw new FacturationAmcImpossibleException("Pas de convention trouvée/sélectionnée, l'envoi d'une DRE n'est pas possible.");
                                }
                            }
                            else if (modeFonctionnement != ModeFonctionnement.SANS_OCT && isFseEnrichieAol) {
                                // Searches for an Area OnLine convention by the attestation's AMC
                                // number, the PS specialty and the service family.
                                AolConventionDto aolConventionDto = rechercheConventionRemote.rechercherConventionAol(facture.getAttestAmc().getNumAMC(), facture.getPs().getSpecialite(), famillePrestation);
                                // If the attestation's convention id equals the id generated from
                                // the Area OnLine convention, the offer is accepted without a
                                // prompt; otherwise the user is asked. A null result refuses
                                // without prompting, and the && order keeps getLibAmc from being
                                // called on null.
                                if(aolConventionDto != null &&
                                        ((facture.getAttestAmc().getIdConvention() != null
                                                && facture.getAttestAmc().getIdConvention()==aolConventionDto.generateIdConvention())
                                         || afficheurGraphique.saisirBooleen("Convention Area OnLine",
                                                    "Situation de CMU-C en gestion séparée détectée. Pas de convention DRE trouvée/sélectionnée etTiers-Payant Coordonné refusé."
                                                            + StringUtil.EOL + "Souhaitez-vous réaliser une FSE enrichie pour "
                                                                + aolConventionDto.getLibAmc() + " via Area OnLine?"))) {
                                    // Sets the invoice's Area OnLine flag, which later makes type
                                    // contrat 99 for a separate attestation. The attestation's AMC
                                    // number is replaced by the Area OnLine one before routing is
                                    // cleared.
                                    facture.setTopFseEnrichieAol(true);
                                    facture.getAttestAmc().setNumAMC(aolConventionDto.getNumAmc());
                                    facture.getAttestAmc().setCodeRoutage(null);
                                    facture.getAttestAmc().setIdHote(null);
                                    facture.getAttestAmc().setDomaine(null);
                                    if (facture.getAttestAmc().getIndicTrait() == null || facture.getAttestAmc().getIndicTrait().trim().isEmpty()) {
                                        facture.getAttestAmc().setIndicTrait("22");
                                    }
                                    break controles;
                                }
                                else {
                                    logger.warn("Pas de convention trouvée/sélectionnée, l'envoi d'une DRE n'est pas possible.");
                                    throw new FacturationAmcImpossibleException("Pas de convention trouvée/sélectionnée, l'envoi d'une DRE n'est pas possible.");
                                }
                            }
                            else {
                                // No option fits this mode. That covers SANS_OCT, or an OCT with
                                // neither gestion séparée nor Area OnLine enabled.
                                logger.warn("Pas de convention trouvée/sélectionnée, l'envoi d'une DRE n'est pas possible.");
                                throw new FacturationAmcImpossibleException("Pas de convention trouvée/sélectionnée, l'envoi d'une DRE n'est pas possible.");
                            }
                        }
                        else {
                            // CMU_C outside TP AMC cannot switch to Tiers Payant Coordonné, so a
                            // missing convention is final.
                            logger.warn("Pas de convention trouvée/sélectionnée, l'envoi d'une DRE n'est pas possible.");
                            throw new FacturationAmcImpossibleException("Pas de convention trouvée/sélectionnée, l'envoi d'une DRE n'est pas possible.");
                        }
                    }
                    else {
                        if (facture.getSituationPartic() == SituationParticuliere.ACS_A || facture.getSituationPartic() == SituationParticuliere.ACS_B || facture.getSituationPartic() == SituationParticuliere.ACS_C){

                            if (facture.isTpAmc()) {
                                // Because && short-circuits, the prompt appears only when Tiers
                                // Payant Coordonné is allowed. Example: ACS_A with PS specialty
                                // "65" skips it and moves on to the FSE Enrichie options.
                                if (isTperCoordAllowed && afficheurGraphique.saisirBooleen("Absence Convention ACS",
                                        "Pas de convention trouvée/sélectionnée pour l'envoi de la part complémentaire ACS."
                                        + StringUtil.EOL + "Voulez-vous réaliser un Tiers Payant Coordonné (équivalent à la Gestion Unique) ?")) {
                                    applyTpCoordonne();
                                    facture.setConventionAMC(null);
                                }
                                else if (modeFonctionnement != ModeFonctionnement.SANS_OCT && isGestionSeparee && facture.getAttestAmc().isTopGestionSeparee()) {
                                    boolean isAccepterFseEnrichieHsv = Boolean.TRUE.equals(facture.getAttestAmc().getTopFseEnrichieHsv())
                                            || afficheurGraphique.saisirBooleen("Absence Convention ACS",
                                            "Pas de convention trouvée/sélectionnée pour l'envoi de la part complémentaire ACS."
                                                    + StringUtil.EOL + "Voulez-vous envoyer une FSE Enrichie sans information d'adressage à votre OCT?");
                                    if (isAccepterFseEnrichieHsv) {
                                        facture.getAttestAmc().setTopFseEnrichieHsv(Boolean.TRUE);
                                        facture.getAttestAmc().setCodeRoutage(null);
                                        facture.getAttestAmc().setIdHote(null);
                                        facture.getAttestAmc().setDomaine(null);
                                        if (facture.getAttestAmc().getIndicTrait() == null || facture.getAttestAmc().getIndicTrait().trim().isEmpty()) {
                                            facture.getAttestAmc().setIndicTrait("22");
                                        }
                                        break controles;
                                    } else {
                                        logger.warn("Pas de convention trouvée/sélectionnée, l'envoi de la part complémentaire ACS n'est pas possible.");
                                        throw new FacturationAmcImpossibleException("Pas de convention trouvée/sélectionnée, l'envoi de la part complémentaire ACS n'est pas possible.");
                                    }
                                }
                                else if (modeFonctionnement != ModeFonctionnement.SANS_OCT && isFseEnrichieAol && facture.getAttestAmc().isTopGestionSeparee()) {
                                    // Same lookup as in the CMU_C path: AMC number, PS specialty
                                    // and the service family field.
                                    AolConventionDto aolConventionDto = rechercheConventionRemote.rechercherConventionAol(facture.getAttestAmc().getNumAMC(), facture.getPs().getSpecialite(), this.famillePrestation);
                                    if (aolConventionDto != null &&
                                            ((facture.getAttestAmc().getIdConvention() != null && facture.getAttestAmc().getIdConvention()==(aolConventionDto.generateIdConvention()))
                                            || afficheurGraphique.saisirBooleen("Convention Area OnLine", "Pas de convention trouvée/sélectionnée pour l'envoi de la part complémentaire ACS."
                                                    + StringUtil.EOL + "Souhaitez-vous réaliser une FSE enrichie pour " + aolConventionDto.getLibAmc()
                                                    + " via Area OnLine?"))) {
                                        facture.setTopFseEnrichieAol(true);
                                        facture.getAttestAmc().setNumAMC(aolConventionDto.getNumAmc());
                                        facture.getAttestAmc().setCodeRoutage(null);
                                        facture.getAttestAmc().setIdHote(null);
                                        facture.getAttestAmc().setDomaine(null);
                                        if (facture.getAttestAmc().getIndicTrait() == null || facture.getAttestAmc().getIndicTrait().trim().isEmpty()) {
                                            facture.getAttestAmc().setIndicTrait("22");
                                        }
                                        break controles;
                                    } else {
                                        logger.warn("Pas de convention trouvée/sélectionnée, l'envoi de la part complémentaire ACS n'est pas possible.");
                                        throw new FacturationAmcImpossibleException("Pas de convention trouvée/sélectionnée, l'envoi de la part complémentaire ACS n'est pas possible.");
                                    }
                                }
                                else {
                                    // Every remaining ACS case in TP AMC lands here: Tiers Payant
                                    // Coordonné refused or not allowed, and neither FSE Enrichie
                                    // option applicable.
                                    logger.warn("Pas de convention trouvée/sélectionnée, l'envoi de la part complémentaire ACS n'est pas possible.");
                                    throw new FacturationAmcImpossibleException("Pas de convention trouvée/sélectionnée, l'envoi de la part complémentaire ACS n'est pas possible.");
                                }
                            }
                            else {
                                // ACS outside TP AMC gets no fallback at all and is refused with
                                // the ACS-specific message.
                                logger.warn("Pas de convention trouvée/sélectionnée, l'envoi de la part complémentaire ACS n'est pas possible.");
                                throw new FacturationAmcImpossibleException("Pas de convention trouvée/sélectionnée, l'envoi de la part complémentaire ACS n'est pas possible.");
                            }
                        }
                        else {
                            // Other situations, such as AUCUNE or SORTANT_CMU, are never offered
                            // Tiers Payant Coordonné. They go straight to the FSE Enrichie
                            // options, which need an OCT and a separate attestation.
                            if (modeFonctionnement != ModeFonctionnement.SANS_OCT && isGestionSeparee && facture.getAttestAmc().isTopGestionSeparee()) {
                                boolean isAccepterFseEnrichieHsv = Boolean.TRUE.equals(facture.getAttestAmc().getTopFseEnrichieHsv())
                                        || afficheurGraphique.saisirBooleen("Absence Convention en Gestion Séparée",
                                        "Pas de convention trouvée/sélectionnée."
                                                + StringUtil.EOL + "Voulez-vous envoyer une FSE Enrichie sans information d'adressage à votre OCT?");
                                if (isAccepterFseEnrichieHsv) {
                                    facture.getAttestAmc().setTopFseEnrichieHsv(Boolean.TRUE);
                                    facture.getAttestAmc().setCodeRoutage(null);
                                    facture.getAttestAmc().setIdHote(null);
                                    facture.getAttestAmc().setDomaine(null);
                                    if (facture.getAttestAmc().getIndicTrait() == null || facture.getAttestAmc().getIndicTrait().trim().isEmpty()) {
                                        facture.getAttestAmc().setIndicTrait("22");
                                    }
                                    break controles;
                                }
                                else {
                                    logger.warn("Pas de convention trouvée/sélectionnée, l'envoi d'une DRE n'est pas possible.");
                                    throw new FacturationAmcImpossibleException("Pas de convention trouvée/sélectionnée, l'envoi d'une DRE n'est pas possible.");
                                }
                            }
                            else if (modeFonctionnement!= ModeFonctionnement.SANS_OCT && isFseEnrichieAol && facture.getAttestAmc().isTopGestionSeparee()) {
                                // The Area OnLine option is tried only when gestion séparée is not
                                // allowed by the caller; the prompt text names the Area OnLine
                                // insurer from the lookup.
                                AolConventionDto aolConventionDto = rechercheConventionRemote.rechercherConventionAol(facture.getAttestAmc().getNumAMC(), facture.getPs().getSpecialite(), famillePrestation);
                                if (aolConventionDto != null &&
                                        ((facture.getAttestAmc().getIdConvention() != null && facture.getAttestAmc().getIdConvention()==aolConventionDto.generateIdConvention())
                                                || afficheurGraphique.saisirBooleen("Convention Area OnLine", "Pas de convention DRE trouvée/sélectionnée."
                                                        + StringUtil.EOL + "Souhaitez-vous réaliser une FSE enrichie pour " + aolConventionDto.getLibAmc()
                                                        + " via Area OnLine?"))) {
                                    facture.setTopFseEnrichieAol(true);
                                    facture.getAttestAmc().setNumAMC(aolConventionDto.getNumAmc());
                                    facture.getAttestAmc().setCodeRoutage(null);
                                    facture.getAttestAmc().setIdHote(null);
                                    facture.getAttestAmc().setDomaine(null);
                                    if (facture.getAttestAmc().getIndicTrait() == null || facture.getAttestAmc().getIndicTrait().trim().isEmpty()) {
                                        facture.getAttestAmc().setIndicTrait("22");
                                    }
                                    break controles;
                                } else {
                                    logger.warn("Pas de convention trouvée/sélectionnée, l'envoi d'une DRE n'est pas possible.");
                                    throw new FacturationAmcImpossibleException("Pas de convention trouvée/sélectionnée, l'envoi d'une DRE n'est pas possible.");
                                }
                            }
                            else {
                                // Neither option applies, so the invoice is refused for lack of a
                                // convention for the complementary part.
                                logger.warn("Pas de convention trouvée/sélectionnée, l'envoi de la part complémentaire n'est pas possible.");
                                throw new FacturationAmcImpossibleException("Pas de convention trouvée/sélectionnée, l'envoi de la part complémentaire n'est pas possible.");
                            }
                        }
                    }
                }

                else {
                    /**
                     * code aiguillage présent sur le support : contrôle par rapport à la convention
                     * si pas d'aiguillage support mais un aiguillage en table, le code revient en Attestation
                     */
                    facture.getAttestAmc().setIdConvention(facture.getConventionAMC().getCleConvention());
                    // Before this test, the chosen convention's key is copied onto the
                    // attestation. The STS checks run only when the convention's desactivSts is
                    // exactly "0". Any other value, including null, leaves the attestation's STS
                    // code untouched.
                    if ("0".equals(facture.getConventionAMC().getDesactivSts())) {
                        // When both codes exist and match, nothing changes. When they differ, the
                        // invoice is refused for a Carte Vitale or ADR support. For other supports
                        // the difference is accepted only when the convention's usageAttestPapier
                        // is "1", and then the convention's code replaces the attestation's.
                        if (facture.getAttestAmc().getAiguillageSts() != null && facture.getConventionAMC().getAiguillageSts() != null) {
                            // The attestation holds a CodeAiguillageSts while the convention holds
                            // the raw string, so the enum's code is what gets compared.
                            if (!facture.getAttestAmc().getAiguillageSts().getCode().equals(facture.getConventionAMC().getAiguillageSts())) {
                                if (facture.getAttestAmc().getNatJustifAmc() == NaturePieceJustificativeAmc.CARTE_VITALE) {
                                    logger.warn("Code aiguillage STS de la Carte Vitale différent de celui de la convention." + StringUtil.EOL
                                            + "Vous devez mettre à jour votre table des conventions ou abandonner l'envoi des données complémentaires.");
                                    throw new FacturationAmcImpossibleException("Code aiguillage STS de la Carte Vitale différent de celui de la convention." + StringUtil.EOL
                                            + "Vous devez mettre à jour votre table des conventions ou abandonner l'envoi des données complémentaires.");
                                }
                                else {
                                    if (facture.getAttestAmc().getNatJustifAmc() == NaturePieceJustificativeAmc.ADR) {
                                        logger.warn("Code aiguillage STS renvoyé par ADR différent de celui de la convention." + StringUtil.EOL
                                                + "Vous devez mettre à jour votre table des conventions ou abandonner l'envoi des données complémentaires.");
                                        throw new FacturationAmcImpossibleException("Code aiguillage STS renvoyé par ADR différent de celui de la convention." + StringUtil.EOL
                                                + "Vous devez mettre à jour votre table des conventions ou abandonner l'envoi des données complémentaires.");
                                    }
                                    else {
                                        if(!"1".equals(facture.getConventionAMC().getUsageAttestPapier())){
                                            logger.warn("Code aiguillage STS de l'attestation papier différent de celui de la convention."+StringUtil.EOL
                                                    +"Vous devez mettre à jour votre table des conventions ou abandonner l'envoi des données complémentaires.");
                                            throw new FacturationAmcImpossibleException("Code aiguillage STS de l'attestation papier différent de celui de la convention."+StringUtil.EOL
                                                    +"Vous devez mettre à jour votre table des conventions ou abandonner l'envoi des données complémentaires.");
                                        }
                                        else {
                                            // Information only. Execution continues to the
                                            // replacement just below, which keeps the convention's
                                            // code.
                                            afficheurGraphique.afficherInfo("Contrôle du Code Aiguillage STS", "Aiguillage STS de l'Attestation ["+facture.getAttestAmc().getAiguillageSts().getCode()+"] différent de celui trouvé en Table ["+facture.getConventionAMC().getAiguillageSts()+"]."+StringUtil.EOL+"Le code ["+facture.getConventionAMC().getAiguillageSts()+"] sera utilisé.");
                                        }
                                    }
                                }
                                // le code de la convention est retenu
                                facture.getAttestAmc().setAiguillageSts(CodeAiguillageSts.getFromCode(facture.getConventionAMC().getAiguillageSts()));
                            }
                        }
                        else {
                            // When exactly one side has a code: a code on the support but not in
                            // the convention is refused, and a code in the convention but not on
                            // the support is copied onto the attestation. With neither, nothing
                            // changes.
                            if (facture.getAttestAmc().getAiguillageSts() != null && facture.getConventionAMC().getAiguillageSts() == null) {
                                logger.warn("Code aiguillage STS présent sur le support mais absent de la convention." + StringUtil.EOL
                                        + "Vous devez mettre à jour votre table des conventions ou abandonner l'envoi des données complémentaires.");
                                throw new FacturationAmcImpossibleException("Code aiguillage STS présent sur le support mais absent de la convention." + StringUtil.EOL
                                        + "Vous devez mettre à jour votre table des conventions ou abandonner l'envoi des données complémentaires.");
                            }
                            else if (facture.getAttestAmc().getAiguillageSts() == null && facture.getConventionAMC().getAiguillageSts() != null) {
                                facture.getAttestAmc().setAiguillageSts(CodeAiguillageSts.getFromCode(facture.getConventionAMC().getAiguillageSts()));
                            }
                        }
                    }
                }
            }

            /**
             * traitement des données de l'attestation complémentaire
             */
            if (facture.getAttestAmc() != null) {
                // Normalises the processing indicator before it is checked. A separate Carte
                // Vitale attestation keeps its indicator but may turn the invoice into CMU_C.
                // Other separate supports get "32" when the convention allows paper attestations,
                // otherwise "00" if none is set. Non-separate attestations get "62" for CMU-C,
                // otherwise "01" if none is set.
                if (facture.getAttestAmc().isTopGestionSeparee()) {
                    if (facture.getAttestAmc().getNatJustifAmc() == NaturePieceJustificativeAmc.CARTE_VITALE) {
                        /**
                         * cas particulier de la CMU-C
                         */
                        if ( facture.getSituationPartic() == SituationParticuliere.AUCUNE &&
                            ("60".equals(facture.getAttestAmc().getIndicTrait()) || "62".equals(facture.getAttestAmc().getIndicTrait()) || "63".equals(facture.getAttestAmc().getIndicTrait()))
                        ) {
                            // Asked only for situation AUCUNE with indicator 60, 62 or 63. A yes
                            // switches the whole invoice to CMU_C, which changes the type contrat
                            // chosen later and enables the final Tiers Payant Coordonné offer. A
                            // no records the particular type as AUCUNE.
                            boolean isPresentationAttestationCmuc = afficheurGraphique.saisirBooleen("CMU-C en Gestion Séparée", "Le bénéficiaire a-t-il présenté une attestation CMU?");
                            if (isPresentationAttestationCmuc) {
                                facture.setSituationPartic(SituationParticuliere.CMU_C);
                                facture.getAttestAmc().setTypeAttestPartic(TypeAttestationParticuliere.CMU_C);
                            } else {
                                facture.getAttestAmc().setTypeAttestPartic(TypeAttestationParticuliere.AUCUNE);
                            }
                        }
                    } else {
                        // "32" overwrites any existing indicator, whereas "00" only fills a null
                        // one. Example: "60" on a paper support with usageAttestPapier "1" becomes
                        // "32", which later passes the first-character checks as '3'.
                        if ("1".equals(facture.getConventionAMC().getUsageAttestPapier())) {
                            facture.getAttestAmc().setIndicTrait("32");
                        } else {
                            if (facture.getAttestAmc().getIndicTrait() == null) {
                                facture.getAttestAmc().setIndicTrait("00");
                            }
                        }
                    }
                }
                else {
                    // Forcing "62" for a CMU-C attestation means the non-separate check below,
                    // which refuses only "00" in TP AMC, always passes for it.
                    if (TypeAttestationParticuliere.CMU_C == facture.getAttestAmc().getTypeAttestPartic()) {
                        facture.getAttestAmc().setIndicTrait("62");
                    } else {
                        if (facture.getAttestAmc().getIndicTrait() == null) {
                            // This default replaces only null; an empty string is kept. The FSE
                            // Enrichie fallbacks, by contrast, replace blank values too.
                            facture.getAttestAmc().setIndicTrait("01");
                        }
                    }
                }
            }

            if (facture.getAttestAmc()!= null) {
                /**
                 * contrôles par rapport à l'indicateur de traitement
                 */
                if (facture.getAttestAmc().isTopGestionSeparee()) {
                    // Only the first character decides. Example: "32" gives '3', which matches no
                    // branch and passes; "01" gives '0' and enters the strictest branch.
                    char indicTrait = facture.getAttestAmc().getIndicTrait().charAt(0);
                    // With '0' no DRE can be sent, whether or not the invoice is in TP AMC. A
                    // CMU_C in TP AMC may still switch to Tiers Payant Coordonné. Any situation
                    // may fall back to FSE Enrichie when there is an OCT and gestion séparée is
                    // allowed, and everything else is refused.
                    if (indicTrait == '0') {
                        // cas particulier de la CMU-C
                        if (facture.getSituationPartic() == SituationParticuliere.CMU_C) {
                            if (facture.isTpAmc()) {
                                if (afficheurGraphique.saisirBooleen("Contrôle des Services AMC/Mutuelle", "L'indicateur de traitement ne permet pas l'envoi de DRE."
                                        + StringUtil.EOL + "Voulez-vous réaliser un Tiers Payant Coordonné (équivalent à la Gestion Unique) ?")) {
                                    // After switching, control continues to the final CMU-C check,
                                    // which does nothing because the attestation is no longer
                                    // separate.
                                    applyTpCoordonne();
                                    facture.setConventionAMC(null);
                                } else {
                                    if (modeFonctionnement != ModeFonctionnement.SANS_OCT && isGestionSeparee) {
                                        boolean isAccepterFseEnrichieHsv = Boolean.TRUE.equals(facture.getAttestAmc().getTopFseEnrichieHsv())
                                                || afficheurGraphique.saisirBooleen("Contrôle des Services AMC/Mutuelle", "L'indicateur de traitement ne permet pas l'envoi de DRE."
                                                + StringUtil.EOL + "Voulez-vous envoyer une Fse Enrichie sans information d'adressage à votre OCT?");
                                        if (isAccepterFseEnrichieHsv) {
                                            // This fallback drops the convention as well as
                                            // routing, and unlike the no-convention fallbacks it
                                            // leaves the indicator unchanged. The OrganismeAmc
                                            // step then keeps the cleared routing. In the
                                            // additional data, opReglement becomes null and the
                                            // context gets no typeConv or critSecondaire.
                                            facture.getAttestAmc().setTopFseEnrichieHsv(Boolean.TRUE);
                                            facture.getAttestAmc().setCodeRoutage(null);
                                            facture.getAttestAmc().setIdHote(null);
                                            facture.getAttestAmc().setDomaine(null);
                                            facture.setConventionAMC(null);
                                            break controles;
                                        } else {
                                            logger.warn("L'indicateur de traitement ne permet pas l'envoi de DRE.");
                                            throw new FacturationAmcImpossibleException("L'indicateur de traitement ne permet pas l'envoi de DRE.");
                                        }
                                    } else {
                                        logger.warn("L'indicateur de traitement ne permet pas l'envoi de DRE.");
                                        throw new FacturationAmcImpossibleException("L'indicateur de traitement ne permet pas l'envoi de DRE.");
                                    }
                                }
                            } else {
                                logger.warn("L'indicateur de traitement ne permet pas l'envoi de DRE." + StringUtil.EOL);
                                throw new FacturationAmcImpossibleException("L'indicateur de traitement ne permet pas l'envoi de DRE.");
                            }
                        }
                        //cas général
                        else {
                            // Non-CMU-C situations with '0' are never offered Tiers Payant
                            // Coordonné. They only have the FSE Enrichie fallback, which leaves
                            // controles when accepted.
                            if (modeFonctionnement != ModeFonctionnement.SANS_OCT && isGestionSeparee) {
                                boolean isAccepterFseEnrichieHsv = Boolean.TRUE.equals(facture.getAttestAmc().getTopFseEnrichieHsv())
                                        || afficheurGraphique.saisirBooleen("Contrôle des Services AMC/Mutuelle", "L'indicateur de traitement ne permet pas l'envoi de DRE."
                                        + StringUtil.EOL + "Voulez-vous envoyer une Fse Enrichie sans information d'adressage à votre OCT?");
                                if (isAccepterFseEnrichieHsv) {
                                    facture.getAttestAmc().setTopFseEnrichieHsv(Boolean.TRUE);
                                    facture.getAttestAmc().setCodeRoutage(null);
                                    facture.getAttestAmc().setIdHote(null);
                                    facture.getAttestAmc().setDomaine(null);
                                    facture.setConventionAMC(null);
                                    break controles;
                                } else {
                                    logger.warn("L'indicateur de traitement ne permet pas l'envoi de DRE.");
                                    throw new FacturationAmcImpossibleException("L'indicateur de traitement ne permet pas l'envoi de DRE.");
                                }
                            } else {
                                logger.warn("L'indicateur de traitement ne permet pas l'envoi de DRE.");
                                throw new FacturationAmcImpossibleException("L'indicateur de traitement ne permet pas l'envoi de DRE.");
                            }
                        }
                    }

                    else if (indicTrait == '1') {
                        // With '1', only TP AMC invoices are refused; outside TP the indicator
                        // passes unchanged. In TP a CMU_C is first offered Tiers Payant Coordonné.
                        if (facture.isTpAmc()) {
                            // cas particulier de la CMU-C en Tiers Payant
                            if (facture.getSituationPartic() == SituationParticuliere.CMU_C) {
                                if (afficheurGraphique.saisirBooleen("Contrôle des Services AMC/Mutuelle", "L'indicateur de traitement ne permet pas l'envoi de DRE en Tiers Payant."
                                        + StringUtil.EOL + "Voulez-vous réaliser un Tiers Payant Coordonnée (équivalent à la Gestion Unique) ?")) {
                                    applyTpCoordonne();
                                    facture.setConventionAMC(null);
                                } else {
                                    if (modeFonctionnement != ModeFonctionnement.SANS_OCT && isGestionSeparee) {
                                        boolean isAccepterFseEnrichieHsv = Boolean.TRUE.equals(facture.getAttestAmc().getTopFseEnrichieHsv())
                                                || afficheurGraphique.saisirBooleen("Contrôle des Services AMC/Mutuelle", "L'indicateur de traitement ne permet pas l'envoi de DRE en Tiers Payant."
                                                + StringUtil.EOL + "Voulez-vous envoyer une Fse Enrichie sans information d'adressage à votre OCT?");
                                        if (isAccepterFseEnrichieHsv) {
                                            facture.getAttestAmc().setTopFseEnrichieHsv(Boolean.TRUE);
                                            facture.getAttestAmc().setCodeRoutage(null);
                                            facture.getAttestAmc().setIdHote(null);
                                            facture.getAttestAmc().setDomaine(null);
                                            facture.setConventionAMC(null);
                                            break controles;
                                        } else {
                                            logger.warn("L'indicateur de traitement ne permet pas l'envoi de DRE en Tiers Payant.");
                                            throw new FacturationAmcImpossibleException("L'indicateur de traitement ne permet pas l'envoi de DRE en Tiers Payant.");
                                        }
                                    } else {
                                        logger.warn("L'indicateur de traitementne permet pas l'envoi de DRE en Tiers Payant.");
                                        throw new FacturationAmcImpossibleException("L'indicateur de traitement ne permet pas l'envoi de DR en Tiers PayantE.");
                                    }
                                }
                            }
                            // cas général
                            else {
                                // In this general TP case an accepted FSE Enrichie does not leave
                                // controles. Control carries on to the final CMU-C check, which
                                // does nothing here because the situation is not CMU_C.
                                if (modeFonctionnement != ModeFonctionnement.SANS_OCT && isGestionSeparee) {
                                    boolean isAccepterFseEnrichieHsv = Boolean.TRUE.equals(facture.getAttestAmc().getTopFseEnrichieHsv())
                                            || afficheurGraphique.saisirBooleen("Contrôle des Services AMC/Mutuelle", "L'indicateur de traitement ne permet pas l'envoi de DRE en Tiers Payant."
                                            + StringUtil.EOL + "Voulez-vous envoyer une Fse Enrichie sans information d'adressage à votre OCT?");
                                    if (isAccepterFseEnrichieHsv) {
                                        facture.getAttestAmc().setTopFseEnrichieHsv(Boolean.TRUE);
                                        facture.getAttestAmc().setCodeRoutage(null);
                                        facture.getAttestAmc().setIdHote(null);
                                        facture.getAttestAmc().setDomaine(null);
                                        facture.setConventionAMC(null);
                                    } else {
                                        logger.warn("L'indicateur de traitement ne permet pas l'envoi de DRE en Tiers Payant.");
                                        throw new FacturationAmcImpossibleException("L'indicateur de traitement ne permet pas l'envoi de DRE en Tiers Payant.");
                                    }
                                } else {
                                    logger.warn("L'indicateur de traitement ne permet pas l'envoi de DRE en Tiers Payant.");
                                    throw new FacturationAmcImpossibleException("L'indicateur de traitement ne permet pas l'envoi de DRE en Tiers Payant.");
                                }
                            }
                        }
                    } else if ((indicTrait == '2' || indicTrait == '6' || indicTrait == '7') && !facture.isTpAmc()) {
                        // '2', '6' and '7' are checked only outside TP AMC; in TP they pass.
                        // Example: "60" with isTpAmc false comes here, while "60" with TP AMC
                        // passes untouched. An accepted fallback continues to the end of
                        // controles.
                        if (modeFonctionnement != ModeFonctionnement.SANS_OCT && isGestionSeparee) {
                            boolean isAccepterFseEnrichieHsv = Boolean.TRUE.equals(facture.getAttestAmc().getTopFseEnrichieHsv())
                                    || afficheurGraphique.saisirBooleen("Contrôle des Services AMC/Mutuelle", "L'indicateur de traitement ne permet pas l'envoi de DRE en Hors Tiers Payant."
                                    + StringUtil.EOL + "Voulez-vous envoyer une Fse Enrichie sans information d'adressage à votre OCT?");
                            if (isAccepterFseEnrichieHsv) {
                                facture.getAttestAmc().setTopFseEnrichieHsv(Boolean.TRUE);
                                facture.getAttestAmc().setCodeRoutage(null);
                                facture.getAttestAmc().setIdHote(null);
                                facture.getAttestAmc().setDomaine(null);
                                facture.setConventionAMC(null);
                            } else {
                                logger.warn("L'indicateur de traitement ne permet pas l'envoi de DRE en Hors Tiers Payant.");
                                throw new FacturationAmcImpossibleException("L'indicateur de traitement ne permet pas l'envoi de DRE en Hors Tiers Payant.");
                            }
                        } else {
                            logger.warn("L'indicateur de traitement ne permet pas l'envoi de DRE en Hors Tiers Payant.");
                            throw new FacturationAmcImpossibleException("L'indicateur de traitement ne permet pas l'envoi de DRE en Hors Tiers Payant.");
                        }
                    }
                } else {
                    // For non-separate attestations the only refusal is an exact "00" in TP AMC.
                    // The "01" and "62" values set above never trip it.
                    if ("00".equals(facture.getAttestAmc().getIndicTrait()) && facture.isTpAmc()) {
                        logger.warn("L'indicateur de traitement ne permet pas l'envoi d'information complémentaire.");
                        throw new FacturationAmcImpossibleException("L'indicateur de traitement ne permet pas l'envoi d'information complémentaire.");
                    }
                }

                // Gives a CMU-C invoice in gestion séparée and TP AMC one last chance to switch to
                // Tiers Payant Coordonné, even though the checks passed. An invoice already
                // switched earlier is not asked again, because applyTpCoordonne cleared its
                // separate flag.
                if (facture.getSituationPartic() == SituationParticuliere.CMU_C && facture.getAttestAmc()!= null && facture.getAttestAmc().isTopGestionSeparee() && facture.isTpAmc()) {
                    if (afficheurGraphique.saisirBooleen("CMU-C en Gestion Séparée", "Préférez-vous réaliser un Tiers Payant Coordonné (équivalent à la Gestion Unique) ?")) {
                        applyTpCoordonne();
                        facture.setConventionAMC(null);
                    }
                }
            }
        }

        /**
         * génération des données pour l'OrganismeAMC
         */
        OrganismeAmc orgaAmc = new OrganismeAmc();
        // Reached when controles completes or is left early. It reads the attestation and
        // situation as the controls left them, for example CMU_C set by the question above or an
        // attestation reset by applyTpCoordonne.
        AttestationAmc attest = facture.getAttestAmc();
        SituationParticuliere situationParticuliere = facture.getSituationPartic();

        // An attestation type contrat of 99 is allowed only with an OCT, gestion séparée enabled
        // and a separate attestation. The check runs before any type contrat is assigned below.
        // Example: mode SANS_OCT with type "99" is refused even for a separate attestation.
        if (attest != null && "99".equals(attest.getTypeContrat())
            && (modeFonctionnement == ModeFonctionnement.SANS_OCT || !isGestionSeparee || !attest.isTopGestionSeparee())) {
                logger.warn("Type Contrat Complémentaire ne peut prendre la valeur 99 qu'en Gestion Séparée et avec transmission vers un OCT éclateur");
                throw new FacturationAmcImpossibleException("Type Contrat Complémentaire ne peut prendre la valeur 99 " +
                    "qu'en Gestion Séparée et avec transmission vers un OCT éclateur");
        }
        // For CMU_C with a separate attestation, the organisme uses the attestation's AMC number,
        // with type contrat 99 when gestion séparée or Area OnLine FSE Enrichie is active and 89
        // otherwise. Any other CMU_C, including one with no attestation, gets 89 and the padded
        // number of nine spaces followed by M.
        if (situationParticuliere == SituationParticuliere.CMU_C) {
            if (attest!= null && attest.isTopGestionSeparee()) {
                if (isGestionSeparee || facture.isTopFseEnrichieAol()) {
                    orgaAmc.setTypeContrat("99");
                }
                else {
                    orgaAmc.setTypeContrat("89");
                }
                orgaAmc.setNumOC(attest.getNumAMC());
            }
            else {
                orgaAmc.setTypeContrat("89");
                orgaAmc.setNumOC("         M");
            }
        } else if (situationParticuliere == SituationParticuliere.SORTANT_CMU) {
            // For SORTANT_CMU, type contrat is 99 under gestion séparée or Area OnLine FSE
            // Enrichie and 01 otherwise. The organisme number is the AMC number for a separate
            // attestation and mutnum otherwise.
            if (isGestionSeparee || facture.isTopFseEnrichieAol()) {
                orgaAmc.setTypeContrat("99");
            }
            else {
                orgaAmc.setTypeContrat("01");
            }
            if (attest.isTopGestionSeparee()) {
                orgaAmc.setNumOC(attest.getNumAMC());
            }
            else {
                orgaAmc.setNumOC(attest.getMutnum());
            }
        }

        else if (situationParticuliere!= SituationParticuliere.AME_COMPLEMENTAIRE && situationParticuliere!= SituationParticuliere.AME_BASE) {
            // ACS situations switched to Tiers Payant Coordonné get type 91, 92 or 93, the same
            // values applyTpCoordonne wrote on the attestation, together with the padded number
            // ending in M.
            if (situationParticuliere == SituationParticuliere.ACS_A && Boolean.TRUE.equals(facture.getTopTpCoordonne())) {
                orgaAmc.setTypeContrat("91");
                orgaAmc.setNumOC("         M");
            } else if (situationParticuliere == SituationParticuliere.ACS_B && Boolean.TRUE.equals(facture.getTopTpCoordonne())) {
                orgaAmc.setTypeContrat("92");
                orgaAmc.setNumOC("         M");
            } else if (situationParticuliere == SituationParticuliere.ACS_C && Boolean.TRUE.equals(facture.getTopTpCoordonne())) {
                orgaAmc.setTypeContrat("93");
                orgaAmc.setNumOC("         M");
            } else {
                // Every other non-AME case. A separate attestation uses its AMC number, with 99
                // when the caller's isGestionSeparee or the invoice's Area OnLine flag is set,
                // otherwise its own type contrat. A non-separate attestation uses mutnum and its
                // own type contrat.
                if (attest.isTopGestionSeparee()) {
                    if (isGestionSeparee || facture.isTopFseEnrichieAol()) {
                        orgaAmc.setTypeContrat("99");
                    }
                    else {
                        orgaAmc.setTypeContrat(attest.getTypeContrat());
                    }
                    orgaAmc.setNumOC(attest.getNumAMC());
                }
                else {
                    orgaAmc.setNumOC(attest.getMutnum());
                    orgaAmc.setTypeContrat(attest.getTypeContrat());
                }
            }
        }
        else {
            // AME situations get only the fixed organisme number "0075500017"; no type contrat is
            // set.
            orgaAmc.setNumOC("0075500017");
        }

        // With an attestation, the remaining fields come from it. Without one, donneesAmc2 is
        // built from the AMO support and the indicator is fixed at "62".
        if (attest != null){
            orgaAmc.setNumAdherent(attest.getNumAdherent());
            // donneesAmc1 carries the PEC reference, or null when there is no PEC.
            orgaAmc.setDonneesAmc1(facture.getPec()==null?null:facture.getPec().getReference());
            // donneesAmc2 has four parts. First the support code: the ADR nature for an ADR
            // support, otherwise the AMC support's code. Then 'D' if AMO refused, else a space;
            // then 'T' for TP AMC, else 'H'; then "1". Example: support code c, no AMO refusal, TP
            // AMC gives c followed by " T1".
            orgaAmc.setDonneesAmc2((attest.getNatJustifAmc()==NaturePieceJustificativeAmc.ADR? attest.getNatJustifAdr() : attest.getNatJustifAmc().getCode())
                + (attest.isRefusAmo()? "D":" ")
                + (facture.isTpAmc()? "T" : "H")
                + "1");
            orgaAmc.setIndicTrait(attest.getIndicTrait());
            orgaAmc.setIdAssure(attest.getIdAssure());
            // A separate attestation starts with its own EDI number and routing. When a convention
            // is set, the convention's routing may replace them.
            if (attest.isTopGestionSeparee()){
                orgaAmc.setNumEDI(attest.getNumEDI());
                orgaAmc.setCodeRoutage(attest.getCodeRoutage());
                orgaAmc.setIdHote(attest.getIdHote());
                orgaAmc.setDomaine(attest.getDomaine());
                if (facture.getConventionAMC()!=null) {
                    // Routing counts as complete only when code routage, id hôte and domaine are
                    // all non-null and non-empty. A value made only of spaces still counts as
                    // present.
                    boolean isAttestHsvOk = attest.getCodeRoutage() != null && !attest.getCodeRoutage().isEmpty()
                        && attest.getIdHote() != null && !attest.getIdHote().isEmpty()
                        && attest.getDomaine() != null && !attest.getDomaine().isEmpty();

                    boolean isConventionHsvOk = facture.getConventionAMC().getCodeRoutage() != null
                        && !facture.getConventionAMC().getCodeRoutage().isEmpty()
                        && facture.getConventionAMC().getIdHote() != null
                        && !facture.getConventionAMC().getIdHote().isEmpty()
                        && facture.getConventionAMC().getDomaine() != null
                        && !facture.getConventionAMC().getDomaine().isEmpty();

                    // In TP AMC the convention's routing is required and always wins. Outside TP,
                    // a complete attestation routing is kept, unless the support is not Carte
                    // Vitale and the convention allows paper attestations, which requires the
                    // convention's routing. An incomplete attestation routing needs a complete
                    // convention routing. Example: non-TP Carte Vitale with full routing keeps its
                    // own.
                    if (facture.isTpAmc()) {
                        if (isConventionHsvOk) {
                            orgaAmc.setCodeRoutage(facture.getConventionAMC().getCodeRoutage());
                            orgaAmc.setIdHote(facture.getConventionAMC().getIdHote());
                            orgaAmc.setDomaine(facture.getConventionAMC().getDomaine());
                        }
                        else {
                            logger.warn("Détermination des informations d'adressage de la DRE impossible");
                            throw new FacturationAmcImpossibleException("Détermination des informations d'adressage de la DRE impossible");
                        }
                    }
                    else {
                        if (isAttestHsvOk){
                            if (attest.getNatJustifAmc()!=NaturePieceJustificativeAmc.CARTE_VITALE
                                && "1".equals(facture.getConventionAMC().getUsageAttestPapier())){
                                if (isConventionHsvOk) {
                                    orgaAmc.setCodeRoutage(facture.getConventionAMC().getCodeRoutage());
                                    orgaAmc.setIdHote(facture.getConventionAMC().getIdHote());
                                    orgaAmc.setDomaine(facture.getConventionAMC().getDomaine());
                                }
                                else {
                                    logger.warn("Détermination des informations d'adressage de la DRE impossible");
                                    throw new FacturationAmcImpossibleException("Détermination des informations d'adressage de la DRE impossible");
                                }
                            }
                        }
                        else {
                            if (isConventionHsvOk) {
                                orgaAmc.setCodeRoutage(facture.getConventionAMC().getCodeRoutage());
                                orgaAmc.setIdHote(facture.getConventionAMC().getIdHote());
                                orgaAmc.setDomaine(facture.getConventionAMC().getDomaine());
                            }
                            else {
                                logger.warn("Détermination des informations d'adressage de la DRE impossible");
                                throw new FacturationAmcImpossibleException("Détermination des informations d'adressage de la DRE impossible");
                            }
                        }
                    }
                }
            }
            // The STS code is stored as its string code; it may already be the convention's code
            // copied in during the controls.
            orgaAmc.setAiguillageSts(attest.getAiguillageSts()==null ? null : attest.getAiguillageSts().getCode());
        }
        else {
            String codeServiceAmo;
            // Without an attestation, the AMO support sets the service code. AUCUN gives "0", and
            // Carte Vitale gives "4", or "2" when code forcing is TRUE. ADR with an ACS_A/B/C
            // beneficiary gives "5", and anything else "2". Example: Carte Vitale, no forcing, TP
            // AMC gives donneesAmc2 "4 T1".
            if (facture.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.AUCUN){
                codeServiceAmo="0";
            }else if (facture.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.CARTE_VITALE){
                codeServiceAmo = Boolean.TRUE.equals(facture.getTopForcageCodeService())? "2":"4";
            }
            else {
                if (facture.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.ADR
                    && (facture.getBeneficiaire().getCodeServiceAmo() == CodeServiceAmoBenef.ACS_A
                        || facture.getBeneficiaire().getCodeServiceAmo() == CodeServiceAmoBenef.ACS_B
                            || facture.getBeneficiaire().getCodeServiceAmo() == CodeServiceAmoBenef.ACS_C)) {
                    codeServiceAmo = "5";
                }
                else {
                    codeServiceAmo = "2";
                }
            }
            orgaAmc.setDonneesAmc2(codeServiceAmo + " " + (facture.isTpAmc()? "T" : "H") + "1");
            orgaAmc.setIndicTrait("62");
        }
        // The application code is "99" on every path.
        orgaAmc.setCodeApplication("99");

        // Stored before the additional data are built, because that step reads the organisme
        // number back from the invoice.
        facture.setOrgaAmc(orgaAmc);

        /**
         * générations des informations complémentaires de l'AMC
         */
        DonneesComplementaireAdditionnelles donneesComplAdd = null;
        AttestationAmc attestationAmc = facture.getAttestAmc();
        ConventionAmcDto conventionAmc = facture.getConventionAMC();
        IdentPs ps = facture.getPs();
        // Additional data exist only when there is an attestation and the organisme number is
        // neither the padded M value nor "0075500017". Tiers Payant Coordonné, CMU_C without a
        // separate attestation and AME therefore all get null.
        if (attestationAmc != null && !"         M".equals(facture.getOrgaAmc().getNumOC()) && !"0075500017".equals(facture.getOrgaAmc().getNumOC())){
            donneesComplAdd = new DonneesComplementaireAdditionnelles();
            if (attestationAmc.isTopGestionSeparee()){
                // In gestion séparée, opReglement is the convention's value when present and not
                // blank, otherwise null. The context is "01", then the PS specialty and the
                // conventional code, then typeConv and critSecondaire when present. Example:
                // specialty "64", code "1", typeConv "T", no critSecondaire gives "01641T".
                donneesComplAdd.setNumOpReglement(conventionAmc==null||conventionAmc.getOpReglement()==null || conventionAmc.getOpReglement().trim().isEmpty() ? null : conventionAmc.getOpReglement());
                donneesComplAdd.setContextConv("01" + ps.getSpecialite() + ps.getCodeConventionnel().getCode()
                        +(conventionAmc!=null && conventionAmc.getTypeConv()!=null ? conventionAmc.getTypeConv():"")
                            +(conventionAmc!=null && conventionAmc.getCritSecondaire()!=null ? conventionAmc.getCritSecondaire():""));
            }
            else{
                // Without gestion séparée, opReglement is the attestation's AMC number. The
                // context puts "RO" where typeConv would go, and any '?' in critSecondaire becomes
                // 'X'. Example: specialty "64", code "1", critSecondaire "A?" gives "01641ROAX".
                donneesComplAdd.setNumOpReglement(attestationAmc==null?"":attestationAmc.getNumAMC());
                donneesComplAdd.setContextConv("01" + ps.getSpecialite() + ps.getCodeConventionnel().getCode() + "RO"
                    + (conventionAmc!=null && conventionAmc.getCritSecondaire()!=null ? conventionAmc.getCritSecondaire().replace('?','X') : ""));
            }
        }
        // Always written, so a null result clears any additional data already on the invoice.
        facture.setDonneesComplAdd(donneesComplAdd);
    }

    /**
     * Applies the pre-check, the convention search and the indicator rules to the invoice, the
     * same rules as the controles block. An accepted early fallback ends the method with return,
     * and it builds nothing itself. buildOrganismeAmc reads the state it leaves.
     * buildDonneesComplementaires also needs that organisme stored on the invoice first.
     */
    private void applyAmcRules(final RechercheConventionRemote rechercheConventionRemote, final Afficheur afficheurGraphique, final ModeFonctionnement modeFonctionnement,
                               final boolean isGestionSeparee, final boolean isFseEnrichieAol) {

        // Taken from the situation on entry, before the CMU-C question further down can change it.
        boolean isTperCoordAllowed = isTpCoordonneAllowed();

        // As in processAmc, a preset Tiers Payant Coordonné is refused when not allowed, and
        // otherwise applied before the search if there is an attestation.
        if (Boolean.TRUE.equals(facture.getTopTpCoordonne())) {
            if (!isTperCoordAllowed) {
                logger.warn("Le Tiers Payant Coordonnée n'est pas autorisé.");
                throw new FacturationAmcImpossibleException("Le Tiers Payant Coordonnée n'est pas autorisé.");
            } else {
                if (facture.getAttestAmc() != null) {
                    applyTpCoordonne();
                }
            }
        }

        // The search is skipped for Tiers Payant Coordonné, for AME, and for a CMU_C without a
        // separate attestation. Everything inside dereferences the attestation.
        if (!Boolean.TRUE.equals(facture.getTopTpCoordonne()) && facture.getSituationPartic() != SituationParticuliere.AME_BASE && facture.getSituationPartic() != SituationParticuliere.AME_COMPLEMENTAIRE
            && (facture.getSituationPartic() != SituationParticuliere.CMU_C || (facture.getAttestAmc() != null && facture.getAttestAmc().isTopGestionSeparee()))) {

            List<ConventionAmcDto> listeConventionsPotentielles;
            /**
             * récupération et traitement de la Convention AMC
             */
            listeConventionsPotentielles = rechercheConventionRemote.rechercherConventions(facture.getAttestAmc(), facture.getPs().getNumIdentFactTitulaire(), facture.isTpAmc(), facture.getAttestAmc().getTypeAttestPartic() == TypeAttestationParticuliere.CMU_C || facture.getSituationPartic() == SituationParticuliere.CMU_C);

            // A null or empty candidate list leaves conventionAMC unchanged and goes straight to
            // the no-convention handling.
            if (listeConventionsPotentielles != null && listeConventionsPotentielles.size() != 0) {
                if (facture.getAttestAmc().getIdConvention() != null) {
                    for (ConventionAmcDto conventionAmc : listeConventionsPotentielles) {
                        if (conventionAmc.getCleConvention() == facture.getAttestAmc().getIdConvention()) {
                            facture.setConventionAMC(conventionAmc);
                            break;
                        }
                    }
                }
                if (facture.getConventionAMC() == null) {
                    ConventionAmcDto conventionSelectionnee = afficheurGraphique.saisirConventionAmc("Choix de la convention AMC/Mutuelle", "Veuillez choisir une convention :", listeConventionsPotentielles);
                    facture.setConventionAMC(conventionSelectionnee);
                }
            }

            // Same fallback ladder as processAmc: CMU_C, then ACS, then the other situations. Here
            // each accepted FSE Enrichie option returns from the method.
            if (facture.getConventionAMC() == null) {
                if (facture.getSituationPartic() == SituationParticuliere.CMU_C) {
                    //propose Tiers-Payant coordonne si TP possible
                    //sinon abandon : pas possible
                    if (facture.isTpAmc()) {
                        boolean resultat = afficheurGraphique.saisirBooleen("Absence Convention en Gestion Séparée",
                                "Pas de convention trouvée/sélectionnée, l'envoi d'une DRE n'est pas possible."
                                        + StringUtil.EOL + "Voulez-vous réaliser un Tiers Payant Coordonné (équivalent à la Gestion Unique) ?");
                        if (resultat) {
                            applyTpCoordonne();
                            facture.setConventionAMC(null);
                        } else {
                            if (modeFonctionnement != ModeFonctionnement.SANS_OCT && isGestionSeparee) {
                                boolean isAccepterFseEnrichieHsv = Boolean.TRUE.equals(facture.getAttestAmc().getTopFseEnrichieHsv())
                                        || afficheurGraphique.saisirBooleen("Absence Convention en Gestion Séparée",
                                        "Pas de convention trouvée/sélectionnée, l'envoi d'une DRE n'est pas possible."
                                                + StringUtil.EOL + "Voulez-vous envoyer une FSE Enrichie sans information d'adressage à votre OCT?");
                                if (isAccepterFseEnrichieHsv) {
                                    facture.getAttestAmc().setTopFseEnrichieHsv(Boolean.TRUE);
                                    facture.getAttestAmc().setCodeRoutage(null);
                                    facture.getAttestAmc().setIdHote(null);
                                    facture.getAttestAmc().setDomaine(null);
                                    if (facture.getAttestAmc().getIndicTrait() == null || facture.getAttestAmc().getIndicTrait().trim().isEmpty()) {
                                        facture.getAttestAmc().setIndicTrait("22");
                                    }
                                    // Returning skips the attestation normalisation and every
                                    // indicator rule. The caller still has to build the organisme
                                    // from the state left here.
                                    return;
                                } else {
                                    logger.warn("Pas de convention trouvée/sélectionnée, l'envoi d'une DRE n'est pas possible.");
                                    throw new FacturationAmcImpossibleException("Pas de convention trouvée/sélectionnée, l'envoi d'une DRE n'est pas possible.");
                                }
                            } else if (modeFonctionnement != ModeFonctionnement.SANS_OCT && isFseEnrichieAol) {
                                AolConventionDto aolConventionDto = rechercheConventionRemote.rechercherConventionAol(facture.getAttestAmc().getNumAMC(), facture.getPs().getSpecialite(), famillePrestation);
                                if (aolConventionDto != null && ((facture.getAttestAmc().getIdConvention() != null && facture.getAttestAmc().getIdConvention() == aolConventionDto.generateIdConvention()) || afficheurGraphique.saisirBooleen(
                                        "Convention Area OnLine",
                                        "Situation de CMU-C en gestion séparée détectée. Pas de convention DRE trouvée/sélectionnée et"
                                                + "Tiers-Payant Coordonné refusé."
                                                + StringUtil.EOL + "Souhaitez-vous réaliser une FSE enrichie pour " + aolConventionDto.getLibAmc() + " via Area OnLine?"))) {
                                    facture.setTopFseEnrichieAol(true);
                                    facture.getAttestAmc().setNumAMC(aolConventionDto.getNumAmc());
                                    facture.getAttestAmc().setCodeRoutage(null);
                                    facture.getAttestAmc().setIdHote(null);
                                    facture.getAttestAmc().setDomaine(null);
                                    if (facture.getAttestAmc().getIndicTrait() == null || facture.getAttestAmc().getIndicTrait().trim().isEmpty()) {
                                        facture.getAttestAmc().setIndicTrait("22");
                                    }
                                    return;
                                } else {
                                    logger.warn("Pas de convention trouvée/sélectionnée, l'envoi d'une DRE n'est pas possible.");
                                    throw new FacturationAmcImpossibleException("Pas de convention trouvée/sélectionnée, l'envoi d'une DRE n'est pas possible.");
                                }
                            } else {
                                logger.warn("Pas de convention trouvée/sélectionnée, l'envoi d'une DRE n'est pas possible.");
                                throw new FacturationAmcImpossibleException("Pas de convention trouvée/sélectionnée, l'envoi d'une DRE n'est pas possible.");
                            }
                        }
                    } else {
                        logger.warn("Pas de convention trouvée/sélectionnée, l'envoi d'une DRE n'est pas possible.");
                        throw new FacturationAmcImpossibleException("Pas de convention trouvée/sélectionnée, l'envoi d'une DRE n'est pas possible.");
                    }
                } else {
                    if (facture.getSituationPartic() == SituationParticuliere.ACS_A || facture.getSituationPartic() == SituationParticuliere.ACS_B || facture.getSituationPartic() == SituationParticuliere.ACS_C) {
                        if (facture.isTpAmc()) {
                            // The Tiers Payant Coordonné prompt is shown only when the entry-time
                            // situation allows it. Example: ACS_B with family OPTI goes directly
                            // to the FSE Enrichie checks.
                            if (isTperCoordAllowed && afficheurGraphique.saisirBooleen("Absence Convention ACS",
                                    "Pas de convention trouvée/sélectionnée pour l'envoi de la part complémentaire ACS."
                                            + StringUtil.EOL + "Voulez-vous réaliser un Tiers Payant Coordonné (équivalent à la Gestion Unique) ?")) {
                                applyTpCoordonne();
                                facture.setConventionAMC(null);
                            } else {
                                // Both FSE Enrichie options for ACS need an OCT and a separate
                                // attestation. Gestion séparée is tried before Area OnLine.
                                if (modeFonctionnement != ModeFonctionnement.SANS_OCT && isGestionSeparee && facture.getAttestAmc().isTopGestionSeparee()) {
                                    boolean isAccepterFseEnrichieHsv = Boolean.TRUE.equals(facture.getAttestAmc().getTopFseEnrichieHsv())
                                            || afficheurGraphique.saisirBooleen("Absence Convention ACS",
                                            "Pas de convention trouvée/sélectionnée pour l'envoi de la part complémentaire ACS."
                                                    + StringUtil.EOL + "Voulez-vous envoyer une FSE Enrichie sans information d'adressage à votre OCT?");
                                    if (isAccepterFseEnrichieHsv) {
                                        facture.getAttestAmc().setTopFseEnrichieHsv(Boolean.TRUE);
                                        facture.getAttestAmc().setCodeRoutage(null);
                                        facture.getAttestAmc().setIdHote(null);
                                        facture.getAttestAmc().setDomaine(null);
                                        if (facture.getAttestAmc().getIndicTrait() == null || facture.getAttestAmc().getIndicTrait().trim().isEmpty()) {
                                            facture.getAttestAmc().setIndicTrait("22");
                                        }
                                        return;
                                    } else {
                                        logger.warn("Pas de convention trouvée/sélectionnée, l'envoi de la part complémentaire ACS n'est pas possible.");
                                        throw new FacturationAmcImpossibleException("Pas de convention trouvée/sélectionnée, l'envoi de la part complémentaire ACS n'est pas possible.");
                                    }
                                } else if (modeFonctionnement != ModeFonctionnement.SANS_OCT && isFseEnrichieAol && facture.getAttestAmc().isTopGestionSeparee()) {
                                    AolConventionDto aolConventionDto = rechercheConventionRemote.rechercherConventionAol(facture.getAttestAmc().getNumAMC(), facture.getPs().getSpecialite(), famillePrestation);
                                    if (aolConventionDto != null && ((facture.getAttestAmc().getIdConvention() != null && facture.getAttestAmc().getIdConvention() == aolConventionDto.generateIdConvention()) || afficheurGraphique.saisirBooleen(
                                            "Convention Area OnLine",
                                            "Pas de convention trouvée/sélectionnée pour l'envoi de la part complémentaire ACS."
                                                    + StringUtil.EOL + "Souhaitez-vous réaliser une FSE enrichie pour " + aolConventionDto.getLibAmc() + " via Area OnLine?"))) {
                                        facture.setTopFseEnrichieAol(true);
                                        facture.getAttestAmc().setNumAMC(aolConventionDto.getNumAmc());
                                        facture.getAttestAmc().setCodeRoutage(null);
                                        facture.getAttestAmc().setIdHote(null);
                                        facture.getAttestAmc().setDomaine(null);
                                        if (facture.getAttestAmc().getIndicTrait() == null || facture.getAttestAmc().getIndicTrait().trim().isEmpty()) {
                                            facture.getAttestAmc().setIndicTrait("22");
                                        }
                                        return;
                                    } else {
                                        logger.warn("Pas de convention trouvée/sélectionnée, l'envoi de la part complémentaire ACS n'est pas possible.");
                                        throw new FacturationAmcImpossibleException("Pas de convention trouvée/sélectionnée, l'envoi de la part complémentaire ACS n'est pas possible.");
                                    }
                                } else {
                                    logger.warn("Pas de convention trouvée/sélectionnée, l'envoi de la part complémentaire ACS n'est pas possible.");
                                    throw new FacturationAmcImpossibleException("Pas de convention trouvée/sélectionnée, l'envoi de la part complémentaire ACS n'est pas possible.");
                                }
                            }
                        } else {
                            logger.warn("Pas de convention trouvée/sélectionnée, l'envoi de la part complémentaire ACS n'est pas possible.");
                            throw new FacturationAmcImpossibleException("Pas de convention trouvée/sélectionnée, l'envoi de la part complémentaire ACS n'est pas possible.");
                        }
                    } else {
                        // Situations other than CMU_C and ACS only have the FSE Enrichie options,
                        // each needing a separate attestation.
                        if (modeFonctionnement != ModeFonctionnement.SANS_OCT && isGestionSeparee &&
                                facture.getAttestAmc().isTopGestionSeparee()) {
                            boolean isAccepterFseEnrichieHsv = Boolean.TRUE.equals(facture.getAttestAmc().getTopFseEnrichieHsv())
                                    || afficheurGraphique.saisirBooleen("Absence Convention en Gestion Séparée",
                                    "Pas de convention trouvée/sélectionnée."
                                            + StringUtil.EOL + "Voulez-vous envoyer une FSE Enrichie sans information d'adressage à votre OCT?");
                            if (isAccepterFseEnrichieHsv) {
                                facture.getAttestAmc().setTopFseEnrichieHsv(Boolean.TRUE);
                                facture.getAttestAmc().setCodeRoutage(null);
                                facture.getAttestAmc().setIdHote(null);
                                facture.getAttestAmc().setDomaine(null);
                                if (facture.getAttestAmc().getIndicTrait() == null || facture.getAttestAmc().getIndicTrait().trim().isEmpty()) {
                                    facture.getAttestAmc().setIndicTrait("22");
                                }
                                return;
                            } else {
                                logger.warn("Pas de convention trouvée/sélectionnée, l'envoi d'une DRE n'est pas possible.");
                                throw new FacturationAmcImpossibleException("Pas de convention trouvée/sélectionnée, l'envoi d'une DRE n'est pas possible.");
                            }
                        } else if (modeFonctionnement != ModeFonctionnement.SANS_OCT && isFseEnrichieAol && facture.getAttestAmc().isTopGestionSeparee()) {
                            AolConventionDto aolConventionDto = rechercheConventionRemote.rechercherConventionAol(facture.getAttestAmc().getNumAMC(), facture.getPs().getSpecialite(), famillePrestation);
                            if (aolConventionDto != null && ((facture.getAttestAmc().getIdConvention() != null && facture.getAttestAmc().getIdConvention() == aolConventionDto.generateIdConvention()) || afficheurGraphique.saisirBooleen(
                                    "Convention Area OnLine",
                                    "Pas de convention DRE trouvée/sélectionnée."
                                            + StringUtil.EOL + "Souhaitez-vous réaliser une FSE enrichie pour " + aolConventionDto.getLibAmc() + " via Area OnLine?"))) {
                                facture.setTopFseEnrichieAol(true);
                                facture.getAttestAmc().setNumAMC(aolConventionDto.getNumAmc());
                                facture.getAttestAmc().setCodeRoutage(null);
                                facture.getAttestAmc().setIdHote(null);
                                facture.getAttestAmc().setDomaine(null);
                                if (facture.getAttestAmc().getIndicTrait() == null || facture.getAttestAmc().getIndicTrait().trim().isEmpty()) {
                                    facture.getAttestAmc().setIndicTrait("22");
                                }
                                return;
                            } else {
                                logger.warn("Pas de convention trouvée/sélectionnée, l'envoi d'une DRE n'est pas possible.");
                                throw new FacturationAmcImpossibleException("Pas de convention trouvée/sélectionnée, l'envoi d'une DRE n'est pas possible.");
                            }
                        } else {
                            logger.warn("Pas de convention trouvée/sélectionnée, l'envoi de la part complémentaire n'est pas possible.");
                            throw new FacturationAmcImpossibleException("Pas de convention trouvée/sélectionnée, l'envoi de la part complémentaire n'est pas possible.");
                        }
                    }
                }
            } else {
                //contrôle du code aiguillage STS
                facture.getAttestAmc().setIdConvention(facture.getConventionAMC().getCleConvention());
                // STS checks run only when desactivSts is "0". A mismatch is refused for Carte
                // Vitale and ADR supports, and accepted with a notice for paper supports when
                // usageAttestPapier is "1".
                if ("0".equals(facture.getConventionAMC().getDesactivSts())) {
                    /*
                     * code aiguillage présent sur le support : contrôle par rapport à la convention
                     * si pas d'aiguillage support mais un aiguillage en table, le code revient en Attestation
                     */
                    if (facture.getAttestAmc().getAiguillageSts() != null && facture.getConventionAMC().getAiguillageSts() != null) {
                        if (!facture.getAttestAmc().getAiguillageSts().getCode().equals(facture.getConventionAMC().getAiguillageSts())) {
                            if (facture.getAttestAmc().getNatJustifAmc() == NaturePieceJustificativeAmc.CARTE_VITALE) {
                                logger.warn("Code aiguillage STS de la Carte Vitale différent de celui de la convention." + StringUtil.EOL
                                    + "Vous devez mettre à jour votre table des conventions ou abandonner l'envoi des données complémentaires.");
                                throw new FacturationAmcImpossibleException("Code aiguillage STS de la Carte Vitale différent de celui de la convention." + StringUtil.EOL
                                    + "Vous devez mettre à jour votre table des conventions ou abandonner l'envoi des données complémentaires.");
                            } else {
                                if (facture.getAttestAmc().getNatJustifAmc() == NaturePieceJustificativeAmc.ADR) {
                                    logger.warn("Code aiguillage STS renvoyé par ADR différent de celui de la convention." + StringUtil.EOL
                                        + "Vous devez mettre à jour votre table des conventions ou abandonner l'envoi des données complémentaires.");
                                    throw new FacturationAmcImpossibleException("Code aiguillage STS renvoyé par ADR différent de celui de la convention." + StringUtil.EOL
                                        + "Vous devez mettre à jour votre table des conventions ou abandonner l'envoi des données complémentaires.");
                                } else {
                                    if (!"1".equals(facture.getConventionAMC().getUsageAttestPapier())) {
                                        logger.warn("Code aiguillage STS de l'attestation papier différent de celui de la convention." + StringUtil.EOL
                                            + "Vous devez mettre à jour votre table des conventions ou abandonner l'envoi des données complémentaires.");
                                        throw new FacturationAmcImpossibleException("Code aiguillage STS de l'attestation papier différent de celui de la convention." + StringUtil.EOL
                                            + "Vous devez mettre à jour votre table des conventions ou abandonner l'envoi des données complémentaires.");
                                    } else {
                                        afficheurGraphique.afficherInfo("Contrôle du Code Aiguillage STS", "Aiguillage STS de l'Attestation [" + facture.getAttestAmc().getAiguillageSts().getCode() + "] différent de celui trouvé en Table [" + facture.getConventionAMC().getAiguillageSts() + "]." + StringUtil.EOL + "Le code [" + facture.getConventionAMC().getAiguillageSts() + "] sera utilisé.");
                                    }
                                }
                            }
                            facture.getAttestAmc().setAiguillageSts(CodeAiguillageSts.getFromCode(facture.getConventionAMC().getAiguillageSts()));
                        }
                    } else if (facture.getAttestAmc().getAiguillageSts() != null && facture.getConventionAMC().getAiguillageSts() == null) {
                        // A code on the support with none in the convention is refused. The
                        // reverse case copies the convention's code onto the attestation.
                        logger.warn("Code aiguillage STS présent sur le support mais absent de la convention." + StringUtil.EOL
                            + "Vous devez mettre à jour votre table des conventions ou abandonner l'envoi des données complémentaires.");
                        throw new FacturationAmcImpossibleException("Code aiguillage STS présent sur le support mais absent de la convention." + StringUtil.EOL
                            + "Vous devez mettre à jour votre table des conventions ou abandonner l'envoi des données complémentaires.");
                    } else if (facture.getAttestAmc().getAiguillageSts() == null && facture.getConventionAMC().getAiguillageSts() != null) {
                        facture.getAttestAmc().setAiguillageSts(CodeAiguillageSts.getFromCode(facture.getConventionAMC().getAiguillageSts()));
                    }
                }
            }
        }

        /**
         * traitement des données de l'attestation complémentaire
         */
        if (facture.getAttestAmc() != null) {
            // Same normalisation as processAmc. "32" overwrites for paper conventions, while "00"
            // and "01" only fill a null indicator, and "62" is forced for a non-separate CMU-C
            // attestation.
            if (facture.getAttestAmc().isTopGestionSeparee()) {
                if (facture.getAttestAmc().getNatJustifAmc() == NaturePieceJustificativeAmc.CARTE_VITALE) {
                    /**
                     * cas particulier de la CMU-C
                     */
                    if (facture.getSituationPartic() == SituationParticuliere.AUCUNE &&
                            ( "60".equals(facture.getAttestAmc().getIndicTrait())
                                    || "62".equals(facture.getAttestAmc().getIndicTrait())
                                    || "63".equals(facture.getAttestAmc().getIndicTrait()))
                            ) {
                        // A yes here switches the invoice to CMU_C, which changes the type contrat
                        // chosen by buildOrganismeAmc and enables the final offer below.
                        boolean isPresentationAttestationCmuc = afficheurGraphique.saisirBooleen("CMU-C en Gestion Séparée", "Le bénéficiaire a-t-il présenté une attestation CMU?");
                        if (isPresentationAttestationCmuc) {
                            facture.setSituationPartic(SituationParticuliere.CMU_C);
                            facture.getAttestAmc().setTypeAttestPartic(TypeAttestationParticuliere.CMU_C);
                        } else {
                            facture.getAttestAmc().setTypeAttestPartic(TypeAttestationParticuliere.AUCUNE);
                        }
                    }
                } else {
                    if ("1".equals(facture.getConventionAMC().getUsageAttestPapier())) {
                        facture.getAttestAmc().setIndicTrait("32");
                    } else {
                        if (facture.getAttestAmc().getIndicTrait() == null) {
                            facture.getAttestAmc().setIndicTrait("00");
                        }
                    }
                }
            } else {
                if (TypeAttestationParticuliere.CMU_C == facture.getAttestAmc().getTypeAttestPartic()) {
                    facture.getAttestAmc().setIndicTrait("62");
                } else {
                    if (facture.getAttestAmc().getIndicTrait() == null) {
                        facture.getAttestAmc().setIndicTrait("01");
                    }
                }
            }
        }
        if (facture.getAttestAmc()!= null) {
            /**
             * contrôles par rapport à l'indicateur de traitement
             */
            if (facture.getAttestAmc().isTopGestionSeparee()) {
                // The first character of the indicator decides, with '0', '1', and '2'/'6'/'7'
                // outside TP being the restricted cases. Example: "62" in TP AMC passes, while
                // "62" outside TP comes to the FSE Enrichie check.
                char indicTrait = facture.getAttestAmc().getIndicTrait().charAt(0);
                if (indicTrait == '0') {
                    // cas particulier de la CMU-C
                    if (facture.getSituationPartic() == SituationParticuliere.CMU_C) {
                        if (facture.isTpAmc()) {
                            if (afficheurGraphique.saisirBooleen("Contrôle des Services AMC/Mutuelle", "L'indicateur de traitement ne permet pas l'envoi de DRE."
                                    + StringUtil.EOL + "Voulez-vous réaliser un Tiers Payant Coordonné (équivalent à la Gestion Unique) ?")) {
                                applyTpCoordonne();
                                facture.setConventionAMC(null);
                            } else {
                                if (modeFonctionnement != ModeFonctionnement.SANS_OCT && isGestionSeparee) {
                                    boolean isAccepterFseEnrichieHsv = Boolean.TRUE.equals(facture.getAttestAmc().getTopFseEnrichieHsv())
                                            || afficheurGraphique.saisirBooleen("Contrôle des Services AMC/Mutuelle", "L'indicateur de traitement ne permet pas l'envoi de DRE." + StringUtil.EOL
                                            + "Voulez-vous envoyer une Fse Enrichie sans information d'adressage à votre OCT?");
                                    if (isAccepterFseEnrichieHsv) {
                                        facture.getAttestAmc().setTopFseEnrichieHsv(Boolean.TRUE);
                                        facture.getAttestAmc().setCodeRoutage(null);
                                        facture.getAttestAmc().setIdHote(null);
                                        facture.getAttestAmc().setDomaine(null);
                                        facture.setConventionAMC(null);
                                        // Convention and routing are both dropped before
                                        // returning, so buildOrganismeAmc keeps the cleared
                                        // routing.
                                        return;
                                    } else {
                                        logger.warn("L'indicateur de traitement ne permet pas l'envoi de DRE.");
                                        throw new FacturationAmcImpossibleException("L'indicateur de traitement ne permet pas l'envoi de DRE.");
                                    }
                                } else {
                                    logger.warn("L'indicateur de traitement ne permet pas l'envoi de DRE.");
                                    throw new FacturationAmcImpossibleException("L'indicateur de traitement ne permet pas l'envoi de DRE.");
                                }
                            }
                        } else {
                            logger.warn("L'indicateur de traitement ne permet pas l'envoi de DRE." + StringUtil.EOL);
                            throw new FacturationAmcImpossibleException("L'indicateur de traitement ne permet pas l'envoi de DRE.");
                        }
                    } else {
                        //cas général
                        if (modeFonctionnement != ModeFonctionnement.SANS_OCT && isGestionSeparee) {
                            boolean isAccepterFseEnrichieHsv = Boolean.TRUE.equals(facture.getAttestAmc().getTopFseEnrichieHsv())
                                    || afficheurGraphique.saisirBooleen("Contrôle des Services AMC/Mutuelle", "L'indicateur de traitement ne permet pas l'envoi de DRE."
                                    + StringUtil.EOL + "Voulez-vous envoyer une Fse Enrichie sans information d'adressage à votre OCT?");
                            if (isAccepterFseEnrichieHsv) {
                                facture.getAttestAmc().setTopFseEnrichieHsv(Boolean.TRUE);
                                facture.getAttestAmc().setCodeRoutage(null);
                                facture.getAttestAmc().setIdHote(null);
                                facture.getAttestAmc().setDomaine(null);
                                facture.setConventionAMC(null);
                                // The general '0' case also returns once FSE Enrichie is accepted.
                                return;
                            } else {
                                logger.warn("L'indicateur de traitement ne permet pas l'envoi de DRE.");
                                throw new FacturationAmcImpossibleException("L'indicateur de traitement ne permet pas l'envoi de DRE.");
                            }
                        } else {
                            logger.warn("L'indicateur de traitement ne permet pas l'envoi de DRE.");
                            throw new FacturationAmcImpossibleException("L'indicateur de traitement ne permet pas l'envoi de DRE.");
                        }
                    }

                } else if (indicTrait == '1') {
                    if (facture.isTpAmc()) {
                        // cas particulier de la CMU-C en Tiers Payant
                        if (facture.getSituationPartic() == SituationParticuliere.CMU_C) {
                            if (afficheurGraphique.saisirBooleen("Contrôle des Services AMC/Mutuelle", "L'indicateur de traitement ne permet pas l'envoi de DRE en Tiers Payant."
                                    + StringUtil.EOL + "Voulez-vous réaliser un Tiers Payant Coordonnée (équivalent à la Gestion Unique) ?")) {
                                applyTpCoordonne();
                                facture.setConventionAMC(null);
                            } else {
                                if (modeFonctionnement != ModeFonctionnement.SANS_OCT && isGestionSeparee) {
                                    boolean isAccepterFseEnrichieHsv = Boolean.TRUE.equals(facture.getAttestAmc().getTopFseEnrichieHsv())
                                            || afficheurGraphique.saisirBooleen("Contrôle des Services AMC/Mutuelle", "L'indicateur de traitement ne permet pas l'envoi de DRE en Tiers Payant."
                                            + StringUtil.EOL + "Voulez-vous envoyer une Fse Enrichie sans information d'adressage à votre OCT?");
                                    if (isAccepterFseEnrichieHsv) {
                                        facture.getAttestAmc().setTopFseEnrichieHsv(Boolean.TRUE);
                                        facture.getAttestAmc().setCodeRoutage(null);
                                        facture.getAttestAmc().setIdHote(null);
                                        facture.getAttestAmc().setDomaine(null);
                                        facture.setConventionAMC(null);
                                        return;
                                    } else {
                                        logger.warn("L'indicateur de traitement ne permet pas l'envoi de DRE en Tiers Payant.");
                                        throw new FacturationAmcImpossibleException("L'indicateur de traitement ne permet pas l'envoi de DRE en Tiers Payant.");
                                    }
                                } else {
                                    logger.warn("L'indicateur de traitementne permet pas l'envoi de DRE en Tiers Payant.");
                                    throw new FacturationAmcImpossibleException("L'indicateur de traitement ne permet pas l'envoi de DR en Tiers PayantE.");
                                }
                            }
                        } else {
                            // cas général
                            if (modeFonctionnement != ModeFonctionnement.SANS_OCT && isGestionSeparee) {
                                boolean isAccepterFseEnrichieHsv = Boolean.TRUE.equals(facture.getAttestAmc().getTopFseEnrichieHsv())
                                        || afficheurGraphique.saisirBooleen("Contrôle des Services AMC/Mutuelle", "L'indicateur de traitement ne permet pas l'envoi de DRE en Tiers Payant."
                                        + StringUtil.EOL + "Voulez-vous envoyer une Fse Enrichie sans information d'adressage à votre OCT?");
                                // This acceptance does not return. Execution continues to the
                                // final CMU-C check, which does nothing because the situation is
                                // not CMU_C.
                                if (isAccepterFseEnrichieHsv) {
                                    facture.getAttestAmc().setTopFseEnrichieHsv(Boolean.TRUE);
                                    facture.getAttestAmc().setCodeRoutage(null);
                                    facture.getAttestAmc().setIdHote(null);
                                    facture.getAttestAmc().setDomaine(null);
                                    facture.setConventionAMC(null);
                                } else {
                                    logger.warn("L'indicateur de traitement ne permet pas l'envoi de DRE en Tiers Payant.");
                                    throw new FacturationAmcImpossibleException("L'indicateur de traitement ne permet pas l'envoi de DRE en Tiers Payant.");
                                }
                            } else {
                                logger.warn("L'indicateur de traitement ne permet pas l'envoi de DRE en Tiers Payant.");
                                throw new FacturationAmcImpossibleException("L'indicateur de traitement ne permet pas l'envoi de DRE en Tiers Payant.");
                            }
                        }
                    }
                } else if ((indicTrait == '2' || indicTrait == '6' || indicTrait == '7') && !facture.isTpAmc()) {
                    if (modeFonctionnement != ModeFonctionnement.SANS_OCT && isGestionSeparee) {
                        boolean isAccepterFseEnrichieHsv = Boolean.TRUE.equals(facture.getAttestAmc().getTopFseEnrichieHsv())
                                || afficheurGraphique.saisirBooleen("Contrôle des Services AMC/Mutuelle", "L'indicateur de traitement ne permet pas l'envoi de DRE en Hors Tiers Payant."
                                + StringUtil.EOL + "Voulez-vous envoyer une Fse Enrichie sans information d'adressage à votre OCT?");
                        // Accepted FSE Enrichie outside TP continues to the end of the method
                        // without returning.
                        if (isAccepterFseEnrichieHsv) {
                            facture.getAttestAmc().setTopFseEnrichieHsv(Boolean.TRUE);
                            facture.getAttestAmc().setCodeRoutage(null);
                            facture.getAttestAmc().setIdHote(null);
                            facture.getAttestAmc().setDomaine(null);
                            facture.setConventionAMC(null);
                        } else {
                            logger.warn("L'indicateur de traitement ne permet pas l'envoi de DRE en Hors Tiers Payant.");
                            throw new FacturationAmcImpossibleException("L'indicateur de traitement ne permet pas l'envoi de DRE en Hors Tiers Payant.");
                        }
                    } else {
                        logger.warn("L'indicateur de traitement ne permet pas l'envoi de DRE en Hors Tiers Payant.");
                        throw new FacturationAmcImpossibleException("L'indicateur de traitement ne permet pas l'envoi de DRE en Hors Tiers Payant.");
                    }
                }
            } else {
                // A non-separate attestation is refused only for exactly "00" combined with TP
                // AMC.
                if ("00".equals(facture.getAttestAmc().getIndicTrait()) && facture.isTpAmc()) {
                    logger.warn("L'indicateur de traitement ne permet pas l'envoi d'information complémentaire.");
                    throw new FacturationAmcImpossibleException("L'indicateur de traitement ne permet pas l'envoi d'information complémentaire.");
                }
            }

            // Last Tiers Payant Coordonné offer for a CMU-C invoice in gestion séparée and TP AMC.
            // Once accepted, the separate flag is cleared, so no other branch asks again.
            if (facture.getSituationPartic() == SituationParticuliere.CMU_C && facture.getAttestAmc()!= null && facture.getAttestAmc().isTopGestionSeparee() && facture.isTpAmc()) {
                if (afficheurGraphique.saisirBooleen("CMU-C en Gestion Séparée", "Préférez-vous réaliser un Tiers Payant Coordonné (équivalent à la Gestion Unique) ?")) {
                    applyTpCoordonne();
                    facture.setConventionAMC(null);
                }
            }
        }
    }

    /**
     * Builds and returns the OrganismeAmc without storing it. Unlike the inline version, type
     * contrat 99 depends on isFseEnrichieAol or the invoice's Area OnLine flag. isGestionSeparee
     * only matters in the type 99 check, and the mode is never consulted. Both builders here must
     * see the invoice after the rules have run.
     */
    private OrganismeAmc buildOrganismeAmc(final boolean isGestionSeparee, final boolean isFseEnrichieAol) {
        OrganismeAmc orgaAmc = new OrganismeAmc();
        AttestationAmc attest = facture.getAttestAmc();
        SituationParticuliere situationParticuliere = facture.getSituationPartic();
        // An attestation type contrat of 99 passes only when gestion séparée and Area OnLine are
        // both enabled and the attestation is separate. Example: isGestionSeparee true,
        // isFseEnrichieAol false and type "99" throws.
        if (attest != null && "99".equals(attest.getTypeContrat()) && (!isGestionSeparee || !isFseEnrichieAol || !attest.isTopGestionSeparee())){
            logger.warn("Type Contrat Complémentaire ne peut prendre la valeur 99 qu'en Gestion Séparée et avec transmission vers un OCT éclateur");
            throw new FacturationAmcImpossibleException("Type Contrat Complémentaire ne peut prendre la valeur 99 qu'en Gestion Séparée et avec transmission vers un OCT éclateur");
        }
        if (situationParticuliere == SituationParticuliere.CMU_C) {
            if (attest!= null && attest.isTopGestionSeparee()) {
                // A separate CMU-C attestation gets 99 when Area OnLine is enabled by the caller
                // or flagged on the invoice, otherwise 89, together with its AMC number.
                if (isFseEnrichieAol || facture.isTopFseEnrichieAol()) {
                    orgaAmc.setTypeContrat("99");
                } else {
                    orgaAmc.setTypeContrat("89");
                }
                orgaAmc.setNumOC(attest.getNumAMC());
            } else {
                orgaAmc.setTypeContrat("89");
                orgaAmc.setNumOC("         M");
            }
        } else {
            if (situationParticuliere == SituationParticuliere.SORTANT_CMU) {
                // SORTANT_CMU follows the same Area OnLine test: 99, or 01 otherwise. Its number
                // comes from the AMC number when separate and from mutnum when not.
                if (isFseEnrichieAol || facture.isTopFseEnrichieAol()) {
                    orgaAmc.setTypeContrat("99");
                } else {
                    orgaAmc.setTypeContrat("01");
                }
                if (attest.isTopGestionSeparee()) {
                    orgaAmc.setNumOC(attest.getNumAMC());
                } else {
                    orgaAmc.setNumOC(attest.getMutnum());
                }
            } else {
                // AME gets only the fixed organisme number and no type contrat, the same as
                // processAmc.
                if (situationParticuliere == SituationParticuliere.AME_COMPLEMENTAIRE || situationParticuliere == SituationParticuliere.AME_BASE) {
                    orgaAmc.setNumOC("0075500017");
                } else {
                    // ACS in Tiers Payant Coordonné gets 91, 92 or 93 with the padded M number.
                    // That number later stops buildDonneesComplementaires from producing data.
                    if (situationParticuliere == SituationParticuliere.ACS_A && Boolean.TRUE.equals(facture.getTopTpCoordonne())) {
                        orgaAmc.setTypeContrat("91");
                        orgaAmc.setNumOC("         M");
                    } else {
                        if (situationParticuliere == SituationParticuliere.ACS_B && Boolean.TRUE.equals(facture.getTopTpCoordonne())) {
                            orgaAmc.setTypeContrat("92");
                            orgaAmc.setNumOC("         M");
                        } else {
                            if (situationParticuliere == SituationParticuliere.ACS_C && Boolean.TRUE.equals(facture.getTopTpCoordonne())) {
                                orgaAmc.setTypeContrat("93");
                                orgaAmc.setNumOC("         M");
                            } else {
                                // Remaining cases: a separate attestation uses its AMC number with
                                // 99 under Area OnLine, otherwise its own type. A non-separate
                                // attestation uses mutnum and its own type contrat.
                                if (attest.isTopGestionSeparee()) {
                                    if (isFseEnrichieAol || facture.isTopFseEnrichieAol()) {
                                        orgaAmc.setTypeContrat("99");
                                    } else {
                                        orgaAmc.setTypeContrat(attest.getTypeContrat());
                                    }
                                    orgaAmc.setNumOC(attest.getNumAMC());
                                } else {
                                    orgaAmc.setNumOC(attest.getMutnum());
                                    orgaAmc.setTypeContrat(attest.getTypeContrat());
                                }
                            }
                        }
                    }
                }
            }
        }

        // Field filling and routing choice follow the same rules as processAmc: the convention's
        // routing is required in TP AMC, and paper supports with usageAttestPapier "1" take it
        // outside TP.
        if (attest != null){
            orgaAmc.setNumAdherent(attest.getNumAdherent());
            orgaAmc.setDonneesAmc1(facture.getPec()==null?null:facture.getPec().getReference());
            orgaAmc.setDonneesAmc2((attest.getNatJustifAmc()==NaturePieceJustificativeAmc.ADR? attest.getNatJustifAdr() : attest.getNatJustifAmc().getCode())
                    + (attest.isRefusAmo()? "D":" ")
                    + (facture.isTpAmc()? "T" : "H")
                    + "1");
            orgaAmc.setIndicTrait(attest.getIndicTrait());
            orgaAmc.setIdAssure(attest.getIdAssure());
            if (attest.isTopGestionSeparee()){
                orgaAmc.setNumEDI(attest.getNumEDI());
                orgaAmc.setCodeRoutage(attest.getCodeRoutage());
                orgaAmc.setIdHote(attest.getIdHote());
                orgaAmc.setDomaine(attest.getDomaine());
                if (facture.getConventionAMC()!=null) {
                    boolean isAttestHsvOk = attest.getCodeRoutage() != null && !attest.getCodeRoutage().isEmpty()
                            && attest.getIdHote() != null && !attest.getIdHote().isEmpty()
                            && attest.getDomaine() != null && !attest.getDomaine().isEmpty();

                    boolean isConventionHsvOk = facture.getConventionAMC().getCodeRoutage() != null
                            && !facture.getConventionAMC().getCodeRoutage().isEmpty()
                            && facture.getConventionAMC().getIdHote() != null
                            && !facture.getConventionAMC().getIdHote().isEmpty()
                            && facture.getConventionAMC().getDomaine() != null
                            && !facture.getConventionAMC().getDomaine().isEmpty();

                    // Example: a separate attestation in TP AMC whose convention has an empty
                    // domaine throws here, even if the attestation's own routing is complete.
                    if (facture.isTpAmc()) {
                        if (isConventionHsvOk) {
                            orgaAmc.setCodeRoutage(facture.getConventionAMC().getCodeRoutage());
                            orgaAmc.setIdHote(facture.getConventionAMC().getIdHote());
                            orgaAmc.setDomaine(facture.getConventionAMC().getDomaine());
                        } else {
                            logger.warn("Détermination des informations d'adressage de la DRE impossible");
                            throw new FacturationAmcImpossibleException("Détermination des informations d'adressage de la DRE impossible");
                        }
                    } else {
                        if (isAttestHsvOk){
                            if (attest.getNatJustifAmc()!=NaturePieceJustificativeAmc.CARTE_VITALE
                                    && "1".equals(facture.getConventionAMC().getUsageAttestPapier())){
                                if (isConventionHsvOk) {
                                    orgaAmc.setCodeRoutage(facture.getConventionAMC().getCodeRoutage());
                                    orgaAmc.setIdHote(facture.getConventionAMC().getIdHote());
                                    orgaAmc.setDomaine(facture.getConventionAMC().getDomaine());
                                } else {
                                    logger.warn("Détermination des informations d'adressage de la DRE impossible");
                                    throw new FacturationAmcImpossibleException("Détermination des informations d'adressage de la DRE impossible");
                                }
                            }
                        }
                        else {
                            if (isConventionHsvOk) {
                                orgaAmc.setCodeRoutage(facture.getConventionAMC().getCodeRoutage());
                                orgaAmc.setIdHote(facture.getConventionAMC().getIdHote());
                                orgaAmc.setDomaine(facture.getConventionAMC().getDomaine());
                            }
                            else {
                                logger.warn("Détermination des informations d'adressage de la DRE impossible");
                                throw new FacturationAmcImpossibleException("Détermination des informations d'adressage de la DRE impossible");
                            }
                        }
                    }
                }
            }
            orgaAmc.setAiguillageSts(attest.getAiguillageSts()==null ? null : attest.getAiguillageSts().getCode());
        }
        else {
            // Without an attestation the service code comes from the AMO support: "0", "4" or "2"
            // for Carte Vitale, "5" for ADR with an ACS beneficiary, "2" otherwise.
            String codeServiceAmo;
            if(facture.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.AUCUN){
                codeServiceAmo="0";
            }else{
                if(facture.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.CARTE_VITALE){
                    codeServiceAmo = Boolean.TRUE.equals(facture.getTopForcageCodeService())? "2":"4";
                }
                else {
                    if (facture.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.ADR
                            && (facture.getBeneficiaire().getCodeServiceAmo() == CodeServiceAmoBenef.ACS_A
                            || facture.getBeneficiaire().getCodeServiceAmo() == CodeServiceAmoBenef.ACS_B
                            || facture.getBeneficiaire().getCodeServiceAmo() == CodeServiceAmoBenef.ACS_C)) {
                        codeServiceAmo = "5";
                    }
                    else {
                        codeServiceAmo = "2";
                    }
                }
            }
            orgaAmc.setDonneesAmc2(codeServiceAmo + " " + (facture.isTpAmc()? "T" : "H") + "1");
            orgaAmc.setIndicTrait("62");
        }
        orgaAmc.setCodeApplication("99");

        // The caller must store this with setOrgaAmc before buildDonneesComplementaires runs,
        // because that method reads the organisme number from the invoice.
        return orgaAmc;
    }

    /**
     * Returns the additional data, or null, without storing them. It relies on the organisme
     * already on the invoice to exclude the padded M number and "0075500017".
     */
    private DonneesComplementaireAdditionnelles buildDonneesComplementaires() {
        DonneesComplementaireAdditionnelles donneesComplAdd = null;
        AttestationAmc attestationAmc = facture.getAttestAmc();
        ConventionAmcDto conventionAmc = facture.getConventionAMC();
        IdentPs ps = facture.getPs();
        if (attestationAmc != null && !"         M".equals(facture.getOrgaAmc().getNumOC()) && !"0075500017".equals(facture.getOrgaAmc().getNumOC())){
            donneesComplAdd = new DonneesComplementaireAdditionnelles();
            if (attestationAmc.isTopGestionSeparee()){
                // In gestion séparée, a convention opReglement that is blank after trimming is
                // replaced by null. The context appends typeConv and critSecondaire only when the
                // convention exists and has them.
                donneesComplAdd.setNumOpReglement( conventionAmc!=null && conventionAmc.getOpReglement()!=null && !conventionAmc.getOpReglement().trim().isEmpty()?conventionAmc.getOpReglement():null);
                donneesComplAdd.setContextConv("01" + ps.getSpecialite() + ps.getCodeConventionnel().getCode()
                        +(conventionAmc!=null && conventionAmc.getTypeConv()!=null ? conventionAmc.getTypeConv():"")
                        +(conventionAmc!=null && conventionAmc.getCritSecondaire()!=null ? conventionAmc.getCritSecondaire():""));
            }
            else{
                donneesComplAdd.setNumOpReglement(attestationAmc==null?"":attestationAmc.getNumAMC());
                // Outside gestion séparée the context always has "RO" after the conventional code.
                // Example: specialty "40", code "2", no convention gives "01402RO".
                donneesComplAdd.setContextConv("01" + ps.getSpecialite() + ps.getCodeConventionnel().getCode() + "RO"
                        +(conventionAmc!=null && conventionAmc.getCritSecondaire()!=null ? conventionAmc.getCritSecondaire().replace('?','X') : ""));
            }
        }
        return donneesComplAdd;
    }

    /**
     * Switches the invoice to Tiers Payant Coordonné by resetting the attestation in place. It
     * becomes non-separate and loses its insurer numbers, EDI, guarantees and member ids. It gets
     * a particular type and type contrat from the situation and indicator "62", and its STS code,
     * routing and convention id are cleared. The attestation must not be null. Every call in this
     * class happens under CMU_C or an ACS situation.
     */
    private void applyTpCoordonne() {
        facture.setTopTpCoordonne(Boolean.TRUE);
        AttestationAmc attestAmc = facture.getAttestAmc();
        attestAmc.setTopGestionSeparee(false);
        attestAmc.setNumAMC(null);
        attestAmc.setMutnum(null);
        attestAmc.setNumEDI(null);
        attestAmc.setTypeConv(null);
        attestAmc.setCritSecondaire(null);
        attestAmc.setGaranties(null);
        attestAmc.setNumAdherent(null);
        attestAmc.setIdAssure(null);

        // The type contrat written here is the one the OrganismeAmc step reuses for ACS: ACS_A 91,
        // ACS_B 92, ACS_C 93, and CMU_C 89. Any other situation throws FatalError after the flag
        // and the identifiers have already been changed.
        switch (facture.getSituationPartic()) {
            case CMU_C:
                attestAmc.setTypeAttestPartic(TypeAttestationParticuliere.CMU_C);
                attestAmc.setTypeContrat("89");
                break;
            case ACS_A:
                attestAmc.setTypeAttestPartic(TypeAttestationParticuliere.ACS_A);
                attestAmc.setTypeContrat("91");
                break;
            case ACS_B:
                attestAmc.setTypeAttestPartic(TypeAttestationParticuliere.ACS_B);
                attestAmc.setTypeContrat("92");
                break;
            case ACS_C:
                attestAmc.setTypeAttestPartic(TypeAttestationParticuliere.ACS_C);
                attestAmc.setTypeContrat("93");
                break;
            default:
                logger.error("TP coordonne non prévu pour : {}", facture.getSituationPartic());
                throw new FatalError("TP coordonne non prévu pour : " + facture.getSituationPartic());
        }
        // Forcing "62" means the later non-separate indicator check never refuses a coordinated
        // invoice. Clearing the convention id stops an earlier choice from being matched again.
        attestAmc.setIndicTrait("62");
        attestAmc.setAiguillageSts(null);
        attestAmc.setCodeRoutage(null);
        attestAmc.setIdHote(null);
        attestAmc.setDomaine(null);
        attestAmc.setIdConvention(null);
    }

    /**
     * CMU_C always allows Tiers Payant Coordonné. ACS_A, ACS_B and ACS_C allow it unless the PS
     * specialty is "64" or "65" or the service family is AUDI or OPTI. Every other situation,
     * including null, gives false. Example: ACS_C with specialty "40" and a null family returns
     * true.
     */
    private boolean isTpCoordonneAllowed(){
        boolean isTperCoordAllowed = false;
        if (facture.getSituationPartic() == SituationParticuliere.CMU_C) {
            isTperCoordAllowed = true;
        } else {
            if (facture.getSituationPartic() == SituationParticuliere.ACS_A ||
                    facture.getSituationPartic() == SituationParticuliere.ACS_B ||
                    facture.getSituationPartic() == SituationParticuliere.ACS_C) {
                if (!("64".equals(facture.getPs().getSpecialite())
                        || "65".equals(facture.getPs().getSpecialite())
                        || famillePrestation == FamillePrestation.AUDI
                        || famillePrestation == FamillePrestation.OPTI)) {
                    isTperCoordAllowed = true;
                }
            }
        }
        return isTperCoordAllowed;
    }
}
