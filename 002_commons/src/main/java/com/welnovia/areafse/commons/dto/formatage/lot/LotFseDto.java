package com.welnovia.areafse.commons.dto.formatage.lot;

import com.welnovia.areafse.commons.enums.TypeLot;

/**
 * Lot de FSE à formater.
 */
public class LotFseDto extends LotDto {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructeur sans argument (requis par Externalizable).
	 */
	public LotFseDto() {
		// This is the only constructor, so every instance is a LOT_FSE lot.
		super(TypeLot.LOT_FSE);
	}
}
