/*
 * Writes a ConventionAmcDto as a "convention" XML element in a fixed order: push the response
 * factory's namespaces, open the tag, let a shared adapter helper write the content, close the
 * tag, pop the namespaces.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseConventionAmcDto_access implements IMarshaller {
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
	 */
	public final boolean isExtension(String mapName) {
		// Only the exact ConventionAmcDto mapping name is reported as handled by this marshaller.
		if (!mapName.equals("com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto"))
			return false;
		return true;
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
	 */
	public final void marshal(Object obj, IMarshallingContext ctx)
		throws JiBXException {
		
		ctx.pushNamespaces( "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory" );
		ConventionAmcDto object = (ConventionAmcDto) obj;
		((MarshallingContext)ctx).startTag(0, "convention");
		// The helper writes into the already open "convention" element, so it has to run between
		// startTag and endTag.
		JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_223( object, (MarshallingContext)ctx );
		((MarshallingContext)ctx).endTag(0, "convention");
		ctx.popNamespaces();
	}
	
}
