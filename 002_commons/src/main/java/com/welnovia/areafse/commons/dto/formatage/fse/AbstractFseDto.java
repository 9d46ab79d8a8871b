/*
 * Carries a typed record and serializes it field by field through object streams. The record holds
 * identifiers, a date string, a single numLogSituation byte, raw byte content, a complement, a
 * formatting type and an emission count. The constructor sets the identifying fields, while
 * contenu, complement, typeFormatage and nbEmission stay null until their setters run.
 * writeExternal and readExternal share one fixed order, led by a version int.
 */
package com.welnovia.areafse.commons.dto.formatage.fse;

import com.welnovia.areafse.commons.enums.TypeFormatage;
import com.welnovia.areafse.commons.enums.TypeFse;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Arrays;

/**
 * Has only a protected constructor that takes arguments, so Externalizable deserialization depends
 * on each concrete subclass offering a public no-argument constructor.
 */
public abstract class AbstractFseDto
  implements Externalizable
{
  private static final long serialVersionUID = 1L;
  private int __version = 1;
  
  private TypeFse typeFse;
  protected String idFact;
  protected String numFacture;
  protected String dateFact;
  protected byte numLogSituation;
  protected byte[] contenu;
  protected String complement;
  protected TypeFormatage typeFormatage;
  /**
   * Declared as Integer rather than int, so a missing count (null) is written by writeObject and
   * read back as null.
   */
  protected Integer nbEmission;
  
  protected AbstractFseDto(TypeFse zTypeFse,String zIdFact,String zNumFacture,String zDateFact,byte zNumLogSituation){
      this.typeFse =zTypeFse;
      this.idFact = zIdFact;
      this.numFacture=zNumFacture;
      this.dateFact=zDateFact;
      this.numLogSituation=zNumLogSituation;
  }
  
  public void readExternal(ObjectInput pIn)
    throws IOException, ClassNotFoundException
  {
    // Reads and drops the version. The reads below must follow writeExternal's order exactly, or
    // the casts fail.
    pIn.readInt();
    this.typeFse =(TypeFse)pIn.readObject();
    this.idFact = (String)pIn.readObject();
    this.numFacture = (String)pIn.readObject();
    this.dateFact = (String)pIn.readObject();
    this.numLogSituation = pIn.readByte();
    // The whole byte array travels as a single object. Null content comes back as null.
    this.contenu = (byte[])pIn.readObject();
    this.complement = (String)pIn.readObject();
    this.typeFormatage = (TypeFormatage)pIn.readObject();
    this.nbEmission =(Integer)pIn.readObject();

  }
  public void writeExternal(ObjectOutput pOut)
    throws IOException
  {
    pOut.writeInt(this.__version);
    pOut.writeObject(this.typeFse);
    pOut.writeObject(this.idFact);
    pOut.writeObject(this.numFacture);
    pOut.writeObject(this.dateFact);
    // Sent as one raw byte rather than as an object, so it can never be null and takes one byte in
    // the stream.
    pOut.writeByte(this.numLogSituation);
    pOut.writeObject(this.contenu);
    pOut.writeObject(this.complement);
    pOut.writeObject(this.typeFormatage);
    pOut.writeObject(this.nbEmission);

  }
  

  public TypeFse getTypeFse()
  {
    return this.typeFse;
  }

  public void setTypeFse(TypeFse pTypeFse)
  {
    this.typeFse = pTypeFse;
  }

  public String getIdFact()
  {
    return this.idFact;
  }

  public void setIdFact(String pIdFact)
  {
    this.idFact = pIdFact;
  }


  public String getNumFacture()
  {
    return this.numFacture;
  }

  public void setNumFacture(String pNumFacture)
  {
    this.numFacture = pNumFacture;
  }

  public String getDateFact()
  {
    return this.dateFact;
  }

  public void setDateFact(String pDateFact)
  {
    this.dateFact = pDateFact;
  }

  public byte getNumLogSituation()
  {
    return this.numLogSituation;
  }

  public void setNumLogSituation(byte pNumLogSituation)
  {
    this.numLogSituation = pNumLogSituation;
  }


  public byte[] getContenu()
  {
    // Returns the stored array itself, so writing into it changes this object's content.
    return this.contenu;
  }

  public void setContenu(byte[] pContenu)
  {
    this.contenu = pContenu;
  }


  public String getComplement()
  {
    return this.complement;
  }

  public void setComplement(String zComplement)
  {
    this.complement = zComplement;
  }
  public TypeFormatage getTypeFormatage(){
    return this.typeFormatage;
  }
  public void setTypeFormatage(TypeFormatage zTypeFormatage){
      this.typeFormatage=zTypeFormatage;
  }
  public Integer getNbEmission(){
      return this.nbEmission;
  }
  public void setNbEmission(Integer zNbEmission){
      this.nbEmission=zNbEmission;
  }

  @Override
  public String toString() {
    // Prints only typeFse, contenu, complement, typeFormatage and nbEmission. idFact, numFacture,
    // dateFact and numLogSituation are left out. Arrays.toString lists each byte as a signed
    // decimal, for example [72, -1], or prints null when there is no content.
    return "FseDto [__version=" + this.__version + ", typeFse=" + this.typeFse +", contenu="
        + Arrays.toString(this.contenu) + ", complement=" + this.complement+ ", typeFormatage=" + this.typeFormatage
        + ", nbEmission=" + nbEmission +"]";
  }
}
