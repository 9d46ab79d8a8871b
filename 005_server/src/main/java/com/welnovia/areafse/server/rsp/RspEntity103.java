/*
 * Parses one large entity from a byte buffer into a sequence number and ten trimmed text fields,
 * with one conditional rule for the first text field. The constructor converts the sequence with
 * Convert.byteArrayToInt, decides whether code is empty, then slices the remaining fields back to
 * back from index + 20. Any out-of-range read or NanException is logged and rethrown as
 * StructureIncorrecteException. Several public getters have names that differ from the fields they
 * return, so the mapping has to be read from each getter's body.
 */
package com.welnovia.areafse.server.rsp;

import com.welnovia.areafse.commons.exception.NanException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.Convert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RspEntity103 {
    
    private static final Logger logger = LoggerFactory.getLogger(RspEntity103.class.getName());
    
    private static int entityLength = 152;
  
    private int sequence;
    private String code;
    private String name;
    private String address;
    private String city;
    private String postalCode;
    private String country;
    private String type;
    private String description;
    private String reference;
    private String comment;
    
    public RspEntity103(byte[] buffer, int index){
        try{
            sequence    = Convert.byteArrayToInt(buffer, index + 3, 2);

            // the code stays empty when its first 13 characters are blank
            String labelFlag = new String(buffer, index + 5, 13).trim();
            // Example: if bytes index + 5 to index + 17 are thirteen spaces and index + 18 to
            // index + 19 hold "42", code is still "". If any of the first thirteen bytes is not
            // blank, the full fifteen bytes are trimmed, so the last two are kept.
            if(labelFlag.isEmpty()){
                code         = "";
            }else{
                code         = new String(buffer, index + 5, 15).trim();                
            }
            
            // From here the slices chain as 20+25=45, 45+25=70, 70+15=85, 85+15=100, 100+6=106,
            // 106+1=107, 107+25=132, 132+15=147, and 147+4 gives a last byte at index + 150.
            name        = new String(buffer, index + 20, 25).trim();
            address     = new String(buffer, index + 45, 25).trim();
            city        = new String(buffer, index + 70, 15).trim();
            postalCode  = new String(buffer, index + 85, 15).trim();
            country     = new String(buffer, index + 100, 6).trim();
            // A single byte, which becomes "" when it holds a space.
            type        = new String(buffer, index + 106, 1).trim();
            description = new String(buffer, index + 107, 25).trim();
            reference   = new String(buffer, index + 132, 15).trim();
            // comment is the last slice, so a buffer shorter than index + 151 bytes fails here
            // after the earlier fields were set.
            comment     = new String(buffer, index + 147, 4).trim();
        } catch (IndexOutOfBoundsException e) {
            logger.warn("Entité 103 du RSP de taille trop courte (pos. {}) : {}", index, e.getMessage());
            throw new StructureIncorrecteException("Entité 103 du RSP de taille trop courte (pos. " + index + ")");
        } catch (NanException e) {
            logger.warn("Niveau de rupture de l'entité 103 du RSP non numérique (pos. {}) : {}", index, e.getMessage());
            throw new StructureIncorrecteException("Niveau de rupture de l'entité 103 du RSP non numérique " + " (pos. " + index + ")");
        }
    }
    
    private int getSequence() {
        return sequence;
    }

    private void setSequence(int sequence) {
        this.sequence = sequence;
    }   

    /**
     * getNir returns code: either "" under the blank rule above or the trimmed fifteen bytes from
     * index + 5.
     */
    public final String getNir() {
        return code;
    }

    private void setCode(String code) {
        this.code = code;
    }
    
    /**
     * getNomPatroAssu returns name, the 25 bytes from index + 20.
     */
    public final String getNomPatroAssu() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
    }

    /**
     * getNomUsageAssu returns address, the 25 bytes from index + 45.
     */
    public final String getNomUsageAssu() {
        return address;
    }

    private void setAddress(String address) {
        this.address = address;
    }

    /**
     * getPrenomAssu returns city, the 15 bytes from index + 70.
     */
    public final String getPrenomAssu() {
        return city;
    }

    private void setCity(String city) {
        this.city = city;
    }

    private String getPostalCode() {
        return postalCode;
    }

    private void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    /**
     * getDateNaiss returns country, the six raw characters from index + 100, unparsed.
     */
    public final String getDateNaiss() {
        return country;
    }

    private void setCountry(String country) {
        this.country = country;
    }

    /**
     * getRang returns type, the single byte at index + 106.
     */
    public final String getRang() {
        return type;
    }

    private void setType(String type) {
        this.type = type;
    }

    /**
     * getNomBenef returns description, the 25 bytes from index + 107.
     */
    public final String getNomBenef() {
        return description;
    }

    private void setDescription(String description) {
        this.description = description;
    }
    
    /**
     * getPrenomBenef returns reference, the 15 bytes from index + 132.
     */
    public final String getPrenomBenef() {
        return reference;
    }

    private void setReference(String reference) {
        this.reference = reference;
    }

    private String getComment() {
        return comment;
    }

    private void setComment(String comment) {
        this.comment = comment;
    }       

}
