/*
 * Parses one entity from a byte buffer into a sequence number and four trimmed text fields of 6,
 * 32, 32 and 10 bytes. The constructor reads them in order from index + 3. Any failure is logged
 * and turned into a StructureIncorrecteException, so a constructed instance always has every field
 * set. All accessors except the private setters and setSequence's counterpart return the values as
 * read.
 */
package com.welnovia.areafse.server.rsp;

import com.welnovia.areafse.commons.exception.NanException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.Convert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RspEntity071 {
    
    private static final Logger logger = LoggerFactory.getLogger(RspEntity071.class.getName());
    
    private static int entityLength = 86;
    
    private int sequence;   
    private String code;
    private String name;
    private String address;
    private String reference;

    /**
     * Offsets chain as 5+6=11, 11+32=43, 43+32=75, and 75+10 gives a last byte at index + 84.
     * Changing one width means shifting every later start.
     */
    public RspEntity071(byte[] buffer, int index){
        try{
            sequence  = Convert.byteArrayToInt(buffer, index + 3, 2);
            code      = new String(buffer, index + 5, 6).trim();
            name      = new String(buffer, index + 11, 32).trim();
            address   = new String(buffer, index + 43, 32).trim();
            // reference is the last slice, so a buffer shorter than index + 85 bytes fails here
            // even if the earlier slices fit.
            reference = new String(buffer, index + 75, 10).trim();
        } catch (IndexOutOfBoundsException e) {
            logger.warn("Entité 071 du RSP de taille trop courte (pos. {}) : {}", index, e.getMessage());
            throw new StructureIncorrecteException("Entité 071 du RSP de taille trop courte (pos. " + index + ")");
        } catch (NanException e) {
            logger.warn("Niveau de rupture de l'entité 071 du RSP non numérique (pos. {}) : {}", index, e.getMessage());
            // A NanException from the sequence conversion arrives before any text slice is read.
            throw new StructureIncorrecteException("Niveau de rupture de l'entité 071 du RSP non numérique " + " (pos. " + index + ")");
        }
    }
    
    public final int getSequence() {
        return sequence;
    }

    private void setSequence(int sequence) {
        this.sequence = sequence;
    }   

    /**
     * Returns the trimmed six-byte code from index + 5.
     */
    public final String getCode() {
        return code;
    }

    private void setCode(String code) {
        this.code = code;
    }
    
    public final String getName() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
    }
    
    public final String getAddress() {
        return address;
    }

    private void setAddress(String address) {
        this.address = address;
    }
    
    public final String getReference() {
        return reference;
    }

    private void setReference(String reference) {
        this.reference = reference;
    }
            
}
