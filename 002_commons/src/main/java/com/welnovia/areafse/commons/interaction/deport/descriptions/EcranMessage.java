/*
 * Describes an information screen that adds a message level to the title and message held by
 * Ecran. JiBX serializes it through marshal, which looks up the marshaller registered under the
 * class's fully qualified name and delegates to it, while JiBX_getName returns that same name.
 */
package com.welnovia.areafse.commons.interaction.deport.descriptions;

import com.welnovia.areafse.commons.enums.NiveauMessage;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;

/**
 * Ecran avec message d'information
 */
public class EcranMessage extends Ecran implements IMarshallable {
    private NiveauMessage niveau;
    public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory|";

    /**
     * @param titre
     * @param message
     * @param niveau
     */
    public EcranMessage(String titre, String message, NiveauMessage niveau) {
        super(titre, message);
        // The level goes through the setter; a null level is stored as given.
        this.setNiveau(niveau);
    }

    /**
     * @param niveau
     *            the niveau to set
     */
    public void setNiveau(NiveauMessage niveau) {
        this.niveau = niveau;
    }

    /**
     * @return the niveau
     */
    public NiveauMessage getNiveau() {
        return niveau;
    }

    // Accesseur et marshalling utilisés par le binding JiBX
    public NiveauMessage JiBX_access_load_niveau_2_0() {
        return niveau;
    }

    @Override
    public void marshal(IMarshallingContext context) throws JiBXException {
        // The lookup key is the same fully qualified name JiBX_getName returns, so both strings
        // must change together if the class is renamed or moved, or no marshaller is found.
        context.getMarshaller("com.welnovia.areafse.commons.interaction.deport.descriptions.EcranMessage")
                .marshal(this, context);
    }

    public String JiBX_getName() {
        return "com.welnovia.areafse.commons.interaction.deport.descriptions.EcranMessage";
    }

}
