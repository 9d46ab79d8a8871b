package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * JiBX implementation class holding direct-access marshalling methods.
 */
public class JiBX_EcranFormulePrestaAMC_access implements IMarshaller
{
	//
	// Direct marshalling interface methods
	//
	
	/**
	 * Marshal object to XML. 
	 */
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		MarshallingContext ctx = (MarshallingContext)ictx;
		// The namespace set is scoped to the formulePrestaAMC element by this push and the pop
		// below.
		ctx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory");
		FormulePrestaAMC inst = (FormulePrestaAMC)obj;
		
		// Object start tag.
		ctx.startTag(0, "formulePrestaAMC");
		
		// Marshal object attributes and contained element content.
		JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_152(inst, ctx); // direct
		// Must match the startTag name above.
		ctx.endTag(0, "formulePrestaAMC");

		ctx.popNamespaces();
	}
	
	/**
	 * Check if class in an extension.
	 */
	public final boolean isExtension(String type) {
		if (type.equals("com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC"))
		{
			return true;
		}
		// Returning true for FormuleAMC lets the abstract FormuleAMC mapping accept this
		// marshaller.
		if (type.equals("com.welnovia.areafse.commons.dto.sts.FormuleAMC"))
		{
			return true;
		}
		return false;
	}
}
