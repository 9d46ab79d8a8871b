/*
 * Stores the bytes of a referential and its version string in table fichier_referentiel. The
 * NomReferentiel enum is the primary key, so there is at most one row per enum value. A version
 * column gives optimistic locking.
 */
package com.welnovia.areafse.server.entity;

import com.welnovia.areafse.commons.enums.NomReferentiel;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Version;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Entité chargée d'indiquer le numéro de version d'un référentiel
 * 
 */
@Entity
@Table(name = "fichier_referentiel")
public class FichierReferentiel implements Serializable {
	private static final long	serialVersionUID	= 1L;

	/**
	 * The key is read and written through PGEnumUserType, whose enumClassName parameter names the
	 * enum to map. Moving or renaming NomReferentiel means this string must be changed too.
	 */
	@Id
	@Column(name = "nom_referentiel")
	@Type(type = "com.welnovia.areafse.server.util.PGEnumUserType", parameters = { @Parameter(name = "enumClassName", value = "com.welnovia.areafse.commons.enums.NomReferentiel") })
	private NomReferentiel		nomReferentiel;

	private byte[]				contenu;

	/**
	 * Version text of the referential itself. It is separate from jpaVersion, which only counts
	 * JPA updates of the row.
	 */
	@Column(name = "version_ref")
	private String				versionRef;

	/**
	 * JPA raises this on every update and rejects a write made from a stale copy.
	 */
	@Column(name = "jpa_version")
	@Version
	private Integer				jpaVersion;

	public FichierReferentiel() {
		super();
	}

	public NomReferentiel getNomReferentiel() {
		return this.nomReferentiel;
	}

	public void setNomReferentiel(NomReferentiel nomReferentiel) {
		this.nomReferentiel = nomReferentiel;
	}

	public byte[] getContenu() {
		return this.contenu;
	}

	public void setContenu(byte[] contenu) {
		this.contenu = contenu;
	}

	public String getVersionRef() {
		return this.versionRef;
	}

	public void setVersionRef(String versionRef) {
		this.versionRef = versionRef;
	}

	public Integer getJpaVersion() {
		return this.jpaVersion;
	}

	public void setJpaVersion(Integer jpaVersion) {
		this.jpaVersion = jpaVersion;
	}

}
