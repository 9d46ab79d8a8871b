package com.welnovia.areafse.commons.util;

/**
 * <p>
 * Utilitaires de manipulation des chaines de caractères
 * </p>
 */
public final class StringUtil {

  /**
   * Falls back to CRLF only when the system property is absent; otherwise the platform separator
   * is used as is.
   */
  public static final String EOL = (System.getProperty("line.separator") == null) ? "\r\n" : System
      .getProperty("line.separator");

  /**
   * The leading space is part of the suffix, so the parsers below strip " €" together with its
   * space and a bare "€" is left in place.
   */
  public static final String MONNAIE = " €";

  public static final String POURCENT = " %";

  /**
   * Fifteen characters: five digits, then either two digits or "2A"/"2B", then eight digits. Only
   * those two letters are accepted, and only in that position.
   */
  private static final String PATTERN_NIR = "^\\d{5}(2[AB]|\\d{2})\\d{8}$";

  private StringUtil() {
    // Classe utilitaire : pas de constructeur public
  }

  /**
   * Indique si la chaine passée en paramètre est de type Numérique ou non
   * 
   * @param texte
   *          la chaine dont il faut vérifier la nature
   * @return vrai si la chaine est numérique, faux sinon
   */
  public static boolean estNumerique(String texte) {
    // An empty string returns true, and a null string throws NullPointerException. A leading sign
    // or a decimal point makes the result false.
    for (int i = 0; i < texte.length(); i++) {
      if (texte.charAt(i) < '0' || texte.charAt(i) > '9') {
        return false;
      }
    }
    return true;
  }

  /**
   * Indique si la chaine passée en paramètre est de type numérique pleinement rempli sous forme de 0 ou d'autre
   * caractère générique {@code generique}
   * 
   * @param texte
   *          la chaine à tester
   * @param generique
   *          le caractère générique
   * @return vrai si la chaine est numérique ou numérique sous forme de caractère {@code generique}
   */
  public static boolean estNumeriqueOuGenerique(String texte, char generique) {
    // Each character may be a digit or the wildcard character, in any mix. An empty string returns
    // true.
    for (int i = 0; i < texte.length(); i++) {
      if ((texte.charAt(i) < '0' || texte.charAt(i) > '9') && texte.charAt(i) != generique) {
        return false;
      }
    }
    return true;
  }

  /**
   * Indique si la chaine passée en paramètre est composée uniquement de chiffres, d'espaces et de lettres non
   * accentuées et non de symboles
   * 
   * @param chaine
   *          la chaine à tester
   * @return vrai si la chaine est une chaine alpha numérique uniquement
   */
  public static boolean estAlphaNumerique(String chaine) {
    // Upper-casing first lets one A..Z range cover lower-case letters too. Accented letters stay
    // outside A..Z after upper-casing and are rejected.
    final String texte = chaine.toUpperCase();
    for (int i = 0; i < texte.length(); i++) {
      if ((texte.charAt(i) < '0' || texte.charAt(i) > '9') && (texte.charAt(i) < 'A' || texte.charAt(i) > 'Z')
          && texte.charAt(i) != ' ') {
        return false;
      }
    }
    return true;
  }

  /**
   * Indique si la chaine passée en paramètre est composée uniquement de chiffres et de lettres non accentuées et non
   * de symboles sans caractères d'espace
   * 
   * @param chaine
   *          la chaine à tester
   * @return vrai si la chaine est une chaine alpha numérique uniquement
   */
  public static boolean estAlphaNumeriqueSansEspace(String chaine) {
    final String texte = chaine.toUpperCase();
    for (int i = 0; i < texte.length(); i++) {
      if ((texte.charAt(i) < '0' || texte.charAt(i) > '9') && (texte.charAt(i) < 'A' || texte.charAt(i) > 'Z')) {
        return false;
      }
    }
    return true;
  }

  /**
   * Indique si la chaine passée en paramètre est composée de caractères du cadre d'interopérabilité Maj/min, chiffres,
   * ponctuation et quelques caractères annexes (code 32 à 94 de la table ASCII)
   * 
   * @param chaine
   *          la chaine à tester
   * @return vrai si la chaine est composée de caractères du cadre d'interopérabilité, faux sinon
   */
  public static boolean estAlphaNumerique_CadreInteroperabilite(String chaine) {
    // The range 32..94 covers space through '^' and includes upper-case letters, digits and
    // punctuation. Lower-case letters (97..122) fall outside it and are rejected.
    for (char c : chaine.toCharArray()) {
      if (c < 32 || c > 94) {
        return false;
      }
    }
    return true;
  }

  /**
   * Convertit l'entier passé en paramètre en une chaine de caractères au format monétaire plein
   * 
   * @param valeur
   *          l'entier à convertir en chaine monétaire
   * @return l'entier représenté sous format monétaire dans une chaine de caractères.
   */
  public static String intVersMonetaire(int valeur) {
    final StringBuilder build = new StringBuilder();
    // The value is taken as cents, so the last two digits become the decimal part. For example,
    // 12345 gives "123,45 €", 5 gives "0,05 €" and -7 gives "-0,07 €".
    int intPourcentage = valeur;
    if (intPourcentage < 0) {
      build.append("-");
      // Negating Integer.MIN_VALUE overflows back to itself, so the text would then carry two
      // minus signs.
      intPourcentage *= -1;
    }

    // After the sign is removed, a length of 1 or 2 means the value is under one unit, so it gets
    // zero padding.
    final String texte = String.valueOf(intPourcentage);
    if (texte.length() == 1) {
      return build.append("0,0").append(texte).append(MONNAIE).toString();
    }
    else if (texte.length() == 2) {
      return build.append("0,").append(texte).append(MONNAIE).toString();
    }
    else {
      return build.append(texte.substring(0, texte.length() - 2)).append(",")
          .append(texte.substring(texte.length() - 2)).append(MONNAIE).toString();
    }
  }

  /**
   * Convertit le long passé en paramètre en une chaine de caractères au format monétaire plein
   * 
   * @param valeur
   *          le long à convertir en chaine monétaire
   * @return le long représenté sous format monétaire dans une chaine de caractères.
   */
  public static String longVersMonetaire(long valeur) {
    final StringBuilder build = new StringBuilder();
    // This is the same cents layout as the int version. For example, 100 gives "1,00 €".
    long longPourcentage = valeur;
    if (longPourcentage < 0) {
      build.append("-");
      // Negating Long.MIN_VALUE overflows in the same way as the int version.
      longPourcentage *= -1;
    }

    final String texte = String.valueOf(longPourcentage);
    if (texte.length() == 1) {
      return build.append("0,0").append(texte).append(MONNAIE).toString();
    }
    else if (texte.length() == 2) {
      return build.append("0,").append(texte).append(MONNAIE).toString();
    }
    else {
      return build.append(texte.substring(0, texte.length() - 2)).append(",")
          .append(texte.substring(texte.length() - 2)).append(MONNAIE).toString();
    }
  }

  /**
   * Convertit l'entier passé en paramètre en une chaine de caractères au format pourcentage plein
   * 
   * @param valeur
   *          l'entier à convertir en chaine pourcentage
   * @return l'entier représenté sous pourcentage dans une chaine de caractères.
   */
  public static String intVersPourcentage(int valeur) {
    final StringBuilder build = new StringBuilder();
    // The value is taken as hundredths of a percent. For example, 1250 gives "12,50 %".
    int intPourcentage = valeur;
    if (intPourcentage < 0) {
      build.append("-");
      intPourcentage *= -1;
    }

    final String texte = String.valueOf(intPourcentage);
    if (texte.length() == 1) {
      return build.append("0,0").append(texte).append(POURCENT).toString();
    }
    else if (texte.length() == 2) {
      return build.append("0,").append(texte).append(POURCENT).toString();
    }
    else {
      return build.append(texte.substring(0, texte.length() - 2)).append(",")
          .append(texte.substring(texte.length() - 2)).append(POURCENT).toString();
    }
  }

  /**
   * Convertit l'entier passé en paramètre en une chaine de caractères au format décimal pointé plein.
   * 
   * @param valeur
   *          la valeur d'un entier avec les deux derniers chiffres qui servent à la représentation des décimales
   * @return l'entier représenté sous format "décimale pleine" dans une chaine de caractères.
   */
  public static String intVersDeuxDecimales(int valeur) {
    final StringBuilder build = new StringBuilder();
    // This uses the same hundredths layout with a dot and no suffix. For example, 305 gives "3.05"
    // and 9 gives "0.09".
    int intPourcentage = valeur;
    if (intPourcentage < 0) {
      build.append("-");
      intPourcentage *= -1;
    }

    final String texte = String.valueOf(intPourcentage);
    if (texte.length() == 1) {
      return build.append("0.0").append(texte).toString();
    }
    else if (texte.length() == 2) {
      return build.append("0.").append(texte).toString();
    }
    else {
      return build.append(texte.substring(0, texte.length() - 2)).append(".")
          .append(texte.substring(texte.length() - 2)).toString();
    }
  }

  /**
   * Convertit une chaine de caractères au format décimale pleine en un entier avec les deux derniers chiffres à
   * destination de la partie décimale
   * 
   * @param texte
   *          la chaine à convertir en entier
   * @return l'entier correspondant à la chaine passée en paramètre
   */
  public static int stringDecimalPointeVersInt(String texte) {
    // The input is scaled to hundredths by truncating, not rounding. For example, "12.345" gives
    // 1234, "12.3" gives 1230, "12." gives 1200 and "12" gives 1200.
    String tmp = null;

    final int posVirgule = texte.indexOf('.');

    // Only the first dot is located. Any later dot is also removed by replace, which changes the
    // digit count.
    if (posVirgule != -1) {
      if (texte.length() > posVirgule + 3) {
        // Extra decimals beyond the second are dropped.
        tmp = texte.substring(0, posVirgule + 3).replace(".", "");
      }
      else {
        if (texte.length() == posVirgule + 3) {
          tmp = texte.replace(".", "");
        }
        else {
          if (texte.length() == posVirgule + 2) {
            tmp = (texte + "0").replace(".", "");
          }
          else {
            if (texte.length() == posVirgule + 1) {
              tmp = (texte + "00").replace(".", "");
            }
          }
        }
      }
    }
    else {
      tmp = texte + "00";
    }

    // A sign, spaces or more than ten digits after scaling make parseInt throw
    // NumberFormatException.
    return Integer.parseInt(tmp);
  }

  /**
   * Convertit une chaine de caractères au format décimale pleine en une chaine au format monétaire
   * 
   * @param texte
   *          la chaine à convertir en monétaire
   * @return la chaine au format monétaire, ou "0,00 €" si la chaine d'origine est vide
   */
  public static String stringDecimalPointeVersMonetaire(String texte) {
    String retour = null;
    // A null string throws. A blank string gives "0,00". A non-blank string is not trimmed, so its
    // surrounding spaces are kept in the result.
    if (texte.trim().isEmpty()) {
      retour = "0,00";
    }
    else {
      // The branches mirror stringDecimalPointeVersInt, but they keep the text and only swap the
      // dot for a comma. For example, "7.5" gives "7,50 €".
      final int posVirgule = texte.indexOf('.');

      if (posVirgule != -1) {
        if (texte.length() > posVirgule + 3) {
          retour = texte.substring(0, posVirgule + 3).replace(".", ",");
        }
        else {
          if (texte.length() == posVirgule + 3) {
            retour = texte.replace(".", ",");
          }
          else {
            if (texte.length() == posVirgule + 2) {
              retour = (texte + "0").replace(".", ",");
            }
            else {
              if (texte.length() == posVirgule + 1) {
                retour = (texte + "00").replace(".", ",");
              }
            }
          }
        }
      }
      else {
        retour = texte + ",00";
      }
    }
    return retour + MONNAIE;
  }

  /**
   * Convertit une chaine de caractères au format décimale pleine en une chaine au format pourcentage
   * 
   * @param texte
   *          la chaine à convertir en pourcentage
   * @return la chaine au format pourcentage, ou "0,00 %" si la chaine d'origine est vide
   */
  public static String stringDecimalPointeVersPourcentage(String texte) {
    String retour = null;
    if (texte.trim().isEmpty()) {
      retour = "0,00";
    }
    else {
      // The branches mirror the monetary version and end with the percent suffix instead. For
      // example, "3" gives "3,00 %".
      final int posVirgule = texte.indexOf('.');

      if (posVirgule != -1) {
        if (texte.length() > posVirgule + 3) {
          retour = texte.substring(0, posVirgule + 3).replace(".", ",");
        }
        else {
          if (texte.length() == posVirgule + 3) {
            retour = texte.replace(".", ",");
          }
          else {
            if (texte.length() == posVirgule + 2) {
              retour = (texte + "0").replace(".", ",");
            }
            else {
              if (texte.length() == posVirgule + 1) {
                retour = (texte + "00").replace(".", ",");
              }
            }
          }
        }
      }
      else {
        retour = texte + ",00";
      }
    }
    return retour + POURCENT;
  }

  /**
   * Convertit une chaine de caractères au format monétaire en une chaine au format décimal pointé plein Pas de contrôle
   * sur la chaine à convertir
   * 
   * @param texte
   *          la chaine en monétaire à convertir en décimale
   * @return la chaine au format décimal pointé
   */
  public static String stringMonetaireVersDecimalPointe(String texte) {
    // The comma is replaced before the suffix is removed. The suffix contains no comma, so the
    // order has no effect on the result.
    return texte.replace(",", ".").replace(MONNAIE, "");
  }

  /**
   * Convertit une chaine de caractères au format pourcentage en une chaine au format décimal pointé plein Pas de
   * contrôle sur la chaine à convertir
   * 
   * @param texte
   *          la chaine en pourcentage à convertir en décimale
   * @return la chaine au format décimal pointé
   */
  public static String stringPourcentageVersDecimalPointe(String texte) {
    return texte.replace(",", ".").replace(POURCENT, "");
  }

  /**
   * Convertit une chaine de caractères au format monétaire en un entier Pas de contrôle sur la chaine à convertir
   * 
   * @param texte
   *          la chaine en monétaire à convertir en un int
   * @return l'entier correspondant à la chaîne passée en paramètre
   */
  public static int stringMonetaireVersInt(String texte) {
    // Removing the comma only lines the digits up as cents when there are exactly two decimals.
    // For example, "12,30 €" gives 1230, but "12,3 €" gives 123.
    return Integer.parseInt(texte.replace(",", "").replace(MONNAIE, ""));
  }

  /**
   * Convertit une chaine de caractères au format pourcentage en un entier Pas de contrôle sur la chaine à convertir
   * 
   * @param texte
   *          la chaine en pourcentage à convertir en un int
   * @return l'entier correspondant à la chaîne passée en paramètre
   */
  public static int stringPourcentageVersInt(String texte) {
    return Integer.parseInt(texte.replace(",", "").replace(POURCENT, ""));
  }

  /**
   * Convertit une chaine de caractères au format monétaire ou pourcentage en un entier Pas de contrôle sur la chaine à
   * convertir
   * 
   * @param texte
   *          la chaine en monétaire ou pourcentage à convertir en un int
   * @return l'entier correspondant à la chaîne passée en paramètre
   */
  public static int stringMonetaireOuPourcentageVersInt(String texte) {
    // Both suffixes are removed, so either format parses. A string without a comma is read as
    // cents already.
    return Integer.parseInt(texte.replace(",", "").replace(MONNAIE, "").replace(POURCENT, ""));
  }

  /**
   * Retourne la taille de la partie entière de la chaine de caractères au format décimal pleine passée en paramètre
   * Pas de contrôle sur la chaine à contrôler
   * 
   * @param texte
   *          la chaine à contrôler
   * @return la taille de la partie entière
   */
  public static int calculerTaillePartieEntiereDecimalPointe(String texte) {
    final int posVirgule = texte.indexOf(".");
    // With no dot the whole length is counted, signs included. For example, "-12.5" gives 3.
    return posVirgule == -1 ? texte.length() : posVirgule;
  }

  /**
   * Retourne la taille de la partie entière de la chaine de caractères au format monétaire ou pourcentage passée en
   * paramètre Pas de contrôle sur la chaine à contrôler
   * 
   * @param texte
   *          la chaine à contrôler
   * @return la taille de la partie entière
   */
  public static int calculerTaillePartieEntiereMonetaireOuPourcentage(String texte) {
    final int posVirgule = texte.indexOf(",");
    return posVirgule == -1 ? texte.length() : posVirgule;
  }

  /**
   * Indique si les chaines passées en paramètres sont égales. On gère ici aussi le cas où une des chaines est nulle et
   * pas pour l'autre et inversement.
   * 
   * @param premier
   *          la première chaine à comparer
   * @param second
   *          la deuxième chaine à comparer
   * @return vrai si les deux chaines sont égales, faux sinon
   */
  public static boolean sontEgales(String premier, String second) {
    // Two nulls compare as equal, and a single null compares as unequal, with no exception in
    // either case.
    return (premier == null) ? second == null : premier.equals(second);
  }

  /**
   * Indique si la chaîne contenant le NIR est correctement formatée
   * 
   * @param nir
   *          la chaine alphanumérique contenant le NIR à vérifier
   * @return vrai si le formatage est correct, faux sinon
   */
  public static boolean verifierFormatNir(String nir) {
    // String.matches requires the whole string to match. A null NIR throws NullPointerException.
    return nir.matches(PATTERN_NIR);
  }

}
