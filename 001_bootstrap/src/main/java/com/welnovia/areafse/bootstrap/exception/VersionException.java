package com.welnovia.areafse.bootstrap.exception;

/**
 * Updater failure for a version number that is not of the form a.b.c.d.
 */
public class VersionException extends AbstractUpdaterException {

    private static final long serialVersionUID = 1L;

    /**
     * Message only. The NumberFormatException it replaces in Version is not kept as cause.
     */
    public VersionException(String message) {
        super(message);
    }

}
