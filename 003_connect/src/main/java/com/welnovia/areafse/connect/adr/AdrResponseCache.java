/*
 * Keeps EmpreinteADR responses in a map keyed by a caller-supplied reference, for one beneficiary
 * at a time, identified by NIR, birth date and birth rank. Both store and lookup first compare
 * that identity with the current one and empty the map when it differs, so entries of different
 * beneficiaries never coexist.
 */
package com.welnovia.areafse.connect.adr;

import com.welnovia.areafse.commons.dto.adr.EmpreinteADR;

import java.util.HashMap;
import java.util.Map;

public class AdrResponseCache {

    private String nir = null;
    private String birthDate = null;
    private String birthRank = null;

    private Map entries = null;


    public AdrResponseCache() {
        entries = new HashMap();
    }


    public final void store(EmpreinteADR empreinteADR, String uniqueKey) {

        if (!empreinteADR.recupererNir().equals(nir) || !empreinteADR.getBeneficiaire().getDateNaissance().equals(birthDate)
                || !empreinteADR.getBeneficiaire().getRangNaissance().equals(birthRank)) {
            reset(empreinteADR.recupererNir(), empreinteADR.getBeneficiaire().getDateNaissance(), empreinteADR.getBeneficiaire()
                    .getRangNaissance());
        }

        entries.put(uniqueKey, empreinteADR);

    }


    /**
     * A differing identity clears the map, so this returns null, and the new identity becomes
     * current although nothing was stored for it.
     */
    public final EmpreinteADR lookup(String nir, String birthDate, String birthRank, String uniqueRef) {

        if (!nir.equals(this.nir) || !birthDate.equals(this.birthDate) || !birthRank.equals(this.birthRank)) {
            reset(nir, birthDate, birthRank);
        }

        return (EmpreinteADR) entries.get(uniqueRef);

    }


    private void reset(String nir, String birthDate, String birthRank) {
        entries.clear();
        this.nir = nir;
        this.birthDate = birthDate;
        this.birthRank = birthRank;
    }


    public final Map getEntries() {
        return entries;
    }

}
