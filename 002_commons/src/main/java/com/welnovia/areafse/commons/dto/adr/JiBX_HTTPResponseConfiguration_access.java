/*
 * Writes a Configuration object as a "config" XML element through a JiBX marshalling context, with
 * the namespaces registered for the HTTP response factory in force for the whole element.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.config.Configuration;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseConfiguration_access implements IMarshaller {
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
	 */
	public final boolean isExtension(String mapName) {
		// Only the exact Configuration mapping name returns true; any other name returns false,
		// and a null name throws NullPointerException.
		if (!mapName.equals("com.welnovia.areafse.commons.config.Configuration"))
			return false;
		return true;
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
	 */
	public final void marshal(Object obj, IMarshallingContext ctx)
		throws JiBXException {
		
		// The namespaces pushed here cover the start tag, the content and the end tag, and are
		// popped only after the element is closed.
		ctx.pushNamespaces( "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory" );
		Configuration object = (Configuration) obj;
		((MarshallingContext)ctx).startTag(0, "config");
		JiBX_CriteresAdrMungeAdapter.JiBX_Configuration_marshal_1_45( object, (MarshallingContext)ctx );
		((MarshallingContext)ctx).endTag(0, "config");
		ctx.popNamespaces();
	}
	
}
