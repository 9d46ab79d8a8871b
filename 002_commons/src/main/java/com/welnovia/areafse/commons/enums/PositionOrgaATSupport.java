/*
 * Plain enum of five constants with no codes or conversion methods.
 */
package com.welnovia.areafse.commons.enums;

public enum PositionOrgaATSupport {
	
	AT_1,
	AT_2,
	GESTIONNAIRE_AT_DEFAUT,
	MALADIE,
	ABSENT;
}
