/*
 * Common base for the response classes here; it carries only the JiBX binding factory list.
 */
package com.welnovia.areafse.commons.interaction.deport.descriptions.reponse;

public abstract class AbstractDeporteReponse {
	
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory|";

}
