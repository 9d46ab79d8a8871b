/*
 * Decodes one entity from a byte buffer into a numeric sequence and a 15-byte trimmed label, both
 * read in the constructor. The sequence comes from Convert.byteArrayToInt with arguments index + 3
 * and 2. A NanException from that call, or a buffer too short for the label, is logged and
 * rethrown as StructureIncorrecteException.
 */
package com.welnovia.areafse.server.rsp;

import com.welnovia.areafse.commons.exception.NanException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.Convert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RspEntity020 {
    
    private static final Logger logger = LoggerFactory.getLogger(RspEntity020.class.getName());
    
    private static int entityLength = 21;

    private int sequence;   
    private String label;
    
    /**
     * The highest byte read is index + 19, the end of the label slice that starts at index + 5. A
     * shorter buffer ends up in the first catch.
     */
    public RspEntity020(byte[] buffer, int index){
        try{
            sequence = Convert.byteArrayToInt(buffer, index + 3, 2);
            label    = new String(buffer, index + 5, 15).trim();          
        } catch (IndexOutOfBoundsException e) {
            logger.warn("Entité 020 du RSP de taille trop courte (pos. {}) : {}", index, e.getMessage());
            throw new StructureIncorrecteException("Entité 020 du RSP de taille trop courte (pos. " + index + ")");
        } catch (NanException e) {
            logger.warn("Niveau de rupture de l'entité 020 du RSP non numérique (pos. {}) : {}", index, e.getMessage());
            // The message text repeats the wording of the warning but includes only index, not the
            // underlying NanException.
            throw new StructureIncorrecteException("Niveau de rupture de l'entité 020 du RSP non numérique " + " (pos. " + index + ")");
        }
    } 
    
    public final int getSequence() {
        return sequence;
    }

    private void setSequence(int sequence) {
        this.sequence = sequence;
    }   

    /**
     * Returns the trimmed label, which is empty when the slice is all blanks.
     */
    public final String getLabel() {
        return label;
    }

    private void setLabel(String label) {
        this.label = label;
    }
            
}
