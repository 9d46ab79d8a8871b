/*
 * Stand-in for the header of the SESAM-Vitale SGD library (libsgdlux64.so): the SGD functions
 * that the AreaFSE Java side (fsv/jna/LibSGD) and the SSV/STS stand-ins call, and the status
 * codes of this stand-in. Built by stubs/fsv/pom.xml with gcc.
 */
#ifndef SGD_STUB_H
#define SGD_STUB_H

#include <wchar.h>

#define EXPORT __attribute__((visibility("default")))

/* Codes retour SGD du bouchon (valeurs sur 16 bits, lues en & 0xFFFF par le Java). */
#define SGD_OK                   0
#define SGD_ERR_SESSION     0xF801  /* 63489 : session inconnue ou non réservée */
#define SGD_ERR_PLUS_SESSION 0xF802 /* 63490 : plus de session disponible */
#define SGD_ERR_SANS_GROUPE 0xF803  /* 63491 : champ ajouté sans groupe ouvert */
#define SGD_ERR_GROUPE      0xF804  /* 63492 : groupe/occurrence absent ou fin de zone */
#define SGD_ERR_CHAMP       0xF805  /* 63493 : champ absent dans le groupe */
#define SGD_ERR_TAILLE      0xF806  /* 63494 : buffer trop petit (taille nécessaire rendue) */
#define SGD_ERR_PARAMETRE   0xF807  /* 63495 : paramètre invalide ou mémoire insuffisante */

EXPORT int SGD_ReserverSession(long taille, int *idSession);
EXPORT int SGD_LibererSession(int idSession);
EXPORT int SGD_AjouterGroupe(int idSession, int idGroupe);
EXPORT int SGD_AjouterChamp(int idSession, const char *valeur);
EXPORT int SGD_AjouterChampBin(int idSession, const unsigned char *buffer, long taille);
EXPORT int SGD_LireGroupeSuivant(int idSession, int idGroupeCourant, int occurrence, int *idGroupeSuivant, int *occurrenceSuivante);
EXPORT int SGD_LireChamp(int idSession, int idGroupe, int occurrence, int idChamp, char *valeur, long *taille);
EXPORT int SGD_LireChampBin(int idSession, int idGroupe, int occurrence, int idChamp, unsigned char *buffer, long *taille);

/* Hors API : vide une session de ses groupes (les SSV/STS remplacent l'entrée par leur sortie). */
EXPORT int sgdstub_ViderSession(int idSession);

#endif
