package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.ApercuFactureDeporteReponse;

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
public class JiBX_InteractionApercuFactureDeporteReponse_access implements IUnmarshaller, IMarshaller {
	
	
	/**
	 * Get presence test method for unmarshalling.
	 * @param ictx unmarshalling context
	 * @return <code>true</code> if element is present, <code>false</code> if not
	 * @throws JiBXException on error
	 */
	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		// Matches only the local name "interactionApercuFacture" with no namespace; the abstract
		// base mapping relies on this test to pick this subtype.
		return ictx.isAt(null, "interactionApercuFacture");
	}
	
	/**
	 * Unmarshal object from XML.
	 * @param obj existing object to unmarshal into (or <code>null</code> to create new)
	 * @param ictx unmarshalling context
	 * @return unmarshalled object
	 * @throws JiBXException on error
	 */
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		// With no target supplied, a new instance is built by the shared adapter before the start
		// tag is parsed.
		if (obj == null) {
			obj = JiBX_CriteresAdrMungeAdapter.JiBX_Interaction_newinstance_1_322(null, (UnmarshallingContext)ictx);
		}
		ApercuFactureDeporteReponse target = (ApercuFactureDeporteReponse)obj;
		((UnmarshallingContext)ictx).parsePastStartTag(null, "interactionApercuFacture");
		// The adapter's result, not the passed target, is returned because it may be a different
		// object.
		ApercuFactureDeporteReponse newobj = JiBX_CriteresAdrMungeAdapter.JiBX_Interaction_unmarshal_1_323(target, (UnmarshallingContext)ictx);
		((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "interactionApercuFacture");
		return newobj;
	}
	
	/**
	 * Marshal object to XML.
	 * @param obj object to marshal
	 * @param ictx marshalling context
	 * @throws JiBXException on error
	 */
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		// Every push is paired with the pop at the end of the method; an exception in between
		// leaves the namespaces pushed.
		ictx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory");
		ApercuFactureDeporteReponse target = (ApercuFactureDeporteReponse)obj;
		((MarshallingContext)ictx).startTag(0, "interactionApercuFacture");
		JiBX_CriteresAdrMungeAdapter.JiBX_Interaction_marshal_1_323(target, (MarshallingContext)ictx);
		((MarshallingContext)ictx).endTag(0, "interactionApercuFacture");
		ictx.popNamespaces();
	}
	
	/**
	 * Check if marshalled by this mapping or an extension.
	 * @param clas object class
	 * @return <code>true</code> if handled, <code>false</code> if not
	 */
	public final boolean isExtension(String clas) {
		// Accepts this class and the abstract base, so the base mapping's baseMarshal can delegate
		// to this marshaller.
		if (!clas.equals("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.ApercuFactureDeporteReponse") && !clas.equals("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AbstractDeporteReponse")) {
			return false;
		}
		return true;
	}
	
}
