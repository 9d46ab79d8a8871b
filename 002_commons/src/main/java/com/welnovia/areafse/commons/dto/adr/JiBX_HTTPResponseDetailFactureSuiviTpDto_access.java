/*
 * Writes a DetailFactureSuiviTpDto as a "detailFactureSuiviTp" XML element: the namespaces are
 * pushed, the tag wraps content written by a shared adapter helper, and the namespaces are popped
 * once the tag is closed.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.suivitp.DetailFactureSuiviTpDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseDetailFactureSuiviTpDto_access implements IMarshaller {
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
	 */
	public final boolean isExtension(String mapName) {
		// True only for the exact DetailFactureSuiviTpDto mapping name, false for every other
		// name.
		if (!mapName.equals("com.welnovia.areafse.commons.dto.suivitp.DetailFactureSuiviTpDto"))
			return false;
		return true;
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
	 */
	public final void marshal(Object obj, IMarshallingContext ctx)
		throws JiBXException {
		
		ctx.pushNamespaces( "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory" );
		DetailFactureSuiviTpDto object = (DetailFactureSuiviTpDto) obj;
		((MarshallingContext)ctx).startTag(0, "detailFactureSuiviTp");
		// Writes the DTO's content inside the open "detailFactureSuiviTp" element, using the cast
		// object.
		JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_261( object, (MarshallingContext)ctx );
		((MarshallingContext)ctx).endTag(0, "detailFactureSuiviTp");
		ctx.popNamespaces();
	}
	
}
