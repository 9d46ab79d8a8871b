package com.welnovia.areafse.connect.dialog;

import com.welnovia.areafse.commons.util.StringUtil;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/**
 * Contrôleur gérant l'aspect monétaire des montants saisis dans un composant JTextComponent.
 * 
 * Cette classe possède une réference sur le composant parent auquel elle est attachée, ici
 * il s'agit d'un {@link ParamFormuleDialog}.
 * 
 */
final class MonetaryFocusHandler2 extends FocusAdapter {

	/**
	 * Référence sur la boîte de dialogue propriétaire.
	 */
	private ParamFormuleDialog dialog;
	
	/**
	 * Constructeur avec la référence du popup propriétaire.
	 * 
	 * @param dialog boîte de dialogue propriétaire
	 */
	MonetaryFocusHandler2(ParamFormuleDialog dialog) {
		this.dialog = dialog;
	}
	
	
	/**
	 * Appelé quand le focus est donné au composant.
	 */
	@Override
	public final void focusGained(final FocusEvent evt) {
		
		 ((JTextField) evt.getComponent()).setHorizontalAlignment(JTextField.LEFT);
		 ((JTextField) evt.getComponent()).setText(
				 StringUtil.stringMonetaireVersDecimalPointe(((JTextField) evt.getComponent()).getText()));
	}

	
	/**
	 * Appelé quand le focus est retirée au composant.
	 */
	@Override
	public final void focusLost(final FocusEvent evt) {
		
		 ((JTextField) evt.getComponent()).setHorizontalAlignment(JTextField.RIGHT);
		 
		 // Blank text stays blank so the field still counts as empty; otherwise the dotted decimal
		 // is shown again in monetary format, aligned right.
		 if(((JTextField) evt.getComponent()).getText().trim().isEmpty()) {
			 ((JTextField) evt.getComponent()).setText("");
		 } else {
			 ((JTextField) evt.getComponent()).setText(
					 StringUtil.stringDecimalPointeVersMonetaire(((JTextField) evt.getComponent()).getText()));
		 }
	}
}
