/*
 * Sends create, modify, delete and list requests for forced acts through the inherited
 * executerAreaFse. Create and modify serialize the Table1ForcageDto to XML with the FORCAGE_ACTE
 * binding into a byte buffer, decode it back to a String in UTF-8 and send it under one key.
 * Delete sends only the service code, and list casts the answer to ListeTable1ForcageDto. Encoding
 * failures become AreaFseConnectorException with the cause kept. Creation also logs connector
 * failures and rethrows them with the same message; modify, delete and list let them propagate
 * unchanged.
 */
package com.welnovia.areafse.ui.connecteurs;

import com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.misc.ListeTable1ForcageDto;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.ui.exceptions.AreaFseConnectorException;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Gère l'appel aux fonctions de création, modification, suppression et récupération de la liste
 * des actes forcés.
 */
@ManagedBean
@ViewScoped
public class ForcageActeConnector extends AreaFseConnector implements Serializable
{

    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(ForcageActeConnector.class);
    
    /**
     * Servlet names selecting the remote operation; each method uses exactly one.
     */
    private static final String SERVLET_CREER = "creerActe";
    private static final String SERVLET_MODIFIER = "modifierActe";
    private static final String SERVLET_SUPPRIMER = "supprimerActe";
    private static final String SERVLET_LISTER = "recupererListeActesForces";
    private static final String PARAM_ID_FACT = "numIdentFact";
    /**
     * Key carrying the whole act as an XML string, used by creation and modification.
     */
    private static final String PARAM_FORCAGE_ACTE = "acteForce";
    /**
     * Key used only by deletion: the service code alone tells the servlet which act to remove.
     */
    private static final String PARAM_CODE_PRESTATION = "codePresta";

    /**
     * Creer un Table1ForcageDto
     * @param acte un Table1ForcageDto
     */
    public void creerActe(final Table1ForcageDto acte) throws AreaFseConnectorException
    {
        logger.debug("Creeracte fonction.");
        
        ByteArrayOutputStream baos = null;
        Map<String, String> params = null;

        try
        {
            logger.debug(session.getIdFact());
            baos = new ByteArrayOutputStream();
            // The charset given here must match the one passed to toString below; with different
            // charsets, non-ASCII characters such as accented letters would be decoded wrongly.
            XMLFormatter.ObjectToXmlAvecEncodage(acte, baos, BindingName.FORCAGE_ACTE.getBindingName(), "UTF-8");

            params = new HashMap<String, String>();
            params.put(PARAM_ID_SESSION, session.getIdSession());
            params.put(PARAM_ID_FACT, session.getIdFact());
            // toString(String) declares UnsupportedEncodingException, which is why the checked
            // catch below exists.
            params.put(PARAM_FORCAGE_ACTE, baos.toString("UTF-8"));
            
            executerAreaFse(SERVLET_CREER, params);

            // Logs the return message read through the inherited getMsgRetour after the call
            // succeeds.
            logger.info(getMsgRetour());
        }
        catch (AreaFseConnectorException e)
        {
            logger.warn(e.getMessage());
            throw new AreaFseConnectorException (e.getMessage());
        } 
        catch (UnsupportedEncodingException e)
        {
            // The encoding failure is wrapped with its cause attached, unlike the connector
            // failure above, which keeps only the message.
            logger.warn("Problème d'encodage lors de la création d'un acte : {}", e.getMessage());
            throw new AreaFseConnectorException(
                                    "Problème d'encodage lors de la création d'un acte", e);
        }
    }
    
    /**
     * Modifier un Table1ForcageDto
     * @param acte un Table1ForcageDto
     */
    public void modifierActe (final Table1ForcageDto acte)
                                        throws AreaFseConnectorException
    {
        logger.debug("Modifieracte fonction.");
        
        ByteArrayOutputStream baos = null;
        Map<String, String> params = null;

        try
        {
            baos = new ByteArrayOutputStream();
            // Same serialization as creation, so both servlets receive the act in the same XML
            // form.
            XMLFormatter.ObjectToXmlAvecEncodage(acte, baos, BindingName.FORCAGE_ACTE.getBindingName(), "UTF-8");
        

            params = new HashMap<String, String>();
            params.put(PARAM_ID_SESSION, session.getIdSession());
            params.put(PARAM_ID_FACT, session.getIdFact());
            params.put(PARAM_FORCAGE_ACTE, baos.toString("UTF-8"));
        

            // An AreaFseConnectorException from this call is not caught here and reaches the
            // caller unchanged.
            executerAreaFse(SERVLET_MODIFIER, params);
        }
        catch (UnsupportedEncodingException e)
        {
            logger.warn("Problème d'encodage lors de la modification d'un acte : {}", e.getMessage());
            throw new AreaFseConnectorException(
                                    "Problème d'encodage lors de la modification d'un acte", e);
        }
    }
    
    /**
     * Supprimer un Table1ForcageDto
     * @param acte un Table1ForcageDto
     */
    public void supprimerActe(final Table1ForcageDto acte) throws AreaFseConnectorException
    {
        logger.debug("Supprimer Actes fonction.");
        
        Map<String, String> params = null;
        params = new HashMap<String, String>();

        params.put(PARAM_ID_SESSION, session.getIdSession());
        params.put(PARAM_ID_FACT, session.getIdFact());
        // Only the service code is read from the act; its other fields are ignored for deletion.
        params.put(PARAM_CODE_PRESTATION, acte.getCodePresta());

        executerAreaFse(SERVLET_SUPPRIMER, params);
    }
    
    /**
     * Recuperer la liste les Table1ForcageDto
     * @return la liste des Table1ForcageDto
     * @throws AreaFseConnectorException handles exception
     */
    public List<Table1ForcageDto> recupererListeActesForces ()
                                        throws AreaFseConnectorException 
    {
        logger.debug("RecupererListeActes fonction.");
        
        Map<String, String> params = null;
        params = new HashMap<String, String>();

        params.put(PARAM_ID_SESSION, session.getIdSession());
        params.put(PARAM_ID_FACT, session.getIdFact());

        // The cast expects a ListeTable1ForcageDto answer; any other type raises
        // ClassCastException.
        ListeTable1ForcageDto ret = (ListeTable1ForcageDto)
                executerAreaFse(SERVLET_LISTER, params);

        // Returns the DTO's list of forced acts directly.
        return ret.getForcages();
    }
}
