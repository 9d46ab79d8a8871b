/*
 * Marks the auxiliary invoice family as unsupported. The constructor passes Famille.AUXILIAIRE to
 * FactureDto and then throws UnsupportedOperationException, so no instance can be obtained; the
 * serialization and check methods throw the same exception.
 */
package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.enums.Famille;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**************************************************************************************************************
 * Entité <b>JiBX</b> : structure technique d'une facture
 **************************************************************************************************************/
public final class FactureAux extends FactureDto implements Externalizable {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructeur
	 */
	public FactureAux() {
		super(Famille.AUXILIAIRE);
		throw new UnsupportedOperationException("Factures AUXILIAIRES Non Supportées");
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Externalizable deserialization first calls the public no-arg constructor, which already
		// throws, so standard deserialization never reaches this body.
		throw new UnsupportedOperationException("Factures AUXILIAIRES Non Supportées");
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		throw new UnsupportedOperationException("Factures AUXILIAIRES Non Supportées");
	}

	@Override
	public void verifierStructure() throws StructureIncorrecteException {
		// The parent checks run first, so a StructureIncorrecteException from FactureDto surfaces
		// before the unsupported-operation error.
		super.verifierStructure();
		throw new UnsupportedOperationException("Factures AUXILIAIRES Non Supportées");
	}
}
