package com.welnovia.areafse.connect.i.a.a.retrieval;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Tâche de récupération des factures à partir de la clé de facture
 * 
 *
 */
final class FactureParCleTask extends ConfiguredRunnable {
  
  /** Numéro d'identification de la facture */
  private String numIdent;  
  
  /**
   * Parsed from the cleFact request parameter by the servlet.
   */
  private int firstPage = 0;
  
  /** SessionServlet associé */
  private FactureParCleServlet servlet;
  
  /**
   * Construteur de tâche de récupération de la liste des facture suivi tp
   * 
   * @param servlet Servlet instanciant la tâche
   * @param session Session utilisateur de la demande
   * @param numIdent Numéro d'identification de facturation
   */
  public FactureParCleTask(FactureParCleServlet servlet, InvoiceSession session, String numIdent, int firstPage) {
    super(session);
    this.servlet = servlet;
    this.numIdent = numIdent;
    this.firstPage = firstPage;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void execute() {
    FactureParCleServlet.logger.debug("Début du processus de récupération de la liste des facture suivi tp");
    Object object;

    try {      
      // The key is passed on as the page argument of recupererFactureDepuisCleFact. Its value
      // reaches the service unchanged.
      object = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), context.getAdrSession().getSuiviTiersPayant().recupererFactureDepuisCleFact(numIdent, firstPage));
      
    } catch (Exception exception) {            
      // Any failure is handed to the response handler as the response object, so nothing
      // propagates out of execute.
      object = exception;
    }

    // Called exactly once, with either the OK response or the caught exception.
    context.getTaskQueue().putResult(object);
    FactureParCleServlet.logger.debug("Début du processus de récupération de la liste des facture suivi tp");
  }
  
}
