/*
 * Holds the AMC rights attestation attached to an invoice, validates it, and carries it through
 * Java serialization and JiBX XML binding. verifierStructure reads topGestionSeparee to pick one
 * of two rule sets, then applies checks shared by both modes. Along the way it trims, uppercases
 * or defaults several fields in place and, in single management, derives typeAttestPartic from the
 * mutnum, so callers set the mode and fields first and read them back afterward. The first broken
 * rule is logged as a warning and thrown as StructureIncorrecteException, and earlier
 * normalisations stay applied. writeExternal and readExternal share a fixed field order prefixed
 * by a version number, so older streams without the newest fields can still be read.
 */
package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.enums.CodeAiguillageSts;
import com.welnovia.areafse.commons.enums.IndicateurTraitementAMC;
import com.welnovia.areafse.commons.enums.IndicateurTraitementMutuelle;
import com.welnovia.areafse.commons.enums.NaturePieceJustificativeAmc;
import com.welnovia.areafse.commons.enums.TypeAttestationParticuliere;
import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.commons.util.StringUtil;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Permet de définir les informations relatives à l'attestation de droit AMC de
 * la facture.<br/>
 *
 * <b>Description</b> (contrôles effectués par {@code verifierStructure()}) :
 *
 * <ul>
 * <li>{@code boolean topGestionSeparee} : Permet d'indiquer si la facturation
 * est faite en {@code gestion séparée} ou en {@code gestion unique}</li>
 *
 * <li>{@code TypeAttestationParticuliere typeAttestPartic} : Situation d'AME
 * interdite en {@code gestion séparée}. En {@code gestion unique}, renseigné
 * automatiquement pour les MUTNUM CMU-C et ACS</li>
 *
 * <li>{@code NaturePieceJustificativeAmc natJustifAmc} : La valeur
 * {@code ADR} est interdite en {@code gestion séparée}</li>
 *
 * <li>{@code String numAMC} : Obligatoire en {@code gestion séparée}. Au plus
 * 10 caractères alphanumériques (sans caractère étendu). Ne peut valoir un des
 * numéros ACS {@code "11111119"}, {@code "22222228"} ou {@code "33333337"},
 * éventuellement précédés de un ou deux {@code 0}</li>
 *
 * <li>{@code String mutnum} : Interdit en {@code gestion séparée}. En
 * {@code gestion unique}, obligatoire sur 8 positions numériques ; les valeurs
 * {@code 55555551} et {@code 75500025} sont refusées et {@code 75500017} exige
 * une situation d'AME</li>
 *
 * <li>{@code String numEDI} :
 * <ul>
 * <li>{@code gestion séparée} : Au plus 19 caractères alphanumériques (sans
 * caractère étendu)</li>
 * <li>{@code gestion unique} : Non autorisé dans ce mode</li>
 * </ul>
 * </li>
 *
 * <li>{@code String typeConv} : Au plus 2 caractères alphanumériques (sans
 * caractère étendu).
 * <ul>
 * <li>{@code gestion séparée} : La valeur {@code "RO"} est interdite</li>
 * <li>{@code gestion unique} : Valeur fixe à {@code "RO"} (valeur par défaut si
 * non renseignée)</li>
 * </ul>
 * </li>
 *
 * <li>{@code String critSecondaire} :
 * <ul>
 * <li>{@code gestion séparée} : Au plus 3 caractères</li>
 * <li>{@code gestion unique} : 9 positions numériques (concaténation des codes
 * Régime, Caisse et Centre)</li>
 * </ul>
 * </li>
 *
 * <li>{@code String garanties} : Interdit en {@code gestion séparée}. En
 * {@code gestion unique}, 8 positions valant {@code 'O'} ou {@code 'N'}</li>
 *
 * <li>{@code String numAdherent} : Au plus 8 caractères alphanumériques</li>
 *
 * <li>{@code String idAssure} : Au plus 15 caractères alphanumériques</li>
 *
 * <li>{@code String typeContrat} : Valeur numérique comprise entre 0 et 99,
 * hors 90 à 98. La valeur 99 est interdite en {@code gestion unique}</li>
 *
 * <li>{@code boolean refusAmo} : Refus d'informations AMO</li>
 *
 * <li>{@code String indicTrait} : Code de {@code IndicateurTraitementAMC} en
 * {@code gestion séparée}, de {@code IndicateurTraitementMutuelle} en
 * {@code gestion unique}</li>
 *
 * <li>{@code CodeAiguillageSts aiguillageSts} : Code d'aiguillage STS</li>
 *
 * <li>{@code String codeRoutage}, {@code String idHote}, {@code String domaine}
 * : Interdits en {@code gestion unique}. En {@code gestion séparée}, le code
 * routage est sur 2 positions alphanumériques, l'identifiant hôte sur
 * 3 positions alphanumériques, et le nom de domaine ne peut excéder
 * 20 caractères ni contenir de {@code @}</li>
 *
 * <li>{@code String dateDebut}, {@code String dateFin} : Dates de début et de
 * fin des droits AMC (format : {@code AAAAMMJJ})</li>
 *
 * <li>{@code Integer idConvention} : Identifiant de convention tiers
 * payant</li>
 *
 * <li>{@code Boolean topFseEnrichieHsv} : Indique une FSE enrichie</li>
 *
 * <li>{@code String natJustifAdr} : Nature de la pièce justificative</li>
 * </ul>
 */
public final class AttestationAmc implements Externalizable {

	/* Versioning de l'objet */
	private static final long serialVersionUID = 1L;
	/**
	 * Shared by every instance; each rejected check is logged here at warn level, with the same
	 * text as the exception thrown just after it.
	 */
	private static final Logger logger = LoggerFactory.getLogger(AttestationAmc.class.getName());
	/**
	 * Written first by writeExternal. readExternal reads the stream's number into a local and
	 * leaves this field at 3, so an object read from an older stream is written back as version 3
	 * with all fields.
	 */
	private int __version = 3;

	// Valeurs du Mutnum références
	public static final String MUTNUM_CMU_AMO = "99999997";
	/**
	 * Like MUTNUM_CMU_AMO, a mutnum equal to this value makes verifierStructure set
	 * typeAttestPartic to CMU_C in single management.
	 */
	public static final String MUTNUM_CMU_AMC_GU = "88888888";
	/**
	 * Refused as a mutnum in single management; the error message directs the user to enter an
	 * outgoing CMU-C attestation instead.
	 */
	public static final String MUTNUM_SORTANT_CMU = "55555551";
	/**
	 * In single management this mutnum is accepted only when typeAttestPartic is already AME_BASE
	 * or AME_COMPLEMENTAIRE; unlike the ACS values, it never sets the type itself.
	 */
	public static final String MUTNUM_AME = "75500017";
	/**
	 * Each of the three ACS values maps to ACS_A, ACS_B or ACS_C when used as mutnum. As numAMC
	 * they are refused, whether bare or prefixed by one or two zeros.
	 */
	public static final String MUTNUM_ACS_A = "11111119";
	public static final String MUTNUM_ACS_B = "22222228";
	public static final String MUTNUM_ACS_C = "33333337";
	/**
	 * MUTNUM_AME left-padded with two zeros to ten characters, which is the maximum length
	 * verifierStructure accepts for numAMC.
	 */
	public static final String NUM_OC_AME = "0075500017";
	public static final String TOP_M = "         M"; // Top (9 * blanc + "M")
	// Valeur du mutnum AME refusée en gestion unique
	public static final String MUTNUM_AME_ADR = "75500025";

	// Indique si la facturation est faite en mode gestion séparée
	private boolean topGestionSeparee;

	// Type d'adhésion à un OC
	private TypeAttestationParticuliere typeAttestPartic;

	// Type de la pièce justificative courante
	private NaturePieceJustificativeAmc natJustifAmc;

	// Obligatoire en gestion séparée
	private String numAMC;

	// Obligatoire en gestion unique, interdit en gestion séparée
	private String mutnum;

	// Interdit en gestion unique
	private String numEDI;

	/**
	 * Trimmed and uppercased in place by verifierStructure. In single management a null or blank
	 * value is replaced by "RO", so after a successful check in that mode it is never null.
	 */
	private String typeConv;

	/**
	 * In separate management only its length is checked, so an empty value passes. In single
	 * management a blank value is skipped and left untrimmed.
	 */
	private String critSecondaire;

	// Interdit en gestion séparée
	private String garanties;

	/**
	 * Trimmed and uppercased in place by verifierStructure in both modes before the length and
	 * character checks.
	 */
	private String numAdherent;

	/**
	 * Same in-place normalisation as numAdherent, checked against its own 15-character limit.
	 */
	private String idAssure;

	/**
	 * Kept as text; verifierStructure parses it only to test the range, so a value such as "07"
	 * stays stored with its leading zero after trimming.
	 */
	private String typeContrat;

	/**
	 * Not examined by verifierStructure; it only passes through the accessors, toString,
	 * serialization and the JiBX methods.
	 */
	private boolean refusAmo = false;

	/**
	 * Looked up in a different enum depending on topGestionSeparee, so the codes it accepts depend
	 * on the mode.
	 */
	private String indicTrait;

	/**
	 * Not checked by verifierStructure.
	 */
	private CodeAiguillageSts aiguillageSts;

	// Interdit en gestion unique
	private String codeRoutage;

	// Interdit en gestion unique
	private String idHote;

	// Interdit en gestion unique
	private String domaine;

	// Format = AAAAMMJJ
	private String dateDebut;

	// Format = AAAAMMJJ
	private String dateFin;

	/**
	 * Boxed so it can be null; not checked by verifierStructure.
	 */
	private Integer idConvention;

	/**
	 * Boxed and nullable. readExternal fills it only from streams of version 2 or later; otherwise
	 * it stays null on a freshly deserialized object.
	 */
	private Boolean topFseEnrichieHsv;

	/**
	 * Read only from streams of version 3 or later, and not checked by verifierStructure.
	 */
	private String natJustifAdr;

	/**
	 * Validates and normalises in one pass: date formats first, then the branch for the current
	 * mode, then checks shared by both modes on numAMC, typeConv, numAdherent and idAssure. It
	 * stops at the first broken rule. Fields already trimmed, uppercased, defaulted or derived
	 * before that point keep their new values. topGestionSeparee must be set beforehand, since it
	 * selects the branch.
	 */
	public void verifierStructure() throws StructureIncorrecteException {
		// A null date is skipped. Only the format of a present date is checked, and the parsed
		// result is discarded.
		if (dateDebut != null) {
			try {
				DateUtil.parserAAAAMMJJ(dateDebut);
			} catch (FormatDateInvalideException e) {
				logger.warn("Date Début Droits AMC/Mutuelle invalide : {}", e.getMessage());
				throw new StructureIncorrecteException("Date Début Droits AMC/Mutuelle invalide : " + e.getMessage());
			}
		}
		if (dateFin != null) {
			try {
				DateUtil.parserAAAAMMJJ(dateFin);
			} catch (FormatDateInvalideException e) {
				logger.warn("Date Fin Droits AMC/Mutuelle invalide : {}", e.getMessage());
				throw new StructureIncorrecteException("Date Fin Droits AMC/Mutuelle invalide : " + e.getMessage());
			}
		}

		// Contrôles propres au mode de gestion (séparée ou unique)
		if (topGestionSeparee) {
			// Spécifique GS
			if (typeAttestPartic == TypeAttestationParticuliere.AME_BASE || typeAttestPartic == TypeAttestationParticuliere.AME_COMPLEMENTAIRE) {
				// Separate management refuses both AME types outright, whereas single management
				// requires one of them when mutnum is MUTNUM_AME.
				logger.warn("Impossible de facturer une situation d'AME en Gestion Séparée");
				throw new StructureIncorrecteException("Impossible de facturer une situation d'AME en Gestion Séparée");
			}
			// Blank counts as absent here, but the stored value is not trimmed, so a padded number
			// reaches the shared length and character checks with its spaces.
			if (numAMC == null || numAMC.trim().isEmpty()) {
				logger.warn("Numéro AMC obligatoire en Gestion Séparée");
				throw new StructureIncorrecteException("Numéro AMC obligatoire en Gestion Séparée");
			}
			// Any non-null mutnum is refused, even an empty string.
			if (mutnum != null) {
				logger.warn("MUTNUM interdit en Gestion Séparée");
				throw new StructureIncorrecteException("MUTNUM interdit en Gestion Séparée");
			}
			// Optional in this mode. Length is tested before content, so a 20-character value is
			// reported as too long whatever characters it holds.
			if (numEDI != null) {
				// Uppercased but not trimmed, so surrounding spaces count toward the 19
				// characters.
				numEDI = numEDI.toUpperCase();
				if (numEDI.length() > 19) {
					logger.warn("Numéro EDI ne peut excéder 19 caractères alphanumériques");
					throw new StructureIncorrecteException("Numéro EDI ne peut excéder 19 caractères alphanumériques");
				} else if (!StringUtil.estAlphaNumerique(numEDI)) {
					logger.warn("Numéro EDI doit être alphanumérique (sans caractère étendu)");
					throw new StructureIncorrecteException("Numéro EDI doit être alphanumérique (sans caractère étendu)");
				}
			}
			if (typeConv != null) {
				// Trimmed and uppercased first, so " ro" is caught as "RO" too. The length and
				// character checks for this field come later, in the shared section.
				typeConv = typeConv.trim().toUpperCase();
				if (typeConv.equals("RO")) {
					logger.warn("Valeur 'RO' interdite pour le type de convention en Gestion Séparée");
					throw new StructureIncorrecteException("Valeur 'RO' interdite pour le type de convention en Gestion Séparée");
				}
			}
			if (critSecondaire != null) {
				critSecondaire = critSecondaire.trim().toUpperCase();
				// Only the upper bound is tested, so a value that trims to empty passes.
				if (critSecondaire.length() > 3) {
					logger.warn("Critère Secondaire ne peut excéder 3 caractères en Gestion Séparée");
					throw new StructureIncorrecteException("Critère Secondaire ne peut excéder 3 caractères en Gestion Séparée");
				}
			}
			// Any non-null value is refused here, blank included, whereas single management skips
			// blank values.
			if (garanties != null) {
				logger.warn("Garanties interdites en Gestion Séparée");
				throw new StructureIncorrecteException("Garanties interdites en Gestion Séparée");
			}
			// Blank values are skipped and left untouched; non-blank ones are stored trimmed.
			if (typeContrat != null && !typeContrat.trim().isEmpty()) {
				typeContrat = typeContrat.trim();
				try {
					// Integer.parseInt accepts a leading sign, so "-1" parses and then fails the
					// range test, while "1a" goes to the NumberFormatException handler. A
					// StructureIncorrecteException thrown inside this try is not caught by that
					// handler and propagates unchanged.
					int valTypeContrat = Integer.parseInt(typeContrat);
					// Example: "95" parses to 95, passes the 0..99 test and is stopped by the
					// 90..98 test. Values accepted in this mode are 0 to 89 and 99.
					if (valTypeContrat < 0 || valTypeContrat > 99) {
						logger.warn("Type Contrat doit être strictement positif et ne peut excéder 2 positions numériques");
						throw new StructureIncorrecteException("Type Contrat doit être strictement positif et ne peut excéder 2 positions numériques");
					} else if (valTypeContrat >= 90 && valTypeContrat <= 98) {
						logger.warn("Type Contrat ne peut prendre une valeur comprise entre 90 et 98");
						throw new StructureIncorrecteException("Type Contrat ne peut prendre une valeur comprise entre 90 et 98");
					}
				} catch (NumberFormatException e) {
					logger.warn("Type Contrat non numérique");
					throw new StructureIncorrecteException("Type Contrat non numérique");
				}
			}
			// Blank values are skipped; non-blank ones are trimmed in place before the lookup.
			if (indicTrait != null && !indicTrait.trim().isEmpty()) {
				indicTrait = indicTrait.trim();
				try {
					// Used only to test that the code exists: the returned value is discarded, and
					// an unknown code surfaces as ValeurChampInterditeException, which is rethrown
					// as a structure error naming the value.
					IndicateurTraitementAMC.getFromCode(indicTrait);
				} catch (ValeurChampInterditeException e) {
					logger.warn("Indicateur de Traitement ne peut prendre la valeur [{}] en gestion séparée", indicTrait);
					throw new StructureIncorrecteException("Indicateur de Traitement ne peut prendre la valeur [" + indicTrait + "] en gestion séparée");
				}
			}
			// Optional. When present it is trimmed and uppercased in place before the checks.
			if (codeRoutage != null) {
				codeRoutage = codeRoutage.trim().toUpperCase();
				// A length of 0 or 2 passes this test, and only then is the alphanumeric check
				// reached.
				if (codeRoutage.length() != 0 && codeRoutage.length() != 2) {
					logger.warn("Code Routage doit être sur 2 positions alphanumériques ");
					throw new StructureIncorrecteException("Code Routage doit être sur 2 positions alphanumériques ");
				} else if (!StringUtil.estAlphaNumerique(codeRoutage)) {
					logger.warn("Code Routage non alphanumérique");
					throw new StructureIncorrecteException("Code Routage non alphanumérique");
				}
			}
			// Same rule as codeRoutage with a length of 0 or 3; for example " ab1" becomes "AB1"
			// and passes the length test.
			if (idHote != null) {
				idHote = idHote.trim().toUpperCase();
				if (idHote.length() != 0 && idHote.length() != 3) {
					logger.warn("Identifiant Hôte doit être sur 3 positions alphanumériques");
					throw new StructureIncorrecteException("Identifiant Hôte doit être sur 3 positions alphanumériques");
				} else if (!StringUtil.estAlphaNumerique(idHote)) {
					logger.warn("Identifiant Hôte non alphanumérique");
					throw new StructureIncorrecteException("Identifiant Hôte non alphanumérique");
				}
			}
			// After trimming and uppercasing, only the length and the presence of '@' are tested.
			if (domaine != null) {
				domaine = domaine.trim().toUpperCase();
				if (domaine.length() > 20) {
					logger.warn("Nom Domaine ne peut excéder 20 caractères");
					throw new StructureIncorrecteException("Nom Domaine ne peut excéder 20 caractères");
				} else if (domaine.contains("@")) {
					logger.warn("Nom Domaine ne peut contenir de caractère '@' (arobase)");
					throw new StructureIncorrecteException("Nom Domaine ne peut contenir de caractère '@' (arobase)");
				}
			}
			// Checked last in this branch, so a faulty addressing field is reported before an ADR
			// nature.
			if (natJustifAmc == NaturePieceJustificativeAmc.ADR) {
				logger.warn("ADR ne peut pas être utilisé comme support de droit en Gestion Séparée");
				throw new StructureIncorrecteException("ADR ne peut pas être utilisé comme support de droit en Gestion Séparée");
			}
		} else {
			// Spécifique GU
			if (mutnum == null) {
				// A null mutnum is refused. An empty string gets past this test and then fails the
				// 8-position test after trimming.
				logger.warn("MUTNUM obligatoire en Gestion Unique");
				throw new StructureIncorrecteException("MUTNUM obligatoire en Gestion Unique");
			}
			// Trimmed in place before any comparison, so " 99999997 " matches MUTNUM_CMU_AMO.
			mutnum = mutnum.trim();
			// Both length and digits are required; for example "1234567" fails on length alone.
			if (mutnum.length() != 8 || !StringUtil.estNumerique(mutnum)) {
				logger.warn("MUTNUM doit être sur 8 positions numériques");
				throw new StructureIncorrecteException("MUTNUM doit être sur 8 positions numériques");
			} else {
				// Derives typeAttestPartic from known mutnum values, overwriting any caller value
				// for the CMU and ACS numbers. A mutnum matching none of the constants leaves the
				// type unchanged.
				if (MUTNUM_CMU_AMO.equals(mutnum) || MUTNUM_CMU_AMC_GU.equals(mutnum)) {
					typeAttestPartic = TypeAttestationParticuliere.CMU_C;
				} else if (MUTNUM_SORTANT_CMU.equals(mutnum)) {
					logger.warn("Impossible de télétransmettre avec le MUTNUM {}. Vous pouvez saisir une attestation de Sortant de CMU-C", mutnum);
					throw new StructureIncorrecteException(
						"Impossible de télétransmettre avec le MUTNUM " + mutnum + ". Vous pouvez saisir une attestation de Sortant de CMU-C"
					);
				} else if (MUTNUM_AME.equals(mutnum)) {
					// Here the type is not derived: the caller must already have set one of the
					// two AME types.
					if (typeAttestPartic != TypeAttestationParticuliere.AME_BASE && typeAttestPartic != TypeAttestationParticuliere.AME_COMPLEMENTAIRE) {
						logger.warn("MUTNUM vaut {} et aucune situation d'AME spécifiée", mutnum);
						throw new StructureIncorrecteException("MUTNUM vaut " + mutnum + " et aucune situation d'AME spécifiée");
					}
				} else if (MUTNUM_ACS_A.equals(mutnum)) {
					typeAttestPartic = TypeAttestationParticuliere.ACS_A;
				} else if (MUTNUM_ACS_B.equals(mutnum)) {
					typeAttestPartic = TypeAttestationParticuliere.ACS_B;
				} else if (MUTNUM_ACS_C.equals(mutnum)) {
					typeAttestPartic = TypeAttestationParticuliere.ACS_C;
				} else if (MUTNUM_AME_ADR.equals(mutnum)) {
					// The message names MUTNUM_AME as the value to use for AME beneficiaries.
					logger.warn("Impossible de télétransmettre avec le MUTNUM {}. Pour les bénéficiaires de l'AME, il convient d'utiliser le MUTNUM {}", mutnum,
						MUTNUM_AME);
					throw new StructureIncorrecteException(
						"Impossible de télétransmettre avec le MUTNUM " + mutnum + ". Pour les bénéficiaires de l'AME, il convient d'utiliser le MUTNUM " + MUTNUM_AME
					);
				}
			}
			// Any non-null numEDI is refused in this mode, blank included.
			if (numEDI != null) {
				logger.warn("Numéro EDI interdit en Gestion Unique");
				throw new StructureIncorrecteException("Numéro EDI interdit en Gestion Unique");
			}
			// Null or blank becomes "RO". Any other value must equal "RO" after trimming and
			// uppercasing, so "ro" is accepted and stored as "RO".
			if (typeConv == null || typeConv.trim().isEmpty()) {
				typeConv = "RO";
			} else {
				typeConv = typeConv.trim().toUpperCase();
				if (!typeConv.equals("RO")) {
					logger.warn("Valeur 'RO' obligatoire pour le Type Convention en Gestion Unique (valeur fixe 'RO')");
					throw new StructureIncorrecteException("Valeur 'RO' obligatoire pour le Type Convention en Gestion Unique (valeur fixe 'RO')");
				}
			}
			// A blank value is skipped and kept as is; a non-blank one must be exactly 9 digits
			// after trimming.
			if (critSecondaire != null && !critSecondaire.trim().isEmpty()) {
				critSecondaire = critSecondaire.trim();
				if (critSecondaire.length() != 9 || !StringUtil.estNumerique(critSecondaire)) {
					logger.warn("Critère Secondaire sur 9 positions numériques (renseigné par la concaténation des codes Régime, Caisse et Centre)");
					throw new StructureIncorrecteException("Critère Secondaire sur 9 positions numériques (renseigné par la concaténation des codes Régime, Caisse et Centre)");
				}
			}
			// Example: "oonnoonn" is uppercased to "OONNOONN", has 8 characters and passes;
			// "OONNOONX" passes the length test and fails in the loop on its last character.
			if (garanties != null && !garanties.trim().isEmpty()) {
				garanties = garanties.trim().toUpperCase();
				if (garanties.length() != 8) {
					logger.warn("Garanties sur 8 positions (O ou N)");
					throw new StructureIncorrecteException("Garanties sur 8 positions (O ou N)");
				}
				// Every one of the 8 positions must be 'O' or 'N'; the loop throws at the first
				// other character.
				for (int i = 0; i < garanties.length(); i++) {
					if ((garanties.charAt(i) != 'O' && garanties.charAt(i) != 'N')) {
						logger.warn("Garanties ne peut contenir que les caractères 'O' et 'N' (8 positions)");
						throw new StructureIncorrecteException("Garanties ne peut contenir que les caractères 'O' et 'N' (8 positions)");
					}
				}
			}
			// Same parsing as in separate management, except that 99 is also refused, so only 0 to
			// 89 pass.
			if (typeContrat != null && !typeContrat.trim().isEmpty()) {
				typeContrat = typeContrat.trim();
				try {
					int valTypeContrat = Integer.parseInt(typeContrat);
					if (valTypeContrat < 0 || valTypeContrat > 99) {
						logger.warn("Type Contrat doit être strictement positif et ne peut excéder 2 positions numériques");
						throw new StructureIncorrecteException("Type Contrat doit être strictement positif et ne peut excéder 2 positions numériques");
					} else if (valTypeContrat >= 90 && valTypeContrat <= 98) {
						logger.warn("Type Contrat ne peut prendre une valeur comprise entre 90 et 98");
						throw new StructureIncorrecteException("Type Contrat ne peut prendre une valeur comprise entre 90 et 98");
					} else if (valTypeContrat == 99) {
						logger.warn("Valeur 99 du Type Contrat réservée pour l'envoi de FSE enrichie en Gestion Séparée avec OCT éclateur");
						throw new StructureIncorrecteException("Valeur 99 du Type Contrat réservée pour l'envoi de FSE enrichie en Gestion Séparée avec OCT éclateur");
					}
				} catch (NumberFormatException e) {
					logger.warn("Type Contrat non numérique");
					throw new StructureIncorrecteException("Type Contrat non numérique");
				}
			}
			// Same lookup pattern as in separate management, against IndicateurTraitementMutuelle
			// instead.
			if (indicTrait != null && !indicTrait.trim().isEmpty()) {
				indicTrait = indicTrait.trim();
				try {
					IndicateurTraitementMutuelle.getFromCode(indicTrait);
				} catch (ValeurChampInterditeException e) {
					logger.warn("Indicateur de Traitement ne peut prendre la valeur [{}] en gestion unique", indicTrait);
					throw new StructureIncorrecteException("Indicateur de Traitement ne peut prendre la valeur [" + indicTrait + "] en gestion unique");
				}
			}
			// All three addressing fields must be null; an empty string in any of them is still
			// refused.
			if (codeRoutage != null || idHote != null || domaine != null) {
				logger.warn("Informations d'adressage interdite en Gestion Unique (Code Routage, Identifiant Hote, Nom de Domaine)");
				throw new StructureIncorrecteException("Informations d'adressage interdite en Gestion Unique (Code Routage, Identifiant Hote, Nom de Domaine)");
			}
		}

		// Applies in both modes. numAMC is never trimmed or uppercased here, so the comparisons
		// below are exact. The ACS values are matched bare, with one leading zero (9 characters)
		// or with two (10 characters).
		if (numAMC != null) {
			if (numAMC.length() > 10) {
				logger.warn("Numéro AMC ne peut excéder 10 caractères alphanumériques");
				throw new StructureIncorrecteException("Numéro AMC ne peut excéder 10 caractères alphanumériques");
			} else if (!StringUtil.estAlphaNumerique(numAMC)) {
				logger.warn("Numéro AMC doit être alphanumérique (sans caractère étendu)");
				throw new StructureIncorrecteException("Numéro AMC doit être alphanumérique (sans caractère étendu)");
			} else if (MUTNUM_ACS_A.equals(numAMC) || "011111119".equals(numAMC) || "0011111119".equals(numAMC) || MUTNUM_ACS_B.equals(numAMC) || "022222228".equals(numAMC)
				|| "0022222228".equals(numAMC) || MUTNUM_ACS_C.equals(numAMC) || "033333337".equals(numAMC) || "0033333337".equals(numAMC)) {
				logger.warn("Numéro AMC ne peut prendre la valeur {}", numAMC);
				throw new StructureIncorrecteException("Numéro AMC ne peut prendre la valeur : " + numAMC);
			}
		}

		// Reached with an already normalised value in both modes; in single management it is "RO"
		// by now, which fits the 2-character limit.
		if (typeConv != null) {
			if (typeConv.length() > 2) {
				logger.warn("Type Convention ne peut excéder 2 caractères alphanumériques");
				throw new StructureIncorrecteException("Type Convention ne peut excéder 2 caractères alphanumériques");
			} else if (!StringUtil.estAlphaNumerique(typeConv)) {
				logger.warn("Type Convention doit être alphanumérique (sans caractère étendu)");
				throw new StructureIncorrecteException("Type Convention doit être alphanumérique (sans caractère étendu)");
			}
		}

		// Normalised in place in both modes before the checks; for example " ab12 " becomes
		// "AB12".
		if (numAdherent != null) {
			numAdherent = numAdherent.trim().toUpperCase();
			if (numAdherent.length() > 8) {
				logger.warn("Numéro Adhérent AMC ne peut excéder 8 caractères alphanumériques");
				throw new StructureIncorrecteException("Numéro Adhérent AMC ne peut excéder 8 caractères alphanumériques");
			} else if (!StringUtil.estAlphaNumerique(numAdherent)) {
				logger.warn("Numéro Adhérent AMC doit être alphanumérique (sans caractère étendu)");
				throw new StructureIncorrecteException("Numéro Adhérent AMC doit être alphanumérique (sans caractère étendu)");
			}
		}

		// Same pattern as numAdherent, with a 15-character limit.
		if (idAssure != null) {
			idAssure = idAssure.trim().toUpperCase();
			if (idAssure.length() > 15) {
				logger.warn("Identifiant Assuré AMC ne peut excéder 15 caractères alphanumériques");
				throw new StructureIncorrecteException("Identifiant Assuré AMC ne peut excéder 15 caractères alphanumériques");
			} else if (!StringUtil.estAlphaNumerique(idAssure)) {
				logger.warn("Identifiant Assuré AMC doit être alphanumérique (sans caractère étendu)");
				throw new StructureIncorrecteException("Identifiant Assuré AMC doit être alphanumérique (sans caractère étendu)");
			}
		}
	}

	public boolean isTopGestionSeparee() {
		return topGestionSeparee;
	}

	/**
	 * The mode set here decides which rule set verifierStructure applies and which fields must be
	 * null.
	 */
	public void setTopGestionSeparee(boolean topGestionSeparee) {
		this.topGestionSeparee = topGestionSeparee;
	}

	public TypeAttestationParticuliere getTypeAttestPartic() {
		return typeAttestPartic;
	}

	/**
	 * In single management verifierStructure may overwrite this value from the mutnum, or require
	 * an AME type when mutnum is MUTNUM_AME.
	 */
	public void setTypeAttestPartic(TypeAttestationParticuliere typeAttestPartic) {
		this.typeAttestPartic = typeAttestPartic;
	}

	public NaturePieceJustificativeAmc getNatJustifAmc() {
		return natJustifAmc;
	}

	public void setNatJustifAmc(NaturePieceJustificativeAmc natJustifAmc) {
		this.natJustifAmc = natJustifAmc;
	}

	public String getNumAMC() {
		return numAMC;
	}

	public void setNumAMC(String numAMC) {
		this.numAMC = numAMC;
	}

	public String getMutnum() {
		return mutnum;
	}

	/**
	 * Stored raw; trimming and the 8-position check happen only in verifierStructure.
	 */
	public void setMutnum(String mutnum) {
		this.mutnum = mutnum;
	}

	public String getNumEDI() {
		return numEDI;
	}

	public void setNumEDI(String numEDI) {
		this.numEDI = numEDI;
	}

	public String getTypeConv() {
		return typeConv;
	}

	/**
	 * verifierStructure may normalise this value or replace it with "RO", so getTypeConv can
	 * differ from what was set here.
	 */
	public void setTypeConv(String typeConv) {
		this.typeConv = typeConv;
	}

	public String getCritSecondaire() {
		return critSecondaire;
	}

	public void setCritSecondaire(String critSecondaire) {
		this.critSecondaire = critSecondaire;
	}

	public String getGaranties() {
		return garanties;
	}

	public void setGaranties(String garanties) {
		this.garanties = garanties;
	}

	public String getNumAdherent() {
		return numAdherent;
	}

	public void setNumAdherent(String numAdherent) {
		this.numAdherent = numAdherent;
	}

	public String getIdAssure() {
		return idAssure;
	}

	public void setIdAssure(String idAssure) {
		this.idAssure = idAssure;
	}

	public String getTypeContrat() {
		return typeContrat;
	}

	public void setTypeContrat(String typeContrat) {
		this.typeContrat = typeContrat;
	}

	public boolean isRefusAmo() {
		return refusAmo;
	}

	public void setRefusAmo(boolean refusAmo) {
		this.refusAmo = refusAmo;
	}

	public String getIndicTrait() {
		return indicTrait;
	}

	public void setIndicTrait(String indicTrait) {
		this.indicTrait = indicTrait;
	}

	public CodeAiguillageSts getAiguillageSts() {
		return aiguillageSts;
	}

	public void setAiguillageSts(CodeAiguillageSts aiguillageSts) {
		this.aiguillageSts = aiguillageSts;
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

	public String getDateDebut() {
		return dateDebut;
	}

	public void setDateDebut(String dateDebut) {
		this.dateDebut = dateDebut;
	}

	public String getDateFin() {
		return dateFin;
	}

	public void setDateFin(String dateFin) {
		this.dateFin = dateFin;
	}

	public Integer getIdConvention() {
		return idConvention;
	}

	public void setIdConvention(Integer idConvention) {
		this.idConvention = idConvention;
	}

	public Boolean getTopFseEnrichieHsv() {
		return topFseEnrichieHsv;
	}

	public void setTopFseEnrichieHsv(Boolean topFseEnrichieHsv) {
		this.topFseEnrichieHsv = topFseEnrichieHsv;
	}

	public String getNatJustifAdr() {
		return natJustifAdr;
	}

	public void setNatJustifAdr(String natJustifAdr) {
		this.natJustifAdr = natJustifAdr;
	}

	@Override
	public String toString() {
		// Prints __version and then every field in declaration order; null fields appear as
		// "null".
		return "AttestationAmc [__version=" + __version + ", topGestionSeparee=" + topGestionSeparee + ", typeAttestPartic=" + typeAttestPartic + ", natJustifAmc="
			+ natJustifAmc + ", numAMC=" + numAMC + ", mutnum=" + mutnum + ", numEDI=" + numEDI + ", typeConv=" + typeConv + ", critSecondaire=" + critSecondaire
			+ ", garanties=" + garanties + ", numAdherent=" + numAdherent + ", idAssure=" + idAssure + ", typeContrat=" + typeContrat + ", refusAmo=" + refusAmo
			+ ", indicTrait=" + indicTrait + ", aiguillageSts=" + aiguillageSts + ", codeRoutage=" + codeRoutage + ", idHote=" + idHote + ", domaine=" + domaine
			+ ", dateDebut=" + dateDebut + ", dateFin=" + dateFin + ", idConvention=" + idConvention + ", topFseEnrichieHsv=" + topFseEnrichieHsv + ", natJustifAdr="
			+ natJustifAdr + "]";
	}

	/*-------------------------------------------------------------------------------------------------------
	 *
	 * A partir d'ici, les méthodes requises pour l'externalisation
	 *
	 *-------------------------------------------------------------------------------------------------------**/

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Reads fields in exactly the order writeExternal writes them. curVersion, the writer's
		// version, decides whether the two newest fields are present. Changing the order on one
		// side only would misread every field that follows.
		int curVersion = in.readInt();
		topGestionSeparee = in.readBoolean();
		typeAttestPartic = (TypeAttestationParticuliere) in.readObject();
		natJustifAmc = (NaturePieceJustificativeAmc) in.readObject();
		numAMC = (String) in.readObject();
		mutnum = (String) in.readObject();
		numEDI = (String) in.readObject();
		typeConv = (String) in.readObject();
		critSecondaire = (String) in.readObject();
		garanties = (String) in.readObject();
		numAdherent = (String) in.readObject();
		idAssure = (String) in.readObject();
		typeContrat = (String) in.readObject();
		// Read as a primitive boolean to match writeBoolean on the write side; an object read here
		// would shift the rest of the stream.
		refusAmo = in.readBoolean();
		indicTrait = (String) in.readObject();
		aiguillageSts = (CodeAiguillageSts) in.readObject();
		codeRoutage = (String) in.readObject();
		idHote = (String) in.readObject();
		domaine = (String) in.readObject();
		dateDebut = (String) in.readObject();
		dateFin = (String) in.readObject();
		idConvention = (Integer) in.readObject();
		// A version 1 stream ends after idConvention, so topFseEnrichieHsv keeps its current
		// value, null on a fresh instance.
		if (curVersion >= 2) {
			topFseEnrichieHsv = (Boolean) in.readObject();
		}
		// Only version 3 streams carry natJustifAdr, placed after topFseEnrichieHsv.
		if (curVersion >= 3) {
			natJustifAdr = (String) in.readObject();
		}
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// Always writes __version and then every field. A new field has to be appended after
		// natJustifAdr, with __version raised and a matching version-guarded read in readExternal.
		out.writeInt(__version);
		out.writeBoolean(topGestionSeparee);
		out.writeObject(typeAttestPartic);
		out.writeObject(natJustifAmc);
		out.writeObject(numAMC);
		out.writeObject(mutnum);
		out.writeObject(numEDI);
		out.writeObject(typeConv);
		out.writeObject(critSecondaire);
		out.writeObject(garanties);
		out.writeObject(numAdherent);
		out.writeObject(idAssure);
		out.writeObject(typeContrat);
		out.writeBoolean(refusAmo);
		out.writeObject(indicTrait);
		out.writeObject(aiguillageSts);
		out.writeObject(codeRoutage);
		out.writeObject(idHote);
		out.writeObject(domaine);
		out.writeObject(dateDebut);
		out.writeObject(dateFin);
		out.writeObject(idConvention);
		out.writeObject(topFseEnrichieHsv);
		out.writeObject(natJustifAdr);
	}

	/*-------------------------------------------------------------------------------------------------------
	 *
	 * A partir d'ici, les méthodes requises pour JiBX
	 *
	 *-------------------------------------------------------------------------------------------------------**/

	static final public String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.facture.JiBX_AttestAMCFactory|com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory|com.welnovia.areafse.commons.dto.referentiel.JiBX_CriteresConventionsFactory|";

	/**
	 * Store accessors used by the JiBX binding code when unmarshalling. Each one assigns its field
	 * directly, so no normalisation or check happens until verifierStructure is called.
	 */
	public void JiBX_access_store_natJustifAmc_1_0(NaturePieceJustificativeAmc value) {

		this.natJustifAmc = value;

	}

	public void JiBX_access_store_topGestionSeparee_1_0(boolean value) {

		this.topGestionSeparee = value;

	}

	public void JiBX_access_store_typeAttestPartic_1_0(TypeAttestationParticuliere value) {

		this.typeAttestPartic = value;

	}

	public void JiBX_access_store_numAMC_1_0(String value) {

		this.numAMC = value;

	}

	public void JiBX_access_store_mutnum_1_0(String value) {

		this.mutnum = value;

	}

	public void JiBX_access_store_numEDI_1_0(String value) {

		this.numEDI = value;

	}

	public void JiBX_access_store_typeConv_1_0(String value) {

		this.typeConv = value;

	}

	public void JiBX_access_store_critSecondaire_1_0(String value) {

		this.critSecondaire = value;

	}

	public void JiBX_access_store_garanties_1_0(String value) {

		this.garanties = value;

	}

	public void JiBX_access_store_numAdherent_1_0(String value) {

		this.numAdherent = value;

	}

	public void JiBX_access_store_idAssure_1_0(String value) {

		this.idAssure = value;

	}

	public void JiBX_access_store_typeContrat_1_0(String value) {

		this.typeContrat = value;

	}

	public void JiBX_access_store_refusAmo_1_0(boolean value) {

		this.refusAmo = value;

	}

	public void JiBX_access_store_indicTrait_1_0(String value) {

		this.indicTrait = value;

	}

	public void JiBX_access_store_aiguillageSts_1_0(CodeAiguillageSts value) {

		this.aiguillageSts = value;

	}

	public void JiBX_access_store_codeRoutage_1_0(String value) {

		this.codeRoutage = value;

	}

	public void JiBX_access_store_idHote_1_0(String value) {

		this.idHote = value;

	}

	public void JiBX_access_store_domaine_1_0(String value) {

		this.domaine = value;

	}

	public void JiBX_access_store_dateDebut_1_0(String value) {

		this.dateDebut = value;

	}

	public void JiBX_access_store_dateFin_1_0(String value) {

		this.dateFin = value;

	}

	public void JiBX_access_store_idConvention_1_0(Integer value) {

		this.idConvention = value;

	}

	public void JiBX_access_store_topFseEnrichieHsv_1_0(Boolean value) {

		this.topFseEnrichieHsv = value;

	}

	/**
	 * Load accessors used by JiBX when marshalling. They return the raw fields, so the output
	 * reflects whatever normalisation verifierStructure has already applied.
	 */
	public NaturePieceJustificativeAmc JiBX_access_load_natJustifAmc_1_0() {

		return this.natJustifAmc;

	}

	public boolean JiBX_access_load_topGestionSeparee_1_0() {

		return this.topGestionSeparee;

	}

	public TypeAttestationParticuliere JiBX_access_load_typeAttestPartic_1_0() {

		return this.typeAttestPartic;

	}

	public String JiBX_access_load_numAMC_1_0() {

		return this.numAMC;

	}

	public String JiBX_access_load_mutnum_1_0() {

		return this.mutnum;

	}

	public String JiBX_access_load_numEDI_1_0() {

		return this.numEDI;

	}

	public String JiBX_access_load_typeConv_1_0() {

		return this.typeConv;

	}

	public String JiBX_access_load_critSecondaire_1_0() {

		return this.critSecondaire;

	}

	public String JiBX_access_load_garanties_1_0() {

		return this.garanties;

	}

	public String JiBX_access_load_numAdherent_1_0() {

		return this.numAdherent;

	}

	public String JiBX_access_load_idAssure_1_0() {

		return this.idAssure;

	}

	public String JiBX_access_load_typeContrat_1_0() {

		return this.typeContrat;

	}

	public boolean JiBX_access_load_refusAmo_1_0() {

		return this.refusAmo;

	}

	public String JiBX_access_load_indicTrait_1_0() {

		return this.indicTrait;

	}

	public CodeAiguillageSts JiBX_access_load_aiguillageSts_1_0() {

		return this.aiguillageSts;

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

	public String JiBX_access_load_dateDebut_1_0() {

		return this.dateDebut;

	}

	public String JiBX_access_load_dateFin_1_0() {

		return this.dateFin;

	}

	public Integer JiBX_access_load_idConvention_1_0() {

		return this.idConvention;

	}

	public Boolean JiBX_access_load_topFseEnrichieHsv_1_0() {

		return this.topFseEnrichieHsv;

	}

}
