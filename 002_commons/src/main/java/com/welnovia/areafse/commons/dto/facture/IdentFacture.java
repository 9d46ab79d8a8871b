/*
 * Holds the identification of an invoice: its number, date and situation number, plus the number
 * and date of a rectified invoice. It serializes these as a version int followed by the fields in
 * a fixed order. verifierStructure checks only numFse and dateFse; on failure it logs a warning
 * and throws StructureIncorrecteException. Unlike IdentBenef, no value is trimmed or stored back.
 */
package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.commons.util.StringUtil;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Les informations de la FSE
 */
public final class IdentFacture implements Externalizable {

   private static final long serialVersionUID = 1L;
   private static final Logger logger = LoggerFactory.getLogger(IdentFacture.class.getName());
   
   /**
    * writeExternal writes this first, but readExternal reads and discards it. A new field
    * therefore needs a version-based branch in readExternal, as IdentBenef has.
    */
   private int __version = 1;
   private String numFse;
   private String dateFse;
   private byte numSituation;
   private String numFseRectifiee;
   private String dateFseRectifiee;

   @Override
   public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
      // Version lue mais non exploitée (une seule version du format)
      in.readInt();
      this.numFse = (String) in.readObject();
      this.dateFse = (String) in.readObject();
      // numSituation is a primitive byte paired with writeByte. The read order here must match
      // writeExternal exactly.
      this.numSituation = in.readByte();
      this.numFseRectifiee = (String) in.readObject();
      this.dateFseRectifiee = (String) in.readObject();
   }

   @Override
   public void writeExternal(ObjectOutput out) throws IOException {
      out.writeInt(__version);
      out.writeObject(this.numFse);
      out.writeObject(this.dateFse);
      out.writeByte(this.numSituation);
      out.writeObject(this.numFseRectifiee);
      out.writeObject(this.dateFseRectifiee);
   }



   /**
    * Effectue les contrôles sur la structure d'un objet IdentFacture
    * @throws StructureIncorrecteException
    */
   public void verifierStructure()  throws StructureIncorrecteException {
      // Vérifier que le numéro de la facture est bien existant et conforme (nombre exact de caractères)
      if (this.numFse == null || this.numFse.trim().isEmpty()) {
         logger.warn("Numéro Facture absent");
         throw new StructureIncorrecteException("Numéro Facture absent");
      }
      // The length is measured on the untrimmed value; the blank test above trims only for its own
      // check. " 12345678" has length 9 and passes this test, which leaves the numeric test to
      // decide.
      if (this.numFse.length() != 9) {
         logger.warn("Numéro Facture doit être sur 9 positions numériques");
         throw new StructureIncorrecteException("Numéro Facture doit être sur 9 positions numériques");
      }
      if (!StringUtil.estNumerique(this.numFse)) {
         logger.warn("Numéro Facture non numérique");
         throw new StructureIncorrecteException("Numéro Facture non numérique");
      }
      // "000000000" passes both the length and the numeric tests, so it needs its own rejection.
      if ("000000000".equals(this.numFse)) {
         logger.warn("Numéro Facture ne peut prendre la valeur 000000000");
         throw new StructureIncorrecteException("Numéro Facture ne peut prendre la valeur 000000000");
      }
      // Vérifier que la date de la facture n'est pas erronée
      try {
         // dateFse has no null test. The parsed result is discarded; only whether parsing succeeds
         // matters.
         DateUtil.parserAAAAMMJJ(this.dateFse);
      }
      catch(FormatDateInvalideException e) {
         logger.warn("Date Facture invalide : {}", e.getMessage());
         throw new StructureIncorrecteException("Date Facture invalide : " + e.getMessage());
      }
   }

   /**
    * Setters and getters do no checking; verifierStructure must be run again after a change.
    */
   public String getNumFse() {
      return this.numFse;
   }

   public void setNumFse(String numFse) {
      this.numFse = numFse;
   }

   public String getDateFse() {
      return this.dateFse;
   }

   public void setDateFse(String dateFse) {
      this.dateFse = dateFse;
   }

   public byte getNumSituation() {
      return this.numSituation;
   }

   public void setNumSituation(byte numSituation) {
      this.numSituation = numSituation;
   }

   public String getNumFseRectifiee() {
      return this.numFseRectifiee;
   }

   public void setNumFseRectifiee(String numFseRectifiee) {
      this.numFseRectifiee = numFseRectifiee;
   }

   public String getDateFseRectifiee() {
      return this.dateFseRectifiee;
   }

   public void setDateFseRectifiee(String dateFseRectifiee) {
      this.dateFseRectifiee = dateFseRectifiee;
   }

   @Override
   public String toString() {
      return "IdentFacture [__version=" + __version + ", numFse=" + numFse
         + ", dateFse=" + dateFse + ", numSituation=" + numSituation
         + ", numFseRectifiee=" + numFseRectifiee + ", dateFseRectifiee="
         + dateFseRectifiee + "]";
   }

   /**
    * JiBX accessors exist only for dateFse, numFse and numSituation. The rectified-invoice fields
    * are set only through setters or Java serialization.
    */
   public void JiBX_access_store_dateFse_1_0(String arg0) {
      this.dateFse = arg0;
   }

   public void JiBX_access_store_numFse_1_0(String arg0) {
      this.numFse = arg0;
   }

   public String JiBX_access_load_dateFse_1_0() {
      return this.dateFse;
   }

   public String JiBX_access_load_numFse_1_0() {
      return this.numFse;
   }

   public void JiBX_access_store_numSituation_1_0(byte arg0) {
      this.numSituation = arg0;
   }

   public byte JiBX_access_load_numSituation_1_0() {
      return this.numSituation;
   }
}
