package com.welnovia.areafse.commons.exception;

import javax.ejb.ApplicationException;

/**
 * Ce type d'exception est levé lors de la lecture de cartes Vitale dont les
 * données ne sont pas exploitables.
 */
@ApplicationException(inherited = true, rollback = false)
public final class CodePorteurAbsentException extends RuntimeException implements AreaThrowable {

	/**
	 * Unchecked exception, not exportable. rollback = false keeps the transaction open.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructeur par défaut.
	 */
	public CodePorteurAbsentException() {
	}

	/**
	 * Constructeur spécifiant le message.
	 * 
	 * @param message
	 *            Le message contenu dans l'exception.
	 */
	public CodePorteurAbsentException(final String message) {
		super(message);
	}

	/**
	 * Constructeur spécifiant la cause.
	 * 
	 * @param cause
	 *            La cause de l'exception.
	 */
	public CodePorteurAbsentException(final Throwable cause) {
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
	public CodePorteurAbsentException(final String message, final Throwable cause) {
		super(message, cause);
	}

}
