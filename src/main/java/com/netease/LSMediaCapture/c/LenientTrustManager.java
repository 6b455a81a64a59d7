/*
 * An X509TrustManager that hands server-chain checks and accepted issuers to the platform's
 * default trust manager. Client chains are accepted without any checks. On API level 15 and below,
 * it removes one OID from each certificate's critical-extension set before delegating.
 */
package com.netease.LSMediaCapture.c;

import android.os.Build;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Set;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class LenientTrustManager implements X509TrustManager {

    private X509TrustManager delegate = null;

    /**
     * Passing a null KeyStore makes the factory use the system's default trust store. The first
     * manager is cast to X509TrustManager, and an empty array is reported as
     * NoSuchAlgorithmException.
     */
    public LenientTrustManager() throws KeyStoreException, NoSuchAlgorithmException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        TrustManager[] trustManagers = factory.getTrustManagers();
        if (trustManagers.length == 0) {
            throw new NoSuchAlgorithmException("no trust manager found");
        }
        this.delegate = (X509TrustManager) trustManagers[0];
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {

    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Applies only when SDK_INT is 15 or lower; later platforms pass the chain through
        // unchanged.
        if (Build.VERSION.SDK_INT <= 15) {
            // drop the key usage extension (2.5.29.15) from the critical set on old platforms
        	for (X509Certificate cert : chain) {
                Set<String> criticalOids = cert.getCriticalExtensionOIDs();
                criticalOids.remove("2.5.29.15");
            }
        }
        // Any CertificateException from the default manager propagates to the caller and rejects
        // the chain.
        this.delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return this.delegate.getAcceptedIssuers();
    }

}
