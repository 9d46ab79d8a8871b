package com.welnovia.areafse.server.facturation;

import com.welnovia.areafse.commons.enums.CodeJustificationETM;

/**
 * An exoneration rate that also carries a flag saying whether exoneration applies. The flag is set
 * only through the constructor, since the setter is private.
 */
final class ExonerationRateFlagged extends ExonerationRate {
	//------------------------------------------------------------------------------
	// Variables
	//------------------------------------------------------------------------------

	private boolean exonere;

	//------------------------------------------------------------------------------
	// Constructeurs
	//------------------------------------------------------------------------------

	/**
	 * @param _taux taux d'exonération
	 * @param _codeJustification code de justification de l'exonération
	 * @param _exonere indicateur d'exonération
	 */
	public ExonerationRateFlagged(int _taux, CodeJustificationETM _codeJustification, boolean _exonere) {
		// The rate and code are stored by ExonerationRate. This class adds only the flag.
		super(_taux, _codeJustification);
		this.exonere = _exonere;
	}

	//------------------------------------------------------------------------------
	// Accesseurs
	//------------------------------------------------------------------------------

	/**
	 * @return the exonere
	 */
	public final boolean isExonere() {
		return exonere;
	}

	/**
	 * @param _exonere the exonere to set
	 */
	private void setExonere(boolean _exonere) {
		this.exonere = _exonere;
	}
}
