package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * Déclenchée quand un utilisateur a demandé l'annulation d'une interaction.
 */
@ApplicationException(inherited = true, rollback = false)
public final class AnnulerException extends RuntimeException implements ExceptionExportable, AreaThrowable {
	/**
	 * Runtime exception, so callers need not declare it, and rollback = false still keeps the
	 * transaction open.
	 */
	private static final long serialVersionUID = 1L;

	@Override
	public CodeRetour getCode() {
		// Cancellation is reported through CodeRetour.ABORT.
		return CodeRetour.ABORT;
	}

	/**
	 * Constructeur par défaut.
	 */
	public AnnulerException() {
		super();
	}

	/**
	 * Constructeur spécifiant le message.
	 * 
	 * @param message
	 *            Le message contenu dans l'exception.
	 */
	public AnnulerException(final String message) {
		super(message);
	}

	/**
	 * Constructeur spécifiant la cause.
	 * 
	 * @param cause
	 *            La cause de l'exception.
	 */
	public AnnulerException(final Throwable cause) {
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
	public AnnulerException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
