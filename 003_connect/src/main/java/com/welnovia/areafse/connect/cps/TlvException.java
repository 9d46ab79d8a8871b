package com.welnovia.areafse.connect.cps;

/**
 * Exception émise en cas d'erreur dans le parsing
 * 
 * @see TlvNode
 */
public final class TlvException extends Exception {
	/**
     * Serial version UID.
     */
	private static final long serialVersionUID = -2427261641980591073L;

	/**
     * Noeud en cause.
     */
    private TlvNode node;

    /**
     * Constructeur
     * @param node : noeud en cause 
     */
    public TlvException(TlvNode node) {
        // Carries the node whose parsing failed. No message is set.
        super();
        this.node = node;
    }
}
