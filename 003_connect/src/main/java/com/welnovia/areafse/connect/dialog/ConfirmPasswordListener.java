/*
 * Forwards every change to the confirmation field's document to the owning dialog, which then
 * enables or disables its OK button.
 */
package com.welnovia.areafse.connect.dialog;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Ecouteur des saisies dans le champ de confirmation du mot de passe.
 */
final class ConfirmPasswordListener implements DocumentListener {
	
	/**
	 * Dialog whose updateOkButtonState requires both password fields to be non-empty.
	 */
	private PasswordConfirmDialog owner;
	
	ConfirmPasswordListener(PasswordConfirmDialog owner) {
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

	@Override
	public final void changedUpdate(DocumentEvent event) {
		owner.updateOkButtonState();
	}
}
