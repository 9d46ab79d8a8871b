/*
 * Carries one convention record as mutable String fields plus an int key, and moves it through two
 * channels. In Java Externalizable streams, readExternal and writeExternal must list the fields in
 * the same order. In JiBX XML binding, the marshaller and unmarshaller looked up by this class's
 * name read and write the fields through the JiBX_access_* methods. verifierStructure trims and
 * normalises fields in place and throws StructureIncorrecteException on the first rule broken. Its
 * rules fork on typeConv: "RO" demands one set of fields and blanks the rest, while any other
 * value demands the opposite set, several of them only when typeAccord is "T". Setters and store
 * accessors check nothing, so the data is only known to be valid after verifierStructure returns.
 */
package com.welnovia.areafse.commons.dto.referentiel;

import com.welnovia.areafse.commons.enums.CodeAiguillageSts;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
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

@SuppressWarnings({"serial", "unused"})
public class ConventionAmcDto implements Externalizable, IMarshallable, IUnmarshallable {

	// Kept even though the stream layout is written by hand, because Java serialization still
	// compares this UID when reading the class back.
	private static final long serialVersionUID = 1L;

	// Every validation failure is logged at warn level with the same text as the exception it
	// throws, so logs and caller errors match.
	private static final Logger logger = LoggerFactory.getLogger(ConventionAmcDto.class.getName());

	// Format marker written first by writeExternal; only the constructor sets it, to 1.
	private int __version;
	private int cleConvention; //Clé technique de la convention
	// idFact is carried by serialization, getCleComposite and toString, but verifierStructure
	// never checks it and no JiBX accessor reads or writes it.
	private String idFact;
	private String idSignataire;
	private String libSignataire;
	private String convGroupee;
	private String typeConv;
	private String critSecondaire;
	private String typeAccord;
	private String numAmc;
	private String libAmc;
	private String desactivSts;
	private String aiguillageSts;
	private String usageAttestPapier;
	private String dreAnnul;
	private String dreRectif;
	private String opReglement;
	private String codeRoutage;
	private String idHote;
	private String domaine;
	
	/**
	 * Constructeur pour l'Externalisation des données.
	 */
	public ConventionAmcDto() {
		// Externalizable needs this public no-arg constructor: deserialization builds the object
		// with it and then calls readExternal, so __version is always 1 here.
		__version=1;
	}
	
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// The version int is consumed to stay aligned with writeExternal but is not stored, so
		// __version keeps the constructor's value of 1 whatever the stream held.
		in.readInt(); //Version des données transmises
		// Reads must follow writeExternal exactly: the int key, then the eighteen String objects
		// in declaration order; adding a field means changing both methods at the same position.
		cleConvention=in.readInt();
		idFact=(String)in.readObject();
		idSignataire=(String)in.readObject();
		libSignataire=(String)in.readObject();
		convGroupee=(String)in.readObject();
		typeConv=(String)in.readObject();
		critSecondaire=(String)in.readObject();
		typeAccord=(String)in.readObject();
		numAmc=(String)in.readObject();
		libAmc=(String)in.readObject();
		desactivSts=(String)in.readObject();
		aiguillageSts=(String)in.readObject();
		usageAttestPapier=(String)in.readObject();
		dreAnnul=(String)in.readObject();
		dreRectif=(String)in.readObject();
		opReglement=(String)in.readObject();
		codeRoutage=(String)in.readObject();
		idHote=(String)in.readObject();
		domaine=(String)in.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// Any value passed to writeObject, including null, is written and read back as is; no
		// trimming or defaulting happens here.
		out.writeInt(__version);
		out.writeInt(cleConvention);
		out.writeObject(idFact);
		out.writeObject(idSignataire);
		out.writeObject(libSignataire);
		out.writeObject(convGroupee);
		out.writeObject(typeConv);
		out.writeObject(critSecondaire);
		out.writeObject(typeAccord);
		out.writeObject(numAmc);
		out.writeObject(libAmc);
		out.writeObject(desactivSts);
		out.writeObject(aiguillageSts);
		out.writeObject(usageAttestPapier);
		out.writeObject(dreAnnul);
		out.writeObject(dreRectif);
		out.writeObject(opReglement);
		out.writeObject(codeRoutage);
		out.writeObject(idHote);
		out.writeObject(domaine);
	}
	
	// Checks fields in a fixed order and stops at the first failure, so an object can be left
	// partly normalised (some fields trimmed or blanked) when the exception is thrown.
	public void verifierStructure() throws StructureIncorrecteException {
		// Identifiant Organisme Signataire
		// Obligatoire, 10 caractères en gestion groupée et séparée
		if (idSignataire != null && !idSignataire.trim().isEmpty()) {
			// The trimmed value replaces the field, so the length limit applies after trimming: "
			// ABC " is stored as "ABC" and counts 3 characters.
			idSignataire = idSignataire.trim();
			// Example: an 11-character identifier such as "ABCDE123456" passes the emptiness test
			// but fails here.
			if (idSignataire.length() > 10) {
				logger.warn("Identifiant Organisme Signataire ne peut excéder 10 caractères");
				throw new StructureIncorrecteException(
						"Identifiant Organisme Signataire ne peut excéder 10 caractères");
			}
			if (!StringUtil.estAlphaNumeriqueSansEspace(idSignataire)) {
				logger.warn("Identifiant Organisme Signataire ne doit comporter que des caractères alphanumériques");
				throw new StructureIncorrecteException(
						"Identifiant Organisme Signataire ne doit comporter que des caractères alphanumériques");
			}
		} else {
			logger.warn("Identifiant Organisme Signataire obligatoire");
			throw new StructureIncorrecteException("Identifiant Organisme Signataire obligatoire");
		}
		// Libellé Organisme Signataire
		// Facultatif, 30 caractères max en gestion groupée et séparée
		if (libSignataire == null) {
			// A missing label becomes "" rather than staying null, so later readers such as
			// getCleComposite and the JiBX load accessors see a blank instead of null.
			libSignataire = "";
		} else {
			libSignataire = libSignataire.trim();
			if (libSignataire.length() > 30) {
				logger.warn("Libellé Organisme Signataire ne peut excéder 30 caractères");
				throw new StructureIncorrecteException("Libellé Organisme Signataire ne peut excéder 30 caractères");
			}
		}
		// Type Convention
		// 0 ou 2 caractères en gestion groupée et séparée
		if (typeConv == null) {
			typeConv = "";
		} else {
			// Trimming here matters for the branch below: a raw " RO" is stored as "RO" before the
			// equality test, so it still takes the grouped path.
			typeConv = typeConv.trim();
			// Only length 0 or 2 is accepted after trimming; a 1- or 3-character value fails.
			if (typeConv.length() != 0 && typeConv.length() != 2) {
				logger.warn("Type Convention doit être sur 2 caractères");
				throw new StructureIncorrecteException("Type Convention doit être sur 2 caractères");
			}
			if (!StringUtil.estAlphaNumeriqueSansEspace(typeConv)) {
				logger.warn("Type Convention ne doit comporter que des caractères alphanumériques");
				throw new StructureIncorrecteException("Type Convention ne doit comporter que des caractères alphanumériques");
			}
		}
		//Type Accord, T/H en gestion groupée et séparée
		if (!"H".equals(typeAccord) && !"T".equals(typeAccord)) {
			logger.warn("Type d'accord ne peut prendre que les valeurs 'T' (TP) ou 'H' (Hors TP)");
			throw new StructureIncorrecteException("Type d'accord ne peut prendre que les valeurs 'T' (TP) ou 'H' (Hors TP)");
		}
		//Indicateur Désactivation STS 0/1 en gestion groupée et séparée
		if (!"0".equals(desactivSts) && !"1".equals(desactivSts)) {
			logger.warn("Indicateur Désactivation STS ne peut prendre que les valeurts '0' ou '1'");
			throw new StructureIncorrecteException(
					"Indicateur Désactivation STS ne peut prendre que les valeurts '0' ou '1'");
		}

		// Indicateur Gestion groupée/séparée
		// Obligatoire en gestion groupée (0/1), interdit en gestion séparée
		if ("RO".equals(typeConv)) { //Gestion groupée
			// Emptiness is tested on a trimmed copy, but the value test below uses the untrimmed
			// field, so " 1" passes this test and then fails the 0/1 check.
			if (convGroupee == null || convGroupee.trim().isEmpty()) {
				logger.warn("Indicateur Convention Groupée obligatoire en Gestion Unique");
				throw new StructureIncorrecteException("Indicateur Convention Groupée obligatoire en Gestion Unique");
			} else if (!"0".equals(convGroupee) && !"1".equals(convGroupee)) {
				logger.warn("Indicateur Convention Groupé ne peut prendre que les valeurts '0' ou '1' en Gestion Unique");
				throw new StructureIncorrecteException(
						"Indicateur Convention Groupé ne peut prendre que les valeurts '0' ou '1' en Gestion Unique");
			}
			// Critère Secondaire
			// Obligatoire en gestion groupée sous la forme 999999999
			if (critSecondaire == null || critSecondaire.trim().isEmpty()) {
				logger.warn("Critère Secondaire obligatoire en Gestion Unique");
				throw new StructureIncorrecteException("Critère Secondaire obligatoire en Gestion Unique");
			}
			// critSecondaire is trimmed before the length test, so "123456789 " counts as 9
			// characters and passes.
			critSecondaire = critSecondaire.trim();
			// Exactly 9 characters are required in this branch, unlike the else branch, which
			// allows up to 3.
			if (critSecondaire.length() != 9) {
				logger.warn("Critère Secondaire doit être sur 9 positions en Gestion Unique");
				throw new StructureIncorrecteException("Critère Secondaire doit être sur 9 positions en Gestion Unique");
			}
			// The second argument is the wildcard character allowed alongside digits, as the error
			// message states.
			if (!StringUtil.estNumeriqueOuGenerique(critSecondaire, '?')) {
				logger.warn(
						"Critère Secondaire ne peut être composé que de chiffres et du caractère '?' en Gestion Unique");
				throw new StructureIncorrecteException(
						"Critère Secondaire ne peut être composé que de chiffres et du caractère '?' en Gestion Unique");
			}
			// Numéro Organisme Complémentaire
			// Facultatif, 10 caractères max en gestion groupée
			if (numAmc == null) {
				// numAmc is optional in this branch; null becomes "" and a value is trimmed and
				// limited to 10 alphanumeric characters.
				numAmc = "";
			} else {
				numAmc = numAmc.trim();
				if (numAmc.length() > 10) {
					logger.warn("Numéro Organisme Complémentaire ne peut excéder 10 caractères");
					throw new StructureIncorrecteException(
							"Numéro Organisme Complémentaire ne peut excéder 10 caractères");
				}
				if (!StringUtil.estAlphaNumeriqueSansEspace(numAmc)) {
					logger.warn("Numéro Organisme Complémentaire ne doit comporter que des caractères alphanumériques");
					throw new StructureIncorrecteException(
							"Numéro Organisme Complémentaire ne doit comporter que des caractères alphanumériquese");
				}
			}
			// Libellé Organisme Complémentaire
			// Facultatif, 30 caractères max en gestion groupée
			if (libAmc == null) {
				libAmc = "";
			} else {
				libAmc = libAmc.trim();
				if (libAmc.length() > 30) {
					logger.warn("Libellé Organisme Complémentaire ne peut excéder 30 caractères");
					throw new StructureIncorrecteException(
							"Libellé Organisme Complémentaire ne peut excéder 30 caractères");
				}
			}
			// Code Aiguillage STS
			// Optionnel
			if (aiguillageSts == null || aiguillageSts.trim().isEmpty()) {
				aiguillageSts = "";
			} else {
				aiguillageSts = aiguillageSts.trim();
				try {
					// The returned value is discarded; the call only tests that the code is known.
					// Its ValeurChampInterditeException is rethrown as
					// StructureIncorrecteException with the same message, so callers handle a
					// single exception type.
					CodeAiguillageSts.getFromCode(aiguillageSts);
				} catch (ValeurChampInterditeException e) {
					logger.warn(e.getMessage());
					throw new StructureIncorrecteException(e.getMessage());
				}
			}
			
			// Indicateur Usage Attestation Papier 0/1
			// Paramètre interdit en gestion unique, le forcer en blanc
			if (usageAttestPapier != null && !usageAttestPapier.trim().isEmpty()) {
				logger.warn("Indicateur Usage Attestation Papier ne doit pas être valorisé en Gestion Unique");
				throw new StructureIncorrecteException(
						"Indicateur Usage Attestation Papier ne doit pas être valorisé en Gestion Unique");
			}
			// From here on, each field the grouped rules forbid must be null or blank, and is then
			// forced to "" so a null or whitespace value never survives validation.
			usageAttestPapier = "";
			// Indicateur Acceptation DRE Annulation 0/1
			// Paramètre interdit en gestion unique, le forcer en blanc
			if (dreAnnul != null && !dreAnnul.trim().isEmpty()) {
				logger.warn("Indicateur Acceptation DRE Annulation ne doit pas être valorisé en Gestion Unique");
				throw new StructureIncorrecteException(
						"Indicateur Acceptation DRE Annulation ne doit pas être valorisé en Gestion Unique");
			}
			dreAnnul = "";
			// Indicateur Acceptation DRE Rectification 0/1
			// Paramètre interdit en gestion unique, le forcer en blanc
			if (dreRectif != null && !dreRectif.trim().isEmpty()) {
				logger.warn("Indicateur Acceptation DRE Rectification ne doit pas être valorisé en Gestion Unique");
				throw new StructureIncorrecteException(
						"Indicateur Acceptation DRE Rectification ne doit pas être valorisé en Gestion Unique");
			}
			dreRectif = "";
			// Opérateur réglement
			// Paramètre interdit en gestion unique, le forcer en blanc
			if (opReglement != null && !opReglement.trim().isEmpty()) {
				logger.warn("Opérateur Règlement ne doit pas être valorisé en Gestion Unique");
				throw new StructureIncorrecteException(
						"Opérateur Règlement ne doit pas être valorisé en Gestion Unique");
			}
			opReglement = "";
			// Code Routage
			// Paramètre interdit en gestion unique, le forcer en blanc
			if (codeRoutage != null && !codeRoutage.trim().isEmpty()) {
				logger.warn("Code Routage ne doit pas être valorisé en Gestion Unique");
				throw new StructureIncorrecteException("Code Routage ne doit pas être valorisé en Gestion Unique");
			}
			codeRoutage = "";
			// Identifiant Hôte
			// Paramètre interdit en gestion unique, le forcer en blanc
			if (idHote != null && !idHote.trim().isEmpty()) {
				logger.warn("Identifiant Hôte ne doit pas être valorisé en Gestion Unique");
				throw new StructureIncorrecteException(
						"Identifiant Hôte ne doit pas être valorisé en Gestion Unique");
			}
			idHote = "";
			// Domaine
			// Paramètre interdit en gestion unique, le forcer en blanc
			if (domaine != null && !domaine.trim().isEmpty()) {
				logger.warn("Domaine ne doit pas être valorisé en Gestion Unique");
				throw new StructureIncorrecteException("Domaine ne doit pas être valorisé en Gestion Unique");
			}
			// After this branch convGroupee is left as given. It was only checked, not trimmed.
			domaine = "";
		} else { // Gestion séparée
			// Indicateur Gestion groupée/séparée
			// Paramètre interdit, le forcer en blanc
			if (convGroupee != null && !convGroupee.trim().isEmpty()) {
				logger.warn("Indicateur Convention Groupée ne doit pas être valorisé en Gestion Séparée");
				throw new StructureIncorrecteException(
						"Indicateur Convention Groupée ne doit pas être valorisé en Gestion Séparée");
			}
			convGroupee = "";
			// Critère Secondaire
			// Facultatif en gestion séparée, 3 caractères alphanumériques max
			if (critSecondaire == null) {
				critSecondaire = "";
			} else {
				critSecondaire = critSecondaire.trim();
				// In this branch critSecondaire is optional and limited to 3 characters after
				// trimming; the 9-character form required by the "RO" branch would fail here.
				if (critSecondaire.length() > 3) {
					logger.warn("Critère Secondaire ne peut excéder 3 caractères en Gestion Séparée");
					throw new StructureIncorrecteException(
							"Critère Secondaire ne peut excéder 3 caractères en Gestion Séparée");
				}
				if (!StringUtil.estAlphaNumeriqueSansEspace(critSecondaire)) {
					logger.warn("Critère Secondaire doit être exclusivement alphanumérique en Gestion Séparée");
					throw new StructureIncorrecteException(
							"Critère Secondaire doit être exclusivement alphanumérique en Gestion Séparée");
				}
			}
			// Numéro Organisme Complémentaire
			// Paramètre interdit en gestion séparée, le forcer en blanc
			if (numAmc != null && !numAmc.trim().isEmpty()) {
				logger.warn("Numéro Organisme Complémentaire ne doit pas être valorisé en Gestion Séparée");
				throw new StructureIncorrecteException(
						"Numéro Organisme Complémentaire ne doit pas être valorisé en Gestion Séparée");
			}
			numAmc = "";
			// Libellé Organisme Complémentaire
			// Paramètre interdit en gestion séparée, le forcer en blanc
			if (libAmc != null && !libAmc.trim().isEmpty()) {
				logger.warn("Libellé Organisme Complémentaire ne doit pas être valorisé en Gestion Séparée");
				throw new StructureIncorrecteException(
						"Libellé Organisme Complémentaire ne doit pas être valorisé en Gestion Séparée");
			}
			libAmc = "";
			// Code Aiguillage STS
			// Obligatoire pour une convention TP
			if (aiguillageSts == null || aiguillageSts.trim().isEmpty()) { //Paramètre vide
				// The aiguillage code becomes mandatory only when typeAccord is "T"; with "H" a
				// blank value is accepted and stored as "".
				if ("T".equals(typeAccord)) { //Paramètre obligatoire en Gestion Séparée et pour une convention TP
					logger.warn("Code Aiguillage STS obligatoire pour une convention TP en Gestion Séparée");
					throw new StructureIncorrecteException(
							"Code Aiguillage STS obligatoire pour une convention TP en Gestion Séparée");
				}
				aiguillageSts = "";
			} else { //Paramètre non vide
				aiguillageSts = aiguillageSts.trim();
				try {
					CodeAiguillageSts.getFromCode(aiguillageSts);
				} catch (ValeurChampInterditeException e) {
					logger.warn(e.getMessage());
					throw new StructureIncorrecteException(e.getMessage());
				}
			}
			// Indicateur Usage Attestation Papier 0/1
			// Paramètre obligatoire en gestion séparée
			if (usageAttestPapier == null || usageAttestPapier.isEmpty()) {
				logger.warn("Indicateur Usage Attestation Papier obligatoire en Gestion Séparée");
				throw new StructureIncorrecteException(
						"Indicateur Usage Attestation Papier obligatoire en Gestion Séparée");
			} else {
				// The trimmed value is kept, so " 0 " is stored as "0" and accepted.
				usageAttestPapier = usageAttestPapier.trim();
				// dreAnnul and dreRectif below follow the same required, trim, then 0/1 pattern.
				if (!"0".equals(usageAttestPapier) && !"1".equals(usageAttestPapier)) {
					logger.warn("Indicateur Usage Attestation Papier ne peut prendre que les valeurts '0' ou '1' en Gestion Séparée");
					throw new StructureIncorrecteException(
							"Indicateur Usage Attestation Papier ne peut prendre que les valeurts '0' ou '1' en Gestion Séparée");
				}
			}
			// Indicateur Acceptation DRE Annulation 0/1
			// Paramètre obligatoire en gestion séparée
			if (dreAnnul == null || dreAnnul.isEmpty()) {
				logger.warn("Indicateur Acceptation DRE Annulation obligatoire en Gestion Séparée");
				throw new StructureIncorrecteException(
						"Indicateur Acceptation DRE Annulation obligatoire en Gestion Séparée");
			} else {
				dreAnnul = dreAnnul.trim();
				if (!"0".equals(dreAnnul) && !"1".equals(dreAnnul)) {
					logger.warn("Indicateur Acceptation DRE Annulation ne peut prendre que les valeurts '0' ou '1' en Gestion Séparée");
					throw new StructureIncorrecteException(
							"Indicateur Acceptation DRE Annulation ne peut prendre que les valeurts '0' ou '1' en Gestion Séparée");
				}
			}
			// Indicateur Acceptation DRE Rectification 0/1
			// Paramètre obligatoire en gestion séparée
			if (dreRectif == null || dreRectif.isEmpty()) {
				logger.warn("Indicateur Acceptation DRE Rectification obligatoire en Gestion Séparée");
				throw new StructureIncorrecteException(
						"Indicateur Acceptation DRE Rectification obligatoire en Gestion Séparée");
			} else {
				dreRectif = dreRectif.trim();
				if (!"0".equals(dreRectif) && !"1".equals(dreRectif)) {
					logger.warn("Indicateur Acceptation DRE Rectification ne peut prendre que les valeurts '0' ou '1' en Gestion Séparée");
					throw new StructureIncorrecteException(
							"Indicateur Acceptation DRE Rectification ne peut prendre que les valeurts '0' ou '1' en Gestion Séparée");
				}
			}
			// Opérateur réglement
			// Optionnel, 10 positions alphanumériques max
			if (opReglement == null || opReglement.isEmpty()) {
				// opReglement is optional whatever typeAccord is; when present it is trimmed and
				// limited to 10 alphanumeric characters.
				opReglement = "";
			} else {
				opReglement = opReglement.trim();
				if (opReglement.length() > 10) {
					logger.warn("Numéro Opérateur Réglementaire ne peut excéder 10 caractères");
					throw new StructureIncorrecteException(
							"Numéro Opérateur Réglementaire ne peut excéder 10 caractères");
				}
				if (!StringUtil.estAlphaNumeriqueSansEspace(opReglement)) {
					logger.warn("Numéro Opérateur Réglementaire doit être exclusivement alphanumérique");
					throw new StructureIncorrecteException(
							"Numéro Opérateur Réglementaire doit être exclusivement alphanumérique");
				}
			}
			// Code Routage
			// Obligatoire en gestion séparée pour une convention TP, 2 positions alphanumériques
			if (codeRoutage == null || codeRoutage.isEmpty()) {
				// codeRoutage, idHote and domaine share one rule: blank is an error only when
				// typeAccord is "T", otherwise it becomes "".
				if ("T".equals(typeAccord)) {
					logger.warn("Code Routage obligatoire pour une convention TP en Gestion Séparée");
					throw new StructureIncorrecteException(
							"Code Routage obligatoire pour une convention TP en Gestion Séparée");
				}
				codeRoutage = "";
			} else {
				// Upper-casing is part of the stored result, so "ab" is saved as "AB".
				codeRoutage = codeRoutage.trim().toUpperCase();
				// A whitespace-only value passes the emptiness test above, trims to length 0 and
				// is allowed by this test; any non-blank value must be exactly 2 characters.
				if (codeRoutage.length() != 0 && codeRoutage.length() != 2) {
					logger.warn("Code Routage doit être sur 2 positions alphanumériques ");
					throw new StructureIncorrecteException(
							"Code Routage doit être sur 2 positions alphanumériques ");
				}
				if (!StringUtil.estAlphaNumeriqueSansEspace(codeRoutage)) {
					logger.warn("Code Routage non alphanumérique");
					throw new StructureIncorrecteException("Code Routage non alphanumérique");
				}
			}
			// Identifiant Hôte
			// Obligatoire en gestion séparée en 3 positions alphanumériques pour les conventions TP
			if (idHote == null || idHote.isEmpty()) {
				if ("T".equals(typeAccord)) {
					logger.warn("Identifiant Hôte obligatoire pour une convention TP en Gestion Séparée");
					throw new StructureIncorrecteException(
							"Identifiant Hôte obligatoire pour une convention TP en Gestion Séparée");
				}
				idHote = "";
			} else {
				// Trimmed and upper-cased like codeRoutage, but the allowed length is exactly 3,
				// for example "abc" is stored as "ABC".
				idHote = idHote.trim().toUpperCase();
				if (idHote.length() != 0 && idHote.length() != 3) {
					logger.warn("Identifiant Hôte doit être sur 3 positions alphanumériques ");
					throw new StructureIncorrecteException(
							"Identifiant Hôte doit être sur 3 positions alphanumériques ");
				}
				// This check uses StringUtil.estAlphaNumerique, not the
				// estAlphaNumeriqueSansEspace used for the other fields.
				if (!StringUtil.estAlphaNumerique(idHote)) {
					logger.warn("Identifiant Hôte non alphanumérique");
					throw new StructureIncorrecteException("Identifiant Hôte non alphanumérique");
				}
			}
			// Domaine
			// Obligatoire en gestion séparée pour les conventions TP, 20 caractères max
			if (domaine == null || domaine.isEmpty()) {
				if ("T".equals(typeAccord)) {
					logger.warn("Nom Domaine obligatoire pour une convention TP en Gestion Séparée");
					throw new StructureIncorrecteException(
							"Nom Domaine obligatoire pour une convention TP en Gestion Séparée");
				}
				domaine = "";
			} else {
				// Stored upper-cased; the 20-character limit applies after trimming.
				domaine = domaine.trim().toUpperCase();
				if (domaine.length() > 20) {
					logger.warn("Nom Domaine ne peut excéder 20 caractères");
					throw new StructureIncorrecteException("Nom Domaine ne peut excéder 20 caractères");
				}
				// Trimming has already removed outer spaces, so this rejects inner spaces such as
				// "MON DOMAINE", and any '@'.
				if (domaine.contains("@") || domaine.contains(" ")) {
					logger.warn("Nom Domaine ne peut contenir de caractère '@' (arobase) ou d'espace");
					throw new StructureIncorrecteException(
							"Nom Domaine ne peut contenir de caractère '@' (arobase) ou d'espace");
				}
			}
		}
	}

	// The accessors below store and return values unchanged; nothing is trimmed or checked until
	// verifierStructure runs.
	public int getCleConvention() {
		return cleConvention;
	}

	// cleConvention is the only int field; in the Externalizable stream it follows the version int
	// and comes before every String.
	public void setCleConvention(int cleConvention) {
		this.cleConvention = cleConvention;
	}

	public String getIdFact() {
		return idFact;
	}

	public void setIdFact(String idFact) {
		this.idFact = idFact;
	}

	public String getIdSignataire() {
		return idSignataire;
	}

	public void setIdSignataire(String idSignataire) {
		this.idSignataire = idSignataire;
	}

	public String getLibSignataire() {
		return libSignataire;
	}

	public void setLibSignataire(String libSignataire) {
		this.libSignataire = libSignataire;
	}

	public String getConvGroupee() {
		return convGroupee;
	}

	public void setConvGroupee(String convGroupee) {
		this.convGroupee = convGroupee;
	}

	public String getTypeConv() {
		return typeConv;
	}

	public void setTypeConv(String typeConv) {
		this.typeConv = typeConv;
	}

	public String getCritSecondaire() {
		return critSecondaire;
	}

	public void setCritSecondaire(String critSecondaire) {
		this.critSecondaire = critSecondaire;
	}

	public String getTypeAccord() {
		return typeAccord;
	}

	public void setTypeAccord(String typeAccord) {
		this.typeAccord = typeAccord;
	}

	public String getNumAmc() {
		return numAmc;
	}

	public void setNumAmc(String numAmc) {
		this.numAmc = numAmc;
	}

	public String getLibAmc() {
		return libAmc;
	}

	public void setLibAmc(String libAmc) {
		this.libAmc = libAmc;
	}

	public String getDesactivSts() {
		return desactivSts;
	}

	public void setDesactivSts(String desactivSts) {
		this.desactivSts = desactivSts;
	}

	public String getAiguillageSts() {
		return aiguillageSts;
	}

	public void setAiguillageSts(String aiguillageSts) {
		this.aiguillageSts = aiguillageSts;
	}
	
	public String getUsageAttestPapier() {
		return usageAttestPapier;
	}

	public void setUsageAttestPapier(String usageAttestPapier) {
		this.usageAttestPapier = usageAttestPapier;
	}

	public String getDreAnnul() {
		return dreAnnul;
	}

	public void setDreAnnul(String dreAnnul) {
		this.dreAnnul = dreAnnul;
	}

	public String getDreRectif() {
		return dreRectif;
	}

	public void setDreRectif(String dreRectif) {
		this.dreRectif = dreRectif;
	}

	public String getOpReglement() {
		return opReglement;
	}

	public void setOpReglement(String opReglement) {
		this.opReglement = opReglement;
	}

	public String getCodeRoutage() {
		return codeRoutage;
	}

	public void setCodeRoutage(String codeRoutage) {
		this.codeRoutage = codeRoutage;
	}

	public String getIdHote() {
		return idHote;
	}

	public void setIdHote(String idHote) {
		this.idHote = idHote;
	}

	public String getDomaine() {
		return domaine;
	}

	public void setDomaine(String domaine) {
		this.domaine = domaine;
	}
	
	// Joins six fields with "-" in a fixed order. Example: idFact "F1", idSignataire "123",
	// typeConv "RO", critSecondaire "123456789", numAmc "", typeAccord "T" gives
	// "F1-123-RO-123456789--T". Called before verifierStructure, a null field appears as the text
	// "null".
	public String getCleComposite() {
		return idFact+"-"+idSignataire+"-"+typeConv+"-"+critSecondaire+"-"+numAmc+"-"+typeAccord;
	}

	@Override
	public String toString() {
		// cleConvention is not included in this text, while __version and all the String fields
		// are.
		return "AmcConventionDto [__version=" + __version + ", idFact=" + idFact + ", idSignataire=" + idSignataire
				+ ", libSignataire=" + libSignataire + ", convGroupee=" + convGroupee + ", typeConv=" + typeConv
				+ ", critSecondaire=" + critSecondaire + ", typeAccord=" + typeAccord + ", numAmc=" + numAmc
				+ ", libAmc=" + libAmc + ", desactivSts=" + desactivSts + ", aiguillageSts=" + aiguillageSts
				+ ", usageAttestPapier=" + usageAttestPapier + ", dreAnnul=" + dreAnnul + ", dreRectif=" + dreRectif
				+ ", opReglement=" + opReglement + ", codeRoutage=" + codeRoutage + ", idHote=" + idHote + ", domaine="
				+ domaine + "]";
	}
	
	/** Liste des liaisons JiBX */
public static final String JiBX_bindingList = 
	"|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory"+
	"|com.welnovia.areafse.commons.dto.referentiel.JiBX_Convention_JSFFactory"+
	"|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory"+
	"|com.welnovia.areafse.commons.misc.JiBX_ListeConventions_JSFFactory"+
	"|com.welnovia.areafse.commons.dto.referentiel.JiBX_ConventionFactory"+
	"|com.welnovia.areafse.commons.dto.referentiel.JiBX_ConventionAvecIdFactory"+
	"|com.welnovia.areafse.commons.misc.JiBX_ListeConventionsFactory"+
	"|";


// Load accessors hand field values to the JiBX marshaller directly, skipping the public getters.
// They exist for cleConvention and every String field except idFact.
public String JiBX_access_load_idSignataire_1_0() {
    return this.idSignataire;
}


public String JiBX_access_load_libSignataire_1_0() {
    return this.libSignataire;
}


public String JiBX_access_load_convGroupee_1_0() {
    return this.convGroupee;
}


public String JiBX_access_load_typeConv_1_0() {
    return this.typeConv;
}


public String JiBX_access_load_critSecondaire_1_0() {
    return this.critSecondaire;
}


public String JiBX_access_load_typeAccord_1_0() {
    return this.typeAccord;
}


public String JiBX_access_load_numAmc_1_0() {
    return this.numAmc;
}


public String JiBX_access_load_libAmc_1_0() {
    return this.libAmc;
}


public String JiBX_access_load_desactivSts_1_0() {
    return this.desactivSts;
}


public String JiBX_access_load_aiguillageSts_1_0() {
    return this.aiguillageSts;
}


public String JiBX_access_load_usageAttestPapier_1_0() {
    return this.usageAttestPapier;
}


public String JiBX_access_load_dreAnnul_1_0() {
    return this.dreAnnul;
}


public String JiBX_access_load_dreRectif_1_0() {
    return this.dreRectif;
}


public String JiBX_access_load_opReglement_1_0() {
    return this.opReglement;
}


public String JiBX_access_load_codeRoutage_1_0() {
    return this.codeRoutage;
}


public String JiBX_access_load_idHote_1_0() {
    return this.idHote;
}


public String JiBX_access_load_domaine_1_0() {
    return this.domaine;
}


// Delegates to the marshaller the context registers under this class's fully qualified name, so
// the XML layout lives in that marshaller, not here.
public void marshal(IMarshallingContext ctx) throws JiBXException {
    ctx.getMarshaller("com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto").marshal(this, ctx);
}


// Returns the same fully qualified name used to look up the marshaller and unmarshaller.
public String JiBX_getName() {
    return "com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto";
}


// The key is exposed to the marshaller as a primitive int, so it cannot be absent in output; an
// unset key is written as 0.
public int JiBX_access_load_cleConvention_1_0() {
    return this.cleConvention;
}


// Store accessors assign raw unmarshalled values without trimming or checks; call
// verifierStructure after unmarshalling to normalise and validate them.
public void JiBX_access_store_idSignataire_1_0(String param) {
    this.idSignataire = param;
}


public void JiBX_access_store_libSignataire_1_0(String param) {
    this.libSignataire = param;
}


public void JiBX_access_store_convGroupee_1_0(String param) {
    this.convGroupee = param;
}


public void JiBX_access_store_typeConv_1_0(String param) {
    this.typeConv = param;
}


public void JiBX_access_store_critSecondaire_1_0(String param) {
    this.critSecondaire = param;
}


public void JiBX_access_store_typeAccord_1_0(String param) {
    this.typeAccord = param;
}


public void JiBX_access_store_numAmc_1_0(String param) {
    this.numAmc = param;
}


public void JiBX_access_store_libAmc_1_0(String param) {
    this.libAmc = param;
}


public void JiBX_access_store_desactivSts_1_0(String param) {
    this.desactivSts = param;
}


public void JiBX_access_store_aiguillageSts_1_0(String param) {
    this.aiguillageSts = param;
}


public void JiBX_access_store_usageAttestPapier_1_0(String param) {
    this.usageAttestPapier = param;
}


public void JiBX_access_store_dreAnnul_1_0(String param) {
    this.dreAnnul = param;
}


public void JiBX_access_store_dreRectif_1_0(String param) {
    this.dreRectif = param;
}


public void JiBX_access_store_opReglement_1_0(String param) {
    this.opReglement = param;
}


public void JiBX_access_store_codeRoutage_1_0(String param) {
    this.codeRoutage = param;
}


public void JiBX_access_store_idHote_1_0(String param) {
    this.idHote = param;
}


public void JiBX_access_store_domaine_1_0(String param) {
    this.domaine = param;
}


// Mirror of marshal: the unmarshaller found under this class's name fills the existing instance in
// place through the store accessors.
public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
    (ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto")).unmarshal(this, ctx);
}


// The parsed int is assigned as is; no range check applies to the key.
public void JiBX_access_store_cleConvention_1_0(int param) {
    this.cleConvention = param;
}

	// Returns the same class name as JiBX_getName and the marshaller lookups.
	public String JiBX_className() {
		return "com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto";
	}
}
