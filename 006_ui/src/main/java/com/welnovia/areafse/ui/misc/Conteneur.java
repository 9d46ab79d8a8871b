package com.welnovia.areafse.ui.misc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Conteneur d'un objet affiché dans une table, muni d'un identifiant de ligne unique
 * (l'objet contenu n'a pas toujours d'identifiant propre).
 */
public class Conteneur<T> implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	private T value;

	public Conteneur(int id, T value) {
		this.id = id;
		this.value = value;
	}

	/**
	 * Place chaque objet de la liste dans un conteneur, identifié par sa position
	 * 
	 * @param objets liste des objets (peut être null)
	 * @return la liste des conteneurs, null si la liste des objets est null
	 */
	public static <T> List<Conteneur<T>> conteneursDepuisObjets(List<T> objets) {
		// A null list gives null, not an empty list.
		if (objets == null) {
			return null;
		}
		List<Conteneur<T>> conteneurs = new ArrayList<Conteneur<T>>();
		for (T objet : objets) {
			// Each id is the object's position in the list: for [a, b, c] the ids are 0, 1, 2. Ids
			// are unique only within one call.
			conteneurs.add(new Conteneur<T>(conteneurs.size(), objet));
		}
		return conteneurs;
	}

	public int getId() {
		return id;
	}

	public T getValue() {
		return value;
	}
}
