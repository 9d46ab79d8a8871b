/*
 * Reads back the groups of an SSV memory zone and copies one field from each into a FichierDto.
 * readGroupes walks the zone with SgdNative.readNextGroup, passing in the last position read to
 * get the next one. It then dispatches on the group number: 20 and 25 fill type000, and 21 and 26
 * fill type999. The loop and the fill methods share the current position and the target file as
 * fields.
 */
package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.dto.formatage.fichier.FichierDto;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.GroupeAbsentException;
import com.welnovia.areafse.commons.exception.ZoneMemoireSsvException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utilitaire se chargeant de la lecture d'une zone mémoire SSV contenant des groupes.
 */
public class GroupeReader {

	private static final Logger logger = LoggerFactory.getLogger(GroupeReader.class.getName());

	private static final int CODE_TYPE000_FIRST = 20;
	
	private static final int CODE_TYPE999_FIRST = 21;

	private static final int CODE_TYPE000_SECOND = 25;
	
	private static final int CODE_TYPE999_SECOND = 26;
	
	private int zoneId;
	
	private GroupPosition currentGroupe;
	
	private FichierDto fichier;
	
	/**
	 * Constructeur.
	 * @param zoneId l'Id de la zone mémoire que le lecteur doit parcourir
	 */
	GroupeReader(final int zoneId) {
		this.zoneId = zoneId;
		// Position (0, 0) is what the first readNextGroup call receives. readGroupes does not
		// reset it, so a second walk on the same reader continues from where the last one ended.
		currentGroupe = new GroupPosition(0, 0);
	}
	
	/**
	 * Parcourt tous les groupes de la zone mémoire et remplit le fichier avec leurs données.
	 * @param f le fichier à remplir
	 */
	public final void readGroupes(final FichierDto f) {
		fichier = f;
		while (true) {
			try {
				  currentGroupe = SgdNative.readNextGroup(zoneId, currentGroupe);
				} catch (GroupeAbsentException e) {
					// GroupeAbsentException is the loop's only normal exit and means no further
					// group was found.
					break;
			}
			// Groups 20 and 25 share one setter, as do 21 and 26, so when both groups of a pair
			// appear, the one read later overwrites the earlier value.
			switch(currentGroupe.getGroup()) {
			case CODE_TYPE000_FIRST :
				fillType000();
				break;
			case CODE_TYPE999_FIRST :
				fillType999();
				break;
			case CODE_TYPE000_SECOND :
				fillType000();
				break;
			case CODE_TYPE999_SECOND :
				fillType999();
				break;
			// Any other group number is logged and ends the walk with ZoneMemoireSsvException,
			// leaving already copied values in the file.
			default :
				logger.warn("Présence d'un groupe n°{} non gérée lors de l'extraction des données renvoyées par SIS_FormaterFichier", currentGroupe.getGroup());
				throw new ZoneMemoireSsvException("Présence d'un groupe n°" + currentGroupe.getGroup() + " non gérée lors de l'extraction des données renvoyées par SIS_FormaterFichier");
			}
		}
	}
	
	private void fillType000() {
		try {
			// Reads field 1 of the current group occurrence. Here a missing occurrence becomes a
			// FatalError instead of ending the loop.
			fichier.setType000(SgdNative.readField(zoneId, currentGroupe, 1, 128L));
		} catch (GroupeAbsentException e) {
			logger.error("Occurence {} du groupe {} inaccessible", currentGroupe.getOccurrence(), currentGroupe.getGroup());
			throw new FatalError("Occurence " + currentGroupe.getOccurrence() + " du groupe " + currentGroupe.getGroup() + " inaccessible");
		}
	}
	
	private void fillType999() {
		try {
			fichier.setType999(SgdNative.readField(zoneId, currentGroupe, 1, 128L));
		} catch (GroupeAbsentException e) {
			logger.error("Occurence {} du groupe {} inaccessible", currentGroupe.getOccurrence(), currentGroupe.getGroup());
			throw new FatalError("Occurence " + currentGroupe.getOccurrence() + " du groupe " + currentGroupe.getGroup() + " inaccessible");
		}
	}
	
	private void fillType000Last() {
		try {
			fichier.setType000(SgdNative.readField(zoneId, currentGroupe, 1, 128L));
		} catch (GroupeAbsentException e) {
			logger.error("Occurence {} du groupe {} inaccessible", currentGroupe.getOccurrence(), currentGroupe.getGroup());
			throw new FatalError("Occurence " + currentGroupe.getOccurrence() + " du groupe " + currentGroupe.getGroup() + " inaccessible");
		}
	}
	
	private void fillType999Last() {
		try {
			fichier.setType999(SgdNative.readField(zoneId, currentGroupe, 1, 128L));
		} catch (GroupeAbsentException e) {
			logger.error("Occurence {} du groupe {} inaccessible", currentGroupe.getOccurrence(), currentGroupe.getGroup());
			throw new FatalError("Occurence " + currentGroupe.getOccurrence() + " du groupe " + currentGroupe.getGroup() + " inaccessible");
		}
	}
}
