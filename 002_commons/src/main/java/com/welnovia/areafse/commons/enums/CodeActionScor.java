/*
 * Four SCOR action states as bare constants, with no code or conversion helpers.
 */
package com.welnovia.areafse.commons.enums;

public enum CodeActionScor
{
	EN_COURS,
	RECU_AMO,
	A_IMPRIMER,
	A_GRAVER
}
