package com.welnovia.areafse.commons.exception;

import javax.ejb.ApplicationException;

/**
 * Ce type d'exception est levé lorsque la carte Vitale lue a été considérée
 * comme une feuille de soins papier mais qu'elle n'a pas été associée au
 * feuillet d'accident du travail pour le patient. Sans cette association le
 * remboursement aux assurés ne peut être fait.
 */
@ApplicationException(inherited = true, rollback = false)
public final class AbsenceFeuilletAtException extends RuntimeException implements AreaThrowable {

	/**
	 * Unchecked exception. With rollback = false on the annotation, throwing it from a
	 * container-managed bean leaves the transaction open rather than rolling it back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructeur par défaut.
	 */
	public AbsenceFeuilletAtException() {
	}

	/**
	 * Constructeur spécifiant le message.
	 * 
	 * @param message
	 *            Le message contenu dans l'exception.
	 */
	public AbsenceFeuilletAtException(final String message) {
		// The caller must catch or declare this exception, because it extends RuntimeException.
		super(message);
	}

	/**
	 * Constructeur spécifiant la cause.
	 * 
	 * @param cause
	 *            La cause de l'exception.
	 */
	public AbsenceFeuilletAtException(final Throwable cause) {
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
	public AbsenceFeuilletAtException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
