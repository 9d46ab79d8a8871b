/*
 * Maps one row of the param_scor table to a JPA entity with plain accessors. Its key is generated
 * by the database, and it owns a one-to-one link to ParamPs through the id_fact column, which
 * ParamPs.paramScor mirrors. Two columns hold enums converted by the custom PGEnumUserType, and
 * jpa_version drives optimistic locking as in the other entities.
 */
package com.welnovia.areafse.server.entity;

import com.welnovia.areafse.commons.enums.ModeActivationSCOR;
import com.welnovia.areafse.commons.enums.TypeDestinataireArlSCOR;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Version;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "param_scor")
public class ParamScor implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY generation lets the database assign the key on insert, so on a new object this
	 * field stays null until it is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "cle_param_scor")
	private Integer cleParamScor;
	
	@OneToOne
    @JoinColumn(name = "id_fact")
    private ParamPs paramPs;

	@Column(name = "code_region")
	private String codeRegion;

	@Version
	@Column(name = "jpa_version")
	private Integer jpaVersion;

	@Column(name = "taille_max_pdf")
	private Integer tailleMaxPdf;
	
	@Column(name = "taille_max_lot")
	private Integer tailleMaxLot;

	/**
	 * Converted by PGEnumUserType, like typeDestArl below, with the enum class given as a string.
	 * The Java field is named mode while its column is mode_scor.
	 */
	@Type(
			type = "com.welnovia.areafse.server.util.PGEnumUserType", 
			parameters = {@Parameter(name  = "enumClassName", value = "com.welnovia.areafse.commons.enums.ModeActivationSCOR") }
	)	
	@Column(name = "mode_scor")
	private ModeActivationSCOR mode;
	
	@Type(
			type = "com.welnovia.areafse.server.util.PGEnumUserType", 
			parameters = {@Parameter(name  = "enumClassName", value = "com.welnovia.areafse.commons.enums.TypeDestinataireArlSCOR") }
	)	
	@Column(name = "type_dest_arl")
	private TypeDestinataireArlSCOR typeDestArl;
	
	public ParamScor() {
	}
	
	public String getCodeRegion() {
		return this.codeRegion;
	}

	public void setCodeRegion(String codeRegion) {
		this.codeRegion = codeRegion;
	}
	
	public Integer getJpaVersion() {
		return this.jpaVersion;
	}

	public void setJpaVersion(Integer jpaVersion) {
		this.jpaVersion = jpaVersion;
	}
	
	public Integer getTailleMaxPdf() {
		return this.tailleMaxPdf;
	}

	public void setTailleMaxPdf(Integer tailleMaxPdf) {
		this.tailleMaxPdf = tailleMaxPdf;
	}
	
	public Integer getTailleMaxLot() {
		return this.tailleMaxLot;
	}

	public void setTailleMaxLot(Integer tailleMaxLot) {
		this.tailleMaxLot = tailleMaxLot;
	}
	
	public ModeActivationSCOR getMode() {
		return this.mode;
	}

	public void setMode(ModeActivationSCOR mode) {
		this.mode = mode;
	}
	
	
	public TypeDestinataireArlSCOR getTypeDestArl() {
		return this.typeDestArl;
	}

	/**
	 * The parameter name differs from the field's, but the value is stored in typeDestArl.
	 */
	public void setTypeDestArl(TypeDestinataireArlSCOR typeArlFact) {
		this.typeDestArl = typeArlFact;
	}
	
	public ParamPs getParamPs() {
		return this.paramPs;
	}

	public void setParamPs(ParamPs paramPs) {
		this.paramPs = paramPs;
	}

}
