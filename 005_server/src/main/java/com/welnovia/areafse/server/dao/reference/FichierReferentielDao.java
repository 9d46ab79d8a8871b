/*
 * Reads FichierReferentiel records, each keyed by a NomReferentiel value. It also finds which of
 * five of them have a version that differs from the one PsReferentiel stores for a given idFact.
 */
package com.welnovia.areafse.server.dao.reference;

import com.welnovia.areafse.commons.enums.NomReferentiel;
import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.FichierReferentiel;

import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;

public final class FichierReferentielDao extends AbstractDao<FichierReferentiel> {

    public FichierReferentielDao(){}

    public FichierReferentielDao(EntityManager entityManager) {
       super(entityManager);
    }
    /**
     * Primary-key lookup by the enum value; EntityManager.find returns null when no row exists.
     */
    public final FichierReferentiel findByNom(NomReferentiel nomReferentiel) {
        return entityManager.find(FichierReferentiel.class, nomReferentiel);
    }

    public final List<FichierReferentiel> findAllReferentiels() {
    // Keeps only rows whose nomReferentiel is one of the NomReferentiel constants, all of which
    // are passed as the IN list.
    return entityManager.createQuery("SELECT ref FROM FichierReferentiel ref WHERE nomReferentiel IN :listeNomReferentiel", FichierReferentiel.class)
            .setParameter("listeNomReferentiel", Arrays.asList(NomReferentiel.values()))
            .getResultList();
    }

    /* Referentiels dont la version differe de celle enregistree pour l'idFact donne */
    public final List<FichierReferentiel> findReferentielsForFact(String idFact) {
        // Joins the two entities through the FROM list on nomReferentiel. A pair is kept only when
        // psRef.versionPs differs from ref.versionRef, so a fact with no PsReferentiel row for a
        // name gets nothing for it.
        StringBuilder jpql = new StringBuilder("SELECT ref")
            .append(" FROM FichierReferentiel ref, PsReferentiel psRef")
            .append(" WHERE psRef.id.nomReferentiel = ref.nomReferentiel")
            .append(" AND psRef.id.idFact = :idFact")
            .append(" AND psRef.versionPs <> ref.versionRef")
            .append(" AND ref.nomReferentiel IN :listeNomReferentiel");

        // Only these five names are checked. A name left out here is never reported, even when its
        // versions differ.
        return entityManager.createQuery(jpql.toString(), FichierReferentiel.class)
            .setParameter("idFact", idFact)
            .setParameter("listeNomReferentiel", Arrays.asList(
                NomReferentiel.ORGADEST,
                NomReferentiel.CONVENTIONS,
                NomReferentiel.REGROUPEMENTS,
                NomReferentiel.CORRESPONDANCES,
                NomReferentiel.CONV_AOL))
            .getResultList();
    }

}
