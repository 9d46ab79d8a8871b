/*
 * Writes an EmpreinteADR object as an "empreinteADR" XML element, pushing the HTTP response
 * factory's namespaces, wrapping content written by a shared adapter helper in the tag, and then
 * popping the namespaces.
 */
package com.welnovia.areafse.commons.dto.adr;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseEmpreinteADR_access implements IMarshaller {
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
	 */
	public final boolean isExtension(String mapName) {
		// Returns true only for the exact EmpreinteADR mapping name.
		if (!mapName.equals("com.welnovia.areafse.commons.dto.adr.EmpreinteADR"))
			return false;
		return true;
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
	 */
	public final void marshal(Object obj, IMarshallingContext ctx)
		throws JiBXException {
		
		ctx.pushNamespaces( "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory" );
		EmpreinteADR object = (EmpreinteADR) obj;
		((MarshallingContext)ctx).startTag(0, "empreinteADR");
		// Writes the object's content inside the open "empreinteADR" element, before it is closed.
		JiBX_CriteresAdrMungeAdapter.JiBX_EmpreinteADR_marshal_1_10( object, (MarshallingContext)ctx );
		((MarshallingContext)ctx).endTag(0, "empreinteADR");
		ctx.popNamespaces();
	}
	
}
