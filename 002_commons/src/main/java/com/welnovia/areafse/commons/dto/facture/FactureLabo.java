/*
 * Placeholder for laboratory invoices (Famille.LABORATOIRE) that refuses every use. Construction,
 * binary reading and writing, and structure verification each throw UnsupportedOperationException.
 */
package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.enums.Famille;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Facture Laboratoire : non supportee
 */
public final class FactureLabo extends FactureDto implements Externalizable {

	private static final long serialVersionUID = 1L;

	/**
	 * @throws UnsupportedOperationException toujours
	 */
	public FactureLabo() {
		super(Famille.LABORATOIRE);
		// Thrown after the parent constructor has run, because Java requires super() to come
		// first. No instance is ever returned, so Externalizable deserialization also fails when
		// it tries to create the object.
		throw new UnsupportedOperationException("Factures LABORATOIRES Non Support\u00e9es");
	}

	/* (non-Javadoc)
	 * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
	 */
	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException {
		throw new UnsupportedOperationException("Factures LABORATOIRES Non Support\u00e9es");
	}

	/* (non-Javadoc)
	 * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		throw new UnsupportedOperationException("Factures LABORATOIRES Non Support\u00e9es");
	}

	/* (non-Javadoc)
	 * @see com.welnovia.areafse.commons.dto.facture.FactureDto#verifierStructure()
	 */
	public void verifierStructure() throws StructureIncorrecteException {
		// Parent checks run first, so a StructureIncorrecteException from them takes precedence
		// over the unsupported error.
		super.verifierStructure();
		throw new UnsupportedOperationException("Factures LABORATOIRES Non Support\u00e9es");
	}


}
