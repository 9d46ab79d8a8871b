package com.welnovia.areafse.connect.i.a.a.retrieval;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.misc.ListeCesiRapportDto;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Tâche de récupération de la liste des rapports de cesi
 * 
 *
 */
final class CesiRapportListTask extends ConfiguredRunnable {
  
  /** Numéro d'identification de la facture */
  private String numIdent;  
  
  /* Critères de tries sur les colonnes */
  private String sortField  = null;    
  /**
   * Kept as a raw string from the request, and may be null.
   */
  private String sortOrder = null;
  
  /** Filtres de la liste */
  private String filters = null;
  
  /* index de la page a retourné */
  private int firstPage = 0;
  
  /* Nombre de ligne d'une page */
  private int pageSize = 0;
    
  /** SessionServlet associé */
  private CesiRapportListServlet servlet;
  
  /**
   * Construteur de tâche de récupération de la liste des rapports de cesi
   * 
   * @param servlet Servlet instanciant la tâche
   * @param session Session utilisateur de la demande
   * @param numIdent Numéro d'identification de facturation
   */
  public CesiRapportListTask(CesiRapportListServlet servlet, InvoiceSession session, String numIdent, int firstPage, 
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
    CesiRapportListServlet.logger.debug("Début du processus de récupération de la liste des rapports de cesi");
    Object object;

    try {      
      // The raw service result is wrapped in ListeCesiRapportDto before being put in the OK
      // response.
      object = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), new ListeCesiRapportDto(
          context.getAdrSession().getSuiviTiersPayant().recupererListeCesiRapports(numIdent, firstPage, pageSize, sortField, sortOrder, filters)));
    } catch (Exception exception) {            
      // Exceptions become the response object, so the client receives the failure instead of an
      // empty list.
      object = exception;
    }

    // Always reached, whether the call succeeded or failed.
    context.getTaskQueue().putResult(object);
    CesiRapportListServlet.logger.debug("Début du processus de récupération de la liste des rapport de cesi");
  }
  
}
