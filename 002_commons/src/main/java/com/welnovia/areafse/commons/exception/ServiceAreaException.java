/*
 * Unchecked exception that always exports the return code SERVICE_AREA and also carries a mutable
 * retry flag. Constructors without a boolean leave the flag false; the others store the value they
 * are given. A catcher reads the flag with isRetry and can change it with setRetry before
 * rethrowing.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * Unchecked exception with an exportable code and a retry flag telling the catcher whether to run
 * the processing again.
 */
@ApplicationException(inherited = true, rollback = false)
public final class ServiceAreaException extends RuntimeException implements ExceptionExportable, AreaThrowable {
    private static final long serialVersionUID = 1L;

    /** Cette exception doit-elle provoquer une reprise de traitement ? */
    private boolean retry = false;

    @Override
    public CodeRetour getCode() {
        return CodeRetour.SERVICE_AREA;
    }

    /**
     * The field initializer has already set false by the time this body runs, so the explicit
     * assignment only restates the default that all four flag-less constructors share.
     */
    public ServiceAreaException() {
        super();
        this.retry = false;
    }

    public ServiceAreaException(final String message) {
        super(message);
        this.retry = false;
    }

    public ServiceAreaException(final Throwable cause) {
        super(cause);
        this.retry = false;
    }

    public ServiceAreaException(final String message, final Throwable cause) {
        super(message, cause);
        this.retry = false;
    }

    /**
     * For example, new ServiceAreaException(true).isRetry() returns true, while new
     * ServiceAreaException() returns false.
     */
    public ServiceAreaException(final boolean retry) {
        super();
        this.retry = retry;
    }

    public ServiceAreaException(final String message, final boolean retry) {
        super(message);
        this.retry = retry;
    }

    /**
     * Here the flag comes first, ahead of the cause. The overloads (String, boolean) and (boolean,
     * Throwable) are told apart by their parameter types, so argument order picks the constructor.
     */
    public ServiceAreaException(final boolean retry, final Throwable cause) {
        super(cause);
        this.retry = retry;
    }

    public ServiceAreaException(final String message, final boolean retry, final Throwable cause) {
        super(message, cause);
        this.retry = retry;
    }

    public boolean isRetry() {
        return retry;
    }

    /**
     * The flag is not final and is part of the serialized state, so a value set here before the
     * exception crosses a remote boundary travels with it.
     */
    public void setRetry(final boolean retry) {
        this.retry = retry;
    }

}
