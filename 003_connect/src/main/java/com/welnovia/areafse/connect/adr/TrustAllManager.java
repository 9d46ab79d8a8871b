package com.welnovia.areafse.connect.adr;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Classe qui contrôle l'authenticité du certificat du Web Service lors d'un appel HTTPS avec les autorités de
 * confiance de la JVM, comme le fait la fabrique de sockets SSL par défaut d'AdrServiceClient.
 */
final class TrustAllManager implements X509TrustManager {

    private AdrServiceClient client;


    TrustAllManager(AdrServiceClient client) {
        this.client = client;
    }


    public final void checkClientTrusted(X509Certificate[] chain, String authType) {
    }


    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            ((X509TrustManager) factory.getTrustManagers()[0]).checkServerTrusted(chain, authType);
        } catch (KeyStoreException | NoSuchAlgorithmException e) {
            throw new CertificateException("Autorités de confiance de la JVM indisponibles", e);
        }
    }


    public final X509Certificate[] getAcceptedIssuers() {
        return null;
    }

}
