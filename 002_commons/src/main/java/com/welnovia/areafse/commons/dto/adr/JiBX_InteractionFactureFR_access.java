package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.FactureFR;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX marshaller/unmarshaller definitions.
 */
@SuppressWarnings("all")
public class JiBX_InteractionFactureFR_access implements IUnmarshaller, IMarshaller {
	
	
	/**
	 * Get presence test method for unmarshalling.
	 * @param ictx unmarshalling context
	 * @return <code>true</code> if element is present, <code>false</code> if not
	 * @throws JiBXException on error
	 */
	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		// Matches only the local name "factureFR" with no namespace; FactureDto delegates its
		// presence test here.
		return ictx.isAt(null, "factureFR");
	}
	
	/**
	 * Unmarshal object from XML.
	 * @param obj existing object to unmarshal into (or <code>null</code> to create new)
	 * @param ictx unmarshalling context
	 * @return unmarshalled object
	 * @throws JiBXException on error
	 */
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		// A new instance is created through the adapter only when the caller supplies none.
		if (obj == null) {
			obj = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_newinstance_1_170(null, (UnmarshallingContext)ictx);
		}
		FactureFR target = (FactureFR)obj;
		((UnmarshallingContext)ictx).parsePastStartTag(null, "factureFR");
		// The adapter may return a different object than the target, so its result is returned.
		FactureFR newobj = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_183(target, (UnmarshallingContext)ictx);
		((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "factureFR");
		return newobj;
	}
	
	/**
	 * Marshal object to XML.
	 * @param obj object to marshal
	 * @param ictx marshalling context
	 * @throws JiBXException on error
	 */
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory");
		FactureFR target = (FactureFR)obj;
		((MarshallingContext)ictx).startTag(0, "factureFR");
		JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_193(target, (MarshallingContext)ictx);
		((MarshallingContext)ictx).endTag(0, "factureFR");
		ictx.popNamespaces();
	}
	
	/**
	 * Check if marshalled by this mapping or an extension.
	 * @param clas object class
	 * @return <code>true</code> if handled, <code>false</code> if not
	 */
	public final boolean isExtension(String clas) {
		// Returning true for FactureDto lets the abstract mapping's baseMarshal accept this
		// marshaller.
		if (!clas.equals("com.welnovia.areafse.commons.dto.facture.FactureFR") && !clas.equals("com.welnovia.areafse.commons.dto.facture.FactureDto")) {
			return false;
		}
		return true;
	}
	
}
