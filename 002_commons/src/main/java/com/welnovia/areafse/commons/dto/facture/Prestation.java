/*
 * Abstract base for a billed service line. It is built with a Famille chosen by the subclass
 * constructor and holds the blocks shared by every service, from InfoPrestation and Etm through to
 * Executant and the AT and overrun flags. writeExternal always writes the full layout tagged with
 * version 3. readExternal reads the stream's version first and then reads only the fields that
 * version carries, so streams tagged 1 or 2 still load with defaulted fields. verifierStructure
 * checks the CMU ceiling range and discards an inactive common prevention block. Getters and
 * setters cover the fields, except that famille has a getter only.
 */
package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC;
import com.welnovia.areafse.commons.dto.sts.LibelleFormulePrestaAMC;
import com.welnovia.areafse.commons.enums.Famille;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe décrivant une prestation liée à la facture
 * 
 */
public abstract class Prestation implements Externalizable {

	/** Version pour l'externalisation */
	private static final long serialVersionUID = 1L;

	/** logger */
	private static final Logger logger = LoggerFactory.getLogger(Prestation.class.getName());
	
	/** attribut pour gerer la versioon pour l'externalisation */
	private int  __version = 3;

	/** Famille de la prestation */
	private Famille famille;

	/************************************************************************************************************************************************/
	/*																																				*/
	/* 					ATTENTION --> SI MODIF CHAMPS IL FAUT INCREMENTER la version d'externalisation pour la gestion de la compatibilité			*/
	/*																																				*/
	/************************************************************************************************************************************************/
	
	/** Info Prestation : info liees à la prestation */
	protected InfoPrestation infoPresta;
	
	/** ETM */
	protected Etm etm;
	
	/** Entente Préalable */
	protected EntentePrealable ep;
	
	/** Filière de soins */
	protected FiliereSoins filiereSoins;
	
	/** Forçage AMO */
	protected ForcageAmo forcageAMO;
	
	/** Forçage AMC */
	protected ForcageAmc forcageAMC;
	
	/** Base de remboursement théorique AMO */
	protected BaseRembTheoAmo baseRembTheoAMO;
	
	/** Prévention commune AMO/AMC */
	protected PreventionCommuneAmoAmc prevCommAmoAmc;
	
	/** Plafond CMU */
	protected Integer plafondCMU;
	
	/** Formule presta */
	protected FormulePrestaAMC formulePresta;

	/** Libellé Formule presta */
	protected LibelleFormulePrestaAMC libFormulePresta;
	
	/** Reste à ventiler AMC - S403 */
	protected Integer resteAVentiler_S403;
	
	/** Identifiant de la prestation */
	protected String idPrestation;

	/************************************************************************************************************************************************/
	/*																																				*/
	/*						ATTENTION --> SI MODIF CHAMPS IL FAUT INCREMENTER la version d'externalisation pour la gestion de la compatibilité		*/
	/*						ATTENTION 2 -->  NE PAS REORDONNER LES CHAMPS TOUT AJOUT DOIT ETRE FAIT EN FIN DE LISTE POUR NE PAS PERTURBER L'ARBRE		*/
	/*																																				*/
	/************************************************************************************************************************************************/
	
	/** Top générer un supplément AT
	 *  -> Ca peut-être un null ...
	 */
	protected Boolean topGenererSupplementAT= null;

	/** True si il y a le supplément AT */
	protected boolean topPresenceSupplementAT = false;

	/** Exécutant */
	protected Executant executant = null;
	
	/** True si il y a un depassement attentat */
	protected boolean topPresenceDepassementAttentat = false;

	/** Liste des fabriques de binding JiBX */
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory|com.welnovia.areafse.commons.dto.facture.JiBX_PrestationFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory|";
	
	
	/**
	 * Constructeur
	 * @param famille
	 */
	protected Prestation(Famille famille) {
		// famille can be set only here or by readExternal, because it has no setter. Each subclass
		// passes its own value; PrestationAux, for instance, passes Famille.AUXILIAIRE.
		this.famille = famille;
	}
	
	/**
	 * Est-ce une prestation de type réparation LPP ? 
	 */
	public boolean estUnPrestationReparationLPP() {
		// The base answer is false. The method is not final, so a subclass can override it to
		// answer true, and callers can ask any Prestation without testing its concrete class.
		return false;
	}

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
		int curVersion = in.readInt();
		
		/* attributs au niveaux de la prestation */
		this.famille = (Famille)in.readObject();
		// These fields and famille above are read whatever version the stream declares, in the
		// order writeExternal emits them. A type mismatch fails on the cast, but swapping two
		// fields of the same type, such as plafondCMU and resteAVentiler_S403 (both Integer),
		// would silently exchange their values.
		this.infoPresta = (InfoPrestation)in.readObject();
		this.etm = (Etm)in.readObject();
		this.ep = (EntentePrealable)in.readObject();
		this.filiereSoins = (FiliereSoins)in.readObject();
		this.forcageAMO = (ForcageAmo)in.readObject();
		this.forcageAMC = (ForcageAmc)in.readObject();
		this.baseRembTheoAMO = (BaseRembTheoAmo)in.readObject();
		this.prevCommAmoAmc = (PreventionCommuneAmoAmc)in.readObject();
		this.plafondCMU = (Integer)in.readObject();
		this.formulePresta = (FormulePrestaAMC)in.readObject();
		this.libFormulePresta = (LibelleFormulePrestaAMC)in.readObject();
		this.resteAVentiler_S403 = (Integer)in.readObject();
		this.idPrestation = (String)in.readObject();
		
		// Version 2
		if (curVersion >= 2) {
			// These are read only when the stream declares version 2 or more, in the order Boolean
			// object, primitive boolean, Executant. For a version 1 stream they keep their field
			// initializers: null, false and null.
			this.topGenererSupplementAT = (Boolean)in.readObject();
			this.topPresenceSupplementAT = in.readBoolean();
			this.executant = (Executant)in.readObject();
		}
		
		// Version 3
		if (curVersion >= 3) {
			// For example, a version 2 stream ends after the executant, so this read is skipped
			// and the flag stays false. A version 3 stream carries one more boolean, which matches
			// the final writeBoolean.
			topPresenceDepassementAttentat = in.readBoolean();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		
		/* version */
		out.writeInt(this.__version);
		
		/* attributs au niveaux de la prestation */
		out.writeObject(this.famille);
		// The full layout is always written, whatever version the object was read from, because
		// __version is never changed by readExternal. An object loaded from an older stream
		// therefore goes back out as version 3 with its defaulted fields.
		out.writeObject(this.infoPresta);
		out.writeObject(this.etm);
		out.writeObject(this.ep);
		out.writeObject(this.filiereSoins);
		out.writeObject(this.forcageAMO);
		out.writeObject(this.forcageAMC);
		out.writeObject(this.baseRembTheoAMO);
		out.writeObject(this.prevCommAmoAmc);
		out.writeObject(this.plafondCMU);
		out.writeObject(this.formulePresta);
		out.writeObject(this.libFormulePresta);
		out.writeObject(this.resteAVentiler_S403);
		out.writeObject(this.idPrestation);		
		// The writes from here on feed the version-gated blocks of readExternal. The Boolean is
		// written as an object so that null survives, while the presence flag is a primitive.
		out.writeObject(this.topGenererSupplementAT);		
		out.writeBoolean(this.topPresenceSupplementAT);
		out.writeObject(this.executant);
		
		// This matches the version 3 block of readExternal and is the last value this class
		// writes.
		out.writeBoolean(topPresenceDepassementAttentat);
	}

	//-----------------------------------------------------------------------------------
	// aspect FONCTIONNEL
	//-----------------------------------------------------------------------------------
	/**
	 * Vérifie la structure de la prestation.
	 */
	public void verifierStructure() throws StructureIncorrecteException {
		
		// Null means no ceiling and is accepted. Otherwise the value must lie in 0..9999999
		// inclusive, so 9999999 passes while -1 and 10000000 are rejected after a warning is
		// logged.
		if (plafondCMU != null && (plafondCMU < 0 || plafondCMU > 9999999)) {
			logger.warn("Plafond CMU doit être compris dans [0;9999999]");
			throw new StructureIncorrecteException("Plafond CMU doit être compris dans [0;9999999]");
		}

		/* 
		 * Les attributs de prévention commune AMO/AMC doivent être à null si absents
		 */
		if (prevCommAmoAmc != null && !prevCommAmoAmc.isTopPrevCommAmoAmc() ) {
			// This check changes state: a prevention block whose top flag is false is replaced by
			// null. After a successful call, getPrevCommAmoAmc therefore returns either null or a
			// block with its flag set. A subclass override keeps both rules only if it calls this
			// method.
			prevCommAmoAmc = null;
		}
	}

	//-----------------------------------------------------------------------------------
	//
	// methodes publiques (getters/setters)
	//
	//-----------------------------------------------------------------------------------
	public Famille getFamille() {
		return famille;
	}

	public InfoPrestation getInfoPresta() {
		return infoPresta;
	}

	public void setInfoPresta(InfoPrestation infoPresta) {
		this.infoPresta = infoPresta;
	}

	public Etm getEtm() {
		return etm;
	}

	public void setEtm(Etm etm) {
		this.etm = etm;
	}

	public EntentePrealable getEp() {
		return ep;
	}

	public void setEp(EntentePrealable ep) {
		this.ep = ep;
	}

	public FiliereSoins getFiliereSoins() {
		return filiereSoins;
	}

	public void setFiliereSoins(FiliereSoins filiereSoins) {
		this.filiereSoins = filiereSoins;
	}

	public ForcageAmo getForcageAMO() {
		return forcageAMO;
	}

	public void setForcageAMO(ForcageAmo forcageAMO) {
		this.forcageAMO = forcageAMO;
	}

	public ForcageAmc getForcageAMC() {
		return forcageAMC;
	}

	public void setForcageAMC(ForcageAmc forcageAMC) {
		this.forcageAMC = forcageAMC;
	}
	
	public BaseRembTheoAmo getBaseRembTheoAMO() {
		return baseRembTheoAMO;
	}

	public void setBaseRembTheoAMO(BaseRembTheoAmo baseRembTheoAMO) {
		this.baseRembTheoAMO = baseRembTheoAMO;
	}

	public PreventionCommuneAmoAmc getPrevCommAmoAmc() {
		return prevCommAmoAmc;
	}

	public void setPrevCommAmoAmc(PreventionCommuneAmoAmc prevCommAmoAmc) {
		this.prevCommAmoAmc = prevCommAmoAmc;
	}

	public Integer getPlafondCMU() {
		return plafondCMU;
	}

	public void setPlafondCMU(Integer plafondCMU) {
		this.plafondCMU = plafondCMU;
	}

	public FormulePrestaAMC getFormulePresta() {
		return formulePresta;
	}

	public void setFormulePresta(FormulePrestaAMC formulePresta) {
		this.formulePresta = formulePresta;
	}

	public LibelleFormulePrestaAMC getLibFormulePresta() {
		return libFormulePresta;
	}

	public void setLibFormulePresta(LibelleFormulePrestaAMC libFormulePresta) {
		this.libFormulePresta = libFormulePresta;
	}

	public Integer getResteAVentiler_S403() {
		return resteAVentiler_S403;
	}
	public void setResteAVentiler_S403(Integer resteAVentiler_S403) {
		this.resteAVentiler_S403 = resteAVentiler_S403;
	}

	public String getIdPrestation() {
		return idPrestation;
	}

	public void setIdPrestation(String idPrestation) {
		this.idPrestation = idPrestation;
	}

	/**
	 * This Boolean can be null, unlike the primitive presence flag below, which starts false, so
	 * callers must handle three states.
	 */
	public Boolean getTopGenererSupplementAT() {
		return topGenererSupplementAT;
	}

	public void setTopGenererSupplementAT(Boolean topGenererSupplementAT) {
		this.topGenererSupplementAT = topGenererSupplementAT;
	}

	public boolean isTopPresenceSupplementAT() {
		return topPresenceSupplementAT;
	}

	public void setTopPresenceSupplementAT(boolean topPresenceSupplementAT) {
		this.topPresenceSupplementAT = topPresenceSupplementAT;
	}

	public Executant getExecutant() {
		return executant;
	}

	public void setExecutant(Executant executant) {
		this.executant = executant;
	}

	public boolean isTopPresenceDepassementAttentat() {
		return topPresenceDepassementAttentat;
	}

	public void setTopPresenceDepassementAttentat(boolean topPresenceDepassementAttentat) {
		this.topPresenceDepassementAttentat = topPresenceDepassementAttentat;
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
		// The text lists the version and every field, and nested blocks are rendered through their
		// own toString.
		return "Prestation [__version=" + __version + ", famille=" + famille + ", infoPresta=" + infoPresta + ", etm=" + etm + ", ep=" + ep + ", filiereSoins=" + filiereSoins + ", forcageAMO=" + forcageAMO
				+ ", forcageAMC=" + forcageAMC + ", baseRembTheoAMO=" + baseRembTheoAMO + ", prevCommAmoAmc=" + prevCommAmoAmc + ", plafondCMU=" + plafondCMU + ", formulePresta=" + formulePresta
				+ ", libFormulePresta=" + libFormulePresta + ", resteAVentiler_S403=" + resteAVentiler_S403 + ", idPrestation=" + idPrestation + ", topGenererSupplementAT=" + topGenererSupplementAT
				+ ", topPresenceSupplementAT=" + topPresenceSupplementAT + ", executant=" + executant + ", topPresenceDepassementAttentat=" + topPresenceDepassementAttentat + "]";
	}

	//-----------------------------------------------------------------------------------
	//
	// methodes pour JiBX
	//
	//-----------------------------------------------------------------------------------
	public void JiBX_access_store_idPrestation_1_0(String value) {
		// In this class, JiBX-named accessors exist only for idPrestation and infoPresta, and they
		// read and write the fields directly without any check.
		this.idPrestation = value;
	}

	public InfoPrestation JiBX_access_load_infoPresta_1_0() {
		return this.infoPresta;
	}
	public void JiBX_access_store_infoPresta_1_0(InfoPrestation value) {
		this.infoPresta = value;
	}

	public String JiBX_access_load_idPrestation_1_0() {
		return this.idPrestation;
	}	
}
