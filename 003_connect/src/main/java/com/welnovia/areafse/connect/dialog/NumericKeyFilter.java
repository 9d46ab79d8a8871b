package com.welnovia.areafse.connect.dialog;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/**
 * Classe d'un objet limitant la saisie à des caractères numériques.
 * 
 * Les caractères autorisés sont tous les chiffres, la touche d'effacement et
 * la touche SUPPR. Le point est autorisé mais un seul est accepté (intéressant
 * pour des montants décimaux). Le signe "-" est interdit.
 */
final class NumericKeyFilter extends KeyAdapter {
	
	/**
	 * Référence sur la boîte de dialogue propriétaire.
	 */
	private ParamFormuleDialog dialog;
	
	/**
	 * Constructeur avec la référence du popup propriétaire.
	 * 
	 * @param dialog boîte de dialogue propriétaire
	 */
	NumericKeyFilter(ParamFormuleDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void keyTyped(final KeyEvent evt) {
		char c = evt.getKeyChar();
		boolean ok = true;
	
		if(c >= '0' && c <= '9') {
			ok = true;
		} else if(c == KeyEvent.VK_BACK_SPACE) {
			ok = true;
		} else if (c == KeyEvent.VK_DELETE) {
			ok = true;
		} else if(c == '.') {
			// On vérifie que c'est le premier point
			if(((JTextField) evt.getComponent()).getText().contains(".")) {
				ok = false;
			} else {
				ok = true;
			}
		} else {
			ok = false;
		}
			

		if (!ok) {
			evt.consume();
		}
	}
}
