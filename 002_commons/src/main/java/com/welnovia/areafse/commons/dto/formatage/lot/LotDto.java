package com.welnovia.areafse.commons.dto.formatage.lot;

import com.welnovia.areafse.commons.enums.TypeEmetteur;
import com.welnovia.areafse.commons.enums.TypeIdentificationStructure;
import com.welnovia.areafse.commons.enums.TypeLot;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Base class for a lot sent to formatting. Subclasses fix typeLot through the constructor and
 * share this field layout and serialised form.
 */
public abstract class LotDto implements Externalizable {

	private static final long serialVersionUID = 1L;
	/**
	 * Written as the first int of the serialised form; it is not a static, so each instance
	 * carries its own value, 2 unless changed.
	 */
	private int __version = 2;

	private TypeLot typeLot; // à déterminer (autres que fse)
	protected String idFactTitulaire; // VIR(numéro de récépissé DUY),
										// ASSO_C(t2a+t3), AMC_GASCA
	protected String idFactSignataire; // VIR(numéro de récépissé DUY),
										// ASSO_C(t1), AMC_GASCA
	protected byte numLogSituation;
	protected String nomPs;
	protected String refLot;
	protected String dateLot; // Date et heure courante : lot
	protected String agrement; // PK interne (et metier potentiellement pour
								// INSI)
	protected String versionCdc; // ce fichier respecte -> à hardcoder côté
									// distant
	protected String typeFlux; // PS + ASSO

	// Depuis entête flux T1
	protected TypeIdentificationStructure typeIdStruct;
	protected String idStruct; // Pour Asso_FSL et AMC_GASCA, siret; pour
								// Asso_C, siret ou adeli (cf config)
								// rempli si typeIdStruct = SIRET
	protected TypeEmetteur typeEmetFic; // Entité ou individu -> idem dto
	protected String numEmetFic; // N° emetteur fichier -> idem
	protected String adrDest; // territoire + amc (entête flux t1) -> pério
	protected String crl; // format aaaammjj-hhmm -> périodique
	protected String crf; // L'identifiant-période -> périodique
	protected String typeEmetLot;
	protected String emetLot;
	protected String destLot;

	protected int nbFact; // Somme des nbFact dans les PL

	/**
	 * Worked case: an operation producing 3 lots gives totalLot 3 for each lot, with only the
	 * third having dernierLot true; a single lot has totalLot 1 and dernierLot true.
	 */
	protected int totalLot; // le nombre total de lots générés par l'opération
	// si =1 lot unique, si >1 alors le lot est le 'noLot' (entre 1 et totalLot)
	protected boolean dernierLot; // Si on a un lot unique, c'est le dernier
									// lot.

	protected byte[] contenu; // Balises PL à l'intérieur
	protected List<Integer> listeCleFse; // En cas de validation en masse,
											// retirer tous les éléments de cette
											// liste

	protected LotDto(TypeLot typeLot) {
		// typeLot is set here and can still be replaced through setTypeLot or by readExternal.
		this.typeLot = typeLot;
		// Starts empty and non-null so callers can add keys straight away; setListeCleFse can
		// still put null here.
		this.listeCleFse = new LinkedList<>();
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// The leading int is the __version written first; it is read and discarded, so every
		// stream is decoded with the current layout whatever number it carries.
		in.readInt();
		typeLot = (TypeLot) in.readObject();
		idFactTitulaire = (String) in.readObject();
		idFactSignataire = (String) in.readObject();
		numLogSituation = in.readByte();
		nomPs = (String) in.readObject();
		refLot = (String) in.readObject();
		dateLot = (String) in.readObject();
		agrement = (String) in.readObject();
		versionCdc = (String) in.readObject();
		typeFlux = (String) in.readObject();
		typeIdStruct = (TypeIdentificationStructure) in.readObject();
		idStruct = (String) in.readObject();
		typeEmetFic = (TypeEmetteur) in.readObject();
		numEmetFic = (String) in.readObject();
		adrDest = (String) in.readObject();
		crl = (String) in.readObject();
		crf = (String) in.readObject();
		typeEmetLot = (String) in.readObject();
		emetLot = (String) in.readObject();
		destLot = (String) in.readObject();
		nbFact = in.readInt();
		totalLot = in.readInt();
		dernierLot = in.readBoolean();
		// contenu and listeCleFse come back as whatever the stream held, including null, so a list
		// read here may not be the LinkedList the constructor creates.
		contenu = (byte[]) in.readObject();
		listeCleFse = (List<Integer>) in.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// The version goes first so the reader can consume it before any field; raise it when the
		// field layout below changes.
		out.writeInt(__version);
		out.writeObject(typeLot);
		out.writeObject(idFactTitulaire);
		out.writeObject(idFactSignataire);
		out.writeByte(numLogSituation);
		out.writeObject(nomPs);
		out.writeObject(refLot);
		out.writeObject(dateLot);
		out.writeObject(agrement);
		out.writeObject(versionCdc);
		out.writeObject(typeFlux);
		out.writeObject(typeIdStruct);
		out.writeObject(idStruct);
		out.writeObject(typeEmetFic);
		out.writeObject(numEmetFic);
		out.writeObject(adrDest);
		out.writeObject(crl);
		out.writeObject(crf);
		out.writeObject(typeEmetLot);
		out.writeObject(emetLot);
		out.writeObject(destLot);
		// nbFact, totalLot and dernierLot are the only primitive ints and booleans after the strings;
		// the reader must use readInt and readBoolean at these same positions.
		out.writeInt(nbFact);
		out.writeInt(totalLot);
		out.writeBoolean(dernierLot);
		out.writeObject(contenu);
		out.writeObject(listeCleFse);
	}

	public TypeIdentificationStructure getTypeIdStruct() {
		return typeIdStruct;
	}

	public void setTypeIdStruct(TypeIdentificationStructure typeIdStruct) {
		this.typeIdStruct = typeIdStruct;
	}

	public String getIdStruct() {
		return idStruct;
	}

	public void setIdStruct(String idStruct) {
		this.idStruct = idStruct;
	}

	public TypeLot getTypeLot() {
		return typeLot;
	}

	public void setTypeLot(TypeLot typeLot) {
		this.typeLot = typeLot;
	}

	public String getIdFactTitulaire() {
		return idFactTitulaire;
	}

	public void setIdFactTitulaire(String idFactTitulaire) {
		this.idFactTitulaire = idFactTitulaire;
	}

	public String getIdFactSignataire() {
		return idFactSignataire;
	}

	public void setIdFactSignataire(String idFactSignataire) {
		this.idFactSignataire = idFactSignataire;
	}

	public String getNomPs() {
		return nomPs;
	}

	public void setNomPs(String nomPs) {
		this.nomPs = nomPs;
	}

	public String getRefLot() {
		return refLot;
	}

	public void setRefLot(String refLot) {
		this.refLot = refLot;
	}

	public String getDateLot() {
		return dateLot;
	}

	public void setDateLot(String dateLot) {
		this.dateLot = dateLot;
	}

	public String getAgrement() {
		return agrement;
	}

	public void setAgrement(String agrement) {
		this.agrement = agrement;
	}

	public String getVersionCdc() {
		return versionCdc;
	}

	public void setVersionCdc(String versionCdc) {
		this.versionCdc = versionCdc;
	}

	public String getTypeFlux() {
		return typeFlux;
	}

	public void setTypeFlux(String typeFlux) {
		this.typeFlux = typeFlux;
	}

	public TypeEmetteur getTypeEmetFic() {
		return typeEmetFic;
	}

	public void setTypeEmetFic(TypeEmetteur typeEmetFic) {
		this.typeEmetFic = typeEmetFic;
	}

	public String getNumEmetFic() {
		return numEmetFic;
	}

	public void setNumEmetFic(String numEmetFic) {
		this.numEmetFic = numEmetFic;
	}

	public String getAdrDest() {
		return adrDest;
	}

	public void setAdrDest(String adrDest) {
		this.adrDest = adrDest;
	}

	public String getCrf() {
		return crf;
	}

	public void setCrf(String crf) {
		this.crf = crf;
	}

	public String getTypeEmetLot() {
		return typeEmetLot;
	}

	public void setTypeEmetLot(String typeEmetLot) {
		this.typeEmetLot = typeEmetLot;
	}

	public String getEmetLot() {
		return emetLot;
	}

	public void setEmetLot(String emetLot) {
		this.emetLot = emetLot;
	}

	public String getDestLot() {
		return destLot;
	}

	public void setDestLot(String destLot) {
		this.destLot = destLot;
	}

	public int getNbFact() {
		return nbFact;
	}

	public void setNbFact(int nbFact) {
		this.nbFact = nbFact;
	}

	public boolean isDernierLot() {
		return dernierLot;
	}

	public void setDernierLot(boolean dernierLot) {
		this.dernierLot = dernierLot;
	}

	public int getTotalLot() {
		return totalLot;
	}

	public void setTotalLot(int totalLot) {
		this.totalLot = totalLot;
	}

	public List<Integer> getListeCleFse() {
		return listeCleFse;
	}

	public void setListeCleFse(List<Integer> listeCleFse) {
		this.listeCleFse = listeCleFse;
	}

	public byte[] getContenu() {
		return contenu;
	}

	public void setContenu(byte[] contenu) {
		this.contenu = contenu;
	}

	public byte getNumLogSituation() {
		return numLogSituation;
	}

	public void setNumLogSituation(byte numLogSituation) {
		this.numLogSituation = numLogSituation;
	}

	public String getCrl() {
		return crl;
	}

	public void setCrl(String crl) {
		this.crl = crl;
	}

	@Override
	public String toString() {
		// contenu is printed through Arrays.toString, so a large content makes this string long; a
		// null array prints as "null".
		return "LotDto [" + "__version=" + __version + ", typeLot=" + typeLot + ", idFactTitulaire=" + idFactTitulaire
				+ ", idFactSignataire=" + idFactSignataire + ", numLogSituation=" + numLogSituation + ", nomPs="
				+ nomPs + ", refLot=" + refLot + ", dateLot=" + dateLot + ", agrement=" + agrement + ", versionCdc="
				+ versionCdc + ", typeFlux=" + typeFlux + ", typeIdStruct=" + typeIdStruct + ", idStruct=" + idStruct
				+ ", typeEmetFic=" + typeEmetFic + ", numEmetFic=" + numEmetFic + ", adrDest=" + adrDest + ", crl="
				+ crl + ", crf=" + crf + ", typeEmetLot=" + typeEmetLot + ", emetLot=" + emetLot + ", destLot="
				+ destLot + ", nbFact=" + nbFact + ", totalLot=" + totalLot + ", dernierLot=" + dernierLot
				+ ", contenu=" + Arrays.toString(contenu) + ", listeCleFse=" + listeCleFse + "]";
	}

}
