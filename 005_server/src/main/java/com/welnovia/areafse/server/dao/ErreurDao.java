package com.welnovia.areafse.server.dao;

import com.welnovia.areafse.commons.enums.Module;
import com.welnovia.areafse.commons.enums.NomFonction;
import com.welnovia.areafse.server.entity.Erreur;

import java.util.Arrays;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

/**
 * DAO des erreurs.
 */
public final class ErreurDao extends AbstractDao<Erreur> {

    /**
     * Constructeur. 
     */
    public ErreurDao() {
    }

    /**
     * Constructeur
     *
     * @param entityManager EntityManager
     */
    public ErreurDao(EntityManager entityManager) {
        // Lets the DAO run with a caller-supplied manager instead of the injected one.
        super(entityManager);
    }

    /**
     * Méthode de recherche erreur.
     * @param pErreur le numéro erreur
     * @param pNomFonction le nom de la fonction (recherché avec TOUTES)
     * @param pModule le nom du module
     * @return erreur trouvée, ou null
     */
    public final Erreur findError(final int pErreur, final NomFonction pNomFonction, final Module pModule) {
        Erreur tmp;
        // Ranges may overlap; rows are sorted by ordre so the first match wins.
        StringBuilder selectSql = new StringBuilder("SELECT err FROM Erreur err")
            .append(" WHERE err.module = :module AND err.codeMin <= :errCode")
            .append(" AND err.codeMax >= :errCode")
            .append(" AND  err.fonction IN :fonctions")
            .append(" ORDER BY err.ordre");
        TypedQuery<Erreur> query = entityManager.createQuery(selectSql.toString(), Erreur.class);
        try {
            // récupérer le code erreur qui correspond
            query.setParameter("module", pModule)
                    .setParameter("errCode", pErreur)
                    .setParameter("fonctions", Arrays.asList(pNomFonction, NomFonction.TOUTES))
                    .setMaxResults(1);
                tmp = query.getSingleResult();
        } catch (NoResultException e) {
            // No matching range is an expected case and is reported as null.
            tmp = null;
        }
        return tmp;
    }

}
