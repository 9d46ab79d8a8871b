/*
 * Marks laboratory prestations as unsupported. The protected constructor passes
 * Famille.LABORATOIRE to Prestation and then always throws UnsupportedOperationException, so no
 * instance can be built. Both serialization methods throw the same exception, so no laboratory
 * prestation is ever written or read.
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
public final class PrestationLabo extends Prestation implements Externalizable {

	private static final long serialVersionUID = 1L;

	protected PrestationLabo() {
		super(Famille.LABORATOIRE);
		throw new UnsupportedOperationException(
				"Presations LABORATOIRES Non Supportées");
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException {
        throw new UnsupportedOperationException("Presations LABORATOIRES Non Supportées");
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		throw new UnsupportedOperationException("Presations LABORATOIRES Non Supportées");
	}

}
