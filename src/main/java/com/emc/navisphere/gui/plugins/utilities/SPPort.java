/*
 * Wraps one storage-processor port read from the management server (CIMOM), caching its ID, SP,
 * WWN, type, IP address, portal and virtual-port data, and builds sorted lists of such ports for a
 * whole array, one SP, one port type or the iSCSI ports of an SP. Static finders walk from
 * subsystem to SP devices to SP ports and construct each SPPort through _init, which reads the
 * properties with one refresh-and-retry. Lists are sorted by compareTo, which orders by
 * storage-system name, then SPID, then port ID. Front-end speeds are fetched lazily and cached
 * until refresh(), which both setFrontEndSpeed and the observer callback call. Master virtual
 * iSCSI ports are found through FlexPort objects when the expandable subsystem reports FlexPort
 * support.
 */
package com.emc.navisphere.gui.plugins.utilities;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.DeviceSpeedConverter;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JClar_NetworkPort;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_FlexPort;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPPort;
import com.emc.navisphere.gui.wrappers.JEV_SPPortFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviConnection_NetworkPortal;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

/**
 * Implements Comparable so port lists sort by storage system, SP and port, and INaviObserver so
 * that change notifications registered on the port wrapper clear the cached speed data before
 * being forwarded to a single client observer.
 */
public class SPPort implements Comparable, INaviObserver {

    /**
     *  Client observer notified when the port changes
     */
    protected INaviObserver _clientObserver = null;

    /**
     * The change observer property
     */
    private CIMObserverProperty _changeObserverProperty =
        new CIMObserverProperty(1, null,
            "EV_SPPort", this);

    /**
     * The resource manager for the panel.
     */
    private static JNfxResourceManager _rscMgr =
            new JNfxResourceManager(
                "SPProperties");

    /**
     * Supplies the port-type names and the not-applicable speed text; _rscMgr supplies SP names,
     * the auto-speed text and the speed-change messages.
     */
    private static JNfxResourceManager _portRscMgr = new JNfxResourceManager(
        "PortPropertiesRsc");

    /**
     * Shared by all instances; _init fills slots 0 to 3 from _portRscMgr on every construction,
     * and portTypeToString indexes it directly by port type, so its entries are null until the
     * first SPPort is built.
     */
    private static String[] PORT_TYPE_NAMES = new String[5];

    /**
     * Subsystem Object used for accessing subsystem EVs
     */
    private INaviObject _objSubsystem;
    /**
     * Created from _objSubsystem in _init; its Name() sets _subsystemName, which compareTo uses as
     * the first sort key.
     */
    private JEV_Subsystem _subsystemWrapper = null;
    /**
     * Stays empty if reading the name fails in _init, so such ports sort together ahead of any
     * port with a non-empty name.
     */
    private String _subsystemName = "";
    /**
     * SPPort object whose info is given to this class
     */
    private JEV_SPPort _portWrapper;
    /*
     * Does this cimom support EV_NetworkVirtualPort: false if pre-Taurus
     * */
    private boolean _isNetworkVirtualPortSupported = false;

    // for Taurus and later iSCSI hardware
    private JClar_NetworkPort _wNetworkPort = null;

    /**
     * Null until filled, either with one entry built in _init for iSCSI ports without virtual-port
     * support, or with the configured targets loaded by _populateVirtualPorts. An empty list
     * counts as not loaded and triggers another load attempt.
     */
    private NetworkVirtualPort.List _virtualPorts = null;

    // data about the port from JEV_SPPort
    private int _portID = -1;
    private String _portWWN = null;

    /**
     * Wrapper for a portal object associated with this object's port object
     * For query retrieval only; null = was never retrieved
     */
    private JNaviConnection_NetworkPortal _portalWrapper = null;

    /**
     * NetworkPortal object for this object's port
     */
    private JNaviConnection_NetworkPortal _networkPortalWrapper = null;

    /**
     * The IP address of the port on SP
     */
    private String _ipAddress = "";

    /**
     * Port Type
     */
    private int _portType = 0;

    /**
     * SPID the port resides upon
     */
    private int _SPID = 0;

    /**
     * Current speed code from the last front-end speed query; set to 1 when an iSCSI port cannot
     * be queried, otherwise the value the server returns.
     */
    private long _currentPortSpeed = 0;

    /**
     * Only set when the speed query reports success; otherwise it keeps its previous value.
     */
    private boolean _isAutoNegotiateEnabled = false;

    /**
     * The array of available port speed codes (from Basic EV) as longs
     */
    private long[] _availablePortSpeeds;

    /**
     * Integer for getNextAvailablePortSpeed(... )
     */
    private int _availablePortSpeedIndex = 0;

    /**
     * The last result message
     */
    private String _lastMessage = "";

    /**
     * Function which populates the virtual ports, used internally
     */
    public void _populateVirtualPorts(JEV_SPPort spPort) {
        // A non-empty list means the virtual ports were already loaded, so the CIM lookups are not
        // repeated.
        if(_virtualPorts != null && ! _virtualPorts.isEmpty()) {
            return;
        }
        // do nothing with pre-Taurus hardware or non-iSCSI ports
        if (!_isNetworkVirtualPortSupported ||
            2 != _portType) {
            // Only iSCSI ports (type 2) on servers with virtual-port support have CalVirtualPort
            // data; all other cases return here and leave _virtualPorts as it was, possibly null.
            JNfxLog.DEBUG("No need to populate virtual ports on iSCSI port or pre-Taurus system",
                    "SPPort::_populateVirtualPorts()");
            return;
        }
        // The list is created before the lookups, so any failure below leaves it empty and
        // getNetworkVirtualPorts will try again on its next call.
        _virtualPorts = new NetworkVirtualPort.List();
        try {
            CalISCSIPort calPort = new CalISCSIPort(spPort);
            CalNetworkPort fePort = calPort.getCalNetworkPort();
            if (fePort == null) {
                JNfxLog.ERROR("Could not get CalNetworkPort",
                        "SPPort::_populateVirtualPorts()");
                return;
            }
            CalVirtualPort[] virtualPorts = fePort.getVirtualPorts();
            if(virtualPorts == null) {
                JNfxLog.ERROR("Could not get CalVirtualPort",
                        "SPPort::_populateVirtualPorts()");
                return;
            }

            int numVirtualPorts = virtualPorts.length;
            for(int i=0; i<numVirtualPorts; i++) {
                CalVirtualPort vport = virtualPorts[i];
                // Only virtual ports with an iSCSI target configured are kept; the rest are
                // skipped.
                if(vport.isISCSITargetConfigured()) {
                    _virtualPorts.add(
                            new NetworkVirtualPort(this, vport));
                }
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed, keeping whatever virtual ports were added
            // before it.
            JNfxLog.ERROR(e.toString(), "SPPort::_populateVirtualPorts()");
        }
    }
    
    /**
     * Get an SPPort list of all ports on the array (connected or unconnected)
     */
    public static List getAllPortsOnArray(INaviObject objSubsystem) {
        // Walks subsystem to SP devices to each SP's ports, requesting only the listed properties,
        // and returns an empty list rather than null when anything is missing or fails.
        List portList = new List();
        try {
            // Checked once here and passed to each constructor, so _init does not repeat this
            // version lookup for every port.
            boolean isVirtualSupported = JNfxVersionManager.getInstance().
                doesCimomSupport(objSubsystem, 2);

            JEV_SPSubsystem wSPSubsystem = JEV_SPSubsystemFactory.Create(objSubsystem, true);
            if (wSPSubsystem != null) {
                JEV_SPDevice [] wSP = wSPSubsystem.EV_HasSP(null);
                if (wSP != null && wSP.length > 0) {
                    /*
                        Get the SPPort associated with this SP
                     */
                    String [] portProperties = {"PortID", "PortType", "SPID",
                        "PortWWN", "FrontEndSpeed",
                        "IsFrontEndSpeedAutoNegotiateActive", "PortIPAddress"
                    };

                    for (int i = 0; i < wSP.length; i++) {
                        JEV_SPPort wSPPorts[] = wSP[i].EV_HasSPPorts(portProperties);
                        if (wSPPorts != null && wSPPorts.length > 0) {
                            for(int j = 0; j < wSPPorts.length; j++) {
                                portList.add(new SPPort(objSubsystem, wSPPorts[j],
                                    isVirtualSupported));
                            }
                        }
                    }
                    // Sorting through compareTo orders the ports by SPID and then port ID; it only
                    // runs when at least one SP was found.
                    Collections.sort(portList);
                }
            }
        } catch (Exception e) {
            // Any exception ends the walk; ports collected before it are still returned.
            JNfxLog.DEBUG("Caught an exception while obtaining port information", 
                "SPPort.getAllPortsOnArray");
        }
        return portList;
    }

    /**
     * Get an SPPort list of all ports on the array of the specified type (connected or unconnected)
     */
    public static List getPortsOnArrayByType(INaviObject objSubsystem, int portType) {
        // Same walk as getAllPortsOnArray, but keeps only ports whose type, as read by _init,
        // equals portType; for example, portType 2 keeps the iSCSI ports.
        List portList = new List();
        try {
            boolean isVirtualSupported = JNfxVersionManager.getInstance().
                doesCimomSupport(objSubsystem, 2);

            JEV_SPSubsystem wSPSubsystem = JEV_SPSubsystemFactory.Create(objSubsystem, true);
            if (wSPSubsystem == null) {
                return portList;
            }

            JEV_SPDevice [] spDevices = wSPSubsystem.EV_HasSP(null);
            if (spDevices == null || spDevices.length < 1) {
                return portList;
            }

            /*
                Get the SPPort associated with this SP
             */
            String [] portProperties = {"PortID", "PortType", "SPID",
                "PortWWN", "FrontEndSpeed",
                "IsFrontEndSpeedAutoNegotiateActive", "PortIPAddress"
            };

            for (int i = 0; i < spDevices.length; i++) {
                JEV_SPPort wSPPorts[] = spDevices[i].EV_HasSPPorts(portProperties);
                if (wSPPorts == null || wSPPorts.length == 0) {
                    continue;
                }
                int numPorts = wSPPorts.length;
                for(int j = 0; j < numPorts; j++) {
                    // When virtual support is off, _init forces every port's type to 1, so a
                    // request for type 2 then yields an empty list.
                    SPPort port = new SPPort(objSubsystem, wSPPorts[j],
                        isVirtualSupported);
                    if (port != null && port.getPortType() == portType) {
                        portList.add(port);
                    }
                }
            }
            Collections.sort(portList);
        } catch (Exception e) {
            JNfxLog.ERROR(e.toString(), "SPPort.getPortsOnArrayByType");
        }
        return portList;
    }

    /**
     *  Get an SPPort list of all ports on a single SP
     */
    public static List getAllPortsOnSp(JEV_SPDevice wSP) {
        // Unlike the array-wide finders, this passes true for virtual support without asking the
        // server, so _init always reads PortType here; IsFaulted and PreferredLoopID are also
        // requested.
        List portList = new List();
        /*
            Get the SPPort associated with this SP
         */
        String [] portProperties = {"IsFaulted", "PortID", "PortType", "SPID",
            "PortWWN", "PortIPAddress", "PreferredLoopID"
        };

        JEV_SPPort wSPPorts[] = wSP.EV_HasSPPorts(portProperties);
        if (wSPPorts != null && wSPPorts.length > 0) {
            // The subsystem object comes from the first subsystem the SP reports; without one no
            // SPPort can be built and an empty list is returned.
            JEV_Subsystem wSubsystem[] = wSP.EV_HasSubsystem(null);
            if (wSubsystem == null || wSubsystem.length < 1) {
                JNfxLog.ERROR("No subsystem wrapper for given JEV_SPDevice",
                        "SPPort.getAllPortsOnSp()");
                return portList;
            }

            INaviObject obj = wSubsystem[0].getNaviObject();
            for(int i = 0; i < wSPPorts.length; i++) {
                portList.add(new SPPort(obj, wSPPorts[i], true));
            }
        }
        // All entries share one SP and subsystem, so the sort leaves them in port-ID order.
        Collections.sort(portList);
        return portList;
    }

    /**
     * Get a sorted SPPort List of iSCSI ports on a single SP. 
     * The master virtual iSCSI port is included depending on the boolean parameter.
     *
     * @param  wSP - the SP
     * @param  removeMVIscsiPort - true if master virtual iSCSI port should be removed from the list, false otherwise
     * @return a sorted SPPort list of all iSCSI ports on the specified SP
     */
    public static List getIscsiPortsOnSp(JEV_SPDevice wSP,
                                         boolean removeMVIscsiPort) {
        // Starts from the sorted list of every port on the SP, so the remaining iSCSI ports stay
        // in port-ID order.
        List portList = getAllPortsOnSp(wSP);

        /*
         * Remove non iSCSI ports
         */
        Iterator portListItr = portList.iterator();
        while(portListItr.hasNext()) {
            SPPort sp = (SPPort)portListItr.next();
            if(sp.getPortType() != 2) { //skip non iscsi ports
                // Removing through the iterator avoids a ConcurrentModificationException while
                // filtering the list in place.
                portListItr.remove();
            }
        }

        /*
         * If MV iSCSI disabled, remove the MV iSCSI port from the list
         */
        if(removeMVIscsiPort) {
            JEV_ExpandableSubsystem wExpSubsystem =
                getFlexPortSupportedSubsystem(wSP);

            // Without FlexPort support the last iSCSI port, the one with the highest port ID, is
            // dropped as the MV port; for example, iSCSI ports with IDs 4, 6 and 8 leave 4 and 6.
            if(wExpSubsystem == null) {
                if(!portList.isEmpty()) {
                    portList.remove(portList.get(portList.size()-1));
                }
            } else {
                // With FlexPort support the MV port is looked up, and entries are removed via
                // equals(SPPort), which matches on storage-system name, SPID and port ID rather
                // than object identity.
                SPPort mvIscsiPort =
                    SPPort.getMVIscsiPortOnSp(wSP, wExpSubsystem);
                portListItr = portList.iterator();
                while(portListItr.hasNext()) {
                    SPPort sp = (SPPort)portListItr.next();
                    if(mvIscsiPort != null && sp.equals(mvIscsiPort)) {
                        portListItr.remove();
                    }
                }
            }
        }
        return portList;
    }

    /**
     * Get the list of wrappers from the ArrayList version of this class
     */
    public static PortWrapperList getWrapperList(List portList) {
        // Keeps the list order; each entry is the JEV_SPPort the SPPort was built from.
        PortWrapperList wList = new PortWrapperList(portList.size());
        Iterator itList = portList.iterator();
        while(itList.hasNext()) {
            wList.add(((SPPort)itList.next()).getWrapper());
        }
        return wList;
    }
    
    /**
     * Return the subsystem name
     */
    public String getStorageSystemName() {
        return _subsystemName;
    }

    /**
     * Returns the wrapper for this port (JEV_SPPort)
     */
    public JEV_SPPort getWrapper() {
        return _portWrapper;
    }

    /**
     * Constructor - determines whether EV_NetworkVirtualPort is supported
     * from the given subsystem object
     */
    public SPPort(INaviObject objSubsystem, JEV_SPPort wSPPort) {
        // Makes the version manager's support check with code 2 before delegating to _init; the
        // other constructors differ only in where the subsystem object and this flag come from.
        boolean isTrueForVirtualSupport =
            JNfxVersionManager.getInstance().doesCimomSupport(objSubsystem,
                2);
        _init(objSubsystem, wSPPort, isTrueForVirtualSupport);
    }

    /**
     * Constructor - here, it is assumed that the caller already knows if
     * EV_NetworkVirtualPort is supported
     */
    public SPPort(INaviObject objSubsystem, JEV_SPPort wSPPort,
                  boolean isVirtualSupported) {

        _init(objSubsystem, wSPPort, isVirtualSupported);
    }

    /**
     * Constructor - discouraged
     *
     * NOTE:  here, the subsystem object is looked up and an attempt is
     * made by this class to determine if EV_NetworkVirtualPort is supported
     * It is recommended that this constructor not be used due to
     * the associated overhead, rather use a constructor which
     * takes the support flag
     */
    public SPPort(JEV_SPPort wSPPort) {
        // Finds the subsystem from the port's own object through SubsystemInfo and then makes the
        // same support check, so each construction costs two extra lookups.
        INaviObject objSubsystem =
            SubsystemInfo.getSubsystemObj(wSPPort.getNaviObject());
        boolean isVirtualSupported =
            JNfxVersionManager.getInstance().
                doesCimomSupport(objSubsystem, 2);
        _init(objSubsystem, wSPPort, isVirtualSupported);
    }

    /**
     * Constructor - here, it is assumed that the caller already
     * knows if EV_NetworkVirtualPort is supported
     * It is recommended to use this constructor for better performance
     */
    public SPPort(JEV_SPPort wSPPort, boolean isVirtualSupported) {
        INaviObject objSubsystem =
            SubsystemInfo.getSubsystemObj(wSPPort.getNaviObject());

        _init(objSubsystem, wSPPort, isVirtualSupported);
    }

    /**
     * Initializer - here, it is assumed that the caller already knows if
     * EV_NetworkVirtualPort is supported
     */
    private void _init(INaviObject objSubsystem, JEV_SPPort wSPPort,
                       boolean isVirtualSupported) {
        _objSubsystem = objSubsystem;
        _portWrapper = wSPPort;
        // Virtual-port support is decided here by a separate check with code 11, independent of
        // isVirtualSupported, which only decides whether PortType is read.
        _isNetworkVirtualPortSupported =
            JNfxVersionManager.getInstance().
                doesCimomSupport(objSubsystem, 11);
        _subsystemWrapper = JEV_SubsystemFactory.Create(_objSubsystem);
        try {
            _subsystemName = _subsystemWrapper.Name();
        } catch (Exception e) {
            JNfxLog.ERROR(e.getMessage(), "SPPort._init");
        }

        // Rewritten on every construction because the array is static; the same resource strings
        // are stored each time.
        PORT_TYPE_NAMES[0] =
            _portRscMgr.getString("PORT_STR_PORT_TYPE_UNKNOWN");
        PORT_TYPE_NAMES[1] =
            _portRscMgr.getString("PORT_STR_PORT_TYPE_FIBRE");
        PORT_TYPE_NAMES[2] =
            _portRscMgr.getString("PORT_STR_PORT_TYPE_ISCSI");
        PORT_TYPE_NAMES[3] =
            _portRscMgr.getString("PORT_STR_PORT_TYPE_FCOE");

        // on failure, refresh the port properties once and try again
        int retry = 0;
        // Runs at most twice: success sets retry to 2 so the increment ends the loop; a first
        // failure refreshes the wrapper's properties and tries once more; a second failure is
        // logged, leaving ID -1 and type 0. A null wrapper passes through both rounds and keeps
        // those defaults.
        while (retry < 2) {
            try {
                if (wSPPort != null) {
                    _portID = (int) wSPPort.PortID();
                    _SPID = (int) wSPPort.SPID();
                    _portWWN = wSPPort.PortWWN();
    
                    if (!isVirtualSupported) {
                        // Without virtual support every port is taken to be Fibre Channel, so
                        // logic elsewhere that requires type 2 never runs for it.
                        _portType =
                            1; //assume FibreChannel (pre-ISCSI)
                    } else {
                        _portType = (int) wSPPort.PortType();
                    }
                    // The single IP address and portal are read only on servers without
                    // virtual-port support; with it, addresses come from _getNetworkPort and
                    // virtual ports from _populateVirtualPorts, both on demand.
                    if (!_isNetworkVirtualPortSupported) {
                        _ipAddress = wSPPort.PortIPAddress();
    
                        if (_portType == 2) {
                            JNaviConnection_NetworkPortal[] wNetworkPortal =
                                wSPPort.NaviConnection_PortalHasPort(null);
                            if (wNetworkPortal != null
                                && wNetworkPortal.length > 0) {
                                // Only the first portal returned is kept.
                                _portalWrapper = wNetworkPortal[0];
                            } else {
                                JNfxLog.DEBUG("Failed to initialize portal " +
                                    "object","SPPort._init()");
                            }
    
                            if (_portalWrapper != null) {
                                // The portal's own object is wrapped as a JEV_SPPort and asked for
                                // its portal; the first result becomes _networkPortalWrapper.
                                INaviObject spPortObj =
                                    _portalWrapper.getNaviObject();
                                JEV_SPPort wParentSPPort =
                                    new JEV_SPPort(spPortObj);
    
                                JNaviConnection_NetworkPortal[] wParentPortal =
                                    wParentSPPort.NaviConnection_PortalHasPort(null);
                                if (wParentPortal != null &&
                                    wParentPortal.length > 0) {
                                    _networkPortalWrapper = wParentPortal[0];
                                }
                            }
                            // A one-entry virtual-port list built from this port makes
                            // getNetworkVirtualPorts return it without calling
                            // _populateVirtualPorts.
                            _virtualPorts = new NetworkVirtualPort.List(1);
                            _virtualPorts.add(new NetworkVirtualPort(this));
                        }
                    }
                    retry = 2;
                }
            } catch (Exception e) {
                // Reset so that a port failing both rounds reports ID -1 and type 0, the unknown
                // type.
                _portID = -1;
                _portType = 0;
                if (retry == 0) {
                    // Refetches all properties (null list) before the second round.
                    wSPPort.refreshProperties(null);
                } else {
                    JNfxLog.ERROR("Exception occurred while creating " +
                        "SPPort object", "SPPort._init( )");
                }
            }
            retry++;
        }
    }

    public int getPortID() {
        return _portID;
    }

    public int getSPID() {
        return _SPID;
    }

    public int getPortType() {
        return _portType;
    }

    public String getIpAddress() {
        return _ipAddress;
    }

    public String getPortWWN() {
        return _portWWN;
    }

    public JNaviConnection_NetworkPortal getPortalWrapper() {
        return _portalWrapper;
    }

    public INaviObject getSubsystemObject() {
        return _objSubsystem;
    }

    public JEV_Subsystem getSubsystemWrapper() {
        return _subsystemWrapper;
    }

    public String getLastMessage() {
        return _lastMessage;
    }

    /**
     * Each speed getter first loads the speed data if construction or refresh() left the cache
     * unset.
     */
    public long getCurrentPortSpeed() {
        _getFrontEndSpeeds();
        return _currentPortSpeed;
    }

    public boolean isAutoNegotiateEnabled() {
        _getFrontEndSpeeds();
        return _isAutoNegotiateEnabled;
    }

    public long[] getAvailablePortSpeeds() {
        _getFrontEndSpeeds();
        return _availablePortSpeeds;
    }

    /**
     * Return the current port speed as a displayable string
     */
    public String getCurrentPortSpeedAsString() {
        return getDisplaySpeed(getCurrentPortSpeed());

    }

    /**
     *  Return the displayed port ID
     */
    public long getDisplayedPortIDAsLong() {
        // Integer division halves the stored ID: port ID 7 and port ID 6 both display as 3, and an
        // unread ID of -1 displays as 0.
        return (long) _portID / 2;
    }

    public String getDisplayedPortID() {
        return Long.toString(getDisplayedPortIDAsLong());
    }

    /**
     *  Return the SPID string (can be translated)
     */
    public String getSPIDAsString() {
        String retStr = "";

        // SPID 1 maps to the SP A name and 2 to the SP B name from SPProperties; any other value
        // is logged and yields an empty string.
        switch (_SPID) {
        case 1:
            retStr = _rscMgr.getString("SP_STR_SPA_NAME");
            break;

        case 2:
            retStr = _rscMgr.getString("SP_STR_SPB_NAME");
            break;

        default:
            JNfxLog.ERROR("Invalid _SPID: " + _SPID,
                    "SPPort.getSPIDAsString()");
            break;
        }
        return retStr;
    }

    /**
     * Return the SPID and Port ID as a string
     */
    public String getSPIDAndPortIDAsString() {
        return getSPIDAndPortIDAsString(false);
    }

    /**
     * Return the SPID and Port ID as a string
     * Optionally include virtual port IDs
     */
    public String getSPIDAndPortIDAsString(boolean includeVirtualPort) {
        String retStr = "";
        // The virtual-port branch uses whatever _virtualPorts currently holds without loading it;
        // two virtual ports give their ID strings joined by one comma with no space.
        if (_isNetworkVirtualPortSupported && includeVirtualPort) {
            if (_virtualPorts == null || _virtualPorts.size() <= 0) {
                JNfxLog.ERROR("No virtual ports found",
                        "SPPort.getSPIDAndPortIDAsString()");
                return retStr;
            }

            StringBuilder builder = new StringBuilder();
            int numVPorts = _virtualPorts.size();
            for (int i = 0; i < numVPorts; i++) {
                if (i > 0) {
                    builder.append(",");
                }
                NetworkVirtualPort vport = _virtualPorts.get(i);
                builder.append(vport.getVirtualPortIDAsString());
            }
            retStr = builder.toString();
        } else {
            // Otherwise the SP name and the halved port ID are passed as arguments 0 and 1 of the
            // resource format string.
            String msgString =
                _rscMgr.getString("SP_STR_SPID_AND_PORTID_FORMAT");
            MessageFormat spIDAndPortIDAsStringFormat =
                new MessageFormat(msgString);
            retStr =
                spIDAndPortIDAsStringFormat.format(new Object[]
                    {getSPIDAsString(), getDisplayedPortID() });
        }
        return retStr;
    }

    /*
     * Return ArrayList of IP addresses
     */
    public ArrayList<String> getIpAddresses() {
        // Non-iSCSI ports get null rather than an empty list, so callers must check for it.
        if(_portType != 2) {
            return null;
        }
        ArrayList IPs = new ArrayList();
        if (_isNetworkVirtualPortSupported) {
            // With virtual-port support the addresses come from the associated network port; if
            // none is found or reading fails, the list is empty.
            JClar_NetworkPort wNetworkPort = _getNetworkPort();
            if (wNetworkPort == null) {
                return IPs;
            }
            try {
                String [] IPStringArray = wNetworkPort.NetworkAddresses();
                if (IPStringArray != null) {
                    IPs.addAll(Arrays.asList(IPStringArray));
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Failed to getIP address","SPPort.getIpAddresses");
            }
        } else {
            // Otherwise the single address read in _init, which may be an empty string, is the
            // only entry.
            IPs.add(_ipAddress);
        }
        return IPs;
    }

    /**
     * Return ArrayList of IP addresses filtered by the given protocol.
     *
     * @see com.emc.navisphere.commapi.util.NetUtil#getFilteredIPAddresses(ArrayList, int)
     * 
     * @param protocol - the protocol to filter by
     * @return ArrayList of filtered IP addresses, or null for non-iSCSI ports
     */
    public ArrayList<String> getIpAddresses(int protocol) {
        if(_portType != 2) {
            return null;
        }
        ArrayList<String> IPs = getIpAddresses();
        if(IPs != null) {
            // NetUtil builds the filtered list, which replaces the unfiltered one.
            IPs = NetUtil.getFilteredIPAddresses(IPs, protocol);
        }
        return IPs;
    }

    /**
     * Loads virtual ports lazily and may return null when _populateVirtualPorts returns before
     * creating the list, for example for a non-iSCSI port whose list _init never set.
     */
    public NetworkVirtualPort.List getNetworkVirtualPorts() {
        //set _virtualPorts
        if(_virtualPorts == null || _virtualPorts.isEmpty()) {
            _populateVirtualPorts(_portWrapper);
        }
        return _virtualPorts;
    }

    public boolean isNetworkVirtualPortSupported() {
        return _isNetworkVirtualPortSupported;
    }

    /**
     * Returns the Port type as a displayable string
     */
    public String getPortTypeAsString() {
        return portTypeToString(_portType);
    }

    /**
     *  Fill out the array and return the first available port speed
     *  as a displayable string
     */
    public String getFirstAvailablePortSpeed() {
        // Loads the speeds, then sets the cursor so getNextAvailablePortSpeed resumes at index 1;
        // with no speeds it returns null and leaves the cursor unchanged.
        _getFrontEndSpeeds();
        if (_availablePortSpeeds.length == 0) {
            return null;
        }

        _availablePortSpeedIndex = 1;
        return getDisplaySpeed(_availablePortSpeeds[0]);
    }

    /**
     * Return the next available port speed as a string or null if no
     * more speeds available.
     * _NOTE_: entries with a 0 value are skipped.
     */
    public String getNextAvailablePortSpeed() {
        // Uses the cursor left by getFirstAvailablePortSpeed and skips zero codes; codes [a, 0, b]
        // give a first, then b with the cursor ending at 3, then null.
        if (_availablePortSpeeds.length == _availablePortSpeedIndex) {
            return null;
        }

        while (_availablePortSpeeds[_availablePortSpeedIndex] == 0) {
            if (_availablePortSpeeds.length == ++_availablePortSpeedIndex) {
                return null;
            }
        }

        return getDisplaySpeed(_availablePortSpeeds[_availablePortSpeedIndex++]);
    }

    /**
     * Comparable implementation
     *  Arrays will be maintained in SPX, PortID format
     */
    public int compareTo(Object another) throws ClassCastException {
        // Orders by storage-system name, then SPID, then port ID, so sorted lists group ports per
        // SP in port-ID order. A non-SPPort argument throws ClassCastException from the cast.
        int retVal = 0;
        SPPort anotherP = (SPPort) another;
        
        //Different storage system
        retVal = getStorageSystemName().compareTo(
                anotherP.getStorageSystemName());
        if (retVal != 0) {
            return retVal;
        }

        //Same StorageSystem
        if (getSPID() < anotherP.getSPID()) {
            retVal = -1;
        } else if (getSPID() > anotherP.getSPID()) {
            retVal = 1;
        }
        if (retVal == 0) {
            if (_portID < anotherP.getPortID()) {
                retVal = -1;
            } else if (_portID > anotherP.getPortID()) {
                retVal = 1;
            }
        }
        return retVal;
    }

    /**
     * Returns the passed port speed converted to a code, based on the
     * port type
     */
    public long getPortSpeedCode(String portSpeedAsDisplayString) {
        return getPortSpeedCode(portSpeedAsDisplayString, _portType);
    }

    public static long getPortSpeedCode(String portSpeedAsDisplayString,
                                        int portType) {
        // The auto string leaves the code at -1 before conversion; a number is parsed and, for
        // Fibre Channel (type 1) only, multiplied by 1000, so "8" becomes 8000 before
        // DeviceSpeedConverter maps it. Unparsable text returns 0 without conversion.
        long portSpeedCodeForCIM = -1;

        if (!portSpeedAsDisplayString.equals(_rscMgr.getString(
            "SP_STR_PORT_SPEED_AUTO"))) {
            // speed is not Auto
            try {
                portSpeedCodeForCIM = Long.parseLong(portSpeedAsDisplayString);
                // only FC speeds are scaled by 1000
                if (portType == 1) {
                    portSpeedCodeForCIM = portSpeedCodeForCIM * 1000;
                }
            } catch (NumberFormatException nfe) {
                return 0; //not a valid number
            }
        }
        return DeviceSpeedConverter.getDeviceSpeedCode((int) portSpeedCodeForCIM);
    }

    /**
     * Returns the passed port speed as a displayable string
     */
    public String getDisplaySpeed(long speedValue) {
        return getDisplaySpeed(speedValue, _portType);
    }

    /**
     * Returns the passed port speed as a displayable string
     */
    public static String getDisplaySpeed(long speedValue, int portType) {
        // Code 32768 is shown as the auto-speed string without passing through the converter.
        if (speedValue == 32768L) {
            return _rscMgr.getString("SP_STR_PORT_SPEED_AUTO");
        }

        // The converted value is cast to int and, for Fibre Channel, divided by 1000 to undo the
        // scaling in getPortSpeedCode; a converted 4000 shows as "4", while anything ending at 0,
        // such as 500 on Fibre Channel, shows as not applicable.
        int portSpeed = 
            DeviceSpeedConverter.getDeviceSpeedValue((int) speedValue);

        // if port type is FC, then scale it down by 1000
        // to be displayed in the UI
        if (portType == 1) {
            portSpeed = portSpeed / 1000;
        }

        if (portSpeed == 0)
            return _portRscMgr.getString("PORT_STR_PORT_NOT_APPLICABLE");
        else {
            return Long.toString(portSpeed) ;
        }
    }

    /**
     * Scans the sorted SP port list from the end, so the iSCSI port with the highest port ID wins;
     * null when the SP is null, has no ports or has no iSCSI port.
     */
    public static SPPort getHighIscsiPortOnSp(JEV_SPDevice wSP) {
        if (wSP == null) {
            return null;
        }

        SPPort highIscsiPort = null;
        List portList = getAllPortsOnSp(wSP);
        if (portList != null && portList.size() > 0) {
            for (int i = portList.size() - 1; i >= 0; i--) {
                SPPort port = portList.get(i);
                if (port.getPortType() == 2) {
                    highIscsiPort = port;
                    break;
                }
            }
        } else {
            return null;
        }
        return highIscsiPort;
    }

    /**
     * Returns the iSCSI port with the lowest port ID that has at least one non-empty IP address,
     * skipping the master virtual port when FlexPort is supported; null if none qualifies.
     */
    public static SPPort getLowIscsiPortOnSp(JEV_SPDevice wSP) {
        if (wSP == null) {
            return null;
        }
        List portList = getAllPortsOnSp(wSP);
        if(portList != null && portList.size() > 0) {
            /*
             * Get master virtual iSCSI port
             */
            JEV_ExpandableSubsystem wExpSubsystem =
                getFlexPortSupportedSubsystem(wSP);

            SPPort mvIscsiPort = null;
            if(wExpSubsystem != null) {
                mvIscsiPort =
                    SPPort.getMVIscsiPortOnSp(wSP, wExpSubsystem);
            }

            for(int i=0; i<portList.size(); i++) {
                SPPort port = portList.get(i);
                if(port.getPortType() == 2) {
                    // Each port here is a fresh object, so with virtual-port support this may
                    // query the network port once per iSCSI port until one qualifies.
                    ArrayList ips = port.getIpAddresses();
                    if(ips == null || ips.isEmpty()) {
                        //port has no ip
                        continue;
                    }
                    Iterator ipItr = ips.iterator();
                    boolean hasIP = false;
                    while(ipItr.hasNext()) {
                        String ip = (String)ipItr.next();
                        if(ip == null || ip.equals("")) {
                            //empty ip entry
                            continue;
                        }
                        hasIP = true;
                        break;
                    }
                    if(!hasIP) {
                        //port has no ip
                        continue;
                    }
                    // equals(SPPort) matches by storage system, SPID and port ID, since
                    // mvIscsiPort is a separately built object.
                    if(mvIscsiPort != null && port.equals(mvIscsiPort)) {
                        continue;
                    }
                    return port;
                }
            }
        }
        else {
            return null;
        }
        return null;
    }

    /**
     * Get the front end speeds from the array
     * This should be called by methods that need the front end speeds
     * prior to accessing them
     */
    private void _getFrontEndSpeeds() {
        // A non-null array means the data is cached; refresh() clears it to force the reload
        // below.
        if (_availablePortSpeeds != null) {
            return;
        }

        /**
         * From CIMOM 6.22.0 on, refresh the requested speed on demand
         */
        if (JNfxVersionManager.getInstance()
            .IsCimomAtLeastVersion(_portWrapper.getNaviObject(), "6.22.0")) {
            // On servers at or above the checked version, RequestedSpeed is refetched before the
            // method call.
            _portWrapper.refreshProperties(new String[] {"RequestedSpeed" });
        }
        _lastMessage = "";
        INaviValue result = null;

        /*
        [in] uint32 PortID;
        [out] uint32 Speed;
        [out] boolean IsAutoNegotiable;
        [out] uint32 AllowedSpeedsList[];
        */
        Param portIDparam = new Param("portid", _portID);
        // The four parameters follow the signature in the comment above; only PortID carries
        // input.
        Param speedparam = new Param("speed", 0);
        Param isAutoNegotiateparam = new Param("isautonegotiable", false);
        Param allowedSpeedparam =
            new Param("allowedspeedslist", (INaviValue[]) null, "array");

        INaviActualParameter[] inoutParams =
            new INaviActualParameter[]
            {portIDparam, speedparam, isAutoNegotiateparam, allowedSpeedparam };

        ParamArrayList paramsToSend = new ParamArrayList();

        try {
            /* iSCSI do not have a parameterized method available */
            if (_portType == 2 &&
                !JNfxVersionManager.getInstance().doesCimomSupport(
                    _objSubsystem, 3)) {

                // Use a non-zero default speed
                _currentPortSpeed = 1;
                // iSCSI ports on servers lacking support code 3 get a fixed one-entry list holding
                // code 1 instead of a server call.
                _availablePortSpeeds = new long[1];
                _availablePortSpeeds[0] = 1; 
            } else {
                result =
                    _objSubsystem.executeMethod("GetFrontEndspeed",
                        inoutParams, paramsToSend);

                CIMObject resultObj = (CIMObject) result.getAsObject();
                // A false Success leaves the array null, which the end of the method turns into an
                // empty array.
                boolean success = resultObj.getBooleanProperty("Success");

                if (success) {

                    // Output values are read back from paramsToSend by position: index 2 holds the
                    // allowed list, 0 the current speed and 1 the auto-negotiate flag.
                    inoutParams = (INaviActualParameter[]) paramsToSend
                        .toArray(new INaviActualParameter[paramsToSend.size()]);

                    INaviValue[] availablePortSpeeds =
                        inoutParams[2].getValue().getAsArray();

                    _currentPortSpeed =
                        inoutParams[0].getValue().getAsInt();

                    ArrayList portspeeds = new ArrayList();
                    // Collect the speed codes
                    for (int i = 0; i < availablePortSpeeds.length; i++) {
                        portspeeds.add(
                                new Integer(
                                    availablePortSpeeds[i].getAsInt()));
                    }

                    // Sorted ascending by the converted speed value rather than by raw code, using
                    // SpeedComparator.
                    Collections.sort(portspeeds, new SpeedComparator());
                    _availablePortSpeeds = new long[availablePortSpeeds.length];

                    for (int i = 0; i < availablePortSpeeds.length; i++) {
                        _availablePortSpeeds[i] = ((Integer) portspeeds.get(i))
                            .intValue();
                    }
                    _isAutoNegotiateEnabled =
                            inoutParams[1].getValue().getAsBool();
                }
            }
        } catch (Exception e) {
            _lastMessage = "Error getting front end speeds";
            JNfxLog.ERROR(_lastMessage, "SPPort._getFrontEndSpeeds()");
        }
        // Failures leave an empty, non-null array, so the lookup is not retried until refresh(),
        // and callers can test the length instead of null.
        if (_availablePortSpeeds == null) {
            _availablePortSpeeds = new long[0];
        }
    }

    /**
     *  Implements the IDL SetFrontEndSpeed method
     */
    public boolean setFrontEndSpeed(String portSpeed) {

        INaviValue result = null;
        Param portIDparam, speedparam;
        String errorMsg = "";

        ErrorWrapper wError = new ErrorWrapper(new Value(true));
        try {
            portIDparam = new Param("portId", _portID);
            // The display string goes through getPortSpeedCode with this port's type, so the auto
            // value and Fibre Channel scaling are handled there.
            speedparam =
                new Param("speed", getPortSpeedCode(portSpeed));
            INaviActualParameter[] inParams =
                new INaviActualParameter[]
                {portIDparam, speedparam };

            // The method name depends on support code 3: with it, SetFrontEndSpeedForiSCSI is
            // called for every port type; without it, SetFrontEndSpeed.
            ParamArrayList paramsToSend = new ParamArrayList();

            // call the method
            if (JNfxVersionManager.getInstance().doesCimomSupport(
                    _objSubsystem, 3)) {
                /* iSCSI front end speed change is allowed */
                result =
                        _objSubsystem.executeMethod("SetFrontEndSpeedForiSCSI",
                                                    inParams, paramsToSend);
            } else {
                result =
                        _objSubsystem.executeMethod("SetFrontEndSpeed",
                                                    inParams, paramsToSend);
            }

            wError = new ErrorWrapper(result);
            if (!wError.getSuccess()) {
                // The server's reason text is kept for the failure message.
                errorMsg = wError.Why();
            }
        } catch (Exception e) {
            errorMsg = "Error setting front end speed";
            JNfxLog.ERROR(errorMsg, "SPPort.setFrontEndSpeed( )");
        }

        if (wError.getSuccess()) {
            // After a successful change, Update runs on the subsystem, then refresh() clears the
            // cached speeds so _getFrontEndSpeeds fetches the new ones; without that clear it
            // would return the old cached array.
            INaviActualParameter[] inParams = new INaviActualParameter[] { };

            ParamArrayList paramsToSend = new ParamArrayList();
            //call update to update the port with the new speeds
            _objSubsystem.executeMethod("Update", inParams, paramsToSend);
            refresh(); //force refresh
            _getFrontEndSpeeds();
            String msgString = _rscMgr.getString("SP_STR_SPEED_CHANGE_SUCCESS_1");
            MessageFormat requestSuccessMsg = new MessageFormat(msgString);
            // The message receives the raw port ID, not the halved displayed ID.
            _lastMessage =
                requestSuccessMsg.
                format(new Object[] {new Integer(_portID)});
        } else {
            String msgString = _rscMgr.getString("SP_STR_ERROR_PORT_SPEED_FORMAT");
            MessageFormat requestErrorMsg = new MessageFormat(msgString);
            _lastMessage =
                requestErrorMsg.
                format(new Object[] {new Integer(_portID), errorMsg });
        }

        // This is the same flag that chose the message, so getLastMessage explains the result.
        return wError.getSuccess();
    }

    /**
     * Refreshes the object... all cache data become obsolete
     */
    public void refresh() {
        // Only the speed cache is cleared; IDs, addresses, portals and virtual ports read in _init
        // stay as they were.
        _availablePortSpeeds = null;
    }

    /**
     * Implementation of INaviObserver
     *
     * Called when a SPPort property changes
     * Forces the port speeds to be reloaded
     */
    public void update(INaviObject objSubsystem, INaviObject changedObject,
                       CIMObserverProperty changedProperty) {
        // Clearing first means a client reacting to the forwarded update reads fresh speeds.
        refresh();
        if (_clientObserver != null) {
            _clientObserver.update(objSubsystem, changedObject,
                                   changedProperty);
        }
    }

    /**
     * Registers an update thread (observer) for the property
     */
    public void registerObserver(INaviObserver o) {
        // Only one client observer is held, so a second call while one is registered is ignored.
        // On failure the field is reset, allowing registration to be tried again.
        if (_clientObserver == null && _changeObserverProperty != null) {
            _clientObserver = o;
            INaviValue iv = null;
            try {
                iv = _portWrapper.registerNetworkObserver(_changeObserverProperty);
                if (!iv.getAsBool()) {
                    JNfxLog.ERROR("_changeObserverProperty registration failed","SPPort::registerObserver()");
                    _clientObserver = null;
                }
            } catch (Exception e) {
                JNfxLog.ERROR(e.toString(),"SPPort::registerObserver()");
                _clientObserver = null;
            }
        }
    }

    /**
     * Deregisters an update thread (observer) for the property
     */
    public void deregisterObserver() {
        INaviValue iv = null;
        // Does nothing unless an observer is registered; the client reference is dropped even if
        // the server call fails.
        if (_clientObserver != null && _changeObserverProperty != null) {
            try {
                iv = _portWrapper.deregisterNetworkObserver(_changeObserverProperty);
                if (!iv.getAsBool()) {
                    JNfxLog.ERROR("_changeObserverProperty deregistration failed","SPPort::deregiterObserver");
                }
            }
            catch (Exception e) {
                JNfxLog.ERROR(e.toString(),"SPPort::deregisterObserver()");
            }
            _clientObserver = null;
        }
    }

    public JEV_SPPort getPortWrapper() {
        return _portWrapper;
    }

    /**
     * Inner Class for Sorting
     */
    public static class SpeedComparator implements Comparator {
        public SpeedComparator()
        {
            super();
        }

        public int compare(Object a, Object b) {
            int retVal = 0;
            // Compares the values DeviceSpeedConverter derives from the codes, not the codes
            // themselves; both arguments must be Integer.
            long adc = DeviceSpeedConverter.getDeviceSpeedValue(
                    ((Integer) a).intValue());
            long bdc = DeviceSpeedConverter.getDeviceSpeedValue(
                    ((Integer) b).intValue());
            if (adc < bdc) {
                retVal = -1;
            } else if (adc > bdc) {
                retVal = 1;
            }
            return retVal;
        }
    }

    public static String portTypeToString(int portType) {
        try {
            return PORT_TYPE_NAMES[portType];
        } catch (ArrayIndexOutOfBoundsException ae) {
            JNfxLog.ERROR("Non-fatal error: Invalid connection/port type", "SPPort.portTypeToString");
            // An index outside the array falls back to the unknown-type name.
            return PORT_TYPE_NAMES[0];
        }
    }

    public boolean matches(SPPort sp) {
        // True when compareTo finds the same system, SP and port, or when both wrappers exist and
        // share a CIM instance name.
        if (equals(sp)) {
            return true;
        } else if (getWrapper() != null && sp.getWrapper() != null) {
            return getWrapper().getInstanceName()
                .equals(sp.getWrapper().getInstanceName());
        }
        return false;
    }

    public boolean equals(SPPort sp) {
        return compareTo(sp) == 0;
    }

    public static SPPort wrapperToSpport(JEV_SPPort wSp, List list) {
        // Finds the list entry whose wrapper has the same instance name; null for a null wrapper
        // or no match.
        if(wSp == null) {
            return null;
        }

        Iterator itList = list.iterator();
        SPPort sp;
        while(itList.hasNext()) {
            sp = (SPPort)itList.next();
            if(sp.getWrapper() != null &&
                sp.getWrapper().getInstanceName().equals(wSp.getInstanceName())) {
                return sp;
            }
        }
        return null;
    }

    /**
     * Get the high iSCSI port of each SP
     */
    public static List getAllHighIscsiPorts(JEV_Subsystem wSystem) {
        // Returns null when the system has no SPs; otherwise one entry per SP in the order
        // SubsystemInfo returns them, with null for an SP without an iSCSI port.
        List retList = null;
        JEV_SPDevice[] SPs = SubsystemInfo.getSpDevices(wSystem);
        if (SPs != null && SPs.length > 0) {
            retList = new List(SPs.length);
            for (int i = 0; i < SPs.length; i++) {
                SPPort port = getHighIscsiPortOnSp(SPs[i]);
                retList.add(port);
            }
        }
        return retList;
    }

    /**
     * Return a list of all master virtual iSCSI ports on this Expandable Subsystem
     */
    public static List getAllMVIscsiPorts(JEV_ExpandableSubsystem
        wExpSubsystem) {
        List retList = new List();

        // Only PortUsage, TransportType and SPID are requested for each FlexPort.
        JEV_FlexPort [] wFlexPorts = wExpSubsystem.EV_HasFlexPortList(
            new String [] {"PortUsage", "TransportType", "SPID"});
        if(wFlexPorts == null || wFlexPorts.length == 0) {
            return retList;
        }

        int numFlexPorts = wFlexPorts.length;
        for(int i=0; i<numFlexPorts; i++) {
            try {
                // A PortUsage of 1 is what this code treats as a master virtual port; such ports
                // are kept only if their associated SP port is iSCSI.
                boolean IsMasterVirtualPort =
                    wFlexPorts[i].PortUsage() == 1L;

                if(IsMasterVirtualPort) {
                    SPPort sp = getAssociatedSPPort(wFlexPorts[i]);
                    if(sp != null && sp.getPortType() == 2) {
                        retList.add(sp);
                    }
                }
            } catch (Exception e) {
                // A failing FlexPort is logged and skipped, and the remaining ones are still
                // checked.
                JNfxLog.ERROR(e.toString(), "SPPort::getAllMVIscsiPorts()");
            }
        }
        return retList;
    }

    /**
     * Return the associated SPPort of a FlexPort
     */
    public static SPPort getAssociatedSPPort(JEV_FlexPort wFlexPort) {
        SPPort retVal = null;
        /*
         * Get the SPPort associated with this FlexPort
         */
        String [] portProperties = {"PortID", "PortType", "SPID",
            "PortWWN", "FrontEndSpeed",
            "IsFrontEndSpeedAutoNegotiateActive", "PortIPAddress"
        };

        // Follows the EV_HasSPPort association from the FlexPort and uses the first result; the
        // single-argument constructor then looks up the subsystem and support flag again.
        INaviObject objects[] = CIMAPI.NaviValuesToNaviObjects(
            wFlexPort.getNaviObject().associators(
                "EV_HasSPPort", "EV_SPPort", portProperties));
        if(objects != null && objects.length != 0) {
            JEV_SPPort wSpPort = JEV_SPPortFactory.Create(objects[0]);
            retVal = new SPPort(wSpPort);
        }
        return retVal;
    }

    /**
     * Return the master virtual iSCSI port instance on this SP
     */
    public static SPPort getMVIscsiPortOnSp(JEV_SPDevice wSP,
        JEV_ExpandableSubsystem wExpSubsystem) {
        List mvIscsiPortList = SPPort.getAllMVIscsiPorts(wExpSubsystem);
        if(mvIscsiPortList == null || mvIscsiPortList.size() <= 0) {
            return null;
        }
        SPPort retVal = null;
        for(int i=0; i<mvIscsiPortList.size(); i++) {
            SPPort sp = mvIscsiPortList.get(i);
            try {
                // The MV port belongs to this SP when its SPID equals the SP device's suffix; the
                // first match is returned.
                if(sp != null && sp.getSPID() ==
                    (int) wSP.DeviceSuffix()) {
                    retVal = sp;
                    break;
                }
            } catch(Exception e) {
                JNfxLog.ERROR(e.toString(), "SPPort::getMVIscsiPortOnSp()");
            }
        }
        return retVal;
    }

    /**
     * Return master virtual or high iSCSI port depending on
     * if MV iSCSI is enabled or disabled.
     */
    public static SPPort getHighOrMVIscsiPortOnSp(JEV_SPDevice wSP) {
        if(wSP == null) {
            return null;
        }
        SPPort spAdmin = null;
        JEV_ExpandableSubsystem wExpSubsystem =
            getFlexPortSupportedSubsystem(wSP);
        // With FlexPort support only the MV port is considered, and null comes back if none
        // matches this SP; otherwise the highest-numbered iSCSI port is used.
        if(wExpSubsystem != null) {
            spAdmin = getMVIscsiPortOnSp(wSP, wExpSubsystem);
        } else {
            spAdmin = getHighIscsiPortOnSp(wSP);
        }
        return spAdmin;
    }

    /**
     * Return JEV_ExpandableSubsystem instance if FlexPort is supported
     */
    public static JEV_ExpandableSubsystem getFlexPortSupportedSubsystem(
        JEV_SPDevice wSP) {
        JEV_ExpandableSubsystem retVal = null;
        JEV_Subsystem[] wSubsystems = wSP.EV_HasSubsystem(null);

        if(wSubsystems != null && wSubsystems.length > 0 && wSubsystems[0] != null) {
            INaviObject objSubsystem = wSubsystems[0].getNaviObject();
            // FlexPort support requires an EV_ExpandableSubsystem, a server at or above the
            // checked version and the hardware flag; failing any of them returns null.
            if(objSubsystem.classIsA("EV_ExpandableSubsystem") &&
                JNfxVersionManager.getInstance().IsCimomAtLeastVersion(
                objSubsystem, "6.28.0")) {
                try {
                    boolean flag = wSubsystems[0].IsFlexPortHardwareSupported();
                    if(flag) {
                        retVal = JEV_ExpandableSubsystemFactory.Create(
                                wSubsystems[0].getNaviObject());
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR(e.toString(),
                        "SPPort::getFlexPortSupportedSubsystem()");
                }
            }
        }
        return retVal;
    }

    /**
     * Given a port instance, return the JClar_NetworkPort instance
     * associated with this port
     */
    private JClar_NetworkPort _getNetworkPort() {
        if(!_isNetworkVirtualPortSupported || _portWrapper == null) {
            return null;
        }

        // Looked up once and cached; a failed lookup leaves it null, so the next call asks again.
        if(_wNetworkPort == null) {
            String [] propertyList = {"NetworkAddresses"};
            JClar_NetworkPort[] arrayPort =
                _portWrapper.Clar_NetworkPortHas_iSCSIFEPort(propertyList);
            if(arrayPort != null && arrayPort.length > 0 && arrayPort[0] != null) {
                _wNetworkPort = arrayPort[0];
            }
        }
        return _wNetworkPort;
    }

    public static class List extends ArrayList<SPPort> {
        public List() {
            super();
        }
        public List(int size) {
            super(size);
        }
        @Override
        public boolean contains(Object obj) {
            // Matches with equals(SPPort), comparing storage-system name, SPID and port ID, so a
            // separately built SPPort for the same port is found.
            if(!(obj instanceof SPPort)) {
                return false;
            }
            SPPort sp1 = (SPPort)obj;
            for(SPPort sp2 : this) {
                if(sp1.equals(sp2)) {
                    return true;
                }
            }
            return false;
        }
        public SPPort get(int index) {return super.get(index);}

    }

    public static class PortWrapperList extends ArrayList<JEV_SPPort> {
        public PortWrapperList() {
            super();
        }
        public PortWrapperList(int size) {
            super(size);
        }
        public JEV_SPPort get(int index) {return super.get(index);}

    }
}
