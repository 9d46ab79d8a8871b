/*
 * Describes one PC/SC card reader by name and card type, reached only through getters and setters.
 */
package com.welnovia.areafse.commons.config.sv;

import java.io.Serializable;

/**
 * Informations concernant un lecteur de carte PCSC.
 */
public final class InfosLecteurPCSC implements Serializable {
    private static final long serialVersionUID = 1L;

    private String nomLecteur;
    /**
     * Primitive int, so it reads as 0 until setTypeCarte is called; it has no null state.
     */
    private int typeCarte;

    public String getNomLecteur() {
        return nomLecteur;
    }

    public void setNomLecteur(String nomLecteur) {
        this.nomLecteur = nomLecteur;
    }

    public int getTypeCarte() {
        return typeCarte;
    }

    public void setTypeCarte(int typeCarte) {
        this.typeCarte = typeCarte;
    }
}
