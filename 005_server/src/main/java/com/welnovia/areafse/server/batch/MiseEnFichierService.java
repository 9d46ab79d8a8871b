/*
 * Groups an emitter's pending lots into one outbound file, then builds and stores that file's
 * bytes. preparerMsgAllerPourFormatage reads the pending lots and opens a single file descriptor
 * on the first lot. It keeps adding lots until a CRF change (outside single-file mode), the
 * 999-lot limit or the 99999-invoice limit, and returns a message DTO holding file metadata,
 * routing addresses, content description and mail subject. mettreEnFichier takes such a DTO,
 * persists the file and message entities, and checks each listed lot. It moves the lots and their
 * FSEs to FICHIER with one shared timestamp and stores the getType000 text, the lot contents and
 * the getType999 text as one byte array. Both entry points refresh the session through
 * SessionLockService first, and private helpers derive destination numbers, regime codes, content
 * descriptions and subjects from lot fields.
 */
package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.dto.formatage.fichier.FichierDreDto;
import com.welnovia.areafse.commons.dto.formatage.fichier.FichierDto;
import com.welnovia.areafse.commons.dto.formatage.fichier.FichierFseDto;
import com.welnovia.areafse.commons.dto.formatage.fichier.FichierUniqueDto;
import com.welnovia.areafse.commons.dto.formatage.fichier.MsgAllerPourFormatageDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamEmetDto;
import com.welnovia.areafse.commons.enums.ContentDescription;
import com.welnovia.areafse.commons.enums.EtatFse;
import com.welnovia.areafse.commons.enums.EtatLot;
import com.welnovia.areafse.commons.enums.ModeFonctionnement;
import com.welnovia.areafse.commons.enums.Regime;
import com.welnovia.areafse.commons.enums.TypeFichierAller;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.MiseEnFichierImpossibleException;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.server.dao.ReferenceGenerator;
import com.welnovia.areafse.server.dao2.FichierContenuDao;
import com.welnovia.areafse.server.dao2.FichierDao;
import com.welnovia.areafse.server.dao2.LotContenuDao;
import com.welnovia.areafse.server.dao2.LotDao;
import com.welnovia.areafse.server.dao2.MsgAllerDao;
import com.welnovia.areafse.server.entity.Fichier;
import com.welnovia.areafse.server.entity.FichierContenu;
import com.welnovia.areafse.server.entity.Fse;
import com.welnovia.areafse.server.entity.Lot;
import com.welnovia.areafse.server.entity.LotDre;
import com.welnovia.areafse.server.entity.LotFse;
import com.welnovia.areafse.server.entity.MsgAller;
import com.welnovia.areafse.server.mapper.FichierFactory;
import com.welnovia.areafse.server.mapper.MsgAllerMapper2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Hibernate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Création de fichier nécessaire aux échanges.
 * </p>
 * <p>
 * Les opérations suivantes sont exécutées :
 * <ol>
 * <li>Création de la structure en base de données</li>
 * <li>Chargement des LOTs concernés</li>
 * <li>Création de l'en-tête du fichier (000)</li>
 * <li>Copie des contenus de LOTs</li>
 * <li>Création du pied du fichier (999)</li>
 * </ol>
 * </p>
 */
public final class MiseEnFichierService
{
    private static final Logger LOG = LoggerFactory.getLogger(MiseEnFichierService.class.getName());

    /**
     * Starting value for the previous CRF, so the first lot compared against it is normally seen
     * as a new CRF and opens the file.
     */
    private static final String SEPARATEUR = "-----------";
    /**
     * Upper bound on lots per file: the test nbLot == MAX_LOTS runs before a lot is added, so the
     * 1000th lot overflows and a file holds at most 999 lots.
     */
    private static final int MAX_LOTS = 999;
    /**
     * Upper bound on invoices per file: a lot overflows when the running total plus its own count
     * exceeds it, e.g. 99990 already counted plus a 20-invoice lot gives 100010.
     */
    private static final int MAX_FACTURES = 99999;
    /**
     * Destination type put on the file when the lot's regime code equals Regime.CFE's code.
     */
    private static final String TYPE_DEST_FE = "FE";

    @Inject
    private FichierDao fichierDao;
    @Inject
    private FichierContenuDao fichierContenuDao;
    @Inject
    private LotDao lotDao;
    @Inject
    private LotContenuDao lotContenuDao;
    @Inject
    private MsgAllerDao msgAllerDao;
    /**
     * Supplies the per-emitter reference appended to the FAC, FSE or DRE prefix to form the file
     * name.
     */
    @Inject
    private ReferenceGenerator sequenceService;
    /**
     * Both public entry points call its rafraichirSession first, with the session id and the
     * emitter number.
     */
    @Inject
    private SessionLockService journalService;
    @Inject
    private FichierFactory fichierMapper;
    @Inject
    private MsgAllerMapper2 msgAllerMapper;

    /**
     * No-argument constructor used when the fields are filled by injection.
     */
    public MiseEnFichierService()
    {
    }

    /**
     * Construit le service avec ses DAO sur l'{@link EntityManager} donné.
     * 
     * @param manager
     *            {@link EntityManager}
     */
    public MiseEnFichierService(EntityManager manager)
    {
        // Every DAO and the reference generator is built on the same manager, so all of them work
        // in one persistence context and see the same managed entities.
        this.fichierDao = new FichierDao(manager);
        this.fichierContenuDao = new FichierContenuDao(manager);
        this.lotDao = new LotDao(manager);
        this.lotContenuDao = new LotContenuDao(manager);
        this.msgAllerDao = new MsgAllerDao(manager);
        this.sequenceService = new ReferenceGenerator(manager);
        this.journalService = new SessionLockService(manager);
        this.fichierMapper = new FichierFactory();
        this.msgAllerMapper = new MsgAllerMapper2();
    }

    /**
     * Builds the descriptor of the next file for the emitter. It returns null when no lot is
     * pending; otherwise it returns a DTO whose file lists the keys of the lots to include. One
     * call builds one file at most, and lots left after an overflow stay pending for a later call.
     * compteRenduCda, adresseFse and adresseDre are read only in SANS_OCT mode.
     */
    public final MsgAllerPourFormatageDto preparerMsgAllerPourFormatage(final String sessionId,
            final ParamEmetDto parametresEmet, final String zoneMessage,
            final boolean compteRenduCda, final String adresseFse,
            final String adresseDre)
    {
        // Stays null when the emitter has no pending lot, and that null is what the method
        // returns.
        MsgAllerPourFormatageDto msgAller = null;

        // Refreshes the session lock for this emitter before any lot is read.
        this.journalService.rafraichirSession(sessionId,
                parametresEmet.getNumEmet());

        // Fichier
        List<Lot> listeLot;
        FichierDto fichierMetier = null;

        // Contraintes physiques propres au format
        int longueur = 0;
        int nbLot = 0;
        int nbFacture = 0;

        // Gestion des fichiers OCT
        int nbFichier = 0;
        // Set when a lot would have needed a second file, and stored at the end as the inverse of
        // dernierFichier.
        boolean debordement = false;
        boolean limiteLotAtteinte;
        boolean limiteFactAtteinte;
        String crfPrecedente = MiseEnFichierService.SEPARATEUR;
        boolean crfDifferente;

        String versionCdc = null;

        // Lots still waiting for a file, in the order the DAO returns them; that order decides
        // which lots fit before a limit is reached.
        if (!((listeLot = this.lotDao.findByNumEmetPending(parametresEmet
                .getNumEmet())).isEmpty()))
        {
            for (Lot lotParcouru : listeLot)
            {
                // Both limits are tested before the current lot is counted, so they tell what
                // adding this lot would do.
                limiteLotAtteinte = nbLot == MiseEnFichierService.MAX_LOTS;
                limiteFactAtteinte = nbFacture
                        + lotParcouru.getNbFact() > MiseEnFichierService.MAX_FACTURES;

                // En fichier unique, seul le premier lot ouvre le fichier sur la CRF
                if (parametresEmet.getModeFonc() == ModeFonctionnement.OCT_FICHIER_UNIQUE)
                {
                    // In single-file mode a CRF change only counts while no file is open. Once the
                    // file exists, lots with any CRF are grouped together and only the two limits
                    // can end it.
                    crfDifferente = !lotParcouru.getCrf().equals(crfPrecedente) && nbFichier == 0;
                }
                else
                {
                    // In the other modes every CRF change ends the file, so a file only holds
                    // consecutive lots sharing the first lot's CRF.
                    crfDifferente = !lotParcouru.getCrf().equals(crfPrecedente);
                }

                if (crfDifferente || limiteLotAtteinte
                        || limiteFactAtteinte)
                {
                    // The first lot normally lands here because its CRF differs from the starting
                    // value, and even a first lot above the invoice limit opens the file. Once a
                    // file is open, reaching this test means overflow instead.
                    if (nbFichier == 0)
                    {
                        nbFichier++;

                        // The file subclass follows the mode first and then the lot's real class.
                        // Hibernate.getClass unwraps a proxy, so a lazily loaded LotFse is still
                        // recognised; any other lot is treated as DRE.
                        if (parametresEmet.getModeFonc() == ModeFonctionnement.OCT_FICHIER_UNIQUE)
                        {
                            // The name is the prefix plus the next reference, and the subject
                            // later drops these three letters with substring(3).
                            fichierMetier = new FichierUniqueDto();
                            fichierMetier.setNomFic(new StringBuilder("FAC").append(
                                    this.sequenceService.nextFichierRef(parametresEmet.getNumEmet())).toString());
                        }
                        else if (LotFse.class.isAssignableFrom(Hibernate.getClass(lotParcouru)))
                        {
                            fichierMetier = new FichierFseDto();
                            fichierMetier.setNomFic(new StringBuilder("FSE").append(
                                    this.sequenceService.nextFichierRef(parametresEmet.getNumEmet())).toString());
                        }
                        else
                        {
                            fichierMetier = new FichierDreDto();
                            fichierMetier.setNomFic(new StringBuilder("DRE").append(
                                    this.sequenceService.nextFichierRef(parametresEmet.getNumEmet())).toString());
                        }

                        msgAller = new MsgAllerPourFormatageDto();
                        msgAller.setFichier(fichierMetier);
                        // The sender address is the emitter's balFact in every mode.
                        msgAller.setAdrEmet(parametresEmet.getBalFact());
                        // In single-file mode the CRF is cut to its leftmost 30 characters by
                        // StringUtils.left; other modes keep it whole.
                        fichierMetier.setCrf(parametresEmet.getModeFonc() == ModeFonctionnement.OCT_FICHIER_UNIQUE
                                ? StringUtils.left(lotParcouru.getCrf(), 30) : lotParcouru.getCrf());
                        fichierMetier.setDateFic(DateUtil.formaterAAAAMMJJ(new Date()));
                        // Emitter type and number come from the first lot, and mettreEnFichier
                        // later rejects any listed lot whose numEmetFic differs from this number.
                        fichierMetier.setTypeEmet(lotParcouru.getTypeEmetFic());
                        fichierMetier.setNumEmet(lotParcouru.getNumEmetFic());
                        fichierMetier.setZoneMsg(zoneMessage);

                        // SANS_OCT sends to the lot's own destination. Every other mode sets
                        // topOct and sends to the emitter's OCT address.
                        if (parametresEmet.getModeFonc() == ModeFonctionnement.SANS_OCT)
                        {
                            msgAller.setTopOct(false);

                            // FSE lots get application TR and a destination number built from
                            // destLot. typeDest is set only for the CFE regime and otherwise keeps
                            // the DTO's value.
                            if (LotFse.class.isAssignableFrom(Hibernate.getClass(lotParcouru)))
                            {
                                fichierMetier.setAppli("TR");
                                fichierMetier.setNumDest(getNumDestLot(lotParcouru));
                                if (Regime.CFE.getCode().equals(getRegimeLot(lotParcouru)))
                                {
                                    fichierMetier.setTypeDest(TYPE_DEST_FE);
                                }
                            }

                            // With a CDA report requested, the destination is a template in which
                            // every dollar sign is replaced by a routing value; the regex escape
                            // makes the match literal.
                            if (compteRenduCda)
                            {
                                msgAller.setTopCnda(true);
                                if (LotDre.class.isAssignableFrom(Hibernate.getClass(lotParcouru)))
                                {
                                    // The routing code comes from the invoice of the lot's first
                                    // FSE, so a DRE lot here must hold at least one FSE with an
                                    // invoice.
                                    String tag002 = lotParcouru.getListeFse().get(0).getFacture().getCodeRoutage();
                                    if ("OC".equals(tag002))
                                    {
                                        // Routing code OC puts the fixed literal 9999999999 into
                                        // the template instead of the code itself.
                                        msgAller.setAdrDest(adresseDre.replaceAll("\\$", "9999999999"));
                                    }
                                    else
                                    {
                                        msgAller.setAdrDest(adresseDre.replaceAll("\\$", tag002));
                                    }
                                }
                                else
                                {
                                    // FSE lots use the two-character regime from getRegimeLot,
                                    // e.g. template x$y with regime 01 gives x01y.
                                    msgAller.setAdrDest(adresseFse.replaceAll("\\$", getRegimeLot(lotParcouru)));
                                }
                            }
                            else
                            {
                                msgAller.setTopCnda(false);
                                // Without a CDA report, the lot's own destination address is used
                                // as it is.
                                msgAller.setAdrDest(lotParcouru.getAdrDest());
                            }
                        }
                        else
                        {
                            msgAller.setTopOct(true);

                            // Single-file mode takes application, destination type and destination
                            // number entirely from the emitter's OCT parameters.
                            if (parametresEmet.getModeFonc() == ModeFonctionnement.OCT_FICHIER_UNIQUE)
                            {
                                fichierMetier.setAppli(parametresEmet.getOctAppli());
                                fichierMetier.setTypeDest(parametresEmet.getOctTypeDest());
                                fichierMetier.setNumDest(parametresEmet.getOctNumDest());
                            }
                            else
                            {

                                // Other OCT modes fill the destination from an FSE lot the same
                                // way as SANS_OCT, while DRE lots leave these fields unset.
                                if (LotFse.class.isAssignableFrom(Hibernate.getClass(lotParcouru)))
                                {
                                    fichierMetier.setAppli("TR");
                                    fichierMetier.setNumDest(getNumDestLot(lotParcouru));
                                    if (Regime.CFE.getCode().equals(getRegimeLot(lotParcouru)))
                                    {
                                        fichierMetier.setTypeDest(TYPE_DEST_FE);
                                    }
                                }
                            }

                            // Every OCT mode sends to the emitter's octBalFact address.
                            msgAller.setAdrDest(parametresEmet.getOctBalFact());
                        }

                        // The content description depends on the file type and the first lot's
                        // flux type. T gives the test variant, D the demo variant, and anything
                        // else, null included, the normal one; the single file ignores the flux
                        // type.
                        switch (fichierMetier.getTypeFichier())
                        {
                            case B2:
                                if ("T".equals(lotParcouru.getTypeFlux()))
                                {
                                    msgAller.setContentDesc(ContentDescription.FSE_TEST);
                                }
                                else if ("D".equals(lotParcouru.getTypeFlux()))
                                {
                                    msgAller.setContentDesc(ContentDescription.FSE_DEMO);
                                }
                                else
                                {
                                    msgAller.setContentDesc(ContentDescription.FSE);
                                }
                                break;

                            case DRE:
                                if ("T".equals(lotParcouru.getTypeFlux()))
                                {
                                    msgAller.setContentDesc(ContentDescription.DRE_TEST);
                                }
                                else if ("D".equals(lotParcouru.getTypeFlux()))
                                {
                                    msgAller.setContentDesc(ContentDescription.DRE_DEMO);
                                }
                                else
                                {
                                    msgAller.setContentDesc(ContentDescription.DRE);
                                }
                                break;

                            case UNIQUE:
                                msgAller.setContentDesc(ContentDescription.FICHIER_UNIQUE);
                                break;

                            // Any other file type is logged and thrown as a FatalError before any
                            // lot is added.
                            default:
                                LOG.error("Type de fichier non géré : {} (Mise en Fichier / Content Description)", fichierMetier.getTypeFichier()
                                        .name());
                                throw new FatalError("Type de fichier non géré : " + fichierMetier.getTypeFichier()
                                        .name() + " (Mise en Fichier / Content Description)");
                        }

                        msgAller.setCompression(parametresEmet.isCompression());
                        // Encryption is always requested, while compression follows the emitter
                        // parameters.
                        msgAller.setChiffrement(true);

                        // Recorded only when the file is opened, so later lots are compared with
                        // the first lot's CRF and the first lot's CDC version goes into the
                        // subject.
                        crfPrecedente = lotParcouru.getCrf();
                        versionCdc = lotParcouru.getVersionCdc();

                    }
                    else
                    {
                        // Les lots restants iront dans un fichier suivant
                        debordement = true;
                        // Stops at the first overflowing lot, which stays out of this file
                        // together with every lot after it.
                        break;
                    }
                }

                // File size is the sum of the stored content lengths of the chosen lots, each
                // loaded by lot key; the header and footer texts are not counted.
                longueur += this.lotContenuDao.findById(lotParcouru.getCleLot()).getContenu().length;
                nbLot++;
                nbFacture += lotParcouru.getNbFact();

                // Keys are collected in list order, and mettreEnFichier reloads the lots from this
                // list.
                fichierMetier.getListCleLot().add(lotParcouru.getCleLot());
            }

            // The totals cover only the lots added before any overflow, and dernierFichier is
            // false exactly when lots were left behind.
            fichierMetier.setNbLot(nbLot);
            fichierMetier.setTaille(longueur);
            fichierMetier.setDernierFichier(!debordement);

            // Sujet du mail
            switch (fichierMetier.getTypeFichier())
            {
                // FSE and DRE subjects read version/emitter/timestamp, then 00, then the file name
                // without its prefix, then a slash and the invoice count padded to five digits,
                // e.g. 42 invoices give 00042.
                case B2:
                    msgAller.setSubject(versionCdc + "/" + parametresEmet.getNumEmet() + "/"
                            + DateUtil.formaterAAAAMMJJHHmmss(new Date()) + "00"
                            + fichierMetier.getNomFic().substring(3) + "/"
                            + String.format("%05d", nbFacture));
                    break;

                case DRE:
                    msgAller.setSubject(versionCdc + "/" + parametresEmet.getNumEmet() + "/"
                            + DateUtil.formaterAAAAMMJJHHmmss(new Date()) + "00"
                            + fichierMetier.getNomFic().substring(3) + "/"
                            + String.format("%05d", nbFacture));
                    break;

                // The single-file subject starts with SV and the CDC version from its third
                // character, then continues with the same fields as the other types.
                case UNIQUE:
                    msgAller.setSubject(new StringBuilder("SV").append(
                            versionCdc.substring(2)).append("/").append(
                            parametresEmet.getNumEmet()).append("/").append(
                            DateUtil.formaterAAAAMMJJHHmmss(new Date())).append(
                            "00").append(
                            fichierMetier.getNomFic().substring(3)).append("/").append(
                            String.format("%05d", nbFacture)).toString());
                    break;

                default:
                    LOG.error("Type de fichier non géré : {} (Mise en Fichier / Subject)", fichierMetier.getTypeFichier()
                            .name());
                    throw new FatalError("Type de fichier non géré : " + fichierMetier.getTypeFichier()
                            .name() + " (Mise en Fichier / Subject)");
            }

        }

        // Null when no lot was pending.
        return msgAller;
    }

    /**
     * Regroupement de lots en fichier.
     * <p>
     * Une {@link MiseEnFichierImpossibleException} est levée si un lot ne
     * concerne pas l'émetteur ou n'est pas en attente de mise en fichier.
     * </p>
     *
     * @param sessionId
     *            identifiant de la session
     * @param dto
     *            {@link MsgAllerPourFormatageDto}
     */
    public final void mettreEnFichier(final String sessionId, final MsgAllerPourFormatageDto dto)
    {
        ByteArrayOutputStream flux;

        // Refreshes the session for the emitter carried by the DTO before anything is written.
        this.journalService.rafraichirSession(sessionId,
                dto.getFichier().getNumEmet());

        // One timestamp is shared by every lot and FSE state change made in this call.
        Timestamp tsEtat = new Timestamp(System.currentTimeMillis());

        Fichier entiteFichier;
        MsgAller entiteMsgAller;
        Lot entiteLot;
        Fse fse;
        FichierContenu entiteContenu;

        // The file entity is built from the DTO, persisted and flushed before the message, the lot
        // links and the content are written.
        entiteFichier = FichierFactory.create(dto.getFichier());
        this.fichierDao.persist(entiteFichier);
        this.fichierDao.flush();

        // The message is linked on both sides of its relation with the file before it is
        // persisted.
        entiteMsgAller = MsgAllerMapper2.toEntity(dto);
        entiteMsgAller.setFichier(entiteFichier);
        entiteFichier.getListeMsgAller().add(entiteMsgAller);
        this.msgAllerDao.persist(entiteMsgAller);
        try
        {
            // The file bytes are assembled in memory in this order: header text, each lot's stored
            // content, footer text.
            flux = new ByteArrayOutputStream();

            // getBytes encodes the header with the platform default charset, and the footer is
            // encoded the same way.
            flux.write(dto.getFichier().getType000().getBytes());

            // Lots are reloaded from the keys chosen in preparerMsgAllerPourFormatage and appended
            // in the order findByCles returns them.
            for (Lot lot : this.lotDao.findByCles(dto.getFichier().getListCleLot()))
            {
                entiteLot = lot;
                // Each lot must belong to the file's emitter; a single foreign lot stops the whole
                // call with MiseEnFichierImpossibleException.
                if (entiteLot.getNumEmetFic().equals(dto.getFichier().getNumEmet()))
                {
                    // Only LOT and the four RENVOYER states are accepted. Any other state, FICHIER
                    // included, stops the call, so a lot already put in a file cannot be added to
                    // a second one.
                    if (!(EtatLot.LOT.equals(entiteLot.getEtat())
                          || EtatLot.RENVOYER_LOT_AUTO_DSN.equals(entiteLot.getEtat())
                          || EtatLot.RENVOYER_LOT_AUTO_REJET.equals(entiteLot.getEtat())
                          || EtatLot.ABSENCE_ARL_RENVOYER_LOT.equals(entiteLot.getEtat())
                          || EtatLot.RENVOYER_LOT_AUTO_ERREUR_SMTP.equals(entiteLot.getEtat())))
                    {

                        LOG.warn("Le lot {} en date du {} n'est pas en attente de mise en fichier ({})",
                                entiteLot.getRefLot(), DateUtil
                                        .formaterDateHomme(entiteLot.getDateLot()));
                        throw new MiseEnFichierImpossibleException("Le lot " + entiteLot.getRefLot()
                                + " en date du "
                                + DateUtil.formaterDateHomme(entiteLot
                                        .getDateLot())
                                + " n'est pas en attente de mise en fichier");
                    }
                    else
                    {
                        // The lot's file list may be null on this entity, so it is created before
                        // the link is added.
                        if (entiteLot.getListeFichier() == null)
                        {
                            entiteLot.setListeFichier(new LinkedList<>());
                        }
                        entiteLot.getListeFichier().add(entiteFichier);
                        entiteFichier.getListeLot().add(entiteLot);
                        // Moving the lot to FICHIER makes a later call on the same lot fail the
                        // state check above.
                        entiteLot.setEtat(EtatLot.FICHIER);
                        entiteLot.setTsEtat(tsEtat);
                        // The lot content is read by lot key, from the same source used for the
                        // size computed when the DTO was prepared.
                        flux.write(this.lotContenuDao.findById(entiteLot.getCleLot()).getContenu());
                        // Every FSE of the lot moves to FICHIER along with it, under the same
                        // timestamp.
                        for (Fse f : entiteLot.getListeFse())
                        {
                            fse = f;
                            fse.setTsEtat(tsEtat);
                            fse.setEtat(EtatFse.FICHIER);
                        }
                    }
                }
                else
                {
                    LOG.warn("Le LOT {}ne concerne pas l'émetteur {}", entiteLot.getCleLot(), dto
                            .getFichier()
                            .getNumEmet());
                    throw new MiseEnFichierImpossibleException("Le LOT " + entiteLot.getCleLot()
                            + " ne concerne pas l'émetteur "
                            + dto.getFichier()
                                    .getNumEmet());
                }
            }

            flux.write(dto.getFichier().getType999().getBytes());

        }
        catch (IOException e)
        {
            // OutputStream declares IOException on write(byte[]), so this catch is required; any
            // such error is turned into a FatalError.
            LOG.error("Problème d'E/S (Mise en Fichier) : {}", e
                    .getMessage());
            throw new FatalError("Problème d'E/S (Mise en Lot)", e);
        }

        // The whole byte array is stored apart from the file entity, under the file key read after
        // the earlier persist and flush.
        entiteContenu = new FichierContenu();
        entiteContenu.setCleFichier(entiteFichier
                .getCleFichier());
        entiteContenu.setContenu(flux.toByteArray());
        this.fichierContenuDao.persist(entiteContenu);
    }

    /**
     * Applies the same grouping as preparerMsgAllerPourFormatage to a list the caller supplies,
     * without refreshing the session, and hands the content description and the subject to
     * helpers. The list must not be empty, because the file DTO is only created inside the loop
     * and is used after it.
     */
    private MsgAllerPourFormatageDto creerMsgAllerPourLots(final ParamEmetDto parametresEmet,
            final String zoneMessage, final List<Lot> lots,
            final boolean compteRenduCda, final String adresseFse,
            final String adresseDre)
    {
        MsgAllerPourFormatageDto msgAller = null;

        // Fichier
        FichierDto fichierMetier = null;

        // Contraintes physiques propres au format
        int longueur = 0;
        int nbLot = 0;
        int nbFacture = 0;

        // Gestion des fichiers OCT
        int nbFichier = 0;
        boolean debordement = false;
        boolean limiteLotAtteinte;
        boolean limiteFactAtteinte;
        String crfPrecedente = MiseEnFichierService.SEPARATEUR;
        boolean crfDifferente;

        String versionCdc = null;

        for (Lot lotParcouru : lots)
        {
            limiteLotAtteinte = nbLot == MiseEnFichierService.MAX_LOTS;
            limiteFactAtteinte = nbFacture
                    + lotParcouru.getNbFact() > MiseEnFichierService.MAX_FACTURES;

            // En fichier unique, seul le premier lot ouvre le fichier sur la CRF
            if (parametresEmet.getModeFonc() == ModeFonctionnement.OCT_FICHIER_UNIQUE)
            {
                crfDifferente = !lotParcouru.getCrf().equals(crfPrecedente) && nbFichier == 0;
            }
            else
            {
                crfDifferente = !lotParcouru.getCrf().equals(crfPrecedente);
            }

            if (crfDifferente || limiteLotAtteinte
                    || limiteFactAtteinte)
            {
                if (nbFichier == 0)
                {
                    nbFichier++;

                    if (parametresEmet.getModeFonc() == ModeFonctionnement.OCT_FICHIER_UNIQUE)
                    {
                        fichierMetier = new FichierUniqueDto();
                        fichierMetier.setNomFic(new StringBuilder("FAC").append(this.sequenceService.nextFichierRef(parametresEmet
                                .getNumEmet())).toString());
                    }
                    else if (LotFse.class.isAssignableFrom(Hibernate.getClass(lotParcouru)))
                    {
                        fichierMetier = new FichierFseDto();
                        fichierMetier.setNomFic(new StringBuilder("FSE").append(this.sequenceService.nextFichierRef(parametresEmet
                                .getNumEmet())).toString());
                    }
                    else
                    {
                        fichierMetier = new FichierDreDto();
                        fichierMetier.setNomFic(new StringBuilder("DRE").append(this.sequenceService.nextFichierRef(parametresEmet
                                .getNumEmet())).toString());
                    }

                    msgAller = new MsgAllerPourFormatageDto();
                    msgAller.setFichier(fichierMetier);
                    msgAller.setAdrEmet(parametresEmet.getBalFact());
                    fichierMetier.setCrf(parametresEmet.getModeFonc() == ModeFonctionnement.OCT_FICHIER_UNIQUE
                            ? StringUtils.left(lotParcouru.getCrf(), 30) : lotParcouru.getCrf());
                    fichierMetier.setDateFic(DateUtil.formaterAAAAMMJJ(new Date()));
                    fichierMetier.setTypeEmet(lotParcouru.getTypeEmetFic());
                    fichierMetier.setNumEmet(lotParcouru.getNumEmetFic());
                    fichierMetier.setZoneMsg(zoneMessage);

                    if (parametresEmet.getModeFonc() == ModeFonctionnement.SANS_OCT)
                    {
                        msgAller.setTopOct(false);

                        if (LotFse.class.isAssignableFrom(Hibernate.getClass(lotParcouru)))
                        {
                            fichierMetier.setAppli("TR");
                            fichierMetier.setNumDest(getNumDestLot(lotParcouru));
                            if (Regime.CFE.getCode().equals(getRegimeLot(lotParcouru)))
                            {
                                fichierMetier.setTypeDest(TYPE_DEST_FE);
                            }
                        }

                        if (compteRenduCda)
                        {
                            msgAller.setTopCnda(true);
                            if (LotDre.class.isAssignableFrom(Hibernate.getClass(lotParcouru)))
                            {
                                String tag002 = lotParcouru.getListeFse().get(0).getFacture().getCodeRoutage();
                                if ("OC".equals(tag002))
                                {
                                    msgAller.setAdrDest(adresseDre.replaceAll("\\$", "9999999999"));
                                }
                                else
                                {
                                    msgAller.setAdrDest(adresseDre.replaceAll("\\$", tag002));
                                }
                            }
                            else
                            {
                                msgAller.setAdrDest(adresseFse.replaceAll("\\$", getRegimeLot(lotParcouru)));
                            }
                        }
                        else
                        {
                            msgAller.setTopCnda(false);
                            msgAller.setAdrDest(lotParcouru.getAdrDest());
                        }
                    }
                    else
                    {
                        msgAller.setTopOct(true);

                        if (parametresEmet.getModeFonc() == ModeFonctionnement.OCT_FICHIER_UNIQUE)
                        {
                            fichierMetier.setAppli(parametresEmet.getOctAppli());
                            fichierMetier.setTypeDest(parametresEmet.getOctTypeDest());
                            fichierMetier.setNumDest(parametresEmet.getOctNumDest());
                        }
                        else
                        {

                            if (LotFse.class.isAssignableFrom(Hibernate.getClass(lotParcouru)))
                            {
                                fichierMetier.setAppli("TR");
                                fichierMetier.setNumDest(getNumDestLot(lotParcouru));
                                if (Regime.CFE.getCode().equals(getRegimeLot(lotParcouru)))
                                {
                                    fichierMetier.setTypeDest(TYPE_DEST_FE);
                                }
                            }
                        }

                        msgAller.setAdrDest(parametresEmet.getOctBalFact());
                    }

                    // The content description comes from the shared helper and uses the first
                    // lot's flux type.
                    msgAller.setContentDesc(getContentDescription(lotParcouru, fichierMetier.getTypeFichier()));

                    msgAller.setCompression(parametresEmet.isCompression());
                    msgAller.setChiffrement(true);

                    crfPrecedente = lotParcouru.getCrf();
                    versionCdc = lotParcouru.getVersionCdc();

                }
                else
                {
                    // Les lots restants iront dans un fichier suivant
                    debordement = true;
                    break;
                }
            }

            // Counted only for lots that passed the overflow test, the same way as in
            // preparerMsgAllerPourFormatage.
            longueur += this.lotContenuDao.findById(lotParcouru.getCleLot()).getContenu().length;
            nbLot++;
            nbFacture += lotParcouru.getNbFact();

            fichierMetier.getListCleLot().add(lotParcouru.getCleLot());
        }

        // Totals and the last-file flag are set after the loop; dernierFichier is false when an
        // overflow left lots behind.
        fichierMetier.setNbLot(nbLot);
        fichierMetier.setTaille(longueur);
        fichierMetier.setDernierFichier(!debordement);

        // Sujet du mail
        msgAller.setSubject(buildSubject(parametresEmet.getNumEmet(), fichierMetier.getTypeFichier(),
                fichierMetier.getNomFic(), versionCdc, nbFacture));

        return msgAller;
    }

    /**
     * The regime code is characters 6 and 7 of destLot, e.g. ABCDEF01XYZ gives 01; a destLot
     * shorter than 8 characters makes substring throw.
     */
    private static String getRegimeLot(final Lot lot)
    {
        return lot.getDestLot().substring(6, 8);
    }

    /**
     * Maps the file type and the lot's flux type to a content description. Any type other than B2,
     * DRE or UNIQUE is logged and thrown as a FatalError.
     */
    private static ContentDescription getContentDescription(final Lot lot, final TypeFichierAller typeFichier)
    {
        ContentDescription contentDesc;

        switch (typeFichier)
        {
            case B2:
                if ("T".equals(lot.getTypeFlux()))
                {
                    contentDesc = ContentDescription.FSE_TEST;
                }
                else if ("D".equals(lot.getTypeFlux()))
                {
                    contentDesc = ContentDescription.FSE_DEMO;
                }
                else
                {
                    contentDesc = ContentDescription.FSE;
                }
                break;

            case DRE:
                if ("T".equals(lot.getTypeFlux()))
                {
                    contentDesc = ContentDescription.DRE_TEST;
                }
                else if ("D".equals(lot.getTypeFlux()))
                {
                    contentDesc = ContentDescription.DRE_DEMO;
                }
                else
                {
                    contentDesc = ContentDescription.DRE;
                }
                break;

            case UNIQUE:
                contentDesc = ContentDescription.FICHIER_UNIQUE;
                break;

            default:
                LOG.error("Type de fichier non géré : {} (Mise en Fichier / Content Description)", typeFichier.name());
                throw new FatalError("Type de fichier non géré : " + typeFichier.name()
                        + " (Mise en Fichier / Content Description)");
        }

        return contentDesc;
    }

    /**
     * The destination number is the first 8 characters of destLot, then 000, then characters 8 to
     * 10, e.g. ABCDEFGHIJK gives ABCDEFGH000IJK; destLot needs at least 11 characters.
     */
    private static String getNumDestLot(final Lot lot)
    {
        return new StringBuilder().append(lot.getDestLot().substring(0, 8)).append("000").append(lot.getDestLot()
                .substring(8, 11)).toString();
    }

    /**
     * Chooses the subject builder by file type. Each builder reads the clock itself, so the
     * timestamp is the time of this call.
     */
    private String buildSubject(final String numEmet, final TypeFichierAller typeFichier, final String nomFichier, final String versionCdc,
            final int nbFactures)
    {
        String subject;

        switch (typeFichier)
        {
            case B2:
                subject = buildSubjectFse(numEmet, nomFichier, versionCdc, nbFactures);
                break;

            case DRE:
                subject = buildSubjectDre(numEmet, nomFichier, versionCdc, nbFactures);
                break;

            case UNIQUE:
                subject = buildSubjectUnique(numEmet, nomFichier, versionCdc, nbFactures);
                break;

            default:
                LOG.error("Type de fichier non géré : {} (Mise en Fichier / Subject)", typeFichier.name());
                throw new FatalError("Type de fichier non géré : " + typeFichier.name() + " (Mise en Fichier / Subject)");
        }

        return subject;
    }

    /**
     * FSE subject: version/emitter/timestamp, then 00, the file name from index 3, a slash and the
     * invoice count zero-padded to five digits.
     */
    private static String buildSubjectFse(final String numEmet, final String nomFichier, final String versionCdc,
            final int nbFactures)
    {
        return versionCdc + "/" + numEmet + "/" + DateUtil.formaterAAAAMMJJHHmmss(new Date()) + "00" + nomFichier
                .substring(3) + "/" + String
                        .format("%05d", nbFactures);
    }

    /**
     * DRE subject, built the same way as the FSE one.
     */
    private static String buildSubjectDre(final String numEmet, final String nomFichier, final String versionCdc,
            final int nbFactures)
    {
        return versionCdc + "/" + numEmet + "/" + DateUtil.formaterAAAAMMJJHHmmss(new Date()) + "00" + nomFichier
                .substring(3) + "/" + String
                        .format("%05d", nbFactures);
    }

    /**
     * Single-file subject: SV plus versionCdc from index 2 takes the version's place. versionCdc
     * must have at least two characters and the file name at least three.
     */
    private static String buildSubjectUnique(final String numEmet, final String nomFichier, final String versionCdc,
            final int nbFactures)
    {
        return new StringBuilder("SV").append(versionCdc.substring(2)).append("/").append(numEmet).append("/").append(DateUtil
                .formaterAAAAMMJJHHmmss(new Date()))
                .append("00")
                .append(nomFichier.substring(3))
                .append("/")
                .append(String.format("%05d", nbFactures))
                .toString();
    }
}
