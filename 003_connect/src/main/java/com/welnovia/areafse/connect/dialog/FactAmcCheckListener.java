package com.welnovia.areafse.connect.dialog;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

/**
 * Maintient la case a cocher sur l'indicateur de facturation AMC de la facture
 * 
 */
final class FactAmcCheckListener implements ItemListener {
	
	private FactureSignDialog owner;

	/**
	 * Constructeur
	 */
	FactAmcCheckListener(final FactureSignDialog dialog) {
		// Kept so the current invoice flag can be read on every change.
		owner = dialog;
	}

	@Override
	public final void itemStateChanged(final ItemEvent ev) {
		JCheckBox source = (JCheckBox) ev.getSource();
		// Forcing the box back to the invoice's AMC billing value makes it read-only, whatever the
		// user clicks.
		source.setSelected(owner.facture.isFactAmc());
	}
		  
} // Fin classe FactAmcCheckListener
