/*
 * Maps one row of the param_ps table, keyed by id_fact, to a JPA entity with plain accessors. It
 * owns the link to ParamEmet through the num_emet join column and is the inverse side of a
 * one-to-one with ParamScor. Both links are fetched eagerly, so loading a ParamPs also loads its
 * ParamEmet and, where one exists, its ParamScor.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name = "param_ps")
public class ParamPs implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Primary key with no generator, so setIdFact must be called before persisting. ParamScor's
	 * id_fact join column refers to this value.
	 */
	@Id
	@Column(name = "id_fact")
	private String idFact;

	@Column(name = "code_spec")
	private String codeSpec;

	@Column(name = "desactiv_sts")
	private Boolean desactivSts;

	@Version
	@Column(name = "jpa_version")
	private Integer jpaVersion;

	@Column(name = "nb_max_fse_par_lot")
	private Integer nbMaxFseParLot;

	@Column(name = "sts_affich_diag")
	private Boolean stsAffichDiag;
	
	private Boolean adr;
	
	@Column(name="maj_conventions")
	private Boolean majConventions;

	//bi-directional many-to-one association to ParamEmet
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "num_emet")
	private ParamEmet paramEmet;

	/**
	 * mappedBy makes ParamScor.paramPs the owner of this link, so setParamScor alone writes
	 * nothing. The ParamScor must reference this ParamPs for its id_fact join column to be saved.
	 */
	@OneToOne(mappedBy = "paramPs", fetch = FetchType.EAGER)
	private ParamScor paramScor;
	
	public ParamPs() {
	}

	public String getIdFact() {
		return this.idFact;
	}

	public void setIdFact(String idFact) {
		this.idFact = idFact;
	}

	public String getCodeSpec() {
		return this.codeSpec;
	}

	public void setCodeSpec(String codeSpec) {
		this.codeSpec = codeSpec;
	}

	public Boolean getDesactivSts() {
		return this.desactivSts;
	}

	public void setDesactivSts(Boolean desactivSts) {
		this.desactivSts = desactivSts;
	}

	public Integer getJpaVersion() {
		return this.jpaVersion;
	}

	public void setJpaVersion(Integer jpaVersion) {
		this.jpaVersion = jpaVersion;
	}

	public Integer getNbMaxFseParLot() {
		return this.nbMaxFseParLot;
	}

	public void setNbMaxFseParLot(Integer nbMaxFseParLot) {
		this.nbMaxFseParLot = nbMaxFseParLot;
	}

	public Boolean getStsAffichDiag() {
		return this.stsAffichDiag;
	}

	public void setStsAffichDiag(Boolean stsAffichDiag) {
		this.stsAffichDiag = stsAffichDiag;
	}
	
	public ParamEmet getParamEmet() {
		return this.paramEmet;
	}

	/**
	 * Setting this is what stores the num_emet foreign key. ParamEmet.listeParamPs shows the
	 * change only after a reload, or if that list is also updated in memory.
	 */
	public void setParamEmet(ParamEmet paramEmet) {
		this.paramEmet = paramEmet;
	}

	public ParamScor getParamScor() {
		return this.paramScor;
	}

	public void setParamScor(ParamScor paramScor) {
		this.paramScor = paramScor;
	}

	public Boolean getAdr() {
		return this.adr;
	}

	public void setAdr(Boolean adr) {
		this.adr = adr;
	}
	
	public Boolean getMajConventions() {
		return this.majConventions;
	}

	public void setMajConventions(Boolean majConventions) {
		this.majConventions = majConventions;
	}

}
