package com.welnovia.areafse.commons.cesi.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour MatriculeType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MatriculeType", propOrder = {
    "num",
    "cle"
})
public class MatriculeType {

    // Num and Cle are stored as separate strings and written in propOrder order, Num first;
    // nothing here checks that the key matches the number.
    @XmlElement(name = "Num")
    protected String num;
    @XmlElement(name = "Cle")
    protected String cle;

    /**
     * Obtient la valeur de la propriété num.
     * 
     */
    public String getNum() {
        return num;
    }

    /**
     * Définit la valeur de la propriété num.
     * 
     */
    public void setNum(String value) {
        this.num = value;
    }

    /**
     * Obtient la valeur de la propriété cle.
     * 
     */
    public String getCle() {
        return cle;
    }

    /**
     * Définit la valeur de la propriété cle.
     * 
     */
    public void setCle(String value) {
        this.cle = value;
    }

}
