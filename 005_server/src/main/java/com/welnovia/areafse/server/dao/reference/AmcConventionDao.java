/*
 * Reads and deletes AmcConvention rows for one idFact, either by all six key values or by pattern
 * matching on the secondary criterion. The JPQL methods use entity field names. The three native
 * SQL methods work on the amc_convention and amc_regroupement tables and bind positional
 * parameters, whose order must follow the order of the '?' markers in the built string. Rows with
 * conv_groupee '1' are reached through the id_signataire values listed in amc_regroupement.
 */
package com.welnovia.areafse.server.dao.reference;

import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.AmcConvention;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

public final class AmcConventionDao extends AbstractDao<AmcConvention> {
    public AmcConventionDao(){}

    public AmcConventionDao(EntityManager entityManager) {
       super(entityManager);
    }


    /**
     * Looks up the convention matching all six values, with typeFact bound to idFact and
     * criteriaSignataire to idSignataire. Returns null when nothing matches; several matches make
     * getSingleResult throw NonUniqueResultException, which is not caught here.
     */
    public final AmcConvention findUniqueConvention(String typeFact, String criteriaSignataire, String typeConv, String critSecondaire, String numAmc, String typeAccord) {
        AmcConvention result;
        try {
           result = entityManager.createQuery("SELECT c FROM AmcConvention c WHERE c.idFact = :idFact AND c.idSignataire = :idSignataire AND c.typeConv = :typeConv AND c.critSecondaire = :critSec AND c.numAmc = :numAmc AND typeAccord = :typeAccord", AmcConvention.class)
                    .setParameter("idFact", typeFact)
                   .setParameter("idSignataire", criteriaSignataire)
                   .setParameter("typeConv", typeConv)
                   .setParameter("critSec", critSecondaire)
                   .setParameter("numAmc", numAmc)
                   .setParameter("typeAccord", typeAccord).getSingleResult();
       } catch (NoResultException e) {
           result = null;
       }
       return result;
    }

    /**
     * Returns 'RO' conventions of typeFact whose stored crit_secondaire, with each '?' turned into
     * the one-character wildcard '_', matches critSecondaire; a stored '12?' matches '123'. Rows
     * with conv_groupee '0' must also carry numAmc. Rows with '1' qualify when amc_regroupement
     * lists their id_signataire for the same fact, numAmc and criterion.
     */
    public final List<AmcConvention> findByFactAndRegroupement(String typeFact, String critSecondaire, String numAmc) {
        StringBuilder requete = new StringBuilder("SELECT amc_convention.*")
            .append(" FROM amc_convention WHERE  id_fact = ?")
            .append(" AND type_conv = 'RO' AND ? LIKE replace(crit_secondaire, '?', '_')")
            .append(" AND ( (conv_groupee = '0' AND num_amc = ? ) OR (conv_groupee = '1' AND id_signataire IN")
            .append(" ( SELECT id_signataire FROM amc_regroupement WHERE id_fact = ?")
            .append(" AND type_conv='RO' AND num_amc = ?")
            .append(" AND ? LIKE replace(crit_secondaire, '?', '_'))) )");


        // The bindings follow the marker order in the string: fact, criterion, numAmc for the
        // outer query, then fact, numAmc, criterion for the subquery. Reordering the appended
        // fragments means reordering these too.
        return entityManager.createNativeQuery(requete.toString(), AmcConvention.class)
            .setParameter(1, typeFact)
            .setParameter(2, critSecondaire)
            .setParameter(3, numAmc)
            .setParameter(4, typeFact)
            .setParameter(5, numAmc)
            .setParameter(6, critSecondaire)
            .getResultList();
    }

    /**
     * Same matching as findByFactAndRegroupement but with no numAmc condition. Every matching
     * ungrouped row is kept, and grouped rows are kept when amc_regroupement holds their
     * id_signataire with this fact and a matching criterion.
     */
    public final List<AmcConvention> findByFactAndCriteria(String typeFact, String critSecondaire) {
         StringBuilder requete = new StringBuilder("SELECT amc_convention.*")
                 .append(" FROM amc_convention WHERE  id_fact = ?")
                 .append(" AND type_conv ='RO'")
                 .append("AND ? LIKE replace(crit_secondaire,'?','_') AND ( conv_groupee = '0' OR (conv_groupee = '1'")
                 .append(" AND id_signataire IN  ( SELECT id_signataire FROM amc_regroupement WHERE  id_fact = ?")
                 .append(" AND type_conv='RO'AND ? LIKE replace(crit_secondaire,'?','_')")
                 .append(")) )");

        return entityManager.createNativeQuery(requete.toString(), AmcConvention.class)
            .setParameter(1, typeFact)
            .setParameter(2, critSecondaire)
            .setParameter(3, typeFact)
            .setParameter(4, critSecondaire)
            .getResultList();
    }

    /**
     * Returns conventions whose type_accord fits and whose own id_signataire equals numAmc, or
     * whose (id_signataire, type_conv) pair appears in amc_regroupement for idFact and numAmc.
     * typesConv and critSecondaires go into IN (...) exactly as written, so they must already be
     * comma-separated quoted literals such as 'A','B'. A null critSecondaires drops that filter,
     * and a null typesConv excludes 'RO' instead.
     */
    public final List<AmcConvention> findAccordsBySignataire(String idFact, String numAmc, boolean accord, String typesConv, String critSecondaires,
                                                             boolean prendreEnCompteTypeAccord) {

        // Requête regroupement
        StringBuilder requeteRegroupement = new StringBuilder()
                .append("SELECT id_signataire, type_conv FROM amc_regroupement WHERE id_fact=?")
                .append(" AND num_amc=?");
                 if(typesConv != null)
                    requeteRegroupement.append(" AND type_conv IN (").append(typesConv).append(")");
                 else
                     requeteRegroupement.append(" AND type_conv <> 'RO'");

            if(critSecondaires != null)
                requeteRegroupement.append(" AND crit_secondaire IN (").append(critSecondaires).append(")");

           // Requête complète
        StringBuilder requete = new StringBuilder("SELECT amc_convention.* ")
                .append("FROM amc_convention WHERE id_fact=?")
                .append(" AND type_accord LIKE '")
                .append(prendreEnCompteTypeAccord ? "%" : (accord ? "T" : "H"))
                .append("' AND ( ").append("( id_signataire=?");
                    // The type_accord pattern is '%' when prendreEnCompteTypeAccord is true, which
                    // matches any non-null value. Otherwise it is 'T' for accord true and 'H' for
                    // false, and each of these matches exactly.
                    if(typesConv != null)
                        requete.append(" AND type_conv IN (").append(typesConv).append(")");
                    else
                        requete.append(" AND type_conv <> 'RO'");

                    if(critSecondaires != null)
                        requete.append(" AND crit_secondaire IN (").append(critSecondaires).append(")");

                        requete.append(") OR (")
                                .append(" ROW(id_signataire, type_conv) IN (")
                                .append(requeteRegroupement)
                                .append(") ) )");

        // Final marker order: outer id_fact, outer id_signataire (bound to numAmc), subquery
        // id_fact, subquery num_amc.
        return entityManager.createNativeQuery(requete.toString(), AmcConvention.class)
                .setParameter(1, idFact)
                .setParameter(2, numAmc)
                .setParameter(3, idFact)
                .setParameter(4, numAmc)
                .getResultList();
    }

    /**
     * Returns the number of rows deleted, which is 0 when none match. Like any bulk executeUpdate,
     * it needs an active transaction and bypasses entities already loaded in the persistence
     * context.
     */
    public final int deleteUniqueConvention(String typeFact, String criteriaSignataire, String typeConv, String critSecondaire, String numAmc, String typeAccord) {
        return entityManager.createQuery("DELETE FROM AmcConvention c WHERE c.idFact = :idFact AND c.idSignataire = :idSignataire AND c.typeConv = :typeConv AND c.critSecondaire = :critSec AND c.numAmc = :numAmc AND typeAccord = :typeAccord")
                .setParameter("idFact", typeFact)
                .setParameter("idSignataire", criteriaSignataire)
                .setParameter("typeConv", typeConv)
                .setParameter("critSec", critSecondaire)
                .setParameter("numAmc", numAmc)
                .setParameter("typeAccord", typeAccord).executeUpdate();
    }

    public final List<AmcConvention> findByIdFact(String idFact) {
        return entityManager.createQuery("SELECT c FROM AmcConvention c WHERE c.idFact = :idFact", AmcConvention.class)
                .setParameter("idFact", idFact)
                .getResultList();
    }

    private void deleteByIdFact(String idFact) {
        entityManager.createQuery("DELETE FROM AmcConvention c WHERE c.idFact = :idFact")
                .setParameter("idFact", idFact)
                .executeUpdate();
    }


}
