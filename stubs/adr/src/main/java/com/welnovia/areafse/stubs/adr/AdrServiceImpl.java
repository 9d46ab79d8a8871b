/*
 * Stand-in for the CNAM ADR web service (server side): answers acquerirLesDroits from the beneficiaries of a data
 * file (BaseBeneficiaires), looked up by the identity of the request. Started by AdrStandIn (stubs/adr).
 */
package com.welnovia.areafse.stubs.adr;

import fr.cnamts.wd.web.service.ADRServicePortType;

import ir.se_info_adr.ReponseSEINFOADR;
import ir.se_req_adr.BeneficiaireDeSoinsSEREQADR;
import ir.se_req_adr.RequeteSEREQADR;

import javax.jws.WebService;
import javax.xml.namespace.QName;
import javax.xml.soap.Detail;
import javax.xml.soap.DetailEntry;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPFault;
import javax.xml.ws.BindingType;
import javax.xml.ws.soap.SOAPFaultException;

import org.w3._2005._08.addressing.AttributedURIType;

import siram.bam.ctxbam.ContexteBAM;
import siram.lps.ctxlps.ContexteLPS;

/**
 * Service ADR de substitution (SOAP 1.2). Les en-têtes WS-Addressing et WS-Security reçus sont ignorés.
 */
@WebService(endpointInterface = "fr.cnamts.wd.web.service.ADRServicePortType", serviceName = "ADR", portName = "ADRSOAP",
        targetNamespace = "urn:service.web.WD.cnamts.fr")
@BindingType("http://java.sun.com/xml/ns/jaxws/2003/05/soap/bindings/HTTP/")
public class AdrServiceImpl implements ADRServicePortType {

    /** Code d'erreur métier renvoyé pour un bénéficiaire absent du fichier. */
    public static final String CODE_BENEFICIAIRE_INCONNU = "ADR-0404";

    private final BaseBeneficiaires base;

    public AdrServiceImpl(BaseBeneficiaires base) {
        this.base = base;
    }

    @Override
    public ReponseSEINFOADR acquerirLesDroits(AttributedURIType to, AttributedURIType messageID, ContexteBAM contexteBAM,
            ContexteLPS contexteLPS, RequeteSEREQADR requete) {
        BeneficiaireDeSoinsSEREQADR benef = requete == null ? null : requete.getBeneficiaireDeSoins();
        if (benef == null || benef.getAssure() == null || benef.getAssure().getNIRassure() == null
                || benef.getSituationAdministrativeAMO() == null) {
            throw faute("ADR-0400", "Requête incomplète : NIR, date de naissance et rang attendus");
        }
        String nir = benef.getAssure().getNIRassure().getNum() + benef.getAssure().getNIRassure().getCle();
        int rang = benef.getSituationAdministrativeAMO().getRangdeNaissance();
        ReponseSEINFOADR reponse = base.chercher(nir, benef.getDatedeNaissance(), rang);
        if (reponse == null) {
            throw faute(CODE_BENEFICIAIRE_INCONNU, "Bénéficiaire inconnu : " + nir + " né(e) le " + benef.getDatedeNaissance() + " rang " + rang);
        }
        reponse.setDatedeReference(requete.getDatedeReference());
        return reponse;
    }

    /**
     * Faute SOAP 1.2 comme celles du service : code Sender, un sous-code, un détail Erreur (code, messageID, severite).
     */
    private static SOAPFaultException faute(String code, String texte) {
        try {
            SOAPFactory factory = SOAPFactory.newInstance(SOAPConstants.SOAP_1_2_PROTOCOL);
            SOAPFault fault = factory.createFault(texte, SOAPConstants.SOAP_SENDER_FAULT);
            fault.appendFaultSubcode(new QName("urn:service.web.WD.cnamts.fr", "ErreurMetier", "adr"));
            Detail detail = fault.addDetail();
            DetailEntry erreur = detail.addDetailEntry(new QName("urn:service.web.WD.cnamts.fr", "Erreur", "adr"));
            erreur.setAttribute("code", code);
            erreur.setAttribute("messageID", code);
            erreur.setAttribute("severite", "2");
            erreur.addTextNode(texte);
            return new SOAPFaultException(fault);
        } catch (SOAPException e) {
            throw new IllegalStateException(e);
        }
    }
}
