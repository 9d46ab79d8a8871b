package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.dto.extract.autres.AutreRetourDto;
import com.welnovia.areafse.commons.dto.extract.autres.RecuperationRetourDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierArPDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierArlDreDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierArlFseDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierArtDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierConventionsDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierRegroupementsDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierRejetDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierRetourDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierRspDreDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierRspFseDto;
import com.welnovia.areafse.commons.enums.EtatFichierRetour;
import com.welnovia.areafse.commons.enums.TypeFichierRetour;
import com.welnovia.areafse.server.entity.FichierArP;
import com.welnovia.areafse.server.entity.FichierArlDre;
import com.welnovia.areafse.server.entity.FichierArlFse;
import com.welnovia.areafse.server.entity.FichierArt;
import com.welnovia.areafse.server.entity.FichierConventions;
import com.welnovia.areafse.server.entity.FichierRegroupements;
import com.welnovia.areafse.server.entity.FichierRejet;
import com.welnovia.areafse.server.entity.FichierRetour;
import com.welnovia.areafse.server.entity.FichierRetourContenu;
import com.welnovia.areafse.server.entity.FichierRsp;
import com.welnovia.areafse.server.entity.FichierRspDre;
import com.welnovia.areafse.server.entity.FichierRspFse;
import com.welnovia.areafse.server.entity.MsgRetour;

import java.sql.Timestamp;
import java.util.Date;

import org.hibernate.Hibernate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mapper permettant la transposition des fichiers de retour en entités
 * et inversement.
 */
public final class FichierRetourMapper2 {
	private static final Logger logger = LoggerFactory.getLogger(FichierRetourMapper2.class.getName());

	/**
	 * Création de la donnée persistante du fichier de retour à partir de
	 * l'objet de transfert associé.
	 * 
	 * @param retourDto
	 *            DTO à transposer.
	 * @return Entité persistante de la donné.
	 */
	public static FichierRetour createFichierRetour(final FichierRetourDto retourDto) {
		final FichierRetour fichierRetour;

		// Each supported return file type maps to one entity subclass; an unlisted type throws,
		// and a null type throws NullPointerException from the switch.
		switch (retourDto.getTypeFichier()) {
			case ARL :
				fichierRetour = new FichierArlFse();
				break;
			case ARLDRE :
				fichierRetour = new FichierArlDre();
				break;
			case RSP :
				fichierRetour = new FichierRspFse();
				break;
			case RSPDRE :
				fichierRetour = new FichierRspDre();
				break;
			case AR_P :
				fichierRetour = new FichierArP();
				break;
			case REJET :
				fichierRetour = new FichierRejet();
				break;
			case CONVENTION :
				fichierRetour = new FichierConventions();
				break;
			case REGROUPEMENT :
				fichierRetour = new FichierRegroupements();
				break;
			case ART :
				fichierRetour = new FichierArt();
				break;
			default :
				logger.error("Type de Fichier Retour non géré : {}", retourDto.getTypeFichier());
				throw new UnsupportedOperationException(
						"Type de Fichier Retour non géré : " + retourDto.getTypeFichier());
		}
		fichierRetour.setNomFichier(retourDto.getNomFichier());
		fichierRetour.setNumEmetFicAller(retourDto.getNumEmetFicAller());
		// New return files always start in NOUVEAU state, stamped with the current time.
		fichierRetour.setEtat(EtatFichierRetour.NOUVEAU);
		fichierRetour.setTsEtat(new Timestamp(System.currentTimeMillis()));

		return fichierRetour;
	}

	/**
	 * Transposition d'un {@link FichierRetour} et son {@link FichierRetourContenu}
	 * en son {@link FichierRetourDto} associé.
	 * 
	 * @param ficRetour
	 *            Donnée contextuelle du fichier.
	 * @param ficRetourContenu
	 *            Contenu du fichier retour.
	 * @return L'objet de transfert associé.
	 */
	public static FichierRetourDto toRetourDto(final FichierRetour ficRetour,
			final FichierRetourContenu ficRetourContenu) {
		final FichierRetourDto fichierRetour;

		// Hibernate.getClass resolves the real entity class behind a lazy proxy; a plain getClass
		// on a proxy would match none of these branches.
		if (FichierArlFse.class.isAssignableFrom(Hibernate.getClass(ficRetour))) {
			fichierRetour = new FichierArlFseDto();
		} else if (FichierArlDre.class.isAssignableFrom(Hibernate.getClass(ficRetour))) {
			fichierRetour = new FichierArlDreDto();
		} else if (FichierRspFse.class.isAssignableFrom(Hibernate.getClass(ficRetour))) {
			fichierRetour = new FichierRspFseDto();
		} else if (FichierRspDre.class.isAssignableFrom(Hibernate.getClass(ficRetour))) {
			fichierRetour = new FichierRspDreDto();
		} else if (FichierArP.class.isAssignableFrom(Hibernate.getClass(ficRetour))) {
			fichierRetour = new FichierArPDto();
		} else if (FichierRejet.class.isAssignableFrom(Hibernate.getClass(ficRetour))) {
			fichierRetour = new FichierRejetDto();
		} else if (FichierConventions.class.isAssignableFrom(Hibernate.getClass(ficRetour))) {
			fichierRetour = new FichierConventionsDto();
		} else if (FichierRegroupements.class.isAssignableFrom(Hibernate.getClass(ficRetour))) {
			fichierRetour = new FichierRegroupementsDto();
		} else if (FichierArt.class.isAssignableFrom(Hibernate.getClass(ficRetour))) {
			fichierRetour = new FichierArtDto();
		} else {
			// The error text uses getClass, so for a proxy it names the proxy class rather than
			// the entity class.
			logger.error("Type de Fichier Retour non géré : {}", ficRetour.getClass().getName());
			throw new UnsupportedOperationException(
					"Type de Fichier Retour non géré : " + ficRetour.getClass());
		}
		fichierRetour.setCleFichier(ficRetour.getCleFichierRetour());
		fichierRetour.setNomFichier(ficRetour.getNomFichier());
		fichierRetour.setNumEmetFicAller(ficRetour.getNumEmetFicAller());
		// ficRetourContenu must be non-null; the content is passed as is into the DTO.
		fichierRetour.setContenu(ficRetourContenu.getContenu());

		return fichierRetour;
	}

	/**
	 * Transposition en donnée de réception (quelconque) pour une
	 * {@link FichierRetour} associée à un service d'import classique
	 * (Conventions, Regroupements, ART).
	 * 
	 * @param fichierRetour
	 *            {@link FichierRetour} à transposer.
	 * @return Les données de réception associées.
	 */
	public static AutreRetourDto toAutreRetourDto(final FichierRetour fichierRetour) {
		final AutreRetourDto autreRetourDto = new AutreRetourDto();
		// The associated message supplies the sender address and subject for the label, so it must
		// be non-null.
		final MsgRetour msgRetour = fichierRetour.getMsgRetour();

		if (FichierConventions.class.isAssignableFrom(Hibernate.getClass(fichierRetour))) {
			autreRetourDto.setTypeRetour(TypeFichierRetour.CONVENTION);
			// A file in IGNORE state came from an unrecognised sender; the null id signals that
			// there is nothing to fetch.
			if (EtatFichierRetour.IGNORE.equals(fichierRetour.getEtat())) {
				autreRetourDto.setIdRetour(null);
				autreRetourDto.setLibelle("Réception d'un Fichier de Conventions Normé provenant d'un émetteur non reconnu "
						+ "[Émetteur : " + msgRetour.getAdrEmet() + " / Objet : " + msgRetour.getSubject()
						+ "]." + "Le fichier sera ignoré." + "Une mise à jour de la table des émetteurs de confiance pourrait être nécessaire.");
			} else {
				autreRetourDto.setIdRetour(fichierRetour.getCleFichierRetour());
				autreRetourDto.setLibelle("Réception d'un Fichier de Conventions Normé [Émetteur : "
						+ msgRetour.getAdrEmet() + " / Objet : " + msgRetour.getSubject() + "]");
			}
		} else if (FichierRegroupements.class.isAssignableFrom(Hibernate.getClass(fichierRetour))) {
			autreRetourDto.setTypeRetour(TypeFichierRetour.REGROUPEMENT);
			if (EtatFichierRetour.IGNORE.equals(fichierRetour.getEtat())) {
				autreRetourDto.setIdRetour(null);
				autreRetourDto.setLibelle("Réception d'un Fichier de Regroupements Normé provenant d'un émetteur non reconnu "
						+ "[Émetteur : " + msgRetour.getAdrEmet() + " / Objet : "
						+ msgRetour.getSubject() + "]." + "Le fichier sera ignoré."
						+ "Une mise à jour de la table des émetteurs de confiance pourrait être nécessaire.");
			} else {
				autreRetourDto.setIdRetour(fichierRetour.getCleFichierRetour());
				autreRetourDto.setLibelle("Réception d'un Fichier de Regroupements Normé [Émetteur : "
						+ msgRetour.getAdrEmet() + " / Objet : " + msgRetour.getSubject() + "]");
			}
		} else if (FichierArt.class.isAssignableFrom(Hibernate.getClass(fichierRetour))) {
			// ART files have no ignored branch; the id is always filled in.
			autreRetourDto.setTypeRetour(TypeFichierRetour.ART);
			autreRetourDto.setIdRetour(fichierRetour.getCleFichierRetour());
			autreRetourDto.setLibelle("Réception d'un Accusé de Réception Texte (ART) [Émetteur : "
					+ msgRetour.getAdrEmet() + " / Objet : " + msgRetour.getSubject() + "]");
		} else {
			logger.error("Type de Fichier Retour non géré : {}", fichierRetour.getClass().getName());
			throw new UnsupportedOperationException(
					"Type de Fichier Retour non géré : " + fichierRetour.getClass().getName());
		}

		// Processing date is the time of the last state change, converted to java.util.Date;
		// tsEtat must be non-null.
		autreRetourDto.setDateTraitement(new Date(fichierRetour.getTsEtat().getTime()));

		return autreRetourDto;
	}

	/**
	 * Récupération des données brutes du fichier de conventions et de son contenu.
	 * 
	 * @param fichierRetour
	 *            Données contextuelles
	 * @param contenu
	 *            Contenu du fichier
	 * @return Objet de transfer
	 */
	public final RecuperationRetourDto recuperateConventions(final FichierConventions fichierRetour,
			final FichierRetourContenu contenu) {
		return buildRecuperation(fichierRetour, contenu, TypeFichierRetour.CONVENTION);
	}

	/**
	 * Récupération des données brutes du fichier de regroupement et de son contenu.
	 * 
	 * @param fichierRetour
	 *            Données contextuelles
	 * @param contenu
	 *            Contenu du fichier
	 * @return Objet de transfer
	 */
	public final RecuperationRetourDto recuperateRegroupements(final FichierRegroupements fichierRetour,
			final FichierRetourContenu contenu) {
		return buildRecuperation(fichierRetour, contenu, TypeFichierRetour.REGROUPEMENT);
	}

	/**
	 * Récupération des données brutes du fichier de ART et de son contenu.
	 * 
	 * @param fichierRetour
	 *            Données contextuelles
	 * @param contenu
	 *            Contenu du fichier
	 * @return Objet de transfer
	 */

	public final RecuperationRetourDto recuperateArt(final FichierArt fichierRetour,
			final FichierRetourContenu contenu) {
		return buildRecuperation(fichierRetour, contenu, TypeFichierRetour.ART);
	}

	/**
	 * Récupération des données brutes du fichier RSP et de son contenu.
	 * 
	 * @param fichierRetour
	 *            Données contextuelles
	 * @param contenu
	 *            Contenu du fichier
	 * @return Objet de transfer
	 */
	public final RecuperationRetourDto recuperateRsp(final FichierRsp fichierRetour,
			final FichierRetourContenu contenu) {
		return buildRecuperation(fichierRetour, contenu, TypeFichierRetour.RSP);
	}

	/**
	 * Transposition des données brutes de réception du fichier.
	 * 
	 * @param fichierRetour
	 *            Données contextuelles
	 * @param contenu
	 *            Contenu du fichier
	 * @param typeFichier
	 *            Type de fichier
	 * @return Objet de transfer
	 */
	private static RecuperationRetourDto buildRecuperation(final FichierRetour fichierRetour,
			final FichierRetourContenu contenu, final TypeFichierRetour typeFichier) {
		// Shared by every recuperate method; the type is supplied by the caller rather than
		// derived from the entity class, so a mismatched call is not detected.
		final RecuperationRetourDto recuperationDto = new RecuperationRetourDto();
		final MsgRetour msgRetour = fichierRetour.getMsgRetour();

		recuperationDto.setTypeRetour(typeFichier);
		recuperationDto.setIdRetour(fichierRetour.getCleFichierRetour());
		recuperationDto.setAdrEmet(msgRetour.getAdrEmet());
		recuperationDto.setObjet(msgRetour.getSubject());
		recuperationDto.setNomFic(fichierRetour.getNomFichier());
		recuperationDto.setContenu(contenu.getContenu());

		return recuperationDto;
	}
}
