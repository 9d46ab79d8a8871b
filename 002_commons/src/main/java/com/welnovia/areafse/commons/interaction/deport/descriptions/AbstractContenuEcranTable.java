package com.welnovia.areafse.commons.interaction.deport.descriptions;

import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;

import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Contenu d'un écran de type table. Ce type de contenu permet de présenter une
 * liste de résultats dans un tableau. Le contenu sera toujours formé de plusieurs colonnes dont
 * les en-têtes sont aussi stocké dans l'objet, le nombre de colonnes étant
 * automatiquement déduit de la taille du tableau contenant les en-têtes.
 */
public abstract class AbstractContenuEcranTable<T> {

	private static final Logger logger = LoggerFactory
			.getLogger(AbstractContenuEcranTable.class.getName());
	private int nbCol;
	private String[] enTetes;
	private List<T> elements;
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_ContenuEcranTableFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory|";

	/**
	 * A null or empty list is rejected with FatalError, so elements is never empty after
	 * construction. enTetes must be non-null, since its length fixes nbCol; for example, 3 headers
	 * give 3 columns.
	 */
	protected AbstractContenuEcranTable(List<T> elements, String[] enTetes) {
		// Vérification
		if (elements == null || elements.isEmpty()) {
			logger.error("Création du contenu d'un écran de sélection depuis une liste vide");
			throw new FatalError("Création du contenu d'un écran de sélection depuis une liste vide");
		}
		// Mémorisation
		this.elements = elements;
		// The arrays and lists are kept by reference and not copied, so later changes made by the
		// caller show through.
		this.enTetes = enTetes;
		this.nbCol = enTetes.length;
	}

	/**
	 * Récupère l'objet sélectionné depuis une identifiant de sélection
	 * 
	 * @param id
	 *            identifiant de sélection du message
	 * @return élément sélectionné
	 */
	public T recupererSelection(int id) {
		T retour = null;
		try {
			// Selection ids are 1-based, matching the numbering in recupererOptions, so id 1 maps
			// to index 0. An id of 0, a negative id or an id past the end becomes a
			// ParametreInvalideException.
			retour = this.elements.get(id - 1);
		} catch (IndexOutOfBoundsException e) {
			logger.warn("Identifiant de sélection inconnu : {}", Integer.valueOf(id));
			throw new ParametreInvalideException("Identifiant de sélection inconnu : " + id);
		}
		return retour;
	}

	/**
	 * Récupère la liste des éléments sélectionné depuis une liste
	 * d'identifiants de sélection
	 * 
	 * @param ids
	 *            identifiants de sélection du résultat
	 * @return liste des éléments sélectionnés
	 */
	public List<T> recupererSelections(int[] ids) {
		// Initialisation du compteur hors du bloc try
		int i = 0;
		// Initialisation du retour
		List<T> retour = new LinkedList<T>();
		try {
			// The counter is declared outside the try so the catch can report the offending id.
			// Elements selected before the failing one are discarded, because the whole call
			// throws.
			for (i = 0; i < ids.length; i++) {
				retour.add(this.elements.get(ids[i] - 1));
			}
		} catch (IndexOutOfBoundsException e) {
			logger.warn("Identifiant de sélection inconnu : {}", Integer.valueOf(ids[i]));
			throw new ParametreInvalideException("Identifiant de sélection inconnu : " + ids[i]);
		}
		return retour;
	}

	/**
	 * Récupère la liste des options de sélection
	 * 
	 * @return liste des options, numérotées à partir de 1
	 */
	protected List<OptionSelection> recupererOptions() {
		// This guard cannot trigger after the constructor has run, because elements is never null
		// then.
		if (this.elements == null) {
			return null;
		}
		List<OptionSelection> retour = new LinkedList<OptionSelection>();
		// Numbering starts at 1 so each option id can be passed straight back to
		// recupererSelection.
		int i = 1;
		for (T element : this.elements) {
			retour.add(new OptionSelection(i, this.convertirElement(element)));
			i++;
		}
		return retour;
	}

	/**
	 * Convertit un objet de la liste en un tableau de strings selon les
	 * en-têtes de colonnes. L'élément est converti en chaine de caractères.
	 * 
	 * @param element
	 *            élément à convertir
	 * @return tableau de chaines de caractères correspondants aux en-têtes.
	 */
	protected abstract String[] convertirElement(T element);

	/**
	 * @return the nbCol
	 */
	public int getNbCol() {
		return nbCol;
	}

	/**
	 * @param nbCol
	 *            the nbCol to set
	 */
	public void setNbCol(int nbCol) {
		this.nbCol = nbCol;
	}

	/**
	 * @return the enTetes
	 */
	public String[] getEnTetes() {
		return enTetes;
	}

	/**
	 * @param enTetes
	 *            the enTetes to set
	 */
	public void setEnTetes(String[] enTetes) {
		this.enTetes = enTetes;
	}

	// Accesseurs utilisés par le binding JiBX
	public int JiBX_access_load_nbCol_1_0() {
		return nbCol;
	}

	public String[] JiBX_access_load_enTetes_1_0() {
		return enTetes;
	}

	/**
	 * Raw List type for the JiBX binding; each call builds a new option list from the current
	 * elements.
	 */
	public List JiBX_access_load_recupererOptions_1_0() {
		return recupererOptions();
	}
	
	/**
	 * Inner, non-static class, so each option holds a reference to its enclosing table.
	 */
	public class OptionSelection {
		int id;
		String[] valeurs;
		public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_ContenuEcranTableFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory|";

		protected OptionSelection(int id, String[] valeurs) {
			this.id = id;
			this.valeurs = valeurs;
		}

		// Accesseurs utilisés par le binding JiBX
		public int JiBX_access_load_id_1_0() {
			return id;
		}

		public String[] JiBX_access_load_valeurs_1_0() {
			return valeurs;
		}
	}

}
