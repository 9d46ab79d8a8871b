package com.welnovia.areafse.connect.dialog;

import com.welnovia.areafse.commons.util.StringUtil;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/**
 * Gère l'affichage d'un champ contenant un pourcentage.
 * 
 * Lors de l'acquisition du focus le pourcentage passe au format décimal pointé.
 * Lorsque le champ perd le focus la valeur est réaffichée en pourcentage.
 */
final class PercentFocusHandler extends FocusAdapter {
	 /**
		 * Référence sur la boîte de dialogue propriétaire.
		 */
		private ParamFormuleDialog dialog;
		
		/**
		 * Constructeur avec la référence du popup propriétaire.
		 * 
		 * @param dialog boîte de dialogue propriétaire
		 */
		PercentFocusHandler(ParamFormuleDialog dialog) {
			this.dialog = dialog;
		}
		
	/**
	 * Appelé quand le focus est donné au composant.
	 */
	@Override
	public final void focusGained(final FocusEvent evt) {
		 ((JTextField) evt.getComponent()).setHorizontalAlignment(JTextField.LEFT);
		 ((JTextField) evt.getComponent()).setText(
				StringUtil.stringPourcentageVersDecimalPointe(((JTextField) evt.getComponent()).getText()));

	}

	/**
	 * Appelé quand le focus est retirée au composant.
	 */
	@Override
	public final void focusLost(final FocusEvent evt) {
		 ((JTextField) evt.getComponent()).setHorizontalAlignment(JTextField.RIGHT);
		 
		 // Blank text stays blank so updateOkButton keeps OK disabled; otherwise the value is
		 // redisplayed as a percentage, aligned right.
		 if(((JTextField) evt.getComponent()).getText().trim().isEmpty()) {
			 ((JTextField) evt.getComponent()).setText("");
		 } else {
			 ((JTextField) evt.getComponent()).setText(
					 StringUtil.stringDecimalPointeVersPourcentage(((JTextField) evt.getComponent()).getText()));
		 }

	}
}
