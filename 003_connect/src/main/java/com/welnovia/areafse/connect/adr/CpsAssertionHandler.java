/*
 * Outbound SOAP handler that puts a WS-Security header carrying SAML 2.0 assertions into outgoing
 * messages and logs the messages and faults it handles. The caller first passes a key store, a
 * billing id and an optional Vitale id to configure, which drops any cached assertion whose
 * certificate or Vitale id changed or that grew too old. On an outbound message, addSecurityHeader
 * replaces an existing Security header. It builds the signed CPS assertion, and the unsigned
 * Vitale assertion when a Vitale id is set, only if no cached DOM copy exists, then appends copies
 * of both. The certificate, ids, issue times and cached elements are instance state shared between
 * configure and the message path.
 */
package com.welnovia.areafse.connect.adr;

import java.io.ByteArrayOutputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

import javax.naming.InvalidNameException;
import javax.security.auth.x500.X500Principal;
import javax.xml.namespace.QName;
import javax.xml.soap.Name;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPHeaderElement;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.wss4j.common.crypto.MerlinDevice;
import org.apache.wss4j.common.saml.OpenSAMLUtil;
import org.apache.wss4j.common.saml.SamlAssertionWrapper;
import org.apache.wss4j.common.saml.bean.AttributeBean;
import org.apache.wss4j.common.saml.bean.AttributeStatementBean;
import org.apache.wss4j.common.saml.bean.SubjectBean;
import org.apache.wss4j.common.saml.builder.SAML2ComponentBuilder;
import org.joda.time.DateTime;
import org.opensaml.saml2.core.Assertion;
import org.opensaml.saml2.core.Issuer;
import org.opensaml.saml2.core.NameID;
import org.opensaml.saml2.core.Subject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

import com.welnovia.areafse.connect.cps.CpsReaderManager;

/**
 * configure must run before the first outbound message, because building the CPS assertion reads
 * the certificate and key store it sets; close keeps nothing per message, so cached assertions
 * live as long as this handler instance.
 */
public class CpsAssertionHandler implements SOAPHandler {

    private static Logger logger = LoggerFactory.getLogger(CpsAssertionHandler.class.getName());

    private static String wssecurityNamespace = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";

    private static final String billingIdAttributeName = "identifiantFacturation";
    private static final String specialtyCodeAttributeName = "codeSpecialiteAMO";
    private static final String vitaleQualifier = "VITALE";
    private static final String idPrefix = "_";
    private static final String defaultSpecialtyCode = "80";
    /**
     * 55 minutes is 3,300,000 ms; configure discards the cached CPS assertion once more than this
     * has passed since createCpsAssertion stamped cpsAssertionIssueTime.
     */
    private static final long cpsAssertionMaxAgeMillis = 55 * 60 * 1000;
    /**
     * 15 minutes is 900,000 ms, the same kind of age limit applied to the Vitale assertion.
     */
    private static final long vitaleAssertionMaxAgeMillis = 15 * 60 * 1000;

    private KeyStore keyStore;
    private String billingId;
    private String vitaleId;

    /**
     * Certificate the cached CPS assertion was built from; configure compares the key store's
     * current certificate against it.
     */
    private X509Certificate certificate;
    /**
     * Issue times are epoch milliseconds, set only when an assertion is created; while they are 0,
     * the first configure call sees any assertion as expired.
     */
    private long cpsAssertionIssueTime;
    /**
     * Cached DOM forms of the assertions; null means the next outbound message rebuilds them.
     */
    private Element cpsAssertionElement;
    private long vitaleAssertionIssueTime;
    private Element vitaleAssertionElement;

    public final void configure(KeyStore keyStore, String billingId, String vitaleId)
            throws KeyStoreException {
        this.keyStore = keyStore;
        this.billingId = billingId;
        // The same alias selects the signing key in createCpsAssertion.
        X509Certificate certificate = (X509Certificate) keyStore.getCertificate("Certificat de Signature CPS");
        long currentTime = System.currentTimeMillis();
        // Example: an assertion created at T and configure called at T + 56 min gives 3,360,000 >
        // 3,300,000, so the cached element is dropped; a different certificate drops it whatever
        // its age.
        if (!certificate.equals(this.certificate)
                || (currentTime - cpsAssertionIssueTime) > cpsAssertionMaxAgeMillis) {
            this.certificate = certificate;
            this.cpsAssertionElement = null;
        }
        // A null vitaleId always clears the cached Vitale element and stores null, so
        // addSecurityHeader then adds no Vitale assertion.
        if (vitaleId == null || !vitaleId.equals(this.vitaleId)
                || (currentTime - vitaleAssertionIssueTime) > vitaleAssertionMaxAgeMillis) {
            this.vitaleId = vitaleId;
            this.vitaleAssertionElement = null;
        }
    }

    /**
     * Only outbound messages get the header, but every message that reaches the logging step is
     * logged. A failure while building the header is logged and swallowed, and true is returned so
     * the handler chain continues.
     */
    private boolean addSecurityHeader(SOAPMessageContext context) {

        Boolean outboundProperty = (Boolean) context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);
        SOAPMessage message = context.getMessage();

        if (outboundProperty) {

            try {

                SOAPPart soapPart = message.getSOAPPart();
                SOAPEnvelope envelope = soapPart.getEnvelope();
                Name name = envelope.createName("Security", "wsse", wssecurityNamespace);
                // addHeaderElement below needs a header to exist.
                if (envelope.getHeader() == null) {
                    envelope.addHeader();
                }

                // Suppression de l'élément Security existant
                    Iterator iterator = envelope.getHeader().examineAllHeaderElements();
                    // Only the first Security header in the WS-Security namespace is removed; the
                    // break also ends iteration right after the header is modified.
                    while (iterator.hasNext()) {
                        SOAPHeaderElement soapHeaderElement = (SOAPHeaderElement) iterator.next();
                        QName qName = soapHeaderElement.getElementQName();
                        if ("Security".equals(qName.getLocalPart())
                                && wssecurityNamespace.equals(qName.getNamespaceURI())) {
                            envelope.getHeader().removeChild(soapHeaderElement);
                            break;
                        }
                    }

                // Fresh Security element; assertions are appended to it in order, CPS first, then
                // Vitale.
                SOAPHeaderElement securityElement = envelope.getHeader().addHeaderElement(name);

                // Assertion CPS : Création si nécessaire et ajout
                if (cpsAssertionElement == null) {
                    logger.debug("Cr\u00e9ation d'une nouvelle assertion CPS");
                    Assertion assertion = createCpsAssertion();
                    // Converted to DOM once and cached, so later messages reuse the same assertion
                    // ID and signature until configure clears it.
                    cpsAssertionElement = OpenSAMLUtil.toDom(assertion, null, true);
                } else {
                    logger.debug("R\u00e9utilisation de l'assertion CPS existante");
                }
                // importNode with deep=true copies the cached element into this message's
                // document, so the cached original stays unattached and can be copied again for
                // the next message.
                securityElement.appendChild(soapPart.importNode(cpsAssertionElement, true));

                // Assertion VITALE : Création si nécessaire et ajout
                if (vitaleId != null) {
                    if (vitaleAssertionElement == null) {
                        Assertion assertion = createVitaleAssertion();
                        vitaleAssertionElement = OpenSAMLUtil.toDom(assertion, null, true);
                    }
                    securityElement.appendChild(soapPart.importNode(vitaleAssertionElement, true));
                }

                // Commits the header edits to the message before it is written out.
                message.saveChanges();

            } catch (Exception e) {
                logger.error("Exception lors de la g\u00e9n\u00e9ration des assertions : {}", e);
            }
        }

        // This call sits outside the outbound check, so inbound messages are logged too.
        logSoapMessage(message);

        return true;
    }

    /**
     * Unsigned assertion whose issuer comes from getEncodedCertificateSubject and whose NameID is
     * the Vitale id padded with zeros to 12 characters, qualified as VITALE.
     */
    private Assertion createVitaleAssertion() throws Exception {
        Assertion assertion = SAML2ComponentBuilder.createAssertion();

        org.opensaml.saml2.core.Issuer issuer =
                SAML2ComponentBuilder.createIssuer(
                        getEncodedCertificateSubject());
        issuer.setFormat("urn:oasis:names:tc:SAML:1.1:nameid-format:X509SubjectName");
        assertion.setIssuer(issuer);
        // The underscore makes the ID start with a non-digit, as an XML ID requires; the random
        // UUID gives each assertion a distinct ID.
        assertion.setID(idPrefix + UUID.randomUUID().toString());

        // configure checks this stored time against the 15-minute limit.
        vitaleAssertionIssueTime = System.currentTimeMillis();
        assertion.setIssueInstant(new DateTime(vitaleAssertionIssueTime));

        // Subject
        SubjectBean subjectBean = new SubjectBean();
        // Example: vitaleId "12345" becomes "000000012345"; an id of 12 or more characters is left
        // unchanged.
        subjectBean.setSubjectName(StringUtils.leftPad(vitaleId, 12, '0'));
        Subject subject = SAML2ComponentBuilder.createSaml2Subject(subjectBean);
        NameID nameID = subject.getNameID();
        nameID.setNameQualifier(vitaleQualifier);
        // Confirmations are cleared so the subject carries only the NameID.
        subject.getSubjectConfirmations().clear();
        assertion.setSubject(subject);

        return assertion;
    }

    /**
     * Issuer is the full RFC 1779 subject, the subject NameID is the extracted subject qualified
     * by the card type, and the billing id and specialty code are added as attributes.
     */
    private Assertion createCpsAssertion() throws Exception {

        Assertion assertion = SAML2ComponentBuilder.createAssertion();

        org.opensaml.saml2.core.Issuer issuer =
                SAML2ComponentBuilder.createIssuer(getCertificateSubject());
        issuer.setFormat("urn:oasis:names:tc:SAML:1.1:nameid-format:X509SubjectName");
        assertion.setIssuer(issuer);

        assertion.setID(idPrefix + UUID.randomUUID().toString());

        cpsAssertionIssueTime = System.currentTimeMillis();
        assertion.setIssueInstant(new DateTime(cpsAssertionIssueTime));

        SamlAssertionWrapper wrapper = new SamlAssertionWrapper(assertion);
        MerlinDevice device = new MerlinDevice();
        device.setKeyStore(keyStore);
        // Signs with the key under the alias configure read the certificate from, using no key
        // password, exclusive canonicalization, RSA-SHA256 and a SHA-256 digest; false means the
        // key value is not sent.
        wrapper.signAssertion(
                "Certificat de Signature CPS", null, device,
                false, "http://www.w3.org/2001/10/xml-exc-c14n#",
                "http://www.w3.org/2001/04/xmldsig-more#rsa-sha256", "http://www.w3.org/2001/04/xmlenc#sha256");

        // Subject
        SubjectBean subjectBean = new SubjectBean();
        subjectBean.setSubjectName(getEncodedCertificateSubject());
        Subject subject = SAML2ComponentBuilder.createSaml2Subject(subjectBean);
        NameID nameID = subject.getNameID();
        // getGipCardType returns null when the extension is missing or unrecognised, which leaves
        // the qualifier null.
        nameID.setNameQualifier(getGipCardType());
        subject.getSubjectConfirmations().clear();
        assertion.setSubject(subject);

        // Attributs
        AttributeStatementBean attrStatementBean = new AttributeStatementBean();
        attrStatementBean.getSamlAttributes().add(createAttribute(billingIdAttributeName, billingId));
        // The specialty code is always the fixed default, whatever certificate is loaded.
        attrStatementBean.getSamlAttributes().add(createAttribute(specialtyCodeAttributeName, defaultSpecialtyCode));
        assertion.getAttributeStatements().addAll(
                SAML2ComponentBuilder.createAttributeStatement(Collections.singletonList(attrStatementBean)));

        return assertion;
    }

    /**
     * Wraps one value in a single-valued attribute identified by its qualified name.
     */
    private static AttributeBean createAttribute(String name, String value) {
        AttributeBean billingIdAttribute = new AttributeBean();
        billingIdAttribute.setQualifiedName(name);
        billingIdAttribute.setAttributeValues(Collections.singletonList(value));
        return billingIdAttribute;
    }

    private String getCertificateSubject() {
        // RFC 1779 format renders the distinguished name as comma-separated attribute=value pairs.
        return certificate.getSubjectX500Principal().getName(X500Principal.RFC1779);
    }

    private String getEncodedCertificateSubject() throws InvalidNameException {
        // InvalidNameException from extractCommonName propagates to the caller.
        return CpsReaderManager.extractCommonName(getCertificateSubject());
    }

    /**
     * The extension must be exactly 5 bytes long, and its last byte, 0 to 3, selects CPS, CPF,
     * CDE-CPE or CPA. A missing, empty, wrong-length or out-of-range value is logged and yields
     * null.
     */
    private String getGipCardType() {
        String gipCardType = null;
        byte[] gipCardTypeValues = certificate.getExtensionValue("1.2.250.1.71.1.2.2");
        if (gipCardTypeValues != null && gipCardTypeValues.length != 0) {
            if (gipCardTypeValues.length != 5) {
                logger.error("Ext GipCardType invalide");
            } else {
                switch (gipCardTypeValues[4]) {
                    case '\000':
                        gipCardType = "CPS";
                        break;
                    case '\001':
                        gipCardType = "CPF";
                        break;
                    case '\002':
                        gipCardType = "CDE-CPE";
                        break;
                    case '\003':
                        gipCardType = "CPA";
                        break;
                    default:
                        logger.error("GipCardType inconnu "
                                + gipCardTypeValues[4]);
                }
            }
        } else {
            logger.debug("Extension GipCardType non trouv\u00e9e");
        }
        return gipCardType;
    }

    private static void logSoapMessage(SOAPMessage message) {
        // Serialises the whole message to memory and logs it at debug level; write errors only
        // produce a warning, so logging does not interrupt the exchange.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            message.writeTo(os);
            logger.debug(os.toString());
            os.close();
        } catch (Exception e) {
            logger.warn("Exception [{}] pendant la g\u00e9n\u00e9ration de la trace SOAP : {}", e.getClass(), e.getMessage());
        } finally {
            // Covers the path where writeTo throws before the explicit close.
            IOUtils.closeQuietly(os);
        }
    }

    /**
     * Faults are only logged; returning true lets fault processing continue through the chain.
     */
    private boolean logFault(SOAPMessageContext context) {
        logSoapMessage(context.getMessage());
        return true;
    }

    /**
     * Nothing is released here, so cached assertions are kept for later messages.
     */
    @Override
    public void close(MessageContext context) {
    }

    /**
     * No header QNames are declared as understood by this handler.
     */
    @Override
    public Set getHeaders() {
        return Collections.emptySet();
    }

    @Override
    public boolean handleFault(MessageContext context) {
        return logFault((SOAPMessageContext) context);
    }

    /**
     * Messages in both directions arrive here; addSecurityHeader does the direction check.
     */
    @Override
    public boolean handleMessage(MessageContext context) {
        return addSecurityHeader((SOAPMessageContext) context);
    }

}
