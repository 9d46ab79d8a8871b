/*
 * Converts a NatureAssuranceSMG object to and from an SMG XML element through the JiBX runtime.
 * The abstract NatureAssurance accessor checks it last among its four concrete mappings. Reading
 * and writing place JiBX_CriteresAdrMungeAdapter calls between the SMG start and end tags, and
 * writing happens inside a pushed namespace table.
 */
package com.welnovia.areafse.commons.dto.adr;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_InteractionNatureAssuranceSMG_access implements IUnmarshaller,IMarshaller {
	
	
	public JiBX_InteractionNatureAssuranceSMG_access() {
	}
	
	/**
	 * True for NatureAssuranceSMG and NatureAssurance, so baseMarshal in the abstract accessor
	 * accepts SMG objects.
	 */
	public final boolean isExtension(String mapname) {
		return mapname.equals("com.welnovia.areafse.commons.dto.facture.NatureAssuranceSMG") ||
			mapname.equals("com.welnovia.areafse.commons.dto.facture.NatureAssurance");
	}
	
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		// Last of the four checks; if it fails as well, the abstract accessor throws because no
		// mapping matches.
		return ctx.isAt(null, "SMG");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		
		if (obj == null) {
			obj = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_newinstance_1_144
				(null, ctx);
		}
		com.welnovia.areafse.commons.dto.facture.NatureAssuranceSMG newobj = (com.welnovia.areafse.commons.dto.facture.NatureAssuranceSMG)obj;
		// Element names are case sensitive, so only an element named exactly SMG passes this
		// check.
		ctx.parsePastStartTag(null, "SMG");
		newobj = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_145
			(newobj, ctx);
		
		ctx.parsePastCurrentEndTag(null, "SMG");
		return newobj;
	}
	
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		
		MarshallingContext ctx = (MarshallingContext)ictx;
		// The matching popNamespaces runs only if no JiBXException is thrown between the two
		// calls.
		ctx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory");
		com.welnovia.areafse.commons.dto.facture.NatureAssuranceSMG newobj = (com.welnovia.areafse.commons.dto.facture.NatureAssuranceSMG)obj;
		ctx.startTag(0, "SMG");
		JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_145
			(newobj, ctx);
		
		ctx.endTag(0, "SMG");
		ctx.popNamespaces();
	}
}
