/*
 * Stand-in for libssvlux64.so, the SSV library of the SESAM-Vitale FSV (GIE SESAM-Vitale) and
 * the card readers behind it, which cannot be had on this machine. It exports the SSV_/SIS_
 * functions that AreaFSE calls (fsv/jna/LibSSV through fsvwriter/SsvGateway) and exchanges its
 * data through the SGD sessions of the SGD stand-in (sgd.c):
 *  - SIS_LireCartePS / SIS_LireDroitsVitale write the groups of the card inserted in the reader,
 *    taken from the card file cartes.txt next to the sesam.ini given to SSV_InitLIB2 (a CPS is
 *    looked up by its PS resource name, a Vitale card by the reader resource name);
 *  - SIS_FormaterFactures, SIS_SecuriserFacture, SIS_FormaterLot, SIS_FormaterFichier and
 *    SIS_TraduireARL replace the input groups of the session by the output groups the Java parsers
 *    read, built from those input groups (contents are 128-byte records of simulated data);
 *  - SIS_LireConfig describes a simulated reader, the reader clock is the machine clock.
 * Codes retour propres au bouchon : voir les #define SSV_* ci-dessous et l'en-tête de cartes.txt.
 */
#include <limits.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <time.h>

#include "sgd.h"

#define SSV_ERR_LECTEUR          0xF101  /* 61697 : ressource lecteur inconnue (absente de cartes.txt) */
#define SSV_ERR_CARTE_ABSENTE    0xF102  /* 61698 : pas de carte de ce type dans le lecteur */
#define SSV_ERR_SESAM_INI        0xF6F0  /* 63216 : fichier sesam.ini inaccessible */
#define SSV_DEJA_INITIALISEE     0xF6F2  /* 63218 : bibliothèque déjà initialisée (toléré) */
#define SSV_ERR_NON_INITIALISEE  0xF690  /* 63120 : bibliothèque non initialisée */
#define SSV_ERR_DONNEES          0xF710  /* 63248 : données d'entrée absentes ou incomplètes */
#define SSV_CODE_PORTEUR_ABSENT  0xFF21  /* 65313 : code porteur absent */
#define SSV_ERR_CODE_PORTEUR     0xFF22  /* 65314 : code porteur faux */

#define TAILLE_ENREG 128
#define VERSION_CDC "1.40.14"
#define TYPE_FLUX "T"

static char repConf[PATH_MAX];
static int initialisee = 0;
static time_t decalageDate = 0;

/* ---------- tampon extensible ---------- */

typedef struct {
    unsigned char *d;
    long n;
    long cap;
} Tampon;

static void ajouter(Tampon *t, const void *donnees, long n)
{
    if (t->n + n + 1 > t->cap) {
        long cap = (t->n + n + 1) * 2;
        unsigned char *d = realloc(t->d, cap);
        if (d == NULL) {
            return;
        }
        t->d = d;
        t->cap = cap;
    }
    memcpy(t->d + t->n, donnees, n);
    t->n += n;
    t->d[t->n] = 0;
}

static void ajouterTexte(Tampon *t, const char *texte)
{
    ajouter(t, texte, (long) strlen(texte));
}

/* Ajoute un ou plusieurs enregistrements de 128 octets complétés par des espaces. */
static void ajouterEnregistrements(Tampon *t, const unsigned char *donnees, long n)
{
    ajouter(t, donnees, n);
    while (n == 0 || n % TAILLE_ENREG != 0) {
        ajouter(t, " ", 1);
        n++;
    }
}

/* Texte de longueur fixe : tronqué ou complété par des espaces. */
static void ajouterFixe(Tampon *t, const char *texte, int longueur)
{
    int n = (int) strlen(texte);
    ajouter(t, texte, n < longueur ? n : longueur);
    for (; n < longueur; n++) {
        ajouter(t, " ", 1);
    }
}

/* ---------- lecture de la session ---------- */

/* Copie allouée d'un champ (texte ou binaire) ; "" si absent. */
static char *champ(int session, int groupe, int occurrence, int numero, long *taille)
{
    long n = 0;
    char *valeur;
    if (SGD_LireChampBin(session, groupe, occurrence, numero, NULL, &n) != SGD_OK || (valeur = malloc(n + 1)) == NULL) {
        if (taille != NULL) {
            *taille = 0;
        }
        return strdup("");
    }
    SGD_LireChampBin(session, groupe, occurrence, numero, (unsigned char *) valeur, &n);
    valeur[n] = 0;
    if (taille != NULL) {
        *taille = n;
    }
    return valeur;
}

static int groupePresent(int session, int groupe)
{
    long n = 0;
    return SGD_LireChampBin(session, groupe, 1, 1, NULL, &n) == SGD_OK;
}

/* Premier champ non vide parmi (groupe, champ) ; copie allouée. */
static char *premierChamp(int session, const int (*candidats)[2], int nb)
{
    for (int i = 0; i < nb; i++) {
        char *v = champ(session, candidats[i][0], 1, candidats[i][1], NULL);
        if (*v) {
            return v;
        }
        free(v);
    }
    return strdup("");
}

/* Une ligne "gggg/o:champ;champ;..." par groupe de la session (binaire non imprimable en hexa). */
static int decrireGroupes(int session, Tampon *contenu)
{
    int groupe = 0, occurrence = 0, nb = 0;
    while (SGD_LireGroupeSuivant(session, groupe, occurrence, &groupe, &occurrence) == SGD_OK) {
        Tampon ligne = {0};
        char entete[32];
        snprintf(entete, sizeof(entete), "%04d/%d:", groupe, occurrence);
        ajouterTexte(&ligne, entete);
        for (int numero = 1;; numero++) {
            long n = 0;
            if (SGD_LireChampBin(session, groupe, occurrence, numero, NULL, &n) != SGD_OK) {
                break;
            }
            char *v = champ(session, groupe, occurrence, numero, &n);
            int imprimable = 1;
            for (long i = 0; i < n; i++) {
                if ((unsigned char) v[i] < 0x20 || v[i] == ';') {
                    imprimable = 0;
                }
            }
            if (numero > 1) {
                ajouterTexte(&ligne, ";");
            }
            if (imprimable) {
                ajouter(&ligne, v, n);
            } else {
                ajouterTexte(&ligne, "x:");
                for (long i = 0; i < n; i++) {
                    char hexa[3];
                    snprintf(hexa, sizeof(hexa), "%02X", (unsigned char) v[i]);
                    ajouterTexte(&ligne, hexa);
                }
            }
            free(v);
        }
        ajouterEnregistrements(contenu, ligne.d, ligne.n);
        free(ligne.d);
        nb++;
    }
    return nb;
}

/* ---------- fichier des cartes ---------- */

typedef struct {
    int ressourceConnue;
    int trouvee;
    int retour;
    char codePorteur[64];
} Carte;

static char *nettoyer(char *ligne)
{
    while (*ligne == ' ' || *ligne == '\t') {
        ligne++;
    }
    size_t n = strlen(ligne);
    while (n > 0 && (ligne[n - 1] == '\n' || ligne[n - 1] == '\r' || ligne[n - 1] == ' ' || ligne[n - 1] == '\t')) {
        ligne[--n] = 0;
    }
    return ligne;
}

/* Champs séparés par '|' ; "x:" suivi d'hexadécimal = champ binaire. */
static void ecrireGroupe(int session, int groupe, char *champs)
{
    SGD_AjouterGroupe(session, groupe);
    for (char *debut = champs;;) {
        char *fin = strchr(debut, '|');
        if (fin != NULL) {
            *fin = 0;
        }
        if (strncmp(debut, "x:", 2) == 0) {
            unsigned char octets[512];
            long n = 0;
            for (char *h = debut + 2; h[0] && h[1] && n < (long) sizeof(octets); h += 2) {
                unsigned int o;
                sscanf(h, "%2x", &o);
                octets[n++] = (unsigned char) o;
            }
            SGD_AjouterChampBin(session, octets, n);
        } else {
            SGD_AjouterChamp(session, debut);
        }
        if (fin == NULL) {
            break;
        }
        debut = fin + 1;
    }
}

/*
 * Parcourt cartes.txt : renseigne la carte [type ressource] et, si session > 0, écrit ses groupes.
 * Si type est NULL, écrit pour chaque carte un groupe 67 (lecteur PC/SC) dans la session.
 */
static int parcourirCartes(const char *type, const char *ressource, int session, Carte *carte)
{
    char chemin[PATH_MAX + 16];
    char tampon[8192];
    snprintf(chemin, sizeof(chemin), "%s/cartes.txt", repConf);
    FILE *f = fopen(chemin, "r");
    memset(carte, 0, sizeof(*carte));
    if (f == NULL) {
        return -1;
    }
    int dedans = 0;
    while (fgets(tampon, sizeof(tampon), f) != NULL) {
        char *ligne = nettoyer(tampon);
        if (*ligne == 0 || *ligne == '#') {
            continue;
        }
        if (*ligne == '[') {
            char *fin = strrchr(ligne, ']');
            char *espace = strchr(ligne, ' ');
            dedans = 0;
            if (fin == NULL || espace == NULL || espace > fin) {
                continue;
            }
            *fin = 0;
            *espace = 0;
            char *nom = nettoyer(espace + 1);
            if (type == NULL) {
                SGD_AjouterGroupe(session, 67);
                SGD_AjouterChamp(session, nom);
                SGD_AjouterChamp(session, strcasecmp(ligne + 1, "CPS") == 0 ? "1" : "2");
            } else if (strcmp(nom, ressource) == 0) {
                carte->ressourceConnue = 1;
                if (strcasecmp(ligne + 1, type) == 0) {
                    dedans = 1;
                    carte->trouvee = 1;
                }
            }
            continue;
        }
        if (!dedans) {
            continue;
        }
        char *egal = strchr(ligne, '=');
        if (egal == NULL) {
            continue;
        }
        *egal = 0;
        char *cle = nettoyer(ligne);
        if (strcasecmp(cle, "codePorteur") == 0) {
            snprintf(carte->codePorteur, sizeof(carte->codePorteur), "%s", nettoyer(egal + 1));
        } else if (strcasecmp(cle, "retour") == 0) {
            carte->retour = atoi(egal + 1);
        } else if (session > 0 && atoi(cle) > 0) {
            ecrireGroupe(session, atoi(cle), egal + 1);
        }
    }
    fclose(f);
    return 0;
}

/* Contrôle la présence de la carte (et son code porteur si controleCode) ; écrit ses groupes si session > 0. */
static int lireCarte(const char *type, const char *ressource, int controleCode, const char *codePorteur, int session)
{
    Carte carte;
    if (!initialisee) {
        return SSV_ERR_NON_INITIALISEE;
    }
    if (ressource == NULL) {
        ressource = "";
    }
    if (parcourirCartes(type, ressource, 0, &carte) != 0 || !carte.ressourceConnue) {
        return SSV_ERR_LECTEUR;
    }
    if (!carte.trouvee) {
        return SSV_ERR_CARTE_ABSENTE;
    }
    if (controleCode && carte.codePorteur[0]) {
        if (codePorteur == NULL || *codePorteur == 0) {
            return SSV_CODE_PORTEUR_ABSENT;
        }
        if (strcmp(codePorteur, carte.codePorteur) != 0) {
            return SSV_ERR_CODE_PORTEUR;
        }
    }
    if (session > 0) {
        parcourirCartes(type, ressource, session, &carte);
    }
    return carte.retour;
}

/* La CPS se lit sur la ressource PS, ou sur la ressource lecteur si aucune n'est donnée. */
static const char *ressourcePs(const char *nomRessPs, const char *nomRessLect)
{
    return nomRessPs != NULL && *nomRessPs ? nomRessPs : nomRessLect;
}

static int verifierCps(const char *nomRessPs, const char *nomRessLect, const char *codePorteur)
{
    int ret = lireCarte("CPS", ressourcePs(nomRessPs, nomRessLect), 1, codePorteur, 0);
    return ret == SSV_ERR_LECTEUR || ret == SSV_ERR_CARTE_ABSENTE || ret == SSV_ERR_NON_INITIALISEE
            || ret == SSV_CODE_PORTEUR_ABSENT || ret == SSV_ERR_CODE_PORTEUR ? ret : 0;
}

/* ---------- fonctions de la bibliothèque ---------- */

EXPORT int SSV_InitLIB2(const char *sesamIni)
{
    FILE *f = sesamIni == NULL ? NULL : fopen(sesamIni, "r");
    if (f == NULL) {
        return SSV_ERR_SESAM_INI;
    }
    fclose(f);
    snprintf(repConf, sizeof(repConf), "%s", sesamIni);
    char *separateur = strrchr(repConf, '/');
    if (separateur != NULL) {
        *separateur = 0;
    } else {
        strcpy(repConf, ".");
    }
    if (initialisee) {
        return SSV_DEJA_INITIALISEE;
    }
    initialisee = 1;
    return 0;
}

EXPORT int SSV_TermLIB(void)
{
    if (!initialisee) {
        return SSV_ERR_NON_INITIALISEE;
    }
    initialisee = 0;
    return 0;
}

EXPORT int SIS_InitTrace(const char *repertoire, const char *mode, int module, wchar_t niveau)
{
    (void) repertoire; (void) mode; (void) module; (void) niveau;
    return 0;
}

EXPORT int SIS_LireCartePS(const char *nomRessPs, const char *nomRessLect, const char *codePorteur, int session)
{
    if (sgdstub_ViderSession(session) != SGD_OK) {
        return SGD_ERR_SESSION;
    }
    return lireCarte("CPS", ressourcePs(nomRessPs, nomRessLect), 1, codePorteur, session);
}

EXPORT int SIS_LireDroitsVitale(const char *nomRessPs, const char *nomRessLect, const char *codePorteur, const char *dateConsultation, int session)
{
    (void) nomRessPs; (void) codePorteur; (void) dateConsultation;
    if (sgdstub_ViderSession(session) != SGD_OK) {
        return SGD_ERR_SESSION;
    }
    return lireCarte("VITALE", nomRessLect, 0, NULL, session);
}

static void ecrireFacture(int session, int groupe, const char *complement, int longueurMax, const Tampon *contenu)
{
    char c[128];
    snprintf(c, sizeof(c), "%.*s", longueurMax, complement);
    SGD_AjouterGroupe(session, groupe);
    SGD_AjouterChamp(session, c);
    SGD_AjouterChampBin(session, contenu->d, contenu->n);
}

/* Flux '1' FSE, '2' DRE, '3' les deux ; mode '4' (désynchronisé) : groupes 151/161 sans CPS, sinon 150/160. */
EXPORT int SIS_FormaterFactures(const char *nomRessPs, const char *nomRessLect, const char *codePorteur, wchar_t typeFlux, wchar_t modeSecur,
                                int session)
{
    static const int destAmo[][2] = {{1310, 1}, {101, 10}};
    static const int caisseAmo[][2] = {{1310, 2}, {101, 11}};
    static const int centreAmo[][2] = {{1310, 3}, {101, 12}};
    static const int organismeAmc[][2] = {{1321, 2}, {109, 1}, {107, 1}};
    if (!initialisee) {
        return SSV_ERR_NON_INITIALISEE;
    }
    int desynchro = modeSecur == L'4';
    if (!desynchro) {
        int ret = verifierCps(nomRessPs, nomRessLect, codePorteur);
        if (ret != 0) {
            return ret;
        }
    }
    Tampon groupes = {0}, fse = {0}, dre = {0};
    char entete[TAILLE_ENREG + 1];
    if (decrireGroupes(session, &groupes) == 0) {
        return SSV_ERR_DONNEES;
    }
    snprintf(entete, sizeof(entete), "FSE SIMULEE (stubs/fsv) FLUX %lc MODE %lc", (wint_t) typeFlux, (wint_t) modeSecur);
    ajouterEnregistrements(&fse, (unsigned char *) entete, (long) strlen(entete));
    ajouter(&fse, groupes.d, groupes.n);
    entete[0] = 'D'; entete[1] = 'R'; entete[2] = 'E';
    ajouterEnregistrements(&dre, (unsigned char *) entete, (long) strlen(entete));
    ajouter(&dre, groupes.d, groupes.n);

    /*
     * Complément : organisme destinataire (critère de mise en lot), sur 14 caractères comme le lisent
     * MiseEnFichierService et LotDao : 6 zéros, régime (positions 6-7), caisse (8-10), puis les
     * 3 derniers caractères du centre (11-13, hors du numéro de destinataire du fichier).
     */
    char *regime = premierChamp(session, destAmo, 2);
    char *caisse = premierChamp(session, caisseAmo, 2);
    char *centre = premierChamp(session, centreAmo, 2);
    char *amc = premierChamp(session, organismeAmc, 3);
    char complementFse[64], complementDre[64];
    size_t lgCentre = strlen(centre);
    snprintf(complementFse, sizeof(complementFse), "000000%-2.2s%-3.3s%-3.3s", regime, caisse, centre + (lgCentre > 3 ? lgCentre - 3 : 0));
    snprintf(complementDre, sizeof(complementDre), "%s", *amc ? amc : "AMC");

    sgdstub_ViderSession(session);
    if (typeFlux == L'1' || typeFlux == L'3') {
        ecrireFacture(session, desynchro ? 151 : 150, complementFse, desynchro ? 22 : 40, &fse);
    }
    if (typeFlux == L'2' || typeFlux == L'3') {
        ecrireFacture(session, desynchro ? 161 : 160, complementDre, desynchro ? 19 : 71, &dre);
    }
    free(regime); free(caisse); free(centre); free(amc);
    free(groupes.d); free(fse.d); free(dre.d);
    return 0;
}

/* Entrée : un groupe 150/151 (FSE) ou 160/161 (DRE) ; sortie : le groupe sécurisé 150 ou 160. */
EXPORT int SIS_SecuriserFacture(const char *nomRessPs, const char *nomRessLect, const char *codePorteur, char numLogSituation,
                                const char *idFacture, int session)
{
    (void) numLogSituation; (void) idFacture;
    int groupe = 0, occurrence = 0;
    if (!initialisee) {
        return SSV_ERR_NON_INITIALISEE;
    }
    int ret = verifierCps(nomRessPs, nomRessLect, codePorteur);
    if (ret != 0) {
        return ret;
    }
    if (SGD_LireGroupeSuivant(session, 0, 0, &groupe, &occurrence) != SGD_OK
            || (groupe != 150 && groupe != 151 && groupe != 160 && groupe != 161)) {
        return SSV_ERR_DONNEES;
    }
    Tampon contenu = {0};
    long n = 0;
    char *complement = champ(session, groupe, 1, 1, NULL);
    char *valeur = champ(session, groupe, 1, 2, &n);
    ajouter(&contenu, valeur, n);
    sgdstub_ViderSession(session);
    ecrireFacture(session, groupe < 160 ? 150 : 160, complement, groupe < 160 ? 40 : 71, &contenu);
    free(complement); free(valeur); free(contenu.d);
    return 0;
}

/* Entrée : groupes 7, 8, 6, 9 (lot FSE) ou 87, 88, 86, 89 (lot DRE) ; sortie : 10, 13, 11 ou 90, 93, 91. */
EXPORT int SIS_FormaterLot(const char *nomRessPs, const char *nomRessLect, const char *codePorteur, int session)
{
    if (!initialisee) {
        return SSV_ERR_NON_INITIALISEE;
    }
    int ret = verifierCps(nomRessPs, nomRessLect, codePorteur);
    if (ret != 0) {
        return ret;
    }
    int dre = groupePresent(session, 89);
    if (!dre && !groupePresent(session, 9)) {
        return SSV_ERR_DONNEES;
    }
    int gTitulaire = dre ? 88 : 8;
    long n = 0;
    char *typeEmet = champ(session, gTitulaire, 1, 6, NULL);
    char *numEmet = champ(session, gTitulaire, 1, 7, NULL);
    char *refLot = champ(session, gTitulaire, 1, 10, NULL);
    char *crl = champ(session, dre ? 86 : 6, 1, 1, NULL);
    char *factures = champ(session, dre ? 89 : 9, 1, 1, &n);
    Tampon contenu = {0};
    char enreg[TAILLE_ENREG + 1];
    snprintf(enreg, sizeof(enreg), "LOT %s SIMULE (stubs/fsv) EMETTEUR %s REF %s DEST %s", dre ? "DRE" : "FSE", numEmet, refLot, crl);
    ajouterEnregistrements(&contenu, (unsigned char *) enreg, (long) strlen(enreg));
    ajouter(&contenu, factures, n);
    snprintf(enreg, sizeof(enreg), "FIN LOT %s REF %s", dre ? "DRE" : "FSE", refLot);
    ajouterEnregistrements(&contenu, (unsigned char *) enreg, (long) strlen(enreg));

    char dest[16], adresse[24];
    sgdstub_ViderSession(session);
    if (!dre) {
        snprintf(enreg, sizeof(enreg), "%.30s", crl);
        SGD_AjouterGroupe(session, 10);
        SGD_AjouterChamp(session, enreg);
        snprintf(dest, sizeof(dest), "%.14s", crl);
        SGD_AjouterGroupe(session, 13);
        SGD_AjouterChamp(session, "1");
        SGD_AjouterChamp(session, typeEmet);
        SGD_AjouterChamp(session, numEmet);
        SGD_AjouterChamp(session, dest);
        SGD_AjouterChamp(session, refLot);
        SGD_AjouterChamp(session, TYPE_FLUX);
        SGD_AjouterChamp(session, VERSION_CDC);
        SGD_AjouterGroupe(session, 11);
        SGD_AjouterChampBin(session, contenu.d, contenu.n);
    } else {
        snprintf(enreg, sizeof(enreg), "%.64s", crl);
        SGD_AjouterGroupe(session, 90);
        SGD_AjouterChamp(session, enreg);
        snprintf(dest, sizeof(dest), "%.10s", crl);
        snprintf(adresse, sizeof(adresse), "dre.%.16s", crl);
        SGD_AjouterGroupe(session, 93);
        SGD_AjouterChamp(session, numEmet);
        SGD_AjouterChamp(session, dest);
        SGD_AjouterChamp(session, refLot);
        SGD_AjouterChamp(session, adresse);
        SGD_AjouterChamp(session, "simulation.rss.fr");
        SGD_AjouterChamp(session, TYPE_FLUX);
        SGD_AjouterChamp(session, VERSION_CDC);
        SGD_AjouterGroupe(session, 91);
        SGD_AjouterChampBin(session, contenu.d, contenu.n);
    }
    free(typeEmet); free(numEmet); free(refLot); free(crl); free(factures); free(contenu.d);
    return 0;
}

/* Entrée : groupes 10, 12, 14 (fichier FSE) ou 90, 92, 94 (fichier DRE) ; sortie : 20, 21 ou 25, 26. */
EXPORT int SIS_FormaterFichier(int session)
{
    if (!initialisee) {
        return SSV_ERR_NON_INITIALISEE;
    }
    int dre = groupePresent(session, 92);
    if (!dre && !groupePresent(session, 12)) {
        return SSV_ERR_DONNEES;
    }
    int gDates = dre ? 92 : 12, gEmet = dre ? 94 : 14;
    char *crf = champ(session, dre ? 90 : 10, 1, 1, NULL);
    char *date = champ(session, gDates, 1, 1, NULL);
    char *nomFic = champ(session, gDates, 1, 2, NULL);
    char *nbLot = champ(session, gDates, 1, 3, NULL);
    char *taille = champ(session, gDates, 1, 4, NULL);
    char *appli = champ(session, gDates, 1, 5, NULL);
    char *typeDest = champ(session, gDates, 1, 6, NULL);
    char *numDest = champ(session, gDates, 1, 7, NULL);
    char *typeEmet = champ(session, gEmet, 1, 1, NULL);
    char *numEmet = champ(session, gEmet, 1, 2, NULL);
    char *zoneMsg = champ(session, gEmet, 1, 3, NULL);
    Tampon type000 = {0}, type999 = {0};
    /* En-tête lu par CndaLotService (émetteur en 3 et 5, destinataire en 25 et 27, application en 47)
       et GenerateB2AnomaliesTask (version de la norme en 65, laissée à blanc ici). */
    ajouterFixe(&type000, "000", 3);
    ajouterFixe(&type000, typeEmet, 2);
    ajouterFixe(&type000, numEmet, 14);
    ajouterFixe(&type000, "", 6);
    ajouterFixe(&type000, typeDest, 2);
    ajouterFixe(&type000, numDest, 14);
    ajouterFixe(&type000, "", 6);
    ajouterFixe(&type000, appli, 2);
    ajouterFixe(&type000, nomFic, 16);
    ajouterFixe(&type000, "", 2);
    ajouterFixe(&type000, date, 12);
    ajouterFixe(&type000, crf, 30);
    ajouterFixe(&type000, zoneMsg, TAILLE_ENREG - 109);
    ajouterFixe(&type999, "999", 3);
    ajouterFixe(&type999, nomFic, 12);
    ajouterFixe(&type999, nbLot, 5);
    ajouterFixe(&type999, taille, 10);
    ajouterFixe(&type999, "", TAILLE_ENREG - 30);
    sgdstub_ViderSession(session);
    SGD_AjouterGroupe(session, dre ? 25 : 20);
    SGD_AjouterChamp(session, (char *) type000.d);
    SGD_AjouterGroupe(session, dre ? 26 : 21);
    SGD_AjouterChamp(session, (char *) type999.d);
    free(crf); free(date); free(nomFic); free(nbLot); free(taille); free(appli); free(typeDest); free(numDest); free(typeEmet); free(numEmet); free(zoneMsg);
    free(type000.d); free(type999.d);
    return 0;
}

/*
 * Entrée : groupe 30, champ 1 = contenu du fichier ARL, une ligne par ARL de 10 valeurs séparées
 * par ';' (refARL;dateARL;typeEmetLot;emetLot;destLot;refLot;dateLot;typeCodeTraitement;
 * codeTraitement;libTraitement). Sortie : une occurrence du groupe 31 par ligne.
 */
EXPORT int SIS_TraduireARL(int session)
{
    if (!initialisee) {
        return SSV_ERR_NON_INITIALISEE;
    }
    if (!groupePresent(session, 30)) {
        return SSV_ERR_DONNEES;
    }
    long n = 0;
    char *arl = champ(session, 30, 1, 1, &n);
    sgdstub_ViderSession(session);
    for (char *ligne = arl; ligne != NULL && ligne < arl + n;) {
        char *suite = strchr(ligne, '\n');
        if (suite != NULL) {
            *suite++ = 0;
        }
        ligne = nettoyer(ligne);
        if (*ligne) {
            SGD_AjouterGroupe(session, 31);
            char *valeur = ligne;
            for (int numero = 1; numero <= 10; numero++) {
                char *fin = valeur == NULL ? NULL : strchr(valeur, ';');
                if (fin != NULL) {
                    *fin = 0;
                }
                SGD_AjouterChamp(session, valeur == NULL ? "" : valeur);
                valeur = fin == NULL ? NULL : fin + 1;
            }
        }
        ligne = suite;
    }
    free(arl);
    return 0;
}

static void dateLecteur(char *valeur)
{
    time_t maintenant = time(NULL) + decalageDate;
    struct tm tm;
    localtime_r(&maintenant, &tm);
    strftime(valeur, 13, "%Y%m%d%H%M", &tm);
}

/* Groupes 60 (versions), 61 (lecteur), 64 (composants) et un 67 par carte de cartes.txt. */
EXPORT int SIS_LireConfig(int session)
{
    Carte carte;
    char date[13];
    if (!initialisee) {
        return SSV_ERR_NON_INITIALISEE;
    }
    if (sgdstub_ViderSession(session) != SGD_OK) {
        return SGD_ERR_SESSION;
    }
    dateLecteur(date);
    SGD_AjouterGroupe(session, 60);
    SGD_AjouterChamp(session, "0140");
    SGD_AjouterChamp(session, "0345");
    SGD_AjouterChamp(session, "0140");
    SGD_AjouterGroupe(session, 61);
    SGD_AjouterChamp(session, "SIMULATEUR");
    SGD_AjouterChamp(session, "LECTEUR SIMULE (stubs/fsv)");
    SGD_AjouterChamp(session, "SIMU-0001");
    SGD_AjouterChamp(session, "LX");
    SGD_AjouterChamp(session, "1");
    SGD_AjouterChamp(session, "PSS SIMULE");
    SGD_AjouterChamp(session, "0100");
    SGD_AjouterChamp(session, date);
    SGD_AjouterChamp(session, "0000");
    const char *composants[][2] = {{"SSV", "libssvlux64 (bouchon)"}, {"SGD", "libsgdlux64 (bouchon)"}, {"STS", "libstslux64 (bouchon)"}};
    for (int i = 0; i < 3; i++) {
        char id[4];
        snprintf(id, sizeof(id), "%03d", i + 1);
        SGD_AjouterGroupe(session, 64);
        SGD_AjouterChamp(session, id);
        SGD_AjouterChamp(session, composants[i][1]);
        SGD_AjouterChamp(session, VERSION_CDC);
    }
    parcourirCartes(NULL, "", session, &carte);
    return 0;
}

/* Date lecteur : AAAAMMJJHHMM (12 caractères + NUL). */
EXPORT int SIS_LireDateLecteur(const char *nomRessLect, char *valeur)
{
    (void) nomRessLect;
    if (!initialisee) {
        return SSV_ERR_NON_INITIALISEE;
    }
    dateLecteur(valeur);
    return 0;
}

/* Met l'horloge du lecteur à AAAAMMJJHHMM[SS] (mémorisée comme un écart avec l'horloge système). */
EXPORT int SIS_MajDateLecteur(const char *nomRessLect, const char *valeur)
{
    (void) nomRessLect;
    struct tm tm = {0};
    if (!initialisee) {
        return SSV_ERR_NON_INITIALISEE;
    }
    if (valeur == NULL || sscanf(valeur, "%4d%2d%2d%2d%2d", &tm.tm_year, &tm.tm_mon, &tm.tm_mday, &tm.tm_hour, &tm.tm_min) != 5) {
        return SSV_ERR_DONNEES;
    }
    tm.tm_year -= 1900;
    tm.tm_mon -= 1;
    tm.tm_isdst = -1;
    decalageDate = mktime(&tm) - time(NULL);
    return 0;
}

/* Chargement d'une application dans le lecteur (groupe 0x33 en entrée, exigé) : rien d'autre à faire ici. */
EXPORT int SIS_ChargerAppli(const char *nomRessLect, int session)
{
    (void) nomRessLect;
    if (!initialisee) {
        return SSV_ERR_NON_INITIALISEE;
    }
    if (!groupePresent(session, 0x33)) {
        return SSV_ERR_DONNEES;
    }
    return sgdstub_ViderSession(session) == SGD_OK ? 0 : SGD_ERR_SESSION;
}
