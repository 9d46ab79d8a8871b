/*
 * Writes an EcranOuiNon as an "ecranOuiNon" XML element with content written by a shared adapter
 * helper. Since it also accepts the abstract Ecran mapping name, baseMarshal on the Ecran
 * marshaller can route EcranOuiNon objects to it.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.interaction.deport.descriptions.EcranOuiNon;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseEcranOuiNon_access implements IMarshaller {
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
	 */
	public final boolean isExtension(String mapName) {
		// Returns true for the EcranOuiNon mapping name or the Ecran name, and false for anything
		// else.
		if (mapName.equals("com.welnovia.areafse.commons.interaction.deport.descriptions.EcranOuiNon"))
			return true;
		// The Ecran name is what baseMarshal checks for. Dropping it would make baseMarshal throw
		// for this screen type.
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
		EcranOuiNon object = (EcranOuiNon) obj;
		((MarshallingContext)ctx).startTag(0, "ecranOuiNon");
		// Runs between startTag and endTag, so its output nests under "ecranOuiNon".
		JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_241( object, (MarshallingContext)ctx );
		((MarshallingContext)ctx).endTag(0, "ecranOuiNon");
		ctx.popNamespaces();
	}
	
}
