/*
 * Reads a professional card imprint out of a native session by walking its groups with
 * SgdNative.readNextGroup. Group 1 yields the EmpreinteCartePs itself, and each group 2 adds one
 * SituationPS to it. The shared cursor currentGroup is moved by parse and read by readCps and
 * readSituation, so they must run only while it points at the matching group. Order matters: a
 * group 2 is rejected before group 1 has been read, and group 1 is accepted only as occurrence 1.
 * Empty optional situation fields are stored as null, and all other fields are stored as returned.
 */
package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.dto.empreinte.cps.EmpreinteCartePs;
import com.welnovia.areafse.commons.dto.empreinte.cps.SituationPS;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.GroupeAbsentException;
import com.welnovia.areafse.commons.exception.ZoneMemoireSsvException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One instance reads one session. The cursor is not reset between parse calls.
 */
final class EmpreintePsParser {
    private static final Logger log = LoggerFactory.getLogger(EmpreintePsParser.class.getName());
    /**
     * Only these two group numbers are accepted; any other stops the parse with a
     * ZoneMemoireSsvException.
     */
    private static final int groupCps = 1;
    private static final int groupSituation = 2;
    private int session;
    private GroupPosition currentGroup;

    EmpreintePsParser(final int session) {
        this.session = session;
        this.currentGroup = new GroupPosition(0, 0);
    }

    /**
     * Returns null when the session holds no group at all, because empreinte is created only on
     * group 1.
     */
    final EmpreinteCartePs parse() {
        EmpreinteCartePs empreinte = null;

        while (true) {
            try {
                this.currentGroup = SgdNative.readNextGroup(this.session, this.currentGroup);
            } catch (GroupeAbsentException e) {
                // No further group ends the walk normally and returns whatever has been built so
                // far.
                return empreinte;
            }

            switch (this.currentGroup.getGroup()) {
                case EmpreintePsParser.groupCps:
                    // Only occurrence 1 of group 1 is accepted. Any other occurrence number fails
                    // before a second imprint could replace the first.
                    if (this.currentGroup.getOccurrence() != 1) {
                        log.warn("L'empreinte de la CPS ne peut contenir plusieurs occurence du groupe " + EmpreintePsParser.groupCps);
                        throw new ZoneMemoireSsvException("L'empreinte de la CPS ne peut contenir plusieurs occurence du groupe " + EmpreintePsParser.groupCps);
                    }
                    empreinte = this.readCps();
                    break;
                case EmpreintePsParser.groupSituation:
                    // Situations are attached to the imprint, so a group 2 seen before group 1 has
                    // nothing to attach to and aborts the parse.
                    if (empreinte == null) {
                        log.warn("Présence groupe 2 avant groupe 1 lors de l'extraction des données de la CPS");
                        throw new ZoneMemoireSsvException("Présence groupe 2 avant groupe 1 lors de l'extraction des données de la CPS");
                    }
                    empreinte.getSituations().add(this.readSituation());
                    break;
                default:
                    log.warn("Présence d'un groupe n°{} non gérée lors de l'extraction des données de la CPS", currentGroup.getGroup());
                    throw new ZoneMemoireSsvException("Présence d'un groupe n°" + currentGroup.getGroup() + " non gérée lors de l'extraction des données de la CPS");
            }
        }
    }

    private EmpreinteCartePs readCps() {
        final EmpreinteCartePs empreinte = new EmpreinteCartePs();
        try {
            // Fields 1 to 7 are stored as returned, without cleanText or empty-to-null mapping, so
            // an empty field stays an empty string.
            empreinte.setTypeCarte(SgdNative.readField(this.session, this.currentGroup, 1, 2));
            empreinte.setTypeIdNat(SgdNative.readField(this.session, this.currentGroup, 2, 1));
            empreinte.setNumIdNat(SgdNative.readField(this.session, this.currentGroup, 3, 30));
            empreinte.setCleIdNat(SgdNative.readField(this.session, this.currentGroup, 4, 1));
            empreinte.setCodeCivilite(SgdNative.readField(this.session, this.currentGroup, 5, 2));
            empreinte.setNomPs(SgdNative.readField(this.session, this.currentGroup, 6, 27));
            empreinte.setPrenomPs(SgdNative.readField(this.session, this.currentGroup, 7, 27));
            return empreinte;
        } catch (GroupeAbsentException e) {
            log.error("Occurence {} du groupe {} inaccessible", this.currentGroup.getOccurrence(), EmpreintePsParser.groupCps);
            throw new FatalError("Occurence " + this.currentGroup.getOccurrence() + " du groupe " + EmpreintePsParser.groupCps + " inaccessible");
        }
    }

    private SituationPS readSituation() {
        final SituationPS situation = new SituationPS();
        try {
            // Field 1 is read as bytes, and only the first byte is kept as the situation number.
            situation.setNumLogSituation(SgdNative.readBinaryField(this.session, this.currentGroup, 1, 1)[0]);
            final String modeExercice = SgdNative.readField(this.session, this.currentGroup, 2, 2);
            // Optional text fields follow the same pattern: an empty string from readField is
            // stored as null, and anything else is stored as it is.
            if (modeExercice.isEmpty()) {
                situation.setModeExercice(null);
            } else {
                situation.setModeExercice(modeExercice);
            }
            final String statutExercice = SgdNative.readField(this.session, this.currentGroup, 3, 3);
            if (statutExercice.isEmpty()) {
                situation.setStatutExercice(null);
            } else {
                situation.setStatutExercice(statutExercice);
            }
            final String secteurActivite = SgdNative.readField(this.session, this.currentGroup, 4, 2);
            if (secteurActivite.isEmpty()) {
                situation.setSecteurActivite(null);
            } else {
                situation.setSecteurActivite(secteurActivite);
            }
            final String typeIdentStruct = SgdNative.readField(this.session, this.currentGroup, 5, 1);
            if (typeIdentStruct.isEmpty()) {
                situation.setTypeIdentStruct(null);
            } else {
                situation.setTypeIdentStruct(typeIdentStruct);
            }

            final String numIdentStruct = SgdNative.readField(this.session, this.currentGroup, 6, 14);
            // An empty structure number also clears the structure type read from field 5, so a
            // type never remains without its number.
            if (numIdentStruct.isEmpty()) {
                situation.setNumIdentStruct(null);
                situation.setTypeIdentStruct(null);
            } else {
                situation.setNumIdentStruct(numIdentStruct);
            }

            final String cleNumIdentStruct = SgdNative.readField(this.session, this.currentGroup, 7, 1);
            if (cleNumIdentStruct.isEmpty()) {
                situation.setCleNumIdentStruct(null);
            } else {
                situation.setCleNumIdentStruct(cleNumIdentStruct);
            }

            // Fields 8 to 10 are kept as returned, even when empty.
            situation.setRaisSocStruct(SgdNative.readField(this.session, this.currentGroup, 8, 40));
            situation.setNumIdentFact(SgdNative.readField(this.session, this.currentGroup, 9, 8));
            situation.setCleNumIdentFact(SgdNative.readField(this.session, this.currentGroup, 10, 1));
            final String numIdentRempl = SgdNative.readField(this.session, this.currentGroup, 11, 30);
            final String cleNumIdentRempl = SgdNative.readField(this.session, this.currentGroup, 12, 1);
            // The replacement number and its key are kept only as a pair. If either field 11 or
            // field 12 is empty, both are set to null; for example, a number with an empty key
            // stores neither.
            if (numIdentRempl.isEmpty() || cleNumIdentRempl.isEmpty()) {
                situation.setNumIdentRempl(null);
                situation.setCleNumIdentRempl(null);
            } else {
                situation.setNumIdentRempl(numIdentRempl);
                situation.setCleNumIdentRempl(cleNumIdentRempl);
            }
            // Fields 13 to 17, 20 and 21 are stored as returned. Among the codes, only fields 18
            // and 19 turn an empty value into null.
            situation.setCodeConv(SgdNative.readField(this.session, this.currentGroup, 13, 1));
            situation.setCodeSpec(SgdNative.readField(this.session, this.currentGroup, 14, 2));
            situation.setCodeZoneTarif(SgdNative.readField(this.session, this.currentGroup, 15, 2));
            situation.setCodeZoneIK(SgdNative.readField(this.session, this.currentGroup, 16, 2));
            situation.setCodeAgr1(SgdNative.readField(this.session, this.currentGroup, 17, 1));
            final String codeAgr2 = SgdNative.readField(this.session, this.currentGroup, 18, 1);
            if (codeAgr2.isEmpty())
                situation.setCodeAgr2(null);
            else
                situation.setCodeAgr2(codeAgr2);
            final String codeAgr3 = SgdNative.readField(this.session, this.currentGroup, 19, 1);
            if (codeAgr3.isEmpty())
                situation.setCodeAgr3(null);
            else
                situation.setCodeAgr3(codeAgr3);
            situation.setHabSignFact(SgdNative.readField(this.session, this.currentGroup, 20, 1));
            situation.setHabSignLot(SgdNative.readField(this.session, this.currentGroup, 21, 1));

            return situation;
        } catch (GroupeAbsentException e) {
            log.error("Occurence {} du groupe {} inaccessible", this.currentGroup.getOccurrence(), EmpreintePsParser.groupSituation);
            throw new FatalError("Occurence " + this.currentGroup.getOccurrence() + " du groupe " + EmpreintePsParser.groupSituation + " inaccessible");
        }
    }
}
