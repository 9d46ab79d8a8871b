/*
 * Writes an ExtractionFacturesDto as an "extractFactures" XML element, in this order: push
 * namespaces, open the tag, let a shared adapter helper write the content, close the tag, pop
 * namespaces.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.extract.facture.ExtractionFacturesDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseExtractionFacturesDto_access implements IMarshaller {
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
	 */
	public final boolean isExtension(String mapName) {
		// Returns true only for the exact ExtractionFacturesDto mapping name.
		if (!mapName.equals("com.welnovia.areafse.commons.dto.extract.facture.ExtractionFacturesDto"))
			return false;
		return true;
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
	 */
	public final void marshal(Object obj, IMarshallingContext ctx)
		throws JiBXException {
		
		ctx.pushNamespaces( "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory" );
		ExtractionFacturesDto object = (ExtractionFacturesDto) obj;
		((MarshallingContext)ctx).startTag(0, "extractFactures");
		// Writes the DTO's content inside the "extractFactures" element, which is closed only
		// after this call returns.
		JiBX_CriteresAdrMungeAdapter.JiBX_ExtractFactures_marshal_1_77( object, (MarshallingContext)ctx );
		((MarshallingContext)ctx).endTag(0, "extractFactures");
		ctx.popNamespaces();
	}
	
}
