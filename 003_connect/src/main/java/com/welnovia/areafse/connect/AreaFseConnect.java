/*
 * Bootstraps the library for a host application and hands it a table that maps request paths to
 * servlet classes. A static block fills that table once, when the class is first initialised.
 * init(Properties) then applies the configuration and points JNA at the native library folder. It
 * loads the StsLibrary and SsvGateway bindings, registers a mailcap entry and the Bouncy Castle
 * provider, and, unless remoting is on, builds a JPA EntityManagerFactory over PostgreSQL and runs
 * DatabaseMigrator. close() undoes this by closing the factory if one exists, then unloading
 * SsvGateway before StsLibrary, so init has to run before any route is served and close at
 * shutdown. entityManagerFactory is the state the two methods share.
 */
package com.welnovia.areafse.connect;

import com.welnovia.areafse.commons.config.Configuration;
import com.welnovia.areafse.commons.exception.AreaFseException;
import com.welnovia.areafse.commons.exception.SsvException;
import com.welnovia.areafse.commons.exception.StsException;
import com.welnovia.areafse.connect.cps.CpsReaderManager;
import com.welnovia.areafse.connect.database.DatabaseMigrator;
import com.welnovia.areafse.connect.fsvwriter.SsvGateway;
import com.welnovia.areafse.connect.fsvwriter.StsLibrary;
import com.welnovia.areafse.connect.util.AreaFseConfigurator;
import com.welnovia.areafse.connect.util.FsvDeployer;
import com.welnovia.areafse.connect.util.InfoUtils;
import com.welnovia.areafse.connect.adr.servlet.ConsulterAdrServlet;
import com.welnovia.areafse.connect.cnda.servlet.ExtractCndaServlet;
import com.welnovia.areafse.connect.cnda.servlet.GenerateB2AnomaliesServlet;
import com.welnovia.areafse.connect.cnda.servlet.GenerateScorAnomaliesServlet;
import com.welnovia.areafse.connect.cnda.servlet.ModifyB2FileServlet;
import com.welnovia.areafse.connect.cnda.servlet.RetrieveFileServlet;
import com.welnovia.areafse.connect.cnda.servlet.RetrieveScorFilesServlet;
import com.welnovia.areafse.connect.configuration.LireConfigurationServlet;
import com.welnovia.areafse.connect.lecteur.ChargerApplicationLecteurServlet;
import com.welnovia.areafse.connect.lecteur.LireDateLecteurServlet;
import com.welnovia.areafse.connect.lecteur.ListeLecteursServlet;
import com.welnovia.areafse.connect.lecteur.ModifierDateLecteurServlet;
import com.welnovia.areafse.connect.cps.servlet.ReadCpsServlet;
import com.welnovia.areafse.connect.cps.servlet.ReadCvServlet;
import com.welnovia.areafse.connect.i.a.a.demo.DemoServlet;
import com.welnovia.areafse.connect.session.web.servlet.extraction.ExtraireAutresRetoursServlet;
import com.welnovia.areafse.connect.session.web.servlet.extraction.ExtraireFacturesJamaisMisesEnLotServlet;
import com.welnovia.areafse.connect.session.web.servlet.extraction.ExtraireLotsServlet;
import com.welnovia.areafse.connect.session.web.servlet.extraction.ExtraireRspsServlet;
import com.welnovia.areafse.connect.session.web.servlet.extraction.RecupererRetourServlet;
import com.welnovia.areafse.connect.facture.AssistanceStsServlet;
import com.welnovia.areafse.connect.facture.CheckDreCancelServlet;
import com.welnovia.areafse.connect.facture.CreerDreAnnulationServlet;
import com.welnovia.areafse.connect.facture.DeleteInvoiceServlet;
import com.welnovia.areafse.connect.facture.FacturerServlet;
import com.welnovia.areafse.connect.facture.SecuriserFactureServlet;
import com.welnovia.areafse.connect.filing.BatchServlet;
import com.welnovia.areafse.connect.filing.StoreInFileServlet;
import com.welnovia.areafse.connect.interaction2.InteragirServlet;
import com.welnovia.areafse.connect.lot.ReconstituteLotServlet;
import com.welnovia.areafse.connect.lot.TeletransmitServlet;
import com.welnovia.areafse.connect.acte.CreerActeServlet;
import com.welnovia.areafse.connect.acte.ModifierActeServlet;
import com.welnovia.areafse.connect.acte.RecupererListeActesServlet;
import com.welnovia.areafse.connect.acte.SupprimerActeServlet;
import com.welnovia.areafse.connect.amc.convention.delete.CreerConventionServlet;
import com.welnovia.areafse.connect.amc.convention.delete.ImporterFichierConventionsServlet;
import com.welnovia.areafse.connect.amc.convention.delete.ModifierConventionServlet;
import com.welnovia.areafse.connect.amc.convention.delete.RechercherConventionsServlet;
import com.welnovia.areafse.connect.amc.convention.delete.RecupererListeConventionsServlet;
import com.welnovia.areafse.connect.amc.convention.delete.SupprimerConventionAmcServlet;
import com.welnovia.areafse.connect.amc.correspondence.list.RecupererListeCorrespondancesServlet;
import com.welnovia.areafse.connect.trust.issuer.CreerEmetteurConfianceServlet;
import com.welnovia.areafse.connect.trust.issuer.ListerEmetteursConfianceServlet;
import com.welnovia.areafse.connect.trust.issuer.SupprimerEmetteurConfianceServlet;
import com.welnovia.areafse.connect.exoneration.ExonerationLabelsServlet;
import com.welnovia.areafse.connect.organisme.CreerOrganismeServlet;
import com.welnovia.areafse.connect.organisme.EcraserListeOrganismesServlet;
import com.welnovia.areafse.connect.organisme.ModifierOrganismeServlet;
import com.welnovia.areafse.connect.organisme.RecupererListeOrganismesFiltresServlet;
import com.welnovia.areafse.connect.organisme.RecupererListeOrganismesServlet;
import com.welnovia.areafse.connect.organisme.RecupererOrganismeServlet;
import com.welnovia.areafse.connect.organisme.SupprimerOrganismeServlet;
import com.welnovia.areafse.connect.parametragePs.CreerParametragePsServlet;
import com.welnovia.areafse.connect.parametragePs.ModifierParametragePsServlet;
import com.welnovia.areafse.connect.parametragePs.RecupererParametragePsServlet;
import com.welnovia.areafse.connect.parametragePs.SupprimerParametragePsServlet;
import com.welnovia.areafse.connect.regroupement.CreerRegroupementServlet;
import com.welnovia.areafse.connect.regroupement.ImporterFichierRegroupementsServlet;
import com.welnovia.areafse.connect.regroupement.ModifierRegroupementServlet;
import com.welnovia.areafse.connect.regroupement.RecupererListeRegroupementsServlet;
import com.welnovia.areafse.connect.regroupement.SupprimerRegroupementServlet;
import com.welnovia.areafse.connect.i.a.a.retrieval.AttachReportServlet;
import com.welnovia.areafse.connect.i.a.a.retrieval.CesiRapportListServlet;
import com.welnovia.areafse.connect.i.a.a.retrieval.FactureParCleServlet;
import com.welnovia.areafse.connect.i.a.a.retrieval.FactureSuiviTpListServlet;
import com.welnovia.areafse.connect.i.a.a.retrieval.MarquerPartCommePayeeServlet;
import com.welnovia.areafse.connect.i.a.a.retrieval.OneOffPaymentServlet;
import com.welnovia.areafse.connect.i.a.a.retrieval.OneOffWithholdingServlet;
import com.welnovia.areafse.connect.i.a.a.retrieval.PaiementPonctuelListServlet;
import com.welnovia.areafse.connect.i.a.a.retrieval.RapprocherManuellementServlet;
import com.welnovia.areafse.connect.i.a.a.retrieval.RecupererDetailFactureServlet;
import com.welnovia.areafse.connect.i.a.a.retrieval.RecupererRapportCesiServlet;
import com.welnovia.areafse.connect.i.a.a.retrieval.RecupererRspServlet;
import com.welnovia.areafse.connect.i.a.a.retrieval.RecupererVirementsServlet;
import com.welnovia.areafse.connect.i.a.a.retrieval.RetenuePonctuelleListServlet;
import com.welnovia.areafse.connect.i.a.a.retrieval.RspListServlet;
import com.welnovia.areafse.connect.i.a.a.retrieval.TransferListServlet;
import com.welnovia.areafse.connect.i.a.a.retrieval.TransferServlet;
import com.welnovia.areafse.connect.scorpj.AddPjServlet;
import com.welnovia.areafse.connect.scorpj.ExtractScorServlet;
import com.welnovia.areafse.connect.scorpj.RemovePjServlet;
import com.welnovia.areafse.connect.i.a.a.session.CloseSessionServlet;
import com.welnovia.areafse.connect.i.a.a.session.OpenSessionServlet;
import com.welnovia.areafse.connect.i.a.a.session.VerifySessionServlet;
import com.welnovia.areafse.connect.trace.InitTraceSsvServlet;
import com.welnovia.areafse.connect.trace.InitTraceStsServlet;
import com.sun.jna.Platform;

import java.security.Security;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.activation.CommandMap;
import javax.activation.MailcapCommandMap;
import javax.persistence.EntityManagerFactory;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.hibernate.ejb.HibernatePersistence;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe de lancement d'AreaFSE Connect.
 */
public class AreaFseConnect {
    /**
     * Logger keyed by this class name; init and close log each step at debug level, and failures
     * at error level with only the exception message.
     */
    private static Logger log = LoggerFactory.getLogger(AreaFseConnect.class.getName());

    /**
     * Association Adresse / Servlet de la classe de l'API.
     */
    private static final Map routes = new HashMap<>();
    /**
     * Assigned only inside init, and only when remoting is off; it stays null in remoting mode or
     * when init fails before that step, which is why close tests it for null first. Being public
     * and static, other code reads it directly.
     */
    public static EntityManagerFactory entityManagerFactory;
    /**
     * Used twice: passed to JPA as javax.persistence.jdbc.driver, and loaded with Class.forName
     * just before the migrator runs.
     */
    private static final String POSTGRES_DRIVER = "org.postgresql.Driver";
    /**
     * Start of the JDBC URL; host, port and database name from the configurator follow it,
     * separated by a colon and a slash.
     */
    private static final String JDBC_URL_PREFIX = "jdbc:postgresql://";
    /**
     * Appended verbatim after the database name, so it is the only query parameter the URL
     * carries.
     */
    private static final String JDBC_URL_OPTIONS = "?jdbcCompliantTruncation=false";

    static {
        // Keys are exact path strings and values are servlet classes, not instances; the code that
        // receives the map from init decides how to instantiate and mount them. In a HashMap, a
        // second put with an existing key silently replaces the earlier class, so every path added
        // here must be unique.
        routes.put("/ouvrirSession", OpenSessionServlet.class);
        routes.put("/verifierSession", VerifySessionServlet.class);
        routes.put("/fermerSession", CloseSessionServlet.class);
        routes.put("/lireCPS", ReadCpsServlet.class);
        routes.put("/lireCV", ReadCvServlet.class);
        routes.put("/facturer", FacturerServlet.class);
        routes.put("/creerParamPS", CreerParametragePsServlet.class);
        routes.put("/modifierParamPS", ModifierParametragePsServlet.class);
        routes.put("/supprimerParamPS", SupprimerParametragePsServlet.class);
        routes.put("/recupererParamPS", RecupererParametragePsServlet.class);
        routes.put("/securiserFacture", SecuriserFactureServlet.class);
        routes.put("/supprimerFacture", DeleteInvoiceServlet.class);
        routes.put("/mettreEnLot", BatchServlet.class);
        routes.put("/mettreEnFichier", StoreInFileServlet.class);
        routes.put("/teletransmettre", TeletransmitServlet.class);
        routes.put("/extraireLots", ExtraireLotsServlet.class);
        routes.put("/extraireRSPs", ExtraireRspsServlet.class);
        routes.put("/extraireAutresRetours", ExtraireAutresRetoursServlet.class);
        routes.put("/recupererRetour", RecupererRetourServlet.class);

        // Lot reconstruction, reader date and trace initialisation routes; each path maps to
        // exactly one servlet class, and a servlet class can only be reached through a key listed
        // in this block.
        routes.put("/traiterLotAReconstituer", ReconstituteLotServlet.class);
        routes.put("/lireDateLecteur", LireDateLecteurServlet.class);
        routes.put("/modifierDateLecteur", ModifierDateLecteurServlet.class);
        routes.put("/initialiserTraceSSV", InitTraceSsvServlet.class);
        routes.put("/initialiserTraceSTS", InitTraceStsServlet.class);

        routes.put("/chargerApplicationLecteur", ChargerApplicationLecteurServlet.class);
        routes.put("/creerOrganisme", CreerOrganismeServlet.class);
        routes.put("/modifierOrganisme", ModifierOrganismeServlet.class);
        routes.put("/supprimerOrganisme", SupprimerOrganismeServlet.class);
        routes.put("/recupererListeOrganismes", RecupererListeOrganismesServlet.class);
        routes.put("/ecraserListeOrganismes", EcraserListeOrganismesServlet.class);
        routes.put("/creerEmetteurConfiance", CreerEmetteurConfianceServlet.class);
        routes.put("/supprimerEmetteurConfiance", SupprimerEmetteurConfianceServlet.class);
        routes.put("/recupererListeEmetteursConfiance", ListerEmetteursConfianceServlet.class);
        routes.put("/creerConvention", CreerConventionServlet.class);
        routes.put("/modifierConvention", ModifierConventionServlet.class);
        routes.put("/supprimerConvention", SupprimerConventionAmcServlet.class);
        routes.put("/recupererListeConventions", RecupererListeConventionsServlet.class);
        routes.put("/importerFichierConventions", ImporterFichierConventionsServlet.class);
        routes.put("/creerRegroupement", CreerRegroupementServlet.class);
        routes.put("/modifierRegroupement", ModifierRegroupementServlet.class);
        routes.put("/supprimerRegroupement", SupprimerRegroupementServlet.class);
        routes.put("/recupererListeRegroupements", RecupererListeRegroupementsServlet.class);
        routes.put("/importerFichierRegroupements", ImporterFichierRegroupementsServlet.class);
        routes.put("/recupererListeCorrespondances", RecupererListeCorrespondancesServlet.class);
        routes.put("/creerDREAnnulation", CreerDreAnnulationServlet.class);
        routes.put("/recupererListeLibellesTauxExonerations", ExonerationLabelsServlet.class);
        routes.put("/assistanceSTS", AssistanceStsServlet.class);
        routes.put("/lireConfiguration", LireConfigurationServlet.class);
        routes.put("/interagir", InteragirServlet.class);

        // Attachment add and remove routes sit beside the SCOR extraction route; the key strings
        // keep the casing exactly as written, since HashMap keys are compared by case-sensitive
        // equality.
        routes.put("/ajouterPJ", AddPjServlet.class);
        routes.put("/supprimerPJ", RemovePjServlet.class);
        routes.put("/extraireSCOR", ExtractScorServlet.class);

        routes.put("/recupererFichierB2Cnda", RetrieveFileServlet.class);
        routes.put("/modifierFichierB2Cnda", ModifyB2FileServlet.class);
        routes.put("/extraireCnda", ExtractCndaServlet.class);
        routes.put("/recupererFichiersSCOR", RetrieveScorFilesServlet.class);
        routes.put("/genererAnomalieSCOR", GenerateScorAnomaliesServlet.class);
        // The demo page is registered like any other route, under a key ending in .html, so it is
        // looked up through the same table as the API paths.
        routes.put("/areaFseDemo.html", DemoServlet.class);

        routes.put("/rechercherConventions", RechercherConventionsServlet.class);

        routes.put("/extraireFacturesJamaisMisesEnLot", ExtraireFacturesJamaisMisesEnLotServlet.class);
        routes.put("/verifierPossibiliteDREAnnulation", CheckDreCancelServlet.class);
        routes.put("/consulterADR", ConsulterAdrServlet.class);
        routes.put("/creerActe", CreerActeServlet.class);
        routes.put("/modifierActe", ModifierActeServlet.class);
        routes.put("/supprimerActe", SupprimerActeServlet.class);

        routes.put("/recupererListeActesForces", RecupererListeActesServlet.class);
        routes.put("/recupererListeLecteurs", ListeLecteursServlet.class);

        // From here on, each key ends with the word Servlet as part of the path string itself;
        // because keys match by exact equality, that suffix is part of the route a request must
        // use.
        routes.put("/recupererListeOrganismesLazyModelServlet", RecupererListeOrganismesFiltresServlet.class);
        routes.put("/recupererOrganismeLazyModelServlet", RecupererOrganismeServlet.class);
        routes.put("/recupererListeRSPsNonRapprochesServlet", RspListServlet.class);
        routes.put("/recupererDetailRspNonRapprocheServlet", RecupererRspServlet.class);
        routes.put("/recupererListeFacturesSuiviTpServlet", FactureSuiviTpListServlet.class);
        routes.put("/recupererDetailFactureServlet", RecupererDetailFactureServlet.class);
        routes.put("/recupererListePaiementsPonctuelsServlet", PaiementPonctuelListServlet.class);
        routes.put("/recupererListeRetenuesPonctuellesServlet", RetenuePonctuelleListServlet.class);
        routes.put("/recupererListeVirementsServlet", TransferListServlet.class);
        routes.put("/recupererDetailVirementServlet", RecupererVirementsServlet.class);
        routes.put("/marquerPartCommePayeeServlet", MarquerPartCommePayeeServlet.class);
        routes.put("/rapprocherManuellementServlet", RapprocherManuellementServlet.class);
        routes.put("/recupererFactureSuiviTpDepuisCleFactServlet", FactureParCleServlet.class);

        routes.put("/recupererPaiementPonctuelParCleDetailAutrePaiementServlet", OneOffPaymentServlet.class);
        routes.put("/recupererRetenuePonctuelleParCleMfiServlet", OneOffWithholdingServlet.class);
        routes.put("/recupererVirementParCleCompositeServlet", TransferServlet.class);
        routes.put("/envoyerRapportCesiServlet", AttachReportServlet.class);
        routes.put("/recupererListeCesiRapportServlet", CesiRapportListServlet.class);
        routes.put("/recupererCesiRapportParCleServlet", RecupererRapportCesiServlet.class);
        // Last entry of the block. New routes are added with another put here; the block runs once
        // at class initialisation, before init can return the map.
        routes.put("/genererAnomalieB2", GenerateB2AnomaliesServlet.class);

    }

    /**
     * Initialisation d'AreaFSE.
     * Il est conseillé d'y faire appel au lancement de l'application utilisatrice.
     * @param properties properties
     * @return Map
     */
    public static Map init(Properties properties) {
        // Any exception from the steps below, checked or runtime, is caught, logged by message and
        // rethrown wrapped in AreaFseException, so callers only ever see that one type. Steps that
        // already succeeded, such as system properties, the registered provider or loaded
        // libraries, are not undone by the catch.
        try {
            // Configuration is applied first because later steps read the configurator: the
            // remoting flag, the database host, port, name and credentials, the show_sql flag and
            // the skip-configuration flag.
            AreaFseConfigurator.getInstance().configurer(properties);
            // Sets JNA's string encoding to ISO-8859-1 before any native library is loaded, so
            // strings passed to or returned from native calls are converted with that charset
            // rather than the platform default.
            System.setProperty("jna.encoding", "ISO-8859-1");
            // On macOS the native code lives in three framework bundles under the deployer's
            // library path, so the search path lists each bundle directory separated by colons;
            // for a lib path L the value becomes
            // L/sgdosx.framework/:L/ssvosx.framework/:L/stsosx.framework/.
            if (Platform.isMac()) {
                FsvDeployer fsvDeployerMac = FsvDeployer.getInstance();
                String jnaLibraryMac = fsvDeployerMac.getLibPath();
                System.setProperty("jna.library.path",
                                   jnaLibraryMac + "/sgdosx.framework/:" + jnaLibraryMac + "/ssvosx.framework/:" +
                                   jnaLibraryMac + "/stsosx.framework/");

            } else {
                // Every other platform searches the deployer's library path as a single directory.
                System.setProperty("jna.library.path", FsvDeployer.getInstance().getLibPath());
            }
            log.debug("jna.library.path : {}", System.getProperty("jna.library.path"));
            // In remoting mode the CpsReaderManager library path is only logged here; this method
            // loads nothing for it.
            if (AreaFseConfigurator.getInstance().isRemoting()) {
                log.debug("Chemin CryptoLib CPx : {}", CpsReaderManager.getLibraryPath());
            }
            log.debug("Chargement de la bibliothèque STS");
            // jna.library.path must already be set when the two initLib calls run. Both receive
            // the same sesam ini path from FsvDeployer; StsLibrary is initialised before
            // SsvGateway, and close unloads them in the reverse order.
            StsLibrary.initLib(FsvDeployer.getInstance().getSesamIniPath());
            log.debug("Chargement de la bibliothèque SSV");
            SsvGateway.initLib(FsvDeployer.getInstance().getSesamIniPath());
            log.debug("Paramétrage du Mailcap par défaut");
            // Takes the process-wide default CommandMap, adds a mailcap line that maps the
            // application/EDI-consent MIME type to the plain-text content handler, and installs
            // the map again as default. The cast requires the default map to be a
            // MailcapCommandMap; any other type throws ClassCastException, which ends init through
            // the catch below.
            MailcapCommandMap mc = (MailcapCommandMap) CommandMap.getDefaultCommandMap();
            mc.addMailcap("application/EDI-consent;; x-java-content-handler=com.sun.mail.handlers.text_plain");
            CommandMap.setDefaultCommandMap(mc);
            log.debug("Chargement du provider Bouncy Castle...");
            // Adds Bouncy Castle as a JCA provider at the lowest priority. Security.addProvider
            // returns -1 and changes nothing when a provider with the same name is already
            // installed, so calling init more than once does not stack providers.
            Security.addProvider(new BouncyCastleProvider());
            // The database is set up only in local mode; in remoting mode this whole block is
            // skipped, entityManagerFactory keeps its current value and no migration runs.
            if (!AreaFseConfigurator.getInstance().isRemoting()) {
                log.debug("Initialisation de la connexion à la base de données...");
                // A dedicated Properties object carries the JPA settings, separate from the
                // properties passed to init.
                Properties properties2 = new Properties();
                properties2.put("javax.persistence.jdbc.driver", POSTGRES_DRIVER);

                // A partir de la configuration, on structure le point de connexion à la DB des
                // paramètres qu'on y a défini ou lus
                StringBuilder dbUrlTemplate = new StringBuilder();
                dbUrlTemplate.append(JDBC_URL_PREFIX);
                dbUrlTemplate.append(AreaFseConfigurator.getInstance().getHoteBDD());
                dbUrlTemplate.append(":");
                dbUrlTemplate.append(AreaFseConfigurator.getInstance().getPortBDD());
                dbUrlTemplate.append("/");
                dbUrlTemplate.append(AreaFseConfigurator.getInstance().getDbName());
                dbUrlTemplate.append(JDBC_URL_OPTIONS);
                properties2.put("javax.persistence.jdbc.url", dbUrlTemplate.toString());

                properties2.put("javax.persistence.jdbc.user", AreaFseConfigurator.getInstance().getDbUser());
                // The password goes into the JPA properties but is left out of the debug lines
                // below, which record only the driver, URL, user and show_sql flag.
                properties2.put("javax.persistence.jdbc.password", AreaFseConfigurator.getInstance().getDbPass());
                properties2
                        .put("hibernate.show_sql", AreaFseConfigurator.getInstance().isHibernateShowSql());

                log.debug("javax.persistence.jdbc.driver :  {}", POSTGRES_DRIVER);
                log.debug("javax.persistence.jdbc.url :  {}", dbUrlTemplate.toString());
                log.debug("javax.persistence.jdbc.user :  {}", AreaFseConfigurator.getInstance().getDbUser());
                log.debug("hibernate.show_sql :  {}", AreaFseConfigurator.getInstance().isHibernateShowSql());
                log.debug("new HibernatePersistence().createEntityManagerFactory(...)");
                // The properties above act as overrides for the persistence unit named here, so
                // the name has to match a declared persistence unit exactly for the factory to be
                // built with these settings.
                entityManagerFactory = new HibernatePersistence().createEntityManagerFactory("AreaFsePeristence-Local",
                                                                                             properties2);
                log.debug("Vérification Base de Données");
                // The driver class is loaded explicitly before migration; if it is missing from
                // the classpath, ClassNotFoundException ends init through the catch.
                Class.forName(POSTGRES_DRIVER);
                DatabaseMigrator migrator = new DatabaseMigrator();
                // Migration runs on every init in local mode, after the factory has been created;
                // a failure here is wrapped like any other init error.
                migrator.migrate();
            }

            // Versions are logged in both modes, once the database step has run or been skipped.
            log.debug("Version AreaFSE : {}", InfoUtils.getInstance().getVersionAreaFse());
            log.debug("Version FSV : {}", InfoUtils.getInstance().getVersionCdc());
            // Unless the configurator asks to skip it, a Configuration is built from the two
            // version strings, SsvGateway.lireConfig() and StsLibrary.lireVersion(). These calls
            // run only after both initLib calls have succeeded, and an exception from either one
            // fails init.
            if (!AreaFseConfigurator.getInstance().isPasserLireConfig()) {
                new Configuration(InfoUtils.getInstance().getVersionAreaFse(),
                                  InfoUtils.getInstance().getVersionCdc(),
                                  SsvGateway.lireConfig(), StsLibrary.lireVersion());
            }
        } catch (Exception ex) {
            // Only the message is logged here; the full cause, with its stack trace, travels
            // inside the AreaFseException thrown on the next line.
            log.error("Problème lors de l'initialisation d'AreaFSE : {}", ex.getMessage());
            throw new AreaFseException("Problème lors de l'initialisation d'AreaFSE", ex);
        }

        // Returns the static route table itself, the same object on every call, not a copy.
        return routes;
    }

    /**
     * Fermeture d'AreaFSE (close des librairies, etc.).
     * Il est conseillé d'y faire appel lors de la fermeture de l'application utilisatrice.
     */
    public static void close() {
        // Fermeture de la base de données.
        if (entityManagerFactory != null) {
            // The null check makes this step a no-op after a remoting-mode init, or when init
            // never reached the factory creation.
            log.debug("Fermeture du EntityManagerFactory");
            entityManagerFactory.close();
        }

        // Each library is unloaded in its own try block, so an SsvException does not stop
        // StsLibrary from being unloaded. Both errors are logged and swallowed, so close never
        // propagates SsvException or StsException.
        try {
            log.debug("Déchargement de la bibliothèque SSV");
            SsvGateway.termLib();
        } catch (SsvException ex) {
            log.error("Erreur SSV lors du déchargement de la bibliothèque SSV : {}", ex.getMessage());
        }
        try {
            log.debug("Déchargement de la bibliothèque STS");
            // StsLibrary, initialised first in init, is unloaded last, after SsvGateway.
            StsLibrary.termLib();
        } catch (StsException ex) {
            log.error("Erreur STS lors du déchargement de la bibliothèque STS : {}", ex.getMessage());
        }
    }
}
