/*
 * Copies the fields of a source InfoPrestation into the InfoPrestation of one prestation of the
 * invoice, one numbered field per onLine call. onFacture selects the prestation at factureId and
 * keeps its existing InfoPrestation as destination. It creates none, so that object must already
 * exist before any onLine call. onLine then maps numbers 2 to 16 to one setter each, from dateExec
 * to mtMajoTMAssur.
 */
package com.welnovia.areafse.connect.diagnostic.fieldgroup;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.InfoPrestation;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.exception.ZoneMemoireStsException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InfoPrestationWriter extends FactureLineProcessor
{
    private static final Logger LOGGER = LoggerFactory.getLogger(InfoPrestationWriter.class.getName());
    private InfoPrestation entry;
    private InfoPrestation target;
    
    /**
     * The source is stored as given and read field by field on each onLine call.
     */
    public InfoPrestationWriter(final InfoPrestation entry, final List list) {
        super(1330, list);
        this.entry = entry;
    }
    
    @Override
    protected final void onFacture(final FactureDto factureDto) {
        // factureId must be a valid index into getPrestations(), or get throws; a null
        // InfoPrestation leads to a NullPointerException on the first copied field.
        this.target = ((Prestation) factureDto.getPrestations().get(this.factureId)).getInfoPresta();
    }
    
    @Override
    protected final void onLine(final int n) {
        // Numbers map one-to-one onto fields in case order; for example n = 6 copies mtHono and n
        // = 13 copies taux.
        switch (n) {
            case 1: {
                // Field 1 is accepted with nothing copied, unlike unknown numbers, which throw.
                return;
            }
            case 2: {
                this.target.setDateExec(this.entry.getDateExec());
                return;
            }
            case 3: {
                this.target.setLieuExec(this.entry.isLieuExec());
                return;
            }
            case 4: {
                this.target.setCodePresta(this.entry.getCodePresta());
                return;
            }
            case 5: {
                this.target.setComplPresta(this.entry.getComplPresta());
                return;
            }
            case 6: {
                this.target.setMtHono(this.entry.getMtHono());
                return;
            }
            case 7: {
                this.target.setQualDep(this.entry.getQualDep());
                return;
            }
            case 8: {
                this.target.setCoeff(this.entry.getCoeff());
                return;
            }
            case 9: {
                this.target.setQuantite(this.entry.getQuantite());
                return;
            }
            case 10: {
                this.target.setDenombrement(this.entry.getDenombrement());
                return;
            }
            case 11: {
                this.target.setPrixUnit(this.entry.getPrixUnit());
                return;
            }
            case 12: {
                this.target.setBaseRemb(this.entry.getBaseRemb());
                return;
            }
            case 13: {
                this.target.setTaux(this.entry.getTaux());
                return;
            }
            case 14: {
                this.target.setMtRembAmo(this.entry.getMtRembAmo());
                return;
            }
            case 15: {
                this.target.setMtTheoAmc(this.entry.getMtTheoAmc());
                return;
            }
            case 16: {
                this.target.setMtMajoTMAssur(this.entry.getMtMajoTMAssur());
                return;
            }
            // Numbers below 1 or above 16, such as 17, are logged with lineOffset and thrown as
            // ZoneMemoireStsException.
            default: {
                InfoPrestationWriter.LOGGER.warn("Pas de champ n°{} dans le groupe {} renvoyé par les STS", n, this.lineOffset);
                throw new ZoneMemoireStsException(new StringBuilder("Pas de champ n°").append(n).append(" dans le groupe ").append(this.lineOffset).append(" renvoyé par les STS").toString());
            }
        }
    }
}
