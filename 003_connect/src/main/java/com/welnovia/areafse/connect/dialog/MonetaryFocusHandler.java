package com.welnovia.areafse.connect.dialog;

import com.welnovia.areafse.commons.util.StringUtil;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/**
 * {@link java.awt.event.FocusListener} intégré au champ de saisie de montant
 * de {@link MonetaryDialog}.
 * 
 */
final class MonetaryFocusHandler extends FocusAdapter {

	/**
	 * Constructeur.
	 * 
	 * @param dialog
	 *            la fenètre de dialogue contenant la boite de saisie du
	 *            montant
	 */
	MonetaryFocusHandler(MonetaryDialog dialog) {
		// The dialog is kept but never read; the field is always taken from the event's component.
		this.dialog = dialog;
	}

	/**
	 * Fenètre de dialogue contenant la boite de saisie du montant.
	 */
	private MonetaryDialog dialog;

	/**
	 * Met en forme pointée le contenu du champs saisi.
	 */
	@Override
	public final void focusGained(FocusEvent focusEvent) {
		// Le contenu est aligné à gauche.
		((JTextField) focusEvent.getComponent()).setHorizontalAlignment(JTextField.LEFT);

		// Met en forme pointée le contenu.
		((JTextField) focusEvent.getComponent()).setText(StringUtil
				.stringMonetaireVersDecimalPointe(((JTextField) focusEvent.getComponent()).getText()));
	}

	/**
	 * Remet en forme monétaire le contenu du champs saisi.
	 * 
	 * @see java.awt.event.FocusAdapter#focusLost(java.awt.event.FocusEvent)
	 */
	@Override
	public final void focusLost(FocusEvent focusEvent) {
		// Le contenu est aligné à droite.
		((JTextField) focusEvent.getComponent()).setHorizontalAlignment(JTextField.RIGHT);

		// Un champ vide reste vide.
		if (((JTextField) focusEvent.getComponent()).getText().trim().isEmpty()) {
			((JTextField) focusEvent.getComponent()).setText("");
			// Skipping the conversion keeps an empty field empty instead of turning it into a
			// formatted zero.
			return;
		}

		// Remet en forme monétaire le contenu.
		((JTextField) focusEvent.getComponent()).setText(StringUtil
				.stringDecimalPointeVersMonetaire(((JTextField) focusEvent.getComponent()).getText()));
	}
}
