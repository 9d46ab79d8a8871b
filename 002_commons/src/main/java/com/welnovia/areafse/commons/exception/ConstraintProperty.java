package com.welnovia.areafse.commons.exception;

import java.io.Serializable;

/**
 * Propriété (nom, valeur) d'une contrainte de validation violée.
 */
public class ConstraintProperty implements Serializable {
    /**
     * Fixed at 1L. Changing it makes instances serialized with this value unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** Nom de la propriété */
    private String name;

    /** Valeur de la propriété */
    private String value;

    public void setName(final String name) {
        this.name = name;
    }

    public void setValue(final String value) {
        this.value = value;
    }
}
