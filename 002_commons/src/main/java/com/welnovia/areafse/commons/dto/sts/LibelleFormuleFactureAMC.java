/*
 * Concrete label type that adds only its own version int, written after the base label, so the
 * stream reads int, libFormule, int.
 */
package com.welnovia.areafse.commons.dto.sts;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class LibelleFormuleFactureAMC extends LibelleFormuleAMC implements Externalizable {

	private static final long serialVersionUID = 1;

	private int __version = 1;

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// The base part must be read before the trailing int, mirroring writeExternal.
		super.readExternal(in);
		int version = in.readInt();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		super.writeExternal(out);
		out.writeInt(__version);
	}

	@Override
	public String toString() {
		return "LibelleFormuleFactureAMC [__version=" + __version + ", libFormule=" + libFormule + "]";
	}

}
