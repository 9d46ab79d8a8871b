/*
 * Pushes a CPS card fingerprint into SGD memory. writeFiche stores the tag, writes the card
 * identity as group 1, then writes one group 2 for each situation whose logical number matches the
 * requested one. For a matching situation with specialty "99", the conventional, zone and
 * agreement values come from the IdentPs argument instead of the card. The class also holds a
 * static factory that turns a lot DTO into the matching LotWriter. The private helpers write the
 * same groups, but they rely on tag having been set by writeFiche first.
 */
package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.dto.empreinte.cps.EmpreinteCartePs;
import com.welnovia.areafse.commons.dto.empreinte.cps.SituationPS;
import com.welnovia.areafse.commons.dto.facture.IdentPs;
import com.welnovia.areafse.commons.dto.formatage.lot.LotDreDto;
import com.welnovia.areafse.commons.dto.formatage.lot.LotDto;
import com.welnovia.areafse.commons.dto.formatage.lot.LotFseDto;

/**
 * Écrit les données d'une empreinte de carte PS dans la mémoire SGD.
 */
public class EmpreinteCarteWriter {

	/**
	 * Card read by writeFiche; set once by the public constructor.
	 */
	private EmpreinteCartePs carte;
    /**
     * Tag of the SGD memory area, assigned at the start of writeFiche and reused by every addGroup
     * and addField call.
     */
    private int tag;

    private EmpreinteCarteWriter() {
    }

    /**
     * LOT_FSE and LOT_DRE each get their own writer, and any other type throws
     * UnsupportedOperationException. The casts assume the DTO's runtime class matches its type;
     * otherwise a ClassCastException is thrown.
     */
    public static LotWriter createLotWriter(LotDto dto) {
        LotWriter writer;
        switch (dto.getTypeLot()) {
            case LOT_FSE:
                writer = new LotFseWriter((LotFseDto) dto);
                break;
            case LOT_DRE:
                writer = new LotDreWriter((LotDreDto) dto);
                break;
            default:
                throw new UnsupportedOperationException("Type de lot non géré" +
                        "e : " + dto.getTypeLot());
        }
        return writer;
    }

	public EmpreinteCarteWriter(EmpreinteCartePs carte) {
		super();
		this.carte = carte;
	}

    /**
     * Group 1 always comes before any group 2. If no situation matches numLogSituation, only group
     * 1 is written; if several match, each gets its own group 2 in list order.
     */
    public void writeFiche(int tag, byte numLogSituation, IdentPs identPs) {
        this.tag = tag;

        SgdNative.addGroup(this.tag, 1);
        SgdNative.addField(this.tag, this.carte.getTypeCarte());
        SgdNative.addField(this.tag, this.carte.getTypeIdNat());
        SgdNative.addField(this.tag, this.carte.getNumIdNat());
        SgdNative.addField(this.tag, this.carte.getCleIdNat());
        SgdNative.addField(this.tag, this.carte.getCodeCivilite());
        SgdNative.addField(this.tag, this.carte.getNomPs());
        SgdNative.addField(this.tag, this.carte.getPrenomPs());

        for (SituationPS situation : carte.getSituations()) {
            if (situation.getNumLogSituation() == numLogSituation) {
                // identPs is only read inside the "99" branch, so it can be null when no matching
                // situation has that specialty.
                SituationPS finalSituation;

                // Spécialité "99" : les données conventionnelles viennent de l'identification du PS
                if ("99".equals(situation.getCodeSpec())) {
                    // The overrides go onto a new SituationPS built from the matched one, so no
                    // setter is called on the situation held by the card.
                    finalSituation = new SituationPS(situation);
                    // Numeric codes are turned into text with Short.toString, so a code of 12 is
                    // written as "12" without padding.
                    finalSituation.setCodeConv(Short.toString(identPs.getCodeConventionnel().getCode()));
                    finalSituation.setCodeSpec(identPs.getSpecialite());
                    finalSituation.setCodeZoneTarif(identPs.getZoneTarifaire());
                    finalSituation.setCodeZoneIK(identPs.getZoneIk().getCode());
                    finalSituation.setCodeAgr1(Short.toString(identPs.getAgrement1().getCode()));
                    finalSituation.setCodeAgr2(Short.toString(identPs.getAgrement2().getCode()));
                    finalSituation.setCodeAgr3(Short.toString(identPs.getAgrement3().getCode()));
                } else {
                    finalSituation = situation;
                }

                SgdNative.addGroup(this.tag, 2);
                // The logical situation number goes in as a one-byte binary field rather than as
                // text, so a number of 3 is written as the single byte 3.
                SgdNative.addBinaryField(this.tag, new byte[]{finalSituation.getNumLogSituation()}, 1L);
                SgdNative.addField(this.tag, finalSituation.getModeExercice());
                SgdNative.addField(this.tag, finalSituation.getStatutExercice());
                SgdNative.addField(this.tag, finalSituation.getSecteurActivite());
                SgdNative.addField(this.tag, finalSituation.getTypeIdentStruct());
                SgdNative.addField(this.tag, finalSituation.getNumIdentStruct());
                SgdNative.addField(this.tag, finalSituation.getCleNumIdentStruct());
                SgdNative.addField(this.tag, finalSituation.getRaisSocStruct());
                SgdNative.addField(this.tag, finalSituation.getNumIdentFact());
                SgdNative.addField(this.tag, finalSituation.getCleNumIdentFact());
                SgdNative.addField(this.tag, finalSituation.getNumIdentRempl());
                SgdNative.addField(this.tag, finalSituation.getCleNumIdentRempl());
                SgdNative.addField(this.tag, finalSituation.getCodeConv());
                SgdNative.addField(this.tag, finalSituation.getCodeSpec());
                SgdNative.addField(this.tag, finalSituation.getCodeZoneTarif());
                SgdNative.addField(this.tag, finalSituation.getCodeZoneIK());
                SgdNative.addField(this.tag, finalSituation.getCodeAgr1());
                SgdNative.addField(this.tag, finalSituation.getCodeAgr2());
                SgdNative.addField(this.tag, finalSituation.getCodeAgr3());
                SgdNative.addField(this.tag, finalSituation.getHabSignFact());
                SgdNative.addField(this.tag, finalSituation.getHabSignLot());
            }
        }
    }

    /**
     * Writes group 1 with the same seven card fields as writeFiche, using whatever tag is
     * currently stored.
     */
    private void writeCarte() {
        SgdNative.addGroup(tag, 1);
        SgdNative.addField(tag, carte.getTypeCarte());
        SgdNative.addField(tag, carte.getTypeIdNat());
        SgdNative.addField(tag, carte.getNumIdNat());
        SgdNative.addField(tag, carte.getCleIdNat());
        SgdNative.addField(tag, carte.getCodeCivilite());
        SgdNative.addField(tag, carte.getNomPs());
        SgdNative.addField(tag, carte.getPrenomPs());
    }

    /**
     * Writes one group 2 for the given situation as it is, with no "99" substitution, using the
     * stored tag.
     */
    private void writeSituation(SituationPS situation) {
        SgdNative.addGroup(tag, 2);
        SgdNative.addBinaryField(tag, new byte[]{situation.getNumLogSituation()}, 1L);
        SgdNative.addField(tag, situation.getModeExercice());
        SgdNative.addField(tag, situation.getStatutExercice());
        SgdNative.addField(tag, situation.getSecteurActivite());
        SgdNative.addField(tag, situation.getTypeIdentStruct());
        SgdNative.addField(tag, situation.getNumIdentStruct());
        SgdNative.addField(tag, situation.getCleNumIdentStruct());
        SgdNative.addField(tag, situation.getRaisSocStruct());
        SgdNative.addField(tag, situation.getNumIdentFact());
        SgdNative.addField(tag, situation.getCleNumIdentFact());
        SgdNative.addField(tag, situation.getNumIdentRempl());
        SgdNative.addField(tag, situation.getCleNumIdentRempl());
        SgdNative.addField(tag, situation.getCodeConv());
        SgdNative.addField(tag, situation.getCodeSpec());
        SgdNative.addField(tag, situation.getCodeZoneTarif());
        SgdNative.addField(tag, situation.getCodeZoneIK());
        SgdNative.addField(tag, situation.getCodeAgr1());
        SgdNative.addField(tag, situation.getCodeAgr2());
        SgdNative.addField(tag, situation.getCodeAgr3());
        SgdNative.addField(tag, situation.getHabSignFact());
        SgdNative.addField(tag, situation.getHabSignLot());
    }
}
