package com.welnovia.areafse.commons.exception;

/**
 * Erreur fatale (problème technique ou de programmation) dont le traitement ne peut pas reprendre.
 * Non contrôlée, pour pouvoir être levée depuis un initialiseur statique ou une méthode sans throws.
 */
public class FatalError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public FatalError(final String message) {
        super(message);
    }

    /**
     * Keeps the original exception as the cause, so its stack trace survives the wrapping.
     */
    public FatalError(final String message, final Throwable cause) {
        super(message, cause);
    }
}
