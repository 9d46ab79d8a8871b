package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.sts.FormuleAMC;

import org.jibx.runtime.IAbstractMarshaller;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * JiBX implementation class holding direct-access marshalling methods for an
 * abstract mapping.
 */
public class JiBX_EcranFormuleAMC_access implements IMarshaller, IAbstractMarshaller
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
		FormuleAMC inst = (FormuleAMC)obj;
		
		// Marshal object content.
		ctx.closeStartContent();
		JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_150(inst, ctx); // direct
		ctx.popNamespaces();
	}
	
	/**
	 * Check if class in an extension.
	 */
	public final boolean isExtension(String type) {
		return (type.equals("com.welnovia.areafse.commons.dto.sts.FormuleAMC"));
	}
	
	
	/**
	 * Base marshalling for abstract type.
	 */
	public final void baseMarshal(Object obj, IMarshallingContext ctx) throws JiBXException {
		// Looks up the marshaller by runtime class, so each concrete FormuleAMC subtype needs its
		// own mapping.
		IMarshaller mapping = ctx.getMarshaller(obj.getClass().getName());
		// The FormuleFactureAMC and FormulePrestaAMC marshallers pass this check because both list
		// FormuleAMC as an extension.
		if (!mapping.isExtension("com.welnovia.areafse.commons.dto.sts.FormuleAMC")) {
			throw new JiBXException("Mapping for type "+obj.getClass().getName()
				+" must extend abstract mapping for type "
				+"com.welnovia.areafse.commons.dto.sts.FormuleAMC");
		}
		// The chosen marshaller writes the whole element, tags included.
		mapping.marshal(obj, ctx);
	}
}
