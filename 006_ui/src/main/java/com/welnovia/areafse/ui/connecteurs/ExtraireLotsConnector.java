/*
 * Fetches the list of emitted batches in one remote call. recupererListeLots puts the session id,
 * the billing identifier and a constant generation timestamp into a map, passes it to
 * executerAreaFse under the servlet name "extraireLots", casts the answer to ExtractionLotsDto and
 * returns its batch list. The only state involved is the session inherited from AreaFseConnector.
 */
package com.welnovia.areafse.ui.connecteurs;

import com.welnovia.areafse.commons.dto.extract.lot.ExtractionLotsDto;
import com.welnovia.areafse.commons.dto.extract.lot.LotExtractDto;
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
 * Gère l'appel à la fonction permettant de récupérer la liste des lots émis.
 */
@ManagedBean
@ViewScoped
public class ExtraireLotsConnector extends AreaFseConnector implements Serializable
{

    private static final long serialVersionUID = 1L;
    
    /**
     * Key for the last generation date and time; the method sends the same literal under it on
     * every call instead of a value from the session.
     */
    private static final String PARAM_DATE_GENERATION = "dateHeureDerniereGeneration";
    private static final String PARAM_ID_FACT = "numIdentFact";
    private static final String SERVLET_RECUPERER_LISTE_LOTS =
                                               "extraireLots";
    
    private static final Logger logger = LoggerFactory.getLogger(ExtraireLotsConnector.class);

    public ExtraireLotsConnector()
    {
    }
    
    /**
     * Retourne la liste des lots émis
     * 
     * @return le liste des lots émis
     */
    public List<LotExtractDto> recupererListeLots() throws AreaFseConnectorException
    {
        logger.debug("recupererListeLots fonction.");
        
        ExtractionLotsDto ret = null;
        Map<String, String> params = null;
        params = new HashMap<String, String>();
        
        params.put(PARAM_ID_SESSION, session.getIdSession());
        params.put(PARAM_ID_FACT, session.getIdFact());
        params.put(PARAM_DATE_GENERATION, "20110401173500");

        // AreaFseConnectorException from this call propagates without logging; the cast expects an
        // ExtractionLotsDto answer.
        ret = (ExtractionLotsDto) executerAreaFse(SERVLET_RECUPERER_LISTE_LOTS, params);

        // Returns the DTO's list directly.
        return ret.getListeLot();
    }
}
