/*
 * Unchecked exception carrying the constant return code INCOHERENCE_CARTES for a mismatch between
 * an invoice and the cards read; message and cause are passed to RuntimeException unchanged.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * <p>
 * Exception levée pour des informations incohérentes entre la FSE et les cartes SV/LPS
 * </p>
 * 
 */
@ApplicationException(inherited = true, rollback = false)
public final class IncoherenceFactureCartesException extends RuntimeException implements ExceptionExportable, AreaThrowable {

    private static final long serialVersionUID = 1L;

    /**
     * Because the code is constant, callers tell this mismatch apart by type or code, not by
     * message text, which may be null.
     */
    @Override
    public CodeRetour getCode() {
        return CodeRetour.INCOHERENCE_CARTES;
    }

    public IncoherenceFactureCartesException() {
        super();
    }

    public IncoherenceFactureCartesException(String message) {
        super(message);
    }

    public IncoherenceFactureCartesException(Throwable cause) {
        super(cause);
    }

    public IncoherenceFactureCartesException(String message, Throwable cause) {
        super(message, cause);
    }
}
