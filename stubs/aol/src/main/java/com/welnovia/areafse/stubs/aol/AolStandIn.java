/*
 * Stand-in for the AreaOnline (AOL) web services host that connect/http/AolWsClient posts to (urlWsAol): a
 * loopback HTTP server answering each WSRequest with a WSResponse, in the XML of commons' AolWSRequest and
 * AolWSResponse JiBX bindings (those bindings only write requests and read responses, so this side reads and
 * writes the same XML with the JDK). Messages are kept in memory (stubs/aol).
 */
package com.welnovia.areafse.stubs.aol;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Services AOL de substitution. Fonctions : AUTHENTIFIER (signature SHA-256 de idFac + date UTC AAAAMMJJ vérifiée),
 * ENVOYER_MSG (le message est rangé dans la boîte de l'idFac émetteur), RECEVOIR_MSG (acquitte le message
 * indiqué, puis rend le plus ancien message de la boîte, ou aucun), MAJ_REFERENTIEL (liste vide : rien à mettre à
 * jour). Lancement : java -cp stub-aol.jar com.welnovia.areafse.stubs.aol.AolStandIn [port] (8096 par défaut),
 * adresse http://127.0.0.1:port/aol.
 */
public final class AolStandIn {

    private static final String ENCODAGE = "ISO-8859-1";

    /** Boîtes aux lettres par idFac : idMsgRetour -> champs du message. */
    private final Map<String, Map<Long, Map<String, String>>> boites = new HashMap<>();

    private long dernierId;

    private AolStandIn() {
    }

    /**
     * Démarre le serveur sur 127.0.0.1:port (chemin /aol).
     */
    public static HttpServer demarrer(int port) throws IOException {
        AolStandIn standIn = new AolStandIn();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/aol", standIn::traiter);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8096;
        demarrer(port);
        System.out.println("AOL stand-in : http://127.0.0.1:" + port + "/aol");
    }

    private void traiter(HttpExchange exchange) throws IOException {
        byte[] reponse;
        try (InputStream in = exchange.getRequestBody()) {
            Element requete = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            reponse = repondre(requete);
        } catch (Exception e) {
            byte[] texte = ("Requête AOL illisible : " + e).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(400, texte.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(texte);
            }
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/xml;charset=" + ENCODAGE);
        exchange.sendResponseHeaders(200, reponse.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reponse);
        }
    }

    private synchronized byte[] repondre(Element requete) throws XMLStreamException, NoSuchAlgorithmException {
        String fonction = texte(requete, "fonction");
        String idFac = texte(requete, "idFac");
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        XMLStreamWriter w = XMLOutputFactory.newInstance().createXMLStreamWriter(buffer, ENCODAGE);
        w.writeStartDocument(ENCODAGE, "1.0");
        w.writeStartElement("WSResponse");
        element(w, "fonction", fonction);
        Map<Long, Map<String, String>> boite = boites.computeIfAbsent(String.valueOf(idFac), k -> new LinkedHashMap<>());
        if (!signatureValide(idFac, texte(requete, "password"))) {
            element(w, "codeRetour", "1");
            element(w, "libRetour", "Signature invalide pour l'identifiant " + idFac);
        } else if ("ENVOYER_MSG".equals(fonction)) {
            Map<String, String> msg = champs(enfant(requete, "msgAller"));
            msg.put("idMsgRetour", String.valueOf(++dernierId));
            msg.put("msgId", "<" + dernierId + "@aol.stand-in>");
            msg.put("inReplyTo", "");
            boite.put(dernierId, msg);
            element(w, "codeRetour", "0");
            element(w, "libRetour", "Message " + dernierId + " reçu");
        } else if ("RECEVOIR_MSG".equals(fonction)) {
            Element ack = enfant(requete, "ackMsgRetour");
            if (ack != null) {
                boite.remove(Long.valueOf(texte(ack, "idMsgRetour")));
            }
            element(w, "codeRetour", "0");
            element(w, "libRetour", boite.isEmpty() ? "Aucun message" : "OK");
            if (!boite.isEmpty()) {
                Map<String, String> msg = boite.values().iterator().next();
                w.writeStartElement("msgRetour");
                for (String nom : new String[] {"idMsgRetour", "dateEnvoi", "adrEmet", "adrDest", "subject", "msgId",
                        "inReplyTo", "nature", "norme", "topCompression", "contenu"}) {
                    element(w, nom, msg.get(nom));
                }
                w.writeEndElement();
            }
        } else if ("MAJ_REFERENTIEL".equals(fonction)) {
            element(w, "codeRetour", "0");
            element(w, "libRetour", "Référentiel à jour");
            w.writeEmptyElement("referentiel");
        } else if ("AUTHENTIFIER".equals(fonction)) {
            element(w, "codeRetour", "0");
            element(w, "libRetour", "OK");
        } else {
            element(w, "codeRetour", "2");
            element(w, "libRetour", "Fonction inconnue : " + fonction);
        }
        w.writeEndElement();
        w.writeEndDocument();
        w.close();
        return buffer.toByteArray();
    }

    /**
     * La signature attendue est SHA-256(idFac + date UTC AAAAMMJJ) en hexadécimal ; la veille est admise aussi.
     */
    private static boolean signatureValide(String idFac, String signature) throws NoSuchAlgorithmException {
        LocalDate jour = LocalDate.now(ZoneOffset.UTC);
        for (LocalDate date : new LocalDate[] {jour, jour.minusDays(1)}) {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest((idFac + date.format(DateTimeFormatter.BASIC_ISO_DATE)).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02X", b));
            }
            if (hex.toString().equals(signature)) {
                return true;
            }
        }
        return false;
    }

    /** Champs texte d'un message envoyé (contenu en Base64, recopié sur une ligne). */
    private static Map<String, String> champs(Element msgAller) {
        Map<String, String> msg = new HashMap<>();
        for (Node n = msgAller == null ? null : msgAller.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                msg.put(((Element) n).getTagName(), n.getTextContent());
            }
        }
        String contenu = msg.getOrDefault("contenu", "");
        msg.put("contenu", Base64.getEncoder().encodeToString(Base64.getMimeDecoder().decode(contenu)));
        return msg;
    }

    private static Element enfant(Element parent, String nom) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && nom.equals(((Element) n).getTagName())) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String texte(Element parent, String nom) {
        Element e = enfant(parent, nom);
        return e == null ? null : e.getTextContent();
    }

    private static void element(XMLStreamWriter w, String nom, String valeur) throws XMLStreamException {
        w.writeStartElement(nom);
        w.writeCharacters(valeur == null ? "" : valeur);
        w.writeEndElement();
    }
}
