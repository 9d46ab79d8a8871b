package com.welnovia.areafse.commons.areaonline;

import com.welnovia.areafse.commons.util.AolInfosPsMapper;

import org.jibx.runtime.IMarshaller;

/**
 * Mapper class for top-level use of IMarshaller with AolInfosPs.
 *
 */
public class JiBX_AolWSRequestAolInfosPsMapper extends AolInfosPsMapper implements IMarshaller {

	/**
	 * Constructeur : mappe l'élément "infosPs"
	 */
	public JiBX_AolWSRequestAolInfosPsMapper() {
		// Passes a null namespace, index 0 and the element name "infosPs"; the constructor of
		// AolInfosPsMapper decides how these values are used.
		super(null,0,"infosPs");
	}

}
