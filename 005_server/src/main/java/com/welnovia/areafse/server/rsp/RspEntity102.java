/*
 * Parses one fixed-width entity from a byte buffer into a sequence number and eight trimmed text
 * fields, including two single-byte ones. The constructor first converts the sequence with
 * Convert.byteArrayToInt, then cuts the text slices back to back from index + 5. A short buffer or
 * a NanException is logged with the entity position and rethrown as StructureIncorrecteException.
 * Each field except sequence has a public getter that returns it as read.
 */
package com.welnovia.areafse.server.rsp;

import com.welnovia.areafse.commons.exception.NanException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.Convert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RspEntity102 {
    
    private static final Logger logger = LoggerFactory.getLogger(RspEntity102.class.getName());
    
    private static int entityLength = 40;
    
    private int sequence;   
    private String code;
    private String name;
    private String region;
    private String status;
    private String flag;
    private String number;
    private String type;
    private String category;
    
    /**
     * Offsets chain as 5+9=14, 14+6=20, 20+3=23, 23+6=29, 29+1=30, 30+6=36, 36+1=37, and 37+2
     * gives a last byte at index + 38. Inserting or widening a field shifts every start after it.
     */
    public RspEntity102(byte[] buffer, int index){
        try{
            sequence  = Convert.byteArrayToInt(buffer, index + 3, 2);
            code      = new String(buffer, index + 5, 9).trim();
            name      = new String(buffer, index + 14, 6).trim();
            region    = new String(buffer, index + 20, 3).trim();
            status    = new String(buffer, index + 23, 6).trim();
            // A single-byte slice that holds a space trims to "", so callers testing the flag
            // should expect an empty string rather than " ".
            flag      = new String(buffer, index + 29, 1).trim();
            number    = new String(buffer, index + 30, 6).trim();
            // Like the flag, this is one byte and becomes "" when blank.
            type      = new String(buffer, index + 36, 1).trim();
            // category is the last slice. A buffer holding fewer than index + 39 bytes fails here,
            // after the earlier fields were assigned.
            category  = new String(buffer, index + 37, 2).trim();
        } catch (IndexOutOfBoundsException e) {
            logger.warn("Entité 102 du RSP de taille trop courte (pos. {}) : {}", index, e.getMessage());
            throw new StructureIncorrecteException("Entité 102 du RSP de taille trop courte (pos. " + index + ")");
        } catch (NanException e) {
            logger.warn("Niveau de rupture de l'entité 102 du RSP non numérique (pos. {}) : {}", index, e.getMessage());
            // The caught NanException can only come from the sequence conversion, because the
            // later steps are plain String slices.
            throw new StructureIncorrecteException("Niveau de rupture de l'entité 102 du RSP non numérique " + " (pos. " + index + ")");
        }
    }       
    
    public final int getSequence() {
        return sequence;
    }

    private void setSequence(int sequence) {
        this.sequence = sequence;
    }   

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
        
    public final String getRegion() {
        return region;
    }

    private void setRegion(String region) {
        this.region = region;
    }
    
    public final String getStatus() {
        return status;
    }

    private void setStatus(String status) {
        this.status = status;
    }
    
    public final String getFlag() {
        return flag;
    }

    private void setFlag(String flag) {
        this.flag = flag;
    }
    
    /**
     * Returns the six-byte number field as text, with no numeric conversion.
     */
    public final String getNumber() {
        return number;
    }

    private void setNumber(String number) {
        this.number = number;
    }
    
    public final String getType() {
        return type;
    }

    private void setType(String type) {
        this.type = type;
    }
    
    /**
     * Returns the trimmed two-byte category from index + 37.
     */
    public final String getCategory() {
        return category;
    }

    private void setCategory(String category) {
        this.category = category;
    }
            
}
