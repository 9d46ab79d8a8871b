package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * <p>
 * Exception levée lors la génération d'une facture en assurance maladie dans le cadre d'un accident de travail
 * impossible
 * </p>
 * 
 */
@ApplicationException(inherited = true, rollback = false)
public final class FseAtImpossibleException extends RuntimeException implements ExceptionExportable, AreaThrowable {

    /**
     * Kept at 1 so serialized instances stay compatible across EJB remote calls.
     */
    private static final long serialVersionUID = 1L;

    @Override
    public CodeRetour getCode() {
        // Every instance maps to this one code, whichever constructor built it.
        return CodeRetour.FSE_AT;
    }

    public FseAtImpossibleException() {
        super();
    }

    public FseAtImpossibleException(String message) {
        super(message);
    }

    public FseAtImpossibleException(Throwable cause) {
        super(cause);
    }

    public FseAtImpossibleException(String message, Throwable cause) {
        super(message, cause);
    }
}
