package cap.wizard.ConversionReadinessCheck;

import com.emc.clariion.capdata.CapDisk;
import com.emc.clariion.capdata.CapLun;
import com.emc.clariion.capdata.CapMetaLun;
import com.emc.clariion.capdata.CapRaidGroup;
import com.emc.clariion.config.CAP_Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

/**
 * This class is another util class for conversion readiness check. It implements
 * some detail operations of getting to know some specific information.
 */
public class CRCGeneralUtil implements IConversionReadinessCheck{
	/**
	 * System drives are bus 0, enclosure 0, slots 0 through 4; see isSystemDrive.
	 */
	public static final int SYSTEM_DISK_COUNT             = 5;

	// marker for a value that has not been determined
	public static final int INVALID_VALUE_ = Integer.MIN_VALUE + 1;

	/**
	 * 2048 blocks per megabyte, which means 512-byte blocks (1048576 / 2048 = 512).
	 */
	public static final long  BLOCK_TO_MEGA                  = 2 * 1024L;  // conversion between megabyte and block

	// CRC check types
	public static final int PSEA_CHECK                       = 0x01;  // privatespace bit in PSEA
	public static final int ZERO_MARK_CHECK                  = 0x02;  // zero marker check
	public static final int LDPL_CHECK                       = 0x04;  // LDPL bit in PSEA
	public static final int CX3_20f_CX3_40f_PORT_CHECK       = 0x08;  // CX3_20f-CX3_40 iSCSI Number of Ports Check
	public static final int CX700_CX3_40F_LIMIT_CHECK        = 0x10;  // CX700-CX3_40F Limits Check
	public static final int FC_SYSTEM_DRIVE_TYPE_CHECK       = 0x20;  // CX3_20f-CX3_40 iSCSI System Drive Type check
	public static final int START_REV_CHECK                  = 0x40;  // Start array revision number check
	public static final int CX4_CLONE_CPL_CHECK              = 0x80;  // Clone CPL check
	public static final int CX4_CLONE_STATE_CHECK            = 0X100; // Clone Status check
	public static final int CX4_SYSTEM_DRIVE_SIZE_CHECK      = 0X200; // CX3 to CX4 System Drive Size check

	
	/**
	 * Get the PSEA offsets for the specified raid type and disk count. 
	 * 
	 * @param diskCount disk count belongs to the raid type
	 * @param raidType the string type for the raid
	 * @param convType convesion type
	 * @return PSEA offset long value 
	 */
	public static long getPSEAOffset(int diskCount, String raidType, int convType) {
		// -255 is the error result of this method and getDiskCountByLun.
		if(diskCount <= 0) {
			CRCLogUtil.CRCLog("Invalid disk count in RAID group: " + diskCount);
			return -255L;
		}

		// A convType other than 4, 5 or 6 gives an offset of 0, so every known RAID type then
		// returns 0.
		long pseaOffset = _getPSEAOffset(convType);
		// The multiplier is the number of data disks. For example, r5 on 5 disks gives offset*4,
		// r6 on 6 disks gives offset*4, and r1_0 on 4 disks gives offset*2. Multiplying before
		// dividing means 3 disks under r1 give offset*3/2, truncated. This method expects short
		// names such as "r5", not the "RAID5" form.
		if(raidType.equalsIgnoreCase("r0") || raidType.equalsIgnoreCase("disk"))
		    return pseaOffset * diskCount;
		else if(raidType.equalsIgnoreCase("r5") || raidType.equalsIgnoreCase("r3"))
		    return pseaOffset * (diskCount - 1);
		else if(raidType.equalsIgnoreCase("r6"))
		    return pseaOffset * (diskCount - 2);
		else if(raidType.equalsIgnoreCase("r1") || raidType.equalsIgnoreCase("r1_0"))
		    return pseaOffset*diskCount/2L;
		else if(raidType.equalsIgnoreCase("hot_spare")) {// hot spare
			CRCLogUtil.CRCLog("Invalid RAID type - Hot Spare in conversion lun check");
			return -255L;
		} else if(raidType.equalsIgnoreCase("Unbound")) {
			CRCLogUtil.CRCLog("Unbound RAID group in conversion lun check");
			return -255L;
		} else {
			CRCLogUtil.CRCLog("Unknown RAID type " + raidType);
			return -255L;
		}
	}

	/**
	 * Calculates the PSEA offset for a given type of conversion
	 * 
	 * @param convType
	 * @return the calculated PSEA offset
	 */
	private static long _getPSEAOffset(int convType) {
		long pseaOffset = 0L;
		switch(convType) {
			case 4:
				pseaOffset = CAP_Settings.getHammerUserSpaceStart()-CAP_Settings.getNTFinishUserSpaceStart();
				break;
			case 5:
				pseaOffset = CAP_Settings.getFleetUserSpaceStart()-CAP_Settings.getNTFinishUserSpaceStart();
				break;
			case 6:
				pseaOffset = CAP_Settings.getFleetUserSpaceStart()-CAP_Settings.getHammerUserSpaceStart();
				break;
			default:
				break;
		}

		return pseaOffset;
	}

	/**
	 * check if a raid group is in raidGroupWrapper list
	 * 
	 * @param rgWrapperList raid group wrapper list 
	 * @param raidGroupID
	 * @return true if the raid group exists in the list, otherwise false
	 */
	public static boolean isRGInRGWrapperList(ArrayList rgWrapperList,
	                                          String raidGroupID) {
		raidGroupWrapper rgWrapper;
		for(int i=0; i < rgWrapperList.size(); i++) {
			rgWrapper = (raidGroupWrapper)rgWrapperList.get(i);
			if(rgWrapper.getRaidGroupID().equalsIgnoreCase(raidGroupID))
				return true;
		}

		return false;
	}

	/**
	 * sort a lun list
	 * 
	 * @param lunList the lun list which needs to be sorted
	 * @return a sorted lun list
	 */
	public static ArrayList sortLunList(ArrayList lunList) {
		ArrayList sortedLunList =
			sortArrayListByAttr(lunList, new Comparator() {
			public int compare(Object o1, Object o2) {
				// compareTo on the boxed values avoids the int overflow that subtracting the
				// indexes could hit.
				Integer o1_int = new Integer(((CapLun) o1).getIndex());
				Integer o2_int = new Integer(((CapLun) o2).getIndex());

				return o1_int.compareTo(o2_int);
			}
		}                          );

		return sortedLunList;
	}

	/**
	 * sort a ArrayList by a specific attribute
	 * 
	 * @param origArrayList the original ArrayList
	 * @param sortComparator the comparator for the sorting
	 * @return a sorted ArrayList
	 */
	public static ArrayList sortArrayListByAttr(ArrayList origArrayList,
	                                            Comparator sortComparator) {
		ArrayList sortedArrayList = new ArrayList();
		// The sort works on an array copy, so the caller's list keeps its order. Arrays.sort on
		// objects is stable, so equal keys keep their original order.
		Object[] sortObjs = origArrayList.toArray();
		Arrays.sort(sortObjs, sortComparator);
		for(int i=0; i < sortObjs.length; i++)
			sortedArrayList.add(sortObjs[i]);

		return sortedArrayList;
	}

	/**
	 * sort a Vector by a specific attribute
	 * 
	 * @param origVector the original Vector
	 * @param sortComparator the comparator for the sorting
	 * @return a sorted Vector
	 */
	public static Vector sortVectorByAttr(Vector origVector,
	                                      Comparator sortComparator) {
		Vector sortedVector = new Vector();
		Object[] sortObjs = origVector.toArray();
		Arrays.sort(sortObjs, sortComparator);
		for(int i=0; i < sortObjs.length; i++)
			sortedVector.add(sortObjs[i]);

		return sortedVector;
	}

	/**
	 * sort a metalun list
	 * 
	 * @param metalunList the metalun list which needs to be sorted
	 * @return a sorted metalun list
	 */
	public static ArrayList sortMetalunList(ArrayList metalunList) {
		ArrayList sortedMetalunList =
			sortArrayListByAttr(metalunList, new Comparator() {
			public int compare(Object o1, Object o2) {
				Integer o1_int = new Integer(((CapMetaLun) o1).getNumber());
				Integer o2_int = new Integer(((CapMetaLun) o2).getNumber());

				return o1_int.compareTo(o2_int);
			}
		}                          );

		return sortedMetalunList;
	}

	/**
	 * Get the count of the disks which form the lun
	 * 
	 * @param raidGroups  a raid group list
	 * @param lun  a specific lun
	 * @return the count of disks, or -255 if it cannot be determined
	 */
	public static int getDiskCountByLun(ArrayList raidGroups, CapLun lun) {
		int rgIndex = lun.getRaidGroup();
		raidGroupWrapper rgWrapper;
		int rgIndexFromWrapper = INVALID_VALUE_;
		CapRaidGroup rg;
		for (int i=0; i < raidGroups.size(); i++) {
			rgWrapper = (raidGroupWrapper)raidGroups.get(i);
			rgIndexFromWrapper = INVALID_VALUE_;
			try {
				// A wrapper ID that is not numeric ends the whole lookup with -255, even if a
				// later wrapper would have matched.
				rgIndexFromWrapper = Integer.parseInt(rgWrapper.getRaidGroupID());
			} catch (Exception e) {
				String _hcrcInternalErrorString =
					"HCRCUtil._getDiskCountByLun() parse integer from string error " +
					e.toString();

				CRCLogUtil.CRCLog(_hcrcInternalErrorString);
				return -255;
			}

			if(rgIndex == rgIndexFromWrapper) {
				rg = rgWrapper.getCapRaidGroup();
				return rg.getDiskslist().size();
			}
		}

		CRCLogUtil.CRCLog("HCRCUtil._getDiskCountByLun() can not find disk count for lun" +
		                          lun.getName());
		return -255;
	}

	/**
	 * Get the size which should be consumed in the disk for the lun
	 * 
	 * @param rgType the raid group type
	 * @param diskCount the count of disks which form the lun
	 * @param capacity the capacity of the lun
	 * @return the consumed size
	 */
	public static long getSizeInDiskByRAIDTypeAndDiskCount(String rgType,
	                                                       int diskCount,
	                                                       long capacity) {
		// This method expects the names returned by getConsistentRaidType ("Disk" matches "disk"
		// because the compare ignores case). Unknown types give 0. For example, RAID5 with 5 disks
		// and capacity 400 gives 400*5/4 = 500, RAID6 with 6 disks gives 400*6/4 = 600, and RAID5
		// with 4 disks and capacity 100 gives 400/3 = 133, truncated. diskCount must be above 1
		// for RAID5 and RAID3 and above 2 for RAID6, or the long division throws
		// ArithmeticException.
		long size = 0L;
		if(rgType.equalsIgnoreCase("RAID0") || rgType.equalsIgnoreCase("disk"))
		    size = capacity;
		else if(rgType.equalsIgnoreCase("RAID5") || rgType.equalsIgnoreCase("RAID3"))
		    size = capacity * diskCount / (diskCount - 1);
		else if(rgType.equalsIgnoreCase("RAID6"))
		    size = capacity * diskCount / (diskCount - 2);
		else if(rgType.equalsIgnoreCase("RAID1") || rgType.equalsIgnoreCase("RAID1_0"))
		    size = capacity * 2;


		return size;
	}

	/**
	 * get a consistent RAID type string by change a existing RAID type string
	 * 
	 * @param name the RAID type string
	 * @return a consistent RAID type string
	 */
	public static String getConsistentRaidType(String name) {
		// The match ignores case. A null name throws NullPointerException, and unmatched names
		// return "Unknown" rather than failing.
		if (name.equalsIgnoreCase("r5") || name.equalsIgnoreCase("raid5"))
			return "RAID5";
		else if (name.equalsIgnoreCase("r6") || name.equalsIgnoreCase("raid6"))
			return "RAID6";
		else if (name.equalsIgnoreCase("r0") || name.equalsIgnoreCase("raid0"))
			return "RAID0";
		else if (name.equalsIgnoreCase("r1") || name.equalsIgnoreCase("raid1"))
			return "RAID1";
		else if (name.equalsIgnoreCase("r1_0") ||
		         name.equalsIgnoreCase("raid1/0") ||
		         name.equalsIgnoreCase("raid1_0"))
			return "RAID1_0";
		else if (name.equalsIgnoreCase("r3") || name.equalsIgnoreCase("raid3"))
			return "RAID3";
		else if (name.equalsIgnoreCase("disk") || name.equalsIgnoreCase("id"))
			return "Disk";
		else if (name.equalsIgnoreCase("hot_spare") ||
		         name.equalsIgnoreCase("hot spare"))
			return "Hot Spare";
		else if (name.equalsIgnoreCase("Unbound"))
			return "Unbound";
		else
			return "Unknown";
	}

	/**
	 * get total capacity string for a metalun
	 * 
	 * @param uMode unit mode, "block" or "megabytes"
	 * @param metalun a metalun
	 * @return the metalun total capacity string
	 */
	public static String getMetaLunTotalCapacity(String uMode, CapMetaLun metalun) {
		// The total capacity must be "blocks/megabytes". Without a "/", asking for megabytes
		// throws ArrayIndexOutOfBoundsException, and any other uMode returns null.
		String[] capacity = metalun.getTotalCapacity().split("/");
		String unitCap = null;

		if(uMode.equalsIgnoreCase("block"))
			unitCap = capacity[0];
		else if(uMode.equalsIgnoreCase("megabytes"))
			unitCap = capacity[1];

		return unitCap;
	}
	
	/**
	 * 
     * check whether the disk is system disk or not
	 * @param disk disk 
     * 
     * @return true if this disk is system disk or
     * return false if this disk is not system disk 
     * 
     */
    public static boolean isSystemDrive(CapDisk disk) {
            
            // For example, bus 0, enclosure 0, slot 4 is a system drive, and slot 5 is not.
            if((0 == disk.getBus() && 0 == disk.getEnclosure()) &&
                disk.getSlot() < SYSTEM_DISK_COUNT) {
                    
                return true;
            }
        
            return false;
    }
}
