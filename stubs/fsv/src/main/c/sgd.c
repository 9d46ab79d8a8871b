/*
 * Stand-in for libsgdlux64.so, the SGD library of the SESAM-Vitale FSV (GIE SESAM-Vitale), which
 * cannot be had on this machine. SGD is the data store through which AreaFSE (fsv/jna/LibSGD,
 * fsvwriter/SgdNative) exchanges data with the SSV and STS libraries: sessions holding, in write
 * order, groups (numbered, with an occurrence per number) made of fields (text or binary).
 * This stand-in keeps them in memory and returns them for real; the SSV/STS stand-ins
 * (ssv.c, sts.c) read and write the same sessions through these functions.
 */
#include <pthread.h>
#include <stdlib.h>
#include <string.h>

#include "sgd.h"

#define NB_SESSIONS 256

typedef struct {
    unsigned char *valeur;
    long taille;
} Champ;

typedef struct {
    int id;
    int occurrence;
    int nbChamps;
    Champ *champs;
} Groupe;

typedef struct {
    int reservee;
    int nbGroupes;
    Groupe *groupes;
} Session;

/* Sessions 1 à NB_SESSIONS (l'indice 0 n'est jamais rendu). */
static Session sessions[NB_SESSIONS + 1];
static pthread_mutex_t verrou = PTHREAD_MUTEX_INITIALIZER;

static Session *session(int id)
{
    if (id < 1 || id > NB_SESSIONS || !sessions[id].reservee) {
        return NULL;
    }
    return &sessions[id];
}

static void vider(Session *s)
{
    for (int g = 0; g < s->nbGroupes; g++) {
        for (int c = 0; c < s->groupes[g].nbChamps; c++) {
            free(s->groupes[g].champs[c].valeur);
        }
        free(s->groupes[g].champs);
    }
    free(s->groupes);
    s->groupes = NULL;
    s->nbGroupes = 0;
}

static Groupe *groupe(Session *s, int id, int occurrence)
{
    for (int g = 0; g < s->nbGroupes; g++) {
        if (s->groupes[g].id == id && s->groupes[g].occurrence == occurrence) {
            return &s->groupes[g];
        }
    }
    return NULL;
}

static int ajouterChamp(int idSession, const unsigned char *valeur, long taille)
{
    int ret = SGD_OK;
    pthread_mutex_lock(&verrou);
    Session *s = session(idSession);
    if (s == NULL) {
        ret = SGD_ERR_SESSION;
    } else if (s->nbGroupes == 0) {
        ret = SGD_ERR_SANS_GROUPE;
    } else if (taille < 0 || (taille > 0 && valeur == NULL)) {
        ret = SGD_ERR_PARAMETRE;
    } else {
        Groupe *g = &s->groupes[s->nbGroupes - 1];
        Champ *champs = realloc(g->champs, (g->nbChamps + 1) * sizeof(Champ));
        unsigned char *copie = malloc(taille + 1);
        if (champs == NULL || copie == NULL) {
            free(copie);
            if (champs != NULL) {
                g->champs = champs;
            }
            ret = SGD_ERR_PARAMETRE;
        } else {
            if (taille > 0) {
                memcpy(copie, valeur, taille);
            }
            copie[taille] = 0;
            g->champs = champs;
            g->champs[g->nbChamps].valeur = copie;
            g->champs[g->nbChamps].taille = taille;
            g->nbChamps++;
        }
    }
    pthread_mutex_unlock(&verrou);
    return ret;
}

/* Copie un champ ; *taille : capacité en entrée, longueur de la valeur en sortie. */
static int lireChamp(int idSession, int idGroupe, int occurrence, int idChamp, unsigned char *buffer, long *taille, int texte)
{
    int ret = SGD_OK;
    pthread_mutex_lock(&verrou);
    Session *s = session(idSession);
    Groupe *g = s == NULL ? NULL : groupe(s, idGroupe, occurrence);
    if (s == NULL) {
        ret = SGD_ERR_SESSION;
    } else if (taille == NULL) {
        ret = SGD_ERR_PARAMETRE;
    } else if (g == NULL) {
        ret = SGD_ERR_GROUPE;
    } else if (idChamp < 1 || idChamp > g->nbChamps) {
        ret = SGD_ERR_CHAMP;
    } else {
        Champ *c = &g->champs[idChamp - 1];
        if (buffer == NULL) {
            *taille = c->taille;
        } else if (c->taille > *taille) {
            *taille = c->taille;
            ret = SGD_ERR_TAILLE;
        } else {
            memcpy(buffer, c->valeur, c->taille);
            if (texte && c->taille < *taille) {
                buffer[c->taille] = 0;
            }
            *taille = c->taille;
        }
    }
    pthread_mutex_unlock(&verrou);
    return ret;
}

EXPORT int SGD_ReserverSession(long taille, int *idSession)
{
    (void) taille;
    if (idSession == NULL) {
        return SGD_ERR_PARAMETRE;
    }
    int ret = SGD_ERR_PLUS_SESSION;
    pthread_mutex_lock(&verrou);
    for (int id = 1; id <= NB_SESSIONS; id++) {
        if (!sessions[id].reservee) {
            sessions[id].reservee = 1;
            sessions[id].nbGroupes = 0;
            sessions[id].groupes = NULL;
            *idSession = id;
            ret = SGD_OK;
            break;
        }
    }
    pthread_mutex_unlock(&verrou);
    return ret;
}

EXPORT int SGD_LibererSession(int idSession)
{
    int ret = SGD_OK;
    pthread_mutex_lock(&verrou);
    Session *s = session(idSession);
    if (s == NULL) {
        ret = SGD_ERR_SESSION;
    } else {
        vider(s);
        s->reservee = 0;
    }
    pthread_mutex_unlock(&verrou);
    return ret;
}

EXPORT int sgdstub_ViderSession(int idSession)
{
    int ret = SGD_OK;
    pthread_mutex_lock(&verrou);
    Session *s = session(idSession);
    if (s == NULL) {
        ret = SGD_ERR_SESSION;
    } else {
        vider(s);
    }
    pthread_mutex_unlock(&verrou);
    return ret;
}

EXPORT int SGD_AjouterGroupe(int idSession, int idGroupe)
{
    int ret = SGD_OK;
    pthread_mutex_lock(&verrou);
    Session *s = session(idSession);
    Groupe *groupes = NULL;
    if (s == NULL) {
        ret = SGD_ERR_SESSION;
    } else if (idGroupe <= 0) {
        ret = SGD_ERR_PARAMETRE;
    } else if ((groupes = realloc(s->groupes, (s->nbGroupes + 1) * sizeof(Groupe))) == NULL) {
        ret = SGD_ERR_PARAMETRE;
    } else {
        int occurrence = 1;
        for (int g = 0; g < s->nbGroupes; g++) {
            if (groupes[g].id == idGroupe) {
                occurrence++;
            }
        }
        s->groupes = groupes;
        s->groupes[s->nbGroupes].id = idGroupe;
        s->groupes[s->nbGroupes].occurrence = occurrence;
        s->groupes[s->nbGroupes].nbChamps = 0;
        s->groupes[s->nbGroupes].champs = NULL;
        s->nbGroupes++;
    }
    pthread_mutex_unlock(&verrou);
    return ret;
}

/* Une valeur NULL est un champ vide. */
EXPORT int SGD_AjouterChamp(int idSession, const char *valeur)
{
    return ajouterChamp(idSession, (const unsigned char *) valeur, valeur == NULL ? 0 : (long) strlen(valeur));
}

EXPORT int SGD_AjouterChampBin(int idSession, const unsigned char *buffer, long taille)
{
    return ajouterChamp(idSession, buffer, taille);
}

/* (0, 0) donne le premier groupe ; sinon le groupe écrit juste après (idGroupeCourant, occurrence). */
EXPORT int SGD_LireGroupeSuivant(int idSession, int idGroupeCourant, int occurrence, int *idGroupeSuivant, int *occurrenceSuivante)
{
    int ret = SGD_OK;
    pthread_mutex_lock(&verrou);
    Session *s = session(idSession);
    if (s == NULL) {
        ret = SGD_ERR_SESSION;
    } else if (idGroupeSuivant == NULL || occurrenceSuivante == NULL) {
        ret = SGD_ERR_PARAMETRE;
    } else {
        int suivant = -1;
        if (idGroupeCourant == 0) {
            suivant = 0;
        } else {
            for (int g = 0; g < s->nbGroupes; g++) {
                if (s->groupes[g].id == idGroupeCourant && s->groupes[g].occurrence == occurrence) {
                    suivant = g + 1;
                    break;
                }
            }
        }
        if (suivant < 0 || suivant >= s->nbGroupes) {
            *idGroupeSuivant = 0;
            *occurrenceSuivante = 0;
            ret = SGD_ERR_GROUPE;
        } else {
            *idGroupeSuivant = s->groupes[suivant].id;
            *occurrenceSuivante = s->groupes[suivant].occurrence;
        }
    }
    pthread_mutex_unlock(&verrou);
    return ret;
}

EXPORT int SGD_LireChamp(int idSession, int idGroupe, int occurrence, int idChamp, char *valeur, long *taille)
{
    return lireChamp(idSession, idGroupe, occurrence, idChamp, (unsigned char *) valeur, taille, 1);
}

EXPORT int SGD_LireChampBin(int idSession, int idGroupe, int occurrence, int idChamp, unsigned char *buffer, long *taille)
{
    return lireChamp(idSession, idGroupe, occurrence, idChamp, buffer, taille, 0);
}
