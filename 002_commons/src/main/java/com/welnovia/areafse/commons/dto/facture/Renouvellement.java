/*
 * Holds the renewal order number of a prestation as a short, which verifierStructure requires to
 * lie between 1 and 99 inclusive. The number travels by Java serialization after a version int,
 * and as XML through the JiBX_access_* pair used by the bindings in JiBX_bindingList.
 */
package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.exception.StructureIncorrecteException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Bean des informations associées au renouvellement de la prestation (séance,
 * ...)
 * 
 * 
 */
public final class Renouvellement implements Externalizable {

	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory
			.getLogger(PrestationFR.class.getName());

	/**
	 * Written by writeExternal and changeable through set__version, but readExternal discards the
	 * value it reads, so a restored object holds 1 from the initializer.
	 */
	private int __version = 1;

	/**
	 * Numéro Ordre renouvellement
	 */
	private short numOrdreRenouv;

	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory|com.welnovia.areafse.commons.dto.facture.JiBX_PrestationFactory|com.welnovia.areafse.commons.dto.facture.JiBX_RenouvellementFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory|";

	@Override
	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException {
		// version de sérialisation, lue mais non exploitée
		in.readInt();

		// Read as a short right after the skipped version int, matching writeShort in
		// writeExternal.
		this.numOrdreRenouv = in.readShort();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(this.__version);

		out.writeShort(numOrdreRenouv);
	}

	public void verifierStructure() throws StructureIncorrecteException {

		// Bounds are inclusive: 1 and 99 pass, while 0 (the default of a fresh instance) and 100
		// throw after logging a warning.
		if ((this.numOrdreRenouv < 1) || (this.numOrdreRenouv > 99)) {
			logger.warn("Numéro Ordre Renouvellement doit être compris entre 1 et 99");
			throw new StructureIncorrecteException(
					"Numéro Ordre Renouvellement doit être compris entre 1 et 99");
		}

	}

	public int get__version() {
		return __version;
	}


	public void set__version(int __version) {
		this.__version = __version;
	}


	public short getNumOrdreRenouv() {
		return numOrdreRenouv;
	}


	public void setNumOrdreRenouv(short numOrdreRenouv) {
		this.numOrdreRenouv = numOrdreRenouv;
	}

	@Override
	public String toString() {
		return "Renouvellement [__version=" + __version + ", numOrdreRenouv="
				+ numOrdreRenouv + "]";
	}

	/**
	 * Direct accessors for the JiBX bindings; they assign without range checks, so
	 * verifierStructure must still be called afterwards.
	 */
	public void JiBX_access_store_numOrdreRenouv_1_0(short newValue) {
		this.numOrdreRenouv = newValue;
	}

	public short JiBX_access_load_numOrdreRenouv_1_0() {
		return this.numOrdreRenouv;
	}
}
