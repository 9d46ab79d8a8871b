/*
 * Exposes the functions of another native library to Java through JNA, one interface method per
 * exported C function. Each method returns the native int result unchanged. Most calls take an int
 * session id as their last argument, and Java strings reach native code as C strings.
 */
package com.welnovia.areafse.connect.fsv.jna;

import com.welnovia.areafse.connect.util.FsvDeployer;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Platform;

public interface LibSSV extends Library {

    /**
     * The library is chosen per platform as in the other bindings: bitness-specific bare names on
     * Windows and Linux, and a framework path under FsvDeployer's library directory on macOS.
     * Loading happens when INSTANCE is first touched.
     */
    LibSSV INSTANCE = (LibSSV) Native.loadLibrary(Platform.isWindows() ? (Platform.is64Bit() ? "ssvw64" : "ssvw32") :
                                                          Platform.isMac() ? FsvDeployer.getInstance().getLibPath() + "/ssvosx.framework/ssvosx" :
                                                              // linux 32 & 64
                                                          (Platform.is64Bit() ? "ssvlux64" : "ssvlux"), LibSSV.class);

    int SSV_InitLIB2(final String paramsAreas);
    int SSV_TermLIB();

    int SIS_TraduireARL(final int sconIdSession);
    int SIS_LireCartePS(final String personnesID, final String paramsAreas, final String xmlParams, final int sconIdSession);
    int SIS_LireDroitsVitale(final String messageID, final String paramsAreas, final String xmlParams, final String resultats, final int sconIdSession);
    int SIS_LireConfig(final int sconIdSession);
    int SIS_FormaterFichier(final int sconIdSession);
    int SIS_FormaterFactures(final String fichierLot, final String fichierLog, final String paramAreas, final char replaceDos, final char sanList,
                             final int sconIdSession);
    int SIS_FormaterLot(final String fichierLot, final String fichierLog, final String paramAreas, final int sconIdSession);
    int SIS_InitTrace(final String sconTrace, final String traceFile, final int logLevel, final char tracePurge);
    int SIS_MajDateLecteur(final String sconZoneSession, final String sconValue);
    /**
     * The byte[] is a buffer the caller allocates and the native function writes into; JNA copies
     * its contents back after the call.
     */
    int SIS_LireDateLecteur(final String sconZoneSession, final byte[] sconValue);
    int SIS_ChargerFacturesPdT(final String sconSession, final String sconFacturesPdT, final int sconIdSession);
    int SIS_DechargerFacturesPdT(final String sconSession, final String sconFacturesPdT, final String sconOD, final String sconFactureID, final int sconIdSession);
    int SIS_DechargerFSETLA(final String sconSession, final String sconFacturesPdT, final String sconOD, final String sconLA, final int sconIdSession);

    int SIS_TraduireFSE(final int sconIdSession);
    int SIS_DechargerBeneficiaires(final String sconSession, final String sconFacturesPdT, final String sconOD, final String sconBeneficiare, final int sconIdSession);
    int SIS_IdentifierTLA(final String sconPrimaires, final String sconSecondaires, final int sconIdSession);
    int SIS_EffacerTLA(final String sconLA, final String sconFactPdt, final String sconIdParams, final String sconFactEffaces, final String sconIdLA);

    int SIS_ChargerAppli(final String sconSession, final int sconIdSession);

    /**
     * sconAction is a Java byte, so it reaches native code as an 8-bit value.
     */
    int SIS_SecuriserFacture(final String sconSession, final String sconPdT, final String sconIdentifiant, final byte sconAction, final String sconLogFileName,
                             final int sconIdSession);
    int SIS_ChargerDonneesTLA(final String sconSession, final int sconIdSession);
}
