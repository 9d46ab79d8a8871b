package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.enums.Regime;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Attestation AMO envoyée par SESAM-Vitale
 * 
 */
public final class AttestationAmo implements Externalizable {
	/**
	 * Bumping this id alone does not guard old streams; readExternal reads the version int but
	 * ignores it.
	 */
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(AttestationAmo.class.getName());

	/**
	 * Written first by writeExternal so a reader can tell the layout apart; readExternal reads it
	 * back but never branches on it.
	 */
	private int __version = 1;

	/**
	 * Régime AMO de l'assuré
	 */
	private Regime codeRegime;
	/**
	 * La Caisse Gestionnaire (sur 3 positions numériques)
	 */
	private String caisseGestionnaire;
	/**
	 * Le Centre Gestionnaire (sur 4 positions numériques)
	 */
	private String centreGestionnaire;

	/**
	 * Field order must match writeExternal exactly: version, regime, caisse, centre. Reordering
	 * either side corrupts every stored stream.
	 */
	public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
		@SuppressWarnings("unused")
		   int version = in.readInt();
		codeRegime = (Regime) in.readObject();
		caisseGestionnaire = (String) in.readObject();
		centreGestionnaire = (String) in.readObject();
	}

	public void writeExternal(final ObjectOutput out) throws IOException {
		out.writeInt(__version);
		out.writeObject(codeRegime);
		out.writeObject(caisseGestionnaire);
		out.writeObject(centreGestionnaire);
	}

	/**
	 * contrôle de la structure de l'object
	 * 
	 * @throws StructureIncorrecteException
	 */
	public void verifierStructure() throws StructureIncorrecteException {
		if (codeRegime == null) {
			logger.warn("Code Régime absent");
			throw new StructureIncorrecteException("Code Régime absent");
		}
		// Caisse is checked before centre, so a missing caisse is reported even when the centre is
		// also wrong.
		if (caisseGestionnaire != null) {
			if (caisseGestionnaire.length() != 3) {
				logger.warn("Code Caisse Gestionnaire doit être sur 3 positions numériques");
				throw new StructureIncorrecteException("Code Caisse Gestionnaire doit être sur 3 positions numériques");
			}
			// Only ASCII '0'..'9' count as digits here, so "0A1" or full-width digits are
			// rejected.
			for (char c : caisseGestionnaire.toCharArray()) {
				if (c < '0' || c > '9') {
					logger.warn("Code Caisse Gestionnaire non numérique");
					throw new StructureIncorrecteException("Code Caisse Gestionnaire non numérique");
				}
			}
			if (centreGestionnaire != null) {
				// A 3-digit centre is padded to 4 in place, so this check changes the object. For
				// RSI, "123" becomes "1230"; for any other regime it becomes "0123".
				if (centreGestionnaire.length() == 3) {
					// à priori c'est le centre du RG/SLM qui est tronquée, mais pour le RSI c'est la 4eme position
					if (codeRegime == Regime.RSI) {
						centreGestionnaire += "0";
					} else {
						centreGestionnaire = "0" + centreGestionnaire;
					}
				}
				// Reached with the padded value, so a 3-digit input is checked as 4 digits. Any
				// other length, including 0 or 5, is rejected.
				if (centreGestionnaire.length() == 4) {
					for (char c : centreGestionnaire.toCharArray()) {
						if (c < '0' || c > '9') {
							logger.warn("Code Centre Gestionnaire non numérique");
							throw new StructureIncorrecteException("Code Centre Gestionnaire non numérique");
						}
					}
				} else {
					logger.warn("Code Centre Gestionnaire doit être sur 4 positions numériques (3 tolérés)");
					throw new StructureIncorrecteException("Code Centre Gestionnaire doit être sur 4 positions numériques (3 tolérés)");
				}
			} else {
				logger.warn("Code Centre Gestionnaire absent");
				throw new StructureIncorrecteException("Code Centre Gestionnaire absent");
			}
		} else {
			logger.warn("Code Caisse Gestionnaire absent");
			throw new StructureIncorrecteException("Code Caisse Gestionnaire absent");
		}
	}

	/**
	 * Régime AMO de l'assuré
	 * 
	 * @return
	 */
	public Regime getCodeRegime() {
		return codeRegime;
	}

	/**
	 * Régime AMO de l'assuré
	 * 
	 * @param codeRegime
	 */
	public void setCodeRegime(final Regime codeRegime) {
		this.codeRegime = codeRegime;
	}

	/**
	 * La Caisse Gestionnaire (sur 3 positions numériques)
	 * 
	 * @return
	 */
	public String getCaisseGestionnaire() {
		return caisseGestionnaire;
	}

	/**
	 * La Caisse Gestionnaire (sur 3 positions numériques)
	 * 
	 * @param caisseGestionnaire
	 */
	public void setCaisseGestionnaire(final String caisseGestionnaire) {
		this.caisseGestionnaire = caisseGestionnaire;
	}

	/**
	 * Le Centre Gestionnaire (sur 4 positions numériques)
	 * 
	 * @return
	 */
	public String getCentreGestionnaire() {
		return centreGestionnaire;
	}

	/**
	 * Le Centre Gestionnaire (sur 4 positions numériques)
	 * 
	 * @param centreGestionnaire
	 */
	public void setCentreGestionnaire(final String centreGestionnaire) {
		this.centreGestionnaire = centreGestionnaire;
	}

	@Override
	public String toString() {
		return "AttestationAmo [__version=" + __version + ", codeRegime=" + codeRegime + ", caisseGestionnaire=" + caisseGestionnaire + ", centreGestionnaire=" + centreGestionnaire
		       + "]";
	}

	// Accesseurs utilisés par le binding JiBX

	public void JiBX_access_store_codeRegime_1_0(Regime value) {
		codeRegime = value;
	}

	public void JiBX_access_store_caisseGestionnaire_1_0(String value) {
		caisseGestionnaire = value;
	}

	public void JiBX_access_store_centreGestionnaire_1_0(String value) {
		centreGestionnaire = value;
	}

	public Regime JiBX_access_load_codeRegime_1_0() {
		return codeRegime;
	}

	public String JiBX_access_load_caisseGestionnaire_1_0() {
		return caisseGestionnaire;
	}

	public String JiBX_access_load_centreGestionnaire_1_0() {
		return centreGestionnaire;
	}


// JiBX class registrations

	/**
	 * Registry of all JiBX-bound classes in this code package and any subsidiary package.
	 */
	public static final String JiBX_bindingList =
		"|com.welnovia.areafse.commons.dto.facture.JiBX_AttestAMOFactory"+
		"|com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory"+
		"|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory"+
		"|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory"+
		"|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory"+
		"|";

}
