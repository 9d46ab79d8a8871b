/*
 * Carries a record of twelve data fields: NIR and its key, regime, fund, centre and management
 * code, family AMO service, AT data, beneficiary, two support codes and a reply date. It leaves
 * the process either by Java serialization, where writeExternal and readExternal keep the same
 * field order, or as XML through JiBX. Only the writing side of JiBX is implemented: the class is
 * IMarshallable, not IUnmarshallable, and it has load accessors for six of the fields, which the
 * marshaller registered under its name can read. recupererNir joins the two NIR parts.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.empreinte.vitale.Beneficiaire;
import com.welnovia.areafse.commons.dto.empreinte.vitale.DonneesAT;
import com.welnovia.areafse.commons.dto.empreinte.vitale.ServiceAMOFamille;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;

@SuppressWarnings("checkstyle:magicnumber")
public final class EmpreinteADR implements Externalizable, IMarshallable {

    /**
     * Changing it breaks the deserialization of streams written with the previous value.
     */
    private static final long serialVersionUID = 1L;
   
    /**
     * Written first by writeExternal and skipped by readExternal, so a read object keeps 1.
     */
    private int __version = 1;
    /**
     * nir and cleNir are stored apart; recupererNir joins them.
     */
    private String nir = null;
    private String cleNir = null;
    /**
     * A plain String here, whereas CriteresAdr holds its regime as a Regime enum.
     */
    private String codeRegime = null;
    private String caisseGest = null;
    private String centreGest = null;
    private String codeGest = null;
    private ServiceAMOFamille servAMOFamille = null;
    private DonneesAT donneesAt = null;
    private Beneficiaire beneficiaire = null;
    private String codeSupportAmo = null;
    private String codeSupportAmc = null;
    private String dateReponse = null;
    /**
     * The list names two factories, so the class can be marshalled under either of those bindings.
     */
    public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.adr.JiBX_EmpreinteADRFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|";

    
    /**
     * Retourne une concaténation du NIR et de sa clé
     *
     * @return String : concaténation du NIR et de sa clé
     */
    public String recupererNir() {
        // Plain concatenation with no separator. Java renders a null part as the text null, so nir
        // "ABC" with a null cleNir gives "ABCnull", and two nulls give "nullnull".
        return nir + cleNir;
    }

 

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // Skips the version; the twelve reads that follow must match writeExternal in order and
        // type.
        in.readInt();
        nir = (String) in.readObject();
        cleNir = (String) in.readObject();
        codeRegime = (String) in.readObject();
        caisseGest = (String) in.readObject();
        centreGest = (String) in.readObject();
        codeGest = (String) in.readObject();
        // Each nested object is cast back to the type it was written as; a stream written in
        // another field order would fail here with ClassCastException.
        servAMOFamille = (ServiceAMOFamille) in.readObject();
        donneesAt = (DonneesAT) in.readObject();
        beneficiaire = (Beneficiaire) in.readObject();
        codeSupportAmo = (String) in.readObject();
        codeSupportAmc = (String) in.readObject();
        dateReponse = (String) in.readObject();
    }
    
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // The version comes first, then the twelve fields in the order readExternal reads them.
        out.writeInt(__version);
        out.writeObject(nir);
        out.writeObject(cleNir);
        out.writeObject(codeRegime);
        out.writeObject(caisseGest);
        out.writeObject(centreGest);
        out.writeObject(codeGest);
        // Nested objects go through writeObject, so at run time they must be Serializable or the
        // write throws NotSerializableException; null values are written without error.
        out.writeObject(servAMOFamille);
        out.writeObject(donneesAt);
        out.writeObject(beneficiaire);
        out.writeObject(codeSupportAmo);
        out.writeObject(codeSupportAmc);
        out.writeObject(dateReponse);
    }


    // Accesseurs

    /**
     * @return nir
     */
    public String getNir() {
        return nir;
    }

    /**
     * @param nir
     */
    public void setNir(String nir) {
        this.nir = nir;
    }

    
    /**
     * @return cleNir
     */
    public String getCleNir() {
        return cleNir;
    }


    /**
     * @param cleNir
     */
    public void setCleNir(String cleNir) {
        this.cleNir = cleNir;
    }


    /**
     * @return codeRegime
     */
    public String getCodeRegime() {
        return codeRegime;
    }

    /**
     * @param codeRegime
     */
    public void setCodeRegime(String codeRegime) {
        this.codeRegime = codeRegime;
    }

    /**
     * @return caisseGest
     */
    public String getCaisseGest() {
        return caisseGest;
    }

    /**
     * @param caisseGest
     */
    public void setCaisseGest(String caisseGest) {
        this.caisseGest = caisseGest;
    }

    /**
     * @return centreGest
     */
    public String getCentreGest() {
        return centreGest;
    }

    /**
     * @param centreGest
     */
    public void setCentreGest(String centreGest) {
        this.centreGest = centreGest;
    }

    /**
     * @return codeGest
     */
    public String getCodeGest() {
        return codeGest;
    }

    /**
     * @param codeGest
     */
    public void setCodeGest(String codeGest) {
        this.codeGest = codeGest;
    }

    
    /**
     * @return servAMOFamille
     */
    public ServiceAMOFamille getServAMOFamille() {
        return servAMOFamille;
    }


    /**
     * @param servAMOFamille
     */
    public void setServAMOFamille(ServiceAMOFamille servAMOFamille) {
        this.servAMOFamille = servAMOFamille;
    }


    /**
     * @return donneesAt
     */
    public DonneesAT getDonneesAt() {
        return donneesAt;
    }

    /**
     * @param donneesAt
     */
    public void setDonneesAt(DonneesAT donneesAt) {
        this.donneesAt = donneesAt;
    }

    /**
     * @return beneficiaire
     */
    public Beneficiaire getBeneficiaire() {
        return beneficiaire;
    }

    /**
     * @param beneficiaire
     */
    public void setBeneficiaire(Beneficiaire beneficiaire) {
        this.beneficiaire = beneficiaire;
    }

    /**
     * @return codeSupportAmo
     */
    public String getCodeSupportAmo() {
        return codeSupportAmo;
    }

    /**
     * @param codeSupportAmo
     */
    public void setCodeSupportAmo(String codeSupportAmo) {
        this.codeSupportAmo = codeSupportAmo;
    }

    /**
     * @return codeSupportAmc
     */
    public String getCodeSupportAmc() {
        return codeSupportAmc;
    }

    /**
     * @param codeSupportAmc
     */
    public void setCodeSupportAmc(String codeSupportAmc) {
        this.codeSupportAmc = codeSupportAmc;
    }

    /**
     * @return dateReponse
     */
    public String getDateReponse() {
        return dateReponse;
    }


    /**
     * @param dateReponse
     */
    public void setDateReponse(String dateReponse) {
        this.dateReponse = dateReponse;
    }


    @Override
    public String toString() {
        // Nested objects appear through their own toString, and unset fields print as null.
        return "EmpreinteADR [__version=" + __version + ", nir=" + nir + ", cleNir=" + cleNir + ", codeRegime=" + codeRegime + ", caisseGest=" + caisseGest
                + ", centreGest=" + centreGest + ", codeGest=" + codeGest + ", servAMOFamille=" + servAMOFamille + ", donneesAt=" + donneesAt
                + ", beneficiaire=" + beneficiaire + ", codeSupportAmo=" + codeSupportAmo + ", codeSupportAmc=" + codeSupportAmc + ", dateReponse=" + dateReponse
                + "]";
    }


    //CAUTION - Do not modify this section unless you are removing the class binding

    //Access methods for field codeRegime
    public java.lang.String JiBX_access_load_codeRegime_1_0() {
        // Only codeRegime, caisseGest, centreGest, codeGest, donneesAt and beneficiaire have JiBX
        // load accessors in this class; nir, cleNir, servAMOFamille, the support codes and
        // dateReponse have none.
        return codeRegime;
    }

    //Access methods for field caisseGest
    public java.lang.String JiBX_access_load_caisseGest_1_0() {
        return caisseGest;
    }

    //Access methods for field centreGest
    public java.lang.String JiBX_access_load_centreGest_1_0() {
        return centreGest;
    }

    //Access methods for field codeGest
    public java.lang.String JiBX_access_load_codeGest_1_0() {
        return codeGest;
    }

    //Access methods for field donneesAt
    public DonneesAT JiBX_access_load_donneesAt_1_0() {
        return donneesAt;
    }

    //Access methods for field beneficiaire
    public Beneficiaire JiBX_access_load_beneficiaire_1_0() {
        return beneficiaire;
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // Writes this object through the marshaller registered under its full class name; there is
        // no unmarshal counterpart, since the class does not implement IUnmarshallable.
        ctx.getMarshaller("com.welnovia.areafse.commons.dto.adr.EmpreinteADR").marshal(this, ctx);
    }

    public String JiBX_getName() {
        // Returns the same full class name that marshal uses as its lookup key.
        return "com.welnovia.areafse.commons.dto.adr.EmpreinteADR";
    }
}
