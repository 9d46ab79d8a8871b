/*
 * Carries the reader's system date and time as a single string that JiBX can marshal and
 * unmarshal. Both directions go to the marshaller or unmarshaller registered in the context under
 * this class's fully qualified name, and the field is reached through its accessor pair.
 */
package com.welnovia.areafse.commons.config;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

/**
 * Date système du lecteur.
 */
public class DateLecteur implements IUnmarshallable, IMarshallable {
    /**
     * Kept as raw text; nothing in this class parses or checks it.
     */
    private String dateHeureLect;
    /**
     * Pipe-separated factory list read by JiBX lookups; every listed factory has to exist at
     * runtime.
     */
    public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.config.JiBX_DateLecteurFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|";

    public DateLecteur() {
        super();
    }

    /**
     * The parameter name describes a year-month-day-hour-minute-second layout, but the value is
     * stored as given without any format check.
     */
    public DateLecteur(final String dateHeureLectAAAAMMJJhhmmss) {
        super();
        this.dateHeureLect = dateHeureLectAAAAMMJJhhmmss;
    }

    public String getDateHeureLect() {
        return dateHeureLect;
    }

    public void setDateHeureLect(String dateHeureLect) {
        this.dateHeureLect = dateHeureLect;
    }

    public void JiBX_access_store_dateHeureLect_1_0(String value) {
        dateHeureLect = value;
    }

    public void unmarshal(IUnmarshallingContext context) throws JiBXException {
        // The lookup key has to match JiBX_getName and JiBX_className, so all three strings change
        // together.
        context.getUnmarshaller("com.welnovia.areafse.commons.config.DateLecteur").unmarshal(this, context);
    }

    public String JiBX_getName() {
        return "com.welnovia.areafse.commons.config.DateLecteur";
    }

    public String JiBX_access_load_dateHeureLect_1_0() {
        return dateHeureLect;
    }

    @Override
    public void marshal(IMarshallingContext context) throws JiBXException {
        context.getMarshaller("com.welnovia.areafse.commons.config.DateLecteur").marshal(this, context);
    }

    public String JiBX_className() {
        return "com.welnovia.areafse.commons.config.DateLecteur";
    }
}
