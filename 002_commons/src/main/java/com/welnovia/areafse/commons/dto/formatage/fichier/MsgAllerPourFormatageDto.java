/*
 * Wraps a FichierDto with message envelope data for transfer over object streams: sender and
 * recipient addresses, a subject, a content description, and compression, encryption and two other
 * flags. writeExternal writes version 2 and then every field. readExternal reads the version first
 * and uses it to decide whether the two trailing flags are present in the stream.
 */
package com.welnovia.areafse.commons.dto.formatage.fichier;

import com.welnovia.areafse.commons.enums.ContentDescription;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Final, with no declared constructor, so the implicit public no-argument constructor is the one
 * that Externalizable deserialization uses.
 */
public final class MsgAllerPourFormatageDto implements Externalizable
{
    private static final long serialVersionUID = 1L;
    /**
     * Tells readers that the stream ends with topOct and topCnda. readExternal treats any value
     * below 2 as a stream without them.
     */
    private int __version = 2;
    private String adrEmet;
    private String adrDest;    
    private String subject;
    private ContentDescription contentDesc;
    private boolean compression;
    private boolean chiffrement;
    private FichierDto fichier;
    private boolean topOct;
    private boolean topCnda;
    
    public void readExternal(ObjectInput pIn) throws IOException, ClassNotFoundException
    {
        int curVersion = pIn.readInt();
        this.adrEmet = (String) pIn.readObject();
        this.adrDest = (String) pIn.readObject();
        this.subject = (String) pIn.readObject();
        this.contentDesc = (ContentDescription) pIn.readObject();
        this.compression = pIn.readBoolean();
        this.chiffrement = pIn.readBoolean();
        // The nested object is rebuilt by its concrete subclass's readExternal, so that subclass's
        // own version and fields sit inside this stream at this point.
        this.fichier = (FichierDto)pIn.readObject();
        // Example: if the leading int is 1, the stream stops after fichier, so both flags are set
        // to false and nothing more is read. If it is 2 or more, both flags are read in write
        // order.
        if (curVersion>=2) {
            this.topOct=pIn.readBoolean();
            this.topCnda=pIn.readBoolean();
        }
        else {
            this.topOct=false;
            this.topCnda=false;
        }
       
    }
    public void writeExternal(ObjectOutput pOut) throws IOException
    {
        pOut.writeInt(this.__version);
        pOut.writeObject(this.adrEmet);
        pOut.writeObject(this.adrDest);
        pOut.writeObject(this.subject);
        pOut.writeObject(this.contentDesc);
        pOut.writeBoolean(this.compression);
        pOut.writeBoolean(this.chiffrement);
        // Hands off to the concrete FichierDto's writeExternal. A null writes a null reference,
        // which readExternal reads back as null.
        pOut.writeObject(this.fichier);
        // Written after fichier so that the earlier layout, which ends at fichier, stays an exact
        // prefix of this one.
        pOut.writeBoolean(this.topOct);
        pOut.writeBoolean(this.topCnda);        
    }
    
    //Getters et setters
    public String getAdrEmet(){
        return this.adrEmet;
    }
    public void setAdrEmet(String  zAdrEmet){
         this.adrEmet=zAdrEmet;
    }
    public String getAdrDest(){
        return this.adrDest;
    }
    public void setAdrDest(String zAdrDest) {
        this.adrDest=zAdrDest;
    }
    
    public String getSubject() {
        return this.subject;
    }
    public void setSubject(String zSubject) {
        this.subject=zSubject;
    }
     public ContentDescription getContentDesc(){
        return this.contentDesc;
    }
    public void setContentDesc(ContentDescription zContentDesc){
         this.contentDesc=zContentDesc;
    }
    public boolean isCompression(){
        return this.compression;
    }
    public void setCompression(boolean zCompression){
         this.compression=zCompression;
    }
     public boolean isChiffrement(){
        return this.chiffrement;
    }
    public void setChiffrement(boolean zChiffrement){
         this.chiffrement=zChiffrement;
    }
    public FichierDto getFichier() {
        return this.fichier;
    }
    public void setFichier(FichierDto zFichier) {
        this.fichier=zFichier;
    }
    public boolean isTopOct() {
        return this.topOct;
    }
    public void setTopOct(boolean zTopOct) {
        this.topOct=zTopOct;
    }
    public boolean isTopCnda() {
        return this.topCnda;
    }
    public void setTopCnda(boolean zTopCnda) {
        this.topCnda=zTopCnda;
    }
    @Override
    public String toString() {
        return "MsgAllerPourFormatageDto [__version="+__version+", adrEmet="+this.adrEmet+", adrDest="+this.adrDest+
               ", subject="+this.subject+", contentDesc="+this.contentDesc+", compression="+this.compression+", chiffrement="+this.chiffrement+
                ", fichier="+this.fichier+", topOct="+this.topOct + ", topCnda="+this.topCnda+ "]";
    }  
}
