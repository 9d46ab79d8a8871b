/*
 * Writes an EcranSaisies as an "ecranSaisies" XML element in the response factory's namespace
 * scope. It also matches the abstract Ecran mapping, so it can be reached through baseMarshal on
 * the Ecran marshaller as well as directly.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.interaction.deport.descriptions.EcranSaisies;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseEcranSaisies_access implements IMarshaller {
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
	 */
	public final boolean isExtension(String mapName) {
		// Matches its own EcranSaisies mapping name, then the abstract Ecran name; other names
		// give false.
		if (mapName.equals("com.welnovia.areafse.commons.interaction.deport.descriptions.EcranSaisies"))
			return true;
		// Needed so that JiBX_HTTPResponseEcran_access.baseMarshal, which tests for the Ecran
		// name, passes EcranSaisies objects here rather than raising JiBXException.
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
		EcranSaisies object = (EcranSaisies) obj;
		((MarshallingContext)ctx).startTag(0, "ecranSaisies");
		// Writes the screen's content inside the open "ecranSaisies" tag.
		JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_249( object, (MarshallingContext)ctx );
		((MarshallingContext)ctx).endTag(0, "ecranSaisies");
		ctx.popNamespaces();
	}
	
}
