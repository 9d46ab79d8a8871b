package com.welnovia.areafse.ui.application;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Properties;

import javax.annotation.PostConstruct;
import javax.faces.bean.ApplicationScoped;
import javax.faces.bean.ManagedBean;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <b>Classe :</b>InformationApplication<br/>
 * <b>Description :</b> La session applicative contient différentes informations utiles : <ul>
 * <li>L'url du webapp AreaFSE à contacter ;</li> <li>La version et la date de build ;</li> <li>Un message de retour.</li></ul>
 * 
 */
@ApplicationScoped
@ManagedBean
public class InformationApplication implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Le log applicatif. */
	private static final Logger logger = LoggerFactory
			.getLogger(InformationApplication.class);

	private static final String CTXT_AREAFSE_PROPERTY = "context.areafse";

	private static final String CTXT_AREAFSE_NAME = "/areafse";

	/** L'url du serveur AreaFSE. */
	private String areaFseUrl;
	
	/** String temporaire de l'URL AreaFSE */
	private String areaFseUrlTmp;
	
	/** Version de l'application **/
	private String version;
	
	/** Date de build de l'application **/
	private String buildDate;

	/** Message de retour. */
	private String messageRetour = "";
	
	/**
	 * Cette procédure permet de calculer les informations de l'application.
	 */
	@PostConstruct
	public void calculerAreaFseUrl() {
		// This runs once, when the application-scoped bean is first created. The request used here
		// is the one that caused that creation, and every later user shares the URL derived from
		// it.
		final ExternalContext externalContext = FacesContext
				.getCurrentInstance().getExternalContext();
		final HttpServletRequest request = (HttpServletRequest) externalContext
				.getRequest();
		InputStream in = null;

		try {
			// When the context.areafse system property is set, it takes precedence over the
			// request and is used as is, with no check of its form.
			areaFseUrl = System.getProperty(CTXT_AREAFSE_PROPERTY);
			if (areaFseUrl == null) {
				areaFseUrl = new URI(request.getScheme(), null, request.getLocalName(),
						request.getLocalPort(), CTXT_AREAFSE_NAME, null, null)
						.toString();
			}
			logger.debug("URL AreaFSE : {}", areaFseUrl);
			// rediriger() reads this copy back, so both fields start with the same value.
			areaFseUrlTmp = areaFseUrl;
			
			in = getClass().getClassLoader().getResourceAsStream("buildInfo.properties");		
			// If the resource is absent, version and buildDate stay null and no message is set.
			// They are set to "N/A" only when reading the file fails.
			if (in != null) {
				Properties props = new Properties();
				props.load(in);
				version = props.getProperty("build.version");
				// Only the first 10 characters of build.timestamp are kept.
				buildDate = props.getProperty("build.timestamp").substring(0, 10);
			}
			
		}catch (URISyntaxException e) {
			// If the URL cannot be built, areaFseUrl is left null.
			messageRetour = "L'url n'a pas pu être trouvée.";
		}catch (IOException e) {
			messageRetour = "Le fichier de version n'a pas été trouvé.";
			version = "N/A";
			buildDate = "N/A";
		}finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					// A failure to close overwrites any message set earlier in this method.
					messageRetour = "Un fichier ne s'est pas fermé correctement.";
				}
			}
		}
	}
	
	public void rediriger() {
		logger.debug("Vérification URL temporaire {}", areaFseUrlTmp);
		if ("/".equals(areaFseUrlTmp.substring(areaFseUrlTmp.length() - 1))) {
			areaFseUrl = areaFseUrlTmp.substring(0, areaFseUrlTmp.length() - 1);
			logger.debug("Check après substring {}", areaFseUrl);
			areaFseUrlTmp = areaFseUrl;
		}else{
			areaFseUrl = areaFseUrlTmp;
		}
		logger.debug("Redirection suite au changement de l'url");
		FacesContext ctx = FacesContext.getCurrentInstance();
        HttpServletRequest servletRequest = (HttpServletRequest)ctx.getExternalContext().getRequest();
        // The request URI carries no query string, so parameters of the current page are not
        // passed on by the redirect.
        String urlActuelle = servletRequest.getRequestURI();
        ExternalContext context = FacesContext.getCurrentInstance().getExternalContext();
        try {
			context.redirect(urlActuelle);
		} catch (IOException e) {
			messageRetour = "Erreur lors de la redirection.";
		}
	}

	/**
	 * @return the areaFseUrl
	 */
	public String getAreaFseUrl() {
		return areaFseUrl;
	}

	/**
	 * @param pAreaFseUrl the areaFseUrl to set
	 */
	public void setAreaFseUrl(final String pAreaFseUrl) {
		areaFseUrl = pAreaFseUrl;
	}

	/**
	 * @return the messageRetour
	 */
	public String getMessageRetour() {
		return messageRetour;
	}

	/**
	 * @param pMessageRetour the messageRetour to set
	 */
	public void setMessageRetour(final String pMessageRetour) {
		messageRetour = pMessageRetour;
	}

	/**
	 * @return the areaFseUrlTmp
	 */
	public String getAreaFseUrlTmp() {
		return areaFseUrlTmp;
	}

	/**
	 * @param areaFseUrlTmp the areaFseUrlTmp to set
	 */
	public void setAreaFseUrlTmp(final String areaFseUrlTmp) {
		this.areaFseUrlTmp = areaFseUrlTmp;
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param version the version to set
	 */
	public void setVersion(final String version) {
		this.version = version;
	}

	/**
	 * @return the buildDate
	 */
	public String getBuildDate() {
		return buildDate;
	}

	/**
	 * @param buildDate the buildDate to set
	 */
	public void setBuildDate(final String buildDate) {
		this.buildDate = buildDate;
	}
}
