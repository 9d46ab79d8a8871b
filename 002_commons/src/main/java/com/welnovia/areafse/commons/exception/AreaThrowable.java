package com.welnovia.areafse.commons.exception;

/**
 * Interface marquant les exceptions métiers de l'application.
 */
public interface AreaThrowable {
}
