/*
 * Mutable bean describing one formula parameter: a short id, a label, a TypeParamFormule type and
 * an optional Integer value, with unchecked getters and setters.
 */
package com.welnovia.areafse.commons.sts;

import com.welnovia.areafse.commons.enums.TypeParamFormule;

public final class DescriptionParamFormule {

    private short idParam;
    private String libParam;
    private TypeParamFormule typeParam;
    /**
     * Boxed, so it stays null until a value is set, unlike idParam, which defaults to 0.
     */
    private Integer valeur;


    public short getIdParam() {
        return idParam;
    }

    public void setIdParam(short idParam) {
        this.idParam = idParam;
    }

    public String getLibParam() {
        return libParam;
    }

    public void setLibParam(String libParam) {
        this.libParam = libParam;
    }


    public TypeParamFormule getTypeParam() {
        return typeParam;
    }

    public void setTypeParam(TypeParamFormule typeParam) {
        this.typeParam = typeParam;
    }

    public Integer getValeur() {
        return valeur;
    }


    public void setValeur(Integer valeur) {
        this.valeur = valeur;
    }


}
