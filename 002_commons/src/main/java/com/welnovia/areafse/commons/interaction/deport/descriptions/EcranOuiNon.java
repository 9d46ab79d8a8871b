package com.welnovia.areafse.commons.interaction.deport.descriptions;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;

/**
 * Ecran de confirmation Oui/Non, avec option de mémorisation du choix
 */
public class EcranOuiNon extends Ecran implements IMarshallable {
    private boolean topMemorisable;
    public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory|";

    /**
     *
     * @param titre
     * @param message
     * @param topMemorisable
     */
    public EcranOuiNon(String titre, String message, boolean topMemorisable) {
        // Flag sent to the remote screen telling whether the user may have the answer remembered.
        super(titre, message);
        this.setTopMemorisable(topMemorisable);
    }

    /**
     * @param topBoutonsTous
     *            the topMemorisable to set
     */
    public void setTopMemorisable(boolean topBoutonsTous) {
        this.topMemorisable = topBoutonsTous;
    }

    /**
     * @return the topMemorisable
     */
    public boolean isTopMemorisable() {
        return topMemorisable;
    }

    // Accesseur et marshalling utilisés par le binding JiBX
    public boolean JiBX_access_load_topMemorisable_2_0() {
        return topMemorisable;
    }

    @Override
    public void marshal(IMarshallingContext context) throws JiBXException {
        // The marshaller key must stay equal to the full class name returned by JiBX_getName.
        context.getMarshaller("com.welnovia.areafse.commons.interaction.deport.descriptions.EcranOuiNon")
                .marshal(this, context);
    }

    public String JiBX_getName() {
        return "com.welnovia.areafse.commons.interaction.deport.descriptions.EcranOuiNon";
    }
}
