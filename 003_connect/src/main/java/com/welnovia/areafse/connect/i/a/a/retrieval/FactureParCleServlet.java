package com.welnovia.areafse.connect.i.a.a.retrieval;

import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Servlet de récupération des factures suivi tp à partir de la clé de facture
 * 
 *
 */
public class FactureParCleServlet extends SessionServlet {
  
  /**
   * This value is the same in every servlet of this package.
   */
  private static final long serialVersionUID = 7474988495101607986L;

  /** Logger SLF4J */
  static Logger logger = LoggerFactory.getLogger(FactureParCleServlet.class.getName());
  
  /** Numéro d'Ientification de la facture (Clé primaire) */
  private static final String numIdentFactParam = "numIdentFact";
  
  /** Identifiant de la clé de la facture pour laquelle on veux avoir la liste des facture suivi tp */
  private static final String cleFactParam = "cleFact";
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected final ConfiguredRunnable execute(HttpServletRequest request, InvoiceSession session) {
    /** ID Facture en base */
    String numIdentFact = request.getParameter(numIdentFactParam);    
    
    /** Clé de la facture */
    String cleFact  = request.getParameter(cleFactParam);    
    
    // The key value is not logged, only the session and the invoice number.
    logger.debug("RecupererListeFacturesSuiviTpServlet.processRequest(idSession=[{}], numIdentFact[{}]])", new Object[]{session.getSessionId(), numIdentFact});
    
    // A blank or whitespace-only number is rejected before the format check, so the second test
    // never sees null.
    if (numIdentFact == null || numIdentFact.trim().isEmpty()) {
      logger.warn("Numéro d'Identification de Facturation obligatoire"); 
      throw new ParametreInvalideException("Numéro d'Identification de Facturation obligatoire");
    }
    else if (!(numIdentFact.length() == 9  && StringUtil.estNumerique(numIdentFact))){
      logger.warn("Numéro d'Identification de Facturation  doit être sur 9 positions numériques "); 
      throw new ParametreInvalideException("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
    }
    // The key parameter must parse as a plain int. A null, empty or non-numeric value, or one
    // beyond int range, fails here.
    int firstPage = 0;
    try {
      firstPage = Integer.parseInt(cleFact);      
   }      
    catch (NumberFormatException e) {
      logger.warn("First page non numérique"); 
      throw new ParametreInvalideException("First page non numérique");
    }    
    return new FactureParCleTask(this, session, numIdentFact, firstPage);
  }
}
