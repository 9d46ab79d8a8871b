/*
 * Plain enum of six constants with no codes, fields or lookup methods.
 */
package com.welnovia.areafse.commons.enums;

public enum Module {
	
	SGD,
	SSV,
	STS,
	SRT,
	REJET,
	ARAN;
}
