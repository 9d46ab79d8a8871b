/*
 * Unchecked business exception mapped to the DOUBLON_FACTURE return code; an EJB container
 * rethrows it unchanged to the client and keeps the transaction open.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

@ApplicationException(inherited = true, rollback = false)
public final class DoublonFactureException extends RuntimeException implements ExceptionExportable, AreaThrowable {
	private static final long serialVersionUID = 1L;

	@Override
	public CodeRetour getCode() {
		return CodeRetour.DOUBLON_FACTURE;
	}

	/**
	 * The no-argument form leaves the message null, so only the return code identifies the
	 * failure.
	 */
	public DoublonFactureException() {
		super();
	}

	public DoublonFactureException(String message) {
		super(message);
	}

	public DoublonFactureException(Throwable cause) {
		super(cause);
	}

	public DoublonFactureException(String message, Throwable cause) {
		super(message, cause);
	}
}
