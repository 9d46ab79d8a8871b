/*
 * Copies identModuleSts and verTableModuleSts from a source ModuleTarificationComplementaire into
 * the invoice-level block, one field per onLine call. onFacture finds or creates that block and
 * must be called first, since onLine writes straight into it.
 */
package com.welnovia.areafse.connect.diagnostic.fieldgroup;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.ModuleTarificationComplementaire;
import com.welnovia.areafse.commons.exception.ZoneMemoireStsException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModuleTarifComplWriter extends FactureLineProcessor
{
    private static final Logger LOGGER = LoggerFactory.getLogger(ModuleTarifComplWriter.class.getName());
    private ModuleTarificationComplementaire entry;
    private ModuleTarificationComplementaire target;
    
    /**
     * Passes 1330 and the list to FactureLineProcessor and keeps the source for later reads.
     */
    public ModuleTarifComplWriter(final ModuleTarificationComplementaire entry, final List list) {
        super(1330, list);
        this.entry = entry;
    }
    
    @Override
    protected final void onFacture(final FactureDto factureDto) {
        // Creating an empty block here gives the first onLine call a target even on a fresh
        // invoice.
        if (factureDto.getModuleTarifCompl() == null) {
            factureDto.setModuleTarifCompl(new ModuleTarificationComplementaire());
        }
        this.target = factureDto.getModuleTarifCompl();
    }
    
    @Override
    protected final void onLine(final int n) {
        switch (n) {
            case 1: {
                this.target.setIdentModuleSts(this.entry.getIdentModuleSts());
                return;
            }
            case 2: {
                this.target.setVerTableModuleSts(this.entry.getVerTableModuleSts());
                return;
            }
            // Numbers other than 1 and 2 are logged and thrown as ZoneMemoireStsException, with
            // the field number and lineOffset in the message.
            default: {
                ModuleTarifComplWriter.LOGGER.warn("Pas de champ n°{} dans le groupe {} renvoyé par les STS", n, this.lineOffset);
                throw new ZoneMemoireStsException(new StringBuilder("Pas de champ n°").append(n).append(" dans le groupe ").append(this.lineOffset).append(" renvoyé par les STS").toString());
            }
        }
    }
}
