package com.emc.navisphere.service.svccommon.frumon.common;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.text.MessageFormat;

/**
 * LCC Status Value, used for FrumonLCCStatus data, in DAEUpdateVO.<br>
 * Each instance represents the status of an LCC in the 
 * current DAE.<br>
 * 
 */
public class LCCPhase {
    
    /**
     * The code and description are set together by one factory and never change afterwards.
     */
    private int _phaseCode;
    private String _description;
    private static JNfxResourceManager _rscMgr = FrumonUpdateConstant.FRUMON_RSC_MGR;
    
    /**
     * Private Constructor for constants, only used internally.<br>
     * To construct a specific phase, please use createXXXPhase methods
     * 
     * @param phase the phase code, it is the same at EN
     */
    private LCCPhase(int phase) {
        // Only the factories below call this, and none of them uses LCC_STATUS_INTERNAL_ERROR.
        // Every phase therefore passes isLCCPhaseCodeValid.
        this._phaseCode = phase;
    }
    
    /**
     * To create a phase with AWAITING status
     * 
     * @return LCCPhase
     */
    public static LCCPhase createAwaitingPhase() {
        LCCPhase phase = new LCCPhase(FrumonUpdateConstant.LCC_STATUS_AWAIT_CHECKING);
        // The text is looked up once at creation and stored, not re-read on each getDescription
        // call.
        phase._description = _rscMgr.getString("LCC_STATUS_AWAITING");
        
        return phase;
    }
    
    /**
     * To create an PENDING phase requires new firmware version
     * 
     * @param version the new version to be updated
     * @return LCCPhase
     */
    public static LCCPhase createPendingPhase(String version) {
        LCCPhase phase = new LCCPhase(FrumonUpdateConstant.LCC_STATUS_UPDATE_PENDING);
        phase._description = _genDescriptionRequirsTargetVersion("LCC_STATUS_PENDING", version);
        
        return phase;
    }
    
    /**
     * To create an PENDING phase not requires new firmware version
     * 
     * @return LCCPhase
     */
    public static LCCPhase createPendingPhase() {
        LCCPhase phase = new LCCPhase(FrumonUpdateConstant.LCC_STATUS_UPDATE_PENDING);
        // Uses a separate bundle key with no version placeholder.
        phase._description = _rscMgr.getString("LCC_STATUS_PENDING_ROCKIES");
        
        return phase;
    }
    
    /**
     * To create an UPDATING phase requires new firmware version
     * 
     * @param version the new version to be updated
     * @return LCCPhase
     */
    public static LCCPhase createUpdatingPhase(String version) {
        LCCPhase phase = new LCCPhase(FrumonUpdateConstant.LCC_STATUS_UPDATE_IN_PROGRESS);
        phase._description = _genDescriptionRequirsTargetVersion("LCC_STATUS_UPDATING", version);
        
        return phase;
    }
    
    /**
     * To create an COMPLETE phase requires new firmware version
     * 
     * @param version the new version to be updated
     * @return LCCPhase
     */
    public static LCCPhase createCompletedPhase(String version) {
        LCCPhase phase = new LCCPhase(FrumonUpdateConstant.LCC_STATUS_UPDATE_COMPLETE);
        // Gives the same result as _genDescriptionRequirsTargetVersion, with the version filling
        // {0}.
        phase._description = MessageFormat.format(_rscMgr.getString("LCC_STATUS_COMPLETED"), version);
        
        return phase;
    }
    
    /**
     * To create an NOTNEEDED phase requires new firmware version
     * 
     * @param version the new version to be updated
     * @return LCCPhase
     */
    public static LCCPhase createNotNeededPhase(String version) {
        LCCPhase phase = new LCCPhase(FrumonUpdateConstant.LCC_STATUS_NO_UPDATE_NEEDED);
        phase._description = _genDescriptionRequirsTargetVersion("LCC_STATUS_NOT_NEEDED", version);
        
        return phase;
    }
    
    /**
     * To create an ABORTED phase
     * 
     * @return LCCPhase
     */
    public static LCCPhase createAbortedPhase() {
        LCCPhase phase = new LCCPhase(FrumonUpdateConstant.LCC_STATUS_UPDATE_ABORTED);
        phase._description = _rscMgr.getString("LCC_STATUS_ABORTED");
        
        return phase;
    } 
    
    /**
     * To create an Failed phase requires new firmware version
     * 
     * @param version the new version to be updated
     * @return LCCPhase
     */
    public static LCCPhase createFailedPhase(String version) {
        LCCPhase phase = new LCCPhase(FrumonUpdateConstant.LCC_STATUS_UPDATE_FAILED);
        phase._description = _genDescriptionRequirsTargetVersion("LCC_STATUS_FAILED", version);
        
        return phase;
    }

    /**
     * @return int, the lcc status code from EN
     */
    public int getPhaseCode() {
        return _phaseCode;
    }
    
    /**
     * @return String, the LCC status description
     */
    public String getDescription() {
        return _description;
    }
    
    private static String _genDescriptionRequirsTargetVersion(String key, String version) {
        // The bundle text must hold {0} for the version. Text without it is returned as is, and
        // the version is dropped.
        MessageFormat mf = new MessageFormat(_rscMgr.getString(key));
        String result = mf.format(new Object[] {version});
        
        return result;
    }
}
