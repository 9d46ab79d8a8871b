/*
 * Unchecked exception for a maternity invoice that cannot be generated, tagged with the fixed
 * return code FSE_MATERNITE. Being an application exception without rollback, it arrives unwrapped
 * and leaves the caller's transaction intact.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * <p>
 * Exception levée lors la génération d'une facture de maternité impossible
 * </p>
 * 
 */
@ApplicationException(inherited = true, rollback = false)
public final class FseMaterniteImpossibleException extends RuntimeException implements ExceptionExportable, AreaThrowable {

    private static final long serialVersionUID = 1L;

    /**
     * The code is fixed per class and never depends on which constructor was used.
     */
    @Override
    public CodeRetour getCode() {
        return CodeRetour.FSE_MATERNITE;
    }

    public FseMaterniteImpossibleException() {
        super();
    }

    public FseMaterniteImpossibleException(String message) {
        super(message);
    }

    public FseMaterniteImpossibleException(Throwable cause) {
        super(cause);
    }

    public FseMaterniteImpossibleException(String message, Throwable cause) {
        super(message, cause);
    }
}
