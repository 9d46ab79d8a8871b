/*
 * Carries a flag for a prevention shared between AMO and AMC, plus an optional qualifier of at
 * most two alphanumeric characters. writeExternal and readExternal move the fields in the fixed
 * order version, flag, qualifier. The JiBX_access_* methods let the bindings in JiBX_bindingList
 * set and read the same two fields. verifierStructure inspects only the qualifier; the flag is
 * never checked.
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

/**
 * Bean des informations associées aux préventions communes AMO et AMC
 * 
 */
public final class PreventionCommuneAmoAmc implements Externalizable {

	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory
			.getLogger(PrestationFR.class.getName());

	/**
	 * Written ahead of the fields; no method here reassigns it, so it stays 1.
	 */
	private int __version = 1;
	/**
	 * Top de l’existence d’un prévention commune AMO AMC
	 */
	private boolean topPrevCommAmoAmc;
	/**
	 * Qualificatif dispositif prévention
	 */
	private String qualifDispPrevention;

	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory|com.welnovia.areafse.commons.dto.facture.JiBX_PrestationFactory|com.welnovia.areafse.commons.dto.facture.JiBX_PreventionCommuneAmoAmcFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory|";

	/**
	 * Must mirror writeExternal: an int, a boolean, then the qualifier as an object, which may be
	 * null.
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException {
		// version de sérialisation, lue mais non exploitée
		in.readInt();
		this.topPrevCommAmoAmc = in.readBoolean();
		this.qualifDispPrevention = (String) in.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(this.__version);
		out.writeBoolean(topPrevCommAmoAmc);
		out.writeObject(qualifDispPrevention);
	}

	public void verifierStructure() throws StructureIncorrecteException {

		// A null qualifier is accepted without any check.
		if (this.qualifDispPrevention != null) {

			// Length is tested before content: "ABC" fails here with the length message, while
			// "A1" passes on to the alphanumeric test. Each failure logs a warning before
			// throwing.
			if (qualifDispPrevention.length() > 2) {
				logger.warn("Qualificatif Dispositif Prévention ne peut excéder 2 positions alphanumériques");
				throw new StructureIncorrecteException("Qualificatif Dispositif Prévention ne peut excéder 2 positions alphanumériques");
			}

			if ( !StringUtil.estAlphaNumerique(qualifDispPrevention) ) {
				logger.warn("Qualificatif Dispositif Prévention doit être alphanumérique (pas de caractère étendu)");
				throw new StructureIncorrecteException("Qualificatif Dispositif Prévention doit être alphanumérique (pas de caractère étendu)");
			}
		}
	}

	public boolean isTopPrevCommAmoAmc() {
		return topPrevCommAmoAmc;
	}

	public void setTopPrevCommAmoAmc(boolean topPrevCommAmoAmc) {
		this.topPrevCommAmoAmc = topPrevCommAmoAmc;
	}

	public String getQualifDispPrevention() {
		return qualifDispPrevention;
	}

	public void setQualifDispPrevention(String qualifDispPrevention) {
		this.qualifDispPrevention = qualifDispPrevention;
	}

	@Override
	public String toString() {
		return "PreventionCommuneAmoAmc [__version=" + __version
				+ ", topPrevCommAmoAmc=" + topPrevCommAmoAmc
				+ ", qualifDispPrevention=" + qualifDispPrevention + "]";
	}

	/**
	 * Direct field accessors for the JiBX bindings; like the plain setters, they do no validation,
	 * which is left to verifierStructure.
	 */
	public void JiBX_access_store_topPrevCommAmoAmc_1_0(boolean newValue) {
		this.topPrevCommAmoAmc = newValue;
	}

	public void JiBX_access_store_qualifDispPrevention_1_0(String newValue) {
		this.qualifDispPrevention = newValue;
	}

	public boolean JiBX_access_load_topPrevCommAmoAmc_1_0() {
		return this.topPrevCommAmoAmc;
	}

	public String JiBX_access_load_qualifDispPrevention_1_0() {
		return this.qualifDispPrevention;
	}
}
