/*
 * Describes an anomaly as a diagnostic text plus a TraitementAnomalie value. It is serialized
 * through Externalizable as a version int, the diagnostic, then the traitement. The fields can be
 * filled by the two-argument constructor, the setters, readExternal or the JiBX store accessors,
 * and all of these write the same two fields.
 */
package com.welnovia.areafse.commons.dto.extract.lot;

import com.welnovia.areafse.commons.enums.TraitementAnomalie;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class AnomalieDto implements Externalizable{

	private static final long serialVersionUID = 1L;
	/**
	 * Written first; readExternal reads it and ignores it.
	 */
	private int __version=1;
	private String diagnostic;
			private TraitementAnomalie traitement ;

	public AnomalieDto() {
	}
	
	/**
	 * Lets a caller build a complete anomaly in one step instead of calling both setters.
	 */
	public AnomalieDto(String diagnostic, TraitementAnomalie traitement) {
		super();
		this.diagnostic = diagnostic;
		this.traitement = traitement;
	}


	/* (non-Javadoc)
	 * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		in.readInt();//__version not used
		this.diagnostic=(String)in.readObject();
		// This cast must match the type written second in writeExternal. A stream whose fields
		// came in another order fails here with ClassCastException.
		this.traitement=(TraitementAnomalie)in.readObject();

	}

	/* (non-Javadoc)
	 * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(__version);
		out.writeObject(this.diagnostic);
		out.writeObject(this.traitement);
		}

		public String getDiagnostic() {
		return diagnostic;
		}
		public void setDiagnostic(String value) {
		this.diagnostic=value;
		}
		public TraitementAnomalie getTraitement() {
		return traitement;
		}
		public void setTraitement(TraitementAnomalie value) {
		this.traitement=value;
		}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints the traitement through its own toString, and null when unset.
		return "AnomalieDto [__version=" + __version + ", diagnostic=" + diagnostic +
			", traitement=" + traitement + "]";
	}

	/**
	 * Assigns directly, like setDiagnostic; nothing is validated here or in the other three
	 * accessors.
	 */
	public void JiBX_access_store_diagnostic_1_0(String object) {
		this.diagnostic=object;
	}
	public void JiBX_access_store_traitement_1_0(TraitementAnomalie object) {
		this.traitement=object;
	}
	public String JiBX_access_load_diagnostic_1_0() {
		return this.diagnostic;
	}
	public TraitementAnomalie JiBX_access_load_traitement_1_0() {
		return this.traitement;
	}

	}
