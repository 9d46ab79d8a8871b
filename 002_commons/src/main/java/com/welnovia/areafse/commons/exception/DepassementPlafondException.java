package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * Exception levée en cas de dépassement de plafond.
 */
@ApplicationException(inherited = true, rollback = false)
public final class DepassementPlafondException extends RuntimeException implements ExceptionExportable, AreaThrowable {

	/**
	 * Unchecked exception, exported under CodeRetour.DEPASSEMENT_PLAFOND, with no rollback.
	 */
	private static final long serialVersionUID = 1L;

	@Override
	public CodeRetour getCode() {
		return CodeRetour.DEPASSEMENT_PLAFOND;
	}

	/**
	 * Constructeur par défaut.
	 */
	public DepassementPlafondException() {
	}

	/**
	 * Constructeur spécifiant le message.
	 * 
	 * @param message
	 *            Le message contenu dans l'exception.
	 */
	public DepassementPlafondException(final String message) {
		super(message);
	}

	/**
	 * Constructeur spécifiant la cause.
	 * 
	 * @param cause
	 *            La cause de l'exception.
	 */
	public DepassementPlafondException(final Throwable cause) {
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
	public DepassementPlafondException(final String message, final Throwable cause) {
		super(message, cause);
	}

}
