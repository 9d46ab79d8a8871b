/*
 * Holds a reference to a SCOR lot, made of an identifier and a timestamp, and carries it through
 * Java externalization. writeExternal emits a version int, then the identifier, then the
 * timestamp. readExternal skips the version and reads the other two in the same order, so any new
 * field must be written and read at the same position in both methods.
 */
package com.welnovia.areafse.commons.dto.scor;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Date;

public class ReferenceScorLotDto implements Externalizable {

    private static final long serialVersionUID = 1L;

    private int __version = 1;

    private String identifiant;

    private Date tsReference;

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        in.readInt();
        this.identifiant = (String) in.readObject();
        this.tsReference = (Date) in.readObject();
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeInt(__version);
        out.writeObject(this.identifiant);
        out.writeObject(this.tsReference);
    }

    /**
     * @return the identifiant
     */
    public String getIdentifiant() {
        return identifiant;
    }

    /**
     * @param identifiant
     *            the identifiant to set
     */
    public void setIdentifiant(String identifiant) {
        this.identifiant = identifiant;
    }

    /**
     * @return the tsReference
     */
    public Date getTsReference() {
        return tsReference;
    }

    /**
     * @param tsReference
     *            the tsReference to set
     */
    public void setTsReference(Date tsReference) {
        this.tsReference = tsReference;
    }
}
