package com.emc.navisphere.service.svccommon.networkclient;

import com.emc.navisphere.logging.JNfxLog;

import java.util.StringTokenizer;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import java.security.cert.Certificate;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

/**
 * Class that verifies the host name value belongs to the vendor domain.
 *
 */
public class JNfxEMCHostnameVerifier implements HostnameVerifier
{
    private static final String EMC_DOT_COM = "vendor.example";

    private static final String POWERLINK_EMC_DOT_COM = "portal.vendor.example";

    private static final String PLTST2_EMC_DOT_COM = "test.vendor.example";

    private String[] hosts = new String[] {
            POWERLINK_EMC_DOT_COM, PLTST2_EMC_DOT_COM, EMC_DOT_COM
    };

    /**
     * Constructor.
     *
     */
    public JNfxEMCHostnameVerifier()
    {
    }

    /*
     * (non-Javadoc)
     *
     * @see javax.net.ssl.HostnameVerifier#verify(java.lang.String, javax.net.ssl.SSLSession)
     */
    public boolean verify(String urlHost, SSLSession sslSession)
    {
        // Make sure a host of the vendor domain was requested
        if (urlHost == null || !isVendorHost(urlHost.toLowerCase()))
            return false;

        // Get the host certificate.
        try
        {
            // Every certificate in the chain must be within its validity period, or the host is
            // rejected.
            // (getPeerCertificateChain always throws on this Java; the session's certificates are the same chain)
            Certificate[] peer = sslSession.getPeerCertificates();
            X509Certificate[] certs = Arrays.copyOf(peer, peer.length, X509Certificate[].class);

            for (int i = 0; i < certs.length; i++)
            {
                // Verify certificate is within date range.
                try
                {
                    certs[i].checkValidity();
                }
                catch (Exception e)
                {
                    if (e instanceof CertificateExpiredException)
                    {
                        JNfxLog.ERROR(urlHost + ": Certificate Expired: " + e,
                                "JNfxEMCHostnameVerifier::verify");
                        return false;
                    }
                    else if (e instanceof CertificateNotYetValidException)
                    {
                        JNfxLog.ERROR(urlHost + ": Certificate Not Yet Valid: "
                                + e, "JNfxEMCHostnameVerifier::verify");
                    }
                    // Other validity failures are rejected without a specific log message.
                    return false;
                }
            }

            // An empty chain falls through to rejection.
            if (certs.length > 0)
            {
                // The first certificate of the chain belongs to the peer itself
                String subjectDN = certs[0].getSubjectDN().getName();
                // Parse the subject and look for a common name of the vendor domain
                StringTokenizer st = new StringTokenizer(subjectDN, ",");

                String val = null;
                while (st.hasMoreTokens() == true)
                {
                    // The subject is split on commas and lowercased, e.g.
                    // "CN=Portal.Vendor.Example, O=X" yields "cn=portal.vendor.example".
                    val = st.nextToken().trim().toLowerCase();
                    JNfxLog.DEBUG("Token: " + val,
                            "JNfxEMCHostNameVerifier.verify");

                    if (val.startsWith("cn="))
                    {
                        String cn = val.substring(3).trim();
                        // The first CN inside the domain accepts the host. The CN does not have to
                        // equal urlHost; both only need to belong to the domain.
                        if (isVendorHost(cn))
                        {
                            JNfxLog.DEBUG("Found certificate for: " + cn,
                                    "JNfxEMCHostNameVerifier.verify");
                            return true;
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any exception, including an unverified peer, ends in rejection.
            JNfxLog.ERROR("Exception " + e, "JNfxEMCHostnameVerifier::verify");
        }

        JNfxLog.ERROR("Could not find Certificate",
                "JNfxEMCHostnameVerifier::verify");
        return false;
    }

    /**
     * Matches a listed name exactly or any subdomain of EMC_DOT_COM. The comparison is
     * case-sensitive, so pass lowercase. "a.vendor.example" matches and "xvendor.example" does
     * not, because of the leading dot.
     */
    private boolean isVendorHost(String name)
    {
        for (int j = 0; j < hosts.length; j++)
        {
            if (name.equals(hosts[j]))
                return true;
        }
        return name.endsWith("." + EMC_DOT_COM);
    }
}
