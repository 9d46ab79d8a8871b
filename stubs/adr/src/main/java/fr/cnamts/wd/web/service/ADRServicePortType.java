/*
 * Stand-in for the JAX-WS/JAXB class generated (wsimport/xjc) from the CNAM ADR WSDL and schemas, which are not
 * in the tree: only the members that connect/adr/AdrServiceClient and ResponseMapper use (stubs/adr).
 */
package fr.cnamts.wd.web.service;

import ir.se_info_adr.ReponseSEINFOADR;
import ir.se_req_adr.RequeteSEREQADR;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import org.w3._2005._08.addressing.AttributedURIType;

import siram.bam.ctxbam.ContexteBAM;
import siram.lps.ctxlps.ContexteLPS;

/**
 * Port du service ADR : la requête part dans le corps, l'adressage et les contextes BAM/LPS en en-têtes SOAP.
 */
@WebService(name = "ADRServicePortType", targetNamespace = "urn:service.web.WD.cnamts.fr")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ADRServicePortType {

    @WebMethod(action = "urn:service.web.WD.cnamts.fr:acquerirLesDroits")
    @WebResult(name = "Reponse", targetNamespace = "urn:ir:se_info_adr", partName = "reponse")
    ReponseSEINFOADR acquerirLesDroits(
            @WebParam(name = "To", targetNamespace = "http://www.w3.org/2005/08/addressing", header = true, partName = "to") AttributedURIType to,
            @WebParam(name = "MessageID", targetNamespace = "http://www.w3.org/2005/08/addressing", header = true, partName = "messageID") AttributedURIType messageID,
            @WebParam(name = "ContexteBAM", targetNamespace = "urn:siram:bam:ctxbam", header = true, partName = "contexteBAM") ContexteBAM contexteBAM,
            @WebParam(name = "ContexteLPS", targetNamespace = "urn:siram:lps:ctxlps", header = true, partName = "contexteLPS") ContexteLPS contexteLPS,
            @WebParam(name = "Requete", targetNamespace = "urn:ir:se_req_adr", partName = "requete") RequeteSEREQADR requete);
}
