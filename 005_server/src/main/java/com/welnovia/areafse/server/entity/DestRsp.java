/*
 * Maps one DES header of a file received during an eRsp exchange, in table dest_rsp. It keeps the
 * file date and id, the norme, sender and recipient numbers and types, and the mandate and
 * payment-recipient numbers, all as plain strings. Each header belongs lazily to one FichierRsp
 * through column cle_fichier_retour. It lists its Rsp rows through an inverse one-to-many sorted
 * by their key. The key is generated by the database, and jpa_version supports optimistic locking.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * Entité hébergeant les en-têtes DES des fichiers reçus lors d'un échange eRsp
 */
@Entity
@Table(name = "dest_rsp")
public class DestRsp
        implements Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * The database generates this key on insert, so Rsp rows that must point to this header can
     * only take it after the header has been flushed.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "cle_dest_rsp")
    private Integer cleDestRsp;
    /**
     * The date is kept as text, and nothing in this class parses or checks it, so any string that
     * is set is stored as is.
     */
    @Column(name = "date_fic")
    private String dateFic;
    @Column(name = "id_fic")
    private String idFic;
    /**
     * The persistence provider increments this version on each update and refuses to write from a
     * stale copy.
     */
    @Column(name = "jpa_version")
    @Version
    private Integer jpaVersion;
    private String norme;
    @Column(name = "num_dest_fic")
    private String numDestFic;
    @Column(name = "num_dest_regl")
    private String numDestRegl;
    @Column(name = "num_emet_fic")
    private String numEmetFic;
    @Column(name = "num_mandat")
    private String numMandat;
    @Column(name = "type_dest_fic")
    private String typeDestFic;
    @Column(name = "type_emet_fic")
    private String typeEmetFic;
    /**
     * The owning file is loaded lazily through cle_fichier_retour, so getFichierRsp may return a
     * proxy that must be read while the persistence context is still open.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "cle_fichier_retour")
    private FichierRsp fichierRsp;
    @OneToMany(mappedBy = "destRsp")
    @OrderBy(value = "cleRsp")
    private List<Rsp> listeRsp;

    public DestRsp() {
        super();
    }

    public Integer getCleDestRsp() {
        return this.cleDestRsp;
    }

    public void setCleDestRsp(Integer cleDestRsp) {
        this.cleDestRsp = cleDestRsp;
    }

    public String getDateFic() {
        return this.dateFic;
    }

    public void setDateFic(String dateFic) {
        this.dateFic = dateFic;
    }

    public String getIdFic() {
        return this.idFic;
    }

    public void setIdFic(String idFic) {
        this.idFic = idFic;
    }

    public Integer getJpaVersion() {
        return this.jpaVersion;
    }

    public void setJpaVersion(Integer jpaVersion) {
        this.jpaVersion = jpaVersion;
    }

    public String getNorme() {
        return this.norme;
    }

    public void setNorme(String norme) {
        this.norme = norme;
    }

    public String getNumDestFic() {
        return this.numDestFic;
    }

    public void setNumDestFic(String numDestFic) {
        this.numDestFic = numDestFic;
    }

    public String getNumDestRegl() {
        return this.numDestRegl;
    }

    public void setNumDestRegl(String numDestRegl) {
        this.numDestRegl = numDestRegl;
    }

    public String getNumEmetFic() {
        return this.numEmetFic;
    }

    public void setNumEmetFic(String numEmetFic) {
        this.numEmetFic = numEmetFic;
    }

    public String getNumMandat() {
        return this.numMandat;
    }

    public void setNumMandat(String numMandat) {
        this.numMandat = numMandat;
    }

    public String getTypeDestFic() {
        return this.typeDestFic;
    }

    public void setTypeDestFic(String typeDestFic) {
        this.typeDestFic = typeDestFic;
    }

    public String getTypeEmetFic() {
        return this.typeEmetFic;
    }

    public void setTypeEmetFic(String typeEmetFic) {
        this.typeEmetFic = typeEmetFic;
    }

    public FichierRsp getFichierRsp() {
        return fichierRsp;
    }

    public void setFichierRsp(FichierRsp fichierRsp) {
        this.fichierRsp = fichierRsp;
    }

    public List<Rsp> getListeRsp() {
        return listeRsp;
    }

    /**
     * Setting this inverse-side list writes no foreign key; each Rsp has to reference this header
     * through its own destRsp field.
     */
    public void setListeRsp(List<Rsp> listeRsp) {
        this.listeRsp = listeRsp;
    }

}
