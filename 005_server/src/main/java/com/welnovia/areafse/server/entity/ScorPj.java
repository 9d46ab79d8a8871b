/*
 * Maps one row of scor_pj, linked to a ScorDossier, with identifiers, a constitution date kept as
 * text, add and delete timestamps, a nature, a type and a size. No content bytes are held here.
 * ScorPjContenu uses the same column name, cle_scor_pj, as its own hand-assigned key. The key here
 * is generated on insert, and the version is maintained on update.
 */
package com.welnovia.areafse.server.entity;

import com.welnovia.areafse.commons.enums.NaturePieceSCOR;
import com.welnovia.areafse.commons.enums.TypePieceSCOR;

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
@Table(name = "scor_pj")
public class ScorPj implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * This key is identity-generated, so its value exists only after the insert has been flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name="cle_scor_pj")
	private Integer cleScorPj;

	/**
	 * Lazy many-to-one through cle_scor_dossier. getScorDossier may return a proxy that needs an
	 * open session to load its fields.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="cle_scor_dossier")
	private ScorDossier scorDossier;

	private String identifiant;

	@Column(name="id_fact_resp")
	private String idFactResp;

	/**
	 * Kept as a String, not a date type. Any ordering or range comparison on it is therefore
	 * textual and depends on the stored format.
	 */
	@Column(name="date_constitution")
	private String dateConstitution;

	@Column(name="ts_ajout")
	private Timestamp tsAjout;

	@Column(name="ts_suppression")
	private Timestamp tsSuppression;

	/**
	 * Both enum columns go through PGEnumUserType, and each names its enum class as a string
	 * parameter. That string has to be kept in step with the field type, since nothing checks it
	 * at compile time.
	 */
	@Column(name="nature_pj")
	@Type(type="com.welnovia.areafse.server.util.PGEnumUserType",
		  parameters={@Parameter(name="enumClassName", 
				  				 value="com.welnovia.areafse.commons.enums.NaturePieceSCOR")})
	private NaturePieceSCOR naturePj;

	@Column(name="type_pj")
	@Type(type="com.welnovia.areafse.server.util.PGEnumUserType",
		  parameters={@Parameter(name="enumClassName", 
				  				 value="com.welnovia.areafse.commons.enums.TypePieceSCOR")})
	private TypePieceSCOR typePj;

	/**
	 * This is a boxed Integer, so it may be null when the column is empty.
	 */
	private Integer taille;

	@Column(name = "jpa_version")
	@Version
	private Integer jpaVersion;

	public ScorPj() {
	}

	public Integer getCleScorPj() {
		return this.cleScorPj;
	}

	public void setCleScorPj(Integer cleScorPj) {
		this.cleScorPj = cleScorPj;
	}

	public ScorDossier getScorDossier() {
		return scorDossier;
	}

	public void setScorDossier(ScorDossier scorDossier) {
		this.scorDossier = scorDossier;
	}

	public String getIdentifiant() {
		return this.identifiant;
	}

	public void setIdentifiant(String identifiant) {
		this.identifiant = identifiant;
	}

	public String getIdFactResp() {
		return this.idFactResp;
	}

	public void setIdFactResp(String idFactResp) {
		this.idFactResp = idFactResp;
	}

	public String getDateConstitution() {
		return this.dateConstitution;
	}

	public void setDateConstitution(String dateConstitution) {
		this.dateConstitution = dateConstitution;
	}

	public Timestamp getTsAjout() {
		return this.tsAjout;
	}

	public void setTsAjout(Timestamp tsAjout) {
		this.tsAjout = tsAjout;
	}

	public Timestamp getTsSuppression() {
		return this.tsSuppression;
	}

	public void setTsSuppression(Timestamp tsSuppression) {
		this.tsSuppression = tsSuppression;
	}

	public NaturePieceSCOR getNaturePj() {
		return this.naturePj;
	}

	public void setNaturePj(NaturePieceSCOR naturePj) {
		this.naturePj = naturePj;
	}

	public TypePieceSCOR getTypePj() {
		return this.typePj;
	}

	public void setTypePj(TypePieceSCOR typePj) {
		this.typePj = typePj;
	}

	public Integer getTaille() {
		return this.taille;
	}

	public void setTaille(Integer taille) {
		this.taille = taille;
	}

	public Integer getJpaVersion() {
		return jpaVersion;
	}

	public void setJpaVersion(Integer jpaVersion) {
		this.jpaVersion = jpaVersion;
	}

}
