/*
 * Holds the identification of a structure: a type code, an identification number and a name. The
 * object moves through Java externalization or plain accessors. writeExternal writes a version
 * number and then the three values in a fixed order, and readExternal consumes the version and
 * reads the values back in that order. verifierStructure requires the number, checks the name only
 * when it is set, and stores the trimmed form of both back into the fields.
 */
package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.enums.TypeIdentificationStructure;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.StringUtil;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class IdentStruct implements Externalizable {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(IdentIndividu.class.getName());

    /**
     * Written first by writeExternal; readExternal reads this slot and ignores it, so the
     * three-value layout is assumed for every stream.
     */
    private int __version = 1;

    //TYPE IDENTIFICATION
    private TypeIdentificationStructure typeIdentStruct;

    //N° IDENTIFICATION
    private String numIdentStruct;

    //NOM STRUCTURE
    private String nomStruct;

    /**
     * Factory class names joined by '|', with a '|' at each end as well.
     */
    public static final String JiBX_bindingList =
            "|com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory"
                    + "|com.welnovia.areafse.commons.dto.facture.JiBX_StructureFactory"
                    + "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory"
                    + "|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory"
                    + "|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory"
                    + "|";

    @Override
    public void readExternal(ObjectInput oi) throws IOException, ClassNotFoundException {
        // __version
        oi.readInt();
        typeIdentStruct = (TypeIdentificationStructure) oi.readObject();
        numIdentStruct = (String) oi.readObject();
        nomStruct = (String) oi.readObject();
    }

    @Override
    public void writeExternal(ObjectOutput oo) throws IOException {
        // __version
        oo.writeInt(__version);
        oo.writeObject(typeIdentStruct);
        oo.writeObject(numIdentStruct);
        oo.writeObject(nomStruct);
    }

    /**
     * Stops at the first broken rule after a warn-level log; the type code is never checked.
     */
    public void verifierStructure() throws StructureIncorrecteException {

        if (numIdentStruct != null) {
            // Trims in place before every test, so " AB12 " is stored and checked as "AB12" and
            // the getter returns the trimmed value afterwards.
            numIdentStruct = numIdentStruct.trim();
            if (numIdentStruct.isEmpty()) {
                logger.warn("Numéro Structure ne peut être vide");
                throw new StructureIncorrecteException("Numéro Structure ne peut être vide");
            }

            // The character test runs before the length test, so a 15-character alphanumeric value
            // passes here and fails only at the 14-character limit below.
            if (!StringUtil.estAlphaNumerique(numIdentStruct)) {
                logger.warn("Numéro Structure doit être alphanumérique (sans caractère étendu)");
                throw new StructureIncorrecteException(
                        "Numéro Structure doit être alphanumérique (sans caractère étendu)");
            }

            if (numIdentStruct.length() > 14) {
                logger.warn("Numéro Structure ne peut excéder 14 positions alphanumériques");
                throw new StructureIncorrecteException(
                        "Numéro Structure ne peut excéder 14 positions alphanumériques");
            }
        } else {
            logger.warn("Numéro Structure absent");
            throw new StructureIncorrecteException("Numéro Structure absent");
        }

        if (nomStruct != null) {
            // The name is optional, but a value that is only spaces trims to "" and is rejected as
            // absent.
            nomStruct = nomStruct.trim();
            if (nomStruct.isEmpty()) {
                logger.warn("Nom Structure absent");
                throw new StructureIncorrecteException("Nom Structure absent");
            }

            // Counted after trimming, so 40 characters of text pass and 41 fail, whatever spaces
            // surrounded them.
            if (nomStruct.length() > 40) {
                logger.warn("Nom Structure ne peut excéder 40 caractères");
                throw new StructureIncorrecteException("Nom Structure ne peut excéder 40 caractères");
            }
        }

    }

    public TypeIdentificationStructure getTypeIdentStruct() {
        return typeIdentStruct;
    }

    public void setTypeIdentStruct(TypeIdentificationStructure typeIdentStruct) {
        this.typeIdentStruct = typeIdentStruct;
    }

    public String getNumIdentStruct() {
        return numIdentStruct;
    }

    public void setNumIdentStruct(String numIdentStruct) {
        this.numIdentStruct = numIdentStruct;
    }

    public String getNomStruct() {
        return nomStruct;
    }

    public void setNomStruct(String nomStruct) {
        this.nomStruct = nomStruct;
    }

    @Override
    public String toString() {
        return "IdentStruct [__version=" + __version + ", typeIdentStruct=" + typeIdentStruct + ", numIdentStruct="
                + numIdentStruct + ", nomStruct=" + nomStruct + "]";
    }

    /**
     * Plain field stores with no checks or trimming; verifierStructure must run to apply the rules
     * to these values.
     */
    public void JiBX_access_store_typeIdentStruct_1_0(TypeIdentificationStructure arg1) {
        typeIdentStruct = arg1;
    }

    public void JiBX_access_store_numIdentStruct_1_0(String arg1) {
        numIdentStruct = arg1;
    }

    public void JiBX_access_store_nomStruct_1_0(String arg1) {
        nomStruct = arg1;
    }

    public TypeIdentificationStructure JiBX_access_load_typeIdentStruct_1_0() {
        return typeIdentStruct;
    }

    public String JiBX_access_load_numIdentStruct_1_0() {
        return numIdentStruct;
    }

    public String JiBX_access_load_nomStruct_1_0() {
        return nomStruct;
    }
}
