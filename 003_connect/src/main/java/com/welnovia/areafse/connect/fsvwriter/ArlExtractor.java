/*
 * Reads the ARLs returned by SIS_TraduireARL from a native memory zone: readArls moves through the
 * groups with SgdNative.readNextGroup, starting from position (0, 0), and turns each group 31 into
 * an ArlDto through readArl. The walk ends when no next group exists, and any other group number
 * aborts with ZoneMemoireSsvException. currentGroupe is shared state: readArl reads from the group
 * readArls has just moved to, so the two must run in that order.
 */
package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.dto.teletransmission.retour.ArlDto;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.GroupeAbsentException;
import com.welnovia.areafse.commons.exception.ZoneMemoireSsvException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lecture des ARL renvoyés par SIS_TraduireARL : une occurrence du groupe 31 par ARL du fichier.
 */
final class ArlExtractor {

	private static final Logger logger = LoggerFactory.getLogger(ArlExtractor.class.getName());

	private static final int GROUPE_ARL = 31;

	private int zoneId;

	private GroupPosition currentGroupe;

	/**
	 * Constructeur.
	 * @param zoneId l'Id de la zone mémoire renvoyée par SIS_TraduireARL
	 */
	ArlExtractor(final int zoneId) {
		this.zoneId = zoneId;
		// Starting cursor for the first readNextGroup call; it is not reset after readArls, so one
		// extractor serves a single pass over the zone.
		currentGroupe = new GroupPosition(0, 0);
	}

	/**
	 * Parcourt la zone et renvoie un ArlDto par occurrence du groupe 31.
	 * @return la liste des ARL
	 */
	final List<ArlDto> readArls() {
		List<ArlDto> arls = new ArrayList<ArlDto>();
		while (true) {
			try {
				currentGroupe = SgdNative.readNextGroup(zoneId, currentGroupe);
			} catch (GroupeAbsentException e) {
				// GroupeAbsentException is the normal end of the zone here, not an error; a zone
				// with no group gives an empty list.
				return arls;
			}
			// Only ARL groups are expected, so one unknown group stops the whole extraction rather
			// than being skipped.
			if (currentGroupe.getGroup() != GROUPE_ARL) {
				logger.warn("Présence d'un groupe n°{} non gérée lors de l'extraction des données renvoyées par SIS_TraduireARL", currentGroupe.getGroup());
				throw new ZoneMemoireSsvException("Présence d'un groupe n°" + currentGroupe.getGroup() + " non gérée lors de l'extraction des données renvoyées par SIS_TraduireARL");
			}
			arls.add(readArl());
		}
	}

	private ArlDto readArl() {
		try {
			ArlDto arl = new ArlDto();
			arl.setRefARL(SgdNative.readField(zoneId, currentGroupe, 1, 3L));
			arl.setDateARL(SgdNative.readField(zoneId, currentGroupe, 2, 8L));
			arl.setTypeEmetLot(SgdNative.readField(zoneId, currentGroupe, 3, 2L));
			arl.setEmetLot(SgdNative.readField(zoneId, currentGroupe, 4, 14L));
			arl.setDestLot(SgdNative.readField(zoneId, currentGroupe, 5, 14L));
			arl.setRefLot(SgdNative.readField(zoneId, currentGroupe, 6, 3L));
			arl.setDateLot(SgdNative.readField(zoneId, currentGroupe, 7, 8L));
			arl.setTypeCodeTraitement(SgdNative.readField(zoneId, currentGroupe, 8, 2L));
			// Un code de traitement vide désigne un ARL positif
			arl.setCodeTraitement(SgdNative.readField(zoneId, currentGroupe, 9, 4L));
			arl.setLibTraitement(SgdNative.readField(zoneId, currentGroupe, 10, 255L));
			return arl;
		} catch (GroupeAbsentException e) {
			logger.error("Occurence {} du groupe {} inaccessible", currentGroupe.getOccurrence(), currentGroupe.getGroup());
			throw new FatalError("Occurence " + currentGroupe.getOccurrence() + " du groupe " + currentGroupe.getGroup() + " inaccessible");
		}
	}
}
