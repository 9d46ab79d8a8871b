package com.welnovia.areafse.connect.dialog;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * {@link DocumentListener} intégré au champ de saisie du mot de passe de
 * {@link PasswordDialog}.
 * 
 */
final class PasswordDocumentListener implements DocumentListener {

	/**
	 * La dialogue de saisie du mot de passe.
	 */
	private PasswordDialog dialog;

	/**
	 * Constructeur.
	 * 
	 * @param dialog
	 *            la dialogue de saisie du mot de passe.
	 */
	PasswordDocumentListener(PasswordDialog dialog) {

		// Each PasswordDialog creates its own listener, tied to that one dialog.
		this.dialog = dialog;
	}

	/**
	 * Appele {@link PasswordDialog#updateOkButton()}.
	 */
	@Override
	public final void insertUpdate(DocumentEvent docEvent) {

			// Each keystroke re-evaluates hasPassword, so OK turns off again as soon as the field
			// is emptied.
			this.dialog.updateOkButton();

	}

	/**
	 * Appele {@link PasswordDialog#updateOkButton()}.
	 */
	@Override
	public final void removeUpdate(DocumentEvent docEvent) {
			// Deletion needs this hook too; without it OK would stay enabled on an empty field.
			this.dialog.updateOkButton();
	}

	/**
	 * Appele {@link PasswordDialog#updateOkButton()}.
	 */
	@Override
	public final void changedUpdate(DocumentEvent docEvent) {
			// Attribute changes are forwarded for completeness, and the OK state does not depend
			// on them.
			this.dialog.updateOkButton();
	}
}
