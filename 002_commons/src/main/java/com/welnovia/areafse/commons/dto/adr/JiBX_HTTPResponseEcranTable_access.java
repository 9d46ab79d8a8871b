/*
 * Writes an EcranTable as an "ecranTable" XML element, with content from a shared adapter helper.
 * It also reports the abstract Ecran mapping, which lets baseMarshal on the Ecran marshaller route
 * table screens here.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.interaction.deport.descriptions.EcranTable;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseEcranTable_access implements IMarshaller {
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
	 */
	public final boolean isExtension(String mapName) {
		// True for the EcranTable mapping name; the next check adds the abstract Ecran name.
		if (mapName.equals("com.welnovia.areafse.commons.interaction.deport.descriptions.EcranTable"))
			return true;
		// baseMarshal looks for this Ecran name, so matching it is what makes an EcranTable
		// acceptable where an abstract Ecran is expected.
		if (mapName.equals("com.welnovia.areafse.commons.interaction.deport.descriptions.Ecran"))
			return true;
		return false;
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
	 */
	public final void marshal(Object obj, IMarshallingContext ctx)
		throws JiBXException {
		
		ctx.pushNamespaces( "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory" );
		EcranTable object = (EcranTable) obj;
		((MarshallingContext)ctx).startTag(0, "ecranTable");
		// Its output lands between the "ecranTable" start and end tags.
		JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_246( object, (MarshallingContext)ctx );
		((MarshallingContext)ctx).endTag(0, "ecranTable");
		ctx.popNamespaces();
	}
	
}
