package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * Exception levée lors d'une interaction avec le service Assistance STS.
 */
@ApplicationException(inherited = true, rollback = false)
public final class AssistanceStsImpossibleException extends RuntimeException implements ExceptionExportable, AreaThrowable {
	/**
	 * Unchecked exception, mapped to CodeRetour.ASSISTANCE_STS for export.
	 */
	private static final long serialVersionUID = 1L;

	@Override
	public CodeRetour getCode() {
		return CodeRetour.ASSISTANCE_STS;
	}

	/**
	 * Constructeur par défaut.
	 */
	public AssistanceStsImpossibleException() {
		super();
	}

	/**
	 * Constructeur spécifiant le message.
	 * 
	 * @param message
	 *            Le message contenu dans l'exception.
	 */
	public AssistanceStsImpossibleException(final String message) {
		super(message);
	}

	/**
	 * Constructeur spécifiant la cause.
	 * 
	 * @param cause
	 *            La cause de l'exception.
	 */
	public AssistanceStsImpossibleException(final Throwable cause) {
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
	public AssistanceStsImpossibleException(final String message, final Throwable cause) {
		super(message, cause);
	}

}
