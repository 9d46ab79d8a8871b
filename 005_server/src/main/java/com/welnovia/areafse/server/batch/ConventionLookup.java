/*
 * Looks up agreement (convention) records for an AMC attestation or for an AOL mutual/ACF pair and
 * turns the matching entities into DTOs. findConventions normalises the secondary criterion and
 * fills in a missing AMC number from the correspondence table. It then queries by invoice id,
 * criterion and AMC number, and falls back to the criterion alone. findConventionsGs builds
 * quoted, comma-separated type and criterion lists, either decoded from the EDI number by
 * splitNumEdi or taken from the attestation, and hands them to a signatory query. findConventions
 * writes the rewritten criterion and any AMC number it finds back into the attestation it
 * receives, so callers see those changes afterwards.
 */
package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.dto.areaonline.AolConventionDto;
import com.welnovia.areafse.commons.dto.facture.AttestationAmc;
import com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto;
import com.welnovia.areafse.commons.enums.FamillePrestation;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.server.dao.reference.AmcConventionDao;
import com.welnovia.areafse.server.dao.reference.AmcCorrespondanceDao;
import com.welnovia.areafse.server.dao.reference.AolConventionDao;
import com.welnovia.areafse.server.entity.AmcConvention;
import com.welnovia.areafse.server.entity.AmcCorrespondance;
import com.welnovia.areafse.server.entity.AolConvention;
import com.welnovia.areafse.server.mapper.AolConventionMapper;
import com.welnovia.areafse.server.mapper.ConventionAmcMapper;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Recherche des conventions AMC et AOL.</p>
 *
 */
public final class ConventionLookup {

    private static final Logger logger = LoggerFactory
            .getLogger(ConventionLookup.class.getName());

    /**
     * These fields are set by injection when the container creates the instance with the
     * no-argument constructor; otherwise the EntityManager constructor fills them.
     */
    @Inject
    private AmcConventionDao amcConventionDao;

    @Inject
    private AmcCorrespondanceDao amcCorrespondanceDao;

    @Inject
    private AolConventionDao aolConventionDao;

    @Inject
    private ConventionAmcMapper conventionAmcMapper;

    @Inject
    private AolConventionMapper aolHelper;

    /**
     * <p>Constructeur sans argument.</p>
     */
    public ConventionLookup() {
    }

    /**
     * <p>Constructeur public surchargé de la classe.</p>
     *
     * @param entityManager EntityManager
     */
    public ConventionLookup(final EntityManager entityManager) {
        // The three DAOs are built on the same EntityManager passed in, so their queries go
        // through that one manager.
        this.amcConventionDao = new AmcConventionDao(entityManager);
        this.amcCorrespondanceDao = new AmcCorrespondanceDao(entityManager);
        this.aolConventionDao = new AolConventionDao(entityManager);
        this.conventionAmcMapper = new ConventionAmcMapper();
        this.aolHelper = new AolConventionMapper();
    }

    /**
     * <p>Recherche en base de donnees l'ensemble des conventions associees a un
     * critere secondaire et eventuellement au numero AMC.</p>
     *
     * @param amc com.welnovia.areafse.commons.dto.facture.AttestationAmc
     * @param idFact String
     * @param searchConventions boolean
     *
     * @return {@link} List<com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto>
     */
    public List<ConventionAmcDto> findConventions(final AttestationAmc amc,
            final String idFact, final boolean searchConventions) {
        // The result is always a list, possibly empty, and never null.
        final List<ConventionAmcDto> conventions = new LinkedList<ConventionAmcDto>();
        List<AmcConvention> entites = null;
        // When the search is disabled, the empty list is returned before any check, so amc is not
        // read at all on this path.
        if (!searchConventions) {
            return conventions;
        }
        // A missing or blank secondary criterion is fatal. It is logged and raised as FatalError
        // because both queries below filter on it.
        if (amc.getCritSecondaire() == null
                || amc.getCritSecondaire().trim().isEmpty()) {
            logger.error("Critère Secondaire absent");
            throw new FatalError("Critère Secondaire absent");
        }
        // The condition holds when the criterion matches "02..5....": exactly nine characters,
        // starting with 02, with a 5 in fifth position. That 5 is replaced by 1, so 02AB5CDEF
        // becomes 02AB1CDEF, and the new value is stored in amc before any query uses it. The full
        // match guarantees the length, so substring(5, 9) cannot overflow.
        if (!amc.getCritSecondaire().matches("02..5....") == false) {
            amc.setCritSecondaire(amc.getCritSecondaire().substring(0, 4)
                    + "1" + amc.getCritSecondaire().substring(5, 9));
        }
        AmcCorrespondance amcCorrespondance = null;
        // The correspondence lookup runs only when the attestation carries no AMC number. It uses
        // the mutual number and the possibly rewritten criterion.
        if ((amc.getNumAMC() == null || amc.getNumAMC().trim().isEmpty())) {
            // recherche du numéro AMC par le mutnum et le critère secondaire
            amcCorrespondance = amcCorrespondanceDao.findByMutnumAndCritSec(
                    amc.getMutnum(), amc.getCritSecondaire());
            // When a correspondence is found, its AMC number is copied into amc. When none is
            // found, the number stays empty and only the criterion-only query below runs.
            if (amcCorrespondance != null) {
                amc.setNumAMC(amcCorrespondance.getNumAmc());
            }
        }
        // This is tested again after the lookup, so a number that was just found is used as well.
        if (amc.getNumAMC() != null && !amc.getNumAMC().trim().isEmpty()) {
            // rechercher la convention à partir du critère secondaire et du
            // numero AMC, puis si aucun résultat, on teste avec uniquement le
            // critère secondaire
            entites = amcConventionDao.findByFactAndRegroupement(idFact,
                    amc.getCritSecondaire(), amc.getNumAMC());
        }
        // The fallback runs when there was no AMC number, or when the combined search returned
        // null or an empty list.
        if (entites == null || entites.isEmpty()) {
            entites = amcConventionDao.findByFactAndCriteria(idFact,
                    amc.getCritSecondaire());
        }
        if (entites != null) {
            for (final AmcConvention entite : entites) {
                // Each entity is converted with the static mapper method, keeping the order
                // returned by the DAO.
                conventions.add(ConventionAmcMapper.toDto(entite));
            }
        }
        return conventions;
    }

    /**
     * <p>Recherche les conventions selon le signataire et les parametres
     * fournis sur les types de conventions et les criteres secondaires.</p>
     *
     * @param amc com.welnovia.areafse.commons.dto.facture.AttestationAmc
     * @param idFact String
     * @param creation boolean
     * @param utiliserCle boolean
     *
     * @return {@link} List<com.welnovia.areafse.commons.dto.referentiel
     *                  .ConventionAmcDto>
     */
    public List<ConventionAmcDto> findConventionsGs(final AttestationAmc amc,
            final String idFact, final boolean creation, final boolean utiliserCle) {
        final List<ConventionAmcDto> conventions = new LinkedList<ConventionAmcDto>();
        List<AmcConvention> entites = null;
        // Unlike findConventions, this search has no fallback without the AMC number, so a missing
        // or blank number is fatal.
        if (amc.getNumAMC() == null || amc.getNumAMC().trim().isEmpty()) {
            logger.error("Numéro AMC absent (recherche convention GS)");
            throw new FatalError("Numéro AMC absent (recherche convention GS)");
        }
        String ensembleTypesConvAvecQuotes = null;
        String ensembleCriteresAvecQuotes = null;
        // A non-null EDI number takes precedence. Its decoded lists replace typeConv and
        // critSecondaire entirely, even when it decodes to nothing, in which case both filters
        // stay null.
        if (amc.getNumEDI() != null) {
            // recherche selon le contenu du numéro EDI
            final String[] typesEtCriteres = splitNumEdi(amc.getNumEDI());
            ensembleTypesConvAvecQuotes = typesEtCriteres[0];
            ensembleCriteresAvecQuotes = typesEtCriteres[1];
        } else {
            // recherche selon le type de convention et le critère secondaire
            if (amc.getTypeConv() != null && !amc.getTypeConv().trim().isEmpty()) {
                // A single value gets the same quoted form that splitNumEdi produces, so AB
                // becomes 'AB'.
                ensembleTypesConvAvecQuotes = entreQuotes(amc.getTypeConv().trim());
            }
            if (amc.getCritSecondaire() != null
                    && !amc.getCritSecondaire().trim().isEmpty()) {
                ensembleCriteresAvecQuotes = entreQuotes(amc.getCritSecondaire().trim());
            }
        }
        // Either list may be null here when no value was found for it.
        entites = amcConventionDao.findAccordsBySignataire(idFact,
                amc.getNumAMC(), creation, ensembleTypesConvAvecQuotes,
                ensembleCriteresAvecQuotes, utiliserCle);
        if (entites != null) {
            for (final AmcConvention entite : entites) {
                conventions.add(ConventionAmcMapper.toDto(entite));
            }
        }
        return conventions;
    }

    /**
     * <p>Entoure une valeur de quotes en doublant les quotes qu'elle
     * contient.</p>
     *
     * @param valeur String
     *
     * @return {@link} String
     */
    private static String entreQuotes(final String valeur) {
        // Each single quote is doubled so it stays inside the surrounding quotes, so O'K gives
        // 'O''K'.
        return "'" + valeur.replace("'", "''") + "'";
    }

    /**
     * <p>Transforme le numéro EDI en une liste de types de conventions et une
     * liste de criteres secondaires.</p>
     *
     * @param numEdi String
     *
     * @return {@link} String[]
     */
    private static String[] splitNumEdi(final String numEdi) {
        // préparer le résultat
        final String[] resultat = new String[2];
        final LinkedList<String> listeTypes = new LinkedList<String>();
        final LinkedList<String> listeCriteres = new LinkedList<String>();
        if (numEdi != null && !numEdi.trim().isEmpty()) {
            // At most 16 characters after the first character of the trimmed number are kept, and
            // any extra characters are ignored. A one-character number gives an empty suffix and
            // therefore no values.
            final String suffixe = numEdi.trim().substring(1,
                    Math.min(numEdi.trim().length(), 17));
            // A leading 1 holds one two-character type followed by one three-character criterion.
            // A first character other than 1 or 2 leaves both lists empty, so both results are
            // null.
            if (numEdi.charAt(0) == '1') {
                // For example, 1ABCDE gives the suffix ABCDE, the type AB and the criterion CDE.
                // With a suffix of only 2 to 4 characters, just the type is read, and fewer than 2
                // characters yield nothing.
                if (suffixe.length() >= 5) {
                    /*
                     * exemple: [1][AB][CDE] donne listeTypes = { "AB" }
                     * listeCriteres = { "CDE" }
                     */
                    String lu = suffixe.substring(0, 2);
                    // Blank segments such as two spaces are skipped, so "1  CDE" gives the
                    // criterion CDE and no type.
                    if (!lu.trim().isEmpty()) {
                        listeTypes.add(lu);
                    }
                    lu = suffixe.substring(2, 5);
                    if (!lu.trim().isEmpty()) {
                        listeCriteres.add(lu);
                    }
                } else if (suffixe.length() >= 2) {
                    /*
                     * exemple: [1][AB] donne listeTypes = { "AB" } listeCriteres
                     * = null
                     */
                    String lu = suffixe.substring(0, 2);
                    if (!lu.trim().isEmpty()) {
                        listeTypes.add(lu);
                    }
                }
            } else if (numEdi.charAt(0) == '2') {
                // A leading 2 holds two two-character types followed by up to four three-character
                // criteria. The branches below choose how many criteria to read from the suffix
                // length, so a trailing partial segment is dropped: a suffix of 11 or 12
                // characters is read like one of 10.
                if (suffixe.length() >= 16) {
                    /*
                     * exemple: [2][AB][CD][EFG][HIJ][KLM][NOP] retour :
                     * listeTypes = {AB,CD}, listeCriteres = {EFG,HIJ,KLM,NOP}
                     */
                    String lu = suffixe.substring(0, 2);
                    if (!lu.trim().isEmpty()) {
                        listeTypes.add(lu);
                    }
                    lu = suffixe.substring(2, 4);
                    if (!lu.trim().isEmpty()) {
                        listeTypes.add(lu);
                    }
                    lu = suffixe.substring(4, 7);
                    if (!lu.trim().isEmpty()) {
                        listeCriteres.add(lu);
                    }
                    lu = suffixe.substring(7, 10);
                    if (!lu.trim().isEmpty()) {
                        listeCriteres.add(lu);
                    }
                    lu = suffixe.substring(10, 13);
                    if (!lu.trim().isEmpty()) {
                        listeCriteres.add(lu);
                    }
                    lu = suffixe.substring(13, 16);
                    if (!lu.trim().isEmpty()) {
                        listeCriteres.add(lu);
                    }
                } else if (suffixe.length() >= 13) {
                    /*
                     * exemple: [2][AB][CD][EFG][HIJ][KLM] retour :
                     * listeTypes = {AB,CD}, listeCri = {EFG,HIJ,KLM}
                     */
                    String lu = suffixe.substring(0, 2);
                    if (!lu.trim().isEmpty()) {
                        listeTypes.add(lu);
                    }
                    lu = suffixe.substring(2, 4);
                    if (!lu.trim().isEmpty()) {
                        listeTypes.add(lu);
                    }
                    lu = suffixe.substring(4, 7);
                    if (!lu.trim().isEmpty()) {
                        listeCriteres.add(lu);
                    }
                    lu = suffixe.substring(7, 10);
                    if (!lu.trim().isEmpty()) {
                        listeCriteres.add(lu);
                    }
                    lu = suffixe.substring(10, 13);
                    if (!lu.trim().isEmpty()) {
                        listeCriteres.add(lu);
                    }
                } else if (suffixe.length() >= 10) {
                    /*
                     * exemple: [2][AA][BB][CCC][DDD] retour : listeTypes =
                     * {AA,BB}, listeCri = {CCC,DDD}
                     */
                    String lu = suffixe.substring(0, 2);
                    if (!lu.trim().isEmpty()) {
                        listeTypes.add(lu);
                    }
                    lu = suffixe.substring(2, 4);
                    if (!lu.trim().isEmpty()) {
                        listeTypes.add(lu);
                    }
                    lu = suffixe.substring(4, 7);
                    if (!lu.trim().isEmpty()) {
                        listeCriteres.add(lu);
                    }
                    lu = suffixe.substring(7, 10);
                    if (!lu.trim().isEmpty()) {
                        listeCriteres.add(lu);
                    }
                } else if (suffixe.length() >= 7) {
                    /*
                     * exemple: [2][AB][CD][EFG] retour : listeTypes = {AB,CD},
                     * listeCri = {EFG}
                     */
                    String lu = suffixe.substring(0, 2);
                    if (!lu.trim().isEmpty()) {
                        listeTypes.add(lu);
                    }
                    lu = suffixe.substring(2, 4);
                    if (!lu.trim().isEmpty()) {
                        listeTypes.add(lu);
                    }
                    lu = suffixe.substring(4, 7);
                    if (!lu.trim().isEmpty()) {
                        listeCriteres.add(lu);
                    }
                } else if (suffixe.length() >= 4) {
                    /*
                     * exemple: [2][AB][CD] retour : listeTypes = {AB,CD},
                     * listeCri = "null"
                     */
                    String lu = suffixe.substring(0, 2);
                    if (!lu.trim().isEmpty()) {
                        listeTypes.add(lu);
                    }
                    lu = suffixe.substring(2, 4);
                    if (!lu.trim().isEmpty()) {
                        listeTypes.add(lu);
                    }
                } else if (suffixe.length() >= 2) {
                    /*
                     * exemple: [2][AB] retour: listeTypes = {AB} , listeCri =
                     * "null"
                     */
                    String lu = suffixe.substring(0, 2);
                    if (!lu.trim().isEmpty()) {
                        listeTypes.add(lu);
                    }
                }
            }
        }
        // reformater les résultats
        String typesEntreQuotes;
        String criteresEntreQuotes;
        // An empty list gives null rather than an empty string. Otherwise each value is quoted and
        // the values are joined with commas, so the types AB and CD become 'AB','CD'.
        if (listeTypes.size() == 0) {
            typesEntreQuotes = null;
        } else {
            final StringBuilder ensemble = new StringBuilder();
            // This flag puts commas only between values, never before the first one.
            boolean parcoursInitial = true;
            for (final String type : listeTypes) {
                if (!parcoursInitial) {
                    ensemble.append(",");
                } else {
                    parcoursInitial = false;
                }
                ensemble.append(entreQuotes(type));
            }
            typesEntreQuotes = ensemble.toString();
        }
        // Criteria get the same treatment, so EFG and HIJ become 'EFG','HIJ', and an empty list
        // gives null.
        if (listeCriteres.size() == 0) {
            criteresEntreQuotes = null;
        } else {
            final StringBuilder ensemble = new StringBuilder();
            boolean parcoursInitial = true;
            for (final String type : listeCriteres) {
                if (!parcoursInitial) {
                    ensemble.append(",");
                } else {
                    parcoursInitial = false;
                }
                ensemble.append(entreQuotes(type));
            }
            criteresEntreQuotes = ensemble.toString();
        }
        // Index 0 holds the types and index 1 the criteria, the order that findConventionsGs reads
        // them in.
        resultat[0] = typesEntreQuotes;
        resultat[1] = criteresEntreQuotes;
        return resultat;
    }

    /**
     * <p>Recherche la convention AOL correspondant au couple (mutnum, numAcf)
     * et renvoie ses informations.</p>
     *
     * @param mutnum String
     * @param numAcf String
     * @param familleAcf FamillePrestation.
     *
     * @return {@link} com.welnovia.areafse.commons.dto.areaonline.AolConventionDto
     */
    public AolConventionDto findAolConvention(final String mutnum, final String numAcf,
            final FamillePrestation familleAcf) {
        final List<AolConvention> entites = aolConventionDao.findConventions(
                mutnum, numAcf, familleAcf);
        // When several entities match, only the first is used, so the DAO's ordering decides which
        // one. Only the AMC number, taken from the entity's composite id, and its label are
        // copied.
        if (entites != null && !entites.isEmpty()) {
            final AolConvention entite = entites.get(0);
            final AolConventionDto dto = new AolConventionDto();
            dto.setNumAmc(entite.getId().getNumAmc());
            dto.setLibAmc(entite.getLibAmc());
            return dto;
        }
        // null, not an empty DTO, means that no convention matches.
        return null;
    }
}
