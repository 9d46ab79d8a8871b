package com.welnovia.areafse.connect.i.a.a.retrieval;

import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Servlet qui déclenche l'extraction des RSPs.
 *
 *
 */
public class RspListServlet extends SessionServlet {
  
  private static final long serialVersionUID = 7474988495101607986L;

  /** Logger SLF4J */
  static Logger logger = LoggerFactory.getLogger(RspListServlet.class.getName());
  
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
    // The sort and filter parameters are optional and forwarded unchecked.
    String sortOrder = request.getParameter(sortOrderParam);
    
    /* index de la page a retourné */
    String first = request.getParameter(firstParam);
    
    /* Nombre de ligne d'une page */
    String pageSize = request.getParameter(pageSizeParam);
    
    /* Filtres de la liste */
    String filters = request.getParameter(filtersParam);
    
    // Unlike the other list servlets, there is no nine-digit format check. Any non-blank
    // identifier is accepted.
    if (numIdentFact == null || numIdentFact.trim().isEmpty()) {
      logger.warn("Identifiant de Facturation obligatoire"); 
      throw new ParametreInvalideException("Identifiant de Facturation obligatoire");
    }
    
    // Non-numeric or missing paging values are rejected with ParametreInvalideException.
    int firstPage = 0;
    try {
      firstPage = Integer.parseInt(first);      
   } catch (NumberFormatException e) {
      logger.warn("First page non numérique");
      throw new ParametreInvalideException("First page non numérique");
    }
    // No range check, so a zero or negative page size is passed on.
    int pageSz = 0;
    try {
      pageSz = Integer.parseInt(pageSize);      
    } catch (NumberFormatException e) {
      logger.warn("Nombre de ligne par page non numérique");
      throw new ParametreInvalideException("Nombre de ligne par page non numérique");
    }
    // This servlet logs nothing at debug level before creating the task.
    return new RspListTask(this, session, numIdentFact, firstPage, pageSz, sortField, sortOrder, filters);
  }
  
}
