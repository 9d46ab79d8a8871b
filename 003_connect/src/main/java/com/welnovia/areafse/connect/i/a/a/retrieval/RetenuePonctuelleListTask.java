package com.welnovia.areafse.connect.i.a.a.retrieval;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.misc.ListeRetenuePonctuelleDto;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Tâche de récupération de la liste des retenues ponctuelles
 * 
 *
 */
final class RetenuePonctuelleListTask extends ConfiguredRunnable {
  
  /** Numéro d'identification de la facture */
  private String numIdent;  
  
  /* Critères de tries sur les colonnes */
  private String sortField  = null;    
  /**
   * Raw sortOrder from the request, and possibly null.
   */
  private String sortOrder = null;
  
  /** Filtres de la liste */
  private String filters = null;
  
  /* index de la page a retourné */
  private int firstPage = 0;
  
  /* Nombre de ligne d'une page */
  private int pageSize = 0;
    
  /** SessionServlet associé */
  private RetenuePonctuelleListServlet servlet;
  
  /**
   * Construteur de tâche de récupération de la liste des Retenues ponctuelles suivi tp
   * 
   * @param servlet Servlet instanciant la tâche
   * @param session Session utilisateur de la demande
   * @param numIdent Numéro d'identification de facturation
   */
  public RetenuePonctuelleListTask(RetenuePonctuelleListServlet servlet, InvoiceSession session, String numIdent, int firstPage, 
      int pageSize, String sortField, String sortOrder, String filters) 
  {
    super(session);
    this.servlet = servlet;
    this.numIdent = numIdent;
    this.firstPage = firstPage;
    this.pageSize = pageSize;
    this.sortField = sortField;
    this.sortOrder = sortOrder;
    this.filters = filters;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void execute() {
    RetenuePonctuelleListServlet.logger.debug("Début du processus de récupération de la liste des retenues ponctuelles suivi tp");
    Object object;

    try {      
      // The service result is wrapped in ListeRetenuePonctuelleDto inside an OK response.
      object = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), new ListeRetenuePonctuelleDto(
          context.getAdrSession().getSuiviTiersPayant().recupererListeRetenuesPonctuelles(numIdent, firstPage, pageSize, sortField, sortOrder, filters)));
    } catch (Exception exception) {            
      // Failures are returned to the client through the handler instead of being thrown.
      object = exception;
    }

    // Reached on both success and failure, exactly once.
    context.getTaskQueue().putResult(object);
    RetenuePonctuelleListServlet.logger.debug("Début du processus de récupération de la liste des retenue ponctuelles suivi tp");
  }
  
}
