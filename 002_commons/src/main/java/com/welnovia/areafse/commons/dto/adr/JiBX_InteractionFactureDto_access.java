package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.FactureDto;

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
public class JiBX_InteractionFactureDto_access implements IUnmarshaller, IMarshaller, IAbstractMarshaller {
	
	
	/**
	 * Get presence test method for unmarshalling.
	 * @param ictx unmarshalling context
	 * @return <code>true</code> if element is present, <code>false</code> if not
	 * @throws JiBXException on error
	 */
	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		// FactureFR is the only subtype known, so this base is present exactly when a "factureFR"
		// element is current.
		if (!ictx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.FactureFR").isPresent(ictx)) {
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
		// A null target means the concrete type is picked from the element; otherwise the base
		// fields are filled into the given object.
		if (obj == null) {
			IUnmarshaller um = ictx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.FactureFR"); 
			if (!um.isPresent(ictx)) {
				// Thrown when the current element is not one of the subtype elements, naming the
				// element found.
				throw new JiBXException("Element " + ((UnmarshallingContext)ictx).currentNameString() +
					" has no mapping that extends com.welnovia.areafse.commons.dto.facture.FactureDto");
			}
			return um.unmarshal(null, ictx);
		}
		// The caller already handled the start tag, so the context only moves to the content
		// before the base fields are read.
		FactureDto target = (FactureDto)obj;
		((UnmarshallingContext)ictx).next();
		return JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_168(target, (UnmarshallingContext)ictx);
	}
	
	/**
	 * Marshal object to XML.
	 * @param obj object to marshal
	 * @param ictx marshalling context
	 * @throws JiBXException on error
	 */
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory");
		FactureDto target = (FactureDto)obj;
		((MarshallingContext)ictx).closeStartContent();
		JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_170(target, (MarshallingContext)ictx);
		ictx.popNamespaces();
	}
	
	/**
	 * Check if marshalled by this mapping or an extension.
	 * @param clas object class
	 * @return <code>true</code> if handled, <code>false</code> if not
	 */
	public final boolean isExtension(String clas) {
		// Matches only the exact base name; FactureFR answers for itself.
		if (!clas.equals("com.welnovia.areafse.commons.dto.facture.FactureDto")) {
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
		// Looks up the marshaller by the runtime class so the concrete subtype writes its own
		// element.
		IMarshaller mar = ictx.getMarshaller(obj.getClass().getName()); 
		// A runtime class whose mapping does not extend FactureDto is rejected rather than written
		// with unrelated content.
		if (!mar.isExtension("com.welnovia.areafse.commons.dto.facture.FactureDto")) {
			throw new JiBXException("Mapping for type " + obj.getClass().getName() +  
				" must extend abstract mapping for type com.welnovia.areafse.commons.dto.facture.FactureDto");
		}
		mar.marshal(obj, ictx);
	}
	
}
