/*
 * Copies the formula label of a source LibelleFormulePrestaAMC into one prestation of the invoice.
 * onFacture selects the prestation at factureId and creates its LibelleFormulePrestaAMC when
 * absent; onLine then copies the label when it receives field 2.
 */
package com.welnovia.areafse.connect.diagnostic.fieldgroup;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.dto.sts.LibelleFormulePrestaAMC;
import com.welnovia.areafse.commons.exception.ZoneMemoireStsException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LibelleFormulePrestaWriter extends FactureLineProcessor
{
    private static final Logger LOGGER = LoggerFactory.getLogger(LibelleFormulePrestaWriter.class.getName());
    private LibelleFormulePrestaAMC entry;
    private LibelleFormulePrestaAMC target;
    
    public LibelleFormulePrestaWriter(final LibelleFormulePrestaAMC entry, final List list) {
        super(1330, list);
        this.entry = entry;
    }
    
    @Override
    protected final void onFacture(final FactureDto factureDto) {
        // factureId must index an existing entry of getPrestations(), or get throws.
        final Prestation presta = (Prestation) factureDto.getPrestations().get(this.factureId);
        if (presta.getLibFormulePresta() == null) {
            presta.setLibFormulePresta(new LibelleFormulePrestaAMC());
        }
        this.target = presta.getLibFormulePresta();
    }
    
    @Override
    protected final void onLine(final int n) {
        switch (n) {
            case 1: {
                // Field 1 does nothing, so it is not reported as unknown.
                return;
            }
            case 2: {
                this.target.setLibFormule(this.entry.getLibFormule());
                return;
            }
            // Only 1 and 2 are known; any other number logs a warning and throws
            // ZoneMemoireStsException, which stops the copy at that field.
            default: {
                LibelleFormulePrestaWriter.LOGGER.warn("Pas de champ n°{} dans le groupe {} renvoyé par les STS", n, this.lineOffset);
                throw new ZoneMemoireStsException(new StringBuilder("Pas de champ n°").append(n).append(" dans le groupe ").append(this.lineOffset).append(" renvoyé par les STS").toString());
            }
        }
    }
}
