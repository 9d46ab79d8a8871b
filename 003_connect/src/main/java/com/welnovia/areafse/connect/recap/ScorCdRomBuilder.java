package com.welnovia.areafse.connect.recap;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.dto.scor.ReferenceScorLotDto;
import com.welnovia.areafse.commons.dto.scor.ScorLotAGraverDto;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.enums.ModeActivationSCOR;
import com.welnovia.areafse.commons.enums.ModeEnvoiSCOR;
import com.welnovia.areafse.commons.exception.CreationCdRomScorException;
import com.welnovia.areafse.commons.exception.ElementIntrouvableException;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.seh.entscanordo.Dossier;
import com.welnovia.areafse.commons.seh.entscanordo.EntScanOrdo;
import com.welnovia.areafse.commons.seh.entscanordo.LienExterne;
import com.welnovia.areafse.commons.seh.entscanordo.LienInterne;
import com.welnovia.areafse.commons.seh.scanordo.ScanOrdo;
import com.welnovia.areafse.commons.service.remoting.ScorRemote;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.connect.affichage.Afficheur;
import com.welnovia.areafse.connect.util.AreaFseConfigurator;
import com.github.stephenc.javaisotools.iso9660.ConfigException;
import com.github.stephenc.javaisotools.iso9660.ISO9660RootDirectory;
import com.github.stephenc.javaisotools.iso9660.impl.CreateISO;
import com.github.stephenc.javaisotools.iso9660.impl.ISO9660Config;
import com.github.stephenc.javaisotools.iso9660.impl.ISOImageFileHandler;
import com.github.stephenc.javaisotools.joliet.impl.JolietConfig;
import com.github.stephenc.javaisotools.sabre.HandlerException;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Cette classe produit les images ISO de CD-ROM pour les lots SCOR en attente de gravure.<br>
 * Dans un premier temps, la liste des lots en attente est obtenue via {@link ScorRemote#recupererReferencesEnAttenteGravure}.<br>
 * Dans un second temps, chacun de ces lots est récupéré via {@link ScorRemote#recupererScorLotPourGravure}.<br>
 */
public final class ScorCdRomBuilder {

	/** Constante propre à cette classe : Logger. */
	private final static Logger logger = LoggerFactory.getLogger(ScorCdRomBuilder.class.getName());

	/** 
	 * constante privée : message de confirmation (cdrom scor) 
	 * 1%s = Date de début de période
	 * 2%s = Date de fin de période
	 */
	private final static String confirmationMessage =
		new StringBuilder("Vous avez des pièces justificatives en attente de gravure sur la période [%s - %s].")
		              .append(StringUtil.EOL).append("Voulez-vous préparez les images de CD-ROM maintenant?")
		              .toString();

	/** Marge de sécurité afin de vérifier que l'image de CD-ROM SCOR soit suffisamment petite (ici 4 Mo) */
	private final static int sizeMargin = 4 * 1024 * 1024;

	/** Nombre maximal d'essais pour la création d'un répertoire temporaire unique */
	private final static int maxIsoAttempts = 1000;

	/** Constante privée : marqueur de valeur inconnue */
	private final static String unsetMarker = "xxxxxxxxxx";

	/** Niveaux de rupture, du plus faible (aucune rupture) au plus fort (nouveau CD-ROM) */
	private static int levelNone = 0;
	/**
	 * The order of these values matters. The nested ">=" tests in genererCdRom rely on levelLotRef
	 * < levelOrgaDest < levelRegime < levelNewCd.
	 */
	private static int levelLotRef = levelNone + 1;
	private static int levelOrgaDest = levelLotRef + 1;
	private static int levelRegime = levelOrgaDest + 1;
	private static int levelNewCd = levelRegime + 1;

	/** Constante privée : préfixe des fichiers ENTSCANORDO */
	private final static String entryPrefix = "E-";

	/** Constante privée : extension/type du fichier PDF. */
	private final static String pdfType = "PDF";

	/** Constante privée : extension/type du fichier XML. */
	private final static String xmlType = "XML";

	/** Constante privée : extension/type du fichier PKCS7. */
	private final static String pkcs7Type = "PKCS7";

	
	/**
	 * Paramètre de <strong>ParamPs</strong> à utiliser pour générer les CD-ROM
	 */
	private ParamPsDto paramPs;

	/**
	 * Date d'exécution des traitements liés au CD-ROM, au format AAAAMMJJHHmmss
	 */
	private String dateStamp;
	
	
	/**
	 * Constructeur unique
	 * 
	 * @param paramPs Paramètre
	 */
	public ScorCdRomBuilder(final ParamPsDto paramPs) {
		this.paramPs = paramPs;
	}

	/**
	 * Pour le paramètre injecté (en constructeur), 
	 * <ul>
	 *   <li>récupérer la liste des lots SCOR en attente de gravure</li>
	 *   <li>demander à l'utilisateur de confirmer l'engagement de préparation des images de CD-ROM</li>
	 *   <li>puis lancer les opérations d'extraction et de constitution des images de CD-ROM</li>
	 * </ul>
	 */
	public final void graverCdRom(final Afficheur afficheur, final ScorRemote referentiel, final String jeton) {

		// Récupérer les paramètres
		final String numEmet = paramPs.getParamEmet().getNumEmet();
		final String idFact = paramPs.getIdFact();
		// One timestamp is taken per run. Every ISO file and the readme file of this run share the
		// prefix IdFact_dateStamp.
		this.dateStamp = DateUtil.formaterAAAAMMJJHHmmss(new Date());
		
		// Récupérer la liste des lots SCOR en attente de gravure
		final List lotsList = referentiel.recupererReferencesEnAttenteGravure(jeton, numEmet, idFact);

		// S'il existe des lots SCOR en attente de gravure pour le paramètre injecté ...
		if (lotsList != null && !lotsList.isEmpty()) {
			// ... déterminer les dates-bornes de la période associée : min date et max date
			Date dMax = new Date(Long.MIN_VALUE);
			Date dMin = new Date(Long.MAX_VALUE);
			for (Iterator iter = lotsList.iterator(); iter.hasNext();) {
				final ReferenceScorLotDto reference = (ReferenceScorLotDto) iter.next();
				if (reference.getTsReference().after(dMax)) dMax = reference.getTsReference();
				if (reference.getTsReference().before(dMin)) dMin = reference.getTsReference();
			}
			
			// Demander confirmation à l'utilisateur
			if (afficheur.saisirBooleen("SCOR CD-ROM", String.format(confirmationMessage, DateUtil.formaterDateHomme(dMin) , DateUtil.formaterDateHomme(dMax) ))) {
				
				// En mode REPLI_CDROM, demander à l'utilisateur la période à traiter
				if (this.paramPs.getParamScor().getMode() == ModeActivationSCOR.REPLI_CDROM) {
					final Date[] dates = afficheur.saisirPeriode("SCOR CD-ROM", 
							             new StringBuilder("Veuillez renseigner la période pour laquelle vous souhaitez générer les images CD-ROM.")
                                                               .append(StringUtil.EOL)
                                                               .append("Celle-ci a normalement été défini avec votre caisse (par défaut, quinzaine)")
                                                               .toString(), 
                                                      dMin, dMax);
					// In REPLI_CDROM mode, the period entered by the user replaces the computed
					// bounds. Lots outside it are skipped and are therefore not validated.
					dMin = dates[0];
					dMax = dates[1];
				}
				// Lancer les opérations d'élaboration des images de CD-ROM
				logger.debug("Génération des CD-ROM sur la période [ {} ; {} ]", 
						     DateUtil.formaterAAAAMMJJHHmmss(dMin) ,
						     DateUtil.formaterAAAAMMJJHHmmss(dMax));
				// Only the identifiers of lots actually written to a CD-ROM are returned. Only
				// those lots are reported to the server as engraved.
				final List lotsGraves = genererCdRom(afficheur, referentiel, jeton, lotsList, dMin, dMax);
				// Signaler au serveur les lots gravés
				referentiel.validerGravure(jeton, numEmet, idFact, lotsGraves);
			}
		}
	}

	/**
	 * <p>Récupérer les lots SCOR en attente de gravure compris entre <strong>dateDebut</strong> et <strong>dateFin</strong>
	 * et les répartir dans des répertoires de CD-ROM.</p>
	 * <p>À chaque changement de lot, d'organisme destinataire ou de régime, les récapitulatifs
	 * correspondants sont clos puis de nouveaux sont ouverts. Lorsque la taille d'un CD-ROM est atteinte,
	 * son contenu est transféré dans une image ISO et un nouveau CD-ROM est commencé.</p>
	 * <p>Enfin, un fichier « lisez-moi » est écrit et signalé à l'utilisateur.</p>
	 * 
	 * @return les identifiants des lots SCOR importés
	 */
	private List genererCdRom(final Afficheur afficheur, final ScorRemote referentiel, final String jeton, final List referencesList, final Date dateDebut, final Date dateFin) {

		// Récupérer les déclarations de constantes nécessaires
		int tailleCdRom = AreaFseConfigurator.getInstance().getTailleCdScor();
		int numeroCdRom = 0;
		
		// Déclarations de variables d'échange
		String regime = unsetMarker;
		String numOrgaDest = unsetMarker;
		String refLot = unsetMarker;
		
		File containerDirectory = null;

		BordereauBuilder builderBordereau = null;
		LotRecap builderLotRecap = null;
		OrganismeRecap builderOrgaDest = null;
		
		final List lotsImportesList = new LinkedList();
		final List isoFilesList = new LinkedList();

		Date dMin = new Date(Long.MAX_VALUE);
		Date dMax = new Date(Long.MIN_VALUE);
		String premierLot = null;
		String dernierLot = null;
		try {
			//
			// pour tous les lots de réceptionSCOR à importer,
			//
	Lots: for (Iterator iter = referencesList.iterator(); iter.hasNext();) {
			
			    ReferenceScorLotDto ref = (ReferenceScorLotDto)iter.next();
			    
			    // ne tenir compte que des lots qui se trouvent dans les dates-bornes requises
			    if (ref.getTsReference().before(dateDebut) || ref.getTsReference().after(dateFin)) continue Lots;
			    		
				final ScorLotAGraverDto scorLot = referentiel.recupererScorLotPourGravure(jeton, paramPs.getParamEmet().getNumEmet(), paramPs.getIdFact(), ref.getIdentifiant());
				
				
				// The break level is taken from the strongest change only. The nested tests below
				// then close every weaker level as well: a new régime also closes the current
				// bordereau and LotRecap, and reopens all three builders.
				int niveauDeRupture = levelNone;
				// The size check comes first, so a full CD-ROM wins over any other change.
				// tailleCdRom starts at the configured CD size, so the first lot kept always
				// reaches levelNewCd and opens the first container directory. For example, with a
				// configured size of 700 Mo and 697 Mo already written, 697 + 4 >= 700, so a new
				// CD-ROM is started before the lot is added.
				if (tailleCdRom + sizeMargin >= AreaFseConfigurator.getInstance().getTailleCdScor()) niveauDeRupture = levelNewCd;
				else if (! regime.equals(scorLot.getRegime())) niveauDeRupture = levelRegime;
				else if (! numOrgaDest.equals(scorLot.getNumOrgaDest())) niveauDeRupture = levelOrgaDest;
				else if (! refLot.equals(scorLot.getRefLot())) niveauDeRupture = levelLotRef;

				// traiter les ruptures de niveau au besoin
				
				if (niveauDeRupture >= levelLotRef) {
					// si on sort d'un lot SCOR
					if (builderBordereau != null) {
						// clore le bordereau et l'ajouter au LotRecap
		           		String fichierRecapOrga = builderBordereau.ecrireBordereau(dateStamp.substring(0, 8));
		           		builderLotRecap.addEntry(builderBordereau.construireNomLot(), fichierRecapOrga);
					}
					
					if (niveauDeRupture >= levelOrgaDest) {
						// si on sort d'un organisme destinataire
						if (builderLotRecap != null) {
							// clore le LotRecap et l'ajouter à l'OrganismeRecap
					 		String fichierRecapLot = builderLotRecap.writePage(dateStamp.substring(0, 8));
		           			builderOrgaDest.addEntry(builderLotRecap.buildFileName(), fichierRecapLot);
						}
						
						if (niveauDeRupture >= levelRegime) {
							// si on sort d'un régime
							if (builderOrgaDest != null) {
								// fermer le fichier OrgaDest
								builderOrgaDest.writePage(dateStamp.substring(0, 8));
							}
							
							if (niveauDeRupture >= levelNewCd) {
								// si le cd-rom est plein, on part sur un nouveau cd-rom
								// fermer le cd-rom courant
								if (containerDirectory != null) {
									// The current directory is turned into an ISO image before it
									// is deleted. Deleting it first would leave nothing to add to
									// the image.
									isoFilesList.add(createIsoImage(containerDirectory, numeroCdRom));
									FileUtils.deleteQuietly(containerDirectory);
								}
									// création d'un nouveau CD
								
									containerDirectory = createTempDirectory();
									tailleCdRom = 0;
								numeroCdRom++;
							}
							
							// ouvrir un nouvel OrgaDest
							builderOrgaDest = new OrganismeRecap(containerDirectory, paramPs.getIdFact(), scorLot.getRegime());
							regime = scorLot.getRegime();
						}
						// ouvrir un nouveau LotRecap
						builderLotRecap = new LotRecap(builderOrgaDest.getDir(), paramPs.getIdFact(), scorLot.getRegime(), scorLot.getNumOrgaDest());
						numOrgaDest = scorLot.getNumOrgaDest();
					}
					// ouvrir un nouveau BordereauLot
					builderBordereau = new BordereauBuilder(builderLotRecap.getDir(), paramPs.getIdFact(), scorLot.getRegime(), scorLot.getNumOrgaDest(), scorLot.getRaisonSociale(), scorLot.getRefLot(), scorLot.getDateLot());
					refLot = scorLot.getRefLot();
				}
				
				// importer le lot
				tailleCdRom += traiterLotScor(builderBordereau, scorLot);
			
				// archiver la référence SCOR dans la liste des références à graver
			    lotsImportesList.add(ref.getIdentifiant());

			    // rechercher la date-borne min et max et mémoriser les premier et dernier lots
			    if (dMin.after(scorLot.getTsReference())){
			    	dMin = scorLot.getTsReference();
			    	premierLot = scorLot.getRefLot();
			    }
			    if (dMax.before(scorLot.getTsReference())){
			    	dMax = scorLot.getTsReference();
			    	dernierLot = scorLot.getRefLot();
			    }
			}
			
			// s'il y a au moins un CD-ROM dans la file d'attente

			if (numeroCdRom != 0) {
				// clore le dernier bordereau
				String finale = builderBordereau.ecrireBordereau(dateStamp.substring(0, 8));
           		builderLotRecap.addEntry(builderBordereau.construireNomLot(), finale);
				
				// clore le dernier LotRecap
				finale = builderLotRecap.writePage(dateStamp.substring(0, 8));
           		builderOrgaDest.addEntry(builderLotRecap.buildFileName(), finale);
           					
				// fermer le dernier OrgaDest
           		builderOrgaDest.writePage(dateStamp.substring(0, 8));
				
				// fermer le dernier CD-ROM
           		isoFilesList.add(createIsoImage(containerDirectory, numeroCdRom));
				FileUtils.deleteQuietly(containerDirectory);
				
				final File fileLisezMoi = writeReadmeFile(isoFilesList, premierLot, dernierLot, dateDebut, dateFin);
				// signaler à l'utilisateur le fichier lisez-moi
				afficheur.afficherInfo("SCOR CD-ROM", new StringBuilder("Vous avez des lots SCOR en attente de gravure. Référez-vous au fichier : ")
                                           .append(fileLisezMoi.getAbsolutePath())
                                           .toString());
			}	   		
		}
		catch (ElementIntrouvableException eie) {
			logger.warn("Impossible de récupérer le lot SCOR à graver : {}", eie.getMessage());
			// A lot that cannot be fetched stops the whole run. Lots already imported are then not
			// returned, so nothing is validated.
			throw new CreationCdRomScorException("Impossible de récupérer le lot SCOR à graver", eie);
		}
		
		return lotsImportesList;
	}

	/**
	 * Importer le lot SCOR à graver et renseigner la liste des factures associées
	 * @param builderBordereau détail associé au lot
	 * @param scorLot le lot SCOR
	 * @return la taille totale du lot SCOR
	 */
	private int traiterLotScor(final BordereauBuilder builderBordereau, final ScorLotAGraverDto scorLot) {
		
		ZipInputStream zis = null;
		
		int tailleTotaleLot = 0;
				
		try {
			
			zis = new ZipInputStream(new ByteArrayInputStream(scorLot.getContenu()));
			
			ZipEntry entry = null;
				
			while ( (entry = zis.getNextEntry()) != null ) {
					
				byte[] buffer = null;
				// The target file is resolved and checked before any bytes of the entry are read.
				// An entry that points outside the bordereau directory therefore fails with an
				// IOException, which becomes a FatalError.
				final File entryFile = resolveEntryFile(builderBordereau.getDossier(), entry.getName());
					
				if (entry.getName().toUpperCase().endsWith(xmlType)) {
					// si c'est un fichier XML, 
					if (entry.getName().startsWith(entryPrefix)) {
						// traitement des ENTSCANORDO
						buffer = traiterEntScanOrdo(builderBordereau, IOUtils.toByteArray(zis));
						// construire le nom du fichier et ajouter les données au cd-rom
						FileUtils.writeByteArrayToFile(entryFile, buffer);
						// The size counts the rewritten ENTSCANORDO bytes, not the original entry,
						// because those are what land on the CD-ROM.
						tailleTotaleLot += buffer.length; // comptage de la taille totale
	
					}
					else {
						// traitement des SCANORDO
						buffer = IOUtils.toByteArray(zis);
						// The buffer is read once and used twice: it is parsed for the
						// FseDocuments data and also written unchanged to the file.
						traiterScanOrdo(builderBordereau, buffer);
						// construire le nom du fichier et ajouter les données au cd-rom
						FileUtils.writeByteArrayToFile(entryFile, buffer);
						tailleTotaleLot += buffer.length; // comptage de la taille totale
					}
				}
				else {
					// autre fichier (PDF, PKCS7, ...) : simple copie
					tailleTotaleLot += copyStream(zis, entryFile);
				}
			}
		}
		catch (IOException e) {
		    logger.error("Problème d'E/S lors de la copie de l'archive SCOR vers l'image ISO : {}", e.getMessage());
			throw new FatalError("Problème d'E/S lors de la copie de l'archive SCOR vers l'image ISO", e);
		}
		finally {
			// fermer le fichier zip s'il a été ouvert
			if (zis != null) {
				try {
					zis.close();
				}
				catch (IOException e) {
					logger.warn("Problème d'E/S lors de la fermeture du ZipInputStream : {}", e.getMessage());
				}
			}
		}
			
		return tailleTotaleLot;
	}

	
	/**
	 * Traiter un ENTSCANORDO 
	 * <ol>
	 *   <li>désérialiser le contenu de l'entrée</li>
	 *   <li>indiquer le mode d'envoi CD-ROM</li>
	 *   <li>pour chaque document associé par le ENTSCANORDO 
	 *     <ul>
	 *       <li>les liens internes de type XML voient leur extension PKCS7 remplacée par XML</li>
	 *       <li>les autres liens internes et les liens externes passent au type PDF</li>
	 *     </ul>
	 *   </li>
	 * </ol>
	 * 
	 * @param builderBordereau détail associé à l'entrée
	 * @param ba octets constituant le ENTSCANORDO
	 * @return octets corrigés pour être compatible avec CD-SCOR
	 */
	private static byte[] traiterEntScanOrdo(final BordereauBuilder builderBordereau, final byte[] ba) {
		
		try {
			// désérialiser le ENTSCANORDO
			final EntScanOrdo entScanOrdo = (EntScanOrdo) XMLFormatter.XmlToObject(new ByteArrayInputStream(ba), BindingName.SCOR_ENTSCANORDO.getBindingName(), EntScanOrdo.class);

			// indiquer le mode d'envoi CD-ROM
			entScanOrdo.setInfoModeEnvoi(ModeEnvoiSCOR.CDROM.name());
			// Only the exact value "1" sets the info type to true; any other value, including
			// null, gives false.
			builderBordereau.setLotSecurise("1".equals(entScanOrdo.getTrace().getInfoType()));
			
			// Préparer la liste des documents associés à l'entrée
			for (Iterator itLst = entScanOrdo.getDocumentList().iterator(); itLst.hasNext();) {
	        	// récupérer le document suivant de la liste
				final Dossier document = (Dossier) itLst.next();
				
				FseDocuments fseDocs = (FseDocuments) builderBordereau.getFses().get(document.getMindex().getIdentification());
				if (fseDocs == null) {
					fseDocs = new FseDocuments();
					builderBordereau.getFses().put(document.getMindex().getIdentification(), fseDocs);
				}
				// The FseDocuments entry may already exist, created by the SCANORDO of the same
				// identifier. The ZIP order of entries therefore does not matter, since both
				// methods fill the same map entry.
				fseDocs.setNumeroFse(document.getMindex().getArchive());
				
				// Ajouter les documents inclus ou liés par des références internes
				if (document.getLienList() != null) {
					for (Iterator iterLink = document.getLienList().iterator(); iterLink.hasNext();) {
						final LienInterne docInterne = (LienInterne) iterLink.next();
						if (xmlType.equals(docInterne.getType().getQ())) {
							docInterne.getType().setString(xmlType);
							// The pattern ignores case and is anchored at the end, so only a
							// trailing extension is replaced. For example, "doc.pkcs7" becomes
							// "doc.XML", and an address not ending in PKCS7 is left unchanged.
							docInterne.setAdresse( docInterne.getAdresse().replaceAll("(?i)" + pkcs7Type + "$", xmlType) );
						}
						else {
							docInterne.getType().setString(pdfType);
							docInterne.setAdresse( docInterne.getAdresse().replaceAll("(?i)" + pkcs7Type + "$", pdfType) );
							// Only non-XML internal links are recorded as documents of the FSE,
							// using the address already rewritten to PDF.
							fseDocs.ajouterPiece(docInterne.getNature(), docInterne.getIdentification(), pdfType, docInterne.getAdresse());	
						}
					}
				}

				// Ajouter les documents liés par des références externes
				if (document.getLienExterneList() != null) {
					for (Iterator iterLinkExt = document.getLienExterneList().iterator(); iterLinkExt.hasNext();) {
						final LienExterne docExterne = (LienExterne) iterLinkExt.next();
						docExterne.getType().setString(pdfType);
						fseDocs.ajouterPiece(docExterne.getNature(), docExterne.getIdentification(), docExterne.getType().getQ(), null);
					}
				}

			}
			
			// retourner l'ENTSCANORDO corrigé

			return XMLFormatter.ObjectToXmlAvecEncodageAsByteArray(entScanOrdo, BindingName.SCOR_ENTSCANORDO.getBindingName(), "ISO-8859-1");
			
		}
		catch (StructureIncorrecteException e) {
		    logger.error("Problème de structure lors de l'analyse et la mise à jour du fichier ENTSCANORDO : {}", e.getMessage());
			throw new FatalError("Problème de structure lors de l'analyse et la mise à jour du fichier ENTSCANORDO", e);
		}
	}


	/**
	 * Désérialiser le SCANORDO, récupérer différentes informations pour 
	 * les stocker dans le <strong>FseDocuments</strong>
	 * associé à ce SCANORDO. Ces informations sont :
	 * <ul>
	 *    <li>Les 13 premiers caractères du NIR de l'assuré</li>
	 *    <li>Le reste du NIR de l'assuré (clé)</li>
	 *    <li>La date de naissance</li>
	 *    <li>Le rang de naissance</li>
	 *    <li>L'indicateur de renouvellement</li>
	 *    <li>Le montant dû par la caisse pour cette facture</li>
	 *    <li>Le montant total de cette facture</li>
	 *    <li>L'identité de l'organisme</li>
	 * </ul>
	 * 
	 * @param builderBordereau détail associé au lot, contenant les FseDocuments
	 * @param ba octets constituant le SCANORDO
	 */
	private static void traiterScanOrdo(final BordereauBuilder builderBordereau, final byte[] ba) {
		try {
			final ScanOrdo scanOrdo = (ScanOrdo) XMLFormatter.XmlToObject(new ByteArrayInputStream(ba), BindingName.SCOR_SCANORDO.getBindingName(), ScanOrdo.class);
			
			// This shares the map key with traiterEntScanOrdo, which uses the mindex
			// identification, so both halves of one FSE meet in a single FseDocuments.
			FseDocuments fseDocs = (FseDocuments) builderBordereau.getFses().get(scanOrdo.getIdentifiant());
			if (fseDocs == null) {
				fseDocs = new FseDocuments();
				builderBordereau.getFses().put(scanOrdo.getIdentifiant(), fseDocs);
			}
	
			// The NIR is split at index 13: the first 13 characters, then the remaining key. A NIR
			// shorter than 13 characters makes substring throw StringIndexOutOfBoundsException,
			// which is not caught here.
			fseDocs.setMatricule(scanOrdo.getFacture().getBeneficiaire().getNIRAssure().substring(0, 13));
			fseDocs.setCleNir(scanOrdo.getFacture().getBeneficiaire().getNIRAssure().substring(13));
			fseDocs.setDateNaissance(scanOrdo.getFacture().getBeneficiaire().getDateNai());
			fseDocs.setRang(scanOrdo.getFacture().getBeneficiaire().getRangNai());
			fseDocs.setRenouvellement(scanOrdo.getFacture().isRenouvellement());
			fseDocs.setReferenceFse(scanOrdo.getFacture().getMtCaisse());
			fseDocs.setDateFse(scanOrdo.getFacture().getMtTotal());
			fseDocs.setAdresseDestinataire(scanOrdo.getFacture().getOrganisme().getIdentite());
		}
		catch (StructureIncorrecteException e) {
		    logger.error("Problème de structure lors de l'analyse et la mise à jour du fichier SCANORDO : {}", e.getMessage());
			throw new FatalError("Problème de structure lors de l'analyse et la mise à jour du fichier SCANORDO", e);
		}
	}
	

	/**
	 * Construire le fichier cible d'une entrée d'archive, situé dans le répertoire indiqué
	 * 
	 * @param directory répertoire de destination
	 * @param entryName nom de l'entrée d'archive
	 * @return le fichier cible
	 * @throws IOException si le fichier cible se situe hors du répertoire de destination
	 */
	private static File resolveEntryFile(final File directory, final String entryName) throws IOException {
		final File target = new File(directory, entryName);
		final String dirPath = directory.getCanonicalPath();
		final String dirPrefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
		// The separator is added to the prefix so that a sibling directory sharing the same
		// leading name does not match. For example, "/tmp/ab/x" must not pass for "/tmp/a".
		// Canonical paths also resolve ".." segments in entry names before the comparison.
		if (!target.getCanonicalPath().startsWith(dirPrefix)) {
			throw new IOException("Entrée d'archive hors du répertoire de destination : " + entryName);
		}
		return target;
	}

	/**
	 * Recopier la source dans le fichier cible (destination) et ne conserver que la taille en octets de ce transfert de fichier
	 * 
	 * @param source entrée des octets
	 * @param destination fichier cible (il sera créé dans le répertoire de travail du CD/SCOR
	 * @return longeur de la recopie
	 * @throws IOException en cas de problème d'E/S
	 */
	private static int copyStream(final InputStream source, final File destination) throws IOException {
		OutputStream output = null;
		try {
			output = new BufferedOutputStream(new FileOutputStream(destination));
			// IOUtils.copy returns -1 for a stream longer than Integer.MAX_VALUE bytes, and that
			// value would then be added to the CD-ROM size.
			final int taille = IOUtils.copy(source, output);
			// The stream is closed explicitly before returning so that a failure while flushing
			// the buffer is thrown to the caller. After that, closeQuietly in the finally block
			// has nothing left to do.
			output.close();
			return taille;
		}
		finally {
			IOUtils.closeQuietly(output);
		}
	}

	/**
	 * Générer une image ISO pour le répertoire précisé.<br>
	 * Nota Bene :
	 *    Cette méthode ne garantit pas que l'image ISO ainsi générée sera inférieure 
     *    ou égale à la taille de gravure souhaitée !!!
	 * 
	 * @param dirFse le répertoire à transférer sur CD-ROM
	 * @param numeroCd numéro du CD-ROM, utilisé dans le nom du fichier ISO
	 * @return le fichier ISO à graver sur CD-ROM
	 */
	private File createIsoImage(final File dirFse, final int numeroCd) {
		
		try {
		final ISO9660RootDirectory tree = new ISO9660RootDirectory();
		tree.addContentsRecursively(dirFse);
		
		final ISO9660Config config = new ISO9660Config();
		config.allowASCII(false);
		// Interchange level 2 and a directory depth limited to 8 constrain the names and tree of
		// the image. The Joliet settings mirror the publisher and volume identifiers used here.
		config.setInterchangeLevel(2);
		config.restrictDirDepthTo8(true);
		config.setPublisher(paramPs.getIdFact());
		config.setVolumeID(paramPs.getIdFact());
		config.setDataPreparer(paramPs.getIdFact());
		config.forceDotDelimiter(true);

		final JolietConfig jolietConfig = new JolietConfig();
		jolietConfig.setPublisher(paramPs.getIdFact());
		jolietConfig.setVolumeID(paramPs.getIdFact());
		jolietConfig.setDataPreparer(paramPs.getIdFact());
		jolietConfig.forceDotDelimiter(true);

		// The CD-ROM number is zero-padded to three digits. For example, 1 gives
		// "IdFact_dateStamp_001.iso", and 1000 gives four digits.
		final File isoFile = new File(AreaFseConfigurator.getInstance().getRepCdScor(), buildFileBaseName() + "_" + String.format("%03d", numeroCd) + ".iso");
		
		final CreateISO iso = new CreateISO(new ISOImageFileHandler(isoFile), tree);
		// The two null arguments leave the optional extensions of CreateISO unused, so only ISO
		// 9660 and Joliet are written.
		iso.process(config, null, jolietConfig, null);
		
		return isoFile;
		}
		catch (HandlerException e) {
			logger.warn("Problème de Handler lors de la création de l'image ISO SCOR : {}", e.getMessage());
			throw new CreationCdRomScorException("Problème de Handler lors de la création de l'image ISO SCOR", e);
		}
		catch (ConfigException e) {
			logger.warn("Problème de Configuration ISO lors de la création de l'image ISO SCOR : {}", e.getMessage());
			throw new CreationCdRomScorException("Problème de Configuration ISO lors de la création de l'image ISO SCOR", e);
		}
		catch (FileNotFoundException e) {
			logger.warn("Problème de Fichier Introuvable lors de la création de l'image ISO SCOR : {}", e.getMessage());
			throw new CreationCdRomScorException("Problème de Fichier Introuvable lors de la création de l'image ISO SCOR", e);
		}
	}

	
	/**
	 * Écrire le fichier "Lisez-Moi" dans le répertoire des CD-ROM SCOR : 
	 * liste des fichiers ISO à graver et informations à reporter sur leurs étiquettes
	 * @param isoFilesList la liste des fichiers ISO de CD-ROM produits
	 * @param premierLot référence du premier lot
	 * @param dernierLot référence du dernier lot
	 * @param dDebut date de début de la période
	 * @param dFin date de fin de la période
	 * @return le fichier écrit
	 */
	private File writeReadmeFile(final List isoFilesList, final String premierLot, final String dernierLot, final Date dDebut, final Date dFin) {
		
		BufferedWriter fw = null;
		
		File f = null;
		try {
			f = new File(AreaFseConfigurator.getInstance().getRepCdScor(), buildFileBaseName() + "_lisezMoi.txt");
			// FileWriter uses the platform default encoding, so the accented text of the readme
			// depends on the machine.
			fw = new BufferedWriter(new FileWriter(f));
			
			// TODO Externaliser dans properties
			fw.write(new StringBuilder("Vous devez réaliser la gravure des ").append(isoFilesList.size()).append(" fichiers ISO ci-dessous").toString());
			
			int i = 1;
			// i counts CD-ROMs from 1, in the same order as the ISO files were produced.
			for (Iterator iter = isoFilesList.iterator(); iter.hasNext(); i++) {
				fw.newLine();
				
				fw.newLine();
				fw.write("--------------------------------------------------------------------------------");
		
				fw.newLine();
				File isoFile = (File) iter.next();
				fw.write(new StringBuilder("Fichier : ").append(isoFile.getName()).toString());

				fw.newLine();
				fw.write("Pensez à reporter les éléments ci-dessous sur l'étiquette : ");
				fw.newLine();
				
				int numeroCd = i;
				int nbTotalCd = isoFilesList.size();
				
				// Mentionner les informations de l'étiquette d'identification du support
				writeLabelLines(fw, premierLot, dernierLot, dDebut, dFin, numeroCd, nbTotalCd);
			}
		}
		catch (IOException e) {
		    logger.error("Problème d'E/S lors de l'écriture du fichier d'indication des étiquettes SCOR");
			throw new FatalError("Problème d'E/S lors de l'écriture du fichier d'indication des étiquettes SCOR");
		}
		finally {
		   try {
			   if (fw != null) {
				   fw.close();
			   }
		   }
		   catch (IOException e) {
			    logger.error("Problème d'E/S lors de la fermeture du fichier d'indication des étiquettes SCOR");
				throw new FatalError("Problème d'E/S lors de la fermeture du fichier d'indication des étiquettes SCOR");
		   }
		}
		return f;
	}

	/**
	 * Écrire les lignes à reporter sur l'étiquette d'un CD-ROM
	 * @param writer flux d'écriture du fichier "Lisez-Moi"
	 * @param premierLot référence du premier lot
	 * @param dernierLot référence du dernier lot
	 * @param dDebut date de début de la période
	 * @param dFin date de fin de la période
	 * @param numeroCd numéro du CD-ROM courant
	 * @param nbTotalCd nombre total de CD-ROM
	 * @throws IOException en cas de problème d'écriture
	 */
	private void writeLabelLines(final BufferedWriter writer, final String premierLot, final String dernierLot, final Date dDebut, final Date dFin, final int numeroCd, final int nbTotalCd) throws IOException {
		//-----------------------------------------------------------------------------------------------------------------------------------
		// TODO Externaliser dans lisezMoi.properties
		//-----------------------------------------------------------------------------------------------------------------------------------
		// Mentionner l'identifiant de facturation
		writer.write(String.format("* Identifiant de Facturation %s", paramPs.getIdFact()));
		writer.newLine();

		// Selon le mode SCOR, mentionner la période de facturation ou les lots associés
		if (paramPs.getParamScor().getMode() == ModeActivationSCOR.REPLI_CDROM) {
			// REPLI_CDROM labels show the user-chosen period and the first and last lot. Other
			// modes show only the first lot.
			writer.write(String.format("* Période de facturation : %s au %s", DateUtil.formaterDateHomme(dDebut), DateUtil.formaterDateHomme(dFin)));
			writer.newLine();
			writer.write(String.format("* n° lot %s à n° lot %s", premierLot, dernierLot));
		}
		else {
			writer.write(String.format("* Lots du %s au %s", DateUtil.formaterDateHomme(dDebut), DateUtil.formaterDateHomme(dFin)));
			writer.newLine();
			writer.write(String.format("* n° du 1er lot : %s", premierLot));
		}
		// Mentionner éventuellement le nombre total de CD
		if (numeroCd != nbTotalCd) {
			writer.newLine();
			writer.write(String.format("* CD %d / %d", numeroCd, nbTotalCd));
		}
	}

	
	/**
	 * Construire le préfixe des noms de fichiers produits
	 * 
	 * @return le préfixe ( IdFact_date )
	 */
	private String buildFileBaseName() {
		// The prefix depends on dateStamp, which is only set in graverCdRom. Calling this before
		// that method gives "null" in the name.
		return paramPs.getIdFact() + "_" + this.dateStamp;
	}
	
	/**
	 * Construire le nom du fichier ISO SCOR
	 * @param index compteur du CD-SCOR courant
	 * @return le nom ( IdFact_date_index.iso )
	 */
	private String buildIsoFileName(final int index) {
		return buildFileBaseName() + "_" + String.format("%03d", index) + ".iso";
	}
	
	/**
	 * Créer un répertoire temporaire unique dans le répertoire <code>java.io.tmpdir</code>
	 * 
	 * @return le répertoire créé
	 * @throws IllegalStateException si aucun répertoire n'a pu être créé
	 */
	private static File createTempDirectory() {
		final File baseDir = new File(System.getProperty("java.io.tmpdir"));
		// The millisecond timestamp makes names from separate runs unlikely to collide before the
		// counter is even used.
		final String baseName = System.currentTimeMillis() + "-";

		// mkdir returns false when the directory already exists. The counter suffix therefore
		// yields the first free name, up to 1000 attempts: baseName0 to baseName999.
		for (int counter = 0; counter < maxIsoAttempts; counter++) {
			final File tempDir = new File(baseDir, baseName + counter);
			if (tempDir.mkdir()) {
				return tempDir;
			}
		}
		throw new IllegalStateException(new StringBuilder("Failed to create directory within ")
                                                    .append(maxIsoAttempts)
                                                    .append(" attempts (tried ")
		                                            .append(baseName).append(0)
		                                            .append(" to ")
		                                            .append(baseName).append(maxIsoAttempts - 1)
		                                            .append(')')
		                                            .toString());

	}

}
