/*
 * Unchecked exception for a failed AMC invoice, carrying the constant return code FACTURATION_AMC;
 * its constructors only forward message and cause to RuntimeException.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * <p>
 * Exception levée lors la génération d'une facture AMC impossible
 * </p>
 * 
 */
@ApplicationException(inherited = true, rollback = false)
public final class FacturationAmcImpossibleException extends RuntimeException implements ExceptionExportable,
        AreaThrowable {

    private static final long serialVersionUID = 1L;

    /**
     * The code is constant for the class, so every instance maps to the same code whatever message
     * or cause it carries.
     */
    @Override
    public CodeRetour getCode() {
        return CodeRetour.FACTURATION_AMC;
    }

    public FacturationAmcImpossibleException() {
        super();
    }

    public FacturationAmcImpossibleException(String message) {
        super(message);
    }

    public FacturationAmcImpossibleException(Throwable cause) {
        super(cause);
    }

    public FacturationAmcImpossibleException(String message, Throwable cause) {
        super(message, cause);
    }
}
