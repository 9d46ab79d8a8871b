package com.welnovia.areafse.commons.dto.adr;
import com.welnovia.areafse.commons.seh.entarlscanordo.CGRORGDEST;
import com.welnovia.areafse.commons.seh.entarlscanordo.Emetteur;
import com.welnovia.areafse.commons.seh.entarlscanordo.EntARLScanOrdo;
import com.welnovia.areafse.commons.seh.entarlscanordo.IdentiteFINESS;
import com.welnovia.areafse.commons.seh.entarlscanordo.Lien;
import com.welnovia.areafse.commons.seh.entarlscanordo.Recepteur;
import com.welnovia.areafse.commons.seh.entarlscanordo.StringQualifie;
import com.welnovia.areafse.commons.seh.entarlscanordo.Telecommunication;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public abstract class JiBX_CriteresAdrMungeAdapter {

	/*
	 * marshalling com.welnovia.areafse.commons.seh.entarlscanordo.EntARLScanOrdo
	 */
	public static void JiBX_EntARLScandOrdo_marshal_1_380(EntARLScanOrdo obj, MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);

		// Child elements are written in the same order the unmarshaller reads them. Identification
		// and Temps are always written, so a null Temps reaches Utility.serializeDateTime
		// unguarded.
		MarshallingContext tmp1 = ctx.element(3, "Identification", obj.getIdentification())
				.element(3, "Temps", Utility.serializeDateTime(obj.getTemps()));

		if (obj.getFonction() != null) {
			tmp1 = tmp1.element(3, "Fonction", obj.getFonction());
		}

		StringQualifie tmp2 = obj.getInfo();
		if (tmp2 != null) {
			// Info carries a Q attribute, so attributes must be written between startTagAttributes
			// and closeStartContent. Writing content first would leave the start tag open.
			ctx.startTagAttributes(3, "Info");
			JiBX_EntARLScandOrdo_marshalAttr_1_371(tmp2, ctx);
			tmp1 = ctx.closeStartContent();
			JiBX_EntARLScandOrdo_marshal_1_371(tmp2, ctx);
			tmp1.endTag(3, "Info");
		}

		// Emetteur, Recepteur and Document are written without null checks, so these getters are
		// expected to return non-null values when marshalling.
		tmp1 = ctx.startTagNamespaces(3, "Emetteur", new int[] { 3 }, new String[] { "ENTARLSCANORDO" }).closeStartContent();
		JiBX_EntARLScandOrdo_marshal_1_373(obj.getEmetteur(), ctx);
		tmp1.endTag(3, "Emetteur");

		tmp1 = ctx.startTagNamespaces(3, "Recepteur", new int[] { 3 }, new String[] { "ENTARLSCANORDO" }).closeStartContent();
		JiBX_EntARLScandOrdo_marshal_1_376(obj.getRecepteur(), ctx);
		tmp1.endTag(3, "Recepteur");

		tmp1 = ctx.startTagNamespaces(3, "Document", new int[] { 3 }, new String[] { "ENTARLSCANORDO" }).closeStartContent();
		JiBX_EntARLScandOrdo_marshal_1_379(obj.getDocument(), ctx);
		tmp1.endTag(3, "Document");

		ctx.popObject();
	}

	public static EntARLScanOrdo JiBX_EntARLScandOrdo_unmarshal_1_370(EntARLScanOrdo obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		// Unmarshalling mirrors the marshal order: Identification, Temps, optional Fonction,
		// optional Info, then Emetteur, Recepteur and Document. Each parse call expects its
		// element next, so reordering either side breaks round-tripping.
		obj.setIdentification(ctx.parseElementText("http://www.interregime.fr/ENTARLSCANORDO", "Identification"));
		String tmp1 = ctx.parseElementText("http://www.interregime.fr/ENTARLSCANORDO", "Temps");
		// Temps is trimmed before parsing, so surrounding whitespace in the element text does not
		// break the date-time conversion.
		tmp1 = WhitespaceConversions.trim(tmp1);
		obj.setTemps(tmp1 == null ? null : Utility.deserializeDateTime(tmp1));
		// Passing null as the default makes Fonction optional. A missing element yields null
		// instead of an exception, matching the null check in the marshaller.
		obj.setFonction(ctx.parseElementText("http://www.interregime.fr/ENTARLSCANORDO", "Fonction", null));
		StringQualifie tmp2 = null;
		// Info is optional. isAt only peeks at the next element, and when it is absent the setter
		// below stores null, overwriting any previous value.
		if (ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Info")) {
			// The cursor must sit on the Info start tag while its Q attribute is read.
			// parsePastStartTag then moves into the element content.
			ctx.parseToStartTag("http://www.interregime.fr/ENTARLSCANORDO", "Info");
			tmp2 = JiBX_EntARLScandOrdo_newinstance_1_360(obj.getInfo(), ctx);
			tmp2 = JiBX_EntARLScandOrdo_unmarshalAttr_1_360(tmp2, ctx);
			ctx.parsePastStartTag("http://www.interregime.fr/ENTARLSCANORDO", "Info");
			tmp2 = JiBX_EntARLScandOrdo_unmarshal_1_360(tmp2, ctx);
			ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTARLSCANORDO", "Info");
		}
		obj.setInfo(tmp2);
		// An existing Emetteur on obj is reused and filled in place. The newinstance helper
		// creates one only when the getter returns null.
		Emetteur tmp3 = obj.getEmetteur();
		ctx.parsePastStartTag("http://www.interregime.fr/ENTARLSCANORDO", "Emetteur");
		tmp3 = JiBX_EntARLScandOrdo_newinstance_1_361(tmp3, ctx);
		tmp3 = JiBX_EntARLScandOrdo_unmarshal_1_363(tmp3, ctx);
		ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTARLSCANORDO", "Emetteur");
		obj.setEmetteur(tmp3);
		Recepteur tmp4 = obj.getRecepteur();
		ctx.parsePastStartTag("http://www.interregime.fr/ENTARLSCANORDO", "Recepteur");
		tmp4 = JiBX_EntARLScandOrdo_newinstance_1_363(tmp4, ctx);
		tmp4 = JiBX_EntARLScandOrdo_unmarshal_1_366(tmp4, ctx);
		ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTARLSCANORDO", "Recepteur");
		obj.setRecepteur(tmp4);
		com.welnovia.areafse.commons.seh.entarlscanordo.Dossier tmp5 = obj.getDocument();
		ctx.parsePastStartTag("http://www.interregime.fr/ENTARLSCANORDO", "Document");
		tmp5 = JiBX_EntARLScandOrdo_newinstance_1_366(tmp5, ctx);
		tmp5 = JiBX_EntARLScandOrdo_unmarshal_1_369(tmp5, ctx);
		ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTARLSCANORDO", "Document");
		obj.setDocument(tmp5);
		ctx.popObject();
		return obj;
	}

	/*
	 * marshalling com.welnovia.areafse.commons.seh.entarlscanordo.Emetteur
	 */
	public static void JiBX_EntARLScandOrdo_marshal_1_373(Emetteur obj, MarshallingContext ctx) throws JiBXException {

		// The Identite element of Emetteur takes an R attribute from the CGRORGDEST value. The
		// attribute is written before the start tag is closed, then the text content is written.
		ctx.pushObject(obj);
		MarshallingContext tmp1 = ctx.startTagNamespaces(3, "Identite", new int[] { 3 }, new String[] { "ENTARLSCANORDO" });
		JiBX_EntARLScandOrdo_marshalAttr_1_372(obj.getIdentite(), ctx);
		tmp1 = tmp1.closeStartContent();
		JiBX_EntARLScandOrdo_marshal_1_372(obj.getIdentite(), ctx);
		tmp1.endTag(3, "Identite");
		tmp1 = ctx.element(3, "Qualite", obj.getQualite());
		ctx.popObject();
	}

	public static void JiBX_EntARLScandOrdo_marshalAttr_1_372(CGRORGDEST obj, MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		ctx.attribute(0, "R", obj.getR());
		ctx.popObject();
	}

	public static boolean JiBX_EntARLScandOrdo_attrTest_1_380(UnmarshallingContext ctx) throws JiBXException {
		// This test reports whether the current start tag carries the R attribute.
		return ctx.hasAttribute(null, "R");
	}

	/*
	 * marshalling com.welnovia.areafse.commons.seh.entarlscanordo.CGRORGDEST
	 */
	public static void JiBX_EntARLScandOrdo_marshal_1_372(CGRORGDEST obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		ctx.writeContent(obj.getString());
		ctx.popObject();
	}

	/*
	 * marshalling com.welnovia.areafse.commons.seh.entarlscanordo.IdentiteFINESS
	 */
	public static void JiBX_EntARLScandOrdo_marshal_1_374(IdentiteFINESS obj, MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		ctx.writeContent(obj.getString());
		ctx.popObject();
	}

	/*
	 * marshalling com.welnovia.areafse.commons.seh.entarlscanordo.Recepteur
	 */
	public static void JiBX_EntARLScandOrdo_marshal_1_376(Recepteur obj, MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		// Recepteur uses IdentiteFINESS for Identite, unlike Emetteur, which uses CGRORGDEST. Both
		// write an R attribute and text content.
		MarshallingContext tmp1 = ctx.startTagNamespaces(3, "Identite", new int[] { 3 }, new String[] { "ENTARLSCANORDO" });
		JiBX_EntARLScandOrdo_marshalAttr_1_373(obj.getIdentite(), ctx);
		tmp1 = tmp1.closeStartContent();
		JiBX_EntARLScandOrdo_marshal_1_374(obj.getIdentite(), ctx);
		tmp1.endTag(3, "Identite");

		tmp1 = ctx.element(3, "Nom", obj.getNom());

		// Telecom is written unconditionally, so getTelecom must be non-null here.
		tmp1 = ctx.startTagNamespaces(3, "Telecom", new int[] { 3 }, new String[] { "ENTARLSCANORDO" }).closeStartContent();
		JiBX_EntARLScandOrdo_marshal_1_375(obj.getTelecom(), ctx);
		tmp1.endTag(3, "Telecom");

		tmp1 = ctx.element(3, "Qualite", obj.getQualite());

		ctx.popObject();
	}

	public static void JiBX_EntARLScandOrdo_marshalAttr_1_373(IdentiteFINESS obj, MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		ctx.attribute(0, "R", obj.getR());
		ctx.popObject();
	}

	/*
	 * marshalling com.welnovia.areafse.commons.seh.entarlscanordo.Telecommunication
	 */
	public static void JiBX_EntARLScandOrdo_marshal_1_375(Telecommunication obj, MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);

		MarshallingContext tmp1 = ctx.element(3, "Type", obj.getType()).element(3, "Numero", obj.getNumero());
		ctx.popObject();
	}

	/*
	 * marshalling com.welnovia.areafse.commons.seh.arlscanordo.Dossier
	 */
	public static void JiBX_EntARLScandOrdo_marshal_1_379(com.welnovia.areafse.commons.seh.entarlscanordo.Dossier obj, MarshallingContext ctx)
			throws JiBXException {

		ctx.pushObject(obj);
		// Mindex and Lien are both required children of Document and are written in this order.
		MarshallingContext tmp1 = ctx.startTagNamespaces(3, "Mindex", new int[] { 3 }, new String[] { "ENTARLSCANORDO" });
		tmp1 = tmp1.closeStartContent();
		JiBX_EntARLScandOrdo_marshal_1_377(obj.getMindex(), ctx);
		tmp1.endTag(3, "Mindex");

		tmp1 = ctx.startTagNamespaces(3, "Lien", new int[] { 3 }, new String[] { "ENTARLSCANORDO" });
		tmp1 = tmp1.closeStartContent();
		JiBX_EntARLScandOrdo_marshal_1_378(obj.getLien(), ctx);
		tmp1.endTag(3, "Lien");
		ctx.popObject();
	}

	/*
	 * marshalling com.welnovia.areafse.commons.seh.arlscanordo.Mindex
	 */
	public static void JiBX_EntARLScandOrdo_marshal_1_377(com.welnovia.areafse.commons.seh.entarlscanordo.Mindex obj, MarshallingContext ctx)
			throws JiBXException {

		ctx.pushObject(obj);
		ctx.element(3, "Profil", obj.getProfil()).element(3, "Identification", obj.getIdentification())
				.element(3, "Temps", Utility.serializeDateTime(obj.getTemps()));
		ctx.popObject();
	}

	/*
	 * marshalling com.welnovia.areafse.commons.seh.entarlscanordo.Lien
	 */
	public static void JiBX_EntARLScandOrdo_marshal_1_378(Lien obj, MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		// Adresse and Type are always written. Version is emitted only when non-null, which
		// matches the optional parse with a null default in the Lien unmarshaller.
		MarshallingContext tmp1 = ctx.element(3, "Adresse", obj.getAdresse()).element(3, "Type", obj.getType());

		if (obj.getVersion() != null) {
			tmp1 = tmp1.element(3, "Version", obj.getVersion());
		}

		ctx.popObject();
	}

	/*
	 * marshalling the attributes of com.welnovia.areafse.commons.seh.entarlscanordo.EntARLScanOrdo
	 */
	public static void JiBX_EntARLScandOrdo_marshalAttr_1_370(EntARLScanOrdo obj, MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		// This writes the root attributes PGMD_Profil and Profil_Version; the unmarshal methods in
		// this class never read them back.
		ctx.attribute(0, "PGMD_Profil", obj.getPGMDProfil()).attribute(0, "Profil_Version", obj.getProfilVersion());
		ctx.popObject();
	}

	/*
	 * marshalling the attributes of com.welnovia.areafse.commons.seh.entarlscanordo.StringQualifie
	 */
	public static void JiBX_EntARLScandOrdo_marshalAttr_1_371(StringQualifie obj, MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		ctx.attribute(0, "Q", obj.getQ());
		ctx.popObject();
	}

	public static void JiBX_EntARLScandOrdo_marshal_1_371(StringQualifie obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		ctx.writeContent(obj.getString());
		ctx.popObject();
	}

	/*
	 * unmarshalling the attributes of com.welnovia.areafse.commons.seh.entarlscanordo.StringQualifie
	 */
	public static StringQualifie JiBX_EntARLScandOrdo_unmarshalAttr_1_360(StringQualifie obj, UnmarshallingContext ctx) throws JiBXException {
		// pushTrackedObject is used on the unmarshal side where the marshal side uses pushObject,
		// so this object is recorded in the context while it is being filled.
		ctx.pushTrackedObject(obj);
		// attributeText with a null namespace reads the unqualified Q attribute.
		obj.setQ(ctx.attributeText(null, "Q"));
		ctx.popObject();
		return obj;
	}

	public static boolean JiBX_EntARLScandOrdo_attrTest_1_381(UnmarshallingContext ctx) throws JiBXException {
		return ctx.hasAttribute(null, "Q");
	}

	public static boolean JiBX_EntARLScandOrdo_test_1_381(UnmarshallingContext ctx) throws JiBXException {
		// This is true when the cursor is on either a Type or a Numero element, which are the
		// children of Telecom.
		return ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Type")
				|| ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Numero");
	}

	public static StringQualifie JiBX_EntARLScandOrdo_unmarshal_1_360(StringQualifie obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		// parseContentText reads the text of the current element, so it must run after
		// parsePastStartTag and before the end tag is consumed.
		obj.setString(ctx.parseContentText());
		ctx.popObject();
		return obj;
	}

	/*
	 * creating com.welnovia.areafse.commons.seh.entarlscanordo.Emetteur
	 */
	public static Emetteur JiBX_EntARLScandOrdo_newinstance_1_361(Emetteur obj, UnmarshallingContext ctx) throws JiBXException {
		// Newinstance helpers keep any object already set on the parent and allocate one only when
		// it is null.
		if (obj == null) {
			obj = new Emetteur();
		}
		return obj;
	}

	/*
	 * creating com.welnovia.areafse.commons.seh.entarlscanordo.CGRORGDEST
	 */
	public static CGRORGDEST JiBX_EntARLScandOrdo_newinstance_1_362(CGRORGDEST obj, UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) {
			obj = new CGRORGDEST();
		}
		return obj;
	}

	/*
	 * unmarshalling the attributes of com.welnovia.areafse.commons.seh.entarlscanordo.CGRORGDEST
	 */
	public static CGRORGDEST JiBX_EntARLScandOrdo_unmarshalAttr_1_362(CGRORGDEST obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		obj.setR(ctx.attributeText(null, "R"));
		ctx.popObject();
		return obj;
	}

	/*
	 * unmarshalling com.welnovia.areafse.commons.seh.entarlscanordo.CGRORGDEST
	 */
	public static CGRORGDEST JiBX_EntARLScandOrdo_unmarshal_1_362(CGRORGDEST obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		obj.setString(ctx.parseContentText());
		ctx.popObject();
		return obj;
	}

	/*
	 * unmarshalling com.welnovia.areafse.commons.seh.entarlscanordo.Emetteur
	 */
	public static Emetteur JiBX_EntARLScandOrdo_unmarshal_1_363(Emetteur obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		// parseToStartTag stops on the Identite start tag without consuming it, so the R attribute
		// can be read first. The same instance is then reused when its text content is filled.
		ctx.parseToStartTag("http://www.interregime.fr/ENTARLSCANORDO", "Identite");
		obj.setIdentite(JiBX_EntARLScandOrdo_unmarshalAttr_1_362(JiBX_EntARLScandOrdo_newinstance_1_362(obj.getIdentite(), ctx), ctx));
		ctx.parsePastStartTag("http://www.interregime.fr/ENTARLSCANORDO", "Identite");
		obj.setIdentite(JiBX_EntARLScandOrdo_unmarshal_1_362(obj.getIdentite(), ctx));
		ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTARLSCANORDO", "Identite");
		obj.setQualite(ctx.parseElementText("http://www.interregime.fr/ENTARLSCANORDO", "Qualite"));
		ctx.popObject();
		return obj;
	}

	/*
	 * creating com.welnovia.areafse.commons.seh.entarlscanordo.IdentiteFINESS
	 */
	public static IdentiteFINESS JiBX_EntARLScandOrdo_newinstance_1_364(IdentiteFINESS obj, UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) {
			obj = new IdentiteFINESS();
		}
		return obj;
	}

	/*
	 * unmarshalling the attributes of com.welnovia.areafse.commons.seh.entarlscanordo.IdentiteFINESS
	 */
	public static IdentiteFINESS JiBX_EntARLScandOrdo_unmarshalAttr_1_364(IdentiteFINESS obj, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushTrackedObject(obj);
		obj.setR(ctx.attributeText(null, "R"));
		ctx.popObject();
		return obj;
	}

	/*
	 * unmarshalling com.welnovia.areafse.commons.seh.entarlscanordo.IdentiteFINESS
	 */
	public static IdentiteFINESS JiBX_EntARLScandOrdo_unmarshal_1_364(IdentiteFINESS obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		obj.setString(ctx.parseContentText());
		ctx.popObject();
		return obj;
	}

	/*
	 * creating com.welnovia.areafse.commons.seh.entarlscanordo.Telecommunication
	 */
	public static Telecommunication JiBX_EntARLScandOrdo_newinstance_1_365(Telecommunication obj, UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) {
			obj = new Telecommunication();
		}
		return obj;
	}

	/*
	 * unmarshalling com.welnovia.areafse.commons.seh.entarlscanordo.Telecommunication
	 */
	public static Telecommunication JiBX_EntARLScandOrdo_unmarshal_1_365(Telecommunication obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		obj.setType(ctx.parseElementText("http://www.interregime.fr/ENTARLSCANORDO", "Type"));
		obj.setNumero(ctx.parseElementText("http://www.interregime.fr/ENTARLSCANORDO", "Numero"));
		ctx.popObject();
		return obj;
	}

	/*
	 * creating com.welnovia.areafse.commons.seh.entarlscanordo.Recepteur
	 */
	public static Recepteur JiBX_EntARLScandOrdo_newinstance_1_363(Recepteur obj, UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) {
			obj = new Recepteur();
		}
		return obj;
	}

	/*
	 * unmarshalling com.welnovia.areafse.commons.seh.entarlscanordo.Recepteur
	 */
	public static Recepteur JiBX_EntARLScandOrdo_unmarshal_1_366(Recepteur obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		ctx.parseToStartTag("http://www.interregime.fr/ENTARLSCANORDO", "Identite");
		obj.setIdentite(JiBX_EntARLScandOrdo_unmarshalAttr_1_364(JiBX_EntARLScandOrdo_newinstance_1_364(obj.getIdentite(), ctx), ctx));
		ctx.parsePastStartTag("http://www.interregime.fr/ENTARLSCANORDO", "Identite");
		obj.setIdentite(JiBX_EntARLScandOrdo_unmarshal_1_364(obj.getIdentite(), ctx));
		ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTARLSCANORDO", "Identite");
		obj.setNom(ctx.parseElementText("http://www.interregime.fr/ENTARLSCANORDO", "Nom"));
		// Telecom has no attributes, so the unmarshaller moves straight past its start tag and
		// parses the Type and Numero children in order.
		ctx.parsePastStartTag("http://www.interregime.fr/ENTARLSCANORDO", "Telecom");
		obj.setTelecom(JiBX_EntARLScandOrdo_unmarshal_1_365(JiBX_EntARLScandOrdo_newinstance_1_365(obj.getTelecom(), ctx), ctx));
		ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTARLSCANORDO", "Telecom");
		obj.setQualite(ctx.parseElementText("http://www.interregime.fr/ENTARLSCANORDO", "Qualite"));
		ctx.popObject();
		return obj;
	}

	/*
	 * creating com.welnovia.areafse.commons.seh.arlscanordo.Dossier
	 */
	public static com.welnovia.areafse.commons.seh.entarlscanordo.Dossier JiBX_EntARLScandOrdo_newinstance_1_366(
			com.welnovia.areafse.commons.seh.entarlscanordo.Dossier obj, UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) {
			obj = new com.welnovia.areafse.commons.seh.entarlscanordo.Dossier();
		}
		return obj;
	}

	/*
	 * creating com.welnovia.areafse.commons.seh.arlscanordo.Mindex
	 */
	public static com.welnovia.areafse.commons.seh.entarlscanordo.Mindex JiBX_EntARLScandOrdo_newinstance_1_367(
			com.welnovia.areafse.commons.seh.entarlscanordo.Mindex obj, UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) {
			obj = new com.welnovia.areafse.commons.seh.entarlscanordo.Mindex();
		}
		return obj;
	}

	/*
	 * unmarshalling com.welnovia.areafse.commons.seh.arlscanordo.Dossier
	 */
	public static com.welnovia.areafse.commons.seh.entarlscanordo.Dossier JiBX_EntARLScandOrdo_unmarshal_1_369(
			com.welnovia.areafse.commons.seh.entarlscanordo.Dossier obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		// Mindex and then Lien must appear in this order inside Document. A missing element makes
		// parsePastStartTag throw JiBXException.
		ctx.parsePastStartTag("http://www.interregime.fr/ENTARLSCANORDO", "Mindex");
		obj.setMindex(JiBX_EntARLScandOrdo_unmarshal_1_367(JiBX_EntARLScandOrdo_newinstance_1_367(obj.getMindex(), ctx), ctx));
		ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTARLSCANORDO", "Mindex");
		ctx.parsePastStartTag("http://www.interregime.fr/ENTARLSCANORDO", "Lien");
		obj.setLien(JiBX_EntARLScandOrdo_unmarshal_1_368(JiBX_EntARLScandOrdo_newinstance_1_368(obj.getLien(), ctx), ctx));
		ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTARLSCANORDO", "Lien");
		ctx.popObject();
		return obj;
	}

	/*
	 * unmarshalling com.welnovia.areafse.commons.seh.arlscanordo.Mindex
	 */
	public static com.welnovia.areafse.commons.seh.entarlscanordo.Mindex JiBX_EntARLScandOrdo_unmarshal_1_367(
			com.welnovia.areafse.commons.seh.entarlscanordo.Mindex obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		obj.setProfil(ctx.parseElementText("http://www.interregime.fr/ENTARLSCANORDO", "Profil"));
		obj.setIdentification(ctx.parseElementText("http://www.interregime.fr/ENTARLSCANORDO", "Identification"));
		// A Temps element must be present, since parseElementText is called without a default. A
		// blank value trims to empty and is then passed to the date-time parser.
		String tmp1 = ctx.parseElementText("http://www.interregime.fr/ENTARLSCANORDO", "Temps");
		tmp1 = WhitespaceConversions.trim(tmp1);
		obj.setTemps(tmp1 == null ? null : Utility.deserializeDateTime(tmp1));
		ctx.popObject();
		return obj;
	}

	/*
	 * creating com.welnovia.areafse.commons.seh.entarlscanordo.Lien
	 */
	public static Lien JiBX_EntARLScandOrdo_newinstance_1_368(Lien obj, UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) {
			obj = new Lien();
		}
		return obj;
	}

	/*
	 * unmarshalling com.welnovia.areafse.commons.seh.entarlscanordo.Lien
	 */
	public static Lien JiBX_EntARLScandOrdo_unmarshal_1_368(Lien obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		obj.setAdresse(ctx.parseElementText("http://www.interregime.fr/ENTARLSCANORDO", "Adresse"));
		obj.setType(ctx.parseElementText("http://www.interregime.fr/ENTARLSCANORDO", "Type"));
		// Version is the only optional field of Lien. When absent it is set to null.
		obj.setVersion(ctx.parseElementText("http://www.interregime.fr/ENTARLSCANORDO", "Version", null));
		ctx.popObject();
		return obj;
	}
}
