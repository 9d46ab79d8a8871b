package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.extract.facture.ExtractionFacturesDto;
import com.welnovia.areafse.commons.dto.extract.facture.FactureExtractDto;
import com.welnovia.areafse.commons.dto.extract.lot.AnomalieDto;
import com.welnovia.areafse.commons.dto.extract.lot.ExtractionLotsDto;
import com.welnovia.areafse.commons.dto.extract.lot.FseExtractDto;
import com.welnovia.areafse.commons.dto.extract.lot.LotExtractDto;
import com.welnovia.areafse.commons.dto.extract.rsp.ActeDto;
import com.welnovia.areafse.commons.dto.extract.rsp.MfiDto;
import com.welnovia.areafse.commons.dto.extract.rsp.PartAmcDto;
import com.welnovia.areafse.commons.dto.extract.rsp.PartAmoDto;
import com.welnovia.areafse.commons.dto.extract.rsp.RspDto;
import com.welnovia.areafse.commons.enums.EtatFse;
import com.welnovia.areafse.commons.enums.EtatLot;
import com.welnovia.areafse.commons.enums.TraitementAnomalie;
import com.welnovia.areafse.commons.enums.TypeFse;
import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.commons.misc.ListFactory;
import com.welnovia.areafse.commons.util.Convert;
import com.welnovia.areafse.commons.util.DateUtil;
import java.util.Iterator;
import java.util.List;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX binding helpers used to read and write extraction data
 * (lots, invoices, acts and RSP amounts) as XML elements.
 */
public abstract class JiBX_CriteresAdrMungeAdapter
{
	/**
	 * True when the cursor is on any element that can start the other-returns content. This lets
	 * an optional block be skipped when none is present.
	 */
	public static boolean JiBX_ExtractAutresRetours_test_1_75(UnmarshallingContext ctx) throws JiBXException
	{
		return (ctx.isAt(null, "typeRetour")
				|| ctx.isAt(null, "libelleRetour")
				|| ctx.isAt(null, "dateHeureRetour")
				|| ctx.isAt(null, "idRetour"));
	}



	public static void JiBX_ExtractFactures_marshal_1_75(FactureExtractDto service, MarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(service);

		ctx.element(0, "numFacture", service.JiBX_access_load_numFacture_1_0()).element(0, "dateFacture", service.JiBX_access_load_dateFact_1_0());

		ctx.popObject();
	}

	public static void JiBX_ExtractFactures_marshal_1_76(List serviceList, MarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(serviceList);

		// Each entry is cast to FactureExtractDto. Any other element type fails with
		// ClassCastException.
		for (Iterator it = serviceList.iterator(); it.hasNext(); )
		{
            FactureExtractDto service = (FactureExtractDto)it.next();

			ctx.startTag(0, "facture");

			JiBX_ExtractFactures_marshal_1_75(service, ctx);

			ctx.endTag(0, "facture");
		}

		ctx.popObject();
	}

	public static void JiBX_ExtractFactures_marshal_1_77(ExtractionFacturesDto extractionFacturesDto, MarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(extractionFacturesDto);

		List listeFactures = extractionFacturesDto.JiBX_access_load_listeFacture_1_0();
		// A null invoice list produces no facture elements at all, not an error.
		if (listeFactures != null)
        {
		    JiBX_ExtractFactures_marshal_1_76(listeFactures, ctx);
        }

		ctx.popObject();
	}



	public static ExtractionLotsDto JiBX_ExtractLots_newinstance_1_77(ExtractionLotsDto service, UnmarshallingContext ctx) throws JiBXException
	{
		// The newinstance helpers reuse a supplied object and create one only when given null.
		// Repeated unmarshalling into the same target therefore overwrites its fields.
		if (service == null)
		{
			service = new ExtractionLotsDto();
		}

		return service;
	}

	public static boolean JiBX_ExtractLots_test_1_77(UnmarshallingContext ctx) throws JiBXException
	{
		return ((IUnmarshallingContext)ctx).isAt(null, "lot");
	}

	public static List JiBX_ExtractLots_newinstance_1_78(List serviceList, UnmarshallingContext ctx) throws JiBXException
	{
		if (serviceList == null)
		{
			serviceList = ListFactory.listeLotsListFactory();
		}

		return serviceList;
	}

	public static LotExtractDto JiBX_ExtractLots_newinstance_1_79(LotExtractDto service, UnmarshallingContext ctx) throws JiBXException
	{
		if (service == null)
		{
			service = new LotExtractDto();
		}

		return service;
	}

	public static boolean JiBX_ExtractLots_test_1_79(UnmarshallingContext ctx) throws JiBXException
	{
		return (ctx.isAt(null, "diagAnomalie")
				|| ctx.isAt(null, "traitAnomalie"));
	}

	public static AnomalieDto JiBX_ExtractLots_newinstance_1_80(AnomalieDto service, UnmarshallingContext ctx) throws JiBXException
	{
		if (service == null)
		{
			service = new AnomalieDto();
		}

		return service;
	}

	public static AnomalieDto JiBX_ExtractLots_unmarshal_1_80(AnomalieDto service, UnmarshallingContext ctx) throws JiBXException
	{
		try
		{
			ctx.pushTrackedObject(service);

			service.JiBX_access_store_diagnostic_1_0(ctx.parseElementText(null, "diagAnomalie"));
			// traitAnomalie is optional and defaults to null when absent. diagAnomalie, read
			// above, is required and must come first.
			java.lang.String traitement = ctx.parseElementText(null, "traitAnomalie", null);
			// The deserializer is called only for a present value, so an absent element leaves
			// traitement null. An unknown code raises ValeurChampInterditeException.
			service.JiBX_access_store_traitement_1_0(traitement == null ? null : TraitementAnomalie.deserializer(traitement));

			ctx.popObject();

			return service;
		}
		catch (ValeurChampInterditeException e)
		{
			throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
		}
	}

	public static boolean JiBX_ExtractLots_test_1_80(UnmarshallingContext ctx) throws JiBXException
	{
		return ((IUnmarshallingContext)ctx).isAt(null, "facture");
	}

	public static List JiBX_ExtractLots_newinstance_1_81(List serviceList, UnmarshallingContext ctx) throws JiBXException
	{
		if (serviceList == null)
		{
			serviceList = ListFactory.listeFseListFactory();
		}

		return serviceList;
	}

	public static FseExtractDto JiBX_ExtractLots_newinstance_1_82(FseExtractDto service, UnmarshallingContext ctx) throws JiBXException
	{
		if (service == null)
		{
			service = new FseExtractDto();
		}

		return service;
	}

	public static FseExtractDto JiBX_ExtractLots_unmarshal_1_82(FseExtractDto service, UnmarshallingContext ctx) throws JiBXException
	{
		try
		{
			ctx.pushTrackedObject(service);

			service.JiBX_access_store_numFacture_1_0(ctx.parseElementText(null, "numFacture"));
			service.JiBX_access_store_dateFact_1_0(ctx.parseElementText(null, "dateFacture"));
			java.lang.String typeFacture = ctx.parseElementText(null, "typeFacture");
			service.JiBX_access_store_typeFse_1_0(typeFacture == null ? null : TypeFse.deserializer(typeFacture));
			java.lang.String etatFacture = ctx.parseElementText(null, "etatFacture");
			service.JiBX_access_store_etat_1_0(etatFacture == null ? null : EtatFse.deserializer(etatFacture));
			java.lang.String dateHeureEtatFacture = ctx.parseElementText(null, "dateHeureEtatFacture");
			service.JiBX_access_store_dateEtat_1_0(dateHeureEtatFacture == null ? null : DateUtil.parserAAAAMMJJHHmmss(dateHeureEtatFacture));

			ctx.popObject();

			return service;
		}
		catch (ValeurChampInterditeException | FormatDateInvalideException e)
		{
			throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
		}
	}

	public static List JiBX_ExtractLots_unmarshal_1_83(List serviceList, UnmarshallingContext ctx) throws JiBXException
	{
		ctx.pushTrackedObject(serviceList);

		// Reads consecutive facture elements until another element or the parent end tag is
		// reached. An empty run leaves the list unchanged.
		while(((IUnmarshallingContext)ctx).isAt(null, "facture"))
		{
			FseExtractDto service;

			ctx.parsePastStartTag(null, "facture");

			service = JiBX_ExtractLots_unmarshal_1_82(JiBX_ExtractLots_newinstance_1_82(null, ctx), ctx);

			ctx.parsePastCurrentEndTag(null, "facture");

			serviceList.add(service);
		}

		ctx.popObject();

		return serviceList;
	}

	public static LotExtractDto JiBX_ExtractLots_unmarshal_1_84(LotExtractDto service, UnmarshallingContext ctx) throws JiBXException
	{
		try
		{
			ctx.pushTrackedObject(service);

			service.JiBX_access_store_refLot_1_0(ctx.parseElementText(null, "refLot"));
			service.JiBX_access_store_dateLot_1_0(ctx.parseElementText(null, "dateLot"));
			// parseElementBoolean reads the XML boolean form. On output, the marshaller writes
			// topDRE through Convert.booleanToNumericSting instead.
			service.JiBX_access_store_topDRE_1_0(ctx.parseElementBoolean(null, "topDRE"));
			service.JiBX_access_store_idFactTitulaire_1_0(ctx.parseElementText(null, "numIdentFact"));
			service.JiBX_access_store_idFactSignataire_1_0(ctx.parseElementText(null, "numIdentSignataire"));
			service.JiBX_access_store_numOrgaDest_1_0(ctx.parseElementText(null, "numOrgaDest", null));
			// Optional elements use the three-argument parseElementText with a null default.
			// Required elements use the two-argument form, so this is null only if the library
			// returns null. The null guard then skips EtatLot.deserializer.
			java.lang.String etatLot = ctx.parseElementText(null, "etatLot");
			service.JiBX_access_store_etat_1_0(etatLot == null ? null : EtatLot.deserializer(etatLot));
			// Date-times use the DateUtil.parserAAAAMMJJHHmmss pattern. A malformed value raises
			// FormatDateInvalideException, which the catch below wraps with the parser position.
			java.lang.String dateHeureEtatLot = ctx.parseElementText(null, "dateHeureEtatLot");
			service.JiBX_access_store_dateEtat_1_0(dateHeureEtatLot == null ? null : DateUtil.parserAAAAMMJJHHmmss(dateHeureEtatLot));
			// The anomaly block is read only when the cursor is on diagAnomalie or traitAnomalie.
			// Otherwise the field is set to null, which clears any anomaly already on the reused
			// object. This call must stay after dateHeureEtatLot, because the elements are
			// consumed in document order.
			service.JiBX_access_store_anomalie_1_0(!JiBX_ExtractLots_test_1_79(ctx) ? null : JiBX_ExtractLots_unmarshal_1_80(JiBX_ExtractLots_newinstance_1_80(service.JiBX_access_load_anomalie_1_0(), ctx), ctx));
			// The invoice list is read only when a facture element follows. With no facture
			// element the stored list becomes null, not empty. An existing list on the object is
			// reused and appended to, so entries from earlier content are kept.
			service.JiBX_access_store_listeFse_1_0(!JiBX_ExtractLots_test_1_80(ctx) ? null : JiBX_ExtractLots_unmarshal_1_83(JiBX_ExtractLots_newinstance_1_81(service.JiBX_access_load_listeFse_1_0(), ctx), ctx));

			ctx.popObject();

			return service;
		}
		catch (ValeurChampInterditeException | FormatDateInvalideException e)
		{
			throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
		}
	}

	public static List JiBX_ExtractLots_unmarshal_1_85(List serviceList, UnmarshallingContext ctx) throws JiBXException
	{
		ctx.pushTrackedObject(serviceList);

		// Same loop shape as for invoices, one LotExtractDto per lot element, appended in document
		// order.
		while(((IUnmarshallingContext)ctx).isAt(null, "lot"))
		{
			LotExtractDto service;

			ctx.parsePastStartTag(null, "lot");

			service = JiBX_ExtractLots_unmarshal_1_84(JiBX_ExtractLots_newinstance_1_79(null, ctx), ctx);

			ctx.parsePastCurrentEndTag(null, "lot");

			serviceList.add(service);
		}

		ctx.popObject();

		return serviceList;
	}

	public static ExtractionLotsDto JiBX_ExtractLots_unmarshal_1_86(ExtractionLotsDto service, UnmarshallingContext ctx) throws JiBXException
	{
		try
		{
			ctx.pushTrackedObject(service);

			java.lang.String dateHeureGeneration = ctx.parseElementText(null, "dateHeureGeneration");
			service.JiBX_access_store_dateGeneration_1_0(dateHeureGeneration == null ? null : DateUtil.parserAAAAMMJJHHmmss(dateHeureGeneration));
			service.JiBX_access_store_listeLot_1_0(!JiBX_ExtractLots_test_1_77(ctx) ? null : JiBX_ExtractLots_unmarshal_1_85(JiBX_ExtractLots_newinstance_1_78(service.JiBX_access_load_listeLot_1_0(), ctx), ctx));

			ctx.popObject();

			return service;
		}
		catch (FormatDateInvalideException e)
		{
			throw new JiBXException("Error while unmarshalling " + ctx.buildPositionString(), e);
		}
	}

	public static void JiBX_ExtractLots_marshal_1_86(AnomalieDto service, MarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(service);

		MarshallingContext marshaller;

		marshaller = ctx.element(0, "diagAnomalie", service.JiBX_access_load_diagnostic_1_0());

		// traitAnomalie is written only when it is set. This matches the reader, which treats the
		// element as optional.
		if (service.JiBX_access_load_traitement_1_0() != null)
		{
			marshaller.element(0, "traitAnomalie", TraitementAnomalie.serializer(service.JiBX_access_load_traitement_1_0()));
		}

		ctx.popObject();
	}

	public static void JiBX_ExtractLots_marshal_1_87(FseExtractDto service, MarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(service);

		// Every invoice field is always emitted, in the same order the reader expects: numFacture,
		// dateFacture, typeFacture, etatFacture, dateHeureEtatFacture.
		ctx.element(0, "numFacture", service.JiBX_access_load_numFacture_1_0()).element(0, "dateFacture", service.JiBX_access_load_dateFact_1_0()).element(0, "typeFacture", TypeFse.serializer(service.JiBX_access_load_typeFse_1_0())).element(0, "etatFacture", EtatFse.serializer(service.JiBX_access_load_etat_1_0())).element(0, "dateHeureEtatFacture", DateUtil.formaterAAAAMMJJHHmmss(service.JiBX_access_load_dateEtat_1_0()));

		ctx.popObject();
	}

	public static void JiBX_ExtractLots_marshal_1_88(List serviceList, MarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(serviceList);

		for (Iterator it = serviceList.iterator(); it.hasNext(); )
		{
            FseExtractDto service = (FseExtractDto)it.next();

			ctx.startTag(0, "facture");

			JiBX_ExtractLots_marshal_1_87(service, ctx);

			ctx.endTag(0, "facture");
		}

		ctx.popObject();
	}

	public static void JiBX_ExtractLots_marshal_1_89(LotExtractDto service, MarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(service);

		MarshallingContext marshaller;

		// The order of these elements must match JiBX_ExtractLots_unmarshal_1_84. The reader
		// consumes them sequentially, so reordering either side breaks round-tripping.
		marshaller = ctx.element(0, "refLot", service.JiBX_access_load_refLot_1_0()).element(0, "dateLot", service.JiBX_access_load_dateLot_1_0()).element(0, "topDRE", Convert.booleanToNumericSting(service.JiBX_access_load_topDRE_1_0())).element(0, "numIdentFact", service.JiBX_access_load_idFactTitulaire_1_0()).element(0, "numIdentSignataire", service.JiBX_access_load_idFactSignataire_1_0());

		// numOrgaDest is the only optional scalar in a lot. It is skipped when null, and the
		// reader accepts it as absent.
		if (service.JiBX_access_load_numOrgaDest_1_0() != null)
		{
			marshaller = marshaller.element(0, "numOrgaDest", service.JiBX_access_load_numOrgaDest_1_0());
		}

		// The chain continues from the last marshaller, so etatLot always follows numOrgaDest when
		// numOrgaDest is present.
		marshaller.element(0, "etatLot", EtatLot.serializer(service.JiBX_access_load_etat_1_0())).element(0, "dateHeureEtatLot", DateUtil.formaterAAAAMMJJHHmmss(service.JiBX_access_load_dateEtat_1_0()));

		AnomalieDto anomalie = service.JiBX_access_load_anomalie_1_0();
		// Anomaly elements are written directly inside the lot with no wrapper tag. That is why
		// the reader detects them by their child names.
		if (anomalie != null)
		{
			JiBX_ExtractLots_marshal_1_86(anomalie, ctx);
		}

		List listeFse = service.JiBX_access_load_listeFse_1_0();
		// A null list writes no facture elements. An empty list also writes none, so both read
		// back as a null list.
		if (listeFse != null)
		{
			JiBX_ExtractLots_marshal_1_88(listeFse, ctx);
		}

		ctx.popObject();
	}

	public static void JiBX_ExtractLots_marshal_1_90(List serviceList, MarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(serviceList);

		for (Iterator it = serviceList.iterator(); it.hasNext(); )
		{
            LotExtractDto service = (LotExtractDto)it.next();

			ctx.startTag(0, "lot");

			JiBX_ExtractLots_marshal_1_89(service, ctx);

			ctx.endTag(0, "lot");
		}

		ctx.popObject();
	}

	public static void JiBX_ExtractLots_marshal_1_91(ExtractionLotsDto extractionLotsDto, MarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(extractionLotsDto);

		ctx.element(0, "dateHeureGeneration", DateUtil.formaterAAAAMMJJHHmmss(extractionLotsDto.JiBX_access_load_dateGeneration_1_0()));

		List listeLots = extractionLotsDto.JiBX_access_load_listeLot_1_0();
		// With no lots, only dateHeureGeneration is written. Reading that back gives a null
		// listeLot.
		if (listeLots != null)
        {
		    JiBX_ExtractLots_marshal_1_90(listeLots, ctx);
        }

		ctx.popObject();
	}



	/**
	 * Presence test for invoice content: true if the cursor is on any invoice field element.
	 */
	public static boolean JiBX_ExtractLots_test_1_91(UnmarshallingContext ctx) throws JiBXException
	{
		return (ctx.isAt(null, "numFacture")

				|| ctx.isAt(null, "dateFacture")

				|| ctx.isAt(null, "typeFacture")

				|| ctx.isAt(null, "etatFacture")

				|| ctx.isAt(null, "dateHeureEtatFacture"));
	}

	/**
	 * Presence test for lot content. It includes the anomaly and facture tests, so a lot holding
	 * only those still counts as present.
	 */
	public static boolean JiBX_ExtractLots_test_1_92(UnmarshallingContext ctx) throws JiBXException
	{
		return (ctx.isAt(null, "refLot")

				|| ctx.isAt(null, "dateLot")

				|| ctx.isAt(null, "topDRE")

				|| ctx.isAt(null, "numIdentFact")

				|| ctx.isAt(null, "numIdentSignataire")

				|| ctx.isAt(null, "numOrgaDest")

				|| ctx.isAt(null, "etatLot")

				|| ctx.isAt(null, "dateHeureEtatLot")

				|| JiBX_ExtractLots_test_1_79(ctx)

				|| JiBX_ExtractLots_test_1_80(ctx));
	}



	public static RspDto JiBX_ExtractRSPs_newinstance_1_92(RspDto service, UnmarshallingContext ctx) throws JiBXException
	{
		if (service == null)
		{
			service = new RspDto();
		}

		return service;
	}

	public static boolean JiBX_ExtractRSPs_test_1_92(UnmarshallingContext ctx) throws JiBXException
	{
		return ((IUnmarshallingContext)ctx).isAt(null, "acte");
	}

	public static List JiBX_ExtractRSPs_newinstance_1_93(List serviceList, UnmarshallingContext ctx) throws JiBXException
	{
		if (serviceList == null)
		{
			serviceList = ListFactory.acteRspDtoListFactory();
		}

		return serviceList;
	}

	public static ActeDto JiBX_ExtractRSPs_newinstance_1_94(ActeDto service, UnmarshallingContext ctx) throws JiBXException
	{
		if (service == null)
		{
			service = new ActeDto();
		}

		return service;
	}

	public static ActeDto JiBX_ExtractRSPs_unmarshal_1_94(ActeDto service, UnmarshallingContext ctx) throws JiBXException
	{
		ctx.pushTrackedObject(service);

		service.JiBX_access_store_dateExec_1_0(ctx.parseElementText(null, "dateExec"));
		service.JiBX_access_store_codeActe_1_0(ctx.parseElementText(null, "codePresta"));
		java.lang.String montantRembAmo = ctx.parseElementText(null, "montantRemboursementAMO");
		// The amount text is parsed as a decimal Integer. Text that is not a number throws
		// NumberFormatException, which is unchecked and not wrapped like the enum and date errors.
		// For example, "1250" is stored as 1250.
		service.JiBX_access_store_mtRembAMO_1_0(montantRembAmo == null ? null : new java.lang.Integer(montantRembAmo));
		java.lang.String montantRembAmc = ctx.parseElementText(null, "montantRemboursementAMC");
		service.JiBX_access_store_mtRembAMC_1_0(montantRembAmc == null ? null : new java.lang.Integer(montantRembAmc));

		ctx.popObject();

		return service;
	}

	public static List JiBX_ExtractRSPs_unmarshal_1_95(List serviceList, UnmarshallingContext ctx) throws JiBXException
	{
		ctx.pushTrackedObject(serviceList);

		// Each acte element becomes a new ActeDto appended in order. The loop stops at the first
		// element that is not acte.
		while(((IUnmarshallingContext)ctx).isAt(null, "acte"))
		{
			ActeDto service;

			ctx.parsePastStartTag(null, "acte");

			service = JiBX_ExtractRSPs_unmarshal_1_94(JiBX_ExtractRSPs_newinstance_1_94(null, ctx), ctx);

			ctx.parsePastCurrentEndTag(null, "acte");

			serviceList.add(service);
		}

		ctx.popObject();

		return serviceList;
	}

	public static PartAmoDto JiBX_ExtractRSPs_newinstance_1_95(PartAmoDto service, UnmarshallingContext ctx) throws JiBXException
	{
		if (service == null)
		{
			service = new PartAmoDto();
		}

		return service;
	}

	public static PartAmoDto JiBX_ExtractRSPs_unmarshal_1_96(PartAmoDto service, UnmarshallingContext ctx) throws JiBXException
	{
		ctx.pushTrackedObject(service);

		java.lang.String montantDemande = ctx.parseElementText(null, "montantDemande");
		// Amounts are whole numbers. A value such as "12.50" fails to parse and is not rounded.
		service.JiBX_access_store_mtDemande_1_0(montantDemande == null ? null : new java.lang.Integer(montantDemande));
		service.JiBX_access_store_etatPaiement_1_0(ctx.parseElementText(null, "traitement"));
		java.lang.String montantPaiement = ctx.parseElementText(null, "montantPaiement");
		service.JiBX_access_store_mtPaye_1_0(montantPaiement == null ? null : new java.lang.Integer(montantPaiement));

		ctx.popObject();

		return service;
	}

	public static PartAmcDto JiBX_ExtractRSPs_newinstance_1_96(PartAmcDto service, UnmarshallingContext ctx) throws JiBXException
	{
		if (service == null)
		{
			service = new PartAmcDto();
		}

		return service;
	}

	public static PartAmcDto JiBX_ExtractRSPs_unmarshal_1_97(PartAmcDto service, UnmarshallingContext ctx) throws JiBXException
	{
		ctx.pushTrackedObject(service);

		// PartAmcDto reads the same first three elements as PartAmoDto, then adds numDestAMC and
		// idAdherent, which are both required.
		java.lang.String montantDemande = ctx.parseElementText(null, "montantDemande");
		service.JiBX_access_store_mtDemande_1_0(montantDemande == null ? null : new java.lang.Integer(montantDemande));
		service.JiBX_access_store_etatPaiement_1_0(ctx.parseElementText(null, "traitement"));
		java.lang.String montantPaiement = ctx.parseElementText(null, "montantPaiement");
		service.JiBX_access_store_mtPaye_1_0(montantPaiement == null ? null : new java.lang.Integer(montantPaiement));
		service.JiBX_access_store_numAmcDest_1_0(ctx.parseElementText(null, "numDestAMC"));
		service.JiBX_access_store_idAdherent_1_0(ctx.parseElementText(null, "idAdherent"));

		ctx.popObject();

		return service;
	}

	public static boolean JiBX_ExtractRSPs_test_1_97(UnmarshallingContext ctx) throws JiBXException
	{
		return ((IUnmarshallingContext)ctx).isAt(null, "MFI");
	}

	public static List JiBX_ExtractRSPs_newinstance_1_97(List serviceList, UnmarshallingContext ctx) throws JiBXException
	{
		if (serviceList == null)
		{
			serviceList = ListFactory.mfiRspDtoListFactory();
		}

		return serviceList;
	}

	public static MfiDto JiBX_ExtractRSPs_newinstance_1_98(MfiDto service, UnmarshallingContext ctx) throws JiBXException
	{
		if (service == null)
		{
			service = new MfiDto();
		}

		return service;
	}

}
