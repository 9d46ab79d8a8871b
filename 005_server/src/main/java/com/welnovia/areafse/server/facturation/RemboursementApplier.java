package com.welnovia.areafse.server.facturation;

import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.enums.PositionParcoursSoins;
import com.welnovia.areafse.commons.exception.DepassementPlafondException;
import com.welnovia.areafse.server.entity.TableRegle;

import javax.inject.Inject;
import javax.persistence.EntityManager;

/**
 * Applies rules P0 to P7 of the rule table to one prestation.
 */
public final class RemboursementApplier {

  @Inject
  private ControleLpp amoRules;

  @Inject
  private ForcageAmoHandler plafondHandler;

  // Constructeur pour l'injection de dépendances.
  public RemboursementApplier() {
    // NOP
  }

  /**
   * Builds the collaborators by hand when used outside injection.
   */
  public RemboursementApplier(final EntityManager entityManager) {
    this.amoRules = new ControleLpp((byte) 0);
    this.plafondHandler = new ForcageAmoHandler(entityManager);
  }

  /**
   * Application des règles P0 à P7 de la table de règles sur une prestation.
   *
   * @param prestation La prestation à taguer.
   * @param rangPalier Le rang du palier, transmis en cas de demande de forçage du plafond.
   * @param parcours La position dans le parcours de soins.
   * @param regles Les règles à appliquer
   */
  public final void applyRemboursement(final Prestation prestation, final int rangPalier, final PositionParcoursSoins parcours, final TableRegle regles) {

    // règle P0 non implémentée
    regles.getP0().booleanValue();

    // Outside the care pathway only the bis rules apply; P1 is applied only inside it.
    if (parcours == PositionParcoursSoins.HORS) {
      // règle P0bis
      if (regles.getP0bis()) {
        ControleLpp.unimplementedRule2();
      }

      // règle P1bis
      if (regles.getP1bis()) {
        ControleLpp.unimplementedRule3();
      }
    } else {
      // règle P1 : le remboursement AMO est borné par les honoraires
      if (regles.getP1()) {
        // The AMO refund is capped by the fees.
        prestation.getInfoPresta().setMtRembAmo(
            Math.min(prestation.getInfoPresta().getMtHono(), ControleLpp.computeRemboursement(prestation.getInfoPresta())));
      }
    }

    // règle P2 non implémentée
    if (regles.getP2()) {
      prestation.getInfoPresta();
    }

    // règle P5
    if (regles.getP5()) {
      ControleLpp.unimplementedRule4();
    }

    // règle P6
    if (regles.getP6()) {
      ControleLpp.unimplementedRule5();
    }

    // règle P7 : contrôle du plafond, avec demande de forçage en cas de dépassement
    if (regles.getP7()) {
      // A ceiling overrun does not fail the prestation; it leads to a forcing request that carries
      // the tier rank and the exception message.
      try {
        ControleLpp.checkLppPriceLimit(prestation);
      } catch (DepassementPlafondException dpe) {
        ForcageAmoHandler.demanderForcagePlafond(prestation, rangPalier, dpe.getMessage());
      }
    }
  }
}
