/*
 * Holds a received message with its dates, addresses, subject, identifiers, content description,
 * compression flag and a list of returned-file records, serialized through Externalizable.
 * writeExternal writes a version and then each field in a fixed order, and readExternal reads them
 * back in that order. The list is written as one object, so each element is handled by its own
 * writeExternal and readExternal. The class is not final and its fields are protected, so
 * subclasses can read and set them directly.
 */
package com.welnovia.areafse.commons.dto.teletransmission.retour;

import com.welnovia.areafse.commons.enums.ContentDescription;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Date;
import java.util.List;

public class MsgRetourDto implements Externalizable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Subject prefixes kept as public constants. The AR_P one is AR_P/ followed by this first
	 * prefix.
	 */
	public static final String PREFIX_SUBJECT_SCOR = "SO/";
	
	public static final String PREFIX_SUBJECT_AR_P_SCOR = "AR_P/SO/";
	
	public static final String PREFIX_SUBJECT_CESI = "RR/";

	/**
	 * Written before the fields and skipped on read, so every deserialized instance keeps 1.
	 */
	private int __version = 1;

	protected Date dateEnvoi;
	protected Date dateReception;
	protected String adrEmet;
	protected String adrDest;
	protected String subject;
	protected String msgId;
	protected String inReplyTo;
	protected ContentDescription contentDesc;
	protected boolean compression;
	protected String numEmetPs;
	protected List<FichierRetourDto> listeFichier;

	public void readExternal(final ObjectInput in)
			throws IOException, ClassNotFoundException {
		in.readInt();
		dateEnvoi = (Date) in.readObject();
		dateReception = (Date) in.readObject();
		adrEmet = (String) in.readObject();
		adrDest = (String) in.readObject();
		subject = (String) in.readObject();
		msgId = (String) in.readObject();
		inReplyTo = (String) in.readObject();
		contentDesc = (ContentDescription) in.readObject();
		// The only primitive in the layout, read with readBoolean to match writeBoolean; reading
		// it with readObject instead would throw.
		compression = in.readBoolean();
		numEmetPs = (String) in.readObject();
		// The list arrives through a raw cast, so its element types are not checked here. Each
		// FichierRetourDto subclass instance rebuilds itself through its own readExternal during
		// this call.
		listeFichier = (List) in.readObject();
	}

	/**
	 * A subclass that adds fields must override both this method and readExternal, calling super
	 * first in each, so that its extra data follows these fields in the stream.
	 */
	public void writeExternal(final ObjectOutput out)
			throws IOException {
		out.writeInt(__version);
		out.writeObject(dateEnvoi);
		out.writeObject(dateReception);
		out.writeObject(adrEmet);
		out.writeObject(adrDest);
		out.writeObject(subject);
		out.writeObject(msgId);
		out.writeObject(inReplyTo);
		out.writeObject(contentDesc);
		out.writeBoolean(compression);
		out.writeObject(numEmetPs);
		out.writeObject(listeFichier);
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

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(final String msgId) {
		this.msgId = msgId;
	}

	public String getInReplyTo() {
		return inReplyTo;
	}

	public void setInReplyTo(final String inReplyTo) {
		this.inReplyTo = inReplyTo;
	}

	public ContentDescription getContentDesc() {
		return contentDesc;
	}

	public void setContentDesc(final ContentDescription contentDesc) {
		this.contentDesc = contentDesc;
	}

	public boolean isCompression() {
		return compression;
	}

	public void setCompression(final boolean compression) {
		this.compression = compression;
	}

	public String getNumEmetPs() {
		return numEmetPs;
	}

	public void setNumEmetPs(final String numEmetPs) {
		this.numEmetPs = numEmetPs;
	}

	/**
	 * Returns the stored list, not a copy, so changes made through it alter this message and what
	 * writeExternal emits.
	 */
	public List<FichierRetourDto> getListeFichier() {
		return listeFichier;
	}

	public void setListeFichier(final List<FichierRetourDto> listeFichier) {
		this.listeFichier = listeFichier;
	}

	@Override
	public String toString() {
		return "MsgRetourDto [__version=" + __version + ", dateEnvoi=" + dateEnvoi + ", dateReception=" + dateReception + ", adrEmet=" + adrEmet + ", adrDest=" + adrDest + ", subject=" + subject + ", msgId=" + msgId + ", inReplyTo=" + inReplyTo + ", contentDesc=" + contentDesc + ", compression=" + compression + ", numEmetPs=" + numEmetPs + ", listeFichier=" + listeFichier + "]";
	}
	
}
