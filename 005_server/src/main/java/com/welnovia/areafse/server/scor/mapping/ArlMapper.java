/*
 * Converts a parsed ScanOrdo acknowledgement (ARLScanOrdo) into a ScorArl entity, copying
 * identifiers and timestamps from the root, the <DiagEntete> header, its <Trace> and its
 * <Diagnostic>. Per-document <DiagDocument> diagnostics become ScorArlDiagDossier children only
 * when the header diagnostic is a rejection; an accepted header leaves them unread. A missing
 * mandatory element aborts the whole conversion with StructureIncorrecteException, so no partly
 * filled entity is returned.
 */
package com.welnovia.areafse.server.scor.mapping;

import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.seh.arlscanordo.ARLScanOrdo;
import com.welnovia.areafse.commons.seh.arlscanordo.Diagnostic;
import com.welnovia.areafse.commons.seh.arlscanordo.Dossier;
import com.welnovia.areafse.commons.seh.arlscanordo.Mindex;
import com.welnovia.areafse.commons.seh.arlscanordo.Trace;
import com.welnovia.areafse.commons.seh.arlscanordo.UniteEnvoi;
import com.welnovia.areafse.server.entity.ScorArl;
import com.welnovia.areafse.server.entity.ScorArlDiagDossier;

import java.sql.Timestamp;
import java.util.LinkedList;

public final class ArlMapper {

	/**
	 * Compared with the root fonction: only an exact match sets topTest, so a null or any other
	 * code gives false.
	 */
	private static final String CODE_FONCTION_TEST = "53";
	private static final String CODE_REJET = "R";
	private static final String CODE_ACCEPTE = "A";

	public static ScorArl toScorArl(ARLScanOrdo arl) {
		ScorArl scorArl = new ScorArl();
		scorArl.setIdentifiant(arl.getIdentification());
		// Dates become SQL timestamps with the same millisecond value; a missing date stays null
		// instead of failing, unlike a missing element.
		scorArl.setTsCreation(arl.getTemps() == null ? null : new Timestamp(arl.getTemps().getTime()));
		scorArl.setTopTest(CODE_FONCTION_TEST.equals(arl.getFonction()));
		// élément <DiagEntete> obligatoire
		UniteEnvoi diagEntete;
		if ((diagEntete = arl.getDiagEntete()) == null) {
			throw new StructureIncorrecteException("L'ARL ScanOrdo ne contient pas de balise <DiagEntete>");
		}
		scorArl.setIdScorLot(diagEntete.getIdentification());
		scorArl.setTsScorLot(diagEntete.getTemps() == null ? null : new Timestamp(diagEntete.getTemps().getTime()));
		// élément <Trace> parent <DiagEntete> - obligatoire
		Trace trace;
		if ((trace = diagEntete.getTrace()) == null) {
			throw new StructureIncorrecteException("L'ARL ScanOrdo ne contient pas de balise <Trace> (<DiagEntete>)");
		}
		scorArl.setRefLot(trace.getArchive());
		scorArl.setTsLot(trace.getTemps() == null ? null : new Timestamp(trace.getTemps().getTime()));
		scorArl.setTypeLot(trace.getInfoType());
		// élément <Diagnostic> parent <DiagEntete> - obligatoire
		Diagnostic diagnostic;
		if ((diagnostic = diagEntete.getDiagnostic()) == null) {
			throw new StructureIncorrecteException("L'ARL ScanOrdo ne contient pas de balise <Diagnostic> (<DiagEntete>)");
		}
		// Only the rejection code takes this branch; a null etat goes to the else branch because
		// the constant is the receiver of equals.
		if (CODE_REJET.equals(diagnostic.getEtat())) {
			scorArl.setTopRejet(Boolean.TRUE);
			scorArl.setCauseRejet(diagnostic.getCause());
			scorArl.setLibelle(diagnostic.getLibelle());
			// The child list is created only in this branch, so this mapper leaves it unset for an
			// accepted acknowledgement.
			scorArl.setListeScorArlDiagDossier(new LinkedList<ScorArlDiagDossier>());
			// éléments <DiagDocument> enfants de <DiagEntete> - optionnels
			if (diagEntete.getDiagDocumentList() != null) {
				for (Dossier dossier : diagEntete.getDiagDocumentList()) {
					ScorArlDiagDossier scorArlDiagDossier = new ScorArlDiagDossier();
					// élément <Mindex> parent <DiagDocument> -  obligatoire
					Mindex mindex;
					// A missing <Mindex> in any document aborts the whole mapping, even when
					// earlier documents were already converted.
					if ((mindex = dossier.getMindex()) == null) {
						throw new StructureIncorrecteException("L'ARL ScanOrdo ne contient pas de balise <Mindex> (<DiagDocument>)");
					}
					scorArlDiagDossier.setIdDossier(mindex.getIdentification());
					scorArlDiagDossier.setTsDossier(mindex.getTemps() == null ? null : new Timestamp(mindex.getTemps().getTime()));
					scorArlDiagDossier.setNumFacture(mindex.getArchive());
					// élément <Diagnostic> parent <DiagDocument> -  obligatoire
					Diagnostic diagnosticDossier;
					if ((diagnosticDossier = dossier.getDiagnostic()) == null) {
						throw new StructureIncorrecteException("L'ARL ScanOrdo ne contient pas de balise <Diagnostic> (<DiagDocument>)");
					}
					if (CODE_REJET.equals(diagnosticDossier.getEtat())) {
						scorArlDiagDossier.setTopRejet(Boolean.TRUE);
						scorArlDiagDossier.setCauseRejet(diagnosticDossier.getCause());
						scorArlDiagDossier.setLibelle(diagnosticDossier.getLibelle());
					} else {
						scorArlDiagDossier.setTopRejet(Boolean.FALSE);
						if (!CODE_ACCEPTE.equals(diagnosticDossier.getEtat())) {
							// An unrecognised etat such as X is kept as not rejected, with libelle
							// "Code acceptation inconnu : X"; a null etat gives "... : null".
							scorArlDiagDossier.setLibelle("Code acceptation inconnu : " + diagnosticDossier.getEtat());
						}
					}
					// lien vers ScorArl
					scorArlDiagDossier.setScorArl(scorArl);
					scorArl.getListeScorArlDiagDossier().add(scorArlDiagDossier);
				}
			}
		} else {
			scorArl.setTopRejet(Boolean.FALSE);
			if (!CODE_ACCEPTE.equals(diagnostic.getEtat())) {
				scorArl.setLibelle("Code acceptation inconnu : " + diagnostic.getEtat());
			}
		}

		return scorArl;
	}


}
