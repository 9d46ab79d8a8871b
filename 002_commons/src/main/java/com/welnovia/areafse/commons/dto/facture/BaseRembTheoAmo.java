/*
 * Holds one int amount and moves it through Java externalization as a version int followed by the
 * amount. readExternal reads the version without using it, so both methods must keep the same
 * order of reads and writes.
 */
package com.welnovia.areafse.commons.dto.facture;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * UNIQUEMENT POUR LES FACTURES DES PROFESSIONNELS EXÉCUTANTS EXERÇANT EN SECTEUR 1 et 3
 * 
 *
 */
public final class BaseRembTheoAmo implements Externalizable {
	private static final long serialVersionUID = 1L;

	private int __version = 1;

	private int baseRembTheo;
	
	public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
		@SuppressWarnings("unused")
		   int version = in.readInt();
		// Read with readInt to match the writeInt in writeExternal; the field is a primitive, so
		// it is never null and defaults to 0.
		baseRembTheo = in.readInt();
	}

	public void writeExternal(final ObjectOutput out) throws IOException {
		out.writeInt(__version);
		out.writeInt(baseRembTheo);
	}

	public int getBaseRembTheo() {
		return baseRembTheo;
	}

	public void setBaseRembTheo(final int baseRembTheo) {
		this.baseRembTheo = baseRembTheo;
	}

	@Override
	public String toString() {
		return "BaseRembTheoAmo [__version=" + __version + ", baseRembTheo=" + baseRembTheo + "]";
	}
}
