/*
 * Binds the functions of one more native library for Java calls through JNA; each method maps by
 * name to the exported C function and returns its int result unchanged.
 */
package com.welnovia.areafse.connect.fsv.jna;

import com.welnovia.areafse.connect.util.FsvDeployer;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Platform;

public interface LibSTS extends Library {

    /**
     * Windows and Linux load a bare name chosen by bitness, while macOS loads the framework binary
     * under FsvDeployer's library directory.
     */
    LibSTS INSTANCE = (LibSTS) Native.loadLibrary(Platform.isWindows() ? (Platform.is64Bit() ? "stsw64" : "stsw32") :
                                                          Platform.isMac() ? FsvDeployer.getInstance().getLibPath() + "/stsosx.framework/stsosx" :
                                                              // linux 32 & 64
                                                          (Platform.is64Bit() ? "stslux64" : "stslux"), LibSTS.class);

    int STS_InitLIB2(final String paramsAreas);
    int STS_TermLIB();

    int STS_Tarification_S(final char tsZoneFacture, final int sconIdSession);

    int STS_Assistance_S(final char tsZoneFacture, final int tsIdCodage, final int sconIdSession);
    int STS_LireVersion_S(final int sconIdSession);
    int STS_InitTrace(final String tsTrace, final String traceFile, final int logLevel, final char tracePurge);

}
