package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaternite;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * JiBX implementation class holding direct-access marshalling methods.
 */
public class JiBX_EcranNatureAssuranceMaternite_access implements IMarshaller
{
	//
	// Direct marshalling interface methods
	//
	
	/**
	 * Marshal object to XML. 
	 */
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		MarshallingContext ctx = (MarshallingContext)ictx;
		// The namespace push and pop enclose the maternite element.
		ctx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory");
		NatureAssuranceMaternite inst = (NatureAssuranceMaternite)obj;
		
		// Object start tag.
		ctx.startTag(0, "maternite");
		
		// Marshal object attributes and contained element content.
		JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_143(inst, ctx); // direct
		// Must match the startTag name above.
		ctx.endTag(0, "maternite");

		ctx.popNamespaces();
	}
	
	/**
	 * Check if class in an extension.
	 */
	public final boolean isExtension(String type) {
		if (type.equals("com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaternite"))
		{
			return true;
		}
		// Accepting NatureAssurance lets a NatureAssurance base mapping accept this marshaller.
		if (type.equals("com.welnovia.areafse.commons.dto.facture.NatureAssurance"))
		{
			return true;
		}
		return false;
	}
}
