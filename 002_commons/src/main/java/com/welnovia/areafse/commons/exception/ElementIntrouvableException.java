package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * Exception levée lorsqu'un élément est introuvable.
 */
@ApplicationException(inherited = true, rollback = false)
public final class ElementIntrouvableException extends RuntimeException implements ExceptionExportable, AreaThrowable {
	/**
	 * Unchecked exception, exported under CodeRetour.ELEMENT_INTROUVABLE. The transaction is not
	 * rolled back.
	 */
	private static final long serialVersionUID = 1L;

	@Override
	public CodeRetour getCode() {
		return CodeRetour.ELEMENT_INTROUVABLE;
	}

	/**
	 * Constructeur par défaut.
	 */
	public ElementIntrouvableException() {
		super();
	}

	/**
	 * Constructeur spécifiant le message.
	 * 
	 * @param message
	 *            Le message contenu dans l'exception.
	 */
	public ElementIntrouvableException(final String message) {
		super(message);
	}

	/**
	 * Constructeur spécifiant la cause.
	 * 
	 * @param cause
	 *            La cause de l'exception.
	 */
	public ElementIntrouvableException(final Throwable cause) {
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
	public ElementIntrouvableException(final String message, final Throwable cause) {
		super(message, cause);
	}

}
