package com.welnovia.areafse.connect.i.a.a.retrieval;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.misc.ListeRspDto;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Tâche d'extraction de la liste des RSPs non rapprochés
 * 
 *
 */
final class RspListTask extends ConfiguredRunnable {
  
  /** Numéro d'identification de la facture */
  private String numIdent;  
  
  /* Critères de tries sur les colonnes */
  private String sortField  = null;    
  /**
   * Null when the request omits sortOrder.
   */
  private String sortOrder = null;
  
  /** Filtres de la liste */
  private String filters = null;
  
  /* index de la page a retourné */
  private int firstPage = 0;
  
  /* Nombre de ligne d'une page */
  private int pageSize = 0;
    
  /** SessionServlet associé */
  private RspListServlet servlet;
  
  /**
   * Construteur de tâche de récupération de la liste des RSPs
   * 
   * @param servlet Servlet instanciant la tâche
   * @param session Session utilisateur de la demande
   * @param numIdent Numéro d'identification de facturation
   */
  public RspListTask(RspListServlet servlet, InvoiceSession session, String numIdent, int firstPage, 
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
    RspListServlet.logger.debug("Début du processus d'extraction des RSPs");
    Object object;

    try {      
      // The service method's result is wrapped in ListeRspDto. Paging, sort and filters are passed
      // through unchanged.
      object = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), new ListeRspDto(
          context.getAdrSession().getSuiviTiersPayant().extraireRspsNonRapprochesLazyModel(numIdent, firstPage, pageSize, sortField, sortOrder, filters)));
    } catch (Exception exception) {            
      // Any exception becomes the response object instead of propagating.
      object = exception;
    }

    // Called once, with either the DTO response or the exception.
    context.getTaskQueue().putResult(object);
    RspListServlet.logger.debug("Fin du processus d'extraction des RSPs");
  }
  
}
