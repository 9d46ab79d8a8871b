/*
 * Converts an OuiNonDeporteReponse object to and from an interactionOuiNon XML element through the
 * JiBX runtime. A caller can test isPresent before calling unmarshal. unmarshal makes an instance
 * when obj is null, consumes the start tag, lets JiBX_CriteresAdrMungeAdapter read the content and
 * consumes the end tag. marshal writes the element in the same order inside the interaction
 * factory's namespace table, which it restores at the end.
 */
package com.welnovia.areafse.commons.dto.adr;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_InteractionOuiNonDeporteReponse_access implements IUnmarshaller,IMarshaller {
	
	
	public JiBX_InteractionOuiNonDeporteReponse_access() {
	}
	
	/**
	 * True for OuiNonDeporteReponse and AbstractDeporteReponse, the same abstract base that the
	 * MessageDeporteReponse accessor declares.
	 */
	public final boolean isExtension(String mapname) {
		return mapname.equals("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.OuiNonDeporteReponse") ||
			mapname.equals("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AbstractDeporteReponse");
	}
	
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		// Looks for interactionOuiNon with no namespace at the parser's current position, without
		// consuming it.
		return ctx.isAt(null, "interactionOuiNon");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		
		if (obj == null) {
			obj = JiBX_CriteresAdrMungeAdapter.JiBX_Interaction_newinstance_1_324
				(null, ctx);
		}
		com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.OuiNonDeporteReponse newobj = (com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.OuiNonDeporteReponse)obj;
		ctx.parsePastStartTag(null, "interactionOuiNon");
		// The helper's return value becomes the result, so the caller should use the returned
		// object rather than the one it passed in.
		newobj = JiBX_CriteresAdrMungeAdapter.JiBX_Interaction_unmarshal_1_325
			(newobj, ctx);
		
		// The helper must stop on this element's end tag; otherwise this step throws
		// JiBXException.
		ctx.parsePastCurrentEndTag(null, "interactionOuiNon");
		return newobj;
	}
	
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		
		MarshallingContext ctx = (MarshallingContext)ictx;
		// Pushed before startTag and popped after endTag, so namespace index 0 resolves against
		// this factory's table for the whole element.
		ctx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory");
		com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.OuiNonDeporteReponse newobj = (com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.OuiNonDeporteReponse)obj;
		ctx.startTag(0, "interactionOuiNon");
		JiBX_CriteresAdrMungeAdapter.JiBX_Interaction_marshal_1_325
			(newobj, ctx);
		
		ctx.endTag(0, "interactionOuiNon");
		ctx.popNamespaces();
	}
}
