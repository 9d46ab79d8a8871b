package com.welnovia.areafse.commons.interaction.deport.descriptions;

import com.welnovia.areafse.commons.enums.TypeParamSaisie;

/**
 * Description d'un paramètre de saisie
 */
public class DescriptionParamSaisie {
	/**
	 * The id is exposed through JiBX for the remote screen; the shown code does not check that it
	 * is unique.
	 */
	private int id;

	private TypeParamSaisie type;
	private String label;
	private String defaut;
	private Integer tailleMin;
	private Integer tailleMax;
	private Integer valeurMin;
	private Integer valeurMax;
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_DescriptionParamSaisieFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory|";

	/**
	 * Constructeur
	 * 
	 * @param id
	 * @param type
	 * @param label
	 * @param defaut
	 * @param tailleMin
	 * @param tailleMax
	 * @param valeurMin
	 * @param valeurMax
	 */
	public DescriptionParamSaisie(int id, TypeParamSaisie type, String label,
			String defaut, Integer tailleMin, Integer tailleMax,
			Integer valeurMin, Integer valeurMax) {
		// The constructor stores every bound as given. The Integer limits may be null, and no
		// check is made that a min is below its max.
		super();
		this.setId(id);
		this.type = type;
		this.label = label;
		this.defaut = defaut;
		this.setTailleMin(tailleMin);
		this.tailleMax = tailleMax;
		this.valeurMin = valeurMin;
		this.valeurMax = valeurMax;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @return the type
	 */
	public TypeParamSaisie getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(TypeParamSaisie type) {
		this.type = type;
	}

	/**
	 * @return the label
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * @param label
	 *            the label to set
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * @return the defaut
	 */
	public String getDefaut() {
		return defaut;
	}

	/**
	 * @param defaut
	 *            the defaut to set
	 */
	public void setDefaut(String defaut) {
		this.defaut = defaut;
	}

	/**
	 * @param tailleMin
	 *            the tailleMin to set
	 */
	public void setTailleMin(Integer tailleMin) {
		this.tailleMin = tailleMin;
	}

	/**
	 * @return the tailleMin
	 */
	public Integer getTailleMin() {
		return tailleMin;
	}

	/**
	 * @return the tailleMax
	 */
	public Integer getTailleMax() {
		return tailleMax;
	}

	/**
	 * @param tailleMax
	 *            the tailleMax to set
	 */
	public void setTailleMax(Integer tailleMax) {
		this.tailleMax = tailleMax;
	}

	/**
	 * @return the valeurMin
	 */
	public Integer getValeurMin() {
		return valeurMin;
	}

	/**
	 * @param valeurMin
	 *            the valeurMin to set
	 */
	public void setValeurMin(Integer valeurMin) {
		this.valeurMin = valeurMin;
	}

	/**
	 * @return the valeurMax
	 */
	public Integer getValeurMax() {
		return valeurMax;
	}

	/**
	 * @param valeurMax
	 *            the valeurMax to set
	 */
	public void setValeurMax(Integer valeurMax) {
		this.valeurMax = valeurMax;
	}

	// Accesseurs utilisés par le binding JiBX
	public int JiBX_access_load_id_1_0() {
		return id;
	}

	public TypeParamSaisie JiBX_access_load_type_1_0() {
		return type;
	}

	public String JiBX_access_load_label_1_0() {
		return label;
	}

	public String JiBX_access_load_defaut_1_0() {
		return defaut;
	}

	public Integer JiBX_access_load_valeurMin_1_0() {
		return valeurMin;
	}

	public Integer JiBX_access_load_valeurMax_1_0() {
		return valeurMax;
	}

	public Integer JiBX_access_load_tailleMin_1_0() {
		return tailleMin;
	}

	public Integer JiBX_access_load_tailleMax_1_0() {
		return tailleMax;
	}
}
