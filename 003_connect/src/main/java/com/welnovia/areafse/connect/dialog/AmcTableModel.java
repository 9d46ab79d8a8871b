/*
 * Exposes a list of rows, each a String array, as an eight-column table for AmcDialog, and
 * AbstractTableModel's default keeps every cell read-only. The constructor keeps a reference to
 * the list, so each cell is read from the row's array at call time.
 */
package com.welnovia.areafse.connect.dialog;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/*
 * Modèle de table en lecture seule pour une liste de lignes AMC (String[]).
 */
public final class AmcTableModel extends AbstractTableModel
{
    private static final long serialVersionUID = 8081081986877660525L;
    private List rows;
    private final String[] columnNames =
    {
        "Action",
        "N° AMC",
        "Lib. AMC",
        "Type convention",
        "Lib. type convention",
        "Crit. secondaire",
        "Id. signataire",
        "Lib. signataire"
    };
    public AmcTableModel(final List rows) {
        this.rows = rows;
    }
    @Override
    public final int getColumnCount() {

        return this.columnNames.length;

    }
    @Override
	public final String getColumnName(final int i) {
        if (i < this.columnNames.length) {
            return this.columnNames[i];
        } else {
            return null;
        }
    }
    @Override
	public final int getRowCount() {
       return this.rows.size();
    }
    @Override
    public final Object getValueAt(final int rowIndex, final int columnIndex)
    {
        Object o;
        if ((o = this.rows.get(rowIndex)) instanceof String[])
        {
            final String[] convention = (String[]) o;
            switch (columnIndex)
            {
            case 0:
            	// Only the code "S", with surrounding spaces trimmed, shows as Suppression; any
            	// other value, blank included, shows as Mise à Jour.
            	return "S".equals(convention[0].trim()) ? "Suppression" : "Mise à Jour";
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            	// Columns 1 to 7 skip array entries 1 and 2: column 1 reads entry 3 and column 7
            	// reads entry 9, so each row needs at least ten entries.
            	return convention[columnIndex + 2];
            }

        }
        // Reached for a row that is not a String array, so every cell of such a row is null.
        return null;
    }
}
