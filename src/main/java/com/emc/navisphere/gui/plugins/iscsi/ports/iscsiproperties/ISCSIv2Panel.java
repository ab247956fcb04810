package com.emc.navisphere.gui.plugins.iscsi.ports.iscsiproperties;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.CalISCSIPort;
import com.emc.navisphere.gui.plugins.utilities.CalNetworkHelper;
import com.emc.navisphere.gui.plugins.utilities.CalVirtualPort;
import com.emc.navisphere.gui.plugins.utilities.SPPort;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_FlexPort;
import com.emc.navisphere.gui.wrappers.JEV_IOModuleDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPPort;
import com.emc.navisphere.gui.wrappers.JEV_SPPortFactory;
import com.emc.navisphere.gui.wrappers.JNaviConnection_Feature;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Main iSCSI V2 panel containing the various port properties with CMZ
 * <ul>
 * <li>Alias</li>
 * <li>IQN</li>
 * <li>MAC Address</li>
 * <li>Actual Port Speed</li>
 * <li>Selected Port Speed</li>
 * <li>Virtual Ports</li>
 * </ul>
 *
 */

public class ISCSIv2Panel extends JPanel {
    private MyPortObserver myPortObserver = null;

    private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    private final static int OUT_OF_RANGE = -1;
    private static final String DEFAULT_TCPIP_PORT = "3260";
    private static final int DEFAULT_MTU_SIZE = 1500;

    private boolean _engMode = false;
    private ISCSIv2Dialog _ISCSIv2Dialog = null;

    private JNfxResourceManager _rscMgr = null;
    private JNfxResourceManager _spMgr = null;

    private INaviObject _portObj = null;        // SPPort
    private JNaviConnection_Feature _connectionFeature = null;

    // Instance variables used by Cal:
    //
    private INaviObject _Subsystem = null;
    private long _spID = -1L;
    private long _portID = -1L;
    private long _physicalID = -1L;
    private boolean _isIscsiAliasSupported = false;
    private boolean _isIscsiPortSpeedSupported = false;
    private boolean _isIscsiMTUSupported = false;
    private boolean _hasFlexPorts = false;
    private final String ZEROSPEED = "0";

    private boolean _firstPass = true; // used so
    // dialog message to be
    // displayed only once

    private String _macAddress;
    private String _portWWN;
    private String _portAlias;
    private String _actualPortSpeed = "";
    private long _lRequestedSpeed = -1;
    private boolean _isAutoNegotiateEnabled;
    private int _portType = -1;    // type defined in CalISCSIPort
    private ArrayList _availSpeedList = new ArrayList();
    private CalISCSIPort _calISCSIPort = null;
    private CalNetworkHelper _calNetworkHelper = null;
    private boolean _gotUpdate = false;
    private boolean _isPageDirty = false;

    private String[] _availMTUListStrings = null;
    private long[] _availMTUListValues = null;
    private boolean _validMTU = true;
    private long _actualMTUValue = -1;
    private String _actualMTUString;


    // Port Properties Controls
    private JComboBox _MtuComboBox = new JComboBox();
    private JTextField _aliasText = new JTextField();
    private JTextField _iqnText = new JTextField();
    private JTextField _macAddressText = new JTextField();
    private JTextField _actualPortSpeedText = new JTextField(5);

    private JComboBox _selectedSpeedComboBox = new JComboBox();    // combo box for selecting port speeds

    // For text/errors from EngAPI
    //
    private String _lastMsg = null;
    private JNavi_Error _naviError = null;

    // For detecting user chagnes:
    //
    private ISCSIModifiedKeyAdapter _keyListener = new ISCSIModifiedKeyAdapter();
    private ISCSIModifiedActionListener _actionListener = new ISCSIModifiedActionListener();
    private SelectedSpeedComboBoxActionListener _comboBoxListener = new SelectedSpeedComboBoxActionListener();
    private MTUComboBoxActionListener _mtuComboBoxListener = new MTUComboBoxActionListener();

    // Virtual Ports Display Controls:
    //
    private JNfxTable _virtualPortsTable = new JNfxTable(true);
    private JNfxTableModel _virtualPortsTableModel = new JNfxTableModel();
    private JButton _vportConfButton;
    private JButton _vportAddButton;
    private JButton _vportRemoveButton;
    private boolean _checkIncompleteConfig = true;

    // Display connector
    private JPanel _jPanelConnector = new JPanel();
    private TitledBorder _titledBorderConnector = null;
    private Border _borderConnector = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
    private BorderLayout _borderlayoutConnector = new BorderLayout();
    private JNfxTableModel _tableModelConnector = null;
    private JNfxTable _jTableConnector = null;

    /**
     * Constructor
     *
     * @param ISCSIv2Dialog container dialog
     * @param naviObject    either port or <code>null</code>
     */
    public ISCSIv2Panel(ISCSIv2Dialog ISCSIv2Dialog,
                        INaviObject naviObject) {
        // The feature flags and `_portObj` must be set before `jbInit`. `_initializeControls`
        // chooses the layout from the flags and checks the server version through `_portObj`.
        _ISCSIv2Dialog = ISCSIv2Dialog;
        _isIscsiAliasSupported = ISCSIv2Dialog.isIscsiAliasSupported();
        _isIscsiPortSpeedSupported = ISCSIv2Dialog.isIscsiPortSpeedSupported();
        _isIscsiMTUSupported = ISCSIv2Dialog.isIscsiMTUSupported();
        _portObj = naviObject;
        jbInit();
    }

    /**
     * Class initializer
     */
    private void jbInit() {
        // Resources first, because every label and border text comes from `_rscMgr`. Controls
        // start disabled until `updatePanel` fills them.
        _initResourceMgrs();
        _initializeControls();
        _setAllControls(false);
    }


    /**
     * This method gets called again after the nav tree is refreshed. Several
     * key objects may have changed.
     *
     * @param naviObject either port or <code>null</code>
     */
    public void init(INaviObject naviObject) {
        // Called again after the navigation tree refresh, so `_portObj` may be a new object.
        // `_Subsystem` and `_calISCSIPort` are kept from the first successful call.
        _portObj = naviObject;

        // Must run before `_initPortProperties`: `CalISCSIPort` is built with
        // `_connectionFeature`, and the MTU query is skipped while it is null.
        _initConnectionFeature();
        _initPortProperties();

        //--- initialize observer
        if (myPortObserver != null) {
            _deregisterObserver();
        }
        myPortObserver = new MyPortObserver();
        // Registered only after `_initPortProperties`, because `_registerObserver` does nothing
        // while `_calISCSIPort` is null. Each call creates a new observer object.
        _registerObserver();
        _registerActionListeners();
        // Clears the modified flag last so that events fired while controls were filled do not
        // leave the dialog marked modified.
        _ISCSIv2Dialog.setModifiedFlag(false);
    }

    /**
     * Updates and populates the various controls for the different tabs
     */
    public boolean updatePanel() {
        // Controls are filled before they are enabled. The enable state depends on the virtual
        // port row count and on the speed list that this step loads.
        _populateControls();
        _setAllControls(true);

        // If new port speed is availabe and it is not auto-negotiate and speed is 0,
        // we need to let the user know that WM_SET_SPEED event has not yet come back,
        // so that they do not wrongly set the speed to 0.
        //
        if (_firstPass && _isAutoNegotiateEnabled == false && _actualPortSpeed.equalsIgnoreCase(ZEROSPEED)) {
            // Shown only on the first call. Later refreshes with a zero speed stay silent.
            String title = _rscMgr.getString("ISCSI_STR_MESSAGE_TITLE");
            JNfxMessageBox.showMessage(_rscMgr.getString("ISCSI_STR_PORT_PROP_INIT_PORT_SPEED_WARNING"), title);
        }

        _firstPass = false;

        return true;
    }

    /**
     * Gets port ID
     *
     * @return port id
     */
    public long getPortID() {
        return _portID;
    }

    /**
     * Gets physical ID
     *
     * @return physical ID
     */
    public long getPhysicalID() {
        return _physicalID;
    }

    /**
     * Whether the port has flex ports
     *
     * @return <code>true</code> if the port has flex ports, else <code>false</code>
     */
    public boolean hasFlexPorts() {
        return _hasFlexPorts;
    }

    /**
     * Gets SP Name
     *
     * @return <code>SPA</code> or <code>SPB</code>
     */
    public String getSpName() {
        String sp = null;
        // `_spID` 1 gives SPA. Every other value, including -1 before the port is read, gives SPB.
        if (_spID == 1) {
            sp = _rscMgr.getString("ISCSI_STR_SPA");
        } else {
            sp = _rscMgr.getString("ISCSI_STR_SPB");
        }

        return sp;
    }

    /**
     * Gets suffix for SP Name
     *
     * @return <code>(A)</code> or <code>(B)</code>
     */
    public String getSPSuffix() {
        String str = null;
        if (_spID == 1) {
            str = _rscMgr.getString("ISCSI_STR_SPA_SUFFIX");
        } else {
            str = _rscMgr.getString("ISCSI_STR_SPB_SUFFIX");
        }
        return str;
    }

    /**
     * Converts MTU into a string
     *
     * @param value MTU value
     * @return display string for MTU value
     */
    public String mtuValueToString(long value) {
        // Every MTU string in this class goes through this method, so string comparisons between
        // the combo box and `_actualMTUString` stay consistent.
        return Long.toString(value);
    }

    /**
     * Whether the MTU and port speed on the current port can be changed
     *
     * @return <code>true</code> if the MTU and port speed on the port can be changed, else <code>false</code>
     */
    public boolean preUpdateCheck() {
        // Asks for confirmation when the server is older than the Platte River version or when MTU
        // or port speed changed. Only a return of 16 from the warning box lets the update proceed.
        if (!_versionManager.IsCimomAtLeastPlatteRiverVersion(_portObj) || isPhysicalPropertiesChanged()) {
            String title = _rscMgr.getString("ISCSI_STR_MESSAGE_TITLE");
            if (JNfxMessageBox.showWarningMessage(_rscMgr.getString("ISCSI_STR_CHANGING_PROPERTIES_WARNING"), title)
                    != 16) {
                return false;
            }
        }
        return true;
    }

    /**
     * Updates the various controls on the panel
     *
     * @return <code>true</code> if the update is successful, else <code>false</code>
     */
    public boolean updateNetworkPort() {
        // Blocks the calling thread until the port reports the change or the wait runs out. If
        // `_gotUpdate` is already true, it waits only 1 s. Otherwise it polls for up to about 121
        // s (60 × 2 s plus 1 s). It clears `_gotUpdate` before sending the change, as the virtual
        // port remove worker does before its own change.
        boolean ok = true;
        _lastMsg = null; //--- clearing last msg

        if (isModified()) {
            _gotUpdate = false;
            ok = _modifyISCSINode();

            if (ok) {
                if (_gotUpdate) {
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                    }

                } else {
                    // we will wait for the event but not forever
                    int count = 0;
                    // The post-increment lets the body run at most 60 times, so this loop waits at
                    // most 120 s, then the sleep below adds 1 s.
                    while (_gotUpdate == false && count++ < 60) {
                        try {
                            Thread.sleep(2000);
                        } catch (Exception e) {
                        }
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                    }
                }

                // No observer event arrived within the wait, so the port is refreshed directly
                // before its values are reread.
                if (_gotUpdate == false) {
                    _calISCSIPort.refresh(true);
                }
                // Rereads the cached alias, speed and MTU values so that later `isModified()`
                // calls compare against what the port now reports.
                _workerUpdatePortProperties();
            }
        }

        return ok;
    }

    /**
     * For engineering mode
     *
     * @param engMode <code>true</code> if engineering mode is to be set, else
     *                <code>false</code>
     */
    public void setEngineeringMode(boolean engMode) {
        _engMode = engMode;
    }

    /**
     * Called when the dialog is closed. Removes the observer and the action listeners
     */
    public void onClose() {
        _deregisterObserver();
        _deregisterActionListeners();
    }


    /**
     * Displays the message explaining the modification
     *
     * @param show <code>true</code> if message is to be displayed, else
     *             <code>false</code>
     */
    public void displayLastMsg(boolean show) {
        String title = _rscMgr.getString("ISCSI_STR_MESSAGE_TITLE");

        // A server error with a nonzero code takes precedence. It is shown alone and both pending
        // messages are cleared.
        if (_naviError != null) {
            try {
                if (_naviError.errorCode() != 0L) {
                    JNfxMessageBox.showErrorMessage(_naviError.getNaviObject(), title);
                    _naviError = null;
                    _lastMsg = null;
                    return;
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception getting error code: " + e.toString(),
                        "ISCSIv2Panel::displayLastMsg()");
            }
        }

        // `show` only picks an information box over an error box for the same text.
        if (_lastMsg != null) {
            if (show) {
                JNfxMessageBox.showMessage(_lastMsg, title);
            } else {
                JNfxMessageBox.showErrorMessage(_lastMsg, title);
            }
        }
        // Both fields are always cleared, so each message is shown at most once.
        _naviError = null;
        _lastMsg = null;
    }


    /**
     * Gets the resources for Port Properties and SP Properties (for MTU upgrades)
     */
    private void _initResourceMgrs() {
        _rscMgr = new JNfxResourceManager("PortPropertiesRsc");
        _spMgr = new JNfxResourceManager("SPProperties");
    }

    /**
     * Initializes the controls on the various tabs
     */
    private void _initializeControls() {
        setLayout(new BorderLayout());

        // Create a Panel for MTU size
        //
        JPanel mtuPanel = new JPanel(new GridLayout(1, 2, 5, 5));
        JLabel mtuLabel = new JLabel(_rscMgr.getString("ISCSI_STR_MTU_LABEL"));
        mtuPanel.add(mtuLabel);
        JPanel northMTUPanel = new JPanel(new BorderLayout());
        JPanel mtuDataPanel = new JPanel(new BorderLayout());
        northMTUPanel.add(_MtuComboBox, BorderLayout.NORTH);
        mtuDataPanel.add(northMTUPanel, BorderLayout.WEST);
        mtuPanel.add(mtuDataPanel);

        // Create a Panel for CHAP
        //
        JPanel chapPanel = new JPanel(new GridLayout(2, 1, 5, 5));
        Border etchedBorder = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        TitledBorder title = new TitledBorder(etchedBorder, _rscMgr.getString("ISCSI_STR_AUTHENTICATION_LABEL"));
        chapPanel.setBorder(title);

        JPanel vportPanel = _createVirtualPortsPanel();


        JPanel portAndVportsPanel = new JPanel();
        JPanel portModePanel = new JPanel();
        portAndVportsPanel.setLayout(new BorderLayout());
        portAndVportsPanel.add(vportPanel, BorderLayout.CENTER);
        portAndVportsPanel.add(portModePanel, BorderLayout.SOUTH);

        // Add iSCSI Iqn and Alias Properties
        if (_isIscsiAliasSupported) {
            // Create a Panel for Port Properties: Alias & IQN
            //
            JPanel portPanel = new JPanel(new BorderLayout());

            //-- port properties panel
            JPanel portPropertiesPanel = new JPanel(new BorderLayout());
            etchedBorder = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
            title = new TitledBorder(etchedBorder, _rscMgr.getString("ISCSI_STR_PORT_ID_LABEL"));
            portPropertiesPanel.setBorder(title);


            JLabel iqnLabel = new JLabel(_rscMgr.getString("ISCSI_STR_IQN"));
            _iqnText.setPreferredSize(new Dimension(300, 24));
            _iqnText.setEditable(false);

            JLabel aliasLabel = new JLabel(_rscMgr.getString("ISCSI_STR_ALIAS"));
            _aliasText.setPreferredSize(new Dimension(300, 24));

            // Layout
            JLabel macLabel = new JLabel(_rscMgr.getString("ISCI_STR_MAC_ADDRESS"));
            _macAddressText.setPreferredSize(new Dimension(120, 24));
            _macAddressText.setEditable(false);

            JLabel portSpeedActualLabel = null;
            JLabel portSpeedRequestedLabel = null;

            JPanel portLablePanel = new JPanel(new GridLayout(2, 1, 2, 2));
            JPanel portDataPanel = new JPanel(new GridLayout(2, 1, 2, 2));
            JPanel westRecPanel = new JPanel(new BorderLayout(5, 5));
            westRecPanel.setBorder(new EmptyBorder(0, 5, 5, 5));
            westRecPanel.add(portLablePanel, BorderLayout.WEST);
            westRecPanel.add(portDataPanel, BorderLayout.EAST);

            portLablePanel.add(iqnLabel);
            portDataPanel.add(_iqnText);

            portLablePanel.add(aliasLabel);
            portDataPanel.add(_aliasText);

            portPropertiesPanel.add(westRecPanel, BorderLayout.WEST);

            portPanel.add(portPropertiesPanel, BorderLayout.NORTH);

            //-- panel for physical port properties
            JPanel physicalPortPanel = new JPanel(new BorderLayout());
            etchedBorder = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
            title = new TitledBorder(etchedBorder, _rscMgr.getString("ISCSI_STR_PHYSICAL_PORT_PROPERTIES_LABEL"));
            physicalPortPanel.setBorder(title);


            JPanel lablePanel = new JPanel(new GridLayout(4, 1, 2, 2));
            // The label grid has 4 fixed rows (MAC, actual speed, selected speed, MTU). The data
            // grid grows with however many rows are added.
            JPanel dataPanel = new JPanel(new GridLayout(0, 1, 2, 2));

            //--- labels
            JPanel westPhysicalPortPanel = new JPanel(new BorderLayout(5, 5));
            westPhysicalPortPanel.setBorder(new EmptyBorder(0, 5, 5, 5));
            westPhysicalPortPanel.add(lablePanel, BorderLayout.WEST);
            westPhysicalPortPanel.add(dataPanel, BorderLayout.EAST);

            lablePanel.add(macLabel);
            dataPanel.add(_macAddressText); // Adding mac address
            if (_isIscsiPortSpeedSupported) {
                // Layout
                JPanel portSpeedLabelsPanel = new JPanel(new BorderLayout());
                portSpeedActualLabel = new JLabel(_rscMgr.getString("PORT_STR_PORT_SPEED_ACTUAL"));
                _actualPortSpeedText.setEditable(false);

                portSpeedRequestedLabel = new JLabel(_rscMgr.getString("PORT_STR_PORT_SPEED_SELECTED"));

                JPanel portSpeedLayoutPanel = new JPanel(new BorderLayout());
                JPanel portSpeedActualDataPanel = new JPanel(new BorderLayout());
                JPanel portSpeedActualBLabeledPanel = new JPanel(new BorderLayout());
                JPanel portSpeedRequestedBLabeledPanel = new JPanel(new BorderLayout());

                portSpeedLabelsPanel.add(portSpeedActualLabel, BorderLayout.NORTH);
                portSpeedActualBLabeledPanel.add(_actualPortSpeedText, BorderLayout.WEST);

                portSpeedActualDataPanel.add(portSpeedActualBLabeledPanel, BorderLayout.NORTH);

                portSpeedLabelsPanel.add(portSpeedRequestedLabel, BorderLayout.SOUTH);
                portSpeedRequestedBLabeledPanel.add(_selectedSpeedComboBox, BorderLayout.WEST);
                portSpeedActualDataPanel.add(portSpeedRequestedBLabeledPanel, BorderLayout.SOUTH);

                portSpeedLayoutPanel.add(portSpeedLabelsPanel, BorderLayout.WEST);
                portSpeedLayoutPanel.add(portSpeedActualDataPanel, BorderLayout.EAST);

                //--- add labels to dialog
                lablePanel.add(portSpeedActualLabel);
                dataPanel.add(_actualPortSpeedText); //
                lablePanel.add(portSpeedRequestedLabel);
                dataPanel.add(_selectedSpeedComboBox);

                physicalPortPanel.add(westPhysicalPortPanel, BorderLayout.WEST);
            }

            //--- MTU
            if (_isIscsiMTUSupported) {
                //--- add labels to dialog
                lablePanel.add(mtuLabel);
                // Swing moves a component when it is added to a second parent. The MTU label and
                // combo box leave `mtuPanel` and `northMTUPanel` and appear here.
                dataPanel.add(_MtuComboBox);
            }

            portPanel.add(physicalPortPanel, BorderLayout.SOUTH);

            // This list may contain nulls; `_adjustEqualWidths` skips them.
            _adjustEqualWidths(new JComponent[]{iqnLabel,
                    aliasLabel,
                    macLabel,
                    portSpeedActualLabel,
                    portSpeedRequestedLabel,
                    mtuLabel});

            add(portPanel, BorderLayout.NORTH);
        }

        add(portAndVportsPanel, BorderLayout.CENTER);

        // The connector table is shown only for server 7.31.0 and later. `_getConnectorInfo` must
        // run first because it creates `_jTableConnector`.
        if (_versionManager.IsCimomAtLeastVersion(_portObj, "7.31.0") == true) {
            _getConnectorInfo();
            _jPanelConnector.setLayout(_borderlayoutConnector);
            _titledBorderConnector = new TitledBorder(_borderConnector, _rscMgr.getString("ISCSI_STR_SFP_CONNECTOR_LABEL"));
            _jPanelConnector.setBorder(_titledBorderConnector);
            _jPanelConnector.add(_jTableConnector, BorderLayout.CENTER);
            add(_jPanelConnector, BorderLayout.SOUTH);
            updateUI();
        }
    }

    /**
     * Gives every non-null component the widest preferred width and keeps each one's own height.
     * For example, widths 60, 85 and 70 all become 85. Nulls are skipped because the speed labels
     * stay null when speed is unsupported.
     */
    private void _adjustEqualWidths(JComponent[] components) {
        int maxWidth = 0;
        Dimension d;
        for (int i = 0; i < components.length; i++) {
            if (components[i] == null) {
                continue;
            }
            d = components[i].getPreferredSize();
            if (d.width > maxWidth) {
                maxWidth = d.width;
            }
        }
        for (int i = 0; i < components.length; i++) {
            if (components[i] == null) {
                continue;
            }
            d = components[i].getPreferredSize();
            d.width = maxWidth;
            components[i].setPreferredSize(d);
        }
    }

    /**
     * Populates controls on the various tabs
     */
    private void _populateControls() {
        if (_isIscsiAliasSupported) {
            _aliasText.setText(_portAlias);
            // Reads the alias back from the field so `_portAlias` holds exactly the field's text.
            // `isModified()` compares the two strings, so a null alias becomes "" here and does
            // not count as a change.
            _portAlias = _aliasText.getText();
            _iqnText.setText(_portWWN);
            _macAddressText.setText(_macAddress);
        }
        _populateVirtualPortData();
        _setVirtualPortsButtonStates();

        _populateIscsiPortSpeedControls();
        _populateMTUComboBox();
    }

    /**
     * Populates and enables the controls for port speed settings. If the connected
     * hardware does not support port speed settings, the controls will not be
     * visible.
     */
    private void _populateIscsiPortSpeedControls() {
        String notApplicable = _rscMgr.getString("PORT_STR_PORT_NOT_APPLICABLE");
        if (_isIscsiPortSpeedSupported) {
            // The listener is detached while items are replaced and the selection is set. Those
            // calls fire action events that would otherwise recompute the modified flag
            // mid-rebuild.
            _selectedSpeedComboBox.removeActionListener(_comboBoxListener);
            _selectedSpeedComboBox.removeAllItems();

            // An empty speed list shows a single disabled "not applicable" item.
            if (_availSpeedList.isEmpty()) {
                _selectedSpeedComboBox.addItem(notApplicable);
                _selectedSpeedComboBox.setEnabled(false);
            } else {
                for (int i = 0; i < _availSpeedList.size(); i++) {
                    _selectedSpeedComboBox.addItem(_availSpeedList.get(i));
                }
                updatePortSpeedControls();
            }
            _selectedSpeedComboBox.addActionListener(_comboBoxListener);
        }
    }

    /**
     * Populates and enables the controls for MTU settings. If the connected
     * hardware does not support port speed settings, the controls will not be
     * visible.
     */
    private void _populateMTUComboBox() {
        String notApplicable = _rscMgr.getString("PORT_STR_PORT_NOT_APPLICABLE");

        if (_isIscsiMTUSupported) {
            // Detached for the same reason as the speed listener: rebuilding the items fires
            // action events.
            _MtuComboBox.removeActionListener(_mtuComboBoxListener);
            _MtuComboBox.removeAllItems();

            // A null value array means the MTU query failed or never ran. `_validMTU` then stays
            // false, so `_modifyISCSINode` sends -1 for MTU. Nothing in this class sets
            // `_validMTU` back to true.
            if (_availMTUListValues == null) {
                _MtuComboBox.addItem(notApplicable);
                _MtuComboBox.setEnabled(false);
                _validMTU = false;
            } else {
                for (int i = 0; i < _availMTUListStrings.length; i++) {
                    _MtuComboBox.addItem(_availMTUListStrings[i]);
                }
                // With an empty list, the current MTU is shown as the only item so the box is not
                // blank.
                if (_availMTUListStrings.length == 0) {
                    // No available sizes listed; show the actual MTU size
                    //
                    _MtuComboBox.addItem(_actualMTUString);
                }
                // A non-editable combo box ignores a value that is not among its items, so the
                // previous selection then remains.
                _MtuComboBox.setSelectedItem(_actualMTUString);
            }

            _MtuComboBox.addActionListener(_mtuComboBoxListener);
        }
    }

    /**
     * Gets the connector information for the port
     */
    private void _getConnectorInfo() {
        // The table always has four rows. Each value reads "not available" unless the port's first
        // I/O module device has SLIC type 8 or 1024.
        _tableModelConnector = new JNfxTableModel();
        _tableModelConnector.setHeader(2);
        try {
            Object[][] object = new Object[4][2];
            String sfpEMCPartNumber = _rscMgr.getString("ISCSI_STR_NOT_AVAILABLE_LABEL");
            String sfpEMCSerialNumber = _rscMgr.getString("ISCSI_STR_NOT_AVAILABLE_LABEL");
            String sfpVendorPartNumber = _rscMgr.getString("ISCSI_STR_NOT_AVAILABLE_LABEL");
            String sfpVendorSerialNumber = _rscMgr.getString("ISCSI_STR_NOT_AVAILABLE_LABEL");


            if (_portObj.classIsA("EV_SPPort")) {
                JEV_SPPort evSPPort = JEV_SPPortFactory.Create(_portObj);
                if (evSPPort != null) {
                    JEV_FlexPort[] evFlexPort = evSPPort.EV_HasFlexPort(new String[]{"SFPEMCPartNumber",
                            "SFPEMCSerialNumber",
                            "SFPVendorPartNumber",
                            "SFPVendorSerialNumber"
                    });
                    if (evFlexPort != null && evFlexPort.length > 0 && evFlexPort[0] != null) {
                        JEV_IOModuleDevice[] ioModuleDevices =
                                evFlexPort[0].EV_HasIOModuleDevice(new String[]{"SLICType"});
                        if (ioModuleDevices != null && ioModuleDevices.length > 0) {
                            if ((ioModuleDevices[0].SLICType() == 8L)
                                    ||
                                    (ioModuleDevices[0].SLICType() == 1024L)) {
                                sfpEMCPartNumber = evFlexPort[0].SFPEMCPartNumber();
                                sfpEMCSerialNumber = evFlexPort[0].SFPEMCSerialNumber();
                                sfpVendorPartNumber = evFlexPort[0].SFPVendorPartNumber();
                                sfpVendorSerialNumber = evFlexPort[0].SFPVendorSerialNumber();
                            }
                        }
                    }
                }
            }

            object[0] = new Object[]{
                    _rscMgr.getString("ISCSI_STR_SFP_CONNECTOR_EMC_PART_NUMBER_LABEL"),
                    sfpEMCPartNumber
            };
            object[1] = new Object[]{
                    _rscMgr.getString("ISCSI_STR_SFP_CONNECTOR_EMC_SERIAL_NUMBER_LABEL"),
                    sfpEMCSerialNumber
            };
            object[2] = new Object[]{
                    _rscMgr.getString("ISCSI_STR_SFP_CONNECTOR_VENDOR_PART_NUMBER_LABEL"),
                    sfpVendorPartNumber
            };
            object[3] = new Object[]{
                    _rscMgr.getString("ISCSI_STR_SFP_CONNECTOR_VENDOR_SERIAL_NUMBER_LABEL"),
                    sfpVendorSerialNumber
            };

            _tableModelConnector.addRows(object);
            _jTableConnector = new JNfxTable();
            _jTableConnector.setModel(_tableModelConnector);
            _jTableConnector.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            _jTableConnector.setRowHeight(20);
            _jTableConnector.setEnabled(false);
            _jTableConnector.setBackground(this.getBackground());
        } catch (Exception e) {
            JNfxLog.ERROR("Exception during getting port properties " + e.toString(),
                    "ISCSIv2Panel::_getConnectorInfo()");
        }
    }


    /**
     * Enables / disables all the controls on the dialog
     *
     * @param flag <code>true</code> when enabled, <code>false</code> otherwise
     */
    public void setAllControls(boolean flag) {
        _setAllControls(flag);
    }

    /**
     * Enables / disables all the controls on the dialog
     *
     * @param flag <code>true</code> when enabled, <code>false</code> otherwise
     */
    private void _setAllControls(boolean flag) {
        // Speed and MTU boxes are enabled only when `flag` is true and the port currently allows
        // that change.
        if (_isIscsiAliasSupported) {
            _aliasText.setEnabled(flag);
        }
        if (_isIscsiPortSpeedSupported) {
            _selectedSpeedComboBox.setEnabled(flag && _arePortSpeedChangesAllowed());
        }
        if (_isIscsiMTUSupported) {
            _MtuComboBox.setEnabled(flag && _areMTUChangesAllowed());
        }
        _virtualPortsTable.setEnabled(flag);
        // When enabling, button states come from the selection and the virtual port limit rather
        // than just `flag`.
        if (flag) {
            _setVirtualPortsButtonStates();
        } else {
            _vportConfButton.setEnabled(flag);
            _vportAddButton.setEnabled(flag);
            _vportRemoveButton.setEnabled(flag);
        }
        _ISCSIv2Dialog.setEnabled(1, flag);
        // On enable, dialog slot 4 is not switched on directly. It follows the recomputed modified
        // flag instead. On disable it is forced off.
        if (flag) {
            _ISCSIv2Dialog.setModifiedFlag(isModified());
        } else {
            _ISCSIv2Dialog.setEnabled(4, flag);
        }
        _ISCSIv2Dialog.setEnabled(2, flag);
        _ISCSIv2Dialog.setEnabled(8, flag);
    }

    /**
     * Registers the action listeners for the various controls on the dialog
     */
    private void _registerActionListeners() {

        if (_isIscsiMTUSupported) {
            _MtuComboBox.addActionListener(_mtuComboBoxListener);
        }

        _aliasText.addKeyListener(_keyListener);

        _selectedSpeedComboBox.addActionListener(_comboBoxListener);

    }

    /**
     * Deregisters the action listeners for the various controls on the dialog
     */
    private void _deregisterActionListeners() {
        if (_isIscsiMTUSupported) {
            _MtuComboBox.removeActionListener(_mtuComboBoxListener);
        }
        _aliasText.removeKeyListener(_keyListener);
        _selectedSpeedComboBox.removeActionListener(_comboBoxListener);
    }

    /**
     * Queries the CIM Server to get information for the port if the port object
     * is valid. If there is an error, the CMZ dialog is closed.
     */
    private void _initPortProperties() {
        _rscMgr.getString("PORT_STR_PORT_NOT_APPLICABLE");

        if (_portObj != null) {
            if (_Subsystem == null) {
                _Subsystem = SubsystemInfo.getSubsystemObj(_portObj);
            }

            // Fetches the listed properties before `CalISCSIPort` is built from this wrapper.
            JEV_SPPort ev_PortObj = JEV_SPPortFactory.Create(_portObj);
            ev_PortObj.refreshProperties(new String[]{
                    "PortID",
                    "SPID",
                    "FabricWWN",
                    "PortWWN",
                    "MacAddress",
                    "IsFrontEndLinkUp",
                    "NameServerWWN",
                    "PortType",
                    "PortIPAddress",
                    "Alias",
                    "UniqueKeyFromObject",
                    "RequestedSpeed"});
            try {
                if (_calNetworkHelper == null) {
                    _calNetworkHelper = new CalNetworkHelper();
                }

                // Created only once per panel. A later `init()` keeps the existing instance and
                // its wrapper.
                if (_calISCSIPort == null) {
                    _calISCSIPort = new CalISCSIPort(ev_PortObj, _connectionFeature);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception during _cal.init",
                        "ISCSIv2Panel._initPortProperties()");
                if (_calISCSIPort == null) {
                    _aliasText.setEnabled(false);
                    _virtualPortsTable.setEnabled(false);
                }
                String title = _rscMgr.getString("ISCSI_STR_MESSAGE_TITLE");
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("ISCSI_STR_ERROR_GETTING_PORT_PROPERTIES"), title);

                // On failure the dialog is closed and no port values are read. `init()` still
                // continues, and `_registerObserver` skips the null `_calISCSIPort`.
                _ISCSIv2Dialog.close();
                return;
            }

            try {
                _lRequestedSpeed = _calISCSIPort.RequestedSpeed();
                //--- check whether the port has flex ports
                JEV_FlexPort[] evFlexPort = ev_PortObj.EV_HasFlexPort(new String[]{"PhysicalPortID"});
                if (evFlexPort != null && evFlexPort.length > 0) {
                    // The physical port ID is narrowed to `int`, then widened back to `long` for
                    // `_physicalID`.
                    _physicalID = (int) evFlexPort[0].PhysicalPortID();
                    _hasFlexPorts = true;
                }

                _spID = _calISCSIPort.SPID();
                _portID = _calISCSIPort.PortID();
                if (_isIscsiAliasSupported) {
                    _portWWN = _calISCSIPort.PortWWN();
                    _portAlias = _calISCSIPort.Alias();
                    _macAddress = _calISCSIPort.MacAddress();
                }
                if (_isIscsiPortSpeedSupported) {
                    _portType = (int) _calISCSIPort.PortType();
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Failed to get port properties: " + e.toString(),
                        "ISCSIv2Panel::_initPortProperties()");
            }

            // Port Speeds
            //
            if (_isIscsiPortSpeedSupported) {
                try {
                    _actualPortSpeed = _calISCSIPort.getCurrentPortSpeedAsString();
                    _isAutoNegotiateEnabled = _calISCSIPort.isAutoNegotiateEnabled();

                    // Cleared first so a repeated `init()` does not append the speeds a second
                    // time.
                    _availSpeedList.clear();

                    // Speeds come as a first/next sequence that ends with null. A null first value
                    // leaves the list empty.
                    String firstSpeed = _calISCSIPort.getFirstAvailablePortSpeed();
                    if (firstSpeed != null) {
                        _availSpeedList.add(firstSpeed);

                        for (String nextSpeed = _calISCSIPort.getNextAvailablePortSpeed();
                             nextSpeed != null;
                             nextSpeed = _calISCSIPort.getNextAvailablePortSpeed()) {
                            _availSpeedList.add(nextSpeed);
                        }
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception getting port speed settings: " + e.toString(),
                            "ISCSIv2Panel::_initPortProperties()");
                }
            } // end if
            //
            // End Port Speeds


            if (_isIscsiMTUSupported) {
                // MTU
                //
                if (_connectionFeature != null) {
                    Vector availMTUList = new Vector();
                    // Single-element array used as an out parameter for the current MTU.
                    // `availMTUList` is filled in the same call.
                    long[] actualMTUSize = new long[1];
                    try {
                        _calISCSIPort.getMTUSize(_portID, actualMTUSize, availMTUList);
                        _actualMTUValue = actualMTUSize[0];
                        _actualMTUString = mtuValueToString(_actualMTUValue);

                        _availMTUListStrings = new String[availMTUList.size()];
                        _availMTUListValues = new long[availMTUList.size()];

                        for (int index = 0; index < availMTUList.size(); index++) {
                            // Each element must be a `Long`. Any other type throws, and the
                            // exception is logged below.
                            _availMTUListValues[index] = (Long) availMTUList.elementAt(index);
                            _availMTUListStrings[index] = mtuValueToString(_availMTUListValues[index]);
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception getting MTU settings: " + e.toString(),
                                "ISCSIv2Panel::_initPortProperties()");
                    }
                } // end if
            }
        } // end if (_portObj != null)
    } // end _initPortProperties ()

    /**
     * Finds out information about the port to be used in the background. This
     * function is called when the CIM Server informs CMZ that the port properties
     * have changed.
     */
    private void _workerUpdatePortProperties() {
        // Runs on a worker thread and updates only cached fields, never Swing controls. The
        // available speed and MTU lists are not reread. Any exception stops the remaining reads.
        try {
            if (_isIscsiAliasSupported) {
                _portWWN = _calISCSIPort.PortWWN();
                _portAlias = _calISCSIPort.Alias();
                _macAddress = _calISCSIPort.MacAddress();
            }

            if (_isIscsiPortSpeedSupported) {
                _lRequestedSpeed = _calISCSIPort.RequestedSpeed();
                _actualPortSpeed = _calISCSIPort.getCurrentPortSpeedAsString();
                _isAutoNegotiateEnabled = _calISCSIPort.isAutoNegotiateEnabled();
            }

            if (_isIscsiMTUSupported && _connectionFeature != null) {
                Vector availMTUList = new Vector();
                long[] actualMTUSize = new long[1];
                _calISCSIPort.getMTUSize(_portID, actualMTUSize, availMTUList);
                _actualMTUValue = actualMTUSize[0];
                _actualMTUString = mtuValueToString(_actualMTUValue);
            }
        } catch (Exception e) {
            JNfxLog.ERROR(e.toString(),
                    "ISCSIv2Panel::_workerUpdatePortProperties()");
        }
    } //_workerUpdatePortProperties


    /**
     * Initializes the connection feature for iSCSI
     */
    private void _initConnectionFeature() {
        try {
            _connectionFeature = SubsystemInfo.getConnectionFeature(_portObj);
            if (_connectionFeature == null) {

                JNfxLog.ERROR("Failed to get connection feature",
                        "ISCSIv2Panel::initConnectionFeature()");
            }
        } catch (Exception e) {
            JNfxLog.ERROR(e.toString(),
                    "ISCSIv2Panel::initConnectionFeature()");
        }
    }


    /**
     * Modifies the ISCI node properties.
     *
     * @return <code>true</code> if modification succeeds, else <code>false</code>
     */
    private boolean _modifyISCSINode() {
        // Without a connection feature nothing is sent. The message is left for `displayLastMsg`
        // and the update reports failure.
        if (_connectionFeature == null) {
            _lastMsg = _rscMgr.getString("ISCSI_STR_NAVI_CONNECTION_FEATURE_UNINITIALIZED");
            return false;
        }

        String alias = _aliasText.getText();
        // `mtuSize` and `portSpeed` stay -1 when the feature is unsupported or, for MTU, when no
        // MTU list was loaded or the loaded list is empty.
        long mtuSize = -1;
        long portSpeed = -1;

        if (_isIscsiPortSpeedSupported) {
            portSpeed = SPPort.getPortSpeedCode((String) _selectedSpeedComboBox.getSelectedItem(), _portType);
        }

        if (_isIscsiMTUSupported) {
            if (_validMTU && _availMTUListValues.length > 0) {
                // The combo box index is used directly as an index into `_availMTUListValues`.
                // This relies on the items having been added in the same order as the values.
                mtuSize = _availMTUListValues[_MtuComboBox.getSelectedIndex()];
            }
        }

        try {
            _naviError = _calISCSIPort.modifyISCSINode(alias, portSpeed, mtuSize);

            if (_naviError != null) {
                if (_naviError.success()) {
                    if (_isIscsiAliasSupported) {
                        // On success the cached values are set to what was sent. `isModified()`
                        // then reports no change until the observer rereads the port.
                        _portAlias = _aliasText.getText();
                    }
                    if (_isIscsiPortSpeedSupported) {
                        _actualPortSpeed = SPPort.getDisplaySpeed(portSpeed, _portType);
                        // Auto-negotiation is inferred by comparing the selected item with the
                        // localized auto string, the same string `isPhysicalPropertiesChanged`
                        // compares against.
                        if(_selectedSpeedComboBox.getSelectedItem().equals(_spMgr.getString("SP_STR_PORT_SPEED_AUTO")))
                        	_isAutoNegotiateEnabled = true;
                        else
                        	_isAutoNegotiateEnabled = false;
                    }
                    if(_isIscsiMTUSupported && mtuSize != -1)
                    {
                    	_actualMTUValue = mtuSize;
                    	_actualMTUString = mtuValueToString(_actualMTUValue);
                    }

                    // Rereads the current speed from the port, which also refreshes
                    // `_isAutoNegotiateEnabled`. A reported speed of "0" gives a warning message
                    // in place of the success text, but the call still counts as successful.
                    if (ZEROSPEED.equalsIgnoreCase(getPortSpeedUpdate())) {
                        _lastMsg = _rscMgr.getString("ISCSI_STR_PORT_PROP_SET_PORT_SPEED_WARNING");
                        return true;
                    } else {
                        _lastMsg = _rscMgr.getString("PORT_STR_SUCCESS");
                        return true;
                    }
                } else {
                    _lastMsg = _naviError.why();
                }
            } else {
                _lastMsg = _rscMgr.getString("PING_STR_UNEXPECTED_ERROR");
            }
        } catch (Exception e) {
            _lastMsg = e.toString();
        }

        // Reached only on failure, since both success paths return above. `_lastMsg` then holds
        // the server's reason, a generic message, or the exception text.
        JNfxLog.ERROR("Failed to modify ISCSI Node: " +
                _lastMsg,
                "ISCSIv2Panel::_modifyISCSINode()");
        return false;
    } //_modifyISCSINode

    /**
     * Whether port speed changes are allowed on the port
     *
     * @return <code>true</code> if port speed changes are allowed, else
     *         <code>false</code>
     */
    private boolean _arePortSpeedChangesAllowed() {

        // changing port speed is not allowed on this SLIC type
        JEV_SPPort ev_PortObj = JEV_SPPortFactory.Create(_portObj);
        if (ev_PortObj != null) {
            // Queries the server every time it is called. `isModified()` reaches this through
            // `isPhysicalPropertiesChanged`, so each key release in the alias field triggers a
            // server query.
            JEV_FlexPort[] evFlexPort = ev_PortObj.EV_HasFlexPort(new String[]{"SFPEMCPartNumber",
                    "SFPEMCSerialNumber",
                    "SFPVendorPartNumber",
                    "SFPVendorSerialNumber"});
            if (evFlexPort != null && evFlexPort.length > 0 && evFlexPort[0] != null) {
                JEV_IOModuleDevice[] ioModuleDevices =
                        evFlexPort[0].EV_HasIOModuleDevice(new String[]{"SLICType"});
                try {
                    if (ioModuleDevices != null && ioModuleDevices.length > 0) {
                        // This SLIC type never allows speed changes, whatever speeds are listed.
                        if (ioModuleDevices[0].SLICType() == 8192L) {
                            return false;
                        }
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR(e.getMessage(), "ISCSIv2Panel::_arePortSpeedChangesAllowed");
                }
            }
        }

        // Otherwise changes need at least one listed speed and at least one virtual port row in
        // the table.
        return (false == _availSpeedList.isEmpty() && _virtualPortsTable.getRowCount() > 0);
    }

    /**
     * Whether MTU changes are allowed on the port
     *
     * @return <code>true</code> if MTU changes are allowed, else
     *         <code>false</code>
     */
    private boolean _areMTUChangesAllowed() {
        // MTU can be changed only when the table shows at least one virtual port.
        return (_virtualPortsTable.getRowCount() > 0);
    }

    /**
     * Whether the correct values have been modified
     *
     * @return <code>true</code> if values have been modified, else
     *         <code>false</code>
     */
    public boolean isModified() {

        if (_isIscsiAliasSupported && !_aliasText.getText().equals(_portAlias)) {
            return true;
        }

        if (isPhysicalPropertiesChanged()) {
            return true;
        }

        return false;
    }

    /**
     * Whether the MTU and port speed values have been changed
     *
     * @return <code>true</code> if MTU and port speed values have been changed, else
     *         <code>false</code>
     */
    private boolean isPhysicalPropertiesChanged() {
        // MTU is compared as display strings. The combo items and `_actualMTUString` both come
        // from `mtuValueToString`, so both sides must keep using that one conversion.
        if (_isIscsiMTUSupported && _areMTUChangesAllowed()) {
            if (!_MtuComboBox.getSelectedItem().equals(_actualMTUString)) {
                return true;
            }
        }

        if (_isIscsiPortSpeedSupported && _arePortSpeedChangesAllowed()) {
            if (_isAutoNegotiateEnabled == false) {
                // With auto-negotiation off, a selection equal to either the actual speed or the
                // requested speed's display string counts as unchanged.
                if (!_selectedSpeedComboBox.getSelectedItem().equals(_actualPortSpeed) &&
                        !_selectedSpeedComboBox.getSelectedItem().equals(SPPort.getDisplaySpeed(_lRequestedSpeed, _portType))) {
                    return true;
                }
            } else {
                // With auto-negotiation on, any selection other than the auto string counts as a
                // change.
                if (!_selectedSpeedComboBox.getSelectedItem().equals(_spMgr.getString("SP_STR_PORT_SPEED_AUTO"))) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * Has a side effect: `_isAutoNegotiateEnabled` is overwritten with the port's current state.
     * Returns "" when port speed is unsupported and null on failure.
     */
    String getPortSpeedUpdate() {
        String portSpeed = "";

        if (_isIscsiPortSpeedSupported) {
            try {
                portSpeed = _calISCSIPort.getCurrentPortSpeedAsString();
                _isAutoNegotiateEnabled = _calISCSIPort.isAutoNegotiateEnabled();
            } catch (Exception e) {
                JNfxLog.ERROR(e.toString(), "ISCSIv2Panel.getPortSpeedUpdate()");
                return null;
            }
        }

        return portSpeed;
    }


    /**
     * Sets focus to different controls. This can occur when the user selects a
     * new tab and other similar cases.
     */
    public void setFocus() {
        if (_isIscsiAliasSupported) {
            _aliasText.requestFocus();
        }
    }

    /**
     * Registers the observer.
     */
    private void _registerObserver() {
        if (_calISCSIPort != null) {
            _calISCSIPort.registerObserver(myPortObserver);
        }
    }

    /**
     * Deregisters the observer (clean up).
     */
    private void _deregisterObserver() {
        if (_calISCSIPort != null) {
            _calISCSIPort.deregisterObserver(myPortObserver);
        }
    }


    /**
     * Updates the port speed control on the dailog.
     */
    void updatePortSpeedControls() {
        _actualPortSpeedText.setText(_actualPortSpeed);

        // From server 6.22.0 the requested speed is selected. Earlier servers select the actual
        // speed, or auto when auto-negotiation is on or the speed is still "0".
        if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_portObj, "6.22.0")) {
            _selectedSpeedComboBox.setSelectedItem(SPPort.getDisplaySpeed(_lRequestedSpeed, _portType));
        } else {
            // Before 6.22.0, select the actual speed unless auto-negotiate is on
            // or the speed is not yet known.
            //
            if (_isAutoNegotiateEnabled == false && !_actualPortSpeed.equalsIgnoreCase(ZEROSPEED)) {
                _selectedSpeedComboBox.setSelectedItem(_actualPortSpeed);
            } else {
                _selectedSpeedComboBox.setSelectedItem(_spMgr.getString("SP_STR_PORT_SPEED_AUTO"));
            }
        }
    }

    // Virtual Port support
    //

    /**
     * Called when the modify Virtual Port button is clicked
     */
    private void _doVirtualPortModify() {
        try {
            // get the virtual port info for the selected row
            int virtualPortsTableRow = _virtualPortsTable.getSelectedRow();
            // With no row selected, nothing happens.
            if (virtualPortsTableRow != -1) {
                CalVirtualPort vp =
                        (CalVirtualPort) _virtualPortsTableModel.getItemData(virtualPortsTableRow);

                INaviObject vportObj = vp.getVirtualPortWrapper().getNaviObject();
                // Parent order matters to the dialog: index 0 is the network port and index 1 is
                // the selected virtual port.
                INaviObject[] parentObjs = new INaviObject[2];
                parentObjs[0] = _portObj;
                parentObjs[1] = vportObj;

                ISCSIVirtualPortDialog vpDialog = new ISCSIVirtualPortDialog(
                        _ISCSIv2Dialog.isIscsiAliasSupported(),
                        _ISCSIv2Dialog.isIscsiPortSpeedSupported(),
                        _ISCSIv2Dialog.isIscsiMTUSupported(),
                        parentObjs[0],
                        _calISCSIPort,
                        vp);

                // SHow the dialog
                //
                vpDialog.showModelessWindow(vportObj, parentObjs, false);
            }
        } catch (Exception e) {
            JNfxLog.ERROR("Exception: " + e, "ISCSIv2Panel._doVirtualPortModify");
        }
    }

    /**
     * Called when the add Virtual Port button is clicked
     */
    private void _doVirtualPortAdd() {
        // A new virtual port has only the network port as its parent.
        INaviObject[] parentObjs = new INaviObject[1];
        parentObjs[0] = _portObj;

        try {
            // Create an empty virtual port for the dialog to configure
            //
            CalVirtualPort vp = new CalVirtualPort(_calISCSIPort.getCalNetworkPort(),
                    null,   // oldWrapper not needed on Add
                    true);

            // build and show the page
            //
            ISCSIVirtualPortDialog vpDialog = new ISCSIVirtualPortDialog(
                    _ISCSIv2Dialog.isIscsiAliasSupported(),
                    _ISCSIv2Dialog.isIscsiPortSpeedSupported(),
                    _ISCSIv2Dialog.isIscsiMTUSupported(),
                    parentObjs[0],
                    _calISCSIPort,
                    vp);

            // SHow the dialog
            //
            vpDialog.showModelessWindow(parentObjs[0], parentObjs, false);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception: " + e, "ISCSIv2Panel._doVirtualPortAdd");
        }
    }

    /**
     * Called when the remove Virtual Port button is clicked
     */
    private void _doVirtualPortRemove() {
        INaviObject[] parentObjs = new INaviObject[1];
        parentObjs[0] = _portObj;

        try {
            // With no row selected, removal does nothing.
            int virtualPortsTableRow = _virtualPortsTable.getSelectedRow();
            if (virtualPortsTableRow == -1) {
                return;
            }

            final CalVirtualPort vp =
                    (CalVirtualPort) _virtualPortsTableModel.getItemData(virtualPortsTableRow);
            String vpStr = Long.toString(vp.VirtualPortNumber());
            String text1 = _rscMgr.getString("ISCSI_STR_VIRTUAL_PORT_DELETE_WARNING1");
            MessageFormat mf = new MessageFormat(text1);
            String delVPortWarning1 = mf.format(new Object[]{vpStr});

            // older versions get an additional warning
            String delVPortWarning2 = null;
            // Servers older than the Platte River version get a second warning appended after a
            // blank line. Newer ones see the first warning alone.
            if (_versionManager.IsCimomAtLeastPlatteRiverVersion(_portObj)) {
                delVPortWarning2 = delVPortWarning1;
            } else {
                String text2 = _rscMgr.getString("ISCSI_STR_VIRTUAL_PORT_DELETE_WARNING2");
                delVPortWarning2 = delVPortWarning1 + "\n\n" + text2;
            }

            // prompt user to confirm deletion
            //
            String title = _rscMgr.getString("ISCSI_STR_VIRTUAL_PORT_DELETE_TITLE");
            // The removal goes ahead only when the confirmation box returns 16. Any other result
            // leaves the port and the controls untouched.
            if (JNfxMessageBox.showConfirmationMessage(delVPortWarning2, title)
                    == 16) {
                // set the dialog into busy state
                _isPageDirty = true;
                // `_isPageDirty` is set just above so `MyPortObserver` skips its own refresh while
                // this removal is in progress.
                this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                _ISCSIv2Dialog.setWaitCursor(true);
                _setAllControls(false);

                // use Swing Worker to throw off the work
                //
                FxCoreSwingWorker swArray = new FxCoreSwingWorker() {
                    JNavi_Error jnaviError = null;

                    public Object doInBackground() {
                        try {
                            // Cleared before the removal request so that only an event raised
                            // after it ends the wait below.
                            _gotUpdate = false; //reset the Got Update flag

                            // do the bulk of the work in the background
                            //
                            jnaviError = _calISCSIPort.removeVirtualPort(vp);
                            if (jnaviError != null) {
                                if (jnaviError.success()) {
                                    // Panel Updates are triggered by CIM events. So we will
                                    // wait for the cim event from the job to fire before
                                    // refreshing the panel.
                                    // If we do not get a CIM event from the job before timeout,
                                    // do a refresh from here.
                                    //
                                    if (_gotUpdate) {
                                        try {
                                            Thread.sleep(1000);
                                        } catch (Exception e) {
                                        }
                                    } else {
                                        // we will wait for the event but not forever
                                        int count = 0;
                                        // Same bounded wait as in `updateNetworkPort`: at most 60
                                        // polls of 2 s, then a further 1 s.
                                        while (_gotUpdate == false && count++ < 60) {
                                            try {
                                                Thread.sleep(2000);
                                            } catch (Exception e) {
                                            }
                                        }
                                        try {
                                            Thread.sleep(1000);
                                        } catch (Exception e) {
                                        }
                                    }

                                    if (_gotUpdate == false) {
                                        _calISCSIPort.refresh(true);
                                    }
                                    _workerUpdatePortProperties();
                                }
                            }

                        } catch (Exception e) {
                            JNfxLog.ERROR("Exception: " + e, "ISCSIv2Panel._doVirtualPortRemove.doInBackground");
                        }
                        return null;
                    }

                    // Runs after `doInBackground` returns. On success the table is rebuilt from
                    // the refreshed port data before the success message is shown.
                    public void done() {
                        try {
                            String title = _rscMgr.getString("ISCSI_STR_MESSAGE_TITLE");
                            String text = _rscMgr.getString("ISCSI_STR_VIRTUAL_PORT_DELETE_ERROR");
                            MessageFormat mf = new MessageFormat(text);

                            if (jnaviError != null) {
                                if (jnaviError.success()) {
                                    // Refresh the data
                                    //
                                    _populateVirtualPortData();

                                    JNfxMessageBox.showMessage(_rscMgr.getString("STR_SUCCESS"), title);
                                } else {
                                    // Failed. Show the error
                                    //
                                    JNfxMessageBox.showErrorMessage(mf.format(new Object[]{jnaviError.why()}), title);
                                }
                            } else {
                                // Got a poor error object
                                //
                                JNfxMessageBox.showErrorMessage(mf.format(new Object[]{_rscMgr.getString("ISCSI_STR_VIRTUAL_PORT_UNEXPECTED_ERROR")}), title);
                            }
                        } catch (Exception e) {
                            JNfxLog.ERROR("Exception: " + e, "ISCSIv2Panel._doVirtualPortRemove.done");
                        }

                        // Cleared before `updatePanel()` so that observer refreshes resume once
                        // the table is rebuilt. `updatePanel()` enables the controls, and the call
                        // below enables them again.
                        _isPageDirty = false;

                        // re-fetch and re-display the data
                        //
                        updatePanel();

                        // Re-enable the dialog
                        //
                        _setAllControls(true);

                        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                        _ISCSIv2Dialog.setWaitCursor(false);
                    }
                };
                swArray.execute();
            }
        } catch (Exception e) {
            JNfxLog.ERROR("Exception: " + e, "ISCSIv2Panel._doVirtualPortRemove");
        }
    }


    /**
     * Creates the virtual ports panel.
     *
     * @return virtual ports panel
     */
    private JPanel _createVirtualPortsPanel() {
        // Create a container for the Virtual Port Table
        //
        _virtualPortsTableModel = new JNfxTableModel();
        String[] buffer = new String[3];
        {
            buffer[0] = _rscMgr.getString("ISCSI_STR_VIRTUAL_PORT_COLUMN_HEADER");
            buffer[1] = _rscMgr.getString("ISCSI_STR_VLAN_ID_COLUMN_HEADER");
            buffer[2] = _rscMgr.getString("ISCSI_STR_IP_ADDRESSES_COLUMN_HEADER");
        }
        _virtualPortsTableModel.setHeader(buffer);
        // Replaces the table and model created in the field initializers. These must exist before
        // `_setAllControls` runs in `jbInit`.
        _virtualPortsTable = new JNfxTable(true);
        _virtualPortsTable.setModel(_virtualPortsTableModel);
        _virtualPortsTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        _virtualPortsTable.setTableSortable();

        _virtualPortsTable.setRowSelectionAllowed(true);
        _virtualPortsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        _virtualPortsTable.getSelectionModel().addListSelectionListener(
                new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        // Ignores intermediate events while a selection is being dragged, so the
                        // buttons update once per final selection.
                        if (e.getValueIsAdjusting()) {
                            return;
                        }
                        // Modify and Remove need a selected row. Add is governed by the port limit
                        // in `_setVirtualPortsButtonStates`.
                        int selectedTableRow = _virtualPortsTable.getSelectedRow();

                        // enable buttons when something is selected from the table
                        _vportConfButton.setEnabled(selectedTableRow != -1);
                        _vportRemoveButton.setEnabled(selectedTableRow != -1);
                    } //valueChanged
                } // anonymous ListSelectionListener
        ); // _virtualPortsTable.getSelectionModel().addListSelectionListener


        // Create panel for the Table to hang on to
        //
        JPanel vportTablePanel = new JPanel(new BorderLayout());
        vportTablePanel.setBorder(new EmptyBorder(5, 5, 5, 5));
        vportTablePanel.add(_virtualPortsTable.getComp(), BorderLayout.CENTER);

        // Create control buttons
        //
        _vportConfButton = new JButton(_rscMgr.getString("ISCSI_STR_VIRTUAL_PORT_MODIFY_BUTTON"));
        // All three buttons start disabled until the data has been loaded.
        _vportConfButton.setEnabled(false);
        _vportConfButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _doVirtualPortModify();
            }
        });
        _vportAddButton = new JButton(_rscMgr.getString("ISCSI_STR_VIRTUAL_PORT_ADD_BUTTON"));
        _vportAddButton.setEnabled(false);
        _vportAddButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _doVirtualPortAdd();
            }
        });
        _vportRemoveButton = new JButton(_rscMgr.getString("ISCSI_STR_VIRTUAL_PORT_DELETE_BUTTON"));
        _vportRemoveButton.setEnabled(false);
        _vportRemoveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _doVirtualPortRemove();
            }
        });
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        buttonPanel.add(_vportConfButton);
        buttonPanel.add(_vportAddButton);
        buttonPanel.add(_vportRemoveButton);

        // Assemble the main panel to contain the table and the button
        //
        JPanel virtualPort = new JPanel(new BorderLayout());
        Border etchedBorder = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        TitledBorder title = new TitledBorder(etchedBorder, _rscMgr.getString("ISCSI_STR_VIRTUAL_PORT_PROPERTIES_LABEL"));
        virtualPort.setBorder(title);

        virtualPort.add(vportTablePanel, BorderLayout.CENTER);
        virtualPort.add(buttonPanel, BorderLayout.SOUTH);

        return virtualPort;
    }

    /**
     * Sets the states of the various buttons for viitual ports
     */
    private void _setVirtualPortsButtonStates() {
        try {
            // Any exception is swallowed and leaves the buttons as they were. That includes a null
            // `_calISCSIPort`.
            CalVirtualPort[] vports = _calISCSIPort.getCalNetworkPort().getVirtualPorts();
            long maxNumVirtualPorts = _calISCSIPort.MaxNumVirtualPorts();

            // disable the add button if we've reached max allowed virtual ports
            //
            _vportAddButton.setEnabled(vports != null && vports.length < maxNumVirtualPorts);

            int selectedTableRow = _virtualPortsTable.getSelectedRow();
            _vportConfButton.setEnabled(selectedTableRow != -1);
            _vportRemoveButton.setEnabled(selectedTableRow != -1);
        } catch (Exception e) {
        }
    }

    /**
     * Populates the virtual port data in the table of virtual ports
     */
    private void _populateVirtualPortData() {
        try {
            long selectedVportNumber = -1;

            // remember which Virtual Port is selected en the table
            //
            int currentSelectedTableRow = _virtualPortsTable.getSelectedRow();
            // The selection is remembered by virtual port number rather than row, because the rows
            // are rebuilt and the table is sortable.
            if (currentSelectedTableRow != -1) {
                selectedVportNumber = ((CalVirtualPort) _virtualPortsTableModel.getItemData(currentSelectedTableRow)).
                        getVirtualPortWrapper().VirtualPortNumber();
            }

            // Clear the table
            //
            _virtualPortsTableModel.removeAllRows();

            // Get Info about all the virtual ports for this network port
            //
            CalVirtualPort[] vports = null;
            if (_calISCSIPort != null) {
                vports = _calISCSIPort.getCalNetworkPort().getVirtualPorts();
            }

            if (vports != null) {
                // Format and populate the table with the Virtual Port info
                //
                for (int iVP = 0; iVP < vports.length; iVP++) {
                    // Populate the info into the table
                    //
                    _populateVirtualPortsTableEntry(vports[iVP]);
                }

                // The incomplete-configuration warning appears at most once per panel, on the
                // first load that returns a port list.
                if (_checkIncompleteConfig) {
                    // Only check for incomplete config once per dialog session
                    //
                    _checkIncompleteConfig = false;

                    // since we're here, we might as well check for incomplete configurations
                    //
                    _checkForIncompleteConfiguration(vports);
                }

                // Reset the selected Virtual Port, if any
                //
                if (selectedVportNumber != -1) {
                    // Restores the selection on the row with the same port number. If that port is
                    // gone, nothing is selected.
                    for (int tableRow = 0; tableRow < _virtualPortsTableModel.getRowCount(); tableRow++) {
                        CalVirtualPort vp = (CalVirtualPort) _virtualPortsTableModel.getItemData(tableRow);
                        if (vp.getVirtualPortWrapper().VirtualPortNumber() == selectedVportNumber) {
                            _virtualPortsTable.setRowSelectionInterval(tableRow, tableRow);
                            break;
                        }
                    }
                }

            }
        } catch (Exception e) {
            JNfxLog.ERROR("Exception: " + e, "ISCSIv2Panel._populateVirtualPortData");
        }
    }


    /**
     * Checks for and highlights incomplete virtual port configurations
     *
     * @param allVps Array of virtual port objects
     */
    private void _checkForIncompleteConfiguration(CalVirtualPort[] allVps) {
        // Only ports whose iSCSI target is not configured are listed.
        ArrayList<CalVirtualPort> inCompleteVpArray = new ArrayList<CalVirtualPort>();
        for (int iVP = 0; iVP < allVps.length; iVP++) {
            if (!allVps[iVP].isISCSITargetConfigured()) {
                inCompleteVpArray.add(allVps[iVP]);
            }
        }
        if (inCompleteVpArray.size() > 0) {
            showIncompleteConfigMessage(_rscMgr, inCompleteVpArray);
        }
    }

    /**
     * This function displays an error message indicating incomplete virtual port
     * configuration. It is used by the iSCSI page and its launched dialogs.
     *
     * @param rscMgr      is a shortcut to the resource manager in the calling class
     * @param vPortArray  is an arraylist (may be empty) of virtual ports
     */
    public static void showIncompleteConfigMessage(JNfxResourceManager rscMgr, ArrayList<CalVirtualPort> vPortArray) {
        // One formatted line per port, joined by "\n". An empty list shows no message at all.
        StringBuffer vPortNumbers = new StringBuffer();
        for (int i = 0; i < vPortArray.size(); i++) {
            String vportNumberStr = "";
            try {
                // If the number cannot be read, the line is formatted with an empty number rather
                // than dropping the port.
                vportNumberStr = Long.toString(vPortArray.get(i).VirtualPortNumber());
            } catch (Exception e) {
            }
            // format the warning string, properly localized
            String text1 = rscMgr.getString("ISCSI_STR_VIRTUAL_PORT_NUMBER_LABEL");
            MessageFormat mf = new MessageFormat(text1);
            String buffer = mf.format(new Object[]{vportNumberStr});

            if (vPortNumbers.length() > 0) {
                vPortNumbers.append("\n");
            }
            vPortNumbers.append(buffer);
        }

        if (vPortNumbers.length() > 0) {
            String title = rscMgr.getString("ISCSI_STR_VIRTUAL_PORT_MESSAGE_TITLE");
            String text = rscMgr.getString("ISCSI_STR_VIRTUAL_PORT_INCOMPLETE_CONFIG_ERROR");
            String errorMsg = text + "\n";
            JNfxMessageBox.showErrorMessage(errorMsg + vPortNumbers.toString(), title);
        }
    }


    /**
     * Populate an entry to the iSCSI Virtual Port table
     *
     * @param vp CalVirtualPort object
     */
    private void _populateVirtualPortsTableEntry(CalVirtualPort vp) {
        String buffer;

        try {
            // Any exception while building the row skips the entire row; the failure is only
            // logged.
            String vpNumberStr = Long.toString(vp.VirtualPortNumber());
            String text1 = _rscMgr.getString("ISCSI_STR_VIRTUAL_PORT_NUMBER_LABEL");
            MessageFormat mf = new MessageFormat(text1);
            String vportNumber = mf.format(new Object[]{vpNumberStr});

            String vlanID = "";
            // The VLAN column stays empty unless tagging is on and the number is above 0.
            if (vp.VLANTaggingEnabled()) {
                int vlanNumber = vp.VLANNumber();
                if (vlanNumber > 0) {
                    vlanID = Integer.toString(vlanNumber);
                }
            }

            String ipAddresses = "";

            // ipv4 address, only for IP modes 2 and 1
            //
            if (vp.ipv4Data != null) {
                // Only modes 1 and 2 show an address. Other modes leave it out.
                int ipv4Mode = vp.ipv4Data.ipv4Mode;
                if (ipv4Mode == 2 ||
                        ipv4Mode == 1) {
                    String ipv4Address = vp.ipv4Data.ipv4Address;
                    if (ipv4Address.length() > 0) {
                        ipAddresses = ipAddresses + ipv4Address;
                    }
                }
            }

            // ipv6 address, only for IP modes 2 and 1
            //
            if (vp.ipv6Data != null) {
                int ipv6Mode = vp.ipv6Data.ipv6Mode;
                if (ipv6Mode == 2 ||
                        ipv6Mode == 1) {
                    String ipv6GlobalAddress = vp.ipv6Data.ipv6GlobalAddress;
                    String ipv6LinkLocalAdress = vp.ipv6Data.ipv6LinkLocal;

                    // Only one IPv6 address is displayed, preferring the global
                    // address over the link-local one.
                    //
                    if (ipv6GlobalAddress.length() > 0) {
                        // The separator is added only when an IPv4 address was already written.
                        if (ipAddresses.length() > 0) {
                            buffer = ipAddresses;
                            ipAddresses = buffer + ", ";
                        }
                        ipAddresses = ipAddresses + ipv6GlobalAddress;
                    } else if (ipv6LinkLocalAdress.length() > 0) {
                        if (ipAddresses.length() > 0) {
                            buffer = ipAddresses;
                            ipAddresses = buffer + ", ";
                        }
                        ipAddresses = ipAddresses + ipv6LinkLocalAdress;
                    }
                }
            }

            if (vp != null) {
                Object[] item = new Object[]{vportNumber, vlanID, ipAddresses};
                _virtualPortsTableModel.addRow(item, vp);
            }
        } catch (Exception e) {
            JNfxLog.ERROR("Exception: " + e,
                    "ISCSIv2Panel._populateVirtualPortsTableEntry");
        }
    }
    //--- end of methods for virtual ports.


    /**
     * Listens to the various key events in the CMZ dialog.
     */
    private class ISCSIModifiedKeyAdapter extends KeyAdapter {
        public ISCSIModifiedKeyAdapter() {
            super();
        } // ISCSIModifiedKeyAdapter

        /**
         * Invoked when a key is released.
         */
        public void keyReleased(KeyEvent keyevent) {
            // Each listener recomputes the whole modified state instead of flagging only its own
            // control. A later edit that restores the original value therefore clears the flag
            // again.
            if (_ISCSIv2Dialog == null) {
                return;
            }
            _ISCSIv2Dialog.setModifiedFlag(isModified());
        } // keyReleased

    } // ISCSIModifiedKeyAdapter

    /**
     * Listens to the various action events like selection from a combo box
     * in the CMZ dialog.
     */
    private class ISCSIModifiedActionListener implements ActionListener {
        public void actionPerformed(ActionEvent actionevent) {
            if (_ISCSIv2Dialog == null) {
                return;
            }
            _ISCSIv2Dialog.setModifiedFlag(isModified());
        } //actionPerformed

    } // ISCSIModifiedActionListener

    /**
     * Action listener for the Port Speed combo box
     */
    private class SelectedSpeedComboBoxActionListener implements ActionListener {

        public void actionPerformed(ActionEvent actionevent) {
            if (_ISCSIv2Dialog == null)
                return;
            _ISCSIv2Dialog.setModifiedFlag(isModified());
        }
    }


    /**
     * Action listener for the MTU combo box
     */
    private class MTUComboBoxActionListener
            implements ActionListener {

        public void actionPerformed(ActionEvent actionevent) {
            if (_ISCSIv2Dialog == null)
                return;
            _ISCSIv2Dialog.setModifiedFlag(isModified());
        } //actionPerformed
    } // MTUComboBoxActionListener

    /**
     * Observes the port for changes to port properties
     */
    class MyPortObserver implements INaviObserver {
        public void update(INaviObject naviObject,
                           INaviObject naviParentObject,
                           CIMObserverProperty observerInfo) {

            if (naviObject == null) {
                return;
            }

            // Set before the dirty/modified check so that the waiting loops in `updateNetworkPort`
            // and the remove worker still see the event while the page is busy.
            _gotUpdate = true; // we got an update from the port

            // Skips the refresh while a removal is running or the user has unsaved edits, so
            // values the user typed are not overwritten by repopulation.
            if (_isPageDirty || _ISCSIv2Dialog.isModified()) {
                return;
            }

            // Port values are read off the event thread. Only `done()` touches the controls.
            FxCoreSwingWorker swArray = new FxCoreSwingWorker() {
                public Object doInBackground() {
                    _workerUpdatePortProperties();
                    return null;
                }

                public void done() {
                    _populateControls();

                    // Controls are re-enabled only when the dialog's OK button is already enabled.
                    // Otherwise the enable state the dialog set is kept.
                    if (_ISCSIv2Dialog.getOKButton().isEnabled()) {
                        _setAllControls(true);
                    }
                } //done
            }; //swArray
            swArray.execute();


        } //update
    } //MyPortObserver
} //ISCSIv2Panel
