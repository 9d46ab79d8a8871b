package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.extract.rsp.RspDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX implementation class holding direct-access marshalling and
 * unmarshalling methods for the RSP element.
 */
public class JiBX_DetailFactureSuiviTpRspDto_access implements IUnmarshaller, IMarshaller
{
	//
	// Direct unmarshalling interface methods
	//
	
	/**
	 * Check presence of required element. 
	 */
	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		// Only the element name is checked, with a null namespace; no attribute or content of RSP
		// is looked at before unmarshal is called.
		return ictx.isAt(null, "RSP");
	}
	
	/**
	 * Unmarshal object from XML. 
	 */
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		if (obj == null) {
			// With no instance supplied, the adapter creates the RspDto, so callers may pass null
			// and still get a filled object back.
			obj = JiBX_CriteresAdrMungeAdapter.JiBX_ExtractRSPs_newinstance_1_92((RspDto) obj, (UnmarshallingContext)ictx); // direct
		}
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		RspDto inst = (RspDto)obj;
		
		// Unmarshal object attributes.
		ctx.parsePastStartTag(null, "RSP");
		// The adapter may hand back a different instance than the one passed in, so its return
		// value replaces inst.
		inst = (RspDto)JiBX_CriteresAdrMungeAdapter.JiBX_ExtractRSPs_unmarshal_1_110(inst, ctx); // direct
		// Consumes the RSP end tag; the adapter must leave the parser inside RSP, or this call
		// fails with a JiBXException.
		ctx.parsePastCurrentEndTag(null, "RSP");
		return inst;
	}
	
	
	//
	// Direct marshalling interface methods
	//
	
	/**
	 * Marshal object to XML. 
	 */
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		MarshallingContext ctx = (MarshallingContext)ictx;
		// Namespaces are pushed before the start tag and popped only after the end tag, so the RSP
		// subtree is written with this factory's namespace set.
		ctx.pushNamespaces("com.welnovia.areafse.commons.dto.suivitp.JiBX_DetailFactureSuiviTpFactory");
		RspDto inst = (RspDto)obj;
		
		// Object start tag.
		ctx.startTag(0, "RSP");
		
		// Marshal object attributes and contained element content.
		JiBX_CriteresAdrMungeAdapter.JiBX_ExtractRSPs_marshal_1_124(inst, ctx); // direct
		ctx.endTag(0, "RSP");

		ctx.popNamespaces();
	}
	
	/**
	 * Check if class in an extension.
	 */
	public final boolean isExtension(String type) {
		// Only RspDto itself counts here; no base type is accepted as an extension.
		return (type.equals("com.welnovia.areafse.commons.dto.extract.rsp.RspDto"));
	}
}
