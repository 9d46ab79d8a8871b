/*
 * Maps ScorPjDto to an unqualified PJ element in both directions through the JiBX runtime.
 * unmarshal reuses the object it receives or creates one, reads the element body with
 * JiBX_ExtractScor_JSF_unmarshal_1_275 between the start and end tags, and returns the result.
 * marshal writes the body with JiBX_HTTPResponse_marshal_1_251 under the JiBX_ScorPj_JSFFactory
 * namespace table.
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

public class JiBX_ScorPj_JSFScorPjDto_access implements IUnmarshaller, IMarshaller
{
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
	 */
	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		// The namespace argument is null, so a namespaced PJ element is not matched.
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
		if (obj_ == null) {
			// New objects are made only when old_ is null; otherwise the existing instance
			// receives the parsed values.
			obj_ = JiBX_CriteresAdrMungeAdapter.JiBX_ExtractScor_JSF_newinstance_1_275(obj_, ctx);
		}
		
		ctx.parsePastStartTag(null, "PJ");
		
		// Reads the content inside PJ, and its return value replaces obj_.
		obj_= JiBX_CriteresAdrMungeAdapter.JiBX_ExtractScor_JSF_unmarshal_1_275(obj_, ctx);
		
		// Consumes the closing PJ tag that the body helper leaves the parser at.
		ctx.parsePastCurrentEndTag(null, "PJ");
		
		return obj_;
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
	 */
	public final void marshal(Object obj, IMarshallingContext ictx)
			throws JiBXException {
		// The factory name selects which namespace table applies while this element is written;
		// popNamespaces restores the previous one afterwards.
		ictx.pushNamespaces("com.welnovia.areafse.commons.dto.scor.JiBX_ScorPj_JSFFactory");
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
		if (!mapped
				.equals("com.welnovia.areafse.commons.dto.scor.ScorPjDto"))
			return false;
		return true;
	}
}
