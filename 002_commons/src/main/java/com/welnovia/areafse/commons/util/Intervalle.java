package com.welnovia.areafse.commons.util;

/**
 * Intervalle de dates au format AAAAMMJJ, bornes incluses.
 */
public final class Intervalle {
	/** Date de début (AAAAMMJJ) */
	private final String debut;

	/** Date de fin (AAAAMMJJ) */
	private final String fin;

	private Intervalle(String debut, String fin) {
		this.debut = debut;
		this.fin = fin;
	}

	/**
	 * Crée l'intervalle [debut ; fin].
	 * 
	 * @param debut Date de début au format AAAAMMJJ
	 * @param fin Date de fin au format AAAAMMJJ
	 * @return L'intervalle
	 */
	public static Intervalle entre(String debut, String fin) {
		// Neither order nor format of the bounds is checked.
		return new Intervalle(debut, fin);
	}

	/**
	 * Indique si les deux intervalles ont au moins un jour en commun (les dates AAAAMMJJ se
	 * comparent comme des chaînes).
	 * 
	 * @param autre L'autre intervalle
	 * @return Vrai si les intervalles se chevauchent
	 */
	public boolean seChevaucheAvec(Intervalle autre) {
		// Bounds are inclusive, so a range ending on day D and one starting on D overlap. String
		// order matches date order only for full 8-digit AAAAMMJJ values. A null bound throws
		// NullPointerException.
		return debut.compareTo(autre.fin) <= 0 && autre.debut.compareTo(fin) <= 0;
	}

	@Override
	public String toString() {
		return "[" + debut + " - " + fin + "]";
	}
}
