/*
 * Writes an EcranApercuFacture as an "ecranApercuFacture" XML element, using a shared adapter
 * helper for the content. Because it also claims the abstract Ecran mapping, the Ecran
 * marshaller's baseMarshal can pass such objects here.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.interaction.deport.descriptions.EcranApercuFacture;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseEcranApercuFacture_access implements IMarshaller {
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
	 */
	public final boolean isExtension(String mapName) {
		// Two names are accepted: the concrete EcranApercuFacture mapping and, below, the abstract
		// Ecran mapping.
		if (mapName.equals("com.welnovia.areafse.commons.interaction.deport.descriptions.EcranApercuFacture"))
			return true;
		// Without this branch, JiBX_HTTPResponseEcran_access.baseMarshal would throw JiBXException
		// for an EcranApercuFacture instead of calling marshal.
		if (mapName.equals("com.welnovia.areafse.commons.interaction.deport.descriptions.Ecran"))
			return true;
		return false;
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
	 */
	public final void marshal(Object obj, IMarshallingContext ctx)
		throws JiBXException {
		
		ctx.pushNamespaces( "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory" );
		EcranApercuFacture object = (EcranApercuFacture) obj;
		((MarshallingContext)ctx).startTag(0, "ecranApercuFacture");
		// Writes the screen's content between the "ecranApercuFacture" start and end tags.
		JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_250( object, (MarshallingContext)ctx );
		((MarshallingContext)ctx).endTag(0, "ecranApercuFacture");
		ctx.popNamespaces();
	}
	
}
