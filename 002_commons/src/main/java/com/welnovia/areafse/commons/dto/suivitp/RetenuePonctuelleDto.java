/*
 * Carries a record of seven fields (a key, an accounting date, a transfer amount, two labels, an
 * organisation code and a nested MfiDto) and moves it through two channels. Java externalization
 * goes through writeExternal and readExternal. JiBX XML binding goes through marshal and
 * unmarshal, whose registered handlers reach the fields via the JiBX_access_load and
 * JiBX_access_store methods.
 */
package com.welnovia.areafse.commons.dto.suivitp;

import com.welnovia.areafse.commons.dto.extract.rsp.MfiDto;

import java.io.Externalizable;
import java.io.IOException;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public class RetenuePonctuelleDto implements Externalizable, IMarshallable, IUnmarshallable {

    /**
     * Written first in every stream, but readExternal reads it back and discards it, so the value
     * currently changes nothing on reading.
     */
    private int __version = 1;

	private int cleMfi;

	private String dateComptable;

	private Long mtVirement;

	private String libVir1;

	private String libVir2;

	private String organismeAmo;

	private MfiDto mfi;

	/**
	 * Names, framed and separated by '|', the JiBX factory classes of the bindings that include
	 * this class.
	 */
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|com.welnovia.areafse.commons.misc.JiBX_ListeRetenuesPonctuellesFactory|com.welnovia.areafse.commons.dto.suivitp.JiBX_RetenuePonctuelleFactory|";

	/**
	 * The order of these writes is the stream format: readExternal must read the same types in the
	 * same order, or later fields receive the wrong values.
	 */
	public void writeExternal(final java.io.ObjectOutput out) throws IOException {
        out.writeInt(__version);

		// Sent as a primitive int, so it is never null and reads back as 0 when never set.
		out.writeInt(this.cleMfi);
		out.writeObject(this.dateComptable);
		out.writeObject(mtVirement);
		out.writeObject(libVir1);
		out.writeObject(libVir2);
		out.writeObject(organismeAmo);
		// Sent with writeObject, so with an ObjectOutputStream a non-serializable MfiDto makes
		// this call throw NotSerializableException; a null field is written and read back as null.
		out.writeObject(mfi);
	}

	public void readExternal(final java.io.ObjectInput in) throws IOException, ClassNotFoundException {
	    // version du DTO
	    in.readInt();

		// The version int was consumed just above, so reading resumes at cleMfi; a read order that
		// drifts from writeExternal shows up as ClassCastException on the casts below.
		this.cleMfi = in.readInt();
		this.dateComptable = (String)in.readObject();
		mtVirement = (Long)in.readObject();
		libVir1 = (String) in.readObject();
		libVir2 = (String) in.readObject();
		organismeAmo = (String) in.readObject();
		mfi = (MfiDto) in.readObject();
	}
	/*
	 * Getters / Setters
	 */
	public int getCleMfi() {
		return cleMfi;
	}
	public void setCleMfi(final int cleMfi) {
		this.cleMfi = cleMfi;
	}
	public String getDateComptable() {
		return dateComptable;
	}
	public void setDateComptable(String dateComptable) {
		this.dateComptable = dateComptable;
	}
	public Long getMtVirement() {
		return mtVirement;
	}
	public void setMtVirement(Long mtVirement) {
		this.mtVirement = mtVirement;
	}
	public String getLibVir1() {
		return libVir1;
	}
	public void setLibVir1(String libVir1) {
		this.libVir1 = libVir1;
	}
	public String getLibVir2() {
		return libVir2;
	}
	public void setLibVir2(String libVir2) {
		this.libVir2 = libVir2;
	}
	public String getOrganismeAmo() {
		return organismeAmo;
	}
	public void setOrganismeAmo(String organismeAmo) {
		this.organismeAmo = organismeAmo;
	}
	public MfiDto getMfi() {
		return mfi;
	}
	public void setMfi(MfiDto mfi) {
		this.mfi = mfi;
	}
	/*
	 * Acces JiBX
	 */
	public int JiBX_access_load_cleMfi_1_0() {
		return cleMfi;
	}
	public String JiBX_access_load_dateComptable_1_0() {
		return dateComptable;
	}
	public Long JiBX_access_load_mtVirement_1_0() {
		return mtVirement;
	}
	public String JiBX_access_load_libVir1_1_0() {
		return libVir1;
	}
	public String JiBX_access_load_libVir2_1_0() {
		return libVir2;
	}
	public String JiBX_access_load_organismeAmo_1_0() {
		return organismeAmo;
	}
	public MfiDto JiBX_access_load_mfi_1_0() {
		return mfi;
	}
	/**
	 * Looks up the marshaller registered under this class's full name, the same string
	 * JiBX_getName and JiBX_className return, so a renamed class must keep them in step.
	 */
	@Override
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.welnovia.areafse.commons.dto.suivitp.RetenuePonctuelleDto").marshal(this, ctx);
	}
	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.dto.suivitp.RetenuePonctuelleDto";
	}
	/**
	 * Unmarshalling fills the object through these store methods, which assign without any check.
	 */
	public void JiBX_access_store_cleMfi_1_0(int value) {
		cleMfi = value;
	}
	public void JiBX_access_store_dateComptable_1_0(String value) {
		dateComptable = value;
	}
	public void JiBX_access_store_mtVirement_1_0(Long value) {
		mtVirement = value;
	}
	public void JiBX_access_store_libVir1_1_0(String value) {
		libVir1 = value;
	}
	public void JiBX_access_store_libVir2_1_0(String value) {
		libVir2 = value;
	}
	public void JiBX_access_store_organismeAmo_1_0(String value) {
		organismeAmo = value;
	}
	public void JiBX_access_store_mfi_1_0(MfiDto value) {
		mfi = value;
	}
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.suivitp.RetenuePonctuelleDto").unmarshal(this, ctx);
	}

    public String JiBX_className() {
        return "com.welnovia.areafse.commons.dto.suivitp.RetenuePonctuelleDto";
    }
}
