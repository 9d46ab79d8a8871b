/*
 * Unchecked exception for a failed query of the reader reference data, carrying
 * LECTEUR_INTROUVABLE as its return code; as an application exception without rollback it reaches
 * EJB callers as thrown.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * <p>
 * Exception levée lors de l'interrogation impossible du référentiel Lecteur
 * </p>
 * 
 */
@ApplicationException(inherited = true, rollback = false)
public final class LecteurIntrouvableException extends RuntimeException implements ExceptionExportable, AreaThrowable {

    private static final long serialVersionUID = 1L;

    @Override
    public CodeRetour getCode() {
        return CodeRetour.LECTEUR_INTROUVABLE;
    }

    public LecteurIntrouvableException() {
        super();
    }

    public LecteurIntrouvableException(String message) {
        super(message);
    }

    public LecteurIntrouvableException(Throwable cause) {
        super(cause);
    }

    /**
     * This form keeps both a readable message and the original failure as its cause.
     */
    public LecteurIntrouvableException(String message, Throwable cause) {
        super(message, cause);
    }
}
