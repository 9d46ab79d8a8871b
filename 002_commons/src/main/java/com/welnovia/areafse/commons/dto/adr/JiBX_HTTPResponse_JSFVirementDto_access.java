/*
 * Converts a VirementDto to and from a "virement" element for JiBX. The runtime can call
 * isExtension or isPresent to check whether this class applies, then call marshal or unmarshal.
 * Those two methods open and close the element themselves and leave its content to static helpers
 * on JiBX_CriteresAdrMungeAdapter.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.suivitp.VirementDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_HTTPResponse_JSFVirementDto_access implements IUnmarshaller,IMarshaller 
{
	
	
	//~ Methods ~--------------------------------------------------------------
	
	public final boolean isExtension( String type ) 
	{
		// The negated ternary equals type.equals with the VirementDto class name: true on an exact
		// match, false otherwise.
		return
			!type.equals( "com.welnovia.areafse.commons.dto.suivitp.VirementDto" ) ? false : true;
	}
	
	public final boolean isPresent( IUnmarshallingContext ctx ) throws JiBXException {
		
		return
			ctx.isAt(null,"virement") ;
		
	}
	
	
	
	
public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
	VirementDto inst=(VirementDto)obj;
	MarshallingContext ctx=(MarshallingContext)mctx;

	mctx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");
	ctx.startTag(0,"virement");

	
	// This call runs between startTag and endTag, so everything the helper writes lands inside the
	// virement element.
	JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_271( inst, ctx );
	

	ctx.endTag(0,"virement");
	mctx.popNamespaces();

}

public final Object unmarshal(Object obj, IUnmarshallingContext mctx) throws JiBXException {
	
	VirementDto inst=(VirementDto)obj;
	UnmarshallingContext ctx=(UnmarshallingContext)mctx;

	if(inst==null) inst=JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_317(inst ,ctx);


	ctx.parsePastStartTag(null,"virement");

	inst=JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_318(inst ,ctx);

	ctx.parsePastCurrentEndTag(null,"virement");

	return inst;

}

}
