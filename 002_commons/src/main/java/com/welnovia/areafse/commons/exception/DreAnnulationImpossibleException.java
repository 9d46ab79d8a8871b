/*
 * Unchecked business exception exported under the DRE_ANNULATION return code; the annotation makes
 * an EJB container deliver it unwrapped and leave the transaction uncommitted-but-not-rolled-back.
 */
package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

@ApplicationException(inherited = true, rollback = false)
public final class DreAnnulationImpossibleException extends RuntimeException implements ExceptionExportable, AreaThrowable {
	private static final long serialVersionUID = 1L;

	@Override
	public CodeRetour getCode() {
		return CodeRetour.DRE_ANNULATION;
	}

	public DreAnnulationImpossibleException() {
		super();
	}

	/**
	 * The message travels with the exception, while getCode still returns the same constant for
	 * every instance.
	 */
	public DreAnnulationImpossibleException(String message) {
		super(message);
	}

	public DreAnnulationImpossibleException(Throwable cause) {
		super(cause);
	}

	public DreAnnulationImpossibleException(String message, Throwable cause) {
		super(message, cause);
	}
}
