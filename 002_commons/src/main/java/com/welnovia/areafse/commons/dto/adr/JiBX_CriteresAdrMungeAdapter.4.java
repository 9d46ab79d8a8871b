package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.config.DateLecteur;
import com.welnovia.areafse.commons.dto.empreinte.cps.EmpreinteCartePs;
import com.welnovia.areafse.commons.dto.empreinte.cps.SituationPS;
import com.welnovia.areafse.commons.dto.empreinte.vitale.Beneficiaire;
import com.welnovia.areafse.commons.dto.empreinte.vitale.DonneesAT;
import com.welnovia.areafse.commons.dto.empreinte.vitale.DonneesComplementaire;
import com.welnovia.areafse.commons.dto.empreinte.vitale.DonneesMutuelle;
import com.welnovia.areafse.commons.dto.empreinte.vitale.PeriodeCodeCouverture;
import com.welnovia.areafse.commons.dto.empreinte.vitale.PeriodeDroitsAMO;
import com.welnovia.areafse.commons.dto.empreinte.vitale.PeriodeDroitsMutuelle;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.commons.misc.ListFactory;
import com.welnovia.areafse.commons.util.Convert;
import java.util.List;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX adapter holding the unmarshalling and marshalling helpers for the ADR
 * criteria data blocks (reader date, beneficiary, AMO, mutual, AT and CPS data).
 */
@SuppressWarnings("unchecked")
public abstract class JiBX_CriteresAdrMungeAdapter
{
    //~ Methods ----------------------------------------------------------------

    public static boolean JiBX_Configuration_test_1_47(UnmarshallingContext ctx)
        throws JiBXException
    {
        // True when any element that can begin a configuration block is current, delegating to the
        // other configuration tests.
        return ctx.isAt(null, "enTeteConfig") ||
            JiBX_Configuration_test_1_46(ctx) ||
            JiBX_Configuration_test_1_31(ctx);
    }

    public static boolean JiBX_Configuration_test_1_48(UnmarshallingContext ctx)
        throws JiBXException
    {
        // The names listed are the elements that may start a module-version block.
        return ctx.isAt(null, "idModuleSTS") || ctx.isAt(null, "numVerModule") ||
            ctx.isAt(null, "numVerFicTables") || ctx.isAt(null, "variante") ||
            ctx.isAt(null, "commentaire");
    }

    public static boolean JiBX_Configuration_test_1_49(UnmarshallingContext ctx)
        throws JiBXException
    {
        return JiBX_Configuration_test_1_33(ctx);
    }

    /**
     * Keeps a caller-supplied instance so unmarshalling can fill an existing object, and creates
     * one only when null is given.
     */
    public static DateLecteur JiBX_DateLecteur_newinstance_1_49(
        DateLecteur          obj,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        if ( obj == null )
        {
            obj = new DateLecteur();
        }

        return obj;
    }

    /**
     * dateHeureLect is required, and its absence raises a JiBXException.
     */
    public static DateLecteur JiBX_DateLecteur_unmarshal_1_49(
        DateLecteur          obj,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        // pushTrackedObject and popObject must stay paired around the reads so the context's
        // object stack is balanced for the caller.
        ctx.pushTrackedObject(obj);
        obj.JiBX_access_store_dateHeureLect_1_0(ctx.parseElementText(null, "dateHeureLect"));
        ctx.popObject();

        return obj;
    }

    /**
     * Writes dateHeureLect with namespace index 0. A null value is passed straight to ctx.element.
     */
    public static void JiBX_DateLecteur_marshal_1_49(
        DateLecteur      obj,
        MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(obj);
        ctx.element(0, "dateHeureLect", obj.JiBX_access_load_dateHeureLect_1_0());
        ctx.popObject();
    }

    public static DonneesComplementaire JiBX_DonneesAMC_newinstance_1_49(
        DonneesComplementaire obj,
        UnmarshallingContext  ctx)
        throws JiBXException
    {
        if ( obj == null )
        {
            obj = new DonneesComplementaire();
        }

        return obj;
    }

    /**
     * True when the reader sits on any element that can appear in a donneesAMC block. The listed
     * names match those read by the unmarshal method.
     */
    public static boolean JiBX_DonneesAMC_test_1_49(UnmarshallingContext ctx)
        throws JiBXException
    {
        return ctx.isAt(null, "numAMC") || ctx.isAt(null, "numEDI") ||
            ctx.isAt(null, "numAdherent") || ctx.isAt(null, "indicTraitAMC") ||
            ctx.isAt(null, "typeService") || ctx.isAt(null, "service") ||
            ctx.isAt(null, "aiguillageSTS") || ctx.isAt(null, "codeRoutage") ||
            ctx.isAt(null, "idHote") || ctx.isAt(null, "domaine") ||
            ctx.isAt(null, "dateDebut") || ctx.isAt(null, "dateFin");
    }

    /**
     * numAMC and indicTraitAMC have no default and are therefore required, while every other AMC
     * element is optional and becomes null when absent. Element order must match the XML.
     */
    public static DonneesComplementaire JiBX_DonneesAMC_unmarshal_1_49(
        DonneesComplementaire obj,
        UnmarshallingContext  ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(obj);
        obj.JiBX_access_store_numOC_1_0(ctx.parseElementText(null, "numAMC"));
        obj.JiBX_access_store_numEDI_1_0(ctx.parseElementText(null, "numEDI", null));
        obj.JiBX_access_store_numAdherent_1_0(ctx.parseElementText(
                null, "numAdherent", null));
        obj.JiBX_access_store_indTraitAMC_1_0(ctx.parseElementText(null, "indicTraitAMC"));
        obj.JiBX_access_store_typeServ_1_0(ctx.parseElementText(null, "typeService", null));
        obj.JiBX_access_store_serv_1_0(ctx.parseElementText(null, "service", null));
        obj.JiBX_access_store_aiguillageSTS_1_0(ctx.parseElementText(null, "aiguillageSTS", null));
        obj.JiBX_access_store_codeRoutage_1_0(ctx.parseElementText(null, "codeRoutage", null));
        obj.JiBX_access_store_idHote_1_0(ctx.parseElementText(null, "idHote", null));
        obj.JiBX_access_store_nomDomaine_1_0(ctx.parseElementText(null, "domaine", null));
        obj.JiBX_access_store_dateDebut_1_0(ctx.parseElementText(null, "dateDebut", null));
        obj.JiBX_access_store_dateFin_1_0(ctx.parseElementText(null, "dateFin", null));
        ctx.popObject();

        return obj;
    }

    public static DonneesAT JiBX_DonneesAT_newinstance_1_49(
        DonneesAT            obj,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        if ( obj == null )
        {
            obj = new DonneesAT();
        }

        return obj;
    }

    public static boolean JiBX_DonneesAT_test_1_49(UnmarshallingContext ctx)
        throws JiBXException
    {
        return ctx.isAt(null, "orgaGestRisqueAT") ||
            ctx.isAt(null, "orgaGestAT1") || ctx.isAt(null, "idAT1") ||
            ctx.isAt(null, "orgaGestAT2") || ctx.isAt(null, "idAT2");
    }

    /**
     * All AT fields are optional, so an element with no children yields an empty DonneesAT.
     */
    public static DonneesAT JiBX_DonneesAT_unmarshal_1_49(
        DonneesAT            obj,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(obj);
        obj.JiBX_access_store_orgaGestRisqueAT_1_0(ctx.parseElementText(
                null, "orgaGestRisqueAT", null));
        obj.JiBX_access_store_orgaGestAT1_1_0(ctx.parseElementText(null, "orgaGestAT1", null));
        obj.JiBX_access_store_idAT1_1_0(ctx.parseElementText(null, "idAT1", null));
        obj.JiBX_access_store_orgaGestAT2_1_0(ctx.parseElementText(null, "orgaGestAT2", null));
        obj.JiBX_access_store_idAT2_1_0(ctx.parseElementText(null, "idAT2", null));
        ctx.popObject();

        return obj;
    }

    public static PeriodeDroitsAMO JiBX_DonneesBeneficiaire_newinstance_1_49(
        PeriodeDroitsAMO     obj,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        if ( obj == null )
        {
            obj = new PeriodeDroitsAMO();
        }

        return obj;
    }

    public static boolean JiBX_DonneesBeneficiaire_test_1_49(UnmarshallingContext ctx)
        throws JiBXException
    {
        return ctx.isAt(null, "dateDebut") || ctx.isAt(null, "dateFin");
    }

    /**
     * Both dates are optional, so an empty periodeDroitsAMO element yields an object with two null
     * dates.
     */
    public static PeriodeDroitsAMO JiBX_DonneesBeneficiaire_unmarshal_1_49(
        PeriodeDroitsAMO     obj,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(obj);
        obj.JiBX_access_store_dateDebut_1_0(ctx.parseElementText(null, "dateDebut", null));
        obj.JiBX_access_store_dateFin_1_0(ctx.parseElementText(null, "dateFin", null));
        ctx.popObject();

        return obj;
    }

    public static PeriodeCodeCouverture JiBX_DonneesBeneficiaire_newinstance_1_50(
        PeriodeCodeCouverture obj,
        UnmarshallingContext  ctx)
        throws JiBXException
    {
        if ( obj == null )
        {
            obj = new PeriodeCodeCouverture();
        }

        return obj;
    }

    public static boolean JiBX_DonneesBeneficiaire_test_1_50(UnmarshallingContext ctx)
        throws JiBXException
    {
        return ctx.isAt(null, "codeALD") || ctx.isAt(null, "codeSituation") ||
            ctx.isAt(null, "dateDebut") || ctx.isAt(null, "dateFin");
    }

    /**
     * codeALD and codeSituation are required, and the date bounds are optional.
     */
    public static PeriodeCodeCouverture JiBX_DonneesBeneficiaire_unmarshal_1_50(
        PeriodeCodeCouverture obj,
        UnmarshallingContext  ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(obj);
        obj.JiBX_access_store_codeALD_1_0(ctx.parseElementText(null, "codeALD"));
        obj.JiBX_access_store_codeSituation_1_0(ctx.parseElementText(null, "codeSituation"));
        obj.JiBX_access_store_dateDebut_1_0(ctx.parseElementText(null, "dateDebut", null));
        obj.JiBX_access_store_dateFin_1_0(ctx.parseElementText(null, "dateFin", null));
        ctx.popObject();

        return obj;
    }

    public static PeriodeDroitsMutuelle JiBX_DonneesBeneficiaire_newinstance_1_51(
        PeriodeDroitsMutuelle obj,
        UnmarshallingContext  ctx)
        throws JiBXException
    {
        if ( obj == null )
        {
            obj = new PeriodeDroitsMutuelle();
        }

        return obj;
    }

    public static PeriodeDroitsMutuelle JiBX_DonneesBeneficiaire_unmarshal_1_51(
        PeriodeDroitsMutuelle obj,
        UnmarshallingContext  ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(obj);
        obj.JiBX_access_store_dateDebut_1_0(ctx.parseElementText(null, "dateDebut", null));
        obj.JiBX_access_store_dateFin_1_0(ctx.parseElementText(null, "dateFin", null));
        ctx.popObject();

        return obj;
    }

    public static DonneesMutuelle JiBX_DonneesBeneficiaire_newinstance_1_52(
        DonneesMutuelle      obj,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        if ( obj == null )
        {
            obj = new DonneesMutuelle();
        }

        return obj;
    }

    public static boolean JiBX_DonneesBeneficiaire_test_1_52(UnmarshallingContext ctx)
        throws JiBXException
    {
        return ctx.isAt(null, "periodeMutuelle");
    }

    /**
     * Detects the start of mutual data, including a block that begins directly with its period
     * list.
     */
    public static boolean JiBX_DonneesBeneficiaire_test_1_53(UnmarshallingContext ctx)
        throws JiBXException
    {
        return ctx.isAt(null, "mutnum") || ctx.isAt(null, "garanties") ||
            ctx.isAt(null, "indicTraitMutuelle") || ctx.isAt(null, "typeService") ||
            ctx.isAt(null, "service") || ctx.isAt(null, "aiguillageSTS") ||
            JiBX_DonneesBeneficiaire_test_1_52(ctx);
    }

    /**
     * Creates the list only when the target has none. An existing list is returned as is, so later
     * adds accumulate into it.
     */
    public static List JiBX_DonneesBeneficiaire_newinstance_1_53(
        List                 list,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        if ( list == null )
        {
            list = ListFactory.periodeDroitMutuelleListFactory();
        }

        return list;
    }

    public static List JiBX_DonneesBeneficiaire_unmarshal_1_53(
        List                 list,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);

        // Consumes every consecutive periodeMutuelle element. Zero matches leaves the list
        // unchanged, and each iteration builds a fresh PeriodeDroitsMutuelle, so entries are never
        // shared.
        while ( ctx.isAt(null, "periodeMutuelle") )
        {
            ctx.parsePastStartTag(null, "periodeMutuelle");

            PeriodeDroitsMutuelle tmp = JiBX_DonneesBeneficiaire_unmarshal_1_51(JiBX_DonneesBeneficiaire_newinstance_1_51(
                        null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "periodeMutuelle");
            list.add(tmp);
        }

        ctx.popObject();

        return list;
    }

    /**
     * mutnum is required, and the other mutual fields are optional and stored as null when
     * missing.
     */
    public static DonneesMutuelle JiBX_DonneesBeneficiaire_unmarshal_1_54(
        DonneesMutuelle      obj,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(obj);
        obj.JiBX_access_store_idMut_1_0(ctx.parseElementText(null, "mutnum"));
        obj.JiBX_access_store_garanties_1_0(ctx.parseElementText(null, "garanties", null));
        obj.JiBX_access_store_indicTraitMut_1_0(ctx.parseElementText(
                null, "indicTraitMutuelle", null));
        obj.JiBX_access_store_typeService_1_0(ctx.parseElementText(null, "typeService", null));
        obj.JiBX_access_store_service_1_0(ctx.parseElementText(null, "service", null));
        obj.JiBX_access_store_aiguillageSTS_1_0(ctx.parseElementText(
                null, "aiguillageSTS", null));
        // periodesMut stays null unless at least one periodeMutuelle element follows. When one
        // does, the existing list is reused and new periods are appended to it rather than
        // replacing it.
        obj.JiBX_access_store_periodesMut_1_0(!JiBX_DonneesBeneficiaire_test_1_52(ctx)
            ? null
            : JiBX_DonneesBeneficiaire_unmarshal_1_53(JiBX_DonneesBeneficiaire_newinstance_1_53(
                    obj.JiBX_access_load_periodesMut_1_0(), ctx), ctx));
        ctx.popObject();

        return obj;
    }

    public static Beneficiaire JiBX_DonneesBeneficiaire_newinstance_1_55(
        Beneficiaire         obj,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        if ( obj == null )
        {
            obj = new Beneficiaire();
        }

        return obj;
    }

    public static boolean JiBX_DonneesBeneficiaire_test_1_55(UnmarshallingContext ctx)
        throws JiBXException
    {
        return ctx.isAt(null, "periodeDroitsAMO");
    }

    public static boolean JiBX_DonneesBeneficiaire_test_1_56(UnmarshallingContext ctx)
        throws JiBXException
    {
        return ctx.isAt(null, "periodeCodeCouverture");
    }

    /**
     * True if the cursor is on any element that can occur in beneficiary data, including the
     * nested period and mutual/AMC blocks.
     */
    public static boolean JiBX_DonneesBeneficiaire_test_1_57(UnmarshallingContext ctx)
        throws JiBXException
    {
        return ctx.isAt(null, "nomUsuel") || ctx.isAt(null, "nomFamille") ||
            ctx.isAt(null, "prenom") || ctx.isAt(null, "adresse1") ||
            ctx.isAt(null, "adresse2") || ctx.isAt(null, "adresse3") ||
            ctx.isAt(null, "adresse4") || ctx.isAt(null, "adresse5") ||
            ctx.isAt(null, "numSecuCertif") ||
            ctx.isAt(null, "dateCertifNumSecu") ||
            ctx.isAt(null, "dateNaissance") || ctx.isAt(null, "rangNaissance") ||
            ctx.isAt(null, "qualite") || ctx.isAt(null, "codeSrvAMOBenef") ||
            ctx.isAt(null, "dateDebSrvAMOBenef") ||
            ctx.isAt(null, "dateFinSrvAMOBenef") ||
            ctx.isAt(null, "topDeclarationMT") ||
            JiBX_DonneesBeneficiaire_test_1_55(ctx) ||
            JiBX_DonneesBeneficiaire_test_1_56(ctx) ||
            ctx.isAt(null, "donneesMutuelle") || ctx.isAt(null, "donneesAMC");
    }

    /**
     * Same reuse-or-create rule for the AMO period list, using the ListFactory supplier.
     */
    public static List JiBX_DonneesBeneficiaire_newinstance_1_57(
        List                 list,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        if ( list == null )
        {
            list = ListFactory.periodeDroitsAmoListFactory();
        }

        return list;
    }

    public static List JiBX_DonneesBeneficiaire_unmarshal_1_57(
        List                 list,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);

        // Same loop pattern for periodeDroitsAMO. Elements must be contiguous, because the loop
        // stops at the first element with another name.
        while ( ctx.isAt(null, "periodeDroitsAMO") )
        {
            ctx.parsePastStartTag(null, "periodeDroitsAMO");

            PeriodeDroitsAMO tmp = JiBX_DonneesBeneficiaire_unmarshal_1_49(JiBX_DonneesBeneficiaire_newinstance_1_49(
                        null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "periodeDroitsAMO");
            list.add(tmp);
        }

        ctx.popObject();

        return list;
    }

    /**
     * Same reuse-or-create rule for the coverage period list.
     */
    public static List JiBX_DonneesBeneficiaire_newinstance_1_58(
        List                 list,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        if ( list == null )
        {
            list = ListFactory.periodeCodeCouvertureListFactory();
        }

        return list;
    }

    public static List JiBX_DonneesBeneficiaire_unmarshal_1_58(
        List                 list,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);

        // Same loop pattern for periodeCodeCouverture. Each period gets its own new
        // PeriodeCodeCouverture instance.
        while ( ctx.isAt(null, "periodeCodeCouverture") )
        {
            ctx.parsePastStartTag(null, "periodeCodeCouverture");

            PeriodeCodeCouverture tmp = JiBX_DonneesBeneficiaire_unmarshal_1_50(JiBX_DonneesBeneficiaire_newinstance_1_50(
                        null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "periodeCodeCouverture");
            list.add(tmp);
        }

        ctx.popObject();

        return list;
    }

    /**
     * Fills a Beneficiaire from consecutive child elements in a fixed order. Each parseElementText
     * call consumes the next element only if its name matches, so the order here must follow the
     * XML element order. Elements parsed without a default (dateNaissance, rangNaissance, qualite)
     * are required, and their absence raises a JiBXException.
     */
    public static Beneficiaire JiBX_DonneesBeneficiaire_unmarshal_1_59(
        Beneficiaire         obj,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        try
        {
            ctx.pushTrackedObject(obj);
            obj.JiBX_access_store_nomUsuel_1_0(ctx.parseElementText(null, "nomUsuel", null));
            obj.JiBX_access_store_nomFamille_1_0(ctx.parseElementText(
                    null, "nomFamille", null));
            obj.JiBX_access_store_prenom_1_0(ctx.parseElementText(null, "prenom", null));
            obj.JiBX_access_store_adresse1_1_0(ctx.parseElementText(null, "adresse1", null));
            obj.JiBX_access_store_adresse2_1_0(ctx.parseElementText(null, "adresse2", null));
            obj.JiBX_access_store_adresse3_1_0(ctx.parseElementText(null, "adresse3", null));
            obj.JiBX_access_store_adresse4_1_0(ctx.parseElementText(null, "adresse4", null));
            obj.JiBX_access_store_adresse5_1_0(ctx.parseElementText(null, "adresse5", null));
            // The NIR goes through valoriserNirCertif instead of a plain JiBX store. This is the
            // only store in the method that is not a generated accessor.
            obj.valoriserNirCertif(ctx.parseElementText(null, "numSecuCertif", null));
            obj.JiBX_access_store_dateCertifNir_1_0(ctx.parseElementText(
                    null, "dateCertifNumSecu", null));
            obj.JiBX_access_store_dateNaissance_1_0(ctx.parseElementText(
                    null, "dateNaissance"));
            obj.JiBX_access_store_rangNaissance_1_0(ctx.parseElementText(
                    null, "rangNaissance"));
            obj.JiBX_access_store_qualite_1_0(ctx.parseElementText(null, "qualite"));
            obj.JiBX_access_store_codeSrvAmoBenef_1_0(ctx.parseElementText(
                    null, "codeSrvAMOBenef", null));
            obj.JiBX_access_store_dateDebSrvAmoBenef_1_0(ctx.parseElementText(
                    null, "dateDebSrvAMOBenef", null));
            obj.JiBX_access_store_dateFinSrvAmoBenef_1_0(ctx.parseElementText(
                    null, "dateFinSrvAMOBenef", null));

            // topDeclarationMT is optional. When it is absent the stored value is null rather than
            // false, so callers can tell "not given" apart from an explicit value.
            String tmp = ctx.parseElementText(null, "topDeclarationMT", null);
            obj.JiBX_access_store_topDeclarationMT_1_0(tmp == null ? null
                                                                   : Convert.booleanFromSting(
                        tmp));
            // A null list is stored when no periodeDroitsAMO element follows. An empty list is
            // never stored here, so readers must handle null for "no periods".
            obj.JiBX_access_store_periodesAMO_1_0(!JiBX_DonneesBeneficiaire_test_1_55(
                    ctx)
                ? null
                : JiBX_DonneesBeneficiaire_unmarshal_1_57(JiBX_DonneesBeneficiaire_newinstance_1_57(
                        obj.JiBX_access_load_periodesAMO_1_0(), ctx), ctx));
            obj.JiBX_access_store_periodesCouverture_1_0(!JiBX_DonneesBeneficiaire_test_1_56(
                    ctx)
                ? null
                : JiBX_DonneesBeneficiaire_unmarshal_1_58(JiBX_DonneesBeneficiaire_newinstance_1_58(
                        obj.JiBX_access_load_periodesCouverture_1_0(), ctx),
                    ctx));

            // Optional nested blocks. The existing donneesMut object is reused if present, and an
            // absent element resets the field to null, so an unmarshal into a reused Beneficiaire
            // clears stale data.
            if ( ctx.isAt(null, "donneesMutuelle") )
            {
                ctx.parsePastStartTag(null, "donneesMutuelle");
                obj.JiBX_access_store_donneesMut_1_0(JiBX_DonneesBeneficiaire_unmarshal_1_54(
                        JiBX_DonneesBeneficiaire_newinstance_1_52(obj.JiBX_access_load_donneesMut_1_0(),
                            ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "donneesMutuelle");
            }
            else
            {
                obj.JiBX_access_store_donneesMut_1_0((DonneesMutuelle)null);
            }

            if ( ctx.isAt(null, "donneesAMC") )
            {
                ctx.parsePastStartTag(null, "donneesAMC");
                obj.JiBX_access_store_donneesAMC_1_0(JiBX_DonneesAMC_unmarshal_1_49(JiBX_DonneesAMC_newinstance_1_49(
                        obj.JiBX_access_load_donneesAMC_1_0(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "donneesAMC");
            }
            else
            {
                obj.JiBX_access_store_donneesAMC_1_0((DonneesComplementaire)null);
            }

            ctx.popObject();
        }
        catch ( ValeurChampInterditeException ee )
        {
            throw new JiBXException(new StringBuffer().append("Error while unmarshalling ").append(ctx.buildPositionString())
                                                      .toString(), ee);
        }

        return obj;
    }

    public static EmpreinteCartePs JiBX_EmpreinteCPS_newinstance_1_59(
        EmpreinteCartePs     obj,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        if ( obj == null )
        {
            obj = new EmpreinteCartePs();
        }

        return obj;
    }

    /**
     * Same reuse-or-create rule for the SituationPS list.
     */
    public static List JiBX_EmpreinteCPS_newinstance_1_60(
        List                 list,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        if ( list == null )
        {
            list = ListFactory.situationPsListFactory();
        }

        return list;
    }

    public static SituationPS JiBX_EmpreinteCPS_newinstance_1_61(
        SituationPS          obj,
        UnmarshallingContext ctx)
        throws JiBXException
    {
        if ( obj == null )
        {
            obj = new SituationPS();
        }

        return obj;
    }
}
