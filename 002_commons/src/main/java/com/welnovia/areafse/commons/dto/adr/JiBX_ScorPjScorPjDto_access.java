/*
 * Reads and writes ScorPjDto as an unqualified PJ element. On input, an existing object is reused
 * or a new one created, the start tag is skipped, JiBX_ScorPj_unmarshal_1_338 reads the body, and
 * the end tag is consumed. On output, the body comes from JiBX_HTTPResponse_marshal_1_251 inside
 * PJ tags written with the JiBX_ScorPjFactory namespace table.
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

/**
 * JiBX marshaller and unmarshaller mapping {@link ScorPjDto} to the
 * {@code PJ} element.
 */

public class JiBX_ScorPjScorPjDto_access implements IUnmarshaller, IMarshaller
{
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
	 */
	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		// Only a no-namespace PJ element counts as present.
		return ictx.isAt(null, "PJ");
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IUnmarshaller#unmarshal(java.lang.Object, org.jibx.runtime.IUnmarshallingContext)
	 */
	public final Object unmarshal(Object old_, IUnmarshallingContext ictx)
			throws JiBXException 
	{
		UnmarshallingContext ctx =  (UnmarshallingContext)ictx;
		ScorPjDto obj_ = (ScorPjDto)old_;
		// The instance is created only when none was handed in; a caller-provided object is
		// updated in place.
		if (obj_ == null) {
			obj_ = JiBX_CriteresAdrMungeAdapter.JiBX_ExtractScor_JSF_newinstance_1_275(obj_, ctx);
		}
		
		ctx.parsePastStartTag(null, "PJ");
		
		// The body is read by JiBX_ScorPj_unmarshal_1_338 rather than the JiBX_ExtractScor_JSF
		// helper, so the accepted content follows that helper's rules.
		obj_= JiBX_CriteresAdrMungeAdapter.JiBX_ScorPj_unmarshal_1_338(obj_, ctx);
		
		ctx.parsePastCurrentEndTag(null, "PJ");
		
		return obj_;
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
	 */
	public final void marshal(Object obj, IMarshallingContext ictx)
			throws JiBXException {
		// Pushed here and popped after endTag, so the namespace table is in force exactly while
		// this element is written.
		ictx.pushNamespaces("com.welnovia.areafse.commons.dto.scor.JiBX_ScorPjFactory");
		ScorPjDto obj_ = (ScorPjDto)obj;
		MarshallingContext ctx = (MarshallingContext)ictx;
		
		ctx.startTag(0,"PJ");
		JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_251(obj_, ctx);
		ctx.endTag(0, "PJ");
		ictx.popNamespaces();
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
	 */
	public final boolean isExtension(String mapped) {
		// Any name other than the fully qualified ScorPjDto class yields false.
		if (!mapped
				.equals("com.welnovia.areafse.commons.dto.scor.ScorPjDto"))
			return false;
		return true;
	}
}
