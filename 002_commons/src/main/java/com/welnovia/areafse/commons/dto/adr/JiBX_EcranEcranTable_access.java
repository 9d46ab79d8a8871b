package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.interaction.deport.descriptions.EcranTable;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * JiBX implementation class holding direct-access marshalling methods.
 */
public class JiBX_EcranEcranTable_access implements IMarshaller
{
	//
	// Direct marshalling interface methods
	//
	
	/**
	 * Marshal object to XML. 
	 */
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		MarshallingContext ctx = (MarshallingContext)ictx;
		// The push is paired with the pop below; any early exit between them leaves the namespace
		// stack unbalanced.
		ctx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory");
		EcranTable inst = (EcranTable)obj;
		
		// Object start tag.
		ctx.startTag(0, "ecranTable");
		
		// Marshal object attributes and contained element content.
		JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_246(inst, ctx); // direct
		// Closes ecranTable, so the adapter call must leave exactly this element open.
		ctx.endTag(0, "ecranTable");

		ctx.popNamespaces();
	}
	
	/**
	 * Check if class in an extension.
	 */
	public final boolean isExtension(String type) {
		// Returning true for the Ecran base allows dispatch through the abstract Ecran mapping.
		if (type.equals("com.welnovia.areafse.commons.interaction.deport.descriptions.EcranTable"))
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
