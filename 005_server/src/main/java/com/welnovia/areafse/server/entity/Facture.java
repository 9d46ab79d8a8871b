/*
 * Maps one row of the facture table as a flat record: text identifiers and names, three Integer
 * amounts, dates kept as text, and three enums stored through PGEnumUserType. It declares no
 * relations to other entities, so anything tied to an invoice row is joined by key values in
 * calling code. The key is generated by the database on insert. A version field makes the provider
 * reject an update built on a stale copy.
 */
package com.welnovia.areafse.server.entity;

import com.welnovia.areafse.commons.enums.CodeCadreRemboursement;
import com.welnovia.areafse.commons.enums.ModeSecurisation;
import com.welnovia.areafse.commons.enums.Risque;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Version;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Entity
@Table(name="facture")
public class Facture implements Serializable {

  /**
   * Null until the identity insert assigns it; FactureContenu uses the same column name,
   * cle_facture, for its own caller-assigned key.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Column(name = "cle_facture")
  private Integer cleFacture;
  
  /**
   * Each PGEnumUserType mapping names its enum by string, so renaming or moving
   * CodeCadreRemboursement, ModeSecurisation or Risque must be mirrored in these parameters.
   */
  @Column(name = "cadre_remb")
  @Type(type="com.welnovia.areafse.server.util.PGEnumUserType",
      parameters = { @Parameter( name = "enumClassName", value = "com.welnovia.areafse.commons.enums.CodeCadreRemboursement") })
  private CodeCadreRemboursement cadreRemb;
  
  @Column(name = "caisse_gest")
  private String caisseGest;
  
  @Column(name = "centre_gest")
  private String centreGest;
  
  @Column(name = "centre_info")
  private String centreInfo;
  
  @Column(name = "code_routage")
  private String codeRoutage;
  
  /**
   * Dates, here and in dateNaiss, are plain Strings with no parsing or format check in the entity,
   * so the stored text is exactly what the caller set.
   */
  @Column(name = "date_fact")
  private String dateFact;
  
  @Column(name = "date_naiss")
  private String dateNaiss;
  
  @Column(name = "id_fact")
  private String idFact;
  
  @Column(name = "id_struct")
  private String idStruct;
  
  /**
   * Compared by the provider on each update and incremented afterwards, so two sessions editing
   * the same invoice cannot both succeed from the same starting version.
   */
  @Column(name = "jpa_version")
  @Version
  private Integer jpaVersion;
  
  @Column(name = "mode_sec")
  @Type(type="com.welnovia.areafse.server.util.PGEnumUserType",
      parameters = { @Parameter( name = "enumClassName", value = "com.welnovia.areafse.commons.enums.ModeSecurisation") })
  private ModeSecurisation modeSec;
  
  /**
   * mtAmc, mtAmo and mtHono are nullable Integers; the entity enforces no unit, sign or sum
   * between them, and unboxing a null one throws NullPointerException.
   */
  @Column(name = "mt_amc")
  private Integer mtAmc;
  
  @Column(name = "mt_amo")
  private Integer mtAmo;
  
  @Column(name = "mt_hono")
  private Integer mtHono;
  
  private String nir;
  
  @Column(name = "nir_certif")
  private String nirCertif;
  
  @Column(name = "nom_benef")
  private String nomBenef;
  
  @Column(name = "nom_ps")
  private String nomPs;
  
  @Column(name = "num_facture")
  private String numFacture;
  
  /**
   * A primitive byte, unlike the other numeric fields: it cannot hold null, starts at 0 on a new
   * instance, and only covers -128 to 127.
   */
  @Column(name = "num_log_situation")
  private byte numLogSituation;
  
  @Column(name = "num_oc")
  private String numOc;
  
  @Column(name = "orga_dest")
  private String orgaDest;
  
  @Column(name = "prenom_benef")
  private String prenomBenef;
  
  private Integer qualite;
  
  private Integer rang;
  
  private String regime;
  
  @Type(type="com.welnovia.areafse.server.util.PGEnumUserType",
      parameters = { @Parameter( name = "enumClassName", value = "com.welnovia.areafse.commons.enums.Risque") })
  private Risque risque;
  
  private String rpps;
  
  @Column(name = "type_id_struct")
  private Integer typeIdStruct;
  
  /**
   * A Boolean object with three states: true, false, and null when never set; unboxing the value
   * returned by getDecompte throws if it is null.
   */
  private Boolean decompte;
  
  private static final long serialVersionUID = 1L;

  /**
   * JPA needs this public no-argument constructor to build instances when loading rows; on a new
   * instance every field is null except numLogSituation, which is 0.
   */
  public Facture() {
    super();
  }

  public Integer getCleFacture() {
    return cleFacture;
  }

  public void setCleFacture(Integer cleFacture) {
    this.cleFacture = cleFacture;
  }

  public CodeCadreRemboursement getCadreRemb() {
    return cadreRemb;
  }

  public void setCadreRemb(CodeCadreRemboursement cadreRemb) {
    this.cadreRemb = cadreRemb;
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

  public String getCentreInfo() {
    return centreInfo;
  }

  public void setCentreInfo(String centreInfo) {
    this.centreInfo = centreInfo;
  }

  public String getCodeRoutage() {
    return codeRoutage;
  }

  public void setCodeRoutage(String codeRoutage) {
    this.codeRoutage = codeRoutage;
  }

  public String getDateFact() {
    return dateFact;
  }

  public void setDateFact(String dateFact) {
    this.dateFact = dateFact;
  }

  public String getDateNaiss() {
    return dateNaiss;
  }

  public void setDateNaiss(String dateNaiss) {
    this.dateNaiss = dateNaiss;
  }

  public String getIdFact() {
    return idFact;
  }

  public void setIdFact(String idFact) {
    this.idFact = idFact;
  }

  public String getIdStruct() {
    return idStruct;
  }

  public void setIdStruct(String idStruct) {
    this.idStruct = idStruct;
  }

  public Integer getJpaVersion() {
    return jpaVersion;
  }

  public void setJpaVersion(Integer jpaVersion) {
    this.jpaVersion = jpaVersion;
  }

  public ModeSecurisation getModeSec() {
    return modeSec;
  }

  public void setModeSec(ModeSecurisation modeSec) {
    this.modeSec = modeSec;
  }

  public Integer getMtAmc() {
    return mtAmc;
  }

  public void setMtAmc(Integer mtAmc) {
    this.mtAmc = mtAmc;
  }

  public Integer getMtAmo() {
    return mtAmo;
  }

  public void setMtAmo(Integer mtAmo) {
    this.mtAmo = mtAmo;
  }

  public Integer getMtHono() {
    return mtHono;
  }

  public void setMtHono(Integer mtHono) {
    this.mtHono = mtHono;
  }

  public String getNir() {
    return nir;
  }

  public void setNir(String nir) {
    this.nir = nir;
  }

  public String getNirCertif() {
    return nirCertif;
  }

  public void setNirCertif(String nirCertif) {
    this.nirCertif = nirCertif;
  }

  public String getNomBenef() {
    return nomBenef;
  }

  public void setNomBenef(String nomBenef) {
    this.nomBenef = nomBenef;
  }

  public String getNomPs() {
    return nomPs;
  }

  public void setNomPs(String nomPs) {
    this.nomPs = nomPs;
  }

  public String getNumFacture() {
    return numFacture;
  }

  public void setNumFacture(String numFacture) {
    this.numFacture = numFacture;
  }

  public byte getNumLogSituation() {
    return numLogSituation;
  }

  /**
   * Takes a byte, so a caller holding an int must cast, and the cast keeps only the low eight
   * bits: 200 becomes -56.
   */
  public void setNumLogSituation(byte numLogSituation) {
    this.numLogSituation = numLogSituation;
  }

  public String getNumOc() {
    return numOc;
  }

  public void setNumOc(String numOc) {
    this.numOc = numOc;
  }

  public String getOrgaDest() {
    return orgaDest;
  }

  public void setOrgaDest(String orgaDest) {
    this.orgaDest = orgaDest;
  }

  public String getPrenomBenef() {
    return prenomBenef;
  }

  public void setPrenomBenef(String prenomBenef) {
    this.prenomBenef = prenomBenef;
  }

  public Integer getQualite() {
    return qualite;
  }

  public void setQualite(Integer qualite) {
    this.qualite = qualite;
  }

  public Integer getRang() {
    return rang;
  }

  public void setRang(Integer rang) {
    this.rang = rang;
  }

  public String getRegime() {
    return regime;
  }

  public void setRegime(String regime) {
    this.regime = regime;
  }

  public Risque getRisque() {
    return risque;
  }

  public void setRisque(Risque risque) {
    this.risque = risque;
  }

  public String getRpps() {
    return rpps;
  }

  public void setRpps(String rpps) {
    this.rpps = rpps;
  }

  public Integer getTypeIdStruct() {
    return typeIdStruct;
  }

  public void setTypeIdStruct(Integer typeIdStruct) {
    this.typeIdStruct = typeIdStruct;
  }

  public Boolean getDecompte() {
    return decompte;
  }

  public void setDecompte(Boolean decompte) {
    this.decompte = decompte;
  }
  
  
  
}
