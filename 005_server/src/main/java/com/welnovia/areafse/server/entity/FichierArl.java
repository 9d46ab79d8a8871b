/*
 * Abstract entity for the two ARL return-file kinds, adding to FichierRetour the list of Arl
 * records linked to the file.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.OneToMany;

/**
 * La classe entité FichierArl
 * 
 */
@Entity
public abstract class FichierArl extends FichierRetour implements Serializable {
	private static final long	serialVersionUID	= 1L;

	/**
	 * Inverse side of the link: Arl.fichierArl holds the foreign key, so changing only this list
	 * persists nothing.
	 */
	@OneToMany(mappedBy = "fichierArl")
	private List<Arl>			listeArl;

	public FichierArl() {
		super();
	}

	public List<Arl> getListeArl() {
		return this.listeArl;
	}

	public void setListeArl(List<Arl> listeArl) {
		this.listeArl = listeArl;
	}
}
