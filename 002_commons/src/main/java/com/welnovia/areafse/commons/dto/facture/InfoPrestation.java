/*
 * Holds the data of one prestation entry (origin, type, date, code, amounts, rate and forcing
 * flags) in a mutable bean that can be filled three ways: plain setters, the JiBX_access
 * store/load pairs, or Java Externalizable streaming. writeExternal emits a version int and then
 * every field in a fixed order. readExternal consumes them in that same order and reads the last
 * flag only when the version is at least 2. verifierStructure checks the required fields and
 * numeric ranges and normalises the code as it goes. verifierStructureActeForce requires two
 * further fields. Both log a warning and throw StructureIncorrecteException on the first failure.
 */
package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.enums.ComplementPrestation;
import com.welnovia.areafse.commons.enums.GroupeFonctionnelDetaille;
import com.welnovia.areafse.commons.enums.GroupeFonctionnelGeneral;
import com.welnovia.areafse.commons.enums.OriginePrestation;
import com.welnovia.areafse.commons.enums.QualificatifDepense;
import com.welnovia.areafse.commons.enums.QualificatifRemboursementAMO;
import com.welnovia.areafse.commons.enums.TypeNomenclature;
import com.welnovia.areafse.commons.enums.TypeOuiNonTous;
import com.welnovia.areafse.commons.enums.TypePrestation;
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
 * Externalizable needs a public no-argument constructor, and the implicit default one serves. It
 * leaves boxed fields null, lieuExec false and mtHono 0 until they are set or read.
 */
public final class InfoPrestation implements Externalizable {
	private static final long serialVersionUID = 1L;
	/**
	 * Every validation failure below is logged here at warn level before the exception is thrown.
	 */
	private static final Logger logger = LoggerFactory.getLogger(InfoPrestation.class.getName());
	/**
	 * Written first by writeExternal. It stays 2 after readExternal, because the version read goes
	 * into a local only. An object read from a version-1 stream is therefore written back as
	 * version 2, with topForcagePlafond still unset.
	 */
	private int __version = 2;
	
	private OriginePrestation originePresta;
	
	private TypePrestation typePresta;
	
	private TypeNomenclature typeNomenclature;
	
	private GroupeFonctionnelGeneral groupeFoncGen;
	
	private GroupeFonctionnelDetaille groupeFoncDet;
	
	/**
	 * The boxed flags and numbers in this class can be null; verifierStructure skips its range
	 * check for any that are null.
	 */
	private Boolean topCodageAffine;
	
	/**
	 * Kept as a String; verifierStructure only checks that DateUtil.parserAAAAMMJJ accepts it and
	 * keeps no parsed value.
	 */
	private String dateExec;
	
	/**
	 * Primitive, so it defaults to false and is streamed with writeBoolean rather than
	 * writeObject.
	 */
	private boolean lieuExec;
	
	/**
	 * verifierStructure rewrites this field in place as trimmed upper case before checking it.
	 */
	private String codePresta;
	
	private ComplementPrestation complPresta;

	/**
	 * Primitive int defaulting to 0, which lies inside the [0;9999999] range that
	 * verifierStructure always enforces.
	 */
	private int mtHono;

	private QualificatifDepense qualDep;

	private Integer coeff;
	
	private Integer quantite;
	
	private Integer denombrement;
	
	private Integer prixUnit;
	
	/**
	 * Unlike the other amounts, baseRemb has no range check in verifierStructure.
	 */
	private Integer baseRemb;

	private Integer taux;
	
	private Integer mtRembAmo;
	
	private Integer mtTheoAmc;
	
	private Integer mtMajoTMAssur;
	
	private QualificatifRemboursementAMO qualRembAmoSmg;

    private Boolean topForcageCode;
    
    private Boolean topForcageAttribut;
    
	private TypeOuiNonTous forcageTaux;
	
	private TypeOuiNonTous forcageMRO;
	
	private Boolean topForcagePlafond;
	
	/**
	 * A pipe-separated list of fully qualified binding factory class names, with a leading and a
	 * trailing pipe.
	 */
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory|com.welnovia.areafse.commons.dto.facture.JiBX_InfoPrestaFactory|com.welnovia.areafse.commons.dto.facture.JiBX_PrestationFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory|";
	
	@Override
	public void readExternal(ObjectInput in) throws IOException ,ClassNotFoundException {
		// The version written by writeExternal; it decides whether the trailing topForcagePlafond
		// object is present.
		int curVersion =in.readInt();
		// Each read below must mirror writeExternal's order and its choice of primitive or object.
		// Swapping two entries would raise ClassCastException, or quietly exchange the values of
		// two fields of the same type.
		originePresta = (OriginePrestation) in.readObject();
		typePresta  = (TypePrestation) in.readObject();
		typeNomenclature  = (TypeNomenclature) in.readObject();
		groupeFoncGen  = (GroupeFonctionnelGeneral) in.readObject();
		groupeFoncDet  = (GroupeFonctionnelDetaille) in.readObject();
		topCodageAffine  = (Boolean) in.readObject();
		dateExec = (String) in.readObject();
		lieuExec =in.readBoolean();
		codePresta = (String) in.readObject();
		complPresta  = (ComplementPrestation) in.readObject();
		mtHono =in.readInt();
		qualDep  = (QualificatifDepense) in.readObject();
		coeff = (Integer) in.readObject();
		// These three fields go through shortOuIntegerVersInteger, so a stream holding a Short for
		// them still loads. The other Integer fields are cast directly and would throw on a Short.
		quantite = shortOuIntegerVersInteger(in.readObject());
		denombrement = shortOuIntegerVersInteger(in.readObject());
		prixUnit =  (Integer) in.readObject();
		baseRemb = (Integer) in.readObject();
		taux = shortOuIntegerVersInteger(in.readObject());
		mtRembAmo = (Integer) in.readObject();
		mtTheoAmc = (Integer) in.readObject();
		mtMajoTMAssur = (Integer) in.readObject();
		qualRembAmoSmg = (QualificatifRemboursementAMO) in.readObject();
		topForcageCode = (Boolean) in.readObject();
		topForcageAttribut  =  (Boolean) in.readObject();
		forcageTaux  = (TypeOuiNonTous) in.readObject();
		forcageMRO  = (TypeOuiNonTous) in.readObject();
		// A version-1 stream ends after forcageMRO, so reading one more object there would fail.
		// The field then keeps its current value, which is null on a freshly built instance.
		if (curVersion >= 2) {
			topForcagePlafond  = (Boolean) in.readObject(); 
		}
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// Writes this instance's version, which is 2 unless changed, so topForcagePlafond is
		// always written below.
		out.writeInt(this.__version);
		out.writeObject(this.originePresta);
		out.writeObject(this.typePresta);
		out.writeObject(this.typeNomenclature);
		out.writeObject(this.groupeFoncGen);
		out.writeObject(this.groupeFoncDet);
		out.writeObject(this.topCodageAffine);
		out.writeObject(this.dateExec);
		out.writeBoolean(this.lieuExec);
		out.writeObject(this.codePresta);
		out.writeObject(this.complPresta);
		out.writeInt(this.mtHono);
		out.writeObject(this.qualDep);
		out.writeObject(this.coeff);
		out.writeObject(this.quantite);
		out.writeObject(this.denombrement);
		out.writeObject(this.prixUnit);
		out.writeObject(this.baseRemb);
		out.writeObject(this.taux);
		out.writeObject(this.mtRembAmo);
		out.writeObject(this.mtTheoAmc);
		out.writeObject(this.mtMajoTMAssur);
		out.writeObject(this.qualRembAmoSmg);
		out.writeObject(this.topForcageCode);
		out.writeObject(this.topForcageAttribut);
		out.writeObject(this.forcageTaux);
		out.writeObject(this.forcageMRO);
		// Written as an object even when null, so readers at version 2 or later always find it.
		out.writeObject(this.topForcagePlafond);
	}
	
	/**
	 * Widens a Short to an Integer: Short 42 gives Integer 42. An Integer is returned as it is,
	 * and null passes through the cast as null. Any other type throws ClassCastException.
	 */
	private Integer shortOuIntegerVersInteger(Object o) {
		if (o instanceof Short) {
			return new Integer(((Short)o).intValue());
		} else {
			return (Integer) o;
		}
	}
	
	/**
	 * Runs the checks in the order shown and stops at the first failure, logging a warning and
	 * then throwing StructureIncorrecteException with the same text. Only originePresta, dateExec
	 * and codePresta are mandatory; boxed numeric fields are checked only when non-null.
	 */
	public void verifierStructure() throws StructureIncorrecteException {
		if (this.originePresta==null) {
			logger.warn("Origine Prestation obligatoire");
			throw new StructureIncorrecteException("Origine Prestation obligatoire");
		} else if (this.originePresta!=OriginePrestation.PS) {
			logger.warn("Origine Prestation ne peut prendre la valeur {} en entrée", this.originePresta.name());
			throw new StructureIncorrecteException("Origine Prestation ne peut prendre la valeur "+this.originePresta.name()+" en entrée");
		}

		if (this.dateExec==null) {
			logger.warn("Date Exécution Prestation absente");
			throw new StructureIncorrecteException("Date Exécution Prestation absente");
		} else {
			try {
				// The parsed result is discarded. A FormatDateInvalideException is rethrown as
				// StructureIncorrecteException with the original message appended.
				DateUtil.parserAAAAMMJJ(this.dateExec);
			} catch (FormatDateInvalideException e) {
				logger.warn("Date Exécution Prestation invalide : {}", e.getMessage());
				throw new StructureIncorrecteException("Date Exécution Prestation invalide : "+e.getMessage());
			}
		}

		if (this.codePresta==null) {
			logger.warn("Code Prestation absent");
			throw new StructureIncorrecteException("Code Prestation absent");
		} else {
			// Normalisation happens before the checks and persists even when a later check throws.
			// For example, " ab1 " becomes "AB1", length 3, which passes. "abcde" becomes "ABCDE"
			// and fails the 4-character limit. A string of spaces becomes empty and is rejected as
			// vide.
			this.codePresta = this.codePresta.trim().toUpperCase();
			if (this.codePresta.isEmpty()) {
				logger.warn("Code Prestation vide");
				throw new StructureIncorrecteException("Code Prestation vide");
			} else if (this.codePresta.length()>4) {
				logger.warn("Code Prestation ne peut excéder 4 caractères");
				throw new StructureIncorrecteException("Code Prestation ne peut excéder 4 caractères");
			} else if (!StringUtil.estAlphaNumerique(this.codePresta)) {
				logger.warn("Code Prestation n'est pas alphanumérique");
				throw new StructureIncorrecteException("Code Prestation n'est pas alphanumérique");
			}
		}

		// Always checked, since mtHono cannot be null. The default 0 passes, while -1 or 10000000
		// fail.
		if ((this.mtHono<0) || (this.mtHono>9999999)) {
			logger.warn("Montant Honoraires doit être compris dans [0;9999999]");
			throw new StructureIncorrecteException("Montant Honoraires doit être compris dans [0;9999999]");
		}
		
		if (this.coeff!=null) {
			// Zero is rejected here and for quantite, because their lower bound is open. It is
			// accepted for denombrement, the amounts and taux.
			if ((this.coeff<=0) || (this.coeff>999999)) {
				logger.warn("Coefficient  doit être compris dans ]0;999999]");
				throw new StructureIncorrecteException("Coefficient  doit être compris dans ]0;999999]");
			}
		}
		
		if (this.quantite!=null) {
			if ((this.quantite<=0) || (this.quantite>99)) {
				logger.warn("Quantité doit être compris dans ]0;99]");
				throw new StructureIncorrecteException("Quantité doit être compris dans ]0;99]");
			}
		}
		
		if (this.denombrement!=null) {
			if ((this.denombrement<0) || (this.denombrement>99)) {
				logger.warn("Dénombrement doit être compris dans [0;99]");
				throw new StructureIncorrecteException("Dénombrement doit être compris dans [0;99]");
			}
		}
		
		// Both bounds are inclusive for the amount checks that follow: 9999999 passes and 10000000
		// fails.
		if (this.prixUnit!=null) {
			if ((this.prixUnit<0) || (this.prixUnit>9999999)) {
				logger.warn("Prix Unitaire Prestation doit être compris dans [0;9999999]");
				throw new StructureIncorrecteException("Prix Unitaire Prestation doit être compris dans [0;9999999]");
			}
		}
		
		if (this.mtRembAmo!=null) {
			if ((this.mtRembAmo<0) || (this.mtRembAmo>9999999)) {
				logger.warn("Montant Remboursement AMO doit être compris dans [0;9999999]");
				throw new StructureIncorrecteException("Montant Remboursement AMO doit être compris dans [0;9999999]");
			}
		}
		
		if (this.mtTheoAmc!=null) {
			if ((this.mtTheoAmc<0) || (this.mtTheoAmc>9999999)) {
				logger.warn("Montant Remboursement Théorique AMC doit être compris dans [0;9999999]");
				throw new StructureIncorrecteException("Montant Remboursement Théorique AMC doit être compris dans [0;9999999]");
			}
		}
		
		if (this.mtMajoTMAssur!=null) {
			if ((this.mtMajoTMAssur<0) || (this.mtMajoTMAssur>9999999)) {
				logger.warn("Montant Majoration TM restant à charge doit être compris dans [0;9999999]");
				throw new StructureIncorrecteException("Montant Majoration TM restant à charge doit être compris dans [0;9999999]");
			}
		}
		
		// Both bounds are inclusive, so 0 and 100 pass while 101 fails.
		if (this.taux!=null) {
			if ((this.taux<0) || (this.taux>100)) {
				logger.warn("Taux Remboursement AMO doit être compris dans [0;100]");
				throw new StructureIncorrecteException("Taux Remboursement AMO doit être compris dans [0;100]");
			}
		}
	}
	
	/**
	 * Separate from verifierStructure: it only tests that typePresta and taux are non-null and
	 * does not range-check taux. Getting both sets of rules needs both methods to be called.
	 */
	public void verifierStructureActeForce() throws StructureIncorrecteException {
		if (this.typePresta==null) {
			logger.warn("Type Prestation obligatoire dans le cas d'un Code Prestation Forcé (inconnu en table 1 du référentiel)");
			throw new StructureIncorrecteException("Type Prestation obligatoire dans le cas d'un Code Prestation Forcé (inconnu en table 1 du référentiel)");
		}
		if (this.taux==null) {
			logger.warn("Taux de Remboursement obligatoire dans le cas d'un Code Prestation Forcé (inconnu en table 1 du référentiel)");
			throw new StructureIncorrecteException("Taux de Remboursement obligatoire dans le cas d'un Code Prestation Forcé (inconnu en table 1 du référentiel)");
		}		
	}

	public OriginePrestation getOriginePresta() {
		return originePresta;
	}

	public void setOriginePresta(OriginePrestation originePresta) {
		this.originePresta = originePresta;
	}

	public TypePrestation getTypePresta() {
		return typePresta;
	}

	public void setTypePresta(TypePrestation typePresta) {
		this.typePresta = typePresta;
	}

	public TypeNomenclature getTypeNomenclature() {
		return typeNomenclature;
	}

	public void setTypeNomenclature(TypeNomenclature typeNomenclature) {
		this.typeNomenclature = typeNomenclature;
	}

	public GroupeFonctionnelGeneral getGroupeFoncGen() {
		return groupeFoncGen;
	}

	public void setGroupeFoncGen(GroupeFonctionnelGeneral groupeFoncGen) {
		this.groupeFoncGen = groupeFoncGen;
	}

	public GroupeFonctionnelDetaille getGroupeFoncDet() {
		return groupeFoncDet;
	}

	public void setGroupeFoncDet(GroupeFonctionnelDetaille groupeFoncDet) {
		this.groupeFoncDet = groupeFoncDet;
	}

	public Boolean getTopCodageAffine() {
		return topCodageAffine;
	}

	public void setTopCodageAffine(Boolean topCodageAffine) {
		this.topCodageAffine = topCodageAffine;
	}

	public String getDateExec() {
		return dateExec;
	}

	public void setDateExec(String dateExec) {
		this.dateExec = dateExec;
	}

	public boolean isLieuExec() {
		return lieuExec;
	}

	public void setLieuExec(boolean lieuExec) {
		this.lieuExec = lieuExec;
	}

	public String getCodePresta() {
		return codePresta;
	}

	/**
	 * Stores the value untouched; trimming and upper-casing only happen inside verifierStructure.
	 */
	public void setCodePresta(String codePresta) {
		this.codePresta = codePresta;
	}

	public ComplementPrestation getComplPresta() {
		return complPresta;
	}

	public void setComplPresta(ComplementPrestation complPresta) {
		this.complPresta = complPresta;
	}

	public int getMtHono() {
		return mtHono;
	}

	/**
	 * No range check here; an out-of-range amount is only caught by verifierStructure.
	 */
	public void setMtHono(int mtHono) {
		this.mtHono = mtHono;
	}

	public QualificatifDepense getQualDep() {
		return qualDep;
	}

	public void setQualDep(QualificatifDepense qualDep) {
		this.qualDep = qualDep;
	}

	public Integer getCoeff() {
		return coeff;
	}

	public void setCoeff(Integer coeff) {
		this.coeff = coeff;
	}

	public Integer getQuantite() {
		return quantite;
	}

	public void setQuantite(Integer quantite) {
		this.quantite = quantite;
	}

	public Integer getDenombrement() {
		return denombrement;
	}

	public void setDenombrement(Integer denombrement) {
		this.denombrement = denombrement;
	}

	public Integer getPrixUnit() {
		return prixUnit;
	}

	public void setPrixUnit(Integer prixUnit) {
		this.prixUnit = prixUnit;
	}

	public Integer getBaseRemb() {
		return baseRemb;
	}

	public void setBaseRemb(Integer baseRemb) {
		this.baseRemb = baseRemb;
	}

	public Integer getTaux() {
		return taux;
	}

	public void setTaux(Integer taux) {
		this.taux = taux;
	}

	public Integer getMtRembAmo() {
		return mtRembAmo;
	}

	public void setMtRembAmo(Integer mtRembAmo) {
		this.mtRembAmo = mtRembAmo;
	}

	public Integer getMtTheoAmc() {
		return mtTheoAmc;
	}

	public void setMtTheoAmc(Integer mtTheoAmc) {
		this.mtTheoAmc = mtTheoAmc;
	}

	public Integer getMtMajoTMAssur() {
		return mtMajoTMAssur;
	}

	public void setMtMajoTMAssur(Integer mtMajoTMAssur) {
		this.mtMajoTMAssur = mtMajoTMAssur;
	}

	public QualificatifRemboursementAMO getQualRembAmoSmg() {
		return qualRembAmoSmg;
	}

	public void setQualRembAmoSmg(QualificatifRemboursementAMO qualRembAmoSmg) {
		this.qualRembAmoSmg = qualRembAmoSmg;
	}

	public Boolean getTopForcageCode() {
		return topForcageCode;
	}

	public void setTopForcageCode(Boolean topForcageCode) {
		this.topForcageCode = topForcageCode;
	}

	public Boolean getTopForcageAttribut() {
		return topForcageAttribut;
	}

	public void setTopForcageAttribut(Boolean topForcageAttribut) {
		this.topForcageAttribut = topForcageAttribut;
	}

	public TypeOuiNonTous getForcageTaux() {
		return forcageTaux;
	}

	public void setForcageTaux(TypeOuiNonTous forcageTaux) {
		this.forcageTaux = forcageTaux;
	}

	public TypeOuiNonTous getForcageMRO() {
		return forcageMRO;
	}

	public void setForcageMRO(TypeOuiNonTous forcageMRO) {
		this.forcageMRO = forcageMRO;
	}
	
	
	
	/**
	 * Returns null when the object was never set, or when it was read from a version-1 stream into
	 * a fresh instance.
	 */
	public Boolean getTopForcagePlafond() {
		return topForcagePlafond;
	}

	public void setTopForcagePlafond(Boolean topForcagePlafond) {
		this.topForcagePlafond = topForcagePlafond;
	}

	/**
	 * Lists every field, including __version, for logging; boxed fields that are unset print as
	 * null.
	 */
	@Override
	public String toString() {
		return "InfoPrestation [__version=" + __version + ", originePresta="
				+ originePresta + ", typePresta=" + typePresta
				+ ", typeNomenclature=" + typeNomenclature + ", groupeFoncGen="
				+ groupeFoncGen + ", groupeFoncDet=" + groupeFoncDet
				+ ", topCodageAffine=" + topCodageAffine + ", dateExec="
				+ dateExec + ", lieuExec=" + lieuExec + ", codePresta="
				+ codePresta + ", complPresta=" + complPresta + ", mtHono="
				+ mtHono + ", qualDep=" + qualDep + ", coeff=" + coeff
				+ ", quantite=" + quantite + ", denombrement=" + denombrement
				+ ", prixUnit=" + prixUnit + ", baseRemb=" + baseRemb
				+ ", taux=" + taux + ", mtRembAmo=" + mtRembAmo
				+ ", mtTheoAmc=" + mtTheoAmc + ", mtMajoTMAssur="
				+ mtMajoTMAssur + ", qualRembAmoSmg=" + qualRembAmoSmg
				+ ", topForcageCode=" + topForcageCode
				+ ", topForcageAttribut=" + topForcageAttribut
				+ ", forcageTaux=" + forcageTaux + ", forcageMRO=" + forcageMRO
				+ ", topForcagePlafond=" + topForcagePlafond + "]";
	}


	/**
	 * The JiBX_access store and load methods below assign or return fields directly, with no
	 * validation or normalisation. They cover only some fields: there are none for denombrement,
	 * baseRemb, topCodageAffine, mtMajoTMAssur, qualRembAmoSmg, topForcageCode, forcageTaux or
	 * forcageMRO.
	 */
	public void JiBX_access_store_originePresta_1_0(OriginePrestation value) {
		this.originePresta = value;
	}

	public void JiBX_access_store_dateExec_1_0(String value) {
		this.dateExec = value;
	}

	public void JiBX_access_store_lieuExec_1_0(boolean value) {
		this.lieuExec = value;
	}

	public void JiBX_access_store_codePresta_1_0(String value) {
		this.codePresta = value;
	}

	public void JiBX_access_store_complPresta_1_0(
			ComplementPrestation value) {
		this.complPresta = value;
	}

	public void JiBX_access_store_mtHono_1_0(int value) {
		this.mtHono = value;
	}

	public void JiBX_access_store_qualDep_1_0(QualificatifDepense value) {
		this.qualDep = value;
	}

	public void JiBX_access_store_coeff_1_0(Integer value) {
		this.coeff = value;
	}

	public void JiBX_access_store_quantite_1_0(Integer value) {
		this.quantite = value;
	}

	public void JiBX_access_store_prixUnit_1_0(Integer value) {
		this.prixUnit = value;
	}

	public void JiBX_access_store_taux_1_0(Integer value) {
		this.taux = value;
	}

	public void JiBX_access_store_mtRembAmo_1_0(Integer value) {
		this.mtRembAmo = value;
	}

	public void JiBX_access_store_mtTheoAmc_1_0(Integer value) {
		this.mtTheoAmc = value;
	}

	public void JiBX_access_store_typePresta_1_0(TypePrestation value) {
		this.typePresta = value;
	}

	public void JiBX_access_store_typeNomenclature_1_0(TypeNomenclature value) {
		this.typeNomenclature = value;
	}

	public void JiBX_access_store_groupeFoncGen_1_0(
			GroupeFonctionnelGeneral value) {
		this.groupeFoncGen = value;
	}

	public void JiBX_access_store_groupeFoncDet_1_0(
			GroupeFonctionnelDetaille value) {
		this.groupeFoncDet = value;
	}

	public void JiBX_access_store_topForcageAttribut_1_0(Boolean value) {
		this.topForcageAttribut = value;
	}

	public void JiBX_access_store_topForcagePlafond_1_0(Boolean value) {
		this.topForcagePlafond = value;
	}

	/**
	 * The load counterparts return the stored field as it is, so a codePresta loaded before
	 * verifierStructure runs keeps its original spacing and case.
	 */
	public OriginePrestation JiBX_access_load_originePresta_1_0() {
		return originePresta;
	}

	public String JiBX_access_load_dateExec_1_0() {
		return dateExec;
	}

	public boolean JiBX_access_load_lieuExec_1_0() {
		return lieuExec;
	}

	public String JiBX_access_load_codePresta_1_0() {
		return codePresta;
	}

	public ComplementPrestation JiBX_access_load_complPresta_1_0() {
		return complPresta;
	}

	public int JiBX_access_load_mtHono_1_0() {
		return mtHono;
	}

	public QualificatifDepense JiBX_access_load_qualDep_1_0() {
		return qualDep;
	}

	public Integer JiBX_access_load_coeff_1_0() {
		return coeff;
	}

	public Integer JiBX_access_load_quantite_1_0() {
		return quantite;
	}

	public Integer JiBX_access_load_prixUnit_1_0() {
		return prixUnit;
	}

	public Integer JiBX_access_load_taux_1_0() {
		return taux;
	}

	public Integer JiBX_access_load_mtRembAmo_1_0() {
		return mtRembAmo;
	}

	public Integer JiBX_access_load_mtTheoAmc_1_0() {
		return mtTheoAmc;
	}

	public TypePrestation JiBX_access_load_typePresta_1_0() {
		return typePresta;
	}

	public TypeNomenclature JiBX_access_load_typeNomenclature_1_0() {
		return typeNomenclature;
	}

	public GroupeFonctionnelGeneral JiBX_access_load_groupeFoncGen_1_0() {
		return groupeFoncGen;
	}

	public GroupeFonctionnelDetaille JiBX_access_load_groupeFoncDet_1_0() {
		return groupeFoncDet;
	}

	public Boolean JiBX_access_load_topForcageAttribut_1_0() {
		return topForcageAttribut;
	}

	/**
	 * Can return null: this Boolean has no default and is only set by the setter, the store
	 * accessor or a stream of version 2 or later.
	 */
	public Boolean JiBX_access_load_topForcagePlafond_1_0() {
		return topForcagePlafond;
	}
}
