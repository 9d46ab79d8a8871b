package com.welnovia.areafse.connect.dialog;

import java.util.List;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

/**
 * Boîte de dialogue de sélection d'une ligne, avec pré-sélection possible.<br>
 */
public final class PreselectedTableDialog extends SelectionTableDialog {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructeur avec pré-sélection.<br>
	 *
	 * @param title
	 *            titre
	 * @param message
	 *            message affiché
	 * @param width
	 *            ignoré
	 * @param tableHeightDefaut
	 *            ignoré
	 * @param rows
	 *            lignes de la table
	 * @param preselected
	 *            index de la ligne pré-sélectionnée, ou null
	 * @param iconApp
	 *            icône
	 */
	public PreselectedTableDialog(String title, String message, int width, int tableHeightDefaut, List rows, Integer preselected, Icon iconApp) {
		// The width and tableHeightDefaut arguments are ignored. The table area is 600 × 260,
		// giving a 650 × 400 window.
		super(title, message, 600, 260, rows, preselected, iconApp);
	}

	@Override
	protected final AbstractTableModel createTableModel() {
		return new FormuleTableModel(this.rows);
	}

	/**
	 * Configuration de la table<br>
	 *
	 * @param table
	 *            table à configurer
	 */
	@Override
	protected final void configureTable(JTable table) {
		// The model needs at least 3 columns. The widths 50 + 280 + 420 = 750 exceed 600, so the
		// table scrolls horizontally.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		TableColumn tableColumn0 = table.getColumnModel().getColumn(0);
		tableColumn0.setPreferredWidth(50);
		TableColumn tableColumn1 = table.getColumnModel().getColumn(1);
		tableColumn1.setPreferredWidth(280);
		TableColumn tableColumn2 = table.getColumnModel().getColumn(2);
		tableColumn2.setPreferredWidth(420);
	}
}
