/*
 * Defines the contract that the connector uses for every dialog: showing information, messages and
 * errors, asking the user for values, and closing the display. AfficheurFactory picks one
 * implementation per session. Input methods return the value that was entered. The silent
 * implementation returns nothing from them and throws instead, so callers must be ready for
 * exceptions in place of a value.
 */
package com.welnovia.areafse.connect.affichage;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.lecteur.InfosLecteurDto;
import com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto;
import com.welnovia.areafse.commons.dto.sts.FormuleAMC;
import com.welnovia.areafse.commons.enums.TypeOuiNonTous;
import com.welnovia.areafse.commons.sts.DescriptionFormuleAmc;

import java.util.Date;
import java.util.List;

public interface Afficheur {

    void afficherInfo(String titreSaisie, String information);

    void afficherMessage(String titreSaisie, String message);

    /**
     * SilentAfficheur throws UnsupportedOperationException here rather than dropping the error,
     * unlike the info and message calls, which it ignores.
     */
    void afficherErreur(String titreSaisie, String information);

    /**
     * In silent mode this and the other value requests that have no default log an error and throw
     * InformationManquanteException.
     */
    boolean saisirBooleen(String titreSaisie, String information);

    TypeOuiNonTous saisirOuiNonTous(String titreSaisie, String information);

    ConventionAmcDto saisirConventionAmc(String titreSaisie, String information, List libCourtsConventionAmc);

    DescriptionFormuleAmc saisirDescriptionFormuleAmc(String titreSaisie, String information, List libCourtsFormuleAmc, FormuleAMC formuleEnCours);

    void afficherCaractere(String titreSaisie, String information, String message, char caractere);

    List saisirParametresFormuleAmc(String information, List libCourtsParametreFormule);

    char[] saisirCodePorteur(String titreSaisie);

    void afficherContenuFichier(String titreSaisie, String information, byte[] contenuFichier);

    List afficherImportConventions(String titreSaisie, String string, List conventionsAmcImportees);

    void afficherImportRegroupements(String titreSaisie, String string, List urosImportes);

    /**
     * Returns nothing. The silent implementation rejects an invoice by throwing
     * ParametreInvalideException and accepts it by returning normally.
     */
    void verifierFacture(String titreSaisie, FactureDto facture);

    void afficherDossiersScorATraiter(String titreSaisie, String information, List dossiersScor);

    Date[] saisirPeriode(String titreSaisie, String information, Date dateDebutCourante, Date dateFinCourante);

    int saisirEntier(String titreSaisie, String information);

    char[] saisirMotDePasse(String titreSaisie, String information, String motDePasseCourant);

    char[] renouvelerMotDePasse(String titreSaisie, String information, String prefixNouveauMotDePasse);

    String saisirMailAreaFse(String titreSaisie, String information, String mailCourant);

    InfosLecteurDto saisirInfosLecteur(String titreSaisie, String information, List connectesCpsDejaVus);

    /**
     * Is a no-op in the silent implementation.
     */
    void fermer();
}
