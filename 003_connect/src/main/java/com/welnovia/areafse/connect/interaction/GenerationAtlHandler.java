/*
 * Records whether the operator accepts an InteractionGenerationAtlException message, via
 * setTopGenererSupplementAT on one prestation of the invoice carried by that exception, and
 * returns that invoice.
 */
package com.welnovia.areafse.connect.interaction;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.exception.InteractionGenerationAtlException;
import com.welnovia.areafse.connect.affichage.Afficheur;

public final class GenerationAtlHandler extends InteractionHandler {

    GenerationAtlHandler(final InteractionGenerationAtlException interaction) {
        super(interaction);
    }

    @Override
    public final FactureDto apply(final Afficheur afficheur, final FactureDto facture) {

        boolean topAcceptee = afficheur.saisirBooleen("Règlementation AT",
                ((InteractionGenerationAtlException) interaction).getMessage());
        // mise à jour du top de suppléments AT dans la facture portée par l'interaction
        FactureDto factureCible = ((InteractionGenerationAtlException) interaction).getFacture();
        // The facture argument is neither read nor changed here; the zero-based index points into
        // the interaction's own invoice.
        Prestation prestaCible = (Prestation) factureCible.getPrestations()
                .get(((InteractionGenerationAtlException) interaction).getIndicePresta());

        prestaCible.setTopGenererSupplementAT(topAcceptee);

        // Callers receive the interaction's invoice, which may be a different object from the one
        // they passed in, so they must use the returned value.
        return factureCible;
    }

}
