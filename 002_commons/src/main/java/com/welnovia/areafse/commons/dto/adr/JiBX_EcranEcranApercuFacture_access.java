package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.interaction.deport.descriptions.EcranApercuFacture;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * JiBX implementation class holding direct-access marshalling methods.
 */
public class JiBX_EcranEcranApercuFacture_access implements IMarshaller
{
	//
	// Direct marshalling interface methods
	//
	
	/**
	 * Marshal object to XML. 
	 */
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		MarshallingContext ctx = (MarshallingContext)ictx;
		// The push and pop in this method must stay paired; if the adapter throws, the pop is
		// never reached.
		ctx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory");
		EcranApercuFacture inst = (EcranApercuFacture)obj;
		
		// Object start tag.
		ctx.startTag(0, "ecranApercuFacture");
		
		// Marshal object attributes and contained element content.
		JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_250(inst, ctx); // direct
		// Must match the name given to startTag, since both ends of ecranApercuFacture are written
		// here.
		ctx.endTag(0, "ecranApercuFacture");

		ctx.popNamespaces();
	}
	
	/**
	 * Check if class in an extension.
	 */
	public final boolean isExtension(String type) {
		// Both the concrete type and its Ecran base return true, which is what lets the abstract
		// Ecran mapping pass its baseMarshal check for this class.
		if (type.equals("com.welnovia.areafse.commons.interaction.deport.descriptions.EcranApercuFacture"))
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
