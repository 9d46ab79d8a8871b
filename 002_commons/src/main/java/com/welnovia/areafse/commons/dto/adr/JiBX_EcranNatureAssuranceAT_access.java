package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * JiBX implementation class holding direct-access marshalling methods.
 */
public class JiBX_EcranNatureAssuranceAT_access implements IMarshaller
{
	//
	// Direct marshalling interface methods
	//
	
	/**
	 * Marshal object to XML. 
	 */
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		MarshallingContext ctx = (MarshallingContext)ictx;
		// The namespace push and pop enclose the accidentTravail element.
		ctx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory");
		NatureAssuranceAT inst = (NatureAssuranceAT)obj;
		
		// Object start tag.
		ctx.startTag(0, "accidentTravail");
		
		// Marshal object attributes and contained element content.
		JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_144(inst, ctx); // direct
		// The tag name accidentTravail differs from the class name; this name must match the one
		// given to startTag.
		ctx.endTag(0, "accidentTravail");

		ctx.popNamespaces();
	}
	
	/**
	 * Check if class in an extension.
	 */
	public final boolean isExtension(String type) {
		if (type.equals("com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT"))
		{
			return true;
		}
		// Accepting NatureAssurance lets a NatureAssurance base mapping dispatch to this
		// marshaller.
		if (type.equals("com.welnovia.areafse.commons.dto.facture.NatureAssurance"))
		{
			return true;
		}
		return false;
	}
}
