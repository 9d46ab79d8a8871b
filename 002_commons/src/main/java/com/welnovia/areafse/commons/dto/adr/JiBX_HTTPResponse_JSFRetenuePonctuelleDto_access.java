/*
 * Converts a RetenuePonctuelleDto to and from a "retenuePonctuelle" XML element for the JiBX
 * runtime, acting as both marshaller and unmarshaller. In each direction, a static helper on
 * JiBX_CriteresAdrMungeAdapter is called between the opening and closing of that element, so the
 * helper only ever works on the element's inside.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.suivitp.RetenuePonctuelleDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_HTTPResponse_JSFRetenuePonctuelleDto_access implements IUnmarshaller,IMarshaller 
{
	
	
	//~ Methods ~--------------------------------------------------------------
	
	public final boolean isExtension( String type ) 
	{
		// True only for the exact fully qualified name of RetenuePonctuelleDto. Any other name,
		// including a subclass name, gives false, and a null type throws NullPointerException.
		return
			!type.equals( "com.welnovia.areafse.commons.dto.suivitp.RetenuePonctuelleDto" ) ? false : true;
	}
	
	public final boolean isPresent( IUnmarshallingContext ctx ) throws JiBXException {
		
		return
			ctx.isAt(null,"retenuePonctuelle") ;
		
	}
	
	
	
	
public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
	RetenuePonctuelleDto inst=(RetenuePonctuelleDto)obj;
	MarshallingContext ctx=(MarshallingContext)mctx;

	// The namespace push must come before startTag and the pop after endTag, so the context's
	// namespace stack stays balanced for the caller.
	mctx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");
	ctx.startTag(0,"retenuePonctuelle");

	JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_267( inst, ctx );

	ctx.endTag(0,"retenuePonctuelle");
	mctx.popNamespaces();

}

public final Object unmarshal(Object obj, IUnmarshallingContext mctx) throws JiBXException {
	
	RetenuePonctuelleDto inst=(RetenuePonctuelleDto)obj;
	UnmarshallingContext ctx=(UnmarshallingContext)mctx;

	if(inst==null) inst=JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_313(inst ,ctx);


	ctx.parsePastStartTag(null,"retenuePonctuelle");

	inst=JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_314(inst ,ctx);

	ctx.parsePastCurrentEndTag(null,"retenuePonctuelle");
	return inst;

}

	
}
