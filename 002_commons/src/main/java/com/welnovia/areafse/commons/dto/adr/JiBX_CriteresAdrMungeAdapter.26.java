package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.seh.entscanordo.Agrement;
import com.welnovia.areafse.commons.seh.entscanordo.CGRORGDEST;
import com.welnovia.areafse.commons.seh.entscanordo.DocType;
import com.welnovia.areafse.commons.seh.entscanordo.DocTypeExterne;
import com.welnovia.areafse.commons.seh.entscanordo.Dossier;
import com.welnovia.areafse.commons.seh.entscanordo.Emetteur;
import com.welnovia.areafse.commons.seh.entscanordo.EntScanOrdo;
import com.welnovia.areafse.commons.seh.entscanordo.IdentiteFINESS;
import com.welnovia.areafse.commons.seh.entscanordo.LienExterne;
import com.welnovia.areafse.commons.seh.entscanordo.LienInterne;
import com.welnovia.areafse.commons.seh.entscanordo.Mindex;
import com.welnovia.areafse.commons.seh.entscanordo.PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType;
import com.welnovia.areafse.commons.seh.entscanordo.Recepteur;
import com.welnovia.areafse.commons.seh.entscanordo.Telecommunication;
import com.welnovia.areafse.commons.seh.entscanordo.Trace;
import com.welnovia.areafse.commons.util.DateUtil;
import java.util.Iterator;
import java.util.List;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Marshal and unmarshal helpers for the EntScanOrdo document tree. Each helper pushes its object
 * on the context stack before touching it and pops it before returning, so the context always sees
 * the object being written or read; keep every push paired with a pop.
 */
public abstract class JiBX_CriteresAdrMungeAdapter
{
    /**
     * Writes only the two root attributes. Call it after the start tag is opened and before its
     * content is closed, or the attributes land in the wrong place.
     */
    public static void JiBX_EntScanOrdo_marshalAttr_1_408(EntScanOrdo pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // attributes
        ctx.attribute(0, "PGMD_Profil", pobj.getPGMDProfil());
        ctx.attribute(0, "Profil_Version", pobj.getProfilVersion());
        ctx.popObject();
    }
    
    /**
     * The "R" attribute of an emitter identity. It is written separately from the text content so
     * the caller can close the start tag in between.
     */
    public static void JiBX_EntScanOrdo_marshalAttr_1_409(IdentiteFINESS pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // attributes
        ctx.attribute(0, "R", pobj.getR());
        ctx.popObject();
    }
    
    /**
     * Writes the identity text as the element content. It must run after closeStartContent.
     */
    public static void JiBX_EntScanOrdo_marshal_1_409(IdentiteFINESS pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // text object
        ctx.writeContent(pobj.getString());
        ctx.popObject();
    }

    public static void JiBX_EntScanOrdo_marshal_1_410(Telecommunication pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // elements
        ctx.element(3, "Type", pobj.getType());
        ctx.element(3, "Numero", pobj.getNumero());
        ctx.popObject();
    }

    public static void JiBX_EntScanOrdo_marshal_1_411(Agrement pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // elements
        ctx.element(3, "Id", pobj.getId());
        ctx.element(3, "Version", pobj.getVersion());
        ctx.popObject();
    }

    /**
     * The element order here fixes the output order: Identite, Nom, RPPS, Telecom, Qualite,
     * Region, SpecialitePS, Agrement. Only RPPS and Region are skipped when null; the other values
     * are written unconditionally.
     */
    public static void JiBX_EntScanOrdo_marshal_1_412(Emetteur pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // structure
        ctx.startTagNamespaces(3, "Identite", new int[] {3}, new String[] {""});
        JiBX_EntScanOrdo_marshalAttr_1_409(pobj.getIdentite(), ctx);
        ctx.closeStartContent();
        JiBX_EntScanOrdo_marshal_1_409(pobj.getIdentite(), ctx);
        ctx.endTag(3, "Identite");
        ctx.element(3, "Nom", pobj.getNom());
        if(pobj.getRPPS()!=null) ctx.element(3, "RPPS", pobj.getRPPS());

        // structure
        ctx.startTagNamespaces(3, "Telecom", new int[] {3}, new String[] {""}).closeStartContent();
        JiBX_EntScanOrdo_marshal_1_410(pobj.getTelecom(), ctx);
        ctx.endTag(3, "Telecom");
        ctx.element(3, "Qualite", pobj.getQualite());
        if(pobj.getRegion()!=null) ctx.element(3, "Region", pobj.getRegion());
        
        ctx.element(3, "SpecialitePS", pobj.getSpecialitePS());

        // structure
        ctx.startTagNamespaces(3, "Agrement", new int[] {3}, new String[] {""}).closeStartContent();
        JiBX_EntScanOrdo_marshal_1_411(pobj.getAgrement(), ctx);
        ctx.endTag(3, "Agrement");
        ctx.popObject();
    }
    
    public static void JiBX_EntScanOrdo_marshalAttr_1_412(CGRORGDEST pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // attributes
        ctx.attribute(0, "R", pobj.getR());
        ctx.popObject();
    }
    
    public static void JiBX_EntScanOrdo_marshal_1_413(CGRORGDEST pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // text object
        ctx.writeContent(pobj.getString());
        ctx.popObject();
    }

    /**
     * Same open-tag, attribute, close, text pattern as the emitter identity, but with the
     * CGRORGDEST attribute and text writers.
     */
    public static void JiBX_EntScanOrdo_marshal_1_414(Recepteur pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // structure
        ctx.startTagNamespaces(3, "Identite", new int[] {3}, new String[] {""});
        JiBX_EntScanOrdo_marshalAttr_1_412(pobj.getIdentite(), ctx);
        ctx.closeStartContent();
        JiBX_EntScanOrdo_marshal_1_413(pobj.getIdentite(), ctx);
        ctx.endTag(3, "Identite");
        ctx.element(3, "Qualite", pobj.getQualite());
        ctx.popObject();
    }

    public static void JiBX_EntScanOrdo_marshal_1_415(Trace pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // elements
        ctx.element(3, "Activite", pobj.getActivite());
        // Temps is formatted without a time zone here. Reading uses the generic dateTime
        // deserializer, so a round trip may not preserve the zone.
        ctx.element(3, "Temps", DateUtil.formaterXmlSansTimeZone(pobj.getTemps()));
        ctx.element(3, "Archive", pobj.getArchive());
        ctx.element(3, "InfoType", pobj.getInfoType());
        ctx.element(3, "InfoNBFACT", pobj.getInfoNBFACT());
        ctx.popObject();
    }

    public static void JiBX_EntScanOrdo_marshal_1_416(Mindex pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // elements
        ctx.element(3, "Profil", pobj.getProfil());
        ctx.element(3, "Identification", pobj.getIdentification());
        ctx.element(3, "Temps", DateUtil.formaterXmlSansTimeZone(pobj.getTemps()));
        if(pobj.getDescriptif()!=null) ctx.element(3, "Descriptif", pobj.getDescriptif());
        ctx.element(3, "Archive", pobj.getArchive());
        ctx.popObject();
    }

    /**
     * The Q attribute is optional and is omitted entirely when null, not written empty.
     */
    public static void JiBX_EntScanOrdo_marshalAttr_1_416(DocType pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // attributes
        if (pobj.getQ() != null) {
            ctx.attribute(0, "Q", pobj.getQ());
        }
        ctx.popObject();
    }

    /**
     * Delegates to the DocType writer. The LienInterne type object is passed where a DocType is
     * expected.
     */
    public static void JiBX_EntScanOrdo_marshalAttr_1_417(PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType pobj, MarshallingContext ctx)
        throws JiBXException {

        ctx.pushObject(pobj);

        JiBX_EntScanOrdo_marshalAttr_1_416(pobj, ctx);
        ctx.popObject();
    }
    
    /**
     * Writes the DocType text content.
     */
    public static void JiBX_EntScanOrdo_marshal_1_417(DocType pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // text object
        ctx.writeContent(pobj.getString());
        ctx.popObject();
    }

    /**
     * Writes the content through the DocType writer.
     */
    public static void JiBX_EntScanOrdo_marshal_1_418(PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType pobj, MarshallingContext ctx)
        throws JiBXException {

        ctx.pushObject(pobj);

        JiBX_EntScanOrdo_marshal_1_417(pobj, ctx);
        
        ctx.popObject();
    }

    /**
     * Adresse and the Type structure are always written. Version, Nature and Identification are
     * written only when non-null.
     */
    public static void JiBX_EntScanOrdo_marshal_1_419(LienInterne pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // elements
        ctx.element(3, "Adresse", pobj.getAdresse());

        // structure
        ctx.startTagNamespaces(3, "Type", new int[] {3}, new String[] {""});
        JiBX_EntScanOrdo_marshalAttr_1_417(pobj.getType(), ctx);
        ctx.closeStartContent();
        JiBX_EntScanOrdo_marshal_1_418(pobj.getType(), ctx);
        ctx.endTag(3, "Type");
        if(pobj.getVersion()!=null) ctx.element(3, "Version", pobj.getVersion());
        if(pobj.getNature()!=null) ctx.element(3, "Nature", pobj.getNature());
        if(pobj.getIdentification()!=null) ctx.element(3, "Identification", pobj.getIdentification());
        ctx.popObject();
    }

    /**
     * Wraps each LienInterne in its own Lien element. Every item must be a LienInterne, or the
     * cast throws ClassCastException. An empty list writes nothing.
     */
    public static void JiBX_EntScanOrdo_marshal_1_420(List pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // collection
        Iterator itr = pobj.iterator();
        while (itr.hasNext()) {
            LienInterne item = (LienInterne)itr.next();
            ctx.startTagNamespaces(3, "Lien", new int[] {3}, new String[] {""}).closeStartContent();
            JiBX_EntScanOrdo_marshal_1_419(item, ctx);
            ctx.endTag(3, "Lien");
        }
        ctx.popObject();
    }
    
    /**
     * The Q attribute is omitted when null.
     */
    public static void JiBX_EntScanOrdo_marshalAttr_1_420(DocTypeExterne pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // attributes
        if (pobj.getQ() != null) {
            ctx.attribute(0, "Q", pobj.getQ());
        }
        ctx.popObject();
    }

    public static void JiBX_EntScanOrdo_marshal_1_421(DocTypeExterne pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // text object
        ctx.writeContent(pobj.getString());
        ctx.popObject();
    }

    /**
     * Nature and InfoModeEnvoi are always written. Identification is written only when non-null.
     */
    public static void JiBX_EntScanOrdo_marshal_1_422(LienExterne pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // structure
        ctx.startTagNamespaces(3, "Type", new int[] {3}, new String[] {""});
        JiBX_EntScanOrdo_marshalAttr_1_420(pobj.getType(), ctx);
        ctx.closeStartContent();
        JiBX_EntScanOrdo_marshal_1_421(pobj.getType(), ctx);
        ctx.endTag(3, "Type");
        ctx.element(3, "Nature", pobj.getNature());
        if(pobj.getIdentification()!=null) ctx.element(3, "Identification", pobj.getIdentification());
        ctx.element(3, "InfoModeEnvoi", pobj.getInfoModeEnvoi());
        ctx.popObject();
    }

    /**
     * Each item must be a LienExterne and gets its own LienExterne wrapper. An empty list produces
     * no output.
     */
    public static void JiBX_EntScanOrdo_marshal_1_423(List pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);
        // collection
        Iterator itr = pobj.iterator();
        while (itr.hasNext()) {
            LienExterne item = (LienExterne)itr.next();
            ctx.startTagNamespaces(3, "LienExterne", new int[] {3}, new String[] {""}).closeStartContent();
            JiBX_EntScanOrdo_marshal_1_422(item, ctx);
            ctx.endTag(3, "LienExterne");
        }
        ctx.popObject();
    }

    /**
     * Mindex is mandatory and written first. A null link list is skipped, so the link collections
     * can be absent without failing.
     */
    public static void JiBX_EntScanOrdo_marshal_1_424(Dossier pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // structure
        ctx.startTagNamespaces(3, "Mindex", new int[] {3}, new String[] {""}).closeStartContent();
        JiBX_EntScanOrdo_marshal_1_416(pobj.getMindex(), ctx);
        ctx.endTag(3, "Mindex");

        // collection
        List lienList = pobj.getLienList();
        if (lienList != null) {
            JiBX_EntScanOrdo_marshal_1_420(lienList, ctx);
        }

        // collection
        List lienExterneList = pobj.getLienExterneList();
        if (lienExterneList != null) {
            JiBX_EntScanOrdo_marshal_1_423(lienExterneList, ctx);
        }
        ctx.popObject();
    }

    /**
     * Each Dossier is written inside a Document element, in list order.
     */
    public static void JiBX_EntScanOrdo_marshal_1_425(List pobj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // collection
        Iterator itr = pobj.iterator();
        while (itr.hasNext()) {
            Dossier item = (Dossier)itr.next();
            ctx.startTagNamespaces(3, "Document", new int[] {3}, new String[] {""}).closeStartContent();
            JiBX_EntScanOrdo_marshal_1_424(item, ctx);
            ctx.endTag(3, "Document");
        }
        ctx.popObject();
    }
    
    
    
    
    
    /*
    De jolis unmarshallers
    */
    public static DocTypeExterne JiBX_EntScanOrdo_unmarshalAttr_1_403(DocTypeExterne pobj, UnmarshallingContext ctx) throws JiBXException {

        // Reads Q as optional: the null default means a missing attribute sets Q to null instead
        // of failing.
        ctx.pushTrackedObject(pobj);

        // attributes
        pobj.setQ(ctx.attributeText(null, "Q", null));
        ctx.popObject();
        return pobj;
    }

    /**
     * Reads the text content of the current element into the string field. The caller must already
     * be past the start tag.
     */
    public static DocTypeExterne JiBX_EntScanOrdo_unmarshal_1_403(DocTypeExterne pobj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // text object
        pobj.setString(ctx.parseContentText());
        ctx.popObject();
        return pobj;
    }
    
    /**
     * Reading order must match the writing order: Type (attribute first, then text), Nature,
     * optional Identification, InfoModeEnvoi. Nature and InfoModeEnvoi are required, so a missing
     * one throws.
     */
    public static LienExterne JiBX_EntScanOrdo_unmarshal_1_404(LienExterne pobj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(pobj);

        // structure
        ctx.parseToStartTag("http://www.interregime.fr/ENTSCANORDO", "Type");
        // Attributes are read while the parser is still on the Type start tag. Moving past it
        // first would lose them.
        pobj.setType(JiBX_EntScanOrdo_unmarshalAttr_1_403(JiBX_EntScanOrdo_newinstance_1_403(pobj.getType(), ctx), ctx));
        ctx.parsePastStartTag("http://www.interregime.fr/ENTSCANORDO", "Type");
        pobj.setType(JiBX_EntScanOrdo_unmarshal_1_403(pobj.getType(), ctx));
        ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTSCANORDO", "Type");
        pobj.setNature(ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO", "Nature"));
        pobj.setIdentification(ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO", "Identification", null));
        pobj.setInfoModeEnvoi(ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO", "InfoModeEnvoi"));
        ctx.popObject();
        return pobj;
    }

    /**
     * Reads consecutive LienExterne elements until another element appears. Each one gets a fresh
     * instance, and the results are appended to the list passed in.
     */
    public static List JiBX_EntScanOrdo_unmarshal_1_405(List pobj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(pobj);

        // collection
        while (ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "LienExterne")) {
            ctx.parsePastStartTag("http://www.interregime.fr/ENTSCANORDO", "LienExterne");
            LienExterne lex = JiBX_EntScanOrdo_unmarshal_1_404(JiBX_EntScanOrdo_newinstance_1_402(null, ctx), ctx);
            ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTSCANORDO", "LienExterne");
            pobj.add(lex);
        }
        ctx.popObject();
        return pobj;
    }

    /**
     * Mindex is mandatory. Each link list is set to null when its test finds no matching element,
     * so an absent collection reads back as null rather than as an empty list.
     */
    public static Dossier JiBX_EntScanOrdo_unmarshal_1_406(Dossier pobj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(pobj);

        // structure
        ctx.parsePastStartTag("http://www.interregime.fr/ENTSCANORDO", "Mindex");
        pobj.setMindex(JiBX_EntScanOrdo_unmarshal_1_396(JiBX_EntScanOrdo_newinstance_1_396(pobj.getMindex(), ctx), ctx));
        ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTSCANORDO", "Mindex");

        // conditional
        pobj.setLienList(!JiBX_EntScanOrdo_test_1_396(ctx) ? null : JiBX_EntScanOrdo_unmarshal_1_402(JiBX_ARLScanOrdo_newinstance_1_342(pobj.getLienList(), ctx), ctx));

        // conditional
        pobj.setLienExterneList(!JiBX_EntScanOrdo_test_1_402(ctx) ? null : JiBX_EntScanOrdo_unmarshal_1_405(JiBX_ARLScanOrdo_newinstance_1_342(pobj.getLienExterneList(), ctx), ctx));
        ctx.popObject();
        return pobj;
    }

    /**
     * Appends one new Dossier for each consecutive Document element. Zero Document elements leave
     * the list unchanged.
     */
    public static List JiBX_EntScanOrdo_unmarshal_1_407(List pobj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(pobj);

        // collection
        while (ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Document")) {
            ctx.parsePastStartTag("http://www.interregime.fr/ENTSCANORDO", "Document");
            Dossier doc = JiBX_EntScanOrdo_unmarshal_1_406(JiBX_EntScanOrdo_newinstance_1_395(null, ctx), ctx);
            ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTSCANORDO", "Document");
            pobj.add(doc);
        }
        ctx.popObject();
        return pobj;
    }

    /**
     * The fields must appear in exactly this sequence. Only Fonction is optional, and DocumentList
     * becomes null when its test fails.
     */
    public static EntScanOrdo JiBX_EntScanOrdo_unmarshal_1_408(EntScanOrdo pobj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushObject(pobj);

        // elements
        pobj.setIdentification(ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO", "Identification"));

        // simple (dateTime)
        String content = WhitespaceConversions.trim(ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO", "Temps"));
        pobj.setTemps((content == null) ? null : Utility.deserializeDateTime(content));
        pobj.setFonction(ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO", "Fonction", null));

        // simple (int)
        content = WhitespaceConversions.trim(ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO", "NbrDoc"));
        pobj.setNbrDoc((content == null) ? null : new Integer(content));
        pobj.setInfoIDXLOT(ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO", "InfoIDXLOT"));
        pobj.setInfoNBLOT(ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO", "InfoNBLOT"));
        pobj.setInfoModeEnvoi(ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO", "InfoModeEnvoi"));

        // structure
        ctx.parsePastStartTag("http://www.interregime.fr/ENTSCANORDO", "Emetteur");
        pobj.setEmetteur(JiBX_EntScanOrdo_unmarshal_1_392(JiBX_EntScanOrdo_newinstance_1_388(pobj.getEmetteur(), ctx), ctx));
        ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTSCANORDO", "Emetteur");

        // structure
        ctx.parsePastStartTag("http://www.interregime.fr/ENTSCANORDO", "Recepteur");
        pobj.setRecepteur(JiBX_EntScanOrdo_unmarshal_1_394(JiBX_EntScanOrdo_newinstance_1_392(pobj.getRecepteur(), ctx), ctx));
        ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTSCANORDO", "Recepteur");

        // structure
        ctx.parsePastStartTag("http://www.interregime.fr/ENTSCANORDO", "Trace");
        pobj.setTrace(JiBX_EntScanOrdo_unmarshal_1_395(JiBX_EntScanOrdo_newinstance_1_394(pobj.getTrace(), ctx), ctx));
        ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTSCANORDO", "Trace");

        // conditional
        pobj.setDocumentList(!JiBX_EntScanOrdo_test_1_395(ctx) ? null : JiBX_EntScanOrdo_unmarshal_1_407(JiBX_ARLScanOrdo_newinstance_1_342(pobj.getDocumentList(), ctx), ctx));
        ctx.popObject();
        return pobj;
    }

}
