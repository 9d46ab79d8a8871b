package com.welnovia.areafse.commons.dto.formatage.lot;

import com.welnovia.areafse.commons.enums.TypeLot;

/**
 * Lot de DRE à formater.
 */
public class LotDreDto extends LotDto {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructeur sans argument (requis par Externalizable).
	 */
	public LotDreDto() {
		// This is the only constructor, so every instance is a LOT_DRE lot.
		super(TypeLot.LOT_DRE);
	}
}
