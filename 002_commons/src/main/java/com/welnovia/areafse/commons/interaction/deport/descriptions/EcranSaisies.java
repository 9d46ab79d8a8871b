/*
 * Describes an input screen holding a list of parameter descriptions, each giving a type, label,
 * default value and optional size and value bounds, on top of the title and message held by Ecran.
 * JiBX serializes the screen through marshal, which fetches the marshaller registered under this
 * class's fully qualified name.
 */
package com.welnovia.areafse.commons.interaction.deport.descriptions;

import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;

/**
 * Ecran de saisie de paramètre(s)
 */
public class EcranSaisies extends Ecran implements IMarshallable {
    private List<DescriptionParamSaisie> listDescr;
    public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory|";

    /**
     * Constructeur
     *
     * @param titre
     * @param message
     * @param listDescr
     */
    public EcranSaisies(String titre, String message, List<DescriptionParamSaisie> listDescr) {
        super(titre, message);
        // The caller's list is kept by reference, not copied, so later changes to it show up when
        // the screen is marshalled; null is accepted.
        this.listDescr = listDescr; 
    }

    /**
     * @return the listDescr
     */
    public List<DescriptionParamSaisie> getListDescr() {
        return listDescr;
    }

    /**
     * @param listDescr
     *            the listDescr to set
     */
    public void setListDescr(List<DescriptionParamSaisie> listDescr) {
        this.listDescr = listDescr;
    }

    // Accesseur et marshalling utilisés par le binding JiBX
    public List JiBX_access_load_listDescr_2_0() {
        return listDescr;
    }

    @Override
    public void marshal(IMarshallingContext context) throws JiBXException {
        // The key matches the name JiBX_getName returns; both must be kept in step if the class
        // moves.
        context.getMarshaller("com.welnovia.areafse.commons.interaction.deport.descriptions.EcranSaisies")
                .marshal(this, context);
    }

    public String JiBX_getName() {
        return "com.welnovia.areafse.commons.interaction.deport.descriptions.EcranSaisies";
    }
}
