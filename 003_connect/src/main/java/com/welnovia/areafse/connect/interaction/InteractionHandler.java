/*
 * Base for interaction handlers: it holds the exception that raised the interaction, which each
 * subclass casts to its own type in apply.
 */
package com.welnovia.areafse.connect.interaction;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.exception.AbstractInteractionException;
import com.welnovia.areafse.connect.affichage.Afficheur;

public abstract class InteractionHandler {

    protected AbstractInteractionException interaction;

    protected InteractionHandler(final AbstractInteractionException interaction) {
        super();
        this.interaction = interaction;
    }

    /**
     * Use the returned invoice, which may differ from the argument, as in GenerationAtlHandler.
     */
    public abstract FactureDto apply(final Afficheur afficheur, final FactureDto facture);

}
