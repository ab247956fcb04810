package com.emc.navisphere.gui.plugins.sancopy;

import com.emc.navisphere.clariionservices.domainMgmt.Cimom;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviUserCredential;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_AttachedServer;
import com.emc.navisphere.gui.wrappers.JEV_Feature;
import com.emc.navisphere.gui.wrappers.JEV_HBAPort;
import com.emc.navisphere.gui.wrappers.JEV_HBAPortList;
import com.emc.navisphere.gui.wrappers.JEV_K10SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_Object;
import com.emc.navisphere.gui.wrappers.JEV_SLU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.gui.wrappers.JEV_StorageEntry;
import com.emc.navisphere.gui.wrappers.JEV_StorageSA;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_TargetMapEntry;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeature;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeature;
import com.emc.navisphere.gui.wrappers.JNaviSnap_CachePool;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShot;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.loginservice.IFxCredential;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Helper class that is used by Data Mover UI to get objects from top-level
 * object manager.
 */
public class DataMoverHelper {
    /**
     * Resource manager used to access the resource strings.
     */
    private static JNfxResourceManager _rscMgr = new JNfxResourceManager(
        "DataMover");

    private static final String EMPTY_STRING = "";

    private static final String NO_PROPERTIES[] = { EMPTY_STRING };

    /** JNfxVersionManager reference used to check if features are supported. */
    private static JNfxVersionManager _versionManager = JNfxVersionManager
        .getInstance();

    /** Top level object manager reference */
    private static TopLevelObjectManager _topMgr = TopLevelObjectManager
        .getInstance();

    private static final boolean DEBUG = true;

    /** ClarionArray - Control Host */
    private static final long CLARIIONARRAY = 0x18;

    /** ClarionArrayEnabled - EnabledREMUX */
    private static final long CLARIIONARRAY_ENABLED = 0x19;

    /** ClarionArray_NonCMI - Control Host - None-CMI */
    private static final long CLARIIONARRAY_NONCMI = 0x1a;

    /** FIBRE */
    private static final int FIBRE = 0x1;

    /** iSCSI */
    private static final int ISCSI = 0x2;

    private static final long JCONST_FIBRE = 1;
    private static final long JCONST_ISCSI = 2;

    private static final long NO_PREFERENCE = 4;

    /** Constant string to identify a clariion initiator. */
    public static final String CLARIION_INITIATOR_SUBSTRING = "50:06:01:60";

    /**
     * Class of constants for the different link bandwidths.
     */
    public static class LinkBandWidth {
        /** Minimum allowed link bandwidth */
        public static final double LINK_BW = 0.016;
        /** Allow 1.5 megabit per second */
        public static final double T1 = 1.5;
        /** Allow 10 megabit per second */
        public static final double ETHER = 10.0;
        /** Allow 45 megabit per second */
        public static final double T3 = 45.0;
        /** Allow 100 megabit per second */
        public static final double FETHER = 100.0;
        /** Allow 155 megabit per second */
        public static final double OC3 = 155.0;
        /** Allow 622 megabit per second */
        public static final double OC12 = 622.0;
        /** Allow 1024 megabit per second */
        public static final double FIBRE_1 = 1024.0;
        /** Allow 2048 megabit per second */
        public static final double FIBRE_2 = 2048.0;
        /** Allow 4096 megabit per second */
        public static final double FIBRE_4 = 4096.0;
        /** Allow 8192 megabit per second */
        public static final double FIBRE_8 = 8192.0;
        /** Allow 10 Gb per second for iSCSI **/
        public static final double ISCSI_10 = 10240.0;
    };

    /**
     * Class of constants for the different types of sessions.
     */
    public static class SessionType {
        /**
         * Incremental Session
         */
        public static final int INCREMENTAL = 0;
        /**
         * Full Session
         */
        public static final int FULL = 1;
        /**
         * Incremental Type:Invalid value
         */
        public static final int INVALID = 2;
    };

    /**
     * Class of constants for the different types of no mark.
     */
    public static class NoMarkType {
        /**
         * For subsequent incremental
         */
        public static final int NEW = 0;
        public static final int ALL = 1;
        /**
         * NoMark Type:Invalid value
         */
        public static final int INVALID = 2;
    };

    /**
     * Class of constants for the different types of Incremental Sessions.
     */
    public static class IncrementalSessionType {
        /**
         * Incremental Session Type: Full session
         */
        public static final int FULL = 1;
        /**
         * Incremental Session Type: Incremental session
         */
        public static final int INCREMENTAL = 2;
        /**
         * Incremental session type: Bulk copy session
         */
        public static final int BULK = 3;
        /**
         * Incremental session type: Invalid session
         */
        public static final int INVALID = 0;
    };

    /**
     * This method is used by the Data Mover, and will retrieve all of the EV
     * subsystems from the top-level object manager.
     * 
     * @return Returns a list of all INaviObject objects for all EV_Subsystems
     *         that we found, or null if an exception occurred.
     */
    public static INaviObject[] getAllSubsystems() {
        INaviObject objects[] = null;
        String attrs[] = { "Name" };

        CIMAPI api = CIMAPI.getInstance();

        try {
            // Get the object vectors
            objects = _topMgr.getTopLevelObjectInstances("EV_Subsystem");
        } catch (Exception e) {
            // Null on failure, so callers need to check for it before reading the length.
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                "DataMoverHelper.getAllSubsystems()");
            return null;
        }

        return objects;
    }

    /**
     * This method is used by the Data Mover, and will retrieve all of the EV
     * attached servers from the management connection object for all cimoms
     * that are part of the current domain.
     * 
     * @param INaviProperties
     *            list of queried properties
     * @param INaviMethods
     *            list of queried methods (not used)
     * @param doRefresh
     *            not used
     * @return Returns a list of all INaviObject objects for all
     *         EV_AttachedServers that we found, or null if there are no
     *         domain members.
     */
    public static INaviObject[] getAllAttachedServers(String[] INaviProperties,
        String[] INaviMethods, boolean doRefresh) {
        ICimomCluster[] cimoms = NaviDomain.getNaviDomainMembers();

        if (cimoms == null || cimoms.length <= 0) {
            return null;
        }

        INaviObject objects[] = null;
        int totalSize = 0;
        ArrayList finals = new ArrayList();
        CIMAPI api = CIMAPI.getInstance();

        for (int x = 0; x < cimoms.length; x++) {
            // Null entries in the domain member list are skipped.
            if (null == cimoms[x])
                continue;
            try {
                objects = CIMAPI.NaviValuesToNaviObjects(api.enumerateInstances(
                    "EV_AttachedServer", INaviProperties, cimoms[x]));
                // totalSize always equals finals.size(), so inserting at that index appends. A
                // CIMOM that fails is logged and skipped. If every CIMOM fails, the result is an
                // empty array, not null.
                finals.addAll(totalSize, Arrays.asList(objects));
                totalSize += objects.length;
            } catch (Exception e) {
                JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                    "DataMoverHelper.getAllAttachedServers");
            }
        }

        INaviObject[] returnArray = (INaviObject[]) finals
            .toArray(new INaviObject[finals.size()]);
        return returnArray;
    }

    /**
     * This method is used by the Data Mover, and will return an array of
     * attached servers that are connected to the given storage system objects.
     * 
     * @param subsystems
     *            array of subsystems to determine which servers are
     *            participating in compatible storage system transactions.
     * 
     * @return attached servers to the corresponding storage system(s) provided.
     *         Will return null if the subsystem list is null or empty, or if
     *         no servers were found.
     */
    public static JEV_AttachedServer[] getAttachedServers(ArrayList subsystems) {
        if (subsystems == null || subsystems.size() <= 0) {
            return null;
        }

        final String location = "DataMoverHelper.getAttachedServers()";

        // local members
        TreeSet serverNames = new TreeSet(); // only allow attached servers that
                                             // are unique (no host name
                                             // matches)
        ArrayList serverList = new ArrayList();
        INaviObject[] servers = null; // get all the servers
        JEV_AttachedServer[] attachedServers = null;

        servers = _topMgr.getTopLevelObjectInstances("EV_Server");

        if (servers == null) {
            return null;
        }

        // for each server get it's associated storage system. if the storage
        // system is in the storage system list, determine what it's associated
        // servers are and add those to the server list
        for (int svr = 0; svr < servers.length; svr++) {
            JEV_Server server = null;
            server = JEV_ServerFactory.Create(servers[svr], NO_PROPERTIES);
            if (server == null) {
                continue;
            }

            attachedServers = null;
            JEV_Subsystem[] subsyss = null;

            // get all the storage systems connected to this server
            try {
                subsyss = server.GetConnectedSubsystemList();
            } catch (Exception e) {
                JNfxLog.ERROR(e.toString(), location);
                // A server whose subsystem list cannot be read is logged and skipped; the other
                // servers are still processed.
                continue;
            }
            if (subsyss == null) {
                continue; // server not connected to storage.
            }

            // determine if server storage is in the subsystems list passed in.
            for (int subsys = 0; subsys < subsyss.length; subsys++) {
                // check if the entry point contains the subsystem in question
                if (_contains(subsystems, subsyss[subsys])) {

                    // Attached servers are fetched at most once per server. The first subsystem
                    // that matches triggers the lookup, and the subsystem loop then stops.
                    attachedServers = server
                        .EV_HasAttachedServer(new String[] { "ServerName",
                            "UniqueKeyFromObject" });

                    // If the server reports no attached servers, its remaining subsystems are not
                    // checked.
                    if (attachedServers == null) {
                        break; // if no servers, break out of the subsystem loop
                               // and to the next server.
                    }

                    // the host name is the key into the attached server set.
                    // this will prevent duplication of server entries in the
                    // selection list
                    String serverName = null;
                    for (int attSv = 0; attSv < attachedServers.length; attSv++) {
                        JEV_AttachedServer attSrv = attachedServers[attSv];
                        serverName = null;
                        try {

                            serverName = attSrv.ServerName();
                        } catch (Exception ex) {
                            JNfxLog.ERROR(ex.toString(), location);
                            continue;
                        }
                        if (serverName != null) {
                            // The set is keyed by host name. The first attached server seen for a
                            // name is kept, and later ones with that name are dropped, whichever
                            // server reported them.
                            if (serverNames.add(serverName)) { // if the add
                                                               // works, we
                                                               // didn't find it
                                                               // so add it to
                                                               // attached
                                                               // server list
                                serverList.add(attSrv);
                            }
                        }
                    }

                    // we found what we were looking for so break out of
                    // subsystem list loop and go to the next server
                    break;
                }
            }
        }

        // Null comes back only for empty input or when the top-level manager returns no servers.
        // Otherwise the array may be empty.
        JEV_AttachedServer attachedServerArray[] = new JEV_AttachedServer[serverList
            .size()];
        serverList.toArray(attachedServerArray);
        return attachedServerArray;
    }

    /**
     * This method check if the server contain the subsystem in question
     * 
     * @param subsystems
     *            array of subsystems
     * @param subsys
     *            checks if this subsystem is in provided JEV_Subsystem array
     *            list
     * 
     * @return true if the subsystem is in JEV_Subsystem array list or false
     * 
     */
    private static boolean _contains(ArrayList subsystems, JEV_Subsystem subsys) {
        JEV_Subsystem temp;
        for (Iterator i = subsystems.iterator(); i.hasNext();) {
            temp = (JEV_Subsystem) i.next();
            // Equality is by instance name, so wrappers created separately for the same subsystem
            // still match. Every list element must be a JEV_Subsystem, or the cast throws.
            if (temp.getInstanceName().equals(subsys.getInstanceName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * This method updates the cache with the lastest info
     * 
     * @param lunObj
     *            object to update
     */

    public static void updatePoll(INaviObject lunObj) {
        // Runs the object's Update method with no arguments, so later property reads on this
        // object see refreshed values.
        lunObj.executeMethod("Update", new INaviActualParameter[0], new ParamArrayList());
    }

    /**
     * Method to get the string value of SP Owner from LUN Object
     * 
     * @param LU
     * 
     * @return String return empty string if the owner could not be read
     */

    public static String getLUNSPOwner(JEV_LU lu) {
        int nSPOwner = 0;
        JNfxResourceManager resourceMgr = null;
        String strResource = EMPTY_STRING;

        try {
            nSPOwner = (int) lu.CurrentOwner();

            resourceMgr = new JNfxResourceManager("LunProperties");

            // 1 maps to SP A, 2 to SP B, and any other value to unknown. A failure to read the
            // owner returns an empty string instead.
            if (nSPOwner == 1)
                strResource = resourceMgr
                    .getString("LUNPROPERTY_STR_LUN_CURRENT_OWNER_SPA");
            else if (nSPOwner == 2)
                strResource = resourceMgr
                    .getString("LUNPROPERTY_STR_LUN_CURRENT_OWNER_SPB");
            else
                strResource = resourceMgr
                    .getString("LUNPROPERTY_STR_UNKNOWN");
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                "DataMoverHelper.getLUNSPOwner");
        }

        return strResource;
    }

    /**
     * Method to get the volume name from LUN Object
     * 
     * @param LU
     * 
     * @return String the host drive info, or the unknown string if it could
     *         not be read or is empty
     */

    public static String getLUNVolumeName(JEV_LU lu) throws NaviAPIException {
        String volumeName = EMPTY_STRING;

        try {
            volumeName = lu.HostDriveInfo();
        } catch (Exception e) {
            volumeName = _rscMgr.getString("DM_SESSION_STR_UNKNOWN");
        }

        // An empty drive string is shown as the unknown string.
        if (volumeName.equalsIgnoreCase(EMPTY_STRING))
            volumeName = _rscMgr.getString("DM_SESSION_STR_UNKNOWN");

        return volumeName;
    }

    public static JEV_VirtualArrayFeature getVAFeature(JEV_Subsystem subSys) {
        JEV_VirtualArrayFeature veAry = null;

        try {
            // feature ID of the virtual array feature
            long aryType = 2L;
            // A failure or a feature of the wrong type is logged at debug level and yields null.
            veAry = (JEV_VirtualArrayFeature) (Object) subSys.GetFeatureByID(aryType);
        } catch (Exception e) {
            JNfxLog.DEBUG("Exception occurred: " + e.toString(),
                "DataMoverHelper.getVAFeature()");
        }
        return veAry;
    }

    private static String _addVolumeNameForEachHost(JEV_LU lu)
        throws NaviAPIException {
        boolean isArrayInitiator = false;
        int valCount = 0;
        String[] SRProps = new String[] {
            "HostName",
            "IsDMFArrayInitiatorRecord"
        };

        String[] HNProps = new String[] { "HostName" };

        String[] propsToUse = HNProps;
        JEV_Server server = null;
        String volumeName = EMPTY_STRING;

        try {
            // the array initiator flag is only requested from newer CIMOMs
            if (_versionManager.IsCimomAtLeastVersion(lu.getNaviObject(), "6.4.0"))
                propsToUse = SRProps;

            JEV_Server[] serverRecords = lu.EV_HasEVServer(propsToUse);

            if (serverRecords == null)
                return EMPTY_STRING;

            // Non-initiator records add their host label in record order. If a read throws part
            // way, the entries already joined are what the method returns.
            for (int index = 0; index < serverRecords.length; index++) {
                server = serverRecords[index];

                isArrayInitiator = server.IsDMFArrayInitiatorRecord();

                String oldValue = volumeName;
                String newValue = EMPTY_STRING;

                if (server != null && isArrayInitiator == false) {
                    newValue = _addEachHost(server, lu);
                    valCount++;
                } else {
                    newValue = EMPTY_STRING;
                }

                // A comma goes in front of every non-initiator entry after the first. Initiator
                // records add neither text nor a comma. Records A, initiator, B give "A,B", with
                // no space after the comma.
                if (valCount > 1 && isArrayInitiator == false)
                    oldValue += ",";

                volumeName = oldValue += newValue;
            }
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                "DataMoverHelper._addVolumeNameForEachHost");
        }

        return volumeName;
    }

    // is used in _addVolumeNameForEachHost()
    private static String _addEachHost(JEV_Server server, JEV_LU lu)
        throws NaviAPIException {
        String hostName = EMPTY_STRING;
        try {
            hostName = server.HostName();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                "DataMoverHelper._addEachHost");
        }

        String attachedServerName = EMPTY_STRING;
        String eachAddedhostInfo = EMPTY_STRING;

        JEV_AttachedServer[] attachedServers = null;
        // Only the first attached server is used. With none, the bare host name is returned.
        attachedServers = server.EV_HasAttachedServer(new String[0]);
        if (null == attachedServers || attachedServers.length <= 0)
            return hostName;

        // take the first AttachedServer - should be only one.
        JEV_AttachedServer attachedServer = attachedServers[0];
        String hostInfo = EMPTY_STRING;
        if (attachedServer != null) {
            hostInfo = _getHostInfo(attachedServer, lu);
        }

        eachAddedhostInfo += EMPTY_STRING;
        // The label is "host - drive" when drive info exists, and the host name alone otherwise.
        if (!hostInfo.equals(EMPTY_STRING))
            eachAddedhostInfo = hostName + " - " + hostInfo;
        else
            eachAddedhostInfo = hostName;

        hostInfo = eachAddedhostInfo;
        return hostInfo;
    }

    // Returns the last entry of the comma separated logical drive info of the
    // storage entry that the given host has for the LU.
    private static String _getHostInfo(JEV_AttachedServer attachedServer,
        JEV_LU lu) throws NaviAPIException {
        String info = EMPTY_STRING;
        JEV_StorageEntry entry = null;
        entry = _getStorageEntryObject(attachedServer, lu);
        if (null == entry) {
            info = _rscMgr.getString("DM_SESSION_STR_UNKNOWN");
        } else {
            String devices = null;
            try {
                devices = entry.LogicalDriveInfo();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                    "DataMoverHelper._getHostInfo");
            }

            // With no storage entry the label is the unknown string. An entry with no drive info
            // gives an empty string, and the caller then shows the host name alone.
            if ((null == devices) || (devices.length() <= 0)) {
                info = EMPTY_STRING;
            } else {
                String separator = new String(", ");
                boolean foundItem = false;
                String item = "";
                int indexStart = 0;
                int indexEnd = 0;
                // Walks the ", " separated list and keeps only the last item, so "C:, D:, E:"
                // yields "E:". A single entry comes back unchanged, and a list joined by ","
                // without a space also comes back whole.
                while (false == foundItem) {
                    indexEnd = devices.indexOf(separator, indexStart);
                    if (-1 == indexEnd) {
                        foundItem = true;
                        indexEnd = devices.length();
                    }
                    item = devices.substring(indexStart, indexEnd);

                    if (false == foundItem) {
                        indexStart = indexEnd + separator.length();
                    }

                    info = item;
                }
            }
        }
        return info;
    }

    public static boolean isArrayHBA(JEV_HBAPortList hbaList) {
        boolean isArrayHBA = false;
        JEV_HBAPort[] ports = getHBAPorts(hbaList);
        if (ports != null && ports.length > 0) {
            // assume that every HBA in this host is the same
            JEV_HBAPort port = ports[0];
            if (null != port) {
                String descr = new String();
                try {
                    descr = port.VendorDescription();
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                        "DataMoverHelper.isArrayHBA");
                }
                // Only the first port is inspected, and the vendor substring match is
                // case-sensitive. A failed read leaves an empty description, which gives false.
                if (-1 != descr.indexOf("EMC")) {
                    isArrayHBA = true;
                }
            }
        }
        return isArrayHBA;
    }

    public static JEV_HBAPort[] getHBAPorts(JEV_HBAPortList hbaList) {
        JEV_HBAPort[] retVal = null;
        if (null != hbaList) {
            String[] attribs = new String[] {
                "HostID",
                "VendorDescription",
                "NumberOfSPPorts"
            };

            // Where doesCimomSupport holds for 1, PortType is requested as a fourth property.
            if (_versionManager.doesCimomSupport(hbaList.getNaviObject(), 1)) {
                String[] tempAttribs = new String[attribs.length + 1];
                for (int i = 0; i < attribs.length; i++) {
                    tempAttribs[i] = attribs[i];
                }
                tempAttribs[attribs.length] = "PortType";
                attribs = tempAttribs;
            }

            // Null is returned when no list is given.
            retVal = hbaList.EV_HasHBAPort(attribs);
        }
        return retVal;
    }

    //
    // Verify the connection to a front end target through the SAN Copy
    // feature of the subsystem. The WWN is taken from the target port if one
    // is given, otherwise the given WWN is used and a numeric device name is
    // taken as the channel.
    //
    public static boolean verifyConnection(JEV_Object targetPort,
        JEV_Subsystem subSys, String targetDeviceWWN, String deviceName,
        int iPhysicalConnectivityMask, long verifyMask) {

        // This stays false, so this helper never asks for the port check.
        boolean bPortCheckEnabled = false;
        boolean nameIsNotNumeric = true;
        long channel = 0;

        String sPortWWNRaw = "";

        // A given target port takes precedence. Its WWN property is used, and deviceName and
        // targetDeviceWWN are ignored. If that read fails, the WWN stays empty and verification
        // still runs.
        if (targetPort != null) {
            try {
                sPortWWNRaw = targetPort.getNaviObject().getPropertyValueByName(
                    "WWN");
            } catch (Exception e) {
                JNfxLog
                    .ERROR(
                        "Exception occurred getting return value of WWN: "
                            + e.getMessage(),
                        "DataMoverHelper:verifyConnection()");
            }
        } else {
            sPortWWNRaw = targetDeviceWWN;

            // Without a target port, a null or empty device name fails at once, before any array
            // call.
            if (deviceName == null || deviceName.length() == 0) {
                return false;
            }

            char first = deviceName.charAt(0);

            // Only a name that begins with a digit is parsed as a channel, so "12" gives channel
            // 12. "12a" fails parsing, is logged, and is then verified by WWN like any other name.
            if (((first >= '0') && (first <= '9'))) {
                try {
                    channel = Long.parseLong(deviceName);
                    nameIsNotNumeric = false;
                } catch (NumberFormatException nfe) {
                    JNfxLog
                        .ERROR(
                            "Could not convert name to number"
                                + nfe.getMessage(),
                            "DataMoverHelper:verifyConnection()");
                }
            }
        }

        String strVal = null;
        ParamArrayList resolved = null;

        JNavi_Error returnData = null;
        JNaviSC_SCFeature targetMapFeatureObj = null;
        if (subSys != null) {
            try {
                targetMapFeatureObj = subSys.GetSCFeature();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                    "DataMoverHelper.verifyConnection()");
            }
        }

        if (targetMapFeatureObj != null) {
            // not used
            resolved = new ParamArrayList();

            try {
                // The two calls differ in shape. By WWN, the WWN is the first string, channel is 0
                // and the flag is true. By channel, the first string is empty, the WWN goes second
                // with the parsed channel, and the flag is false.
                if (nameIsNotNumeric)
                {
                    returnData = targetMapFeatureObj.VerifyFrontEnd(
                        iPhysicalConnectivityMask, sPortWWNRaw, null, 0,
                        true, bPortCheckEnabled, verifyMask);
                } else {
                    strVal = "";
                    returnData = targetMapFeatureObj.VerifyFrontEnd(
                        iPhysicalConnectivityMask, strVal, sPortWWNRaw, channel,
                        false, bPortCheckEnabled, verifyMask);
                }
            } catch (Exception e) {
                JNfxLog
                    .ERROR(
                        "Exception occurred getting return value of VerifyDevice or Verify DeviceExt: "
                            + e.getMessage(),
                        "DataMoverHelper:verifyConnection()");
            }
            try {
                // A verify call that threw leaves returnData null, which counts as success here.
                if (null == returnData || returnData.success())
                    return true;
                else
                    return false;
            } catch (Exception e) {
                JNfxLog
                    .ERROR(
                        "Exception occurred getting return value of VerifyDevice or Verify DeviceExt: "
                            + e.getMessage(),
                        "DataMoverHelper:verifyConnection()");
            }
        }

        // When the subsystem has no SC feature, or reading the result throws, the connection is
        // reported as verified.
        return true;
    }

    private static JEV_StorageEntry _getStorageEntryObject(
        JEV_AttachedServer attachedServer, JEV_LU lu) throws NaviAPIException {
        JEV_StorageEntry returnObj = null;

        JEV_AttachedServer[] attachedServerObjs = new JEV_AttachedServer[] { attachedServer };

        // find the storage Entry of this host
        try {
            returnObj = lu.GetStorageEntryForServer(attachedServerObjs);
            if (null == returnObj) {
                return null;
            }
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                "DataMoverHelper._getStorageEntryObject");
            return null;
        }

        return returnObj;
    }

    /**
     * A null object or a missing property gives null.
     */
    public static INaviValue getPropertyValue(INaviObject object, String propertyName) {
        if (null != object) {
            INaviProperty property = object.getPropertyByName(propertyName);
            if (null != property) {
                return property.getValue();
            } else {
                return null;
            }
        }
        return null;
    }

    public static String getPropertyValueAsString(INaviObject object, String propertyName) {
        try {
            // A missing object, property or value, or a conversion failure, gives an empty string,
            // logged only at debug level.
            INaviValue value = getPropertyValue(object, propertyName);
            if (null != value) {
                return value.getAsString();
            } else {
                JNfxLog.DEBUG("Error occurred in DataMoverUI while accessing \""
                    + propertyName, "DataMoverUI");
                return EMPTY_STRING;
            }
        } catch (Exception e) {
            JNfxLog.DEBUG("Error occurred in DataMoverUI while accessing \""
                + propertyName, "DataMoverUI");
            return EMPTY_STRING;
        }
    }

    public static int getPropertyValueAsInt(INaviObject object, String propertyName,
        int defaultVal) {
        try {
            // A missing value or a conversion failure returns defaultVal. The typed getters below
            // follow the same rule.
            INaviValue value = getPropertyValue(object, propertyName);
            if (null != value) {
                return value.getAsInt();
            } else {
                JNfxLog.DEBUG("Error occurred in DataMoverUI while accessing \""
                    + propertyName, "DataMoverUI");
                return defaultVal;
            }
        } catch (Exception e) {
            JNfxLog.DEBUG("Error occurred in DataMoverUI while accessing \""
                + propertyName, "DataMoverUI");
            return defaultVal;
        }
    }

    /**
     * The overloads without a default use 0, or false for booleans.
     */
    public static long getPropertyValueAsUInt64(INaviObject object, String propertyName) {
        return getPropertyValueAsUInt64(object, propertyName, 0);
    }

    public static long getPropertyValueAsUInt64(INaviObject object, String propertyName,
        long defaultVal) {
        try {
            INaviValue value = getPropertyValue(object, propertyName);
            if (null != value) {
                return value.getAsUInt64();
            } else {
                JNfxLog.DEBUG("Error occurred in DataMoverUI while accessing \""
                    + propertyName, "DataMoverUI");
                return defaultVal;
            }
        } catch (Exception e) {
            JNfxLog.DEBUG("Error occurred in DataMoverUI while accessing \""
                + propertyName, "DataMoverUI");
            return defaultVal;
        }
    }

    public static long getPropertyValueAsUInt(INaviObject object, String propertyName) {
        return getPropertyValueAsUInt(object, propertyName, 0);
    }

    public static long getPropertyValueAsUInt(INaviObject object, String propertyName,
        long defaultVal) {
        try {
            INaviValue value = getPropertyValue(object, propertyName);
            if (null != value) {
                return value.getAsUInt();
            } else {
                JNfxLog.DEBUG("Error occurred in DataMoverUI while accessing \""
                    + propertyName, "DataMoverUI");
                return defaultVal;
            }
        } catch (Exception e) {
            JNfxLog.DEBUG("Error occurred in DataMoverUI while accessing \""
                + propertyName, "DataMoverUI");
            return defaultVal;
        }
    }

    public static int getPropertyValueAsInt(INaviObject object, String propertyName) {
        return getPropertyValueAsInt(object, propertyName, 0);
    }

    public static double getPropertyValueAsDouble(INaviObject object, String propertyName) {
        return getPropertyValueAsDouble(object, propertyName, 0);
    }

    public static double getPropertyValueAsDouble(INaviObject object, String propertyName,
        int defaultVal) {
        try {
            INaviValue value = getPropertyValue(object, propertyName);
            if (null != value) {
                return value.getAsDouble();
            } else {
                JNfxLog.DEBUG("Error occurred in DataMoverUI while accessing \""
                    + propertyName, "DataMoverUI");
                return defaultVal;
            }
        } catch (Exception e) {
            JNfxLog.DEBUG("Error occurred in DataMoverUI while accessing \""
                + propertyName, "DataMoverUI");
            return defaultVal;
        }
    }

    public static boolean getPropertyValueAsBool(INaviObject object, String propertyName,
        boolean defaultVal) {
        try {
            INaviValue value = getPropertyValue(object, propertyName);
            if (null != value) {
                return value.getAsBool();
            } else {
                JNfxLog.DEBUG("Error occurred in DataMoverUI while accessing \""
                    + propertyName, "DataMoverUI");
                return defaultVal;
            }
        } catch (Exception e) {
            JNfxLog.DEBUG("Error occurred in DataMoverUI while accessing \""
                + propertyName, "DataMoverUI");
            return defaultVal;
        }
    }

    public static boolean getPropertyValueAsBool(INaviObject object, String propertyName) {
        return getPropertyValueAsBool(object, propertyName, false);
    }

    // Builds the "SP - Port n" label of a target map entry.
    public static String getSPPortIDFromTME(JEV_TargetMapEntry tme) {
        int sPPortIDVal = 0;
        int sPSPIDVal = 0;

        try {
            sPPortIDVal = (int) tme.SPPortID();
            // Only the first SP port associated with the entry is read. An empty result throws and
            // ends in the handler below.
            sPSPIDVal = (int) tme.EV_HasSPPort(new String[] { "SPID" })[0].SPID();
        } catch (Exception exptn) {
            JNfxLog
                .ERROR(
                    "Exception occurred: " + exptn.getMessage(),
                    "DataMoverHelper.getSPPortIDFromTME()");
        }

        String spString = EMPTY_STRING;
        if (sPSPIDVal == 1) {
            spString = _rscMgr
                .getString("DM_SESSION_PROPERTIES_STR_SP_OWNER_SPA");
        } else if (sPSPIDVal == 2) {
            spString = _rscMgr
                .getString("DM_SESSION_PROPERTIES_STR_SP_OWNER_SPB");
        } else {
            spString = _rscMgr.getString("DM_SESSION_PROPERTIES_STR_SP_OWNER_NA");
        }

        // Integer division halves the port ID. SPPortID 3 on SPID 1 gives the SP A string followed
        // by " - Port 1". If the lookup fails, both values stay 0 and the label becomes the N/A
        // string with " - Port 0".
        String resultString = spString + " - " + "Port "
            + (sPPortIDVal / 2);

        return resultString;
    }

    public static JEV_LU[] getSourceLUforslu(JEV_SLU slu, String[] attrs,
        JNfxVersionManager manager) {
        JEV_LU[] tlu = null;
        JNaviSnap_SnapShot[] snaps = null;
        // For 6.24, the source lun property has moved from SLU to SnapShot.
        if (manager.IsCimomAtLeastVersion(slu.getNaviObject(), "6.24.0")) {
            // From 6.24.0 only the first snapshot of the SLU is followed. No snapshot gives null.
            snaps = slu
                .NaviSnap_SnapShotHasEV_SLUInfo(new String[] { "SnapShotWWN" });
            if (null != snaps && snaps.length > 0) {
                tlu = snaps[0].NaviSnap_SnapShotHasSourceLU(attrs);
            }
        } else {
            tlu = slu.EV_HasTLU(attrs);
        }
        return tlu;
    }

    public static long getSourceLunCapacity(JEV_Object lunObjPtr) {

        long capacity = 0;
        JEV_LU[] temp = {};

        try {
            if (null != lunObjPtr) {
                int tableType = 0;
                tableType = (int) lunObjPtr.ObjectType();

                // Type 117 is read as a storage entry's block count, and 193 through the source
                // LU. Any other type is read as an LU capacity. A failed cast or read leaves the
                // capacity at 0.
                if (tableType == 117) {
                    capacity = ((JEV_StorageEntry) lunObjPtr).BlockCount();
                } else if (tableType == 193) {
                    temp = getSourceLUforslu((JEV_SLU) lunObjPtr,
                        new String[] { "Capacity" }, _versionManager);
                    if (null != temp && temp.length > 0) {
                        // First entry.
                        JEV_LU sourceLU = temp[0];
                        if (null != sourceLU) {
                            capacity = sourceLU.Capacity();
                        }
                    }
                } else {
                    capacity = ((JEV_LU) lunObjPtr).Capacity();
                }
            }
        } catch (NaviAPIException naviExptn) {
            JNfxLog.ERROR("Exception occurred: " + naviExptn.getMessage(),
                "DataMoverHelper.getSourceLunCapacity()");
        } catch (Exception exptn) {
            JNfxLog.ERROR("Exception occurred: " + exptn.getMessage(),
                "DataMoverHelper.getSourceLunCapacity()");
        }

        return capacity;
    }

    // Gets the parent subsystem of the LU.
    public static INaviObject getSubsystemforLun(INaviObject lunObj)
        throws Exception {
        final String source = "getSubsystemforLun";
        INaviObject sysObj = null;
        INaviObject[] naviSnapFeatureArr = null;

        try {
            // Only the first associated subsystem is returned, and none gives null. Failures are
            // logged and rethrown, not swallowed.
            naviSnapFeatureArr = CIMAPI.NaviValuesToNaviObjects(lunObj
                .associators("EV_HasParentSubsystem", "",
                    new String[] { "SupportedFeatures" }));
            // should only be a single object
            if (null != naviSnapFeatureArr && naviSnapFeatureArr.length > 0)
                sysObj = naviSnapFeatureArr[0];

        } catch (Exception e) {
            // CLASS_NAME is a compile-time constant, so using it before its declaration below is
            // legal.
            handleException(CLASS_NAME, source, e);
            throw e;
        }
        return sysObj;
    }

    private static final String CLASS_NAME = "DataMoverHelper";

    /**
     * The method name and the exception message are joined without a separator.
     */
    public static void handleException(String sClassName, String sMethodName,
        Exception exceptionObj) {
        JNfxLog.ERROR("Caught an Exception in " + sMethodName
            + exceptionObj.getMessage(), sClassName);
    }

    /**
     * This method returns true if an LU with the given WWN is on the given
     * subsystem.
     * 
     * @param subSys
     *            the JEV_Subsystem being checked.
     * @param lunWWN
     *            the LUN wwn being checked.
     */
    public static boolean isWWNFromLUNOnDMFSubsys(JEV_Subsystem subSys,
        String lunWWN) {
        // The cast means only SP subsystems can match; any other type throws and yields false. The
        // direct lookup runs first. The fallback scan compares WWNs exactly, case included.
        try {
            // first try to get the LU directly by its WWN.
            if (((JEV_SPSubsystem) subSys).GetLUByWWN(lunWWN) != null) {
                return true;
            }
            // otherwise look through all the LUs on the array.
            String[] props = { "WWN" };
            JEV_LU[] luArray = ((JEV_SPSubsystem) subSys).EV_HasLU(props);
            for (int luIndex = 0; luIndex < luArray.length; luIndex++) {
                // only looking at the wwn.
                if (luArray[luIndex].WWN().equals(lunWWN)) {
                    return true;
                }
            }
        } catch (Exception e) {
            JNfxLog.DEBUG("Exception occurred: " + e.getMessage(),
                "DataMoverHelper.isWWNFromLUNOnDMFSubsys()");
            return false;
        }
        return false;
    }

    /**
     * This method returns the current SP owner of an LU, or of the source LU
     * of an SLU.
     * 
     * @param obj
     *            the JEV_LU in question.
     * @return the SP owner, 0 if it could not be determined
     */
    public static int getLunOrSluSPOwner(JEV_LU obj) {
        int objType = 0;
        JEV_LU lun = null;
        int spOwner = 0;

        try {
            objType = (int) obj.ObjectType();
        } catch (Exception e) {
            handleException("DataMoverHelper", "getLunOrSluSPOwner", e);
        }
        // If the type could not be read, it stays 0 and the object is treated as a plain LU. An
        // SLU without a source LU gives 0.
        if (objType == 193) {
            // get the owner thru the LU
            JEV_LU[] temp = getSourceLUforslu((JEV_SLU) obj,
                new String[] { "CurrentOwner" }, _versionManager);
            // Should be only one
            if (null != temp && temp.length > 0) {
                lun = temp[0];
                try {
                    spOwner = (int) lun.CurrentOwner();
                } catch (Exception ex) {
                    handleException("DataMoverHelper", "getLunOrSluSPOwner", ex);
                }
                return spOwner;
            }
        } else {
            try {
                spOwner = (int) obj.CurrentOwner();
            } catch (Exception e) {
                handleException("DataMoverHelper", "getLunOrSluSPOwner", e);
            }
        }
        return spOwner;
    }

    /**
     * This method is check if the subsystem has a lun pool
     * 
     * @param JEV_Subsystem
     * @return boolean
     */
    public static boolean checkForReservedLUNPool(JEV_Subsystem jSubSystem) {
        INaviObject snapFeatureObj = null;
        INaviObject svFeature = null;

        // The cached feature is tried first, then a scan of the array features. If neither is
        // found, the subsystem is reported as having no pool.
        svFeature = getSVFeature(jSubSystem);
        if (svFeature == null)
            svFeature = getArrraySVFeature(jSubSystem);

        if (svFeature == null)
            return false;

        // From CIMOM 6.24.0 the pool is read through the cache pool wrappers. Before that it is
        // read through the snap cache association.
        if (_versionManager.IsCimomAtLeastVersion(jSubSystem.getNaviObject(),
            "6.24.0")) {
            return _checkForReservedLUNPool(svFeature);
        } else
            return _checkForReservedLUNPoolPreR24(svFeature);
    }

    public static INaviObject getArrraySVFeature(JEV_Subsystem jSubSystem) {
        INaviObject jArraySVFeature = null;
        JEV_Feature[] jarrayfeatureArray = null;
        String sArrayFeatureInstanceName = "NaviSnap_SnapViewFeature";

        if (_versionManager.IsCimomAtLeastVersion(jSubSystem.getNaviObject(),
            "6.24.0")) {
            sArrayFeatureInstanceName = "NaviSnap_SnapViewFeature";
        } else {
            sArrayFeatureInstanceName = "EV_SnapCopyFeature";
        }

        jarrayfeatureArray = jSubSystem.EV_HasArrayFeature(null);

        if (null != jarrayfeatureArray && jarrayfeatureArray.length > 0) {
            for (int i = 0; i < jarrayfeatureArray.length; i++) {
                // Features are matched by class name, ignoring case, and the first match wins. The
                // feature list is fetched with a null property list.
                if (jarrayfeatureArray[i].getNaviObject().getInstanceName()
                    .getClassName().toString().compareToIgnoreCase(
                        sArrayFeatureInstanceName) == 0) {
                    jArraySVFeature = jarrayfeatureArray[i].getNaviObject();
                    break;
                }
            }
        }
        return jArraySVFeature;
    }

    /**
     * This method is check if the CX subsystem has a lun pool
     * 
     * @param INaviObject
     *            corresponding to the SnapVIEW feature
     * @return boolean
     */
    private static boolean _checkForReservedLUNPoolPreR24(
        INaviObject snapFeatureObj) {
        INaviObject[] assocObjs = null;
        boolean retValue = false;

        if (snapFeatureObj != null) {
            assocObjs = CIMAPI
                .NaviValuesToNaviObjects(snapFeatureObj.associators(
                    "EV_HasSnapCache", "EV_SnapCache",
                    new String[] { "NumberOfLUs" }));

            // Any snap cache with at least one LU is enough. An entry whose count cannot be read
            // is skipped.
            for (int i = 0; i < assocObjs.length; i++) {
                try {
                    if (assocObjs[i].getPropertyByName("NumberOfLUs")
                        .getValue().getAsInt() > 0) {
                        retValue = true;
                        break;
                    }
                } catch (Exception e) {
                    JNfxLog.DEBUG("Exception occurred: " + e.getMessage(),
                        "DataMoverHelper._checkForReservedLUNPool()");
                }
            }
        }

        return retValue;
    }

    private static boolean _checkForReservedLUNPool(INaviObject snapFeatureObj) {
        JNaviSnap_SnapViewFeature jSVFeature = null;
        JNaviSnap_CachePool[] jCachePoolArray = null;
        boolean retValue = false;
        long numOfLuns = 0;
        boolean isUsingGlobalPool = false;

        jSVFeature = JNaviSnap_SnapViewFeatureFactory.Create(snapFeatureObj);

        if (null != jSVFeature) {
            try {
                // A failure reading the flag is logged, and the per-pool rule below is applied
                // instead.
                isUsingGlobalPool = jSVFeature.IsUsingGlobalLUNPool();
            } catch (Exception exptn) {
                JNfxLog
                    .ERROR(
                        "Exception detected obtaining property IsUsingGlobalLUNPool in class NaviSnap_SnapViewFeature",
                        "NaviSnap_SnapViewFeature");
            }

            jCachePoolArray = jSVFeature.NaviSnap_FeatureHasCachePool(
                new String[] { "Name", "NumberOfLUs" });

            // With the global pool, only the first cache pool counts. Otherwise the first pool is
            // used, and the second is consulted only when the first has no LUs. A missing pool
            // throws and counts as no LUs.
            if (isUsingGlobalPool) {
                try {
                    // get the number of luns
                    numOfLuns = jCachePoolArray[0].NumberOfLUs();
                } catch (Exception exptn) {
                    // numOfLuns already set to 0, so no need to do anything
                }

                if (numOfLuns > 0) {
                    retValue = true;
                }
            } else {
                try {
                    // get the number of luns
                    numOfLuns = jCachePoolArray[0].NumberOfLUs();
                    if (0 >= numOfLuns) {
                        numOfLuns = jCachePoolArray[1].NumberOfLUs();
                    }
                } catch (Exception exptn) {
                    // numOfLuns already set to 0, so no need to do anything
                }
                if (numOfLuns > 0) {
                    retValue = true;
                }

            }
        }
        return retValue;
    }

    public static boolean isISCSupported(JEV_Subsystem jSubSys) {
        boolean retValue = false;
        JNaviSC_SCFeature jIFMFeature = null;
        String[] attr = { "IsIncrementalSANCopySupported" };

        try {
            if (_versionManager.IsCimomAtLeastVersion(jSubSys.getNaviObject(),
                "6.6.0")) {
                // From 6.24.0 the flag is refreshed under a different property name. Below 6.6.0,
                // false is returned without asking the array.
                if (_versionManager.IsCimomAtLeastVersion(jSubSys
                    .getNaviObject(), "6.24.0")) {
                    attr[0] = "isISCSupported";
                }
                jIFMFeature = _getDataMigrationFeature(jSubSys, attr);
                if (null != jIFMFeature) {
                    retValue = jIFMFeature.isISCSupported();
                }
            }
        } catch (Exception exptn) {
            JNfxLog.DEBUG("Exception occurred: " + exptn.getMessage(),
                "DataMoverHelper.IsISCSupported()");
            retValue = false;
        }
        return retValue;
    }

    private static JNaviSC_SCFeature _getDataMigrationFeature(JEV_Subsystem subSys,
        String[] properties) {
        JNaviSC_SCFeature dmFeature = null;
        try {
            dmFeature = subSys.GetSCFeature();
            // The listed properties are refreshed so the getters called afterwards read current
            // values. Any failure yields null, which callers treat as unsupported.
            if (null != dmFeature) {
                // make sure the properties are set
                dmFeature.refreshProperties(properties);
            }
        } catch (Exception exptn) {
            JNfxLog.DEBUG("Exception occurred: " + exptn.getMessage(),
                "DataMoverHelper._getDataMigrationFeature()");
            dmFeature = null;
        }
        return dmFeature;
    }

    //
    // return sArray[0] is volume name
    // return sArray[1] is Storage ID
    // return sArray[2] is subsystem name
    //
    public static String[] getStorageVolumeAndID(String sLunWWN) {
        // Every slot starts with a default: volume and subsystem get the unknown string, and the
        // ID gets the WWN itself. A failure part way keeps whatever was filled before it.
        String[] sReturnStrArray = new String[3];
        sReturnStrArray[0] = _rscMgr.getString("DM_UNKNOWN");
        sReturnStrArray[1] = sLunWWN;
        sReturnStrArray[2] = _rscMgr.getString("DM_UNKNOWN");

        try {
            JEV_LU lunOrSluObj = _getLunFromWWN(sLunWWN);

            if (lunOrSluObj != null) {
                lunOrSluObj.refreshProperties(new String[] {
                    "ObjectType",
                    "ParentSubsystemName"
                });
                int lunType = (int) lunOrSluObj.ObjectType();

                sReturnStrArray[0] = getLUNVolumeName(lunOrSluObj);
                // The ID is read as LUNumber for these three types, as SLUNumber for type 193, and
                // as LUNNumber for everything else.
                if ((lunType == 267)
                    || (lunType == 296)
                    || (lunType == 312)) {
                    int sfid = (int) lunOrSluObj.LUNumber();
                    sReturnStrArray[1] = Integer.toString(sfid);
                } else if (lunType == 193) {
                    lunOrSluObj
                        .refreshProperties(new String[] { "SLUNumber" });
                    long slunNum = ((JEV_SLU) lunOrSluObj).SLUNumber();
                    sReturnStrArray[1] = Long.toString(slunNum);
                } else {
                    int sfid = (int) ((JEV_LUN) (Object) lunOrSluObj).LUNNumber();
                    sReturnStrArray[1] = Integer.toString(sfid);
                }

                sReturnStrArray[2] = lunOrSluObj.ParentSubsystemName();
            } else {
                // When no array knows the WWN, the volume name comes from a host storage entry.
                // The ID stays the WWN and the subsystem stays unknown.
                INaviObject lunObj = _findStorageEntryObj(sLunWWN);
                if (lunObj != null) {
                    sReturnStrArray[0] = lunObj
                        .getPropertyValueByName("LogicalDriveInfo");
                }
            }
        } catch (Exception exptn) {
            JNfxLog.DEBUG(
                "Exception occurred in DataMoverHelper.getStorageVolumeAndID: "
                    + exptn.getMessage(), "DataMoverUI");
        }
        return sReturnStrArray;
    }

    //
    // Get the EV_LU with the WWN
    //
    public static JEV_LU getLunFromWWNonSubsys(JEV_SPSubsystem subSys, String lunWWN) {
        JEV_LU returnLU = null;
        try {
            returnLU = subSys.GetLUByWWN(lunWWN);
            if (null == returnLU) {
                return null;
            }
        } catch (Exception exptn) {
            JNfxLog.DEBUG(
                "Exception occurred in DataMoverHelper._getLUNFromWWNonSubsys: "
                    + exptn.getMessage(), "DataMoverUI");
        }

        return returnLU;
    }

    /**
     * This method is used by the Data Mover, and will return an array of
     * subsystems that are compatible with the source systems. The server must
     * provide a list of selected subsystems and this will return only
     * subsystems that are compatible.
     * 
     * @param source
     *            system we want to compare with the other subsystems
     * @param server_to_storage
     *            array of selected systems. this is the list of systems we are
     *            constrained by.
     * 
     * @return port compatible storage and which are not the source system.
     */
    public static ArrayList getPortCompatibleStorageSystems(
        JEV_Subsystem source, INaviObject[] server_to_storage) {
        // Null is returned for missing input. An empty list means no other system shares a port
        // type.
        if (source == null || server_to_storage == null
            || server_to_storage.length == 0) {
            return null;
        }

        ArrayList compatibleSubsystems = new ArrayList();

        // find all the storage systems that match this selected system
        int sourceFlags = SubsystemInfo.arrayFEPortType(source.getNaviObject());
        JEV_Subsystem temp = null;
        int tempFlags = 0;

        for (int subsys = 0; subsys < server_to_storage.length; subsys++) {
            // get the source subSysObj
            temp = JEV_SubsystemFactory.Create(server_to_storage[subsys]);
            // Systems are matched by instance name, so the source is skipped even when the list
            // holds a separately created wrapper for it.
            if (temp.getInstanceName().equals(source.getInstanceName())) {
                continue; // if this is the source system give up and go to next
                            // subsystem
            }

            tempFlags = SubsystemInfo.arrayFEPortType(temp.getNaviObject());
            // One shared front-end port type bit is enough. Flags 0b01 and 0b11 intersect, while
            // 0b01 and 0b10 do not.
            if ((sourceFlags & tempFlags) != 0) // we have an intersection of
                                                // flags, which means that an
                                                // intersection of device types
                                                // exist
            {
                compatibleSubsystems.add(temp);
            }
        }

        return compatibleSubsystems;
    }

    /**
     * This method is used to find all the servers that are attached to the
     * source system or to the selected subsystems and that have storage
     * entries.
     * 
     * @param depSys
     *            the dependant (source system
     * @param satisfies_subsystems
     *            the list of selected subsystems
     * 
     * @return an array of attached servers that are related to these
     *         subsystems. Will return null if an argument is null or empty, or
     *         if no attached servers are found.
     */
    public static ArrayList getSanCopyRelatedServers(JEV_Subsystem depSys,
        ArrayList satisfies_subsystems) {
        // Null is returned for missing input or when no attached server is found at all. Otherwise
        // the list may be empty when no server has storage entries.
        if (depSys == null || satisfies_subsystems == null
            || satisfies_subsystems.size() == 0) {
            return null;
        }

        ArrayList returnServers = new ArrayList();

        CIMAPI mapi = CIMAPI.getInstance();

        // local members
        ArrayList uniqueKeys = new ArrayList();

        // list of the available sub systems we can transfer to
        ArrayList subSysList = new ArrayList(satisfies_subsystems);
        // The caller's list is copied first, so adding the source here leaves that list unchanged.
        subSysList.add(depSys); // add the source system to the satisfies

        // get all the servers for the available systems
        JEV_AttachedServer[] attachedServers = getAttachedServers(subSysList);
        if (attachedServers == null || attachedServers.length == 0) {
            return null;
        }

        for (int attSvr = 0; attSvr < attachedServers.length; attSvr++) {
            JEV_AttachedServer curServer = attachedServers[attSvr];

            // get the storage Entry associator
            JEV_StorageSA[] stage_sas = null;
            // Only the first storage association of each server is followed.
            stage_sas = curServer.EV_HasStorage(NO_PROPERTIES);

            if ((stage_sas == null) || (stage_sas.length <= 0)) {
                continue;
            }

            if (stage_sas[0] == null) {
                continue;
            }

            // get the storage entries for this server
            JEV_StorageEntry[] seArray = null;
            seArray = stage_sas[0].EV_HasStorageEntry(NO_PROPERTIES);
            if ((seArray != null) && (seArray.length > 0)) {
                // server has storage present, so add it once per unique key
                String serverKey = null;
                try {
                    serverKey = curServer.UniqueKeyFromObject();
                } catch (Exception exptn) {
                    JNfxLog.ERROR(exptn.toString(), CLASS_NAME
                        + ".getSanCopyRelatedServers()");
                    continue;
                }

                // A server is kept once per UniqueKeyFromObject, and only if it has at least one
                // storage entry. A server whose key cannot be read is skipped.
                if (!uniqueKeys.contains(serverKey)) {
                    uniqueKeys.add(serverKey);
                    returnServers.add(curServer);
                }
            }
        }
        return returnServers;
    }

    private static JEV_LU _getLunFromWWN(String wwn) {
        JEV_LU obj = null;
        try {
            INaviObject[] subsysObjs = getAllSubsystems();
            if (subsysObjs.length > 0) {
                // The first subsystem that knows the WWN wins. An exception on any subsystem ends
                // the whole search with null, as does a null subsystem list.
                for (int i = 0; i < subsysObjs.length; i++) {
                    obj = JEV_SPSubsystemFactory.Create(subsysObjs[i])
                        .GetLUByWWN(wwn);
                    if (obj != null) {
                        break;
                    }
                }
            }
        } catch (Exception exptn) {
            JNfxLog.DEBUG(
                "Exception occurred in DataMoverHelper._getLUNFromWWN: "
                    + exptn.getMessage(), "DataMoverUI");
        }
        return obj;
    }

    private static INaviObject _findStorageEntryObj(String sLunWWN) {

        INaviObject jStorageEntryObj = null;
        INaviObject[] attachedServerArray = null;
        INaviObject[] StorageEntryArray = null;

        String[] attachedServerPropsInNaviProp = { "UniqueKeyFromObject" };
        String[] attachedServerMethods = null;

        attachedServerArray = getAllAttachedServers(
            attachedServerPropsInNaviProp, attachedServerMethods, true);

        if (attachedServerArray.length > 0) {
            // Each attached server's first storage association is asked for the entry, and the
            // first answer is returned. A server that fails is logged, and the search moves on to
            // the next one.
            for (int i = 0; i < attachedServerArray.length; i++) {
                StorageEntryArray = CIMAPI
                    .NaviValuesToNaviObjects(attachedServerArray[i]
                        .associators("EV_HasStorage", "",
                            attachedServerPropsInNaviProp));

                if (StorageEntryArray != null && StorageEntryArray.length > 0) {
                    INaviObject storageObj = StorageEntryArray[0];

                    if (storageObj != null) {
                        try {
                            Param param = null;
                            INaviValue naviValue = null;

                            param = new Param("wwn", sLunWWN);
                            naviValue = storageObj
                                .executeMethod("FindStorageEntryForWwn",
                                    new INaviActualParameter[] { param },
                                    new ParamArrayList());

                            if (naviValue != null) {
                                // should only be one storage entry for a host
                                // for this wwn
                                return naviValue.getAsObject();
                            }
                        } catch (Exception exptn) {
                            JNfxLog
                                .DEBUG(
                                    "Exception occurred in DataMoverHelper._findStorageEntryObj: "
                                        + exptn.getMessage(), "DataMoverUI");
                        }
                    }
                }
            }
        }
        return jStorageEntryObj;
    }

    public static boolean isSANCopLite(JEV_Subsystem jSubSys) {
        boolean retValue = false;
        JNaviSC_SCFeature jIFMFeature = null;
        String[] attr = { "IsSANCopyLiteSupported" };
        try {
            // Below 6.18.0, lite support is reported as false without asking the array.
            if (_versionManager.IsCimomAtLeastVersion(jSubSys.getNaviObject(),
                "6.18.0")) {
                if (_versionManager.IsCimomAtLeastVersion(jSubSys
                    .getNaviObject(), "6.24.0")) {
                    attr[0] = "isLiteSupported";
                }
                jIFMFeature = _getDataMigrationFeature(jSubSys, attr);
                if (null != jIFMFeature) {
                    retValue = jIFMFeature.isLiteSupported();
                }
            }
        } catch (Exception exptn) {
            JNfxLog.DEBUG("Exception occurred: " + exptn.getMessage(),
                "DataMoverHelper.IsSANCopyLiteSupported()");
            retValue = false;
        }
        return retValue;
    }

    public static boolean hasSCFeature(JEV_Subsystem jSubSys) {
        INaviObject scFeature = null;
        boolean retValue = false;
        String maName = null;
        SubsystemFeatureCacheManager cacheManager = SubsystemFeatureCacheManager
            .getInstance();

        if (_versionManager.IsCimomAtLeastVersion(jSubSys.getNaviObject(),
            "6.24.0")) {
            maName = "NaviSC_SCFeature";
        } else {
            maName = "EV_DataMigrationFeature";
        }
        scFeature = cacheManager.getSubsystemFeatureByName(
            jSubSys.getNaviObject(), maName);
        if (scFeature != null)
            retValue = true;
        return retValue;

    }

    public static INaviObject getSVFeature(JEV_Subsystem jSubSys) {
        INaviObject snapViewFeature = null;
        String maName = null;
        SubsystemFeatureCacheManager cacheManager = SubsystemFeatureCacheManager
            .getInstance();

        // Before 6.24.0 the snap feature is published as EV_SnapCopyFeature.
        if (_versionManager.IsCimomAtLeastVersion(jSubSys.getNaviObject(),
            "6.24.0")) {
            maName = "NaviSnap_SnapViewFeature";
        } else {
            maName = "EV_SnapCopyFeature";
        }

        snapViewFeature = cacheManager.getSubsystemFeatureByName(jSubSys
            .getNaviObject(), maName);

        return snapViewFeature;
    }

    public static INaviObject getSCFeature(JEV_Subsystem jSubSys) {

        SubsystemFeatureCacheManager cacheManager = SubsystemFeatureCacheManager
            .getInstance();

        // Always uses the 6.24.0 class name, whatever the CIMOM version, unlike hasSCFeature.
        return cacheManager.getSubsystemFeatureByName(jSubSys.getNaviObject(),
            "NaviSC_SCFeature");
    }

    public static boolean sourceLUHasSnapSession(JEV_Subsystem theSubsys,
        JEV_LU sourceLU) {
        boolean result = false;
        int sessionCount = 0;
        INaviObject snapCopyFeature = null;
        try {
            snapCopyFeature = getSVFeature(theSubsys);
            if (snapCopyFeature != null) {
                String uuid = sourceLU.WWN();
                // An LU without a WWN, a missing feature or any failure counts as having no
                // session.
                if (uuid != null) {
                    // get the sessionCount for the LUN
                    sessionCount = (int) JNaviSnap_SnapViewFeatureFactory
                        .Create(snapCopyFeature).GetSessionCountOnTLU(uuid);
                }
            }
        } catch (Exception exptn) {
            JNfxLog.ERROR("Exception occurred: " + exptn.getMessage(),
                "DataMoverHelper.getNumOfSnapSessionsForSourceLU");
            return false;
        }
        if (sessionCount > 0) {
            result = true;
        }
        return result;
    }

    public static boolean checkMonitorRole(JEV_Subsystem jSubSys) {
        boolean retValue = false;
        IFxCredential credentials = jSubSys.getNaviObject().getInstanceName()
            .getCimomCluster().getUserCredentials();
        NaviUserCredential naviCredential = null;
        // hasOnlyRole makes the result true only when the monitor role is the user's sole role.
        // Credentials of any other type give false.
        if ((Object) credentials instanceof NaviUserCredential) {
            naviCredential = (NaviUserCredential) (Object) credentials;
        }
        // role 2 is the monitor role
        if (naviCredential != null && naviCredential.hasOnlyRole(2)) {
            retValue = true;
        }
        return retValue;
    }

    public static boolean checkLocalReplicationRole(JEV_Subsystem jSubSys) {
        boolean retValue = false;
        IFxCredential credentials = jSubSys.getNaviObject().getInstanceName()
            .getCimomCluster().getUserCredentials();
        NaviUserCredential naviCredential = null;
        // True only when local replication is the user's sole role. Credentials of any other type
        // give false.
        if ((Object) credentials instanceof NaviUserCredential) {
            naviCredential = (NaviUserCredential) (Object) credentials;
        }
        // role 16 is the local replication role
        if (naviCredential != null && naviCredential.hasOnlyRole(16)) {
            retValue = true;
        }
        return retValue;
    }

    // Returns true if the string contains a character outside printable ASCII.
    public static boolean hasInvalidCharacter(String str) {
        boolean retValue = false;
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // The allowed range is space through tilde, that is, printable ASCII. "abc" passes,
            // while a tab or an accented letter fails. An empty string passes, and null throws.
            if (chars[i] < ' ' || chars[i] > '~') {
                return true;
            }
        }
        return retValue;
    }

    // Returns the ordered alternate IP addresses of all cimoms of the cluster
    // as a comma separated list.
    public static String getCIMOMAddresses(ICimomCluster cluster) {
        String addresses = EMPTY_STRING;
        // 6 is only the initial capacity; the vector grows as needed.
        Vector addressList = new Vector(6);
        ICimom[] cimoms = cluster.getAllCimoms();
        for (int i = 0; i < cimoms.length; i++) {
            // Every cluster member must be a Cimom, or the cast throws.
            Cimom cimom = (Cimom) (Object) cimoms[i];
            if (cimom != null) {
                addressList.addAll(NetUtil.getOrderedIpAddresses(cimom
                    .getAlternateIpAddresses()));
            }
        }
        Enumeration elements = addressList.elements();
        while (elements.hasMoreElements()) {
            String address = (String) elements.nextElement();
            if (address != null) {
                // Null and empty addresses are dropped without leaving a stray separator, so "x",
                // "", "y" gives "x, y".
                if (addresses.length() > 0 && address.length() > 0) {
                    addresses = addresses + ", " + address;
                } else {
                    addresses = addresses + address;
                }
            }
        }
        return addresses;
    }

    public static JEV_Subsystem[] getSANCopyStorageSystem() {
        Vector sanCopySubsystems = new Vector();
        JEV_Subsystem[] sanCPSubSys = null;
        JEV_Subsystem[] subsysObjs = null;
        JEV_Subsystem currentSubsystem = null;

        INaviObject[] allSubsysObjs = DataMoverHelper.getAllSubsystems();
        int totalSubsys = (null == allSubsysObjs) ? 0 : allSubsysObjs.length;

        if (totalSubsys > 0) {
            // For each subsystem check if the subsystem supports SanCopy
            for (int index = 0; index < totalSubsys; index++) {
                currentSubsystem = JEV_SubsystemFactory
                    .Create(allSubsysObjs[index]);
                if (null != currentSubsystem) {
                    // The check goes through the feature cache, and the class name looked up
                    // depends on the CIMOM version.
                    if (hasSCFeature(currentSubsystem) == true) {
                        // As we cannot create the array with given size here,
                        // we use a vector and we will
                        // copy that later on to an array for ease in future.
                        sanCopySubsystems.add(currentSubsystem);
                    }
                }
            }
            int sansize = sanCopySubsystems.size();
            // Null, not an empty array, is returned when no subsystem has the SC feature.
            if (sansize > 0) {
                // For each array copy the element from vector to array
                sanCPSubSys = new JEV_Subsystem[sanCopySubsystems.size()];
                for (int i = 0; i < sanCopySubsystems.size(); i++) {
                    sanCPSubSys[i] = (JEV_Subsystem) sanCopySubsystems.elementAt(i);
                }
            }
        }
        return sanCPSubSys;
    }

    /**
     * Validates the link bandwidth field and displays appropiate error message
     * if necessary.
     */
    public boolean validateLinkBandwidth(JEV_Subsystem jSys, double dLinkSpeedMB) {

        // This is an instance method, unlike the rest of the class, and it shows error boxes as a
        // side effect. validateBandwidthForDropDown applies the upper limits without any dialogs.
        final double LINK_BW = LinkBandWidth.LINK_BW;

        boolean isInRange = true;

        final INaviObject object = jSys.getNaviObject();

        final JNfxResourceManager naviResourceManager = new JNfxResourceManager(
            "DmPropertyRsc");

        final String title = naviResourceManager
            .getString("WIZARD_LINKUTILIZATION_STEP_TITLE");

        String strMessage;

        // Get FC Optical Port Speed if supported
        double dMaxOpticalPortSpeed = -1.0;

        double dpsPort = -1.0;

        long[] pInfo = { 0 };

        try {
            // -1.0 marks that no maximum was read. Only CIMOMs from 6.29.0 report the array's
            // front-end limit, and that limit then replaces the fixed limits below.
            if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(object,
                "6.29.0")) {
                dMaxOpticalPortSpeed = JEV_K10SubsystemFactory.Create(object)
                    .GetMaxFrontEndAllowedSpeedInMbps(pInfo);
            }
        } catch (Exception exptn) {
            // Any failure while reading the limit rejects the value with the invalid-bandwidth
            // message, and no other check runs.
            JNfxMessageBox
                .showErrorMessage(
                    _rscMgr
                        .getString("DM_SESSION_PROPERTIES_ERR_INVALID_LINKBW"),
                    title);
            isInRange = false;
            return false;
        }
        // Display error message if greater than the corresponding port speed
        // value
        if ((dMaxOpticalPortSpeed != -1.0)
            && (dLinkSpeedMB > dMaxOpticalPortSpeed)) {
            strMessage = new MessageFormat(
                _rscMgr
                    .getString("DM_SESSION_PROPERTIES_ERR_EXCEED_MAX_LINKBW"))
                .format(new Object[] { Double.valueOf(dMaxOpticalPortSpeed) });

            JNfxMessageBox.showErrorMessage(strMessage, title);
            isInRange = false;
        }

        // retain previous functionality if CIMOM version is insufficient
        if (dMaxOpticalPortSpeed == -1.0) {
            // Without a reported maximum, the limit depends on the CIMOM version. From 6.28.20,
            // only expandable systems are capped, at 8192. Before that, expandable systems are
            // capped at 4096 and all others at 2048, so 3000 on an older non-expandable system is
            // rejected.
            boolean isGTCIMOM_6_28_20 = JNfxVersionManager.getInstance()
                .IsCimomAtLeastVersion(object, "6.28.20");

            if (isGTCIMOM_6_28_20) {

                boolean isExpandableOrVerbSubsys = JEV_Subsystem
                    .IsExpandableOrBeyond(object);
                if (isExpandableOrVerbSubsys
                    && (dLinkSpeedMB > LinkBandWidth.FIBRE_8)) {
                    JNfxMessageBox.showErrorMessage(_rscMgr
                        .getString("DM_SESSION_PROPERTIES_ERR_EXCEED_MAX_LINKBW_8192"),
                        title);
                    isInRange = false;
                }
            }

            else {

                boolean isExpandableOrVerbSubsys = JEV_Subsystem
                    .IsExpandableOrBeyond(object);
                if (isExpandableOrVerbSubsys
                    && (dLinkSpeedMB > LinkBandWidth.FIBRE_4)) {
                    JNfxMessageBox.showErrorMessage(_rscMgr
                        .getString("DM_SESSION_PROPERTIES_ERR_EXCEED_MAX_LINKBW_4096"),
                        title);
                    isInRange = false;
                }

                if (!isExpandableOrVerbSubsys
                    && (dLinkSpeedMB > LinkBandWidth.FIBRE_2)) {
                    JNfxMessageBox.showErrorMessage(_rscMgr
                        .getString("DM_SESSION_PROPERTIES_ERR_EXCEED_MAX_LINKBW_2048"),
                        title);
                    isInRange = false;
                }
            }
        }

        // The minimum check runs only when no earlier error was shown, so the user sees at most
        // one message. Values below 0.016 are rejected.
        if (isInRange && dLinkSpeedMB < LINK_BW) {
            strMessage = _rscMgr
                .getString("DM_SESSION_PROPERTIES_ERR_EXCEED_MIN_LINKBW");
            JNfxMessageBox.showErrorMessage(strMessage, title);
            isInRange = false;
        }

        return isInRange;
    }

    public static boolean validateBandwidthForDropDown(JEV_Subsystem jSys, double dLinkSpeedMB) {
        boolean isInRange = true;
        final INaviObject object = jSys.getNaviObject();
        final double LINK_BW = LinkBandWidth.LINK_BW;

        // Get FC Optical Port Speed if supported
        double dMaxOpticalPortSpeed = -1.0;
        long[] pInfo = { 0 };
        try {
            if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(object,
                "6.29.0")) {

                dMaxOpticalPortSpeed = JEV_K10SubsystemFactory.Create(object)
                    .GetMaxFrontEndAllowedSpeedInMbps(pInfo);

            }
        } catch (Exception exptn) {
            // A failure while reading the limit rejects the value, with no message.
            isInRange = false;
            return false;
        }

        // not in range if greater than the corresponding port speed value
        if ((dMaxOpticalPortSpeed != -1.0)
            && (dLinkSpeedMB > dMaxOpticalPortSpeed)) {
            isInRange = false;
        }

        // retain previous functionality if CIMOM version is insufficient
        if (dMaxOpticalPortSpeed == -1.0) {

            boolean isGTCIMOM_6_28_20 = JNfxVersionManager.getInstance()
                .IsCimomAtLeastVersion(object, "6.28.20");

            if (isGTCIMOM_6_28_20) {

                boolean isExpandableOrVerbSubsys = JEV_Subsystem
                    .IsExpandableOrBeyond(object);
                if (isExpandableOrVerbSubsys
                    && (dLinkSpeedMB > LinkBandWidth.FIBRE_8)) {
                    isInRange = false;
                }
            }

            else {
                boolean isExpandableOrVerbSubsys = JEV_Subsystem
                    .IsExpandableOrBeyond(object);
                if (isExpandableOrVerbSubsys
                    && (dLinkSpeedMB > LinkBandWidth.FIBRE_4)) {
                    isInRange = false;
                }

                if (!isExpandableOrVerbSubsys
                    && (dLinkSpeedMB > LinkBandWidth.FIBRE_2)) {
                    isInRange = false;
                }
            }
        } else if (dLinkSpeedMB < LINK_BW) {
            // Reached only when the array reported a maximum. Without one, values below LINK_BW
            // pass this method.
            isInRange = false;
        }

        return isInRange;
    }

    public DataMoverHelper() {

    }
}
