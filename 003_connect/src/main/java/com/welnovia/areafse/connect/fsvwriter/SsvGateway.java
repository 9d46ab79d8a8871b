/*
 * Wraps calls into the native LibSSV library as static methods. Each method logs the call to the
 * "FSV" logger, turns the native return code into a result or an exception, and moves data in and
 * out through a numbered session. Most wrappers reserve a session from SgdNative, write input DTOs
 * into it, make the native call, read the output back from the same session, and release the
 * session in a finally block, so parsing must happen before release. The return code is cut to its
 * low 16 bits: 0 is success, some codes per call are logged and tolerated, 65313 becomes
 * CodePorteurAbsentException where handled, and any other code becomes SsvException with a label
 * from ErrorLabels. The wrappers that build invoices, batches and files then reject empty output
 * with FatalError.
 */
package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.config.sv.ConfigurationSV;
import com.welnovia.areafse.commons.dto.empreinte.cps.EmpreinteCartePs;
import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;
import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.formatage.fichier.FichierDto;
import com.welnovia.areafse.commons.dto.formatage.fse.AbstractFseDto;
import com.welnovia.areafse.commons.dto.formatage.lot.LotDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierArlDto;
import com.welnovia.areafse.commons.enums.Module;
import com.welnovia.areafse.commons.enums.ModuleTraceSSV;
import com.welnovia.areafse.commons.enums.NomFonction;
import com.welnovia.areafse.commons.enums.RangLot;
import com.welnovia.areafse.commons.exception.CodePorteurAbsentException;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.SsvException;
import com.welnovia.areafse.connect.callback.ApplicationData;
import com.welnovia.areafse.connect.fsv.jna.LibSSV;
import com.welnovia.areafse.connect.util.AreaFseConfigurator;
import com.welnovia.areafse.connect.util.ErrorLabels;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static members and has a private constructor, so it is never instantiated and every
 * wrapper is called directly on the class.
 */
public final class SsvGateway {

    /**
     * Receives warnings and errors under this class's name, while FSV_LOG below receives the
     * per-call trace; most failures are written to both, so they appear in each log.
     */
    private static final Logger LOG = LoggerFactory.getLogger(SsvGateway.class.getName());
    private static final Logger FSV_LOG = LoggerFactory.getLogger("FSV");

    /**
     * Logged at the start and in the finally block of every wrapper, so each native call's trace
     * is bracketed even when the call throws.
     */
    private static final String LOG_SEPARATOR = "---------------------------------------------------------------------";
    /**
     * Sentinel meaning no session is reserved: the finally blocks release only when the handle
     * differs from it, so a failing reserveSession leaves nothing to release.
     */
    private static final int NO_SESSION = -1;
    /**
     * These three placeholders replace codePorteurPs in every log line: NULL when it is null,
     * EMPTY when it is blank after trimming, and MASK otherwise, so the value itself is never
     * written. Example: "  " logs as [vide], "1234" logs as ****.
     */
    private static final String NULL = "[null]";
    private static final String EMPTY = "[vide]";
    private static final String MASK = "****";
    /**
     * Number of bytes written per debug line by dumpBytes.
     */
    private static final int LINE_BLOCK_SIZE = 128;

    /**
     * Passed as the status text when a read succeeds: it goes to the Vitale reader on status 0 and
     * is stored through setErrLib in lireConfig.
     */
    private static final String OK_TEXT = "OK";
    /**
     * Session flag used by securiseFacture, formatLot, formatFichier, traduireArl and
     * chargerAppli, which write input before the call; the card and configuration reads pass 0 and
     * formatFactures passes 128.
     */
    private static final long DEFAULT_SESSION_FLAGS = 1024L;
    /**
     * Time of the last throttled warning reported by formatFactures, shared by all calls and never
     * reset here. Starting at 0 means the first in-range code is reported as long as the interval
     * is smaller than the current epoch time.
     */
    private static long lastCertWarningMillis = 0L;
    /**
     * Interval in milliseconds, computed once at class load from the configured frequency in
     * minutes. For example, a frequency of 5 gives 5 × 60 × 1000 = 300000 ms. A later change to
     * the configuration does not update it.
     */
    private static long certWarningIntervalMillis =
            AreaFseConfigurator.getInstance().getFrequenceWarningCert() * 60 * 1000;

    private SsvGateway() {
    }

    /**
     * Takes no session: the reader resource name is the only input.
     */
    public static void initLib(String nomRessLect) {
        try {
            FSV_LOG.debug(LOG_SEPARATOR);
            FSV_LOG.debug("SSV_InitLIB");
            int rawCode = LibSSV.INSTANCE.SSV_InitLIB2(nomRessLect);
            // Only the low 16 bits are compared, and every wrapper applies the same mask. A return
            // code of 0x10000 therefore masks to 0 and counts as success, and 0x1F6F2 masks to
            // 63218.
            int status = rawCode & 0xFFFF;
            // There are three outcomes. Codes 0 and 63218 return silently. Codes 63088 and 63136
            // are logged as warnings, but initialization still returns normally. Any other code is
            // logged and thrown as SsvException.
            switch (status) {
                case 0:
                case 63218:
                    return;
                case 63088:
                case 63136:
                    LOG.warn(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_INIT_LIB, Module.SSV));
                    FSV_LOG.warn(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_INIT_LIB, Module.SSV));
                    return;
                default:
                    LOG.warn(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_INIT_LIB, Module.SSV));
                    FSV_LOG.warn(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_INIT_LIB, Module.SSV));
                    throw new SsvException(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_INIT_LIB, Module.SSV));
            }
        } finally {
            // Runs on every path, including the return from inside the switch and a thrown
            // exception.
            FSV_LOG.debug(LOG_SEPARATOR);
        }
    }

    public static void termLib() {
        try {
            FSV_LOG.debug(LOG_SEPARATOR);
            FSV_LOG.debug("SSV_TermLIB");
            int rawCode = LibSSV.INSTANCE.SSV_TermLIB();
            int status = rawCode & 0xFFFF;
            // Only 63120 is tolerated, with a warning; any other non-zero code is logged and then
            // thrown.
            switch (status) {
                case 0:
                    return;
                case 63120:
                    LOG.warn(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_TERM_LIB, Module.SSV));
                    FSV_LOG.warn(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_TERM_LIB, Module.SSV));
                    return;
                default:
                    LOG.warn(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_TERM_LIB, Module.SSV));
                    FSV_LOG.warn(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_TERM_LIB, Module.SSV));
                    throw new SsvException(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_TERM_LIB, Module.SSV));
            }
        } finally {
            FSV_LOG.debug(LOG_SEPARATOR);
        }
    }

    /**
     * Returns the card data parsed from the session only on status 0; every other status throws,
     * so no partial result is returned.
     */
    public static EmpreinteCartePs readCartePs(String nomRessPs, String nomRessLect, String codePorteurPs) {
        // Stays NO_SESSION until reserveSession returns, so the finally block skips release if the
        // reservation itself fails.
        int sessionHandle = NO_SESSION;
        EmpreinteCartePs empreinteCartePs;
        try {
            // Read-only calls reserve with flag 0. The handle both goes to the native call and is
            // where EmpreintePsParser reads the card data afterwards.
            sessionHandle = SgdNative.reserveSession(0L);
            FSV_LOG.debug(LOG_SEPARATOR);
            // Only an output trace is logged, because nothing is written into the session before
            // the call.
            FSV_LOG.debug("SIS_LireCartePS (sortie) /  nomRessPs = {} , nomRessLect = {} , codePorteurPs = {} , numSession = {}",
                    nomRessPs,
                    nomRessLect,
                    codePorteurPs == null || codePorteurPs.trim().isEmpty() ? (codePorteurPs == null ? NULL : EMPTY) : MASK,
                    sessionHandle);
            int rawCode = LibSSV.INSTANCE.SIS_LireCartePS(nomRessPs, nomRessLect, codePorteurPs, sessionHandle);
            // Built before the status is known, but parse() runs only on status 0; on any other
            // status the parser is discarded unused.
            EmpreintePsParser parser = new EmpreintePsParser(sessionHandle);
            int status = rawCode & 0xFFFF;
            switch (status) {
                case 0:
                    empreinteCartePs = parser.parse();
                    break;
                default:
                    // 65313 is checked first so that a missing carrier code raises
                    // CodePorteurAbsentException rather than the generic SsvException, which lets
                    // callers tell the two apart.
                    if (status == 65313) {
                        LOG.info("Code porteur absent en PC/SC");
                        throw new CodePorteurAbsentException("Code porteur absent en PC/SC");
                    }
                    LOG.warn(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_LIRE_CPS, Module.SSV));
                    FSV_LOG.warn(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_LIRE_CPS, Module.SSV));
                    throw new SsvException(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_LIRE_CPS, Module.SSV));
            }
        } finally {
            // Release comes after parsing, which needs the session still reserved; releasing
            // before parse would leave nothing to read.
            if (sessionHandle != NO_SESSION) {
                SgdNative.releaseSession(sessionHandle);
            }
            FSV_LOG.debug(LOG_SEPARATOR);
        }
        // Reached only after status 0, since every other branch throws.
        return empreinteCartePs;
    }

    /**
     * Unlike readCartePs, this method still returns data for several non-zero statuses, with the
     * error label carried as the status text.
     */
    public static EmpreinteCarteVitale readCarteVitale(String nomRessPs, String nomRessLect, String codePorteurPs,
                                                       String dateConsultation) {
        int sessionHandle = NO_SESSION;
        EmpreinteCarteVitale empreinteCarteVitale;
        try {
            sessionHandle = SgdNative.reserveSession(0L);
            FSV_LOG.debug(LOG_SEPARATOR);
            FSV_LOG.debug("SIS_LireDroitsVitale (sortie) /  nomRessPs = {} , nomRessLect = {} , codePorteurPs = {} , dtConsultation = {} , numSession = {}",
                    nomRessPs,
                    nomRessLect,
                    codePorteurPs == null || codePorteurPs.trim().isEmpty() ? (codePorteurPs == null ? NULL : EMPTY) : MASK,
                    dateConsultation,
                    sessionHandle);
            // The consultation date goes to the native call here and again to the reader below.
            int rawCode = LibSSV.INSTANCE.SIS_LireDroitsVitale(nomRessPs, nomRessLect, codePorteurPs, dateConsultation, sessionHandle);
            VitaleCardReader reader = new VitaleCardReader(sessionHandle);
            int status = rawCode & 0xFFFF;
            // For a tolerated non-zero code, the card data is still read from the session, but the
            // error label replaces OK_TEXT as the reader's fourth argument.
            switch (status) {
                case 0:
                    empreinteCarteVitale = reader.readCarteVitale(false, false, dateConsultation, OK_TEXT);
                    break;
                // Every code in this group is logged at info level and read with the second
                // boolean set to true.
                case 61441:
                case 61442:
                case 61443:
                case 61444:
                case 61445:
                case 61447:
                case 61463:
                case 61464:
                case 61478:
                case 61489:
                    String message61 = ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_LIRE_CV, Module.SSV);
                    LOG.info(message61);
                    FSV_LOG.info(message61);
                    empreinteCarteVitale = reader.readCarteVitale(false, true, dateConsultation, message61);
                    break;
                // 63136 reads with both booleans false, as on success, but carries its label
                // instead of OK_TEXT.
                case 63136:
                    String message62 = ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_LIRE_CV, Module.SSV);
                    LOG.info(message62);
                    FSV_LOG.info(message62);
                    empreinteCarteVitale = reader.readCarteVitale(false, false, dateConsultation, message62);
                    break;
                // 63137 reads with the first boolean set to true and the second false.
                case 63137:
                    String message63 = ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_LIRE_CV, Module.SSV);
                    LOG.info(message63);
                    FSV_LOG.info(message63);
                    empreinteCarteVitale = reader.readCarteVitale(true, false, dateConsultation, message63);
                    break;
                // Thrown before any read, so no result is built when the carrier code is missing.
                case 65313:
                    LOG.info("Code porteur absent en PC/SC");
                    throw new CodePorteurAbsentException("Code porteur absent en PC/SC");
                default:
                    String messageDefault = ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_LIRE_CV, Module.SSV);
                    LOG.warn(messageDefault);
                    FSV_LOG.warn(messageDefault);
                    throw new SsvException(messageDefault);
            }
        } finally {
            if (sessionHandle != NO_SESSION) {
                SgdNative.releaseSession(sessionHandle);
            }
            FSV_LOG.debug(LOG_SEPARATOR);
        }
        return empreinteCarteVitale;
    }

    /**
     * Same as readCartePs.
     */
    public static EmpreinteCartePs getCartePs(String nomRessPs, String nomRessLect, String codePorteurPs) {
        // Session handling, logging and exceptions all come from readCartePs.
        return readCartePs(nomRessPs, nomRessLect, codePorteurPs);
    }

    /**
     * Same as readCarteVitale.
     */
    public static EmpreinteCarteVitale getCarteVitale(String nomRessPs, String nomRessLect, String codePorteurPs,
                                                      String dateConsultation) {
        // Delegates with its arguments unchanged, so its behaviour is that of readCarteVitale.
        return readCarteVitale(nomRessPs, nomRessLect, codePorteurPs, dateConsultation);
    }

    /**
     * Formats one invoice and returns the parsed FseRecord. Certain statuses let it return with a
     * warning flag and message instead of throwing, and empty output is still fatal.
     */
    public static FseRecord formatFactures(String nomRessPs, String nomRessLect, String codePorteurPs,
                                           FactureDto factureACreer, boolean purgeLots) {
        int sessionHandle = NO_SESSION;
        FseRecord result;
        try {
            // Reserved with flag 128, unlike the other writing wrappers, which use
            // DEFAULT_SESSION_FLAGS.
            sessionHandle = SgdNative.reserveSession(128L);
            FSV_LOG.debug(LOG_SEPARATOR);
            // factureACreer, its flow type and its security mode must be non-null, since they are
            // read here before anything else; the session is already reserved, so the finally
            // block still releases it.
            FSV_LOG.debug("SIS_FormaterFactures (entrée)  /  nomRessPs = {} , nomRessLect = {} , codePorteurPs = {} , factureACreer = {} , modeSecur = {} , numSession = {} ",
                    nomRessPs,
                    nomRessLect,
                    codePorteurPs == null || codePorteurPs.trim().isEmpty() ? (codePorteurPs == null ? NULL : EMPTY) : MASK,
                    factureACreer.getTypeFluxFormatage().getCode(),
                    factureACreer.getModeSecur().getCode(),
                    sessionHandle);
            // The invoice is written into the session, with false as the second argument, before
            // the native call that works from it.
            FseRecord.create(factureACreer).writeSection(sessionHandle, false);
            // Both values are filled by the switch and handed to the parser, so the result can
            // carry a non-blocking warning with the formatted data.
            boolean pinWarning = false;
            String setCodePorteurMessage = null;
            FSV_LOG.debug(LOG_SEPARATOR);
            FSV_LOG.debug("SIS_FormaterFactures (sortie) /  nomRessPs = {} , nomRessLect = {} , codePorteurPs = {} , factureACreer = {} , modeSecur = {} , numSession = {} ",
                    nomRessPs,
                    nomRessLect,
                    codePorteurPs == null || codePorteurPs.trim().isEmpty() ? (codePorteurPs == null ? NULL : EMPTY) : MASK,
                    factureACreer.getTypeFluxFormatage().getCode(),
                    factureACreer.getModeSecur().getCode(),
                    sessionHandle);
            // Only the codes of the flow type and security mode are passed directly; the rest of
            // the invoice reaches the native side through the session written above.
            int rawCode = LibSSV.INSTANCE.SIS_FormaterFactures(nomRessPs,
                    nomRessLect,
                    codePorteurPs,
                    factureACreer.getTypeFluxFormatage().getCode(),
                    factureACreer.getModeSecur().getCode(),
                    sessionHandle);
            int status = rawCode & 0xFFFF;
            // Parsing continues for status 0, for 58128 with a warning, and for codes 65025 to
            // 65279, which carry a warning only when the throttle allows it. Everything else
            // throws.
            switch (status) {
                case 0:
                    break;
                // 58128 always sets the warning flag and message, with no throttling.
                case 58128:
                    pinWarning = true;
                    setCodePorteurMessage = ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_FORMATER_FACT, Module.SSV);
                    LOG.info(setCodePorteurMessage);
                    FSV_LOG.info(setCodePorteurMessage);
                    break;
                case 65313:
                    LOG.info("Code porteur absent en PC/SC");
                    throw new CodePorteurAbsentException("Code porteur absent en PC/SC");
                default:
                    // Codes in this range do not stop formatting; the warning is reported at most once per interval
                    if (status >= 65025 && status <= 65279) {
                        // Example with a 300000 ms interval: a code at time T is reported and
                        // stamps T. Another at T + 100000 is accepted silently, and one at T +
                        // 300001 is reported again. The elapsed time must be strictly greater than
                        // the interval.
                        if (System.currentTimeMillis() - lastCertWarningMillis > certWarningIntervalMillis) {
                            pinWarning = true;
                            lastCertWarningMillis = System.currentTimeMillis();
                            setCodePorteurMessage = ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_FORMATER_FACT, Module.SSV);
                            LOG.info(setCodePorteurMessage);
                            FSV_LOG.info(setCodePorteurMessage);
                        }
                        // Leaves the switch whether or not a warning was reported, so in-range
                        // codes never throw.
                        break;
                    }
                    LOG.warn(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_FORMATER_FACT, Module.SSV));
                    FSV_LOG.warn(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_FORMATER_FACT, Module.SSV));
                    throw new SsvException(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_FORMATER_FACT, Module.SSV));
            }
            // Parsing runs inside the try so the session is still reserved; the invoice's
            // identifiers and the warning state are passed along.
            FseFormatageParser parser = new FseFormatageParser(sessionHandle);
            // getPs() and getIdentFse() must be non-null; purgeLots is passed through unchanged.
            result = parser.extraireResultat(factureACreer.getPs().getNumIdentFactTitulaire(),
                    factureACreer.getIdentFse().getNumFse(),
                    factureACreer.getIdentFse().getDateFse(),
                    factureACreer.getIdentFse().getNumSituation(),
                    pinWarning,
                    setCodePorteurMessage,
                    purgeLots);
            // FSE and DRE are each optional in the result, and only the parts present are dumped
            // to the debug log.
            if (result.getFse() != null) {
                vidageFse(result.getFse());
            }
            if (result.getDre() != null) {
                vidageFse(result.getDre());
            }
        } finally {
            if (sessionHandle != NO_SESSION) {
                SgdNative.releaseSession(sessionHandle);
            }
            FSV_LOG.debug(LOG_SEPARATOR);
        }
        // Checked after the session is released. A present FSE with zero-length content stops with
        // FatalError, and the DRE is checked when the FSE is absent or non-empty. The result is
        // returned when no present part is empty, including when both are absent.
        if (result.getFse() != null && result.getFse().getContenu().length == 0) {
            String message = "La FSE est vide. Veuillez vérifier que votre disque dur n'est pas plein et recommencer l'opération.";
            LOG.error(message);
            throw new FatalError(message);
        } else if (result.getDre() != null && result.getDre().getContenu().length == 0) {
            String message = "La DRE est vide. Veuillez vérifier que votre disque dur n'est pas plein et recommencer l'opération.";
            LOG.error(message);
            throw new FatalError(message);
        }
        return result;
    }

    /**
     * Secures an existing FSE in place; on success fseDto itself is updated, and nothing is
     * returned.
     */
    public static void securiseFacture(String nomRessPs, String nomRessLect, String codePorteurPs,
                                       AbstractFseDto fseDto, byte fludf) {
        int sessionHandle = NO_SESSION;
        try {
            // Input is written into the session before the call, so this uses
            // DEFAULT_SESSION_FLAGS rather than 0.
            sessionHandle = SgdNative.reserveSession(DEFAULT_SESSION_FLAGS);
            FSV_LOG.debug(LOG_SEPARATOR);
            // fludf is logged under the label numLogSituation and passed unchanged as the fourth
            // native argument.
            FSV_LOG.debug("SIS_SecuriserFacture (entrée) /  nomRessPs = {} , nomRessLect = {} , codePorteurPs = {} , numLogSituation = {} , numFact = {} , numSession = {} ",
                    nomRessPs,
                    nomRessLect,
                    codePorteurPs == null || codePorteurPs.trim().isEmpty() ? (codePorteurPs == null ? NULL : EMPTY) : MASK,
                    fludf,
                    fseDto.getIdFact(),
                    sessionHandle);
            // The writer puts the FSE into the session, and the native call then works from it by
            // handle.
            FseFormatageWriter writer = new FseFormatageWriter(fseDto);
            writer.ecrire(sessionHandle);
            FSV_LOG.debug(LOG_SEPARATOR);
            FSV_LOG.debug("SIS_SecuriserFacture (sortie) /  nomRessPs = {} , nomRessLect = {} , codePorteurPs = {} , numLogSituation = {} , numFact = {} , numSession = {} ",
                    nomRessPs,
                    nomRessLect,
                    codePorteurPs == null || codePorteurPs.trim().isEmpty() ? (codePorteurPs == null ? NULL : EMPTY) : MASK,
                    fludf,
                    fseDto.getIdFact(),
                    sessionHandle);
            int rawCode = LibSSV.INSTANCE.SIS_SecuriserFacture(nomRessPs,
                    nomRessLect,
                    codePorteurPs,
                    fludf,
                    fseDto.getIdFact(),
                    sessionHandle);
            int status = rawCode & 0xFFFF;
            // On success the parser updates fseDto from the session, so callers read the result
            // from the DTO they passed in.
            switch (status) {
                case 0:
                    FseFormatageParser parser = new FseFormatageParser(sessionHandle);
                    parser.securiser(fseDto);
                    vidageFse(fseDto);
                    break;
                default:
                    if (status == 65313) {
                        LOG.info("Code porteur absent en PC/SC");
                        throw new CodePorteurAbsentException("Code porteur absent en PC/SC");
                    }
                    LOG.warn(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_SECURISER_FACT, Module.SSV));
                    FSV_LOG.warn(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_SECURISER_FACT, Module.SSV));
                    throw new SsvException(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_SECURISER_FACT, Module.SSV));
            }
        } finally {
            if (sessionHandle != NO_SESSION) {
                SgdNative.releaseSession(sessionHandle);
            }
            FSV_LOG.debug(LOG_SEPARATOR);
        }
        // Runs after release. Zero-length content after a successful call is treated as fatal,
        // separately from SsvException.
        if (fseDto.getContenu().length == 0) {
            String message = "La sécurisation a renvoyé un retour vide. Veuillez vérifier que votre disque dur n'est pas plein et recommencer l'opération.";
            LOG.error(message);
            throw new FatalError(message);
        }
    }

    /**
     * Builds a batch into lotDto in place; rang is handed to the writer along with the session
     * handle.
     */
    public static void formatLot(String nomRessPs, String nomRessLect, String codePorteurPs,
                                 LotDto lotDto, RangLot rang) {
        int sessionHandle = NO_SESSION;
        try {
            sessionHandle = SgdNative.reserveSession(DEFAULT_SESSION_FLAGS);
            FSV_LOG.debug(LOG_SEPARATOR);
            FSV_LOG.debug("SIS_FormaterLot (entrée) /  nomRessPs = {} , nomRessLect = {} , codePorteurPs = {} , numSession = {} ",
                    nomRessPs,
                    nomRessLect,
                    codePorteurPs == null || codePorteurPs.trim().isEmpty() ? (codePorteurPs == null ? NULL : EMPTY) : MASK,
                    sessionHandle);
            // EmpreinteCarteWriter creates the writer for the batch; the native call then reads
            // from the session it fills.
            LotWriter lotWriter = EmpreinteCarteWriter.createLotWriter(lotDto);
            lotWriter.write(sessionHandle, rang);
            FSV_LOG.debug(LOG_SEPARATOR);
            FSV_LOG.debug("SIS_FormaterLot (sortie) /  nomRessPs = {} , nomRessLect = {} , codePorteurPs = {} , numSession = {} ",
                    nomRessPs,
                    nomRessLect,
                    codePorteurPs == null || codePorteurPs.trim().isEmpty() ? (codePorteurPs == null ? NULL : EMPTY) : MASK,
                    sessionHandle);
            int rawCode = LibSSV.INSTANCE.SIS_FormaterLot(nomRessPs,
                    nomRessLect,
                    codePorteurPs,
                    sessionHandle);
            int status = rawCode & 0xFFFF;
            // On success LotFormatageParser fills lotDto in place; 65313 maps to
            // CodePorteurAbsentException, as in the other calls that take a carrier code.
            switch (status) {
                case 0:
                    LotFormatageParser parser = new LotFormatageParser(sessionHandle);
                    parser.formaterLot(lotDto);
                    vidageLot(lotDto);
                    break;
                case 65313:
                    LOG.info("Code porteur absent en PC/SC");
                    throw new CodePorteurAbsentException("Code porteur absent en PC/SC");
                default:
                    LOG.warn(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_FORMATER_LOT, Module.SSV));
                    FSV_LOG.warn(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_FORMATER_LOT, Module.SSV));
                    throw new SsvException(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_FORMATER_LOT, Module.SSV));
            }
        } finally {
            if (sessionHandle != NO_SESSION) {
                SgdNative.releaseSession(sessionHandle);
            }
            FSV_LOG.debug(LOG_SEPARATOR);
        }
        // Reached only after status 0, since other statuses throw first; an empty batch content is
        // fatal.
        if (lotDto.getContenu().length == 0) {
            String message = "La mise en lot a renvoyé un retour vide. Veuillez vérifier que votre disque dur n'est pas plein et recommencer l'opération.";
            LOG.error(message);
            throw new FatalError(message);
        }
    }

    public static void formatFichier(FichierDto fichierDto) {
        int sessionHandle = NO_SESSION;
        try {
            sessionHandle = SgdNative.reserveSession(DEFAULT_SESSION_FLAGS);
            FSV_LOG.debug(LOG_SEPARATOR);
            FSV_LOG.debug("SIS_FormaterFichier (entrée) / numSession = {} ", sessionHandle);
            // The native call receives only the session handle, so all input goes through this
            // writer built by EmpreinteWriter.creer.
            FichierWriter writer = EmpreinteWriter.creer(fichierDto);
            writer.write(sessionHandle);
            FSV_LOG.debug(LOG_SEPARATOR);
            FSV_LOG.debug("SIS_FormaterFichier (sortie) /  numSession = {} ", sessionHandle);
            int rawCode = LibSSV.INSTANCE.SIS_FormaterFichier(sessionHandle);
            int status = rawCode & 0xFFFF;
            switch (status) {
                case 0:
                    // GroupeReader fills fichierDto in place, and then its two record strings are
                    // dumped.
                    GroupeReader reader = new GroupeReader(sessionHandle);
                    reader.readGroupes(fichierDto);
                    vidageFichier(fichierDto);
                    break;
                default:
                    LOG.warn(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_FORMATER_FIC, Module.SSV));
                    FSV_LOG.warn(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_FORMATER_FIC, Module.SSV));
                    throw new SsvException(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_FORMATER_FIC, Module.SSV));
            }
        } finally {
            if (sessionHandle != NO_SESSION) {
                SgdNative.releaseSession(sessionHandle);
            }
            FSV_LOG.debug(LOG_SEPARATOR);
        }
        // Both record strings must have content; either one being empty is fatal.
        if (fichierDto.getType000().length() == 0 || fichierDto.getType999().length() == 0) {
            String message = "La mise en fichier a renvoyé un retour vide. Veuillez vérifier que votre disque dur n'est pas plein et recommencer l'opération.";
            LOG.error(message);
            throw new FatalError(message);
        }
    }

    /**
     * Returns the List produced by ArlExtractor only on status 0; any other status throws, and
     * nothing is returned.
     */
    public static List traduireArl(FichierArlDto arlDto) {
        int sessionHandle = NO_SESSION;
        List result;
        try {
            sessionHandle = SgdNative.reserveSession(DEFAULT_SESSION_FLAGS);
            FSV_LOG.debug(LOG_SEPARATOR);
            FSV_LOG.debug("SIS_TraduireARL (entrée) / numSession = {} ", sessionHandle);
            // The ARL DTO is written into the session so that the native translation can read it.
            ArlWriter arlWriter = new ArlWriter(arlDto);
            arlWriter.write(sessionHandle);
            FSV_LOG.debug(LOG_SEPARATOR);
            FSV_LOG.debug("SIS_TraduireARL (sortie) / numSession = {} ", sessionHandle);
            int rawCode = LibSSV.INSTANCE.SIS_TraduireARL(sessionHandle);
            int status = rawCode & 0xFFFF;
            switch (status) {
                case 0:
                    ArlExtractor extractor = new ArlExtractor(sessionHandle);
                    result = extractor.readArls();
                    break;
                default:
                    LOG.warn(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_TRAD_ARL, Module.SSV));
                    FSV_LOG.warn(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_TRAD_ARL, Module.SSV));
                    throw new SsvException(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_TRAD_ARL, Module.SSV));
            }
        } finally {
            if (sessionHandle != NO_SESSION) {
                SgdNative.releaseSession(sessionHandle);
            }
            FSV_LOG.debug(LOG_SEPARATOR);
        }
        return result;
    }

    /**
     * Configures native tracing. The mode string passed to the native call is chosen by overwrite, as
     * shown, and codeModule is narrowed to a char level. This is the only wrapper that reserves no
     * session.
     */
    public static void initTrace(String nomFic, ModuleTraceSSV module, int codeModule, boolean overwrite) {
        // No session is reserved; the file name, mode, module code and level go directly to the
        // native call.
        try {
            FSV_LOG.debug(LOG_SEPARATOR);
            FSV_LOG.debug("SIS_InitLIB /  nomFic = {} , modeOuverture = {} , module = {} , niveau = {}",
                    nomFic,
                    overwrite ? "wb" : "ab",
                    module.getCode(),
                    (char) codeModule);
            // The same ternary appears in the log and in the call, so the logged mode matches the
            // one sent: overwrite true sends "wb" and false sends "ab". Example of the narrowing:
            // codeModule 65601 becomes (char) 65, that is 'A'.
            int rawCode = LibSSV.INSTANCE.SIS_InitTrace(nomFic,
                    overwrite ? "wb" : "ab",
                    module.getCode(),
                    (char) codeModule);
            int status = rawCode & 0xFFFF;
            // Tracing has no tolerated codes; any non-zero status is logged and thrown.
            switch (status) {
                case 0:
                    return;
                default:
                    LOG.warn(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_INIT_TRACE, Module.SSV));
                    FSV_LOG.warn(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_INIT_TRACE, Module.SSV));
                    throw new SsvException(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_INIT_TRACE, Module.SSV));
            }
        } finally {
            FSV_LOG.debug(LOG_SEPARATOR);
        }
    }

    /**
     * Returns a parsed configuration for status 0 and for a list of tolerated codes, with errLib
     * telling the two apart; other codes throw.
     */
    public static ConfigurationSV lireConfig() {
        int sessionHandle = NO_SESSION;
        ConfigurationSV configurationSV;
        try {
            // A read-only call, so the session is reserved with flag 0.
            sessionHandle = SgdNative.reserveSession(0L);
            FSV_LOG.debug(LOG_SEPARATOR);
            FSV_LOG.debug("SIS_LireConfig (sortie) / numSession = {}", sessionHandle);
            int rawCode = LibSSV.INSTANCE.SIS_LireConfig(sessionHandle);
            int status = rawCode & 0xFFFF;
            // Status 0 and the listed codes both parse the configuration. They differ only in
            // errLib, which holds OK_TEXT or the error label, so callers learn of the problem from
            // errLib rather than from an exception.
            switch (status) {
                case 0: {
                    ConfigurationSvParser parser = new ConfigurationSvParser(sessionHandle);
                    configurationSV = parser.parse();
                    configurationSV.setErrLib(OK_TEXT);
                    break;
                }
                // Tolerated codes are 512, 32769 through 32786, 32788 and 36863; 32787 is not
                // listed and falls to the default branch, which throws.
                case 512:
                case 32769:
                case 32770:
                case 32771:
                case 32772:
                case 32773:
                case 32774:
                case 32775:
                case 32776:
                case 32777:
                case 32778:
                case 32779:
                case 32780:
                case 32781:
                case 32782:
                case 32783:
                case 32784:
                case 32785:
                case 32786:
                case 32788:
                case 36863: {
                    String message = ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_LIRE_CONF, Module.SSV);
                    LOG.info(message);
                    FSV_LOG.info(message);
                    ConfigurationSvParser parser = new ConfigurationSvParser(sessionHandle);
                    configurationSV = parser.parse();
                    configurationSV.setErrLib(message);
                    break;
                }
                default:
                    LOG.warn(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_LIRE_CONF, Module.SSV));
                    FSV_LOG.warn(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_LIRE_CONF, Module.SSV));
                    throw new SsvException(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_LIRE_CONF, Module.SSV));
            }
        } finally {
            if (sessionHandle != NO_SESSION) {
                SgdNative.releaseSession(sessionHandle);
            }
            FSV_LOG.debug(LOG_SEPARATOR);
        }
        return configurationSV;
    }

    public static String lireDateLecteur(String nomRessLect) {
        // 13 bytes are allocated, but only the first 12 become the returned string, decoded with
        // the platform default charset; the thirteenth byte is never read.
        byte[] outputBuffer = new byte[13];
        FSV_LOG.debug(LOG_SEPARATOR);
        FSV_LOG.debug("SIS_LireDateLecteur (sortie) / nomRessLect = {}", nomRessLect);
        // No session is used; the reader resource name and the buffer are the only arguments.
        try {
            int rawCode = LibSSV.INSTANCE.SIS_LireDateLecteur(nomRessLect, outputBuffer);
            int status = rawCode & 0xFFFF;
            switch (status) {
                case 0:
                    // Returned as decoded, with no trimming, and logged with a "-->" marker.
                    String date = new String(outputBuffer, 0, 12);
                    FSV_LOG.debug("--> Date\t: {}", date);
                    return date;
                default:
                    LOG.warn(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_LIRE_DATE_LECT, Module.SSV));
                    FSV_LOG.warn(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_LIRE_DATE_LECT, Module.SSV));
                    throw new SsvException(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_LIRE_DATE_LECT, Module.SSV));
            }
        } finally {
            FSV_LOG.debug(LOG_SEPARATOR);
        }
    }

    public static void majDateLecteur(String nomRessLect, String pcDateHeure) {
        FSV_LOG.debug(LOG_SEPARATOR);
        // The date appears twice in the trace: once in the call line and once in the "<--" line
        // that mirrors the "-->" line of lireDateLecteur.
        FSV_LOG.debug("SIS_MajDateLecteur (entrée) / nomRessLect = {} , pcDateHeure = {} ", nomRessLect, pcDateHeure);
        FSV_LOG.debug("<-- Date\t: {}", pcDateHeure);
        try {
            // No session is used; the date string is passed unchanged to the reader.
            int rawCode = LibSSV.INSTANCE.SIS_MajDateLecteur(nomRessLect, pcDateHeure);
            int status = rawCode & 0xFFFF;
            switch (status) {
                case 0:
                    return;
                default:
                    LOG.warn(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_MAJ_DATE_LECT, Module.SSV));
                    FSV_LOG.warn(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_MAJ_DATE_LECT, Module.SSV));
                    throw new SsvException(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_MAJ_DATE_LECT, Module.SSV));
            }
        } finally {
            FSV_LOG.debug(LOG_SEPARATOR);
        }
    }

    /**
     * Sends application data to the reader through a session; nothing is read back, and any
     * non-zero status throws.
     */
    public static void chargerAppli(String nomRessLect, ApplicationData applicationData) {
        int sessionHandle = NO_SESSION;
        try {
            sessionHandle = SgdNative.reserveSession(DEFAULT_SESSION_FLAGS);
            FSV_LOG.debug(LOG_SEPARATOR);
            FSV_LOG.debug("SIS_ChargerAppli (entrée) / nomRessLect = {} , numSession = {} ",
                    nomRessLect,
                    sessionHandle);
            // ApplicationData writes its data into the session before the native call, which reads
            // it by handle.
            applicationData.transmit(sessionHandle);
            int rawCode = LibSSV.INSTANCE.SIS_ChargerAppli(nomRessLect, sessionHandle);
            int status = rawCode & 0xFFFF;
            switch (status) {
                case 0:
                    return;
                default:
                    LOG.warn(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_CHARGER_APPLI, Module.SSV));
                    FSV_LOG.warn(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_CHARGER_APPLI, Module.SSV));
                    throw new SsvException(ErrorLabels.getInstance().getErrorMessage(status, NomFonction.SSV_CHARGER_APPLI, Module.SSV));
            }
        } finally {
            if (sessionHandle != NO_SESSION) {
                SgdNative.releaseSession(sessionHandle);
            }
            FSV_LOG.debug(LOG_SEPARATOR);
        }
    }

    /**
     * Dumps an FSE or DRE content in fixed-size lines under a header naming its type; called only
     * after a successful formatting or securing.
     */
    private static void vidageFse(AbstractFseDto fseDto) {
        FSV_LOG.debug("********************************************************************************************************************************");
        FSV_LOG.debug("*\t\t\t\t\t\t\t\t\t\t\t\t\t\tVIDAGE {}\t\t\t\t\t\t\t\t\t\t\t\t\t*", fseDto.getTypeFse());
        FSV_LOG.debug("********************************************************************************************************************************");
        dumpBytes(fseDto.getContenu());
    }

    /**
     * Gives the same block dump for a batch once LotFormatageParser has filled it.
     */
    private static void vidageLot(LotDto lotDto) {
        FSV_LOG.debug("********************************************************************************************************************************");
        FSV_LOG.debug("*                                                          VIDAGE LOT                                                          *");
        FSV_LOG.debug("********************************************************************************************************************************");
        dumpBytes(lotDto.getContenu());
    }

    /**
     * Logs each of the two record strings whole, rather than split into blocks as dumpBytes does.
     */
    private static void vidageFichier(FichierDto fichierDto) {
        FSV_LOG.debug("********************************************************************************************************************************");
        FSV_LOG.debug("*                                                          TYPE 000                                                            *");
        FSV_LOG.debug("********************************************************************************************************************************");
        FSV_LOG.debug(fichierDto.getType000());
        FSV_LOG.debug("********************************************************************************************************************************");
        FSV_LOG.debug("*                                                          TYPE 999                                                            *");
        FSV_LOG.debug("********************************************************************************************************************************");
        FSV_LOG.debug(fichierDto.getType999());
    }

    /**
     * Each iteration logs up to LINE_BLOCK_SIZE bytes, starting at offset, decoded with the platform
     * default charset.
     */
    private static void dumpBytes(byte[] content) {
        // Example: 300 bytes give blocks at offsets 0, 128 and 256, with lengths 128, 128 and 44.
        // Math.min keeps the last block inside the array, and an empty array logs nothing.
        for (int offset = 0; offset < content.length; offset += LINE_BLOCK_SIZE) {
            String block = new String(content, offset, Math.min(LINE_BLOCK_SIZE, content.length - offset));
            FSV_LOG.debug(block);
        }
    }
}
