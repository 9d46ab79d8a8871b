package com.welnovia.areafse.commons.dto.adr;
import com.welnovia.areafse.commons.dto.extract.rsp.MfiDto;
import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.suivitp.RetenuePonctuelleDto;
import com.welnovia.areafse.commons.dto.suivitp.VirementDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AbstractDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AnnulerDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.ApercuFactureDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.MessageDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.OuiNonDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.SaisiesDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.TableDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.ValeurParamSaisie;
import com.welnovia.areafse.commons.misc.ListFactory;
import com.welnovia.areafse.commons.misc.ListePaiementPonctuelDto;
import com.welnovia.areafse.commons.misc.ListeRetenuePonctuelleDto;
import com.welnovia.areafse.commons.misc.ListeRspDto;
import com.welnovia.areafse.commons.misc.ListeVirementDto;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.commons.util.Convert;
import java.util.List;

import org.jibx.runtime.IAbstractMarshaller;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX bindings for type "CriteresAdr".
 * 
 */
public abstract class JiBX_CriteresAdrMungeAdapter {
	public static ListePaiementPonctuelDto JiBX_HTTPResponse_JSF_newinstance_1_311(
			ListePaiementPonctuelDto a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		ListePaiementPonctuelDto a_value;
		if (a_instance == null) {
			a_value = new ListePaiementPonctuelDto();
		} else {
			a_value = (ListePaiementPonctuelDto) a_instance;
		}
		return a_value;
	}

	public static List JiBX_HTTPResponse_JSF_newinstance_1_312(List a_instance,
			UnmarshallingContext ctx) throws JiBXException {
		List a_value;
		if (a_instance == null) {
			a_value = ListFactory.paiementPonctuelDtoListFactory();
		} else {
			a_value = (List) a_instance;
		}
		return a_value;
	}

	public static List JiBX_HTTPResponse_JSF_unmarshal_1_312(List a_value,
			UnmarshallingContext ctx) throws JiBXException {
		Object a_item;
		// Reads PaiementPonctuelDto elements until the next element is no longer one; zero
		// elements leave the list as it was, and new items are appended after any already present.
		ctx.pushTrackedObject(a_value);
		while (ctx
				.getUnmarshaller("com.welnovia.areafse.commons.dto.suivitp.PaiementPonctuelDto")
				.isPresent(ctx)) {
			a_item = null;
			a_item = ctx
					.getUnmarshaller(
							"com.welnovia.areafse.commons.dto.suivitp.PaiementPonctuelDto")
					.unmarshal(a_item, ctx);
			a_value.add(a_item);
		}
		ctx.popObject();
		return a_value;
	}

	public static ListePaiementPonctuelDto JiBX_HTTPResponse_JSF_unmarshal_1_313(
			ListePaiementPonctuelDto a_value, UnmarshallingContext ctx)
			throws JiBXException {
		List list;
		ctx.pushTrackedObject(a_value);
		// A list already held by the DTO is reused and appended to; a new one comes from the
		// factory only when none is set.
		list = JiBX_HTTPResponse_JSF_newinstance_1_312(
				a_value.JiBX_access_load_paiements_1_0(), ctx);
		a_value.JiBX_access_store_paiements_1_0(JiBX_HTTPResponse_JSF_unmarshal_1_312(
				list, ctx));
		ctx.popObject();
		return a_value;
	}

	public static RetenuePonctuelleDto JiBX_HTTPResponse_JSF_newinstance_1_313(
			RetenuePonctuelleDto a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		RetenuePonctuelleDto a_value;
		if (a_instance == null) {
			a_value = new RetenuePonctuelleDto();
		} else {
			a_value = (RetenuePonctuelleDto) a_instance;
		}
		return a_value;
	}

	public static RetenuePonctuelleDto JiBX_HTTPResponse_JSF_unmarshal_1_314(
			RetenuePonctuelleDto a_value, UnmarshallingContext ctx)
			throws JiBXException {
		MfiDto mfi;
		ctx.pushTrackedObject(a_value);
		int cleMfi = ctx.parseElementInt(null, "cleMfi");
		a_value.JiBX_access_store_cleMfi_1_0(cleMfi);
		String text = ctx.parseElementText(null, "dateComptable", null);
		a_value.JiBX_access_store_dateComptable_1_0(text);
		text = ctx.parseElementText(null, "mtVirement", null);
		// An absent mtVirement stays null instead of zero. Non-numeric text makes the Long
		// constructor throw NumberFormatException, which is not wrapped as a JiBXException.
		Long montant = text == null ? null : new Long(text);
		a_value.JiBX_access_store_mtVirement_1_0(montant);
		text = ctx.parseElementText(null, "libVir1", null);
		a_value.JiBX_access_store_libVir1_1_0(text);
		text = ctx.parseElementText(null, "libVir2", null);
		a_value.JiBX_access_store_libVir2_1_0(text);
		text = ctx.parseElementText(null, "organismeAmo", null);
		a_value.JiBX_access_store_organismeAmo_1_0(text);
		// mfi is optional; when absent, any MfiDto already held is replaced by null rather than
		// kept.
		if (ctx.isAt(null, "mfi")) {
			ctx.parsePastStartTag(null, "mfi");
			mfi = JiBX_ExtractRSPs_newinstance_1_98(
					a_value.JiBX_access_load_mfi_1_0(), ctx);
			a_value.JiBX_access_store_mfi_1_0(JiBX_ExtractRSPs_unmarshal_1_98(mfi,
					ctx));
			ctx.parsePastCurrentEndTag(null, "mfi");
		} else {
			// Cleared explicitly so a reused instance does not keep an mfi from an earlier
			// document.
			a_value.JiBX_access_store_mfi_1_0((MfiDto) null);
		}
		ctx.popObject();
		return a_value;
	}

	public static ListeRetenuePonctuelleDto JiBX_HTTPResponse_JSF_newinstance_1_314(
			ListeRetenuePonctuelleDto a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		ListeRetenuePonctuelleDto a_value;
		if (a_instance == null) {
			a_value = new ListeRetenuePonctuelleDto();
		} else {
			a_value = (ListeRetenuePonctuelleDto) a_instance;
		}
		return a_value;
	}

	public static List JiBX_HTTPResponse_JSF_newinstance_1_315(List a_instance,
			UnmarshallingContext ctx) throws JiBXException {
		List a_value;
		if (a_instance == null) {
			a_value = ListFactory.retenuePonctuelleDtoListFactory();
		} else {
			a_value = (List) a_instance;
		}
		return a_value;
	}

	public static List JiBX_HTTPResponse_JSF_unmarshal_1_315(List a_value,
			UnmarshallingContext ctx) throws JiBXException {
		Object a_item;
		ctx.pushTrackedObject(a_value);
		// Same loop as for paiements: stops at the first element not recognised as a
		// RetenuePonctuelleDto, and items are appended to any existing list.
		while (ctx
				.getUnmarshaller(
						"com.welnovia.areafse.commons.dto.suivitp.RetenuePonctuelleDto")
				.isPresent(ctx)) {
			a_item = null;
			a_item = ctx
					.getUnmarshaller(
							"com.welnovia.areafse.commons.dto.suivitp.RetenuePonctuelleDto")
					.unmarshal(a_item, ctx);
			a_value.add(a_item);
		}
		ctx.popObject();
		return a_value;
	}

	public static ListeRetenuePonctuelleDto JiBX_HTTPResponse_JSF_unmarshal_1_316(
			ListeRetenuePonctuelleDto a_value, UnmarshallingContext ctx)
			throws JiBXException {
		List list;
		ctx.pushTrackedObject(a_value);
		list = JiBX_HTTPResponse_JSF_newinstance_1_315(
				a_value.JiBX_access_load_retenues_1_0(), ctx);
		a_value.JiBX_access_store_retenues_1_0(JiBX_HTTPResponse_JSF_unmarshal_1_315(
				list, ctx));
		ctx.popObject();
		return a_value;
	}

	public static ListeRspDto JiBX_HTTPResponse_JSF_newinstance_1_316(
			ListeRspDto a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		ListeRspDto a_value;
		if (a_instance == null) {
			a_value = new ListeRspDto();
		} else {
			a_value = (ListeRspDto) a_instance;
		}
		return a_value;
	}

	public static ListeRspDto JiBX_HTTPResponse_JSF_unmarshal_1_317(
			ListeRspDto a_value, UnmarshallingContext ctx) throws JiBXException {
		List list;
		ctx.pushTrackedObject(a_value);
		// The RSP list reuses the ExtractRSPs binding helpers, so ListeRspDto and that binding
		// read the same element layout.
		list = JiBX_ExtractRSPs_newinstance_1_127(a_value.JiBX_access_load_rsps_1_0(),
				ctx);
		a_value
				.JiBX_access_store_rsps_1_0(JiBX_ExtractRSPs_unmarshal_1_127(list, ctx));
		ctx.popObject();
		return a_value;
	}

	public static VirementDto JiBX_HTTPResponse_JSF_newinstance_1_317(
			VirementDto a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		VirementDto a_value;
		if (a_instance == null) {
			a_value = new VirementDto();
		} else {
			a_value = (VirementDto) a_instance;
		}
		return a_value;
	}

	public static VirementDto JiBX_HTTPResponse_JSF_unmarshal_1_318(
			VirementDto a_value, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(a_value);
		// cleDestRsp and topDre are required primitives and must come first, in this order, before
		// the optional text elements.
		int cleDestRsp = ctx.parseElementInt(null, "cleDestRsp");
		a_value.JiBX_access_store_cleDestRsp_1_0(cleDestRsp);
		boolean topDre = ctx.parseElementBoolean(null, "topDre");
		a_value.JiBX_access_store_topDre_1_0(topDre);
		String text = ctx.parseElementText(null, "dateComptable", null);
		a_value.JiBX_access_store_dateComptable_1_0(text);
		text = ctx.parseElementText(null, "mtVirement", null);
		// Same null handling as in RetenuePonctuelleDto: an absent mtVirement stays null, bad text
		// throws NumberFormatException.
		Long montant = text == null ? null : new Long(text);
		a_value.JiBX_access_store_mtVirement_1_0(montant);
		text = ctx.parseElementText(null, "libVir1", null);
		a_value.JiBX_access_store_libVir1_1_0(text);
		text = ctx.parseElementText(null, "libVir2", null);
		a_value.JiBX_access_store_libVir2_1_0(text);
		text = ctx.parseElementText(null, "organisme", null);
		a_value.JiBX_access_store_organisme_1_0(text);
		ctx.popObject();
		return a_value;
	}

	public static ListeVirementDto JiBX_HTTPResponse_JSF_newinstance_1_318(
			ListeVirementDto a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		ListeVirementDto a_value;
		if (a_instance == null) {
			a_value = new ListeVirementDto();
		} else {
			a_value = (ListeVirementDto) a_instance;
		}
		return a_value;
	}

	public static List JiBX_HTTPResponse_JSF_newinstance_1_319(List a_instance,
			UnmarshallingContext ctx) throws JiBXException {
		List a_value;
		if (a_instance == null) {
			a_value = ListFactory.virementDtoListFactory();
		} else {
			a_value = (List) a_instance;
		}
		return a_value;
	}

	public static List JiBX_HTTPResponse_JSF_unmarshal_1_319(List a_value,
			UnmarshallingContext ctx) throws JiBXException {
		Object a_item;
		ctx.pushTrackedObject(a_value);
		// Items are appended until the next element is not a VirementDto; an existing list keeps
		// its earlier entries.
		while (ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.suivitp.VirementDto")
				.isPresent(ctx)) {
			a_item = null;
			a_item = ctx.getUnmarshaller(
					"com.welnovia.areafse.commons.dto.suivitp.VirementDto")
					.unmarshal(a_item, ctx);
			a_value.add(a_item);
		}
		ctx.popObject();
		return a_value;
	}

	public static ListeVirementDto JiBX_HTTPResponse_JSF_unmarshal_1_320(
			ListeVirementDto a_value, UnmarshallingContext ctx)
			throws JiBXException {
		List list;
		ctx.pushTrackedObject(a_value);
		list = JiBX_HTTPResponse_JSF_newinstance_1_319(
				a_value.JiBX_access_load_virements_1_0(), ctx);
		a_value.JiBX_access_store_virements_1_0(JiBX_HTTPResponse_JSF_unmarshal_1_319(
				list, ctx));
		ctx.popObject();
		return a_value;
	}

	public static HTTPResponse JiBX_HTTPResponse_JSF_newinstance_1_321(
			HTTPResponse a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		HTTPResponse a_value;
		if (a_instance == null) {
			a_value = new HTTPResponse();
		} else {
			a_value = (HTTPResponse) a_instance;
		}
		return a_value;
	}

	public static HTTPResponse JiBX_HTTPResponse_JSF_unmarshal_1_321(
			HTTPResponse a_value, UnmarshallingContext ctx) throws JiBXException {
		CodeRetour codeRetour;
		try {
			ctx.pushTrackedObject(a_value);
			// codeRetour and libRetour use the form without a default, so both elements must be
			// present; idSession below may be absent and then stores null.
			String text = ctx.parseElementText(null, "codeRetour");
			codeRetour = text == null ? null : CodeRetour.deserializer(text);
			a_value.JiBX_access_store_codeRetour_1_0(codeRetour);
			text = ctx.parseElementText(null, "libRetour");
			a_value.JiBX_access_store_libRetour_1_0(text);
			text = ctx.parseElementText(null, "idSession", null);
			a_value.JiBX_access_store_idSession_1_0(text);
			Object a_item = null;
			// The payload element is optional: when the response ends right after idSession, data
			// is stored as null rather than left at its previous value.
			if (!ctx.isEnd()) {
				// The element name alone selects the unmarshaller, so data can hold any bound type
				// and callers must check its runtime class.
				a_item = (Object) ctx.unmarshalElement();
			}
			a_value.JiBX_access_store_data_1_0(a_item);
			ctx.popObject();
			return a_value;
		} catch (ValeurChampInterditeException e) {
			throw new JiBXException("Error while unmarshalling "
					+ ctx.buildPositionString(), e);
		}
	}

	public static AbstractDeporteReponse JiBX_Interaction_unmarshal_1_321(
			AbstractDeporteReponse a_value, UnmarshallingContext ctx)
			throws JiBXException {
		// These response types carry no elements of their own; push and pop only keep the
		// tracked-object stack balanced.
		ctx.pushTrackedObject(a_value);
		ctx.popObject();
		return a_value;
	}

	public static void JiBX_Interaction_marshal_1_321(AbstractDeporteReponse a_value,
			MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(a_value);
		ctx.popObject();
		return;
	}

	public static AnnulerDeporteReponse JiBX_Interaction_newinstance_1_321(
			AnnulerDeporteReponse a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		AnnulerDeporteReponse a_value;
		if (a_instance == null) {
			a_value = new AnnulerDeporteReponse();
		} else {
			a_value = (AnnulerDeporteReponse) a_instance;
		}
		return a_value;
	}

	public static AnnulerDeporteReponse JiBX_Interaction_unmarshal_1_322(
			AnnulerDeporteReponse a_value, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushTrackedObject(a_value);
		ctx.popObject();
		return a_value;
	}

	public static void JiBX_Interaction_marshal_1_322(AnnulerDeporteReponse a_value,
			MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(a_value);
		ctx.popObject();
		return;
	}

	public static ApercuFactureDeporteReponse JiBX_Interaction_newinstance_1_322(
			ApercuFactureDeporteReponse a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		ApercuFactureDeporteReponse a_value;
		if (a_instance == null) {
			a_value = new ApercuFactureDeporteReponse();
		} else {
			a_value = (ApercuFactureDeporteReponse) a_instance;
		}
		return a_value;
	}

	public static ApercuFactureDeporteReponse JiBX_Interaction_unmarshal_1_323(
			ApercuFactureDeporteReponse a_value, UnmarshallingContext ctx)
			throws JiBXException {
		FactureDto current;
		FactureDto facture;
		ctx.pushTrackedObject(a_value);
		current = a_value.JiBX_access_load_facture_2_0();
		// facture is required here, and an existing FactureDto is passed in so the unmarshaller
		// can fill it rather than create a new one.
		facture = (FactureDto) (ctx
				.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.FactureDto")
				.unmarshal(current, ctx));
		a_value.JiBX_access_store_facture_2_0(facture);
		ctx.popObject();
		return a_value;
	}

	public static void JiBX_Interaction_marshal_1_323(
			ApercuFactureDeporteReponse a_value, MarshallingContext ctx)
			throws JiBXException {
		Object facture;
		ctx.pushObject(a_value);
		facture = a_value.JiBX_access_load_facture_2_0();
		((IAbstractMarshaller) ctx
				.getMarshaller("com.welnovia.areafse.commons.dto.facture.FactureDto"))
				.baseMarshal(facture, ctx);
		ctx.popObject();
		return;
	}

	public static MessageDeporteReponse JiBX_Interaction_newinstance_1_323(
			MessageDeporteReponse a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		MessageDeporteReponse a_value;
		if (a_instance == null) {
			a_value = new MessageDeporteReponse();
		} else {
			a_value = (MessageDeporteReponse) a_instance;
		}
		return a_value;
	}

	public static MessageDeporteReponse JiBX_Interaction_unmarshal_1_324(
			MessageDeporteReponse a_value, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushTrackedObject(a_value);
		ctx.popObject();
		return a_value;
	}

	public static void JiBX_Interaction_marshal_1_324(MessageDeporteReponse a_value,
			MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(a_value);
		ctx.popObject();
		return;
	}

	public static OuiNonDeporteReponse JiBX_Interaction_newinstance_1_324(
			OuiNonDeporteReponse a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		OuiNonDeporteReponse a_value;
		if (a_instance == null) {
			a_value = new OuiNonDeporteReponse();
		} else {
			a_value = (OuiNonDeporteReponse) a_instance;
		}
		return a_value;
	}

	public static OuiNonDeporteReponse JiBX_Interaction_unmarshal_1_325(
			OuiNonDeporteReponse a_value, UnmarshallingContext ctx)
			throws JiBXException {
		boolean topReponse;
		boolean topMemoriser;
		ctx.pushTrackedObject(a_value);
		topReponse = ctx.parseElementBoolean(null, "topReponse");
		a_value.JiBX_access_store_topReponse_2_0(topReponse);
		// topMemoriser defaults to false when absent, which matches the marshaller writing it only
		// when true.
		topMemoriser = ctx.parseElementBoolean(null, "topMemoriser", false);
		a_value.JiBX_access_store_topMemoriser_2_0(topMemoriser);
		ctx.popObject();
		return a_value;
	}

	public static void JiBX_Interaction_marshal_1_325(OuiNonDeporteReponse a_value,
			MarshallingContext ctx) throws JiBXException {
		String text;
		ctx.pushObject(a_value);
		boolean flag = a_value.JiBX_access_load_topReponse_2_0();
		// Booleans are written in numeric form rather than as true or false text.
		text = Convert.booleanToNumericSting(flag);
		ctx = ctx.element(0, "topReponse", text);
		flag = a_value.JiBX_access_load_topMemoriser_2_0();
		// topMemoriser is only written when set
		if (flag != false) {
			text = Convert.booleanToNumericSting(flag);
			ctx.element(0, "topMemoriser", text);
		}
		ctx.popObject();
		return;
	}

	public static TableDeporteReponse JiBX_Interaction_newinstance_1_325(
			TableDeporteReponse a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		TableDeporteReponse a_value;
		if (a_instance == null) {
			a_value = new TableDeporteReponse();
		} else {
			a_value = (TableDeporteReponse) a_instance;
		}
		return a_value;
	}

	public static int[] JiBX_Interaction_newinstance_1_326(int[] a_instance,
			UnmarshallingContext ctx) throws JiBXException {
		int[] a_value;
		if (a_instance == null) {
			// Starting capacity only; the unmarshal step grows past 16 as needed and trims the
			// array to the real element count afterwards.
			a_value = new int[16];
		} else {
			a_value = (int[]) a_instance;
		}
		return a_value;
	}

	public static int[] JiBX_Interaction_unmarshal_1_326(int[] a_value,
			UnmarshallingContext ctx) throws JiBXException {
		int id;
		int index = -1;
		ctx.pushTrackedObject(a_value);
		// Reads consecutive idLigne elements only; the first other element ends the array.
		while (ctx.isAt(null, "idLigne")) {
			id = ctx.parseElementInt(null, "idLigne");
			index++;
			// Grow only once the next slot falls past the end; growArray returns a larger copy, so
			// a_value must be reassigned before writing into it.
			if ((index - a_value.length) >= 0) {
				a_value = (int[]) Utility.growArray(a_value);
			}
			a_value[index] = id;
		}
		// Trim to the count actually read: after three idLigne elements index is 2, so ++index
		// gives length 3. With no idLigne element index stays -1 and the result has length 0,
		// never the 16 preallocated slots.
		a_value = (int[]) Utility.resizeArray(++index, a_value);
		ctx.popObject();
		return a_value;
	}

	public static TableDeporteReponse JiBX_Interaction_unmarshal_1_327(
			TableDeporteReponse a_value, UnmarshallingContext ctx)
			throws JiBXException {
		int[] current;
		int[] ids;
		ctx.pushTrackedObject(a_value);
		current = a_value.JiBX_access_load_ids_2_0();
		// An existing ids array is reused as the starting buffer; its old contents past the new
		// count are dropped by the trim.
		ids = JiBX_Interaction_newinstance_1_326(current, ctx);
		a_value.JiBX_access_store_ids_2_0(JiBX_Interaction_unmarshal_1_326(ids, ctx));
		ctx.popObject();
		return a_value;
	}

	public static void JiBX_Interaction_marshal_1_327(int[] a_value,
			MarshallingContext ctx) throws JiBXException {
		MarshallingContext out;
		int id;
		String text;
		ctx.pushObject(a_value);
		out = ctx;
		int index = -1;
		// Pre-increment walks index 0 to length-1; an empty array writes no idLigne element at
		// all.
		while (++index - a_value.length < 0) {
			id = a_value[index];
			text = Utility.serializeInt(id);
			out = out.element(0, "idLigne", text);
		}
		ctx.popObject();
		return;
	}

	public static void JiBX_Interaction_marshal_1_328(TableDeporteReponse a_value,
			MarshallingContext ctx) throws JiBXException {
		int[] ids;
		ctx.pushObject(a_value);
		ids = a_value.JiBX_access_load_ids_2_0();
		JiBX_Interaction_marshal_1_327(ids, ctx);
		ctx.popObject();
		return;
	}

	public static SaisiesDeporteReponse JiBX_Interaction_newinstance_1_328(
			SaisiesDeporteReponse a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		SaisiesDeporteReponse a_value;
		if (a_instance == null) {
			a_value = new SaisiesDeporteReponse();
		} else {
			a_value = (SaisiesDeporteReponse) a_instance;
		}
		return a_value;
	}

	public static List JiBX_Interaction_newinstance_1_329(List a_instance,
			UnmarshallingContext ctx) throws JiBXException {
		List a_value;
		if (a_instance == null) {
			a_value = ValeurParamSaisie.valeurParamSaisieListFactory();
		} else {
			a_value = (List) a_instance;
		}
		return a_value;
	}

	public static ValeurParamSaisie JiBX_Interaction_newinstance_1_330(
			ValeurParamSaisie a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		ValeurParamSaisie a_value;
		if (a_instance == null) {
			a_value = new ValeurParamSaisie();
		} else {
			a_value = (ValeurParamSaisie) a_instance;
		}
		return a_value;
	}

	public static ValeurParamSaisie JiBX_Interaction_unmarshal_1_330(
			ValeurParamSaisie a_value, UnmarshallingContext ctx)
			throws JiBXException {
		int id;
		ctx.pushTrackedObject(a_value);
		id = ctx.parseElementInt(null, "idParam");
		a_value.JiBX_access_store_id_1_0(id);
		String text = ctx.parseElementText(null, "valeur");
		a_value.JiBX_access_store_valeur_1_0(text);
		ctx.popObject();
		return a_value;
	}

	public static List JiBX_Interaction_unmarshal_1_331(List a_value,
			UnmarshallingContext ctx) throws JiBXException {
		ValeurParamSaisie saisie;
		ctx.pushTrackedObject(a_value);
		// Each saisie wrapper holds exactly one idParam then one valeur, both required; items are
		// appended to any list already held.
		while (ctx.isAt(null, "saisie")) {
			ctx.parsePastStartTag(null, "saisie");
			// A fresh ValeurParamSaisie for each entry, so list items never share an instance.
			saisie = JiBX_Interaction_newinstance_1_330(null, ctx);
			saisie = JiBX_Interaction_unmarshal_1_330(saisie, ctx);
			ctx.parsePastCurrentEndTag(null, "saisie");
			a_value.add(saisie);
		}
		ctx.popObject();
		return a_value;
	}

	public static SaisiesDeporteReponse JiBX_Interaction_unmarshal_1_332(
			SaisiesDeporteReponse a_value, UnmarshallingContext ctx)
			throws JiBXException {
		List list;
		ctx.pushTrackedObject(a_value);
		list = JiBX_Interaction_newinstance_1_329(
				a_value.JiBX_access_load_saisies_2_0(), ctx);
		a_value.JiBX_access_store_saisies_2_0(JiBX_Interaction_unmarshal_1_331(list,
				ctx));
		ctx.popObject();
		return a_value;
	}

	public static void JiBX_Interaction_marshal_1_332(ValeurParamSaisie a_value,
			MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(a_value);
		String text = Utility.serializeInt(a_value.JiBX_access_load_id_1_0());
		// idParam is written before valeur, the order the unmarshaller expects.
		ctx = ctx.element(0, "idParam", text);
		String valeur = a_value.JiBX_access_load_valeur_1_0();
		// valeur is written without a null check, matching the unmarshaller, which requires the
		// element.
		ctx.element(0, "valeur", valeur);
		ctx.popObject();
		return;
	}


}
