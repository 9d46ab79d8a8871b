/*
 * Writes a CorrespondanceAmcDto as a "correspondance" XML element, opening and closing the tag
 * around content written by a shared adapter helper, inside the namespace scope of the HTTP
 * response factory.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.referentiel.CorrespondanceAmcDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseCorrespondanceAmcDto_access implements IMarshaller {
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
	 */
	public final boolean isExtension(String mapName) {
		// Returns true only for the exact CorrespondanceAmcDto mapping name.
		if (!mapName.equals("com.welnovia.areafse.commons.dto.referentiel.CorrespondanceAmcDto"))
			return false;
		return true;
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
	 */
	public final void marshal(Object obj, IMarshallingContext ctx)
		throws JiBXException {
		
		ctx.pushNamespaces( "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory" );
		// If obj is not a CorrespondanceAmcDto, the cast throws ClassCastException and no tag is
		// written.
		CorrespondanceAmcDto object = (CorrespondanceAmcDto) obj;
		((MarshallingContext)ctx).startTag(0, "correspondance");
		// The content goes inside the "correspondance" element, between the start and end tags.
		JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_229( object, (MarshallingContext)ctx );
		((MarshallingContext)ctx).endTag(0, "correspondance");
		ctx.popNamespaces();
	}
	
}
