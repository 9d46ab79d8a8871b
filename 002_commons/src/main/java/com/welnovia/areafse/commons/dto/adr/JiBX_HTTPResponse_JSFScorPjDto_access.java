/*
 * Maps a ScorPjDto to and from a "PJ" element for the JiBX runtime. isExtension and isPresent let
 * the runtime choose this class by type name or by the current element. marshal and unmarshal
 * place calls to static helpers on JiBX_CriteresAdrMungeAdapter between that element's tags.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.scor.ScorPjDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_HTTPResponse_JSFScorPjDto_access implements IUnmarshaller,IMarshaller 
{
	
	
	//~ Methods ~--------------------------------------------------------------
	
	public final boolean isExtension( String type ) 
	{
		return
			!type.equals( "com.welnovia.areafse.commons.dto.scor.ScorPjDto" ) ? false : true;
	}
	
	public final boolean isPresent( IUnmarshallingContext ctx ) throws JiBXException {
		
		// True when the parser sits on a start tag named "PJ"; the null argument is the namespace
		// passed to isAt.
		return
			ctx.isAt(null,"PJ") ;
		
	}
	
	
	
	
public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
	ScorPjDto inst=(ScorPjDto)obj;
	MarshallingContext ctx=(MarshallingContext)mctx;

	mctx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");
	ctx.startTag(0,"PJ");

	JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_251( inst, ctx );

	ctx.endTag(0,"PJ");
	mctx.popNamespaces();

}

public final Object unmarshal(Object obj, IUnmarshallingContext mctx) throws JiBXException {
	
	ScorPjDto inst=(ScorPjDto)obj;
	UnmarshallingContext ctx=(UnmarshallingContext)mctx;

	

	if(inst==null) inst=JiBX_CriteresAdrMungeAdapter.JiBX_ExtractScor_JSF_newinstance_1_275(inst ,ctx);

	// The start tag is consumed only after an instance exists, and the end tag only after the
	// helper returns, so the parser ends just past this element.
	ctx.parsePastStartTag(null,"PJ");

	inst=JiBX_CriteresAdrMungeAdapter.JiBX_ExtractScor_JSF_unmarshal_1_275(inst ,ctx);

	ctx.parsePastCurrentEndTag(null,"PJ");

	return inst;

}

	
}
