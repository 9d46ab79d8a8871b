/*
 * Stores the operator's yes/no answer to an InteractionForcageCodePrestationException on the
 * targeted prestation with setTopForcageCode and hands back the invoice it received.
 */
package com.welnovia.areafse.connect.interaction;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.exception.InteractionForcageCodePrestationException;
import com.welnovia.areafse.connect.affichage.Afficheur;

public final class ForcageCodePrestationHandler extends InteractionHandler {

    ForcageCodePrestationHandler(final InteractionForcageCodePrestationException interaction) {
        super(interaction);
    }

    @Override
    public final FactureDto apply(final Afficheur afficheur, final FactureDto facture) {

        // The question comes first and the lookup second, so a bad index throws
        // IndexOutOfBoundsException after the operator has already answered.
        boolean topAcceptee = afficheur.saisirBooleen("Forçage Règlementation AMO",
                ((InteractionForcageCodePrestationException) interaction).getMessage());
        // mise à jour du top de forçage dans la facture recue
        Prestation prestaCible = (Prestation) facture.getPrestations()
                .get(((InteractionForcageCodePrestationException) interaction).getIndicePresta());

        // The zero-based getIndicePresta selects one entry of getPrestations; the other
        // prestations keep their flags.
        prestaCible.getInfoPresta().setTopForcageCode(topAcceptee);

        return facture;
    }

}
