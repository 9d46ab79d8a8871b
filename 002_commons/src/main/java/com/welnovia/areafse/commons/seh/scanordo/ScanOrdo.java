/*
 * Carries one scan-ordo message: an identifier, a timestamp and a Facture, plus nature and version
 * tags. Marshalling and unmarshalling go to the JiBX marshaller and unmarshaller that the context
 * finds under this class's fully qualified name. JiBX_getName and JiBX_className return that same
 * string, so if the class is renamed or moved, all of these strings must change together.
 */
package com.welnovia.areafse.commons.seh.scanordo;

import java.util.Date;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

/**
 * A ESB-EAFSE Scan-Ordo data object.
 * 
 */

public class ScanOrdo
implements IUnmarshallable, IMarshallable {

    public static final String NATURE = "SCANORDO";
    public static final String VERSION = "02.03";
                            
    private String identifiant;
    /**
     * The Date is stored by reference, so later changes the caller makes to it show in this
     * object.
     */
    private Date temps;
    private Facture facture;
    /**
     * nature and version start at NATURE and VERSION, so a new instance carries "SCANORDO" and
     * "02.03" without any setter call; the setters can still overwrite them.
     */
    private String nature = NATURE;
    private String version = VERSION;
    
    public String getIdentifiant() {
    	return identifiant;
    }
    
    public void setIdentifiant( String identifiant ) {
    	this.identifiant = identifiant;
    }

    public Date getTemps() {
    	return temps;
    }
    
    public void setTemps( Date temps ) {
    	this.temps = temps;
    }

    public Facture getFacture() {
    	return facture;
    }
    
    public void setFacture( Facture facture ) {
    	this.facture = facture;
    }
    
    public String getNature() {
    	return nature;
    }
    
    public void setNature( String nature ) {
    	this.nature = nature;
    }
    
    public String getVersion() {
    	return version;
    }
    
    public void setVersion( String version ) {
    	this.version = version;
    }


    /** unmarshaling methods */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException
    {
      // Fills this existing instance from the context rather than returning a new object.
      ctx.getUnmarshaller( "com.welnovia.areafse.commons.seh.scanordo.ScanOrdo" ).unmarshal( this, ctx );
    }

    /**
     * Get unique identifier for object type (called from unmarshalling code).
     *
     * @return name
     */
    public String JiBX_getName() {
      return "com.welnovia.areafse.commons.seh.scanordo.ScanOrdo";
    }

    /** marshaling methods */
    @Override
    public void marshal(IMarshallingContext ctx) throws JiBXException
    {
      ctx.getMarshaller( "com.welnovia.areafse.commons.seh.scanordo.ScanOrdo" ).marshal( this, ctx );
    }


	public static final String JiBX_bindingList =
	      "|com.welnovia.areafse.commons.seh.scanordo.JiBX_ScanOrdoFactory|";

    public String JiBX_className() {
        return "com.welnovia.areafse.commons.seh.scanordo.ScanOrdo";
    }
}
