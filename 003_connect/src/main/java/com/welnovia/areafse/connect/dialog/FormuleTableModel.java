/*
 * Shows a list of DescriptionFormuleAmc as a three-column read-only table of formula id, label and
 * theoretical calculation. A null list gives zero rows, and a null field shows as an empty string.
 */
package com.welnovia.areafse.connect.dialog;

import com.welnovia.areafse.commons.sts.DescriptionFormuleAmc;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/*
 * Modèle de table en lecture seule pour une liste de DescriptionFormuleAmc.
 */
public final class FormuleTableModel extends AbstractTableModel {
    private static final long serialVersionUID = 8081081986877660525L;
    private List rows;
    private final String columnNames[] = { "Id. Formule", "Libellé", "Calcul Théorique" };

    public FormuleTableModel(List rows) {
        this.rows = rows;
    }

    public final int getColumnCount() {
        // Fixed at 3 to match columnNames; both must change together if a column is added.
        return 3;
    }

    public final String getColumnName(int i) {
        // Uses the same literal 3 as getColumnCount, so an index past the third gives null instead
        // of an array error.
        if (i < 3) {
            return this.columnNames[i];
        } else {
            return null;
        }
    }

    public final int getRowCount() {
        if (rows != null) {
            return rows.size();
        } else {
            return 0;
        }

    }

    public final Object getValueAt(int rowIndex, int columnIndex) {
        Object o;

        // An element that is not a DescriptionFormuleAmc falls through to null for every column.
        if ((o = rows.get(rowIndex)) instanceof DescriptionFormuleAmc) {
        	DescriptionFormuleAmc formule = (DescriptionFormuleAmc) o;

            switch (columnIndex) {
                case 0:
                    return (formule.getIdFormule() == null) ? "" : formule.getIdFormule();
                case 1:
                    return (formule.getLibFormule() == null)? "" : formule.getLibFormule();
                case 2:
                    return (formule.getCalculTheo() == null) ? "" : formule.getCalculTheo();
            }

        }


        return null;
    }

    public final boolean isCellEditable(int row, int col) {
        return false;
    }
}
