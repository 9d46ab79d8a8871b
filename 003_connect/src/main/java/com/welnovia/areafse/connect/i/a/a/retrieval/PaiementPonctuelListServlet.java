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
 * Servlet d'envoi de la liste paiement ponctuels
 * 
 *
 */
public class PaiementPonctuelListServlet extends SessionServlet {
  
  private static final long serialVersionUID = 7474988495101607986L;

  /** Logger SLF4J */
  static Logger logger = LoggerFactory.getLogger(PaiementPonctuelListServlet.class.getName());
  
  /** Numéro d'Ientification de la facture (Clé primaire) */
  private static final String numIdentFactParam = "numIdentFact";
  
  /** Liste des filtres et leurs valeurs */
  private static final String filtersParam = "filters";
  
  /** Liste des colonne a trier */
  private static final String sortFieldParam = "sortField";
  
  /** Ordre de tri */
  private static final String sortOrderParam = "sortOrder";
  
  /** Index de la ligne à partir de la quelle sera extraite la page */
  private static final String firstParam = "first";
  
  /** Nombre maximum de lignes dans une page */
  private static final String pageSizeParam = "pageSize";
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected final ConfiguredRunnable execute(HttpServletRequest request, InvoiceSession session) {
    /** ID Facture en base */
    String numIdentFact = request.getParameter(numIdentFactParam);
    
    /* Critères de tries sur les colonnes */
    String sortField = request.getParameter(sortFieldParam);    
    // The sort and filter values are optional and unchecked.
    String sortOrder = request.getParameter(sortOrderParam);
    
    /* index de la page a retourné */
    String first = request.getParameter(firstParam);
    
    /* Nombre de ligne d'une page */
    String pageSize = request.getParameter(pageSizeParam);
    
    /* Filtres de la liste */
    String filters = request.getParameter(filtersParam);
    
    
    // Only the session id and the invoice number appear in the debug log.
    logger.debug("RecupererListePaiementsPonctuelsServlet.processRequest(idSession=[{}], numIdentFact[{}]])", new Object[]{session.getSessionId(), numIdentFact});
    
    if (numIdentFact == null || numIdentFact.trim().isEmpty()) {
      logger.warn("Numéro d'Identification de Facturation obligatoire"); 
      throw new ParametreInvalideException("Numéro d'Identification de Facturation obligatoire");
    }
    else if (!(numIdentFact.length() == 9  && StringUtil.estNumerique(numIdentFact))){
      logger.warn("Numéro d'Identification de Facturation  doit être sur 9 positions numériques "); 
      throw new ParametreInvalideException("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
    }
    // A missing or non-integer "first" is rejected. Any int value is accepted, including negative
    // ones.
    int firstPage = 0;
    try {
      firstPage = Integer.parseInt(first);      
   }      
    catch (NumberFormatException e) {
      logger.warn("First page non numérique"); 
      throw new ParametreInvalideException("First page non numérique");
    }
    // The page size has no lower bound check, so 0 reaches the service.
    int pageSz = 0;
    try {
      pageSz = Integer.parseInt(pageSize);      
   }      
    catch (NumberFormatException e) {
      logger.warn("Nombre de ligne par page non numérique"); 
      throw new ParametreInvalideException("Nombre de ligne par page non numérique");
    }    
    return new PaiementPonctuelListTask(this, session, numIdentFact, firstPage, pageSz, sortField, sortOrder, filters);
  }
}
