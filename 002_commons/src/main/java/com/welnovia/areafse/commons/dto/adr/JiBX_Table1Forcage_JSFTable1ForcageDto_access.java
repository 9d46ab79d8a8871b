/*
 * Reads and writes Table1ForcageDto as an unqualified table1Forcage element with the JiBX runtime.
 * Unmarshalling reuses or creates the object, steps into the element, lets
 * JiBX_HTTPResponse_JSF_unmarshal_1_295 fill it, and then steps past the closing tag. Marshalling
 * writes the tag pair around the output of JiBX_HTTPResponse_marshal_1_215 under this class's own
 * namespace factory.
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

/**
 * JiBX marshaller and unmarshaller mapping {@link Table1ForcageDto} to the
 * {@code table1Forcage} element.
 */

public class JiBX_Table1Forcage_JSFTable1ForcageDto_access implements IUnmarshaller, IMarshaller
{
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
	 */
	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		// A null namespace URI means only an unqualified table1Forcage element is recognised.
		return ictx.isAt(null, "table1Forcage");
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IUnmarshaller#unmarshal(java.lang.Object, org.jibx.runtime.IUnmarshallingContext)
	 */
	public final Object unmarshal(Object old_, IUnmarshallingContext ictx)
			throws JiBXException 
	{
		UnmarshallingContext ctx =  (UnmarshallingContext)ictx;
		Table1ForcageDto obj_ = (Table1ForcageDto)old_;
		if (obj_ == null) {
			// Without an existing object, the adapter supplies a fresh Table1ForcageDto before any
			// parsing starts.
			obj_ = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_294(obj_, ctx);
		}
		
		ctx.parsePastStartTag(null, "table1Forcage");
		
		// The body is read with JiBX_HTTPResponse_JSF_unmarshal_1_295, not the JiBX_Table1Forcage
		// helper, so the accepted child content follows that helper.
		obj_= JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_295(obj_, ctx);
		
		ctx.parsePastCurrentEndTag(null, "table1Forcage");
		
		return obj_;
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
	 */
	public final void marshal(Object obj, IMarshallingContext ictx)
			throws JiBXException {
		// The namespace factory named here is pushed for this element and popped after the closing
		// tag is written.
		ictx.pushNamespaces("com.welnovia.areafse.commons.dto.referentiel.JiBX_Table1Forcage_JSFFactory");
		Table1ForcageDto obj_ = (Table1ForcageDto)obj;
		MarshallingContext ctx = (MarshallingContext)ictx;
		
		ctx.startTag(0,"table1Forcage");
		JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_215(obj_, ctx);
		ctx.endTag(0, "table1Forcage");
		ictx.popNamespaces();
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
	 */
	public final boolean isExtension(String mapped) {
		// Only the exact Table1ForcageDto class name counts as handled.
		if (!mapped
				.equals("com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto"))
			return false;
		return true;
	}
}
