package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.enums.Module;
import com.welnovia.areafse.commons.enums.NomFonction;
import com.welnovia.areafse.commons.exception.GroupeAbsentException;
import com.welnovia.areafse.commons.exception.ZoneMemoireSsvException;
import com.welnovia.areafse.connect.fsv.jna.LibSGD;
import com.welnovia.areafse.connect.util.ErrorLabels;
import com.sun.jna.Native;
import com.sun.jna.NativeLong;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.NativeLongByReference;

import java.nio.charset.Charset;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Accès statique à la mémoire SGD (bibliothèque native sgd) : réservation des sessions, écriture
 * des groupes et champs lus par le SSV et les STS, relecture des groupes qu'ils renvoient. Chaque
 * code retour est réduit à ses 16 bits de poids faible ; un groupe, une occurrence ou un champ
 * absent lève GroupeAbsentException, tout autre code une ZoneMemoireSsvException portant le libellé
 * d'erreur.
 */
public final class SgdNative {

    private static final Logger LOG = LoggerFactory.getLogger(SgdNative.class.getName());
    /**
     * Every SGD error is written both to the class log and to the shared "FSV" log.
     */
    private static final Logger FSV_LOG = LoggerFactory.getLogger("FSV");

    /** Code SGD : plus de groupe suivant, ou groupe ou occurrence absent de la zone. */
    private static final int GROUPE_ABSENT = 0xF804;
    /** Code SGD : champ absent de l'occurrence. */
    private static final int CHAMP_ABSENT = 0xF805;
    /** Code SGD : tampon trop petit, la taille de la valeur est renvoyée dans la taille. */
    private static final int TAILLE_INSUFFISANTE = 0xF806;
    /** Taille du premier tampon des lectures de longueur inconnue. */
    private static final int TAILLE_INITIALE = 1024;

    private SgdNative() {
    }

    /**
     * Réserve une session SGD de la taille donnée (0 : taille par défaut) et renvoie son numéro.
     */
    public static int reserveSession(long size) {
        IntByReference idSession = new IntByReference();
        // verifier throws before the value is read, so a failed reservation never returns an id.
        verifier(LibSGD.INSTANCE.SGD_ReserverSession(new NativeLong(size), idSession), NomFonction.SGD_RESERVER_SESS);
        return idSession.getValue();
    }

    public static void releaseSession(int session) {
        verifier(LibSGD.INSTANCE.SGD_LibererSession(session), NomFonction.SGD_LIBERER_SESS);
    }

    /**
     * Ouvre une nouvelle occurrence du groupe ; les champs ajoutés ensuite la remplissent dans
     * l'ordre.
     */
    public static void addGroup(int session, int group) {
        verifier(LibSGD.INSTANCE.SGD_AjouterGroupe(session, group), NomFonction.SGD_AJOUTER_GROUPE);
    }

    /**
     * Ajoute un champ texte au groupe courant ; null ajoute un champ vide.
     */
    public static void addField(int session, String value) {
        verifier(LibSGD.INSTANCE.SGD_AjouterChamp(session, value), NomFonction.SGD_AJOUTER_CHAMP);
    }

    public static void addBinaryField(int session, byte[] value, long length) {
        verifier(LibSGD.INSTANCE.SGD_AjouterChampBin(session, value, new NativeLong(length)), NomFonction.SGD_AJOUTER_CHAMP_BIN);
    }

    public static void addBinaryFieldByLength(int session, byte[] value, int length) {
        addBinaryField(session, value, length);
    }

    /**
     * Renvoie la position du groupe qui suit current dans la zone ((0, 0) : premier groupe).
     * @throws GroupeAbsentException s'il n'y a plus de groupe
     */
    static GroupPosition readNextGroup(int session, GroupPosition current) {
        IntByReference nextGroup = new IntByReference();
        IntByReference nextOccurrence = new IntByReference();
        // When there is no next group the code is GROUPE_ABSENT, which readArls uses as its end of
        // loop.
        verifier(LibSGD.INSTANCE.SGD_LireGroupeSuivant(session, current.getGroup(), current.getOccurrence(), nextGroup, nextOccurrence),
                NomFonction.SGD_LIRE_GROUPE_SUIVANT);
        return new GroupPosition(nextGroup.getValue(), nextOccurrence.getValue());
    }

    /**
     * Lit un champ texte d'au plus maxLength caractères.
     * @throws GroupeAbsentException si l'occurrence ou le champ est absent
     */
    static String readField(int session, GroupPosition position, int field, long maxLength) {
        // One byte beyond maxLength leaves room for the terminating zero. The cast assumes
        // maxLength fits in an int.
        byte[] buffer = new byte[(int) maxLength + 1];
        // size is in and out: the buffer capacity on entry, the length written on return.
        NativeLongByReference size = new NativeLongByReference(new NativeLong(buffer.length));
        verifier(LibSGD.INSTANCE.SGD_LireChamp(session, position.getGroup(), position.getOccurrence(), field, buffer, size),
                NomFonction.SGD_LIRE_CHAMP);
        // texte stops at the first zero byte and never reads past the buffer, even if size reports
        // more.
        return texte(buffer, size.getValue().intValue());
    }

    /**
     * Lit un champ texte de longueur quelconque.
     */
    static String readFieldString(int session, GroupPosition position, int field) {
        byte[] buffer = new byte[TAILLE_INITIALE];
        NativeLongByReference size = new NativeLongByReference(new NativeLong(buffer.length));
        // Masked here because the raw code is compared directly. The second call's code is masked
        // later by verifier.
        int status = LibSGD.INSTANCE.SGD_LireChamp(session, position.getGroup(), position.getOccurrence(), field, buffer, size) & 0xFFFF;
        if (status == TAILLE_INSUFFISANTE) {
            // size now holds the value's length. For example, 1500 gives a buffer of 1501 with
            // room for the terminator. There is only one retry: a second TAILLE_INSUFFISANTE
            // reaches verifier and fails.
            buffer = new byte[size.getValue().intValue() + 1];
            size.setValue(new NativeLong(buffer.length));
            status = LibSGD.INSTANCE.SGD_LireChamp(session, position.getGroup(), position.getOccurrence(), field, buffer, size);
        }
        verifier(status, NomFonction.SGD_LIRE_CHAMP);
        return texte(buffer, size.getValue().intValue());
    }

    /**
     * Lit un champ binaire de longueur quelconque.
     */
    static byte[] readFieldBytes(int session, GroupPosition position, int field) {
        byte[] buffer = new byte[TAILLE_INITIALE];
        NativeLongByReference size = new NativeLongByReference(new NativeLong(buffer.length));
        int status = LibSGD.INSTANCE.SGD_LireChampBin(session, position.getGroup(), position.getOccurrence(), field, buffer, size) & 0xFFFF;
        if (status == TAILLE_INSUFFISANTE) {
            // A binary value needs no terminator, so the buffer is exactly the announced size.
            buffer = new byte[size.getValue().intValue()];
            size.setValue(new NativeLong(buffer.length));
            status = LibSGD.INSTANCE.SGD_LireChampBin(session, position.getGroup(), position.getOccurrence(), field, buffer, size);
        }
        verifier(status, NomFonction.SGD_LIRE_CHAMP_BIN);
        // Trimmed to the number of bytes actually written.
        return Arrays.copyOf(buffer, size.getValue().intValue());
    }

    /**
     * Lit un champ binaire d'au plus length octets.
     */
    static byte[] readBinaryField(int session, GroupPosition position, int field, int length) {
        // A value longer than length comes back as TAILLE_INSUFFISANTE, which verifier turns into
        // ZoneMemoireSsvException rather than truncating.
        byte[] buffer = new byte[length];
        NativeLongByReference size = new NativeLongByReference(new NativeLong(length));
        verifier(LibSGD.INSTANCE.SGD_LireChampBin(session, position.getGroup(), position.getOccurrence(), field, buffer, size),
                NomFonction.SGD_LIRE_CHAMP_BIN);
        return Arrays.copyOf(buffer, size.getValue().intValue());
    }

    /**
     * Decodes with JNA's default string encoding, the one JNA also uses for String arguments such
     * as addField.
     */
    private static String texte(byte[] buffer, int length) {
        int fin = Math.min(length, buffer.length);
        for (int i = 0; i < fin; i++) {
            if (buffer[i] == 0) {
                fin = i;
                break;
            }
        }
        return new String(buffer, 0, fin, Charset.forName(Native.getDefaultStringEncoding()));
    }

    /**
     * Code nul : rien ; groupe absent : GroupeAbsentException ; sinon ZoneMemoireSsvException avec
     * le libellé de l'erreur.
     */
    private static void verifier(int rawCode, NomFonction fonction) {
        // Only the low 16 bits carry the code. For example, 0x0001F804 is handled as GROUPE_ABSENT
        // (0xF804).
        int status = rawCode & 0xFFFF;
        if (status == 0) {
            return;
        }
        // Both absences raise the same exception, so callers treat a missing field like missing
        // data.
        if (status == GROUPE_ABSENT || status == CHAMP_ABSENT) {
            throw new GroupeAbsentException(fonction.name());
        }
        String message = ErrorLabels.getInstance().getErrorMessage(status, fonction, Module.SGD);
        LOG.warn(message);
        FSV_LOG.warn(message);
        throw new ZoneMemoireSsvException(message);
    }
}
