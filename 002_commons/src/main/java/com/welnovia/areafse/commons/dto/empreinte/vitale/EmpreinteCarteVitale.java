package com.welnovia.areafse.commons.dto.empreinte.vitale;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

/**
 * Empreinte de la carte vitale.
 * 
 */
public final class EmpreinteCarteVitale implements Externalizable, IUnmarshallable, IMarshallable {

	/** Identifiant de version de sérialisation. */
	private static final long serialVersionUID = 1L;
	/** Version de l'objet sérilisé. */
	private int __version = 1;
	/** Indique si une exception fonctionnelle ou technique s'est produite. */
	private String errLib = null;
	/** Indique si la carte est en opposition. */
	private boolean opposition;
	/** indique si la carte est en opposition partielle. */
	private boolean partielle;
	/** La date d'empreinte de la carte. */
	private String dateLect = null;
	/** Le type de carte. */
	private String typeCarte = null;
	/** Le numéro de série de la carte. */
	private String numSerieCV = null;
	/** La date de validité de la carte. */
	private String dateValid = null;
	/** Le champs RUF1 de la date administrative. */
	private String adminCarteRUF1 = null;
	/** Le champs RUF2 de la date administrative. */
	private String adminCarteRUF2 = null;
	/** le champs RUF de la date administrative. */
	private String RUFadmin = null;
	/** Le type d'identification du porteur de la carte. */
	private String typeIdentPorteurCarte = null;
	/** Le numéro NIR de l'assuré. */
	private String nir = null;
	/** La clé NIR du numéro NIR. */
	private String cleNir = null;
	/** Code du régime. */
	private String codeRegime = null;
	/** Le code de la caisse gestionnaire. */
	private String caisseGest = null;
	/** Le code du centre gestionnaire. */
	private String centreGest = null;
	/** le code de la caisse gest. */
	private String codeGest = null;
	/** Le champs RUF de la famille du porteur. */
	private String RUFfamille = null;
	/** Le service AMO associé à la famille de porteur. */
	private ServiceAMOFamille servAMOFamille = null;
	/** Les données AT. */
	private DonneesAT donneesAt = null;
	/** La liste des bénéficaires de la carte vitale. */
	private List<Beneficiaire> beneficiaires = null;

	/**
	 * Constructeur par défaut.
	 */
	public EmpreinteCarteVitale() {
		//Initialier les beneficiaires à une liste vide (facilite l'utilisation).
		this.beneficiaires = new ArrayList<>();
	}
	
	/**
	 * Constructeur primaire.
	 * 
	 * @param opposition Carte en opposition.
	 * @param partielle Carte partielle.
	 * @param dateLect Date d'empreinte.
	 * @param errLib Libellé de l'éventuelle erreur.
	 */
	public EmpreinteCarteVitale(boolean opposition, boolean partielle, String dateLect, String errLib) {
		// Only these four fields are set here; every other string and nested object stays null
		// until a setter, JiBX or readExternal fills it in.
		super();
		this.opposition = opposition;
		this.partielle = partielle;
		this.dateLect = dateLect;
		this.errLib = errLib;
		//Initialier les beneficiaires à une liste vide (facilite l'utilisation).
		this.beneficiaires = new ArrayList<>();

	}

	/**
	 * Constructeur de copie.
	 * 
	 * @param cv empreinte de la carte vitale(COPIE).
	 */
	public EmpreinteCarteVitale(EmpreinteCarteVitale cv) {
		// Deep copy: each string and nested object is rebuilt, so changing the copy never reaches
		// the source card, and null fields stay null.
		this.errLib = cv.errLib==null ? null : new String (cv.errLib);
		this.opposition = cv.opposition;
		this.partielle = cv.partielle;
		this.dateLect = cv.dateLect==null ? null : new String (cv.dateLect);
		this.typeCarte = cv.typeCarte==null ? null : new String (cv.typeCarte);
		this.numSerieCV = cv.numSerieCV==null ? null : new String (cv.numSerieCV);
		this.dateValid = cv.dateValid==null ? null : new String (cv.dateValid);
		this.adminCarteRUF1 = cv.adminCarteRUF1==null ? null : new String (cv.adminCarteRUF1);
		this.adminCarteRUF2 = cv.adminCarteRUF2==null ? null : new String (cv.adminCarteRUF2);
		this.RUFadmin = cv.RUFadmin==null ? null : new String (cv.RUFadmin);
		this.typeIdentPorteurCarte = cv.typeIdentPorteurCarte==null ? null : new String (cv.typeIdentPorteurCarte);
		this.nir = cv.nir==null ? null : new String (cv.nir);
		this.cleNir = cv.cleNir==null ? null : new String (cv.cleNir);
		this.codeRegime = cv.codeRegime==null ? null : new String (cv.codeRegime);
		this.caisseGest = cv.caisseGest==null ? null : new String (cv.caisseGest);
		this.centreGest = cv.centreGest==null ? null : new String (cv.centreGest);
		this.codeGest = cv.codeGest==null ? null : new String (cv.codeGest);
		this.RUFfamille = cv.RUFfamille==null ? null : new String (cv.RUFfamille);
		this.servAMOFamille = cv.servAMOFamille==null ? null : new ServiceAMOFamille(cv.servAMOFamille);
		this.donneesAt = cv.donneesAt==null ? null : new DonneesAT(cv.donneesAt);
		//Initialier les beneficiaires à une liste vide (facilite l'utilisation).
		this.beneficiaires = cv.beneficiaires == null ? new ArrayList<>() : new ArrayList<>(cv.beneficiaires.size());
		// Each beneficiary is copied through its own copy constructor, so the two lists share no
		// Beneficiaire instance; a null source list gives an empty list, never null.
		if(cv.beneficiaires != null) {
			for(Beneficiaire benef: cv.beneficiaires) {
				this.beneficiaires.add(new Beneficiaire(benef));
			}
		}
	}

	/**
	 * Recupérer le numéro NIR de la carte vitale.
	 * 
	 * @return le numéro NIR de la carte vitale.
	 */
	public String recupererNir() {
		// Gives the full 15-character NIR back from the 13-character body and the 2-character key
		// that valoriserNir split apart; if either part is null the word "null" is concatenated
		// into the result.
		return nir + cleNir;
	}

	/**
	 * Valoriser le NIR.
	 * 
	 * @param nir Le numéro NIR.
	 */
	public void valoriserNir(String nir) {

		// Null or empty input clears both parts, so recupererNir and the getters never see a stale
		// value from an earlier call.
		if (nir == null || nir.isEmpty()) {
			this.nir = null;
			this.cleNir = null;
		} else {
			// Only a trimmed length of exactly 15 is accepted; for example " 123456789012345 "
			// gives nir "1234567890123" and cleNir "45", while a 13- or 16-character value clears
			// both parts.
			if (nir.trim().length() == 15) {
				this.nir = nir.trim().substring(0, 13);
				this.cleNir = nir.trim().substring(13, 15);
			} else {
				this.nir = null;
				this.cleNir = null;
			}

		}

	}

	/**
	 * Indique s'il s'agit d'un test.
	 * 
	 * @return <code>true</code> s'il s'agit d'un test, sinon <code>false</code>.
	 */
	public boolean estUneCVDeTest() {

		// The card counts as a test card when the managing fund is "349" or the managing centre is
		// "0349" or "3490"; the comparisons are exact, so padding or spaces defeat the match.
		if ("349".equals(this.caisseGest) || "0349".equals(this.centreGest) || "3490".equals(this.centreGest)) {
			return true;
		}

		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Reads and drops the version number written first by writeExternal; the reads below must
		// keep exactly the same order and types as the writes, or the stream goes out of step.
		in.readInt();
		errLib = (String) in.readObject();
		opposition = in.readBoolean();
		partielle = in.readBoolean();
		dateLect = (String) in.readObject();
		typeCarte = (String) in.readObject();
		numSerieCV = (String) in.readObject();
		dateValid = (String) in.readObject();
		adminCarteRUF1 = (String) in.readObject();
		adminCarteRUF2 = (String) in.readObject();
		RUFadmin = (String) in.readObject();
		typeIdentPorteurCarte = (String) in.readObject();
		nir = (String) in.readObject();
		cleNir = (String) in.readObject();
		codeRegime = (String) in.readObject();
		caisseGest = (String) in.readObject();
		centreGest = (String) in.readObject();
		codeGest = (String) in.readObject();
		RUFfamille = (String) in.readObject();
		servAMOFamille = (ServiceAMOFamille) in.readObject();
		donneesAt = (DonneesAT) in.readObject();
		// The stream may hand back a null list here, unlike the constructors, which always leave
		// an empty list.
		beneficiaires = (List<Beneficiaire>) in.readObject();

	}

	/* (non-Javadoc)
	 * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// The version is written first so that readExternal can skip it; any field added later
		// must be written and read at the same position in both methods.
		out.writeInt(__version);
		out.writeObject(errLib);
		out.writeBoolean(opposition);
		out.writeBoolean(partielle);
		out.writeObject(dateLect);
		out.writeObject(typeCarte);
		out.writeObject(numSerieCV);
		out.writeObject(dateValid);
		out.writeObject(adminCarteRUF1);
		out.writeObject(adminCarteRUF2);
		out.writeObject(RUFadmin);
		out.writeObject(typeIdentPorteurCarte);
		out.writeObject(nir);
		out.writeObject(cleNir);
		out.writeObject(codeRegime);
		out.writeObject(caisseGest);
		out.writeObject(centreGest);
		out.writeObject(codeGest);
		out.writeObject(RUFfamille);
		out.writeObject(servAMOFamille);
		out.writeObject(donneesAt);
		// The list is written as one object, so each Beneficiaire in it must itself be
		// serializable.
		out.writeObject(beneficiaires);
	}

	public String getErrLib() {
		return errLib;
	}

	public void setErrLib(String errLib) {
		this.errLib = errLib;
	}

	public boolean isOpposition() {
		return opposition;
	}

	public void setOpposition(boolean opposition) {
		this.opposition = opposition;
	}

	public boolean isPartielle() {
		return partielle;
	}

	public void setPartielle(boolean partielle) {
		this.partielle = partielle;
	}

	public String getDateLect() {
		return dateLect;
	}

	public void setDateLect(String dateLect) {
		this.dateLect = dateLect;
	}

	public String getTypeCarte() {
		return typeCarte;
	}

	public void setTypeCarte(String typeCarte) {
		this.typeCarte = typeCarte;
	}

	public String getNumSerieCV() {
		return numSerieCV;
	}

	public void setNumSerieCV(String numSerieCV) {
		this.numSerieCV = numSerieCV;
	}

	public String getDateValid() {
		return dateValid;
	}

	public void setDateValid(String dateValid) {
		this.dateValid = dateValid;
	}

	public String getAdminCarteRUF1() {
		return adminCarteRUF1;
	}

	public void setAdminCarteRUF1(String adminCarteRUF1) {
		this.adminCarteRUF1 = adminCarteRUF1;
	}

	public String getAdminCarteRUF2() {
		return adminCarteRUF2;
	}

	public void setAdminCarteRUF2(String adminCarteRUF2) {
		this.adminCarteRUF2 = adminCarteRUF2;
	}

	public String getRUFadmin() {
		return RUFadmin;
	}

	public void setRUFadmin(String rUFadmin) {
		RUFadmin = rUFadmin;
	}

	public String getTypeIdentPorteurCarte() {
		return typeIdentPorteurCarte;
	}

	public void setTypeIdentPorteurCarte(String typeIdentPorteurCarte) {
		this.typeIdentPorteurCarte = typeIdentPorteurCarte;
	}

	public String getNir() {
		return nir;
	}

	public void setNir(String nir) {
		this.nir = nir;
	}

	public String getCleNir() {
		return cleNir;
	}

	public void setCleNir(String cleNir) {
		this.cleNir = cleNir;
	}

	public String getCodeRegime() {
		return codeRegime;
	}

	public void setCodeRegime(String codeRegime) {
		this.codeRegime = codeRegime;
	}

	public String getCaisseGest() {
		return caisseGest;
	}

	public void setCaisseGest(String caisseGest) {
		this.caisseGest = caisseGest;
	}

	public String getCentreGest() {
		return centreGest;
	}

	public void setCentreGest(String centreGest) {
		this.centreGest = centreGest;
	}

	public String getCodeGest() {
		return codeGest;
	}

	public void setCodeGest(String codeGest) {
		this.codeGest = codeGest;
	}

	public String getRUFfamille() {
		return RUFfamille;
	}

	public void setRUFfamille(String rUFfamille) {
		RUFfamille = rUFfamille;
	}

	public ServiceAMOFamille getServAMOFamille() {
		return servAMOFamille;
	}

	public void setServAMOFamille(ServiceAMOFamille servAMOFamille) {
		this.servAMOFamille = servAMOFamille;
	}

	public DonneesAT getDonneesAt() {
		return donneesAt;
	}

	public void setDonneesAt(DonneesAT donneesAt) {
		this.donneesAt = donneesAt;
	}

	public List<Beneficiaire> getBeneficiaires() {
		return beneficiaires;
	}

	/**
	 * The list passed in is stored as is, with no copy and no null check, so later changes by the
	 * caller show up here.
	 */
	public void setBeneficiaires(List<Beneficiaire> beneficiaires) {
		this.beneficiaires = beneficiaires;
	}

	
	
	@Override
	public String toString() {
		return "EmpreinteCarteVitale [__version=" + __version + ", errLib=" + errLib + ", opposition=" + opposition
				+ ", partielle=" + partielle + ", dateLect=" + dateLect + ", typeCarte=" + typeCarte + ", numSerieCV="
				+ numSerieCV + ", dateValid=" + dateValid + ", adminCarteRUF1=" + adminCarteRUF1 + ", adminCarteRUF2="
				+ adminCarteRUF2 + ", RUFadmin=" + RUFadmin + ", typeIdentPorteurCarte=" + typeIdentPorteurCarte
				+ ", nir=" + nir + ", cleNir=" + cleNir + ", codeRegime=" + codeRegime + ", caisseGest=" + caisseGest
				+ ", centreGest=" + centreGest + ", codeGest=" + codeGest + ", RUFfamille=" + RUFfamille
				+ ", servAMOFamille=" + servAMOFamille + ", donneesAt=" + donneesAt + ", beneficiaires=" + beneficiaires
				+ "]";
	}

	// JiBX generated virtual methods to provide field access.

	public void JiBX_access_store_opposition_1_0(boolean arg) {
		// Field accessors called by the JiBX binding; renaming or removing them breaks the bound
		// marshalling code.
		opposition = arg;
	}

	public void JiBX_access_store_partielle_1_0(boolean arg) {
		partielle = arg;
	}

	public void JiBX_access_store_typeCarte_1_0(String arg) {
		typeCarte = arg;
	}

	public void JiBX_access_store_numSerieCV_1_0(String arg) {
		numSerieCV = arg;
	}

	public void JiBX_access_store_dateValid_1_0(String arg) {
		dateValid = arg;
	}

	public void JiBX_access_store_typeIdentPorteurCarte_1_0(String arg) {
		typeIdentPorteurCarte = arg;
	}

	public void JiBX_access_store_codeRegime_1_0(String arg) {
		codeRegime = arg;
	}

	public void JiBX_access_store_caisseGest_1_0(String arg) {
		caisseGest = arg;
	}

	public void JiBX_access_store_centreGest_1_0(String arg) {
		centreGest = arg;
	}

	public void JiBX_access_store_codeGest_1_0(String arg) {
		codeGest = arg;
	}

	public DonneesAT JiBX_access_load_donneesAt_1_0() {

		return donneesAt;
	}

	public void JiBX_access_store_donneesAt_1_0(DonneesAT arg) {
		donneesAt = arg;
	}

	public List JiBX_access_load_beneficiaires_1_0() {

		return beneficiaires;
	}

	public void JiBX_access_store_beneficiaires_1_0(List arg) {
		beneficiaires = arg;
	}

	// JiBX generated unmarshalling methods.

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		// Unmarshalling is handed to the unmarshaller registered under this class's full name,
		// which must match the binding name.
		ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale")
				.unmarshal(this, ctx);
	}

	// JiBX generated name registration method.

	public String JiBX_getName() {
		// This name has to stay the same as the one used in unmarshal and marshal.
		return "com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale";
	}

	// JiBX generated virtual methods to provide field access.

	public boolean JiBX_access_load_opposition_1_0() {

		return opposition;
	}

	public boolean JiBX_access_load_partielle_1_0() {

		return partielle;
	}

	public String JiBX_access_load_typeCarte_1_0() {

		return typeCarte;
	}

	public String JiBX_access_load_numSerieCV_1_0() {

		return numSerieCV;
	}

	public String JiBX_access_load_dateValid_1_0() {

		return dateValid;
	}

	public String JiBX_access_load_typeIdentPorteurCarte_1_0() {

		return typeIdentPorteurCarte;
	}

	public String JiBX_access_load_codeRegime_1_0() {

		return codeRegime;
	}

	public String JiBX_access_load_caisseGest_1_0() {

		return caisseGest;
	}

	public String JiBX_access_load_centreGest_1_0() {

		return centreGest;
	}

	public String JiBX_access_load_codeGest_1_0() {

		return codeGest;
	}

	// JiBX generated marshalling methods.

	@Override
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		// Marshalling uses the marshaller registered under the same full class name as unmarshal.
		ctx.getMarshaller("com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale").marshal(this, ctx);
	}

	/**
	 * Pipe-separated list of binding factories JiBX links to this class; the name of this constant
	 * is what JiBX looks for.
	 */
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.empreinte.vitale.JiBX_EmpreinteCVFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory"
			+ "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|";

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale";
	}
}
