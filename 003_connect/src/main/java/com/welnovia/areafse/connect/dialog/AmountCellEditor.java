/*
 * Edits amount cells with one DecimalTextField reused for every cell, so its font and its
 * preferred and minimum size are set once, in the constructor.
 */
package com.welnovia.areafse.connect.dialog;

import com.welnovia.areafse.commons.util.StringUtil;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public final class AmountCellEditor extends AbstractCellEditor implements TableCellEditor
{

	private static final long serialVersionUID = 1L;
	private DecimalTextField textField = new DecimalTextField();
    public AmountCellEditor(final Font font, final Dimension dimension)
    {
    	this.textField.setFont(font);
    	this.textField.setPreferredSize(dimension);
    	this.textField.setMinimumSize(dimension);
    }
	@Override
	public final Object getCellEditorValue()
	{
		return this.textField.getText();
	}
	@Override
	public final Component getTableCellEditorComponent(final JTable table, final Object value,
			final boolean isSelected, final int row, final int column)
	{
		// The cell value must be a String; it goes through
		// StringUtil.stringMonetaireVersDecimalPointe before editing, while getCellEditorValue
		// returns the field's text unchanged.
		this.textField.setText(StringUtil.stringMonetaireVersDecimalPointe((String) value));
		return this.textField;
	}


}
