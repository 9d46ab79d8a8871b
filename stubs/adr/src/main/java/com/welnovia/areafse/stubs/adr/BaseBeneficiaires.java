/*
 * Stand-in for the beneficiary rights held by the CNAM ADR service: a CSV data file (default: the resource
 * beneficiaires-adr.csv of stubs/adr), one beneficiary per line, read by AdrServiceImpl (stubs/adr).
 */
package com.welnovia.areafse.stubs.adr;

import ir.se_info_adr.AssureSEINFOADR;
import ir.se_info_adr.BeneficiaireDeSoinsSEINFOADR;
import ir.se_info_adr.CouvertureAMOSEINFOADR;
import ir.se_info_adr.MatriculeSEINFOADR;
import ir.se_info_adr.PeriodeDroitsAMOSEINFOADR;
import ir.se_info_adr.ReponseSEINFOADR;
import ir.se_info_adr.ServiceAMOSEINFOADR;
import ir.se_info_adr.SituationAdministrativeAMOSEINFOADR;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Fichier des bénéficiaires : lignes "champ;champ;...", '#' pour les commentaires. Champs, dans l'ordre :
 * NIR de l'assuré (13 + clé), date de naissance (AAAA-MM-JJ), rang de naissance, nom usuel, nom de famille, prénom,
 * qualité, grand régime, caisse, centre, code gestion, début et fin des droits AMO (AAAA-MM-JJ), code situation,
 * code ALD, service AMO (code;début;fin, vides si aucun), NIR certifié du bénéficiaire (vide si aucun).
 * Clé de recherche : NIR de l'assuré + date de naissance + rang.
 */
public class BaseBeneficiaires {

    /** Ressource lue à défaut de fichier. */
    public static final String RESSOURCE = "/beneficiaires-adr.csv";

    private final Map<String, String[]> lignes = new HashMap<>();

    public BaseBeneficiaires(Path fichier) throws IOException {
        if (fichier == null) {
            try (InputStream in = BaseBeneficiaires.class.getResourceAsStream(RESSOURCE)) {
                lire(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
            }
        } else {
            try (BufferedReader reader = Files.newBufferedReader(fichier, StandardCharsets.UTF_8)) {
                lire(reader);
            }
        }
    }

    private void lire(BufferedReader reader) throws IOException {
        String ligne;
        while ((ligne = reader.readLine()) != null) {
            if (ligne.trim().isEmpty() || ligne.startsWith("#")) {
                continue;
            }
            String[] c = ligne.split(";", -1);
            lignes.put(cle(c[0], c[1], Integer.parseInt(c[2].trim())), c);
        }
    }

    private static String cle(String nir, String dateNaissance, int rang) {
        return nir + '|' + dateNaissance + '|' + rang;
    }

    /**
     * @return la réponse ADR du bénéficiaire, null s'il est absent du fichier
     */
    public ReponseSEINFOADR chercher(String nir, String dateNaissance, int rang) {
        String[] c = lignes.get(cle(nir, dateNaissance, rang));
        if (c == null) {
            return null;
        }
        MatriculeSEINFOADR nirAssure = new MatriculeSEINFOADR();
        nirAssure.setNum(c[0].substring(0, 13));
        nirAssure.setCle(c[0].substring(13));
        AssureSEINFOADR assure = new AssureSEINFOADR();
        assure.setNIRassure(nirAssure);

        SituationAdministrativeAMOSEINFOADR amo = new SituationAdministrativeAMOSEINFOADR();
        amo.setRangdeNaissance(rang);
        amo.setGrandRegime(c[7]);
        amo.setCaisseGestionnaire(c[8]);
        amo.setCentreGestionnaire(c[9]);
        amo.setCodeGestion(c[10]);
        PeriodeDroitsAMOSEINFOADR droits = new PeriodeDroitsAMOSEINFOADR();
        droits.setDatedeDebut(c[11]);
        droits.setDatedeFin(c[12]);
        amo.getPeriodeDroitsAMO().add(droits);
        CouvertureAMOSEINFOADR couverture = new CouvertureAMOSEINFOADR();
        couverture.setDatedeDebut(c[11]);
        couverture.setDatedeFin(c[12]);
        couverture.setCodeSituation(c[13]);
        couverture.setCodeALD(c[14]);
        amo.getCouvertureAMO().add(couverture);
        if (!c[15].isEmpty()) {
            ServiceAMOSEINFOADR service = new ServiceAMOSEINFOADR();
            service.setCode(c[15]);
            service.setDatedeDebut(c[16]);
            service.setDatedeFin(c[17]);
            amo.setServiceAMO(service);
        }

        BeneficiaireDeSoinsSEINFOADR benef = new BeneficiaireDeSoinsSEINFOADR();
        benef.setNomUsuel(c[3]);
        benef.setNomdeFamille(c[4]);
        benef.setPrenom(c[5]);
        benef.setDatedeNaissance(c[1]);
        benef.setQualite(c[6]);
        if (!c[18].isEmpty()) {
            MatriculeSEINFOADR nirCertifie = new MatriculeSEINFOADR();
            nirCertifie.setNum(c[18].substring(0, 13));
            nirCertifie.setCle(c[18].substring(13));
            benef.setNIRcertifie(nirCertifie);
        }
        benef.setAssure(assure);
        benef.setSituationAdministrativeAMO(amo);

        ReponseSEINFOADR reponse = new ReponseSEINFOADR();
        reponse.setBeneficiaireDeSoins(benef);
        return reponse;
    }
}
