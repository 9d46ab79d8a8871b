package com.welnovia.areafse.connect.i.a.a.retrieval;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.misc.ListeFacturesSuiviTpDto;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Tâche de récupération de la liste des factures suivi tp
 * 
 *
 */
final class FactureSuiviTpListTask extends ConfiguredRunnable {
  
  /** Numéro d'identification de la facture */
  private String numIdent;  
  
  /* Critères de tries sur les colonnes */
  private String sortField  = null;    
  /**
   * Stays null when the request has no sortOrder parameter.
   */
  private String sortOrder = null;
  
  /** Filtres de la liste */
  private String filters = null;
  
  /* index de la page a retourné */
  private int firstPage = 0;
  
  /* Nombre de ligne d'une page */
  private int pageSize = 0;
    
  /** SessionServlet associé */
  private FactureSuiviTpListServlet servlet;
  
  /**
   * Construteur de tâche de récupération de la liste des facture suivi tp
   * 
   * @param servlet Servlet instanciant la tâche
   * @param session Session utilisateur de la demande
   * @param numIdent Numéro d'identification de facturation
   */
  public FactureSuiviTpListTask(FactureSuiviTpListServlet servlet, InvoiceSession session, String numIdent, int firstPage, 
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
    FactureSuiviTpListServlet.logger.debug("Début du processus de récupération de la liste des facture suivi tp");
    Object object;

    try {      
      // The service result is wrapped in ListeFacturesSuiviTpDto. The sort and filter strings are
      // forwarded unparsed.
      object = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), new ListeFacturesSuiviTpDto(
          context.getAdrSession().getSuiviTiersPayant().extraireListeFacturesSuiviTp(numIdent, firstPage, pageSize, sortField, sortOrder, filters)));
    } catch (Exception exception) {            
      // Catching Exception turns every service failure into the handler's response object.
      object = exception;
    }

    // Runs exactly once per execution, with either the result or the exception.
    context.getTaskQueue().putResult(object);
    FactureSuiviTpListServlet.logger.debug("Début du processus de récupération de la liste des facture suivi tp");
  }
  
}
