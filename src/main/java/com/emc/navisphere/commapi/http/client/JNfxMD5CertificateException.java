package com.emc.navisphere.commapi.http.client;

import java.security.cert.CertificateException;

/**
* This exception is thrown whenever we came across a certificate which is signed with MD5.
*
*/

public class JNfxMD5CertificateException extends CertificateException {

    public static String MD5_CERTIFICATE_EXCEPTION_MSG = 
        "Invalid server certifcate: signed with MD5 algorithm.";  //$NON-NLS-1$
    
    public JNfxMD5CertificateException() {
        super();
    }

    public JNfxMD5CertificateException(String message) {
        super(message);
    }

    public JNfxMD5CertificateException(String message, Throwable cause) {
        super(message, cause);
    }

    public JNfxMD5CertificateException(Throwable cause) {
        super(cause);
    }

}
