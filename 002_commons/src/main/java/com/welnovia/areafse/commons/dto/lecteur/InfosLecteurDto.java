/*
 * Describes one card reader slot (numeric slot id, reader name, a PC/SC flag, resource name and
 * slot label) and, optionally, the InfosCpsDto found in it. It travels either by Java
 * serialisation or as JiBX XML. writeExternal writes a version int and then the fields as a fixed
 * mix of primitive and object writes. readExternal reads them back in the same order and discards
 * the version. For XML, marshal and unmarshal hand this instance to the handler that the JiBX
 * context holds under this class's name, and that handler goes through the load and store
 * accessors.
 */
package com.welnovia.areafse.commons.dto.lecteur;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

/**
 * Entité lecteur pouvant contenir un certificat
 */
public class InfosLecteurDto implements Externalizable, IMarshallable,
		IUnmarshallable {

	private static final long serialVersionUID = 1L;
	/**
	 * Sent first in the stream but ignored on reading, so a received instance keeps its default of
	 * 1.
	 */
	private int __version = 1;

	private long idSlot;
	private String nomLecteur;
	private boolean topPcSc;
	private String nomRessLect;
	private String slot;
	/**
	 * Can be null when no certificate entry is attached. writeObject and readObject carry a null
	 * unchanged, and toString then prints "infosCps=null".
	 */
	private InfosCpsDto infosCps;

	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory"
			+ "|com.welnovia.areafse.commons.dto.lecteur.JiBX_InfosLecteurFactory"
			+ "|com.welnovia.areafse.commons.misc.JiBX_ListeInfosLecteurFactory"
			+ "|";

	/**
	 * Each read must use the same primitive method as its matching write, readLong for idSlot and
	 * readBoolean for topPcSc. Reading either one with readObject, or with a different width,
	 * shifts every field that follows.
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException {
		in.readInt();
		idSlot = in.readLong();
		nomLecteur = (String) in.readObject();
		topPcSc = in.readBoolean();
		nomRessLect = (String) in.readObject();
		slot = (String) in.readObject();
		infosCps = (InfosCpsDto) in.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(__version);
		out.writeLong(idSlot);
		out.writeObject(nomLecteur);
		out.writeBoolean(topPcSc);
		out.writeObject(nomRessLect);
		out.writeObject(slot);
		// Because this is an object write, the stream calls InfosCpsDto.writeExternal here, so its
		// own version int and three strings are nested at this point. The cast on reading depends
		// on that type.
		out.writeObject(infosCps);
	}

	public long getIdSlot() {
		return idSlot;
	}

	public void setIdSlot(long idSlot) {
		this.idSlot = idSlot;
	}

	public String getNomLecteur() {
		return nomLecteur;
	}

	public void setNomLecteur(String nomLecteur) {
		this.nomLecteur = nomLecteur;
	}

	public boolean isTopPcSc() {
		return topPcSc;
	}

	public void setTopPcSc(boolean topPcSc) {
		this.topPcSc = topPcSc;
	}

	public String getNomRessLect() {
		return nomRessLect;
	}

	public void setNomRessLect(String nomRessLect) {
		this.nomRessLect = nomRessLect;
	}

	public String getSlot() {
		return slot;
	}

	public void setSlot(String slot) {
		this.slot = slot;
	}

	public InfosCpsDto getInfosCps() {
		return infosCps;
	}

	public void setInfosCps(InfosCpsDto infosCps) {
		this.infosCps = infosCps;
	}

	@Override
	public String toString() {
		// infosCps is concatenated through its own toString, so the output nests an "InfosCpsDto
		// [...]" block inside this one.
		return "InfosLecteurDto [" + "__version=" + __version + ", idSlot="
				+ idSlot + ", nomLecteur=" + nomLecteur + ", topPcSc="
				+ topPcSc + ", nomRessLect=" + nomRessLect + ", slot=" + slot
				+ ", infosCps=" + infosCps + "]";
	}

	// Accesseurs utilisés par le binding JiBX
	public long JiBX_access_load_idSlot_1_0() {
		return idSlot;
	}

	public String JiBX_access_load_nomLecteur_1_0() {
		return nomLecteur;
	}

	public boolean JiBX_access_load_topPcSc_1_0() {
		return topPcSc;
	}

	public String JiBX_access_load_nomRessLect_1_0() {
		return nomRessLect;
	}

	public String JiBX_access_load_slot_1_0() {
		return slot;
	}

	public InfosCpsDto JiBX_access_load_infosCps_1_0() {
		return infosCps;
	}

	@Override
	public void marshal(IMarshallingContext context) throws JiBXException {
		// Lookup key is the fully qualified class name, which matches what JiBX_getName and
		// JiBX_className return. Renaming the class means changing all three strings.
		context.getMarshaller("com.welnovia.areafse.commons.dto.lecteur.InfosLecteurDto").marshal(this, context);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.dto.lecteur.InfosLecteurDto";
	}

	public void JiBX_access_store_idSlot_1_0(long value) {
		idSlot = value;
	}

	public void JiBX_access_store_nomLecteur_1_0(String value) {
		nomLecteur = value;
	}

	public void JiBX_access_store_topPcSc_1_0(boolean value) {
		topPcSc = value;
	}

	public void JiBX_access_store_nomRessLect_1_0(String value) {
		nomRessLect = value;
	}

	public void JiBX_access_store_slot_1_0(String value) {
		slot = value;
	}

	public void JiBX_access_store_infosCps_1_0(InfosCpsDto value) {
		infosCps = value;
	}

	/**
	 * Fills this existing instance in place through the JiBX_access_store methods, including the
	 * nested infosCps through JiBX_access_store_infosCps_1_0.
	 */
	public void unmarshal(IUnmarshallingContext context) throws JiBXException {
		context.getUnmarshaller("com.welnovia.areafse.commons.dto.lecteur.InfosLecteurDto").unmarshal(this, context);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.dto.lecteur.InfosLecteurDto";
	}
}
