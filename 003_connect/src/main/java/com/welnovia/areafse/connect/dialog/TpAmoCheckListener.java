package com.welnovia.areafse.connect.dialog;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

/**
 * Maintient la case a cocher sur l'indicateur tiers payant AMO de la facture
 * 
 */
final class TpAmoCheckListener implements ItemListener {
	
	private FactureSignDialog owner;
	
	/**
	 * Constructeur
	 */
	TpAmoCheckListener(final FactureSignDialog dialog) {
		// Kept so the current invoice flag can be read on every change.
		owner = dialog;
	}

	@Override
	public final void itemStateChanged(final ItemEvent ev) {
		JCheckBox source = (JCheckBox) ev.getSource();
		// Forcing the box back to the invoice's tiers payant AMO value makes it read-only,
		// whatever the user clicks.
		source.setSelected(owner.facture.isTpAmo());
	}
		  
} // Fin classe TpAmoCheckListener
