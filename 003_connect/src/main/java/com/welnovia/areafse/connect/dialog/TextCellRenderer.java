package com.welnovia.areafse.connect.dialog;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Classe pour le réglage du bord des cellules d'un tableau à côté du texte, aligné à droite.
 */
public final class TextCellRenderer extends DefaultTableCellRenderer {
	
	/**
	 * Objet de sérialisation.
	 */
	private static final long serialVersionUID = 1L;
	
	@Override
	public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
        
		// The superclass gives back the same label for every cell. Border and alignment are
		// therefore set again on each call, keeping a 3 px gap on the left and right of
		// right-aligned text.
		JLabel cell = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
				row, column);
        cell.setBorder(new EmptyBorder(0, 3, 0, 3));
		cell.setHorizontalAlignment(JLabel.RIGHT);
		return cell;
    }

}
