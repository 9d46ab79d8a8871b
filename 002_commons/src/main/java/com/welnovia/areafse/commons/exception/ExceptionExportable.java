package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;

/**
 * <p>
 * Exception par exportable
 * </p>
 * 
 */
public interface ExceptionExportable {

    /**
     * <p>
     * Code erreur
     * </p>
     * 
     * @return code erreur
     */
    CodeRetour getCode();

}
