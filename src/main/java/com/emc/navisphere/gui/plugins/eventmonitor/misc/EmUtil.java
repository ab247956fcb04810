/*
 * Helper methods for the event monitor UI that read and change CIM objects. These objects are
 * EM_SA monitors, their EM_Configuration, event profiles with their event descriptions and
 * responses, and the EV_Server and EV_Subsystem records that relate hosts to storage systems.
 * Configuration edits follow a fixed order: getCopyOfEmconfig takes a locked copy, executeMethod
 * calls change that copy, and saveConfiguration on the originating object commits it, while
 * unlockConfig releases the copy on failure paths. Calls on the host-database profile interface go
 * through enumerateInstances, which switches to the event-monitor target cimom when the local
 * cimom is older than 6.2.0. Many calls pick their parameter lists with IsCimomAtLeastVersion, and
 * getHostWithsubsys builds the IP/subsystem/host table that several lookups filter. Instances
 * share the static _initTargetCimom flag and cache the local monitor in _emSa.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.clariionservices.systemObjService.EVSubsystemService;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchAssociatorRequest;
import com.emc.navisphere.commapi.interfaces.INaviAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxNetUtils;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.interfaces.INfxObject;
import com.emc.navisphere.gui.jnfx.framework.JNfxSelectedObjectsInfo;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.CLARiiONTreeNode;
import com.emc.navisphere.gui.plugins.eventmonitor.template.EmTemplateData;
import com.emc.navisphere.gui.plugins.gateway.GatewayService;
import com.emc.navisphere.gui.wrappers.JEV_SPNetAdmin;
import com.emc.navisphere.gui.wrappers.JEV_SPNetAdminFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.services.domainservice.IFxClusterScope;

import java.io.File;
import java.text.CharacterIterator;
import java.text.MessageFormat;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.tree.TreeNode;

/**
 * The EmUtil class contains the utility methods that used to get some information from the inputs. For example, to get
 * the instances from TopLevelObjectManager, or get the instances of EV_Server and get the HOST NAME, or from the
 * selected object to find out the Profiles etc. There are also other utility functions that EventMonitor code can re-use
 * -- we can get some data from the device and conver it a format we needed etc.
 */
public class EmUtil {
    /**
     * The instance initializer at the end of the class has already run when this body starts, so
     * _api and _topMgr are set and _rscMgr, _versionManager and _emSa have been nulled. The two
     * try blocks are independent: a failure getting the resource bundle, logger or subsystem
     * service still lets _versionManager be set. Any exception is swallowed, so a field whose
     * assignment failed stays null and later calls that use it will fail at that point.
     */
    public EmUtil() {
        try {
            _rscMgr = new JNfxResourceManager("EventMonitorRsc");
            // Called only for its side effect; the returned manager is not kept, and the named
            // logger is fetched through the static accessor on the next line.
            FxCoreLogManager.getInstance();
            _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
            // The service is looked up by its registered name and cast; a lookup failure or wrong
            // type is caught below and leaves _subsystemService null, which
            // getMonitoredSystemNameByEmsa then logs as an error.
            _subsystemService = (EVSubsystemService) FxServiceFactory.getService("SubsystemService");
        } catch (Exception e) {
        }

        try {
            // Every IsCimomAtLeastVersion check in this class goes through this manager, so the
            // version-dependent parameter lists below depend on it being set.
            _versionManager = JNfxVersionManager.getInstance();
        } catch (Exception e) {
        }
    }

    /**
     * A new manager for the property bundle is built on every call instead of reusing _rscMgr,
     * which holds the event-monitor bundle; stopUsingTemplate reads its status-bar text from this
     * one.
     */
    public JNfxResourceManager getResources() throws Exception {
        return new JNfxResourceManager("EmPropertyRsc");
    }

    /*
     * get all emhosts inside the domain
     */
    public String[] getEMHosts() throws NaviAPIException {
        // Type 2 skips the centralized filter in getEMHostObjectsByType, so every non-DMF EM_SA
        // host name is returned, or null when there are none.
        return getEMHostsByType(2);
    }

    public void registerEMHosts(INaviTopLevelObjectListener listener) {
        // The listener is attached to EM_SA top-level object changes on the shared
        // TopLevelObjectManager, the same object class every EM_SA query here reads.
        _topMgr.addTopLevelObjectListener("EM_SA", listener);
    }

    public String[] getEMHostsByType(int monitorType) throws NaviAPIException {
        // Maps each monitor from getEMHostObjectsByType to its HostName, keeping the same order.
        // The result is null rather than an empty array when no monitor qualifies, and an entry
        // can be null if HostName is still unset after the refresh.
        String[] emHosts = null;
        INaviObject[] objects = null;

        objects = getEMHostObjectsByType(monitorType);

        if (objects != null && objects.length > 0) {
            emHosts = new String[objects.length];
            for (int i = 0; i < objects.length; i++) {
                // A property that has not been fetched reads as null, so it is pulled from the
                // cimom only when missing, avoiding a round trip for objects already carrying it.
                if (objects[i].getPropertyByName("HostName") == null) {
                    objects[i].refreshProperties(new String[]{"HostName"});
                }
                emHosts[i] = objects[i].getPropertyValueByName("HostName");
            }
        }

        return emHosts;
    }

    public INaviObject[] getEMHostObjectsByType(int monitorType) throws NaviAPIException {
        // Builds the monitor list: DMF-initiated records are dropped, then type 0 keeps only
        // centralized monitors and type 1 only non-centralized ones through findMonitorByType,
        // while type 2 keeps all. Example: three monitors, one DMF and two centralized, with type
        // 1 give null, because nothing survives and an empty result is returned as null.
        INaviObject[] objects = null;
        boolean add = true;

        ArrayList hostList = new ArrayList();

        INaviObject[] objs = _topMgr.getTopLevelObjectInstances("EM_SA");
        if (objs != null && objs.length > 0) {
            for (int i = 0; i < objs.length; i++) {
                add = true;
                boolean isCentralized = false;

                // DMF records are excluded before the type test, so they never reach
                // findMonitorByType and never trigger its property refresh.
                if (!isDMFArray(objs[i])) {
                    /*
                     * Unless all hosts are requested, keep only the monitors of the requested type.
                     */
                    if (monitorType != 2) {
                        isCentralized = findMonitorByType(objs[i], monitorType);
                        add = isCentralized;
                    }

                    // The contains check keeps each monitor once when the manager returns the same
                    // object more than once; equality is whatever INaviObject.equals defines.
                    if (add && hostList != null && !hostList.contains(objs[i])) {
                        hostList.add(objs[i]);
                    }
                }
            }

            if (hostList != null && hostList.size() > 0) {
                objects = new INaviObject[hostList.size()];
                hostList.toArray(objects);
            }
        }
        return objects;
    }

    /*
     * Checks if the emsa is part of DMFarray initiated that is not supported. The function returns true if the EMhost
     * is part of DMFarray.
     */
    public boolean isDMFArray(INaviObject emSaObject) {
        // Only monitors whose cimom is in the 6.4.x range are inspected; any other version returns
        // false without reading the property. Within that range the flag is refreshed if absent
        // and its value returned, and a failure while reading it is logged and treated as not DMF,
        // so such a monitor stays in the host lists.
        boolean valid = false;

        // If the cimom is >= 6.4.0 and < 6.5.0, identify whether it is a DMFarray initiated emsa.
        if (_versionManager.IsCimomAtLeastVersion(emSaObject, "6.4.0") && !(_versionManager.IsCimomAtLeastVersion(emSaObject, "6.5.0"))) {
            try {
                if (emSaObject.getPropertyByName("IsDMFArrayInitiatorRecord") == null) {
                    emSaObject.refreshProperties(new String[]{"IsDMFArrayInitiatorRecord"});
                }
                // getAsBool already yields the answer; the conditional and the following if keep
                // the same value.
                valid = (emSaObject.getPropertyByName("IsDMFArrayInitiatorRecord").getValue().getAsBool()) ? true : false;
                if (valid) {
                    valid = true;
                }

            } catch (Exception e) {
                _logger.error("Exception occurred", "EmUtil::isDMFArray()", "");
            }
        }
        return valid;
    }

    /*
     * Checks to see if the given EM_SA is a local or remote monitor
     */
    public boolean findMonitorByType(INaviObject monitor, int type) {
        // Type 0 returns the IsCentralized flag, type 1 its negation, and any other type false. A
        // failure reading the flag is logged and also gives false, so a monitor whose flag cannot
        // be read matches neither type 0 nor type 1.
        boolean retVal = false;
        // The refresh happens outside the try block, so an exception from the refresh itself goes
        // to the caller instead of being logged here.
        if (monitor.getPropertyByName("IsCentralized") == null) {
            monitor.refreshProperties(new String[]{"IsCentralized"});
        }

        try {
            if (type == 0) {
                retVal = monitor.getPropertyByName("IsCentralized").getValue().getAsBool();
                if (retVal) {
                    retVal = true;
                }
            } else if (type == 1) {
                boolean isCentralized = monitor.getPropertyByName("IsCentralized").getValue().getAsBool();
                if (!isCentralized) {
                    retVal = true;
                }
            }
        } catch (Exception e) {
            _logger.error("Exception occurred", "EmUtil::findMonitorByType()", "");
        }
        return retVal;
    }

    INaviObject getEmSa() {
        // Lazily resolves the local monitor and caches it in _emSa. Once found it is returned
        // without further queries; if the lookup fails the field stays null and the next call
        // tries again. disableResponse, enableResponse and getQuietModeStatus fall back to this
        // monitor when they are not given one.
        try {
            if (_emSa == null) {
                // The host name of the server that the first enumerated EV_Subsystem reports for
                // argument 1L keys the EM_SA search. A null wrapped subsystem throws here and is
                // logged as a warning.
                String hostName = _getWrappedSubsystem().GetAttachedServer(1L).ServerName();
                _emSa = getEmSaByHostName(hostName);
            }
        } catch (Exception e) {
            _logger.warning("Exception occurred", "EmUtil::getEmSa()", e.getMessage());
        }
        return _emSa;
    }

    /*
     * Get the EMSA objects using hostName
     */
    public INaviObject getEmSaByHostName(String hostName) throws NaviAPIException {
        // Linear scan of every EM_SA comparing HostName without regard to case; the first match
        // wins. Example: hostName "Srv1" matches an instance whose HostName is "srv1". Null is
        // returned when nothing matches, so callers must check it.
        INaviObject emSa = null;

        INaviObject[] elements = null;

        elements = _topMgr.getTopLevelObjectInstances("EM_SA");

        for (int i = 0; i < elements.length; i++) {
            if (elements[i].getPropertyByName("HostName") == null) {
                elements[i].refreshProperties(new String[]{"HostName"});
            }
            String nameHost = elements[i].getPropertyValueByName("HostName");
            if (nameHost != null && nameHost.compareToIgnoreCase(hostName) == 0) {
                emSa = elements[i];
                break;
            }
        }
        return emSa; // might be null
    }

    /*
     * Get the host name and IP address of all servers
     */
    public ArrayList getHostsInfo() throws NaviAPIException {
        // Builds one HostInfo per EV_Server; both properties are refreshed together when either is
        // missing. Repeats are dropped through HostInfo.equals, so two servers with equal host
        // data produce one entry.
        INaviObject[] objects = null;

        ArrayList hostsInfo = new ArrayList();
        objects = _topMgr.getTopLevelObjectInstances("EV_Server");

        for (int i = 0; i < objects.length; i++) {
            if (objects[i].getPropertyByName("HostName") == null || objects[i].getPropertyByName("IPAddress") == null) {
                objects[i].refreshProperties(new String[]{"HostName", "IPAddress"});
            }
            String hostname = objects[i].getPropertyValueByName("HostName");
            String ipAddress = objects[i].getPropertyValueByName("IPAddress");
            HostInfo hostInfo = new HostInfo(hostname, ipAddress);
            if (!hostsInfo.contains(hostInfo)) {
                hostsInfo.add(hostInfo);
            }
        }

        return hostsInfo;
    }

    public String[] getHosts() throws NaviAPIException {
        // Collects distinct HostName strings from all EV_Server instances in first-seen order. The
        // result is an empty array, not null, when there are no servers, unlike most lookups in
        // this class.
        INaviObject[] objects = null;
        ArrayList hosts = new ArrayList();
        objects = _topMgr.getTopLevelObjectInstances("EV_Server");

        for (int i = 0; i < objects.length; i++) {
            if (objects[i].getPropertyByName("HostName") == null) {
                objects[i].refreshProperties(new String[]{"HostName"});
            }
            String hostname = objects[i].getPropertyValueByName("HostName");
            if (!hosts.contains(hostname)) {
                hosts.add(hostname);
            }
        }

        String[] hostsAvailable = new String[hosts.size()];
        for (int i = 0; i < hostsAvailable.length; i++) {
            hostsAvailable[i] = (String) hosts.get(i);
        }
        return hostsAvailable;
    }

    public Object[][] getSubsysWithHost() throws NaviAPIException {
        // The scratch table has 1000 rows of three columns; getHostWithsubsys writes one row per
        // distinct subsystem/host pair, so it must hold every pair. The returned table swaps the
        // order: column 0 is the subsystem name and column 1 the IP address, taken from scratch
        // columns 1 and 0.
        Object[][] temp = new Object[1000][3];
        int row = 0;

        row = getHostWithsubsys(temp);
        Object[][] hostsubsys = new Object[row][2];
        for (int i = 0; i < row; i++) {
            hostsubsys[i][0] = temp[i][1];
            hostsubsys[i][1] = temp[i][0];
        }
        return hostsubsys;
    }

    /*
     * type : local or remote get all of subsystems which attached to specific type of EM_SA inside the domain
     */
    public Object[][] getHostWithsubsys(int type) throws NaviAPIException {
        // Restricts the full host table to rows whose host name, in scratch column 2, belongs to a
        // monitor of the given type, and returns host name/subsystem name pairs. Null when there
        // are no such monitors or no row matches. Host matching is exact and case-sensitive
        // through containsAString, unlike the case-insensitive duplicate check used when the table
        // is built.
        ArrayList subsys = new ArrayList();
        String[] hosts = getEMHostsByType(type);

        if (hosts == null || hosts.length <= 0) {
            return null;
        }
        Object[][] temp = new Object[1000][3];
        int row = 0;

        row = getHostWithsubsys(temp);
        for (int i = 0; i < row; i++) {
            // containsAString is used only for its index; any non-negative value means the host is
            // one of the requested monitors.
            int nIndex = containsAString(hosts, (String) temp[i][2]);
            if (nIndex >= 0) {
                StringMap subsysWithHost = new StringMap((String) temp[i][2], (String) temp[i][1]);
                subsys.add(subsysWithHost);
            }
        }
        int k = subsys.size();
        if (k > 0) {
            Object[][] hostsubsys = new Object[k][2];
            for (int i = 0; i < k; i++) {
                StringMap map = (StringMap) subsys.get(i);
                hostsubsys[i][0] = map.getFirstString();
                hostsubsys[i][1] = map.getSecondString();
            }
            return hostsubsys;
        }

        return null;
    }

    /*
     * get all of subsystems which attached to specific type of EM_SA inside the domain
     */
    public Object[][] getHostWithsubsys(int type, String[] hosts, Object[][] temp) throws NaviAPIException {
        // Unlike the one-argument overload, temp is taken as already filled, with the host in
        // column 0 and the subsystem in column 1. Every row up to temp.length is read, so the
        // caller must pass a table with no unused rows and a host in each. Returns host/subsystem
        // pairs for the listed hosts, or null when hosts is empty or nothing matches.
        ArrayList subsys = new ArrayList();
        if (hosts == null || hosts.length <= 0) {
            return null;
        }

        int row = temp.length;
        for (int i = 0; i < row; i++) {
            int nIndex = containsAString(hosts, (String) temp[i][0]);
            if (nIndex >= 0) {
                StringMap subsysWithHost = new StringMap((String) temp[i][0], (String) temp[i][1]);
                subsys.add(subsysWithHost);
            }
        }
        int k = subsys.size();
        if (k > 0) {
            Object[][] hostsubsys = new Object[k][2];
            for (int i = 0; i < k; i++) {
                StringMap map = (StringMap) subsys.get(i);
                hostsubsys[i][0] = map.getFirstString();
                hostsubsys[i][1] = map.getSecondString();
            }
            return hostsubsys;
        }

        return null;
    }

    /*
     * get all of subsystems which attached to all of EM_SAs inside the domain
     */
    public Object[][] getHostWithsubsys() throws NaviAPIException {
        // Copies just the filled rows of the scratch table into an exact-size table with the same
        // IP, subsystem and host columns; null when no row was produced. Callers such as
        // getPeerEMSA and getUnmonitoredSubsystemsByEMSA depend on this column order.
        Object[][] temp = new Object[1000][3];
        int row = 0;
        row = getHostWithsubsys(temp);
        if (row == 0) {
            return null;
        }

        Object[][] hostsubsys = new Object[row][3];
        for (int i = 0; i < row; i++) {
            hostsubsys[i][0] = temp[i][0]; // IPAddress
            hostsubsys[i][1] = temp[i][1]; // Subsystem name
            hostsubsys[i][2] = temp[i][2]; // HostName
        }
        return hostsubsys;
    }

    /*
     * get all of subsystems which attached to all of EM_SAs inside the domain
     * @param temp : rows of IP address, subsystem name and host name
     */
    public int getHostWithsubsys(Object[][] temp) throws NaviAPIException {
        // Fills temp with rows of IP address, subsystem name and host name and returns how many
        // rows were written. In RSC mode the network-admin IPs of each subsystem are fetched
        // first, in one batched request. In every mode each cimom address of each subsystem's
        // cluster is then added. Each IP is turned into a host name through the EV_Server records;
        // IPs with no known host and pairs already present are skipped.
        int row = 0;
        INaviObject[] arrayObject = TopLevelObjectManager.getInstance().getTopLevelObjectInstancesByType("EV_Subsystem", 4);
        // The batch is created before the empty check but is only filled and sent in RSC mode.
        BatchAssociatorRequest reqs = new BatchAssociatorRequest();
        if (arrayObject == null || arrayObject.length == 0) {
            return row;
        } else {
            if (JNfxRunEnvironment.isRscMode()) {
                int i = 0;
                for (i = 0; i < arrayObject.length; i++) {
                    // The loop stops at the first null entry, so subsystems after it get no
                    // network-admin requests.
                    if (arrayObject[i] == null)
                        break;

                    // Subsystems without the network-admin feature get no requests. Each subsystem
                    // with it gets two, one for each of the two admin associations, and each asks
                    // only for NetAdminIP, which is all the row needs.
                    INaviObject netAdminFeatureObject = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(arrayObject[i],
                            "EV_NetworkAdminFeature");
                    if (netAdminFeatureObject != null) {
                        AssociatorRequest spaReq = new AssociatorRequest(netAdminFeatureObject.getInstanceName(), "EV_HasSPANetworkAdmin",
                                "EV_SPNetAdmin", new String[]{"NetAdminIP"});
                        AssociatorRequest spbReq = new AssociatorRequest(netAdminFeatureObject.getInstanceName(), "EV_HasSPBNetworkAdmin",
                                "EV_SPNetAdmin", new String[]{"NetAdminIP"});
                        reqs.addRequest(spaReq);
                        reqs.addRequest(spbReq);
                    }
                }

                // One round trip sends every queued request; the response rows are then read back
                // and handled one per request.
                reqs.send();
                INaviValue[][] responses = reqs.getResponseValues();
                if (responses != null) {
                    INaviObject[] tempArray = null;
                    for (i = 0; i < responses.length; i++) {
                        try {

                            // Only the first object of each response is used. An empty or failed
                            // response throws and is logged at debug level, which skips that row
                            // without stopping the loop over the other responses.
                            tempArray = CIMAPI.NaviValuesToNaviObjects(responses[i]);
                            JEV_SPNetAdmin admin = JEV_SPNetAdminFactory.Create(tempArray[0]);
                            // The local named ipaddress holds the host name resolved from the
                            // admin IP; the raw IP goes into column 0 and this name into column 2.
                            String ipaddress = this.getHostNameFromEvserverByIPAddress(admin.NetAdminIP());

                            String ip = admin.NetAdminIP();
                            String subsysName = admin.GetParentSubsystem().Name();
                            row = _addHostRow(ipaddress, temp, subsysName, ip, row);
                        } catch (Exception e) {
                            _logger.debug("Exception occurred", "getHostWithsubsys()", "");
                        }
                    }
                }
            }

            // Runs in every mode, after the RSC pass, and the row counter carries on from it. A
            // subsystem/host pair already added from an admin IP is not added again.
            for (int i = 0; i < arrayObject.length; i++) {
                if (arrayObject[i].getPropertyByName("Name") == null) {
                    arrayObject[i].refreshProperties(new String[]{"Name"});
                }
                String subsysName = arrayObject[i].getPropertyValueByName("Name");
                ICimom[] cims = arrayObject[i].getInstanceName().getCimomCluster().getAllCimoms();
                for (int j = 0; j < cims.length; j++) {
                    // The IP is taken from the cimom URL string, and then mapped to a host name
                    // the same way as admin IPs above.
                    String ip = JNfxNetUtils.getIPAddress(cims[j].getURLasString());
                    String ipaddress = this.getHostNameFromEvserverByIPAddress(ip);
                    row = _addHostRow(ipaddress, temp, subsysName, ip, row);
                }
            }
        }
        return row;
    }

    /**
     * Writes one row at index row and returns row plus one, or returns row unchanged when the host
     * name is null (the IP matched no server) or the subsystem/host pair is already present.
     * Example: row 2 with a new pair writes temp[2] and returns 3; the same pair again returns 2.
     */
    private int _addHostRow(String hostName, Object[][] temp, String subsysName, String ip, int row) {
        if (hostName != null && !_constainsSubs(row, temp, subsysName, hostName)) {
            temp[row][0] = ip;
            temp[row][1] = subsysName;
            temp[row][2] = hostName;
            row++;
        }
        return row;
    }

    /*
     * Disable periodic responses
     */

    public boolean disableResponse(int time) {
        // Uses the cached local monitor; false only when none can be found.
        INaviObject obj = getEmSa();
        if (obj == null) {
            return false;
        }
        return disableResponse(obj, time);
    }

    public boolean disableResponse(INaviObject emSa, int time) {
        // Invokes DisableResponse with quietModeTime. The result is true when the call returns
        // nothing, a value holding no object, or an object whose Success is true, and false only
        // when Success is false. An exception is logged and is also reported as true. A null emSa
        // hands the call to the one-argument overload.
        INaviActualParameter[] parameters = null;
        try {
            if (emSa == null) {
                return disableResponse(time);
            }
            parameters = new INaviActualParameter[1];
            Param param = new Param("quietModeTime", time);
            parameters[0] = param;
            ParamArrayList outputs = new ParamArrayList();

            INaviValue retval = emSa.executeMethod("DisableResponse", parameters, outputs);
            if (retval == null) {
                return true;
            }

            INaviObject err = retval.getAsObject();
            if (err == null) {
                return true;
            }

            boolean isSuccessful = err.getPropertyByName("Success").getValue().getAsBool();
            if (!isSuccessful)
                return false;
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::disableResponse()", "");
            return true;
        }
        return true;
    }

    /*
     * Enabled periodic responses
     */
    public boolean enableResponse() {
        // Uses the cached local monitor; false only when none can be found.
        INaviObject obj = getEmSa();
        if (obj == null) {
            return false;
        }
        return enableResponse(obj);
    }

    public boolean enableResponse(INaviObject emSa) {
        // Same result rules as disableResponse, except that EnableResponse takes no parameters and
        // no output list, and an exception falls through to true after being logged.
        INaviActualParameter[] parameters = new INaviActualParameter[0];
        try {
            if (emSa == null) {
                return enableResponse();
            }
            INaviValue retval = emSa.executeMethod("EnableResponse", parameters, null);
            if (retval == null) {
                return true;
            }

            INaviObject err = retval.getAsObject();
            if (err == null) {
                return true;
            }

            boolean isSuccessful = err.getPropertyByName("Success").getValue().getAsBool();
            if (!isSuccessful)
                return false;
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::enableResponse()", "");
        }
        return true;
    }

    /*
     * Check the quiet mode
     */
    public int getQuietModeStatus() {
        // Returns 0 when there is no local monitor, the same value as quiet mode disabled.
        INaviObject obj = getEmSa();
        if (obj == null) {
            return 0;
        }
        return getQuietModeStatus(obj);
    }

    public int getQuietModeStatus(INaviObject emSa) {
        // -1--couldn't read remainning quiet mode
        // 0--quiet mode disabled
        // positive--remaining quiet mode time
        int status = 0;
        try {
            // as for disableResponse and enableResponse, the local EM_SA when none is given
            if (emSa == null) {
                return getQuietModeStatus();
            }
            INaviActualParameter[] parameters = null;
            // remainingQuiet is sent as 0; the real remaining time comes back in the output list,
            // not in the return value.
            Param param = new Param("remainingQuiet", status);
            parameters = new INaviActualParameter[1];
            parameters[0] = param;
            ParamArrayList outputs = new ParamArrayList();

            INaviValue retval = emSa.executeMethod("GetRemainingQuiet", parameters, outputs);
            if (retval == null) {
                return status;
            }

            INaviObject err = retval.getAsObject();
            if (err == null) {
                return status;
            }

            // A reported failure gives -1, so callers can tell an unreadable status from a
            // disabled one, which gives 0.
            boolean isSuccessful = err.getPropertyByName("Success").getValue().getAsBool();
            if (!isSuccessful) {
                status = -1;
                return status;
            }

            // The first output parameter carries the remaining time; zero or negative values are
            // folded to 0. Example: -5 becomes 0, while 120 is returned as 120.
            INaviActualParameter ap = (INaviActualParameter) outputs.get(0);
            if (ap == null) {
                return status;
            }

            status = ap.getValue().getAsInt();
            if (status <= 0) {
                status = 0;
            }
        } catch (Exception e) {
            status = -1;
            _logger.debug("Exception occurred", "EmUtil::getQuietModeStatus()", "");
        }
        return status;
    }

    private JEV_Subsystem _getWrappedSubsystem() {
        // Enumerates EV_Subsystem through CIMAPI directly, not through the target-cimom aware
        // enumerateInstances, and wraps the first result. Returns null when none is found or on
        // any exception; progress and failure are printed to standard output rather than logged.
        try {
            INaviValue[] values = CIMAPI.getInstance().enumerateInstances("EV_Subsystem", null);
            System.out.println("(found " + values.length + " subsystem(s))");
            if (values != null && values.length > 0) {
                INaviObject obj = null;
                obj = values[0].getAsObject();
                return new JEV_Subsystem(obj);
            }
        } catch (Exception e) {
            System.out.println("**EXCEPTION while getting subsystem");
        }

        return null;
    }

    /*
     * Find out whether the profile exists at HOST-Level
     */
    public INaviObject getProfileByName(String profileName) {
        // Calls GetProfileByName on the first EM_ProfileInterface instance and returns the object
        // in its first output parameter. Null when no interface exists, nothing comes back, or any
        // step throws; importTemplate and copyProfileToMonitor read null as the profile not being
        // present.
        INaviObject[] objects = null;
        try {
            INaviValue[] values = enumerateInstances("EM_ProfileInterface", null, false);
            objects = CIMAPI.NaviValuesToNaviObjects(values);
            if (objects.length <= 0) {
                return null;
            }
            Param[] params = new Param[1];
            Param profile = new Param("profileName", profileName);
            params[0] = profile;
            ParamArrayList outputs = new ParamArrayList();
            objects[0].executeMethod("GetProfileByName", params, outputs);

            if (outputs == null || outputs.size() <= 0) {
                return null;
            }

            INaviActualParameter ap = (INaviActualParameter) outputs.get(0);
            if (ap == null) {
                return null;
            }

            return ap.getValue().getAsObject();
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::getProfileByName()", "");
            return null;
        }
    }

    /*
     * Remove a profile with the specified name
     */
    public INaviValue removeProfileByName(String profileName) throws Exception {
        // Returns the raw result of RemoveProfileByName on the first profile interface, or null
        // when none exists. Exceptions go to the caller, unlike most profile helpers here, which
        // log and return null.
        INaviObject[] objects = null;
        INaviValue values = null;
        objects = CIMAPI.NaviValuesToNaviObjects(enumerateInstances("EM_ProfileInterface", null, false));
        if (objects.length > 0) {
            Param[] params = new Param[1];
            Param profile = new Param("profileName", profileName);
            params[0] = profile;
            ParamArrayList outputs = new ParamArrayList();
            // Remove profile from database
            values = objects[0].executeMethod("RemoveProfileByName", params, outputs);
        }
        return values;
    }

    /*
     * Get all Responses from EM_Profiles
     */
    public INaviObject[] getResponses(INaviObject Obj) throws NaviAPIException {
        // Follows EM_HasResponse from the profile to its EM_Response objects and returns the
        // conversion as it is; callers loop over it inside try blocks that catch failures.
        INaviObject[] response_objs = null;
        INaviValue[] responses = Obj.associators("EM_HasResponse", "EM_Response", null);
        response_objs = CIMAPI.NaviValuesToNaviObjects(responses);
        return response_objs;
    }

    /*
     * Get all Event Description (or event ranges) from EM_Profile
     */
    public INaviObject[] getEventDescriptions(INaviObject Obj) throws NaviAPIException {
        // Follows EM_HasEventDescription from the profile; getEventDescRanges turns the result
        // into Range objects.
        INaviObject[] ranges = null;
        INaviValue[] tempRanges = Obj.associators("EM_HasEventDescription", "EM_EventDescription", null);
        ranges = CIMAPI.NaviValuesToNaviObjects(tempRanges);
        return ranges;
    }

    /*
     * Get all of profile names
     */
    public ArrayList getProfilesFromDatabase() throws NaviAPIException {
        // Returns the EM_EventProfile objects, not their names, associated with the first profile
        // interface, in association order. The list is empty when either lookup finds nothing, so
        // getProfileNamesInDB never receives null from here.
        INaviObject Obj = null;
        ArrayList profiles = new ArrayList();
        INaviObject[] profilePointer = null;
        INaviValue[] tempProfiles = null;
        tempProfiles = enumerateInstances("EM_ProfileInterface", null, false);
        profilePointer = CIMAPI.NaviValuesToNaviObjects(tempProfiles);
        if (profilePointer != null && profilePointer.length > 0) {
            INaviObject profileInterface = profilePointer[0]; // should be only
            // one

            // Use Em_HasEventProfile to get all of profile names
            tempProfiles = profileInterface.associators("EMPI_HasEventProfile", "EM_EventProfile", null);
            profilePointer = CIMAPI.NaviValuesToNaviObjects(tempProfiles);
            if (profilePointer != null && profilePointer.length > 0) {
                for (int i = 0; i < profilePointer.length; i++) {
                    Obj = profilePointer[i];
                    profiles.add(Obj);
                }
            }
        }

        return profiles;
    }

    /**
     * Rebuilds the message text by calling GetMessageLineAt for each index below
     * NumberOfMessageLines and appending each atomic result followed by a newline. Example: two
     * lines "A" and "B" give "A", newline, "B", newline. Null or non-atomic results are skipped,
     * so a missing line shortens the text rather than leaving a blank line.
     */
    public String getMessageFromResponse(INaviObject Obj) throws NaviAPIException {
        String message = "";
        int nNumofLines = Obj.getPropertyByName("NumberOfMessageLines").getValue().getAsInt();
        int i = 0;

        for (i = 0; i < nNumofLines; i++) {
            Param param = new Param("index", i);
            INaviActualParameter[] parameters = new INaviActualParameter[1];
            parameters[0] = param;
            INaviValue retval = Obj.executeMethod("GetMessageLineAt", parameters, new ParamArrayList());
            if (retval != null) {
                if (retval.getType().isAtomic()) {
                    message = message + retval.getAsString();
                    message = message + "\n";
                }
            }
        }
        return message;
    }

    public INaviObject createProfileInDB(String profileName, boolean isSystemLog, boolean singleMsg, boolean state) {
        // Adds a profile to the host database through AddEventProfile on the first profile
        // interface, always with event-log logging on and applied status false. A reported failure
        // is shown in a message box and gives null; otherwise the new profile comes from the first
        // output parameter. Any exception, including an empty interface list, gives null.
        INaviObject profile = null;

        try {
            INaviObject[] profilePointer = null;
            INaviValue[] tempProfiles = null;
            INaviValue values = null;
            tempProfiles = enumerateInstances("EM_ProfileInterface", null, false);
            profilePointer = CIMAPI.NaviValuesToNaviObjects(tempProfiles);
            Param param1 = new Param("profileName", profileName);
            Param param2 = new Param("logToSystemLog", isSystemLog);
            Param param3 = new Param("logToEventLog", true);
            Param param4 = new Param("appliedStatus", false);
            Param param5 = new Param("compoundMode", singleMsg);
            INaviActualParameter[] parameters = new INaviActualParameter[5];
            parameters[0] = param1;
            parameters[1] = param2;
            parameters[2] = param3;
            parameters[3] = param4;
            parameters[4] = param5;

            ParamArrayList outputs = new ParamArrayList();
            // Add profile to the database

            values = profilePointer[0].executeMethod("AddEventProfile", parameters, outputs);
            if (values == null) {
                return null;
            }

            // ErrorWrapper interprets the returned value; only its success flag decides whether
            // the created object is read.
            ErrorWrapper err = new ErrorWrapper(values);

            if (!err.getSuccess()) {
                JNfxMessageBox.showErrorMessage(values, _rscMgr.getString("CREATE_TEMPLATE_TITLE"));
                return null;
            }

            if (outputs == null || outputs.size() <= 0) {
                return null;
            }

            INaviActualParameter ap = (INaviActualParameter) outputs.get(0);
            if (ap == null) {
                return null;
            }

            return ap.getValue().getAsObject();
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::createProfileInDB()", "");
            return null;
        }
    }

    public INaviObject getResponseByType(INaviObject profile, int responseType) {
        // Returns the first response whose Type equals responseType, or null. A response missing
        // Type throws NullPointerException, which ends the search with null even if a later
        // response would match.
        INaviObject[] responses = null;

        try {
            responses = getResponses(profile);
            for (int i = 0; i < responses.length; i++) {
                if (responses[i].getPropertyByName("Type").getValue().getAsInt() == responseType) {
                    return responses[i];
                }
            }
        } catch (NullPointerException e) {
            _logger.debug("Exception occurred", "EmUtil::getResponseByType()", "");
            return null;
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::getResponseByType()", "");
        }
        return null;
    }

    public INaviObject getResponseByName(INaviObject profile, String name) {
        // Same search as getResponseByType but on Name, ignoring case; a response with a null Name
        // ends the search with null.
        INaviObject[] responses = null;

        try {
            responses = getResponses(profile);
            for (int i = 0; i < responses.length; i++) {
                if (responses[i].getPropertyValueByName("Name").compareToIgnoreCase(name) == 0) {
                    return responses[i];
                }
            }
        } catch (NullPointerException e) {
            _logger.debug("Null Pointer Exception occurred", "EmUtil::getResponseByName()", "");
            return null;
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::getResponseByName()", "");
        }
        return null;
    }

    public void removeAllResponsesFromProfile(INaviObject profile) {
        // Removes by index from the highest down to 0, so each removal leaves the lower indices
        // unchanged; going upward would shift entries left and skip every other one. Example:
        // three responses are removed at indices 2, 1, 0. The first exception stops the loop and
        // is logged, which can leave some responses in place.
        INaviObject[] responses = null;

        try {
            responses = getResponses(profile);
            for (int i = responses.length - 1; i >= 0; i--) {
                Param param = new Param("index", i);
                INaviActualParameter[] parameters = new INaviActualParameter[1];
                parameters[0] = param;
                profile.executeMethod("RemoveResponse", parameters, null);
            }
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::removeAllResponsesFromProfile()", "");
        }
    }

    public INaviObject createResponse(INaviObject configObject, int type, String name) {
        // Adds a response through AddResponseByValue with the name first and the type second.
        // Cimoms at 6.4.0 or later take a third specialPhoneHomeFlag parameter, always false in
        // this overload. A null or array-typed result means no single object was created and gives
        // null; exceptions also give null.
        INaviObject response = null;
        try {
            Param param2 = new Param("nResponseType", type);
            Param param3 = new Param("responseName", name);
            ParamArrayList outputs = new ParamArrayList();
            INaviValue values = null;
            if (_versionManager.IsCimomAtLeastVersion(configObject, "6.4.0")) {
                Param param4 = new Param("specialPhoneHomeFlag", false);
                INaviActualParameter[] parameters = new INaviActualParameter[3];
                parameters[0] = param3;
                parameters[1] = param2;
                parameters[2] = param4;
                values = configObject.executeMethod("AddResponseByValue", parameters, outputs);
            } else {
                INaviActualParameter[] parameters = new INaviActualParameter[2];
                parameters[0] = param3;
                parameters[1] = param2;
                values = configObject.executeMethod("AddResponseByValue", parameters, outputs);
            }
            if (values == null) {
                return null;
            }

            if (values.getType().isArray()) {
                return null;
            }

            response = values.getAsObject();
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::createResponse()", "");
            response = null;
        }
        return response;
    }

    public INaviObject createResponse(INaviObject configObject, int type, String name, boolean isModem) {
        // Same as the overload above, but on 6.4.0 or later cimoms isModem is sent as
        // specialPhoneHomeFlag; older cimoms get only the name and type, so the flag is not
        // applied there.
        INaviObject response = null;
        try {
            Param param2 = new Param("nResponseType", type);
            Param param3 = new Param("responseName", name);
            ParamArrayList outputs = new ParamArrayList();
            INaviValue values = null;
            if (_versionManager.IsCimomAtLeastVersion(configObject, "6.4.0")) {
                Param param4 = new Param("specialPhoneHomeFlag", isModem);
                INaviActualParameter[] parameters = new INaviActualParameter[3];
                parameters[0] = param3;
                parameters[1] = param2;
                parameters[2] = param4;
                values = configObject.executeMethod("AddResponseByValue", parameters, outputs);
            } else {
                INaviActualParameter[] parameters = new INaviActualParameter[2];
                parameters[0] = param3;
                parameters[1] = param2;
                values = configObject.executeMethod("AddResponseByValue", parameters, outputs);
            }
            if (values == null) {
                return null;
            }

            if (values.getType().isArray()) {
                return null;
            }

            response = values.getAsObject();

        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::createResponse()", "");
            response = null;
        }
        return response;
    }

    public INaviValue executeCommand(INaviObject profile, String command, String paramName, String paramValue) {
        // Single-parameter wrapper around executeMethod. A null string returns null without
        // calling the method, so properties that are unset on a source response are not sent when
        // copyProfileToMonitor copies it. Exceptions are logged and give null.
        INaviValue values = null;
        try {
            if (paramValue == null) {
                return null;
            }

            Param param1 = new Param(paramName, paramValue);
            INaviActualParameter[] parameters = new INaviActualParameter[1];
            parameters[0] = param1;
            values = profile.executeMethod(command, parameters, new ParamArrayList());
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::executeCommand()", "");
        }
        return values;
    }

    public INaviValue executeCommand(INaviObject profile, String command, String paramName, int paramValue) {
        // The int overload has no null check since a primitive cannot be null; exceptions give
        // null. copyProfileToMonitor uses it to read message lines by index.
        INaviValue values = null;
        try {

            Param param1 = new Param(paramName, paramValue);
            INaviActualParameter[] parameters = new INaviActualParameter[1];
            parameters[0] = param1;
            values = profile.executeMethod(command, parameters, new ParamArrayList());
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::executeCommand()", "");
        }
        return values;
    }

    public INaviValue executeCommand(INaviObject profile, String command, String paramName, boolean paramValue) {
        // Boolean overload with the same behaviour, used for flags such as SetUseModem and
        // SetCommandLine.
        INaviValue values = null;
        try {
            Param param1 = new Param(paramName, paramValue);
            INaviActualParameter[] parameters = new INaviActualParameter[1];
            parameters[0] = param1;
            values = profile.executeMethod(command, parameters, new ParamArrayList());
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::executeCommand()", "");
        }
        return values;
    }

    /*
     * execute a method taking a list of strings, e.g. SetDestMethList() on EM_ConnectEMCResponse.
     */
    public INaviValue executeCommand(INaviObject profile, String command, String paramName, String paramType, ArrayList data) {
        // Every element of data must be a String; they are wrapped into a Value array that is sent
        // as one parameter whose type name is paramType. An empty list sends an empty array.
        INaviValue value = null;
        try {
            Value[] val = new Value[data.size()];
            for (int i = 0; i < data.size(); i++) {
                val[i] = new Value((String) data.get(i));
            }

            Param param1 = new Param(paramName, val, paramType);
            INaviActualParameter[] parameters = new INaviActualParameter[1];
            parameters[0] = param1;

            value = profile.executeMethod(command, parameters, new ParamArrayList());
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::executeCommand()", "");
        }

        return value;
    }

    public ArrayList GetMutipleLineOfMessage(String origData) {
        // Splits text into lines at each newline. Each pass drops a leading newline, takes the
        // text before the next newline, or takes the rest. Example: "a", two newlines, "b" gives
        // [a, b], because empty lines are dropped. An empty input gives one empty string, since
        // the first pass always adds what remains. A null input throws, is logged, and gives an
        // empty list.
        ArrayList eachLine = new ArrayList();
        eachLine.clear();
        int nIndex = 0;
        int nLoop = 0;
        try {
            while (true) {
                nIndex = origData.indexOf("\n");
                int nLength = origData.length();
                // stop once the remaining text is used up, but handle at least one pass
                if (nIndex < 0 && nLoop != 0 && nLength == 0) {
                    break;
                }
                nLoop++;
                if (nIndex == 0) {
                    origData = origData.substring(1, nLength);
                } else if (nIndex < 0) {
                    eachLine.add(origData);
                    origData = "";
                } else if (nIndex > 0) {
                    String data1 = origData.substring(nIndex, nLength);
                    String data2 = origData.substring(0, nIndex);
                    origData = data1;
                    eachLine.add(data2);
                }
            }
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::GetMutipleLineOfMessage()", "");
        }

        return eachLine;
    }

    public INaviObject getEmConfigbyHostName(String hostName) throws NaviAPIException {
        // Finds the monitor by host name, then the first configuration reached through
        // EM_HasConfiguration; null when either is missing.
        INaviObject[] objects = null;
        INaviObject configObj = null;
        INaviObject obj = null;

        if ((obj = getEmSaByHostName(hostName)) == null) {
            return null;
        }

        objects = CIMAPI.NaviValuesToNaviObjects(obj.associators("EM_HasConfiguration", "EM_Configuration", null));
        if (objects == null || objects.length <= 0) {
            return null;
        }
        configObj = objects[0];
        return configObj;
    }

    public INaviObject getEmconfig(INaviObject emsa) {
        // Same association as getEmConfigbyHostName but starting from a monitor object. A null
        // monitor, no configuration, or an exception gives null; the exception is logged.
        INaviObject[] configObject = null;
        INaviObject profile = null;
        try {
            if (emsa != null) {
                configObject = CIMAPI.NaviValuesToNaviObjects(emsa.associators("EM_HasConfiguration", "EM_Configuration", null));
                if (configObject != null && configObject.length > 0) {
                    profile = configObject[0];
                }
            }
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::getEmconfig()", "");
        }
        return profile;
    }

    public INaviObject getCopyOfEmconfig(INaviObject configObj) throws NaviAPIException {
        // Requests GetConfigurationCopy with configLock false and returns the copy. A null result
        // is treated as a busy monitor: an error box is shown here and null returned, so callers
        // need not show their own message. Callers edit the copy and then call saveConfiguration
        // on the object they passed in, or unlockConfig on the copy when they give up.
        INaviObject obj = null;
        if (configObj != null) {
            Param param1 = new Param("configLock", false);
            INaviActualParameter[] params = new INaviActualParameter[1];
            params[0] = param1;

            INaviValue v = configObj.executeMethod("GetConfigurationCopy", params, new ParamArrayList());
            if (v != null) {
                obj = v.getAsObject();
            } else {
                String strMsg = _rscMgr.getString("ERR_SAVE_CONFIG_TITLE");
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("MSG_MONITOR_BUSY_STR"), strMsg);
            }
        }
        return obj;
    }

    public INaviValue saveConfiguration(INaviObject configObject) throws NaviAPIException {
        // Invokes SaveConfiguration with no arguments and returns the raw result; a null input
        // returns null without a call. Callers wrap the result in ErrorWrapper to test success.
        INaviValue v = null;
        INaviActualParameter[] params = new INaviActualParameter[0];
        if (configObject != null) {
            v = configObject.executeMethod("SaveConfiguration", params, new ParamArrayList());
        }
        return v;
    }

    // Insert a TestEvent
    public INaviValue insertTestEvent(INaviObject configObject) throws NaviAPIException {
        // Invokes InsertTestEvent with no arguments; same null handling as saveConfiguration.
        INaviValue v = null;
        INaviActualParameter[] params = new INaviActualParameter[0];
        if (configObject != null) {
            v = configObject.executeMethod("InsertTestEvent", params, new ParamArrayList());
        }
        return v;
    }

    public void unlockConfig(INaviObject configObj) {
        // Sends SetCopyLock with configLock false on a copy taken by getCopyOfEmconfig. Callers
        // use it on their failure paths once a copy exists; errors are only logged.
        try {
            if (configObj != null) {
                Param[] params = new Param[1];
                Param param1 = new Param("configLock", false);
                params[0] = param1;

                configObj.executeMethod("SetCopyLock", params, new ParamArrayList());
            }
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::unlockConfig()", "");
        }
    }

    public INaviObject createProfileInConfig(INaviObject configObject, String profileName, int version, boolean isSystemLog, boolean singleMsg) {
        // Adds a profile by value to a configuration copy. Cimoms at 6.2.0 or later also get
        // Version, placed second in the list; older ones get the five remaining parameters.
        // Returns the result as an object, or null for a null configuration, a null result, or an
        // exception.
        INaviObject profile = null;

        if (configObject == null) {
            return null;
        }
        try {
            Param param1 = new Param("profileName", profileName);
            Param versionParam = new Param("Version", version);
            Param param2 = new Param("logToSystemLog", isSystemLog);
            Param param3 = new Param("logToEventLog", true);
            Param param4 = new Param("appliedStatus", false);
            Param param5 = new Param("compoundMode", singleMsg);
            INaviActualParameter[] params = null;
            ParamArrayList outputs = new ParamArrayList();
            INaviValue values = null;
            if (_versionManager.IsCimomAtLeastVersion(configObject, "6.2.0")) {
                params = new INaviActualParameter[6];
                params[0] = param1;
                params[1] = versionParam;
                params[2] = param2;
                params[3] = param3;
                params[4] = param4;
                params[5] = param5;
                values = configObject.executeMethod("AddEventProfileByValue", params, outputs);
            } else {
                params = new INaviActualParameter[5];
                params[0] = param1;
                params[1] = param2;
                params[2] = param3;
                params[3] = param4;
                params[4] = param5;
                values = configObject.executeMethod("AddEventProfileByValue", params, outputs);
            }
            if (values != null) {
                profile = values.getAsObject();
            }
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::createProfileInConfig()", "");
        }
        return profile;
    }

    public INaviValue storeProfileInDB(String profileName) {
        // Saves the named profile to the host database with SaveProfile on the first profile
        // interface. Null when no interface exists or on exception; otherwise the raw result is
        // returned for the caller to check.
        INaviValue values = null;
        INaviObject[] profilePointer = null;
        try {
            profilePointer = CIMAPI.NaviValuesToNaviObjects(enumerateInstances("EM_ProfileInterface", null, false));
            if (profilePointer == null || profilePointer.length <= 0) {
                return null;
            }
            Param param = new Param("profileName", profileName);
            INaviActualParameter[] parameters = new INaviActualParameter[1];
            parameters[0] = param;

            ParamArrayList outputs = new ParamArrayList();
            // Store profile to the database
            values = profilePointer[0].executeMethod("SaveProfile", parameters, outputs);
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::storeProfileInDB()", "");
        }
        return values;
    }

    public boolean profileExistsInConfig(INaviObject configObject, String profileName) {
        // Fetches only ProfileName for each associated profile and compares it without regard to
        // case. A profile whose name is null throws; the exception is caught and reported as
        // false, which also ends the search.
        INaviObject[] profiles = null;
        try {
            profiles = CIMAPI.NaviValuesToNaviObjects(configObject.associators("EM_HasProfile", "EM_EventProfile",
                    new String[]{"ProfileName"}));
            if (profiles != null) {
                for (int j = 0; j < profiles.length; j++) {
                    INaviObject profile = profiles[j];
                    if (profile != null) {
                        String name = profile.getPropertyValueByName("ProfileName");
                        if (name.compareToIgnoreCase(profileName) == 0) {
                            return true;
                        }
                    }
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::profileExistsInConfig()", "");
        }
        return false;
    }

    public boolean addMappingToConfig(INaviObject configObject, String profileName, String subsystemName) throws NaviAPIException {
        // The literal "all", in any case, goes through as the storage system name; any other name
        // is converted to the subsystem Id by getSubsystemIDByName, which gives null when no
        // subsystem has that exact name. The method's result is returned only when its type is
        // named boolean; anything else gives false.
        Param param1 = null;
        boolean retval = false;
        if (subsystemName.compareToIgnoreCase("all") == 0) {
            param1 = new Param("storageSystemName", subsystemName);
        } else {
            param1 = new Param("storageSystemName", getSubsystemIDByName(subsystemName));
        }
        Param param2 = new Param("profileName", profileName);
        INaviActualParameter[] parameters = new INaviActualParameter[2];
        parameters[0] = param1;
        parameters[1] = param2;
        INaviValue value = configObject.executeMethod("AddMapping", parameters, new ParamArrayList());
        if (value != null && value.getType().getName().compareToIgnoreCase("boolean") == 0) {
            retval = value.getAsBool();
        }
        return retval;
    }

    public void addEventDescription(INaviObject profileObject, long min, long max) throws NaviAPIException {

        Param param1 = new Param("minRange", min);
        Param param2 = new Param("maxRange", max);
        // Set threshold and interval to 1 as defualt value
        Param param3 = new Param("threshold", 1);
        Param param4 = new Param("interval", 1);
        Param param5 = new Param("responseDelay", 0);
        INaviActualParameter[] parameters = new INaviActualParameter[5];
        parameters[0] = param1;
        parameters[1] = param2;
        parameters[2] = param3;
        parameters[3] = param4;
        parameters[4] = param5;
        profileObject.executeMethod("AddEventDescription", parameters, new ParamArrayList());
    }

    public void addEventDescription(INaviObject profileObject, long min, long max, int threshold, int i, int delay)
            throws NaviAPIException {
        // Same call with caller-chosen threshold, interval and delay; the parameter named i is
        // sent as the interval.
        Param param1 = new Param("minRange", min);
        Param param2 = new Param("maxRange", max);
        Param param3 = new Param("threshold", threshold);
        Param param4 = new Param("interval", i);
        Param param5 = new Param("responseDelay", delay);
        INaviActualParameter[] parameters = new INaviActualParameter[5];
        parameters[0] = param1;
        parameters[1] = param2;
        parameters[2] = param3;
        parameters[3] = param4;
        parameters[4] = param5;
        profileObject.executeMethod("AddEventDescription", parameters, new ParamArrayList());
    }

    public ArrayList getEventDescRanges(INaviObject derivedObj) throws NaviAPIException, NullPointerException {
        // Turns each event description of a profile into a Range. The version string defaults to
        // "1" and is read from Version only on 6.2.0 or later cimoms. Version "2" reads
        // ResponseDelay and builds a five-field Range; any other version builds a four-field one.
        // Version "1" also resets threshold and interval to 0 when both are 1. Example: version
        // "1" with Min 100, Max 200, Threshold 1, Interval 1 gives Range(100, 200, 0, 0).
        INaviObject[] tempRanges = getEventDescriptions(derivedObj);
        ArrayList<Object> ranges = new ArrayList<Object>();
        int min, max, threshold, interval;
        max = min = threshold = interval = 0;
        String object = String.valueOf(1);

        if (_versionManager.IsCimomAtLeastVersion(derivedObj, "6.2.0")) {
            object = derivedObj.getPropertyValueByName("Version");
        }

        if (tempRanges != null) {
            for (int i = 0; i < tempRanges.length; i++) {
                INaviObject tempRange = tempRanges[i];
                min = tempRange.getPropertyByName("Min").getValue().getAsInt();
                max = tempRange.getPropertyByName("Max").getValue().getAsInt();
                threshold = tempRange.getPropertyByName("Threshold").getValue().getAsInt();
                interval = tempRange.getPropertyByName("Interval").getValue().getAsInt();
                int rTime = 0;

                // ResponseDelay is read only for version "2"; for other versions rTime stays 0 and
                // is not passed on.
                if (object.compareTo(String.valueOf(2)) == 0) {
                    rTime = tempRange.getPropertyByName("ResponseDelay").getValue().getAsInt();
                }

                if (object.compareTo(String.valueOf(1)) == 0) {
                    if (threshold == 1 && interval == 1) {
                        threshold = 0;
                        interval = 0;
                    }
                }

                // Create a Range object based on version
                if (object.compareTo(String.valueOf(2)) == 0) {
                    Range obj = new Range(min, max, threshold, interval, rTime);
                    ranges.add(obj);
                } else {
                    Range obj = new Range(min, max, threshold, interval);
                    ranges.add(obj);
                }
            }
        }
        return ranges;
    }

    public void convertDescRangesToSevCat(ArrayList eventDesc, ArrayList sevLevels, ArrayList categories, ArrayList logToSys,
            int profileVer) throws NaviAPIException {
        // An empty list does nothing. Otherwise ErrorCodeUtil for the given profile version fills
        // the three output lists from the ranges; note that categories are passed before severity
        // levels.
        if (eventDesc.size() > 0) {
            ErrorCodeUtil util = new ErrorCodeUtil(profileVer);
            util.getErrorSevCatByEventDesc(eventDesc, categories, sevLevels, logToSys);
        }
    }

    public String[] getProfileNamesInDB(String selected) throws NaviAPIException {
        // Returns every profile name except selected, in an array one shorter than the number of
        // profiles. Null when there is at most one profile. Example: profiles A, B and C with
        // selected B give [A, C]. The array size assumes that selected is exactly one of the
        // names, and the comparison is case-sensitive.
        String[] profileNames = null;
        ArrayList profiles = null;

        profiles = getProfilesFromDatabase();
        if (null == profiles) {
            return null;
        }

        int nSize = profiles.size();
        int j = 0;
        if (nSize > 1) {
            // One profile is needed to subtract because of selected
            // profile
            profileNames = new String[nSize - 1];
        } else {
            return null;
        }

        for (int i = 0; i < nSize; i++) {
            String strTmp = ((INaviObject) profiles.get(i)).getPropertyValueByName("ProfileName");
            if (!strTmp.equals(selected)) { // Add all profiles except selected
                // profile
                profileNames[j] = strTmp;
                j++;
            }
        }
        return profileNames;
    }

    public String[] getProfileNamesInDB() throws NaviAPIException {
        // All profile names in association order; null when there are none, so
        // FindUniqueNameForProfile and isTemplateNameValid treat an empty database like an
        // unreadable one.
        String[] profileNames = null;
        ArrayList profiles = null;

        profiles = getProfilesFromDatabase();
        int nSize = profiles.size();

        if (nSize > 0) {
            profileNames = new String[nSize];
        } else {
            return null;
        }

        for (int i = 0; i < nSize; i++) {
            profileNames[i] = ((INaviObject) profiles.get(i)).getPropertyValueByName("ProfileName");
        }
        return profileNames;
    }

    /*
     * Reads the hosts monitored by the configuration using its "NumberOfMonitoredHosts" property.
     * @return the monitored hosts, or null if there are none
     */
    public String[] getMonitoredHosts(INaviObject configObj) throws NaviAPIException {
        // Each index from 0 to NumberOfMonitoredHosts minus one is fetched with
        // GetMonitoredHostAt; null results are skipped, so the result can be shorter than the
        // reported count.
        String[] monitoredHostsArray = null;
        ArrayList availableHosts = null;
        INaviProperty prop = null;
        INaviValue value = null;
        INaviActualParameter[] parameters = null;
        ParamArrayList arrayList = null; // returned array of parameters
        String hostName = "";

        if (null == configObj) {
            return null;
        }

        // Get hosts
        prop = configObj.getPropertyByName("NumberOfMonitoredHosts");
        if (null == prop) {
            return null;
        }

        // A count of 0 runs no calls and ends in a null result below.
        int numHosts = prop.getValue().getAsInt();
        availableHosts = new ArrayList();
        for (int i = 0; i < numHosts; i++) {
            parameters = new INaviActualParameter[1];
            Param index = new Param("index", i);
            parameters[0] = index;
            arrayList = new ParamArrayList();
            value = configObj.executeMethod("GetMonitoredHostAt", parameters, arrayList);
            if (value != null) {
                hostName = value.getAsString();
                availableHosts.add(hostName);
            }
        }

        int nSize = availableHosts.size();
        if (nSize > 0) {
            monitoredHostsArray = new String[nSize];
        } else {
            return null;
        }

        for (int i = 0; i < nSize; i++) {
            monitoredHostsArray[i] = (String) availableHosts.get(i);
        }
        return monitoredHostsArray;
    }

    public void addMonitoredHost(INaviObject configObjCopy, String hostName) throws NaviAPIException {
        // Goes through the String executeCommand, so a null host name sends nothing and failures
        // are only logged, even though the method declares NaviAPIException.
        executeCommand(configObjCopy, "AddHost", "hostName", hostName);
    }

    public void removeMonitoredHost(INaviObject configObjCopy, String hostName) throws NaviAPIException {
        // Same behaviour as addMonitoredHost, with RemoveHost.
        executeCommand(configObjCopy, "RemoveHost", "hostName", hostName);
    }

    public String exportTemplate(INaviObject profileObj, String fileName) {
        // Returns null on success, or one of two fixed English messages: the profile has no name,
        // or the template could not be loaded or written. The template is reloaded from storage by
        // name through EmTemplateData.restoreData before EmTemplateExporter writes it to fileName.
        String templateName = profileObj.getPropertyValueByName("ProfileName");
        if (templateName == null) {
            return new String("The template name is missing");
        }

        try {
            EmTemplateData data = new EmTemplateData();
            data.restoreData(templateName);
            EmTemplateExporter exporter = new EmTemplateExporter();
            exporter.exportTemplate(data, fileName);
        } catch (Exception e) {
            return new String("The template could not be found.");
        }
        return null;
    }

    public boolean importTemplate(File templateFile) {
        // If the file can't be read, return false
        if (!templateFile.canRead()) {
            return false;
        }

        // If the template file can not be parsed, return false
        EmTemplateImporter importer = new EmTemplateImporter(templateFile);
        if (!importer.parseTemplateFile()) {
            return false;
        }

        // Restore the data and see if the profile exists on this host.
        try {
            EmTemplateData data = importer.getEmTemplateData();
            INaviObject profileObj = getProfileByName(data.getTemplateName());
            if (profileObj != null) {
                String caption = _rscMgr.getString("IMPORT_TEMPLATE_TITLE");
                int bRet = JNfxMessageBox.showConfirmationMessage(_rscMgr.getString("ERR_IMPORT_TEMPLATE_STR"), caption);
                if (bRet != 16) {
                    return false;
                } else {
                    data.setHandleTemplateType(1);
                }
            }
            data.setConfirmState(false);
            return data.saveData();
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::importTemplate()", "");
        }
        return false;
    }

    public String getSubsystemIDByName(String name) {
        // Scans EV_Subsystem instances for an exact, case-sensitive Name and returns its Id.
        // Unlike getSubsystemByName it does not refresh Name and it keeps scanning, so with
        // several equal names the last one wins. Null when nothing matches.
        INaviObject[] subObjs = null;
        String subIDStr = null;

        try {
            TopLevelObjectManager topMgr = TopLevelObjectManager.getInstance();
            subObjs = topMgr.getTopLevelObjectInstances("EV_Subsystem");
            if (subObjs != null && subObjs.length > 0) {
                for (int i = 0; i < subObjs.length; i++) {
                    String nametmp = subObjs[i].getPropertyValueByName("Name");
                    if (nametmp != null && nametmp.compareTo(name) == 0) {
                        subIDStr = subObjs[i].getPropertyValueByName("Id");
                    }
                }
            }
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::getSubsystemIDByName()", "");
        }
        return subIDStr;
    }

    // To find a subsystem object by the name
    public INaviObject getSubsystemByName(String name) {
        // Returns the first subsystem whose Name matches exactly, refreshing Name when it is not
        // cached; null when none matches.
        INaviObject[] subObjs = null;

        TopLevelObjectManager topMgr = TopLevelObjectManager.getInstance();
        subObjs = topMgr.getTopLevelObjectInstances("EV_Subsystem");
        if (subObjs != null && subObjs.length > 0) {
            for (int i = 0; i < subObjs.length; i++) {
                if (subObjs[i].getPropertyByName("Name") == null) {
                    subObjs[i].refreshProperties(new String[]{"Name"});
                }
                String nametmp = subObjs[i].getPropertyValueByName("Name");
                if (nametmp != null && nametmp.compareTo(name) == 0) {
                    return subObjs[i];
                }
            }
        }
        return null;
    }

    // To verfiy whether a string contains white space(s) or not
    public String constinasWhitespace(String name, String value) {
        // Returns an empty string when value has no space character, otherwise the
        // MSG_CONTAIN_WHITESPACE_STR text with name in its first placeholder. Only the space
        // character is checked, not tabs. The validation helpers here all return an empty string
        // for valid input and a message otherwise.
        String msg = "";
        String tmpStr;
        MessageFormat msgFmt;
        try {
            if (value.indexOf(" ") >= 0) {
                tmpStr = _rscMgr.getString("MSG_CONTAIN_WHITESPACE_STR");
                msgFmt = new MessageFormat(tmpStr);
                msg = msgFmt.format(new Object[]{name});
            }
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::constinasWhitespace()", "");
        }
        return msg;
    }

    // To verfiy whether a string contains wrong delimeter or not
    public String checkValidDelimiter(String name, String value) {
        // A semicolon anywhere is an error. Otherwise only the first space is inspected: it must
        // follow a comma. Example: "a, b" passes, while "a b" and " a" fail; "a, b c" passes
        // because the later space is not checked.
        boolean isError = false;
        String msg = "";
        String tmpStr;
        MessageFormat msgFormat;

        try {
            if (value.indexOf(";") >= 0) {
                isError = true;

            } else if (value.indexOf(" ") >= 0) {
                if (value.indexOf(" ") == 0 || value.charAt(value.indexOf(" ") - 1) != ',') {
                    isError = true;
                }
            }
            if (isError) {
                tmpStr = _rscMgr.getString("INVALID_DELIMITER");
                msgFormat = new MessageFormat(tmpStr);
                msg = msgFormat.format(new Object[]{name});
            }

        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::checkValidDelimiter", "");
        }

        return msg;
    }

    // To verfiy the number of the string
    public String verifyStringLength(String name, String value) {
        // More than 255 characters gives MSG_LONG_STR with name filled in; exactly 255 passes.
        String msg = "";
        String tmpStr;
        MessageFormat msgFormat;

        try {
            if (value.length() > 255) {
                tmpStr = _rscMgr.getString("MSG_LONG_STR");
                msgFormat = new MessageFormat(tmpStr);
                msg = msgFormat.format(new Object[]{name});
            }
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::verifyStringLength()", "");
        }
        return msg;
    }

    public String isDialStringValid(String name, String value) {
        // Only digits and the characters ( ) - * # are allowed, and an empty value is invalid;
        // either failure gives MSG_INVALID_STR with name. Example: "(01)234-56" passes, "01 234"
        // fails on the space. Exceptions are swallowed and give an empty message.
        boolean isValid = true;
        String msg = "";
        String tmpStr;
        MessageFormat msgFormat;
        int len = value.length();
        char[] temp = new char[len];

        if (value == null || value.length() == 0)
            isValid = false;
        try {
            temp = value.toCharArray();

            for (int i = 0; i < len; i++) {
                if (!Character.isDigit(temp[i]) && temp[i] != '(' && temp[i] != ')' && temp[i] != '-' && temp[i] != '*'
                        && temp[i] != '#') {
                    isValid = false;
                    break;
                }
            }
            if (!isValid) {
                tmpStr = _rscMgr.getString("MSG_INVALID_STR");
                msgFormat = new MessageFormat(tmpStr);
                msg = msgFormat.format(new Object[]{name});
            }
        } catch (Exception e) {
        }
        return msg;
    }

    /*
     * Get profiles by subsystems so that it can be listed in the subsys monitor dialog box
     */
    public INaviObject[] getProfilesBySubsystem(INaviObject subsysObj, INaviObject configObject) {
        // Makes sure Id is loaded, then looks up the profiles by that Id; configObject is passed
        // on as the monitor whose configuration answers the query.
        if (subsysObj.getPropertyByName("Id") == null) {
            subsysObj.refreshProperties(new String[]{"Id"});
        }
        String userSubsysID = subsysObj.getPropertyValueByName("Id");

        return getProfilesByID(subsysObj, configObject, userSubsysID);
    }

    /*
     * Get profiles by subsystemID so that it can be listed in the subsys monitor dialog box
     */
    public INaviObject[] getProfilesByID(INaviObject subsysObj, INaviObject configParentObj, String userSubsysID) {
        // configParentObj is the monitor; its configuration answers GetEventProfilesForSubsystem
        // for the subsystem Id. An array result is read as profile names, each looked up in the
        // monitor's configuration, and the found ones are returned, or null when none are found. A
        // single non-array result is looked up alone and gives a one-element array, whose element
        // is null if that name is not found.
        INaviObject configObject = getEmconfig(configParentObj);

        if (null == configObject) {
            return null;
        }

        INaviObject configObj = null;
        try {
            configObj = configObject;
            INaviValue returnValue = executeCommand(configObj, "GetEventProfilesForSubsystem", "subsysID", userSubsysID);

            if (returnValue == null) {
                return null;
            }

            // it shall be the object array
            if (true == returnValue.getType().isArray()) {
                INaviValue[] eventProfileArray = returnValue.getAsArray();
                ArrayList profileObjs = new ArrayList();
                for (int i = 0; i < eventProfileArray.length; i++) {
                    INaviObject profileObject = getProfileInEmsa(configParentObj, eventProfileArray[i].getAsString());
                    if (profileObject != null) {
                        profileObjs.add(profileObject);
                    }
                }

                if (profileObjs.size() != 0) {
                    INaviObject[] returnObjArray = new INaviObject[profileObjs.size()];
                    for (int i = 0; i < profileObjs.size(); i++) {
                        returnObjArray[i] = (INaviObject) profileObjs.get(i);
                    }
                    return returnObjArray;
                } else {
                    return null;
                }
            } else {

                INaviObject[] returnObjArray = new INaviObject[1];
                // To get a profile object by ID
                returnObjArray[0] = getProfileInEmsa(configParentObj, returnValue.getAsString());
                return returnObjArray;
            }
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::getProfilesBySubsystem()", "");
        }

        return null;
    }

    public int getNumberOfProfiles() {
        // Profile count from the first output of GetNumberOfProfiles on the first profile
        // interface. It is 0 when no interface exists, no output comes back, or the call fails.
        int nProfiles = 0;
        INaviObject[] profileObjects = null;
        INaviValue[] tempProfiles = null;

        try {
            CIMAPI.getInstance();
            tempProfiles = enumerateInstances("EM_ProfileInterface", null, false);
            profileObjects = CIMAPI.NaviValuesToNaviObjects(tempProfiles);
            if (profileObjects == null || profileObjects.length <= 0 || profileObjects[0] == null) {
                return nProfiles;
            }

            INaviActualParameter[] parameters = new INaviActualParameter[0];
            ParamArrayList outputList = new ParamArrayList();
            profileObjects[0].executeMethod("GetNumberOfProfiles", parameters, outputList);

            if (outputList.size() > 0) {
                INaviActualParameter outParam = null;
                outParam = (INaviActualParameter) outputList.get(0);
                try {
                    nProfiles = outParam.getValue().getAsInt();
                } catch (Exception e) {
                    _logger.debug("Exception occurred", "EmUtil::getNumberOfProfiles()", "");
                }
            }
        } catch (Exception e) {
            return 0;
        }
        return nProfiles;

    }

    /*
     * To find out unmonitored arrays on the EMSA object instead of peer HOST.
     */
    public String[] getUnmonitoredSubsystemsByEMSA(INaviObject emsaObject) {
        // Lists subsystem names from the host table whose column-0 entry, an IP address, is
        // neither a monitored host of this monitor's configuration nor equal to its HostName. Each
        // name appears once, in table order. Returns an empty array when every row is covered, and
        // null when the table or configuration cannot be read, or on any failure.
        try {
            // Find out the hostname of this EMSA
            String hostName = emsaObject.getPropertyValueByName("HostName");

            // Find out the configuration and the hosts that have been monitored
            String[] monitoredHosts = null;
            Object[][] arrays = null;
            INaviObject configObject = getEmconfig(emsaObject);
            try {
                arrays = getHostWithsubsys();

                // getMonitoredHosts returns null for a configuration with no monitored hosts; the
                // loop below then treats every row as unmonitored.
                monitoredHosts = getMonitoredHosts(configObject);
            } catch (Exception e) {
                _logger.debug("Exception occurred", "EmUtil::getUnmonitoredSubsystemByEMSA()", "");
                return null;
            }

            // find out if thie Array has been pointed by a peer HOST that is not monitored
            boolean isMonitored;
            Vector subsysName = new Vector();
            for (int i = 0; i < arrays.length; i++) {
                // string array of ip address
                String monitoredObjID = (String) arrays[i][0];

                isMonitored = false;
                if (monitoredHosts != null) {
                    for (int j = 0; j < monitoredHosts.length; j++) {
                        if (monitoredHosts[j].compareTo(monitoredObjID) == 0) {
                            isMonitored = true;
                            break;
                        }
                    }
                }

                /*
                 * 1. if HOST has not been monitored in this EMSA and 2. if there would be a HOST PEER
                 */
                if ((isMonitored == false) && (hostName.compareTo(monitoredObjID) != 0)) {
                    // make sure that the pointed array should not be repeated
                    // 1. When there were two EMSAs and array is pointed by both of them.
                    // 2. When HOST ipaddress is mapped to different [array P1, P2]
                    if (subsysName.indexOf(arrays[i][1]) == -1) {
                        subsysName.add(arrays[i][1]);
                    }
                }
            }
            String[] temp = null; // number of subsystem might be zero at the end
            temp = new String[subsysName.size()];
            for (int j = 0; j < subsysName.size(); j++) {
                String string = (String) subsysName.get(j);
                temp[j] = string;
            }
            return temp;
        } catch (Exception e) {
        }
        return null;
    }

    /*
     * Checks all inputs and validates that the profileName is not repeated one of the existing names in the cimom-RS
     * server.
     */
    public String FindUniqueNameForProfile(String profileName) throws Exception {
        // Returns profileName unchanged when no existing profile matches it ignoring case.
        // Otherwise it replaces the trailing digits with their value plus one, or appends 1 when
        // there are none, and checks again. Example: with "T" and "T1" taken, "T" becomes "T1" and
        // then "T2". When the names cannot be read, the name is returned unchanged.
        int nPatch = 0;
        String[] profileNames = null;
        try {
            profileNames = getProfileNamesInDB();
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::FindUniqueNameForProfile()", "");
        }

        while ((profileNames != null)) {
            if (profileNames.length == 0) {
                return profileName;
            }
            boolean bUniqName = true; // assumes the profileName will be unique
            for (int i = 0; i < profileNames.length; i++) {
                if (profileName.compareToIgnoreCase(profileNames[i]) == 0) {
                    bUniqName = false;
                    break;
                }
            }
            // Once when the profileName is found
            if (bUniqName == false) {

                String oldProfileName = profileName;

                int nLength = 0, nCount = 0, nNumber = 0;

                // strip the trailing digits and increment their number
                while (true) {
                    // Strips one trailing digit per pass and counts it, stopping at the first
                    // non-digit.
                    nLength = profileName.length();
                    char temp = profileName.charAt(nLength - 1);

                    if (!(Character.isDigit(temp)))
                        break;

                    profileName = profileName.substring(0, nLength - 1);
                    ++nCount;
                }

                if (nCount != 0) {
                    nLength = oldProfileName.length();
                    String number = oldProfileName.substring(nLength - nCount, nLength);
                    // The stripped digits are parsed as one number, so leading zeros are lost.
                    // Example: "Prof09" gives 9, so the next try is "Prof10".
                    Integer tempInt = new Integer(number);
                    nPatch = tempInt.intValue();
                }
                nPatch++;
                String patchTemp = Integer.toString(nPatch, 10);
                profileName = profileName + patchTemp;
            } else {
                return profileName;
            }
        }
        return profileName;
    }

    /*
     * Checks the template name for the duplicate
     */
    public boolean isTemplateNameValid(String profileName) {
        // True unless the name equals an existing profile name ignoring case; when the names
        // cannot be read, or there are none, the name counts as valid.
        boolean bUniqName = true;
        String[] profileNames = null;
        try {
            profileNames = getProfileNamesInDB();
        } catch (Exception e) {
        }
        if ((profileNames != null) && (profileNames.length > 0)) {
            for (int i = 0; i < profileNames.length; i++) {
                if (profileName.compareToIgnoreCase(profileNames[i]) == 0) {
                    bUniqName = false;
                    break;
                }
            }
        }

        if (bUniqName == false) {
            return false;
        } else {
            return true;
        }
    }

    // To find Monitored hosts that should be added or removed
    // comparing old config with new config
    public void processMonitoredHosts(ArrayList oldMonitoredHosts, ArrayList newMonitoredHosts, ArrayList monitoredHostsToAdd,
            ArrayList monitoredHostsToRemove) throws Exception {
        // Entries of oldMonitoredHosts that are missing from newMonitoredHosts go to
        // monitoredHostsToAdd; entries of newMonitoredHosts missing from old go to
        // monitoredHostsToRemove. An empty list on either side sends the whole other list.
        // Example: old [a, b] and new [b, c] add a and remove c.
        if (newMonitoredHosts.size() == 0) {
            monitoredHostsToAdd.addAll(oldMonitoredHosts);
        } else if (oldMonitoredHosts.size() == 0) {
            monitoredHostsToRemove.addAll(newMonitoredHosts);
        } else {
            for (int i = 0; i < oldMonitoredHosts.size(); i++) {
                if (newMonitoredHosts.contains(oldMonitoredHosts.get(i)) == false) {
                    monitoredHostsToAdd.add(oldMonitoredHosts.get(i));
                }
            }

            // To find Monitored hosts that should be removed from old config
            for (int i = 0; i < newMonitoredHosts.size(); i++) {
                if (oldMonitoredHosts.contains(newMonitoredHosts.get(i)) == false) {
                    monitoredHostsToRemove.add(newMonitoredHosts.get(i));
                }
            }
        }
    }

    // return false means copy failed, return true means copy successful.
    @SuppressWarnings("deprecation")
    public boolean copyProfileToMonitor(String profileName, INaviObject configObject) {
        // Copies a host-database profile, with its event descriptions and responses, into a
        // monitor configuration and saves it. The steps are: look up the profile, refuse a profile
        // with a TemplateVersion phone-home response on cimoms below 6.17.0, take a configuration
        // copy, add the profile, rebuild descriptions and responses, and refuse more than one
        // type-5 response below 6.4.0. The result is then saved, and each failure shows a message
        // and returns false.
        INaviObject profile = null;
        INaviObject selectConfig = null;

        profile = getProfileByName(profileName);
        if (null == profile) {
            JNfxResourceManager rmgr = new JNfxResourceManager("EventMonitorRsc");
            String strMsg = rmgr.getString("ERR_READ_TEMPLATES_TITLE");
            JNfxMessageBox.showErrorMessage(rmgr.getString("ERR_READ_TEMPLATES"), strMsg);
            return false;
        }

        // Do not allow phone home version 17 templates to be loaded on an older agent
        if (configObject != null && profileContains17ConnectHome(profile) && !_versionManager.IsCimomAtLeastVersion(configObject, "6.17.0")) {
            JNfxResourceManager rmgr = new JNfxResourceManager("EventMonitorRsc");
            String strMsg = rmgr.getString("ERR_SAVE_CONFIG_TITLE");
            JNfxMessageBox.showErrorMessage(rmgr.getString("MSG_NEW_CONNECTEMC_OLD_AGENT"), strMsg);
            return false;
        }

        selectConfig = null;
        try {
            // A thrown exception is reported as a busy monitor here; a null copy is handled
            // separately just after, because getCopyOfEmconfig has already shown its own message
            // for it.
            selectConfig = getCopyOfEmconfig(configObject);
        } catch (Exception e) {
            JNfxResourceManager rmgr = new JNfxResourceManager("EventMonitorRsc");
            String strMsg = rmgr.getString("ERR_SAVE_CONFIG_TITLE");
            JNfxMessageBox.showErrorMessage(rmgr.getString("MSG_MONITOR_BUSY_STR"), strMsg);
            return false;
        }

        if (null == selectConfig) {
            return false;
        }

        try {
            Param profileout = new Param("profileName", profile.getPropertyValueByName("ProfileName"));
            Param version;
            // 6.2 code
            if (_versionManager.IsCimomAtLeastVersion(profile, "6.2.0")) {
                // Version is read from the source profile on 6.2.0 or later cimoms and is 1
                // otherwise.
                version = new Param("Version", profile.getPropertyByName("Version").getValue().getAsInt());
            } else {
                version = new Param("Version", 1);
            }
            // The four flags are copied from the source profile; a missing property throws, and
            // the catch below shows the template error and unlocks the copy.
            Param system = new Param("logToSystemLog", profile.getPropertyByName("EventsLoggedToSystemLog").getValue().getAsBool());
            Param event = new Param("logToEventLog", profile.getPropertyByName("EventsLoggedToEventLog").getValue().getAsBool());
            Param appliedState = new Param("appliedStatus", profile.getPropertyByName("AppliedStatus").getValue().getAsBool());
            Param compound = new Param("compoundMode", profile.getPropertyByName("IsCompoundMode").getValue().getAsBool());

            ParamArrayList outputs = new ParamArrayList();

            // The version parameter is only passed to configurations of 6.2.0 or later
            if (_versionManager.IsCimomAtLeastVersion(profile, "6.2.0")) {

                // Whether Version is sent depends only on the copy's cimom: copies at 6.2.0 or
                // later get six parameters, older ones five. Both branches of the outer check make
                // the same choice.
                if (!_versionManager.IsCimomAtLeastVersion(selectConfig, "6.2.0")) {
                    INaviActualParameter[] params = new INaviActualParameter[5];
                    params[0] = profileout;
                    params[1] = system;
                    params[2] = event;
                    params[3] = appliedState;
                    params[4] = compound;
                    selectConfig.executeMethod("AddEventProfileByValue", params, outputs);
                } else {
                    INaviActualParameter[] params = new INaviActualParameter[6];
                    params[0] = profileout;
                    params[1] = version;
                    params[2] = system;
                    params[3] = event;
                    params[4] = appliedState;
                    params[5] = compound;
                    selectConfig.executeMethod("AddEventProfileByValue", params, outputs);
                }
            } else {

                if (_versionManager.IsCimomAtLeastVersion(selectConfig, "6.2.0")) {
                    INaviActualParameter[] params = new INaviActualParameter[6];
                    params[0] = profileout;
                    params[1] = version;
                    params[2] = system;
                    params[3] = event;
                    params[4] = appliedState;
                    params[5] = compound;
                    selectConfig.executeMethod("AddEventProfileByValue", params, outputs);
                } else {
                    INaviActualParameter[] params = new INaviActualParameter[5];
                    params[0] = profileout;
                    params[1] = system;
                    params[2] = event;
                    params[3] = appliedState;
                    params[4] = compound;
                    selectConfig.executeMethod("AddEventProfileByValue", params, outputs);
                }
            }
        } catch (Exception e) {
            JNfxResourceManager rmgr = new JNfxResourceManager("EmPropertyRsc");
            JNfxMessageBox.showErrorMessage(rmgr.getString("MSG_CREATE_TEMPLATE_STR"), rmgr.getString("ERR_CREATEING_TEMPLATE_TITLE"));
            unlockConfig(selectConfig);
            return false;
        }

        INaviObject[] temp = null;
        try {

            // The new profile is found in the copy by exact ProfileName, and the last match wins.
            // When none is found, the event descriptions are not copied.
            temp = CIMAPI.NaviValuesToNaviObjects(selectConfig.associators("EM_HasProfile", "EM_EventProfile", null));
            INaviObject selectProfile = null;

            for (int j = 0; j < temp.length; j++) {
                String strSelect = temp[j].getPropertyValueByName("ProfileName");
                if (null != strSelect) {
                    if (strSelect.compareTo(profile.getPropertyValueByName("ProfileName")) == 0) {
                        selectProfile = temp[j];
                    }
                }
            }
            // 6.2 code as min as profile, responses and destmethods
            if (null != selectProfile) {
                ArrayList ranges = null;
                // Ranges come from the source profile, in the form getEventDescRanges gives them
                // for that profile's version.
                ranges = new ArrayList<Object>(getEventDescRanges(profile));
                String object = null;
                int version = 1;
                // The version for adding descriptions comes from the target configuration's
                // Version on 6.2.0 or later cimoms and defaults to "1". Version "1" makes
                // addEventDescription add one range per call; any other value sends the whole list
                // at once.
                if (null != configObject) {

                    if (_versionManager.IsCimomAtLeastVersion(configObject, "6.2.0")) {
                        object = configObject.getPropertyValueByName("Version");
                    }
                    if (null == object) {
                        object = String.valueOf(1);
                    }
                }

                if (object.compareTo(String.valueOf(1)) == 0) {
                    version = 1;
                } else {
                    version = 2;
                }

                addEventDescription(selectProfile, ranges, version);
            }

            // For responses
            int connectHomeCount = 0;

            // Responses are copied one by one. Each is first created with the same type and name
            // and then filled by type-specific setters that read the source's properties. Type 5
            // also passes IsUseModem as the phone-home flag and is counted for the limit check
            // after the loop.
            INaviObject[] tempresponse = getResponses(profile);
            for (int i = 0; i < tempresponse.length; i++) {
                int type = tempresponse[i].getPropertyByName("Type").getValue().getAsInt();
                INaviObject newresponse = null;

                if (type == 5) {
                    connectHomeCount++;
                    boolean isModem = tempresponse[i].getPropertyByName("IsUseModem").getValue().getAsBool();
                    newresponse = createResponse(selectProfile, type, tempresponse[i].getPropertyValueByName("Name"), isModem);
                } else {
                    newresponse = createResponse(selectProfile, type, tempresponse[i].getPropertyValueByName("Name"));
                }

                switch (type) {
                case 1: {

                    String strTmp;
                    boolean isModem;
                    int nCount;

                    // With UseModem set, the modem fields are copied; otherwise the mail fields
                    // are copied and SetCommandLine false is sent. Message lines are copied in
                    // both cases.
                    isModem = tempresponse[i].getPropertyByName("UseModem").getValue().getAsBool();
                    executeCommand(newresponse, "SetUseModem", "useModem", isModem);
                    if (true == isModem) {
                        executeCommand(newresponse, "SetPhoneNumber", "phoneNumber", tempresponse[i].getPropertyValueByName("PhoneNumber"));
                        executeCommand(newresponse, "SetCallbackNumber", "callbackNumber", tempresponse[i]
                                .getPropertyValueByName("CallbackNumber"));
                        executeCommand(newresponse, "SetCOMPort", "COMPort", tempresponse[i].getPropertyValueByName("COMPort"));
                        executeCommand(newresponse, "SetDialCommand", "dialCommand", tempresponse[i]
                                .getPropertyValueByName("DialCommand"));
                        executeCommand(newresponse, "SetMessageDelay", "messageDelay", tempresponse[i]
                                .getPropertyValueByName("MessageDelay"));
                        executeCommand(newresponse, "SetInitCommand", "initCommand", tempresponse[i]
                                .getPropertyValueByName("InitCommand"));

                    } else {
                        executeCommand(newresponse, "SetReceiverAddress", "address", tempresponse[i]
                                .getPropertyValueByName("ReceiverAddress"));
                        executeCommand(newresponse, "SetCCReceiverAddress", "address", tempresponse[i]
                                .getPropertyValueByName("CCReceiverAddress"));
                        executeCommand(newresponse, "SetSubject", "subject", tempresponse[i].getPropertyValueByName("Subject"));
                        executeCommand(newresponse, "SetSMTPServerAddress", "serverAddress", tempresponse[i]
                                .getPropertyValueByName("SMTPServerAddress"));
                        executeCommand(newresponse, "SetFrom", "from", tempresponse[i].getPropertyValueByName("From"));
                        executeCommand(newresponse, "SetCommandLine", "commandLine", false);
                    }

                    nCount = tempresponse[i].getPropertyByName("NumberOfMessageLines").getValue().getAsInt();
                    for (int j = 0; j < nCount; j++) {
                        // Each line is read from the source response by index and appended to the
                        // new one, so the order is kept.
                        strTmp = executeCommand(tempresponse[i], "GetMessageLineAt", "index", j).getAsString();
                        executeCommand(newresponse, "AddMessageLine", "messageLine", strTmp);
                    }
                    break;
                }

                case 2: {
                    int nCount;
                    String strTmp;
                    executeCommand(newresponse, "SetReceiverAddress", "address", tempresponse[i]
                            .getPropertyValueByName("ReceiverAddress"));
                    executeCommand(newresponse, "SetCCReceiverAddress", "address", tempresponse[i]
                            .getPropertyValueByName("CCReceiverAddress"));
                    executeCommand(newresponse, "SetFrom", "from", tempresponse[i].getPropertyValueByName("From"));
                    executeCommand(newresponse, "SetSubject", "subject", tempresponse[i].getPropertyValueByName("Subject"));
                    executeCommand(newresponse, "SetSMTPServerAddress", "serverAddress", tempresponse[i]
                            .getPropertyValueByName("SMTPServerAddress"));
                    nCount = tempresponse[i].getPropertyByName("NumberOfMessageLines").getValue().getAsInt();
                    for (int j = 0; j < nCount; j++) {
                        strTmp = executeCommand(tempresponse[i], "GetMessageLineAt", "index", j).getAsString();
                        executeCommand(newresponse, "AddMessageLine", "messageLine", strTmp);
                    }
                    break;
                }
                case 3: { // SNMP
                    executeCommand(newresponse, "SetOpenviewHost", "host", tempresponse[i].getPropertyValueByName("OpenviewHost"));
                    executeCommand(newresponse, "SetCommunity", "community", tempresponse[i].getPropertyValueByName("Community"));
                    break;
                }
                case 4: { // command line
                    String strTmp;
                    int nCount;

                    executeCommand(newresponse, "SetImagePath", "imagePath", tempresponse[i].getPropertyValueByName("ImagePath"));
                    executeCommand(newresponse, "SetName", "responseName", tempresponse[i].getPropertyValueByName("Name"));
                    executeCommand(newresponse, "SetCommandLine", "commandLine", false);
                    nCount = tempresponse[i].getPropertyByName("NumberOfMessageLines").getValue().getAsInt();
                    for (int j = 0; j < nCount; j++) {
                        strTmp = executeCommand(tempresponse[i], "GetMessageLineAt", "index", j).getAsString();
                        executeCommand(newresponse, "AddMessageLine", "messageLine", strTmp);
                    }
                    break;
                }

                case 5: { // ConnectEMC
                    // A type-5 response whose ModemNum is empty or missing is copied here field by
                    // field. With IsUseModem set only its PhoneHomeVersion is copied; otherwise
                    // the mail and contact fields are. One that has a ModemNum goes through
                    // setConnectEMCData, which also copies modem and notification settings.
                    boolean isPre17PhoneHome = phoneContainsPre17ConnectHome(tempresponse[i]);
                    if (!isPre17PhoneHome) {
                        boolean isModem = tempresponse[i].getPropertyByName("IsUseModem").getValue().getAsBool();
                        executeCommand(newresponse, "SetUseModem", "userSelection", isModem);
                        if (true == isModem) {
                            executeCommand(newresponse, "SetPhoneHomeVersion", "phoneHomeVersion", tempresponse[i]
                                    .getPropertyByName("PhoneHomeVersion").getValue().getAsString());
                            break;
                        }
                        executeCommand(newresponse, "SetFrom", "from", tempresponse[i].getPropertyValueByName("From"));
                        executeCommand(newresponse, "SetTo", "to", tempresponse[i].getPropertyValueByName("To"));
                        executeCommand(newresponse, "SetCC", "cc", tempresponse[i].getPropertyValueByName("CC"));
                        executeCommand(newresponse, "SetSMTPMailServer", "smtpMailServer", tempresponse[i]
                                .getPropertyValueByName("SMTPMailServer"));
                        executeCommand(newresponse, "SetSiteID", "siteID", tempresponse[i].getPropertyValueByName("SiteID"));
                        executeCommand(newresponse, "SetFirstName", "firstName", tempresponse[i].getPropertyValueByName("FirstName"));
                        executeCommand(newresponse, "SetLastName", "lastName", tempresponse[i].getPropertyValueByName("LastName"));
                        executeCommand(newresponse, "SetPhoneNumber", "phoneNumber", tempresponse[i].getPropertyValueByName("PhoneNumber"));
                        break;
                    }
                    setConnectEMCData(tempresponse, newresponse, i);
                    break;
                }
                }

            }

            // The limit check runs after every response has been added to the copy; on failure the
            // copy is released with unlockConfig and not saved.
            if (configObject != null && connectHomeCount > 1 && !_versionManager.IsCimomAtLeastVersion(configObject, "6.4.0")) {
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("MSG_TOO_MANY_CLARIIPHONE_RESPONSE"), _rscMgr
                        .getString("TITLE_TOO_MANY_CLARIIPHONE_RESPONSE"));
                unlockConfig(selectConfig);
                return false;
            }

            JNfxResourceManager rmgr = new JNfxResourceManager("EmPropertyRsc");
            // The save goes to configObject, the object the copy was taken from. On a reported
            // failure the error is shown, and its success flag is the method's result.
            INaviValue v = saveConfiguration(configObject);
            ErrorWrapper err = new ErrorWrapper(v);
            boolean success = err.getSuccess();
            if (!success) {
                JNfxMessageBox.showErrorMessage(v, rmgr.getString("ERR_APPLYING_TEMPLATE_TITLE"));
            }
            return success;
        } catch (NaviAPIException e) {
            // API failures during the copy show the template-creation error and release the copy;
            // other exceptions are logged and also release it.
            JNfxResourceManager rmgr = new JNfxResourceManager("EmPropertyRsc");
            JNfxMessageBox.showErrorMessage(rmgr.getString("MSG_CREATE_TEMPLATE_STR"), rmgr.getString("ERR_CREATEING_TEMPLATE_TITLE"));
            unlockConfig(selectConfig);
            return false;
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::copyProfileToMonitor()", "");
            unlockConfig(selectConfig);
            return false;
        }
    }

    private void setConnectEMCData(INaviObject[] tempresponse, INaviObject newresponse, int i) {
        // Copies a type-5 response that has a ModemNum. With IsUseModem false the mail and contact
        // fields are copied. With it true and a 6.4.0 or later source, the destination list, modem
        // settings and connect-back address are copied, and from 6.7.0 also the notification
        // objects. Any failure is logged and stops the copy at that point.
        try {
            boolean isModem = tempresponse[i].getPropertyByName("IsUseModem").getValue().getAsBool();
            executeCommand(newresponse, "SetUseModem", "userSelection", isModem);
            if (false == isModem) { /* Email setting */
                executeCommand(newresponse, "SetFrom", "from", tempresponse[i].getPropertyValueByName("From"));
                executeCommand(newresponse, "SetTo", "to", tempresponse[i].getPropertyValueByName("To"));
                executeCommand(newresponse, "SetCC", "cc", tempresponse[i].getPropertyValueByName("CC"));
                executeCommand(newresponse, "SetSMTPMailServer", "smtpMailServer", tempresponse[i]
                        .getPropertyValueByName("SMTPMailServer"));
                executeCommand(newresponse, "SetSiteID", "siteID", tempresponse[i].getPropertyValueByName("SiteID"));
                executeCommand(newresponse, "SetFirstName", "firstName", tempresponse[i].getPropertyValueByName("FirstName"));
                executeCommand(newresponse, "SetLastName", "lastName", tempresponse[i].getPropertyValueByName("LastName"));
                executeCommand(newresponse, "SetPhoneNumber", "phoneNumber", tempresponse[i].getPropertyValueByName("PhoneNumber"));
            } else if (_versionManager.IsCimomAtLeastVersion(tempresponse[i], "6.4.0")) { /* PhoneHome Setting */
                String[] strTmp0;

                ArrayList dialArr = new ArrayList();
                // DestMethList is read only when the property is array-typed; otherwise an empty
                // list is sent, which still replaces the new response's list.
                if (tempresponse[i].getPropertyByName("DestMethList").getType().isArray()) {
                    INaviValue[] tmpStrArr = tempresponse[i].getPropertyByName("DestMethList").getValue().getAsArray();
                    strTmp0 = new String[tmpStrArr.length];
                    for (int j = 0; j < tmpStrArr.length; j++) {
                        strTmp0[j] = tmpStrArr[j].getAsString();
                        dialArr.add(strTmp0[j]);
                    }
                }
                executeCommand(newresponse, "SetDestMethList", "destMethList", "String", dialArr);

                executeCommand(newresponse, "SetModemNum", "modemNum", tempresponse[i].getPropertyValueByName("ModemNum"));
                executeCommand(newresponse, "SetComPort", "comPort", tempresponse[i].getPropertyValueByName("ComPort"));
                executeCommand(newresponse, "SetIsShared", "trueOrFalse", tempresponse[i].getPropertyByName("IsShared").getValue()
                        .getAsBool());
                executeCommand(newresponse, "SetModemType", "modemType", tempresponse[i].getPropertyValueByName("ModemType"));
                executeCommand(newresponse, "SetResetStr", "resetString", tempresponse[i].getPropertyValueByName("ResetStr"));
                executeCommand(newresponse, "SetConnBackIP", "connBackIP", tempresponse[i].getPropertyValueByName("ConnBackIP"));

                // 6.7.0 adds a notifications collection to 6.4's EM_ConnectEMCResponse object
                if (_versionManager.IsCimomAtLeastVersion(tempresponse[i], "6.7.0")) {
                    INaviObject[] arrResponses = CIMAPI.NaviValuesToNaviObjects(tempresponse[i].associators(
                            "EM_HasConnectEMCNotification", "EM_ConnectEMCNotification", null));

                    // clear the current array
                    executeCommand(newresponse, "ClearConnectEMCNotifications", "", 0);

                    // copy all notifications
                    for (int j = arrResponses.length - 1; j >= 0; j--) {
                        // Notifications are read from the last to the first, and each is added to
                        // the new response with AddNotifByValue.
                        INaviObject obj = arrResponses[j];

                        String retry = obj.getPropertyValueByName("Retry");
                        String timeOut = obj.getPropertyValueByName("Timeout");
                        String nType = obj.getPropertyValueByName("Type");
                        String dest = obj.getPropertyValueByName("Destination");
                        String method = obj.getPropertyValueByName("Method");
                        String mailServer = obj.getPropertyValueByName("MailServer");

                        // Retry and Timeout come back as strings and are parsed as ints; a
                        // non-numeric or missing value throws and ends the copy of the remaining
                        // notifications.
                        Param retryParam = new Param("retry", Integer.parseInt(retry));
                        Param timeParam = new Param("timeout", Integer.parseInt(timeOut));
                        Param typeParam = new Param("type", nType);
                        Param destParam = new Param("destination", dest);
                        Param methodParam = new Param("method", method);
                        Param serverParam = new Param("mailServer", mailServer);

                        INaviActualParameter[] addArgs = new INaviActualParameter[6];
                        addArgs[0] = retryParam;
                        addArgs[1] = timeParam;
                        addArgs[2] = typeParam;
                        addArgs[3] = destParam;
                        addArgs[4] = methodParam;
                        addArgs[5] = serverParam;

                        newresponse.executeMethod("AddNotifByValue", addArgs, new ParamArrayList());
                    }
                }
            }
        } catch (Exception e) {
            _logger.debug("Error obtaining a connection property IsUseModem", "EmUtil.setConnectEMCData", "");
        }
    }

    /*
     * Returns the index of a row which has matched value for column0 and column1.
     */
    public int getIndex(Object[][] hostsubsys, int count, String hostName, String name) {
        // Scans the first count rows for an exact match of the host in column 0 and the name in
        // column 1. Returns -1 when none matches, when the table is null, or when a compared cell
        // is null, because that exception is caught.
        try {
            if (hostsubsys != null) {
                for (int i = 0; i < count; i++) {
                    String tempHost = (String) hostsubsys[i][0];
                    String tempName = (String) hostsubsys[i][1];
                    if (tempHost.compareTo(hostName) == 0 && tempName.compareTo(name) == 0)
                        return i;
                }
            }
        } catch (Exception e) {
            return -1;
        }
        return -1;
    }

    public INaviValue removeAllEventDescriptions(INaviObject profileObject) {
        // Returns the raw result of RemoveAllEventDescriptions, or null on exception;
        // _updateProfileOnRemoteEM wraps it in ErrorWrapper to decide whether to continue.
        INaviValue values = null;
        try {
            values = profileObject.executeMethod("RemoveAllEventDescriptions", new INaviActualParameter[0], null);
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::removeAllEventDescriptions()", "");
        }
        return values;
    }

    public boolean verifyString(String inputStrIn, int type) {
        // Every character is counted into a class, then the rules of the requested type are
        // applied. Types other than 1, 2, 3 and 5 accept any non-empty string. Some counters are
        // flags set to 1 rather than counts.
        try {
            if (inputStrIn == null) {
                return false;
            }

            if (inputStrIn.compareTo("") == 0) {
                return false;
            }

            // total info provided by the GUI
            int iAlcount = 0, dotCount = 0, digitCount = 0, atCount = 0, parenCount = 0, undersCount = 0, starCount = 0;

            StringCharacterIterator iter = new StringCharacterIterator(inputStrIn);
            char ch;

            for (ch = iter.first(); ch != CharacterIterator.DONE; ch = iter.next()) {
                if (ch == '@') {
                    atCount = 1; // for mail - atleast one @ should be present
                } else if (ch == '.') {
                    dotCount++; // mail and domain need at least one dot
                } else if (Character.isDigit(ch)) {
                    digitCount++; // an IP address needs at least 7 digits
                } else if (Character.isLetter(ch)) {
                    iAlcount++; // need to denote if any alphabet to handle
                    // domains and mails
                } else if ((ch == '(') || (ch == ')') || (ch == '-')) {
                    parenCount = 1; // parentheses or hyphen
                } else if (ch == '_') {
                    undersCount = 1; // not allowed in an IP address
                } else {
                    starCount = 1; // any other character
                }

            }

            if (type == 2) { // mail
                if (atCount == 0 || dotCount == 0)
                    return false;
                if (iAlcount == 0 && digitCount == 0)
                    return false;
            } else if (type == 1) { // IP address
                if (digitCount < 7 || undersCount == 1 || starCount == 1 || iAlcount != 0 || atCount == 1)
                    return false;
            } else if (type == 3) { // domain
                // Type 3 needs at least one dot and no '@' or other characters; letters, digits,
                // underscores, parentheses and hyphens pass. Example: "host.example" passes,
                // "host" fails.
                if (dotCount != 0)
                    // domain should have atleast one dot
                    ;
                else {
                    return false;
                }
                if (atCount == 1 || starCount == 1) // domain cant have a star
                    // or @
                    return false;
            }

            // Type 5 is tested after the chain above, which does not cover it, so only these rules
            // apply. It allows no other characters, '@', parentheses or hyphens, needs fewer than
            // 39 characters, and must not start with a digit.
            if (type == 5) {
                if (starCount == 1 || atCount != 0 || parenCount != 0) {
                    return false;
                }
                if (inputStrIn.length() >= 39)
                    return false;
                // iter.first() moves the iterator back to the start and returns the first
                // character.
                if (Character.isDigit(iter.first())) // should not start with
                    // digit
                    return false;
            }

        } catch (Exception e) {
        }
        return true;
    }

    /*
     * When a profile active, user actions like change "log to system" or "single notif", changing subsystem mapping,
     * change response, change event description etc..can be applied directly by this function.
     */
    public void updateProfileOnRemoteEM(INaviObject derivedObj, INaviObject hostObject) {
        // Loads the profile's data into an EmTemplateData and pushes it to the monitor. A null
        // profile does nothing, and failures are logged.
        if (null == derivedObj) {
            return;
        }
        try {
            EmTemplateData data = new EmTemplateData(derivedObj);
            data.restoreData(derivedObj);
            _updateProfileOnRemoteEM(data, hostObject);
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::updateProfileOnRemoteEM()", "");
        }
    }

    public void updateProfileOnRemoteEM(EmTemplateData profileData, INaviObject hostObject) {
        _updateProfileOnRemoteEM(profileData, hostObject);
    }

    private void _updateProfileOnRemoteEM(EmTemplateData profileData, INaviObject hostObject) {
        // Rewrites a profile that already exists in the monitor's configuration. The steps are:
        // take a copy from hostObject, find the profile by name, clear its responses and event
        // descriptions, reset four flags, re-add descriptions and responses from profileData, and
        // save through hostObject. A missing profile or failed clearing unlocks the copy and
        // returns; a failed save shows a combined message; an exception unlocks.
        INaviObject selectProfile = null;
        INaviObject selectConfig = null;
        ErrorWrapper err = null;

        try {
            String profileName = profileData.getTemplateName();
            String hostName = hostObject.getPropertyValueByName("HostName");

            // Find out the configuration and the profile
            selectConfig = getCopyOfEmconfig(hostObject);

            // Lookup is case-insensitive; a null copy makes the search throw, which lands in the
            // catch and unlocks.
            selectProfile = getProfileInConfig(selectConfig, profileName);
            if (selectProfile == null) {
                unlockConfig(selectConfig);
                return;
            }

            // Before re-adding responses, remove old ones.
            removeAllResponsesFromProfile(selectProfile);

            // Responses are removed before event descriptions, and only the event description
            // removal result is checked. A failure releases the copy and returns after the message.
            INaviValue value = removeAllEventDescriptions(selectProfile);
            err = new ErrorWrapper(value);
            if (!err.getSuccess()) {
                JNfxMessageBox.showErrorMessage(value, "Updating Template Remote Host");
                unlockConfig(selectConfig);
                return;
            }

            // Log to systemLog
            executeCommand(selectProfile, "SetEventsLoggedToSystemLog", "logToSystemLog", profileData.isLogToSystem());

            // Compound mode
            executeCommand(selectProfile, "SetCompoundMode", "flag", profileData.isSingleNotification());

            // Event-log logging is always on and the applied status always false, the same values
            // used when profiles are created.
            executeCommand(selectProfile, "SetEventsLoggedToEventLog", "logToEventLog", true);

            executeCommand(selectProfile, "SetAppliedStatus", "flag", false);

            // Set Event Description and Responses
            profileData.addEventDescription(selectProfile);
            profileData.addResponses(selectProfile);

            value = saveConfiguration(hostObject);
            err = new ErrorWrapper(value);
            if (!err.getSuccess()) {
                String strSave = _rscMgr.getString("UPDATE_TEMPLATE_ON_REMOTE_STRING");
                String strTmp = _rscMgr.getString("CANNOT_UPDATE_TEMPLATE_STRING");
                MessageFormat msgFormat = new MessageFormat(strTmp);
                // The profile name and host name fill placeholders 0 and 1 of the message.
                Object nickName[] = {profileName, hostName,};
                String strMsg = msgFormat.format(nickName);

                String errors[] = new String[1];
                // getTranslationErrorString writes the error text into errors[0], which is
                // appended on a new line.
                JNfxMessageBox.getTranslationErrorString(value, false, errors);
                StringBuffer sb = new StringBuffer();
                sb.append(strMsg);
                sb.append(System.getProperty("line.separator"));
                sb.append(errors[0]);
                strMsg = sb.toString();
                JNfxMessageBox.showErrorMessage(strMsg, strSave);
            }
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::_updateProfileOnRemoteEM()", "");
            unlockConfig(selectConfig);
        }
    }

    /*
     * Get the given profile name from the EMSA object
     */
    public INaviObject getProfileInEmsa(INaviObject emsaObject, String profileName) throws NaviAPIException {
        // Two steps: the monitor's configuration through getEmconfig, then a name search in it.
        INaviObject configObject = null;
        configObject = getEmconfig(emsaObject);
        return getProfileInConfig(configObject, profileName);
    }

    /*
     * Get the given profile name from the Config object
     */
    public INaviObject getProfileInConfig(INaviObject configObject, String profileName) throws NaviAPIException {
        // Returns the first profile whose ProfileName equals the name without regard to case, or
        // null when none does.
        INaviObject[] profileObjects = null;
        profileObjects = CIMAPI.NaviValuesToNaviObjects(configObject.associators("EM_HasProfile", "EM_EventProfile", null));
        if (profileObjects != null) {
            for (int i = 0; i < profileObjects.length; i++) {
                INaviObject profile = profileObjects[i];
                if (profile != null) {
                    String name = profile.getPropertyValueByName("ProfileName");
                    // to ignore case sensitiveness.
                    if (name.compareToIgnoreCase(profileName) == 0) {
                        return profile;
                    }
                }
            }
        }
        return null;
    }

    public INaviObject[] getEMSasByType(int type) throws NaviAPIException {

        ArrayList emsaObjsWithinThisSystem = new ArrayList();

        INaviObject[] temp1 = _topMgr.getTopLevelObjectInstances("EM_SA");

        for (int j = 0; j < temp1.length; j++) { // This is to find out the
            // emsa and find out whether it is dmf.
            if (_versionManager.IsCimomAtLeastVersion(temp1[j], "6.4.0") && !(_versionManager.IsCimomAtLeastVersion(temp1[j], "6.5.0"))) {
                if (temp1[j].getPropertyByName("IsDMFArrayInitiatorRecord").getValue().getAsBool())
                    continue;
            }
            if (type == 0) {
                boolean isK10 = temp1[j].getPropertyByName("IsK10Host").getValue().getAsBool();
                if (!isK10) {
                    if (!emsaObjsWithinThisSystem.contains(temp1[j])) {
                        emsaObjsWithinThisSystem.add(temp1[j]);
                    }
                }
            } else if (!emsaObjsWithinThisSystem.contains(temp1[j])) {
                emsaObjsWithinThisSystem.add(temp1[j]);
            }
        }

        INaviObject[] temp = new INaviObject[emsaObjsWithinThisSystem.size()];
        for (int j = 0; j < emsaObjsWithinThisSystem.size(); j++) {
            temp[j] = (INaviObject) emsaObjsWithinThisSystem.get(j);
        }

        return temp;

    }

    public void deleteProfileFromConfig(INaviObject configObject, String profileName, String hostName) throws NaviAPIException {
        // Removes every subsystem mapping of the profile. For agents below 6.6.0 it also clears
        // the group template name when it equals the profile, and then it removes the profile
        // itself. A separate EmUtil does the version check, which asks the agent revision at the
        // host's EV_Server IP.
        Param param1 = null;

        // Get all the systems that are mapped to the profile.
        ArrayList subsysIDListForProfileName = getSubsystemsForProfile(configObject, profileName);

        // If there are systems, it maps to the profile. Remove the mapping.
        EmUtil emUtil = new EmUtil();
        for (int i = 0; i < subsysIDListForProfileName.size(); i++) {
            String subsysID = (String) subsysIDListForProfileName.get(i);
            param1 = new Param("storageSystemName", subsysID);
            Param param4 = new Param("profileName", profileName);
            INaviActualParameter[] parameters = new INaviActualParameter[2];
            parameters[0] = param1;
            parameters[1] = param4;
            configObject.executeMethod("RemoveMapping", parameters, new ParamArrayList());
        }

        // Set GroupTemplate name to null only for old agents.
        String groupTemplateName = configObject.getPropertyValueByName("GroupTemplateName");
        // getIPAddressFromEvserverByHostName returns null for an unknown host; the revision lookup
        // then finds nothing and the check reads as below 6.6.0.
        if (!emUtil.IsRemoteAgentAtLeast(emUtil.getIPAddressFromEvserverByHostName(hostName), "6.6.0")) {
            if (groupTemplateName != null && groupTemplateName.compareTo(profileName) == 0) {
                executeCommand(configObject, "SetGroupTemplateName", "name", false);
            }
        }
        // Remove the profile from the config.
        executeCommand(configObject, "RemoveEventProfile", "profileName", profileName);
    }

    public ArrayList getSubsystemsForProfile(INaviObject emConfig, String profileName) throws NaviAPIException {
        // Returns the subsystem ids mapped to the profile as strings; the list is empty when the
        // result is null or not an array.
        ArrayList subsysIDListForProfileName = new ArrayList();
        INaviValue subsysString = null;
        Param paramProfileName = new Param("profileName", profileName);
        INaviActualParameter[] param = new INaviActualParameter[1];
        param[0] = paramProfileName;
        ParamArrayList output = new ParamArrayList();
        // Get all the subsystems that are mapped to the profile.
        subsysString = emConfig.executeMethod("GetSubsystemsForProfile", param, output);
        if (subsysString != null) {

            if (subsysString.getType().isArray()) {
                INaviValue[] subsysValue = subsysString.getAsArray();
                for (int i = 0; i < subsysValue.length; i++) {
                    subsysIDListForProfileName.add(subsysValue[i].getAsString());
                }
            }
        }
        return subsysIDListForProfileName;

    }

    public void updateMappingInConfigWithNewProfile(INaviObject emConfigCopy, String oldProfileName, String newProfileName)
            throws NaviAPIException {

        // Get the subsystems that are mapped to the old profile.
        ArrayList subsysIDListForProfileName = getSubsystemsForProfile(emConfigCopy, oldProfileName);

        // Remove the mapping from the old profile.
        for (int i = 0; i < subsysIDListForProfileName.size(); i++) {
            String subsysID = (String) subsysIDListForProfileName.get(i);
            Param param1 = new Param("storageSystemName", subsysID);
            Param param2 = new Param("profileName", oldProfileName);

            Param param3 = new Param("profileName", newProfileName);
            INaviActualParameter[] parameters = new INaviActualParameter[2];
            parameters[0] = param1;
            parameters[1] = param2;
            ParamArrayList outputHasMapping = new ParamArrayList();
            emConfigCopy.executeMethod("RemoveMapping", parameters, outputHasMapping);
            // Add the mapping to the new profile.
            parameters[1] = param3;
            outputHasMapping = new ParamArrayList();
            emConfigCopy.executeMethod("AddMapping", parameters, outputHasMapping);
        }
    }

    // generate this for handling getHostWithsubsys( String[] hosts, Object[][]
    // temp ).
    public int containsAString(String[] hosts, String subsysHost) {
        // Index of the first exact, case-sensitive match, or -1.
        for (int i = 0; i < hosts.length; i++) {
            String temp = hosts[i];
            if (temp.compareTo(subsysHost) == 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Scans only the first row rows, matching subsysName against column 1 and hostName against
     * column 2, both ignoring case. Returns false when row is 0 or subsysName is null.
     */
    private boolean _constainsSubs(int row, Object[][] temp, String subsysName, String hostName) {
        if (subsysName == null || row == 0) {
            return false;
        }
        for (int i = 0; i < row; i++) {
            String tempSub = (String) temp[i][1];
            String tempHost = (String) temp[i][2];
            // A row is a repeat only when both the subsystem and the host match, so a subsystem
            // reached through several hosts keeps one row per host.
            if (subsysName.compareToIgnoreCase(tempSub) == 0 && hostName.compareToIgnoreCase(tempHost) == 0) {
                return true;
            }
        }
        return false;
    }

    /*
     * To get a parameter from an agent
     */
    public INaviValue getResponseLog(INaviObject agent, StringBuffer strLog) {
        // Calls GetResponseLog and appends the log text from the second output parameter to
        // strLog; the first output, the size, is read and then discarded. Exceptions are logged,
        // leaving strLog unchanged if they happen before the append.
        INaviValue value = null;
        String strTmp = "";
        int nSize = 0;
        Param param1 = new Param("strLog", strTmp);
        Param param2 = new Param("nSize", nSize);
        try {
            INaviActualParameter[] parameters = new INaviActualParameter[2];
            parameters[0] = param1;
            parameters[1] = param2; // It has been updated in agent side.

            ParamArrayList outputs;
            outputs = new ParamArrayList();
            value = agent.executeMethod("GetResponseLog", parameters, outputs);
            INaviActualParameter output = (INaviActualParameter) outputs.get(1);
            INaviActualParameter outputBuf = (INaviActualParameter) outputs.get(0);
            strLog.append(output.getValue().getAsString()); // return back
            // value.
            outputBuf.getValue().getAsInt(); // get size

        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::getResponseLog()", "");
        }
        return value;
    }

    // To get all of names of message file diretly from agent
    public INaviValue GetMessageFileList(INaviObject agent, ArrayList fileList) {
        // Sends a one-element array holding an empty string as the fileList placeholder, then
        // appends every non-empty name from the first output array to fileList.
        Value[] listOfNames = new Value[1];

        listOfNames[0] = new Value("");

        INaviValue value = null;
        try {
            Param param = new Param("fileList", listOfNames, "array");
            INaviActualParameter[] parameters = new INaviActualParameter[1];
            parameters[0] = param;

            ParamArrayList outputs = new ParamArrayList(); // This will contain
            // output parameters.
            value = agent.executeMethod("GetMessageFileNames", parameters, outputs);
            INaviActualParameter output = (INaviActualParameter) outputs.get(0);
            INaviValue[] values = output.getValue().getAsArray();
            int nCount = values.length;
            for (int i = 0; i < nCount; i++) {
                // Empty names are skipped; only non-empty ones reach fileList.
                if (((values[i].getAsString()).equals("")))
                    ;
                else
                    fileList.add(values[i].getAsString());
            }
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::GetMessageFileList()", "");
        }
        return value;
    }

    // This function is to read all of the contents during fetching file names
    // from agent
    public INaviValue getMessageFromFile(INaviObject agent, String strFileName, StringBuffer strContent) {
        // Calls ReadMessageFile with an empty placeholder for the content and appends the first
        // output parameter's text to strContent; failures are logged.
        INaviValue value = null;
        String strTmp = "";
        try {
            Param param1 = new Param("strFileName", strFileName);
            Param param2 = new Param("strContent", strTmp);
            INaviActualParameter[] parameters = new INaviActualParameter[2];
            parameters[0] = param1;
            parameters[1] = param2; // It has been updated in agent side.
            ParamArrayList outputs = new ParamArrayList(); // This will contain
            // output parameters.
            value = agent.executeMethod("ReadMessageFile", parameters, outputs);
            INaviActualParameter output = (INaviActualParameter) outputs.get(0);
            strContent.append(output.getValue().getAsString()); // return back
            // value.
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::getMessageFromFile()", "");
        }
        return value;
    }

    public Object[][] getHostWithsubsysByTypeAndVersion(int type, int version, String[] hosts, Object[][] temp) throws NaviAPIException {

        // Keeps the host/subsystem pairs whose host's monitor reports the given version. The
        // version is read from Version on 6.2.0 or later monitors and is 1 otherwise; hosts with
        // no matching EM_SA are dropped. Returns null when getHostWithsubsys gives null, otherwise
        // an exact-size array that may be empty. Example: version 2 keeps only rows whose monitor
        // reports "2".
        Object[][] hostwithsys = getHostWithsubsys(type, hosts, temp);
        Object[][] correctData = null;

        if (hostwithsys != null) {

            int nMaxRows = hostwithsys.length;
            Object[][] workingArray = new Object[nMaxRows][2];
            int nRows = 0;
            for (int i = 0; i < hostwithsys.length; i++) {
                String tempHost = (String) hostwithsys[i][0];
                INaviObject targetObject = getEmSaByHostName(tempHost);
                if (targetObject != null) {
                    String strVer = null;
                    if (_versionManager.IsCimomAtLeastVersion(targetObject, "6.2.0")) {
                        strVer = targetObject.getPropertyValueByName("Version");
                    }

                    if (strVer == null) {
                        strVer = String.valueOf(1);
                    }

                    int remoteVer = Integer.parseInt(strVer);

                    if (remoteVer == version) {
                        workingArray[nRows][0] = hostwithsys[i][0];
                        workingArray[nRows][1] = hostwithsys[i][1];
                        nRows++;
                    }
                }
            }

            correctData = new Object[nRows][2];
            for (int j = 0; j < nRows; j++) {
                correctData[j][0] = workingArray[j][0];
                correctData[j][1] = workingArray[j][1];
            }
        }
        return correctData;
    }

    public boolean isEMSAObjectsAvailable() {
        // True whenever the manager returns a non-null array, even an empty one.
        if (_topMgr.getTopLevelObjectInstances("EM_SA") != null) {
            return true;
        }
        return false;
    }

    public Object[][] getHostWithsubsysByTypeAndVersion(int type, int version) throws NaviAPIException {

        Object[][] hostwithsys = getHostWithsubsys(type);
        if (hostwithsys == null) {
            return new Object[0][2];
        }

        int nMaxRows = hostwithsys.length;
        Object[][] workingArray = new Object[nMaxRows][2];
        int nRows = 0;
        for (int i = 0; i < hostwithsys.length; i++) {
            String tempHost = (String) hostwithsys[i][0];
            INaviObject targetObject = getEmSaByHostName(tempHost);
            if (targetObject != null) {
                String strVer = null;
                if (_versionManager.IsCimomAtLeastVersion(targetObject, "6.2.0")) {
                    strVer = targetObject.getPropertyValueByName("Version");
                }

                if (strVer == null) {
                    strVer = String.valueOf(1);
                }

                int remoteVer = Integer.parseInt(strVer);

                if (remoteVer == version) {
                    workingArray[nRows][0] = hostwithsys[i][0];
                    workingArray[nRows][1] = hostwithsys[i][1];
                    nRows++;
                }
            }
        }

        Object[][] correctData = new Object[nRows][2];
        for (int j = 0; j < nRows; j++) {
            correctData[j][0] = workingArray[j][0];
            correctData[j][1] = workingArray[j][1];
        }
        return correctData;
    }

    public void addEventDescription(INaviObject profileObject, ArrayList listRanges, int version) throws NaviAPIException {
        // if system is pre 6.2
        if (version == 1) {
            Value[] listOfEvents = new Value[listRanges.size()];
            // add one by one rather than whole list
            for (int j = 0; j < listRanges.size(); j++) {
                Range oTempRange = (Range) listRanges.get(j);
                int interval = oTempRange.getInterval();
                int threshold = oTempRange.getThreshold();

                // No threshold and interval for pre 6.2 systems
                if (interval == 1 && threshold == 1) {
                    interval = 0;
                    threshold = 0;
                }

                Param param1 = new Param("minRange", oTempRange.getMinAsInt());
                Param param2 = new Param("maxRange", oTempRange.getMaxAsInt());

                Param param3 = new Param("threshold", threshold);
                Param param4 = new Param("interval", interval);
                // The response delay is sent for version 1 too, from the Range's waiting time.
                Param param5 = new Param("responseDelay", oTempRange.getWaitingTime());

                INaviActualParameter[] parameters = new INaviActualParameter[5];
                parameters[0] = param1;
                parameters[1] = param2;
                parameters[2] = param3;
                parameters[3] = param4;
                parameters[4] = param5;
                profileObject.executeMethod("AddEventDescription", parameters, new ParamArrayList());
            }
        }
        // version 2
        else {
            // add the whole list at once
            Value[] listOfEvents = new Value[listRanges.size()];
            for (int j = 0; j < listRanges.size(); j++) {
                Range oTempRange = (Range) listRanges.get(j);
                listOfEvents[j] = new Value(oTempRange.getAllDataAsString());
            }
            Param param1 = new Param("descLst", listOfEvents, "array");
            profileObject.executeMethod("AddEventDescriptionList", new INaviActualParameter[] {param1}, new ParamArrayList());
        }
    }

    /*
     * Returns the first response of the given type whose IsUseModem value matches useModem.
     */
    public INaviObject getResponseByType(INaviObject profile, int responseType, boolean useModem) {
        INaviObject[] responses = null;

        try {
            responses = getResponses(profile);

            for (int i = 0; i < responses.length; i++) {
                if (responses[i].getPropertyByName("Type").getValue().getAsInt() == responseType) {
                    // A response of the right Type that lacks IsUseModem throws; the
                    // NullPointerException ends the search with null.
                    boolean bModem = responses[i].getPropertyByName("IsUseModem").getValue().getAsBool();
                    if (useModem == true && bModem == true) {
                        return responses[i];
                    } else if (useModem == false && bModem == false) {
                        return responses[i];
                    } else {
                        continue;
                    }
                }
            }
        } catch (NullPointerException e) {
            _logger.debug("Null Pointer Exception occurred", "EmUtil::getReponseByType()", "");
            return null;
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::getReponseByType()", "");
        }
        return null;

    }

    /*
     * Checks whether the profile has a ConnectEMC response with "IsUseModem" set to true
     */
    public boolean profileContainsConnectHome(INaviObject profileObject) {
        if (null != profileObject) {
            INaviObject tempResponseObj = getResponseByType(profileObject, 5, true);
            if (tempResponseObj != null) {
                return true;
            }
        }

        return false;
    }

    public boolean profileContainsEmailPhoneHome(INaviObject profileObject) {
        // True when the profile has any type-5 response; the two lookups together cover IsUseModem
        // false and true.
        if (null != profileObject) {
            INaviObject tempResponseObj = getResponseByType(profileObject, 5, false);
            if (tempResponseObj != null) {
                return true;
            }

            tempResponseObj = getResponseByType(profileObject, 5, true);
            if (tempResponseObj != null) {
                return true;
            }
        }

        return false;
    }

    public boolean profileContainsPre17ConnectHome(INaviObject profileObject) {
        if (null != profileObject) {
            // Only the first type-5 response with IsUseModem true is checked; the result is true
            // when its ModemNum is non-empty.
            INaviObject tempResponseObj = getResponseByType(profileObject, 5, true);
            if (tempResponseObj != null) {
                String clariionPhone = null;
                clariionPhone = tempResponseObj.getPropertyValueByName("ModemNum");
                if (null != clariionPhone) {
                    if (false == clariionPhone.equals("")) {
                        return true;
                    }
                }

            }
        }
        return false;
    }

    public boolean profileContains17ConnectHome(INaviObject profileObject) {
        if (null != profileObject) {
            // Same test as profileContainsPre17ConnectHome but on TemplateVersion;
            // copyProfileToMonitor uses it to refuse cimoms below 6.17.0.
            INaviObject tempResponseObj = getResponseByType(profileObject, 5, true);
            if (tempResponseObj != null) {
                String clariionPhone = null;
                clariionPhone = tempResponseObj.getPropertyValueByName("TemplateVersion");
                if (null != clariionPhone) {
                    if (false == clariionPhone.equals("")) {
                        return true;
                    }
                }

            }
        }
        return false;
    }

    public boolean phoneContainsPre17ConnectHome(INaviObject phoneObject) {
        // Tests a single response rather than a profile: true when ModemNum is non-empty.
        // copyProfileToMonitor uses it to choose between copying inline and setConnectEMCData.
        if (null != phoneObject) {
            String clariionPhone = null;
            clariionPhone = phoneObject.getPropertyValueByName("ModemNum");
            if (null != clariionPhone && false == clariionPhone.equals("")) {
                return true;
            }

        }
        return false;
    }

    public boolean doesUISupportsAgent(String agentName) {
        // get the property value from array
        if (_api == null) {
            return false;
        }

        INaviObject reg = null;
        INaviObject[] tempararray = CIMAPI.NaviValuesToNaviObjects(enumerateInstances("NaviLegacy_ReadService", null, false));

        if (tempararray.length > 0) {
            reg = tempararray[0];
        }

        if (reg == null) {
            return false;
        }

        GatewayService gateWayService = new GatewayService();
        // The gateway wrapper is built read-only around the read service; only its read object is
        // used below.
        gateWayService.type = 0;
        gateWayService.read = reg;
        gateWayService.readOnly = true;

        try {
            INaviActualParameter[] inputs = new INaviActualParameter[0];
            ParamArrayList outputs = new ParamArrayList();
            INaviValue next = gateWayService.read.executeMethod("getAllGateWayEntries", inputs, outputs);
            if (!next.getAsObject().getPropertyByName("Success").getValue().getAsBool()) {
                return false;
            }

            INaviValue[] systems = null;

            // The last output named gateWaySystems supplies the systems array; without one, the
            // result is false.
            for (int i = 0; i < outputs.size(); i++) {
                if (((INaviActualParameter) outputs.get(i)).getName().compareTo("gateWaySystems") == 0) {
                    systems = ((INaviActualParameter) outputs.get(i)).getValue().getAsArray();
                }
            }

            if (systems != null) {
                for (int i = 0; i < systems.length; i++) {
                    INaviObject o = systems[i].getAsObject();

                    String agentKey = "IPAddress";
                    String agentInfo = null;

                    // Entries that the framework does not report as object-CIMOM systems are
                    // skipped without reading agentInfo.
                    if (_versionManager.frameworkSupportsObjectCIMOM(o)) {
                        agentInfo = o.getPropertyValueByName("agentInfo");
                        if (agentInfo != null) {
                            // agentInfo holds "IPAddress=...,Name=...,Revision=..." entries
                            StringTokenizer st = new StringTokenizer(agentInfo, "=,;");
                            while (st.hasMoreTokens()) {
                                // Tokens must come as IPAddress, value, Name, value, Revision,
                                // value; any other key ends the whole search with false, and a
                                // short tail throws and is caught as false. Example:
                                // "IPAddress=x,Name=h1,Revision=6.1.0" with agentName "h1" checks
                                // "6.1.0".
                                if (st.nextToken().compareToIgnoreCase(agentKey) != 0) {
                                    return false;
                                }
                                String ipAddress = st.nextToken();

                                if (st.nextToken().compareToIgnoreCase("Name") != 0) {
                                    return false;
                                }

                                String agentName2 = st.nextToken();

                                if (st.nextToken().compareToIgnoreCase("Revision") != 0) {
                                    return false;
                                }
                                String agentrevison = st.nextToken();
                                if (agentName.compareToIgnoreCase(agentName2) == 0 || agentName.compareToIgnoreCase(ipAddress) == 0) {
                                    return _doesUISupportsAgent(agentrevison);
                                }
                            }
                        }
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }

    }

    private boolean _doesUISupportsAgent(String revision) {
        // True at once when the local profile interface's cimom is 6.2.0 or later. Otherwise the
        // first two numbers of the revision decide: below 6.2 is supported, 6.2 and above is not.
        // Example: "6.1.5" gives true, "6.2.0" and "7.0" give false. An unparsable revision leaves
        // both numbers at 0 and gives true.
        INaviObject[] objects = null;
        INaviValue[] values = enumerateInstances("EM_ProfileInterface", null, false);
        objects = CIMAPI.NaviValuesToNaviObjects(values);

        if ((objects.length > 0) && (_versionManager.IsCimomAtLeastVersion(objects[0], "6.2.0"))) {
            return true;
        }

        int nFirst = 0;
        int nSecond = 0;
        StringTokenizer st = new StringTokenizer(revision, ".");
        try {
            nFirst = Integer.parseInt(st.nextToken());
            nSecond = Integer.parseInt(st.nextToken());
        } catch (Exception e) {
        }

        if (nFirst > 6)
            return false;

        if (nFirst == 6) {
            if (nSecond >= 2) {
                return false;
            }
        }

        return true;
    }

    public boolean IsLocalCimomAtLeast(String strVersion) {
        // Compares the root system's cluster version with strVersion; false when the root system
        // is absent or not a domain member. enumerateInstances and checkTargetCimomOnline use it
        // with 6.2.0 to decide whether the target cimom is needed.
        boolean atLeast = false;
        IFxClusterScope camiTStRootSystem = NaviDomain.getRootDomain().getRootSystem();
        if (camiTStRootSystem != null && camiTStRootSystem instanceof NaviDomainMember) {
            atLeast = IsVersionAAtLeastVersionB(((NaviDomainMember) camiTStRootSystem).getCimomClusterVersion(), strVersion);
        }
        return atLeast;
    }

    /*
     * To find out the local cim is at least version "Version" This is used to find whether local cim supports the option
     * or not
     */
    public boolean IsCimomAtLeast(String Version) {

        // Uses the version of the first profile interface found through the target-aware
        // enumerateInstances; false when none is found.
        INaviValue[] values = enumerateInstances("EM_ProfileInterface", null, false);
        if (values == null) {
            return false;
        }

        INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(values);
        if (objects == null) {
            return false;
        }

        if (objects.length > 0) {
            if (_versionManager.IsCimomAtLeastVersion(objects[0], Version)) {
                return true;
            }
        }
        return false;
    }

    public boolean IsRemoteAgentAtLeast(String ipAddress, String targetVersion) {
        // The revision comes from getAgentRevision; an empty revision fails to parse inside
        // IsVersionAAtLeastVersionB and gives false.
        return IsVersionAAtLeastVersionB(getAgentRevision(ipAddress), targetVersion);
    }

    public boolean IsRemoteCimomAtLeast(String hostName, String targetVersion) {
        // False when the host is not a known domain member.
        ICimomCluster system = NaviDomainMember.getNaviDomainMember(hostName);
        if (system != null) {
            return IsVersionAAtLeastVersionB(system.getCimomClusterVersion(), targetVersion);
        }
        return false;
    }

    /*
     * To get connections of cims of version greater than or equal to the given one (Template connection)
     */
    public String[] getCimomURLsGreaterOrEqual(String strVersion) {
        // Collects the secure URL of every cimom in each domain member whose cluster version is at
        // least strVersion, each URL once in discovery order. Null when none is found or on
        // failure; a member whose version cannot be parsed is left out.
        String[] availCimomURLs = null;
        try {
            ICimomCluster[] clusterArray = NaviDomain.getNaviDomainMembers();
            ArrayList connectList = new ArrayList();
            ICimomCluster aCluster = null;
            for (int i = 0; i < clusterArray.length; i++) {
                aCluster = clusterArray[i];
                if (IsVersionAAtLeastVersionB(aCluster.getCimomClusterVersion(), strVersion)) {
                    if (aCluster != null) { // get ALL_CIMOMS
                        ICimom[] allCimoms = aCluster.getAllCimoms();
                        String secondURL = null;
                        ICimom acimom = null;
                        for (int j = 0; j < allCimoms.length; j++) {
                            acimom = allCimoms[j];
                            if (acimom != null) {
                                secondURL = acimom.getSecureURLasString();
                                if (!connectList.contains(secondURL)) {
                                    connectList.add(secondURL);
                                }
                            }
                        }
                    }
                }
            }

            int nAvailable = connectList.size();
            if (nAvailable > 0) {
                availCimomURLs = new String[nAvailable];

                for (int k = 0; k < nAvailable; k++) {
                    availCimomURLs[k] = (String) connectList.get(k);
                }
            } else {
                return null;
            }
            return availCimomURLs;

        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::getCimomURLsGreaterOrEqual()", "");
        }
        return availCimomURLs;
    }

    /*
     * To get connections of cims of version smaller than or equal to the given one (Register cim)
     */
    public String[] getCimomURLsSmallerOrEqual(String strVersion) {
        // Same collection with the comparison reversed, keeping members whose version is at most
        // strVersion; a member version that cannot be parsed is left out here as well.
        String[] availCimomURLs = null;
        try {
            ICimomCluster[] clusterArray = NaviDomain.getNaviDomainMembers();
            ArrayList connectList = new ArrayList();
            ICimomCluster aCluster = null;
            for (int i = 0; i < clusterArray.length; i++) {
                aCluster = clusterArray[i];
                if (IsVersionAAtLeastVersionB(strVersion, aCluster.getCimomClusterVersion())) {
                    if (aCluster != null) { // get ALL_CIMOMS
                        ICimom[] allCimoms = aCluster.getAllCimoms();
                        String secondURL = null;
                        ICimom acimom = null;
                        for (int j = 0; j < allCimoms.length; j++) {
                            acimom = allCimoms[j];
                            if (acimom != null) {
                                secondURL = acimom.getSecureURLasString();
                                if (!connectList.contains(secondURL)) {
                                    connectList.add(secondURL);
                                }
                            }
                        }
                    }
                }
            }

            int nAvailable = connectList.size();
            if (nAvailable > 0) {
                availCimomURLs = new String[nAvailable];

                for (int k = 0; k < nAvailable; k++) {
                    availCimomURLs[k] = (String) connectList.get(k);
                }
            } else {
                return null;
            }
            return availCimomURLs;

        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::getCimomURLsSmallerOrEqual()", "");
        }
        return availCimomURLs;
    }

    public boolean getInitTargetCimom() {
        return _initTargetCimom;
    }

    public void setInitTargetCimom(boolean value) {
        _initTargetCimom = value;
    }

    // Enumerates the instances on the event monitor target cim when the local cim is older than 6.2.0.
    public INaviValue[] enumerateInstances(String oname, String[] attributes, boolean isToDisplay) {
        // Chooses where to enumerate. When the local cimom is 6.2.0 or later, the default address
        // is used. Otherwise the event-monitor target cimom is used when it is known and its
        // cluster is GOOD. When that cluster is not GOOD the offline message is shown, at most
        // once while the shared flag stays set, and the enumeration still runs on the default
        // address. Exceptions give null.
        try {
            INaviValue[] returnVal = null;
            INaviValue[] tempArray = null;

            String newAddress[] = null;
            if (IsLocalCimomAtLeast("6.2.0")) {
                newAddress = null;
                returnVal = _api.enumerateInstances(oname, attributes, newAddress);
                return returnVal;
            }

            String targetCIMom = EventMonitorStartup.getEventMonitorTargetCimom();
            if (targetCIMom != null) {
                ICimomCluster system = NaviDomainMember.getNaviDomainMember(targetCIMom);
                if (system != null) {
                    // Do not access an offline target cim
                    if (system.getClusterState() == IFxClusterScope.ClusterState.GOOD) {
                        ICimom targetCimom = system.getActiveCimom();
                        if (targetCimom != null) {
                            newAddress = new String[1];
                            // The active cimom's secure URL becomes the single target address.
                            newAddress[0] = targetCimom.getSecureURLasString();
                        }
                    } else {
                        // The shared flag keeps the offline message to one showing until
                        // displayCimomSelection clears it for a new target.
                        if (!EventMonitorStartup.getHasDisplayedOfflineMsg()) {
                            EventMonitorStartup.setHasDisplayedOfflineMsg(true);
                            JNfxMessageBox.showErrorMessage(_rscMgr.getString("MSG_TARGET_CIMOM_OFFLINE"), _rscMgr
                                    .getString("TITLE_TARGET_CIMOM_OFFLINE"));
                        }
                    }
                }
            }
            returnVal = _api.enumerateInstances(oname, attributes, newAddress);
            tempArray = returnVal;
            return tempArray;
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::enumerateInstances()", "");
            return null;
        }

    }

    /*
     * Returns true if first param is >= second param
     */
    public boolean IsVersionAAtLeastVersionB(String versionA, String versionB) {
        // Compares the first three dot-separated numbers of each version. In versionA, parentheses
        // become dots, and if a space remains the part before the first space is used. Example:
        // "6.21.0.12.0" against "6.4.0" compares 6.21.0 with 6.4.0 and gives true, since 21 is
        // greater than 4 as a number. A null versionA, fewer than three fields, or a non-numeric
        // field gives false.
        boolean newFeat = false;
        try {
            if (versionA != null) {
                versionA = versionA.replace('(', '.');
                versionA = versionA.replace(')', '.');

                // handles versions with blank separated parts like
                // 4.25.05.00 (2) (4)

                if (versionA.indexOf(" ") != -1) {
                    String newStr = "";
                    boolean bFinished = false;
                    int nBegin = 0, nEmpty = 0;

                    while (!bFinished) {
                        nEmpty = versionA.indexOf(" ", nBegin);
                        if (nEmpty == -1) {
                            bFinished = true;
                        } else {
                            newStr = versionA.substring(nBegin, nEmpty);
                            nBegin = nEmpty + 2;
                            if (newStr.length() > 0 || nBegin >= versionA.length()) {
                                bFinished = true;
                            }
                        }
                    }
                    versionA = newStr;
                }

                // use the following if the Agent version was shown as
                // 6.21.0.12.0
                StringTokenizer stVerA = new StringTokenizer(versionA, ".");
                int nM1 = Integer.parseInt(stVerA.nextToken());
                int nM2 = Integer.parseInt(stVerA.nextToken());
                int nP = Integer.parseInt(stVerA.nextToken());
                // There could be more fields in the target version.
                StringTokenizer stVerB = new StringTokenizer(versionB, ".");
                int nRM1 = Integer.parseInt(stVerB.nextToken());
                int nRM2 = Integer.parseInt(stVerB.nextToken());
                int nRP = Integer.parseInt(stVerB.nextToken());
                // if first param is >= second param then retrun true else
                // return false
                if (nM1 > nRM1) {
                    newFeat = true;
                } else {
                    if (nM1 == nRM1) {
                        if (nM2 > nRM2) {
                            newFeat = true;
                        } else {
                            if (nM2 == nRM2) {
                                if (nP >= nRP) {
                                    newFeat = true;
                                }
                            }
                        }
                    }
                }
            }
            return newFeat;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Shows the offline message once when the local cimom is older than 6.2.0 and the target
     * cimom's cluster is not GOOD; otherwise it does nothing. It is the same test as in
     * enumerateInstances, without enumerating.
     */
    public void checkTargetCimomOnline() {

        if (IsLocalCimomAtLeast("6.2.0")) {
            return;
        }

        String address = EventMonitorStartup.getEventMonitorTargetCimom();
        if (address != null) {

            ICimomCluster system = NaviDomainMember.getNaviDomainMember(address);
            if (system != null) {
                if (system.getClusterState() != IFxClusterScope.ClusterState.GOOD) {
                    if (!EventMonitorStartup.getHasDisplayedOfflineMsg()) {
                        EventMonitorStartup.setHasDisplayedOfflineMsg(true);
                        JNfxMessageBox.showErrorMessage(_rscMgr.getString("MSG_TARGET_CIMOM_OFFLINE"), _rscMgr
                                .getString("TITLE_TARGET_CIMOM_OFFLINE"));
                    }
                }
            }
        }
    }

    /*
     * Get agent revision
     */
    public String getAgentRevision(String strHost) {
        // Asks each EV_MultiHostRAIDXX instance for GetAgentRevision of the host and returns the
        // first non-empty output named rev. An empty string means no instance answered, and
        // failures also give an empty string.
        INaviObject profileObject[] = null;

        try {
            String strAgentVersion = "";
            profileObject = CIMAPI.NaviValuesToNaviObjects(enumerateInstances("EV_MultiHostRAIDXX", new String[]{"ObjectType"}, false));
            for (int i = 0; i < profileObject.length; i++) {
                INaviObject obj = profileObject[i];
                if (null != obj) {
                    Param param1 = new Param("hostname", strHost);
                    Param param2 = new Param("rev", "");
                    INaviActualParameter[] parameters = new INaviActualParameter[2];
                    parameters[0] = param1;
                    parameters[1] = param2; // It has been updated in
                    // agent side.

                    ParamArrayList output = new ParamArrayList();
                    obj.executeMethod("GetAgentRevision", parameters, output);
                    if (output.size() > 0) {
                        if (null != output.get(0)) {
                            INaviActualParameter outPara = (INaviActualParameter) output.get(0);
                            if (outPara.getName().equals("rev")) {
                                strAgentVersion = outPara.getValue().getAsString();
                                if (strAgentVersion.length() > 0)
                                    return strAgentVersion;
                            }
                        }
                    }
                }
            }
            return strAgentVersion;
        } catch (Exception e) {
        }
        return "";
    }

    /*
     * Display the dialog box and select the target CIM
     */
    public void displayCimomSelection() {
        // Offers the 6.2.0 or later cimom URLs, minus the current target compared without case, in
        // a modal dialog. On OK with a non-empty choice, the target is stored, the offline-message
        // flag cleared so the new target can warn again, _initTargetCimom set, and a reminder
        // shown. Cancel returns at once, and exceptions are logged at debug level.
        try {
            String[] cimAddress = getCimomURLsGreaterOrEqual("6.2.0");

            String strOldAddress = EventMonitorStartup.getEventMonitorTargetCimom();
            if (strOldAddress != null) {
                Vector data = new Vector();
                for (int i = 0; i < cimAddress.length; i++) {
                    if (cimAddress[i].compareToIgnoreCase(strOldAddress) != 0) {
                        data.add(cimAddress[i]);
                    }
                }

                cimAddress = new String[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    cimAddress[i] = (String) data.get(i);
                }
            }

            SelectDlg oSelectDlg = new SelectDlg(cimAddress, _rscMgr.getString("TITLE_SELECT_MANAGEMENT_SERVER"));
            oSelectDlg.setWaitCursor(false);
            oSelectDlg.showModalWindow(null);

            if (oSelectDlg.isOk()) {
                oSelectDlg.setWaitCursor(true);
            } else {
                return;
            }

            String strTarget = oSelectDlg.getSelection();
            if (null != strTarget && strTarget.length() >= 1) {
                EventMonitorStartup.setEventMonitorTargetCimom(strTarget);
                EventMonitorStartup.setHasDisplayedOfflineMsg(false);
                setInitTargetCimom(true);
                JNfxMessageBox.showMessage(_rscMgr.getString("MSG_CLOSE_WINDOW_REMINDER"), _rscMgr
                        .getString("TITLE_CLOSE_WINDOW_REMINDER"));
            } else {
                oSelectDlg.setWaitCursor(false);
            }
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::displayCimomSelection()", "");
        }
    }

    /*
     * Get host name from EVserver with IP address
     */
    public String getHostNameFromEvserverByIPAddress(String sysID) {
        // Returns the HostName of the first EV_Server whose IPAddress equals sysID exactly.
        // Regular servers are checked first, then the manager's DMF-initiated server list; null
        // when no server matches. A server whose properties cannot be read is logged and skipped.
        INaviObject objects[] = null;

        String host = null;
        String ip = "";
        ArrayList hostsWithSubsys = new ArrayList();
        TopLevelObjectManager topMgr = TopLevelObjectManager.getInstance();
        objects = topMgr.getTopLevelObjectInstances("EV_Server");

        Vector vDMArraySrv = topMgr.getDMFInitatedServerList();

        // For Normal servers
        for (int i = 0; i < objects.length; i++) {
            try {
                ip = objects[i].getPropertyValueByName("IPAddress");
                String name = objects[i].getPropertyValueByName("HostName");
                if (sysID.compareTo(ip) == 0) {
                    host = name;
                    return host;
                }
            } catch (Exception e) {
                _logger.debug("Error obtaining a connection property", "EmUtil.getHostNameFromEvserverByIPAddress", "");
            }
        }

        // For DMFarray Servers
        for (int i = 0; i < vDMArraySrv.size(); i++) {
            try {
                INaviObject tmpObj = (INaviObject) vDMArraySrv.elementAt(i);

                ip = tmpObj.getPropertyValueByName("IPAddress");
                String name = tmpObj.getPropertyValueByName("HostName");
                if (sysID.compareTo(ip) == 0) {
                    return name;
                }
            } catch (Exception e) {
                _logger.debug("Error obtaining a connection property", "EmUtil.getHostNameFromEvserverByIPAddress", "");
            }
        }
        return host;
    }

    /*
     * Get IP address from EVserver with hostname
     */
    public String getIPAddressFromEvserverByHostName(String sysID) {
        // Reverse lookup by exact HostName. For a DMF-initiated record the host name itself is
        // returned in place of an IP. A server lacking IsDMFArrayInitiatorRecord throws before its
        // name is compared, so it is logged and skipped. Null when nothing matches.
        INaviObject objects[] = null;

        String ip = null;
        ArrayList hostsWithSubsys = new ArrayList();
        objects = _topMgr.getTopLevelObjectInstances("EV_Server");
        for (int i = 0; i < objects.length; i++) {
            try {
                boolean isDMFArray = objects[i]
                        .getPropertyByName("IsDMFArrayInitiatorRecord").getValue().getAsBool();

                String hostName = objects[i].getPropertyValueByName("HostName");
                if (sysID.compareTo(hostName) == 0) {
                    if (!isDMFArray) {
                        ip = objects[i].getPropertyValueByName("IPAddress");
                    } else {
                        ip = hostName;
                    }
                    return ip;
                }
            } catch (Exception e) {
                _logger.debug("Error obtaining a connection property", "EmUtil.getIPAddressFromEvserverByHostName", "");
            }
        }
        return ip;
    }

    // To stop using profile from all of systems on specific EMSA
    public boolean stopUsingTemplate(INaviObject emsaObject, INaviObject subsysObject, String profileName) {
        // Removes a profile's mapping on a monitor and saves. A busy copy shows a message and
        // gives false. The mapping is removed for one subsystem Id, or for "all" when no subsystem
        // is given, and the profile is also removed when GetSubsystemsForProfile then reports no
        // subsystems. The save goes through emsaObject, and showErrorMessage gives the result.
        boolean isSuccess = false;
        Param param1 = null;

        EmUtil emUtil = new EmUtil();
        INaviObject configObj = null;

        try {
            configObj = emUtil.getCopyOfEmconfig(emsaObject);
            if (null == configObj) {
                // when "busy"
                String strMsg = _rscMgr.getString("ERR_SAVE_CONFIG_TITLE");
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("MSG_MONITOR_BUSY_STR"), strMsg);
                return false;
            }

            String subsysID = null;
            if (null == subsysObject) { // if stop template from host /*This
                // means remove
                // entire applied template. */
                // Clear the group template flag only for agents older than 6.6.0.
                if (!emUtil.IsRemoteAgentAtLeast(emUtil.getIPAddressFromEvserverByHostName(emsaObject
                        .getPropertyValueByName("HostName")), "6.6.0")) {
                    // Only the "all" case on agents below 6.6.0 clears the group-template flag; a
                    // single-subsystem removal leaves it alone.
                    emUtil.executeCommand(configObj, "SetDoesGroupTemplateExist", "doesExist", false);
                }
                subsysID = "all";
            } else {
                subsysID = subsysObject.getPropertyValueByName("Id");
            }
            // Now remove the template from selected agent
            param1 = new Param("storageSystemName", subsysID);
            Param param2 = new Param("profileName", profileName);
            INaviActualParameter[] parameters = new INaviActualParameter[2];
            parameters[0] = param1;
            parameters[1] = param2;
            ParamArrayList outputs = new ParamArrayList();
            configObj.executeMethod("RemoveMapping", parameters, outputs);

            INaviActualParameter[] parameters1 = new INaviActualParameter[1];
            parameters1[0] = param2;

            // Get all the subsystems that are mapped to the profile.
            INaviValue subsysString = configObj.executeMethod("GetSubsystemsForProfile", parameters1, outputs);

            boolean removeProfile = true;

            if (subsysString != null) {
                // this should pick only subsystem names
                INaviValue[] subsysValue = subsysString.getAsArray();
                if (subsysValue != null && subsysValue.length > 0) {
                    removeProfile = false;
                }
            }

            // when there is no associated subsystems remove it from config.
            if (removeProfile == true) {
                configObj.executeMethod("RemoveEventProfile", parameters1, outputs);
            }

            // Finally save the config
            INaviValue value = emUtil.saveConfiguration(emsaObject);

            String hostName = emsaObject.getPropertyValueByName("HostName");

            // update the status bar
            String strTmp = getResources().getString("SAVE_CONFIG_TITLE2");
            MessageFormat msgFmt = new MessageFormat(strTmp);
            Object[] param = {hostName};
            String strMsg = msgFmt.format(param);
            isSuccess = showErrorMessage(value, strMsg);
        } catch (NaviAPIException e) {
            // API failures are reported as a busy monitor and the copy is released when one was
            // taken.
            String strMsg = _rscMgr.getString("ERR_SAVE_CONFIG_TITLE");
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("MSG_MONITOR_BUSY_STR"), strMsg);
            if (configObj != null) {
                emUtil.unlockConfig(configObj);
            }
            return false;
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EventMonitorActions::_stopUsingTemplate()", "");
            return false;
        }

        return isSuccess;
    }

    public boolean showErrorMessage(INaviValue v, String caption) {
        // True when ErrorWrapper reports success; otherwise it shows v's error under caption and
        // returns false. An exception while wrapping is logged and also gives false.
        boolean successful = false;
        try {
            ErrorWrapper err = new ErrorWrapper(v);
            if (!err.getSuccess()) {
                JNfxMessageBox.showErrorMessage(v, caption);
                successful = false;
            } else {
                successful = true;
            }
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EventMonitorActions::_showErrorMessage()", "");
        }
        return successful;
    }

    /*
     * Get instance name.
     */
    public INaviInstanceName getParentObject(int selectedObjectIndex) throws Exception {

        // Reads the current global selection and returns the instance name of the indexed node's
        // parent. Null when the parent is not the tree-node type that carries an instance name; an
        // index outside the selection throws to the caller.
        INaviInstanceName selectedObj = null;
        TreeNode parent = null;
        JNfxSelectedObjectsInfo selectedNodeInformation = null;

        selectedNodeInformation = JNfxSelectedObjectsInfo.getInstance();
        INfxObject[] selectedNodes = selectedNodeInformation.getNfxObjects();
        // determine information about the selected nodes

        parent = selectedNodes[selectedObjectIndex].getParent();

        if (parent instanceof CLARiiONTreeNode) {
            selectedObj = ((CLARiiONTreeNode) parent).getInstanceName();
        }

        return selectedObj;
    }

    /*
     * Get instance name.
     */
    public INaviInstanceName getParentObject(INfxObject selectedObj) {

        // Same parent lookup for a node given directly; a null node gives null.
        INaviInstanceName instanceName = null;

        if (selectedObj != null) {
            TreeNode parent = null;

            parent = selectedObj.getParent();

            if (parent instanceof CLARiiONTreeNode) {
                instanceName = ((CLARiiONTreeNode) parent).getInstanceName();
            }
        }

        return instanceName;
    }

    /*
     * Returns the subsystems managed by the servers having the IP address of the given emsa, or null if there are none
     */
    public Vector getManagedSubsystems(INaviObject emsa) {
        // Gathers the subsystems reached through EV_HasManagedSubsystem from every EV_Server whose
        // IPAddress equals the monitor's. A server that fails is logged and skipped. Returns null,
        // not an empty vector, when nothing is found; a subsystem reached through two servers
        // appears twice.
        Vector arrays = new Vector();
        int i = 0;

        if (emsa != null) {

            try {
                String strIPAddress = emsa.getPropertyByName("IPAddress").getValue().getAsString();
                INaviObject[] allEVServers = TopLevelObjectManager.getInstance().getTopLevelObjectInstances("EV_Server");
                ArrayList allEVSrvLst = new ArrayList(Arrays.asList(allEVServers));
                Iterator iter = allEVSrvLst.iterator();
                while (iter.hasNext()) {
                    try {
                        INaviObject evSrvObj = (INaviObject) iter.next();
                        if (strIPAddress.compareTo(evSrvObj.getPropertyByName("IPAddress").getValue().getAsString()) == 0) {
                            INaviObject[] subObj = CIMAPI.NaviValuesToNaviObjects(evSrvObj.associators("EV_HasManagedSubsystem",
                                    "EV_Subsystem", null));
                            if (subObj != null) {
                                for (i = 0; i < subObj.length; i++) {
                                    arrays.addElement(subObj[i]);
                                }
                            }
                        }
                    } catch (Exception e) {
                        _logger.error("Exception occured while populating LUNs", "HostPropFailoverPanel::_populateLUNList()", "");
                    }
                }
            } catch (Exception e) {
                _logger.error("Exception occured while getting IPAddress of Server", "HostPropFailoverPanel::_populateLUNList()", "");
            }
        }

        if (arrays.size() <= 0) {
            return null;
        }

        return arrays;
    }

    /****************************** Navi Express *****************************/
    public boolean isSubsysWithNaviExpress(String subsysName) {
        // True when a subsystem with exactly this name passes both subsystem checks in
        // TopLevelObjectManager; every subsystem with that name is tried.
        INaviObject[] arrayObject = TopLevelObjectManager.getInstance().getTopLevelObjectInstancesByType("EV_Subsystem", 4);
        for (int i = 0; i < arrayObject.length; i++) {
            String nameTmp = arrayObject[i].getPropertyValueByName("Name");
            if (nameTmp.compareTo(subsysName) == 0) {
                if (TopLevelObjectManager.isPiranhaSubsys(arrayObject[i]) == true) {
                    if (TopLevelObjectManager.isNaviExpressEnabled(arrayObject[i]) == true) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /*
     * Get peer EMSA object according to subsystem Name and hostName
     */
    public INaviObject getPeerEMSA(String subsysName, String hostName) {
        // Walks the host table. Once a row with subsysName, compared without case, has been seen,
        // the flag stays set, and the first row from then on whose host differs from hostName
        // gives the peer host, which is then looked up as an EM_SA. Null when there is no such row
        // or on failure.
        INaviObject targetEMSAObject = null;

        Object hostAndArrays[][] = null;
        String targetObjID = null;
        boolean isRecordInserted = false;
        try {
            hostAndArrays = getHostWithsubsys(); // array of ip address
            for (int i = 0; i < hostAndArrays.length; i++) {
                String tmpSubSystem = hostAndArrays[i][1].toString();
                if (tmpSubSystem.compareToIgnoreCase(subsysName) == 0) {
                    isRecordInserted = true;
                }
                if (isRecordInserted == true) {
                    // if user sent hostName has different HostName from
                    // current
                    // loop's hostName
                    String tmpHostName = hostAndArrays[i][2].toString();
                    if (tmpHostName.compareToIgnoreCase(hostName) != 0) {
                        targetObjID = tmpHostName;
                        break;
                    }
                }
            }
            if (targetObjID != null) {
                targetEMSAObject = getEmSaByHostName(targetObjID);
            }
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::getPeerEMSA()", "");
        }
        return targetEMSAObject;
    }

    /****************************** Navi Express *****************************/
    public INaviObject getPeerEMSA(INaviObject selectedEMSA) {
        // Finds the array the monitor watches, first from TopLevelObjectManager.getSubsystembyEmsa
        // and otherwise from the first host-table row whose host equals the monitor's HostName. It
        // then asks the two-argument overload for another host on that array; null when the array
        // cannot be found.
        try {
            String selectHostName = selectedEMSA.getPropertyValueByName("HostName");
            // To find out subsystem by HostName
            String monitoredArray = null;
            INaviObject currentSubsysObj = TopLevelObjectManager.getSubsystembyEmsa(selectedEMSA);
            if (currentSubsysObj != null) {
                monitoredArray = currentSubsysObj.getPropertyValueByName("Name");
            }
            if (monitoredArray == null) {
                Object bArray[][] = getHostWithsubsys();
                for (int k = 0; k < bArray.length; k++) {
                    if (bArray[k][2].toString().compareToIgnoreCase(selectHostName) == 0) {
                        monitoredArray = bArray[k][1].toString();
                        break;
                    }
                }
            }
            if (monitoredArray == null) {
                return null;
            } else {
                // To find target peer EMSA
                INaviObject peerEMSAObject = getPeerEMSA(monitoredArray, selectHostName);
                return peerEMSAObject;
            }
        } catch (Exception e) {
            _logger.debug("Exception occurred", "EmUtil::getPeerEMSA(INaviObject emsaObject)", "");
        }
        return null;
    }

    /*
     * Get all subsystems which are mapped with the emsaHost
     */
    public INaviObject[] getMonitoredSystemsForCentralizedMonitor(INaviObject selectedEMSA) {
        // Collects the subsystem objects for host-table rows whose column-0 entry equals one of
        // the configuration's monitored hosts or the monitor's own HostName, each once. A
        // NullPointerException during the scan switches to matching on HostName alone. Returns
        // null when nothing is found or when the lookups fail.
        INaviObject[] systems = null;

        INaviObject configObj = getEmconfig(selectedEMSA);

        if (selectedEMSA.getPropertyByName("HostName") == null) {
            selectedEMSA.refreshProperties(new String[]{"HostName"});
        }

        String hostName = selectedEMSA.getPropertyValueByName("HostName");

        // Get all the monitored hosts from the selected EMSA config.
        String[] monitoredHosts = null;
        Object[][] arrays = null;

        try {
            monitoredHosts = getMonitoredHosts(configObj);
            arrays = getHostWithsubsys();
        } catch (Exception e) {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "", e);
            return null;
        }

        Vector subsysArray = new Vector();

        try {
            // Find the subsystems for which the profile is mapped for
            // this HOST
            if (monitoredHosts != null && monitoredHosts.length > 0) {
                // With no monitored hosts this loop does not run, so even rows for the monitor's
                // own HostName are not collected on this path.
                for (int i = 0; i < monitoredHosts.length; i++) {

                    for (int j = 0; j < arrays.length; j++) {
                        if ((monitoredHosts[i].compareTo((String) arrays[j][0]) == 0)
                                || (hostName.compareTo((String) arrays[j][0]) == 0)) {
                            INaviObject tmpObject = getSubsystemByName((String) arrays[j][1]);
                            if (tmpObject != null && !subsysArray.contains(tmpObject)) {
                                subsysArray.add(tmpObject);
                            }
                        }
                    }
                }
            }
        } catch (NullPointerException e) {
            if (arrays != null) {
                for (int j = 0; j < arrays.length; j++) {
                    if (hostName.compareTo((String) arrays[j][0]) == 0) {
                        INaviObject tmpObject = getSubsystemByName((String) arrays[j][1]);
                        if (!subsysArray.contains(tmpObject)) {
                            subsysArray.add(tmpObject);
                        }
                    }
                }
            }
        }

        if (subsysArray != null && subsysArray.size() > 0) {
            systems = new INaviObject[subsysArray.size()];
            subsysArray.copyInto(systems);
        }

        return systems;
    }

    /*
     * Get the Subsystem for the Profile.
     */
    public INaviObject[] getSubsystem(INaviObject selectedObj, INaviObject profileObj, boolean isCentralized) {
        // For a centralized monitor, returns the subsystems it covers whose profile list contains
        // profileObj, compared with equals. Otherwise it returns a one-element array with the
        // subsystem attached to the monitor, which may be null. Null when nothing matches;
        // exceptions are logged.
        INaviObject[] systems = null;
        try {
            if (isCentralized) {
                INaviObject[] subObj = getMonitoredSystemsForCentralizedMonitor(selectedObj);
                ArrayList subsysObjsOfProfile = null;

                if (subObj != null && subObj.length > 0) {
                    subsysObjsOfProfile = new ArrayList(); // Subsystems with
                    // this profile
                    for (int i = 0; i < subObj.length; i++) {
                        boolean found = false;
                        INaviObject subsysObjProfiles[] = getProfilesBySubsystem(subObj[i], selectedObj);
                        if (subsysObjProfiles != null && subsysObjProfiles.length > 0) {
                            // check all profiles
                            for (int it = 0; it < subsysObjProfiles.length; it++) {
                                if (subsysObjProfiles[it].equals(profileObj)) {
                                    found = true;
                                    break;
                                } else
                                    continue;
                            } // end of for subsysObjProfiles.length
                        } else
                            continue;

                        if (found == true) {
                            if (!subsysObjsOfProfile.contains(subObj[i])) {
                                subsysObjsOfProfile.add(subObj[i]);
                            }
                        }
                    }// end of subObjs.length

                    if (subsysObjsOfProfile.size() > 0) {
                        systems = new INaviObject[subsysObjsOfProfile.size()]; // Output
                        // object
                        subsysObjsOfProfile.toArray(systems);
                    }
                }
            } else {
                // get single subsystem attached to emsaObject
                TopLevelObjectManager topMgr = TopLevelObjectManager.getInstance();
                systems = new INaviObject[1]; // emSAs has just one attached
                // subsystem
                systems[0] = topMgr.getSubsystembyEmsa(selectedObj);
            }
        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "EmUtil class - getSubsystem: ", e);
        }

        return systems;
    }

    /*
     * To identiy whether the em_sa is centralized or not.
     */
    public boolean isEMSACentral(INaviObject selectedObj) {
        // Reads IsCentralized from the cached properties without refreshing; false when the
        // property is absent or the input is null.
        boolean isCentral = false;
        try {
            if (selectedObj != null) {
                INaviProperty isCentralizedProeprty = selectedObj.getPropertyByName("IsCentralized");
                if (isCentralizedProeprty != null) {
                    isCentral = isCentralizedProeprty.getValue().getAsBool();
                }
            }
        } catch (Exception ex) {
            _logger.error(ex.getMessage(), "UpdateConflictThread", "_isEMSACentral()");
        }
        return isCentral;
    }

    /*
     * Get the agents of all gateway systems.
     */
    public ArrayList<INaviObject> getNaviLegacyAgentInfoList() {
        // Enumerates gateway system records through CIMAPI directly and collects their associated
        // agent info objects, each once, with only IPAddress and Name requested. Null when there
        // are no gateway systems; an empty list when the systems have no agents.
        ArrayList<INaviObject> agentInfoList = null;

        INaviObject[] systemObjects = CIMAPI.NaviValuesToNaviObjects(CIMAPI.getInstance().enumerateInstances(
                "NaviLegacy_GateWaySystemInfo", new String[]{"systemID"}));

        if (systemObjects != null && systemObjects.length > 0) {
            agentInfoList = new ArrayList<INaviObject>();
            for (int i = 0; i < systemObjects.length; i++) {
                INaviObject[] agentArr = CIMAPI.NaviValuesToNaviObjects(systemObjects[i].associators(
                        "NaviLegacy_GateWaySystemHasAgentNode", "NaviLegacy_AgentInfo", new String[]{"IPAddress", "Name"}));

                if (agentArr != null && agentArr.length > 0) {
                    for (int j = 0; j < agentArr.length; j++) {
                        if (!agentInfoList.contains(agentArr[j])) {
                            agentInfoList.add(agentArr[j]);
                        }
                    }
                }
            }
        }
        return agentInfoList;
    }

    /*
     * Returns all available configured/enabled centralized monitors.
     */
    public INaviObject[] getAllConfiguredCentralMonitors(HashMap<String, INaviObject> allEMSAList, ArrayList<INaviObject> agentList) {
        // For each agent, finds a monitor in allEMSAList keyed by the agent's IPAddress first and
        // then by its Name, and collects the distinct hits. Null when there are no agents or no
        // hits; an agent whose properties cannot be read is logged and skipped.
        INaviObject[] emsaArr = null;
        if (agentList != null && agentList.size() > 0) {
            ArrayList<INaviObject> emsaList = new ArrayList<INaviObject>();
            for (int i = 0; i < agentList.size(); i++) {
                INaviObject emsa = null;
                INaviObject agent = agentList.get(i);
                String ipaddress = "";
                String hostname = "";
                try {
                    ipaddress = agent.getPropertyValueByName("IPAddress");
                    hostname = agent.getPropertyValueByName("Name");
                    if (allEMSAList.containsKey(ipaddress)) {
                        emsa = allEMSAList.get(ipaddress);
                    } else if (allEMSAList.containsKey(hostname)) {
                        emsa = allEMSAList.get(hostname);
                    }

                    if (emsa != null && !emsaList.contains(emsa)) {
                        emsaList.add(emsa);
                    }
                } catch (Exception e) {
                    FxCoreLogManager.getInstance();
                    FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "", e);
                    continue;
                }
            }

            if (emsaList != null && emsaList.size() > 0) {
                emsaArr = new INaviObject[emsaList.size()];
                emsaList.toArray(emsaArr);
            }
        }
        return emsaArr;
    }

    /****************************** Navi Express *****************************/

    /*
     * Checks whether selected emsa is configured as centralized monitor or not.
     */
    public INaviObject checkAndGetConfiguredCentralMonitor(INaviObject selectedEMSA) {
        // Returns selectedEMSA when its HostName equals the IPAddress or Name of any gateway
        // agent, otherwise null. An agent whose properties cannot be read is logged and skipped.
        INaviObject emsa = null;
        ArrayList<INaviObject> emsaList = new ArrayList<INaviObject>();
        ArrayList<INaviObject> agentList = getNaviLegacyAgentInfoList();

        if (agentList != null && agentList.size() > 0) {
            for (int i = 0; i < agentList.size(); i++) {
                INaviObject agent = agentList.get(i);
                String ipaddress = "";
                String hostname = "";
                try {
                    ipaddress = agent.getPropertyValueByName("IPAddress");
                    hostname = agent.getPropertyValueByName("Name");
                    String selectedHostName = selectedEMSA.getPropertyValueByName("HostName");
                    if (selectedHostName.equals(ipaddress) || selectedHostName.equals(hostname)) {
                        emsa = selectedEMSA;
                    }
                } catch (Exception e) {
                    FxCoreLogManager.getInstance();
                    FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "", e);
                    continue;
                }
            }
        }
        return emsa;
    }

    /*
     * Checks whether any one of the arrays in the select target group for the profile is NaviExpress enabled Array or
     * not.
     */
    public boolean foundAnyNaviExpressEnabledArray(INaviObject[] systems) {
        // Stops at the first enabled system; false for an empty array.
        boolean found = false;

        // Iterating for all subsystem objects...check any one naviexpress
        // enabled arra.
        for (int i = 0; i < systems.length; i++) {
            found = isNaviExpressEnabled(systems[i]);
            if (found == true) {
                break;
            }
        }

        return found;
    }

    public boolean isNaviExpressEnabled(INaviObject object) {
        // An EM_SA is first mapped to its subsystem; any other object is checked as a subsystem
        // itself. A monitor with no subsystem is logged at debug level and gives false.
        INaviObject subsysObject = null;

        if (object.classIsA("EM_SA")) {
            subsysObject = TopLevelObjectManager.getSubsystembyEmsa(object);
        } else {
            subsysObject = object;
        }

        if (subsysObject != null) {
            // Check if NaviExpress is enabled on the subsystem
            if (TopLevelObjectManager.isNaviExpressEnabled(subsysObject)) {
                return true;
            }
        } else {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.DEBUG, "EmUtil class - isNaviExpressEnabled: ",
                    "Subsystem is null");
        }

        return false;
    }

    /*
     * Gets the System name based on emsa
     */
    public String getMonitoredSystemNameByEmsa(INaviObject selectedEmsa) {
        // Name of the subsystem that the subsystem service returns for the monitor, refreshing
        // Name once when it is missing. Null for a null input or no subsystem; failures are logged
        // as errors and also give null.
        String systemName = null;

        try {
            if (selectedEmsa != null) {
                INaviObject systemObj = _subsystemService.getSubsystem(selectedEmsa);
                if (systemObj != null) {
                    systemName = systemObj.getPropertyValueByName("Name");
                    if (systemName == null) {
                        systemObj.refreshProperties(new String[]{"Name"});
                        systemName = systemObj.getPropertyValueByName("Name").toString();
                    }
                }
            }
        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "EmUtil class - SystemNameByEmsa: ", e);
        }

        return systemName;
    }

    // A valid profile name has 1-38 characters: letters, '_', and digits or '.' except at the first position.
    public boolean isValidProfileName(String profileName) {
        // Example: "a.1_b" and "_ab" pass, while "1ab", ".ab" and "a b" fail, as does any name of
        // 39 or more characters.
        if (profileName == null || profileName.compareTo("") == 0) {
            return false;
        }

        if (profileName.length() > 38) {
            return false;
        }

        for (int i = 0; i < profileName.length(); i++) {
            char tmpChar = profileName.charAt(i);
            if ((tmpChar > 'z' || tmpChar < 'a') && (tmpChar > 'Z' || tmpChar < 'A')) { // not a letter
                if ((tmpChar > '9' || tmpChar < '0') || ((i == 0))) { // not a digit, or the first character
                    if ((tmpChar != '_')) {
                        if (!(tmpChar == '.' && i != 0)) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Set by the instance initializer to the CIMAPI singleton; enumerateInstances calls it, and
     * doesUISupportsAgent treats null as no API being available.
     */
    private INaviAPI _api = null;

    /**
     * Event-monitor message bundle, set in the constructor after the initializer has nulled it;
     * the error boxes here read their texts from it.
     */
    private JNfxResourceManager _rscMgr;
    /**
     * Source of every IsCimomAtLeastVersion check; it stays null if the constructor could not
     * obtain it.
     */
    private JNfxVersionManager _versionManager;

    // emsaObject in context to local machine
    private INaviObject _emSa;

    /**
     * Static, so the flag set by displayCimomSelection is shared by every EmUtil instance,
     * including the temporary ones some methods create.
     */
    private static boolean _initTargetCimom = false;

    /**
     * Shared TopLevelObjectManager set by the instance initializer; some methods call
     * TopLevelObjectManager.getInstance() directly instead.
     */
    private TopLevelObjectManager _topMgr = null;

    /**
     * Left null when the constructor fails before assigning it.
     */
    private IFxCoreLogger _logger = null;
    private EVSubsystemService _subsystemService = null;

    {
        // Java runs this block, together with the field initializers above, before the constructor
        // body. So _api and _topMgr are ready for constructor code, and the nulls written here are
        // replaced by the constructor's later assignments.
        _api = CIMAPI.getInstance();

        _rscMgr = null;
        _versionManager = null;
        _emSa = null;
        _topMgr = TopLevelObjectManager.getInstance();
    }
}
