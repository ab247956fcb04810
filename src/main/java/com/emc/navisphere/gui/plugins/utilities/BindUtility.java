/*
 * Provides the static helpers behind a LUN bind dialog. They count and collect unbound disks for
 * each RAID type, decide which RAID types, RAID groups, disk counts, LUN sizes and LUN ids to
 * offer, fill Swing combo boxes with those choices, turn the user's selections back into integer
 * codes, and issue the bind calls on the storage objects. Data flows from INaviObject properties,
 * associations and executeMethod calls, through the counting helpers, into the list builders, and
 * from there into the combo initialisers. Many branches depend on the CIMOM version reported by
 * the shared JNfxVersionManager. The only static state the code writes is _minNumDisksForRaidType,
 * which GetRaidTypes refreshes before reading. Most methods catch every exception and return their
 * default: empty, zero, null or -1.
 */
package com.emc.navisphere.gui.plugins.utilities;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFactory;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeature;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeatureFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPoolFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.MutableComboBoxModel;

/**
 * 
 * 
 * This class is part of Bind plug-in GUI. It contains RG LUN Bind and provisioning's RG LUN bind plug-in related operations, 
 * such as checks on Bindaility conditions, getting RAID types, LUN ids, element size, etc. 
 * 
 */
public class BindUtility {

    /**
     * Bitmap values of the LegalRAIDTypes property, used to only show the raid types
     * that are available to the user
     */
    private static int RAID_TYPE_BITMAP_UNBOUND         = 0x0000;
    /**
     * For RaidType codes 1 to 8, each mask is 1 shifted left by the code minus one; for example
     * RAID0, code 4, is 0x0008. RAID6, code 11, uses 0x0100 instead, so a mask must be looked up
     * by name and not computed from a code.
     */
    private static int RAID_TYPE_BITMAP_RAID5           = 0x0001;
    private static int RAID_TYPE_BITMAP_DISK            = 0x0002;
    private static int RAID_TYPE_BITMAP_RAID1           = 0x0004;
    private static int RAID_TYPE_BITMAP_RAID0           = 0x0008;
    private static int RAID_TYPE_BITMAP_RAID3           = 0x0010;
    /**
     * Besides masking LegalRAIDTypes, this value is also compared for equality with a RAID group's
     * RAIDType property in _getNumHotSpares and CanBindInRaidGroup.
     */
    private static int RAID_TYPE_BITMAP_HOT_SPARE       = 0x0020;
    private static int RAID_TYPE_BITMAP_RAID1_0         = 0x0040;     
    private static int RAID_TYPE_BITMAP_RAIDHI5         = 0x0080;
    private static int RAID_TYPE_BITMAP_RAID6            = 0x0100;

    /**
     * Serves only as the loop bound for the MB size lists in GetLunSizes. _selectionSizeMB has
     * exactly seven entries, and of _selectionTinyMB only the first seven (1 to 20 MB) can ever be
     * offered.
     */
    private final static int NUM_RAID_TYPES = 7;
    /**
     * CanBindInRaidGroup compares this with the group's maximum LUN size converted to MB, so a
     * group needs at least 1 MB of bindable space.
     */
    private final static int MIN_LUN_SIZE =  1;
    /**
     * _hasMaxHotSpares reports the limit as reached once a Piranha subsystem already has this many
     * hot spare groups.
     */
    private final static int MAX_HOT_SPARES_FOR_PIRANHA = 1;
    /**
     * Used as the per-disk element size when GetMaxNumberBlocks computes the stripe size for
     * groups with SAS or SATA2 drives.
     */
    private final static int FIVETWELVE = 512;
    public static final int MAX_LUN_SIZE_KEY = -1;
    
    public static  final int KILO_BYTE    = 1024;
    public static  final int MAX_LUNSIZE_IN_TB    = 2; 	//2 TB
    /**
     * The product 1024 * 2 is computed in int and widened to long, giving 2048.
     */
    public static  final long MAX_LUNSIZE_IN_GB    = KILO_BYTE * MAX_LUNSIZE_IN_TB ; 	//2 TB = 2048 GB
    /**
     * 2048 * 1024 = 2097152 MB.
     */
    public static  final long MAX_LUNSIZE_IN_MB    = MAX_LUNSIZE_IN_GB * KILO_BYTE ; 	//2 TB = 2097152 MB
    /**
     * GetMaxStripeCount divides a byte count by this value to get blocks.
     */
    public static  final double BYTES_PER_BLOCK = 512.00; 
    /**
     * 2 TB is 2^41 bytes; divided by 512 bytes per block this gives 2^32 = 4294967296 blocks.
     */
    public static  final long MAX_LUNSIZE_IN_BLOCKS    = 4294967296L; 	//2 TB in blocks
    
    
    public static  final int SIZE_IN_GB = 1;    
    /**
     * 1 GB is 2^30 bytes; divided by 512 bytes per block this gives 2097152 blocks. GetLunSizes
     * offers it as the first block-count choice.
     */
    public static  final long LUNSIZE_IN_BLOCKS    = 2097152L; 	//1 GB in blocks
    /**
     * Equals 1 / 2097152. For example, 4194304 blocks times this factor gives 2.0 GB;
     * GetMaxLunSize uses it to turn block counts from the array into GB.
     */
    public static  final double BLOCKS_TO_GB    = (double) SIZE_IN_GB / LUNSIZE_IN_BLOCKS; 
    /**
     * The division is done in long arithmetic (2097152 / 1) and then widened to double.
     */
    public static  final double GB_TO_BLOCKS    = LUNSIZE_IN_BLOCKS / SIZE_IN_GB; 

    /**
     * Rows are indexed by RaidType code, and row 0 is a placeholder. There are eight rows, so only
     * codes 1 to 7 have an entry. Callers must not pass RAIDHI5 (8), Error (10) or RAID6 (11),
     * because those codes index past the table.
     */
    public static int[][] NumberDisksK10AndBefore = {{}, 
      {3,4,5,6,7,8,9,10,11,12,13,14,15,16}, //RAID5
      {1}, // DISK
      {2}, //RAID1
      {3,4,5,6,7,8,9,10,11,12,13,14,15,16}, //RAID0
      {5}, //RAID3
      {1}, //Hot Spare
      {4,6,8,10,12,14,16}, //Raid 1/0
    };    
    
        
    /**
     * Fallback MB choices in GetLunSizes, used only when not even 100 MB times the LUN count fits.
     */
    private static int[] _selectionTinyMB = {1, 2, 3, 4, 5, 10, 20, 30, 40, 50, 75};
    /**
     * MB choices for thin or pool LUNs; GetPoolLunSizes keeps only those within the pool's minimum
     * and maximum.
     */
    private static int[] _selectionThinSizeMB = {1024, 2048, 3072, 4096, 5120, 6144, 7168, 8192, 9216, 10240};
    /**
     * TB choices for thin or pool LUNs, offered in ascending order until the first one that
     * exceeds the maximum.
     */
    private static int[] _selectionThinSizeTB = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};

    
    /**
     * Ascending MB choices for RAID group LUNs. GetLunSizes stops at the first entry that,
     * multiplied by the LUN count, exceeds the maximum.
     */
    private static int[] _selectionSizeMB = {100, 200, 300, 400, 500, 750, 1000};
    /**
     * Ascending GB choices. GetLunSizes uses them for RAID group LUNs and GetPoolLunSizes uses
     * them for pool LUNs.
     */
    private static int[] _selectionSizeGB = {1, 2, 3, 4, 5, 10, 20, 30, 40, 50};
    /**
     * TB choices for RAID group LUNs, each multiplied by the LUN count before it is compared with
     * the maximum.
     */
    private static int[] _selectionSizeTB = {1, 2, 3, 4, 5};

    /**
     * Indexed by RaidType code, with twelve entries so that index 11 (RAID6) is valid.
     * Long.MAX_VALUE entries can never be reached by a disk count, so those codes are never
     * offered. GetRaidTypes overwrites entries through _populateMinNumOfDisksForRaidTypeArray
     * before comparing counts with them, so the values shown here are only the starting defaults.
     */
    private static long[] _minNumDisksForRaidType = {Long.MAX_VALUE, /* UNDEF */
                                                     3L, /* RAID5 */
                                                     1L, /* DISK */
                                                     2L, /* RAID1 */
                                                     3L, /* RAID0 */
                                                     5L, /* RAID3 */
                                                     1L, /* HOTSPARE */
                                                     2L, /* RAID1_0 */
                                                     3L, /* RAID5HI */
                                                     Long.MAX_VALUE, /* MAX_RAID_PRIVATE */
                                                     Long.MAX_VALUE, /* MAX_RAID_PUBLIC */
                                                     4L}; /* RAID6 */                                                     
       

    /**
     * NON_RG_MAX_LUN_ID: used for checking for available Lun ID
     * RG_MAX_LUN_ID:     used for checking for available Lun ID
     */
     static final long NON_RG_MAX_LUN_ID = 32L;
     /**
      * GetLunIds uses this bound on CIMOMs older than 6.1.0 when isRandAbove is true, listing ids
      * 0 to 222; otherwise it lists ids 0 to 31.
      */
     static final long RG_MAX_LUN_ID = 223L;
     
    
    /**
     * Supplies every display label from the "BindLun" resources. GetRaidType and GetPriority
     * compare the selected item with the same keys, so labels placed in a combo must come from
     * this manager for the reverse lookup to match.
     */
    private static JNfxResourceManager _rscMgr =
        new JNfxResourceManager("BindLun");

  public static final String THIN_LUN_DEFAULT_PREFIX = "Thin LUN ";
  /**
   * The shared version manager whose IsCimomAtLeastVersion checks decide which backend calls and
   * parameter lists are used throughout the class.
   */
  private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

  /**
   * The three _toString overloads produce the decimal or "true"/"false" text put into the size
   * lists.
   */
  private static String _toString(int value){
      return Integer.toString(value);
  }

  private static String _toString(boolean value){
      if(value)
          return "true";
        return "false";
  }

  private static String _toString(long value){
      return value + "";
  }

    /**
     * 
     * Get RaidGroup info by RaidGroup Id
     */
    public static INaviObject GetRaidGroupByID(INaviObject system, int rgId) 
    {
        INaviObject rgInfo = null;
        try {
            if(system != null){
                Param rgNumber = new Param("rgNumber", rgId);
                // Runs the system's GetRAIDGroupByNumber method with the group number. A null
                // system, a null result or any exception all leave null to be returned, so callers
                // must treat null as "not found or failed".
                INaviValue value = system.executeMethod("GetRAIDGroupByNumber",
                                                        new INaviActualParameter[] {rgNumber},
                                                        null);
                if(value != null){
                    rgInfo = value.getAsObject();
                }
            }
        }catch (Exception e){
        }
        return rgInfo;    
    }

    /**
     * 
     * Get the Number of Disks Bindable for this type
     */
    public static long GetNumberOfBindableDisks(INaviObject system, int raidType,  INaviObject[] diskList) 
    {
        long numBindDisks = 0;
        // Shared by the RAID5-family and RAID6 branches to cap how many zero-capacity disks can be
        // counted.
        long numUnrepDisks = 0;    //number of 0 capacity disks counted so far
        try{
            // A null diskList throws inside the try and 0 is returned. A property missing on one
            // disk stops the count at that disk and returns the total reached so far.
            for (int i = 0; i < diskList.length; i++) {
              INaviObject diskInfo = diskList[i];
              boolean isBound = diskInfo.getPropertyByName("IsBound").getValue().getAsBool();
              // The flag that excludes a disk is read from IsTransitioning, so a disk is skipped
              // while that property is true.
              boolean isFaulted = diskInfo.getPropertyByName("IsTransitioning").getValue().getAsBool(); 
              long diskCapacity = diskInfo.getPropertyByName("Capacity").getValue().getAsUInt64();

              // RAID5, RAID1, RAID3 and RAIDHI5 admit at most one zero-capacity disk. For example,
              // four unbound disks of which two have capacity 0 give a count of 3.
              switch (raidType) {
                  case RaidType.RAID5:
                  case RaidType.RAID1:
                  case RaidType.RAID3:
                  case RaidType.RAIDHI5:
        	              if (!isBound && !isFaulted) {
        	                  if(diskCapacity > 0) {
        	                  	numBindDisks++;
        	                  }
        	                  else if(numUnrepDisks == 0) {
        	                  	numBindDisks++;
                                numUnrepDisks++;
        	                  }
                      }
                      break;
                  case RaidType.DISK:
                  case RaidType.RAID0:
                  case RaidType.RAID1_0:
        	              // These types count only disks that report a positive capacity.
        	              if (!isBound && !isFaulted && (diskCapacity > 0)) {
        	                numBindDisks++;
                      }
                      break;
                  case RaidType.HOTSPARE:
	                  if (!isBound && !isFaulted && (diskCapacity > 0)) {
                          // The database-drive flag is read only for disks that already qualify,
                          // and such drives are never counted as hot spare candidates in this
                          // overload.
                          boolean isDatabaseDrive = diskInfo.getPropertyByName("IsDatabaseDrive").getValue().getAsBool();
                          if (!isDatabaseDrive) {
                            numBindDisks++;
                          }
                      }
        	              break;
                  // For Error, every unbound, non-transitioning disk counts, whatever its
                  // capacity.
                  case RaidType.Error:
	                  if (!isBound && !isFaulted) {
                        numBindDisks++;
                      }
                      break;
                  // RAID6 admits up to two zero-capacity disks. For example, five unbound disks of
                  // which three have capacity 0 give a count of 4.
                  case RaidType.RAID6:
                  if (!isBound && !isFaulted) {
                      if(diskCapacity > 0) {
                        numBindDisks++;
                      }
                      else if(numUnrepDisks < 2) {
                          numBindDisks++;
                          numUnrepDisks++;
                      }
                  }
                  break;
                // Any other code, such as MIXED or an unknown value, counts nothing and returns 0.
                default:
                  break;
            }
        }       
    	}catch(Exception e){
               // The exception is logged only at debug level, and the count reached before the
               // failure is still returned.
               JNfxLog.DEBUG("Exception occured: " + e.getMessage(), "BindUtility::GetNumberOfBindableDisks");
    	}
    	return numBindDisks;
    }

    /**
     * 
     * Get the Number of Disks Bindable for this type
     * @param includeEnc0 only look at the DPE cabinet
     * 
     */
    public static long GetNumberOfBindableDisks(INaviObject system, int raidType, boolean includeEnc0) 
    {
        // Walks the system's cabinets and their disk devices instead of a given list, and applies
        // the same per-type rules as the array overload, except for hot spares.
        long numBindDisks = 0;
        long numUnrepDisks = 0;    //number of 0 capacity disks counted so far
        try{
            String enc0 = "";
            // When includeEnc0 is true, the association query is narrowed to the EV_DPECabinet
            // class; otherwise the class argument is left empty.
            if(includeEnc0)
                enc0 = "EV_DPECabinet";
            // If the system is null or the association fails, the exception is caught and 0 is
            // returned.
            INaviObject[] cabList = CIMAPI.NaviValuesToNaviObjects(system.associators("EV_HasCabinet", enc0, null));
            if(cabList != null){
                for (int c = 0; c < cabList.length; c++) { 
                    // Requests only the listed disk properties, so any property read later must be
                    // in this list.
                    INaviObject[] diskList = CIMAPI.NaviValuesToNaviObjects(cabList[c].associators("EV_HasDevice", "EV_DiskDevice", new String[] { "Name", "DeviceType", "IsBound", "IsFaulted", "IsTransitioning", "Capacity" }));

                    for (int i = 0; i < diskList.length; i++) {
                      INaviObject diskInfo = diskList[i];

                      // Only disk devices whose DeviceType is 0 are considered; other devices in
                      // the cabinet are skipped.
                      if(diskInfo.getPropertyByName("DeviceType").getValue().getAsInt() == 0){
                        boolean isBound = diskInfo.getPropertyByName("IsBound").getValue().getAsBool();
                        boolean isFaulted = diskInfo.getPropertyByName("IsTransitioning").getValue().getAsBool(); 
                        long diskCapacity = diskInfo.getPropertyByName("Capacity").getValue().getAsUInt64();

                        switch (raidType) {
                          case RaidType.RAID5:
                          case RaidType.RAID1:
                          case RaidType.RAID3:
                          case RaidType.RAIDHI5:
                                  if (!isBound && !isFaulted) {
                                      if(diskCapacity > 0) {
                                        numBindDisks++;
                                      }
                                      else if(numUnrepDisks == 0) {
                                        numBindDisks++;
                                        numUnrepDisks++;
                                      }
                              }
                              break;
                          case RaidType.DISK:
           	              case RaidType.RAID0:
                          case RaidType.RAID1_0:
                                  if (!isBound && !isFaulted && (diskCapacity > 0)) {
                                    numBindDisks++;
                              }
                              break;
                          // This overload does not read IsDatabaseDrive, so database drives with
                          // capacity count as hot spare candidates here.
                          case RaidType.HOTSPARE:
		                        if (!isBound && !isFaulted && (diskCapacity > 0)) {
                                  numBindDisks++;
                                }
                	            break;
                  case RaidType.Error:
	                  if (!isBound && !isFaulted) {
                        numBindDisks++;
                      }
                      break;
                      // Same RAID6 rule as the array overload: at most two zero-capacity disks are
                      // counted across all cabinets together, because numUnrepDisks is not reset
                      // per cabinet.
                      case RaidType.RAID6:
                      if (!isBound && !isFaulted) {
                          if(diskCapacity > 0) {
                            numBindDisks++;
                          }
                          else if(numUnrepDisks < 2) {
                              numBindDisks++;
                              numUnrepDisks++;
                          }
                      }
                      break;
                          default:
                              break;
                        }
                      }
                    }
               }     
        
            }
            }catch(Exception e){
               JNfxLog.DEBUG("Exception occured: " + e.getMessage(), "BindUtility::GetNumberOfBindableDisks");
            }
            return numBindDisks;
        }

  
     
    /**
     * 
     * Return a vector of all Bindable Disks
     */
    public static Vector GetAllBindableDisks(INaviObject system, int raidType, long numDisks) 
    {
        INaviObject[] diskList = null;
        Vector bindableDisks = new Vector();
        long numBindDisks = 0;
        
        if (system != null) {
          // Asks the system for every disk through GetAllDisks with an empty argument list; a null
          // system returns an empty Vector.
          INaviValue value =
              system.executeMethod("GetAllDisks",
                                 new INaviActualParameter[] {},
                                 new ParamArrayList());

          if (value != null) 
          {
           try {
              // If anything fails part way, the disks collected so far are still returned.
              diskList = CIMAPI.NaviValuesToNaviObjects(value.getAsArray());

              for (int i = 0; i < diskList.length; i++) {
                INaviObject diskInfo = diskList[i];
                boolean isBound = diskInfo.getPropertyByName("IsBound").getValue().getAsBool();
                boolean isFaulted = diskInfo.getPropertyByName("IsTransitioning").getValue().getAsBool(); 
                long diskCapacity = diskInfo.getPropertyByName("Capacity").getValue().getAsUInt64();

                // The filter does not depend on raidType: every unbound, non-transitioning disk
                // with positive capacity is collected.
                if (!isBound && !isFaulted && (diskCapacity > 0)){
                  bindableDisks.add(diskInfo);
                  numBindDisks++;
                }
              }
        }catch(Exception e){
        }
      }
      }
      return bindableDisks;
    }
    
    /**
     * 
     * Returns the appropriate NON-BOUND disks for binding of given raid type.       
     * @param system The system which is having the disks.
     * @param raidType The raidType to which the disks need to be bound.
     * @param numDisks The number of disks that are required.
     * @param includeEnc0 Does this include enclosure 0
     * 
     * @return Vector of bindable disks.
     * 
     */
    public static Vector GetBindableDisks(INaviObject system, int raidType, long numDisks, boolean includeEnc0) 
    {
        long numBindDisks = 0;
        // Starting the zero-capacity counter at 1 changes which zero-capacity disks are accepted
        // below.
        long numUnrepDisks = 0;    //number of 0 capacity disks counted so far
        Vector bindableDisks = new Vector();
        
        try{
        	// When numDisks does not exceed the count from GetNumberOfBindableDisks for the same
        	// cabinets and type, the counter starts at 1. The RAID5-family branch then skips every
        	// zero-capacity disk and RAID6 accepts at most one. When there are too few disks, the
        	// normal limits of one and two apply.
        	if(numDisks <= GetNumberOfBindableDisks(system, raidType, includeEnc0)) {
            	numUnrepDisks++;
            }
            String enc0 = "";
            if(includeEnc0)
                enc0 = "EV_DPECabinet";
            // The cabinet and disk queries repeat those of the counting overload, so both see the
            // same set of disks for the same includeEnc0 value.
            INaviObject[] cabList = CIMAPI.NaviValuesToNaviObjects(system.associators("EV_HasCabinet", enc0, null));
            
            if(cabList != null){
                for (int c = 0; c < cabList.length; c++) { 
                    INaviObject[] diskList = CIMAPI.NaviValuesToNaviObjects(cabList[c].associators("EV_HasDevice", "EV_DiskDevice", new String[] { "Name", "DeviceType", "IsBound", "IsFaulted", "IsTransitioning", "Capacity" }));
                    for (int i = 0; i < diskList.length; i++) {
                        INaviObject diskInfo = diskList[i];
                        
                        if(diskInfo.getPropertyByName("DeviceType").getValue().getAsInt() == 0){
                            boolean isBound = diskInfo.getPropertyByName("IsBound").getValue().getAsBool();
                            boolean isFaulted = diskInfo.getPropertyByName("IsTransitioning").getValue().getAsBool(); 
                            long diskCapacity = diskInfo.getPropertyByName("Capacity").getValue().getAsUInt64();

                            // The accepted disks are added in cabinet order, then association
                            // order. numDisks does not cap the result, so the Vector may hold more
                            // disks than requested.
                            switch (raidType) {
                                case RaidType.RAID5:
                                case RaidType.RAID1:
                                case RaidType.RAID3:
                                case RaidType.RAIDHI5:
		                    if (!isBound && !isFaulted) {
		                        if(diskCapacity > 0) {
		                            bindableDisks.add(diskInfo);
		                            numBindDisks++;
		                        }
		                        else if(numUnrepDisks == 0) {
		                            bindableDisks.add(diskInfo);
		                            numBindDisks++;
                                    numUnrepDisks++;
                                }
		                    }
		                    break;
                                case RaidType.DISK:
                                case RaidType.RAID0:
                                case RaidType.RAID1_0:
                                // Unlike the counting overloads, Error is grouped here with the
                                // positive-capacity types, so zero-capacity disks are never
                                // returned for it.
                                case RaidType.Error:
                                    if (!isBound && !isFaulted && (diskCapacity > 0)) {
                                        bindableDisks.add(diskInfo);
                                        numBindDisks++;
                                    }
                                    break;
                                // As in the cabinet-based counter, database drives are not
                                // excluded from hot spare candidates.
                                case RaidType.HOTSPARE:
		                    if (!isBound && !isFaulted && (diskCapacity > 0)) {
		                        bindableDisks.add(diskInfo);
                                        numBindDisks++;
                                    }
                	            break;
                                case RaidType.RAID6:
		                    if (!isBound && !isFaulted) {
		                        if(diskCapacity > 0) {
		                            bindableDisks.add(diskInfo);
		                            numBindDisks++;
		                        }
		                        else if(numUnrepDisks < 2) {
		                            bindableDisks.add(diskInfo);
		                            numBindDisks++;
                                    numUnrepDisks++;
                                }
		                    }
	                            break;
                                default:
                                    break;
                            }
                        }
                    }
                }                
            }
        }catch(Exception e){
               // On failure the disks gathered so far are still returned.
               JNfxLog.DEBUG("Exception occured: " + e.getMessage(), "BindUtiltiy::GetBindableDisks");
        }
        return bindableDisks;
        
    }

    /**
     * 
     * Initialize the RAID type combo for the RAID group reserved by the PSM.
     * 
     */
    public static void InitRaidTypeComboForPSM(JComboBox retTypeCombo, INaviObject system, INaviObject rgFeatureObj) {
        try {
            if (system != null) {
                JEV_SPSubsystem spSubSys = JEV_SPSubsystemFactory.Create(system);
                // The combo's model must be a DefaultComboBoxModel; if it is not, the cast throws
                // and the catch leaves the combo untouched.
                DefaultComboBoxModel list = (DefaultComboBoxModel) retTypeCombo.getModel();
                list.removeAllElements();
                // Read before anything is added, so a missing property aborts with an empty list.
                boolean isRaid3OnNTSupported = system.getPropertyByName("IsRaid3OnNTSupported").getValue().getAsBool();
                // Only the first PSM returned is examined; with no PSM the list stays empty.
                INaviObject[] psmList = CIMAPI.NaviValuesToNaviObjects(system.associators("EV_HasPSM", "", null));
                if (psmList.length > 0) {
                    INaviObject psm = psmList[0];
                    if (psm != null) {
                        // The reserved group number is read as an int and widened to long for
                        // GetRAIDGroupByNumber.
                        long reservedRgId = psm.getPropertyByName("ReservedRaidGroupId").getValue().getAsInt();
                        int psmState = psm.getPropertyByName("PSMState").getValue().getAsInt();
                        // Entries are added only when the PSM state is 1 or 2 and a RAID group
                        // feature object was given; in every other case the combo stays empty.
                        if ((psmState == 2 || psmState == 1) && rgFeatureObj != null) {
                            JEV_RAIDGroupFeature raidFeature = JEV_RAIDGroupFeatureFactory.Create(rgFeatureObj);
                            JEV_RAIDGroup reservedRg = raidFeature.GetRAIDGroupByNumber(reservedRgId);
                            if (reservedRg != null) {
                                // If the reserved group already has a RAID type, exactly that type
                                // is offered; RAID3 is offered only when NT RAID3 support is
                                // reported.
                                switch ((int) reservedRg.RAIDType()) {
                                    case RaidType.RAID5:
                                        list.addElement(_rscMgr.getString("BIND_STR_RAID5"));
                                        break;
                                    case RaidType.RAID1:
                                        list.addElement(_rscMgr.getString("BIND_STR_RAID1"));
                                        break;
                                    case RaidType.RAID3:
                                        if (isRaid3OnNTSupported) {
                                            list.addElement(_rscMgr.getString("BIND_STR_RAID3"));
                                        }
                                        break;
                                    case RaidType.RAID1_0:
                                        list.addElement(_rscMgr.getString("BIND_STR_RAID1_0"));
                                        break;
                                    case RaidType.RAID6:
                                        list.addElement(_rscMgr.getString("BIND_STR_RAID6"));
                                        break;
                                    default:
                                    {
                                        // RAID group without a RAID type yet: offer the types its disk count allows
                                        int numDisks = (int) reservedRg.NumberOfDisks();
                                        // RAID1 is offered only when the group's disk count equals
                                        // the RAID1 minimum exactly, while RAID5, RAID6 and
                                        // RAID1/0 need only reach their minimums.
                                        if (numDisks == raidFeature.GetRGMinNumberOfDisks(RaidType.RAID1)) {
                                            list.addElement(_rscMgr.getString("BIND_STR_RAID1"));
                                        }
                                        if (numDisks >= raidFeature.GetRGMinNumberOfDisks(RaidType.RAID5)) {
                                            list.addElement(_rscMgr.getString("BIND_STR_RAID5"));
                                        }
                                        if (numDisks >= raidFeature.GetRGMinNumberOfDisks(RaidType.RAID6)) {
                                            list.addElement(_rscMgr.getString("BIND_STR_RAID6"));
                                        }
                                        if (numDisks >= spSubSys.GetMinRAID10Disks()) {
                                            list.addElement(_rscMgr.getString("BIND_STR_RAID1_0"));
                                        }
                                        // RAID3 is offered only at exactly its minimum or its
                                        // maximum disk count, and only with NT RAID3 support.
                                        if ((numDisks == raidFeature.GetRGMinNumberOfDisks(RaidType.RAID3)
                                                || numDisks == raidFeature.GetRGMaxNumberOfDisks(RaidType.RAID3))
                                                && isRaid3OnNTSupported) {
                                            list.addElement(_rscMgr.getString("BIND_STR_RAID3"));
                                        }
                                        break;
                                    }
                                }
                            } else {
                                // With no reserved group yet, each type is offered when enough
                                // bindable disks exist in the DPE cabinet, because includeEnc0 is
                                // passed as true.
                                if (GetNumberOfBindableDisks(system, RaidType.RAID1, true) >= raidFeature.GetRGMinNumberOfDisks(RaidType.RAID1)) {
                                    list.addElement(_rscMgr.getString("BIND_STR_RAID1"));
                                }
                                if (GetNumberOfBindableDisks(system, RaidType.RAID1_0, true) >= spSubSys.GetMinRAID10Disks()) {
                                    list.addElement(_rscMgr.getString("BIND_STR_RAID1_0"));
                                }
                                if (GetNumberOfBindableDisks(system, RaidType.RAID5, true) >= raidFeature.GetRGMinNumberOfDisks(RaidType.RAID5)) {
                                    list.addElement(_rscMgr.getString("BIND_STR_RAID5"));
                                }
                                if (GetNumberOfBindableDisks(system, RaidType.RAID6, true) >= raidFeature.GetRGMinNumberOfDisks(RaidType.RAID6)) {
                                    list.addElement(_rscMgr.getString("BIND_STR_RAID6"));
                                }
                                if (GetNumberOfBindableDisks(system, RaidType.RAID3, true) >= raidFeature.GetRGMinNumberOfDisks(RaidType.RAID3)
                                        && isRaid3OnNTSupported) {
                                    list.addElement(_rscMgr.getString("BIND_STR_RAID3"));
                                }
                            }
                        }
                    }
                }
                // The RAID5 label is preselected when present; otherwise the first entry is. An
                // empty list leaves no selection.
                String defValue = _rscMgr.getString("BIND_STR_RAID5");
                if (list.getSize() > 0) {
                    int selectedItem = list.getIndexOf(defValue);
                    if (selectedItem >= 0) {
                        retTypeCombo.setSelectedIndex(selectedItem);
                    } else {
                        retTypeCombo.setSelectedIndex(0);
                    }
                }
            }
        } catch (Exception e) {
            // Failures are printed to standard output instead of the log, and the combo keeps
            // whatever was added before the failure.
            System.out.print("BindUiltiy: Error occurred in InitRaidTypeComboForPSM");
        }
    }
    
    
    /**
     * 
     * Returns the RAID types that can be bound.       
     * @param system The system  which is having the disks.
     * @param raidGroups The RAID Groups which are present in the system (use GetRAIDGroups to get it) 
     *                   needed for hot spare checking.
     * @param bindableDisks Only look at disks from this list.
     * 
     * @return Vector of RAID type names that are possible
     * 
     */
    public static Vector GetRaidTypes(INaviObject system, INaviObject[] raidGroups, INaviObject[] bindableDisks) {
        // The order of the add calls below fixes the order of the labels: RAID0, RAID1, RAID1/0,
        // RAID3, RAID5, RAID6, Disk, Hot Spare, then any extra types found on existing groups.
        Vector bindPossible = new Vector();

        try {
                JEV_SPSubsystem spSubSys = JEV_SPSubsystemFactory.Create(system);
                
                    // Must run before any read of _minNumDisksForRaidType below, because it
                    // refreshes the shared minimums from the subsystem or resets them to defaults.
                    _populateMinNumOfDisksForRaidTypeArray(spSubSys);

                    
                // A null or empty raidGroups array gives 0, so the Piranha hot spare limit cannot
                // then block the hot spare entry.
                int numHotSpares = _getNumHotSpares(raidGroups);
 
                // Each type is offered when the disks in bindableDisks reach its minimum and the
                // subsystem reports the type as supported.
                if(GetNumberOfBindableDisks(system, RaidType.RAID0, bindableDisks) >= _minNumDisksForRaidType[RaidType.RAID0]
                   && IsRaidTypeSupportedForSubsystem(system, RaidType.RAID0)) {
                    bindPossible.add(_rscMgr.getString("BIND_STR_RAID0"));
                }
                if(GetNumberOfBindableDisks(system, RaidType.RAID1, bindableDisks) >= _minNumDisksForRaidType[RaidType.RAID1]
                   && IsRaidTypeSupportedForSubsystem(system, RaidType.RAID1)) {
                    bindPossible.add(_rscMgr.getString("BIND_STR_RAID1"));
                }
                
                // RAID1/0 takes its minimum from the subsystem's GetMinRAID10Disks, not from the
                // shared array.
                if(GetNumberOfBindableDisks(system, RaidType.RAID1_0, bindableDisks) >= spSubSys.GetMinRAID10Disks()
                   && IsRaidTypeSupportedForSubsystem(system, RaidType.RAID1_0)) {
                        bindPossible.add(_rscMgr.getString("BIND_STR_RAID1_0"));
                }

                boolean raid3Supported = false;
                
                // _getValueByName returns null when the property is absent, so a missing property
                // leaves the flag false instead of throwing.
                INaviValue raid3SupportedValue = _getValueByName(system, "IsRAID3Supported");
                if (null != raid3SupportedValue) {
                    raid3Supported = raid3SupportedValue.getAsBool();
                }
                
                boolean raid3PossibleByDisks = 
                    (GetNumberOfBindableDisks(system, RaidType.RAID3, bindableDisks) >= _minNumDisksForRaidType[RaidType.RAID3])
                        ? true : false;
                
                boolean raid3PossibleByMem = false;
                INaviValue raid3MemoryValue = _getValueByName(system, "AvailableRAID3Memory");
                if (null != raid3MemoryValue) {
                    raid3PossibleByMem = (raid3MemoryValue.getAsInt() > 0) ? true : false;
                }

                boolean isRaid3OnNTSupported = false;
                INaviValue raid3OnNtValue = _getValueByName(system, "IsRaid3OnNTSupported");
                if (null != raid3OnNtValue) {
                    isRaid3OnNTSupported = raid3OnNtValue.getAsBool();
                }

                // RAID3 needs enough disks and subsystem support, plus one of two further
                // conditions: general RAID3 support with RAID3 memory above 0, or NT RAID3
                // support.
                if(raid3PossibleByDisks 
                   && IsRaidTypeSupportedForSubsystem(system, RaidType.RAID3)   ) {

                    String raid3Value = _rscMgr.getString("BIND_STR_RAID3");

                    if (raid3Supported && raid3PossibleByMem ) {
                        if(!bindPossible.contains(raid3Value)) {
                            bindPossible.add(raid3Value);
                        }
                    }
                    else if(isRaid3OnNTSupported) {
                        if(!bindPossible.contains(raid3Value)) {
                            bindPossible.add(raid3Value);
                        }
                    }
                }

                                
                if(GetNumberOfBindableDisks(system, RaidType.RAID5, bindableDisks) >= _minNumDisksForRaidType[RaidType.RAID5]
                   && IsRaidTypeSupportedForSubsystem(system, RaidType.RAID5)) {
                    bindPossible.add(_rscMgr.getString("BIND_STR_RAID5"));
                }
                /* Advanced RAID 6 */
                if(GetNumberOfBindableDisks(system, RaidType.RAID6, bindableDisks) >= _minNumDisksForRaidType[RaidType.RAID6]
                   && IsRaidTypeSupportedForSubsystem(system, RaidType.RAID6)) {                   	
                       bindPossible.add(_rscMgr.getString("BIND_STR_RAID6"));
               }
                
                if(GetNumberOfBindableDisks(system, RaidType.DISK, bindableDisks) >= _minNumDisksForRaidType[RaidType.DISK]
                        && IsRaidTypeSupportedForSubsystem(system, RaidType.DISK)) {
                    bindPossible.add(_rscMgr.getString("BIND_STR_DISK"));
                }
                
	        // Hot spare is additionally suppressed once _hasMaxHotSpares reports the Piranha limit
	        // as reached.
	        if (GetNumberOfBindableDisks(system, RaidType.HOTSPARE, bindableDisks) >= _minNumDisksForRaidType[RaidType.HOTSPARE] &&
	        		IsRaidTypeSupportedForSubsystem(system, RaidType.HOTSPARE) && !_hasMaxHotSpares(system, numHotSpares)) {
	            bindPossible.add(_rscMgr.getString("BIND_STR_HOTSPARE"));
	        }

            // This second pass offers types that existing groups with free space can still take,
            // whatever the disk counts above. For example, LegalRAIDTypes 0x0041 adds RAID1/0 and
            // RAID5 if they are not already listed.
            if(raidGroups != null && raidGroups.length > 0) {
              for (int i = 0; i < raidGroups.length; i++) {
                INaviObject tempRG = raidGroups[i];
                long rgFreeSpace = tempRG.getPropertyByName("RGFreeSpace").getValue().getAsUInt64();
                
                if (rgFreeSpace > 0) {
                  int rgLegalRaidTypes = tempRG.getPropertyByName("LegalRAIDTypes").getValue().getAsInt();
                  
                  boolean hasRAID0      = ((rgLegalRaidTypes & RAID_TYPE_BITMAP_RAID0) > 0);
                  boolean hasRAID3      = ((rgLegalRaidTypes & RAID_TYPE_BITMAP_RAID3) > 0);
                  boolean hasRAID1      = ((rgLegalRaidTypes & RAID_TYPE_BITMAP_RAID1) > 0);
                  boolean hasRAID5      = ((rgLegalRaidTypes & RAID_TYPE_BITMAP_RAID5) > 0);
                  boolean hasRAID6      = ((rgLegalRaidTypes & RAID_TYPE_BITMAP_RAID6) > 0);
                  boolean hasRAID1_0    = ((rgLegalRaidTypes & RAID_TYPE_BITMAP_RAID1_0) > 0);
                  boolean hasDisk       = ((rgLegalRaidTypes & RAID_TYPE_BITMAP_DISK) > 0);
                  boolean hasHotSpare   = ((rgLegalRaidTypes & RAID_TYPE_BITMAP_HOT_SPARE) > 0);
                  
                  if (hasRAID0 && IsRaidTypeSupportedForSubsystem(system, RaidType.RAID0)) {
                    String raid0Value = _rscMgr.getString("BIND_STR_RAID0");
                    if(!bindPossible.contains(raid0Value)) {
                      bindPossible.add(raid0Value);
                    }
                  }
                  if (hasRAID1 && IsRaidTypeSupportedForSubsystem(system, RaidType.RAID1)) {
                    String raid1Value = _rscMgr.getString("BIND_STR_RAID1");
                    if(!bindPossible.contains(raid1Value)) {
                      bindPossible.add(raid1Value);
                    }
                  }
                  if (hasRAID1_0 && IsRaidTypeSupportedForSubsystem(system, RaidType.RAID1_0)) {
                    String raid10Value = _rscMgr.getString("BIND_STR_RAID1_0");
                    if(!bindPossible.contains(raid10Value)) {
                      bindPossible.add(raid10Value);
                    }
                  }                  
                  
                  // Through an existing group, RAID3 needs RAID3 memory or NT support, but does
                  // not check the IsRAID3Supported flag used above.
                  if ((raid3PossibleByMem || isRaid3OnNTSupported) && hasRAID3 && IsRaidTypeSupportedForSubsystem(system, RaidType.RAID3)) {
                    String raid3Value = _rscMgr.getString("BIND_STR_RAID3");
                    if(!bindPossible.contains(raid3Value)) {
                      bindPossible.add(raid3Value);
                    }
                  }

                  if (hasRAID5 && IsRaidTypeSupportedForSubsystem(system, RaidType.RAID5)) {
                    String raid5Value = _rscMgr.getString("BIND_STR_RAID5");
                    if(!bindPossible.contains(raid5Value)) {
                      bindPossible.add(raid5Value);
                    }
                  }
                  /* Advanced RAID 6 */
                  if(hasRAID6 && IsRaidTypeSupportedForSubsystem(system, RaidType.RAID6)) {                   	
                  	String raid6Value = _rscMgr.getString("BIND_STR_RAID6");
                  	if(!bindPossible.contains(raid6Value)){
                  		bindPossible.add(raid6Value);
                  	}
                  }
                  if (hasDisk && IsRaidTypeSupportedForSubsystem(system, RaidType.DISK)) {
                    String diskValue = _rscMgr.getString("BIND_STR_DISK");
                    if(!bindPossible.contains(diskValue)) {
                      bindPossible.add(diskValue);
                    }
                  }
                  // The contains checks keep each label unique across both passes.
                  if (hasHotSpare && IsRaidTypeSupportedForSubsystem(system, RaidType.HOTSPARE) &&
                  		!_hasMaxHotSpares(system, numHotSpares)) {
                    String hotSpareValue = _rscMgr.getString("BIND_STR_HOTSPARE");
                    if(!bindPossible.contains(hotSpareValue)) {
                       bindPossible.add(hotSpareValue);
                    }
                  }
               }
            }
          }
        } 
        catch (Exception e) {
          // On any failure the labels gathered so far are returned.
          JNfxLog.DEBUG("Exception occured: " + e.getMessage(), "BindUtility::InitRaidTypeCombo");
        }
        return bindPossible;
    }
    
    /**
     * 
     * Initailize the RAID type combo.
     * 
     */
    public static void InitRaidTypeCombo(JComboBox retTypeCombo, INaviObject system, INaviObject[] raidGroups, INaviObject[] bindableDisks){
        // Builds the label list with GetRaidTypes and hands it to the Vector overload, which fills
        // the combo and picks the default.
        Vector bindPossible = GetRaidTypes(system, raidGroups, bindableDisks);
        InitRaidTypeCombo(retTypeCombo, bindPossible);
    }
        
        
    /**
     * Clears the combo, adds the labels in Vector order, then preselects the RAID5 label if
     * present or else the first entry. The model must be a DefaultComboBoxModel, because the cast
     * has no fallback and any exception reaches the caller.
     */
    public static void InitRaidTypeCombo(JComboBox retTypeCombo, Vector bindPossible){   
        ListIterator itr = null;

        retTypeCombo.removeAllItems();
        DefaultComboBoxModel list = (DefaultComboBoxModel)retTypeCombo.getModel();

     // Add elements
     itr = bindPossible.listIterator();
     while(itr.hasNext()) {
       list.addElement(itr.next());
     }

     // The default is matched by the RAID5 label text, so it must be the same resource string that
     // GetRaidTypes added.
     String defValue = _rscMgr.getString("BIND_STR_RAID5");
     int selectedItem = 0;
     
     if (list.getSize() > 0) {
       selectedItem = list.getIndexOf(defValue);
       if (selectedItem >= 0) {
         retTypeCombo.setSelectedIndex(selectedItem);
       } else {
         retTypeCombo.setSelectedIndex(0);     
      }
     }              
    }
    
    /**
     * 
     *  Returns the RAID GROUPs applicable for binding the given raid type.
     */
    public static Vector GetRaidGroups(INaviObject system, INaviObject[] raidGroups, int raidType) {
      Vector retValue = new Vector();
      INaviObject tempRG;

    try {
      // raidGroups must not be null, because its length is read inside the try; a null array or a
      // null system gives an empty result.
      if (system != null && (raidGroups.length > 0)) {
        // The groups are walked from last to first, but the result is sorted afterwards, so the
        // walk order does not affect it.
        for (int i = raidGroups.length-1; i >= 0; i--) {
          tempRG = raidGroups[i];    
          int legalRT = tempRG.getPropertyByName("LegalRAIDTypes").getValue().getAsInt();
          
		  // IDs are kept as decimal strings so that sortNumericalVector can parse them and the
		  // combo can display them directly.
		  String rgID = Integer.toString(tempRG.getPropertyByName("RAIDGroupID")
		          .getValue().getAsInt());
          		  
		  // raidType picks the single matching branch, so a group is added at most once, when its
		  // LegalRAIDTypes bit for that type is set.
		  if(((legalRT & RAID_TYPE_BITMAP_RAID0) > 0) && (raidType == RaidType.RAID0)) {
		      retValue.add(rgID);
		  }
		  else if(((legalRT & RAID_TYPE_BITMAP_RAID1) > 0) && (raidType == RaidType.RAID1)) {
		      retValue.add(rgID);
		  }
		  /* Advanced Raid 1/0 */		  
		  else if(((legalRT & RAID_TYPE_BITMAP_RAID1_0) > 0) && (raidType == RaidType.RAID1_0)) {
		      retValue.add(rgID);
		  }		  
		  else if(((legalRT & RAID_TYPE_BITMAP_RAID3) > 0) && (raidType == RaidType.RAID3)) {
		      retValue.add(rgID);
		  }
		  else if(((legalRT & RAID_TYPE_BITMAP_RAID5) > 0) && (raidType == RaidType.RAID5)) {
		      retValue.add(rgID);
		  }	  
		  /* Advanced RAID 6 */
		  else if(((legalRT & RAID_TYPE_BITMAP_RAID6) > 0) && (raidType == RaidType.RAID6)) {
		      retValue.add(rgID);
		  }
		  else if(((legalRT & RAID_TYPE_BITMAP_DISK) > 0) && (raidType == RaidType.DISK)) {
		      retValue.add(rgID);
		  }
		  else if(((legalRT & RAID_TYPE_BITMAP_HOT_SPARE) > 0) && (raidType == RaidType.HOTSPARE)) {
		      retValue.add(rgID);
		  }
		  else if(((legalRT & RAID_TYPE_BITMAP_RAIDHI5) > 0) && (raidType == RaidType.RAIDHI5)) {
		      retValue.add(rgID);
		  }
		}
      }
   }
   catch(Exception e){
    JNfxLog.DEBUG("Exception occured: " + e.getMessage(), "BindUtiltiy::InitRaidGroupCombo()");
   }
   // Sorting runs outside the try, so it also handles the partial list from a failed loop; a
   // non-numeric ID would throw from here to the caller.
   return sortNumericalVector(retValue);
   
}

      /**
       * 
       * Initailize the RAID GROUP combo.
       * 
       */
    public static void InitRaidGroupCombo(JComboBox retTypeCombo, INaviObject system, INaviObject[] raidGroups, int raidType) {
      // The sorted IDs are added as Strings and the first one, which is the lowest number, is
      // selected.
      Vector rgIds = GetRaidGroups(system, raidGroups, raidType);
      
      retTypeCombo.removeAllItems();
      
      Iterator itr = rgIds.iterator();
      while (itr.hasNext()) {
        retTypeCombo.addItem((String)itr.next());
      }
      
      if (retTypeCombo.getItemCount() > 0) {
        retTypeCombo.setSelectedIndex(0);
    }
  }

    /**
     * 
     * Initailize the Number of Disks combo.
     * 
     * @param retTypeCombo
     * @param system
     * @param raidType
     * @param includeEnc0
     */
    public static void InitNumberDisksComboNonRaid(JComboBox retTypeCombo,  INaviObject system, int raidType,  boolean includeEnc0) {
        retTypeCombo.removeAllItems();
        try {
           // Counts bindable disks with the cabinet-based overload, so includeEnc0 limits the
           // count to the DPE cabinet.
           long bindableDisks = GetNumberOfBindableDisks(system, raidType, includeEnc0);

           // Error has no row in NumberDisksK10AndBefore, so no standard disk counts are offered
           // for it. The raidType must be 1 to 7 or Error, because other codes index past the
           // table.
           if(raidType != RaidType.Error) {
            int numberDisksLength = NumberDisksK10AndBefore[raidType].length;

            for (int i=0; (numberDisksLength > i) ; i++) {
                // Offers each legal count the available disks can reach. For example, RAID5 with
                // six bindable disks gives "3", "4", "5", "6".
                if (NumberDisksK10AndBefore[raidType][i] <= bindableDisks ) {
                  retTypeCombo.addItem(Integer.toString(NumberDisksK10AndBefore[raidType][i]));
                }
              }
           }
              // Read for every RAID type. If the property is missing, the exception skips the
              // extra "9" entry and the selection step below.
              int subSystemType = system.getPropertyByName("SubsystemType").getValue().getAsInt();
              boolean is9DbelNotSupported = 
                  (subSystemType == 60  
                   || subSystemType == 62
                   || subSystemType == 64) 
                          ? true : false;

             
              // An extra "9" is offered for RAID3 with at least nine bindable disks, except on
              // subsystem types 60, 62 and 64. It comes after the table's single "5".
              if (raidType == RaidType.RAID3 && is9DbelNotSupported == false && bindableDisks >= 9) {
                  retTypeCombo.addItem("9");
              }
             
        if (retTypeCombo.getItemCount() > 0) {
            // For RAID5, "5" is preselected when it is in the list; the other types select the
            // first entry.
            if (raidType == RaidType.RAID5){
              retTypeCombo.setSelectedItem("5");
            }
            else{
              retTypeCombo.setSelectedIndex(0);
            }
        } else {
            // An empty combo is disabled; nothing in this method enables it again on a later call.
            retTypeCombo.setEnabled(false);
        }
        
      } catch (Exception e) {
        JNfxLog.DEBUG("Exception occured: " + e.getMessage(), "BindUtility::InitNumberOfDisks");
      }
    }
    
    /**
     * Returns the maximum LUN size in GB that can be bound in the given RAID group.
     */
    public static double GetMaxLunSize(INaviObject system, INaviObject rgObject, int raidType) {

      // Returns the maximum size in GB. A null RAID group gives 0, and so does any failure before
      // maxUserCap is set.
      INaviObject currRg = null; 
      double maxUserCap = 0;
      
      try {
        currRg = rgObject;
        if(currRg == null) {
          return maxUserCap;
        }
        
        // Whether the group already holds LUNs decides which backend query is used.
        int numLuns = currRg.getPropertyByName("NumberOfLUNs").getValue().getAsInt();
        long currRgId = currRg.getPropertyByName("RAIDGroupID").getValue().getAsUInt();

        JEV_RAIDGroupFeature raidFeature = JEV_SPSubsystemFactory.Create(system).getRaidGroupFeature();
        JEV_RAIDGroup jevrg = JEV_RAIDGroupFactory.Create(rgObject);        
        long numBlocks = 0;
        long numNewLun = 0;
        // One-element output array that GetMaxBindCapacityPerLUNValue can fill.
        long[] recomendedValue = new long[1];
        recomendedValue[0] = 0;
        int numSequentialLuns = 1;
        int elementSize = (int)jevrg.ElementSize();
        
        // For an empty group on CIMOM 7.32.0 or later, the per-LUN block maximum for one LUN is
        // converted to GB; for example, 4194304 blocks give 2.0 GB. Older CIMOMs ask the group for
        // GetCapacityAsIfBound.
        if (numLuns <= 0) {
          if (_versionManager.IsCimomAtLeastVersion(system,"7.32.0")){
            numBlocks = raidFeature.GetMaxBindCapacityPerLUNValue(currRgId, numSequentialLuns, raidType, numNewLun, elementSize, recomendedValue);
            maxUserCap = numBlocks * numSequentialLuns * BLOCKS_TO_GB;
          }
          else {
            Param bindType = new Param("raidType", raidType);
            INaviValue resultVal = rgObject.executeMethod("GetCapacityAsIfBound", new INaviActualParameter[]{bindType}, null);
            if (null != resultVal) {
            maxUserCap = resultVal.getAsUInt64() * BLOCKS_TO_GB;
            }
          }
        } else {
          // For a group that already has LUNs, CIMOM 7.31.25 or later asks the backend through
          // getBackendMaxNumberBlocksForNumLuns. Older versions use LargestUnboundSegmentSize in
          // blocks.
          if (_versionManager.IsCimomAtLeastVersion(system, "7.31.25")){
            numBlocks = getBackendMaxNumberBlocksForNumLuns(system, rgObject, raidType,elementSize,numSequentialLuns);
            maxUserCap = numBlocks * BLOCKS_TO_GB;
          }
          else {
            maxUserCap = rgObject.getPropertyByName("LargestUnboundSegmentSize").getValue().getAsUInt64() * BLOCKS_TO_GB;
          }
        }
      } catch (Exception e) {
        System.out.println("BindUtility: GetMaxLunSize");
       }
    
      return maxUserCap;
    }

   /**
    * Keeps the four-argument form for callers; rgFeatureObj plays no part in the result.
    */
   public static double GetMaxLunSize(INaviObject system, INaviObject rgFeatureObj, INaviObject rgObject, int raidType) {
      return GetMaxLunSize(system, rgObject, raidType);
   }

   /**
    * 
    * LUN Size units 
    */
   public static int GetLunSizeUnit(JComboBox sizeUnitCombo)
   {
     // The selected item must be a non-null String; a null selection throws NullPointerException
     // to the caller. Any label other than the four listed gives GB.
     String selCap = (String)sizeUnitCombo.getSelectedItem();
     int sizeUnit = LUNSizeUnits.GB;
     if (selCap.equalsIgnoreCase("MB")) {
         sizeUnit = LUNSizeUnits.MB;
     } else if (selCap.equalsIgnoreCase("GB")) {
         sizeUnit = LUNSizeUnits.GB;
     } else if (selCap.equalsIgnoreCase("TB")) {
         sizeUnit = LUNSizeUnits.TB;
     } else if (selCap.equalsIgnoreCase("Block Count")) {
         sizeUnit = LUNSizeUnits.BLOCK_COUNT;
     }
        return sizeUnit ;
   }

    
    /**
     * sizeUnit follows LUNSizeUnits: 0 stripe count, 1 MB, 2 GB, 3 block count, 4 TB. The returned
     * strings are numbers, except for a trailing BIND_STR_MAX label in the MB, GB and TB lists.
     */
    public static Vector<String> GetLunSizes(INaviObject system, int sizeUnit, int elementSize, int raidType, INaviObject selRG,  int lunCnt){
        long MaxStripeCount = 0;
        long maxStripeCnt = 0;
        long maxBlockCnt = 0;
        Vector<String> list = new Vector<String>();

        try {
            switch(sizeUnit) {
                case 0: // Stripe count
                         // The 0xFFFFFFFF block limit (4294967295) gives the largest stripe count
                         // a 32-bit block size allows for this group.
                         maxStripeCnt = GetMaxAllowableStripeCount(0xFFFFFFFFL, selRG, raidType, elementSize);
                         MaxStripeCount = GetMaxStripeCount(system, selRG, raidType,elementSize);
                         // Before CIMOM 6.19.0, the backend stripe maximum is capped at the
                         // 32-bit-derived one.
                         if (!_versionManager.IsCimomAtLeastVersion(system, "6.19.0")) {
                           MaxStripeCount = MaxStripeCount > maxStripeCnt ? maxStripeCnt : MaxStripeCount;
                         }
                     
                      // RAID3 lists "0" as its first stripe count.
                      if (raidType == RaidType.RAID3) {
                          list.add("0");
                      }
                      // Fixed steps are offered up to the maximum, and then the maximum itself is
                      // always appended, even when it is 0. For example, a maximum of 2500 gives
                      // "500", "1000", "2000", "2500".
                      if (500 <= MaxStripeCount)
                         list.add("500");
                      if (1000 <= MaxStripeCount)
                           list.add("1000");
                       if (2000 <= MaxStripeCount)
                         list.add("2000");
                       if (3000 <= MaxStripeCount)
                         list.add("3000");
                       if (4000 <= MaxStripeCount)
                         list.add("4000");
                       if (5000 <= MaxStripeCount)
                         list.add("5000");
                      
                      list.add(_toString(MaxStripeCount));
                      break;
                case 1: // MB
                        // Converts the GB maximum to MB. For example, 0.5 GB becomes 512 MB.
                        double maxSizeMB = GetMaxLunSize(system, selRG, raidType) * KILO_BYTE;

                      // Each size is multiplied by the LUN count, and the loop stops at the first
                      // that does not fit. With 350 MB free and lunCnt 2, 100 fits (200) but 200
                      // does not (400), so only "100" is listed.
                      for(int i=0; (i < NUM_RAID_TYPES) && ( maxSizeMB>= (lunCnt * _selectionSizeMB[i])); i++) {
                          list.add(_toString(_selectionSizeMB[i]));
                      }
						// Only when no regular MB size fits are the tiny sizes tried, with the
						// same lunCnt multiplication.
						if (list.size() == 0) {
						  // Check the tiny selction size
						  for(int i=0; (i < NUM_RAID_TYPES) && ( maxSizeMB >= (lunCnt * _selectionTinyMB[i])); i++) {
						    list.add(_toString(_selectionTinyMB[i]));
						  }
                        }
                      
                      // The Max label is added only when at least one numeric size was listed.
                      if (list.size() > 0) {
                        list.add(_rscMgr.getString("BIND_STR_MAX"));
                      }
                      break;
                case 2: // GB
                      double maxSizeGB = GetMaxLunSize(system, selRG, raidType);

                      for(int i=0; (i < _selectionSizeGB.length) && ( maxSizeGB >= (lunCnt * _selectionSizeGB[i])); i++) {
                          list.add(_toString(_selectionSizeGB[i]));
                      }
                      if (list.size() > 0) {
                        list.add(_rscMgr.getString("BIND_STR_MAX"));
                      }
                      break;
                case 3: // Block Count                      
                      // GetMaxNumberBlocks has already rounded the block maximum down to a whole
                      // number of stripes for lunCnt LUNs.
                      long mBc = GetMaxNumberBlocks(system, selRG, raidType, elementSize, lunCnt);
                      if (!_versionManager.IsCimomAtLeastVersion(system, "6.19.0")) {
                        // Before CIMOM 6.19.0, the block count is capped at 0xFFFFFFFF.
                        maxBlockCnt = mBc > 0xFFFFFFFFL ? 0xFFFFFFFFL : mBc;
                      } else{
                        maxBlockCnt = mBc;
                      }
                      
                      // The 1 GB block count (2097152) is offered first, when it fits, followed by
                      // the exact maximum.
                      if(maxBlockCnt >= LUNSIZE_IN_BLOCKS) {
                          list.add(_toString(LUNSIZE_IN_BLOCKS));
                      }                      
                      if (maxBlockCnt > 0) {
                        list.add(_toString(maxBlockCnt));
                      }
                      break;
                case 4: // TB
                      // Converts GB to TB by dividing by 1024. For example, 3072 GB gives 3.0 TB,
                      // which lists "1", "2", "3" for one LUN.
                      double maxSizeTB = GetMaxLunSize(system, selRG, raidType) /KILO_BYTE;
                      
                    if (!_versionManager.IsCimomAtLeastVersion(system, "6.19.0")) {
                      // Before CIMOM 6.19.0, the TB maximum is fixed at 1, so at most "1" is
                      // listed, and only when lunCnt is 1 or less.
                      maxSizeTB = 1;
                    } 
                      
                      for(int i=0; (i < _selectionSizeTB.length) && ( maxSizeTB >= (lunCnt * _selectionSizeTB[i])); i++) {
                          list.add(_toString(_selectionSizeTB[i]));
                      }
					if (list.size() > 0) {
					  list.add(_rscMgr.getString("BIND_STR_MAX"));
                    }
                    break;
                // Unknown units return an empty list.
                default:
                    break;
                  }
        } catch(Exception e) {
            System.out.println("BindUtility: Error occurred in InitLunSizeCombo");
        }
            
        return list;
    }
  
    
    /**
     * Initializes the size combos with the possible sizes for the RG.
     * 
     * @param retTypeCombo The combo box to be initialized.
     * @param sizeUnit Size of the unit 0 - Stripe count, 1 - MB, 2 - GB, 3 - Number of blocks, 4 - TB
     *                 choose from LUNSizeUnits
     *
     * 
     */
    public static void InitLunSizeCombo(JComboBox retTypeCombo, INaviObject system,  INaviObject selRG, 
                                     int sizeUnit, int elementSize, int raidType, 
                                     INaviObject rgObject, int lunCnt){
        retTypeCombo.removeAllItems();
        // The sizes are computed for rgObject; the combo is cleared first and ends with the first
        // entry selected when any exist.
        Vector poolCriteria = GetLunSizes(system, sizeUnit, elementSize, raidType, rgObject, lunCnt);
        Iterator i = poolCriteria.iterator(); 
        
        while(i.hasNext()) {
            retTypeCombo.addItem(i.next());
        }
        if (retTypeCombo.getItemCount() > 0) {
            retTypeCombo.setSelectedIndex(0);
         }
    }

    
    /**
     * Builds the size choices for a thin or pool LUN within the feature's minimum and maximum,
     * converted from blocks into sizeUnit. A null feature gives an empty list.
     */
    public static Vector<String> GetPoolLunSizes(JNaviProvision_ThinFeature thinFeatureObj, int sizeUnit, INaviObject system, boolean aboveCXFlare){
        Vector<String> list = new Vector<String>();
        boolean atLeast630 = false;
        atLeast630 = _versionManager.IsCimomAtLeastVersion(system, "6.30.0");
        boolean additionalMax = false;
        // The Max label is used only on CIMOM 6.30.0 or later when aboveCXFlare is false;
        // otherwise the numeric maximum is appended instead.
        if (atLeast630 && !aboveCXFlare) {
          additionalMax = true;
        }
        if (null != thinFeatureObj) {
          try{
            long minThinLUNsize = 0;
            long maxThinLUNsize = 0;
            // aboveCXFlare chooses the TLU limits; otherwise the DLU limits are used.
            if (aboveCXFlare) {
              minThinLUNsize = thinFeatureObj.MinTLUsize();
              maxThinLUNsize = thinFeatureObj.MaxTLUsize();
            } else {
              minThinLUNsize = thinFeatureObj.MinDLUsize();
              maxThinLUNsize = thinFeatureObj.MaxDLUsize();
            }

            // Both limits are converted from block counts into the requested unit through
            // JNfxConversions.
            long sizLUNmin = JNfxConversions.convertUnits(minThinLUNsize, LUNSizeUnits.BLOCK_COUNT, sizeUnit);
            long sizLUNmax = JNfxConversions.convertUnits(maxThinLUNsize, LUNSizeUnits.BLOCK_COUNT, sizeUnit);
            switch(sizeUnit) {
                case 1: // MB
                  for (int i = 0; i < _selectionThinSizeMB.length; i++) {
                    // Each fixed MB choice is kept only if it lies between the converted minimum
                    // and maximum, inclusive.
                    if (_selectionThinSizeMB[i] >= sizLUNmin && _selectionThinSizeMB[i] <= sizLUNmax) {
                        list.add(_toString(_selectionThinSizeMB[i]));
                      }
                    }
                    if (list.size() > 0 && additionalMax) {
                    list.add(_rscMgr.getString("BIND_STR_MAX"));
                    }
                    break;
                case 2: // GB
                  for (int i = 0; i < _selectionSizeGB.length; i++) {
                    if (_selectionSizeGB[i] >= sizLUNmin && _selectionSizeGB[i] <= sizLUNmax) {
                        list.add(_toString(_selectionSizeGB[i]));
                      }
                    }
                    if (list.size() > 0 && additionalMax) {
                      list.add(_rscMgr.getString("BIND_STR_MAX"));
                    }
                  break;
                case 3: // Block Count                      
                        // For block count, only the minimum and maximum themselves are offered.
                        list.add(_toString(sizLUNmin));
                        list.add(_toString(sizLUNmax));
                      break;
                case 4: // TB
                  // TB choices ascend, so the loop stops at the first one above the maximum and
                  // skips any below the minimum.
                  for(int i=0; i < _selectionThinSizeTB.length && ( sizLUNmax >= _selectionThinSizeTB[i]); i++) {
                    if (_selectionThinSizeTB[i] >= sizLUNmin) {
                      list.add(_toString(_selectionThinSizeTB[i]));
                      }
                    }
                  if (list.size() > 0 && additionalMax) {
                    list.add(_rscMgr.getString("BIND_STR_MAX"));
                  }
                  break;
            }
            // Without the Max label, the numeric maximum is appended unless it is already listed.
            // For example, GB limits of 1 and 25 give "1" to "20" and then "25".
            if (list.size() > 0 && !additionalMax) {
                  if (!list.contains(_toString(sizLUNmax))) {
                        list.add(_toString(sizLUNmax));
        }
              }
            } catch (Exception e) {
            System.out.println("BindUtility: Error occurred in InitThinLunSizeCombo" );
        }
        }
        
        return list;
    }
    
    public static void InitPoolLunSizeCombo(JComboBox retTypeCombo, JNaviProvision_ThinFeature thinFeatureObj, 
                                             int sizeUnit, INaviObject system,  boolean aboveFLareVersion) {
        Iterator itr = null;
        retTypeCombo.removeAllItems();
                 
        // The list comes from GetPoolLunSizes, and its first entry is selected when there is one.
        Vector poolCriteria = GetPoolLunSizes(thinFeatureObj, sizeUnit, system, aboveFLareVersion);
        itr = poolCriteria.iterator(); 

        while(itr.hasNext()) {
            retTypeCombo.addItem(itr.next());
        }

        if (retTypeCombo.getItemCount() > 0) {
            retTypeCombo.setSelectedIndex(0);
        }
    }

    
    /**
    * 
    * Get the Maximum allowed Stripe Count based on the maximum LUN size
    * @return maxStripeCount 
    * 
    */                         
   public static long GetMaxAllowableStripeCount(long maxLunSize, INaviObject selRG, int raidType, int elementSize){
         long maxStripeCount = 0;

     try {
         // Data disks depend on the RAID type, as set out in GetNumberUserDisks; a null group
         // gives 0 and the method returns 0.
         int numDataDisks = GetNumberUserDisks(selRG, raidType);
       
         if (elementSize == 0 || numDataDisks == 0) {
             return 0;             
         }
        
         // Integer division of the block limit by the blocks per stripe (data disks times element
         // size). For example, 4294967295 / (4 * 128) = 8388607.
         maxStripeCount = (maxLunSize/(numDataDisks * elementSize)); 
     } catch (Exception e) {
     }
    
     return maxStripeCount;
   }

    
    /**
     * 
     * Get the Maximum allowed Stripe Count based on the Max Lun Size
     * @return maxStripeCount 
     * 
     */                         
    public static long GetMaxStripeCount(INaviObject system, INaviObject selRG, int raidType, int elementSize) {
        long maxStripeCount = 0;
	    
	    try{
	        int numDataDisks = GetNumberUserDisks(selRG, raidType);
	        // Converts the GB maximum to blocks. For example, 10 GB is 10 * 1024^3 / 512 =
	        // 20971520 blocks.
	        double maxLunSizeBlocks = GetMaxLunSize(system, selRG, raidType)*KILO_BYTE*KILO_BYTE*KILO_BYTE/BYTES_PER_BLOCK;

	        if (elementSize == 0 || numDataDisks == 0) {
	            return 0;             
	        }
	        
	        // Blocks divided by blocks per stripe, truncated. For example, 20971520 / (5 * 128) =
	        // 32768 stripes.
	        maxStripeCount = (long)(maxLunSizeBlocks / (numDataDisks * elementSize)); 
            
    	}catch(Exception e){
              JNfxLog.DEBUG("Exception ocuured in" + e.getMessage(), "BindUtility:GetMaxStripeCount");
        }
        
    	return maxStripeCount;
    }
    

    /**
     * getBackendMaxNumberBlocksForNumLuns 
     * 
     * Asks the array for the largest LUN size of the given type that can be bound
     * in the RAID group for the given number of LUNs.
     * 
     * @return number blocks
     */
    private static long getBackendMaxNumberBlocksForNumLuns(INaviObject system, INaviObject rGroup, int breakdownLunType, int elementSize, int numberLUNs){
    
    	long backendMaxNumBlocks = 0;
        // The arguments are widened to long because the backend method takes long parameters.
        long countLong = numberLUNs;
        long breakdownLunTypeLong = breakdownLunType;
        long elementSizeLong = elementSize;
        long largestRAID5UnboundSegSize = 0;
        long recomendedValue[] = {0};
        // Created outside the try, so a failure to create the wrapper reaches the caller instead
        // of returning 0.
        JEV_SPSubsystem spSubSystem = JEV_SPSubsystemFactory.Create(system);

        try {


            long rgId = rGroup.getPropertyByName("RAIDGroupID").getValue().getAsUInt();
            JEV_RAIDGroupFeature rgFeature =  spSubSystem.getRaidGroupFeature();
            // refresh the LUN count before deciding how to query the capacity
            rGroup.refreshProperties(new String[]{"NumberOfLUNs", "LegalNumberOfLUNs"});
            // The count read after the refresh decides the query below.
            int currNumLuns = rGroup.getPropertyByName("NumberOfLUNs").getValue().getAsInt();
            // A group that already holds LUNs always uses the per-LUN backend maximum, whatever
            // the CIMOM version, and multiplies it by the number of LUNs.
            if (currNumLuns>0) {
                largestRAID5UnboundSegSize = rgFeature.GetMaxBindCapacityPerLUNValue(rgId, countLong, breakdownLunTypeLong, 0L, elementSizeLong, recomendedValue);
                backendMaxNumBlocks = largestRAID5UnboundSegSize*countLong;
            }
            else{
                if (_versionManager.IsCimomAtLeastVersion(system,"7.32.0")){
                    largestRAID5UnboundSegSize = rgFeature.GetMaxBindCapacityPerLUNValue(rgId, countLong, breakdownLunTypeLong, 0L, elementSizeLong, recomendedValue);
                    backendMaxNumBlocks = largestRAID5UnboundSegSize*countLong;
                }
                else{
                    // On older CIMOMs an empty group reports its total capacity as if bound, in
                    // blocks, and this is not multiplied by numberLUNs.
                    Param bindType = new Param("raidType", breakdownLunType);
                    INaviValue resultVal = rGroup.executeMethod("GetCapacityAsIfBound", new INaviActualParameter[]{bindType}, null);
                    if (null != resultVal) {
                        backendMaxNumBlocks = resultVal.getAsUInt64();
                    }
                }
            }

        } catch (Exception e) {
          JNfxLog.DEBUG("Exception occured: " + e.getMessage(), "BindUtility::getBackendMaxNumberBlocks()");
        }
            
        return backendMaxNumBlocks;
    }


    
    /**
     * 
     * Get the Maximum Number of Blocks based on the user settings
     * max number of blocks = largest unbound segement size rounded down to a multiple of
     * the stripe size
     * stripe size = elementSize * number of user disks * number of luns
     * so max number of blocks = 
     *  largest unbound segement size minus
     *  largest unbound segment size mod stripe size
     * 
     * @return maximum number of blocks 
     * 
     */                         
    
      public static long GetMaxNumberBlocks(INaviObject system, INaviObject selRG, int raidType, int elementSize, int lunCnt){
      
      long maxunbindable = 0;
      long Max = 0;
      long maxunbindableLessLunsCnt = 0;
      
        	// From CIMOM 7.31.25 on, the block maximum for lunCnt LUNs comes from the backend;
        	// older versions convert the GB maximum back to blocks at 2097152 blocks per GB,
        	// truncating the fraction.
        	if (true == _versionManager.IsCimomAtLeastVersion(system, "7.31.25")){
                maxunbindable = getBackendMaxNumberBlocksForNumLuns(system, selRG, raidType,elementSize,lunCnt);
        	} else{
        		maxunbindable = (long)(((GetMaxLunSize(system, selRG, raidType))*(2097152)));
        	}
        	
        int stripeSize =0;
        // The stripe size below is computed for the data disks only, so parity and mirror disks
        // are excluded.
        int numDataDisks  = GetNumberUserDisks(selRG, raidType);
        
        // SAS and SATA2 drives use a fixed element size of 512
        if(isSASORSATA2DriveType(selRG)){
            stripeSize = numDataDisks * FIVETWELVE;
        }
        else{
            stripeSize = elementSize * numDataDisks;
        }
        //round the unbindable space down to a multiple of the stripe size
        //times the number of luns to be bound
         maxunbindableLessLunsCnt = (maxunbindable) - (maxunbindable % (stripeSize* lunCnt));
        Max = maxunbindableLessLunsCnt;
    
        return Max;
      }

    
    /**
     * 
     * Get the number of user's disks
     * 
     * @return numberoUserDisks
     * 
     */
    public static int GetNumberUserDisks(INaviObject selRG, int type) {
        
        int numUserDisks = 0;
        
        try{
        	if(selRG != null){
                int numberOfDisks = selRG.getPropertyByName("NumberOfDisks").getValue().getAsInt();
                numUserDisks = numberOfDisks;
                
                // Returns the disks that hold data. For example, RAID5 with 5 disks gives 4,
                // RAID1/0 with 8 gives 4, and RAID6 with 6 gives 4. Other codes count every disk,
                // and a null group gives 0.
                switch(type) {
                   case RaidType.RAID5:
                   case RaidType.RAID3:
                   case RaidType.RAIDHI5:
                               	    numUserDisks = numberOfDisks -1;
                               	    break;
                   case RaidType.DISK:
                   case RaidType.RAID0:
                                    numUserDisks = numberOfDisks;
                                    break;
                   case RaidType.RAID1:
                   case RaidType.RAID1_0:
                              	    numUserDisks = (numberOfDisks/2);
                              	    break;                               	    
                   case RaidType.RAID6:
                              	    numUserDisks = numberOfDisks -2;
                              	    break;
                   default:
                               	    numUserDisks = numberOfDisks;
                               	    break;
                        
                }
            }
        }catch (Exception e){
               JNfxLog.DEBUG("Exception occured: " + e.getMessage(), "BindUtility::GetNumberUserDisks()");
        }
                 
        return numUserDisks;
        
    }


    /**
     * 
     *  Returns the available Bind LUN ids.
     * @return Vector of ids that are not being taken.
     */
    public static Vector GetLunIds(INaviObject system, boolean isRandAbove) {

      Vector retId = new Vector();
      // isRandAbove only matters on the older path below, where it raises the id range from 32 to
      // 223 ids.
      long MAX_LUN_ID = NON_RG_MAX_LUN_ID;
        
      if (isRandAbove) {
        MAX_LUN_ID = RG_MAX_LUN_ID;
      }
                    
      try{
          // On CIMOM 6.1.0 or later the subsystem reports the free LUN ids directly; each id is
          // cast to int and then turned into a string.
          if (_versionManager.IsCimomAtLeastVersion(system, "6.1.0")) {
              if (null != system) {
                  
                  JEV_SPSubsystem spSubSys = JEV_SPSubsystemFactory.Create(system);
                
                  if (spSubSys != null) {
                     
                      long[] freeLunNumbers = spSubSys.GetAvailableLUNIDs();
                      if (freeLunNumbers != null && freeLunNumbers.length > 0) {

                          for (int i = 0; i < freeLunNumbers.length; i++) {
                              retId  .add(Integer.toString((int)freeLunNumbers[i]));                        
                          }                          
                      }
                 }                 
              }
          }else {
              // Older CIMOMs list every id from 0 to MAX_LUN_ID - 1 and then remove the ids
              // already used by existing LUNs.
              for(int i = 0; i < MAX_LUN_ID; i++){
                  retId.add(Integer.toString(i));
              }
              INaviObject[] lunList = CIMAPI.NaviValuesToNaviObjects(system.associators("EV_HasLUN", " ", null));
              for(int i = 0; i < MAX_LUN_ID; i++){
                  int used = 0;
                  for (int j = 0; j < lunList.length; j++) {
                      INaviObject lun = lunList[j];
                      
                      if(lun != null){
                          // Vector.remove(Object) drops the first equal string and does nothing
                          // when the string is absent, so LUN numbers outside the range leave the
                          // list unchanged.
                          retId.remove(Integer.toString(lun.getPropertyByName("LUNNumber").getValue().getAsInt()));
                      }            
                  }     
              }
          }
      } catch(Exception e){
          // On failure the ids gathered so far are returned.
          System.out.println("BindUtility: Error occcured in InitLunIDCombo");
      }
      return retId;
    }
    
     /**
       * 
       * Initailize the Lun ID combo.
       * 
       */
     public static void InitLunIDCombo(JComboBox retTypeCombo, Vector poolLuns) 
     {
         // A null vector leaves the combo as it was; otherwise the items are replaced and the
         // first one is selected.
         if (poolLuns != null) {
             retTypeCombo.removeAllItems();
             // Add elements
             Iterator i = poolLuns.iterator(); 

             while(i.hasNext()) {
                 retTypeCombo.addItem(i.next());                        
             }

             if (retTypeCombo.getItemCount() > 0) {
                retTypeCombo.setSelectedIndex(0);
             }
          } 
       }
     
    /**
     * 
     * Return the appropriate RAID Type
     * 
     */         
    public static int GetRaidType(JComboBox RaidTypeCombo)                              
    {
        // The selection is matched against resource labels. The RAIDHI5 label has no mapping, so
        // it, any unknown item and a null selection all give RaidType.Error (10).
        Object value = RaidTypeCombo.getSelectedItem();
        if(value != null){
        if (value.equals(_rscMgr.getString("BIND_STR_RAID5")))
            return RaidType.RAID5;
        else if (value.equals(_rscMgr.getString("BIND_STR_RAID6")))
                return RaidType.RAID6;
        else if (value.equals(_rscMgr.getString("BIND_STR_RAID0")))
            return RaidType.RAID0;
        else if (value.equals(_rscMgr.getString("BIND_STR_RAID1")))
                return RaidType.RAID1;
        else if (value.equals(_rscMgr.getString("BIND_STR_RAID1_0")))
                return RaidType.RAID1_0;
        else if (value.equals(_rscMgr.getString("BIND_STR_RAID3")))
                return RaidType.RAID3;
        else if (value.equals(_rscMgr.getString("BIND_STR_DISK")))
                return RaidType.DISK;
        else if (value.equals(_rscMgr.getString("BIND_STR_HOTSPARE")))
                return RaidType.HOTSPARE;
        else if (value.equals(_rscMgr.getString("BIND_STR_MIXED")))
            return RaidType.MIXED;            
        }
    return RaidType.Error;
    }
    
    /**
     * 
     * Return the appropriate Raid Group Number to bind
     * 
     */         
    public static int GetRaidGroupID(JComboBox RGCombo)                            
    {
        int retId = -1;
        Object value = RGCombo.getSelectedItem();
        if(value != null){
            String idString = value.toString();
            try{
                // A non-numeric selection is logged and -1 is returned, as it is for no selection.
                retId = Integer.parseInt(idString);
            }catch(Exception e){
                FxCoreLogManager.getCoreLogger("BindUtility").error("GetRaidGroupID is not a number");
            }
        }
        return retId;                   
    }
    
    
    /**
     * 
     * Return the appropriate LUN ID
     * 
     */         
    public static int GetLunID(JComboBox retTypeCombo){  
        int retId = -1;
        Object value = retTypeCombo.getSelectedItem();
        if(value != null){
            // Unlike GetRaidGroupID, a non-numeric item throws NumberFormatException to the
            // caller; no selection gives -1.
            retId = Integer.parseInt(value.toString());
        }
        return retId;        
    }
    
    /**
     * 
     * Return the appropriate Element Size
     * 
     */         
    public static int GetElementSize(JComboBox retTypeCombo)  
    {        

        int retValue = -1;
        
        Object value = retTypeCombo.getSelectedItem();
        if(value != null){
            // A non-numeric item throws NumberFormatException to the caller; no selection gives
            // -1.
            retValue = Integer.parseInt(value.toString());
        }
        return retValue;
    }

    
    /**
     * 
     * Get the priority
     * 
     */            
    public static int GetPriority(JComboBox retTypeCombo)
    {
        int retValue = -1;

        Object value = retTypeCombo.getSelectedItem();
        if(value != null){
            // Maps the priority label to its Priority code; an unknown label or no selection gives
            // -1.
            if (value.equals(_rscMgr.getString("BIND_STR_PRIORITY_ASAP")))
				retValue = Priority.ASAP;
            else if (value.equals(_rscMgr.getString("BIND_STR_PRIORITY_HIGH")))
				retValue = Priority.HIGH;
			else if (value.equals(_rscMgr.getString("BIND_STR_PRIORITY_MEDIUM")))
				retValue = Priority.MEDIUM;
            else if (value.equals(_rscMgr.getString("BIND_STR_PRIORITY_LOW")))
				retValue = Priority.LOW;
        }
        return retValue;
    }
    
    
    /**
     * 
     * Return the selected number of binds
     * 
     */         
    public static int GetNumberOfBinds(JComboBox retTypeCombo)  
    {        
        int retValue = -1;
        // For a JComboBox this array holds the selected item, or is empty when nothing is
        // selected; both an empty array and a null item give -1.
        Object values[] = retTypeCombo.getSelectedObjects();
        
        if(values != null && values.length > 0 && values[0] != null){
            retValue = Integer.parseInt(values[0].toString());
        }
        
        return retValue;  
    }
    
    /**
     * Builds the confirmation text from the cache boxes the user ticked, the selected SP's cache
     * states and the RAID type. A null system gives an empty string.
     */
    public static String GetConfirmMessage(INaviObject system, int raidType , int lastTabSel, boolean readCacheBox, boolean writeCacheBox, boolean pscadCacheBox, int fwVersionState){
         
        StringBuffer bf = new StringBuffer();
       
        boolean ifRaid3OnNTSupported = false;
        int readCacheState = -1;
        int writeCacheState = -1;
        int writeCacheSize = 0;
        INaviValue value = null;
    	
    	try{
    		if(system != null){
    		    boolean isAtLeastRockies = _versionManager.IsCimomAtLeastRockiesVersion(system);
                // lastTabSel is passed to GetSP as the SP owner code, so it must use the LunOwner
                // values.
                INaviObject sp = GetSP(system, lastTabSel);
    			// Each property is read in its own try, so one missing property leaves only its
    			// default (-1, 0 or false) and the rest still load.
    			try{
    				value = _getValueByName(sp, "ReadCacheState");
                    if(value != null){
                            readCacheState = value.getAsInt();
    				}
    			}catch (Exception e){
    			}
    			
    				try{
    					value = _getValueByName(sp, "WriteCacheState");
    					// Write cache size is read only before the Rockies version; from then on
    					// it stays 0 and plays no part.
    					if(!isAtLeastRockies){
                            INaviValue sizeValue = _getValueByName(sp, "WriteCacheSize");
                            if(sizeValue != null){
                                writeCacheSize = sizeValue.getAsInt();
                            }
    					}
    					
    					if(value != null){
                            writeCacheState = value.getAsInt();
    					}
    				}catch (Exception e){
    				}
    			
    				try{
    					value = _getValueByName(system, "IsRaid3OnNTSupported");
    					if(value != null){
                            ifRaid3OnNTSupported = value.getAsBool();
    					}
                   	}catch (Exception e){
    					}
    			 
    			boolean readCache = false;
    			boolean writeCache = false;
    			boolean pscadCache = pscadCacheBox;
    			
    			// caches are not used for hot spares and for RAID 3 without NT support
    			if(raidType != RaidType.HOTSPARE && (raidType != RaidType.RAID3 || ifRaid3OnNTSupported)){
    				// Read cache counts as enabled when its box is ticked and its state is neither
    				// 3 nor 2.
    				if(readCacheBox && readCacheState != 3 && readCacheState != 2)
    				{
    					readCache = true;
    				}
    				// Write cache counts as enabled when its box is ticked and either its state is
    				// neither 3 nor 2, or, before Rockies, the cache size is 0 or less.
    				if(writeCacheBox && 
    						((writeCacheState != 3 && writeCacheState != 2) ||
    								(writeCacheSize <= 0 && !isAtLeastRockies)))
    					writeCache = true;	
    			}
    				
    				// Exactly one base message is chosen: read and write, read only, write only,
    				// flash only, or the plain confirmation. The flash message follows any cache
    				// message when its box is ticked.
    				if ((writeCache == true) && (readCache == true))
    				{						
    					bf.append(_rscMgr.getString("BIND_STR_READ_N_WRITE_CACHE_MSG"));
    					if((true == pscadCache))
    					{
    						bf.append(_rscMgr.getString("BIND_STR_FLASH_CACHE_MSG"));
    					}
    				}
    				else if(readCache == true)
    				{
    					bf.append(_rscMgr.getString("BIND_STR_READ_CACHE_MSG"));
    					if((true == pscadCache))
    					{
    						bf.append(_rscMgr.getString("BIND_STR_FLASH_CACHE_MSG"));
    					}
    				}
    				else if(writeCache == true)
    				{
    					bf.append(_rscMgr.getString("BIND_STR_WRITE_CACHE_MSG"));
    					if((true == pscadCache))
    					{
    						bf.append(_rscMgr.getString("BIND_STR_FLASH_CACHE_MSG"));
    					}
    				}
    				else if((true == pscadCache))
    				{
    					bf.append(_rscMgr.getString("BIND_STR_FLASH_CACHE_MSG"));
    				}else{
    					bf.append(_rscMgr.getString("BIND_STR_CONIFRM_MSG"));
    				}
    		}	
    	}catch(Exception e){
    		JNfxLog.ERROR("Exception occurred in GetConfirmMsg", "BindUtility::GetConfirmMsg()");
    	}
    	 
    	 return bf.toString();
}
    /**
     * 
     * Give the number of Luns of the given SP
     * 
     */         
    public static long GetNumberOfLunsForSP(INaviObject system, int spOwner)  
    {        
        long numberOfLuns = 0;
        try{
            INaviObject[] spList = CIMAPI.NaviValuesToNaviObjects(system.associators("EV_HasSP", "", null));
                
            for (int i = 0; i < spList.length; i++) {
              INaviObject sp = spList[i];
              
              // The SP is matched by DeviceSuffix against the owner code; if several entries
              // match, the last one wins, and no match gives 0.
              if(sp.getPropertyByName("DeviceSuffix").getValue().getAsInt() == spOwner){
                  numberOfLuns = sp.getPropertyByName("NumberofLUNs").getValue().getAsInt();
              }           
            }
        }catch(Exception e){
            System.out.println("BindUtility: Error occurred in GetNumberOfLunsForSP");
        }        
        return numberOfLuns;
    }

    
    /**
     * 
     * Give the number of Luns and Metaluns of the given SP
     * 
     */
    public static long GetNumberOfLUsForSP(INaviObject system, int spOwner) {
      long numberOfPoolLuns = 0;
      long lunsForSP = 0;
      long numOfPoolLunsfromCount = 0;
      try {
        INaviObject[] spList =
            CIMAPI.NaviValuesToNaviObjects(system.associators("EV_HasSP", "",
                                                              null));
        for (int i = 0; i < spList.length; i++) {
          INaviObject sp = spList[i];

          if (sp.getPropertyByName("DeviceSuffix").getValue().getAsInt() == spOwner) {
            long numberofLun =
                sp.getPropertyByName("NumberofLUNs").getValue().getAsInt();
            // From CIMOM 6.30.0 the SP's NumberOfMLUs is added to its LUN count; older versions
            // count only LUNs.
            if (_versionManager.IsCimomAtLeastVersion(system.getInstanceName(),
                                                      "6.30.0")) {
              numOfPoolLunsfromCount =
                  sp.getPropertyByName("NumberOfMLUs").getValue().getAsInt();
            }
            numberOfPoolLuns = numberofLun + numOfPoolLunsfromCount;
          }
        }
        // The total is returned from inside the try; the later return gives 0 or the total reached
        // if an exception occurs.
        return numberOfPoolLuns;
      } catch (Exception e) {
        JNfxLog.ERROR("Exception occurred in get count on number of LUs", "BindUtility::GetNumberOfPoolLUNsForSP()");
      }
      return numberOfPoolLuns;
    }
    
    /**
     * 
     * Get the SP Object of given SP
     * 
     */         
    public static INaviObject GetSP(INaviObject system, int spOwner)  
    {          
        INaviObject retValue = null;
        try{
            if(system != null){
                INaviObject[] spList = CIMAPI.NaviValuesToNaviObjects(system.associators("EV_HasSP", "", null));
                  
                // The loop breaks at the first SP whose DeviceSuffix matches spOwner. When none
                // matches, the last pass leaves the SP chosen by LUN count: index 0 if SPA has no
                // more LUNs than SPB, otherwise index 1.
                for (int i = 0; i < spList.length; i++) {
                  retValue = spList[i];
                  if(retValue.getPropertyByName("DeviceSuffix").getValue().getAsInt() == spOwner){
                      break;
                  }
                  
                  if(GetNumberOfLunsForSP(system, LunOwner.SPA) <= GetNumberOfLunsForSP(system, LunOwner.SPB)){
                      retValue = spList[0];
                  }else{
                      retValue = spList[1];
                  }
                }
            }
        }catch(Exception e){
            // A null system or a failed query returns null, or the entry reached when the failure
            // happened.
            System.out.println("BindUtility: Error occurred in GetSP");
        }        
        return retValue;
        
    }
        
    /**
     * 
     * Get the default Owner. This takes care of the EXCEPTION of 'AUTO'
     * 
     */      
    public static int GetDefaultOwnerForAuto(INaviObject system)  
    {
        int retValue = LunOwner.SPB;
        try{
            // A tie goes to SPA. For example, 3 LUNs on each SP gives SPA; 4 on SPA and 3 on SPB
            // gives SPB.
            if(GetNumberOfLunsForSP(system, LunOwner.SPA) <= GetNumberOfLunsForSP(system, LunOwner.SPB)){
                retValue = LunOwner.SPA;
            }else{
                retValue = LunOwner.SPB;
            }
        }catch(Exception e){
            System.out.println("BindUtility: Error occurred in GetDefaultOwner for Auto");
        }
        
        return retValue;
    }
	
    /**
    * Get long value for specified property name of object
    * @param HWObj The NaviObject to getvalue from
    * @param propertyName Property name
    * @return property value
    */
   public static long getValueAsUInt64(INaviObject HWObj, String propertyName) {
       // Returns -1 for a null object, a missing property or value, or a read failure, so callers
       // cannot tell a stored -1 from "no value".
       long returnVal = -1;
       if (HWObj == null) {
           return returnVal;
       }
       try {
           if (HWObj.getPropertyByName(propertyName) != null && 
                   HWObj.getPropertyByName(propertyName).getValue() != null) {
               returnVal = HWObj.getPropertyByName(propertyName).getValue().getAsUInt64();
           }
       } catch (NaviAPIException naEx) {
           System.out.println("Error in getting value of " + propertyName);
       } catch (Exception ex) {
           System.out.println("Error in getting value of " + propertyName);
       }

       return returnVal;
   }
	
	
   /**
    * Returns true if the RG or Pool is made up of ATA drives
    * @param rgPool The RgPool or Pool object to check if there are ATA drives
    * @return boolean for the RG or Pool 
    */
    public static boolean containsATADrives(INaviObject rgPool){
    	boolean result = false;
    	try{
    		long[] driveTypes = null;
    		// Only RAID groups and thin pools are examined; any other class returns false.
    		if(rgPool.classIsA("EV_RAIDGroup")){
    			driveTypes = JEV_RAIDGroupFactory.Create(rgPool).DriveTypeList();
    		}else if(rgPool.classIsA("NaviProvision_ThinPool")){
    			driveTypes = JNaviProvision_ThinPoolFactory.Create(rgPool).driveTypeList();
    		}
    		if(driveTypes != null && driveTypes.length > 0){
				for(int i =0; i < driveTypes.length; i++){
					// Returns true at the first drive whose type code is 1, 2 or 4.
					if(driveTypes[i] == 1 || driveTypes[i] == 2 || driveTypes[i] == 4){
						return true;
					}
				}
			}
    	}catch(Exception ex){
    		JNfxLog.handleException(ex, "BindUtility::containsATADrives");
    	}
    	return result;
    } 	
	
	
	
    /**
     * Decides whether one more LUN of raidType fits in the group: there must be a free LUN slot
     * and at least MIN_LUN_SIZE MB of space. Piranha subsystems also allow only one hot spare
     * group.
     */
    public static boolean CanBindInRaidGroup(INaviObject system, INaviObject rgFeatureObj, INaviObject rgObject, int raidType) 
    {
        boolean ret = false;
        INaviObject currRG = null;
        double maxUserCap = 0;
        
        try{
            
           // Converts the GB maximum to MB so that it can be compared with MIN_LUN_SIZE.
           maxUserCap = GetMaxLunSize(system, rgFeatureObj, rgObject, raidType) * 1024.0;
                                      
            if(rgObject != null){
                
                // Refreshes the LUN counts so that the slot check uses current values.
                rgObject.refreshProperties(new String[]{"NumberOfLUNs","LegalNumberOfLUNs"});
                int numLuns = rgObject.getPropertyByName("NumberOfLUNs").getValue().getAsInt();
                int legalLuns = rgObject.getPropertyByName("LegalNumberOfLUNs").getValue().getAsInt();
                boolean isPiranha = SubsystemInfo.isPiranhaSubsys(system);
                                      
                if(numLuns < legalLuns && maxUserCap >= MIN_LUN_SIZE){
                    if(!isPiranha){
                        ret = true;
                    }else{
                        // For a Piranha hot spare, the bind is refused if any existing group's
                        // RAIDType equals the hot spare value 0x20; a null group list also refuses
                        // it.
                        if(raidType == RaidType.HOTSPARE){
                            INaviObject[] rgList = CIMAPI.NaviValuesToNaviObjects(rgFeatureObj.associators("EV_HasRaidGroup", "", new String[]{"RAIDType"}));
                            
                            if(rgList != null){
                                ret = true;
                                for (int i = 0; i < rgList.length; i++) {
                                    currRG = rgList[i];
                                                                        
                                    if(currRG != null){
                                        currRG.refreshProperties(new String[]{"RAIDType"});
                                        
                                        if(currRG.getPropertyByName("RAIDType").getValue().getAsInt() == RAID_TYPE_BITMAP_HOT_SPARE){
                                            ret = false;
                                            break;
                                        }
                                    }
                                }
                            }else{
                                ret = false;                            
                            }
                        }else{
                            ret = true;
                        }
                    }
                }
            }
        }catch (Exception e) {
          // Any failure, including a null rgFeatureObj on the Piranha hot spare path, returns
          // false.
          System.out.println("BindUtility: Error occurred in CanBindInRaidGroup");
          ret = false;
        }
        return ret;      
     }

    
    public static boolean IsValidLunSize(INaviObject system, String size, int sizeUnit, int elementSize, 
                                         int raidType, JComboBox box, int lunCnt)  
    {
         return false;   
    }

    
    /**
     * Checks that numDisks lies between the first and last entries of the type's row. Only the
     * range is tested, not membership: for RAID1/0, 5 passes because it lies between 4 and 16.
     * raidType must be 1 to 7.
     */
    public static boolean IsValidNumOfDisksK10AndBefore(int raidType, int numDisks){
        int numberDisksLength = NumberDisksK10AndBefore[raidType].length;

        if ((numDisks >= NumberDisksK10AndBefore[raidType][0]) && (numDisks <= NumberDisksK10AndBefore[raidType][numberDisksLength-1])) {
            return true;
        }
               
        return false;
    }
    
   /**
    * Method to help in determining if Bind is possible.
    * Checks for the availability of the given raid types.
    */
    public static boolean IsBindPossible(INaviObject system, INaviObject[] poolDiskList){
        try{
            JEV_SPSubsystem spSubSys = JEV_SPSubsystemFactory.Create(system);
            JEV_RAIDGroupFeature raidFeature = spSubSys.getRaidGroupFeature();

            // Returns true at the first type whose minimum is reached. Unlike GetRaidTypes, this
            // does not ask whether the subsystem supports the type.
            if(GetNumberOfBindableDisks(system, RaidType.RAID0, poolDiskList) >= raidFeature.GetRGMinNumberOfDisks(RaidType.RAID0)){
                return true;
            }

            if(GetNumberOfBindableDisks(system, RaidType.RAID1, poolDiskList) >= raidFeature.GetRGMinNumberOfDisks(RaidType.RAID1)){
                return true;
            }

            if(GetNumberOfBindableDisks(system, RaidType.RAID1_0, poolDiskList) >= spSubSys.GetMinRAID10Disks()){
                return true;                 
            }
            
            if(GetNumberOfBindableDisks(system, RaidType.RAID3, poolDiskList) >= raidFeature.GetRGMinNumberOfDisks(RaidType.RAID3)){
                return true;
            }

            if(GetNumberOfBindableDisks(system, RaidType.RAID5, poolDiskList) >= raidFeature.GetRGMinNumberOfDisks(RaidType.RAID5)){
                return true;
            }

            if(GetNumberOfBindableDisks(system, RaidType.RAID6, poolDiskList) >= raidFeature.GetRGMinNumberOfDisks(RaidType.RAID6)){
                return true;                 
            }

            if(GetNumberOfBindableDisks(system, RaidType.RAIDHI5, poolDiskList) >= raidFeature.GetRGMinNumberOfDisks(RaidType.RAIDHI5)){
                return true;                 
            }
            if(GetNumberOfBindableDisks(system, RaidType.DISK, poolDiskList) >= raidFeature.GetRGMinNumberOfDisks(RaidType.DISK)){
                return true;
            }   

            if(GetNumberOfBindableDisks(system, RaidType.HOTSPARE, poolDiskList) >= raidFeature.GetRGMinNumberOfDisks(RaidType.HOTSPARE)){
                return true;
            }
            return false;
        } catch(Exception e){
                JNfxLog.DEBUG("Error occurred in IsBindPossible","BindUtility");
            }
            return false;

    }
    
    /**
     * Bind a LUN in the specified RG object based on the LUN type. 
     * @return the result of the bind method call.
     */
    public static INaviValue BindRaidGroupLun(INaviObject system, INaviObject rgObj, int raidType, int elementSize, int lunID, 
   		   int userLunSizeQualifier, long lunSize, int spOwner, int rebuildRate, 
                                 int verifyRate, boolean readCache, boolean writeCache, boolean autoAssign, 
                                 int striperSize, long offSet, boolean isNoInitverify, 
                                 String userLunName, int useThisEFDCacheSetting){ 
        INaviValue result = null;
        try {
        	// A null partition reference is sent as the EV_RAIDGroupPartition parameter.
        	INaviObject useThisPartition = null;
			Param lUNnumtoUse = new Param("LunNumber", lunID) ;
			Param readCacheEnabled = new Param("ReadCacheEnabled", readCache);
			Param writeCacheEnabled = new Param("WriteCacheEnabled", writeCache);
			Param autoAssignEnabled = new Param("AutoAssignEnabled", autoAssign);
			Param bindSPDefaultOwner = new Param("SPDefaultOwner", spOwner);
			Param sizeQualifier = new Param("bindSizeQualifier", userLunSizeQualifier);
			Param bindAlignOffset = new Param("BindAlignOffset", offSet);
			Param isNoInitVerify = new Param("isNoInitVerify", isNoInitverify);
			Param luName = new Param("UserLunName", userLunName);	 
			Param parityElements  = new Param("parityElements", 0);
			Param rType = new Param("raidType", raidType);

            Param lunCapacity = null;
			
			// From CIMOM 6.4.0 the capacity parameter is built with the three-argument Param form;
			// older versions use the two-argument form.
			if(_versionManager.IsCimomAtLeastVersion(system, "6.4.0")){
                lunCapacity = new Param("capacity", lunSize, true);
			} else{
                lunCapacity = new Param("capacity", lunSize);
			}
            Param partitionLocation = new Param("partitionLocation", 0);
	
            // The elementSize parameter takes its value from striperSize.
            Param eSize = new Param("elementSize", striperSize);
            
            // Make the parameters for bind using the common code
            Param percentRebuildVal = new Param("RebuildTimeInHours", rebuildRate);
            Param percentVerifyVal = new Param("VerifyTimeinHours", verifyRate);
            Param nMinusOneGoEnabled = new Param("IsNMinusOneGoEnabled", false);
            Param useThisPart = new Param("useThisPartition", useThisPartition, "EV_RAIDGroupPartition");
            
            Param autoTieringSetting = new Param("EFDCacheSetting",useThisEFDCacheSetting);
            Param wwnParam = new Param("WWN", "");

            boolean atLeast65OrFuture = false;
            boolean atLeast67OrFuture = false;
            
            atLeast65OrFuture = _versionManager.IsCimomAtLeastVersion(system, "6.5.0");
            atLeast67OrFuture = _versionManager.IsCimomAtLeastVersion(system, "6.7.0");
            
            // Now Call the bind API
			if (true == _versionManager.IsCimomAtLeastVersion(system, "6.30.0")) {							
					result = rgObj.executeMethod("BindLUNwithWWNA",
							new INaviActualParameter[] {
								wwnParam, rType, lUNnumtoUse,
								percentRebuildVal, percentVerifyVal,
								readCacheEnabled, writeCacheEnabled, autoAssignEnabled,
								bindSPDefaultOwner, nMinusOneGoEnabled, sizeQualifier,
								lunCapacity, partitionLocation, eSize, useThisPart,
								bindAlignOffset, isNoInitVerify, luName, parityElements, autoTieringSetting },
								null);
			} else {
			
				INaviActualParameter[] paramList = null;
				// Older CIMOMs use one method per type. Each parameter list grows with the
				// version: the base list, then isNoInitVerify from 6.5.0, then UserLunName from
				// 6.7.0.
				switch (raidType) {
					case RaidType.RAID5:
					{
						if(atLeast67OrFuture){
							paramList = new INaviActualParameter[] { lUNnumtoUse, percentRebuildVal, percentVerifyVal,
                                        readCacheEnabled, writeCacheEnabled, autoAssignEnabled,
                                        bindSPDefaultOwner, sizeQualifier,
                                        lunCapacity, partitionLocation, eSize, useThisPart,
                                        bindAlignOffset, isNoInitVerify, luName };
						}
						else if(atLeast65OrFuture){
                            paramList = new INaviActualParameter[] { lUNnumtoUse, percentRebuildVal, percentVerifyVal,
                                        readCacheEnabled, writeCacheEnabled, autoAssignEnabled,
                                        bindSPDefaultOwner, sizeQualifier,
                                        lunCapacity, partitionLocation, eSize, useThisPart,
                                        bindAlignOffset, isNoInitVerify };
						}
						else
						{
							paramList = new INaviActualParameter[] { lUNnumtoUse, percentRebuildVal, percentVerifyVal,
                                        readCacheEnabled, writeCacheEnabled, autoAssignEnabled,
                                        bindSPDefaultOwner, sizeQualifier,
                                        lunCapacity, partitionLocation, eSize, useThisPart,
                                        bindAlignOffset};
						}
						
						result = rgObj.executeMethod("BindRAID5LUN", paramList, null);
						break;
					}

					case RaidType.RAID1:
					{
						if(atLeast67OrFuture){
							paramList = new INaviActualParameter[] { lUNnumtoUse, percentRebuildVal, percentVerifyVal,
                                            readCacheEnabled, writeCacheEnabled, autoAssignEnabled,
                                            bindSPDefaultOwner, sizeQualifier,
                                            lunCapacity, partitionLocation, eSize, useThisPart,
                                            isNoInitVerify, luName };
						}
						else if(atLeast65OrFuture){
                                                paramList = new INaviActualParameter[] { lUNnumtoUse, percentRebuildVal, percentVerifyVal,
                                                                                    readCacheEnabled, writeCacheEnabled, autoAssignEnabled,
                                                                                    bindSPDefaultOwner, sizeQualifier,
                                                                                    lunCapacity, partitionLocation, eSize, useThisPart,
                                                                                    isNoInitVerify };
						}
						else
						{
							paramList = new INaviActualParameter[] { lUNnumtoUse, percentRebuildVal, percentVerifyVal,
												readCacheEnabled, writeCacheEnabled, autoAssignEnabled,
												bindSPDefaultOwner, sizeQualifier,
												lunCapacity, partitionLocation, eSize, useThisPart };
						}

						    result = rgObj.executeMethod("BindRAID1LUN", paramList, null);
						break;
					}

					case RaidType.RAID0:
					{
						if(atLeast67OrFuture){
                        paramList = new INaviActualParameter[] { lUNnumtoUse,
                                        readCacheEnabled, writeCacheEnabled, autoAssignEnabled,
                                        bindSPDefaultOwner, sizeQualifier,
                                        lunCapacity, partitionLocation, eSize, useThisPart,
                                        bindAlignOffset, isNoInitVerify, luName };
						}
						else if(atLeast65OrFuture){
                            paramList = new INaviActualParameter[] { lUNnumtoUse,
                                        readCacheEnabled, writeCacheEnabled, autoAssignEnabled,
                                        bindSPDefaultOwner, sizeQualifier,
                                        lunCapacity, partitionLocation, eSize, useThisPart,
                                        bindAlignOffset, isNoInitVerify };
						}
						else
						{
							paramList = new INaviActualParameter[] { lUNnumtoUse,
                                        readCacheEnabled, writeCacheEnabled, autoAssignEnabled,
                                        bindSPDefaultOwner, sizeQualifier,
                                        lunCapacity, partitionLocation, eSize, useThisPart };
						}

						result = rgObj.executeMethod("BindRAID0LUN", paramList, null);
						break;
					}

					case RaidType.DISK:
					{
						if(atLeast67OrFuture){
							paramList = new INaviActualParameter[] {  lUNnumtoUse, readCacheEnabled, writeCacheEnabled,
											autoAssignEnabled, bindSPDefaultOwner,
											sizeQualifier, lunCapacity,
											partitionLocation, eSize, useThisPart, isNoInitVerify, luName };
						}
						else if(atLeast65OrFuture){
							paramList = new INaviActualParameter[] {  lUNnumtoUse, readCacheEnabled, writeCacheEnabled,
                                                     autoAssignEnabled, bindSPDefaultOwner,
                                                     sizeQualifier, lunCapacity,
                                                     partitionLocation, eSize, useThisPart, isNoInitVerify };
						}
						else
						{
							paramList = new INaviActualParameter[] {  lUNnumtoUse, readCacheEnabled, writeCacheEnabled,
                                                     autoAssignEnabled, bindSPDefaultOwner,
                                                     sizeQualifier, lunCapacity,
                                                     partitionLocation, eSize, useThisPart };
						}

						result = rgObj.executeMethod("BindDiskLUN", paramList, null);
						break;
					}

					case RaidType.RAID6:
					{
						// RAID6 has one parameter list with no element size and no version split.
						paramList = new INaviActualParameter[] { lUNnumtoUse, percentRebuildVal, percentVerifyVal,
									readCacheEnabled, writeCacheEnabled, autoAssignEnabled,
									bindSPDefaultOwner, sizeQualifier,
									lunCapacity, partitionLocation, useThisPart,
									bindAlignOffset, isNoInitVerify, luName };
                        result = rgObj.executeMethod("BindRAID6LUN", paramList, null);
						break;
					}

					case RaidType.RAIDHI5:
					{
						if(atLeast67OrFuture){
							paramList = new INaviActualParameter[] {lUNnumtoUse, percentRebuildVal, percentVerifyVal,
							readCacheEnabled, writeCacheEnabled, autoAssignEnabled,
							bindSPDefaultOwner, sizeQualifier,
							lunCapacity, partitionLocation, eSize, useThisPart,
							bindAlignOffset, isNoInitVerify, luName };
						}else if(atLeast65OrFuture){
							paramList = new INaviActualParameter[] {lUNnumtoUse, percentRebuildVal, percentVerifyVal,
								   	readCacheEnabled, writeCacheEnabled, autoAssignEnabled,
								   	bindSPDefaultOwner, sizeQualifier,
									lunCapacity, partitionLocation, eSize, useThisPart,
									bindAlignOffset, isNoInitVerify };
						}else{
							paramList = new INaviActualParameter[] {lUNnumtoUse, percentRebuildVal, percentVerifyVal,
								   	readCacheEnabled, writeCacheEnabled, autoAssignEnabled,
								   	bindSPDefaultOwner, sizeQualifier,
									lunCapacity, partitionLocation, eSize, useThisPart,
									bindAlignOffset};
						}
						
                        result = rgObj.executeMethod("BindRAIDHi5LUN", paramList, null);
						break;
					}

					case RaidType.RAID3:
					{
						if(atLeast67OrFuture){
							paramList = new INaviActualParameter[] { lUNnumtoUse, percentRebuildVal, percentVerifyVal,
                                                     readCacheEnabled, writeCacheEnabled, autoAssignEnabled,
                                                     bindSPDefaultOwner, nMinusOneGoEnabled,
                                                     sizeQualifier, lunCapacity,
                                                     partitionLocation, eSize, useThisPart,
                                                     bindAlignOffset, isNoInitVerify, luName };
						}
						else if(atLeast65OrFuture){
							paramList =  new INaviActualParameter[] { lUNnumtoUse, percentRebuildVal, percentVerifyVal,
                                                     readCacheEnabled, writeCacheEnabled, autoAssignEnabled,
                                                     bindSPDefaultOwner, nMinusOneGoEnabled,
                                                     sizeQualifier, lunCapacity,
                                                     partitionLocation, eSize, useThisPart,
                                                     bindAlignOffset, isNoInitVerify };
						}
						else{
							paramList =  new INaviActualParameter[] { lUNnumtoUse, percentRebuildVal, percentVerifyVal,
                                                     readCacheEnabled, writeCacheEnabled, autoAssignEnabled,
                                                     bindSPDefaultOwner, nMinusOneGoEnabled,
                                                     sizeQualifier, lunCapacity,
                                                     partitionLocation, eSize, useThisPart,
                                                     bindAlignOffset};
						}
						
						result = rgObj.executeMethod("BindRAID3LUN", paramList, null);
						break;
					}

					case RaidType.HOTSPARE:
					{
						// Hot spare binds send only the LUN number and owner, plus the
						// no-init-verify flag and the name on newer versions.
						Param sPOwner = new Param("SPOwner", spOwner);
						if(atLeast67OrFuture){
							paramList = new INaviActualParameter[] { lUNnumtoUse, sPOwner, isNoInitVerify, luName };
						} 
						else if(atLeast65OrFuture){
							paramList = new INaviActualParameter[] { lUNnumtoUse, sPOwner, isNoInitVerify };
						}
						else
						{
							paramList = new INaviActualParameter[] { lUNnumtoUse, sPOwner };
						}

						result = rgObj.executeMethod("BindHotSpareLUN", paramList, null);
						break;
					}

					case RaidType.RAID1_0:
					{
						if(atLeast67OrFuture){
							paramList = new INaviActualParameter[] { lUNnumtoUse, percentRebuildVal, percentVerifyVal,
										readCacheEnabled, writeCacheEnabled, autoAssignEnabled,
										bindSPDefaultOwner, sizeQualifier,
										lunCapacity, partitionLocation, eSize, useThisPart,
										bindAlignOffset, isNoInitVerify, luName };
						}
						else if(atLeast65OrFuture){
							paramList = new INaviActualParameter[] { lUNnumtoUse, percentRebuildVal, percentVerifyVal,
                        			readCacheEnabled, writeCacheEnabled, autoAssignEnabled,
                        			bindSPDefaultOwner, sizeQualifier,
                        			lunCapacity, partitionLocation, eSize, useThisPart,
                        			bindAlignOffset, isNoInitVerify };
						}
						else
						{
							paramList = new INaviActualParameter[] { lUNnumtoUse, percentRebuildVal, percentVerifyVal,
                        			readCacheEnabled, writeCacheEnabled, autoAssignEnabled,
                        			bindSPDefaultOwner, sizeQualifier,
                        			lunCapacity, partitionLocation, eSize, useThisPart };
						}

						result = rgObj.executeMethod("BindRAID1_0LUN", paramList, null);
						break;
					}

					// Any other raid type sends nothing and returns null.
					default:
						break;
				}
            }
        } catch (Exception e) {
            // A failed call returns null; the failure is logged only at debug level.
            JNfxLog.DEBUG("Error occurred in BindLun","BindUtility");
        }
        return result;
    }

       /**
        * BindSCSILUN: To bind a SCSI LUN at the System level.
        */
       public static INaviValue BindSCSILun(INaviObject system, int lunType, int lunNum,
                           Vector diskList, long numSectors, int defOwner,
                           int percentRebuild, int percentVerify, boolean readCache,
                           boolean writeCache, boolean autoAssign,
                           boolean minimalLatencyEnabled, int stripeSize ,
                           boolean isNoInitverify) 
       {
           INaviValue result = null;
           // Both arrays are sized from diskList, so a null entry leaves a null slot in each
           // array.
           INaviObject[] disks = new INaviObject[diskList.size()];
           Value[] value = new Value[diskList.size()];
           INaviActualParameter[] paramList = null;

    try {
        // disks.
        for (int i = 0; i < diskList.size(); i++) {
          INaviObject givenDiskObj = (INaviObject) diskList.get(i);
          if (givenDiskObj != null) {
              disks[i] = givenDiskObj;
              value[i] = new Value(givenDiskObj.getInstanceName());
          }
       }
        
         // The disks travel as an array of instance names.
         Param diskArr = new Param("DiskList", value, "array");
         Param LunNumber = new Param("LunNumber", lunNum);
         Param readCacheEnabled = new Param("ReadCacheEnabled", readCache);
         Param writeCacheEnabled = new Param("WriteCacheEnabled", writeCache);
         Param autoAssignEnabled = new Param("AutoAssignEnabled", autoAssign);
         Param minimalLatencyParm = new Param("MinimalLatency", minimalLatencyEnabled);
         Param defaultOwner = new Param("SPDefaultOwner", defOwner);
         // The StripeCount parameter carries numSectors.
         Param stripeCount = new Param("StripeCount", numSectors, true);
         Param elementSize = new Param("elementSize", stripeSize);
         Param rebuildRate = new Param("RebuildTimeInHours", percentRebuild);
         Param verifyRate = new Param("VerifyTimeinHours", percentVerify);
         Param nMinusOneGo = new Param("IsNMinusOneGoEnabled", false);
         Param bindAlignOffset = new Param("BindAlignOffset", 0) ;
         Param noInitVerify = new Param("isNoInitVerify", isNoInitverify);
                 
         Param ndbPassword = new Param("ndbPassword", 0);

            // for RAID1 two disks are expected
          switch (lunType) {
            case 1: /* RAID 5 */ {
                  paramList = new INaviActualParameter[] { diskArr, LunNumber,
                                       rebuildRate, verifyRate,
                                       elementSize, readCacheEnabled, writeCacheEnabled,
                                       autoAssignEnabled,
                                       defaultOwner, stripeCount, bindAlignOffset,
                                       ndbPassword, noInitVerify };
                  result = system.executeMethod("BindRAID5LUN", paramList, null);
                  break;
                }
            case 2: /* DISK */
            {
              // DISK binds use only the first disk; an empty list throws, the exception is caught
              // and null is returned.
              Param disk = new Param("Disk", disks[0].getInstanceName());
                  paramList = new INaviActualParameter[] { disk, LunNumber,
                                         readCacheEnabled, writeCacheEnabled, autoAssignEnabled,
                                         defaultOwner, stripeCount, elementSize,
                                         ndbPassword, noInitVerify };
                  result = system.executeMethod("BindDiskLUN", paramList, null);
                  break;
                }
            
            case 3: /* RAID 1 */ {
                  // RAID1 needs at least two disks, the first as primary half and the second as
                  // secondary half; fewer disks lead to a caught exception and a null result.
                  Param primaryDrive = new Param("PrimaryHalf", disks[0].getInstanceName());  
                  Param secondaryDrive = new Param("SecondaryHalf",disks[1].getInstanceName());  
                  paramList = new INaviActualParameter[] { primaryDrive, secondaryDrive,
                                           LunNumber, rebuildRate, verifyRate, readCacheEnabled,
                                           writeCacheEnabled, autoAssignEnabled,
                                           defaultOwner, stripeCount, elementSize,
                                           ndbPassword, noInitVerify };
                  result = system.executeMethod("BindRAID1LUN", paramList, null);
                  break;
                }                            

            case 4: /* RAID 0 */ {
                  paramList = new INaviActualParameter[] { diskArr, LunNumber, elementSize,
                                       readCacheEnabled, writeCacheEnabled, autoAssignEnabled,
                                       defaultOwner, stripeCount,
                                       ndbPassword, bindAlignOffset, noInitVerify };
                  result = system.executeMethod("BindRAID0LUN", paramList, null);
                  break;
                }            
            case 5: /* RAID 3 */ {
                  // RAID3 always sends read cache and write cache off, verify time 0 and element
                  // size 1, whatever the caller passed.
                  Param raid3ReadCache = new Param("ReadCacheEnabled", false);
                  Param raid3WriteCache = new Param("WriteCacheEnabled", false);
                  Param raid3Verify = new Param("VerifyTimeinHours", 0);
                  Param raid3ElementSize = new Param("elementSize", 1); 
                  paramList = new INaviActualParameter[] { diskArr, LunNumber, rebuildRate,
                                       raid3Verify, raid3ReadCache, raid3WriteCache, autoAssignEnabled,
                                       defaultOwner, nMinusOneGo, stripeCount, bindAlignOffset, raid3ElementSize,
                                       ndbPassword, noInitVerify};
                  result = system.executeMethod("BindRAID3LUN", paramList, null);                                    
                  break;
                }                        
            case 6: /* HOT SPARE */
            {
              Param disk = new Param("Disk", disks[0].getInstanceName());
              // The hot spare owner is always sent as 1, the LunOwner.SPA code, and defOwner is
              // not used for it.
              Param hSPOwner = new Param("SPOwner", 1);
              paramList = new INaviActualParameter[] { disk, LunNumber, hSPOwner, ndbPassword, noInitVerify};
              result = system.executeMethod("BindHotSpareLUN", paramList, null);
              break;
            }
            case 7: /* RAID 1_0 */
            {
              paramList = new INaviActualParameter[] { diskArr, LunNumber, rebuildRate, verifyRate,
                                       elementSize, readCacheEnabled, writeCacheEnabled,
                                       autoAssignEnabled,
                                       defaultOwner, stripeCount, ndbPassword,
                                       bindAlignOffset, noInitVerify};
              result = system.executeMethod("BindRAID1_0LUN", paramList, null);
              break;
            }
            case 8: /* RAID 5HI */ {
              paramList = new INaviActualParameter[] { diskArr, LunNumber,
                                       rebuildRate, verifyRate,
                                       elementSize, readCacheEnabled, writeCacheEnabled,
                                       autoAssignEnabled,
                                       defaultOwner, stripeCount, bindAlignOffset,
                                       ndbPassword, noInitVerify };
              result = system.executeMethod("BindRAIDHi5LUN", paramList, null);
              break;
            }
            default:
              break;
        }
       } catch (Exception e) {
         System.out.println("BindUtility: Error occurred in BindSCSILUN");
       }
       return result;
    }
    
    private static INaviValue _getValueByName(INaviObject obj, String name){
        // obj must not be null, because this call throws NullPointerException to the caller; a
        // missing property returns null.
        INaviProperty prop = obj.getPropertyByName(name);
        if(prop != null){
            return prop.getValue();
        }
        return null;
    }

    /**
     * Sorts the items in a combo box
     * @param combo
     */
    private static void _sortComboBox(JComboBox combo) {

      // sortedSet will automatically sort our given combo box values.
      SortedSet sortedSet = new TreeSet();          
      int items;
      for(items = 0; items < combo.getItemCount(); items++) {
        sortedSet.add(combo.getItemAt(items));
      }
      
      // add the sorted items to the combo box
      MutableComboBoxModel comboBoxModel = (MutableComboBoxModel)combo.getModel();
      for(int i = 0; i < items; i++) {
        comboBoxModel.insertElementAt(sortedSet.toArray()[i], i);
        comboBoxModel.removeElementAt(i+1);//remove the original unsorted value
      }
      
      combo.setModel(comboBoxModel);      
    }
    
    /**
     * Sorts the items in a vector.
     * <p><p><b>Note:</b>
     * If the vector contains a combination of alphanumeric values this won't
     * produce the desired result. I.e: A 100 B A1 B1
     * 
     * @param values
     * @return sorted vector
     */
    private static Vector sortNumericalVector(Vector values) {
        
      // Sorts copies, so for example "10", "9", "2" become "2", "9", "10", instead of the string
      // order "10", "2", "9".
      Object[] items = values.toArray();
      // Ordered by integer value, so the elements must be decimal integer strings. A new Vector is
      // returned, and values keeps its order.
      Arrays.sort(items, new Comparator() {
          public int compare(Object a, Object b) {
              int x = Integer.parseInt(a.toString());
              int y = Integer.parseInt(b.toString());
              // Compares directly instead of subtracting, so very large or very negative ids
              // cannot overflow the result.
              return (x < y) ? -1 : ((x == y) ? 0 : 1);
          }
      });
      
      Vector sortedValues = new Vector();
      for(int i = 0; i < items.length; i++) {
        sortedValues.add(items[i]);
      }      
      
      return sortedValues;
    }
    
    /**
     * Method to check if the given raid type is supported on the given subsystem.
     * saves the calling functions from switching for the subsystem type.
     */
    public static boolean IsRaidTypeSupportedForSubsystem(INaviObject system, int raidType){
          boolean retVal = false;
          // Builds a new subsystem wrapper on each call. There is no catch here, so failures reach
          // the caller; in GetRaidTypes they end that method's list building.
          JEV_SPSubsystem spSubSys = JEV_SPSubsystemFactory.Create(system);
          retVal = spSubSys.IsRaidTypeSupported(raidType);
          return retVal;
    }
    
    private static boolean _hasMaxHotSpares(INaviObject system, int numHotSpares) {
      // Only Piranha subsystems have a hot spare limit; on all others this returns false.
      if (SubsystemInfo.isPiranhaSubsys(system) && (numHotSpares >= MAX_HOT_SPARES_FOR_PIRANHA)) {
        return true;
      }
      
      return false;
    }
    
    /**
     * Counts the number of hot spares there is on the subsystem.
     */
    private static int _getNumHotSpares(INaviObject[] rgInfoList) {
      int numHotSpares = 0;
      
      try {
        if(rgInfoList != null && (rgInfoList.length > 0)) {
          for (int i = 0; i < rgInfoList.length; i++) {
            // Counts groups whose RAIDType equals 0x20, the hot spare mask value. On failure it
            // returns the count reached so far.
            if (rgInfoList[i].getPropertyByName("RAIDType").getValue().getAsInt()
                == RAID_TYPE_BITMAP_HOT_SPARE) {
                numHotSpares++;
            }
          }
        }
      }
      catch(Exception e) {
        JNfxLog.DEBUG("Exception occured: " + e.getMessage(), "BindUtility::_getNumHotSpares()");
      }
      
      return numHotSpares;
    }
    
    private static void _populateMinNumOfDisksForRaidTypeArray(JEV_SPSubsystem spSubSys) {
      // The guard keeps index 11, RAID6, inside the array.
      if(_minNumDisksForRaidType.length < 12) {
        return;
        
      }
      
      // this just sets the min num disks option and does not validate that
      // the RaidType is possible with the number of disks
      //
      if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(
          spSubSys.getNaviObject(), "6.24.0")) {

        JEV_RAIDGroupFeature rgFeature = spSubSys.getRaidGroupFeature();

        try {
          // From CIMOM 6.24.0, codes 1 to 7 take the subsystem's minimums. RAIDHI5 (8) and the
          // Long.MAX_VALUE entries keep their values.
          for (long raidType = 1; raidType < 8; ++raidType) {
            _minNumDisksForRaidType[(int) raidType] = rgFeature.GetRGMinNumberOfDisks(raidType);
          }
          
          // RAID6 takes the subsystem's minimum only from 6.26.0; before that it is 4.
          if(JNfxVersionManager.getInstance().IsCimomAtLeastVersion(spSubSys.getNaviObject(), 
              "6.26.0")) {
            _minNumDisksForRaidType[RaidType.RAID6] = rgFeature.GetRGMinNumberOfDisks(RaidType.RAID6);
          }
          else { /* default RAID 6 minimum */
            _minNumDisksForRaidType[RaidType.RAID6] = 4L; 
          }
        }
        catch (Exception e) {
          // A failure part way leaves the earlier entries updated and the later ones as before.
          JNfxLog.DEBUG("Exception occured: " + e.getMessage(), 
              "BindUtility::_populateMinNumOfDisksForRaidTypeArray");
        }
      } else {
        
        // Older CIMOMs reset each entry to the same defaults the array starts with.
        _minNumDisksForRaidType[RaidType.RAID5] = 3L;
        _minNumDisksForRaidType[RaidType.DISK] = 1L;
        _minNumDisksForRaidType[RaidType.RAID1] = 2L;
        _minNumDisksForRaidType[RaidType.RAID0] = 3L;
        _minNumDisksForRaidType[RaidType.RAID3] = 5L;
        _minNumDisksForRaidType[RaidType.HOTSPARE] = 1L;
        _minNumDisksForRaidType[RaidType.RAID1_0] = 2L;
        _minNumDisksForRaidType[RaidType.RAID6] = 4L;
      }
      
      return;
    }
       
      /**
       * Returns true if the RAID group contains SAS or SATA2 drives.
       */
      private static boolean isSASORSATA2DriveType(INaviObject rg){
          boolean retVal = false;
          if(null!=rg){
              // Returns true when the group's drive type list contains code 5 or code 2; a null
              // group or an empty list gives false.
              long[] legalDriveTypes = DiskUtils.getDriveTypes(rg);
              if(legalDriveTypes != null && legalDriveTypes.length > 0){
            	  retVal = (DiskUtils.containsDriveType(legalDriveTypes, 5L) 
            			  || DiskUtils.containsDriveType(legalDriveTypes, 2L)) ? true : false;
              }
          }
          return retVal;
      }

	/* Returns the actual supported LUN size reported by the pool for the given key */
	public static long getActualSupportedLUNSize(JNaviProvision_ThinPool thinPoolObj, int reqActualSupportedLUNSizeKey)
	{
		long actualSupportedLUNSize = 0;
		long [] actualSupportedLunSize = new long [1];
		try {
			// The pool fills a one-element output array. The result is 0 when the call fails,
			// reports -1 or throws, and otherwise it is the reported size.
			if (thinPoolObj.GetPoolProperties(reqActualSupportedLUNSizeKey, actualSupportedLunSize).success()
					&& actualSupportedLunSize != null && actualSupportedLunSize.length > 0 
					&& actualSupportedLunSize[0] != -1) 
			{
				actualSupportedLUNSize = actualSupportedLunSize[0];
			}
		} catch (Exception ex) {
			FxCoreLogManager.getCoreLogger("BindUtility").error(
					"Exception occurred:" + ex.getMessage() + " "
							+ "Exception was thrown in BindUtility:getActualSupportedLUNSize.");
		}
		return actualSupportedLUNSize;
	}

      /**
       * 
       * Element Size for Raid Groups
       */
      public static class ElementSize {
      	public static final int ONE = 1;
      	public static final int TWO = 2;
      	public static final int FOUR = 4;
      	public static final int EIGHT = 8;
      	public static final int SIXTEEN = 16;
      	public static final int THIRTYTWO = 32;
      	public static final int SIXTYFOUR = 64;
      	public static final int ONETWENTYEIGHT = 128;
      	public static final int TWOFIFTYSIX = 256;
      	public static final int ONETHOUSANDTWENTYFOUR = 1024;
      }
      
      /**
       * 
       * LUN Size units 
       */
      public static class LUNSizeUnits
      {
         /**
          * These codes are the sizeUnit values tested by the switches in GetLunSizes and
          * GetPoolLunSizes and passed to JNfxConversions.convertUnits.
          */
         public static final int HOT_SPARE = -1;
         public static final int MB = 1;
         public static final int GB = 2;
         public static final int TB = 4;
         public static final int STRIPE_COUNT = 0;
         public static final int BLOCK_COUNT = 3;
       }

      /**
       * 
       * Owner of the LUN that is being created
       */
      public static class LunOwner
      {
         public static final int HOT_SPARE = -1;
         /**
          * Owner codes are matched against each SP's DeviceSuffix in GetNumberOfLunsForSP and
          * GetSP; GetDefaultOwnerForAuto returns SPA or SPB, never AUTO.
          */
         public static final int SPA = 1;
         public static final int SPB = 2;
         public static final int AUTO = 3;
       }
      
      /**
       * 
       * Priority of the rebuilding values
       */
      public static class Priority
      {
         /**
          * These are the values GetPriority returns for the matching labels.
          */
         public static final int ASAP = 0;
         public static final int HIGH = 6;
         public static final int MEDIUM = 12;
         public static final int LOW = 18;
       }
      
      /**
       * 
       * Raid Type for Raid Groups
       */
      public static class RaidType
      {
         /**
          * These codes index NumberDisksK10AndBefore and _minNumDisksForRaidType and are sent as
          * raidType to the backend, so changing a value changes all three uses.
          */
         public static final int Error = 10;
         public static final int RAID5 = 1;
         public static final int DISK = 2;
         public static final int RAID1 = 3;
         public static final int RAID0 = 4;
         public static final int RAID3 = 5;
         public static final int HOTSPARE = 6;
         public static final int RAID1_0 = 7;
         public static final int RAIDHI5 = 8;
         /**
          * RAID6 is 11, not 9, and its LegalRAIDTypes mask is 0x0100.
          */
         public static final int RAID6 = 11;
         public static final int MIXED = 12;
       }
}
