/*
 * Converts a RetenuePonctuelleDto to and from an unqualified retenuePonctuelle element with the
 * JiBX runtime. Unmarshalling checks for or creates the target object, steps past the start tag,
 * and hands the body to a JiBX_CriteresAdrMungeAdapter helper before consuming the end tag.
 * Marshalling writes the tag pair around a different helper of that class, and isExtension accepts
 * only the DTO's exact class name.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.suivitp.RetenuePonctuelleDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX marshaller and unmarshaller mapping {@link RetenuePonctuelleDto} to the
 * {@code retenuePonctuelle} element.
 */

public class JiBX_RetenuePonctuelleRetenuePonctuelleDto_access implements IUnmarshaller, IMarshaller
{
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
	 */
	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		// Matches only a retenuePonctuelle element without a namespace.
		return ictx.isAt(null, "retenuePonctuelle");
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IUnmarshaller#unmarshal(java.lang.Object, org.jibx.runtime.IUnmarshallingContext)
	 */
	public final Object unmarshal(Object old_, IUnmarshallingContext ictx)
			throws JiBXException 
	{
		UnmarshallingContext ctx =  (UnmarshallingContext)ictx;
		RetenuePonctuelleDto obj_ = (RetenuePonctuelleDto)old_;
		// Creation happens only when the runtime passes no existing object; otherwise the given
		// instance is overwritten with the element's content.
		if (obj_ == null) {
			obj_ = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_313(obj_, ctx);
		}
		
		// The start tag is consumed first because the body helper reads from inside the element.
		ctx.parsePastStartTag(null, "retenuePonctuelle");
		
		obj_= JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_314(obj_, ctx);
		
		ctx.parsePastCurrentEndTag(null, "retenuePonctuelle");
		
		return obj_;
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
	 */
	public final void marshal(Object obj, IMarshallingContext ictx)
			throws JiBXException {
		// Namespace declarations come from the named factory for the span of this element; the
		// matching popNamespaces call must follow endTag.
		ictx.pushNamespaces("com.welnovia.areafse.commons.dto.suivitp.JiBX_RetenuePonctuelleFactory");
		RetenuePonctuelleDto obj_ = (RetenuePonctuelleDto)obj;
		MarshallingContext ctx = (MarshallingContext)ictx;
		
		ctx.startTag(0,"retenuePonctuelle");
		JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_267(obj_, ctx);
		ctx.endTag(0, "retenuePonctuelle");
		ictx.popNamespaces();
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
	 */
	public final boolean isExtension(String mapped) {
		// Calling equals on mapped throws NullPointerException for a null name; any other string
		// besides the exact class name returns false.
		if (!mapped
				.equals("com.welnovia.areafse.commons.dto.suivitp.RetenuePonctuelleDto"))
			return false;
		return true;
	}
}
