package com.welnovia.areafse.connect.dialog;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * {@link DocumentListener} intégré au champ de saisie de montant de
 * {@link MonetaryDialog}.
 * 
 */
final class DialogChangeListener implements DocumentListener {

	/**
	 * La dialogue de saisie de montant.
	 */
	private MonetaryDialog dialog;

	/**
	 * Constructeur.
	 * 
	 * @param dialog
	 *            la dialogue de saisie de montant.
	 */
	DialogChangeListener(MonetaryDialog dialog) {

		// The same instance handles insert, remove and change events, so every edit refreshes the
		// OK button.
		this.dialog = dialog;
	}

	/**
	 * Appele {@link MonetaryDialog#updateOkButton()}.
	 */
	@Override
	public final void insertUpdate(DocumentEvent docEvent) {

			this.dialog.updateOkButton();

	}

	/**
	 * Appele {@link MonetaryDialog#updateOkButton()}.
	 */
	@Override
	public final void removeUpdate(DocumentEvent docEvent) {
			this.dialog.updateOkButton();
	}

	/**
	 * Appele {@link MonetaryDialog#updateOkButton()}.
	 */
	@Override
	public final void changedUpdate(DocumentEvent docEvent) {
			// Plain text documents rarely fire attribute changes; this is handled anyway so no
			// update is missed.
			this.dialog.updateOkButton();
	}
}
