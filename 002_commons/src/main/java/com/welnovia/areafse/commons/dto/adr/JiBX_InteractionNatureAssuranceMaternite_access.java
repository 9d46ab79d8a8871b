/*
 * Converts a NatureAssuranceMaternite object to and from a maternite XML element through the JiBX
 * runtime. The abstract NatureAssurance accessor checks it second, after maladie. Unmarshalling
 * makes an instance if it is given null, consumes the start tag, lets JiBX_CriteresAdrMungeAdapter
 * read the body and consumes the end tag. Marshalling writes the same element inside the
 * interaction factory's namespace table.
 */
package com.welnovia.areafse.commons.dto.adr;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_InteractionNatureAssuranceMaternite_access implements IUnmarshaller,IMarshaller {
	
	
	public JiBX_InteractionNatureAssuranceMaternite_access() {
	}
	
	/**
	 * Naming NatureAssurance as well as its own class makes this an extension of the abstract
	 * mapping, as baseMarshal requires.
	 */
	public final boolean isExtension(String mapname) {
		return mapname.equals("com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaternite") ||
			mapname.equals("com.welnovia.areafse.commons.dto.facture.NatureAssurance");
	}
	
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		// Second of the checks in the abstract accessor; for example, a maternite element fails
		// the maladie test and stops here.
		return ctx.isAt(null, "maternite");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		
		if (obj == null) {
			obj = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_newinstance_1_142
				(null, ctx);
		}
		com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaternite newobj = (com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaternite)obj;
		// Throws JiBXException if the current element is not maternite.
		ctx.parsePastStartTag(null, "maternite");
		newobj = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_143
			(newobj, ctx);
		
		ctx.parsePastCurrentEndTag(null, "maternite");
		return newobj;
	}
	
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		
		MarshallingContext ctx = (MarshallingContext)ictx;
		// Restored by popNamespaces once the element is closed, so nested content written by the
		// helper uses this table too.
		ctx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory");
		com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaternite newobj = (com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaternite)obj;
		ctx.startTag(0, "maternite");
		JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_143
			(newobj, ctx);
		
		ctx.endTag(0, "maternite");
		ctx.popNamespaces();
	}
}
