package com.welnovia.areafse.connect;

import static org.junit.Assert.assertEquals;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.commons.util.XMLFormatter;

import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Map;
import java.util.Properties;

import javax.servlet.Servlet;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;

/**
 * Programme démarré comme le lanceur l'enchaîne (AreaFseConnect.init puis Jetty sur /areafse), sur une base
 * PostgreSQL propre au test et les bibliothèques FSV de remplacement. Chaque classe de test tourne dans sa
 * propre JVM (Surefire reuseForks=false) : une classe démarre le programme une fois.
 */
public final class ProgrammeDeTest {

	/**
	 * The state is static, so there is one started program per JVM; a second demarrer replaces
	 * server without stopping the first.
	 */
	private static Server server;

	private static String urlBase;

	private static String base;

	private ProgrammeDeTest() {
	}

	/**
	 * Démarre le programme sur une base vide.
	 * @param nomBase nom de la base créée pour le test
	 * @param complement propriétés ajoutées à la configuration de test (peut être vide)
	 */
	public static void demarrer(String nomBase, Properties complement) throws Exception {
		base = nomBase;
		BaseDeTest.creer(base);
		Properties props = BaseDeTest.proprietes(base);
		// One temporary directory serves as both repApp and repUser; arreter does not delete it.
		String rep = Files.createTempDirectory("areafse-connect").toString();
		props.setProperty("repApp", rep);
		props.setProperty("repUser", rep);
		props.setProperty("encodageUTF8", "1");
		props.setProperty("deportAffichage", "1");
		// complement is applied last, so it overrides any of the values set above.
		props.putAll(complement);

		@SuppressWarnings("unchecked")
		Map<String, Class<? extends Servlet>> routes = AreaFseConnect.init(props);

		// Port 0 lets the system pick a free port; the real port is known only after start.
		server = new Server(0);
		ServletContextHandler contextHandler = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
		contextHandler.setContextPath("/areafse");
		for (Map.Entry<String, Class<? extends Servlet>> entry : routes.entrySet()) {
			contextHandler.addServlet(entry.getValue(), entry.getKey());
		}
		server.setHandler(contextHandler);
		server.start();
		urlBase = "http://127.0.0.1:" + server.getConnectors()[0].getLocalPort() + "/areafse/";
	}

	/** Arrête Jetty, ferme le programme et supprime la base. */
	public static void arreter() throws Exception {
		// server stays null if demarrer failed before Jetty was created; close and the base drop
		// still run.
		if (server != null) {
			server.stop();
		}
		AreaFseConnect.close();
		BaseDeTest.supprimer(base);
	}

	/**
	 * Appelle une route en POST et lit la réponse comme l'IHM (liaison HTTPResponse_JSF).
	 * @param route chemin sous /areafse
	 * @param parametres noms et valeurs des paramètres, alternés
	 */
	public static HTTPResponse appeler(String route, String... parametres) throws Exception {
		return XMLFormatter.XmlToObject(new StringReader(appelerXml(route, parametres)), BindingName.HTTP_REPONSE_JSF.getBindingName(),
				HTTPResponse.class);
	}

	/**
	 * Appelle une route en POST et rend le XML brut de la réponse (liaison HTTPResponse), comme le lit un poste
	 * d'affichage déporté : les écrans d'interaction et certaines données ne se relisent pas par HTTPResponse_JSF.
	 * @param route chemin sous /areafse
	 * @param parametres noms et valeurs des paramètres, alternés
	 */
	public static String appelerXml(String route, String... parametres) throws Exception {
		StringBuilder corps = new StringBuilder();
		for (int i = 0; i < parametres.length; i += 2) {
			// Only values are URL-encoded, so names must already be form-safe. An odd count throws
			// on the missing value.
			corps.append(i == 0 ? "" : "&").append(parametres[i]).append('=')
					.append(URLEncoder.encode(parametres[i + 1], "UTF-8"));
		}
		HttpURLConnection connexion = (HttpURLConnection) new URL(url(route)).openConnection();
		connexion.setDoOutput(true);
		connexion.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		// setDoOutput makes HttpURLConnection send a POST. The body has to be written before the
		// response code is read.
		connexion.getOutputStream().write(corps.toString().getBytes("UTF-8"));
		// Any status other than 200 fails here, before getInputStream would throw on an error
		// status.
		assertEquals(200, connexion.getResponseCode());
		try (InputStream in = connexion.getInputStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	/**
	 * Crée un paramétrage PS par /creerParamPS (XML de la liaison ParamPs, comme l'IHM l'envoie) et vérifie que la
	 * route l'accepte.
	 */
	public static void creerParamPs(String idSession, ParamPsDto ps) throws Exception {
		String xml = new String(XMLFormatter.ObjectToXmlAvecEncodageAsByteArray(ps, BindingName.PARAM_PS.getBindingName(), "UTF-8"), "UTF-8");
		HTTPResponse creation = appeler("creerParamPS", "idSession", idSession, "paramPS", xml);
		// libRetour is the failure message, so a refusal shows the route's own reason.
		assertEquals(creation.getLibRetour(), CodeRetour.OK, creation.getCodeRetour());
	}

	/** Adresse d'une route du programme démarré (chemin sous /areafse). */
	public static String url(String route) {
		return urlBase + route;
	}
}
