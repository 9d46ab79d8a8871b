package com.welnovia.areafse.connect.recap;

import com.welnovia.areafse.commons.exception.FatalError;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Décrit les pièces justificatives d'une FSE.
 * 
 */
final class FseDocuments {

	private static Logger logger = LoggerFactory.getLogger(FseDocuments.class.getName());

	private String numeroFse;
	private String matricule;
	private String cleNir;
	private String dateNaissance;
	private Integer rang;
	private boolean renouvellement;
	private String referenceFse;
	private String dateFse;
	private String adresseDestinataire;

	/**
	 * Raw list holding SupportingDocument entries in the order they were added; the HTML summary
	 * lists them in that order.
	 */
	private List pieces;

	public FseDocuments() {
		this.pieces = new LinkedList();
	}

	/**
	 * Ajouter les caractéristiques d'une pièces justificative.
	 * 
	 * @param nature
	 *            la nature du support ou document.
	 * @param identification
	 *            l'identification de la pièce justificative.
	 * @param type
	 *            le genre de support.
	 * @param adresse
	 *            le chemin d'accès à la pièce justificative.
	 */
	public final void ajouterPiece(final String nature,
            final String identification,
            final String type,
            final String adresse) {
		final SupportingDocument piece;

		// Each piece keeps a reference to this FSE.
		piece = new SupportingDocument(this, nature, identification, type, adresse);
		this.pieces.add(piece);
	}

	/**
	 * Ecrire le fichier des pièces justificatives d'une FSE.
	 * 
	 * @param destination
	 *            le fichier de destination.
	 * @param retour
	 *            le fichier de retour (i.e. le bordereau).
	 */
	final void ecrireRecapitulatif(final File destination, final String retour) {
		// Declared outside the try so the finally block can close it; it stays null if opening the
		// file fails.
		BufferedWriter writer = null;
		try {
			// FileWriter replaces any existing file of the same name and uses the platform default
			// encoding.
			writer = new BufferedWriter(new FileWriter(destination));
			writer.write("<html>");
			writer.write("<body>");
			// The FSE number in this heading is taken from numeroFse.
			writer.write("<h1>Liste des pi&egrave;ces justificatives de la FSE " + this.numeroFse + "</h1>");
			// Values are concatenated into the HTML without escaping; a null field is written as
			// the text "null".
			writer.write("<h2>Matricule " + this.matricule + " " + this.cleNir + "</h2>");
			writer.write("<h3>Date de Naissance " + this.dateNaissance + " (Rang=" + this.rang + ")</h3>");
			writer.write("<table border='1' cellpadding='3' >");
			writer.write("<th>Nature</th>");
			writer.write("<th>Identification</th>");
			writer.write("<th>Type</th>");
			writer.write("<th>Adresse</th>");

			for (final Iterator tp = this.pieces.iterator(); tp.hasNext();) {
				SupportingDocument cpx = (SupportingDocument) tp.next();
				writer.write("<tr>");
				writer.write("<td>" + cpx.nature + "</td>");
				// A null identification produces an empty cell.
				writer.write("<td>" + ((cpx.identification == null) ? "" : cpx.identification) + "</td>");

				writer.write("<td>" + cpx.type + "</td>");
				// A null address is shown as "Lien externe"; otherwise the address becomes both
				// link target and link text.
				writer.write("<td>" + ((cpx.adresse == null) ? "Lien externe"
						: "<a href='" + cpx.adresse + "'>" + cpx.adresse + "</a>") + "</td>");

				writer.write("</tr>");
			}
			writer.write("</table>");
			writer.write("<br/>");

			// The return link points to the given name, relative to the directory of this file.
			writer.write("<a href='" + retour + "'>Retour</a>");
			writer.write("</body>");
			writer.write("</html>");

		} catch (final IOException e) {
			// log
			logger.error("Problème d'E/S lors de l'écriture du récaptitulatif des justificatifs d'une FSE : {}", e.getMessage());
			// exceptionner
			throw new FatalError("Problème d'E/S lors de l'écriture du récaptitulatif des justificatifs d'une FSE", e);
		} finally {
			// An I/O error on close is raised as FatalError too, and would replace an exception
			// already in flight from the try block.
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
	 * getNumeroFse.
	 * 
	 * @return numeroFse
	 */
	public final String getNumeroFse() {
		return this.numeroFse;
	}

	/**
	 * setNumeroFse.
	 * 
	 * @param numeroFse
	 *            numeroFse
	 */
	public final void setNumeroFse(final String numeroFse) {
		this.numeroFse = numeroFse;
	}

	/**
	 * getMatricule.
	 * 
	 * @return matricule
	 */
	public final String getMatricule() {
		return this.matricule;
	}

	/**
	 * setMatricule.
	 * 
	 * @param matricule
	 *            matricule
	 */
	public final void setMatricule(final String matricule) {
		this.matricule = matricule;
	}

	/**
	 * getCleNir.
	 * 
	 * @return cleNir
	 */
	public final String getCleNir() {
		return this.cleNir;
	}

	/**
	 * setCleNir.
	 * 
	 * @param cleNir
	 *            cleNir
	 */
	public final void setCleNir(final String cleNir) {
		this.cleNir = cleNir;
	}

	/**
	 * getDateNaissance.
	 * 
	 * @return dateNaissance
	 */
	public final String getDateNaissance() {
		return this.dateNaissance;
	}

	/**
	 * setDateNaissance.
	 * 
	 * @param dateNaissance
	 *            dateNaissance
	 */
	public final void setDateNaissance(final String dateNaissance) {
		this.dateNaissance = dateNaissance;
	}

	/**
	 * getRang.
	 * 
	 * @return rang
	 */
	public final Integer getRang() {
		return this.rang;
	}

	/**
	 * setRang.
	 * 
	 * @param rang
	 *            rang
	 */
	public final void setRang(final Integer rang) {
		this.rang = rang;
	}

	/**
	 * getPieces.
	 * 
	 * @return pieces
	 */
	public final List getPieces() {
		// Returns the live list, so callers adding to it change what the summary writes.
		return this.pieces;
	}

	/**
	 * setPieces.
	 * 
	 * @param pieces
	 *            pieces
	 */
	private void setPieces(final List pieces) {
		this.pieces = pieces;
	}

	/**
	 * isRenouvellement.
	 * 
	 * @return renouvellement
	 */
	public final boolean isRenouvellement() {
		return this.renouvellement;
	}

	/**
	 * setRenouvellement.
	 * 
	 * @param renouvellement
	 *            renouvellement
	 */
	public final void setRenouvellement(final boolean renouvellement) {
		this.renouvellement = renouvellement;
	}

	/**
	 * getReferenceFse.
	 * 
	 * @return referenceFse
	 */
	public final String getReferenceFse() {
		return this.referenceFse;
	}

	/**
	 * setReferenceFse.
	 * 
	 * @param referenceFse
	 *            referenceFse
	 */
	public final void setReferenceFse(final String referenceFse) {
		this.referenceFse = referenceFse;
	}

	/**
	 * getDateFse.
	 * 
	 * @return dateFse
	 */
	public final String getDateFse() {
		return this.dateFse;
	}

	/**
	 * setDateFse.
	 * 
	 * @param dateFse
	 *            dateFse
	 */
	public final void setDateFse(final String dateFse) {
		this.dateFse = dateFse;
	}

	/**
	 * getAdresseDestinataire.
	 * 
	 * @return adresseDestinataire
	 */
	public final String getAdresseDestinataire() {
		return this.adresseDestinataire;
	}

	/**
	 * setAdresseDestinataire.
	 * 
	 * @param adresseDestinataire
	 *            adresseDestinataire
	 */
	public final void setAdresseDestinataire(final String adresseDestinataire) {
		this.adresseDestinataire = adresseDestinataire;
	}

}
