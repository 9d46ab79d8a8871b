/*
 * Downloads every message in a POP3 INBOX, sorts each one into a delivery status notification
 * (DSN), a return message or quarantine, and records it through the remote teletransmission
 * service. receive drives the connection and the loop, parseDsn turns a multipart/report into a
 * DsnDto, and toQuarantine serializes a rejected message into a QuarantaineDto. Handled messages
 * are flagged DELETED and only removed when the folder is closed with expunge in the finally
 * block. The parsing helpers report failures by throwing unchecked exceptions, and the loop maps
 * each exception type to ignore, quarantine or abort.
 */
package com.welnovia.areafse.connect.transmission;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.DsnDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierRetourDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.MsgRetourDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.QuarantaineDto;
import com.welnovia.areafse.commons.enums.ContentDescription;
import com.welnovia.areafse.commons.exception.DoublonMessageException;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.MessageIgnoreException;
import com.welnovia.areafse.commons.exception.MessageIncorrectException;
import com.welnovia.areafse.commons.exception.ReceptionMessageException;
import com.welnovia.areafse.commons.service.remoting.TeletransmissionRemote;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.connect.affichage.Afficheur;
import com.welnovia.areafse.connect.util.CertificateManager;
import com.sun.mail.dsn.DeliveryStatus;
import com.sun.mail.dsn.MultipartReport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.Properties;

import javax.mail.BodyPart;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.InternetHeaders;
import javax.mail.internet.MailDateFormat;
import javax.mail.internet.MimeMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Worker de réception POP3.
 */
final class Pop3Receiver extends Reception {

        /** Logger du composant. */
        private static final Logger logger = LoggerFactory.getLogger(Pop3Receiver.class.getName());
        /** Type MIME des rfc822 utilisé dans les DSN. */
        private static final String rfc822ContentType = "message/rfc822";
        /** Format de date des messages des DSN. */
        private static MailDateFormat dateFormat = new MailDateFormat();

        /**
         * Constructeur.
         * 
         * @param paramPs paramètres du PS
         */
        public Pop3Receiver(final ParamPsDto paramPs) {
            super(paramPs);
        }

        /**
         * Réception des messages.
         * 
         * @param afficheur afficheur
         * @param remoting remoting
         * @param ipAdresse rappel des adresses IP
         */
        @Override
        public final void receive(final Afficheur afficheur, final TeletransmissionRemote remoting,
                final String ipAdresse) {
            Store store = null;
            Folder folder = null;
            try {
                // propriétés de la session mail POP3
                Properties props = System.getProperties();
                props.put("mail.pop3.connectiontimeout", "300000"); // 5 mn, en
                                                                    // millisec.
                props.put("mail.pop3.timeout", "300000"); // 5 mn, en
                                                          // millisec.
                // Désactive la commande TOP
                props.put("mail.pop3.disabletop", "true");

                // Implicit SSL with server identity checking is turned on only for port 995; any
                // other port, including 110, connects without these two SSL properties.
                if (params.getParamEmet().getPop3Port() == 995) {
                    props.put("mail.pop3.ssl.enable", "true");
                    props.put("mail.pop3.ssl.checkserveridentity", "true");
                }

                // Crée une session
                Session session = Session.getDefaultInstance(props, null);
                // Session.getDefaultInstance returns the JVM-wide shared session, and the
                // properties were written into the JVM system properties, so these settings are
                // visible to any other mail code in the same process.
                store = session.getStore("pop3");
                receptionLog.debug(
                        "Connexion au service POP3 ({}/{}:{})",
                        params.getParamEmet().getPop3Login(),
                        params.getParamEmet().getPop3Url(),
                        params.getParamEmet().getPop3Port());

                // Connects with host, port, login and password taken from the emitter parameters;
                // an authentication or network failure surfaces as a MessagingException and ends
                // in the ReceptionMessageException below.
                store.connect(params.getParamEmet().getPop3Url(),
                        params.getParamEmet().getPop3Port(),
                        params.getParamEmet().getPop3Login(),
                        params.getParamEmet().getPop3Pass());
                folder = store.getFolder("INBOX");

                receptionLog.
                        debug("Récupération du dossier INBOX");

                // READ_WRITE is required so that the DELETED flags set in the loop are honoured
                // when the folder is closed with expunge.
                folder.open(Folder.READ_WRITE);

                // The array holds lightweight message handles; headers and bodies are fetched from
                // the server when each message is parsed below.
                Message message[] = folder.getMessages();

                Message currentMessage;

                if (message.length == 0) {
                    receptionLog.
                            debug("Boîte de réception vide");
                } else {
                    receptionLog.
                            debug("{} message{} dans la boîte de réception", message.length,
                                    (message.length == 1 ? "" : "s"));

                    // Each message is handled in its own try, so an ignored, duplicate or
                    // malformed message does not stop the rest of the INBOX from being processed.
                    for (Message currentMessage2 : message) {
                        currentMessage = currentMessage2;
                        try {
                            // A multipart/report is treated as a DSN; every other content type
                            // goes to the return-message parser, which needs the emitter number
                            // and invoice identifier.
                            if (currentMessage.isMimeType("multipart/report")) {
                                DsnDto dsn = parseDsn((MimeMessage) currentMessage);
                                receptionLog.
                                        debug("Avis reçu : {} <-- {} ({} / {})", dsn.getAdrDest(),
                                                dsn.getAdrEmet(),
                                                dsn.getOriginalEnvId(),
                                                dsn.getAction());

                                // The DSN is recorded before the DELETED flag is set, so if this
                                // remote call throws, the message stays on the server and is
                                // fetched again on the next run.
                                remoting.enregistrerDsn(ipAdresse, dsn);
                            } else {
                                MsgRetourDto msgRetour = MsgRetourParser.
                                        parseMessage((MimeMessage) currentMessage, params.getParamEmet().getNumEmet(), params.getIdFact());
                                receptionLog.
                                        debug("Message reçu : {} <-- {} ({} / {}{})", msgRetour.getAdrDest(),
                                                msgRetour.getAdrEmet(),
                                                msgRetour.getSubject(),
                                                msgRetour.getContentDesc().getCode(),
                                                (msgRetour.isCompression() ? "/Z"
                                                : ""));

                                remoting.enregistrerMsgRetour(ipAdresse, msgRetour);
                                // An encryption rejection is a file rejection whose subject ends
                                // with /4015 or /4005, for example a subject ending in "/4015"
                                // with content description REJET_FICHIER.
                                if (msgRetour.getContentDesc() == ContentDescription.REJET_FICHIER
                                        && (msgRetour.getSubject().endsWith("/4015")
                                        || msgRetour.getSubject().endsWith("/4005"))) {
                                    logger.warn("Réception d'un rejet de chiffrement du NIR/CESI : {} [{}]",
                                            msgRetour.getSubject(), msgRetour.getAdrEmet());
                                    // Shows the user the content of the first file attached to the
                                    // rejection, together with the notice that new certificates
                                    // will be downloaded.
                                    afficheur.
                                            afficherContenuFichier(
                                                    "Rejet Chiffrement",
                                                    "Vous avez reçu un rejet de chiffrement."
                                                    + StringUtil.EOL
                                                    + "Le téléchargement des nouveaux certificats sera automatiquement réalisé à la prochaine télétransmission.",
                                                    ((FichierRetourDto) msgRetour.getListeFichier().get(0)).getContenu());
                                    // The shared certificate manager instance is used so that
                                    // removed certificates are no longer available to the rest of
                                    // the application.
                                    CertificateManager cm = CertificateManager.
                                            getInstance();

                                    // Each listed certificate entry is removed so that, as the
                                    // notice says, fresh certificates are downloaded at the next
                                    // transmission.
                                    cm.deleteCertificate("amc_pj.vn@debug.rss.fr", true);
                                    cm.deleteCertificate("amo_pj.vn@debug.rss.fr", true);
                                    cm.deleteCertificate("amc_pj.test@test.rss.fr", false);
                                    cm.deleteCertificate("amc_pj.reel@reel.rss.fr", false);
                                    cm.deleteCertificate("amo_pj.test@test.rss.fr", false);
                                    cm.deleteCertificate("amo_pj.reel@reel.rss.fr", false);
                                    cm.deleteCertificate("cesi_pj.test@test.rss.fr", true);
                                    cm.deleteCertificate("cesi_pj.reel@reel.rss.fr", false);
                                }
                            }
                            // Flagging only marks the message; it is actually removed from the
                            // server when folder.close(true) runs in the finally block.
                            currentMessage.setFlag(Flags.Flag.DELETED, true);
                        } catch (MessageIgnoreException e) {
                            // An ignored message is neither recorded nor flagged, so it stays in
                            // the mailbox and will be read again on every later run.
                            receptionLog.
                                    debug("Message ignoré :  {} ({}) / {}", currentMessage.getSubject(),
                                            currentMessage.getDescription(), e.getMessage());

                        } catch (DoublonMessageException e) {
                            receptionLog.
                                    debug("Message en doublon :  {} ({})", currentMessage.getSubject(),
                                            currentMessage.getDescription());

                            logger.info("Message en doublon : {}", e.getMessage());

                            // Duplicates are always quarantined with the exception text as the
                            // error label and then deleted; if toQuarantine throws FatalError, it
                            // escapes this loop and aborts the whole reception.
                            remoting.enregistrerQuarantaine(ipAdresse, toQuarantine((MimeMessage) currentMessage,
                                    e.getMessage()));
                            currentMessage.setFlag(Flags.Flag.DELETED, true);
                        } catch (MessageIncorrectException e) {
                            receptionLog.
                                    debug("Message non SV ou mal formaté :  {} ({}) / {}", currentMessage.getSubject(),
                                            currentMessage.getDescription(), e.getMessage());

                            logger.info("Message non SV ou mal formaté : {}", e.getMessage());

                            // A malformed or non-SV message is quarantined first, and removed from
                            // the server only when the emitter parameters ask for non-SV messages
                            // to be deleted; otherwise it is quarantined again on each run.
                            remoting.enregistrerQuarantaine(ipAdresse, toQuarantine((MimeMessage) currentMessage,
                                    e.getMessage()));
                            if (params.getParamEmet().isSupprimerNonSV()) {
                                currentMessage.setFlag(Flags.Flag.DELETED, true);
                            }
                        }
                    }
                }
            } catch (MessagingException e) {
                // Any failure reaching the store, the folder or a message attribute ends the whole
                // reception; the finally block still closes the folder, so messages already
                // flagged are removed.
                logger.
                        warn("Problème d'accès à un message, à ses attributs, au magasin ou au dossier : {}", e.getMessage());
                receptionLog.
                        error("Problème d'accès à un message, à ses attributs, au magasin ou au dossier : {}", e.getMessage());
                throw new ReceptionMessageException(
                        "Problème d'accès à un message, à ses attributs, au magasin ou au dossier",
                        e);
            } finally {
                try {
                    // close(true) expunges, which is what actually deletes every message flagged
                    // DELETED during the loop.
                    if (folder != null && folder.isOpen()) {
                        receptionLog.
                                error("Fermeture du dossier INBOX");

                        folder.close(true);
                    }
                } catch (MessagingException e) {
                    receptionLog.
                            error("Problème lors de la fermeture du dossier INBOX : {}", e.getMessage());

                    logger.
                            warn("Problème lors de la fermeture du dossier INBOX : {}", e.getMessage());
                }

                try {
                    // The store is closed only if it connected, so a failed connect does not cause
                    // a second error here.
                    if (store != null && store.isConnected()) {
                        receptionLog.
                                debug("Fermeture de la connexion au service POP3 ({}/{}:{})", params.getParamEmet().getPop3Login(),
                                        params.getParamEmet().getPop3Url(),
                                        params.getParamEmet().getPop3Port());

                        store.close();
                    }
                } catch (MessagingException e) {
                    receptionLog.
                            error("Problème lors de la fermeture de la connexion au service POP3  : {}", e.getMessage());

                    logger.
                            warn("Problème lors de la fermeture de la connexion au service POP3 : {}", e.getMessage());
                }
            }
        }

        /**
         * Traduction d'un DSN.
         * 
         * @param message le message sous forme MIME
         * @return le DSN
         */
        private DsnDto parseDsn(final MimeMessage message) {
            // Builds the DSN record from the message headers, the report part and the raw bytes;
            // any access, date or I/O problem is rethrown as MessageIncorrectException so receive
            // quarantines the message.
            DsnDto dsn = new DsnDto();

            dsn.setNumEmetPs(params.getParamEmet().getNumEmet());

            try {
                dsn.setDateEnvoi(message.getSentDate());
                dsn.setDateReception(new Date());

                // The sender is stored as the bare address via getAddress, while the recipient
                // below uses toString and so may include a display name.
                InternetAddress[] addresses = (InternetAddress[]) message.
                        getFrom();
                if (addresses != null && addresses.length > 0) {
                    dsn.setAdrEmet(addresses[0].getAddress());
                }

                addresses = (InternetAddress[]) message.
                        getRecipients(Message.RecipientType.TO);
                if (addresses != null && addresses.length > 0) {
                    dsn.setAdrDest(addresses[0].toString());
                }

                dsn.setSubject(message.getSubject());

                // The cast holds because receive only calls this method for multipart/report
                // messages, whose content JavaMail returns as a MultipartReport.
                MultipartReport report = (MultipartReport) message.getContent();

                // With no report part there is no arrival date, action or diagnostic; only the
                // original envelope id is recovered, from the subject of the returned message.
                if (report.getReport() == null) {
                    dsn.setDateArrival(null);
                    dsn.setAction(null);
                    dsn.setDiagnostic(null);

                    MimeMessage msgNiveauSup = report.getReturnedMessage();
                    if (msgNiveauSup != null) {
                        dsn.setOriginalEnvId(msgNiveauSup.getSubject());
                    } else {
                        // If no returned message is attached, every message/rfc822 body part is
                        // scanned; when several match, the subject of the last one is kept.
                        for (int i = 0; i < report.getCount(); i++) {
                            BodyPart bp = report.getBodyPart(i);
                            if (rfc822ContentType.equalsIgnoreCase(bp.getContentType()) && bp.getContent() instanceof MimeMessage) {
                                msgNiveauSup = (MimeMessage) bp.getContent();
                                dsn.setOriginalEnvId(msgNiveauSup.getSubject());
                            }
                        }
                    }
                } else if ((Object) report.getReport() instanceof DeliveryStatus) {
                    // A DeliveryStatus holds one per-message header block and one header block per
                    // recipient, read separately below.
                    DeliveryStatus dsnData = (DeliveryStatus) (Object) report.getReport();
                    InternetHeaders messageDSN = dsnData.getMessageDSN();

                    // The subject of the returned message takes priority; the Original-Envelope-Id
                    // header is used only when that gives no id.
                    MimeMessage msgNiveauSup = report.getReturnedMessage();
                    if (msgNiveauSup != null) {
                        dsn.setOriginalEnvId(msgNiveauSup.getSubject());
                    }

                    String[] headers = null;
                    if (dsn.getOriginalEnvId() == null) {
                        headers = messageDSN.getHeader("Original-Envelope-Id");
                        if (headers != null && headers.length > 0) {
                            dsn.setOriginalEnvId(headers[0]);
                        }
                    }
                    headers = messageDSN.getHeader("Arrival-Date");
                    if (headers != null && headers.length > 0) {
                        // dateFormat is static and shared by all receivers, and MailDateFormat is
                        // a SimpleDateFormat, which is not thread-safe, so parsing is serialized
                        // on it.
                        synchronized (dateFormat) {
                            dsn.setDateArrival(dateFormat.parse(headers[0]));
                        }
                    }
                    // Each recipient block overwrites action, status and diagnostic, so the last
                    // recipient carrying a header wins; with recipients reporting "delayed" then
                    // "failed", the action stored is "failed".
                    for (int i = 0; i < dsnData.getRecipientDSNCount(); i++) {
                        headers = dsnData.getRecipientDSN(i).
                                getHeader("Action");

                        if (headers != null && headers.length > 0) {
                            dsn.setAction(headers[0]);
                        }

                        headers = dsnData.getRecipientDSN(i).
                                getHeader("Status");

                        if (headers != null && headers.length > 0) {
                            dsn.setStatus(headers[0]);
                        }

                        headers = dsnData.getRecipientDSN(i).
                                getHeader("Diagnostic-Code");

                        if (headers != null && headers.length > 0) {
                            dsn.setDiagnostic(headers[0]);
                        }
                    }
                } else {
                    // A report part that is not a DeliveryStatus is rejected as incorrect, which
                    // leads receive to quarantine the message.
                    logger.
                            warn("Type de message de report non géré : {} (classe : {})", report.getReport().getType(), ((Object) report.getReport()).getClass());
                    throw new MessageIncorrectException(
                            "Type de message de report non géré : " + report.
                                    getReport().getType() + " (classe : "
                                    + ((Object) report.getReport()).getClass() + ")");
                }
                // si on a récupéré l'identifiant du message transmis
                // on vérifie si c'est un message du PS
                // sinon on ignore aussi
                if (dsn.getOriginalEnvId() != null) {
                    // On ignore les DSN concernant les dLOIs
                    if (dsn.getOriginalEnvId().toUpperCase().
                            indexOf("DLOI") != -1) {
                        // The match is case-insensitive on the whole id, so an id containing
                        // "dloi" anywhere is ignored and the DSN stays on the server.
                        logger.
                                debug("DSN concernant les dLOIs ignoré");
                        throw new MessageIgnoreException(
                                "DSN concernant les dLOIs ignoré");
                    }

                    // ignorer les messages qui ne sont pas envoyés par le PS
                    if (dsn.getOriginalEnvId().indexOf(dsn.getNumEmetPs()) == -1) {
                        // The id must contain the emitter number, for example id "123456789/ABC"
                        // with emitter number "123456789" passes; a DSN with no envelope id skips
                        // all these filters and is recorded.
                        logger.
                                debug("DSN non destiné au PS (PS : {} / Orginal-Env-Id : {})", dsn.getNumEmetPs(), dsn.getOriginalEnvId());

                        throw new MessageIgnoreException(""
                                + "DSN non destiné au PS (PS : "
                                + dsn.getNumEmetPs() + " / Orginal-Env-Id : "
                                + dsn.getOriginalEnvId() + ")");
                    }

                    // On ignore les messages concernant les dLOIs
                    if (dsn.getOriginalEnvId().toUpperCase().
                            indexOf("DLOI/") != -1) {
                        // Ignored DSNs throw MessageIgnoreException, which receive catches without
                        // recording or deleting the message.
                        logger.debug("Message concernant les dLOIs ignoré");
                        throw new MessageIgnoreException(
                                "Message concernant les dLOIs ignoré");
                    }
                }

                // The full raw message, headers included, is kept as the DSN content so the
                // recipient side has the complete report.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                message.writeTo(baos);
                baos.flush();
                dsn.setContenu(baos.toByteArray());
            } catch (MessagingException e) {
                // Converting to MessageIncorrectException makes receive quarantine this message
                // instead of aborting the whole reception.
                logger.warn("Problème d'accès aux attributs de l'entité DSN : {}", e.getMessage());

                throw new MessageIncorrectException(
                        "Problème d'accès aux attributs de l'entité DSN", e);
            } catch (ParseException e) {
                // An Arrival-Date that MailDateFormat cannot parse makes the whole DSN incorrect
                // rather than leaving the date empty.
                logger.
                        warn("Problème lors du parsing du champs Arrival-Date de l'entité DSN : {}", e.getMessage());
                throw new MessageIncorrectException(
                        "Problème lors du parsing du champs Arrival-Date de l'entité DSN",
                        e);
            } catch (IOException e) {
                logger.
                        error("Problème lors de l'écriture du contenu de l'entité DSN dans le ByteArrayOutputStream : {}", e.getMessage());
                throw new MessageIncorrectException(
                        "Problème lors de l'écriture du contenu de l'entité DSN dans le ByteArrayOutputStream",
                        e);
            }

            // Reaching here means the DSN passed every filter, or had no envelope id to filter on.
            return dsn;
        }

        /**
         * Transformation en entité de mis en quarantaine.
         * 
         * @param message le message récupéré
         * @param error l'erreur rencontrée
         * @return l'entité de quarantaine à persister
         */
        private QuarantaineDto toQuarantine(final MimeMessage message,
                final String error) {
            // Builds the quarantine record from the message headers plus the exception text,
            // keeping enough to inspect or reprocess the message later.
            QuarantaineDto quarantaine = new QuarantaineDto();

            // The error label is the text of the exception caught in receive, for example the
            // duplicate or malformed-message reason.
            quarantaine.setLibErr(error);
            quarantaine.setNumEmetPs(params.getParamEmet().getNumEmet());

            ByteArrayOutputStream baos = null;
            try {
                quarantaine.setDateEnvoi(message.getSentDate());
                quarantaine.setDateReception(new Date());

                InternetAddress[] addresses = (InternetAddress[]) message.
                        getFrom();
                if (addresses != null && addresses.length > 0) {
                    // As in parseDsn, the sender is the bare address and the recipient may include
                    // a display name.
                    quarantaine.setAdrEmet(addresses[0].getAddress());
                }

                addresses = (InternetAddress[]) message.
                        getRecipients(Message.RecipientType.TO);
                if (addresses != null && addresses.length > 0) {
                    quarantaine.setAdrDest(addresses[0].toString());
                }

                quarantaine.setSubject(message.getSubject());
                // Content type, transfer encoding and description are kept so the stored bytes can
                // be decoded later.
                quarantaine.setContentType(message.getContentType());
                quarantaine.setEncodage(message.getEncoding());
                quarantaine.setContentDesc(message.getDescription());

                baos = new ByteArrayOutputStream();
                // The whole message is serialized, including headers and all parts.
                message.writeTo(baos);
                baos.flush();
                quarantaine.setContenu(baos.toByteArray());
            } catch (MessagingException e) {
                logger.
                        warn("Problème d'accès aux attributs du message mis en quarantaine : {}", e.getMessage());
                // Unlike parseDsn, failures here become FatalError; because this runs inside the
                // catch blocks of receive, such an error is not handled by the loop and ends the
                // reception.
                throw new FatalError(
                        "Problème d'accès aux attributs du message mis en quarantaine",
                        e);
            } catch (IOException e) {
                logger.
                        error("Problème d'E/S lors de l'écriture du contenu du message mis en quarantaine dans le ByteArrayOutputStream : {}", e.getMessage());
                throw new FatalError(
                        "Problème d'E/S lors de l'écriture du contenu du message mis en quarantaine dans le ByteArrayOutputStream",
                        e);
            } finally {
                if (baos != null) {
                    try {
                        baos.close();
                    } catch (IOException e) {
                        logger.
                                error("Problème d'E/S lors de la fermeture du ByteArrayOutputStream contenant le message mis en quarantaine : {}", e.getMessage());
                        throw new FatalError(
                                "Problème d'E/S lors de la fermeture du ByteArrayOutputStream contenant le message mis en quarantaine",
                                e);
                    }
                }
            }

            // The returned record is sent to the remote service by receive before the message is
            // optionally flagged for deletion.
            return quarantaine;
        }
    }
