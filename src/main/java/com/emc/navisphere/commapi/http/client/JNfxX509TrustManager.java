/*
 * Accepts a server chain only if every certificate is inside its validity period and has a
 * comma-separated subject component containing "OU=CLARiiON". Each certificate is checked on its
 * own; no call compares one certificate with another.
 */
package com.emc.navisphere.commapi.http.client;

import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.StringTokenizer;

import javax.net.ssl.X509TrustManager;

public class JNfxX509TrustManager implements X509TrustManager  {

    /**
     * Returns null, not an empty array.
     */
    public X509Certificate[] getAcceptedIssuers()   {

        return null;
    }  

    public void checkServerTrusted( X509Certificate[] arrX509Certificate, 
                                           String methName)                
            throws CertificateException   { 

        // An empty chain passes the loop and returns without an exception.
        for (int idx=0; idx<arrX509Certificate.length; idx++) {

            try {

                arrX509Certificate[idx].checkValidity();
                
                // Check for supported certificate
                String strSubjectName = 
                    arrX509Certificate[idx].getSubjectDN().getName();
                
                // The subject is split on commas and each token is tested for the substring,
                // case-sensitively. For example, "CN=spa, OU=CLARiiON, O=Org" yields the token "
                // OU=CLARiiON" and is accepted; "OU=clariion" is not.
                StringTokenizer st = 
                    new StringTokenizer(strSubjectName, ","); //$NON-NLS-1$
                boolean isSupportedCert = false;
                
                while (st.hasMoreTokens()) {
                    
                    String tok = st.nextToken();
                    if (tok.indexOf("OU=CLARiiON") != -1) //$NON-NLS-1$
                    {    // Check the Organization Unit
                        isSupportedCert = true;
                        break;
                    }
                }
                
                // A single certificate without the marker rejects the whole chain.
                if (isSupportedCert == false) {
                    throw new CertificateException("Invalid server certificate: certificate not trusted."); //$NON-NLS-1$
                }
            } 
            catch (CertificateExpiredException e) {

                // The date exceptions are rethrown unchanged, keeping their specific subclasses
                // for callers.
                throw e;
            }
            catch (CertificateNotYetValidException e) {

                throw e;
            }

        }
    }

    /**
     * Empty body: client chains are never rejected.
     */
    public void checkClientTrusted(X509Certificate[] arrX509Certificate, 
                                          String methName)
             throws CertificateException { 

    }  // checkClientTrusted 
}
