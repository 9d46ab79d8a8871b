package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierArlDto;

/**
 * <b>Classe d'écriture du contenu d'un fichier ARL dans le SGD.</b>
 *
 */
final class ArlWriter2 {

    /**
     * Writes the raw ARL contents as a single binary field in group 30.
     */
    private FichierArlDto arl;
    private int sequence;

    /**
     * Constructeur basique
     *
     * @param arl L'arl à encapsuler dans le SGD
     */
    ArlWriter2(FichierArlDto arl) {
        this.arl = arl;
    }

    //============ Méthodes ================================

    /**
     * Écrit le contenu de l'ARL DANS le sgd en cours de création
     * @param sequence Séquence en cours
     */
    final void writeContenu(int sequence) {

        this.sequence = sequence;

        // Groupe 30
        writeContenuHeader();

    }

    //============ Private Méthodes ================================

    private void writeContenuHeader() {
        SgdNative.addGroup(sequence, 30);
        // The length comes from the array itself, so all of the contents are written; null
        // contents would throw here.
        SgdNative.addBinaryField(sequence,arl.getContenu(),arl.getContenu().length);
    }

}
