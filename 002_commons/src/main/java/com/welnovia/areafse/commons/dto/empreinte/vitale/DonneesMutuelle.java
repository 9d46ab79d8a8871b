/*
 * Holds mutual-insurer coverage data as six nullable strings plus a list of PeriodeDroitsMutuelle
 * periods. It offers getters and setters and a copy constructor that duplicates each period. Java
 * Externalizable streaming writes a version int, the six strings and then the whole list as one
 * object, in a fixed order. Public JiBX accessors read and store the same fields directly, and
 * JiBX_bindingList names the associated binding factories. The periods list is handed out and
 * taken in by reference, so callers changing it change this object.
 */
package com.welnovia.areafse.commons.dto.empreinte.vitale;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.LinkedList;
import java.util.List;

/**
 * A class representing information about a Mutuel.
 */
public final class DonneesMutuelle implements Externalizable {

    /** serial version id */
    private static final long serialVersionUID = 1L;

    /**
     * Format version written first by writeExternal. Nothing here changes it, so it is always 1,
     * and readExternal consumes the int without examining it.
     */
    private int __version = 1;

    /** Identifiant du mutuel */
    private String idMut = null;

    /** Garanties */
    private String garanties = null;

    /** Indicateur de traitement des donnees mutuel */
    private String indicTraitMut = null;

    /** Type de Service */
    private String typeService = null;

    /** Service */
    private String service = null;

    /** Aiguillage vers le soutraitant STS. */
    private String aiguillageSTS = null;

    /**
     * Périodes pendant lesquelles le bénéficiaire a bénéficié des droits
     * complémentaires.
     */
    private List<PeriodeDroitsMutuelle> periodesMut = null;


    /**
     * Default constructor initializing the periodesMut list
     */
    public DonneesMutuelle() {
        // Starts with an empty LinkedList, so a new object returns a non-null list from
        // getPeriodesMut. That includes the instance Java deserialization creates through this
        // public no-arg constructor before readExternal runs.
        this.periodesMut = new LinkedList<PeriodeDroitsMutuelle>();
    }

    /**
     * Copy constructor.
     * 
     * @param mut Another DonneesMutuelle object
     */
    public DonneesMutuelle(final DonneesMutuelle mut) {
        // Each non-null string is rebuilt as a new String with the same characters; null stays
        // null.
        this.idMut = mut.idMut == null ? null : new String(mut.idMut);
        this.garanties = mut.garanties == null ? null : new String(mut.garanties);
        this.indicTraitMut = mut.indicTraitMut == null ? null : new String(mut.indicTraitMut);
        this.typeService = mut.typeService == null ? null : new String(mut.typeService);
        this.service = mut.service == null ? null : new String(mut.service);
        this.aiguillageSTS = mut.aiguillageSTS == null ? null : new String(mut.aiguillageSTS);
        // A new list is always created, so a source whose list is null yields a copy with an empty
        // list. Each period is duplicated through its own copy constructor; for example, a source
        // with 2 periods gives 2 new PeriodeDroitsMutuelle objects. Changing a period in the copy
        // leaves the source's period untouched.
        this.periodesMut = new LinkedList<PeriodeDroitsMutuelle>();
        if (mut.periodesMut != null) {
            for (PeriodeDroitsMutuelle p : mut.periodesMut) {
                this.periodesMut.add(new PeriodeDroitsMutuelle(p));
            }
        }
    }

    /**
     * Deserialization method.
     */
    @Override
    public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
        // Read the version id
        in.readInt();

        // Reads in the same order writeExternal writes. The list comes back as one object and
        // replaces the LinkedList made by the constructor. It keeps the concrete List class and
        // nullness the writer had, so it can be null.
        this.idMut = (String) in.readObject();
        this.garanties = (String) in.readObject();
        this.indicTraitMut = (String) in.readObject();
        this.typeService = (String) in.readObject();
        this.service = (String) in.readObject();
        this.aiguillageSTS = (String) in.readObject();
        this.periodesMut = (List<PeriodeDroitsMutuelle>) in.readObject();
    }

    /**
     * Serialization method.
     */
    @Override
    public void writeExternal(final ObjectOutput out) throws IOException {
        // store current versions
        out.writeInt(this.__version);

        out.writeObject(this.idMut);
        out.writeObject(this.garanties);
        out.writeObject(this.indicTraitMut);
        out.writeObject(this.typeService);
        out.writeObject(this.service);
        out.writeObject(this.aiguillageSTS);
        // The whole list is written as a single object after the six strings. Its elements must
        // therefore be serializable for the write to succeed.
        out.writeObject(this.periodesMut);
    }

    /**
     * 
     * @return Identifiant du mutuel.
     */
    public String getIdMut() {
        return this.idMut;
    }

    /**
     * 
     * @param idMut Identifiant du mutuel.
     */
    public void setIdMut(final String idMut) {
        this.idMut = idMut;
    }

    /**
     * 
     * @return Garanties.
     */
    public String getGaranties() {
        return this.garanties;
    }

    /**
     * 
     * @param garanties Garanties.
     */
    public void setGaranties(final String garanties) {
        this.garanties = garanties;
    }

    /**
     * 
     * @return Indicateur de traitement des donnees mutuel.
     */
    public String getIndicTraitMut() {
        return this.indicTraitMut;
    }

    /**
     * 
     * @param indicTraitMut Indicateur de traitement des donnees mutuel.
     */
    public void setIndicTraitMut(final String indicTraitMut) {
        this.indicTraitMut = indicTraitMut;
    }

    /**
     * 
     * @return Type de Service.
     */
    public String getTypeService() {
        return this.typeService;
    }

    /**
     * 
     * @param typeService Type de Service.
     */
    public void setTypeService(final String typeService) {
        this.typeService = typeService;
    }

    /**
     * 
     * @return Service.
     */
    public String getService() {
        return this.service;
    }

    /**
     * 
     * @param service Service.
     */
    public void setService(final String service) {
        this.service = service;
    }

    /**
     * 
     * @return Aiguillage vers le soutraitant STS.
     */
    public String getAiguillageSTS() {
        return this.aiguillageSTS;
    }

    /**
     * 
     * @param aiguillageSTS Aiguillage vers le soutraitant STS.
     */
    public void setAiguillageSTS(final String aiguillageSTS) {
        this.aiguillageSTS = aiguillageSTS;
    }

    /**
     * 
     * @return the periodesMut
     */
    public List<PeriodeDroitsMutuelle> getPeriodesMut() {
        // Returns the live list, not a copy. Additions or removals by the caller change this
        // object and what writeExternal later writes.
        return periodesMut;
    }

    /**
     * 
     * @param periodesMut the periodesMut to set
     */
    public void setPeriodesMut(final List<PeriodeDroitsMutuelle> periodesMut) {
        // Stores the given reference without copying. Passing null makes getPeriodesMut return
        // null and writeExternal write null.
        this.periodesMut = periodesMut;
    }

    @Override
    public String toString() {
        // The periods appear through the list's own toString, so the output depends on its element
        // type's toString.
        return "DonneesMutuelle [__version=" + __version + ", idMut=" + idMut + ", garanties="
                + garanties + ", indicTraitMut=" + indicTraitMut + ", typeService=" + typeService
                + ", service=" + service + ", aiguillageSTS=" + aiguillageSTS + ", periodesMut="
                + periodesMut + "]";
    }

    /**
     * Pipe-delimited JiBX binding factory names with a '|' at both ends. This list differs from
     * the one in DonneesComplementaire by naming the mutuelle factory instead of the AMC one.
     */
    public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.adr.JiBX_EmpreinteADRFactory"
            + "|com.welnovia.areafse.commons.dto.empreinte.vitale.JiBX_DonneesBeneficiaireFactory"
            + "|com.welnovia.areafse.commons.dto.empreinte.vitale.JiBX_DonneesMutuelleFactory"
            + "|com.welnovia.areafse.commons.dto.empreinte.vitale.JiBX_EmpreinteCVFactory"
            + "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory"
            + "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory" + "|";

    /**
     * Load accessors return fields directly, bypassing the public getters, so logic added to a
     * getter is not applied on this path.
     */
    public String JiBX_access_load_idMut_1_0() {
        return idMut;
    }

    public String JiBX_access_load_garanties_1_0() {
        return garanties;
    }

    public String JiBX_access_load_indicTraitMut_1_0() {
        return indicTraitMut;
    }

    public String JiBX_access_load_typeService_1_0() {
        return typeService;
    }

    public String JiBX_access_load_service_1_0() {
        return service;
    }

    public String JiBX_access_load_aiguillageSTS_1_0() {
        return aiguillageSTS;
    }

    /**
     * Uses the raw List type, so the binding reads and stores lists with no element type checks.
     */
    public List JiBX_access_load_periodesMut_1_0() {
        return periodesMut;
    }

    public void JiBX_access_store_idMut_1_0(String value) {
        idMut = value;
    }

    public void JiBX_access_store_garanties_1_0(String value) {
        garanties = value;
    }

    public void JiBX_access_store_indicTraitMut_1_0(String value) {
        indicTraitMut = value;
    }

    public void JiBX_access_store_typeService_1_0(String value) {
        typeService = value;
    }

    public void JiBX_access_store_service_1_0(String value) {
        service = value;
    }

    public void JiBX_access_store_aiguillageSTS_1_0(String value) {
        aiguillageSTS = value;
    }

    /**
     * Assigns whatever List arrives, including null, directly to periodesMut. Like setPeriodesMut,
     * it keeps the caller's reference rather than copying it.
     */
    public void JiBX_access_store_periodesMut_1_0(List value) {
        periodesMut = value;
    }
}
