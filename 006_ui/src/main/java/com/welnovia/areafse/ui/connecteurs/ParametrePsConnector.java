package com.welnovia.areafse.ui.connecteurs;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.ui.exceptions.AreaFseConnectorException;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@ViewScoped
public class ParametrePsConnector extends AreaFseConnector implements Serializable {
  private static final long serialVersionUID = 1L;

  // Nom des paramètres
  private static final String PARAM_PS = "paramPS";
  private static final String PARAM_ID_FACT = "numIdentFact";

  // Nom des servlets à contacter
  private static final String SERLVET_MODIFIER_PARAM_PS = "modifierParamPS";
  private static final String SERLVET_CREER_PARAM_PS = "creerParamPS";
  private static final String SERLVET_RECUPERER_PARAM_PS = "recupererParamPS";
  private static final String SERLVET_SUPPRIMER_PARAM_PS = "supprimerParamPS";

  /**
   * Logger.
   */
  private static final Logger logger = LoggerFactory.getLogger(ParametrePsConnector.class);

  /**
   * Creation d'un parametre PS a partir d'un DTO contenant les informations correspondantes.
   * 
   * @param paramPS un parametre PS complet contenant les informations a enregistrer
   * @throws AreaFseConnectorException
   */
  public void creerParamPs(ParamPsDto paramPS) throws AreaFseConnectorException {
    Map<String, String> params = null;
    ByteArrayOutputStream baos = null;

    baos = new ByteArrayOutputStream();
    // Serialises before the session is read, so a serialisation failure stops the call before any
    // request is built.
    XMLFormatter.ObjectToXmlAvecEncodage(paramPS, baos, BindingName.PARAM_PS.getBindingName(),
        "UTF-8");

    logger.debug("PARAM PS CONNECTOR");

    params = new HashMap<String, String>();
    params.put("idSession", session.getIdSession());
    try {
      params.put(PARAM_PS, baos.toString("UTF-8"));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }

    executerAreaFse(SERLVET_CREER_PARAM_PS, params);

  }

  /**
   * Modifie un parametre PS a partir d'un DTO contenant les donnees modifiees correspondantes.
   * 
   * @param paramPS un parametre PS complet reprenant les informations a enregistrer
   * @throws AreaFseConnectorException
   */
  public void modifierParamPs(ParamPsDto paramPS) throws AreaFseConnectorException {
    Map<String, String> params = null;
    ByteArrayOutputStream baos = null;

    baos = new ByteArrayOutputStream();
    XMLFormatter.ObjectToXmlAvecEncodage(paramPS, baos, BindingName.PARAM_PS.getBindingName(),
        "UTF-8");

    logger.debug("PARAM PS CONNECTOR");

    params = new HashMap<String, String>();
    params.put("idSession", session.getIdSession());
    try {
      params.put(PARAM_PS, baos.toString("UTF-8"));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }

    executerAreaFse(SERLVET_MODIFIER_PARAM_PS, params);

  }

  /**
   * Recupere les parametres d'un PS specifique.
   * 
   * @param idFact l'identifiant FACT du PS
   * @return le ParamPsDto renvoye par le servlet
   * @throws AreaFseConnectorException
   */
  public ParamPsDto recupererParamPS(String idFact) throws AreaFseConnectorException {
    Map<String, String> params = null;

    params = new HashMap<String, String>();
    params.put("idSession", session.getIdSession());
    // The FACT id comes from the argument, not the session, so any PS can be read.
    params.put(PARAM_ID_FACT, idFact);

    ParamPsDto ret = null;

    try {
      ret = (ParamPsDto) executerAreaFse(SERLVET_RECUPERER_PARAM_PS, params);
    } catch (AreaFseConnectorException e) {
      logger.warn(e.getMessage());
      // Rewrapping keeps only the message and drops the cause.
      throw new AreaFseConnectorException(e.getMessage());
    }
    return ret;
  }

  /**
   * Errors are swallowed after printing, so callers cannot tell whether the deletion succeeded.
   */
  public void supprimerParamPS(ParamPsDto paramPS) {
    Map<String, String> params = null;

    params = new HashMap<String, String>();
    params.put("idSession", session.getIdSession());
    // Deletion is keyed only by the FACT id of paramPS; a null paramPS throws
    // NullPointerException.
    params.put(PARAM_ID_FACT, paramPS.getIdFact());

    try {
      executerAreaFse(SERLVET_SUPPRIMER_PARAM_PS, params);
    } catch (AreaFseConnectorException e) {
      e.printStackTrace();
    }

  }
}
