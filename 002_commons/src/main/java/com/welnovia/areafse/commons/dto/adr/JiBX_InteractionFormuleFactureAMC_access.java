package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.sts.FormuleFactureAMC;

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
public class JiBX_InteractionFormuleFactureAMC_access implements IUnmarshaller, IMarshaller {
	
	
	/**
	 * Get presence test method for unmarshalling.
	 * @param ictx unmarshalling context
	 * @return <code>true</code> if element is present, <code>false</code> if not
	 * @throws JiBXException on error
	 */
	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		// Matches only the local name "formuleFactureAMC" with no namespace; FormuleAMC tries this
		// before FormulePrestaAMC.
		return ictx.isAt(null, "formuleFactureAMC");
	}
	
	/**
	 * Unmarshal object from XML.
	 * @param obj existing object to unmarshal into (or <code>null</code> to create new)
	 * @param ictx unmarshalling context
	 * @return unmarshalled object
	 * @throws JiBXException on error
	 */
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		// The adapter builds the instance only when no target is passed in.
		if (obj == null) {
			obj = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_newinstance_1_150(null, (UnmarshallingContext)ictx);
		}
		FormuleFactureAMC target = (FormuleFactureAMC)obj;
		((UnmarshallingContext)ictx).parsePastStartTag(null, "formuleFactureAMC");
		// The adapter's returned object is used, since it may differ from the target.
		FormuleFactureAMC newobj = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_150(target, (UnmarshallingContext)ictx);
		((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "formuleFactureAMC");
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
		FormuleFactureAMC target = (FormuleFactureAMC)obj;
		((MarshallingContext)ictx).startTag(0, "formuleFactureAMC");
		JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_151(target, (MarshallingContext)ictx);
		((MarshallingContext)ictx).endTag(0, "formuleFactureAMC");
		ictx.popNamespaces();
	}
	
	/**
	 * Check if marshalled by this mapping or an extension.
	 * @param clas object class
	 * @return <code>true</code> if handled, <code>false</code> if not
	 */
	public final boolean isExtension(String clas) {
		// Accepting FormuleAMC lets the abstract mapping's baseMarshal delegate to this
		// marshaller.
		if (!clas.equals("com.welnovia.areafse.commons.dto.sts.FormuleFactureAMC") && !clas.equals("com.welnovia.areafse.commons.dto.sts.FormuleAMC")) {
			return false;
		}
		return true;
	}
	
}
