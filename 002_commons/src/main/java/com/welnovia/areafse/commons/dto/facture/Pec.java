/*
 * Holds a reference and an optional amount. Java externalization carries them as a version int,
 * then the reference, then the amount, and JiBX uses the access methods at the end.
 * verifierStructure both validates and normalizes: it trims and upper-cases the reference in
 * place, so getReference afterwards returns the cleaned value.
 */
package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.StringUtil;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Pec implements Externalizable {

	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(Pec.class
			.getName());

	private int __version = 1;

	private String reference;

	private Integer montantAVentiler;

	/**
	 * Pipe-separated list of binding factory class names, with a separator at both ends.
	 */
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory|com.welnovia.areafse.commons.dto.facture.JiBX_PECFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory|";

	@Override
	public void readExternal(ObjectInput in)
			throws IOException,
				ClassNotFoundException {

		in.readInt(); // __version

		this.reference = (String) in.readObject();

		this.montantAVentiler = (Integer) in.readObject();

	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {

		out.writeInt(__version);

		out.writeObject(reference);

		out.writeObject(montantAVentiler);

	}

	public void verifierStructure() throws StructureIncorrecteException {

		// Contrôles de la référence de Prise En Charge AMC
		if (reference == null || reference.trim().isEmpty()) {
			String message = "Référence obligatoire en cas de Prise En Charge AMC";
			logger.warn(message);
			throw new StructureIncorrecteException(message);
		}
		// Trimming happens before the length test, so surrounding spaces do not count. For
		// example, "  ab12cd  " becomes "AB12CD", six characters, and passes. The normalized value
		// replaces the field even if a later check throws.
		reference = reference.trim().toUpperCase();
		// The limit applies after trimming: 16 characters passes, 17 throws.
		if (reference.length() > 16) {
			String message = "Référence Prise En Charge AMC ne peut excéder 16 caractères";
			logger.warn(message);
			throw new StructureIncorrecteException(message);
		}
		// StringUtil.estAlphaNumerique decides which characters are allowed. The reference it
		// receives is already trimmed, upper-cased and non-empty.
		if (!StringUtil.estAlphaNumerique(reference)) {
			String message = "Référence Prise En Charge AMC non alphanuméri"
					+ "que (les caractères spéciaux ne sont pas autorisés)";
			logger.warn(message);
			throw new StructureIncorrecteException(message);
		}

		// Contrôle du montant à ventiler
		if (montantAVentiler != null
				&& (montantAVentiler < 0 || montantAVentiler > 9999999)) {
			// Reached only for a non-null amount below 0 or above 9999999. A null amount passes,
			// and 0 is kept rather than cleared.
			String message = "Montant Prise En Charge à Ventiler doit être compris dans [0;9999999]";
			logger.warn(message);
			throw new StructureIncorrecteException(message);
		}

	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public Integer getMontantAVentiler() {
		return montantAVentiler;
	}

	public void setMontantAVentiler(Integer montantAVentiler) {
		this.montantAVentiler = montantAVentiler;
	}

	@Override
	public String toString() {
		return "Pec [__version=" + __version + ", reference=" + reference
				+ ", montantAVentiler=" + montantAVentiler + "]";
	}

	/**
	 * The binding stores raw values here, so a reference set this way stays untrimmed and
	 * unchecked until verifierStructure runs.
	 */
	public void JiBX_access_store_reference_1_0(String value) {
		this.reference = value;
	}

	public void JiBX_access_store_montantAVentiler_1_0(Integer value) {
		this.montantAVentiler = value;
	}

	public String JiBX_access_load_reference_1_0() {
		return this.reference;
	}

	public Integer JiBX_access_load_montantAVentiler_1_0() {
		return this.montantAVentiler;
	}

}
