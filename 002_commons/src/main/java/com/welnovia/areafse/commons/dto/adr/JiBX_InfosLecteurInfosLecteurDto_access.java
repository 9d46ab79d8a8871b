/*
 * Converts an InfosLecteurDto to and from a "lecteur" element, using the same
 * JiBX_InfosLecteurFactory namespace set as the InfosCpsDto mapping for "CPx". Marshalling opens
 * the element, lets one helper on JiBX_CriteresAdrMungeAdapter write its content, then closes it.
 * Unmarshalling makes or reuses an instance, steps past the start tag, lets another helper fill
 * the instance, then steps past the end tag.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.lecteur.InfosLecteurDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_InfosLecteurInfosLecteurDto_access implements IUnmarshaller,IMarshaller 
{
	
	//~ Methods ~--------------------------------------------------------------
	
	public final boolean isExtension( String type ) 
	{
		// Matches only the exact InfosLecteurDto class name; a null type throws
		// NullPointerException.
		return
			!type.equals( "com.welnovia.areafse.commons.dto.lecteur.InfosLecteurDto" ) ? false : true;
	}
	
	public final boolean isPresent( IUnmarshallingContext ctx ) throws JiBXException {
		
		return
			ctx.isAt(null,"lecteur") ;
		
	}
	
public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
	InfosLecteurDto inst=(InfosLecteurDto)obj;
	MarshallingContext ctx=(MarshallingContext)mctx;

	mctx.pushNamespaces("com.welnovia.areafse.commons.dto.lecteur.JiBX_InfosLecteurFactory");
	ctx.startTag(0,"lecteur");

	JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_257( inst, ctx );

	ctx.endTag(0,"lecteur");
	mctx.popNamespaces();

}

public final Object unmarshal(Object obj, IUnmarshallingContext mctx) throws JiBXException {
	
	InfosLecteurDto inst=(InfosLecteurDto)obj;
	UnmarshallingContext ctx=(UnmarshallingContext)mctx;

	if(inst==null) inst=JiBX_CriteresAdrMungeAdapter.JiBX_InfosLecteur_newinstance_1_335(inst ,ctx);


	ctx.parsePastStartTag(null,"lecteur");

	inst=JiBX_CriteresAdrMungeAdapter.JiBX_InfosLecteur_unmarshal_1_335(inst ,ctx);

	ctx.parsePastCurrentEndTag(null,"lecteur");

	// Callers receive the helper's return value, not the argument.
	return inst;

}
	
}
