package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * Exception indiquant une anomalie de traitement de la zone mémoire STS de la
 * carte SSV
 */
@ApplicationException(inherited = true, rollback = false)
public final class ZoneMemoireStsException extends RuntimeException implements
		ExceptionExportable, AreaThrowable {
	/**
	 * Fixed serial version; changing fields without bumping it may break deserialization of
	 * already serialized instances.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * @see com.welnovia.areafse.commons.exception.AreaThrowable#getCode()
	 */
	@Override
	public CodeRetour getCode() {
		// Callers map this exception to the ZONE_MEMOIRE_STS return code; with rollback = false an
		// EJB container does not roll back the current transaction when it is thrown.
		return CodeRetour.ZONE_MEMOIRE_STS;
	}

	/**
	 * Constructeur par défaut
	 */
	public ZoneMemoireStsException() {
		super();
	}

	/**
	 * Constructeur à partir d'un message
	 * 
	 * @param message
	 */
	public ZoneMemoireStsException(String message) {
		super(message);
	}

	/**
	 * Constructeur à partir d'une exception encapsulée
	 * 
	 * @param cause
	 */
	public ZoneMemoireStsException(Throwable cause) {
		super(cause);
	}

	/**
	 * Constructeur à partir d'un message et d'une exception encapsulée
	 * 
	 * @param message
	 * @param cause
	 */
	public ZoneMemoireStsException(String message, Throwable cause) {
		super(message, cause);
	}

}
