/*
 * Handles a request to create an AMC grouping for a billing identifier. It reads the numIdentFact
 * and regroupement parameters, validates them, and turns the XML grouping into a
 * RegroupementAmcDto. It then hands that DTO to a CreerRegroupementTask, which the SessionServlet
 * base runs to do the actual creation. Any validation failure throws ParametreInvalideException
 * before a task exists, so nothing is created for a bad request.
 */
package com.welnovia.areafse.connect.regroupement;

import com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import java.io.StringReader;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Servlet : Creerregroupementservlet.
 */
public class CreerRegroupementServlet extends SessionServlet {

    /** Serial Version UID. */
    private static final long serialVersionUID = 7474988495101607986L;

    /** Logger. */
    static Logger log = LoggerFactory.getLogger(CreerRegroupementServlet.class.getName());

    /** Numero d'identification de facturation */
    private static final String numIdentFactParam = "numIdentFact";

    /** Donnees relatives au regroupement */
    private static final String regroupementParam = "regroupement";

    /**
     * {@inheritDoc}
     * @see com.welnovia.areafse.connect.session.servlet.SessionServlet#execute(javax.servlet.http.HttpServletRequest, com.welnovia.areafse.connect.session.InvoiceSession)
     */
    @Override
    protected final ConfiguredRunnable execute(HttpServletRequest request, InvoiceSession session) {

        // Recuperation des donnees
        String numIdentFact = request.getParameter(numIdentFactParam);
        // Raw XML text of the grouping; getParameter returns null when the parameter is absent.
        String srcDonneesRegroupement = request.getParameter(regroupementParam);

        // Only the identifier is logged; the XML payload stays out of the debug trace.
        log.debug("CreerRegroupementServlet(idSession=[{}], numIdentFact=[{}])", 
        		session.getSessionId(), numIdentFact);

        // Verification du parametre obligatoire
        if (numIdentFact == null || numIdentFact.trim().isEmpty()) {
            // A whitespace-only value such as "   " is rejected here, as is a missing parameter.
            log.warn("Numéro d'Identification de Facturation obligatoire");
            throw new ParametreInvalideException("Numéro d'Identification de Facturation obligatoire");
        }
        
        // Verification du format du parametre obligatoire
        if (numIdentFact.length() != 9 || !StringUtil.estNumerique(numIdentFact)) {
            // The length test runs on the untrimmed value: " 12345678" is nine characters long and
            // so reaches StringUtil.estNumerique, while "12345678" fails on length alone.
            log.warn("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
            throw new ParametreInvalideException("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
        }
        
        // Verification du parametre obligatoire
        if (srcDonneesRegroupement == null || srcDonneesRegroupement.trim().isEmpty()) {
            // A whitespace-only regroupement counts as missing and is rejected before any XML
            // parsing.
            log.warn("Regroupement obligatoire");
            throw new ParametreInvalideException("Regroupement obligatoire");
        }
        
        // XMLFormatter.XmlToObject takes a Reader, so the parameter string is wrapped before the
        // call.
        StringReader srcDonneesRegroupementAsReader = new StringReader(srcDonneesRegroupement);
        // Unmarshals with the REGROUPEMENT binding; the cast relies on the result being the
        // RegroupementAmcDto class passed in.
        RegroupementAmcDto donneesRegroupement = (RegroupementAmcDto) XMLFormatter.XmlToObject(srcDonneesRegroupementAsReader, BindingName.REGROUPEMENT.getBindingName(), RegroupementAmcDto.class);

        // Le numéro identifiant de facturation de la requête remplace
        // celui des données du regroupement
        donneesRegroupement.setIdFact(numIdentFact);

        // The servlet returns without running the creation; the task carries the session and the
        // DTO whose idFact was just overwritten.
        return new CreerRegroupementTask(this, session, donneesRegroupement);
    }


}
