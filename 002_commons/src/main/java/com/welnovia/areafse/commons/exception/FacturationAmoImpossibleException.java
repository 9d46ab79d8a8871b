/*
 * Unchecked exception for an AMO invoice that cannot be produced; it reports FACTURATION_AMO as
 * its return code and passes message and cause straight to RuntimeException.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * <p>
 * Exception levée lors la génération d'une facture AMO impossible
 * </p>
 * 
 */
@ApplicationException(inherited = true, rollback = false)
public final class FacturationAmoImpossibleException extends RuntimeException implements ExceptionExportable,
        AreaThrowable {

    private static final long serialVersionUID = 1L;

    /**
     * Callers holding the exportable interface read this code rather than the message, which is
     * null when the no-argument constructor is used.
     */
    @Override
    public CodeRetour getCode() {
        return CodeRetour.FACTURATION_AMO;
    }

    public FacturationAmoImpossibleException() {
        super();
    }

    public FacturationAmoImpossibleException(String message) {
        super(message);
    }

    public FacturationAmoImpossibleException(Throwable cause) {
        super(cause);
    }

    public FacturationAmoImpossibleException(String message, Throwable cause) {
        super(message, cause);
    }
}
