/*
 * Converts a MessageDeporteReponse object to and from an interactionMessage XML element through
 * the JiBX runtime. isPresent lets a caller test for the element before unmarshal is called.
 * unmarshal makes an instance if it is given null, consumes the start tag, has
 * JiBX_CriteresAdrMungeAdapter read the body and consumes the end tag. marshal writes the same
 * element inside the namespace table of the interaction factory.
 */
package com.welnovia.areafse.commons.dto.adr;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_InteractionMessageDeporteReponse_access implements IUnmarshaller,IMarshaller {
	
	
	public JiBX_InteractionMessageDeporteReponse_access() {
	}
	
	/**
	 * True for MessageDeporteReponse and for AbstractDeporteReponse, so this marshaller counts as
	 * an extension of the abstract response mapping.
	 */
	public final boolean isExtension(String mapname) {
		return mapname.equals("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.MessageDeporteReponse") ||
			mapname.equals("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AbstractDeporteReponse");
	}
	
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "interactionMessage");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		
		if (obj == null) {
			obj = JiBX_CriteresAdrMungeAdapter.JiBX_Interaction_newinstance_1_323
				(null, ctx);
		}
		com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.MessageDeporteReponse newobj = (com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.MessageDeporteReponse)obj;
		ctx.parsePastStartTag(null, "interactionMessage");
		// The helper's return value replaces newobj, so the caller gets whatever object the helper
		// returns.
		newobj = JiBX_CriteresAdrMungeAdapter.JiBX_Interaction_unmarshal_1_324
			(newobj, ctx);
		
		// The content helper must leave the parser on this element's end tag; otherwise this step
		// fails with a JiBXException.
		ctx.parsePastCurrentEndTag(null, "interactionMessage");
		return newobj;
	}
	
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		
		MarshallingContext ctx = (MarshallingContext)ictx;
		// Popped after endTag, so the namespace table is restored for the caller even though the
		// element is nested inside a larger document.
		ctx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory");
		com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.MessageDeporteReponse newobj = (com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.MessageDeporteReponse)obj;
		ctx.startTag(0, "interactionMessage");
		JiBX_CriteresAdrMungeAdapter.JiBX_Interaction_marshal_1_324
			(newobj, ctx);
		
		ctx.endTag(0, "interactionMessage");
		ctx.popNamespaces();
	}
}
