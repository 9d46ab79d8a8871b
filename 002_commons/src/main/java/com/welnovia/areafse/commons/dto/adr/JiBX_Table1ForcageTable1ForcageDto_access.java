/*
 * Converts Table1ForcageDto to and from an unqualified table1Forcage element. The runtime checks
 * presence with isPresent, then unmarshal reuses or creates the DTO and fills it with
 * JiBX_Table1Forcage_unmarshal_1_338 between the start and end tags. marshal writes the same
 * element with content from JiBX_HTTPResponse_marshal_1_215, and isExtension accepts only the
 * exact DTO class name.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX marshaller and unmarshaller mapping {@link Table1ForcageDto} to the
 * {@code table1Forcage} element.
 */

public class JiBX_Table1ForcageTable1ForcageDto_access implements IUnmarshaller, IMarshaller
{
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
	 */
	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		// Matches table1Forcage only when it carries no namespace.
		return ictx.isAt(null, "table1Forcage");
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IUnmarshaller#unmarshal(java.lang.Object, org.jibx.runtime.IUnmarshallingContext)
	 */
	public final Object unmarshal(Object old_, IUnmarshallingContext ictx)
			throws JiBXException 
	{
		UnmarshallingContext ctx =  (UnmarshallingContext)ictx;
		Table1ForcageDto obj_ = (Table1ForcageDto)old_;
		if (obj_ == null) {
			// Creation runs only for a null old_; a supplied object is filled in place and
			// returned.
			obj_ = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_294(obj_, ctx);
		}
		
		ctx.parsePastStartTag(null, "table1Forcage");
		
		// The parser is already inside table1Forcage here, so the helper sees only the element's
		// content.
		obj_= JiBX_CriteresAdrMungeAdapter.JiBX_Table1Forcage_unmarshal_1_338(obj_, ctx);
		
		ctx.parsePastCurrentEndTag(null, "table1Forcage");
		
		return obj_;
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
	 */
	public final void marshal(Object obj, IMarshallingContext ictx)
			throws JiBXException {
		// The namespace table of the named factory is active only until popNamespaces at the end
		// of this method.
		ictx.pushNamespaces("com.welnovia.areafse.commons.dto.referentiel.JiBX_Table1ForcageFactory");
		Table1ForcageDto obj_ = (Table1ForcageDto)obj;
		MarshallingContext ctx = (MarshallingContext)ictx;
		
		ctx.startTag(0,"table1Forcage");
		JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_215(obj_, ctx);
		ctx.endTag(0, "table1Forcage");
		ictx.popNamespaces();
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
	 */
	public final boolean isExtension(String mapped) {
		// Returns true only when mapped is exactly the Table1ForcageDto class name.
		if (!mapped
				.equals("com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto"))
			return false;
		return true;
	}
}
