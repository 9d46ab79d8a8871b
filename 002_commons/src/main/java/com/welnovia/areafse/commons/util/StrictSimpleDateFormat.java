package com.welnovia.areafse.commons.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * SimpleDateFormat stricte : non permissif (pas de 32/13) et la chaîne doit être lue en entier
 * (pas de caractère en trop après la date).
 */
public class StrictSimpleDateFormat extends SimpleDateFormat {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructeur.
	 * 
	 * @param pattern Format de la date
	 */
	public StrictSimpleDateFormat(String pattern) {
		super(pattern);
		// With non-lenient parsing, an out-of-range field such as month 13 fails instead of
		// rolling over.
		setLenient(false);
	}

	/**
	 * Analyse la chaîne ; refuse (retour null) une chaîne qui n'est pas lue en entier.
	 */
	@Override
	public Date parse(String source, ParsePosition pos) {
		int debut = pos.getIndex();
		Date date = super.parse(source, pos);
		// On a partial read, the error index marks the first unread character and the index is
		// restored. parse(String) then throws ParseException.
		if (date != null && pos.getIndex() != source.length()) {
			pos.setErrorIndex(pos.getIndex());
			pos.setIndex(debut);
			return null;
		}
		return date;
	}
}
