/*
 * Holds three dates, several address, subject, identifier and status strings, and a raw byte
 * content, and moves them across Java Externalizable serialization. writeExternal writes a version
 * number and then each field as an object in a fixed order. readExternal reads the same sequence
 * back, so the two methods must always change together. toString prints every field, expanding the
 * content bytes one by one.
 */
package com.welnovia.areafse.commons.dto.teletransmission.retour;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Arrays;
import java.util.Date;

public final class DsnDto implements Externalizable {

	private static final long serialVersionUID = 1L;

	/**
	 * Written first and skipped on read, so it stays at 1 on any deserialized instance.
	 */
	private int __version = 1;
	private Date dateEnvoi;
	private Date dateReception;
	private String adrEmet;
	private String adrDest;
	private String subject;
	private String originalEnvId;
	private String action;
	private Date dateArrival;
	private byte[] contenu;
	private String numEmetPs;
	private String status;
	private String diagnostic;

	public void readExternal(final ObjectInput in)
			throws IOException, ClassNotFoundException {
		// Consumes the version int so that the first readObject lands on dateEnvoi rather than on
		// primitive data.
		in.readInt();
		dateEnvoi = (Date) in.readObject();
		dateReception = (Date) in.readObject();
		adrEmet = (String) in.readObject();
		adrDest = (String) in.readObject();
		subject = (String) in.readObject();
		originalEnvId = (String) in.readObject();
		action = (String) in.readObject();
		dateArrival = (Date) in.readObject();
		// Read back as an object, so a null array written by writeExternal comes back as null
		// rather than as an empty array.
		contenu = (byte[]) in.readObject();
		numEmetPs = (String) in.readObject();
		status = (String) in.readObject();
		diagnostic = (String) in.readObject();
	}

	public void writeExternal(final ObjectOutput out)
			throws IOException {
		// All twelve fields after the version are written with writeObject, so any of them, dates
		// included, may be null.
		out.writeInt(__version);
		out.writeObject(dateEnvoi);
		out.writeObject(dateReception);
		out.writeObject(adrEmet);
		out.writeObject(adrDest);
		out.writeObject(subject);
		out.writeObject(originalEnvId);
		out.writeObject(action);
		out.writeObject(dateArrival);
		out.writeObject(contenu);
		out.writeObject(numEmetPs);
		out.writeObject(status);
		out.writeObject(diagnostic);
	}

	/**
	 * Returns the stored Date instance, so calling setTime on the result changes this object's
	 * value too.
	 */
	public Date getDateEnvoi() {
		return dateEnvoi;
	}

	public void setDateEnvoi(final Date dateEnvoi) {
		this.dateEnvoi = dateEnvoi;
	}

	public Date getDateReception() {
		return dateReception;
	}

	public void setDateReception(final Date dateReception) {
		this.dateReception = dateReception;
	}

	public String getAdrEmet() {
		return adrEmet;
	}

	public void setAdrEmet(final String adrEmet) {
		this.adrEmet = adrEmet;
	}

	public String getAdrDest() {
		return adrDest;
	}

	public void setAdrDest(final String adrDest) {
		this.adrDest = adrDest;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(final String subject) {
		this.subject = subject;
	}

	public String getOriginalEnvId() {
		return originalEnvId;
	}

	public void setOriginalEnvId(final String originalEnvId) {
		this.originalEnvId = originalEnvId;
	}

	public String getAction() {
		return action;
	}

	public void setAction(final String action) {
		this.action = action;
	}

	public Date getDateArrival() {
		return dateArrival;
	}

	public void setDateArrival(final Date dateArrival) {
		this.dateArrival = dateArrival;
	}

	public byte[] getContenu() {
		return contenu;
	}

	public void setContenu(final byte[] contenu) {
		this.contenu = contenu;
	}

	public String getNumEmetPs() {
		return numEmetPs;
	}

	public void setNumEmetPs(final String numEmetPs) {
		this.numEmetPs = numEmetPs;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(final String status) {
		this.status = status;
	}

	public String getDiagnostic() {
		return diagnostic;
	}

	public void setDiagnostic(final String diagnostic) {
		this.diagnostic = diagnostic;
	}

	@Override
	public String toString() {
		// Arrays.toString lists each byte as a signed decimal and prints null for a null array.
		// For example, a three-byte content prints as [65, 66, -1], and a large content gives very
		// long output.
		return "DsnDto [__version=" + __version + ", dateEnvoi=" + dateEnvoi + ", dateReception=" + dateReception + ", adrEmet=" + adrEmet + ", adrDest=" + adrDest + ", subject=" + subject + ", originalEnvId=" + originalEnvId + ", action=" + action + ", dateArrival=" + dateArrival + ", contenu=" + Arrays.toString(contenu) + ", numEmetPs=" + numEmetPs + ", status=" + status + ", diagnostic=" + diagnostic + "]";
	}
}
