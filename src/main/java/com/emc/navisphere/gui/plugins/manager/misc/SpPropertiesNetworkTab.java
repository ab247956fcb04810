/*
 * A Swing tab that shows and edits an SP's management network settings: IPv4 network name,
 * address, gateway and subnet mask; an optional IPv6 mode, prefix and gateway; SNMP enable and
 * community; and an optional management port speed and duplex. Construction only builds the static
 * layout. The first onSelected call fetches the net admin objects, adds the optional panels the
 * CIMOM and subsystem support, and fills the controls through populateData. Listeners feed
 * _checkParametersModified, which compares controls with device values, sets the dialog's modified
 * flag and _isPageDirty, and caches the new values that GetChanges and Apply later read. Apply
 * sends SNMP settings first, then the remaining parameters in one call.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.SPPort;
import com.emc.navisphere.gui.plugins.utilities.ipControl;
import com.emc.navisphere.gui.plugins.utilities.ipControl2;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_ERRORFactory;
import com.emc.navisphere.gui.wrappers.JEV_NetworkAdminFeature;
import com.emc.navisphere.gui.wrappers.JEV_NetworkAdminFeatureFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPNetAdmin;
import com.emc.navisphere.gui.wrappers.JEV_SPNetAdminFactory;

import java.awt.BorderLayout;
import java.awt.Color;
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
import java.util.HashMap;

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
 * Implements INaviObserver so that, once onSelected registers it, device changes on the net admin
 * object arrive through update().
 */
public class SpPropertiesNetworkTab extends JPanel implements INaviObserver {
    private static final long serialVersionUID = 1;
    /**
     * Equals the 15-character limit that isValidName enforces with a literal.
     */
    public static final int MAX_SPNETWORK_NAME = 15;
    private boolean _isInitialized = false;
    /**
     * Set when any control differs from the device, and cleared by _checkParametersModified or a
     * successful Apply. While set, _populateIPv6ModeField leaves the combo alone, and update()
     * skips IPv6 refreshes unless automatic mode is selected.
     */
    private boolean _isPageDirty = false;
    /**
     * Starts true and is only changed by _checkDomainMembership, so until that runs,
     * _confirmIPChangeIfInDomain treats the SP as a domain member.
     */
    private boolean _isInDomain = true;
    private INaviObject _spNetAdminObj = null;
    private INaviObject _snmpNetAdminObj = null;
    private INaviObject _objectSubSystem = null;
    private boolean _isSCMSupported = false;
    private boolean _isIPv6Supported = false;
    private boolean _isAutoNegotiateEnabled = false;
    private JTextField _networkName = new JTextField();
    private ipControl _ipAddress = new ipControl();
    private ipControl _gateway = new ipControl();
    private ipControl _subnetMask = new ipControl();
    /**
     * Baseline for _hasIpAddressChanged. It is taken from the device in populateData and moved to
     * the new address after a successful Apply, rather than re-read from the device as the other
     * IPv4 fields are.
     */
    private String _oldIp = "";
    private String _strCurrentSpeed;
    private String _strDuplex;
    /**
     * Secure port reported by the active CIMOM, with -1 meaning none. The string holds ":port"
     * appended to the management URLs, or stays empty when the port is -1.
     */
    private int _iSpManagementPort = -1;
    private String _strSpManagementPort = "";
    /**
     * _oldSNMP is the device state used as the baseline, and _newSNMP caches the checkbox state
     * from the last _hasSNMPCheckBoxChanged call.
     */
    private boolean _oldSNMP = false;
    private boolean _newSNMP = false;
    private String _oldSNMPCommunity;
    private String _newSNMPCommunity;
    /**
     * These _new fields are written as side effects of the _has...Changed checks, so GetChanges
     * and Apply read them only after the matching check has run.
     */
    private String _newNetworkName;
    private String _newIPAddress;
    private String _newSubnetMask;
    private String _newGateway;
    private String _newSpeed;
    private String _newDuplex;
    /**
     * Compared with each character in isValidName as the only non-alphanumeric characters allowed
     * in a network name.
     */
    private static final Character _DASH = new Character('-');
    private static final Character _UNDERSCORE = new Character('_');
    private JNfxResourceManager _rscMgr = null;
    private SpPropertiesDialog _spDlg = null;
    private SpPropertiesUtility _spUtil = null;
    private SpPropertiesUtility _snmpUtil = null;
    private JEV_SPDevice _wSP = null;
    private JEV_SPNetAdmin _wNetAdmin = null;
    JLabel networkNameLabel = new JLabel();
    JLabel ipAddressLabel = new JLabel();
    JLabel gatewayLabel = new JLabel();
    JLabel subnetMaskLabel = new JLabel();
    JPanel headingPanel = new JPanel();
    JPanel leftPanel = new JPanel();
    JPanel rightPanel = new JPanel();
    JPanel _ipv6Panel = new JPanel(new BorderLayout());
    Border border1;
    JPanel tcpOuter = new JPanel();
    JPanel bottomPanel = new JPanel();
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
    private MessageFormat _msgFormat;
    /**
     * Port type passed to every SPPort speed conversion, so display speeds and speed codes are
     * derived the same way throughout.
     */
    private int _portType = 0;
    private final String ZEROSPEED = "0";
    /**
     * Both maps are keyed by the formatted combo label built in populateData. speedValue gives the
     * display speed, and duplexValue gives the localized duplex text. The Auto entry is in neither
     * map.
     */
    private HashMap<String, String> speedValue = null;
    private HashMap<String, String> duplexValue = null;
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
     * Scratch field that is never shown. _setIPv6ManualFields parses a padded prefix with it so
     * that the visible prefix field keeps what the user typed.
     */
    ipControl2 _ipv6TmpPrefixField = new ipControl2(ipControl2.ALLOW_IPV6);
    ipControl2 _ipv6GatewayField = new ipControl2(ipControl2.ALLOW_IPV6);
    private String _strIPv6ConfigDisabled = "";
    private String _strIPv6ConfigAutomatic = "";
    private String _strIPv6ConfigManual = "";
    /**
     * Placeholder for IPv6 values that are not known yet. _createIPv6Panel replaces it with a
     * localized string.
     */
    private String _strTBD = "TBD";
    private NetworkTabModifiedKeyAdapter _keyListener = new NetworkTabModifiedKeyAdapter();
    private IFxCoreLogger _logger = null;
    /**
     * Fires on user changes to the IPv6 mode combo. It marks the page dirty before repopulating,
     * so _populateIPv6ModeField returns early and does not reset the user's choice back to the
     * device mode.
     */
    private ActionListener _ipv6ConfigurationListener = new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
            SpPropertiesNetworkTab.this._spDlg.setModifiedFlag(true);
            SpPropertiesNetworkTab.this._isPageDirty = true;
            SpPropertiesNetworkTab.this._populateIPv6Data();
        }
    };
    static final boolean bIPv6DEBUG = false;
    static final int iIPv6DEBUG_InitialMode = 2;

    /**
     * Every exception, including the IllegalArgumentException for a null parent, is caught and
     * logged, so construction always returns. After a failure the panel may lack its layout.
     * _getLogger runs first so the catch block has a logger.
     */
    public SpPropertiesNetworkTab(SpPropertiesDialog parent) {
        try {
            _getLogger();
            if (parent == null) {
                throw new IllegalArgumentException("Network Tab creation Failed");
            }
            this._spDlg = parent;
            // Both utility references point to the dialog's same spUtil instance. SNMP calls still
            // use their own net admin object, fetched separately in onSelected.
            this._spUtil = parent.spUtil;
            this._snmpUtil = parent.spUtil;
            this._objectSubSystem = this._spDlg._objectSubSystem;
            this._wSP = JEV_SPDeviceFactory.Create(this._spDlg._objectSP);
            this._iSpManagementPort = CIMAPI.getInstance().getSSLPort(this._spDlg._objectSP.getInstanceName().getCimomCluster().getActiveCimom().getSecurePort());
            if (this._iSpManagementPort != -1) {
                this._strSpManagementPort = ":";
                this._strSpManagementPort += Integer.toString(this._iSpManagementPort);
            }
            jbInit();
        } catch (Exception ex) {
            this._logger.exception(ex);
        }
    }

    private IFxCoreLogger _getLogger() {
        if (this._logger == null) {
            FxCoreLogManager.getInstance();
            this._logger = FxCoreLogManager.getCoreLogger(getClass().getName());
        }
        return this._logger;
    }

    /**
     * Builds only the parts that are always present: the network name heading, the IPv4 panel, the
     * empty IPv6 holder and the SNMP panel. The community row, the management port panel and the
     * IPv6 content are added later by onSelected, depending on what the subsystem supports.
     */
    private void jbInit() throws Exception {
        this._rscMgr = new JNfxResourceManager("SPProperties");
        this.border2 = BorderFactory.createEmptyBorder(5, 5, 0, 5);
        this.border3 = BorderFactory.createEmptyBorder(0, 5, 0, 5);
        this.border4 = BorderFactory.createEmptyBorder(0, 0, 0, 5);
        this.networkNameLabel.setText(this._rscMgr.getString("SP_STR_NETWORK_PAGE_NETWORK_NAME_LABEL"));
        this.networkNameLabel.setBorder(this.border4);
        setLayout(this.borderLayout1);
        this.bottomPanel.setLayout(this.borderLayout2);
        this.headingPanel.setLayout(this.borderLayout3);
        setBorder(this.border2);
        // With rows set to 0 and columns set to 1, GridLayout stacks any number of components
        // vertically, so each label row in leftPanel lines up with its field row in rightPanel.
        this.gridLayout1.setColumns(1);
        this.gridLayout1.setRows(0);
        this.gridLayout2.setColumns(1);
        this.gridLayout2.setRows(0);
        this.jPanel1.setLayout(this.borderLayout5);
        this.jPanel1.setBorder(this.border1);
        this.jPanel1.setActionMap(null);
        this.jPanel2.setLayout(this.borderLayout6);
        this.jPanel2.setActionMap(null);
        this.leftPanel.setBorder(this.border3);
        this.border5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(156, 156, 158)), this._rscMgr.getString("SP_STR_NETWORK_PAGE_MANAGEMENT_PORT_SPEED_LABEL"));
        this.managementPanel.setLayout(this.borderLayout7);
        this.managementPanel.setBorder(this.border5);
        this.managementLabelPanel.setLayout(this.gridLayout3);
        this.managementValuePanel.setLayout(this.gridLayout4);
        this.managementPortPanel.setLayout(this.borderLayout8);
        this.gridLayout3.setColumns(1);
        this.gridLayout3.setRows(0);
        this.managementLabelPanel.setBorder(this.border3);
        this.gridLayout4.setColumns(1);
        this.gridLayout4.setRows(0);
        this.headingPanel.setBorder(this.border2);
        this.headingPanel.add(this.networkNameLabel, "West");
        this.headingPanel.add(this._networkName, "Center");
        this.leftPanel.setLayout(this.gridLayout1);
        this.rightPanel.setLayout(this.gridLayout2);
        this.ipAddressLabel.setText(this._rscMgr.getString("SP_STR_NETWORK_PAGE_IP_ADDRESS_LABEL"));
        this.gatewayLabel.setText(this._rscMgr.getString("SP_STR_NETWORK_PAGE_GATEWAY_LABEL"));
        this.subnetMaskLabel.setText(this._rscMgr.getString("SP_STR_NETWORK_PAGE_SUBNET_MASK_LABEL"));
        this._requestedSettingLabel.setText(this._rscMgr.getString("SP_STR_NETWORK_PAGE_REQUESTED_SETTING_LABEL"));
        this._linkStatusLabel.setText(this._rscMgr.getString("SP_STR_NETWORK_PAGE_LINK_STATUS_LABEL"));
        this.jCheckBoxSNMP.setText(this._rscMgr.getString("SP_STR_NETWORK_PAGE_ENABLE_SNMP_LABEL"));
        // The titled border is created here and then applied to jPanel1 below, replacing the
        // border1 value set earlier.
        this.border1 = new CompoundBorder(new EmptyBorder(5, 0, 0, 0), new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), this._rscMgr.getString("SP_STR_NETWORK_PAGE_TCP_IP_CONFIGURATION_LABEL")));
        this.jPanel2.add(this.leftPanel, "West");
        this.jPanel2.add(this.rightPanel, "Center");
        this.tcpOuter.setLayout(this.borderLayout4);
        this.jPanel1.setBorder(this.border1);
        this.leftPanel.add(this.ipAddressLabel, null);
        this.rightPanel.add(this._ipAddress, null);
        this.leftPanel.add(this.gatewayLabel, null);
        this.rightPanel.add(this._gateway, null);
        this.leftPanel.add(this.subnetMaskLabel, null);
        this.rightPanel.add(this._subnetMask, null);
        this.jPanel1.add(this.jPanel2, "West");
        JPanel LocalPanel = new JPanel(new BorderLayout());
        LocalPanel.add(this.jPanel1, "North");
        LocalPanel.add(this._ipv6Panel, "Center");
        add(this.headingPanel, "North");
        add(this.tcpOuter, "Center");
        this.snmpCommunityLabel.setBorder(this.border4);
        this.snmpCommunityLabel.setText(this._rscMgr.getString("SP_STR_NETWORK_PAGE_SNMP_COMMUNITY"));
        // The "not available" text doubles as the community baseline, so the placeholder shown in
        // the field does not count as a change.
        this._oldSNMPCommunity = this._rscMgr.getString("SP_STR_SNMP_COMMUNITY_NOT_AVAILABLE");
        this.snmpCommunityName.setText(this._oldSNMPCommunity);
        this.snmpCommunityPanel1.setLayout(this.borderLayout11);
        this.snmpCommunityPanel1.add(this.snmpCommunityLabel, "West");
        this.snmpCommunityPanel1.add(this.snmpCommunityName, "Center");
        this.snmpCommunityPanel.setBorder(this.border3);
        this.snmpCommunityPanel.setLayout(this.borderLayout10);
        this.snmpPanel.setLayout(this.borderLayout9);
        this.snmpPanel.add(this.jCheckBoxSNMP, "North");
        this.snmpPanel.add(this.snmpCommunityPanel, "Center");
        this.tcpOuter.add(LocalPanel, "North");
        this.tcpOuter.add(this.bottomPanel, "Center");
        this.bottomPanel.add(this.snmpPanel, "Center");
        // Every editable field reports key releases to _checkParametersModified, so the dirty
        // state follows each keystroke.
        this._networkName.addKeyListener(this._keyListener);
        this._ipAddress.setKeyListener(this._keyListener);
        this._gateway.setKeyListener(this._keyListener);
        this._subnetMask.setKeyListener(this._keyListener);
        this.jCheckBoxSNMP.addItemListener(new CheckBoxListener());
        this.snmpCommunityName.addKeyListener(this._keyListener);
    }

    /**
     * Called from onSelected only after _isIPv6Supported has been set, because the TBD text and
     * key listeners are attached only when that flag is true.
     */
    private JPanel _createIPv6Panel() {
        this._strIPv6ConfigDisabled = this._rscMgr.getString("SP_STR_NETWORK_PAGE_IPV6_MODE_DISABLED");
        this._strIPv6ConfigAutomatic = this._rscMgr.getString("SP_STR_NETWORK_PAGE_IPV6_MODE_AUTO");
        this._strIPv6ConfigManual = this._rscMgr.getString("SP_STR_NETWORK_PAGE_IPV6_MODE_MANUAL");
        this._strTBD = this._rscMgr.getString("SP_STR_NETWORK_PAGE_IPV6_MODE_TBD");
        this._ipv6ModeLabel.setText(this._rscMgr.getString("SP_STR_NETWORK_PAGE_IPV6_MODE_LABEL"));
        this._ipv6PrefixLabel.setText(this._rscMgr.getString("SP_STR_NETWORK_PAGE_IPV6_GLOBAL_PREFIX_LABEL"));
        this._ipv6GatewayLabel.setText(this._rscMgr.getString("SP_STR_NETWORK_PAGE_IPV6_GATEWAY_LABEL"));
        this._ipv6LocalAddressLabel.setText(this._rscMgr.getString("SP_STR_NETWORK_PAGE_IPV6_LOCAL_IP_LABEL"));
        this._ipv6GlobalAddressLabel.setText(this._rscMgr.getString("SP_STR_NETWORK_PAGE_IPV6_GLOBAL_IP_LABEL"));
        this._ipv6ModeComboBox.removeAllItems();
        // The order Disabled, Automatic, Manual is the index mapping that _populateIPv6ModeField
        // relies on.
        this._ipv6ModeComboBox.addItem(this._strIPv6ConfigDisabled);
        this._ipv6ModeComboBox.addItem(this._strIPv6ConfigAutomatic);
        this._ipv6ModeComboBox.addItem(this._strIPv6ConfigManual);
        // Index 0 is selected before the action listener is added, so this initial selection does
        // not mark the page dirty.
        this._ipv6ModeComboBox.setSelectedIndex(0);
        this._ipv6ModeComboBox.addActionListener(this._ipv6ConfigurationListener);
        if (this._isIPv6Supported) {
            this._ipv6LocalAddressField.setTbdText(this._strTBD);
            this._ipv6GlobalAddressField.setTbdText(this._strTBD);
            this._ipv6PrefixField.setTbdText(this._strTBD);
            this._ipv6GatewayField.setTbdText(this._strTBD);
            this._ipv6GlobalAddressField.setKeyListener(this._keyListener);
            this._ipv6PrefixField.setKeyListener(this._keyListener);
            this._ipv6GatewayField.setKeyListener(this._keyListener);
            // A second key listener on the prefix field recomputes the global address. invokeLater
            // defers this until after the current key event has been handled, so the field's new
            // text is read.
            this._ipv6PrefixField.setKeyListener(new KeyAdapter() {
                @Override
                public void keyTyped(KeyEvent e) {
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            SpPropertiesNetworkTab.this._processIPv6ManualInputChange();
                        }
                    });
                }
            });
        }
        JPanel insidePanel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        // Anchor 17 is GridBagConstraints.WEST. Labels in column 0 and fields in column 1 are
        // left-aligned, and the weighty values alternate between 0 and 1 along each row.
        gbc.anchor = 17;
        gbc.insets = new Insets(0, 5, 3, 0);
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weighty = 0.0d;
        insidePanel.add(this._ipv6ModeLabel, gbc);
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.weighty = 1.0d;
        // Fill 2 is HORIZONTAL and applies only to the mode combo. The reset to 0 (NONE) keeps the
        // address fields at their preferred width.
        gbc.fill = 2;
        insidePanel.add(this._ipv6ModeComboBox, gbc);
        gbc.fill = 0;
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weighty = 0.0d;
        insidePanel.add(this._ipv6LocalAddressLabel, gbc);
        gbc.gridx = 1;
        gbc.gridy = 1;
        gbc.weighty = 1.0d;
        insidePanel.add(this._ipv6LocalAddressField, gbc);
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.weighty = 0.0d;
        insidePanel.add(this._ipv6GlobalAddressLabel, gbc);
        gbc.gridx = 1;
        gbc.gridy = 2;
        gbc.weighty = 1.0d;
        insidePanel.add(this._ipv6GlobalAddressField, gbc);
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.weighty = 0.0d;
        insidePanel.add(this._ipv6PrefixLabel, gbc);
        gbc.gridx = 1;
        gbc.gridy = 3;
        gbc.weighty = 1.0d;
        insidePanel.add(this._ipv6PrefixField, gbc);
        gbc.gridx = 0;
        gbc.gridy = 4;
        gbc.weighty = 0.0d;
        insidePanel.add(this._ipv6GatewayLabel, gbc);
        gbc.gridx = 1;
        gbc.gridy = 4;
        gbc.weighty = 1.0d;
        insidePanel.add(this._ipv6GatewayField, gbc);
        JPanel contentPanel = new JPanel(new BorderLayout());
        contentPanel.add(insidePanel, "West");
        JPanel ipv6Panel = new JPanel(new BorderLayout());
        Border compoundBorder = new CompoundBorder(new EmptyBorder(0, 0, 0, 0), new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), this._rscMgr.getString("SP_STR_NETWORK_PAGE_IPV6_CONFIGURATION_LABEL")));
        ipv6Panel.setBorder(compoundBorder);
        ipv6Panel.add(contentPanel, "West");
        return ipv6Panel;
    }

    private void _processIPv6ManualInputChange() {
        _setIPv6ManualFields();
    }

    /**
     * Order matters. The mode combo is set first, then enable states are derived from it, then the
     * address fields are filled for the selected mode. Nothing happens when IPv6 is unsupported.
     */
    private void _populateIPv6Data() {
        if (this._isIPv6Supported) {
            _populateIPv6ModeField();
            _setIPv6FieldEnableStates();
            _populateIPv6AddressFields();
        }
    }

    /**
     * Automatic enables all fields with none editable. Manual also makes prefix and gateway
     * editable. Disabled or no selection disables everything. The local and global address fields
     * are never editable, because the global address is computed.
     */
    private void _setIPv6FieldEnableStates() {
        boolean enable;
        boolean manualEditable = false;
        String item = (String) this._ipv6ModeComboBox.getSelectedItem();
        if (item == null || !item.equals(this._strIPv6ConfigAutomatic)) {
            if (item == null || !item.equals(this._strIPv6ConfigManual)) {
                enable = false;
            } else {
                enable = true;
                manualEditable = true;
            }
        } else {
            enable = true;
        }
        this._ipv6LocalAddressLabel.setEnabled(enable);
        this._ipv6LocalAddressField.setEnabled(enable);
        this._ipv6LocalAddressField.setEditable(false);
        this._ipv6GlobalAddressLabel.setEnabled(enable);
        this._ipv6GlobalAddressField.setEnabled(enable);
        this._ipv6GlobalAddressField.setEditable(false);
        this._ipv6PrefixLabel.setEnabled(enable);
        this._ipv6PrefixField.setEnabled(enable);
        this._ipv6PrefixField.setEditable(manualEditable);
        this._ipv6GatewayLabel.setEnabled(enable);
        this._ipv6GatewayField.setEnabled(enable);
        this._ipv6GatewayField.setEditable(manualEditable);
    }

    private void _populateIPv6ModeField() {
        // Returns while the page is dirty, so a pending user choice is not overwritten by the
        // device value.
        if (!this._isIPv6Supported || this._isPageDirty) {
            return;
        }
        long ipv6OnDevice = this._spUtil.getIPv6Mode(this._spNetAdminObj);
        this._ipv6ModeLabel.setEnabled(this._isIPv6Supported);
        this._ipv6ModeComboBox.setEnabled(this._isIPv6Supported);
        // combo box order: disabled, automatic, manual
        int index = 0;
        // Device mode 1 maps to index 1 (Automatic) and 2 maps to index 2 (Manual). Any other
        // value maps to index 0 (Disabled).
        if (ipv6OnDevice == 1) {
            index = 1;
        } else if (ipv6OnDevice == 2) {
            index = 2;
        }
        // The listener is removed around the programmatic selection. Otherwise it would mark the
        // page dirty and re-enter _populateIPv6Data.
        this._ipv6ModeComboBox.removeActionListener(this._ipv6ConfigurationListener);
        this._ipv6ModeComboBox.setSelectedIndex(index);
        this._ipv6ModeComboBox.addActionListener(this._ipv6ConfigurationListener);
    }

    private void _populateIPv6AddressFields() {
        long ipv6OnDevice = this._spUtil.getIPv6Mode(this._spNetAdminObj);
        // Device mode codes map to the same labels as the combo (1 to Automatic, 2 to Manual,
        // anything else to Disabled), so string comparison against the selected item shows whether
        // the device already runs the selected mode.
        String curIPv6Item = ipv6OnDevice == 1 ? this._strIPv6ConfigAutomatic : ipv6OnDevice == 2 ? this._strIPv6ConfigManual : this._strIPv6ConfigDisabled;
        String llAddressOnDevice = this._spUtil.getIPv6LocalAddress(this._spNetAdminObj);
        String globalAddressOnDevice = this._spUtil.getIPv6GlobalAddress(this._spNetAdminObj);
        String prefixOnDevice = this._spUtil.getIPv6Prefix(this._spNetAdminObj);
        String gatewayOnDevice = this._spUtil.getIPv6Gateway(this._spNetAdminObj);
        String item = (String) this._ipv6ModeComboBox.getSelectedItem();
        if (item.equals(this._strIPv6ConfigAutomatic)) {
            // When the device is already automatic, its addresses are shown as reported. When the
            // user has only just picked automatic, the link-local address is shown if known, and
            // the remaining values show TBD until the change is applied.
            if (curIPv6Item.equals(this._strIPv6ConfigAutomatic)) {
                this._ipv6LocalAddressField.setIpAddress(llAddressOnDevice);
                this._ipv6GlobalAddressField.setIpAddress(globalAddressOnDevice);
                this._ipv6PrefixField.setIpAddress(prefixOnDevice);
                this._ipv6GatewayField.setIpAddress(gatewayOnDevice);
            } else {
                this._ipv6LocalAddressField.setIpAddress(_filterForTBD(llAddressOnDevice));
                this._ipv6GlobalAddressField.setIpAddress(this._strTBD);
                this._ipv6PrefixField.setIpAddress(this._strTBD);
                this._ipv6GatewayField.setIpAddress(this._strTBD);
            }
        } else if (item.equals(this._strIPv6ConfigManual)) {
            // In manual mode the device prefix and gateway are loaded as starting values, and the
            // global address is then derived from them rather than read from the device.
            this._ipv6LocalAddressField.setIpAddress(_filterForTBD(llAddressOnDevice));
            this._ipv6PrefixField.setIpAddress(prefixOnDevice);
            this._ipv6GatewayField.setIpAddress(gatewayOnDevice);
            _setIPv6ManualFields();
        } else {
            // Disabled mode clears all four fields.
            this._ipv6LocalAddressField.setIpAddress("");
            this._ipv6GlobalAddressField.setIpAddress("");
            this._ipv6PrefixField.setIpAddress("");
            this._ipv6GatewayField.setIpAddress("");
        }
    }

    /**
     * Maps null or empty to the TBD text. Any other string is returned unchanged.
     */
    private String _filterForTBD(String inStr) {
        if (inStr == null || inStr.length() == 0) {
            inStr = this._strTBD;
        }
        return inStr;
    }

    private void _setIPv6ManualFields() {
        String[] straPrefix = this._ipv6PrefixField.getIpAddressAsArray();
        // An empty array from the field means its text did not parse as a full address. Example:
        // "2001:db8" has no "::" and only 2 groups, so it becomes "2001:db8::". "2001:db8:" ends
        // in ':', so one ':' is appended, giving the same result. Empty text stays empty.
        if (straPrefix != null && straPrefix.length == 0) {
            // complete a partial prefix with "::" so that it can be parsed
            StringBuffer sbPrefix = new StringBuffer(this._ipv6PrefixField.getIpAddress());
            if (sbPrefix.indexOf("::") == -1 && sbPrefix.toString().split(":").length < 8) {
                if (sbPrefix.length() > 0) {
                    if (sbPrefix.charAt(sbPrefix.length() - 1) == ':') {
                        sbPrefix.append(":");
                    } else {
                        sbPrefix.append("::");
                    }
                }
                this._ipv6TmpPrefixField.setIpAddress(sbPrefix.toString());
                straPrefix = this._ipv6TmpPrefixField.getIpAddressAsArray();
            }
        }
        // global address = 64-bit prefix + interface part of the link local address
        String[] straGlobal = NetUtil.combineIPv6(straPrefix, 64, this._ipv6LocalAddressField.getIpAddressAsArray());
        // A null result, an empty result or a null first group shows TBD. Otherwise the combined
        // address is shown in compressed form.
        if (straGlobal == null || straGlobal.length <= 0 || straGlobal[0] == null) {
            this._ipv6GlobalAddressField.setIpAddress(this._strTBD);
        } else {
            this._ipv6GlobalAddressField.setIpAddress(NetUtil.compressIPv6Address(straGlobal));
        }
    }

    /**
     * Runs its body only until initialization succeeds. If no net admin object can be obtained, it
     * logs, restores the cursor and returns with _isInitialized still false, so the next selection
     * retries.
     */
    public void onSelected() {
        if (!this._isInitialized && this._spDlg != null) {
            this._spDlg.setWaitCursor(true);
            String ip = JNfxFaultsDialog.getSPIPAddress(this._wSP);
            String str = "http://" + CIMAPI.encodeIPv6Host(ip) + this._strSpManagementPort;
            if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(this._objectSubSystem, "6.28.0")) {
                // CIMOMs at 6.28.0 or later return the SP's net admin instance with this property
                // list in one request. Older ones are queried through the utility by URL.
                String[] desiredProperties = {"NetAdminIP", "NetAdminGateway", "NetAdminSubnetMask", "NetAdminNetworkName", "NetAdminIPv6Mode", "NetAdminIPv6LinkLocalIP", "NetAdminIPv6GlobalUnicastIP", "NetAdminIPv6Prefix", "NetAdminIPv6Gateway", "isSNMPServiceControlSupported", "SNMPServiceState", "NetAdminManagementPortCurrentSpeed", "NetAdminManagementPortRequestedSpeed", "NetAdminManagementPortAllowedSpeeds", "IsNetAdminManagementPortSpeedAutoNegotiateActive", "NetAdminManagementPortSpeedDuplex", "NetAdminManagementPortRequestedSpeedDuplex", "IsNetAdminManagementPortLinkUp"};
                JEV_SPNetAdmin[] netAdminInfo = this._wSP.EV_HasSPNetAdmin(desiredProperties);
                if (netAdminInfo != null) {
                    this._wNetAdmin = netAdminInfo[0];
                    this._spNetAdminObj = netAdminInfo[0].getNaviObject();
                }
            } else {
                this._spNetAdminObj = this._spUtil.getNetAdmin(str);
            }
            // SNMP settings are always read through their own net admin object fetched by URL,
            // whichever CIMOM version is present.
            this._snmpNetAdminObj = this._snmpUtil.getNetAdmin(str);
            if (this._spNetAdminObj == null) {
                this._logger.error("Return due to cannot get _spNetAdminObj", "SPPropertiesNetworkTab", "onSelected()");
                this._spDlg.setWaitCursor(false);
                return;
            }
            // _wNetAdmin is rebuilt from _spNetAdminObj on every path, so the IPv4 and speed reads
            // in populateData go through the same object.
            this._wNetAdmin = JEV_SPNetAdminFactory.Create(this._spNetAdminObj);
            boolean cimomSupportsMgmtPortSpeed = JNfxVersionManager.getInstance().IsCimomAtLeastVersion(this._spNetAdminObj, "6.28.0");
            // Each feature property is read in its own try block, so a failure reading the speed
            // capability does not prevent reading SNMP service control support, and the reverse.
            INaviObject networkAdminFeature = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(this._objectSubSystem, "EV_NetworkAdminFeature");
            boolean scmSpeedConfigSupported = false;
            if (networkAdminFeature != null) {
                JEV_NetworkAdminFeature scmNetAdminFeature = JEV_NetworkAdminFeatureFactory.Create(networkAdminFeature);
                try {
                    scmSpeedConfigSupported = scmNetAdminFeature.IsManagementPortSpeedConfigurationSupported();
                } catch (Exception ex) {
                    this._logger.error("Failed to get NetworkAdminFeature property IsManagementPortSpeedConfigurationSupported", "SPPropertiesNetworkTab", "onSelected()");
                }
                try {
                    this._isSCMSupported = scmNetAdminFeature.IsSNMPServiceControlSupported();
                } catch (Exception ex) {
                    this._logger.exception(ex);
                }
            }
            // The speed panel appears only when the CIMOM is 6.28.0 or later and the subsystem
            // reports speed configuration support.
            this._isManagementPortSupported = cimomSupportsMgmtPortSpeed && scmSpeedConfigSupported;
            if (this._isManagementPortSupported) {
                _addOnCheck();
            }
            // The community name row is shown only for CIMOMs at 6.28.0 or later. Without it, the
            // disabled field is not visible.
            if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(this._spNetAdminObj, "6.28.0")) {
                this.snmpCommunityPanel.add(this.snmpCommunityPanel1, "North");
            }
            // The flag must be set before _createIPv6Panel runs, because that method checks it.
            this._isIPv6Supported = NetUtil.getIsIPv6Supported(this._spUtil.getSubSystem());
            if (this._isIPv6Supported) {
                JPanel ipv6PanelComp = _createIPv6Panel();
                this._ipv6Panel.add(ipv6PanelComp, "Center");
                ipv6PanelComp.revalidate();
                this._ipv6Panel.repaint();
            }
            // The observer is needed only to refresh speed, link and IPv6 values. Registration
            // runs on a background worker, and done() has nothing to do.
            if (this._isManagementPortSupported || this._isIPv6Supported) {
                FxCoreSwingWorker worker = new FxCoreSwingWorker() {
                    @Override
                    public Object doInBackground() {
                        SpPropertiesNetworkTab.this._registerObservers();
                        return null;
                    }

                    @Override
                    public void done() {
                    }
                };
                worker.execute();
            }
            // populateData depends on the support flags and panels set up above, so it must come
            // last. _isInitialized is set only after it returns.
            populateData();
            this._spDlg.setWaitCursor(false);
            this._isInitialized = true;
        }
    }

    /**
     * Adds the speed panel with a label column (requested setting, link status) beside a value
     * column (speed combo, link status text).
     */
    private void _addOnCheck() {
        if (this._isManagementPortSupported) {
            this.bottomPanel.add(this.managementPanel, "North");
            this.managementPanel.add(this.managementPortPanel, "West");
            this.managementPortPanel.add(this.managementLabelPanel, "West");
            this.managementPortPanel.add(this.managementValuePanel, "Center");
            this.managementLabelPanel.add(this._requestedSettingLabel, null);
            this.managementLabelPanel.add(this._linkStatusLabel, null);
            this.managementValuePanel.add(this._selectedSpeedComboBox, null);
            this.managementValuePanel.add(this._linkStatus, null);
        }
    }

    /**
     * Fills the controls from the device and records the baselines that the change checks compare
     * against. Any exception is logged, and the controls filled before it keep their values.
     */
    public void populateData() {
        try {
            if (this._spUtil != null) {
                String strIp = this._wNetAdmin.NetAdminIP();
                String strGateway = this._wNetAdmin.NetAdminGateway();
                String strSubnetMask = this._wNetAdmin.NetAdminSubnetMask();
                String strNetworkName = this._wNetAdmin.NetAdminNetworkName();
                // A null value leaves the field untouched, and for the IP leaves _oldIp at "",
                // which the change checks then treat as the baseline.
                if (strIp != null) {
                    this._ipAddress.setIpAddress(strIp);
                    this._oldIp = strIp;
                }
                if (strGateway != null) {
                    this._gateway.setIpAddress(strGateway);
                }
                if (strSubnetMask != null) {
                    this._subnetMask.setIpAddress(strSubnetMask);
                }
                if (strNetworkName != null) {
                    this._networkName.setText(strNetworkName);
                    // Focuses and fully selects the name so the user can type over it.
                    this._networkName.requestFocus();
                    this._networkName.setSelectionStart(0);
                    this._networkName.setSelectionEnd(this._networkName.getText().length());
                }
                _populateIPv6Data();
                if (this._isManagementPortSupported) {
                    // Each allowed speed adds a Full-duplex label and a Half-duplex label to the
                    // combo, formatted with the pattern from SP_STR_NETWORK_PAGE_AVAILABLE_SPEED
                    // as {speed, unit, duplex}. Example: a display speed of "100" yields two
                    // labels that both map to "100" in speedValue and to Full or Half in
                    // duplexValue.
                    long[] availableSpeed_100MB = this._wNetAdmin.GetNetAdminManagementPortAllowedSpeeds();
                    this.speedValue = new HashMap<>();
                    this.duplexValue = new HashMap<>();
                    String createAvailableSpeed = this._rscMgr.getString("SP_STR_NETWORK_PAGE_AVAILABLE_SPEED");
                    // _msgFormat must exist before _updateControls or update() formats link status
                    // text.
                    this._msgFormat = new MessageFormat(createAvailableSpeed);
                    if (availableSpeed_100MB != null) {
                        for (int i = 0; i < availableSpeed_100MB.length; i++) {
                            String modifiedSpeed = SPPort.getDisplaySpeed(availableSpeed_100MB[i], this._portType);
                            if (!modifiedSpeed.equalsIgnoreCase(this._rscMgr.getString("SP_STR_PORT_SPEED_AUTO"))) {
                                Object[] obj_FullDuplex = {modifiedSpeed, this._rscMgr.getString("SP_STR_PORT_SPEED_UNIT_MB"), this._rscMgr.getString("SP_STR_NETWORK_PAGE_FULL_DUPLEX")};
                                this.speedValue.put(this._msgFormat.format(obj_FullDuplex), modifiedSpeed);
                                this.duplexValue.put(this._msgFormat.format(obj_FullDuplex), this._rscMgr.getString("SP_STR_NETWORK_PAGE_FULL_DUPLEX"));
                                this._selectedSpeedComboBox.addItem(this._msgFormat.format(obj_FullDuplex));
                                Object[] obj_HalfDuplex = {modifiedSpeed, this._rscMgr.getString("SP_STR_PORT_SPEED_UNIT_MB"), this._rscMgr.getString("SP_STR_NETWORK_PAGE_HALF_DUPLEX")};
                                this.speedValue.put(this._msgFormat.format(obj_HalfDuplex), modifiedSpeed);
                                this.duplexValue.put(this._msgFormat.format(obj_HalfDuplex), this._rscMgr.getString("SP_STR_NETWORK_PAGE_HALF_DUPLEX"));
                                this._selectedSpeedComboBox.addItem(this._msgFormat.format(obj_HalfDuplex));
                            } else {
                                // The Auto entry is added as its bare text without duplex
                                // variants. _getSpeedDuplexValue returns it unchanged for both
                                // speed and duplex.
                                this._selectedSpeedComboBox.addItem(modifiedSpeed);
                            }
                        }
                    }
                    // The listener is attached before _updateControls picks the initial selection,
                    // so that selection also passes through _checkParametersModified.
                    this._selectedSpeedComboBox.addItemListener(new ComboItemChangedListener());
                    _updateControls(this._wNetAdmin, true);
                }
                // The SNMP controls stay disabled unless the subsystem supports SNMP service
                // control. A disabled community field never counts as a change.
                this.jCheckBoxSNMP.setEnabled(false);
                this.snmpCommunityName.setEnabled(false);
                if (this._isSCMSupported) {
                    this.jCheckBoxSNMP.setEnabled(true);
                    this._oldSNMP = this._snmpUtil.isSNMPEnabled(this._snmpNetAdminObj);
                    this._oldSNMPCommunity = this._snmpUtil.getSNMPCommunity(this._snmpNetAdminObj);
                    if (this._oldSNMP) {
                        this.jCheckBoxSNMP.setSelected(true);
                    }
                    // When the device returns no community, the field keeps its placeholder text
                    // and that text becomes the baseline, so the community field stays disabled.
                    if (this._oldSNMPCommunity != null) {
                        this.snmpCommunityName.setEnabled(true);
                        this.snmpCommunityName.setText(this._oldSNMPCommunity);
                    } else {
                        this._oldSNMPCommunity = this.snmpCommunityName.getText();
                    }
                }
            }
        } catch (Exception ex) {
            this._logger.exception(ex);
        }
    }

    /**
     * Returns an empty string before initialization or while the page is clean. Otherwise each
     * change check both decides and caches the new value that its message shows, so checks must
     * run before their values are formatted.
     */
    public String GetChanges() {
        StringBuffer changeBuffer = new StringBuffer();
        if (!this._isInitialized) {
            return changeBuffer.toString();
        }
        if (!this._isPageDirty) {
            return changeBuffer.toString();
        }
        if (_hasIpAddressChanged()) {
            String strTmp = this._rscMgr.getString("SP_STR_NETWORK_PAGE_IP_CONFIRMATION");
            changeBuffer.append(new MessageFormat(strTmp).format(new Object[]{this._newIPAddress}));
        }
        if (_hasGatewayChanged()) {
            String strTmp = this._rscMgr.getString("SP_STR_NETWORK_PAGE_GATEWAY_CONFIRMATION");
            changeBuffer.append(new MessageFormat(strTmp).format(new Object[]{this._newGateway}));
        }
        if (_hasSubnetMaskChanged()) {
            String strTmp = this._rscMgr.getString("SP_STR_NETWORK_PAGE_SUBNET_MASK_CONFIRMATION");
            changeBuffer.append(new MessageFormat(strTmp).format(new Object[]{this._newSubnetMask}));
        }
        if (_hasNetWorkNameChanged()) {
            String strTmp = this._rscMgr.getString("SP_STR_NETWORK_PAGE_NETWORK_NAME_CONFIRMATION");
            changeBuffer.append(new MessageFormat(strTmp).format(new Object[]{this._newNetworkName}));
        }
        if (this._isIPv6Supported) {
            if (_hasIPv6ConfigurationChanged()) {
                String strTmp = this._rscMgr.getString("SP_STR_NETWORK_PAGE_IPV6_CONFIGURATION_CONFIRMATION");
                MessageFormat messageFormat = new MessageFormat(strTmp);
                changeBuffer.append(messageFormat.format(new Object[]{(String) this._ipv6ModeComboBox.getSelectedItem()}));
            }
            // The prefix field is normalized in place before the message is built, so the
            // confirmation shows the padded prefix that Apply will later read.
            if (_hasIPv6GlobalPrefixChanged() && _isManualSelectedIPv6Mode()) {
                _makeProperIPv6Prefix();
                String strTmp = this._rscMgr.getString("SP_STR_NETWORK_PAGE_IPV6_PREFIX_CONFIRMATION");
                changeBuffer.append(new MessageFormat(strTmp).format(new Object[]{NetUtil.getIPv6Prefix(this._ipv6PrefixField.getIpAddress())}));
            }
            if (_hasIPv6GatewayChanged() && _isManualSelectedIPv6Mode()) {
                String strTmp = this._rscMgr.getString("SP_STR_NETWORK_PAGE_IPV6_GATEWAY_CONFIRMATION");
                changeBuffer.append(new MessageFormat(strTmp).format(new Object[]{this._ipv6GatewayField.getIpAddress().trim()}));
            }
        }
        if (_hasSNMPCheckBoxChanged()) {
            if (this._newSNMP) {
                changeBuffer.append(this._rscMgr.getString("SP_STR_NETWORK_PAGE_SNMP_ENABLE"));
            } else {
                changeBuffer.append(this._rscMgr.getString("SP_STR_NETWORK_PAGE_SNMP_DISABLE"));
            }
        }
        if (_hasSNMPCommunityChanged()) {
            changeBuffer.append(this._rscMgr.getString("SP_STR_NETWORK_PAGE_COMMUNITY_CONFIRMATION"));
        }
        // A current speed of "0" skips all speed and duplex messages.
        // _hasManagementPortSpeedChanged must run before the duplex line, because it sets the
        // _newSpeed value tested there.
        if (this._isManagementPortSupported && !this._strCurrentSpeed.equalsIgnoreCase("0")) {
            if (_hasManagementPortSpeedChanged()) {
                String strSpeed = this._rscMgr.getString("SP_STR_NETWORK_PAGE_SPEED_CONFIRMATION");
                if (this._newSpeed.equalsIgnoreCase(this._rscMgr.getString("SP_STR_PORT_SPEED_AUTO"))) {
                    // "Auto" has no unit, so the unit placeholder is cut off the message
                    String strTmp = strSpeed.substring(0, strSpeed.length() - 3);
                    changeBuffer.append(new MessageFormat(strTmp).format(new Object[]{this._newSpeed, ""}));
                } else {
                    changeBuffer.append(new MessageFormat(strSpeed).format(new Object[]{this._newSpeed, this._rscMgr.getString("SP_STR_PORT_SPEED_UNIT_MB")}));
                }
            }
            if (!this._newSpeed.equalsIgnoreCase(this._rscMgr.getString("SP_STR_PORT_SPEED_AUTO")) && _hasSpeedDuplexChanged()) {
                String strDuplex = this._rscMgr.getString("SP_STR_NETWORK_PAGE_SPEED_DUPLEX_CONFIRMATION");
                changeBuffer.append(new MessageFormat(strDuplex).format(new Object[]{this._newDuplex}));
            }
        }
        return changeBuffer.toString();
    }

    /**
     * Returns a two-element array: index 0 holds the success notification or "", and index 1 holds
     * any error messages joined by newlines. SNMP enable and community settings are applied first,
     * each through its own call, and the other parameters follow in one call.
     */
    public String[] Apply() {
        String[] strResult = new String[2];
        String strResultString = "";
        String strSnmpEnableFailedResult = "";
        String strSnmpCommunityFailedResult = "";
        String strNotificationResult = "";
        String seperator = System.getProperty("line.separator");
        if (_hasSNMPCheckBoxChanged()) {
            this._spDlg.setWaitCursor(true);
            boolean isSNMPEnabled = this._oldSNMP;
            INaviValue retVal = null;
            // Only a real transition is sent. A failure is recorded, but the other settings are
            // still applied.
            if (this.jCheckBoxSNMP.isSelected() && !isSNMPEnabled) {
                retVal = this._snmpUtil.setNetAdminEnableSNMP(this._snmpNetAdminObj, "http://" + CIMAPI.encodeIPv6Host(JNfxFaultsDialog.getSPIPAddress(this._wSP)) + this._strSpManagementPort);
            } else if (!this.jCheckBoxSNMP.isSelected() && isSNMPEnabled) {
                retVal = this._snmpUtil.setNetAdminDisableSNMP(this._snmpNetAdminObj, "http://" + CIMAPI.encodeIPv6Host(JNfxFaultsDialog.getSPIPAddress(this._wSP)) + this._strSpManagementPort);
            }
            this._spDlg.setWaitCursor(false);
            ErrorWrapper iawResult = new ErrorWrapper(retVal);
            String strTmp = this._rscMgr.getString("SP_STR_NETWORK_PAGE_SET_ERROR");
            MessageFormat errForm = new MessageFormat(this._rscMgr.getString("SP_STR_ERROR_FORMAT"));
            try {
                if (iawResult.getSuccess()) {
                    // On success the baseline moves to the new state, so a later check sees no
                    // change.
                    this._oldSNMP = this.jCheckBoxSNMP.isSelected();
                    strNotificationResult = "" + this._rscMgr.getString("SP_STR_NETWORK_PAGE_SET_SUCCESS") + seperator;
                } else {
                    strSnmpEnableFailedResult = errForm.format(new Object[]{strTmp, iawResult.Why()});
                }
            } catch (Exception ex) {
                strSnmpEnableFailedResult = errForm.format(new Object[]{strTmp, ex.getMessage()});
            }
        }
        // The community check is repeated here. It is false whenever the field is disabled, so the
        // call is made only when the field is enabled.
        if (_hasSNMPCommunityChanged()) {
            this._spDlg.setWaitCursor(true);
            String url = "http://" + CIMAPI.encodeIPv6Host(JNfxFaultsDialog.getSPIPAddress(this._wSP)) + this._strSpManagementPort;
            this._newSNMPCommunity = this.snmpCommunityName.getText();
            INaviValue retVal = this._snmpUtil.setNetAdminSNMPCommunity(this._snmpNetAdminObj, url, this._newSNMPCommunity);
            this._spDlg.setWaitCursor(false);
            ErrorWrapper iawResult = new ErrorWrapper(retVal);
            String strTmp = this._rscMgr.getString("SP_STR_NETWORK_PAGE_SET_ERROR");
            MessageFormat errForm = new MessageFormat(this._rscMgr.getString("SP_STR_ERROR_FORMAT"));
            try {
                if (iawResult.getSuccess()) {
                    this._oldSNMPCommunity = this._newSNMPCommunity;
                    strNotificationResult = "" + this._rscMgr.getString("SP_STR_NETWORK_PAGE_SET_SUCCESS") + seperator;
                } else {
                    strSnmpCommunityFailedResult = errForm.format(new Object[]{strTmp, iawResult.Why()});
                }
            } catch (Exception ex) {
                strSnmpCommunityFailedResult = errForm.format(new Object[]{strTmp, ex.getMessage()});
            }
        }
        // name, IP, subnet mask, gateway (+ IPv6 gateway, IPv6 prefix, IPv6 mode on newer CIMOMs)
        String[] netAdminParams = {"", "", "", ""};
        // The seven slots hold name, IP, mask, gateway, IPv6 gateway, IPv6 prefix and IPv6 mode.
        // Slots stay "" for unchanged values. IPv6 values are always written into this array, but
        // they are sent only when it replaces the four-slot array on CIMOMs at 6.28.0 or later.
        String[] netAdminParams720 = {"", "", "", "", "", "", ""};
        boolean isCimomV720OrGreater = JNfxVersionManager.getInstance().IsCimomAtLeastVersion(this._spDlg._objectSP, "6.28.0");
        if (isCimomV720OrGreater) {
            netAdminParams = netAdminParams720;
        }
        // Evaluated once because it also caches _newIPAddress, which the success branch copies
        // into _oldIp.
        boolean ipChanged = _hasIpAddressChanged();
        boolean hasChanges = false;
        boolean requiresReboot = false;
        // Any IPv4 or name change sets requiresReboot, which triggers the confirmation prompt
        // below.
        if (_hasNetWorkNameChanged()) {
            netAdminParams[0] = this._networkName.getText().trim();
            hasChanges = true;
            requiresReboot = true;
        }
        if (ipChanged) {
            netAdminParams[1] = this._ipAddress.getIpAddress();
            hasChanges = true;
            requiresReboot = true;
        }
        if (_hasSubnetMaskChanged()) {
            netAdminParams[2] = this._subnetMask.getIpAddress();
            hasChanges = true;
            requiresReboot = true;
        }
        if (_hasGatewayChanged()) {
            netAdminParams[3] = this._gateway.getIpAddress();
            hasChanges = true;
            requiresReboot = true;
        }
        if (this._isIPv6Supported) {
            String ipv6AddrConfigToSet = (String) this._ipv6ModeComboBox.getSelectedItem();
            if (_hasIPv6ConfigurationChanged()) {
                // A mode change needs a reboot only when _willIPv6ChangeRequireReboot says so.
                // Prefix, gateway and speed changes never set requiresReboot.
                netAdminParams720[6] = ipv6AddrConfigToSet;
                hasChanges = true;
                if (_willIPv6ChangeRequireReboot()) {
                    requiresReboot = true;
                }
            }
            if (ipv6AddrConfigToSet != null && ipv6AddrConfigToSet.equals(this._strIPv6ConfigManual)) {
                if (_hasIPv6GlobalPrefixChanged()) {
                    String newPrefixAddr = this._ipv6PrefixField.getIpAddress();
                    // Unchanged slots already hold "", so a field the user cleared is sent as the
                    // "__BLANK__" token to tell the two cases apart.
                    if (newPrefixAddr.length() == 0) {
                        newPrefixAddr = "__BLANK__";
                    } else {
                        newPrefixAddr = NetUtil.getIPv6Prefix(newPrefixAddr);
                    }
                    netAdminParams720[5] = newPrefixAddr;
                    hasChanges = true;
                }
                if (_hasIPv6GatewayChanged()) {
                    String gatewayAddr = this._ipv6GatewayField.getIpAddress();
                    if (gatewayAddr.length() == 0) {
                        gatewayAddr = "__BLANK__";
                    }
                    netAdminParams720[4] = gatewayAddr;
                    hasChanges = true;
                }
            }
        }
        // Speed and duplex changes only set hasChanges. Both checks run in this order, so
        // _newSpeed is set before the duplex check reads it.
        if (this._isManagementPortSupported && !this._strCurrentSpeed.equalsIgnoreCase("0")) {
            if (_hasManagementPortSpeedChanged()) {
                hasChanges = true;
            }
            if (_hasSpeedDuplexChanged()) {
                hasChanges = true;
            }
        }
        if (hasChanges) {
            // Without a reboot, button keeps 16 and the parameters are sent without asking. With a
            // reboot, the prompt's returned code decides, and 64 or any code other than 16 sends
            // nothing.
            int button = 16;
            if (requiresReboot) {
                button = JNfxMessageBox.showConfirmationMessage(this._rscMgr.getString("SP_STR_NETWORK_REBOOT_CONFIRM"), this._rscMgr.getString("SP_STR_NETWORK_REBOOT_CONFIRM_TITLE"));
            }
            if (button == 64) {
                strResult[0] = "";
            } else if (button == 16) {
                this._spDlg.setWaitCursor(true);
                JEV_ERROR SPError = null;
                try {
                    if (isCimomV720OrGreater) {
                        // Speed and duplex are always sent, taken from _newSpeed and _newDuplex as
                        // last cached by the change checks, even when neither changed. Without
                        // the speed settings no check runs, and speed 0 and duplex -1 are sent.
                        SPError = this._wNetAdmin.SetNetAdminAllParameters(netAdminParams[0], netAdminParams[1], netAdminParams[2], netAdminParams[3], netAdminParams[4], netAdminParams[5], this._spUtil.ipv6ModeStringToLong(netAdminParams[6]), this._newSpeed == null ? 0 : SPPort.getPortSpeedCode(this._newSpeed, this._portType), _getDuplexCode(this._newDuplex));
                    } else {
                        SPError = JEV_ERRORFactory.Create(this._spUtil.setNetAdminParameters(netAdminParams, this._spNetAdminObj).getAsObject());
                    }
                } catch (Exception ex) {
                    this._logger.exception(ex);
                }
                this._spDlg.setWaitCursor(false);
                String errorMsg = this._rscMgr.getString("SP_STR_NETWORK_PAGE_SET_ERROR");
                MessageFormat errorMsgForm = new MessageFormat(this._rscMgr.getString("SP_STR_ERROR_FORMAT"));
                try {
                    // A successful call clears the dirty flag and moves the IP baseline. Any
                    // failure is reported through the error format, and exceptions from the call
                    // itself are only logged.
                    if (SPError != null && SPError.Success()) {
                        if (ipChanged) {
                            this._oldIp = this._newIPAddress;
                        }
                        strNotificationResult = this._rscMgr.getString("SP_STR_NETWORK_PAGE_SET_SUCCESS") + seperator;
                        this._isPageDirty = false;
                    } else {
                        strResultString = errorMsgForm.format(new Object[]{errorMsg, SPError.Why()});
                    }
                } catch (Exception ex) {
                    strResultString = errorMsgForm.format(new Object[]{errorMsg, ex.getMessage()});
                }
            }
        }
        strResult[0] = strNotificationResult;
        // Example: a parameter error "A" and a community error "C", with no enable error, give
        // "A\nC". Newlines appear only between non-empty parts.
        if (strResultString.length() > 0 || strSnmpEnableFailedResult.length() > 0 || strSnmpCommunityFailedResult.length() > 0) {
            strResult[1] = strResultString;
            if (strResult[1].length() > 0 && strSnmpEnableFailedResult.length() > 0) {
                strResult[1] = strResult[1] + "\n";
            }
            strResult[1] = strResult[1] + strSnmpEnableFailedResult;
            if (strResult[1].length() > 0 && strSnmpCommunityFailedResult.length() > 0) {
                strResult[1] = strResult[1] + "\n";
            }
            strResult[1] = strResult[1] + strSnmpCommunityFailedResult;
        } else {
            strResult[1] = strResultString;
        }
        return strResult;
    }

    /**
     * After trimming, the name must have 1 to 15 characters. Letters and digits may appear
     * anywhere, '-' and '_' only in the middle, and any other character fails. Examples: "sp-a"
     * passes, while "-spa", "spa_" and "sp a" fail.
     */
    public boolean isValidName() {
        boolean isLegal = false;
        String strName = this._networkName.getText().trim();
        int length = strName.length();
        if (length == 0 || length > 15) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char character = strName.charAt(i);
            Character testCharacter = new Character(character);
            // Character.isLetterOrDigit accepts any Unicode letter or digit, not only ASCII, so
            // "é" passes.
            if (Character.isLetterOrDigit(character)) {
                isLegal = true;
            } else if (testCharacter.compareTo(_DASH) == 0 || testCharacter.compareTo(_UNDERSCORE) == 0) {
                if (i == 0) {
                    return false;
                }
                if (i == length - 1) {
                    return false;
                }
                isLegal = true;
            } else {
                return false;
            }
        }
        return isLegal;
    }

    /**
     * Checks only the IPv4 address field. Gateway, mask and name are validated elsewhere or not at
     * all here.
     */
    public boolean isValidIP() {
        return this._ipAddress.isIpAddressLegal();
    }

    /**
     * Returns true unless manual mode is selected. Each rejection shows its own message box before
     * returning false. A valid prefix is rewritten in the field as a side effect.
     */
    public boolean isValidIPv6() {
        String selectedIPv6Item = (String) this._ipv6ModeComboBox.getSelectedItem();
        if (selectedIPv6Item == null || !selectedIPv6Item.equals(this._strIPv6ConfigManual)) {
            return true;
        }
        if (this._ipv6PrefixField.getIpAddress().length() > 0) {
            if (!this._ipv6PrefixField.isIpAddressLegal()) {
                JNfxMessageBox.showMessage(this._rscMgr.getString("SP_STR_NETWORK_INVALID_IPV6_PREFIX_MESSAGE"), this._rscMgr.getString("SP_STR_NETWORK_PAGE_INVALID_IPV6_TITLE"));
                return false;
            }
            try {
                // The prefix is rejected when it parses as link-local, wildcard, loopback or
                // multicast. A parse exception is only logged, and validation continues.
                InetAddress inIpv6GlobalAddress = InetAddress.getByName(this._ipv6PrefixField.getIpAddress());
                if (inIpv6GlobalAddress.isLinkLocalAddress() || inIpv6GlobalAddress.isAnyLocalAddress() || inIpv6GlobalAddress.isLoopbackAddress() || inIpv6GlobalAddress.isMulticastAddress()) {
                    JNfxMessageBox.showMessage(this._rscMgr.getString("SP_STR_NETWORK_INVALID_IPV6_PREFIX_GLOBAL_MESSAGE"), this._rscMgr.getString("SP_STR_NETWORK_PAGE_INVALID_IPV6_TITLE"));
                    return false;
                }
            } catch (Exception ex) {
                this._logger.exception(ex);
            }
            // Replaces the field text with the prefix form NetUtil derives, so Apply and
            // GetChanges compare and send the normalized value.
            this._ipv6PrefixField.setIpAddress(NetUtil.getIPv6Prefix(this._ipv6PrefixField.getIpAddress()));
        }
        if (this._ipv6GatewayField == null) {
            return true;
        }
        // A blank gateway is accepted. A non-blank gateway must be legal, needs a non-empty
        // prefix, and must be link-local.
        String gw6 = this._ipv6GatewayField.getIpAddress();
        if (gw6.length() <= 0) {
            return true;
        }
        if (!this._ipv6GatewayField.isIpAddressLegal()) {
            JNfxMessageBox.showMessage(this._rscMgr.getString("SP_STR_NETWORK_INVALID_IPV6_GATEWAY_MESSAGE"), this._rscMgr.getString("SP_STR_NETWORK_PAGE_INVALID_IPV6_TITLE"));
            return false;
        } else if (this._ipv6PrefixField.getIpAddress().length() == 0) {
            JNfxMessageBox.showMessage(this._rscMgr.getString("SP_STR_NETWORK_INVALID_IPV6_GATEWAY_WITHOUT_PREFIX_MESSAGE"), this._rscMgr.getString("SP_STR_NETWORK_PAGE_INVALID_IPV6_TITLE"));
            return false;
        } else {
            try {
                // Example: "fe80::1" is link-local and accepted, while "2001:db8::1" shows the
                // link-local message and fails. If parsing throws, the gateway is accepted.
                InetAddress gatewayAddress = InetAddress.getByName(gw6);
                if (gatewayAddress.isLinkLocalAddress()) {
                    return true;
                }
                JNfxMessageBox.showMessage(this._rscMgr.getString("SP_STR_NETWORK_INVALID_IPV6_GATEWAY_LINK_LOCAL_MESSAGE"), this._rscMgr.getString("SP_STR_NETWORK_PAGE_INVALID_IPV6_TITLE"));
                return false;
            } catch (Exception ex) {
                this._logger.exception(ex);
                return true;
            }
        }
    }

    /**
     * Pads a prefix that is not yet legal the same way as _setIPv6ManualFields, for example
     * "2001:db8" to "2001:db8::". The field is updated only when the padded text is a legal IPv6
     * address, and a legal prefix is left as is.
     */
    private void _makeProperIPv6Prefix() {
        if (!this._ipv6PrefixField.isIpAddressLegal()) {
            StringBuffer sbPrefix = new StringBuffer(this._ipv6PrefixField.getIpAddress());
            if (sbPrefix == null) {
                return;
            }
            if (sbPrefix.indexOf("::") == -1 && sbPrefix.toString().split(":").length < 8) {
                if (sbPrefix.length() > 0) {
                    if (sbPrefix.charAt(sbPrefix.length() - 1) == ':') {
                        sbPrefix.append(":");
                    } else {
                        sbPrefix.append("::");
                    }
                }
                if (NetUtil.isIpAddressLegalV6(sbPrefix.toString())) {
                    this._ipv6PrefixField.setIpAddress(sbPrefix.toString());
                }
            }
        }
    }

    /**
     * Membership is true when at least one NaviDir_MasterDirectoryInfo instance is returned. A
     * null or empty result means not in a domain.
     */
    void _checkDomainMembership() {
        INaviValue[] result = CIMAPI.getInstance().enumerateInstances("NaviDir_MasterDirectoryInfo", null);
        this._isInDomain = result != null && result.length > 0;
    }

    /**
     * The warning appears only when the SP is in a domain and the IP changed. The method returns
     * true without asking otherwise, or when the warning returns code 16.
     */
    boolean _confirmIPChangeIfInDomain() {
        if (!this._isInDomain || !_hasIpAddressChanged() || JNfxMessageBox.showWarningMessage(this._rscMgr.getString("SP_STR_NETWORK_PAGE_IP_CHANGE_WARNING"), this._rscMgr.getString("STORAGEPROCESSOR_STR_DIALOG_TITLE")) == 16) {
            return true;
        }
        return false;
    }

    /**
     * Compares the trimmed field with the device name read live through _wNetAdmin, treating a
     * null or failed read as "". The trimmed text is cached for the confirmation message.
     */
    private boolean _hasNetWorkNameChanged() {
        String oldNetworkName = null;
        try {
            oldNetworkName = this._wNetAdmin.NetAdminNetworkName();
        } catch (Exception ex) {
            this._logger.exception(ex);
        }
        if (oldNetworkName == null) {
            oldNetworkName = "";
        }
        this._newNetworkName = this._networkName.getText().trim();
        if (!this._newNetworkName.equals(oldNetworkName)) {
            return true;
        }
        return false;
    }

    /**
     * Compares with _oldIp rather than the device, so after a successful Apply the baseline is the
     * value just set.
     */
    private boolean _hasIpAddressChanged() {
        this._newIPAddress = this._ipAddress.getIpAddress();
        if (!this._newIPAddress.equals(this._oldIp)) {
            return true;
        }
        return false;
    }

    /**
     * The subnet mask and gateway checks below follow the same pattern: live device value, null or
     * failure treated as "", exact string comparison, and the new value cached.
     */
    private boolean _hasSubnetMaskChanged() {
        String oldSubnet = null;
        try {
            oldSubnet = this._wNetAdmin.NetAdminSubnetMask();
        } catch (Exception ex) {
            this._logger.exception(ex);
        }
        if (oldSubnet == null) {
            oldSubnet = "";
        }
        this._newSubnetMask = this._subnetMask.getIpAddress();
        if (!this._newSubnetMask.equals(oldSubnet)) {
            return true;
        }
        return false;
    }

    private boolean _hasGatewayChanged() {
        String oldGateway = null;
        try {
            oldGateway = this._wNetAdmin.NetAdminGateway();
        } catch (Exception ex) {
            this._logger.exception(ex);
        }
        if (oldGateway == null) {
            oldGateway = "";
        }
        this._newGateway = this._gateway.getIpAddress();
        if (!this._newGateway.equals(oldGateway)) {
            return true;
        }
        return false;
    }

    /**
     * Maps the device mode code to the combo label (1 to Automatic, 2 to Manual, others to
     * Disabled) and reports a change when the selection differs.
     */
    private boolean _hasIPv6ConfigurationChanged() {
        String strCurrentIPv6Mode;
        long ipv6OnDevice = this._spUtil.getIPv6Mode(this._spNetAdminObj);
        if (ipv6OnDevice == 1) {
            strCurrentIPv6Mode = this._strIPv6ConfigAutomatic;
        } else if (ipv6OnDevice == 2) {
            strCurrentIPv6Mode = this._strIPv6ConfigManual;
        } else {
            strCurrentIPv6Mode = this._strIPv6ConfigDisabled;
        }
        return !strCurrentIPv6Mode.equals((String) this._ipv6ModeComboBox.getSelectedItem());
    }

    /**
     * Uses the same mode mapping. Example: Disabled to Automatic returns true, while Automatic to
     * Manual, Manual to Automatic, or an unchanged mode returns false.
     */
    private boolean _willIPv6ChangeRequireReboot() {
        String strCurrentIPv6Mode;
        long ipv6OnDevice = this._spUtil.getIPv6Mode(this._spNetAdminObj);
        if (ipv6OnDevice == 1) {
            strCurrentIPv6Mode = this._strIPv6ConfigAutomatic;
        } else if (ipv6OnDevice == 2) {
            strCurrentIPv6Mode = this._strIPv6ConfigManual;
        } else {
            strCurrentIPv6Mode = this._strIPv6ConfigDisabled;
        }
        String changedTo = (String) this._ipv6ModeComboBox.getSelectedItem();
        // switching between automatic and manual needs no reboot
        if (strCurrentIPv6Mode.equals(this._strIPv6ConfigAutomatic) && changedTo.equals(this._strIPv6ConfigManual)) {
            return false;
        }
        if (strCurrentIPv6Mode.equals(this._strIPv6ConfigManual) && changedTo.equals(this._strIPv6ConfigAutomatic)) {
            return false;
        }
        if (!strCurrentIPv6Mode.equals(changedTo)) {
            return true;
        }
        return false;
    }

    private boolean _isManualSelectedIPv6Mode() {
        String selectedIPv6Item = (String) this._ipv6ModeComboBox.getSelectedItem();
        if (selectedIPv6Item == null || !selectedIPv6Item.equals(this._strIPv6ConfigManual)) {
            return false;
        }
        return true;
    }

    /**
     * Exact text comparison with the device prefix, so any textual difference, including case or
     * compression, counts as a change.
     */
    private boolean _hasIPv6GlobalPrefixChanged() {
        String currentIPv6GlobalPrefix = this._spUtil.getIPv6Prefix(this._spNetAdminObj);
        if (currentIPv6GlobalPrefix == null) {
            currentIPv6GlobalPrefix = "";
        }
        if (!currentIPv6GlobalPrefix.equals(this._ipv6PrefixField.getIpAddress())) {
            return true;
        }
        return false;
    }

    private boolean _hasIPv6GatewayChanged() {
        String currentIPv6Gateway = this._spUtil.getIPv6Gateway(this._spNetAdminObj);
        if (currentIPv6Gateway == null) {
            currentIPv6Gateway = "";
        }
        if (!currentIPv6Gateway.equals(this._ipv6GatewayField.getIpAddress())) {
            return true;
        }
        return false;
    }

    /**
     * Caches the checkbox state even when SNMP control is unsupported, but reports a change only
     * when it is supported.
     */
    private boolean _hasSNMPCheckBoxChanged() {
        boolean isChanged = false;
        this._newSNMP = this.jCheckBoxSNMP.isSelected();
        if (this._isSCMSupported && this._newSNMP != this._oldSNMP) {
            isChanged = true;
        }
        return isChanged;
    }

    /**
     * A disabled field never counts as a change. Otherwise any text differing from the baseline
     * does.
     */
    private boolean _hasSNMPCommunityChanged() {
        if (!this.snmpCommunityName.isEnabled() || this.snmpCommunityName.getText().equals(this._oldSNMPCommunity)) {
            return false;
        }
        return true;
    }

    private class CheckBoxListener implements ItemListener {
        @Override
        public void itemStateChanged(ItemEvent e) {
            if (e.getItemSelectable().equals(SpPropertiesNetworkTab.this.jCheckBoxSNMP)) {
                SpPropertiesNetworkTab.this._checkParametersModified();
            }
        }
    }

    /**
     * Any selection event on the speed combo reruns the full change check.
     */
    private class ComboItemChangedListener implements ItemListener {
        @Override
        public void itemStateChanged(ItemEvent e) {
            SpPropertiesNetworkTab.this._checkParametersModified();
        }
    }

    private class NetworkTabModifiedKeyAdapter extends KeyAdapter {
        @Override
        public void keyReleased(KeyEvent e) {
            SpPropertiesNetworkTab.this._checkParametersModified();
        }
    }

    /**
     * Runs on the background worker from onSelected. Property 1 is passed as the observer kind,
     * with this tab as the callback target.
     */
    private void _registerObservers() {
        if (this._spNetAdminObj != null) {
            this._spDeviceChange = new CIMObserverProperty(1, null, null, this);
            this._spNetAdminObj.registerNetworkObserver(this._spDeviceChange);
        }
    }

    /**
     * Detaches only what _registerObservers attached. It does nothing if registration never
     * happened.
     */
    public void deregisterObservers() {
        if (this._spNetAdminObj != null && this._spDeviceChange != null) {
            this._spNetAdminObj.deregisterNetworkObserver(this._spDeviceChange);
        }
    }

    /**
     * Synchronized so that concurrent notifications update the controls one at a time. A null new
     * object is ignored.
     */
    @Override
    public synchronized void update(INaviObject objNew, INaviObject objOld, CIMObserverProperty prop) {
        if (objNew == null) {
            return;
        }
        // Passing false refreshes the link status text but leaves the user's combo selection
        // alone.
        _updateControls(JEV_SPNetAdminFactory.Create(objNew), false);
        if (this._isPageDirty) {
            // keep pending manual edits; only refresh while automatic mode is selected
            String selectedIPv6Item = (String) this._ipv6ModeComboBox.getSelectedItem();
            if (selectedIPv6Item != null && !selectedIPv6Item.equals(this._strIPv6ConfigAutomatic)) {
                return;
            }
        }
        if (this._isIPv6Supported) {
            _populateIPv6AddressFields();
        }
    }

    /**
     * Reads auto-negotiate, current speed, duplex and requested speed. If that read fails it logs,
     * and the fields keep their earlier values. isAttachListener true is the initial load, which
     * also picks the combo selection.
     */
    private void _updateControls(JEV_SPNetAdmin event, boolean isAttachListener) {
        String newSpeed = "";
        try {
            this._isAutoNegotiateEnabled = event.IsNetAdminManagementPortSpeedAutoNegotiateActive();
            this._strCurrentSpeed = SPPort.getDisplaySpeed(event.NetAdminManagementPortCurrentSpeed(), this._portType);
            this._strDuplex = _getDuplexAsString((int) event.NetAdminManagementPortSpeedDuplex());
            newSpeed = SPPort.getDisplaySpeed(event.NetAdminManagementPortRequestedSpeed(), this._portType);
        } catch (Exception ex) {
            this._logger.error("Error obtaining  properties on SPNetAdmin", "SPPropertiesNetworkTab", "updateControls");
        }
        try {
            // With no speed support or the link down, the combo is forced to Auto and disabled,
            // and nothing else is updated.
            if (!this._isManagementPortSupported || !event.IsNetAdminManagementPortLinkUp()) {
                this._linkStatus.setText(this._rscMgr.getString("SP_STR_NETWORK_PAGE_LINK_DOWN"));
                this._selectedSpeedComboBox.setSelectedItem(this._rscMgr.getString("SP_STR_PORT_SPEED_AUTO"));
                this._selectedSpeedComboBox.setEnabled(false);
                return;
            }
            // Link status is shown as {current speed, unit, duplex} using the pattern created in
            // populateData.
            if (!(this._strCurrentSpeed == null || this._strDuplex == null)) {
                Object[] obj_CurrentSpeed = {this._strCurrentSpeed, this._rscMgr.getString("SP_STR_PORT_SPEED_UNIT_MB"), this._strDuplex};
                this._linkStatus.setText(this._msgFormat.format(obj_CurrentSpeed));
            }
            if (!isAttachListener) {
                return;
            }
            if (this._isAutoNegotiateEnabled) {
                this._selectedSpeedComboBox.setSelectedItem(this._rscMgr.getString("SP_STR_PORT_SPEED_AUTO"));
                return;
            }
            // The label is built from the requested speed and the current duplex. If no combo
            // entry matches it, JComboBox leaves the selection unchanged because the combo is not
            // editable.
            Object[] obj_RequestSpeed = {newSpeed, this._rscMgr.getString("SP_STR_PORT_SPEED_UNIT_MB"), this._strDuplex};
            this._selectedSpeedComboBox.setSelectedItem(this._msgFormat.format(obj_RequestSpeed));
        } catch (Exception ex) {
            this._logger.error("Error setting network properties", "SPPropertiesNetworkTab", "updateControls");
        }
    }

    /**
     * Caches _newSpeed from the combo. Without auto-negotiation, any difference from the requested
     * speed is a change. With auto-negotiation, any fixed speed is a change and Auto is not.
     * Example: current "100" with Auto active, picking "100" Full gives true, and picking Auto
     * gives false.
     */
    private boolean _hasManagementPortSpeedChanged() {
        boolean isSpeedChanged = false;
        try {
            boolean isAutoNegotiateEnabled = this._wNetAdmin.IsNetAdminManagementPortSpeedAutoNegotiateActive();
            if (!this._isManagementPortSupported) {
                return false;
            }
            String newSpeed = "";
            String oldSpeed = "";
            try {
                newSpeed = SPPort.getDisplaySpeed(this._wNetAdmin.NetAdminManagementPortRequestedSpeed(), this._portType);
                oldSpeed = SPPort.getDisplaySpeed(this._wNetAdmin.NetAdminManagementPortCurrentSpeed(), this._portType);
            } catch (Exception ex) {
                this._logger.error("Failed to get DisplaySpeed", "SPPropertiesNetworkTab", "_hasManagementPortSpeedChanged()");
            }
            this._newSpeed = _getSpeedDuplexValue(true);
            if (!isAutoNegotiateEnabled) {
                if (this._newSpeed.equalsIgnoreCase(newSpeed)) {
                    isSpeedChanged = false;
                } else {
                    isSpeedChanged = true;
                }
                return isSpeedChanged;
            }
            // while auto-negotiating, choosing a fixed speed is a change even if it matches the current one
            if (this._newSpeed.equalsIgnoreCase(oldSpeed)) {
                return true;
            }
            isSpeedChanged = !this._newSpeed.equalsIgnoreCase(oldSpeed);
            if (isSpeedChanged && this._newSpeed.equalsIgnoreCase(this._rscMgr.getString("SP_STR_PORT_SPEED_AUTO"))) {
                isSpeedChanged = !isSpeedChanged;
            }
            return isSpeedChanged;
        } catch (Exception ex) {
            this._logger.error("Failed to get changed speed", "SPPropertiesNetworkTab", "_hasManagementPortSpeedChanged()");
            return isSpeedChanged;
        }
    }

    /**
     * Relies on _newSpeed having been set by _hasManagementPortSpeedChanged. Each caller runs that
     * check first, or does not reach this one.
     */
    private boolean _hasSpeedDuplexChanged() {
        boolean isSpeedDuplexChanged = false;
        if (this._isManagementPortSupported) {
            long curDupVal = -1;
            try {
                curDupVal = this._wNetAdmin.NetAdminManagementPortSpeedDuplex();
            } catch (Exception ex) {
                this._logger.error("Exception obtaining Netadmin property duplex", "SPPropertiesNetworkTab", "hasSpeedDuplexChanged");
            }
            // A failed read leaves -1, which maps to the "not applicable" label, so any concrete
            // duplex choice then counts as a change.
            String oldDuplexVal = _getDuplexAsString((int) curDupVal);
            if (!this._newSpeed.equalsIgnoreCase(this._rscMgr.getString("SP_STR_PORT_SPEED_AUTO"))) {
                this._newDuplex = _getSpeedDuplexValue(false);
                if (!this._newDuplex.equalsIgnoreCase(oldDuplexVal)) {
                    isSpeedDuplexChanged = true;
                }
            } else {
                // With Auto selected, the duplex is never a change. The current duplex is cached
                // so that Apply sends the device's existing duplex code.
                this._newDuplex = oldDuplexVal;
            }
        }
        return isSpeedDuplexChanged;
    }

    /**
     * Looks up the selected combo label in speedValue or duplexValue. Auto is returned as is, and
     * no selection returns "".
     */
    private String _getSpeedDuplexValue(boolean isSpeed) {
        Object selItem = this._selectedSpeedComboBox.getSelectedItem();
        String selValue = selItem == null ? null : selItem.toString().trim();
        if (selValue == null) {
            return "";
        }
        if (isSpeed) {
            if (!selValue.equalsIgnoreCase(this._rscMgr.getString("SP_STR_PORT_SPEED_AUTO"))) {
                selValue = this.speedValue.get(selValue);
            }
        } else if (!selValue.equalsIgnoreCase(this._rscMgr.getString("SP_STR_PORT_SPEED_AUTO"))) {
            selValue = this.duplexValue.get(selValue);
        }
        return selValue;
    }

    /**
     * Runs every change check, which also refreshes the cached new values, and sets the dialog's
     * modified flag and _isPageDirty together in either direction. IPv6 checks run only when IPv6
     * is supported.
     */
    private void _checkParametersModified() {
        boolean changed = false;
        boolean hasIPv6ChangesToApply = false;
        if (this._isIPv6Supported) {
            hasIPv6ChangesToApply = _hasIPv6ConfigurationChanged() || _hasIPv6GlobalPrefixChanged() || _hasIPv6GatewayChanged();
        }
        if (_hasGatewayChanged() || _hasIpAddressChanged() || _hasNetWorkNameChanged() || _hasSNMPCheckBoxChanged() || _hasSubnetMaskChanged() || _hasSNMPCommunityChanged() || hasIPv6ChangesToApply) {
            changed = true;
        }
        // Speed and duplex are checked only when speed is supported and the current speed is not
        // "0". Short-circuiting skips them when another change was already found, and skips the
        // duplex check when speed changed.
        if (this._isManagementPortSupported && !this._strCurrentSpeed.equalsIgnoreCase("0")) {
            if (!changed && !_hasManagementPortSpeedChanged() && !_hasSpeedDuplexChanged()) {
                changed = false;
            } else {
                changed = true;
            }
        }
        if (changed) {
            this._spDlg.setModifiedFlag(true);
            this._isPageDirty = true;
            return;
        }
        this._spDlg.setModifiedFlag(false);
        this._isPageDirty = false;
    }

    /**
     * Duplex code 0 maps to Half, 1 to Full, and anything else, including the -1 used after failed
     * reads, to "not applicable".
     */
    private String _getDuplexAsString(int duplex) {
        switch (duplex) {
            case 0:
                return this._rscMgr.getString("SP_STR_NETWORK_PAGE_HALF_DUPLEX");
            case 1:
                return this._rscMgr.getString("SP_STR_NETWORK_PAGE_FULL_DUPLEX");
            default:
                return this._rscMgr.getString("SP_STR_NETWORK_PAGE_NOT_APPLICABLE_DUPLEX");
        }
    }

    /**
     * The reverse of _getDuplexAsString, ignoring case. Half maps to 0, Full to 1, and any other
     * text, including the "not applicable" label or null, to -1.
     */
    private int _getDuplexCode(String strDuplex) {
        if (this._rscMgr.getString("SP_STR_NETWORK_PAGE_HALF_DUPLEX").equalsIgnoreCase(strDuplex)) {
            return 0;
        }
        if (this._rscMgr.getString("SP_STR_NETWORK_PAGE_FULL_DUPLEX").equalsIgnoreCase(strDuplex)) {
            return 1;
        }
        return -1;
    }
}
