/*
 * Carries an optional NIR for an individual. It is serialized as a version int followed by the
 * string and is bound to XML through JiBX accessors. verifierStructure accepts null; otherwise it
 * trims the value in place and checks its format with StringUtil.verifierFormatNir, logging a
 * warning and throwing StructureIncorrecteException on failure.
 */
package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.StringUtil;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class IdentIndividu implements Externalizable {
  
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(IdentIndividu.class.getName());

  /**
   * writeExternal writes this first, but readExternal reads and ignores it.
   */
  private int __version = 1;
  private String nirIndividu;
  
  /**
   * Lists the JiBX binding factories that cover this class, separated by '|' with a leading and a
   * trailing '|'.
   */
  public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory|com.welnovia.areafse.commons.dto.facture.JiBX_IndividuFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory|";
  
  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    // Version lue mais non exploitée (une seule version du format)
    in.readInt();
    this.nirIndividu = (String) in.readObject();
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    out.writeInt(__version);
    out.writeObject(this.nirIndividu);
  }


  /**
   * Effectue les contrôles sur la structure d'un objet IdentIndividu
   * @throws StructureIncorrecteException
   */
  public void verifierStructure()  throws StructureIncorrecteException {

    // Le nir est facultatif.

    if (this.nirIndividu != null) {
      // Reformater le NIR (suppression des espaces s'il y a lieu)
      this.nirIndividu = this.nirIndividu.trim();

      // On teste le format
      if (!StringUtil.verifierFormatNir(this.nirIndividu)) {
        // The check runs on the trimmed value. A value made only of spaces trims to "" and is then
        // judged by verifierFormatNir rather than treated as absent.
        logger.warn("NIR Certifié non conforme");
        throw new StructureIncorrecteException("NIR Certifié non conforme");
      }
    }

  }

  public String getNirIndividu() {
    return this.nirIndividu;
  }

  /**
   * Stores the value as given; trimming happens only in verifierStructure.
   */
  public void setNirIndividu(String nirIndividu) {
    this.nirIndividu = nirIndividu;
  }

  @Override
  public String toString() {
     return "IdentIndividu [__version=" + __version + ", nirIndividu=" + nirIndividu + "]";
  }

  /**
   * Assigns directly with no trim or check, so after XML unmarshalling verifierStructure must run
   * before the value counts as validated.
   */
  public void JiBX_access_store_nirIndividu_1_0(String arg0) {
	  this.nirIndividu  = arg0;
  }

  public String JiBX_access_load_nirIndividu_1_0() {
	  return this.nirIndividu;
  }
}
