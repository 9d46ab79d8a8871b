/*
 * Maps one row of cesi_rapport, the record of a claim exchanged with CESI. It holds a creation
 * timestamp, contact fields (part, telephone, mail), the claim type and object, identifiant and
 * anomalie texts, and a state with its own timestamp. It links lazily to a Facture through
 * cle_facture. CesiMsgAller rows refer to a report through their cle_cesi_rapport column, and
 * CesiRapportContenu uses a key column of the same name. The key is generated by the database, and
 * a version column guards concurrent updates.
 */
package com.welnovia.areafse.server.entity;

import com.welnovia.areafse.commons.enums.EtatCesiRapport;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Version;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Entité hébergeant les informations échangées avec le CESI lors d'un dossier de réclamation.
 */
@Entity
@Table(name = "cesi_rapport")
public class CesiRapport
        implements Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * With IDENTITY generation the key is known only after the insert, so messages or content that
     * refer to this report need it flushed first.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "cle_cesi_rapport")
    private Integer cleCesiRapport;
    @Column(name = "ts_creation")
    private Timestamp tsCreation;
    private String part;
    private String telephone;
    private String mail;
    @Column(name = "type_reclam")
    private String typeReclam;
    /**
     * The explicit column name here is the same as the default one, so the annotation does not
     * change the mapping.
     */
    @Column(name = "objet")
    private String objet;
    /**
     * The state goes through the Hibernate user type with EtatCesiRapport as its enum class, and
     * it maps to the default column etat.
     */
    @Type(type = "com.welnovia.areafse.server.util.PGEnumUserType", parameters = { @Parameter(name = "enumClassName", value = "com.welnovia.areafse.commons.enums.EtatCesiRapport") })
    private EtatCesiRapport etat;
    @Column(name = "ts_etat")
    private Timestamp tsEtat;
    private String identifiant;
    private String anomalie;
    /**
     * The invoice is fetched lazily through cle_facture, so getFacture may return a proxy that
     * cannot be read once the persistence context is closed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "cle_facture")
    private Facture facture;
    /**
     * This is used for optimistic locking: an update made from a copy whose version is older than
     * the stored row fails instead of overwriting it.
     */
    @Column(name = "jpa_version")
    @Version
    private Integer jpaVersion;

    public CesiRapport() {
        super();
    }

    public Integer getCleCesiRapport() {
        return this.cleCesiRapport;
    }

    public void setCleCesiRapport(Integer cleCesiRapport) {
        this.cleCesiRapport = cleCesiRapport;
    }

    public Timestamp getTsCreation() {
        return this.tsCreation;
    }

    public void setTsCreation(Timestamp tsCreation) {
        this.tsCreation = tsCreation;
    }

    public String getPart() {
        return this.part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public String getTelephone() {
        return this.telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getMail() {
        return this.mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getTypeReclam() {
        return this.typeReclam;
    }

    public void setTypeReclam(String typeReclam) {
        this.typeReclam = typeReclam;
    }

    public String getObjet() {
        return this.objet;
    }

    public void setObjet(String objet) {
        this.objet = objet;
    }

    public EtatCesiRapport getEtat() {
        return this.etat;
    }

    public void setEtat(EtatCesiRapport etat) {
        this.etat = etat;
    }

    public Timestamp getTsEtat() {
        return this.tsEtat;
    }

    /**
     * tsEtat is not updated by setEtat, so callers that change the state must set this timestamp
     * themselves.
     */
    public void setTsEtat(Timestamp tsEtat) {
        this.tsEtat = tsEtat;
    }

    public Facture getFacture() {
        return this.facture;
    }

    public void setFacture(Facture facture) {
        this.facture = facture;
    }

    public Integer getJpaVersion() {
        return this.jpaVersion;
    }

    public void setJpaVersion(Integer jpaVersion) {
        this.jpaVersion = jpaVersion;
    }

    public String getIdentifiant() {
        return this.identifiant;
    }

    public void setIdentifiant(String identifiant) {
        this.identifiant = identifiant;
    }

    public String getAnomalie() {
        return this.anomalie;
    }

    public void setAnomalie(String anomalie) {
        this.anomalie = anomalie;
    }

}
