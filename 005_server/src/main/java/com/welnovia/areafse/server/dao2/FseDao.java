/*
 * Queries Fse entities and the FseInitiale, DreInitiale and DreAnnulation entity types through the
 * inherited entityManager. The three lookups by cleFacture share one shape: they filter on
 * facture.cleFacture and return null on no match. They let NonUniqueResultException through when a
 * Facture has more than one entity of that type. The list queries return an empty list when
 * nothing matches.
 */
package com.welnovia.areafse.server.dao2;

import com.welnovia.areafse.commons.enums.EtatFse;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.DreAnnulation;
import com.welnovia.areafse.server.entity.DreInitiale;
import com.welnovia.areafse.server.entity.Fse;
import com.welnovia.areafse.server.entity.FseInitiale;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

public final class FseDao extends AbstractDao<Fse> {

    public FseDao () {
        super();
    }
    public FseDao (EntityManager entityManager) {
        super(entityManager);
    }

    public final FseInitiale findInitialeByCleFacture (int cleFacture) {
        try {
            return entityManager.createQuery("SELECT fse FROM FseInitiale fse WHERE fse.facture.cleFacture = :cleFacture", FseInitiale.class)
                                .setParameter("cleFacture", cleFacture)
                                .getSingleResult();
        } catch (NoResultException e) {
            return null;
        }
    }

    /**
     * Takes an Integer rather than an int. The query shape and the null-on-no-match handling are
     * the same as in findInitialeByCleFacture.
     */
    public final DreInitiale findDreInitialeByCleFacture (Integer cleFacture) {
        try {
            return entityManager.createQuery("SELECT fse FROM DreInitiale fse WHERE fse.facture.cleFacture = :cleFacture", DreInitiale.class)
                                .setParameter("cleFacture", cleFacture)
                                .getSingleResult();
        } catch (NoResultException e) {
            return null;
        }
    }

    public final DreAnnulation findDreAnnulationByCleFacture (Integer cleFacture) {
        try {
            return entityManager.createQuery("SELECT fse FROM DreAnnulation fse WHERE fse.facture.cleFacture = :cleFacture", DreAnnulation.class)
                                .setParameter("cleFacture", cleFacture)
                                .getSingleResult();
        } catch (NoResultException e) {
            return null;
        }
    }

    /**
     * FETCH loads each Fse's facture and lot list in this one query. LEFT JOIN keeps an Fse that
     * has no lot, and DISTINCT removes the copies that the lot join creates. Only factures dated
     * up to today qualify, with today formatted by DateUtil.formaterAAAAMMJJ, and dateFact is
     * compared against that string.
     */
    public final List<Fse> findRelotablesByIdFact (String idFact) {
        final String q = "SELECT DISTINCT fse"
                            + " FROM Fse fse INNER JOIN FETCH fse.facture fact LEFT JOIN FETCH fse.listeLot lot"
                            + " WHERE fact.dateFact <= :dateFact AND fse.idFact = :idFact AND fse.etat IN (:refaireLot, :creerLot)"
                            + " ORDER BY lot.cleLot, fse.complement, fact.numFacture";

        return entityManager.createQuery(q, Fse.class)
                                .setParameter("dateFact", DateUtil.formaterAAAAMMJJ(new Date()))
                                .setParameter("idFact", idFact)
                                .setParameter("refaireLot", EtatFse.REFAIRE_LOT)
                                .setParameter("creerLot", EtatFse.CREER_LOT)
                                .getResultList();
    }

    /**
     * Loads every Fse whose cleFse is in the list. Keys with no row are skipped, so the result can
     * be shorter than the input, and with no ORDER BY its order is not tied to the list.
     */
    public final List<Fse> findByCles (List<Integer> listCleFse) {
        return entityManager.createQuery("SELECT f FROM Fse f WHERE f.cleFse IN :listCleFse", Fse.class)
                                .setParameter("listCleFse", listCleFse)
                                .getResultList();
    }

}
