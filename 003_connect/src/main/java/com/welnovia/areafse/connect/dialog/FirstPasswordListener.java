/*
 * Forwards every change to the first password field's document to the owning dialog so that its OK
 * button follows the input.
 */
package com.welnovia.areafse.connect.dialog;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Ecouteur des saisies dans le champ de mot de passe.
 */
final class FirstPasswordListener implements DocumentListener {
	
	private PasswordConfirmDialog owner;
	
	FirstPasswordListener(PasswordConfirmDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void insertUpdate(DocumentEvent event) {
		owner.updateOkButtonState();
	}

	@Override
	public final void removeUpdate(DocumentEvent event) {
		owner.updateOkButtonState();
	}

	/**
	 * Attribute changes take the same path, so every kind of document event leads to one recheck.
	 */
	@Override
	public final void changedUpdate(DocumentEvent event) {
		owner.updateOkButtonState();
	}
}
