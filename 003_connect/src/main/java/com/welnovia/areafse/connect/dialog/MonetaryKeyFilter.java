package com.welnovia.areafse.connect.dialog;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/**
 * Filtre les frappes clavier pour le champ de saisie de monétaire.
 * 
 */
final class MonetaryKeyFilter extends KeyAdapter {

	/**
	 * Constructeur.
	 * 
	 * @param dialog
	 *            la dialogue de saisie de montant
	 */
	MonetaryKeyFilter(MonetaryDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * La dialogue de saisie de montant.
	 */
	private MonetaryDialog dialog;

	/**
	 * On filtre les caractères entrés par l'utilisateur. Seuls les chiffres 0 à
	 * 9, l'effacement, la suppression et un unique point sont acceptés.
	 */
	@Override
	public final void keyTyped(KeyEvent keyEvent) {
			boolean accept = false;

			// getKeyChar is only meaningful in keyTyped, which is why the filtering happens here
			// rather than in keyPressed.
			final char c = keyEvent.getKeyChar();

			// On accepte les chiffres 0 à 9.
			if (c >= '0' && c <= '9') {
				accept = true;
			}
			else if (c == KeyEvent.VK_BACK_SPACE) {
				accept = true;
			}
			else if (c == KeyEvent.VK_DELETE) {
				accept = true;
			}
			else if (c == '.' && !(((JTextField) keyEvent.getComponent()).getText().contains("."))) {
				accept = true;
			}

			if (!accept) {

				// Consuming the event keeps the character out of the document.
				keyEvent.consume();
			}

	}
}
