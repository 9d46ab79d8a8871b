/*
 * Writes an FSE lot into SGD memory as four groups in a fixed order: 7 for the signataire
 * identifier, 8 for the titulaire identifier, lot data and structure identifier, 6 for the CRL,
 * and 9 for the binary content. It relies on tag and rank having been set by LotWriter.write
 * before writeFields runs. It follows the DRE writer's layout except for the group numbers and the
 * three structure fields at the end of group 8.
 */
package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.dto.formatage.lot.LotFseDto;

/**
 * Objet chargé d'enregistrer les propriétés d'un lot FSE dans la mémoire SGD
 */
public final class LotFseWriter extends LotWriter {

    /**
     * The DTO must be a LotFseDto, since each read casts it back to that class.
     */
    protected LotFseWriter(LotFseDto dto) {
        super(dto);
    }

    /**
     * Because this method is public, it can run without write. tag would then be 0 and rank null,
     * making rank.getCode() throw NullPointerException.
     */
    @Override
    public final void writeFields() {
        SgdNative.addGroup(tag, 7);
        // Identifiers are split into all but the last character, then the last character:
        // "123456789" gives "12345678" and "9". An empty or null identifier throws before any
        // later field of the group is written.
        SgdNative.addField(tag, ((LotFseDto) dto).getIdFactSignataire().substring(0, ((LotFseDto) dto).getIdFactSignataire()
                .length() - 1));
        SgdNative.addField(tag, ((LotFseDto) dto).getIdFactSignataire().substring(((LotFseDto) dto).getIdFactSignataire()
                .length() - 1));

        SgdNative.addGroup(tag, 8);
        SgdNative.addField(tag, ((LotFseDto) dto).getAgrement());
        SgdNative.addField(tag, ((LotFseDto) dto).getIdFactTitulaire().substring(0, ((LotFseDto) dto).getIdFactTitulaire()
                .length() - 1));
        SgdNative.addField(tag, ((LotFseDto) dto).getIdFactTitulaire().substring(((LotFseDto) dto).getIdFactTitulaire()
                .length() - 1));
        SgdNative.addField(tag, ((LotFseDto) dto).getNomPs());
        // The logical situation number is written as a one-byte binary field, not as text.
        SgdNative.addBinaryField(tag, new byte[]{((LotFseDto) dto).getNumLogSituation()}, 1L);
        SgdNative.addField(tag, ((LotFseDto) dto).getTypeEmetFic().toString());
        SgdNative.addField(tag, ((LotFseDto) dto).getNumEmetFic());
        // Four zeros are appended to the date text, so a value D becomes D0000.
        SgdNative.addField(tag, ((LotFseDto) dto).getDateLot() + "0000");
        SgdNative.addField(tag, rank.getCode());
        SgdNative.addField(tag, ((LotFseDto) dto).getRefLot());
        SgdNative.addField(tag, String.valueOf(((LotFseDto) dto).getNbFact()));
        // The structure identifier type is written as the decimal text of its code; for example,
        // code 4 gives "4".
        SgdNative.addField(tag, String.valueOf(((LotFseDto) dto).getTypeIdStruct().getCode()));
        // The structure identifier is split like the other identifiers: body first, then last
        // character.
        SgdNative.addField(tag, ((LotFseDto) dto).getIdStruct().substring(0, ((LotFseDto) dto).getIdStruct().length() - 1));
        SgdNative.addField(tag, ((LotFseDto) dto).getIdStruct().substring(((LotFseDto) dto).getIdStruct().length() - 1));

        SgdNative.addGroup(tag, 6);
        SgdNative.addField(tag, ((LotFseDto) dto).getCrl());

        SgdNative.addGroup(tag, 9);
        SgdNative.addBinaryField(tag, ((LotFseDto) dto).getContenu(), ((LotFseDto) dto).getContenu().length);
    }

    /**
     * Writes group 6 alone with the stored tag.
     */
    private void writeCrl() {
        SgdNative.addGroup(tag, 6);
        SgdNative.addField(tag, ((LotFseDto) dto).getCrl());
    }

    private void writeSignataire() {
        SgdNative.addGroup(tag, 7);
        SgdNative.addField(tag, ((LotFseDto) dto).getIdFactSignataire().substring(0, ((LotFseDto) dto).getIdFactSignataire()
                .length() - 1));
        SgdNative.addField(tag, ((LotFseDto) dto).getIdFactSignataire().substring(((LotFseDto) dto).getIdFactSignataire()
                .length() - 1));
    }

    /**
     * Writes group 8 with the same fields, in the same order, as writeFields.
     */
    private void writeTitulaire() {
        SgdNative.addGroup(tag, 8);
        SgdNative.addField(tag, ((LotFseDto) dto).getAgrement());
        SgdNative.addField(tag, ((LotFseDto) dto).getIdFactTitulaire().substring(0, ((LotFseDto) dto).getIdFactTitulaire().length() -
                1));
        SgdNative.addField(tag, ((LotFseDto) dto).getIdFactTitulaire().substring(((LotFseDto) dto).getIdFactTitulaire().length() -
                1));
        SgdNative.addField(tag, ((LotFseDto) dto).getNomPs());
        SgdNative.addBinaryField(tag, new byte[]{((LotFseDto) dto).getNumLogSituation()}, 1L);
        SgdNative.addField(tag, ((LotFseDto) dto).getTypeEmetFic().toString());
        SgdNative.addField(tag, ((LotFseDto) dto).getNumEmetFic());
        SgdNative.addField(tag, ((LotFseDto) dto).getDateLot() + "0000");
        SgdNative.addField(tag, rank.getCode());
        SgdNative.addField(tag, ((LotFseDto) dto).getRefLot());
        SgdNative.addField(tag, String.valueOf(((LotFseDto) dto).getNbFact()));
        SgdNative.addField(tag, String.valueOf(((LotFseDto) dto).getTypeIdStruct().getCode()));
        SgdNative.addField(tag, ((LotFseDto) dto).getIdStruct().substring(0, ((LotFseDto) dto).getIdStruct().length() -
                1));
        SgdNative.addField(tag, ((LotFseDto) dto).getIdStruct().substring(((LotFseDto) dto).getIdStruct().length() -
                1));
    }

    private void writeContenu() {
        SgdNative.addGroup(tag, 9);
        SgdNative.addBinaryField(tag, ((LotFseDto) dto).getContenu(), ((LotFseDto) dto).getContenu().length);
    }
}
