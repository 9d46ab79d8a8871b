/*
 * Finds one PsReferentiel by its composite key of idFact and NomReferentiel, through AbstractDao's
 * EntityManager.
 */
package com.welnovia.areafse.server.dao.reference;

import com.welnovia.areafse.commons.enums.NomReferentiel;
import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.PsReferentiel;
import com.welnovia.areafse.server.entity.PsReferentiel_PK;

import javax.persistence.EntityManager;

public final class PsReferentielDao extends AbstractDao<PsReferentiel> {

	public PsReferentielDao() {
		super();
	}

	public PsReferentielDao(final EntityManager entityManager) {
		super(entityManager);
	}

	public final PsReferentiel findByIdFactAndNom(final String numnSirenPs, final NomReferentiel nom) {
		// Both parts of the composite key are set before find, which returns null when no row
		// matches.
		final PsReferentiel_PK pk = new PsReferentiel_PK();
		pk.setIdFact(numnSirenPs);
		pk.setNomReferentiel(nom);
		return entityManager.find(PsReferentiel.class, pk);
	}

}
