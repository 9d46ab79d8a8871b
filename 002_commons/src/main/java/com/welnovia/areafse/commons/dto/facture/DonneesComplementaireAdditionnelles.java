package com.welnovia.areafse.commons.dto.facture;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Les données complémentaires additionnelles contiennent les renseignements spécifiques sur la prestation provenant de la carte Vitale.
 * Les postes contenus dans ce bloc ne seront renseignés qu'en présence de la carte Vitale.
 * 
 *
 */
public final class DonneesComplementaireAdditionnelles implements Externalizable {
	/**
	 * Changing this id alone does not protect older data; the layout is fixed by readExternal and
	 * writeExternal.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Written as the first int of every stream. readExternal reads it but ignores it, so adding a
	 * field changes the layout for all readers.
	 */
	private int __version = 1;

	/**
	 * numéro de l'certPS associé au libellé de la prestation (numero du professionnel exécutant) de la prestation, utilisé pour générer
	 * un AVPS ou un AVA
	 */
	private String numOpReglement;

	/**
	 * en cours de normalisation
	 */
	private String contextConv;

	/**
	 * en cours de normalisation
	 */
	private String zoneSupplCert;

	/**
	 * Reads three objects in the same order writeExternal writes them: numOpReglement,
	 * contextConv, zoneSupplCert. Swapping two of them would silently exchange their values, since
	 * all three are Strings.
	 */
	public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
		@SuppressWarnings("unused")
		   int version = in.readInt();
		numOpReglement = (String) in.readObject();
		contextConv = (String) in.readObject();
		zoneSupplCert = (String) in.readObject();
	}

	/**
	 * Each field goes through writeObject, so nulls round-trip as null and empty strings stay
	 * empty.
	 */
	public void writeExternal(final ObjectOutput out) throws IOException {
		out.writeInt(__version);
		out.writeObject(numOpReglement);
		out.writeObject(contextConv);
		out.writeObject(zoneSupplCert);
	}

	/**
	 * numéro de l'certPS associé au libellé de la prestation (numero du professionnel exécutant) de la prestation, utilisé pour générer
	 * un AVPS ou un AVA
	 * 
	 * @return
	 */
	public String getNumOpReglement() {
		return numOpReglement;
	}

	/**
	 * numéro de l'certPS associé au libellé de la prestation (numero du professionnel exécutant) de la prestation, utilisé pour générer
	 * un AVPS ou un AVA
	 * 
	 * @param numOpReglement
	 */
	public void setNumOpReglement(final String numOpReglement) {
		this.numOpReglement = numOpReglement;
	}

	/**
	 * en cours de normalisation
	 * 
	 * @return
	 */
	public String getContextConv() {
		return contextConv;
	}

	/**
	 * en cours de normalisation
	 * 
	 * @param contextConv
	 */
	public void setContextConv(final String contextConv) {
		this.contextConv = contextConv;
	}

	/**
	 * en cours de normalisation
	 * 
	 * @return
	 */
	public String getZoneSupplCert() {
		return zoneSupplCert;
	}

	/**
	 * en cours de normalisation
	 * 
	 * @param zoneSupplCert
	 */
	public void setZoneSupplCert(final String zoneSupplCert) {
		this.zoneSupplCert = zoneSupplCert;
	}

	@Override
	public String toString() {
		return "DonneesComplementaireAdditionnelles [__version=" + __version + ", numOpReglement=" + numOpReglement + ", contextConv=" + contextConv + ", zoneSupplCert=" + zoneSupplCert + "]";
	}
}
