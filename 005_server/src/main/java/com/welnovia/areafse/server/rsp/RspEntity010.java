/*
 * Decodes one short entity from a byte buffer: a numeric value obtained from
 * Convert.byteArrayToInt, followed by an eight-byte trimmed text field. The constructor does all
 * the parsing. It turns both a too-short buffer and a NanException into a
 * StructureIncorrecteException after logging a warning.
 */
package com.welnovia.areafse.server.rsp;

import com.welnovia.areafse.commons.exception.NanException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.Convert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RspEntity010 {
    
    private static final Logger logger = LoggerFactory.getLogger(RspEntity010.class.getName());
    
    private static int entityLength = 14;

    private int sequence;   
    private String label;
    
    /**
     * The conversion runs first, so a NanException stops parsing before the label is read. The
     * label slice covers index + 5 to index + 12.
     */
    public RspEntity010(byte[] buffer, int index){
        try{
            sequence = Convert.byteArrayToInt(buffer, index + 3, 2);
            label    = new String(buffer, index + 5, 8).trim();
        } catch (IndexOutOfBoundsException e) {
            logger.warn("Entité 010 du RSP de taille trop courte (pos. {}) : {}", index, e.getMessage());
            throw new StructureIncorrecteException("Entité 010 du RSP de taille trop courte (pos. " + index + ")");
        } catch (NanException e) {
            logger.warn("Niveau de rupture de l'entité 010 du RSP non numérique (pos. {}) : {}", index, e.getMessage());
            throw new StructureIncorrecteException("Niveau de rupture de l'entité 010 du RSP non numérique " + " (pos. " + index + ")");
        }
    } 
    
    private int getSequence() {
        return sequence;
    }

    private void setSequence(int sequence) {
        this.sequence = sequence;
    }   

    /**
     * getNumOc is the only public accessor. It returns the label text, which is "" when all eight
     * bytes are blank.
     */
    public final String getNumOc() {
        return label;
    }

    private void setLabel(String label) {
        this.label = label;
    }
            
}
