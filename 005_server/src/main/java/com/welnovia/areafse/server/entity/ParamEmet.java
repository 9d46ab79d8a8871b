/*
 * Maps one row of the param_emet table, keyed by num_emet, to a JPA entity whose fields are read
 * and written only through plain getters and setters. Two enum columns are converted by the custom
 * PGEnumUserType, and jpa_version drives optimistic locking. listeParamPs exposes the ParamPs rows
 * that point back here through their num_emet join column, so that relation is stored from the
 * ParamPs side.
 */
package com.welnovia.areafse.server.entity;

import com.welnovia.areafse.commons.enums.ModeFonctionnement;
import com.welnovia.areafse.commons.enums.TypeEmetteur;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Version;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "param_emet")
public class ParamEmet implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Primary key read from num_emet. No generator is declared, so setNumEmet must be called
	 * before the entity is persisted.
	 */
	@Id
	@Column(name = "num_emet")
	private String numEmet;

	@Column(name = "bal_fact")
	private String balFact;

	private Boolean chiffrement;

	private Boolean compression;

	/**
	 * Optimistic-lock counter: the JPA provider checks it against the stored value on update and
	 * increments it, so an update from a stale copy fails instead of overwriting newer data. It is
	 * normally left to the provider rather than set through setJpaVersion.
	 */
	@Version
	@Column(name = "jpa_version")
	private Integer jpaVersion;

	/**
	 * The custom Hibernate type named here receives the enum class through the enumClassName
	 * parameter. Both names are plain strings, so moving or renaming ModeFonctionnement or
	 * PGEnumUserType means editing them by hand.
	 */
	@Type(
		type = "com.welnovia.areafse.server.util.PGEnumUserType", 
		parameters = {@Parameter(name  = "enumClassName", value = "com.welnovia.areafse.commons.enums.ModeFonctionnement") }
	)
	@Column(name = "mode_fonc")	
	private ModeFonctionnement modeFonc;

	@Column(name = "oct_appli")
	private String octAppli;

	@Column(name = "oct_bal_fact")
	private String octBalFact;

	@Column(name = "oct_fse_enrichie")
	private Boolean octFseEnrichie;

	@Column(name = "oct_num")
	private String octNum;

	@Column(name = "oct_type_dest")
	private String octTypeDest;

	/**
	 * The pop3_* and smtp_* values are stored as given, ports as nullable Integer, with no format
	 * or range check in this class.
	 */
	@Column(name = "pop3_login")
	private String pop3Login;

	@Column(name = "pop3_pass")
	private String pop3Pass;

	@Column(name = "pop3_port")
	private Integer pop3Port;

	@Column(name = "pop3_url")
	private String pop3Url;

	@Column(name = "smtp_auth")
	private Boolean smtpAuth;

	@Column(name = "smtp_login")
	private String smtpLogin;

	@Column(name = "smtp_pass")
	private String smtpPass;

	@Column(name = "smtp_port")
	private Integer smtpPort;

	@Column(name = "smtp_ssl")
	private Boolean smtpSsl;

	@Column(name = "smtp_url")
	private String smtpUrl;

	/**
	 * Like every Boolean column here, this is a wrapper type, so a database NULL reads back as
	 * null rather than false and callers must handle that case.
	 */
	@Column(name = "suppression_non_sv")
	private Boolean suppressionNonSv;
	
	/**
	 * Mapped the same way as modeFonc, with TypeEmetteur passed as the enumClassName parameter.
	 */
	@Type(
		type = "com.welnovia.areafse.server.util.PGEnumUserType", 
		parameters = {@Parameter(name  = "enumClassName", value = "com.welnovia.areafse.commons.enums.TypeEmetteur") }
	)	
	@Column(name = "type_emet")
	private TypeEmetteur typeEmet;

	//bi-directional many-to-one association to ParamPs
	@OneToMany(mappedBy = "paramEmet")
	private List<ParamPs> listeParamPs;

	/**
	 * No-argument constructor needed by JPA, which creates the instance first and then fills its
	 * fields from the row.
	 */
	public ParamEmet() {
	}

	public String getNumEmet() {
		return this.numEmet;
	}

	public void setNumEmet(String numEmet) {
		this.numEmet = numEmet;
	}

	public String getBalFact() {
		return this.balFact;
	}

	public void setBalFact(String balFact) {
		this.balFact = balFact;
	}

	public Boolean getChiffrement() {
		return this.chiffrement;
	}

	public void setChiffrement(Boolean chiffrement) {
		this.chiffrement = chiffrement;
	}

	public Boolean getCompression() {
		return this.compression;
	}

	public void setCompression(Boolean compression) {
		this.compression = compression;
	}

	public Integer getJpaVersion() {
		return this.jpaVersion;
	}

	public void setJpaVersion(Integer jpaVersion) {
		this.jpaVersion = jpaVersion;
	}

	public ModeFonctionnement getModeFonc() {
		return this.modeFonc;
	}

	public void setModeFonc(ModeFonctionnement modeFonc) {
		this.modeFonc = modeFonc;
	}

	public String getOctAppli() {
		return this.octAppli;
	}

	public void setOctAppli(String octAppli) {
		this.octAppli = octAppli;
	}

	public String getOctBalFact() {
		return this.octBalFact;
	}

	public void setOctBalFact(String octBalFact) {
		this.octBalFact = octBalFact;
	}

	public Boolean getOctFseEnrichie() {
		return this.octFseEnrichie;
	}

	public void setOctFseEnrichie(Boolean octFseEnrichie) {
		this.octFseEnrichie = octFseEnrichie;
	}

	public String getOctNum() {
		return this.octNum;
	}

	public void setOctNum(String octNum) {
		this.octNum = octNum;
	}

	public String getOctTypeDest() {
		return this.octTypeDest;
	}

	public void setOctTypeDest(String octTypeDest) {
		this.octTypeDest = octTypeDest;
	}

	public String getPop3Login() {
		return this.pop3Login;
	}

	public void setPop3Login(String pop3Login) {
		this.pop3Login = pop3Login;
	}

	public String getPop3Pass() {
		return this.pop3Pass;
	}

	public void setPop3Pass(String pop3Pass) {
		this.pop3Pass = pop3Pass;
	}

	public Integer getPop3Port() {
		return this.pop3Port;
	}

	public void setPop3Port(Integer pop3Port) {
		this.pop3Port = pop3Port;
	}

	public String getPop3Url() {
		return this.pop3Url;
	}

	public void setPop3Url(String pop3Url) {
		this.pop3Url = pop3Url;
	}

	public Boolean getSmtpAuth() {
		return this.smtpAuth;
	}

	public void setSmtpAuth(Boolean smtpAuth) {
		this.smtpAuth = smtpAuth;
	}

	public String getSmtpLogin() {
		return this.smtpLogin;
	}

	public void setSmtpLogin(String smtpLogin) {
		this.smtpLogin = smtpLogin;
	}

	public String getSmtpPass() {
		return this.smtpPass;
	}

	public void setSmtpPass(String smtpPass) {
		this.smtpPass = smtpPass;
	}

	public Integer getSmtpPort() {
		return this.smtpPort;
	}

	public void setSmtpPort(Integer smtpPort) {
		this.smtpPort = smtpPort;
	}

	public Boolean getSmtpSsl() {
		return this.smtpSsl;
	}

	public void setSmtpSsl(Boolean smtpSsl) {
		this.smtpSsl = smtpSsl;
	}

	public String getSmtpUrl() {
		return this.smtpUrl;
	}

	public void setSmtpUrl(String smtpUrl) {
		this.smtpUrl = smtpUrl;
	}

	public Boolean getSuppressionNonSv() {
		return this.suppressionNonSv;
	}

	public void setSuppressionNonSv(Boolean suppressionNonSv) {
		this.suppressionNonSv = suppressionNonSv;
	}

	public TypeEmetteur getTypeEmet() {
		return this.typeEmet;
	}

	public void setTypeEmet(TypeEmetteur typeEmet) {
		this.typeEmet = typeEmet;
	}


	public List<ParamPs> getListeParamPs() {
		return this.listeParamPs;
	}

	/**
	 * Replaces only the in-memory list reference; what reaches the database is still decided by
	 * each ParamPs.paramEmet.
	 */
	public void setListeParamPs(List<ParamPs> paramPses) {
		this.listeParamPs = paramPses;
	}

}
