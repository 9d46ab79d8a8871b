/*
 * Represents a care prescriber as eight fields: identifier, date, specialty code, prescription
 * identifier, RPPS code, structure number, prescriber type and a Boolean flag. They are filled
 * through setters or the JiBX-named store methods and read back through getters. writeExternal and
 * readExternal move it across Java object streams as a version integer followed by the eight
 * fields in one fixed order, so the two methods must change together. verifierStructure only reads
 * the fields and throws StructureIncorrecteException at the first field that breaks its length or
 * character rules, after logging a warning with the same message.
 */
package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.enums.TypePrescripteur;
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
 * Classe decrivant une Prescription qui décrit le prescripteur de soins
 * 
 */
public final class Prescription implements Externalizable {

	/** Version pour l'externalisation */
	private static final long serialVersionUID = 1L;

	/** logger */
	private static final Logger logger = LoggerFactory.getLogger(Prescription.class.getName());
	
	/** attribut pour gerer la versioon pour l'externalisation */
	private int  __version = 1;
	
	/** Numéro d’identification du prescripteur */
	private String numIdentPresc;
	
	/** Date de la prescription au format AAAAMMJJ */
	private String datePresc;

	/** Code spécialité du prescripteur */
	private String codeSpecPresc;
	
	/** Identification de la prescription */
	private String identPrescription;
	
	/** code RPPS du Prescripteur */
	private String rppsPresc;

	/** Numéro de structure du prescripteur */
	private String numStructPresc;
	
	/** Type du prescripteur */
	private TypePrescripteur typePresc;

	/** Top PRESCPRISESNCF */
	private Boolean topPrescSNCF;

	/** Liste des fabriques de binding JiBX */
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory|com.welnovia.areafse.commons.dto.facture.JiBX_PrescriptionFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory|";

	//-----------------------------------------------------------------------------------
	//
	// methodes EXTERNALIZATION
	//
	//-----------------------------------------------------------------------------------
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		/* version */
		in.readInt();

		/* attributs propres à la prescription */
		this.numIdentPresc = (String) in.readObject();
		// The version integer read just above is not kept. The fields follow in exactly the order
		// writeExternal writes them, each as a whole object, so a null written on the other side
		// comes back as null.
		this.datePresc = (String) in.readObject();
		this.codeSpecPresc = (String) in.readObject();
		this.identPrescription = (String) in.readObject();
		this.rppsPresc = (String) in.readObject();
		this.numStructPresc = (String) in.readObject();
		// The enum and the Boolean are stored as objects, so a missing prescriber type or flag
		// survives the round trip as null rather than as a default value.
		this.typePresc = (TypePrescripteur) in.readObject();		
		this.topPrescSNCF = (Boolean) in.readObject();		
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		/* version */
		out.writeInt(__version);

		/* attributs propres à la prescription */
		out.writeObject(this.numIdentPresc);
		// This order must mirror readExternal field for field. Adding, removing or swapping a line
		// here without the same change there makes readObject hand back the wrong field or fail on
		// the cast.
		out.writeObject(this.datePresc);
		out.writeObject(this.codeSpecPresc);
		out.writeObject(this.identPrescription);
		out.writeObject(this.rppsPresc);
		out.writeObject(this.numStructPresc);
		out.writeObject(this.typePresc);
		out.writeObject(this.topPrescSNCF);
	}

	//-----------------------------------------------------------------------------------
	// aspect FONCTIONNEL
	//-----------------------------------------------------------------------------------
	/**
	 * Vérifie la structure de la prescription.
	 */
	public void verifierStructure() throws StructureIncorrecteException {
		
		// The identifier is mandatory, and the else branch rejects null. A present value must pass
		// three checks in turn: length exactly 9, then numeric as judged by
		// StringUtil.estNumerique, then not all zeros. For example, "12345678" fails on length
		// before any numeric test.
		if (numIdentPresc != null) {
			if (numIdentPresc.length() != 9) {
				logger.warn("Numéro Identification Prescripteur doit être sur 9 positions numériques");
				throw new StructureIncorrecteException("Numéro Identification Prescripteur doit être sur 9 positions numériques");	
			}
			
			if (!StringUtil.estNumerique(numIdentPresc)) {
				logger.warn("Numéro Identification Prescripteur non numérique");
				throw new StructureIncorrecteException("Numéro Identification Prescripteur non numérique");	
			}
			
			// Only the exact nine-zero string is rejected here; "000000001" passes because it has
			// the right length and is numeric.
			if ("000000000".equals(numIdentPresc)) {
				logger.warn("Numéro Identification Prescripteur à zéro");
				throw new StructureIncorrecteException("Numéro Identification Prescripteur à zéro");	
			}					
		} else {
			logger.warn("Numéro Identification Prescripteur absent");
			throw new StructureIncorrecteException("Numéro Identification Prescripteur absent");	
		}

		// The date check is handed to DateUtil.parserAAAAMMJJ and its parsed result is discarded.
		// Its FormatDateInvalideException is turned into StructureIncorrecteException with the
		// parser's message appended, so callers deal with a single exception type.
		try {
			DateUtil.parserAAAAMMJJ(datePresc);
		} catch (FormatDateInvalideException e) {
			logger.warn("Date Prescription invalide : {}", e.getMessage());
			throw new StructureIncorrecteException("Date Prescription invalide : " + e.getMessage());	
		}

		// The specialty code is also mandatory and must be exactly two characters that
		// StringUtil.estNumerique accepts, so "7" fails on length while "07" goes on to the
		// numeric test.
		if (codeSpecPresc != null) {
			if (codeSpecPresc.length() != 2) {
				logger.warn("Code Spécialité Prescripteur doit être sur 2 positions numériques");
				throw new StructureIncorrecteException("Code Spécialité Prescripteur doit être sur 2 positions numériques");	
			}
			
			if (!StringUtil.estNumerique(codeSpecPresc)) {
				logger.warn("Code Spécialité Prescripteur non numérique");
				throw new StructureIncorrecteException("Code Spécialité Prescripteur non numérique");	
			}				
		} else {
			logger.warn("Code Spécialité Prescripteur absent");
			throw new StructureIncorrecteException("Code Spécialité Prescripteur absent");	
		}

		// This field is optional, and null skips both checks. When present, its length may not
		// exceed 15, so a 16-character value is rejected before the numeric test.
		if (identPrescription != null) {
			if (identPrescription.length() > 15) {
				logger.warn("Identification Prescritption doit être sur 15 positions numériques maximum");
				throw new StructureIncorrecteException("Identification Prescritption doit être sur 15 positions numériques maximum");	
			}	
			
			if (!StringUtil.estNumerique(identPrescription)) {
				logger.warn("Identification Prescritption non numérique");
				throw new StructureIncorrecteException("Identification Prescritption non numérique");	
			}	
		}
		
		// The RPPS code is optional. When set, it must be exactly 11 characters and numeric, and
		// unlike the identifier above there is no all-zero test.
		if (rppsPresc != null) {
			if (rppsPresc.length() != 11) {
				logger.warn("RPPS Prescripteur doit être sur 11 positions numériques");
				throw new StructureIncorrecteException("RPPS Prescripteur doit être sur 11 positions numériques");	
			}

			if (!StringUtil.estNumerique(rppsPresc)) {
				logger.warn("RPPS Prescripteur non numérique");
				throw new StructureIncorrecteException("RPPS Prescripteur non numérique");	
			}
		}

		// The structure number is optional and capped at 14 characters. It is the only field
		// checked with StringUtil.estAlphaNumerique rather than estNumerique; typePresc and
		// topPrescSNCF get no check here at all.
		if (numStructPresc != null) {
			if (numStructPresc.length() > 14) {
				logger.warn("Numéro Structure Prescripteur ne peut excéder 14 positions alphanumériques");
				throw new StructureIncorrecteException("Numéro Structure Prescripteur ne peut excéder 14 positions alphanumériques");	
			}

			if (!StringUtil.estAlphaNumerique(numStructPresc)) {
				logger.warn("Numéro Structure Prescripteur non alphanumérique (pas de caractère étendu)");
				throw new StructureIncorrecteException("Numéro Structure Prescripteur non alphanumérique (pas de caractère étendu)");	
			}
		}
	}

	//-----------------------------------------------------------------------------------
	//
	// methodes publiques (getters/setters)
	//
	//-----------------------------------------------------------------------------------
	public String getNumIdentPresc() {
		return numIdentPresc;
	}
	public void setNumIdentPresc(String numIdentPresc) {
		this.numIdentPresc = numIdentPresc;
	}
	public String getDatePresc() {
		return datePresc;
	}
	public void setDatePresc(String datePresc) {
		this.datePresc = datePresc;
	}
	public String getCodeSpecPresc() {
		return codeSpecPresc;
	}

	public void setCodeSpecPresc(String codeSpecPresc) {
		this.codeSpecPresc = codeSpecPresc;
	}

	public String getIdentPrescription() {
		return identPrescription;
	}

	public void setIdentPrescription(String identPrescription) {
		this.identPrescription = identPrescription;
	}

	public String getRppsPresc() {
		return rppsPresc;
	}

	public void setRppsPresc(String rppsPresc) {
		this.rppsPresc = rppsPresc;
	}

	public String getNumStructPresc() {
		return numStructPresc;
	}
	public void setNumStructPresc(String numStructPresc) {
		this.numStructPresc = numStructPresc;
	}
	public TypePrescripteur getTypePresc() {
		return typePresc;
	}
	public void setTypePresc(TypePrescripteur typePresc) {
		this.typePresc = typePresc;
	}

	public Boolean getTopPrescSNCF() {
		return topPrescSNCF;
	}

	public void setTopPrescSNCF(Boolean topPrescSNCF) {
		this.topPrescSNCF = topPrescSNCF;
	}

	//-----------------------------------------------------------------------------------
	//
	// methodes standard Java et Eclipse
	//
	//-----------------------------------------------------------------------------------
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// The text includes the version value and all eight fields, and it plays no part in the
		// externalized form.
		return "Prescription [__version=" + __version + ", numIdentPresc=" + numIdentPresc + ", datePresc=" + datePresc + ", codeSpecPresc=" + codeSpecPresc + ", identPrescription=" + identPrescription
				+ ", rppsPresc=" + rppsPresc + ", numStructPresc=" + numStructPresc + ", typePresc=" + typePresc + ", topPrescSNCF=" + topPrescSNCF + "]";
	}

	//-----------------------------------------------------------------------------------
	//
	// methodes pour JiBX
	//
	//-----------------------------------------------------------------------------------
	// set 
	public void JiBX_access_store_numIdentPresc_1_0(String value) {
		// These JiBX-named store methods assign the value directly with no validation, so data
		// bound this way still has to go through verifierStructure. This group has no store or
		// load method for identPrescription.
		this.numIdentPresc = value;
	}
	public void JiBX_access_store_datePresc_1_0(String value) {
		this.datePresc = value;
	}
	public void JiBX_access_store_codeSpecPresc_1_0(String value) {
		this.codeSpecPresc = value;
	}
	public void JiBX_access_store_rppsPresc_1_0(String value) {
		this.rppsPresc = value;
	}
	
	public void JiBX_access_store_numStructPresc_1_0(String value) {
		this.numStructPresc = value;
	}
	public void JiBX_access_store_typePresc_1_0(TypePrescripteur value) {
		this.typePresc = value;
	}
	public void JiBX_access_store_topPrescSNCF_1_0(Boolean value) {
		this.topPrescSNCF = value;
	}

	// get
	public String JiBX_access_load_numIdentPresc_1_0() {
		// The load counterparts return the raw field values, null included, and match the store
		// methods above one for one.
		return this.numIdentPresc;
	}
	public String JiBX_access_load_datePresc_1_0() {
		return this.datePresc;
	}
	public String JiBX_access_load_codeSpecPresc_1_0() {
		return this.codeSpecPresc;
	}
	public String JiBX_access_load_rppsPresc_1_0() {
		return this.rppsPresc;
	}
	public String JiBX_access_load_numStructPresc_1_0() {
		return this.numStructPresc;
	}
	public TypePrescripteur JiBX_access_load_typePresc_1_0() {
		return this.typePresc;
	}
	public Boolean JiBX_access_load_topPrescSNCF_1_0() {
		return this.topPrescSNCF;
	}
}
