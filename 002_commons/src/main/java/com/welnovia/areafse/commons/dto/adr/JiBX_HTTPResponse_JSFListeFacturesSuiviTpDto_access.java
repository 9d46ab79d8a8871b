package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeFacturesSuiviTpDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Maps ListeFacturesSuiviTpDto to the element listeFactureSuiviTp. The element uses the singular
 * Facture while the class uses Factures.
 */
public class JiBX_HTTPResponse_JSFListeFacturesSuiviTpDto_access implements IUnmarshaller, IMarshaller
{
    //~ Constructors ===================================================================================================

    /**
     * Constructor.
     */
    public JiBX_HTTPResponse_JSFListeFacturesSuiviTpDto_access() {
        super();
    }

    //~ Methods ========================================================================================================

    /**
     * Check if current location maps to element.
     *
     * @param ictx unmarshalling context
     * @return <code>true</code> if match, <code>false</code> if not
     * @exception JiBXException on error in unmarshalling
     */

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // True only at an element named listeFactureSuiviTp that has no namespace.
        return ictx.isAt(null, "listeFactureSuiviTp");
    }

    /**
     * Unmarshal element.
     *
     * @param obj unmarshalled object
     * @param ictx unmarshalling context
     * @return object
     * @exception JiBXException on error in unmarshalling
     */

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
            // A new instance is made only if the caller did not pass one to fill.
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_308((ListeFacturesSuiviTpDto) null, (UnmarshallingContext)ictx);
        }
        ListeFacturesSuiviTpDto newobj = (ListeFacturesSuiviTpDto) obj;
        ((UnmarshallingContext) ictx).parsePastStartTag(null, "listeFactureSuiviTp");
        // Called after the start tag is consumed. The object it returns is what unmarshal returns,
        // which need not be newobj.
        ListeFacturesSuiviTpDto newobj1 = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_310((ListeFacturesSuiviTpDto) newobj, (UnmarshallingContext)ictx);
        ((UnmarshallingContext) ictx).parsePastCurrentEndTag(null, "listeFactureSuiviTp");
        return newobj1;
    }

    /**
     * Check for class extension.
     *
     * @param name class name object
     * @return <code>true</code> if extended class, <code>false</code> if not
     */

    public final boolean isExtension(String name) {
        // Returns true only for this exact class name; any other name, including a subclass,
        // returns false.
        if (!name.equals("com.welnovia.areafse.commons.misc.ListeFacturesSuiviTpDto")) {
           return false;
        }
        return true;
    }

    /**
     * Marshal element.
     *
     * @param obj object
     * @param ictx marshalling context
     * @exception JiBXException on error in marshalling
     */

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // Paired with popNamespaces below. An exception from the content writer leaves this level
        // pushed.
        ictx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");
        ListeFacturesSuiviTpDto iobj = (ListeFacturesSuiviTpDto) obj;
        ((MarshallingContext)ictx).startTag(0, "listeFactureSuiviTp");
        // Must run between the start and end tags, because it writes the element's children.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_263((ListeFacturesSuiviTpDto) iobj, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "listeFactureSuiviTp");
        ictx.popNamespaces();
    }
}
