/*
 * Unchecked exception that always exports the return code STRUCTURE_INCORRECTE. An EJB caller
 * receives it unwrapped, and the transaction stays able to commit.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * Unchecked exception with an exportable code; no rollback on throw.
 */
@ApplicationException(inherited = true, rollback = false)
public final class StructureIncorrecteException extends RuntimeException implements ExceptionExportable, AreaThrowable {
    private static final long serialVersionUID = 1L;

    /**
     * Returns the same code whether a message, a cause, both or neither were supplied, so any
     * detail about the structure lives only in the message.
     */
    @Override
    public CodeRetour getCode() {
        return CodeRetour.STRUCTURE_INCORRECTE;
    }

    public StructureIncorrecteException() {
        super();
    }

    public StructureIncorrecteException(final String message) {
        super(message);
    }

    public StructureIncorrecteException(final Throwable cause) {
        super(cause);
    }

    public StructureIncorrecteException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
