package com.welnovia.areafse.ui.exceptions;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

@ManagedBean
@RequestScoped
public class launchError {

    /**
     * Instancie une nouvelle launch error.
     */
    public launchError() {
    }

    /**
     * throwError permet de lancer une exception de test.
     */
    public void throwError() {
	// Always throws. Being unchecked, it is not caught by any of the forms'
	// AreaFseConnectorException handlers.
	throw new RuntimeException("Nouvelle exception (test) ");
    }
}
