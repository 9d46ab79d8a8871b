package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AbstractDeporteReponse;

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
public class JiBX_InteractionAbstractDeporteReponse_access implements IUnmarshaller, IMarshaller, IAbstractMarshaller {
	
	
	/**
	 * Get presence test method for unmarshalling.
	 * @param ictx unmarshalling context
	 * @return <code>true</code> if element is present, <code>false</code> if not
	 * @throws JiBXException on error
	 */
	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		// Presence is delegated to the concrete subtype mappings, so this abstract type is present
		// only when the current element matches one of the six listed subtypes; a new subtype must
		// be added here and in unmarshal.
		if (!ictx.getUnmarshaller("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AnnulerDeporteReponse").isPresent(ictx) &&
			!ictx.getUnmarshaller("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.ApercuFactureDeporteReponse").isPresent(ictx) &&
			!ictx.getUnmarshaller("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.MessageDeporteReponse").isPresent(ictx) &&
			!ictx.getUnmarshaller("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.OuiNonDeporteReponse").isPresent(ictx) &&
			!ictx.getUnmarshaller("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.TableDeporteReponse").isPresent(ictx) &&
			!ictx.getUnmarshaller("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.SaisiesDeporteReponse").isPresent(ictx)) {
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
		// A null target means the concrete type is still unknown, so the subtype is picked from
		// the current element name; a non-null target is filled in place as the base part of a
		// subtype.
		if (obj == null) {
			// Subtypes are tried in this fixed order and the first whose element is present wins,
			// so the order matters only if two mappings accept the same element.
			IUnmarshaller um = ictx.getUnmarshaller("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AnnulerDeporteReponse"); 
			if (!um.isPresent(ictx)) {
				um = ictx.getUnmarshaller("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.ApercuFactureDeporteReponse"); 
				if (!um.isPresent(ictx)) {
					um = ictx.getUnmarshaller("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.MessageDeporteReponse"); 
					if (!um.isPresent(ictx)) {
						um = ictx.getUnmarshaller("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.OuiNonDeporteReponse"); 
						if (!um.isPresent(ictx)) {
							um = ictx.getUnmarshaller("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.TableDeporteReponse"); 
							if (!um.isPresent(ictx)) {
								um = ictx.getUnmarshaller("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.SaisiesDeporteReponse"); 
								if (!um.isPresent(ictx)) {
									// Reached when the current element matches none of the six
									// subtypes; the message names that element to show which
									// mapping is missing.
									throw new JiBXException("Element " + ((UnmarshallingContext)ictx).currentNameString() +
										" has no mapping that extends com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AbstractDeporteReponse");
								}
							}
						}
					}
				}
			}
			// The chosen subtype unmarshaller creates the instance itself, hence null is passed
			// rather than an object.
			return um.unmarshal(null, ictx);
		}
		// Here the caller owns the start tag, so the context is only advanced to the content and
		// the shared base fields are read into the given object.
		AbstractDeporteReponse target = (AbstractDeporteReponse)obj;
		((UnmarshallingContext)ictx).next();
		return JiBX_CriteresAdrMungeAdapter.JiBX_Interaction_unmarshal_1_321(target, (UnmarshallingContext)ictx);
	}
	
	/**
	 * Marshal object to XML.
	 * @param obj object to marshal
	 * @param ictx marshalling context
	 * @throws JiBXException on error
	 */
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		// Namespaces pushed here must be popped on the same path; an exception in between leaves
		// them pushed.
		ictx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory");
		AbstractDeporteReponse target = (AbstractDeporteReponse)obj;
		((MarshallingContext)ictx).closeStartContent();
		JiBX_CriteresAdrMungeAdapter.JiBX_Interaction_marshal_1_321(target, (MarshallingContext)ictx);
		ictx.popNamespaces();
	}
	
	/**
	 * Check if marshalled by this mapping or an extension.
	 * @param clas object class
	 * @return <code>true</code> if handled, <code>false</code> if not
	 */
	public final boolean isExtension(String clas) {
		// Only the exact base class name is accepted; subtype names are recognised by their own
		// marshallers.
		if (!clas.equals("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AbstractDeporteReponse")) {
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
		// The marshaller is looked up by the runtime class, so a subtype is written with its own
		// element and fields.
		IMarshaller mar = ictx.getMarshaller(obj.getClass().getName()); 
		// Rejects a runtime class whose mapping does not declare this base, which would otherwise
		// write content unrelated to the abstract type.
		if (!mar.isExtension("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AbstractDeporteReponse")) {
			throw new JiBXException("Mapping for type " + obj.getClass().getName() +  
				" must extend abstract mapping for type com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AbstractDeporteReponse");
		}
		mar.marshal(obj, ictx);
	}
	
}
