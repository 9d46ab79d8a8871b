/*
 * Stand-in for the CNAM ADR web service host: publishes AdrServiceImpl (SOAP 1.2 over plain HTTP) on loopback,
 * WSDL at http://127.0.0.1:<port>/adr?wsdl (stubs/adr).
 */
package com.welnovia.areafse.stubs.adr;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.xml.ws.Endpoint;

/**
 * Lancement : java -cp stub-adr.jar:... com.welnovia.areafse.stubs.adr.AdrStandIn [port [fichier des bénéficiaires]]
 * (port 8095 par défaut, fichier par défaut : la ressource beneficiaires-adr.csv).
 */
public final class AdrStandIn {

    /** Chemin du service sur le serveur. */
    public static final String CHEMIN = "/adr";

    private AdrStandIn() {
    }

    /**
     * Publie le service sur 127.0.0.1:port ; l'adresse du service est alors http://127.0.0.1:port/adr et son WSDL
     * http://127.0.0.1:port/adr?wsdl.
     *
     * @param fichier fichier des bénéficiaires, null pour la ressource par défaut
     */
    public static Endpoint demarrer(int port, Path fichier) throws IOException {
        return Endpoint.publish("http://127.0.0.1:" + port + CHEMIN, new AdrServiceImpl(new BaseBeneficiaires(fichier)));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8095;
        demarrer(port, args.length > 1 ? Paths.get(args[1]) : null);
        System.out.println("ADR stand-in : http://127.0.0.1:" + port + CHEMIN + "?wsdl");
    }
}
