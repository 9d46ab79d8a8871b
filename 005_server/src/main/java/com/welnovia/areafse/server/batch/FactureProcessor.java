/*
 * Validates and prices a supplier-family invoice, then fills in its totals, its AMO organisation
 * and its reimbursement framework, all in place on the FactureDto. processFacture is the entry
 * point: it loads the speciality's rule table and checks it, then hands the invoice to the
 * injected collaborators in a fixed order. The local helpers then finish the job: totals are
 * summed, the AMO organisation and framework are set, and SMG-specific fields are applied. Any
 * rule breach is raised as an exception, and the invoice may be left partly updated.
 * dispatchByFamille is a separate entry that resolves a coverage date for supplier invoices.
 */
package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.dto.adr.EmpreinteADR;
import com.welnovia.areafse.commons.dto.empreinte.vitale.Beneficiaire;
import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;
import com.welnovia.areafse.commons.dto.facture.AttestationAmo;
import com.welnovia.areafse.commons.dto.facture.CadreRemboursement;
import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.FactureFR;
import com.welnovia.areafse.commons.dto.facture.IdentPieceJustifAmo;
import com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT;
import com.welnovia.areafse.commons.dto.facture.NatureAssuranceSMG;
import com.welnovia.areafse.commons.dto.facture.OrganismeAmo;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.dto.facture.TotalFacture;
import com.welnovia.areafse.commons.enums.CodeCadreRemboursement;
import com.welnovia.areafse.commons.enums.Famille;
import com.welnovia.areafse.commons.enums.GroupeFonctionnelGeneral;
import com.welnovia.areafse.commons.enums.NaturePieceJustificativeAmo;
import com.welnovia.areafse.commons.enums.QualificatifDepense;
import com.welnovia.areafse.commons.enums.Regime;
import com.welnovia.areafse.commons.enums.Risque;
import com.welnovia.areafse.commons.enums.TypeOuiNonTous;
import com.welnovia.areafse.commons.exception.FacturationAmoImpossibleException;
import com.welnovia.areafse.commons.exception.IncoherenceFactureCartesException;
import com.welnovia.areafse.commons.exception.InteractionForcagePlafondPrestationException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.server.dao.reference.OrgaDestDao;
import com.welnovia.areafse.server.repository.table.TableRegleDao;
import com.welnovia.areafse.server.entity.OrgaDest;
import com.welnovia.areafse.server.entity.TableRegle;
import com.welnovia.areafse.server.facturation.BaseRembCalculator;
import com.welnovia.areafse.server.facturation.ControleSchemaFse;
import com.welnovia.areafse.server.facturation.CouvertureVerifier;
import com.welnovia.areafse.server.facturation.ForcageAmoHandler;
import com.welnovia.areafse.server.facturation.NatureAssuranceProcessor;
import com.welnovia.areafse.server.facturation.PrestationTarifier;
import com.welnovia.areafse.server.facturation.RemboursementApplier;

import java.util.Map;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Collaborators come either from injection (no-arg constructor) or from the EntityManager
 * constructor; either way every field must be set before processFacture runs.
 */
public final class FactureProcessor {
	private static final Logger LOGGER = LoggerFactory.getLogger(FactureProcessor.class.getName());

	@Inject
	private CouvertureVerifier couvertureVerifier;
	@Inject
	private ControleSchemaFse controleSchemaFse;
	@Inject
	private BaseRembCalculator baseRembCalculator;
	@Inject
	private PrestationTarifier regleService;
	@Inject
	private RemboursementApplier remboursementApplier;
	@Inject
	private NatureAssuranceProcessor natureAssuranceProcessor;
	@Inject
	private ForcageAmoHandler forcageAmoHandler;
	@Inject
	private OrgaDestDao orgaDestService;
	@Inject
	private TableRegleDao tableRegleService;

	public FactureProcessor() {
	}

	/**
	 * Builds each collaborator by hand around the given EntityManager, for use outside injection;
	 * ForcageAmoHandler is the one collaborator built without it.
	 */
	public FactureProcessor(EntityManager entityManager) {
		couvertureVerifier = new CouvertureVerifier(entityManager);
		controleSchemaFse = new ControleSchemaFse(entityManager);
		baseRembCalculator = new BaseRembCalculator(entityManager);
		regleService = new PrestationTarifier(entityManager);
		remboursementApplier = new RemboursementApplier(entityManager);
		natureAssuranceProcessor = new NatureAssuranceProcessor(entityManager);
		forcageAmoHandler = new ForcageAmoHandler();
		orgaDestService = new OrgaDestDao(entityManager);
		tableRegleService = new TableRegleDao(entityManager);
	}

	/**
	 * Only FOURNISSEUR is handled, and the invoice is cast to FactureFR there, so a FOURNISSEUR
	 * invoice of another class fails with ClassCastException; every other family raises
	 * UnsupportedOperationException.
	 */
	public final String dispatchByFamille(FactureDto facture, Beneficiaire beneficiaire, Map<String, EmpreinteADR> empreintesAdr) {
		switch (facture.getFamille()) {
		case FOURNISSEUR:
			return couvertureVerifier.resolveCoverageDate((FactureFR) facture, beneficiaire, empreintesAdr);
		default:
			throw new UnsupportedOperationException("Famille de PS non prise en charge " + facture.getFamille());
		}
	}

	public final void processFacture(FactureDto facture, EmpreinteCarteVitale ev, EmpreinteADR ea) {
		// The PS speciality is the key into the rule table; a missing row and a row without the
		// agreement flag are rejected alike.
		TableRegle tableRegle = tableRegleService.findById(facture.getPs().getSpecialite());
		if (tableRegle == null || !tableRegle.getTopAgrement()) {
			LOGGER.warn("Code spécialité {} non géré par cet agrément", facture.getPs().getSpecialite());
			throw new IncoherenceFactureCartesException("Code spécialité " + facture.getPs().getSpecialite() + " non géré par cet agrément");
		}

		if (facture.getFamille() == Famille.FOURNISSEUR) {
			// A valid speciality is not enough: its rule row must also allow supplier invoices.
			if (!tableRegle.getTopFr()) {
				LOGGER.warn("Facture Fournisseur non compatible avec le code spécialité {}", facture.getPs().getSpecialite());
				throw new IncoherenceFactureCartesException("Facture Fournisseur non compatible avec le code spécialité " + facture.getPs().getSpecialite());
			}
			controleSchemaFse.verifierFacture(facture, ev, ea, tableRegle);
			// Starts at -1 and is incremented first, so the first prestation gets index 0; the
			// index is what the calculators use to address the prestation inside the invoice.
			int idxPresta = -1;
			for (Prestation presta : facture.getPrestations()) {
				idxPresta++;
				// Travel allowances take a separate base computation that needs no invoice or rule
				// data; every other prestation is computed from its index and the rule table.
				if (presta.getInfoPresta().getGroupeFoncGen() == GroupeFonctionnelGeneral.INDEMNITES_DEPLACEMENT) {
					baseRembCalculator.calculateDeplacementBr();
				} else {
					baseRembCalculator.calculateBaseRemb(facture, idxPresta, tableRegle);
				}
			}
			// Tariff rules run after every base amount is set and before reimbursement, which
			// works on those results.
			regleService.applyTarifRules(facture, tableRegle);
			applyRegles(facture, tableRegle);

			natureAssuranceProcessor.applyNatureAssurance(facture);
			// Totals need each prestation's AMO amount, which applyRegles has settled just before.
			computeTotaux(facture);

			// Reads the insurance nature's risk, so it runs after applyNatureAssurance;
			// applySmgRules then relies on the same risk.
			assignOrgaAndCadre(facture);

			applySmgRules(facture);
		} else {
			throw new UnsupportedOperationException("Type de facture non géré : " + getClass());
		}
	}

	/**
	 * Applies reimbursement to each prestation and handles any forced AMO amount it changes.
	 * facturationSmgActive starts null and is passed from one gererForcageMro call to the next, so
	 * a decision made on an earlier prestation can affect later ones.
	 */
	private void applyRegles(final FactureDto facture, final TableRegle tableRegle) {
		TypeOuiNonTous facturationSmgActive = null;

		int idxPresta = -1;
		for (Prestation presta : facture.getPrestations()) {
			idxPresta++;
			// Taken before applyRemboursement so a forced amount can be detected and rolled back.
			Integer mtRembAmoBackup = presta.getInfoPresta().getMtRembAmo();

			try {
				// On a forcing/ceiling conflict the previous AMO amount is restored before the
				// exception propagates, so that prestation keeps its value. Prestations handled
				// earlier keep their new amounts.
				remboursementApplier.applyRemboursement(presta, idxPresta, facture.getPosParcoursSoins(), tableRegle);
			} catch (InteractionForcagePlafondPrestationException ipfpe) {
				presta.getInfoPresta().setMtRembAmo(mtRembAmoBackup);
				throw ipfpe;
			}

			// Forcing is looked for only when an amount existed before; for example a backup of
			// 5000 replaced by 4200 calls gererForcageMro, while a null backup skips the check
			// entirely.
			if (mtRembAmoBackup != null && mtRembAmoBackup.intValue() != presta.getInfoPresta().getMtRembAmo().intValue()) {
				facturationSmgActive = forcageAmoHandler.gererForcageMro(presta, idxPresta, mtRembAmoBackup, facturationSmgActive);
			}
		}
	}

	/**
	 * Requires a non-null AMO amount on every prestation. Patient share is fees minus AMO: fees
	 * 3000 and 2000 with AMO 1800 and 1200 give total 5000, AMO 3000, patient 2000. The count is
	 * cast to short.
	 */
	private static void computeTotaux(FactureDto facture) {
		int totalHono = 0;
		int totalRembAmo = 0;
		for (Prestation presta : facture.getPrestations()) {
			totalHono += presta.getInfoPresta().getMtHono();
			totalRembAmo += presta.getInfoPresta().getMtRembAmo().intValue();
		}
		TotalFacture totalFacture = new TotalFacture();
		totalFacture.setNbPresta((short) facture.getPrestations().size());
		totalFacture.setTotalFacture(totalHono);
		totalFacture.setTotalRemboursableAmo(totalRembAmo);
		totalFacture.setTotalParticipationAssure(totalHono - totalRembAmo);
		facture.setTotalFse(totalFacture);
	}

	/**
	 * Détermine l'organisme AMO selon le risque, puis le cadre de remboursement
	 */
	private void assignOrgaAndCadre(FactureDto facture) {
		if (facture.getNatureAssurance().getRisque() == Risque.SMG) {
			facture.setOrgaAmo(resolveOrgaAmoFromCode(facture.getPs().getNumIdentFactTitulaire(), "088350300"));
		} else if (facture.getNatureAssurance().getRisque() == Risque.ACCIDENT_TRAVAIL) {
			// For work accidents the 9-character organisation code comes from the AT insurance
			// nature; the cast assumes that nature is a NatureAssuranceAT.
			facture.setOrgaAmo(resolveOrgaAmoFromCode(facture.getPs().getNumIdentFactTitulaire(), ((NatureAssuranceAT) facture.getNatureAssurance()).getOrgaAt()));
		} else {
			facture.setOrgaAmo(resolveOrgaAmo(facture.getPs().getNumIdentFactTitulaire(), facture.getAttestAmo()));
		}

		// Complementary third-party payment counts only when AMC is billed, third-party is
		// requested, and the AMC attestation is absent or not under separate management.
		boolean tpAmc = facture.isFactAmc() && facture.isTpAmc()
				&& (facture.getAttestAmc() == null || !facture.getAttestAmc().isTopGestionSeparee());

		facture.setCadreRemboursement(new CadreRemboursement());
		// Four outcomes: AMO and AMC third-party gives TP_RO_RC, AMO only gives TP_RO, AMC only
		// gives TP_RC, neither gives HORS_TP.
		if (facture.isTpAmo()) {
			if (tpAmc) {
				facture.getCadreRemboursement().setCodeCadreRemboursement(CodeCadreRemboursement.TP_RO_RC);
			} else {
				facture.getCadreRemboursement().setCodeCadreRemboursement(CodeCadreRemboursement.TP_RO);
			}
		} else if (tpAmc) {
			facture.getCadreRemboursement().setCodeCadreRemboursement(CodeCadreRemboursement.TP_RC);
		} else {
			facture.getCadreRemboursement().setCodeCadreRemboursement(CodeCadreRemboursement.HORS_TP);
		}
	}

	/**
	 * Détermine l'organisme AMO à partir de l'attestation AMO
	 */
	private OrganismeAmo resolveOrgaAmo(String finess, AttestationAmo attestAmo) {
		// Uses the attestation's regime, fund and centre directly; the attestation must not be
		// null.
		return buildOrgaAmo(finess, attestAmo.getCodeRegime(), attestAmo.getCaisseGestionnaire(), attestAmo.getCentreGestionnaire());
	}

	/**
	 * Détermine l'organisme AMO à partir d'un code organisme sur 9 caractères :
	 * régime (2), caisse (3), centre (4)
	 */
	private OrganismeAmo resolveOrgaAmoFromCode(String nfi, String codeOrgaDestinataire) {
		// The code needs at least 9 characters or substring throws. For example "011234567" splits
		// into regime "01", fund "123" and centre "4567".
		Regime regime;
		try {
			// An unknown regime code is turned into FacturationAmoImpossibleException so the
			// caller sees a billing failure rather than a field error.
			regime = Regime.getFromCode(codeOrgaDestinataire.substring(0, 2));
		} catch (ValeurChampInterditeException vcie) {
			LOGGER.warn("Impossible de déterminer le code organisme destinataire : régime [{}] inconnu", codeOrgaDestinataire.substring(0, 2));
			throw new FacturationAmoImpossibleException("Impossible de déterminer le code organisme destinataire : régime [" + codeOrgaDestinataire.substring(0, 2) + "] inconnu");
		}

		return buildOrgaAmo(nfi, regime, codeOrgaDestinataire.substring(2, 5), codeOrgaDestinataire.substring(5, 9));
	}

	/**
	 * Fund and centre are always copied as given; only the destination code and info-centre code
	 * vary. The 349 test comes first, so it wins over any regime, and the 999 case applies to the
	 * general regime only.
	 */
	private OrganismeAmo buildOrgaAmo(String finess, Regime regime, String caisse, String centre) {
		OrganismeAmo organismeAmo = new OrganismeAmo();
		organismeAmo.setCodeRegime(regime);
		organismeAmo.setCaisseGestionnaire(caisse);
		organismeAmo.setCentreGestionnaire(centre);
		if ("349".equals(caisse) || "0349".equals(centre) || "3490".equals(centre)) {
			organismeAmo.setCodeOrgaDest("349");
			organismeAmo.setCodeCentreInfo("000");
		} else if (regime == Regime.REGIME_GENERAL && "999".equals(caisse) && "9999".equals(centre)) { // quid des autres régimes ?
			organismeAmo.setCodeOrgaDest("999");
			organismeAmo.setCodeCentreInfo("999");
		} else {
			// Every path below the two special cases sets info-centre "000".
			organismeAmo.setCodeCentreInfo("000");
			switch (regime) {
			case REGIME_GENERAL:
			case RATP:
			case ENIM:
			case REGIME_MINIER:
			case CNMSS:
			case CRPCEN:
			case ASSEMBLEE_NATIONALE:
			case SENAT:
			case PORT_AUTONOME_BORDEAUX:
			case CFE:
			case CAVIMAC:
			case MGPTT:
			case MNH:
				// For these regimes the destination is the fund code unchanged.
				organismeAmo.setCodeOrgaDest(caisse);
				break;
			case REGIME_AGRICOLE:
				// caisse en X5 : le destinataire est la caisse en X1
				if (caisse.charAt(2) == '5') {
					// Example: fund "215" gives destination "211"; fund "214" is kept as is. The
					// fund must have at least 3 characters.
					organismeAmo.setCodeOrgaDest(caisse.substring(0, 2) + "1");
				} else {
					organismeAmo.setCodeOrgaDest(caisse);
				}
				break;
			case SNCF:
				organismeAmo.setCodeOrgaDest("110");
				break;
			case MGEN:
				// endsWith means any centre ending in "0501", not only an exact match.
				if ("751".equals(caisse) && centre.endsWith("0501")) {
					// cas particulier : ORGA_DEST requis = 999
					organismeAmo.setCodeOrgaDest("999");
				} else {
					organismeAmo.setCodeOrgaDest(caisse);
				}
				break;
			case MGP:
				// pour ces caisses, le destinataire est tiré du centre
				if (caisse.matches("^(751)|(781)|(911)|(921)|(931)|(941)|(951)$")) {
					organismeAmo.setCodeOrgaDest(centre.substring(1));
				} else {
					organismeAmo.setCodeOrgaDest(caisse);
				}
				break;
			case MFP:
				// pour ces caisses, le destinataire est tiré du centre, sauf le centre 0511
				if (caisse.matches("^(751)|(781)|(911)|(921)|(931)|(941)|(951)$")) {
					// Centre "0511" would give "511" by the general rule; here it maps to "514"
					// instead.
					if ("0511".equals(centre)) {
						organismeAmo.setCodeOrgaDest("514");
					} else {
						organismeAmo.setCodeOrgaDest(centre.substring(1));
					}
				} else {
					organismeAmo.setCodeOrgaDest(caisse);
				}
				break;
			case MNAM:
				// ces caisses sont toutes rattachées au destinataire 751
				if (caisse.matches("^(751)|(781)|(911)|(921)|(931)|(941)|(951)$")) {
					organismeAmo.setCodeOrgaDest("751");
				} else {
					organismeAmo.setCodeOrgaDest(caisse);
				}
				break;
			case SECTION_LOCALE_MUTUALISTE:
			case RSI:
				// destinataire recherché en base
				OrgaDest od = orgaDestService.findByKey(finess, regime.getCode(), caisse, centre);
				if (od == null) {
					LOGGER.warn("Impossible de déterminer le code organisme destinataire : {}-{}-{} introuvable", regime.getCode(), caisse, centre);
					throw new FacturationAmoImpossibleException("Impossible de déterminer le code organisme destinataire : " + regime.getCode() + "-" + caisse + "-" + centre
							+ " introuvable");
				}
				organismeAmo.setCodeOrgaDest(od.getOrgaDest());
				break;
			// Regimes not listed above cannot be routed and fail the invoice.
			default:
				LOGGER.warn("Impossible de déterminer le code organisme destinataire : régime [{}] inconnu", regime.getCode());
				throw new FacturationAmoImpossibleException("Impossible de déterminer le code organisme destinataire : régime [" + regime.getCode() + "] inconnu");
			}
		}
		return organismeAmo;
	}

	/**
	 * Only SMG invoices are touched. The proof is forced to a payslip and its validity date and
	 * organisation are cleared, even if a proof object already existed.
	 */
	private static void applySmgRules(FactureDto facture) {
		if (facture.getNatureAssurance().getRisque() == Risque.SMG) {
			// pièce justificative : bulletin de salaire
			if (facture.getIdentPieceJustifAmo() == null) {
				facture.setIdentPieceJustifAmo(new IdentPieceJustifAmo());
			}
			facture.getIdentPieceJustifAmo().setNatJustifAmo(NaturePieceJustificativeAmo.BULLETIN_SALAIRE);
			facture.getIdentPieceJustifAmo().setDateValidite(null);
			facture.getIdentPieceJustifAmo().setCodeOrganisme(null);

			// avec un montant de prise en charge, les prestations sans qualificatif sont soumises à accord
			NatureAssuranceSMG nas = (NatureAssuranceSMG) facture.getNatureAssurance();
			// A null or zero total covered amount leaves qualifiers unchanged; otherwise only
			// prestations with no qualifier are marked subject to agreement, and existing
			// qualifiers are kept.
			if (nas.getMtTotalPEC() != null && !nas.getMtTotalPEC().equals(0)) {
				for (Prestation uneLnp : facture.getPrestations()) {
					if (uneLnp.getInfoPresta().getQualDep() == null) {
						uneLnp.getInfoPresta().setQualDep(QualificatifDepense.SOUMIS_ACCORD_PEC_SMG);
					}
				}
			}
		}
	}
}
