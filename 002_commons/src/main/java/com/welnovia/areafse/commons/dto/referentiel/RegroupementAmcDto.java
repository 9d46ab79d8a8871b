/*
 * Holds one record of a complementary health insurer grouping as eight nullable strings and moves
 * it three ways. Java serialization goes through writeExternal and readExternal, which must keep
 * the same field order. XML binding goes through the JiBX marshal and unmarshal methods and their
 * per-field accessors, and there are plain getters and setters. None of these paths trims or
 * checks anything: verifierStructure does that separately and rewrites fields in place, so it runs
 * after the object is filled and before its lengths or defaults are relied on.
 */
package com.welnovia.areafse.commons.dto.referentiel;

import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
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
 * DTO générique des regroupements d'AMC (Assurance Maladie Complémentaire). Ceci correspond à des données internes
 * ou externes, à la structure d'enregistrement de ces référentiels.
 *
 */
public class RegroupementAmcDto implements Externalizable, IMarshallable, IUnmarshallable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(RegroupementAmcDto.class.getName());
	
	/**
	 * Code d'identification technique des données
	 */
	private String idFact;
	/**
	 * Identifiant de l'organisme complémentaire
	 */
	private String numAmc;
	/**
	 * Libellé de l'organisme complémentaire
	 */
	private String libAmc;
	/**
	 * Type de Convention
	 */
	private String typeConv;
	/**
	 * Libellé de la convention
	 */
	private String libTypeConv;
	/**
	 * Critère Secondaire (n° de voie ou n° de l'organisme signataire)
	 */
	private String critSecondaire;
	/**
	 * Identifiant du signataire
	 */
	private String idSignataire;
	/**
	 * Libellé de l'organisme signataire
	 */
	private String libSignataire;
	
	/**
	 * Public no-argument constructor: Externalizable rebuilds an instance by calling it and then
	 * readExternal, so removing it or making it non-public breaks deserialization.
	 */
	public RegroupementAmcDto() {
	}
	
	/**
	 * Written first by writeExternal. A deserialized instance still holds the initial value 1,
	 * because readExternal discards the integer it reads.
	 */
	private int __version = 1;
	
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Version de sérialisation, lue mais non exploitée
		in.readInt();
		// Fields are read back in exactly the order writeExternal writes them, each cast to
		// String. A stream written in another order or with another type yields shifted values or
		// a ClassCastException.
		idFact = (String)in.readObject();
		numAmc = (String)in.readObject();
		libAmc = (String)in.readObject();
		typeConv = (String)in.readObject();
		libTypeConv = (String)in.readObject();
		critSecondaire = (String)in.readObject();
		idSignataire = (String)in.readObject();
		libSignataire = (String)in.readObject();
	}
	
	public void writeExternal(ObjectOutput out) throws IOException {
		// The version integer must come before the eight objects, since readExternal consumes one
		// int first; a new field has to be appended at the same position in both methods.
		out.writeInt(__version);
		out.writeObject(idFact);
		out.writeObject(numAmc);
		out.writeObject(libAmc);
		out.writeObject(typeConv);
		out.writeObject(libTypeConv);
		out.writeObject(critSecondaire);
		out.writeObject(idSignataire);
		out.writeObject(libSignataire);
	}
	
	/**
	 * Méthode de vérification de la structure du regroupement AMC (taille des champs notamment).
	 * Normalement destinée à la validation des données à l'entrée du système.
	 *
	 * @throws StructureIncorrecteException Si la structure du regroupement n'est pas valide
	 */
	public void verifierStructure() throws StructureIncorrecteException {
		// Vérification du numéro AMC
		if (numAmc == null || numAmc.trim().isEmpty()) {
			// numAmc is mandatory: null or whitespace-only is rejected before the trim, so the
			// length and character checks below always see a non-empty value.
			logger.warn("Numéro Organisme Complémentaire obligatoire");
			throw new StructureIncorrecteException("Numéro Organisme Complémentaire obligatoire");
		}
		// The trimmed value is stored back, so validation also normalizes the field; e.g. '
		// AB12345678  ' becomes 'AB12345678', length 10, and passes the limit. Each field is
		// rewritten as soon as it is checked, so an exception further down leaves earlier fields
		// already trimmed or defaulted.
		this.numAmc = this.numAmc.trim();
		if (numAmc.length() > 10) {
			logger.warn("Numéro Organisme Complémentaire ne peut excéder 10 caractères");
			throw new StructureIncorrecteException("Numéro Organisme Complémentaire ne peut excéder 10 caractères");
		}
		if (!StringUtil.estAlphaNumeriqueSansEspace(numAmc)) {
			logger.warn("Numéro Organisme Complémentaire ne doit comporter que des caractères alphanumériques");
			throw new StructureIncorrecteException("Numéro Organisme Complémentaire ne doit comporter que des caractères alphanumériques");
		}
		
		// Vérification du libellé de l'AMC
		if (libAmc == null) {
			// On peut admettre la non-transmission du libellé de l'AMC, et la remplacer par une chaîne vide
			this.libAmc = "";
		} else {
			// A null label becomes '', a present one is trimmed and limited to 30 characters;
			// whitespace-only input ends up as '' and is accepted.
			this.libAmc = this.libAmc.trim();
			if (libAmc.length() > 30) {
				logger.warn("Libellé Organisme Complémentaire ne peut excéder 30 caractères");
				throw new StructureIncorrecteException("Libellé Organisme Complémentaire ne peut excéder 30 caractères");
			}
		}
		
		// Vérification du Type de Convention
		if (typeConv == null) {
			// typeConv is normalized before the convention test at the end, so ' RO ' is trimmed
			// to 'RO' and selects the single-management checks, while null becomes '' and selects
			// the separate-management branch.
			this.typeConv = "";
		} else {
			this.typeConv = this.typeConv.trim();
			// Only lengths 0 and 2 pass after trimming: '' and 'RO' pass this test, 'R' and 'ROX'
			// are rejected. The empty value still goes through the character check below.
			if (typeConv.length() != 0 && typeConv.length() != 2) {
				logger.warn("Type Convention doit être sur 2 caractères");
				throw new StructureIncorrecteException("Type Convention doit être sur 2 caractères");
			}
			if (!StringUtil.estAlphaNumeriqueSansEspace(typeConv)) {
				logger.warn("Type Convention ne doit comporter que des caractères alphanumériques et espaces");
				throw new StructureIncorrecteException("Type Convention ne doit comporter que des caractères alphanumériques et espaces");
			}
		}
		
		// Vérification du Libellé du Type de Convention
		if (libTypeConv == null) {
			this.libTypeConv = "";
		} else {
			this.libTypeConv = this.libTypeConv.trim();
			if (libTypeConv.length() > 30) {
				logger.warn("Libellé Type Convention ne peut excéder 30 caractères");
				throw new StructureIncorrecteException("Libellé Type Convention ne peut excéder 30 caractères");
			}
		}
		
		// Vérification de l'identifiant de l'organisme signataire
		if (idSignataire == null || idSignataire.trim().isEmpty()) {
			logger.warn("Identifiant Organisme Signataire obligatoire");
			throw new StructureIncorrecteException("Identifiant Organisme Signataire obligatoire");
		}
		this.idSignataire = this.idSignataire.trim();
		if (idSignataire.length() > 10) {
			logger.warn("Identifiant Organisme Signataire ne peut excéder 10 caractères");
			throw new StructureIncorrecteException("Identifiant Organisme Signataire ne peut excéder 10 caractères");
		}
		if (!StringUtil.estAlphaNumeriqueSansEspace(idSignataire)) {
			logger.warn("Identifiant Organisme Signataire ne doit comporter que des caractères alphanumériques");
			throw new StructureIncorrecteException("Identifiant Organisme Signataire ne doit comporter que des caractères alphanumériques");
		}
		
		// Cas de la gestion unique
		if ("RO".equals(this.typeConv)) {
			// The "RO" comparison is case-sensitive and made on the trimmed value, so 'ro' falls
			// into the separate-management branch. In this branch critSecondaire and libSignataire
			// are both mandatory.
			if (critSecondaire == null || critSecondaire.trim().isEmpty()) {
				logger.warn("Critère Secondaire obligatoire en Gestion Unique");
				throw new StructureIncorrecteException("Critère Secondaire obligatoire en Gestion Unique");
			}
			this.critSecondaire = this.critSecondaire.trim();
			// Exactly 9 characters after trimming: ' 123456789 ' passes, '12345678' and
			// '1234567890' are rejected. Content is then checked by
			// StringUtil.estNumeriqueOuGenerique with '?' as second argument.
			if (critSecondaire.length() != 9) {
				logger.warn("Critère Secondaire doit être sur 9 positions en Gestion Unique");
				throw new StructureIncorrecteException("Critère Secondaire doit être sur 9 positions en Gestion Unique");
			}
			if (!StringUtil.estNumeriqueOuGenerique(critSecondaire, '?')) {
				logger.warn("Critère Secondaire ne peut être composé que de chiffres et du caractère '?' en Gestion Unique");
				throw new StructureIncorrecteException("Critère Secondaire ne peut être composé que de chiffres et du caractère '?' en Gestion Unique");
			}
			if (libSignataire == null || libSignataire.trim().isEmpty()) {
				logger.warn("Libellé Organisme Signataire obligatoire en Gestion Unique");
				throw new StructureIncorrecteException("Libellé Organisme Signataire obligatoire en Gestion Unique");
			}
			this.libSignataire = this.libSignataire.trim();
			if (libSignataire.length() > 30) {
				logger.warn("Libellé Organisme Signataire ne peut excéder 30 caractères");
				throw new StructureIncorrecteException("Libellé Organisme Signataire ne peut excéder 30 caractères");
			}
		} else {
			// Cas de gestion séparée
			if (critSecondaire == null) {
				// Le critère secondaire peut être vide pour la gestion séparée
				this.critSecondaire = "";
			} else {
				// Outside "RO" the criterion is optional: null becomes '', otherwise it is trimmed
				// and limited to 3 characters, so '12' passes and '1234' fails.
				this.critSecondaire = this.critSecondaire.trim();
				if (critSecondaire.length() > 3) {
					logger.warn("Critère Secondaire ne peut excéder 3 caractères en Gestion Séparée");
					throw new StructureIncorrecteException("Critère Secondaire ne peut excéder 3 caractères en Gestion Séparée");
				}
				if (!StringUtil.estAlphaNumeriqueSansEspace(critSecondaire)) {
					logger.warn("Critère Secondaire doit être exclusivement alphanumérique en Gestion Séparée");
					throw new StructureIncorrecteException("Critère Secondaire doit être exclusivement alphanumérique en Gestion Séparée");
				}
			}
			// A whitespace-only label is turned into '' here instead of failing as it does in the
			// "RO" branch, whereas above only a null criterion gets a default.
			if (libSignataire == null || libSignataire.trim().isEmpty()) {
				// Le libellé de l'organisme signataire peut être vide pour la gestion séparée
				this.libSignataire = "";
			} else {
				this.libSignataire = this.libSignataire.trim();
				if (libSignataire.length() > 30) {
					logger.warn("Libellé Organisme Signataire ne peut excéder 30 caractères");
					throw new StructureIncorrecteException("Libellé Organisme Signataire ne peut excéder 30 caractères");
				}
			}
		}
	}

	public String getIdFact() { return idFact; }
	public void setIdFact(String idFact) { this.idFact = idFact; }

	public String getNumAmc() { return numAmc; }
	public void setNumAmc(String numAmc) { this.numAmc = numAmc; }

	public String getLibAmc() { return libAmc; }
	public void setLibAmc(String libAmc) { this.libAmc = libAmc; }

	public String getTypeConv() { return typeConv; }
	public void setTypeConv(String typeConv) { this.typeConv = typeConv; }

	public String getLibTypeConv() { return libTypeConv; }
	public void setLibTypeConv(String libTypeConv) { this.libTypeConv = libTypeConv; }

	public String getCritSecondaire() { return critSecondaire; }
	public void setCritSecondaire(String critSecondaire) { this.critSecondaire = critSecondaire; }

	public String getIdSignataire() { return idSignataire; }
	public void setIdSignataire(String idSignataire) { this.idSignataire = idSignataire; }

	public String getLibSignataire() { return libSignataire; }
	public void setLibSignataire(String libSignataire) { this.libSignataire = libSignataire; }
	
	/**
	 * Donne la clé composite correspondant à cet objet.
	 *
	 * @return Clé composite
	 */
	public String getCleComposite() {
		// Joins fields with '-' in the order idFact, idSignataire, typeConv, critSecondaire,
		// numAmc. Concatenation renders null as the text null: idFact null, 'S1', 'RO',
		// '123456789', 'A1' gives 'null-S1-RO-123456789-A1'. verifierStructure turns null typeConv
		// and critSecondaire into '' but never touches idFact.
		return this.idFact + "-" + this.idSignataire + "-" + this.typeConv + "-" + this.critSecondaire + "-" + this.numAmc;
	}
	
	@Override
	public String toString() {
		return "AmcRegroupement [__version=" + __version + ", idFact=" + idFact + ", numAmc=" + numAmc + ", libAmc=" + libAmc + ", typeConv=" + typeConv + ", libTypeConv="
				+ libTypeConv + ", critSecondaire=" + critSecondaire + ", idSignataire=" + idSignataire + ", libSignataire=" + libSignataire + "]";
	}

	/**
	 * Pipe-delimited list of factory class names, opening and closing with '|'.
	 */
	public static final String JiBX_bindingList =
		  "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory"
		+ "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory"
		+ "|com.welnovia.areafse.commons.misc.JiBX_ListeRegroupements_JSFFactory"
		+ "|com.welnovia.areafse.commons.dto.referentiel.JiBX_Regroupement_JSFFactory"
		+ "|com.welnovia.areafse.commons.misc.JiBX_ListeRegroupementsFactory"
		+ "|com.welnovia.areafse.commons.dto.referentiel.JiBX_RegroupementFactory|";

	/**
	 * Load accessors hand raw field values to the XML binding: untrimmed and possibly null unless
	 * verifierStructure ran first. idFact has no accessor pair here.
	 */
	public String JiBX_access_load_numAmc_1_0() {
		return numAmc;
	}

	public String JiBX_access_load_libAmc_1_0() {
		return libAmc;
	}

	public String JiBX_access_load_typeConv_1_0() {
		return typeConv;
	}

	public String JiBX_access_load_libTypeConv_1_0() {
		return libTypeConv;
	}

	public String JiBX_access_load_critSecondaire_1_0() {
		return critSecondaire;
	}

	public String JiBX_access_load_idSignataire_1_0() {
		return idSignataire;
	}

	public String JiBX_access_load_libSignataire_1_0() {
		return libSignataire;
	}

	/**
	 * Delegates to the marshaller the context holds under this class's fully qualified name, the
	 * same string returned by JiBX_getName and JiBX_className.
	 */
	public void marshal(IMarshallingContext bctx) throws JiBXException {
		bctx.getMarshaller("com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto").marshal(this, bctx);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto";
	}

	/**
	 * Store accessors assign unmarshalled values directly, without trimming or checks, so objects
	 * read from XML still need verifierStructure before its length and default rules hold.
	 */
	public void JiBX_access_store_numAmc_1_0(String value) {
		numAmc = value;
	}

	public void JiBX_access_store_libAmc_1_0(String value) {
		libAmc = value;
	}

	public void JiBX_access_store_typeConv_1_0(String value) {
		typeConv = value;
	}

	public void JiBX_access_store_libTypeConv_1_0(String value) {
		libTypeConv = value;
	}

	public void JiBX_access_store_critSecondaire_1_0(String value) {
		critSecondaire = value;
	}

	public void JiBX_access_store_idSignataire_1_0(String value) {
		idSignataire = value;
	}

	public void JiBX_access_store_libSignataire_1_0(String value) {
		libSignataire = value;
	}

	public void unmarshal(IUnmarshallingContext bctx) throws JiBXException {
		bctx.getUnmarshaller("com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto").unmarshal(this, bctx);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto";
	}
}
