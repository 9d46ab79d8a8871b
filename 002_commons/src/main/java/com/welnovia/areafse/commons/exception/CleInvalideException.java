/*
 * Unchecked business exception carrying the CLE_INVALIDE return code; the EJB container hands it
 * to the caller unwrapped and does not force a rollback.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

@ApplicationException(inherited = true, rollback = false)
public final class CleInvalideException extends RuntimeException implements ExceptionExportable, AreaThrowable {
	private static final long serialVersionUID = 1L;

	/**
	 * The code is fixed per class, so callers tell failures apart by exception type, not by
	 * message.
	 */
	@Override
	public CodeRetour getCode() {
		return CodeRetour.CLE_INVALIDE;
	}

	public CleInvalideException() {
		super();
	}

	public CleInvalideException(String message) {
		super(message);
	}

	public CleInvalideException(Throwable cause) {
		super(cause);
	}

	public CleInvalideException(String message, Throwable cause) {
		super(message, cause);
	}
}
