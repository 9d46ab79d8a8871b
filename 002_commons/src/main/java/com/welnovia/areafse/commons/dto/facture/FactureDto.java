/*
 * Holds one complete invoice for a patient care episode and moves it between processes. It carries
 * the security mode, the AMO and AMC billing and third-party flags, identities, prescription,
 * organisms, the list of prestations, totals, attestations, AMC/STS tariff data and reference
 * dates. writeExternal writes a version number and then every field in a fixed order; readExternal
 * reads them back in that same order and uses the version to decide whether the trailing fields
 * exist. verifierStructure checks an incoming invoice before processing and throws
 * StructureIncorrecteException on the first broken rule. Two sets of plain accessors expose the
 * fields: ordinary getters and setters, and the JiBX_access pairs.
 */
package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto;
import com.welnovia.areafse.commons.dto.sts.ContexteTarifAMC;
import com.welnovia.areafse.commons.dto.sts.LibelleFormuleFactureAMC;
import com.welnovia.areafse.commons.dto.sts.ParamCalculSTS;
import com.welnovia.areafse.commons.dto.sts.TamponAMC;
import com.welnovia.areafse.commons.enums.Famille;
import com.welnovia.areafse.commons.enums.ModeSecurisation;
import com.welnovia.areafse.commons.enums.PositionParcoursSoins;
import com.welnovia.areafse.commons.enums.SituationParticuliere;
import com.welnovia.areafse.commons.enums.TypeFluxFormatage;
import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.DateUtil;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <h1>Facture</h1>
 * Une facture regroupe les informations d'une prise en charge patient.
 * Elle se compose, notamment, de la liste des prestations élémentaires réalisées.
 *
 */
public class FactureDto implements Externalizable {
	/**
	 * Used by Java serialization to identify the class; compatibility between field layouts is
	 * handled separately by __version, which writeExternal writes into the stream itself.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * A pipe-delimited list of factory class names, with the separator at both ends, naming the
	 * JiBX factories this class is bound with.
	 */
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory|";
	
	/**
	 * verifierStructure uses this logger to log each rejection at warn level just before throwing
	 * the matching exception.
	 */
	private static final Logger logger = LoggerFactory.getLogger(FactureDto.class.getName());
	
	/**
	 * Written as the first int of every stream. readExternal reads that int into a local variable
	 * and never assigns it here, so an object read from a version 1 stream still reports 3 in
	 * toString. Raise this when appending a new field at the end of writeExternal and
	 * readExternal.
	 */
	private int __version =3;
	
	/**
	 * Set only by the constructor and by readExternal; there is no setter, so the family is fixed
	 * once the object exists.
	 */
	private Famille famille;
	
	/** mode de securisation de la facture */
	protected ModeSecurisation modeSecur;
	
	/** Facturation AMO ? */
	protected Boolean factAmo;
	
    /** flag "tiers payant AMO" */
	protected boolean tpAmo;
	
	/** Facturation AMC ?*/
	protected boolean factAmc;
	
	/** Flag spécifiant que l'AMC est en Tiers-Payant*/
	protected boolean tpAmc;

	/**
	 * Type de flux formaté :
	 *  - En entrée, elle doit rester nulle.
	 *  - En sortie, le lisible peut être utilisé pour afficher ce résultat.
	 */
	protected TypeFluxFormatage typeFluxFormatage;

	/** Identification technique FSE (facture) */
	protected IdentFacture identFse;

	/** Professionnel de santé prescripteur / exécutant */
	protected IdentPs ps;

	/** Bénéficiaire (patient) */
	protected IdentBenef beneficiaire;

	/** Structure médicale */
	protected IdentStruct structure;
	
	/** Identification de l'individu */
	protected IdentIndividu individu;

	/** Prescription */
	protected Prescription prescription;
	
	/** Origine de la prescription */
	protected OriginePrescription originePrescription;
	
	/** Identification organisme AMO */
	protected OrganismeAmo orgaAmo;
	
	/** Identification organisme AMC */
	protected OrganismeAmc orgaAmc;

	/** Données complémentaires additionnelles */
	protected DonneesComplementaireAdditionnelles donneesComplAdd;
	
	/** Cadre de remboursement */
	protected CadreRemboursement cadreRemboursement;
	
	/** Pièce justificative AMO */
	protected IdentPieceJustifAmo identPieceJustifAmo;

	/** Forçage facture */
	protected ForcageFacture forcageFacture;
	
	/** Module Tarification Complémentaire*/
	protected ModuleTarificationComplementaire moduleTarifCompl;

	/** Nature d'assurance */
	protected NatureAssurance natureAssurance; 
	
	/** Prestations réalisées (acte) */
	protected List<Prestation> prestations;

    /** Total facture */
	protected TotalFacture totalFse;

    /** Attestation AMO */
	protected AttestationAmo attestAmo;

    /** Attestation complémentaire */
	protected AttestationAmc attestAmc;

    /** Prise en charge */
	protected Pec pec;

    /** Libellé formule facture AMC */
	protected LibelleFormuleFactureAMC libFormuleFacture;

    /** Contexte tarifaire AMC */
	protected ContexteTarifAMC contexteTarifAMC;

    /** Paramètre calcul sts */
	protected ParamCalculSTS paramCalcSTS;

    /** Tampon AMC */
	protected TamponAMC tamponAMC;

    /** Date référentielle pour identification droits AMO */
	protected String dateRefAmo;

	/** Date référentielle pour identification droits AMC */
	protected String dateRefAmc;

    /** Situation particulière du patient */
	protected SituationParticuliere situationPartic;

    /** Convention AMC */
	protected ConventionAmcDto conventionAMC;

    /** True si la facture est concernée par le parcours de soins */
	protected boolean topConcerneeParcoursSoins;

    /** Position parcours soins patient */
	protected PositionParcoursSoins posParcoursSoins;

	/** Uniquement SGS ? */
	protected Boolean uniquementSGS;
	
	/** Désactivation STS */
	protected boolean desactivSTS;
	
	/**
	 * Top de forçage de la facture en AT ?
	 * Non initialisé par défaut
	 */
	protected Boolean topForcageAT;
	
	/** Top autorisant l’émetteur à créer une facture AT en l’absence de la FAT associée */
	protected Boolean topAccepteAbsenceFAT;
	
	/** TRUE : FSE enrichie AOL */
	private boolean topFseEnrichieAol = false;

	/** Libellé d'erreur */
	protected String errLib;

    /** TRUE si tiers payant coordonné */
	protected Boolean topTpCoordonne;

    /**
     * TRUE si le code service est forcé
     */
    protected Boolean topForcageCodeService = false;
	
	/**
	 * Subclasses pass their family here; every other field starts at its declared default (null,
	 * false, or the explicit false of topFseEnrichieAol and topForcageCodeService).
	 */
	protected FactureDto(Famille famille) {
		this.famille = famille;
	}
	
	@Override
	public void writeExternal(ObjectOutput output) throws IOException {
		// The version goes first so the reader can know, before anything else, how many trailing
		// fields follow errLib.
		output.writeInt(__version);
		output.writeObject(famille);
		output.writeObject(modeSecur);
		// Wrapper Booleans such as factAmo go through writeObject, so null survives the round
		// trip. Primitive flags such as tpAmo go through writeBoolean, and readExternal must use
		// readBoolean at the same position or every later field shifts.
		output.writeObject(factAmo);
		output.writeBoolean(tpAmo);
		output.writeBoolean(factAmc);
		output.writeBoolean(tpAmc);
		output.writeObject(typeFluxFormatage);
		output.writeObject(identFse);
		output.writeObject(ps);
		output.writeObject(beneficiaire);
		output.writeObject(structure);
		output.writeObject(individu);
		output.writeObject(prescription);
		output.writeObject(originePrescription);
		output.writeObject(orgaAmo);
		output.writeObject(orgaAmc);
		output.writeObject(donneesComplAdd);
		output.writeObject(cadreRemboursement);
		output.writeObject(identPieceJustifAmo);
		output.writeObject(forcageFacture);
		output.writeObject(moduleTarifCompl);
		output.writeObject(natureAssurance);
		// The whole list is written as one object, so the list and every Prestation in it must
		// themselves be serializable.
		output.writeObject(prestations);
		output.writeObject(totalFse);
		output.writeObject(attestAmo);
		output.writeObject(attestAmc);
		output.writeObject(pec);
		output.writeObject(libFormuleFacture);
		output.writeObject(contexteTarifAMC);
		output.writeObject(paramCalcSTS);
		output.writeObject(tamponAMC);
		output.writeObject(dateRefAmo);
		output.writeObject(dateRefAmc);
		output.writeObject(situationPartic);
		output.writeObject(conventionAMC);
		output.writeBoolean(topConcerneeParcoursSoins);
		output.writeObject(posParcoursSoins);
		output.writeObject(uniquementSGS);
		output.writeBoolean(desactivSTS);
		output.writeObject(topForcageAT);
		output.writeObject(topAccepteAbsenceFAT);
		output.writeBoolean(topFseEnrichieAol);
		output.writeObject(errLib);
		// ATTENTION :
		// toujours ajouter les nouvelles propriétés de cette classe après leurs homologues de la version, dans le même ordre !!!
		
		output.writeObject(topTpCoordonne);	// version 2
        output.writeObject(topForcageCodeService);	// version 3
	}

	@Override
	public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
		// Only this local copy of the stream version drives the conditional reads below; the field
		// __version keeps its initial value.
		int curVersion = input.readInt();
		
		// Each read must match writeExternal in type and position: reordering, inserting or
		// removing one line in either method without the other makes every later cast read the
		// wrong value.
		famille = (Famille) input.readObject();
		modeSecur = (ModeSecurisation) input.readObject();
		factAmo = (Boolean) input.readObject();
		tpAmo = input.readBoolean();
		factAmc = input.readBoolean();
		tpAmc = input.readBoolean();
		typeFluxFormatage = (TypeFluxFormatage) input.readObject();
		identFse = (IdentFacture) input.readObject();
		ps = (IdentPs) input.readObject();
		beneficiaire = (IdentBenef) input.readObject();
		structure = (IdentStruct) input.readObject();
		individu = (IdentIndividu) input.readObject();
		prescription = (Prescription) input.readObject();
		originePrescription = (OriginePrescription) input.readObject();
		orgaAmo = (OrganismeAmo) input.readObject();
		orgaAmc = (OrganismeAmc) input.readObject();
		donneesComplAdd = (DonneesComplementaireAdditionnelles) input.readObject();
		cadreRemboursement = (CadreRemboursement) input.readObject();
		identPieceJustifAmo = (IdentPieceJustifAmo) input.readObject();
		forcageFacture = (ForcageFacture) input.readObject();
		moduleTarifCompl = (ModuleTarificationComplementaire) input.readObject();
		natureAssurance = (NatureAssurance) input.readObject();
		// The cast is unchecked, so the element type of the list is not verified here; a wrong
		// element type only fails later, when an element is used as a Prestation.
		prestations = (List<Prestation>) input.readObject();
		totalFse = (TotalFacture) input.readObject();
		attestAmo = (AttestationAmo) input.readObject();
		attestAmc = (AttestationAmc) input.readObject();
		pec = (Pec) input.readObject();
		libFormuleFacture = (LibelleFormuleFactureAMC) input.readObject();
		contexteTarifAMC = (ContexteTarifAMC) input.readObject();
		paramCalcSTS = (ParamCalculSTS) input.readObject();
		tamponAMC = (TamponAMC) input.readObject();
		dateRefAmo = (String) input.readObject();
		dateRefAmc = (String) input.readObject();
		situationPartic = (SituationParticuliere) input.readObject();
		conventionAMC = (ConventionAmcDto) input.readObject();
		topConcerneeParcoursSoins = input.readBoolean();
		posParcoursSoins = (PositionParcoursSoins) input.readObject();
		uniquementSGS = (Boolean) input.readObject();
		desactivSTS = input.readBoolean();
		topForcageAT = (Boolean) input.readObject();
		topAccepteAbsenceFAT = (Boolean) input.readObject();
		topFseEnrichieAol = input.readBoolean();
		errLib = (String) input.readObject();
		// A version 1 stream ends after errLib, so reading further would run past its data; for
		// such a stream topTpCoordonne stays null.
		if (curVersion >= 2) {
			// paramètre ajouté avec la version 2
			topTpCoordonne = (Boolean) input.readObject();
        }
        // For a stream below version 3 this block is skipped and topForcageCodeService keeps its
        // initializer value false. For example, a version 2 stream fills topTpCoordonne and then
        // stops. Objects that a stream with a version above 3 places after this one are not read.
        if (curVersion >= 3) {
            topForcageCodeService = (Boolean) input.readObject();
        }
	}
	
	/**
	 * <h1>Vérification de la structure</h1>
	 * Vérifie son contenu en fonction de sa structure logicielle et de son usage (le traitement des prestations listées)
	 */
	public void verifierStructure() throws StructureIncorrecteException {
		// The checks run in this order and the first failure wins. For example, with factAmc true,
		// paramCalcSTS null and no prestations, the caller gets the paramCalcSTS message, not
		// "Aucune Prestation facturée". typeFluxFormatage is an output value, so any non-null
		// value on input is rejected.
		if (typeFluxFormatage != null) {
			logger.warn("Type Flux Créé ne peut être spécifié en entrée");
			throw new StructureIncorrecteException("Type Flux Créé ne peut être spécifié en entrée");
		}
		// AMC billing cannot proceed without paramCalcSTS, which the message refers to as PMSS;
		// when factAmc is false, a null paramCalcSTS is accepted.
		if (factAmc && paramCalcSTS == null) {
			logger.warn("Facturation AMC demandée et PMSS absent");
			throw new StructureIncorrecteException("Facturation AMC demandée et PMSS absent");
		}
		// A null dateRefAmc passes. A non-null one must parse through DateUtil.parserAAAAMMJJ; the
		// parsed value is discarded, since only validity matters. dateRefAmo is not checked here.
		if (dateRefAmc != null) {
			try {
				DateUtil.parserAAAAMMJJ(dateRefAmc);
			} catch (FormatDateInvalideException e) {
				logger.warn("Date Référence AMC invalide : {}", e.getMessage());
				// The parser's own message is appended, so the caller sees why the date failed and
				// not only that it failed.
				throw new StructureIncorrecteException("Date Référence AMC invalide : " + e.getMessage());
			}
		}
		// Null and empty lists are both rejected here. This also guarantees that prestations is
		// non-null for the size check further down.
		if (prestations == null || prestations.isEmpty()) {
			logger.warn("Aucune Prestation facturée");
            throw new StructureIncorrecteException("Aucune Prestation facturée");
        }
        // A null modeSecur matches neither value, so this check does not apply to it; only DEGRADE
        // and SESAM_SANS_VITALE require identPieceJustifAmo.
        if (
                (modeSecur == ModeSecurisation.DEGRADE || modeSecur == ModeSecurisation.SESAM_SANS_VITALE)
                && identPieceJustifAmo == null
                ) {
            logger.warn("Identification de la pièce justificative AMO obligatoire en Mode DEGRADE ou SESAM Sans VITALE");
            throw new StructureIncorrecteException("Identification de la pièce justificative AMO obligatoire en Mode DEGRADE ou SESAM Sans VITALE");
		}
		// The upper bound is inclusive: 999 prestations pass, 1000 are rejected.
		if (prestations.size() > 999) {
            logger.warn("Nombre de Prestations Maximum dans une Facture dépassé (max. 999)");
            throw new StructureIncorrecteException("Nombre de Prestations Maximum dans une Facture dépassé (max. 999)");
		}
	}

	/**
	 * There is no matching setter; famille comes from the constructor or from readExternal.
	 */
	public Famille getFamille() {
		return famille;
	}

	public ModeSecurisation getModeSecur() {
		return modeSecur;
	}

	public void setModeSecur(ModeSecurisation modeSecur) {
		this.modeSecur = modeSecur;
	}

	public Boolean getFactAmo() {
		return factAmo;
	}

	public void setFactAmo(Boolean factAmo) {
		this.factAmo = factAmo;
	}

	public boolean isTpAmo() {
		return tpAmo;
	}

	public void setTpAmo(boolean tpAmo) {
		this.tpAmo = tpAmo;
	}

	public boolean isFactAmc() {
		return factAmc;
	}

	public void setFactAmc(boolean factAmc) {
		this.factAmc = factAmc;
	}

	public boolean isTpAmc() {
		return tpAmc;
	}

	public void setTpAmc(boolean tpAmc) {
		this.tpAmc = tpAmc;
	}

	public TypeFluxFormatage getTypeFluxFormatage() {
		return typeFluxFormatage;
	}

	/**
	 * Any non-null value set before verifierStructure makes that check fail, so this setter is
	 * meant for filling in the result after verification.
	 */
	public void setTypeFluxFormatage(TypeFluxFormatage typeFluxFormatage) {
		this.typeFluxFormatage = typeFluxFormatage;
	}

	public IdentFacture getIdentFse() {
		return identFse;
	}

	public void setIdentFse(IdentFacture identFse) {
		this.identFse = identFse;
	}

	public IdentPs getPs() {
		return ps;
	}

	public void setPs(IdentPs ps) {
		this.ps = ps;
	}

	public IdentBenef getBeneficiaire() {
		return beneficiaire;
	}

	public void setBeneficiaire(IdentBenef beneficiaire) {
		this.beneficiaire = beneficiaire;
	}

	public IdentStruct getStructure() {
		return structure;
	}

	public void setStructure(IdentStruct structure) {
		this.structure = structure;
	}

	public IdentIndividu getIndividu() {
		return individu;
	}

	public void setIndividu(IdentIndividu individu) {
		this.individu = individu;
	}

	public Prescription getPrescription() {
		return prescription;
	}

	public void setPrescription(Prescription prescription) {
		this.prescription = prescription;
	}

	public OriginePrescription getOriginePrescription() {
		return originePrescription;
	}

	public void setOriginePrescription(OriginePrescription originePrescription) {
		this.originePrescription = originePrescription;
	}

	public OrganismeAmo getOrgaAmo() {
		return orgaAmo;
	}

	public void setOrgaAmo(OrganismeAmo orgaAmo) {
		this.orgaAmo = orgaAmo;
	}

	public OrganismeAmc getOrgaAmc() {
		return orgaAmc;
	}

	public void setOrgaAmc(OrganismeAmc orgaAmc) {
		this.orgaAmc = orgaAmc;
	}

	public DonneesComplementaireAdditionnelles getDonneesComplAdd() {
		return donneesComplAdd;
	}

	public void setDonneesComplAdd(DonneesComplementaireAdditionnelles donneesComplAdd) {
		this.donneesComplAdd = donneesComplAdd;
	}

	public CadreRemboursement getCadreRemboursement() {
		return cadreRemboursement;
	}

	public void setCadreRemboursement(CadreRemboursement cadreRemboursement) {
		this.cadreRemboursement = cadreRemboursement;
	}

	public IdentPieceJustifAmo getIdentPieceJustifAmo() {
		return identPieceJustifAmo;
	}

	/**
	 * Must be non-null before verifierStructure whenever modeSecur is DEGRADE or
	 * SESAM_SANS_VITALE.
	 */
	public void setIdentPieceJustifAmo(IdentPieceJustifAmo identPieceJustifAmo) {
		this.identPieceJustifAmo = identPieceJustifAmo;
	}

	public ForcageFacture getForcageFacture() {
		return forcageFacture;
	}

	public void setForcageFacture(ForcageFacture forcageFacture) {
		this.forcageFacture = forcageFacture;
	}

	public ModuleTarificationComplementaire getModuleTarifCompl() {
		return moduleTarifCompl;
	}

	public void setModuleTarifCompl(ModuleTarificationComplementaire moduleTarifCompl) {
		this.moduleTarifCompl = moduleTarifCompl;
	}

	public NatureAssurance getNatureAssurance() {
		return natureAssurance;
	}

	public void setNatureAssurance(NatureAssurance natureAssurance) {
		this.natureAssurance = natureAssurance;
	}

	/**
	 * Returns the stored list itself, so changes made through it are seen by verifierStructure,
	 * writeExternal and toString.
	 */
	public List<Prestation> getPrestations() {
		return prestations;
	}

	/**
	 * Stores the given list reference without copying; the caller must supply between 1 and 999
	 * elements for verifierStructure to accept the invoice.
	 */
	public void setPrestations(List<Prestation> prestations) {
		this.prestations = prestations;
	}

	public TotalFacture getTotalFse() {
		return totalFse;
	}

	public void setTotalFse(TotalFacture totalFse) {
		this.totalFse = totalFse;
	}

	public AttestationAmo getAttestAmo() {
		return attestAmo;
	}

	public void setAttestAmo(AttestationAmo attestAmo) {
		this.attestAmo = attestAmo;
	}

	public AttestationAmc getAttestAmc() {
		return attestAmc;
	}

	public void setAttestAmc(AttestationAmc attestAmc) {
		this.attestAmc = attestAmc;
	}

	public Pec getPec() {
		return pec;
	}

	public void setPec(Pec pec) {
		this.pec = pec;
	}

	public LibelleFormuleFactureAMC getLibFormuleFacture() {
		return libFormuleFacture;
	}

	public void setLibFormuleFacture(LibelleFormuleFactureAMC libFormuleFacture) {
		this.libFormuleFacture = libFormuleFacture;
	}

	public ContexteTarifAMC getContexteTarifAMC() {
		return contexteTarifAMC;
	}

	public void setContexteTarifAMC(ContexteTarifAMC contexteTarifAMC) {
		this.contexteTarifAMC = contexteTarifAMC;
	}

	public ParamCalculSTS getParamCalcSTS() {
		return paramCalcSTS;
	}

	/**
	 * Required whenever factAmc is true, otherwise verifierStructure rejects the invoice.
	 */
	public void setParamCalcSTS(ParamCalculSTS paramCalcSTS) {
		this.paramCalcSTS = paramCalcSTS;
	}

	public TamponAMC getTamponAMC() {
		return tamponAMC;
	}

	public void setTamponAMC(TamponAMC tamponAMC) {
		this.tamponAMC = tamponAMC;
	}

	public String getDateRefAmo() {
		return dateRefAmo;
	}

	public void setDateRefAmo(String dateRefAmo) {
		this.dateRefAmo = dateRefAmo;
	}

	public String getDateRefAmc() {
		return dateRefAmc;
	}

	/**
	 * When non-null, the value must parse through DateUtil.parserAAAAMMJJ, or verifierStructure
	 * rejects the invoice; the setter itself does no check.
	 */
	public void setDateRefAmc(String dateRefAmc) {
		this.dateRefAmc = dateRefAmc;
	}

	public SituationParticuliere getSituationPartic() {
		return situationPartic;
	}

	public void setSituationPartic(SituationParticuliere situationPartic) {
		this.situationPartic = situationPartic;
	}

	public ConventionAmcDto getConventionAMC() {
		return conventionAMC;
	}

	public void setConventionAMC(ConventionAmcDto conventionAMC) {
		this.conventionAMC = conventionAMC;
	}

	public boolean isTopConcerneeParcoursSoins() {
		return topConcerneeParcoursSoins;
	}

	public void setTopConcerneeParcoursSoins(boolean topConcerneeParcoursSoins) {
		this.topConcerneeParcoursSoins = topConcerneeParcoursSoins;
	}

	public PositionParcoursSoins getPosParcoursSoins() {
		return posParcoursSoins;
	}

	public void setPosParcoursSoins(PositionParcoursSoins posParcoursSoins) {
		this.posParcoursSoins = posParcoursSoins;
	}

	public Boolean getUniquementSGS() {
		return uniquementSGS;
	}

	public void setUniquementSGS(Boolean uniquementSGS) {
		this.uniquementSGS = uniquementSGS;
	}

	public boolean isDesactivSTS() {
		return desactivSTS;
	}

	public void setDesactivSTS(boolean desactivSTS) {
		this.desactivSTS = desactivSTS;
	}

	public Boolean getTopForcageAT() {
		return topForcageAT;
	}

	public void setTopForcageAT(Boolean topForcageAT) {
		this.topForcageAT = topForcageAT;
	}

	public Boolean getTopAccepteAbsenceFAT() {
		return topAccepteAbsenceFAT;
	}

	public void setTopAccepteAbsenceFAT(Boolean topAccepteAbsenceFAT) {
		this.topAccepteAbsenceFAT = topAccepteAbsenceFAT;
	}

	public boolean isTopFseEnrichieAol() {
		return topFseEnrichieAol;
	}

	/**
	 * This flag is written with writeBoolean, so unlike the wrapper flags it has no null state in
	 * the stream.
	 */
	public void setTopFseEnrichieAol(boolean topFseEnrichieAol) {
		this.topFseEnrichieAol = topFseEnrichieAol;
	}

	public String getErrLib() {
		return errLib;
	}

	public void setErrLib(String errLib) {
		this.errLib = errLib;
	}

    public Boolean getTopTpCoordonne() {
        return topTpCoordonne;
    }

    public void setTopTpCoordonne(Boolean topTpCoordonne) {
        this.topTpCoordonne = topTpCoordonne;
    }

    public Boolean getTopForcageCodeService() {
        return topForcageCodeService;
    }

    /**
     * Null is accepted and preserved through serialization because the field is written with
     * writeObject. An object read from a stream older than version 3 holds false instead.
     */
    public void setTopForcageCodeService(Boolean topForcageCodeService) {
        this.topForcageCodeService = topForcageCodeService;
    }

    @Override
	public String toString() {
		// Concatenates every field, including the full prestations list and the nested objects
		// through their own toString. It also shows the in-memory __version, which is not the
		// version of the stream the object was read from.
		return "FactureDto ["
				+ "__version=" + __version
				+ ", famille=" + famille
				+ ", modeSecur=" + modeSecur
				+ ", factAmo=" + factAmo
				+ ", tpAmo=" + tpAmo
				+ ", factAmc=" + factAmc
				+ ", tpAmc=" + tpAmc
				+ ", typeFluxFormatage=" + typeFluxFormatage
				+ ", identFse=" + identFse
				+ ", ps=" + ps
				+ ", beneficiaire=" + beneficiaire
				+ ", structure=" + structure
				+ ", individu=" + individu
				+ ", prescription=" + prescription
				+ ", originePrescription=" + originePrescription
				+ ", orgaAmo=" + orgaAmo
				+ ", orgaAmc=" + orgaAmc
				+ ", donneesComplAdd=" + donneesComplAdd
				+ ", cadreRemboursement=" + cadreRemboursement
				+ ", identPieceJustifAmo=" + identPieceJustifAmo
				+ ", forcageFacture=" + forcageFacture
				+ ", moduleTarifCompl=" + moduleTarifCompl
				+ ", natureAssurance=" + natureAssurance
				+ ", prestations=" + prestations
				+ ", totalFse=" + totalFse
				+ ", attestAmo=" + attestAmo
				+ ", attestAmc=" + attestAmc
				+ ", pec=" + pec
				+ ", libFormuleFacture=" + libFormuleFacture
				+ ", contexteTarifAMC=" + contexteTarifAMC
				+ ", paramCalcSTS=" + paramCalcSTS
				+ ", tamponAMC=" + tamponAMC
				+ ", dateRefAmo=" + dateRefAmo
                + ", dateRefAmc=" + dateRefAmc
				+ ", situationPartic=" + situationPartic
				+ ", conventionAMC=" + conventionAMC
				+ ", topConcerneeParcoursSoins=" + topConcerneeParcoursSoins
                + ", posParcoursSoins=" + posParcoursSoins
				+ ", uniquementSGS=" + uniquementSGS
				+ ", desactivSTS=" + desactivSTS
                + ", topForcageAT=" + topForcageAT
				+ ", topAccepteAbsenceFAT=" + topAccepteAbsenceFAT
				+ ", topFseEnrichieAol=" + topFseEnrichieAol
                + ", errLib=" + errLib
                + ", topTpCoordonne=" + topTpCoordonne
                + ", topForcageCodeService=" + topForcageCodeService
                + "]";
    }

	// Accesseurs utilisés par le binding JiBX
	public ModeSecurisation JiBX_access_load_modeSecur_1_0() {
		// These pairs read and write the same fields as the ordinary getters and setters, but only
		// for a subset of eleven fields, and they do no checking of their own; any rule on these
		// values is enforced later by verifierStructure.
		return this.modeSecur;
	}
	public void JiBX_access_store_modeSecur_1_0(ModeSecurisation value) {
		this.modeSecur = value;
	}

	public Boolean JiBX_access_load_factAmo_1_0() {
		return this.factAmo;
	}
	public void JiBX_access_store_factAmo_1_0(Boolean value) {
		// Stores the wrapper unchanged, so a null AMO billing flag stays null rather than becoming
		// false.
		this.factAmo = value;
	}

	public boolean JiBX_access_load_tpAmo_1_0() {
		return this.tpAmo;
	}
	public void JiBX_access_store_tpAmo_1_0(boolean value) {
		this.tpAmo = value;
	}

	public boolean JiBX_access_load_factAmc_1_0() {
		return this.factAmc;
	}
	public void JiBX_access_store_factAmc_1_0(boolean value) {
		// Setting this to true means paramCalcSTS must also be present when verifierStructure
		// runs.
		this.factAmc = value;
	}

	public boolean JiBX_access_load_tpAmc_1_0() {
		return this.tpAmc;
	}
	public void JiBX_access_store_tpAmc_1_0(boolean value) {
		this.tpAmc = value;
	}

	public Boolean JiBX_access_load_topTpCoordonne_1_0() {
		return this.topTpCoordonne;
	}
	public void JiBX_access_store_topTpCoordonne_1_0(Boolean value) {
		// Same field as setTopTpCoordonne, which is serialized only from version 2 onward.
		this.topTpCoordonne = value;
	}

	public Boolean JiBX_access_load_topForcageAT_1_0() {
		return this.topForcageAT;
	}
	public void JiBX_access_store_topForcageAT_1_0(Boolean value) {
		this.topForcageAT = value;
	}

	public String JiBX_access_load_dateRefAmc_1_0() {
		return this.dateRefAmc;
	}
	public void JiBX_access_store_dateRefAmc_1_0(String value) {
		// No format check happens on store; a malformed date is only caught by verifierStructure.
		this.dateRefAmc = value;
	}

	public ParamCalculSTS JiBX_access_load_paramCalcSTS_1_0() {
		return this.paramCalcSTS;
	}
	public void JiBX_access_store_paramCalcSTS_1_0(ParamCalculSTS value) {
		// A null stored here is accepted until verifierStructure runs with factAmc true.
		this.paramCalcSTS = value;
	}

	public IdentFacture JiBX_access_load_identFse_1_0() {
		return this.identFse;
	}
	public void JiBX_access_store_identFse_1_0(IdentFacture value) {
		this.identFse = value;
	}

	public TypeFluxFormatage JiBX_access_load_typeFluxFormatage_1_0() {
		return this.typeFluxFormatage;
	}
	public void JiBX_access_store_typeFluxFormatage_1_0(TypeFluxFormatage value) {
		// Any non-null value stored here on input makes verifierStructure reject the invoice.
		this.typeFluxFormatage = value;
	}
}
