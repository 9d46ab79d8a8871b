package com.welnovia.areafse.connect.dialog;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Classe interne servant à tester la validité syntaxique du PIN saisi à chaque ajout/suppression d'un caractère dans
 * une zone de saisie.
 */
final class PinCodeDocumentListener implements DocumentListener {
	
	private PinCodeDialog owner;
	
	PinCodeDocumentListener(PinCodeDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void insertUpdate(DocumentEvent event) {
		// Called on every insertion and deletion, so OK becomes enabled exactly when the field
		// holds four digits.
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
