package com.welnovia.areafse.commons.enums;

/**
 * Tracks how far an ARL has got in being matched with its invoice.
 */
public enum EtatArl {
	NOUVEAU,          //   ARL nouveau sans contre-mesure (=> se rapprocher des factures)
	RAPPROCHE,        //   ARL prise en compte une fois rapproché de la facture
	NON_RAPPROCHE     // > ARL non pris en compte par le rapprocheur de la facture
}
