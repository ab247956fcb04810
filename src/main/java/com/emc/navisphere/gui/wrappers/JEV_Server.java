package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Server wrapper that adds CIMOM-version-dependent answers and a per-instance, lazily filled
 * record of the host's port types on top of the generated accessors.
 */
public class JEV_Server extends JEV_ServerAuto {

    /**
     * Codes as found in HBAConnectionTypeList(); each entry is narrowed to int before matching, so
     * only these small values are recognised.
     */
    private static final long PORT_TYPE_FIBRE = 1;
    private static final long PORT_TYPE_ISCSI = 2;
    private static final long PORT_TYPE_FCOE = 3;

    private JNfxVersionManager _vMgr = JNfxVersionManager.getInstance();
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("PortPropertiesRsc");

    // Note: When we first conduct the query, we record the booleans below.
    private boolean _bPortTypesRecorded = false;
    /**
     * These flags are only ever set to true, so a retry after a failed query can add types but
     * never clears ones set by an earlier attempt.
     */
    private boolean _bHasIscsiPort = false;
    private boolean _bHasFibrePort = false;
    private boolean _bHasFCoEPort = false;

    public JEV_Server(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_Server(INaviObject naviObject, boolean refreshObject) {
        super(naviObject, refreshObject);
    }

    public JEV_Server(INaviObject naviObject, String[] properties) {
        super(naviObject, properties);
    }

    public JEV_Server(INaviObject naviObject,
                      boolean refreshObject,
                      String[] properties) {
        super(naviObject, refreshObject, properties);
    }

    /**
     * Compares IPAddress of the two servers
     * @return true if the two EV_Server objects represents the same server
     */
    public boolean equals(Object obj) {
        // Equality rests only on IPAddress(); any exception while reading or comparing the
        // addresses makes the two servers unequal.
        if (obj instanceof JEV_Server) {
            JEV_Server evSrv = (JEV_Server) obj;

            try {
                if (!this.IPAddress().equals(evSrv.IPAddress())) {
                    return (false);
                } else {
                    return (true);
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Hash of IPAddress(), consistent with equals.
     */
    public int hashCode() {
        try {
            return this.IPAddress().hashCode();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns false when the object is null, the factory yields null, or the query throws;
     * failures are logged and never propagated.
     */
    public static boolean IsK10OrBeyond(INaviObject naviObject) {
        boolean ret = false;
        if (naviObject != null) {
            JEV_Server ev_server = JEV_ServerFactory.Create(naviObject);
            if (ev_server != null) {
                // From CIMOM 6.22.0 the server answers directly; older CIMOMs are asked through
                // IsChameleon() or IsK10() instead.
                if (JNfxVersionManager.getInstance().
                        IsCimomAtLeastVersion(naviObject, "6.22.0")) {
                    try {
                        ret = ev_server.IsK10OrBeyond();
                    } catch (Exception e) {
                        JNfxLog.ERROR(e.toString(), "JEV_Server::IsK10OrBeyond");
                    }
                } else {
                    try {
                        ret = (ev_server.IsChameleon() || ev_server.IsK10());
                    } catch (Exception e) {
                        JNfxLog.ERROR(e.toString(), "JEV_Server::IsK10OrBeyond");
                    }
                }
            }
        }
        return ret;
    }

    public static boolean IsChameleonOrBeyond(INaviObject naviObject) {
        boolean ret = false;
        if (naviObject != null) {
            JEV_Server ev_server = JEV_ServerFactory.Create(naviObject);
            if (ev_server != null) {
                // From CIMOM 6.22.0 the server answers directly; older CIMOMs are asked only
                // through IsChameleon().
                if (JNfxVersionManager.getInstance().
                        IsCimomAtLeastVersion(naviObject, "6.22.0")) {
                    try {
                        ret = ev_server.IsChameleonOrBeyond();
                    } catch (Exception e) {
                        JNfxLog.ERROR(e.toString(), "JEV_Server::IsChameleonOrBeyond");
                    }
                } else {
                    try {
                        ret = ev_server.IsChameleon();
                    } catch (Exception e) {
                        JNfxLog.ERROR(e.toString(), "JEV_Server::IsChameleonOrBeyond");
                    }
                }
            }
        }
        return ret;
    }


    /******
     * Return a string whose content represents available connection types of this  host.
     *
     * @return String representing available connection types of this host,
     *         joined by the separator resource, or the unknown type string if none.
     *
     ******/
    public String getConnectionTypesAsString() {
        // Returned only when none of the three checks adds text.
        String returnStr = _rscMgr.getString("PORT_STR_PORT_TYPE_UNKNOWN");
        StringBuilder sBuff = new StringBuilder();

        // Order is fibre, iSCSI, FCoE, with the separator placed only between entries; fibre plus
        // FCoE gives fibre text, separator, FCoE text. The first check triggers the port-type
        // query.
        if (_hasFibrePort()) {
            sBuff.append(_rscMgr.getString("PORT_STR_PORT_TYPE_FIBRE"));
        }

        if (_hasIscsiPort()) {
            if (sBuff.length() > 0) {
                sBuff.append(_rscMgr.getString("PORT_STR_PORT_TYPE_SEPARATOR"));
            }

            sBuff.append(_rscMgr.getString("PORT_STR_PORT_TYPE_ISCSI"));
        }

        if (_hasFCoEPort()) {
            if (sBuff.length() > 0) {
                sBuff.append(_rscMgr.getString("PORT_STR_PORT_TYPE_SEPARATOR"));
            }

            sBuff.append(_rscMgr.getString("PORT_STR_PORT_TYPE_FCOE"));
        }

        if (sBuff.length() > 0) {
            returnStr = sBuff.toString();
        }

        return returnStr;
    }


    /****
     * Record port types of this server. Populate _bHasIscsiPort, _bHasFibrePort and _bHasFCoEPort.
     ****/
    private void _recordPortTypes() {
        // Feature 1: combo system support
        if (_vMgr.doesCimomSupport(getNaviObject(), 1)) {
            // A host can report several types, and each entry sets its own flag; an unknown code
            // is logged and skipped without stopping the loop.
            try {
                long[] types = HBAConnectionTypeList();
                for (int i = 0; i < types.length; i++) {
                    switch ((int) types[i]) {
                    case (int) PORT_TYPE_FIBRE:
                        _bHasFibrePort = true;
                        break;
                    case (int) PORT_TYPE_ISCSI:
                        _bHasIscsiPort = true;
                        break;
                    case (int) PORT_TYPE_FCOE:
                        _bHasFCoEPort = true;
                        break;
                    default:
                        JNfxLog.ERROR("Unexpected port type value: " + types[i],
                                "JEV_Server._recordPortTypes()");
                        break;
                    }
                }

                // Marked recorded only after the whole list is read; an exception leaves it
                // unrecorded, so the next check queries again.
                _bPortTypesRecorded = true;
            } catch (Exception e) {
                JNfxLog.ERROR("With Combo System support: " + e.toString(),
                        "JEV_Server._recordPortTypes()");
            }
        // Feature 2: port type support
        } else if (_vMgr.doesCimomSupport(getNaviObject(), 2)) {
            // Only the first port list is read and at most one flag is set: iSCSI wins over FCoE,
            // and anything else counts as fibre.
            JEV_HBAPortList[] portLists = EV_HasHBAPortList(new String[]{"PortType"});
            // A null result or a null first list records nothing, so later checks query again.
            if (portLists != null && portLists.length > 0 && portLists[0] != null) {
                try {
                    if (portLists[0].hasIscsiPort()) {
                        _bHasIscsiPort = true;
                    } else if (portLists[0].hasFCoEPort()) {
                        _bHasFCoEPort = true;
                    } else {
                        _bHasFibrePort = true;
                    }

                    _bPortTypesRecorded = true;
                } catch (Exception e) {
                    JNfxLog.ERROR("With Port Type support: " + e.toString(),
                            "JEV_Server._recordPortTypes()");
                }
            }
        } else {
            // Default: fibre port only.
            _bHasFibrePort = true;
            // A CIMOM that supports neither feature is assumed to have fibre ports only, with no
            // query made.
            _bPortTypesRecorded = true;
        }

    }

    /**
     * Does this server have at least one iSCSI port?
     *
     * @return true if it has at least one iSCSI port. Return false otherwise.
     *         Return false for unknown situation as well.
     */
    private boolean _hasIscsiPort() {
        // Runs the query on first use; afterwards the recorded flags are returned unchanged.
        if (!_bPortTypesRecorded) {
            _recordPortTypes();
        }

        return _bHasIscsiPort;
    }

    /**
     * Does this server have at least one Fibre port?
     *
     * @return true if it has at least one Fibre port. Return false otherwise.
     *         Return false for unknown situation as well.
     */
    private boolean _hasFibrePort() {
        if (!_bPortTypesRecorded) {
            _recordPortTypes();
        }

        return _bHasFibrePort;
    }

    /**
     * Does this server have at least one FCoE port?
     *
     * @return true if it has at least one FCoE port. Return false otherwise.
     *         Return false for unknown situation as well.
     */
    private boolean _hasFCoEPort() {
        if (!_bPortTypesRecorded) {
            _recordPortTypes();
        }

        return _bHasFCoEPort;
    }

    /**
     * Use default value of 0 when the CIMOM is older than 6.29.0.
     *
     * @return Poll Type
     * @throws Exception
     */
    public long PollType() throws Exception {
        // Below CIMOM 6.29.0 the property is not read and 0 is returned; a failure is logged and
        // rethrown.
        long result = 0;
        try {
            if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(
                    _naviObject, "6.29.0")) {
                result = super.PollType();
            }
        } catch (Exception e) {
            JNfxLog.ERROR(
                    "Exception detected obtaining property PollType in class EV_Server",
                    "EV_Server");
            throw (e);
        }
        return result;
    }


    /**
     * Is this server a Celerra node? True when one of its HBA port lists says so. Returns
     * bDefault when the port lists cannot be read.
     */
    public boolean IsCelerra(boolean bDefault) {
        try {
            JEV_HBAPortList[] portLists = EV_HasHBAPortList(new String[]{"IsCelerra"});
            if (portLists != null) {
                for (int i = 0; i < portLists.length; i++) {
                    if (portLists[i] != null && portLists[i].IsCelerra()) {
                        return true;
                    }
                }
                return false;
            }
        } catch (Exception e) {
            JNfxLog.ERROR(e.toString(), "JEV_Server.IsCelerra()");
        }
        return bDefault;
    }
}
