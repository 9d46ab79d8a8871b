package com.welnovia.areafse.connect.cps;

import com.welnovia.areafse.connect.callback.ApplicationData;
import com.welnovia.areafse.connect.affichage.Afficheur;
import com.welnovia.areafse.connect.session.SessionManager;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

/**
 * Implémentation du handler pour la saisie du code.
 */
public final class PasswordHandler implements CallbackHandler {

	/**
	 * Fails on the first callback that is not a PasswordCallback; passwords already set for
	 * earlier callbacks stay set.
	 */
	public final void handle(Callback[] callbacks)
			throws UnsupportedCallbackException {
		// Pour chaque objet passé en paramètre
		for (Callback callback : callbacks) {
			// Si l'objet est le bon type
			if (callback instanceof PasswordCallback) {
				PasswordCallback pswdCb = (PasswordCallback) callback;
				// Création de l'afficheur pour la session courante
				Afficheur afficheur = ApplicationData
						.createDisplay(SessionManager.getCurrentSession());
				// Utilisation de l'afficheur pour saisir le code porteur
				char[] pwd = afficheur.saisirCodePorteur("Saisie Code Porteur CPx");
				pswdCb.setPassword(pwd);
			} else {
				throw new UnsupportedCallbackException(callback);
			}
		}
	}
}
