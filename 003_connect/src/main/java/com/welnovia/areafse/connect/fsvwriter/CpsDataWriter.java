package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.dto.empreinte.cps.EmpreinteCartePs;
import com.welnovia.areafse.commons.dto.empreinte.cps.SituationPS;
import com.welnovia.areafse.commons.dto.facture.IdentPs;

/**
 * Ecriture des donnees de la carte PS dans la zone memoire du SSV.
 *
 */
public final class CpsDataWriter {

    /*--> ATTRIBUTS <----------------------------------------------------------*/
    /**
     * Données de carte CPS à écrire dans la zone mémoire du SSV
     */
    private EmpreinteCartePs empreinteCarte;

    /**
     * Numero de la zone memoire du SSV ouverte.
     */
    private int handle;


    /*--> CONSTRUCTEUR <-------------------------------------------------------*/
    /**
     * Constructeur.
     *
     * @param carte données de la carte CPS à écrire
     */
    public CpsDataWriter(final EmpreinteCartePs carte) {
        // The card data is held by reference and read only when writeCps runs, so the situations
        // seen are those present at that moment.
        this.empreinteCarte = carte;
    }


    /*--> METHODES PUBLIQUES <-------------------------------------------------*/
    /**
     * Écriture des données de la carte PS dans la zone mémoire du SSV. Les
     * situations de spécialité "99" sont complétées avec les informations de
     * facturation sélectionnées.
     *
     * @param handle numéro de la zone mémoire du SSV
     * @param osit numéro logique de la situation retenue
     * @param identPs informations de facturation
     */
    public final void writeCps(final int handle, final byte osit, final IdentPs identPs) {
        // Memorisation attribut.

        this.handle = handle;
        // Ecriture groupe 1 : donnees de la carte PS.
        this.writeCardIdentity();
        // Ecriture groupes 2 : donnees Situations d'exercices de la carte PS.
        for (final SituationPS situation : empreinteCarte.getSituations()) {
            // Only situations whose logical number equals osit are written as group 2. If none
            // matches, the zone holds group 1 alone. If several match, one group 2 occurrence is
            // written for each.
            if (situation.getNumLogSituation() == osit) {
                SituationPS situationCorr = situation;
                // Only specialty "99" takes its codes from identPs. Every other situation is
                // written with the values from the card.
                if ("99".equals(situationCorr.getCodeSpec())) {
                    // The overrides go onto a new SituationPS built from the card's situation, so
                    // the setters below do not act on the instance held in the card's situation
                    // list.
                    situationCorr = new SituationPS(situation);
                    // Coded values are written as the decimal text of their short code, for
                    // example a code of 1 becomes "1".
                    situationCorr.setCodeConv(Short.toString(identPs.getCodeConventionnel().getCode()));
                    situationCorr.setCodeSpec(identPs.getSpecialite());
                    situationCorr.setCodeZoneTarif(identPs.getZoneTarifaire());
                    situationCorr.setCodeZoneIK(identPs.getZoneIk().getCode());
                    situationCorr.setCodeAgr1(Short.toString(identPs.getAgrement1().getCode()));
                    situationCorr.setCodeAgr2(Short.toString(identPs.getAgrement2().getCode()));
                    situationCorr.setCodeAgr3(Short.toString(identPs.getAgrement3().getCode()));
                }
                this.writeSituation(situationCorr);
            }
        }
    }


    /*--> METHODES PRIVEES <---------------------------------------------------*/
    /**
     * Ecriture groupe 1 : donnees de la carte PS.
     */
    private void writeCardIdentity() {
        // Ecriture groupe 1.
        SgdNative.addGroup(this.handle, 1);
        // The field order is the layout of group 1. Inserting, removing or swapping a call shifts
        // every following field to another position.
        SgdNative.addField(this.handle, this.empreinteCarte.getTypeCarte());
        SgdNative.addField(this.handle, this.empreinteCarte.getTypeIdNat());
        SgdNative.addField(this.handle, this.empreinteCarte.getNumIdNat());
        SgdNative.addField(this.handle, this.empreinteCarte.getCleIdNat());
        SgdNative.addField(this.handle, this.empreinteCarte.getCodeCivilite());
        SgdNative.addField(this.handle, this.empreinteCarte.getNomPs());
        SgdNative.addField(this.handle, this.empreinteCarte.getPrenomPs());
    }

    /**
     * Ecriture d'une unique occurence du groupe 2 : donnees liees a une seule
     * situation d'exercice de la carte PS.
     * @param situation situation d'exercice a ecrire
     */
    private void writeSituation(final SituationPS situation) {
        // Ecriture groupe 2.
        SgdNative.addGroup(this.handle, 2);
        // Numero logique de la situation.
        SgdNative.addBinaryField(this.handle, new byte[]{situation.getNumLogSituation()}, 1L);
        // Mode et statut d'exercice.
        SgdNative.addField(this.handle, situation.getModeExercice());
        // As in group 1, each field's position in group 2 comes only from call order, so these
        // calls must follow the expected sequence.
        SgdNative.addField(this.handle, situation.getStatutExercice());
        // Secteur d'activite.
        SgdNative.addField(this.handle, situation.getSecteurActivite());
        // Identifiant de la structure.
        SgdNative.addField(this.handle, situation.getTypeIdentStruct());
        SgdNative.addField(this.handle, situation.getNumIdentStruct());
        SgdNative.addField(this.handle, situation.getCleNumIdentStruct());
        // Raison sociale de la structure.
        SgdNative.addField(this.handle, situation.getRaisSocStruct());
        // Identifiant de facturation.
        SgdNative.addField(this.handle, situation.getNumIdentFact());
        SgdNative.addField(this.handle, situation.getCleNumIdentFact());
        // Identifiant de remplacement.
        SgdNative.addField(this.handle, situation.getNumIdentRempl());
        SgdNative.addField(this.handle, situation.getCleNumIdentRempl());
        // Convention et specialite.
        SgdNative.addField(this.handle, situation.getCodeConv());
        SgdNative.addField(this.handle, situation.getCodeSpec());
        // Zone tarif, zone IK et agrements 1,2,3.
        SgdNative.addField(this.handle, situation.getCodeZoneTarif());
        SgdNative.addField(this.handle, situation.getCodeZoneIK());
        SgdNative.addField(this.handle, situation.getCodeAgr1());
        SgdNative.addField(this.handle, situation.getCodeAgr2());
        SgdNative.addField(this.handle, situation.getCodeAgr3());
        // Habilitations.
        SgdNative.addField(this.handle, situation.getHabSignFact());
        SgdNative.addField(this.handle, situation.getHabSignLot());
    }

}
