package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.sts.FormuleAMC;

import org.jibx.runtime.IAbstractMarshaller;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX marshaller/unmarshaller definitions.
 */
@SuppressWarnings("all")
public class JiBX_InteractionFormuleAMC_access implements IUnmarshaller, IMarshaller, IAbstractMarshaller {
	
	
	/**
	 * Get presence test method for unmarshalling.
	 * @param ictx unmarshalling context
	 * @return <code>true</code> if element is present, <code>false</code> if not
	 * @throws JiBXException on error
	 */
	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		// Present only when the current element is either subtype element; a new FormuleAMC
		// subtype must be added here and in unmarshal.
		if (!ictx.getUnmarshaller("com.welnovia.areafse.commons.dto.sts.FormuleFactureAMC").isPresent(ictx) &&
			!ictx.getUnmarshaller("com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC").isPresent(ictx)) {
			return false;
		}
		return true;
	}
	
	/**
	 * Unmarshal object from XML.
	 * @param obj existing object to unmarshal into (or <code>null</code> to create new)
	 * @param ictx unmarshalling context
	 * @return unmarshalled object
	 * @throws JiBXException on error
	 */
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		// A null target means the subtype must be chosen from the element name; a non-null one is
		// filled with base fields only.
		if (obj == null) {
			// FormuleFactureAMC is tried first, then FormulePrestaAMC; the first present one
			// creates the object.
			IUnmarshaller um = ictx.getUnmarshaller("com.welnovia.areafse.commons.dto.sts.FormuleFactureAMC"); 
			if (!um.isPresent(ictx)) {
				um = ictx.getUnmarshaller("com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC"); 
				if (!um.isPresent(ictx)) {
					// Neither subtype element is current, so the base type cannot be instantiated.
					throw new JiBXException("Element " + ((UnmarshallingContext)ictx).currentNameString() +
						" has no mapping that extends com.welnovia.areafse.commons.dto.sts.FormuleAMC");
				}
			}
			return um.unmarshal(null, ictx);
		}
		// The subtype caller owns the start tag, so the context only advances to the content here.
		FormuleAMC target = (FormuleAMC)obj;
		((UnmarshallingContext)ictx).next();
		return JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_148(target, (UnmarshallingContext)ictx);
	}
	
	/**
	 * Marshal object to XML.
	 * @param obj object to marshal
	 * @param ictx marshalling context
	 * @throws JiBXException on error
	 */
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory");
		FormuleAMC target = (FormuleAMC)obj;
		((MarshallingContext)ictx).closeStartContent();
		JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_150(target, (MarshallingContext)ictx);
		ictx.popNamespaces();
	}
	
	/**
	 * Check if marshalled by this mapping or an extension.
	 * @param clas object class
	 * @return <code>true</code> if handled, <code>false</code> if not
	 */
	public final boolean isExtension(String clas) {
		// Only the exact base name matches; subtypes answer through their own marshallers.
		if (!clas.equals("com.welnovia.areafse.commons.dto.sts.FormuleAMC")) {
			return false;
		}
		return true;
	}
	
	/**
	 * Marshal base class only.
	 * @param obj base class of object to marshal
	 * @param ictx marshalling context
	 * @throws JiBXException on error
	 */
	public final void baseMarshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		// The runtime class selects the marshaller, so the actual subtype's element is written.
		IMarshaller mar = ictx.getMarshaller(obj.getClass().getName()); 
		// Rejects a mapping that does not extend FormuleAMC, preventing unrelated content from
		// being written for this base.
		if (!mar.isExtension("com.welnovia.areafse.commons.dto.sts.FormuleAMC")) {
			throw new JiBXException("Mapping for type " + obj.getClass().getName() +  
				" must extend abstract mapping for type com.welnovia.areafse.commons.dto.sts.FormuleAMC");
		}
		mar.marshal(obj, ictx);
	}
	
}
