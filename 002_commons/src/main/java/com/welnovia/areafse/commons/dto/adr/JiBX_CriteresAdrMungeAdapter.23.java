package com.welnovia.areafse.commons.dto.adr;
import com.welnovia.areafse.commons.dto.scor.ScorPjDto;
import com.welnovia.areafse.commons.enums.NaturePieceSCOR;
import com.welnovia.areafse.commons.enums.TypePieceSCOR;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.commons.seh.arlscanordo.ARLScanOrdo;
import com.welnovia.areafse.commons.seh.arlscanordo.Diagnostic;
import com.welnovia.areafse.commons.seh.arlscanordo.Dossier;
import com.welnovia.areafse.commons.seh.arlscanordo.Mindex;
import com.welnovia.areafse.commons.seh.arlscanordo.Trace;
import com.welnovia.areafse.commons.seh.arlscanordo.UniteEnvoi;
import com.welnovia.areafse.commons.seh.entarlscanordo.EntARLScanOrdo;
import com.welnovia.areafse.commons.seh.entarlscanordo.StringQualifie;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Static JiBX unmarshal/marshal helpers for the ARLSCANORDO and EntARLScanOrdo bindings; the order
 * of element reads and writes in each method must match the element order in the XML, since
 * parsing is strictly sequential.
 */
public abstract class JiBX_CriteresAdrMungeAdapter
{
  public static ARLScanOrdo JiBX_ARLScanOrdo_newinstance_1_338(com.welnovia.areafse.commons.seh.arlscanordo.ARLScanOrdo a_instance, UnmarshallingContext ctx) throws JiBXException {
    if (a_instance == null) {
      a_instance = new com.welnovia.areafse.commons.seh.arlscanordo.ARLScanOrdo();
    }
    return a_instance;
  }

  public static ARLScanOrdo JiBX_ARLScanOrdo_unmarshalAttr_1_338(com.welnovia.areafse.commons.seh.arlscanordo.ARLScanOrdo object, UnmarshallingContext ctx) throws JiBXException {
    // Unmarshal bean attributes and establish linkage to children
    ctx.pushTrackedObject(object);
    object.setPGMDProfil(ctx.attributeText(null, "PGMD_Profil"));
    object.setProfilVersion(ctx.attributeText(null, "Profil_Version"));
    ctx.popObject();
    return object;
  }

  /**
   * Reads a ScorPjDto from unnamespaced child elements in fixed order: nature, idFactResponsable,
   * dateConstitution, type, then optional idPJ and contenu.
   */
  public static ScorPjDto JiBX_ScorPj_unmarshal_1_338 ( ScorPjDto object, UnmarshallingContext ctx)

	      throws JiBXException {

	      // Domain exceptions from enum parsing or structure checks are wrapped in JiBXException
	      // with the parser position, so callers see a single exception type that points into the
	      // document.
	      try {

	         // Unmarshal bean attributes and establish linkage to children

	         ctx.pushTrackedObject(object);

	         // nature and type are required elements; a null from the parser is still passed
	         // through as null rather than handed to the enum deserializer.
	         String nature = ctx.parseElementText(null, "nature");

	         object.JiBX_access_store_nature_1_0((nature==null)?null:

	               NaturePieceSCOR.deserializer(nature));

	         object.JiBX_access_store_idFactResponsable_1_0(

	               ctx.parseElementText(null, "idFactResponsable"));

	         object.JiBX_access_store_dateConstitution_1_0(

	               ctx.parseElementText(null, "dateConstitution"));

	         String type = ctx.parseElementText(null, "type");

	         object.JiBX_access_store_type_1_0((type==null)?null:

	               TypePieceSCOR.deserializer(type));

	         // The three-argument form makes idPJ optional: when the element is absent the stored
	         // value is null.
	         object.JiBX_access_store_identifiant_1_0(

	               ctx.parseElementText(null, "idPJ",null));

	         // contenu is optional and carries Base64 text; it is stored decoded as bytes, or null
	         // when the element is absent.
	         String contenu = ctx.parseElementText(null, "contenu",null);

	         object.JiBX_access_store_contenu_1_0((contenu==null)?null:

	               Utility.deserializeBase64(contenu));

	         // The tracked object is popped before verifierStructure runs, so a structure failure
	         // is reported after the context stack is already balanced.
	         ctx.popObject();

	         // Checks the whole bean once every field is set; a failure here surfaces as a
	         // JiBXException carrying the current parser position.
	         object.verifierStructure();

	         return object;

	      } catch (ValeurChampInterditeException e) {

			  throw new JiBXException("Error while unmarshalling "+ctx.buildPositionString(),e);

		  } catch (StructureIncorrecteException e) {

			  throw new JiBXException("Error while unmarshalling "+ctx.buildPositionString(),e);

		  }

	   }


  public static UniteEnvoi JiBX_ARLScanOrdo_newinstance_1_339(com.welnovia.areafse.commons.seh.arlscanordo.UniteEnvoi a_instance, UnmarshallingContext ctx) throws JiBXException {
    if (a_instance == null) {
      a_instance = new com.welnovia.areafse.commons.seh.arlscanordo.UniteEnvoi();
    }
    return a_instance;
  }

  public static Trace JiBX_ARLScanOrdo_newinstance_1_340(com.welnovia.areafse.commons.seh.arlscanordo.Trace a_instance, UnmarshallingContext ctx) throws JiBXException {
    if (a_instance == null) {
      a_instance = new com.welnovia.areafse.commons.seh.arlscanordo.Trace();
    }
    return a_instance;
  }

  /**
   * Required Trace elements are read in order Activite, Temps, Archive, InfoType, InfoNBFACT; this
   * order must match the marshal method for Trace.
   */
  public static Trace JiBX_ARLScanOrdo_unmarshal_1_340(com.welnovia.areafse.commons.seh.arlscanordo.Trace object, UnmarshallingContext ctx) throws JiBXException {
    // Unmarshal bean element properties and establish linkage to children
    ctx.pushTrackedObject(object);
    object.setActivite(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Activite"));
    String temps;
    // Whitespace around the date-time is trimmed before parsing, so padded values such as "
    // 2020-01-01T00:00:00 " are still accepted.
    temps = WhitespaceConversions.trim(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Temps"));
    object.setTemps((temps==null)?null:Utility.deserializeDateTime(temps));
    object.setArchive(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Archive"));
    object.setInfoType(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "InfoType"));
    object.setInfoNBFACT(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "InfoNBFACT"));
    ctx.popObject();
    return object;
  }

  public static Diagnostic JiBX_ARLScanOrdo_newinstance_1_341(com.welnovia.areafse.commons.seh.arlscanordo.Diagnostic a_instance, UnmarshallingContext ctx) throws JiBXException {
    if (a_instance == null) {
      a_instance = new com.welnovia.areafse.commons.seh.arlscanordo.Diagnostic();
    }
    return a_instance;
  }

  /**
   * Activite and Etat are required, while Cause and Libelle are optional and come back null when
   * absent.
   */
  public static Diagnostic JiBX_ARLScanOrdo_unmarshal_1_341(com.welnovia.areafse.commons.seh.arlscanordo.Diagnostic object, UnmarshallingContext ctx) throws JiBXException {
    // Unmarshal bean element properties and establish linkage to children
    ctx.pushTrackedObject(object);
    object.setActivite(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Activite"));
    object.setEtat(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Etat"));
    object.setCause(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Cause",null));
    object.setLibelle(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Libelle",null));
    ctx.popObject();
    return object;
  }

  /**
   * Tells whether the optional DiagDocument list starts at the current position.
   */
  public static boolean JiBX_ARLScanOrdo_test_1_341(UnmarshallingContext ctx) throws JiBXException {
    if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "DiagDocument")) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Reuses an existing list, so entries are appended to whatever it already holds rather than
   * replacing them.
   */
  public static List JiBX_ARLScanOrdo_newinstance_1_342(java.util.List a_instance, UnmarshallingContext ctx) throws JiBXException {
    if (a_instance == null) {
      a_instance = (java.util.List)new ArrayList();
    }
    return a_instance;
  }

  public static Dossier JiBX_ARLScanOrdo_newinstance_1_343(com.welnovia.areafse.commons.seh.arlscanordo.Dossier a_instance, UnmarshallingContext ctx) throws JiBXException {
    if (a_instance == null) {
      a_instance = new com.welnovia.areafse.commons.seh.arlscanordo.Dossier();
    }
    return a_instance;
  }

  public static Mindex JiBX_ARLScanOrdo_newinstance_1_344(com.welnovia.areafse.commons.seh.arlscanordo.Mindex a_instance, UnmarshallingContext ctx) throws JiBXException {
    if (a_instance == null) {
      a_instance = new com.welnovia.areafse.commons.seh.arlscanordo.Mindex();
    }
    return a_instance;
  }

  public static Mindex JiBX_ARLScanOrdo_unmarshal_1_344(com.welnovia.areafse.commons.seh.arlscanordo.Mindex object, UnmarshallingContext ctx) throws JiBXException {
    // Unmarshal bean element properties and establish linkage to children
    ctx.pushTrackedObject(object);
    object.setProfil(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Profil"));
    object.setIdentification(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Identification"));
    String temps;
    temps = WhitespaceConversions.trim(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Temps"));
    object.setTemps((temps==null)?null:Utility.deserializeDateTime(temps));
    object.setArchive(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Archive"));
    ctx.popObject();
    return object;
  }

  /**
   * A Dossier holds exactly one Mindex followed by one Diagnostic, each wrapped in its own start
   * and end tag.
   */
  public static Dossier JiBX_ARLScanOrdo_unmarshal_1_345(com.welnovia.areafse.commons.seh.arlscanordo.Dossier object, UnmarshallingContext ctx) throws JiBXException {
    // Unmarshal bean element properties and establish linkage to children
    ctx.pushTrackedObject(object);
    // unmarshal Mindex
    ctx.parsePastStartTag("http://www.interregime.fr/ARLSCANORDO", "Mindex");
    object.setMindex(JiBX_ARLScanOrdo_unmarshal_1_344(JiBX_ARLScanOrdo_newinstance_1_344(object.getMindex(), ctx), ctx));
    ctx.parsePastCurrentEndTag("http://www.interregime.fr/ARLSCANORDO", "Mindex");
    // unmarshal Diagnostic
    ctx.parsePastStartTag("http://www.interregime.fr/ARLSCANORDO", "Diagnostic");
    object.setDiagnostic(JiBX_ARLScanOrdo_unmarshal_1_341(JiBX_ARLScanOrdo_newinstance_1_341(object.getDiagnostic(), ctx), ctx));
    ctx.parsePastCurrentEndTag("http://www.interregime.fr/ARLSCANORDO", "Diagnostic");
    ctx.popObject();
    return object;
  }

  /**
   * Consumes consecutive DiagDocument elements until a different element appears; each one becomes
   * a new Dossier added to the list.
   */
  public static List JiBX_ARLScanOrdo_unmarshal_1_346(java.util.List list, UnmarshallingContext ctx) throws JiBXException {
    // Unmarshal a list of non-optional objects
    ctx.pushTrackedObject(list);
    while (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "DiagDocument")) {
      ctx.parsePastStartTag("http://www.interregime.fr/ARLSCANORDO", "DiagDocument");
      // A null instance is passed so each DiagDocument always gets a fresh Dossier and never
      // reuses an earlier one.
      Dossier dossier = JiBX_ARLScanOrdo_unmarshal_1_345(JiBX_ARLScanOrdo_newinstance_1_343(null, ctx), ctx);
      ctx.parsePastCurrentEndTag("http://www.interregime.fr/ARLSCANORDO", "DiagDocument");
      list.add(dossier);
    }
    ctx.popObject();
    return list;
  }

  /**
   * The DiagEntete body is Identification, Temps, optional Fonction, Profil, Trace, Diagnostic,
   * then zero or more DiagDocument entries.
   */
  public static UniteEnvoi JiBX_ARLScanOrdo_unmarshal_1_347(com.welnovia.areafse.commons.seh.arlscanordo.UniteEnvoi object, UnmarshallingContext ctx) throws JiBXException {
    // Unmarshal bean element properties and establish linkage to children
    ctx.pushTrackedObject(object);
    object.setIdentification(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Identification"));
    String temps;
    temps = WhitespaceConversions.trim(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Temps"));
    object.setTemps((temps==null)?null:Utility.deserializeDateTime(temps));
    object.setFonction(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Fonction", null));
    object.setProfil(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Profil"));
    // unmarshal Trace
    ctx.parsePastStartTag("http://www.interregime.fr/ARLSCANORDO", "Trace");
    object.setTrace(JiBX_ARLScanOrdo_unmarshal_1_340(JiBX_ARLScanOrdo_newinstance_1_340(object.getTrace(), ctx), ctx));
    ctx.parsePastCurrentEndTag("http://www.interregime.fr/ARLSCANORDO", "Trace");
    // unmarshal Diagnostic
    ctx.parsePastStartTag("http://www.interregime.fr/ARLSCANORDO", "Diagnostic");
    object.setDiagnostic(JiBX_ARLScanOrdo_unmarshal_1_341(JiBX_ARLScanOrdo_newinstance_1_341(object.getDiagnostic(), ctx), ctx));
    ctx.parsePastCurrentEndTag("http://www.interregime.fr/ARLSCANORDO", "Diagnostic");
    // unmarshal DiagDocument - optional field
    object.setDiagDocumentList((JiBX_ARLScanOrdo_test_1_341(ctx)) ? JiBX_ARLScanOrdo_unmarshal_1_346(JiBX_ARLScanOrdo_newinstance_1_342(object.getDiagDocumentList(), ctx), ctx) : null);
    ctx.popObject();
    return object;
  }

  /**
   * Only pushObject is used here instead of pushTrackedObject, unlike the nested beans; the root
   * attributes are read by the separate unmarshalAttr method.
   */
  public static ARLScanOrdo JiBX_ARLScanOrdo_unmarshal_1_348(com.welnovia.areafse.commons.seh.arlscanordo.ARLScanOrdo object, UnmarshallingContext ctx) throws JiBXException {
    // Unmarshal bean element properties and establish linkage to children
    ctx.pushObject(object);
    object.setIdentification(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Identification"));
    String temps;
    temps = WhitespaceConversions.trim(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Temps"));
    object.setTemps((temps==null)?null:Utility.deserializeDateTime(temps));
    object.setFonction(ctx.parseElementText("http://www.interregime.fr/ARLSCANORDO", "Fonction", null));
    // unmarshal DiagEntete
    ctx.parsePastStartTag("http://www.interregime.fr/ARLSCANORDO", "DiagEntete");
    // An existing DiagEntete on the root object is reused and filled in, and only a null one is
    // replaced by a new instance.
    object.setDiagEntete(JiBX_ARLScanOrdo_unmarshal_1_347(JiBX_ARLScanOrdo_newinstance_1_339(object.getDiagEntete(), ctx), ctx));
    ctx.parsePastCurrentEndTag("http://www.interregime.fr/ARLSCANORDO", "DiagEntete");
    ctx.popObject();
    return object;
  }

  /**
   * Writes PGMD_Profil and Profil_Version as unnamespaced attributes of the root, mirroring the
   * unmarshalAttr read.
   */
  public static void JiBX_ARLScanOrdo_marshalAttr_1_348(com.welnovia.areafse.commons.seh.arlscanordo.ARLScanOrdo object, MarshallingContext ctx)
   throws JiBXException {
    // Marshal bean attributes and establish linkages to children
    ctx.pushObject(object);
    ctx.attribute(0, "PGMD_Profil", object.getPGMDProfil());
    ctx.attribute(0, "Profil_Version", object.getProfilVersion());
    ctx.popObject();
  }

  /**
   * Namespace index 3 is the one declared as prefix ARLSCANORDO by the startTagNamespaces calls
   * below; every element must use that same index.
   */
  public static void JiBX_ARLScanOrdo_marshal_1_348(com.welnovia.areafse.commons.seh.arlscanordo.Trace object, MarshallingContext ctx) throws JiBXException {
    // Marshal bean element properties and establish linkages to children
    ctx.pushObject(object);
    ctx.element(3, "Activite", object.getActivite());
    // Temps is required on output; this call has no null guard, unlike the optional Fonction,
    // Cause and Libelle elements.
    ctx.element(3, "Temps", Utility.serializeDateTime(object.getTemps()));
    ctx.element(3, "Archive", object.getArchive());
    ctx.element(3, "InfoType", object.getInfoType());
    ctx.element(3, "InfoNBFACT", object.getInfoNBFACT());
    ctx.popObject();
  }

  public static void JiBX_ARLScanOrdo_marshal_1_349(com.welnovia.areafse.commons.seh.arlscanordo.Diagnostic object, MarshallingContext ctx) throws JiBXException {
    // Marshal bean element properties and establish linkages to children
    ctx.pushObject(object);
    ctx.element(3, "Activite", object.getActivite());
    ctx.element(3, "Etat", object.getEtat());
    // Optional elements are written only when non-null, matching the three-argument
    // parseElementText reads on input.
    if(object.getCause() != null)
        ctx.element(3, "Cause", object.getCause());
    if(object.getLibelle() != null)
        ctx.element(3, "Libelle", object.getLibelle());
    ctx.popObject();
  }

  public static void JiBX_ARLScanOrdo_marshal_1_350(com.welnovia.areafse.commons.seh.arlscanordo.Mindex object, MarshallingContext ctx) throws JiBXException {
    // Marshal bean element properties and establish linkages to children
    ctx.pushObject(object);
    ctx.element(3, "Profil", object.getProfil());
    ctx.element(3, "Identification", object.getIdentification());
    ctx.element(3, "Temps", Utility.serializeDateTime(object.getTemps()));
    ctx.element(3, "Archive", object.getArchive());
    ctx.popObject();
  }

  public static void JiBX_ARLScanOrdo_marshal_1_351(com.welnovia.areafse.commons.seh.arlscanordo.Dossier object, MarshallingContext ctx) throws JiBXException {
    // Marshal bean element properties and establish linkages to children
    ctx.pushObject(object);
    // Each nested wrapper element redeclares the ARLSCANORDO prefix for index 3 before its content
    // is written.
    ctx.startTagNamespaces(3, "Mindex", new int[]{3}, new String[]{"ARLSCANORDO"}).closeStartContent();
    JiBX_ARLScanOrdo_marshal_1_350(object.getMindex(), ctx);
    ctx.endTag(3, "Mindex");
    ctx.startTagNamespaces(3, "Diagnostic", new int[]{3}, new String[]{"ARLSCANORDO"}).closeStartContent();
    JiBX_ARLScanOrdo_marshal_1_349(object.getDiagnostic(), ctx);
    ctx.endTag(3, "Diagnostic");
    ctx.popObject();
  }

  /**
   * Each list entry must be a Dossier, since the cast fails on any other type; an empty list
   * writes no DiagDocument elements.
   */
  public static void JiBX_ARLScanOrdo_marshal_1_352(java.util.List list, MarshallingContext ctx) throws JiBXException {
    // Marshal a collection of non-optional objects
    ctx.pushObject(list);
    Iterator iter = list.iterator();
    while (iter.hasNext()) {
      com.welnovia.areafse.commons.seh.arlscanordo.Dossier value = (com.welnovia.areafse.commons.seh.arlscanordo.Dossier)iter.next();
      ctx.startTagNamespaces(3, "DiagDocument", new int[]{3}, new String[]{"ARLSCANORDO"}).closeStartContent();
      JiBX_ARLScanOrdo_marshal_1_351(value, ctx);
      ctx.endTag(3, "DiagDocument");
    }
    ctx.popObject();
  }

  public static void JiBX_ARLScanOrdo_marshal_1_353(com.welnovia.areafse.commons.seh.arlscanordo.UniteEnvoi object, MarshallingContext ctx) throws JiBXException {
    // Marshal bean element properties and establish linkages to children
    ctx.pushObject(object);
    ctx.element(3, "Identification", object.getIdentification());
    ctx.element(3, "Temps", Utility.serializeDateTime(object.getTemps()));
    if(object.getFonction() != null)
        ctx.element(3, "Fonction", object.getFonction());
    ctx.element(3, "Profil", object.getProfil());
    ctx.startTagNamespaces(3, "Trace", new int[]{3}, new String[]{"ARLSCANORDO"}).closeStartContent();
    JiBX_ARLScanOrdo_marshal_1_348(object.getTrace(), ctx);
    ctx.endTag(3, "Trace");
    ctx.startTagNamespaces(3, "Diagnostic", new int[]{3}, new String[]{"ARLSCANORDO"}).closeStartContent();
    JiBX_ARLScanOrdo_marshal_1_349(object.getDiagnostic(), ctx);
    ctx.endTag(3, "Diagnostic");
    // A null list is skipped entirely, so a null list and an empty list give the same output.
    java.util.List diagDocumentList = object.getDiagDocumentList();
    if (diagDocumentList != null) {
      JiBX_ARLScanOrdo_marshal_1_352(diagDocumentList, ctx);
    }
    ctx.popObject();
  }

  /**
   * Root element body: Identification, Temps, optional Fonction, then the DiagEntete wrapper; root
   * attributes are written separately by marshalAttr.
   */
  public static void JiBX_ARLScanOrdo_marshal_1_354(com.welnovia.areafse.commons.seh.arlscanordo.ARLScanOrdo object, MarshallingContext ctx) throws JiBXException {
    // Marshal bean element properties and establish linkages to children
    ctx.pushObject(object);
    ctx.element(3, "Identification", object.getIdentification());
    ctx.element(3, "Temps", Utility.serializeDateTime(object.getTemps()));
    if(object.getFonction() != null)
        ctx.element(3, "Fonction", object.getFonction());
    ctx.startTagNamespaces(3, "DiagEntete", new int[]{3}, new String[]{"ARLSCANORDO"}).closeStartContent();
    JiBX_ARLScanOrdo_marshal_1_353(object.getDiagEntete(), ctx);
    ctx.endTag(3, "DiagEntete");
    ctx.popObject();
  }

  /**
   * Reports whether the current element can begin Diagnostic content.
   */
  public static boolean JiBX_ARLScanOrdo_test_1_354(UnmarshallingContext ctx) throws JiBXException {
    if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Activite")) {
      return true;
    } else     if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Etat")) {
      return true;
    } else     if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Cause")) {
      return true;
    } else if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Libelle")) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * True when either root attribute is present on the current element.
   */
  public static boolean JiBX_ARLScanOrdo_attrTest_1_354(UnmarshallingContext ctx) throws JiBXException {
    if (ctx.hasAttribute(null, "PGMD_Profil")) {
      return true;
    } else if (ctx.hasAttribute(null, "Profil_Version")) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Reports whether the current element can begin root ARLScanOrdo content.
   */
  public static boolean JiBX_ARLScanOrdo_test_1_355(UnmarshallingContext ctx) throws JiBXException {
    if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Identification")) {
      return true;
    } else     if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Temps")) {
      return true;
    } else     if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Fonction")) {
      return true;
    } else if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "DiagEntete")) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Reports whether the current element can begin Trace content.
   */
  public static boolean JiBX_ARLScanOrdo_test_1_356(UnmarshallingContext ctx) throws JiBXException {
    if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Activite")) {
      return true;
    } else     if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Temps")) {
      return true;
    } else     if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Archive")) {
      return true;
    } else     if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "InfoType")) {
      return true;
    } else if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "InfoNBFACT")) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Reports whether the current element can begin Dossier content, that is Mindex or Diagnostic.
   */
  public static boolean JiBX_ARLScanOrdo_test_1_357(UnmarshallingContext ctx) throws JiBXException {
    if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Mindex")) {
      return true;
    } else if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Diagnostic")) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Reports whether the current element can begin UniteEnvoi content, including an optional
   * DiagDocument.
   */
  public static boolean JiBX_ARLScanOrdo_test_1_358(UnmarshallingContext ctx) throws JiBXException {
    if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Identification")) {
      return true;
    } else     if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Temps")) {
      return true;
    } else     if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Fonction")) {
      return true;
    } else     if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Profil")) {
      return true;
    } else     if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Trace")) {
      return true;
    } else if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Diagnostic")) {
      return true;
    } else if (JiBX_ARLScanOrdo_test_1_341(ctx)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Reports whether the current element can begin Mindex content.
   */
  public static boolean JiBX_ARLScanOrdo_test_1_359(UnmarshallingContext ctx) throws JiBXException {
    if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Profil")) {
      return true;
    } else     if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Identification")) {
      return true;
    } else     if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Temps")) {
      return true;
    } else if (ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "Archive")) {
      return true;
    } else {
      return false;
    }
  }

  public static EntARLScanOrdo JiBX_EntARLScandOrdo_newinstance_1_359(com.welnovia.areafse.commons.seh.entarlscanordo.EntARLScanOrdo a_instance, UnmarshallingContext ctx) throws JiBXException {
    if (a_instance == null) {
      a_instance = new com.welnovia.areafse.commons.seh.entarlscanordo.EntARLScanOrdo();
    }
    return a_instance;
  }

  /**
   * Reads the same two unnamespaced attributes as the ARLScanOrdo root, this time into an
   * EntARLScanOrdo.
   */
  public static EntARLScanOrdo JiBX_EntARLScandOrdo_unmarshalAttr_1_359(com.welnovia.areafse.commons.seh.entarlscanordo.EntARLScanOrdo object, UnmarshallingContext ctx) throws JiBXException {
    // Unmarshal bean attributes and establish linkage to children
    ctx.pushTrackedObject(object);
    object.setPGMDProfil(ctx.attributeText(null, "PGMD_Profil"));
    object.setProfilVersion(ctx.attributeText(null, "Profil_Version"));
    ctx.popObject();
    return object;
  }

  public static StringQualifie JiBX_EntARLScandOrdo_newinstance_1_360(com.welnovia.areafse.commons.seh.entarlscanordo.StringQualifie a_instance, UnmarshallingContext ctx) throws JiBXException {
    if (a_instance == null) {
      a_instance = new com.welnovia.areafse.commons.seh.entarlscanordo.StringQualifie();
    }
    return a_instance;
  }

}
