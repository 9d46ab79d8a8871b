/*
 * Mutable bean describing one formula: an int numPresta, a formula id, a label, a calculTheo
 * string and its parameter descriptions as DescriptionParamFormule objects, each read and written
 * through a plain getter and setter with no checks.
 */
package com.welnovia.areafse.commons.sts;

import java.util.List;

public final class DescriptionFormuleAmc {

    private int numPresta;
    private String idFormule;
    private String libFormule;
    private String calculTheo;
    private List<DescriptionParamFormule> listDescParam;


    public int getNumPresta() {
        return numPresta;
    }


    public void setNumPresta(int numPresta) {
        this.numPresta = numPresta;
    }


    public String getIdFormule() {
        return idFormule;
    }

    public void setIdFormule(String idFormule) {
        this.idFormule = idFormule;
    }

    public String getLibFormule() {
        return libFormule;
    }

    public void setLibFormule(String libFormule) {
        this.libFormule = libFormule;
    }

    public String getCalculTheo() {
        return calculTheo;
    }

    public void setCalculTheo(String calculTheo) {
        this.calculTheo = calculTheo;
    }

    public List<DescriptionParamFormule> getListDescParam() {
        return listDescParam;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through getListDescParam.
     */
    public void setListDescParam(List<DescriptionParamFormule> listDescParam) {
        this.listDescParam = listDescParam;
    }

}
