/*
 * Holds the identification of an AMO supporting document: its nature, a validity date string, an
 * issuing organisation code and, from stream version 2, a second nature string. The object can be
 * moved with Java externalization or filled and read through plain accessors. writeExternal writes
 * a version number and then the four values in a fixed order. readExternal reads them back in the
 * same order and reads the fourth value only when the incoming version is at least 2.
 * verifierStructure checks only the date and the code, and only when they are set.
 */
package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.enums.NaturePieceJustificativeAmo;
import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.commons.util.StringUtil;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class IdentPieceJustifAmo implements Externalizable {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(InfoPrestation.class.getName());

    /**
     * Written at the head of every serialized form; readExternal compares the incoming value with
     * 2 to decide whether natJustifAdr follows, so a field appended later needs this number raised
     * and a matching version guard on the read side.
     */
    private int __version = 2;

    private NaturePieceJustificativeAmo natJustifAmo;

    private String dateValidite;

    private String codeOrganisme;

    //Ajout version 2
    private String natJustifAdr;

    /**
     * Factory class names joined by '|', with a '|' at each end as well.
     */
    public static final String JiBX_bindingList =
            "|com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory"
                    + "|com.welnovia.areafse.commons.dto.facture.JiBX_JustifAMOFactory"
                    + "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory"
                    + "|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory"
                    + "|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory"
                    + "|";

    @Override
    public void readExternal(ObjectInput oi) throws IOException, ClassNotFoundException {
        // __version
        final int curVer = oi.readInt();
        // Reads must follow the exact order of writeExternal; a value of another type at this
        // position makes the cast throw ClassCastException.
        natJustifAmo = (NaturePieceJustificativeAmo) oi.readObject();
        dateValidite = (String) oi.readObject();
        codeOrganisme = (String) oi.readObject();
        // champ ajouté en version 2
        if (curVer >= 2) {
            // A version-1 stream ends after codeOrganisme, so natJustifAdr keeps its prior value,
            // which is null on an instance made by the no-argument constructor.
            natJustifAdr = (String) oi.readObject();
        }
    }

    @Override
    public void writeExternal(ObjectOutput oo) throws IOException {
        // __version
        oo.writeInt(__version);
        // Null fields are written as null references and read back as null, so an unset value
        // survives a round trip unchanged.
        oo.writeObject(natJustifAmo);
        oo.writeObject(dateValidite);
        oo.writeObject(codeOrganisme);
        oo.writeObject(natJustifAdr);
    }

    /**
     * Stops at the first broken rule, logging it at warn level before throwing; null fields pass,
     * so this checks format, not presence.
     */
    public void verifierStructure() throws StructureIncorrecteException {

        if (dateValidite != null) {
            try {
                // Only the parse outcome matters: the parsed result is discarded and dateValidite
                // keeps its original string.
                DateUtil.parserAAAAMMJJ(dateValidite);
            } catch (FormatDateInvalideException e) {
                logger.warn("Date Validité Pièce Justificatif AMO invalide : {}", e.getMessage());
                throw new StructureIncorrecteException(
                        "Date Validité Pièce Justificatif AMO invalide : " + e.getMessage());
            }
        }

        if (codeOrganisme != null) {
            // Length is tested before digits, so "1234" fails on length even though it is numeric,
            // while "012" passes both tests and keeps its leading zero because the value stays a
            // string.
            if (codeOrganisme.length() > 3) {
                logger.warn("Code Organisme Emetteur Justificatif AMO sur maximum 3 positions numériques");
                throw new StructureIncorrecteException(
                        "Code Organisme Emetteur Justificatif AMO sur maximum 3 positions numériques");
            } else if (!StringUtil.estNumerique(codeOrganisme)) {
                logger.warn("Code Organisme Emetteur Justificatif AMO doit être numérique");
                throw new StructureIncorrecteException("Code Organisme Emetteur Justificatif AMO doit être numérique");
            }
        }

    }

    public NaturePieceJustificativeAmo getNatJustifAmo() {
        return natJustifAmo;
    }

    public void setNatJustifAmo(NaturePieceJustificativeAmo natJustifAmo) {
        this.natJustifAmo = natJustifAmo;
    }

    public String getDateValidite() {
        return dateValidite;
    }

    public void setDateValidite(String dateValidite) {
        this.dateValidite = dateValidite;
    }

    public String getCodeOrganisme() {
        return codeOrganisme;
    }

    public void setCodeOrganisme(String codeOrganisme) {
        this.codeOrganisme = codeOrganisme;
    }

    public String getNatJustifAdr() {
        return natJustifAdr;
    }

    public void setNatJustifAdr(String natJustifAdr) {
        this.natJustifAdr = natJustifAdr;
    }

    @Override
    public String toString() {
        return "IdentPieceJustifAmo [__version=" + __version + ", natJustifAmo=" + natJustifAmo + ", dateValidite="
                + dateValidite + ", codeOrganisme=" + codeOrganisme + ", natJustifAdr=" + natJustifAdr + "]";
    }

    /**
     * Plain field store with no checks; a value set this way is only checked when
     * verifierStructure is later called.
     */
    public void JiBX_access_store_natJustifAmo_1_0(NaturePieceJustificativeAmo arg1) {
        natJustifAmo = arg1;
    }

    public void JiBX_access_store_dateValidite_1_0(String arg1) {
        dateValidite = arg1;
    }

    public void JiBX_access_store_codeOrganisme_1_0(String arg1) {
        codeOrganisme = arg1;
    }

    public NaturePieceJustificativeAmo JiBX_access_load_natJustifAmo_1_0() {
        return natJustifAmo;
    }

    public String JiBX_access_load_dateValidite_1_0() {
        return dateValidite;
    }

    public String JiBX_access_load_codeOrganisme_1_0() {
        return codeOrganisme;
    }
}
