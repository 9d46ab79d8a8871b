package com.welnovia.areafse.connect.interaction;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT;
import com.welnovia.areafse.commons.exception.InteractionPecArmateurException;
import com.welnovia.areafse.connect.affichage.Afficheur;

/**
 * Comportement associé à l'interaction {@link InteractionPecArmateurException}.
 *
 */
public final class PecArmateurUpdater extends InteractionHandler {

	/**
	 * Construction à partir d'une interaction
	 * {@link InteractionPecArmateurException}.
	 * 
	 * @param exception l'interaction.
	 */
	PecArmateurUpdater(final InteractionPecArmateurException exception) {
		super(exception);
	}

	/**
	 * Reads a yes/no from the operator with the interaction message as prompt and stores it on the
	 * invoice. The cast assumes the invoice's nature d'assurance is a NatureAssuranceAT; any other
	 * type throws ClassCastException.
	 */
	@Override
	public final FactureDto apply(final Afficheur afficheur, final FactureDto facture) {
		// Demander à l'opérateur la prise en charge
		// procurer une ecran de saisie booleen
		final boolean pecArmateur = afficheur.saisirBooleen("Règlementation AT", interaction.getMessage());

		// appliquer la saisie
		((NatureAssuranceAT) facture.getNatureAssurance()).setPecArmateur(pecArmateur);

		// The same invoice instance is returned, modified in place.
		return facture;
	}

}
