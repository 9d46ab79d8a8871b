/*
 * Parses one entity from a byte buffer into a sequence number, a two-byte code and a fourteen-byte
 * description. The constructor converts the sequence with Convert.byteArrayToInt and slices the
 * two text fields directly after it. Out-of-range reads and NanException are both logged and
 * rethrown as StructureIncorrecteException.
 */
package com.welnovia.areafse.server.rsp;

import com.welnovia.areafse.commons.exception.NanException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.Convert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RspEntity081 {
    
    private static final Logger logger = LoggerFactory.getLogger(RspEntity081.class.getName());
    
    private static int entityLength = 22;
    
    private int sequence;
    private String code;
    private String description;
    
    /**
     * The code uses index + 5 and index + 6, and the description uses index + 7 to index + 20. For
     * example, with index 40 the buffer must be at least 61 bytes long.
     */
    public RspEntity081(byte[] buffer, int index){
        try{
            sequence    = Convert.byteArrayToInt(buffer, index + 3, 2);
            code        = new String(buffer, index + 5, 2).trim();
            // trim() removes only leading and trailing spaces or control characters, so blanks
            // inside the description are kept.
            description = new String(buffer, index + 7, 14).trim();
        } catch (IndexOutOfBoundsException e) {
            logger.warn("Entité 081 du RSP de taille trop courte (pos. {}) : {}", index, e.getMessage());
            throw new StructureIncorrecteException("Entité 081 du RSP de taille trop courte (pos. " + index + ")");
        } catch (NanException e) {
            logger.warn("Niveau de rupture de l'entité 081 du RSP non numérique (pos. {}) : {}", index, e.getMessage());
            throw new StructureIncorrecteException("Niveau de rupture de l'entité 081 du RSP non numérique " + " (pos. " + index + ")");
        }
    }       
    
    public final int getSequence() {
        return sequence;
    }

    private void setSequence(int sequence) {
        this.sequence = sequence;
    }   

    /**
     * Returns the trimmed two-character code.
     */
    public final String getCode() {
        return code;
    }

    private void setCode(String code) {
        this.code = code;
    }
    
    /**
     * Private, so the description can only be read from inside this class.
     */
    private String getDescription() {
        return description;
    }

    private void setDescription(String description) {
        this.description = description;
    }
    
}
