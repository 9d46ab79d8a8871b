/*
 * Holds the header data of an outgoing file (counts, sender and recipient fields, flags and a list
 * of integer lot keys) and moves it through Java object streams by hand. writeExternal writes a
 * version int and then every field in a fixed order, and readExternal reads them back in that same
 * order, so the two methods must always be changed together. The constructor fixes the file type
 * and starts an empty key list. The accessors only read or replace single fields.
 */
package com.welnovia.areafse.commons.dto.formatage.fichier;

import com.welnovia.areafse.commons.enums.TypeEmetteur;
import com.welnovia.areafse.commons.enums.TypeFichierAller;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.LinkedList;
import java.util.List;

/**
 * Abstract, so only subclasses are built. Because it is Externalizable, deserialization creates
 * the concrete class through its public no-argument constructor and then calls readExternal, which
 * assigns every field that writeExternal writes except the version.
 */
public abstract class FichierDto
  implements Externalizable
{
  /**
   * Still compared with the stream's class descriptor under Externalizable, so changing it stops
   * older streams from being read.
   */
  private static final long serialVersionUID = 1L;
  /**
   * Written as the first int of every stream. readExternal reads that int and does not keep it.
   */
  private int __version = 1;
  protected String crf;
  protected String dateFic;
  protected String nomFic;
  protected int nbFact;
  protected int nbLot;
  protected int taille;
  protected TypeEmetteur typeEmet;
  protected String numEmet;
  protected String appli;
  protected String typeDest;
  protected String numDest;
  protected String zoneMsg;
  protected boolean dernierFichier;
  protected String type000;
  protected String type999;

  /**
   * Private, unlike the other fields, so subclasses reach it only through getTypeFichier and
   * setTypeFichier.
   */
  private TypeFichierAller typeFichier;
  /**
   * The constructor sets this to an empty LinkedList, so a fresh instance never returns null here.
   * After readExternal or setListCleLot it holds whatever list was stored, null included.
   */
  protected List<Integer> listCleLot;

  protected FichierDto(TypeFichierAller zTypeFichier)
  {
    // Only these two fields are set here. The rest keep Java defaults (null, 0, false) until their
    // setters run.
    this.typeFichier = zTypeFichier;
    this.listCleLot = new LinkedList<Integer>();
  }

  public void readExternal(ObjectInput pIn)
    throws IOException, ClassNotFoundException
  {
    // Drops the leading version int. Each read after it must match the write order field for
    // field, or the casts fail or values land in the wrong fields.
    pIn.readInt();
    this.typeFichier=(TypeFichierAller)pIn.readObject();
    this.crf = (String)pIn.readObject();
    this.dateFic = (String)pIn.readObject();
    this.nomFic = (String)pIn.readObject();
    this.nbFact = pIn.readInt();
    this.nbLot = pIn.readInt();
    this.taille = pIn.readInt();
    this.typeEmet = (TypeEmetteur)pIn.readObject();
    this.numEmet = (String)pIn.readObject();
    this.appli = (String)pIn.readObject();
    this.typeDest = (String)pIn.readObject();
    this.numDest = (String)pIn.readObject();
    this.zoneMsg = (String)pIn.readObject();
    this.dernierFichier = pIn.readBoolean();
    this.type000 = (String)pIn.readObject();
    this.type999 = (String)pIn.readObject();
    // Replaces the list built by the constructor with the deserialized one as it is.
    this.listCleLot = (List<Integer>)pIn.readObject();
  }
  public void writeExternal(ObjectOutput pOut)
    throws IOException
  {
    // The String and enum fields go through writeObject, so nulls are allowed. The three counts
    // and dernierFichier go as primitives.
    pOut.writeInt(this.__version);
    pOut.writeObject(this.typeFichier);
    pOut.writeObject(this.crf);
    pOut.writeObject(this.dateFic);
    pOut.writeObject(this.nomFic);
    pOut.writeInt(this.nbFact);
    pOut.writeInt(this.nbLot);
    pOut.writeInt(this.taille);
    pOut.writeObject(this.typeEmet);
    pOut.writeObject(this.numEmet);
    pOut.writeObject(this.appli);
    pOut.writeObject(this.typeDest);
    pOut.writeObject(this.numDest);
    pOut.writeObject(this.zoneMsg);
    pOut.writeBoolean(this.dernierFichier);
    pOut.writeObject(this.type000);
    pOut.writeObject(this.type999);
    pOut.writeObject(this.listCleLot);
  }
   /**
   * @return TypeFichierAller typeFichier
   */
  public TypeFichierAller getTypeFichier()
  {
    return this.typeFichier;
  }

  public void setTypeFichier(TypeFichierAller pTypeFichier)
  {
    this.typeFichier = pTypeFichier;
  }

  public String getCrf()
  {
    return this.crf;
  }

  public void setCrf(String pCrf)
  {
    this.crf = pCrf;
  }

  public String getDateFic()
  {
    return this.dateFic;
  }

  public void setDateFic(String pDateFic)
  {
    this.dateFic = pDateFic;
  }

  public String getNomFic()
  {
    return this.nomFic;
  }

  public void setNomFic(String pNomFic)
  {
    this.nomFic = pNomFic;
  }

  public int getNbFact()
  {
    return this.nbFact;
  }

  public void setNbFact(int pNbFact)
  {
    this.nbFact = pNbFact;
  }


  public int getNbLot()
  {
    return this.nbLot;
  }

  public void setNbLot(int pNbLot)
  {
    this.nbLot = pNbLot;
  }


  public int getTaille()
  {
    return this.taille;
  }

  public void setTaille(int pTaille)
  {
    this.taille = pTaille;
  }

  public TypeEmetteur getTypeEmet()
  {
    return this.typeEmet;
  }

  public void setTypeEmet(TypeEmetteur pTypeEmet)
  {
    this.typeEmet = pTypeEmet;
  }

  public String getNumEmet()
  {
    return this.numEmet;
  }

  public void setNumEmet(String pNumEmet)
  {
    this.numEmet = pNumEmet;
  }

  public String getAppli()
  {
    return this.appli;
  }

  public void setAppli(String pAppli)
  {
    this.appli = pAppli;
  }

  public String getTypeDest()
  {
    return this.typeDest;
  }

  public void setTypeDest(String pTypeDest)
  {
    this.typeDest = pTypeDest;
  }

  public String getNumDest()
  {
    return this.numDest;
  }

  public void setNumDest(String pNumDest)
  {
    this.numDest = pNumDest;
  }

  public String getZoneMsg()
  {
    return this.zoneMsg;
  }

  public void setZoneMsg(String pZoneMsg)
  {
    this.zoneMsg = pZoneMsg;
  }

  public boolean isDernierFichier()
  {
    return this.dernierFichier;
  }

  public void setDernierFichier(boolean pDernierFichier)
  {
    this.dernierFichier = pDernierFichier;
  }

  /**
   * Returns the stored list itself, so a caller that adds keys changes this object's state.
   */
  public List<Integer> getListCleLot()
  {
    return this.listCleLot;
  }

  public void setListCleLot(List<Integer> pListCleLot)
  {
    // Keeps the caller's list by reference. A null makes getListCleLot return null, and a null is
    // then written to the stream.
    this.listCleLot = pListCleLot;
  }
  public String getType000(){
      return this.type000;
  }
  public void setType000(String zType){
       this.type000= zType;
  }
  public String getType999(){
      return this.type999;
  }
  public void setType999(String zType){
       this.type999= zType;
  }
  @Override
  public String toString() {
    return "FichierDto [__version=" + this.__version + ", typeFichier=" + this.typeFichier +", crf=" + this.crf + ", dateFic="
        + this.dateFic + ", nomFic=" + this.nomFic + ", nbFact=" + this.nbFact
        + ", nbLot=" + this.nbLot + ", taille=" + this.taille
        + ", typeEmet=" + this.typeEmet + ", numEmet=" + this.numEmet
        + ", appli=" + this.appli + ", typeDest=" + this.typeDest
        + ", numDest=" + this.numDest + ", zoneMsg=" + this.zoneMsg
        + ", dernierFichier=" + this.dernierFichier 
        + ", type000=" + this.type000
        + ", type999=" + this.type999
        + ", listCleLot=" + this.listCleLot
        + "]";
  }
}
