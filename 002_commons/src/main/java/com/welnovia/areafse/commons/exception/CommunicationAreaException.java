/*
 * Unchecked business exception reporting the COMMUNICATION_AREA return code; its
 * application-exception annotation lets an EJB container pass it through unwrapped without rolling
 * back.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

@ApplicationException(inherited = true, rollback = false)
public final class CommunicationAreaException extends RuntimeException implements ExceptionExportable, AreaThrowable {
	private static final long serialVersionUID = 1L;

	@Override
	public CodeRetour getCode() {
		return CodeRetour.COMMUNICATION_AREA;
	}

	public CommunicationAreaException() {
		super();
	}

	public CommunicationAreaException(String message) {
		super(message);
	}

	public CommunicationAreaException(Throwable cause) {
		super(cause);
	}

	/**
	 * Keeping the cause leaves the underlying failure in the stack trace while the exported code
	 * stays unchanged.
	 */
	public CommunicationAreaException(String message, Throwable cause) {
		super(message, cause);
	}
}
