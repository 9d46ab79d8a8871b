/*
 * Holds the identification of a billing health professional, with billing number, names,
 * specialty, tariff zone, agreement and practice codes, and an RPPS number. The object moves
 * through Java externalization or plain accessors. writeExternal and readExternal handle a version
 * number and then twelve values in one fixed order. verifierStructure enforces the length and
 * digit rules on the string fields and also rewrites the two name fields in place with their
 * trimmed values. It should therefore run before the names are read or written out if trimmed
 * output is wanted.
 */
package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.enums.CodeAgrement;
import com.welnovia.areafse.commons.enums.CodeConventionnel;
import com.welnovia.areafse.commons.enums.CodeZoneIk;
import com.welnovia.areafse.commons.enums.ConditionExercice;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.StringUtil;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class IdentPs implements Externalizable {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(IdentPs.class.getName());

    /**
     * Written first by writeExternal; readExternal reads this slot and ignores it, so every stream
     * is read as the same twelve-value layout whatever number it carries.
     */
    private int __version = 1;

    //N° FACT TITULAIRE
    private String numIdentFactTitulaire;

    //NOM TITULAIRE
    private String nomTitulaire;

    //PRENOM TITULAIRE
    private String prenomTitulaire;

    //CODE CONVENTIONNEL
    private CodeConventionnel codeConventionnel;

    //CODE SPECIALITE
    private String specialite;

    //CODE ZONE TARIFAIRE
    private String zoneTarifaire;

    //CODE ZONE IK
    private CodeZoneIk zoneIk;

    //CODE AGRÉMENT 1
    private CodeAgrement agrement1;

    //CODE AGRÉMENT 2
    private CodeAgrement agrement2;

    //CODE AGRÉMENT 3
    private CodeAgrement agrement3;

    //CODE CONDITION EXERCICE
    private ConditionExercice condExercice;

    //RPPS TITULAIRE
    private String rppsTitulaire;

    /**
     * Factory class names joined by '|', with a '|' at each end as well.
     */
    public static final String JiBX_bindingList =
            "|com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory"
                    + "|com.welnovia.areafse.commons.dto.facture.JiBX_PsFactory"
                    + "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory"
                    + "|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory"
                    + "|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory"
                    + "|";

    @Override
    public void readExternal(ObjectInput oi) throws IOException, ClassNotFoundException {
        // __version
        oi.readInt();
        // Twelve reads in the same order as the twelve writes in writeExternal; swapping two lines
        // would silently load values into the wrong fields or fail on a cast.
        numIdentFactTitulaire = (String) oi.readObject();
        nomTitulaire = (String) oi.readObject();
        prenomTitulaire = (String) oi.readObject();
        codeConventionnel = (CodeConventionnel) oi.readObject();
        specialite = (String) oi.readObject();
        zoneTarifaire = (String) oi.readObject();
        zoneIk = (CodeZoneIk) oi.readObject();
        agrement1 = (CodeAgrement) oi.readObject();
        agrement2 = (CodeAgrement) oi.readObject();
        agrement3 = (CodeAgrement) oi.readObject();
        condExercice = (ConditionExercice) oi.readObject();
        rppsTitulaire = (String) oi.readObject();
    }

    @Override
    public void writeExternal(ObjectOutput oo) throws IOException {
        // __version
        oo.writeInt(__version);
        // Enum fields are written as objects, so each is restored through the enum's own constant
        // lookup on read.
        oo.writeObject(numIdentFactTitulaire);
        oo.writeObject(nomTitulaire);
        oo.writeObject(prenomTitulaire);
        oo.writeObject(codeConventionnel);
        oo.writeObject(specialite);
        oo.writeObject(zoneTarifaire);
        oo.writeObject(zoneIk);
        oo.writeObject(agrement1);
        oo.writeObject(agrement2);
        oo.writeObject(agrement3);
        oo.writeObject(condExercice);
        oo.writeObject(rppsTitulaire);
    }

    /**
     * Stops at the first broken rule after a warn-level log. The billing number, specialty and
     * tariff zone are required. The names and RPPS are checked only when present, and the four
     * enum-typed fields are not checked at all.
     */
    public void verifierStructure() throws StructureIncorrecteException {

        // numIdentFactTitulaire
        if (numIdentFactTitulaire != null) {
            // Length comes before the digit test, so "12345678" fails as too short and "12345678A"
            // passes length and then fails as non-numeric; only a 9-digit string gets through.
            if (numIdentFactTitulaire.length() != 9) {
                logger.warn("Numéro Facturation doit être sur 9 positions numériques ");
                throw new StructureIncorrecteException("Numéro Facturation doit être sur 9 positions numériques ");
            }
            if (!StringUtil.estNumerique(numIdentFactTitulaire)) {
                logger.warn("Numéro Facturation non numérique");
                throw new StructureIncorrecteException("Numéro Facturation non numérique");
            }
        } else {
            logger.warn("Numéro Facturation absent");
            throw new StructureIncorrecteException("Numéro Facturation absent");
        }

        if (nomTitulaire != null) {
            // nomTitulaire
            nomTitulaire = nomTitulaire.trim();
            // An all-space name trims to "" and is rejected here, whereas a null name skips every
            // check.
            if (nomTitulaire.isEmpty()) {
                logger.warn("Nom PS Titulaire ne peut être vide");
                throw new StructureIncorrecteException("Nom PS Titulaire ne peut être vide");
            }
            // Measured after trimming, so "  Dupont  " counts as 6 characters; 28 characters of
            // real text fail.
            if (nomTitulaire.length() > 27) {
                logger.warn("Nom PS Titulaire ne peut excéder 27 caractères");
                throw new StructureIncorrecteException("Nom PS Titulaire ne peut excéder 27 caractères");
            }
        }

        if (prenomTitulaire != null) {
            // prenomTitulaire
            prenomTitulaire = prenomTitulaire.trim();
            if (prenomTitulaire.isEmpty()) {
                logger.warn("Prénom PS Titulaire ne peut être vide");
                throw new StructureIncorrecteException("Prénom PS Titulaire ne peut être vide");
            }
            if (prenomTitulaire.length() > 27) {
                logger.warn("Prénom PS Titulaire ne peut excéder 27 caractères");
                throw new StructureIncorrecteException("Prénom PS Titulaire ne peut excéder 27 caractères");
            }
        }

        // Controle spécialité
        if (specialite != null) {
            // Exactly two characters, both digits: "01" passes, "1" fails on length and "0A" on
            // the digit test.
            if (specialite.length() != 2) {
                logger.warn("Code Spécialité doit être sur 2 positions numériques ");
                throw new StructureIncorrecteException("Code Spécialité doit être sur 2 positions numériques ");
            }
            if (!StringUtil.estNumerique(specialite)) {
                logger.warn("Code Spécialité non numérique");
                throw new StructureIncorrecteException("Code Spécialité non numérique");
            }
        } else {
            logger.warn("Code Spécialité absent");
            throw new StructureIncorrecteException("Code Spécialité absent");
        }

        // Controle zone tarifaire
        if (zoneTarifaire != null) {
            // Same two-digit rule as the specialty, and likewise required: a null zone fails with
            // its own "absent" message.
            if (zoneTarifaire.length() != 2) {
                logger.warn("Code Zone Tarifaire doit être sur 2 positions numériques ");
                throw new StructureIncorrecteException("Code Zone Tarifaire doit être sur 2 positions numériques");
            }
            if (!StringUtil.estNumerique(zoneTarifaire)) {
                logger.warn("Code Zone Tarifaire non numérique");
                throw new StructureIncorrecteException("Code Zone Tarifaire non numérique");
            }
        } else {
            logger.warn("Code Zone Tarifaire absent");
            throw new StructureIncorrecteException("Code Zone Tarifaire absent");
        }

        // Optional, but when present must be exactly 11 digits; a 9- or 12-character value fails
        // on length before any digit test.
        if (rppsTitulaire != null) {
            if (rppsTitulaire.length() != 11) {
                logger.warn("RPPS doit être sur 11 positions numériques");
                throw new StructureIncorrecteException("RPPS doit être sur 11 positions numériques");
            }
            if (!StringUtil.estNumerique(rppsTitulaire)) {
                logger.warn("RPPS non numérique");
                throw new StructureIncorrecteException("RPPS non numérique");
            }
        }

    }

    public String getNumIdentFactTitulaire() {
        return numIdentFactTitulaire;
    }

    public void setNumIdentFactTitulaire(String numIdentFactTitulaire) {
        this.numIdentFactTitulaire = numIdentFactTitulaire;
    }

    /**
     * Returns the trimmed form only if verifierStructure has already run on this instance.
     */
    public String getNomTitulaire() {
        return nomTitulaire;
    }

    public void setNomTitulaire(String nomTitulaire) {
        this.nomTitulaire = nomTitulaire;
    }

    public String getPrenomTitulaire() {
        return prenomTitulaire;
    }

    public void setPrenomTitulaire(String prenomTitulaire) {
        this.prenomTitulaire = prenomTitulaire;
    }

    public CodeConventionnel getCodeConventionnel() {
        return codeConventionnel;
    }

    public void setCodeConventionnel(CodeConventionnel codeConventionnel) {
        this.codeConventionnel = codeConventionnel;
    }

    public String getSpecialite() {
        return specialite;
    }

    public void setSpecialite(String specialite) {
        this.specialite = specialite;
    }

    public String getZoneTarifaire() {
        return zoneTarifaire;
    }

    public void setZoneTarifaire(String zoneTarifaire) {
        this.zoneTarifaire = zoneTarifaire;
    }

    public CodeZoneIk getZoneIk() {
        return zoneIk;
    }

    public void setZoneIk(CodeZoneIk zoneIk) {
        this.zoneIk = zoneIk;
    }

    public CodeAgrement getAgrement1() {
        return agrement1;
    }

    public void setAgrement1(CodeAgrement agrement1) {
        this.agrement1 = agrement1;
    }

    public CodeAgrement getAgrement2() {
        return agrement2;
    }

    public void setAgrement2(CodeAgrement agrement2) {
        this.agrement2 = agrement2;
    }

    public CodeAgrement getAgrement3() {
        return agrement3;
    }

    public void setAgrement3(CodeAgrement agrement3) {
        this.agrement3 = agrement3;
    }

    public ConditionExercice getCondExercice() {
        return condExercice;
    }

    public void setCondExercice(ConditionExercice condExercice) {
        this.condExercice = condExercice;
    }

    public String getRppsTitulaire() {
        return rppsTitulaire;
    }

    public void setRppsTitulaire(String rppsTitulaire) {
        this.rppsTitulaire = rppsTitulaire;
    }

    @Override
    public String toString() {
        // Includes the version and every field.
        return "IdentPs [__version=" + __version + ", numIdentFactTitulaire=" + numIdentFactTitulaire
                + ", nomTitulaire=" + nomTitulaire + ", prenomTitulaire=" + prenomTitulaire + ", codeConventionnel="
                + codeConventionnel + ", specialite=" + specialite + ", zoneTarifaire=" + zoneTarifaire + ", zoneIk="
                + zoneIk + ", agrement1=" + agrement1 + ", agrement2=" + agrement2 + ", agrement3=" + agrement3
                + ", condExercice=" + condExercice + ", rppsTitulaire=" + rppsTitulaire + "]";
    }

    /**
     * Plain field stores with no checks or trimming; values set this way are only checked or
     * trimmed when verifierStructure is called.
     */
    public void JiBX_access_store_numIdentFactTitulaire_1_0(String arg1) {
        numIdentFactTitulaire = arg1;
    }

    public void JiBX_access_store_nomTitulaire_1_0(String arg1) {
        nomTitulaire = arg1;
    }

    public void JiBX_access_store_prenomTitulaire_1_0(String arg1) {
        prenomTitulaire = arg1;
    }

    public void JiBX_access_store_codeConventionnel_1_0(CodeConventionnel arg1) {
        codeConventionnel = arg1;
    }

    public void JiBX_access_store_specialite_1_0(String arg1) {
        specialite = arg1;
    }

    public void JiBX_access_store_zoneTarifaire_1_0(String arg1) {
        zoneTarifaire = arg1;
    }

    public void JiBX_access_store_zoneIk_1_0(CodeZoneIk arg1) {
        zoneIk = arg1;
    }

    public void JiBX_access_store_agrement1_1_0(CodeAgrement arg1) {
        agrement1 = arg1;
    }

    public void JiBX_access_store_agrement2_1_0(CodeAgrement arg1) {
        agrement2 = arg1;
    }

    public void JiBX_access_store_agrement3_1_0(CodeAgrement arg1) {
        agrement3 = arg1;
    }

    public void JiBX_access_store_condExercice_1_0(ConditionExercice arg1) {
        condExercice = arg1;
    }

    public void JiBX_access_store_rppsTitulaire_1_0(String arg1) {
        rppsTitulaire = arg1;
    }

    /**
     * Plain field reads; the names come back untrimmed unless verifierStructure ran first.
     */
    public String JiBX_access_load_numIdentFactTitulaire_1_0() {
        return numIdentFactTitulaire;
    }

    public String JiBX_access_load_nomTitulaire_1_0() {
        return nomTitulaire;
    }

    public String JiBX_access_load_prenomTitulaire_1_0() {
        return prenomTitulaire;
    }

    public CodeConventionnel JiBX_access_load_codeConventionnel_1_0() {
        return codeConventionnel;
    }

    public String JiBX_access_load_specialite_1_0() {
        return specialite;
    }

    public String JiBX_access_load_zoneTarifaire_1_0() {
        return zoneTarifaire;
    }

    public CodeZoneIk JiBX_access_load_zoneIk_1_0() {
        return zoneIk;
    }

    public CodeAgrement JiBX_access_load_agrement1_1_0() {
        return agrement1;
    }

    public CodeAgrement JiBX_access_load_agrement2_1_0() {
        return agrement2;
    }

    public CodeAgrement JiBX_access_load_agrement3_1_0() {
        return agrement3;
    }

    public ConditionExercice JiBX_access_load_condExercice_1_0() {
        return condExercice;
    }

    public String JiBX_access_load_rppsTitulaire_1_0() {
        return rppsTitulaire;
    }
}
