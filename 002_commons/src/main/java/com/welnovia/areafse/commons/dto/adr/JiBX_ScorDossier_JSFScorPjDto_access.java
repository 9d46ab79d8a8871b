/*
 * Binds ScorPjDto to an unqualified PJ element for both reading and writing with the JiBX runtime.
 * Reading reuses or creates the DTO, consumes the start tag, fills the object through
 * JiBX_ExtractScor_JSF_unmarshal_1_275 and consumes the end tag. Writing places the output of
 * JiBX_HTTPResponse_marshal_1_251 between the PJ tags under this class's namespace factory.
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

public class JiBX_ScorDossier_JSFScorPjDto_access implements IUnmarshaller, IMarshaller
{
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
	 */
	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		// Any PJ element without a namespace is accepted here; nothing in the element is inspected
		// beyond its name.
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
		// A null old_ means no object to update, so a new ScorPjDto is obtained from the adapter.
		if (obj_ == null) {
			obj_ = JiBX_CriteresAdrMungeAdapter.JiBX_ExtractScor_JSF_newinstance_1_275(obj_, ctx);
		}
		
		ctx.parsePastStartTag(null, "PJ");
		
		// The helper may return a different instance, which is why its result is reassigned rather
		// than ignored.
		obj_= JiBX_CriteresAdrMungeAdapter.JiBX_ExtractScor_JSF_unmarshal_1_275(obj_, ctx);
		
		ctx.parsePastCurrentEndTag(null, "PJ");
		
		return obj_;
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
	 */
	public final void marshal(Object obj, IMarshallingContext ictx)
			throws JiBXException {
		// The factory name differs from the other PJ mappings, so this element is written with its
		// own namespace table.
		ictx.pushNamespaces("com.welnovia.areafse.commons.dto.scor.JiBX_ScorDossier_JSFFactory");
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
		// Returns true only for the exact ScorPjDto class name.
		if (!mapped
				.equals("com.welnovia.areafse.commons.dto.scor.ScorPjDto"))
			return false;
		return true;
	}
}
