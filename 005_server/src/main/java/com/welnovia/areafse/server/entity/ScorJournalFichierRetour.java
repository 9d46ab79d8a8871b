/*
 * Records one journal entry for a return file in table scor_journal_fichier_retour: a state from
 * EtatJournalFichierRetour, a label and the time that state was set. Entries point to their
 * ScorFichierRetour through the cle_scor_fichier_retour foreign key, so one return file can have
 * several entries. Each entry carries its own version column for optimistic locking.
 */
package com.welnovia.areafse.server.entity;

import com.welnovia.areafse.commons.enums.EtatJournalFichierRetour;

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

/**
 * La classe ScorJournalFichierRetour
 * 
 *
 */
@Entity
@Table(name = "scor_journal_fichier_retour")
public class ScorJournalFichierRetour implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database assigns this key on insert (IDENTITY), so it stays null until the entity is
	 * persisted and flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "cle_scor_journal_fichier_retour")
	private Integer cleScorJournalFichierRetour;

	/**
	 * Converted through PGEnumUserType, which receives the enum class by its fully qualified name;
	 * renaming or moving the enum means updating this string too.
	 */
	@Type(type = "com.welnovia.areafse.server.util.PGEnumUserType", parameters = {
			@Parameter(name = "enumClassName", value = "com.welnovia.areafse.commons.enums.EtatJournalFichierRetour")})	
	private EtatJournalFichierRetour etat;

	/**
	 * Incremented by JPA on each update; a stale version at flush raises an
	 * OptimisticLockException.
	 */
	@Column(name = "jpa_version")
	@Version
	private Integer jpaVersion;
	
	private String libelle;

	/**
	 * Nothing in this class fills it; callers set the time of the state change through setTsEtat.
	 */
	@Column(name = "ts_etat")
	private Timestamp tsEtat;

	//****************** Relations ******************	
	
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "cle_scor_fichier_retour")
	private ScorFichierRetour scorFichierRetour;
	
	
	//****************** Accesseurs ******************/
	
	public Integer getCleScorJournalFichierRetour() {
		return cleScorJournalFichierRetour;
	}

	public void setCleScorJournalFichierRetour(
			Integer cleScorJournalFichierRetour) {
		this.cleScorJournalFichierRetour = cleScorJournalFichierRetour;
	}

	public EtatJournalFichierRetour getEtat() {
		return etat;
	}

	public void setEtat(EtatJournalFichierRetour etat) {
		this.etat = etat;
	}

	public Integer getJpaVersion() {
		return jpaVersion;
	}

	public void setJpaVersion(Integer jpaVersion) {
		this.jpaVersion = jpaVersion;
	}

	public String getLibelle() {
		return libelle;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	public Timestamp getTsEtat() {
		return tsEtat;
	}

	public void setTsEtat(Timestamp tsEtat) {
		this.tsEtat = tsEtat;
	}

	/**
	 * The association is fetched lazily, so reading the file's fields after the persistence
	 * context is closed can fail with a lazy-initialization error.
	 */
	public ScorFichierRetour getScorFichierRetour() {
		return scorFichierRetour;
	}

	/**
	 * This many-to-one side owns the relation, so the value set here is what gets written to
	 * cle_scor_fichier_retour on flush.
	 */
	public void setScorFichierRetour(ScorFichierRetour scorFichierRetour) {
		this.scorFichierRetour = scorFichierRetour;
	}
}
