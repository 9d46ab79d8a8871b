/*
 * Holds a set of complementary-coverage attributes, all stored as nullable strings. It moves them
 * through plain getters and setters, a copy constructor, and Java Externalizable streaming that
 * writes a version int followed by the twelve strings in a fixed order. A second set of public
 * JiBX accessor methods reads and writes the same fields directly. The JiBX_bindingList constant
 * names the binding factories associated with the class. No field is validated or converted, so
 * dates and codes pass through as whatever text callers supply.
 */
package com.welnovia.areafse.commons.dto.empreinte.vitale;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * A class representing information about Droits ComplÃ©mentaire.
 */
public final class DonneesComplementaire implements Externalizable {

    /** serial version id */
    private static final long serialVersionUID = 1L;

    /**
     * Format version written as the first int of the serialized form. Nothing in this class
     * changes it, so every object writes 1, and readExternal consumes that int without examining
     * it.
     */
    private int __version = 1;

    /** Reference de l'OC */
    private String numOC = null;

    /** Numero EDI */
    private String numEDI = null;

    /** Numero Adherent */
    private String numAdherent = null;

    /** Indicateur de traitement des donnees AMC */
    private String indTraitAMC = null;

    /** Date de debut de validite */
    private String dateDebut = null;

    /** Date de fin de validite */
    private String dateFin = null;

    /** Code de routage */
    private String codeRoutage = null;

    /** Id Hote */
    private String idHote = null;

    /** Nom de domaine */
    private String nomDomaine = null;

    /** Aiguillage vers sous-traitant */
    private String aiguillageSTS = null;

    /** Type de Service */
    private String typeServ = null;

    /** Service */
    private String serv = null;

    /**
     * Default constructor.
     */
    public DonneesComplementaire() {
    }

    /**
     * Copy constructor.
     * 
     * @param amc Another DonneesComplementaire object
     */
    public DonneesComplementaire(final DonneesComplementaire amc) {
        // Each non-null field of the source is rebuilt as a distinct String with the same
        // characters, and null stays null. __version is not copied; like any new instance it
        // starts at 1. A null source throws NullPointerException at this first field access.
        this.numOC = amc.numOC == null ? null : new String(amc.numOC);
        this.numEDI = amc.numEDI == null ? null : new String(amc.numEDI);
        this.numAdherent = amc.numAdherent == null ? null : new String(amc.numAdherent);
        this.indTraitAMC = amc.indTraitAMC == null ? null : new String(amc.indTraitAMC);
        this.dateDebut = amc.dateDebut == null ? null : new String(amc.dateDebut);
        this.dateFin = amc.dateFin == null ? null : new String(amc.dateFin);
        this.codeRoutage = amc.codeRoutage == null ? null : new String(amc.codeRoutage);
        this.idHote = amc.idHote == null ? null : new String(amc.idHote);
        this.nomDomaine = amc.nomDomaine == null ? null : new String(amc.nomDomaine);
        this.aiguillageSTS = amc.aiguillageSTS == null ? null : new String(amc.aiguillageSTS);
        this.typeServ = amc.typeServ == null ? null : new String(amc.typeServ);
        this.serv = amc.serv == null ? null : new String(amc.serv);
    }

    /**
     * Deserialization method.
     */
    @Override
    public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
        // Read the version id
        in.readInt();

        // Fields are read back in exactly the order writeExternal writes them. Inserting, removing
        // or reordering one on either side shifts every later value into the wrong field; for
        // example, dropping the numOC read would put the numOC value into numEDI. Each value is
        // cast to String, so a stream holding another type fails with ClassCastException.
        this.numOC = (String) in.readObject();
        this.numEDI = (String) in.readObject();
        this.numAdherent = (String) in.readObject();
        this.indTraitAMC = (String) in.readObject();
        this.dateDebut = (String) in.readObject();
        this.dateFin = (String) in.readObject();
        this.codeRoutage = (String) in.readObject();
        this.idHote = (String) in.readObject();
        this.nomDomaine = (String) in.readObject();
        this.aiguillageSTS = (String) in.readObject();
        this.typeServ = (String) in.readObject();
        this.serv = (String) in.readObject();
    }

    /**
     * Serialization method.
     */
    @Override
    public void writeExternal(final ObjectOutput out) throws IOException {
        // store current versions
        out.writeInt(this.__version);

        // writeObject rather than writeUTF lets null fields round-trip as null instead of
        // throwing. This sequence is the contract that readExternal depends on.
        out.writeObject(this.numOC);
        out.writeObject(this.numEDI);
        out.writeObject(this.numAdherent);
        out.writeObject(this.indTraitAMC);
        out.writeObject(this.dateDebut);
        out.writeObject(this.dateFin);
        out.writeObject(this.codeRoutage);
        out.writeObject(this.idHote);
        out.writeObject(this.nomDomaine);
        out.writeObject(this.aiguillageSTS);
        out.writeObject(this.typeServ);
        out.writeObject(this.serv);

    }


    /**
     * 
     * @return Reference de l'OC.
     */
    public String getNumOC() {
        return this.numOC;
    }

    /**
     * 
     * @param numOC Reference de l'OC.
     */
    public void setNumOC(final String numOC) {
        // Stores the reference as given with no trimming or validation; null is accepted and is
        // later serialized as null. The other setters behave the same way.
        this.numOC = numOC;
    }

    /**
     * 
     * @return Numero EDI.
     */
    public String getNumEDI() {
        return this.numEDI;
    }

    /**
     * 
     * @param numEDI Numero EDI.
     */
    public void setNumEDI(final String numEDI) {
        this.numEDI = numEDI;
    }

    /**
     * 
     * @return Numero d'Adherent.
     */
    public String getNumAdherent() {
        return this.numAdherent;
    }

    /**
     * 
     * @param numAdherent Numero d'Adherent.
     */
    public void setNumAdherent(final String numAdherent) {
        this.numAdherent = numAdherent;
    }

    /**
     * 
     * @return Indicateur de traitement des donnees AMC.
     */
    public String getIndTraitAMC() {
        return this.indTraitAMC;
    }

    /**
     * 
     * @param indTraitAMC Indicateur de traitement des donnees AMC.
     */
    public void setIndTraitAMC(final String indTraitAMC) {
        this.indTraitAMC = indTraitAMC;
    }

    /**
     * 
     * @return Date de debut de validite.
     */
    public String getDateDebut() {
        return this.dateDebut;
    }

    /**
     * 
     * @param dateDebut Date de debut de validite.
     */
    public void setDateDebut(final String dateDebut) {
        // Kept as raw text: no date parsing happens here, and nothing checks dateDebut against
        // dateFin.
        this.dateDebut = dateDebut;
    }

    /**
     * 
     * @return Date de fin de validite.
     */
    public String getDateFin() {
        return this.dateFin;
    }

    /**
     * 
     * @param dateFin Date de fin de validite.
     */
    public void setDateFin(final String dateFin) {
        this.dateFin = dateFin;
    }

    /**
     * 
     * @return Code de routage.
     */
    public String getCodeRoutage() {
        return this.codeRoutage;
    }

    /**
     * 
     * @param codeRoutage Code de routage.
     */
    public void setCodeRoutage(final String codeRoutage) {
        this.codeRoutage = codeRoutage;
    }

    /**
     * 
     * @return Id de l'Hote.
     */
    public String getIdHote() {
        return this.idHote;
    }

    /**
     * 
     * @param idHote Id de l'Hote.
     */
    public void setIdHote(final String idHote) {
        this.idHote = idHote;
    }

    /**
     * 
     * @return Nom du domaine.
     */
    public String getNomDomaine() {
        return this.nomDomaine;
    }

    /**
     * 
     * @param nomDomaine Nom du domaine.
     */
    public void setNomDomaine(final String nomDomaine) {
        this.nomDomaine = nomDomaine;
    }

    /**
     * 
     * @return Aiguillage vers sous-traitant.
     */
    public String getAiguillageSTS() {
        return this.aiguillageSTS;
    }

    /**
     * 
     * @param aiguillageSTS Aiguillage vers sous-traitant.
     */
    public void setAiguillageSTS(final String aiguillageSTS) {
        this.aiguillageSTS = aiguillageSTS;
    }

    /**
     * 
     * @return Type de Service.
     */
    public String getTypeServ() {
        return this.typeServ;
    }

    /**
     * 
     * @param typeServ Type de Service.
     */
    public void setTypeServ(final String typeServ) {
        this.typeServ = typeServ;
    }

    /**
     * 
     * @return Service.
     */
    public String getServ() {
        return this.serv;
    }

    /**
     * 
     * @param serv Service.
     */
    public void setServ(final String serv) {
        this.serv = serv;
    }

    /**
     * Lists every field including __version; string concatenation prints null fields as the text
     * null.
     */
    @Override
    public String toString() {
        return "DonneesComplementaire [__version=" + __version + ", numOC=" + numOC + ", numEDI="
                + numEDI + ", numAdherent=" + numAdherent + ", indTraitAMC=" + indTraitAMC
                + ", dateDebut=" + dateDebut + ", dateFin=" + dateFin + ", codeRoutage="
                + codeRoutage + ", idHote=" + idHote + ", nomDomaine=" + nomDomaine
                + ", aiguillageSTS=" + aiguillageSTS + ", typeServ=" + typeServ + ", serv=" + serv
                + "]";
    }

    /**
     * Pipe-delimited list of JiBX binding factory class names. The leading and trailing '|' mean
     * every entry is bounded by a delimiter on both sides, e.g. "|...JiBX_EmpreinteCVFactory|".
     * The class declares it but never reads it itself.
     */
    public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.adr.JiBX_EmpreinteADRFactory"
            + "|com.welnovia.areafse.commons.dto.empreinte.vitale.JiBX_DonneesAMCFactory"
            + "|com.welnovia.areafse.commons.dto.empreinte.vitale.JiBX_DonneesBeneficiaireFactory"
            + "|com.welnovia.areafse.commons.dto.empreinte.vitale.JiBX_EmpreinteCVFactory"
            + "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory"
            + "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory" + "|";

    /**
     * Each load accessor returns its field directly, bypassing the public getter. Any behavior
     * later added to getNumOC or the other getters is therefore not applied when the binding reads
     * the object.
     */
    public String JiBX_access_load_numOC_1_0() {
        return numOC;
    }

    public String JiBX_access_load_numEDI_1_0() {
        return numEDI;
    }

    public String JiBX_access_load_numAdherent_1_0() {
        return numAdherent;
    }

    public String JiBX_access_load_indTraitAMC_1_0() {
        return indTraitAMC;
    }

    /**
     * The accessors are declared in a different order from the fields (typeServ and serv come
     * before aiguillageSTS). That order has no effect on Java serialization, which follows
     * readExternal and writeExternal only.
     */
    public String JiBX_access_load_typeServ_1_0() {
        return typeServ;
    }

    public String JiBX_access_load_serv_1_0() {
        return serv;
    }

    public String JiBX_access_load_aiguillageSTS_1_0() {
        return aiguillageSTS;
    }

    public String JiBX_access_load_codeRoutage_1_0() {
        return codeRoutage;
    }

    public String JiBX_access_load_idHote_1_0() {
        return idHote;
    }

    public String JiBX_access_load_nomDomaine_1_0() {
        return nomDomaine;
    }

    public String JiBX_access_load_dateDebut_1_0() {
        return dateDebut;
    }

    public String JiBX_access_load_dateFin_1_0() {
        return dateFin;
    }

    /**
     * Each store accessor assigns the incoming value directly, storing null as null and bypassing
     * the public setters. Values arriving this way get no more checking than through the setters.
     */
    public void JiBX_access_store_numOC_1_0(String value) {
        numOC = value;
    }

    public void JiBX_access_store_numEDI_1_0(String value) {
        numEDI = value;
    }

    public void JiBX_access_store_numAdherent_1_0(String value) {
        numAdherent = value;
    }

    public void JiBX_access_store_indTraitAMC_1_0(String value) {
        indTraitAMC = value;
    }

    public void JiBX_access_store_typeServ_1_0(String value) {
        typeServ = value;
    }

    public void JiBX_access_store_serv_1_0(String value) {
        serv = value;
    }

    public void JiBX_access_store_aiguillageSTS_1_0(String value) {
        aiguillageSTS = value;
    }

    public void JiBX_access_store_codeRoutage_1_0(String value) {
        codeRoutage = value;
    }

    public void JiBX_access_store_idHote_1_0(String value) {
        idHote = value;
    }

    public void JiBX_access_store_nomDomaine_1_0(String value) {
        nomDomaine = value;
    }

    public void JiBX_access_store_dateDebut_1_0(String value) {
        dateDebut = value;
    }

    /**
     * Last of the twelve store accessors. Every serialized field has exactly one load and one
     * store accessor here; __version has neither.
     */
    public void JiBX_access_store_dateFin_1_0(String value) {
        dateFin = value;
    }

}
