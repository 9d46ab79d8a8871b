package com.welnovia.areafse.connect.dialog;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Classe interne servant à mettre à jour l'état du bouton OK à chaque ajout/suppression d'un caractère dans
 * la zone de saisie.
 */
final class TextInputDocumentListener implements DocumentListener {
	
	private TextInputDialog owner;
	
	TextInputDocumentListener(TextInputDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void insertUpdate(DocumentEvent event) {
		// Each of the three document events recomputes the OK state, so OK follows every insertion
		// and deletion in the field.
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
