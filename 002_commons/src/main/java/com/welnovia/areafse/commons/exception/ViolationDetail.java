package com.welnovia.areafse.commons.exception;

import java.io.Serializable;
import java.util.List;

/**
 * Détail d'un constat d'erreur du framework de validation : élément en cause, contrainte violée,
 * propriétés de la contrainte et valeur refusée.
 */
public class ViolationDetail implements Serializable {
    /**
     * Fixed at 1L. Changing it makes instances serialized with this value unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** Chemin de l'élément validé */
    private String attributedItem;

    /** Nom de la contrainte violée */
    private String constraintName;

    /** Valeur refusée */
    private String invalidItemValue;

    /** Propriétés de la contrainte */
    private List<ConstraintProperty> constraintProperties;

    public String getConstraintName() {
        return constraintName;
    }

    public void setAttributedItem(final String attributedItem) {
        this.attributedItem = attributedItem;
    }

    public void setConstraintName(final String constraintName) {
        this.constraintName = constraintName;
    }

    public void setInvalidItemValue(final String invalidItemValue) {
        this.invalidItemValue = invalidItemValue;
    }

    /**
     * The list is stored as given, null included. It must be a serializable List, or serializing
     * this detail fails.
     */
    public void setConstraintProperties(final List<ConstraintProperty> constraintProperties) {
        this.constraintProperties = constraintProperties;
    }
}
