package com.welnovia.areafse.connect.interaction;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT;
import com.welnovia.areafse.commons.exception.InteractionPecApiasException;
import com.welnovia.areafse.connect.affichage.Afficheur;

/**
 * Reads the APIAS amount as an integer and stores it on the invoice's insurance nature.
 */
public final class PecApiasHandler extends InteractionHandler {

    PecApiasHandler(final InteractionPecApiasException interaction) {
        super(interaction);
    }

    @Override
    public final FactureDto apply(final Afficheur afficheur, final FactureDto facture) {

        int mtApias = afficheur.saisirEntier("Règlementation AT", "Prise en Charge APIAS");

        ((NatureAssuranceAT) facture.getNatureAssurance()).setMtAPIAS(mtApias);

        return facture;
    }

}
