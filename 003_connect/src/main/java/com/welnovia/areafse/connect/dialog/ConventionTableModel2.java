/*
 * Backs ConventionDialog's table with a SelectionState it shares with the dialog: getItems() holds
 * the rows as String arrays and getSelected() a boolean array with one flag per row, indexed
 * alike. Column 0 is a checkbox column whose edits go straight into that array, and the other
 * eighteen columns are read-only text taken from each row's array.
 */
package com.welnovia.areafse.connect.dialog;

import javax.swing.table.AbstractTableModel;

/*
 * Modèle de table des conventions, avec une première colonne de sélection éditable.
 */
public final class ConventionTableModel2 extends AbstractTableModel
{
    private static final long serialVersionUID = 8081081986877660525L;
    private SelectionState selectableRows;
    private final String[] columnNames =
    {
    	"",
        "Action",
        "Id. signataire",
        "Lib. signataire",
        "Conv. groupee",
        "Type convention",
        "Crit. secondaire",
        "Type accord",
        "N° AMC",
        "Lib. AMC",
        "Desactiv. STS",
        "Aiguillage STS",
        "Usage attest. papier",
        "DRE annulation",
        "DRE rectification",
        "Op. règlement",
        "Code routage",
        "Id. hote",
        "Nom domaine"
    };
    public ConventionTableModel2(final SelectionState selectableRows)
    {
        this.selectableRows = selectableRows;
    }
    @Override
    public final int getColumnCount()
    {

        return this.columnNames.length;

    }
    @Override
	public final String getColumnName(final int i)
    {
        if (i < this.columnNames.length)
        {
            return this.columnNames[i];
        }
        else
        {
            return null;
        }
    }
    @Override
	public final Class getColumnClass(final int crtCol)
    {
        // Declaring Boolean for column 0 makes JTable draw and edit that column as a checkbox;
        // every other column is plain text.
        if (crtCol == 0)
        {
            return Boolean.class;
        }
        else
        {
			return String.class;
		}
    }
    @Override
	public final int getRowCount()
    {
        if (this.selectableRows == null)
        {
            return 0;
        }
        return this.selectableRows.getItems().size();
    }
    /**
     * Seule la colonne de sélection est éditable.
     */
    @Override
	public final boolean isCellEditable(final int row, final int col)
    {
        if (col == 0)
        {
            return true;
        }
        return false;
    }

    @Override
	public final void setValueAt(final Object value, final int row, final int col)
    {
        if (col == 0)
        {
            // Writes the flag into the shared array and fires a cell update, which lets
            // ConventionDialog's tableChanged clear the header checkbox when a row is unchecked;
            // values for other columns are dropped.
            this.selectableRows.getSelected()[row] = ((Boolean) value).booleanValue();
            fireTableCellUpdated(row, col);
        }
    }
    @Override
	public final Object getValueAt(final int rowIndex, final int columnIndex)
    {
        Object o;
        if ((o = this.selectableRows.getItems().get(rowIndex)) instanceof String[])
        {
            final String[] convention = (String[]) o;
            switch (columnIndex)
            {
                case 0:
                	// Returns the shared flag, autoboxed, so flags set in bulk by the dialog's
                	// header checkbox show on the next repaint.
                	return this.selectableRows.getSelected()[rowIndex];
                case 1:
                	return "S".equals(convention[0].trim()) ? "Suppression" : "Mise à Jour";
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                	// Entries 1 to 4 are skipped: column 2 reads entry 5 and column 18 reads entry
                	// 21, so each row needs at least twenty-two entries.
                	return convention[columnIndex + 3];
            }

        }

        return null;
    }
}
