/*
 * Wraps the reply to a system-to-system call: a CodeRetour, a message, a session id and an
 * arbitrary payload. JiBX reads and writes the fields through the JiBX_access_load and
 * JiBX_access_store methods. marshal and unmarshal fetch the binding registered under the class's
 * fully qualified name. The binding list names two factories, so either of them can bind the same
 * object.
 */
package com.welnovia.areafse.commons.service.http;

import com.welnovia.areafse.commons.enums.CodeRetour;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

/**
 * Generic object for any System-to-System (Exe/Server) response message in client-server context.
 *
 */

public final class HTTPResponse
	implements IMarshallable, IUnmarshallable {

	public static final String OK = "OK";

    private CodeRetour codeRetour;
	
	private String libRetour;
	
	private String idSession;
	
    /**
     * Typed as Object so any payload fits; callers of getData must cast the result to the type
     * they expect.
     */
    private Object data;

	
	/**
	 * To use by declarative framework automatic mapping methods.
	 * 
	 */
	public HTTPResponse() {
		
	}
	
	/**
	 * To use by programming code.
	 * 
	 * @param codeRetour
	 * @param libRetour
	 * @param idSession
	 * @param data
	 */
	public HTTPResponse( CodeRetour codeRetour, String libRetour, String idSession, Object data ) {
		this.codeRetour = codeRetour;
		this.libRetour = libRetour;
		this.idSession = idSession;
		// setData only assigns the field, so this has the same effect as the direct assignments
		// above it.
		setData( data );
	}
	
	public CodeRetour getCodeRetour() {
		return this.codeRetour;
	}
	
	public void setCodeRetour( CodeRetour codeRetour ) {
		this.codeRetour = codeRetour;
	}

	public String getLibRetour() {
		return this.libRetour;
	}
	
	public void setLibRetour( String libRetour ) {
		this.libRetour = libRetour;
	}
	
	public String getIdSession() {
		return this.idSession;
	}

	public void setIdSession( String idSession ) {
		this.idSession = idSession;
	}

    public void setData( Object data ) {
    	this.data = data;
    }

    public Object getData() {
    	return this.data;
    }

    /** field accessors used by the JiBX binding */
    public CodeRetour JiBX_access_load_codeRetour_1_0() {
    	// The load accessors hand the raw fields to the JiBX binding, so logic later added to the
    	// public getters does not reach the marshalled output.
    	return codeRetour;
    }

    public String JiBX_access_load_libRetour_1_0() {
    	return libRetour;
    }

    public String JiBX_access_load_idSession_1_0() {
    	return idSession;
    }

    public Object JiBX_access_load_data_1_0() {
    	return data;
    }

    /** marshaling methods */
    @Override
    public void marshal( IMarshallingContext ctx ) throws JiBXException {
    	ctx.getMarshaller( "com.welnovia.areafse.commons.service.http.HTTPResponse" ).marshal( this, ctx );
    }

    /**
     * Get unique identifier for object type (called from unmarshalling code).
     *
     * @return name
     */
    public String JiBX_getName() {
    	return "com.welnovia.areafse.commons.service.http.HTTPResponse";
    }

    public void JiBX_access_store_codeRetour_1_0( CodeRetour codeRetour ) {
    	// The store accessors write the fields directly during unmarshalling, so logic added to
    	// the public setters, setData included, is bypassed.
    	this.codeRetour = codeRetour;
    }

    public void JiBX_access_store_libRetour_1_0( String libRetour ) {
    	this.libRetour = libRetour;
    }

    public void JiBX_access_store_idSession_1_0( String idSession ) {
    	this.idSession = idSession;
    }

    public void JiBX_access_store_data_1_0( Object data ) {
    	this.data = data;
    }

    /** unmarshaling methods */
    public void unmarshal( IUnmarshallingContext ctx ) throws JiBXException {
    	ctx.getUnmarshaller( "com.welnovia.areafse.commons.service.http.HTTPResponse" ).unmarshal( this, ctx );
    }


	/**
	 * Two JiBX factory names separated by pipes; the runtime lookup reads this list to find a
	 * factory for the class.
	 */
	public static final String JiBX_bindingList =
	      "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|";

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.service.http.HTTPResponse";
	}
}
