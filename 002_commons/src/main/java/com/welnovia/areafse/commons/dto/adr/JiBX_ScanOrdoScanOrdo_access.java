/*
 * Maps a ScanOrdo object to and from a SCANORDO element in a fixed namespace, including attributes
 * on the start tag. Unmarshal first positions on the start tag without consuming it so
 * JiBX_CriteresAdrMungeAdapter can read attributes, then moves inside and reads the child content.
 * Marshal mirrors that order: it opens the tag with a namespace declaration, writes attributes,
 * closes the start tag, then writes children.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.seh.scanordo.ScanOrdo;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX marshaller and unmarshaller mapping {@link ScanOrdo} to the namespaced
 * {@code SCANORDO} element.
 */

public class JiBX_ScanOrdoScanOrdo_access implements IUnmarshaller, IMarshaller
{
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
	 */
	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		// Unlike the unqualified mappings, both the namespace URI and the local name must match.
		return ictx.isAt("http://www.interregime.fr/SCANORDO", "SCANORDO");
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IUnmarshaller#unmarshal(java.lang.Object, org.jibx.runtime.IUnmarshallingContext)
	 */
	public final Object unmarshal(Object old_, IUnmarshallingContext ictx)
			throws JiBXException 
	{
		UnmarshallingContext ctx =  (UnmarshallingContext)ictx;
		ScanOrdo obj_ = (ScanOrdo)old_;
		if (obj_ == null) {
			obj_ = JiBX_CriteresAdrMungeAdapter.JiBX_ScanOrdo_newinstance_1_436(obj_, ctx);
		}
		
		// parseToStartTag stops at the start tag without passing it, which keeps its attributes
		// readable by the next call.
		ctx.parseToStartTag("http://www.interregime.fr/SCANORDO", "SCANORDO");
		
		obj_= JiBX_CriteresAdrMungeAdapter.JiBX_ScanOrdo_unmarshalAttr_1_436(obj_, ctx);
		
		// Only after attributes are read is the start tag consumed; reversing these two steps
		// would lose access to the attributes.
		ctx.parsePastStartTag("http://www.interregime.fr/SCANORDO", "SCANORDO");
		
		obj_= JiBX_CriteresAdrMungeAdapter.JiBX_ScanOrdo_unmarshal_1_441(obj_, ctx);
		
		ctx.parsePastCurrentEndTag("http://www.interregime.fr/SCANORDO", "SCANORDO");
		
		return obj_;
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
	 */
	public final void marshal(Object obj, IMarshallingContext ictx)
			throws JiBXException {
		ictx.pushNamespaces("com.welnovia.areafse.commons.seh.scanordo.JiBX_ScanOrdoFactory");
		ScanOrdo obj_ = (ScanOrdo)obj;
		MarshallingContext ctx = (MarshallingContext)ictx;
		
		// Opens the tag in namespace index 3 and declares that index with an empty prefix, making
		// it the default namespace on this element.
		ctx.startTagNamespaces(3,"SCANORDO",new int[] {3},new String[] {""});
		JiBX_CriteresAdrMungeAdapter.JiBX_ScanOrdo_marshalAttr_1_441(obj_, ctx);
		// Attributes can be written only before this call ends the start tag; child content
		// follows it.
		ctx.closeStartContent();
		JiBX_CriteresAdrMungeAdapter.JiBX_ScanOrdo_marshal_1_444(obj_, ctx);
		// The closing tag uses the same namespace index as the opening one so the element names
		// match.
		ctx.endTag(3,"SCANORDO");
		ictx.popNamespaces();
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
	 */
	public final boolean isExtension(String mapped) {
		if (!mapped
				.equals("com.welnovia.areafse.commons.seh.scanordo.ScanOrdo"))
			return false;
		return true;
	}
}
