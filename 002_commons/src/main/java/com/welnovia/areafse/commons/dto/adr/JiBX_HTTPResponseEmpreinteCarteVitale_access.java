/*
 * Writes an EmpreinteCarteVitale as an "empreinteCV" XML element, with its content written by a
 * shared adapter helper inside the HTTP response factory's namespace scope.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseEmpreinteCarteVitale_access implements IMarshaller {
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
	 */
	public final boolean isExtension(String mapName) {
		// Gives true only for the exact EmpreinteCarteVitale mapping name, and false for all
		// others.
		if (!mapName.equals("com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale"))
			return false;
		return true;
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
	 */
	public final void marshal(Object obj, IMarshallingContext ctx)
		throws JiBXException {
		
		ctx.pushNamespaces( "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory" );
		EmpreinteCarteVitale object = (EmpreinteCarteVitale) obj;
		((MarshallingContext)ctx).startTag(0, "empreinteCV");
		// Writes the content between the start and end tags. The output element is named
		// "empreinteCV", not after the class.
		JiBX_CriteresAdrMungeAdapter.JiBX_EmpreinteCV_marshal_1_69( object, (MarshallingContext)ctx );
		((MarshallingContext)ctx).endTag(0, "empreinteCV");
		ctx.popNamespaces();
	}
	
}
