/*
 * Builds display names for RAID groups and storage pools, and asks the replica rule engine which
 * RAID groups can hold image or clone LUNs for a set of source LUs. The four ...ForLUs methods
 * follow one path. They read properties from each JEV_LU in the list and join them into
 * comma-separated strings whose positions line up across lists. They pass those strings to a
 * ReplicaRuleHelper run method that fills a fresh RuleResultInfo, then turn result codes -1 and -2
 * into null. The image methods send capacity-related lists, and the clone methods send only LU
 * numbers.
 */
package com.emc.navisphere.gui.plugins.managerwizards;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.RuleResultInfo;
import com.emc.navisphere.gui.wrappers.JEV_DLU;
import com.emc.navisphere.gui.wrappers.JEV_DLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_LUNFactory;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_ThinLU;
import com.emc.navisphere.gui.wrappers.JEV_ThinLUFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;

public class RAIDConfigHelper
{
  //-------------------------------------------------------------------------------------*
  public final static String RAID_GROUP = "RAID Group "; // non-localized
  /**
   * Prefix that marks a thin pool entry. It ends in two spaces, so an input must match exactly,
   * e.g. "Thin Pool  7", to be looked up by pool ID.
   */
  public final static String THIN_POOL = "Thin Pool  "; // non-localized
  
  //-------------------------------------------------------------------------------------*
  private static JNfxResourceManager _rscMgr = 
    new JNfxResourceManager("ManagerWizardSelectRAIDGroup");
  
  //-------------------------------------------------------------------------------------*
  public static String computeRAIDGroupName(long rgNumber)
  {
    // For number 4 the result is the bundle's label followed by " 4". The RAID_GROUP constant
    // above is not used here.
    String nnm = _rscMgr.getString("RAID_GROUP"); // non-localized
    nnm += (" " + rgNumber);
    return nnm;
  }
  
  //-------------------------------------------------------------------------------------*
  public static String computeRAIDGroupName(JEV_RAIDGroup rg)
  {
    long rgNum = 0;
    // If the ID cannot be read, the error is logged and the name falls back to number 0 instead of
    // failing.
    try { rgNum = rg.RAIDGroupID(); }
    catch(Exception e) { JNfxLog.handleException(e, "RAIDConfigHelper.computeRAIDGroupName()"); }; // non-localized
    
    String nnm = _rscMgr.getString("RAID_GROUP"); // non-localized
    nnm += (" " + rgNum);
    return nnm;
  }

  //-------------------------------------------------------------------------------------*
  public static String computeStoragePoolName(Object storagePoolName, JNaviProvision_ThinPool[] thinPools) {
	  // Delegates using the argument's text form. The argument must be non-null, because
	  // toString() is called on it before the null check in the String overload.
	  return computeStoragePoolName (storagePoolName.toString(), thinPools);
  }
  
  //-------------------------------------------------------------------------------------*
  public static String computeStoragePoolName(String storagePoolName, JNaviProvision_ThinPool[] thinPools) {
	  // A null name passes through unchanged as null.
	  if ( storagePoolName == null ) return storagePoolName;
	  if ( storagePoolName.startsWith(THIN_POOL)) {
		  // Strips the prefix to leave the ID, e.g. "Thin Pool  12" gives "12", which is then
		  // matched against thin pool IDs. Any other text is treated as a RAID group number and
		  // prefixed.
		  String poolID = storagePoolName.replaceFirst(THIN_POOL, ""); // non-localized
		  return getPoolNameByID(poolID, thinPools);
	  } else {
		  return (RAID_GROUP + storagePoolName);
	  }
  }
  
  /**
   * Returns the nice name of the thin pool whose ID, written as decimal text, equals poolID. The
   * result is "" when thinPools is null or empty or nothing matches. A later match overwrites an
   * earlier one. If reading a pool throws, the exception is logged and whatever was found so far
   * is returned.
   */
  public static String getPoolNameByID(String poolID, JNaviProvision_ThinPool[] thinPools) {
    String nnm = ""; // non-localized  
    try
    {
      if (null != thinPools)
      {
        int numPools = thinPools.length;
        
        for(int ii = 0; ii < numPools; ii++)
        {
        	if ( Long.toString(thinPools[ii].ThinPoolID()).equals(poolID) )
          		nnm = thinPools[ii].niceName();
        }
      }
      
    }
    catch(Exception e)
    { JNfxLog.handleException(e, "MirrorviewConfigPage._populateRenderer()"); }
    return nnm;
  }

  //-------------------------------------------------------------------------------------*
  public static String[] computeImageRaidGroupsForLUs(ArrayList srcLunsList, JEV_SPSubsystem spSubsystem)
  {      
      // Fresh result holder that runImageLUNRule fills. Its result code and IDs decide the return
      // value.
      RuleResultInfo resultInfo = new RuleResultInfo();

      // Populate the listCSV from the current srcLunsList
      int cnt=0;
      String capacityListCSV = "";
      String ownerListCSV = "";
      String disksTotalListCSV = "";
      String consumedCapacityListCSV = "";
      String LUClassListCSV = "";
      String RAIDTypeListCSV = "";
      String DiskTypeListCSV="";
      // These values live outside the loop, so an element starts from what the previous element
      // left unless they are reset below. The first element starts from these zeros and empty
      // strings.
      long capacity=0;
      long owner=0;
      long disksTotal=0;
      String className="";
      long RAIDtype=0;
      long DiskType=0;
      long consumedCapacity=0;

      // Each list element adds exactly one entry to each of the seven lists, even when the element
      // is null or throws, so entry i of every list belongs to element i. For two LUs of capacity
      // 100 and 200, capacityListCSV ends as "100,200".
      for (cnt=0;cnt < srcLunsList.size();cnt++) {
        try {
          JEV_LU  mainLu = (JEV_LU)srcLunsList.get(cnt);
          if (mainLu != null) {
            // Capacity and DefaultOwner are refreshed before they are read, so the rule gets
            // current values for them.
            mainLu.refreshProperties( new String[]{
              "Capacity",
              "DefaultOwner"
            });
            capacity = mainLu.Capacity();
            // Defaults for every non-null LU: consumed capacity equals full capacity, disk count
            // 0, RAID type 0 and drive mask 1. The object-type branches below override some of
            // them.
            consumedCapacity = capacity;
            owner = mainLu.DefaultOwner();
            className=mainLu.getInstanceName().getClassName();
            disksTotal=0;
            RAIDtype=0;
            DiskType=1;
            // Object type 32: LUN
            if((mainLu.ObjectType() == 32))
            {
            		// For type 32, the disk count comes from the parent RAID group and the drive
            		// mask from the LUN's own drive type list.
            		JEV_LUN sourceLUN = JEV_LUNFactory.Create(mainLu.getNaviObject());
                JEV_RAIDGroup  mainRaidgroup = sourceLUN.GetParentRAIDGroup();
                disksTotal=mainRaidgroup.NumberOfDisks();
                RAIDtype =sourceLUN.RAIDType();
                DiskType=getDriveTypeBitmapFromList(sourceLUN.DriveTypeList());
            }
            // Object type 296: thin LU
            if((mainLu.ObjectType() == 296))
            {
            		JEV_ThinLU thinLU = JEV_ThinLUFactory.Create(mainLu.getNaviObject());
                // Thin LUs and DLUs report a consumed size separate from capacity, and their disk
                // count stays 0.
                consumedCapacity = thinLU.ConsumedSize();
                RAIDtype =thinLU.RAIDType();
                DiskType=getDriveTypeBitmapFromList(thinLU.DriveTypeList());
            }
            // Object type 312: DLU
            if((mainLu.ObjectType() == 312))
            {
            		JEV_DLU dLU = JEV_DLUFactory.Create(mainLu.getNaviObject());
                consumedCapacity = dLU.ConsumedSize();
                RAIDtype =dLU.RAIDType();
                DiskType=getDriveTypeBitmapFromList(dLU.DriveTypeList());
            }
          }
        } catch (Exception e) {
        // On failure, owner, disk count, RAID type and drive mask go back to defaults. Capacity,
        // consumed capacity and class name keep the last values assigned, which are this element's
        // only if the failure came after they were read.
        owner=0;
        disksTotal=0;
        RAIDtype=0;
        DiskType=1;
        JNfxLog.handleException(e, "source LUN WWN _getMirrorviewObjects"); // non-localized
        }
        // A comma goes before every entry except the first, which is detected by the list still
        // being empty.
        if (!capacityListCSV.equals(""))
          capacityListCSV += ",";
        capacityListCSV +=capacity;
        if (!ownerListCSV.equals(""))
          ownerListCSV += ",";
        ownerListCSV +=owner;
        if (!disksTotalListCSV.equals(""))
          disksTotalListCSV += ",";
        disksTotalListCSV +=disksTotal;
        if (!LUClassListCSV.equals(""))
          LUClassListCSV += ",";
        LUClassListCSV +=className;
        if (!consumedCapacityListCSV.equals(""))
          consumedCapacityListCSV += ",";
        consumedCapacityListCSV +=consumedCapacity;
        if (!RAIDTypeListCSV.equals(""))
          RAIDTypeListCSV += ",";
        RAIDTypeListCSV +=RAIDtype;
        if (!DiskTypeListCSV.equals(""))
        	DiskTypeListCSV += ",";
        DiskTypeListCSV +=DiskType;
      }
      
      // Call the Rule Helper...
      ReplicaRuleHelper.runImageLUNRule(spSubsystem, resultInfo, capacityListCSV, ownerListCSV, disksTotalListCSV, 
      		consumedCapacityListCSV, LUClassListCSV, RAIDTypeListCSV, DiskTypeListCSV);

      // Result codes -1 and -2 yield no RAID groups
      if (resultInfo.getResultCode() == -1 
        || resultInfo.getResultCode() == -2) {
          return null;
      }
      
      String []rgids=resultInfo.getIDs();
      // An empty ID array is also turned into null, so callers get either null or at least one
      // RAID group ID.
      if (rgids == null || rgids.length == 0)
      	return null;
      return rgids;
    }

  //-------------------------------------------------------------------------------------*
    public static long getDriveTypeBitmapFromList(long[] driveTypeList) {
        // Folds drive type codes into one mask. Codes 0 to 13, except 3, each set one bit (0 gives
        // 0x1, 1 gives 0x2, 2 gives 0x4, 4 gives 0x8, up to 13 giving 0x1000), so {0, 2} gives
        // 0x5. Codes -1, 3 and 14 set all 64 bits, which makes the result -1. Unlisted codes add
        // nothing, and an empty list gives 0.
        long bitmap = 0;

        // A null list also returns -1, the same value as the all-bits case.
        if (driveTypeList == null)
            return -1;
 
        for (int cnt = 0; cnt < driveTypeList.length;cnt++)
        	switch ((int)driveTypeList[cnt]) {
        	case -1 :
        	case 3 :
        	case 14 :
        		bitmap |=0xFFFFFFFFFFFFFFFFL;
        		break;
        	case 0 :
        		bitmap |=0x0001;
        		break;
        	case 1 :
        		bitmap |=0x0002;
        		break;
        	case 2 :
        		bitmap |=0x0004;
        		break;
        	case 4 :
        		bitmap |=0x0008;
        		break;
        	case 5 :
        		bitmap |=0x0010;
        		break;
        	case 6 :
        		bitmap |=0x0020;
        		break;
        	case 7 :
        		bitmap |=0x0040;
        		break;
        	case 8 :
        		bitmap |=0x0080;
        		break;
        	case 9 :
        		bitmap |=0x0100;
        		break;
        	case 10 :
        		bitmap |=0x0200;
        		break;
        	case 11 :
        		bitmap |=0x0400;
        		break;
        	case 12 :
        		bitmap |=0x0800;
        		break;
        	case 13 :
        		bitmap |=0x1000;
        		break;
    		default:
    		
        	
        	}        

        return bitmap;
        
    }
    
  //-------------------------------------------------------------------------------------*
  public static String[] computeCloneRaidGroupsForLUs(ArrayList srcLunsList, JEV_SPSubsystem spSubsystem)
  {      
      // Clone path: only LU numbers are sent, as CSV such as "3,7". An LU whose number cannot be
      // read contributes 0, which keeps its position in the list.
      RuleResultInfo resultInfo = new RuleResultInfo();

      // Get the Source LU's List selected by the user
      int cnt=0;
      String LUNumberListCSV = "";
      long LUNumber=0;

      for (cnt=0;cnt < srcLunsList.size();cnt++) {
          try {
        	  JEV_LU  mainLu = (JEV_LU)srcLunsList.get(cnt);
        	  LUNumber = mainLu.LUNumber();
          } catch (Exception e) {
        	  LUNumber=0;
        	  JNfxLog.handleException(e, "source LUN WWN _getMirrorviewObjects"); // non-localized
          }
          if (!LUNumberListCSV.equals(""))
         	  LUNumberListCSV += ",";
          LUNumberListCSV +=LUNumber;
      }
      
      // Call the Rule Helper...
      ReplicaRuleHelper.runCloneLUNRule(spSubsystem, resultInfo, LUNumberListCSV);

      // Result codes -1 and -2 yield no RAID groups
      if (resultInfo.getResultCode() == -1 
        || resultInfo.getResultCode() == -2) {
          return null;
      }
      
      String []rgids=resultInfo.getIDs();
      // As in the image path, both null and empty ID arrays become null.
      if (rgids == null || rgids.length == 0)
      	return null;
      return rgids;
    }
    
    //-------------------------------------------------------------------------------------*
    public static ArrayList computeFilteredImageRaidGroupsForLUs(ArrayList srcLunsList, JEV_SPSubsystem spSubsystem)
    {      
        // Filter form of the image query. It sends only the capacity and consumed-capacity lists
        // and returns the rule's filter ID list.
        RuleResultInfo resultInfo = new RuleResultInfo();
        // Populate the listCSV from the current srcLunsList
        String capacityListCSV = "";
        String consumedCapacityListCSV = "";
        long capacity=0;
        long consumedCapacity=0;
        int cnt=0;
        
        for (cnt=0;cnt < srcLunsList.size();cnt++) {
            try {
        		JEV_LU  mainLu = (JEV_LU)srcLunsList.get(cnt);
              // Unlike computeImageRaidGroupsForLUs, properties are not refreshed first and
              // nothing is reset on failure. A failing element therefore repeats whatever values
              // were last assigned.
              capacity = mainLu.Capacity();
              consumedCapacity = capacity;
              // Object type 296: thin LU
              if((mainLu.ObjectType() == 296))
              {
              		JEV_ThinLU thinLU = JEV_ThinLUFactory.Create(mainLu.getNaviObject());
                  consumedCapacity = thinLU.ConsumedSize();
              }
              // Object type 312: DLU
              else if((mainLu.ObjectType() == 312))
              {
              		JEV_DLU dLU = JEV_DLUFactory.Create(mainLu.getNaviObject());
                  consumedCapacity = dLU.ConsumedSize();
              }
          } catch (Exception e) {
        	  JNfxLog.handleException(e, "source LUN WWN _getMirrorviewObjects"); // non-localized
          }
          if (!capacityListCSV.equals(""))
         	  capacityListCSV += ",";
          capacityListCSV +=capacity;
          if (!consumedCapacityListCSV.equals(""))
          	consumedCapacityListCSV += ",";
          consumedCapacityListCSV +=consumedCapacity;
      }
      
      // Call the Rule Helper...
      ReplicaRuleHelper.runFilterRGSImageLUNRule(spSubsystem, resultInfo, capacityListCSV, consumedCapacityListCSV);

      // Result codes -1 and -2 yield no RAID groups
      if (resultInfo.getResultCode() == -1 
        || resultInfo.getResultCode() == -2) {
          return null;
      }
      // The filter list is returned as the rule left it, without the empty-to-null conversion the
      // array methods apply.
      return resultInfo.getFilterIDs();
    }

    //-------------------------------------------------------------------------------------*
    public static ArrayList computeFilteredCloneRaidGroupsForLUs(ArrayList srcLunsList, JEV_SPSubsystem spSubsystem)
    {      
        // Builds the same LU-number CSV as computeCloneRaidGroupsForLUs, but sends it to the
        // filter form of the clone rule.
        RuleResultInfo resultInfo = new RuleResultInfo();

        // Get the Source LU's List selected by the user
        int cnt=0;
        String LUNumberListCSV = "";
        long LUNumber=0;

        for (cnt=0;cnt < srcLunsList.size();cnt++) {
            try {
            	JEV_LU  mainLu = (JEV_LU)srcLunsList.get(cnt);
            	LUNumber = mainLu.LUNumber();
            } catch (Exception e) {
            	LUNumber=0;
            	JNfxLog.handleException(e, "source LUN WWN _getMirrorviewObjects"); // non-localized
            }
            if (!LUNumberListCSV.equals(""))
           	  LUNumberListCSV += ",";
            LUNumberListCSV +=LUNumber;
        }
        
        // Call the Rule Helper...
        ReplicaRuleHelper.runFilterRGSCloneLUNRule(spSubsystem, resultInfo, LUNumberListCSV);

        // Result codes -1 and -2 yield no RAID groups
        if (resultInfo.getResultCode() == -1 
          || resultInfo.getResultCode() == -2) {
            return null;
        }
        return resultInfo.getFilterIDs();
      }


}
