/*
 * Writes a DRE lot into SGD memory as four groups in a fixed order: 87 for the signataire
 * identifier, 88 for the titulaire identifier and lot data, 86 for the CRL, and 89 for the binary
 * content. It relies on tag and rank having been set by LotWriter.write before writeFields runs.
 */
package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.dto.formatage.lot.LotDreDto;

/**
 * Objet chargé d'enregistrer les propriétés d'un lot DRE dans la mémoire SGD
 */
public final class LotDreWriter extends LotWriter {

    /**
     * The DTO must be a LotDreDto, because every field read casts it back to that class.
     */
    protected LotDreWriter(LotDreDto dto) {
        super(dto);
    }

    /**
     * Because writeFields is public, it can be called without write. tag would then still be 0 and
     * rank null, so rank.getCode() would throw NullPointerException.
     */
    @Override
    public final void writeFields() {
        SgdNative.addGroup(tag, 87);
        // Each identifier is split into its body and its last character, written as two fields:
        // "123456789" gives "12345678" then "9". An empty identifier makes substring(0, -1) throw
        // StringIndexOutOfBoundsException.
        SgdNative.addField(tag, ((LotDreDto) dto).getIdFactSignataire().substring(0, ((LotDreDto) dto).getIdFactSignataire()
                .length() - 1));
        SgdNative.addField(tag, ((LotDreDto) dto).getIdFactSignataire().substring(((LotDreDto) dto).getIdFactSignataire()
                .length() - 1));

        SgdNative.addGroup(tag, 88);
        SgdNative.addField(tag, ((LotDreDto) dto).getAgrement());
        SgdNative.addField(tag, ((LotDreDto) dto).getIdFactTitulaire().substring(0, ((LotDreDto) dto).getIdFactTitulaire()
                .length() - 1));
        SgdNative.addField(tag, ((LotDreDto) dto).getIdFactTitulaire().substring(((LotDreDto) dto).getIdFactTitulaire()
                .length() - 1));
        SgdNative.addField(tag, ((LotDreDto) dto).getNomPs());
        SgdNative.addBinaryField(tag, new byte[]{((LotDreDto) dto).getNumLogSituation()}, 1L);
        SgdNative.addField(tag, ((LotDreDto) dto).getTypeEmetFic().toString());
        SgdNative.addField(tag, ((LotDreDto) dto).getNumEmetFic());
        // Four zeros are appended to the lot date text, so a value D is written as D0000.
        SgdNative.addField(tag, ((LotDreDto) dto).getDateLot() + "0000");
        SgdNative.addField(tag, rank.getCode());
        SgdNative.addField(tag, ((LotDreDto) dto).getRefLot());
        // nbFact is written as decimal text; for example, 15 gives "15".
        SgdNative.addField(tag, String.valueOf(((LotDreDto) dto).getNbFact()));

        SgdNative.addGroup(tag, 86);
        SgdNative.addField(tag, ((LotDreDto) dto).getCrl());

        SgdNative.addGroup(tag, 89);
        SgdNative.addBinaryField(tag, ((LotDreDto) dto).getContenu(), ((LotDreDto) dto).getContenu().length);
    }

    /**
     * Writes group 86 alone, using the tag held by the instance.
     */
    private void writeCrl() {
        SgdNative.addGroup(tag, 86);
        SgdNative.addField(tag, ((LotDreDto) dto).getCrl());
    }

    private void writeSignataire() {
        SgdNative.addGroup(tag, 87);
        SgdNative.addField(tag, ((LotDreDto) dto).getIdFactSignataire().substring(0, ((LotDreDto) dto).getIdFactSignataire()
                .length() - 1));
        SgdNative.addField(tag, ((LotDreDto) dto).getIdFactSignataire().substring(((LotDreDto) dto).getIdFactSignataire()
                .length() - 1));
    }

    /**
     * Writes group 88 with the same fields, in the same order, as writeFields.
     */
    private void writeTitulaire() {
        SgdNative.addGroup(tag, 88);
        SgdNative.addField(tag, ((LotDreDto) dto).getAgrement());
        SgdNative.addField(tag, ((LotDreDto) dto).getIdFactTitulaire().substring(0, ((LotDreDto) dto).getIdFactTitulaire().length() -
                1));
        SgdNative.addField(tag, ((LotDreDto) dto).getIdFactTitulaire().substring(((LotDreDto) dto).getIdFactTitulaire().length() -
                1));
        SgdNative.addField(tag, ((LotDreDto) dto).getNomPs());
        SgdNative.addBinaryField(tag, new byte[]{((LotDreDto) dto).getNumLogSituation()}, 1L);
        SgdNative.addField(tag, ((LotDreDto) dto).getTypeEmetFic().toString());
        SgdNative.addField(tag, ((LotDreDto) dto).getNumEmetFic());
        SgdNative.addField(tag, ((LotDreDto) dto).getDateLot() + "0000");
        SgdNative.addField(tag, rank.getCode());
        SgdNative.addField(tag, ((LotDreDto) dto).getRefLot());
        SgdNative.addField(tag, String.valueOf(((LotDreDto) dto).getNbFact()));
    }

    private void writeContenu() {
        SgdNative.addGroup(tag, 89);
        SgdNative.addBinaryField(tag, ((LotDreDto) dto).getContenu(), ((LotDreDto) dto).getContenu().length);
    }
}
