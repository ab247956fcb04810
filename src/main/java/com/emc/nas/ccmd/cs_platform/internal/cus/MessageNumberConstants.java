/*
 * Holds the numeric message ids that the cus MessageFactory in this package passes to
 * MessageInstanceImpl, one long per critical message it can build; the factory implements this
 * interface, so it can name each id without qualification.
 */
package com.emc.nas.ccmd.cs_platform.internal.cus;

public interface MessageNumberConstants {
    /**
     * The ids rise by exactly one from this entry to the last, and each factory method uses
     * exactly one of them. Interface fields are compile-time constants that Java copies into the
     * classes that use them, so changing a value means recompiling those classes.
     */
    public static final long CRITICAL_CUS_CANNOT_INSTALL_CS = 147649331201L;
    public static final long CRITICAL_CUS_INSTALL_ON_CS_ONLY = 147649331202L;
    public static final long CRITICAL_CUS_IM_WAS_NOT_SENT = 147649331203L;
    public static final long CRITICAL_CUS_FATAL_ERROR = 147649331204L;
    public static final long CRITICAL_CUS_DONOT_KNOW_IF_SETUP_AS_DUAL_CS = 147649331205L;
    public static final long CRITICAL_CUS_DO_NOT_SUPPORT_DUAL_CS = 147649331206L;
    public static final long CRITICAL_CUS_IM_FILE_DOES_NOT_EXIST = 147649331207L;
    public static final long CRITICAL_CUS_POSTSEND_WITHOUT_PRESEND = 147649331208L;
    public static final long CRITICAL_CUS_FAILED_TO_SEND_IM = 147649331209L;
    public static final long CRITICAL_CUS_FAILED_TO_SEND_PKG = 147649331210L;
    public static final long CRITICAL_CUS_NAS_PKG_NOT_FOUND = 147649331211L;
    public static final long CRITICAL_CUS_COULDNOT_UNTAR_IM = 147649331212L;
    public static final long CRITICAL_CUS_PUHC_ERROR = 147649331213L;
    public static final long CRITICAL_CUS_UNEXPECTED_INFO = 147649331214L;
    public static final long CRITICAL_CUS_WRONG_MSG_TYPE_FROM_HC = 147649331215L;
    public static final long CRITICAL_CUS_IM_ERROR = 147649331216L;
    public static final long CRITICAL_CUS_WRONG_MSG_TYPE_FROM_IM = 147649331217L;
    public static final long CRITICAL_CUS_NO_LOCK_ON_IM = 147649331218L;
    public static final long CRITICAL_CUS_PUTFILE_LOC_NOT_DEFINED = 147649331219L;
    public static final long CRITICAL_CUS_NOT_ABLE_TO_CREATE_DIR_LANGUAGE_PACK = 147649331220L;
    public static final long CRITICAL_CUS_LANG_PACK_DIR_DOES_NOT_EXIST = 147649331221L;
    public static final long CRITICAL_CUS_LANG_PACK_DOES_NOT_EXIST = 147649331222L;
}
