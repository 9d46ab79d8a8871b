/*
 * Base for AMC formulas holding an identifier and a list of ParamFormule entries. Subclasses
 * serialize this part first through super calls and then append their own data, so this layout
 * (version int, idFormule, parametres) must stay fixed. verifierStructure checks the identifier
 * and also trims it, so it changes the object it validates.
 */
package com.welnovia.areafse.commons.dto.sts;

import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.StringUtil;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class FormuleAMC implements Externalizable {

  private static final long serialVersionUID = 1;

  private static final Logger logger = LoggerFactory.getLogger(FormuleAMC.class.getName());

  private int __version = 1;

  protected String idFormule;

  protected List<ParamFormule> parametres;

  /**
   * Pipe-delimited list of JiBX binding factory class names, with a separator at both ends.
   */
  public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory|com.welnovia.areafse.commons.dto.sts.JiBX_FormuleAMCFactory|com.welnovia.areafse.commons.dto.facture.JiBX_PrestationFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory|";

  /**
   * Lets the public no-arg constructors of subclasses, which Externalizable needs for
   * deserialization, chain to this class.
   */
  protected FormuleAMC() {
  }

  protected FormuleAMC(String idFormule, List<ParamFormule> parametres) {
    this.idFormule = idFormule;
    this.parametres = parametres;
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    int version = in.readInt();
    // Both fields go through readObject, so a null written by writeExternal comes back as null;
    // the cast to List is unchecked, so element types are not verified here.
    idFormule = (String) in.readObject();
    parametres = (List<ParamFormule>) in.readObject();
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    out.writeInt(__version);
    out.writeObject(idFormule);
    out.writeObject(parametres);
  }

  /**
   * The checks run in the order null, empty, length, alphanumeric, and the first one that fails
   * logs a warning and throws. For example " A1 " is trimmed to "A1" and passes, while "ABCD"
   * fails the length check with four characters.
   */
  public void verifierStructure() throws StructureIncorrecteException {
    if (this.idFormule == null) {
      logger.warn("Identifiant Formule AMC absent");
      throw new StructureIncorrecteException("Identifiant Formule AMC absent");
    }
    // Trimming before the empty and length checks makes whitespace-only input count as empty and
    // keeps surrounding spaces out of the three-character limit; the trimmed value stays in the
    // field.
    this.idFormule = this.idFormule.trim();
    if (this.idFormule.isEmpty()) {
      logger.warn("Identifiant Formule AMC vide");
      throw new StructureIncorrecteException("Identifiant Formule AMC vide");
    }
    if (this.idFormule.length() > 3) {
      logger.warn("Identifiant Formule AMC ne peut excéder 3 caractères alphanumériques");
      throw new StructureIncorrecteException("Identifiant Formule AMC ne peut excéder 3 caractères alphanumériques");
    }
    if (!StringUtil.estAlphaNumerique(this.idFormule)) {
      logger.warn("Identifiant Formule AMC non alphanumérique");
      throw new StructureIncorrecteException("Identifiant Formule AMC non alphanumérique");
    }
  }

  public String getIdFormule() {
    return this.idFormule;
  }

  public void setIdFormule(String idFormule) {
    this.idFormule = idFormule;
  }

  public List<ParamFormule> getParametres() {
    return this.parametres;
  }

  public void setParametres(List<ParamFormule> parametres) {
    this.parametres = parametres;
  }

  // Accessors used by the JiBX binding
  public void JiBX_access_store_idFormule_1_0(String idFormule) {
    this.idFormule = idFormule;
  }

  public List JiBX_access_load_parametres_1_0() {
    return this.parametres;
  }

  public void JiBX_access_store_parametres_1_0(List parametres) {
    this.parametres = parametres;
  }

  public String JiBX_access_load_idFormule_1_0() {
    return this.idFormule;
  }

}
