/*
 * Writes a DateLecteur object as a "lireDateLecteur" XML element, with its content filled in by a
 * shared adapter helper while the HTTP response factory's namespaces are pushed on the context.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.config.DateLecteur;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseDateLecteur_access implements IMarshaller {
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
	 */
	public final boolean isExtension(String mapName) {
		// Only the exact DateLecteur mapping name gives true.
		if (!mapName.equals("com.welnovia.areafse.commons.config.DateLecteur"))
			return false;
		return true;
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
	 */
	public final void marshal(Object obj, IMarshallingContext ctx)
		throws JiBXException {
		
		ctx.pushNamespaces( "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory" );
		DateLecteur object = (DateLecteur) obj;
		((MarshallingContext)ctx).startTag(0, "lireDateLecteur");
		// Called after the start tag and before the end tag, so everything it writes nests inside
		// "lireDateLecteur".
		JiBX_CriteresAdrMungeAdapter.JiBX_DateLecteur_marshal_1_49( object, (MarshallingContext)ctx );
		((MarshallingContext)ctx).endTag(0, "lireDateLecteur");
		ctx.popNamespaces();
	}
	
}
