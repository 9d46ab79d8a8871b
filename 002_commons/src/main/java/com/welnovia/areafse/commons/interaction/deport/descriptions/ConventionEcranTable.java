/*
 * Builds a seventeen-column table of convention DTOs for a consultation or selection screen. The
 * constructor hands the list and headers to the base class, which rejects a null or empty list
 * with a FatalError and derives the column count from the headers. convertirElement then maps each
 * DTO to one row of strings when the numbered options are built, and a selected number n maps back
 * to the DTO at index n-1.
 */
package com.welnovia.areafse.commons.interaction.deport.descriptions;

import com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto;

import java.util.List;

/**
 * Ecran de consultation des conventions destinées au passage en STS
 */
public class ConventionEcranTable extends AbstractContenuEcranTable<ConventionAmcDto> {

    /**
     * Header order must match the getter order in convertirElement position for position, or
     * values land under the wrong column.
     */
    private static final String[] HEADERS = { "Id. signataire", "Lib. signataire",
                                              "Conv. groupee", "Type convention",
                                              "Crit. secondaire", "Type accord",
                                              "N° AMC", "Lib. AMC", "Desactiv. STS",
                                              "Aiguillage STS", "Usage attest. papier",
                                              "DRE annulation", "DRE rectification",
                                              "Op. règlement", "Code routage",
                                              "Id. hote", "Nom domaine" };

    /**
     * Constructeur
     * 
     * @param conventions
     */
    public ConventionEcranTable(List<ConventionAmcDto> conventions) {
        super(conventions, HEADERS);
    }

    /**
     * @see com.welnovia.areafse.commons.interaction.deport.descriptions.AbstractContenuEcranTable
     *      #convertirElement(java.lang.Object)
     */
    @Override
    protected String[] convertirElement(ConventionAmcDto id) {
        // Getter results are copied as returned, so a null field gives a null cell; every element
        // of the list must be non-null or this call fails.
        return new String[] { id.getIdSignataire(), id.getLibSignataire(),
                              id.getConvGroupee(), id.getTypeConv(),
                              id.getCritSecondaire(), id.getTypeAccord(),
                              id.getNumAmc(), id.getLibAmc(), id.getDesactivSts(),
                              id.getAiguillageSts(), id.getUsageAttestPapier(),
                              id.getDreAnnul(), id.getDreRectif(), id.getOpReglement(),
                              id.getCodeRoutage(), id.getIdHote(), id.getDomaine() };
    }
}
