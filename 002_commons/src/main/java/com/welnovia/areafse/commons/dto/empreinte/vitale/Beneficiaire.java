package com.welnovia.areafse.commons.dto.empreinte.vitale;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.LinkedList;
import java.util.List;

/**
 * Raw List types in the JiBX accessors and the unchecked casts in readExternal are silenced here.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class Beneficiaire implements Externalizable
{
	// Even with Externalizable, a mismatch of this id between writer and reader classes makes
	// deserialization fail.
	private static final long serialVersionUID		= 1L;
	// Current stream format. Version 2 added topDeclarationMT after rufAMC, and readExternal
	// accepts both 1 and 2.
	private int __version                     		= 2;
	
	private String nomUsuel;
	private String nomFamille;
	private String prenom;
	private String adresse1;
	private String adresse2;
	private String adresse3;
	private String adresse4;
	private String adresse5;
	private String nirCertif;
	private String cleNirCertif;
	private String dateCertifNir;
	private String dateNaissance;
	private String rangNaissance;
	private String qualite;
	private String codeSrvAmoBenef;
	private String dateDebSrvAmoBenef;
	private String dateFinSrvAmoBenef;
	private String rufAmoBenef;
	private List<PeriodeDroitsAMO> periodesAMO;
	private List<PeriodeCodeCouverture> periodesCouverture;
	private DonneesMutuelle donneesMut;
	private DonneesComplementaire donneesAMC;
	private RufBenefComplementaire rufAMC;
	private Boolean topDeclarationMT;
	
	// Both period lists start empty rather than null, so callers can iterate or add to them on a
	// new object without a null check.
	public Beneficiaire()
	{
		nomUsuel = null;
		nomFamille = null;
		prenom = null;
		adresse1 = null;
		adresse2 = null;
		adresse3 = null;
		adresse4 = null;
		adresse5 = null;
		nirCertif = null;
		cleNirCertif = null;
		dateCertifNir = null;
		dateNaissance = null;
		rangNaissance = null;
		qualite = null;
		codeSrvAmoBenef = null;
		dateDebSrvAmoBenef = null;
		dateFinSrvAmoBenef = null;
		rufAmoBenef = null;
		periodesAMO = new LinkedList<PeriodeDroitsAMO>();
		periodesCouverture = new LinkedList<PeriodeCodeCouverture>();
		donneesMut = null;
		donneesAMC = null;
		rufAMC = null;
		topDeclarationMT = null;
	}
	
	// Builds an independent copy. Each String is a new instance, and list elements and nested
	// objects are copied through their own copy constructors, so changes to the copy do not reach
	// benef. benef must not be null.
	public Beneficiaire(Beneficiaire benef)
	{

		this.nomUsuel = benef.nomUsuel == null ? null : new String(benef.nomUsuel);
		this.nomFamille = benef.nomFamille == null ? null : new String(benef.nomFamille);
		this.prenom = benef.prenom == null ? null : new String(benef.prenom);
		this.adresse1 = benef.adresse1 == null ? null : new String(benef.adresse1);
		this.adresse2 = benef.adresse2 == null ? null : new String(benef.adresse2);
		this.adresse3 = benef.adresse3 == null ? null : new String(benef.adresse3);
		this.adresse4 = benef.adresse4 == null ? null : new String(benef.adresse4);
		this.adresse5 = benef.adresse5 == null ? null : new String(benef.adresse5);
		this.nirCertif = benef.nirCertif == null ? null : new String(benef.nirCertif);
		this.cleNirCertif = benef.cleNirCertif == null ? null : new String(benef.cleNirCertif);
		this.dateCertifNir = benef.dateCertifNir == null ? null : new String(benef.dateCertifNir);
		this.dateNaissance = benef.dateNaissance == null ? null : new String(benef.dateNaissance);
		this.rangNaissance = benef.rangNaissance == null ? null : new String(benef.rangNaissance);
		this.qualite = benef.qualite == null ? null : new String(benef.qualite);
		this.codeSrvAmoBenef = benef.codeSrvAmoBenef == null ? null : new String(benef.codeSrvAmoBenef);
		this.dateDebSrvAmoBenef = benef.dateDebSrvAmoBenef == null ? null : new String(benef.dateDebSrvAmoBenef);
		this.dateFinSrvAmoBenef = benef.dateFinSrvAmoBenef == null ? null : new String(benef.dateFinSrvAmoBenef);
		this.rufAmoBenef = benef.rufAmoBenef == null ? null : new String(benef.rufAmoBenef);
		
		// A null list in the source becomes an empty list in the copy, never null.
		this.periodesAMO = new LinkedList<PeriodeDroitsAMO>();
		if (benef.periodesAMO != null)
		{
			for (PeriodeDroitsAMO p:benef.periodesAMO)
				this.periodesAMO.add(new PeriodeDroitsAMO(p));	
		}
		this.periodesCouverture = new LinkedList<PeriodeCodeCouverture>();
		if (benef.periodesCouverture != null)
		{
			for (PeriodeCodeCouverture p:benef.periodesCouverture)
				this.periodesCouverture.add(new PeriodeCodeCouverture(p));	
		}
		
		this.donneesMut = benef.donneesMut == null ? null : new DonneesMutuelle(benef.donneesMut);
		this.donneesAMC = benef.donneesAMC == null ? null : new DonneesComplementaire(benef.donneesAMC);
		this.rufAMC = benef.rufAMC == null ? null : new RufBenefComplementaire(benef.rufAMC);
		this.topDeclarationMT = benef.topDeclarationMT;
	}
	
	/**
	 * Permet de renvoyer le couverture ALD / Ref Maladie de la période de droits
	 */
	public String renvoyerCouverture(String dateRef)
	{
		String retour = null;
		
		if (periodesCouverture != null)
		{
			for(PeriodeCodeCouverture p : periodesCouverture)
			{
				// Dates are compared as strings, so this only follows the calendar when both use
				// one fixed-width, most-significant-first layout. For example, "20240131" >=
				// "20240115" holds. dateRef must not be null once a period with an end date is
				// tested.
				if (p.getDateFin() == null || p.getDateFin().compareTo(dateRef)>=0)
				{
					retour = p.getCodeALD() + p.getCodeSituation();
					break;
				}
			}
		}
		
		return retour;
	}
	
	/**
	 * Méthode retournant le NIR + la clé collé.
	 */
	public String recupererNirCertif()
	{
		if (	nirCertif != null && cleNirCertif != null )
			return nirCertif+cleNirCertif;
		else
			return null;
	}
	
	/**
	 * Méthode valorisante le NIR et la Clé depuis un NIR+Clé
	 */
	public void valoriserNirCertif(String nirCertif)
	{
		if (nirCertif == null || nirCertif.isEmpty()) {
			this.nirCertif = null;
			this.cleNirCertif = null;
		} else {
			// A whitespace-only value reaches this point, because isEmpty is checked before trim,
			// and is cleared here since its trimmed length is 0.
			if (nirCertif.trim().length() == 15)
			{
				this.nirCertif = nirCertif.trim().substring(0, 13);
				this.cleNirCertif = nirCertif.trim().substring(13,15);
			}
			else
			{
				this.nirCertif = null;
				this.cleNirCertif = null;
			}
		}
	}
	
	// Reads fields in exactly the order writeExternal writes them; any reordering on one side only
	// shifts every later field and breaks the casts. A new field goes at the end of both methods,
	// with a raised __version and a version check here.
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		// The stream version is read first but not stored, so __version on a read object stays at
		// its initial 2 whatever the stream said.
		int curVersion = in.readInt();
		this.nomUsuel = (String) in.readObject();
		this.nomFamille = (String) in.readObject();
		this.prenom = (String) in.readObject();
		this.adresse1 = (String) in.readObject();
		this.adresse2 = (String) in.readObject();
		this.adresse3 = (String) in.readObject();
		this.adresse4 = (String) in.readObject();
		this.adresse5 = (String) in.readObject();
		this.nirCertif = (String) in.readObject();
		this.cleNirCertif = (String) in.readObject();
		this.dateCertifNir = (String) in.readObject();
		this.dateNaissance = (String) in.readObject();
		this.rangNaissance = (String) in.readObject();
		this.qualite = (String) in.readObject();
		this.codeSrvAmoBenef = (String) in.readObject();
		this.dateDebSrvAmoBenef = (String) in.readObject();
		this.dateFinSrvAmoBenef = (String) in.readObject();
		this.rufAmoBenef = (String) in.readObject();
		// The stored list replaces the empty list from the constructor. It is null if null was
		// written.
		this.periodesAMO = (List<PeriodeDroitsAMO>) in.readObject();
		this.periodesCouverture = (List<PeriodeCodeCouverture>) in.readObject();
		this.donneesMut = (DonneesMutuelle) in.readObject();
		this.donneesAMC = (DonneesComplementaire) in.readObject();
		this.rufAMC = (RufBenefComplementaire) in.readObject();
		// A version 1 stream stops after rufAMC. topDeclarationMT then keeps the null set by the
		// public no-arg constructor, which Externalizable requires and calls before this method.
		if (curVersion >= 2) {
			this.topDeclarationMT = (Boolean) in.readObject();
		}
	}
	
	// Writes the int version followed by every field in a fixed order that readExternal mirrors.
	// The version is always the current __version, so topDeclarationMT is always written.
	public void writeExternal(ObjectOutput out) throws IOException
	{
		// Must stay the first item of the stream, because readExternal reads it before any field.
		out.writeInt(__version);
		out.writeObject(this.nomUsuel);
		out.writeObject(this.nomFamille);
		out.writeObject(this.prenom);
		out.writeObject(this.adresse1);
		out.writeObject(this.adresse2);
		out.writeObject(this.adresse3);
		out.writeObject(this.adresse4);
		out.writeObject(this.adresse5);
		out.writeObject(this.nirCertif);
		out.writeObject(this.cleNirCertif);
		out.writeObject(this.dateCertifNir);
		out.writeObject(this.dateNaissance);
		out.writeObject(this.rangNaissance);
		out.writeObject(this.qualite);
		out.writeObject(this.codeSrvAmoBenef);
		out.writeObject(this.dateDebSrvAmoBenef);
		out.writeObject(this.dateFinSrvAmoBenef);
		out.writeObject(this.rufAmoBenef);
		out.writeObject(this.periodesAMO);
		out.writeObject(this.periodesCouverture);
		out.writeObject(this.donneesMut);
		out.writeObject(this.donneesAMC);
		out.writeObject(this.rufAMC);
		out.writeObject(this.topDeclarationMT);
	}
	
	/**
	 * Accesseur de l'attribut nomUsuel
	 * 
	 * @return l'attribut nomUsuel
	 */
	public String getNomUsuel()
	{
		return this.nomUsuel;
	}
	
	/**
	 * Accesseur de l'attribut nomUsuel
	 * 
	 * @param nomUsuel La valeur à assigner à nomUsuel
	 */
	public void setNomUsuel(String nomUsuel)
	{
		this.nomUsuel = nomUsuel;
	}
	
	/**
	 * Accesseur de l'attribut nomFamille
	 * 
	 * @return l'attribut nomFamille
	 */
	public String getNomFamille()
	{
		return this.nomFamille;
	}
	
	/**
	 * Accesseur de l'attribut nomFamille
	 * 
	 * @param nomFamille La valeur à assigner à nomFamille
	 */
	public void setNomFamille(String nomFamille)
	{
		this.nomFamille = nomFamille;
	}
	
	/**
	 * Accesseur de l'attribut prenom
	 * 
	 * @return l'attribut prenom
	 */
	public String getPrenom()
	{
		return this.prenom;
	}
	
	/**
	 * Accesseur de l'attribut prenom
	 * 
	 * @param prenom La valeur à assigner à prenom
	 */
	public void setPrenom(String prenom)
	{
		this.prenom = prenom;
	}
	
	/**
	 * Accesseur de l'attribut adresse1
	 * 
	 * @return l'attribut adresse1
	 */
	public String getAdresse1()
	{
		return this.adresse1;
	}
	
	/**
	 * Accesseur de l'attribut adresse1
	 * 
	 * @param adresse1 La valeur à assigner à adresse1
	 */
	public void setAdresse1(String adresse1)
	{
		this.adresse1 = adresse1;
	}
	
	/**
	 * Accesseur de l'attribut adresse2
	 * 
	 * @return l'attribut adresse2
	 */
	public String getAdresse2()
	{
		return this.adresse2;
	}
	
	/**
	 * Accesseur de l'attribut adresse2
	 * 
	 * @param adresse2 La valeur à assigner à adresse2
	 */
	public void setAdresse2(String adresse2)
	{
		this.adresse2 = adresse2;
	}
	
	/**
	 * Accesseur de l'attribut adresse3
	 * 
	 * @return l'attribut adresse3
	 */
	public String getAdresse3()
	{
		return this.adresse3;
	}
	
	/**
	 * Accesseur de l'attribut adresse3
	 * 
	 * @param adresse3 La valeur à assigner à adresse3
	 */
	public void setAdresse3(String adresse3)
	{
		this.adresse3 = adresse3;
	}
	
	/**
	 * Accesseur de l'attribut adresse4
	 * 
	 * @return l'attribut adresse4
	 */
	public String getAdresse4()
	{
		return this.adresse4;
	}
	
	/**
	 * Accesseur de l'attribut adresse4
	 * 
	 * @param adresse4 La valeur à assigner à adresse4
	 */
	public void setAdresse4(String adresse4)
	{
		this.adresse4 = adresse4;
	}
	
	/**
	 * Accesseur de l'attribut adresse5
	 * 
	 * @return l'attribut adresse5
	 */
	public String getAdresse5()
	{
		return this.adresse5;
	}
	
	/**
	 * Accesseur de l'attribut adresse5
	 * 
	 * @param adresse5 La valeur à assigner à adresse5
	 */
	public void setAdresse5(String adresse5)
	{
		this.adresse5 = adresse5;
	}
	
	/**
	 * Accesseur de l'attribut nirCertif
	 * 
	 * @return l'attribut nirCertif
	 */
	public String getNirCertif()
	{
		return this.nirCertif;
	}
	
	/**
	 * Accesseur de l'attribut nirCertif
	 * 
	 * @param nirCertif La valeur à assigner à nirCertif
	 */
	public void setNirCertif(String nirCertif)
	{
		this.nirCertif = nirCertif;
	}
	
	/**
	 * Accesseur de l'attribut cleNirCertif
	 * 
	 * @return l'attribut cleNirCertif
	 */
	public String getCleNirCertif()
	{
		return this.cleNirCertif;
	}
	
	/**
	 * Accesseur de l'attribut cleNirCertif
	 * 
	 * @param cleNirCertif La valeur à assigner à cleNirCertif
	 */
	public void setCleNirCertif(String cleNirCertif)
	{
		this.cleNirCertif = cleNirCertif;
	}
	
	/**
	 * Accesseur de l'attribut dateCertifNir
	 * 
	 * @return l'attribut dateCertifNir
	 */
	public String getDateCertifNir()
	{
		return this.dateCertifNir;
	}
	
	/**
	 * Accesseur de l'attribut dateCertifNir
	 * 
	 * @param dateCertifNir La valeur à assigner à dateCertifNir
	 */
	public void setDateCertifNir(String dateCertifNir)
	{
		this.dateCertifNir = dateCertifNir;
	}
	
	/**
	 * Accesseur de l'attribut dateNaissance
	 * 
	 * @return l'attribut dateNaissance
	 */
	public String getDateNaissance()
	{
		return this.dateNaissance;
	}
	
	/**
	 * Accesseur de l'attribut dateNaissance
	 * 
	 * @param dateNaissance La valeur à assigner à dateNaissance
	 */
	public void setDateNaissance(String dateNaissance)
	{
		this.dateNaissance = dateNaissance;
	}
	
	/**
	 * Accesseur de l'attribut rangNaissance
	 * 
	 * @return l'attribut rangNaissance
	 */
	public String getRangNaissance()
	{
		return this.rangNaissance;
	}
	
	/**
	 * Accesseur de l'attribut rangNaissance
	 * 
	 * @param rangNaissance La valeur à assigner à rangNaissance
	 */
	public void setRangNaissance(String rangNaissance)
	{
		this.rangNaissance = rangNaissance;
	}
	
	/**
	 * Accesseur de l'attribut qualite
	 * 
	 * @return l'attribut qualite
	 */
	public String getQualite()
	{
		return this.qualite;
	}
	
	/**
	 * Accesseur de l'attribut qualite
	 * 
	 * @param qualite La valeur à assigner à qualite
	 */
	public void setQualite(String qualite)
	{
		this.qualite = qualite;
	}
	
	/**
	 * Accesseur de l'attribut codeSrvAmoBenef
	 * 
	 * @return l'attribut codeSrvAmoBenef
	 */
	public String getCodeSrvAmoBenef()
	{
		return this.codeSrvAmoBenef;
	}
	
	/**
	 * Accesseur de l'attribut codeSrvAmoBenef
	 * 
	 * @param codeSrvAmoBenef La valeur à assigner à codeSrvAmoBenef
	 */
	public void setCodeSrvAmoBenef(String codeSrvAmoBenef)
	{
		this.codeSrvAmoBenef = codeSrvAmoBenef;
	}
	
	/**
	 * Accesseur de l'attribut dateDebSrvAmoBenef
	 * 
	 * @return l'attribut dateDebSrvAmoBenef
	 */
	public String getDateDebSrvAmoBenef()
	{
		return this.dateDebSrvAmoBenef;
	}
	
	/**
	 * Accesseur de l'attribut dateDebSrvAmoBenef
	 * 
	 * @param dateDebSrvAmoBenef La valeur à assigner à dateDebSrvAmoBenef
	 */
	public void setDateDebSrvAmoBenef(String dateDebSrvAmoBenef)
	{
		this.dateDebSrvAmoBenef = dateDebSrvAmoBenef;
	}
	
	/**
	 * Accesseur de l'attribut dateFinSrvAmoBenef
	 * 
	 * @return l'attribut dateFinSrvAmoBenef
	 */
	public String getDateFinSrvAmoBenef()
	{
		return this.dateFinSrvAmoBenef;
	}
	
	/**
	 * Accesseur de l'attribut dateFinSrvAmoBenef
	 * 
	 * @param dateFinSrvAmoBenef La valeur à assigner à dateFinSrvAmoBenef
	 */
	public void setDateFinSrvAmoBenef(String dateFinSrvAmoBenef)
	{
		this.dateFinSrvAmoBenef = dateFinSrvAmoBenef;
	}
	
	/**
	 * Accesseur de l'attribut rufAmoBenef
	 * 
	 * @return l'attribut rufAmoBenef
	 */
	public String getRufAmoBenef()
	{
		return this.rufAmoBenef;
	}
	
	/**
	 * Accesseur de l'attribut rufAmoBenef
	 * 
	 * @param rufAmoBenef La valeur à assigner à rufAmoBenef
	 */
	public void setRufAmoBenef(String rufAmoBenef)
	{
		this.rufAmoBenef = rufAmoBenef;
	}
	
	/**
	 * Accesseur de l'attribut periodesAMO
	 * 
	 * @return l'attribut periodesAMO
	 */
	public List<PeriodeDroitsAMO> getPeriodesAMO()
	{
		return this.periodesAMO;
	}
	
	/**
	 * Accesseur de l'attribut periodesAMO
	 * 
	 * @param periodesAMO La valeur à assigner à periodesAMO
	 */
	public void setPeriodesAMO(List<PeriodeDroitsAMO> periodesAMO)
	{
		this.periodesAMO = periodesAMO;
	}
	
	/**
	 * Accesseur de l'attribut periodesCouverture
	 * 
	 * @return l'attribut periodesCouverture
	 */
	public List<PeriodeCodeCouverture> getPeriodesCouverture()
	{
		return this.periodesCouverture;
	}
	
	/**
	 * Accesseur de l'attribut periodesCouverture
	 * 
	 * @param periodesCouverture La valeur à assigner à periodesCouverture
	 */
	public void setPeriodesCouverture(List<PeriodeCodeCouverture> periodesCouverture)
	{
		this.periodesCouverture = periodesCouverture;
	}
	
	/**
	 * Accesseur de l'attribut donneesMut
	 * 
	 * @return l'attribut donneesMut
	 */
	public DonneesMutuelle getDonneesMut()
	{
		return this.donneesMut;
	}
	
	/**
	 * Accesseur de l'attribut donneesMut
	 * 
	 * @param donneesMut La valeur à assigner à donneesMut
	 */
	public void setDonneesMut(DonneesMutuelle donneesMut)
	{
		this.donneesMut = donneesMut;
	}
	
	/**
	 * Accesseur de l'attribut donneesAMC
	 * 
	 * @return l'attribut donneesAMC
	 */
	public DonneesComplementaire getDonneesAMC()
	{
		return this.donneesAMC;
	}
	
	/**
	 * Accesseur de l'attribut donneesAMC
	 * 
	 * @param donneesAMC La valeur à assigner à donneesAMC
	 */
	public void setDonneesAMC(DonneesComplementaire donneesAMC)
	{
		this.donneesAMC = donneesAMC;
	}

	/**
	 * Accesseur de l'attribut rufAMC
	 * @return l'attribut rufAMC
	 */
	public RufBenefComplementaire getRufAMC() {
		return rufAMC;
	}

	/**
	 * Accesseur de l'attribut rufAMC
	 * @param rufAMC La valeur à assigner à rufAMC
	 */
	public void setRufAMC(RufBenefComplementaire rufAMC) {
		this.rufAMC = rufAMC;
	}

	/**
	 * Accesseur de l'attribut topDeclarationMT
	 * @return l'attribut topDeclarationMT
	 */
	public Boolean getTopDeclarationMT() {
		return topDeclarationMT;
	}

	/**
	 * Accesseur de l'attribut topDeclarationMT
	 * @param topDeclarationMT La valeur à assigner à topDeclarationMT
	 */
	public void setTopDeclarationMT(Boolean topDeclarationMT) {
		this.topDeclarationMT = topDeclarationMT;
	}
	
	
	public String toString() {
		return "Beneficiaire [__version=" + __version + ", nomUsuel=" + nomUsuel
				+ ", nomFamille=" + nomFamille + ", prenom=" + prenom
				+ ", adresse1=" + adresse1 + ", adresse2=" + adresse2
				+ ", adresse3=" + adresse3 + ", adresse4=" + adresse4
				+ ", adresse5=" + adresse5 + ", nirCertif=" + nirCertif
				+ ", cleNirCertif=" + cleNirCertif + ", dateCertifNir="
				+ dateCertifNir + ", dateNaissance=" + dateNaissance
				+ ", rangNaissance=" + rangNaissance + ", qualite="
				+ qualite + ", codeSrvAmoBenef=" + codeSrvAmoBenef
				+ ", dateDebSrvAmoBenef=" + dateDebSrvAmoBenef
				+ ", dateFinSrvAmoBenef=" + dateFinSrvAmoBenef
				+ ", rufAmoBenef=" + rufAmoBenef + ", periodesAMO="
				+ periodesAMO + ", periodesCouverture=" + periodesCouverture
				+ ", donneesMut=" + donneesMut + ", donneesAMC=" + donneesAMC
				+ ", rufAMC=" + rufAMC + ", topDeclarationMT=" + topDeclarationMT
				+ "]";
	}

	// Field accessors named for JiBX binding. The binding code calls them by exact name, so
	// renaming or removing one breaks XML mapping for that field.
	public String JiBX_access_load_nomUsuel_1_0() {
		return nomUsuel;
	}
	public String JiBX_access_load_nomFamille_1_0() {
		return nomFamille;
	}
	public String JiBX_access_load_prenom_1_0() {
		return prenom;
	}
	public String JiBX_access_load_adresse1_1_0() {
		return adresse1;
	}
	public String JiBX_access_load_adresse2_1_0() {
		return adresse2;
	}
	public String JiBX_access_load_adresse3_1_0() {
		return adresse3;
	}
	public String JiBX_access_load_adresse4_1_0() {
		return adresse4;
	}
	public String JiBX_access_load_adresse5_1_0() {
		return adresse5;
	}
	public String JiBX_access_load_dateCertifNir_1_0() {
		return dateCertifNir;
	}
	public String JiBX_access_load_dateNaissance_1_0() {
		return dateNaissance;
	}
	public String JiBX_access_load_rangNaissance_1_0() {
		return rangNaissance;
	}
	public String JiBX_access_load_qualite_1_0() {
		return qualite;
	}
	public String JiBX_access_load_codeSrvAmoBenef_1_0() {
		return codeSrvAmoBenef;
	}
	public String JiBX_access_load_dateDebSrvAmoBenef_1_0() {
		return dateDebSrvAmoBenef;
	}
	public String JiBX_access_load_dateFinSrvAmoBenef_1_0() {
		return dateFinSrvAmoBenef;
	}
	public Boolean JiBX_access_load_topDeclarationMT_1_0() {
		return topDeclarationMT;
	}
	public List JiBX_access_load_periodesAMO_1_0() {
		return periodesAMO;
	}
	public List JiBX_access_load_periodesCouverture_1_0() {
		return periodesCouverture;
	}
	public DonneesMutuelle JiBX_access_load_donneesMut_1_0() {
		return donneesMut;
	}
	public DonneesComplementaire JiBX_access_load_donneesAMC_1_0() {
		return donneesAMC;
	}
	
	public void JiBX_access_store_nomUsuel_1_0(String arg) {
		nomUsuel = arg;
	}
	public void JiBX_access_store_nomFamille_1_0(String arg) {
		nomFamille = arg;
	}
	public void JiBX_access_store_prenom_1_0(String arg) {
		prenom = arg;
	}
	public void JiBX_access_store_adresse1_1_0(String arg) {
		adresse1 = arg;
	}
	public void JiBX_access_store_adresse2_1_0(String arg) {
		adresse2 = arg;
	}
	public void JiBX_access_store_adresse3_1_0(String arg) {
		adresse3 = arg;
	}
	public void JiBX_access_store_adresse4_1_0(String arg) {
		adresse4 = arg;
	}
	public void JiBX_access_store_adresse5_1_0(String arg) {
		adresse5 = arg;
	}
	public void JiBX_access_store_dateCertifNir_1_0(String arg) {
		dateCertifNir = arg;
	}
	public void JiBX_access_store_dateNaissance_1_0(String arg) {
		dateNaissance = arg;
	}
	public void JiBX_access_store_rangNaissance_1_0(String arg) {
		rangNaissance = arg;
	}
	public void JiBX_access_store_qualite_1_0(String arg) {
		qualite = arg;
	}
	public void JiBX_access_store_codeSrvAmoBenef_1_0(String arg) {
		codeSrvAmoBenef = arg;
	}
	public void JiBX_access_store_dateDebSrvAmoBenef_1_0(String arg) {
		dateDebSrvAmoBenef = arg;
	}
	public void JiBX_access_store_dateFinSrvAmoBenef_1_0(String arg) {
		dateFinSrvAmoBenef = arg;
	}
	public void JiBX_access_store_topDeclarationMT_1_0(Boolean arg) {
		topDeclarationMT = arg;
	}
	public void JiBX_access_store_periodesAMO_1_0(List arg) {
		periodesAMO = arg;
	}
	public void JiBX_access_store_periodesCouverture_1_0(List arg) {
		periodesCouverture = arg;
	}
	public void JiBX_access_store_donneesMut_1_0(DonneesMutuelle arg) {
		donneesMut = arg;
	}
	public void JiBX_access_store_donneesAMC_1_0(DonneesComplementaire arg) {
		donneesAMC = arg;
	}
	// Pipe-separated names of the JiBX binding factories that cover this class, with a leading and
	// trailing pipe around each entry.
	public static final String JiBX_bindingList = 
		"|com.welnovia.areafse.commons.dto.adr.JiBX_EmpreinteADRFactory"+
		"|com.welnovia.areafse.commons.dto.empreinte.vitale.JiBX_DonneesBeneficiaireFactory"+
		"|com.welnovia.areafse.commons.dto.empreinte.vitale.JiBX_EmpreinteCVFactory"+
		"|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory"+
		"|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory"+
		"|";
	
}
