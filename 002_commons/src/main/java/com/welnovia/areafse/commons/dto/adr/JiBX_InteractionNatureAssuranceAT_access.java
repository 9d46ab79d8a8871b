/*
 * Converts a NatureAssuranceAT object to and from an accidentTravail XML element through the JiBX
 * runtime. It is one of the four concrete mappings that JiBX_InteractionNatureAssurance_access
 * probes when it meets an element mapped to the abstract NatureAssurance. Reading and writing wrap
 * JiBX_CriteresAdrMungeAdapter calls between the element's start and end tags.
 */
package com.welnovia.areafse.commons.dto.adr;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_InteractionNatureAssuranceAT_access implements IUnmarshaller,IMarshaller {
	
	
	public JiBX_InteractionNatureAssuranceAT_access() {
	}
	
	/**
	 * Returning true for NatureAssurance lets baseMarshal in the abstract accessor accept a
	 * NatureAssuranceAT object.
	 */
	public final boolean isExtension(String mapname) {
		return mapname.equals("com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT") ||
			mapname.equals("com.welnovia.areafse.commons.dto.facture.NatureAssurance");
	}
	
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		// Third of the four checks that the abstract NatureAssurance accessor runs in order, after
		// maladie and maternite.
		return ctx.isAt(null, "accidentTravail");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		
		// A null obj means no instance was given by the abstract accessor or any other caller, so
		// one is made here.
		if (obj == null) {
			obj = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_newinstance_1_143
				(null, ctx);
		}
		com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT newobj = (com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT)obj;
		ctx.parsePastStartTag(null, "accidentTravail");
		newobj = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_144
			(newobj, ctx);
		
		ctx.parsePastCurrentEndTag(null, "accidentTravail");
		return newobj;
	}
	
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		
		MarshallingContext ctx = (MarshallingContext)ictx;
		// Paired with popNamespaces at the end; startTag and endTag with index 0 depend on this
		// table being current.
		ctx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory");
		com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT newobj = (com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT)obj;
		ctx.startTag(0, "accidentTravail");
		JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_144
			(newobj, ctx);
		
		ctx.endTag(0, "accidentTravail");
		ctx.popNamespaces();
	}
}
