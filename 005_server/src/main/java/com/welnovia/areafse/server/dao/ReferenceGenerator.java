package com.welnovia.areafse.server.dao;

import java.math.BigInteger;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

/**
 * Générateur de référence.
 */
public final class ReferenceGenerator {

    /**
     * Entity manager.
     */
    @PersistenceContext(unitName = "AreaFsePeristence-JTA")
    private EntityManager entityManager;

    /**
     * Constructeur.
     */
    public ReferenceGenerator() {
    }
    
    /** 
     * @param entityManager Entity manager.
     */
    public ReferenceGenerator(final EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    /**
     * Génération d'une nouvelle référence de lot FSE.
     * @param compte Compte.
     * @return Nouvelle référence.
     */
    public final String nextFseLotRef(final String compte) {
        // Each account gets its own database sequence named from the prefix and the account, and
        // it must already exist.
        int index = nextSequenceValue(new StringBuilder("ref_lot_fse_").append(compte).toString());
        // Padded to at least three digits, e.g. 7 gives "007"; values above 999 give longer
        // strings.
        return String.format("%03d", index);
    }

    /**
     * Génération d'une nouvelle référence de lot DRE.
     * @param compte Compte.
     * @return Nouvelle référence.
     */
    public final String nextDreLotRef(final String compte) {
        int index = nextSequenceValue(new StringBuilder("ref_lot_dre_").append(compte).toString());
        // Turned into a three-letter code, e.g. 27 gives "ABB".
        return toLetterCode(index);
    }

    /**
     * Génération d'une nouvelle référence de fichier.
     * @param compte Compte.
     * @return Nouvelle référence.
     */
    public final String nextFichierRef(final String compte) {
        int index = nextSequenceValue(new StringBuilder("ref_fichier_").append(compte).toString());
        return String.format("%03d", index);
    }

    /**
     * Génération d'une nouvelle référence de PJ SCOR.
     * @param compte Compte.
     * @return Nouvelle référence.
     */
    public final String nextScorPjCounter(final String compte) {
        int index = nextSequenceValue(new StringBuilder("cpt_pj_scor_").append(compte).toString());
        // Nine-digit zero-padded counter, e.g. 42 gives "000000042".
        return String.format("%09d", index);
    }

    /**
     * @param sequenceName Nom de la séquence.
     * @return Nouvelle valeur de la séquence.
     */
    private int nextSequenceValue(final String sequenceName) {
        // Native query; the cast assumes the driver returns BigInteger for nextval.
        BigInteger index = (BigInteger) entityManager.createNativeQuery("SELECT nextval(:nomSequence)").setParameter("nomSequence", sequenceName).getSingleResult();
        // Values above Integer.MAX_VALUE wrap around silently.
        return index.intValue();
    }

    /**
     * Convertir un index de lot DRE en sa forme littérale.
     * @param index Index initial.
     * @return Référence de lot DRE.
     */
    private static String toLetterCode(final int index) {
        StringBuilder res = new StringBuilder();
        // Base-26 digits, most significant first; the code wraps after 17576 values (26^3), so
        // 17576 gives "AAA" again.
        res.append((char) ('A' + index / 26 / 26 % 26));
        res.append((char) ('A' + index / 26 % 26));
        res.append((char) ('A' + index % 26));
        return res.toString();
    }
}
