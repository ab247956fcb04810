package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPNetAdmin;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

/**
 * This class implements the faults dialog.<BR>
 */
public class JNfxFaultsDialog extends JNfxDialog
        implements INaviTopLevelObjectListener {

    /**
     * Values for the constructor's dialog type. Any value other than SERVER_FAULTS or ALL is
     * handled as a single storage system in getFaults.
     */
    public static final int STORAGE_SYSTEM_FAULTS = 1;
    public static final int SERVER_FAULTS = 2;
    public static final int ALL = 3;
    // the kind of faults to show
    private int _dialogType = STORAGE_SYSTEM_FAULTS;
    // to hold resources
    private JNfxResourceManager _rscMgr = null;
    // object to get fault(s) on
    private INaviObject _object = null;
    // flag to know when we're finished
    private boolean _finished = false;
    private TopLevelObjectManager _topMgr;
    // variables to hold the error message and SP information
    String _errorMsg = "";
    String _errSPAString = "";
    String _errSPBString = "";
    JTextArea jTextArea1 = new JTextArea();
    BorderLayout borderLayout1 = new BorderLayout();
    Border border1;
    JScrollPane jScrollPane1 = new JScrollPane();
    Border border2;
    Border border3;
    private JPanel _mainPanel = new JPanel();
    private BorderLayout _borderLayout2 = new BorderLayout();
    private boolean _bSubsystemFaulted = false;
    private IFxCoreLogger _logger = null;
    public static String NEW_LINE = System.getProperty("line.separator");

    /**
     * The faults dialog constructor<BR>
     * To import, use
     * <PRE>
     * import com.emc.navisphere.gui.plugins.manager.misc.JNfxFaultsDialog;</PRE>
     * @param o the object to get the faults for.
     * @param i the dialog type.
     */
    public JNfxFaultsDialog(INaviObject o, int i) {
        super();
        // Sets _logger before any other method logs through the field directly.
        _getLogger();
        _object = o;
        _dialogType = i;
    }

    private IFxCoreLogger _getLogger() {
        if (_logger == null) {
            FxCoreLogManager.getInstance();
            _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
        }
        return _logger;
    }

    /** Initializes this dialog. **/
    public void onInit() {
        try {
            // A failure is only logged at debug level, and whatever was built before it remains.
            jbInit();
        } catch (Exception e) {
            _logger.debug("Exception occurred", "JNfxFaultsDialog", "onInit()");
        }
    }

    /** A <code>private</code> method used to initialize the dialog. */
    private void jbInit()
            throws Exception {
        _rscMgr = new JNfxResourceManager("Faults");
        if (null == _rscMgr) {
            _logger.error("Null resource manager", "JNfxFaultsDialog",
                    "jbInit()");
        }
        _mainPanel.setLayout(_borderLayout2);
        border3 = BorderFactory.createBevelBorder(
                BevelBorder.LOWERED, Color.white, Color.white,
                new Color(178, 178, 178), new Color(124, 124, 124));
        border1 = BorderFactory.createEmptyBorder(15, 15, 15, 15);
        border2 = BorderFactory.createEmptyBorder(10, 10, 10, 10);
        // This placeholder stays until onReceivedData shows the collected text.
        jTextArea1.setText(_rscMgr.getString("FAULTS_STR_PROCESSING"));
        jTextArea1.setFont(getFont());
        jTextArea1.setBorder(border3);
        jTextArea1.setLineWrap(true);
        jTextArea1.setWrapStyleWord(true);
        jTextArea1.setEditable(false);
        setPreferredSize(new Dimension(300, 250));
        jScrollPane1.setOpaque(false);
        _mainPanel.setOpaque(false);
        jScrollPane1.setBorder(border2);
        jScrollPane1.getViewport().add(jTextArea1, null);
        _mainPanel.add(jScrollPane1, BorderLayout.CENTER);
        addPanel(_mainPanel);
        // Registration lets notifyObjectRemoved close the dialog when its object disappears;
        // onClose undoes it.
        _registerObservers();
        setTitle(_rscMgr.getString("FAULTS_STR_MESSAGEBOX_TITLE"));
        showButtons(1);
    }

    /**
     * Requests the data shown by the dialog; collects the faults.
     */
    public void onRequestData() {
        getFaults();
    }

    /**
     * Called after the data was requested; waits until the faults are
     * collected and shows them.
     */
    public void onReceivedData() {
        // Spin while polling _finished to figure we're done.
        while (_finished == false) {
            // Polls once per second. _finished is only set at the end of getFaults, so the
            // placeholder text is not replaced before collection is done.
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
                _logger.error("Exception caught", "JNfxFaultsDialog",
                        "onReceivedData()");
            }
        }
        jTextArea1.setText(_errorMsg);
        // Scrolls the view to the start of the message rather than its end.
        jTextArea1.setCaretPosition(0);
    } //end of onReceivedData()

    /**
     * This method gets the faults and formats them.<BR>
     */
    public void getFaults() {
        String subSysNameString = "";
        // Get the _object property called "name."
        try {
            // Only a single storage system gets this name header; server and all-array texts carry
            // their own names.
            if (_object != null && _dialogType == STORAGE_SYSTEM_FAULTS) {
                subSysNameString = _object.getPropertyValueByName("name");
                _errorMsg = subSysNameString + _rscMgr.getString("FAULTS_STR_NEWLINE");
            } //end of if (_object != null && _dialogType == STORAGE_SYSTEM_FAULTS)
        } catch (Exception ex) {
            _logger.error("Exception caught", "JNfxFaultsDialog", "getFaults()");
        }

        // server faults, faults on all arrays, or the faults of the single storage system.
        if (_dialogType == SERVER_FAULTS) {
            try {
                _errorMsg += _getServerFaults(_object);
            } catch (Exception ex) {
                _logger.error("Exception caught", "JNfxFaultsDialog", "getFaults()");
                _finished = true;
            }
        } // end if (_dialogType == SERVER_FAULTS)
        else if (_dialogType == ALL) {
            try {
                _errorMsg += _getAllFaults();
            } catch (Exception ex) {
                _logger.error("Exception caught", "JNfxFaultsDialog", "getFaults()");
                _finished = true;
            }
        } // end  if (_dialogType == ALL)
        else {
            try {

                // This branch also covers any unknown dialog type.
                JEV_SPSubsystem subSystem = JEV_SPSubsystemFactory.Create(_object);
                _errorMsg += _getFaults(subSystem);

                //now append mirror faults to error message
                String mirrorFaultString = _getMirrorFaults(_object);
                if (mirrorFaultString.length() > 0) {
                    // If an SP reported faults or could not be read, the mirror faults follow that
                    // text after a blank line. Otherwise the SP info text is replaced by the name
                    // header, so only the mirror faults are shown.
                    if (_bSubsystemFaulted) {
                        String nl = _rscMgr.getString("FAULTS_STR_NEWLINE");
                        _errorMsg += nl + nl + mirrorFaultString;
                    } else {
                        if (_object != null) {
                            if (_dialogType == STORAGE_SYSTEM_FAULTS) {
                                subSysNameString = subSystem.Name();
                                _errorMsg = subSysNameString + _rscMgr
                                        .getString("FAULTS_STR_NEWLINE");
                            }
                        }
                        _errorMsg += mirrorFaultString;
                    }
                }
            } catch (Exception ex) {
                _logger.error("Exception caught", "JNfxFaultsDialog", "getFaults()");
                _finished = true;
            }
        }
        // Always reached, even after a caught exception in any branch, so the polling loop in
        // onReceivedData ends once this method returns.
        _finished = true;
    }

    /**
     * method to get the faults for each SP and
     * create an error message string to return from this method.
     *
     * @exception Exception
     * @return String
     */
    private String _getFaults(JEV_SPSubsystem subSystem) throws Exception {
        String errorMsg = "";
        if (null != subSystem) {
            try {
                long spCount = subSystem.NumberOfSPs();
                String[] errStringArray = null;
                // From CIMOM version "6.24.0" onward the SP devices are read from the subsystem.
                // Older CIMOMs are queried through GetEVServer for suffixes 1 to spCount.
                if (JNfxVersionManager.getInstance()
                        .IsCimomAtLeastVersion(subSystem.getNaviObject(),
                                "6.24.0")) {// ask the SPs directly
                    errStringArray = _getStaus(subSystem);
                } else {// older CIMOM: query each SP server
                    errStringArray = new String[(int) spCount];
                    JEV_Server spServer;
                    for (int index = 0; index < spCount; index++) {
                        spServer = _getServerBySuffix(index + 1, subSystem
                                .getNaviObject());
                        errStringArray[index] = _getStatus(spServer, subSystem);
                    }
                }
                // Slot 0 holds SP A and slot 1 holds SP B. When both SPs report the same text it
                // is shown once. Only differing texts get the per-SP labels, e.g. "X" and "Y" give
                // SPA label + X + blank line + SPB label + Y.
                errorMsg = errStringArray[0];
                if (errStringArray.length > 1) {
                    if (errStringArray[0].compareTo(errStringArray[1]) != 0) {
                        errorMsg = _rscMgr.getString(
                                "FAULTS_STR_VIEWED_SPA") + errStringArray[0] + "\n\n" + _rscMgr.getString(
                                        "FAULTS_STR_VIEWED_SPB") +
                                errStringArray[1];
                    } // end if strings not equal
                } // end if array bound is greater than 1
            } // end the try block.
            catch (Exception ex) {
                // Any failure in building the per-SP texts, including a null array or a missing
                // slot 0, yields the generic unknown-fault text.
                errorMsg = _rscMgr.getString(
                        "FAULTS_UNKNOWN_FAULT_ARRAY_MESSAGE");
            } // end catch block
        } // end if subSystem is not null
        // Returns "" when subSystem is null.
        return (errorMsg);
    } //end of _getFaults(JEV_SPSubsytem)

    /**
     * method to get the faults and details for an SP
     * create an error message string to return from this method.
     *
     * @return String
     */
    private String _getStatus(JEV_Server spServer, JEV_SPSubsystem subsystem) {
        // Runs GetStatus only when the SP or the subsystem is faulted; otherwise it returns the
        // info message. A null or unreachable server gives the unmanaged text. Every outcome
        // except the info message sets _bSubsystemFaulted.
        String errorMsg = "";
        INaviActualParameter paramsArray[] = {};
        ParamArrayList result = null;
        try {
            if (spServer != null && spServer.IsReachable()) {

                if (spServer.IsFaulted() || subsystem.IsFaulted()) {
                    _bSubsystemFaulted = true;
                    // GetStatus is sent to the CIMOM whose host matches the server address;
                    // _getServerLocation returns "" when none matches.
                    INaviValue value =
                            CIMAPI.getInstance().executeMethod(_getServerLocation(
                                    spServer, subsystem.getNaviObject()), subsystem
                                    .getInstanceName(), "GetStatus", paramsArray,
                                    result);
                    if (value != null) {
                        errorMsg = formatFaults(value);
                        // An empty or whitespace-only fault list falls back to the info message.
                        if (errorMsg.trim().length() == 0) {
                            errorMsg = _rscMgr.getString(
                                    "FAULTS_STR_ARRAY_INFO_MESSAGE");
                        } //end if (errorMsg.length() == 0)
                    } //end if (value != null)
                } //end if (spServer.IsFaulted())
                else {
                    errorMsg = _rscMgr.getString(
                            "FAULTS_STR_ARRAY_INFO_MESSAGE");
                } //end else
            } //end if (spServer != null && spServer.IsReachable())
            else {
                _bSubsystemFaulted = true;
                errorMsg = _rscMgr.getString("FAULTS_STR_SP_UNMANAGED");
            } // else
        } //end try
        catch (Exception ex) {
            _bSubsystemFaulted = true;
            errorMsg = _rscMgr.getString("FAULTS_UNKNOWN_FAULT_ARRAY_MESSAGE");
            _logger.exception(ex);
        } //end catch (Exception ex)
        return (errorMsg);
    } //end _getStatus(JEV_Server spServer, JEV_SPSubsytem subsystem)

    /**
     * One entry is fetched per SP, but each result is stored by DeviceSuffix: suffix 1 goes to
     * slot 0 and suffix 2 to slot 1. SPs with any other suffix are skipped, and unfilled slots
     * stay null. Returns null when the subsystem reports no SPs.
     */
    private String[] _getStaus(JEV_SPSubsystem subsystem) {
        String[] propertyNames = new String[]{
                "DeviceSuffix",
                "WWN",
                "IsManaged",
                "IsFaulted"
        };
        String errStringArray[] = null;
        JEV_SPDevice[] sps = subsystem.EV_HasSP(propertyNames);
        if (sps != null && sps.length > 0) {
            errStringArray = new String[sps.length];
            for (int i = 0; i < sps.length; i++) {
                JEV_SPDevice sp = sps[i];
                // Stays 0 if the suffix cannot be read, so that SP gets no slot.
                long deviceSuffix = 0;
                try {
                    deviceSuffix = sp.DeviceSuffix();
                }
                catch (Exception ex) {
                    _logger.error(
                            "Exception JNfxFaultsDialog::_getStaus");
                }
                // Construct the SPURL.
                int sslPort = CIMAPI.getInstance()
                        .getSSLPort(subsystem.getNaviObject()
                                .getInstanceName()
                                .getCimomCluster().getActiveCimom()
                                .getSecurePort());
                StringBuilder urlString = new StringBuilder("");
                if (sslPort != -1) {
                    urlString.append(":")
                            .append(Integer.toString(sslPort));
                }
                final String spipAddress = getSPIPAddress(sp);
                // The port part is built first and then prefixed with the scheme and host.
                urlString = new StringBuilder("http://").append(CIMAPI.encodeIPv6Host(spipAddress))
                        .append(urlString.toString());
                if (deviceSuffix == 1) {
                    errStringArray[0] = _getSPStatus(subsystem, sp, urlString
                            .toString());
                } else if (deviceSuffix == 2) {
                    errStringArray[1] = _getSPStatus(subsystem, sp, urlString
                            .toString());
                }
            } // for
        }
        return (errStringArray);
    } //end _getStaus(JEV_SPSubsystem subsystem)

    /**
     * method to get the faults and details for an SP
     * create an error message string to return from this method.
     * @param url This is the url that points at the chosen SP.
     * @return String
     */
    private String _getSPStatus(JEV_SPSubsystem subsystem,
                                JEV_SPDevice sp,
                                String url) {
        // Same rules as _getStatus, but an SP counts as reachable when IsManaged is true. On an
        // exception the result stays "" and _bSubsystemFaulted keeps its current value.
        String errorMsg = "";
        INaviActualParameter paramsArray[] = {};
        ParamArrayList result = null;
        try {
            if (sp.IsManaged()) {
                if (sp.IsFaulted() || subsystem.IsFaulted()) {
                    _bSubsystemFaulted = true;
                    INaviValue value =
                            CIMAPI.getInstance().executeMethod(url, subsystem
                                    .getInstanceName(), "GetStatus",
                                    paramsArray, result);
                    if (value != null) {
                        errorMsg = formatFaults(value);
                        if (errorMsg.trim().length() == 0) {
                            errorMsg = _rscMgr.getString(
                                    "FAULTS_STR_ARRAY_INFO_MESSAGE");
                        } //end if (errorMsg.length() == 0)
                    } //end if (value != null)
                } //end if (sp.IsFaulted())
                else {
                    errorMsg = _rscMgr.getString(
                            "FAULTS_STR_ARRAY_INFO_MESSAGE");
                } //end else
            } //end if (sp.IsManaged())
            else {
                _bSubsystemFaulted = true;
                errorMsg = _rscMgr.getString("FAULTS_STR_SP_UNMANAGED");
            } // else
        } //end try
        catch (Exception ex) {
            _logger.error("Exception JNfxFaultsDialog::_getSPLocation");
        }
        return (errorMsg);
    } //end _getSPStatus(JEV_SPSubsytem subsystem, JEV_SPDevice sp, String url)

    /** This method gets the sp IPAddress.
     * @param spDev The JEV_SPDevice class
     * @return String - the IP address of the SP.
     */
    public static String getSPIPAddress(JEV_SPDevice spDev) {
        return spDev.getSPIPAddress();
    }

    /** This method gets the sp IP addresses.
     * @param spDev The JEV_SPDevice class
     * @return String[] - position 0 IPv4 address, position 1 IPv6 address.
     */
    public static String[] getSPIPAddresses(JEV_SPDevice spDev) {
        // Slot 0 is the IPv4 address and slot 1 the IPv6 address; both start as null. Slot 1 is
        // filled only when IPv6 is supported and the mode is 1 or 2. On an exception, whatever was
        // already filled is returned.
        String[] address = {null,null};
        try {
            final String spIPv4, spIPv6;
            String[] propertyNames;
            JEV_SPNetAdmin[] ev_spNetAdmins;

            boolean isIPv6Supported = NetUtil.getIsIPv6Supported(spDev
                    .GetSubsystem().getNaviObject());
            if (isIPv6Supported) {
                // The IPv6 properties are requested only when they will be read below.
                propertyNames = new String[]{
                        "NetAdminIP",
                        "NetAdminNetworkName",
                        "CommunicationChannel",
                        "NetAdminIPv6Mode",
                        "NetAdminIPv6GlobalUnicastIP",
                        "NetAdminIPv6LinkLocalIP",
                        "NetAdminIPv6Prefix",
                        "NetAdminIPv6Gateway"
                };
            } else {
                propertyNames = new String[]{
                        "NetAdminIP",
                        "NetAdminNetworkName",
                        "CommunicationChannel"
                };
            }

            ev_spNetAdmins = spDev.EV_HasSPNetAdmin(propertyNames);
            if (null != ev_spNetAdmins) {
                // Only the first net admin entry is used. An empty array throws, the exception is
                // caught, and both slots stay null.
                final JEV_SPNetAdmin fnet = ev_spNetAdmins[0];
                spIPv4 = fnet.NetAdminIP();
                address[0] = spIPv4;
                //get IPv6 address
                if (isIPv6Supported) {
                    long mode = fnet.NetAdminIPV6Mode();
                    if (mode == 1 || mode == 2) {
                        // The global unicast address is preferred; the link-local address is used
                        // when it is null or empty.
                        String tempAddress = fnet.NetAdminIPV6GlobalUnicastIP();
                        if (tempAddress == null || tempAddress.length() == 0) {
                            tempAddress = fnet.NetAdminIPV6LinkLocalIP();
                        }
                        spIPv6 = tempAddress;
                        address[1] = spIPv6;
                    }
                }
            }
        } //try
        catch (Exception ex) {
            // This method is static, so it cannot use _logger and fetches its own logger.
            FxCoreLogManager.getInstance();
            final IFxCoreLogger logger = FxCoreLogManager
                    .getCoreLogger("JNfxFaultsDialog");
            logger.error(ex.toString(), "JNfxFaultsDialog",
                    "getSPIPAddress()");
        } //end catch
        return address;
    }


    /**
     * Asks for the server with the given DeviceSuffix. _object is used when set, and osObject only
     * when _object is null. Returns null on failure, which _getStatus reports as unmanaged.
     */
    private JEV_Server _getServerBySuffix(int suffix, INaviObject osObject) {
        JEV_Server server = null;

        try {
            Param param = new Param("DeviceSuffix", suffix);

            INaviActualParameter methodParam[] = new INaviActualParameter[1];
            methodParam[0] = param;

            ParamArrayList result = new ParamArrayList();
            INaviValue methodValue = null;

            if (_object != null)
                methodValue = _object.executeMethod("GetEVServer", methodParam, result);
            else
                methodValue = osObject.executeMethod("GetEVServer", methodParam, result);

            if (methodValue != null) {
                INaviObject arrayObject = methodValue.getAsObject();
                server = JEV_ServerFactory.Create(arrayObject);
            } // end if methodValue is not null
        } // end the try block.
        catch (Exception ex) {
            _logger.error(ex.toString(), "JNfxFaultsDialog",
                    "_getServerBySuffix()");
        } // end catch block
        return (server);
    } //end _getServerBySuffix()


    /**
     * method to get the location of an SP Server<BR>
     * returns the secure URL of the CIMOM running on the server's address.
     * */
    private String _getServerLocation(JEV_Server server, INaviObject osObject) {
        // Returns the secure URL of the first CIMOM in the cluster whose host equals the server's
        // IPAddress. Returns "" for a null server, when nothing matches, or on an exception.
        String serverLoc = "";
        String serverAddress = "";
        if (server != null) {
            try {
                serverAddress = server.IPAddress();
                ICimom[] srvrCimoms = null;
                if (_object != null)
                    srvrCimoms = _object.getInstanceName().getCimomCluster().getAllCimoms();
                else
                    srvrCimoms = osObject.getInstanceName().getCimomCluster().getAllCimoms();

                if (srvrCimoms != null && srvrCimoms.length > 0) {
                    //now let's go thru looking for the IP address
                    for (int index = 0; index < srvrCimoms.length; index++) {
                        String str =
                                srvrCimoms[index].getHost();
                        // This is an exact string match, so the same address written differently
                        // does not match.
                        if (str.compareTo(serverAddress) == 0) {
                            serverLoc =
                                    srvrCimoms[index].getSecureURLasString();
                            break;
                        } //end if found, stop looking
                    } //end for query cimoms looking for address match
                } //end if (srvrCimoms != null && srvrCimoms.length > 0)
            } // end the try block.
            catch (Exception ex) {
                _logger.error(ex.toString(), "JNfxFaultsDialog",
                        "_getServerLocation()");
            } // end catch block
        } //end if (server != null)
        return (serverLoc);
    } //end _getServerLocation(JEV_Server spServer)


    /**
     * method to get the state of a Server and
     * create an error message string to return from this method.
     */
    private String _getServerFaults(INaviObject o) {
        // Checks are made in order: faulted, then transitioning, then unmanaged, otherwise normal.
        // The result is the host name, a newline, then the state. Any failure, including a null
        // object, gives the unknown-server message.
        String errorMsg = "";
        String status = "";
        try {
            FxResourceBundle rscMgr;
            rscMgr = FxResourceBundle.getBundle(
                    "com.emc.navisphere.sections.hosts.resources.hosttable");
            // the host of a table row holds only the properties the table shows
            o.refreshProperties(new String[] {"IsFaulted", "IsTransitioning", "IsManaged", "HostName"});
            status = rscMgr.getString("STATE_NORMAL_TEXT");
            if ((o.getPropertyByName("IsFaulted")
                    .getValue().getAsBool()) == true) {
                status = rscMgr.getString("STATE_FAULTED_TEXT");
            }
            else
            if ((o.getPropertyByName("IsTransitioning")
                    .getValue().getAsBool()) == true) {
                status =
                        rscMgr.getString("STATE_TRANSITIONING_TEXT");
            }
            else if ((o.getPropertyByName("IsManaged")
                    .getValue().getAsBool()) == false) {
                status =
                        rscMgr.getString("STATE_UNMANAGED_TEXT");
            }
            String hostname = o.getPropertyValueByName("HostName");
            StringBuffer strBuf = new StringBuffer(100);
            strBuf.append(hostname);
            strBuf.append(_rscMgr.getString("FAULTS_STR_NEWLINE"));
            strBuf.append(status);
            errorMsg = strBuf.toString();
        }
        catch (Exception e) {
            errorMsg = _rscMgr
                    .getString("FAULTS_UNKNOWN_STATE_SERVER_MESSAGE");
        }
    return errorMsg;
  } //end _getServerFaults()


  /**
   * method used to get faults on ALL arrays
   * */
  private String _getAllFaults() throws Exception {
    INaviObject[] subsystems = null;
    INaviObject subsystem = null;
    try {
      // A failed lookup is treated like having no systems and produces the unknown-state-arrays
      // message.
      subsystems = TopLevelObjectManager.getInstance().
        getTopLevelObjectInstancesByType("EV_Subsystem", 6);
    } catch (Exception ex) {
      subsystems = null;
      _logger.debug("Caught an exception during get the systems fault"+
        " -- getting EV_Subsytem", "JNfxFaultsDialog", "_getAllFaults()");
    }
    StringBuilder faults = new StringBuilder();
    String mirrorFaults = "";
    int numberOfFaults = 0;
    int numberOfArraysFaulted = 0;
    int numberOfMirrorFaults = 0;
    int numberOfServerFaults = 0;

    String propertyNames[] = {"IsFaulted", "Name"};

    if (subsystems != null && subsystems.length > 0) {
      // Loop around all the _objects, getting faults for every subSystem.
      for (int index = 0; index < subsystems.length; index++) {
        StringBuffer errorMsg = new StringBuffer();
        // The separator is added at the start of each pass once faults holds text, even if this
        // system then adds nothing.
        if (faults.length() != 0)
        faults.append(_rscMgr.getString("FAULTS_STR_NEWLINE"));
        subsystem = subsystems[index];
        if (subsystem != null) {
          // Systems whose CIMOM the framework does not support are skipped before anything is
          // appended for them.
          if (!((JNfxVersionManager.getInstance()).frameworkSupportsObjectCIMOM (subsystem) ) ) 
          {
            // skip systems whose CIMOM is not supported by the framework
            continue;
          }	
          boolean isFaulted;
          String subSysNameString = "";
          String subSysClassNameString = "";
          //get the subSysClassName string to determine if this is NAS or other arrays.
          try {
            // Only the two properties read below are refreshed. A failure here skips the system
            // without any message.
            subsystem.refreshProperties(propertyNames);
            subSysClassNameString = subsystem.getInstanceName().getClassName();
          } catch (Exception ex1abc) {
            _logger.debug("Caught an exception during get the systems fault"+
              " -- getting subSysClassNameString", "JNfxFaultsDialog", "_getAllFaults()");
            continue;
          }

         // NaviNAS_FileServer systems are skipped without a message.
         if( false == subSysClassNameString.equalsIgnoreCase( "NaviNAS_FileServer" ) ) 
	 {
          try {
            subSysNameString =
              subsystem.getPropertyValueByName("Name");
            try
            {
                // If IsFaulted cannot be read, the system is listed as being in an unknown state
                // and counted as a fault, so the all-clear message is suppressed.
                isFaulted = 
                       subsystem.getPropertyByName("IsFaulted").getValue()
                          .getAsBool();
            } catch (NaviAPIException e)
            {
                _logger.debug("Caught an exception during getting the system status"+
                    " property IsFaulted", "JNfxFaultsDialog", "_getAllFaults()");
                StringBuffer strBuf = new StringBuffer(100);
                strBuf.append(subSysNameString);
                strBuf.append(_rscMgr.getString("FAULTS_STR_NEWLINE"));
                strBuf.append(_rscMgr.getString("FAULTS_UNKNOWN_STATE_ARRAY_MESSAGE"));
                strBuf.append(_rscMgr.getString("FAULTS_STR_NEWLINE"));
                errorMsg.append(strBuf.toString());
                ++numberOfFaults;
                faults.append(errorMsg);
                continue;
            }
            try
            {
              // numberOfFaults counts faulted systems and systems with mirror faults; a faulted
              // system with mirror faults counts twice. Only zero versus nonzero matters below.
              if (isFaulted == true)
              {
                ++numberOfFaults;
                JEV_SPSubsystem spSubSystem = JEV_SPSubsystemFactory.Create( subsystem );
                errorMsg.append(subSysNameString);
                errorMsg.append(_rscMgr.getString("FAULTS_STR_NEWLINE"));
                errorMsg.append(_getFaults(spSubSystem));
              }
              String subsystemMirrorFaults = _getMirrorFaults(subsystem);
              if ( subsystemMirrorFaults.length() > 0 )
              {
                ++numberOfFaults;
                // A faulted system already has its name header; otherwise the header is added
                // here.
                if (isFaulted == true)
                  errorMsg.append(subsystemMirrorFaults);
                else
                {
                  errorMsg.append(subSysNameString +
                    _rscMgr.getString("FAULTS_STR_NEWLINE") + subsystemMirrorFaults);
                }
                errorMsg.append(_rscMgr.getString("FAULTS_STR_NEWLINE"));
              }
              // A system with nothing to report still gets its name and the info message.
              if (errorMsg.length() == 0) {
                  errorMsg.append(subSysNameString);
                  errorMsg.append(_rscMgr.getString("FAULTS_STR_NEWLINE"));
                  errorMsg.append(_rscMgr.getString("FAULTS_STR_ARRAY_INFO_MESSAGE"));
                  errorMsg.append(_rscMgr.getString("FAULTS_STR_NEWLINE"));
              }
            } catch (Exception e)
            {
                _logger.debug("Caught an exception during getting the system status"+
                    " by calling GetStatus", "JNfxFaultsDialog", "_getAllFaults()");
                // Text appended before the failure is kept, and the unknown-fault message follows
                // it.
                errorMsg.append(_rscMgr.getString("FAULTS_UNKNOWN_FAULT_ARRAY_MESSAGE"));
                errorMsg.append(_rscMgr.getString("FAULTS_STR_NEWLINE"));
            }
          } catch (Exception ex1) {
              _logger.debug("Caught an exception during get the systems fault"+
                  " --- subSysobject.getPropertyValueByName", "JNfxFaultsDialog", "_getAllFaults()");
            } // catch
         }  // End of check for "NaviNAS_FileServer".
        } // if (subSystem != null)
        faults.append(errorMsg);
      } // For each subsystem remaining.
      IFxDomainService domainService =
        (IFxDomainService)FxServiceFactory.getService("DomainService");
      IFxDomainScope[] domainScopes = domainService.getAllDomains();
      for( int i = 0; i < domainScopes.length; i++ )
      {
      }
      // If nothing was faulted, show the all-clear message instead.
      if (0 == numberOfFaults && numberOfArraysFaulted == 0 &&
          numberOfMirrorFaults == 0 && numberOfServerFaults == 0) {
        faults.delete(0, faults.length());
        faults.append(_rscMgr.getString("FALUTS_STR_ALL_ARRAY_INFO_MESSAGE"));
      }
      faults.append(mirrorFaults);
    } else
        faults.append(_rscMgr.getString("FAULTS_UNKNOWN_STATE_ARRAYS_MESSAGE"));
    return faults.toString();
  } //end _getAllFaults()
  
  
  /**
   * method to get the mirror faults of a subsystem.
   *
   * @return String
   */
  private String _getMirrorFaults(INaviObject subsystem) {
  	// Collects every faultstrings entry of each Navi_FaultsInfo associated with the subsystem,
  	// each preceded by the newline resource. Entries that fail are logged and skipped. Exceptions
  	// from associators itself reach the caller.
  	StringBuilder sb=new StringBuilder();
    INaviObject[] faultsObjList=CIMAPI.NaviValuesToNaviObjects(subsystem.associators("EV_SubsystemHasFaultsInfo","Navi_FaultsInfo",null));

    for (int i = 0; i < faultsObjList.length; i++){
      if (faultsObjList[i]!=null){
        try {
          INaviValue val=faultsObjList[i].getPropertyByName("faultstrings").getValue();
          INaviValue[] faultStrings=val.getAsArray();
          for (int j = 0; j < faultStrings.length; j++){
              sb.append(_rscMgr.getString("FAULTS_STR_NEWLINE")+faultStrings[j].getAsString());
          }
        } catch (Exception e) {_logger.exception(e);}
      
      }
    }
    // The heading is added only when something was found, so "" means no mirror faults; callers
    // test for this by length.
    if(sb.length()>0) sb.insert(0,_rscMgr.getString("FAULTS_STR_MIRROR_FAULTS_MESSAGE"));
    return sb.toString();
  } //end _getMirrorFaults(INaviObject subsystem)


  /**
   * A private method to register the dialog as a listener for
   * <code>"EV_Subsystem"</code> top level objects.
   */
  private void _registerObservers() {
    _topMgr = TopLevelObjectManager.getInstance();
    if(_topMgr != null)
      _topMgr.addTopLevelObjectListener("EV_Subsystem", this);
  } //end registerObservers()


    /**
     * Closes the dialog and removes observers (de-registers).<BR>
     * <DT><B>Returns:</B></DT>
     * <DD><code>boolean</code> - if the window closes successfully.</DD>
     */
    @Override
    public boolean onClose() {
        // Deregisters on every close, so notifyObjectRemoved no longer reaches this dialog.
        _deregisterObservers();
        return super.onClose();
    }

    /**
     * de-registers the dialog as a listener for
     * <code>"EV_Subsystem"</code> top level objects.
     */
    private void _deregisterObservers() {
        if(_topMgr != null)
            _topMgr.removeTopLevelObjectListener("EV_Subsystem", this);
        return;
    } //end deregisterObservers()

    public void notifyObjectAdded(INaviObject obj, String s, IFxDomainScope idomainscope)
    {}

    public void notifyObjectRemoved(INaviObject obj, String s, IFxDomainScope idomainscope)
    {
      // Only removal of this dialog's own object closes it; other removals are ignored.
      if (obj != null && obj.equals(_object)) {
      closeWindow();
      }
    }

    /**
     * Null entries become "" and the list is sorted lexically, so the output order does not depend
     * on the order received. Returns null for a null value.
     */
    public String[] convertAndSortFaults(INaviValue naviValue)
    throws Exception{
      String[] retVal = null;
      if (naviValue != null){
        INaviValue[] faultNaviValues = naviValue.getAsArray();
        if (faultNaviValues != null){
	  retVal = new String[faultNaviValues.length];
          Arrays.fill(retVal, "");
          for (int index = 0; index < faultNaviValues.length; index++) {
            if (faultNaviValues[index].getAsString() != null) {
              retVal[index] = faultNaviValues[index].getAsString();
            }
          }
          Arrays.sort(retVal);
        } else {
          retVal = new String[0];
        }
      }
      return retVal;
    }

    /**
     * Empty entries are dropped and each fault ends with NEW_LINE. For example, "b", null, "a"
     * gives "a" NEW_LINE "b" NEW_LINE.
     */
    public String formatFaults(INaviValue naviValue)
    throws Exception{
      StringBuffer retVal = new StringBuffer();
      if (naviValue != null) {
        String s[] = convertAndSortFaults(naviValue);
        for (int index = 0; index < s.length; index++) {
          String fault = s[index];
          if (fault != null && fault.length() > 0) {
            retVal.append(fault);
            retVal.append(NEW_LINE);
          }
        }
      }
      return retVal.toString();
    }

    @Override
    public boolean onOk() {
        // OK applies nothing; it clears the change-event flag and returns true.
        super.setChangeEventFlag(false);
        return true;
    }
}
