/*
 * Turns an InteractionAbsenceFeuilletAtException into an operator decision: the yes/no answer to
 * its message is stored with setTopAccepteAbsenceFAT on the invoice.
 */
package com.welnovia.areafse.connect.interaction;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.exception.InteractionAbsenceFeuilletAtException;
import com.welnovia.areafse.connect.affichage.Afficheur;

public final class AbsenceFeuilletAtHandler extends InteractionHandler {

    AbsenceFeuilletAtHandler(final InteractionAbsenceFeuilletAtException interaction) {
        super(interaction);
    }

    @Override
    public final FactureDto apply(final Afficheur afficheur, final FactureDto facture) {

        boolean topAcceptee = afficheur.saisirBooleen("Règlementation AT",
                ((InteractionAbsenceFeuilletAtException) interaction).getMessage());

        // The invoice passed in is changed in place and returned as the same object, not a copy.
        facture.setTopAccepteAbsenceFAT(topAcceptee);

        return facture;
    }

}
