package com.welnovia.areafse.connect.recap;

/**
 * <p>
 * Entr&eacute;e du bordereau (type de flux)
 * </p>
 */
final class LotEntry {
    /** Lot bordereau */
    private LotRecap owner;

    /** Chemin du flux ajout&eacute; */
    String path;

    /** Etiquette du flux ajout&eacute; */
    String label;

    /**
     * Constructeur
     * 
     * @param owner
     *            Lot bordereau
     * @param path
     *            Chemin du flux ajout&eacute;
     * @param label
     *            Etiquette du flux ajout&eacute;
     */
    LotEntry(final LotRecap owner, final String path, final String label) {
        // The owner is stored but never read by the code here.
        this.owner = owner;
        this.path = path;
        this.label = label;
    }
}
