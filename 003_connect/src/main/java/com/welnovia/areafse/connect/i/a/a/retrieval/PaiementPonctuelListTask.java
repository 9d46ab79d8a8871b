package com.welnovia.areafse.connect.i.a.a.retrieval;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.misc.ListePaiementPonctuelDto;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Tâche de récupération de la liste ficher de paiement ponctuel
 * 
 *
 */
final class PaiementPonctuelListTask extends ConfiguredRunnable {
  
  /** Numéro d'identification de la facture */
  private String numIdent;  
  
  /* Critères de tries sur les colonnes */
  private String sortField  = null;    
  /**
   * Raw request value, and may be null.
   */
  private String sortOrder = null;
  
  /** Filtres de la liste */
  private String filters = null;
  
  /* index de la page a retourné */
  private int firstPage = 0;
  
  /* Nombre de ligne d'une page */
  private int pageSize = 0;
    
  /** SessionServlet associé */
  private PaiementPonctuelListServlet servlet;
  
  /**
   * Construteur de tâche de récupération de la liste des paiements ponctuels suivi tp
   * 
   * @param servlet Servlet instanciant la tâche
   * @param session Session utilisateur de la demande
   * @param numIdent Numéro d'identification de facturation
   */
  public PaiementPonctuelListTask(PaiementPonctuelListServlet servlet, InvoiceSession session, String numIdent, int firstPage, 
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
    PaiementPonctuelListServlet.logger.debug("Début du processus de récupération de la liste des paiements ponctuels suivi tp");
    Object object;

    try {      
      // The result from recupererListePaiementsPonctuels is wrapped in ListePaiementPonctuelDto
      // for the OK response.
      object = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), new ListePaiementPonctuelDto(
          context.getAdrSession().getSuiviTiersPayant().recupererListePaiementsPonctuels(numIdent, firstPage, pageSize, sortField, sortOrder, filters)));
    } catch (Exception exception) {            
      // A failure is not rethrown. The exception object itself is handed to the response handler.
      object = exception;
    }

    // The single exit point, shared by success and failure.
    context.getTaskQueue().putResult(object);
    PaiementPonctuelListServlet.logger.debug("Début du processus de récupération de la liste des paiements ponctuels suivi tp");
  }
  
}
