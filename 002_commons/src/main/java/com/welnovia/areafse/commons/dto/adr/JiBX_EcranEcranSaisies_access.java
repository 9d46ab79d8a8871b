package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.interaction.deport.descriptions.EcranSaisies;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * JiBX implementation class holding direct-access marshalling methods.
 */
public class JiBX_EcranEcranSaisies_access implements IMarshaller
{
	//
	// Direct marshalling interface methods
	//
	
	/**
	 * Marshal object to XML. 
	 */
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		MarshallingContext ctx = (MarshallingContext)ictx;
		// The namespace set pushed here applies only between this push and the pop at the end.
		ctx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory");
		EcranSaisies inst = (EcranSaisies)obj;
		
		// Object start tag.
		ctx.startTag(0, "ecranSaisies");
		
		// Marshal object attributes and contained element content.
		JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_249(inst, ctx); // direct
		// Must match the startTag name; the adapter writes only what goes inside the element.
		ctx.endTag(0, "ecranSaisies");

		ctx.popNamespaces();
	}
	
	/**
	 * Check if class in an extension.
	 */
	public final boolean isExtension(String type) {
		// The Ecran check makes this mapping count as an extension of the abstract Ecran mapping.
		if (type.equals("com.welnovia.areafse.commons.interaction.deport.descriptions.EcranSaisies"))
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
