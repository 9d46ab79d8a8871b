package com.welnovia.areafse.commons.exception;

import java.util.LinkedList;
import java.util.List;

import javax.ejb.ApplicationException;

/**
 * Exception utilisée par le framework de validation.
 */
@ApplicationException(inherited = true, rollback = false)
public class ValidationException extends RuntimeException implements AreaThrowable {
    /**
     * Not final, unlike its siblings, and its annotation is inherited, so subclasses keep the
     * no-rollback behaviour.
     */
    private static final long serialVersionUID = 1L;

    /** Détails des constats d'erreurs/avertissements */
    private List<ViolationDetail> details;

    /**
     * Starts with an empty mutable list so details can be read without a null check.
     */
    public ValidationException() {
        super();
        details = new LinkedList<>();
    }

    /**
     * Constructeur qui prend en paramètre les détails des constats
     * d'erreurs/avertissements.
     * 
     * @param violationDetails
     *            les détails des constats d'erreurs/avertissements
     */
    public ValidationException(final List<ViolationDetail> violationDetails) {
        super();
        // Stores the list passed in, so a null argument gives a null result from
        // getViolationDetails.
        details = violationDetails;
    }

    /**
     * Renvoi les détails des constats d'erreurs/avertissements.
     * 
     * @return les détails des constats d'erreurs/avertissements
     */
    public List<ViolationDetail> getViolationDetails() {
        // Returns the stored list itself, so changes made through it are seen by every holder.
        return details;
    }
}
