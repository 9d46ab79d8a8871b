package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * <p>
 * Exception levée lors d'une modification impossible à cause d'informations manquantes sur un ou plusieurs éléments
 * </p>
 * 
 */
@ApplicationException(inherited = true, rollback = false)
public final class InformationManquanteException extends RuntimeException implements ExceptionExportable, AreaThrowable {

    /**
     * Unchecked, like its siblings, so it can be thrown without a throws clause; the annotation
     * still stops the container from wrapping it or rolling back.
     */
    private static final long serialVersionUID = 1L;

    @Override
    public CodeRetour getCode() {
        // Every instance maps to this one code, whichever constructor built it.
        return CodeRetour.INFO_MANQUANTE;
    }

    public InformationManquanteException() {
        super();
    }

    public InformationManquanteException(String message) {
        super(message);
    }

    public InformationManquanteException(Throwable cause) {
        super(cause);
    }

    public InformationManquanteException(String message, Throwable cause) {
        super(message, cause);
    }
}
