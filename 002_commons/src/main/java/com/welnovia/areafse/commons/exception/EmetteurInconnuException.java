/*
 * Unchecked exception tagged only with the marker interface; lacking a return code and an
 * @ApplicationException annotation, an EJB container treats it as a system exception and rolls
 * back.
 */
package com.welnovia.areafse.commons.exception;

public final class EmetteurInconnuException extends RuntimeException implements AreaThrowable {
	private static final long serialVersionUID = 1L;

	public EmetteurInconnuException() {
		super();
	}

	public EmetteurInconnuException(String message) {
		super(message);
	}

	public EmetteurInconnuException(Throwable cause) {
		super(cause);
	}

	public EmetteurInconnuException(String message, Throwable cause) {
		super(message, cause);
	}
}
