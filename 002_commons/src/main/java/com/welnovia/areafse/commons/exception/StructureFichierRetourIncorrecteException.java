/*
 * Unchecked exception that carries an integer file key alongside its message. It exposes no
 * exportable code, and it leaves the transaction able to commit.
 */
package com.welnovia.areafse.commons.exception;

import javax.ejb.ApplicationException;

@ApplicationException(inherited = true, rollback = false)
public final class StructureFichierRetourIncorrecteException extends RuntimeException implements AreaThrowable {
    private static final long serialVersionUID = 1L;

    /**
     * Set by both constructors and never changed afterwards.
     */
    private int cleFichier;

    /**
     * No no-argument constructor exists, so every instance must be built with a message and a file
     * key.
     */
    public StructureFichierRetourIncorrecteException(final String message, final int cleFichier) {
        super(message);
        this.cleFichier = cleFichier;
    }

    public StructureFichierRetourIncorrecteException(final String message, final int cleFichier, final Throwable cause) {
        super(message, cause);
        this.cleFichier = cleFichier;
    }

    public int getCleFichier() {
        return this.cleFichier;
    }

}
