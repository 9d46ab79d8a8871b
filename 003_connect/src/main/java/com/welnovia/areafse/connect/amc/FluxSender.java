package com.welnovia.areafse.connect.amc;

import com.welnovia.areafse.commons.dto.formatage.fse.AbstractFseDto;
import com.welnovia.areafse.commons.exception.CodePorteurAbsentException;
import com.welnovia.areafse.commons.exception.SsvException;
import com.welnovia.areafse.commons.service.remoting.FactureRemote;
import com.welnovia.areafse.connect.factory.AdrSession;
import com.welnovia.areafse.connect.fsvwriter.SsvGateway;
import com.welnovia.areafse.connect.affichage.Afficheur;
import com.welnovia.areafse.connect.util.ReaderEntry;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sécurisation des flux préalablement formatés.
 */
public final class FluxSender {

    private static final Logger LOG = LoggerFactory
            .getLogger(FluxSender.class.getName());

    private String identifiantFlux;
    private String codeOrganisme;
    private String dateFlux;

    /**
     * Constructeur public.
     * 
     * @param identifiantFlux
     *            numéro identifiant le flux que l'on souhaite sécuriser.
     * @param codeOrganisme
     *            code de l'organisme AMO/AMC.
     * @param dateFlux
     *            la date du flux que l'on souhaite sécuriser.
     */
    public FluxSender(String identifiantFlux, String codeOrganisme,
            String dateFlux) {
        this.identifiantFlux = identifiantFlux;
        this.codeOrganisme = codeOrganisme;
        this.dateFlux = dateFlux;
    }

    /**
     * Cherche à sécuriser un flux préalablement formaté.
     * 
     * @param ihm
     *            afficheur, non {@code null}.
     * @param adrSession
     *            service distant, non {@code null}.
     * @param readerEntry
     *            entrée du lecteur de CPS, non {@code null}.
     * @param mode
     *            mode de sécurisation du flux
     * @param codePorteur
     *            code porteur, remplacé par le code saisi s'il est absent
     */
    public final void securiserFlux(Afficheur ihm, AdrSession adrSession,
            ReaderEntry readerEntry, byte mode, String codePorteur) {
        final FactureRemote fsvFacadeBean = adrSession.getFacture();
        // Récupération de la liste des flux à sécuriser
        final List<AbstractFseDto> aSecuriser = fsvFacadeBean
                .recupererFluxASecuriser(identifiantFlux, codeOrganisme, dateFlux);

        // Sécurisation de chaque flux
        for (final AbstractFseDto dto : aSecuriser) {
            try {
                SsvGateway.securiseFacture(readerEntry.getPsName(),
                            readerEntry.getReaderName(), codePorteur, dto, mode);
            } catch (CodePorteurAbsentException e) {
                // The entered code replaces the parameter, so every later flow in the loop reuses
                // it without prompting again.
                codePorteur = new String(
                        ihm.saisirCodePorteur("Saisie Code Porteur"));

                try {
                    // A second absence of the porter code aborts the whole loop; flows already
                    // secured are then not recorded, because saving happens only after the loop.
                    SsvGateway.securiseFacture(readerEntry.getPsName(),
                            readerEntry.getReaderName(), codePorteur, dto, mode);
                } catch (CodePorteurAbsentException e1) {
                    LOG.warn("Code porteur non présenté.");
                    throw new SsvException("Code porteur non présenté.");
                }
            }
        }
        // Enregistrement de la liste déjà sécurisée
        fsvFacadeBean.enregistrerFluxSecurises(aSecuriser);
    }
}
