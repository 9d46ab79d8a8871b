package com.welnovia.areafse.connect.diagnostic.fieldgroup;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC;
import com.welnovia.areafse.commons.dto.sts.ParamFormule;

import java.util.LinkedList;
import java.util.List;

/**
 * Recopie le contenu d'un groupe {@link com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC FormulePrestaAMC} vers la facture. 
 */
public final class FormulePrestaAmcWriter extends FactureLineProcessor {
    /**
     * Donnée source.
     */
    private FormulePrestaAMC entry;
    /**
     * Donnée destination.
     */
    private FormulePrestaAMC target;

    /**
     * Initialise le recopieur.
     * @param entry la donnée source
     * @param linesFormat la liste transmise au traitement parent
     */
    public FormulePrestaAmcWriter(final FormulePrestaAMC entry, final List linesFormat) {
        super(1330, linesFormat);
        this.entry = entry;
    }

    /**
     * À l'entrée dans la facture, préparer la donnée réceptrice.
     * @param facture la facture
     */
    @Override
    protected final void onFacture(final FactureDto facture) {
        Prestation presta = (Prestation) facture.getPrestations().get(this.factureId);
        if (presta.getFormulePresta() == null) {
            presta.setFormulePresta(new FormulePrestaAMC());
        }
        this.target = presta.getFormulePresta();

        // A missing parameter list is replaced by an empty one before resizing.
        if (this.target.getParametres() == null) {
            this.target.setParametres(new LinkedList());
        }

        List list = this.target.getParametres();
        List source = this.entry.getParametres();

        // The target parameter list is trimmed or padded to the source size, so every index used
        // by onLine exists in both lists.
        while (list.size() > source.size()) {
            list.remove(list.size() - 1);
        }
        while (list.size() < source.size()) {
            list.add(new ParamFormule());
        }
    }

    /**
     * Pour chaque ligne, recopier les champs dans la donnée réceptrice.
     * @param linePosition la ligne
     */
    @Override
    protected final void onLine(final int linePosition) {
        switch(linePosition) {
            // Lines 1 and 3 carry no field; any other unknown line is treated as a parameter line,
            // so no exception is raised here.
            case 1:
                break;
            case 2:
                this.target.setIdFormule(this.entry.getIdFormule());
                break;
            case 3:
                break;
            default:
                // From line 4 on, lines come in pairs per parameter: even lines copy the id, odd
                // lines the value. Example: lines 4 and 5 address parameter 0, lines 6 and 7
                // parameter 1.
                if (linePosition % 2 == 0) {
                    ((ParamFormule) this.target.getParametres().get((linePosition - 4) / 2)).setIdParam(((ParamFormule) this.entry.getParametres().get((linePosition - 4) / 2)).getIdParam());
                } else {
                    ((ParamFormule) this.target.getParametres().get((linePosition - 5) / 2)).setValeur(((ParamFormule) this.entry.getParametres().get((linePosition - 5) / 2)).getValeur());
                }
                break;
        }
    }
}
