/*
 * Finds Lot entities through the inherited entityManager. A lot can be found by reference, by
 * emitter and pending state, by matching an ARL, by state and last-send time, by state-change
 * window, through its Fse states, or through a ScorDossier. Single-lot lookups use
 * setMaxResults(1) and return null when none match, and list queries return an empty list.
 * Cut-offs come either from the caller as Timestamps or from today formatted by
 * DateUtil.formaterAAAAMMJJ and compared as that string.
 */
package com.welnovia.areafse.server.dao2;

import com.welnovia.areafse.commons.enums.EtatFse;
import com.welnovia.areafse.commons.enums.EtatLot;
import com.welnovia.areafse.commons.enums.EtatScorDossier;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.Arl;
import com.welnovia.areafse.server.entity.Lot;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

public final class LotDao extends AbstractDao<Lot> {

    public LotDao () {
        super();
    }
    public LotDao (EntityManager entityManager) {
        super(entityManager);
    }

    /**
     * setMaxResults(1) means duplicate matches never raise NonUniqueResultException. With no ORDER
     * BY, though, which of the duplicates is returned is not fixed.
     */
    public final Lot findByIdRefDate (String idFact, String refLot, String dateLot) {
        final String q = "SELECT lot FROM Lot lot"
                            + " WHERE lot.idFact = :idFact AND lot.refLot = :refLot"
                            + " AND lot.dateLot = :dateLot";

        try {
            return entityManager.createQuery(q, Lot.class)
                                    .setParameter("idFact", idFact)
                                    .setParameter("refLot", refLot)
                                    .setParameter("dateLot", dateLot)
                                    .setMaxResults(1)
                                    .getSingleResult();
        } catch (NoResultException e) {
            return null;
        }
    }

    /**
     * Picks this emitter's lots that are in any of the five listed states and whose dateLot is not
     * after today's formatted date. Results are ordered by crf, then refLot.
     */
    public final List<Lot> findByNumEmetPending (String numEmet) {
         final String q = "SELECT lot"
                            + " FROM Lot lot WHERE lot.numEmetFic = :numEmet"
                            + " AND lot.etat IN :listEtat AND lot.dateLot <= :dateMax"
                            + " ORDER BY lot.crf, lot.refLot";

        final List<EtatLot> listEtat = Arrays.asList(EtatLot.LOT, EtatLot.RENVOYER_LOT_AUTO_DSN, EtatLot.RENVOYER_LOT_AUTO_REJET, EtatLot.ABSENCE_ARL_RENVOYER_LOT, EtatLot.RENVOYER_LOT_AUTO_ERREUR_SMTP);

        return entityManager.createQuery(q, Lot.class)
                                .setParameter("numEmet", numEmet)
                                .setParameter("listEtat", listEtat)
                                .setParameter("dateMax", DateUtil.formaterAAAAMMJJ(new Date()))
                                .getResultList();
    }

    /**
     * Returns the lots whose cleLot is in the list, in no set order. Keys without a row are
     * skipped.
     */
    public final List<Lot> findByCles (List<Integer> listCleLot) {
        return entityManager.createQuery("SELECT lot FROM Lot lot WHERE lot.cleLot IN :listCleLot", Lot.class)
                                .setParameter("listCleLot", listCleLot)
                                .getResultList();
    }

    /**
     * LotDre lots match on refLot, emetLot and dateLot alone, while LotFse lots must also share
     * typeEmetLot and fit the destLot pattern. For an ARL destination "12345678ABCDEF" the pattern
     * is "12345678DEF___". Each underscore matches exactly one character, so a lot destination
     * "12345678DEFxyz" matches but a longer one does not. An ARL destination shorter than 14
     * characters throws StringIndexOutOfBoundsException, and a null one throws
     * NullPointerException.
     */
    public final List<Lot> findByArl (Arl arl) {
        final String q = "SELECT lot"
                            + " FROM Lot lot WHERE lot.refLot = :refLot"
                            + " AND lot.emetLot = :emetLot AND lot.dateLot = :dateLot"
                            + " AND ( (TYPE(lot) = LotDre)"
                            + "OR (TYPE(lot) = LotFse AND lot.typeEmetLot = :typeEmetLot AND lot.destLot LIKE :destLot) )";

        // destLot pattern: characters 0-7 and 11-13 of the ARL destination, last three characters free
        return entityManager.createQuery(q, Lot.class)
                                .setParameter("refLot", arl.getRefLot())
                                .setParameter("emetLot", arl.getEmetLot())
                                .setParameter("dateLot", arl.getDateLot())
                                .setParameter("typeEmetLot", arl.getTypeEmetLot())
                                .setParameter("destLot", arl.getDestLot().substring(0,8) + arl.getDestLot().substring(11,14) + "___")
                                .getResultList();
    }

    /**
     * Keeps EXPEDIE or ACHEMINE lots last sent strictly before tsMax. The parameter named dateMin
     * carries that upper bound.
     */
    public final List<Lot> findExpedieOuAcheminePour (String idFact, Timestamp tsMax) {
        final String q = "SELECT lot"
                            + " FROM Lot lot WHERE lot.idFact = :idFact"
                            + " AND lot.etat IN (:etatExpedie, :etatAchemine) AND lot.tsDernierEnvoi < :dateMin";

        return entityManager.createQuery(q, Lot.class)
                                .setParameter("idFact", idFact)
                                .setParameter("etatExpedie", EtatLot.EXPEDIE)
                                .setParameter("etatAchemine", EtatLot.ACHEMINE)
                                .setParameter("dateMin", tsMax)
                                .getResultList();
    }

    /**
     * Uses the same cut-off rule as findExpedieOuAcheminePour, limited to lots in AR_PROVISOIRE.
     */
    public final List<Lot> findArpAvant (String idFact, Timestamp tsMax) {
        final String q = "SELECT lot"
                            + " FROM Lot lot WHERE lot.idFact = :idFact"
                            + " AND lot.etat = :etatArp AND lot.tsDernierEnvoi < :dateMin";

        return entityManager.createQuery(q, Lot.class)
                                .setParameter("idFact", idFact)
                                .setParameter("etatArp", EtatLot.AR_PROVISOIRE)
                                .setParameter("dateMin", tsMax)
                                .getResultList();

    }

    /**
     * Selects lots whose tsEtat lies in the half-open range from tsMin included to tsMax excluded.
     * The inner fetch joins load listeFse and each facture at once, but they drop lots with no
     * Fse. DISTINCT collapses the copy of a lot produced for each Fse. Results are sorted by
     * dateLot, refLot, then facture number.
     */
    public final List<Lot> findFseEntreDates (String idFact, Timestamp tsMin, Timestamp tsMax) {

        final String q = "SELECT DISTINCT lot"
                            + " FROM Lot lot INNER JOIN FETCH lot.listeFse fse INNER JOIN FETCH fse.facture facture"
                            + " WHERE lot.idFact = :idFact AND lot.tsEtat >= :dateMin AND lot.tsEtat < :dateMax"
                            + " ORDER BY lot.dateLot, lot.refLot, facture.numFacture";

        return entityManager.createQuery(q, Lot.class)
                                    .setParameter("idFact", idFact)
                                    .setParameter("dateMin", tsMin)
                                    .setParameter("dateMax", tsMax)
                                    .getResultList();
    }

    /**
     * The state test is on the Fse, not the lot: a lot qualifies when any of its Fse for idFact is
     * ARL_NEGATIF_A_TRAITER or REJETE_A_TRAITER. DISTINCT returns such a lot once, and this join
     * does not FETCH listeFse.
     */
    public final List<Lot> findArlNegatifOuRejete (String idFact) {
         final String q = "SELECT DISTINCT lot"
                            + " FROM Lot lot INNER JOIN lot.listeFse fse"
                            + " WHERE fse.idFact = :idFact AND fse.etat IN (:arlNegatifATraiter, :rejeteATraiter)"
                            + " ORDER BY lot.dateLot, lot.refLot";

        return entityManager.createQuery(q, Lot.class)
                                .setParameter("idFact", idFact)
                                .setParameter("arlNegatifATraiter", EtatFse.ARL_NEGATIF_A_TRAITER)
                                .setParameter("rejeteATraiter", EtatFse.REJETE_A_TRAITER)
                                .getResultList();
    }

    /**
     * Walks from a ScorDossier to its fseInitiale and that Fse's lots. The dossier must be
     * A_RECONSTITUER or NEW, the Fse must be in one of the six listed states, and the lot must be
     * neither ARL_NEGATIF nor REJETE. With ORDER BY cleLot and setMaxResults(1), the lowest-keyed
     * such lot is returned, or null when none qualifies.
     */
    public final Lot findLotActif (String idFact) {
        final String q = "SELECT lot"
                            + " FROM ScorDossier dossier INNER JOIN dossier.fseInitiale fse"
                            + " INNER JOIN fse.listeLot lot WHERE dossier.idFact = :idFact"
                            + " AND dossier.etat IN (:refaireLotPj, :creerLotPj) AND fse.etat IN (:expedie, :achemine, :arlPositif, :acquitte, :rsp, :ar_p )"
                            + " AND lot.etat NOT IN (:lotArlNegatif, :lotRejete) ORDER BY lot.cleLot";

        try {
            return entityManager.createQuery(q, Lot.class)
                                    .setParameter("idFact", idFact)
                                    .setParameter("refaireLotPj", EtatScorDossier.A_RECONSTITUER)
                                    .setParameter("creerLotPj", EtatScorDossier.NEW)
                                    .setParameter("expedie", EtatFse.EXPEDIE)
                                    .setParameter("achemine", EtatFse.ACHEMINE)
                                    .setParameter("arlPositif", EtatFse.ARL_POSITIF)
                                    .setParameter("acquitte", EtatFse.ACQUITTE)
                                    .setParameter("rsp", EtatFse.RSP)
                                    .setParameter("ar_p", EtatFse.AR_PROVISOIRE)
                                    .setParameter("lotArlNegatif", EtatLot.ARL_NEGATIF)
                                    .setParameter("lotRejete", EtatLot.REJETE)
                                    .setMaxResults(1)
                                    .getSingleResult();
        } catch (NoResultException e) {
            return null;
        }
    }

}
