/*
 * Lists CPS readers for selection, one row per reader with its slot number, PS identity, CPx
 * serial number and reader name; a chosen row number maps back to its InfosLecteurDto through the
 * base class.
 */
package com.welnovia.areafse.commons.interaction.deport.descriptions;

import com.welnovia.areafse.commons.dto.lecteur.InfosLecteurDto;

import java.util.List;

/**
 * Ecran de sélection d'un lecteur CPS
 */
public class LecteurCpsEcranTable extends AbstractContenuEcranTable<InfosLecteurDto> {

    private static final String[] HEADERS = { "N° Lecteur", "PS", "N° Série CPx", "Ressource" };

    /**
     * Constructeur
     * 
     * @param infosLecteurs
     */
    public LecteurCpsEcranTable(List<InfosLecteurDto> infosLecteurs) {
        super(infosLecteurs, HEADERS);
    }

    /**
     * @see com.welnovia.areafse.commons.interaction.deport.descriptions.AbstractContenuEcranTable#convertirElement(java.lang.Object)
     */
    @Override
    protected String[] convertirElement(InfosLecteurDto elt) {
        // getInfosCps() is dereferenced for each reader, so every listed reader needs card info;
        // the int slot becomes text, so slot 2 shows "2".
        return new String[] { String.valueOf(elt.getIdSlot()),
                              elt.getInfosCps().getIdentitePs(),
                              elt.getInfosCps().getNumSerie(), elt.getNomLecteur() };
    }

}
