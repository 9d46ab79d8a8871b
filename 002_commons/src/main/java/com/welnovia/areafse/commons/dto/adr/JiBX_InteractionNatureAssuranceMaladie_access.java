/*
 * Converts a NatureAssuranceMaladie object to and from a maladie XML element through the JiBX
 * runtime. JiBX_InteractionNatureAssurance_access tests this mapping first among its four concrete
 * mappings, so a maladie element is chosen before the others. Unmarshal and marshal wrap
 * JiBX_CriteresAdrMungeAdapter calls between the element's start and end tags, inside a pushed
 * namespace table when writing.
 */
package com.welnovia.areafse.commons.dto.adr;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_InteractionNatureAssuranceMaladie_access implements IUnmarshaller,IMarshaller {
	
	
	public JiBX_InteractionNatureAssuranceMaladie_access() {
	}
	
	/**
	 * True for its own class and for NatureAssurance, which is the name baseMarshal in the
	 * abstract accessor checks.
	 */
	public final boolean isExtension(String mapname) {
		return mapname.equals("com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaladie") ||
			mapname.equals("com.welnovia.areafse.commons.dto.facture.NatureAssurance");
	}
	
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		// The abstract NatureAssurance accessor calls this first, so it decides whether maladie
		// wins before the other three are tried.
		return ctx.isAt(null, "maladie");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		
		if (obj == null) {
			obj = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_newinstance_1_141
				(null, ctx);
		}
		com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaladie newobj = (com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaladie)obj;
		// Fails with JiBXException unless the parser is on a maladie start tag, so unmarshal
		// should follow a positive isPresent.
		ctx.parsePastStartTag(null, "maladie");
		newobj = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_142
			(newobj, ctx);
		
		ctx.parsePastCurrentEndTag(null, "maladie");
		return newobj;
	}
	
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		
		MarshallingContext ctx = (MarshallingContext)ictx;
		// Pushed before the start tag and popped after the end tag, so index 0 resolves in this
		// factory's namespace table.
		ctx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory");
		com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaladie newobj = (com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaladie)obj;
		ctx.startTag(0, "maladie");
		JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_142
			(newobj, ctx);
		
		ctx.endTag(0, "maladie");
		ctx.popNamespaces();
	}
}
