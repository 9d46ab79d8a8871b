/*
 * Presents a list of ConventionAmcDto rows to a Swing table as seventeen fixed text columns. The
 * title array gives both the column count and the header names, and getValueAt maps each column
 * index to one field of the row in the same order. A null field always comes back as an empty
 * string, while rows of another type yield null in every cell.
 */
package com.welnovia.areafse.connect.dialog;

import com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Modele de table des conventions AMC
 * 
 */
public final class ConventionTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 8081081986877660525L;
	
	/**
	 * Must be non-null, because getRowCount calls size on it.
	 */
	private List rows;
	
	/**
	 * Position in this array is the column index used by getValueAt, so adding or reordering a
	 * title means changing the matching case there too.
	 */
	private final String[] columnNames = {
/*0*/		"Id. signataire",
/*1*/		"Lib. signataire",
/*2*/		"Conv. groupee",
/*3*/		"Type convention",
/*4*/		"Crit. secondaire",
/*5*/		"Type accord",
/*6*/		"N° AMC",
/*7*/		"Lib. AMC",
/*8*/		"Desactiv. STS",
/*9*/		"Aiguillage STS",
/*10*/		"Usage attest. papier",
/*11*/		"DRE annulation",
/*12*/		"DRE rectification",
/*13*/		"Op. règlement",
/*14*/		"Code routage",
/*15*/		"Id. hote",
/*16*/		"Nom domaine"
	};
	
	/**
	 * Constructeur
	 * @param rows
	 */
	public ConventionTableModel(final List rows) {
		super();
		// The caller's list is kept as given, so later edits to it change what the next
		// getRowCount or getValueAt call returns.
		this.rows = rows;
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	@Override
	public final int getColumnCount() {
		return columnNames.length;
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnName(int)
	 */
	@Override
	public final String getColumnName(final int parColumn) {
		// An index at or past the array length, such as 17, gives null. A negative index is not
		// checked and throws ArrayIndexOutOfBoundsException.
		if (parColumn < columnNames.length) return columnNames[parColumn];
		else return null;
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	@Override
	public final int getRowCount() {
		// An empty list gives a table with headers and no rows.
		return rows.size();
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	@Override
	public final Object getValueAt(final int row, final int column) {
		// Adaptation du type
		Object objet = rows.get(row);
		// Rows that are not ConventionAmcDto skip the switch and fall through to the final null.
		if (objet instanceof ConventionAmcDto) {
			ConventionAmcDto convention = (ConventionAmcDto) objet;
			// Choix selon la colonne
			switch(column) {
			case 0:
				// Each case swaps a null field for an empty string, so columns 0 to 16 of a
				// convention row never return null. For example, a convention with no signatory id
				// gives "" in column 0.
				if (convention.getIdSignataire() == null) {
					return "";
				} else {
					return convention.getIdSignataire();
				}
			case 1:
				if (convention.getLibSignataire() == null) {
					return "";
				} else {
					return convention.getLibSignataire();
				}
			case 2:
				if (convention.getConvGroupee() == null) {
					return "";
				} else {
					return convention.getConvGroupee();
				}
			case 3:
				if (convention.getTypeConv() == null) {
					return "";
				} else {
					return convention.getTypeConv();
				}
			case 4:
				if (convention.getCritSecondaire() == null) {
					return "";
				} else {
					return convention.getCritSecondaire();
				}
			case 5:
				if (convention.getTypeAccord() == null) {
					return "";
				} else {
					return convention.getTypeAccord();
				}
			case 6:
				if (convention.getNumAmc() == null) {
					return "";
				} else {
					return convention.getNumAmc();
				}
			case 7:
				if (convention.getLibAmc() == null) {
					return "";
				} else {
					return convention.getLibAmc();
				}
			case 8:
				if (convention.getDesactivSts() == null) {
					return "";
				} else {
					return convention.getDesactivSts();
				}
			case 9:
				if (convention.getAiguillageSts() == null) {
					return "";
				} else {
					return convention.getAiguillageSts();
				}
			case 10:
				if (convention.getUsageAttestPapier() == null) {
					return "";
				} else {
					return convention.getUsageAttestPapier();
				}
			case 11:
				if (convention.getDreAnnul() == null) {
					return "";
				} else {
					return convention.getDreAnnul();
				}
			case 12:
				if (convention.getDreRectif() == null) {
					return "";
				} else {
					return convention.getDreRectif();
				}
			case 13:
				if (convention.getOpReglement() == null) {
					return "";
				} else {
					return convention.getOpReglement();
				}
			case 14:
				if (convention.getCodeRoutage() == null) {
					return "";
				} else {
					return convention.getCodeRoutage();
				}
			case 15:
				if (convention.getIdHote() == null) {
					return "";
				} else {
					return convention.getIdHote();
				}
			case 16:
				if (convention.getDomaine() == null) {
					return "";
				} else {
					return convention.getDomaine();
				}
			}
		}
		// Also reached for a convention row when the column is outside 0 to 16.
		return null;
	}
	
} // Fin classe ConventionTableModel
