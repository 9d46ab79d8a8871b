/*
 * Reads a CPS card through a LireCartePsConnector using a code entered in the view, keeps the
 * resulting EmpreinteCartePs and reports the outcome in a dialog. Nothing is loaded on init, since
 * doInit only logs. On success the entered code is also stored in the session object inherited
 * from the parent form.
 */
package com.welnovia.areafse.ui.form;

import com.welnovia.areafse.commons.dto.empreinte.cps.EmpreinteCartePs;
import com.welnovia.areafse.ui.connecteurs.LireCartePsConnector;
import com.welnovia.areafse.ui.exceptions.AreaFseConnectorException;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.primefaces.context.RequestContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@ViewScoped
public class LireCartePsForm extends AreaFseInterfaceForm implements Serializable {

   private static final long serialVersionUID = 1L;
   private static final Logger logger = LoggerFactory.getLogger(LireCartePsForm.class);
   private EmpreinteCartePs cps;
   /**
    * Bound to the view's input and passed as is to the connector; it reaches the session only
    * after a read that returned a non-null card.
    */
   private String codePorteurPs;

   @ManagedProperty("#{lireCartePsConnector}")
   private LireCartePsConnector connecteur;

   @PostConstruct
   @Override
   protected void init() {
      super.init();
   }

   @Override
   protected void doInit() {
      logger.debug("doInit");
   }

   public void lireCartePs() {
      try {
         // A failed read nulls cps so no card from an earlier read stays shown; the exception
         // itself is neither logged nor shown, only a fixed message.
         cps = connecteur.lireCPS(codePorteurPs);
         messageRetour = "La CPS a été lue avec succès.";
      } catch (AreaFseConnectorException e) {
         cps = null;
         logger.debug(" Aucun CPS correspondant ou mauvais code porteur ");
         messageRetour = "Une erreur est survenue lors de la lecture de la carte CPS";
      } finally {
         // In the finally block, so the dialog is refreshed and shown after a success as well as a
         // failure; a runtime exception from the connector would still open it before propagating.
         RequestContext.getCurrentInstance().update("tableauDeBordForm:dialogueErreurPs");
         RequestContext.getCurrentInstance().execute("PF('erreurMessagePsWdt').show();");
      }
      // The code is stored in the session only when a card was read. A failed read clears cps,
      // so a code from a failed read is not stored.
      if (cps != null) {
         session.setCodePorteurPs(codePorteurPs);
      }
   }

   @Override
   public String getMessageRetour() {
      return messageRetour;
   }

   @Override
   public void setMessageRetour(String messageRetour) {
      this.messageRetour = messageRetour;
   }

   public EmpreinteCartePs getCps() {
      return cps;
   }

   public void setCps(EmpreinteCartePs cps) {
      this.cps = cps;
   }

   public String getCodePorteurPs() {
      return codePorteurPs;
   }

   public void setCodePorteurPs(String codePorteurPs) {
      this.codePorteurPs = codePorteurPs;
   }

   public LireCartePsConnector getConnecteur() {
      return connecteur;
   }

   public void setConnecteur(LireCartePsConnector connecteur) {
      this.connecteur = connecteur;
   }

}
