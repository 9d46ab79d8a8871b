package com.welnovia.areafse.server.util;

import com.welnovia.areafse.server.entity.Fse;
import com.welnovia.areafse.server.entity.Lot;

/**
 * Réponse standard d'une opération de rapprochement lot - fse<br>
 * Contient nécéssairement un couple lot / fse.
 * <p>
 * <code>RapprochementResult r = new RapprochementResult(lot, fse);</code>
 * 
 */
public final class RapprochementResult {
	/**
	 * Only the fse can be read from outside. The lot getter and all setters are private, so the
	 * pair is fixed once it is built.
	 */
	private Lot lot;
	private Fse fse;
	
	/** Construit une réponse pour un couple lot / fse*/
	public RapprochementResult(Lot l, Fse f) {
		this.lot = l;
		this.fse = f;
	}

	/** @return the Lot */
	private Lot getLot() {
		return lot;
	}

	/** @param l the lot to set */
	private void setLot(Lot l) {
		this.lot = l;
	}

	/** @return the fse */
	public final Fse getFse() {
		return fse;
	}

	/** @param f the fse to set */
	private void setFse(Fse f) {
		this.fse = f;
	}
}
