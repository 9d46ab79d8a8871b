/*
 * Maps VirementDto to and from an unqualified virement element through the JiBX runtime. unmarshal
 * reuses a passed-in object or creates one, consumes the start tag, fills the object with
 * JiBX_HTTPResponse_JSF_unmarshal_1_318, and consumes the end tag. marshal writes the virement
 * tags around content from JiBX_ListeVirements_marshal_1_447 under the JiBX_VirementFactory
 * namespace table.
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

/**
 * JiBX marshaller and unmarshaller mapping {@link VirementDto} to the
 * {@code virement} element.
 */

public class JiBX_VirementVirementDto_access implements IUnmarshaller, IMarshaller
{
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
	 */
	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		// Only a virement element with no namespace is reported as present.
		return ictx.isAt(null, "virement");
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IUnmarshaller#unmarshal(java.lang.Object, org.jibx.runtime.IUnmarshallingContext)
	 */
	public final Object unmarshal(Object old_, IUnmarshallingContext ictx)
			throws JiBXException 
	{
		UnmarshallingContext ctx =  (UnmarshallingContext)ictx;
		VirementDto obj_ = (VirementDto)old_;
		if (obj_ == null) {
			// A new VirementDto is obtained only when the caller passes none; otherwise that
			// instance is updated.
			obj_ = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_317(obj_, ctx);
		}
		
		ctx.parsePastStartTag(null, "virement");
		
		// Reads the element body after the start tag has been passed, and its result replaces
		// obj_.
		obj_= JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_318(obj_, ctx);
		
		ctx.parsePastCurrentEndTag(null, "virement");
		
		return obj_;
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
	 */
	public final void marshal(Object obj, IMarshallingContext ictx)
			throws JiBXException {
		ictx.pushNamespaces("com.welnovia.areafse.commons.dto.suivitp.JiBX_VirementFactory");
		VirementDto obj_ = (VirementDto)obj;
		MarshallingContext ctx = (MarshallingContext)ictx;
		
		ctx.startTag(0,"virement");
		// Content is written by the JiBX_ListeVirements helper, while reading uses a
		// JiBX_HTTPResponse_JSF helper.
		JiBX_CriteresAdrMungeAdapter.JiBX_ListeVirements_marshal_1_447(obj_, ctx);
		ctx.endTag(0, "virement");
		ictx.popNamespaces();
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
	 */
	public final boolean isExtension(String mapped) {
		// Returns true only for the exact VirementDto class name.
		if (!mapped
				.equals("com.welnovia.areafse.commons.dto.suivitp.VirementDto"))
			return false;
		return true;
	}
}
