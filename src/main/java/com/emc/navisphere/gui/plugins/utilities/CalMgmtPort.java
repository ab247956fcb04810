/*
 * Finds the management network port and its IP virtual port for one storage processor, then reads
 * and changes that port's settings. The constructor walks a chain of wrapper lookups: network
 * feature, then the net admin whose SPID matches this SP, then its network ports, their virtual
 * ports and endpoints. It throws unless a management endpoint is found. Later getters mostly
 * assume wNetworkPort and calNetworkPort are set, and many IP and VLAN reads delegate to
 * CalNetworkPort. Both configuration writes go through the net admin's ConfigureManagementPort.
 * Clients register as observers; the first one subscribes this object to "ChangePosted" changes on
 * the net admin, and each update refreshes in the background before notifying them.
 */
package com.emc.navisphere.gui.plugins.utilities;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.gui.wrappers.JClar_IPv4Assignment;
import com.emc.navisphere.gui.wrappers.JClar_IPv6Assignment;
import com.emc.navisphere.gui.wrappers.JClar_ManagementPort;
import com.emc.navisphere.gui.wrappers.JClar_ManagementPortCapabilities;
import com.emc.navisphere.gui.wrappers.JClar_ManagementPortFactory;
import com.emc.navisphere.gui.wrappers.JClar_NetworkPort;
import com.emc.navisphere.gui.wrappers.JClar_SNMPCommunityString;
import com.emc.navisphere.gui.wrappers.JClar_SPEndpoint;
import com.emc.navisphere.gui.wrappers.JClar_VirtualPort;
import com.emc.navisphere.gui.wrappers.JClar_VirtualPortCapabilities;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JNaviNetwork_Feature;
import com.emc.navisphere.gui.wrappers.JNaviNetwork_FeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviNetwork_SPNetAdmin;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;

public class CalMgmtPort implements INaviObserver {

    public int NULL_AS_SUCCESS_THREASHOLD_MILLIS = 60 * 1000;

    public int MAX_WAIT_FOR_UPDATE_MILLIS = 120 * 1000;

    public int EXTRA_WAIT_MILLIS = 30 * 1000;

    /**
     * SP suffix taken from the device; the constructor keeps only the net admin whose SPID equals
     * it.
     */
    protected long _spID;

    /**
     * Raw network feature object found through the subsystem; the constructor wraps it into
     * wNetworkFeature.
     */
    protected INaviObject networkFeature = null;

    protected JNaviNetwork_Feature wNetworkFeature = null;

    protected JNaviNetwork_SPNetAdmin wSpNetAdmin = null;

    /**
     * Filled lazily by getSNMPCommunityStringWrapper. Until that runs it stays null, so refresh
     * skips it and modifyNetworkPort passes null in its slot.
     */
    protected JClar_SNMPCommunityString wSNMPCommunityString = null;

    protected JClar_NetworkPort wNetworkPort = null;

    protected JClar_ManagementPort wManagementPort = null;

    /**
     * Both capability fields are set in the constructor when the management endpoint is matched.
     * getIsIPv6Supported and isVLANSupported read them and return false while they are null.
     */
    protected JClar_ManagementPortCapabilities mgmtPortCap = null;

    protected JClar_VirtualPortCapabilities[] virtPortCap = null;

    protected JClar_VirtualPort wVirtualPort = null;

    protected JClar_IPv4Assignment ipv4Data = null;

    protected JClar_IPv6Assignment ipv6Data = null;

    /**
     * Holds the chosen virtual port as its current one; the IP, VLAN and virtual-port getters
     * below delegate to it.
     */
    protected CalNetworkPort calNetworkPort = null;

    /**
     * Becomes true once the first update has finished notifying the client observers.
     */
    protected boolean _gotUpdate = false;

    /**
     * Registered clients; its size decides when this object subscribes to or unsubscribes from the
     * net admin.
     */
    private ArrayList<INaviObserver> _clientObservers = new ArrayList<>();

    /**
     * Built once, on the first subscription, and reused for every later register and deregister
     * call.
     */
    private CIMObserverProperty _changeObserverProperty = null;

    /**
     * Serializes the background refreshes started by update; refresh itself also locks this
     * object.
     */
    private Object _updateSyncObject = new Object();

    public CalVirtualPort[] getVirtualPorts() throws Exception {
        return calNetworkPort.getVirtualPorts();
    }

    public CalMgmtPort(JEV_SPDevice spDevice) throws Exception {
        // The device suffix serves as the SP id for matching against SPNetAdmin.SPID().
        _spID = spDevice.DeviceSuffix();

        networkFeature = NetUtil.getNaviNetworkFeature(spDevice.GetSubsystem().getNaviObject());
        if (networkFeature == null) {
            JNfxLog.ERROR("Could not get NaviNetwork_Feature", "CalMgmtPort.init()");
            throw new Exception("Could not get NaviNetwork_Feature");
        }
        wNetworkFeature = JNaviNetwork_FeatureFactory.Create(networkFeature);

        JNaviNetwork_SPNetAdmin targetSpNetAdmin = null;
        //get SPNetAdmin associated with NetworkFeature
        JNaviNetwork_SPNetAdmin wSpNetAdminList[] =
            wNetworkFeature.NaviNetwork_FeatureHas_SPNetAdmin(null);
        // A null list is fatal here. An empty list falls through to the not-found check below.
        if (null == wSpNetAdminList) {
            JNfxLog.ERROR("Could not get wSpNetAdminList", "CalMgmtPort.init()");
            throw new Exception("Could not get NaviNetwork_SPNetAdmin");
        } else if (null != wSpNetAdminList) {
            // The first non-null entry whose SPID equals _spID wins. For example, with _spID 1 and
            // entries with SPIDs 0 and 1, the second entry is chosen.
            for (int i = 0; i < wSpNetAdminList.length; i++) {
                JNaviNetwork_SPNetAdmin spNetAdmin = wSpNetAdminList[i];
                if (null != spNetAdmin) {
                    long id = spNetAdmin.SPID();
                    if (_spID == id) {
                        targetSpNetAdmin = spNetAdmin;
                        break;
                    }
                }
            }
        }
        if (null == targetSpNetAdmin) {
            JNfxLog.ERROR("Could not find wSpNetAdmin", "CalMgmtPort.init()");
            throw new Exception("Could not find NaviNetwork_SPNetAdmin");
        }

        wSpNetAdmin = targetSpNetAdmin;

        // get Array of mgmt ports through SPNetAdmin
        JClar_NetworkPort wNetworkPortList[] =
            wSpNetAdmin.NaviNetwork_SPNetAdminHas_NetworkPort(null);
        // A null port list is fatal. An empty list leaves wNetworkPort null, and the constructor
        // throws at the end.
        if (null == wNetworkPortList) {
            JNfxLog.ERROR("Could not get wNetworkPortList", "CalMgmtPort.init()");
            throw new Exception("Could not get Clar_NetworkPort");
        } else if (null != wNetworkPortList) {
            // For each mgmt port
            for (int i = 0; i < wNetworkPortList.length; i++) {
                // Null entries are skipped. Note that the port types array returned for a non-null
                // entry is iterated without a null check.
                if (null != wNetworkPortList[i]) {
                    // Check if port supports IP by calling NetworkPort.SupportedPortTypes().
                    // If it supports IP (value=1) then we get its virtual ports by
                    // calling NetworkPort.Clar_NetworkPortHas_VirtualPort(emptyType) and use
                    // VirtualPort.Clar_VirtualPortHas_SPEndpoint(emptyType) to get the
                    // service port endpoint.
                    int portTypes[] = wNetworkPortList[i].SupportedPortTypes();
                    for (int portTypeIdx = 0; portTypeIdx < portTypes.length; portTypeIdx++) {
                        if (portTypes[portTypeIdx] == 1) {

                            // Virtual ports are fetched once for each type entry equal to 1. A
                            // null or empty list adds nothing for this port type.
                            JClar_VirtualPort vList[] = wNetworkPortList[i].Clar_NetworkPortHas_VirtualPort(null);

                            if (null != vList && vList.length > 0) {
                                for (int k = 0; k < vList.length; k++) {
                                    JClar_SPEndpoint epList[] = vList[k].Clar_VirtualPortHas_SPEndpoint(null);
                                    if (null != epList) {
                                        for (int j = 0; j < epList.length; j++) {
                                            // Only endpoints whose CIM class is
                                            // Clar_ManagementPort count. Endpoints of any other
                                            // class are skipped.
                                            if (epList[j].getInstanceName().getClassName().equals("Clar_ManagementPort")) {
                                                wManagementPort =
                                                        JClar_ManagementPortFactory.Create(epList[j].getNaviObject());

                                                // The network port is recorded only when one of its
                                                // virtual ports has a management endpoint. The check
                                                // after the type loop relies on this field to stop
                                                // the outer scan.
                                                wNetworkPort = wNetworkPortList[i];

                                                // Capabilities are read right after CalNetworkPort
                                                // is built, from the same network port.
                                                calNetworkPort = new CalNetworkPort(wNetworkPort);

                                                mgmtPortCap = calNetworkPort.has_ManagementPortCapabilities();
                                                virtPortCap = wNetworkPort.Clar_NetworkPortHas_VirtualPortCapabilities(null);

                                                // The virtual port that owns the management endpoint
                                                // is registered and made current. modifyVirtualPort
                                                // later reads its wrapper and IP assignments.
                                                CalVirtualPort calVirtPort = new CalVirtualPort(calNetworkPort, vList[k], true);

                                                calNetworkPort.addVirtualPort(calVirtPort);
                                                calNetworkPort.setCurrentVirtualPort(calVirtPort);
                                                // This break leaves only the endpoint loop. The
                                                // remaining virtual ports and type entries of the
                                                // same network port are still scanned, and each
                                                // further match rebuilds calNetworkPort.
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Once a network port has matched, later network ports are not examined.
                    if (null != wNetworkPort) {
                        break;
                    }
                }
            }
        }
        // Construction fails unless a management endpoint was found, so an instance always has
        // wNetworkPort, wManagementPort and calNetworkPort set.
        if (null == wNetworkPort) {
            JNfxLog.ERROR("Could not find wNetworkPort", "CalMgmtPort.init()");
            throw new Exception("Could not find Clar_NetworkPort");
        }
    }

    /**
     * Refreshes the management port first, then the SNMP string if it has been loaded, then
     * delegates to calNetworkPort; deep is passed through unchanged.
     */
    public synchronized void refresh(boolean deep) {
        if (null != wManagementPort)
            wManagementPort.refreshProperties(null);

        if (null != wSNMPCommunityString)
            wSNMPCommunityString.refreshProperties(null);

        if (null != calNetworkPort) {
            calNetworkPort.refresh(deep);
        }
    }

    public JNaviNetwork_Feature getNetworkFeatureWrapper() {
        return wNetworkFeature;
    }

    public JNaviNetwork_SPNetAdmin getSPNetAdminWrapper() {
        return wSpNetAdmin;
    }

    public CalNetworkPort getCalNetworkPort() {
        return calNetworkPort;
    }

    /**
     * Returns null when there is no net admin; otherwise returns its network name.
     */
    public String NetAdminNetworkName() throws Exception {
        String something = null;
        if (null != wSpNetAdmin) something = wSpNetAdmin.NetworkName();
        return something;
    }

    /**
     * Returns true only when the port reports a non-null, non-empty list of allowed speeds.
     */
    public boolean IsManagementPortSpeedConfigurationSupported() throws Exception {
        boolean rc = true;
        long[] speedsAllowed = null;

        if (null != wNetworkPort) {
            speedsAllowed = wNetworkPort.PortSpeedsAllowed();
        }
        if (null == speedsAllowed || speedsAllowed.length <= 0) {
            rc = false;
        }
        return rc;
    }

    /**
     * There is no null guard here, because a successful constructor guarantees wNetworkPort.
     */
    public boolean IsNetAdminManagementPortSpeedAutoNegotiateActive() throws Exception {
        boolean rc = false;
        rc = wNetworkPort.RequestedPortSpeedAutoSense();
        return rc;
    }

    public long NetAdminManagementPortCurrentSpeed() throws Exception {
        long rc = 0;
        rc = wNetworkPort.Speed();
        return rc;
    }

    public String getDisplaySpeed(long speed, int duplex) {
        return SPPort.getDisplaySpeed(speed, duplex);
    }

    /**
     * If wNetworkPort is null, the invalid code is returned unchanged.
     */
    public long getPortSpeedDuplex() throws Exception {
        // 254 = invalid, 1 = full duplex, 0 = half duplex
        long rc = 254L;
        if (null != wNetworkPort) {
            rc = wNetworkPort.FullDuplex() ? 1 : 0;
        }
        return rc;
    }

    public long getManagementPortRequestedSpeed() throws Exception {
        long rc = 0;
        rc = wNetworkPort.RequestedSpeed();
        return rc;
    }

    public long NetAdminManagementPortRequestedSpeed() throws Exception {
        return wNetworkPort.RequestedSpeed();
    }

    public long[] GetNetAdminManagementPortAllowedSpeeds() throws Exception {
        return wNetworkPort.PortSpeedsAllowed();
    }

    /**
     * Only the first operational status entry is checked: the link counts as up when it equals 1.
     * A null or empty array gives false.
     */
    public boolean IsNetAdminManagementPortLinkUp() throws Exception {
        boolean rc = false;
        int[] operationalStatus = wNetworkPort.OperationalStatus();
        if (null != operationalStatus && operationalStatus.length > 0) {
            if (1 == operationalStatus[0]) {
                rc = true;
            }
        }
        return rc;
    }

    public boolean IsSNMPServiceControlSupported() throws Exception {
        boolean rc = false;
        if (null != wNetworkFeature) {
            rc = wNetworkFeature.IsSNMPServiceControlSupported();
        }
        return rc;
    }

    /**
     * Lazy lookup that keeps the first community string of the net admin. When none exists, an
     * error is logged and null is returned, and the lookup runs again on the next call.
     */
    public JClar_SNMPCommunityString getSNMPCommunityStringWrapper() {
        if (null == wSNMPCommunityString) {
            JClar_SNMPCommunityString[] list = wSpNetAdmin.NaviNetwork_SPNetAdminHas_SNMPCommunityString(null);
            if (null != list && list.length > 0) wSNMPCommunityString = list[0];
            if (null == wSNMPCommunityString) {
                JNfxLog.ERROR("Could not get Clar_SNMPCommunityString", "CalMgmtPort.getSNMPCommunityStringWrapper()");
            }
        }
        return wSNMPCommunityString;
    }

    public boolean getIsIPv6Supported() throws Exception {
        boolean rc = false;
        if (null != mgmtPortCap && null != mgmtPortCap) {
            rc = mgmtPortCap.IPv6Supported();
        }
        return rc;
    }

    /**
     * Static pass-throughs to CalNetworkHelper, so callers can convert codes through this object.
     */
    public int getAddressOriginFromIPv4Mode(long mode) {
        return CalNetworkHelper.getAddressOriginFromIPv4Mode(mode);
    }

    public int getIPv4ModeFromAddressOrigin(int addrOrigin) {
        return CalNetworkHelper.getIPv4ModeFromAddressOrigin(addrOrigin);
    }

    public int getIPv4Mode() throws Exception {
        return calNetworkPort.getIPv4Mode();
    }

    public String NetAdminIP() throws Exception {
        return calNetworkPort.getIPv4Address();
    }

    public String NetAdminGateway() throws Exception {
        return calNetworkPort.getIPv4Gateway();
    }

    public String NetAdminSubnetMask() throws Exception {
        return calNetworkPort.getIPv4Subnet();
    }

    public int getAddressOriginFromIPv6Mode(long mode) {
        return CalNetworkHelper.getAddressOriginFromIPv6Mode(mode);
    }

    public int getIPv6ModeFromAddressOrigin(int addrOrigin) {
        return CalNetworkHelper.getIPv6ModeFromAddressOrigin(addrOrigin);
    }

    public int getIPv6Mode() throws Exception {
        return calNetworkPort.getIPv6Mode();
    }

    public String getIPv6LocalAddress() throws Exception {
        return calNetworkPort.getIPv6LocalAddress();
    }

    public String getIPv6GlobalAddress() throws Exception {
        return calNetworkPort.getIPv6GlobalAddress();
    }

    public String getIPv6Prefix() throws Exception {
        return calNetworkPort.getIPv6Prefix();
    }

    public String getIPv6Gateway() throws Exception {
        return calNetworkPort.getIPv6Gateway();
    }

    public long VirtualPortNumber() throws Exception {
        return calNetworkPort.VirtualPortNumber();
    }

    public boolean VLANTaggingEnabled() throws Exception {
        return calNetworkPort.VLANTaggingEnabled();
    }

    public int VLANNumber() throws Exception {
        return calNetworkPort.VLANNumber();
    }

    public long MaxNumVirtualPorts() throws Exception {
        return calNetworkPort.MaxNumVirtualPorts();
    }

    /**
     * Only the first virtual port capability entry decides this; any further entries are ignored.
     */
    public boolean isVLANSupported() throws Exception {
        boolean rc = false;
        if (null != virtPortCap && virtPortCap.length > 0) {
            rc = virtPortCap[0].VLANSupported();
        }
        return rc;
    }

    /**
     * Convenience overload that passes null as targetServer.
     */
    public JNavi_Error modifyNetworkPort(
        String targetSPNetworkName,
        long requestedSpeed,
        long requestedDuplexSetting,
        boolean newCommunityStringFlag,
        boolean accessControlInDelphiFlag,
        boolean writePermissionsFlag,
        String communityString) throws Exception {
        return modifyNetworkPort(
            null,
            targetSPNetworkName,
            requestedSpeed,
            requestedDuplexSetting,
            newCommunityStringFlag,
            accessControlInDelphiFlag,
            writePermissionsFlag,
            communityString);
    }

    /**
     * Returns null without any call if the net admin, management port or network port is missing.
     */
    public JNavi_Error modifyNetworkPort(
        String targetServer,
        String targetSPNetworkName,
        long requestedSpeed,
        long requestedDuplexSetting,
        boolean newCommunityStringFlag,
        boolean accessControlInDelphiFlag,
        boolean writePermissionsFlag,
        String communityString) throws Exception {
        JNavi_Error retError = null;
        if ((null != wSpNetAdmin) &&
            (null != wManagementPort) &&
            (null != wNetworkPort)) {
            String preferencesSettings = null, newPortSettings = null,
                    newSNMPCommunityStringSettings = null;

            // The name preferences XML is built only when a network name is given; otherwise null
            // is passed for it.
            if (null != targetSPNetworkName) {
                preferencesSettings =
                    CalSettingsFactory.create_NaviNetwork_SPNetAdminSettingsAsXML(
                        targetSPNetworkName);
            }

            // Speed and duplex settings are always built and sent.
            newPortSettings =
                CalSettingsFactory.create_Clar_NetworkPortSettingsAsXML(
                    requestedSpeed,
                    requestedDuplexSetting,
                    0L);

            // SNMP settings are built only when a new string or write permission is requested. The
            // access-control flag alone does not trigger them.
            if (newCommunityStringFlag || writePermissionsFlag) {
                newSNMPCommunityStringSettings =
                    CalSettingsFactory.create_Clar_SNMPCommunityStringAsXML(
                        newCommunityStringFlag,
                        accessControlInDelphiFlag,
                        writePermissionsFlag,
                        communityString);
            }
            // pass all constructed xml settings;
            // all fields must be supplied, even if some of them are null
            retError = wSpNetAdmin.ConfigureManagementPort(
                wNetworkPort,
                newPortSettings,
                null, null, null, null, null, null,
                null,
                null, null, null,
                wSNMPCommunityString,
                newSNMPCommunityStringSettings,
                preferencesSettings,
                null);
        }
        return retError;
    }

    /**
     * Convenience overload that passes null as targetSPNetworkName.
     */
    public JNavi_Error modifyVirtualPort(
        long ipv4AddressingMode,
        String ipv4Address,
        String ipv4SubnetMask,
        String ipv4Gateway,
        long ipv6AddressingMode,
        String globalIPv6Address,
        String ipv6Prefix,
        boolean isVirtualPortEnabled,
        boolean VLANEnabled,
        int VLANId) throws Exception {
        return modifyVirtualPort(
            null,
            ipv4AddressingMode,
            ipv4Address,
            ipv4SubnetMask,
            ipv4Gateway,
            ipv6AddressingMode,
            globalIPv6Address,
            ipv6Prefix,
            isVirtualPortEnabled,
            VLANEnabled,
            VLANId);
    }

    /**
     * Modes are first mapped to address-origin codes. For example, IPv4 mode 2 (manual) becomes
     * origin 0, and IPv6 mode 1 (automatic) becomes origin 3; an unknown mode becomes the
     * no-change code.
     */
    public JNavi_Error modifyVirtualPort(
        String targetSPNetworkName,
        long ipv4AddressingMode,
        String ipv4Address,
        String ipv4SubnetMask,
        String ipv4Gateway,
        long ipv6AddressingMode,
        String globalIPv6Address,
        String ipv6Prefix,
        boolean isVirtualPortEnabled,
        boolean VLANEnabled,
        int VLANId) throws Exception {
        JNavi_Error retError = null;

        String newVirtualPortSettings = null;
        String newClar_IPv4Assignment_XML = null;
        String newClar_IPv6Assignment_XML = null;

        long ipv4AddressOrigin =
            CalNetworkHelper.getAddressOriginFromIPv4Mode(ipv4AddressingMode);
        long ipv6AddressOrigin =
            CalNetworkHelper.getAddressOriginFromIPv6Mode(ipv6AddressingMode);

        // The VLAN settings XML is built only when the virtual port is enabled; otherwise null is
        // sent.
        if (isVirtualPortEnabled) {
            newVirtualPortSettings =
                CalSettingsFactory.create_Clar_VirtualPortSettingsAsXML(
                    VLANEnabled,
                    VLANId);
        }

        // The IPv4 XML is always built, even when the mode maps to the no-change origin.
        newClar_IPv4Assignment_XML =
            CalSettingsFactory.create_Clar_IPv4AssignmentAsXML(
                ipv4Address,
                ipv4SubnetMask,
                ipv4Gateway,
                ipv4AddressOrigin);
        // The IPv6 XML is built only when the management port capabilities report IPv6 support;
        // otherwise null is sent.
        if (getIsIPv6Supported()) {
            newClar_IPv6Assignment_XML =
                CalSettingsFactory.create_Clar_IPv6AssignmentAsXML(
                    globalIPv6Address,
                    ipv6Prefix,
                    ipv6AddressOrigin);
        }
        // if there is a current virtual port, its wrapper and assignments are sent in;
        // otherwise nulls are sent instead

        JClar_VirtualPort virtPort = null;
        JClar_IPv4Assignment ipv4Assignment = null;
        JClar_IPv6Assignment ipv6Assignment = null;

        // Relies on calNetworkPort, which the constructor guarantees, and on its current virtual
        // port, which the constructor sets.
        CalVirtualPort currentVirtPort = calNetworkPort.getCurrentVirtualPort();
        if (null != currentVirtPort) {
            virtPort = currentVirtPort.wVirtualPort;
            if (null != currentVirtPort.ipv4Data) {
                ipv4Assignment = currentVirtPort.ipv4Data.wIPv4Assignment;
            }
            if (null != currentVirtPort.ipv6Data) {
                ipv6Assignment = currentVirtPort.ipv6Data.wIPv6Assignment;
            }
        }

        // The network port and its settings are passed as null, so this call carries only
        // virtual-port and IP assignment changes.
        retError = wSpNetAdmin.ConfigureManagementPort(
            null,
            null,
            virtPort,
            newVirtualPortSettings,
            ipv4Assignment,
            newClar_IPv4Assignment_XML,
            ipv6Assignment,
            newClar_IPv6Assignment_XML,
            null,
            null, null, null, null, null, null, null);

        return retError;
    }

    /**
     * Refreshes in a background worker and notifies the clients in done. This keeps the observer
     * callback from blocking on the refresh.
     */
    @Override
    public void update(final INaviObject naviObject, final INaviObject eventDetails, final CIMObserverProperty observingProperty) {
        (new FxCoreSwingWorker() {
            public Object doInBackground() {
                // Holding _updateSyncObject keeps two overlapping updates from refreshing at the
                // same time.
                synchronized (_updateSyncObject) {
                    refresh(true);
                }
                return null;
            }

            public void done() {
                // Clients are notified from the last registered to the first, with the same
                // arguments this object received.
                for (int i = _clientObservers.size() - 1; i >= 0; i--) {
                    INaviObserver clientObserver = _clientObservers.get(i);
                    clientObserver.update(naviObject, eventDetails, observingProperty);
                }
                _gotUpdate = true;
            }
        }).execute();
    }

    /**
     * Does nothing when there is no net admin. A duplicate observer is not added twice. The net
     * admin subscription is made only when the list holds exactly one observer: for example, the
     * first add subscribes and the second add does not.
     */
    public synchronized void registerObserver(INaviObserver observer) {
        if (null == wSpNetAdmin) return;

        if (!_clientObservers.contains(observer)) {
            _clientObservers.add(observer);
        }

        try {
            if (1 == _clientObservers.size()) {
                if (null == _changeObserverProperty) {
                    INaviProperty navProperties[] = new INaviProperty[1];
                    // The watched property is ChangePosted on the net admin; this object is passed
                    // as the callback target.
                    navProperties[0] = wSpNetAdmin.getNaviObject().getPropertyByName("ChangePosted");
                    _changeObserverProperty =
                        new CIMObserverProperty(1, navProperties, "NaviNetwork_SPNetAdmin", this);
                }

                // A failed registration is only logged, and the observer stays in the client list.
                if (!wSpNetAdmin.registerNetworkObserver(_changeObserverProperty).getAsBool()) {
                    JNfxLog.ERROR("_changeObserverProperty registration failed", "CalMgmtPort.registerObserver()");
                }
            }
        } catch (Exception except) {
            JNfxLog.ERROR(except.toString(), "CalMgmtPort.registerObserver()");
        }
    }

    /**
     * Observers that are not registered are ignored. Removing the last one unsubscribes, using the
     * same property object that registration created.
     */
    public synchronized void deregisterObserver(INaviObserver observer) {
        if (null == wSpNetAdmin) return;

        try {
            if (_clientObservers.contains(observer)) {
                _clientObservers.remove(observer);
                if (0 == _clientObservers.size()) {
                    if (!wSpNetAdmin.deregisterNetworkObserver(_changeObserverProperty).getAsBool()) {
                        JNfxLog.ERROR("_changeObserverProperty deregistration failed", "CalMgmtPort.deregisterObserver");
                    }
                }
            }
        } catch (Exception except) {
            JNfxLog.ERROR(except.toString(), "CalMgmtPort::deregisterObserver()");
        }
    }

    /**
     * Returns null for null or empty input. Otherwise it scans the cluster's CIMOMs for a host
     * whose IP address equals targetServer and returns that host's secure URL, or null if none
     * matches.
     */
    private String _getTargetServerURLasString(String targetServer) {
        if (null == targetServer || 0 == targetServer.length()) return null;

        ICimomCluster cimomCluster = wSpNetAdmin.getNaviObject().getInstanceName().getCimomCluster();
        ICimom[] allCimoms = cimomCluster.getAllCimoms();

        String retServerURLasString = null;
        for (int i = 0; i < allCimoms.length; i++) {
            if (NetUtil.areIPAddressesEqual(allCimoms[i].getHost(), targetServer)) {
                retServerURLasString = allCimoms[i].getSecureURLasString();
                break;
            }
        }
        return retServerURLasString;
    }

    /**
     * Any exception is logged and null is returned, so callers must handle null.
     */
    public ICimomCluster getCimomCluster() {
        ICimomCluster retClar = null;
        try {
            retClar = wSpNetAdmin.getInstanceName().getCimomCluster();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception " + e, "CalMgmtPort.getCimomCluster()");
        }
        return retClar;
    }

}
