/*
 * Abstract base for segment writers that append an invoice line's data, group by group, to a
 * native SGD writer through SgdNative.addGroup and addField. Each protected final helper opens one
 * numbered group, then adds its fields in a fixed order. Every helper starts with this writer's
 * sequence number, so the order of the addField calls is the group's layout. All helpers write to
 * the writerId field, which subclasses receive through writeSegment. Nothing in this class assigns
 * that field, so it must be set before any helper runs. Optional values are passed as null rather
 * than skipped, keeping one addField call per position.
 */
package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.dto.facture.BaseRembTheoAmo;
import com.welnovia.areafse.commons.dto.facture.EntentePrealable;
import com.welnovia.areafse.commons.dto.facture.Etm;
import com.welnovia.areafse.commons.dto.facture.Executant;
import com.welnovia.areafse.commons.dto.facture.FiliereSoins;
import com.welnovia.areafse.commons.dto.facture.ForcageAmc;
import com.welnovia.areafse.commons.dto.facture.ForcageAmo;
import com.welnovia.areafse.commons.dto.facture.InfoPrestation;
import com.welnovia.areafse.commons.dto.facture.Lpp;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.dto.facture.PreventionCommuneAmoAmc;
import com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC;
import com.welnovia.areafse.commons.dto.sts.ParamFormule;
import com.welnovia.areafse.commons.enums.GroupeFonctionnelGeneral;
import com.welnovia.areafse.commons.exception.FatalError;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Méthodes présentes dans tous les writer de segment
 */
public abstract class SegmentWriter {

    /**
     * The logger is named after SegmentWriter itself, so messages from every subclass appear under
     * this one name.
     */
    private final Logger logger = LoggerFactory.getLogger(SegmentWriter.class.getName());

    /**
     * The helpers in this class take their data from parameters and never read this field, so it
     * is only held for subclasses.
     */
    protected Prestation prestation;
    protected boolean active;
    /**
     * Identifier of the SGD writer that every helper appends to; the constructor leaves it at 0.
     */
    protected int writerId;
    /**
     * Sequence number written as the first field of every group. It is private with no setter, so
     * all groups written by one instance carry the same value.
     */
    private int sequence;

    protected SegmentWriter(Prestation prestation, int sequence) {
        this.prestation = prestation;
        this.sequence = sequence;
    }


    /**
     * Méthode principale du SegmentWriter, c'est cette fonction qui conditionne l'écriture du segment
     * @param writerId indentifiant nécessaire pour écrire dans le bon writer SGD
     * @param active true si le segment doit être écrit
     */
    public abstract void writeSegment(int writerId, boolean active);



    /**
     * Ajoute au writer le groupe Prestation (1610)
     * @param prestation prestation à utiliser
     */
    protected final void writePrestation(InfoPrestation prestation) {
        // The parameter prestation shadows the field of the same name, so every read below is on
        // the InfoPrestation argument. The INDEMNITES_DEPLACEMENT group is refused before anything
        // is written, so a rejected line leaves no partial 1610 group; a null group passes the
        // check.
        if (prestation.getGroupeFoncGen() != null
                && prestation.getGroupeFoncGen() == GroupeFonctionnelGeneral.INDEMNITES_DEPLACEMENT) {
            logger.error("Groupe Fonctionnel non implémenté : {}", prestation.getGroupeFoncGen().toString());
            throw new FatalError("Groupe Fonctionnel non implémenté : " + prestation.getGroupeFoncGen().toString());
        }
        SgdNative.addGroup(this.writerId, 1610);

        SgdNative.addField(this.writerId, String.valueOf(this.sequence));
        // The date is the string form of getDateExec followed by four zero characters. There is no
        // null guard here, so the date must be present.
        SgdNative.addField(this.writerId, prestation.getDateExec() + "0000");
        // The execution place is written as the flag 1 or 0 from the boolean.
        if (prestation.isLieuExec()) {
            SgdNative.addField(this.writerId, "1");
        } else {
            SgdNative.addField(this.writerId, "0");
        }
        SgdNative.addField(this.writerId, prestation.getCodePresta());
        // Optional values are null-checked: present ones become text or their code, and absent
        // ones are passed as null so the field keeps its position. The values from getMtHono,
        // getPrixUnit, getBaseRemb, getTaux and getMtRembAmo are converted without a check.
        SgdNative.addField(this.writerId, prestation.getComplPresta() != null ? prestation.getComplPresta().getCode()
                : null);
        SgdNative.addField(this.writerId, String.valueOf(prestation.getMtHono()));
        SgdNative.addField(this.writerId, prestation.getQualDep() != null ? prestation.getQualDep().getCode() : null);
        SgdNative.addField(this.writerId, prestation.getCoeff() != null ? String.valueOf(prestation.getCoeff()) : null);
        SgdNative.addField(this.writerId,
                prestation.getQuantite() != null ? String.valueOf(prestation.getQuantite()) : null);
        SgdNative.addField(this.writerId,
                prestation.getDenombrement() != null ? String.valueOf(prestation.getDenombrement()) : null);
        SgdNative.addField(this.writerId, String.valueOf(prestation.getPrixUnit()));
        SgdNative.addField(this.writerId, String.valueOf(prestation.getBaseRemb()));
        SgdNative.addField(this.writerId, String.valueOf(prestation.getTaux()));
        SgdNative.addField(this.writerId, String.valueOf(prestation.getMtRembAmo()));
        SgdNative.addField(this.writerId,
                prestation.getMtTheoAmc() != null ? String.valueOf(prestation.getMtTheoAmc()) : null);
        SgdNative.addField(this.writerId,
                prestation.getMtMajoTMAssur() != null ? String.valueOf(prestation.getMtMajoTMAssur()) : null);
    }

    /**
     * Ajoute au writer le groupe Prestation (1610)
     * @param info prestation à utiliser
     */
    private void writePrestationFields(InfoPrestation info) {
        // Writes the same sixteen 1610 fields in the same order as writePrestation, but without
        // the functional-group check, so an INDEMNITES_DEPLACEMENT line does not throw here.
        SgdNative.addGroup(writerId, 1610);

        SgdNative.addField(writerId, String.valueOf(sequence));
        SgdNative.addField(writerId, info.getDateExec() + "0000");
        if (info.isLieuExec()) {
            SgdNative.addField(writerId, "1");
        } else {
            SgdNative.addField(writerId, "0");
        }
        SgdNative.addField(writerId, info.getCodePresta());
        SgdNative.addField(writerId, info.getComplPresta() != null ? info.getComplPresta().getCode()
                : null);
        SgdNative.addField(writerId, String.valueOf(info.getMtHono()));
        SgdNative.addField(writerId, info.getQualDep() != null ? info.getQualDep().getCode() : null);
        SgdNative.addField(writerId, info.getCoeff() != null ? String.valueOf(info.getCoeff()) : null);
        SgdNative.addField(writerId,
                info.getQuantite() != null ? String.valueOf(info.getQuantite()) : null);
        SgdNative.addField(writerId,
                info.getDenombrement() != null ? String.valueOf(info.getDenombrement()) : null);
        SgdNative.addField(writerId, String.valueOf(info.getPrixUnit()));
        SgdNative.addField(writerId, String.valueOf(info.getBaseRemb()));
        SgdNative.addField(writerId, String.valueOf(info.getTaux()));
        SgdNative.addField(writerId, String.valueOf(info.getMtRembAmo()));
        SgdNative.addField(writerId,
                info.getMtTheoAmc() != null ? String.valueOf(info.getMtTheoAmc()) : null);
        SgdNative.addField(writerId,
                info.getMtMajoTMAssur() != null ? String.valueOf(info.getMtMajoTMAssur()) : null);
    }

    /**
     * Ajoute au writer le groupe Etm (1820)
     * @param etm Etm à utiliser
     */
    protected final void writeEtm(Etm etm) {
        SgdNative.addGroup(this.writerId, 1820);

        SgdNative.addField(this.writerId, String.valueOf(this.sequence));
        // The justification code is read through getCodeJustificationETM().getCode() with no null
        // check, so the Etm must carry one or a NullPointerException ends the group after its
        // sequence field.
        SgdNative.addField(this.writerId, etm.getCodeJustificationETM().getCode());
    }

    /**
     * Ajoute au writer le groupe EntentePrealable (1840)
     * @param ep EntentePrealable à utiliser
     */
    protected final void writeEntentePrealable(EntentePrealable ep) {
        SgdNative.addGroup(this.writerId, 1840);

        SgdNative.addField(this.writerId, String.valueOf(this.sequence));
        // The agreement code is passed through String.valueOf. The request date then gets the same
        // four-zero suffix as the other dates in this class.
        SgdNative.addField(this.writerId, String.valueOf(ep.getAccordEp().getCode()));
        SgdNative.addField(this.writerId, ep.getDateDemEp() + "0000");
        SgdNative.addField(this.writerId, ep.getIdEp());
    }

    /**
     * Ajoute au writer le groupe Executant (1870)
     * @param executant executant à utiliser
     */
    protected final void writeExecutant(Executant executant) {
        SgdNative.addGroup(this.writerId, 1870);

        // Traitement automatique des clefs
        SgdNative.addField(this.writerId, String.valueOf(this.sequence));
        // The billing identifier is split into everything but its last character and that last
        // character, written as two fields: 123456789 gives 12345678, then 9. It must be non-null
        // and non-empty, otherwise substring throws.
        SgdNative.addField(this.writerId, executant.getNumIdentFactExecutant().substring(0,
                executant.getNumIdentFactExecutant().length() - 1));
        SgdNative.addField(this.writerId, executant.getNumIdentFactExecutant()
                .substring(executant.getNumIdentFactExecutant().length() - 1));
        SgdNative.addField(this.writerId, executant.getSpecialiteExecutant());
        SgdNative.addField(this.writerId, executant.getZoneTarifaireExecutant());
        SgdNative.addField(this.writerId, executant.getCondExerciceExecutant().getCode());
        SgdNative.addField(this.writerId, String.valueOf(executant.getCodeConventionnelExecutant().getCode()));
        // The getRppsExecutant value is split the same way into body and last character, but a
        // null value yields two null fields instead.
        SgdNative.addField(this.writerId,
                executant.getRppsExecutant() != null
                        ? executant.getRppsExecutant()
                                .substring(0, executant.getRppsExecutant().length() - 1)
                        : null);
        SgdNative.addField(this.writerId, executant.getRppsExecutant() != null
                ? executant.getRppsExecutant().substring(executant.getRppsExecutant().length() - 1) : null);
        SgdNative.addField(this.writerId, executant.getNumIdentStructExecutant());
    }

    /**
     * Ajoute au writer le groupe FiliereSoins (1890)
     * @param filiere informations sur la filière à utiliser
     */
    protected final void writeFiliereSoins(FiliereSoins filiere) {
        SgdNative.addGroup(this.writerId, 1890);

        SgdNative.addField(this.writerId, String.valueOf(this.sequence));
        SgdNative.addField(this.writerId, filiere.getIdFiliereSoins());
    }

    /**
     * Ajoute au writer le groupe ForcageAMO (2000)
     * @param forcage forçage AMO à utiliser
     */
    protected final void writeForcageAmo(ForcageAmo forcage) {
        SgdNative.addGroup(this.writerId, 2000);

        SgdNative.addField(this.writerId, String.valueOf(this.sequence));
        SgdNative.addField(this.writerId, forcage.getIndForcageAmo());
    }

    /**
     * Group 2010 mirrors the AMO forcing group 2000: the sequence, then the AMC forcing indicator.
     */
    protected final void writeForcageAmc(ForcageAmc amc) {
        SgdNative.addGroup(this.writerId, 2010);

        SgdNative.addField(this.writerId, String.valueOf(this.sequence));
        SgdNative.addField(this.writerId, amc.getIndForcageAmc());
    }

    /**
     * Group 2020 holds the sequence and the getBaseRembTheo value converted to text.
     */
    protected final void writeBaseRembTheoAmo(BaseRembTheoAmo baseRemb) {
        SgdNative.addGroup(this.writerId, 2020);

        SgdNative.addField(this.writerId, String.valueOf(this.sequence));
        SgdNative.addField(this.writerId, String.valueOf(baseRemb.getBaseRembTheo()));
    }

    protected final void writePreventionCommune(PreventionCommuneAmoAmc prevention) {
        SgdNative.addGroup(this.writerId, 2030);

        SgdNative.addField(this.writerId, String.valueOf(this.sequence));
        // Only a line flagged by isTopPrevCommAmoAmc is written, with the letter O and then the
        // qualifier. Otherwise the error is logged and a FatalError is thrown, but group 2030 and
        // its sequence field have already been added to the writer at that point.
        if (prevention.isTopPrevCommAmoAmc()) {
            SgdNative.addField(this.writerId, "O");
            SgdNative.addField(this.writerId, prevention.getQualifDispPrevention());
        } else {
            logger.error("Pas de groupe 2030, hors prévention commune AMO/AMC");
            throw new FatalError("Pas de groupe 2030, hors prévention commune AMO/AMC");
        }
    }

    protected final void writeLpp(Lpp lpp) {
        SgdNative.addGroup(this.writerId, 1730);
        SgdNative.addField(this.writerId, String.valueOf(this.sequence));
        SgdNative.addField(this.writerId, lpp.getCodeLpp());
        SgdNative.addField(this.writerId, lpp.getTypePrestaLpp().getCode());
        SgdNative.addField(this.writerId, lpp.getSiretFabricant());
        // Both dates get the four-zero suffix, but only the end date may be null, in which case a
        // null field is written. The eleven fields start with the sequence.
        SgdNative.addField(this.writerId, lpp.getDateDebut() + "0000");
        SgdNative.addField(this.writerId, lpp.getDateFin() != null ? lpp.getDateFin() + "0000" : null);
        SgdNative.addField(this.writerId, String.valueOf(lpp.getTarifLpp()));
        SgdNative.addField(this.writerId, String.valueOf(lpp.getNbUnites()));
        SgdNative.addField(this.writerId, String.valueOf(lpp.getPrixUnitairePublicLpp()));
        SgdNative.addField(this.writerId, String.valueOf(lpp.getMtTotalLpp()));
        SgdNative.addField(this.writerId, String.valueOf(lpp.getMtTotalTtc()));
    }
    
    /**
     * Group 3710 carries a variable-length list: after the sequence and formula id come the
     * parameter count, then one id/value pair per parameter.
     */
    protected final void writeFormulePresta(FormulePrestaAMC amc) {
        SgdNative.addGroup(this.writerId, 3710);
        
        SgdNative.addField(this.writerId, String.valueOf(this.sequence));
        SgdNative.addField(this.writerId, amc.getIdFormule());
        
        // With two parameters the fields are 2, id1, value1, id2, value2. A null list writes 0 and
        // no pairs, and an empty list gives the same result through size().
        if(amc.getParametres() == null) {
            SgdNative.addField(this.writerId, "0");
        } else {
            SgdNative.addField(this.writerId, String.valueOf(amc.getParametres().size()));
            for(ParamFormule p : amc.getParametres()) {
                SgdNative.addField(this.writerId, String.valueOf(p.getIdParam()));
                SgdNative.addField(this.writerId, String.valueOf(p.getValeur()));
            }
        }
    }
}
