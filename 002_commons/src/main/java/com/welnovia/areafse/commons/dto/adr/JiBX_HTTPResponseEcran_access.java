/*
 * Handles the abstract Ecran mapping in two ways. baseMarshal looks up the marshaller registered
 * under the object's runtime class name and delegates to it only if that marshaller claims the
 * Ecran mapping; otherwise it throws JiBXException. marshal writes the content shared by all
 * screens into an element that the caller has already started. For example, for an EcranTable,
 * baseMarshal finds the EcranTable marshaller, whose isExtension returns true for the Ecran name,
 * and that marshaller writes an "ecranTable" element.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.interaction.deport.descriptions.Ecran;

import org.jibx.runtime.IAbstractMarshaller;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseEcran_access implements IMarshaller, IAbstractMarshaller {
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
	 */
	public final boolean isExtension(String mapName) {
		// Only the abstract Ecran mapping name matches here; subtype names are matched by their
		// own marshallers.
		if (mapName.equals("com.welnovia.areafse.commons.interaction.deport.descriptions.Ecran"))
			return true;
		return false;
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IAbstractMarshaller#baseMarshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
	 */
	public final void baseMarshal(Object obj, IMarshallingContext ctx)
		throws JiBXException {
		// Looks the marshaller up by the full name of the object's actual class, so a subtype gets
		// its own marshaller rather than this one.
		IMarshaller imarshaller = ctx.getMarshaller(obj.getClass().getName());
		if (imarshaller.isExtension("com.welnovia.areafse.commons.interaction.deport.descriptions.Ecran")) {
			imarshaller.marshal(obj, ctx);
			return;
		}
		// Reached when the subtype's marshaller does not list the Ecran mapping in isExtension.
		// Nothing has been written at that point.
		throw new JiBXException("Mapping for type " + obj.getClass().getName()
				+ " must extend abstract mapping for type com.welnovia.areafse.commons.interaction.deport.descriptions.Ecran");
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
	 */
	public final void marshal(Object obj, IMarshallingContext ctx)
		throws JiBXException {
		
		ctx.pushNamespaces( "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory" );
		Ecran object = (Ecran) obj;
		((MarshallingContext)ctx).closeStartContent();
		JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_239( object, (MarshallingContext)ctx );
		ctx.popNamespaces();
	}
	
}
