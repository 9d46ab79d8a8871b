/*
 * Holds a set of identity criteria: NIR, birth date and rank, regime, managing fund and centre,
 * and a certified NIR with its date. The object moves in two ways. Java serialization goes through
 * readExternal and writeExternal, which must list the fields in the same order. XML goes through
 * JiBX: marshal and unmarshal fetch the marshaller registered under this class name, and that
 * marshaller reads and writes the fields through the JiBX_access_load and JiBX_access_store
 * methods. verifierStructure checks the values and normalizes some of them in place, so values
 * read before it runs are not yet trimmed or padded.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.enums.Regime;
import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.DateUtil;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The suppression covers the literal lengths and bounds (15, 9, 3, 4) used in verifierStructure.
 */
@SuppressWarnings("checkstyle:magicnumber")
public final class CriteresAdr implements Externalizable, IUnmarshallable, IMarshallable {
	
	/**
	 * Changing this value makes streams written with the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
   
    private static final Logger logger = LoggerFactory.getLogger(CriteresAdr.class.getName());
    
	/**
	 * writeExternal writes this first, but readExternal reads it and discards it, so a
	 * deserialized object keeps the initializer value 1 whatever the stream held.
	 */
	private int __version = 1;
    private String nir;
    /**
     * Held as text; only verifierStructure checks its format, through
     * DateUtil.verifierFormatAAAAMMJJ.
     */
    private String dateNaissance;
    /**
     * verifierStructure accepts 1 to 9 only, so the 0 left by the no-arg constructor fails until a
     * rank is set.
     */
    private int rangNaissance;
    /**
     * In verifierStructure this only decides on which side a 3-character centreGest is padded.
     */
    private Regime codeRegime;
    private String caisseGest;
    private String centreGest;
    private String nirCertifie;
    private String dateCertif;
    /**
     * The JiBX runtime reads this public constant to find the binding factory for the class.
     */
    public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.adr.JiBX_CriteresAdrFactory|";

    /**
     * Externalizable needs a public no-arg constructor to rebuild the object before readExternal
     * runs; it leaves all strings and codeRegime null and rangNaissance 0.
     */
    public CriteresAdr() {
    }
    
    /**
     * @param nir
     * @param dateNaissance
     * @param rangNaissance
     * @param codeRegime
     * @param caisseGest
     * @param centreGest
     * @param nirCertifie
     * @param dateCertif
     */
    public CriteresAdr(String nir, String dateNaissance, int rangNaissance, Regime codeRegime, String caisseGest,
            String centreGest, String nirCertifie, String dateCertif) {
        // Values are stored as given, with no checks; call verifierStructure afterwards to
        // validate and normalize them.
        this.nir = nir;
        this.dateNaissance = dateNaissance;
        this.rangNaissance = rangNaissance;
        this.codeRegime = codeRegime;
        this.caisseGest = caisseGest;
        this.centreGest = centreGest;
        this.nirCertifie = nirCertifie;
        this.dateCertif = dateCertif;
    }


    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // Reads past the version number written by writeExternal; the reads that follow must keep
        // exactly the same order and types as the writes.
        in.readInt();
        nir = (String) in.readObject();
        dateNaissance = (String) in.readObject();
        rangNaissance = in.readInt();
        // Enums are serialized by constant name, so renaming a Regime constant breaks the reading
        // of streams written before the rename.
        codeRegime = (Regime) in.readObject();
        caisseGest = (String) in.readObject();
        centreGest = (String) in.readObject();
        nirCertifie = (String) in.readObject();
        dateCertif = (String) in.readObject();
    }
    
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // The version comes first, then the fields in the order readExternal expects;
        // rangNaissance is written as a raw int, not as an object.
        out.writeInt(__version);
        out.writeObject(nir);
        out.writeObject(dateNaissance);
        out.writeInt(rangNaissance);
        out.writeObject(codeRegime);
        out.writeObject(caisseGest);
        out.writeObject(centreGest);
        out.writeObject(nirCertifie);
        out.writeObject(dateCertif);
    }


    /**
     * Runs the checks in a fixed order, logs a warning and throws StructureIncorrecteException
     * with the same message at the first failure. It also rewrites nir and nirCertifie as trimmed
     * values and centreGest as a 4-character value. A failure partway leaves the earlier rewrites
     * in place. After a successful run, a second call changes nothing, because the values are
     * already trimmed and the centre is already 4 long.
     */
    public void verifierStructure() throws StructureIncorrecteException {
        // Vérfier la structure du NIR
        if (nir == null || nir.trim().length() != 15) {
            logger.warn("NIR Assur\u00e9 doit \u00eatre sur 15 positions");
            throw new StructureIncorrecteException("NIR Assur\u00e9 doit \u00eatre sur 15 positions");
        }
        // The trimmed value is stored, so getNir and later checks see it without surrounding
        // spaces; a 16-character NIR with one trailing space trims to 15 and passes.
        nir = nir.trim();

        // Vérfier la structure de la date de naissance
        try {
            // Any FormatDateInvalideException is turned into StructureIncorrecteException carrying
            // DateUtil's message; this method adds no null check of its own for the birth date.
            DateUtil.verifierFormatAAAAMMJJ(dateNaissance);
        } catch (FormatDateInvalideException e) {
            logger.warn("Date Naissance B\u00e9n\u00e9ficiaire invalide : {}", e.getMessage());
            throw new StructureIncorrecteException("Date Naissance B\u00e9n\u00e9ficiaire invalide : " + e.getMessage());
        }

        // Vérfier la structure du rang de naissance
        if (rangNaissance <= 0 || rangNaissance > 9) {
            // Reached for 0, for negatives and for 10 upwards.
            logger.warn("Rang Naissance B\u00e9n\u00e9ficiaire doit \u00eatre compris dans [1;9]");
            throw new StructureIncorrecteException("Rang Naissance B\u00e9n\u00e9ficiaire doit \u00eatre compris dans [1;9]");
        }

        // Vérfier la structure du code Caisse Gestionnaire
        if (caisseGest != null) {
            // The fund code is optional, and null skips these checks. When present it must be
            // exactly 3 characters between '0' and '9', so "07A" fails at 'A', and non-ASCII
            // digits fail too.
            if (caisseGest.length() != 3) {
                logger.warn("Code Caisse Gestionnaire doit \u00eatre sur 3 positions num\u00e9riques");
                throw new StructureIncorrecteException("Code Caisse Gestionnaire doit \u00eatre sur 3 positions num\u00e9riques");
            }
            for (char c : caisseGest.toCharArray()) {
                if (c < '0' || c > '9') {
                    logger.warn("Code Caisse Gestionnaire non num\u00e9rique");
                    throw new StructureIncorrecteException("Code Caisse Gestionnaire non num\u00e9rique");
                }
            }
        }

        // Vérfier la structure du code Centre Gestionnaire (tolérer 3 positions et compléter par un "0" : suffixe pour le RSI, préfixe sinon)
        if (centreGest != null) {
            // Padding runs before the digit check, and the padded value is kept. "123" becomes
            // "1230" under Regime.RSI and "0123" under any other regime or a null codeRegime.
            // "12A" becomes "012A" and then fails the digit loop. Lengths other than 3 are not
            // padded, so 2 or 5 characters fail the length test.
            if (centreGest.length() == 3) {
                if (codeRegime == Regime.RSI) {
                    centreGest += "0";
                } else {
                    centreGest = "0" + centreGest;
                }
            }
            if (centreGest.length() != 4) {
                logger.warn("Code Centre Gestionnaire doit \u00eatre sur 4 positions num\u00e9riques (3 tol\u00e9r\u00e9s)");
                throw new StructureIncorrecteException("Code Centre Gestionnaire doit \u00eatre sur 4 positions num\u00e9riques (3 tol\u00e9r\u00e9s)");
            }
            for (char c : centreGest.toCharArray()) {
                if (c < '0' || c > '9') {
                    logger.warn("Code Centre Gestionnaire non num\u00e9rique");
                    throw new StructureIncorrecteException("Code Centre Gestionnaire non num\u00e9rique");
                }
            }
        }

        // Vérfier la structure du NIR Certifié et de la date de certification
        if (nirCertifie == null) {
            // A certification date without a certified NIR is rejected; both null is accepted.
            if (dateCertif != null) {
                logger.warn("Pas de date de certification sans NIR Certifi\u00e9");
                throw new StructureIncorrecteException("Pas de date de certification sans NIR Certifi\u00e9");
            }
        } else {
            // The trimmed certified NIR is kept and must be 15 characters like nir; its date stays
            // optional and is checked only when present.
            nirCertifie = nirCertifie.trim();
            if (nirCertifie.trim().length() != 15) {
                logger.warn("NIR Assur\u00e9 doit \u00eatre sur 15 positions");
                throw new StructureIncorrecteException("NIR Assur\u00e9 doit \u00eatre sur 15 positions");
            }
            if (dateCertif != null) {
                try {
                    DateUtil.verifierFormatAAAAMMJJ(dateCertif);
                } catch (FormatDateInvalideException e) {
                    logger.warn("Date Certification du NIR invalide : {}", e.getMessage());
                    throw new StructureIncorrecteException("Date Certification du NIR invalide : " + e.getMessage());
                }
            }
        
        }
        
    }


    // Accesseurs
 

    /**
     * @return nir
     */
    public String getNir() {
        // Returns the trimmed value only after verifierStructure has succeeded.
        return nir;
    }

    /**
     * @param nir
     */
    public void setNir(String nir) {
        this.nir = nir;
    }

    /**
     * @return dateNaissance
     */
    public String getDateNaissance() {
        return dateNaissance;
    }

    /**
     * @param dateNaissance
     */
    public void setDateNaissance(String dateNaissance) {
        this.dateNaissance = dateNaissance;
    }

    /**
     * @return rangNaissance
     */
    public int getRangNaissance() {
        return rangNaissance;
    }

    /**
     * @param rangNaissance
     */
    public void setRangNaissance(int rangNaissance) {
        this.rangNaissance = rangNaissance;
    }

    /**
     * @return codeRegime
     */
    public Regime getCodeRegime() {
        return codeRegime;
    }

    /**
     * @param codeRegime
     */
    public void setCodeRegime(Regime codeRegime) {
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
        // Returns the 4-character padded form only once verifierStructure has run; before that it
        // may still be 3 characters.
        return centreGest;
    }

    /**
     * @param centreGest
     */
    public void setCentreGest(String centreGest) {
        this.centreGest = centreGest;
    }

    /**
     * @return nirCertifie
     */
    public String getNirCertifie() {
        return nirCertifie;
    }

    /**
     * @param nirCertifie
     */
    public void setNirCertifie(String nirCertifie) {
        this.nirCertifie = nirCertifie;
    }

    /**
     * @return dateCertif
     */
    public String getDateCertif() {
        return dateCertif;
    }

    /**
     * @param dateCertif
     */
    public void setDateCertif(String dateCertif) {
        this.dateCertif = dateCertif;
    }
    

    @Override
    public String toString() {
        return "CriteresAdr [__version=" + __version + ", nir=" + nir + ", dateNaissance=" + dateNaissance + ", rangNaissance=" + rangNaissance
                + ", codeRegime=" + codeRegime + ", caisseGest=" + caisseGest + ", centreGest=" + centreGest + ", nirCertifie=" + nirCertifie
                + ", dateCertif=" + dateCertif + "]";
    }




    //CAUTION - Do not modify this section unless you are removing the class binding

    //Access methods for field nir
    public void JiBX_access_store_nir_1_0(java.lang.String arg) {
        // The JiBX unmarshaller calls these store methods to set fields directly, bypassing the
        // setters and verifierStructure, so an object read from XML is unchecked until
        // verifierStructure is called.
        nir = arg;
    }

    //Access methods for field dateNaissance
    public void JiBX_access_store_dateNaissance_1_0(java.lang.String arg) {
        dateNaissance = arg;
    }

    //Access methods for field rangNaissance
    public void JiBX_access_store_rangNaissance_1_0(int arg) {
        rangNaissance = arg;
    }

    //Access methods for field codeRegime
    public void JiBX_access_store_codeRegime_1_0(Regime arg) {
        codeRegime = arg;
    }

    //Access methods for field caisseGest
    public void JiBX_access_store_caisseGest_1_0(java.lang.String arg) {
        caisseGest = arg;
    }

    //Access methods for field centreGest
    public void JiBX_access_store_centreGest_1_0(java.lang.String arg) {
        centreGest = arg;
    }

    //Access methods for field nirCertifie
    public void JiBX_access_store_nirCertifie_1_0(java.lang.String arg) {
        nirCertifie = arg;
    }

    //Access methods for field dateCertif
    public void JiBX_access_store_dateCertif_1_0(java.lang.String arg) {
        dateCertif = arg;
    }

	//CAUTION - Do not modify this section unless you are removing the class binding

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // Looks up the unmarshaller registered under this class's full name and lets it fill this
        // existing instance rather than build a new one.
        ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.adr.CriteresAdr").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        // Returns the same full class name used as the lookup key in marshal and unmarshal.
        return "com.welnovia.areafse.commons.dto.adr.CriteresAdr";
    }

    public java.lang.String JiBX_access_load_nir_1_0() {
        // The marshaller reads raw field values through these load methods, so the XML shows
        // trimmed or padded values only if verifierStructure ran before marshalling.
        return nir;
    }

    public java.lang.String JiBX_access_load_dateNaissance_1_0() {
        return dateNaissance;
    }

    public int JiBX_access_load_rangNaissance_1_0() {
        return rangNaissance;
    }

    public Regime JiBX_access_load_codeRegime_1_0() {
        return codeRegime;
    }

    public java.lang.String JiBX_access_load_caisseGest_1_0() {
        return caisseGest;
    }

    public java.lang.String JiBX_access_load_centreGest_1_0() {
        return centreGest;
    }

    public java.lang.String JiBX_access_load_nirCertifie_1_0() {
        return nirCertifie;
    }

    public java.lang.String JiBX_access_load_dateCertif_1_0() {
        return dateCertif;
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // Writes this object through the marshaller registered under its full class name in the
        // given context.
        ctx.getMarshaller("com.welnovia.areafse.commons.dto.adr.CriteresAdr").marshal(this, ctx);
    }

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.dto.adr.CriteresAdr";
	}
}
