package com.welnovia.areafse.commons.exception;

/**
 * Exception survenue lors du cryptage ou décryptage. Détail dans le message.
 */
public final class CryptoException extends RuntimeException implements AreaThrowable {

	/**
	 * This class has no ApplicationException annotation, so a container applies its default
	 * handling of checked exceptions to it.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructeur par défaut.
	 */
	public CryptoException() {
	}

	/**
	 * Constructeur spécifiant le message.
	 * 
	 * @param message
	 *            Le message contenu dans l'exception.
	 */
	public CryptoException(final String message) {
		super(message);
	}

	/**
	 * Constructeur spécifiant la cause.
	 * 
	 * @param cause
	 *            La cause de l'exception.
	 */
	public CryptoException(final Throwable cause) {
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
	public CryptoException(final String message, final Throwable cause) {
		super(message, cause);
	}

}
