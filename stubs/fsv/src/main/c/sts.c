/*
 * Stand-in for libstslux64.so, the STS library (tarification / AMC assistance services) of the
 * SESAM-Vitale FSV (GIE SESAM-Vitale), which cannot be had on this machine. It exports the STS_
 * functions that AreaFSE calls (fsv/jna/LibSTS through fsvwriter/StsLibrary) and works on the
 * sessions of the SGD stand-in (sgd.c):
 *  - STS_Tarification_S / STS_Assistance_S take the CPS, card and invoice groups written by the
 *    Java side and answer with an empty zone, i.e. no AMC data to apply and no diagnostic;
 *  - STS_LireVersion_S answers one group 3780 per simulated STS module.
 */
#include <stddef.h>

#include "sgd.h"

#define STS_ERR_NON_INITIALISEE 0xD600  /* 54784 : bibliothèque non initialisée (toléré par STS_TermLIB) */

static int initialisee = 0;

EXPORT int STS_InitLIB2(const char *sesamIni)
{
    (void) sesamIni;
    initialisee = 1;
    return 0;
}

EXPORT int STS_TermLIB(void)
{
    if (!initialisee) {
        return STS_ERR_NON_INITIALISEE;
    }
    initialisee = 0;
    return 0;
}

EXPORT int STS_InitTrace(const char *repertoire, const char *mode, int module, wchar_t niveau)
{
    (void) repertoire; (void) mode; (void) module; (void) niveau;
    return 0;
}

EXPORT int STS_Tarification_S(wchar_t motifAppel, int session)
{
    (void) motifAppel;
    if (!initialisee) {
        return STS_ERR_NON_INITIALISEE;
    }
    return sgdstub_ViderSession(session) == SGD_OK ? 0 : SGD_ERR_SESSION;
}

EXPORT int STS_Assistance_S(wchar_t motifAppel, int porteeAppel, int session)
{
    (void) porteeAppel;
    return STS_Tarification_S(motifAppel, session);
}

EXPORT int STS_LireVersion_S(int session)
{
    static const char *modules[][5] = {
        {"1", "0100", "0100", "SIMULE", "Module de tarification STS simule (stubs/fsv)"},
        {"2", "0100", "0100", "SIMULE", "Module d'assistance AMC STS simule (stubs/fsv)"},
    };
    if (!initialisee) {
        return STS_ERR_NON_INITIALISEE;
    }
    if (sgdstub_ViderSession(session) != SGD_OK) {
        return SGD_ERR_SESSION;
    }
    for (size_t i = 0; i < sizeof(modules) / sizeof(modules[0]); i++) {
        SGD_AjouterGroupe(session, 3780);
        for (int champ = 0; champ < 5; champ++) {
            SGD_AjouterChamp(session, modules[i][champ]);
        }
    }
    return 0;
}
