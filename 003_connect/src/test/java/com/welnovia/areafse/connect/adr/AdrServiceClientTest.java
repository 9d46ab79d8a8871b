/*
 * Runs ADR requests through AdrServiceClient against a local ADR endpoint, with a SoftHSM2 PKCS#11
 * token acting as the practitioner card that signs them. Setup must follow a set order: reserve a
 * free port, start the endpoint from AdrStandIn on it, configure AreaFseConfigurator with that URL
 * and the crypto library, then prepare the token, whose slot description becomes the reader name.
 * Each query opens its own InvoiceSession and starts a daemon thread that plays the remote
 * workstation: it waits on the session task queue and answers the PIN prompt. The endpoint and
 * reader name are static and shared by every test in the class.
 */
package com.welnovia.areafse.connect.adr;

import static org.junit.Assert.assertEquals;

import com.welnovia.areafse.commons.dto.adr.CriteresAdr;
import com.welnovia.areafse.commons.dto.adr.EmpreinteADR;
import com.welnovia.areafse.commons.enums.Regime;
import com.welnovia.areafse.commons.exception.AdrException;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.SaisiesDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.ValeurParamSaisie;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.SessionManager;
import com.welnovia.areafse.connect.util.AreaFseConfigurator;
import com.welnovia.areafse.connect.util.ReaderEntry;
import com.welnovia.areafse.stubs.adr.AdrStandIn;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.security.AuthProvider;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.Properties;

import javax.xml.ws.Endpoint;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Requêtes ADR par AdrServiceClient vers le service ADR de substitution (stubs/adr), la CPS étant un
 * jeton SoftHSM2 portant la clé et le certificat « Certificat de Signature CPS ».
 */
public class AdrServiceClientTest {

    /**
     * One library path serves two readers: the program (as pathCrypto) and the SunPKCS11 provider
     * in preparerCps, so both see the same tokens.
     */
    private static final String CRYPTOLIB = "/usr/lib/softhsm/libsofthsm2.so";
    /**
     * chercherSlot compares this label with the "Label:" lines of softhsm2-util output to find the
     * slot.
     */
    private static final String JETON = "CPS-AREAFSE-TEST";
    /**
     * Used three times and must match in all of them: as the user PIN at token creation, for the
     * keystore login, and as the value the workstation thread types in.
     */
    private static final String CODE_PORTEUR = "1234";

    private static Endpoint serviceAdr;
    private static String lecteur;

    @BeforeClass
    public static void demarrer() throws Exception {
        // Binding port 0 makes the OS pick a free port; the socket is closed so the endpoint can
        // bind that number.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        serviceAdr = AdrStandIn.demarrer(port, null);
        Properties properties = new Properties();
        properties.setProperty("repApp", new File("target/repApp").getAbsolutePath());
        properties.setProperty("urlADR", "http://127.0.0.1:" + port + "/adr");
        properties.setProperty("pathCrypto", CRYPTOLIB);
        // Remote display mode sends the PIN prompt through the session task queue, which the
        // thread in interroger answers.
        properties.setProperty("deportAffichage", "1");
        AreaFseConfigurator.getInstance().configurer(properties);
        // Runs after configuration; the returned slot description is the reader name passed to
        // ReaderEntry.
        lecteur = preparerCps();
    }

    @AfterClass
    public static void arreter() {
        // Only the endpoint is stopped; the token stays in place, and preparerCps reuses it on the
        // next run.
        serviceAdr.stop();
    }

    @Test
    public void requeteAdrDonneLesDroitsDuBeneficiaire() {
        // The expected name, fund and AMO period below are the data the ADR endpoint returns for
        // these criteria.
        EmpreinteADR adr = interroger(new CriteresAdr("175017512345614", "19750115", 1, Regime.REGIME_GENERAL, "751", "0001", null, null));

        assertEquals("751", adr.getCaisseGest());
        assertEquals("DUPONT", adr.getBeneficiaire().getNomFamille());
        assertEquals("JEAN", adr.getBeneficiaire().getPrenom());
        assertEquals("20240101", adr.getBeneficiaire().getPeriodesAMO().get(0).getDateDebut());
        assertEquals("20301231", adr.getBeneficiaire().getPeriodesAMO().get(0).getDateFin());
    }

    @Test(expected = AdrException.class)
    public void beneficiaireInconnuDonneUneErreurAdr() {
        // The endpoint does not know this NIR, so fetchEmpreinte throws AdrException and the test
        // expects it.
        interroger(new CriteresAdr("199999999999999", "19990101", 1, Regime.REGIME_GENERAL, "751", "0001", null, null));
    }

    /**
     * Interroge ADR dans une session dont le poste client saisit le code porteur demandé à
     * l'ouverture de la CPS.
     */
    private static EmpreinteADR interroger(CriteresAdr criteres) {
        final InvoiceSession session = new InvoiceSession("adr-test", "99100001");
        Thread poste = new Thread(() -> {
            try {
                // Blocks until the client posts the PIN prompt; the prompt is not inspected, and
                // the single entry with id 1 answers it.
                session.getTaskQueue().nextResult();
                ValeurParamSaisie code = new ValeurParamSaisie();
                code.setId(1);
                code.setValeur(CODE_PORTEUR);
                SaisiesDeporteReponse reponse = new SaisiesDeporteReponse();
                reponse.setSaisies(Collections.singletonList(code));
                session.getTaskQueue().put(reponse);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        // Daemon, so a thread still waiting for a prompt that never comes (for example, after a
        // failed request) does not keep the JVM alive.
        poste.setDaemon(true);
        poste.start();
        // Set before the client runs so the prompt raised while the card is opened goes to this
        // session's queue, where the thread is waiting.
        SessionManager.setCurrentSession(session);
        AdrServiceClient client = new AdrServiceClient(AreaFseConfigurator.getInstance().getUrlADR(), "instance-test");
        return client.fetchEmpreinte(new ReaderEntry(true, "PCSC", lecteur), new Date(), "99100001", "AREAFSE", "6.0.0",
                "IDAM-TEST", criteres, null);
    }

    /**
     * Crée au besoin le jeton SoftHSM2 de la CPS de test et y range une clé RSA et son certificat ;
     * renvoie le nom du lecteur (description du slot).
     */
    public static String preparerCps() throws Exception {
        // A negative value means no slot carries the JETON label yet.
        long slot = chercherSlot();
        if (slot < 0) {
            // --free initialises the first free slot; softhsm2-util picks the slot number, so it
            // is looked up again after the call.
            Process init = new ProcessBuilder("softhsm2-util", "--init-token", "--free", "--label", JETON,
                    "--pin", CODE_PORTEUR, "--so-pin", "12345678").inheritIO().start();
            // A nonzero exit fails the test here, before the slot is searched a second time.
            assertEquals(0, init.waitFor());
            slot = chercherSlot();
        }
        // The leading "--" makes SunPKCS11 read the text as an inline configuration naming the
        // library and the slot found above.
        Provider provider = Security.getProvider("SunPKCS11")
                .configure("--name=CpsTest\nlibrary=" + CRYPTOLIB + "\nslot=" + slot);
        KeyStore jeton = KeyStore.getInstance("PKCS11", provider);
        // Loading with the PIN logs in to the token, which is required before writing the key
        // entry.
        jeton.load(null, CODE_PORTEUR.toCharArray());
        // The key pair is made only once; later runs find the alias and keep the existing key and
        // certificate.
        if (!jeton.containsAlias("Certificat de Signature CPS")) {
            KeyPairGenerator generateur = KeyPairGenerator.getInstance("RSA");
            generateur.initialize(2048);
            KeyPair cles = generateur.generateKeyPair();
            X500Name nom = new X500Name("CN=899700001234567/MARTIN SOPHIE,O=TEST");
            // Self-signed certificate (issuer equals subject), serial 1, valid for 3650 days; the
            // L suffix keeps 3650 × 86400000 = 315360000000 ms as a long, since int arithmetic
            // would overflow.
            Certificate certificat = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(nom,
                    BigInteger.ONE, new Date(), new Date(System.currentTimeMillis() + 3650L * 86400000L), nom, cles.getPublic())
                    .build(new JcaContentSignerBuilder("SHA256withRSA").build(cles.getPrivate())));
            // No key password is given; on a PKCS#11 token the key is protected by the login made
            // at load time.
            jeton.setKeyEntry("Certificat de Signature CPS", cles.getPrivate(), null, new Certificate[] {certificat});
        }
        ((AuthProvider) provider).logout();
        // Slot numbers are printed in hex in this form, e.g. slot 31 gives "SoftHSM slot ID 0x1f".
        return "SoftHSM slot ID 0x" + Long.toHexString(slot);
    }

    /**
     * Reads "softhsm2-util --show-slots" line by line: each "Slot N" line sets the current slot
     * number, and a following "Label:" line equal to JETON records that slot; the result is -1 if
     * no label matches.
     */
    private static long chercherSlot() throws Exception {
        Process process = new ProcessBuilder("softhsm2-util", "--show-slots").start();
        long slot = -1;
        long trouve = -1;
        try (BufferedReader sortie = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            for (String ligne = sortie.readLine(); ligne != null; ligne = sortie.readLine()) {
                if (ligne.startsWith("Slot ")) {
                    slot = Long.parseLong(ligne.substring(5).trim());
                } else if (ligne.trim().startsWith("Label:") && ligne.substring(ligne.indexOf(':') + 1).trim().equals(JETON)) {
                    trouve = slot;
                }
            }
        }
        // Called after the output is read to the end, so the process cannot block on a full pipe.
        process.waitFor();
        return trouve;
    }
}
