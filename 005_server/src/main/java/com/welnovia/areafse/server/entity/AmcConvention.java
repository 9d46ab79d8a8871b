/*
 * JPA entity mapping each row of the amc_convention table. Apart from the integer key and version
 * counter, every column is held as a plain String, so no format or value check happens in this
 * class. The database assigns the key and the persistence provider maintains the version. The
 * accessors only read and write fields; they hold no logic and do not depend on each other.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * The persistent class for the amc_convention database table.
 * 
 */
@Entity
@Table(name="amc_convention")
public class AmcConvention implements Serializable {
	/**
	 * Fixed serialization id: serialized instances stay readable across builds only while this
	 * value is left unchanged.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Primary key produced by the database identity column. On a new instance it is null until the
	 * provider inserts the row, and only then does getCle return a value.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	private Integer cle;

	@Column(name="aiguillage_sts")
	private String aiguillageSts;

	@Column(name="code_routage")
	private String codeRoutage;

	@Column(name="conv_groupee")
	private String convGroupee;

	@Column(name="crit_secondaire")
	private String critSecondaire;

	@Column(name="desactiv_sts")
	private String desactivSts;

	private String domaine;

	@Column(name="dre_annul")
	private String dreAnnul;

	@Column(name="dre_rectif")
	private String dreRectif;

	@Column(name="id_fact")
	private String idFact;

	@Column(name="id_hote")
	private String idHote;

	@Column(name="id_signataire")
	private String idSignataire;

	/**
	 * Optimistic-locking counter handled by the provider. It is checked and incremented on each
	 * update, and an update carrying a value that no longer matches the row fails with an
	 * optimistic lock exception instead of overwriting the row.
	 */
	@Version
	@Column(name="jpa_version")
	private Integer jpaVersion;

	@Column(name="lib_amc")
	private String libAmc;

	@Column(name="lib_signataire")
	private String libSignataire;

	@Column(name="num_amc")
	private String numAmc;

	@Column(name="op_reglement")
	private String opReglement;

	@Column(name="type_accord")
	private String typeAccord;

	@Column(name="type_conv")
	private String typeConv;

	@Column(name="usage_attest_papier")
	private String usageAttestPapier;

	/**
	 * Returns null for an entity that has not yet been inserted, because the key comes from the
	 * identity column.
	 */
	public Integer getCle() {
		return this.cle;
	}

	/**
	 * The key decides which row a merge targets. A value set here must match an existing row for
	 * an update to apply to it.
	 */
	public void setCle(Integer cle) {
		this.cle = cle;
	}

	public String getAiguillageSts() {
		return this.aiguillageSts;
	}

	public void setAiguillageSts(String aiguillageSts) {
		this.aiguillageSts = aiguillageSts;
	}

	public String getCodeRoutage() {
		return this.codeRoutage;
	}

	public void setCodeRoutage(String codeRoutage) {
		this.codeRoutage = codeRoutage;
	}

	public String getConvGroupee() {
		return this.convGroupee;
	}

	public void setConvGroupee(String convGroupee) {
		this.convGroupee = convGroupee;
	}

	public String getCritSecondaire() {
		return this.critSecondaire;
	}

	public void setCritSecondaire(String critSecondaire) {
		this.critSecondaire = critSecondaire;
	}

	public String getDesactivSts() {
		return this.desactivSts;
	}

	public void setDesactivSts(String desactivSts) {
		this.desactivSts = desactivSts;
	}

	public String getDomaine() {
		return this.domaine;
	}

	public void setDomaine(String domaine) {
		this.domaine = domaine;
	}

	public String getDreAnnul() {
		return this.dreAnnul;
	}

	public void setDreAnnul(String dreAnnul) {
		this.dreAnnul = dreAnnul;
	}

	public String getDreRectif() {
		return this.dreRectif;
	}

	public void setDreRectif(String dreRectif) {
		this.dreRectif = dreRectif;
	}

	public String getIdFact() {
		return this.idFact;
	}

	public void setIdFact(String idFact) {
		this.idFact = idFact;
	}

	public String getIdHote() {
		return this.idHote;
	}

	public void setIdHote(String idHote) {
		this.idHote = idHote;
	}

	public String getIdSignataire() {
		return this.idSignataire;
	}

	public void setIdSignataire(String idSignataire) {
		this.idSignataire = idSignataire;
	}

	public Integer getJpaVersion() {
		return this.jpaVersion;
	}

	/**
	 * The provider compares this value against the row on the next update or merge. Copying in an
	 * older value makes that write fail, and copying in a newer one skips the conflict check it
	 * relies on.
	 */
	public void setJpaVersion(Integer jpaVersion) {
		this.jpaVersion = jpaVersion;
	}

	public String getLibAmc() {
		return this.libAmc;
	}

	public void setLibAmc(String libAmc) {
		this.libAmc = libAmc;
	}

	public String getLibSignataire() {
		return this.libSignataire;
	}

	public void setLibSignataire(String libSignataire) {
		this.libSignataire = libSignataire;
	}

	public String getNumAmc() {
		return this.numAmc;
	}

	public void setNumAmc(String numAmc) {
		this.numAmc = numAmc;
	}

	public String getOpReglement() {
		return this.opReglement;
	}

	public void setOpReglement(String opReglement) {
		this.opReglement = opReglement;
	}

	public String getTypeAccord() {
		return this.typeAccord;
	}

	public void setTypeAccord(String typeAccord) {
		this.typeAccord = typeAccord;
	}

	public String getTypeConv() {
		return this.typeConv;
	}

	public void setTypeConv(String typeConv) {
		this.typeConv = typeConv;
	}

	public String getUsageAttestPapier() {
		return this.usageAttestPapier;
	}

	public void setUsageAttestPapier(String usageAttestPapier) {
		this.usageAttestPapier = usageAttestPapier;
	}

}
