/*
 * Writes one FSE or DRE DTO into a native memory zone as a single group: 150 or 151 for an FSE and
 * 160 or 161 for a DRE, chosen by the formatting type. The group is followed by the complement as
 * field 1 and the content bytes as field 2, the layout that FseFormatageParser reads back.
 */
package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.dto.formatage.fse.AbstractFseDto;
import com.welnovia.areafse.commons.exception.FatalError;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FseFormatageWriter {

	private final Logger journal = LoggerFactory.getLogger(FseFormatageWriter.class.getName());

	/** Fichier à écrire */
	private AbstractFseDto fse;

	/**
	 * Despite its name, this holds the zone number passed to ecrire, and both write helpers use it
	 * as the zone argument.
	 */
	private int position;

	/**
	 * @param fse le fichier d'aller à envoyer vers le SSV
	 */
	public FseFormatageWriter(final AbstractFseDto fse) {
		super();
		this.fse = fse;
	}

	/**
	 * Écrit la facture dans la zone mémoire indiquée.
	 */
	public final void ecrire(final int zone) {
		this.position = zone;
		// Both DRE types share one writer; any other type is refused before anything reaches the
		// zone.
		switch (this.fse.getTypeFse()) {
		case FSE_INITIALE:
			this.ecrireFse();
			break;
		case DRE_INITIALE:
		case DRE_ANNULATION:
			this.ecrireDre();
			break;
		default:
			throw new UnsupportedOperationException("Type de FSE non géré : " + this.fse.getTypeFse());
		}
	}

	private void ecrireFse() {
		switch (this.fse.getTypeFormatage()) {
		case SECURISE:
			SgdNative.addGroup(this.position, 150);
			break;
		case DESYNCHRO:
			SgdNative.addGroup(this.position, 151);
			break;
		default:
			this.journal.error("Type de formatage non supporté : {}", this.fse.getTypeFormatage());
			throw new FatalError("Type de formatage non supporté " + this.fse.getTypeFormatage());
		}
		// The fields must follow addGroup in this order, because the parser reads the complement
		// as field 1 and the content as field 2. contenu must not be null, since its length is
		// taken.
		SgdNative.addField(this.position, this.fse.getComplement());
		SgdNative.addBinaryField(this.position, this.fse.getContenu(), this.fse.getContenu().length);

	}

	private void ecrireDre() {
		switch (this.fse.getTypeFormatage()) {
		case SECURISE:
			SgdNative.addGroup(this.position, 160);
			break;
		case DESYNCHRO:
			SgdNative.addGroup(this.position, 161);
			break;
		default:
			this.journal.error("Type de formatage non supporté : {}", this.fse.getTypeFormatage());
			throw new FatalError("Type de formatage non supporté " + this.fse.getTypeFormatage());
		}
		// This is the same field sequence as ecrireFse; only the group number differs.
		SgdNative.addField(this.position, this.fse.getComplement());
		SgdNative.addBinaryField(this.position, this.fse.getContenu(), this.fse.getContenu().length);

	}

}
