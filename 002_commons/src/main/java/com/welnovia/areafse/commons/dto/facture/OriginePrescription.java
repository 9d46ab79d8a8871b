/*
 * Wraps one CodeOriginePrescription value. Java externalization carries it as a version int
 * followed by the value. JiBX reaches it through the store and load accessors at the end, which
 * touch the private field directly.
 */
package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.enums.CodeOriginePrescription;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class OriginePrescription implements Externalizable {

	private static final long serialVersionUID = 1L;

	private int __version = 1;

	private CodeOriginePrescription codeOriginePrescription;

	@Override
	public void readExternal(ObjectInput in)
			throws IOException,
				ClassNotFoundException {

		in.readInt(); // __version

		// A null written by writeExternal comes back as null. The cast fails only if something
		// other than a CodeOriginePrescription sits at this position.
		this.codeOriginePrescription = (CodeOriginePrescription) in
				.readObject();

	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {

		out.writeInt(__version);

		out.writeObject(codeOriginePrescription);

	}

	public CodeOriginePrescription getCodeOriginePrescription() {
		return codeOriginePrescription;
	}

	public void setCodeOriginePrescription(
			CodeOriginePrescription codeOriginePrescription) {
		this.codeOriginePrescription = codeOriginePrescription;
	}

	@Override
	public String toString() {
		return "OriginePrescription [__version=" + __version
				+ ", codeOriginePrescription=" + codeOriginePrescription + "]";
	}

	/**
	 * Called by the XML binding to set the field. The effect is the same as
	 * setCodeOriginePrescription.
	 */
	public void JiBX_access_store_codeOriginePrescription_1_0(
			CodeOriginePrescription value) {
		this.codeOriginePrescription = value;
	}

	public CodeOriginePrescription JiBX_access_load_codeOriginePrescription_1_0() {
		return this.codeOriginePrescription;
	}

}
