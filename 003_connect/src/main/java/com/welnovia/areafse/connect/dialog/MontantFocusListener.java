package com.welnovia.areafse.connect.dialog;

import com.welnovia.areafse.commons.util.StringUtil;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/**
 * Bascule un champ montant entre format monetaire et decimal pointe selon le focus
 * 
 */
final class MontantFocusListener extends FocusAdapter {
	
	private FactureSignDialog owner;

	/**
	 * Constructeur
	 */
	MontantFocusListener(final FactureSignDialog dialog) {
		// The dialog is called back to recompute amounts when a field loses focus.
		owner = dialog;
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.FocusAdapter#focusGained(java.awt.event.FocusEvent)
	 */
	@Override
	public final void focusGained(final FocusEvent e) {
		((JTextField) e.getComponent()).setHorizontalAlignment(JTextField.LEFT);
		((JTextField) e.getComponent()).setText(StringUtil.stringMonetaireVersDecimalPointe(((JTextField) e.getComponent()).getText()));
	}

	/* (non-Javadoc)
	 * @see java.awt.event.FocusAdapter#focusLost(java.awt.event.FocusEvent)
	 */
	@Override
	public final void focusLost(final FocusEvent e) {
		((JTextField) e.getComponent()).setHorizontalAlignment(JTextField.RIGHT);
		// Partie entiere de plus de 6 chiffres
		if (StringUtil.calculerTaillePartieEntiereDecimalPointe(((JTextField) e.getComponent()).getText()) > 6) {
			// With more than 6 integer digits the text is left as typed and not converted to the
			// monetary format; only the totals are recomputed.
			owner.updateTotals();
		} else {
			((JTextField) e.getComponent()).setText(StringUtil.stringDecimalPointeVersMonetaire(((JTextField) e.getComponent()).getText()));
			// Within 6 digits the value goes back to monetary format and only the remaining amount
			// is recomputed.
			owner.updateRemaining();
		}	
	}
	
} // FIN MontantFocusListener
