package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.interaction.deport.descriptions.EcranMessage;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * JiBX implementation class holding direct-access marshalling methods.
 */
public class JiBX_EcranEcranMessage_access implements IMarshaller
{
	//
	// Direct marshalling interface methods
	//
	
	/**
	 * Marshal object to XML. 
	 */
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		MarshallingContext ctx = (MarshallingContext)ictx;
		// Namespace state is scoped to this element: pushed before the start tag and popped after
		// the end tag.
		ctx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory");
		EcranMessage inst = (EcranMessage)obj;
		
		// Object start tag.
		ctx.startTag(0, "ecranMessage");
		
		// Marshal object attributes and contained element content.
		JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_240(inst, ctx); // direct
		// Uses the same name as startTag; changing one without the other gives a mismatched
		// element.
		ctx.endTag(0, "ecranMessage");

		ctx.popNamespaces();
	}
	
	/**
	 * Check if class in an extension.
	 */
	public final boolean isExtension(String type) {
		// Accepting Ecran as well lets the abstract Ecran mapping delegate to this marshaller
		// without throwing.
		if (type.equals("com.welnovia.areafse.commons.interaction.deport.descriptions.EcranMessage"))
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
