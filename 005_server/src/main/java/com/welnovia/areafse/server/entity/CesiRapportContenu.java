/*
 * Stores the binary content of one CESI report in cesi_rapport_contenu, under a key that the
 * caller supplies in column cle_cesi_rapport, with a version column for optimistic locking.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * Entité hébergeant le contenu d'un rapport CESI dans la gestion du dossier de réclamation
 */
@Entity
@Table(name = "cesi_rapport_contenu")
public class CesiRapportContenu
        implements Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * No generator is declared, so this key must be assigned before persist, and persisting a
     * second instance with the same key fails.
     */
    @Id
    @Column(name = "cle_cesi_rapport")
    private Integer cleCesiRapport;
    private byte[] contenu;
    @Column(name = "jpa_version")
    @Version
    private Integer jpaVersion;

    public CesiRapportContenu() {
        super();
    }

    public Integer getCleCesiRapport() {
        return this.cleCesiRapport;
    }

    public void setCleCesiRapport(Integer cleCesiRapport) {
        this.cleCesiRapport = cleCesiRapport;
    }

    public byte[] getContenu() {
        return this.contenu;
    }

    /**
     * The array is stored by reference, with no copy, so later changes to its bytes change this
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
