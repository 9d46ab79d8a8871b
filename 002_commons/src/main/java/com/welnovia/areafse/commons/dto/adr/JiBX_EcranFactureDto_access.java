package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.FactureDto;

import org.jibx.runtime.IAbstractMarshaller;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * JiBX implementation class holding direct-access marshalling methods for an
 * abstract mapping.
 */
public class JiBX_EcranFactureDto_access implements IMarshaller, IAbstractMarshaller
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
		FactureDto inst = (FactureDto)obj;
		
		// Marshal object content.
		ctx.closeStartContent();
		JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_170(inst, ctx); // direct
		ctx.popNamespaces();
	}
	
	/**
	 * Check if class in an extension.
	 */
	public final boolean isExtension(String type) {
		return (type.equals("com.welnovia.areafse.commons.dto.facture.FactureDto"));
	}
	
	
	/**
	 * Base marshalling for abstract type.
	 */
	public final void baseMarshal(Object obj, IMarshallingContext ctx) throws JiBXException {
		// Lookup is keyed by the exact runtime class name, not by FactureDto.
		IMarshaller mapping = ctx.getMarshaller(obj.getClass().getName());
		// Passes only for marshallers that list FactureDto as an extension, such as the one for
		// FactureFR.
		if (!mapping.isExtension("com.welnovia.areafse.commons.dto.facture.FactureDto")) {
			throw new JiBXException("Mapping for type "+obj.getClass().getName()
				+" must extend abstract mapping for type "
				+"com.welnovia.areafse.commons.dto.facture.FactureDto");
		}
		// Delegates the full element, tags included, to the concrete marshaller.
		mapping.marshal(obj, ctx);
	}
}
