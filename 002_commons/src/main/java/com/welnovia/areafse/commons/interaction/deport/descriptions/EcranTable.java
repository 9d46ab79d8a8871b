package com.welnovia.areafse.commons.interaction.deport.descriptions;

import com.welnovia.areafse.commons.enums.TypeSelection;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;

/**
 * Ecran d'aide à la saisie proposant un ensemble d'élément sous la forme d'une table (chaque colonne correspond à un
 * attribut de l'élément)
 */
public class EcranTable extends Ecran implements IMarshallable {
    private TypeSelection typeSelection;
    /**
     * Wildcard type, so any table subclass can be carried. The id returned by the client is
     * resolved through contenu.recupererSelection or recupererSelections.
     */
    private AbstractContenuEcranTable<?> contenu;
    public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory|";

    /**
     * Constructeur
     * 
     * @param titre
     * @param message
     * @param typeSelection
     * @param contenu
     *            contenu de la table
     */
    public EcranTable(String titre, String message, TypeSelection typeSelection,
            AbstractContenuEcranTable<?> contenu) {
        super(titre, message);
        this.typeSelection = typeSelection;
        this.contenu = contenu;
    }

    /**
     * @param typeSelection
     *            the typeSelection to set
     */
    public void setTypeSelection(TypeSelection typeSelection) {
        this.typeSelection = typeSelection;
    }

    /**
     * @return the typeSelection
     */
    public TypeSelection getTypeSelection() {
        return typeSelection;
    }

    /**
     * @return the contenu
     */
    public AbstractContenuEcranTable<?> getContenu() {
        return contenu;
    }

    /**
     * @param contenu
     *            the contenu to set
     */
    public void setContenu(AbstractContenuEcranTable<?> contenu) {
        this.contenu = contenu;
    }

    // Accesseurs et marshalling utilisés par le binding JiBX
    public TypeSelection JiBX_access_load_typeSelection_2_0() {
        return typeSelection;
    }

    public AbstractContenuEcranTable JiBX_access_load_contenu_2_0() {
        return contenu;
    }

    @Override
    public void marshal(IMarshallingContext context) throws JiBXException {
        // The marshaller key must stay equal to the full class name returned by JiBX_getName.
        context.getMarshaller("com.welnovia.areafse.commons.interaction.deport.descriptions.EcranTable")
                .marshal(this, context);
    }

    public String JiBX_getName() {
        return "com.welnovia.areafse.commons.interaction.deport.descriptions.EcranTable";
    }

}
