/*
 * Decodes a short entity from a byte buffer into a converted sequence number, a six-byte code and
 * a three-byte name. The constructor reads everything once. A buffer too short for any slice, or a
 * sequence that Convert.byteArrayToInt rejects with NanException, is logged and rethrown as
 * StructureIncorrecteException.
 */
package com.welnovia.areafse.server.rsp;

import com.welnovia.areafse.commons.exception.NanException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.Convert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RspEntity080 {
    
    private static final Logger logger = LoggerFactory.getLogger(RspEntity080.class.getName());
    
    private static int entityLength = 15;
    
    private int sequence;
    private String code;
    private String name;
    
    /**
     * The code covers index + 5 to index + 10 and the name covers index + 11 to index + 13. With
     * index 0, the buffer needs at least 14 bytes.
     */
    public RspEntity080(byte[] buffer, int index){
        try{
            sequence  = Convert.byteArrayToInt(buffer, index + 3, 2);
            code      = new String(buffer, index + 5, 6).trim();
            // The name is only three bytes wide. A longer value in the source is cut off and its
            // remaining bytes are left unread.
            name      = new String(buffer, index + 11, 3).trim();
        } catch (IndexOutOfBoundsException e) {
            logger.warn("Entité 080 du RSP de taille trop courte (pos. {}) : {}", index, e.getMessage());
            throw new StructureIncorrecteException("Entité 080 du RSP de taille trop courte (pos. " + index + ")");
        } catch (NanException e) {
            logger.warn("Niveau de rupture de l'entité 080 du RSP non numérique (pos. {}) : {}", index, e.getMessage());
            // The position is included in both the log and the thrown message so the rejected
            // entity can be found.
            throw new StructureIncorrecteException("Niveau de rupture de l'entité 080 du RSP non numérique " + " (pos. " + index + ")");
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
    
    /**
     * Returns the trimmed three-byte name, which is "" when blank.
     */
    public final String getName() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
    }
    
    
}
