/*
 * Holds a prior agreement's approval code, request date and identifier, and externalizes them as a
 * version int followed by the three objects in a fixed order. verifierStructure checks the date
 * and identifier format, logging a warning and throwing StructureIncorrecteException on the first
 * failure. Setters and the JiBX store accessors assign fields without any check, so the format
 * rules hold only after verifierStructure has been called and returned normally.
 */
package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.enums.AccordEntentePrealable;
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
 * Entente Préalable.
 * 
 *
 */
public final class EntentePrealable implements Externalizable {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(EntentePrealable.class.getName());

	private int __version = 1;

	/**
	 * Accord de l'entente préalable
	 */
	private AccordEntentePrealable accordEp;

	/**
	 * Date Demande Entente Préalable (format AAAAMMJJ)
	 */
	private String dateDemEp;

	/**
	 * Identification Entente Préalable (15 positions numériques maximum)
	 */
	private String idEp;

	public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
		@SuppressWarnings("unused")
		   int version = in.readInt();
		// Reads must follow writeExternal's order of approval, date, identifier; the leading
		// version int is read and discarded.
		accordEp = (AccordEntentePrealable) in.readObject();
		dateDemEp = (String) in.readObject();
		idEp = (String) in.readObject();
	}

	public void writeExternal(final ObjectOutput out) throws IOException {
		out.writeInt(__version);
		out.writeObject(accordEp);
		out.writeObject(dateDemEp);
		out.writeObject(idEp);
	}

	/**
	 * Checks run date first, then identifier, so a bad date is reported even when the identifier
	 * is also wrong; the approval code is not checked here.
	 */
	public void verifierStructure() throws StructureIncorrecteException {
		try {
			// The parsed value is discarded; the call only serves to raise
			// FormatDateInvalideException, whose message is copied into the
			// StructureIncorrecteException.
			DateUtil.parserAAAAMMJJ(dateDemEp);
		} catch (FormatDateInvalideException e) {
			logger.warn("Date Demande Entente Préalable  invalide : {}", e.getMessage());
			throw new StructureIncorrecteException("Date Demande Entente Préalable  invalide : " + e.getMessage());
		}

		// A null identifier is accepted; only a present one must be at most 15 characters and
		// numeric.
		if (idEp != null) {
			// Length is checked before content, so a 16-digit string such as 1234567890123456 is
			// rejected for length even though it is all digits.
			if (idEp.length() > 15) {
				logger.warn("Identification Entente Préalable au maximum sur 15 positions numériques");
				throw new StructureIncorrecteException("Identification Entente Préalable au maximum sur 15 positions numériques");
			}
			if (!StringUtil.estNumerique(idEp)) {
				logger.warn("Identification Entente Préalable non numérique");
				throw new StructureIncorrecteException("Identification Entente Préalable non numérique");
			}
		}
	}

	public AccordEntentePrealable getAccordEp() {
		return accordEp;
	}

	public void setAccordEp(final AccordEntentePrealable accordEp) {
		this.accordEp = accordEp;
	}

	public String getDateDemEp() {
		return dateDemEp;
	}

	public void setDateDemEp(final String dateDemEp) {
		this.dateDemEp = dateDemEp;
	}

	public String getIdEp() {
		return idEp;
	}

	public void setIdEp(final String idEp) {
		this.idEp = idEp;
	}

	@Override
	public String toString() {
		return "EntentePrealable [__version=" + __version + ", accordEp=" + accordEp + ", dateDemEp=" + dateDemEp + ", idEp=" + idEp + "]";
	}

	// Accesseurs utilisés par le binding JiBX

	public void JiBX_access_store_accordEp_1_0(AccordEntentePrealable value) {
		// Store accessors write the field directly, skipping any validation, just like the plain
		// setters.
		accordEp = value;
	}

	public void JiBX_access_store_dateDemEp_1_0(String value) {
		dateDemEp = value;
	}

	public void JiBX_access_store_idEp_1_0(String value) {
		idEp = value;
	}

	/**
	 * Load accessors return the field as it is, with no formatting or check.
	 */
	public AccordEntentePrealable JiBX_access_load_accordEp_1_0() {
		return accordEp;
	}

	public String JiBX_access_load_dateDemEp_1_0() {
		return dateDemEp;
	}

	public String JiBX_access_load_idEp_1_0() {
		return idEp;
	}


// JiBX class registrations

	/**
	 * Registry of all JiBX-bound classes in this code package and any subsidiary package.
	 */
	public static final String JiBX_bindingList =
		"|com.welnovia.areafse.commons.dto.facture.JiBX_EntentePrealableFactory"+
		"|com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory"+
		"|com.welnovia.areafse.commons.dto.facture.JiBX_PrestationFactory"+
		"|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory"+
		"|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory"+
		"|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory"+
		"|";

}
