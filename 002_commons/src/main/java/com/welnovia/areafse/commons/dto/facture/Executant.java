/*
 * Holds the identity data of the practitioner performing the invoiced act, in seven fields that
 * are filled either through the setters or through the JiBX_access_store methods, and read back
 * through the getters or the JiBX_access_load methods. Objects cross process boundaries through
 * Externalizable: writeExternal writes a version int and then the seven fields in a fixed order,
 * and readExternal reads them back in that same order. verifierStructure checks formats before the
 * data is used. The billing number, specialty and pricing zone are mandatory numeric codes of
 * fixed length, while the RPPS and structure numbers are checked only when present.
 */
package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.enums.CodeConventionnel;
import com.welnovia.areafse.commons.enums.ConditionExercice;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.StringUtil;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**************************************************************************************************************
 * Entité <b>JiBX</b> : structure identitaire de l'exécutant<br>
 **************************************************************************************************************/
public final class Executant implements Externalizable {
	/**
	 * Externalizable streams still compare this value when the class is resolved, while the field
	 * layout itself is defined by writeExternal and readExternal.
	 */
	private static final long		serialVersionUID	= 1L;
	/**
	 * Used only by verifierStructure, which logs a warning with the same text just before each
	 * exception it throws.
	 */
	private static final Logger		logger				= LoggerFactory.getLogger(Executant.class.getName());

	/**
	 * <p>
	 * Champs mappes
	 * </p>
	 * <lu>
	 * <li>numIdentFactExecutant : {@link String}</li>
	 * <li>codeConventionnelExecutant : {@link CodeConventionnel}</li>
	 * <li>specialiteExecutant : {@link String}</li>
	 * <li>zoneTarifaireExecutant : {@link String}</li>
	 * <li>condExerciceExecutant : {@link ConditionExercice}</li>
	 * <li>rppsExecutant : {@link String}</li>
	 * <li>numIdentStructExecutant : {@link String}</li>
	 * </lu>
	 **/

	private String				numIdentFactExecutant;
	/**
	 * The two enum-typed fields are not checked by verifierStructure and are serialized as plain
	 * objects.
	 */
	private CodeConventionnel	codeConventionnelExecutant;
	private String				specialiteExecutant;
	private String				zoneTarifaireExecutant;
	private ConditionExercice	condExerciceExecutant;
	private String				rppsExecutant;
	private String				numIdentStructExecutant;

	/**
	 * Pipe-delimited list of JiBX factory class names, with a leading and a trailing '|'. JiBX's
	 * binding directory reads this static field to find the factories bound to the class, so it
	 * must match the compiled bindings.
	 */
	public static final String	JiBX_bindingList	= "|com.welnovia.areafse.commons.dto.facture.JiBX_ExecutantFactory|com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory|com.welnovia.areafse.commons.dto.facture.JiBX_PrestationFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory|";

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// The version int is read and discarded. Each field must be read in exactly the order
		// writeExternal wrote it, since the String fields could otherwise swap values without any
		// cast failing.
		in.readInt(); // version
		this.numIdentFactExecutant = (String) in.readObject();
		this.codeConventionnelExecutant = (CodeConventionnel) in.readObject();
		this.specialiteExecutant = (String) in.readObject();
		this.zoneTarifaireExecutant = (String) in.readObject();
		this.condExerciceExecutant = (ConditionExercice) in.readObject();
		this.rppsExecutant = (String) in.readObject();
		this.numIdentStructExecutant = (String) in.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// __version is 1 here, so the stream holds the int 1 followed by seven objects; null
		// fields are written as null references and come back as null.
		out.writeInt(__version); // version
		out.writeObject(numIdentFactExecutant);
		out.writeObject(codeConventionnelExecutant);
		out.writeObject(specialiteExecutant);
		out.writeObject(zoneTarifaireExecutant);
		out.writeObject(condExerciceExecutant);
		out.writeObject(rppsExecutant);
		out.writeObject(numIdentStructExecutant);
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, which throws
	 * StructureIncorrecteException. Side effect: a non-null numIdentStructExecutant is trimmed in
	 * place, so calling this method changes the stored value.
	 */
	public void verifierStructure() throws StructureIncorrecteException {
		// Null is rejected first so that the length call below cannot throw a
		// NullPointerException.
		if (numIdentFactExecutant == null) {
			logger.warn("Numéro Facturation Exécutant absent");
			throw new StructureIncorrecteException("Numéro Facturation Exécutant absent");
		}
		// Length is tested before content: "12345678" fails here with the length message, while
		// "12345678A" passes this test and fails on the numeric check next.
		if (numIdentFactExecutant.length() != 9) {
			logger.warn("Numéro Facturation Exécutant doit être sur 9 positions numériques ");
			throw new StructureIncorrecteException("Numéro Facturation Exécutant doit être sur 9 positions numériques ");
		}
		if (!StringUtil.estNumerique(numIdentFactExecutant)) {
			logger.warn("Numéro Facturation Exécutant non numérique");
			throw new StructureIncorrecteException("Numéro Facturation Exécutant non numérique");
		}
		// Specialty follows the same three steps of presence, exactly 2 characters, then numeric:
		// "01" passes and "1" fails on length.
		if (specialiteExecutant == null) {
			logger.warn("Code Spécialité Exécutant absent");
			throw new StructureIncorrecteException("Code Spécialité Exécutant absent");
		}
		if (specialiteExecutant.length() != 2) {
			logger.warn("Code Spécialité Exécutant doit être sur 2 positions numériques ");
			throw new StructureIncorrecteException("Code Spécialité Exécutant doit être sur 2 positions numériques ");
		}
		if (!StringUtil.estNumerique(specialiteExecutant)) {
			logger.warn("Code Spécialité Exécutant non numérique");
			throw new StructureIncorrecteException("Code Spécialité Exécutant non numérique");
		}
		// The pricing zone uses the same rule as the specialty, so it must be exactly 2 numeric
		// characters.
		if (zoneTarifaireExecutant == null) {
			logger.warn("Code Zone Tarifaire Exécutant absent");
			throw new StructureIncorrecteException("Code Zone Tarifaire Exécutant absent");
		}
		if (zoneTarifaireExecutant.length() != 2) {
			logger.warn("Code Zone Tarifaire Exécutant doit être sur 2 positions numériques ");
			throw new StructureIncorrecteException("Code Zone Tarifaire Exécutant doit être sur 2 positions numériques");
		}
		if (!StringUtil.estNumerique(zoneTarifaireExecutant)) {
			logger.warn("Code Zone Tarifaire Exécutant non numérique");
			throw new StructureIncorrecteException("Code Zone Tarifaire Exécutant non numérique");
		}
		// RPPS is optional, and null skips both checks. An empty string is not skipped, though,
		// and fails the 11-character length test.
		if (rppsExecutant != null) {
			if (rppsExecutant.length() != 11) {
				logger.warn("RPPS Exécutant doit être sur 11 positions numériques");
				throw new StructureIncorrecteException("RPPS Exécutant doit être sur 11 positions numériques");
			}
			if (!StringUtil.estNumerique(rppsExecutant)) {
				logger.warn("RPPS Exécutant non numérique");
				throw new StructureIncorrecteException("RPPS Exécutant non numérique");
			}
		}
		// Optional field. A non-null value is trimmed before the checks, so " AB12 " is stored as
		// "AB12", and a value made only of spaces becomes empty and is rejected.
		if (numIdentStructExecutant != null) {
			// The trim is written back to the field, so it persists after the method returns, even
			// when a later check throws.
			numIdentStructExecutant = numIdentStructExecutant.trim();
			if (numIdentStructExecutant.isEmpty()) {
				logger.warn("Numéro Structure Exécutant ne peut être vide");
				throw new StructureIncorrecteException("Numéro Structure Exécutant ne peut être vide");
			}
			// The limit applies after trimming, so 14 characters surrounded by spaces still pass.
			if (numIdentStructExecutant.length() > 14) {
				logger.warn("Numéro Structure Exécutant ne peut excéder 14 positions alphanumériques");
				throw new StructureIncorrecteException("Numéro Structure Exécutant ne peut excéder 14 positions alphanumériques");
			}
			if (!StringUtil.estAlphaNumerique(numIdentStructExecutant)) {
				logger.warn("Numéro Structure Exécutant non alphanumérique");
				throw new StructureIncorrecteException("Numéro Structure Exécutant non alphanumérique");
			}
		}
	}

	public String getNumIdentFactExecutant() {
		return numIdentFactExecutant;
	}

	/**
	 * Setters store values as given; format rules are applied only when verifierStructure is
	 * called.
	 */
	public void setNumIdentFactExecutant(String numIdentFactExecutant) {
		this.numIdentFactExecutant = numIdentFactExecutant;
	}

	public CodeConventionnel getCodeConventionnelExecutant() {
		return codeConventionnelExecutant;
	}

	public void setCodeConventionnelExecutant(CodeConventionnel codeConventionnelExecutant) {
		this.codeConventionnelExecutant = codeConventionnelExecutant;
	}

	public String getSpecialiteExecutant() {
		return specialiteExecutant;
	}

	public void setSpecialiteExecutant(String specialiteExecutant) {
		this.specialiteExecutant = specialiteExecutant;
	}

	public String getZoneTarifaireExecutant() {
		return zoneTarifaireExecutant;
	}

	public void setZoneTarifaireExecutant(String zoneTarifaireExecutant) {
		this.zoneTarifaireExecutant = zoneTarifaireExecutant;
	}

	public ConditionExercice getCondExerciceExecutant() {
		return condExerciceExecutant;
	}

	public void setCondExerciceExecutant(ConditionExercice condExerciceExecutant) {
		this.condExerciceExecutant = condExerciceExecutant;
	}

	public String getRppsExecutant() {
		return rppsExecutant;
	}

	public void setRppsExecutant(String rppsExecutant) {
		this.rppsExecutant = rppsExecutant;
	}

	public String getNumIdentStructExecutant() {
		return numIdentStructExecutant;
	}

	public void setNumIdentStructExecutant(String numIdentStructExecutant) {
		this.numIdentStructExecutant = numIdentStructExecutant;
	}

	@Override
	public String toString() {
		// Lists __version and all seven fields, printing null fields as "null".
		return "Executant [__version=" + __version
				+ ", numIdentFactExecutant=" + numIdentFactExecutant
				+ ", codeConventionnelExecutant=" + codeConventionnelExecutant
				+ ", specialiteExecutant=" + specialiteExecutant
				+ ", zoneTarifaireExecutant=" + zoneTarifaireExecutant
				+ ", condExerciceExecutant=" + condExerciceExecutant
				+ ", rppsExecutant=" + rppsExecutant
				+ ", numIdentStructExecutant=" + numIdentStructExecutant
				+ "]";
	}

	/**
	 * Store methods are the entry points the JiBX binding code calls while unmarshalling. Like the
	 * setters, they assign directly with no validation.
	 */
	public void JiBX_access_store_numIdentFactExecutant_1_0(String v) {
		this.numIdentFactExecutant = v;
	}

	public void JiBX_access_store_codeConventionnelExecutant_1_0(CodeConventionnel v) {
		this.codeConventionnelExecutant = v;
	}

	public void JiBX_access_store_specialiteExecutant_1_0(String v) {
		this.specialiteExecutant = v;
	}

	public void JiBX_access_store_zoneTarifaireExecutant_1_0(String v) {
		this.zoneTarifaireExecutant = v;
	}

	public void JiBX_access_store_condExerciceExecutant_1_0(ConditionExercice v) {
		this.condExerciceExecutant = v;
	}

	public void JiBX_access_store_rppsExecutant_1_0(String v) {
		this.rppsExecutant = v;
	}

	public void JiBX_access_store_numIdentStructExecutant_1_0(String v) {
		this.numIdentStructExecutant = v;
	}

	/**
	 * Load methods are called when marshalling. They return current field values, including an
	 * already trimmed numIdentStructExecutant if verifierStructure has run.
	 */
	public String JiBX_access_load_numIdentFactExecutant_1_0() {
		return (this.numIdentFactExecutant);
	}

	public CodeConventionnel JiBX_access_load_codeConventionnelExecutant_1_0() {
		return (this.codeConventionnelExecutant);
	}

	public String JiBX_access_load_specialiteExecutant_1_0() {
		return (this.specialiteExecutant);
	}

	public String JiBX_access_load_zoneTarifaireExecutant_1_0() {
		return (this.zoneTarifaireExecutant);
	}

	public ConditionExercice JiBX_access_load_condExerciceExecutant_1_0() {
		return (this.condExerciceExecutant);
	}

	public String JiBX_access_load_rppsExecutant_1_0() {
		return (this.rppsExecutant);
	}

	public String JiBX_access_load_numIdentStructExecutant_1_0() {
		return (this.numIdentStructExecutant);
	}

	{
		// The instance initializer runs on every construction, including the no-arg construction
		// Externalizable performs before readExternal. Deserialized objects therefore also hold
		// version 1, since readExternal does not assign it.
		__version = 1;
	}
	/**
	 * Declared after the initializer but given no initializer of its own, so the value 1 assigned
	 * above is kept.
	 */
	private int __version;
}
