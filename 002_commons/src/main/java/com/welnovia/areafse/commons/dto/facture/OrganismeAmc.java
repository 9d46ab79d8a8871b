/*
 * Carries fourteen text fields with no checks and no logic beyond Java externalization and
 * toString. writeExternal emits a version int followed by each field through writeObject, and
 * readExternal consumes them in the same order, discarding the version. Any field may be null:
 * writeObject records the null and readObject returns it, so nulls survive a round trip.
 */
package com.welnovia.areafse.commons.dto.facture;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class OrganismeAmc implements Externalizable {

	/**
	 * For an Externalizable class this value is still compared when the stream is read. Changing
	 * it makes streams written with the previous value fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Only ever written. The value read back is discarded, so the field stays 1 on a deserialized
	 * object.
	 */
	private int __version = 1;

	private String typeContrat;

	private String numOC;

	private String numAdherent;

	private String donneesAmc1;

	private String donneesAmc2;

	private String numEDI;

	private String codeApplication;

	private String codeRoutage;

	private String domaine;

	private String indicTrait;

	private String idHote;

	private String idAssure;

	private String zoneSupplNonCert;

	private String aiguillageSts;

	@Override
	public void readExternal(ObjectInput in)
			throws IOException,
				ClassNotFoundException {

		// Externalization first builds the object through the implicit public no-arg constructor,
		// so this read value is skipped rather than stored.
		in.readInt(); // __version

		// Each cast below relies on writeExternal having stored a String or null at the same
		// position. Adding, removing or reordering a field must be done in both methods together.
		// Otherwise reading fails with a ClassCastException, or values land silently in the wrong
		// fields.
		this.typeContrat = (String) in.readObject();

		this.numOC = (String) in.readObject();

		this.numAdherent = (String) in.readObject();

		this.donneesAmc1 = (String) in.readObject();

		this.donneesAmc2 = (String) in.readObject();

		this.numEDI = (String) in.readObject();

		this.codeApplication = (String) in.readObject();

		this.codeRoutage = (String) in.readObject();

		this.domaine = (String) in.readObject();

		this.indicTrait = (String) in.readObject();

		this.idHote = (String) in.readObject();

		this.idAssure = (String) in.readObject();

		this.zoneSupplNonCert = (String) in.readObject();

		this.aiguillageSts = (String) in.readObject();

	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {

		// The version goes out raw through writeInt, not as an object, so the reader must consume
		// it with readInt before its first readObject.
		out.writeInt(__version);

		out.writeObject(typeContrat);

		out.writeObject(numOC);

		out.writeObject(numAdherent);

		out.writeObject(donneesAmc1);

		out.writeObject(donneesAmc2);

		out.writeObject(numEDI);

		out.writeObject(codeApplication);

		out.writeObject(codeRoutage);

		out.writeObject(domaine);

		out.writeObject(indicTrait);

		out.writeObject(idHote);

		out.writeObject(idAssure);

		out.writeObject(zoneSupplNonCert);

		out.writeObject(aiguillageSts);

	}

	/**
	 * These accessors store and return values exactly as given. No trimming, length or format
	 * check is applied anywhere in this class.
	 */
	public String getTypeContrat() {
		return typeContrat;
	}

	public void setTypeContrat(String typeContrat) {
		this.typeContrat = typeContrat;
	}

	public String getNumOC() {
		return numOC;
	}

	public void setNumOC(String numOC) {
		this.numOC = numOC;
	}

	public String getNumAdherent() {
		return numAdherent;
	}

	public void setNumAdherent(String numAdherent) {
		this.numAdherent = numAdherent;
	}

	public String getDonneesAmc1() {
		return donneesAmc1;
	}

	public void setDonneesAmc1(String donneesAmc1) {
		this.donneesAmc1 = donneesAmc1;
	}

	public String getDonneesAmc2() {
		return donneesAmc2;
	}

	public void setDonneesAmc2(String donneesAmc2) {
		this.donneesAmc2 = donneesAmc2;
	}

	public String getNumEDI() {
		return numEDI;
	}

	public void setNumEDI(String numEDI) {
		this.numEDI = numEDI;
	}

	public String getCodeApplication() {
		return codeApplication;
	}

	public void setCodeApplication(String codeApplication) {
		this.codeApplication = codeApplication;
	}

	public String getCodeRoutage() {
		return codeRoutage;
	}

	public void setCodeRoutage(String codeRoutage) {
		this.codeRoutage = codeRoutage;
	}

	public String getDomaine() {
		return domaine;
	}

	public void setDomaine(String domaine) {
		this.domaine = domaine;
	}

	public String getIndicTrait() {
		return indicTrait;
	}

	public void setIndicTrait(String indicTrait) {
		this.indicTrait = indicTrait;
	}

	public String getIdHote() {
		return idHote;
	}

	public void setIdHote(String idHote) {
		this.idHote = idHote;
	}

	public String getIdAssure() {
		return idAssure;
	}

	public void setIdAssure(String idAssure) {
		this.idAssure = idAssure;
	}

	public String getZoneSupplNonCert() {
		return zoneSupplNonCert;
	}

	public void setZoneSupplNonCert(String zoneSupplNonCert) {
		this.zoneSupplNonCert = zoneSupplNonCert;
	}

	public String getAiguillageSts() {
		return aiguillageSts;
	}

	public void setAiguillageSts(String aiguillageSts) {
		this.aiguillageSts = aiguillageSts;
	}

	@Override
	public String toString() {
		// Lists the version and all fourteen fields in declaration order, with nulls printed as
		// "null".
		return "OrganismeAmc [__version=" + __version + ", typeContrat="
				+ typeContrat + ", numOC=" + numOC + ", numAdherent="
				+ numAdherent + ", donneesAmc1=" + donneesAmc1
				+ ", donneesAmc2=" + donneesAmc2 + ", numEDI=" + numEDI
				+ ", codeApplication=" + codeApplication + ", codeRoutage="
				+ codeRoutage + ", domaine=" + domaine + ", indicTrait="
				+ indicTrait + ", idHote=" + idHote + ", idAssure=" + idAssure
				+ ", zoneSupplNonCert=" + zoneSupplNonCert + ", aiguillageSts="
				+ aiguillageSts + "]";
	}

}
