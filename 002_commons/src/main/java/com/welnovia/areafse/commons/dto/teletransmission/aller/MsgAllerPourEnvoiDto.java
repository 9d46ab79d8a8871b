/*
 * Carries an outgoing message between processes through Java Externalizable serialization.
 * writeExternal emits a version number and then each field in a fixed order. readExternal reads
 * them back in that same order and uses the version to decide whether the two trailing flags are
 * in the stream. The remaining methods are plain accessors over the fields.
 */
package com.welnovia.areafse.commons.dto.teletransmission.aller;

import com.welnovia.areafse.commons.enums.ContentDescription;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class MsgAllerPourEnvoiDto implements Externalizable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stream format version, written first by writeExternal. It is an instance field that
	 * readExternal never overwrites, so an object read from a version 1 stream still writes
	 * version 2 afterwards, with both trailing flags false.
	 */
	private int __version = 2;

	private int cleMsgAller;
	private String adrEmet;
	private String adrDest;
	private String destLot;
	private String subject;
	private ContentDescription contentDesc;
	private boolean compression;
	private boolean chiffrement;
	private byte[] contenu;
	private boolean topOct;
	private boolean topCnda;

	public void readExternal(final ObjectInput in)
			throws IOException, ClassNotFoundException {
		// Read before any field because it tells which trailing fields follow. For example, 1
		// skips the last two booleans, while 2 or any higher value reads them.
		final int curVersion = in.readInt();
		cleMsgAller = in.readInt();
		adrEmet = (String) in.readObject();
		adrDest = (String) in.readObject();
		destLot = (String) in.readObject();
		subject = (String) in.readObject();
		contentDesc = (ContentDescription) in.readObject();
		compression = in.readBoolean();
		chiffrement = in.readBoolean();
		contenu = (byte[]) in.readObject();
		// topOct and topCnda are only present from version 2 on
		if (curVersion >= 2) {
			topOct = in.readBoolean();
			topCnda = in.readBoolean();
		} else {
			this.topOct = false;
			this.topCnda = false;
		}
	}

	public void writeExternal(final ObjectOutput out)
			throws IOException {
		// Every field goes out in the exact order readExternal consumes it. The object fields (the
		// strings, contentDesc and contenu) may be null; the int and booleans are written as
		// primitives and always have a value.
		out.writeInt(__version);
		out.writeInt(cleMsgAller);
		out.writeObject(adrEmet);
		out.writeObject(adrDest);
		out.writeObject(destLot);
		out.writeObject(subject);
		out.writeObject(contentDesc);
		out.writeBoolean(compression);
		out.writeBoolean(chiffrement);
		out.writeObject(contenu);
		out.writeBoolean(topOct);
		out.writeBoolean(topCnda);
	}

	public int getCleMsgAller() {
		return cleMsgAller;
	}

	public void setCleMsgAller(final int cleMsgAller) {
		this.cleMsgAller = cleMsgAller;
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

	public String getDestLot() {
		return destLot;
	}

	public void setDestLot(final String destLot) {
		this.destLot = destLot;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(final String subject) {
		this.subject = subject;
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

	public boolean isChiffrement() {
		return chiffrement;
	}

	public void setChiffrement(final boolean chiffrement) {
		this.chiffrement = chiffrement;
	}

	/**
	 * Returns the stored array itself, so a caller's changes to it are seen by this object and by
	 * a later writeExternal.
	 */
	public byte[] getContenu() {
		return contenu;
	}

	public void setContenu(final byte[] contenu) {
		this.contenu = contenu;
	}

	public boolean isTopOct() {
		return topOct;
	}

	public void setTopOct(final boolean topOct) {
		this.topOct = topOct;
	}

	public boolean isTopCnda() {
		return topCnda;
	}

	public void setTopCnda(final boolean topCnda) {
		this.topCnda = topCnda;
	}
}
