package com.welnovia.areafse.commons.exception;

import javax.ejb.ApplicationException;

/**
 * <p>
 * Exception levée lors la génération d'une facture en assurance maladie dans le cadre d'un accident de travail, avec
 * possibilité de forçage manuel
 * </p>
 * 
 */
@ApplicationException(inherited = true, rollback = false)
public final class FseAtForcableException extends RuntimeException implements AreaThrowable {

    /**
     * Not ExceptionExportable, so this exception carries no CodeRetour; the forcing path is
     * decided by whoever catches it.
     */
    private static final long serialVersionUID = 1L;

    public FseAtForcableException() {
        super();
    }

    public FseAtForcableException(String message) {
        super(message);
    }

    public FseAtForcableException(Throwable cause) {
        super(cause);
    }

    public FseAtForcableException(String message, Throwable cause) {
        super(message, cause);
    }
}
