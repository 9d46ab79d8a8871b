package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.dto.formatage.fichier.FichierDto;

/**
 * Rôle générique d'objet chargé d'enregistrer les propriétés d'un objet Fichier dans la mémoire SGD
 */
@SuppressWarnings("checkstyle:visibilitymodifier")
public abstract class FichierWriter {

    protected FichierDto fichier;
    protected int tag;

    protected FichierWriter(FichierDto fichier) {
        this.fichier = fichier;
    }

    /**
     * Sets the tag before writeFields, which uses it for every group.
     */
    public final void write(int tag) {
        this.tag = tag;
        writeFields();
    }

    protected abstract void writeFields();
}
