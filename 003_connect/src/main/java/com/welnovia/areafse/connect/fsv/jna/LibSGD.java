/*
 * Declares the functions of a platform native library through JNA so Java code can call them
 * directly. Each interface method binds by name to the exported C function with the same signature
 * and returns its int result unchanged. A session id comes back through the IntByReference of
 * SGD_ReserverSession, and the other methods take a session id as an int.
 */
package com.welnovia.areafse.connect.fsv.jna;

import com.welnovia.areafse.connect.util.FsvDeployer;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.NativeLong;
import com.sun.jna.Platform;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.NativeLongByReference;

public interface LibSGD extends Library {
    /**
     * Loaded when INSTANCE is first used. Windows and Linux pick a bare library name by bitness,
     * which JNA resolves on its search path. macOS uses a framework path under FsvDeployer's
     * library directory. A load failure surfaces at that first use.
     */
    LibSGD INSTANCE = (LibSGD) Native.loadLibrary(Platform.isWindows() ? (Platform.is64Bit() ? "sgdw64" : "sgdw32") :
                                                          Platform.isMac() ? FsvDeployer.getInstance().getLibPath() + "/sgdosx.framework/sgdosx" :
                                                              // linux 32 & 64
                                                          (Platform.is64Bit() ? "sgdlux64" : "sgdlux"), LibSGD.class);

    int SGD_ReserverSession(final NativeLong sgwZoneSession, IntByReference sgwIdSession);
    int SGD_RedimensionnerBuffer(final int sgwIdSession, final NativeLong sgwSizeBuffer);
    int SGD_LibererSession(final int sgwIdSession);

    int SGD_AjouterGroupe(final int sgwIdSession, final int sgwIdGroup);
    int SGD_AjouterChamp(final int sgwIdSession, final String sgwValue);
    int SGD_AjouterChampBin(final int sgwIdSession, final byte[] sgwBufer, final NativeLong sgwSizeBuffer);
    int SGD_AjouterChampFichier(final int sgwIdSession, final String sgwFullFileName);

    int SGD_LireGroupeSuivant(final int sgwIdSession, final int sgwIdCurrGroup, final int sgwIndice, IntByReference sgwIdNextGroup, IntByReference sgwNbOccur);
    /**
     * The caller allocates the byte[] and passes its size by reference; JNA copies the array
     * contents back after the call.
     */
    int SGD_LireChamp(final int sgwIdSession, final int sgwIdGroup, final int sgwIndice, final int sgwIdField, final byte[] sgwValue, NativeLongByReference sgwSizeValue);
    int SGD_LireChampBin(final int sgwIdSession, final int sgwIdGroup, final int sgwIndice, final int sgwIdField, final byte[] sgwBuffer, NativeLongByReference sgwSizeBuffer);
    int SGD_LireChampFichier(final int sgwIdSession, final int sgwIdGroup, final int sgwIndice, final int sgwIdField, final String sgwFullFileName);

    int SGD_InitTrace(final String tracePath, final String traceFile, final int logLevel, final char tracePurge);
}
