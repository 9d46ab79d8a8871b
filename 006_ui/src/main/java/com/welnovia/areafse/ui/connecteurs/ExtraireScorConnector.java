/*
 * Fetches the list of emitted SCOR files in one remote call. recupererListeScor puts the session
 * id, the billing identifier and a constant generation timestamp into a map, calls executerAreaFse
 * with the servlet name "extraireSCOR", casts the answer to ExtractionScorDto and returns its file
 * list. The only state involved is the session inherited from AreaFseConnector.
 */
package com.welnovia.areafse.ui.connecteurs;

import com.welnovia.areafse.commons.dto.scor.ExtractionScorDto;
import com.welnovia.areafse.commons.dto.scor.ScorDossierDto;
import com.welnovia.areafse.ui.exceptions.AreaFseConnectorException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Gère l'appel à la fonction permettant de récupérer la liste des SCOR émis.
 */
@ManagedBean
@ViewScoped
public class ExtraireScorConnector extends AreaFseConnector implements Serializable
{

    private static final long serialVersionUID = 1L;
    
    /**
     * Key for the last generation date and time; every call sends the same literal under it rather
     * than a value from the session.
     */
    private static final String PARAM_DATE_GENERATION = "dateHeureDerniereGeneration";
    private static final String PARAM_ID_FACT = "numIdentFact";
    private static final String SERVLET_RECUPERER_LISTE_SCOR =
                                               "extraireSCOR";
    
    private static final Logger logger = LoggerFactory.getLogger(ExtraireScorConnector.class);

    public ExtraireScorConnector()
    {
    }
    
    /**
     * Retourne la liste des SCOR émis
     * 
     * @return la liste des SCOR émis
     */
    public List<ScorDossierDto> recupererListeScor() throws AreaFseConnectorException
    {
        logger.debug("recupererListeScor fonction.");
        
        ExtractionScorDto ret = null;
        Map<String, String> params = null;
        
        params = new HashMap<String, String>();
        params.put(PARAM_ID_SESSION, session.getIdSession());
        params.put(PARAM_ID_FACT, session.getIdFact());
        params.put(PARAM_DATE_GENERATION, "20110401173500");

        // Connector exceptions propagate unlogged; the cast expects an ExtractionScorDto answer.
        ret = (ExtractionScorDto) executerAreaFse(SERVLET_RECUPERER_LISTE_SCOR, params);

        // Returns the DTO's list directly.
        return ret.getListeDossier();
    }
}
