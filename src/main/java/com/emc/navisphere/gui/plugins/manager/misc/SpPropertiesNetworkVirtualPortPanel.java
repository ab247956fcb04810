/*
 * Shows and edits the network settings of one virtual port on a management port, as a tab in a
 * properties dialog: IPv4 mode and addresses, IPv6 mode, prefix and gateway when the port supports
 * IPv6, and VLAN tagging when it supports VLANs. Stored values flow from the CalMgmtPort into the
 * controls through populateData and its IPv4, IPv6 and VLAN helpers. Edits flow back through the
 * _has...Changed comparisons into GetChanges, which builds the confirmation text, and Apply, which
 * sends only the changed values in one modifyVirtualPort call. Key and action listeners keep
 * _isPageDirty and the dialog's modified flag current, and while the page is dirty the refresh
 * paths leave the user's edits alone. onSelected must run first: it builds the IPv6 section, loads
 * the data and sets _isInitialized, without which GetChanges returns an empty string.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.plugins.utilities.CalMgmtPort;
import com.emc.navisphere.gui.plugins.utilities.CalNetworkHelper;
import com.emc.navisphere.gui.plugins.utilities.CalNetworkPort;
import com.emc.navisphere.gui.plugins.utilities.CalVirtualPort;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.plugins.utilities.ipControl;
import com.emc.navisphere.gui.plugins.utilities.ipControl2;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPNetAdmin;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxClusterScope;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.net.InetAddress;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * This class implements the behavior of the Network tab for a virtual port.
 * It displays all of the data, and allows user to edit 
 * fields that can be edited in the property sheet. 
 * However, users cannot apply any changes if any one of the 
 * input field is illegal.
 ***************/

public class SpPropertiesNetworkVirtualPortPanel extends JPanel implements INaviObserver {
    private static final long serialVersionUID = 1L;

    public static final int MAX_SPNETWORK_NAME = 15;

    /**
     * Set once by onSelected after the first successful load. It stops the setup from running
     * again on later tab selections, and while it is false GetChanges reports no changes.
     */
    private boolean _isInitialized = false;
    /**
     * True while any control differs from the port's stored value, as recomputed by
     * _checkParametersModified after each edit; a successful Apply sets it back to false. While it
     * is true, update, asynchRefreshAndUpdate, _updateControls and both mode-populating methods
     * skip their work so the user's input is not overwritten.
     */
    private boolean _isPageDirty = false;
    /**
     * Starts true and is changed only by _checkDomainMembership; _confirmIPChangeIfInDomain reads
     * it to decide whether an IPv4 address change needs an extra warning.
     */
    private boolean _isInDomain = true;
    /**
     * Starts true and is replaced from ScopeUtility in the constructor only when the CIMOM version
     * check passes. When false, the IPv4 fields, the IPv6 mode combo and fields, and the VLAN
     * controls are all disabled whatever mode is selected.
     */
    private boolean _isBlockComponentOnly = true;

    private INaviObject _spNetAdminObj = null;
    private INaviObject _snmpNetAdminObj = null;
    private INaviObject _objectSubSystem = null;       // Subsystem object

    private boolean _isSCMSupported = false;
    private boolean _isIPv6Supported = false;
    /**
     * Read by jbInit when it fills the IPv4 mode combo: the automatic (DHCP) entry is offered only
     * if this is true at that moment.
     */
    private boolean _isDHCPSupported = false;
    private boolean _isAutoNegotiateEnabled = false;
    /**
     * Taken from the port's network feature wrapper in the constructor, before jbInit runs,
     * because jbInit adds the Disabled IPv4 entry only when this is true.
     */
    private boolean _isIPv6OnlySupported = false;

    private JTextField _networkName = new JTextField();


    private JComboBox _ipv4ModeComboBox = new JComboBox();
    private ipControl _ipAddress = new ipControl();      // Current IP address
    private ipControl _gateway = new ipControl();  // Current Gateway
    private ipControl _subnetMask = new ipControl();  // Current subnet mask

    /**
     * Baseline that _hasIpAddressChanged compares the IPv4 address field against.
     * _populateIPv4AddressFields fills it from NetAdminIP, with null turned into an empty string,
     * and a successful Apply that changed the address moves it to the newly applied address.
     */
    private String _oldIp = "";

    private String _strCurrentSpeed;
    private String _strDuplex;

    /**
     * Stays -1 when no secure port is known; otherwise the constructor also builds
     * _strSpManagementPort as a colon followed by the number, so a port of 443 gives ":443".
     */
    private int _iSpManagementPort = -1;
    private String _strSpManagementPort = "";

    private String _newNetworkName;    /* for storing new network name */
    /**
     * These _new fields are written as a side effect of the matching _has...Changed methods, not
     * by the listeners. GetChanges, Apply and equalsPeerIP read them just after calling those
     * checks, so the values always reflect the fields at the moment of the check.
     */
    private String _newIPAddress;      // for storing the new IP Address
    private String _newSubnetMask;     // for storing the new Subnet Mask
    private String _newGateway;      // for storing the new Gateway
    private String _newSpeed;
    private String _newDuplex;

    private static final Character _DASH = new Character('-');
    private static final Character _UNDERSCORE = new Character('_');

    /**
     * Created at the start of jbInit; every user-visible string in this class is looked up through
     * it, so no method that builds text can run before jbInit.
     */
    private JNfxResourceManager _rscMgr = null;
    // The dialog which controls the behavior of this page
    private SpPropertiesNetworkVirtualPortDialog _spDlg = null;
    // The utility, which resides in the dialog which contains the current information.
    private SpPropertiesUtility _spUtil = null;
    private SpPropertiesUtility _snmpUtil = null;
    private JEV_SPDevice _wSP = null;
    private JEV_SPNetAdmin _wNetAdmin = null;

    JLabel networkNameLabel = new JLabel();
    JLabel _ipv4ModeLabel = new JLabel();
    JLabel ipAddressLabel = new JLabel();   // IP Address label
    JLabel gatewayLabel = new JLabel();   // Gateway label
    JLabel subnetMaskLabel = new JLabel();   // Subnet Mask label
    JPanel headingPanel = new JPanel();
    JPanel leftPanel = new JPanel();
    JPanel rightPanel = new JPanel();
    JPanel _ipv6Panel = new JPanel(new BorderLayout());
    Border border1;
    JPanel tcpOuter = new JPanel(); // Outside of network config type/ip/gateway...
    JPanel bottomPanel = new JPanel();
    JPanel outerBottomPanel = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    Border border2;
    GridLayout gridLayout1 = new GridLayout();
    GridLayout gridLayout2 = new GridLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    Border border3;
    Border border4;
    JPanel snmpPanel = new JPanel();
    BorderLayout borderLayout9 = new BorderLayout();
    BorderLayout borderLayout10 = new BorderLayout();
    BorderLayout borderLayout11 = new BorderLayout();
    JCheckBox jCheckBoxSNMP = new JCheckBox();
    JPanel snmpCommunityPanel = new JPanel();
    JPanel snmpCommunityPanel1 = new JPanel();
    JTextField snmpCommunityName = new JTextField();
    JLabel snmpCommunityLabel = new JLabel();
    JPanel managementPanel = new JPanel();
    TitledBorder border5;
    JLabel _requestedSettingLabel = new JLabel();
    JComboBox _selectedSpeedComboBox = new JComboBox();
    JLabel _linkStatusLabel = new JLabel();
    JLabel _linkStatus = new JLabel();
    private CIMObserverProperty _spDeviceChange = null;
    BorderLayout borderLayout7 = new BorderLayout();
    BorderLayout borderLayout8 = new BorderLayout();
    JPanel managementLabelPanel = new JPanel();
    JPanel managementValuePanel = new JPanel();
    JPanel managementPortPanel = new JPanel();
    GridLayout gridLayout3 = new GridLayout();
    GridLayout gridLayout4 = new GridLayout();
    private boolean _isManagementPortSupported;

    private int _portType = 0;

    JLabel _ipv6ModeLabel = new JLabel();
    JLabel _ipv6PrefixLabel = new JLabel();
    JLabel _ipv6GatewayLabel = new JLabel();
    JLabel _ipv6LocalAddressLabel = new JLabel();
    JLabel _ipv6GlobalAddressLabel = new JLabel();
    JComboBox _ipv6ModeComboBox = new JComboBox();
    ipControl2 _ipv6LocalAddressField = new ipControl2(ipControl2.ALLOW_IPV6);
    ipControl2 _ipv6GlobalAddressField = new ipControl2(ipControl2.ALLOW_IPV6);
    ipControl2 _ipv6PrefixField = new ipControl2(ipControl2.ALLOW_IPV6);
    /**
     * A scratch control that is never placed in the layout. _setIPv6ManualFields writes a
     * normalized prefix into it only to get that prefix back split into groups.
     */
    ipControl2 _ipv6TmpPrefixField = new ipControl2(ipControl2.ALLOW_IPV6);
    ipControl2 _ipv6GatewayField = new ipControl2(ipControl2.ALLOW_IPV6);

    /**
     * The IPv4 mode labels come from CalNetworkHelper, so the combo items and the port's stored
     * mode (converted with ipv4ModeToString) can be compared directly as strings; every mode
     * decision in this class is a string equality against one of these.
     */
    private String _strIPv4ConfigDisabled = "";
    private String _strIPv4ConfigAutoDHCP = "";
    private String _strIPv4ConfigManual = "";

    private String _strIPv6ConfigDisabled = "";
    private String _strIPv6ConfigAutomatic = "";
    private String _strIPv6ConfigManual = "";

    /**
     * Placeholder shown in IPv6 fields whose value is not known yet, for example the global
     * address before a manual prefix gives enough to derive it.
     */
    private String _strTBD = "";

    /**
     * One shared instance of each listener is attached to many controls; both simply re-run
     * _checkParametersModified so every edit recomputes the dirty state from scratch.
     */
    private NetworkTabModifiedKeyAdapter _keyListener = new NetworkTabModifiedKeyAdapter();
    private NetworkTabModifiedActionListener _actionListener = new NetworkTabModifiedActionListener();

    /**
     * Read in jbInit to decide whether the VLAN section is shown, and read again in onSelected;
     * the VLAN controls themselves are always created so the VLAN comparisons can run either way.
     */
    private boolean _isVLANSupported = false;
    private JCheckBox _enableVLanTaggingCheckBox; // true - VLAN enabled, false - VLAN disabled
    private JTextField _vlanIdTextField; // input the VLANID from the text box
    private JLabel _vlanIdLabel;
    private JLabel _vlanIdRangeLabel;
    private JPanel _vlanPanel;

    private CalMgmtPort             _calMgmtPort = null;
    private CalNetworkHelper        _calNetworkHelper = null;

    /****************** Populate IPV4 Combo-Box ****************************/
    private ActionListener _ipv4ConfigurationListener = new ActionListener() {
        // Dirty state is recomputed before repopulating so that _populateIPv4ModeField, finding
        // the page dirty, keeps the user's new selection instead of resetting it to the stored
        // mode; the address fields then follow the new selection.
        public void actionPerformed(ActionEvent e) {
            _checkParametersModified();
            _populateIPv4Data();
        }
    };

    private ActionListener _ipv6ConfigurationListener = new ActionListener() {
        // Same order as the IPv4 listener: marking the page dirty first keeps
        // _populateIPv6ModeField from undoing the user's selection.
        public void actionPerformed(ActionEvent e) {
            _checkParametersModified();
            _populateIPv6Data();
        }
    };

    /****************************************************************************************
     * The Constructor
     * @param currentSpDlg -- the current Dialog, which contains all of the work data
     * @param currentMgmtPort -- the management port whose virtual port is shown
     * Functionality:
     * Creates the Network tab for the given dialog and management port and initializes
     * its UI controls.
     ******************/
    public SpPropertiesNetworkVirtualPortPanel(SpPropertiesNetworkVirtualPortDialog currentSpDlg, CalMgmtPort currentMgmtPort) {
        // Any failure here, including a null dialog, is caught below and only printed, so the
        // panel may be left without its controls built. jbInit runs last because it reads
        // _calMgmtPort and _isIPv6OnlySupported, which are set first.
        try {
            if (currentSpDlg == null) {
                throw new Exception("Network Tab creation Failed");
            }
            _spDlg = currentSpDlg;
            _calMgmtPort = currentMgmtPort;
            _calNetworkHelper = new CalNetworkHelper();
            _spUtil = currentSpDlg.spUtil;
            _objectSubSystem = currentSpDlg._objectSubSystem;
            _wSP = JEV_SPDeviceFactory.Create(_spDlg._objectSP);
            _isIPv6OnlySupported = _calMgmtPort.getNetworkFeatureWrapper().IsIPv6OnlySupported();

            // The secure port of the SP's active CIMOM is passed through CIMAPI.getSSLPort; a
            // result of -1 leaves the port string empty.
            _iSpManagementPort = CIMAPI.getInstance().getSSLPort(
                    _spDlg._objectSP.getInstanceName().getCimomCluster().getActiveCimom().getSecurePort());

            if (_iSpManagementPort != -1) {
                _strSpManagementPort = ":";
                _strSpManagementPort = _strSpManagementPort + java.lang.Integer.toString(_iSpManagementPort);
            }

            // For CIMOMs older than the checked version the scope is not consulted and
            // _isBlockComponentOnly keeps its default of true, leaving all network controls
            // enabled.
            if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_spDlg._objectSP, "7.31.0")) {
                this._isBlockComponentOnly = ScopeUtility.isBlockComponentOnly();
            }

            jbInit();                     // Try to initialize the current dialog.
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the fixed layout only: a heading with the read-only network name, the IPv4 box, an
     * empty holder for the IPv6 box, and the VLAN box, all inside a titled border naming the
     * virtual port number. No stored values are loaded here; that happens in onSelected.
     */
    private void jbInit() throws Exception {
        _rscMgr = new JNfxResourceManager("SPProperties");

        border2 = BorderFactory.createEmptyBorder(5, 5, 5, 5);
        border3 = BorderFactory.createEmptyBorder(0, 5, 0, 5);
        border4 = BorderFactory.createEmptyBorder(0, 0, 0, 5);
        networkNameLabel.setText(_rscMgr.getString("SP_STR_NETWORK_PAGE_NETWORK_NAME_LABEL"));
        networkNameLabel.setBorder(border4);

        this.setLayout(borderLayout1);
        bottomPanel.setLayout(borderLayout2);
        outerBottomPanel.setLayout(new BorderLayout());
        headingPanel.setLayout(borderLayout3);
        this.setBorder(border2);

        gridLayout1.setColumns(1);
        gridLayout1.setRows(0);
        gridLayout2.setColumns(1);
        gridLayout2.setRows(0);

        jPanel1.setLayout(borderLayout5);
        jPanel1.setBorder(border1);
        jPanel1.setActionMap(null);

        jPanel2.setLayout(borderLayout6);
        jPanel2.setActionMap(null);
        leftPanel.setBorder(border3);

        border5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(156, 156, 158)),
                _rscMgr.getString("SP_STR_NETWORK_PAGE_MANAGEMENT_PORT_SPEED_LABEL"));
        managementPanel.setLayout(borderLayout7);
        managementPanel.setBorder(border5);
        managementLabelPanel.setLayout(gridLayout3);
        managementValuePanel.setLayout(gridLayout4);
        managementPortPanel.setLayout(borderLayout8);
        gridLayout3.setColumns(1);
        gridLayout3.setRows(0);
        managementLabelPanel.setBorder(border3);

        gridLayout4.setColumns(1);
        gridLayout4.setRows(0);

        headingPanel.setBorder(border2);
        headingPanel.add(networkNameLabel, BorderLayout.WEST);
        headingPanel.add(_networkName, BorderLayout.CENTER);

        _networkName.setEditable(false);

        leftPanel.setLayout(gridLayout1);
        rightPanel.setLayout(gridLayout2);

        ipAddressLabel.setText(_rscMgr.getString("SP_STR_NETWORK_PAGE_IP_ADDRESS_LABEL"));
        gatewayLabel.setText(_rscMgr.getString("SP_STR_NETWORK_PAGE_GATEWAY_LABEL"));
        subnetMaskLabel.setText(_rscMgr.getString("SP_STR_NETWORK_PAGE_SUBNET_MASK_LABEL"));

        border1 = new CompoundBorder(new EmptyBorder(0, 0, 0, 0),
                new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
                        _rscMgr.getString("SP_STR_NETWORK_PAGE_TCP_IP_CONFIGURATION_LABEL")));

        jPanel2.add(leftPanel, BorderLayout.WEST);
        jPanel2.add(rightPanel, BorderLayout.CENTER);
        tcpOuter.setLayout(borderLayout4);
        // border1 is created just above, so this second call is the one that gives the IPv4 box
        // its titled border.
        jPanel1.setBorder(border1);

        // Initialize the strings used for the IPv4 combo-box (0 = disabled, 1 = automatic, 2 = manual)
        _strIPv4ConfigDisabled = _calNetworkHelper.ipv4ModeToString(0L);
        _strIPv4ConfigAutoDHCP = _calNetworkHelper.ipv4ModeToString(1L);
        _strIPv4ConfigManual = _calNetworkHelper.ipv4ModeToString(2L);

        _ipv4ModeLabel.setText(_rscMgr.getString("SP_STR_NETWORK_PAGE_IPV4_MODE_LABEL"));
        _ipv4ModeComboBox.removeAllItems();

        // The combo's contents depend on flags as they stand now: Disabled only for IPv6-only
        // ports, automatic only when DHCP is supported, Manual always. With both flags false the
        // combo holds only Manual, and index 0 below selects it.
        if (_isIPv6OnlySupported) {
            _ipv4ModeComboBox.addItem(_strIPv4ConfigDisabled);
        }
        if (_isDHCPSupported) {
            _ipv4ModeComboBox.addItem(_strIPv4ConfigAutoDHCP);
        }
        _ipv4ModeComboBox.addItem(_strIPv4ConfigManual);
        // The first entry is selected before the listener is attached, so this initial selection
        // does not trigger dirty checking or repopulation.
        _ipv4ModeComboBox.setSelectedIndex(0);
        _ipv4ModeComboBox.addActionListener(_ipv4ConfigurationListener);

        // Only show the IPv4 Mode selection when there is more than one choice
        if (1 < _ipv4ModeComboBox.getModel().getSize()) {
            leftPanel.add(_ipv4ModeLabel, null);
            rightPanel.add(_ipv4ModeComboBox, null);
        }

        /*********** IPv4 CONFIGURATION FIELDS ************************/
        leftPanel.add(ipAddressLabel, null);
        rightPanel.add(_ipAddress, null);
        leftPanel.add(gatewayLabel, null);
        rightPanel.add(_gateway, null);
        leftPanel.add(subnetMaskLabel, null);
        rightPanel.add(_subnetMask, null);
        jPanel1.add(jPanel2, BorderLayout.WEST);

        /************ END IPv4 config ************************/
        JPanel networkPanel = new JPanel(new BorderLayout());
        networkPanel.add(jPanel1, BorderLayout.NORTH);
        networkPanel.add(_ipv6Panel, BorderLayout.CENTER);
        JPanel combinedPanel = new JPanel(new BorderLayout());

        combinedPanel.add(networkPanel, BorderLayout.CENTER);

        /************* START VLAN CONFIG **************************/
        _vlanPanel = _createVLanPanel();

        // The VLAN panel is built unconditionally because _hasVlanTaggingChanged and GetChanges
        // read its check box and text field; only its placement in the layout depends on support.
        _isVLANSupported = _calMgmtPort.isVLANSupported();
        if (_isVLANSupported) {
            bottomPanel.add(_vlanPanel, BorderLayout.CENTER);
        }

        /*************************** END VLAN CONFIG *************************************/
        tcpOuter.add(combinedPanel, BorderLayout.NORTH);
        tcpOuter.add(outerBottomPanel, BorderLayout.CENTER);
        outerBottomPanel.add(bottomPanel, BorderLayout.NORTH);

        // If the port number cannot be read, the title still shows the default "0" instead of
        // failing the whole layout.
        String strPortNum = "0";
        try {
            strPortNum = java.lang.Long.toString(_calMgmtPort.VirtualPortNumber());
        } catch (Exception e) {
            JNfxLog.ERROR("Exception: " + e, "SPPropertiesNetworkVirtualPortPanel.jbInit");
        }

        String strMgmtRaw = _rscMgr.getString("SP_STR_NETWORK_PAGE_VIRTUAL_PORT_NUMBER_LABEL");
        MessageFormat mfMgmt = new MessageFormat(strMgmtRaw);
        // The port number is substituted into the first argument of the localized pattern to make
        // the outer border title.
        String strMgmtFormatted = mfMgmt.format(new Object[]{strPortNum});
        JPanel tcpOuterPort = new JPanel(new BorderLayout());

        tcpOuterPort.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                    new Color(148, 145, 140)), strMgmtFormatted));
        tcpOuterPort.add(tcpOuter, BorderLayout.NORTH);
        this.add(headingPanel, BorderLayout.NORTH);
        this.add(tcpOuterPort, BorderLayout.CENTER);

        // Each key release in an IPv4 field re-evaluates the dirty state, so the dialog's modified
        // flag tracks typing immediately.
        this._ipAddress.setKeyListener(this._keyListener);
        this._gateway.setKeyListener(this._keyListener);
        this._subnetMask.setKeyListener(this._keyListener);
    }

    /**
     * The order matters: the mode combo is set first (skipped while the page is dirty), then the
     * enable states follow the combo's selection, and finally the address fields are filled
     * according to that selection.
     */
    private void _populateIPv4Data() {
        _populateIPv4ModeField();
        _setIPv4FieldEnableStates();
        _populateIPv4AddressFields();
    }

    private void _populateIPv4ModeField() {
        // While the user has pending edits the selected mode is theirs and must not be replaced by
        // the stored one.
        if (this._isPageDirty) {
            return;
        }
        try {
            long        ipv4Mode = 0;
            ipv4Mode = this._calMgmtPort.getIPv4Mode();
            String      mode = null;
            mode = this._calNetworkHelper.ipv4ModeToString(ipv4Mode);
            // The listener is detached around the programmatic selection so that setting the
            // stored mode neither marks the page dirty nor re-enters _populateIPv4Data through the
            // listener.
            this._ipv4ModeComboBox.removeActionListener(this._ipv4ConfigurationListener);
            this._ipv4ModeComboBox.setSelectedItem(mode);
            this._ipv4ModeComboBox.addActionListener(this._ipv4ConfigurationListener);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception: " + e, "SPPropertiesNetworkVirtualPortPanel._populateIPv4ModeField");
        }
    }

    private void _setIPv4FieldEnableStates() {
        /************* Enable/disable the entries depending on the combo selection ***************/
        boolean boolFieldEnabled = false;
        boolean boolFieldEditable = false;
        // Automatic makes the fields enabled but read-only, Manual makes them enabled and
        // editable, and Disabled or any other text leaves both false.
        String strSelection = (String) _ipv4ModeComboBox.getSelectedItem();
        if (_strIPv4ConfigAutoDHCP != null && _strIPv4ConfigAutoDHCP.equals(strSelection)) {
            boolFieldEnabled = true;
            boolFieldEditable = false;
        } else if (_strIPv4ConfigManual != null && _strIPv4ConfigManual.equals(strSelection)) {
            boolFieldEnabled = true;
            boolFieldEditable = true;
        }

        // Outside the block-only scope the IPv4 fields are greyed out in every mode.
        if (false == _isBlockComponentOnly) {
            boolFieldEnabled = false;
            boolFieldEditable = false;
        }

        // Enable/disable the IPv4 fields
        ipAddressLabel.setEnabled(boolFieldEnabled);
        _ipAddress.setEnabled(boolFieldEnabled);
        _ipAddress.setEditable(boolFieldEditable);
        gatewayLabel.setEnabled(boolFieldEnabled);
        _gateway.setEnabled(boolFieldEnabled);
        _gateway.setEditable(boolFieldEditable);
        subnetMaskLabel.setEnabled(boolFieldEnabled);
        _subnetMask.setEnabled(boolFieldEnabled);
        _subnetMask.setEditable(boolFieldEditable);
    }

    /**
     * Fields are filled by comparing the combo selection with the stored mode. For example, if the
     * port is stored as Manual and the user picks automatic, the fields are cleared because the
     * assigned addresses are not known yet; picking Manual always shows the stored values so they
     * can be edited.
     */
    private void _populateIPv4AddressFields() {
        try {
            long        ipv4Mode = 0;
            ipv4Mode = this._calMgmtPort.getIPv4Mode();
            String      mode = null;
            mode = this._calNetworkHelper.ipv4ModeToString(ipv4Mode);
            String      ip = null;
            String      gateway = null;
            String      subnet = null;
            String      network = null;

            ip = this._calMgmtPort.NetAdminIP();
            gateway = this._calMgmtPort.NetAdminGateway();
            subnet = this._calMgmtPort.NetAdminSubnetMask();
            network = this._calMgmtPort.NetAdminNetworkName();

            // Null values become empty strings so the fields and the later change checks always
            // work on strings; a port with no address therefore gives an empty _oldIp.
            if (null == ip) {
                ip = "";
            }
            if (null == gateway) {
                gateway = "";
            }
            if (null == subnet) {
                subnet = "";
            }
            if (null != ip) {
                _oldIp = ip;
            }
            // A null network name leaves whatever text the heading already shows.
            if (null != network) {
                this._networkName.setText(network);
            }

            String      comboSelection = (String) this._ipv4ModeComboBox.getSelectedItem();

            if (comboSelection.equals(this._strIPv4ConfigAutoDHCP)) {
                if (mode.equals(this._strIPv4ConfigAutoDHCP)) {
                    this._ipAddress.setIpAddress(ip);       // Automatic
                    this._gateway.setIpAddress(gateway);
                    this._subnetMask.setIpAddress(subnet);
                } else {
                    this._ipAddress.clear();
                    this._gateway.clear();
                    this._subnetMask.clear();
                }
            } else if (comboSelection.equals(this._strIPv4ConfigManual)) {  // Manual
                _ipAddress.setIpAddress(ip);
                _gateway.setIpAddress(gateway);
                _subnetMask.setIpAddress(subnet);
            } else {                // Disabled
                _ipAddress.clear();
                _gateway.clear();
                _subnetMask.clear();
            }
        } catch (Exception e) {
            JNfxLog.ERROR("Exception: " + e, "SPPropertiesNetworkVirtualPortPanel._populateIPv4AddressFields()");
        }
    }


    /************************************* IPv6 **********************************************/
    private JPanel _createIPv6Panel() {
        // 0 = disabled, 1 = automatic, 2 = manual
        _strIPv6ConfigDisabled = _calNetworkHelper.ipv6ModeToString(0L);
        // The IPv6 mode labels are assigned here, so they stay at their initial empty values until
        // onSelected builds this panel; every other use of them sits behind an _isIPv6Supported
        // check or a null-safe comparison.
        _strIPv6ConfigAutomatic = _calNetworkHelper.ipv6ModeToString(1L);
        _strIPv6ConfigManual = _calNetworkHelper.ipv6ModeToString(2L);
        _strTBD = _rscMgr.getString("SP_STR_NETWORK_PAGE_IPV6_MODE_TBD");

        _ipv6ModeLabel.setText(_rscMgr.getString("SP_STR_NETWORK_PAGE_IPV6_MODE_LABEL"));
        _ipv6PrefixLabel.setText(_rscMgr.getString("SP_STR_NETWORK_PAGE_IPV6_GLOBAL_PREFIX_LABEL"));
        _ipv6GatewayLabel.setText(_rscMgr.getString("SP_STR_NETWORK_PAGE_IPV6_GATEWAY_LABEL"));
        _ipv6LocalAddressLabel.setText(_rscMgr.getString("SP_STR_NETWORK_PAGE_IPV6_LOCAL_IP_LABEL"));
        _ipv6GlobalAddressLabel.setText(_rscMgr.getString("SP_STR_NETWORK_PAGE_IPV6_GLOBAL_IP_LABEL"));

        _ipv6ModeComboBox.removeAllItems();
        // NOTE : The item order is significant here. Disabled is index 0, Automatic is index 1, Manual is index 2.
        _ipv6ModeComboBox.addItem(_strIPv6ConfigDisabled);
        _ipv6ModeComboBox.addItem(_strIPv6ConfigAutomatic);
        _ipv6ModeComboBox.addItem(_strIPv6ConfigManual);
        // Disabled is selected before the listener is attached, so building the panel does not
        // trigger dirty checking.
        _ipv6ModeComboBox.setSelectedIndex(0);

        _ipv6ModeComboBox.addActionListener(_ipv6ConfigurationListener);
        // Only the global address, prefix and gateway fields get the dirty-checking key listener;
        // the local address field is never editable.
        if (_isIPv6Supported) {
            _ipv6LocalAddressField.setTbdText(_strTBD);
            _ipv6GlobalAddressField.setTbdText(_strTBD);
            _ipv6PrefixField.setTbdText(_strTBD);
            _ipv6GatewayField.setTbdText(_strTBD);
            _ipv6GlobalAddressField.setKeyListener(_keyListener);
            _ipv6PrefixField.setKeyListener(_keyListener);
            _ipv6GatewayField.setKeyListener(_keyListener);
            // The prefix field also gets a listener that recomputes the derived global address.
            // The work is deferred with invokeLater so it runs after the typed character has
            // reached the field's text.
            _ipv6PrefixField.setKeyListener(new KeyAdapter() {
                public void keyTyped(KeyEvent e) {
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            _processIPv6ManualInputChange();
                        }
                    });
                }
            });
        }

        // A two-column grid of label and control across five rows, with labels at weighty 0 and
        // controls at weighty 1. Fill is set to horizontal only while adding the mode combo and
        // reset to none right after, so the address fields keep their own width.
        JPanel leftPanel = new JPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(0, 5, 3, 0);

        c.gridx = 0;
        c.gridy = 0;
        c.weighty = 0.0;
        leftPanel.add(_ipv6ModeLabel, c);

        c.gridx = 1;
        c.gridy = 0;
        c.weighty = 1.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        leftPanel.add(_ipv6ModeComboBox, c);
        c.fill = GridBagConstraints.NONE;

        c.gridx = 0;
        c.gridy = 1;
        c.weighty = 0.0;
        leftPanel.add(_ipv6LocalAddressLabel, c);

        c.gridx = 1;
        c.gridy = 1;
        c.weighty = 1.0;
        leftPanel.add(_ipv6LocalAddressField, c);

        c.gridx = 0;
        c.gridy = 2;
        c.weighty = 0.0;
        leftPanel.add(_ipv6GlobalAddressLabel, c);

        c.gridx = 1;
        c.gridy = 2;
        c.weighty = 1.0;
        leftPanel.add(_ipv6GlobalAddressField, c);

        c.gridx = 0;
        c.gridy = 3;
        c.weighty = 0.0;
        leftPanel.add(_ipv6PrefixLabel, c);

        c.gridx = 1;
        c.gridy = 3;
        c.weighty = 1.0;
        leftPanel.add(_ipv6PrefixField, c);

        c.gridx = 0;
        c.gridy = 4;
        c.weighty = 0.0;
        leftPanel.add(_ipv6GatewayLabel, c);

        c.gridx = 1;
        c.gridy = 4;
        c.weighty = 1.0;
        leftPanel.add(_ipv6GatewayField, c);

        JPanel innerPanel = new JPanel(new BorderLayout());
        innerPanel.add(leftPanel, BorderLayout.WEST);

        JPanel ipv6Panel = new JPanel(new BorderLayout());
        TitledBorder titledBorder =
                new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
                                 _rscMgr.getString("SP_STR_NETWORK_PAGE_IPV6_CONFIGURATION_LABEL"));
        Border outsetBorder = new EmptyBorder(0, 0, 0, 0);
        ipv6Panel.setBorder(new CompoundBorder(outsetBorder, titledBorder));
        ipv6Panel.add(innerPanel, BorderLayout.WEST);

        return ipv6Panel;
    }

    private void _processIPv6ManualInputChange() {
        _setIPv6ManualFields();
    }

    /**
     * Runs the same three steps as IPv4 in the same order, and does nothing when IPv6 is
     * unsupported, so the IPv6 controls are never read before _createIPv6Panel has built them.
     */
    private void _populateIPv6Data() {
        if (_isIPv6Supported) {
            _populateIPv6ModeField();
            _setIPv6FieldEnableStates();
            _populateIPv6AddressFields();
        }
    }

    /**
     * As for IPv4, Automatic means enabled but read-only and Manual means enabled and editable.
     * The local and global address fields stay read-only in every mode: the local address comes
     * from the port and the global one is derived by _setIPv6ManualFields, so only prefix and
     * gateway can be typed.
     */
    private void _setIPv6FieldEnableStates() {
        /************* Enable/disable the entries depending on the combo selection ***************/
        boolean boolFieldEnabled = false;
        boolean boolFieldEditable = false;
        String strSelection = (String) _ipv6ModeComboBox.getSelectedItem();
        if (_strIPv6ConfigAutomatic != null && _strIPv6ConfigAutomatic.equals(strSelection)) {
            boolFieldEnabled = true;
            boolFieldEditable = false;
        } else if (_strIPv6ConfigManual != null && _strIPv6ConfigManual.equals(strSelection)) {
            boolFieldEnabled = true;
            boolFieldEditable = true;
        }

        // The mode combo is disabled outside the block-only scope, and the fields below are then
        // greyed out too.
        this._ipv6ModeComboBox.setEnabled(this._isBlockComponentOnly);
        if (false == _isBlockComponentOnly) {
            boolFieldEnabled = false;
            boolFieldEditable = false;
        }

        _ipv6LocalAddressLabel.setEnabled(boolFieldEnabled);
        _ipv6LocalAddressField.setEnabled(boolFieldEnabled);

        _ipv6LocalAddressField.setEditable(false);
        _ipv6GlobalAddressLabel.setEnabled(boolFieldEnabled);
        _ipv6GlobalAddressField.setEnabled(boolFieldEnabled);

        _ipv6GlobalAddressField.setEditable(false);
        _ipv6PrefixLabel.setEnabled(boolFieldEnabled);
        _ipv6PrefixField.setEnabled(boolFieldEnabled);
        _ipv6PrefixField.setEditable(boolFieldEditable);
        _ipv6GatewayLabel.setEnabled(boolFieldEnabled);
        _ipv6GatewayField.setEnabled(boolFieldEnabled);
        _ipv6GatewayField.setEditable(boolFieldEditable);
    }

    private void _populateIPv6ModeField() {
        if (!_isIPv6Supported) {
            return;
        }
        if (_isPageDirty) {
            return;
        }

        // If the stored mode cannot be read it is treated as 0, which ipv6ModeToString turns into
        // the same label used for the Disabled entry.
        long        ipv6Mode = 0;
        try {
            ipv6Mode = this._calMgmtPort.getIPv6Mode();
        } catch (Exception e) {
            ipv6Mode = 0L;
        }

        this._ipv6ModeLabel.setEnabled(_isIPv6Supported);
        this._ipv6ModeComboBox.setEnabled(_isIPv6Supported);

        String      mode = this._calNetworkHelper.ipv6ModeToString(ipv6Mode);
        // Detaching the listener keeps this programmatic selection from marking the page dirty or
        // repopulating again.
        this._ipv6ModeComboBox.removeActionListener(this._ipv6ConfigurationListener);
        this._ipv6ModeComboBox.setSelectedItem(mode);
        this._ipv6ModeComboBox.addActionListener(this._ipv6ConfigurationListener);
    }

    private void _populateIPv6AddressFields() {
        // Defaults are empty strings so that a failed read still leaves strings for the
        // comparisons and fields below; values read before the failure are kept.
        String              mode = "", local = "", global = "",
                            prefix = "", gateway = "";
        try {
            long ipv6Mode = this._calMgmtPort.getIPv6Mode();
            mode = this._calNetworkHelper.ipv6ModeToString(ipv6Mode);
            local = this._calMgmtPort.getIPv6LocalAddress();
            global = this._calMgmtPort.getIPv6GlobalAddress();
            prefix = this._calMgmtPort.getIPv6Prefix();
            gateway = this._calMgmtPort.getIPv6Gateway();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception: " + e, "SPPropertiesNetworkVirtualPortPanel._populateIPv6AddressFields()");
        }

        String              comboSelection = (String) this._ipv6ModeComboBox.getSelectedItem();

        // When Automatic is chosen but the port is stored in another mode, the local address is
        // shown (or the placeholder if empty) and the global address, prefix and gateway show the
        // placeholder, since their automatic values are unknown until the change is applied.
        if (comboSelection.equals(this._strIPv6ConfigAutomatic)) {
            if (mode.equals(this._strIPv6ConfigAutomatic)) {
                this._ipv6LocalAddressField.setIpAddress(local);      // Automatic
                this._ipv6GlobalAddressField.setIpAddress(global);
                this._ipv6PrefixField.setIpAddress(prefix);
                this._ipv6GatewayField.setIpAddress(gateway);
            } else {
                this._ipv6LocalAddressField.setIpAddress(_filterForTBD(local));
                this._ipv6GlobalAddressField.setIpAddress(_strTBD);
                this._ipv6PrefixField.setIpAddress(_strTBD);
                this._ipv6GatewayField.setIpAddress(_strTBD);
            }
        } else if (comboSelection.equals(this._strIPv6ConfigManual)) {  // Manual
            _ipv6LocalAddressField.setIpAddress(_filterForTBD(local));
            _ipv6PrefixField.setIpAddress(prefix);
            _ipv6GatewayField.setIpAddress(gateway);
            _setIPv6ManualFields();
        } else {                // Disabled
            _ipv6LocalAddressField.setIpAddress("");
            _ipv6GlobalAddressField.setIpAddress("");
            _ipv6PrefixField.setIpAddress("");
            _ipv6GatewayField.setIpAddress("");
        }
    }

    /**
     * Turns a null or empty value into the placeholder text; for example an empty local address is
     * shown as the placeholder while a non-empty address is returned unchanged.
     */
    private String _filterForTBD(String aString) {
        String  newString = aString;
        if ((null == newString) || newString.length() == 0) {
            newString = _strTBD;
        }
        return newString;
    }

    /**
     * Derives the global address shown in Manual mode by joining the prefix groups with the local
     * address groups at a fixed 64-bit prefix length through NetUtil.combineIPv6, then compressing
     * the result for display.
     */
    private void _setIPv6ManualFields() {
        int     manPrefixLen = 64;

        String[] prefix = new String[8];

        prefix = this._ipv6PrefixField.getIpAddressAsArray();
        // An empty group array from the prefix field triggers one retry: the text is normalized
        // with NetUtil.makeProperIPv6Prefix and, only if that changes it, re-split through the
        // scratch field. If normalization changes nothing, the empty array is passed on as is.
        if ((null != prefix) && prefix.length == 0) {
            String  fullPrefix = this._ipv6PrefixField.getIpAddress();
            String  properPrefix = NetUtil.makeProperIPv6Prefix(fullPrefix);

            if ((null != properPrefix) && !properPrefix.equals(fullPrefix)) {
                this._ipv6TmpPrefixField.setIpAddress(properPrefix);
                prefix = this._ipv6TmpPrefixField.getIpAddressAsArray();
            }
        }

        String[] localAddress = this._ipv6LocalAddressField.getIpAddressAsArray();
        String[] globalAddress = NetUtil.combineIPv6(prefix, manPrefixLen, localAddress);

        // The placeholder is shown when the combination gives no array, an empty array or a null
        // first group.
        if ((null != globalAddress) && (0 < globalAddress.length) && (null
                != globalAddress[0])) {
            this._ipv6GlobalAddressField.setIpAddress(NetUtil.compressIPv6Address(globalAddress));
        } else {
            this._ipv6GlobalAddressField.setIpAddress(this._strTBD);
        }
    }

    /****************************************************************************************
     * onSelected
     * Functionality:
     * This function should be called whenever the NetWork Tab was selected. It will do data
     * refresh.
     *********************************************************************************************/
    public void onSelected() {
        // The body runs only on the first selection that has a dialog; later selections do
        // nothing, and further refreshes come from update, asynchRefreshAndUpdate or updatePanel.
        if (!_isInitialized && (null != _spDlg)) {
            _spDlg.setWaitCursor(true);

            try {
                // The support flags are read again here. If that fails, the error is logged, the
                // cursor restored and _isInitialized stays false, so the next selection of the tab
                // tries again.
                this._isIPv6Supported = this._calMgmtPort.getIsIPv6Supported();
                this._isVLANSupported = this._calMgmtPort.isVLANSupported();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception during _cal.init",
                              "SPPropertiesNetworkVirtualPortPanel.onSelected()");
                _spDlg.setWaitCursor(false);
                return;
            }
            // The IPv6 box is built here, not in jbInit, because support is only known after the
            // read above; it goes into the holder panel that jbInit already placed.
            if (_isIPv6Supported) {
                JPanel ipv6Panel = _createIPv6Panel();
                _ipv6Panel.add(ipv6Panel, BorderLayout.CENTER);
                ipv6Panel.revalidate();
                _ipv6Panel.repaint();
            }

            (new FxCoreSwingWorker() {

                public Object doInBackground() {
                    _registerObservers();

                    return null;
                }

                public void done() {
                }
            }).execute();
            populateData();
            _spDlg.setWaitCursor(false);
            _isInitialized = true;
        }
    }

    /**
     * Refreshes all three sections from the port. It does nothing without the utility or the port,
     * and any exception is swallowed, so sections loaded before the failure keep their new values.
     */
    public void populateData() {
        try {
            // If either of the utilities is null, we should not be updating a blank screen.
            if ((null == _spUtil) || (null == _calMgmtPort)) {
                return;
            }
            _populateIPv4Data();
            _populateIPv6Data();
            _populateVLANData();
        } catch (Exception e) {
        }
    }

    /****************************************************************************************
     * GetChanges
     * Functionality:
     * This function will return a string denotes the details of what the changes about this page.
     *******************/
    public String GetChanges() {
        /******* If we have not yet initialized this dialog, do nothing ******/
        String changeString = "";
        
        // Returns an empty string before the first load or when nothing differs. Each
        // _has...Changed call below also refreshes the matching _new field that the message then
        // shows.
        if (_isInitialized == false) {
            return changeString;
        }

        if (_isPageDirty == false) {
            return changeString;
        }

        /************* Add IP Change details ****************************/ 
        if (_hasIpAddressChanged()) {
            String                  rawMsg = _rscMgr.getString("SP_STR_NETWORK_PAGE_IP_CONFIRMATION");
            MessageFormat           mf;
            mf = new MessageFormat(rawMsg);
            changeString += mf.format(new Object[]{_newIPAddress});
        }

        /************** Add Gateway change details **************************/
        if (_hasGatewayChanged()) {
            String                  rawMsg = _rscMgr.getString("SP_STR_NETWORK_PAGE_GATEWAY_CONFIRMATION");
            MessageFormat           mf;
            mf = new MessageFormat(rawMsg);
            changeString += mf.format(new Object[]{_newGateway});
        }

        /************** Add Subnetmask change details ***********************/
        if (_hasSubnetMaskChanged()) {
            String                  rawMsg = _rscMgr.getString("SP_STR_NETWORK_PAGE_SUBNET_MASK_CONFIRMATION");
            MessageFormat           mf;
            mf = new MessageFormat(rawMsg);
            changeString += mf.format(new Object[]{_newSubnetMask});
        }

        if (_isIPv6Supported) {
            if (_hasIPv6ModeChanged()) {
                String                  rawMsg = _rscMgr.getString("SP_STR_NETWORK_PAGE_IPV6_CONFIGURATION_CONFIRMATION");
                MessageFormat           mf;
                mf = new MessageFormat(rawMsg);
                String                  newMode = (String)
                                                  this._ipv6ModeComboBox.getSelectedItem();
                changeString += mf.format(new Object[]{newMode});
            }
            // The prefix and gateway are only reported when Manual is selected.
            // _makeProperIPv6Prefix may rewrite the prefix field's text in place, so building the
            // summary can change what the field shows; NetUtil.getIPv6Prefix then shapes the text
            // used in the message.
            if (_hasIPv6GlobalPrefixChanged() && _isManualSelectedIPv6Mode()) {
                _makeProperIPv6Prefix();
                String                  rawMsg = _rscMgr.getString("SP_STR_NETWORK_PAGE_IPV6_PREFIX_CONFIRMATION");
                MessageFormat           mf;
                mf = new MessageFormat(rawMsg);
                String                  newPrefix = this._ipv6PrefixField.getIpAddress();
                newPrefix = NetUtil.getIPv6Prefix(newPrefix);
                changeString += mf.format(new Object[]{newPrefix});
            }
            if (_hasIPv6GatewayChanged() && _isManualSelectedIPv6Mode()) {
                String                  rawMsg = _rscMgr.getString("SP_STR_NETWORK_PAGE_IPV6_GATEWAY_CONFIRMATION");
                MessageFormat           mf;
                mf = new MessageFormat(rawMsg);
                String                  newGateway = this._ipv6GatewayField.getIpAddress();
                newGateway = newGateway.trim();
                changeString += mf.format(new Object[]{newGateway});
            }
        }


            // The stored VLAN state is re-read here, and a stored id of zero or less is treated as
            // no id, so it compares as an empty string. For example, stored id 0 with an empty
            // field adds no id message, while a field of "100" adds one naming 100.
            if (_hasVlanTaggingChanged()) {
                boolean                 enabled = false;
                String                  vlanNumStr = ""; 

                try {
                    enabled = this._calMgmtPort.VLANTaggingEnabled();
                    int                     vlanNumInt = this._calMgmtPort.VLANNumber();

                        if (vlanNumInt > 0) {
                            vlanNumStr = java.lang.Integer.toString(vlanNumInt);
                        }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception: " + e, "SpPropertiesNetworkVirtualPortPanel.GetChanges");
                }

                boolean                 selected = _enableVLanTaggingCheckBox.isSelected();

                // A tagging message is added only when the check box differs from the stored
                // setting; an id message is added only while tagging is selected and the text
                // differs from the stored id.
                if (selected != enabled) // VLAN tagging box check changed
                {
                    if (selected) // VLAN tagging has been enabled
                    {
                        String                  enableStr = _rscMgr.getString("SP_STR_NETWORK_PAGE_VLAN_TAGGING_ENABLE");
                        changeString += enableStr;
                    } else // VLAN tagging has been disabled
                    {
                        String                  disableStr = _rscMgr.getString("SP_STR_NETWORK_PAGE_VLAN_TAGGING_DISABLE");
                        changeString += disableStr;
                    }
                }
                if (selected)    // Check for a change on VLAN id field
                {
                    String                  newIdStr = _vlanIdTextField.getText();

                    if (selected && !(newIdStr.equals(vlanNumStr))) {
                        String                  idRawMsg = _rscMgr.getString(
                                "SP_STR_NETWORK_PAGE_VLAN_ID_CONFIRMATION");

                        changeString += MessageFormat.format(idRawMsg, new Object[]{newIdStr});
                    }
                }                
            }

        /************* Append the network change warning if anything changed ************************/
        if (changeString.length() > 0) {
            String                  newline = System.getProperty("line.separator");
            changeString += newline +
                                   _rscMgr.getString("SP_STR_NETWORK_PAGE_NETWORK_CHANGE_WARNING");
        }

        /******************* return the ChangeStr which contains all of the changes **********/
        return changeString;
    }


    /***********************************************************************************
     * Apply
     * Functionality:
     * This function should be called whether the user hit Apply Button on the Superior dialog.
     * It will kick off the whole process of apply changes.
     * The return value is an array of Strings with length 2. The String[0] will be the success
     * message, and the String[1] will be the error message. If nothing was applied, both
     * elements are a blank string.
     *********************************************************************************/
    public String[] Apply() {
        // Starting at 1 makes the confirmation dialog appear whenever there is something to apply.
        int                     confirm = 1;
        String[]                result = new String[2];
        String                  action;
        String                  success = "";
        String                  error = "";

        String                  newline = System.getProperty("line.separator");


        /******************* Result array when there is no applicable data *******/
        result[0] = success;
        result[1] = error;

        // 12345678 marks a mode that is left unchanged
        long ipv4Mode = 12345678L;
        String                  ipv4Address = null;
        String                  ipv4SubnetMask = null;
        String                  ipv4Gateway = null;
        long ipv6Mode = 12345678L;
        String                  ipv6Prefix = null;
        String                  ipv6Gateway = null;
        JNavi_Error             error1 = null;

        int                     settings = 0; // 0 = no changes, 1 = changes to apply
        JNfxVersionManager.getInstance();
        // The IPv4 address check is captured before the dialog because it also sets _newIPAddress,
        // which becomes the new _oldIp after a successful apply.
        boolean                 changeIP = _hasIpAddressChanged();

        // Each value is filled in only when it changed; unchanged addresses stay null and
        // unchanged modes keep the sentinel, and settings becomes 1 as soon as anything is filled
        // in.
        if (this._hasIPv4ModeChanged()) {
            String                  mode = (String) this._ipv4ModeComboBox.getSelectedItem();
            ipv4Mode = this._calNetworkHelper.ipv4ModeStringToLong(mode);

            settings = 1;
        }
        if (changeIP) {
            ipv4Address = _ipAddress.getIpAddress();
            settings = 1;
        }
        if (_hasSubnetMaskChanged()) {
            ipv4SubnetMask = _subnetMask.getIpAddress();
            settings = 1;
        }
        if (_hasGatewayChanged()) {
            ipv4Gateway = _gateway.getIpAddress();
            settings = 1;
        }

        // The IPv6 mode is read once. The prefix and gateway are only sent when Manual is the
        // selected mode, so switching from Manual to Automatic sends just the new mode.
        if (this._isIPv6Supported) {
            String                  mode = (String) this._ipv6ModeComboBox.getSelectedItem();

            if (this._hasIPv6ModeChanged()) {
                ipv6Mode = this._calNetworkHelper.ipv6ModeStringToLong(mode);
                settings = 1;
            }
            if ((null != mode) && mode.equals(this._strIPv6ConfigManual)) {
                if (this._hasIPv6GlobalPrefixChanged()) {
                    ipv6Prefix = this._ipv6PrefixField.getIpAddress();
                    // An empty prefix is passed on as an empty string; only non-empty text goes
                    // through NetUtil.getIPv6Prefix.
                    if (0 != ipv6Prefix.length()) {
                        ipv6Prefix = NetUtil.getIPv6Prefix(ipv6Prefix);
                    }
                    settings = 1;
                }
            }
            if ((null != mode) && mode.equals(this._strIPv6ConfigManual)) {
                if (this._hasIPv6GatewayChanged()) {
                    ipv6Gateway = this._ipv6GatewayField.getIpAddress();
                    settings = 1;
                }
            }
        }

        boolean                 changeVlanTagging = false; // flag this modification as a VLAN tagging configuration change
        boolean                 vlanTaggingEnabled = false;
        int                     vlanNumber = 0;

        if (_isVLANSupported) {
            if (_hasVlanTaggingChanged()) {
                settings = 1;
                changeVlanTagging = true;
                vlanTaggingEnabled = _enableVLanTaggingCheckBox.isSelected();

                String                  vlanNumberStr = _vlanIdTextField.getText();

                // A non-numeric or empty id leaves vlanNumber at 0, and that value is still sent
                // along with the tagging change.
                try {
                    vlanNumber = java.lang.Integer.parseInt(vlanNumberStr.trim());
                } catch (Exception e) {
                    // Error formatting
                }
            }
        }

        // With nothing changed, the blank result is returned without a dialog; a declined dialog
        // also returns it without touching the port.
        if (settings != 0) {
            action = _rscMgr.getString("SP_STR_RECONFIGURE_CONFIRMATION");
            if (confirm != 0) {
                confirm = JNfxMessageBox.showConfirmationMessage(action,
                        _rscMgr.getString("SP_STR_RECONFIGURE_CONFIRM_TITLE"));
            }
            // 16 is the confirmation result for going ahead
            if (confirm != 16) {
                return result;
            }
        } else {
            return result;
        }
        
        // Before we try to talk to the SPND, change the cursor to a wait cursor
        _spDlg.setWaitCursor(true);

        JNavi_Error             mgmtPortError = null;

        // The start time is used below to interpret a null reply: a null result that took longer
        // than the port's threshold counts as success, while a quicker null counts as an
        // unexpected error.
        long                    setEntryTime = System.currentTimeMillis();
        String                  errorMsg = "";

        try {
            // Cleared on each attempt so that getLastNaviError reports only a failure from this
            // call.
            _naviError = null;
            mgmtPortError = this._calMgmtPort.modifyVirtualPort(ipv4Mode, ipv4Address, ipv4SubnetMask, ipv4Gateway,
                                                              ipv6Mode, ipv6Gateway, ipv6Prefix, changeVlanTagging,
                                                              vlanTaggingEnabled, vlanNumber);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception: " + e, "SpPropertiesNetworkVirtualPortPanel.Apply");
        }

        String                  errStr = _rscMgr.getString("SP_STR_NETWORK_PAGE_SET_ERROR");
        String                  errFmt = _rscMgr.getString("SP_STR_ERROR_FORMAT");
        MessageFormat           errFormat = new MessageFormat(errFmt);

        try {
            if (null != mgmtPortError) {
                // On success, the IPv4 baseline moves to the applied address, the page becomes
                // clean, and the call then blocks in _waitForSPUnmanaged for up to about three
                // minutes before returning.
                if (mgmtPortError.success()) {
                    if (changeIP) {
                        this._oldIp = _newIPAddress;
                    }
                    success = _rscMgr.getString("SP_STR_NETWORK_PAGE_SET_SUCCESS") + newline;
                    _isPageDirty = false;
                    _waitForSPUnmanaged();
                } else {      // If failed show error
                    this._naviError = mgmtPortError;
                    errorMsg = errFormat.format(new Object[]{errStr, mgmtPortError.why()});
                }
            }
            else {
                if ((System.currentTimeMillis() - setEntryTime) > _calMgmtPort.NULL_AS_SUCCESS_THREASHOLD_MILLIS) {
                    success = _rscMgr.getString("SP_STR_NETWORK_PAGE_SET_SUCCESS") + newline;
                    _isPageDirty = false;
                    _waitForSPUnmanaged();
                } else {  // Unexpected error
                    errorMsg = errFormat.format(new Object[]{errStr,
                                   _rscMgr.getString("SP_STR_UNEXPECTED_ERROR")});
                }
            }
        }
        catch (Exception e) {
            errorMsg = errFormat.format(new Object[]{errStr, e.getMessage()});
        }

        /******************* Build the result array *******/
        result[0] = success;
        // The error element gets the formatted message followed by a newline; when there was no
        // error it is left empty, and the success element may be set at the same time.
        if (errorMsg.length() > 0) {
            error = "";
            result[1] = error;
            result[1] = result[1] + errorMsg;
            if (result[1].length() > 0) {
                result[1] = result[1] + "\n";
            }
        } else {
            result[1] = errorMsg;
        }

        return result;
    }

    /**
     * Polls every two seconds while the dialog still reports the SP as managed. If the cluster
     * state turns BAD, polling stops and the SP is shown as unmanaged; if the SP stops being
     * managed on its own or the time runs out, no status is changed here. One more two-second
     * sleep follows in every case.
     */
    private void _waitForSPUnmanaged(){
    	
    	ICimomCluster clusterObject = this._calMgmtPort.getCimomCluster();
    	
    	boolean kickedToDSC = false;
    	int loop = 0;
    	
    	//let's try 180 seconds
    	long sleepTime = 2000;
    	// 180 * 1000 / 2000 gives 90 polls, which is 180 seconds at two seconds each.
    	int maxLoop = 180*1000/(int)sleepTime;
    	// The post-increment compares the old count, so the loop body runs at most 90 times.
    	while(_spDlg.getIsManaged() && loop++ < maxLoop){
    		
    		try{
    			Thread.sleep(sleepTime);
    		}
    		catch(Exception x){}
    		
    		if(clusterObject.getClusterState() == IFxClusterScope.ClusterState.BAD){
    			kickedToDSC = true;
    			break;
    		}
    	}
    	
    	try{
    		//let's sleep another 2 seconds anyway
    		Thread.sleep(sleepTime);
    	}
    	catch(Exception x){}
    	
    	if(kickedToDSC){ // the cluster went bad, show the SP as unmanaged
    		// The managed-state change is posted to the Swing event thread rather than made
    		// directly from this waiting code.
    		SwingUtilities.invokeLater(new Runnable(){
    			public void run(){
    				_spDlg.showIsManaged(false);
    			}
    		});
    	}
    	
    }

    private JNavi_Error _naviError = null;

    /**
     * Returns the failed result from the most recent Apply that reached modifyVirtualPort, or null
     * if that call succeeded, returned null or threw. An Apply that stopped at the confirmation
     * step leaves the earlier value in place.
     */
    public JNavi_Error getLastNaviError() {
        return this._naviError;
    }


    /****************************************************************************************
     * equalsPeerIP
     * Functionality:
     * Checks, if the ip address has changed, that the new ip address does not match the
     * peer sp ip.
     *********************************************************************************************/
    public boolean equalsPeerIP() {
        // Sanity check on the new IP that they are changing to, we should not allow
		// them to have the same IP as the peer SP
		boolean shouldReturnHere = false;
		
		// Returns true to tell the caller to stop: either the new IPv4 address equals the peer
		// SP's address, or the peer lookup failed with NaviAPIException; an error box has already
		// been shown in both cases. The _hasIpAddressChanged call refreshes _newIPAddress before
		// it is compared.
		if( _hasIpAddressChanged() )
		{
			try
			{
				int localSpSuffix = _spDlg._objectSP.getPropertyByName("DeviceSuffix").getValue().getAsInt();
				int peerSpSuffix = 1;
				
				INaviObject subsystemObject = SubsystemInfo.getSystemObjFromSPObj(_spDlg._objectSP);
				INaviObject peerSpObject = null;
				
				if(subsystemObject != null){
					// The peer is found by suffix: a local suffix of 1 gives peer 2, and any other
					// local suffix gives peer 1, so a local suffix of 2 looks up SP 1.
					if( 1 == localSpSuffix )
					{
						peerSpSuffix = 2;
						peerSpObject = SubsystemHelperClass.getSP(subsystemObject, peerSpSuffix);
					}
					else
					{
						peerSpObject = SubsystemHelperClass.getSP(subsystemObject, peerSpSuffix);
					}
				}
				
				String peerSPIP = JNfxFaultsDialog.getSPIPAddress(JEV_SPDeviceFactory.Create(peerSpObject));
				
				if( _newIPAddress.equals(peerSPIP) )
				{
					JNfxMessageBox.showErrorMessage(
							_rscMgr.getString("SP_STR_NETWORK_PAGE_IP_EQUALS_PEER_SP_IP"),
							_rscMgr.getString("SP_STR_SP_PROP_DLG") );
					shouldReturnHere = true;
				}
			}
			catch( NaviAPIException nae )
			{
				// Only NaviAPIException is handled here; other runtime exceptions reach the
				// caller.
				JNfxMessageBox.showErrorMessage(
						_rscMgr.getString("SP_STR_NETWORK_PAGE_IP_FAILED_TO_GET_PEER_SP_IP"),
						_rscMgr.getString("SP_STR_SP_PROP_DLG") );
				JNfxLog.ERROR(
						"Failed to get the Peer SP for new IP validation.",
						"SpPropertiesNetworkVirtualPortPanel.java._confirmChanges()");
				shouldReturnHere = true;
			}
    	}
    	return shouldReturnHere; 
    }

    /**
     * Checks only that the IPv4 address field holds a legal address; the gateway and subnet mask
     * are not checked here.
     */
    public boolean isValidIP() {
        boolean                 retVal = true;
        boolean                 ipChanged = false;

        retVal = _ipAddress.isIpAddressLegal();

        return retVal;
    }

    /**
     * Validates only in Manual mode, stopping at the first problem with a message box: the prefix
     * must be legal and not link-local, wildcard, loopback or multicast; the gateway must be
     * legal, needs a non-empty prefix and must be link-local. For example, a gateway of fe80::1
     * passes, 2001:db8::1 is rejected, and a prefix of fe80:: is rejected. A legal prefix is
     * rewritten in place through NetUtil.getIPv6Prefix before the address checks.
     */
    public boolean isValidIPv6() {
        boolean                 retVal = true;

        String                  strSelection = (String) _ipv6ModeComboBox.getSelectedItem();
        if ((null != strSelection) && strSelection.equals(this._strIPv6ConfigManual)) {
            if (0 < this._ipv6PrefixField.getIpAddress().length()) {
                if (!_ipv6PrefixField.isIpAddressLegal()) {
                    retVal = false;
                    JNfxMessageBox.showMessage(
                            _rscMgr.getString("SP_STR_NETWORK_INVALID_IPV6_PREFIX_MESSAGE"),
                            _rscMgr.getString("SP_STR_NETWORK_PAGE_INVALID_IPV6_TITLE"));
                    return retVal;
                } else {
                    this._ipv6PrefixField.setIpAddress(NetUtil.getIPv6Prefix(_ipv6PrefixField.getIpAddress()));
                }
                try {
                    InetAddress             addr = InetAddress.getByName(this._ipv6PrefixField.getIpAddress());

                    if (addr.isLinkLocalAddress()
                                || addr.isAnyLocalAddress()
                                || addr.isLoopbackAddress()
                                || addr.isMulticastAddress()) {
                        retVal = false;
                        JNfxMessageBox
                                .showMessage(
                                        _rscMgr.getString(
                                                "SP_STR_NETWORK_INVALID_IPV6_PREFIX_GLOBAL_MESSAGE"),
                                        _rscMgr.getString(
                                                "SP_STR_NETWORK_PAGE_INVALID_IPV6_TITLE"));
                        return retVal;
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception: " + e, "SpPropertiesNetworkVirtualPortPanel.isValidIPv6");
                }
            }
            if (null != _ipv6GatewayField) {
                String                  gatewayString = _ipv6GatewayField.getIpAddress();
                if (0 < gatewayString.length()) {
                    if (!_ipv6GatewayField.isIpAddressLegal()) {
                        retVal = false;
                        JNfxMessageBox.showMessage(
                                _rscMgr.getString("SP_STR_NETWORK_INVALID_IPV6_GATEWAY_MESSAGE"),
                                _rscMgr.getString("SP_STR_NETWORK_PAGE_INVALID_IPV6_TITLE"));
                        return retVal;
                    } else {
                        if (0 == this._ipv6PrefixField.getIpAddress().length()) {
                            retVal = false;
                            JNfxMessageBox.showMessage(
                                    _rscMgr.getString("SP_STR_NETWORK_INVALID_IPV6_GATEWAY_WITHOUT_PREFIX_MESSAGE"),
                                    _rscMgr.getString("SP_STR_NETWORK_PAGE_INVALID_IPV6_TITLE"));
                            return retVal;
                        }
                    }
                    try {
                        InetAddress             addr = InetAddress.getByName(gatewayString);

                        if (!addr.isLinkLocalAddress()) {
                            retVal = false;
                            JNfxMessageBox.showMessage(
                                    _rscMgr.getString("SP_STR_NETWORK_INVALID_IPV6_GATEWAY_LINK_LOCAL_MESSAGE"),
                                    _rscMgr.getString("SP_STR_NETWORK_PAGE_INVALID_IPV6_TITLE"));
                            return retVal;
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception: " + e, "SpPropertiesNetworkVirtualPortPanel.isValidIPv6");
                    }
                }
            }
        }

        return retVal;
    }

    /**
     * Rewrites the prefix field only when NetUtil.makeProperIPv6Prefix returns text different from
     * what the field holds.
     */
    private void _makeProperIPv6Prefix() {
        String                  fullPrefix = this._ipv6PrefixField.getIpAddress();
        String                  properPrefix = NetUtil.makeProperIPv6Prefix(fullPrefix);

        if (!properPrefix.equals(fullPrefix)) {
            this._ipv6PrefixField.setIpAddress(properPrefix);
        }

       return;
    }


    /**
     * Valid when VLAN is unsupported or tagging is unchecked. With tagging checked, the trimmed id
     * text must pass CalVirtualPort.isValidVLANid; otherwise a message box is shown and false
     * returned.
     */
    public boolean isValidVLANConfiguration() {
        if (_isVLANSupported) {
            boolean                 bVlanEnable = _enableVLanTaggingCheckBox.isSelected();

            if (bVlanEnable == false) {
                // VLAN tagging is disabled, so the new VLAN configuration must be valid
                return true;
            } else {
                String                  vlanNumberStr = _vlanIdTextField.getText();

                if (vlanNumberStr != null) {
                    String                  properVlanIdStr = vlanNumberStr.trim();

                    if (CalVirtualPort.isValidVLANid(properVlanIdStr) == false) {
                        // new VLAN configuration data is not valid, show the error message
                        JNfxMessageBox.showMessage(
                                _rscMgr.getString(
                                        "SP_STR_NETWORK_INVALID_VLAN_ID_MESSAGE"),
                                _rscMgr.getString(
                                        "SP_STR_NETWORK_PAGE_INVALID_VLAN_TITLE"));
                        return false;
                    }
                }
            }
        }
        // If VLAN tagging is disabled or if it enabled with correct VLAN ID
        // then the configuration data is consider valid ...
        return true;
    }

    /****************************** support functions *****************************************/
    /********* Determines whether the subsystem is joined to a domain.
     */
    void _checkDomainMembership() {
        // Any instance of the master directory class counts as domain membership; a null or empty
        // result sets the flag false.
        CIMAPI                  TempCimApi = CIMAPI.getInstance();
        INaviValue[]            naviValues = TempCimApi.enumerateInstances("NaviDir_MasterDirectoryInfo",
                null);

        if ((naviValues != null) && (naviValues.length > 0)) {
            this._isInDomain = true;
        } else {
            this._isInDomain = false;
        }
    }

    /**
     * True means go ahead: either the subsystem is not in a domain, the IPv4 address is unchanged,
     * or the user answered the warning with result 16, the same go-ahead code Apply checks for.
     */
    boolean _confirmIPChangeIfInDomain() {
        if (this._isInDomain && _hasIpAddressChanged()) {
            return (JNfxMessageBox.showWarningMessage(_rscMgr.getString(
                    "SP_STR_NETWORK_PAGE_IP_CHANGE_WARNING"),
                    _rscMgr.getString(
                            "STORAGEPROCESSOR_STR_DIALOG_TITLE"))
                    == 16);
        } else {
            // If not in domain, then we don't need to ask any questions
            return true;
        }
    }

    // The next functions check for changes in the fields - private for instance use
    private boolean _hasIpAddressChanged() {
        // Compares against the _oldIp snapshot rather than re-reading the port, unlike the subnet
        // mask and gateway checks, which fetch the stored value on every call.
        boolean                 changed = false;

        this._newIPAddress = _ipAddress.getIpAddress();
                
        changed = !this._newIPAddress.equals(this._oldIp);

        return changed;
    }

    /**
     * Re-reads the stored mask each time; a failed read counts as an empty string, so any
     * non-empty field then reports a change. Also refreshes _newSubnetMask.
     */
    private boolean _hasSubnetMaskChanged() {
        boolean                 changed = false;
        String                  origSubnetMask = null;  

        try {
            origSubnetMask = this._calMgmtPort.NetAdminSubnetMask();
        } catch (Exception e) {
        }
        if (null == origSubnetMask) {
            origSubnetMask = "";
        }

        this._newSubnetMask = _subnetMask.getIpAddress();

        changed = !this._newSubnetMask.equals(origSubnetMask);
        return changed;
    }

    /**
     * Same rule as the subnet mask: the stored gateway is re-read, a failed or null read compares
     * as an empty string, and _newGateway is refreshed.
     */
    private boolean _hasGatewayChanged() {
        boolean                 changed = false;
        String                  origGateway = null;

        try {
            origGateway = this._calMgmtPort.NetAdminGateway();
        } catch (Exception e) {
        }
        if (null == origGateway) {
            origGateway = "";
        }

        this._newGateway = _gateway.getIpAddress();

        changed = !this._newGateway.equals(origGateway);
        return changed;
    }

    /**
     * The stored mode is mapped to a combo label, 1 to automatic, 2 to Manual and any other value
     * to Disabled, and compared with the selected text. For example, stored 2 with Manual selected
     * reports no change.
     */
    private boolean _hasIPv4ModeChanged() {
        boolean                 changed = false;
        long                    origIPv4Mode = 0;
        String                  origIpv4ModeStr = "";

            try {
                origIPv4Mode = this._calMgmtPort.getIPv4Mode();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception: " + e, "SpPropertiesNetworkVirtualPortPanel._hasIPv4ConfigurationChanged");
                origIPv4Mode = 0L;
            }
            
            // 1 = automatic, 2 = manual, anything else = disabled
            origIpv4ModeStr = (origIPv4Mode == 1L) ? this._strIPv4ConfigAutoDHCP
                            : (origIPv4Mode == 2L) ? this._strIPv4ConfigManual
                            : (this._strIPv4ConfigDisabled);
        String                  newIPv4ConfigStr = (String)(this._ipv4ModeComboBox.getSelectedItem());
        changed = !origIpv4ModeStr.equals(newIPv4ConfigStr);
        return changed;
    }

    /**
     * Switching between automatic and Manual in either direction reports false; any other mode
     * change, such as to or from Disabled, reports true, and an unchanged mode reports false.
     */
    private boolean _willIPv4ChangeRequireReboot() {
        long              origIPv4Mode = 0;
        String              origIpv4ModeStr = "";

            try {
                origIPv4Mode = this._calMgmtPort.getIPv4Mode();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception: " + e, "SpPropertiesNetworkVirtualPortPanel._willIPv4ChangeRequireReboot");
                origIPv4Mode = 0L;
            }
            
            origIpv4ModeStr = (origIPv4Mode == 1L) ? this._strIPv4ConfigAutoDHCP
                            : (origIPv4Mode == 2L) ? this._strIPv4ConfigManual
                            : (this._strIPv4ConfigDisabled);
        String                  newIPv4ConfigStr = (String)(this._ipv4ModeComboBox.getSelectedItem());

        if (origIpv4ModeStr.equals(_strIPv4ConfigAutoDHCP) && newIPv4ConfigStr.equals(_strIPv4ConfigManual)) {
            return false;
        }

        if (origIpv4ModeStr.equals(_strIPv4ConfigManual) && newIPv4ConfigStr.equals(_strIPv4ConfigAutoDHCP)) {
            return false;
        }

        return !origIpv4ModeStr.equals(newIPv4ConfigStr);
    }

    /**
     * Same mapping as for IPv4: 1 is Automatic, 2 is Manual and anything else, including a failed
     * read, is Disabled.
     */
    private boolean _hasIPv6ModeChanged() {
        boolean                 changed = false;
        long                    origIPv6Mode = 0;
        String                  newIPv6ModeStr = "";
        String                  origIpv6ModeStr = "";

            try {
                origIPv6Mode = this._calMgmtPort.getIPv6Mode();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception: " + e, "SpPropertiesNetworkVirtualPortPanel._hasIPv6ModeChanged");
                origIPv6Mode = 0L;
            }

            // 1 = automatic, 2 = manual, anything else = disabled
            origIpv6ModeStr = (origIPv6Mode == 1L)
                            ? this._strIPv6ConfigAutomatic
                            : (origIPv6Mode == 2L) ? this._strIPv6ConfigManual
                            : (this._strIPv6ConfigDisabled);
        newIPv6ModeStr = (String)(this._ipv6ModeComboBox.getSelectedItem());

        changed = !origIpv6ModeStr.equals(newIPv6ModeStr);
        return changed;
    }

    /**
     * As for IPv4: a move between Automatic and Manual reports false, any other mode change
     * reports true.
     */
    private boolean _willIPv6ChangeRequireReboot() {
        long              origIPv6Mode = 0;
        String              origIpv6ModeStr = "";
        try {
            origIPv6Mode = this._calMgmtPort.getIPv6Mode();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception: " + e, "SpPropertiesNetworkVirtualPortPanel._willIPv6ChangeRequireReboot");
            origIPv6Mode = 0L;
        }
        
            origIpv6ModeStr = (origIPv6Mode == 1L) ? this._strIPv6ConfigAutomatic
                            : (origIPv6Mode == 2L) ? this._strIPv6ConfigManual
                            : (this._strIPv6ConfigDisabled);
        String                  newIPv6ConfigStr = (String)(this._ipv6ModeComboBox.getSelectedItem());

        if (origIpv6ModeStr.equals(_strIPv6ConfigAutomatic) && newIPv6ConfigStr.equals(_strIPv6ConfigManual)) {
            return false;
        }

        if (origIpv6ModeStr.equals(_strIPv6ConfigManual) && newIPv6ConfigStr.equals(_strIPv6ConfigAutomatic)) {
            return false;
        }

        return !origIpv6ModeStr.equals(newIPv6ConfigStr);
    }

    private boolean _isManualSelectedIPv6Mode() {
        boolean                 isManualSelected = false;
        String                  selectedIPv6Mode = (String) this._ipv6ModeComboBox.getSelectedItem();
        if ((null != selectedIPv6Mode) && selectedIPv6Mode.equals(this._strIPv6ConfigManual)) {
            isManualSelected = true;
        }

        return isManualSelected;
    }

    /**
     * The stored prefix text is compared with the field's text exactly, so any textual difference
     * counts as a change, and a failed or null read compares as an empty string.
     */
    private boolean _hasIPv6GlobalPrefixChanged() {
        boolean                 changed = false;
        String                  origGlobalPrefix = null;

        try {
            origGlobalPrefix = this._calMgmtPort.getIPv6Prefix();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception: " + e, "SpPropertiesNetworkVirtualPortPanel._hasIPv6GlobalPrefixChanged");
        }
        if (null == origGlobalPrefix) {
            origGlobalPrefix = "";
        }

        changed = !origGlobalPrefix.equals(_ipv6PrefixField.getIpAddress());

        return changed;
    }

    /**
     * The stored gateway text is compared exactly with the field's text; a failed or null read
     * compares as an empty string.
     */
    private boolean _hasIPv6GatewayChanged() {
        boolean                 changed = false;
        String                  origIpv6Gateway = null;

        try {
            origIpv6Gateway = this._calMgmtPort.getIPv6Gateway();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception: " + e, "SpPropertiesNetworkVirtualPortPanel._hasIPv6GatewayChanged");
        }
        if (null == origIpv6Gateway) {
            origIpv6Gateway = "";
        }

        changed = !origIpv6Gateway.equals(_ipv6GatewayField.getIpAddress());

        return changed;
    }

    /**
     * Reports a change when the check box differs from the stored tagging setting, or when tagging
     * is checked and the id text differs from the stored id, where a stored id of zero or less
     * compares as an empty string. For example, stored on with 100 and a field of 200 is a change;
     * while the box is unchecked the id text is ignored.
     */
    private boolean _hasVlanTaggingChanged() {
        boolean                 origVlanTaggingEnabled = false;
        String                  vlanNumberStr = "";

            try {
                origVlanTaggingEnabled = this._calMgmtPort.VLANTaggingEnabled();
                int                     vlanNumberInt = this._calMgmtPort.VLANNumber();

                if (vlanNumberInt > 0) {
                    vlanNumberStr = java.lang.Integer.toString(vlanNumberInt);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception: " + e, "SpPropertiesNetworkVirtualPortPanel._hasVlanTaggingChanged");
            }

        boolean                 newVlanTaggingEnabled = _enableVLanTaggingCheckBox.isSelected();
        String                  newVlanNumberStr = _vlanIdTextField.getText();

        return (newVlanTaggingEnabled != origVlanTaggingEnabled) ||
                    (newVlanTaggingEnabled &&
                    !(newVlanNumberStr.equals(vlanNumberStr)));
    }

    // Registers this panel as an observer of the management port
    private void _registerObservers()
    {
        // Called from the background worker started in onSelected, so update can begin arriving
        // after the first load.
        if (this._calMgmtPort != null) {
            this._calMgmtPort.registerObserver(this);
        }
    }

    /**
     * Removes this panel from the port's observers, after which update is no longer called for it.
     */
    public void deregisterObservers()
    {
        if (this._calMgmtPort != null) {
            this._calMgmtPort.deregisterObserver(this);
        }
    }

    /**
     * Synchronized so concurrent notifications are handled one at a time. Notifications are
     * ignored for a null observable, while the page is dirty, and unless the port has a network
     * port with at least one virtual port; an exception during that check also means no refresh.
     */
    public synchronized void update(INaviObject anObservable, INaviObject anObject, CIMObserverProperty property) {
        if (null == anObservable) {
            return;
        }

        if (this._isPageDirty) {
            return;
        }
        boolean                 shouldUpdate = false;
        try {
            CalNetworkPort          calNetworkPort = this._calMgmtPort.getCalNetworkPort();
            if (null != calNetworkPort) {
                CalVirtualPort[]        virtualPorts = calNetworkPort.getVirtualPorts();

                if ((null != virtualPorts) && (0 < virtualPorts.length)) {
                    shouldUpdate = true;
                }
            }
        } catch (Exception e) {
        }
        if (false == shouldUpdate) {
            return;
        }
        
        _updateControls(false);
    }

    /**
     * Tries up to three times on a background worker. The first attempt refreshes the port at
     * once; later attempts first check whether virtual ports have appeared and refresh again only
     * if not. Each failed attempt sleeps 30 seconds, so the worker can take about 90 seconds
     * before done refreshes the controls unless the page has become dirty.
     */
    public void asynchRefreshAndUpdate() {
        (new FxCoreSwingWorker() {
            public Object doInBackground() {
                int                     refreshAttempts = 0;
                boolean                 subSystemLoaded = false;

                while ((refreshAttempts++ < 3) && !subSystemLoaded) {
                    try {
                        if (1 < refreshAttempts) {
                            CalNetworkPort          calNetworkPort = _calMgmtPort.getCalNetworkPort();
                            if (null != calNetworkPort) {
                                CalVirtualPort[]        virtualPorts = calNetworkPort.getVirtualPorts();
                                if ((null != virtualPorts) && (0 < virtualPorts.length)) {
                                    subSystemLoaded = true;
                                    continue;
                                }
                            }
                        }
                        boolean                 canRefreshLater = true;
                        _calMgmtPort.refresh(canRefreshLater);
                        CalNetworkPort          calNetworkPort = _calMgmtPort.getCalNetworkPort();
                        if (null != calNetworkPort) {
                            CalVirtualPort[]        virtualPorts = calNetworkPort.getVirtualPorts();
                            if ((null != virtualPorts) && (0 < virtualPorts.length)) {
                                subSystemLoaded = true;
                            }
                        }
                    } catch (Exception e) {
                    }
                    if (!subSystemLoaded) {
                        try {
                            Thread.sleep(30000);
                        } catch (Exception e) {
                        }
                    }
                }
                return null;
            }

            public void done() {
                if (_isPageDirty) {    // This page is in editing state - dont update
                    return;
                }
                _updateControls(false);
            }
        }).execute();
    }

    /**
     * Repopulates only when neither this page nor the dialog-wide modified flag shows pending
     * edits, so unsaved changes elsewhere in the dialog also hold off the refresh.
     */
    private void _updateControls(boolean disableApplyBtn) {
        //if this page is not dirty and the dialog is not modified, update the page.
        if (this._isPageDirty == false && this._spDlg.isModified() == false) {
            populateData();
        }
    }

    public void updatePanel() {
        this._updateControls(false);        
    }

    /***********************************************************************************
     * _checkParametersModified
     * Functionality:
     * This function will determine if we should disable the apply button.
     *******************/
    private void _checkParametersModified() {
        // Recomputes the dirty state from scratch each time, so undoing an edit clears both this
        // page's flag and the dialog's modified flag. Each _has...Changed call also refreshes its
        // _new field. The VLAN check runs even when VLAN is unsupported, which works because
        // jbInit always creates those controls.
        boolean                 isModified = false;
        boolean                 ipv4Modified = false;
        boolean                 ipv6Modified = false;
        boolean                 vlanTaggingModified = false;

        // Compare with the new field data with the old field data.
        if (_hasIPv4ModeChanged() || _hasIpAddressChanged()
                    || _hasGatewayChanged() || _hasSubnetMaskChanged()) {
            ipv4Modified = true;
        }

        if (_isIPv6Supported) {
            if (_hasIPv6ModeChanged() || _hasIPv6GlobalPrefixChanged()
                        || _hasIPv6GatewayChanged()) {
                ipv6Modified = true;
            }
        }
        vlanTaggingModified = _hasVlanTaggingChanged();
        
        /******************* Check If We Should Disable Apply Button or not **********/
        isModified = ipv4Modified || ipv6Modified || vlanTaggingModified;

        if (isModified) {
            _spDlg.setModifiedFlag(true);
            this._isPageDirty = true;
        } else {
            _spDlg.setModifiedFlag(false);
            this._isPageDirty = false;
        }
    }

    // 0 = half duplex, 1 = full duplex
    private String _getDuplexAsString(int duplexCode)
    {
        // Any code other than 0 or 1, for example -1, gives the not-applicable text.
        switch(duplexCode)
		{
			case 0:
				return _rscMgr.getString("SP_STR_NETWORK_PAGE_HALF_DUPLEX");
			case 1:
				return _rscMgr.getString("SP_STR_NETWORK_PAGE_FULL_DUPLEX");
			default: 
				return _rscMgr.getString("SP_STR_NETWORK_PAGE_NOT_APPLICABLE_DUPLEX");
		}
    }

    /**
     * Matches the localized half and full duplex labels ignoring case; any other text, including
     * the not-applicable label, gives -1.
     */
    private int _getDuplexCode(String duplexString)
	{
		if(duplexString.equalsIgnoreCase(_rscMgr.getString("SP_STR_NETWORK_PAGE_HALF_DUPLEX")))
			return 0;
		else if(duplexString.equalsIgnoreCase(_rscMgr.getString("SP_STR_NETWORK_PAGE_FULL_DUPLEX")))
			return 1;
		else
			return -1;
	}

    public INaviObject getSpNetworkObject() {
        return _spNetAdminObj;
    }

    /************************************* VLAN **********************************************/
    private JPanel _createVLanPanel()
    {

        /* ENABLE/DISABLE VLAN TAGGING CHECK BOX  */
        this._enableVLanTaggingCheckBox = new JCheckBox(_rscMgr.getString("SP_STR_VLAN_TAGGING_CHECKBOX"));
        // Two listeners on one check box: the item listener only enables or disables the id
        // controls, while the action listener recomputes the dirty state. Programmatic setSelected
        // fires item events but not action events, so loading data does not mark the page dirty.
        this._enableVLanTaggingCheckBox.addItemListener(new VLanCheckBoxListener());
        this._enableVLanTaggingCheckBox.addActionListener(_actionListener);


        /* VLAN ID TEXT BOX */
        this._vlanIdLabel = new JLabel (_rscMgr.getString("SP_STR_VLAN_ID_LABEL"));
        // Ten columns wide; the key listener re-checks the dirty state on each key release in the
        // id field.
        this._vlanIdTextField = new JTextField(10);
        this._vlanIdTextField.addKeyListener(_keyListener);
        this._vlanIdRangeLabel = new JLabel (_rscMgr.getString("SP_STR_VLAN_ID_RANGE"));

        JPanel tmpPanel = new JPanel(new BorderLayout());
        tmpPanel.add(this._enableVLanTaggingCheckBox, BorderLayout.WEST);


        JPanel vlanIdPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        vlanIdPanel.add(this._vlanIdLabel);
        vlanIdPanel.add(this._vlanIdTextField);
        vlanIdPanel.add(this._vlanIdRangeLabel);

        TitledBorder titledBorder =
                new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
                                 _rscMgr.getString("SP_STR_VLAN_CONFIGURATION_LABEL"));

        JPanel vlanConfigurationPanel = new JPanel(new BorderLayout());
        vlanConfigurationPanel.setBorder(titledBorder);
        vlanConfigurationPanel.add(tmpPanel, BorderLayout.NORTH);
        vlanConfigurationPanel.add(vlanIdPanel, BorderLayout.SOUTH);


        JPanel vlanTaggingPanelInner = new JPanel(new BorderLayout());
        vlanTaggingPanelInner.add(vlanConfigurationPanel, BorderLayout.NORTH);
        return vlanTaggingPanelInner;
    }

    
    // Enables the VLAN id fields according to the tagging check box
    private void _checkVLanParametersModified()
    {
        // Only enable states change here; marking the page dirty is left to the action listener on
        // the check box.
        boolean                 enableVLanTagging = this._enableVLanTaggingCheckBox.isSelected();

        // Only modify the vlan fields
        this._vlanIdLabel.setEnabled(enableVLanTagging);
        this._vlanIdTextField.setEnabled(enableVLanTagging);
        this._vlanIdRangeLabel.setEnabled(enableVLanTagging);
    }

    private class VLanCheckBoxListener implements ItemListener
    {

        public void itemStateChanged(ItemEvent e) {
            // Reacts only to events from the VLAN tagging check box.
            if (e.getItemSelectable() == _enableVLanTaggingCheckBox)
            {
                _checkVLanParametersModified();
            }
        }

    }

    /**
     * Loads the stored tagging flag and id into the controls, showing an id of zero or less as an
     * empty field. The id controls then follow the check box, and outside the block-only scope the
     * check box and id field are disabled on top of that. Since setText and setSelected fire no
     * key or action events, loading does not mark the page dirty.
     */
    private void _populateVLANData()
    {
        if (!_isVLANSupported) {
            return;
        }

        boolean                 enabled = false;
        String                  vlanNumStr = "";

        try {
            enabled = this._calMgmtPort.VLANTaggingEnabled();

            int                     vlanNumInt = this._calMgmtPort.VLANNumber();

            if (vlanNumInt > 0) {
                vlanNumStr = java.lang.Integer.toString(vlanNumInt);
            }
            this._enableVLanTaggingCheckBox.setSelected(enabled);
            this._vlanIdTextField.setText(vlanNumStr);

            this._checkVLanParametersModified();
        
            if (false == _isBlockComponentOnly) {
                this._enableVLanTaggingCheckBox.setEnabled(false);
                this._vlanIdTextField.setEnabled(false);
            }
        } catch (Exception e) {
            JNfxLog.ERROR("Exception: " + e, "SPPropertiesNetworkVirtualPortPanel._populateVLANData");
        }

    }

    private class NetworkTabModifiedKeyAdapter extends KeyAdapter
    {
        public NetworkTabModifiedKeyAdapter()
        {
            super();
        }

        /**
         * Key release is used because by then the typed character is already in the field's text
         * when the comparisons run.
         */
        public void keyReleased(KeyEvent e) {
            _checkParametersModified();
        }

    }

    private class CheckBoxListener implements ItemListener
    {

        public void itemStateChanged(ItemEvent e) {
            // Recomputes the dirty state only for events from the SNMP check box.
            if (e.getItemSelectable() == jCheckBoxSNMP)
            {
                _checkParametersModified();
            }
        }
    }


    private class ComboItemChangedListener implements ItemListener
    {
        public void itemStateChanged(ItemEvent e) {
            // Any item change on a combo it is attached to recomputes the dirty state.
            _checkParametersModified();
        }
    }

    private class NetworkTabModifiedActionListener implements ActionListener
    {

        public NetworkTabModifiedActionListener()
        {
            super();
        }

        /**
         * Attached to the VLAN tagging check box, so a user click re-evaluates the dirty state.
         */
        public void actionPerformed(ActionEvent e) {
            _checkParametersModified();
        }
    }
}
