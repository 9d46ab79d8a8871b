package com.welnovia.areafse.connect.dialog;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/**
 * Classe interne du champ de saisie de valeurs monétaires.
 * <br><h3>Description</h3>
 * Un champ de saisie de valeur monétaire est limité à 2 chiffres après la virgule.
 */
final class DecimalTruncationListener extends FocusAdapter {
	
	private DecimalTextField owner;
	
	DecimalTruncationListener(DecimalTextField owner) {
		this.owner = owner;
	}
	
	@Override
	public final void focusLost(final FocusEvent event) {
		final String text = ((JTextField) event.getComponent()).getText();
		final int decPoint = text.indexOf('.');
		
		if (decPoint != -1)
		{
			((JTextField) event.getComponent()).setText(
					text.substring(0, Math.min(text.length(), decPoint+3))
			);
		}
	}
}
