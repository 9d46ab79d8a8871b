/*
 * Holds the data of one card situation: a byte situation number and twenty string codes covering
 * practice mode, structure, billing and replacement identifiers, tariff zones and signing rights.
 * The billing and replacement identifiers are each stored as a separate number and a one-character
 * key; the valoriser methods split a combined value into those two fields, and the recuperer
 * methods join them back. Externalizable serialization writes a version int, then the byte, then
 * every string in a fixed order, and readExternal reads them back in the same order. A second set
 * of accessors, named for JiBX, covers most fields alongside the usual getters and setters, and a
 * constant lists the JiBX binding factories.
 */
package com.welnovia.areafse.commons.dto.empreinte.cps;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Recueil de donnée pour la Situation de Cpc
 *
 */
public final class SituationPS implements Externalizable {

    /**
     * Used for Java serialization class matching; the byte layout of the stream itself is set by
     * writeExternal and readExternal, which carry their own leading version number.
     */
    private static final long serialVersionUID = 1L;

    // Version de la classe utilisée pour la sérialisation
    private int __version = 1;

    /** Numéro de la situation de la carte */
    private byte numLogSituation;
    /** Code du mode d’exercice */
    private String modeExercice = null;
    /** Code de la nature du statut d’exercice */
    private String statutExercice = null;
    /** Code du secteur d’activité */
    private String secteurActivite = null;
    /** Code du type de l’identifiant de la structure */
    private String typeIdentStruct = null;
    /** Identifiant de la structure */
    private String numIdentStruct = null;
    /** Clé informatique de l’identifiant de la structure */
    private String cleNumIdentStruct = null;
    /** Raison sociale de la structure */
    private String raisSocStruct = null;
    /** Numéro de l’identifiant de facturation*/
    private String numIdentFact = null;
    /** Clé informatique de l’identifiant de facturation*/
    private String cleNumIdentFact = null;
    /** Numéro de l’identifiant du remplaçant*/
    private String numIdentRempl = null;
    /** Clé informatique de l’identifiant du remplaçant*/
    private String cleNumIdentRempl = null;
    /** Code de la convention */
    private String codeConv = null;
    /** Code de la spécialité exercée */
    private String codeSpec = null;
    /** Code de la zone tarifaire */
    private String codeZoneTarif = null;
    /** Code de la zone ik */
    private String codeZoneIK = null;
    /** Code de liste d’AGR 1 */
    private String codeAgr1 = null;
    /** Code de liste d’AGR 2 */
    private String codeAgr2 = null;
    /** Code de liste d’AGR 3 */
    private String codeAgr3 = null;
    /** Droits d’habilitation à signer pour la facturation */
    private String habSignFact = null;
    /** Droits d’habilitation à signer pour le lot*/
    private String habSignLot = null;

    /**
     * Externalizable deserialization creates the object through this public no-argument
     * constructor before calling readExternal, so it must stay public and parameterless; every
     * string starts null and numLogSituation starts at 0.
     */
    public SituationPS() {

    }

    /**
     * Builds an independent copy of situ: the byte is copied by value, each non-null string is
     * rebuilt with new String, and a null field stays null. A null situ fails with a
     * NullPointerException on the first field access.
     */
    public SituationPS(SituationPS situ) {
        this.numLogSituation = situ.numLogSituation;
        this.modeExercice = situ.modeExercice == null ? null : new String(situ.modeExercice);
        this.statutExercice = situ.statutExercice == null ? null : new String(situ.statutExercice);
        this.secteurActivite = situ.secteurActivite == null ? null : new String(situ.secteurActivite);
        this.typeIdentStruct = situ.typeIdentStruct == null ? null : new String(situ.typeIdentStruct);
        this.numIdentStruct = situ.numIdentStruct == null ? null : new String(situ.numIdentStruct);
        this.cleNumIdentStruct = situ.cleNumIdentStruct == null ? null : new String(situ.cleNumIdentStruct);
        this.raisSocStruct = situ.raisSocStruct == null ? null : new String(situ.raisSocStruct);
        this.numIdentFact = situ.numIdentFact == null ? null : new String(situ.numIdentFact);
        this.cleNumIdentFact = situ.cleNumIdentFact == null ? null : new String(situ.cleNumIdentFact);
        this.numIdentRempl = situ.numIdentRempl == null ? null : new String(situ.numIdentRempl);
        this.cleNumIdentRempl = situ.cleNumIdentRempl == null ? null : new String(situ.cleNumIdentRempl);
        this.codeConv = situ.codeConv == null ? null : new String(situ.codeConv);
        this.codeSpec = situ.codeSpec == null ? null : new String(situ.codeSpec);
        this.codeZoneTarif = situ.codeZoneTarif == null ? null : new String(situ.codeZoneTarif);
        this.codeZoneIK = situ.codeZoneIK == null ? null : new String(situ.codeZoneIK);
        this.codeAgr1 = situ.codeAgr1 == null ? null : new String(situ.codeAgr1);
        this.codeAgr2 = situ.codeAgr2 == null ? null : new String(situ.codeAgr2);
        this.codeAgr3 = situ.codeAgr3 == null ? null : new String(situ.codeAgr3);
        this.habSignFact = situ.habSignFact == null ? null : new String(situ.habSignFact);
        // Any field added to the class must also be copied here, otherwise copies silently keep
        // its default value.
        this.habSignLot = situ.habSignLot == null ? null : new String(situ.habSignLot);
    }

    /**
     * Joins the billing identifier as number followed by key, the reverse of valoriserIdFact; for
     * example number "12345678" and key "9" give "123456789".
     */
    public String recupererIdFact() {
        return numIdentFact + cleNumIdentFact;
    }

    public String recupererIdRempl() {
        // Both parts must be present; if either is null the whole identifier comes back null
        // rather than half-joined. Example: "12345678901234" and "5" give "123456789012345".
        if (this.numIdentRempl != null && this.cleNumIdentRempl != null) {
            return numIdentRempl + cleNumIdentRempl;
        } else {
            return null;
        }
    }

    /**
     * Splits a replacement identifier into a 14-character number and a 1-character key after
     * trimming surrounding whitespace, so recupererIdRempl afterwards returns the trimmed value.
     */
    public void valoriserIdRempl(String idRempl) {
        // A null or empty argument clears both parts; a whitespace-only string is not empty here
        // but trims to length 0 and is cleared by the length check below.
        if (idRempl == null || idRempl.isEmpty()) {
            this.numIdentRempl = null;
            this.cleNumIdentRempl = null;
        } else {
            // Example: " 123456789012345 " trims to 15 characters, giving number "12345678901234"
            // and key "5". A 14- or 16-character value leaves both fields null, discarding
            // whatever was stored before.
            if (idRempl.trim().length() == 15) {
                this.numIdentRempl = idRempl.trim().substring(0, 14);
                this.cleNumIdentRempl = idRempl.trim().substring(14, 15);
            } else {
                this.numIdentRempl = null;
                this.cleNumIdentRempl = null;
            }
        }
    }

    /**
     * Counterpart of recupererIdFact: stores a billing identifier as separate number and key
     * fields, trimming first, with the same clearing rules as valoriserIdRempl.
     */
    public void valoriserIdFact(String idFact) {
        // Null or empty input clears both parts, so a previous billing identifier never survives a
        // blank update.
        if (idFact == null || idFact.isEmpty()) {
            this.numIdentFact = null;
            this.cleNumIdentFact = null;
        } else {
            // The trimmed 9-character value becomes an 8-character number plus a 1-character key
            // (as read from the card), and any other length leaves both fields null.
            if (idFact.trim().length() == 9) {
                // Example: "123456789" yields number "12345678" and key "9".
                this.numIdentFact = idFact.trim().substring(0, 8);
                this.cleNumIdentFact = idFact.trim().substring(8, 9);
            } else {
                this.numIdentFact = null;
                this.cleNumIdentFact = null;
            }
        }
    }

    /**
     * Reads fields in exactly the order writeExternal wrote them; any reordering, insertion or
     * removal on one side must be mirrored on the other, otherwise values shift into the wrong
     * fields or a cast fails with ClassCastException.
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // The version written first by writeExternal is read and discarded, so any version number
        // is accepted and __version keeps its initial value of 1.
        in.readInt();
        // Reads back the single byte written by out.write; readByte returns it signed, so a stored
        // 0xFF comes back as -1, the same byte value that was written.
        numLogSituation = in.readByte();
        // Each string was written with writeObject, so null values come back as null and the cast
        // restores the String type.
        modeExercice = (String) in.readObject();
        statutExercice = (String) in.readObject();
        secteurActivite = (String) in.readObject();
        typeIdentStruct = (String) in.readObject();
        numIdentStruct = (String) in.readObject();
        cleNumIdentStruct = (String) in.readObject();
        raisSocStruct = (String) in.readObject();
        numIdentFact = (String) in.readObject();
        cleNumIdentFact = (String) in.readObject();
        numIdentRempl = (String) in.readObject();
        cleNumIdentRempl = (String) in.readObject();
        codeConv = (String) in.readObject();
        codeSpec = (String) in.readObject();
        codeZoneTarif = (String) in.readObject();
        codeZoneIK = (String) in.readObject();
        codeAgr1 = (String) in.readObject();
        codeAgr2 = (String) in.readObject();
        codeAgr3 = (String) in.readObject();
        habSignFact = (String) in.readObject();
        habSignLot = (String) in.readObject();
    }

    /**
     * Writes the version number first, then the byte, then the twenty strings in declaration
     * order; readExternal depends on exactly this layout.
     */
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeInt(__version);
        // write(int) emits only the low eight bits of its argument; numLogSituation is widened
        // from byte to int, so -1 becomes 0xFF on the stream and is restored intact by readByte.
        out.write(numLogSituation);
        out.writeObject(modeExercice);
        out.writeObject(statutExercice);
        out.writeObject(secteurActivite);
        out.writeObject(typeIdentStruct);
        out.writeObject(numIdentStruct);
        out.writeObject(cleNumIdentStruct);
        out.writeObject(raisSocStruct);
        out.writeObject(numIdentFact);
        out.writeObject(cleNumIdentFact);
        out.writeObject(numIdentRempl);
        out.writeObject(cleNumIdentRempl);
        out.writeObject(codeConv);
        out.writeObject(codeSpec);
        out.writeObject(codeZoneTarif);
        out.writeObject(codeZoneIK);
        out.writeObject(codeAgr1);
        out.writeObject(codeAgr2);
        out.writeObject(codeAgr3);
        out.writeObject(habSignFact);
        out.writeObject(habSignLot);
    }

    /**
     * The situation number is a signed byte ranging from -128 to 127; an unsigned reading needs
     * masking with 0xFF.
     */
    public byte getNumLogSituation() {
        return numLogSituation;
    }

    public void setNumLogSituation(byte numLogSituation) {
        this.numLogSituation = numLogSituation;
    }

    public String getModeExercice() {
        return modeExercice;
    }

    public void setModeExercice(String modeExercice) {
        this.modeExercice = modeExercice;
    }

    public String getStatutExercice() {
        return statutExercice;
    }

    public void setStatutExercice(String statutExercice) {
        this.statutExercice = statutExercice;
    }

    public String getSecteurActivite() {
        return secteurActivite;
    }

    public void setSecteurActivite(String secteurActivite) {
        this.secteurActivite = secteurActivite;
    }

    public String getTypeIdentStruct() {
        return typeIdentStruct;
    }

    public void setTypeIdentStruct(String typeIdentStruct) {
        this.typeIdentStruct = typeIdentStruct;
    }

    public String getNumIdentStruct() {
        return numIdentStruct;
    }

    public void setNumIdentStruct(String numIdentStruct) {
        this.numIdentStruct = numIdentStruct;
    }

    public String getCleNumIdentStruct() {
        return cleNumIdentStruct;
    }

    public void setCleNumIdentStruct(String cleNumIdentStruct) {
        this.cleNumIdentStruct = cleNumIdentStruct;
    }

    public String getRaisSocStruct() {
        return raisSocStruct;
    }

    public void setRaisSocStruct(String raisSocStruct) {
        this.raisSocStruct = raisSocStruct;
    }

    public String getNumIdentFact() {
        return numIdentFact;
    }

    /**
     * Sets the number part directly with no length or trim check; valoriserIdFact is the path that
     * enforces the 9-character split.
     */
    public void setNumIdentFact(String numIdentFact) {
        this.numIdentFact = numIdentFact;
    }

    public String getCleNumIdentFact() {
        return cleNumIdentFact;
    }

    public void setCleNumIdentFact(String cleNumIdentFact) {
        this.cleNumIdentFact = cleNumIdentFact;
    }

    public String getNumIdentRempl() {
        return numIdentRempl;
    }

    /**
     * Like the billing setters, these write one half of the replacement identifier with no
     * validation; recupererIdRempl only returns a value once both halves are non-null.
     */
    public void setNumIdentRempl(String numIdentRempl) {
        this.numIdentRempl = numIdentRempl;
    }

    public String getCleNumIdentRempl() {
        return cleNumIdentRempl;
    }

    public void setCleNumIdentRempl(String cleNumIdentRempl) {
        this.cleNumIdentRempl = cleNumIdentRempl;
    }

    public String getCodeConv() {
        return codeConv;
    }

    public void setCodeConv(String codeConv) {
        this.codeConv = codeConv;
    }

    public String getCodeSpec() {
        return codeSpec;
    }

    public void setCodeSpec(String codeSpec) {
        this.codeSpec = codeSpec;
    }

    public String getCodeZoneTarif() {
        return codeZoneTarif;
    }

    public void setCodeZoneTarif(String codeZoneTarif) {
        this.codeZoneTarif = codeZoneTarif;
    }

    public String getCodeZoneIK() {
        return codeZoneIK;
    }

    public void setCodeZoneIK(String codeZoneIK) {
        this.codeZoneIK = codeZoneIK;
    }

    public String getCodeAgr1() {
        return codeAgr1;
    }

    public void setCodeAgr1(String codeAgr1) {
        this.codeAgr1 = codeAgr1;
    }

    public String getCodeAgr2() {
        return codeAgr2;
    }

    public void setCodeAgr2(String codeAgr2) {
        this.codeAgr2 = codeAgr2;
    }

    public String getCodeAgr3() {
        return codeAgr3;
    }

    public void setCodeAgr3(String codeAgr3) {
        this.codeAgr3 = codeAgr3;
    }

    public String getHabSignFact() {
        return habSignFact;
    }

    public void setHabSignFact(String habSignFact) {
        this.habSignFact = habSignFact;
    }

    public String getHabSignLot() {
        return habSignLot;
    }

    public void setHabSignLot(String habSignLot) {
        this.habSignLot = habSignLot;
    }

    /**
     * Lists __version and every field, including the identifier keys, in declaration order; null
     * fields appear as the text null.
     */
    @Override
    public String toString() {
        return "SituationPS [__version=" + __version + ", numLogSituation=" + numLogSituation + ", modeExercice=" + modeExercice
               + ", statutExercice=" + statutExercice + ", secteurActivite=" + secteurActivite + ", typeIdentStruct=" + typeIdentStruct
               + ", numIdentStruct=" + numIdentStruct + ", cleNumIdentStruct=" + cleNumIdentStruct + ", raisSocStruct="
               + raisSocStruct + ", numIdentFact=" + numIdentFact + ", cleNumIdentFact=" + cleNumIdentFact + ", numIdentRempl="
               + numIdentRempl + ", cleNumIdentRempl=" + cleNumIdentRempl + ", codeConv=" + codeConv + ", codeSpec=" + codeSpec
               + ", codeZoneTarif=" + codeZoneTarif + ", codeZoneIK=" + codeZoneIK + ", codeAgr1=" + codeAgr1 + ", codeAgr2="
               + codeAgr2 + ", codeAgr3=" + codeAgr3 + ", habSignFact=" + habSignFact + ", habSignLot=" + habSignLot + "]";
    }

    /**
     * Assigns the field directly with no checks, like the matching setter; store methods exist for
     * the byte and fifteen of the strings, leaving out the billing and replacement identifier
     * parts and the structure key.
     */
    public void JiBX_access_store_numLogSituation_1_0(byte arg1) {
        this.numLogSituation = arg1;
    }

    public void JiBX_access_store_modeExercice_1_0(java.lang.String arg1) {
        this.modeExercice = arg1;
    }

    public void JiBX_access_store_statutExercice_1_0(java.lang.String arg1) {
        this.statutExercice = arg1;
    }

    public void JiBX_access_store_secteurActivite_1_0(java.lang.String arg1) {
        this.secteurActivite = arg1;
    }

    public void JiBX_access_store_typeIdentStruct_1_0(java.lang.String arg1) {
        this.typeIdentStruct = arg1;
    }

    public void JiBX_access_store_numIdentStruct_1_0(java.lang.String arg1) {
        this.numIdentStruct = arg1;
    }

    public void JiBX_access_store_raisSocStruct_1_0(java.lang.String arg1) {
        this.raisSocStruct = arg1;
    }

    public void JiBX_access_store_codeConv_1_0(java.lang.String arg1) {
        this.codeConv = arg1;
    }

    public void JiBX_access_store_codeSpec_1_0(java.lang.String arg1) {
        this.codeSpec = arg1;
    }

    public void JiBX_access_store_codeZoneTarif_1_0(java.lang.String arg1) {
        this.codeZoneTarif = arg1;
    }

    public void JiBX_access_store_codeZoneIK_1_0(java.lang.String arg1) {
        this.codeZoneIK = arg1;
    }

    public void JiBX_access_store_codeAgr1_1_0(java.lang.String arg1) {
        this.codeAgr1 = arg1;
    }

    public void JiBX_access_store_codeAgr2_1_0(java.lang.String arg1) {
        this.codeAgr2 = arg1;
    }

    public void JiBX_access_store_codeAgr3_1_0(java.lang.String arg1) {
        this.codeAgr3 = arg1;
    }

    public void JiBX_access_store_habSignFact_1_0(java.lang.String arg1) {
        this.habSignFact = arg1;
    }

    public void JiBX_access_store_habSignLot_1_0(java.lang.String arg1) {
        this.habSignLot = arg1;
    }

    /**
     * Returns the field as stored, covering the same sixteen fields as the store methods, so the
     * identifier numbers and keys are neither read nor written through this set of accessors.
     */
    public byte JiBX_access_load_numLogSituation_1_0() {
        return this.numLogSituation;
    }

    public java.lang.String JiBX_access_load_modeExercice_1_0() {
        return this.modeExercice;
    }

    public java.lang.String JiBX_access_load_statutExercice_1_0() {
        return this.statutExercice;
    }

    public java.lang.String JiBX_access_load_secteurActivite_1_0() {
        return this.secteurActivite;
    }

    public java.lang.String JiBX_access_load_typeIdentStruct_1_0() {
        return this.typeIdentStruct;
    }

    public java.lang.String JiBX_access_load_numIdentStruct_1_0() {
        return this.numIdentStruct;
    }

    public java.lang.String JiBX_access_load_raisSocStruct_1_0() {
        return this.raisSocStruct;
    }

    public java.lang.String JiBX_access_load_codeConv_1_0() {
        return this.codeConv;
    }

    public java.lang.String JiBX_access_load_codeSpec_1_0() {
        return this.codeSpec;
    }

    public java.lang.String JiBX_access_load_codeZoneTarif_1_0() {
        return this.codeZoneTarif;
    }

    public java.lang.String JiBX_access_load_codeZoneIK_1_0() {
        return this.codeZoneIK;
    }

    public java.lang.String JiBX_access_load_codeAgr1_1_0() {
        return this.codeAgr1;
    }

    public java.lang.String JiBX_access_load_codeAgr2_1_0() {
        return this.codeAgr2;
    }

    public java.lang.String JiBX_access_load_codeAgr3_1_0() {
        return this.codeAgr3;
    }

    public java.lang.String JiBX_access_load_habSignFact_1_0() {
        return this.habSignFact;
    }

    /**
     * Last accessor of the set; the JiBX_bindingList constant that follows names the binding
     * factory classes in one string, with each class name enclosed by '|' separators.
     */
    public java.lang.String JiBX_access_load_habSignLot_1_0() {
        return this.habSignLot;
    }

    //**********************************
    // Liste des BINDINGS JiBX
    //**********************************
    public final static String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.empreinte.cps.JiBX_EmpreinteCPSFactory"
            + "|com.welnovia.areafse.commons.dto.empreinte.cps.JiBX_SituationPSFactory"
            + "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory"
            + "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory" + "|";

}
