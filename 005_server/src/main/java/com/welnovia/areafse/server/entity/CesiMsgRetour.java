/*
 * Maps one row of cesi_msg_retour, describing a received mail: addresses, subject, message id and
 * in-reply-to values, a state with its timestamp, and send and reception timestamps. Its received
 * files are listed through an inverse one-to-many that is owned by CesiFichierRetour. The sent
 * message it answers is recorded only as the raw integer cleCesiMsgAller, not as an association.
 * The database generates the key, and jpa_version supports optimistic locking.
 */
package com.welnovia.areafse.server.entity;

import com.welnovia.areafse.commons.enums.ContentDescription;
import com.welnovia.areafse.commons.enums.EtatMsgRetour;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Version;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Entité hébergeant les messages mails reçus lors d'un échange CESI.
 */
@Entity
@Table(name = "cesi_msg_retour")
public class CesiMsgRetour
        implements Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * The database assigns this key on insert, so it stays null on a new instance until the row
     * has been written.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "cle_cesi_msg_retour")
    private Integer cleCesiMsgRetour;
    @Column(name = "adr_dest")
    private String adrDest;
    @Column(name = "adr_emet")
    private String adrEmet;
    @Column(name = "content_desc")
    @Type(type = "com.welnovia.areafse.server.util.PGEnumUserType", parameters = { @Parameter(name = "enumClassName", value = "com.welnovia.areafse.commons.enums.ContentDescription") })
    private ContentDescription contentDesc;
    @Type(type = "com.welnovia.areafse.server.util.PGEnumUserType", parameters = { @Parameter(name = "enumClassName", value = "com.welnovia.areafse.commons.enums.EtatMsgRetour") })
    private EtatMsgRetour etat;
    /**
     * inReplyTo and msgId are free strings, with no length, format or uniqueness constraint
     * declared in this mapping.
     */
    @Column(name = "in_reply_to")
    private String inReplyTo;
    /**
     * The provider raises and checks this version on each update, so a stale copy of the same
     * message cannot overwrite a newer one.
     */
    @Column(name = "jpa_version")
    @Version
    private Integer jpaVersion;
    @Column(name = "msg_id")
    private String msgId;
    private String subject;
    @Column(name = "ts_envoi")
    private Timestamp tsEnvoi;
    @Column(name = "ts_etat")
    private Timestamp tsEtat;
    @Column(name = "ts_reception")
    private Timestamp tsReception;
    /**
     * Because of mappedBy, the cesiMsgRetour field in CesiFichierRetour owns the link: adding a
     * file to this list alone writes nothing, and each file must point back to this message. No
     * cascade is declared, so the files are persisted on their own.
     */
    @OneToMany(mappedBy = "cesiMsgRetour")
    private List<CesiFichierRetour> listeCesiFichierRetour;
    @Column(name = "cle_cesi_msg_aller")
    private Integer cleCesiMsgAller;

    public CesiMsgRetour() {
        super();
    }

    public Integer getCleCesiMsgRetour() {
        return this.cleCesiMsgRetour;
    }

    public void setCleCesiMsgRetour(Integer cleCesiMsgRetour) {
        this.cleCesiMsgRetour = cleCesiMsgRetour;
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

    public EtatMsgRetour getEtat() {
        return this.etat;
    }

    public void setEtat(EtatMsgRetour etat) {
        this.etat = etat;
    }

    public String getInReplyTo() {
        return this.inReplyTo;
    }

    public void setInReplyTo(String inReplyTo) {
        this.inReplyTo = inReplyTo;
    }

    public Integer getJpaVersion() {
        return this.jpaVersion;
    }

    public void setJpaVersion(Integer jpaVersion) {
        this.jpaVersion = jpaVersion;
    }

    public String getMsgId() {
        return this.msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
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

    public void setTsEtat(Timestamp tsEtat) {
        this.tsEtat = tsEtat;
    }

    public Timestamp getTsReception() {
        return this.tsReception;
    }

    public void setTsReception(Timestamp tsReception) {
        this.tsReception = tsReception;
    }

    public List<CesiFichierRetour> getListeCesiFichierRetour() {
        return listeCesiFichierRetour;
    }

    /**
     * This is the inverse side, so replacing the list changes only what is held in memory and
     * leaves every stored foreign key as it was.
     */
    public void setListeCesiFichierRetour(List<CesiFichierRetour> listeCesiFichierRetour) {
        this.listeCesiFichierRetour = listeCesiFichierRetour;
    }

    public Integer getCleCesiMsgAller() {
        return this.cleCesiMsgAller;
    }

    public void setCleCesiMsgAller(Integer cleCesiMsgAller) {
        this.cleCesiMsgAller = cleCesiMsgAller;
    }

}
