package com.welnovia.areafse.commons.interaction.deport.descriptions;

import com.welnovia.areafse.commons.dto.facture.FactureDto;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;

/**
 * Ecran avec aperçu d'une facture et possibilité de demander le passage en correction manuelle AMC
 */
public class EcranApercuFacture extends Ecran implements IMarshallable {
    private boolean topMontantAMCForcable;
    private FactureDto facture;
    public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory|";

    /**
     * @param titre
     * @param message
     * @param topMontantAMCForcable
     * @param facture
     */
    public EcranApercuFacture(String titre, String message, boolean topMontantAMCForcable, FactureDto facture) {
        // The title and message are handled by Ecran. The facture is kept by reference, not
        // copied, and may be null.
        super(titre, message);
        this.topMontantAMCForcable = topMontantAMCForcable;
        this.facture = facture;
    }

    /**
     * @return the facture
     */
    public FactureDto getFacture() {
        return facture;
    }

    /**
     * @param facture
     *            the facture to set
     */
    public void setFacture(FactureDto facture) {
        this.facture = facture;
    }

    /**
     * @param topMontantAMCForcable
     *            the topMontantAMCForcable to set
     */
    public void setTopMontantAMCForcable(boolean topMontantAMCForcable) {
        this.topMontantAMCForcable = topMontantAMCForcable;
    }

    /**
     * @return the topMontantAMCForcable
     */
    public boolean isTopMontantAMCForcable() {
        return topMontantAMCForcable;
    }

    // Accesseurs et marshalling utilisés par le binding JiBX
    public boolean JiBX_access_load_topMontantAMCForcable_2_0() {
        return topMontantAMCForcable;
    }

    public FactureDto JiBX_access_load_facture_2_0() {
        return facture;
    }

    @Override
    public void marshal(IMarshallingContext context) throws JiBXException {
        // This looks up the marshaller registered under this class's full name. The string must
        // match both the binding and JiBX_getName, or marshalling fails.
        context.getMarshaller("com.welnovia.areafse.commons.interaction.deport.descriptions.EcranApercuFacture")
                .marshal(this, context);
    }

    public String JiBX_getName() {
        return "com.welnovia.areafse.commons.interaction.deport.descriptions.EcranApercuFacture";
    }

}
