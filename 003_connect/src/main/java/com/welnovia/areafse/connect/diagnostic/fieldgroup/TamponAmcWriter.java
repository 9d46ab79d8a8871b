/*
 * Copies the single tampon field of a source TamponAMC into the invoice's TamponAMC, which
 * onFacture creates when absent and onLine then fills.
 */
package com.welnovia.areafse.connect.diagnostic.fieldgroup;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.sts.TamponAMC;
import com.welnovia.areafse.commons.exception.ZoneMemoireStsException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TamponAmcWriter extends FactureLineProcessor
{
    private static final Logger LOGGER = LoggerFactory.getLogger(TamponAmcWriter.class.getName());
    private TamponAMC entry;
    private TamponAMC target;
    
    /**
     * The source is kept as given and read only when field 1 arrives.
     */
    public TamponAmcWriter(final TamponAMC entry, final List list) {
        super(1330, list);
        this.entry = entry;
    }
    
    @Override
    protected final void onFacture(final FactureDto factureDto) {
        // Creating the block here keeps onLine from writing into null, so onFacture must come
        // before onLine.
        if (factureDto.getTamponAMC() == null) {
            factureDto.setTamponAMC(new TamponAMC());
        }
        this.target = factureDto.getTamponAMC();
    }
    
    @Override
    protected final void onLine(final int n) {
        switch (n) {
            case 1: {
                this.target.setTampon(this.entry.getTampon());
                return;
            }
            // Only field 1 is known; any other number, such as 2, is logged and thrown as
            // ZoneMemoireStsException.
            default: {
                TamponAmcWriter.LOGGER.warn("Pas de champ n°{} dans le groupe {} renvoyé par les STS", n, this.lineOffset);
                throw new ZoneMemoireStsException(new StringBuilder("Pas de champ n°").append(n).append(" dans le groupe ").append(this.lineOffset).append(" renvoyé par les STS").toString());
            }
        }
    }
}
