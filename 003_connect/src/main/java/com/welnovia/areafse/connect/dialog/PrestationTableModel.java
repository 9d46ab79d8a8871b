/*
 * Presents a list of Prestation objects as a nine-column Swing table in which only the AMC amount
 * column, index 7, can be edited, and only when the model was built as editable. Amounts are held
 * as integers and shown through StringUtil's monetary formatting. An edit parses the typed text
 * back to an integer and writes it into the prestation's info object. Reading column 7 also
 * replaces a null AMC amount with 0, so displaying the table changes the rows it shows.
 */
package com.welnovia.areafse.connect.dialog;

import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.commons.util.StringUtil;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Modèle d'affichage des prestations.
 */
public final class PrestationTableModel extends AbstractTableModel {

	/**
	 * Version de sérialisation.
	 */
	private static final long serialVersionUID = 8081081986877660525L;

	/**
	 * Raw list expected to hold Prestation objects; any other element gives null for every cell. A
	 * null list counts as zero rows.
	 */
	private List rows;
	
	private final String[] columnNames = {
	        "Code Prestation", "Date Exécution", "Honoraires", "Base Remboursement", "Taux", "Exo. TM", "Remb. AMO", "Remb. AMC",
	        "Form. AMC"
	};
	
	/**
	 * Active ou non la saisie du montant AMC.
	 */
	private boolean editable;
	
	/**
	 * Constructeur de l'objet.
	 * @param rows Les données représentées par le tableau.
	 * @param editable Indique si la saisie du montant AMC est autorisée.
	 */
	public PrestationTableModel(List rows, boolean editable) {
		this.rows = rows;
		this.editable = editable;
	}
	
	@Override
	public final int getColumnCount() {
		return columnNames.length;
	}
	
	@Override
	public final String getColumnName(int col) {
		
		if (col < columnNames.length) {
			return columnNames[col];
		}
		
		return null;
	}
	
	@Override
	public final int getRowCount() {
		
		if (null == rows) {
			return 0;
		}
		
		return rows.size();
	}
	
	@Override
	public final boolean isCellEditable(int row, int col) {
		
		if (7 == col && editable) {
			return true;
		}
		
		return false;
	}
	
	@Override
	public final void setValueAt(Object value, int row, int col) {
		
		// A value for which StringUtil reports an integer part longer than 5 is dropped with no
		// feedback. Otherwise the parsed integer replaces the stored AMC amount and the cell is
		// refreshed.
		if (7 == col && editable) {
			String rawValue = String.valueOf(value);
			if (StringUtil.calculerTaillePartieEntiereDecimalPointe(rawValue) > 5) {
				return;
			}
			
			Prestation rs = (Prestation) rows.get(row);
			rs.getInfoPresta().setMtTheoAmc(StringUtil.stringDecimalPointeVersInt(rawValue));
			fireTableCellUpdated(row, col);
		}
	}

	@Override
	public final Object getValueAt(int row, int col) {
		
		Object obj = rows.get(row);
		if (obj instanceof Prestation) {
			Prestation rs = (Prestation) obj;
			// Indexes 0 to 8 follow columnNames; any other index falls out of the switch and
			// yields null.
			switch (col) {
				case 0 : return rs.getInfoPresta().getCodePresta();
				case 1 : return DateUtil.formaterDateHomme(rs.getInfoPresta().getDateExec());
				case 2 : return StringUtil.intVersMonetaire(rs.getInfoPresta().getMtHono());
				case 3 : return StringUtil.intVersMonetaire(rs.getInfoPresta().getBaseRemb());
				case 4 : return String.format("%d%%", rs.getInfoPresta().getTaux());
				case 5 : 
					// A missing ETM and a null justification code both show as an empty cell.
					if (rs.getEtm() == null) {
		        		return "";
		        	} else if (rs.getEtm().getCodeJustificationETM().getCode() == null) {
		        		return "";
		        	} else {
		        		return rs.getEtm().getCodeJustificationETM().getCode();
		        	}
				case 6 : return StringUtil.intVersMonetaire(rs.getInfoPresta().getMtRembAmo());
				case 7 : 
					// Initialiser le montant AMC, par défaut zéro.
					if (rs.getInfoPresta().getMtTheoAmc() == null) {
						rs.getInfoPresta().setMtTheoAmc(0);
					}
					return StringUtil.intVersMonetaire(rs.getInfoPresta().getMtTheoAmc());
				case 8 : 
					if (rs.getLibFormulePresta() == null) {
						return "";
					}
					return rs.getLibFormulePresta().getLibFormule();
			}
		}
		
		return null;
	}
}
