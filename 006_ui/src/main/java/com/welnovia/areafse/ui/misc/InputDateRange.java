/*
 * JSF input component registered as dateRange holding a from and a to date; every render start
 * resets from to a fixed date and to to now, so values set earlier are overwritten.
 */
package com.welnovia.areafse.ui.misc;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.faces.component.FacesComponent;
import javax.faces.component.NamingContainer;
import javax.faces.component.UINamingContainer;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;

@FacesComponent("dateRange")
public class InputDateRange extends UIInput implements NamingContainer {

	private Date from;
	private Date to;

    /**
     * Returns the naming-container family rather than the input family UIInput would give.
     */
    @Override
    public String getFamily() {
        return UINamingContainer.COMPONENT_FAMILY;
    }
    
    
    @Override
    public void encodeBegin(FacesContext context) throws IOException {
    	// The pattern is day/month/year; if parsing fails, the trace is printed and from keeps its
    	// prior value.
    	SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    	String strdateFrom = "02/04/1957";
    	try
        {
    		from = dateFormat.parse(strdateFrom);
        }
    	catch (ParseException e)
        {
            e.printStackTrace();
        }
    	this.setTo(new Date());
        super.encodeBegin(context);
    }

	public void setFrom(Date from){
		this.from = from;
	}

	public Date getTo() {
		return to;
	}

	public void setTo(Date to) {
		this.to = to;
	}
	
	/**
	 * Returns a fresh instant on each call, separate from to.
	 */
	public Date getNow() {
		return new Date();
	}

	public Date getFrom() {
		return from;
	}
}
