package com.welnovia.areafse.commons.exception;

import javax.ejb.ApplicationException;

/**
 * Erreur à la récupération d'un certificat de confiance dans le magasin de
 * certificats.
 */
@ApplicationException(inherited = true, rollback = false)
public final class CertificatConfianceIntrouvableException extends RuntimeException implements AreaThrowable {
	/**
	 * Unchecked exception with no CodeRetour, because this class does not implement
	 * ExceptionExportable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructeur par défaut.
	 */
	public CertificatConfianceIntrouvableException() {
		super();
	}

	/**
	 * Constructeur spécifiant le message.
	 * 
	 * @param message
	 *            Le message contenu dans l'exception.
	 */
	public CertificatConfianceIntrouvableException(final String message) {
		super(message);
	}

	/**
	 * Constructeur spécifiant la cause.
	 * 
	 * @param cause
	 *            La cause de l'exception.
	 */
	public CertificatConfianceIntrouvableException(final Throwable cause) {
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
	public CertificatConfianceIntrouvableException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
