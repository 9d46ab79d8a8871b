/*
 * Presents a list of RegroupementAmcDto objects as a seven-column Swing table that cannot be
 * edited, because isCellEditable is not overridden and AbstractTableModel returns false. Each
 * column maps one DTO getter in the order of columnNames, and a null field is shown as an empty
 * string.
 */
package com.welnovia.areafse.connect.dialog;

import com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Modèle d'affichage des regroupements AMC.
 */
public final class RegroupementAmcTableModel extends AbstractTableModel {

	/**
	 * Version de sérialisation.
	 */
	private static final long serialVersionUID = 8081081986877660525L;
	
	/**
	 * The header order fixes the column indexes used by getValueAt: 0 is the AMC number and 6 is
	 * the signatory label.
	 */
	private final String[] columnNames = {
	        "N° AMC", "Lib. AMC", "Type convention", "Lib. type convention", "Crit. secondaire", "Id. signataire",
	        "Lib. signataire"
	};

	/**
	 * Must not be null, because getRowCount calls size() on it with no check.
	 */
	private List rows;
	
	public RegroupementAmcTableModel(List rows) {
		this.rows = rows;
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
		return rows.size();
	}

	@Override
	public final Object getValueAt(int row, int col) {
		
		// An element that is not a RegroupementAmcDto, or a column index above 6, yields a null
		// cell.
		Object obj = rows.get(row);
		if (obj instanceof RegroupementAmcDto) {
			RegroupementAmcDto rs = (RegroupementAmcDto) obj;
			switch (col) {
				case 0:
					if (rs.getNumAmc() == null) {
		        		return "";
		        	} else {
		        		return rs.getNumAmc();
		        	}
				case 1:
					if (rs.getLibAmc() == null) {
		        		return "";
		        	} else {
		        		return rs.getLibAmc();
		        	}
				case 2:
					if (rs.getTypeConv() == null) {
		        		return "";
		        	} else {
		        		return rs.getTypeConv();
		        	}
				case 3:
					if (rs.getLibTypeConv() == null) {
		        		return "";
		        	} else {
		        		return rs.getLibTypeConv();
		        	}
				case 4:
					if (rs.getCritSecondaire() == null) {
		        		return "";
		        	} else {
		        		return rs.getCritSecondaire();
		        	}
				case 5:
					if (rs.getIdSignataire() == null) {
		        		return "";
		        	} else {
		        		return rs.getIdSignataire();
		        	}
				case 6:
					if (rs.getLibSignataire() == null) {
		        		return "";
		        	} else {
		        		return rs.getLibSignataire();
		        	}
			}
		}
		
		return null;
	}
}
