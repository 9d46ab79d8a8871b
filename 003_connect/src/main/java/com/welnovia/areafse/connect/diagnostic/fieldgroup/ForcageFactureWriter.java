/*
 * Copies forcageAmo, forcageAmc and numVerRefSRT from a source ForcageFacture into the invoice's
 * own ForcageFacture, one field per onLine call, once onFacture has found or created that
 * destination.
 */
package com.welnovia.areafse.connect.diagnostic.fieldgroup;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.ForcageFacture;
import com.welnovia.areafse.commons.exception.ZoneMemoireStsException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ForcageFactureWriter extends FactureLineProcessor
{
    private static final Logger LOGGER = LoggerFactory.getLogger(ForcageFactureWriter.class.getName());
    private ForcageFacture entry;
    private ForcageFacture target;
    
    public ForcageFactureWriter(final ForcageFacture entry, final List list) {
        super(1330, list);
        this.entry = entry;
    }
    
    @Override
    protected final void onFacture(final FactureDto factureDto) {
        // Created empty when absent, so onLine never writes into null; an existing one keeps any
        // field that is not copied.
        if (factureDto.getForcageFacture() == null) {
            factureDto.setForcageFacture(new ForcageFacture());
        }
        this.target = factureDto.getForcageFacture();
    }
    
    @Override
    protected final void onLine(final int n) {
        // Each number maps to one setter: 1 forcageAmo, 2 forcageAmc, 3 numVerRefSRT.
        switch (n) {
            case 1: {
                this.target.setForcageAmo(this.entry.getForcageAmo());
                return;
            }
            case 2: {
                this.target.setForcageAmc(this.entry.getForcageAmc());
                return;
            }
            case 3: {
                this.target.setNumVerRefSRT(this.entry.getNumVerRefSRT());
                return;
            }
            // Any other number, such as 0 or 4, is logged and thrown as ZoneMemoireStsException.
            default: {
                ForcageFactureWriter.LOGGER.warn("Pas de champ n°{} dans le groupe {} renvoyé par les STS", n, this.lineOffset);
                throw new ZoneMemoireStsException(new StringBuilder("Pas de champ n°").append(n).append(" dans le groupe ").append(this.lineOffset).append(" renvoyé par les STS").toString());
            }
        }
    }
}
