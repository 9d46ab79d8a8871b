package com.welnovia.areafse.connect.dialog;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

/**
 * Maintient la case a cocher sur l'indicateur tiers payant AMC de la facture
 * 
 */
final class TpAmcCheckListener implements ItemListener {
	
	private FactureSignDialog owner;

	/**
	 * Constructeur
	 */
	TpAmcCheckListener(final FactureSignDialog dialog) {
		// Kept so the current invoice flag can be read on every change.
		owner = dialog;
	}

	@Override
	public final void itemStateChanged(final ItemEvent ev) {
		JCheckBox source = (JCheckBox) ev.getSource();
		// Forcing the box back to the invoice's tiers payant AMC value makes it read-only,
		// whatever the user clicks.
		source.setSelected(owner.facture.isTpAmc());
	}
		  
} // Fin classe TpAmcCheckListener
