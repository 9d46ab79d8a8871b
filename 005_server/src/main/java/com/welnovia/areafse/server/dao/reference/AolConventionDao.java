/*
 * Selects AolConvention rows for one numAmc whose code and presta lists accept the given values,
 * ordered by c.id.ordre, and bulk-deletes all rows.
 */
package com.welnovia.areafse.server.dao.reference;

import com.welnovia.areafse.commons.enums.FamillePrestation;
import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.AolConvention;

import java.util.List;

import javax.persistence.EntityManager;

import org.apache.commons.lang.StringUtils;

public final class AolConventionDao extends AbstractDao<AolConvention> {

    public AolConventionDao(){}

    public AolConventionDao(EntityManager entityManager) {
       super(entityManager);
    }

    /**
     * conv is left-padded with zeros to ten characters, so '123' becomes '0000000123'. A row
     * matches when its list is '*' or contains the value between '|' separators; for example
     * '|A|B|' contains '|B|'. famillePrestation is appended in its string form.
     */
    public final List<AolConvention> findConventions(String conv, String critSecondaire, FamillePrestation famillePrestation) {
        return entityManager.createQuery(
                new StringBuilder("SELECT c FROM AolConvention c WHERE c.id.numAmc = :numAmc")
                        .append(" AND ( c.listeCodeSpec = '*' OR c.listeCodeSpec LIKE :listeCodeSpec)")
                        .append(" AND ( c.listePresta = '*' OR c.listePresta LIKE :listePresta)")
                        .append(" ORDER BY c.id.ordre").toString(), AolConvention.class)
                .setParameter("numAmc", StringUtils.leftPad(conv, 10, '0'))
                .setParameter("listeCodeSpec", new StringBuilder("%|").append(critSecondaire).append("|%").toString())
                .setParameter("listePresta", new StringBuilder("%|").append(famillePrestation).append("|%").toString())
                .getResultList();
    }

    public final void deleteAllConventions() {
        entityManager.createQuery("DELETE FROM AolConvention c").executeUpdate();
    }
}
