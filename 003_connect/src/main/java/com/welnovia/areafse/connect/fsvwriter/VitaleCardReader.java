package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;
import com.welnovia.areafse.commons.exception.GroupeAbsentException;
import com.welnovia.areafse.commons.exception.ZoneMemoireSsvException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lecture d'une Carte Vitale. Les donnees sont extraites de la zone memoire
 * du SSV.
 *
 */
final class VitaleCardReader {

    /*--> ATTRIBUTS STATICS <--------------------------------------------------*/
    /** Constante groupe donnees de la carte. */
    private static final int GROUP_40 = 40;
    /** Constante groupe 101. */
    private static final int GROUP_101 = 101;

    /**
     * Journaliseur.
     */
    private static final Logger logger = LoggerFactory.getLogger(VitaleCardReader.class.getName());

    /*--> ATTRIBS PRIVEES <----------------------------------------------------*/
    /**
     * Handle sur la zone memoire du SSV contenant les donnees de la carte.
     */
    private int handle;

    /*--> CONSTRUCTEUR <-------------------------------------------------------*/
    /**
     * Constructeur.
     * @param ssvHandle zone memoire du SSV contenant les donnees de carte
     */
    VitaleCardReader(final int ssvHandle) {
        // The handle is only stored here. The zone it names must still be open when
        // readCarteVitale runs.
        handle = ssvHandle;
    }

    /*--> PUBLIC METHODS <-----------------------------------------------------*/
    /**
     * Lecture des donnees SESAM-Vitale presentes dans la zone memoire du SSV.
     * Retourne l'empreinte remontee.
     * @param lectureSeuleNir indicateur de lecture seule du NIR
     * @param forcageNirProv indicateur de forcage du NIR provisoire
     * @param typeCarteReference type de carte de reference
     * @param rufAdmReference RUF administratif de reference
     * @return empreinte carte vitale
     */
    final EmpreinteCarteVitale readCarteVitale(final boolean lectureSeuleNir, final boolean forcageNirProv, final String typeCarteReference, final String rufAdmReference) {
        try {
            // Recherche du premier groupe disponible dans la zone.
            GroupPosition group = SgdNative.readNextGroup(this.handle, new GroupPosition(0, 0));
            EmpreinteCarteVitale empreinte;
            // Group 40 first selects VitaleCardParser. Group 101 first selects
            // VitaleEmpreinteReader. Any other first group ends the read with
            // ZoneMemoireSsvException.
            switch (group.getGroup()) {
                case GROUP_40:
                    // Groupe 40 : lecture des donnees de la carte vitale.
                    empreinte = new VitaleCardParser(handle).parseCard(lectureSeuleNir, forcageNirProv, typeCarteReference, rufAdmReference);
                    break;
                case GROUP_101:
                    empreinte = new VitaleEmpreinteReader(this.handle).readEmpreinte(lectureSeuleNir, forcageNirProv, typeCarteReference, rufAdmReference);
                    break;
                default:
                    logger.warn("Le premier groupe remonté lors de la lecture de carte n'est pas pris en charge : {}", group.getGroup());
                    throw new ZoneMemoireSsvException("Le premier groupe remonté lors de la lecture de carte n'est pas pris en charge : " + group.getGroup());
            }
            return empreinte;
        } catch (GroupeAbsentException e) {
            // Si aucun groupe disponible dans la zone memoire du SSV.
            logger.warn("La carte vitale ne contient pas de données Assuré.");
            // GroupeAbsentException on the first lookup means the zone holds no group at all. It
            // is rethrown as ZoneMemoireSsvException with the original as the cause.
            throw new ZoneMemoireSsvException("La carte vitale ne contient pas de données Assuré : ", e);
        }

    }

}
