/*
 * Unchecked exception for a failed table update, returning MAJ_TABLE from getCode. Since rollback
 * is false, changes already made in the transaction are kept unless the caller rolls back.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * <p>
 * Exception levée lors la mise à jour d'une table impossible
 * </p>
 * 
 */
@ApplicationException(inherited = true, rollback = false)
public final class MajTableException extends RuntimeException implements ExceptionExportable, AreaThrowable {

    private static final long serialVersionUID = 1L;

    /**
     * The code is constant, so every table-update failure shares one code whatever its message.
     */
    @Override
    public CodeRetour getCode() {
        return CodeRetour.MAJ_TABLE;
    }

    public MajTableException() {
        super();
    }

    public MajTableException(String message) {
        super(message);
    }

    public MajTableException(Throwable cause) {
        super(cause);
    }

    public MajTableException(String message, Throwable cause) {
        super(message, cause);
    }
}
