package com.welnovia.areafse.connect.adr;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Classe qui rend sans interêt les contrôles d'authenticité du certificat du Web Service lors d'un appel HTTPS.
 */
final class TrustAllManager implements X509TrustManager {

    private AdrServiceClient client;


    TrustAllManager(AdrServiceClient client) {
        this.client = client;
    }


    public final void checkClientTrusted(X509Certificate[] chain, String authType) {
    }


    public final void checkServerTrusted(X509Certificate[] chain, String authType) {
    }


    public final X509Certificate[] getAcceptedIssuers() {
        return null;
    }

}
