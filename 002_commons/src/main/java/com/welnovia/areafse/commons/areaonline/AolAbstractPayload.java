package com.welnovia.areafse.commons.areaonline;

/**
 * Interface mère des éléments constituants le corps de la charge utile
 *
 */
public interface AolAbstractPayload {

}
