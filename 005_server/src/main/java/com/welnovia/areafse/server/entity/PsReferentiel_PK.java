/*
 * Composite key for PsReferentiel, made of id_fact and the enum column nom_referentiel (converted
 * by PGEnumUserType), with equals and hashCode based on both values.
 */
package com.welnovia.areafse.server.entity;

import com.welnovia.areafse.commons.enums.NomReferentiel;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Embeddable
public class PsReferentiel_PK implements Serializable {
	
	private static final long serialVersionUID = 1L;
	@Column(name = "id_fact")
	private String idFact; 
	
	@Type(
			type = "com.welnovia.areafse.server.util.PGEnumUserType", 
			parameters = {@Parameter(name  = "enumClassName", value = "com.welnovia.areafse.commons.enums.NomReferentiel") }
	)	
	@Column(name = "nom_referentiel")
	private NomReferentiel nomReferentiel;

	public PsReferentiel_PK(){}
	
	public String getIdFact(){
		return this.idFact;
	}
	
	public void setIdFact(String idFact){
		this.idFact = idFact;
	}
	
	public NomReferentiel getNomReferentiel(){
		return this.nomReferentiel;
	}
	
	public void setNomReferentiel(NomReferentiel nomReferentiel){
		this.nomReferentiel = nomReferentiel;
	}

	/**
	 * Two keys are equal only when both idFact and nomReferentiel match. Both fields must be
	 * non-null beforehand, since they are dereferenced without a check.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof PsReferentiel_PK))
			return false;
		PsReferentiel_PK other = (PsReferentiel_PK) obj;
		
		if(	this.idFact.equals(other.idFact) &&
			this.nomReferentiel.equals(other.nomReferentiel))
			return true;
		
		return false;
	}

	/**
	 * Computes 31*(17*31 + h1) + h2, where overflow simply wraps. For example, idFact "A" (hash
	 * 65) gives 527 + 65 = 592, then 592*31 = 18352 plus the enum's hash. The enum's hash is
	 * identity-based, so values differ between JVM runs but stay consistent with equals.
	 */
	@Override
	public int hashCode() {
		int hash = 17 * 31 + this.idFact.hashCode();
		
		hash = hash * 31 + this.nomReferentiel.hashCode();
		
		return hash;
	}
	
	
}
