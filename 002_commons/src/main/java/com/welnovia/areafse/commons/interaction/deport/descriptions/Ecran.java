package com.welnovia.areafse.commons.interaction.deport.descriptions;

/**
 * Ancêtre des écrans d'interaction déportée : un titre et un message.
 */
public abstract class Ecran {
    private String titre;
    private String message;

    /**
     * @param titre
     * @param message
     */
    protected Ecran(String titre, String message) {
        // No check here: a null titre or message is stored as is.
        this.titre = titre;
        this.message = message;
    }

    // Accesseurs utilisés par le binding JiBX
    public String JiBX_access_load_titre_1_0() {
        return titre;
    }

    /**
     * The binding classes call these methods by their exact names. Renaming or removing one breaks
     * marshalling.
     */
    public String JiBX_access_load_message_1_0() {
        return message;
    }
}
