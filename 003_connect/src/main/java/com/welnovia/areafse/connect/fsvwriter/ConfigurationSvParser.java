/*
 * Rebuilds a ConfigurationSV from the groups held in a native session. It walks them one at a time
 * through SgdNative.readNextGroup and sends each group number to a reader for the header, reader
 * configuration, component or PC/SC reader data. The cursor currentGroup is shared state:
 * readNextGroup moves it, and each read method relies on it still pointing at the group just
 * found, so a reader may run only right after that call. Text fields go through cleanText before
 * being stored, and several optional fields turn an empty result into null. The walk ends normally
 * when no further group exists.
 */
package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.config.sv.ComposantSV;
import com.welnovia.areafse.commons.config.sv.ConfigLecteur;
import com.welnovia.areafse.commons.config.sv.ConfigurationSV;
import com.welnovia.areafse.commons.config.sv.EnTeteConfig;
import com.welnovia.areafse.commons.config.sv.InfosLecteurPCSC;
import com.welnovia.areafse.commons.config.sv.LogicielLecteur;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.GroupeAbsentException;
import com.welnovia.areafse.commons.exception.ZoneMemoireSsvException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each instance is bound to one session number and keeps its own cursor. parse never resets that
 * cursor, so a second call on the same instance resumes from the last group read rather than from
 * the start.
 */
final class ConfigurationSvParser {
    private static final Logger log = LoggerFactory.getLogger(ConfigurationSvParser.class.getName());
    /**
     * These four constants are the only group numbers parse accepts; any other group number makes
     * the whole parse fail.
     */
    private static final int groupEnTete = 60;
    private static final int groupConfigLecteur = 61;
    private static final int groupComposant = 64;
    private static final int groupLecteurPcsc = 67;
    private int session;
    /**
     * Position of the group being read. Each readNextGroup call replaces it, and every read method
     * passes it to readField to address that group's fields.
     */
    private GroupPosition currentGroup;

    ConfigurationSvParser(final int session) {
        this.session = session;
        // Position (0, 0) is the starting point handed to the first readNextGroup call.
        this.currentGroup = new GroupPosition(0, 0);
    }

    /**
     * Loops until the native side reports no further group, filling one ConfigurationSV. With no
     * group at all it returns the new configuration with nothing added.
     */
    final ConfigurationSV parse() {
        final ConfigurationSV configuration = new ConfigurationSV();

        while (true) {
            try {
                this.currentGroup = SgdNative.readNextGroup(this.session, this.currentGroup);
            } catch (GroupeAbsentException e) {
                // Running out of groups is the normal end of the walk, not an error, and returns
                // everything gathered so far.
                return configuration;
            }

            switch (this.currentGroup.getGroup()) {
                case ConfigurationSvParser.groupEnTete:
                    // The header may appear only once; a second occurrence is treated as fatal
                    // rather than overwriting the first.
                    if (configuration.getEnTeteConfig() != null) {
                        log.error("SIS_LireConfig ne peut renvoyer plusieurs occurences du groupe " + ConfigurationSvParser.groupEnTete);
                        throw new FatalError("SIS_LireConfig ne peut renvoyer plusieurs occurences du groupe " + ConfigurationSvParser.groupEnTete);
                    }
                    configuration.setEnTeteConfig(this.readEnTete());
                    break;
                case ConfigurationSvParser.groupConfigLecteur:
                    // Reader configuration, component and PC/SC groups may repeat. Each occurrence
                    // is appended to its list in the order the session returns them.
                    configuration.getConfigsLecteur().add(this.readConfigLecteur());
                    break;
                case ConfigurationSvParser.groupComposant:
                    configuration.getComposantsSV().add(this.readComposant());
                    break;
                case ConfigurationSvParser.groupLecteurPcsc:
                    configuration.getLecteursPCSC().add(this.readLecteurPcsc());
                    break;
                // An unknown group number aborts the whole parse with a ZoneMemoireSsvException,
                // so a new group type needs its own case here.
                default:
                    log.warn("Présence d'un groupe n°{} non gérée lors de l'extraction des données de la Configuration SV", currentGroup.getGroup());
                    throw new ZoneMemoireSsvException("Présence d'un groupe n°" + currentGroup.getGroup() + " non gérée lors de l'extraction des données de la Configuration SV");
            }
        }
    }

    private EnTeteConfig readEnTete() {
        final EnTeteConfig config = new EnTeteConfig();
        // Reads fields 1 to 3 of the header group. A GroupeAbsentException from any of them
        // becomes a FatalError that names the occurrence.
        try {
            config.setNumVerSSV(ConfigurationSvParser.cleanText(SgdNative.readField(this.session, this.currentGroup, 1, 4)));
            config.setNumVerGALSS(ConfigurationSvParser.cleanText(SgdNative.readField(this.session, this.currentGroup, 2, 4)));
            config.setNumVerPSS(ConfigurationSvParser.cleanText(SgdNative.readField(this.session, this.currentGroup, 3, 4)));
            return config;
        } catch (GroupeAbsentException e) {
            log.error("Occurence {} du groupe {} inaccessible", this.currentGroup.getOccurrence(), ConfigurationSvParser.groupEnTete);
            throw new FatalError("Occurence " + this.currentGroup.getOccurrence() + " du groupe " + ConfigurationSvParser.groupEnTete + " inaccessible");
        }
    }

    private ConfigLecteur readConfigLecteur() {
        final ConfigLecteur lecteur = new ConfigLecteur();
        try {
            lecteur.setNomConstructeur(ConfigurationSvParser.cleanText(SgdNative.readField(this.session, this.currentGroup, 1, 15)));
            lecteur.setTypeLecteur(ConfigurationSvParser.cleanText(SgdNative.readField(this.session, this.currentGroup, 2, 30)));
            lecteur.setNumSerie(ConfigurationSvParser.cleanText(SgdNative.readField(this.session, this.currentGroup, 3, 20)));
            // cleanText keeps the length of its input, so only a field returned as an empty string
            // becomes null here; a field made only of spaces is kept as it is.
            if (lecteur.getNumSerie().isEmpty())  {
                // Aucun num de série
                lecteur.setNumSerie(null);
            }
            lecteur.setOS(ConfigurationSvParser.cleanText(SgdNative.readField(this.session, this.currentGroup, 4, 2)));
            // Field 5 holds the count of software entries and is parsed without cleanText. A
            // non-numeric value throws NumberFormatException, which the catch below does not
            // handle.
            final int nbLogicielLecteur = Integer.parseInt(SgdNative.readField(this.session, this.currentGroup, 5, 2));
            LogicielLecteur logiciel;
            // Each software entry takes four consecutive fields starting at 6. Entry 0 uses fields
            // 6 to 9 and entry 1 uses fields 10 to 13, so every field number shifts by 4 per
            // entry.
            for (int i = 0; i < nbLogicielLecteur; ++i) {
                logiciel = new LogicielLecteur();
                logiciel.setNomLogiciel(ConfigurationSvParser.cleanText(SgdNative.readField(this.session, this.currentGroup, 6 + i * 4, 30)));
                logiciel.setNumVerLogiciel(ConfigurationSvParser.cleanText(SgdNative.readField(this.session, this.currentGroup, 7 + i * 4, 4)));
                logiciel.setDateHeureLecteur(ConfigurationSvParser.cleanText(SgdNative.readField(this.session, this.currentGroup, 8 + i * 4, 12)));
                if (logiciel.getDateHeureLecteur().isEmpty()) {
                    // Aucune date heure lecteur
                    logiciel.setDateHeureLecteur(null);
                }
                logiciel.setCheckSum(ConfigurationSvParser.cleanText(SgdNative.readField(this.session, this.currentGroup, 9 + i * 4, 4)));
                if (logiciel.getCheckSum().isEmpty()) {
                    // Aucune check sum
                    logiciel.setCheckSum(null);
                }
                lecteur.getLogicielsLecteur().add(logiciel);
            }
            return lecteur;
        } catch (GroupeAbsentException e) {
            log.error("Occurence {} du groupe {} inaccessible", this.currentGroup.getOccurrence(), ConfigurationSvParser.groupConfigLecteur);
            throw new FatalError("Occurence " + this.currentGroup.getOccurrence() + " du groupe " + ConfigurationSvParser.groupConfigLecteur + " inaccessible");
        }
    }

    private ComposantSV readComposant() {
        final ComposantSV composant = new ComposantSV();
        try {
            // Fields 1 and 3 are stored as cleaned. Only the label in field 2 becomes null when
            // empty.
            composant.setIdComposant(ConfigurationSvParser.cleanText(SgdNative.readField(this.session, this.currentGroup, 1, 3)));
            composant.setLibComposant(ConfigurationSvParser.cleanText(SgdNative.readField(this.session, this.currentGroup, 2, 80)));
            if (composant.getLibComposant().isEmpty()) {
                // Aucun libéllé composant
                composant.setLibComposant(null);
            }
            composant.setNumVerComposant(ConfigurationSvParser.cleanText(SgdNative.readField(this.session, this.currentGroup, 3, 70)));
            return composant;
        }
        catch (GroupeAbsentException e) {
            ConfigurationSvParser.log.error("Occurence {} du groupe {} inaccessible", this.currentGroup.getOccurrence(), ConfigurationSvParser.groupComposant);
            throw new FatalError("Occurence " + this.currentGroup.getOccurrence() + " du groupe " + ConfigurationSvParser.groupComposant + " inaccessible");
        }
    }

    /*
     * Nettoie un texte des caractères inconnus
     * /!\ Le résultat peut différer de la zone mémoire
     */
    private static String cleanText(final String texte) {
        // Replaces characters one by one in a char array, so the result always has the same length
        // as the input.
        final char[] chars = texte.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            final char c = chars[i];
            // Characters below space and those from U+007F to U+009F become spaces, while
            // printable ASCII and characters from U+00A0 upward are kept. For example, "AB\tC"
            // gives "AB C".
            if (c < ' ' || (c > '~' && c < '\u00a0')) {
                chars[i] = ' ';
            }
        }
        return new String(chars);
    }

    private InfosLecteurPCSC readLecteurPcsc() {
        final InfosLecteurPCSC pcsc = new InfosLecteurPCSC();
        try {
            // The reader name is cleaned, but the value in field 2 is parsed straight to an int,
            // so a non-numeric value throws NumberFormatException.
            pcsc.setNomLecteur(ConfigurationSvParser.cleanText(SgdNative.readField(this.session, this.currentGroup, 1, 256)));
            pcsc.setTypeCarte(Integer.parseInt(SgdNative.readField(this.session, this.currentGroup, 2, 1)));
            return pcsc;
        } catch (GroupeAbsentException e) {
            log.error("Occurence {} du groupe {} inaccessible", this.currentGroup.getOccurrence(), ConfigurationSvParser.groupLecteurPcsc);
            throw new FatalError("Occurence " + this.currentGroup.getOccurrence() + " du groupe " + ConfigurationSvParser.groupLecteurPcsc + " inaccessible");
        }
    }
}
