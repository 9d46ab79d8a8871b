/*
 * Carries one certificate entry (serial number, holder identity and label) between processes,
 * either as a Java Externalizable stream or as JiBX XML. writeExternal writes a version int and
 * then the three strings in a fixed order, and readExternal reads them back in that same order.
 * For XML, marshal and unmarshal fetch the handler that the JiBX context holds under this class's
 * full name and pass it this instance. That handler then reads and writes the fields through the
 * JiBX_access_load and JiBX_access_store methods.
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
 * Entité lecteur pouvant contenir un certificat (A dissocier, car on peut
 * avoir plusieurs boucliers à la suite)
 */
public class InfosCpsDto implements Externalizable, IMarshallable,
		IUnmarshallable {

	private static final long serialVersionUID = 1L;
	/**
	 * Always written first in the stream, but readExternal reads it and throws it away, so a
	 * deserialised instance keeps its default of 1 whatever value was sent.
	 */
	private int __version = 1;

	private String numSerie;
	private String identitePs;
	private String label; // Va permettre d'indiquer si c'est un certificat
							// signature, chiffrement ou authentification par
							// exemple

	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory"
			+ "|com.welnovia.areafse.commons.dto.lecteur.JiBX_InfosCPSFactory"
			+ "|com.welnovia.areafse.commons.dto.lecteur.JiBX_InfosLecteurFactory"
			+ "|com.welnovia.areafse.commons.misc.JiBX_ListeInfosLecteurFactory"
			+ "|";

	/**
	 * Reads in exactly the order writeExternal writes: one int, then numSerie, identitePs and
	 * label. Any added field must go at the same position in both methods, or every later string
	 * is read into the wrong field.
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		in.readInt();
		numSerie = (String) in.readObject();
		identitePs = (String) in.readObject();
		label = (String) in.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(__version);
		out.writeObject(numSerie);
		out.writeObject(identitePs);
		out.writeObject(label);
	}

	public String getNumSerie() {
		return numSerie;
	}

	public void setNumSerie(String numSerie) {
		this.numSerie = numSerie;
	}

	public String getIdentitePs() {
		return identitePs;
	}

	public void setIdentitePs(String identitePs) {
		this.identitePs = identitePs;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	public String toString() {
		return "InfosCpsDto [" + "__version=" + __version + ", numSerie="
				+ numSerie + ", identitePs=" + identitePs + ", label=" + label
				+ "]";
	}

	// Accesseurs utilisés par le binding JiBX
	public String JiBX_access_load_label_1_0() {
		return label;
	}

	public String JiBX_access_load_numSerie_1_0() {
		return numSerie;
	}

	public String JiBX_access_load_identitePs_1_0() {
		return identitePs;
	}

	@Override
	public void marshal(IMarshallingContext context) throws JiBXException {
		// The marshaller is looked up by the fully qualified class name, the same string that
		// JiBX_getName and JiBX_className return, so a rename must change all three together.
		context.getMarshaller("com.welnovia.areafse.commons.dto.lecteur.InfosCpsDto").marshal(this, context);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.dto.lecteur.InfosCpsDto";
	}

	public void JiBX_access_store_label_1_0(String value) {
		label = value;
	}

	public void JiBX_access_store_numSerie_1_0(String value) {
		numSerie = value;
	}

	public void JiBX_access_store_identitePs_1_0(String value) {
		identitePs = value;
	}

	/**
	 * Uses the same lookup key as marshal. The handler fills this existing instance in place
	 * through the JiBX_access_store methods rather than building a new object.
	 */
	public void unmarshal(IUnmarshallingContext context) throws JiBXException {
		context.getUnmarshaller("com.welnovia.areafse.commons.dto.lecteur.InfosCpsDto").unmarshal(this, context);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.dto.lecteur.InfosCpsDto";
	}
}
