package com.welnovia.areafse.commons.exception;

import javax.ejb.ApplicationException;

/**
 * Exception levée en cas de message en doublon.
 */
@ApplicationException(inherited = true, rollback = false)
public final class DoublonMessageException extends RuntimeException implements AreaThrowable {

	/**
	 * Not exportable, so no CodeRetour is attached; it is unchecked and does not roll back the
	 * transaction.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructeur par défaut.
	 */
	public DoublonMessageException() {
		super();
	}

	/**
	 * Constructeur spécifiant le message.
	 * 
	 * @param message
	 *            Le message contenu dans l'exception.
	 */
	public DoublonMessageException(final String message) {
		super(message);
	}

	/**
	 * Constructeur spécifiant la cause.
	 * 
	 * @param cause
	 *            La cause de l'exception.
	 */
	public DoublonMessageException(final Throwable cause) {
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
	public DoublonMessageException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
