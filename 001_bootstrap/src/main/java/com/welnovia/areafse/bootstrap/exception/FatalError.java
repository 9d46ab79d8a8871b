package com.welnovia.areafse.bootstrap.exception;

/**
 * Erreur non vérifiée et bloquante de l'auto-updater : elle interrompt le démarrage d'AreaFSE.
 */
public class FatalError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so it propagates through methods that declare no throws clause.
     */
    public FatalError(String message) {
        super(message);
    }

    public FatalError(String message, Throwable cause) {
        super(message, cause);
    }

}
