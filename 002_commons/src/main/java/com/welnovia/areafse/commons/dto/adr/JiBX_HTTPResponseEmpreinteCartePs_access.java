/*
 * Writes an EmpreinteCartePs as an "empreinteCPS" XML element. The namespaces are pushed, the tag
 * is opened, a shared adapter helper writes the content, and then the tag is closed and the
 * namespaces are popped.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.empreinte.cps.EmpreinteCartePs;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseEmpreinteCartePs_access implements IMarshaller {
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
	 */
	public final boolean isExtension(String mapName) {
		// Only the exact EmpreinteCartePs mapping name is reported as handled.
		if (!mapName.equals("com.welnovia.areafse.commons.dto.empreinte.cps.EmpreinteCartePs"))
			return false;
		return true;
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
	 */
	public final void marshal(Object obj, IMarshallingContext ctx)
		throws JiBXException {
		
		ctx.pushNamespaces( "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory" );
		EmpreinteCartePs object = (EmpreinteCartePs) obj;
		((MarshallingContext)ctx).startTag(0, "empreinteCPS");
		// The element name "empreinteCPS" differs from the class name, so readers of the XML see
		// this tag, not EmpreinteCartePs.
		JiBX_CriteresAdrMungeAdapter.JiBX_EmpreinteCPS_marshal_1_65( object, (MarshallingContext)ctx );
		((MarshallingContext)ctx).endTag(0, "empreinteCPS");
		ctx.popNamespaces();
	}
	
}
