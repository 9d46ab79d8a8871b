package com.welnovia.areafse.ui.connecteurs;

import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.ui.application.InformationApplication;
import com.welnovia.areafse.ui.exceptions.AreaFseConnectorException;
import com.welnovia.areafse.ui.session.InformationUtilisateur;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.net.ssl.SSLContext;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.BasicClientConnectionManager;
import org.apache.http.message.BasicNameValuePair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <b>Classe :</b>AreaFseConnector<br/>
 * <b>Description :</b> Cette classe fait office d'interface entre la webapp JSF et la webapp AreaFSE. Elle propose une méthode permettant d'appeler n'importe quel service du moteur de facturation AreaFSE. 
 * 
 */
@ManagedBean
@ViewScoped
public class AreaFseConnector implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/** Le log service. */
	private static final Logger logger = LoggerFactory.getLogger(AreaFseConnector.class);
	
	// Nom des servlet
	private static final String SERVLET_OUVRIR_SESSION = "ouvrirSession";
	private static final String SERVLET_FERMER_SESSION = "fermerSession";
	
	/** Taille du buffer */
	public static final int BUFFER_SIZE = 1024;
	/**
	 * This key is shared with subclasses, and callAreaFse writes the renewed session id under it.
	 */
	protected static final String KEY_ID_SESSION = "idSession";	
	/** Nom du paramètre de l'identifiant de session, utilisé par les connecteurs */
	protected static final String PARAM_ID_SESSION = KEY_ID_SESSION;
	private static final String PARAM_ID_FACT = "numIdentFact";
	
	@ManagedProperty("#{informationUtilisateur}")
	protected InformationUtilisateur session;
	
	@ManagedProperty("#{informationApplication}")
	protected InformationApplication application;
	
	private String msgRetour;
	
	/**
	 * Cette méthode permet d'exécuter n'importe quel service du moteur de facturation AreaFSE et de reconstruire l'objet de retour du service appelé. <br/>
	 * Elle prend en paramètre le nom de la servlet AreaFSE ainsi que les paramètres nécessaires au fonctionnement du service.<br/><br/>
	 * Exemple d'utilisation pour la récupération des catégories :
	 * <pre>
	 * Map&lt;String, String&gt; parametres = new HashMap&lt;String, String&gt;();
	 * parametres.put("idSession", session.getIdSession());
	 * parametres.put("numIdentFact", session.getIdFact());
	 * ListeCategorieDto liste = (ListeCategorieDto) connecteurAreaFse.executerAreaFse("recupererListeCategories", parametres);
	 * </pre>
	 * 
	 * 
	 * @param pNomServlet Le nom de la servlet à appeler (paramètre du service).
	 * @param pParams Les paramètres nécessaires à l'exécution du service. 
	 * @return L'objet de retour du service. On peut ensuite récupérer l'objet (List, DTO ...) en le castant (ex: (ListeCatégorieDto) connecteurAreaFse.executerAreaFse(...)).
	 * @throws AreaFseConnectorException Cette exception est lancée si la structure de réponse du service est incorrecte ou si le moteur de facturation a été incapable d'exécuter le service. On peut récupérer le détail de l'erreur en appelant la méthode getMessage() de AreaFseConnectorException();
	 */
	public Object executerAreaFse(final String pNomServlet, final Map<String, String> pParams) throws AreaFseConnectorException {
		// WARNING stores its label in msgRetour and still returns the data. OK clears msgRetour.
		// Any other code is logged and thrown.
		final HTTPResponse rep = callAreaFse(pNomServlet, pParams);
		if (CodeRetour.WARNING.equals(rep.getCodeRetour())) {
			msgRetour = rep.getLibRetour();
		} else if (!CodeRetour.OK.equals(rep.getCodeRetour())) {
			logger.warn("Le moteur de facturation AreaFse a renvoyé une erreur [{} : {}]", rep.getCodeRetour(), rep.getLibRetour());
			throw new AreaFseConnectorException("[" + rep.getCodeRetour() + " : " + rep.getLibRetour() + "]");
		} else {
			msgRetour = null;
		}
		return rep.getData();
	}
	
	/**
	 * Cette méthode appelle un service d'AreaFSE et retourne la réponse reçue de ce dernier.  
	 * 
	 * @param pNomServlet Le nom de la servlet AreaFSE à appeler.
	 * @param pParams Les paramètres que l'on souhaite envoyer au moteur de facturation AreaFSE.
	 * @return La réponse d'AreaFSE, reconstruite en HTTPResponse à partir du XML reçu.
	 * @throws AreaFseConnectorException Lancée si le service AreaFSE n'a pas été exécuté convenablement. 
	 * 
	 */
	private HTTPResponse callAreaFse(final String pNomServlet, Map<String, String> pParams) throws AreaFseConnectorException {
		HTTPResponse retour = null;
		// A new client and connection manager are built for every call, including the
		// session-reopening and replayed calls.
		final HttpClient client = createHttpClient();
		InputStream is = null;
		
		try{
			// The servlet name is appended after a single "/", so areaFseUrl is expected to have
			// no trailing slash.
			HttpPost post = new HttpPost(application.getAreaFseUrl() + "/" + pNomServlet);
			List <NameValuePair> nvps = new ArrayList <NameValuePair>();
			// Every entry of the map is sent as a form field in the POST body, in the map's
			// iteration order.
			for (String key : pParams.keySet()) {
				nvps.add(new BasicNameValuePair(key, pParams.get(key)));
			}
			post.setEntity(new UrlEncodedFormEntity(nvps));
			HttpResponse response = client.execute(post);
			
			// Any status other than 200 is treated as a communication error, even other 2xx codes.
			if(response.getStatusLine().getStatusCode() == 200){
				is = response.getEntity().getContent();
				retour = (HTTPResponse) XMLFormatter.XmlToObject(is, BindingName.HTTP_REPONSE_JSF.getBindingName(), HTTPResponse.class);
				// On vérifie si la session n'a pas été perdue : si oui, on en ouvre une nouvelle et on rejoue l'appel
				if (CodeRetour.SESSION_INTROUVABLE == retour.getCodeRetour()) {
					logger.debug("Aucune session existante.");
					Map<String, String> paramSession = new HashMap<String, String>();
					logger.debug("IdFact session {}", session.getIdFact());
					paramSession.put(PARAM_ID_FACT, session.getIdFact());
					HTTPResponse rep = callAreaFse(SERVLET_OUVRIR_SESSION, paramSession);
					if (!CodeRetour.OK.equals(rep.getCodeRetour())) {
						logger.warn("Problème d'ouverture de session dans le moteur de facturation AreaFSE. [{} : {}]", rep.getCodeRetour(), rep.getLibRetour());
						throw new AreaFseConnectorException("[" + rep.getCodeRetour() + " : " + rep + "]");
					} else {
						session.setIdSession(rep.getIdSession());
						logger.debug("Id Session {}", session.getIdSession());
						pParams.put(KEY_ID_SESSION, session.getIdSession());
						// The replayed response replaces retour, so its return code is what
						// executerAreaFse checks.
						retour = callAreaFse(pNomServlet, pParams);
					}
				}
			}else{
				logger.warn("Problème de communication avec le moteur de facturation AreaFSE. [Le serveur a renvoyé : {}]",response.getStatusLine());
				throw new AreaFseConnectorException("[Le serveur a renvoyé : " + response.getStatusLine() + "]");
			}
		}catch (ClientProtocolException e) {
			logger.warn("Problème de communication avec le moteur de facturation AreaFSE. [Problème de protocole]", e);
			throw new AreaFseConnectorException("[Problème de protocole : " + e.getMessage() + "]", e);			
		} catch (IOException e) {
			logger.warn("Problème de communication avec le moteur de facturation AreaFSE. [Problème d'E/S]", e);
			throw new AreaFseConnectorException("[Problème d'E/S : " + e.getMessage() + "]", e);	
		} catch (StructureIncorrecteException e) {
			logger.warn("Problème de communication avec le moteur de facturation AreaFSE. [Problème de structure de la réponse]", e);
			throw new AreaFseConnectorException("[Problème de structure de la réponse : " + e.getMessage() + "]", e);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					logger.warn("Problème d'E/S lors de la fermeture du flux de lecture HttpResponse : {}", e.getMessage());
				}
			}
			client.getConnectionManager().shutdown();
		}
		return retour;
	}	
	
	/**
	 * Cette fonction permet de fermer la session AreaFSE
	 * 
	 */
	public void fermerSession() {
		// If the session is already gone, callAreaFse opens a new one and replays the close with
		// the new id.
		Map<String, String> params = null;
		params = new HashMap<String, String>();
		params.put(KEY_ID_SESSION, session.getIdSession());
		logger.debug("Fermer Session {}", session.getIdSession());
		try {
			executerAreaFse(SERVLET_FERMER_SESSION, params);
		} catch (AreaFseConnectorException e){
			// En cas d'échec on ne fait rien : l'erreur est déjà journalisée lors de l'appel.
		}
	}
	
	/**
	 * Cette fonction permet de créer un HttpClient qui fera toutes les requêtes AreaFSE.
	 * 
	 */
	private HttpClient createHttpClient() {
		HttpClient retour = null;

		try {
			// Ports 80 and 443 are the defaults used when the URL has no explicit port.
			Scheme http = new Scheme("http", 80, PlainSocketFactory.getSocketFactory());
			SSLContext sslcontext = SSLContext.getInstance("SSL");
			sslcontext.init(null, null, null);
			// HTTPS connections use the JVM default SSL context with browser-compatible hostname
			// verification, as set in the nested class.
			Scheme https = new Scheme("https", 443, new MockSSLSocketFactory());
			SchemeRegistry sr = new SchemeRegistry();
			sr.register(http);
			sr.register(https);
			ClientConnectionManager connMrg = new BasicClientConnectionManager(sr);
			retour = new DefaultHttpClient(connMrg);
		} catch (NoSuchAlgorithmException e) {			
			retour = new DefaultHttpClient();
		} catch (KeyManagementException e) {
			retour = new DefaultHttpClient();
		} catch (UnrecoverableKeyException e) {
			retour = new DefaultHttpClient();
		} catch (KeyStoreException e) {
			retour = new DefaultHttpClient();
		}
		return retour;
	}

	
	/**
	 * @return the msgRetour
	 */	
	public String getMsgRetour() {
		return msgRetour;
	}
	/**
	 * @param pMsgRetour the msgRetour to set
	 */	
	public void setMsgRetour(final String pMsgRetour) {
		msgRetour = pMsgRetour;
	}
	/**
	 * @return the session
	 */	
	public InformationUtilisateur getSession() {
		return session;
	}
	/**
	 * @param pSession the session to set
	 */	
	public void setSession(final InformationUtilisateur pSession) {
		session = pSession;
	}
	/**
	 * @return the application
	 */	
	public InformationApplication getApplication() {
		return application;
	}
	/**
	 * @param pApplication the application to set
	 */	
	public void setApplication(final InformationApplication pApplication) {
		application = pApplication;
	}	

	/**
	 * Fabrique de sockets SSL s'appuyant sur le contexte SSL par défaut de la JVM
	 * (vérification des certificats et du nom d'hôte).
	 */
	private static class MockSSLSocketFactory extends SSLSocketFactory {
		/**
		 * SSLContext.getDefault() uses the JVM's default key and trust stores.
		 */
		public MockSSLSocketFactory() throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
			super(SSLContext.getDefault(), BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
		}
	}
}
