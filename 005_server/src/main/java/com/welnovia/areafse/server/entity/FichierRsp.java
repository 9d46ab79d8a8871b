/*
 * Abstract entity for the two RSP return-file kinds, adding to FichierRetour the list of DestRsp
 * records linked to the file.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.OneToMany;

/**
 * La classe entité FichierRsp
 * 
 */
@Entity
public abstract class FichierRsp extends FichierRetour implements Serializable {
	private static final long	serialVersionUID	= 1L;

	/**
	 * Inverse side of the link: DestRsp.fichierRsp holds the foreign key, so changing only this
	 * list persists nothing.
	 */
	@OneToMany(mappedBy = "fichierRsp")
	private List<DestRsp>		listeDestRsp;

	public FichierRsp() {
		super();
	}

	public List<DestRsp> getListeDestRsp() {
		return this.listeDestRsp;
	}

	public void setListeDestRsp(List<DestRsp> listeDestRsp) {
		this.listeDestRsp = listeDestRsp;
	}

}
