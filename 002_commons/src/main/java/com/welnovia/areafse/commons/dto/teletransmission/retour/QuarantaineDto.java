/*
 * Holds a message record with an error label: dates, addresses, subject, content type, encoding,
 * content description as plain text, raw bytes and an emitter number. It moves across
 * Externalizable serialization by writing a version number and then each field as an object, and
 * by reading the same sequence back. toString dumps all fields, bytes included.
 */
package com.welnovia.areafse.commons.dto.teletransmission.retour;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Arrays;
import java.util.Date;

public final class QuarantaineDto implements Externalizable {

	private static final long serialVersionUID = 1L;

	/**
	 * Written first and never restored on read, so a deserialized instance always reports 1.
	 */
	private int __version = 1;
	private Date dateEnvoi;
	private Date dateReception;
	private String adrEmet;
	private String adrDest;
	private String subject;
	private String contentType;
	private String encodage;
	/**
	 * A plain String here, unlike the ContentDescription enum the message classes use, so any text
	 * value round-trips without being mapped to a constant.
	 */
	private String contentDesc;
	private byte[] contenu;
	private String libErr;
	private String numEmetPs;

	public void readExternal(final ObjectInput in)
			throws IOException, ClassNotFoundException {
		// Version skipped. The layout read below is the same whatever value was written.
		in.readInt();
		dateEnvoi = (Date) in.readObject();
		dateReception = (Date) in.readObject();
		adrEmet = (String) in.readObject();
		adrDest = (String) in.readObject();
		subject = (String) in.readObject();
		contentType = (String) in.readObject();
		encodage = (String) in.readObject();
		contentDesc = (String) in.readObject();
		contenu = (byte[]) in.readObject();
		libErr = (String) in.readObject();
		numEmetPs = (String) in.readObject();
	}

	public void writeExternal(final ObjectOutput out)
			throws IOException {
		// Eleven object fields follow the version, in the order readExternal reads them, and each
		// may be null.
		out.writeInt(__version);
		out.writeObject(dateEnvoi);
		out.writeObject(dateReception);
		out.writeObject(adrEmet);
		out.writeObject(adrDest);
		out.writeObject(subject);
		out.writeObject(contentType);
		out.writeObject(encodage);
		out.writeObject(contentDesc);
		out.writeObject(contenu);
		out.writeObject(libErr);
		out.writeObject(numEmetPs);
	}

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

	public String getContentType() {
		return contentType;
	}

	public void setContentType(final String contentType) {
		this.contentType = contentType;
	}

	public String getEncodage() {
		return encodage;
	}

	public void setEncodage(final String encodage) {
		this.encodage = encodage;
	}

	public String getContentDesc() {
		return contentDesc;
	}

	public void setContentDesc(final String contentDesc) {
		this.contentDesc = contentDesc;
	}

	/**
	 * Returns the stored array itself, so a caller's edits change this record.
	 */
	public byte[] getContenu() {
		return contenu;
	}

	public void setContenu(final byte[] contenu) {
		this.contenu = contenu;
	}

	public String getLibErr() {
		return libErr;
	}

	public void setLibErr(final String libErr) {
		this.libErr = libErr;
	}

	public String getNumEmetPs() {
		return numEmetPs;
	}

	public void setNumEmetPs(final String numEmetPs) {
		this.numEmetPs = numEmetPs;
	}

	@Override
	public String toString() {
		// Arrays.toString renders every byte, so the output grows with the content size. A null
		// content prints as null.
		return "QuarantaineDto [__version=" + __version + ", dateEnvoi=" + dateEnvoi + ", dateReception=" + dateReception + ", adrEmet=" + adrEmet + ", adrDest=" + adrDest + ", subject=" + subject + ", contentType=" + contentType + ", encodage=" + encodage + ", contentDesc=" + contentDesc + ", contenu=" + Arrays.toString(contenu) + ", libErr=" + libErr + ", numEmetPs=" + numEmetPs + "]";
	}
	
	
}
