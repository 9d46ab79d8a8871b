package com.welnovia.areafse.connect.dialog;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Écouteur confirmant la sélection d'une table sur double-clic.<br>
 */
final class SelectionDoubleClickListener extends MouseAdapter {
	private SelectionTableDialog dialog;

	SelectionDoubleClickListener(SelectionTableDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Action 'Double-Click'<br>
	 *
	 * @param e
	 *            {@inheritDoc}
	 */
	@Override
	public final void mouseClicked(MouseEvent e) {
		// Only a click count of exactly 2 confirms, so a third rapid click does not confirm again.
		// A double-click on empty space still goes through the no-selection question.
		if (e.getClickCount() == 2) {
			this.dialog.confirmSelection();
		}
	}
}
