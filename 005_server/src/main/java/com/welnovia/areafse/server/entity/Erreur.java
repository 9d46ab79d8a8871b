/*
 * Maps one row of the Erreur table: a range held in codeMin and codeMax, a libelle text, an ordre
 * value, and the fonction and module enums, each stored through PGEnumUserType. The key is
 * generated by the database on insert. The class has no @Version field, so updates to it are not
 * checked against concurrent changes.
 */
package com.welnovia.areafse.server.entity;

import com.welnovia.areafse.commons.enums.Module;
import com.welnovia.areafse.commons.enums.NomFonction;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Entity
public class Erreur implements Serializable {

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private Integer cle;
  
  /**
   * codeMin and codeMax are two independent nullable Integers; nothing in the entity relates or
   * orders them, and either may be null, so unboxing one without a check throws
   * NullPointerException.
   */
  @Column(name = "code_max")
  private Integer codeMax;
  
  @Column(name = "code_min")
  private Integer codeMin;
  
  /**
   * Both enum mappings name their class by string, so renaming or moving NomFonction or Module
   * must be mirrored in these parameters.
   */
  @Type(type="com.welnovia.areafse.server.util.PGEnumUserType",
      parameters = { @Parameter( name = "enumClassName", value = "com.welnovia.areafse.commons.enums.NomFonction") })
  private NomFonction fonction;
  
  private String libelle;
  
  @Type(type="com.welnovia.areafse.server.util.PGEnumUserType",
      parameters = { @Parameter( name = "enumClassName", value = "com.welnovia.areafse.commons.enums.Module") })
  private Module module;
  
  private Integer ordre;
  
  private static final long serialVersionUID = 1L;

  public Erreur() {
    super();
  }

  public Integer getCle() {
    return cle;
  }

  public void setCle(Integer cle) {
    this.cle = cle;
  }

  public Integer getCodeMax() {
    return codeMax;
  }

  public void setCodeMax(Integer codeMax) {
    this.codeMax = codeMax;
  }

  public Integer getCodeMin() {
    return codeMin;
  }

  public void setCodeMin(Integer codeMin) {
    this.codeMin = codeMin;
  }

  public NomFonction getFonction() {
    return fonction;
  }

  public void setFonction(NomFonction fonction) {
    this.fonction = fonction;
  }

  public String getLibelle() {
    return libelle;
  }

  public void setLibelle(String libelle) {
    this.libelle = libelle;
  }

  public Module getModule() {
    return module;
  }

  public void setModule(Module module) {
    this.module = module;
  }

  public Integer getOrdre() {
    return ordre;
  }

  public void setOrdre(Integer ordre) {
    this.ordre = ordre;
  }

}
