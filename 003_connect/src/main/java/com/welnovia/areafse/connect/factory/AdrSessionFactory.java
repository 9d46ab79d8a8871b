package com.welnovia.areafse.connect.factory;

import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.connect.AreaFseConnect;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.AreaFseConfigurator;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Création de la session d'accès aux services : beans locaux sur la base de données, ou beans
 * distants (OpenEJB) en mode remoting.
 */
public final class AdrSessionFactory {

	private AdrSessionFactory() {
	}

	/**
	 * Crée la session d'accès aux services pour une session de facturation.
	 * 
	 * @param session session de facturation
	 * @return session d'accès aux services
	 */
	public static AdrSession create(InvoiceSession session) {
		// Without remoting, each call gets its own entity manager from the shared factory, and the
		// invoicing session is not used.
		if (!AreaFseConfigurator.getInstance().isRemoting()) {
			return new LocalServiceFactory(AreaFseConnect.entityManagerFactory.createEntityManager());
		}
		Properties env = new Properties();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.client.RemoteInitialContextFactory");
		env.put(Context.PROVIDER_URL, AreaFseConfigurator.getInstance().getUrlRemoting());
		// A null user name leaves the principal unset, because Properties, being a Hashtable,
		// rejects null values.
		if (session.getUserName() != null) {
			env.put(Context.SECURITY_PRINCIPAL, session.getUserName());
		}
		try {
			return new JndiServiceFactory(new InitialContext(env));
		} catch (NamingException e) {
			// A naming failure is fatal here; no fallback to local beans is tried.
			throw new FatalError("Connexion au serveur AreaFSE impossible", e);
		}
	}
}
