/*
 * Writes an ExtractionAutresRetoursDto as an "extractAutresRetours" XML element. The tag is opened
 * and closed around content that a shared adapter helper writes, and the response factory's
 * namespaces are pushed before the tag and popped after it.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.extract.autres.ExtractionAutresRetoursDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseExtractionAutresRetoursDto_access implements IMarshaller {
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
	 */
	public final boolean isExtension(String mapName) {
		// Only the exact ExtractionAutresRetoursDto mapping name returns true.
		if (!mapName.equals("com.welnovia.areafse.commons.dto.extract.autres.ExtractionAutresRetoursDto"))
			return false;
		return true;
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
	 */
	public final void marshal(Object obj, IMarshallingContext ctx)
		throws JiBXException {
		
		ctx.pushNamespaces( "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory" );
		ExtractionAutresRetoursDto object = (ExtractionAutresRetoursDto) obj;
		((MarshallingContext)ctx).startTag(0, "extractAutresRetours");
		// Its output nests inside "extractAutresRetours", because it runs after startTag and
		// before endTag.
		JiBX_CriteresAdrMungeAdapter.JiBX_ExtractAutresRetours_marshal_1_75( object, (MarshallingContext)ctx );
		((MarshallingContext)ctx).endTag(0, "extractAutresRetours");
		ctx.popNamespaces();
	}
	
}
