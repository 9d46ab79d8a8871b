package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AnnulerDeporteReponse;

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
public class JiBX_InteractionAnnulerDeporteReponse_access implements IUnmarshaller, IMarshaller {
	
	
	/**
	 * Get presence test method for unmarshalling.
	 * @param ictx unmarshalling context
	 * @return <code>true</code> if element is present, <code>false</code> if not
	 * @throws JiBXException on error
	 */
	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		// Matches only the local name "interactionAnnuler" with no namespace; the abstract base
		// mapping relies on this test to pick this subtype.
		return ictx.isAt(null, "interactionAnnuler");
	}
	
	/**
	 * Unmarshal object from XML.
	 * @param obj existing object to unmarshal into (or <code>null</code> to create new)
	 * @param ictx unmarshalling context
	 * @return unmarshalled object
	 * @throws JiBXException on error
	 */
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		// With no target supplied, a new instance is built by the shared adapter before any tag is
		// consumed.
		if (obj == null) {
			obj = JiBX_CriteresAdrMungeAdapter.JiBX_Interaction_newinstance_1_321(null, (UnmarshallingContext)ictx);
		}
		AnnulerDeporteReponse target = (AnnulerDeporteReponse)obj;
		((UnmarshallingContext)ictx).parsePastStartTag(null, "interactionAnnuler");
		// The adapter may return an object other than the target, so its result is what gets
		// returned.
		AnnulerDeporteReponse newobj = JiBX_CriteresAdrMungeAdapter.JiBX_Interaction_unmarshal_1_322(target, (UnmarshallingContext)ictx);
		((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "interactionAnnuler");
		return newobj;
	}
	
	/**
	 * Marshal object to XML.
	 * @param obj object to marshal
	 * @param ictx marshalling context
	 * @throws JiBXException on error
	 */
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory");
		AnnulerDeporteReponse target = (AnnulerDeporteReponse)obj;
		((MarshallingContext)ictx).startTag(0, "interactionAnnuler");
		JiBX_CriteresAdrMungeAdapter.JiBX_Interaction_marshal_1_322(target, (MarshallingContext)ictx);
		((MarshallingContext)ictx).endTag(0, "interactionAnnuler");
		ictx.popNamespaces();
	}
	
	/**
	 * Check if marshalled by this mapping or an extension.
	 * @param clas object class
	 * @return <code>true</code> if handled, <code>false</code> if not
	 */
	public final boolean isExtension(String clas) {
		// Accepts this class and its abstract base, which lets the base mapping's baseMarshal
		// delegate here.
		if (!clas.equals("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AnnulerDeporteReponse") && !clas.equals("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AbstractDeporteReponse")) {
			return false;
		}
		return true;
	}
	
}
