/*
 * Tracks the firmware-upgrade state of a set of disks across polls and sorts the disks into status
 * lists for callers. setAllDisks must supply the disk list before updateDFUDiskStatus is called.
 * Each poll then sends one batched status query per disk, merges refreshed disk properties, and,
 * under the object's lock, clears and rebuilds every category list from the current statuses.
 * During a poll, disks are matched between the batch responses, the refresh map and the master
 * list by their position in that list. Getters return copies of the category lists, except
 * getAllDisks.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.service;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchMethodRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.MethodRequest;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.plugins.siw.common.TwoTuple;
import com.emc.navisphere.gui.plugins.siw.odfu.service.DFUConstant.DiskCompletionStatusType;
import com.emc.navisphere.gui.plugins.siw.odfu.service.DFUConstant.DiskStatusType;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DFUDisks {
    /**
     * Master list set through setAllDisks; every category list holds references to these same
     * DiskInfo objects, and all index keys used during a poll point into it.
     */
    private List<DiskInfo> _allDisks ;
    private List<DiskInfo> _upgradingDisks ;
    private List<DiskInfo> _remainingDisks ;
    /**
     * In a pre-check poll this holds the disks ready to upgrade; otherwise it holds every disk
     * except idle ones and non-redundant failures.
     */
    private List<DiskInfo> _qualifiedDisks ;
    private List<DiskInfo> _nonQualifiedDisks ;
    private List<DiskInfo> _failedDisks ;
    private List<DiskInfo> _completedDisks ;
    private List<DiskInfo> _upgradeTimeOutDisks ;
    
    /**
     * When true, a pre-check leaves out disks whose revision already equals the overriding
     * revision.
     */
    private boolean _isOverride = true;
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);
    
    /**
     * Starts true so a caller sees a change before any poll has run; each batch query then sets it
     * to whether any disk's status or completion status differed from the stored values.
     */
    private boolean _isStatusChanged = true;
    
    /**
     * Only the category lists are created here; the master list stays null until setAllDisks, and
     * updateDFUDiskStatus and printDiskInfo iterate it.
     */
    public DFUDisks(boolean isOverride) {
        _upgradingDisks = new ArrayList<DiskInfo>();
        _remainingDisks = new ArrayList<DiskInfo>();
        _qualifiedDisks = new ArrayList<DiskInfo>();
        _nonQualifiedDisks = new ArrayList<DiskInfo>();
        _failedDisks = new ArrayList<DiskInfo>();
        _completedDisks = new ArrayList<DiskInfo>();
        _upgradeTimeOutDisks = new ArrayList<DiskInfo>();
        _isOverride = isOverride;
    }

    /**
     * Stores the caller's list itself, not a copy, then logs every disk.
     */
    public void setAllDisks(List<DiskInfo> allDisks){
        _allDisks = allDisks;
        _logger.info("Setting all disks information...");
        printDiskInfo();
    }
    
    /**
     * Empties every category list so each poll rebuilds them from scratch; the master list is left
     * untouched.
     */
    private void _clearDisks(){
        _upgradingDisks.clear();
        _failedDisks.clear();
        _completedDisks.clear();
        _remainingDisks.clear();
        _upgradeTimeOutDisks.clear();    
        _qualifiedDisks.clear();
        _nonQualifiedDisks.clear();
    }
    
    /**
     * Update the disks status.
     * This API is called by periodically polling process.
     * Firstly, it gets that whether the disk ODFU status is changed, and the changed disk id and new status 
     * Then it uses the changed infomation to update the exsiting disk information. 
     * Finaly, it categorize the disks into different instance variables respectively.  
     * @throws ODFUException if the batch call returns no response
     */
    public void updateDFUDiskStatus(String target, boolean isPreCheck, String overridingRevision) throws ODFUException{
        
        // The status query and the property refresh run before the lock is taken; only the steps
        // that change the stored disks and the category lists run inside it.
        Map<Integer, TwoTuple<DiskStatusType, DiskCompletionStatusType>> statusChangedDisks = _getOdfuDiskStatusWithBatch(target, _allDisks);

        Map<Integer, DiskInfo>  updatedDisksInfo = _getUpdatedDiskInfo();
        
        synchronized (this) {
            _clearDisks();
            
            // Statuses are applied before categorizing because _categorizeDisks reads getStatus
            // and getCompletionStatus from the master list objects.
            _applyChangesToDiskList(statusChangedDisks);

            _updateDiskInfo(updatedDisksInfo);

            _categorizeDisks(isPreCheck, overridingRevision);
        }
    }
    
    /**
     * Keys are positions in the master list, as built by _getUpdatedDiskInfo; each matching disk
     * merges the fresher copy through updateDiskProps, which fills only fields that are still
     * empty or zero.
     */
    private void _updateDiskInfo(Map<Integer, DiskInfo> updateDisksInfo){
        Set<Integer> keys = updateDisksInfo.keySet();
        if (keys==null || keys.size()==0)
            return;
        
        for (Integer key:keys)
        {
            DiskInfo existingDiskInfo = _allDisks.get(key);
            if (existingDiskInfo!=null)
            {
                DiskInfo info =existingDiskInfo;
                DiskInfo updateinfo = updateDisksInfo.get(key);
                if (updateinfo!=null){
                    _logger.info("Update disk info for disk id: "+info.getDiskID());
                    existingDiskInfo.updateDiskProps(updateinfo);
                }
            }
        }
    }
    
    /**
     * Keys are positions in the master list. For each changed disk, a line with the old and new
     * values is built before the new values are written, so the log shows both; all lines go out
     * in a single log call.
     */
    private void _applyChangesToDiskList(Map<Integer, TwoTuple<DiskStatusType, DiskCompletionStatusType>> statusChangedDisks){
        Set<Integer> keys = statusChangedDisks.keySet();
        if (keys==null || keys.size()==0){
            _logger.info("No disks ODFU status changed in this poll.");
        }
        else{
            // MessageFormat fills {0} with the disk ID, {1}->{2} with the stored and new status,
            // and {3}->{4} with the stored and new completion status.
            String message_template="{0}: Status: {1}->{2}, CompletionStatus: {3}->{4}\n";
            StringBuilder builder=new StringBuilder("\nDisks whose ODFU status changed in this poll:\n");
            for (Integer key:keys)
            {
                TwoTuple<DiskStatusType, DiskCompletionStatusType> tupInfo = statusChangedDisks.get(key);
                DiskInfo info =_allDisks.get(key);
                builder.append(MessageFormat.format(message_template,info.getDiskID(),info.getStatus(),tupInfo.first,info.getCompletionStatus(),tupInfo.second));
                info.setStatus(tupInfo.first);
                info.setCompletionStatus(tupInfo.second);
            }
            _logger.info(builder.toString());
        }
    }
    
    /**
     * Rebuilds the category lists from the current statuses; the lists must have been cleared
     * first, or disks would be added twice.
     */
    private void _categorizeDisks(boolean isPreCheck, String overridingRevision){
        // Pre-check sorts disks only into qualified (WAITING) and non-qualified (FAIL); a disk
        // with any other status lands in no list.
        if (isPreCheck) {
            for(int index=0;index<_allDisks.size(); index++){
                DiskInfo info= _allDisks.get(index);
                // skip the disk which revision is same with the upgrading firmware file
                if (_isOverride && overridingRevision!=null && overridingRevision.equals(info.getRevision()))
                    continue;
                
                DiskStatusType type = info.getStatus();
                switch (type) {
                case WAITING: {
                    _qualifiedDisks.add(info);
                    break;
                }

                case FAIL: {
                    _nonQualifiedDisks.add(info);
                    break;
                }
                default: {
                    break;
                }
                }
            }
        }
        else {
            // During the upgrade every disk starts as qualified and is taken out only for IDLE or
            // a non-redundant failure; remove matches by disk name through DiskInfo.equals.
            _qualifiedDisks.addAll(_allDisks);
            for(int index=0;index<_allDisks.size();index++){
                DiskInfo info=_allDisks.get(index);
                DiskStatusType type = info.getStatus();
                switch (type) {
                case WAITING:
                // Both waiting states count as not yet started.
                case WAITING_FOR_NTMIRROR: {
                    _remainingDisks.add(info);
                    break;
                }

                case ACTIVE:
                case INIT:
                case POWERUP: {
                    // The first poll that sees a disk in an active state stamps its start time,
                    // and later polls measure from it. With the 900000 ms limit in DiskInfo, a
                    // disk stamped at time T is reported as timed out on any poll after T + 900000
                    // ms, and it stays in the upgrading list as well.
                    if (info.getUpgradeStartTime() != 0) {
                        if (info.isUpgradingTimeOut()) {
                            _upgradeTimeOutDisks.add(info);
                        }
                    } else {
                        info.setUpgradeStartTime(System.currentTimeMillis());;
                    }
                    _upgradingDisks.add(info);
                    break;
                }

                case FAIL: {
                    DiskCompletionStatusType state = info.getCompletionStatus();
                    // do not support disk upgrade
                    if (state == DiskCompletionStatusType.FAIL_DISK_NON_REDUNDANT) {
                        _nonQualifiedDisks.add(info);
                        // remove it from the qualified disks
                        _qualifiedDisks.remove(info);
                    } else {
                        // The completion time is set to the current time on every poll that still
                        // sees the disk in this state, so it ends up as the time of the latest
                        // such poll.
                        info.setUpgradeCompleteTime(System.currentTimeMillis());
                        _failedDisks.add(info);
                    }
                    break;
                }

                case COMPLETE: {
                    info.setUpgradeCompleteTime(System.currentTimeMillis());
                    _completedDisks.add(info);
                    break;
                }
                // A status with no case here leaves the disk only in the qualified list.
                case IDLE:
                    _qualifiedDisks.remove(info);
                    break;
                }
            }
        }
    }
    
    /**
     * Each of these getters returns a new list holding the same DiskInfo objects, so callers may
     * change the list without touching the stored categories.
     */
    public List<DiskInfo> getQualifiedDisks(){
        return new ArrayList<DiskInfo>(_qualifiedDisks);
    }
    
    public List<DiskInfo> getNonQualifiedDisks(){
        return new ArrayList<DiskInfo>(_nonQualifiedDisks);
    }
    
    /**
     * Get the upgrading disks currently.
     * @return - the disk list. 
     */
    public List<DiskInfo> getUpgradingDisks(){
        return new ArrayList<DiskInfo> (_upgradingDisks);
    }
    
    /**
     * Get the failed disks currently.
     * @return - the disk list
     */
    public List<DiskInfo> getFailedDisks(){
        return new ArrayList<DiskInfo>(_failedDisks);
    }
    
    /**
     * Get the completed disks currently.
     * @return - the disk list. 
     */
    public List<DiskInfo> getCompletedDisks(){
        return new ArrayList<DiskInfo>(_completedDisks);
    }
    
    /**
     * Get the remaining disks currently.
     * @return - the disk list.
     */
    public List<DiskInfo> getRemainingDisks(){
        return new ArrayList<DiskInfo>(_remainingDisks);
    }  
    
    /**
     * Get the upgrading time out disks.
     * @return - the disk list
     */
    public List<DiskInfo> getUpgradingTimeOutDisks(){
        return new ArrayList<DiskInfo>(_upgradeTimeOutDisks);
    }
    
    /**
     * Get all the disks on the array.
     * @return - the disk list.
     */
    public List<DiskInfo> getAllDisks(){
        // Returns the stored master list itself, unlike the category getters.
        return _allDisks;
    }
    
    public boolean isStatusChanged(){
        return _isStatusChanged;
    }
    
    /**
     * Logs one line per disk, plus a separate line when the vendor is null or empty.
     */
    public void printDiskInfo(){
        for (DiskInfo diskinfo: _allDisks){
            if (diskinfo.getVendor()==null||diskinfo.getVendor().isEmpty()){
                _logger.info("== Got empty vendor for Disk "+diskinfo.getDiskID()+" whose TLA is"+diskinfo.getTLA());
            }
            _logger.info("Disk ID : " + diskinfo.getDiskID() + ", Disk Vendor : " + diskinfo.getVendor() + ", Disk TLA : "
                    + diskinfo.getTLA() + ", Disk Status : " + diskinfo.getStatus() + ", Disk Completion Status : " + diskinfo.getCompletionStatus()
                    + ", Disk Start Time : " + diskinfo.getUpgradeStartTime() + ", Disk Complete Time : " + diskinfo.getUpgradeCompleteTime());
        }
    }
    
    /**
     * Asks each disk flagged by needRefreshProps for a fresh instance and maps the disk's position
     * in the master list to it; a disk whose fresh instance is null is left out.
     */
    private Map<Integer, DiskInfo> _getUpdatedDiskInfo(){
        Map<Integer, DiskInfo> diskinfos= new HashMap<Integer, DiskInfo>();
        for(int index=0;index<_allDisks.size(); index++){
            DiskInfo info= _allDisks.get(index);
            
            if (info.needRefreshProps()){
                DiskInfo latest = info.getLatestInstance();
                if (latest!=null)
                    diskinfos.put(index, latest);
            }
        }
        return diskinfos;
    }
    
    /**
     * Sends one method request per disk in list order and reads response i back as disk i. A disk
     * enters the returned map, keyed by its position, only when its call succeeded, both the
     * status and completion status codes were read, and at least one differs from the stored
     * value. Throws ODFUException when the batch returns no responses at all.
     */
    private Map<Integer, TwoTuple<DiskStatusType, DiskCompletionStatusType>> _getOdfuDiskStatusWithBatch(String objectPath, List<DiskInfo> diskList
            ) throws ODFUException {
        BatchMethodRequest request = new BatchMethodRequest(objectPath);
        for (DiskInfo diskInfo:diskList){
            request.addRequest(diskInfo.getODFUStatusMethodRequest());
        }
        
        request.send();
        INaviValue[][] responseList = request.getResponseValues();
        
        // no response
        if (responseList == null) {
            _logger.error("Failed to get the disk status. Batch CIMOM call returns null while getting the disk status.");
            throw new ODFUException(ODFUException.Reason.GET_DISK_STATUS_FAILED);
        }

        INaviValue responseVal;
        INaviValue[] responses;
        boolean result = false;
        long outStatus = -1;
        long outCompletionStatus = -1;

        Map<Integer, TwoTuple<DiskStatusType, DiskCompletionStatusType>> changedDiskStatus=new HashMap<Integer, TwoTuple<DiskStatusType, DiskCompletionStatusType>>();
        
        // get the batch disk drive status
        for (int i = 0; i < responseList.length; i++) {
            // Reset for each disk so a value from the previous disk cannot carry over; -1 marks a
            // code that was not read.
            outStatus = -1;
            outCompletionStatus = -1;
            responses = responseList[i];
            if (responses == null) {
                _logger.error("No valid disk status is got, disk = " + diskList.get(i).getDiskID());
                continue;
            }
            // The first response value is the call's boolean success flag; an unreadable flag
            // counts as failure and the disk is skipped.
            responseVal = responses[0];

            // get the response of whether the execution of the disk is
            // successful.
            try {
                result = responseVal.getAsBool();
            } catch (Exception e) {
                _logger.error("Exception generated in method IsDiskODFUStatusobtaining return result");
                result = false;
            }
            if (!result) {
                _logger.error("Failed to execute method IsDiskODFUStatusobtaining");
                continue;
            }

            // get the output parameters from -- IsDiskODFUStatus
            ParamArrayList paramsList = ((MethodRequest) request.getRequests()[i]).getOutParameters();
            
            if (paramsList != null) {
                INaviActualParameter[] outParameters = (INaviActualParameter[]) paramsList.toArray(new INaviActualParameter[paramsList.size()]);
                INaviActualParameter outParam = null;
                boolean exceptionGenerated = false;

                for (int j = 0; j < outParameters.length; j++) {
                    outParam = outParameters[j];
                    if (outParam != null) {
                        // status
                        if (outParam.getName().compareTo("ODFUDiskStatus") == 0) {
                            try {
                                // A code may come back as a scalar or as an array; for an array
                                // only the first element is used.
                                if (outParam.getValue().getType().isArray()){
                                    outStatus = outParam.getValue().getAsArray()[0].getAsUInt();
                                } else {
                                    outStatus =outParam.getValue().getAsUInt();
                                }
                                _logger.info(diskList.get(i).getDiskID()+ " Status:" +DFUConstant.getDiskStatusEnumType((int) outStatus));
                            } catch (Exception e) {
                                _logger.error ("Exception retrieving output parameter ODFUDiskStatus in method IsDiskODFUStatus");
                                outStatus = -1;
                                exceptionGenerated = true;
                            }
                        }

                        // completion status
                        if (outParam.getName().compareTo("completionStatus") == 0) {
                            try {
                                if (outParam.getValue().getType().isArray()){
                                    outCompletionStatus = outParam.getValue().getAsArray()[0].getAsUInt();
                                } else {
                                    outCompletionStatus =outParam.getValue().getAsUInt();
                                }
                                _logger.info(diskList.get(i).getDiskID()+" completion status:"+DFUConstant.getDiskCompletionStatusEnumType((int)outCompletionStatus));
                            } catch (Exception e) {
                                _logger.error ("Exception retrieving output parameter completionStatus in method IsDiskODFUStatus");
                                outCompletionStatus = -1;
                                exceptionGenerated = true;
                            }
                        }

                        // firmware version
                        if (outParam.getName().compareTo("priorFirmwareVersion") == 0) {
                            String firmwareVer = "unavailable";
                            try {
                                if (outParam.getValue().getType().isArray()){
                                    firmwareVer = outParam.getValue().getAsArray()[0].getAsString();
                                }else {
                                    firmwareVer = outParam.getValue().getAsString();
                                }
                            } catch (Exception e) {
                                _logger.error ("Exception retrieving output parameter priorFirmwareVersion in method IsDiskODFUStatus");
                            }
                        }
                    }

                }// for each out parameter of the method

                // A disk with either code missing or unreadable is left out of the map, so its
                // stored status stays as it was.
                if (exceptionGenerated || outStatus == -1 || outCompletionStatus == -1) {
                    continue;
                }
                
                DiskStatusType type= DFUConstant.getDiskStatusEnumType((int)outStatus);
                DiskCompletionStatusType comType=DFUConstant.getDiskCompletionStatusEnumType((int)outCompletionStatus);
                
                DiskInfo diskInfo = diskList.get(i);
                // A change in either value is enough: a disk that stays ACTIVE but gets a
                // different completion status is still recorded as changed.
                if(diskInfo.getStatus() != type || diskInfo.getCompletionStatus()!= comType) {
                    changedDiskStatus.put(i, new TwoTuple<DiskStatusType,  DiskCompletionStatusType>(type, comType));
                }
            }
        }
        
        // An empty map means no disk changed in this poll, which is what isStatusChanged then
        // reports.
        if (changedDiskStatus==null || changedDiskStatus.size()==0){
            _isStatusChanged=false;
        }
        else{
            _isStatusChanged=true;
        }
        
        return changedDiskStatus;
    }

    
    
    
}
