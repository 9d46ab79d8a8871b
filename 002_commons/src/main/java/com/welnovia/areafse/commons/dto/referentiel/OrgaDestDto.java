/*
 * Describes a destination organism with seven strings: grand regime, management fund and centre
 * codes, a label, the destination organism code, the computer centre code and an identifier.
 * Instances are filled through the seven-argument constructor, setters, Java externalization or
 * JiBX, and none of these checks any value. verifierStructure is the runtime check, and it also
 * rewrites a three-character centreGestion to four characters. That rewrite changes
 * getCleComposite, so keys built before and after validation differ. The Bean Validation
 * annotations state stricter target formats, but they apply only when a validator is run on the
 * object.
 */
package com.welnovia.areafse.commons.dto.referentiel;

import com.welnovia.areafse.commons.enums.Regime;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.commons.util.StringUtil;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Cette classe contient les informations pour un organisme destinataire.
 */
public class OrgaDestDto implements Externalizable, IMarshallable, IUnmarshallable {

	/**
	 * Logger named after the class; each failed check in verifierStructure logs a warning just
	 * before it throws.
	 */
	private final static Logger logger = LoggerFactory.getLogger(OrgaDestDto.class.getName());

	public OrgaDestDto() {
	}

	/**
	 * Assigns the seven arguments as given, with no validation; __version keeps its initializer
	 * value of 1. All the arguments are strings in field declaration order, so transposed
	 * arguments still compile.
	 */
	public OrgaDestDto(String idFact, String grandRegime, String caisseGestion, String centreGestion, String libelle,
			String orgaDest, String centreInfo) {
		this.idFact = idFact;
		this.grandRegime = grandRegime;
		this.caisseGestion = caisseGestion;
		this.centreGestion = centreGestion;
		this.libelle = libelle;
		this.orgaDest = orgaDest;
		this.centreInfo = centreInfo;
	}

	/**
	 * The stream's class descriptor carries this value; changing it makes streams written earlier
	 * unreadable, whatever writeExternal does.
	 */
	private static final long serialVersionUID = 1L;

	/** Identifiant sur 9 chiffres */
	@NotNull
	@Pattern(regexp = "^\\d{9}$")
	private String idFact;
	/** Code du grand regime géré par l'organisme */
	@NotNull
	@Pattern(regexp = "^\\d{2}$")
	private String grandRegime;
	/** Code de la caisse de gestion */
	@NotNull
	@Pattern(regexp = "^\\d{3}$")
	private String caisseGestion;
	/** Code du centre de gestion - 4 positions */
	@NotNull
	@Pattern(regexp = "^\\d{4}$")
	private String centreGestion;
	/** Libellé de l'organisme destinataire */
	@NotNull
	@Size(min = 1)
	private String libelle;
	/** Code de l'organisme destinataire */
	@NotNull
	@Pattern(regexp = "^\\d{3}$")
	private String orgaDest;
	/** Code du centre informatique */
	@NotNull
	@Pattern(regexp = "^\\d{3}$")
	private String centreInfo;

	/** Version de l'objet */
	private int __version = 1;

	/**
	 * Reads the version and then the seven strings in writeExternal's order. Values are restored
	 * exactly as stored, so a deserialized instance has passed no check and needs
	 * verifierStructure before its codes can be relied on.
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		@SuppressWarnings("unused")
		int version = in.readInt();

		idFact = (String) in.readObject();
		grandRegime = (String) in.readObject();
		caisseGestion = (String) in.readObject();
		centreGestion = (String) in.readObject();
		libelle = (String) in.readObject();
		orgaDest = (String) in.readObject();
		centreInfo = (String) in.readObject();
	}

	/**
	 * centreGestion is written as currently held: four characters if verifierStructure has already
	 * padded it, otherwise possibly three.
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(__version);

		out.writeObject(idFact);
		out.writeObject(grandRegime);
		out.writeObject(caisseGestion);
		out.writeObject(centreGestion);
		out.writeObject(libelle);
		out.writeObject(orgaDest);
		out.writeObject(centreInfo);
	}

	/**
	 * Fonction de contrôle d'intégrité (a minima sur la syntaxe)
	 */
	public void verifierStructure() throws StructureIncorrecteException {
		// Contrôle du code régime
		if (grandRegime == null) {
			// A missing regime is checked first, and each check throws at once, so an object with
			// several faults reports only the first one met in this order.
			logger.warn("Code Régime absent");
			throw new StructureIncorrecteException("Code Régime absent");
		} else {
			// Regime.getFromCode is called only as a test: the returned Regime is discarded and
			// grandRegime stays the raw code string, while its ValeurChampInterditeException
			// becomes a StructureIncorrecteException naming the code.
			try {
				Regime.getFromCode(grandRegime);
			} catch (ValeurChampInterditeException e) {
				logger.warn("Code Grand Régime inconnu [{}]", grandRegime);
				throw new StructureIncorrecteException("Code Grand Régime inconnu [" + grandRegime + "]");
			}
		}

		// Contrôle du code caisse de gestion
		if (caisseGestion != null) {
			// Length is checked before digits, so "12" fails on length while "12a" passes it and
			// fails the numeric test.
			if (caisseGestion.length() != 3) {
				logger.warn("Code Caisse Gestionnaire doit être sur 3 positions numériques");
				throw new StructureIncorrecteException(
						"Code Caisse Gestionnaire doit être sur 3 positions numériques");
			}
			if (!StringUtil.estNumerique(caisseGestion)) {
				logger.warn("Code Caisse Gestionnaire non numérique");
				throw new StructureIncorrecteException("Code Caisse Gestionnaire non numérique");
			}
		} else {
			logger.warn("Code Caisse Gestionnaire absent");
			throw new StructureIncorrecteException("Code Caisse Gestionnaire absent");
		}

		// Contrôle du code centre de gestion
		if (centreGestion != null) {
			// Padding happens in place and before the length and digit tests. With grandRegime
			// "03", "123" becomes "1230"; with "01" it becomes "0123". "12a" becomes "012a" and
			// then fails the digit test, but the field stays modified. A second call leaves a
			// four-character value untouched.
			if (centreGestion.length() == 3) {
				// Un code sur 3 positions est complété à 4
				if ("03".equals(grandRegime)) {
					// 0 en fin pour le régime 03
					centreGestion += "0";
				} else {
					// 0 au début pour les autres régimes
					centreGestion = "0" + centreGestion;
				}
			}
			// Any length other than 3 or 4 ends here, including an empty string; a three-character
			// value has already been padded, so only four passes.
			if (centreGestion.length() != 4) {
				logger.warn("Code Centre Gestionnaire doit être sur 4 positions numériques (3 tolérés)");
				throw new StructureIncorrecteException(
						"Code Centre Gestionnaire doit être sur 4 positions numériques (3 tolérés)");
			}
			if (!StringUtil.estNumerique(centreGestion)) {
				logger.warn("Code Centre Gestionnaire non numérique");
				throw new StructureIncorrecteException("Code Centre Gestionnaire non numérique");
			}
		} else {
			logger.warn("Code Centre Gestionnaire absent");
			throw new StructureIncorrecteException("Code Centre Gestionnaire absent");
		}

		// Contrôle du libellé
		if (libelle == null) {
			// Rejects null and whitespace-only labels; the label itself is not trimmed, so
			// surrounding spaces are kept.
			logger.warn("Libellé Organisme absent");
			throw new StructureIncorrecteException("Libellé Oragnisme absent");
		} else if (libelle.trim().isEmpty()) {
			logger.warn("Libellé Organisme à blanc");
			throw new StructureIncorrecteException("Libellé Organisme à blanc");
		}

		// Contrôle du code orga destinataire
		if (orgaDest != null) {
			// orgaDest and centreInfo follow the caisseGestion rule: exactly three characters,
			// then numeric, with no padding.
			if (orgaDest.length() != 3) {
				logger.warn("Numéro Organisme Destinataire doit être sur 3 positions numériques");
				throw new StructureIncorrecteException(
						"Numéro Organisme Destinataire doit être sur 3 positions numériques");
			}
			if (!StringUtil.estNumerique(orgaDest)) {
				logger.warn("Numéro Organisme Destinataire non numérique");
				throw new StructureIncorrecteException("Numéro Organisme Destinataire non numérique");
			}
		} else {
			logger.warn("Numéro Organisme Destinataire absent");
			throw new StructureIncorrecteException("Numéro Oragnisme Destinataire absent");
		}

		// Contrôle du centre informatique
		if (centreInfo != null) {
			// Last check, so returning normally means all six checked fields passed; idFact is not
			// among the fields this method checks, and only its annotation constrains it.
			if (centreInfo.length() != 3) {
				logger.warn("Code Centre Informatique doit être sur 3 positions numériques");
				throw new StructureIncorrecteException(
						"Code Centre Informatique doit être sur 3 positions numériques");
			}
			if (!StringUtil.estNumerique(centreInfo)) {
				logger.warn("Code Centre Informatique non numérique");
				throw new StructureIncorrecteException("Code Centre Informatique non numérique");
			}
		} else {
			logger.warn("Code Centre Informatique absent");
			throw new StructureIncorrecteException("Code Centre Informatique absent");
		}
	}

	public String getIdFact() {
		return idFact;
	}

	public void setIdFact(String idFact) {
		this.idFact = idFact;
	}

	public String getGrandRegime() {
		return grandRegime;
	}

	public void setGrandRegime(String grandRegime) {
		this.grandRegime = grandRegime;
	}

	public String getCaisseGestion() {
		return caisseGestion;
	}

	public void setCaisseGestion(String caisseGestion) {
		this.caisseGestion = caisseGestion;
	}

	public String getCentreGestion() {
		return centreGestion;
	}

	public void setCentreGestion(String centreGestion) {
		this.centreGestion = centreGestion;
	}

	public String getLibelle() {
		return libelle;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	public String getOrgaDest() {
		return orgaDest;
	}

	public void setOrgaDest(String orgaDest) {
		this.orgaDest = orgaDest;
	}

	public String getCentreInfo() {
		return centreInfo;
	}

	public void setCentreInfo(String centreInfo) {
		this.centreInfo = centreInfo;
	}

	/**
	 * Fonction retournant une clé de type idFact-grandRegime-caisseGestion-centreGestion.
	 */
	public String getCleComposite() {
		// Joins four fields with hyphens: "123456789", "01", "123", "0123" give
		// "123456789-01-123-0123". A null field appears as the text null. Because
		// verifierStructure can pad centreGestion, the same organism can yield "...-123" before
		// validation and "...-0123" after.
		return idFact + "-" + grandRegime + "-" + caisseGestion + "-" + centreGestion;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("OrgaDestDto [__version=");
		builder.append(__version);
		builder.append(", idFact=");
		builder.append(idFact);
		builder.append(", grandRegime=");
		builder.append(grandRegime);
		builder.append(", caisseGestion=");
		builder.append(caisseGestion);
		builder.append(", centreGestion=");
		builder.append(centreGestion);
		builder.append(", libelle=");
		builder.append(libelle);
		builder.append(", orgaDest=");
		builder.append(orgaDest);
		builder.append(", centreInfo=");
		builder.append(centreInfo);
		builder.append("]");
		return builder.toString();
	}

	// *******************************************************************************
	// JiBX Binding

	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|com.welnovia.areafse.commons.misc.JiBX_ListeOrganismes_JSFFactory|com.welnovia.areafse.commons.dto.referentiel.JiBX_Organisme_JSFFactory|com.welnovia.areafse.commons.misc.JiBX_ListeOrganismesFactory|com.welnovia.areafse.commons.dto.referentiel.JiBX_OrganismeFactory|";

	/**
	 * Load accessors for six of the fields, read by the JiBX marshaller when the object is
	 * written.
	 */
	public String JiBX_access_load_grandRegime_1_0() {
		return grandRegime;
	}

	public String JiBX_access_load_caisseGestion_1_0() {
		return caisseGestion;
	}

	public String JiBX_access_load_centreGestion_1_0() {
		return centreGestion;
	}

	public String JiBX_access_load_libelle_1_0() {
		return libelle;
	}

	public String JiBX_access_load_orgaDest_1_0() {
		return orgaDest;
	}

	public String JiBX_access_load_centreInfo_1_0() {
		return centreInfo;
	}

	/**
	 * Looks up the marshaller registered under this class's fully qualified name, the same string
	 * that JiBX_getName and JiBX_className return, and delegates to it.
	 */
	@Override
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		// Retrieve the marshaller.
		IMarshaller m = ctx
				.getMarshaller("com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto");
		m.marshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto";
	}

	/**
	 * Set fields directly during unmarshalling, without verifierStructure: a three-digit
	 * centreGestion arriving in XML stays three digits until validation pads it.
	 */
	public void JiBX_access_store_grandRegime_1_0(String JiBX_value) {
		grandRegime = JiBX_value;
	}

	public void JiBX_access_store_caisseGestion_1_0(String JiBX_value) {
		caisseGestion = JiBX_value;
	}

	public void JiBX_access_store_centreGestion_1_0(String JiBX_value) {
		centreGestion = JiBX_value;
	}

	public void JiBX_access_store_libelle_1_0(String JiBX_value) {
		libelle = JiBX_value;
	}

	public void JiBX_access_store_orgaDest_1_0(String JiBX_value) {
		orgaDest = JiBX_value;
	}

	public void JiBX_access_store_centreInfo_1_0(String JiBX_value) {
		centreInfo = JiBX_value;
	}

	/**
	 * Fills this instance through the unmarshaller registered under the class name; the result
	 * still needs verifierStructure.
	 */
	@Override
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		// Retrieve the unmarshaller.
		IUnmarshaller u = ctx
				.getUnmarshaller("com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto");
		u.unmarshal(this, ctx);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto";
	}
}
