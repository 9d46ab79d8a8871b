/*
 * Unchecked exception raised when a file cannot be read, exposing the constant return code
 * FICHIER_INTROUVABLE; as an application exception without rollback it reaches EJB callers
 * unwrapped.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * <p>
 * Exception levée lors la lecture d'un fichier impossible
 * </p>
 * 
 */
@ApplicationException(inherited = true, rollback = false)
public final class FichierIntrouvableException extends RuntimeException implements ExceptionExportable, AreaThrowable {

    private static final long serialVersionUID = 1L;

    @Override
    public CodeRetour getCode() {
        return CodeRetour.FICHIER_INTROUVABLE;
    }

    public FichierIntrouvableException() {
        super();
    }

    public FichierIntrouvableException(String message) {
        super(message);
    }

    /**
     * Wrapping the underlying failure keeps its stack trace reachable through getCause.
     */
    public FichierIntrouvableException(Throwable cause) {
        super(cause);
    }

    public FichierIntrouvableException(String message, Throwable cause) {
        super(message, cause);
    }
}
