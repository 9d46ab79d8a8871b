/*
 * Reads and writes an RspDto as an "RSP" element through the JiBX marshalling interfaces.
 * Marshalling goes through one adapter helper. Unmarshalling uses a separate pair of helpers, one
 * to create the object and one to fill it, and both sit within the element's start and end tags.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.extract.rsp.RspDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_HTTPResponse_JSFRspDto_access implements IUnmarshaller,IMarshaller 
{
	
	
	//~ Methods ~--------------------------------------------------------------
	
	public final boolean isExtension( String type ) 
	{
		return
			!type.equals( "com.welnovia.areafse.commons.dto.extract.rsp.RspDto" ) ? false : true;
	}
	
	public final boolean isPresent( IUnmarshallingContext ctx ) throws JiBXException {
		
		return
			ctx.isAt(null,"RSP") ;
		
	}
	
	
	
	
public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
	RspDto inst=(RspDto)obj;
	MarshallingContext ctx=(MarshallingContext)mctx;

	mctx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");
	ctx.startTag(0,"RSP");

	JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_238( inst, ctx );

	ctx.endTag(0,"RSP");
	mctx.popNamespaces();

}


/**
 * A caller may pass an existing RspDto to be filled; if it passes null, a new one is made first.
 * The returned object is whatever the fill helper hands back, not necessarily the one passed in.
 * An argument of the wrong type throws ClassCastException.
 */
public final Object unmarshal(Object obj, IUnmarshallingContext mctx) throws JiBXException {
	
	RspDto inst=(RspDto)obj;
	UnmarshallingContext ctx=(UnmarshallingContext)mctx;

	if(inst==null) inst=JiBX_CriteresAdrMungeAdapter.JiBX_ExtractRSPs_newinstance_1_92(inst ,ctx);

	ctx.parsePastStartTag(null,"RSP");

	inst=JiBX_CriteresAdrMungeAdapter.JiBX_ExtractRSPs_unmarshal_1_110(inst ,ctx);

	ctx.parsePastCurrentEndTag(null,"RSP");

	return inst;

}

}
