/*
 * Reads and updates Facture entities with JPQL on the inherited entityManager. Single-result
 * lookups turn a missing row into null, and list queries return an empty list when nothing
 * matches. Every query other than findById filters on an idFact. countNonDecompte and markDecompte
 * share the same filter, so a count taken just before the update, in the same transaction, gives
 * the number of rows the update will flag.
 */
package com.welnovia.areafse.server.dao2;

import com.welnovia.areafse.commons.enums.EtatFse;
import com.welnovia.areafse.commons.enums.EtatPartSuiviTP;
import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.DetailRspMfi;
import com.welnovia.areafse.server.entity.Facture;

import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

public final class FactureDao extends AbstractDao<Facture> {

    public FactureDao () {
        super();
    }
    public FactureDao (EntityManager entityManager) {
        super(entityManager);
    }

    public final Facture findById (int cleFacture) { return entityManager.find(Facture.class, Integer.valueOf(cleFacture)); }

    /**
     * Matches all three columns. No match gives null, while two or more matches throw
     * NonUniqueResultException, which is not caught here.
     */
    public final Facture findByIdNumDateFact (String idFact, String numFacture, String dateFact) {
        try {
            return entityManager.createQuery("SELECT f FROM Facture f WHERE f.idFact = :idFact AND f.numFacture = :numFacture AND f.dateFact = :dateFact", Facture.class)
                                .setParameter("idFact", idFact)
                                .setParameter("numFacture", numFacture)
                                .setParameter("dateFact", dateFact)
                                .getSingleResult();
        } catch (NoResultException e) {
            return null;
        }
    }

    /**
     * Returns one element per matching SuiviTp row whose etatAmo is DIFFEREE, so a Facture with
     * several such rows appears several times. The newest dateFact comes first.
     */
    public final List<Facture> findDifferees (String idFact, String numFacture) {
        final String q = "SELECT f FROM SuiviTp suiviTp INNER JOIN suiviTp.facture f "
                            + "WHERE f.idFact = :idFact AND f.numFacture = :numFacture "
                                + "AND suiviTp.etatAmo = :etatAmo "
                            + "ORDER BY f.dateFact DESC";

        return entityManager.createQuery(q, Facture.class)
                                .setParameter("idFact", idFact)
                                .setParameter("numFacture", numFacture)
                                .setParameter("etatAmo", EtatPartSuiviTP.DIFFEREE)
                                .getResultList();
    }

    /**
     * Only getRefDette() is read from rspMfi, and the idFact filter is on the Fse, not the
     * Facture. Results come highest cleRsp first, one per matching DetailRspMfi row.
     */
    public final List<Facture> findByIdAndDette (String idFact, DetailRspMfi rspMfi) {
        final String q = "SELECT f FROM DetailRspMfi mfi INNER JOIN mfi.rsp rsp INNER JOIN rsp.fse fse INNER JOIN fse.facture f "
                            + "WHERE fse.idFact = :idFact AND mfi.refDette = :refDette "
                            + "ORDER BY rsp.cleRsp DESC";

        return entityManager.createQuery(q, Facture.class)
                                .setParameter("idFact", idFact)
                                .setParameter("refDette", rspMfi.getRefDette())
                                .getResultList();
    }

    /**
     * DISTINCT keeps a Facture once even when several of its Fse are DESYNCHRO or CREER_LOT.
     * Results sort by dateFact, then numFacture.
     */
    public final List<Facture> findRelotablesByIdFact (String idFact) {
        final String q = "SELECT DISTINCT fact"
                            + " FROM Fse fse INNER JOIN fse.facture fact"
                            + " WHERE fse.idFact = :idFact AND fse.etat IN (:listEtat)"
                            + " ORDER BY fact.dateFact, fact.numFacture";

        final List<EtatFse> listEtat = Arrays.asList(EtatFse.DESYNCHRO, EtatFse.CREER_LOT);

        return entityManager.createQuery(q, Facture.class)
                                .setParameter("idFact", idFact)
                                .setParameter("listEtat", listEtat)
                                .getResultList();
    }

    /**
     * The untyped query returns COUNT as a Long, hence the cast. intValue keeps only the low 32
     * bits of a count above Integer.MAX_VALUE.
     */
    public final int countNonDecompte (String idFact) {
        Long nb = (Long) entityManager.createQuery(
                                        "SELECT COUNT(*) FROM Facture fact WHERE fact.idFact = :idFact AND decompte=false")
                                .setParameter("idFact", idFact)
                                .getSingleResult();

        return nb.intValue();
    }

    /**
     * This is a bulk update that goes straight to the database, so Facture instances already
     * loaded in this entityManager keep decompte false until they are refreshed. executeUpdate
     * needs an active transaction.
     */
    public final void markDecompte (String idFact) {
        entityManager.createQuery("UPDATE Facture fact SET fact.decompte=true WHERE fact.idFact = :idFact AND decompte=false")
                        .setParameter("idFact", idFact)
                        .executeUpdate();
    }

}
