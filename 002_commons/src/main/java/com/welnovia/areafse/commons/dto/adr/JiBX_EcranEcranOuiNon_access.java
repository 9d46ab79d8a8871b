package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.interaction.deport.descriptions.EcranOuiNon;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * JiBX implementation class holding direct-access marshalling methods.
 */
public class JiBX_EcranEcranOuiNon_access implements IMarshaller
{
	//
	// Direct marshalling interface methods
	//
	
	/**
	 * Marshal object to XML. 
	 */
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		MarshallingContext ctx = (MarshallingContext)ictx;
		// The push and pop must stay balanced around the element, or later output uses the wrong
		// namespace set.
		ctx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory");
		EcranOuiNon inst = (EcranOuiNon)obj;
		
		// Object start tag.
		ctx.startTag(0, "ecranOuiNon");
		
		// Marshal object attributes and contained element content.
		JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_241(inst, ctx); // direct
		// Closes the ecranOuiNon element opened above; the two names must match.
		ctx.endTag(0, "ecranOuiNon");

		ctx.popNamespaces();
	}
	
	/**
	 * Check if class in an extension.
	 */
	public final boolean isExtension(String type) {
		// Returning true for Ecran is what lets the abstract Ecran mapping's baseMarshal accept
		// this marshaller.
		if (type.equals("com.welnovia.areafse.commons.interaction.deport.descriptions.EcranOuiNon"))
		{
			return true;
		}
		if (type.equals("com.welnovia.areafse.commons.interaction.deport.descriptions.Ecran"))
		{
			return true;
		}
		return false;
	}
}
