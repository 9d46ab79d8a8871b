/*
 * Records the operator's yes/no answer to an InteractionForcageAttributPrestationException on a
 * single prestation of the invoice through setTopForcageAttribut, then returns that same invoice.
 */
package com.welnovia.areafse.connect.interaction;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.exception.InteractionForcageAttributPrestationException;
import com.welnovia.areafse.connect.affichage.Afficheur;

public final class ForcageAttributPrestationHandler extends InteractionHandler {

    ForcageAttributPrestationHandler(final InteractionForcageAttributPrestationException interaction) {
        super(interaction);
    }

    @Override
    public final FactureDto apply(final Afficheur afficheur, final FactureDto facture) {

        // The operator is asked before the prestation is looked up, so an out-of-range index fails
        // with IndexOutOfBoundsException only after the answer was given.
        boolean topAcceptee = afficheur.saisirBooleen("Forçage Règlementation AMO",
                ((InteractionForcageAttributPrestationException) interaction).getMessage());
        // mise à jour du top de forçage dans la facture recue
        Prestation prestaCible = (Prestation) facture.getPrestations()
                .get(((InteractionForcageAttributPrestationException) interaction).getIndicePresta());

        // getIndicePresta is used as a zero-based position in getPrestations; only that
        // prestation's flag changes.
        prestaCible.getInfoPresta().setTopForcageAttribut(topAcceptee);

        return facture;
    }

}
