/*
 * Maps one row of the scor_msg_aller table: addresses, a destination value, a subject, a content
 * description, a state with its timestamp, a send timestamp and an optional ScorLot row. The class
 * only stores values through plain getters and setters, so any rule about which state goes with
 * which timestamp sits in the calling code. On insert the provider fills the generated key, and on
 * each update it maintains the version column.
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

@Entity
@Table(name = "scor_msg_aller")
public class ScorMsgAller implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database identity column generates this key. It stays null until the entity is persisted
	 * and flushed, so callers should not set it for a new row.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name="cle_scor_msg_aller")
	private Integer cleScorMsgAller;

	@Column(name="adr_dest")
	private String adrDest;

	@Column(name="adr_emet")
	private String adrEmet;

	@Column(name="dest_lot")
	private String destLot;

	/**
	 * Mapped through the custom PGEnumUserType, which receives the enum class as a string
	 * parameter. If the field's enum type changes, that string must change with it, because the
	 * compiler does not check it.
	 */
	@Column(name="content_desc")
	@Type(type="com.welnovia.areafse.server.util.PGEnumUserType",
		  parameters={@Parameter(name="enumClassName",
				  				 value="com.welnovia.areafse.commons.enums.ContentDescription")})
	private ContentDescription contentDesc;

	@Type(type="com.welnovia.areafse.server.util.PGEnumUserType",
		  parameters={@Parameter(name="enumClassName",
				  				 value="com.welnovia.areafse.commons.enums.EtatMsgAller")})
	private EtatMsgAller etat;

	/**
	 * Optimistic-lock counter that the provider checks and increments on each update. A write
	 * based on a stale copy fails instead of overwriting, so this value should not be set by hand.
	 */
	@Column(name="jpa_version")
	@Version
	private Integer jpaVersion;

	private String subject;

	@Column(name="ts_envoi")
	private Timestamp tsEnvoi;

	@Column(name="ts_etat")
	private Timestamp tsEtat;

	//many-to-one association to ScorLot
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="cle_scor_lot")
	private ScorLot scorLot;

	public ScorMsgAller() {
	}

	public Integer getCleScorMsgAller() {
		return this.cleScorMsgAller;
	}

	public void setCleScorMsgAller(Integer cleScorMsgAller) {
		this.cleScorMsgAller = cleScorMsgAller;
	}

	public String getAdrDest() {
		return this.adrDest;
	}

	public void setAdrDest(String adrDest) {
		this.adrDest = adrDest;
	}

	public String getDestLot() {
		return destLot;
	}

	public void setDestLot(String destLot) {
		this.destLot = destLot;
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

	public void setTsEtat(Timestamp tsEtat) {
		this.tsEtat = tsEtat;
	}

	/**
	 * The association is lazy, so this may return an uninitialised proxy whose fields load on
	 * first access. That load needs an open persistence session.
	 */
	public ScorLot getScorLot() {
		return this.scorLot;
	}

	public void setScorLot(ScorLot scorLot) {
		this.scorLot = scorLot;
	}

}
