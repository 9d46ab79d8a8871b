/*
 * Holds one justification code for a co-payment exemption and externalizes it as a version int
 * followed by the code. verifierStructure performs no check, so it never throws, and the JiBX
 * accessors read and write the field directly.
 */
package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.enums.CodeJustificationETM;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Exonération du ticket Modérateur
 * 
 *
 */
public final class Etm implements Externalizable {
	private static final long serialVersionUID = 1L;

	private int __version = 1;

	/**
	 * Code justifiant la demande d'exonération
	 */
	private CodeJustificationETM codeJustificationETM;

	public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
		@SuppressWarnings("unused")
		   int version = in.readInt();
		// The version read above is ignored; the cast assumes a CodeJustificationETM object
		// follows, in the order writeExternal wrote it.
		codeJustificationETM = (CodeJustificationETM) in.readObject();
	}

	public void writeExternal(final ObjectOutput out) throws IOException {
		out.writeInt(__version);
		out.writeObject(codeJustificationETM);
	}

	/**
	 * contrôle de la structure de l'object
	 * 
	 * @throws StructureIncorrecteException
	 */
	public void verifierStructure() throws StructureIncorrecteException {
		// Rien à contrôler
	}

	public CodeJustificationETM getCodeJustificationETM() {
		return codeJustificationETM;
	}

	public void setCodeJustificationETM(final CodeJustificationETM codeJustificationETM) {
		this.codeJustificationETM = codeJustificationETM;
	}

	@Override
	public String toString() {
		return "Etm [__version=" + __version + ", codeJustificationETM=" + codeJustificationETM + "]";
	}

	// Accesseurs utilisés par le binding JiBX

	public void JiBX_access_store_codeJustificationETM_1_0(CodeJustificationETM value) {
		// Assigns without validation; since verifierStructure checks nothing, any value, null
		// included, passes.
		codeJustificationETM = value;
	}

	public CodeJustificationETM JiBX_access_load_codeJustificationETM_1_0() {
		return codeJustificationETM;
	}


}
