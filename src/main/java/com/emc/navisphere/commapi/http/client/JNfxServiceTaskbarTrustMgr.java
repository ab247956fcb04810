/*
 * Checks server certificates in two stages. First each certificate's validity dates are checked,
 * and an expired or not-yet-valid certificate is turned into a plain CertificateException with a
 * specific message. Then the whole chain goes to the platform's default X509 trust manager, built
 * from the default trust store. Client certificates are accepted without any check.
 */
package com.emc.navisphere.commapi.http.client;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 *  This TrustMgr is used for communication to the ServiceTaskbar
 */

public class JNfxServiceTaskbarTrustMgr  implements X509TrustManager  {

    public X509Certificate[] getAcceptedIssuers()   {

        // Returns null, not an empty array.
        return null;
    }  

    public void checkServerTrusted( X509Certificate[] arrX509Certificate, 
                                           String methName)                
            throws CertificateException   { 

        // Every certificate in the chain is date-checked, not only the first; the first failure
        // stops the loop. An empty array skips the loop and goes straight to the default manager.
        for (int idx=0; idx<arrX509Certificate.length; idx++) {
            try {
                arrX509Certificate[idx].checkValidity();
            } 
            catch (CertificateExpiredException cee) {

                throw new CertificateException(
                        "Invalid server certificate: Certificate expired."); //$NON-NLS-1$
            }
            catch (CertificateNotYetValidException ce) {

                throw new CertificateException(
                        "Invalid server certificate: Certificate not active yet."); //$NON-NLS-1$
            }

        }
        // Reached only when all dates are valid; the default manager then does path and
        // trust-anchor validation.
        defaultTrustManager().checkServerTrusted(arrX509Certificate, methName);
    }

    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            // A new factory is built on each call, so there is no cached state between handshakes.
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the JSSE default trust store.
            tmf.init((KeyStore) null);
            TrustManager[] tms = tmf.getTrustManagers();
            for (int idx=0; idx<tms.length; idx++) {
                if (tms[idx] instanceof X509TrustManager) {
                    return (X509TrustManager) tms[idx];
                }
            }
        }
        catch (GeneralSecurityException gse) {
            // Algorithm and keystore errors are wrapped, so callers only ever see
            // CertificateException.
            throw new CertificateException(gse);
        }
        throw new CertificateException("No default X509 trust manager available."); //$NON-NLS-1$
    }

    /**
     * Empty body: client chains are never rejected.
     */
    public void checkClientTrusted(X509Certificate[] arrX509Certificate, 
                                          String methName)
             throws CertificateException { 

    }  // checkClientTrusted 
}
