/*
 * Unchecked business exception tied to the CREATION_CD_SCOR return code; as an application
 * exception it reaches the EJB client unwrapped, and the transaction is not marked for rollback.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

@ApplicationException(inherited = true, rollback = false)
public final class CreationCdRomScorException extends RuntimeException implements ExceptionExportable, AreaThrowable {
	private static final long serialVersionUID = 1L;

	/**
	 * Returns the same constant for every instance; the message is the only detail that varies per
	 * throw.
	 */
	@Override
	public CodeRetour getCode() {
		return CodeRetour.CREATION_CD_SCOR;
	}

	public CreationCdRomScorException() {
		super();
	}

	public CreationCdRomScorException(String message) {
		super(message);
	}

	public CreationCdRomScorException(Throwable cause) {
		super(cause);
	}

	public CreationCdRomScorException(String message, Throwable cause) {
		super(message, cause);
	}
}
