package com.emc.navisphere.gui.plugins.mirrorview.Wizard;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_Feature;
import com.emc.navisphere.gui.wrappers.JEV_K10Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeature;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroup;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_PMFeature;
import com.emc.navisphere.gui.wrappers.JNavi_PMFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNavi_SyncFeature;
import com.emc.navisphere.gui.wrappers.JNavi_SyncFeatureFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;

public class MirrorviewHelper {



    /**
     * Get a connected servers from AvailableServer list
     *
     * @param subsys The subsystem to get a list of connected servers for.
     * @return the connected server list OR null.
     */
    public static JEV_Server[] getConnectedServer(JEV_Subsystem subsys) {
        JEV_Server[] v_AvailableServers = WizardUtilities.getMultiDomainServerList();
        ArrayList servers = new ArrayList();

        // Null is returned only when no server list exists. Otherwise the result is an array,
        // possibly empty.
        if (v_AvailableServers == null) {
            JNfxLog.DEBUG("Empty array of server objects.", "MirrorviewHelper.getConnectedServer");
            return null;
        } // end if no servers

        for (int k = 0; k < v_AvailableServers.length; ++k) {
            try {
                JEV_Server thisServer = v_AvailableServers[k];

                INaviObject[] oSrvArr = TopLevelObjectManager.getInstance().getTopLevelObjectInstances("EV_Server");
                for (int i = 0; i < oSrvArr.length; ++i) {
                    JEV_Server oSrv = JEV_ServerFactory.Create(oSrvArr[i]);
                    String ipAddress = oSrv.IPAddress();

                    // A server counts as connected when some top-level server has the same IP
                    // address and the same location as the subsystem. The first such server is
                    // kept.
                    if ((thisServer.IPAddress().compareTo(ipAddress) == 0) &&
                            (oSrv.getNaviObject().getInstanceName().getLocation()).compareTo((subsys.getNaviObject().getInstanceName().getLocation())) == 0) {
                        servers.add(oSrv);
                        break;
                    }  // end if matches
                }  // end for each server //

            }
            catch (Exception e) { JNfxLog.handleException(e, "MirrorviewHelper.getConnectedServer()"); }
        } // end for each avail. server

        return (JEV_Server[]) servers.toArray(new JEV_Server[0]);
    }



    /**
     * Get the Raid Type from the Raid Group
     *
     * @param rg The raid group to get the raid type for
     * @return the raid type.
     */
    public static long getRAIDTypeFromRG(JEV_RAIDGroup rg) {
        long num = 0;
        long raidType = 0;
        try {
            num = rg.RAIDType();
        } catch (Exception e) { JNfxLog.handleException(e, "Helper.computeRaidGroupForLU"); }
        // A zero or unreadable RAID type is replaced by a value chosen from the disk count: 3 or
        // more gives 1, 2 gives 64, 1 gives 2, and 0 or an unreadable count gives 0.
        if (num != 0) {
            raidType = num;
        } // end num not zero
        else {
            long disks = 0;
            try {
                disks = rg.NumberOfDisks();
            } catch (Exception e) {}
            if (disks >= 3) {
                raidType = 1;
            } // end disks at least 3
            else if (disks == 2) {
                raidType = 64;
            } // end disks = 2
            else if (disks == 1) {
                raidType = 2;
            } // end disks = 1
        } // end else
        return raidType;
    }



    /**
     * Has reached the Max LUNs allowed limit of current wizard
     *
     * @param subsys The subsystem to check for
     * @return boolean, true if reached maximum luns, otherwise false.
     */
    public static boolean hasReachedMaxLUNs(JEV_SPSubsystem subsys) {
        long maxLUNs = subsys.GetMaxLUNsToBind();
        // Reports the maximum only when the subsystem says no more LUNs can be bound.
        if (maxLUNs == 0)
            return true;
        return false;
    } // end HasReachedMaxLUNs



    /**
     * Has maxed out disk configs
     *
     * @param subsys The subsystem to check for
     * @return boolean, true if reached maximum configs, otherwise false.
     */
    public static boolean hasReachedMaxConfig(JEV_SPSubsystem subsys) {
        JEV_DiskDevice disks[] = subsys.getBindableDiskList();
        JEV_RAIDGroupFeature rgFeat = subsys.getRaidGroupFeature();
        if ((disks == null) || (rgFeat == null))
            return false;

        // Asks only for the two LUN counts needed to tell whether any RAID group can take another
        // LUN.
        JEV_RAIDGroup rgs[] = rgFeat.EV_HasRAIDGroup(new String[]{"LegalNumberOfLUNS", "NumberOfLUNs"});
        boolean canBind = false;
        if (rgs != null) {
            for (int i = 0; i < rgs.length && !canBind; ++i) {
                try {
                    // A group whose counts cannot be read is logged and treated as full. The scan
                    // stops at the first group with room.
                    if (rgs[i].NumberOfLUNs() < rgs[i].LegalNumberOfLUNs()) {
                        canBind = true;
                     } // end if
                } catch (Exception e) { JNfxLog.handleException(e, "MirrorviewHelper.hasReachedMaxConfig()"); }
            }

            // Reports the maximum only when no bindable disks remain and no RAID group has room.
            // Null disks, a null feature or null groups all give false.
            if ((disks.length == 0) && (canBind == false))
                return true;
        } // end not null arrays

        return false;
    } // end HasReachedMaxConfig

    /**
     * Has reached max sync groups
     *
     * @param sync The sync feature to check against
     * @return boolean, true if reached max sync groups, otherwise false.
     */
    public static boolean hasReachedMaxSyncGroups(JNavi_SyncFeature sync) {
        // A failure to read the counts is reported as not reached.
        try { if (sync.NumberOfMirrorGroups() < sync.MaxNumberOfMirrorGroups()) return false; } catch (Exception e) { return false; }
        return true;
    } // end hasReachedMaxSyncGroups

    /**
     * has reach max Async groups
     *
     * @param pmfeat The async feature to check against
     * @return boolean, true if reached max mirrors, otherwise false.
     */
    public static boolean hasReachedMaxAsyncGroups(JNavi_PMFeature pmfeat) {
        try { if (pmfeat.NumberOfMirrorGroups() < pmfeat.MaxNumberOfMirrorGroups()) return false; } catch (Exception e) { return false; }
        return true;
    } // end hasReachedMaxAsyncGroups

    /**
     * check to see if we have reached the mirror limits for async mirrors
     *
     * @param pm the async feature object to check for
     * @return boolean, true if reached max mirrors, otherwise false.
     */

    public static boolean hasReachedMaxAsyncMirrors(JNavi_PMFeature pm) {
        // Only an exact match counts as reached, so a count above the maximum reports false. A
        // failure also reports false.
        try { if (pm.NumberOfMirrors() != pm.MaxNumberOfMirrors()) return false; } catch (Exception e) { return false; }
        return true;
    } // end hasReachedMaxAsyncMirrors


    /**
     * check to see if we have reached the mirror limits for sync mirrors
     *
     * @param pm the sync feature object to check for
     * @return boolean, true if reached max mirrors, otherwise false.
     */
    public static boolean hasReachedMaxSyncMirrors(JNavi_SyncFeature pm) {
        // Only an exact match counts as reached, so a count above the maximum reports false. A
        // failure also reports false.
        try { if (pm.NumberOfMirrors() != pm.MaxNumberOfMirrors()) return false; } catch (Exception e) { return false; }
        return true;
    } // end hasReachedMaxSyncMirrors

    public static JNaviSnap_SnapViewFeature GetSnapFeature(JEV_Subsystem ev_Sub) {
        JNaviSnap_SnapViewFeature feature = null;


        try {

            INaviObject obe = ev_Sub.getNaviObject();
            INaviObject snapFea = null;

            // The feature cache is tried first. Only on a cache miss are the array features
            // scanned by class name, and the first match is used.
            snapFea = SubsystemFeatureCacheManager.getInstance().
                    getSubsystemFeatureByName(obe, "NaviSnap_SnapViewFeature");

            if (snapFea != null) {
                feature = JNaviSnap_SnapViewFeatureFactory.Create(snapFea, null);
            } else {
                JEV_Feature[] vFeatures = ev_Sub.EV_HasArrayFeature(null);
                // An array with no features gives null without scanning.
                if (null == vFeatures || vFeatures.length <= 0)
                    return null;
                for (int i = 0; i < vFeatures.length; i++) {
                    INaviObject v_obe = vFeatures[i].getNaviObject();
                    if (vFeatures[i].getInstanceName().getClassName().equals("NaviSnap_SnapViewFeature")) {
                        feature = JNaviSnap_SnapViewFeatureFactory.Create(v_obe, null);
                        break;
                    }
                }
            }

        }
        catch (Exception e) {
            JNfxLog.ERROR("Unable to get feature object for the subsystem - GetSyncFeature", "MirrorviewHelper");
        }
        return feature;
    }

    public static JNavi_SyncFeature GetSyncFeature(JEV_Subsystem ev_Sub) {
        JNavi_SyncFeature feature = null;


        try {

            INaviObject obe = ev_Sub.getNaviObject();
            INaviObject syncFea = null;

            syncFea = SubsystemFeatureCacheManager.getInstance().
                    getSubsystemFeatureByName(obe, "Navi_SyncFeature");
            // There is no fallback scan here, so a cache miss always returns null.
            if (syncFea == null)
                return null;
            feature = JNavi_SyncFeatureFactory.Create(syncFea, null);

        }
        catch (Exception e) {
            JNfxLog.ERROR("Unable to get feature object for the subsystem - GetSyncFeature", "MirrorviewHelper");
        }
        return feature;
    }

    public static JNavi_PMFeature GetPMFeature(JEV_Subsystem ev_Sub) {
        JNavi_PMFeature feature = null;


        try {

            INaviObject obe = ev_Sub.getNaviObject();
            INaviObject syncFea = null;

            syncFea = SubsystemFeatureCacheManager.getInstance().
                    getSubsystemFeatureByName(obe, "Navi_PMFeature");

            // There is no fallback scan here, so a cache miss always returns null.
            if (syncFea == null)
                return null;
            feature = JNavi_PMFeatureFactory.Create(syncFea, null);

        }
        catch (Exception e) {
            JNfxLog.ERROR("Unable to get feature object for the subsystem - GetPMFeature", "MirrorviewHelper");
        }
        return feature;
    }

    public static boolean HasReachedConnectivityLimit(JEV_K10Subsystem Sub, JEV_Subsystem exclude) {
        boolean retVal = false;

        JEV_Subsystem allSubs[] = null;
        String connectedToWWNs[] = null;
        int connectedCount = 0;
        try {
            // WWN is requested up front so ConvertArrayWWNtoSubsystem usually does not have to
            // refresh each subsystem.
            allSubs = GetSubsystemList(new String[] {"WWN"});
            connectedToWWNs = Sub.FibreConnectedArrayWWNs();
        } catch (Exception e) { }
        if (connectedToWWNs != null) {
            for (int i = 0; i < connectedToWWNs.length; ++i) {
                try {
                    if (connectedToWWNs[i] == null)
                        continue; // unlikely
                    JEV_Subsystem targetSub = ConvertArrayWWNtoSubsystem(connectedToWWNs[i], allSubs);
                    if (targetSub != null) { // only if it is exported
                        // An array counts only when it resolves to a known subsystem, has a
                        // connection, and is not the excluded subsystem. Reaching 4 such arrays
                        // means the limit is reached.
                        if (HasConnection(Sub, targetSub)) {
                            if (targetSub.equals(exclude) == false) {
                                connectedCount++;
                                if (connectedCount == 4) {
                                    retVal = true;
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception e) { }
            } // end foreach wwn
        }
        return retVal;
    }

    public static boolean HasConnection(JEV_Subsystem subSrc, JEV_Subsystem subTgt) throws Exception {
        boolean retVal = false;

        if (subSrc != null && subTgt != null) {
            int checkBoth = 1;
            long state = 0;
            JNavi_MirrorFeature MirFeature = subSrc.GetAnyRMFeature();
            if (MirFeature != null) {
                // When explicit connections are not used, every target counts as connected. When
                // there is no mirror feature, the state stays 0 and the result is false.
                if (MirFeature.IsExplicitConnectionUsed() == false) {
                    state = 3;
                    checkBoth = 0;
                }
                else {
                    state = MirFeature.GetMirroringCMIState(subTgt.WWN());
                }
            }

            int cmiOneConnected = 0;
            int cmiTwoConnected = 0;
            // With explicit connections, states 1, 2 and 3 each count as connected. Any other
            // state does not.
            switch ((int)state) {
                case 1: cmiOneConnected = 1; break;
                case 2: cmiTwoConnected = 1; break;
                case 3: cmiOneConnected = 1; cmiTwoConnected = 1; break;
                default: break;
            }
            if (cmiOneConnected!= 0 || cmiTwoConnected != 0)
                retVal = true;
            if (checkBoth == 0)
                retVal = true;
        }
        return retVal;
    }

    public static JEV_Subsystem[] GetSubsystemList(String[] properties) {
        JEV_Subsystem[] vBlocks = null;
        INaviObject[] vRGs = null;
        vRGs = TopLevelObjectManager.getInstance().getTopLevelObjectInstances("EV_Subsystem");
        // Returns null rather than an empty array when no subsystems exist. The given properties
        // are passed to each wrapper.
        if (vRGs != null && vRGs.length > 0) {
            int rgLen = vRGs.length;
            vBlocks = new JEV_Subsystem[rgLen];
            for (int i = 0; i < rgLen; i++) {
                vBlocks[i] = JEV_SubsystemFactory.Create(vRGs[i], properties);
            }
        }
        return vBlocks;
    }

    public static JEV_Subsystem ConvertArrayWWNtoSubsystem(String arrayWWN, JEV_Subsystem[] subs) throws Exception {
        JEV_Subsystem sub = null;

        if (subs != null) {
            for (int j = 0; sub == null && j < subs.length; ++j) {
                // Subsystems fetched without the WWN property are refreshed before their WWN is
                // compared. arrayWWN must not be null.
                if (null == subs[j].getNaviObject().getPropertyByName("WWN")) {
                    subs[j].refreshProperties(null);
                }
                if (arrayWWN.equals(subs[j].WWN())) {
                    sub = subs[j];
                }
            }
        }

        return sub;
    }

    public static long getMaxNumberofMirrorsInGroup(JEV_Subsystem subsys, int type) {
        long Max = 0;
        JNavi_MirrorFeature feature = null;


        // 0 selects the async feature and 1 the sync feature. Any other value prefers async and
        // falls back to sync. The result is 0 when neither exists or the limit cannot be read.
        switch(type) {
            case 0:
                feature = MirrorviewHelper.GetPMFeature(subsys);
                break;
            case 1:
                feature = MirrorviewHelper.GetSyncFeature(subsys);
                break;
            default:
                // prefer the async feature, fall back to sync

                feature = MirrorviewHelper.GetPMFeature(subsys);
                if (null == feature)
                    feature = MirrorviewHelper.GetSyncFeature(subsys);
                break;
        }

        if (null == feature)
            return 0;

        try {
            Max = feature.MaxNumberOfMirrorsPerGroup();

        } catch(Exception e) {
            JNfxLog.handleException(e, "MirrorViewHelper.getMaxNumberofMirrorsInGroup");

        }
        return Max;
    }

    public static JNavi_MirrorSource lookup(JNavi_MirrorSource[] sources, String name) {
        JNavi_MirrorSource found = null;
        if (null == sources)
            return null;

        for (int i = 0; i < sources.length; i++) {
            String MirrorName = null;
            try {
                MirrorName = sources[i].Name();
            }
            catch (Exception e) { continue;}
            // The first source whose name matches exactly, including case, is returned. Sources
            // whose name cannot be read are skipped.
            if (MirrorName.equals(name))
                return sources[i];
        }
        return found;
    }

    public static String getRemoteWWNs(JEV_LU[] available, String luId) {
        String remote = null;
        // must find the LU with the given name

        if (null == available)
            return null;

        for (int i = 0; i < available.length; i++) {
            String name = null;
            String wwn = null;
            try {
                name = available[i].Name();
                wwn = available[i].WWN();
            }

            catch (Exception e) { continue;}
            // Returns the WWN of the first LU whose name equals luId, or null when none matches or
            // its WWN is null.
            if (name.equals(luId)) {
                remote = wwn;
                break;
            }

        }
        if (null == remote)
            return null;

        return remote;
    }

    public static void poll(JEV_SPSubsystem subSystem) {
        try {
             subSystem.Poll(true, true, new String[] {""}, new String[] {""});
        } catch (Exception e) {
            JNfxLog.handleException(e, "polling in MirrorviewWizardHelper.poll");
        }
    }

    public static void poll(JNavi_MirrorFeature mirrorFeature) {
        try {
             mirrorFeature.Poll(true);
        } catch (Exception e) {
            JNfxLog.handleException(e, "polling in MirrorviewWizardHelper.poll");
        }
    }

    public static void poll(JNaviSnap_SnapViewFeature snapFeature) {
        try {
             snapFeature.Poll(true);
        } catch (Exception e) {
            JNfxLog.handleException(e, "polling in MirrorviewWizardHelper.poll");
        }
    }

    public static JEV_LU pollForSecondaryImageLUN(JNavi_MirrorFeature subSystem, String luid) {
        JEV_LU lun = null;


        try {

           subSystem.Poll(true);
           // Waits in up to two rounds of 60 one-second tries, re-polling the feature between
           // rounds. This blocks the calling thread for roughly two minutes in the worst case.
           for (int j = 0; lun == null && j < 2; ++j ) {
              int i = 0;
              final int timeout = 60;
              while ((lun == null) && (i < timeout) ) {
                  JEV_LU[] luns = subSystem.Navi_MirrorFeatureHasAvailableLUs(new String[] {"Name","WWN","LUNumber"});
                  if (luns != null) {
                      for (int k = 0; lun == null && k < luns.length; ++k) {
                        // luid is matched against the LU number written in decimal, not against
                        // the LU name.
                        if (Long.toString(luns[k].LUNumber()).equals(luid)) {
                             lun = luns[k];
                             break;
                        }
                      }

                  }

                  if (lun == null) {
                          Thread.sleep(1000);
                          i++;
                  }
              }

              if (lun == null)
               subSystem.Poll(true);
           }
        } catch (Exception e) {
            JNfxLog.handleException(e, "MirrorviewHelper.pollForSecondaryImageLUN");
        }
        return lun;
    }

    public static JNavi_MirrorGroup pollForNewGroup(JNavi_MirrorFeature feature, String name) {
        JNavi_MirrorGroup group = null;
        String[] toRetrieve = null;

        try {

           feature.Poll(true);
           // Uses the same two rounds of 60 one-second tries as pollForSecondaryImageLUN. The
           // group name must match exactly, including case.
           for (int j = 0; group == null && j < 2; ++j) {
                int i = 0;
                final int timeout = 60;
                while ((group == null) && (i < timeout) ) {
                  JNavi_MirrorGroup[] groups = feature.Navi_MirrorFeatureHasMirrorGroups(toRetrieve);

                  if (groups != null) {
                      for (int k = 0; group == null && k < groups.length; ++k) {
                        if (groups[k].Name().equals(name))
                            group = groups[k];
                      }

                  }

                  if (group == null) {
                          Thread.sleep(1000);
                          i++;
                  }
              }

              if (group == null)
               feature.Poll(true);
           }
        } catch (Exception e) {
            JNfxLog.handleException(e, "MirrorviewHelper.pollForNewGroup");
        }
        return group;
    }


    /**
     * Checks to see if a GROUP name given to the feature (mirroring) is a duplicate name.
     *
     * @param feature the mirrorview feature to check the name to
     * @param proposedName the proposed group name to check against
     * @return true if a duplicate exists, false other wise
     *
     */

    public static boolean isDuplicateGroupName (JNavi_MirrorFeature feature, String proposedName) {
        JNavi_MirrorGroup[] groups = null;
        boolean isDuplicate = false;

        try {
            // Polls first so the check runs against the current group list.
            feature.Poll(true);
            groups = feature.Navi_MirrorFeatureHasMirrorGroups(null);
            if (groups != null) {
                for (int i=0; i < groups.length; ++i) {
                    String groupName = groups[i].Name();
                    // Names are compared after trimming and with case. A failure is logged and
                    // reports no duplicate.
                    if (groupName.trim().equals(proposedName.trim())) {
                        isDuplicate = true;
                    }
                }
            }
        } catch (Exception e) {
            JNfxLog.handleException(e, "MirrorviewHelper.isDuplicateGroupName");
        }

        return isDuplicate;
    }

    public static boolean hasReachedMaxMirrors(JNavi_MirrorFeature pm) {
        try {
            // Any count at or above the maximum counts as reached. A failure reports false.
            if (pm.NumberOfMirrors() < pm.MaxNumberOfMirrors())
                return false;
        } catch (Exception e) { return false; }
        return true;
    }

    /**
     * has reach max groups
     *
     * @param pm the feature object to check for
     * @return boolean, true if reached max groups, otherwise false.
     */
    public static boolean hasReachedMaxGroups(JNavi_MirrorFeature pm) {
        try {
            // Any count at or above the maximum counts as reached. A failure reports false.
            if (pm.NumberOfMirrorGroups() < pm.MaxNumberOfMirrorGroups())
                return false;
        } catch (Exception e) { return false; }

        return true;
    }


    /**
     * Get the feature object for the given subsystem and the type of feature
     *
     * @param subsys the subsystem to check for
     * @param type the type of feature (0 for async, anything else for sync)
     * @return JNavi_MirrorFeature for the sub.
     */
    public static JNavi_MirrorFeature getMirrorFeature(JEV_SPSubsystem subsys, int type) {
        JNavi_MirrorFeature feature = null;


        // Only 0 selects async. Every other value selects sync, with no fallback.
        if (type == 0)
            feature = MirrorviewHelper.GetPMFeature(subsys);
        else
            feature = MirrorviewHelper.GetSyncFeature(subsys);
        return feature;
    }


    /**
     * Check the proposed group name with the currently in-use group names
     * If the name already exist then generate a unique number to uniquely
     * identify it and return the new group name.
     *
     * @param feature the mirrorview feature to check the name to
     * @param proposedGroupName the proposed group name to check against
     * @return A group name is a legal unique name in the mirrorview feature
     *
     */
    public static String uniqueGroupNameGenerator(JNavi_MirrorFeature feature, String proposedGroupName) {
        // The base is the proposed name cut to at most 25 characters, followed by "_" and a
        // counter. For example, a 30-character name becomes its first 25 characters plus "_0".
        int uniqueCount = 0;
        int unique = 0;
        int baseLength = Math.min(25, proposedGroupName.length());
        StringBuffer changedGroupName = new StringBuffer(32);
        changedGroupName.append(proposedGroupName.substring(0, baseLength));
        changedGroupName.append("_");
        changedGroupName.append(Integer.toString(uniqueCount));

        JNavi_MirrorGroup[] groups = feature.Navi_MirrorFeatureHasMirrorGroups(new String[] {"Name"});
        for (int i = 0; i < groups.length; i++) {
            // Each collision keeps the prefix (the base plus "_") and appends the
            // next counter. If "_0" and "_1" are taken, the loop returns "_2". The counter can
            // never exceed the number of existing groups, because the loop runs at most once per
            // group.
            if (doseGroupNameExist(groups, changedGroupName.toString())) {
                StringBuffer tempName;
                uniqueCount++;
                tempName = new StringBuffer(32);
                tempName.append(changedGroupName.substring(0, baseLength + 1));
                tempName.append(Integer.toString(uniqueCount));
                changedGroupName = tempName;
            } else {
                unique ++;
            }
            if (unique > 0) {
                break;
            }
        }

        // The name is rebuilt from the prefix and the counter once more, so the result is always
        // the prefix plus the last counter tried.
        StringBuffer tempName = new StringBuffer(32);
        tempName.append(changedGroupName.substring(0, baseLength + 1));
        tempName.append(Integer.toString(uniqueCount));
        changedGroupName = tempName;

        return changedGroupName.toString();
    }

    private static boolean doseGroupNameExist(JNavi_MirrorGroup[] groups, String proposedGroupName) {
        boolean exist = false;
        for (int i = 0; i < groups.length; i++) {
            try
            {
                // Matching ignores case and does not trim, unlike isDuplicateGroupName. A group
                // whose name cannot be read is treated as not matching.
                if (groups[i].Name().equalsIgnoreCase(proposedGroupName)) {
                    exist = true;
                }
            }
            catch (Exception e)
            {
            }
        }
        return exist;
    }


    /**
     * Checks to see if a MIRROR name given to the feature (mirroring) is a duplicate name.
     *
     * @param feature the mirrorview feature to check the name to
     * @param proposedName the proposed group name to check against
     * @return true if a duplicate exists, false other wise
     *
     */

    public static boolean isDuplicateMirrorName (JNavi_MirrorFeature feature, String proposedName) {
        JNavi_MirrorSource[] mirrors = null;
        boolean isDuplicate = false;

        try {
            // Polls first so the check runs against the current mirror list.
            feature.Poll(true);
            mirrors = feature.Navi_MirrorFeatureHasSource(null);
            if (mirrors != null) {
                for (int i=0; i < mirrors.length; ++i) {
                    String mirrorName = mirrors[i].Name();
                    // Names are compared after trimming and with case. A failure is logged and
                    // reports no duplicate.
                    if (mirrorName.trim().equals(proposedName.trim())) {
                        isDuplicate = true;
                    }
                }
            }
        } catch (Exception e) {
            JNfxLog.handleException(e, "MirrorviewHelper.isDuplicateGroupName");
        }

        return isDuplicate;
    }

    /**
     * Check the proposed mirror name with the currently in-use mirror names
     * If the name already exist then generate a unique number to uniquely
     * identify it and return the new mirror name.
     *
     * @param feature the mirrorview feature to check the name to
     * @param proposedMirrorName the proposed mirror name to check against
     * @return A mirror name is a legal unique name in the mirrorview feature
     *
     */
    public static String uniqueMirrorNameGenerator(JNavi_MirrorFeature feature, String proposedMirrorName, int maxAllowedLength) {
        int uniqueCount = 0;
        int unique = 0;
        StringBuffer changedMirrorName = new StringBuffer(maxAllowedLength);
        // Eight characters are kept back from maxAllowedLength for "_" and the counter. For
        // example, with maxAllowedLength 32, a 30-character name is cut to 24 characters and
        // "Mirror1" stays whole.
        int nameLength = maxAllowedLength - 8;
        int proposedMirrorNameLength = proposedMirrorName.length();
        if (proposedMirrorNameLength < nameLength) {
            changedMirrorName.append(proposedMirrorName);
        } else {
            changedMirrorName.append(proposedMirrorName.substring(0, nameLength));
        }
        changedMirrorName.append("_");
        changedMirrorName.append(Integer.toString(uniqueCount));

        JNavi_MirrorSource[] sources = feature.Navi_MirrorFeatureHasSource(new String[] {"Name"});
        for (int i = 0; i < sources.length; i++) {
            if (doseMirrorNameExist(sources, changedMirrorName.toString())) {
                StringBuffer tempName;
                uniqueCount++;
                tempName = new StringBuffer(maxAllowedLength);
                // Long names keep the cut base plus "_" (nameLength + 1 characters). Short names
                // keep the whole proposed name plus "_". For example, "Mirror1_0" becomes
                // "Mirror1_1" when "Mirror1_0" is taken.
                if (changedMirrorName.length() >= nameLength) {
                    tempName.append(changedMirrorName.substring(0, nameLength + 1));
                } else {
                    tempName.append(changedMirrorName.substring(0, proposedMirrorNameLength + 1));
                }
                tempName.append(Integer.toString(uniqueCount));
                changedMirrorName = tempName;
            } else {
                unique ++;
            }
            if (unique > 0) {
                break;
            }
        }

        StringBuffer tempName = new StringBuffer(maxAllowedLength);
        // For a short name, the final step drops the last character and appends the counter. With
        // a one-digit counter, "Mirror1_1" stays "Mirror1_1".
        if (changedMirrorName.length() >= nameLength) {
            tempName.append(changedMirrorName.substring(0, nameLength + 1));
        } else {
            tempName.append(changedMirrorName.substring(0, changedMirrorName.length() - 1));
        }
        tempName.append(Integer.toString(uniqueCount));
        changedMirrorName = tempName;

        return changedMirrorName.toString();
    }

    private static boolean doseMirrorNameExist(JNavi_MirrorSource[] sources, String proposedMirrorName) {
        boolean exist = false;
        for (int i = 0; i < sources.length; i++) {
            try
            {
                // Matching ignores case and does not trim, unlike isDuplicateMirrorName. A source
                // whose name cannot be read is treated as not matching.
                if (sources[i].Name().equalsIgnoreCase(proposedMirrorName)) {
                    exist = true;
                }
            }
            catch (Exception e)
            {
            }
        }
        return exist;
    }

}
