/*
 * Holds the work-accident data of an invoice on top of the NatureAssurance base, which the
 * constructor ties to Risque.ACCIDENT_TRAVAIL. The data moves through two channels: Java
 * externalization, where a version number comes first, and JiBX XML binding, through the
 * access_store/access_load hooks that the bound marshaller and unmarshaller call.
 * verifierStructure checks the organism code, regime, accident number, date and APIAS amount in a
 * fixed order. It stops at the first failure, logging a warning and throwing
 * StructureIncorrecteException. The setters do no checking, so values set through them or read
 * from a stream are validated only when verifierStructure is called.
 */
package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.enums.Regime;
import com.welnovia.areafse.commons.enums.Risque;
import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.commons.util.StringUtil;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Nature d'assurance accident du travail (AT).
 * 
 */
public final class NatureAssuranceAT extends NatureAssurance implements Externalizable, IUnmarshallable, IMarshallable
{
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(NatureAssuranceAT.class.getName());

	// --- V2 : ajout montants APIAS
	private int __version = 2;

	/**
	 * Nine-digit numeric organism code; verifierStructure uses its first two characters to find
	 * the Regime and to match the CNMSS code.
	 */
	private String orgaAt; // OBLIGATOIRE
	private String dateAt;
	private String numAt;
	private Boolean pecArmateur;
	private boolean topPresentationFAT;
	private boolean topPresenceOrgaATSupportHorsCV;
	// --- Champs AJOUTES EN VERSION 2 --- //
	private Integer mtAPIAS;
	private Integer mtEffectifAPIAS;
	private Integer mtSupplementAPIAS;
	// --- FIN Champs AJOUTES EN VERSION 2 --- //

	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory|com.welnovia.areafse.commons.dto.facture.JiBX_NatureAssuranceFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory|";

	public NatureAssuranceAT()
	{
		super(Risque.ACCIDENT_TRAVAIL);
	}

	/* **************************************
	 * *** Externalization ***
	 * **************************************
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		// Base class data comes first, and every read below must follow the exact sequence of
		// writeExternal, or the casts and primitive reads pick up the wrong values.
		super.readExternal(in);
		int curVersion = in.readInt();
		this.orgaAt = (String) in.readObject();
		this.dateAt = (String) in.readObject();
		this.numAt = (String) in.readObject();
		this.pecArmateur = (Boolean) in.readObject();
		this.topPresentationFAT = in.readBoolean();
		this.topPresenceOrgaATSupportHorsCV = in.readBoolean();
		// A version 1 stream ends after the two flags, so the APIAS amounts stay null; reading
		// them anyway would run past this object's data.
		if (curVersion >= 2)
		{
			this.mtAPIAS = (Integer) in.readObject();
			this.mtEffectifAPIAS = (Integer) in.readObject();
			this.mtSupplementAPIAS = (Integer) in.readObject();
		}
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
		super.writeExternal(out);
		// The version goes before the fields so that readExternal can decide how many fields
		// follow.
		out.writeInt(this.__version);
		out.writeObject(this.orgaAt);
		out.writeObject(this.dateAt);
		out.writeObject(this.numAt);
		out.writeObject(this.pecArmateur);
		out.writeBoolean(this.topPresentationFAT);
		out.writeBoolean(this.topPresenceOrgaATSupportHorsCV);
		// Always written, null included, because the stream is declared as version 2 and the
		// reader expects three objects here.
		out.writeObject(this.mtAPIAS);
		out.writeObject(this.mtEffectifAPIAS);
		out.writeObject(this.mtSupplementAPIAS);
	}

	/* **************************************
	 * *** Méthodes métier ***
	 * **************************************
	 */
	/**
	 * Vérifie la structure de la nature d'assurance accident du travail (Cohérence, format ...).
	 * 
	 * @throws StructureIncorrecteException si la structure n'est pas correcte
	 */
	public void verifierStructure() throws StructureIncorrecteException
	{
		// -- Vérification AT --
		// ------------------
		if (this.orgaAt == null)
		{
			logger.warn("Organisme AT absent");
			throw new StructureIncorrecteException("Organisme AT absent");
		}
		// Example: "12345678" (8 characters) or "12345678A" is rejected here; passing this length
		// check also guarantees that substring(0, 2) below cannot fail.
		if (this.orgaAt.length() != 9 || !StringUtil.estNumerique(this.orgaAt))
		{
			logger.warn("Organisme AT doit être sur 9 positions numériques");
			throw new StructureIncorrecteException("Organisme AT doit être sur 9 positions numériques");
		}
		Regime reg = null;
		try
		{
			// A two-character prefix that Regime.getFromCode rejects is turned into
			// StructureIncorrecteException, so callers handle a single exception type.
			reg = Regime.getFromCode(this.orgaAt.substring(0, 2));
		}
		catch (ValeurChampInterditeException e)
		{
			logger.warn("Régime gérant l'AT inconnu : {}", e.getMessage());
			throw new StructureIncorrecteException("Régime gérant l'AT inconnu : " + e.getMessage());
		}
		// An accident number is accepted only under the general regime; a null number passes for
		// every regime.
		if (this.numAt != null && reg != Regime.REGIME_GENERAL)
		{
			logger.warn("Pas de numéro d'AT hors Régime Général");
			throw new StructureIncorrecteException("Pas de numéro d'AT hors Régime Général");
		}
		try
		{
			// Only the format counts here; the parsed value is discarded.
			DateUtil.parserAAAAMMJJ(this.dateAt);
		}
		catch (FormatDateInvalideException e)
		{
			logger.warn("Date AT invalide : {}", e.getMessage());
			throw new StructureIncorrecteException("Date AT invalide : " + e.getMessage());
		}

		// -- Vérification Montant Prise En Charge APIAS --
		// -------------------------------------------
		if (this.mtAPIAS != null)
		{
			// Compares the raw prefix of the organism code with the CNMSS code instead of reusing
			// the regime found above.
			if (orgaAt.startsWith(Regime.CNMSS.getCode()) == false)
			{
				logger.warn("Montant Prise En Charge APIAS autorisé uniquement avec la CNMSS");
				throw new StructureIncorrecteException("Montant Prise En Charge APIAS autorisé uniquement avec la CNMSS");
			}
			// Example: 100000000 and -1 fail, while 0 and 99999999 pass because both bounds are
			// inclusive.
			if (this.mtAPIAS < 0 || this.mtAPIAS > 99999999)
			{
				logger.warn("Montant Prise En Charge APIAS doit être compris dans [0;99999999]");
				throw new StructureIncorrecteException("Montant Prise En Charge APIAS doit être compris dans [0;99999999]");
			}
		}
	}

	/* **************************************
	 * *** Getters/Setters ***
	 * **************************************
	 */
	public String getOrgaAt()
	{
		return this.orgaAt;
	}

	public void setOrgaAt(String orgaAt)
	{
		this.orgaAt = orgaAt;
	}

	public String getDateAt()
	{
		return this.dateAt;
	}

	public void setDateAt(String dateAt)
	{
		this.dateAt = dateAt;
	}

	public String getNumAt()
	{
		return this.numAt;
	}

	public void setNumAt(String numAt)
	{
		this.numAt = numAt;
	}

	public Boolean getPecArmateur()
	{
		return this.pecArmateur;
	}

	public void setPecArmateur(Boolean pecArmateur)
	{
		this.pecArmateur = pecArmateur;
	}

	public boolean isTopPresentationFAT()
	{
		return topPresentationFAT;
	}

	public void setTopPresentationFAT(boolean topPresentationFAT)
	{
		this.topPresentationFAT = topPresentationFAT;
	}

	public boolean isTopPresenceOrgaATSupportHorsCV()
	{
		return topPresenceOrgaATSupportHorsCV;
	}

	public void setTopPresenceOrgaATSupportHorsCV(boolean topPresenceOrgaATSupportHorsCV)
	{
		this.topPresenceOrgaATSupportHorsCV = topPresenceOrgaATSupportHorsCV;
	}

	public Integer getMtAPIAS()
	{
		return mtAPIAS;
	}

	public void setMtAPIAS(Integer mtAPIAS)
	{
		this.mtAPIAS = mtAPIAS;
	}

	public Integer getMtEffectifAPIAS()
	{
		return mtEffectifAPIAS;
	}

	public void setMtEffectifAPIAS(Integer mtEffectifAPIAS)
	{
		this.mtEffectifAPIAS = mtEffectifAPIAS;
	}

	public Integer getMtSupplementAPIAS()
	{
		return mtSupplementAPIAS;
	}

	public void setMtSupplementAPIAS(Integer mtSupplementAPIAS)
	{
		this.mtSupplementAPIAS = mtSupplementAPIAS;
	}

	@Override
	public String toString()
	{
		// Lists only this class's fields, not those held by the base class.
		return "NatureAssuranceAT [__version=" + this.__version + ", orgaAt=" + this.orgaAt + ", dateAt=" + this.dateAt + ", numAt=" + this.numAt + ", pecArmateur="
				+ this.pecArmateur + ", topPresentationFAT=" + this.topPresentationFAT + ", topPresenceOrgaATSupportHorsCV=" + this.topPresenceOrgaATSupportHorsCV
				+ ", mtAPIAS=" + this.mtAPIAS + ", mtEffectifAPIAS=" + this.mtEffectifAPIAS + ", mtSupplementAPIAS=" + this.mtSupplementAPIAS + "]";
	}

	/* **************************************
	 * *** JIBX ***
	 * **************************************
	 */
	public void JiBX_access_store_orgaAt_2_0(String value)
	{
		// Called by the JiBX unmarshaller to set the field directly while reading XML.
		orgaAt = value;
	}

	public void JiBX_access_store_dateAt_2_0(String value)
	{
		dateAt = value;
	}

	public void JiBX_access_store_numAt_2_0(String value)
	{
		numAt = value;
	}

	public void JiBX_access_store_pecArmateur_2_0(Boolean value)
	{
		pecArmateur = value;
	}

	public void JiBX_access_store_topPresentationFAT_2_0(boolean value)
	{
		topPresentationFAT = value;
	}

	public void JiBX_access_store_topPresenceOrgaATSupportHorsCV_2_0(boolean value)
	{
		topPresenceOrgaATSupportHorsCV = value;
	}

	public void JiBX_access_store_mtAPIAS_2_0(Integer value)
	{
		mtAPIAS = value;
	}

	public void unmarshal(IUnmarshallingContext context) throws JiBXException
	{
		// Looks up the unmarshaller registered under this class's full name and lets it fill this
		// instance; the string must match the name in the binding.
		context.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT").unmarshal(this, context);
	}

	public String JiBX_getName()
	{
		return "com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT";
	}

	/**
	 * Read by the JiBX marshaller to get the field value when writing XML.
	 */
	public String JiBX_access_load_orgaAt_2_0()
	{
		return orgaAt;
	}

	public String JiBX_access_load_dateAt_2_0()
	{
		return dateAt;
	}

	public String JiBX_access_load_numAt_2_0()
	{
		return numAt;
	}

	public Boolean JiBX_access_load_pecArmateur_2_0()
	{
		return pecArmateur;
	}

	public boolean JiBX_access_load_topPresentationFAT_2_0()
	{
		return topPresentationFAT;
	}

	public boolean JiBX_access_load_topPresenceOrgaATSupportHorsCV_2_0()
	{
		return topPresenceOrgaATSupportHorsCV;
	}

	public Integer JiBX_access_load_mtAPIAS_2_0()
	{
		return mtAPIAS;
	}

	@Override
	public void marshal(IMarshallingContext context) throws JiBXException
	{
		// Looks up the marshaller registered under this class's full name and lets it write this
		// instance.
		context.getMarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT").marshal(this, context);
	}

	/**
	 * Returns the same name that marshal and unmarshal use as the binding key.
	 */
	public String JiBX_className() {
		return "com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT";
	}
}
