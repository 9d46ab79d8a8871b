/*
 * Parses a small entity from a byte buffer: a sequence number from Convert.byteArrayToInt and a
 * six-byte trimmed label. The constructor is the only place that reads the buffer. It logs and
 * then rethrows a short buffer or a non-numeric value as StructureIncorrecteException.
 */
package com.welnovia.areafse.server.rsp;

import com.welnovia.areafse.commons.exception.NanException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.Convert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RspEntity070 {
    
    private static final Logger logger = LoggerFactory.getLogger(RspEntity070.class.getName());

    private static int entityLength = 12;
    
    private int sequence;
    private String label;
    
    /**
     * The label slice starts at index + 5 and ends at index + 10. For example, with index 100 it
     * reads buffer positions 105 to 110.
     */
    public RspEntity070(byte[] buffer, int index){
        try{
            sequence = Convert.byteArrayToInt(buffer, index + 3, 2);
            label    = new String(buffer, index + 5, 6).trim();
        } catch (IndexOutOfBoundsException e) {
            logger.warn("Entité 070 du RSP de taille trop courte (pos. {}) : {}", index, e.getMessage());
            throw new StructureIncorrecteException("Entité 070 du RSP de taille trop courte (pos. " + index + ")");
        } catch (NanException e) {
            logger.warn("Niveau de rupture de l'entité 070 du RSP non numérique (pos. {}) : {}", index, e.getMessage());
            // The thrown message keeps the entity position so callers can find the bad bytes.
            throw new StructureIncorrecteException("Niveau de rupture de l'entité 070 du RSP non numérique " + " (pos. " + index + ")");
        }
    } 
  
    public final int getSequence() {
        return sequence;
    }

    private void setSequence(int sequence) {
        this.sequence = sequence;
    }   

    /**
     * Returns the trimmed six-byte label.
     */
    public final String getLabel() {
        return label;
    }

    private void setLabel(String label) {
        this.label = label;
    }
    
}
