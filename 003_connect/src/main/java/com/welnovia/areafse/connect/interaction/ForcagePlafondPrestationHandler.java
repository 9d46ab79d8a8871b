/*
 * Records the operator's yes/no answer to an InteractionForcagePlafondPrestationException on the
 * targeted prestation through setTopForcagePlafond and returns the invoice it was given.
 */
package com.welnovia.areafse.connect.interaction;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.exception.InteractionForcagePlafondPrestationException;
import com.welnovia.areafse.connect.affichage.Afficheur;

public final class ForcagePlafondPrestationHandler extends InteractionHandler {

    ForcagePlafondPrestationHandler(final InteractionForcagePlafondPrestationException interaction) {
        super(interaction);
    }

    @Override
    public final FactureDto apply(final Afficheur afficheur, final FactureDto facture) {

        // The prompt is shown before the index is checked, so an out-of-range index raises
        // IndexOutOfBoundsException only after the answer.
        boolean topAcceptee = afficheur.saisirBooleen("Forçage Tarification AMO",
                ((InteractionForcagePlafondPrestationException) interaction).getMessage());
        // mise à jour du top de forçage dans la facture recue
        Prestation prestaCible = (Prestation) facture.getPrestations()
                .get(((InteractionForcagePlafondPrestationException) interaction).getIndicePresta());

        // Only the prestation at zero-based position getIndicePresta is updated, in place in the
        // invoice passed in.
        prestaCible.getInfoPresta().setTopForcagePlafond(topAcceptee);

        return facture;
    }

}
