/*
 * Holds one forced act line of table 1: a code, an optional end-of-validity date kept as text, a
 * label, enum classifiers, a flag and two reimbursement rates. It moves through writeExternal and
 * readExternal, which must agree on order and on the primitive calls used, and through JiBX
 * marshal and unmarshal with raw field accessors; neither path checks values. verifierStructure
 * trims and upper-cases fields in place and enforces the code, date, label and rate rules. The
 * slash-formatted date accessors convert through DateUtil.
 */
package com.welnovia.areafse.commons.dto.referentiel;

import com.welnovia.areafse.commons.enums.GroupeFonctionnelDetaille;
import com.welnovia.areafse.commons.enums.GroupeFonctionnelGeneral;
import com.welnovia.areafse.commons.enums.TypeNomenclature;
import com.welnovia.areafse.commons.enums.TypePrestation;
import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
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
 * DTO générique des lignes de forçages de la table 1. Ceci correspond à des données internes
 * ou externes, à la structure d'enregistrement de ces référentiels.
 *
 */
public class Table1ForcageDto implements Externalizable, IMarshallable, IUnmarshallable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(Table1ForcageDto.class.getName());
	
	/**
	 * Code d'identification technique des données
	 */
	private String idFact;
	/**
	 * Code de l'acte
	 */
	private String codePresta;
	/**
	 * Date de fin de validité
	 */
	private String dtFinVal;
	/**
	 * Groupe Fonctionnel d'Acte "Détaillé".
	 */
	private GroupeFonctionnelDetaille groupeFoncDetail;
	/**
	 * Groupe Fonctionnel d'Acte "Général".
	 */
	private GroupeFonctionnelGeneral groupeFoncGen;
	/**
	 * Libellé de l'acte
	 */
	private String libelle;
	/**
	 * Indicateur de codage affiné
	 */
	private boolean topCodageAffine;
	/**
	 * Type de nomenclature
	 */
	private TypeNomenclature typeNomenclature;
	/**
	 * Type de prestation
	 */
	private TypePrestation typePresta;
	/**
	 * Taux de remboursement pour la part AMO
	 */
	private int taux;
	/**
	 * Taux de remboursement pour la part CRPCEN
	 */
	private int tauxCrpcen;
	
	/**
	 * Pipe-delimited list of factory class names, opening and closing with '|'.
	 */
	public static final String JiBX_bindingList =
		  "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory"
		+ "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory"
		+ "|com.welnovia.areafse.commons.misc.JiBX_ListeTable1Forcage_JSFFactory"
		+ "|com.welnovia.areafse.commons.dto.referentiel.JiBX_Table1Forcage_JSFFactory"
		+ "|com.welnovia.areafse.commons.misc.JiBX_ListeTable1ForcagesFactory"
		+ "|com.welnovia.areafse.commons.dto.referentiel.JiBX_Table1ForcageFactory|";
	
	/**
	 * Public no-argument constructor required by Externalizable, which instantiates the class
	 * through it before calling readExternal.
	 */
	public Table1ForcageDto() {
	}
	
	/**
	 * Written first by writeExternal. A deserialized instance keeps 1 here because readExternal
	 * discards the integer it reads.
	 */
	private int __version = 1;

	public String getDtFinVal_JJ_MM_AAAA() {
		// A missing date yields '' rather than passing null to DateUtil. Otherwise the stored
		// value is formatted with '/' as separator.
		if (this.dtFinVal == null) return "";
		return DateUtil.formaterAAAAMMJJversAAAA_MM_JJ(dtFinVal, '/');
	}
	
	public void setDtFinVal_JJ_MM_AAAA(String dtFinVal) {
		// Stores DateUtil's conversion of the input, not the input itself, in the same dtFinVal
		// field that verifierStructure parses with DateUtil.parserAAAAMMJJ. No null check is made
		// before the call.
		this.dtFinVal = DateUtil.formaterAAAA_MM_JJversAAAAMMJJ(dtFinVal, "/");
	}

	/**
	 * Méthode de vérification de la structure du forçage d'acte de table 1 (taille des champs notamment).
	 * Normalement destinée à la validation des données à l'entrée du système.
	 *
	 * @throws StructureIncorrecteException Si la structure du forçage d'acte de table 1 n'est pas valide
	 */
	public void verifierStructure() throws StructureIncorrecteException {
		// Vérification du code prestation
		if (codePresta == null) {
			logger.warn("Code Prestation absent");
			throw new StructureIncorrecteException("Code Prestation absent");
		}
		// The code is trimmed, upper-cased and stored back before the empty, length and character
		// checks. So ' ab1 ' becomes 'AB1' (length 3, accepted), while 'ABCDE' fails the
		// 4-character limit. Null and blank input get distinct messages.
		codePresta = codePresta.trim().toUpperCase();
		if (codePresta.isEmpty()) {
			logger.warn("Code Prestation vide");
			throw new StructureIncorrecteException("Code Prestation vide");
		}
		if (codePresta.length() > 4) {
			logger.warn("Code Prestation ne peut excéder 4 caractères");
			throw new StructureIncorrecteException("Code Prestation ne peut excéder 4 caractères");
		}
		if (!StringUtil.estAlphaNumerique(codePresta)) {
			logger.warn("Code Prestation n'est pas alphanumérique");
			throw new StructureIncorrecteException("Code Prestation n'est pas alphanumérique");
		}
		
		// Vérification de la date fin validité
		if (dtFinVal != null) {
			// The date is optional. A non-null value is trimmed and stored, then parsed only to
			// validate it; the parse result is discarded, and a FormatDateInvalideException is
			// rethrown as StructureIncorrecteException carrying its message.
			dtFinVal = dtFinVal.trim();
			try {
				DateUtil.parserAAAAMMJJ(dtFinVal);
			} catch (FormatDateInvalideException e) {
				logger.warn("DtFinVal invalide : {}", e.getMessage());
				throw new StructureIncorrecteException("Date Fin de Validité invalide : " + e.getMessage());
			}
		}
		
		// Vérification du libellé
		if (libelle != null) {
			// Trimming before the emptiness test means a whitespace-only label is rejected just
			// like a null one.
			libelle = libelle.trim();
		}
		if (libelle == null || libelle.isEmpty()) {
			logger.warn("Libelle absent");
			throw new StructureIncorrecteException("Libellé absent");
		}

		// Pas de vérification des groupes fonctionnels d'acte
		
		// Pas de vérification des autres colonnes, typées par des enums
		
		// Vérification du taux de remboursement AMO
		if (taux < 0 || taux > 100) {
			// Both rates are checked inclusively, so 0 and 100 pass and -1 or 101 fail. A rate
			// never set keeps the int default 0 and is accepted.
			logger.warn("Taux Remboursement AMO doit être compris dans [0;100]");
			throw new StructureIncorrecteException("Taux Remboursement AMO doit être compris dans [0;100]");
		}
		
		// Vérification du taux de remboursement CRPCEN
		if (tauxCrpcen < 0 || tauxCrpcen > 100) {
			logger.warn("Taux Remboursement CRPCEN doit être compris dans [0;100]");
			throw new StructureIncorrecteException("Taux Remboursement CRPCEN doit être compris dans [0;100]");
		}
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		// Writes the version, then the fields in a fixed order, using writeBoolean and writeInt
		// for primitives. readExternal must use the matching read calls in the same order, or
		// every later value shifts.
		out.writeInt(__version);
		out.writeObject(idFact);
		out.writeObject(codePresta);
		out.writeObject(dtFinVal);
		out.writeObject(groupeFoncDetail);
		out.writeObject(groupeFoncGen);
		out.writeObject(libelle);
		out.writeBoolean(topCodageAffine);
		out.writeObject(typeNomenclature);
		out.writeObject(typePresta);
		out.writeInt(taux);
		out.writeInt(tauxCrpcen);
	}
	
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Version de sérialisation, lue mais non exploitée
		in.readInt();
		// Object fields are cast back to their declared types; a stream with another order or type
		// fails with ClassCastException.
		idFact = (String)in.readObject();
		codePresta = (String)in.readObject();
		dtFinVal = (String)in.readObject();
		groupeFoncDetail = (GroupeFonctionnelDetaille)in.readObject();
		groupeFoncGen = (GroupeFonctionnelGeneral)in.readObject();
		libelle = (String)in.readObject();
		topCodageAffine = in.readBoolean();
		typeNomenclature = (TypeNomenclature)in.readObject();
		typePresta = (TypePrestation)in.readObject();
		taux = in.readInt();
		tauxCrpcen = in.readInt();
	}

	public String getIdFact() { return idFact; }
	public void setIdFact(String idFact) { this.idFact = idFact; }

	public String getCodePresta() { return codePresta; }
	public void setCodePresta(String codePresta) { this.codePresta = codePresta; }

	public String getDtFinVal() { return dtFinVal; }
	public void setDtFinVal(String dtFinVal) { this.dtFinVal = dtFinVal; }

	public GroupeFonctionnelDetaille getGroupeFoncDetail() { return groupeFoncDetail; }
	public void setGroupeFoncDetail(GroupeFonctionnelDetaille groupeFoncDetail) { this.groupeFoncDetail = groupeFoncDetail; }

	public GroupeFonctionnelGeneral getGroupeFoncGen() { return groupeFoncGen; }
	public void setGroupeFoncGen(GroupeFonctionnelGeneral groupeFoncGen) { this.groupeFoncGen = groupeFoncGen; }

	public String getLibelle() { return libelle; }
	public void setLibelle(String libelle) { this.libelle = libelle; }

	public boolean isTopCodageAffine() { return topCodageAffine; }
	public void setTopCodageAffine(boolean topCodageAffine) { this.topCodageAffine = topCodageAffine; }

	public TypeNomenclature getTypeNomenclature() { return typeNomenclature; }
	public void setTypeNomenclature(TypeNomenclature typeNomenclature) { this.typeNomenclature = typeNomenclature; }
	
	public TypePrestation getTypePresta() { return typePresta; }
	public void setTypePresta(TypePrestation typePresta) { this.typePresta = typePresta; }

	public int getTaux() { return taux; }
	public void setTaux(int taux) { this.taux = taux; }

	public int getTauxCrpcen() { return tauxCrpcen; }
	public void setTauxCrpcen(int tauxCrpcen) { this.tauxCrpcen = tauxCrpcen; }

	/**
	 * Load accessors hand raw field values to the XML binding, untrimmed and possibly null unless
	 * verifierStructure ran first.
	 */
	public String JiBX_access_load_codePresta_1_0() {
		return codePresta;
	}

	public String JiBX_access_load_libelle_1_0() {
		return libelle;
	}

	public String JiBX_access_load_dtFinVal_1_0() {
		return dtFinVal;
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

	public GroupeFonctionnelDetaille JiBX_access_load_groupeFoncDetail_1_0() {
		return groupeFoncDetail;
	}

	public boolean JiBX_access_load_topCodageAffine_1_0() {
		return topCodageAffine;
	}

	public int JiBX_access_load_taux_1_0() {
		return taux;
	}

	public int JiBX_access_load_tauxCrpcen_1_0() {
		return tauxCrpcen;
	}

	/**
	 * Delegates to the marshaller the context holds under this class's fully qualified name, the
	 * same string returned by JiBX_getName and JiBX_className.
	 */
	public void marshal(IMarshallingContext bctx) throws JiBXException {
		bctx.getMarshaller("com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto").marshal(this, bctx);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto";
	}

	/**
	 * Store accessors assign unmarshalled values directly, without trimming, upper-casing or range
	 * checks, so verifierStructure is still needed afterwards.
	 */
	public void JiBX_access_store_codePresta_1_0(String value) {
		codePresta = value;
	}

	public void JiBX_access_store_libelle_1_0(String value) {
		libelle = value;
	}

	public void JiBX_access_store_dtFinVal_1_0(String value) {
		dtFinVal = value;
	}

	public void JiBX_access_store_typePresta_1_0(TypePrestation value) {
		typePresta = value;
	}

	public void JiBX_access_store_typeNomenclature_1_0(TypeNomenclature value) {
		typeNomenclature = value;
	}

	public void JiBX_access_store_groupeFoncGen_1_0(GroupeFonctionnelGeneral value) {
		groupeFoncGen = value;
	}

	public void JiBX_access_store_groupeFoncDetail_1_0(GroupeFonctionnelDetaille value) {
		groupeFoncDetail = value;
	}

	public void JiBX_access_store_topCodageAffine_1_0(boolean value) {
		topCodageAffine = value;
	}

	public void JiBX_access_store_taux_1_0(int value) {
		taux = value;
	}

	public void JiBX_access_store_tauxCrpcen_1_0(int value) {
		tauxCrpcen = value;
	}

	/**
	 * Fills this instance through the unmarshaller registered in the context under the class name.
	 */
	public void unmarshal(IUnmarshallingContext bctx) throws JiBXException {
		bctx.getUnmarshaller("com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto").unmarshal(this, bctx);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto";
	}
}
