/*
 * Shows SCOR dossiers for supervision as a six-column table of state date, reference, invoice
 * number, invoice date, expected handling and diagnostic. Each dossier becomes one row through
 * convertirElement, and the base class numbers the rows from 1.
 */
package com.welnovia.areafse.commons.interaction.deport.descriptions;

import com.welnovia.areafse.commons.dto.scor.ScorDossierDto;
import com.welnovia.areafse.commons.enums.EtatScorDossier;
import com.welnovia.areafse.commons.util.DateUtil;

import java.util.List;

/**
 * Ecran présentant une liste de dossiers SCOR pour supervision
 */
public class ScorDossierEcranTable extends AbstractContenuEcranTable<ScorDossierDto> {

	// Constantes
	private static final String PAPIER = "Papier";
	private static final String CD_ROM = "CD-Rom";
	
	// En-tête du tableau
	private static final String[] HEADERS = { "Date", "Réf. SCOR", "N° FSE",
											 "Date FSE", "Traitement attendu", "Diagnostic" };

	/**
	 * Constructeur
	 * 
	 * @param dossiers
	 */
	public ScorDossierEcranTable(List<ScorDossierDto> dossiers) {
		super(dossiers, HEADERS);
	}

	/**
	 * @see com.welnovia.areafse.commons.interaction.deport.descriptions.AbstractContenuEcranTable#convertirElement(java.lang.Object)
	 */
	@Override
	protected String[] convertirElement(ScorDossierDto dossier) {

		// Allocation du retour (6 colonnes)
		String[] recap = new String[6];
		// Both dates go through the same DateUtil formatter, so columns 0 and 3 share one display
		// format.
		recap[0] = DateUtil.formaterDateHomme(dossier.getDateEtat());
		recap[1] = dossier.getReference();
		recap[2] = dossier.getNumFacture();
		recap[3] = DateUtil.formaterDateHomme(dossier.getDateFact());
		// Only state A_TRAITER_MANUELLEMENT_CD shows CD-Rom; every other state, including a null
		// state, shows Papier, since the enum is compared with ==.
		recap[4] = dossier.getEtat() == EtatScorDossier.A_TRAITER_MANUELLEMENT_CD ?
					CD_ROM :
					PAPIER;
		recap[5] = dossier.getDiagnostic();
		return recap;
	}

}
