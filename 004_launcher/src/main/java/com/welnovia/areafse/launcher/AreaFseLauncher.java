package com.welnovia.areafse.launcher;

import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.connect.AreaFseConnect;
import com.welnovia.areafse.connect.util.AreaFseConfigurator;
import com.welnovia.areapec.connect.servlets.AreaFsePecConnectServlet;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

import javax.servlet.Servlet;

import org.apache.commons.io.FileUtils;
import org.eclipse.jetty.server.Connector;
import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.server.nio.SelectChannelConnector;
import org.eclipse.jetty.server.ssl.SslSocketConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.resource.Resource;
import org.eclipse.jetty.webapp.WebAppContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe permettant de lancer le server http sur lequel AreaFSE est b&acirc;tie
 * 
 */
public class AreaFseLauncher {
	
	/** Logger d'AreaFseLauncher */
	private static Logger logger = LoggerFactory.getLogger(AreaFseLauncher.class.getName());

	/** Clé du délai de garde des logs dans le fichier de paramètres */
	private static final String KEY_DELAI_GARDE_LOGS = "delaiGardeLogs";
	
	/** Clé dans le fichier de paramètre, indiquant si les traces ADR doivent être activées */
	private static final String KEY_TRACES_ADR = "tracesADR"; 
	
	/** Durée par défaut du délai de garde des logs */
	private static final int DEFAULT_DELAI_GARDE_LOGS = 30;
	
	/** Répertoire dans lequel se trouvent les logs */
	private static final String LOG_DIRECTORY = "log";
	
	/** Extension des fichiers de verrous pour les logs */
	private static final String[] LOG_LOCK_EXTENSION = {"lck"};
	
	/** Nom du keystore utilisé par le serveur */
	private static final String KS_FILE = "areafse.p12";
	
	/** Type du keystore */
	private static final String KS_TYPE = "PKCS12";
	
	/** Mot de passe du keystore */
	private static final String KS_PASSWORD = "areafse";
	
	/** Mot de passe de la clé */
	private static final String KS_KEYPASSWORD = "areafse";
	
	/** Répertoire accueillant les ressources de la webapp AreaFSE */
	private static final String WEB_APP_RESOURCE = "webapp";
	
	/** Web.xml pour AreaFSE */
	private static final String WEB_XML_RESOURCE = WEB_APP_RESOURCE + "/WEB-INF/web.xml";
	
	/** Point d'entrée du serveur embarqué */
	private static Server server;
	
	/** Nom du fichier de configuration d'AreaFSE */
	private static final String CONFIG_FILE = "areafse.properties";
	
	/** Répertoire de la configuration d'AreaFSE */
	private static final String CONFIG_DIR = "conf";
	
	/** Taille max des données soumises par un form */
	private static final int MAX_FORM_CONTENT_SIZE = 2097152;
	
	/**
	 * Méthode de démarrage, appelée par le script de démarrage
	 * 
	 * @param args arguments en entrée
	 * @throws Exception problème rencontré lors du lancement du serveur
	 */
	public static void main(String[] args) throws Exception {
		// Make the launcher's class loader the thread context loader, so libraries that look
		// classes and resources up through the context loader can find what ships on the launcher
		// classpath.
		Thread.currentThread().setContextClassLoader(AreaFseLauncher.class.getClassLoader());
		
		// This throws FatalError when conf/areafse.properties is missing or unreadable, so startup
		// stops before any logging or server setup.
		Properties props = chargerConfiguration();
		
		// Initialisation du délai de garde des logs
		int delaiGardeLogs = DEFAULT_DELAI_GARDE_LOGS; 
		try {
			// A missing key falls back to the default of 30. Surrounding spaces are trimmed, so "
			// 15 " gives 15.
			delaiGardeLogs = Integer.parseInt(props.getProperty(KEY_DELAI_GARDE_LOGS, String.valueOf(DEFAULT_DELAI_GARDE_LOGS)).trim());
		}
		catch (NumberFormatException e){
			// If the value is not numeric, delaiGardeLogs keeps the default of 30 and startup
			// carries on. This warning is logged before logback is reconfigured, so it goes
			// through the logging setup in place before that.
			logger.warn("Le délai de garde des logs ({}) n'est pas numérique : {}", 
					KEY_DELAI_GARDE_LOGS, props.getProperty(KEY_DELAI_GARDE_LOGS));
		}
		
		// Configuration du logger
		LogbackConfigurator logConf = new LogbackConfigurator(true, true, true, "1".equals(props.getProperty(KEY_TRACES_ADR, "0").trim()));
		// Logging is configured before the lock cleanup and AreaFseConnect.init, so their debug
		// output already reaches the log files.
		logConf.configurer(delaiGardeLogs);
		
		// Suppression des verrous de logs
		nettoyerLockLogs();
		
		// Execution des méthodes init à partir du configurator
		Map<String, Class<? extends Servlet>> servletMapping = AreaFseConnect.init(props);
		
		// The hook is registered before the server exists, so it can run while server is still
		// null. The null check covers that case, and AreaFseConnect.close() runs either way.
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				if(server != null) {
					logger.debug("Arrêt du server HTTP");
					try {
						server.stop();
					} catch (Exception e) {
						logger.error("Erreur lors de l'arrêt du serveur HTTP : {}", e.getMessage());
					}
				}
				AreaFseConnect.close();
			}
		});
		
		// The Server(port) constructor creates one HTTP connector. When HTTPS is set,
		// setConnectors below replaces that connector, which is why the HTTP connector is created
		// a second time there.
		server = new Server(AreaFseConfigurator.getInstance().getPortHTTP());
		if(AreaFseConfigurator.getInstance().getPortHTTPS() != null) {
			SslSocketConnector sslConnector = new SslSocketConnector();
			sslConnector.setPort(AreaFseConfigurator.getInstance().getPortHTTPS());
			// The keystore is read from the classpath. If it is absent, getResource returns null
			// and this line throws, so startup fails.
			sslConnector.setKeystore(AreaFseLauncher.class.getClassLoader().getResource(KS_FILE).toExternalForm());
			sslConnector.setKeystoreType(KS_TYPE);
			sslConnector.setPassword(KS_PASSWORD);
			sslConnector.setKeyPassword(KS_KEYPASSWORD);
			SelectChannelConnector selectChannelConnector = new SelectChannelConnector();
			selectChannelConnector.setPort(AreaFseConfigurator.getInstance().getPortHTTP());
			server.setConnectors(new Connector[]{ sslConnector, selectChannelConnector });
		}
		
		/* Désactivation du cache des ressources */
		Resource.setDefaultUseCaches(false);
		
		ContextHandlerCollection handlerCollection = new ContextHandlerCollection();
		
		ServletContextHandler contextHandler = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
		contextHandler.setContextPath("/areafse");
		contextHandler.setMaxFormContentSize(MAX_FORM_CONTENT_SIZE);
		
		// Each map key is a path spec inside /areafse, and each value is the servlet class Jetty
		// instantiates for it.
		for(Map.Entry<String, Class<? extends Servlet>> entry : servletMapping.entrySet()) {
			contextHandler.addServlet(entry.getValue(), entry.getKey());	
		}
		
		WebAppContext webapp = new WebAppContext();
		webapp.setContextPath("/areafse-ihm");
		// Only jars matching this pattern (myfaces, jsp-api, jsp, taglibs) are scanned for
		// container resources such as TLDs. The other jars on the container classpath are skipped.
		webapp.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/.*myfaces-[^/]*\\.jar$|.*/.*jsp-api-[^/]*\\.jar$|.*/.*jsp-[^/]*\\.jar$|.*/.*taglibs[^/]*\\.jar$");
		// A webapp set in areafse.properties is used instead of the one bundled on the classpath.
		if (AreaFseConfigurator.getInstance().getWebApp()!= null) {
			logger.debug("WebApp AreaFSE (paramétré dans areafse.properties): {}", AreaFseConfigurator.getInstance().getWebApp().getAbsolutePath());
			webapp.setWar(AreaFseConfigurator.getInstance().getWebApp().getAbsolutePath());
		} else {
			logger.debug("WebApp AreaFSE (par défaut)");
			String webXmlPath = AreaFseLauncher.class.getClassLoader().getResource(WEB_XML_RESOURCE).toExternalForm();;
			// This keeps the prefix of the web.xml URL up to and including "webapp".
			// WEB_XML_RESOURCE is 22 characters and WEB_APP_RESOURCE is 6, so the last 16
			// characters ("/WEB-INF/web.xml") are removed. For example,
			// ".../app.jar!/webapp/WEB-INF/web.xml" becomes ".../app.jar!/webapp". If web.xml is
			// not on the classpath, the line above throws.
			String webAppPath = webXmlPath.substring(0,  webXmlPath.length() - WEB_XML_RESOURCE.length() + WEB_APP_RESOURCE.length());
			logger.debug("Web.xml : {}", webXmlPath);
			logger.debug("Webapp : {}", webAppPath);
			webapp.setDescriptor(webXmlPath);
			webapp.setResourceBase(webAppPath);
		}
		// Classes are looked up in the launcher's loader before the webapp's own, so the webapp
		// shares the classes already loaded by the launcher.
		webapp.setParentLoaderPriority(true);
		
		// The /areaPec context is only mounted when the AreaPec connection is enabled in the
		// configuration.
		if(AreaFseConfigurator.getInstance().isAreaPecConnect()) {
			ServletContextHandler areaPecContextHandler = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
			areaPecContextHandler.setContextPath("/areaPec");
			areaPecContextHandler.setMaxFormContentSize(MAX_FORM_CONTENT_SIZE);
			areaPecContextHandler.addServlet(new ServletHolder(new AreaFsePecConnectServlet(AreaFseConfigurator.getInstance().getUrlWsAreaPecConnect())), "/areaPecConnect");
			// ContextHandlerCollection dispatches by context path: /areafse, /areafse-ihm and
			// /areaPec.
			handlerCollection.setHandlers(new Handler[]{contextHandler, webapp, areaPecContextHandler});
		}
		else {
			handlerCollection.setHandlers(new Handler[]{contextHandler, webapp});
		}
		
		server.setHandler(handlerCollection);
		
		server.start();
		
		logger.debug("Serveur HTTP démarré sur le port " + AreaFseConfigurator.getInstance().getPortHTTP());
		if(AreaFseConfigurator.getInstance().getPortHTTPS() != null) {
			logger.debug("Serveur HTTPS démarré sur le port " + AreaFseConfigurator.getInstance().getPortHTTPS());
		}
		
		//On bloque ici. (Si on ne veut pas que le server se stoppe...)
		server.join();
	}
	
	/**
	 * Charger le fichier de configuration
	 * @return un objet {@link Properties} représentant le fichier de configuration
	 */
	private static Properties chargerConfiguration() {
		Properties props = null;
		InputStream is = null;
		try {
			File config = new File(CONFIG_DIR, CONFIG_FILE);
			// A missing file is fatal: there is no fallback to default settings.
			if(!config.exists()) {
				logger.error("Fichier de configuration introuvable : {}", config.getAbsolutePath());
				throw new FatalError("Fichier de configuration introuvable : " + config.getAbsolutePath());
			}
			logger.debug("Fichier de configuration : {}", config.getAbsolutePath());
			is = new FileInputStream(config);
			props = new Properties();	
			props.load(is);
			
			// Every key and value is logged at debug level, whatever the key.
			for(Map.Entry<Object, Object> entry : props.entrySet()) {
				logger.debug("[{}={}]", entry.getKey(), entry.getValue());
			}
			
		} catch (IOException e) {
			logger.error("Problème d'E/S lors de l'interprétation du fichier de configuration {} : {}", CONFIG_FILE, e.getMessage());
			throw new FatalError("Problème d'E/S lors de l'interprétation du fichier de configuration " + CONFIG_FILE, e);
		} finally {
			if(is != null) {
				try {
					is.close();
				} catch (IOException e) {
					logger.warn("Problème lors de la fermeture du fichier de configuration : {}", e.getMessage());
				}
			}
		}
		// On every failure path an exception is thrown, so props is never null when returned.
		return props;
	}
	
	/**
	 * Supprime les fichiers .lck des logs
	 */
	private static void nettoyerLockLogs() {
		File logDirectory = new File(LOG_DIRECTORY);
		if(logDirectory.exists()) {
			// Only files ending in .lck directly inside "log" are removed. Subfolders are not
			// searched, and deleteQuietly ignores files that cannot be deleted.
			for(File lock : FileUtils.listFiles(logDirectory, LOG_LOCK_EXTENSION, false)) {
				logger.debug("Suppression du verrou de logs : {}",lock.getName());
				FileUtils.deleteQuietly(lock);
			}
		}
	}
}
