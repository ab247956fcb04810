/*
 * Represents one disk reached through a native CIMOM JEV_DiskDevice for the on-disk firmware
 * upgrade flow. Both constructors copy and trim the disk's identity fields and start the upgrade
 * state at IDLE with DISK_PASS. They derive the J-class flag from a drive category that is only
 * queried on CIMOM 7.32.0 or later. updateDiskInfo polls the device for its current upgrade status
 * and reports whether it changed. getLatestInstance rebuilds the object from refreshed properties
 * when any identity field came back empty, and getODFUStatusMethodRequest packages the same status
 * call as a batch request.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.service;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.batchrequest.MethodRequest;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;

public class NativeCimomDisk extends DiskInfo
{
    private JEV_DiskDevice _disk;
    private IFxCoreLogger _logger = null;
    
    /**
     * Property names that getLatestInstance refreshes on the device before building a new instance
     * from it.
     */
    public static final String []  REQUIRED_DISK_PROPS = new String [] {"IsBound",
                                                                        "IsPresent",
                                                                        "Name",
                                                                        "Product",
                                                                        "Vendor",
                                                                        "ProductRevision",
                                                                        "DiskState",
                                                                        "TLANumber",
                                                                        "RAIDGroupID",
                                                                        "Capacity",
                                                                        "IsFaulted",
                                                                        "IsRemoved",
                                                                        "IsEmpty",
                                                                        "PowerSavingState"};
	//These three out parameters are used to ask disk to fill the latest stats.    
    private final static INaviActualParameter[] ODFU_STATUS_CALL_PARAM_ARRAY = new Param[] {new Param("ODFUDiskStatus", -1),
							    													new Param("completionStatus", -1),
							    													new Param("priorFirmwareVersion", "0.0.1")};
    
    
    public NativeCimomDisk(JEV_DiskDevice disk) throws Exception
    {
		// The logger must be set before the category lookup below, which logs through it when
		// extraction fails.
		_logger = FxCoreLogManager.getCoreLogger(this);
	
    	_disk           = disk;
        _name           = getTrimmedMessage(disk.Name());
        _revision       = getTrimmedMessage(disk.ProductRevision());
        _vendor         = getTrimmedMessage(disk.Vendor());
        _type           = getTrimmedMessage(disk.Product());
        _TLA            = getTrimmedMessage(disk.TLANumber());
        _capacity       = disk.Capacity();
        _status         = DFUConstant.DiskStatusType.IDLE;
        _completionStatus = DFUConstant.DiskCompletionStatusType.DISK_PASS;
        // A category of exactly 1 marks a J-class drive. Any other value, including the default
        // 255 kept when the lookup is skipped or fails, leaves the flag false.
        _isJClassDrive = _getDiskCategory(disk) == 1L;
    }
    
    
    /**
     * Takes the identity values from the arguments instead of reading them from the device; disk
     * is still needed for the category lookup and for later status calls.
     */
    public NativeCimomDisk(String name, String revision, String vendor, String type, String tla, long capacity, JEV_DiskDevice disk) throws Exception
    {
		_logger = FxCoreLogManager.getCoreLogger(this);

    	_name           = getTrimmedMessage(name);
        _revision       = getTrimmedMessage(revision);
        _vendor         = getTrimmedMessage(vendor);
        _type           = getTrimmedMessage(type);
        _TLA            = getTrimmedMessage(tla);
        _capacity       = capacity;
        _status         = DFUConstant.DiskStatusType.IDLE;
        _completionStatus = DFUConstant.DiskCompletionStatusType.DISK_PASS;
        _disk			= disk;
        _isJClassDrive = _getDiskCategory(disk) == 1L;
    }
    
    private long _getDiskCategory(JEV_DiskDevice disk) {
    	// The one-element array is the out parameter for ExtractDiskDriveCategory. It is preset to
    	// 255, so that value is returned whenever the CIMOM is below 7.32.0, the call reports an
    	// error, or it throws.
    	final long[] diskCategory = new long[1];
    	diskCategory[0] = 255L;
    	final JNfxVersionManager versionManager = JNfxVersionManager.getInstance();
    	
    	if(versionManager.IsCimomAtLeastVersion(disk.getInstanceName(), "7.32.0")) {
    	    try {
    	        JEV_ERROR err = disk.ExtractDiskDriveCategory(diskCategory);
    	        // A null or unsuccessful result is only logged; the method carries on and returns
    	        // whatever the array holds.
    	        if(err == null || !err.Success()){
    	        	_logger.error("Cannot ExtractDiskDriveCategory from EV_DiskDevice"); 
    	        }
    	    } catch (Exception e) {
    	    	_logger.error("Failed to execute ExtractDiskDriveCategory because "+e.getMessage());
    	    }	
    	}
    	return diskCategory[0];
    }
    
    @Override
    public JEV_DiskDevice getCimomObject() {
        return _disk;
    }
    
    @Override
    public boolean updateDiskInfo() throws ODFUException {
    	// Single-element arrays receive the out values of IsDiskODFUStatus: status, sub-status and
    	// prior firmware version.
    	final long[] odfuStatus = new long[1];
        final long[] odfuSubStatus = new long[1];
        final String[] priorFW = new String[1];
        boolean bUpdated = false;
        try {
            if(!_disk.IsDiskODFUStatus(odfuStatus, odfuSubStatus, priorFW)) {
            	_logger.error("Failed to get disk status");
            	throw new ODFUException(ODFUException.Reason.GET_DISK_STATUS_FAILED);
            }
            
            // The long out values are narrowed to int before being mapped onto the status enums.
            DFUConstant.DiskStatusType newStatusType = DFUConstant.getDiskStatusEnumType((int)odfuStatus[0]);
            DFUConstant.DiskCompletionStatusType newCompletionStatus = DFUConstant.getDiskCompletionStatusEnumType((int)odfuSubStatus[0]);
            
            // Fields change only when either status differs, so the return value tells callers
            // whether anything new arrived. For example, IDLE/DISK_PASS polled again as
            // IDLE/DISK_PASS returns false.
            if ((_status != newStatusType) || (_completionStatus != newCompletionStatus)) {
            	_status = newStatusType;
            	_completionStatus = newCompletionStatus;
                bUpdated = true;
            } 
        } catch (ODFUException odfuEx) {
            throw odfuEx;
        } catch (Exception ex) {
        	_logger.exception("Failed to invoke IsDiskPDFUStatus on JEV_DiskDevice", ex);
        	throw new ODFUException(ODFUException.Reason.GET_DISK_STATUS_FAILED, ex);
        }
        return bUpdated;
    }
    
    /**
     * Check if any required disk field is missing and has to be refreshed.
     * @return true:  certain disk fields are misssing;
     *         false: all disk fields are filled;
     */
    @Override
    public boolean needRefreshProps() {
    	// True when any of revision, vendor, product type or TLA is empty, or when capacity is 0.
    	return  (_revision.equalsIgnoreCase("") || _vendor.equalsIgnoreCase("") || _type.equalsIgnoreCase("") 
         			|| _TLA.equalsIgnoreCase("") || _capacity == 0)? true : false;
    }
    
    @Override
    public NativeCimomDisk getLatestInstance()
    {
    	NativeCimomDisk refreshedDisk = null;
    	// The same device wrapper is refreshed in place and a new instance is built from it, so
    	// the result starts again at IDLE and DISK_PASS instead of keeping this object's status.
    	// If construction throws, the exception is logged and null is returned.
    	if(needRefreshProps()){
            _disk.refreshProperties(REQUIRED_DISK_PROPS);
            try {
                refreshedDisk = new NativeCimomDisk(_disk);
            }catch(Exception ex){
            	_logger.exception("Exception when creating a refreshed LegacyDisk", ex);
            }
     
    	} else{
    		// Nothing is missing, so this object itself is returned with its status intact.
    		refreshedDisk = this;
    	}
    	
        return refreshedDisk;
    
    }
    
    @Override
    public MethodRequest getODFUStatusMethodRequest() {
    	// Every request shares the static parameter array, whose three entries stand in the
    	// out-parameter positions of IsDiskODFUStatus.
    	return new MethodRequest(_disk.getInstanceName(), "IsDiskODFUStatus", ODFU_STATUS_CALL_PARAM_ARRAY);
    }
    
}
