/*
 * Parses one PEM certificate held in a string and passes it as the whole server chain to
 * JNfxServiceTaskbarTrustMgr.checkServerTrusted, with auth type RSA. The test passes only when
 * that call throws CertificateException. If the call returns normally, the test reaches fail. Any
 * other exception escapes and fails the test as an error.
 */
package com.emc.navisphere.commapi.http.client;

import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.junit.Test;

/**
 * The service taskbar trust manager checks the chain, not only the dates.
 */
public class JNfxServiceTaskbarTrustMgrTest {

    // Self-signed, valid from 2000 to 2109, issued by no known authority.
    private static final String SELF_SIGNED = "-----BEGIN CERTIFICATE-----\n"
            + "MIIC9jCCAd6gAwIBAgIJAN6pJm8J2GHSMA0GCSqGSIb3DQEBCwUAMCgxDTALBgNV\n"
            + "BAsTBFRlc3QxFzAVBgNVBAMTDnNlcnZlci5leGFtcGxlMCAXDTAwMDEwMTAwMDAw\n"
            + "MFoYDzIxMDkwNzA4MDAwMDAwWjAoMQ0wCwYDVQQLEwRUZXN0MRcwFQYDVQQDEw5z\n"
            + "ZXJ2ZXIuZXhhbXBsZTCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBALlR\n"
            + "idBJuybfk0nwaW1u6iz3FJQFQq4zL+XDBnf1HOpgbSEsgtD2meFsjOQCk06+ZNt3\n"
            + "HZrA1vds/OaSh+1sIfcrbOVewTb3Cbp0j6PpceE1ysghFwvNuSfD4fWYGUo12TMn\n"
            + "UtmtY0lSAU7SNT+o1NMmQL8dG0CvwXs9SH0KIFYhbutR96PKOcbw0UiUUKFbwUSB\n"
            + "W0eLDbF0FEMq654L7P5tR6yHEztwIG5exVUqvil6F1BUaoPXENh/jGtJkyrReeny\n"
            + "KqY0RKn7+ML/kz3pyElYCTTIo5NMexs8VePmk0205QOJSb1xqnG87hq1UW4f6Gyf\n"
            + "m4W0B3zeHZSUuogYwR0CAwEAAaMhMB8wHQYDVR0OBBYEFCtyy2h7sabk2an3rlxZ\n"
            + "D1QAo4trMA0GCSqGSIb3DQEBCwUAA4IBAQA9G1o/6P5/dXLgI5rOsWBIslew2/g1\n"
            + "/0NCL6/JiFqKvWSORuEFwlwEIC1nYEhAhqPozEDmpbiapuoWSdVUaNSswSaJdfBc\n"
            + "JPbbjCaV5r1kSeXhZlP3x0mESq5liUGYuyrLkEYdYt3OhYOqkJkzEc1IvbyC8X4q\n"
            + "HYhilhBC/R0y2KwHd9PtgAM4rtqOATdcbXNpvUZ4C5573E94ekF27fAd658ErdKi\n"
            + "LvTO+GYEyTjG5rU8LPUKXLsY8FP0ZlUAxLXkGNAStQogpJ9zxEOgkvAl7NRGTs12\n"
            + "bOHzulSAA4hoqNWdcTmGj9U3SB/UfnT6HHjSOzOFMy3md4G2GkcxYS24\n"
            + "-----END CERTIFICATE-----\n";

    @Test
    public void selfSignedCertificateIsNotTrusted() throws Exception {
        // PEM text is ASCII, and the X.509 CertificateFactory accepts the Base64 form between the
        // BEGIN and END lines as well as DER.
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
            .generateCertificate(new ByteArrayInputStream(SELF_SIGNED.getBytes(StandardCharsets.US_ASCII)));
        try {
            // A chain of length one, so the certificate is both leaf and last element, with no
            // separate issuer certificate to build a path from.
            new JNfxServiceTaskbarTrustMgr().checkServerTrusted(new X509Certificate[] { cert }, "RSA");
            // Reached only if checkServerTrusted returned without throwing.
            fail("a self-signed certificate was trusted");
        } catch (CertificateException expected) {
        }
    }
}
