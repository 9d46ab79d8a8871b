package com.welnovia.areafse.connect.amc;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.formatage.fse.DreAnnulationDto;
import com.welnovia.areafse.commons.enums.ModeSecurisation;
import com.welnovia.areafse.commons.enums.TypeFluxFormatage;
import com.welnovia.areafse.commons.exception.CodePorteurAbsentException;
import com.welnovia.areafse.commons.exception.DreAnnulationImpossibleException;
import com.welnovia.areafse.commons.exception.SsvException;
import com.welnovia.areafse.commons.service.remoting.FactureRemote;
import com.welnovia.areafse.connect.factory.AdrSession;
import com.welnovia.areafse.connect.fsvwriter.FseRecord;
import com.welnovia.areafse.connect.fsvwriter.SsvGateway;
import com.welnovia.areafse.connect.affichage.Afficheur;
import com.welnovia.areafse.connect.util.ReaderEntry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Annulation d'une demande de remboursement électronique (DRE).
 */
public final class AnnulationDreSender {

    private static final Logger LOG = LoggerFactory
            .getLogger(AnnulationDreSender.class.getName());
    private boolean annulee;
    private String messageSsv;
    private String numFacture;
    private String codeOrganisme;
    private String dateFacture;

    /**
     * Constructeur public.
     * 
     * @param numFacture
     *            numéro de la facture dont la DRE est à annuler
     * @param codeOrganisme
     *            code de l'organisme de destination de la DRE à annuler
     * @param dateFacture
     *            date de la facture dont la DRE est à annuler
     */
    public AnnulationDreSender(String numFacture, String codeOrganisme,
            String dateFacture) {
        this.numFacture = numFacture;
        this.codeOrganisme = codeOrganisme;
        this.dateFacture = dateFacture;

    }

    /**
     * Vérifie si la DRE est annulable.
     * 
     * @param forDialogue
     *            indicateur transmis au service distant
     * @param adrSession
     *            service distant, non {@code null}.
     * @return {@code true} si la DRE est annulable, {@code false} sinon.
     */
    public final boolean checkAnnulable(AdrSession adrSession,
            boolean forDialogue) {
        boolean annulable = true;
        try {
            // Only the absence of DreAnnulationImpossibleException matters here; the returned
            // invoice is discarded and any other exception propagates to the caller.
            adrSession.getFacture().recupererFacturePourDreAnnulation(numFacture,
                    codeOrganisme, dateFacture, forDialogue);
        } catch (DreAnnulationImpossibleException e) {
            annulable = false;
        }
        return annulable;
    }

    /**
     * Envoie la DRE d'annulation.
     * 
     * @param ihm
     *            afficheur, non {@code null}.
     * @param adrSession
     *            service distant, non {@code null}.
     * @param mode
     *            mode de sécurisation de la DRE annulée
     * @param readerEntry
     *            entrée du lecteur de CPS, non {@code null}.
     * @param codePorteur
     *            code porteur
     */
    public final void envoyerDreAnnulation(Afficheur ihm, AdrSession adrSession,
            ModeSecurisation mode, ReaderEntry readerEntry, String codePorteur) {
        // Récupération des informations nécessaires au formatage de la DRE
        final FactureRemote fsvFacadeBean = adrSession.getFacture();
        // The dialogue flag is always false here, unlike checkAnnulable where the caller chooses
        // it.
        final FactureDto dto = fsvFacadeBean
                .recupererFacturePourDreAnnulation(numFacture, codeOrganisme,
                        dateFacture, false);
        // AMC data 1 is cleared and only AMC data 2 is sent, with its last character replaced.
        dto.getOrgaAmc().setDonneesAmc1(null);
        final String donneesAmc2 = dto.getOrgaAmc().getDonneesAmc2();
        // Dernier caractère des données AMC 2 remplacé par 2
        dto.getOrgaAmc().setDonneesAmc2(
                donneesAmc2.substring(0, donneesAmc2.length() - 1) + "2");
        // The invoice is formatted as a DRE alone, without the FSE.
        dto.setTypeFluxFormatage(TypeFluxFormatage.DRE_SEULE);

        dto.setModeSecur(mode);

        // Formatage de la DRE par SSV
        FseRecord formatage = null;
        try {
            // The first attempt uses the supplied porter code; when SSV reports it absent, the
            // user is prompted once and a second absence aborts with SsvException.
            formatage = SsvGateway.formatFactures(readerEntry.getPsName(),
                    readerEntry.getReaderName(), codePorteur, dto, true);
        } catch (CodePorteurAbsentException e) {
            // The prompt result is copied into a String, so saisirCodePorteur must return
            // something the String constructor accepts, such as a char array.
            final String codePorteurSaisi = new String(
                    ihm.saisirCodePorteur("Saisie Code Porteur"));
            try {
                formatage = SsvGateway.formatFactures(readerEntry.getPsName(),
                        readerEntry.getReaderName(), codePorteurSaisi, dto, true);
            } catch (CodePorteurAbsentException e1) {
                LOG.warn("Code porteur non présenté.");
                throw new SsvException("Code porteur non présenté.");
            }
        }
        // The cancelled flag reflects whether the formatted record carries AMC data; the getters
        // only hold meaningful values after this method completes.
        setAnnulee(formatage.isWithAmc());
        setMessageSsv(formatage.getLabel());
        // enregistrement de la DRE d'annulation
        fsvFacadeBean.enregistrerDreAnnulation((DreAnnulationDto) (Object) formatage.getDre());
    }

    /**
     * Getteur pour le champs annulee.
     * 
     * @return {@code true} si la DRE est annulée, {@code false} sinon.
     */
    public final boolean isAnnulee() {
        return annulee;
    }

    /**
     * Setteur pour le champs annulee.
     * 
     * @param annulee
     *            {@code true} si la DRE est annulée, {@code false} sinon.
     */
    private void setAnnulee(boolean annulee) {
        this.annulee = annulee;
    }

    /**
     * Getteur pour le champs messageSsv.
     * 
     * @return message d'information de SsvGateway
     */
    public final String getMessageSsv() {
        return messageSsv;
    }

    /**
     * Setteur pour le champs messageSsv.
     * 
     * @param pMessageSsv
     *            message d'information de SsvGateway
     */
    private void setMessageSsv(String pMessageSsv) {
        messageSsv = pMessageSsv;
    }
}
