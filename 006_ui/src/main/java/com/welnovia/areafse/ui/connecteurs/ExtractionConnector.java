package com.welnovia.areafse.ui.connecteurs;

import com.welnovia.areafse.commons.dto.extract.autres.AutreRetourDto;
import com.welnovia.areafse.commons.dto.extract.autres.ExtractionAutresRetoursDto;
import com.welnovia.areafse.commons.dto.extract.autres.RecuperationRetourDto;
import com.welnovia.areafse.ui.exceptions.AreaFseConnectorException;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Cette classe est employée pour récupérer la liste des autres types de retour (hors facture et lot)
 * après le dernier passage à la génération possible.
 */
@ManagedBean
@ViewScoped
public class ExtractionConnector extends AreaFseConnector implements Serializable
{

    private static final long serialVersionUID = 1L;

        /**
         * Les paramètres de l'extraction
         */
        private static final String PARAM_HEURE_GENERATION = "dateHeureDerniereGeneration";
        private static final String PARAM_ID_FACT = "numIdentFact";
        private static final String PARAM_TYPE_RET = "typeRetour";
        private static final String PARAM_ID_RET   = "idRetour";
        
        /**
         * Le nom de la servlet de l'extraction des autres retours
         */
        private static final String EXTR_AUTRES_RETOURS_SERVLET = "extraireAutresRetours";
        
        /**
         * Le nom de la servlet de la récupération du retour
         */
        private static final String RECUP_RETOURS_SERVLET = "recupererRetour";
        
        /**
         * Format utilisé pour les manipulations de date/temps.
         */
        public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat(
                        "yyyyMMddHHmmss");
        /**
         * Logger SLF4J
         */
        private static final Logger logger = LoggerFactory.getLogger(ExtractionConnector.class);

        public ExtractionConnector ()
        {
        }
        
        /**
         * Cette méthode appelle la méthode extraire les retours du connecteur WelnoVia via l'appli locale.
         * 
         * @return la liste des autres retours reçus (la date de génération également)
         */
        public ExtractionAutresRetoursDto recupererAutresRetours ()
                        throws AreaFseConnectorException
        {
            Map<String, String> params = null;
            logger.debug("Extraction CONNECTOR");
            
            ExtractionAutresRetoursDto ret = null;
            params = new HashMap<String, String>();
            
            params.put(PARAM_ID_SESSION, session.getIdSession());
            params.put(PARAM_ID_FACT, session.getIdFact());
            // The generation timestamp is fixed, so every call extracts all returns since this
            // constant instant rather than since the last generation; format is yyyyMMddHHmmss as
            // in DATE_TIME_FORMAT.
            params.put(PARAM_HEURE_GENERATION, "20100101000000");

            // Connector exceptions propagate unchanged here, unlike the connectors that log and
            // rewrap them.
            ret = (ExtractionAutresRetoursDto) executerAreaFse(
                            EXTR_AUTRES_RETOURS_SERVLET, params);
            
            // A null result makes this debug line throw NullPointerException before the caller
            // sees it.
            logger.debug("Test {} ,{}", ret.getDateGeneration(), ret.getListeAutreRetour());
            return ret;
        }

        /**
         * Cette méthode appelle la méthode de récupération de l'autre type de
         * retour via l'appli locale.
         * 
         * @param autresRetours
         *                le retour à récupérer (type et identifiant)
         * @return un objet contenant les paramètres du retour
         */
        public RecuperationRetourDto recupererRetour (final AutreRetourDto autresRetours)
                                        throws AreaFseConnectorException
        {
        	Map<String, String> params = new HashMap<String, String>();
            RecuperationRetourDto ret = null;
             
            params.put(PARAM_ID_SESSION, session.getIdSession());
            params.put(PARAM_ID_FACT, session.getIdFact());
             
            // Type and id are sent via toString(); either being null throws NullPointerException
            // before the call.
            params.put(PARAM_TYPE_RET, autresRetours.getTypeRetour().toString());
            params.put(PARAM_ID_RET, autresRetours.getIdRetour().toString());
             
            ret = (RecuperationRetourDto) executerAreaFse(RECUP_RETOURS_SERVLET, params);

            return ret;
        }

}
