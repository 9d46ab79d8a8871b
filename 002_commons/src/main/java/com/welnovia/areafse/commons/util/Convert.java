package com.welnovia.areafse.commons.util;

import com.welnovia.areafse.commons.exception.NanException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe utilitaire de conversions et constantes utiles.
 */
public final class Convert {
    /**
     * Logger.
     */
    private static Logger logger = LoggerFactory.getLogger(Convert.class.getName());

    public static final byte SPACE = ' ';
    public static final byte ZERO = '0';

    /**
     * Fonction pour la conversion d'une chaîne issue d'un tableau de bytes. en entier
     * 
     * @param a_tab
     *            chaine a convertir
     * @return entier correspondant à la chaine
     * @exception NanException
     *                non numerique
     */
    public static int byteArrayToInt(byte[] a_tab) throws NanException {
        return byteArrayToInt(a_tab, 0, a_tab.length);
    }

    /**
     * Fonction pour la conversion d'une chaine issue d'un tableau de bytes en entier
     * 
     * @param a_tab
     *            chaine a convertir
     * @param a_taille
     *            taille du tableau
     * @return entier correspondant à la chaine
     * @exception NanException
     *                non numerique
     */
    public static int byteArrayToInt(byte[] a_tab, int a_taille) throws NanException {
        return byteArrayToInt(a_tab, 0, a_taille);
    }

    /**
     * Fonction pour la conversion d'une chaine issue d'un tableau de bytes en entier
     * 
     * @param a_tab
     *            chaine a convertir
     * @param a_debut
     *            debut du tableau
     * @param a_taille
     *            taille du tableau
     * @return entier correspondant à la chaine
     * @exception NanException
     *                non numerique
     */
    public static int byteArrayToInt(byte[] a_tab, int a_debut, int a_taille) throws NanException {
        int l_return = 0;
        // No check on the sum: more than 10 digits can overflow int silently and give a wrong or
        // negative value. A zero a_taille skips the loop and returns 0.
        for (int i = a_debut; i < a_debut + a_taille; i++) {
            // Only ASCII '0' to '9' are accepted: a sign, a space or a decimal point throws, so a
            // blank-padded field fails. The low nibble of '0'..'9' is the digit, e.g. '7' (0x37) &
            // 0xf = 7.
            if (a_tab[i] >= '0' && a_tab[i] <= '9')
                l_return = l_return * 10 + (a_tab[i] & 0xf);
            else {
                // The logged and thrown text covers the whole field, not just the bad byte, so the
                // faulty input is visible.
                logger.warn("Impossible de convertir en int : '{}'", new String(a_tab, a_debut, a_taille));
                throw new NanException("Impossible de convertir en int : '"
                        + new String(a_tab, a_debut, a_taille) + "'");
            }
        }
        return l_return;
    }

    /**
     * Fonction pour la conversion d'une chaine issue d'un tableau de bytes en entier.
     * 
     * @param a_tab
     *            chaine a convertir
     * @param a_debut
     *            debut du tableau
     * @param a_taille
     *            taille du tableau
     * @return entier correspondant à la chaine ou 0 si probleme (non numeric)
     */
    public static int byteArrayToIntOnErrorZero(byte[] a_tab, int a_debut, int a_taille) {
        int retour = 0;
        try
        {
            // Only NanException is caught: a range outside a_tab still throws an index exception.
            retour = byteArrayToInt(a_tab, a_debut, a_taille);
        }
        catch (final NanException e)
        {
            // on ne fait rien, on laissera donc 0 en résultat
        }
        // A field that is not numeric and a real "0" both give 0 here, so callers cannot tell them
        // apart.
        return retour;
    }

    /**
     * Fonction pour la conversion d'un entier en chaine.
     * 
     * @param a_int
     *            entier a convertir
     * @param a_taille
     *            taille de la chaine retournee
     * @return chaine correspondant a l'entier converti sur a_taille positions avec un padding "0"
     */
    public static byte[] intToByteArray(int a_int, int a_taille) {
        byte[] l_return = new byte[a_taille];
        for (int i = a_taille - 1; i >= 0; i--) {
            // The OR gives the digit character only for 0 to 9, so a negative a_int gives
            // non-digit bytes. Digits above a_taille are dropped: intToByteArray(12345, 3) gives
            // "345", (42, 4) gives "0042".
            l_return[i] = (byte) ('0' | (byte) (a_int % 10));
            a_int /= 10;
        }
        return l_return;
    }

    /**
     * Fonction pour la conversion d'une chaine issue d'un tableau de bytes en long
     * 
     * @param a_tab
     *            chaine a convertir
     * @return entier correspondant à la chaine
     * @exception NanException
     *                non numerique
     */
    public static long byteArrayToLong(byte[] a_tab) throws NanException {
        return byteArrayToLong(a_tab, 0, a_tab.length);
    }

    /**
     * Fonction pour la conversion d'une chaine issue d'un tableau de bytes en long
     * 
     * @param a_tab
     *            chaine a convertir
     * @param a_taille
     *            taille du tableau
     * @return long correspondant à la chaine
     * @exception NanException
     *                non numerique
     */
    public static long byteArrayToLong(byte[] a_tab, int a_taille) throws NanException {
        return byteArrayToLong(a_tab, 0, a_taille);
    }

    /**
     * Fonction pour la conversion d'une chaine issue d'un tableau de bytes en long.
     * 
     * @param a_tab
     *            chaine a convertir
     * @param a_debut
     *            debut du tableau
     * @param a_taille
     *            taille du tableau
     * @return long correspondant à la chaine
     * @exception NanException
     *                non numerique
     */
    public static long byteArrayToLong(byte[] a_tab, int a_debut, int a_taille) throws NanException {
        long l_return = 0L;
        for (int i = a_debut; i < a_debut + a_taille; i++) {
            // Same digit rule as the int version; overflow beyond 19 digits is not detected.
            if (a_tab[i] >= '0' && a_tab[i] <= '9')
                l_return = l_return * 10L + (a_tab[i] & 0xf);
            else {
                logger.warn("Impossible de convertir en long : '{}'", new String(a_tab, a_debut, a_taille));
                throw new NanException("Impossible de convertir en long : '"
                        + new String(a_tab, a_debut, a_taille) + "'");
            }
        }
        return l_return;
    }

    /**
     * Fonction pour la conversion d'une chaine issue d'un tableau de bytes en long et qui vaut 0 en cas de probleme.
     * 
     * @param a_tab
     *            chaine a convertir
     * @param a_debut
     *            debut du tableau
     * @param a_taille
     *            taille du tableau
     * @return long correspondant à la chaine ou 0 si probleme (non numeric)
     */
    public static long byteArrayToLongOnErrorZero(byte[] a_tab, int a_debut, int a_taille) {
        long retour = 0L;
        try
        {
            // Same limit as the int version: only NanException becomes 0, bad indexes still throw.
            retour = byteArrayToLong(a_tab, a_debut, a_taille);
        }
        catch (final NanException e)
        {
            // on ne fait rien, on laissera donc 0 en résultat
        }
        return retour;
    }

    /**
     * Fonction pour la conversion d'un long en chaine.
     * 
     * @param a_long
     *            long a convertir
     * @param a_taille
     *            taille de la chaine retournee
     * @return chaine correspondant a l'entier converti sur a_taille positions avec un padding "0"
     */
    public static byte[] longToByteArray(long a_long, int a_taille) {
        byte[] l_return = new byte[a_taille];
        for (int i = a_taille - 1; i >= 0; i--) {
            // As in intToByteArray: a negative a_long gives non-digit bytes, and leading digits
            // beyond a_taille are lost silently.
            l_return[i] = (byte) ('0' | (byte) (a_long % 10L));
            a_long /= 10L;
        }
        return l_return;
    }

    /**
     * Mettre a blanc.
     * 
     * @param buf
     *            le tableau
     * @param debut
     *            position de debut
     * @param nbPos
     *            nombre de positions a mettre a blanc
     */
    public static void mettreABlanc(byte[] buf, int debut, int nbPos) {
        // Writes nbPos bytes from debut; no bound check, so an index exception comes after part of
        // the range has been written.
        for (int i = 0; i < nbPos; i++) {
            buf[debut + i] = SPACE;
        }
    }

    /**
     * Mettre a zero.
     * 
     * @param buf
     *            le tableau
     * @param debut
     *            position de debut
     * @param nbPos
     *            nombre de positions a mettre a zero
     */
    public static void mettreAZero(byte[] buf, int debut, int nbPos) {
        // Fills with the character '0', not byte 0, so the field parses back as zero.
        for (int i = 0; i < nbPos; i++) {
            buf[debut + i] = ZERO;
        }
    }

    /**
     * BooleanToNumericSting.
     *
     * @param bool
     *            Boolean value
     * @return "1" if {@code true} else "0"
     */
    public static String booleanToNumericSting(boolean bool) {
        return bool ? "1" : "0";
    }

    /**
     * BooleanToNumericSting.
     *
     * @param bool
     *            Boolean value
     * @return null if {@code null} else "1" if {@code true} else "0"
     */
    public static String booleanToNumericSting(Boolean bool) {
        // Null stays null so an absent value is kept distinct from false.
        if (bool == null) {
            return null;
        }
        return bool ? "1" : "0";
    }

    /**
     * Returns the boolean represented by the string value.
     *
     * @param str
     *            string to convert to boolean
     * @return a boolean corresponding to the argument string, or null if the argument is null.
     * @throws ValeurChampInterditeException
     *             If the string is not "1" or "true" and not "0" or "false"
     *             (case ignored for "true" and "false").
     */
    public static Boolean booleanFromSting(String str) throws ValeurChampInterditeException {
        if (str == null) {
            return null;
        }
        // "1" and "0" must match exactly, while "true"/"false" ignore case; anything else,
        // including the empty string or padded text, throws.
        if ("1".equals(str) || "true".equalsIgnoreCase(str)) {
            return Boolean.TRUE;
        } else if ("0".equals(str) || "false".equalsIgnoreCase(str)) {
            return Boolean.FALSE;
        } else {
            throw new ValeurChampInterditeException("Invalid boolean value, caused by value '" + str + "'");
        }
    }

    /**
     * Returns the boolean represented by the string value.
     *
     * @param str
     *            string to convert to boolean
     * @return a boolean corresponding to the argument string.
     * @throws ValeurChampInterditeException
     *             If the string is not "1" or "true" and not "0" or "false"
     *             (case ignored for "true" and "false").
     */
    public static boolean boolFromSting(String str) throws ValeurChampInterditeException {
        // Unlike booleanFromSting, a null str gets no special branch: it matches nothing and
        // throws ValeurChampInterditeException.
        if ("1".equals(str) || "true".equalsIgnoreCase(str)) {
            return Boolean.TRUE;
        } else if ("0".equals(str) || "false".equalsIgnoreCase(str)) {
            return Boolean.FALSE;
        } else {
            throw new ValeurChampInterditeException("Invalid boolean value, caused by value '" + str + "'");
        }
    }

    /**
     * Converti une chaine a numerique.
     *
     * @param str
     *            string to convert to Integer
     * @return the Integer corresponding to the argument string, or null if the argument is null.
     * @throws ValeurChampInterditeException
     *             If the string is not a parsable integer.
     */
    public static Integer integerFromNumericString(String str) throws ValeurChampInterditeException {
        if (str == null) {
            return null;
        }

        Integer retour = null;
        try
        {
            // Integer.parseInt takes a leading sign and rejects spaces and values outside int
            // range, which all become ValeurChampInterditeException.
            retour = Integer.parseInt(str);
        }
        catch (final NumberFormatException e)
        {
            logger.warn("La valeur '{}' n'est pas numérique : {}", str, e.getMessage());
            throw new ValeurChampInterditeException("La valeur '" + str + "'  n'est pas numérique");
        }

        return retour;
    }

}
