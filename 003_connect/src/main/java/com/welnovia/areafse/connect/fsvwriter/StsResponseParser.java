/*
 * Walks the groups of an STS reply held in a native memory zone and copies their data into an
 * invoice and into an InteractionResult. parseFacture reads groups in pairs through SgdNative: a
 * data group is held in current and must be followed by a group 3790, held in next, that lists the
 * fields of that data group. By group number it calls one of the private read methods, which build
 * a DTO from the fields of current. It hands that DTO, with the list from readFieldList, to a
 * writer that updates the invoice, or it files diagnostics and formula descriptions in the result.
 * The read methods rely on current and next as the loop sets them, so they must be called inside
 * the loop after both readNextGroup calls. A missing group ends the walk, a missing field becomes
 * a FatalError, and a malformed count or prestation number becomes a ZoneMemoireStsException.
 */
package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.dto.facture.DonneesComplementaireAdditionnelles;
import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.ForcageAmc;
import com.welnovia.areafse.commons.dto.facture.ForcageFacture;
import com.welnovia.areafse.commons.dto.facture.InfoPrestation;
import com.welnovia.areafse.commons.dto.facture.ModuleTarificationComplementaire;
import com.welnovia.areafse.commons.dto.facture.OrganismeAmc;
import com.welnovia.areafse.commons.dto.facture.TotalFacture;
import com.welnovia.areafse.commons.dto.sts.ContexteTarifAMC;
import com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC;
import com.welnovia.areafse.commons.dto.sts.LibelleFormulePrestaAMC;
import com.welnovia.areafse.commons.dto.sts.ParamFormule;
import com.welnovia.areafse.commons.dto.sts.TamponAMC;
import com.welnovia.areafse.commons.enums.ComplementPrestation;
import com.welnovia.areafse.commons.enums.QualificatifDepense;
import com.welnovia.areafse.commons.enums.TypeParamFormule;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.GroupeAbsentException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.commons.exception.ZoneMemoireStsException;
import com.welnovia.areafse.commons.sts.DescriptionFormuleAmc;
import com.welnovia.areafse.commons.sts.DescriptionParamFormule;
import com.welnovia.areafse.connect.diagnostic.Diagnostic;
import com.welnovia.areafse.connect.diagnostic.fieldgroup.ContexteTarifAmcWriter;
import com.welnovia.areafse.connect.diagnostic.fieldgroup.DonneesComplementaireWriter;
import com.welnovia.areafse.connect.diagnostic.fieldgroup.ForcageAmcWriter;
import com.welnovia.areafse.connect.diagnostic.fieldgroup.ForcageFactureWriter;
import com.welnovia.areafse.connect.diagnostic.fieldgroup.FormulePrestaAmcWriter;
import com.welnovia.areafse.connect.diagnostic.fieldgroup.InfoPrestationWriter;
import com.welnovia.areafse.connect.diagnostic.fieldgroup.LibelleFormulePrestaWriter;
import com.welnovia.areafse.connect.diagnostic.fieldgroup.ModuleTarifComplWriter;
import com.welnovia.areafse.connect.diagnostic.fieldgroup.OrganismeAmcWriter;
import com.welnovia.areafse.connect.diagnostic.fieldgroup.TamponAmcWriter;
import com.welnovia.areafse.connect.diagnostic.fieldgroup.TotalFactureWriter;
import com.welnovia.areafse.connect.interaction.InteractionResult;

import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe gérant l'analyse de la réponse des STS pour une facture.
 */
final class StsResponseParser {

	/**
	 * Journaliseur.
	 */
	private final static Logger LOG = LoggerFactory.getLogger(StsResponseParser.class.getName());

	/**
	 * Identificateur du groupe 107.
	 */
	private final static int GROUP_107 = 107;

	/**
	 * Identificateur du groupe 108.
	 */
	private final static int GROUP_108 = 108;

	/**
	 * Identificateur du groupe 109.
	 */
	private final static int GROUP_109 = 109;

	/**
	 * Identificateur du groupe 111.
	 */
	private final static int GROUP_111 = 111;

	/**
	 * Identificateur du groupe 1321 : organisme AMC.
	 */
	private final static int GROUP_1321 = 1321;

	/**
	 * Identificateur du groupe 1330 : données complémentaires additionnelles.
	 */
	private final static int GROUP_1330 = 1330;

	/**
	 * Identificateur du groupe 1440 : forçage facture.
	 */
	private final static int GROUP_1440 = 1440;

	/**
	 * Identificateur du groupe 1450 : module de tarification complémentaire.
	 */
	private final static int GROUP_1450 = 1450;

	/**
	 * Identificateur du groupe 1610 : informations prestations.
	 */
	private final static int GROUP_1610 = 1610;

	/**
	 * Identificateur du groupe 1910 : total facture.
	 */
	private final static int GROUP_1910 = 1910;

	/**
	 * Identificateur du groupe 2010 : forçage AMC sur prestation.
	 */
	private final static int GROUP_2010 = 2010;

	/**
	 * Identificateur du groupe 3700 : contexte tarifaire AMC.
	 */
	private final static int GROUP_3700 = 3700;

	/**
	 * Identificateur du groupe 3710 : formule prestation AMC.
	 */
	private final static int GROUP_3710 = 3710;

	/**
	 * Identificateur du groupe 3715 : libelle formule AMC associe a une prestation.
	 */
	private final static int GROUP_3715 = 3715;

	/**
	 * Identificateur du groupe 3750 : diagnostic AMC.
	 */
	private final static int GROUP_3750 = 3750;

	/**
	 * Identificateur du groupe 3760 : description formule AMC.
	 */
	private final static int GROUP_3760 = 3760;

	/**
	 * Identificateur du groupe 3770 : tampon AMC.
	 */
	private final static int GROUP_3770 = 3770;

	/**
	 * Identificateur du groupe 3790 : liste des champs du groupe qui le précède.
	 */
	private final static int GROUP_3790 = 3790;

	/**
	 * Identificateur de la zone de mémoire où se trouve la réponse.
	 */
	private int zoneId;

	/**
	 * Occurence courante du groupe analysé de la réponse de la CPS.
	 */
	private GroupPosition current;

	/**
	 * Occurence suivante du groupe analysé de la réponse de la CPS.
	 */
	private GroupPosition next;

	/**
	 * Constructeur.
	 * @param zoneId Identificateur de la zone de mémoire
	 */
	StsResponseParser(int zoneId) {
		// The zone id is passed unchanged to every SgdNative call, so one parser instance reads
		// one reply zone.
		this.zoneId = zoneId;
		this.current = new GroupPosition(0, 0);
		// next is the position that the first readNextGroup call in parseFacture starts from.
		// parseFacture does not reset these fields, so they carry over if it is called again on
		// the same instance.
		this.next = new GroupPosition(0, 0);
	}

	/**
	 * Analyse les données dans la zone mémoire des STS et les renvoie triées dans l'<code>InteractionResult</code>. Insère
	 * les données renvoyées dans la facture transmise en paramètre.
	 * @param facture Facture
	 * @return InteractionResult correspondant à la facture
	 */
	final InteractionResult parseFacture(FactureDto facture) {
		// One slot per prestation of the invoice. The per-prestation arrays and lists below are
		// indexed by the 1-based prestation number minus one, so those numbers must lie between 1
		// and the prestation count.
		final InteractionResult interactionResult = new InteractionResult(facture.getPrestations().size());
		try {
			while (true) {
				try {
					// The next data group is searched from the previous field-list group, then its
					// own field-list group is read after it. For a zone holding 1321, 3790, 1610,
					// 3790, the first pass gives current 1321 and next 3790. The second pass
					// starts after that 3790 and gives 1610 and the second 3790.
					current = SgdNative.readNextGroup(zoneId, next);
					next = SgdNative.readNextGroup(zoneId, current);
					// Every data group must be immediately followed by a 3790, because
					// readFieldList takes the field list from next.
					if(next.getGroupId() != GROUP_3790) {
						LOG.warn("Erreur de structure dans le retour des STS, l'occurence {} du groupe {} est suivi par un groupe {} "
								+ "(au lieu de 3790)", current.getOccurrence(), current.getGroupId(), next.getGroupId());
						throw new ZoneMemoireStsException("Erreur de structure dans le retour des STS, l'occurence " + current.getOccurrence() + " du groupe " +
								current.getGroupId() + " est suivi par un groupe " + next.getGroupId() + " (au lieu de 3790)");
					}
				} catch (GroupeAbsentException e) {
					// Finding no further group ends the walk normally. This also happens when a
					// data group is found but nothing follows it; that last group is then not
					// processed.
					break;
				}

				switch (current.getGroupId()) {
				// These groups are skipped together with their 3790 group, and none of their
				// fields are read.
				case GROUP_107:
				case GROUP_108:
				case GROUP_109:
				case GROUP_111:
					break;
				case GROUP_1321:
					// Invoice-level groups pass null as the prestation index. The DTO is read from
					// current and the field list from next before process is called.
					OrganismeAmcWriter organismeAmcWriter = new OrganismeAmcWriter(readOrganismeAmc(), readFieldList());
					organismeAmcWriter.process(facture, null);
					break;
				case GROUP_1330:
					DonneesComplementaireWriter donneesComplementaireWriter = new DonneesComplementaireWriter(readDonneesComplementaires(), readFieldList());
					donneesComplementaireWriter.process(facture, null);
					break;
				case GROUP_1440:
					ForcageFactureWriter forcageFactureWriter = new ForcageFactureWriter(readForcageFacture(), readFieldList());
					forcageFactureWriter.process(facture, null);
					break;
				case GROUP_1450:
					ModuleTarifComplWriter moduleTarifComplWriter = new ModuleTarifComplWriter(readModuleTarification(), readFieldList());
					moduleTarifComplWriter.process(facture, null);
					break;
				case GROUP_1610:
					// Field 1 of prestation-level groups holds the 1-based prestation number; for
					// example "0003" becomes index 2. The field is read outside the inner try, so
					// an absent field reaches the outer catch and becomes a FatalError.
					String prestaNum = SgdNative.readField(zoneId, current, 1, 4);
					try {
						InfoPrestationWriter infoPrestationWriter = new InfoPrestationWriter(readInfoPrestation(), readFieldList());
						infoPrestationWriter.process(facture, Integer.parseInt(prestaNum) - 1);
					} catch (NumberFormatException e) {
						LOG.warn("Le numéro de prestation n'est pas numérique dans l'occurence {} du groupe {}", current.getOccurrence(), current.getGroupId());
						throw new ZoneMemoireStsException("Le numéro de prestation n'est pas numérique dans l'occurence " + current.getOccurrence() +
								" du groupe " + current.getGroupId());
					}
					break;
				case GROUP_1910:
					TotalFactureWriter totalFactureWriter = new TotalFactureWriter(readTotalFacture(), readFieldList());
					totalFactureWriter.process(facture, null);
					break;
				case GROUP_2010:
					// This reuses the variable declared in the 1610 case, because all cases of the
					// switch share one scope.
					prestaNum = SgdNative.readField(zoneId, current, 1, 4);
					try {
						ForcageAmcWriter forcageAmcWriter = new ForcageAmcWriter(readForcageAmc(), readFieldList());
						forcageAmcWriter.process(facture, Integer.parseInt(prestaNum) - 1);
					} catch (NumberFormatException e) {
						LOG.warn("Le numéro de prestation n'est pas numérique dans l'occurence {} du groupe {}", current.getOccurrence(), current.getGroupId());
						throw new ZoneMemoireStsException("Le numéro de prestation n'est pas numérique dans l'occurence " + current.getOccurrence() +
								" du groupe " + current.getGroupId());
					}
					break;
				case GROUP_3700:
					ContexteTarifAmcWriter contexteTarifAmcWriter = new ContexteTarifAmcWriter(readContexteTarifAmc(), readFieldList());
					contexteTarifAmcWriter.process(facture, null);
					break;
				case GROUP_3710:
					prestaNum = SgdNative.readField(zoneId, current, 1, 4);
					try {
						FormulePrestaAmcWriter formulePrestaAmcWriter = new FormulePrestaAmcWriter(readFormulePrestaAmc(), readFieldList());
						formulePrestaAmcWriter.process(facture,Integer.parseInt(prestaNum) - 1);
					} catch (NumberFormatException e) {
						LOG.warn("Le numéro de prestation n'est pas numérique dans l'occurence {} du groupe {}", current.getOccurrence(), current.getGroupId());
						throw new ZoneMemoireStsException("Le numéro de prestation n'est pas numérique dans l'occurence " + current.getOccurrence() +
								" du groupe " + current.getGroupId());
					}
					break;
				case GROUP_3715:
					prestaNum = SgdNative.readField(zoneId, current, 1, 4);
					try {
						LibelleFormulePrestaWriter libelleFormulePrestaWriter = new LibelleFormulePrestaWriter(readLibelleFormulePresta(), readFieldList());
						libelleFormulePrestaWriter.process(facture, Integer.parseInt(prestaNum) - 1);
					} catch (NumberFormatException e) {
						LOG.warn("Le numéro de prestation n'est pas numérique dans l'occurence {} du groupe {}", current.getOccurrence(), current.getGroupId());
						throw new ZoneMemoireStsException("Le numéro de prestation n'est pas numérique dans l'occurence " + current.getOccurrence() +
								" du groupe " + current.getGroupId());
					}
					break;
				case GROUP_3750:
					Diagnostic diag = readDiagnostic();
					// Un numéro de prestation à 0 désigne un diagnostic portant sur la facture
					if(diag.getNumPresta() == 0) {
						// For an invoice-level diagnostic, a code starting with 3 or 4 marks the
						// whole invoice as needing assistance. Any other code is only recorded.
						if(diag.getCode().startsWith("3") || diag.getCode().startsWith("4")) {
							interactionResult.setAssistanceRequise(true);
						}
						interactionResult.getInteractionsGlobales().add(diag);
					} else {
						if(diag.getCode().startsWith("3") || diag.getCode().startsWith("4")) {
							// The same prefix rule flags only the prestation concerned. For
							// example, a code beginning with 4 with numPresta 2 sets
							// appelsPrestations[1] and adds the diagnostic to entry 1 of
							// interactionsPrestations.
							interactionResult.getAppelsPrestations()[diag.getNumPresta() - 1] = true;
						}
						((List) interactionResult.getInteractionsPrestations().get(diag.getNumPresta() - 1)).add(diag);
					}
					break;
				case GROUP_3760:
					DescriptionFormuleAmc descriptionFormuleAmc = readDescriptionFormuleAmc();
					// Formula descriptions are split the same way as diagnostics, with 0 meaning
					// invoice-level, but they set no flag.
					if(descriptionFormuleAmc.getNumPresta() == 0) {
						interactionResult.getParametresGlobaux().add(descriptionFormuleAmc);
					} else {
						((List) interactionResult.getParametresPrestations().get(descriptionFormuleAmc.getNumPresta() - 1)).add(descriptionFormuleAmc);
					}
					break;
				case GROUP_3770:
					TamponAmcWriter tamponAmcWriter = new TamponAmcWriter(readTamponAmc(), readFieldList());
					tamponAmcWriter.process(facture, null);
					break;
				// Reaching this case means that both current and next are 3790, since the check
				// above already required next to be one.
				case GROUP_3790:
					LOG.warn("Présence de deux occurences du groupe 3790 consécutives dans la zone de mémoire ({}-{} {}-{})",
							current.getOccurrence(), current.getGroupId(), next.getOccurrence(), next.getGroupId());
					throw new ZoneMemoireStsException("Présence de deux occurences du groupe 3790 consécutives dans la zone de mémoire (" +
							(current.getOccurrence() + "-" + current.getGroupId() + " " + next.getOccurrence() + "-" + next.getGroupId()) + ")");
				// Any group number not listed aborts the whole parse, so handling another group
				// needs its own case here.
				default:
					LOG.warn("Présence d'un groupe n°{} non gérée lors de l'extraction des données de la CPS", current.getGroupId());
					throw new ZoneMemoireStsException("Présence d'un groupe n°" + current.getGroupId() + " non gérée lors de l'extraction des données de la CPS");
				}
			}
		} catch (GroupeAbsentException e) {
			// A GroupeAbsentException raised directly in the switch, such as by the
			// prestation-number reads, ends up here. The read methods and readFieldList convert
			// their own before returning.
			LOG.error("Occurence {} du groupe {} inaccessible", current.getOccurrence(), current.getGroupId());
			throw new FatalError("Occurence " + current.getOccurrence() + " du groupe " + current.getGroupId() + " inaccessible");
		}
		// Reached only when the walk stopped because no further group was found.
		return interactionResult;
	}

	/**
	 * Lit les données du groupe 3790 qui suit le groupe courant et renvoie la liste des champs qu'il énumère.
	 * @return liste des champs
	 */
	private List<String> readFieldList() {
		// Group 3790 holds a count in field 1 (size 4), then one size-2 entry per listed field.
		// For example, a count of "0003" reads fields 2, 3 and 4, and a count of zero or below
		// gives an empty list. It reads from next, so it must be called while next is still the
		// 3790 paired with current.
		final List<String> result = new LinkedList<String>();
		try {
			// Integer.parseInt does not trim, so a count padded with spaces fails and is reported
			// as a ZoneMemoireStsException.
			final int numTotField = Integer.parseInt(SgdNative.readField(zoneId, next, 1, 4));
			for(int i = 0; i < numTotField; i++) {
				result.add(SgdNative.readField(zoneId, next, i + 2, 2));
			}
		} catch (NumberFormatException e) {
			LOG.warn("Le nombre de champs n'est pas numérique dans l'occurence {} du groupe {} renvoyé par les STS", next.getOccurrence(), GROUP_3790);
			throw new ZoneMemoireStsException("Le nombre de champs n'est pas numérique dans l'occurence " + next.getOccurrence() + " du groupe " +
					GROUP_3790 + " renvoyé par les STS");
		} catch (GroupeAbsentException e) {
			LOG.error("Occurence {} du groupe {} inaccessible", next.getOccurrence(), GROUP_3790);
			throw new FatalError("Occurence " + next.getOccurrence() + " du groupe " + GROUP_3790 + " inaccessible");
		}
		return result;
	}

	/**
	 * Lit les données du « groupe organisme AMC » dans la réponse des STS et les retourne dans un objet
	 * <code>OrganismeAmc</code>.
	 * @return organisme AMC
	 */
	private OrganismeAmc readOrganismeAmc() {
		// Fields 1 to 13 are copied in order as raw, untrimmed strings, each with its own size
		// argument. Any absent field aborts with a FatalError rather than leaving that property
		// empty.
		final OrganismeAmc result = new OrganismeAmc();
		try {
			result.setTypeContrat(SgdNative.readField(zoneId, current, 1, 2));
			result.setNumOC(SgdNative.readField(zoneId, current, 2, 10));
			result.setNumAdherent(SgdNative.readField(zoneId, current, 3, 8));
			result.setDonneesAmc1(SgdNative.readField(zoneId, current, 4, 16));
			result.setDonneesAmc2(SgdNative.readField(zoneId, current, 5, 4));
			result.setNumEDI(SgdNative.readField(zoneId, current, 6, 19));
			result.setCodeApplication(SgdNative.readField(zoneId, current, 7, 2));
			result.setCodeRoutage(SgdNative.readField(zoneId, current, 8, 2));
			result.setDomaine(SgdNative.readField(zoneId, current, 9, 20));
			result.setIndicTrait(SgdNative.readField(zoneId, current, 10, 2));
			result.setIdHote(SgdNative.readField(zoneId, current, 11, 3));
			result.setIdAssure(SgdNative.readField(zoneId, current, 12, 15));
			result.setZoneSupplNonCert(SgdNative.readField(zoneId, current, 13, 7));
		} catch (GroupeAbsentException e) {
			LOG.error("Occurence {} du groupe {} inaccessible", current.getOccurrence(), current.getGroupId());
			throw new FatalError("Occurence " + current.getOccurrence() + " du groupe " + current.getGroupId() + " inaccessible");
		}
		return result;
	}

	/**
	 * Lit les données du « groupe données complémentaires additionnelles » dans la réponse des STS et les retourne dans un objet
	 * <code>DonneesComplementaireAdditionnelles</code>.
	 * @return données complémentaires additionnelles
	 */
	private DonneesComplementaireAdditionnelles readDonneesComplementaires() {
		// Three raw string fields, with the same abort-on-absent rule as the other read methods.
		final DonneesComplementaireAdditionnelles result = new DonneesComplementaireAdditionnelles();
		try {
			result.setNumOpReglement(SgdNative.readField(zoneId, current, 1, 10));
			result.setContextConv(SgdNative.readField(zoneId, current, 2, 34));
			result.setZoneSupplCert(SgdNative.readField(zoneId, current, 3, 48));
		} catch (GroupeAbsentException e) {
			LOG.error("Occurence {} du groupe {} inaccessible", current.getOccurrence(), current.getGroupId());
			throw new FatalError("Occurence " + current.getOccurrence() + " du groupe " + current.getGroupId() + " inaccessible");
		}
		return result;
	}

	/**
	 * Lit les données du « groupe forçage facture » dans la réponse des STS et les retourne dans un objet
	 * <code>ForcageFacture</code>.
	 * @return forçage facture
	 */
	private ForcageFacture readForcageFacture() {
		// Three raw string fields, none of them parsed, so any content is accepted.
		final ForcageFacture result = new ForcageFacture();
		try {
			result.setForcageAmo(SgdNative.readField(zoneId, current, 1, 1));
			result.setForcageAmc(SgdNative.readField(zoneId, current, 2, 4));
			result.setNumVerRefSRT(SgdNative.readField(zoneId, current, 3, 4));
		} catch (GroupeAbsentException e) {
			LOG.error("Occurence {} du groupe {} inaccessible", current.getOccurrence(), current.getGroupId());
			throw new FatalError("Occurence " + current.getOccurrence() + " du groupe " + current.getGroupId() + " inaccessible");
		}
		return result;
	}

	/**
	 * Lit les données du « groupe module tarification complémentaire » dans la réponse des STS et les retourne dans un objet
	 * <code>ModuleTarificationComplementaire</code>.
	 * @return module tarification complémentaire
	 */
	private ModuleTarificationComplementaire readModuleTarification() {
		// Two raw string fields, with no parsing or validation.
		final ModuleTarificationComplementaire result = new ModuleTarificationComplementaire();
		try {
			result.setIdentModuleSts(SgdNative.readField(zoneId, current, 1, 1));
			result.setVerTableModuleSts(SgdNative.readField(zoneId, current, 2, 4));
		} catch (GroupeAbsentException e) {
			LOG.error("Occurence {} du groupe {} inaccessible", current.getOccurrence(), current.getGroupId());
			throw new FatalError("Occurence " + current.getOccurrence() + " du groupe " + current.getGroupId() + " inaccessible");
		}
		return result;
	}

	/**
	 * Lit les données du « groupe information prestation » dans la réponse des STS et les retourne dans un objet
	 * <code>InfoPrestation</code>.
	 * @return information prestation
	 */
	private InfoPrestation readInfoPrestation() {
		final InfoPrestation result = new InfoPrestation();
		try {
			// Field 1, the prestation number, is skipped here because parseFacture already read it
			// to choose the prestation.
			result.setDateExec(SgdNative.readField(zoneId, current, 2, 12));
			// Only the exact value "1" gives true; a blank or any other value gives false.
			result.setLieuExec("1".equals(SgdNative.readField(zoneId, current, 3, 1)));
			result.setCodePresta(SgdNative.readField(zoneId, current, 4, 4).trim());
			try {
				// An unknown code leaves the complement null instead of failing the group.
				result.setComplPresta(ComplementPrestation.getFromCode(SgdNative.readField(zoneId, current, 5, 1)));
			} catch (ValeurChampInterditeException e) {
				result.setComplPresta(null);
			}
			try {
				// Integer.parseInt does not trim, so a blank or space-padded field fails to parse.
				// mtHono here and baseRemb below then default to 0, while the other numeric fields
				// of this group default to null.
				result.setMtHono(Integer.parseInt(SgdNative.readField(zoneId, current, 6, 7)));
			} catch (NumberFormatException e) {
				result.setMtHono(0);
			}
			try {
				result.setQualDep(QualificatifDepense.getFromCode(SgdNative.readField(zoneId, current, 7, 1)));
			} catch (ValeurChampInterditeException e) {
				result.setQualDep(null);
			}
			try {
				result.setCoeff(Integer.parseInt(SgdNative.readField(zoneId, current, 8, 6)));
			} catch (NumberFormatException e) {
				result.setCoeff(null);
			}
			try {
				result.setQuantite(Integer.parseInt(SgdNative.readField(zoneId, current, 9, 2)));
			} catch (NumberFormatException e) {
				result.setQuantite(null);
			}
			try {
				result.setDenombrement(Integer.parseInt(SgdNative.readField(zoneId, current, 10, 2)));
			} catch (NumberFormatException e) {
				result.setDenombrement(null);
			}
			try {
				result.setPrixUnit(Integer.parseInt(SgdNative.readField(zoneId, current, 11, 7)));
			} catch (NumberFormatException e) {
				result.setPrixUnit(null);
			}
			try {
				// Like mtHono, this field falls back to 0, not null.
				result.setBaseRemb(Integer.parseInt(SgdNative.readField(zoneId, current, 12, 7)));
			} catch (NumberFormatException e) {
				result.setBaseRemb(0);
			}
			try {
				result.setTaux(Integer.parseInt(SgdNative.readField(zoneId, current, 13, 3)));
			} catch (NumberFormatException e) {
				result.setTaux(null);
			}
			try {
				result.setMtRembAmo(Integer.parseInt(SgdNative.readField(zoneId, current, 14, 7)));
			} catch (NumberFormatException e) {
				result.setMtRembAmo(null);
			}
			try {
				result.setMtTheoAmc(Integer.parseInt(SgdNative.readField(zoneId, current, 15, 7)));
			} catch (NumberFormatException e) {
				result.setMtTheoAmc(null);
			}
			try {
				result.setMtMajoTMAssur(Integer.parseInt(SgdNative.readField(zoneId, current, 16, 7)));
			} catch (NumberFormatException e) {
				result.setMtMajoTMAssur(null);
			}
		} catch (GroupeAbsentException e) {
			LOG.error("Occurence {} du groupe {} inaccessible", current.getOccurrence(), current.getGroupId());
			throw new FatalError("Occurence " + current.getOccurrence() + " du groupe " + current.getGroupId() + " inaccessible");
		}
		return result;
	}

	/**
	 * Lit les données du « groupe total facture » dans la réponse des STS et les retourne dans un objet
	 * <code>TotalFacture</code>.
	 * @return total facture
	 */
	private TotalFacture readTotalFacture() {
		final TotalFacture result = new TotalFacture();
		try {
			// Field 1 is read only for its presence. If it is absent, the whole group fails with a
			// FatalError even though its value is never used.
			SgdNative.readField(zoneId, current, 1, 3); // Champ 1 lu sans être exploité
			try {
				// Each total defaults to 0 when its field is not a plain integer, so a blank total
				// cannot be told apart from a real zero.
				result.setTotalFacture(Integer.parseInt(SgdNative.readField(zoneId, current, 2, 8)));
			} catch (NumberFormatException e) {
				result.setTotalFacture(0);
			}
			try {
				result.setTotalRemboursableAmo(Integer.parseInt(SgdNative.readField(zoneId, current, 3, 8)));
			} catch (NumberFormatException e) {
				result.setTotalRemboursableAmo(0);
			}
			try {
				result.setTotalParticipationAssure(Integer.parseInt(SgdNative.readField(zoneId, current, 4, 8)));
			} catch (NumberFormatException e) {
				result.setTotalParticipationAssure(0);
			}
			try {
				result.setTotalTheoriqueRemboursableAmc(Integer.parseInt(SgdNative.readField(zoneId, current, 5, 8)));
			} catch (NumberFormatException e) {
				result.setTotalTheoriqueRemboursableAmc(0);
			}
			try {
				result.setTotalRemboursableAmc(Integer.parseInt(SgdNative.readField(zoneId, current, 6, 8)));
			} catch (NumberFormatException e) {
				result.setTotalRemboursableAmc(0);
			}
		} catch (GroupeAbsentException e) {
			LOG.error("Occurence {} du groupe {} inaccessible", current.getOccurrence(), current.getGroupId());
			throw new FatalError("Occurence " + current.getOccurrence() + " du groupe " + current.getGroupId() + " inaccessible");
		}
		return result;
	}

	/**
	 * Lit les données du « groupe forçage AMC sur prestations » dans la réponse des STS et les retourne dans un objet
	 * <code>ForcageAmc</code>.
	 * @return forçage AMC
	 */
	private ForcageAmc readForcageAmc() {
		final ForcageAmc result = new ForcageAmc();
		try {
			// Field 1 holds the prestation number already read by parseFacture, so only field 2 is
			// taken.
			result.setIndForcageAmc(SgdNative.readField(zoneId, current, 2, 1));
		} catch (GroupeAbsentException e) {
			LOG.error("Occurence {} du groupe {} inaccessible", current.getOccurrence(), current.getGroupId());
			throw new FatalError("Occurence " + current.getOccurrence() + " du groupe " + current.getGroupId() + " inaccessible");
		}
		return result;
	}

	/**
	 * Lit les données du « groupe contexte tarifaire AMC » dans la réponse des STS et les retourne dans un objet
	 * <code>ContexteTarifAMC</code>.
	 * @return contexte tarif AMC
	 */
	private ContexteTarifAMC readContexteTarifAmc() {
		final ContexteTarifAMC result = new ContexteTarifAMC();
		try {
			// Only "1" sets topCMU; anything else, blank included, gives false.
			if("1".equals(SgdNative.readField(zoneId, current, 1, 1))) {
				result.setTopCMU(true);
			} else {
				result.setTopCMU(false);
			}
			final String topMedRef = SgdNative.readField(zoneId, current, 2, 1);
			// This is three-valued: "O" gives TRUE, "N" gives FALSE, and any other value, such as
			// a blank, leaves null.
			if("O".equals(topMedRef)) {
				result.setTopMedReferent(Boolean.TRUE);
			} else if("N".equals(topMedRef)) {
				result.setTopMedReferent(Boolean.FALSE);
			} else {
				result.setTopMedReferent(null);
			}
		} catch (GroupeAbsentException e) {
			LOG.error("Occurence {} du groupe {} inaccessible", current.getOccurrence(), current.getGroupId());
			throw new FatalError("Occurence " + current.getOccurrence() + " du groupe " + current.getGroupId() + " inaccessible");
		}
		return result;
	}

	/**
	 * Lit les données du « groupe formule prestation AMC » dans la réponse des STS et les retourne dans un objet
	 * <code>FormulePrestaAMC</code>.
	 * @return formule prestation AMC
	 */
	private FormulePrestaAMC readFormulePrestaAmc() {
		final FormulePrestaAMC result = new FormulePrestaAMC();
		try {
			// Field 1 is the prestation number handled by parseFacture. Field 3 is read but its
			// value is not used.
			result.setIdFormule(SgdNative.readField(zoneId, current, 2, 3));
			SgdNative.readField(zoneId, current, 3, 2); // Champ 3 lu sans être exploité
			result.setParametres(new LinkedList<ParamFormule>());
			int i = 0;
			// Les paramètres sont lus jusqu'au premier champ absent
			while(true) {
				// A new ParamFormule is made for each attempt. The one created when the id field
				// turns out to be absent is dropped.
				final ParamFormule param = new ParamFormule();
				try {
					// Parameter i occupies fields 4 + 2i (id) and 5 + 2i (value); for example, i =
					// 1 reads fields 6 and 7. The first absent id field ends the list, and a
					// non-numeric id becomes 0.
					param.setIdParam(Short.parseShort(SgdNative.readField(zoneId, current, 4 + (i << 1), 2)));
				} catch (NumberFormatException e) {
					param.setIdParam((short) 0);
				} catch (GroupeAbsentException e) {
					break;
				}
				try {
					// An absent value field is not caught here and reaches the outer catch as a
					// FatalError. A non-numeric value becomes 0.
					param.setValeur(Integer.parseInt(SgdNative.readField(zoneId, current, 5 + (i << 1), 8)));
				} catch (NumberFormatException e) {
					param.setValeur(0);
				}
				result.getParametres().add(param);
				i++;
			}
		} catch (GroupeAbsentException e) {
			LOG.error("Occurence {} du groupe {} inaccessible", current.getOccurrence(), current.getGroupId());
			throw new FatalError("Occurence " + current.getOccurrence() + " du groupe " + current.getGroupId() + " inaccessible");
		}
		return result;
	}

	/**
	 * Lit les données du « groupe libellé formule AMC lié à une prestation » dans la réponse des STS et les retourne dans un objet
	 * <code>LibelleFormulePrestaAMC</code>.
	 * @return libellé formule AMC
	 */
	private LibelleFormulePrestaAMC readLibelleFormulePresta() {
		final LibelleFormulePrestaAMC result = new LibelleFormulePrestaAMC();
		try {
			// Field 1 holds the prestation number read by parseFacture. The label in field 2 is
			// read with readFieldString, which takes no size argument.
			result.setLibFormule(SgdNative.readFieldString(zoneId, current, 2));
		} catch (GroupeAbsentException e) {
			LOG.error("Occurence {} du groupe {} inaccessible", current.getOccurrence(), current.getGroupId());
			throw new FatalError("Occurence " + current.getOccurrence() + " du groupe " + current.getGroupId() + " inaccessible");
		}
		return result;
	}

	/**
	 * Lit les données du « groupe diagnostic AMC » dans la réponse des STS et les retourne dans un objet
	 * <code>Diagnostic</code>.
	 * @return diagnostics AMC
	 */
	private Diagnostic readDiagnostic() {
		final Diagnostic result = new Diagnostic();
		try {
			// The code is kept untrimmed at size 6, and parseFacture tests its first character.
			result.setCode(SgdNative.readField(zoneId, current, 1, 6));
			result.setLibelle(SgdNative.readFieldString(zoneId, current, 2));
			String numPresta = SgdNative.readField(zoneId, current, 3, 4);
			// A blank number means 0, an invoice-level diagnostic. Otherwise the value is parsed
			// untrimmed, so only fully numeric values such as "0002" are accepted, and anything
			// else aborts with a ZoneMemoireStsException.
			if (numPresta.trim().isEmpty()) {
				result.setNumPresta(0);
			} else {
				result.setNumPresta(Integer.parseInt(numPresta));
			}
		} catch (NumberFormatException e) {
			LOG.warn("Le numéro de prestation n'est pas numérique dans l'occurence {} du groupe {} renvoyé par les STS", current.getOccurrence(), current.getGroupId());
			throw new ZoneMemoireStsException("Le numéro de prestation n'est pas numérique dans l'occurence " + current.getOccurrence() + 
					" du groupe " + current.getGroupId() + " renvoyé par les STS");
		} catch (GroupeAbsentException e) {
			LOG.error("Occurence {} du groupe {} inaccessible", current.getOccurrence(), current.getGroupId());
			throw new FatalError("Occurence " + current.getOccurrence() + " du groupe " + current.getGroupId() + " inaccessible");
		}
		return result;
	}

	/**
	 * Lit les données du « groupe description formule AMC » dans la réponse des STS et les retourne dans un objet
	 * <code>DescriptionFormuleAmc</code>.
	 * @return description formule AMC
	 */
	private DescriptionFormuleAmc readDescriptionFormuleAmc() {
		final DescriptionFormuleAmc result = new DescriptionFormuleAmc();
		try {
			try {
				String numPresta = SgdNative.readField(zoneId, current, 1, 4);
				// The same blank-means-0 rule as readDiagnostic applies, but here the prestation
				// number is field 1.
				if (numPresta.trim().isEmpty()) {
					result.setNumPresta(0);
				} else {
					result.setNumPresta(Integer.parseInt(numPresta));
				}
			} catch (NumberFormatException e) {
				LOG.warn("Le numéro de la prestation n'est pas numérique dans l'occurence {} du groupe {} "
						+ "renvoyé par les STS", current.getOccurrence(), current.getGroupId());
				throw new ZoneMemoireStsException("Le numéro de la prestation n'est pas numérique dans l'occurence " + current.getOccurrence() + 
						" du groupe " + current.getGroupId() + " renvoyé par les STS");
			}
			result.setIdFormule(SgdNative.readField(zoneId, current, 2, 3));
			result.setLibFormule(SgdNative.readFieldString(zoneId, current, 3));
			result.setCalculTheo(SgdNative.readFieldString(zoneId, current, 4));
			result.setListDescParam(new LinkedList<DescriptionParamFormule>());
			int nbParam = 0;
			try {
				// A non-numeric parameter count aborts instead of defaulting, because the count
				// decides how many fields the loop below reads.
				nbParam = Integer.parseInt(SgdNative.readField(zoneId, current, 5, 2));
			} catch (NumberFormatException e) {
				LOG.warn("Le nombre de paramètres n'est pas numérique dans l'occurence {} du groupe {} renvoyé par les STS", 
						current.getOccurrence(), current.getGroupId());
				throw new ZoneMemoireStsException("Le nombre de paramètres n'est pas numérique dans l'occurence " + current.getOccurrence() + 
						" du groupe "  + current.getGroupId() + " renvoyé par les STS");
			}
			for(int i = 0; i < nbParam; i++) {
				final DescriptionParamFormule param = new DescriptionParamFormule();
				try {
					// Parameter i occupies four fields starting at 6 + 4i: id, label, type and
					// value. For example, i = 1 reads fields 10 to 13. Any malformed part aborts
					// the group, unlike the defaults used in readFormulePrestaAmc.
					param.setIdParam(Short.parseShort(SgdNative.readField(zoneId, current, 6 + 4 * i, 2)));
				} catch (NumberFormatException e) {
					LOG.warn("L'identificant du paramètre {} de la formule n'est pas numérique dans l'occurence {} du groupe {} "
							+ "renvoyé par les STS", (i + 1), current.getOccurrence(), current.getGroupId());
					throw new ZoneMemoireStsException("L'identificant du paramètre " + (i + 1) + " de la formule n'est pas numérique dans l'occurence " + 
							current.getOccurrence() + " du groupe " + current.getGroupId() + " renvoyé par les STS");
				}
				param.setLibParam(SgdNative.readFieldString(zoneId, current, 7 + 4 * i));
				try {
					// On an unknown type the field is read again to build the message. A
					// GroupeAbsentException thrown from inside that catch still reaches the outer
					// catch and becomes a FatalError.
					param.setTypeParam(TypeParamFormule.getFromCode(SgdNative.readField(zoneId, current, 8 + 4 * i, 1)));
				} catch (ValeurChampInterditeException e) {
					LOG.warn("La type du paramètre {} de la formule ne peut prendre la valeur {} dans l'occurence {} du groupe {} "
							+ "renvoyé par les STS", (i + 1), SgdNative.readField(zoneId, current, 8 + 4 * i, 1), current.getOccurrence(), current.getGroupId());
					throw new ZoneMemoireStsException("La type du paramètre " + (i + 1) + " de la formule ne peut prendre la valeur " +
							SgdNative.readField(zoneId, current, 8 + 4 * i, 1) + " dans l'occurence " + current.getOccurrence() + 
							" du groupe " + current.getGroupId() + " renvoyé par les STS");
				}
				try {
					// i << 2 equals 4 * i, so this is field 9 + 4i, the fourth field of the
					// parameter.
					final String valeur = SgdNative.readField(zoneId, current, 9 + (i << 2), 8);
					// A blank value is kept as null, which stays distinct from a parsed 0.
					if(valeur.trim().isEmpty()) {
						param.setValeur(null);
					} else {
						param.setValeur(Integer.parseInt(valeur));
					}
				} catch(NumberFormatException e) {
					LOG.warn("La valeur du paramètre {} de la formule n'est pas numérique dans l'occurence {} du groupe {} "
							+ "renvoyé par les STS", (i + 1), current.getOccurrence(), current.getGroupId());
					throw new ZoneMemoireStsException("La valeur du paramètre " + (i + 1) + " de la formule n'est pas numérique dans l'occurence " + 
							current.getOccurrence() + " du groupe " + current.getGroupId() + " renvoyé par les STS");
				}
				result.getListDescParam().add(param);
			}
		} catch(GroupeAbsentException e) {
			LOG.error("Occurence {} du groupe {} inaccessible", current.getOccurrence(), current.getGroupId());
			throw new FatalError("Occurence " + current.getOccurrence() + " du groupe " + current.getGroupId() + " inaccessible");
		}
		return result;
	}

	/**
	 * Lit les données du « groupe tampon AMC » dans la réponse des STS et les retourne dans un objet
	 * <code>TamponAMC</code>.
	 * @return tampons AMC
	 */
	private TamponAMC readTamponAmc() {
		final TamponAMC result = new TamponAMC();
		try {
			// The whole tampon is field 1, read with readFieldString without a size argument.
			result.setTampon(SgdNative.readFieldString(zoneId, current, 1));
		} catch(GroupeAbsentException e) {
			LOG.error("Occurence {} du groupe {} inaccessible", current.getOccurrence(), current.getGroupId());
			throw new FatalError("Occurence " + current.getOccurrence() + " du groupe " + current.getGroupId() + " inaccessible");
		}
		return result;
	}
}
