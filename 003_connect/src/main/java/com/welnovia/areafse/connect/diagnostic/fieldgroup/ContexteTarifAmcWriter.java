/*
 * Copies the topCMU and topMedReferent fields from a source ContexteTarifAMC into the invoice's
 * own ContexteTarifAMC, one numbered field per onLine call. onFacture picks the destination, so it
 * has to run before onLine for each invoice.
 */
package com.welnovia.areafse.connect.diagnostic.fieldgroup;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.sts.ContexteTarifAMC;
import com.welnovia.areafse.commons.exception.ZoneMemoireStsException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContexteTarifAmcWriter extends FactureLineProcessor
{
    private static final Logger LOGGER = LoggerFactory.getLogger(ContexteTarifAmcWriter.class.getName());
    private ContexteTarifAMC entry;
    private ContexteTarifAMC target;
    
    public ContexteTarifAmcWriter(final ContexteTarifAMC entry, final List list) {
        super(1330, list);
        this.entry = entry;
    }
    
    @Override
    protected final void onFacture(final FactureDto factureDto) {
        // No object is created here; if the invoice holds none, the first onLine call fails on a
        // null target.
        this.target = factureDto.getContexteTarifAMC();
    }
    
    @Override
    protected final void onLine(final int n) {
        switch (n) {
            case 1: {
                this.target.setTopCMU(this.entry.isTopCMU());
                return;
            }
            case 2: {
                this.target.setTopMedReferent(this.entry.getTopMedReferent());
                return;
            }
            // Only fields 1 and 2 exist; any other number, such as 3, is logged and raised as
            // ZoneMemoireStsException.
            default: {
                ContexteTarifAmcWriter.LOGGER.warn("Pas de champ n°{} dans le groupe {} renvoyé par les STS", n, this.lineOffset);
                throw new ZoneMemoireStsException(new StringBuilder("Pas de champ n°").append(n).append(" dans le groupe ").append(this.lineOffset).append(" renvoyé par les STS").toString());
            }
        }
    }
}
