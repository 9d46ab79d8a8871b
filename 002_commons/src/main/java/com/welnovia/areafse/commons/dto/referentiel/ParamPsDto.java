/*
 * Holds one set of billing parameters and carries it through three channels: Java Externalizable
 * streams, JiBX XML binding, and bean-validation annotations. verifierStructure is the
 * hand-written check. It walks the fields in a fixed order and throws StructureIncorrecteException
 * at the first rule that fails. Along the way it trims strings, fills in defaults and clears OCT
 * fields inside the nested ParamEmetDto and ParamScorDto, so a passing object comes out modified.
 * isUtilisateurAol reads the same sender settings and is reused for the check's final rule. The
 * stream format starts with a version number so that older streams lacking the two trailing
 * Boolean flags can still be read.
 */
package com.welnovia.areafse.commons.dto.referentiel;

import com.welnovia.areafse.commons.enums.ModeFonctionnement;
import com.welnovia.areafse.commons.enums.TypeDestinataireArlSCOR;
import com.welnovia.areafse.commons.enums.TypeEmetteur;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.StringUtil;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.validation.Valid;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements Externalizable, so the stream layout is exactly what readExternal and writeExternal
 * produce, not the default field-by-field form; JiBX marshalling is wired in by name at the bottom
 * of the class.
 */
public class ParamPsDto implements Externalizable, IMarshallable, IUnmarshallable {

    /**
     * Only identifies the class for serialization; changes to the stream layout are tracked by
     * __version, not by this value.
     */
    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(ParamPsDto.class.getName());

    /**
     * Filled into paramEmet by verifierStructure when no SMTP port is given.
     */
    private static final int PORT_SMTP_DEFAUT = 25;
    /**
     * Filled into paramEmet by verifierStructure when no POP3 port is given.
     */
    private static final int PORT_POP3_DEFAUT = 110;
    private static final int NB_MAX_FSE_PAR_LOT_DEFAUT = 999;
    /**
     * Kilobytes, per the check message; placed into paramScor when its PDF size limit is null,
     * with no upper limit enforced.
     */
    private static final int TAILLE_MAX_PDF_DEFAUT = 250;
    /**
     * Kilobytes; serves both as the default SCOR lot size and as the largest value
     * verifierStructure accepts.
     */
    private static final int TAILLE_MAX_LOT_DEFAUT = 4096;

    /**
     * Prefix compared with the start of the OCT destination number: a match makes isUtilisateurAol
     * true and forbids forcing octFseEnrichie to true.
     */
    public static final String SIREN_AREA = "488649245";

    /**
     * Version de la classe
     */
    private int __version = 2;

    /**
     * Bean validation demands exactly nine digits; verifierStructure repeats the same rule by hand
     * with its own messages and also rejects null.
     */
    @NotNull
    @Pattern(regexp = "^\\d{9}$")
    private String idFact;

    /**
     * Exactly two digits, checked the same way in verifierStructure.
     */
    @NotNull
    @Pattern(regexp = "^\\d{2}$")
    private String codeSpec;

    private boolean stsAffichDiag;

    /**
     * Null passes these annotations; verifierStructure then replaces null with 999 and rejects
     * anything outside 1 to 999.
     */
    @Min(1)
    @Max(NB_MAX_FSE_PAR_LOT_DEFAUT)
    private Integer nbMaxFseParLot;

    private boolean topDesactivSts;

    @NotNull
    @Valid
    private ParamEmetDto paramEmet;

    /**
     * Optional: when null, every SCOR rule in verifierStructure is skipped.
     */
    private ParamScorDto paramScor;

    /**
     * Nullable Boolean present only in version-2 streams.
     */
    private Boolean topAdr;

    /**
     * Exposed as getTopInstallConvDreSilencieuse/setTopInstallConvDreSilencieuse; only
     * Boolean.TRUE triggers the final rule in verifierStructure, while null and FALSE both pass.
     */
    private Boolean topMajSilencieuseConventions;

    /**
     * Redéfinition de la méthode readExternal
     *
     * @param in
     * @throws IOException
     * @throws ClassNotFoundException
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // The version is read first because it decides whether the two trailing fields exist;
        // every read after it must match the order used in writeExternal exactly.
        int currentversion = in.readInt();
        idFact = (String) in.readObject();
        codeSpec = (String) in.readObject();
        stsAffichDiag = in.readBoolean();
        // Read as an object because writeExternal writes it as one, so a null value round-trips as
        // null instead of failing like a primitive would.
        nbMaxFseParLot = (Integer) in.readObject();
        topDesactivSts = in.readBoolean();
        paramEmet = (ParamEmetDto) in.readObject();
        paramScor = (ParamScorDto) in.readObject();
        // Version-1 streams end after paramScor. For them topAdr and topMajSilencieuseConventions
        // are not read and keep whatever this instance already holds, which is null on a freshly
        // constructed object.
        if (currentversion >= 2) {
            topAdr = (Boolean) in.readObject();
            topMajSilencieuseConventions = (Boolean) in.readObject();
        }
    }

    /**
     * Redéfinition de la méthode writeExternal
     *
     * @param out
     * @throws IOException
     */
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // Always writes the current __version (2), so a reader knows both trailing Boolean fields
        // follow.
        out.writeInt(__version);
        out.writeObject(idFact);
        out.writeObject(codeSpec);
        out.writeBoolean(stsAffichDiag);
        out.writeObject(nbMaxFseParLot);
        // The two primitive booleans use writeBoolean, while every other field uses writeObject so
        // that null values survive the round trip.
        out.writeBoolean(topDesactivSts);
        out.writeObject(paramEmet);
        out.writeObject(paramScor);
        // The version-2 fields come last, so a version-1 layout is an exact prefix of this one and
        // readExternal can simply stop early.
        out.writeObject(topAdr);
        out.writeObject(topMajSilencieuseConventions);
    }

    /**
     * Returns false in SANS_OCT mode whatever octNumDest holds. Otherwise it returns true when
     * octNumDest begins with SIREN_AREA, for example a 14-digit number whose first nine digits
     * equal that constant. Outside SANS_OCT it needs paramEmet and octNumDest non-null;
     * verifierStructure establishes both before it calls this method.
     */
    public boolean isUtilisateurAol() {
        // Pas d'utilisateur AOL en mode SANS OCT
        if (ModeFonctionnement.SANS_OCT.equals(paramEmet.getModeFonc())) {
            return false;
        }

        return paramEmet.getOctNumDest().startsWith(SIREN_AREA);
    }

    /**
     * Checks fields in a fixed order and stops at the first broken rule, logging a warning and
     * throwing StructureIncorrecteException with the same text. It also normalises the object in
     * place: it trims several strings and writes them back, fills defaults (ports 25 and 110, 999
     * FSEs per lot, OT/TO, 250 and 4096 for SCOR), and nulls OCT fields in SANS_OCT mode. Callers
     * therefore see a changed object even when no exception is thrown.
     */
    public void verifierStructure() throws StructureIncorrecteException {
        logger.debug(this.toString());
        // Null, wrong length and non-digit content each get a distinct message; length is tested
        // before digits, so "12345" fails on length even though it is numeric.
        if (idFact != null) {
            if (idFact.length() != 9) {
                logger.warn("Numéro Facturation doit être sur 9 positions numériques");
                throw new StructureIncorrecteException("Numéro Facturation doit être sur 9 positions numériques");
            }
            if (!StringUtil.estNumerique(idFact)) {
                logger.warn("Numéro Facturation non numérique");
                throw new StructureIncorrecteException("Numéro Facturation non numérique");
            }
        } else {
            logger.warn("Numéro Facturation absent");
            throw new StructureIncorrecteException("Numéro Facturation absent");
        }
        // Same three-step test as idFact, for exactly two digits.
        if (codeSpec != null) {
            if (codeSpec.length() != 2) {
                logger.warn("Code Spécialité doit être sur 2 positions numériques");
                throw new StructureIncorrecteException("Code Spécialité doit être sur 2 positions numériques");
            }
            if (!StringUtil.estNumerique(codeSpec)) {
                logger.warn("Code Spécialité non numérique");
                throw new StructureIncorrecteException("Code Spécialité non numérique");
            }
        } else {
            logger.warn("Code Spécialité absent");
            throw new StructureIncorrecteException("Code Spécialité absent");
        }
        // For sender types TE and TP, numEmet must equal idFact left-padded with five zeros. For
        // example, idFact "123456789" requires numEmet "00000123456789", which is 14 characters.
        // Because equals is called on the literal, a null numEmet fails with the normal exception
        // here.
        if (paramEmet.getTypeEmet() == TypeEmetteur.TE || paramEmet.getTypeEmet() == TypeEmetteur.TP) {
            if (!("00000" + idFact).equals(paramEmet.getNumEmet())) {
                logger.warn("Numéro Emetteur doit être égal au Numéro Facturation (sur 14 positions) si Type Emetteur TP ou TE");
                throw new StructureIncorrecteException("Numéro Emetteur doit être égal au Numéro Facturation (sur 14 positions) si Type Emetteur TP ou TE");
            }
        } else {
            // Any other sender type accepts any 14-digit numEmet; length() is called on it
            // directly, so it must be non-null on this path.
            if (paramEmet.getNumEmet().length() != 14) {
                logger.warn("Numéro Emetteur doit être sur 14 positions numériques");
                throw new StructureIncorrecteException("Numéro Emetteur doit être sur 14 positions numériques");
            }
            if (!StringUtil.estNumerique(paramEmet.getNumEmet())) {
                logger.warn("Numéro Emetteur non numérique");
                throw new StructureIncorrecteException("Numéro Emetteur non numérique");
            }
        }
        // Facturation
        if (paramEmet.getBalFact() != null) {
            // A value made only of spaces is rejected; otherwise the trimmed form is stored back,
            // so later code receives no surrounding spaces.
            if (paramEmet.getBalFact().trim().isEmpty()) {
                logger.warn("Adresse Mail Facturation vide");
                throw new StructureIncorrecteException("Adresse Mail Facturation vide");
            }
            paramEmet.setBalFact(paramEmet.getBalFact().trim());
        } else {
            logger.warn("Adresse Mail Facturation absente");
            throw new StructureIncorrecteException("Adresse Mail Facturation absente");
        }
        // SMTP
        if (paramEmet.getSmtpUrl() != null) {
            // The SMTP address is only tested for being non-blank; it is not trimmed or written
            // back.
            if (paramEmet.getSmtpUrl().trim().isEmpty()) {
                logger.warn("Adresse serveur SMTP vide");
                throw new StructureIncorrecteException("Adresse serveur SMTP vide");
            }
        } else {
            logger.warn("Adresse serveur SMTP absente");
            throw new StructureIncorrecteException("Adresse serveur SMTP absente");
        }
        if (paramEmet.getSmtpPort() != null) {
            // A null port becomes 25. Values outside 0 to 65535 are rejected, and 0 itself is
            // accepted.
            if (paramEmet.getSmtpPort() < 0 || paramEmet.getSmtpPort() > 65535) {
                logger.warn("Port SMTP hors borne [0-65535]");
                throw new StructureIncorrecteException("Port SMTP hors borne [0-65535]");
            }
        } else {
            paramEmet.setSmtpPort(PORT_SMTP_DEFAUT);
        }
        // Only when SMTP authentication is on: login and password must both be non-blank. The
        // login is trimmed and stored back, while the password is tested in trimmed form but left
        // unchanged. With authentication off, neither value is inspected.
        if (paramEmet.isSmtpAuth()) {
            if (paramEmet.getSmtpLogin() == null) {
                logger.warn("Login SMTP absent et authenfication activée");
                throw new StructureIncorrecteException("Login SMTP absent et authenfication activée");
            } else if (paramEmet.getSmtpLogin().trim().isEmpty()) {
                logger.warn("Login SMTP vide et authenfication activée");
                throw new StructureIncorrecteException("Login SMTP vide et authenfication activée");
            }
            paramEmet.setSmtpLogin(paramEmet.getSmtpLogin().trim());
            if (paramEmet.getSmtpPass() == null) {
                logger.warn("Mot de Passe SMTP absent et authenfication activée");
                throw new StructureIncorrecteException("Mot de Passe SMTP absent et authenfication activée");
            } else if (paramEmet.getSmtpPass().trim().isEmpty()) {
                logger.warn("Mot de Passe SMTP vide et authenfication activée");
                throw new StructureIncorrecteException("Mot de Passe SMTP vide et authenfication activée");
            }
        }
        // POP 3
        if (paramEmet.getPop3Url() != null) {
            // Same rule as the SMTP address: non-blank, not trimmed.
            if (paramEmet.getPop3Url().trim().isEmpty()) {
                logger.warn("Adresse serveur POP3 vide");
                throw new StructureIncorrecteException("Adresse serveur POP3 vide");
            }
        } else {
            logger.warn("Adresse serveur POP3 absente");
            throw new StructureIncorrecteException("Adresse serveur POP3 absente");
        }
        // A null port becomes 110; the same 0 to 65535 bound applies as for SMTP.
        if (paramEmet.getPop3Port() != null) {
            if (paramEmet.getPop3Port() < 0 || paramEmet.getPop3Port() > 65535) {
                logger.warn("Port POP3 hors borne [0-65535]");
                throw new StructureIncorrecteException("Port POP3 hors borne [0-65535]");
            }
        } else {
            paramEmet.setPop3Port(PORT_POP3_DEFAUT);
        }
        // The POP3 login is required whether or not the SMTP authentication flag is set; it is
        // trimmed and stored back.
        if (paramEmet.getPop3Login() != null) {
            if (paramEmet.getPop3Login().trim().isEmpty()) {
                logger.warn("Login POP3 vide ");
                throw new StructureIncorrecteException("Login POP3 vide ");
            }
            paramEmet.setPop3Login(paramEmet.getPop3Login().trim());
        } else {
            logger.warn("Login POP3 absent et authenfication activée");
            throw new StructureIncorrecteException("Login POP3 absent et authenfication activée");
        }
        // The POP3 password must be non-blank but is stored exactly as given.
        if (paramEmet.getPop3Pass() != null) {
            if (paramEmet.getPop3Pass().trim().isEmpty()) {
                logger.warn("Mot de Passe POP3 vide et authenfication activée");
                throw new StructureIncorrecteException("Mot de Passe POP3 vide et authenfication activée");
            }
        } else {
            logger.warn("Mot de Passe POP3 absent et authenfication activée");
            throw new StructureIncorrecteException("Mot de Passe POP3 absent et authenfication activée");
        }
        // Null is replaced with 999. Otherwise the value must lie in 1 to 999, so 0 and 1000 are
        // both rejected.
        if (nbMaxFseParLot == null) {
            nbMaxFseParLot = NB_MAX_FSE_PAR_LOT_DEFAUT;
        } else if (nbMaxFseParLot < 1 || nbMaxFseParLot > 999) {
            logger.warn("Le nombre maximum de FSEs par Lot doit être compris entre 1 et 999");
            throw new StructureIncorrecteException("Le nombre maximum de FSEs par Lot doit être compris entre 1 et 999");
        }
        // OCT
        if (paramEmet.getModeFonc() != ModeFonctionnement.SANS_OCT) {
            if (paramEmet.getOctNumDest() == null) {
                logger.warn("Numéro OCT absent");
                throw new StructureIncorrecteException("Numéro OCT absent");
            }
            // Trimmed before the length test, so " 12345678901234 " passes as 14 digits and is
            // stored without the spaces.
            paramEmet.setOctNumDest(paramEmet.getOctNumDest().trim());
            if (paramEmet.getOctNumDest().length() != 14) {
                logger.warn("Numéro OCT doit être sur 14 positions numériques");
                throw new StructureIncorrecteException("Numéro OCT doit être sur 14 positions numériques");
            }
            if (!StringUtil.estNumerique(paramEmet.getOctNumDest())) {
                logger.warn("Numéro OCT non numérique");
                throw new StructureIncorrecteException("Numéro OCT non numérique");
            }
            // Fourteen zeros would pass the digit and length tests, so it is refused explicitly.
            if ("00000000000000".equals(paramEmet.getOctNumDest())) {
                logger.warn("Numéro OCT ne peut pas être composé unique de '0'");
                throw new StructureIncorrecteException("Numéro OCT ne peut être composé unique de '0'");
            }
            // The OCT mail address must be non-blank but, unlike balFact, is not trimmed.
            if (paramEmet.getOctBalFact() == null) {
                logger.warn("Adresse Mail OCT absent");
                throw new StructureIncorrecteException("Adresse Mail OCT absent");
            } else if (paramEmet.getOctBalFact().trim().isEmpty()) {
                logger.warn("Adresse Mail OCT vide");
                throw new StructureIncorrecteException("Adresse Mail OCT vide");
            }
            // The enriched-FSE flag must be set. When octNumDest starts with SIREN_AREA it must be
            // false: TRUE is rejected there and FALSE passes.
            if (paramEmet.getOctFseEnrichie() == null) {
                logger.warn("Top FSE Enrichie OCT absent");
                throw new StructureIncorrecteException("Top FSE Enrichie OCT absent");
            } else if (paramEmet.getOctNumDest().startsWith(SIREN_AREA) && paramEmet.getOctFseEnrichie()) {
                logger.warn("Vous ne pouvez pas forcer le mode Fse Enrichi avec Area OnLine, celui-ci sera déterminé automatiquement en fonction de la complémentaire.");
                throw new StructureIncorrecteException("Vous ne pouvez pas forcer le mode Fse Enrichi avec Area OnLine, celui-ci sera déterminé automatiquement en fonction de la complémentaire.");
            }

            // TO et OT uniquement si l'éclatement se fait chez le destinataire final
            if (paramEmet.getModeFonc() == ModeFonctionnement.OCT_FICHIER_UNIQUE) {
                if (paramEmet.getOctTypeDest() != null && !paramEmet.getOctTypeDest().trim().isEmpty()) {
                    paramEmet.setOctTypeDest(paramEmet.getOctTypeDest().trim().toUpperCase());
                    if (paramEmet.getOctTypeDest().length() != 2) {
                        logger.warn("Type Destinataire OCT doit être sur 2 positions alphanumériques");
                        throw new StructureIncorrecteException("Type Destinataire OCT doit être sur 2 positions alphanumériques");
                    }
                    if (!StringUtil.estAlphaNumerique(paramEmet.getOctTypeDest())) {
                        logger.warn("Type Destinataire non alphanumériques (chiffres ou caractères majuscules hors caractères spéciaux ou accentués )");
                        throw new StructureIncorrecteException("Type Destinataire non alphanumériques (chiffres ou caractères majuscules hors caractères spéciaux ou accentués )");
                    }
                } else {
                    paramEmet.setOctTypeDest("OT");
                }
                if (paramEmet.getOctAppli() != null && !paramEmet.getOctAppli().trim().isEmpty()) {
                    paramEmet.setOctAppli(paramEmet.getOctAppli().trim().toUpperCase());
                    if (paramEmet.getOctAppli().length() != 2) {
                        logger.warn("Application OCT doit être sur 2 positions alphanumériques");
                        throw new StructureIncorrecteException("Application OCT doit être sur 2 positions alphanumériques");
                    }
                    if (!StringUtil.estAlphaNumerique(paramEmet.getOctAppli())) {
                        logger.warn("Application OCT non alphanumériques (chiffres ou caractères majuscules hors caractères spéciaux ou accentués )");
                        throw new StructureIncorrecteException("Application OCT non alphanumériques (chiffres ou caractères majuscules hors caractères spéciaux ou accentués )");
                    }
                } else {
                    paramEmet.setOctAppli("TO");
                }
            } else {
                // In any other OCT mode both fields must be null; even an empty string is
                // rejected, because only null passes.
                if (paramEmet.getOctTypeDest() != null) {
                    logger.warn("Type Destinataire OCT ne peut être paramétré dans le cas de l'éclatement des flux à la source");
                    throw new StructureIncorrecteException("Type Destinataire OCT ne peut être paramétré dans le cas de l'éclatement des flux à la source");
                }
                if (paramEmet.getOctAppli() != null) {
                    logger.warn("Application OCT ne peut être paramétré dans le cas de l'éclatement des flux à la source");
                    throw new StructureIncorrecteException("Application OCT ne peut être paramétré dans le cas de l'éclatement des flux à la source");
                }
            }
        } else {
            // In SANS_OCT mode the four OCT fields are cleared so no stale values remain;
            // octFseEnrichie is left as it is.
            paramEmet.setOctNumDest(null);
            paramEmet.setOctBalFact(null);
            paramEmet.setOctTypeDest(null);
            paramEmet.setOctAppli(null);
        }

        // SCOR
        if (paramScor != null) {
            // Null becomes 250. Zero or any negative value is rejected, and there is no upper
            // bound.
            if (paramScor.getTailleMaxPdf() == null) { // 250 Ko par défaut
                paramScor.setTailleMaxPdf(TAILLE_MAX_PDF_DEFAUT);
            } else if (paramScor.getTailleMaxPdf() <= 0) {
                logger.warn("Taille maximale des PDF SCOR ne peut être inférieure ou égale à 0 ko");
                throw new StructureIncorrecteException("Taille maximale des PDF SCOR ne peut être inférieure ou égale à 0 ko");
            }
            // Null becomes 4096. Otherwise the value must lie in 1 to 4096, so 5000 or 0 is
            // rejected.
            if (paramScor.getTailleMaxLot() == null) { // 4096 Ko par défaut
                paramScor.setTailleMaxLot(TAILLE_MAX_LOT_DEFAUT);
            } else if (paramScor.getTailleMaxLot() <= 0 || paramScor.getTailleMaxLot() > TAILLE_MAX_LOT_DEFAUT) {
                logger.warn("Taille maximale des lots SCOR doit être comprise entre 1 ko et {} ko", TAILLE_MAX_LOT_DEFAUT);
                throw new StructureIncorrecteException("Taille maximale des lots SCOR doit être comprise entre 1 ko et " + TAILLE_MAX_LOT_DEFAUT + " ko");
            }
            // Il faut que le mode de télétransmission soit OCT si l'option de scor l'impose
            switch (paramScor.getMode()) {
                case SCOR:
                    if (paramEmet.getModeFonc() != ModeFonctionnement.SANS_OCT) {
                        logger.warn("SCOR doit être configuré pour passer par un OCT Routeur ou un OCT dépositaire d'ARL");
                        throw new StructureIncorrecteException("SCOR doit être configuré pour passer par un OCT Routeur ou un OCT dépositaire d'ARL");
                    } else if (paramScor.getTypeDestArl() == TypeDestinataireArlSCOR.OCT || paramScor.getTypeDestArl() == TypeDestinataireArlSCOR.PS_OCT) {
                        logger.warn("En l'absence d'OCT, le destinataire des ARLs SCOR doit être le PS");
                        throw new StructureIncorrecteException("En l'absence d'OCT, le destinataire des ARLs SCOR doit être le PS");
                    }
                    break;
                case OCT_ROUTEUR:
                case OCT_DEPOSITAIRE:
                    if (paramEmet.getModeFonc() == ModeFonctionnement.SANS_OCT) {
                        logger.warn("SCOR ne peut être configuré pour passer par un OCT Routeur ou un OCT dépositaire d'ARL si la facturation ne passe pas par un OCT");
                        throw new StructureIncorrecteException("SCOR ne peut être configuré pour passer par un OCT Routeur ou un OCT dépositaire d'ARL si la facturation ne passe pas par un OCT");
                    }
                    break;
                default:
                    break;
            }
            // Required whenever paramScor is present, and checked only after the mode rules have
            // passed.
            if (paramScor.getCodeRegion() == null) {
                logger.warn("Code Région non renseigné");
                throw new StructureIncorrecteException("Code Région non renseigné");
            }
        }

        // Runs last, after the OCT block, so when isUtilisateurAol reads octNumDest outside
        // SANS_OCT that value is already known to be present, trimmed and 14 digits long.
        if (Boolean.TRUE.equals(topMajSilencieuseConventions) && !isUtilisateurAol()) {
            logger.warn("L'installation silencieuse des conventions DRE n'est possible que pour les utilisateurs du concentrateur Area OnLine.");
            throw new StructureIncorrecteException("L'installation silencieuse des conventions DRE n'est possible que pour les utilisateurs du concentrateur Area OnLine.");
        }
    }

    /**
     * @return the idFact
     */
    public String getIdFact() {
        return idFact;
    }

    /**
     * @param idFact the idFact to set
     */
    public void setIdFact(String idFact) {
        this.idFact = idFact;
    }

    /**
     * @return the codeSpec
     */
    public String getCodeSpec() {
        return codeSpec;
    }

    /**
     * @param codeSpec the codeSpec to set
     */
    public void setCodeSpec(String codeSpec) {
        this.codeSpec = codeSpec;
    }

    /**
     * @return the stsAffichDiag
     */
    public boolean isStsAffichDiag() {
        return stsAffichDiag;
    }

    /**
     * @param stsAffichDiag the stsAffichDiag to set
     */
    public void setStsAffichDiag(boolean stsAffichDiag) {
        this.stsAffichDiag = stsAffichDiag;
    }

    /**
     * @return the nbMaxFseParLot
     */
    public Integer getNbMaxFseParLot() {
        return nbMaxFseParLot;
    }

    /**
     * @param nbMaxFseParLot the nbMaxFseParLot to set
     */
    public void setNbMaxFseParLot(Integer nbMaxFseParLot) {
        this.nbMaxFseParLot = nbMaxFseParLot;
    }

    /**
     * @return the topDesactivSts
     */
    public boolean isTopDesactivSts() {
        return topDesactivSts;
    }

    /**
     * @param topDesactivSts the topDesactivSts to set
     */
    public void setTopDesactivSts(boolean topDesactivSts) {
        this.topDesactivSts = topDesactivSts;
    }

    /**
     * @return the paramEmet
     */
    public ParamEmetDto getParamEmet() {
        return paramEmet;
    }

    /**
     * @param paramEmet the paramEmet to set
     */
    public void setParamEmet(ParamEmetDto paramEmet) {
        this.paramEmet = paramEmet;
    }

    /**
     * @return the paramScor
     */
    public ParamScorDto getParamScor() {
        return paramScor;
    }

    /**
     * @param paramScor the paramScor to set
     */
    public void setParamScor(ParamScorDto paramScor) {
        this.paramScor = paramScor;
    }

    /**
     * @return the topAdr
     */
    public Boolean getTopAdr() {
        return topAdr;
    }

    /**
     * @param topAdr the topAdr to set
     */
    public void setTopAdr(Boolean topAdr) {
        this.topAdr = topAdr;
    }

    /**
     * @return the topInstallConvDreSilencieuse
     */
    public Boolean getTopInstallConvDreSilencieuse() {
        // The accessor name differs from the field it returns. Streams and JiBX read and write the
        // field directly, so this pair is only the bean-style access path.
        return topMajSilencieuseConventions;
    }

    /**
     * @param topInstallConvDreSilencieuse the topInstallConvDreSilencieuse to set
     */
    public void setTopInstallConvDreSilencieuse(Boolean topInstallConvDreSilencieuse) {
        this.topMajSilencieuseConventions = topInstallConvDreSilencieuse;
    }

    /**
     * Redéfinition de la méthode toString
     *
     * @return the String builded
     */
    @Override
    public String toString() {
        // Also used by the debug log at the start of verifierStructure; the nested DTOs appear
        // through their own toString.
        return "ParamPsDto [__version=" + __version + ", idFact=" + idFact + ", codeSpec=" + codeSpec
                + ", stsAffichDiag=" + stsAffichDiag + ", nbMaxFseParLot=" + nbMaxFseParLot + ", topDesactivSts="
                + topDesactivSts + ", paramEmet=" + paramEmet + ", paramScor=" + paramScor + ", topAdr=" + topAdr
                + ", topMajSilencieuseConventions=" + topMajSilencieuseConventions + "]";
    }

    // JiBX generated methods
    // see JiBX Binding compiler to have more information
    public String JiBX_access_load_idFact_1_0() {
        // The JiBX_access_load methods are read accessors that the JiBX marshaller registered for
        // this class calls to fetch each field when writing XML.
        return idFact;
    }

    public String JiBX_access_load_codeSpec_1_0() {
        return codeSpec;
    }

    public ParamEmetDto JiBX_access_load_paramEmet_1_0() {
        return paramEmet;
    }

    public boolean JiBX_access_load_stsAffichDiag_1_0() {
        return stsAffichDiag;
    }

    public boolean JiBX_access_load_topDesactivSts_1_0() {
        return topDesactivSts;
    }

    public Integer JiBX_access_load_nbMaxFseParLot_1_0() {
        return nbMaxFseParLot;
    }

    public Boolean JiBX_access_load_topAdr_1_0() {
        return topAdr;
    }

    public Boolean JiBX_access_load_topMajSilencieuseConventions_1_0() {
        return topMajSilencieuseConventions;
    }

    public ParamScorDto JiBX_access_load_paramScor_1_0() {
        return paramScor;
    }

    @Override
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // Looks up the marshaller by the fully qualified class name written as a literal; this
        // string and the ones in JiBX_getName and JiBX_className are not derived from the class,
        // so moving or renaming it leaves them pointing at the old name.
        ctx.getMarshaller("com.welnovia.areafse.commons.dto.referentiel.ParamPsDto").marshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.welnovia.areafse.commons.dto.referentiel.ParamPsDto";
    }

    /**
     * Factory class names, each bracketed by '|' characters, read as a single string.
     */
    public final static String JiBX_bindingList = "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|com.welnovia.areafse.commons.dto.referentiel.JiBX_ParamPs_JSFFactory|com.welnovia.areafse.commons.dto.referentiel.JiBX_ParamPsFactory|";

    /**
     * The JiBX_access_store methods assign fields directly with no checks, so unmarshalled data is
     * not validated until verifierStructure is called.
     */
    public void JiBX_access_store_idFact_1_0(String obj) {
        idFact = obj;
    }

    public void JiBX_access_store_codeSpec_1_0(String obj) {
        codeSpec = obj;
    }

    public void JiBX_access_store_paramEmet_1_0(ParamEmetDto obj) {
        paramEmet = obj;
    }

    public void JiBX_access_store_stsAffichDiag_1_0(boolean obj) {
        stsAffichDiag = obj;
    }

    public void JiBX_access_store_topDesactivSts_1_0(boolean obj) {
        topDesactivSts = obj;
    }

    public void JiBX_access_store_nbMaxFseParLot_1_0(Integer obj) {
        nbMaxFseParLot = obj;
    }

    public void JiBX_access_store_topAdr_1_0(Boolean obj) {
        topAdr = obj;
    }

    public void JiBX_access_store_topMajSilencieuseConventions_1_0(Boolean obj) {
        topMajSilencieuseConventions = obj;
    }

    public void JiBX_access_store_paramScor_1_0(ParamScorDto obj) {
        paramScor = obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // Fills this existing instance instead of creating a new one, again finding the
        // unmarshaller by the literal class name.
        ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.referentiel.ParamPsDto").unmarshal(this, ctx);
    }

    /**
     * Same literal name as JiBX_getName and the lookups in marshal and unmarshal.
     */
    public String JiBX_className() {
        return "com.welnovia.areafse.commons.dto.referentiel.ParamPsDto";
    }
}
