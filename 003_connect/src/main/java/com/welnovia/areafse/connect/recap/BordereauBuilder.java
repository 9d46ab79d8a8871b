package com.welnovia.areafse.connect.recap;

import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.util.DateUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Bordereau reprenant les caractéristiques d'un lot en indiquant pour chaque FSE
 * la liste des pièces justificatives.
 * 
 */
final class BordereauBuilder {

	private static Logger logger = LoggerFactory.getLogger(BordereauBuilder.class.getName());

	private File dossier;
	private String codeOrganisme;
	private String regime;
	private String codeCentre;
	private String nomEmetteur;
	private String numeroLot;
	private String dateLot;
	private boolean lotSecurise;

	/**
	 * Raw map of FseDocuments values; HashMap gives no defined order, so table rows and per-FSE
	 * files come out in no guaranteed order.
	 */
	private Map fses;

	/**
	 * Constructeur.
	 * 
	 * @param dossierDepose
	 *            Dans quel répertoire écrire.
	 * @param codeOrganisme
	 *            le code organisme.
	 * @param regime
	 *            le régime.
	 * @param codeCentre
	 *            le code de la caisse.
	 * @param nomEmetteur
	 *            le nom de l'émetteur.
	 * @param numeroLot
	 *            le numéro du lot.
	 * @param dateLot
	 *            la date du lot.
	 */
	public BordereauBuilder(final File dossierDepose, final String codeOrganisme, final String regime,
			final String codeCentre, final String nomEmetteur, final String numeroLot, final String dateLot) {

		// Creates a sub-directory named after the lot number. The result of mkdir is ignored, so
		// an existing or uncreatable directory is not reported here and fails later when writing.
		this.dossier = new File(dossierDepose, numeroLot);
		this.dossier.mkdir();

		this.codeOrganisme = codeOrganisme;
		this.regime = regime;
		this.codeCentre = codeCentre;
		this.nomEmetteur = nomEmetteur;
		this.numeroLot = numeroLot;
		this.dateLot = dateLot;

		this.fses = new HashMap();
	}

	/**
	 * Ecrire le fichier bordereau récaptitulatif du lot. Ecrire également tous les
	 * fichiers récapitulatif détaillant la liste des pièces justificatives de chaque
	 * FSE du lot.
	 * 
	 * @param nomBordereau
	 *            le nom du fichier bordereau récapitulatif à écrire.
	 * @return le nom du bordereau récapitulatif écrit.
	 */
	public final String ecrireBordereau(final String nomBordereau) {
		BufferedWriter writer = null;

		// For example organisme 01, regime R, centre 123, lot 456 and date D give
		// Bordereau_01_R_123_456_D.htm.
		final String nomFichier = String.format("Bordereau_%s_%s_%s_%s_%s.htm", this.codeOrganisme,
				this.regime, this.codeCentre, this.numeroLot, this.dateLot);

		try {

			// initialiser l'écriture du récapitulatif
			writer = new BufferedWriter(new FileWriter(new File(this.dossier, nomFichier)));
			writer.write("<html>");
			writer.write("<body>");
			writer.write("<h1>Bordereau r&eacute;capitulatif des ordonnances pour le r&eacute;gime " + this.regime
					+ "</h1>");
			writer.write("<h2>" + this.codeOrganisme + " " + this.nomEmetteur + "</h2>");
			writer.write("<h3>Lot " + ((this.lotSecurise) ? "s&eacute;curis&eacute; " : "d&eacute;grad&eacute; ") + this.numeroLot
					+ " du " + DateUtil.formaterDateHomme(this.dateLot) + "</h3>");
			writer.write("<table border='1' cellpadding='3' >");

			writer.write("<th></th>");
			writer.write("<th>Lot</th>");
			writer.write("<th>N° Facture</th>");
			writer.write("<th>Matricule</th>");
			writer.write("<th>Cl&eacute;</th>");
			writer.write("<th>Date Naissance<br/>B&eacute;n&eacute;nificiaire</th>");
			writer.write("<th>Rang</th>");
			writer.write("<th>Mt Caisse</th>");
			writer.write("<th>Mt Total<br/>Facture</th>");
			writer.write("<th>Caisse</th>");

			int total_fses = 0;
			int total_pieces = 0;

			// pour chaque fse
			for (final Iterator i = this.fses.values().iterator(); i.hasNext();) {
				FseDocuments fse;

				fse = (FseDocuments) i.next();

				// inscrire les informations de la fse
				writer.write("<tr>");
				// R marks a renewal; the legend below the table explains it.
				writer.write("<td>" + ((fse.isRenouvellement() == true) ? "R" : "") + "</td>");
				writer.write("<td>" + this.numeroLot + "</td>");
				// Links to the per-FSE file written after the summary, with the same name from
				// construireNomFse.
				writer.write("<td><a href='" + construireNomFse(fse.getNumeroFse()) + "'>"
						+ fse.getNumeroFse() + "</a></td>");
				writer.write("<td>" + fse.getMatricule() + "</td>");
				writer.write("<td>" + fse.getCleNir() + "</td>");
				writer.write("<td>" + fse.getDateNaissance() + "</td>");
				writer.write("<td>" + fse.getRang() + "</td>");
				// The columns headed amounts show the FSE reference and date here; header and cell
				// order must stay in step.
				writer.write("<td>" + fse.getReferenceFse() + "</td>");

				writer.write("<td>" + fse.getDateFse() + "</td>");
				writer.write("<td>" + fse.getAdresseDestinataire() + "</td>");
				writer.write("</tr>");

				total_fses++;
				// Total pieces is the sum of list sizes across all FSEs, for example 2 FSEs with 3
				// and 1 pieces give 4.
				total_pieces += fse.getPieces().size();
			}

			// finir l'écriture du récapitulatif
			writer.write("</table>");
			writer.write("<br/>");
			writer.write("<b>TOTAL GENERAL DU BORDEREAU : ");
			writer.write("<ul>");
			writer.write("<li>Nombre de FSE = " + total_fses + "</li>");
			writer.write("<li>Nombre de pi&egrave;ces justificatives = " + total_pieces + "</li>");
			writer.write("</ul>");
			writer.write("</b>");

			writer.write("<i>R=Renouvellement</i>");
			writer.write("<br/><i>N° Facture=FSE</i>");
			writer.write("<br/>");

			writer.write("");
			writer.write("<br/>");
			writer.write("<br/>");
			// The return link goes up one directory to organisme_regime_centre_nomBordereau.htm.
			writer.write("<a href='" + "../" + String.format("%s_%s_%s_%s.htm", this.codeOrganisme,
					this.regime, this.codeCentre, nomBordereau) + "'>Retour</a>");

			writer.write("</body>");
			writer.write("</html>");

		} catch (final IOException e) {
			// log
			logger.error("Problème d'E/S lors de l'écriture du récaptitulatif des justificatifs d'une FSE : {}",
					e.getMessage());
			// exceptionner
			throw new FatalError("Problème d'E/S lors de l'écriture du récaptitulatif des justificatifs d'une FSE", e);
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (final IOException e) {
					// log
					logger.error("Problème d'E/S lors de la fermeture du fichier récaptitulatif des justificatifs d'une FSE : {}",
							e.getMessage());
					// exceptionner
					throw new FatalError("Problème d'E/S lors de la fermeture du fichier récaptitulatif des justificatifs d'une FSE", e);
				}
			}
		}

		// pour chaque fse du lot
		for (Iterator i = this.fses.values().iterator(); i.hasNext();) {
			FseDocuments fse;
			File fichierRecap;

			// enregistrer la liste des pièces justificatives associées à la fse
			fse = (FseDocuments) i.next();
			fichierRecap = new File(this.dossier, construireNomFse(fse.getNumeroFse()));
			fse.ecrireRecapitulatif(fichierRecap, nomFichier);
		}

		// renommer le dossier du lot afin d'inclure le contexte d'envoi et le
		// nombre de FSE
		File nouveauDossier = new File(this.dossier.getParentFile(), this.construireNomLot());
		this.dossier.renameTo(nouveauDossier);

		return nomFichier;
	}

	/**
	 * Ecrire le fichier bordereau récaptitulatif du lot.
	 * 
	 * @param nomBordereau
	 *            le nom du bordereau utilisé pour le lien de retour.
	 * @param nomFichier
	 *            le nom du fichier à écrire dans le dossier du lot.
	 */
	private void ecrireFichierBordereau(final String nomBordereau, final String nomFichier) {
		BufferedWriter writer = null;

		try {

			// initialiser l'écriture du récapitulatif
			writer = new BufferedWriter(new FileWriter(new File(this.dossier, nomFichier)));
			writer.write("<html>");
			writer.write("<body>");
			writer.write("<h1>Bordereau r&eacute;capitulatif des ordonnances pour le r&eacute;gime " + this.regime
					+ "</h1>");
			writer.write("<h2>" + this.codeOrganisme + " " + this.nomEmetteur + "</h2>");
			writer.write("<h3>Lot " + ((this.lotSecurise) ? "s&eacute;curis&eacute; " : "d&eacute;grad&eacute; ") + this.numeroLot
					+ " du " + DateUtil.formaterDateHomme(this.dateLot) + "</h3>");
			writer.write("<table border='1' cellpadding='3' >");

			writer.write("<th></th>");
			writer.write("<th>Lot</th>");
			writer.write("<th>N° Facture</th>");
			writer.write("<th>Matricule</th>");
			writer.write("<th>Cl&eacute;</th>");
			writer.write("<th>Date Naissance<br/>B&eacute;n&eacute;nificiaire</th>");
			writer.write("<th>Rang</th>");
			writer.write("<th>Mt Caisse</th>");
			writer.write("<th>Mt Total<br/>Facture</th>");
			writer.write("<th>Caisse</th>");

			int total_fses = 0;
			int total_pieces = 0;

			// pour chaque fse
			for (final Iterator i = this.fses.values().iterator(); i.hasNext();) {
				FseDocuments fse;

				fse = (FseDocuments) i.next();

				// inscrire les informations de la fse
				writer.write("<tr>");
				writer.write("<td>" + ((fse.isRenouvellement() == true) ? "R" : "") + "</td>");
				writer.write("<td>" + this.numeroLot + "</td>");
				writer.write("<td><a href='" + construireNomFse(fse.getNumeroFse()) + "'>"
						+ fse.getNumeroFse() + "</a></td>");
				writer.write("<td>" + fse.getMatricule() + "</td>");
				writer.write("<td>" + fse.getCleNir() + "</td>");
				writer.write("<td>" + fse.getDateNaissance() + "</td>");
				writer.write("<td>" + fse.getRang() + "</td>");
				writer.write("<td>" + fse.getReferenceFse() + "</td>");

				writer.write("<td>" + fse.getDateFse() + "</td>");
				writer.write("<td>" + fse.getAdresseDestinataire() + "</td>");
				writer.write("</tr>");

				total_fses++;
				total_pieces += fse.getPieces().size();
			}

			// finir l'écriture du récapitulatif
			writer.write("</table>");
			writer.write("<br/>");
			writer.write("<b>TOTAL GENERAL DU BORDEREAU : ");
			writer.write("<ul>");
			writer.write("<li>Nombre de FSE = " + total_fses + "</li>");
			writer.write("<li>Nombre de pi&egrave;ces justificatives = " + total_pieces + "</li>");
			writer.write("</ul>");
			writer.write("</b>");

			writer.write("<i>R=Renouvellement</i>");
			writer.write("<br/><i>N° Facture=FSE</i>");
			writer.write("<br/>");

			writer.write("");
			writer.write("<br/>");
			writer.write("<br/>");
			writer.write("<a href='" + "../" + String.format("%s_%s_%s_%s.htm", this.codeOrganisme,
					this.regime, this.codeCentre, nomBordereau) + "'>Retour</a>");

			writer.write("</body>");
			writer.write("</html>");

		} catch (final IOException e) {
			// log
			logger.error("Problème d'E/S lors de l'écriture du récaptitulatif des justificatifs d'une FSE : {}",
					e.getMessage());
			// exceptionner
			throw new FatalError("Problème d'E/S lors de l'écriture du récaptitulatif des justificatifs d'une FSE", e);
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (final IOException e) {
					// log
					logger.error("Problème d'E/S lors de la fermeture du fichier récaptitulatif des justificatifs d'une FSE : {}",
							e.getMessage());
					// exceptionner
					throw new FatalError("Problème d'E/S lors de la fermeture du fichier récaptitulatif des justificatifs d'une FSE", e);
				}
			}
		}
	}

	/**
	 * Construction du nom réglementaire d'un lot.
	 * 
	 * @return le nom du lot suffixé par le nombre de FSEs.
	 */
	public final String construireNomLot() {
		// The FSE count is zero-padded to three digits, for example 01_lot_456_du_D_Nb_007 for 7
		// FSEs; counts over 999 take more digits.
		return String.format("%s_lot_%s_du_%s_Nb_%03d", this.codeOrganisme, this.numeroLot,
				this.dateLot, Integer.valueOf(this.fses.size()));
	}

	/**
	 * Construction du nom du fichier récaptitulatif d'une FSE.
	 * 
	 * @param numeroFse
	 *            le numéro de la FSE.
	 * @return le nom du fichier récaptitulatif des pièces justificatives d'une FSE.
	 */
	private final static String construireNomFse(final String numeroFse) {
		// Example: FSE number 42 gives FSE_42.htm, a name relative to the lot directory.
		return "FSE_" + numeroFse + ".htm";
	}

	/**
	 * getDossier.
	 * 
	 * @return dossier
	 */
	public final File getDossier() {
		return dossier;
	}

	/**
	 * setDossier.
	 * 
	 * @param dossier
	 *            dossier
	 */
	private void setDossier(final File dossier) {
		this.dossier = dossier;
	}

	/**
	 * getRegime.
	 * 
	 * @return regime
	 */
	private String getRegime() {
		return this.regime;
	}

	/**
	 * setRegime.
	 * 
	 * @param regime
	 *            regime
	 */
	private void setRegime(final String regime) {
		this.regime = regime;
	}

	/**
	 * getCodeCentre.
	 * 
	 * @return codeCentre
	 */
	private String getCodeCentre() {
		return this.codeCentre;
	}

	/**
	 * setCodeCentre.
	 * 
	 * @param codeCentre
	 *            codeCentre
	 */
	private void setCodeCentre(final String codeCentre) {
		this.codeCentre = codeCentre;
	}

	/**
	 * getCodeOrganisme.
	 * 
	 * @return codeOrganisme
	 */
	private String getCodeOrganisme() {
		return this.codeOrganisme;
	}

	/**
	 * setCodeOrganisme.
	 * 
	 * @param codeOrganisme
	 *            codeOrganisme
	 */
	private void setCodeOrganisme(final String codeOrganisme) {
		this.codeOrganisme = codeOrganisme;
	}

	/**
	 * getNomEmetteur.
	 * 
	 * @return nomEmetteur
	 */
	private String getNomEmetteur() {
		return this.nomEmetteur;
	}

	/**
	 * setNomEmetteur.
	 * 
	 * @param nomEmetteur
	 *            nomEmetteur
	 */
	private void setNomEmetteur(final String nomEmetteur) {
		this.nomEmetteur = nomEmetteur;
	}

	/**
	 * getNumeroLot.
	 * 
	 * @return numeroLot
	 */
	private String getNumeroLot() {
		return this.numeroLot;
	}

	/**
	 * setNumeroLot.
	 * 
	 * @param numeroLot
	 *            numeroLot
	 */
	private void setNumeroLot(final String numeroLot) {
		this.numeroLot = numeroLot;
	}

	/**
	 * getDateLot.
	 * 
	 * @return dateLot
	 */
	private String getDateLot() {
		return this.dateLot;
	}

	/**
	 * setDateLot.
	 * 
	 * @param dateLot
	 *            dateLot
	 */
	private void setDateLot(final String dateLot) {
		this.dateLot = dateLot;
	}

	/**
	 * isLotSecurise.
	 * 
	 * @return lotSecurise
	 */
	private boolean isLotSecurise() {
		return lotSecurise;
	}

	/**
	 * setLotSecurise.
	 * 
	 * @param lotSecurise
	 *            lotSecurise
	 */
	public final void setLotSecurise(final boolean lotSecurise) {
		// Chooses between the secured and degraded wording in the summary heading; false by
		// default.
		this.lotSecurise = lotSecurise;
	}

	/**
	 * getFses.
	 * 
	 * @return fses
	 */
	public final Map getFses() {
		// Returns the live map; entries put into it are what the summary and the lot name count.
		return fses;
	}

	/**
	 * setFses.
	 * 
	 * @param fses
	 *            fses
	 */
	private void setFses(final Map fses) {
		this.fses = fses;
	}

}
