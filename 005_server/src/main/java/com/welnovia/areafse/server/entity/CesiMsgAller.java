/*
 * Maps one row of cesi_msg_aller, describing a sent mail: sender and recipient addresses, subject,
 * content description, a state with its own timestamp, and a send timestamp. Each message links
 * lazily to the CesiRapport it belongs to through column cle_cesi_rapport. The database generates
 * the key on insert, and jpa_version lets the persistence provider detect concurrent updates of
 * the same row.
 */
package com.welnovia.areafse.server.entity;

import com.welnovia.areafse.commons.enums.ContentDescription;
import com.welnovia.areafse.commons.enums.EtatMsgAller;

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
 * Entité hébergeant les messages mails émis lors d'un échange CESI.
 */
@Entity
@Table(name = "cesi_msg_aller")
public class CesiMsgAller
        implements Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * IDENTITY generation leaves this key null until the row is actually inserted, so code that
     * needs it must flush or commit first.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "cle_cesi_msg_aller")
    private Integer cleCesiMsgAller;
    @Column(name = "adr_dest")
    private String adrDest;
    @Column(name = "adr_emet")
    private String adrEmet;
    /**
     * Both enum fields go through the Hibernate user type named here, and each passes its own enum
     * class as the enumClassName parameter, so that parameter has to match the field's declared
     * type.
     */
    @Column(name = "content_desc")
    @Type(type = "com.welnovia.areafse.server.util.PGEnumUserType", parameters = { @Parameter(name = "enumClassName", value = "com.welnovia.areafse.commons.enums.ContentDescription") })
    private ContentDescription contentDesc;
    @Type(type = "com.welnovia.areafse.server.util.PGEnumUserType", parameters = { @Parameter(name = "enumClassName", value = "com.welnovia.areafse.commons.enums.EtatMsgAller") })
    private EtatMsgAller etat;
    /**
     * The provider increments this on each update and rejects a flush whose version no longer
     * matches the stored row, so setting it by hand can trigger that failure.
     */
    @Column(name = "jpa_version")
    @Version
    private Integer jpaVersion;
    private String subject;
    @Column(name = "ts_envoi")
    private Timestamp tsEnvoi;
    @Column(name = "ts_etat")
    private Timestamp tsEtat;
    /**
     * This is fetched lazily, so the getter may return an uninitialised proxy, and reading its
     * fields after the persistence context has closed fails.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "cle_cesi_rapport")
    private CesiRapport cesiRapport;

    public CesiMsgAller() {
        super();
    }

    public Integer getCleCesiMsgAller() {
        return this.cleCesiMsgAller;
    }

    public void setCleCesiMsgAller(Integer cleCesiMsgAller) {
        this.cleCesiMsgAller = cleCesiMsgAller;
    }

    public String getAdrDest() {
        return this.adrDest;
    }

    public void setAdrDest(String adrDest) {
        this.adrDest = adrDest;
    }

    public String getAdrEmet() {
        return this.adrEmet;
    }

    public void setAdrEmet(String adrEmet) {
        this.adrEmet = adrEmet;
    }

    public ContentDescription getContentDesc() {
        return contentDesc;
    }

    public void setContentDesc(ContentDescription contentDesc) {
        this.contentDesc = contentDesc;
    }

    public EtatMsgAller getEtat() {
        return this.etat;
    }

    public void setEtat(EtatMsgAller etat) {
        this.etat = etat;
    }

    public Integer getJpaVersion() {
        return this.jpaVersion;
    }

    public void setJpaVersion(Integer jpaVersion) {
        this.jpaVersion = jpaVersion;
    }

    public String getSubject() {
        return this.subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Timestamp getTsEnvoi() {
        return this.tsEnvoi;
    }

    public void setTsEnvoi(Timestamp tsEnvoi) {
        this.tsEnvoi = tsEnvoi;
    }

    public Timestamp getTsEtat() {
        return this.tsEtat;
    }

    /**
     * tsEtat is changed only through this setter and is not tied to setEtat, so keeping the state
     * and its timestamp in step is left to the caller.
     */
    public void setTsEtat(Timestamp tsEtat) {
        this.tsEtat = tsEtat;
    }

    public CesiRapport getCesiRapport() {
        return this.cesiRapport;
    }

    public void setCesiRapport(CesiRapport cesiRapport) {
        this.cesiRapport = cesiRapport;
    }

}
