package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * Exception levée lors d'une interrogation d'un complément de prise en charge inconnue.
 */
@ApplicationException(inherited = true, rollback = false)
public final class CpxInconnueException extends RuntimeException implements ExceptionExportable, AreaThrowable {
	/**
	 * Runtime exception, so callers need not declare it. The annotation keeps the transaction from
	 * rolling back.
	 */
	private static final long serialVersionUID = 1L;

	@Override
	public CodeRetour getCode() {
		return CodeRetour.CPX_INCONNUE;
	}

	/**
	 * Constructeur par défaut.
	 */
	public CpxInconnueException() {
		super();
	}

	/**
	 * Constructeur spécifiant le message.
	 * 
	 * @param message
	 *            Le message contenu dans l'exception.
	 */
	public CpxInconnueException(final String message) {
		super(message);
	}

	/**
	 * Constructeur spécifiant la cause.
	 * 
	 * @param cause
	 *            La cause de l'exception.
	 */
	public CpxInconnueException(final Throwable cause) {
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
	public CpxInconnueException(final String message, final Throwable cause) {
		super(message, cause);
	}

}
