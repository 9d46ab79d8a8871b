/*
 * Selection dialog over the table built by ConventionTableModel from the caller's rows. It is
 * sized 600 by 140 whatever size the caller passes, has no preselection and makes every column 70
 * pixels wide.
 */
package com.welnovia.areafse.connect.dialog;

import java.util.Enumeration;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

/**
 * Boîte de dialogue de sélection d'une ligne, colonnes de largeur égale.<br>
 */
public final class SimpleTableDialog extends SelectionTableDialog {
	private static final long serialVersionUID = 1L;

	public SimpleTableDialog(String title, String message, int width, int tableHeightDefaut, List rows, Icon iconApp) {
		super(title, message, 600, 140, rows, null, iconApp);
	}

	@Override
	protected final AbstractTableModel createTableModel() {
		return new ConventionTableModel(this.rows);
	}

	/**
	 * Configuration de la table<br>
	 *
	 * @param table
	 *            table à configurer
	 */
	@Override
	protected final void configureTable(JTable table) {
		// Auto-resize off keeps each column at 70 pixels instead of stretching to the 600-pixel
		// view: five columns fill 350 pixels, while nine need 630 and scroll.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		Enumeration enumeration = table.getColumnModel().getColumns();
		while (enumeration.hasMoreElements()) {
			TableColumn tableColumn = (TableColumn) enumeration.nextElement();
			final int width = 70;
			tableColumn.setPreferredWidth(width);
		}
	}
}
