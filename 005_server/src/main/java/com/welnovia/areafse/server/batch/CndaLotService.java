/*
 * Gives test and demonstration lots a way to export their invoice rows as CSV, read or replace a
 * stored lot file, list the SCOR attachment files of a lot, and inject deliberate anomalies into
 * them. Every lookup goes through the DAO with the same key of numIdentFact, refLot and dateLot.
 * The DAO comes from CDI injection or from the EntityManager constructor. The three methods that
 * export or change data first refuse identifiers not starting with "99" or "00". Anomaly injection
 * dispatches either to an SMTP subject edit or to a rewrite of the zipped SEH headers.
 */
package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.dto.cnda.ExtractionCnda;
import com.welnovia.areafse.commons.dto.cnda.FichierB2;
import com.welnovia.areafse.commons.dto.cnda.FichierSCOR;
import com.welnovia.areafse.commons.dto.cnda.ListeFichierSCOR;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.enums.CndaAnomaliesSCOR;
import com.welnovia.areafse.commons.exception.ElementIntrouvableException;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.MajTableException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.seh.entscanordo.EntScanOrdo;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.server.dao.lot.LotContenuDao;
import com.welnovia.areafse.server.entity.FichierContenu;
import com.welnovia.areafse.server.entity.ScorLotContenu;
import com.welnovia.areafse.server.entity.ScorMsgAller;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.output.ByteArrayOutputStream;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Services dédiés au CNDA : récupération et modification (avec les identifiants de test ou de démonstration) des fichiers
 * de facturation
 * 
 * 
 */
public class CndaLotService {

	/**
	 * Préfixe des entrées de l'archive des PJ portant un en-tête SEH
	 */
	private static final String ENTRY_PREFIX = "E-";

	// Logger
	private static Logger log = LoggerFactory.getLogger(CndaLotService.class.getName());

	// DAO
	@Inject
	private LotContenuDao lotDao;

	/**
	 * Default Constructor for CDI
	 */
	public CndaLotService() {

	}

	/**
	 * Constructeur avec création manuelle du DAO
	 */
	public CndaLotService(EntityManager entityManager) {
		// Used outside CDI: the DAO is built directly on the given EntityManager, so it shares
		// that manager's persistence context.
		this.lotDao = new LotContenuDao(entityManager);
	}

	/**
	 * Builds a semicolon-separated text with one header line, then one line per row returned by
	 * the DAO, each ended by StringUtil.EOL; no rows gives the header alone. A null identifier
	 * fails on startsWith before any query runs.
	 */
	public final ExtractionCnda extraireCnda(final String numIdentFact) {

		if (!numIdentFact.startsWith("99") && !numIdentFact.startsWith("00")) {
			throw new MajTableException("L'extraction n'est autorisée qu'avec les identifiants de test ou de démonstration");
		}

		final ExtractionCnda extraction = new ExtractionCnda();
		final StringBuilder sb = new StringBuilder();
		sb.append("idFact;dateFichier;nomFichier;typeEmet;numEmet;typeDest;numDest;application;balDest;objet;dateLot;refLot;dateFact;numFact;typeFse");
		sb.append(StringUtil.EOL);
		// Each row holds Strings at indexes 0-2 and 4-10 and the raw lot header as bytes at index
		// 3; the casts depend on this order.
		final List<Object[]> listeResultat = lotDao.findFactureFichierRows(numIdentFact);
		for (final Object[] resultatCourant : listeResultat) {
			final byte[] entetEnvoiLot = (byte[]) resultatCourant[3];
			sb.append((String) resultatCourant[0]);
			sb.append(";");
			sb.append((String) resultatCourant[1]);
			sb.append(";");
			sb.append((String) resultatCourant[2]);
			sb.append(";");
			// Five fixed slices of the header bytes fill the typeEmet, numEmet, typeDest, numDest
			// and application columns by position, decoded with the platform default charset. A
			// header shorter than 49 bytes makes these constructors throw
			// IndexOutOfBoundsException.
			sb.append(new String(entetEnvoiLot, 3, 2));
			sb.append(";");
			sb.append(new String(entetEnvoiLot, 5, 14));
			sb.append(";");
			sb.append(new String(entetEnvoiLot, 25, 2));
			sb.append(";");
			sb.append(new String(entetEnvoiLot, 27, 14));
			sb.append(";");
			sb.append(new String(entetEnvoiLot, 47, 2));
			sb.append(";");
			sb.append((String) resultatCourant[4]);
			sb.append(";");
			sb.append((String) resultatCourant[5]);
			sb.append(";");
			sb.append((String) resultatCourant[6]);
			sb.append(";");
			sb.append((String) resultatCourant[7]);
			sb.append(";");
			sb.append((String) resultatCourant[8]);
			sb.append(";");
			sb.append((String) resultatCourant[9]);
			sb.append(";");
			sb.append((String) resultatCourant[10]);
			sb.append(StringUtil.EOL);
		}
		extraction.setContenu(sb.toString());

		return extraction;

	}

	/**
	 * Unlike the methods that change data, this read has no identifier prefix check; a missing
	 * file is reported as ElementIntrouvableException rather than null.
	 */
	public final FichierB2 getFichierB2(final String numIdentFact, final String refLot, final String dateLot) {
		final FichierContenu contenu = lotDao.findFichierContenu(numIdentFact, refLot, dateLot);
		if (contenu == null) {
			throw new ElementIntrouvableException(new StringBuilder("Aucun fichier en attente d'envoi pour le lot (numIdentFact = ").append(numIdentFact)
					.append(" / refLot = ").append(refLot).append(" / dateLot = ").append(dateLot).append(")").toString());
		}
		final FichierB2 fichierB2 = new FichierB2();
		fichierB2.setContenu(contenu.getContenu());
		return fichierB2;
	}

	public final void majContenuFichier(final String numIdentFact, final String refLot, final String dateLot, final byte[] contenu) {

		if (!numIdentFact.startsWith("99") && !numIdentFact.startsWith("00")) {
			throw new MajTableException("La mise à jour n'est autorisée qu'avec les identifiants de test ou de démonstration");
		}

		// Same lookup as getFichierB2; the new content is then set on the returned entity, with no
		// explicit save call in this method.
		final FichierContenu fichier = lotDao.findFichierContenu(numIdentFact, refLot, dateLot);
		if (fichier == null) {
			throw new ElementIntrouvableException(new StringBuilder("Aucun fichier en attente d'envoi pour le lot (numIdentFact = ").append(numIdentFact)
					.append(" / refLot = ").append(refLot).append(" / dateLot = ").append(dateLot).append(")").toString());
		}
		fichier.setContenu(contenu);

	}

	/**
	 * Gives one FichierSCOR per stored lot content, in DAO order, carrying both the clear and the
	 * encrypted bytes; a null or empty result throws instead of returning an empty list.
	 */
	public final ListeFichierSCOR getFichiersScor(final String numIdentFact, final String refLot, final String dateLot) {
		final ListeFichierSCOR listeFichierScor = new ListeFichierSCOR();
		final List<ScorLotContenu> listeLotContenu = lotDao.findScorLotContenus(numIdentFact, refLot, dateLot);
		if (listeLotContenu == null || listeLotContenu.isEmpty()) {
			throw new ElementIntrouvableException(new StringBuilder("Aucun lot de PJ en attente d'envoi pour le lot (numIdentFact = ").append(numIdentFact)
					.append(" / refLot = ").append(refLot).append(" / dateLot = ").append(dateLot).append(")").toString());
		}

		for (final ScorLotContenu lotContenu : listeLotContenu) {
			final FichierSCOR fichierScor = new FichierSCOR();
			fichierScor.setContenuClair(lotContenu.getContenu());
			fichierScor.setContenuChiffre(lotContenu.getContenuChiffre());
			listeFichierScor.getListeFichierScor().add(fichierScor);
		}
		return listeFichierScor;
	}

	public final void corrigerAnomalie(final String numIdentFact, final String refLot, final String dateLot, final CndaAnomaliesSCOR anomalie) {

		if (!numIdentFact.startsWith("99") && !numIdentFact.startsWith("00")) {
			throw new MajTableException("La mise à jour n'est autorisée qu'avec les identifiants de test ou de démonstration");
		}

		// A null anomaly makes this switch throw NullPointerException. The four SEH cases share
		// one zip rewrite, which switches again on the same value.
		switch (anomalie) {
		case MODIFIER_ENTETE_SMTP:
			corrigerEntetesSmtp(numIdentFact, refLot, dateLot);
			break;
		case DUPLIQUER_ENTETE_SEH:
		case SUPPRIMER_ENTETE_SEH:
		case MODIFIER_IDFACT_ENTETE_SEH:
		case MODIFIER_CGRORGDEST_ENTETE_SEH:
			corrigerEntetesScor(numIdentFact, refLot, dateLot, anomalie);
			break;
		default:
			// Thrown for any enum constant not listed above; the message has no space before the
			// constant name.
			throw new UnsupportedOperationException(new StringBuilder("L'anomalie SCOR n'est pas gérée").append(anomalie).toString());
		}
	}

	/**
	 * Fails if nothing matches the key; otherwise each message subject loses its last character.
	 */
	private void corrigerEntetesSmtp(final String numIdentFact, final String refLot, final String dateLot) {
		final List<ScorMsgAller> listeMsgAller = lotDao.findScorMsgAllers(numIdentFact, refLot, dateLot);
		if (listeMsgAller == null || listeMsgAller.isEmpty()) {
			throw new ElementIntrouvableException(new StringBuilder("Aucun lot de PJ en attente d'envoi pour le lot (numIdentFact = ").append(numIdentFact)
					.append(" / refLot = ").append(refLot).append(" / dateLot = ").append(dateLot).append(")").toString());
		}
		for (final ScorMsgAller msgAller : listeMsgAller) {
			// Example: a subject "ABC" becomes "AB". An empty subject throws
			// StringIndexOutOfBoundsException, and a null subject throws NullPointerException.
			msgAller.setSubject(msgAller.getSubject().substring(0, msgAller.getSubject().length() - 1));

		}
	}

	private void corrigerEntetesScor(final String numIdentFact, final String refLot, final String dateLot, final CndaAnomaliesSCOR anomalie) {
		final List<ScorLotContenu> listeLotContenu = lotDao.findScorLotContenus(numIdentFact, refLot, dateLot);
		if (listeLotContenu == null || listeLotContenu.isEmpty()) {
			throw new ElementIntrouvableException(new StringBuilder("Aucun lot de PJ en attente d'envoi pour le lot (numIdentFact = ").append(numIdentFact)
					.append(" / refLot = ").append(refLot).append(" / dateLot = ").append(dateLot).append(")").toString());
		}
		for (final ScorLotContenu lotContenu : listeLotContenu) {
			// Only the clear content is rewritten; the encrypted content set by other code is left
			// as it was.
			lotContenu.setContenu(corrigerZip(lotContenu.getContenu(), anomalie));

		}

	}

	/**
	 * Pour chaque entrée du zip : recopie telle quelle sauf pour les éléments "E-" auxquels on applique l'anomalie sur l'en-tête SEH
	 * 
	 * @param contenuLot
	 * @return
	 */
	private static byte[] corrigerZip(final byte[] contenuLot, final CndaAnomaliesSCOR anomalie) {
		// Streams the lot zip entry by entry into a new in-memory zip, so the result holds the
		// untouched entries plus whatever the chosen anomaly writes for "E-" entries.
		byte[] buffer;
		ZipInputStream zin = null;
		ZipEntry entry;
		String name;
		ZipOutputStream out = null;
		ByteArrayOutputStream bos = null;

		try {
			bos = new ByteArrayOutputStream();
			out = new ZipOutputStream(bos);

			zin = new ZipInputStream(new ByteArrayInputStream(contenuLot));

			// getNextEntry skips any unread data of the previous entry, so an entry that is never
			// read or written is simply dropped.
			while ((entry = zin.getNextEntry()) != null) {
				name = entry.getName();
				if (name.startsWith(ENTRY_PREFIX)) {
					switch (anomalie) {
					case SUPPRIMER_ENTETE_SEH:
						// ne rien faire, l'élément est donc supprimé dans le zip
						break;
					case DUPLIQUER_ENTETE_SEH:
						// ajouter le même en-tête au même message
						buffer = IOUtils.toByteArray(zin);
						out.putNextEntry(new ZipEntry(name));
						IOUtils.write(buffer, out);
						// The copy's name drops the last nine characters of the original and
						// appends a fixed suffix. A name shorter than nine characters throws
						// StringIndexOutOfBoundsException.
						out.putNextEntry(new ZipEntry(name.substring(0, name.length() - 9) + "99999.xml"));
						IOUtils.write(buffer, out);
						break;
					case MODIFIER_IDFACT_ENTETE_SEH:
					case MODIFIER_CGRORGDEST_ENTETE_SEH:
						buffer = IOUtils.toByteArray(zin);
						// The header is unmarshalled into an EntScanOrdo, one identity field is
						// changed, and the object is marshalled back under the same entry name.
						final EntScanOrdo entStr = (EntScanOrdo) XMLFormatter.XmlToObject(new ByteArrayInputStream(buffer),
								BindingName.SCOR_ENTSCANORDO.getBindingName(), EntScanOrdo.class);
						if (anomalie == CndaAnomaliesSCOR.MODIFIER_IDFACT_ENTETE_SEH) {
							entStr.getEmetteur().getIdentite().setString("999999999");
						} else {
							// Keeps the first two characters of the receiver identity and appends
							// "999": an identity "0112345" becomes "01999". An identity shorter
							// than two characters throws.
							entStr.getRecepteur().getIdentite()
							.setString(new StringBuilder(entStr.getRecepteur().getIdentite().getString().substring(0, 2)).append("999").toString());
						}
						// Re-encoded in ISO-8859-1, so the rewritten entry may differ in bytes
						// from the original even outside the changed field.
						buffer = XMLFormatter.ObjectToXmlAvecEncodageAsByteArray(entStr, BindingName.SCOR_ENTSCANORDO.getBindingName(), "ISO-8859-1");
						out.putNextEntry(new ZipEntry(name));
						IOUtils.write(buffer, out);
						break;
					default:
						throw new UnsupportedOperationException(
								new StringBuilder("L'anomalie SCOR n'est pas gérée").append(anomalie).toString());
					}
				} else {
					out.putNextEntry(new ZipEntry(name));
					IOUtils.copy(zin, out);
				}
			}
			// Closing the zip stream here writes the central directory into bos; the closeQuietly
			// calls in finally only matter when an exception skipped these closes.
			out.close();
			zin.close();

		} catch (StructureIncorrecteException e) {
			log.error("Impossible de parser l'en-tête SEH (CNDA) : {}", e.getMessage());
			throw new FatalError("Impossible de parser l'en-tête SEH (CNDA)", e);
		} catch (IOException e) {
			log.error("Problème d'E/S lors de la modification de l'en-tête SEH (CNDA) : {}", e.getMessage());
			throw new FatalError("Problème d'E/S lors de la modification de l'en-tête SEH (CNDA)", e);
		} finally {
			IOUtils.closeQuietly(out);
			IOUtils.closeQuietly(zin);
		}
		// Read only after out.close(), because before that bos would hold a zip without its
		// central directory.
		return bos.toByteArray();
	}

}
