package com.welnovia.areafse.connect.transmission;

import com.welnovia.areafse.commons.dto.teletransmission.aller.MsgAllerPourEnvoiDto;
import com.welnovia.areafse.commons.enums.ContentDescription;
import com.welnovia.areafse.commons.exception.CertificatIntrouvableException;
import com.welnovia.areafse.commons.exception.CryptoException;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.ServeurLDAPInaccessibleException;
import com.welnovia.areafse.connect.util.CertificateManager;
import com.sun.mail.smtp.SMTPMessage;
import com.sun.mail.smtp.SMTPTransport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.X509Certificate;
import java.util.zip.GZIPOutputStream;

import javax.activation.DataHandler;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.util.ByteArrayDataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe permettant de convertir un {@link MsgAllerPourEnvoiDto} en un message
 * {@link SMTPMessage} pouvant être transmis au serveur SMTP.
 *
 */
final class EdiMailMessage extends SMTPMessage {

    /** Logger de la classe */
    private static final Logger logger =
            LoggerFactory.getLogger(EdiMailMessage.class.getName());

    /** Type d'un contenu EDI (PJ) */
    private static final String CONTENT_TYPE = "Application/EDI-consent";

    /** Type d'encodage des données */
    private static final String ENCODING_BASE64 = "BASE64";

    /**
     * Construit un nouveau {@link EdiMailMessage} vide associé à une session
     * {@link Session}.
     *
     * @param session session JavaMail
     */
    private EdiMailMessage(final Session session) {
        super(session);
    }

    /**
     * Construit un nouveau {@link EdiMailMessage} à partir d'un flux.
     *
     * @param session session JavaMail
     * @param in      flux source
     */
    private EdiMailMessage(final Session session, final InputStream in) throws MessagingException {
        super(session, in);
    }

    /**
     * Construit un nouveau {@link EdiMailMessage} à partir d'un
     * {@link MsgAllerPourEnvoiDto}.
     *
     * @param session session JavaMail
     * @param msgAller le {@link MsgAllerPourEnvoiDto} en informations
     *                 supplémentaires nécessaires à la construction de l'entité
     *                 EDI
     *
     * @see EdiMailMessage#EdiMailMessage(Session, MsgAllerPourEnvoiDto, byte[])
     */
    public EdiMailMessage(final Session session,
                          final MsgAllerPourEnvoiDto msgAller) {
        // The DTO's own content becomes the attachment, before any compression or encryption.
        this(session, msgAller, msgAller.getContenu());
    }

    /**
     * Construit un nouveau {@link EdiMailMessage} à partir d'un
     * {@link MsgAllerPourEnvoiDto} et d'un contenu.
     *
     * @param session session JavaMail
     * @param msgAller le {@link MsgAllerPourEnvoiDto} en informations
     *                 supplémentaires nécessaires à la construction de l'entité
     *                 EDI
     * @param content le contenu EDI à utiliser pour la construction
     */
    public EdiMailMessage(final Session session,
                          final MsgAllerPourEnvoiDto msgAller,
                          final byte[] content) {
        // The headers are set first, then the content is compressed, then encrypted. An address or
        // MIME failure becomes a FatalError, and only an encryption failure is tolerated.
        super(session);
        logger.debug("Conversion d'un message en entité Mime...");

        // This is declared outside the try so the finally block can close it. It stays null unless
        // compression was requested.
        GZIPOutputStream gin = null;
        try {
            // Construction des destinataires
            setFrom(new InternetAddress(msgAller.getAdrEmet()));
            setRecipient(RecipientType.TO,
                         new InternetAddress(msgAller.getAdrDest()));
            setSubject(msgAller.getSubject());

            // Ajout d'une extension ESMTP si supportée par le serveur SMTP
            if (session.getTransport() instanceof SMTPTransport) {
                // ENVID is set only when the transport is an SMTPTransport and the server
                // advertises the extension. Spaces in the subject become underscores, e.g. "A B"
                // gives ENVID='A_B'.
                if (((SMTPTransport) session.getTransport())
                        .supportsExtension("ENVID")) {
                    setMailExtension("ENVID='" + msgAller.getSubject()
                                    .replace(" ", "_") + "'");
                }
            }

            // Création du contenu, avec compression si besoin
            byte[] tmpContent;
            // Compression comes before encryption, so when both apply the gzip output is what gets
            // encrypted.
            if (msgAller.isCompression()) {
                ByteArrayOutputStream bout = new ByteArrayOutputStream();
                try {
                    // Compression
                    gin = new GZIPOutputStream(bout);
                    gin.write(content);
                    // finish() writes the gzip trailer, so bout holds a complete stream before
                    // toByteArray() is read below.
                    gin.finish();
                } catch (IOException ex) {
                    logger.error("Problème d'E/S lors de la compression du "
                                         + "contenu du message : {}",
                                 ex.getMessage());
                    throw new FatalError("Problème d'E/S lors de la "
                                                 + "compression du contenu du "
                                                 + "message", ex);
                }
                tmpContent = bout.toByteArray();
            } else {
                tmpContent = content;
            }

            // Chiffrement, si demandé
            boolean chiffrement = false;
            if (msgAller.isChiffrement()) {
                // If encryption fails, the message is sent in clear. The flag stays false so the
                // description carries no K.
                try {
                    tmpContent = encryptAttachments(msgAller, tmpContent);
                    // Chiffrement réussi
                    chiffrement = true;
                } catch (CryptoException ex) {
                    // Chiffrement échoué, on continue sans, mais on émet un
                    // avertissement
                    logger.error("Impossible de chiffrer le message, il sera "
                                         + "envoyé en clair [subject={}] : {}",
                                 msgAller.getSubject(), ex.getMessage());
                }
            }

            // Mise-à-jour de la description du contenu selon l'état de
            // compression/chiffrement
            if (chiffrement) {
                // The suffix reflects what was actually applied: "/ZK" for compressed and
                // encrypted, "/K" for encrypted, "/Z" for compressed, none otherwise. For example,
                // a compressed message whose encryption failed gets "<code>/Z".
                if (msgAller.isCompression()) {
                    setDescription(msgAller.getContentDesc().getCode() + "/ZK");
                } else {
                    setDescription(msgAller.getContentDesc().getCode() + "/K");
                }
            } else if (msgAller.isCompression()) {
                setDescription(msgAller.getContentDesc().getCode() + "/Z");
            } else {
                setDescription(msgAller.getContentDesc().getCode());
            }

            // Ajout du nom du fichier pour les envois CESI, construit à partir
            // des éléments du sujet
            if ((msgAller.getContentDesc() == ContentDescription.CESI)
                    || (msgAller.getContentDesc()
                    == ContentDescription.CESI_TEST)) {
                // A CESI subject must split on '/' into at least three parts. For "a/b/c" the file
                // name is "b-RR-c.gz". With fewer parts, indexing throws, and nothing here catches
                // that.
                String[] parts = msgAller.getSubject().split("/");
                setFileName(parts[1] + "-RR-" + parts[2] + ".gz");
            }

            // Encodage du contenu en BASE64
            ByteArrayDataSource ds = new ByteArrayDataSource(tmpContent, CONTENT_TYPE);
            setDataHandler(new DataHandler(ds));
            // This header tells the transport to base64-encode the binary attachment.
            setHeader("Content-Transfer-Encoding", ENCODING_BASE64);
        } catch (AddressException ex) {
            logger.error("Problème lors du parsing d'une adresse mail : {}",
                         ex.getMessage());
            throw new FatalError("Problème lors du parsing d'une adresse mail",
                                 ex);
        } catch (MessagingException ex) {
            logger.error("Problème lors de l'affectation d'une valeur à un "
                                 + "champ de l'entité MIME : {}",
                         ex.getMessage());
            throw new FatalError("Problème lors de l'affectation d'une valeur "
                                         + "à un champ de l'entité MIME", ex);
        } finally {
            // Fermeture du GZIP
            try {
                // The content was already captured after finish(), so a close failure is only
                // logged.
                if (gin != null) {
                    gin.close();
                }
            } catch (IOException ex) {
                logger.warn("Problème d'E/S lors de la fermeture du "
                                    + "GZIPOutputStream : {}", ex.getMessage());
            }
        }
        logger.debug("Message convertit en entité Mime avec succès");
    }

    /**
     * When the subject is non-empty it is used verbatim as the Message-ID. Otherwise JavaMail's
     * generated identifier is kept. JavaMail calls this while updating headers before sending.
     */
    @Override
    protected final void updateMessageID() throws MessagingException {
        String subject = getSubject();
        if ((subject == null) || subject.isEmpty()) {
            super.updateMessageID();
        } else {
            // Le sujet sert d'identifiant du message
            setHeader("Message-ID", subject);
        }
    }

    /**
     * Chiffre le contenu donné avec le certificat correspondant au
     * destinataire et au type de contenu du message.
     *
     * @param params le message à envoyer
     * @param content le contenu à chiffrer
     * @return le contenu chiffré
     *
     * @throws CryptoException lorsqu'un problème survient lors du chiffrement
     *                         (ex.
     *                         {@link CertificatIntrouvableException},
     *                         {@link ServeurLDAPInaccessibleException})
     */
    private static byte[] encryptAttachments(
            final MsgAllerPourEnvoiDto params, final byte[] content) {
        // Certificate choice follows a fixed precedence. The OCT flag wins and uses the recipient
        // address. The CNDA flag comes next. Otherwise the choice depends on content type and test
        // or real mode.
        X509Certificate cert;
        try {
            // OCT: certificat du destinataire
            if (params.isTopOct()) {
                cert = CertificateManager.getInstance().getOctCertificate(
                        params.getAdrDest());
            } else if (params.isTopCnda()) {
                // TOP CNDA: certificats de test
                switch (params.getContentDesc()) {
                    // In CNDA mode the DRE variants share one certificate, and every other content
                    // type uses a second one. Both are requested with true.
                    case DRE_TEST:
                    case DRE:
                    case DRE_DEMO:
                        cert = CertificateManager.getInstance().getCertificate(
                                "amc_pj.vn@debug.rss.fr", true);
                        break;
                    default:
                        cert = CertificateManager.getInstance().getCertificate(
                                "amo_pj.vn@debug.rss.fr", true);
                        break;
                }
            } else {
                // Sinon, certificat selon le type de contenu et le mode
                // (test ou réel)
                switch (params.getContentDesc()) {
                    // Real DRE has its own certificate. DRE_TEST and DRE_DEMO share one. The
                    // default branch covers every content type not listed, including real FSE.
                    case DRE:
                        cert = CertificateManager.getInstance().getCertificate(
                                "amc_pj.reel@reel.rss.fr", false);
                        break;
                    case DRE_TEST:
                    case DRE_DEMO:
                        cert = CertificateManager.getInstance().getCertificate(
                                "amc_pj.test@test.rss.fr", false);
                        break;
                    case CESI:
                        cert = CertificateManager.getInstance().getCertificate(
                                "cesi_pj.reel@reel.rss.fr", false);
                        break;
                    case CESI_TEST:
                        cert = CertificateManager.getInstance().getCertificate(
                                "cesi_pj.test@test.rss.fr", true);
                        break;
                    case FSE_TEST:
                    case FSE_DEMO:
                        cert = CertificateManager.getInstance().getCertificate(
                                "amo_pj.test@test.rss.fr", false);
                        break;
                    default:
                        cert = CertificateManager.getInstance().getCertificate(
                                "amo_pj.reel@reel.rss.fr", false);
                        break;
                }
            }
        } catch (CertificatIntrouvableException ex) {
            // Lookup failures are rethrown as CryptoException, which the constructor catches so
            // the message goes out unencrypted.
            logger.warn("Certificat Introuvable pour le chiffrement de PJ : {}",
                        ex.getMessage());
            throw new CryptoException("Certificat Introuvable pour le "
                                              + "chiffrement de PJ", ex);
        } catch (ServeurLDAPInaccessibleException ex) {
            logger.warn("Serveur LDAP inaccessible pour le chiffrement de PJ : "
                                + "{}", ex.getMessage());
            throw new CryptoException("Serveur LDAP inaccessible pour le "
                                              + "chiffrement de PJ", ex);
        }
        return CertificateManager.getInstance()
                .encryptForCertificate(content, cert);
    }
}
