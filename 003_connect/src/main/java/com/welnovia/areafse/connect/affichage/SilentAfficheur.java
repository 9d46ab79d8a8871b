/*
 * Implements Afficheur for runs with nobody at the screen. Pure display calls such as info,
 * messages and the character display do nothing. Most value requests log an error and throw
 * InformationManquanteException, naming the missing item and the dialog title. Several dialogs
 * throw UnsupportedOperationException instead, and so does the error display. verifierFacture
 * checks the invoice amounts with fixed rules instead of asking for confirmation, and throws
 * ParametreInvalideException at the first rule that fails.
 */
package com.welnovia.areafse.connect.affichage;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.dto.lecteur.InfosLecteurDto;
import com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto;
import com.welnovia.areafse.commons.dto.sts.FormuleAMC;
import com.welnovia.areafse.commons.enums.TypeOuiNonTous;
import com.welnovia.areafse.commons.exception.InformationManquanteException;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.sts.DescriptionFormuleAmc;
import com.welnovia.areafse.commons.util.StringUtil;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SilentAfficheur implements Afficheur {

    private static Logger logger = LoggerFactory.getLogger(SilentAfficheur.class.getName());

    /**
     * The two patterns render the same text: the first uses SLF4J placeholders for the log, the
     * second uses String.format for the exception. They must stay in step so that the log line and
     * the exception message match, for example "Information manquante : <information> [<title>]".
     */
    private static final String missingInfoTemplate = "Information manquante : {} [{}]";
    private static final String missingInfoFormat = "Information manquante : %s [%s]";

    /**
     * Information and messages are dropped because no one would see them.
     */
    @Override
    public final void afficherInfo(String titreSaisie, String information) {
    }

    @Override
    public final void afficherMessage(String titreSaisie, String information) {
    }

    @Override
    public final void afficherErreur(String titreSaisie, String information) {
        throw new UnsupportedOperationException("L'affichage de niveau Erreur n'est pas implémenté dans l'afficheur SILENCIEUX");
    }

    /**
     * No default answer is assumed. The call always fails, so a silent run stops wherever a yes/no
     * choice would be needed.
     */
    @Override
    public final boolean saisirBooleen(String titreSaisie, String information) {
        logger.error(missingInfoTemplate, information, titreSaisie);
        throw new InformationManquanteException(String.format(missingInfoFormat, information, titreSaisie));
    }

    @Override
    public final TypeOuiNonTous saisirOuiNonTous(String titreSaisie, String information) {
        logger.error(missingInfoTemplate, information, titreSaisie);
        throw new InformationManquanteException(String.format(missingInfoFormat, information, titreSaisie));
    }

    @Override
    public final ConventionAmcDto saisirConventionAmc(String titreSaisie, String information, List libCourtsConventionAmc) {
        logger.error(missingInfoTemplate, information, titreSaisie);
        throw new InformationManquanteException(String.format(missingInfoFormat, information, titreSaisie));
    }

    @Override
    public final DescriptionFormuleAmc saisirDescriptionFormuleAmc(String titreSaisie, String information, List libCourtsFormuleAmc, FormuleAMC formuleEnCours) {
        logger.error(missingInfoTemplate, information, titreSaisie);
        throw new InformationManquanteException(String.format(missingInfoFormat, information, titreSaisie));
    }

    @Override
    public final void afficherCaractere(String titreSaisie, String information, String message, char caractere) {
    }

    @Override
    public final List saisirParametresFormuleAmc(String information, List libCourtsParametreFormule) {
        throw new UnsupportedOperationException("La saisie des paramètres de la Formule AMC n'est pas implémenté dans l'afficheur SILENCIEUX");
    }

    /**
     * This request has no information argument, so the missing item is described by fixed text.
     */
    @Override
    public final char[] saisirCodePorteur(String titreSaisie) {
        // On simule un message d'erreur
        String information = "Saisie du Code Porteur nécessaire";
        logger.error(missingInfoTemplate, information, titreSaisie);
        throw new InformationManquanteException(String.format(missingInfoFormat, information, titreSaisie));
    }

    @Override
    public final int saisirEntier(String titreSaisie, String information) {
        // Wraps the caller's label. For information "Nombre" and title "T", the message is
        // "Information manquante : Saisie de [Nombre] nécessaire [T]".
        String message = new StringBuilder("Saisie de [").append(information).append("] nécessaire").toString();
        logger.error(missingInfoTemplate, message, titreSaisie);
        throw new InformationManquanteException(String.format(missingInfoFormat, message, titreSaisie));
    }

    @Override
    public final void afficherContenuFichier(String titreSaisie, String information, byte[] contenuFichier) {
        String texte = information + StringUtil.EOL + new String(contenuFichier);
    }

    @Override
    public final List afficherImportConventions(String titreSaisie, String string, List conventionsAmcImportees) {
        throw new UnsupportedOperationException("L'affichage de la fenêtre d'import des Conventions n'est pas implémenté dans l'afficheur SILENCIEUX");
    }

    @Override
    public final void afficherImportRegroupements(String titreSaisie, String string, List urosImportes) {
        throw new UnsupportedOperationException("L'affichage de la fenêtre d'import des Regroupements n'est pas implémenté dans l'afficheur SILENCIEUX");
    }

    /**
     * Instead of showing the invoice, this applies two checks and returns normally only if both
     * pass. It stops at the first failure.
     */
    @Override
    public final void verifierFacture(String titreSaisie, FactureDto facture) {
        // On vérifie que la somme des montants AMC et AMO
        // ne peut excéder la dépense réelle
        int numero = 1;
        // numero is the 1-based position of the prestation in the list and identifies it in the
        // warning and the exception.
        for (Prestation prestation : facture.getPrestations()) {
            // A null theoretical AMC amount skips the check. Otherwise AMC may not exceed the fee
            // minus the AMO refund. With a fee of 50 and an AMO refund of 35, an AMC of 15 passes
            // and an AMC of 20 throws, because the comparison is strict.
            if ((prestation.getInfoPresta().getMtTheoAmc() != null)
                    && (prestation.getInfoPresta().getMtTheoAmc() > (prestation.getInfoPresta().getMtHono() - prestation.getInfoPresta().getMtRembAmo()))) {
                logger.warn("Somme des montants AMC et AMO ne peut excéder la dépense réelle pour la prestation {}", numero);
                throw new ParametreInvalideException(
                        new StringBuilder("Somme des montants AMC et AMO ne peut excéder la dépense réelle pour la prestation ").append(numero).toString());
            }
            numero++;
        }
        // Un Tiers-Payant AMC est demandé,
        // mais le total AMC remboursable est nul
        if (facture.isFactAmc() && facture.isTpAmc() && (facture.getTotalFse().getTotalRemboursableAmc() == 0)) {
            logger.warn("Vous avez sélectionné un Tiers-Payant AMC mais le total remboursable AMC est nul.");
            throw new ParametreInvalideException("Vous avez sélectionné un Tiers-Payant AMC mais le total remboursable AMC est nul.");
        }
    }

    @Override
    public final void afficherDossiersScorATraiter(String titreSaisie, String information, List dossiersScor) {
        throw new UnsupportedOperationException("L'affichage des Dossiers Scor à traiter manuellement n'est pas implémenté dans l'afficheur SILENCIEUX");
    }

    @Override
    public final Date[] saisirPeriode(String titreSaisie, String information, Date dateDebutCourante, Date dateFinCourante) {
        throw new UnsupportedOperationException("La saisie d'une période n'est pas implémenté dans l'afficheur SILENCIEUX");
    }

    /**
     * The message carries only the information label and the title, never a password value.
     */
    @Override
    public final char[] saisirMotDePasse(String titreSaisie, String information, String motDePasseCourant) {
        logger.error(missingInfoTemplate, information, titreSaisie);
        throw new InformationManquanteException(String.format(missingInfoFormat, information, titreSaisie));
    }

    @Override
    public final char[] renouvelerMotDePasse(String titreSaisie, String information, String prefixNouveauMotDePasse) {
        throw new UnsupportedOperationException("Le renouvellement du mot de passe n'est pas implémenté dans l'afficheur SILENCIEUX");
    }

    @Override
    public final String saisirMailAreaFse(String titreSaisie, String information, String mailCourant) {
        throw new UnsupportedOperationException("La saisie du mail AreaFSE n'est pas implémenté dans l'afficheur SILENCIEUX");
    }

    /**
     * Reader details cannot be chosen without a user, so this fails in the same way as the other
     * value requests.
     */
    @Override
    public final InfosLecteurDto saisirInfosLecteur(String titreSaisie, String information, List connectesCpsDejaVus) {
        logger.error(missingInfoTemplate, information, titreSaisie);
        throw new InformationManquanteException(String.format(missingInfoFormat, information, titreSaisie));
    }

    /**
     * Holds no resources, so there is nothing to close.
     */
    @Override
    public final void fermer() {
    }

}
