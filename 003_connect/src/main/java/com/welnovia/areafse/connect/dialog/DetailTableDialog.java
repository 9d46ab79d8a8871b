/*
 * Selection dialog over a four-column table built by ReaderTableModel from the caller's rows. The
 * size arguments are replaced by 600 by 140, so the window is 650 by 280, and no row is
 * preselected.
 */
package com.welnovia.areafse.connect.dialog;

import java.util.List;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

/**
 * Boîte de dialogue de sélection d'une ligne dans une table à quatre colonnes.<br>
 */
public final class DetailTableDialog extends SelectionTableDialog {
	private static final long serialVersionUID = 1L;

	public DetailTableDialog(String title, String message, int width, int tableHeightDefaut, List rows, Icon iconApp) {
		super(title, message, 600, 140, rows, null, iconApp);
	}

	@Override
	protected final AbstractTableModel createTableModel() {
		return new ReaderTableModel(this.rows);
	}

	/**
	 * Configuration de la table<br>
	 *
	 * @param table
	 *            table à configurer
	 */
	@Override
	protected final void configureTable(JTable table) {
		// With auto-resize off, the fixed widths add up to 80 + 200 + 100 + 420 = 800 pixels, more
		// than the 600-pixel view, so the table scrolls horizontally; the model must supply at
		// least four columns.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		TableColumn tableColumn0 = table.getColumnModel().getColumn(0);
		tableColumn0.setPreferredWidth(80);
		TableColumn tableColumn1 = table.getColumnModel().getColumn(1);
		tableColumn1.setPreferredWidth(200);
		TableColumn tableColumn2 = table.getColumnModel().getColumn(2);
		tableColumn2.setPreferredWidth(100);
		TableColumn tableColumn3 = table.getColumnModel().getColumn(3);
		tableColumn3.setPreferredWidth(420);
	}
}
