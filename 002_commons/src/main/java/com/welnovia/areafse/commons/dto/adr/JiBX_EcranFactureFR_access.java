package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.FactureFR;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * JiBX implementation class holding direct-access marshalling methods.
 */
public class JiBX_EcranFactureFR_access implements IMarshaller
{
	//
	// Direct marshalling interface methods
	//
	
	/**
	 * Marshal object to XML. 
	 */
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		MarshallingContext ctx = (MarshallingContext)ictx;
		// Namespaces are pushed before the factureFR start tag and popped after its end tag.
		ctx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory");
		FactureFR inst = (FactureFR)obj;
		
		// Object start tag.
		ctx.startTag(0, "factureFR");
		
		// Marshal object attributes and contained element content.
		JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_193(inst, ctx); // direct
		// Must match the name given to startTag above.
		ctx.endTag(0, "factureFR");

		ctx.popNamespaces();
	}
	
	/**
	 * Check if class in an extension.
	 */
	public final boolean isExtension(String type) {
		if (type.equals("com.welnovia.areafse.commons.dto.facture.FactureFR"))
		{
			return true;
		}
		// Returning true for FactureDto lets the abstract FactureDto mapping accept this
		// marshaller in baseMarshal.
		if (type.equals("com.welnovia.areafse.commons.dto.facture.FactureDto"))
		{
			return true;
		}
		return false;
	}
}
