package com.emc.navisphere.service.svccommon.frumon.common;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.service.svccommon.frumon.service.FrumonPercentageCalculator;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Data Object encapsulating the FRUMON status, LCC status, and number of disks, etc.
 */
public class FrumonUpdateVO {
    /**
     * Always one of 1 to 4, because both constructors throw IllegalArgumentException for anything
     * else.
     */
    private int _updateStatus;  //frumon status
    /*
     * start time of 1st LCC upgrade
     */
    private Date _startTime = null;
    private long _estimatedRemainingTime; //Estimated time to finish the whole update in ms
    private long _elapsedTime;  //Elapsed time since last frumon update in ms
    private List<DAEUpdateVO> _daeUpdateVOList = null; //List of DAEUpdateVO : storing lcc update status
    private boolean _newFrumonStarts;   //for automatic starting the frumon GUI dialog
    
    //number of LCCs in each status
    private int _numOfAwaiting = 0;
    private int _numOfPending = 0;
    private int _numOfUpdating = 0;
    private int _numOfCompleted = 0;
    private int _numOfFailed = 0;
    private int _numOfAborted = 0;
    private int _numOfNoNeed = 0;
    
    private int _spAmount = 0;
    
    private JNfxResourceManager _rscMgr = FrumonUpdateConstant.FRUMON_RSC_MGR;
    
    /**
     * Constructor with all parameter
     * 
     * @param updateStatus
     * @param estimatedRemainingTime
     * @param elapsedTime
     * @param daeUpdateVOList
     * @param newFrumonStarts
     * @param startTime may be null
     * @param spAmount
     */
    public FrumonUpdateVO(int updateStatus, long estimatedRemainingTime, long elapsedTime,
            List<DAEUpdateVO> daeUpdateVOList, boolean newFrumonStarts, Date startTime,
            int spAmount) {
        // Validation comes first, so no object is built with status 0, -1 or 5.
        if (!FrumonUpdateConstant.isFrumonOverallStatusValid(updateStatus)) {
            throw new IllegalArgumentException("The FRUMON status code " + updateStatus
                            + " is an invalid Frumon status code.");
        }
        
        this._spAmount = spAmount;        
        this._updateStatus = updateStatus;
        this._estimatedRemainingTime = estimatedRemainingTime;
        this._elapsedTime = elapsedTime;
        // The list is kept by reference, not copied.
        this._daeUpdateVOList = daeUpdateVOList;
        this._newFrumonStarts = newFrumonStarts;
        
        //to avoid NullPointException
        if (startTime != null) {
            // Date is mutable, so the copy keeps later changes to the caller's Date out of this
            // object. A null startTime leaves _startTime null.
            this._startTime = new Date(startTime.getTime());            
        }
        
        // Must run after the list is assigned. The counts are computed once here, so later changes
        // to the DAE list or its LCC data are not reflected.
        this._parseDAE();
    }
    
    /**
     * Constructor with part of the parameters
     * 
     * @param spAmount
     * @param updateStatus frumon overall status
     * @param daeUpdateVos list of DAEUpdateVo
     * @param pc
     * @param previousOWADStartTime
     * @param newFrumonStarts
     */
    public FrumonUpdateVO(int spAmount, int updateStatus, List<DAEUpdateVO> daeUpdateVos,
            FrumonPercentageCalculator pc, Date previousOWADStartTime, boolean newFrumonStarts) {
        if (!FrumonUpdateConstant.isFrumonOverallStatusValid(updateStatus)) {
            throw new IllegalArgumentException("The FRUMON status code " + updateStatus
                            + " is an invalid Frumon status code.");
        }
        
        this._spAmount = spAmount;
        this._updateStatus = updateStatus;
        this._daeUpdateVOList = daeUpdateVos;
        this._newFrumonStarts = newFrumonStarts;
        
        // Remaining time, elapsed time and start time all come from the calculator, using the same
        // previous start time, status and DAE list.
        this._estimatedRemainingTime = pc.getFrumomEstimatedRemainingTime(
                previousOWADStartTime, updateStatus, daeUpdateVos);
        this._elapsedTime = pc.getFrumonElapsedTime(previousOWADStartTime,
                updateStatus, daeUpdateVos);
        this._startTime = pc.getFrumonUpgradeStartTime(previousOWADStartTime,
                updateStatus, daeUpdateVos);
        
        this._parseDAE();
    }
    

    /**
     * Get the FRUMON update status, such as check in progress, etc.<br>
     * @return the FRUMON upgrade status.
     */
    public int getUpdateStatus() {
        return this._updateStatus;
    }

    /**
     * Get the estimated time in miliseconds to finish the whole update
     * @return the estimated time to finish the whole FRUMON update process.
     */
    public long getEstimatedTime() {
        return this._estimatedRemainingTime;
    }
    
    /**
     * @return the elapsedTime
     */
    public long getElapsedTime() {
        return _elapsedTime;
    }

    /**
     * Get the DAE list which contains @DAEUpdateVO.<br>
     * Each one of the {@link DAEUpdateVO} instances contains the FRUMON update
     * information of the current DAE.
     * @return List, a list of @DAE instances.
     */
    public List<DAEUpdateVO> getDaeUpdateVOList() {
        return this._daeUpdateVOList;
    }
    
    /**
     * @return boolean
     */
    public boolean isNewFrumonStarts() {
        return this._newFrumonStarts;
    }
    
    /**
     * Once the GUI dialog is started, then this flag will be cleared as no 
     * need to start any GUI dialog.
     */
    public void clearNewFrumonStartsFlag() {
        this._newFrumonStarts = false;
    }
    
    /**
     * @return the startTime
     */
    public Date getStartTime() {
        return _startTime;
    }

    /**
     * @return the numOfUpdating
     */
    public int getNumOfUpdating() {
        return _numOfUpdating;
    }

    /**
     * @return the numOfAborted
     */
    public int getNumOfAborted() {
        return _numOfAborted;
    }

    /**
     * @return the numOfFailed
     */
    public int getNumOfFailed() {
        return _numOfFailed;
    }

    /**
     * @return the numOfAwaiting
     */
    public int getNumOfAwaiting() {
        return _numOfAwaiting;
    }

    /**
     * @return the numOfPending
     */
    public int getNumOfPending() {
        return _numOfPending;
    }

    /**
     * @return the number of LCCs not needing update plus completed ones
     */
    public int getNumOfAtTargetVersion() {
        return _numOfNoNeed + _numOfCompleted; 
    }
    
    /**
     * @return the spAmount
     */
    public int getSpAmount() {
        return _spAmount;
    }
    
    /*
     * time adjustments, only while checking or updating is in progress
     */
    public void increaseElapsedTime(int s) {
        // Changes only while checking or updating is in progress. In the finished states the
        // elapsed time stays fixed.
        if (_updateStatus == FrumonUpdateConstant.FRUMON_STATUS_CHECKING_UPDATING_IN_PROGRESS
                || _updateStatus == FrumonUpdateConstant.FRUMON_STATUS_CHECKING_IN_PROGRESS) {
            _elapsedTime += s;
        }
    }
    
    public void decreaseRemainingTime(int s) {
        if (_updateStatus == FrumonUpdateConstant.FRUMON_STATUS_CHECKING_UPDATING_IN_PROGRESS
                || _updateStatus == FrumonUpdateConstant.FRUMON_STATUS_CHECKING_IN_PROGRESS) {
            // Subtracts only when the remaining time exceeds s, so it never reaches zero or below.
            // With 500 left and s = 1000 it stays 500.
            if (_estimatedRemainingTime > s) {
                _estimatedRemainingTime -= s;
            }
        }
    }
    
    public void setElapsedTime(long s) {
        // Unlike increaseElapsedTime, this applies in any status.
        this._elapsedTime = s;
    }
    
    /**
     * Get LCC status from DAEs and keep track of # of LCCs in each status
     */
    private void _parseDAE() {
        // A null list leaves every count at zero.
        if (this._daeUpdateVOList == null) {
            return;
        }
        
        int size = this._daeUpdateVOList.size();
        for (int index = 0; index < size; index++) {
            DAEUpdateVO daeUpdateVo = this._daeUpdateVOList.get(index);
            int lccAmount = daeUpdateVo.getLccAmount();
            
            Set<Integer> lccIdSet = daeUpdateVo.getLCCUpdateInfoMap().keySet();
            // Each LCC id contributes lccAmount slots. For example, a DAE with two LCC ids and two
            // SPs adds four counts.
            for (int id : lccIdSet) {
                for (int i = 0; i < lccAmount; i++) {
                    this._increaseNumOfLCCInSpecificStatus(daeUpdateVo.getLccUpdateInfo(i, id).getPhaseCode());
                }
            }
        }
    }
    
    /**
     * to increase the number of LCC in current phase
     * 
     * @param phaseCode
     */
    private void _increaseNumOfLCCInSpecificStatus(int phaseCode) {
     // LCC status
        switch (phaseCode) {
        case FrumonUpdateConstant.LCC_STATUS_AWAIT_CHECKING:
            this._numOfAwaiting += 1;
            break;
            
        case FrumonUpdateConstant.LCC_STATUS_UPDATE_PENDING:
            this._numOfPending += 1;
            break;
            
        case FrumonUpdateConstant.LCC_STATUS_UPDATE_IN_PROGRESS:
            this._numOfUpdating += 1;
            break;
            
        case FrumonUpdateConstant.LCC_STATUS_UPDATE_COMPLETE:
            this._numOfCompleted += 1;
            break;
            
        case FrumonUpdateConstant.LCC_STATUS_NO_UPDATE_NEEDED:
            this._numOfNoNeed += 1;
            break;
            
        case FrumonUpdateConstant.LCC_STATUS_UPDATE_ABORTED:
            this._numOfAborted += 1;
            break;
            
        case FrumonUpdateConstant.LCC_STATUS_UPDATE_FAILED:
            this._numOfFailed += 1;
            break;
            
        // Codes outside 1 to 7, such as LCC_STATUS_INTERNAL_ERROR, are counted nowhere, so the
        // counts can add up to less than the slot total.
        default:
            break;
        }
    }
    
    /**
     * @return String, overall FRUMON status description
     */
    public String getOverallStatus() {
        StringBuffer buf = new StringBuffer();
        // The constructors limit the status to 1 to 4, so the empty-string default is not reached
        // through them.
        switch (_updateStatus) {
        case FrumonUpdateConstant.FRUMON_STATUS_CHECKING_IN_PROGRESS:
            buf.append(_rscMgr.getString("FRUMON_STATUS_CHECKING_IN_PROGRESS"));
            break;
            
        case FrumonUpdateConstant.FRUMON_STATUS_CHECKING_UPDATING_IN_PROGRESS:
            buf.append(_rscMgr.getString("FRUMON_STATUS_CHECKING_UPDATING_IN_PROGRESS"));
            break;
            
        case FrumonUpdateConstant.FRUMON_STATUS_UPDATE_OPERATIONS_DONE:
            buf.append(_rscMgr.getString("FRUMON_STATUS_UPDATE_OPERATIONS_DONE"));
            break;
            
        case FrumonUpdateConstant.FRUMON_STATUS_NO_UPDATE_NEEDED:
            buf.append(_rscMgr.getString("FRUMON_STATUS_NO_UPDATE_NEEDED"));
            break;
                    
        default:
            break;
        }
        
        return buf.toString();
    }
    
    /**
     * @return boolean: if FRUMON operation has already finished, return true; 
     *         otherwise, need to do some progress emulation animation
     */
    public boolean isFrumonUpdateComplete() {
        // Only NO_UPDATE_NEEDED and UPDATE_OPERATIONS_DONE count as finished. Both in-progress
        // states return false.
        return (_updateStatus == FrumonUpdateConstant.FRUMON_STATUS_NO_UPDATE_NEEDED)
                || (_updateStatus == FrumonUpdateConstant.FRUMON_STATUS_UPDATE_OPERATIONS_DONE);
    }
    
    /**
     * check if any LCC needs to be showed a message
     * @return boolean
     * @deprecated
     */
    @Deprecated
    public boolean hasMsgToShow() {
        boolean hasMsg = false;
        if (_daeUpdateVOList == null) {
            return false;
        }
        
        int size = _daeUpdateVOList.size();
        // Stops at the first DAE that reports a finished LCC.
        for (int index = 0; index < size; index++) {
            DAEUpdateVO daeUpdateVo = _daeUpdateVOList.get(index);
            if (daeUpdateVo.hasLCCFinished()) {
                hasMsg = true;
                break;
            }
        }
        
        return hasMsg;
    }

}
