/*
 * Writes an ExtractionCnda as an "extractionCNDA" XML element. A shared adapter helper writes the
 * content while the HTTP response factory's namespaces are pushed on the marshalling context.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.cnda.ExtractionCnda;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseExtractionCnda_access implements IMarshaller {
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
	 */
	public final boolean isExtension(String mapName) {
		// True only for the exact ExtractionCnda mapping name.
		if (!mapName.equals("com.welnovia.areafse.commons.dto.cnda.ExtractionCnda"))
			return false;
		return true;
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
	 */
	public final void marshal(Object obj, IMarshallingContext ctx)
		throws JiBXException {
		
		ctx.pushNamespaces( "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory" );
		ExtractionCnda object = (ExtractionCnda) obj;
		((MarshallingContext)ctx).startTag(0, "extractionCNDA");
		// Fills the open "extractionCNDA" element. The tag name keeps its upper-case "CNDA".
		JiBX_CriteresAdrMungeAdapter.JiBX_ExtractionCnda_marshal_1_22( object, (MarshallingContext)ctx );
		((MarshallingContext)ctx).endTag(0, "extractionCNDA");
		ctx.popNamespaces();
	}
	
}
