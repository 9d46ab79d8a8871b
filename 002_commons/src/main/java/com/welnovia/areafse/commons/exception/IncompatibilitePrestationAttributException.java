/*
 * Unchecked exception for a prestation with incompatible attributes, reporting
 * INCOMPATIBILITE_ATTRIBUT; it is the coded, exportable counterpart of the forcable variant, which
 * has no code.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * As an application exception without rollback, EJB callers get it as thrown, and the transaction
 * is not marked for rollback.
 */
@ApplicationException(inherited = true, rollback = false)
public final class IncompatibilitePrestationAttributException extends RuntimeException implements ExceptionExportable,
        AreaThrowable {

    private static final long serialVersionUID = 1L;

    @Override
    public CodeRetour getCode() {
        return CodeRetour.INCOMPATIBILITE_ATTRIBUT;
    }

    public IncompatibilitePrestationAttributException() {
        super();
    }

    public IncompatibilitePrestationAttributException(String message) {
        super(message);
    }

    public IncompatibilitePrestationAttributException(Throwable cause) {
        super(cause);
    }

    public IncompatibilitePrestationAttributException(String message, Throwable cause) {
        super(message, cause);
    }
}
