package com.welnovia.areafse.commons.exception;

import javax.ejb.ApplicationException;

/**
 * Exception levée lorsqu'un certificat est introuvable.
 */
@ApplicationException(inherited = true, rollback = false)
public final class CertificatIntrouvableException extends RuntimeException implements AreaThrowable {
	/**
	 * Not exportable, so no return code is attached to it.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructeur par défaut.
	 */
	public CertificatIntrouvableException() {
		super();
	}

	/**
	 * Constructeur spécifiant le message.
	 * 
	 * @param message
	 *            Le message contenu dans l'exception.
	 */
	public CertificatIntrouvableException(final String message) {
		super(message);
	}

	/**
	 * Constructeur spécifiant la cause.
	 * 
	 * @param cause
	 *            La cause de l'exception.
	 */
	public CertificatIntrouvableException(final Throwable cause) {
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
	public CertificatIntrouvableException(final String message, final Throwable cause) {
		super(message, cause);
	}

}
