package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviCache_EFDCache;
import com.emc.navisphere.gui.wrappers.JNaviCache_EFDCacheFeature;
import com.emc.navisphere.gui.wrappers.JNavi_Error;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * Model for the Enterprise Flash Drive Cache Expert interface
 */
public class EFDProvisioningModel {
  // Wrapper object for the container object as a Navi object
  private INaviObject _subsystemObject = null;

  // The wrapper class for the EFD Cache Feature
  private JNaviCache_EFDCacheFeature _efdFeature = null;

  // The wrapper class for the EFD Cache
  private JNaviCache_EFDCache _efdCache = null;

  // Resource manager
  private JNfxResourceManager _rscPoolMgr = null;

  // Resource manager (taken from the plugin/system props resources)
  protected JNfxResourceManager _rscSystemPropsMgr = null;

  /**
   * Captured once in the constructor. The disk-count and auto-select calls read this field, while
   * isMCRActivated() asks the subsystem again on every call.
   */
  private boolean _isMCRActivated = false;
  /**
   * Set to true by the constructor. The MCR variants of the feature calls receive its inverse, so
   * they are told about manual selection.
   */
  private boolean _isAutoSelected = false;

  // Logging object
  private IFxCoreLogger _logger = null;

  /**
   * Built once from the subsystem object and used only to fetch the feature and cache wrappers. It
   * stays null if the factory returns null, and then both wrappers stay null too.
   */
  private JEV_SPSubsystem _wObjectSubsystem = null;

  public boolean isMCRActivated() {
    return SubsystemHelperClass.isMCRActivated(_subsystemObject);
  }

  public void setAutoSelected(boolean auto) {
    _isAutoSelected = auto;
  }

  public boolean isAutoSelected() {
    return _isAutoSelected;
  }

  /**
   *Constructor for the model
   * @param obj Wrapper object for the container Navi Object
   */
  public EFDProvisioningModel(INaviObject obj) {
    _rscPoolMgr = new JNfxResourceManager("CreateStoragePool");
    _rscSystemPropsMgr = new JNfxResourceManager("StorageSystemProperties");

    _subsystemObject = obj;
    _wObjectSubsystem =  JEV_SPSubsystemFactory.Create(_subsystemObject);

    _isMCRActivated = isMCRActivated();
    _isAutoSelected = true;

    // Without a subsystem wrapper, _efdFeature and _efdCache stay null. Every method below checks
    // for null and returns its default value instead of calling through.
    if (null != _wObjectSubsystem) {
      _efdFeature = getEFDFeature(_wObjectSubsystem);
      _efdCache = getEFDCache(_wObjectSubsystem);
    }

    // The logger is created last. Nothing earlier in the constructor logs, so this order is
    // enough.
    _getLogger();
  }

  /**
   * Returns the EFD cache wrapper maintained by model
   * @return the wrapper object for the EFD cache
   */
  public JNaviCache_EFDCache getEFDCacheWrapper() {
     return _efdCache;
  }

  /**
   * Method to get/setup logger object.
   * @return The logger created.
   */
  private IFxCoreLogger _getLogger() {
    if(_logger == null) {
      _logger = FxCoreLogManager.getInstance().getCoreLogger(getClass().getName());
    }
    return _logger;
  }


  /**
   * Identifies all disks that could be bound in a given storage system params essentially Available/hotspares retrieval
   * @param disks vector the bindable disks are added to
   * @return vector of available/hotspare disks
   */
  public synchronized Vector<JEV_DiskDevice> getBindableDiskList(Vector<JEV_DiskDevice> disks) {

    String[] arrayPropsForDisk={"Name","SupportedFeatures","IsRAID3Supported","IsRAID6TypeSupported","AvailableRAID3Memory","IsRaid3OnNTSupported","MaxRaidGroupNumber"};

    // These properties are refreshed first. A new wrapper is then built from the refreshed object
    // instead of reusing _wObjectSubsystem.
    _subsystemObject.refreshProperties(arrayPropsForDisk);
    JEV_SPSubsystem wObjectSubsystem =  JEV_SPSubsystemFactory.Create(_subsystemObject);

    JEV_DiskDevice [] tempDisks = null;
    JEV_DiskDevice [] v_availableDisksCR = (null != wObjectSubsystem) ? wObjectSubsystem.getBindableDiskList() : null;
    if (v_availableDisksCR != null) {
      tempDisks = v_availableDisksCR;
    }
    
    if (null != tempDisks) {
      for (int i = 0; i < tempDisks.length; i++) {
        disks.add(tempDisks[i]);
      }
    }

    return disks;
  }

  //Wrapper functions to access EFDCacheFeature interface
  public void GetCacheModes(Vector v_cacheModeValues, Vector v_cacheModes, long [] selectedLogicalMode, JNavi_Error [] errors) throws Exception {
    if (null != _efdFeature) {
      errors[0] = _efdFeature.GetCacheModes(v_cacheModeValues, v_cacheModes, selectedLogicalMode);
    }
    return;
  }

  public void GetRAIDTypes(long raidType, Vector v_RAIDTypesValues, Vector v_RAIDTypes, long [] selectedRAIDType, JNavi_Error [] errors) throws Exception {
    if (null != _efdFeature) {
      errors[0] = _efdFeature.GetRAIDTypes(raidType, v_RAIDTypesValues, v_RAIDTypes, selectedRAIDType);
    }
    return;
  }

  public void GetValidDiskCounts(long raidType, long numDisks, long driveType, Vector diskCounts, long [] selectedDiskCount, JNavi_Error [] errors) throws Exception {
    if (null != _efdFeature) {
      // With MCR active, the Rockies variant is used and takes an extra flag that is true for
      // manual selection.
      if (!_isMCRActivated) {
        errors[0] = _efdFeature.GetValidDiskCounts(raidType, numDisks, driveType, diskCounts, selectedDiskCount);
      } else {
        errors[0] = _efdFeature.GetValidDiskCountsRockies(raidType, numDisks, driveType,
                                                 !_isAutoSelected, diskCounts, selectedDiskCount);
      }
    }
    return;
  }

  public void GetAutoSelectedDisks(long raidType, long numDisks, long driveType, long diskCount, Vector diskList, JNavi_Error [] error) throws Exception {
    if (null != _efdFeature) {
      String[] diskProps = {"Name", "Capacity", "Product", "DiskState", "IsCritical", "IsForeign", 
                            "IsExpanding", "DriveType", "IsVaultDrive"};
      // Same MCR split as GetValidDiskCounts, with the same inverted auto-select flag.
      if (!_isMCRActivated) {
        error[0] = _efdFeature.GetAutoSelectedDisks(diskProps, raidType, numDisks, driveType, diskCount, diskList);
      } else {
        error[0] = _efdFeature.GetAutoSelectedDisksRockies(diskProps,raidType,numDisks,driveType,
                                                   diskCount,!_isAutoSelected,diskList);
      }
    }
    return;
  }
  
  public void GetDriveTypes(long cacheMode, long raidType, Vector driveTypes, long [] defaultType, JNavi_Error [] errors) throws Exception {
    if (null != _efdFeature) {
      errors[0] = _efdFeature.GetDriveTypes(cacheMode, raidType, driveTypes, defaultType);
    }
    return;
  }

  public void GetAvailableDisks(Vector diskList, JNavi_Error [] error) throws Exception {
    if (null != _efdFeature) {
      String[] diskProps = {"Name", "Capacity", "Product", "DiskState", "IsCritical", "IsForeign", 
                                "IsExpanding", "DriveType","IsVaultDrive"};
      error[0] = _efdFeature.GetAvailableDisks(diskProps,diskList);
    }
    return;
  }
  
  /**
   * Returns null when there is no feature wrapper. Otherwise Poll(false) runs after the request
   * whether or not it succeeded.
   */
  public JNavi_Error DestroyCache(boolean m_sendSync) throws Exception {
    JNavi_Error retval = null;
    if (null != _efdFeature) {
      retval = _efdFeature.DestroyEFDCache(m_sendSync);
      _efdFeature.Poll(false);
    }
    return retval;
  }
  
  /**
   * Same contract as DestroyCache: null without a feature wrapper, and Poll(false) always runs
   * after the request.
   */
  public JNavi_Error CreateCache (long raidType, long cacheMode, JEV_DiskDevice [] devices, boolean m_sendSync) throws Exception {
  JNavi_Error retval = null;
    if (null != _efdFeature) {
      retval = _efdFeature.CreateEFDCache(raidType, cacheMode, devices, m_sendSync);
      _efdFeature.Poll(false);
    }
    return retval;
  }

  //Methods specific to the actual model of the core data
  
  /**
   * Returns the EFD Cache feature object for the subsystem
   * @parm base wrapper object for the subsystem
   * @return EFD cache feature wrapper object
   */
  public JNaviCache_EFDCacheFeature getEFDFeature(JEV_SPSubsystem subsystemObj) {
    JNaviCache_EFDCacheFeature featObj = null;
    
    if (subsystemObj != null) {
      featObj = subsystemObj.getEFDFeature();
    }

    return featObj;
  }

  /**
   * Returns the EFD Cache object for the subsystem
   * @parm base wrapper object for the subsystem
   * @return EFD Cache wrapper object
   */
  public JNaviCache_EFDCache getEFDCache(JEV_SPSubsystem subsystemObj) {
    JNaviCache_EFDCache cacheObj = null;
    
    if (subsystemObj != null) {
      cacheObj = subsystemObj.getEFDCache();
    }

    return cacheObj;
  }

  /**
   * Returns the EFD disks currently in the EFD cache
   * @return vector of EFD disk objects
   */
  public Vector<JEV_DiskDevice> getDisksInEFDCache() {

    Vector<JEV_DiskDevice> vec = new Vector<JEV_DiskDevice>();
    if ((null != _efdCache) && (null != _efdFeature)) {
      JEV_DiskDevice[] diskObjectArray = _efdCache.NaviCache_EFDCacheHasDisks(null);
      if (null != diskObjectArray) {
        for (int i = 0; i < diskObjectArray.length; i++) {
          vec.add(diskObjectArray[i]);
        }
      }
    }

    return vec;
  }

  /**
   * Checks if the EFD cache is already configured
   * @return true if EFD disks present
   */
  public boolean isEFDCacheConfigured() {
    boolean isPresent = false;

    if (null != _efdCache) {
      // A zero-length property list is enough here, because only the number of returned disks is
      // checked.
      String[] v_disksProp = new String[0];

      JEV_DiskDevice[] diskObjectArray = _efdCache.NaviCache_EFDCacheHasDisks(v_disksProp);
      if (null != diskObjectArray) {
        if (diskObjectArray.length > 0) {
          isPresent = true;
        }
      }
    }

    return isPresent;
  }

  /**
   * Gets the state of the EFD cache
   * @return the state as text
   */
  public String getEFDCacheState() {
    // State codes 0 to 5 map to their own texts. Unknown codes and a missing cache wrapper both
    // show as disabled. N/A is shown only when no disks are configured. After a logged exception
    // the result is the empty string.
    Long status = new Long(0L);
    String ret = new String();

    try {
      if (false == isEFDCacheConfigured()) {
        ret = _rscSystemPropsMgr.getString("JNFX_STR_NA");
      } else {
        if (null != _efdCache) {
          status = _efdCache.State();
          switch (status.intValue()) {
          case 0:
            ret = _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_DISABLED");
            break;
          case 1:
            ret = _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_DISABLING");
            break;
          case 2:
            ret = _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_ENABLING");
            break;
          case 3:
            ret = _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_ENABLED");
            break;
          case 4:
            ret = _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_ENABLED_DEGRADED");
            break;
          case 5:
            ret = _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_DISABLED_FAULTED");
            break;
          default:
            ret = _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_DISABLED");
          }
        } else {
          ret = _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_DISABLED");
        }
      }
    } catch (Exception e) {
      _logger.exception(e);
    }

    return ret;
  }

  //Generic conversion methods

  /**
   * Wrapper to call the standard Java method to convert from a long into text
   * @parm value of type long
   * @return text
   */
  public String convertLongToString(Long value) {
    return Long.toString(value.longValue());
  }

  /**
   * Converts the numeric long entity for the type of EFD operation, to human readable text
   * @parm enum value
   * @return text
   */
  public String convertOpTypeEnumToString(Long value) {
    int enumValue = value.intValue();
    String ret = new String();

    switch (enumValue) {
      case 1:
        ret = _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_INITIALIZING");
        break;
      case 2:
        ret = _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_DESTROYING");
        break;
      default:
        ret = _rscSystemPropsMgr.getString("JNFX_STR_NA");
    }

    return ret;
  }

  /**
   * Converts the numeric long entity for the status of EFD operation, to human readable text
   * @parm enum value
   * @return text
   */
  public String convertOpStatusEnumToString(Long value) {
    int enumValue = value.intValue();
    String ret = new String();

    switch (enumValue) {
      case 1:
        ret = _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_RUNNING");
        break;
      case 2:
        ret = _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_FAILED");
        break;
      default:
        ret = _rscSystemPropsMgr.getString("JNFX_STR_NA");
    }

    return ret;
  }

  /**
   * Converts the numeric long entity for the RAID type of EFD cache, to human readable text
   * @parm enum value
   * @return text
   */
  public String convertRaidEnumToString(Long value) {
    int enumValue = value.intValue();
    String ret = new String();

    switch (enumValue) {
      case 1:
        ret = "5";
        break;
      case 2:
        ret = "Disk";
        break;
      case 3:
        ret = "1";
        break;
      case 4:
        ret = "0";
        break;
      case 5:
        ret = "3";
        break;
      case 7:
        ret = "1_0";
        break;
      case 11:
         ret = "6";
         break;
      default:
        ret = "N/A";
    }

    return ret;
  }

  /**
   * Converts a RAID group type code to the numeric long (enum) for the RAID type of EFD cache
   * @parm RAID group type code
   * @return enum value
   */
  public long convertLongToRaidEnum(Long value) {
    int enumValue = value.intValue();
    long ret = 1L;

    switch (enumValue) {
      case 0:
        ret = 4L;
        break;
      case 1:
        ret = 3L;
        break;
      case 2:
        ret = 2L;
        break;
      case 10:
        ret = 7L;
        break;
      case 3:
        ret = 5L;
        break;
      case 5:
        ret = 1L;
        break;
      case 6:
         ret = 11L;
         break;
      default:
        ret = 3L;
        break;
    }

    return ret;
  }

  /**
   * Converts the numeric long entity for the cache modes to human readable text
   * @parm enum value
   * @return text
   */
  public String convertCacheModeToString(Long value) {
    String ret = new String();

    if (value.longValue() == 1L) {
      ret = _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_READ");
    } else if (value.longValue() == 0L) {
      ret = _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_RW");
    } else {
      ret = _rscSystemPropsMgr.getString("JNFX_STR_NA");
    }

    return ret;
  }

  /**
   * Fills in the table with the passed list of bindable disks
   * @parm bindable disk vector
   */
  protected void populate(Vector <JEV_DiskDevice> v_bindableDisks, JNfxTableModel tableModel, FxLabel rawCapacityText) {

    Object[] objs = null;
    String tempStr = null;
    long totalCap = 0;
    JEV_DiskDevice curEntry = null;

    tempStr = _rscPoolMgr.getString("CREATESTORAGEPOOL_STR_RAW_CAP_LABEL");
    MessageFormat rawCapFormatter = new MessageFormat(tempStr);

    // Make sure we start with a clean slate.
    if (tableModel.getRowCount() != 0) {
      tableModel.removeAllRows();
    }

    /* For each disk in the vector add its data to the model and accumlate the
     * the raw capacity for the pool config label.
     */
    for (int i=0;(i < v_bindableDisks.size());i++)
    {
      curEntry = v_bindableDisks.get(i);
      objs = getDiskData(curEntry);

      // The row is added even when the capacity read fails. That disk then adds nothing to the
      // total shown in the label.
      tableModel.addRow(objs, curEntry);
      try {
          totalCap += curEntry.Capacity();
      } catch(Exception ex) {
          _logger.exception(ex);
      }
    }


      // An empty list, or one whose capacities all fail or are 0, clears the label instead of
      // showing a zero capacity.
      if (totalCap > 0) {
        double capDouble = 0;

        capDouble = JNfxConversions.convertUnitsDouble(totalCap, 1, 2);

        // Keeps at most three decimals, so 1.5 prints as "1.5" and 2.34567 as "2.346".
        DecimalFormat df = new DecimalFormat("#.###");
        rawCapacityText.setText(rawCapFormatter.format(new Object[]{df.format(capDouble)}));
      } else {
        rawCapacityText.setText("");
      }
    } // populate

     /**
     * Loads the specified <code>JNfxIconLabel</code> with a disk
     * icon and the disk name.
     * @param curDisk The disk name to show.
     * @return The loaded <code>JNfxIconLabel</code>.
     */
    private JNfxIconLabel _getDiskNameWIthIcon(JEV_DiskDevice curDisk)
    {
       ImageIcon diskIcon = _rscPoolMgr.getIcon("JNFX_ICON_DISK_16", curDisk.getNaviObject());
       String diskName = DiskUtils.getLocalizedDiskName(curDisk.getNaviObject());

       JNfxIconLabel rtn = new JNfxIconLabel(diskName,diskIcon,curDisk);

       return rtn;
    } // _getDiskNameWIthIcon

    /**
     * Gets a disk's properties (data) to display in a table row.
     * @param curDisk The disk to get the data for.
     * @return The <code>Object[]</code> of data corresponding to the passed disk.
     */
    public Object[] getDiskData(JEV_DiskDevice curDisk)
    {
       // The column order is name, capacity, product, state, and the table model's columns must
       // follow it. If a read fails, the product shows as empty and the capacity as 0.
       Object[] rtn;

       JNfxIconLabel diskName = _getDiskNameWIthIcon(curDisk);
       String diskState = DiskUtils.getDiskState(curDisk.getNaviObject());

       String productLevel = "";
       try {
           productLevel = curDisk.Product();
       } catch(Exception ex) {
           _logger.exception(ex);
       }
      

       String capacityText = "";
       long capacity = 0;
       try {
           capacity = curDisk.Capacity();
       }catch(Exception ex) {
           _logger.exception(ex);
       }

       capacityText = JNfxConversions.formatCapacity(JNfxConversions.convertUnits(
         capacity, 1, 3),
         2,true);

       rtn = new Object[]
       {
          diskName,
          capacityText,
          productLevel,
          diskState
       };

       return rtn;
    } // getDiskData

  /**
   * Checks if the EFD cache feature is enabled in the storage system
   * @return true if the feature is enabled
   */
  public boolean isEFDCacheFeatureEnabled() throws Exception {
    boolean isFeatureEnabled = false;

    if (null != _efdFeature) {
      isFeatureEnabled = _efdFeature.IsEnabled();
    }

    return isFeatureEnabled;
  }

  /**
   * Validates the EFD cache configuration based on the input parameters
   * @parm raidType, cacheMode, devices and an array receiving the resulting error
   * @return true if the config is valid
   */
  public boolean isValidConfiguration(long raidType, long cacheMode, JEV_DiskDevice [] devices, JNavi_Error [] errArray) throws Exception {
    // Validity is taken from a CreateEFDCache call sent with the sync flag set. errArray[0]
    // receives that result whether it succeeds or fails, and it is false when there is no feature
    // wrapper.
    boolean isValid = false;

    if (null != _efdFeature) {
      errArray[0] = _efdFeature.CreateEFDCache(raidType, cacheMode, devices, true);

      if (true == errArray[0].success()) {
        isValid = true;
      }
    }

    return isValid;
  }

  /**
   * Returns the currently set cache mode as text
   * @return text
   */
  public String CacheMode() throws Exception {
    long val=0;
    String text = new String();

    if (null != _efdCache) {
      text = convertCacheModeToString(_efdCache.CacheMode());
    }

    return text;
  }

  /**
   * Returns true when the write cache is on
   * @return true if the cache mode is read/write
   */
  public boolean isWriteCacheOn() throws Exception {
    boolean retVal = false;
    long val=0;

    if (null != _efdCache) {
      // Mode 0 is read/write, matching convertCacheModeToString.
      if( _efdCache.CacheMode() == 0L)
        retVal = true;
    }

    return retVal;
  }

  /**
   * Returns true when the cache mode is set
   * @return true if the cache mode is set
   */
  public boolean isModeSet() throws Exception{
    boolean retVal = false;
    long val=0;
    if (null != _efdCache) {
       // 111 marks an unset cache mode
       if (_efdCache.CacheMode() != 111L)
           retVal=true;
    }
    return retVal;

  }
  /**
   * Returns the RAID type of the EFD cache as text
   * @return text
   */
  public String RAIDType() throws Exception {
    long val=0;
    String text = new String();

    if (null != _efdCache) {
      text = convertRaidEnumToString(_efdCache.RAIDType());
    }

    return text;
  }

  /**
   * Returns the type of EFD operation as text
   * @return text
   */
  public String OperationType() throws Exception {
    long val=0;
    String text = new String();

    if (null != _efdCache) {
      text = convertOpTypeEnumToString(_efdCache.OperationType());
    }

    return text;
  }

  /**
   * Returns true when an EFD operation is in progress
   * @return true, operation in progress
   */
  public boolean isOperationOngoing() throws Exception {
    // An empty text means there is no cache wrapper, and N/A means the operation type is neither 1
    // nor 2. Every other text counts as ongoing.
    boolean ongoing = false;

    String operationType = OperationType();
    String naText = _rscSystemPropsMgr.getString("JNFX_STR_NA");

    if ((!operationType.isEmpty()) &&
        (!operationType.matches(naText))) {
      ongoing = true;
    } else {
      ongoing = false;
    }

    return ongoing;
  }

  /**
   * Returns the status of the current EFD operation as text
   * @return text
   */
  public String OperationStatusAsString() throws Exception {
    long val=0;
    String text = new String();

    if (null != _efdCache) {
      text = convertOpStatusEnumToString(_efdCache.OperationStatus());
    }

    return text;
  }

  /**
   * Returns the status of the current EFD operation as numeric
   * @return numeric value
   */
  public long OperationStatusAsLong() throws Exception {
    long val=0;

    // Returns 0 when there is no cache wrapper, which is the same value as a status outside the
    // known codes.
    if (null != _efdCache) {
      val = _efdCache.OperationStatus();
    }

    return val;
  }

    /**
   * Returns the completion percentage of the EFD operation
   * @return completion percentage
   */
  public String OperationPercentComplete() throws Exception {
    long val=0;
    String text = new String();

    if (null != _efdCache) {
      text = convertLongToString(_efdCache.OperationPercentComplete());
    }

    return text;
  }

  /**
   * Returns the current capacity of the EFD cache
   * @return capacity in GB
   */
  public String EffectiveCacheSizeInGB() throws Exception {
    long val=0;
    String text = new String();

    if (null != _efdCache) {
      text = convertLongToString(_efdCache.EffectiveCacheSizeInGB());
    }

    return text;
  }

  /**
   * Returns the current memory consumption for the EFD cache
   * @return memory consumption in MB
   */
  public long SPMemoryConsumptionInMB() throws Exception {
    long val=0;

    if (null != _efdCache) {
      val = _efdCache.SPMemoryConsumptionInMB();
    }

    return val;
  }

    /**
   * Returns the current dirty page percent for SPA including the EFD cache
   * @return percent value
   */
  public String PercentDirtyPagesSPA() throws Exception {
    long val=0;
    String text = new String();

    if (null != _efdCache) {
      text = convertLongToString(_efdCache.PercentDirtyPagesSPA());
    }

    return text;
  }

  /**
   * Returns the current dirty page percent for SPB including the EFD cache
   * @return percent value
   */
  public String PercentDirtyPagesSPB() throws Exception {
    long val=0;
    String text = new String();

    if (null != _efdCache) {
      text = convertLongToString(_efdCache.PercentDirtyPagesSPB());
    }

    return text;
  }

  /**
   * Returns the MBs flushed for SPA
   * @return MBs flushed
   */
  public long MBsFlushedSPA() throws Exception {
    long val=0;

    if (null != _efdCache) {
      val = _efdCache.MBsFlushedSPA();
    }

    return val;
  }

    /**
   * Returns the MBs flushed for SPB
   * @return MBs flushed
   */
  public long MBsFlushedSPB() throws Exception {
    long val=0;

    if (null != _efdCache) {
      val = _efdCache.MBsFlushedSPB();
    }

    return val;
  }

  /**
  * Returns a boolean if the EFDCache is in a state so that it can be deleted
  * @return true, if Cache is ready to delete
  */
  public boolean isDeletable(){
    // Deletable when the operation is at 100 percent or its status is 2 or 0, unless the state is
    // 5 (disabled, faulted). Without a cache wrapper the calls throw, and the logged exception
    // leaves the result false.
    boolean val = false;

   try {
      if (100 == _efdCache.OperationPercentComplete() ||
          2L == _efdCache.OperationStatus() ||
         0L == _efdCache.OperationStatus()) {
        if (5L == _efdCache.State()) {
            val = false;
        }else{
            val = true;
        }
      }
    }catch (Exception e) {
      _logger.exception(e);
    }

    return val;
  }

}
