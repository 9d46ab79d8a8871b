package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaladie;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * JiBX implementation class holding direct-access marshalling methods.
 */
public class JiBX_EcranNatureAssuranceMaladie_access implements IMarshaller
{
	//
	// Direct marshalling interface methods
	//
	
	/**
	 * Marshal object to XML. 
	 */
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		MarshallingContext ctx = (MarshallingContext)ictx;
		// The namespace push and pop enclose the maladie element.
		ctx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory");
		NatureAssuranceMaladie inst = (NatureAssuranceMaladie)obj;
		
		// Object start tag.
		ctx.startTag(0, "maladie");
		
		// Marshal object attributes and contained element content.
		JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_142(inst, ctx); // direct
		// Must match the startTag name above.
		ctx.endTag(0, "maladie");

		ctx.popNamespaces();
	}
	
	/**
	 * Check if class in an extension.
	 */
	public final boolean isExtension(String type) {
		if (type.equals("com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaladie"))
		{
			return true;
		}
		// Accepting NatureAssurance lets this marshaller stand in for the NatureAssurance base
		// type.
		if (type.equals("com.welnovia.areafse.commons.dto.facture.NatureAssurance"))
		{
			return true;
		}
		return false;
	}
}
