package com.welnovia.areafse.connect.amc;

import com.welnovia.areafse.commons.dto.adr.EmpreinteADR;
import com.welnovia.areafse.commons.dto.empreinte.cps.EmpreinteCartePs;
import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;
import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC;
import com.welnovia.areafse.commons.enums.MotifAppelSts;
import com.welnovia.areafse.commons.exception.TarificationAmcImpossibleException;
import com.welnovia.areafse.commons.sts.DescriptionFormuleAmc;
import com.welnovia.areafse.connect.affichage.Afficheur;
import com.welnovia.areafse.connect.fsvwriter.StsLibrary;
import com.welnovia.areafse.connect.interaction.InteractionResult;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Appels STS (tarification et assistance) pour une facture.
 *
 * <ul>
 *   <li>{@link #callAssistance(Afficheur, MotifAppelSts, int, boolean)} :
 *       effectue un appel à l'assistance STS, affiche le compte rendu via
 *       {@link InteractionResult#report}, restaure les montants théoriques AMC
 *       en cas d'échec et fait choisir les formules AMC.</li>
 *   <li>{@link #runTarification(Afficheur, boolean)} : boucle de tarification
 *       STS, avec proposition d'appel à l'assistance en cas d'échec.</li>
 * </ul>
 */
public final class StsCallProcessor {

    private static final Logger logger = LoggerFactory.getLogger(StsCallProcessor.class.getName());

    /**
     * Mutable state shared by every call below; each STS call reads and updates the same invoice,
     * so snapshots must be taken from it before each call.
     */
    private FactureDto facture;
    private EmpreinteCartePs empreinteCartePs;
    private EmpreinteCarteVitale empreinteCarteVitale;
    private Integer indexAppel;
    private EmpreinteADR empreinteAdr;

    StsCallProcessor(final FactureDto facture, final EmpreinteCartePs empreinteCartePs,
            final EmpreinteCarteVitale empreinteCarteVitale, final EmpreinteADR empreinteAdr,
            final Integer indexAppel) {
        super();
        this.facture = facture;
        this.empreinteCartePs = empreinteCartePs;
        this.empreinteCarteVitale = empreinteCarteVitale;
        this.empreinteAdr = empreinteAdr;
        this.indexAppel = indexAppel;
    }

    /**
     * An index of 0 means the whole invoice, any other value is the service position plus one;
     * restores and formula choices follow the same convention.
     */
    final void callAssistance(final Afficheur afficheur, final MotifAppelSts motif, final int index,
            final boolean afficherInformations) {
        // on conserve les montants théoriques AMC au cas où ils seraient modifiés par l'appel STS
        ArrayList montantsTheoriques = snapshotMontantsAmc();
        Integer totalTheoriqueRemboursableAmc = facture.getTotalFse().getTotalTheoriqueRemboursableAmc();
        Integer totalRemboursableAmc = facture.getTotalFse().getTotalRemboursableAmc();

        InteractionResult resultat = StsLibrary.assistanceSts(motif, index, empreinteCartePs,
                empreinteCarteVitale, empreinteAdr, indexAppel, facture);

        // affichage du compte rendu de l'assistance STS
        resultat.report(afficheur, "Assistance STS", "Compte Rendu de l'Assistance STS : ", afficherInformations,
                facture.getPrestations());

        // en cas d'échec ou d'appels requis sur des prestations, on restaure les montants théoriques
        if (resultat.isAssistanceRequise() || resultat.hasAnyAppelPrestation()) {
            // Only the AMC amounts are rolled back; with a non-zero index only that one service
            // amount is restored, but both invoice totals are always reset.
            restoreMontants(montantsTheoriques, totalTheoriqueRemboursableAmc, totalRemboursableAmc, index);
        }

        // on récupère le paramètre de formule éventuellement saisi/modifié
        if (!resultat.getParametresGlobaux().isEmpty()) {
            // Global parameters with index 0 prompt for every service in order; a user cancel sets
            // that service's formula to null.
            if (index == 0) {
                // c'est un paramètre d'ensemble : on applique à toutes les prestations
                int indexPresta = 0;
                for (Prestation prestation : (List<Prestation>) facture.getPrestations()) {
                    prestation.setFormulePresta(chooseFormule(afficheur,
                            prestation.getInfoPresta().getCodePresta(), indexPresta,
                            resultat.getParametresGlobaux(), prestation.getFormulePresta()));
                    indexPresta++;
                }
            } else {
                // c'est un paramètre sur une prestation (l'indice de la prestation est passé + 1)
                Prestation prestation = (Prestation) facture.getPrestations().get(index - 1);
                prestation.setFormulePresta(chooseFormule(afficheur, prestation.getInfoPresta().getCodePresta(),
                        index - 1, resultat.getParametresGlobaux(), prestation.getFormulePresta()));
            }
        } else {
            // on récupère les paramètres saisis / modifiés sur chaque prestation
            int indexPresta = 0;
            for (Prestation prestation : (List<Prestation>) facture.getPrestations()) {
                // Assumes the result holds one parameter list per service, in invoice order, as
                // built by the sized constructor; a shorter list throws.
                if (!((List) resultat.getParametresPrestations().get(indexPresta)).isEmpty()) {
                    prestation.setFormulePresta(chooseFormule(afficheur,
                            prestation.getInfoPresta().getCodePresta(), indexPresta,
                            (List) resultat.getParametresPrestations().get(indexPresta), prestation.getFormulePresta()));
                }
                indexPresta++;
            }
        }
    }

    /**
     * Loops until an STS call needs no assistance; the operator either fixes things through
     * assistance and the loop retries, or refuses and an exception ends it.
     */
    final void runTarification(final Afficheur afficheur, final boolean afficherInformations) {

        // le premier appel se fait avec le motif PREMIER_APPEL, les suivants avec APPEL_SUITE_ECHEC
        boolean premierAppel = true;

        // No retry limit: the loop runs as long as the operator keeps accepting assistance and the
        // STS keeps failing.
        do {

            // on conserve les montants théoriques AMC
            final ArrayList montantsTheoriques = snapshotMontantsAmc();
            final Integer totalTheoriqueRemboursableAmc = facture.getTotalFse().getTotalTheoriqueRemboursableAmc();
            final Integer totalRemboursableAmc = facture.getTotalFse().getTotalRemboursableAmc();

            // on appelle le STS pour la tarification globale
            final InteractionResult resultat;

            // Only the very first call uses PREMIER_APPEL; every retry after an assistance round
            // uses APPEL_SUITE_ECHEC.
            if (premierAppel) {
                // premier appel
                resultat = StsLibrary.tarificationSts(MotifAppelSts.PREMIER_APPEL, empreinteCartePs,
                        empreinteCarteVitale, empreinteAdr, indexAppel, facture);
                premierAppel = false;
            } else {
                // appel suite à une erreur sur le premier
                resultat = StsLibrary.tarificationSts(MotifAppelSts.APPEL_SUITE_ECHEC, empreinteCartePs,
                        empreinteCarteVitale, empreinteAdr, indexAppel, facture);

            }

            // affichage des diagnostics si des interactions ont été levées
            resultat.report(afficheur, "Tarification STS", "Compte Rendu de la Tarification STS :",
                    afficherInformations, facture.getPrestations());

            // on restaure les montants théoriques AMC
            if (resultat.isAssistanceRequise()) {

                // échec de la tarification STS
                restoreMontants(montantsTheoriques, totalTheoriqueRemboursableAmc, totalRemboursableAmc, 0);
                // on soumet à l'opérateur l'appel à l'assistance STS
                if (afficheur.saisirBooleen("Erreur Tarification STS", "Voulez-vous appeler l'Assistance STS?")) {
                    // appel de l'assistance STS
                    callAssistance(afficheur, MotifAppelSts.APPEL_SUITE_ECHEC, 0, afficherInformations);
                    // on retente la tarification STS
                    continue;
                } else {
                    // Refusing assistance is the only way out of the loop besides success, and it
                    // always throws.
                    logger.warn("Refus d'appeler l'assistance STS : Tarification AMC impossible");
                    throw new TarificationAmcImpossibleException(
                            "Refus d'appeler l'assistance STS : Tarification AMC impossible");
                }
            } else if (resultat.hasAnyAppelPrestation()) {

                // interactions supplémentaires à lever pour certaines prestations
                restoreMontants(montantsTheoriques, totalTheoriqueRemboursableAmc, totalRemboursableAmc, 0);

                // on soumet à l'opérateur l'appel à l'assistance STS
                if (afficheur.saisirBooleen("Erreur Tarification STS", "Voulez-vous appeler l'Assistance STS?")) {
                    // appels de l'assistance STS
                    for (int indexAppelPresta = 0; indexAppelPresta < resultat.getAppelsPrestations().length; indexAppelPresta++) {
                        // Each flag position is converted to the one-based index that
                        // callAssistance expects, e.g. position 0 becomes 1.
                        if (resultat.getAppelsPrestations()[indexAppelPresta]) {
                            callAssistance(afficheur, MotifAppelSts.APPEL_SUITE_ECHEC, indexAppelPresta + 1,
                                    afficherInformations);
                        }
                    }
                    // on retente la tarification STS
                    continue;
                } else {
                    logger.warn("Refus d'appeler l'assistance STS : Tarification AMC impossible");
                    throw new TarificationAmcImpossibleException(
                            "Refus d'appeler l'assistance STS : Tarification AMC impossible");
                }
            }

            // pas de problème, la tarification a réussi
            break;
        } while (true);
    }

    /**
     * Copies the per-service theoretical AMC amounts in invoice order; the list position matches
     * the service position and restoreMontants relies on it.
     */
    private ArrayList snapshotMontantsAmc() {
        ArrayList montants = new ArrayList(facture.getPrestations().size());
        for (Prestation prestation : (List<Prestation>) facture.getPrestations()) {
            montants.add(prestation.getInfoPresta().getMtTheoAmc());
        }
        return montants;
    }

    /**
     * Index 0 restores every saved amount; any other value restores only the service at index
     * minus one.
     */
    private void restoreMontants(final ArrayList montants, final Integer totalTheoriqueRemboursableAmc,
            final Integer totalRemboursableAmc, final int index) {
        if (index == 0) {
            for (int indexPresta = 0; indexPresta < montants.size(); indexPresta++) {
                ((Prestation) facture.getPrestations().get(indexPresta)).getInfoPresta()
                        .setMtTheoAmc((Integer) montants.get(indexPresta));
            }
        } else {
            ((Prestation) facture.getPrestations().get(index - 1)).getInfoPresta().setMtTheoAmc((Integer) montants.get(index - 1));
        }
        facture.getTotalFse().setTotalTheoriqueRemboursableAmc(totalTheoriqueRemboursableAmc);
        facture.getTotalFse().setTotalRemboursableAmc(totalRemboursableAmc);
    }

    /**
     * Returns null when the operator cancels the formula choice; parameters stay null when the
     * chosen formula declares none.
     */
    private static FormulePrestaAMC chooseFormule(final Afficheur afficheur, final String codePresta,
            final int indexPresta, final List formules, final FormulePrestaAMC formuleCourante) {

        FormulePrestaAMC formuleResultat;
        // Stays null rather than empty when no extra parameters are needed, and is passed that way
        // to the new formula.
        List parametres = null;

        // fenêtre de choix de la formule AMC à appliquer
        final DescriptionFormuleAmc descriptionFormule = afficheur.saisirDescriptionFormuleAmc(
                "Formule AMC", "Veuillez choisir la formule à appliquer pour la prestation n°"
                        + (indexPresta + 1) + " - " + codePresta,
                formules, formuleCourante);

        if (descriptionFormule == null) {
            formuleResultat = null;
        } else {

            // fenêtre de saisie des paramètres complémentaires
            if ((descriptionFormule.getListDescParam() != null) && (!descriptionFormule.getListDescParam().isEmpty())) {
                parametres = afficheur.saisirParametresFormuleAmc("Paramètres Formule AMC",
                        descriptionFormule.getListDescParam());
            }

            formuleResultat = new FormulePrestaAMC(descriptionFormule.getIdFormule(), parametres);
        }

        return formuleResultat;
    }

}
