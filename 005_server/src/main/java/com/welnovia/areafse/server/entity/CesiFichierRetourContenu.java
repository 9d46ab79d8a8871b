/*
 * Maps one row of table cesi_fichier_retour_contenu, which holds the raw bytes of a received file
 * under an integer key that the caller supplies, since no generator is declared, and a version
 * column for optimistic locking.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * Entité hébergeant le contenu des fichiers reçus lors d'un échange CESI (ARL, REJET, RSP)
 */
@Entity
@Table(name = "cesi_fichier_retour_contenu")
public class CesiFichierRetourContenu
        implements Serializable
{
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "cle_cesi_fichier_retour")
    private Integer cleCesiFichierRetour;
    private byte[] contenu;
    @Column(name = "jpa_version")
    @Version
    private Integer jpaVersion;

    public CesiFichierRetourContenu() {
        super();
    }

    public Integer getCleCesiFichierRetour() {
        return this.cleCesiFichierRetour;
    }

    public void setCleCesiFichierRetour(Integer cleCesiFichierRetour) {
        this.cleCesiFichierRetour = cleCesiFichierRetour;
    }

    public byte[] getContenu() {
        return this.contenu;
    }

    /**
     * The array is kept by reference, so changing its bytes after this call also changes the
     * entity's content.
     */
    public void setContenu(byte[] contenu) {
        this.contenu = contenu;
    }

    public Integer getJpaVersion() {
        return this.jpaVersion;
    }

    public void setJpaVersion(Integer jpaVersion) {
        this.jpaVersion = jpaVersion;
    }

}
