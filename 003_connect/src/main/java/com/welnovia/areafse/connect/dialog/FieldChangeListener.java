package com.welnovia.areafse.connect.dialog;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Ecouteur déclenchant un contrôle sur la valeur d'un champ lors de sa saisie.
 * 
 * Cette classe utilise comme paramètre d'entrée une instance de {@link ParamFormuleDialog}
 * qui lui permettra d'appeler la méthode
 * {@link com.welnovia.areafse.connect.dialog.ParamFormuleDialog#updateOkButton()}.
 */
final class FieldChangeListener implements DocumentListener {
	
	/**
	 * Référence sur la boîte de dialogue propriétaire.
	 */
	private ParamFormuleDialog dialog;
	
	/**
	 * Constructeur avec la référence du popup dont l'état du bouton OK
	 * est mis à jour à chaque modification.
	 * 
	 * @param dialog boîte de dialogue autorisant les changements
	 */
	FieldChangeListener(ParamFormuleDialog dialog) {
		this.dialog = dialog;
	}

	
	/**
	 * Every kind of document change re-evaluates the OK button so it follows the field contents
	 * while typing.
	 */
	@Override
	public final void insertUpdate(final DocumentEvent event) {
        dialog.updateOkButton();
	}

	@Override
	public final void removeUpdate(final DocumentEvent event) {
        dialog.updateOkButton();
	}
	

	@Override
	public final void changedUpdate(final DocumentEvent event) {
        dialog.updateOkButton();
	}

}
