/*
 * Copies three fields of a source DonneesComplementaireAdditionnelles into the invoice, one
 * numbered field per onLine call. onFacture finds or creates the destination on the FactureDto and
 * must run before onLine, which writes into it.
 */
package com.welnovia.areafse.connect.diagnostic.fieldgroup;

import com.welnovia.areafse.commons.dto.facture.DonneesComplementaireAdditionnelles;
import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.exception.ZoneMemoireStsException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DonneesComplementaireWriter extends FactureLineProcessor
{
    private static final Logger LOGGER = LoggerFactory.getLogger(DonneesComplementaireWriter.class.getName());
    private DonneesComplementaireAdditionnelles entry;
    private DonneesComplementaireAdditionnelles target;
    
    public DonneesComplementaireWriter(final DonneesComplementaireAdditionnelles entry, final List list) {
        // The source is kept as given and read on each onLine call, so changes to it show up in
        // fields copied afterwards.
        super(1330, list);
        this.entry = entry;
    }
    
    @Override
    protected final void onFacture(final FactureDto factureDto) {
        // A missing block is created empty so that onLine has a target; an existing one is reused
        // and only the fields actually received are overwritten.
        if (factureDto.getDonneesComplAdd() == null) {
            factureDto.setDonneesComplAdd(new DonneesComplementaireAdditionnelles());
        }
        this.target = factureDto.getDonneesComplAdd();
    }
    
    @Override
    protected final void onLine(final int n) {
        switch (n) {
            case 1: {
                this.target.setNumOpReglement(this.entry.getNumOpReglement());
                return;
            }
            case 2: {
                this.target.setContextConv(this.entry.getContextConv());
                return;
            }
            case 3: {
                this.target.setZoneSupplCert(this.entry.getZoneSupplCert());
                return;
            }
            // Numbers outside 1 to 3 are logged with the parent's lineOffset and thrown as
            // ZoneMemoireStsException.
            default: {
                DonneesComplementaireWriter.LOGGER.warn("Pas de champ n°{} dans le groupe {} renvoyé par les STS", n, this.lineOffset);
                throw new ZoneMemoireStsException(new StringBuilder("Pas de champ n°").append(n).append(" dans le groupe ").append(this.lineOffset).append(" renvoyé par les STS").toString());
            }
        }
    }
}
