/*
 * Parses one entity from a byte buffer into a converted sequence number and a 15-byte trimmed
 * label, using the same layout as the 020 parser. All work happens in the constructor. Failures
 * from either step are logged with the entity position and rethrown as
 * StructureIncorrecteException.
 */
package com.welnovia.areafse.server.rsp;

import com.welnovia.areafse.commons.exception.NanException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.Convert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RspEntity040 {
    
    private static final Logger logger = LoggerFactory.getLogger(RspEntity040.class.getName());
    
    private static int entityLength = 21;

    private int sequence;   
    private String label;
    
    /**
     * The sequence is obtained first, from Convert.byteArrayToInt(buffer, index + 3, 2). The label
     * then spans index + 5 to index + 19, so the buffer must reach at least index + 20 bytes.
     */
    public RspEntity040(byte[] buffer, int index){
        try{
            sequence = Convert.byteArrayToInt(buffer, index + 3, 2);
            label    = new String(buffer, index + 5, 15).trim();          
        } catch (IndexOutOfBoundsException e) {
            logger.warn("Entité 040 du RSP de taille trop courte (pos. {}) : {}", index, e.getMessage());
            throw new StructureIncorrecteException("Entité 040 du RSP de taille trop courte (pos. " + index + ")");
        } catch (NanException e) {
            logger.warn("Niveau de rupture de l'entité 040 du RSP non numérique (pos. {}) : {}", index, e.getMessage());
            // A non-numeric sequence stops parsing here, so the label is never read for such an
            // entity.
            throw new StructureIncorrecteException("Niveau de rupture de l'entité 040 du RSP non numérique " + " (pos. " + index + ")");
        }
    } 
    
    public final int getSequence() {
        return sequence;
    }

    private void setSequence(int sequence) {
        this.sequence = sequence;
    }   

    /**
     * Returns the trimmed label, which is "" for an all-blank slice.
     */
    public final String getLabel() {
        return label;
    }

    private void setLabel(String label) {
        this.label = label;
    }
            
}
