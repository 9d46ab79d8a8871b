package com.welnovia.areafse.connect.recap;

/**
 * <p>Entr&eacute;e du bordereau (type de flux)</p>
 */
final class OrganismeEntry {
    /** Organisme r&eacute;capitulaitif */
    private OrganismeRecap owner;
    
    /** Chemin du flux ajout&eacute; */
    String path;
    /** Etiquette du flux ajout&eacute; */
    String label;
    
    /**
     * Constructeur
     * 
     * @param owner Organisme r&eacute;capitulaitif
     * @param path Chemin du flux ajout&eacute; 
     * @param label Etiquette du flux ajout&eacute; 
     */
    OrganismeEntry(final OrganismeRecap owner, final String path, final String label) {
        // The owner is stored but never read by the code here.
        this.owner = owner;
        this.path = path;
        this.label = label;
    }
}
