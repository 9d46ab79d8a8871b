/*
 * Root object of the ENTSCANORDO message: it holds header values, the sender, the receiver, the
 * trace and a list of Dossier entries, and hands itself to JiBX for reading and writing. marshal
 * and unmarshal both look up a handler by the name from JiBX_getName and pass this object to it,
 * so a binding must be registered under that name before either call. The profile name and version
 * start from the class constants; every other field is null, or an empty list, until set.
 */
package com.welnovia.areafse.commons.seh.entscanordo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public class EntScanOrdo implements IUnmarshallable, IMarshallable {

	// Constantes

	public static final String PGMD_PROFIL = "ENTSCANORDO";
	public static final String PROFIL_VERSION = "04.00";

	/**
	 * These are the candidate values for fonction; nothing here sets fonction, so it stays null
	 * until the caller picks one.
	 */
	public static final String FONCTION_REEL = "9";
	public static final String FONCTION_TEST = "53";

	/**
	 * Lists, between pipe characters, the factory class JiBX consults for the binding of this
	 * class.
	 */
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.seh.entscanordo.JiBX_EntScanOrdoFactory|";

	// Champs JIBX

	private String identification;

	private Date temps;

	private String fonction;

	/**
	 * Integer rather than int, so an unset count stays null instead of 0; nothing here ties it to
	 * the size of documentList.
	 */
	private Integer nbrDoc;

	private String infoIDXLOT;

	private String infoNBLOT;

	private String infoModeEnvoi;

	private Emetteur emetteur;
	private Recepteur recepteur;
	private Trace trace;

	/**
	 * Starts as an empty list, so getDocumentList returns a live list that callers can add to;
	 * setDocumentList swaps the reference.
	 */
	private List<Dossier> documentList = new ArrayList<Dossier>();

	// Champs constants

	private String PGMDProfil = PGMD_PROFIL;
	/**
	 * Takes its default from PROFIL_VERSION; each new instance carries it until setProfilVersion
	 * replaces it.
	 */
	private String profilVersion = PROFIL_VERSION;

	// Getter / Setter

	/**
	 * @return identification
	 */
	public String getIdentification() {
		return identification;
	}

	/**
	 * @param identification
	 */
	public void setIdentification(String identification) {
		this.identification = identification;
	}

	/**
	 * @return temps
	 */
	public Date getTemps() {
		return temps;
	}

	/**
	 * @param temps
	 */
	public void setTemps(Date temps) {
		this.temps = temps;
	}

	/**
	 * @return fonction
	 */
	public String getFonction() {
		return fonction;
	}

	/**
	 * @param fonction
	 */
	public void setFonction(String fonction) {
		this.fonction = fonction;
	}

	/**
	 * @return nbrDoc
	 */
	public Integer getNbrDoc() {
		return nbrDoc;
	}

	/**
	 * @param nbrDoc
	 */
	public void setNbrDoc(Integer nbrDoc) {
		this.nbrDoc = nbrDoc;
	}

	/**
	 * @return infoIDXLOT
	 */
	public String getInfoIDXLOT() {
		return infoIDXLOT;
	}

	/**
	 * @param infoIDXLOT
	 */
	public void setInfoIDXLOT(String infoIDXLOT) {
		this.infoIDXLOT = infoIDXLOT;
	}

	/**
	 * @return infoNBLOT
	 */
	public String getInfoNBLOT() {
		return infoNBLOT;
	}

	/**
	 * @param infoNBLOT
	 */
	public void setInfoNBLOT(String infoNBLOT) {
		this.infoNBLOT = infoNBLOT;
	}

	/**
	 * @return infoModeEnvoi
	 */
	public String getInfoModeEnvoi() {
		return infoModeEnvoi;
	}

	/**
	 * @param infoModeEnvoi
	 */
	public void setInfoModeEnvoi(String infoModeEnvoi) {
		this.infoModeEnvoi = infoModeEnvoi;
	}

	/**
	 * @return emetteur
	 */
	public Emetteur getEmetteur() {
		return emetteur;
	}

	/**
	 * @param emetteur
	 */
	public void setEmetteur(Emetteur emetteur) {
		this.emetteur = emetteur;
	}

	/**
	 * @return recepteur
	 */
	public Recepteur getRecepteur() {
		return recepteur;
	}

	/**
	 * @param recepteur
	 */
	public void setRecepteur(Recepteur recepteur) {
		this.recepteur = recepteur;
	}

	/**
	 * @return trace
	 */
	public Trace getTrace() {
		return trace;
	}

	/**
	 * @param trace
	 */
	public void setTrace(Trace trace) {
		this.trace = trace;
	}

	/**
	 * @return documentList
	 */
	public List<Dossier> getDocumentList() {
		return documentList;
	}

	/**
	 * @param documentList
	 */
	public void setDocumentList(List<Dossier> documentList) {
		this.documentList = documentList;
	}

	/**
	 * @return pGMDProfil
	 */
	public String getPGMDProfil() {
		return PGMDProfil;
	}

	/**
	 * @param pGMDProfil
	 */
	public void setPGMDProfil(String pGMDProfil) {
		PGMDProfil = pGMDProfil;
	}

	/**
	 * @return profilVersion
	 */
	public String getProfilVersion() {
		return profilVersion;
	}

	/**
	 * @param profilVersion
	 */
	public void setProfilVersion(String profilVersion) {
		this.profilVersion = profilVersion;
	}

	// Méthodes JIBX

	public void unmarshal(IUnmarshallingContext unmarshallingcontext)
			throws JiBXException {
		// Fills this existing instance in place rather than creating a new one; any JiBXException
		// from the lookup or the read propagates to the caller.
		IUnmarshaller iunmarshaller = unmarshallingcontext
				.getUnmarshaller(JiBX_getName());
		iunmarshaller.unmarshal(this, unmarshallingcontext);
	}

	/**
	 * Must match the name under which the binding registered this class, since both marshal and
	 * unmarshal look up their handler by it.
	 */
	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.seh.entscanordo.EntScanOrdo";
	}

	public void marshal(IMarshallingContext marshallingcontext)
			throws JiBXException {
		// Uses the same lookup key as unmarshal, so reading and writing go through handlers
		// registered for one name.
		IMarshaller imarshaller = marshallingcontext
				.getMarshaller(JiBX_getName());
		imarshaller.marshal(this, marshallingcontext);
	}

	/**
	 * Returns the same fully qualified name as JiBX_getName.
	 */
	public String JiBX_className() {
		return "com.welnovia.areafse.commons.seh.entscanordo.EntScanOrdo";
	}
}
