package com.emc.navisphere.service.svccommon.frumon.common;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

/**
 * FRUMON update constants
 * 
 */
public class FrumonUpdateConstant {
    //resource bundle in "FrumonUpdateStatus"
    public static final JNfxResourceManager FRUMON_RSC_MGR = new JNfxResourceManager("FrumonUpdateStatus");
    
    /*
     * Frumon Overall Status code as in EN
     */
    public static final int FRUMON_STATUS_UNKNOWN = -1;
    /**
     * Only codes 0 to 4 index FRUMON_OVERALL_STATUS, so UNKNOWN and NOT_SUPPORTED fall outside it.
     * In that symmetric table INTERNAL_ERROR wins over every code, and NO_UPDATE_NEEDED yields the
     * other code. For example, CHECKING_IN_PROGRESS with UPDATE_OPERATIONS_DONE gives
     * CHECKING_UPDATING_IN_PROGRESS.
     */
    public static final int FRUMON_STATUS_INTERNAL_ERROR = 0;
    public static final int FRUMON_STATUS_CHECKING_IN_PROGRESS = 1;
    public static final int FRUMON_STATUS_CHECKING_UPDATING_IN_PROGRESS = 2;
    public static final int FRUMON_STATUS_UPDATE_OPERATIONS_DONE = 3;
    public static final int FRUMON_STATUS_NO_UPDATE_NEEDED = 4;
    public static final int FRUMON_STATUS_NOT_SUPPORTED = 5;
    
    /*
     * LCC ids of Voyager DAEs
     */
    public static final int[] VOYAGER_DAE_LCC_IDS = new int[] { -1, 4, 5 };
    
    public static String[] VOYAGER_EE_LCC_INDEX = { "0", "1" };
    
    /**
     * Combination table of overall frumon status codes<br>
     * Row and column are status codes (0 - 4);
     * Value is the combined overall status<br>
     */
    public static final int[][] FRUMON_OVERALL_STATUS = new int[][] { 
        {0, 0, 0, 0, 0}, 
        {0, 1, 2, 2, 1},
        {0, 2, 2, 2, 2},
        {0, 2, 2, 3, 3},
        {0, 1, 2, 3, 4},
    };
    
    /*
     * LCC update phase code as in EN
     */
    public static final int LCC_STATUS_AWAIT_CHECKING = 1;
    public static final int LCC_STATUS_NO_UPDATE_NEEDED = 2;
    public static final int LCC_STATUS_UPDATE_PENDING = 3;
    public static final int LCC_STATUS_UPDATE_IN_PROGRESS = 4;
    public static final int LCC_STATUS_UPDATE_COMPLETE = 5;
    public static final int LCC_STATUS_UPDATE_ABORTED = 6;
    public static final int LCC_STATUS_UPDATE_FAILED = 7;
    /**
     * The only phase code rejected by isLCCPhaseCodeValid. No LCCPhase factory creates it.
     */
    public static final int LCC_STATUS_INTERNAL_ERROR = 0;
    
    /*
     * event code defined for FRUMON
     * Only used when querying FRUMON logs
     */
    public static final int FRUMON_EVENT_CODE_CHECK_BEGIN = 0x788;      //1928        FRUMON start checking
    public static final int FRUMON_EVENT_CODE_UPDATE_BEGIN = 0x789;     //1929        FRUMON start update
    public static final int FRUMON_EVENT_CODE_UPDATE_SUCCEED = 0x777;   //1911        One FRU update succeed      
    public static final int FRUMON_EVENT_CODE_UPDATE_FAILED = 0x869;    //2153        One FRU update fail
    public static final int FRUMON_EVENT_CODE_ALL_UPDATE_COMPLETE = 0x778;  //1912    FRUMON all update complete
    public static final int FRUMON_EVENT_CODE_FILE_CORRUPTED = 0x866;   //2150          File corrupted, invalid file
    /**
     * Every event code above lies within MIN to MAX, so adding a code outside that range means
     * changing these bounds.
     */
    public static final int FRUMON_EVENT_CODE_MAX_CODE = 0x869;         //bigger than this code does not care
    public static final int FRUMON_EVENT_CODE_MIN_CODE = 0x777;         //smaller than this code does not care
    
    //message code thrown by old firmware
    public static final int CODE_ABLE_TO_READ_LOG = 8198; //0x2006
    //message code thrown by firmware audit log
    public static final int CODE_AUDIT_LOG_CLEARED = 0x4665;    //represent audit log has been cleared
    
    //if the time difference is around this value, we can calculate FRUMON overall status
    public static final long ENOUGH_TIME_DIFF = FrumonUpdateStatusUtil.getChainedFrumonInteral();
    
    //seconds converter
    public static final long ONE_SECOND = 1000;
    
    //DAE related part
    public static final String DAE_NAME_BUS_PART = "Bus";
    /**
     * Both parts must match the English name parsed in DAEUpdateVO, which expects the bus part at
     * the start and one character before the enclosure part.
     */
    public static final String DAE_NAME_DAE_PART = "Enclosure";
    
    /*
     * Status code validation
     */
    public static boolean isFrumonOverallStatusValid(int frumonStatus) {
        // Accepts only 1 to 4. INTERNAL_ERROR, UNKNOWN and NOT_SUPPORTED are rejected, so the
        // FrumonUpdateVO constructors throw for them.
        boolean result = false;
        
        if (frumonStatus == FrumonUpdateConstant.FRUMON_STATUS_CHECKING_IN_PROGRESS
                || frumonStatus == FrumonUpdateConstant.FRUMON_STATUS_CHECKING_UPDATING_IN_PROGRESS
                || frumonStatus == FrumonUpdateConstant.FRUMON_STATUS_UPDATE_OPERATIONS_DONE
                || frumonStatus == FrumonUpdateConstant.FRUMON_STATUS_NO_UPDATE_NEEDED) {
            result = true;
        }
        
        return result;
    }
    
    /**
     * Accepts phase codes 1 to 7. LCC_STATUS_INTERNAL_ERROR (0) and any other value are rejected.
     */
    public static boolean isLCCPhaseCodeValid(int value) {
        boolean result = false;
    
        if (value == FrumonUpdateConstant.LCC_STATUS_AWAIT_CHECKING || value == FrumonUpdateConstant.LCC_STATUS_NO_UPDATE_NEEDED
                || value == FrumonUpdateConstant.LCC_STATUS_UPDATE_ABORTED || value == FrumonUpdateConstant.LCC_STATUS_UPDATE_COMPLETE
                || value == FrumonUpdateConstant.LCC_STATUS_UPDATE_IN_PROGRESS || value == FrumonUpdateConstant.LCC_STATUS_UPDATE_PENDING
                || value == FrumonUpdateConstant.LCC_STATUS_UPDATE_FAILED) {
            result = true;
        }
        
        return result;
    }
}
