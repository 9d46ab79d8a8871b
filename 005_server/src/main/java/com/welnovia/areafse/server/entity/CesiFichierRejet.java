package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * Entité hébergeant les fichier de rejet reçus lors d'un échange eRsp
 */
@Entity
@DiscriminatorValue("CESI_REJET")
public class CesiFichierRejet
        extends CesiFichierRetour
        implements Serializable
{
    /**
     * Stored in cesi_fichier_retour with discriminator CESI_REJET; changing the value makes
     * existing rejection rows unreadable as this type.
     */
    private static final long serialVersionUID = 1L;

}
