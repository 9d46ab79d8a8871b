/*
 * Asks the operator about an InteractionForcageTauxPrestationException and stores the
 * TypeOuiNonTous answer on one prestation with setForcageTaux, returning the invoice unchanged
 * otherwise.
 */
package com.welnovia.areafse.connect.interaction;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.enums.TypeOuiNonTous;
import com.welnovia.areafse.commons.exception.InteractionForcageTauxPrestationException;
import com.welnovia.areafse.connect.affichage.Afficheur;

public final class ForcageTauxPrestationHandler extends InteractionHandler {

    ForcageTauxPrestationHandler(final InteractionForcageTauxPrestationException interaction) {
        super(interaction);
    }

    @Override
    public final FactureDto apply(final Afficheur afficheur, final FactureDto facture) {

        // The answer is a TypeOuiNonTous, not a boolean, and is kept as is; it is read before the
        // prestation is looked up.
        TypeOuiNonTous topTotal = afficheur.saisirOuiNonTous("Forçage Tarification AMO",
                ((InteractionForcageTauxPrestationException) interaction).getMessage());
        // mise à jour du top de forçage dans la facture recue
        Prestation prestaCible = (Prestation) facture.getPrestations()
                .get(((InteractionForcageTauxPrestationException) interaction).getIndicePresta());

        // getIndicePresta is a zero-based position in getPrestations; a value outside it throws
        // IndexOutOfBoundsException here.
        prestaCible.getInfoPresta().setForcageTaux(topTotal);

        return facture;
    }

}
