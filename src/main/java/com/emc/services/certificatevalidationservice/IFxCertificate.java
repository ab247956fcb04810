package com.emc.services.certificatevalidationservice;

import java.net.URL;

/**
 * The IFxCertificate encapsulates essentials from a X.509 certificate as well
 * as the details regarding its validation.
 */
public interface IFxCertificate
{
    /**
     * Specifies the acceptance choice for a certificate
     */
    enum ACCEPTANCE_CHOICE
    {
        NONE,
        REJECTED,
        PERMANENT,
        TEMPORARY,
        REVALIDATE
    };
    /**
     * Specifies acceptance prompts
     */
    class ACCEPTANCE_PROMPTS
    {
        public static final long TEMPORARY = 0x01 << 0;
        public static final long PERMANENT = 0x01 << 1;
    };
    /**
     * Specifies the validation results of the certificate
     */
    class VALIDATION_RESULT
    {
        public static final long    NOT_TRUSTED                 = 0x01 << 0;
        public static final long    INVALID_DATE                = 0x01 << 1;
        public static final long    INVALID_SIGNATURE           = 0x01 << 2;
        public static final long    MALFORMED                   = 0x01 << 3;
        public static final long    UNKNOWN                     = 0x01 << 4;
        public static final long    MD5_SIGNATURE               = 0x01 << 5;
        public static final long    URL_MISMATCH                = 0x01 << 6;
        public static final long    FIPS_NON_COMPLIANCE         = 0x01 << 7;
    };
    /**
     * Specifies the progress made for the validation
     */
    enum PROGRESS_STATE
    {
        IN_PROGRESS,
        DONE,
        UNREACHABLE
    };
    /**
     * Specifies the URL to which this certificate is intended for
     * @return The target URL
     */
    public URL getTargetURL();
}
