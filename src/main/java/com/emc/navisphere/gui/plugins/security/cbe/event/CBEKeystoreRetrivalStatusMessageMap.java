/*
 * Message map under category "CBEKeystoreBackupStatus" with a bit code and a matching string key
 * for each keystore backup outcome; each key string equals the name of its code.
 */
package com.emc.navisphere.gui.plugins.security.cbe.event;

import com.emc.core.services.messageservice.FxAbstractMessageMap;

public class CBEKeystoreRetrivalStatusMessageMap extends FxAbstractMessageMap {

    public static final String CATEGORY = "CBEKeystoreBackupStatus";

    /**
     * Codes are distinct powers of two from 1 to 32, so SUCCESS | CANCEL gives 2 | 32 = 34 and any
     * single outcome is tested with &; the code order differs from the key list below, which
     * starts with IN_PROGRESS.
     */
    public static final long KEYSTORE_BACKUP_EXCEPTION = 1;
    public static final long KEYSTORE_BACKUP_SUCCESS = 2;
    public static final long KEYSTORE_BACKUP_IN_PROGRESS = 4;
    public static final long KEYSTORE_BACKUP_FAILURE = 8;
    public static final long KEYSTORE_BACKUP_TIMEOUT = 16;
    public static final long KEYSTORE_BACKUP_CANCEL = 32;

    public static final String KEYSTORE_BACKUP_IN_PROGRESS_KEY = "KEYSTORE_BACKUP_IN_PROGRESS";
    public static final String KEYSTORE_BACKUP_SUCCESS_KEY = "KEYSTORE_BACKUP_SUCCESS";
    public static final String KEYSTORE_BACKUP_FAILURE_KEY = "KEYSTORE_BACKUP_FAILURE";
    public static final String KEYSTORE_BACKUP_EXCEPTION_KEY = "KEYSTORE_BACKUP_EXCEPTION";
    public static final String KEYSTORE_BACKUP_TIMEOUT_KEY = "KEYSTORE_BACKUP_TIMEOUT";
    public static final String KEYSTORE_BACKUP_CANCEL_KEY = "KEYSTORE_BACKUP_CANCEL";

    @Override
    public String getCategory() {
        return CATEGORY;
    }
}
