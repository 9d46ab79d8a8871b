package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.TypeInteractionException;

import javax.ejb.ApplicationException;

/**
 * Ancêtre pour les exceptions qui conduisent à une interaction avec l'utilisateur.
 */
@ApplicationException(inherited = true, rollback = false)
public abstract class AbstractInteractionException extends RuntimeException implements AreaThrowable {
	/**
	 * Subclasses all share this transaction behaviour, because the annotation is inherited.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Assigned only in the constructor; there is no setter.
	 */
	private TypeInteractionException type;

	/**
	 * Constructeur.
	 * 
	 * @param type
	 *            Le type d'interaction.
	 * @param question
	 *            Le message de la question posée à l'utilisateur.
	 */
	protected AbstractInteractionException(TypeInteractionException type, String question) {
		// The question put to the user becomes the exception message, so getMessage returns it.
		super(question);
		this.type = type;
	}

	public TypeInteractionException getType() {
		return this.type;
	}
}
