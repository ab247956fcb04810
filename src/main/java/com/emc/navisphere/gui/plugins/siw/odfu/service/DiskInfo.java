/*
 * Base type for one disk in a firmware upgrade, holding the disk's identity and descriptive
 * properties, its upgrade status and completion status, and the times its upgrade started and
 * finished. Subclasses supply how the disk is refreshed, how its status method request is built
 * and how a fresh copy is obtained. updateDiskProps then merges such a copy in, filling only
 * fields that are still empty. Equality and hash code depend only on the disk name, so list
 * lookups and removals treat two instances with the same name as the same disk.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.service;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.batchrequest.MethodRequest;
import com.emc.navisphere.gui.plugins.siw.odfu.service.DFUConstant.DiskCompletionStatusType;
import com.emc.navisphere.gui.plugins.siw.odfu.service.DFUConstant.DiskStatusType;
import com.emc.navisphere.gui.wrappers.JEV_Device;

import java.util.Date;

public abstract class DiskInfo {
    protected String _name;
    protected String _revision;
    protected String _vendor;
    protected String _type;
    protected String _TLA;
    protected long _capacity;
    protected DiskStatusType _status;
    protected DiskCompletionStatusType _completionStatus;
    /**
     * Zero means not yet stamped; isUpgradingTimeOut and the upgrade categorizing rely on this.
     */
    protected long _upgradeStartTime = 0;
    protected long _upgradeCompleteTime = 0;
    protected boolean _isJClassDrive=true;
    
    /**
     * Upgrade timeout in milliseconds, compared with the difference between now and
     * _upgradeStartTime; 900000 ms is 15 minutes.
     */
    private static final long TIMEOUT = 900000;
    
    private IFxCoreLogger _logger= FxCoreLogManager.getCoreLogger(this);
            
    
    
    public abstract boolean updateDiskInfo() throws ODFUException;
    
    public String getDiskID() {
        return _name;
    }

    public String getRevision() {
        return _revision;
    }
    
    public String getVendor() {
        return _vendor;
    }
    
    public String getType(){
        return _type;
    }
    
    public String getTLA(){
        return _TLA;
    }
    
    public long getCapacity(){
        return _capacity;
    }
    
    public boolean isJClassDrive(){
        return _isJClassDrive;
    }

    public DiskStatusType getStatus() {
        return _status;
    }
    
    public void setCompletionStatus(DiskCompletionStatusType completionStatus){
        _completionStatus=completionStatus;
    }
    
    public DiskCompletionStatusType getCompletionStatus(){
        return _completionStatus;
    }

    public void setStatus(DiskStatusType status) {
        _status = status;
    }
    
    public void setUpgradeStartTime(long time) {
        _upgradeStartTime = time;
    }

    public void setUpgradeCompleteTime(long time) {
        _upgradeCompleteTime = time;
    }

    public long getUpgradeStartTime() {
        return _upgradeStartTime;
    }

    public long getUpgradeCompleteTime() {
        return _upgradeCompleteTime;
    }
    
    public abstract boolean needRefreshProps();
    
    /**
     * Copies each string field only when this disk's value is empty and the fresh one is not,
     * trimming it first; for example, a stored vendor of "" and a fresh " XYZ " gives "XYZ".
     * Capacity is copied only when this one is 0 and the fresh one is not. Fields already set are
     * never overwritten. The log shows the untrimmed value.
     */
    public void updateDiskProps(DiskInfo latestInfo){
        String tmpStr=latestInfo.getVendor();
        if (this.getVendor().isEmpty() && !tmpStr.isEmpty()){
            _vendor=getTrimmedMessage(tmpStr);
            _logger.info("Update Vendor to: "+tmpStr);
        }
        
        tmpStr=latestInfo.getRevision();
        if (this.getRevision().isEmpty() && !tmpStr.isEmpty()){
            _revision=getTrimmedMessage(tmpStr);
            _logger.info("Update revision to: "+tmpStr);
        }
        
        tmpStr=latestInfo.getType();
        if (this.getType().isEmpty() && !tmpStr.isEmpty()){
            _type=getTrimmedMessage(tmpStr);
            _logger.info("Update type to: "+tmpStr);
        }
        
        tmpStr=latestInfo.getTLA();
        if (this.getTLA().isEmpty() && !tmpStr.isEmpty()){
            _TLA=getTrimmedMessage(tmpStr);
            _logger.info("Update tla to: "+tmpStr);
        }
        
        long tmp=latestInfo.getCapacity();
        if (this.getCapacity()==0 && tmp!=0){
            _capacity=tmp;
            _logger.info("Update capacity to: "+tmp);
        }
    }
    
    /**
     * Returns false until a start time is set, then true once more than 900000 ms have passed; for
     * example, a disk started at 1000 gives false when checked at 901000 and true at 901001.
     */
    public boolean isUpgradingTimeOut(){
        if (_upgradeStartTime==0){
            return false;
        }
        long currTime = new Date().getTime();
        return ((currTime - _upgradeStartTime) > TIMEOUT);
    }
    
    public abstract JEV_Device getCimomObject();
    public abstract DiskInfo getLatestInstance();
    public abstract MethodRequest getODFUStatusMethodRequest();
    
    /**
     * Turns null into an empty string; any other message has leading and trailing whitespace
     * stripped.
     */
    protected String getTrimmedMessage(String message){
        return message!=null?message.trim():"";
    }
    
    
    /**
     * Uses only the name, matching equals, so equal disks share a hash code; a null name hashes to
     * 31.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((_name == null) ? 0 : _name.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer buff=new StringBuffer();
        buff.append("Disk Name = "+_name+", ");
        buff.append("TLA = "+_TLA+", ");
        buff.append("Revision = "+_revision+"\n");
        return buff.toString();
    }

    /**
     * Two disks are equal when both names are null or both names are equal; the concrete subclass
     * is not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof DiskInfo))
            return false;
        DiskInfo other = (DiskInfo) obj;
        if (_name == null) {
            if (other._name != null)
                return false;
        } else if (!_name.equals(other._name))
            return false;
        return true;
    }
    
    
    
    
}
