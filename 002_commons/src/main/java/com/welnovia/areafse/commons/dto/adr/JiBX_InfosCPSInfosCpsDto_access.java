/*
 * Maps an InfosCpsDto to and from a "CPx" element for the binding that uses JiBX_InfosCPSFactory.
 * It shares its tag name and content helpers with JiBX_InfosLecteurInfosCpsDto_access. The only
 * difference is the namespace factory name pushed while marshalling.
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

public class JiBX_InfosCPSInfosCpsDto_access implements IUnmarshaller,IMarshaller 
{
	
	//~ Methods ~--------------------------------------------------------------
	
	public final boolean isExtension( String type ) 
	{
		return
			!type.equals( "com.welnovia.areafse.commons.dto.lecteur.InfosCpsDto" ) ? false : true;
	}
	
	public final boolean isPresent( IUnmarshallingContext ctx ) throws JiBXException {
		
		// Recognises the element only by its name "CPx" with a null namespace argument, the same
		// test the InfosLecteur variant makes.
		return
			ctx.isAt(null,"CPx") ;
		
	}
	
public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
	InfosCpsDto inst=(InfosCpsDto)obj;
	MarshallingContext ctx=(MarshallingContext)mctx;

	mctx.pushNamespaces("com.welnovia.areafse.commons.dto.lecteur.JiBX_InfosCPSFactory");
	ctx.startTag(0,"CPx");

	JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_256( inst, ctx );

	ctx.endTag(0,"CPx");
	mctx.popNamespaces();

}

public final Object unmarshal(Object obj, IUnmarshallingContext mctx) throws JiBXException {
	
	InfosCpsDto inst=(InfosCpsDto)obj;
	UnmarshallingContext ctx=(UnmarshallingContext)mctx;

	// In both this class and the InfosLecteur variant, new instances and content reading come from
	// the JiBX_InfosCPS helpers.
	if(inst==null) inst=JiBX_CriteresAdrMungeAdapter.JiBX_InfosCPS_newinstance_1_335(inst ,ctx);


	ctx.parsePastStartTag(null,"CPx");

	inst=JiBX_CriteresAdrMungeAdapter.JiBX_InfosCPS_unmarshal_1_335(inst ,ctx);

	ctx.parsePastCurrentEndTag(null,"CPx");

	return inst;

}
	
}
