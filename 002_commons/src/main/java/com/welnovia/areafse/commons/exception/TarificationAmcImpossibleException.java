/*
 * Unchecked exception whose exportable return code is always TARIFICATION_AMC. It reaches the
 * caller unwrapped, and the transaction is not marked for rollback on throw, so earlier work in
 * the same transaction can still commit.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * Exception qui s'échappe de la tarification AMC sans que le patient ou
 * l'utilisateur puisse remédier à la situation.
 */
@ApplicationException(inherited = true, rollback = false)
public final class TarificationAmcImpossibleException extends RuntimeException implements ExceptionExportable, AreaThrowable {
    private static final long serialVersionUID = 1L;

    /**
     * Returns TARIFICATION_AMC for every instance, so callers can recognise this failure by code
     * without parsing the message or walking the cause chain.
     */
    @Override
    public CodeRetour getCode() {
        return CodeRetour.TARIFICATION_AMC;
    }

    public TarificationAmcImpossibleException() {
        super();
    }

    public TarificationAmcImpossibleException(final String message) {
        super(message);
    }

    public TarificationAmcImpossibleException(final Throwable cause) {
        super(cause);
    }

    public TarificationAmcImpossibleException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
