/*
 * Carries the criteria for a convention search: whether the AMC is in tiers payant, whether CMU
 * applies, the care family and an optional AMC attestation. It uses the same two transport paths
 * as the other referential DTOs. Java externalization writes a leading version int. JiBX binding
 * goes through marshal/unmarshal plus per-field load and store accessors. verifierStructure has
 * the same name and signature as OrgaDestDto's validation method but accepts any state, including
 * a null famillePresta or attestAmc.
 */
package com.welnovia.areafse.commons.dto.referentiel;

import com.welnovia.areafse.commons.dto.facture.AttestationAmc;
import com.welnovia.areafse.commons.enums.FamillePrestation;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;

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
 * Cette classe représente les critères liés à la famille de prestation
 * utilisés pour la recherche de conventions.
 */
public class CriteresConventionsDto implements Externalizable, IUnmarshallable, IMarshallable {

	/**
	 * Kept stable because the stream's class descriptor carries it; a different value makes
	 * previously written streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private int __version = 1;

	/** Détermine si l'AMC est en tiers payant */
	private boolean tpAmc;
	/** Détermine s'il s'agit de la CMU */
	private boolean cmu;
	/** Famille de prestation de la feuille de soins */
	private FamillePrestation famillePresta;
	/** Le cas échéant, attestation AMC */
	private AttestationAmc attestAmc;

	/** Constructor required for JiBX */
	public CriteresConventionsDto() {
	}

	/**
	 * Reads in writeExternal's order: version, the two booleans through readBoolean, then the enum
	 * and the attestation through readObject. Each slot must be read with the same kind of call
	 * that wrote it, since primitive data and object data are laid out differently in the stream,
	 * and one mismatch corrupts every later field.
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		@SuppressWarnings("unused")
		int version = in.readInt();

		tpAmc = in.readBoolean();
		cmu = in.readBoolean();
		famillePresta = (FamillePrestation) in.readObject();
		attestAmc = (AttestationAmc) in.readObject();
	}

	/**
	 * famillePresta is an enum, so Java serialization writes it by constant name: renaming a
	 * FamillePrestation constant breaks reading older streams, while reordering constants does
	 * not. attestAmc must itself be serializable or writeObject throws NotSerializableException;
	 * null for either is written as a null reference.
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(__version);

		out.writeBoolean(tpAmc);
		out.writeBoolean(cmu);
		out.writeObject(famillePresta);
		out.writeObject(attestAmc);
	}

	public void verifierStructure() throws StructureIncorrecteException {
		// aucun contrôle n'est réalisé sur ces critères
	}

	public boolean isTpAmc() {
		return tpAmc;
	}

	public void setTpAmc(boolean tpAmc) {
		this.tpAmc = tpAmc;
	}

	public boolean isCmu() {
		return cmu;
	}

	public void setCmu(boolean cmu) {
		this.cmu = cmu;
	}

	public FamillePrestation getFamillePresta() {
		return famillePresta;
	}

	public void setFamillePresta(FamillePrestation famillePresta) {
		this.famillePresta = famillePresta;
	}

	public AttestationAmc getAttestAmc() {
		return attestAmc;
	}

	public void setAttestAmc(AttestationAmc attestAmc) {
		this.attestAmc = attestAmc;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("CriteresConventionsDto [__version=");
		builder.append(__version);
		builder.append(", tpAmc=");
		builder.append(tpAmc);
		builder.append(", cmu=");
		builder.append(cmu);
		builder.append(", famillePresta=");
		builder.append(famillePresta);
		builder.append(", attestAmc=");
		builder.append(attestAmc);
		builder.append("]");
		return builder.toString();
	}

	// *******************************************************************************
	// JiBX Binding

	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.referentiel.JiBX_CriteresConventionsFactory|";

	/**
	 * Store accessors the JiBX unmarshaller uses to set fields from XML; they assign the same
	 * fields as the public setters and apply no check either.
	 */
	public void JiBX_access_store_tpAmc_1_0(boolean JiBX_value) {
		tpAmc = JiBX_value;
	}

	public void JiBX_access_store_cmu_1_0(boolean JiBX_value) {
		cmu = JiBX_value;
	}

	public void JiBX_access_store_famillePresta_1_0(FamillePrestation JiBX_value) {
		famillePresta = JiBX_value;
	}

	public AttestationAmc JiBX_access_load_attestAmc_1_0() {
		return attestAmc;
	}

	public void JiBX_access_store_attestAmc_1_0(AttestationAmc JiBX_value) {
		attestAmc = JiBX_value;
	}

	/**
	 * Looks up the unmarshaller registered under this class's fully qualified name and lets it
	 * fill this instance through the store accessors.
	 */
	@Override
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		// Retrieve the unmarshaller.
		IUnmarshaller u = ctx
				.getUnmarshaller("com.welnovia.areafse.commons.dto.referentiel.CriteresConventionsDto");
		u.unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.dto.referentiel.CriteresConventionsDto";
	}

	/**
	 * Load accessors the JiBX marshaller reads when writing the object; with store accessors, each
	 * of the four fields has one of each.
	 */
	public boolean JiBX_access_load_tpAmc_1_0() {
		return tpAmc;
	}

	public boolean JiBX_access_load_cmu_1_0() {
		return cmu;
	}

	public FamillePrestation JiBX_access_load_famillePresta_1_0() {
		return famillePresta;
	}

	/**
	 * Delegates to the marshaller registered under the same name that JiBX_getName and
	 * JiBX_className return.
	 */
	@Override
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		// Retrieve the marshaller.
		IMarshaller m = ctx
				.getMarshaller("com.welnovia.areafse.commons.dto.referentiel.CriteresConventionsDto");
		m.marshal(this, ctx);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.dto.referentiel.CriteresConventionsDto";
	}
}
