/*
 * Maps one row of scor_msg_retour: addresses, message identifiers, a subject, a content
 * description, a state, three timestamps, an archive flag and the ScorFichierRetour rows that
 * point back to it. Like the other entities it only stores values, with the key generated on
 * insert and the version column kept by the provider on update. The column cle_scor_msg_aller is
 * held as a bare integer rather than a mapped association, so reaching the row it names needs a
 * separate lookup.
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

@Entity
@Table(name = "scor_msg_retour")
public class ScorMsgRetour implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "cle_scor_msg_retour")
	private Integer cleScorMsgRetour;

	@Column(name = "adr_dest")
	private String adrDest;

	@Column(name="adr_emet")
	private String adrEmet;

	@Column(name="content_desc")
	@Type(type="com.welnovia.areafse.server.util.PGEnumUserType",
		  parameters={@Parameter(name="enumClassName", 
				  				 value="com.welnovia.areafse.commons.enums.ContentDescription")})
	private ContentDescription contentDesc;
	
	/**
	 * The column name defaults to etat. The enum is mapped through PGEnumUserType, with
	 * EtatMsgRetour named as a string that has to match the field type.
	 */
	@Type(type="com.welnovia.areafse.server.util.PGEnumUserType",
		  parameters={@Parameter(name="enumClassName", 
				  				 value="com.welnovia.areafse.commons.enums.EtatMsgRetour")})
	private EtatMsgRetour etat;

	@Column(name="in_reply_to")
	private String inReplyTo;

	@Column(name="jpa_version")
	@Version
	private Integer jpaVersion;

	@Column(name = "msg_id")
	private String msgId;

	private String subject;
	
	@Column(name="ts_envoi")
	private Timestamp tsEnvoi;

	@Column(name="ts_etat")
	private Timestamp tsEtat;

	@Column(name="ts_reception")
	private Timestamp tsReception;

	/**
	 * This is a primitive boolean, so it starts false on a new object, and a NULL in the column
	 * cannot be loaded into it.
	 */
	private boolean archiver;

	//bi-directional one-to-many association to ScorFichierRetour
	@OneToMany(mappedBy = "scorMsgRetour") 
	private List<ScorFichierRetour> listeScorFichierRetour;

	/**
	 * This is a plain integer column, not a join. JPA does not check that the row it names exists,
	 * and loading this entity never fetches that row.
	 */
	@Column(name="cle_scor_msg_aller")
	private Integer cleScorMsgAller;
	
	public ScorMsgRetour() {
	}

	public Integer getCleScorMsgRetour() {
		return this.cleScorMsgRetour;
	}

	public void setCleScorMsgRetour(Integer cleScorMsgRetour) {
		this.cleScorMsgRetour = cleScorMsgRetour;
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

	public boolean isArchiver() {
		return archiver;
	}

	public void setArchiver(boolean archiver) {
		this.archiver = archiver;
	}

	/**
	 * This is the inverse side of the association, owned by ScorFichierRetour.scorMsgRetour, and
	 * no cascade is declared. Adding or removing entries here changes nothing in the database
	 * unless each child's own reference is set too. The collection is lazy by default, so reading
	 * it needs an open session.
	 */
	public List<ScorFichierRetour> getListeScorFichierRetour() {
		return this.listeScorFichierRetour;
	}

	public void setListeScorFichierRetour(List<ScorFichierRetour> listeScorFichierRetour) {
		this.listeScorFichierRetour = listeScorFichierRetour;
	}

	public Integer getCleScorMsgAller() {
		return cleScorMsgAller;
	}

	public void setCleScorMsgAller(Integer cleScorMsgAller) {
		this.cleScorMsgAller = cleScorMsgAller;
	}
	
}
