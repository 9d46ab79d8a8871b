package com.welnovia.areafse.server.facturation;

import com.welnovia.areafse.commons.enums.CodeJustificationETM;
import com.welnovia.areafse.commons.exception.FatalError;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An exoneration rate with its justification code. The rate -1, set by the default constructor
 * together with PAS_EXONERATION, has its own ordering rule in compare.
 */
class ExonerationRate {
	//------------------------------------------------------------------------------
	// Variables
	//------------------------------------------------------------------------------

	private static final Logger logger = LoggerFactory.getLogger(ExonerationRate.class.getName());

	/**
	 * The sentinel rate for "no exoneration". compare gives -1 a fixed place between 0 and the
	 * positive rates.
	 */
	private static int defaultTaux = -1;

	private Integer taux;
	private CodeJustificationETM codeJustification;

	//------------------------------------------------------------------------------
	// Constructeurs
	//------------------------------------------------------------------------------

	/**
	 * @param _taux taux d'exonération
	 * @param _codeJustification code de justification de l'exonération
	 */
	public ExonerationRate(int _taux, CodeJustificationETM _codeJustification) {
		super();
		this.taux = _taux;
		this.codeJustification = _codeJustification;
	}

	//------------------------------------------------------------------------------
	// Tools
	//------------------------------------------------------------------------------

	/**
	 * @param o1 premier taux
	 * @param o2 second taux
	 * @return un entier négatif, nul ou positif ; le taux -1 se classe au-dessus de 0
	 *         et en dessous des autres taux
	 */
	public static int compare(ExonerationRate o1, ExonerationRate o2) {
		if (o1 == null || o2 == null) {
			logger.error("Impossible de comparer des taux NULL");
			throw new FatalError("Impossible de comparer des taux NULL");
		}
		// taux is an Integer, so == compares references. It is reliable here only because boxed
		// values from -128 to 127 are cached, and rates are expected to fall in that range.
		if (o1.taux == o2.taux) {
			return 0;
		} else if (o1.taux == -1) {
			if (o2.taux == 0) {
				return 1;
			} else {
				return -1;
			}
		} else if (o2.taux == -1) {
			if (o1.taux == 0) {
				return -1;
			} else {
				return 1;
			}
		} else {
			// Plain subtraction, such as 80 - 50 = 30. This is correct for small rates; very large
			// values could overflow.
			return o1.taux - o2.taux;				
		}
	}

	//------------------------------------------------------------------------------
	// Accesseurs
	//------------------------------------------------------------------------------

	/**
	 * @return the taux
	 */
	public final int getTaux() {
		return taux;
	}

	/**
	 * @param _taux the taux to set
	 */
	private void setTaux(int _taux) {
		this.taux = _taux;
	}

	/**
	 * @return the codeJustification
	 */
	public final CodeJustificationETM getCodeJustification() {
		return codeJustification;
	}

	/**
	 * @param _codeJustification the codeJustification to set
	 */
	private void setCodeJustification(CodeJustificationETM _codeJustification) {
		this.codeJustification = _codeJustification;
	}

	//------------------------------------------------------------------------------
	// Constructeurs
	//------------------------------------------------------------------------------

	/**
	 * Constructeur par défaut
	 */
	public ExonerationRate() {
		super();
		this.taux = defaultTaux;
		this.codeJustification = CodeJustificationETM.PAS_EXONERATION;
	}
}
