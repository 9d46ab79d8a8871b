package com.welnovia.areafse.commons.dto.extract.rsp;

import com.welnovia.areafse.commons.enums.EtatRsp;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.LinkedList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

/**
 * Data transfer object with two independent encodings. Java serialization goes through
 * readExternal and writeExternal, keyed by the leading format version. XML goes through the JiBX
 * binding, which calls the JiBX_access_load and JiBX_access_store methods by name. As an
 * Externalizable class it must keep a public no-argument constructor, here the implicit one,
 * because deserialization builds the instance with it before calling readExternal.
 */
public final class RspDto implements Externalizable,IUnmarshallable,IMarshallable{
	/**
	 * Kept constant because compatibility between formats is handled by __version inside the
	 * stream, not by the class descriptor.
	 */
	private static final long serialVersionUID = 1L;
	//Specify the version of the dto format for serialization
	private int __version = 2;

	  private String dateComptable;
	  private String refLot;
	  private String dateLot;
	  private String numFacture;
	  private String dateFacture;
	  private String nir;
	  private String dateNaiss;
	  private String rang;
	  private String nomBenef;
	  private String prenomBenef;
	  /**
	   * Amounts are boxed Long so that an absent amount stays null rather than reading as 0. This
	   * holds in both the serialized and XML forms.
	   */
	  private Long mtPaye;
	  private String typeRetour;
	  private String numOC;
	  private String lienArchiv;
	  private String libVir1;
	  private String libVir2;
	  private String orgaPayeur;
	  private String risque;
	  private String traitementPartAMC;
	  private String complNumFacture;
	  private Long mtAMO;
	  private Long mtAMC;
	  private Long mtMFI;
	  private Long mtAutrePaiement;
	  /**
	   * The three top flags are primitives and are written with writeBoolean. They can never be
	   * null and default to false when the XML carries no value for them.
	   */
	  private boolean topPaiement;
	  private boolean topRejet;
	  private boolean topDiffere;
	  private String premierRejet;

	  /**
	   * Lists start empty so a freshly built instance can be appended to. readExternal and the
	   * JiBX store methods replace the list reference outright, so after loading, a list may be
	   * null if null was written or the XML held no element.
	   */
	  private List<ActeDto> listeActe = new LinkedList<ActeDto>();
	  private PartAmoDto partAMO;
	  private PartAmcDto partAMC;
	  private List<MfiDto> listeMFI = new LinkedList<MfiDto>();
	  private List<RejetDto> listeRejet = new LinkedList<RejetDto>();
	  private List<CommentaireDto> listeCommentaire = new LinkedList<CommentaireDto>();
	  private List<AutrePaiementDto> listeAutrePaiement = new LinkedList<AutrePaiementDto>();
	  
	  //Additional fields, serialized since format version 2
	 
	  //The local id of the FSE declaration
	  private Integer cleRsp;
	  //the state of the entity
	  private EtatRsp etat;
	  //The transfer amount, in cents
	  private Long mtVirement;
	  //the organism amo libelle
	  private String organismeAmo;

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
	    // The version int must be the first value read, because writeExternal writes it first.
	    // Every read below must follow the exact order and kind (readObject or readBoolean) of the
	    // matching write, since the stream holds no field names. Swapping two fields of the same
	    // type would load silently into the wrong members.
	    int curVersion=in.readInt();// current version is always first
	    
		//dateComptable
		 this.dateComptable=(String)in.readObject();
		//refLot
		 this.refLot=(String)in.readObject();
		//dateLot
		 this.dateLot=(String)in.readObject();
		//numFacture
		 this.numFacture=(String)in.readObject();
		//dateFacture
		 this.dateFacture=(String)in.readObject();
		//nir
		 this.nir=(String)in.readObject();
		//dateNaiss
		 this.dateNaiss=(String)in.readObject();
		//rang
		 this.rang=(String)in.readObject();
		//nomBenef
		 this.nomBenef=(String)in.readObject();
		//prenomBenef
		 this.prenomBenef=(String)in.readObject();
		//mtPaye
		 this.mtPaye=(Long)in.readObject();
		//typeRetour
		 this.typeRetour=(String)in.readObject();
		//numOC
		 this.numOC=(String)in.readObject();
		//lienArchiv
		 this.lienArchiv=(String)in.readObject();
		//libVir1
		 this.libVir1=(String)in.readObject();
		//libVir2
		 this.libVir2=(String)in.readObject();
		//orgaPayeur
		 this.orgaPayeur=(String)in.readObject();
		//risque
		 this.risque=(String)in.readObject();
		//traitementPartAMC
		 this.traitementPartAMC=(String)in.readObject();
		//complNumFacture
		 this.complNumFacture=(String)in.readObject();
		//mtAMO
		 this.mtAMO=(Long)in.readObject();
		//mtAMC
		 this.mtAMC=(Long)in.readObject();
		//mtMFI
		 this.mtMFI=(Long)in.readObject();
		//mtAutrePaiement
		 this.mtAutrePaiement=(Long)in.readObject();
		//topPaiement
		 this.topPaiement=in.readBoolean();
		//topRejet
		 this.topRejet=in.readBoolean();
		//topDiffere
		 this.topDiffere=in.readBoolean();
		//premierRejet
		 this.premierRejet=(String)in.readObject();
	     //listeActe
		  this.listeActe=(List<ActeDto>)in.readObject();
	     //partAMO
		  this.partAMO=(PartAmoDto)in.readObject();
	     //partAMC
		  this.partAMC=(PartAmcDto)in.readObject();
	     //listeMFI
		  this.listeMFI=(List<MfiDto>)in.readObject();
	     //listeRejet
		  this.listeRejet=(List<RejetDto>)in.readObject();
	     //listeCommentaire
		  this.listeCommentaire=(List<CommentaireDto>)in.readObject();
	     //listeAutrePaiement
		  this.listeAutrePaiement=(List<AutrePaiementDto>)in.readObject();
	    
	    // Fields added in format version 2 are read only when the stream says so. A version 1
	    // stream ends after listeAutrePaiement, so cleRsp, etat, mtVirement and organismeAmo keep
	    // their Java defaults of null instead of reading past the end of the object. A new field
	    // added later must go after these four, behind its own check such as curVersion >= 3, and
	    // __version must be raised to match.
	    if (curVersion >= 2) {
	    //	Additional fields of format version 2
		//the local id of the FSE declaration
		 this.cleRsp=(Integer)in.readObject();
		//the state of the entity
		 this.etat=(EtatRsp)in.readObject();
		//The transfer amount, in cents
		 this.mtVirement=(Long)in.readObject();
		//the organism amo libelle
		 this.organismeAmo=(String)in.readObject();
	    }
	 
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		 // The current format version is always written, followed by every field including the
		 // version 2 block. A reader that only knows version 1 stops after listeAutrePaiement, so
		 // adding fields to the end of the stream keeps older readers working as long as they rely
		 // on the leading version.
		 out.writeInt(__version); // always write version first
		 //dateComptable
		 out.writeObject(this.dateComptable);
		 //refLot
		 out.writeObject(this.refLot);
		 //dateLot
		 out.writeObject(this.dateLot);
		 //numFacture
		 out.writeObject(this.numFacture);
		 //dateFacture
		 out.writeObject(this.dateFacture);
		 //nir
		 out.writeObject(this.nir);
		 //dateNaiss
		 out.writeObject(this.dateNaiss);
		 //rang
		 out.writeObject(this.rang);
		 //nomBenef
		 out.writeObject(this.nomBenef);
		 //prenomBenef
		 out.writeObject(this.prenomBenef);
		 //mtPaye
		 out.writeObject(this.mtPaye);
		 //typeRetour
		 out.writeObject(this.typeRetour);
		 //numOC
		 out.writeObject(this.numOC);
		 //lienArchiv
		 out.writeObject(this.lienArchiv);
		 //libVir1
		 out.writeObject(this.libVir1);
		 //libVir2
		 out.writeObject(this.libVir2);
		 //orgaPayeur
		 out.writeObject(this.orgaPayeur);
		 //risque
		 out.writeObject(this.risque);
		 //traitementPartAMC
		 out.writeObject(this.traitementPartAMC);
		 //complNumFacture
		 out.writeObject(this.complNumFacture);
		 //mtAMO
		 out.writeObject(this.mtAMO);
		 //mtAMC
		 out.writeObject(this.mtAMC);
		 //mtMFI
		 out.writeObject(this.mtMFI);
		 //mtAutrePaiement
		 out.writeObject(this.mtAutrePaiement);
		 //topPaiement
		 out.writeBoolean(this.topPaiement);
		 //topRejet
		 out.writeBoolean(this.topRejet);
		 //topDiffere
		 out.writeBoolean(this.topDiffere);
		 //premierRejet
		 out.writeObject(this.premierRejet);
	     //listeActe
		 out.writeObject(this.listeActe);
	     //partAMO
		 out.writeObject(this.partAMO);
	     //partAMC
		 out.writeObject(this.partAMC);
	     //listeMFI
		 out.writeObject(this.listeMFI);
	     //listeRejet
		 out.writeObject(this.listeRejet);
	     //listeCommentaire
		 out.writeObject(this.listeCommentaire);
	     //listeAutrePaiement
		 out.writeObject(this.listeAutrePaiement);

		//	Additional fields of format version 2
		//the local id of the FSE declaration
		 out.writeObject(this.cleRsp);
		//the state of the entity
		 out.writeObject(this.etat);
		//The transfer amount, in cents
		 out.writeObject(this.mtVirement);
		//the organism amo libelle
		 out.writeObject(this.organismeAmo);
	}

	public String getDateComptable() {
		return dateComptable;
	}

	public void setDateComptable(String dateComptable) {
		this.dateComptable = dateComptable;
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

	public String getNumFacture() {
		return numFacture;
	}

	public void setNumFacture(String numFacture) {
		this.numFacture = numFacture;
	}

	public String getDateFacture() {
		return dateFacture;
	}

	public void setDateFacture(String dateFacture) {
		this.dateFacture = dateFacture;
	}

	public String getNir() {
		return nir;
	}

	public void setNir(String nir) {
		this.nir = nir;
	}

	public String getDateNaiss() {
		return dateNaiss;
	}

	public void setDateNaiss(String dateNaiss) {
		this.dateNaiss = dateNaiss;
	}

	public String getRang() {
		return rang;
	}

	public void setRang(String rang) {
		this.rang = rang;
	}

	public String getNomBenef() {
		return nomBenef;
	}

	public void setNomBenef(String nomBenef) {
		this.nomBenef = nomBenef;
	}

	public String getPrenomBenef() {
		return prenomBenef;
	}

	public void setPrenomBenef(String prenomBenef) {
		this.prenomBenef = prenomBenef;
	}

	public Long getMtPaye() {
		return mtPaye;
	}

	public void setMtPaye(Long mtPaye) {
		this.mtPaye = mtPaye;
	}

	public String getTypeRetour() {
		return typeRetour;
	}

	public void setTypeRetour(String typeRetour) {
		this.typeRetour = typeRetour;
	}

	public String getNumOC() {
		return numOC;
	}

	public void setNumOC(String numOC) {
		this.numOC = numOC;
	}

	public String getLienArchiv() {
		return lienArchiv;
	}

	public void setLienArchiv(String lienArchiv) {
		this.lienArchiv = lienArchiv;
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

	public String getOrgaPayeur() {
		return orgaPayeur;
	}

	public void setOrgaPayeur(String orgaPayeur) {
		this.orgaPayeur = orgaPayeur;
	}

	public String getRisque() {
		return risque;
	}

	public void setRisque(String risque) {
		this.risque = risque;
	}

	public String getTraitementPartAMC() {
		return traitementPartAMC;
	}

	public void setTraitementPartAMC(String traitementPartAMC) {
		this.traitementPartAMC = traitementPartAMC;
	}

	public String getComplNumFacture() {
		return complNumFacture;
	}

	public void setComplNumFacture(String complNumFacture) {
		this.complNumFacture = complNumFacture;
	}

	public Long getMtAMO() {
		return mtAMO;
	}

	public void setMtAMO(Long mtAMO) {
		this.mtAMO = mtAMO;
	}

	public Long getMtAMC() {
		return mtAMC;
	}

	public void setMtAMC(Long mtAMC) {
		this.mtAMC = mtAMC;
	}

	public Long getMtMFI() {
		return mtMFI;
	}

	public void setMtMFI(Long mtMFI) {
		this.mtMFI = mtMFI;
	}

	public Long getMtAutrePaiement() {
		return mtAutrePaiement;
	}

	public void setMtAutrePaiement(Long mtAutrePaiement) {
		this.mtAutrePaiement = mtAutrePaiement;
	}

	public boolean isTopPaiement() {
		return topPaiement;
	}

	public void setTopPaiement(boolean topPaiement) {
		this.topPaiement = topPaiement;
	}

	public boolean isTopRejet() {
		return topRejet;
	}

	public void setTopRejet(boolean topRejet) {
		this.topRejet = topRejet;
	}

	public boolean isTopDiffere() {
		return topDiffere;
	}

	public void setTopDiffere(boolean topDiffere) {
		this.topDiffere = topDiffere;
	}

	public String getPremierRejet() {
		return premierRejet;
	}

	public void setPremierRejet(String premierRejet) {
		this.premierRejet = premierRejet;
	}

	/**
	 * This returns the live list rather than a copy. Changes made by the caller are kept in this
	 * object and are serialized with it.
	 */
	public List<ActeDto> getListeActe() {
		return listeActe;
	}

	public void setListeActe(List<ActeDto> listeActe) {
		this.listeActe = listeActe;
	}

	public PartAmoDto getPartAMO() {
		return partAMO;
	}

	public void setPartAMO(PartAmoDto partAMO) {
		this.partAMO = partAMO;
	}

	public PartAmcDto getPartAMC() {
		return partAMC;
	}

	public void setPartAMC(PartAmcDto partAMC) {
		this.partAMC = partAMC;
	}

	public List<MfiDto> getListeMFI() {
		return listeMFI;
	}

	public void setListeMFI(List<MfiDto> listeMFI) {
		this.listeMFI = listeMFI;
	}

	public List<RejetDto> getListeRejet() {
		return listeRejet;
	}

	public void setListeRejet(List<RejetDto> listeRejet) {
		this.listeRejet = listeRejet;
	}

	public List<CommentaireDto> getListeCommentaire() {
		return listeCommentaire;
	}

	public void setListeCommentaire(List<CommentaireDto> listeCommentaire) {
		this.listeCommentaire = listeCommentaire;
	}

	public List<AutrePaiementDto> getListeAutrePaiement() {
		return listeAutrePaiement;
	}

	public void setListeAutrePaiement(List<AutrePaiementDto> listeAutrePaiement) {
		this.listeAutrePaiement = listeAutrePaiement;
	}

	public Integer getCleRsp() {
		return cleRsp;
	}

	public void setCleRsp(Integer cleRsp) {
		this.cleRsp = cleRsp;
	}

	public EtatRsp getEtat() {
		return etat;
	}

	public void setEtat(EtatRsp etat) {
		this.etat = etat;
	}

	public Long getMtVirement() {
		return mtVirement;
	}

	public void setMtVirement(Long mtVirement) {
		this.mtVirement = mtVirement;
	}

	public String getOrganismeAmo() {
		return organismeAmo;
	}

	public void setOrganismeAmo(String organismeAmo) {
		this.organismeAmo = organismeAmo;
	}

	/**
	 * __version is printed as held by the instance. Because readExternal never assigns it, an
	 * object read from a version 1 stream still shows 2 here.
	 */
	@Override
	public String toString() {
		return "RspDto [__version=" + __version + ", dateComptable="
				+ dateComptable + ", refLot=" + refLot + ", dateLot=" + dateLot
				+ ", numFacture=" + numFacture + ", dateFacture=" + dateFacture
				+ ", nir=" + nir + ", dateNaiss=" + dateNaiss + ", rang="
				+ rang + ", nomBenef=" + nomBenef + ", prenomBenef="
				+ prenomBenef + ", mtPaye=" + mtPaye + ", typeRetour="
				+ typeRetour + ", numOC=" + numOC + ", lienArchiv="
				+ lienArchiv + ", libVir1=" + libVir1 + ", libVir2=" + libVir2
				+ ", orgaPayeur=" + orgaPayeur + ", risque=" + risque
				+ ", traitementPartAMC=" + traitementPartAMC
				+ ", complNumFacture=" + complNumFacture + ", mtAMO=" + mtAMO
				+ ", mtAMC=" + mtAMC + ", mtMFI=" + mtMFI + ", mtAutrePaiement="
				+ mtAutrePaiement + ", topPaiement=" + topPaiement
				+ ", topRejet=" + topRejet + ", topDiffere=" + topDiffere
				+ ", premierRejet=" + premierRejet + ", listeActe=" + listeActe
				+ ", partAMO=" + partAMO + ", partAMC=" + partAMC
				+ ", listeMFI=" + listeMFI + ", listeRejet=" + listeRejet
				+ ", listeCommentaire=" + listeCommentaire
				+ ", listeAutrePaiement=" + listeAutrePaiement + ", cleRsp="
				+ cleRsp + ", etat=" + etat + ", mtVirement=" + mtVirement
				+ "]";
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_cleRsp_1_0 (java.lang.Integer arg1)
	{
	   this.cleRsp = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_dateComptable_1_0 (java.lang.String arg1)
	{
	   this.dateComptable = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_refLot_1_0 (java.lang.String arg1)
	{
	   this.refLot = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_dateLot_1_0 (java.lang.String arg1)
	{
	   this.dateLot = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_numFacture_1_0 (java.lang.String arg1)
	{
	   this.numFacture = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_dateFacture_1_0 (java.lang.String arg1)
	{
	   this.dateFacture = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_nir_1_0 (java.lang.String arg1)
	{
	   this.nir = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_dateNaiss_1_0 (java.lang.String arg1)
	{
	   this.dateNaiss = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_rang_1_0 (java.lang.String arg1)
	{
	   this.rang = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_nomBenef_1_0 (java.lang.String arg1)
	{
	   this.nomBenef = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_prenomBenef_1_0 (java.lang.String arg1)
	{
	   this.prenomBenef = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_typeRetour_1_0 (java.lang.String arg1)
	{
	   this.typeRetour = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_risque_1_0 (java.lang.String arg1)
	{
	   this.risque = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_numOC_1_0 (java.lang.String arg1)
	{
	   this.numOC = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_lienArchiv_1_0 (java.lang.String arg1)
	{
	   this.lienArchiv = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_libVir1_1_0 (java.lang.String arg1)
	{
	   this.libVir1 = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_libVir2_1_0 (java.lang.String arg1)
	{
	   this.libVir2 = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_orgaPayeur_1_0 (java.lang.String arg1)
	{
	   this.orgaPayeur = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_traitementPartAMC_1_0 (java.lang.String arg1)
	{
	   this.traitementPartAMC = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_mtPaye_1_0 (java.lang.Long arg1)
	{
	   this.mtPaye = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_mtAMO_1_0 (java.lang.Long arg1)
	{
	   this.mtAMO = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_mtAMC_1_0 (java.lang.Long arg1)
	{
	   this.mtAMC = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_mtMFI_1_0 (java.lang.Long arg1)
	{
	   this.mtMFI = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_mtAutrePaiement_1_0 (java.lang.Long arg1)
	{
	   this.mtAutrePaiement = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_premierRejet_1_0 (java.lang.String arg1)
	{
	   this.premierRejet = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_topPaiement_1_0 (boolean arg1)
	{
	   this.topPaiement = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_topRejet_1_0 (boolean arg1)
	{
	   this.topRejet = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_topDiffere_1_0 (boolean arg1)
	{
	   this.topDiffere = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_etat_1_0 (EtatRsp arg1)
	{
	   this.etat = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_mtVirement_1_0 (java.lang.Long arg1)
	{
	   this.mtVirement = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_organismeAmo_1_0 (java.lang.String arg1)
	{
	   this.organismeAmo = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.util.List JiBX_access_load_listeActe_1_0 ()
	{
	   return this.listeActe;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_listeActe_1_0 (java.util.List arg1)
	{
	   this.listeActe = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public PartAmoDto JiBX_access_load_partAMO_1_0 ()
	{
	   return this.partAMO;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_partAMO_1_0 (PartAmoDto arg1)
	{
	   this.partAMO = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public PartAmcDto JiBX_access_load_partAMC_1_0 ()
	{
	   return this.partAMC;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_partAMC_1_0 (PartAmcDto arg1)
	{
	   this.partAMC = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.util.List JiBX_access_load_listeMFI_1_0 ()
	{
	   return this.listeMFI;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_listeMFI_1_0 (java.util.List arg1)
	{
	   this.listeMFI = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.util.List JiBX_access_load_listeRejet_1_0 ()
	{
	   return this.listeRejet;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_listeRejet_1_0 (java.util.List arg1)
	{
	   this.listeRejet = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.util.List JiBX_access_load_listeCommentaire_1_0 ()
	{
	   return this.listeCommentaire;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_listeCommentaire_1_0 (java.util.List arg1)
	{
	   this.listeCommentaire = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.util.List JiBX_access_load_listeAutrePaiement_1_0 ()
	{
	   return this.listeAutrePaiement;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void JiBX_access_store_listeAutrePaiement_1_0 (java.util.List arg1)
	{
	   this.listeAutrePaiement = arg1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void unmarshal (org.jibx.runtime.IUnmarshallingContext arg0) throws org.jibx.runtime.JiBXException
	{
	   // The unmarshaller is looked up by this fully qualified class name. Renaming or moving the
	   // class without regenerating the binding makes this lookup fail at runtime.
	   arg0.getUnmarshaller("com.welnovia.areafse.commons.dto.extract.rsp.RspDto").unmarshal(this, arg0);
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.lang.String JiBX_getName ()
	{
	   // This returns the same class name string that marshal and unmarshal use for the lookup, so
	   // all three must be kept identical.
	   return "com.welnovia.areafse.commons.dto.extract.rsp.RspDto";
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.lang.Integer JiBX_access_load_cleRsp_1_0 ()
	{
	   return this.cleRsp;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.lang.String JiBX_access_load_dateComptable_1_0 ()
	{
	   return this.dateComptable;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.lang.String JiBX_access_load_refLot_1_0 ()
	{
	   return this.refLot;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.lang.String JiBX_access_load_dateLot_1_0 ()
	{
	   return this.dateLot;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.lang.String JiBX_access_load_numFacture_1_0 ()
	{
	   return this.numFacture;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.lang.String JiBX_access_load_dateFacture_1_0 ()
	{
	   return this.dateFacture;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.lang.String JiBX_access_load_nir_1_0 ()
	{
	   return this.nir;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.lang.String JiBX_access_load_dateNaiss_1_0 ()
	{
	   return this.dateNaiss;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.lang.String JiBX_access_load_rang_1_0 ()
	{
	   return this.rang;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.lang.String JiBX_access_load_nomBenef_1_0 ()
	{
	   return this.nomBenef;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.lang.String JiBX_access_load_prenomBenef_1_0 ()
	{
	   return this.prenomBenef;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.lang.String JiBX_access_load_typeRetour_1_0 ()
	{
	   return this.typeRetour;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.lang.String JiBX_access_load_risque_1_0 ()
	{
	   return this.risque;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.lang.String JiBX_access_load_numOC_1_0 ()
	{
	   return this.numOC;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.lang.String JiBX_access_load_lienArchiv_1_0 ()
	{
	   return this.lienArchiv;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.lang.String JiBX_access_load_libVir1_1_0 ()
	{
	   return this.libVir1;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.lang.String JiBX_access_load_libVir2_1_0 ()
	{
	   return this.libVir2;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.lang.String JiBX_access_load_orgaPayeur_1_0 ()
	{
	   return this.orgaPayeur;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.lang.String JiBX_access_load_traitementPartAMC_1_0 ()
	{
	   return this.traitementPartAMC;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.lang.Long JiBX_access_load_mtPaye_1_0 ()
	{
	   return this.mtPaye;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.lang.Long JiBX_access_load_mtAMO_1_0 ()
	{
	   return this.mtAMO;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.lang.Long JiBX_access_load_mtAMC_1_0 ()
	{
	   return this.mtAMC;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.lang.Long JiBX_access_load_mtMFI_1_0 ()
	{
	   return this.mtMFI;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.lang.Long JiBX_access_load_mtAutrePaiement_1_0 ()
	{
	   return this.mtAutrePaiement;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.lang.String JiBX_access_load_premierRejet_1_0 ()
	{
	   return this.premierRejet;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public boolean JiBX_access_load_topPaiement_1_0 ()
	{
	   return this.topPaiement;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public boolean JiBX_access_load_topRejet_1_0 ()
	{
	   return this.topRejet;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public boolean JiBX_access_load_topDiffere_1_0 ()
	{
	   return this.topDiffere;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public EtatRsp JiBX_access_load_etat_1_0 ()
	{
	   return this.etat;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.lang.Long JiBX_access_load_mtVirement_1_0 ()
	{
	   return this.mtVirement;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public java.lang.String JiBX_access_load_organismeAmo_1_0 ()
	{
	   return this.organismeAmo;
	}

	//GENERATED BY JIBX, DON'T REMOVE!
	public void marshal (org.jibx.runtime.IMarshallingContext arg0) throws org.jibx.runtime.JiBXException
	{
	   // As with unmarshal, the marshaller is found by the literal class name. This string must
	   // match the package and name of this class.
	   arg0.getMarshaller("com.welnovia.areafse.commons.dto.extract.rsp.RspDto").marshal(this, arg0);
	}

	//GENERATED BY JIBX, KEEP THE LINE
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPsFactory|com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPs_DestinataireRSPFactory|com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPs_RSPFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|com.welnovia.areafse.commons.dto.suivitp.JiBX_DetailFactureSuiviTpFactory|com.welnovia.areafse.commons.misc.JiBX_ListeRspsFactory|";

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.dto.extract.rsp.RspDto";
	}
}
