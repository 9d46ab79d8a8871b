package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.dto.empreinte.vitale.Beneficiaire;
import com.welnovia.areafse.commons.dto.empreinte.vitale.DonneesMutuelle;
import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;
import com.welnovia.areafse.commons.dto.empreinte.vitale.PeriodeCodeCouverture;
import com.welnovia.areafse.commons.dto.empreinte.vitale.PeriodeDroitsAMO;
import com.welnovia.areafse.commons.dto.empreinte.vitale.PeriodeDroitsMutuelle;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.GroupeAbsentException;
import com.welnovia.areafse.commons.exception.ZoneMemoireSsvException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extractions des donnees recuperees dans la zone memoire du SSV suite a la
 * lecture d'une Carte Vitale.
 *
 */
final class VitaleCardParser {

    /*--> ATTRIBUTS STATICS <--------------------------------------------------*/
    /** Constante groupe donnees de la carte. */
    private static final int GROUP_40 = 40;
    /** Constante groupe beneficiaire. */
    private static final int GROUP_41 = 41;
    /**
     * Journaliseur.
     */
    private static final Logger logger = LoggerFactory.getLogger(VitaleCardParser.class.getName());

    /*--> ATTRIBS PRIVEES <----------------------------------------------------*/
    /**
     * Handle sur la zone memoire du SSV contenant les donnees de la carte.
     */
    private int handle;
    /**
     * Groupe en cours de lecture.
     */
    private GroupPosition currentGroup;

    /*--> CONSTRUCTEUR <-------------------------------------------------------*/
    /**
     * Constructeur.
     * @param ssvHandle zone memoire du SSV contenant les donnees de carte
     */
    VitaleCardParser(final int ssvHandle) {
        // Starting from position (0, 0) makes the first readNextGroup return the first group of
        // the zone.
        handle = ssvHandle;
        // Initialisation du groupe en cours (jamais un vrai groupe).
        this.currentGroup = new GroupPosition(0, 0);
    }

    /*--> PUBLIC METHODS <-----------------------------------------------------*/
    /**
     * Extraction des donnees de la zone memoire du SSV suite a la lecture
     * d'une CV. Retourne l'empreinte de la carte.
     * @param lectureSeuleNir indicateur de lecture seule du NIR
     * @param forcageNirProv indicateur de forcage du NIR provisoire
     * @param typeCarteReference type de carte de reference
     * @param rufAdmReference RUF administratif de reference
     * @return empreinte carte vitale
     */
    final EmpreinteCarteVitale parseCard(final boolean lectureSeuleNir, final boolean forcageNirProv, final String typeCarteReference, final String rufAdmReference) {
        EmpreinteCarteVitale empreinte = null;
        // Extraction des groupes 40 (empreinte) et 41 (ayants droits).
        while (true) {
            try {
                // Recuperation du prochain groupe.
                this.currentGroup = SgdNative.readNextGroup(this.handle, this.currentGroup);
            } catch (GroupeAbsentException e) {
                // Plus de groupe disponible : sortie de la boucle.
                break;
            }
            // Extraction donnees groupes 40 et 41.
            switch (this.currentGroup.getGroup()) {
                case GROUP_40:
                    // Le groupe 40 doit etre unique : empreinte de la carte
                    if (this.currentGroup.getOccurrence() == 1) {
                    empreinte = this.parseGroup40(lectureSeuleNir, forcageNirProv, typeCarteReference, rufAdmReference);
                    } else {
                        logger.warn("L'empreinte de la Carte Vitale ne peut contenir plusieurs occurence du groupe 40");
                        throw new ZoneMemoireSsvException("L'empreinte de la CPS ne peut contenir plusieurs occurence du groupe 40");
                    }
                    break;
                case GROUP_41:
                    // Le groupe 41 ne peut apparaître avant le groupe 40
                    if (empreinte != null) {
                        // Ajout du beneficiaire
                   empreinte.getBeneficiaires().add(parseBeneficiaire());
                    } else {
                        logger.warn("Présence groupe 2 avant groupe 1 lors de l'extraction des données de la CPS");
                        throw new ZoneMemoireSsvException("Présence groupe 2 avant groupe 1 lors de l'extraction des données de la CPS");
                    }
                    break;
                default:
                    logger.warn("Présence d'un groupe n°{} non gérée lors de l'extraction des données de la CPS", this.currentGroup.getGroup());
                    throw new ZoneMemoireSsvException("Présence d'un groupe n°" + this.currentGroup.getGroup() + " non gérée lors de l'extraction des données de la CPS");
            }
        }
        // If the zone ends before any group 40, this returns null.
        return empreinte;

    }

    /*--> PRIVATE METHODS <----------------------------------------------------*/
    /**
     * Extraction des donnees du groupe 40.
     * @param lectureSeuleNir indicateur de lecture seule du NIR
     * @param forcageNirProv indicateur de forcage du NIR provisoire
     * @param typeCarteReference type de carte de reference
     * @param rufAdmReference RUF administratif de reference
     * @return empreinte carte vitale
     */
    private EmpreinteCarteVitale parseGroup40(final boolean lectureSeuleNir, final boolean forcageNirProv, final String typeCarteReference, final String rufAdmReference) {
        // Infos carte electronique
        final EmpreinteCarteVitale empreinte = new EmpreinteCarteVitale(lectureSeuleNir, forcageNirProv, typeCarteReference, rufAdmReference);
        try {
            // The arguments are the field number within the group and its maximum length. For
            // example, field 2 is the serial number, up to 20 characters.
            empreinte.setTypeCarte(SgdNative.readField(this.handle, this.currentGroup, 1, 1L));
            empreinte.setNumSerieCV(SgdNative.readField(this.handle, this.currentGroup, 2, 20L));
            empreinte.setDateValid(null);
            empreinte.setAdminCarteRUF1(null);
    		empreinte.setAdminCarteRUF2(null);
        	empreinte.setRUFadmin(null);

            // Infos bénéficiaire
            empreinte.setTypeIdentPorteurCarte(SgdNative.readField(handle, currentGroup, 3, 1L));
        	empreinte.setNir(SgdNative.readField(this.handle, this.currentGroup, 4, 13L));
            empreinte.setCleNir(SgdNative.readField(this.handle, this.currentGroup, 5, 2L));
            // Caisse AMO
            empreinte.setCodeRegime(SgdNative.readField(this.handle, this.currentGroup, 6, 2L));
            empreinte.setCaisseGest(SgdNative.readField(handle, currentGroup, 7, 3L));
            empreinte.setCentreGest(SgdNative.readField(handle, currentGroup, 8, 4L));
            empreinte.setCodeGest(SgdNative.readField(handle, currentGroup, 9, 2L));
            // Determination du type de carte (D, T ou R) selon le regime, la caisse et le centre gestionnaire
            if ("01".equals(empreinte.getCodeRegime()) && "999".equals(empreinte.getCaisseGest()) && "9999".equals(empreinte.getCentreGest()) ) {
            	empreinte.setTypeCarte("D");
	        } else if ( "349".equals(empreinte.getCaisseGest()) || "0349".equals(empreinte.getCentreGest()) || "3490".equals(empreinte.getCentreGest()) ){
	        	empreinte.setTypeCarte("T");
	        } else {
	        	empreinte.setTypeCarte("R");
	        }
            // Info Ayant droit
            empreinte.setRUFfamille(null);
            empreinte.setServAMOFamille(null);
            empreinte.setDonneesAt(null);

            return empreinte;
        } catch (GroupeAbsentException e) {
            logger.error("Occurence {} du groupe {} inaccessible", this.currentGroup.getOccurrence(), GROUP_40);
            throw new FatalError("Occurence " + this.currentGroup.getOccurrence() + " du groupe " + GROUP_40 + " inaccessible");
        }
    }


    /**
     * Extraction des donnees du groupe 41.
     * @return beneficiaire extrait
     */
    private Beneficiaire parseBeneficiaire(){
        Beneficiaire beneficiaire = new Beneficiaire();
        try {
            String nomUsuel = SgdNative.readField(handle, currentGroup, 1, 27L);
            // An empty field is stored as null rather than as an empty string. The same rule
            // applies to the other name and address fields below.
            if (nomUsuel.isEmpty()) {
                beneficiaire.setNomUsuel(null);
            } else {
                beneficiaire.setNomUsuel(nomUsuel);
            }
            String nomFamille = SgdNative.readField(handle, currentGroup, 2, 27L);
            if (nomFamille.isEmpty()) {
                beneficiaire.setNomFamille(null);
            } else {
                beneficiaire.setNomFamille(nomFamille);
            }
            String prenomUsuel = SgdNative.readField(handle, currentGroup, 3, 27L);
            if (prenomUsuel.isEmpty()) {
                beneficiaire.setPrenom(null);
            } else {
                beneficiaire.setPrenom(prenomUsuel);
            }

            String adressePorteur = SgdNative.readField(handle, currentGroup, 4, 160L);
            if (adressePorteur.isEmpty()) {
                beneficiaire.setAdresse1(null);
            } else {
                beneficiaire.setAdresse1(adressePorteur);
            }
            beneficiaire.setAdresse2(null);
            beneficiaire.setAdresse3(null);
            beneficiaire.setAdresse4(null);
            beneficiaire.setAdresse5(null);
            beneficiaire.setNirCertif(null);
            beneficiaire.setCleNirCertif(null);
            beneficiaire.setDateCertifNir(null);
            beneficiaire.setDateNaissance(SgdNative.readField(handle, currentGroup, 5, 12L));
            beneficiaire.setRangNaissance(SgdNative.readField(handle, currentGroup, 6, 1L));
            beneficiaire.setQualite(SgdNative.readField(handle, currentGroup, 7, 2L));
            beneficiaire.setCodeSrvAmoBenef(null);
            beneficiaire.setDateDebSrvAmoBenef(null);
            beneficiaire.setDateFinSrvAmoBenef(null);
            beneficiaire.setRufAmoBenef(null);
            // Données mutuelles
            String idMut = SgdNative.readField(handle, currentGroup, 8, 8L);
            String garanties = SgdNative.readField(handle, currentGroup, 9, 8L);
            if (idMut.isEmpty()) {
                beneficiaire.setDonneesMut(null);
            } else {
                DonneesMutuelle donneesMut = new DonneesMutuelle();
                donneesMut.setIdMut(idMut);
                if (garanties.isEmpty()) {
                    donneesMut.setGaranties(null);
                } else {
                    donneesMut.setGaranties(garanties);
                }
                
                donneesMut.setIndicTraitMut(null);
                donneesMut.setTypeService(null);
                donneesMut.setService(null);
                donneesMut.setAiguillageSTS(null);
                
                beneficiaire.setDonneesMut(donneesMut);
            }
            // Occurrences de droits AMO
            int nbDroitsAmo = Integer.parseInt(SgdNative.readField(handle, currentGroup, 10, 1L));
            if (nbDroitsAmo > 0) {
                for (int i = 0; i < nbDroitsAmo; i++) {
                    final PeriodeDroitsAMO droitAmo = new PeriodeDroitsAMO();
                    // Date sur 12 caracteres : seuls les 8 premiers sont conserves
                    String dateDebut = SgdNative.readField(handle, currentGroup, 11+2*i, 12L);
                    // An empty value, or one made entirely of zeros, means no date. Any other
                    // value is assumed to be at least 8 characters long, since substring(0, 8)
                    // requires it.
                    if (dateDebut.isEmpty() || "000000000000".equals(dateDebut)) {
                        droitAmo.setDateDebut(null);
                    } else {
                        droitAmo.setDateDebut(dateDebut.substring(0, 8));
                    }
                    // Date sur 12 caracteres : seuls les 8 premiers sont conserves
                    String dateFin = SgdNative.readField(handle, currentGroup, 12+2*i, 12L);
                    if (dateFin.isEmpty() || "000000000000".equals(dateFin)  ) {
                        droitAmo.setDateFin(null);
                    } else {
                        droitAmo.setDateFin(dateFin.substring(0, 8));
                    }
                    beneficiaire.getPeriodesAMO().add(droitAmo);
                }
            }    
            // Occurrences de droits mutuelle, a la suite des droits AMO
            int offsetMut = 11+2*nbDroitsAmo;
            int nbDroitsMutuelle = Integer.parseInt(SgdNative.readField(handle, currentGroup, offsetMut, 1L));
            // Without mutual data, the mutual periods are not read. The offset computed below
            // still skips their 2 * nbDroitsMutuelle fields.
            if (beneficiaire.getDonneesMut() != null && nbDroitsMutuelle > 0) {
                for (int i = 0; i < nbDroitsMutuelle; i++) {
                    final PeriodeDroitsMutuelle droitMut = new PeriodeDroitsMutuelle();
                    // Date sur 12 caracteres : seuls les 8 premiers sont conserves
                    String dateDebut = SgdNative.readField(handle, currentGroup, offsetMut+1+2*i, 12L);
                    if (dateDebut.isEmpty() || "000000000000".equals(dateDebut)  ) {
                        droitMut.setDateDebut(null);
                    } else {
                        droitMut.setDateDebut(dateDebut.substring(0, 8));
                    }
                    // Date sur 12 caracteres : seuls les 8 premiers sont conserves
                    String dateFin = SgdNative.readField(handle, currentGroup, offsetMut+2+2*i, 12L);
                    if (dateFin.isEmpty() || "000000000000".equals(dateFin)  ) {
                        droitMut.setDateFin(null);
                    } else {
                        droitMut.setDateFin(dateFin.substring(0, 8));
                    }
                    beneficiaire.getDonneesMut().getPeriodesMut().add(droitMut);
                }
            }    
            // The coverage count follows the mutual count and its pairs. For example, a mutual
            // count at 15 with 1 period puts the coverage count at 15 + 1 + 2 = 18.
            int offset = offsetMut + (1+2*nbDroitsMutuelle);
            int nbCodesCouvertures = Integer.parseInt(SgdNative.readField(handle, currentGroup, offset, 1L));
            if (nbCodesCouvertures > 0) {
                for (int i = 0; i < nbCodesCouvertures; i++) {
                    final PeriodeCodeCouverture codeCouv = new PeriodeCodeCouverture();
                    // Date sur 12 caracteres : seuls les 8 premiers sont conserves
                    String dateDebut = SgdNative.readField(handle, currentGroup, offset+1+4*i, 12L);
                    if (dateDebut.isEmpty() || "000000000000".equals(dateDebut) ) {
                        codeCouv.setDateDebut(null);
                    } else {
                        codeCouv.setDateDebut(dateDebut.substring(0, 8));
                    }
                    // Date sur 12 caracteres : seuls les 8 premiers sont conserves
                    String dateFin = SgdNative.readField(handle, currentGroup, offset+2+4*i, 12L);
                    if (dateFin.isEmpty() || "000000000000".equals(dateFin)  ) {
                        codeCouv.setDateFin(null);
                    } else {
                        codeCouv.setDateFin(dateFin.substring(0, 8));
                    }
                    codeCouv.setCodeALD(SgdNative.readField(handle, currentGroup, offset+3+4*i, 1L));
                    codeCouv.setCodeSituation(SgdNative.readField(handle, currentGroup, offset+4+4*i, 4L));
                    beneficiaire.getPeriodesCouverture().add(codeCouv);
                }                
            }
            beneficiaire.setDonneesAMC(null);
            beneficiaire.setRufAMC(null);
                        
            return beneficiaire;
        } catch (GroupeAbsentException e) {
            // A field missing inside a group that was found is treated as unrecoverable and raised
            // as FatalError, not as ZoneMemoireSsvException.
            logger.error("Occurence {} du groupe {} inaccessible", this.currentGroup.getOccurrence(), GROUP_41);
            throw new FatalError("Occurence " + this.currentGroup.getOccurrence() + " du groupe " + GROUP_41 + " inaccessible");
        }
    }

}
