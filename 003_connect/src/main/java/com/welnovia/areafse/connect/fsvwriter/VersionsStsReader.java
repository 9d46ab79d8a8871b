/*
 * Reads STS version groups from an SGD memory zone. readVersions advances a GroupPosition with
 * SgdNative.readNextGroup until no group is left, and readVersion reads the five fields of each
 * group 3780 at the current position into a VersionSTS. The position is shared state between the
 * two methods and is never reset, so a second readVersions call continues from where the first
 * stopped.
 */
package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.config.sts.VersionSTS;
import com.welnovia.areafse.commons.config.sts.VersionsSTS;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.GroupeAbsentException;
import com.welnovia.areafse.commons.exception.ZoneMemoireStsException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lit les groupes de versions STS d'une zone mémoire SGD dans une instance de {@link VersionsSTS},
 * via la méthode {@link #readVersions}.
 */
final class VersionsStsReader {

    private static final Logger logger = LoggerFactory.getLogger(VersionsStsReader.class.getName());

    private static final int GROUP_VERSIONS_STS = 3780;

    private int memoryZone;
    private GroupPosition position;

    VersionsStsReader(int memoryZone) {
        this.memoryZone = memoryZone;
        this.position = new GroupPosition(0, 0);
    }

    final VersionsSTS readVersions() {
        VersionsSTS versions = new VersionsSTS();

        // The loop ends only when readNextGroup throws GroupeAbsentException, so an empty zone
        // yields an empty VersionsSTS.
        for (boolean active = true; active;) {
            try {

                position = SgdNative.readNextGroup(memoryZone, position);
            } catch (GroupeAbsentException gax) {

                active = false;
                continue;
            }

            switch (position.getGroup()) {
                case GROUP_VERSIONS_STS:
                    versions.getVersionsSTS().add(readVersion());
                    break;
                // Any other group number aborts the whole read with ZoneMemoireStsException, and
                // the versions already read are lost.
                default:
                    logger.warn("Présence d'un groupe n°{} non gérée lors de l'extraction des données des Versions STS",
                            position.getGroup());
                    throw new ZoneMemoireStsException("Présence d'un groupe n°" + position.getGroup() +
                            " non gérée lors de l'extraction des données des Versions STS");
            }
        }

        return versions;
    }

    private VersionSTS readVersion() {
        VersionSTS version = new VersionSTS();

        // Fields are read by index 1 to 5 from the current position, which readVersions must have
        // set first.
        try {
            // ID et NUM_VER_MODULE_STS
            version.setIdModuleSTS(SgdNative.readField(memoryZone, position, 1,
                    1L));
            version.setNumVerModule(SgdNative.readField(memoryZone, position, 2,
                    4L));
            version.setNumVerFicTables(SgdNative.readField(memoryZone, position, 3,
                    4L));
            version.setVariante(SgdNative.readField(memoryZone, position, 4,
                    10L));
            version.setCommentaire(SgdNative.readField(memoryZone, position, 5,
                    200L));
        } catch (GroupeAbsentException gax) {
            // A missing field becomes a FatalError carrying the occurrence. readVersions does not
            // catch it, since its catch only wraps readNextGroup.
            logger.error("Occurence {} du groupe {} inaccessible", position.getOccurrence(),
                    GROUP_VERSIONS_STS);
            throw new FatalError("Occurence " + position.getOccurrence() + " du groupe " +
                    GROUP_VERSIONS_STS + " inaccessible");
        }

        return version;
    }
}
