/*
 * Unchecked exception for a prestation and attribute incompatibility that may be forced; unlike
 * IncompatibilitePrestationAttributException it has no getCode, so only its type and message
 * distinguish it.
 */
package com.welnovia.areafse.commons.exception;

import javax.ejb.ApplicationException;

/**
 * <p>
 * Incompatibilité prestation / attributs forçable
 * </p>
 * 
 */
@ApplicationException(inherited = true, rollback = false)
public final class IncompatibilitePrestationAttributForcableException extends RuntimeException implements AreaThrowable {

    private static final long serialVersionUID = 1L;

    public IncompatibilitePrestationAttributForcableException() {
        super();
    }

    /**
     * The message is the only detail passed on; no prestation index is stored.
     */
    public IncompatibilitePrestationAttributForcableException(String message) {
        super(message);
    }

    public IncompatibilitePrestationAttributForcableException(Throwable cause) {
        super(cause);
    }

    public IncompatibilitePrestationAttributForcableException(String message, Throwable cause) {
        super(message, cause);
    }
}
