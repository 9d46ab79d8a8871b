/*
 * Holds a supplier prestation (Famille.FOURNISSEUR) with its list of Lpp articles, on top of the
 * fields inherited from Prestation. The list drives three things. estUnPrestationReparationLPP
 * scans it for a repair article. verifierStructure checks its amounts against infoPresta and then
 * stores its size as the count. readExternal and writeExternal put it after the parent's data. The
 * JiBX_access_* pairs and marshal/unmarshal let the JiBX bindings named in JiBX_bindingList read
 * and write the same fields as XML.
 */
package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC;
import com.welnovia.areafse.commons.enums.Famille;
import com.welnovia.areafse.commons.enums.QualificatifDepense;
import com.welnovia.areafse.commons.enums.TypePrestationLpp;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Bean de Prestation
 *
 */
 public final class PrestationFR extends Prestation implements Externalizable, IUnmarshallable, IMarshallable{



    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(PrestationFR.class.getName());

    /**
     * Written by writeExternal between the parent's data and the list; no method here reassigns
     * it, so it is 1 on every instance.
     */
    private int __version = 1;
    /**
     * Liste des codes LPP de la prestation
     */
    private List<Lpp> listLpp;

    /**
     * Pipe-delimited names of the JiBX binding factory classes this class is bound in; the string
     * starts and ends with a pipe.
     */
    public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory|com.welnovia.areafse.commons.dto.facture.JiBX_PrestationFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory|";

    /**
     * Public no-argument constructor, which Externalizable deserialization also needs; it fixes
     * the family to FOURNISSEUR.
     */
    public PrestationFR() {
        super(Famille.FOURNISSEUR);
    }

    /**
     * Returns true as soon as one article has type REPARATION, and a null or empty list gives
     * false; with one article of another type followed by a REPARATION one, it returns true on the
     * second iteration.
     */
    @Override
    public boolean estUnPrestationReparationLPP() {
        if(listLpp==null)
            return false;
        for (Lpp lpp : listLpp) {
            if (lpp.getTypePrestaLpp() == TypePrestationLpp.REPARATION) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads in exactly the order writeExternal writes: parent fields, the version int, then the
     * list. Changing one side without the other shifts every following value. The cast is
     * unchecked, so element types are only checked when elements are used.
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException,
            ClassNotFoundException {
        super.readExternal(in);
        // version de sérialisation, lue mais non exploitée
        in.readInt();
        this.listLpp = (List<Lpp>)in.readObject();
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        super.writeExternal(out);
        out.writeInt(this.__version);
        out.writeObject(listLpp);
    }

    @Override
    public void verifierStructure() throws StructureIncorrecteException {

        // Parent checks run first, so a parent failure is reported before any LPP rule.
        super.verifierStructure();

        int cumulTTC = 0;
        int cumulLPP = 0;

        // A null list skips every LPP check and leaves the count in infoPresta unchanged.
        if(this.listLpp!=null) {
            // Eleven or more articles are refused, and exactly 10 passes.
            if (this.listLpp.size()> 10) {
                logger.warn("Impossible de définir plus de 10 codes LPP pour une même prestation");
                throw new StructureIncorrecteException(
                        "Impossible de définir plus de 10 codes LPP pour une même prestation");
            }


            // The amount checks apply only when there is at least one article; an empty list goes
            // straight to setting the count to 0.
            if ( !listLpp.isEmpty() ) {
                for (Lpp lpp : listLpp) {
                    cumulTTC += lpp.getMtTotalTtc();
                    cumulLPP += lpp.getMtTotalLpp();
                }

                // Articles with TTC 1500 and 2500 give cumulTTC 4000, so mtHono must be 4000,
                // unless the expense qualifier is GRATUIT, in which case any mtHono is accepted.
                if(infoPresta.getMtHono() != cumulTTC && infoPresta.getQualDep() != QualificatifDepense.GRATUIT) {
                    logger.warn("Montant des honoraires différent de la somme des montants TTC des articles LPP");
                    throw new StructureIncorrecteException("Montant des honoraires différent de la somme des montants TTC des articles LPP");
                }

                // This rule has no GRATUIT exception: with LPP amounts 1200 and 800, prixUnit must
                // be 2000 whatever the qualifier.
                if(infoPresta.getPrixUnit().intValue() != cumulLPP) {
                    logger.warn("Prix Unitaire de la prestation différent de la somme des montants LPP de chaque article");
                    throw new StructureIncorrecteException("Prix Unitaire de la prestation différent de la somme des montants LPP de chaque article");
                }
            }

            // renseigne la dénombrement
            infoPresta.setDenombrement(listLpp.size());

        }

    }

    public List<Lpp> getListLpp() {
        return listLpp;
    }

    public void setListLpp(List<Lpp> listLpp) {
        this.listLpp = listLpp;
    }

    @Override
    public String toString() {
        return "PrestationFR [__version=" + __version + ", listLpp=" + listLpp
                + ", infoPresta=" + infoPresta + ", etm=" + etm + ", ep=" + ep
                + ", filiereSoins=" + filiereSoins + ", forcageAMO="
                + forcageAMO + ", forcageAMC=" + forcageAMC
                + ", baseRembTheoAMO=" + baseRembTheoAMO
                + ", prevCommAmoAmc=" + prevCommAmoAmc + ", plafondCMU="
                + plafondCMU + ", formulePresta=" + formulePresta
                + ", libFormulePresta=" + libFormulePresta
                + ", resteAVentiler_S403=" + resteAVentiler_S403 + "]";
    }

    /**
     * Load/store pairs that the JiBX marshaller and unmarshaller use to reach fields declared in
     * Prestation, as well as listLpp; they read and assign the fields directly, with no checks.
     */
    public Etm JiBX_access_load_etm_2_0() {
        return this.etm;
    }

    public void JiBX_access_store_etm_2_0(Etm newValue) {
        this.etm = newValue;
    }

    public EntentePrealable JiBX_access_load_ep_2_0() {
        return this.ep;
    }

    public void JiBX_access_store_ep_2_0(EntentePrealable newValue) {
        this.ep = newValue;
    }

    public FiliereSoins JiBX_access_load_filiereSoins_2_0() {
        return this.filiereSoins;
    }

    public void JiBX_access_store_filiereSoins_2_0(FiliereSoins newValue) {
        this.filiereSoins = newValue;
    }

    public PreventionCommuneAmoAmc JiBX_access_load_prevCommAmoAmc_2_0() {
        return this.prevCommAmoAmc;
    }

    public void JiBX_access_store_prevCommAmoAmc_2_0(
            PreventionCommuneAmoAmc newValue) {
        this.prevCommAmoAmc = newValue;
    }

    public void JiBX_access_store_plafondCMU_2_0(Integer newValue) {
        this.plafondCMU = newValue;
    }

    public void JiBX_access_store_topGenererSupplementAT_2_0(Boolean newValue) {
        this.topGenererSupplementAT = newValue;
    }

    public Executant JiBX_access_load_executant_2_0() {
        return this.executant;
    }

    public void JiBX_access_store_executant_2_0(Executant newValue) {
        this.executant = newValue;
    }

    public List JiBX_access_load_listLpp_2_0() {
        return this.listLpp;
    }

    public void JiBX_access_store_listLpp_2_0(List newValue) {
        this.listLpp = newValue;
    }

    public FormulePrestaAMC JiBX_access_load_formulePresta_2_0() {
        return this.formulePresta;
    }

    public void JiBX_access_store_formulePresta_2_0(FormulePrestaAMC newValue) {
        this.formulePresta = newValue;
    }

    /**
     * Looks up the unmarshaller registered in the context under this class's full name and fills
     * this instance in place; it uses the same name string that JiBX_getName and JiBX_className
     * return.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.PrestationFR").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.welnovia.areafse.commons.dto.facture.PrestationFR";
    }

    public Integer JiBX_access_load_plafondCMU_2_0() {
        return this.plafondCMU;
    }

    public Boolean JiBX_access_load_topGenererSupplementAT_2_0() {
        return this.topGenererSupplementAT;
    }

    /**
     * Mirrors unmarshal: it writes this instance through the marshaller registered under the same
     * class name.
     */
    @Override
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.welnovia.areafse.commons.dto.facture.PrestationFR").marshal(this, ctx);
    }

 public String JiBX_className() {
  return "com.welnovia.areafse.commons.dto.facture.PrestationFR";
 }
}
