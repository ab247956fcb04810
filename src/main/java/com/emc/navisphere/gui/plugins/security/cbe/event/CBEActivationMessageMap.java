/*
 * Message map whose getCategory returns the fixed category "CBEActivationStatus"; it defines
 * numeric codes for activation initiation and status query outcomes, each paired with a string
 * key.
 */
package com.emc.navisphere.gui.plugins.security.cbe.event;

import com.emc.core.services.messageservice.FxAbstractMessageMap;

public class CBEActivationMessageMap extends FxAbstractMessageMap {

    public static final String CATEGORY = "CBEActivationStatus";

    /**
     * Every code is a distinct power of two, so codes use separate bits and can be ORed into a
     * mask, e.g. INITIATION_FAILURE | INITIATION_TIMEOUT = 4 | 32 = 36, then tested with &. These
     * numbers are separate from the CBEActivationEvent ids: here IN_PROGRESS is 1, there it is 2.
     */
    public static final long CBE_ACTIVATION_IN_PROGRESS = 1;
    public static final long CBE_ACTIVATION_INITIATION_SUCCESS = 2;
    public static final long CBE_ACTIVATION_INITIATION_FAILURE = 4;
    public static final long CBE_NUANCE_NUMBER_FAILURE = 8;
    public static final long CBE_ACTIVATION_INITIATION_EXCEPTION = 16;
    public static final long CBE_ACTIVATION_INITIATION_TIMEOUT = 32;

    /**
     * Status query codes continue the bit sequence from 64 up to 512, after the initiation codes
     * that end at 32.
     */
    public static final long CBE_ACTIVATION_GET_STATUS_SUCCESS = 64;
    public static final long CBE_ACTIVATION_GET_STATUS_FAILURE = 128;
    public static final long CBE_ACTIVATION_GET_STATUS_EXCEPTION = 256;
    public static final long CBE_ACTIVATION_GET_STATUS_TIMEOUT = 512;

    /**
     * Each key string equals the name of its numeric code; the initiation success key is declared
     * with the suffix _STR rather than _KEY.
     */
    public static final String CBE_ACTIVATION_IN_PROGRESS_KEY = "CBE_ACTIVATION_IN_PROGRESS";
    public static final String CBE_ACTIVATION_INITIATION_SUCCESS_STR = "CBE_ACTIVATION_INITIATION_SUCCESS";
    public static final String CBE_ACTIVATION_INITIATION_FAILURE_KEY = "CBE_ACTIVATION_INITIATION_FAILURE";
    public static final String CBE_NUANCE_NUMBER_FAILURE_KEY = "CBE_NUANCE_NUMBER_FAILURE";
    public static final String CBE_ACTIVATION_INITIATION_EXCEPTION_KEY = "CBE_ACTIVATION_INITIATION_EXCEPTION";
    public static final String CBE_ACTIVATION_INITIATION_TIMEOUT_KEY = "CBE_ACTIVATION_INITIATION_TIMEOUT";

    public static final String CBE_ACTIVATION_GET_STATUS_SUCCESS_KEY = "CBE_ACTIVATION_GET_STATUS_SUCCESS";
    public static final String CBE_ACTIVATION_GET_STATUS_FAILURE_KEY = "CBE_ACTIVATION_GET_STATUS_FAILURE";
    public static final String CBE_ACTIVATION_GET_STATUS_EXCEPTION_KEY = "CBE_ACTIVATION_GET_STATUS_EXCEPTION";
    public static final String CBE_ACTIVATION_GET_STATUS_TIMEOUT_KEY = "CBE_ACTIVATION_GET_STATUS_TIMEOUT";

    @Override
    public String getCategory() {
        return CATEGORY;
    }
}
