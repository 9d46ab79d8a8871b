/*
 * Holds three amounts on top of the state kept by NatureAssurance, with the Risque value set to
 * SMG by the constructor. It travels two ways. Java externalization writes the parent's data
 * first, then a version int and the three amounts. JiBX marshal and unmarshal hand the object to
 * the binding's marshaller registered under this class name. verifierStructure is the only check
 * in this class, and it may rewrite mtTotalPEC, so it should run before that amount is read or
 * sent.
 */
package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.enums.Risque;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class NatureAssuranceSMG
		extends
			NatureAssurance
		implements
			Externalizable,
			IUnmarshallable,
			IMarshallable {

	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory
			.getLogger(NatureAssuranceSMG.class.getName());

	/**
	 * Written right after the parent's data. readExternal reads it back but discards it, so a
	 * deserialized object always reports 1.
	 */
	private int __version = 1;

	private Integer mtTotalPEC;

	private Integer mtTotalPECEffectif;

	private Integer mtSupplementSMG;

	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory|com.welnovia.areafse.commons.dto.facture.JiBX_NatureAssuranceFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory|";

	public NatureAssuranceSMG() {
		// The Risque is fixed here, and this class declares no setter that changes it.
		super(Risque.SMG);
	}

	@Override
	public void readExternal(ObjectInput in)
			throws IOException,
				ClassNotFoundException {

		// The parent must read first because writeExternal writes the parent first. Reversing
		// either order would misalign every value that follows.
		super.readExternal(in);

		in.readInt(); // __version

		this.mtTotalPEC = (Integer) in.readObject();

		this.mtTotalPECEffectif = (Integer) in.readObject();

		this.mtSupplementSMG = (Integer) in.readObject();

	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {

		super.writeExternal(out);

		out.writeInt(__version);

		out.writeObject(mtTotalPEC);

		out.writeObject(mtTotalPECEffectif);

		out.writeObject(mtSupplementSMG);

	}

	/**
	 * A null total passes unchanged. A value outside 0..99999999 is logged and rejected with
	 * StructureIncorrecteException. Zero is cleared to null. For example, 150 stays 150, 0 becomes
	 * null and -1 throws. Only mtTotalPEC is checked here.
	 */
	public void verifierStructure() throws StructureIncorrecteException {

		if (mtTotalPEC != null) {
			if (mtTotalPEC < 0 || mtTotalPEC > 99999999) {
				String message = "Montant Total Prise En Charge SMG doit être compris dans [0;99999999]";
				logger.warn(message);
				throw new StructureIncorrecteException(message);
			}
			// Un montant à zéro est traité comme absent
			if (mtTotalPEC == 0) {
				mtTotalPEC = null;
			}
		}

	}

	public Integer getMtTotalPEC() {
		return mtTotalPEC;
	}

	public void setMtTotalPEC(Integer mtTotalPEC) {
		this.mtTotalPEC = mtTotalPEC;
	}

	public Integer getMtTotalPECEffectif() {
		return mtTotalPECEffectif;
	}

	public void setMtTotalPECEffectif(Integer mtTotalPECEffectif) {
		this.mtTotalPECEffectif = mtTotalPECEffectif;
	}

	public Integer getMtSupplementSMG() {
		return mtSupplementSMG;
	}

	public void setMtSupplementSMG(Integer mtSupplementSMG) {
		this.mtSupplementSMG = mtSupplementSMG;
	}

	@Override
	public String toString() {
		return "NatureAssuranceSMG [__version=" + __version + ", mtTotalPEC="
				+ mtTotalPEC + ", mtTotalPECEffectif=" + mtTotalPECEffectif
				+ ", mtSupplementSMG=" + mtSupplementSMG + "]";
	}

	/**
	 * Lets the JiBX binding write the private total directly, without going through setMtTotalPEC.
	 * The load method below is its read counterpart.
	 */
	public void JiBX_access_store_mtTotalPEC_2_0(Integer value) {
		this.mtTotalPEC = value;
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		// The unmarshaller is looked up by the fully qualified class name, so this key must match
		// the name the binding registers, which is also what JiBX_getName returns.
		ctx.getUnmarshaller(
				"com.welnovia.areafse.commons.dto.facture.NatureAssuranceSMG")
				.unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.dto.facture.NatureAssuranceSMG";
	}

	public Integer JiBX_access_load_mtTotalPEC_2_0() {
		return this.mtTotalPEC;
	}

	@Override
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller(
				"com.welnovia.areafse.commons.dto.facture.NatureAssuranceSMG")
				.marshal(this, ctx);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.dto.facture.NatureAssuranceSMG";
	}
}
