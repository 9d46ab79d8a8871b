package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.dto.formatage.lot.LotDto;
import com.welnovia.areafse.commons.enums.RangLot;

/**
 * Rôle générique d'objet chargé d'enregistrer les propriétés d'un objet Lot dans la mémoire SGD
 */
@SuppressWarnings("checkstyle:visibilitymodifier")
public abstract class LotWriter {

    protected LotDto dto;
    protected int tag;
    protected RangLot rank;

    protected LotWriter(LotDto dto) {
        this.dto = dto;
    }

    /**
     * Sets tag and rank before writeFields, because subclasses read both. Calling writeFields
     * without this leaves rank null.
     */
    public final void write(int tag, RangLot rank) {
        this.tag = tag;
        this.rank = rank;
        writeFields();
    }

    public abstract void writeFields();
}
