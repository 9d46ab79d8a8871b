/*
 * Formats each table cell with the default renderer, then centres its text and replaces its border
 * with three pixels of empty padding on the left and right.
 */
package com.welnovia.areafse.connect.dialog;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer de cellules centré
 */
public final class CenteredCellRenderer extends DefaultTableCellRenderer {
	
	private static final long serialVersionUID = 1L;

	/* (non-Javadoc)
	 * @see javax.swing.table.DefaultTableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
	 */
	@Override
	public final Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// The cast holds because the default renderer is itself a JLabel and returns itself.
		JLabel res = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// Set on every call, so it also overrides any focus border the default renderer applied.
		res.setBorder(new EmptyBorder(0, 3, 0, 3));
		res.setHorizontalAlignment(SwingConstants.CENTER);
		return res;
	}
	
} // Fin classe CenteredCellRenderer
