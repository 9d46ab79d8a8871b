package com.welnovia.areafse.commons.exception;

import javax.ejb.ApplicationException;

/**
 * Exception générique servant à envelopper d'autres exceptions.
 */
@ApplicationException(inherited = true, rollback = false)
public final class AreaFseException extends RuntimeException implements AreaThrowable {
	/**
	 * Unchecked wrapper exception; the transaction is kept because rollback = false.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructeur par défaut.
	 */
	public AreaFseException() {
		super();
	}

	/**
	 * Constructeur spécifiant le message.
	 * 
	 * @param message
	 *            Le message contenu dans l'exception.
	 */
	public AreaFseException(final String message) {
		super(message);
	}

	/**
	 * Constructeur spécifiant la cause.
	 * 
	 * @param cause
	 *            La cause de l'exception.
	 */
	public AreaFseException(final Throwable cause) {
		super(cause);
	}

	/**
	 * Constructeur spécifiant le message et la cause.
	 * 
	 * @param message
	 *            Le message contenu dans l'exception.
	 * @param cause
	 *            La cause de l'exception.
	 */
	public AreaFseException(final String message, final Throwable cause) {
		super(message, cause);
	}

}
