/*
 * Template for walking an invoice: process stores the invoice id, hands the whole DTO to onFacture
 * once, then calls onLine for each non-blank entry of the line list given at construction.
 * Subclasses implement both hooks and can read factureId and lineOffset.
 */
package com.welnovia.areafse.connect.diagnostic.fieldgroup;

import com.welnovia.areafse.commons.dto.facture.FactureDto;

import java.util.List;

public abstract class FactureLineProcessor {

	protected int lineOffset;

	private List<String> lines;

	protected Integer factureId;

	protected FactureLineProcessor(final int lineOffset, final List<String> lines) {
		this.lineOffset = lineOffset;
		this.lines = lines;
	}

	public final void process(final FactureDto dto, final Integer factureId) {
		this.factureId = factureId;

		// 1°/ Traitement de la facture 
		onFacture(dto);

		// 2°/ Traitement des lignes
		int lineNumber = 0;
		for (String line : lines) {
			// Counted before the blank test, so positions stay 1-based in the full list: ["a", "
			// ", "b"] yields onLine(1) and onLine(3).
			lineNumber++;

			if (line != null && !line.trim().isEmpty()) {
				onLine(lineNumber);
			}

		} // Boucle sur les lignes
	}

	protected abstract void onFacture(FactureDto facture);

	protected abstract void onLine(int indexLigne);
}
