package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Adds to the generated base class the bind methods for each RAID type, each choosing the
 * parameter list the connected CIMOM version accepts. It also adds capacity and LUN-count helpers
 * that turn query failures into fixed fallback values.
 */
public class JEV_RAIDGroup extends JEV_RAIDGroupAuto {

  /**
   * Shared by all instances and used by the version checks in the bind methods. DriveTypeList asks
   * the manager for its instance on each call instead.
   */
  private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

  /**
   * Constructor for JEV_RAIDGroup
   *
   *
   * @param INaviObject naviObject
   *
   */
  public JEV_RAIDGroup(INaviObject naviObject) {
    // All constructors only forward to JEV_RAIDGroupAuto; this class adds no state of its own.
    super(naviObject);
  }

  /**
   * Constructor for JEV_RAIDGroup
   *
   *
   * @param INaviObject naviObject
   *
   * @param boolean instanceNameOnly
   *
   */
  public JEV_RAIDGroup(INaviObject naviObject, boolean instanceNameOnly) {
    super(naviObject, instanceNameOnly);
  }

  /**
   * Constructor for JEV_RAIDGroup
   *
   *
   * @param INaviObject naviObject
   *
   * @param String[] objectProperties
   *
   */
  public JEV_RAIDGroup(INaviObject naviObject, String[] objectProperties) {
    super(naviObject, objectProperties);
  }

  /**
   * Constructor for JEV_RAIDGroup
   *
   *
   * @param INaviObject naviObject
   *
   * @param boolean instanceNameOnly
   *
   * @param String[] objectProperties
   *
   */
  public JEV_RAIDGroup(INaviObject naviObject, boolean instanceNameOnly, String[] objectProperties) {
    super(naviObject, instanceNameOnly, objectProperties);
  }

  /**
   * This method is use to bind RAID0 LUN onto a RAID group.
   *
   *
   * @param long LunNumber - Holds the Logical Unit Number to be bound
   * @param boolean ReadCacheEnabled - Holds read cache state of the LUN (default)
   * @param boolean WriteCacheEnabled - Holds write cache state of the LUN (default)
   * @param boolean AutoAssignEnabled - Holds auto assign state of the LUN (default)
   * @param long SPDefaultOwner - Specifies the Default Owner of the LUN
   * @param long bindSizeQualifier - Specifies how &quot;capacity&quot; is
   *             interpreted: explicit size (0), max size on user disk (!=0)
   * @param long capacity - Size of the LUN (in blocks) to be bound
   * @param long partitionLocation -
   *             On which disk partition is the lun to be created
   * @param long elementSize - number of 512 blocks per stripe
   * @param JEV_RAIDGroupPartition partition - the partition to use to bind the
   *             lun on
   * @param long bindAlignOffset - Alignment offset for bind
   * @param boolean isNoInitVerify - Do not prompt daccess to perform verify&int operation
   * @param String userLunName - Name assigned by the user to this new LUN
   *
   * @return JEV_ERROR object containing the result of the method if any
   *
   * @exception Exception if the method call or its result conversion fails
   */
  public JEV_ERROR BindRAID0LUN(long LunNumber,
      boolean ReadCacheEnabled,
      boolean WriteCacheEnabled,
      boolean AutoAssignEnabled,
      long SPDefaultOwner,
      long bindSizeQualifier,
      long capacity,
      long partitionLocation,
      long elementSize,
      JEV_RAIDGroupPartition[] partition,
      long bindAlignOffset,
      boolean isNoInitVerify,
      String userLunName) throws Exception {
    // The partition array is an in/out argument. If it is non-null it needs at least one slot:
    // slot 0 is sent as the partition to bind on and is overwritten with the partition the server
    // reports back. An empty array fails with ArrayIndexOutOfBoundsException before anything is
    // sent.
    JEV_ERROR retValue = null;

    INaviValue bzVal;

    // Each value is wrapped under the name the server method expects. Which of these Params are
    // actually sent depends on the version branch below.
    Param LN = (new Param("LunNumber", LunNumber));
    Param RC = (new Param("ReadCacheEnabled", ReadCacheEnabled));
    Param WC = (new Param("WriteCacheEnabled", WriteCacheEnabled));
    Param AA = (new Param("AutoAssignEnabled", AutoAssignEnabled));
    Param SP = (new Param("SPDefaultOwner", SPDefaultOwner));
    Param BS = (new Param("bindSizeQualifier", bindSizeQualifier));
    Param CA;

    // From CIMOM 6.4.0 on, capacity is sent with the three-argument Param; older versions get the
    // two-argument form. The same check is repeated in every bind method except BindRAID6LUN.
    if (_versionManager.IsCimomAtLeastVersion(this._naviObject, "6.4.0")) {
      CA = (new Param("capacity", capacity, true));
    } else {
      CA = (new Param("capacity", capacity));
    }

    Param PARTIT = (new Param("partitionLocation", partitionLocation));
    Param ELEMENT = (new Param("elementSize", elementSize));

    Param optionalParameters[] = null;

    Param LUNPARAM = null;
    // Only the instance name of the given partition is sent. With no partition, a null typed with
    // the class name is sent under the same parameter name, so a useThisPartition entry exists in
    // both cases.
    if (partition != null && partition[0] != null) {
      LUNPARAM = (new Param("useThisPartition", (partition[0].getNaviObject().getInstanceName())));
    } else {
        LUNPARAM = (new Param("useThisPartition", (INaviObject) null, "EV_RAIDGroupPartition"));
    }

    // This list is passed to executeMethod and read back afterwards for output parameters; it
    // starts empty on every call.
    ParamArrayList thisParam = new ParamArrayList();

    Param BindAlignOffset = new Param("BindAlignOffset", bindAlignOffset);
    Param isNoInitVPar = (new Param("isNoInitVerify", isNoInitVerify));
    Param userLunNamePar = new Param("UserLunName", userLunName);

    // Older CIMOM versions accept fewer parameters
    if (_versionManager.IsCimomAtLeastVersion(this._naviObject, "6.7.0")) {
        // The newest version is tested first. Because the checks are at-least comparisons, a 6.7.0
        // server also passes the 6.5.0 test, so swapping the branches would send it the shorter
        // list.
        optionalParameters = new Param[]{LN, RC, WC, AA, SP, BS, CA, PARTIT, ELEMENT, LUNPARAM, BindAlignOffset, isNoInitVPar, userLunNamePar};
        bzVal = this._naviObject.executeMethod("BindRAID0LUN", optionalParameters, thisParam);
    } else if (_versionManager.IsCimomAtLeastVersion(this._naviObject, "6.5.0")) {
      // This is the 6.7.0 list without UserLunName, so userLunName has no effect on servers from
      // 6.5.0 up to, but not including, 6.7.0.
      optionalParameters = new Param[]{LN, RC, WC, AA, SP, BS, CA, PARTIT, ELEMENT, LUNPARAM, BindAlignOffset, isNoInitVPar};
      bzVal = this._naviObject.executeMethod("BindRAID0LUN", optionalParameters, thisParam);
    } else {
      // Below 6.5.0, BindAlignOffset and isNoInitVerify are dropped as well. Each older list is a
      // prefix of the newer one, so only trailing parameters change.
      optionalParameters = new Param[]{LN, RC, WC, AA, SP, BS, CA, PARTIT, ELEMENT, LUNPARAM};
      bzVal = this._naviObject.executeMethod("BindRAID0LUN", optionalParameters, thisParam);
    }

    // A null result leaves retValue null, so callers must accept null as a return. If converting
    // the result throws, the error is logged and rethrown before any output parameter is read, so
    // partition[0] still holds the caller's input.
    if (bzVal != null) {
      try {
        retValue = new JEV_ERROR(bzVal.getAsObject(), true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method BindRAID0LUN"
            + "obtaining return result", "BindRAID0LUN");
        throw (e);
      }
    }
    INaviActualParameter[] actualOutputParameter = (INaviActualParameter[]) thisParam.
        toArray(new INaviActualParameter[thisParam.size()]);

    // Null entries are skipped. The name must equal useThisPartition exactly, case included. If
    // that name appears more than once, the last one ends up in partition[0]. With a null
    // partition array the output is dropped.
    for (int i = 0; i < actualOutputParameter.length; i++) {
      if (actualOutputParameter[i] != null) {
        if (actualOutputParameter[i].getName().compareTo("useThisPartition") == 0 && partition != null) {
          try {
            // The reported value is wrapped in a new JEV_RAIDGroupPartition that replaces whatever
            // object the caller put in slot 0.
            partition[0] = new JEV_RAIDGroupPartition(actualOutputParameter[i].getValue().
                getAsObject(), true);
          } catch (Exception e) {
            JNfxLog.ERROR("Exception retrieving output parameter useThisPartition"
                + " in method BindRAID0LUN", "BindRAID0LUN");
            // Slot 0 is cleared before rethrowing, so after this failure the caller sees null
            // rather than the partition it passed in.
            partition[0] = null;
            throw (e);
          }
        }
      }
    }

    return retValue;
  }

  /**
   * This method is used to bind RAID1 LUN onto a specified RAID group.
   *
   *
   * @param long LunNumber - Holds the Logical Unit Number to be bound
   * @param int RebuildTimeInHours - Holds in hours the rebuild time
   * @param int VerifyTimeInHours - Holds in hours the verify time
   * @param boolean ReadCacheEnabled - Holds read cache state of the LUN (default)
   * @param boolean WriteCacheEnabled - Holds write cache state of the LUN (default)
   * @param boolean AutoAssignEnabled - Holds auto assign state of the LUN (default)
   * @param long SPDefaultOwner - Specifies the Default Owner of the LUN
   * @param long bindSizeQualifier - Specifies how &quot;capacity&quot; is
   *             interpreted: explicit size (0), max size on user disk (!=0)
   * @param long capacity - Size of the LUN (in blocks) to be bound
   * @param long partitionLocation -
   *             On which disk partition is the lun to be created
   * @param long elementSize - number of 512 blocks per stripe
   * @param JEV_RAIDGroupPartition partition - the partition to use to bind the
   *             lun on
   * @param boolean isNoInitVerify - Do not prompt daccess to perform verify&int operation
   * @param String userLunName - Name assigned by the user to this new LUN
   *
   * @return JEV_ERROR object containing the result of the method if any
   *
   * @exception Exception if the method call or its result conversion fails
   */
  public JEV_ERROR BindRAID1LUN(long LunNumber,
      int RebuildTimeInHours,
      int VerifyTimeInHours,
      boolean ReadCacheEnabled,
      boolean WriteCacheEnabled,
      boolean AutoAssignEnabled,
      long SPDefaultOwner,
      long bindSizeQualifier,
      long capacity,
      long partitionLocation,
      long elementSize,
      JEV_RAIDGroupPartition[] partition,
      boolean isNoInitVerify,
      String userLunName) throws Exception {
    // Works like BindRAID0LUN, with RebuildTimeInHours and VerifyTimeInHours sent right after
    // LunNumber. This method has no BindAlignOffset argument at any version. The partition array
    // follows the same rule: null, or at least one slot.
    JEV_ERROR retValue = null;

    INaviValue bzVal;

    Param LN = (new Param("LunNumber", LunNumber));
    Param RebuildTime = (new Param("RebuildTimeInHours", RebuildTimeInHours));
    Param VerifyTime = (new Param("VerifyTimeInHours", VerifyTimeInHours));
    Param RC = (new Param("ReadCacheEnabled", ReadCacheEnabled));
    Param WC = (new Param("WriteCacheEnabled", WriteCacheEnabled));
    Param AA = (new Param("AutoAssignEnabled", AutoAssignEnabled));
    Param SP = (new Param("SPDefaultOwner", SPDefaultOwner));
    Param BS = (new Param("bindSizeQualifier", bindSizeQualifier));
    Param CA;

    if (_versionManager.IsCimomAtLeastVersion(this._naviObject, "6.4.0")) {
      CA = (new Param("capacity", capacity, true));
    } else {
      CA = (new Param("capacity", capacity));
    }

    Param PARTIT = (new Param("partitionLocation", partitionLocation));
    Param ELEMENT = (new Param("elementSize", elementSize));

    Param optionalParameters[] = null;

    Param LUNPARAM = null;
    if (partition != null && partition[0] != null) {
      LUNPARAM = (new Param("useThisPartition", (partition[0].getNaviObject().getInstanceName())));
    } else {
      LUNPARAM = (new Param("useThisPartition", (INaviObject) null, "EV_RAIDGroupPartition"));
    }

    Param isNoInitVPar = (new Param("isNoInitVerify", isNoInitVerify));
    Param userLunNamePar = new Param("UserLunName", userLunName);

    ParamArrayList thisParam = new ParamArrayList();

    // Older CIMOM versions accept fewer parameters
    if (_versionManager.IsCimomAtLeastVersion(this._naviObject, "6.7.0")) {
      // From 6.7.0 the full list is sent, ending with useThisPartition, isNoInitVerify and
      // UserLunName.
      optionalParameters = new Param[]{LN, RebuildTime, VerifyTime, RC, WC, AA, SP, BS, CA, PARTIT, ELEMENT, LUNPARAM, isNoInitVPar, userLunNamePar};
      bzVal = this._naviObject.executeMethod("BindRAID1LUN", optionalParameters, thisParam);
    } else if (_versionManager.IsCimomAtLeastVersion(this._naviObject, "6.5.0")) {
      optionalParameters = new Param[]{LN, RebuildTime, VerifyTime, RC, WC, AA, SP, BS, CA, PARTIT, ELEMENT, isNoInitVPar};
      bzVal = this._naviObject.executeMethod("BindRAID1LUN", optionalParameters, thisParam);
    } else {
      optionalParameters = new Param[]{LN, RebuildTime, VerifyTime, RC, WC, AA, SP, BS, CA, PARTIT, ELEMENT};
      bzVal = this._naviObject.executeMethod("BindRAID1LUN", optionalParameters, thisParam);
    }

    if (bzVal != null) {
      try {
        retValue = new JEV_ERROR(bzVal.getAsObject(), true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method BindRAID1LUN"
            + "obtaining return result", "BindRAID1LUN");
        throw (e);
      }
    }
    // Output handling is the same as in BindRAID0LUN: only a useThisPartition entry updates
    // partition[0].
    INaviActualParameter[] actualOutputParameter = (INaviActualParameter[]) thisParam.
        toArray(new INaviActualParameter[thisParam.size()]);

    for (int i = 0; i < actualOutputParameter.length; i++) {
      if (actualOutputParameter[i] != null) {
        if (actualOutputParameter[i].getName().compareTo("useThisPartition") == 0 && partition != null) {
          try {
            partition[0] = new JEV_RAIDGroupPartition(actualOutputParameter[i].getValue().
                getAsObject(), true);
          } catch (Exception e) {
            JNfxLog.ERROR("Exception retrieving output parameter useThisPartition"
                + " in method BindRAID1LUN", "BindRAID1LUN");
            partition[0] = null;
            throw (e);
          }
        }
      }
    }

    return retValue;
  }

  /**
   * This method is used to bind RAID1_0 LUN onto a specified RAID group.
   *
   *
   * @param long LunNumber - Holds the Logical Unit Number to be bound
   * @param int RebuildTimeInHours - Holds in hours the rebuild time
   * @param int VerifyTimeInHours - Holds in hours the verify time
   * @param boolean ReadCacheEnabled - Holds read cache state of the LUN (default)
   * @param boolean WriteCacheEnabled - Holds write cache state of the LUN (default)
   * @param boolean AutoAssignEnabled - Holds auto assign state of the LUN (default)
   * @param long SPDefaultOwner - Specifies the Default Owner of the LUN
   * @param long bindSizeQualifier - Specifies how &quot;capacity&quot; is
   *             interpreted: explicit size (0), max size on user disk (!=0)
   * @param long capacity - Size of the LUN (in blocks) to be bound
   * @param long partitionLocation -
   *             On which disk partition is the lun to be created
   * @param long elementSize - number of 512 blocks per stripe
   * @param JEV_RAIDGroupPartition partition - the partition to use to bind the
   *             lun on
   * @param long bindAlignOffset - Alignment offset for bind
   * @param boolean isNoInitVerify - Do not prompt daccess to perform verify&int operation
   * @param String userLunName - Name assigned by the user to this new LUN
   *
   * @return JEV_ERROR object containing the result of the method if any
   *
   * @exception Exception if the method call or its result conversion fails
   */
  public JEV_ERROR BindRAID1_0LUN(long LunNumber,
      int RebuildTimeInHours,
      int VerifyTimeInHours,
      boolean ReadCacheEnabled,
      boolean WriteCacheEnabled,
      boolean AutoAssignEnabled,
      long SPDefaultOwner,
      long bindSizeQualifier,
      long capacity,
      long partitionLocation,
      long elementSize,
      JEV_RAIDGroupPartition[] partition,
      long bindAlignOffset,
      boolean isNoInitVerify,
      String userLunName) throws Exception {
    // Same pattern as BindRAID0LUN with rebuild and verify times added. The 6.5.0 list keeps
    // useThisPartition and the alignment offset and drops only UserLunName.
    JEV_ERROR retValue = null;

    INaviValue bzVal;

    Param LN = (new Param("LunNumber", LunNumber));
    Param RebuildTime = (new Param("RebuildTimeInHours", RebuildTimeInHours));
    Param VerifyTime = (new Param("VerifyTimeInHours", VerifyTimeInHours));
    Param RC = (new Param("ReadCacheEnabled", ReadCacheEnabled));
    Param WC = (new Param("WriteCacheEnabled", WriteCacheEnabled));
    Param AA = (new Param("AutoAssignEnabled", AutoAssignEnabled));
    Param SP = (new Param("SPDefaultOwner", SPDefaultOwner));
    Param BS = (new Param("bindSizeQualifier", bindSizeQualifier));
    Param CA;

    if (_versionManager.IsCimomAtLeastVersion(this._naviObject, "6.4.0")) {
      CA = (new Param("capacity", capacity, true));
    } else {
      CA = (new Param("capacity", capacity));
    }

    Param PARTIT = (new Param("partitionLocation", partitionLocation));
    Param ELEMENT = (new Param("elementSize", elementSize));

    Param optionalParameters[] = null;

    Param LUNPARAM = null;
    if (partition != null && partition[0] != null) {
      LUNPARAM = (new Param("useThisPartition", (partition[0].getNaviObject().getInstanceName())));
    } else {
      LUNPARAM = (new Param("useThisPartition", (INaviObject) null,
          "EV_RAIDGroupPartition"));
    }

    Param BindAlignOffset = new Param("bindAlignOffset", bindAlignOffset);
    Param isNoInitVPar = (new Param("isNoInitVerify", isNoInitVerify));
    Param userLunNamePar = new Param("UserLunName", userLunName);

    ParamArrayList thisParam = new ParamArrayList();

    // Older CIMOM versions accept fewer parameters
    if (_versionManager.IsCimomAtLeastVersion(this._naviObject, "6.7.0")) {
      optionalParameters = new Param[]{LN, RebuildTime, VerifyTime, RC, WC, AA, SP, BS, CA, PARTIT, ELEMENT, LUNPARAM, BindAlignOffset, isNoInitVPar, userLunNamePar};
      bzVal = this._naviObject.executeMethod("BindRAID1_0LUN", optionalParameters, thisParam);
    } else if (_versionManager.IsCimomAtLeastVersion(this._naviObject, "6.5.0")) {
      optionalParameters = new Param[]{LN, RebuildTime, VerifyTime, RC, WC, AA, SP, BS, CA, PARTIT, ELEMENT, LUNPARAM, BindAlignOffset, isNoInitVPar};
      bzVal = this._naviObject.executeMethod("BindRAID1_0LUN", optionalParameters, thisParam);
    } else {
      // Below 6.5.0 the list ends at useThisPartition, so bindAlignOffset, isNoInitVerify and
      // userLunName have no effect.
      optionalParameters = new Param[]{LN, RebuildTime, VerifyTime, RC, WC, AA, SP, BS, CA, PARTIT, ELEMENT, LUNPARAM};
      bzVal = this._naviObject.executeMethod("BindRAID1_0LUN", optionalParameters, thisParam);
    }

    if (bzVal != null) {
      try {
        retValue = new JEV_ERROR(bzVal.getAsObject(), true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method BindRAID1_0LUN"
            + "obtaining return result", "BindRAID1_0LUN");
        throw (e);
      }
    }
    INaviActualParameter[] actualOutputParameter = (INaviActualParameter[]) thisParam.
        toArray(new INaviActualParameter[thisParam.size()]);

    for (int i = 0; i < actualOutputParameter.length; i++) {
      if (actualOutputParameter[i] != null) {
        if (actualOutputParameter[i].getName().compareTo("useThisPartition") == 0 && partition != null) {
          try {
            partition[0] = new JEV_RAIDGroupPartition(actualOutputParameter[i].getValue().
                getAsObject(), true);
          } catch (Exception e) {
            JNfxLog.ERROR("Exception retrieving output parameter useThisPartition"
                + " in method BindRAID1_0LUN", "BindRAID1_0LUN");
            partition[0] = null;
            throw (e);
          }
        }
      }
    }
    return retValue;
  }

  /**
   * This method is use to bind RAID3 LUN onto a RAID group.
   *
   *
   * @param long LunNumber - Holds the Logical Unit Number to be bound
   * @param int RebuildTimeInHours - Holds in hours the rebuild time
   * @param int VerifyTimeInHours - Holds in hours the verify time
   * @param boolean ReadCacheEnabled - Holds read cache state of the LUN (default)
   * @param boolean WriteCacheEnabled - Holds write cache state of the LUN (default)
   * @param boolean AutoAssignEnabled - Holds auto assign state of the LUN (default)
   * @param long SPDefaultOwner - Specifies the Default Owner of the LUN
   * @param boolean IsNMinusOneGoEnabled - Holds n-1 go state of the LUN
   * @param long bindSizeQualifier - Specifies how &quot;capacity&quot; is
   *             interpreted: explicit size (0), max size on user disk (!=0)
   * @param long capacity - Size of the LUN (in blocks) to be bound
   * @param long partitionLocation -
   *             On which disk partition is the lun to be created
   * @param long elementSize - number of 512 blocks per stripe
   * @param JEV_RAIDGroupPartition partition - the partition to use to bind the
   *             lun on
   * @param long bindAlignOffset - Alignment offset for bind
   * @param boolean isNoInitVerify - Do not prompt daccess to perform verify&int operation
   * @param String userLunName - Name assigned by the user to this new LUN
   *
   * @return JEV_ERROR object containing the result of the method if any
   *
   * @exception Exception if the method call or its result conversion fails
   */
  public JEV_ERROR BindRAID3LUN(long LunNumber,
      int RebuildTimeInHours,
      int VerifyTimeInHours,
      boolean ReadCacheEnabled,
      boolean WriteCacheEnabled,
      boolean AutoAssignEnabled,
      long SPDefaultOwner,
      boolean IsNMinusOneGoEnabled,
      long bindSizeQualifier,
      long capacity,
      long partitionLocation,
      long elementSize,
      JEV_RAIDGroupPartition[] partition,
      long bindAlignOffset,
      boolean isNoInitVerify,
      String userLunName) throws Exception {
    // Like BindRAID1_0LUN, plus IsNMinusOneGoEnabled, which is sent right after SPDefaultOwner at
    // every version.
    JEV_ERROR retValue = null;

    INaviValue bzVal;

    Param LN = (new Param("LunNumber", LunNumber));
    Param RebuildTime = (new Param("RebuildTimeInHours", RebuildTimeInHours));
    Param VerifyTime = (new Param("VerifyTimeInHours", VerifyTimeInHours));
    Param RC = (new Param("ReadCacheEnabled", ReadCacheEnabled));
    Param WC = (new Param("WriteCacheEnabled", WriteCacheEnabled));
    Param AA = (new Param("AutoAssignEnabled", AutoAssignEnabled));
    Param SP = (new Param("SPDefaultOwner", SPDefaultOwner));
    Param NMO = (new Param("IsNMinusOneGoEnabled", IsNMinusOneGoEnabled));
    Param BS = (new Param("bindSizeQualifier", bindSizeQualifier));
    Param CA;

    if (_versionManager.IsCimomAtLeastVersion(this._naviObject, "6.4.0")) {
      CA = (new Param("capacity", capacity, true));
    } else {
      CA = (new Param("capacity", capacity));
    }
    Param PARTIT = (new Param("partitionLocation", partitionLocation));
    Param ELEMENT = (new Param("elementSize", elementSize));

    Param optionalParameters[] = null;

    Param LUNPARAM = null;
    if (partition != null && partition[0] != null) {
      LUNPARAM = (new Param("useThisPartition", (partition[0].getNaviObject().getInstanceName())));
    } else {
      LUNPARAM = (new Param("useThisPartition", (INaviObject) null, "EV_RAIDGroupPartition"));
    }

    Param BindAlignOffset = new Param("BindAlignOffset", bindAlignOffset);

    Param isNoInitVPar = (new Param("isNoInitVerify", isNoInitVerify));
    Param userLunNamePar = new Param("UserLunName", userLunName);

    ParamArrayList thisParam = new ParamArrayList();

    // Older CIMOM versions accept fewer parameters
    if (_versionManager.IsCimomAtLeastVersion(this._naviObject, "6.7.0")) {
      optionalParameters = new Param[]{LN, RebuildTime, VerifyTime, RC, WC, AA, SP, NMO, BS, CA, PARTIT, ELEMENT, LUNPARAM, BindAlignOffset, isNoInitVPar, userLunNamePar};
      bzVal = this._naviObject.executeMethod("BindRAID3LUN", optionalParameters, thisParam);
    } else if (_versionManager.IsCimomAtLeastVersion(this._naviObject, "6.5.0")) {
      optionalParameters = new Param[]{LN, RebuildTime, VerifyTime, RC, WC, AA, SP, NMO, BS, CA, PARTIT, ELEMENT, LUNPARAM, BindAlignOffset, isNoInitVPar};
      bzVal = this._naviObject.executeMethod("BindRAID3LUN", optionalParameters, thisParam);
    } else {
      // Below 6.5.0, useThisPartition and BindAlignOffset are still sent; only isNoInitVerify and
      // UserLunName are dropped.
      optionalParameters = new Param[]{LN, RebuildTime, VerifyTime, RC, WC, AA, SP, NMO, BS, CA, PARTIT, ELEMENT, LUNPARAM, BindAlignOffset};
      bzVal = this._naviObject.executeMethod("BindRAID3LUN", optionalParameters, thisParam);
    }

    if (bzVal != null) {
      try {
        retValue = new JEV_ERROR(bzVal.getAsObject(), true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method BindRAID3LUN"
            + "obtaining return result", "BindRAID3LUN");
        throw (e);
      }
    }

    INaviActualParameter[] actualOutputParameter = (INaviActualParameter[]) thisParam.
        toArray(new INaviActualParameter[thisParam.size()]);

    for (int i = 0; i < actualOutputParameter.length; i++) {
      if (actualOutputParameter[i] != null) {
        if (actualOutputParameter[i].getName().compareTo("useThisPartition") == 0 && partition != null) {
          try {
            partition[0] = new JEV_RAIDGroupPartition(actualOutputParameter[i].getValue().
                getAsObject(), true);
          } catch (Exception e) {
            JNfxLog.ERROR("Exception retrieving output parameter useThisPartition"
                + " in method BindRAID3LUN", "BindRAID3LUN");
            partition[0] = null;
            throw (e);
          }
        }
      }
    }

    return retValue;
  }

  /**
   * This method is used to bind RAID5 LUN onto a specified RAID group.
   *
   *
   * @param long LunNumber - Holds the Logical Unit Number to be bound
   * @param int RebuildTimeInHours - Holds in hours the rebuild time
   * @param int VerifyTimeInHours - Holds in hours the verify time
   * @param boolean ReadCacheEnabled - Holds read cache state of the LUN (default)
   * @param boolean WriteCacheEnabled - Holds write cache state of the LUN (default)
   * @param boolean AutoAssignEnabled - Holds auto assign state of the LUN (default)
   * @param long SPDefaultOwner - Specifies the Default Owner of the LUN
   * @param long bindSizeQualifier - Specifies how &quot;capacity&quot; is
   *             interpreted: explicit size (0), max size on user disk (!=0)
   * @param long capacity - Size of the LUN (in blocks) to be bound
   * @param long partitionLocation -
   *             On which disk partition is the lun to be created
   * @param long elementSize - number of 512 blocks per stripe
   * @param JEV_RAIDGroupPartition partition - the partition to use to bind the
   *             lun on
   * @param long bindAlignOffset - Alignment offset for bind
   * @param boolean isNoInitVerify - Do not prompt daccess to perform verify&int operation
   * @param String userLunName - Name assigned by the user to this new LUN
   *
   * @return JEV_ERROR object containing the result of the method if any
   *
   * @exception Exception if the method call or its result conversion fails
   */
  public JEV_ERROR BindRAID5LUN(long LunNumber,
      int RebuildTimeInHours,
      int VerifyTimeInHours,
      boolean ReadCacheEnabled,
      boolean WriteCacheEnabled,
      boolean AutoAssignEnabled,
      long SPDefaultOwner,
      long bindSizeQualifier,
      long capacity,
      long partitionLocation,
      long elementSize,
      JEV_RAIDGroupPartition[] partition,
      long bindAlignOffset,
      boolean isNoInitVerify,
      String userLunName) throws Exception {
    // Version handling matches BindRAID3LUN without IsNMinusOneGoEnabled. Below 6.5.0 the list
    // still carries useThisPartition and BindAlignOffset.
    JEV_ERROR retValue = null;

    INaviValue bzVal;

    Param LN = (new Param("LunNumber", LunNumber));
    Param RebuildTime = (new Param("RebuildTimeInHours", RebuildTimeInHours));
    Param VerifyTime = (new Param("VerifyTimeinHours", VerifyTimeInHours));
    Param RC = (new Param("ReadCacheEnabled", ReadCacheEnabled));
    Param WC = (new Param("WriteCacheEnabled", WriteCacheEnabled));
    Param AA = (new Param("AutoAssignEnabled", AutoAssignEnabled));
    Param SP = (new Param("SPDefaultOwner", SPDefaultOwner));
    Param BS = (new Param("bindSizeQualifier", bindSizeQualifier));
    Param CA;

    if (_versionManager.IsCimomAtLeastVersion(this._naviObject, "6.4.0")) {
      CA = (new Param("capacity", capacity, true));
    } else {
      CA = (new Param("capacity", capacity));
    }

    Param PARTIT = (new Param("partitionLocation", partitionLocation));
    Param ELEMENT = (new Param("elementSize", elementSize));

    Param optionalParameters[] = null;

    Param LUNPARAM = null;

    if (partition != null && partition[0] != null) {
      LUNPARAM = (new Param("useThisPartition", (partition[0].getNaviObject().getInstanceName())));
    } else {
      LUNPARAM = (new Param("useThisPartition", (INaviObject) null, "EV_RAIDGroupPartition"));
    }

    Param BindAlignOffset = new Param("BindAlignOffset", bindAlignOffset);

    Param isNoInitVPar = (new Param("isNoInitVerify", isNoInitVerify));
    Param userLunNamePar = new Param("UserLunName", userLunName);

    ParamArrayList thisParam = new ParamArrayList();

    // Older CIMOM versions accept fewer parameters
    if (_versionManager.IsCimomAtLeastVersion(this._naviObject, "6.7.0")) {
      optionalParameters = new Param[]{LN, RebuildTime, VerifyTime, RC, WC, AA, SP, BS, CA, PARTIT, ELEMENT, LUNPARAM, BindAlignOffset, isNoInitVPar, userLunNamePar};
      bzVal = this._naviObject.executeMethod("BindRAID5LUN", optionalParameters, thisParam);
    } else if (_versionManager.IsCimomAtLeastVersion(this._naviObject, "6.5.0")) {
      optionalParameters = new Param[]{LN, RebuildTime, VerifyTime, RC, WC, AA, SP, BS, CA, PARTIT, ELEMENT, LUNPARAM, BindAlignOffset, isNoInitVPar};
      bzVal = this._naviObject.executeMethod("BindRAID5LUN", optionalParameters, thisParam);
    } else {
      optionalParameters = new Param[]{LN, RebuildTime, VerifyTime, RC, WC, AA, SP, BS, CA, PARTIT, ELEMENT, LUNPARAM, BindAlignOffset};
      bzVal = this._naviObject.executeMethod("BindRAID5LUN", optionalParameters, thisParam);
    }

    if (bzVal != null) {
      try {
        retValue = new JEV_ERROR(bzVal.getAsObject(), true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method BindRAID5LUN"
            + "obtaining return result", "BindRAID5LUN");
        throw (e);
      }
    }

    INaviActualParameter[] actualOutputParameter = (INaviActualParameter[]) thisParam.
        toArray(new INaviActualParameter[thisParam.size()]);

    for (int i = 0; i < actualOutputParameter.length; i++) {
      if (actualOutputParameter[i] != null) {
        if (actualOutputParameter[i].getName().compareTo("useThisPartition") == 0 && partition != null) {
          try {
            partition[0] = new JEV_RAIDGroupPartition(actualOutputParameter[i].getValue().
                getAsObject(), true);
          } catch (Exception e) {
            JNfxLog.ERROR("Exception retrieving output parameter useThisPartition"
                + " in method BindRAID5LUN", "BindRAID5LUN");
            partition[0] = null;
            throw (e);
          }
        }
      }
    }

    return retValue;
  }

  /**
   * This method is used to bind RAID6 LUN onto a specified RAID group.
   *
   *
   * @param long LunNumber - Holds the Logical Unit Number to be bound
   * @param int RebuildTimeInHours - Holds in hours the rebuild time
   * @param int VerifyTimeInHours - Holds in hours the verify time
   * @param boolean ReadCacheEnabled - Holds read cache state of the LUN (default)
   * @param boolean WriteCacheEnabled - Holds write cache state of the LUN (default)
   * @param boolean AutoAssignEnabled - Holds auto assign state of the LUN (default)
   * @param long SPDefaultOwner - Specifies the Default Owner of the LUN
   * @param long bindSizeQualifier - Specifies how &quot;capacity&quot; is
   *             interpreted: explicit size (0), max size on user disk (!=0)
   * @param long capacity - Size of the LUN (in blocks) to be bound
   * @param long partitionLocation -
   *             On which disk partition is the lun to be created
   * @param JEV_RAIDGroupPartition partition - the partition to use to bind the
   *             lun on
   * @param long bindAlignOffset - Alignment offset for bind
   * @param boolean isNoInitVerify - Do not prompt daccess to perform verify&int operation
   * @param String userLunName - Name assigned by the user to this new LUN
   *
   * @return JEV_ERROR object containing the result of the method if any
   *
   * @exception Exception if the method call or its result conversion fails
   */
  public JEV_ERROR BindRAID6LUN(long LunNumber,
      int RebuildTimeInHours,
      int VerifyTimeInHours,
      boolean ReadCacheEnabled,
      boolean WriteCacheEnabled,
      boolean AutoAssignEnabled,
      long SPDefaultOwner,
      long bindSizeQualifier,
      long capacity,
      long partitionLocation,
      JEV_RAIDGroupPartition[] partition,
      long bindAlignOffset,
      boolean isNoInitVerify,
      String userLunName) throws Exception {
    // There is no version branching here. The full list, including UserLunName, is sent whatever
    // the CIMOM version, and capacity always uses the three-argument Param. This method takes no
    // elementSize argument, and nothing sits between partitionLocation and useThisPartition.
    JEV_ERROR retValue = null;

    INaviValue bzVal;

    Param LN = (new Param("LunNumber", LunNumber));
    Param RebuildTime = (new Param("RebuildTimeInHours", RebuildTimeInHours));
    Param VerifyTime = (new Param("VerifyTimeinHours", VerifyTimeInHours));
    Param RC = (new Param("ReadCacheEnabled", ReadCacheEnabled));
    Param WC = (new Param("WriteCacheEnabled", WriteCacheEnabled));
    Param AA = (new Param("AutoAssignEnabled", AutoAssignEnabled));
    Param SP = (new Param("SPDefaultOwner", SPDefaultOwner));
    Param BS = (new Param("bindSizeQualifier", bindSizeQualifier));
    Param CA;

    CA = (new Param("capacity", capacity, true));

    Param PARTIT = (new Param("partitionLocation", partitionLocation));

    Param optionalParameters[] = null;

    Param LUNPARAM = null;

    if (partition != null && partition[0] != null) {
      LUNPARAM = (new Param("useThisPartition", (partition[0].getNaviObject().getInstanceName())));
    } else {
      LUNPARAM = (new Param("useThisPartition", (INaviObject) null, "EV_RAIDGroupPartition"));
    }

    Param BindAlignOffset = new Param("BindAlignOffset", bindAlignOffset);
    Param isNoInitVPar = (new Param("isNoInitVerify", isNoInitVerify));
    Param userLunNamePar = new Param("UserLunName", userLunName);

    ParamArrayList thisParam = new ParamArrayList();

    optionalParameters = new Param[]{LN, RebuildTime, VerifyTime, RC, WC, AA, SP, BS, CA, PARTIT, LUNPARAM, BindAlignOffset, isNoInitVPar, userLunNamePar};
    bzVal = this._naviObject.executeMethod("BindRAID6LUN", optionalParameters, thisParam);

    if (bzVal != null) {
      try {
        retValue = new JEV_ERROR(bzVal.getAsObject(), true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method BindRAID6LUN"
            + "obtaining return result", "BindRAID6LUN");
        throw (e);
      }
    }

    INaviActualParameter[] actualOutputParameter = (INaviActualParameter[]) thisParam.
        toArray(new INaviActualParameter[thisParam.size()]);

    for (int i = 0; i < actualOutputParameter.length; i++) {
      if (actualOutputParameter[i] != null) {
        if (actualOutputParameter[i].getName().compareTo("useThisPartition") == 0 && partition != null) {
          try {
            partition[0] = new JEV_RAIDGroupPartition(actualOutputParameter[i].getValue().
                getAsObject(), true);
          } catch (Exception e) {
            JNfxLog.ERROR("Exception retrieving output parameter useThisPartition"
                + " in method BindRAID6LUN", "BindRAID6LUN");
            partition[0] = null;
            throw (e);
          }
        }
      }
    }

    return retValue;
  }

  /**
   * This method is used to bind RAIDHi5 LUN onto a specified RAID group.
   *
   *
   * @param long LunNumber - Holds the Logical Unit Number to be bound
   * @param int RebuildTimeInHours - Holds in hours the rebuild time
   * @param int VerifyTimeInHours - Holds in hours the verify time
   * @param boolean ReadCacheEnabled - Holds read cache state of the LUN (default)
   * @param boolean WriteCacheEnabled - Holds write cache state of the LUN (default)
   * @param boolean AutoAssignEnabled - Holds auto assign state of the LUN (default)
   * @param long SPDefaultOwner - Specifies the Default Owner of the LUN
   * @param long bindSizeQualifier - Specifies how &quot;capacity&quot; is
   *             interpreted: explicit size (0), max size on user disk (!=0)
   * @param long capacity - Size of the LUN (in blocks) to be bound
   * @param long partitionLocation -
   *             On which disk partition is the lun to be created
   * @param long elementSize - number of 512 blocks per stripe
   * @param JEV_RAIDGroupPartition partition - the partition to use to bind the
   *             lun on
   * @param long bindAlignOffset - Alignment offset for bind
   * @param boolean isNoInitVerify - Do not prompt daccess to perform verify&int operation
   * @param String userLunName - Name assigned by the user to this new LUN
   *
   * @return JEV_ERROR object containing the result of the method if any
   *
   * @exception Exception if the method call or its result conversion fails
   */
  public JEV_ERROR BindRAIDHi5LUN(
      long LunNumber,
      int RebuildTimeInHours,
      int VerifyTimeInHours,
      boolean ReadCacheEnabled,
      boolean WriteCacheEnabled,
      boolean AutoAssignEnabled,
      long SPDefaultOwner,
      long bindSizeQualifier,
      long capacity,
      long partitionLocation,
      long elementSize,
      JEV_RAIDGroupPartition[] partition,
      long bindAlignOffset,
      boolean isNoInitVerify,
      String userLunName) throws Exception {
    // The parameter lists per version are the same as in BindRAID5LUN, sent under the method name
    // BindRAIDHi5LUN.
    JEV_ERROR retValue = null;

    INaviValue bzVal;

    Param LN = (new Param("LunNumber", LunNumber));
    Param RebuildTime = (new Param("RebuildTimeInHours", RebuildTimeInHours));
    Param VerifyTime = (new Param("VerifyTimeinHours", VerifyTimeInHours));
    Param RC = (new Param("ReadCacheEnabled", ReadCacheEnabled));
    Param WC = (new Param("WriteCacheEnabled", WriteCacheEnabled));
    Param AA = (new Param("AutoAssignEnabled", AutoAssignEnabled));
    Param SP = (new Param("SPDefaultOwner", SPDefaultOwner));
    Param BS = (new Param("bindSizeQualifier", bindSizeQualifier));
    Param CA;

    if (_versionManager.IsCimomAtLeastVersion(this._naviObject, "6.4.0")) {
      CA = (new Param("capacity", capacity, true));
    } else {
      CA = (new Param("capacity", capacity));
    }

    Param PARTIT = (new Param("partitionLocation", partitionLocation));
    Param ELEMENT = (new Param("elementSize", elementSize));

    Param optionalParameters[] = null;

    Param LUNPARAM = null;

    if (partition != null && partition[0] != null) {
      LUNPARAM = (new Param("useThisPartition", (partition[0].getNaviObject().getInstanceName())));
    } else {
      LUNPARAM = (new Param("useThisPartition", (INaviObject) null, "EV_RAIDGroupPartition"));
    }

    Param BindAlignOffset = new Param("BindAlignOffset", bindAlignOffset);

    Param isNoInitVPar = (new Param("isNoInitVerify", isNoInitVerify));
    Param userLunNamePar = new Param("UserLunName", userLunName);

    ParamArrayList thisParam = new ParamArrayList();

    // Older CIMOM versions accept fewer parameters
    if (_versionManager.IsCimomAtLeastVersion(this._naviObject, "6.7.0")) {
      optionalParameters = new Param[]{LN, RebuildTime, VerifyTime, RC, WC, AA, SP, BS, CA, PARTIT, ELEMENT, LUNPARAM, BindAlignOffset, isNoInitVPar, userLunNamePar};
      bzVal = this._naviObject.executeMethod("BindRAIDHi5LUN", optionalParameters, thisParam);
    } else if (_versionManager.IsCimomAtLeastVersion(this._naviObject, "6.5.0")) {
      optionalParameters = new Param[]{LN, RebuildTime, VerifyTime, RC, WC, AA, SP, BS, CA, PARTIT, ELEMENT, LUNPARAM, BindAlignOffset, isNoInitVPar};
      bzVal = this._naviObject.executeMethod("BindRAIDHi5LUN", optionalParameters, thisParam);
    } else {
      optionalParameters = new Param[]{LN, RebuildTime, VerifyTime, RC, WC, AA, SP, BS, CA, PARTIT, ELEMENT, LUNPARAM, BindAlignOffset};
      bzVal = this._naviObject.executeMethod("BindRAIDHi5LUN", optionalParameters, thisParam);
    }

    if (bzVal != null) {
      try {
        retValue = new JEV_ERROR(bzVal.getAsObject(), true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method BindRAIDHi5LUN"
            + "obtaining return result", "BindRAIDHi5LUN");
        throw (e);
      }
    }

    INaviActualParameter[] actualOutputParameter = (INaviActualParameter[]) thisParam.
        toArray(new INaviActualParameter[thisParam.size()]);

    for (int i = 0; i < actualOutputParameter.length; i++) {
      if (actualOutputParameter[i] != null) {
        if (actualOutputParameter[i].getName().compareTo("useThisPartition") == 0 && partition != null) {
          try {
            partition[0] = new JEV_RAIDGroupPartition(actualOutputParameter[i].getValue().
                getAsObject(), true);
          } catch (Exception e) {
            JNfxLog.ERROR("Exception retrieving output parameter useThisPartition"
                + " in method BindRAID5LUN", "BindRAID5LUN");
            partition[0] = null;
            throw (e);
          }
        }
      }
    }

    return retValue;
  }

  /**
   * This method is used to bind  disk LUN onto a specified disk group.
   *
   *
   * @param long LunNumber - Holds the Logical Unit Number to be bound
   * @param boolean ReadCacheEnabled - Holds read cache state of the LUN (default)
   * @param boolean WriteCacheEnabled - Holds write cache state of the LUN (default)
   * @param boolean AutoAssignEnabled - Holds auto assign state of the LUN (default)
   * @param long SPDefaultOwner - Specifies the Default Owner of the LUN
   * @param long bindSizeQualifier - Specifies how &quot;capacity&quot; is
   *             interpreted: explicit size (0), max size on user disk (!=0)
   * @param long capacity - Size of the LUN (in blocks) to be bound
   * @param long partitionLocation -
   *             On which disk partition is the lun to be created
   * @param long elementSize - number of 512 blocks per stripe
   * @param JEV_RAIDGroupPartition partition - the partition to use to bind the
   *             lun on
   * @param boolean isNoInitVerify - Do not prompt daccess to perform verify&int operation
   * @param String userLunName - Name assigned by the user to this new LUN
   *
   * @return JEV_ERROR object containing the result of the method if any
   *
   * @exception Exception if the method call or its result conversion fails
   */
  public JEV_ERROR BindDiskLUN(long LunNumber,
      boolean ReadCacheEnabled,
      boolean WriteCacheEnabled,
      boolean AutoAssignEnabled,
      long SPDefaultOwner,
      long bindSizeQualifier,
      long capacity,
      long partitionLocation,
      long elementSize,
      JEV_RAIDGroupPartition[] partition,
      boolean isNoInitVerify,
      String userLunName) throws Exception {
    // One parameter list is sent at every CIMOM version; only the form of capacity depends on the
    // version check. This method has no BindAlignOffset argument.
    JEV_ERROR retValue = null;

    INaviValue bzVal;

    Param LN = (new Param("LunNumber", LunNumber));
    Param RC = (new Param("ReadCacheEnabled", ReadCacheEnabled));
    Param WC = (new Param("WriteCacheEnabled", WriteCacheEnabled));
    Param AA = (new Param("AutoAssignEnabled", AutoAssignEnabled));
    Param SP = (new Param("SPDefaultOwner", SPDefaultOwner));
    Param BS = (new Param("bindSizeQualifier", bindSizeQualifier));
    Param CA;

    if (_versionManager.IsCimomAtLeastVersion(this._naviObject, "6.4.0")) {
      CA = (new Param("capacity", capacity, true));
    } else {
      CA = (new Param("capacity", capacity));
    }

    Param PARTIT = (new Param("partitionLocation", partitionLocation));
    Param ELEMENT = (new Param("elementSize", elementSize));

    Param LUNPARAM = null;
    if (partition != null && partition[0] != null) {
      LUNPARAM = (new Param("useThisPartition", (partition[0].getNaviObject().getInstanceName())));
    } else {
      LUNPARAM = (new Param("useThisPartition", (INaviObject) null, "EV_RAIDGroupPartition"));
    }

    Param isNoInitVPar = (new Param("isNoInitVerify", isNoInitVerify));
    Param userLunNamePar = new Param("UserLunName", userLunName);
    // useThisPartition, isNoInitVerify and UserLunName are always sent here, unlike the versioned
    // lists in the RAID bind methods.
    Param optionalParameters[] = {LN, RC, WC, AA, SP, BS, CA, PARTIT, ELEMENT, LUNPARAM, isNoInitVPar, userLunNamePar};

    ParamArrayList thisParam = new ParamArrayList();
    bzVal = this._naviObject.executeMethod("BindDiskLUN", optionalParameters, thisParam);

    if (bzVal != null) {
      try {
        retValue = new JEV_ERROR(bzVal.getAsObject(), true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method BindDiskLUN"
            + "obtaining return result", "BindDiskLUN");
        throw (e);
      }
    }

    INaviActualParameter[] actualOutputParameter = (INaviActualParameter[]) thisParam.
        toArray(new INaviActualParameter[thisParam.size()]);

    for (int i = 0; i < actualOutputParameter.length; i++) {
      if (actualOutputParameter[i] != null) {
        if (actualOutputParameter[i].getName().compareTo("useThisPartition") == 0 && partition != null) {
          try {
            partition[0] = new JEV_RAIDGroupPartition(actualOutputParameter[i].getValue().
                getAsObject(), true);
          } catch (Exception e) {
            JNfxLog.ERROR("Exception retrieving output parameter useThisPartition"
                + " in method BindDiskLUN", "BindDiskLUN");
            partition[0] = null;
            throw (e);
          }
        }
      }
    }
    return retValue;
  }

  /**
   * This method returns disk drive types
   *
   * @return long[] DriveType - Holds the disk drive types; a single
   *                  DriveType() value before CIMOM 6.22.0 and {-1}
   *                  before CIMOM 6.4.0
   * @exception Exception if the drive type query fails
   */
  public long[] DriveTypeList() throws Exception {
    // Neither of the two older branches returns null; both give a one-element array.
    long[] retValue = null;

    // The newest version is checked first. From 6.22.0 the base class supplies the full list; from
    // 6.4.0 up to 6.22.0 only the single DriveType() value is wrapped, so the array always has one
    // element there.
    if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_naviObject, "6.22.0")) 
    {
      retValue = super.DriveTypeList();
    }
    else if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_naviObject, "6.4.0")) 
    {
      retValue = new long[]{DriveType()};
    }
    else
    {
        // Below 6.4.0 no drive type is queried. The fixed one-element {-1} is returned, so callers
        // still get exactly one element.
        retValue = new long[]{-1};
    }
    return retValue;
  }

  /**
   * This method is used to return the RDC free capacity semantics
   * of a specified raid group.
   *
   *@param long capacity - Capacity of the candidate LUN to be bound
   *
   *@return long RG capacity as specified by user
   */
  public long GetRGFreeSpace(long capacity)
  {
    // With at least one LUN bound, the group's reported free space is returned and the capacity
    // argument is ignored. On a group with no LUNs, the answer comes from GetCapacityAsIfBound for
    // the candidate capacity.
    try {
      if(NumberOfLUNs() > 0)
      {
        return RGFreeSpace();
      }
      return GetCapacityAsIfBound(capacity);
    } catch (Exception e) {
      // Any failure, including one from NumberOfLUNs, is logged and reported as 0, so callers
      // cannot tell a failed query from a group with no free space.
      JNfxLog.handleException(e, "JEV_RAIDGroup.GetRGFreeSpace()");
      return 0;
    }
  }

  /**
   * This method returns whether the raid group is private;
   * false if the query fails.
   *
   * @return boolean
   */
  public boolean IsPrivate() throws Exception {
    boolean retValue = false;
    int aValue = 0;
    // Any exception from the base query is swallowed and reported as false. Nothing escapes
    // despite the throws clause, and callers cannot tell a failed query from a group that is not
    // private.
    try {
      retValue = super.IsPrivate();
    } catch (Exception e) {
      retValue = false;
    }

    return retValue;
  }

  /**
   * This method is used to return the Max Lun size
   *
   * @param long capacity - Holds initial trail capacity
   * @return long retval
   */
  public long GetMaxLunSize(long capacity)
  {
    long retVal = 0x00;
    try {
      // With LUNs already bound the answer is LargestUnboundSegmentSize(). On an empty group it
      // comes from GetCapacityAsIfBound(capacity) instead.
      if(NumberOfLUNs() > 0)
      {
        return LargestUnboundSegmentSize();
      }
      return GetCapacityAsIfBound(capacity);
    } catch (Exception e) {
      // Failures are logged and fall through to return 0, the same value as an empty result.
      JNfxLog.handleException(e, "JEV_RAIDGroup.GetMaxLunSize()");
    }
    return retVal;
  }

  /**
   * This method is used to get the Maximum no of LUNs which can be bounded
   * @return long retval
   */
  public long GetMaxLUNsToBind() {
    long retVal = 0x00;
    try {
      // Gives the number of LUN slots still free; for example, 32 legal and 5 bound gives 27. On
      // failure the result stays 0.
      retVal = LegalNumberOfLUNs() - NumberOfLUNs();
    } catch (Exception e) {
      JNfxLog.handleException(e, "JEV_RAIDGroup.GetMaxLUNsToBind()");
    }
    return retVal;
  }

}
