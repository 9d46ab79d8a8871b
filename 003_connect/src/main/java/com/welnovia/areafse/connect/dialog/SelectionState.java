package com.welnovia.areafse.connect.dialog;

import java.util.List;

/**
 * Liste d'elements associee a leur etat de selection
 * 
 */
final class SelectionState {
	
	private List items;
	private boolean[] selected;
	
	
	/**
	 * Constructeur
	 * @param items
	 */
	SelectionState(final List items) {
		super();
		this.items = items;
		// One flag per item, by position; the array is sized once and does not follow later
		// changes to the list.
		this.selected = new boolean[items.size()];
		for (int i=0; i<items.size();i++) {
			this.selected[i] = false;
		}
	}	

	/**
	 * @return items
	 */
	public final List getItems() {
		return items;
	}
	
	/**
	 * @param items items à définir
	 */
	private void setItems(final List items) {
		this.items = items;
	}
	
	/**
	 * @return selected
	 */
	public final boolean[] getSelected() {
		// Returns the live array, so callers change the selection by writing into it.
		return selected;
	}
	
	/**
	 * @param selected selected à définir
	 */
	private void setSelected(final boolean[] selected) {
		this.selected = selected;
	}
	
} // Fin classe SelectionState
