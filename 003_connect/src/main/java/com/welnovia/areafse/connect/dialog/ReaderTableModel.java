/*
 * Shows a list of InfosLecteurDto as a four-column read-only table: slot number, PS identity, CPx
 * serial number and reader name. A null list gives zero rows, and an element of another type gives
 * null in every column.
 */
package com.welnovia.areafse.connect.dialog;

import com.welnovia.areafse.commons.dto.lecteur.InfosLecteurDto;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/*
 * Modèle de table en lecture seule pour une liste de InfosLecteurDto.
 */
public final class ReaderTableModel extends AbstractTableModel {
    private static final long serialVersionUID = 8081081986877660525L;
    private List rows;
    private final String columnNames[] = { "N° Lecteur", "PS", "N° Série CPx", "Ressource" };

    public ReaderTableModel(final List rows) {
        this.rows = rows;
    }

    public final int getColumnCount() {
        // Fixed at 4 to match columnNames; getColumnName relies on the same literal.
        return 4;
    }

    public final String getColumnName(final int i) {
        if (i < 4) {
            return this.columnNames[i];
        } else {
            return null;
        }
    }

    public final int getRowCount() {
        if (this.rows != null) {
            return this.rows.size();
        } else {
            return 0;
        }

    }

    public final Object getValueAt(final int rowIndex, final int columnIndex) {
        Object o;

        if ((o = this.rows.get(rowIndex)) instanceof InfosLecteurDto) {
            final InfosLecteurDto infosLecteurDto = (InfosLecteurDto) o;

            switch (columnIndex) {
            case 0:
                // The slot id is returned as is, with no substitution for null, unlike the other
                // three columns.
                return infosLecteurDto.getIdSlot();
            case 1:
                // Columns 1 and 2 both read from getInfosCps(), which needs to return an object
                // for each row; a null identity or serial number shows as an empty string.
                return (infosLecteurDto.getInfosCps().getIdentitePs() == null) ? "" : infosLecteurDto.getInfosCps().getIdentitePs();
            case 2:
                return (infosLecteurDto.getInfosCps().getNumSerie() == null) ? "" : infosLecteurDto.getInfosCps().getNumSerie();
            case 3:
                return (infosLecteurDto.getNomLecteur() == null)? "" : infosLecteurDto.getNomLecteur();
            }

        }


        return null;
    }

    public final boolean isCellEditable(final int row, final int col) {
        return false;
    }
}
