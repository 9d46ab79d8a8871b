/*
 * Chooses the AMC reference date of an FR invoice by overriding computeDateRefAmc from
 * FactureAmoAmcValidator. The constructor only passes its four arguments to the parent, and the
 * override reads the inherited facture field, casting it to FactureFR at each access. With CMU-C,
 * taken from either the situation or the AMC attestation type, the result is the first
 * prestation's execution date. With separate AMC management and no particular situation, the
 * stored AMC date is matched against the FSE date, then the prescription date, and otherwise the
 * first execution date is used. Every other case returns the AMO reference date.
 */
package com.welnovia.areafse.connect.amc;

import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;
import com.welnovia.areafse.commons.dto.facture.FactureFR;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.enums.SituationParticuliere;
import com.welnovia.areafse.commons.enums.TypeAttestationParticuliere;

import java.util.Map;

/**
 * Contrôleur de facture FR déterminant la date de référence AMC.
 */
final class DateReferenceResolver extends FactureAmoAmcValidator {

    DateReferenceResolver(final FactureFR factureFR,
            final EmpreinteCarteVitale empreinteCarteVitale,
            final Integer rangBeneficiaire,
            final Map mapTypeSessionAdresse) {
        super(factureFR, empreinteCarteVitale, rangBeneficiaire, mapTypeSessionAdresse);
    }

    /**
     * @return la date d'exécution de la première prestation en cas de CMU-C,
     *         la date de référence AMO hors gestion séparée, sinon la date
     *         (FSE, prescription ou exécution) correspondant à la date de
     *         référence AMC
     */
    @Override
    protected final String computeDateRefAmc() {
        final String dateRef;
        // True only when neither the situation nor the attestation type is CMU_C; a null
        // attestation counts as not CMU_C.
        if ((((FactureFR) facture).getSituationPartic() != SituationParticuliere.CMU_C)
                && ((((FactureFR) facture).getAttestAmc() == null) || (((FactureFR) facture).getAttestAmc()
                .getTypeAttestPartic() != TypeAttestationParticuliere.CMU_C))) {
            if ((((FactureFR) facture).getAttestAmc() != null) && ((FactureFR) facture).getAttestAmc()
                    .isTopGestionSeparee()
                    && ((FactureFR) facture).getSituationPartic() == SituationParticuliere.AUCUNE) {
                // A null stored AMC date falls back to the first execution date; get(0) needs at
                // least one prestation.
                if (((FactureFR) facture).getDateRefAmc() == null) {
                    dateRef = ((Prestation) ((FactureFR) facture).getPrestations().get(0))
                            .getInfoPresta().getDateExec();
                } else {
                    // The FSE date is tested before the prescription date, so a stored date equal
                    // to both resolves to the FSE branch.
                    if (((FactureFR) facture).getDateRefAmc().equals(
                            ((FactureFR) facture).getIdentFse().getDateFse())) {
                        dateRef = ((FactureFR) facture).getIdentFse().getDateFse();
                    } else if (((FactureFR) facture).getDateRefAmc().equals(
                            ((FactureFR) facture).getPrescription().getDatePresc())) {
                        dateRef = ((FactureFR) facture).getPrescription().getDatePresc();
                    } else {
                        dateRef = ((Prestation) ((FactureFR) facture).getPrestations().get(0))
                                .getInfoPresta().getDateExec();
                    }
                }
            } else {
                // Reached when there is no attestation, when management is not separate, or when
                // the situation is something other than AUCUNE.
                dateRef = ((FactureFR) facture).getDateRefAmo();
            }
        } else {
            dateRef = ((Prestation) ((FactureFR) facture).getPrestations().get(0)).getInfoPresta()
                    .getDateExec();
        }
        return dateRef;
    }
}
