/*
 * Asks the operator to accept the message of an InteractionForcageAtException and stores the
 * yes/no answer on the invoice with setTopForcageAT.
 */
package com.welnovia.areafse.connect.interaction;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.exception.InteractionForcageAtException;
import com.welnovia.areafse.connect.affichage.Afficheur;

public final class ForcageAtHandler extends InteractionHandler {

    ForcageAtHandler(final InteractionForcageAtException interaction) {
        super(interaction);
    }

    @Override
    public final FactureDto apply(final Afficheur afficheur, final FactureDto facture) {

        boolean topAcceptee = afficheur.saisirBooleen("Forçage Règlementation AT",
                ((InteractionForcageAtException) interaction).getMessage());

        // The invoice argument is updated in place and the same object is returned to the caller.
        facture.setTopForcageAT(topAcceptee);

        return facture;
    }

}
