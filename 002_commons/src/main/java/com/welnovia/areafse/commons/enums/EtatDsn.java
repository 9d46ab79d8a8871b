package com.welnovia.areafse.commons.enums;

/**
 * Tracks how far a DSN has got in being matched with its invoice.
 */
public enum EtatDsn {
	NOUVEAU,          //   DSN nouveau sans contre-mesure (=> se rapprocher des factures)
	RAPPROCHE,        //   DSN prise en compte une fois rapproché de la facture
	NON_RAPPROCHE     // > DSN non pris en compte par le rapprocheur de la facture
}
