/*
 * Sends create, delete and list requests for trusted senders to remote servlets through
 * executerAreaFse, inherited from AreaFseConnector. Each method builds a string map holding the
 * session id and billing identifier read from the inherited session, adds the sender address when
 * one is needed, and passes it with a servlet name. Create and delete send identical parameter
 * sets and differ only in servlet name. Listing casts the returned object to
 * ListeEmetteurConfianceDto and unwraps its list. Connector failures are logged at warn level and
 * rethrown with the same message.
 */
package com.welnovia.areafse.ui.connecteurs;

import com.welnovia.areafse.commons.dto.referentiel.EmetteurConfianceDto;
import com.welnovia.areafse.commons.misc.ListeEmetteurConfianceDto;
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
 * Gère l'appel aux fonctions de création, suppression et récupération de la liste
 * des émetteurs de confiance.
 */
@ManagedBean
@ViewScoped
public class EmetteurConfianceConnector extends AreaFseConnector implements Serializable
{

    private static final long serialVersionUID = 1L;
    private static final Logger logger = 
                               LoggerFactory.getLogger(EmetteurConfianceConnector. class);
    
    /**
     * Servlet names passed as the first argument to executerAreaFse; with the parameter keys below
     * they form the request contract, so changing any of these strings changes which remote
     * function is reached or which field it reads.
     */
    private static final String SERVLET_CREER = "creerEmetteurConfiance";
    private static final String SERVLET_SUPPRIMER =
                                                   "supprimerEmetteurConfiance";
    private static final String SERVLET_LISTER = 
                                            "recupererListeEmetteursConfiance";
    /**
     * Key for the billing identifier, filled from session.getIdFact() in all three requests.
     */
    private static final String PARAM_ID_FACT = "numIdentFact";
    /**
     * Key for the sender address, sent only by create and delete.
     */
    private static final String PARAM_EMAIL = "adrEmetConfiance";
    
    /**
     * Demande la création d'un émetteur de confiance
     * @param emetteur EmetteurConfianceDto
     * @throws AreaFseConnectorException handles exception
     */
    public void creerEmetteur (final EmetteurConfianceDto emetteur)
                                        throws AreaFseConnectorException
    {
        logger.debug("CreerEmetteur fonction.");
        
        Map<String, String> params = null;
        params = new HashMap<String, String>();
        
        // Every request starts with these two entries, so the session must already hold both
        // values before any method is called.
        params.put(PARAM_ID_SESSION, session.getIdSession());
        params.put(PARAM_ID_FACT, session.getIdFact());
        // Deletion sends nothing else about the sender, so the address alone identifies which
        // trusted sender is removed.
        params.put(PARAM_EMAIL, emetteur.getAdrEmetConf());
        
        try
        {
            executerAreaFse(SERVLET_CREER, params);
        } 
        catch (AreaFseConnectorException e)
        {
            logger.warn(e.getMessage());
            // A new exception carrying only the message is thrown, so callers receive the same
            // text that was just logged.
            throw new AreaFseConnectorException (e.getMessage());
        }
    }
    
    /**
     * Demande la suppression d'un émetteur de confiance
     * @param emetteur EmetteurConfianceDto
     * @throws AreaFseConnectorException handles exception
     */
    public void supprimerEmetteur (final EmetteurConfianceDto emetteur)
                                        throws AreaFseConnectorException
    {
        logger.debug("SupprimerEmetteur fonction.");
        
        Map<String, String> params = null;
        params = new HashMap<String, String>();
        
        params.put(PARAM_ID_SESSION, session.getIdSession());
        params.put(PARAM_ID_FACT, session.getIdFact());
        params.put(PARAM_EMAIL, emetteur.getAdrEmetConf());
        
        try
        {
            executerAreaFse(SERVLET_SUPPRIMER, params);
        } 
        catch (AreaFseConnectorException e)
        {
            logger.warn(e.getMessage());
            throw new AreaFseConnectorException (e.getMessage());
        }
    }
    
    /**
     * Recupère la liste des émetteurs
     * @return la liste des emetteurs
     * @throws AreaFseConnectorException handles exception
     */
    public List<EmetteurConfianceDto> recupererListeEmetteurs ()
                                        throws AreaFseConnectorException 
    {
        logger.debug("RecupererListeEmetteurs fonction.");
        
        ListeEmetteurConfianceDto ret = null;
        Map<String, String> params = null;
        params = new HashMap<String, String>();
        
        params.put(PARAM_ID_SESSION, session.getIdSession());
        params.put(PARAM_ID_FACT, session.getIdFact());
        
        try 
        {
            // The cast expects the listing servlet to answer with a ListeEmetteurConfianceDto; any
            // other type raises ClassCastException, which this catch does not handle.
            ret = (ListeEmetteurConfianceDto) executerAreaFse(SERVLET_LISTER, params);
        } 
        catch (AreaFseConnectorException e)
        {
            logger.warn(e.getMessage());
            throw new AreaFseConnectorException (e.getMessage());
        }

        // Returns the list held by the DTO as is, with no copy or filtering.
        return ret.getEmetteurs();
    }

}
