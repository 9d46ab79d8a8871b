/*
 * Decodes a short entity from a byte buffer into a sequence number converted by
 * Convert.byteArrayToInt and a nine-byte trimmed label. The constructor does all the parsing. It
 * turns a buffer that ends too early, or a non-numeric value, into a logged warning followed by
 * StructureIncorrecteException.
 */
package com.welnovia.areafse.server.rsp;

import com.welnovia.areafse.commons.exception.NanException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.Convert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RspEntity100 {
    
    private static final Logger logger = LoggerFactory.getLogger(RspEntity100.class.getName());
    
    private static int entityLength = 15;

    private int sequence;   
    private String label;
    
    /**
     * The label slice runs from index + 5 to index + 13. A buffer shorter than index + 14 bytes
     * fails on it.
     */
    public RspEntity100(byte[] buffer, int index){
        try {
            sequence = Convert.byteArrayToInt(buffer, index + 3, 2);
            label    = new String(buffer, index + 5, 9).trim();          
        } catch (IndexOutOfBoundsException e) {
            logger.warn("Entité 100 du RSP de taille trop courte (pos. {}) : {}", index, e.getMessage());
            throw new StructureIncorrecteException("Entité 100 du RSP de taille trop courte (pos. " + index + ")");
        } catch (NanException e) {
            logger.warn("Niveau de rupture de l'entité 100 du RSP non numérique (pos. {}) : {}", index, e.getMessage());
            // No instance is created when this is thrown, so callers never see a default sequence
            // of 0 from a failed parse.
            throw new StructureIncorrecteException("Niveau de rupture de l'entité 100 du RSP non numérique " + " (pos. " + index + ")");
        }        
    } 
    
    public final int getSequence() {
        return sequence;
    }

    private void setSequence(int sequence) {
        this.sequence = sequence;
    }   

    /**
     * Returns the trimmed nine-byte label, which is "" when blank.
     */
    public final String getLabel() {
        return label;
    }

    private void setLabel(String label) {
        this.label = label;
    }
            
}
