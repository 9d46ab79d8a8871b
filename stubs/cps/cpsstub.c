/*
 * Stand-in for the PKCS#11 module of the CPS CryptoLib (libcps3_pkcs11_lux.so, ASIP Santé), which
 * cannot be had on this machine: AreaFSE loads it from pathCrypto (cps/CpsReaderManager), one slot
 * per reader, the token being the CPS card. This module hands every call on to SoftHSM2 (Debian
 * package softhsm2), whose tokens stand for the cards; it only changes C_GetSlotList, which keeps
 * the slots whose token is initialised: SoftHSM2 always adds a free, uninitialised token, which
 * no card is and on which C_OpenSession fails (CKR_TOKEN_NOT_RECOGNIZED).
 * SoftHSM2 is loaded from $CPS_STUB_SOFTHSM2, else /usr/lib/softhsm/libsofthsm2.so, else the
 * multiarch path of the Debian package.
 */
#include <dlfcn.h>
#include <stdlib.h>

#define EXPORT __attribute__((visibility("default")))

typedef unsigned long CK_ULONG;
typedef CK_ULONG CK_RV;
typedef CK_ULONG CK_SLOT_ID;
typedef unsigned char CK_BBOOL;
typedef struct { unsigned char major, minor; } CK_VERSION;

#define CKR_OK                0x000UL
#define CKR_HOST_MEMORY       0x002UL
#define CKR_GENERAL_ERROR     0x005UL
#define CKR_ARGUMENTS_BAD     0x007UL
#define CKR_BUFFER_TOO_SMALL  0x150UL
#define CKF_TOKEN_INITIALIZED 0x400UL

/* CK_TOKEN_INFO (PKCS#11 v2.40). */
typedef struct {
    unsigned char label[32], manufacturerID[32], model[16], serialNumber[16];
    CK_ULONG flags, ulMaxSessionCount, ulSessionCount, ulMaxRwSessionCount, ulRwSessionCount,
        ulMaxPinLen, ulMinPinLen, ulTotalPublicMemory, ulFreePublicMemory, ulTotalPrivateMemory,
        ulFreePrivateMemory;
    CK_VERSION hardwareVersion, firmwareVersion;
    unsigned char utcTime[16];
} CK_TOKEN_INFO;

/* CK_FUNCTION_LIST (PKCS#11 v2.40): the version, then 68 functions; only the first seven are named. */
typedef struct CK_FUNCTION_LIST CK_FUNCTION_LIST;
struct CK_FUNCTION_LIST {
    CK_VERSION version;
    CK_RV (*C_Initialize)(void *);
    CK_RV (*C_Finalize)(void *);
    CK_RV (*C_GetInfo)(void *);
    CK_RV (*C_GetFunctionList)(CK_FUNCTION_LIST **);
    CK_RV (*C_GetSlotList)(CK_BBOOL, CK_SLOT_ID *, CK_ULONG *);
    CK_RV (*C_GetSlotInfo)(CK_SLOT_ID, void *);
    CK_RV (*C_GetTokenInfo)(CK_SLOT_ID, CK_TOKEN_INFO *);
    void *autres[61];   /* C_GetMechanismList ... C_WaitForSlotEvent, handed on as they are */
};

#if defined(__x86_64__)
#define MULTIARCH "x86_64-linux-gnu"
#elif defined(__aarch64__)
#define MULTIARCH "aarch64-linux-gnu"
#else
#define MULTIARCH "."
#endif

static CK_FUNCTION_LIST *softhsm;   /* SoftHSM2's list */
static CK_FUNCTION_LIST liste;      /* the one handed out: a copy with C_GetSlotList and C_GetFunctionList replaced */

EXPORT CK_RV C_GetFunctionList(CK_FUNCTION_LIST **ppFunctionList);

/* Slots of SoftHSM2 whose token is initialised, i.e. the readers holding a card. */
static CK_RV cps_GetSlotList(CK_BBOOL tokenPresent, CK_SLOT_ID *pSlotList, CK_ULONG *pulCount)
{
    CK_ULONG nombre = 0, gardes = 0, i;
    CK_SLOT_ID *slots;
    CK_TOKEN_INFO jeton;
    CK_RV rv;

    if (pulCount == NULL) {
        return CKR_ARGUMENTS_BAD;
    }
    if ((rv = softhsm->C_GetSlotList(tokenPresent, NULL, &nombre)) != CKR_OK) {
        return rv;
    }
    if ((slots = calloc(nombre + 1, sizeof(CK_SLOT_ID))) == NULL) {
        return CKR_HOST_MEMORY;
    }
    if ((rv = softhsm->C_GetSlotList(tokenPresent, slots, &nombre)) == CKR_OK) {
        for (i = 0; i < nombre; i++) {
            if (softhsm->C_GetTokenInfo(slots[i], &jeton) == CKR_OK && (jeton.flags & CKF_TOKEN_INITIALIZED)) {
                slots[gardes++] = slots[i];
            }
        }
        if (pSlotList != NULL && *pulCount < gardes) {
            rv = CKR_BUFFER_TOO_SMALL;
        } else if (pSlotList != NULL) {
            for (i = 0; i < gardes; i++) {
                pSlotList[i] = slots[i];
            }
        }
        *pulCount = gardes;
    }
    free(slots);
    return rv;
}

EXPORT CK_RV C_GetFunctionList(CK_FUNCTION_LIST **ppFunctionList)
{
    static const char *chemins[] = { NULL, "/usr/lib/softhsm/libsofthsm2.so",
                                     "/usr/lib/" MULTIARCH "/softhsm/libsofthsm2.so" };
    CK_RV (*getFunctionList)(CK_FUNCTION_LIST **);
    void *module = NULL;
    size_t i;
    CK_RV rv;

    if (ppFunctionList == NULL) {
        return CKR_ARGUMENTS_BAD;
    }
    if (softhsm == NULL) {
        chemins[0] = getenv("CPS_STUB_SOFTHSM2");
        for (i = 0; module == NULL && i < sizeof(chemins) / sizeof(chemins[0]); i++) {
            if (chemins[i] != NULL && chemins[i][0] != '\0') {
                module = dlopen(chemins[i], RTLD_NOW | RTLD_LOCAL);
            }
        }
        if (module == NULL || (getFunctionList = (CK_RV (*)(CK_FUNCTION_LIST **)) dlsym(module, "C_GetFunctionList")) == NULL) {
            return CKR_GENERAL_ERROR;
        }
        if ((rv = getFunctionList(&softhsm)) != CKR_OK) {
            return rv;
        }
        liste = *softhsm;
        liste.C_GetFunctionList = C_GetFunctionList;
        liste.C_GetSlotList = cps_GetSlotList;
    }
    *ppFunctionList = &liste;
    return CKR_OK;
}
