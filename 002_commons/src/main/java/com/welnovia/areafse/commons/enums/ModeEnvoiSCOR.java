/*
 * Plain enum of three constants, TELETRANS, PAPIER and CDROM, with no codes or lookup methods.
 */
package com.welnovia.areafse.commons.enums;

public enum ModeEnvoiSCOR {
	
	TELETRANS,
	PAPIER,
	CDROM;
}
