package com.welnovia.areafse.commons.dto.adr;
import com.welnovia.areafse.commons.config.Configuration;
import com.welnovia.areafse.commons.config.sts.VersionSTS;
import com.welnovia.areafse.commons.config.sts.VersionsSTS;
import com.welnovia.areafse.commons.config.sv.ComposantSV;
import com.welnovia.areafse.commons.config.sv.ConfigLecteur;
import com.welnovia.areafse.commons.config.sv.ConfigurationSV;
import com.welnovia.areafse.commons.config.sv.EnTeteConfig;
import com.welnovia.areafse.commons.config.sv.LogicielLecteur;
import com.welnovia.areafse.commons.misc.ListFactory;
import java.util.List;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public abstract class JiBX_CriteresAdrMungeAdapter
{
    public static boolean JiBX_ComposantSV_test_1_23(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "idComposant") || ctx.isAt(null, "libComposant") || ctx.isAt(null, "numVerComposant");
    }

    public static ComposantSV JiBX_ComposantSV_unmarshal_1_23(ComposantSV obj, UnmarshallingContext ctx) throws JiBXException {
        // The object is pushed so the context tracks the one being filled; every push is paired
        // with popObject before returning.
        ctx.pushTrackedObject(obj);
        String id = ctx.parseElementText(null, "idComposant");
        obj.JiBX_access_store_idComposant_1_0(id);
        // libComposant is optional: the three-argument form returns null when the element is
        // absent, whereas idComposant and numVerComposant are required and throw if missing.
        String libelle = ctx.parseElementText(null, "libComposant", null);
        obj.JiBX_access_store_libComposant_1_0(libelle);
        String version = ctx.parseElementText(null, "numVerComposant");
        obj.JiBX_access_store_numVerComposant_1_0(version);
        ctx.popObject();
        return obj;
    }

    public static void JiBX_ComposantSV_marshal_1_23(ComposantSV obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // Element order written here must match the order read in the unmarshal method; the reader
        // parses sequentially and would fail on reordering.
        MarshallingContext tctx = ctx.element(0, "idComposant", obj.JiBX_access_load_idComposant_1_0());
        // Only non-null libComposant is written, mirroring the optional read, so a null value
        // round-trips as an absent element.
        if (obj.JiBX_access_load_libComposant_1_0() != null) {
            tctx = tctx.element(0, "libComposant", obj.JiBX_access_load_libComposant_1_0());
        }
        tctx.element(0, "numVerComposant", obj.JiBX_access_load_numVerComposant_1_0());
        ctx.popObject();
    }

    public static LogicielLecteur JiBX_ConfigLecteur_newinstance_1_23(final LogicielLecteur inst, final UnmarshallingContext ctx) throws JiBXException {
        LogicielLecteur instance = inst;
        if (instance == null) {
            instance = new LogicielLecteur();
        }
        return instance;
    }

    public static boolean JiBX_ConfigLecteur_test_1_23(final UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "nomLogiciel") || ctx.isAt(null, "numVerLogiciel") || ctx.isAt(null, "dateHeureLecteur") || ctx.isAt(null, "checkSum");
    }

    public static LogicielLecteur JiBX_ConfigLecteur_unmarshal_1_23(final LogicielLecteur value, final UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(value);
        value.JiBX_access_store_nomLogiciel_1_0(ctx.parseElementText(null, "nomLogiciel"));
        value.JiBX_access_store_numVerLogiciel_1_0(ctx.parseElementText(null, "numVerLogiciel"));
        // dateHeureLecteur and checkSum are optional and stored as null when absent; nomLogiciel
        // and numVerLogiciel are required.
        value.JiBX_access_store_dateHeureLecteur_1_0(ctx.parseElementText(null, "dateHeureLecteur", null));
        value.JiBX_access_store_checkSum_1_0(ctx.parseElementText(null, "checkSum", null));
        ctx.popObject();
        return value;
    }

    public static void JiBX_ConfigLecteur_marshal_1_23(final LogicielLecteur logicielLecteur, final MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(logicielLecteur);
        MarshallingContext ctx = ictx.element(0, "nomLogiciel", logicielLecteur.JiBX_access_load_nomLogiciel_1_0()).element(0, "numVerLogiciel", logicielLecteur.JiBX_access_load_numVerLogiciel_1_0());
        // Optional fields are emitted only when non-null so the output validates against the same
        // optional reading.
        if (logicielLecteur.JiBX_access_load_dateHeureLecteur_1_0() != null) {
            ctx = ctx.element(0, "dateHeureLecteur", logicielLecteur.JiBX_access_load_dateHeureLecteur_1_0());
        }
        if (logicielLecteur.JiBX_access_load_checkSum_1_0() != null) {
            ctx = ctx.element(0, "checkSum", logicielLecteur.JiBX_access_load_checkSum_1_0());
        }
        ictx.popObject();
    }

    public static ConfigLecteur JiBX_ConfigLecteur_newinstance_1_24(final ConfigLecteur inst, final UnmarshallingContext ctx) throws JiBXException {
        ConfigLecteur instance = inst;
        if (instance == null) {
            instance = new ConfigLecteur();
        }
        return instance;
    }

    public static boolean JiBX_ConfigLecteur_test_1_24(final UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "logicielLecteur");
    }

    public static boolean JiBX_ConfigLecteur_test_1_25(final UnmarshallingContext ctx) throws JiBXException {
        // True when positioned at any ConfigLecteur child, including the start of the
        // logicielLecteur list.
        return ctx.isAt(null, "nomConstructeur") || ctx.isAt(null, "typeLecteur") || ctx.isAt(null, "numSerie") || ctx.isAt(null, "OS") || JiBX_ConfigLecteur_test_1_24(ctx);
    }

    public static List JiBX_ConfigLecteur_newinstance_1_25(List inst, UnmarshallingContext ctx) throws JiBXException {
        List object = inst;
        if (object == null) {
            object = ListFactory.logicielLecteurListFactory();
        }
        return object;
    }

    @SuppressWarnings("unchecked")
    public static List JiBX_ConfigLecteur_unmarshal_1_25(final List obj, final UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // Reads consecutive logicielLecteur elements until another element appears; zero matches
        // leaves the list unchanged.
        while (ctx.isAt(null, "logicielLecteur")) {
            ctx.parsePastStartTag(null, "logicielLecteur");
            // Each entry gets a fresh LogicielLecteur because null is passed to the factory;
            // entries are never shared across iterations.
            final LogicielLecteur entry = JiBX_ConfigLecteur_unmarshal_1_23(JiBX_ConfigLecteur_newinstance_1_23(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "logicielLecteur");
            obj.add(entry);
        }
        ctx.popObject();
        return obj;
    }

    public static ConfigLecteur JiBX_ConfigLecteur_unmarshal_1_26(final ConfigLecteur value, final UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(value);
        value.JiBX_access_store_nomConstructeur_1_0(ctx.parseElementText(null, "nomConstructeur"));
        value.JiBX_access_store_typeLecteur_1_0(ctx.parseElementText(null, "typeLecteur"));
        // numSerie and OS may be absent and are then stored as null.
        value.JiBX_access_store_numSerie_1_0(ctx.parseElementText(null, "numSerie", null));
        value.JiBX_access_store_OS_1_0(ctx.parseElementText(null, "OS", null));
        // Optional list: logicielsLecteur is set to null when no logicielLecteur element follows,
        // so an absent list and an empty list are not told apart on read. The marshal side skips a
        // null list, which keeps the round trip stable.
        value.JiBX_access_store_logicielsLecteur_1_0((!JiBX_ConfigLecteur_test_1_24(ctx)) ? null : JiBX_ConfigLecteur_unmarshal_1_25(JiBX_ConfigLecteur_newinstance_1_25(value.JiBX_access_load_logicielsLecteur_1_0(), ctx), ctx));
        ctx.popObject();
        return value;
    }

    public static void JiBX_ConfigLecteur_marshal_1_26(final List objs, final MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(objs);
        for (final Object item : objs) {
            // The cast assumes every list item is a LogicielLecteur; any other type throws
            // ClassCastException during marshalling.
            final LogicielLecteur obj = (LogicielLecteur) item;
            ictx.startTag(0, "logicielLecteur");
            JiBX_ConfigLecteur_marshal_1_23(obj, ictx);
            ictx.endTag(0, "logicielLecteur");
        }
        ictx.popObject();
    }

    public static void JiBX_ConfigLecteur_marshal_1_27(final ConfigLecteur configLecteur, final MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(configLecteur);
        MarshallingContext ctx = ictx.element(0, "nomConstructeur", configLecteur.JiBX_access_load_nomConstructeur_1_0()).element(0, "typeLecteur", configLecteur.JiBX_access_load_typeLecteur_1_0());
        if (configLecteur.JiBX_access_load_numSerie_1_0() != null) {
            ctx = ctx.element(0, "numSerie", configLecteur.JiBX_access_load_numSerie_1_0());
        }
        if (configLecteur.JiBX_access_load_OS_1_0() != null) {
            ctx = ctx.element(0, "OS", configLecteur.JiBX_access_load_OS_1_0());
        }
        final List logicielsLecteur = configLecteur.JiBX_access_load_logicielsLecteur_1_0();
        // A null list writes nothing, which reads back as null through the presence test on input.
        if (logicielsLecteur != null) {
            JiBX_ConfigLecteur_marshal_1_26(logicielsLecteur, ictx);
        }
        ictx.popObject();
    }

    public static Configuration JiBX_Configuration_newinstance_1_27(final Configuration inst, final UnmarshallingContext ctx) throws JiBXException {
        Configuration instance = inst;
        if (instance == null) {
            instance = new Configuration();
        }
        return instance;
    }

    public static ConfigurationSV JiBX_Configuration_newinstance_1_28(final ConfigurationSV inst, final UnmarshallingContext ctx) throws JiBXException {
        ConfigurationSV instance = inst;
        if (instance == null) {
            instance = new ConfigurationSV();
        }
        return instance;
    }

    public static EnTeteConfig JiBX_Configuration_newinstance_1_29(final EnTeteConfig inst, final UnmarshallingContext ctx) throws JiBXException {
        EnTeteConfig instance = inst;
        if (instance == null) {
            instance = new EnTeteConfig();
        }
        return instance;
    }

    public static EnTeteConfig JiBX_Configuration_unmarshal_1_29(final EnTeteConfig value, final UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(value);
        // All three header versions are required; a missing one makes parseElementText throw.
        value.JiBX_access_store_numVerSSV_1_0(ctx.parseElementText(null, "numVerSSV"));
        value.JiBX_access_store_numVerGALSS_1_0(ctx.parseElementText(null, "numVerGALSS"));
        value.JiBX_access_store_numVerPSS_1_0(ctx.parseElementText(null, "numVerPSS"));
        ctx.popObject();
        return value;
    }

    public static List JiBX_Configuration_newinstance_1_30(final List inst, final UnmarshallingContext ctx) throws JiBXException {
        List object = inst;
        if (object == null) {
            object = ListFactory.configLecteurListFactory();
        }
        return object;
    }

    @SuppressWarnings("unchecked")
    public static List JiBX_Configuration_unmarshal_1_31(final List obj, final UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (ctx.isAt(null, "configLecteur")) {
            ctx.parsePastStartTag(null, "configLecteur");
            final ConfigLecteur entry = JiBX_ConfigLecteur_unmarshal_1_26(JiBX_ConfigLecteur_newinstance_1_24(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "configLecteur");
            obj.add(entry);
        }
        ctx.popObject();
        return obj;
    }

    public static boolean JiBX_Configuration_test_1_31(final UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "composantSV");
    }

    public static List JiBX_Configuration_newinstance_1_31(final List inst, final UnmarshallingContext ctx) throws JiBXException {
        List object = inst;
        if (object == null) {
            object = ListFactory.composantSVListFactory();
        }
        return object;
    }

    @SuppressWarnings("unchecked")
    public static List JiBX_Configuration_unmarshal_1_32(final List obj, final UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (ctx.isAt(null, "composantSV")) {
            ctx.parsePastStartTag(null, "composantSV");
            final ComposantSV entry = JiBX_ComposantSV_unmarshal_1_23(JiBX_ComposantSV_newinstance_1_23(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "composantSV");
            obj.add(entry);
        }
        ctx.popObject();
        return obj;
    }

    public static ConfigurationSV JiBX_Configuration_unmarshal_1_33(final ConfigurationSV value, final UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(value);
        if (ctx.isAt(null, "enTeteConfig")) {
            ctx.parsePastStartTag(null, "enTeteConfig");
            // The current enTeteConfig is passed in so a pre-existing instance is filled in place;
            // when the element is absent the field is reset to null below.
            value.JiBX_access_store_enTeteConfig_1_0(JiBX_Configuration_unmarshal_1_29(JiBX_Configuration_newinstance_1_29(value.JiBX_access_load_enTeteConfig_1_0(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "enTeteConfig");
        }
        else {
            value.JiBX_access_store_enTeteConfig_1_0((EnTeteConfig)null);
        }
        // Unlike composantsSV, configsLecteur is always parsed without a presence test, so the
        // stored list is never null after reading, only possibly empty.
        // JiBX_Configuration_marshal_1_39 iterates it without a null check, so a null list set by
        // other code fails on write.
        value.JiBX_access_store_configsLecteur_1_0(JiBX_Configuration_unmarshal_1_31(JiBX_Configuration_newinstance_1_30(value.JiBX_access_load_configsLecteur_1_0(), ctx), ctx));
        // The presence test runs after configLecteur entries are consumed; moving this line above
        // 243 would make it look at the wrong element. An absent composantSV run stores null.
        value.JiBX_access_store_composantsSV_1_0((!JiBX_Configuration_test_1_31(ctx)) ? null : JiBX_Configuration_unmarshal_1_32(JiBX_Configuration_newinstance_1_31(value.JiBX_access_load_composantsSV_1_0(), ctx), ctx));
        ctx.popObject();
        return value;
    }

    public static VersionsSTS JiBX_Configuration_newinstance_1_33(final VersionsSTS inst, final UnmarshallingContext ctx) throws JiBXException {
        VersionsSTS instance = inst;
        if (instance == null) {
            instance = new VersionsSTS();
        }
        return instance;
    }

    public static boolean JiBX_Configuration_test_1_33(final UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "versionSTS");
    }

    public static List JiBX_Configuration_newinstance_1_34(final List inst, final UnmarshallingContext ctx) throws JiBXException {
        List object = inst;
        if (object == null) {
            object = ListFactory.versionSTSListFactory();
        }
        return object;
    }

    public static VersionSTS JiBX_Configuration_newinstance_1_35(final VersionSTS inst, final UnmarshallingContext ctx) throws JiBXException {
        VersionSTS instance = inst;
        if (instance == null) {
            instance = new VersionSTS();
        }
        return instance;
    }

    public static VersionSTS JiBX_Configuration_unmarshal_1_35(final VersionSTS value, final UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(value);
        // Every VersionSTS field, including commentaire, is required on read and always written on
        // output.
        value.JiBX_access_store_idModuleSTS_1_0(ctx.parseElementText(null, "idModuleSTS"));
        value.JiBX_access_store_numVerModule_1_0(ctx.parseElementText(null, "numVerModule"));
        value.JiBX_access_store_numVerFicTables_1_0(ctx.parseElementText(null, "numVerFicTables"));
        value.JiBX_access_store_variante_1_0(ctx.parseElementText(null, "variante"));
        value.JiBX_access_store_commentaire_1_0(ctx.parseElementText(null, "commentaire"));
        ctx.popObject();
        return value;
    }

    @SuppressWarnings("unchecked")
    public static List JiBX_Configuration_unmarshal_1_36(final List obj, final UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (ctx.isAt(null, "versionSTS")) {
            ctx.parsePastStartTag(null, "versionSTS");
            final VersionSTS entry = JiBX_Configuration_unmarshal_1_35(JiBX_Configuration_newinstance_1_35(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "versionSTS");
            obj.add(entry);
        }
        ctx.popObject();
        return obj;
    }

    public static VersionsSTS JiBX_Configuration_unmarshal_1_37(final VersionsSTS value, final UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(value);
        // A versionsSTS wrapper with no versionSTS child yields a null list, not an empty one.
        value.JiBX_access_store_versionsSTS_1_0((!JiBX_Configuration_test_1_33(ctx)) ? null : JiBX_Configuration_unmarshal_1_36(JiBX_Configuration_newinstance_1_34(value.JiBX_access_load_versionsSTS_1_0(), ctx), ctx));
        ctx.popObject();
        return value;
    }

    public static Configuration JiBX_Configuration_unmarshal_1_38(final Configuration value, final UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(value);
        value.JiBX_access_store_versionAreaFSE_1_0(ctx.parseElementText(null, "versionAreaFSE"));
        value.JiBX_access_store_versionCDCSV_1_0(ctx.parseElementText(null, "versionCDCSV"));
        // configSV and versionsSTS are required wrappers here; parsePastStartTag throws
        // JiBXException if either is missing, and they must appear in this order after the two
        // version texts.
        ctx.parsePastStartTag(null, "configSV");
        value.JiBX_access_store_configSV_1_0(JiBX_Configuration_unmarshal_1_33(JiBX_Configuration_newinstance_1_28(value.JiBX_access_load_configSV_1_0(), ctx), ctx));
        ctx.parsePastCurrentEndTag(null, "configSV");
        ctx.parsePastStartTag(null, "versionsSTS");
        value.JiBX_access_store_versionsSTS_1_0(JiBX_Configuration_unmarshal_1_37(JiBX_Configuration_newinstance_1_33(value.JiBX_access_load_versionsSTS_1_0(), ctx), ctx));
        ctx.parsePastCurrentEndTag(null, "versionsSTS");
        ctx.popObject();
        return value;
    }

    public static void JiBX_Configuration_marshal_1_38(final EnTeteConfig enTeteConfig, final MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(enTeteConfig);
        ictx.element(0, "numVerSSV", enTeteConfig.JiBX_access_load_numVerSSV_1_0()).element(0, "numVerGALSS", enTeteConfig.JiBX_access_load_numVerGALSS_1_0()).element(0, "numVerPSS", enTeteConfig.JiBX_access_load_numVerPSS_1_0());
        ictx.popObject();
    }

    public static void JiBX_Configuration_marshal_1_39(final List objs, final MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(objs);
        for (final Object item : objs) {
            // Items must be ConfigLecteur instances; others fail the cast.
            final ConfigLecteur obj = (ConfigLecteur) item;
            ictx.startTag(0, "configLecteur");
            JiBX_ConfigLecteur_marshal_1_27(obj, ictx);
            ictx.endTag(0, "configLecteur");
        }
        ictx.popObject();
    }

    public static void JiBX_Configuration_marshal_1_40(final List objs, final MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(objs);
        for (final Object item : objs) {
            final ComposantSV obj = (ComposantSV) item;
            ictx.startTag(0, "composantSV");
            JiBX_ComposantSV_marshal_1_23(obj, ictx);
            ictx.endTag(0, "composantSV");
        }
        ictx.popObject();
    }

    public static void JiBX_Configuration_marshal_1_41(final ConfigurationSV configurationSV, final MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(configurationSV);
        // enTeteConfig is wrapped in its own start and end tags only when present, matching the
        // isAt test on read.
        if (configurationSV.JiBX_access_load_enTeteConfig_1_0() != null) {
            MarshallingContext ctx = ictx.startTag(0, "enTeteConfig");
            // The child content is written through the outer context after startTag, so the end
            // tag closes the same element.
            JiBX_Configuration_marshal_1_38(configurationSV.JiBX_access_load_enTeteConfig_1_0(), ictx);
            ctx = ctx.endTag(0, "enTeteConfig");
        }
        // Written unconditionally; the list must not be null.
        JiBX_Configuration_marshal_1_39(configurationSV.JiBX_access_load_configsLecteur_1_0(), ictx);
        final List composants = configurationSV.JiBX_access_load_composantsSV_1_0();
        if (composants != null) {
            JiBX_Configuration_marshal_1_40(composants, ictx);
        }
        ictx.popObject();
    }

    public static void JiBX_Configuration_marshal_1_42(final VersionSTS versionSTS, final MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(versionSTS);
        ictx.element(0, "idModuleSTS", versionSTS.JiBX_access_load_idModuleSTS_1_0()).element(0, "numVerModule", versionSTS.JiBX_access_load_numVerModule_1_0()).element(0, "numVerFicTables", versionSTS.JiBX_access_load_numVerFicTables_1_0()).element(0, "variante", versionSTS.JiBX_access_load_variante_1_0()).element(0, "commentaire", versionSTS.JiBX_access_load_commentaire_1_0());
        ictx.popObject();
    }

    public static void JiBX_Configuration_marshal_1_43(final List objs, final MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(objs);
        for (final Object item : objs) {
            final VersionSTS obj = (VersionSTS) item;
            ictx.startTag(0, "versionSTS");
            JiBX_Configuration_marshal_1_42(obj, ictx);
            ictx.endTag(0, "versionSTS");
        }
        ictx.popObject();
    }

    public static void JiBX_Configuration_marshal_1_44(final VersionsSTS versionsSTS, final MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(versionsSTS);
        final List versionsSTSlist = versionsSTS.JiBX_access_load_versionsSTS_1_0();
        if (versionsSTSlist != null) {
            JiBX_Configuration_marshal_1_43(versionsSTSlist, ictx);
        }
        ictx.popObject();
    }

    public static void JiBX_Configuration_marshal_1_45(final Configuration configuration, final MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(configuration);
        ictx.element(0, "versionAreaFSE", configuration.JiBX_access_load_versionAreaFSE_1_0()).element(0, "versionCDCSV", configuration.JiBX_access_load_versionCDCSV_1_0());
        // configSV and versionsSTS wrappers are always written, even when their contents are
        // empty, because the reader requires both tags.
        MarshallingContext tctx = ictx.startTag(0, "configSV");
        // A null configSV would fail here since its accessors are called without a null check.
        JiBX_Configuration_marshal_1_41(configuration.JiBX_access_load_configSV_1_0(), ictx);
        tctx = tctx.endTag(0, "configSV");
        tctx = ictx.startTag(0, "versionsSTS");
        // A null versionsSTS object fails here; only its inner list may be null.
        JiBX_Configuration_marshal_1_44(configuration.JiBX_access_load_versionsSTS_1_0(), ictx);
        tctx = tctx.endTag(0, "versionsSTS");
        ictx.popObject();
    }

    public static boolean JiBX_Configuration_test_1_45(final UnmarshallingContext ctx) throws JiBXException {
        // Matches when positioned at any header field, used to detect enTeteConfig content.
        return ctx.isAt(null, "numVerSSV") || ctx.isAt(null, "numVerGALSS") || ctx.isAt(null, "numVerPSS");
    }

    public static boolean JiBX_Configuration_test_1_46(final UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "configLecteur");
    }

}
