package com.welnovia.areafse.connect.dialog;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

/**
 *
 * A cellule par défaut avec deux paddings à gauche et à droite, alignée à gauche
 *
 */


public final class CenteredCellRenderer2 extends DefaultTableCellRenderer
{
    private static final long serialVersionUID = 1L;

    /**
     *  Returns the component used for drawing the cell.
     *
     *  @param table      the JTable that is asking the renderer to draw
     *  @param value      the value of the cell to be rendered
     *  @param isSelected true if the cell is selected
     *  @param hasFocus   true if the cell has the focus
     *  @param row        the row index of the cell being drawn
     *  @param column     the column index of the cell being drawn
     *
     *  @return  the cell renderer
     */
    @Override
	public final Component getTableCellRendererComponent(
                                                  final JTable table,
                                                  final Object value,
                                                  final boolean isSelected,
                                                  final boolean hasFocus,
                                                  final int row,
                                                  final int column)
    {
        final Component component = super.
            getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        final JLabel label = (JLabel)component;
        // A 3 px padding on the left and right keeps the text off the grid lines. A new border is
        // built on every call.
        label.setBorder(new EmptyBorder(0, 3, 0, 3));

        // Left alignment is set on every call, because the same label is reused for every cell.
        label.setHorizontalAlignment(JLabel.LEFT);

        return label;
    }
}
