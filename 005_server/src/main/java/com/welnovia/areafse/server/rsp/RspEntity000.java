/*
 * Parses one fixed-width entity out of a byte buffer into twenty trimmed string fields, all in the
 * constructor. The constructor cuts consecutive byte slices starting three bytes past the given
 * index, and the getters only hand the results back. If the buffer is too short for any slice, a
 * warning is logged and a StructureIncorrecteException is thrown, so no partly filled instance is
 * ever returned. No field is converted to a number: dates, amounts and flags all stay as text.
 */
package com.welnovia.areafse.server.rsp;

import com.welnovia.areafse.commons.exception.StructureIncorrecteException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RspEntity000 {
        
    private static final Logger logger = LoggerFactory.getLogger(RspEntity000.class.getName());
    
    /**
     * 128 is exactly where the last slice ends: comment starts at index + 91 and spans 37 bytes,
     * so the highest byte read is index + 127.
     */
    private static int entityLength = 128;
    private String recordCode;
    private String title;
    private String startDate;
    private String statusCode;
    private String description;
    private String endDate;
    private String priority;
    private String reference;
    private String amount;
    private String currency;
    private String sequence;
    private String flag1;
    private String flag2;
    private String flag3;
    private String flag4;
    private String label;
    private String region;
    private String postalCode;
    private String comment;        
    
    /**
     * The buffer must hold at least index + 128 bytes. An index below -3 puts the first offset
     * under zero and fails through the same IndexOutOfBoundsException path.
     */
    public RspEntity000(byte[] buffer, int index){
        try{
            // Bytes index to index + 2 are skipped. The slices run back to back, each starting
            // where the previous one ended (3+2=5, 5+14=19, 19+6=25, ...), so widening one field
            // shifts every later offset. Each String is decoded with the platform default charset,
            // and trim() turns an all-blank slice into "" rather than null.
            recordCode  = new String(buffer, index + 3, 2).trim();
            title       = new String(buffer, index + 5, 14).trim();
            startDate   = new String(buffer, index + 19, 6).trim();
            statusCode  = new String(buffer, index + 25, 2).trim();
            description = new String(buffer, index + 27, 14).trim();
            endDate     = new String(buffer, index + 41, 6).trim();
            priority    = new String(buffer, index + 47, 2).trim();
            reference   = new String(buffer, index + 49, 6).trim();
            amount      = new String(buffer, index + 55, 6).trim();
            currency    = new String(buffer, index + 61, 4).trim();
            sequence    = new String(buffer, index + 65, 2).trim();
            // The four flags are single bytes at index + 67 to index + 70, and a blank byte trims
            // to "".
            flag1       = new String(buffer, index + 67, 1).trim();
            flag2       = new String(buffer, index + 68, 1).trim();
            flag3       = new String(buffer, index + 69, 1).trim();
            flag4       = new String(buffer, index + 70, 1).trim();
            label       = new String(buffer, index + 71, 11).trim();
            region      = new String(buffer, index + 82, 3).trim();
            postalCode  = new String(buffer, index + 85, 6).trim();
            // This is the last and furthest slice, so a buffer that covers everything up to index
            // + 90 but stops before index + 128 fails here, after the other fields were already
            // assigned.
            comment     = new String(buffer, index + 91, 37).trim();
        }catch(IndexOutOfBoundsException e){
            // The log line and the exception both carry index so the failing entity can be found
            // in the buffer. The original exception message goes only to the log, not into the
            // thrown exception.
            logger.warn("Entité 000 du RSP de taille trop courte (pos. {}) : {}", index, e.getMessage());
            throw new StructureIncorrecteException("Entité 000 du RSP de taille trop courte (pos. " + index + ")");
        }
    }       

    public final String getRecordCode() {
        return recordCode;
    }

    private void setRecordCode(String recordCode) {
        this.recordCode = recordCode;
    }

    public final String getTitle() {
        return title;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the six raw characters taken from index + 19, not a parsed date. It is private, like
     * the other non-public getters, so it can only be called from inside this class.
     */
    private String getStartDate() {
        return startDate;
    }

    private void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public final String getStatusCode() {
        return statusCode;
    }

    private void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public final String getDescription() {
        return description;
    }

    private void setDescription(String description) {
        this.description = description;
    }

    private String getEndDate() {
        return endDate;
    }

    private void setEndDate(String endDate) {
        this.endDate = endDate;
    }
    
    public final String getReference() {
        return reference;
    }

    private void setReference(String reference) {
        this.reference = reference;
    }    
    
    public final String getAmount() {
        return amount;
    }

    private void setAmount(String amount) {
        this.amount = amount;
    }

    public final String getCurrency() {
        return currency;
    }

    private void setCurrency(String currency) {
        this.currency = currency;
    }
    
    private String getPriority() {
        return priority;
    }

    private void setPriority(String priority) {
        this.priority = priority;
    }
    
    private String getSequence() {
        return sequence;
    }

    private void setSequence(String sequence) {
        this.sequence = sequence;
    }
    
    private String getFlag1() {
        return flag1;
    }

    private void setFlag1(String flag1) {
        this.flag1 = flag1;
    }
    
    private String getFlag2() {
        return flag2;
    }

    private void setFlag2(String flag2) {
        this.flag2 = flag2;
    }
    
    private String getFlag3() {
        return flag3;
    }

    private void setFlag3(String flag3) {
        this.flag3 = flag3;
    }
    
    private String getFlag4() {
        return flag4;
    }

    private void setFlag4(String flag4) {
        this.flag4 = flag4;
    }
    
    private String getLabel() {
        return label;
    }

    private void setLabel(String label) {
        this.label = label;
    }
    
    private String getRegion() {
        return region;
    }

    private void setRegion(String region) {
        this.region = region;
    }
    
    private String getPostalCode() {
        return postalCode;
    }

    private void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }
    
    private String getComment() {
        return comment;
    }

    private void setComment(String comment) {
        this.comment = comment;
    }
    
}
