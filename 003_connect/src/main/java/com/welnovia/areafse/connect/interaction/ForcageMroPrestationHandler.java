/*
 * Asks the operator about an InteractionForcageMroPrestationException and records the
 * TypeOuiNonTous answer on one prestation with setForcageMRO, returning the same invoice.
 */
package com.welnovia.areafse.connect.interaction;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.enums.TypeOuiNonTous;
import com.welnovia.areafse.commons.exception.InteractionForcageMroPrestationException;
import com.welnovia.areafse.connect.affichage.Afficheur;

public final class ForcageMroPrestationHandler extends InteractionHandler {

    ForcageMroPrestationHandler(final InteractionForcageMroPrestationException interaction) {
        super(interaction);
    }

    @Override
    public final FactureDto apply(final Afficheur afficheur, final FactureDto facture) {

        // saisirOuiNonTous returns a TypeOuiNonTous rather than a boolean, and that value is
        // stored as is on the prestation.
        TypeOuiNonTous topTotal = afficheur.saisirOuiNonTous("Forçage Tarification AMO",
                ((InteractionForcageMroPrestationException) interaction).getMessage());
        // mise à jour du top de forçage dans la facture recue
        Prestation prestaCible = (Prestation) facture.getPrestations()
                .get(((InteractionForcageMroPrestationException) interaction).getIndicePresta());

        // getIndicePresta is a zero-based position in getPrestations; an index outside it throws
        // IndexOutOfBoundsException after the prompt was answered.
        prestaCible.getInfoPresta().setForcageMRO(topTotal);

        return facture;
    }

}
