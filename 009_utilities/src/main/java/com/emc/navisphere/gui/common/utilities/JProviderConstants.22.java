package com.emc.navisphere.gui.common.utilities;

public class JProviderConstants {
    public static final class EV_SP_BOOT_STATE
    {
        public static final int EV_SP_BOOT_STATE_INVALID = -1;
        public static final int EV_SP_BOOT_STATE_UNKNOWN = 0;
        public static final int EV_SP_BOOT_STATE_DONE = 1;
        public static final int EV_SP_BOOT_STATE_DEGRADED = 2;
        public static final int EV_SP_BOOT_STATE_BOOTING = 3;
        public static final int EV_SP_BOOT_STATE_FAILED = 4;
        public static final int EV_SP_BOOT_STATE_HUNG = 5;
        public static final int EV_SP_BOOT_STATE_DUMPING = 6;
        public static final int EV_SP_BOOT_STATE_SW_LOADING = 7;
        public static final int EV_SP_BOOT_STATE_OK = 8;
        public static final int EV_SP_BOOT_STATE_REMOVED = 9;
        public static final int EV_SP_BOOT_STATE_POWERED_OFF = 10;
        /**
         * MAX equals POWERED_OFF, so this bound is inclusive, unlike the thin LU groups, where MAX
         * is one past the last real value.
         */
        public static final int EV_SP_BOOT_STATE_MAX = 10;
    }
    /**
     * SP identity
     */
    public static final class EV_SP_IDENT
    {
        /**
         * INVALID is -1, so SPA (0) and SPB (1) can double as a two-entry index.
         */
        public static final int EV_SP_IDENT_INVALID = -1;
        public static final int EV_SP_IDENT_SPA = 0;
        public static final int EV_SP_IDENT_SPB = 1;
    }    

    public static final class EV_SP_PORT_CONNECTION_TYPE
    {
        /**
         * The values are sparse (1, 2, 5, 6, 17, 18), so they cannot be used as array indexes or
         * checked with a simple range test.
         */
        public static final int EV_SP_PORT_CONNECTION_TYPE_INVALID = 0;
        public static final int EV_SP_PORT_CONNECTION_TYPE_NPORT = 1;
        public static final int EV_SP_PORT_CONNECTION_TYPE_NLPORT = 2;
        public static final int EV_SP_PORT_CONNECTION_TYPE_NONE = 5;
        public static final int EV_SP_PORT_CONNECTION_TYPE_NON_PARTICIPATING = 6;
        public static final int EV_SP_PORT_CONNECTION_TYPE_NPORTSWITCH = 17;
        public static final int EV_SP_PORT_CONNECTION_TYPE_PUBLIC_LOOP = 18;
    }



    public static final class EV_SP_PORT_STATE
    {
        public static final int EV_SP_PORT_STATE_OFFLINE = 0;
        public static final int EV_SP_PORT_STATE_OFFLINE_PENDING = 1;
        public static final int EV_SP_PORT_STATE_NPORT = 2;
        public static final int EV_SP_PORT_STATE_NONPARTICIPATING = 3;
        public static final int EV_SP_PORT_STATE_PARTICIPATING = 4;
        public static final int EV_SP_PORT_STATE_FAULTED = 5;
        public static final int EV_SP_PORT_STATE_INVALID = 6;
        /**
         * REMOVED is -1 and INVALID is 6, so neither the lowest nor the highest value marks the
         * end of the valid states.
         */
        public static final int EV_SP_PORT_STATE_REMOVED = -1;
    }


    /**
     * Thin LU Operation State
     */
    public static final class EV_THINLU_OPS_STATE {
        /**
         * These states start at 100 rather than 0; INVALID shares the value of MIN, and MAX (108)
         * is one past ABORTING (107).
         */
        public static final int EV_THINLU_OPS_STATE_MIN = 100;
        public static final int EV_THINLU_OPS_STATE_INVALID = EV_THINLU_OPS_STATE_MIN;
        public static final int EV_THINLU_OPS_STATE_RUNNING = 101;
        public static final int EV_THINLU_OPS_STATE_COMPLETE = 102;
        public static final int EV_THINLU_OPS_STATE_ABORTED = 103;
        public static final int EV_THINLU_OPS_STATE_FAILED = 104;
        public static final int EV_THINLU_OPS_STATE_DESTROY = 105;
        public static final int EV_THINLU_OPS_STATE_DESTROYING = 106;
        public static final int EV_THINLU_OPS_STATE_ABORTING = 107;
        public static final int EV_THINLU_OPS_STATE_MAX = 108;
    }


    /**
     * Thin LU Operation Type
     */
    public static final class EV_THINLU_OPS_TYPE {
    	public static final int EV_THINLU_OPS_TYPE_MIN = 0;
    	public static final int EV_THINLU_OPS_TYPE_INVALID = EV_THINLU_OPS_TYPE_MIN;
    	/**
    	 * Values 1 and 2 are not defined here, so a range check between MIN and MAX also accepts
    	 * codes that have no name.
    	 */
    	public static final int EV_THINLU_OPS_TYPE_FS_RECOVERY = 3;
    	public static final int EV_THINLU_OPS_TYPE_EXPAND = 4;
    	public static final int EV_THINLU_OPS_TYPE_SHRINK = 5;
    	public static final int EV_THINLU_OPS_TYPE_RECLAIM_STORAGE = 6;
    	public static final int EV_THINLU_OPS_TYPE_RELOCATE_SLICE = 7;
    	public static final int EV_THINLU_OPS_TYPE_MAX = 8;
    }


    /**
     * Thin LU Recovery State
     */
    public static final class EV_THINLU_RECOVERY_STATE {
        /**
         * Every value below is an offset from MIN, so changing MIN shifts them all; MAX (6) is one
         * past UNRECOVERABLE (5).
         */
        public static final int EV_THINLU_RECOVERY_STATE_MIN = 0;
        public static final int EV_THINLU_RECOVERY_STATE_INVALID = EV_THINLU_RECOVERY_STATE_MIN;
        public static final int EV_THINLU_RECOVERY_STATE_ONLINE = EV_THINLU_RECOVERY_STATE_MIN + 1;
        public static final int EV_THINLU_RECOVERY_STATE_ACTION_REQD = EV_THINLU_RECOVERY_STATE_MIN + 2;
        public static final int EV_THINLU_RECOVERY_STATE_RECOV_REQD = EV_THINLU_RECOVERY_STATE_MIN + 3;
        public static final int EV_THINLU_RECOVERY_STATE_RECOV_IN_PROG = EV_THINLU_RECOVERY_STATE_MIN + 4;
        public static final int EV_THINLU_RECOVERY_STATE_UNRECOVERABLE = EV_THINLU_RECOVERY_STATE_MIN + 5;
        public static final int EV_THINLU_RECOVERY_STATE_MAX = EV_THINLU_RECOVERY_STATE_MIN + 6;
    }


    /**
     * Thin LU Recovery Data State
     */
    public static final class EV_THINLU_RECOV_DATA_STATE {
        /**
         * Offsets from MIN; MAX (4) is one past CORRUPTION_FOUND (3).
         */
        public static final int EV_THINLU_RECOV_DATA_STATE_MIN = 0;
        public static final int EV_THINLU_RECOV_DATA_STATE_INVALID = EV_THINLU_RECOV_DATA_STATE_MIN;
        public static final int EV_THINLU_RECOV_DATA_STATE_NO_CORRUPTION = EV_THINLU_RECOV_DATA_STATE_MIN + 1;
        public static final int EV_THINLU_RECOV_DATA_STATE_POSSIBLE_CORRUPTION = EV_THINLU_RECOV_DATA_STATE_MIN + 2;
        public static final int EV_THINLU_RECOV_DATA_STATE_CORRUPTION_FOUND = EV_THINLU_RECOV_DATA_STATE_MIN + 3;
        public static final int EV_THINLU_RECOV_DATA_STATE_MAX = EV_THINLU_RECOV_DATA_STATE_MIN + 4;
    }


    /**
     * Thin LU State
     */
    public static final class EV_THINLU_STATE {
        /**
         * Offsets from MIN; MAX (7) is one past DEFAULT (6).
         */
        public static final int EV_THINLU_STATE_MIN = 0;
        public static final int EV_THINLU_STATE_INVALID = EV_THINLU_STATE_MIN;
        public static final int EV_THINLU_STATE_INITIALIZING = EV_THINLU_STATE_MIN + 1;
        public static final int EV_THINLU_STATE_READY = EV_THINLU_STATE_MIN + 2;
        public static final int EV_THINLU_STATE_FAULTED = EV_THINLU_STATE_MIN + 3;
        public static final int EV_THINLU_STATE_OFFLINE = EV_THINLU_STATE_MIN + 4;
        public static final int EV_THINLU_STATE_DESTROYING = EV_THINLU_STATE_MIN + 5;
        public static final int EV_THINLU_STATE_DEFAULT = EV_THINLU_STATE_MIN + 6;
        public static final int EV_THINLU_STATE_MAX = EV_THINLU_STATE_MIN + 7;
    }


    /**
     * Thin LU Status
     */
    public static final class EV_THINLU_STATUS {
    	/**
    	 * OK is 0 and lies outside MIN..MAX, while the recovery codes fall inside that range, so a
    	 * MIN..MAX range check alone rejects OK; test OK separately.
    	 */
    	public static final int EV_THINLU_STATUS_MIN = 1898774528;
        public static final int EV_THINLU_STATUS_OK = 0;
    	public static final int EV_THINLU_STATUS_RECOVERY_REQUIRED_NOW = 1898807821;
    	public static final int EV_THINLU_STATUS_RECOVERY_REQUIRED_ASAP = 1898807822;
    	public static final int EV_THINLU_STATUS_RECOVERY_REQUIRED_LATER = 1898807823;
    	public static final int EV_THINLU_STATUS_ACK_REQUIRED_FOR_RECOVERY = 1898807824;
    	public static final int EV_THINLU_STATUS_MAX = 1898840064;
    }


    public static final class EV_TRESPASS_CODE {
        public static final int EV_TRESPASS_SP_LUNS = 0;
        public static final int EV_TRESPASS_ONE_LUN = 1;
        public static final int EV_TRESPASS_ALL_LUNS = 2;
        public static final int EV_TRESPASS_CODE_RG = 3;
        /**
         * INVALID is the highest code (4), not -1 or 0 as in the other groups.
         */
        public static final int EV_TRESPASS_INVALID = 4;
    }
}
