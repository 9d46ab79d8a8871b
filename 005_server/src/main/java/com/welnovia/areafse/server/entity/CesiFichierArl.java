package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * Entité hébergeant les ACK de liaison (ARL) reçus lors d'un échange eRsp
 */
@Entity
@DiscriminatorValue("CESI_ARL")
public class CesiFichierArl
        extends CesiFichierRetour
        implements Serializable
{
    /**
     * Rows of this subclass share table cesi_fichier_retour and are told apart by the
     * discriminator value CESI_ARL, so renaming that value orphans stored rows.
     */
    private static final long serialVersionUID = 1L;

}
