/*
 * Obtains a beneficiary's rights from the ADR SOAP web service and converts the answer into an
 * EmpreinteADR. The constructor creates one port with WS-Addressing, appends a CpsAssertionHandler
 * to its handler chain and sets the TLS socket factory and endpoint address. fetchEmpreinte then
 * either maps a local injection file, when CndaConfigurator enables one, or runs requestAdr.
 * requestAdr loads the CPS keystore of the given reader, hands it to the handler, builds the BAM
 * and LPS contexts and the request, calls the port, writes a trace line and maps the response. The
 * port, handler, keyStore and config fields are shared by every call made on one instance.
 */
package com.welnovia.areafse.connect.adr;

import com.welnovia.areafse.commons.dto.adr.CriteresAdr;
import com.welnovia.areafse.commons.dto.adr.EmpreinteADR;
import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;
import com.welnovia.areafse.commons.exception.AdrException;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.connect.cps.CpsReaderManager;
import com.welnovia.areafse.connect.util.AreaFseConfigurator;
import com.welnovia.areafse.connect.util.CndaConfigurator;
import com.welnovia.areafse.connect.util.ReaderEntry;
import com.welnovia.areafse.tlsi.util.TlsiUtil;

import fr.cnamts.wd.web.service.ADR;
import fr.cnamts.wd.web.service.ADRServicePortType;

import ir.se_info_adr.ReponseSEINFOADR;
import ir.se_req_adr.AssureSEREQADR;
import ir.se_req_adr.BeneficiaireDeSoinsSEREQADR;
import ir.se_req_adr.MatriculeSEREQADR;
import ir.se_req_adr.RequeteSEREQADR;
import ir.se_req_adr.SituationAdministrativeAMOSEREQADR;

import java.io.File;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.naming.InvalidNameException;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.soap.DetailEntry;
import javax.xml.soap.SOAPFault;
import javax.xml.transform.dom.DOMSource;
import javax.xml.ws.Binding;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceFeature;
import javax.xml.ws.soap.AddressingFeature;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.commons.lang.StringUtils;
import org.apache.wss4j.common.saml.OpenSAMLUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3._2005._08.addressing.AttributedURIType;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

import siram.bam.ctxbam.Assure;
import siram.bam.ctxbam.Beneficiaire;
import siram.bam.ctxbam.ContexteBAM;
import siram.bam.ctxbam.Couverture;
import siram.bam.ctxbam.NIR;
import siram.bam.ctxbam.NIRCertifie;
import siram.lps.ctxlps.ContexteLPS;
import siram.lps.ctxlps.IdentiteStringRef;
import siram.lps.ctxlps.LOGICIEL;

public class AdrServiceClient {

    static {
        // Runs once when the class is loaded, so the SAML engine is initialised before any
        // constructor or request runs.
        OpenSAMLUtil.initSamlEngine();
    }

    private static Logger logger = LoggerFactory.getLogger(AdrServiceClient.class.getName());

    /**
     * Receives one semicolon-separated line per service call, written by logTrace both on success
     * and on a SOAP fault.
     */
    private static Logger requestLogger = LoggerFactory.getLogger("ADR_REQ");

    private static final QName serviceName = new QName("urn:service.web.WD.cnamts.fr", "ADR");

    private static final QName soapServiceName = new QName("urn:service.web.WD.cnamts.fr", "ADRSOAP");

    private static final String bamVersion = "01_02";

    private static final String lpsVersion = "01_00";

    /**
     * Placed in the R attribute of the LPS IDAM identifier by buildContexteLps.
     */
    private static final String identifierType = "4";

    /**
     * Created once in the constructor and reused by every requestAdr call, together with its
     * handler chain and request context.
     */
    private ADRServicePortType port;

    private String instance;

    /**
     * Overwritten by each requestAdr call with the reader configuration it was given.
     */
    private ReaderEntry config;

    /**
     * Reloaded on each request; set back to null when reading the certificate fails with a naming
     * or keystore error.
     */
    private KeyStore keyStore;

    /**
     * The same instance sits in the port's handler chain, so configuring it in requestAdr changes
     * what the next call through the port uses.
     */
    private CpsAssertionHandler handler;


    /**
     * The service is built from the location returned by TlsiUtil.localiserADR(), while the
     * endpoint address set below decides where requests are actually sent.
     */
    public AdrServiceClient(String endpointUrl, String instance) {

        this.instance = instance;

        // Création du service ADR et de son port
        ADR adrService = new ADR(TlsiUtil.localiserADR(), serviceName);

        // WS-Addressing is enabled so that the AttributedURIType message id built by newMessageId
        // can travel with each call.
        port = adrService.getPort(soapServiceName, ADRServicePortType.class, new WebServiceFeature[]{new AddressingFeature()});

        // Déclarer le SOAP Handler
        Binding binding = ((BindingProvider) port).getBinding();
        // The chain is read, extended and then set back, because a JAX-WS binding only applies a
        // handler list that is passed to setHandlerChain.
        List handlerChain = binding.getHandlerChain();

        handler = new CpsAssertionHandler();
        handlerChain.add(handler);
        binding.setHandlerChain(handlerChain);

        // Configuration de la socket SSL et de l'adresse du endpoint
        Map<String, Object> requestContext = ((BindingProvider) port).getRequestContext();
        // Both properties go into the request context of this port, so they apply to every call
        // made through it.
        requestContext.put("com.sun.xml.ws.transport.https.client.SSLSocketFactory", createSocketFactory());
        requestContext.put("javax.xml.ws.service.endpoint.address", endpointUrl);

    }


    /**
     * A new CndaConfigurator is created per call, so the injection setting is read again each
     * time; the file is used only when activation is on and a file name is set. A null empreinteCv
     * gives a null card serial number, which logTrace writes as an empty field.
     */
    public final EmpreinteADR fetchEmpreinte(ReaderEntry config, Date dateReference, String idAssure, String nomLps, String versLps,
            String idamLps, CriteresAdr adr, EmpreinteCarteVitale empreinteCv) {

        CndaConfigurator config2;
        EmpreinteADR result;

        config2 = new CndaConfigurator();

        if (config2.isActivation() && config2.getFichierInjectionADR() != null) {
            result = parseReponse(config2.getFichierInjectionADR());
        } else {
            result = requestAdr(config, dateReference, idAssure, nomLps, versLps, idamLps, adr, empreinteCv == null ? null : empreinteCv.getNumSerieCV());
        }

        return result;

    }


    private EmpreinteADR requestAdr(ReaderEntry config, Date dateReference, String idAssure, String nomLps, String versLps, String idamLps, CriteresAdr adr, String numSerieCv) {

        // The start time serves both to measure the call duration and, as dateOperation, to
        // timestamp both contexts and the trace line.
        long tmpTraceDebut = System.currentTimeMillis();

        Date dateOperation = new Date(tmpTraceDebut);

        EmpreinteADR reponse = null;
        AttributedURIType idRequete = null;
        String traceCodeErreurBusiness = null;
        String traceSubCodeErreur = null;
        String traceEmetteur = null;

        try {

            this.config = config;

            // The keystore comes from the card reader that the supplied configuration resolves to;
            // the signing certificate is then read from it by its alias.
            keyStore = CpsReaderManager.getKeyStore(CpsReaderManager.resolveReaderId(this.config));

            X509Certificate certificate = (X509Certificate) keyStore.getCertificate("Certificat de Signature CPS");

            // Must run before the port call, since the handler in the chain uses this keystore,
            // insured id and card serial number while the request is sent.
            handler.configure(keyStore, idAssure, numSerieCv);

            // The common name of the certificate subject, read in RFC 1779 form, becomes the
            // emitter of both contexts and the CPS name field of the trace line.
            traceEmetteur = CpsReaderManager.extractCommonName(certificate.getSubjectX500Principal().getName("RFC1779"));

            // Construction du contexte
            ContexteBAM contexteBAM = buildContexte(dateOperation, adr, traceEmetteur);

            ContexteLPS contexteLPS = buildContexteLps(dateOperation, traceEmetteur, nomLps, versLps, idamLps, instance);

            // A fresh random UUID per call; it is also the first field of the trace line, on
            // success and on a fault.
            idRequete = newMessageId();

            RequeteSEREQADR requete = buildRequete(dateReference, adr);

            // appel du service ADR
            ReponseSEINFOADR reponseSEINFOADR = port.acquerirLesDroits(null, idRequete, contexteBAM, contexteLPS, requete);

            long tmpTraceFin = System.currentTimeMillis();

            // Null sub-code and error code make logTrace record the call as OK with an empty
            // business code.
            logTrace(idRequete.getValue(), DateUtil.formaterAAAAMMJJ(dateOperation), (tmpTraceFin - tmpTraceDebut), idAssure, traceEmetteur, versLps, instance, nomLps, numSerieCv, null, null);

            // Conversion en réponse ADR WD
            ResponseMapper responseMapper = new ResponseMapper();

            reponse = responseMapper.map(reponseSEINFOADR);

        } catch (InvalidNameException e) {

            // The keystore is dropped so no partly used keystore remains on the instance, then the
            // error is rethrown as a FatalError.
            keyStore = null;
            logger.error("Problème de nommage lors de l'interprétation du Certificat de Signature de la CPx : {}", e.getMessage());
            throw new FatalError("Problème de nommage lors de l'interprétation du Certificat de Signature de la CPx", e);

        } catch (KeyStoreException e) {

            keyStore = null;
            logger.error("Problème de keystore lors de l'interprétation du Certificat de Signature de la CPx : {}", e.getMessage());
            throw new FatalError("Problème de keystore lors de l'interprétation du Certificat de Signature de la CPx", e);

        } catch (SOAPFaultException e) {

            // The duration is measured again so that failed calls are traced with their own
            // elapsed time.
            long tmpTraceFin = System.currentTimeMillis();

            String soapReasonCode = null;
            String reasonText = null;

            SOAPFault soapFault = e.getFault();

            reasonText = soapFault.getFaultString();
            soapReasonCode = soapFault.getFaultCode();

            logger.debug(new StringBuilder("\nSOAPFaultException : Code = ").append(soapReasonCode).append(" - Reason text = ").append(reasonText).toString());

            // Each non-null sub-code overwrites the previous one, so the trace keeps the last;
            // QName.toString gives the form {namespace}localPart.
            Iterator<QName> i1 = soapFault.getFaultSubcodes();
            while (i1.hasNext()) {
                String subCodeText = i1.next().toString();
                if (subCodeText != null) {
                    traceSubCodeErreur = subCodeText;
                    logger.debug(new StringBuilder(" - subCodeText = ").append(subCodeText).toString());
                }
            }

            // Only detail entries whose local name is Erreur are read; if several exist, the code
            // of the last one is traced, and messageID and severity are only logged.
            if (soapFault.getDetail() != null) {
                if (soapFault.getDetail().hasChildNodes()) {
                    Iterator<?> i = soapFault.getDetail().getDetailEntries();
                    while (i.hasNext()) {
                        DetailEntry entry = (DetailEntry) i.next();
                        logger.debug(new StringBuilder("DetailEntry = ").append(entry.getElementName().getLocalName()).toString());
                        if (entry.getElementName().getLocalName().equals("Erreur")) {
                            traceCodeErreurBusiness = entry.getAttributeValue(new QName("code"));
                            String messageID = entry.getAttributeValue(new QName("messageID"));
                            String severite = entry.getAttributeValue(new QName("severite"));
                            String value = entry.getValue();
                            logger.debug(new StringBuilder("value = ").append(value).toString());
                            logger.debug(new StringBuilder("code = ").append(traceCodeErreurBusiness).append(", messageID = ").append(messageID)
                                    .append(", severite = ").append(severite).toString());
                        }
                    }
                }
            }

            // Logged before rethrowing so that a failed call still leaves its trace line with the
            // sub-code and business code.
            logTrace(idRequete.getValue(), DateUtil.formaterAAAAMMJJ(dateOperation), (tmpTraceFin - tmpTraceDebut), idAssure, traceEmetteur, versLps, instance, nomLps, numSerieCv, traceSubCodeErreur, traceCodeErreurBusiness);

            // Only SOAP faults are traced and wrapped here; other runtime failures of the call
            // leave the method without a trace line.
            throw new AdrException(e);

        }

        return reponse;

    }


    /**
     * The protocol name comes from AreaFseConfigurator; passing null to init makes SSLContext use
     * the default key managers, trust managers and random source of the installed providers.
     */
    private SSLSocketFactory createSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance(AreaFseConfigurator.getInstance().getProtocoleTLSi());
            sslContext.init(null, null, null);
            return sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            logger.error("Problème d'algorithme HTTPS : {}", e.getMessage());
            throw new FatalError("Problème d'algorithme HTTPS", e);
        } catch (KeyManagementException e) {
            logger.error("Problème de gestion de clé : {}", e.getMessage());
            throw new FatalError("Problème de gestion de clé", e);
        }
    }


    /**
     * Writes 14 fields, each terminated by a semicolon: id, date, duration, two empty fields,
     * insured id, CPS name, LPS version, instance, LPS name, card serial, one empty field, status
     * and business code. For example, a 350 ms success with no card serial gives
     * "...;350;;;...;;;OK;;". A null sub-code becomes OK and a null code an empty field, while
     * other null values are appended as the text null.
     */
    private static void logTrace(String idTransaction, String datePrestation, long dureeAppel, String idAssure, String nomCps, String versLps, String instance, String nomLps, String numSerieCv,
            String subCodeErreur, String codeErreur) {
        StringBuilder b = new StringBuilder();
        b.append(idTransaction).append(';');
        b.append(datePrestation).append(';');
        b.append(dureeAppel).append(';');
        b.append(';').append(';');// Champs non renseignés
        b.append(idAssure).append(';');
        b.append(nomCps).append(';');
        b.append(versLps).append(';');
        b.append(instance).append(';');
        b.append(nomLps).append(';');
        b.append(numSerieCv == null ? "" : numSerieCv).append(';');
        b.append(';');// Champ non renseigné
        b.append(subCodeErreur == null ? "OK" : subCodeErreur).append(';');
        b.append(codeErreur == null ? "" : codeErreur).append(';');
        requestLogger.debug(b.toString());
    }


    /**
     * Parses the file into a namespace-aware DOM with DOCTYPE declarations refused, takes the
     * first Reponse element in the urn:ir:se_info_adr namespace and unmarshals it with
     * ReponseSEINFOADR given explicitly, so the element's name need not match a JAXB root
     * declaration. The result then goes through the same ResponseMapper as a live response.
     */
    private static EmpreinteADR parseReponse(String injectionFile) {

        EmpreinteADR result = null;
        DocumentBuilderFactory factory;
        DocumentBuilder builder;
        Document injectionFileContent;
        Node reponseSeinfoadrAsNode;
        ReponseSEINFOADR reponseAdr;
        JAXBContext context;
        Unmarshaller unmarshaller;
        JAXBElement<ReponseSEINFOADR> je;
        ResponseMapper mapper;

        try {

            factory = DocumentBuilderFactory.newInstance();

            // Activer le parsing par namespace
            factory.setNamespaceAware(true);

            // Interdire les DTD (entités externes)
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);

            builder = factory.newDocumentBuilder();

            injectionFileContent = builder.parse(new File(injectionFile));

            // Sélection de la balise Reponse...
            reponseSeinfoadrAsNode = injectionFileContent.getElementsByTagNameNS("urn:ir:se_info_adr", "Reponse").item(0);

            // ... pour forcer le mapping vers la classe attendue
            context = JAXBContext.newInstance(ReponseSEINFOADR.class);

            unmarshaller = context.createUnmarshaller();

            je = unmarshaller.unmarshal(new DOMSource(reponseSeinfoadrAsNode), ReponseSEINFOADR.class);

            reponseAdr = je.getValue();

            // Transformation en réponse ADR WD
            mapper = new ResponseMapper();

            result = mapper.map(reponseAdr);

        } catch (AdrException e) {

            // Rethrown unchanged so that an AdrException raised while mapping is not wrapped a
            // second time by the generic catch below.
            throw e;

        } catch (Exception e) {

            logger.error("Problème d'injection de la réponse ADR depuis le fichier [{}] : {}", injectionFile, e.getMessage());
            throw new AdrException("Problème d'injection de la réponse ADR depuis le fichier [" + injectionFile + "]", e);

        }

        return result;

    }


    /**
     * The NIR is split into its first 13 characters and last 2: a 15-character "123456789012345"
     * gives number "1234567890123" and key "45". A NIR of 13 characters or fewer yields
     * overlapping parts, because StringUtils.left and right return the whole string when it is
     * shorter than the requested length.
     */
    private static ContexteBAM buildContexte(Date date, CriteresAdr adr, String traceEmetteur) {
        ContexteBAM contexteBam = new ContexteBAM();
        contexteBam.setVersion(bamVersion);
        contexteBam.setId(UUID.randomUUID().toString());
        contexteBam.setTemps(date);
        contexteBam.setEmetteur(traceEmetteur);

        // Couverture de l'assuré
        Couverture couverture = new Couverture();
        couverture.setGrandRegime(adr.getCodeRegime().getCode());
        couverture.setOrganisme(adr.getCaisseGest());
        couverture.setCodeCentre(adr.getCentreGest());
        // NIR Assuré
        Assure assure = new Assure();
        NIR nir = new NIR();
        nir.setNum(StringUtils.left(adr.getNir(), 13));
        nir.setCle(StringUtils.right(adr.getNir(), 2));
        assure.setId(nir);
        couverture.setASSURE(assure);
        // BENEFICIAIRE
        Beneficiaire beneficiaire = new Beneficiaire();
        // The yyyyMMdd birth date is rewritten with dashes: "12345678" becomes "1234-56-78".
        beneficiaire.setDateNai(formatDate(adr.getDateNaissance(), "-"));
        beneficiaire.setRang(adr.getRangNaissance());
        // NIR certifié du bénéficiaire s'il est renseigné
        if (adr.getNirCertifie() != null) {
            NIRCertifie nirBenef = new NIRCertifie();
            nirBenef.setNum(StringUtils.left(adr.getNirCertifie(), 13));
            nirBenef.setCle(StringUtils.right(adr.getNirCertifie(), 2));
            beneficiaire.setNir(nirBenef);
        }
        couverture.setBENEFICIAIRE(beneficiaire);
        contexteBam.setCOUVERTURE(couverture);
        return contexteBam;
    }


    /**
     * The LPS context shares the operation time and emitter with the BAM context but gets its own
     * random id.
     */
    private static ContexteLPS buildContexteLps(Date date, String traceEmetteur, String nomLps, String versLps, String idamLps, String instance) {
        ContexteLPS contexteLps = new ContexteLPS();
        contexteLps.setVersion(lpsVersion);
        contexteLps.setId(UUID.randomUUID().toString());
        contexteLps.setTemps(date);
        contexteLps.setEmetteur(traceEmetteur);
        LOGICIEL lps = new LOGICIEL();
        IdentiteStringRef idam = new IdentiteStringRef();
        idam.setR(identifierType);
        idam.setValue(idamLps);
        lps.setIDAM(idam);
        lps.setVersion(versLps);
        lps.setInstance(instance);
        lps.setNom(nomLps);
        contexteLps.setLPS(lps);
        return contexteLps;
    }


    private static AttributedURIType newMessageId() {
        AttributedURIType idRequete = new AttributedURIType();
        idRequete.setValue(UUID.randomUUID().toString());
        return idRequete;
    }


    /**
     * Repeats in the request body the birth date, birth rank, insured NIR and optional certified
     * NIR already placed in the BAM context, with the same 13 plus 2 split and dashed date.
     */
    private static RequeteSEREQADR buildRequete(Date dateReference, CriteresAdr adr) {
        RequeteSEREQADR requete = new RequeteSEREQADR();
        requete.setDatedeReference(dateReference);
        // Bénéficiaire de soins
        BeneficiaireDeSoinsSEREQADR beneficiaireDeSoins = new BeneficiaireDeSoinsSEREQADR();
        beneficiaireDeSoins.setDatedeNaissance(formatDate(adr.getDateNaissance(), "-"));
        SituationAdministrativeAMOSEREQADR sitAdminAMO = new SituationAdministrativeAMOSEREQADR();
        sitAdminAMO.setRangdeNaissance(adr.getRangNaissance());
        beneficiaireDeSoins.setSituationAdministrativeAMO(sitAdminAMO);
        // NIR assuré
        AssureSEREQADR assure = new AssureSEREQADR();
        MatriculeSEREQADR matricule = new MatriculeSEREQADR();
        matricule.setNum(StringUtils.left(adr.getNir(), 13));
        matricule.setCle(StringUtils.right(adr.getNir(), 2));
        assure.setNIRassure(matricule);
        beneficiaireDeSoins.setAssure(assure);
        // NIR certifié s'il est renseigné
        if (adr.getNirCertifie() != null) {
            MatriculeSEREQADR nirBenef = new MatriculeSEREQADR();
            nirBenef.setNum(StringUtils.left(adr.getNirCertifie(), 13));
            nirBenef.setCle(StringUtils.right(adr.getNirCertifie(), 2));
            beneficiaireDeSoins.setNIRcertifie(nirBenef);
        }
        requete.setBeneficiaireDeSoins(beneficiaireDeSoins);
        return requete;
    }


    /**
     * Only the first 8 characters are read, any extra ones are ignored, and an input shorter than
     * 8 characters makes substring throw StringIndexOutOfBoundsException.
     */
    private static String formatDate(String date, String delimiter) {
        if (date == null) {
            logger.warn("Date ne peut être NULL");
            throw new IllegalArgumentException("Date ne peut être NULL");
        }
        return date.substring(0, 4) + delimiter + date.substring(4, 6) + delimiter + date.substring(6, 8);
    }

}
