/*
 * Serves as the abstract JiBX mapping for FactureDto, routing work to concrete mappings. For
 * writing, baseMarshal finds the marshaller for the object's runtime class, checks that it extends
 * the FactureDto mapping and delegates to it; that mapping is expected to open the start tag and
 * call marshal here for the shared content. For reading, a new object comes from the FactureFR
 * unmarshaller, while an existing one is filled here with the shared content only.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.FactureDto;

import org.jibx.runtime.IAbstractMarshaller;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_FactureFactureDto_access implements IUnmarshaller, IMarshaller, IAbstractMarshaller {


	public final boolean isExtension(String mapped) {
		return mapped.equals("com.welnovia.areafse.commons.dto.facture.FactureDto");
	}

	/**
	 * The lookup uses obj.getClass(), so a FactureDto subclass is written by its own mapping
	 * rather than this one.
	 */
	public final void baseMarshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		String mapping = obj.getClass().getName();
		IMarshaller mapper = ictx.getMarshaller(mapping);
		// A marshaller that does not extend the FactureDto mapping is rejected with a
		// JiBXException naming the runtime type, instead of writing unrelated output.
		if (!mapper.isExtension("com.welnovia.areafse.commons.dto.facture.FactureDto")) {
			throw new JiBXException("Mapping for type " + obj.getClass().getName() +
				" must extend abstract mapping for type com.welnovia.areafse.commons.dto.facture.FactureDto");
		}
		mapper.marshal(obj, ictx);
	}

	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		// Presence is decided entirely by the FactureFR unmarshaller; no other concrete mapping is
		// checked.
		IUnmarshaller mapper = ictx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.FactureFR");
		if (!mapper.isPresent(ictx)) {
			return false;
		}
		return true;
	}

	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext) ictx;
		// With no object yet, FactureFR both creates the object and reads the whole element, so
		// its result is returned at once without the shared-content step below.
		if (obj == null) {
			IUnmarshaller mapper = ictx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.FactureFR");
			// If the current element is not one FactureFR recognises, reading stops with a
			// JiBXException naming that element.
			if (!mapper.isPresent(ictx)) {
				throw new JiBXException("Element " + ctx.currentNameString() + " has no mapping that extends com.welnovia.areafse.commons.dto.facture.FactureDto");
			}
			obj = mapper.unmarshal(obj, ictx);
			return obj;
		}
		FactureDto inst = (FactureDto) obj;
		// When an object is supplied, this advances the parser one event before the shared fields
		// are read, and consumes no start or end tag itself.
		ctx.next();
		inst = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_168(inst, ctx);
		return inst;
	}

	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory");
		FactureDto inst = (FactureDto) obj;
		MarshallingContext ctx = (MarshallingContext) ictx;
		// No tag is opened here: this closes the start tag the calling mapping already opened, so
		// the shared content follows it.
		ctx.closeStartContent();
		// Writes only the content shared by FactureDto; the calling mapping writes the end tag
		// after this returns.
		JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_170(inst, ctx);
		ictx.popNamespaces();
	}

}
