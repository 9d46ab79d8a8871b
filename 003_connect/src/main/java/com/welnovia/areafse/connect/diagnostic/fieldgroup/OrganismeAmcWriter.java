/*
 * Copies the thirteen fields of a source OrganismeAmc into the invoice's OrganismeAmc, one
 * numbered field per onLine call. onFacture finds or creates the destination on the FactureDto.
 * onLine, which must come after it, maps numbers 1 to 13 to one setter each, from typeContrat to
 * zoneSupplNonCert.
 */
package com.welnovia.areafse.connect.diagnostic.fieldgroup;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.OrganismeAmc;
import com.welnovia.areafse.commons.exception.ZoneMemoireStsException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrganismeAmcWriter extends FactureLineProcessor
{
    private static final Logger LOGGER = LoggerFactory.getLogger(OrganismeAmcWriter.class.getName());
    private OrganismeAmc entry;
    private OrganismeAmc target;
    
    public OrganismeAmcWriter(final OrganismeAmc entry, final List list) {
        // This writer passes 1321 to the parent, where the other writers here pass 1330; the list
        // goes along unchanged.
        super(1321, list);
        this.entry = entry;
    }
    
    @Override
    protected final void onFacture(final FactureDto factureDto) {
        // An empty OrganismeAmc is created when absent, so every known field number has somewhere
        // to go; existing values are overwritten only for the numbers received.
        if (factureDto.getOrgaAmc() == null) {
            factureDto.setOrgaAmc(new OrganismeAmc());
        }
        this.target = factureDto.getOrgaAmc();
    }
    
    @Override
    protected final void onLine(final int n) {
        // Field order follows the case numbers; for example n = 6 copies numEDI and n = 12 copies
        // idAssure.
        switch (n) {
            case 1: {
                this.target.setTypeContrat(this.entry.getTypeContrat());
                return;
            }
            case 2: {
                this.target.setNumOC(this.entry.getNumOC());
                return;
            }
            case 3: {
                this.target.setNumAdherent(this.entry.getNumAdherent());
                return;
            }
            case 4: {
                this.target.setDonneesAmc1(this.entry.getDonneesAmc1());
                return;
            }
            case 5: {
                this.target.setDonneesAmc2(this.entry.getDonneesAmc2());
                return;
            }
            case 6: {
                this.target.setNumEDI(this.entry.getNumEDI());
                return;
            }
            case 7: {
                this.target.setCodeApplication(this.entry.getCodeApplication());
                return;
            }
            case 8: {
                this.target.setCodeRoutage(this.entry.getCodeRoutage());
                return;
            }
            case 9: {
                this.target.setDomaine(this.entry.getDomaine());
                return;
            }
            case 10: {
                this.target.setIndicTrait(this.entry.getIndicTrait());
                return;
            }
            case 11: {
                this.target.setIdHote(this.entry.getIdHote());
                return;
            }
            case 12: {
                this.target.setIdAssure(this.entry.getIdAssure());
                return;
            }
            case 13: {
                this.target.setZoneSupplNonCert(this.entry.getZoneSupplNonCert());
                return;
            }
            // Numbers outside 1 to 13, such as 14, log a warning and throw
            // ZoneMemoireStsException.
            default: {
                OrganismeAmcWriter.LOGGER.warn("Pas de champ n°{} dans le groupe {} renvoyé par les STS", n, this.lineOffset);
                throw new ZoneMemoireStsException(new StringBuilder("Pas de champ n°").append(n).append(" dans le groupe ").append(this.lineOffset).append(" renvoyé par les STS").toString());
            }
        }
    }
}
