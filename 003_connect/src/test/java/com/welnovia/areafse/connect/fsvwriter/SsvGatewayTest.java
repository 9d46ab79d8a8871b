/*
 * Tests SsvGateway card reads, error reporting and ARL translation against the FSV libraries
 * deployed by FsvDeployer, whose card contents come from cartes.txt, next to the sesam.ini file.
 * The one-time setup must keep its order: configure repApp so the deployer knows where to install,
 * set the JNA properties, and only then call initLib, which loads the native library. Readers are
 * named by resource: LECTEUR_PS holds the CPS and LECTEUR_VITALE the Vitale card. One test appends
 * a temporary card section to cartes.txt and restores the original bytes afterwards, so the other
 * tests see the file unchanged.
 */
package com.welnovia.areafse.connect.fsvwriter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welnovia.areafse.commons.dto.empreinte.cps.EmpreinteCartePs;
import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;
import com.welnovia.areafse.commons.dto.teletransmission.retour.ArlDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierArlFseDto;
import com.welnovia.areafse.commons.exception.SsvException;
import com.welnovia.areafse.connect.util.AreaFseConfigurator;
import com.welnovia.areafse.connect.util.FsvDeployer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Lectures de cartes par SsvGateway sur les FSV de substitution (stubs/fsv, fichier conf/cartes.txt).
 */
public class SsvGatewayTest {

    @BeforeClass
    public static void initialiserFsv() {
        // Même enchaînement qu'AreaFseConnect.init : configuration, déploiement des FSV, JNA, SSV_InitLIB2
        Properties properties = new Properties();
        properties.setProperty("repApp", new File("target/repApp").getAbsolutePath());
        AreaFseConfigurator.getInstance().configurer(properties);
        // JNA reads these system properties when the library is loaded, so they must be set before
        // SsvGateway.initLib.
        System.setProperty("jna.encoding", "ISO-8859-1");
        System.setProperty("jna.library.path", FsvDeployer.getInstance().getLibPath());
        SsvGateway.initLib(FsvDeployer.getInstance().getSesamIniPath());
    }

    @Test
    public void lectureCpsDonneLePorteur() {
        // Arguments are the CPS reader, the Vitale reader and the PIN; one situation is expected
        // for this card.
        EmpreinteCartePs cps = SsvGateway.readCartePs("LECTEUR_PS", "LECTEUR_VITALE", "1234");

        assertEquals("MARTIN", cps.getNomPs());
        assertEquals("SOPHIE", cps.getPrenomPs());
        assertEquals(1, cps.getSituations().size());
    }

    @Test
    public void lectureVitaleDonneLAssureEtSesBeneficiaires() {
        // The last argument is the consultation date (AAAAMMJJ), at which the beneficiaries are
        // read.
        EmpreinteCarteVitale vitale = SsvGateway.readCarteVitale("LECTEUR_PS", "LECTEUR_VITALE", null, "20261212");

        assertEquals("1750175123456", vitale.getNir());
        assertEquals("14", vitale.getCleNir());
        assertEquals(2, vitale.getBeneficiaires().size());
        assertEquals("JEAN", vitale.getBeneficiaires().get(0).getPrenom());
        assertEquals("LEA", vitale.getBeneficiaires().get(1).getPrenom());
    }

    /** Une mutuelle lue après la mutuelle ignorée 75500017 garde ses périodes de droits (108). */
    @Test
    public void mutuelleApresMutuelleIgnoreeGardeSesDroits() throws Exception {
        // resolveSibling finds cartes.txt in the same directory as the sesam.ini path.
        Path cartes = Paths.get(FsvDeployer.getInstance().getSesamIniPath()).resolveSibling("cartes.txt");
        // The original bytes are kept so that the finally block puts the file back even if an
        // assertion fails.
        byte[] origine = Files.readAllBytes(cartes);
        try {
            // Appends a card for reader LECTEUR_AME in ISO-8859-1, matching jna.encoding: two 107
            // mutual records, each followed by its 108 period, the first being the ignored mutual
            // 75500017.
            Files.write(cartes, ("\n[VITALE LECTEUR_AME]\n"
                    + "101=0|0123456789|000000000000||||1|1750175123456|14|01|751|0001|10|\n"
                    + "104=DUPONT|DUPONT|JEAN|12 RUE DE LA PAIX|||75002 PARIS||1750175123456|14|000000000000|197501150000|1|00|00|000000000000|000000000000|\n"
                    + "107=75500017||01|||\n108=202401010000|203012310000\n"
                    + "107=12345678||01|||\n108=202401010000|203012310000\n").getBytes(StandardCharsets.ISO_8859_1),
                    StandardOpenOption.APPEND);
            EmpreinteCarteVitale vitale = SsvGateway.readCarteVitale("LECTEUR_PS", "LECTEUR_AME", null, "20261212");

            // The first beneficiary must carry the second mutual, and its one 108 period must stay
            // attached to it rather than be lost with the ignored one.
            assertEquals("12345678", vitale.getBeneficiaires().get(0).getDonneesMut().getIdMut());
            assertEquals(1, vitale.getBeneficiaires().get(0).getDonneesMut().getPeriodesMut().size());
        } finally {
            Files.write(cartes, origine);
        }
    }

    @Test
    public void carteAbsenteDonneLErreurDuSsv() {
        try {
            // Aucune carte Vitale dans le lecteur de la CPS : code 0xF102 du SSV
            SsvGateway.readCarteVitale("LECTEUR_PS", "LECTEUR_PS", null, "20261212");
            fail("SsvException attendue");
        } catch (SsvException e) {
            // The message carries the SSV code in lower-case hex inside brackets.
            assertTrue(e.getMessage(), e.getMessage().contains("[SSV-f102]"));
        }
    }

    @Test
    public void traductionArlDonneUnArlParLot() {
        FichierArlFseDto fichier = new FichierArlFseDto();
        // Two semicolon-separated lines, one per batch; the first leaves the processing code and
        // label empty, and the second fills them in.
        fichier.setContenu(("001;20261212;1;99100001000000;75100000000000;012;20261210;;;\n"
                + "002;20261212;1;99100001000000;75100000000000;013;20261210;1;2004;Lot rejeté\n").getBytes(StandardCharsets.ISO_8859_1));

        List<ArlDto> arls = SsvGateway.traduireArl(fichier);

        assertEquals(2, arls.size());
        assertEquals("012", arls.get(0).getRefLot());
        // An empty field becomes an empty string, not null.
        assertEquals("", arls.get(0).getCodeTraitement());
        assertEquals("2004", arls.get(1).getCodeTraitement());
        assertEquals("Lot rejeté", arls.get(1).getLibTraitement());
    }
}
