/*
 * Handles the abstract NatureAssurance type, which has no element of its own. On reading, the
 * element at the parser decides among the maladie, maternite, accidentTravail and SMG mappings,
 * which are tried in that order; the first that reports its element is present does the work. When
 * another mapping supplies an existing instance, only the shared base content is read. On writing,
 * marshal emits the base content inside an element the caller has already opened, while
 * baseMarshal sends an object to the marshaller registered for its runtime class after checking
 * that this marshaller extends NatureAssurance.
 */
package com.welnovia.areafse.commons.dto.adr;

import org.jibx.runtime.IAbstractMarshaller;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_InteractionNatureAssurance_access implements IUnmarshaller,IMarshaller,IAbstractMarshaller {
	
	
	public JiBX_InteractionNatureAssurance_access() {
	}
	
	/**
	 * Only the abstract name matches here, unlike the concrete accessors, which also accept their
	 * own class.
	 */
	public final boolean isExtension(String mapname) {
		return mapname.equals("com.welnovia.areafse.commons.dto.facture.NatureAssurance");
	}
	
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		
		// The four lookups run in order and stop at the first hit; if none matches, false is
		// returned and the caller may treat the element as absent.
		return
			(
				ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaladie").isPresent(ctx) ||
				ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaternite").isPresent(ctx) ||
				ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT").isPresent(ctx) ||
				ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssuranceSMG").isPresent(ctx)
			 );
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		
		if (obj == null) {
			// Delegate to the first concrete mapping whose element is at the current position
			IUnmarshaller umrsh = null;
			// Each assignment runs before its isPresent check, so umrsh holds the mapping that
			// matched when the condition becomes true.
			if ((umrsh=ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaladie")).isPresent(ctx) ||
				(umrsh=ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaternite")).isPresent(ctx) ||
				(umrsh=ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT")).isPresent(ctx) ||
				(umrsh=ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssuranceSMG")).isPresent(ctx))
			{
				// obj is still null, so the chosen concrete mapping makes its own instance.
				return umrsh.unmarshal(obj, ctx);
			}
			// Reached when the current element is none of maladie, maternite, accidentTravail or
			// SMG; the message includes that element's name.
			throw new JiBXException("Element " + ctx.currentNameString() +
				" has no mapping that extends com.welnovia.areafse.commons.dto.facture.NatureAssurance");
		} else {
			com.welnovia.areafse.commons.dto.facture.NatureAssurance newobj = (com.welnovia.areafse.commons.dto.facture.NatureAssurance)obj;
			// With an instance supplied, the parser is moved forward before the helper reads the
			// base fields.
			ctx.next();
			newobj = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_141
				(newobj, ctx);
			
			return newobj;
		}
	}
	
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		
		MarshallingContext ctx = (MarshallingContext)ictx;
		ctx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory");
		com.welnovia.areafse.commons.dto.facture.NatureAssurance newobj = (com.welnovia.areafse.commons.dto.facture.NatureAssurance)obj;
		// Ends the start tag the caller has opened so the helper's content goes after it; no
		// element is written around it here.
		ctx.closeStartContent();
		JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_141
			(newobj, ctx);
		
		ctx.popNamespaces();
	}
	
	public final void baseMarshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		
		final String asname = "com.welnovia.areafse.commons.dto.facture.NatureAssurance";
		// The lookup uses the runtime class; for example, a NatureAssuranceAT object gets the
		// accidentTravail marshaller.
		IMarshaller mrsh = ictx.getMarshaller(obj.getClass().getName());
		// Every concrete accessor here returns true for this name, so the check fails only for a
		// class whose mapping does not extend NatureAssurance.
		if (!mrsh.isExtension(asname)) {
			throw new JiBXException("Mapping for type " + obj.getClass().getName() + " must extend abstract mapping for type " + asname);
		}
		mrsh.marshal(obj, ictx);
		
	}
}
