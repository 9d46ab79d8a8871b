package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.interaction.deport.descriptions.Ecran;

import org.jibx.runtime.IAbstractMarshaller;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * JiBX implementation class holding direct-access marshalling methods for an
 * abstract mapping.
 */
public class JiBX_EcranEcran_access implements IMarshaller, IAbstractMarshaller
{
	//
	// Direct marshalling interface methods
	//
	
	/**
	 * Marshal object to XML. 
	 */
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		MarshallingContext ctx = (MarshallingContext)ictx;
		ctx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory");
		Ecran inst = (Ecran)obj;
		
		// Marshal object content.
		ctx.closeStartContent();
		JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_239(inst, ctx); // direct
		ctx.popNamespaces();
	}
	
	/**
	 * Check if class in an extension.
	 */
	public final boolean isExtension(String type) {
		return (type.equals("com.welnovia.areafse.commons.interaction.deport.descriptions.Ecran"));
	}
	
	
	/**
	 * Base marshalling for abstract type.
	 */
	public final void baseMarshal(Object obj, IMarshallingContext ctx) throws JiBXException {
		// Dispatch goes by the runtime class, so a subclass of Ecran with no mapping of its own
		// has no marshaller to find here.
		IMarshaller mapping = ctx.getMarshaller(obj.getClass().getName());
		// Rejects marshallers that do not report Ecran as a base; the concrete Ecran marshallers
		// above all return true for it.
		if (!mapping.isExtension("com.welnovia.areafse.commons.interaction.deport.descriptions.Ecran")) {
			throw new JiBXException("Mapping for type "+obj.getClass().getName()
				+" must extend abstract mapping for type "
				+"com.welnovia.areafse.commons.interaction.deport.descriptions.Ecran");
		}
		// The concrete marshaller writes its own element tags, so this method adds none.
		mapping.marshal(obj, ctx);
	}
}
