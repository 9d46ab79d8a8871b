/*
 * Reads and writes an InfosCpsDto as a "CPx" element inside the binding tied to
 * JiBX_InfosLecteurFactory. The tag name and every helper call match
 * JiBX_InfosCPSInfosCpsDto_access. Only the namespace set pushed while marshalling differs, so
 * both classes write the same element content under different namespace sets.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.lecteur.InfosCpsDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_InfosLecteurInfosCpsDto_access implements IUnmarshaller,IMarshaller 
{
	
	//~ Methods ~--------------------------------------------------------------
	
	public final boolean isExtension( String type ) 
	{
		return
			!type.equals( "com.welnovia.areafse.commons.dto.lecteur.InfosCpsDto" ) ? false : true;
	}
	
	public final boolean isPresent( IUnmarshallingContext ctx ) throws JiBXException {
		
		return
			ctx.isAt(null,"CPx") ;
		
	}
	
public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
	InfosCpsDto inst=(InfosCpsDto)obj;
	MarshallingContext ctx=(MarshallingContext)mctx;

	// Pushed before the start tag and popped after the end tag, so the namespace stack is back at
	// its prior depth when marshal returns normally.
	mctx.pushNamespaces("com.welnovia.areafse.commons.dto.lecteur.JiBX_InfosLecteurFactory");
	ctx.startTag(0,"CPx");

	JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_256( inst, ctx );

	ctx.endTag(0,"CPx");
	mctx.popNamespaces();

}

public final Object unmarshal(Object obj, IUnmarshallingContext mctx) throws JiBXException {
	
	InfosCpsDto inst=(InfosCpsDto)obj;
	UnmarshallingContext ctx=(UnmarshallingContext)mctx;

	// A null target is replaced by a fresh InfosCpsDto from the helper before the start tag is
	// consumed.
	if(inst==null) inst=JiBX_CriteresAdrMungeAdapter.JiBX_InfosCPS_newinstance_1_335(inst ,ctx);


	ctx.parsePastStartTag(null,"CPx");

	inst=JiBX_CriteresAdrMungeAdapter.JiBX_InfosCPS_unmarshal_1_335(inst ,ctx);

	ctx.parsePastCurrentEndTag(null,"CPx");

	return inst;

}
	
}
