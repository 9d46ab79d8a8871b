package com.welnovia.areafse.commons.dto.adr;
import com.welnovia.areafse.commons.dto.suivitp.VirementDto;
import com.welnovia.areafse.commons.seh.entscanordo.DocType;
import com.welnovia.areafse.commons.seh.entscanordo.EntScanOrdo;
import com.welnovia.areafse.commons.seh.scanordo.Facture;
import com.welnovia.areafse.commons.seh.scanordo.OrganismeGestionnaire;
import com.welnovia.areafse.commons.seh.scanordo.ScanOrdo;
import com.welnovia.areafse.commons.util.Convert;
import com.welnovia.areafse.commons.util.DateUtil;
import java.util.List;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/*
 * JiBX marshalling and unmarshalling helpers for the ENTSCANORDO and SCANORDO
 * documents and for the virement list.
 */
public abstract class JiBX_CriteresAdrMungeAdapter
{
	/**
     * Marshal an instance of <code>com.welnovia.areafse.commons.seh.entscanordo.EntScanOrdo</code>.
     */
    public static void JiBX_EntScanOrdo_marshal_1_426(EntScanOrdo obj, MarshallingContext ctx) throws JiBXException {
        // check for multiple references to the same object
        ctx.pushObject(obj);

        // process component values
        MarshallingContext newctx = ctx;
        newctx = newctx.element(3, "Identification", obj.getIdentification());
        newctx = newctx.element(3, "Temps", DateUtil.formaterXmlSansTimeZone(obj.getTemps()));
		// Fonction is optional: when null no element is written, while every other scalar before
		// the child elements is always emitted.
		if (obj.getFonction() != null) {
			newctx = newctx.element(3, "Fonction", obj.getFonction()); 			
		}
        // NbrDoc is written through toString with no null check, so a document without a count
        // throws NullPointerException.
        newctx = newctx.element(3, "NbrDoc", obj.getNbrDoc().toString());
        newctx = newctx.element(3, "InfoIDXLOT", obj.getInfoIDXLOT());
        newctx = newctx.element(3, "InfoNBLOT", obj.getInfoNBLOT());
        newctx = newctx.element(3, "InfoModeEnvoi", obj.getInfoModeEnvoi());
        
        // add "Emetteur" child element of class "com.welnovia.areafse.commons.seh.entscanordo.Emetteur"
        newctx = ctx.startTagNamespaces(3,"Emetteur",new int[] {3},new String[] {""} );
        // The start tag must be closed before any child content is written; the end tag below must
        // use the same name so the output stays well formed.
        newctx = newctx.closeStartContent();
        // The child marshaller receives the outer ctx rather than newctx, so it writes into the
        // same output stream positioned inside the Emetteur tag opened above.
        JiBX_EntScanOrdo_marshal_1_412( obj.getEmetteur(), ctx);
        newctx.endTag(3, "Emetteur");
        
        // add "Recepteur" child element of class "com.welnovia.areafse.commons.seh.entscanordo.Recepteur"
        newctx = ctx.startTagNamespaces(3,"Recepteur",new int[] {3},new String[] {""} );
        newctx = newctx.closeStartContent();
        JiBX_EntScanOrdo_marshal_1_414( obj.getRecepteur(), ctx);
        newctx.endTag(3, "Recepteur");
        
        // add "Trace" child element of class "com.welnovia.areafse.commons.seh.entscanordo.Trace"
        newctx = ctx.startTagNamespaces(3,"Trace",new int[] {3},new String[] {""} );
        newctx = newctx.closeStartContent();
        JiBX_EntScanOrdo_marshal_1_415( obj.getTrace(), ctx);
        newctx.endTag(3, "Trace");
        
        // add "Document" child element collection
        List collectionToCheck = obj.getDocumentList();
        if(collectionToCheck != null){
            JiBX_EntScanOrdo_marshal_1_425(collectionToCheck, ctx);
        }

        // Pops the object pushed at entry; every push in these methods must be paired with a pop
        // or the context's reference tracking stays unbalanced.
        ctx.popObject();
    }

	public static DocType JiBX_EntScanOrdo_newinstance_1_426(DocType value, UnmarshallingContext ctx) throws JiBXException {
        DocType obj = value;
        if (obj == null) {
            obj = new DocType();
        }
        return obj;
    }

	public static boolean JiBX_EntScanOrdo_test_1_426(UnmarshallingContext ctx) throws JiBXException {
        // Tests whether the parser is at an Identite or Qualite element in the ENTSCANORDO
        // namespace; it only peeks and never consumes the element.
        return ((IUnmarshallingContext)ctx).isAt("http://www.interregime.fr/ENTSCANORDO", "Identite") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Qualite");
    }


    public static boolean JiBX_EntScanOrdo_test_1_427(UnmarshallingContext ctx) throws JiBXException
	{
	    // Matches any direct component of the ENTSCANORDO header, plus whatever the Document-level
	    // test JiBX_EntScanOrdo_test_1_395 accepts.
	    return ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Identification") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Temps") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Fonction") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "NbrDoc") 
	    	|| ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "InfoIDXLOT") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "InfoNBLOT") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "InfoModeEnvoi")
	    	|| ((IUnmarshallingContext)ctx).isAt("http://www.interregime.fr/ENTSCANORDO", "Emetteur") || ((IUnmarshallingContext)ctx).isAt("http://www.interregime.fr/ENTSCANORDO", "Recepteur") || ((IUnmarshallingContext)ctx).isAt("http://www.interregime.fr/ENTSCANORDO", "Trace")
	    	|| JiBX_EntScanOrdo_test_1_395(ctx);
	}
    

    public static boolean JiBX_EntScanOrdo_test_1_428(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt("http://www.interregime.fr/ENTSCANORDO", "Identite") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Nom") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "RPPS") || ((IUnmarshallingContext)ctx).isAt("http://www.interregime.fr/ENTSCANORDO", "Telecom") 
			|| ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Qualite") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Region") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "SpecialitePS") || ((IUnmarshallingContext)ctx).isAt("http://www.interregime.fr/ENTSCANORDO", "Agrement");
    }

    public static boolean JiBX_EntScanOrdo_test_1_429(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Profil") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Identification") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Temps") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Descriptif") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Archive");
    }

    public static boolean JiBX_EntScanOrdo_test_1_430(UnmarshallingContext ctx) throws JiBXException {
        // True at an Mindex element or wherever either delegated test matches.
        return ((IUnmarshallingContext)ctx).isAt("http://www.interregime.fr/ENTSCANORDO", "Mindex") || JiBX_EntScanOrdo_test_1_396(ctx) || JiBX_EntScanOrdo_test_1_402(ctx);
    }

    public static boolean JiBX_EntScanOrdo_test_1_431(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Type") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Numero");
    }

    public static boolean JiBX_EntScanOrdo_test_1_432(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Activite") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Temps") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Archive") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "InfoType") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "InfoNBFACT");
    }

    public static boolean JiBX_EntScanOrdo_test_1_433(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Adresse") || ((IUnmarshallingContext)ctx).isAt("http://www.interregime.fr/ENTSCANORDO", "Type") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Version") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Nature") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Identification");
    }

    public static boolean JiBX_EntScanOrdo_attrTest_1_433(UnmarshallingContext ctx) throws JiBXException {
        // Delegates the attribute test to the shared EntARLScandOrdo check, so both bindings
        // accept the same attributes.
        return JiBX_EntARLScandOrdo_attrTest_1_381(ctx);
    }

    public static boolean JiBX_EntScanOrdo_test_1_434(UnmarshallingContext ctx) throws JiBXException {
        return JiBX_AolAbstractPayload_test_1_17(ctx);
    }

    public static boolean JiBX_EntScanOrdo_test_1_435(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Id") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Version");
    }

    public static boolean JiBX_EntScanOrdo_test_1_436(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt("http://www.interregime.fr/ENTSCANORDO", "Type") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Nature") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Identification") || ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "InfoModeEnvoi");
    }

    public static ScanOrdo JiBX_ScanOrdo_newinstance_1_436(ScanOrdo value, UnmarshallingContext ctx) throws JiBXException {
        ScanOrdo obj = value;
        if (obj == null) {
            obj = new ScanOrdo();
        }
        return obj;
    }

    public static ScanOrdo JiBX_ScanOrdo_unmarshalAttr_1_436(ScanOrdo obj, UnmarshallingContext ctx) throws JiBXException {
        // The tracked push lets the unmarshalling context report the object being filled if
        // attribute parsing fails.
        ctx.pushTrackedObject(obj);
        // Attributes are read without a namespace, which matches the marshaller writing them with
        // namespace index 0.
        obj.setNature(ctx.attributeText(null, "Nature"));
        obj.setVersion(ctx.attributeText(null, "Version"));
        ctx.popObject();
        return obj;
    }

    /**
     * Create instance of <code>com.welnovia.areafse.commons.seh.scanordo.Facture</code> during
     * unmarshalling if one does not already exist.
     */
    public static Facture JiBX_ScanOrdo_newinstance_1_437(Facture value, UnmarshallingContext ctx) throws JiBXException {
        Facture obj = value;
        if (obj == null) {
            obj = new Facture();
        }
        return obj;
    }

    /**
     * Create instance of <code>com.welnovia.areafse.commons.seh.scanordo.Beneficiaire</code> during
     * unmarshalling if one does not already exist.
     */
    public static com.welnovia.areafse.commons.seh.scanordo.Beneficiaire JiBX_ScanOrdo_newinstance_1_438(com.welnovia.areafse.commons.seh.scanordo.Beneficiaire value, UnmarshallingContext ctx) throws JiBXException {
        com.welnovia.areafse.commons.seh.scanordo.Beneficiaire obj = value;
        if (obj == null) {
            obj = new com.welnovia.areafse.commons.seh.scanordo.Beneficiaire();
        }
        return obj;
    }

    /**
     * Unmarshal an instance of class <code>com.welnovia.areafse.commons.seh.scanordo.Beneficiaire</code>.
     */
    public static com.welnovia.areafse.commons.seh.scanordo.Beneficiaire JiBX_ScanOrdo_unmarshal_1_438(com.welnovia.areafse.commons.seh.scanordo.Beneficiaire obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        String text;

        // add "NIR" property value element
        text = ctx.parseElementText("http://www.interregime.fr/SCANORDO", "NIR", null);
        obj.setNIR(text);
        // add "NIRAssure" property value element
        text = ctx.parseElementText("http://www.interregime.fr/SCANORDO", "NIRAssure");
        obj.setNIRAssure(text);
        // add "DateNai" property value element
        text = ctx.parseElementText("http://www.interregime.fr/SCANORDO", "DateNai");
        obj.setDateNai(text);
        // add "RangNai" property value element
        text = ctx.parseElementText("http://www.interregime.fr/SCANORDO", "RangNai");
        // RangNai may be absent and then stays null; otherwise the trimmed text must be a valid
        // integer, so " 2 " becomes 2 while a non-numeric value throws NumberFormatException.
        obj.setRangNai(text == null ? null: new Integer(WhitespaceConversions.trim(text)));

        ctx.popObject();
        return obj;
    }

    /**
     * Create instance of <code>com.welnovia.areafse.commons.seh.scanordo.OrganismeGestionnaire</code> during
     * unmarshalling if one does not already exist.
     */
    public static OrganismeGestionnaire JiBX_ScanOrdo_newinstance_1_439(OrganismeGestionnaire value, UnmarshallingContext ctx) throws JiBXException {
        OrganismeGestionnaire obj = value;
        if (obj == null) {
            obj = new OrganismeGestionnaire();
        }
        return obj;
    }

    /**
     * Unmarshal an instance of class <code>com.welnovia.areafse.commons.seh.scanordo.OrganismeGestionnaire</code>.
     */
    public static OrganismeGestionnaire JiBX_ScanOrdo_unmarshal_1_439(OrganismeGestionnaire obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        String text;

        // add "Identite" property value element
        text = ctx.parseElementText("http://www.interregime.fr/SCANORDO", "Identite");
        obj.setIdentite(text);

        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal an instance of class <code>com.welnovia.areafse.commons.seh.scanordo.Facture</code>.
     */
    public static Facture JiBX_ScanOrdo_unmarshal_1_440(Facture obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        String text;

        // add "Identifiant" property value element
        text = ctx.parseElementText("http://www.interregime.fr/SCANORDO", "Identifiant");
        obj.setIdentifiant(text);
        // add "Renouvellement" property value element
        text = ctx.parseElementText("http://www.interregime.fr/SCANORDO", "Renouvellement");
        // Unlike RangNai, there is no null check here, so the parsed text goes straight to
        // Utility.parseBoolean after trimming; marshalling writes this flag through
        // Convert.booleanToNumericSting, so the reader must accept the numeric form that writer
        // emits.
        obj.setRenouvellement(Utility.parseBoolean(WhitespaceConversions.trim(text)));
        // add "MtTotal" property value element
        text = ctx.parseElementText("http://www.interregime.fr/SCANORDO", "MtTotal");
        obj.setMtTotal(text);
        // add "MtCaisse" property value element
        text = ctx.parseElementText("http://www.interregime.fr/SCANORDO", "MtCaisse");
        obj.setMtCaisse(text);
        // add "MtComplementaire" property value element
        text = ctx.parseElementText("http://www.interregime.fr/SCANORDO", "MtComplementaire");
        obj.setMtComplementaire(text);
        // add "Beneficiaire" child value element
        ctx.parsePastStartTag("http://www.interregime.fr/SCANORDO", "Beneficiaire");
        // An existing Beneficiaire on the Facture is reused and refilled; a new one is created
        // only when the getter returns null.
        obj.setBeneficiaire(JiBX_ScanOrdo_unmarshal_1_438(JiBX_ScanOrdo_newinstance_1_438(obj.getBeneficiaire(), ctx), ctx));
        ctx.parsePastCurrentEndTag("http://www.interregime.fr/SCANORDO", "Beneficiaire");
        // add "Organisme" child value element
        ctx.parsePastStartTag("http://www.interregime.fr/SCANORDO", "Organisme");
        // Organisme follows Beneficiaire, and the order of these parse calls must match the order
        // of the elements in the document.
        obj.setOrganisme(JiBX_ScanOrdo_unmarshal_1_439(JiBX_ScanOrdo_newinstance_1_439(obj.getOrganisme(), ctx), ctx));
        ctx.parsePastCurrentEndTag("http://www.interregime.fr/SCANORDO", "Organisme");

        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal an instance of class <code>com.welnovia.areafse.commons.seh.scanordo.ScanOrdo</code>.
     */
    public static ScanOrdo JiBX_ScanOrdo_unmarshal_1_441(ScanOrdo obj, UnmarshallingContext ctx) throws JiBXException {
        // This method uses pushObject rather than pushTrackedObject, unlike the nested
        // unmarshallers.
        ctx.pushObject(obj);
        String text;

        // add "Identifiant" property value element
        text = ctx.parseElementText("http://www.interregime.fr/SCANORDO", "Identifiant");
        obj.setIdentifiant(text);
        // add "Temps" property value element
        final String temps = ctx.parseElementText("http://www.interregime.fr/SCANORDO", "Temps");
        // An absent Temps element leaves the date null instead of failing; a present one is
        // trimmed before parsing so surrounding whitespace does not break date conversion.
        obj.setTemps(temps == null?null:Utility.deserializeDateTime(WhitespaceConversions.trim(temps)));
        // add "Facture" child value element
        ctx.parsePastStartTag("http://www.interregime.fr/SCANORDO", "Facture");
        // The Facture element is required here: parsePastStartTag fails if the next element is not
        // Facture.
        obj.setFacture(JiBX_ScanOrdo_unmarshal_1_440(JiBX_ScanOrdo_newinstance_1_437(obj.getFacture(), ctx), ctx));
        ctx.parsePastCurrentEndTag("http://www.interregime.fr/SCANORDO", "Facture");

        ctx.popObject();
        return obj;
    }

    /**
     * Marshal optional attribute values for class <code>com.welnovia.areafse.commons.seh.scanordo.ScanOrdo</code>.
     */
    public static void JiBX_ScanOrdo_marshalAttr_1_441(ScanOrdo obj,
                                                MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);

        // add attribute values as necessary
        ctx.attribute(0, "Nature", obj.getNature());
        ctx.attribute(0, "Version", obj.getVersion());

        ctx.popObject();
    }

    /**
     * Marshal an instance of <code>com.welnovia.areafse.commons.seh.scanordo.Beneficiaire</code>.
     */
    public static void JiBX_ScanOrdo_marshal_1_441(com.welnovia.areafse.commons.seh.scanordo.Beneficiaire obj, MarshallingContext ctx) throws JiBXException {
        // check for multiple references to the same object
        ctx.pushObject(obj);

        // process component values
        if (obj.getNIR() != null) {
        	// NIR is the only optional Beneficiaire field on output: when null the element is left
        	// out entirely rather than written empty.
        	ctx.element(3, "NIR", obj.getNIR()); 			
        }
        ctx.element(3, "NIRAssure", obj.getNIRAssure());
        ctx.element(3, "DateNai", obj.getDateNai());
        // RangNai is written unconditionally through toString, so a Beneficiaire with a null rank
        // throws NullPointerException here even though unmarshalling allows that rank to be null.
        ctx.element(3, "RangNai", obj.getRangNai().toString());

        ctx.popObject();
    }

    /**
     * Marshal an instance of <code>com.welnovia.areafse.commons.seh.scanordo.OrganismeGestionnaire</code>.
     */
    public static void JiBX_ScanOrdo_marshal_1_442(OrganismeGestionnaire obj, MarshallingContext ctx) throws JiBXException {
        // check for multiple references to the same object
        ctx.pushObject(obj);

        // process component values
        ctx.element(3, "Identite", obj.getIdentite());

        ctx.popObject();
    }

    /**
     * Marshal an instance of <code>com.welnovia.areafse.commons.seh.scanordo.Facture</code>.
     */
    public static void JiBX_ScanOrdo_marshal_1_443(Facture obj, MarshallingContext ctx) throws JiBXException {
        // check for multiple references to the same object
        ctx.pushObject(obj);

        // process component values
        ctx.element(3, "Identifiant", obj.getIdentifiant());
        // The boolean is written in numeric form by Convert rather than through the JiBX boolean
        // serializer.
        ctx.element(3, "Renouvellement", Convert.booleanToNumericSting(obj.isRenouvellement()));
        ctx.element(3, "MtTotal", obj.getMtTotal());
        ctx.element(3, "MtCaisse", obj.getMtCaisse());
        ctx.element(3, "MtComplementaire", obj.getMtComplementaire());
        
        // add "Beneficiaire" child element of class "com.welnovia.areafse.commons.seh.scanordo.Beneficiaire"
        MarshallingContext newctx = ctx.startTagNamespaces(3,"Beneficiaire",new int[] {3},new String[] {""} );
        newctx = newctx.closeStartContent();
        // The nested marshaller also writes to ctx, so its elements land inside the Beneficiaire
        // tag just opened.
        JiBX_ScanOrdo_marshal_1_441( obj.getBeneficiaire(), ctx);
        newctx.endTag(3, "Beneficiaire");
        
        // add "Organisme" child element of class "com.welnovia.areafse.commons.seh.scanordo.OrganismeGestionnaire"
        newctx = ctx.startTagNamespaces(3,"Organisme",new int[] {3},new String[] {""} );
        newctx = newctx.closeStartContent();
        JiBX_ScanOrdo_marshal_1_442( obj.getOrganisme(), ctx);
        newctx.endTag(3, "Organisme");
        
        ctx.popObject();
    }

    /**
     * Marshal an instance of <code>com.welnovia.areafse.commons.seh.scanordo.ScanOrdo</code>.
     */
    public static void JiBX_ScanOrdo_marshal_1_444(ScanOrdo obj, MarshallingContext ctx) throws JiBXException {
        // check for multiple references to the same object
        ctx.pushObject(obj);

        // process component values
        ctx.element(3, "Identifiant", obj.getIdentifiant());
        // Temps is written without a time zone, while the unmarshaller reads it back through
        // Utility.deserializeDateTime, so the two directions rely on that parser accepting the
        // zone-less form.
        ctx.element(3, "Temps", DateUtil.formaterXmlSansTimeZone(obj.getTemps()));
        
        // add "Facture" child element of class "com.welnovia.areafse.commons.seh.scanordo.Facture"
        MarshallingContext newctx = ctx.startTagNamespaces(3,"Facture",new int[] {3},new String[] {""} );
        newctx = newctx.closeStartContent();
        JiBX_ScanOrdo_marshal_1_443( obj.getFacture(), ctx);
        newctx.endTag(3, "Facture");
        
        ctx.popObject();
    }
    
    /**
     * Test if the current element is one of the listed components.
     */
    public static boolean JiBX_ScanOrdo_test_1_444(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt("http://www.interregime.fr/SCANORDO", "Identifiant") || ctx.isAt("http://www.interregime.fr/SCANORDO", "Renouvellement") || 
        	   ctx.isAt("http://www.interregime.fr/SCANORDO", "MtTotal") || ctx.isAt("http://www.interregime.fr/SCANORDO", "MtCaisse") || 
        	   ctx.isAt("http://www.interregime.fr/SCANORDO", "MtComplementaire") || ((IUnmarshallingContext)ctx).isAt("http://www.interregime.fr/SCANORDO", "Beneficiaire") || 
        	   ((IUnmarshallingContext)ctx).isAt("http://www.interregime.fr/SCANORDO", "Organisme");
    }
    
    /**
     * Test if the current element is one of the listed components.
     */
    public static boolean JiBX_ScanOrdo_test_1_445(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt("http://www.interregime.fr/SCANORDO", "Identite");
    }
    
    /**
     * Test if the current element is one of the listed components.
     */
    public static boolean JiBX_ScanOrdo_test_1_446(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt("http://www.interregime.fr/SCANORDO", "NIR") || ctx.isAt("http://www.interregime.fr/SCANORDO", "NIRAssure") ||
        	   ctx.isAt("http://www.interregime.fr/SCANORDO", "DateNai") || ctx.isAt("http://www.interregime.fr/SCANORDO", "RangNai");
    }
    
    /**
     * Test for presence of optional attributes for class <code>com.welnovia.areafse.commons.seh.scanordo.ScanOrdo</code>.
     */
    public static boolean JiBX_ScanOrdo_attrTest_1_446(UnmarshallingContext ctx) throws JiBXException {
        // Either attribute alone is enough for this test to report that ScanOrdo attributes are
        // present.
        return ctx.hasAttribute(null, "Nature") || ctx.hasAttribute(null, "Version");
    }
    
    /**
     * Test if the current element is one of the listed components.
     */
    public static boolean JiBX_ScanOrdo_test_1_447(UnmarshallingContext ctx) throws JiBXException {
        // Lists the root-level ScanOrdo components; the Facture internals are tested separately in
        // JiBX_ScanOrdo_test_1_444.
        return ctx.isAt("http://www.interregime.fr/SCANORDO", "Identifiant") || ctx.isAt("http://www.interregime.fr/SCANORDO", "Temps") || 
        		((IUnmarshallingContext)ctx).isAt("http://www.interregime.fr/SCANORDO", "Facture");
    }

    /**
     * Marshal an instance of <code>com.welnovia.areafse.commons.dto.suivitp.VirementDto</code>.
     */
    public static void JiBX_ListeVirements_marshal_1_447(VirementDto obj, MarshallingContext ctx) throws JiBXException {
        // check for multiple references to the same object
        ctx.pushObject(obj);

        // process component values
        MarshallingContext newctx = ctx;
        // cleDestRsp and topDre are primitive accessors, so they are always written; the fields
        // below are written only when present.
        newctx = newctx.element(0, "cleDestRsp", Utility.serializeInt((obj.JiBX_access_load_cleDestRsp_1_0())));
        newctx = newctx.element(0, "topDre", Utility.serializeBoolean((obj.JiBX_access_load_topDre_1_0())));
        
		// Each optional virement field follows the same pattern: a null value omits the element
		// instead of writing an empty one.
		if (obj.JiBX_access_load_dateComptable_1_0() != null) {
			newctx = newctx.element(0, "dateComptable", (obj.JiBX_access_load_dateComptable_1_0())); 			
		}

		if (obj.JiBX_access_load_mtVirement_1_0() != null) {
			// mtVirement is written through toString, so its text form depends on that type's
			// toString output.
			newctx = newctx.element(0, "mtVirement", obj.JiBX_access_load_mtVirement_1_0().toString()); 			
		}

		if (obj.JiBX_access_load_libVir1_1_0() != null) {
			newctx = newctx.element(0, "libVir1", obj.JiBX_access_load_libVir1_1_0()); 			
		}

		if (obj.JiBX_access_load_libVir2_1_0() != null) {
			newctx = newctx.element(0, "libVir2", obj.JiBX_access_load_libVir2_1_0()); 			
		}

		if (obj.JiBX_access_load_organisme_1_0() != null) {
			newctx = newctx.element(0, "organisme", obj.JiBX_access_load_organisme_1_0()); 			
		}

        ctx.popObject();
    }

}
