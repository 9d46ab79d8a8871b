/*
 * Stand-in for the JAX-WS/JAXB class generated (wsimport/xjc) from the CNAM ADR WSDL and schemas, which are not
 * in the tree: only the members that connect/adr/AdrServiceClient and ResponseMapper use (stubs/adr).
 */
package fr.cnamts.wd.web.service;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceClient;

/**
 * Service ADR, construit sur le WSDL donné (celui du serveur, ?wsdl).
 */
@WebServiceClient(name = "ADR", targetNamespace = "urn:service.web.WD.cnamts.fr")
public class ADR extends Service {

    public ADR(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

}
