/*
 * Marks pharmacist prestations as unsupported. The public constructor hands Famille.PHARMACIEN to
 * Prestation and then always throws UnsupportedOperationException, so creating one fails.
 * readExternal and writeExternal throw the same exception, so no such prestation is serialized or
 * restored.
 */
package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.enums.Famille;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Bean de Prestation
 * 
 */
public final class PrestationPharma extends Prestation implements Externalizable {

	private static final long serialVersionUID = 1L;

	public PrestationPharma() {
		super(Famille.PHARMACIEN);
		throw new UnsupportedOperationException("Presations PHARMACIENS Non Supportées");
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException {
		throw new UnsupportedOperationException("Presations PHARMACIENS Non Supportées");
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		throw new UnsupportedOperationException("Presations PHARMACIENS Non Supportées");
	}

}
