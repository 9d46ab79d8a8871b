/*
 * The element type of the list that SaisiesDeporteReponse holds: an int id and a string value.
 * Each is readable and writable through ordinary accessors and through JiBX_access methods on the
 * same fields. Unlike the response classes, it implements no JiBX interface.
 */
package com.welnovia.areafse.commons.interaction.deport.descriptions.reponse;

import java.util.LinkedList;
import java.util.List;

public class ValeurParamSaisie {
	
	private int id;
	
	private String valeur;
	
	/**
	 * The concatenation yields two factory names separated by '|'.
	 */
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory|"
			+ "com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_ValeurParamSaisieFactory|";
	
	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(final int id) {
		this.id = id;
	}

	/**
	 * @return the valeur
	 */
	public String getValeur() {
		return valeur;
	}

	/**
	 * @param valeur the valeur to set
	 */
	public void setValeur(final String valeur) {
		this.valeur = valeur;
	}
	
	/**
	 * Each call returns a new, empty, mutable LinkedList, so callers never share one.
	 */
	public static List<ValeurParamSaisie> valeurParamSaisieListFactory() {
		return new LinkedList<ValeurParamSaisie>();
	}

	public void JiBX_access_store_id_1_0(final int id) {
		this.id = id;
	}

	public void JiBX_access_store_valeur_1_0(final String valeur) {
		this.valeur = valeur;
	}

	public int JiBX_access_load_id_1_0() {
		return id;
	}

	public String JiBX_access_load_valeur_1_0() {
		return valeur;
	}
}
