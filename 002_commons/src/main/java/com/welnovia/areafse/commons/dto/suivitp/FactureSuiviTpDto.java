/*
 * Holds one SuiviTp invoice row: keys, beneficiary and AMO/AMC fields, states, and requested and
 * paid amounts. The row moves through Java serialization and JiBX XML binding. writeExternal and
 * readExternal walk the fields in one fixed order and with fixed primitive widths, so both must
 * change together. marshal and unmarshal fetch the JiBX handler keyed by this class's full name,
 * and the load/store methods touch the same private fields as the bean accessors. getTypeFacture
 * is the only computing method: it derives a display label from the initial FSE and DRE states,
 * the AMC requested amount and cadreRemb.
 */
package com.welnovia.areafse.commons.dto.suivitp;

import com.welnovia.areafse.commons.enums.CodeCadreRemboursement;
import com.welnovia.areafse.commons.enums.EtatFactureSuiviTP;
import com.welnovia.areafse.commons.enums.EtatFse;
import com.welnovia.areafse.commons.enums.EtatPartSuiviTP;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Date;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public class FactureSuiviTpDto implements Externalizable, IMarshallable, IUnmarshallable {

	/**
	 * The five labels getTypeFacture can return; they are plain display strings, so changing the
	 * text changes what callers receive but not which branch is taken.
	 */
	private static final String TYPE_FSE = "FSE";
	private static final String TYPE_DRE = "DRE";
	private static final String TYPE_FSE_DRE = "FSE+DRE";
	private static final String TYPE_FSE_GU = "FSE Gestion Unique";
	private static final String TYPE_FSE_ENRICHIE = "FSE Enrichie (OCT)";
	
	/**
	 * Leads the serialized stream; readExternal reads it and discards it, so it does not select a
	 * layout.
	 */
	private int __version = 1;
	
	/**
	 * Boxed keys may be null, which is why they are written with writeObject rather than writeInt.
	 */
	private Integer cleFact;
	private Integer cleSuiviTp;
	/**
	 * Kept as a String, unlike tsEtat which is a Date; this class neither parses nor checks its
	 * format.
	 */
	private String dateFact;
	private String numFacture;
	private String nomBenef;
	private String prenomBenef;
	private String nir;
	private String nirCertif;
	private String regimeAmo;
	private String caisseAmo;
	private String centreAmo;
	private String numAmc;
	private String typeConventionAmc;
	private String critSecondaireAmc;
	/**
	 * Travels through both formats but plays no part in getTypeFacture, which looks only at the
	 * initial FSE and DRE states.
	 */
	private EtatFactureSuiviTP etatFact;
	/**
	 * Requested amounts are int and paid amounts are long; the stream writes them with writeInt
	 * and writeLong, so changing a field's type changes its byte width and must be done in both
	 * Externalizable methods.
	 */
	private int montantHonoraires;
	private int montantGlobalDemande;
	private long montantGlobalPaye;
	private EtatPartSuiviTP etatAmo;
	private int montantAmoDemande;
	private long montantAmoPaye;
	private EtatPartSuiviTP etatAmc;
	private int montantAmcDemande;
	private long montantAmcPaye;
	/**
	 * Consulted by getTypeFacture only when the FSE initial state is set, the DRE initial state is
	 * null and montantAmcDemande is nonzero.
	 */
	private CodeCadreRemboursement cadreRemb;
	private String idFact;
	private Date tsEtat;
	/**
	 * A null initial FSE state makes getTypeFacture report DRE; both initial states set reports
	 * FSE+DRE.
	 */
	private EtatFse etatFseInitiale;
	private EtatFse etatDreInitiale;
	/**
	 * Not read by getTypeFacture; it only travels through serialization and binding.
	 */
	private EtatFse etatDreAnnulation;
	
	/**
	 * Last value in the Externalizable stream, written as a single boolean.
	 */
	private boolean topRegul;
	
	/**
	 * Pipe-delimited JiBX binding factory class names with a '|' at each end; this class lists
	 * four.
	 */
	public static final String JiBX_bindingList =
		    "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory"+
		    "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory"+
		    "|com.welnovia.areafse.commons.dto.suivitp.JiBX_FactureSuiviTpFactory"+
		    "|com.welnovia.areafse.commons.misc.JiBX_ListeFacturesSuiviTpFactory"+
		    "|";
	
	/**
	 * Never returns null: each branch assigns one of the five labels, tested in priority order.
	 * Worked cases: FSE and DRE initial states both set gives FSE+DRE whatever the amounts; FSE
	 * state null gives DRE even when the DRE state is also null; FSE state set, DRE null and
	 * montantAmcDemande 0 gives FSE; same with montantAmcDemande 1500 and cadreRemb TP_RO gives
	 * FSE Enrichie (OCT), while any other cadreRemb, null included, gives FSE Gestion Unique.
	 */
	public String getTypeFacture() {
		String retour = null;
		
		// Récupération du type d'une facture (FSE, FSE+DRE, DRE, FSE GU, FSE Enrichie) à partir de ses états initiaux FSE, DRE et de son cadre de remboursement
		if (etatFseInitiale != null && etatDreInitiale != null) {
			retour = TYPE_FSE_DRE;
		} else if (etatFseInitiale == null) {
			retour = TYPE_DRE;
		} else if (montantAmcDemande == 0) {
			retour = TYPE_FSE;
		} else if (cadreRemb != CodeCadreRemboursement.HORS_TP && cadreRemb != CodeCadreRemboursement.TP_RO) {
			retour = TYPE_FSE_GU;
		} else {
			retour = TYPE_FSE_ENRICHIE;
		}
		
		return retour;
	}
	
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// This sequence is the wire format: readExternal must read the same fields in the same
		// order with the same widths, or every later field is shifted.
		out.writeInt(__version);
		out.writeObject(cleFact);
		out.writeObject(cleSuiviTp);
		out.writeObject(dateFact);
		out.writeObject(numFacture);
		out.writeObject(nomBenef);
		out.writeObject(prenomBenef);
		out.writeObject(nir);
		out.writeObject(nirCertif);
		out.writeObject(regimeAmo);
		out.writeObject(caisseAmo);
		out.writeObject(centreAmo);
		out.writeObject(numAmc);
		out.writeObject(typeConventionAmc);
		out.writeObject(critSecondaireAmc);
		// Enums, the Date and boxed values go through writeObject, so null is allowed for them,
		// and Java serialization restores enums as the same constants.
		out.writeObject(etatFact);
		out.writeInt(montantHonoraires);
		out.writeInt(montantGlobalDemande);
		out.writeLong(montantGlobalPaye);
		out.writeObject(etatAmo);
		out.writeInt(montantAmoDemande);
		out.writeLong(montantAmoPaye);
		out.writeObject(etatAmc);
		out.writeInt(montantAmcDemande);
		out.writeLong(montantAmcPaye);
		out.writeObject(cadreRemb);
		out.writeObject(idFact);
		out.writeObject(tsEtat);
		out.writeObject(etatFseInitiale);
		out.writeObject(etatDreInitiale);
		out.writeObject(etatDreAnnulation);
		out.writeBoolean(topRegul);
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Discards the version int, then reads fields back in writeExternal's order; if the stream
		// was written in another order, the casts can throw ClassCastException.
		in.readInt();
		cleFact = (Integer)in.readObject();
		cleSuiviTp = (Integer)in.readObject();
		dateFact = (String)in.readObject();
		numFacture = (String)in.readObject();
		nomBenef = (String)in.readObject();
		prenomBenef = (String)in.readObject();
		nir = (String)in.readObject();
		nirCertif = (String)in.readObject();
		regimeAmo = (String)in.readObject();
		caisseAmo = (String)in.readObject();
		centreAmo = (String)in.readObject();
		numAmc = (String)in.readObject();
		typeConventionAmc = (String)in.readObject();
		critSecondaireAmc = (String)in.readObject();
		etatFact = (EtatFactureSuiviTP)in.readObject();
		// readInt and readLong here must match the widths writeExternal used for the requested and
		// paid amounts.
		montantHonoraires = in.readInt();
		montantGlobalDemande = in.readInt();
		montantGlobalPaye = in.readLong();
		etatAmo = (EtatPartSuiviTP)in.readObject();
		montantAmoDemande = in.readInt();
		montantAmoPaye = in.readLong();
		etatAmc = (EtatPartSuiviTP)in.readObject();
		montantAmcDemande = in.readInt();
		montantAmcPaye = in.readLong();
		cadreRemb = (CodeCadreRemboursement)in.readObject();
		idFact = (String)in.readObject();
		tsEtat = (Date)in.readObject();
		etatFseInitiale = (EtatFse)in.readObject();
		etatDreInitiale = (EtatFse)in.readObject();
		etatDreAnnulation = (EtatFse)in.readObject();
		topRegul = in.readBoolean();
	}

	public Integer getCleFact() {
		return cleFact;
	}

	public void setCleFact(Integer cleFact) {
		this.cleFact = cleFact;
	}

	public Integer getCleSuiviTp() {
		return cleSuiviTp;
	}

	public void setCleSuiviTp(Integer cleSuiviTp) {
		this.cleSuiviTp = cleSuiviTp;
	}

	public String getDateFact() {
		return dateFact;
	}

	public void setDateFact(String dateFact) {
		this.dateFact = dateFact;
	}

	public String getNumFacture() {
		return numFacture;
	}

	public void setNumFacture(String numFacture) {
		this.numFacture = numFacture;
	}

	public String getNomBenef() {
		return nomBenef;
	}

	public void setNomBenef(String nomBenef) {
		this.nomBenef = nomBenef;
	}

	public String getPrenomBenef() {
		return prenomBenef;
	}

	public void setPrenomBenef(String prenomBenef) {
		this.prenomBenef = prenomBenef;
	}

	public String getNir() {
		return nir;
	}

	public void setNir(String nir) {
		this.nir = nir;
	}

	public String getNirCertif() {
		return nirCertif;
	}

	public void setNirCertif(String nirCertif) {
		this.nirCertif = nirCertif;
	}

	public String getRegimeAmo() {
		return regimeAmo;
	}

	public void setRegimeAmo(String regimeAmo) {
		this.regimeAmo = regimeAmo;
	}

	public String getCaisseAmo() {
		return caisseAmo;
	}

	public void setCaisseAmo(String caisseAmo) {
		this.caisseAmo = caisseAmo;
	}

	public String getCentreAmo() {
		return centreAmo;
	}

	public void setCentreAmo(String centreAmo) {
		this.centreAmo = centreAmo;
	}

	public String getNumAmc() {
		return numAmc;
	}

	public void setNumAmc(String numAmc) {
		this.numAmc = numAmc;
	}

	public String getTypeConventionAmc() {
		return typeConventionAmc;
	}

	public void setTypeConventionAmc(String typeConventionAmc) {
		this.typeConventionAmc = typeConventionAmc;
	}

	public String getCritSecondaireAmc() {
		return critSecondaireAmc;
	}

	public void setCritSecondaireAmc(String critSecondaireAmc) {
		this.critSecondaireAmc = critSecondaireAmc;
	}

	public EtatFactureSuiviTP getEtatFact() {
		return etatFact;
	}

	public void setEtatFact(EtatFactureSuiviTP etatFact) {
		this.etatFact = etatFact;
	}

	public int getMontantHonoraires() {
		return montantHonoraires;
	}

	public void setMontantHonoraires(int montantHonoraires) {
		this.montantHonoraires = montantHonoraires;
	}

	public int getMontantGlobalDemande() {
		return montantGlobalDemande;
	}

	public void setMontantGlobalDemande(int montantGlobalDemande) {
		this.montantGlobalDemande = montantGlobalDemande;
	}

	public long getMontantGlobalPaye() {
		return montantGlobalPaye;
	}

	public void setMontantGlobalPaye(long montantGlobalPaye) {
		this.montantGlobalPaye = montantGlobalPaye;
	}

	public EtatPartSuiviTP getEtatAmo() {
		return etatAmo;
	}

	public void setEtatAmo(EtatPartSuiviTP etatAmo) {
		this.etatAmo = etatAmo;
	}

	public int getMontantAmoDemande() {
		return montantAmoDemande;
	}

	public void setMontantAmoDemande(int montantAmoDemande) {
		this.montantAmoDemande = montantAmoDemande;
	}

	public long getMontantAmoPaye() {
		return montantAmoPaye;
	}

	public void setMontantAmoPaye(long montantAmoPaye) {
		this.montantAmoPaye = montantAmoPaye;
	}

	public EtatPartSuiviTP getEtatAmc() {
		return etatAmc;
	}

	public void setEtatAmc(EtatPartSuiviTP etatAmc) {
		this.etatAmc = etatAmc;
	}

	public int getMontantAmcDemande() {
		return montantAmcDemande;
	}

	public void setMontantAmcDemande(int montantAmcDemande) {
		this.montantAmcDemande = montantAmcDemande;
	}

	public long getMontantAmcPaye() {
		return montantAmcPaye;
	}

	public void setMontantAmcPaye(long montantAmcPaye) {
		this.montantAmcPaye = montantAmcPaye;
	}

	public CodeCadreRemboursement getCadreRemb() {
		return cadreRemb;
	}

	public void setCadreRemb(CodeCadreRemboursement cadreRemb) {
		this.cadreRemb = cadreRemb;
	}

	public String getIdFact() {
		return idFact;
	}

	public void setIdFact(String idFact) {
		this.idFact = idFact;
	}

	public Date getTsEtat() {
		return tsEtat;
	}

	public void setTsEtat(Date tsEtat) {
		this.tsEtat = tsEtat;
	}

	public EtatFse getEtatFseInitiale() {
		return etatFseInitiale;
	}

	public void setEtatFseInitiale(EtatFse etatFseInitiale) {
		this.etatFseInitiale = etatFseInitiale;
	}

	public EtatFse getEtatDreInitiale() {
		return etatDreInitiale;
	}

	public void setEtatDreInitiale(EtatFse etatDreInitiale) {
		this.etatDreInitiale = etatDreInitiale;
	}

	public EtatFse getEtatDreAnnulation() {
		return etatDreAnnulation;
	}

	public void setEtatDreAnnulation(EtatFse etatDreAnnulation) {
		this.etatDreAnnulation = etatDreAnnulation;
	}

	public boolean isTopRegul() {
		return topRegul;
	}

	public void setTopRegul(boolean topRegul) {
		this.topRegul = topRegul;
	}

	/**
	 * Direct field reads in the JiBX accessor naming pattern, parallel to the bean getters; their
	 * order differs from the Externalizable stream, which has no effect on either format.
	 */
	public java.lang.Integer JiBX_access_load_cleFact_1_0() {
		return cleFact;
	}

	public java.lang.Integer JiBX_access_load_cleSuiviTp_1_0() {
		return cleSuiviTp;
	}

	public java.lang.String JiBX_access_load_idFact_1_0() {
		return idFact;
	}

	public java.lang.String JiBX_access_load_dateFact_1_0() {
		return dateFact;
	}

	public java.lang.String JiBX_access_load_numFacture_1_0() {
		return numFacture;
	}

	public java.lang.String JiBX_access_load_nomBenef_1_0() {
		return nomBenef;
	}

	public java.lang.String JiBX_access_load_prenomBenef_1_0() {
		return prenomBenef;
	}

	public EtatFactureSuiviTP JiBX_access_load_etatFact_1_0() {
		return etatFact;
	}

	public java.util.Date JiBX_access_load_tsEtat_1_0() {
		return tsEtat;
	}

	public int JiBX_access_load_montantHonoraires_1_0() {
		return montantHonoraires;
	}

	public int JiBX_access_load_montantGlobalDemande_1_0() {
		return montantGlobalDemande;
	}

	public long JiBX_access_load_montantGlobalPaye_1_0() {
		return montantGlobalPaye;
	}

	public java.lang.String JiBX_access_load_nir_1_0() {
		return nir;
	}

	public java.lang.String JiBX_access_load_nirCertif_1_0() {
		return nirCertif;
	}

	public java.lang.String JiBX_access_load_regimeAmo_1_0() {
		return regimeAmo;
	}

	public java.lang.String JiBX_access_load_caisseAmo_1_0() {
		return caisseAmo;
	}

	public java.lang.String JiBX_access_load_centreAmo_1_0() {
		return centreAmo;
	}

	public java.lang.String JiBX_access_load_numAmc_1_0() {
		return numAmc;
	}

	public java.lang.String JiBX_access_load_typeConventionAmc_1_0() {
		return typeConventionAmc;
	}

	public java.lang.String JiBX_access_load_critSecondaireAmc_1_0() {
		return critSecondaireAmc;
	}

	public int JiBX_access_load_montantAmoDemande_1_0() {
		return montantAmoDemande;
	}

	public long JiBX_access_load_montantAmoPaye_1_0() {
		return montantAmoPaye;
	}

	public int JiBX_access_load_montantAmcDemande_1_0() {
		return montantAmcDemande;
	}

	public long JiBX_access_load_montantAmcPaye_1_0() {
		return montantAmcPaye;
	}

	public EtatPartSuiviTP JiBX_access_load_etatAmo_1_0() {
		return etatAmo;
	}

	public EtatPartSuiviTP JiBX_access_load_etatAmc_1_0() {
		return etatAmc;
	}

	public CodeCadreRemboursement JiBX_access_load_cadreRemb_1_0() {
		return cadreRemb;
	}

	public EtatFse JiBX_access_load_etatFseInitiale_1_0() {
		return etatFseInitiale;
	}

	public EtatFse JiBX_access_load_etatDreInitiale_1_0() {
		return etatDreInitiale;
	}

	public EtatFse JiBX_access_load_etatDreAnnulation_1_0() {
		return etatDreAnnulation;
	}

	public boolean JiBX_access_load_topRegul_1_0() {
		return topRegul;
	}

	@Override
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		// Looks up the marshaller under this class's fully qualified name and lets it write this
		// object; the same literal appears in JiBX_getName, JiBX_className and unmarshal, so a
		// rename must update all four.
		ctx.getMarshaller("com.welnovia.areafse.commons.dto.suivitp.FactureSuiviTpDto").marshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.dto.suivitp.FactureSuiviTpDto";
	}

	/**
	 * Store counterparts of the load accessors: plain assignments with no validation, so
	 * unmarshalled values land unchanged in the fields getTypeFacture reads.
	 */
	public void JiBX_access_store_cleFact_1_0(java.lang.Integer val) {
		cleFact = val;
		return;
	}

	public void JiBX_access_store_cleSuiviTp_1_0(java.lang.Integer val) {
		cleSuiviTp = val;
		return;
	}

	public void JiBX_access_store_idFact_1_0(java.lang.String val) {
		idFact = val;
		return;
	}

	public void JiBX_access_store_dateFact_1_0(java.lang.String val) {
		dateFact = val;
		return;
	}

	public void JiBX_access_store_numFacture_1_0(java.lang.String val) {
		numFacture = val;
		return;
	}

	public void JiBX_access_store_nomBenef_1_0(java.lang.String val) {
		nomBenef = val;
		return;
	}

	public void JiBX_access_store_prenomBenef_1_0(java.lang.String val) {
		prenomBenef = val;
		return;
	}

	public void JiBX_access_store_etatFact_1_0(EtatFactureSuiviTP val) {
		etatFact = val;
		return;
	}

	public void JiBX_access_store_tsEtat_1_0(java.util.Date val) {
		tsEtat = val;
		return;
	}

	public void JiBX_access_store_montantHonoraires_1_0(int val) {
		montantHonoraires = val;
		return;
	}

	public void JiBX_access_store_montantGlobalDemande_1_0(int val) {
		montantGlobalDemande = val;
		return;
	}

	public void JiBX_access_store_montantGlobalPaye_1_0(long val) {
		montantGlobalPaye = val;
		return;
	}

	public void JiBX_access_store_nir_1_0(java.lang.String val) {
		nir = val;
		return;
	}

	public void JiBX_access_store_nirCertif_1_0(java.lang.String val) {
		nirCertif = val;
		return;
	}

	public void JiBX_access_store_regimeAmo_1_0(java.lang.String val) {
		regimeAmo = val;
		return;
	}

	public void JiBX_access_store_caisseAmo_1_0(java.lang.String val) {
		caisseAmo = val;
		return;
	}

	public void JiBX_access_store_centreAmo_1_0(java.lang.String val) {
		centreAmo = val;
		return;
	}

	public void JiBX_access_store_numAmc_1_0(java.lang.String val) {
		numAmc = val;
		return;
	}

	public void JiBX_access_store_typeConventionAmc_1_0(java.lang.String val) {
		typeConventionAmc = val;
		return;
	}

	public void JiBX_access_store_critSecondaireAmc_1_0(java.lang.String val) {
		critSecondaireAmc = val;
		return;
	}

	public void JiBX_access_store_montantAmoDemande_1_0(int val) {
		montantAmoDemande = val;
		return;
	}

	public void JiBX_access_store_montantAmoPaye_1_0(long val) {
		montantAmoPaye = val;
		return;
	}

	public void JiBX_access_store_montantAmcDemande_1_0(int val) {
		montantAmcDemande = val;
		return;
	}

	public void JiBX_access_store_montantAmcPaye_1_0(long val) {
		montantAmcPaye = val;
		return;
	}

	public void JiBX_access_store_etatAmo_1_0(EtatPartSuiviTP val) {
		etatAmo = val;
		return;
	}

	public void JiBX_access_store_etatAmc_1_0(EtatPartSuiviTP val) {
		etatAmc = val;
		return;
	}

	public void JiBX_access_store_cadreRemb_1_0(CodeCadreRemboursement val) {
		cadreRemb = val;
		return;
	}

	public void JiBX_access_store_etatFseInitiale_1_0(EtatFse val) {
		etatFseInitiale = val;
		return;
	}

	public void JiBX_access_store_etatDreInitiale_1_0(EtatFse val) {
		etatDreInitiale = val;
		return;
	}

	public void JiBX_access_store_etatDreAnnulation_1_0(EtatFse val) {
		etatDreAnnulation = val;
		return;
	}

	public void JiBX_access_store_topRegul_1_0(boolean val) {
		topRegul = val;
		return;
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		// Fetches the unmarshaller registered under the same class-name key and has it fill this
		// instance.
		ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.suivitp.FactureSuiviTpDto").unmarshal(this, ctx);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.dto.suivitp.FactureSuiviTpDto";
	}
}
