/*
 * Unchecked business exception bound to the CESI return code; the EJB container delivers it to the
 * client as thrown, not wrapped, and leaves the current transaction able to commit.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

@ApplicationException(inherited = true, rollback = false)
public final class CesiException extends RuntimeException implements ExceptionExportable, AreaThrowable {
	/**
	 * Exported under CodeRetour.CESI; being unchecked, it need not be declared.
	 */
	private static final long serialVersionUID = 1L;

	@Override
	public CodeRetour getCode() {
		return CodeRetour.CESI;
	}

	/**
	 * Each constructor only forwards to RuntimeException, so no state beyond message and cause is
	 * kept.
	 */
	public CesiException() {
		super();
	}

	public CesiException(String message) {
		super(message);
	}

	public CesiException(Throwable cause) {
		super(cause);
	}

	public CesiException(String message, Throwable cause) {
		super(message, cause);
	}
}
