/*
 * Holds one AMO-to-AMC correspondence as four strings: mutnum, codeAmo, numAmc and libAmc. It can
 * travel in two ways. With Java externalization, writeExternal and readExternal use one fixed
 * field order that starts with a version int. With JiBX, marshal and unmarshal hand the whole
 * object to the binding registered under the class's fully qualified name, and the load accessors
 * give that binding each field.
 */
package com.welnovia.areafse.commons.dto.referentiel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

/**
 * This class represents a correspondance AMO -> AMC.
 */
public class CorrespondanceAmcDto implements Externalizable, IMarshallable, IUnmarshallable {

	/**
	 * The class descriptor in the stream still carries this value even though writeExternal
	 * controls the field layout, so changing it makes existing streams unreadable with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Written as the first int of every externalized form; readExternal reads it back into a
	 * local, and the rest is read the same way whatever value it holds.
	 */
	private int __version = 1;

	private String mutnum;
	private String codeAmo;
	private String numAmc;
	private String libAmc;

	/** Constructor required for JiBX */
	public CorrespondanceAmcDto() {
	}

	/**
	 * Reads the version int and then mutnum, codeAmo, numAmc and libAmc, in exactly
	 * writeExternal's order. Adding or reordering a field means changing both methods the same
	 * way; otherwise strings land silently in the wrong fields, because all four have the same
	 * type.
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		@SuppressWarnings("unused")
		int version = in.readInt();

		mutnum = (String) in.readObject();
		codeAmo = (String) in.readObject();
		numAmc = (String) in.readObject();
		libAmc = (String) in.readObject();
	}

	/**
	 * writeObject records null references too, so an unset field comes back as null rather than as
	 * an empty string.
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(__version);

		out.writeObject(mutnum);
		out.writeObject(codeAmo);
		out.writeObject(numAmc);
		out.writeObject(libAmc);
	}

	public String getMutnum() {
		return mutnum;
	}

	public void setMutnum(String mutnum) {
		this.mutnum = mutnum;
	}

	public String getCodeAmo() {
		return codeAmo;
	}

	public void setCodeAmo(String codeAmo) {
		this.codeAmo = codeAmo;
	}

	public String getNumAmc() {
		return numAmc;
	}

	public void setNumAmc(String numAmc) {
		this.numAmc = numAmc;
	}

	public String getLibAmc() {
		return libAmc;
	}

	public void setLibAmc(String libAmc) {
		this.libAmc = libAmc;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("CorrespondanceAmcDto [__version=");
		builder.append(__version);
		builder.append(", mutnum=");
		builder.append(mutnum);
		builder.append(", codeAmo=");
		builder.append(codeAmo);
		builder.append(", numAmc=");
		builder.append(numAmc);
		builder.append(", libAmc=");
		builder.append(libAmc);
		builder.append("]");
		return builder.toString();
	}

	// *******************************************************************************
	// JiBX Binding

	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.dto.referentiel.JiBX_CorrespondanceFactory|com.welnovia.areafse.commons.misc.JiBX_ListeCorrespondancesFactory|";

	/**
	 * Read-only accessors the JiBX marshaller can call to fetch each field when it writes this
	 * object out.
	 */
	public String JiBX_access_load_libAmc_1_0() {
		return libAmc;
	}

	public String JiBX_access_load_numAmc_1_0() {
		return numAmc;
	}

	public String JiBX_access_load_codeAmo_1_0() {
		return codeAmo;
	}

	public String JiBX_access_load_mutnum_1_0() {
		return mutnum;
	}

	/**
	 * Looks up in the context the marshaller registered under the same fully qualified name that
	 * JiBX_getName and JiBX_className return, and delegates the whole object to it.
	 */
	@Override
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		// Retrieve the marshaller.
		IMarshaller m = ctx
				.getMarshaller("com.welnovia.areafse.commons.dto.referentiel.CorrespondanceAmcDto");
		m.marshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.dto.referentiel.CorrespondanceAmcDto";
	}

	/**
	 * Same lookup by class name as marshal, but for the unmarshaller, which fills this existing
	 * instance in place instead of creating a new one.
	 */
	@Override
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		// Retrieve the unmarshaller.
		IUnmarshaller u = ctx
				.getUnmarshaller("com.welnovia.areafse.commons.dto.referentiel.CorrespondanceAmcDto");
		u.unmarshal(this, ctx);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.dto.referentiel.CorrespondanceAmcDto";
	}
}
