/*
 * Two plain constants with no code, parsing or serialization attached.
 */
package com.welnovia.areafse.commons.enums;

public enum ContexteGenerationSD_SMG {
	SD_SMG_R,
    SD_SMG_NR
}
