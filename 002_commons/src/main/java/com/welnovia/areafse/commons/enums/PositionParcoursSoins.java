/*
 * Plain enum of three constants with no codes or lookup methods.
 */
package com.welnovia.areafse.commons.enums;

public enum PositionParcoursSoins {
	
	DANS,
	HORS,
	NON_CONCERNE;
}
