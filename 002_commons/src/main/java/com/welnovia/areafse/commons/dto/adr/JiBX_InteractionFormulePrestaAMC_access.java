/*
 * Converts a FormulePrestaAMC object to and from a formulePrestaAMC XML element through the JiBX
 * runtime. Unmarshalling makes an instance if the caller passes none, steps past the start tag,
 * lets JiBX_CriteresAdrMungeAdapter read the content, then steps past the end tag. Marshalling
 * mirrors this inside a pushed namespace table.
 */
package com.welnovia.areafse.commons.dto.adr;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_InteractionFormulePrestaAMC_access implements IUnmarshaller,IMarshaller {
	
	
	public JiBX_InteractionFormulePrestaAMC_access() {
	}
	
	/**
	 * Accepts FormulePrestaAMC and also FormuleAMC, so a check for a mapping that extends
	 * FormuleAMC accepts this marshaller.
	 */
	public final boolean isExtension(String mapname) {
		return mapname.equals("com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC") ||
			mapname.equals("com.welnovia.areafse.commons.dto.sts.FormuleAMC");
	}
	
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "formulePrestaAMC");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		
		if (obj == null) {
			obj = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_newinstance_1_151
				(null, ctx);
		}
		com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC newobj = (com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC)obj;
		// Throws JiBXException when the current element is not formulePrestaAMC, so the content
		// helper never reads a different element.
		ctx.parsePastStartTag(null, "formulePrestaAMC");
		newobj = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_151
			(newobj, ctx);
		
		ctx.parsePastCurrentEndTag(null, "formulePrestaAMC");
		return newobj;
	}
	
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		
		MarshallingContext ctx = (MarshallingContext)ictx;
		// Pushed here and popped on the last line, so namespace index 0 in startTag and endTag
		// resolves against this factory's table.
		ctx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory");
		com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC newobj = (com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC)obj;
		ctx.startTag(0, "formulePrestaAMC");
		JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_152
			(newobj, ctx);
		
		ctx.endTag(0, "formulePrestaAMC");
		ctx.popNamespaces();
	}
}
