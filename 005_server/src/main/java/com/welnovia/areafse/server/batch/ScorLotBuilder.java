package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.OrganismeAmo;
import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.enums.ContentDescription;
import com.welnovia.areafse.commons.enums.EtatFse;
import com.welnovia.areafse.commons.enums.EtatMsgAller;
import com.welnovia.areafse.commons.enums.EtatScorDossier;
import com.welnovia.areafse.commons.enums.EtatScorLot;
import com.welnovia.areafse.commons.enums.ModeActivationSCOR;
import com.welnovia.areafse.commons.enums.ModeEnvoiSCOR;
import com.welnovia.areafse.commons.enums.Regime;
import com.welnovia.areafse.commons.enums.TypePieceSCOR;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.seh.entscanordo.Dossier;
import com.welnovia.areafse.commons.seh.entscanordo.EntScanOrdo;
import com.welnovia.areafse.commons.seh.entscanordo.LienInterne;
import com.welnovia.areafse.commons.seh.scanordo.Beneficiaire;
import com.welnovia.areafse.commons.seh.scanordo.Facture;
import com.welnovia.areafse.commons.seh.scanordo.OrganismeGestionnaire;
import com.welnovia.areafse.commons.seh.scanordo.ScanOrdo;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.server.scor.mapping.ScorEnvelopeBuilder;
import com.welnovia.areafse.server.scor.mapping.ScanOrdoBuilder;
import com.welnovia.areafse.server.mapper.FactureMapper;
import com.welnovia.areafse.server.dao2.FactureContenuDao;
import com.welnovia.areafse.server.dao2.LotDao;
import com.welnovia.areafse.server.dao.scor.ScorDossierDao;
import com.welnovia.areafse.server.dao.scor.ScorLotContenuDao;
import com.welnovia.areafse.server.dao.scor.ScorLotDao;
import com.welnovia.areafse.server.dao.scor.ScorMsgAllerDao;
import com.welnovia.areafse.server.dao.scor.ScorPjContenuDao;
import com.welnovia.areafse.server.entity.Lot;
import com.welnovia.areafse.server.entity.LotFse;
import com.welnovia.areafse.server.entity.ScorDossier;
import com.welnovia.areafse.server.entity.ScorLot;
import com.welnovia.areafse.server.entity.ScorLotContenu;
import com.welnovia.areafse.server.entity.ScorMsgAller;
import com.welnovia.areafse.server.entity.ScorPj;
import com.welnovia.areafse.server.entity.ScorPjContenu;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import lombok.SneakyThrows;

import org.apache.commons.lang.StringUtils;
import org.hibernate.proxy.HibernateProxy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ScorLotBuilder {

    private static final Logger LOG = LoggerFactory.getLogger(ScorLotBuilder.class.getName());

    private static final String FSE_ERROR_MESSAGE = "La FSE correspondante est en erreur et fait l'objet d'un traitement papier";
    private static final int DEFAULT_MAX_LOT_FSE = 4096; // Ko
    /**
     * Clé de lot indiquant qu'aucun lot n'est encore associé.
     */
    private static final int NO_LOT_INDEX = -1;

    /** Valeur maximale du compteur de lot. */
    private static final int MAX_LOT_COUNTER = 99999;

    private static final String PS_DEST_FORMAT = "PS:%s";
    private static final String PRT_DEST_FORMAT = "PRT:%s";
    private static final String PS_PRT_DEST_FORMAT = "PS:%s;PRT:%s";
    private static final String PAIR_SEPARATOR = ";PAIR:";
    private static final String GENERAL_ADDRESS_TEMPLATE = "01.349@01.cnda.scor";
    private static final String AGRICOLE_ADDRESS_TEMPLATE = "02.99@02.cnda.scor";
    private static final String SCOR_DOMAIN_SUFFIX = ".scor";
    private static String SCOR_CODE_PREFIX = "212000";

    @Inject
    private ScorPjContenuDao pjContenuDao;
    @Inject
    private ScorDossierDao dossierDao;
    @Inject
    private ScorLotDao lotDao;
    @Inject
    private ScorLotContenuDao lotContenuDao;
    @Inject
    private ScorMsgAllerDao msgAllerDao;
    @Inject
    private FactureContenuDao fseInitialeDao;
    @Inject
    private LotDao lotFseDao;

    @Inject
    private ScorEnvelopeBuilder entScanOrdoMapper;
    @Inject
    private ScanOrdoBuilder scorLotHelper;
    @Inject
    private FactureMapper factureDtoMapper;

    @Inject
    private SessionLockService paramChecker;

    public ScorLotBuilder() {
    }

    public ScorLotBuilder(EntityManager e) {
        pjContenuDao = new ScorPjContenuDao(e);
        dossierDao = new ScorDossierDao(e);
        lotDao = new ScorLotDao(e);
        lotContenuDao = new ScorLotContenuDao(e);
        fseInitialeDao = new FactureContenuDao(e);
        msgAllerDao = new ScorMsgAllerDao(e);
        lotFseDao = new LotDao(e);

        paramChecker = new SessionLockService(e);

        entScanOrdoMapper = new ScorEnvelopeBuilder();
        scorLotHelper = new ScanOrdoBuilder();
        factureDtoMapper = new FactureMapper();
    }

    /**
     * Cherche le lot FSE actif correspondant à l'identifiant de facturation donné.
     *
     * @param session le numéro de session en cours
     * @param paramPs les informations concernant la FSE.
     * @return le lot actif (ou null).
     */
    public final LotFse findLotFse(String session, ParamPsDto paramPs) {
        paramChecker.rafraichirSession(session, paramPs.getParamEmet().getNumEmet());

        return (LotFse) lotFseDao.findLotActif(paramPs.getIdFact());
    }

    /**
     * Cherche un {@link ScorLot} destiné à être complété. Cf. {@link ScorLotDao#findNewByIdFact(String)}.
     *
     * @param session le numéro de session en cours
     * @param paramPs les informations concernant la FSE
     * @return le ScorLot nouveau et en cours de constitution (ou <code>null</code>).
     */
    public final ScorLot findScorLot(String session, ParamPsDto paramPs) {
        paramChecker.rafraichirSession(session, paramPs.getParamEmet().getNumEmet());

        return lotDao.findNewByIdFact(paramPs.getIdFact());
    }

    /**
     * Prépare un {@link ScorLot} pour l'envoi SCOR.
     *
     * @param session le numéro de session en cours
     * @param scorLot le lot à préparer
     * @param paramPs les informations concernant la FSE
     * @param activationTestScor indicateur d'activation des tests SCOR.
     * @param prefixeFichier complément ajouté à l'adresse du destinataire.
     */
    public final void queueLotForSending(String session, ScorLot scorLot, ParamPsDto paramPs, boolean activationTestScor,
            String prefixeFichier) {
        paramChecker.rafraichirSession(session, paramPs.getParamEmet().getNumEmet());

        Timestamp ts = new Timestamp(System.currentTimeMillis());

        // Contenu du lot (Zip)
        byte[] zipContenu = buildZipContent(scorLot, paramPs.getCodeSpec(), paramPs.getParamScor().getCodeRegion().getCode(),
                paramPs.getParamScor().getMode() == ModeActivationSCOR.REPLI_CDROM ? ModeEnvoiSCOR.CDROM : ModeEnvoiSCOR.TELETRANS);
        ScorLotContenu contenu = new ScorLotContenu();
        contenu.setCleScorLot(scorLot.getCleScorLot());
        contenu.setContenu(zipContenu);
        lotContenuDao.persist(contenu);

        // In CD-ROM fallback mode the zip content is stored but no outgoing message is created;
        // otherwise a lot that has never been sent goes to A_TRANSMETTRE and any other state to
        // A_RETRANSMETTRE.
        if (paramPs.getParamScor().getMode() == ModeActivationSCOR.REPLI_CDROM) {
            scorLot.setEtat(EtatScorLot.SAUVEGARDE_POUR_CD);
        } else {
            // Message aller
            scorLot.setEtat(scorLot.getEtat() == EtatScorLot.NEW ? EtatScorLot.A_TRANSMETTRE : EtatScorLot.A_RETRANSMETTRE);

            ScorMsgAller msgAller = createMsgAller(scorLot, paramPs, activationTestScor, prefixeFichier);
            msgAller.setEtat(EtatMsgAller.FICHIER);
            msgAller.setTsEtat(ts);
            msgAllerDao.persist(msgAller);
        }
        scorLot.setTsEtat(ts);
    }

    public final String splitFseIntoLots(ParamPsDto paramPs, LotFse lotFse, String lastSavedIdentifiant, boolean activationTestScor,
            String prefixeFichier) {

        int currentLotSize = 0;
        int currentLotNbDocuments = 0;
        int infoIndexLot = 0;
        int currentLotCle = NO_LOT_INDEX;
        int infoDossier = 1;
        Timestamp currentTimestamp;

        ScorLot scorLot = null;

        String lastIdentifiantDateTime = null;
        int lastIdentifiantCompteur = 0;

        // Lecture du dernier identifiant enregistré et utilisation du timestamp dans le nom
        if (lastSavedIdentifiant != null) {
            // Décomposition de l'identifiant : [IdFact]-[...YYYYMMddHHmmss...][Compteur]
            lastIdentifiantDateTime = lastSavedIdentifiant.substring(10, 24);
            // The identifier is read by position: characters 10 to 23 hold the 14-digit date-time
            // and the last five the lot counter, so a lastSavedIdentifiant shorter than 24
            // characters or with a non-numeric tail throws here instead of yielding a default.
            lastIdentifiantCompteur = Integer.valueOf(StringUtils.right(lastSavedIdentifiant, 5));
        } else {
            lastIdentifiantDateTime = DateUtil.formaterAAAAMMJJHHmmss(new Date());
        }

        List<ScorDossier> scorDossierCollecteList = dossierDao.findPendingByLot(lotFse);

        List<ScorLot> scorLotCompleteList = new LinkedList<>();

        // Taille maximale d'un lot
        int nbMaxFseParLot = paramPs.getParamScor().getTailleMaxLot() == null ? DEFAULT_MAX_LOT_FSE : paramPs.getParamScor()
                .getTailleMaxLot();

        if (nbMaxFseParLot <= 0 || nbMaxFseParLot > DEFAULT_MAX_LOT_FSE) {
            LOG.error("nbMaxFseParLot ne peut prendre la valeur {}", paramPs.getParamScor().getTailleMaxLot());
            throw new IllegalArgumentException("nbMaxFseParLot ne peut prendre la valeur " + paramPs.getParamScor().getTailleMaxLot());
        } else {
            // The limit is given in kilobytes and turned into bytes here: the default 4096 becomes
            // 4096 << 10 = 4194304 bytes. Values outside 1..4096 are rejected above before the
            // shift.
            nbMaxFseParLot <<= 10; // Passer en octets
        }

        // Only the first five characters of the FSE lot destination address are kept;
        // buildLotRecipient splits them into a two-character grossiste code and a three-character
        // caisse code.
        String grossiste = lotFse.getAdrDest().substring(0, 5);
        // Adresse du destinataire du lot
        String destFse = buildLotRecipient(paramPs, grossiste, activationTestScor, prefixeFichier);

        // This block builds the same value as buildDestination(paramPs, destFse); the two must
        // stay in step.
        String destTemplate = "";
        switch (paramPs.getParamScor().getTypeDestArl()) {
        case PS:
            destTemplate = String.format(PS_DEST_FORMAT, paramPs.getParamEmet().getBalFact());
            break;
        case OCT:
            destTemplate = String.format(PRT_DEST_FORMAT, paramPs.getParamEmet().getOctBalFact());
            break;
        case PS_OCT:
            destTemplate = String.format(PS_PRT_DEST_FORMAT, paramPs.getParamEmet().getBalFact(), paramPs.getParamEmet()
                    .getOctBalFact());
            break;
        default:
            LOG.error("Type de destinataire d'ARL SCOR non géré : {}", paramPs.getParamScor().getTypeDestArl());
            throw new UnsupportedOperationException("Type de destinataire d'ARL SCOR non géré"
                    + paramPs.getParamScor().getTypeDestArl());
        }
        if (paramPs.getParamScor().getMode() == ModeActivationSCOR.OCT_ROUTEUR) {
            destTemplate += PAIR_SEPARATOR + destFse;
        }

        for (ScorDossier sd : scorDossierCollecteList) {
            ScorLot dossierScorLot = null;
            int dossierScorLotIdx = NO_LOT_INDEX;

            // scorLot contient toujours le dernier lot créé
            if (sd.getListeScorLot() != null && !sd.getListeScorLot().isEmpty()) {
                // Only the first lot in the dossier's list is read as its former lot; the new lot
                // is appended to that same list further down, so this reading depends on list
                // order.
                dossierScorLot = (ScorLot) sd.getListeScorLot().get(0);

                dossierScorLotIdx = dossierScorLot.getCleScorLot();
            }
            int dossierSize = sumPjSizes(sd);

            // Contrôle de taille et d'appartenance à un lot ;
            // si le lot est trop volumineux, on crée un nouveau lot
            if ((infoIndexLot == 0) || currentLotCle != dossierScorLotIdx
                    || (currentLotSize + dossierSize) > nbMaxFseParLot) {
                // Indiquer que l'on crée un nouveau lot
                infoIndexLot++;

                // Compléter le lot si nécessaire
                if (scorLot != null) {
                    // Inscrire le nombre total de documents dans le lot
                    scorLot.setNbDoc(currentLotNbDocuments);
                }
                currentLotCle = dossierScorLotIdx;
                currentLotSize = 0;
                currentLotNbDocuments = 0;
                currentTimestamp = new Timestamp(System.currentTimeMillis());
                scorLot = new ScorLot();

                scorLot.setListeScorDossier(new LinkedList<ScorDossier>());
                scorLot.setLotFse(lotFse);
                scorLot.setIdFact(paramPs.getIdFact());

                // Incrémenter le compteur de lot
                lastIdentifiantCompteur++;
                // The counter is written on five digits (%05d), so once it passes 99999 it
                // restarts at 1 under a fresh date-time; the new date-time keeps the identifier
                // distinct from the earlier ones that already used the low counter values.
                if (lastIdentifiantCompteur > MAX_LOT_COUNTER) {
                    lastIdentifiantCompteur = 1;
                    // générer une nouvelle date et heure courante
                    lastIdentifiantDateTime = DateUtil.formaterAAAAMMJJHHmmss(new Date());
                }
                scorLot.setIdentifiant(String.format("%s-%s%05d", paramPs.getIdFact(), lastIdentifiantDateTime,
                        lastIdentifiantCompteur));
                scorLot.setNomFic(String.format("%s-ENTSCANORDO-%s%05d", paramPs.getIdFact(), lastIdentifiantDateTime,
                        lastIdentifiantCompteur));

                // Si le dossier appartenait déjà à un lot, on reporte les informations de ce lot dans le nouveau lot
                // et l'ancien lot est marqué comme reconstitué
                if (dossierScorLot == null) {
                    scorLot.setEtat(EtatScorLot.NEW);
                    scorLot.setInfoIdxLot(infoIndexLot);
                    scorLot.setInfoNbLot(infoIndexLot);
                    scorLotCompleteList.add(scorLot);
                } else {
                    scorLot.setEtat(EtatScorLot.NEW_RECONSTITUTION);
                    scorLot.setInfoIdxLot(dossierScorLot.getInfoIdxLot());
                    scorLot.setInfoNbLot(dossierScorLot.getInfoNbLot());

                    dossierScorLot.setEtat(EtatScorLot.RECONSTITUE);
                    dossierScorLot.setTsEtat(currentTimestamp);
                }
                scorLot.setRecepteur(grossiste);
                scorLot.setDestArl(destTemplate);
                scorLot.setTsEtat(currentTimestamp);
                scorLot.setTsCreation(currentTimestamp);

                // Persister le lot
                lotDao.persist(scorLot);
            }
            // Inscrire le lot COURANT dans la liste des lots du dossier
            scorLot.getListeScorDossier().add(sd);
            sd.getListeScorLot().add(scorLot);

            if (dossierScorLot == null) {
                // Marquer le dossier comme constitué
                sd.setEtat(EtatScorDossier.LOT);
                // The dossier number runs across the whole call, not per lot, and is printed on
                // three digits, so it gets wider past 999.
                sd.setIdentifiant(String.format("%03d", infoDossier));
            } else {
                sd.setEtat(EtatScorDossier.RECONSTITUE);
            }
            sd.setTsEtat(scorLot.getTsEtat());

            currentLotSize += dossierSize;
            currentLotNbDocuments += countPdfPj(sd);
            infoDossier++;
        }

        if (scorLot == null) {
            return null;
        }
        // Compléter le lot en cours
        scorLot.setNbDoc(currentLotNbDocuments);

        // Spécifier le nombre de lots de l'envoi dans chacun des nouveaux lots SCOR
        if (scorLotCompleteList.size() > 1) {
            for (Iterator<ScorLot> itScorLot = scorLotCompleteList.iterator(); itScorLot.hasNext();) {
                ScorLot it = itScorLot.next();
                it.setInfoNbLot(infoIndexLot);

            }
        }

        // Retourner l'identifiant du dernier lot
        return scorLot.getIdentifiant();
    }

    /**
     * Construit le contenu (octets) du Zip qui contiendra l'ensemble des informations d'un {@link ScorLot} a
     * transmettre.
     *
     * @param scorLot {@link ScorLot} contenant les documents a transmettre
     * @param codeSpec code de specialite
     * @param codeRegion code de la region
     * @param modeEnvoi mode d'envoi SCOR
     * @return tableau d'octets du Zip
     */
    private byte[] buildZipContent(ScorLot scorLot, String codeSpec, String codeRegion, ModeEnvoiSCOR modeEnvoi) {

        ZipOutputStream zos = null;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            zos = new ZipOutputStream(os);

            // Créer le EntScanOrdo de l'envoi
            EntScanOrdo entScanOrdo = ScorEnvelopeBuilder.buildEntScanOrdo(scorLot, codeSpec, codeRegion, modeEnvoi);

            // Dossier entries are written first because they fill entScanOrdo's document list; the
            // envelope entry is serialized last so that it lists every dossier.
            writeDossierEntries(scorLot, entScanOrdo, zos, modeEnvoi);

            // Créer l'entrée du fichier EntScanOrdo
            zos.putNextEntry(new ZipEntry("E-" + scorLot.getNomFic() + ".xml"));
            zos.write(XMLFormatter.ObjectToXmlAvecEncodageAsByteArray(entScanOrdo, BindingName.SCOR_ENTSCANORDO.getBindingName(),
                    "ISO-8859-1"));
            zos.closeEntry();
        } catch (IOException e) {
            LOG.error("Problème d'E/S lors de la constitution du ZIP contenant les PJ SCOR : {}", e.getMessage());
            throw new FatalError("Problème d'E/S lors de la constitution du ZIP contenant les PJ SCOR", e);
        } finally {
            if (zos != null) {
                try {
                    // Closing the zip stream writes the central directory, so os.toByteArray() is
                    // only called after this finally block.
                    zos.close();
                } catch (IOException e) {
                    // on a déjà les données en mémoire !
                    LOG.error("Problème lors de le fermeture du ZipOutputStream : {}", e.getMessage());
                }
            }
        }

        return os.toByteArray();
    }

    @SneakyThrows
    private void writeDossierEntries(ScorLot scorLot, EntScanOrdo entScanOrdo, ZipOutputStream zos, ModeEnvoiSCOR modeEnvoi) {
        FactureDto fseDto;
        ScanOrdo scanOrdo;
        // Créer la description de chaque dossier/PJ du lot
        Timestamp nowTs = new Timestamp(System.currentTimeMillis());

        for (ScorDossier scorDossier : scorLot.getListeScorDossier()) {
            // Créer un ZipEntry pour chaque dossier ;
            // la description XML du dossier est contenue dans le ficher <D-id.xml>
            Dossier dossier = null;

            LienInterne lienInterne = null;

            // Numéro de bloc des PJ du dossier
            int numBlocPj = 1;

            // The FSE is reloaded from its stored content to get the amounts, beneficiary and AMO
            // organisation written into the ScanOrdo.
            fseDto = factureDtoMapper.toDto(fseInitialeDao.findById(scorDossier.getFseInitiale().getFacture()
                    .getCleFacture().intValue()));

            // Créer le fichier ScanOrdo de chaque document du lot
            scanOrdo = new ScanOrdo();
            scanOrdo.setIdentifiant(scorDossier.getIdentifiant());
            scanOrdo.setTemps(new Date());

            Facture xmlFacture = new Facture();
            scanOrdo.setFacture(xmlFacture);
            xmlFacture.setIdentifiant(fseDto.getIdentFse().getNumFse());
            xmlFacture.setRenouvellement(false);
            xmlFacture.setMtTotal(StringUtil.intVersDeuxDecimales(fseDto.getTotalFse().getTotalFacture()));
            xmlFacture.setMtCaisse(StringUtil.intVersDeuxDecimales(fseDto.getTotalFse().getTotalRemboursableAmo()));
            // The complementary amount is always sent as zero, in the same
            // six-digits-dot-two-decimals format as the other amounts.
            xmlFacture.setMtComplementaire("000000.00");

            Beneficiaire xmlBeneficiaire = new Beneficiaire();
            xmlFacture.setBeneficiaire(xmlBeneficiaire);
            // NIR de l'assuré
            xmlBeneficiaire.setNIRAssure(fseDto.getBeneficiaire().getNir());
            // NIR de l'individu, s'il est connu
            xmlBeneficiaire.setNIR(fseDto.getIndividu() == null ? null : fseDto.getIndividu().getNirIndividu());

            xmlBeneficiaire.setDateNai(DateUtil.formaterAAAAMMJJversAAAA_MM_JJ(fseDto.getBeneficiaire().getDateNaissBenef(), '-'));
            xmlBeneficiaire.setRangNai((int) fseDto.getBeneficiaire().getRangNaiss());

            OrganismeGestionnaire xmlOrganisme = new OrganismeGestionnaire();
            xmlFacture.setOrganisme(xmlOrganisme);
            OrganismeAmo organismeAmo = fseDto.getOrgaAmo();
            // The organisation identity is the regime code followed by the managing caisse and
            // centre codes, joined with no separator.
            xmlOrganisme.setIdentite(organismeAmo.getCodeRegime().getCode() + organismeAmo.getCaisseGestionnaire()
                    + organismeAmo.getCentreGestionnaire());

            zos.putNextEntry(new ZipEntry("D-" + scanOrdo.getIdentifiant() + ".xml"));
            zos.write(XMLFormatter.ObjectToXmlAvecEncodageAsByteArray(scanOrdo, BindingName.SCOR_SCANORDO.getBindingName(),
                    "ISO-8859-1"));

            dossier = ScorEnvelopeBuilder.buildDossier(scorDossier, scanOrdo);
            entScanOrdo.getDocumentList().add(dossier);

            // Créer le lien vers le ScanOrdo
            lienInterne = ScorEnvelopeBuilder.buildLienInterneXml(scanOrdo, modeEnvoi);
            dossier.getLienList().add(lienInterne);

            // Deleted attachments are skipped; PDF attachments are numbered from 1 in their
            // P-<dossier>-NNN.pdf entry names, for example P-001-002.pdf for the second one, while
            // other types only become external links.
            for (ScorPj scorPj : scorDossier.getListeScorPj()) {
                // Si la PJ a été supprimée, on l'ignore
                if (scorPj.getTsSuppression() != null) {
                    continue;
                }

                if (scorPj.getTypePj() == TypePieceSCOR.PDF) {
                    // Créer le lien vers le document PJ et incrémenter le compteur de blocs
                    lienInterne = ScorEnvelopeBuilder.buildLienInterneDocument(scorPj, scorDossier.getIdentifiant(), numBlocPj,
                            modeEnvoi);
                    dossier.getLienList().add(lienInterne);

                    // Créer l'entrée du fichier de la PJ
                    ScorPjContenu scorPjContenu = pjContenuDao.findByKey(scorPj.getCleScorPj());
                    // findByKey is expected to return content for every live PDF attachment; a
                    // missing row ends in a NullPointerException on write.
                    zos.putNextEntry(new ZipEntry(String.format("P-%s-%03d%s", scorDossier.getIdentifiant(), numBlocPj, ".pdf")));
                    zos.write(scorPjContenu.getContenu());
                    numBlocPj++;
                } else {
                    // Créer le lien externe
                    dossier.getLienExterneList().add(ScorEnvelopeBuilder.buildLienExterne(scorPj, modeEnvoi));
                }
            }

            // Référence du dossier : [lot]/[dossier]
            scorDossier.setReference(String.format("%s/%s", scorLot.getIdentifiant(), scorDossier.getIdentifiant()));

            // État du dossier selon le mode d'envoi
            scorDossier.setEtat(modeEnvoi == ModeEnvoiSCOR.CDROM ? EtatScorDossier.SAUVEGARDE_POUR_CD
                    : (scorDossier.getEtat() == EtatScorDossier.RECONSTITUE ? EtatScorDossier.A_RETRANSMETTRE
                            : EtatScorDossier.A_TRANSMETTRE));
            scorDossier.setTsEtat(nowTs);
        }
    }

    /**
     * Constitue un {@link ScorMsgAller} correspondant au {@link ScorLot} donné.
     *
     * @param scorLot Le lot contenant les dossiers et PJ à transmettre
     * @param paramPs les informations concernant la FSE.
     * @return le message aller construit.
     */
    public final ScorMsgAller createMsgAller(ScorLot scorLot, ParamPsDto paramPs, boolean activationTestScor,
            String prefixeFichier) {
        ScorMsgAller msgAller = new ScorMsgAller();

        // Adresse d'émission
        msgAller.setAdrEmet(paramPs.getParamEmet().getBalFact());
        // Destinataire Scor
        msgAller.setDestLot(buildLotRecipient(paramPs, scorLot.getRecepteur(), activationTestScor, prefixeFichier));
        // Adresse de destination
        msgAller.setAdrDest(paramPs.getParamScor().getMode() == ModeActivationSCOR.OCT_ROUTEUR ? paramPs.getParamEmet()
                .getOctBalFact() : msgAller.getDestLot());

        // Sujet
        msgAller.setSubject("SO" + SCOR_CODE_PREFIX + '/' + scorLot.getIdentifiant().replace('-', '/'));
        // Description du contenu selon le type de flux
        msgAller.setContentDesc("R".equals(scorLot.getLotFse().getTypeFlux()) ? ContentDescription.ORDO
                : ContentDescription.ORDO_TEST);
        msgAller.setScorLot(scorLot);

        if (scorLot.getListeScorMsgAller() == null) {
            scorLot.setListeScorMsgAller(new LinkedList<ScorMsgAller>());
        }
        scorLot.getListeScorMsgAller().add(msgAller);

        return (msgAller);
    }

    /**
     * Marque les lots SCOR et les dossiers du lot FSE donné comme à traiter manuellement dans le flux papier.
     *
     * @param lotFse le lot FSE concerné.
     * @param diagnostiqueGestion le diagnostic à inscrire dans les dossiers.
     */
    public final void markForManualPaperProcessing(LotFse lotFse, String diagnostiqueGestion) {
        ScorLot lot = null;
        ScorDossier dossier = null;
        List<ScorLot> scorLotList = null;
        List<ScorDossier> awaitingScorDossierList = null;
        // timestamp identique pour l'ensemble des dossiers ou lots en erreur
        Timestamp currentTimestamp = new Timestamp(System.currentTimeMillis());

        scorLotList = lotDao.findByLotFse(lotFse);

        // When no SCOR lot exists yet, the pending dossiers of the FSE lot are marked directly.
        if (scorLotList.isEmpty()) {
            awaitingScorDossierList = dossierDao.findByLot(lotFse);

            // Marquer les dossiers du lot
            for (Iterator<ScorDossier> itDossier = awaitingScorDossierList.iterator(); itDossier.hasNext();) {
                dossier = (ScorDossier) itDossier.next();
                dossier.setEtat(EtatScorDossier.A_TRAITER_MANUELLEMENT_PAPIER);
                dossier.setTsEtat(currentTimestamp);
                dossier.setDiagnostic(diagnostiqueGestion);
            }
        } else {
            for (Iterator<ScorLot> scorLotIt = scorLotList.iterator(); scorLotIt.hasNext();) {
                // Ne pas marquer les lots déjà traités manuellement, collectés, archivés ou reconstitués
                lot = scorLotIt.next();
                // Lots already in a final or handed-over state are left alone, and so are their
                // dossiers.
                if (lot.getEtat() != EtatScorLot.A_TRAITER_MANUELLEMENT_PAPIER
                        && lot.getEtat() != EtatScorLot.COLLECTE_PAPIER && lot.getEtat() != EtatScorLot.ARCHIVE_CD
                        && lot.getEtat() != EtatScorLot.RECONSTITUE) {
                    lot.setEtat(EtatScorLot.A_TRAITER_MANUELLEMENT_PAPIER);
                    lot.setTsEtat(currentTimestamp);

                    // Supprimer les messages aller à l'état FICHIER
                    for (Iterator<ScorMsgAller> itMsgAller = lot.getListeScorMsgAller().iterator(); itMsgAller.hasNext();) {
                        ScorMsgAller msgAller = (ScorMsgAller) itMsgAller.next();
                        if (msgAller.getEtat() == EtatMsgAller.FICHIER) {
                            msgAllerDao.remove(msgAller);
                        }
                    }

                    // Marquer les dossiers du lot
                    for (Iterator<ScorDossier> itDossier = lot.getListeScorDossier().iterator(); itDossier.hasNext();) {
                        dossier = (ScorDossier) itDossier.next();

                        dossier.setEtat(EtatScorDossier.A_TRAITER_MANUELLEMENT_PAPIER);
                        dossier.setTsEtat(currentTimestamp);
                        dossier.setDiagnostic(diagnostiqueGestion);
                    }
                }
            }
        }
    }

    /**
     * Marque les lots SCOR du lot FSE donné pour être reconstitués.
     *
     * @param lotFse le lot FSE concerné.
     * @param diagnostique le diagnostic à inscrire dans les dossiers à reconstituer.
     */
    public final void markForReconstitution(LotFse lotFse, String diagnostique) {
        ScorLot lot = null;
        ScorDossier dossier = null;
        List<ScorLot> scorLotList = null;
        List<ScorDossier> awaitingScorDossierList = null;

        // timestamp identique pour l'ensemble des dossiers ou lots en erreur
        Timestamp currentTimestamp = new Timestamp(System.currentTimeMillis());

        scorLotList = lotDao.findByLotFse(lotFse);

        if (scorLotList.isEmpty()) {
            awaitingScorDossierList = dossierDao.findByLot(lotFse);

            // Marquer les dossiers du lot
            for (Iterator<ScorDossier> itDossier = awaitingScorDossierList.iterator(); itDossier.hasNext();) {
                dossier = (ScorDossier) itDossier.next();

                // Si la FSE est en erreur, le dossier est à traiter manuellement
                if (dossier.getFseInitiale().getEtat() == EtatFse.ERREUR) {
                    dossier.setEtat(EtatScorDossier.A_TRAITER_MANUELLEMENT_PAPIER);
                    dossier.setTsEtat(currentTimestamp);
                    dossier.setDiagnostic(FSE_ERROR_MESSAGE);
                }
            }
        } else {
            for (Iterator<ScorLot> scorLotIt = scorLotList.iterator(); scorLotIt.hasNext();) {
                // Ne pas marquer les lots déjà traités manuellement, collectés ou archivés
                lot = (ScorLot) scorLotIt.next();
                // Unlike the paper-processing path, RECONSTITUE lots are not excluded here and are
                // marked A_RECONSTITUER again.
                if (lot.getEtat() != EtatScorLot.A_TRAITER_MANUELLEMENT_PAPIER
                        && lot.getEtat() != EtatScorLot.COLLECTE_PAPIER && lot.getEtat() != EtatScorLot.ARCHIVE_CD) {
                    lot.setEtat(EtatScorLot.A_RECONSTITUER);
                    lot.setTsEtat(currentTimestamp);
                    // Supprimer les messages aller à l'état FICHIER
                    for (Iterator<ScorMsgAller> itMsgAller = lot.getListeScorMsgAller().iterator(); itMsgAller.hasNext();) {
                        ScorMsgAller msgAller = (ScorMsgAller) itMsgAller.next();
                        if (msgAller.getEtat() == EtatMsgAller.FICHIER) {
                            msgAllerDao.remove(msgAller);
                        }
                    }

                    // Marquer les dossiers du lot
                    for (Iterator<ScorDossier> itDossier = lot.getListeScorDossier().iterator(); itDossier.hasNext();) {
                        dossier = (ScorDossier) itDossier.next();
                        // Si la FSE est en erreur, le dossier est à traiter manuellement
                        if (dossier.getFseInitiale().getEtat() == EtatFse.ERREUR) {
                            dossier.setEtat(EtatScorDossier.A_TRAITER_MANUELLEMENT_PAPIER);
                            dossier.setDiagnostic(FSE_ERROR_MESSAGE);
                        } else {
                            // le dossier doit être reconstitué dans un autre lot
                            dossier.setEtat(EtatScorDossier.A_RECONSTITUER);
                            dossier.setDiagnostic(diagnostique);
                        }
                        dossier.setTsEtat(currentTimestamp);
                    }
                }
            }
        }
    }

    public final void deleteArchivedLots(LotFse lotFse) {
        List<ScorLot> scorLotList = lotDao.findByLotFse(lotFse);
        ScorLot scorLot;
        for (Iterator<ScorLot> it = scorLotList.iterator(); it.hasNext();) {
            scorLot = (ScorLot) it.next();

            // Only lots in the ARCHIVE state lose their zip content and the content of their
            // dossiers' attachments; the lot and dossier rows stay.
            if (scorLot.getEtat() == EtatScorLot.ARCHIVE) {
                // Supprimer le contenu ZIP du lot
                lotContenuDao.clearContenu(scorLot.getCleScorLot());

                // Supprimer le contenu des PJ de chaque dossier
                for (Iterator<ScorDossier> itDossier = scorLot.getListeScorDossier().iterator(); itDossier.hasNext();) {
                    ScorDossier scorDossier = (ScorDossier) itDossier.next();
                    pjContenuDao.removeByDossier(scorDossier.getCleScorDossier());
                }
            }
        }
    }

    /**
     * Sums the sizes of the attachments that are not deleted, in the same unit as getTaille, which
     * is compared against the byte limit. The int total can overflow if the sizes are very large.
     */
    private static int sumPjSizes(ScorDossier scorDossier) {
        int size = 0;

        for (ScorPj scorPj : scorDossier.getListeScorPj()) {
            // Si la PJ a été supprimée, on l'ignore
            if (scorPj.getTsSuppression() == null) {
                size += scorPj.getTaille();
            }
        }

        return size;
    }

    /**
     * Compte le nombre de documents d'un {@link ScorDossier} : les PJ de type PDF, plus un document pour le ScanOrdo
     * du dossier.
     *
     * @param scorDossier dossier à scruter
     * @return le nombre de documents
     */
    private static int countPdfPj(ScorDossier scorDossier) {
        // Starts at 1 to count the dossier's own ScanOrdo document.
        int nbPdfDocs = 1;

        for (ScorPj scorPj : scorDossier.getListeScorPj()) {
            // Si la PJ a été supprimée, on l'ignore
            if ((scorPj.getTsSuppression() == null) && (scorPj.getTypePj() == TypePieceSCOR.PDF)) {
                nbPdfDocs++; // ajouter le document PDF
            }
        }

        return nbPdfDocs;
    }

    /**
     * Construit le champ destinataire des ARL du lot SCOR selon le type de destinataire et le mode
     * {@link ModeActivationSCOR}.
     *
     * @param paramPs les informations concernant la FSE.
     * @param libelleArl adresse ajoutée en mode OCT routeur.
     * @return le champ destinataire des ARL.
     */
    private static String buildDestination(ParamPsDto paramPs, String libelleArl) {
        String dest = "";

        switch (paramPs.getParamScor().getTypeDestArl()) {
        case PS:
            dest = String.format(PS_DEST_FORMAT, paramPs.getParamEmet().getBalFact());
            break;
        case OCT:
            dest = String.format(PRT_DEST_FORMAT, paramPs.getParamEmet().getOctBalFact());
            break;
        case PS_OCT:
            dest = String.format(PS_PRT_DEST_FORMAT, paramPs.getParamEmet().getBalFact(), paramPs.getParamEmet()
                    .getOctBalFact());
            break;
        default:
            LOG.error("Type de destinataire d'ARL SCOR non géré : {}", paramPs.getParamScor().getTypeDestArl());
            throw new UnsupportedOperationException("Type de destinataire d'ARL SCOR non géré"
                    + paramPs.getParamScor().getTypeDestArl());
        }
        if (paramPs.getParamScor().getMode() == ModeActivationSCOR.OCT_ROUTEUR) {
            dest += PAIR_SEPARATOR + libelleArl;
        }

        return dest;
    }

    /**
     * Détermine l'adresse du destinataire en prenant en compte le contexte d'exploitation.
     * 
     * @param paramPs ensemble des paramètres décrivant la FSE
     * @param libelleArl code du destinataire
     * @param activationTestScor indicateur d'activation des tests SCOR
     * @param prefixeFichier complément ajouté à la fin de l'adresse
     * @return adresse du destinataire
     */
    private static String buildLotRecipient(ParamPsDto paramPs, String libelleArl, boolean activationTestScor,
            String prefixeFichier) {
        String recipient = null;
        // libelleArl needs at least five characters: two for the grossiste code and three for the
        // caisse code.
        String grossiste = libelleArl.substring(0, 2);
        String caisse = libelleArl.substring(2, 5);

        // In test mode the regime is ignored beyond the agricultural/general choice, and fixed
        // test addresses are used with the suffix appended.
        if (activationTestScor) {
            if (Regime.REGIME_AGRICOLE.getCode().equals(grossiste)) {
                recipient = new StringBuilder(AGRICOLE_ADDRESS_TEMPLATE).append(prefixeFichier).toString();
            } else {
                recipient = new StringBuilder(GENERAL_ADDRESS_TEMPLATE).append(prefixeFichier).toString();
            }
        } else {
            // Grossiste
            StringBuilder recipientBuilder = new StringBuilder(grossiste);

            if (Regime.REGIME_GENERAL.getCode().equals(grossiste)) {
                recipientBuilder.append(".").append(caisse);
            } else {
                recipientBuilder.append(".").append(paramPs.getParamScor().getCodeRegion().getCode());
            }
            recipientBuilder.append("@").append(grossiste).append(".scor").append(prefixeFichier);
            recipient = recipientBuilder.toString();
        }

        return recipient;
    }

    /**
     * Lot de FSE derrière un éventuel proxy Hibernate, dont Hibernate.getClass a donné la classe.
     */
    static LotFse lotFse(final Lot lot) {
        return (LotFse) (lot instanceof HibernateProxy
                ? ((HibernateProxy) lot).getHibernateLazyInitializer().getImplementation() : lot);
    }
}
