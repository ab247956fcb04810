package com.emc.navisphere.gui.plugins.managerwizards;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.clariionservices.domainMgmt.Cimom;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.RolesHelperUtil;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.plugins.manager.accesslogix.StorageGroupUtility;
import com.emc.navisphere.gui.wrappers.JEV_HBAPortList;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_SLU;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeature;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviClone_CloneFeature;
import com.emc.navisphere.gui.wrappers.JNaviClone_CloneFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviClone_CloneView;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShot;
import com.emc.services.scopeservice.IFxScope;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * <p>Wizard Utility class that provides such functions as
 * getStorageSystem, etc
 *
 */
public class WizardUtilities {
    // this utility is not creatable.
    private WizardUtilities() {
    }

    /**
     * Returns the subsystems whose virtual array feature passes
     * StorageGroupUtility.IsAccessLogixEnabled and which have every given server attached. The
     * result is never null.
     */
    public static JEV_SPSubsystem[] getSubsystemsForServers(JEV_Server[] servers) {
        // first get all the top-level subsystems
        ArrayList<JEV_SPSubsystem> subsysList = new ArrayList<JEV_SPSubsystem>();
        JEV_SPSubsystem subsys = null;
        INaviObject vaFeatureNO = null;
        INaviObject[] naviObjects =
                TopLevelObjectManager.getInstance().getTopLevelObjectInstances("EV_Subsystem");


        for (int i = 0; i < naviObjects.length; i++) {
            // Each subsystem is handled in its own try, so one failing object is logged and
            // skipped without stopping the scan.
            try {
                if (naviObjects[i] == null) {
                    _logger.log(FxCoreLevel.ERROR,
                                "Invalid subsystem encountered");
                    continue;
                }
                // create the subsystem
                subsys = JEV_SPSubsystemFactory.Create(naviObjects[i]);
                if (subsys == null)
                    continue;
                // this wizard requires the virtual array feature
                //
                // do not get a vafeature object if we have a secadmin role;
                // such a subsystem is not added to the list at all.
                vaFeatureNO = null;
                if (!checkSecAdminRole(subsys))
                    vaFeatureNO =
                                SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(naviObjects[i],
                                                                                                     "EV_VirtualArrayFeature");
                else
                    continue;
                if (vaFeatureNO == null)
                    continue;
                if (!StorageGroupUtility.IsAccessLogixEnabled(vaFeatureNO))
                    continue;


                // next, check the hbaportlists, making sure all the servers
                // have
                // their hbas attached.
                JEV_HBAPortList[] hbaList =
                        JEV_VirtualArrayFeatureFactory.Create(vaFeatureNO).EV_HasAttachedHost(new String[] {
                                "HostID"
                        });
                // count is the number of servers whose HostID matches some attached HBA entry. The
                // inner break counts each server at most once, so a subsystem qualifies only when
                // every server is matched. An empty servers array leaves count at 0 and lets every
                // subsystem with a non-null HBA list through. A null HBA list always excludes the
                // subsystem.
                int count = 0;
                if (hbaList != null) {
                    // check that the server has all hbas attached
                    for (int j = 0; j < servers.length; j++) {
                        String naviDeviceID = servers[j].HostID();
                        for (int z = 0; z < hbaList.length; z++) {
                            if (hbaList[z].HostID().compareTo(naviDeviceID) == 0) {
                                count++;
                                break;
                            }
                        }
                    }
                    // count should be equal to number of servers for this
                    // subsystem to qualify
                    if (count == servers.length) {
                        // all servers found
                        subsysList.add(subsys);
                    }
                }
            } catch (Exception e) {
                _logger.log(FxCoreLevel.ERROR,
                            "error getting subsystem for servers",
                            e);
            }
        }


        return subsysList.toArray(new JEV_SPSubsystem[0]);
    }

    public static JEV_HBAPortList getHBAPortListForVAFeature(JEV_Server server,
                                                             JEV_VirtualArrayFeature vaFeature) {
        // Returns the server's first HBA port list whose first parent feature has the same
        // instance name as vaFeature. Returns null if none matches or the server has no port
        // lists. Each non-null port list must report at least one parent feature, and exceptions
        // are not caught here.
        JEV_HBAPortList[] hbaPortListArray = null;
        hbaPortListArray = server.EV_HasHBAPortList(new String[] {
                "HostID"
        });
        String[] requestedAttributes = new String[1];
        INaviInstanceName vaFeatureName = vaFeature.getInstanceName();
        INaviInstanceName parentVaFeatureName = null;


        if (hbaPortListArray != null) {
            for (int i = 0; i < hbaPortListArray.length; i++) {
                requestedAttributes[0] = "NumberOfAttachedServers";
                if (hbaPortListArray[i] != null) {
                    // check that the parent is the same
                    parentVaFeatureName =
                                            ((hbaPortListArray[i]).EV_HasParentFeature(requestedAttributes)[0]).getInstanceName();
                    if (vaFeatureName.equals(parentVaFeatureName)) {
                        return hbaPortListArray[i];
                    }
                }
            }
        }
        return null;
    }

    /**
     * Narrows getSubsystemsForServers to subsystems that are not express-enabled; no RAID group
     * feature check is made here.
     */
    public static JEV_SPSubsystem[] getNonExpressRGSubsystems(JEV_Server[] servers) {
        JEV_SPSubsystem[] subsysList =
                WizardUtilities.getSubsystemsForServers(servers);
        ArrayList<JEV_SPSubsystem> rgSubsystems =
            new ArrayList<JEV_SPSubsystem>();


        for (int i = 0; i < subsysList.length; i++) {
            if (!TopLevelObjectManager.isNaviExpressEnabled(subsysList[i].getNaviObject())) {
                rgSubsystems.add(subsysList[i]);
            }
        }
        return rgSubsystems.toArray(new JEV_SPSubsystem[0]);
    }

    public static String getCIMOMAddresses(ICimomCluster itsCimoms) {
        // Joins every alternate IP address of every cimom in the cluster with ", ", cimom by
        // cimom, in the order NetUtil.getOrderedIpAddresses gives; duplicates across cimoms are
        // kept. Null entries are skipped and an empty string adds no separator, so ["a", "", "b"]
        // yields "a, b". An empty cluster gives "".
        String Addresses = "";
        Vector vecIPAddresses = new Vector(6);
        ICimom[] cimoms = itsCimoms.getAllCimoms();
        for (int i = 0; i < cimoms.length; i++) {
            // Get the cimom and add its IP addresses to the vector
            Cimom cimom = (Cimom) cimoms[i];
            if (cimom != null) {
                vecIPAddresses.addAll(NetUtil.getOrderedIpAddresses(cimom.getAlternateIpAddresses()));
            }
        }
        for (Enumeration e = vecIPAddresses.elements(); e.hasMoreElements();) {
            String str = (String) e.nextElement();


            if (str != null) {
                if (Addresses.length() > 0 && str.length() > 0) {
                    // check if we have to add a comma
                    Addresses += ", " + str;
                } else
                    Addresses += str;
            }
        }
        return Addresses;
    }

   /*
    * Return a list of non-express RaidGroup subsystems in the entire domain
    */
    public static JEV_SPSubsystem[] getAllDomainNonExpressRGSubsystems() {
         // A subsystem is kept only if it has the RAID group feature and is not express-enabled.
         // Null entries and failures are logged and skipped.
         ArrayList<JEV_SPSubsystem> result = new ArrayList<JEV_SPSubsystem>();
         INaviObject[] naviObjects =
                 TopLevelObjectManager.getInstance().getTopLevelObjectInstances("EV_Subsystem");


         for (int i = 0; i < naviObjects.length; i++) {
             try {
                 if (naviObjects[i] == null) {
                     _logger.log(FxCoreLevel.ERROR,
                                 "Invalid subsystem encountered");
                     continue;
                 }

                 INaviObject raidFeature = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(naviObjects[i], "EV_RAIDGroupFeature");
                 if (raidFeature == null) {
                     continue;
                 }

                 //exclude NaviExpress subsystems
                 if (TopLevelObjectManager.isNaviExpressEnabled(naviObjects[i])) {
                       continue;
                 }

                 result.add(JEV_SPSubsystemFactory.Create(naviObjects[i]));

             }
             catch (Exception e) {
                 _logger.log(FxCoreLevel.ERROR,
                             "error getting all domain non express subsystems",
                             e);
             }
         }


         return result.toArray(new JEV_SPSubsystem[0]);
    }

    /**
     * @param subsystem -
     *            storage system
     * @return 1 -> SP A owns all luns, 2 -> SP B owns all luns,
     *         0 -> no default owner
     */
    public static int getDefaultOwnerNonHA(JEV_SPSubsystem subsystem) {
        int defaultOwner = 0;


        // From CIMOM 6.7.0 any non-HA subsystem is checked. Between 6.4.0 and 6.7.0 only one for
        // which IsX1LiteNonHA is true is checked. Older CIMOMs, HA subsystems and exceptions all
        // give 0.
        if (_versionManager.IsCimomAtLeastVersion(subsystem.getNaviObject(), "6.7.0")) {
            try {
                if (subsystem.IsNonHA()) {
                    // if nonHA, then we have a SS with only one SP.
                    defaultOwner = _getDefaultOwnerForNonHA(subsystem);
                }
            } catch (Exception e) {
                _logger.log(FxCoreLevel.ERROR,
                            "error getting default own Non HA",
                            e);
            }
        } else if (_versionManager.IsCimomAtLeastVersion(subsystem.getNaviObject(), "6.4.0")) {
            try {
                if (subsystem.IsX1LiteNonHA()) {
                    // X1 Lite and we have a SS with only one SP.
                    defaultOwner = _getDefaultOwnerForNonHA(subsystem);
                }
            } catch (Exception e) {
                _logger.log(FxCoreLevel.ERROR,
                            "error getting default own Non HA",
                            e);
            }
        }
        return defaultOwner;
    }

    // figure out the owner when there is only one SP.
    private static int _getDefaultOwnerForNonHA(JEV_SPSubsystem subsystem) {
        int defaultOwner = 0;


        if (subsystem == null)
            return defaultOwner;


        JEV_SPDevice[] spDevices =
            subsystem.EV_HasSP(new String[] { "Name", "IsEmpty" });
        // The first SP that is not empty decides: a name of exactly "SP A" gives 1, and any other
        // name gives 2. An SP whose properties fail to read is passed over silently. 0 comes back
        // when every SP is empty or unreadable.
        for (int i = 0; i < spDevices.length; i++) {
            try {
                if (spDevices[i].IsEmpty() == false) {
                    if (spDevices[i].Name().compareTo("SP A") == 0) {
                        return 1;
                    } else {
                        return 2;
                    }
                }
            } catch (Exception e) {
            }
        }


        return defaultOwner;
    }

    /**
     * This call uses a blocking operation to determine whether a LU is in the
     * users Storage Group (nav express).
     *
     * @param luNaviObject -
     *            the lu to check
     * @param subsystem -
     *            the subsystem to check
     * @return true if the user has put this LU into a storage group false
     *         otherwise
     */
    public static boolean isLUInStorageGroup(INaviObject luNaviObject,
                                             INaviObject subsystem) {
        int USE_GETUSERVAFORLU = 1;
        boolean isInSG = false;


        // A null subsystem gives false without any lookup. Any exception, including one from
        // reading the WWN, is logged and also gives false.
        try {
            ParamArrayList methodParams = null;
            INaviActualParameter luWWNParam;


            String propName = "WWN";
            String luWWN = luNaviObject.getPropertyValueByName(propName);


            if (subsystem != null) {
                // From CIMOM 6.1.0 the answer comes from the UserVAWWNs property alone, and a
                // non-empty array means true. Control falls through to the GetUserDefinedVAForLU
                // method call only if reading that property throws. Older CIMOMs always use the
                // method call.
                if (_versionManager.IsCimomAtLeastVersion(luNaviObject,
                                                          "6.1.0")) {
                    try {
                        INaviValue[] returnValues =
                                luNaviObject.getPropertyByName("UserVAWWNs").getValue().getAsArray();
                        if ((returnValues != null) && (returnValues.length > 0)) {
                            return true; // Some servers are present for the LU
                        } else {
                            return false; // no serves are present for the LU
                        }
                    } catch (Exception e) {
                        USE_GETUSERVAFORLU = 1;
                    }
                }
                if (USE_GETUSERVAFORLU == 1) {
                    methodParams = new ParamArrayList();
                    // Load the parameter WWN as the parameter for
                    // GetUserDefinedVAForLU
                    luWWNParam = new Param("luWWN", luWWN);
                    // call GetUserDefinedVAForLU on the subsystem
                    // with the lun wwn value as input parameter.
                    INaviValue nvReturnValue =
                            subsystem.executeMethod("GetUserDefinedVAForLU",
                                                    new INaviActualParameter[] {
                                                            luWWNParam
                                                    },
                                                    methodParams);


                    // A non-empty return value means the lun is part of
                    // a user defined SG.
                    if (nvReturnValue != null) {
                        // A null return value leaves isInSG false as well.
                        if (nvReturnValue.getAsObject() != null) {
                            // lun returned is part of SG
                            isInSG = true;
                        } else {
                            // lun is not part of SG
                            isInSG = false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR,
                        "error determining if LU in Storage Group",
                        e);
            return false;
        }
        return isInSG;
    }

    /** Returns null if the subsystem is null or has no clone feature. */
    public static JNaviClone_CloneFeature getCloneFeature(INaviObject subsystem) {
        JNaviClone_CloneFeature cloneFeature = null;
        INaviObject cloneFeatureNo;


        if (null == subsystem) {
            return null;
        }


        cloneFeatureNo =
                        SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(subsystem,
                                                                                             "NaviClone_CloneFeature");
        if (cloneFeatureNo != null) {
            cloneFeature =
                    JNaviClone_CloneFeatureFactory.Create(cloneFeatureNo);
        }
        return cloneFeature;
    }

    /** Simple struct to hold the source and associated clone wwn pairs */
    public static class CloneSourcePair {
        public String[] cloneWWNs = null;
        public String sourceWWN = null;
    }

    /**
     * This function iterates through all of the clone pairs on the system and
     * gets the source wwn and all of the clone wwn pairs.
     *
     * @param subSystem
     * @return ArrayList<CloneSourcePair> of all of the source and clone wwn
     *         structs.
     */
    public static ArrayList<CloneSourcePair> getClonesSources(JEV_Subsystem subSystem)
    {
        // Only the first SourceLUs entry is kept as the source WWN; it stays null if that list is
        // empty or null. A view whose source or clone list cannot be read is left out entirely
        // rather than added half-filled. subSystem must be non-null.
        CloneSourcePair pair;
        ArrayList<CloneSourcePair> cloneSourcesList = new ArrayList<CloneSourcePair>();
        JNaviClone_CloneFeature cloneFeature =
                getCloneFeature(subSystem.getNaviObject());
        JNaviClone_CloneView[] arrayOfClones = null;


        // Nothing to collect if cloneFeature is NULL.
        if (cloneFeature != null) {
            arrayOfClones =
                    cloneFeature.NaviClone_FeatureHasViews(new String[] {
                            "SourceLUs",
                            "CloneLUs"
                    });


            if (arrayOfClones != null) {
                for (int i = 0; i < arrayOfClones.length; i++) {
                    if (arrayOfClones[i] != null) {
                        pair = new CloneSourcePair();


                        try {
                            String[] sourceWWN = null;
                            sourceWWN = arrayOfClones[i].SourceLUs();
                            if (sourceWWN != null) {
                                if (sourceWWN.length > 0) {
                                    pair.sourceWWN = sourceWWN[0];
                                }
                            }
                        } catch (Exception e) {
                            _logger.log(FxCoreLevel.DEBUG,
                                        "Could not get SourceLUs from CloneView object",
                                        e);
                            continue;
                        }


                        try {
                            pair.cloneWWNs = arrayOfClones[i].CloneLUs();
                        } catch (Exception e) {
                            _logger.log(FxCoreLevel.DEBUG,
                                        "Could not get CloneLUs from CloneView object",
                                        e);
                            continue;
                        }


                        cloneSourcesList.add(pair);
                    }
                }
            }
        }
        return cloneSourcesList;
    }

    /**
     * The CloneConflictTest struct is used to hold a Source LUN and all of it's
     * Clones whether they are in HashMap or not.
     */
    public static class CloneConflictTest {
        public boolean bSourceSelected = false;
        public boolean bConflict = false;
        public ArrayList<String> strCloneWWNs = new ArrayList<String>();
        public String strSourceWWN = new String();
    }

    /**
     * Return an ArrayList Struct called CloneConflictTest. This new struct holds
     * the Source WWN, all of the Clone WWN's associated with that Source WWN,
     * whether or not the Source in already in the list, and if conflicts exist
     * for each possible source.
     */
    public static ArrayList<CloneConflictTest> findCloneConflicts(HashMap hashedWWNs,
                                                                  JEV_Subsystem subsys)
    {
        // Iterate through all possible Source LUs.
        ArrayList<CloneSourcePair> sourcePairs = getClonesSources(subsys);
        // Only the keys of hashedWWNs are read. Each pair's cloneWWNs must be non-null here, since
        // its length is taken without a check.
        ArrayList<CloneConflictTest> cloneErrors = new ArrayList<CloneConflictTest>();
        if (sourcePairs == null || sourcePairs.size() < 1) {
            return cloneErrors;
        }


        for (int i = 0; i < sourcePairs.size(); i++) {
            CloneConflictTest buildConflictTest = null;
            CloneSourcePair buildPair = null;
            buildConflictTest = new CloneConflictTest();
            buildPair = sourcePairs.get(i);


            // sourceWWN is null when the view listed no source LU; only a null key in hashedWWNs
            // would then mark it selected.
            buildConflictTest.strSourceWWN = buildPair.sourceWWN;
            buildConflictTest.bSourceSelected =
                    hashedWWNs.containsKey(buildConflictTest.strSourceWWN);


            // Pick out only luns in hashedWWNs and put them into the
            // Source->Clone test
            for (int j = 0; j < buildPair.cloneWWNs.length; j++) {
                String strInternalWWN = buildPair.cloneWWNs[j];
                if (hashedWWNs.containsKey(strInternalWWN)) {
                    buildConflictTest.strCloneWWNs.add(strInternalWWN);
                }
            }


            // A conflict exists if more than one clone of the source is
            // selected, or the source and one of its clones are both selected.
            int nSize = buildConflictTest.strCloneWWNs.size();
            // Example: source S with clones C1 and C2. Selecting C1 and C2 is a conflict, and so
            // is selecting S and C1. S alone, or C1 alone, is not. Only conflicting entries are
            // returned, so bConflict is true in every element of the result.
            if ((nSize > 1)
                || ((buildConflictTest.bSourceSelected) && (nSize > 0))) {
                buildConflictTest.bConflict = true;
                cloneErrors.add(buildConflictTest);
            }
        }


        return cloneErrors;
    }

    public static boolean isIncrementalSLU(JEV_LU lu,
                                           JEV_SPSubsystem subsystem)
    {
        int objectType = -1;
        // Below CIMOM 6.6.0 this always returns false. An unreadable ObjectType leaves -1 and also
        // gives false.
        if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(subsystem.getNaviObject(),
                                                                   "6.6.0")) {
            try {
                objectType = (int) lu.ObjectType();
            } catch (Exception e) {
                _logger.log(FxCoreLevel.DEBUG,
                            "Cannot get ObjectType Property for LU.",
                            e);
            }


            // object type of an SLU
            if (objectType == 193) {
                // The cast relies on an LU of object type 193 being a JEV_SLU; a failed cast or
                // read is logged and gives false. Only the first snapshot's IsIncremental flag
                // counts.
                try {
                    JEV_SLU slu = (JEV_SLU) lu;
                    JNaviSnap_SnapShot[] navisnapshots =
                            slu.NaviSnap_SnapShotHasEV_SLUInfo(new String[] {
                                "IsIncremental"
                            });


                    if (navisnapshots != null) {
                        if (navisnapshots.length > 0) {
                            return navisnapshots[0].IsIncremental();
                        }
                    }
                } catch (Exception e) {
                    _logger.log(FxCoreLevel.DEBUG,
                                "Cannot get IsIncremental Property for SLU.",
                                e);
                }


            }
        }


        return false;
    }

    public static boolean isHotSpareLUN(JEV_LU lu, JEV_SPSubsystem subsystem) {
        int objectType = -1;
        int raidType = -1;
        try {
            objectType = (int) lu.ObjectType();
        } catch (Exception e) {
            _logger.log(FxCoreLevel.DEBUG,
                        "Cannot get ObjectType Property for LU.",
                        e);
        }


        // True only for object type 32 together with RAID type 6; any unreadable property leads to
        // false.
        try {
            // object type of a LUN
            if (objectType == 32) {
                raidType = (int) ((JEV_LUN) lu).RAIDType();
                // RAID type of a hot spare
                if (raidType == 6) {
                    return true;
                }
            }
        } catch (Exception e) {
            _logger.log(FxCoreLevel.DEBUG,
                        "Cannot get RAIDType Property for LUN.",
                        e);
        }


        return false;
    }

    public static String getArrayTime(JEV_SPSubsystem subsystem) {
        // Uses the first SP's SystemTime only. Date.toString formats it in the JVM default time
        // zone. Returns "" when there is no SP or the read or conversion fails; a null subsystem
        // throws.
        Date date = null;
        JEV_SPDevice[] spDevices =
            subsystem.EV_HasSP(new String[] { "SystemTime" });


        // System time is hanging off the SPdevice object.
        if (spDevices != null && spDevices.length > 0) {
            try {
                long time = spDevices[0].SystemTime();
                JNfxTime nfxTime = new JNfxTime();


                Calendar cal = nfxTime.getCalendarFromTime(time);
                date = cal.getTime();


            } catch (Exception e) {
                _logger.log(FxCoreLevel.ERROR,
                            "error getting time for the storage system",
                            e);
            }
        }
        if (date != null) {
            return date.toString();
        }
        return "";
    }

    /**
     * Get the array's time in ISO 8601 format string. Return empty string on
     * error.
     */
    public static String getISOArrayTimeString(JEV_SPSubsystem subsystem) {
        // A null subsystem or any failure gives "". Failures are only logged at DEBUG level.
        String ISODateString = "";
        if (subsystem != null) {
            JEV_SPDevice[] spDevices =
                subsystem.EV_HasSP(new String[] { "SystemTime" });
            if (spDevices != null && spDevices.length > 0) {
                try {
                    long time = spDevices[0].SystemTime();
                    ISODateString =
                            JNfxTime.getISODateTimeString(time, true, true);
                } catch (Exception e) {
                    _logger.log(FxCoreLevel.DEBUG,
                                "error getting the ISO array time",
                                e);
                }
            }
        }


        return ISODateString;
    }

    /**
     * sets the "storage systems" key in the hashtable given in the data param
     */
    public static boolean getStorageSystem(WizardData data,
                                           boolean barracuda_check) {
        // barracuda_check is passed on as the version switch, with a minimum of 6.24.0; false
        // turns the version filter off.
        return getStorageSystem(data,
                                barracuda_check,
                                "6.24.0");
    }

    /**
     * Keeps only subsystems at CIMOM 6.29.0 or later that expose the named feature in the
     * subsystem feature cache.
     */
    public static boolean getStorageSystem(WizardData data,
                                           String requiredSubsystemFeature) {
        Vector<JEV_SPSubsystem> returnVector = null;


        returnVector = new Vector<JEV_SPSubsystem>();
        try {
            // Check on minimum CIMOM version
            if (getStorageSystem(data,
                                 true,
                                 "6.29.0")) {
                Vector validSubsystems =
                        (Vector) data.getWizardData(WizardUtilities.STORAGE_SYSTEMS);
                // At least 1 subsystem available for this wizard launch
                if (validSubsystems != null) {
                    INaviObject subsystemFeature = null;
                    Enumeration subsystemList = validSubsystems.elements();
                    JEV_SPSubsystem subsystem = null;
                    while (subsystemList.hasMoreElements()) {
                        subsystem = (JEV_SPSubsystem) subsystemList.nextElement();
                        subsystemFeature =
                                SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(subsystem.getNaviObject(),
                                                                                                     requiredSubsystemFeature);
                        if (subsystemFeature != null) {
                            // At least 1 subsystem with the required feature
                            // available for this wizard launch
                            returnVector.add(subsystem);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            _logger.log(FxCoreLevel.ERROR,
                        "error getting the storage system",
                        ex);
            return false;
        }
        data.putWizardData(WizardUtilities.STORAGE_SYSTEMS, returnVector);
        if (returnVector.size() == 0)
            return false;
        return true;
    }

    /**
     * Fills STORAGE_SYSTEMS in data with the subsystems this wizard launch may use and returns
     * true only if at least one survives. With no servers it takes
     * getAllDomainNonExpressRGSubsystems. For the Storage Allocation and Storage Assignment
     * wizards it keeps subsystems where every given server has an attached HBA. Otherwise only the
     * first server is used, widened to every server sharing its IP address. The key is written
     * even when the list is empty, but is left untouched if an exception is thrown.
     */
    public static boolean getStorageSystem(WizardData data,
                                           boolean check_version,
                                           String version)
    {
        Vector<JEV_SPSubsystem> returnVector = null;
        JEV_SPSubsystem[] subsystems = null;


        returnVector = new Vector<JEV_SPSubsystem>();


        try {
            // retrieve servers key
            // step 1) if servers key available, then get all sub-systems tied
            // to that server.
            // step 2) if not available, then get all sub-systems
            // we have a few stages of filtering for all these subsystems.

            ArrayList serverList = null;
            serverList =
                    (ArrayList) data.getWizardData(WizardUtilities.KEY_SEVER_LIST);


            // If the server list is not set or empty, get all subsystems
            if (serverList == null || serverList.size() == 0) {
                // all subsystems for SP tab
                // If the server list is empty they must have selected
                // a subsystem and be working in the SP tab. In these cases
                // we want getStorageSystem to return all subsystems.
                subsystems = getAllDomainNonExpressRGSubsystems();
            } else {


                String launchedWizard = null;
                launchedWizard =
                        (String) data.getWizardData(WizardUtilities.KEY_WIZARD_NAME);
                // for the Storage Allocation and Storage Assignment wizards,
                // use the non-express subsystems the servers are attached to
                if (launchedWizard != null
                    && (launchedWizard.compareTo("StorageAllocationWizard") == 0 || launchedWizard.compareTo("StorageAssignmentWizard") == 0)) {
                    JEV_Server[] servers =
                        (JEV_Server[]) serverList.toArray(new JEV_Server[0]);
                    subsystems = getNonExpressRGSubsystems(servers);
                } else {
                    // Servers tab or Servers Tab supporting tab
                    // All RAID Group subsystems containing these servers in a
                    // Storage Group
                    if (serverList != null && serverList.size() > 0) {
                        JEV_Server server = (JEV_Server) serverList.get(0);
                        JEV_Server[] servers =
                                _getServersWithSameIPAddress(server);
                        subsystems = _getSubSystemsWithServerInSG(servers);
                    }
                }
            }


            if (subsystems != null) {
                for (int i = 0; i < subsystems.length; i++) {


                    JEV_SPSubsystem clonedSubsystem = subsystems[i];


                    int resourceState =
                            JNfxResourceManager.getInstance().getState(subsystems[i].getNaviObject());
                    // we should always filter out subsystems which are in unsupported model and misconfigured state.
                    if (resourceState == 4
                        || resourceState == 12) {
                        continue;
                    }


                    // check minumum version level
                    if (check_version == true) {
                        if (!_versionManager.IsCimomAtLeastVersion(clonedSubsystem.getNaviObject(),
                                                                   version)) {
                            // no, don't add to list if less than minimum
                            // version.
                            continue;
                        }
                    }


                    // all sub-systems have passed; add it to the stack
                    returnVector.add(clonedSubsystem);
                }
            }
            data.putWizardData(WizardUtilities.STORAGE_SYSTEMS, returnVector);
        } catch (Exception ex) {
            _logger.log(FxCoreLevel.ERROR,
                        "error getting the storage system",
                        ex);
            return false;
        }
        // An empty result still leaves an empty vector under STORAGE_SYSTEMS; a caller that only
        // tests the return value sees false.
        if (returnVector.size() == 0)
            return false;
        return true;
    }

    public static boolean checkWizardRoles(JEV_SPSubsystem subsys) {
        // return true if any one of the roles pass this check
        // this check will not succeed if the user selects an incompatible
        // combination of roles.(which will be audited).
        // role bits: security admin, monitor, NAS admin
        int[] allRoles =
                new int[] {
                        4, 2,
                        256
                };
        // roles equals allRoles[0], the security admin bit 4. The check passes if validateAllRoles
        // accepts 4, 2 or 256 on its own, or the three together. A null role list gives false.
        int roles = allRoles[0];
        boolean fallThru = false;
        ArrayList roleList = RolesHelperUtil.getRole(subsys.getNaviObject());
        if (roleList != null) {
            // check the proper role bits
            if (RolesHelperUtil.validateAllRoles(roles, roleList)
                || RolesHelperUtil.validateAllRoles(2,
                                                    roleList)
                || RolesHelperUtil.validateAllRoles(256,
                                                    roleList)
                || RolesHelperUtil.validateAllRoles(allRoles, roleList)) {
                fallThru = true;
            }
        }
        return fallThru; // returning false means we have failed.
    }

    /**
     * Determine if the current user has a replication role, i.e.,
     * RoleEnum.Replicator
     *
     * @param subsys
     *            -- a JEV_SPSubsystem
     */
    public static boolean checkReplicationRole(JEV_SPSubsystem subsys) {
        return RolesHelperUtil.isAllRolesPresent(new int[] { 8 },
                                                 subsys.getNaviObject());
    }

    /**
     * Determine if the current user has a local replication role, i.e.,
     * RoleEnum.LocalReplicator
     *
     * @param subsys
     *            -- a JEV_SPSubsystem
     * @return boolean
     */
    public static boolean checkLocalReplicationRole(JEV_SPSubsystem subsys) {
        return RolesHelperUtil.isAllRolesPresent(new int[] { 16 },
                                                 subsys.getNaviObject());
    }

    /**
     * Determine if the current user has a replication recovery role, i.e.,
     * RoleEnum.ReplicationRecovery
     *
     * @param subsys
     *            -- a JEV_SPSubsystem
     * @return boolean
     */
    public static boolean checkReplicationRecoveryRole(JEV_SPSubsystem subsys) {
        return RolesHelperUtil.isAllRolesPresent(new int[] { 32 },
                                                 subsys.getNaviObject());
    }

    /**
     * Determine if the current user has a monitor role, i.e., RoleEnum.Monitor
     *
     * @param subsys
     *            -- a JEV_SPSubsystem
     */
    public static boolean checkMonitorRole(JEV_SPSubsystem subsys) {
        return RolesHelperUtil.isAllRolesPresent(new int[] { 2 },
                                                 subsys.getNaviObject());
    }

    /**
     * Determine if the current user has a security admin role, i.e.,
     * RoleEnum.SecurityAdministrator
     *
     * @param subsys
     *            -- a JEV_SPSubsystem
     */
    public static boolean checkSecAdminRole(JEV_SPSubsystem subsys) {
        return RolesHelperUtil.isAllRolesPresent(new int[] { 4 },
                                                 subsys.getNaviObject());
    }

    /**
     * Determine if the current user has a NAS admin role, i.e.,
     * RoleEnum.NasAdmin
     *
     * @param subsys
     *            -- a JEV_SPSubsystem
     */
    public static boolean checkNasAdminRole(JEV_SPSubsystem subsys) {
        return RolesHelperUtil.isAllRolesPresent(new int[] { 256 },
                                                 subsys.getNaviObject());
    }

    /**
     * Determine if the current user has a network admin role, i.e.,
     * RoleEnum.NetworkAdmin
     *
     * @param subsys
     *            -- a JEV_SPSubsystem
     */
    public static boolean checkNetworkAdminRole(JEV_SPSubsystem subsys) {
        return RolesHelperUtil.isAllRolesPresent(new int[] { 128 },
                                                 subsys.getNaviObject());
    }

    /**
     * Includes the given server itself whenever it is among the top-level EV_Server instances. If
     * its IP cannot be read, the placeholder stays "UNKNOWN" and the result is empty. The sentinel
     * is matched ignoring case, while other servers' addresses must match exactly.
     */
    private static JEV_Server[] _getServersWithSameIPAddress(JEV_Server server) {
        ArrayList<JEV_Server> serverList = new ArrayList<JEV_Server>();
        INaviObject[] naviObjects =
                TopLevelObjectManager.getInstance().getTopLevelObjectInstances("EV_Server");
        String serverIP = "UNKNOWN";


        try {
            serverIP = server.IPAddress();
        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR,
                        "error getting servers with same IP Address",
                        e);
        }


        if (serverIP.compareToIgnoreCase("UNKNOWN") != 0) {
            for (int i = 0; i < naviObjects.length; i++) {
                INaviObject no = naviObjects[i];
                if (serverIP.compareTo(no.getPropertyValueByName("IPAddress")) == 0) {
                    serverList.add(JEV_ServerFactory.Create(no));
                }
            }
        }


        return serverList.toArray(new JEV_Server[0]);
    }

    /**
     * Returns null, not an empty array, when no subsystem qualifies; getStorageSystem then skips
     * its filter loop. Only the first parent subsystem of each user-defined virtual array is
     * looked at, and a subsystem reached through several servers or arrays is added once.
     */
    private static JEV_SPSubsystem[] _getSubSystemsWithServerInSG(JEV_Server[] servers) {
        ArrayList<INaviObject> serverList = new ArrayList<INaviObject>();
        JEV_VirtualArray[] virtualArray = null;
        JEV_SPSubsystem[] subSystems = null;


        if (servers != null && servers.length > 0) {
            for (int i = 0; i < servers.length; i++) {
                virtualArray =
                        servers[i].EV_HasVirtualArrayList(new String[] {
                                "Name", "VAType"
                        });
                if (virtualArray != null && virtualArray.length > 0) {
                    for (int j = 0; j < virtualArray.length; j++) {
                        // A virtual array with an empty parent list, or any failed read, is logged
                        // and skipped without abandoning the remaining virtual arrays.
                        try {
                            // user defined virtual array
                            if (virtualArray[j].VAType() == 3L) {
                                JEV_SPSubsystem[] parentSubsystems =
                                                (virtualArray[j]).EV_HasParentSubsystem(new String[] {
                                                    "Name"
                                                });
                                if (parentSubsystems != null) {
                                    if (!TopLevelObjectManager.isNaviExpressEnabled(parentSubsystems[0].getNaviObject())) {
                                        INaviObject subSystem =
                                                parentSubsystems[0].getNaviObject();
                                        if (!serverList.contains(subSystem))
                                            serverList.add(subSystem);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            _logger.log(FxCoreLevel.ERROR,
                                        "error getting storage systems with servers in Storage Group",
                                        e);
                        }
                    }
                }

            }
        }
        int size = serverList.size();


        if (size > 0) {
            subSystems = new JEV_SPSubsystem[size];
            for (int i = 0; i < size; i++) {
                subSystems[i] =
                        JEV_SPSubsystemFactory.Create(serverList.get(i));
            }
        }
        return subSystems;
    }

    /**
     * Used to determine if the Array Object needs a commit or not.
     */
    public static boolean baseNeedCommit(JEV_SPSubsystem subsys) {
        return SubsystemHelperClass.baseNeedCommit(subsys);
    }

    public static boolean containsNonPrintableCharacter(String str) {
        boolean bReturn = false;
        char[] array = str.toCharArray();
        for (int i = 0; i < array.length && bReturn == false; i++) {
            // Anything outside printable ASCII 0x20 to 0x7E counts, including tab, newline and
            // every non-ASCII character. "" gives false and null throws. The loop stops at the
            // first hit.
            if (array[i] < 0x0020 || array[i] > 0x007e) {
                bReturn = true;
            }
        }
        return bReturn;
    }

    public static final String NEW_LINE = System.getProperty("line.separator");
    private static final String EMPTY_STRING = "";
    public static final int MAX_STORAGE_GROUP_NAME_LENGTH = 64;
    public static final String INVALID_STRING = "invalid";
    public static final String ALLOW_CONN_CHOICE_STRING =
            "allowConnectionTypeChoice";
    public static final String DISPLAY_LOGIN_PROGRESS_STRING =
            "displayLoginProgress";
    public static final String ALLOW_FOLDER_SELECTION_STRING =
            "allowFolderSelection";


    /**
     * getStorageSystem compares this String value exactly against "StorageAllocationWizard" and
     * "StorageAssignmentWizard".
     */
    public static final String KEY_WIZARD_NAME = "wizard name";
    public static final String KEY_STORAGE_SYSTEM = "storage system";
    /**
     * Holds the Vector of JEV_SPSubsystem written by getStorageSystem.
     */
    public static final String STORAGE_SYSTEMS = "storage systems";
    /**
     * getStorageSystem casts this value to an ArrayList of JEV_Server.
     */
    public static final String KEY_SEVER_LIST = "servers";
    public static final String KEY_SEVER_HASHMAP = "serverinfo";
    public static final String KEY_CONNECTION_TYPE = "connection type";
    public static final String KEY_SECONDARY_SYSYEM = "Secondary";
    public static final String KEY_ZONE_CREATED = "were zones created";
    public static final String KEY_ROLLBACK = "rollback";

    public static final String KEY_CREATED_ZONE_LIST = "new zones";
    public static final String KEY_PRIMARY_FEATURE = "primary feature name";
    public static final String KEY_STORAGE_POOL = "StoragePool";
    public static final String KEY_STORAGE_SYSTEM_R32_OR_ABOVE  = "isSubSystemRL32orAbove";
    public static final String KEY_REPORT_INFO  = "reportInformation";
    public static final String KEY_IS_R32_REPORTS_REQUIRED  = "isR32ReportsRequired";
    public static final String KEY_CAPTURE_STATUS  = "captureStatus";
    public static final String KEY_SELECTED_REPORT_SECTIONS_INFO  = "reportSectionsInfo";
    public static final String KEY_CAPTURE_OUTPUT_FILE  = "outputFile";
    public static final String KEY_CONFIGFILE_PATH = "configFilePath";


    private static JNfxVersionManager _versionManager =
        JNfxVersionManager.getInstance();
    protected static IFxCoreLogger _logger =
        FxCoreLogManager.getInstance().getCoreLogger("WizardUtilities");
    /**
     * validateServer compares against this ignoring case.
     */
    private static final String UNKNOWN_STR = "UNKNOWN";
    private static final String LOWER_UNKNOWN_STR = "Unknown";


    private Hashtable<INaviInstanceName, Integer> _rowData =
            new Hashtable<INaviInstanceName, Integer>();

    public static List<String> getAllWizardsForSubsystem (
                                                IFxScope subscope) {
      JNfxWizardManager wizManager = JNfxWizardManager.getInstance();
      return wizManager.getWizardsClassNameForSubsystem(subscope);
    }

    public static JNfxWizard getOpenedWizardByNameForSubsystem (String wizardClassName,
                                                    IFxScope subscope) {
      JNfxWizardManager wizManager = JNfxWizardManager.getInstance();
      List wizardsList = new ArrayList();
      wizardsList = wizManager.getWizardsForSubsystem(subscope);
      if (wizardsList != null) {
        Iterator it = wizardsList.iterator();
       while (it.hasNext()) {
         // Matches on the exact runtime class name, so a subclass of the requested wizard is not
         // found. The first match wins, and null means none is open.
         JNfxWizard wiz = (JNfxWizard) it.next();
         if (wiz.getClass().getName().equals(wizardClassName))
           return wiz;
       }
      }
      return null;
    }

    public static JEV_Server[] getMultiDomainServerList() {
      ArrayList<JEV_Server> returnList = new ArrayList<JEV_Server>();
      INaviObject[] subArray = null;

      // If reading the top-level EV_Server instances throws, the result is an empty array. Servers
      // are added once each, as judged by their equals method, and only when validateServer
      // accepts them.
      try {
        subArray = TopLevelObjectManager.getInstance().getTopLevelObjectInstances("EV_Server");
      }
      catch (Exception e) {
        _logger.log(FxCoreLevel.ERROR, "error getting EV_Server object from TLOM", e);
      }

      if (subArray != null) {
        if (subArray.length > 0) {
          for (int i = 0; i < subArray.length; i++) {
            INaviObject naviObject = subArray[i];
            JEV_Server server = validateServer(naviObject);

            if (server != null) {
              if (!returnList.contains(server))
                returnList.add(server);
            }
          }
        }
      }
      return returnList.toArray(new JEV_Server[0]);
    }

    public static JEV_Server validateServer(INaviObject naviObject) {
      JEV_Server server = null;
      try {
        server = JEV_ServerFactory.Create(naviObject);
        // A server is accepted only when it is not IsChameleonOrBeyond, not IsK10OrBeyond and
        // IsDMFArrayInitiatorRecord is false. Its IP address must also not be "UNKNOWN" in any
        // case, and it must have at least one HBA port list. Any exception is logged and gives
        // null.
        if ((!JEV_Server.IsChameleonOrBeyond(naviObject)) && (!JEV_Server.IsK10OrBeyond(naviObject)) && (!server.IsDMFArrayInitiatorRecord()))  {
          if (server.IPAddress().compareToIgnoreCase(UNKNOWN_STR) != 0) {
            if (server.NumberOfHBAPortLists() > 0) {
              return server;
            }
          }
        }
      }
      catch (Exception e) {
        _logger.log(FxCoreLevel.ERROR, "error validating the EV_Server object", e);
      }
      return null;
    }
}
