/*
 * Copies the invoice totals from a source TotalFacture into the invoice's existing TotalFacture,
 * one numbered field per onLine call. onFacture takes getTotalFse() as the destination without
 * creating one, so the invoice must already hold a TotalFacture before onLine is called.
 */
package com.welnovia.areafse.connect.diagnostic.fieldgroup;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.TotalFacture;
import com.welnovia.areafse.commons.exception.ZoneMemoireStsException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TotalFactureWriter extends FactureLineProcessor
{
    private static final Logger LOGGER = LoggerFactory.getLogger(TotalFactureWriter.class.getName());
    private TotalFacture entry;
    private TotalFacture target;
    
    public TotalFactureWriter(final TotalFacture entry, final List list) {
        // Passes 1330 and the list to FactureLineProcessor; the source object is kept and read
        // later, one field at a time.
        super(1330, list);
        this.entry = entry;
    }
    
    @Override
    protected final void onFacture(final FactureDto factureDto) {
        // If getTotalFse() returns null here, the first copied field fails with a
        // NullPointerException.
        this.target = factureDto.getTotalFse();
    }
    
    @Override
    protected final void onLine(final int n) {
        switch (n) {
            case 1: {
                // Field 1 is accepted without copying; fields 2 to 6 carry the totals.
                return;
            }
            case 2: {
                this.target.setTotalFacture(this.entry.getTotalFacture());
                return;
            }
            case 3: {
                this.target.setTotalRemboursableAmo(this.entry.getTotalRemboursableAmo());
                return;
            }
            case 4: {
                this.target.setTotalParticipationAssure(this.entry.getTotalParticipationAssure());
                return;
            }
            case 5: {
                this.target.setTotalTheoriqueRemboursableAmc(this.entry.getTotalTheoriqueRemboursableAmc());
                return;
            }
            case 6: {
                this.target.setTotalRemboursableAmc(this.entry.getTotalRemboursableAmc());
                return;
            }
            // Numbers outside 1 to 6, such as 7, log a warning naming lineOffset and throw
            // ZoneMemoireStsException.
            default: {
                TotalFactureWriter.LOGGER.warn("Pas de champ n°{} dans le groupe {} renvoyé par les STS", n, this.lineOffset);
                throw new ZoneMemoireStsException(new StringBuilder("Pas de champ n°").append(n).append(" dans le groupe ").append(this.lineOffset).append(" renvoyé par les STS").toString());
            }
        }
    }
}
