/*
 * Read-only table model that shows one SCOR dossier per row in six columns. It formats the two
 * dates through DateUtil and turns the dossier state into a Papier or CD-Rom label. It keeps the
 * caller's list itself, so the row count and cells are read from that list on every call.
 */
package com.welnovia.areafse.connect.dialog;

import com.welnovia.areafse.commons.dto.scor.ScorDossierDto;
import com.welnovia.areafse.commons.enums.EtatScorDossier;
import com.welnovia.areafse.commons.util.DateUtil;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Modèle de données pour table dossiers SCOR.<br>
 */
public final class ScorDossierTableModel extends AbstractTableModel {
	private static final long serialVersionUID = 8081081986877660525L;
	// Papier par défaut
	private static final String PAPER_LABEL = "Papier";
	private static final String CD_ROM_LABEL = "CD-Rom";
	private List dossiers;
	private final String[] COLUMN_NAMES = { "Date \u00e9tat", "R\u00e9f\u00e9rence SCOR", "N\u00b0 FSE", "Date FSE", "Traitement",
			"Diagnostic" };

	/**
	 * The list must not be null, since getRowCount calls size on it.
	 */
	public ScorDossierTableModel(List reglements) {
		this.dossiers = reglements;
	}

	@Override
	public final int getColumnCount() {
		return 6;
	}

	@Override
	public final String getColumnName(int column) {
		if (column < 6) {
			return this.COLUMN_NAMES[column];
		} else {
			return null;
		}
	}

	@Override
	public final int getRowCount() {
		return this.dossiers.size();
	}

	@Override
	public final Object getValueAt(int rowIndex, int columnIndex) {
		// Rows that are not ScorDossierDto give a null cell in every column instead of failing.
		if (this.dossiers.get(rowIndex) instanceof ScorDossierDto) {
			ScorDossierDto dossierScor = (ScorDossierDto) this.dossiers.get(rowIndex);
			// columns: date état, réf SCOR, n° FSE, date FSE, traitement, diagnostic
			switch (columnIndex) {
				case 0:
					return DateUtil.formaterDateHomme(dossierScor.getDateEtat());
				case 1:
					return dossierScor.getReference();
				case 2:
					return dossierScor.getNumFacture();
				case 3:
					return DateUtil.formaterDateHomme(dossierScor.getDateFact());
				case 4:
					// Only the state A_TRAITER_MANUELLEMENT_CD shows CD-Rom; every other state,
					// null included, shows Papier.
					if (dossierScor.getEtat() == EtatScorDossier.A_TRAITER_MANUELLEMENT_CD) {
						return CD_ROM_LABEL;
					} else {
						return PAPER_LABEL;
					}
				case 5:
					return dossierScor.getDiagnostic();
				default:
					return null;
			}
		} else {
			return null;
		}
	}
}
