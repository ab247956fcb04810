package com.emc.navisphere.service.svccommon.utils;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.logging.LoggerFactory;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
* <B>SVCDiskInfo</B> holds information about a certain disk
*
*/
public class SVCDiskInfo {
	//////////////////////////////////////////////////////////////////////////////////
	//	Constants
	//////////////////////////////////////////////////////////////////////////////////
	
	//Sources of a disk's TLA number
	protected static final int TLA_SOURCE_INVALID = 0;
	/**
	 * Valid sources lie strictly between TLA_SOURCE_INVALID and TLA_SOURCE_MAX, and
	 * setTLANumberSource() enforces this range, so a new source needs TLA_SOURCE_MAX raised as
	 * well.
	 */
	public static final int TLA_SOURCE_LOG_ENTRY = 1;
	public static final int TLA_SOURCE_RG_PEER = 2;
	protected static final int TLA_SOURCE_MAX = 3;
	
	//////////////////////////////////////////////////////////////////////////////////
	//	Private Data Members
	//////////////////////////////////////////////////////////////////////////////////
    /**
     * Java enabler Device associated with this disk
     */
    private JEV_DiskDevice _disk = null;
    
    /**
     * TLA # for this disk
     */
    private String _tlaNumber = null;
    
    /**
     * Source of the TLA number
     * This is initialized to TLA_SOURCE_INVALID so that
     * it must be explicitly set before it can be used.
     */
    private int _tlaNumberSource = TLA_SOURCE_INVALID;
    
    /**
     * The time when the _tlaNumber was fetched (0 == not updated)
     */
    private long _faultTime = 0;

    /**
     * Serial # for this disk
     */
    private String _serialNumber = null;
    
    /**
     * Serial # of disk getting faulted
     */
    private String _faultedSerialNumber = null;

    /**
     * TLA # of disk getting faulted
     */
    private String _faultedTLANumber = null;

    /**
     * The JNfxVersionManager to use
     */
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    /**
     * A coreLogger instance
     */
    private IFxCoreLogger _coreLogger = null;

    /**
     * Bus numbers of the other disks in the same RG as this one
     */
	private ArrayList<Long> _targetRGBuses = new ArrayList<Long>();
	
	/**
	 * JEV_DiskDevice objects from the other disks in the
	 * same RG as this one
	 */
	private ArrayList<JEV_DiskDevice> _targetRGDisks = null;
	
	/**
	 * This is the Target LCC Firmware Version for the copy destination Disk's LCC.
	 */
	private String _targetLCCFirmwareRev;
	
	/**
	 * Resource manager for the serviceability UI strings
	 */
	private static JNfxResourceManager _rscMgr =
						new JNfxResourceManager("ServiceabilityUI");

	//////////////////////////////////////////////////////////////////////////////////
	//	Constructors
	//////////////////////////////////////////////////////////////////////////////////
	/**
	 * Class helper to simplify initialization of the variables
	 */
	private void initVars()
	{
	    //initialize the corelogger
	    _coreLogger = LoggerFactory.getCoreLogger(this.getClass().getName());
        //initialize the resource manager
	    if (null == _rscMgr)
	        _rscMgr   = new JNfxResourceManager("ServiceabilityUI");
	    
	    // These resource strings are the placeholders returned when the disk itself can't supply a
	    // value; see getTLANumber() and getSerialNumber().
	    _tlaNumber = _rscMgr.getString("DRU_UNAVAILABLE_TLA_NUMBER");
	    
	    //set these "unavailable" strings
	    _faultedTLANumber = _rscMgr.getString("DRU_UNAVAILABLE_FAULTED_TLA_NUMBER");
	    _serialNumber = _rscMgr.getString("DRU_UNAVAILABLE_DISK_SERIAL_NUMBER");
	    _faultedSerialNumber = _rscMgr.getString("DRU_UNAVAILABLE_FAULTED_SERIAL_NUMBER");
	}
	
	/**
	 * Constructor
	 */
	public SVCDiskInfo() {
	    initVars();
	}
	
	/**
	 * Constructor
	 * @param disk JEV_DiskDevice that corresponds to this disk
	 */
	public SVCDiskInfo(JEV_DiskDevice disk) {
	    // The disk is set before initVars(). The no-arg constructor leaves _disk null, so
	    // getBus(), getEnclosure(), getSlot() and the other direct disk reads throw
	    // NullPointerException on such an instance.
	    _disk = disk;
	    
	    initVars();
	}

	//////////////////////////////////////////////////////////////////////////////////
	//	Public Methods
	//////////////////////////////////////////////////////////////////////////////////
	/** 
	 * This method gets the parsed value of the corresponding properties
	 * @return long representation of the bus number found
	 * @throws Exception if the property can't be read
	 */
    public long getBus() throws Exception
    {
        // Bus, prefix and suffix map to bus, enclosure and slot respectively.
        return _disk.BusAsInteger();
    }
    
	/**
	 * This method gets the parsed value of the corresponding properties
	 * @return long representation of the enclosure number found
	 * @throws Exception if the property can't be read
	 */
    public long getEnclosure() throws Exception
    {
        return _disk.PrefixAsInteger();
    }

	/**
	 * This method gets the parsed value of the corresponding properties
	 * @return long representation of the slot number found
	 * @throws Exception if the property can't be read
	 */
    public long getSlot() throws Exception
    {
        return _disk.SuffixAsInteger();
    }

    
	/**
	 * This method gets the englishy string that represents the
	 * state of this disk
	 * @return String containing disk state
	 * @throws Exception if the property can't be read
	 */
	public String getStateString() throws Exception {
        return _disk.StateString();
	}

    /**
     * This method gets the localized string that represents the
     * state of this disk
     * @return String containing disk state
     */
    public String getLocalizedDiskStateString() {
        return DiskUtils.getDiskState(_disk.getNaviObject());
    }

	/**
	 * This method gets the DriveType of this disk as specified in 
	 * DiskUtils.DriveType
	 * @return int representing the DriveType
	 * @throws Exception if the property can't be read
	 */
	public int getDriveType() throws Exception {
        return _disk.getNaviObject().getPropertyByName
            ("DriveType").getValue().getAsInt();
	}

    /**
     * This method gets the string that represents the TLA number for this disk
     * @return String containing tla number. Falls back to the stored TLA number
     * if the disk's one can't be read or is empty.
     */
    public String getTLANumber() {
        String tlaString = null;
        try
        {
            // Any exception is swallowed here, including a NullPointerException when there is no
            // disk, so the stored value is returned instead.
            tlaString = _disk.TLANumber();
        } catch(Exception e) {
            //ignore
        }
        
        //fall back to the stored TLA number
        if(tlaString != null && tlaString.length() > 0)
            return tlaString;
        else
            return _tlaNumber;
            
    }

	 /**
	  * This method returns the source of this disk's TLA number
	  * @return int describing where the TLA number was retrieved from
	  */
	public int getTLANumberSource() {
	    // This stays TLA_SOURCE_INVALID until setTLANumberSource() is given a value in range.
	    return _tlaNumberSource;
	}

	/**
	 * Get the time when the _faultedTLA was fetched.
	 * @return long value
	 */
	public long getFaultTime() {
	    // 0 means the fault time was never set.
	    return _faultTime;
	}
	
	/**
	 * This method gets the JEV_Object that corresponds to this disk
	 * @return JEV_DiskDevice for this disk
	 */
	public JEV_DiskDevice getJEV_DiskDevice() {
	    return _disk;
	}
	
	/**
	 * Sets the String representation of the TLA number of the disk that is faulted.
	 * @param tlaNumber String The TLA to use 
	 */
	public void setFaultedTLANumber(String tlaNumber) {
	    // This also overwrites the fallback that getTLANumber() returns when the disk's own TLA
	    // number is empty or can't be read.
	    _tlaNumber = tlaNumber;
		_faultedTLANumber = tlaNumber;
	}
	
	/**
	 * Returns the String representation of the TLA number of the disk getting faulted.
	 * @return String containing the TLA number.
	 */
	public String getFaultedTLANumber() {
	    return _faultedTLANumber;
	}
	
	/**
	 * This method gets the serialnumber that corrsponds to this disk
	 * @return String containing the serialnumber. Falls back to the stored
	 * serial number if the disk's one can't be read or is blank.
	 */
	public String getSerialNumber() {
	    String serialNumber = null;
	    try {
	        serialNumber = _disk.SerialNumber();
	    } catch(Exception e) {
	        //ignore
	    }
	    
	    // A whitespace-only serial number is rejected, but getTLANumber() checks only for an empty
	    // string. A readable serial number is cached and replaces whatever
	    // setFaultedSerialNumber() stored.
	    if(serialNumber != null && serialNumber.trim().length() > 0) {
	    	_serialNumber = serialNumber;
	    }
	    return _serialNumber;
	}
	
	/**
	 *  This method sets the source of this disk's TLA 
	 *  
	 *  @param source int representing the correct TLA source.
	 *  It must be one of the defined constants in SVCDiskInfo.
	 */
	public void setTLANumberSource(int source) {
	    // An out-of-range value does not keep the previous source. It is logged and resets the
	    // source to TLA_SOURCE_INVALID.
	    if (source > TLA_SOURCE_INVALID && source < TLA_SOURCE_MAX)
	        _tlaNumberSource = source;
	    else
	    {
	        //log a coreLog error and set it invalid
	        _coreLogger.log(FxCoreLevel.ERROR, "Invalid TLA number source set in SVCInstDiskInfo.setTLANumberSource()");  
	        _tlaNumberSource = TLA_SOURCE_INVALID;
	    }
	}
	
	/**
	 * Sets the String containing the serial number of the disk that is faulted.
	 * @param serialNumber String The serialnumber to use.
	 */
	public void setFaultedSerialNumber(String serialNumber) {
	    // This also overwrites the fallback that getSerialNumber() returns, until the disk yields
	    // a non-blank serial number.
	    _serialNumber = serialNumber;
		_faultedSerialNumber = serialNumber;
	}
	
	/**
	 * Returns the String representation of the serialnumber of the disk getting faulted.
	 * @return String containing the serialnumber.
	 */
	public String getFaultedSerialNumber() {
	    return _faultedSerialNumber;
	}
	
	/**
	 * Sets the time when the _faultedTLA was fetched
	 * @param faultTime long value 
	 */
	public void setFaultTime(long faultTime) {
	    _faultTime = faultTime;
	}

	/**
	 * This method refreshes all properties that are required to build
	 * a disk string.
	 * <LI>"BusAsInteger"
	 * <LI>"PrefixAsInteger"
	 * <LI>"SuffixAsInteger"
	 * <LI>"StateString"
     * <LI>"Name"
     * <LI>"DriveType"
     * <LI>"TLANumber"
	 */
	public void refreshNeededProperties()
	{
	    // These names match the properties read by the bus, enclosure, slot, state, drive type and
	    // TLA getters.
	    String[] needed = {"BusAsInteger", "PrefixAsInteger", "SuffixAsInteger", "StateString",
                "Name", "DriveType",
                "TLANumber" };
	    
		refreshProperties(needed);
	}

	/**
	 * Causes the object to refresh the provided properties
	 * @param propertyNames properties to refresh (from the JENaviObject)
	 */
	public void refreshProperties(String[] propertyNames)
	{
	    _disk.refreshProperties(propertyNames);
	}
	
	/**
	 * This method gets the target rg's disk's bus numbers
	 * @return list of bus numbers
	 */
	public ArrayList<Long> getTargetRGBuses() {
	    // This is the stored list itself, not a copy. It starts empty, whereas the RG disk list
	    // starts null.
	    return _targetRGBuses;
	}
	
	
	/**
	 * This method sets the target rg's disk's bus numbers
	 * @param targetRGBuses list of bus numbers
	 */
	public void setTargetRGBuses(ArrayList<Long> targetRGBuses) {
	    _targetRGBuses = targetRGBuses;
	}
	
	/**
	 * This method gets a list of the other disks in this disk's RG
	 * @return list of other disks in this disk's RG
	 */
	public ArrayList<JEV_DiskDevice> getTargetRGDisks() {
	    // This is null until setTargetRGDisks() is called.
	    return _targetRGDisks;
	}
	
	
	/**
	 * This method sets the list of other disks in this disk's RG
	 * @param targetRGDisks list of other disks in this disk's RG
	 */
	public void setTargetRGDisks(ArrayList<JEV_DiskDevice> targetRGDisks) {
	    _targetRGDisks = targetRGDisks;
	}
	
	/**
	 * This method gets the Target LCC Firmware Version for the copy destination Disk's LCC.
	 *
	 * @return the Target LCC Firmware Version for the copy Disk's LCC.
	 */
	public String getTargetLCCFirmwareRev() {
	    return _targetLCCFirmwareRev;
	}
	
	/**
	 * This method sets the Target LCC Firmware Version for the copy destination Disk's LCC.
	 * 
	 * @param targetLCCFirmwareRev Target LCC Firmware Version for the Disks to be Copied.
	 */
	public void setTargetLCCFirmwareRev(String targetLCCFirmwareRev) {
	    _targetLCCFirmwareRev = targetLCCFirmwareRev;
	}
	

    /**
     * This method gets a formatted String representing the disk.
     * @return a formatted disk string, or <code>null</code> if the disk information can't be read
     */
    public String getFormattedDiskString() {
        try {
            // The resource pattern takes three arguments: bus, enclosure and slot. Any failure
            // reading them returns null instead of throwing.
            MessageFormat mf = new MessageFormat(_rscMgr.getString("BUS_ENCLOSURE_DISK"));
            Object[] componentsArray = new Object[3];
            componentsArray[0] = getBus();
            componentsArray[1] = getEnclosure();
            // Bank disks show the bank slot string, for example "b03", in place of the numeric
            // slot. The string is read from the proxy twice: once for the test and once for the
            // value.
            if (isDiskInBank()) {
                componentsArray[2] = getBankSlotString();
            } else {
                componentsArray[2] = getSlot();
            }            
            return mf.format(componentsArray);            
        } catch (Exception exception) {
            _coreLogger.log(FxCoreLevel.ERROR, 
                            "Unable to get Disk Information in method in SVCInstDiskInfo.getFormattedDiskString()", 
                            exception);
            return null;
        }
    }

    /**
     * This method gets the bank number for this disk
     * @return the bank number of this disk
     */
    public Long getFaultedBank() {
        // This returns null, not 0, when the bank can't be read, so unboxing it without a check
        // throws.
        Long bankNum = null;
        try {
            bankNum = _disk.BankAsInteger();
        } catch (Exception e) {
            _coreLogger.log(FxCoreLevel.ERROR,
                            "Unable to get Disk Fault Bank information in method in SVCInstDiskInfo.getFaultedBank()",
                             e);
        }
        return bankNum;
    }

    /**
     * This method returns the property string that indicates this disks slot location - with an adjustment to the
     * slot number, formatted as <letter (a,b,c...)><slot (00, 01, 02,...)>.  This method gets the proxy value.
     */
    public String getBankSlotString() {
        String bankString = null;
        try {
            bankString = _disk.BankSlotString();
        } catch (Exception e) {
            // A failed read returns null, and isDiskInBank() treats null as not in a bank.
            _coreLogger.error("Failed to get bank slot string");
        }
        return bankString;
    }

    /**
     * This method returns true if this disk is in a bank.
     */
    public boolean isDiskInBank() {
        String bankSlot = getBankSlotString();
        if (bankSlot == null) {
            return false;
        }
        // The whole string must be letters followed by digits. "b03" matches, while "03" and "b"
        // do not.
        String PATTERN = "^[a-zA-Z]+\\d+$";
        return SVCUtil.patternMatched(bankSlot, PATTERN);
    }
    
    /**
     * Checks whether this disk is free of LUNs in its raid group
     * @return boolean, true if this disk is in no raid group or in a raid group that doesn't already have a lun in it, false otherwise 
     * @throws Exception
     */
    public boolean isInRGWithNoLUN() throws Exception
    {
        boolean luns_free = true;
        JEV_RAIDGroup rg = _disk.GetRAIDGroup();
        //If the disk isn't in an RG, we consider it free 
        if (null == rg)
            return luns_free;
        // Only the Name property is fetched. A single LUN is enough to make the disk not free.
        JEV_LUN[] lunArray = rg.EV_HasLun(new String []{"Name"});
        if (null != lunArray && lunArray.length > 0)
            luns_free = false;
        return luns_free;
    }

    /**
     * Checks whether this disk is free of LUNs both in its raid group and in its pool
     */
    public boolean isInRGOrPoolWithNoLUN() throws Exception
    {
        // The && short-circuits, so the pool query is skipped when the RAID group already has a
        // LUN.
        return (isInRGWithNoLUN() && isInPoolWithNoLUN());
    }

    /**
     * Checks whether this disk's thin pool, if any, has no MLUs
     */
    public boolean isInPoolWithNoLUN() throws Exception
    {
        boolean lunsFree = true;

        //thin pools are only queried on agents at version 6.28.0 or later
        if(!_versionManager.IsCimomAtLeastVersion(_disk.getNaviObject(),
                                                  "6.28.0"))
            return true;
        
        JNaviProvision_ThinPool[] ttPools = 
            _disk.NaviProvision_ThinPoolHasDisks(new String []{"raidType"});
        if (null != ttPools && ttPools.length > 0)
        {
            // Only the first thin pool returned is examined for MLUs.
            JEV_MLU[] mlus = ttPools[0].NaviProvision_ThinPoolHasMLUs(new String []{"Name"});
            if(null != mlus && mlus.length > 0)
                lunsFree = false;
        }
        return lunsFree;
    }

}
