/*
 * Pairs a short parameter identifier with an int value and serves as the element type of
 * FormuleAMC parametres lists. It is serialized as a version int, a short, then an int, and
 * readExternal must use readShort and readInt in that exact sequence. verifierStructure rejects
 * negative values in either field.
 */
package com.welnovia.areafse.commons.dto.sts;

import com.welnovia.areafse.commons.exception.StructureIncorrecteException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ParamFormule implements Externalizable {

  private static final long serialVersionUID = 1;

  private static final Logger logger = LoggerFactory.getLogger(ParamFormule.class.getName());

  private int __version = 1;

  private short idParam;

  private int valeur;

  public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory|com.welnovia.areafse.commons.dto.sts.JiBX_FormuleAMCFactory|com.welnovia.areafse.commons.dto.sts.JiBX_ParamFormuleAMCFactory|com.welnovia.areafse.commons.dto.facture.JiBX_PrestationFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory|";

  /**
   * Public no-arg constructor that Externalizable needs for deserialization.
   */
  public ParamFormule() {
  }

  /**
   * idParam is a short, so callers passing an int must cast it, and values above 32767 cannot be
   * stored.
   */
  public ParamFormule(short idParam, int valeur) {
    this.idParam = idParam;
    this.valeur = valeur;
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    int version = in.readInt();
    // writeShort emits two bytes, so reading with readShort rather than readInt keeps valeur
    // aligned with the bytes writeExternal wrote.
    idParam = in.readShort();
    valeur = in.readInt();
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    out.writeInt(__version);
    out.writeShort(idParam);
    out.writeInt(valeur);
  }

  /**
   * Zero passes for both fields. The identifier is checked first, so when both are negative, for
   * example idParam -1 and valeur -5, only the identifier message is logged and thrown.
   */
  public void verifierStructure() throws StructureIncorrecteException {
    if (idParam < 0) {
      logger.warn("Identifiant Paramètre Formule AMC ne peut-être négatif");
      throw new StructureIncorrecteException("Identifiant Paramètre Formule AMC ne peut-être négatif");
    }
    if (valeur < 0) {
      logger.warn("Valeur Paramètre Formule AMC ne peut-être négatif");
      throw new StructureIncorrecteException("Valeur Paramètre Formule AMC ne peut-être négatif");
    }
  }
  
  public short getIdParam() {
    return idParam;
  }

  public void setIdParam(short idParam) {
    this.idParam = idParam;
  }

  public int getValeur() {
    return valeur;
  }

  public void setValeur(int valeur) {
    this.valeur = valeur;
  }

  @Override
  public String toString() {
    return "ParamFormule [__version=" + __version + ", idParam=" + idParam + ", valeur=" + valeur + "]";
  }

  // Accessors used by the JiBX binding
  public void JiBX_access_store_idParam_1_0(short idParam) {
    this.idParam = idParam;
  }

  public void JiBX_access_store_valeur_1_0(int valeur) {
    this.valeur = valeur;
  }

  public short JiBX_access_load_idParam_1_0() {
    return idParam;
  }

  public int JiBX_access_load_valeur_1_0() {
    return valeur;
  }

}
