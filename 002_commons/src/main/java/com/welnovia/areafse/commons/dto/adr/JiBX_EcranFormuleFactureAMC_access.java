package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.sts.FormuleFactureAMC;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * JiBX implementation class holding direct-access marshalling methods.
 */
public class JiBX_EcranFormuleFactureAMC_access implements IMarshaller
{
	//
	// Direct marshalling interface methods
	//
	
	/**
	 * Marshal object to XML. 
	 */
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		MarshallingContext ctx = (MarshallingContext)ictx;
		// The push and pop must enclose the whole formuleFactureAMC element.
		ctx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory");
		FormuleFactureAMC inst = (FormuleFactureAMC)obj;
		
		// Object start tag.
		ctx.startTag(0, "formuleFactureAMC");
		
		// Marshal object attributes and contained element content.
		JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_151(inst, ctx); // direct
		// Must match the startTag name above.
		ctx.endTag(0, "formuleFactureAMC");

		ctx.popNamespaces();
	}
	
	/**
	 * Check if class in an extension.
	 */
	public final boolean isExtension(String type) {
		if (type.equals("com.welnovia.areafse.commons.dto.sts.FormuleFactureAMC"))
		{
			return true;
		}
		// Accepting FormuleAMC lets the abstract FormuleAMC mapping dispatch here.
		if (type.equals("com.welnovia.areafse.commons.dto.sts.FormuleAMC"))
		{
			return true;
		}
		return false;
	}
}
