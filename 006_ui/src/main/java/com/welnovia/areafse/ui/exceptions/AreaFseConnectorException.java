package com.welnovia.areafse.ui.exceptions;

/**
 * Checked exception thrown by the connector calls. The forms catch it and put its message into
 * messageRetour for display, rather than letting it propagate.
 */
public class AreaFseConnectorException extends Exception {

    /** serialVersionUID. **/
    private static final long serialVersionUID = 1L;

    /**
     * Instancie une nouvelle area fse connector exception.
     */
    public AreaFseConnectorException() {
        super();
    }

    /**
     * Instancie une nouvelle area fse connector exception.
     *
     * @param message le message
     */
    public AreaFseConnectorException(final String message) {
        super(message);
    }

    /**
     * Instancie une nouvelle area fse connector exception.
     *
     * @param cause le cause
     */
    public AreaFseConnectorException(final Throwable cause) {
        super(cause);
    }

    /**
     * Instancie une nouvelle area fse connector exception.
     *
     * @param message le message
     * @param cause le cause
     */
    public AreaFseConnectorException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
