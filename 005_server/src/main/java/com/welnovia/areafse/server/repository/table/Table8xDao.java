/*
 * Selects the Table8_x rules that apply to one act. The rule set is chosen by the practitioner
 * family, then filtered by situation, accident and SNCF modes, prescriber specialty, presta code
 * and validity date. All filtering happens in a single JPQL query.
 */
package com.welnovia.areafse.server.repository.table;

import com.welnovia.areafse.commons.enums.Famille;
import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.Table11_1;
import com.welnovia.areafse.server.entity.Table8_x;

import java.util.List;

import javax.persistence.EntityManager;

public final class Table8xDao extends AbstractDao<Table11_1> {

    public Table8xDao() {
    }

    public Table8xDao(EntityManager entityManager) {
        super(entityManager);
    }

    /**
     * A null accident or prescSncf column accepts either mode. The prescriber specialty matches
     * when the list is '*', when the pipe-delimited list contains it, or when the Table20_x set
     * named by indiceSpecPresc20x contains it. The presta code follows the same three paths
     * through Table21_x and indicePresta21x. A rule is valid when dtDebutVal <= date < dtFinVal,
     * with null bounds left open.
     */
    public final List<Table8_x> findSpecRules(final String pCodeSpec,final String pCodePresta,  final String pDate, 
            final String pCodeSituation, final boolean pModeAcc, final boolean pModeRo, final Famille pFamille) {
        StringBuilder requete = new StringBuilder();
        requete.append("SELECT t8x FROM Table8_x t8x WHERE t8x.id.indiceTable = :indiceTable");
        requete.append(" AND t8x.id.codeSituation = :codeSituation AND ( t8x.accident = :accident OR t8x.accident IS NULL )") 
            .append(" AND ( t8x.prescSncf = :sncf OR t8x.prescSncf IS NULL )") 
            .append(" AND ( t8x.listeCodeSpecPresc = '*' OR t8x.listeCodeSpecPresc LIKE :listeCodeSpecPresc ")
            .append(" OR :codeSpecPresc IN ( SELECT t20x.id.codeSpec FROM Table20_x t20x WHERE t20x.id.indiceTable = t8x.indiceSpecPresc20x ) )") 
            .append(" AND ( t8x.listeCodePresta = '*' OR t8x.listeCodePresta LIKE :listeCodePresta ")
            .append(" OR :codePresta IN ( SELECT t21x.id.codePresta FROM Table21_x t21x WHERE t21x.id.indiceTable = t8x.indicePresta21x ) )") 
            .append(" AND ( t8x.dtDebutVal <= :dateDebut OR t8x.dtDebutVal IS NULL )") 
            .append(" AND ( t8x.dtFinVal > :dateFin OR t8x.dtFinVal IS NULL )") 
            .append(" ORDER BY t8x.id.ordre");
        // PHARMACIEN selects indiceTable 3, and any other family, including null, selects 5. Each
        // code is bound twice, once wrapped as %|code|% for the LIKE and once raw for the IN
        // subquery. For example, presta C gives %|C|% and C. Results are sorted by id.ordre.
        return entityManager.createQuery(requete.toString(), Table8_x.class)
            .setParameter("indiceTable", pFamille == Famille.PHARMACIEN ? 3 : 5)
            .setParameter("codeSituation", pCodeSituation)
            .setParameter("accident", pModeAcc)
            .setParameter("sncf", pModeRo)
            .setParameter("listeCodeSpecPresc", new StringBuilder("%|").append(pCodeSpec).append("|%").toString()).setParameter("codeSpecPresc", pCodeSpec)
            .setParameter("listeCodePresta", new StringBuilder("%|").append(pCodePresta).append("|%").toString()).setParameter("codePresta", pCodePresta)
            .setParameter("dateDebut", pDate).setParameter("dateFin", pDate)
            .getResultList();
    }
}
