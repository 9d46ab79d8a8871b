/*
 * Reads and writes a RegroupementAmcDto as an unqualified regroupement element through the JiBX
 * runtime. The runtime calls isPresent to test the parser position before unmarshal, which reuses
 * or creates the object and lets JiBX_CriteresAdrMungeAdapter fill it from the element body.
 * marshal wraps that adapter's output in the same tag, and isExtension tells the runtime which
 * class this pair handles.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX marshaller and unmarshaller mapping {@link RegroupementAmcDto} to the
 * {@code regroupement} element.
 */

public class JiBX_Regroupement_JSFRegroupementAmcDto_access implements IUnmarshaller, IMarshaller
{
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
	 */
	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		// A null namespace URI means only a regroupement element in no namespace matches.
		return ictx.isAt(null, "regroupement");
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IUnmarshaller#unmarshal(java.lang.Object, org.jibx.runtime.IUnmarshallingContext)
	 */
	public final Object unmarshal(Object old_, IUnmarshallingContext ictx)
			throws JiBXException 
	{
		UnmarshallingContext ctx =  (UnmarshallingContext)ictx;
		RegroupementAmcDto obj_ = (RegroupementAmcDto)old_;
		// A non-null old_ is filled in place, so a caller can unmarshal into an existing instance;
		// only a null one triggers creation.
		if (obj_ == null) {
			obj_ = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_302(obj_, ctx);
		}
		
		ctx.parsePastStartTag(null, "regroupement");
		
		obj_= JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_303(obj_, ctx);
		
		// The body helper must leave the parser at the closing regroupement tag, which this call
		// then consumes.
		ctx.parsePastCurrentEndTag(null, "regroupement");
		
		return obj_;
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
	 */
	public final void marshal(Object obj, IMarshallingContext ictx)
			throws JiBXException {
		// The named binding factory's namespace table applies while this element is written, and
		// popNamespaces restores the previous one.
		ictx.pushNamespaces("com.welnovia.areafse.commons.dto.referentiel.JiBX_Regroupement_JSFFactory");
		RegroupementAmcDto obj_ = (RegroupementAmcDto)obj;
		MarshallingContext ctx = (MarshallingContext)ictx;
		
		ctx.startTag(0,"regroupement");
		JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_226(obj_, ctx);
		ctx.endTag(0, "regroupement");
		ictx.popNamespaces();
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
	 */
	public final boolean isExtension(String mapped) {
		if (!mapped
				.equals("com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto"))
			return false;
		return true;
	}
}
