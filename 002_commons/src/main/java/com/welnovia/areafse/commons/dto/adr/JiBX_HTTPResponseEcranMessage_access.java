/*
 * Writes an EcranMessage as an "ecranMessage" XML element inside the HTTP response factory's
 * namespace scope. It also reports itself as an extension of the abstract Ecran mapping, so a
 * generic Ecran can be sent here by its runtime class.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.interaction.deport.descriptions.EcranMessage;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseEcranMessage_access implements IMarshaller {
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
	 */
	public final boolean isExtension(String mapName) {
		// The concrete EcranMessage mapping name matches first; the abstract Ecran name is checked
		// next.
		if (mapName.equals("com.welnovia.areafse.commons.interaction.deport.descriptions.EcranMessage"))
			return true;
		// This match lets JiBX_HTTPResponseEcran_access.baseMarshal accept the marshaller found
		// for an EcranMessage and call its marshal.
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
		EcranMessage object = (EcranMessage) obj;
		((MarshallingContext)ctx).startTag(0, "ecranMessage");
		// Fills the open "ecranMessage" element with the screen's content.
		JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_240( object, (MarshallingContext)ctx );
		((MarshallingContext)ctx).endTag(0, "ecranMessage");
		ctx.popNamespaces();
	}
	
}
