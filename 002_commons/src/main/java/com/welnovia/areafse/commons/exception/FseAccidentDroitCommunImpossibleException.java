package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

import javax.ejb.ApplicationException;

/**
 * <p>
 * Exception levée lors la génération d'une facture en assurance maladie en droit commun dans le cadre d'un accident
 * </p>
 * 
 */
@ApplicationException(inherited = true, rollback = false)
public final class FseAccidentDroitCommunImpossibleException extends RuntimeException implements ExceptionExportable,
        AreaThrowable {

    /**
     * Kept at 1 so serialized instances stay compatible across EJB remote calls.
     */
    private static final long serialVersionUID = 1L;

    @Override
    public CodeRetour getCode() {
        // Every instance maps to this one code, whichever constructor built it.
        return CodeRetour.FSE_ACCIDENT;
    }

    public FseAccidentDroitCommunImpossibleException() {
        super();
    }

    public FseAccidentDroitCommunImpossibleException(String message) {
        super(message);
    }

    public FseAccidentDroitCommunImpossibleException(Throwable cause) {
        super(cause);
    }

    public FseAccidentDroitCommunImpossibleException(String message, Throwable cause) {
        super(message, cause);
    }
}
