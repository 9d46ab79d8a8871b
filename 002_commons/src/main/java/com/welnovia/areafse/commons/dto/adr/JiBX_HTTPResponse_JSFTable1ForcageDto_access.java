/*
 * Serializes a Table1ForcageDto as a "table1Forcage" element and reads one back, for the JiBX
 * runtime. Marshalling pushes the namespace set registered under JiBX_HTTPResponse_JSFFactory
 * around the element. In both directions, the element's content is handled by helpers on
 * JiBX_CriteresAdrMungeAdapter.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_HTTPResponse_JSFTable1ForcageDto_access implements IUnmarshaller,IMarshaller 
{
	
	
	//~ Methods ~--------------------------------------------------------------
	
	public final boolean isExtension( String type ) 
	{
		return
			!type.equals( "com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto" ) ? false : true;
	}
	
	public final boolean isPresent( IUnmarshallingContext ctx ) throws JiBXException {
		
		return
			ctx.isAt(null,"table1Forcage") ;
		
	}
	
	
	
	
public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
	// obj must be a Table1ForcageDto; any other type fails with ClassCastException before anything
	// is written.
	Table1ForcageDto inst=(Table1ForcageDto)obj;
	MarshallingContext ctx=(MarshallingContext)mctx;

	mctx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");
	ctx.startTag(0,"table1Forcage");

	JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_215( inst, ctx );

	ctx.endTag(0,"table1Forcage");
	mctx.popNamespaces();

}

public final Object unmarshal(Object obj, IUnmarshallingContext mctx) throws JiBXException {
	
	Table1ForcageDto inst=(Table1ForcageDto)obj;
	UnmarshallingContext ctx=(UnmarshallingContext)mctx;

	// Only a null argument triggers creation. A non-null instance is reused and filled by the
	// unmarshal helper, whose return value then replaces inst.
	if(inst==null) inst=JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_294(inst ,ctx);


	ctx.parsePastStartTag(null,"table1Forcage");

	inst=JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_295(inst ,ctx);

	ctx.parsePastCurrentEndTag(null,"table1Forcage");

	return inst;

}

}
