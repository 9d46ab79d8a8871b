/*
 * Unchecked business exception carrying the AREA marker interface and a fixed return code; its
 * annotation makes an EJB container rethrow it to the client unwrapped, without marking the
 * transaction for rollback.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * Unchecked exception; getCode maps it to CodeRetour.AJOUT_PJ.
 */
@ApplicationException(inherited = true, rollback = false)
public final class AjoutPjImpossibleException extends RuntimeException implements ExceptionExportable, AreaThrowable {
	private static final long serialVersionUID = 1L;

	/**
	 * The code is the same for every instance, whatever message or cause it was built with.
	 */
	@Override
	public CodeRetour getCode() {
		return CodeRetour.AJOUT_PJ;
	}

	public AjoutPjImpossibleException() {
		super();
	}

	public AjoutPjImpossibleException(String message) {
		super(message);
	}

	public AjoutPjImpossibleException(Throwable cause) {
		super(cause);
	}

	public AjoutPjImpossibleException(String message, Throwable cause) {
		super(message, cause);
	}
}
