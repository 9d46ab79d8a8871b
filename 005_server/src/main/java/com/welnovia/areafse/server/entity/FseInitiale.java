/*
 * Fse entity whose rows carry the discriminator value FSE_INITIALE. It adds the ScorDossier
 * records linked to this FSE.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;
import java.util.List;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;

/**
 * La classe entité FseInitiale
 * 
 */
@Entity
@DiscriminatorValue("FSE_INITIALE")
public class FseInitiale extends Fse implements Serializable {
	private static final long	serialVersionUID	= 1L;

	/**
	 * Inverse side owned by ScorDossier.fseInitiale. The list loads sorted by ordre descending:
	 * with ordre 1, 3 and 2, index 0 holds 3.
	 */
	@OneToMany(mappedBy = "fseInitiale")
	@OrderBy("ordre DESC")
	private List<ScorDossier>	listeScorDossier;

	public FseInitiale() {
		super();
	}

	public List<ScorDossier> getListeScorDossier() {
		return this.listeScorDossier;
	}

	public void setListeScorDossier(List<ScorDossier> listeScorDossier) {
		this.listeScorDossier = listeScorDossier;
	}

}
