/*
 * Holds reference, date, emitter, recipient and processing-code strings and moves them across Java
 * Externalizable serialization. writeExternal writes a version number and then ten strings, and
 * readExternal reads them back in the same order. toString renders all fields for display. Every
 * field is a String, so dates and codes carry whatever text the producer put there, with no
 * parsing or checking.
 */
package com.welnovia.areafse.commons.dto.teletransmission.retour;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ArlDto implements Externalizable {

	private static final long serialVersionUID = 1L;

	/**
	 * Version written at the head of the stream. readExternal reads and discards it, so the field
	 * layout does not change with its value and a deserialized object keeps 1.
	 */
	private int __version = 1;
	private String refARL;
	private String dateARL;
	private String typeEmetLot;
	private String emetLot;
	private String destLot;
	private String refLot;
	private String dateLot;
	private String typeCodeTraitement;
	private String codeTraitement;
	private String libTraitement;

	public void readExternal(final ObjectInput in)
			throws IOException, ClassNotFoundException {
		// Consumes the leading version int so the next readObject starts at refARL. Without it,
		// readObject would meet primitive data instead of an object and throw.
		in.readInt();
		refARL = (String) in.readObject();
		dateARL = (String) in.readObject();
		typeEmetLot = (String) in.readObject();
		emetLot = (String) in.readObject();
		destLot = (String) in.readObject();
		refLot = (String) in.readObject();
		dateLot = (String) in.readObject();
		typeCodeTraitement = (String) in.readObject();
		codeTraitement = (String) in.readObject();
		libTraitement = (String) in.readObject();
	}

	public void writeExternal(final ObjectOutput out)
			throws IOException {
		// The order here must match readExternal field for field. Adding a field means writing and
		// reading it at the same position in both methods.
		out.writeInt(__version);
		out.writeObject(refARL);
		out.writeObject(dateARL);
		out.writeObject(typeEmetLot);
		out.writeObject(emetLot);
		out.writeObject(destLot);
		out.writeObject(refLot);
		out.writeObject(dateLot);
		out.writeObject(typeCodeTraitement);
		out.writeObject(codeTraitement);
		out.writeObject(libTraitement);
	}

	public String getRefARL() {
		return refARL;
	}

	public void setRefARL(final String refARL) {
		this.refARL = refARL;
	}

	public String getDateARL() {
		return dateARL;
	}

	public void setDateARL(final String dateARL) {
		this.dateARL = dateARL;
	}

	public String getTypeEmetLot() {
		return typeEmetLot;
	}

	public void setTypeEmetLot(final String typeEmetLot) {
		this.typeEmetLot = typeEmetLot;
	}

	public String getEmetLot() {
		return emetLot;
	}

	public void setEmetLot(final String emetLot) {
		this.emetLot = emetLot;
	}

	public String getDestLot() {
		return destLot;
	}

	public void setDestLot(final String destLot) {
		this.destLot = destLot;
	}

	public String getRefLot() {
		return refLot;
	}

	public void setRefLot(final String refLot) {
		this.refLot = refLot;
	}

	public String getDateLot() {
		return dateLot;
	}

	public void setDateLot(final String dateLot) {
		this.dateLot = dateLot;
	}

	public String getTypeCodeTraitement() {
		return typeCodeTraitement;
	}

	public void setTypeCodeTraitement(final String typeCodeTraitement) {
		this.typeCodeTraitement = typeCodeTraitement;
	}

	public String getCodeTraitement() {
		return codeTraitement;
	}

	public void setCodeTraitement(final String codeTraitement) {
		this.codeTraitement = codeTraitement;
	}

	public String getLibTraitement() {
		return libTraitement;
	}

	public void setLibTraitement(final String libTraitement) {
		this.libTraitement = libTraitement;
	}

	@Override
	public String toString() {
		// Null fields appear as the text null, since string concatenation turns a null reference
		// into that word.
		return "ArlDto [__version=" + __version + ", refARL=" + refARL + ", dateARL=" + dateARL + ", typeEmetLot=" + typeEmetLot + ", emetLot=" + emetLot + ", destLot=" + destLot + ", refLot=" + refLot + ", dateLot=" + dateLot + ", typeCodeTraitement=" + typeCodeTraitement + ", codeTraitement=" + codeTraitement + ", libTraitement=" + libTraitement + "]";
	}
	
	
}
