/*
 * Holds an invoice's totals: the prestation count, the honoraria total, the AMO refundable total,
 * the insured party's share and two optional AMC totals. Every value is set from outside through
 * setters or the JiBX_access_* store methods; the class computes and checks nothing. Serialization
 * writes a version int followed by the fields in declaration order. Primitives use typed writes,
 * and the two AMC totals are written as objects so that null survives the round trip.
 */
package com.welnovia.areafse.commons.dto.facture;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Bean des Totaux de la Facture
 * 
 */
public final class TotalFacture implements Externalizable {

	private static final long serialVersionUID = 1L;

	/**
	 * Leads the serialized form; no method in this class reassigns it, so it is 1 on every
	 * instance.
	 */
	private int __version = 1;
	/**
	 * Nombre de Prestations de la facture
	 */
	private short nbPresta;
	/**
	 * Total des honoraires
	 */
	private int totalFacture;
	/**
	 * Total Remboursable AMO de la facture
	 */
	private int totalRemboursableAmo;
	/**
	 * Total de la participation assure de la facture
	 */
	private int totalParticipationAssure;
	/**
	 * Total théorique Remboursable AMC de la facture
	 */
	private Integer totalTheoriqueRemboursableAmc;
	/**
	 * Total Remboursable AMC de la facture
	 */
	private Integer totalRemboursableAmc;

	/**
	 * Pipe-delimited list of the JiBX binding factories this class takes part in.
	 */
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory|com.welnovia.areafse.commons.dto.facture.JiBX_TotalFactureFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory|";

	/**
	 * The read order must stay identical to writeExternal: int, short, three ints, two objects.
	 * Swapping two of the int reads would silently exchange totals, because they share a type.
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException {
		// version de sérialisation, lue mais non exploitée
		in.readInt();
		this.nbPresta = in.readShort();
		this.totalFacture = in.readInt();
		this.totalRemboursableAmo = in.readInt();
		this.totalParticipationAssure = in.readInt();
		// Casts back to Integer; a total written as null comes back as null.
		this.totalTheoriqueRemboursableAmc = (Integer) in.readObject();
		this.totalRemboursableAmc = (Integer) in.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(this.__version);
		// nbPresta is a short, so the stored count can be at most 32767.
		out.writeShort(this.nbPresta);
		out.writeInt(this.totalFacture);
		out.writeInt(this.totalRemboursableAmo);
		out.writeInt(this.totalParticipationAssure);
		// writeObject rather than writeInt because these two totals are nullable Integers;
		// writeInt would unbox them and throw NullPointerException on null.
		out.writeObject(this.totalTheoriqueRemboursableAmc);
		out.writeObject(this.totalRemboursableAmc);
	}

	public short getNbPresta() {
		return nbPresta;
	}


	public void setNbPresta(short nbPresta) {
		this.nbPresta = nbPresta;
	}


	public int getTotalFacture() {
		return totalFacture;
	}


	public void setTotalFacture(int totalFacture) {
		this.totalFacture = totalFacture;
	}


	public int getTotalRemboursableAmo() {
		return totalRemboursableAmo;
	}


	public void setTotalRemboursableAmo(int totalRemboursableAmo) {
		this.totalRemboursableAmo = totalRemboursableAmo;
	}


	public int getTotalParticipationAssure() {
		return totalParticipationAssure;
	}


	public void setTotalParticipationAssure(int totalParticipationAssure) {
		this.totalParticipationAssure = totalParticipationAssure;
	}


	public Integer getTotalTheoriqueRemboursableAmc() {
		return totalTheoriqueRemboursableAmc;
	}


	public void setTotalTheoriqueRemboursableAmc(
			Integer totalTheoriqueRemboursableAmc) {
		this.totalTheoriqueRemboursableAmc = totalTheoriqueRemboursableAmc;
	}


	public Integer getTotalRemboursableAmc() {
		return totalRemboursableAmc;
	}


	public void setTotalRemboursableAmc(Integer totalRemboursableAmc) {
		this.totalRemboursableAmc = totalRemboursableAmc;
	}

	/**
	 * Lists every field, including the version, for logging.
	 */
	@Override
	public String toString() {
		return "TotalFacture [__version=" + __version + ", nbPresta="
				+ nbPresta + ", totalFacture=" + totalFacture
				+ ", totalRemboursableAmo=" + totalRemboursableAmo
				+ ", totalParticipationAssure=" + totalParticipationAssure
				+ ", totalTheoriqueRemboursableAmc="
				+ totalTheoriqueRemboursableAmc + ", totalRemboursableAmc="
				+ totalRemboursableAmc + "]";
	}

	/**
	 * Direct store and load accessors for the JiBX bindings; they assign fields without any check,
	 * the same as the setters.
	 */
	public void JiBX_access_store_nbPresta_1_0(short newValue) {
		this.nbPresta = newValue;
	}

	public void JiBX_access_store_totalFacture_1_0(int newValue) {
		this.totalFacture = newValue;
	}

	public void JiBX_access_store_totalRemboursableAmo_1_0(int newValue) {
		this.totalRemboursableAmo = newValue;
	}

	public void JiBX_access_store_totalParticipationAssure_1_0(int newValue) {
		this.totalParticipationAssure = newValue;
	}

	public void JiBX_access_store_totalTheoriqueRemboursableAmc_1_0(
			Integer newValue) {
		this.totalTheoriqueRemboursableAmc = newValue;
	}

	public void JiBX_access_store_totalRemboursableAmc_1_0(Integer newValue) {
		this.totalRemboursableAmc = newValue;
	}

	public short JiBX_access_load_nbPresta_1_0() {
		return this.nbPresta;
	}

	public int JiBX_access_load_totalFacture_1_0() {
		return this.totalFacture;
	}

	public int JiBX_access_load_totalRemboursableAmo_1_0() {
		return this.totalRemboursableAmo;
	}

	public int JiBX_access_load_totalParticipationAssure_1_0() {
		return this.totalParticipationAssure;
	}

	public Integer JiBX_access_load_totalTheoriqueRemboursableAmc_1_0() {
		return this.totalTheoriqueRemboursableAmc;
	}

	public Integer JiBX_access_load_totalRemboursableAmc_1_0() {
		return this.totalRemboursableAmc;
	}
}
