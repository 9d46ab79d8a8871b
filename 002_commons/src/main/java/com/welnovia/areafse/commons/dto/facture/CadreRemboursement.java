/*
 * Wraps one reimbursement-frame code and externalizes it as a version int followed by the code
 * object; readExternal reads the version without checking it, then takes the next object in the
 * same order writeExternal wrote it.
 */
package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.enums.CodeCadreRemboursement;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Cadre de remboursement d'une facture.
 *
 */
public final class CadreRemboursement implements Externalizable {
	private static final long serialVersionUID = 1L;

	private int __version = 1;

	/**
	 * Code du cadre de remboursement
	 */
	private CodeCadreRemboursement codeCadreRemboursement;

	public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
		@SuppressWarnings("unused")
		   int version = in.readInt();
		// The cast assumes the stream holds a CodeCadreRemboursement at this position; a null
		// written by writeExternal comes back as null.
		codeCadreRemboursement = (CodeCadreRemboursement) in.readObject();
	}

	public void writeExternal(final ObjectOutput out) throws IOException {
		out.writeInt(__version);
		out.writeObject(codeCadreRemboursement);
	}

	public CodeCadreRemboursement getCodeCadreRemboursement() {
		return codeCadreRemboursement;
	}

	public void setCodeCadreRemboursement(final CodeCadreRemboursement codeCadreRemboursement) {
		this.codeCadreRemboursement = codeCadreRemboursement;
	}

	@Override
	public String toString() {
		return "CadreRemboursement [__version=" + __version + ", codeCadreRemboursement=" + codeCadreRemboursement + "]";
	}
}
