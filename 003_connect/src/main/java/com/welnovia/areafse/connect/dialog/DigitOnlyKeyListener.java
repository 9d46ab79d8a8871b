package com.welnovia.areafse.connect.dialog;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Classe interne servant à n'accepter que des chiffres ou un effacement de caractère lors d'une frappe au clavier dans
 * une zone de saisie.
 */
final class DigitOnlyKeyListener extends KeyAdapter {
	
	private PinCodeDialog owner;
	
	DigitOnlyKeyListener(PinCodeDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void keyTyped(final KeyEvent event) {
		
		char c = event.getKeyChar();
		
		// Only keyTyped is filtered, so pasted text is not. Length is not limited here either;
		// four digits are checked by isPinValid.
		if ((c < '0') || (c > '9')) {
			
			// Backspace and Delete are let through so the user can still correct input.
			if ((c != KeyEvent.VK_BACK_SPACE) && (c != KeyEvent.VK_DELETE)) {
				event.consume();
			}
		}
	}
}
