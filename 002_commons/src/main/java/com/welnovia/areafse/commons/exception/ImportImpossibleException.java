/*
 * Unchecked exception for an import that cannot complete, exposing IMPORT_CSV as its return code;
 * the constructors only forward message and cause.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * Thrown from an EJB, it reaches the caller unwrapped and leaves the transaction free to commit.
 */
@ApplicationException(inherited = true, rollback = false)
public final class ImportImpossibleException extends RuntimeException implements ExceptionExportable, AreaThrowable {

    private static final long serialVersionUID = 1L;

    @Override
    public CodeRetour getCode() {
        return CodeRetour.IMPORT_CSV;
    }

    public ImportImpossibleException() {
        super();
    }

    public ImportImpossibleException(String message, Throwable cause) {
        super(message, cause);
    }

    public ImportImpossibleException(String message) {
        super(message);
    }

    public ImportImpossibleException(Throwable cause) {
        super(cause);
    }
}
