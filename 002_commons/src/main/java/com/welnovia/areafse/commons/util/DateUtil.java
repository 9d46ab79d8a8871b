package com.welnovia.areafse.commons.util;

import com.welnovia.areafse.commons.exception.FormatDateInvalideException;

import java.lang.ref.SoftReference;
import java.text.ParseException;
import java.util.Date;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utilitaire dédié au formattage de dates.
 */
public final class DateUtil {
	/** Logger */
	private static final Logger logger = LoggerFactory.getLogger(DateUtil.class.getName());

	/*
	 * Formateurs mis en cache par thread (SimpleDateFormat n'est pas thread-safe).
	 */
	private static final ThreadLocal<SoftReference<StrictSimpleDateFormat>> tl_AAAAMMJJ = new ThreadLocal<SoftReference<StrictSimpleDateFormat>>();
	private static final ThreadLocal<SoftReference<StrictSimpleDateFormat>> tl_AAAAMMJJ_UTC = new ThreadLocal<SoftReference<StrictSimpleDateFormat>>();
	private static final ThreadLocal<SoftReference<StrictSimpleDateFormat>> tl_AAAAMMJJHHmmss = new ThreadLocal<SoftReference<StrictSimpleDateFormat>>();
	private static final ThreadLocal<SoftReference<StrictSimpleDateFormat>> tl_HH_mm = new ThreadLocal<SoftReference<StrictSimpleDateFormat>>();
	private static final ThreadLocal<SoftReference<StrictSimpleDateFormat>> tl_HorodatageHomme = new ThreadLocal<SoftReference<StrictSimpleDateFormat>>();
	private static final ThreadLocal<SoftReference<StrictSimpleDateFormat>> tl_XmlSansTimeZone = new ThreadLocal<SoftReference<StrictSimpleDateFormat>>();

	/**
	 * Constructeur
	 */
	private DateUtil() {
		// RAS
	}

	/**
	 * Retourne un formateur de dates au format HH:mm.
	 * 
	 * @return Formateur de date
	 */
	private static StrictSimpleDateFormat getDateFormatHHmm() {
		// Each thread keeps its own instance, so no formatter is shared between threads. The
		// SoftReference lets the garbage collector reclaim it under memory pressure, and in that
		// case a new one is built on the next call.
		SoftReference<StrictSimpleDateFormat> ref = tl_HH_mm.get();
		if (ref != null) {
			StrictSimpleDateFormat result = ref.get();
			if (result != null) {
				return result;
			}
		}

		StrictSimpleDateFormat result = new StrictSimpleDateFormat("HH:mm");
		ref = new SoftReference<StrictSimpleDateFormat>(result);
		tl_HH_mm.set(ref);
		return result;
	}

	/**
	 * Retourne un formateur de dates au format AAAAMMJJ.
	 * 
	 * @return Formateur de date
	 */
	private static StrictSimpleDateFormat getDateFormatAAAAMMJJ() {
		SoftReference<StrictSimpleDateFormat> ref = tl_AAAAMMJJ.get();
		if (ref != null) {
			StrictSimpleDateFormat result = ref.get();
			if (result != null) {
				return result;
			}
		}

		StrictSimpleDateFormat result = new StrictSimpleDateFormat("yyyyMMdd");
		ref = new SoftReference<StrictSimpleDateFormat>(result);
		tl_AAAAMMJJ.set(ref);
		return result;
	}

	/**
	 * Retourne un formateur de dates au format AAAAMMJJ avec TZ UTC.
	 * 
	 * @return Formateur de date
	 */
	private static StrictSimpleDateFormat getDateFormatAAAAMMJJ_UTC() {
		SoftReference<StrictSimpleDateFormat> ref = tl_AAAAMMJJ_UTC.get();
		if (ref != null) {
			StrictSimpleDateFormat result = ref.get();
			if (result != null) {
				return result;
			}
		}

		StrictSimpleDateFormat result = new StrictSimpleDateFormat("yyyyMMdd");
		// Unlike the other formatters, this one fixes the zone to UTC, so a Date near midnight can
		// give a different day here than in formaterAAAAMMJJ.
		result.setTimeZone(TimeZone.getTimeZone("UTC"));
		ref = new SoftReference<StrictSimpleDateFormat>(result);
		tl_AAAAMMJJ_UTC.set(ref);
		return result;
	}

	/**
	 * Retourne un formateur de dates au format AAAAMMJJHHmmss.
	 * 
	 * @return Formateur de date
	 */
	private static StrictSimpleDateFormat getDateFormatAAAAMMJJHHmmss() {
		SoftReference<StrictSimpleDateFormat> ref = tl_AAAAMMJJHHmmss.get();
		if (ref != null) {
			StrictSimpleDateFormat result = ref.get();
			if (result != null) {
				return result;
			}
		}

		StrictSimpleDateFormat result = new StrictSimpleDateFormat("yyyyMMddHHmmss");
		ref = new SoftReference<StrictSimpleDateFormat>(result);
		tl_AAAAMMJJHHmmss.set(ref);
		return result;
	}

	/**
	 * Retourne un formateur de dates au format homme "dd/MM/yyyy HH:mm:ss".
	 * 
	 * @return Formateur de date
	 */
	private static StrictSimpleDateFormat getDateFormatHorodatageHomme() {
		SoftReference<StrictSimpleDateFormat> ref = tl_HorodatageHomme.get();
		if (ref != null) {
			StrictSimpleDateFormat result = ref.get();
			if (result != null) {
				return result;
			}
		}

		StrictSimpleDateFormat result = new StrictSimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		ref = new SoftReference<StrictSimpleDateFormat>(result);
		tl_HorodatageHomme.set(ref);
		return result;
	}

	/**
	 * Retourne un formateur de dates au format XML Sans TimeZone "yyyy-MM-dd'T'HH:mm:ss".
	 * 
	 * @return Formateur de date
	 */
	private static StrictSimpleDateFormat getDateFormatXmlSansTimeZone() {
		SoftReference<StrictSimpleDateFormat> ref = tl_XmlSansTimeZone.get();
		if (ref != null) {
			StrictSimpleDateFormat result = ref.get();
			if (result != null) {
				return result;
			}
		}

		StrictSimpleDateFormat result = new StrictSimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		ref = new SoftReference<StrictSimpleDateFormat>(result);
		tl_XmlSansTimeZone.set(ref);
		return result;
	}

	/**
	 * Vérifier que la date est conforme au format AAAAMMJJ.
	 * 
	 * @param strDate Date au format AAAAMMJJ
	 * @throws FormatDateInvalideException Une exception si la vérification a échoué
	 */
	public static void verifierFormatAAAAMMJJ(String strDate) throws FormatDateInvalideException {

		// La date ne peut pas être NULL
		if (strDate == null) {
			logger.warn("Date ne peut être NULL");
			throw new FormatDateInvalideException("Date ne peut être NULL");
		}

		// La date doit être sur 8 positions
		if (strDate.length() != 8) {
			logger.warn("Date doit être sur 8 positions (AAAAMMJJ) : [{}]", strDate);
			throw new FormatDateInvalideException("Date doit être sur 8 positions (AAAAMMJJ)");
		}

		// La date doit être numérique et mise à zéro est interdite
		try {
			// Long.parseLong accepts a leading sign. A value such as "-0000001" parses as negative
			// and is rejected here, not by the catch. "00000000" is rejected as zero.
			if (Long.parseLong(strDate) <= 0) {
				logger.warn("Date ne peut être négatif ou à zéro : [{}]", strDate);
				throw new FormatDateInvalideException("Date ne peut être négatif ou à zéro");
			}
		} catch (NumberFormatException e) {
			logger.warn("Date non numérique (AAAAMMJJ) : [{}]", strDate);
			throw new FormatDateInvalideException("Date non numérique (AAAAMMJJ)");
		}

		// Aucune composante de la date doit être nulle
		if ("0000".equals(strDate.substring(0, 4)) || "00".equals(strDate.substring(4, 6))
				|| "00".equals(strDate.substring(6, 8))) {
			logger.warn("Aucune composante de la date ne peut être à zéro : [{}]", strDate);
			throw new FormatDateInvalideException("Aucune composante de la date ne peut être à zéro");
		}
	}

	/**
	 * Vérifier que la date est conforme au format AAAAMMJJHHmmss.
	 * 
	 * @param strDate Date au format AAAAMMJJHHmmss
	 * @throws FormatDateInvalideException Une exception si la vérification a échoué
	 */
	public static void verifierFormatAAAAMMJJHHmmss(String strDate) throws FormatDateInvalideException {

		// La date ne peut pas être NULL
		if (strDate == null) {
			logger.warn("Date/Heure ne peut être NULL");
			throw new FormatDateInvalideException("Date/Heure ne peut être NULL");
		}

		// La date doit être sur 14 positions
		if (strDate.length() != 14) {
			logger.warn("Date/Heure doit être sur 14 positions (AAAAMMJJHHmmss) : [{}]", strDate);
			throw new FormatDateInvalideException("Date/Heure doit être sur 14 positions (AAAAMMJJHHmmss)");
		}

		// La date doit être numérique
		try {
			// A 14-digit value exceeds the int range, so it is parsed as a long. The largest
			// possible value, 99999999999999, fits in a long.
			if (Long.parseLong(strDate) <= 0) {
				logger.warn("Date/Heure ne peut être négatif ou à zéro : [{}]", strDate);
				throw new FormatDateInvalideException("Date/Heure ne peut être négatif ou à zéro");
			}
		} catch (NumberFormatException e) {
			logger.warn("Date/Heure non numérique (AAAAMMJJHHmmss) : [{}]", strDate);
			throw new FormatDateInvalideException("Date/Heure non numérique (AAAAMMJJHHmmss)");
		}

		// Aucune composante de la date doit être nulle
		if ("0000".equals(strDate.substring(0, 4)) || "00".equals(strDate.substring(4, 6))
				|| "00".equals(strDate.substring(6, 8))) {
			logger.warn("Aucune composante de la date ne peut être à zéro : [{}]", strDate);
			throw new FormatDateInvalideException("Aucune composante de la date ne peut être à zéro");
		}

		// La composante Heure doit être dans la plage [0, 23]
		int heure;
		try {
			heure = Integer.parseInt(strDate.substring(8, 10));
			// Only the upper bound is tested. Two digits give at least 0, apart from a sign
			// character, which the whole-string parse above already let through.
			if (heure > 23) {
				logger.warn("Composante HH hors borne [0;23] (AAAAMMJJHHmmss) : [{}]", strDate);
				throw new FormatDateInvalideException("Composante HH hors borne [0;23] (AAAAMMJJHHmmss)");
			}
		} catch (NumberFormatException e) {
			logger.warn("Composante HH non numérique (AAAAMMJJHHmmss) : [{}]", strDate);
			throw new FormatDateInvalideException("Composante HH non numérique (AAAAMMJJHHmmss)");
		}

		// La composante minute doit être dans la plage [0, 59]
		int minutes;
		try {
			minutes = Integer.parseInt(strDate.substring(10, 12));
			if (minutes > 59) {
				logger.warn("Composante mm hors borne [0;59] (AAAAMMJJHHmmss) : [{}]", strDate);
				throw new FormatDateInvalideException("Composante mm hors borne [0;59] (AAAAMMJJHHmmss)");
			}
		} catch (NumberFormatException e) {
			logger.warn("Composante mm non numérique (AAAAMMJJHHmmss)");
			throw new FormatDateInvalideException("Composante mm non numérique (AAAAMMJJHHmmss)");
		}

		// La composante seconde doit être dans la plage [0, 59]
		int secondes;
		try {
			secondes = Integer.parseInt(strDate.substring(12, 14));
			if (secondes > 59) {
				logger.warn("Composante ss hors borne [0;59] (AAAAMMJJHHmmss) : [{}]", strDate);
				throw new FormatDateInvalideException("Composante ss hors borne [0;59] (AAAAMMJJHHmmss)");
			}
		} catch (NumberFormatException e) {
			logger.warn("Composante ss non numérique (AAAAMMJJHHmmss)");
			throw new FormatDateInvalideException("Composante ss non numérique (AAAAMMJJHHmmss)");
		}
	}

	/**
	 * Retourner un objet Date au format chaîne AAAAMMJJ.
	 * 
	 * @param date Date en entrée
	 * @return Date au format AAAAMMJJ
	 */
	public static String formaterAAAAMMJJ(Date date) {
		if (date == null) {
			logger.warn("Date ne peut être NULL");
			throw new IllegalArgumentException("Date ne peut être NULL");
		}
		return getDateFormatAAAAMMJJ().format(date);
	}

	/**
	 * Retourner un objet Date au format chaîne AAAAMMJJ, en UTC.
	 * 
	 * @param date Date en entrée
	 * @return Date au format AAAAMMJJ
	 */
	public static String formaterAAAAMMJJ_UTC(Date date) {
		if (date == null) {
			logger.warn("Date ne peut être NULL");
			throw new IllegalArgumentException("Date ne peut être NULL");
		}
		return getDateFormatAAAAMMJJ_UTC().format(date);
	}

	/**
	 * Retourner un objet Date au format chaîne AAAAMMJJHHmmss.
	 * 
	 * @param date Date en entrée
	 * @return Date au format AAAAMMJJHHmmss
	 */
	public static String formaterAAAAMMJJHHmmss(Date date) {
		if (date == null) {
			logger.warn("Date ne peut être NULL");
			throw new IllegalArgumentException("Date ne peut être NULL");
		}
		return getDateFormatAAAAMMJJHHmmss().format(date);
	}

	/**
	 * Retourner un objet Date au format XML xsd:dateTime SANS TimeZone.
	 * 
	 * @param date Date en entrée
	 * @return Date au format xsd:dateTime SANS TimeZone yyyy-MM-dd'T'HH:mm:ss
	 */
	public static String formaterXmlSansTimeZone(Date date) {
		if (date == null) {
			logger.warn("Date ne peut être NULL");
			throw new IllegalArgumentException("Date ne peut être NULL");
		}
		return getDateFormatXmlSansTimeZone().format(date);
	}

	/**
	 * Retourner un objet Date au format chaîne AAAA/MM/JJ HH:mm.
	 * 
	 * @param date Date en entrée
	 * @param separateur Caractère séparateur
	 * @return Date au format AAAA/MM/JJ HH:mm
	 */
	public static String formaterAAAA_MM_JJ_HH_mm(Date date, char separateur) {
		String retour;
		if (date == null) {
			logger.warn("Date ne peut être NULL");
			throw new IllegalArgumentException("Date ne peut être NULL");
		}
		// The 14-character AAAAMMJJHHmmss output is sliced and the seconds are dropped. Example:
		// 20240315093045 with '/' gives "2024/03/15 09:30".
		String dateFormatter = getDateFormatAAAAMMJJHHmmss().format(date);

		retour = dateFormatter.substring(0, 4) + //
				separateur + //
				dateFormatter.substring(4, 6) + //
				separateur + dateFormatter.substring(6, 8) + //
				" " + dateFormatter.substring(8, 10) + //
				":" + dateFormatter.substring(10, 12);
		return retour;
	}

	/**
	 * Créer un objet Date à partir d'une date au format chaîne AAAAMMJJHHmmss.
	 * 
	 * @param dateAAAAMMJJHHmmss Date au format AAAAMMJJHHmmss
	 * @return Objet Date à partir d'une date au format chaîne AAAAMMJJHHmmss
	 * @throws FormatDateInvalideException Une exception si la date est incorrecte
	 */
	public static Date dateDepuisAAAAMMJJHHmmss(String dateAAAAMMJJHHmmss) throws FormatDateInvalideException {
		Date retour = null;
		try {
			// Same parsing as parserAAAAMMJJHHmmss, but with a different message and without the
			// null-result check.
			retour = getDateFormatAAAAMMJJHHmmss().parse(dateAAAAMMJJHHmmss);
		} catch (ParseException e) {
			logger.warn("La chaîne en entrée n'est pas au format AAAAMMJJHHmmss ({})", dateAAAAMMJJHHmmss);
			throw new FormatDateInvalideException(
					"La chaîne en entrée n'est pas au format AAAAMMJJHHmmss (" + dateAAAAMMJJHHmmss + ")");
		}
		return retour;
	}

	/**
	 * Formater une date représentée sous la forme d'un objet Date au format homme "dd/MM/yyyy".
	 * 
	 * @param date L'objet date
	 * @return Chaîne de caractères formatée selon le format homme "dd/MM/yyyy"
	 */
	public static String formaterDateHomme(Date date) {
		// The Date is first formatted as AAAAMMJJ in the default zone and then reordered. A null
		// date is rejected by formaterAAAAMMJJ with IllegalArgumentException.
		return formaterDateHomme((formaterAAAAMMJJ(date)));
	}

	/**
	 * Transformer une date représentée selon le format AAAAMMJJ vers une en chaîne au format homme
	 * "dd/MM/yyyy".
	 * 
	 * @param dateAAAAMMJJ Date au format AAAAMMJJ
	 * @return Date au format "dd/MM/yyyy"
	 */
	public static String formaterDateHomme(String dateAAAAMMJJ) {
		if (dateAAAAMMJJ == null) {
			logger.warn("Date ne peut être NULL");
			throw new IllegalArgumentException("Date ne peut être NULL");
		}
		// The string must have at least 8 characters. Example: "20240315" gives "15/03/2024".
		return dateAAAAMMJJ.substring(6, 8) + "/" + dateAAAAMMJJ.substring(4, 6) + "/"
				+ dateAAAAMMJJ.substring(0, 4);
	}

	/**
	 * Formater une date représentée sous la forme d'un objet Date au format homme "HH:mm".
	 * 
	 * @param date L'objet date
	 * @return Chaîne de caractères formatée selon le format homme "HH:mm"
	 */
	public static String formaterHeure(Date date) {
		// There is no null check here, unlike the other formatting methods.
		return getDateFormatHHmm().format(date);
	}

	/**
	 * - Vérifier que la date est conforme au format AAAAMMJJ, - Vérifier que la date de naissance
	 * est inférieure à la date d'exécution, - Vérifier que la date ne dépasse pas l'âge limite :
	 * exécutée vaut vrai si l'âge est dans la limite
	 * 
	 * La paramètre ageMax spécifie l'âge max qui n'est PAS inclus.
	 * 
	 * @param strDateNaiss Chaine en entrée : Date de naissance au format AAAAMMJJ
	 * @param strDateExec Chaine en entrée : Date au format AAAAMMJJ
	 * @param ageMin Eventuel âge minimum
	 * @param ageMax Eventuel âge maximum
	 * @return Vrai si l'âge est dans la plage autorisée
	 * @throws FormatDateInvalideException Une exception si la vérification a échoué
	 */
	public static boolean verifierAgeDateExecution(String strDateNaiss, String strDateExec, Integer ageMin,
			Integer ageMax) throws FormatDateInvalideException {
		// The exception is rethrown with a prefix so the caller can tell which of the two dates
		// failed.
		try {
			verifierFormatAAAAMMJJ(strDateNaiss);
		} catch (FormatDateInvalideException e) {
			logger.warn("Date de naissance invalide : {}", e.getMessage());
			throw new FormatDateInvalideException("Date de naissance invalide : " + e.getMessage());
		}

		try {
			verifierFormatAAAAMMJJ(strDateExec);
		} catch (FormatDateInvalideException e) {
			logger.warn("Date d'exécution invalide : {}", e.getMessage());
			throw new FormatDateInvalideException("Date de d'exécution invalide : " + e.getMessage());
		}

		// Both strings were validated as 8 digits, so comparing them as text gives the same order
		// as comparing the dates, e.g. "20231231" < "20240101".
		if (strDateExec.compareTo(strDateNaiss) < 0) {
			logger.warn("Date exécution antérieure à date naissance");
			throw new FormatDateInvalideException("Date exécution antérieure à date naissance");
		}
		
		// Negative limits are rejected after both dates have been checked, so a bad date is
		// reported first. A null limit means no bound on that side.
		if ((ageMin != null) && ageMin < 0) {
			logger.warn("Age minimum ne peut être négatif");
			throw new FormatDateInvalideException("Age minimum ne peut être négatif");
		}

		if ((ageMax != null) && ageMax < 0) {
			logger.warn("Age maximum ne peut être négatif");
			throw new FormatDateInvalideException("Age maximum ne peut être négatif");
		}

		// These parses cannot fail, because both strings were confirmed as 8 digits above.
		int anneeNaiss = Integer.parseInt(strDateNaiss.substring(0, 4));
		int moisNaiss = Integer.parseInt(strDateNaiss.substring(4, 6));
		int jourNaiss = Integer.parseInt(strDateNaiss.substring(6, 8));
		int anneeExec = Integer.parseInt(strDateExec.substring(0, 4));
		int moisExec = Integer.parseInt(strDateExec.substring(4, 6));
		int jourExec = Integer.parseInt(strDateExec.substring(6, 8));

		// A birth month above 12 passes verifierFormatAAAAMMJJ, which only rejects "00". Such a
		// date is treated as 1 January of the birth year before the month count is computed.
		if (moisNaiss > 12) {
			moisNaiss = 1;
			jourNaiss = 1;
		}

		// Age is counted in whole months, not years, so ageMin and ageMax are month counts.
		// Example: birth 20000115 and execution 20010114 give ageMois = 12*1 + (1-1) = 12 and
		// deltaJour = 14-15 = -1, so the twelfth month is not yet complete.
		int ageMois = 12 * (anneeExec - anneeNaiss);
		ageMois += moisExec - moisNaiss;
		int deltaJour = jourExec - jourNaiss;

		if (ageMin != null) {
			// At exactly ageMin months, the age counts only once the birth day of the month is
			// reached. With the example above and ageMin = 12, deltaJour = -1 returns false; on
			// execution date 20010115 it returns true.
			if (ageMois < ageMin || (ageMois == ageMin && deltaJour < 0)) {
				return false; // Age invalide
			}
		}

		if (ageMax != null) {
			// ageMax is exclusive. At exactly ageMax months the age is rejected from the birth day
			// of the month onward (deltaJour >= 0), and it is accepted only on the days before it.
			if (ageMois > ageMax || (ageMois == ageMax && deltaJour >= 0)) {
				return false; // Age invalide
			}
		}

		return true;
	}

	/**
	 * Tester si l'objet Date est dans la période spécifiée.
	 * 
	 * @param dateRef Date à tester au format AAAAMMJJ
	 * @param dateDeb Date début au format AAAAMMJJ
	 * @param dateFin Date fin au format AAAAMMJJ
	 * @return Vrai si la date de référence est dans la période; faux sinon.
	 */
	public static boolean dansPeriode(String dateRef, String dateDeb, String dateFin) {
		boolean ret = false;
		if (dateRef == null) {
			logger.warn("Date Référence absente");
			throw new IllegalArgumentException("Date Référence absente");
		}
		// Bounds are inclusive, and a null bound leaves that side open. If both bounds are null
		// the result is false, not true. The comparison is textual, so all three strings must use
		// the same fixed-width AAAAMMJJ form.
		if (dateDeb == null) {
			if (dateFin == null) {
				ret = false;
			} else {
				ret = dateRef.compareTo(dateFin) <= 0;
			}
		} else {
			if (dateFin == null) {
				ret = dateRef.compareTo(dateDeb) >= 0;
			} else {
				ret = ((dateRef.compareTo(dateDeb) >= 0) && (dateRef.compareTo(dateFin) <= 0));
			}
		}
		return ret;
	}

	/**
	 * Créer un objet date à partir d'une chaîne de caractères au format AAAAMMJJHHmmss.
	 * 
	 * @param strDate Date en entrée au format AAAAMMJJHHmmss
	 * @return Date au format AAAAMMJJHHmmss
	 * @throws FormatDateInvalideException Une exception si la date en entrée est mal formattée
	 */
	public static Date parserAAAAMMJJHHmmss(String strDate) throws FormatDateInvalideException {
		Date retour = null;
		try {
			// Parsing is delegated to StrictSimpleDateFormat. Any ParseException is turned into
			// FormatDateInvalideException carrying the input text.
			retour = getDateFormatAAAAMMJJHHmmss().parse(strDate);
			if (retour == null) {
				logger.warn(
						"Problème d'extraction de la date et l'heure depuis la chaîne : [{}]",
						strDate);
				throw new FormatDateInvalideException(
						"Problème d'extraction de la date et l'heure depuis la chaîne : [" + strDate + "]");
			}
		} catch (ParseException e) {
			logger.warn("Problème d'extraction de la date depuis la chaîne : [{}]", strDate);
			throw new FormatDateInvalideException(
					"Problème d'extraction de la date depuis la chaîne : [" + strDate + "]");
		}
		return retour;
	}

	/**
	 * Créer un objet date à partir d'une chaîne de caractères au format AAAAMMJJ.
	 * 
	 * @param strDate Date en entrée au format AAAAMMJJ
	 * @return Objet Date au format AAAAMMJJ
	 * @throws FormatDateInvalideException Une exception si la date en entrée est mal formattée
	 */
	public static Date parserAAAAMMJJ(String strDate) throws FormatDateInvalideException {
		Date retour = null;
		try {
			retour = getDateFormatAAAAMMJJ().parse(strDate);
			if (retour == null) {
				logger.warn(
						"Problème d'extraction de la date et l'heure depuis la chaîne : [{}]",
						strDate);
				throw new FormatDateInvalideException(
						"Problème d'extraction de la date et l'heure depuis la chaîne : [" + strDate + "]");
			}
		} catch (ParseException e) {
			logger.warn("Problème d'extraction de la date depuis la chaîne : [{}]", strDate);
			throw new FormatDateInvalideException(
					"Problème d'extraction de la date depuis la chaîne : [" + strDate + "]");
		}
		return retour;
	}

	/**
	 * Formater une date AAAAMMJJ vers AAAA[sep]MM[sep]JJ.
	 * 
	 * @param AAAAMMJJ Date au format AAAAMMJJ
	 * @param separateur Le caractère séparateur
	 * @return AAAA[sep]MM[sep]JJ
	 */
	public static String formaterAAAAMMJJversAAAA_MM_JJ(String AAAAMMJJ, char separateur) {
		// The input is only sliced, not validated. Example: "20240315" with '-' gives
		// "2024-03-15".
		return AAAAMMJJ.substring(0, 4) + separateur + AAAAMMJJ.substring(4, 6) + separateur
				+ AAAAMMJJ.substring(6, 8);
	}

	/**
	 * Transformer un date au format JJMMAA vers un format JJ[sep]MM[sep]ssAA.
	 * 
	 * @param JJMMAA Chaine au format JJMMAA
	 * @param ss Siècle SS
	 * @param separateur Le caractère séparateur
	 * @return Chaine au format JJ[sep]MM[sep]ssAA
	 */
	public static String formaterJJMMAAversJJ_MM_ssAA(String JJMMAA, String ss, char separateur) {
		// The century string is inserted before the two-digit year. Example: "150324", "20", '/'
		// gives "15/03/2024".
		return JJMMAA.substring(0, 2) + separateur + JJMMAA.substring(2, 4) + separateur + ss
				+ JJMMAA.substring(4, 6);
	}

	/**
	 * Transformer un date au format JJMMAA vers un format SSAAMMJJ.
	 * 
	 * @param JJMMAA Chaine au format JJMMAA
	 * @param ss Siècle SS
	 * @return Chaine au format SSAAMMJJ
	 */
	public static String formaterJJMMAAversSSAAMMJJ(String JJMMAA, String ss) {
		// Example: "150324" with century "20" gives "20240315".
		return ss + JJMMAA.substring(4, 6) + JJMMAA.substring(2, 4) + JJMMAA.substring(0, 2);
	}

	/**
	 * Transformer un date au format AAAA[sep]MM[sep]JJ vers un format AAAAMMJJ.
	 * 
	 * @param AAAA_MM_JJ Chaine au format AAAA[sep]MM[sep]JJ
	 * @param separateur Le caractère séparateur
	 * @return Chaine au format AAAAMMJJ
	 */
	public static String formaterAAAA_MM_JJversAAAAMMJJ(String AAAA_MM_JJ, String separateur) {
		// String.replace removes every literal occurrence of the separator, so "2024-03-15" with
		// "-" gives "20240315".
		return AAAA_MM_JJ.replace(separateur, "");
	}

	/**
	 * Créer un objet date à partir d'une chaîne de caractères au format JJ/MM/AAAA HH:mm:ss.
	 * 
	 * @param strDate Date en entrée au format JJ/MM/AAAA HH:mm:ss
	 * @return Objet Date au format JJ/MM/AAAA HH:mm:ss
	 * @throws FormatDateInvalideException Une exception si la date en entrée est mal formattée
	 */
	public static Date parserHorodatageHomme(String strDate) throws FormatDateInvalideException {
		Date retour = null;
		try {
			// The pattern is day first, "dd/MM/yyyy HH:mm:ss". For example, "15/03/2024 09:30:45"
			// is read as 15 March.
			retour = getDateFormatHorodatageHomme().parse(strDate);
			if (retour == null) {
				logger.warn(
						"Problème d'extraction de la date et l'heure depuis la chaîne : [{}]",
						strDate);
				throw new FormatDateInvalideException(
						"Problème d'extraction de la date et l'heure depuis la chaîne : [" + strDate + "]");
			}
		} catch (ParseException e) {
			logger.warn(
					"Problème d'extraction de la date et l'heure depuis la chaîne : [{}]",
					strDate);
			throw new FormatDateInvalideException(
					"Problème d'extraction de la date et l'heure depuis la chaîne : [" + strDate + "]");
		}
		return retour;
	}

	/**
	 * Transformer une chaine JJ/MM/AAAA à l'aide du séparateur (le / de préférence) vers une chaine
	 * au AAAAMMJJ.
	 * 
	 * @param JJ_MM_AAAA Une date au format JJ/MM/AAAA
	 * @param separateur Caractère séparateur
	 * @return Une date au format AAAAMMJJ
	 */
	public static String formaterJJ_MM_AAAAversAAAAMMJJ(String JJ_MM_AAAA, String separateur) {
		// String.split treats the separator as a regular expression, so characters such as "." or
		// "|" must be escaped. Example: "15/03/2024" with "/" gives "20240315".
		String splits[] = JJ_MM_AAAA.split(separateur);
		return splits[2] + splits[1] + splits[0];
	}

	/**
	 * Transformer une chaine JJ/MM/AAAA à l'aide du séparateur (le / de préférence) vers une chaine
	 * au JJMMAA.
	 * 
	 * @param JJ_MM_AAAA Une date au format JJ/MM/AAAA
	 * @param separateur Caractère séparateur
	 * @return Une date au format JJMMAA
	 */
	public static String formaterJJ_MM_AAAAversJJMMAA(String JJ_MM_AAAA, String separateur) {
		String splits[] = JJ_MM_AAAA.split(separateur);
		// The last two digits of the year are kept. Example: "15/03/2024" gives "150324".
		return splits[0] + splits[1] + splits[2].substring(2);
	}

	/**
	 * Transformer une chaine JJ/MM/AAAA à l'aide du séparateur (le / de préférence) vers une chaine
	 * AAMMJJ.
	 * 
	 * @param JJ_MM_AAAA Une date au format JJ/MM/AAAA
	 * @param separateur Caractère séparateur
	 * @return Une date au format AAMMJJ
	 */
	public static String formaterJJ_MM_AAAAversAAMMJJ(String JJ_MM_AAAA, String separateur) {
		String splits[] = JJ_MM_AAAA.split(separateur);
		// Example: "15/03/2024" gives "240315".
		return splits[2].substring(2) + splits[1] + splits[0];
	}

}
