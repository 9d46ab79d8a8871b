package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.TypeInteractionException;

import javax.ejb.ApplicationException;

/**
 * <p>
 * Exception levée lors la génération d'une facture AMO en accident de travail et forçage actif du champ "accident de
 * travail" possible
 * </p>
 * 
 */
@ApplicationException(inherited = true, rollback = false)
public class InteractionForcageAtException extends AbstractInteractionException {

    private static final long serialVersionUID = 1L;

    /**
     * The interaction type is fixed to FORCAGE_AT; only the question text varies, and no
     * prestation index is kept.
     */
    public InteractionForcageAtException(String question) {
        super(TypeInteractionException.FORCAGE_AT, question);
    }
}
