/*
 * Builds and runs a connection dialog where the user picks a storage system in one of three ways:
 * by host name or IP address, by the serial connection id given to the constructor, or by up to
 * two NAT addresses labelled SPA and SPB. Radio buttons set _connType and _addrType and call
 * displayRequired, which swaps widgets in a single input row. onOkPreTask parses and checks the
 * input into _strLocation and, for the SPB address, _strRscLocation. onOkTask reads that state and
 * probes each candidate with a CIMAPI heartbeat, so it depends on onOkPreTask having run first.
 * onOkTaskFinished reports failure and returns _validated. onInit must run before any other UI
 * method because it creates every component, and it also resets the static optionsShown flag that
 * all instances share.
 */
package com.emc.navisphere.gui.jnfx.framework;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviSecurityInfoUtil;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.interfaces.INfxSVCContextHelp;
import com.emc.navisphere.gui.jnfx.simulation.JNfxSimulator;
import com.emc.navisphere.gui.plugins.utilities.ipControl;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.services.modeservice.FxMode;
import com.emc.services.modeservice.IFxModeService;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * Dialog for selecting the storage system to connect to, either by host name,
 * by serial connection or by SPA/SPB NAT addresses.
 */
public class JNfxSelectServer extends JNfxDialog implements FocusListener, ActionListener {
    /**
     * Source of every label, message and icon; set in the constructor, so onInit can use it.
     */
    private JNfxResourceManager _rscMgr = null;

    /**
     * Connection type constants kept in _connType. The value -1 means no type is chosen.
     */
    public static final int SERIAL_CONN_TYPE = 1;

    public static final int CIMOM_CONN_TYPE = 2;

    public static final int RSC_CONN_TYPE = 3;

    /**
     * Address types kept in _addrType. Only USE_IP_ADDRESS changes validateLocation; any other
     * value is treated as a host name.
     */
    public static final int USE_IP_ADDRESS = 1;

    public static final int USE_DNS_NAME = 2;

    private String _strLocation = "";

    /**
     * Makes focusGained redirect focus only on the first focus event a radio button receives.
     */
    private boolean _bInitialized = false;

    private int _connType = -1;

    private int _addrType = USE_DNS_NAME;

    /**
     * Static, so its state is shared by all dialogs; onInit sets it back to collapsed.
     */
    private static boolean optionsShown = false;

    /**
     * SPB counterpart of _strLocation, filled only by validateRscLocation.
     */
    private String _strRscLocation = "";

    /**
     * Id from the constructor. Selecting serial shows it in the IP control, and the serial path of
     * onOkPreTask uses it as the location. The IP and NAT handlers compare against it to clear
     * that leftover value.
     */
    private String _serialConnection;

    /**
     * Trimmed host name text with any ":port" suffix and IPv6 brackets removed.
     */
    private String _DNS_Name = "";

    /**
     * Result of onOkTask, returned by onOkTaskFinished. It starts true, so a serial connection is
     * never probed.
     */
    private boolean _validated = true;

    /**
     * Address that is probed and later saved for the simulator. onOkTask may replace it with
     * whichever resolved address answered.
     */
    private String _strIpAddress = "";

    /**
     * Port with a leading colon, such as ":443". It is null until validateLocation or
     * validateRscLocation sets it.
     */
    private String _portNumber = null;

    // All addresses resolved for the entered host name.
    private InetAddress[] _allAddrs = null;

    /**
     * SPB address and port, in the same formats as _strIpAddress and _portNumber.
     */
    String _strRscIpAddress = null;

    String _strRscPortNumber = null;

    /**
     * Set by validateRscLocation for each NAT field that is filled in; onOkTask probes only the
     * sides that are set.
     */
    boolean _useSPA = false;

    boolean _useSPB = false;

    /**
     * Port choices from CIMAPI, shared by both combos. An entry may have the form
     * "<service>/<port>".
     */
    private String[] _portNumberItems;

    /**
     * Fixed width 350 and the IP control's height, so swapping the text field and the IP control
     * keeps the row height.
     */
    private Dimension _hostNameDimension;

    private JPanel _jPanelMain;

    private JPanel _topIPPanel;

    private JPanel _topPaddingPanel;

    private JPanel _bottomPaddingPanel;

    private JPanel _bottomIPPanel;

    private JPanel _baseForRadioButtonsPanel;

    private JPanel _radioButtonsPanel;

    private JPanel _labelPanel;

    /**
     * Blank placeholders that take the SPA label's or the port combo's BorderLayout slot when
     * displayRequired hides them.
     */
    private JPanel _dummySpaLabel;

    private JPanel _dummyCombo;

    private JPanel _baseForPictureMainRadioPanel;

    private BorderLayout _borderLayoutDlg;

    private GridLayout _gridLayout1;

    private GridLayout _gridLayout2;

    private ButtonGroup _buttonGroup1;

    private JRadioButton _jRadioBtnSerialConn;

    private JRadioButton _jRadioBtnRscConn;

    private JRadioButton _jRadioBtnUseIP;

    private JRadioButton _jRadioBtnUseDNS;

    private JComboBox _jComboPortNumber;

    private JComboBox _jRSCComboPortNumber;

    private ipControl _ipControlIpAddress;

    private ipControl _jRSCIpAddress;

    private JTextField _jTextDNS_Name;

    private JLabel _jLabelTitle;

    private JLabel _jLabel1;

    private JLabel _spALabel;

    private JLabel _spBLabel;

    private JLabel _picLabel;

    private JButton _optionsButton;

    private ImageIcon _titleIcon;

    private ImageIcon _image;

    private Border _borderDlg;

    private Border _radioBorder;

    /**
     * Created lazily in onOkTask. onOkTaskFinished shows the unreachable message only once this
     * exists, and onClose closes and drops it.
     */
    private JNfxMessageBox _messageDlg = null;

    /**
     * Loaded by name through reflection in onHelp, so this class needs no compile-time link to it.
     */
    private static final String CONTEXT_HELP = "com.emc.navisphere.service.svccommon.utils.ContextSensitiveHelp";

    // CONSTRUCTOR ***************************************************************
    public JNfxSelectServer(String id) {
        // Only stores state here; no components exist until onInit runs.
        _serialConnection = id;
        _rscMgr = JNfxResourceManager.getInstance();
    }

    // Component initialization
    private void jbInit() throws Exception {
        // Delegates fully to onInit.
        onInit();
    }

    // **************************************************************************
    // onInit
    public void onInit() {
        // Any exception during building is only logged, which can leave the dialog partly built.
        try {
            // Clear security info
            NaviSecurityInfoUtil.clear();

            // The options start collapsed for every newly built dialog.
            optionsShown = false;

            _jPanelMain = new JPanel();
            _topIPPanel = new JPanel();
            _topPaddingPanel = new JPanel();
            _bottomPaddingPanel = new JPanel();
            _bottomIPPanel = new JPanel();
            _radioButtonsPanel = new JPanel();
            _labelPanel = new JPanel(new BorderLayout());
            _dummySpaLabel = new JPanel();
            _dummyCombo = new JPanel();
            _baseForRadioButtonsPanel = new JPanel();
            _baseForPictureMainRadioPanel = new JPanel();
            // Layout Managers and their settings
            _borderLayoutDlg = new BorderLayout();
            // Ten-pixel vertical gap between regions of the dialog.
            _borderLayoutDlg.setVgap(10);
            _gridLayout1 = new GridLayout();
            _gridLayout1.setColumns(1);
            // Zero rows with one column makes the grid add one row per child, so children stack
            // vertically in the order they are added.
            _gridLayout1.setRows(0);
            _gridLayout2 = new GridLayout();
            _gridLayout2.setColumns(1);
            _gridLayout2.setRows(0);

            // Border
            _borderDlg = BorderFactory.createCompoundBorder(new EtchedBorder(EtchedBorder.LOWERED,
                    Color.white, new Color(148, 145, 140)), BorderFactory.createEmptyBorder(0, 0, 0, 0));
            // Twenty-pixel left indent puts the radio buttons under the input row.
            _radioBorder = BorderFactory.createEmptyBorder(0, 20, 0, 0);

            // Radio Buttons ********************************************
            _buttonGroup1 = new ButtonGroup();

            _jRadioBtnSerialConn = new JRadioButton();
            _jRadioBtnRscConn = new JRadioButton();
            _jRadioBtnUseIP = new JRadioButton();
            _jRadioBtnUseDNS = new JRadioButton();

            // The combos stay null until the port list is loaded further down.
            _jComboPortNumber = null;
            _jRSCComboPortNumber = null;

            // Radio Buttons Ends **************************************

            _ipControlIpAddress = new ipControl();
            _jRSCIpAddress = new ipControl();

            _jTextDNS_Name = new JTextField();

            // __Options button*********************************************************************
            _optionsButton = new JButton(_rscMgr.getString("JNFX_SELECT_SERVER_OPTIONS_L_ARROW")
                    + "  " + _rscMgr.getString("JNFX_SELECT_SERVER_OPTIONS"));

            // Labels
            _jLabelTitle = new JLabel();

            _jLabel1 = new JLabel();
            _spALabel = new JLabel();
            _spBLabel = new JLabel();

            _image = _rscMgr.getIcon("JNFX_ICON_NAVISPHERE_CONNECTION");
            _picLabel = new JLabel(_image);

            _titleIcon = _rscMgr.getIcon("JNFX_ICON_NAVISPHERE_CONNECTION_TITLE");
            // Defaults to CIMOM_CONN_TYPE, so pressing OK works without touching any radio button.
            _connType = CIMOM_CONN_TYPE;

            setTitleIcon(_titleIcon);

            // __For setting the Combo box item*
            _portNumberItems = CIMAPI.getInstance().getFormattedPortMapping();

            setLayout(_borderLayoutDlg);
            setBorder(_borderDlg);

            _jPanelMain.setLayout(_gridLayout1);

            // JPanels
            _topIPPanel.setLayout(new BorderLayout());
            // The padding panels keep JPanel's default FlowLayout, which sizes the address rows to
            // their preferred size instead of stretching them.
            _topPaddingPanel.add(_topIPPanel, BorderLayout.CENTER);
            _bottomIPPanel.setLayout(new BorderLayout());
            _bottomPaddingPanel.add(_bottomIPPanel, BorderLayout.CENTER);

            _radioButtonsPanel.setBorder(_radioBorder);
            _radioButtonsPanel.setLayout(_gridLayout2);

            _jLabelTitle.setFont(new Font("Dialog", 1, 12));
            _jLabelTitle.setText(_rscMgr.getString("JNFX_SELECT_SERVER_CONNTYPE"));

            _jLabel1.setText(_rscMgr.getString("JNFX_SELECT_SERVER_IP_ADDRESS"));
            _spALabel.setText(_rscMgr.getString("JNFX_STR_SPA_RSC"));
            _spBLabel.setText(_rscMgr.getString("JNFX_STR_SPB_RSC"));

            // Non-SIW runs offer serial and host name, with host name preselected. SIW runs offer
            // IP address and host name, with IP address preselected and no serial button.
            if (!JNfxRunEnvironment.isSIW()) {
                setTitle(_rscMgr.getString("JNFX_SELECT_SERVER_SELECT_CONTYPE"));
                initializeRadioButtons(_jRadioBtnSerialConn, _rscMgr.getString("JNFX_SELECT_SERVER_SERIAL"),
                        'S');
                initializeRadioButtons(_jRadioBtnUseDNS, _rscMgr
                        .getString("JNFX_SELECT_SERVER_SELECT_HOSTNAME"), 'U');
                _buttonGroup1.add(_jRadioBtnSerialConn);
                _buttonGroup1.add(_jRadioBtnUseDNS);
                _jRadioBtnUseDNS.setSelected(true);
                // Serial is added after the NAT button further down, so non-SIW order is host
                // name, NAT, serial.
                _radioButtonsPanel.add(_jRadioBtnUseDNS, null);
            } else {
                setTitle(_rscMgr.getString("JNFX_SELECT_SERVER_SELECT_STORAGE_SYSTEM"));
                initializeRadioButtons(_jRadioBtnUseIP, _rscMgr.getString("JNFX_SELECT_SERVER_IPADDR"),
                        'I');
                initializeRadioButtons(_jRadioBtnUseDNS, _rscMgr.getString("JNFX_SELECT_SERVER_HOSTNAME"),
                        'U');
                _buttonGroup1.add(_jRadioBtnUseIP);
                _buttonGroup1.add(_jRadioBtnUseDNS);
                _jRadioBtnUseIP.setSelected(true);
                _radioButtonsPanel.add(_jRadioBtnUseDNS, null);
                _radioButtonsPanel.add(_jRadioBtnUseIP, null);
            }
            // The NAT button exists in both environments and shares the group, so exactly one mode
            // is selected.
            initializeRadioButtons(_jRadioBtnRscConn, _rscMgr.getString("JNFX_SELECT_SERVER_RSC"), 'N');
            _buttonGroup1.add(_jRadioBtnRscConn);

            // For Adding the array (Dynamically) to Combo Box

            _jComboPortNumber = new JComboBox(_portNumberItems);

            // For Adding the array (Dynamically) to Combo Box

            _jRSCComboPortNumber = new JComboBox(_portNumberItems);

            _radioButtonsPanel.add(_jRadioBtnRscConn, null);
            if (!JNfxRunEnvironment.isSIW()) {
                _radioButtonsPanel.add(_jRadioBtnSerialConn, null);
            }
            // Set preferred size for the DNS textfield. The width is fixed
            // whereas the Height is copied from the IpaddressControl panel
            _hostNameDimension = new Dimension(350, (int) _ipControlIpAddress.getPreferredSize()
                    .getHeight());
            _jTextDNS_Name.setPreferredSize(_hostNameDimension);
            
            // Hidden until the options button expands it.
            _radioButtonsPanel.setVisible(false);

            // Arrangement of components

            _labelPanel.add(_jLabel1, BorderLayout.CENTER);
            // Initial rows: label on the left, address widget in the center, port combo on the
            // right. The bottom row repeats this for SPB.
            _topIPPanel.add(_spALabel, BorderLayout.WEST);
            _topIPPanel.add(_ipControlIpAddress, BorderLayout.CENTER);
            _topIPPanel.add(_jComboPortNumber, BorderLayout.EAST);

            _bottomIPPanel.add(_spBLabel, BorderLayout.WEST);
            _bottomIPPanel.add(_jRSCIpAddress, BorderLayout.CENTER);
            _bottomIPPanel.add(_jRSCComboPortNumber, BorderLayout.EAST);
            _jPanelMain.add(_labelPanel, null);

            _jPanelMain.add(_topPaddingPanel, null);

            // The SPB row starts hidden, and jBtnOptions_actionPerformed adds it to the grid only
            // when options expand.
            _bottomPaddingPanel.setVisible(false);
            _baseForPictureMainRadioPanel.setLayout(new BorderLayout());
            _baseForRadioButtonsPanel.setLayout(new BorderLayout());
            _baseForRadioButtonsPanel.setVisible(false);
            _baseForPictureMainRadioPanel.add(_picLabel, BorderLayout.NORTH);
            _baseForPictureMainRadioPanel.add(_jPanelMain, BorderLayout.CENTER);
            add(_baseForPictureMainRadioPanel, BorderLayout.CENTER);

            // __Options button*********************************************************************
            _optionsButton.addActionListener(new OptionActionListener());
            // The options button uses its own listener, so actionPerformed only ever receives
            // radio button events.
            super.addButtons(new JButton[] { _optionsButton });
            showButtons(11);
            // **********************************************************************
            getOKButton().setText(_rscMgr.getString("JNFX_SELECT_SERVER_CONNECT"));
            setDefaultButton(getOKButton());

            String strFile = "";
            strFile = _rscMgr.getString("JNFX_SELECT_SERVER_HELP");

            // An empty help resource means no F1 link; that case is only logged.
            if (strFile.length() > 0) {
                setF1HelpLink(strFile);
            }

            else {
                JNfxLog.ERROR("JNfxSelectServer.onInit()", "Could not initialize Help");
            }

        } catch (Exception e) {
            JNfxLog.ERROR("Exception thrown in Init()", "JNfxSelectServer.onInit");
        }
    }

    public void repack() {
        // Clearing the preferred size makes it recomputed from the current children after widgets
        // are swapped.
        setPreferredSize(null);
    }

    /**
     * Registers this dialog as both action and focus listener. The action side drives
     * actionPerformed; the focus side drives the one-time redirect in focusGained.
     */
    public void initializeRadioButtons(JRadioButton jRadioBtn, String btnText, char mnemonicChr) {
        jRadioBtn.setText(btnText);
        jRadioBtn.setMnemonic(mnemonicChr);
        jRadioBtn.addActionListener(this);
        jRadioBtn.addFocusListener(this);
    }

    // Override this to collect the data required for the data requester
    public void onRequestData() {

    }

    // onReceivedData
    public void onReceivedData() {
        // Applies the host name layout: blank left slot, text field in the center, port combo on
        // the right and the SPB row hidden. The label panel is indented 25 pixels.
        _labelPanel.setBorder(BorderFactory.createEmptyBorder(0, 25, 0, 0));

        displayRequired(true, false, true, false, false, _rscMgr
                .getString("JNFX_SELECT_SERVER_ENTER_HOSTNAME"));
        _bottomIPPanel.setVisible(false);
    }

    public void actionPerformed(ActionEvent e) {
        // The cast holds because initializeRadioButtons is the only place that registers this
        // listener.
        JRadioButton event = (JRadioButton) e.getSource();

        if (event == _jRadioBtnSerialConn) {
            jRadioBtnSerialConn_actionPerformed(e);
        } else if (event == _jRadioBtnUseDNS) {
            jRadioBtnUseDNS_actionPerformed(e);
        } else if (event == _jRadioBtnUseIP) {
            jRadioBtnIpAdr_actionPerformed(e);
        }
        else if (event == _jRadioBtnRscConn) {
            jRadioBtnRscConn_actionPerformed(e);
        }
    }

    /**
     * Toggles the options area. Expanding adds the radio panel and the bottom padding panel, which
     * stays hidden unless displayRequired made it visible, then focuses the host name button.
     * Collapsing removes the radio panel and keeps the SPB row when NAT is selected, so a second
     * address stays on screen.
     */
    public void jBtnOptions_actionPerformed(ActionEvent e) {
        JButton b = (JButton) e.getSource();

        try {
            // optionsShown is static; each newly built dialog resets it to collapsed.
            if (!optionsShown) {
                optionsShown = true;

                b.setText(_rscMgr.getString("JNFX_SELECT_SERVER_OPTIONS_R_ARROW")
                        + "  "
                        + _rscMgr.getString("JNFX_SELECT_SERVER_OPTIONS"));

                _baseForRadioButtonsPanel.add(_radioButtonsPanel, BorderLayout.CENTER);
                _baseForPictureMainRadioPanel.add(_baseForRadioButtonsPanel, BorderLayout.SOUTH);
                _jPanelMain.add(_bottomPaddingPanel, null);

                _radioButtonsPanel.setVisible(true);
                _baseForRadioButtonsPanel.setVisible(true);

                _jRadioBtnUseDNS.requestFocus(true);
                _radioButtonsPanel.repaint();
                _baseForRadioButtonsPanel.repaint();
                _baseForPictureMainRadioPanel.repaint();

            } else {
                optionsShown = false;

                // In NAT mode the SPB row is part of the input, so it stays when options collapse.
                if (_connType != RSC_CONN_TYPE) {
                    _jPanelMain.remove(_bottomPaddingPanel);
                }

                _baseForPictureMainRadioPanel.remove(_baseForRadioButtonsPanel);

                _radioButtonsPanel.repaint();
                _baseForPictureMainRadioPanel.repaint();

                b.setText(_rscMgr.getString("JNFX_SELECT_SERVER_OPTIONS_L_ARROW")
                        + "  "
                        + _rscMgr.getString("JNFX_SELECT_SERVER_OPTIONS"));

            }
            // Recomputes the size because the set of children changed.
            repack();

        } catch (Exception exc) {
            JNfxLog.ERROR("Error occurred while trying to process options button command",
                    "JNfxSelectServer.OptionActionListener:jBtnOptions_actionPerformed");
        }
    }

    /**
     * Keeps options button clicks apart from the radio button dispatch.
     */
    private class OptionActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            jBtnOptions_actionPerformed(e);
        }
    }

    // On first focus, move the focus into the IP address field
    public void focusGained(FocusEvent e) {
        // Moves focus into the IP control on the first focus event only. The flag is set even when
        // the request fails, so the move is never retried.
        if (!_bInitialized) {
            _ipControlIpAddress.setFocusable(true);
            if (_ipControlIpAddress.requestFocusInWindow())
                _ipControlIpAddress.transferFocus();
            else {
                JNfxLog.ERROR("Failed to transfer focus to the IP Field",
                        "JNfxSelectServer::focusGained");
            }
            _bInitialized = true;
        }

    }

    public void focusLost(FocusEvent e) {
    }

    /**
     * Swaps one child for another in a BorderLayout slot. Container.remove ignores a child that is
     * not present, so repeating the same call leaves the panel unchanged.
     */
    public void genericRemoveAndAdd(JPanel parentPanel, JComponent componentToBeRemoved,
            JComponent componentToBeAdded, String position) {
        parentPanel.remove(componentToBeRemoved);
        parentPanel.add(componentToBeAdded, position);

    }

    /**
     * A true spaRequired puts the blank in the SPA label's place, and a true portNumberReq puts
     * the blank in the combo's place. A true ipTextReq puts the host name field in the center
     * instead of the IP control. A true coloredTextField disables the IP control. spBReq controls
     * whether the SPB row is visible.
     */
    public void displayRequired(boolean spaRequired, boolean portNumberReq, boolean ipTextReq,
            boolean coloredTextField, boolean spBReq, String whatItIs) {

        _jLabel1.setText(whatItIs);

        if (spaRequired) {

            genericRemoveAndAdd(_topIPPanel, _spALabel, _dummySpaLabel, BorderLayout.WEST);
        } else {

            genericRemoveAndAdd(_topIPPanel, _dummySpaLabel, _spALabel, BorderLayout.WEST);
        }

        if (portNumberReq) {

            genericRemoveAndAdd(_topIPPanel, _jComboPortNumber, _dummyCombo, BorderLayout.EAST);

        } else {

            genericRemoveAndAdd(_topIPPanel, _dummyCombo, _jComboPortNumber, BorderLayout.EAST);
        }

        if (ipTextReq) {
            genericRemoveAndAdd(_topIPPanel, _ipControlIpAddress, _jTextDNS_Name,
                    BorderLayout.CENTER);
        } else {
            genericRemoveAndAdd(_topIPPanel, _jTextDNS_Name, _ipControlIpAddress,
                    BorderLayout.CENTER);
        }

        if (coloredTextField) {
            {
                _ipControlIpAddress.setEnabled(false);
            }

        } else {
            {
                _ipControlIpAddress.setEnabled(true);
            }
        }

        // To be used for adding SPB ip address field
        if (spBReq) {
            _bottomIPPanel.setVisible(true);
            _bottomIPPanel.repaint();
            _bottomPaddingPanel.setVisible(true);
        } else {
            _bottomPaddingPanel.setVisible(false);
        }
        _bottomPaddingPanel.repaint();
        _topIPPanel.repaint();
        _jPanelMain.repaint();
        _baseForPictureMainRadioPanel.repaint();
        // Repacks so the swapped widgets get their own size.
        repack();
    }

    /**
     * Host name mode: text field plus port combo, CIMOM type, with focus moved into the field for
     * typing.
     */
    void jRadioBtnUseDNS_actionPerformed(ActionEvent e) {

        displayRequired(true, false, true, false, false, _rscMgr
                .getString("JNFX_SELECT_SERVER_ENTER_HOSTNAME"));
        _jTextDNS_Name.requestFocusInWindow();
        _addrType = USE_DNS_NAME;
        _connType = CIMOM_CONN_TYPE;

    }

    /**
     * IP address mode. If the control still shows the serial id left by serial mode, it is cleared
     * so the id is not taken as an address.
     */
    void jRadioBtnIpAdr_actionPerformed(ActionEvent e) {
        displayRequired(true, false, false, false, false, _rscMgr
                .getString("JNFX_SELECT_SERVER_IP_ADDRESS"));
        _ipControlIpAddress.transferFocus();
        if (0 == _ipControlIpAddress.getIpAddress().compareTo(_serialConnection)) {
            _ipControlIpAddress.clear();
        }
        _connType = CIMOM_CONN_TYPE;
        _addrType = USE_IP_ADDRESS;

    }

    /**
     * Serial mode shows the id in the disabled IP control and hides the port combo. It leaves
     * _addrType as it was.
     */
    void jRadioBtnSerialConn_actionPerformed(ActionEvent e) {
        displayRequired(true, true, false, true, false, _rscMgr
                .getString("JNFX_SELECT_SERIAL_IP_ADDRESS"));
        _connType = SERIAL_CONN_TYPE;
        _ipControlIpAddress.setIpAddress(_serialConnection);

    }

    /**
     * NAT mode shows the SPA label, combo and SPB row. A leftover serial id clears both address
     * controls.
     */
    void jRadioBtnRscConn_actionPerformed(ActionEvent e) {
        displayRequired(false, false, false, false, true, _rscMgr
                .getString("JNFX_SELECT_SERVER_IP_NAT_ADDRESS"));
        _ipControlIpAddress.transferFocus();
        if (0 == _ipControlIpAddress.getIpAddress().compareTo(_serialConnection)) {
            _ipControlIpAddress.clear();
            _jRSCIpAddress.clear();
        }
        _connType = RSC_CONN_TYPE;
    }

    // On Ok task
    public boolean onOkPreTask() {
        // Sets the wait cursor and disables input for the whole OK sequence. Every failure path
        // re-enables input before returning false. On success, input stays disabled until
        // onOkTaskFinished, which re-enables it only on failure.
        setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
        String strErrMsg = _rscMgr.getString("JNFX_SELECT_SERVER_ENTER_INPUT");
        boolean bParamsOK = false;
        _enableInput(false);
        // Passes if any one of the three inputs has content, whatever the mode. For example, a
        // legal SPB address alone passes this step in host name mode, and the mode-specific checks
        // below catch the rest.
        if (!_ipControlIpAddress.isIpAddressLegal()
                && _jTextDNS_Name.getText().length() == 0
                && !_jRSCIpAddress.isIpAddressLegal()) {
            bParamsOK = false;
        } else {
            bParamsOK = true;
        }

        if (!bParamsOK) {
            JNfxMessageBox.showErrorMessage(strErrMsg, "");
            _enableInput(true);
            if (_jTextDNS_Name.isShowing()) {
                _jTextDNS_Name.requestFocusInWindow();
            } else if (_ipControlIpAddress.isShowing()) {
                _ipControlIpAddress.transferFocus();
            }
            return (false);
        }
        if (_connType == -1) {
            JNfxMessageBox.showErrorMessage(strErrMsg, "");
            _enableInput(true);
            return (false);
        }

        // Dispatches by mode. The CIMOM and NAT validators report their own errors and re-enable
        // input.
        if (_connType == CIMOM_CONN_TYPE) {
            return validateLocation();
        } else if (_connType == RSC_CONN_TYPE) {
            return validateRscLocation();

        } else if ((null != _serialConnection)) {
            _strLocation = _serialConnection;
            return true;
        } else {
            // Location and connection type not entered
            strErrMsg = _rscMgr.getString("JNFX_SELECT_SERVER_ERR_MSG");
            JNfxMessageBox.showErrorMessage(strErrMsg, "");
            _enableInput(true);
            return (false);
        }
    }

    /**
     * Serial connections skip both blocks, so _validated stays true. For CIMOM with resolved host
     * addresses, each address is tried in order and the first that answers wins. For example, if a
     * name resolves to two addresses and only the second answers, _strIpAddress and _strLocation
     * switch to the second. Without a resolved list (IP mode), the entered address is probed.
     */
    public void onOkTask() {
        _validated = true;

        if (_messageDlg == null)
            _messageDlg = new JNfxMessageBox();

        if (_connType == JNfxSelectServer.CIMOM_CONN_TYPE) {

            if (_allAddrs != null) {
                _validated = false;
                for (int i = 0; i < _allAddrs.length; i++) {
                    String currentAddr = _allAddrs[i].getHostAddress();
                    // Normalized before probing so the stored address and location use the NetUtil
                    // form.
                    currentAddr = NetUtil.normalizeIpAddress(currentAddr);

                    // If connection to any of them is successful, use that
                    // interface
                    if (_validateConnection(currentAddr, _portNumber)) {
                        _strIpAddress = currentAddr;
                        _strLocation = CIMAPI.encodeIPv6Host(_strIpAddress) + _portNumber;
                        _validated = true;
                        break;
                    }
                }

            }
            // No host name was resolved, check the address as entered
            else if (!_validateConnection(_strIpAddress, _portNumber))
                _validated = false;

        }

        // Each filled NAT side is probed on its own. A failed side is cleared, and a successful
        // side publishes its URL to JNfxRunEnvironment. The attempt fails only when neither side
        // answers. Clearing _strLocation on an SPA failure lets onOkTaskFinished promote SPB.
        if (_connType == JNfxSelectServer.RSC_CONN_TYPE && _validated == true) {
            boolean spa = false;
            boolean spb = false;
            if (_useSPA == true) {

                if (!_validateConnection(_strIpAddress, _portNumber)) {
                    _strIpAddress = null;
                    _portNumber = null;
                    _strLocation = "";
                    spa = false;

                }

                else {
                    JNfxRunEnvironment.setSPANatURL(CIMAPI
                            .convertStringToURL(getLocationURL(), false));
                    spa = true;
                }

            }

            if (_useSPB == true) {
                if (!_validateConnection(_strRscIpAddress, _strRscPortNumber)) {
                    _strRscIpAddress = null;
                    _strRscPortNumber = null;
                    _strRscLocation = "";
                    spb = false;

                } else {
                    JNfxRunEnvironment.setSPBNatURL(CIMAPI.convertStringToURL(
                            getRscLocationURL(), false));
                    spb = true;
                }

            }

            // Both validity flags are published even when a side was not probed, in which case it
            // is reported as false.
            JNfxRunEnvironment.setIsGatewayIPValid(spa);
            JNfxRunEnvironment.setIsRscIPValid(spb);

            if (spa == false && spb == false) {
                _validated = false;
            }

        }

    }

    // Checks that the address answers on the port, given as ":port".
    private boolean _validateConnection(String strIpAddress, String strPortNumber) {
        // Missing address or port counts as unreachable. The port text after the first colon is
        // used: ":443" gives "443". With no colon, indexOf returns -1, so the whole string is
        // kept.
        if (strIpAddress == null || strPortNumber == null) {
            return false;
        }
        return isIpAddressReachable(strIpAddress, strPortNumber
                .substring(strPortNumber.indexOf(":") + 1));
    }

    /**
     * Restores the cursor. If only SPB is set, its location, address and port replace the primary
     * fields, so getLocationURL and getIpAddressStr return SPB's values. The unreachable message
     * appears only if onOkTask ran, since only onOkTask creates _messageDlg.
     */
    public boolean onOkTaskFinished() {
        setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));

        // If only SPB could be used, take it as the connect-to location

        if (IsRscConnection() == true && _strLocation == "" && _strRscLocation != "") {
            _strLocation = _strRscLocation;
            _strRscLocation = "";
            _strIpAddress = _strRscIpAddress;
            _strRscIpAddress = "";
            _portNumber = _strRscPortNumber;
        }

        if (_validated == false && _messageDlg != null) {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("JNFX_SELECT_SERVER_IP_UNREACHABLE"), "");
            _enableInput(true);
        }

        // Remember the simulation IP
        saveSimulationIPAdress();

        return _validated;
    }

    // Help
    public void onHelp() {
        if (JNfxRunEnvironment.isSVC()) {
            try {
                Object contextHelpObj = this.getClass().getClassLoader().loadClass(CONTEXT_HELP)
                        .newInstance();
                INfxSVCContextHelp svcContextHelpi = (INfxSVCContextHelp) contextHelpObj;
                svcContextHelpi.launchContextSensitiveHelp("NST_SELECT_STORAGE_SYSTEM_CONNECT");
            } catch (Exception e) {
                JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                        "JNfxSelectServer.onHelp()");
            }
        } else {
            try {
                JNfxHelp helpManager = JNfxHelp.getInstance();
                if (null != helpManager) {
                    helpManager.showHelpForComponent(this);
                }

                else {
                    JNfxLog.WARNING("Error in onHelp, no Help Manager", "JNfxSelectServer.onOK");
                }
            } catch (Exception exc) {
                JNfxLog.WARNING("Error in JNfxSelectServer.onHelp: " + exc.getMessage(),
                        "JNfxSelectServer.onOK");
            }
        }
    }

    // onCancel
    public void onCancel() {

    }

    // On close
    public boolean onClose() {
        // Closes any message box that onOkTask created and always allows the dialog to close.
        if (_messageDlg != null) {
            _messageDlg.closeWindow();
            _messageDlg = null;
        }
        return (true);
    }

    public String getIpAddressStr() {
        return _strIpAddress;
    }

    public String getRscIpAddressStr() {
        return _strRscIpAddress;
    }

    public String getLocationURL() {
        String locationUrl = "";
        // If this starts with http://, just use as is
        if (_strLocation.startsWith("http://")) {
            locationUrl = _strLocation;
        } else {
            locationUrl = "http://" + _strLocation;
        }
        return locationUrl;
    }

    public String getRscLocationURL() {
        String locationUrl = "";
        // If this starts with http://, just use as is
        if (_strRscLocation.startsWith("http://")) {
            locationUrl = _strRscLocation;
        } else {
            locationUrl = "http://" + _strRscLocation;
        }
        return locationUrl;
    }

    // ***************************************************
    // is serial connection
    public boolean IsSerialConnection() {
        // True only for the serial constant. The default CIMOM type and -1 both give false.
        if (_connType == SERIAL_CONN_TYPE) {
            return (true);
        }

        return (false);
    }

    // is RSC (NAT) connection
    public boolean IsRscConnection() {
        if (_connType == RSC_CONN_TYPE) {
            return (true);
        }

        return (false);
    }

    // tokenize string to array
    private String[] _tokenizer(String strBuffer, String strDelim) {
        // Splits on any of the delimiter characters and skips empty tokens; for example "a,,b"
        // with "," gives two tokens. A null buffer gives null.
        if (null == strBuffer)
            return null;

        StringTokenizer st = new StringTokenizer(strBuffer, strDelim);
        String[] strTokens = new String[st.countTokens()];
        int i = 0;
        while (st.hasMoreTokens()) {
            strTokens[i] = st.nextToken();
            i++;
        }

        return strTokens;
    }

    // Enable buttons
    private void _enableButtons() {
        // Each helper pairs a change to the button passed as 3 with the matching cursor.
        setEnabled(3, true);
        setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
    }

    // Disable buttons
    private void _disableButtons() {
        setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
        setEnabled(3, false);
    }

    // Enable/disable user input ( buttons and input fields)
    private void _enableInput(boolean bEnable) {
        // Toggles every input together. It needs onInit to have created all of them, including the
        // combos, which are null before that.
        if (bEnable == true) {
            _enableButtons();
        } else {
            _disableButtons();
        }

        _jRadioBtnSerialConn.setEnabled(bEnable);
        _jRadioBtnRscConn.setEnabled(bEnable);
        _jRadioBtnUseIP.setEnabled(bEnable);
        _jRadioBtnUseDNS.setEnabled(bEnable);
        _ipControlIpAddress.setControlEnabled(bEnable);
        _jRSCIpAddress.setControlEnabled(bEnable);
        _jTextDNS_Name.setEnabled(bEnable);
        _jComboPortNumber.setEnabled(bEnable);
        _jRSCComboPortNumber.setEnabled(bEnable);

    }

    /**
     * Checks host name format
     */
    private boolean _regExpComp(String compStr) {
        // The name must start and end with a letter or digit, and the middle may hold word
        // characters, hyphens, dots and blanks; leading and trailing blanks are allowed.
        // "array-1.lab" matches, while "-x" and "x." fail.
        String strPattern = "\\p{Blank}*[a-zA-Z0-9]([\\p{Blank}*\\w\\-\\.]*[a-zA-Z0-9])?\\p{Blank}*";
        return Pattern.matches(strPattern, compStr);
    }

    /**
     * Checks Ipv6 format
     */
    private boolean _regExpIPv6(String compStr) {
        // Accepts letters, digits and colons with an optional "%" suffix, such as "::1". Square
        // brackets fail, so a bracketed address without a port is rejected as a format error.
        String strPattern = "\\p{Blank}*([\\:a-zA-Z0-9])+(%.*)*\\p{Blank}*";
        return Pattern.matches(strPattern, compStr);
    }

    /**
     * Validation of IP address or DNS name
     * 
     * @return true for valid. false for not
     */
    private boolean validateLocation() {

        // Resets the resolved list so onOkTask never probes addresses left from an earlier
        // attempt.
        _allAddrs = null;
        // Starts from the IP control; in host name mode this is replaced by the resolved address.
        _strIpAddress = _ipControlIpAddress.getIpAddress();
        _portNumber = null;

        boolean invalid = false;

        if (_addrType != USE_IP_ADDRESS) // Use DNS Name
        {
            String strInvalidHostNamErrorMsg = _rscMgr.getString("JNFX_SELECT_SERVER_INVALID_HOSTNAME");

            InetAddress inetAddr = null;

            // Get DNS name
            _DNS_Name = _jTextDNS_Name.getText();
            if (null != _DNS_Name)
                _DNS_Name = _DNS_Name.trim();

            // Check for the port number:
            // check the occurence of the colon in _DNS_name

            char ch = ':';
            // One colon means "name:port": "host:8080" gives the name "host" and the port "8080".
            // Two or more colons mean IPv6. Only the "[addr]:port" form yields a port; a bare IPv6
            // address keeps its full text and falls back to the combo's port.
            int index = -1;
            index = _DNS_Name.indexOf(ch);
            if (index >= 0) {
                // check for 2nd occurence of ':'
                // support for IPV6 with port number
                if (-1 != _DNS_Name.indexOf(ch, (index + 1))) {
                    // IPV6 with port number, format is [address]:port
                    index = _DNS_Name.indexOf('['); // first occurence
                    int end = _DNS_Name.indexOf(']', index + 1); // end of address

                    if (index == 0 && end > 0) {
                        index = _DNS_Name.indexOf(':', end + 1); // ':' after ']'
                        if (index > 0) {
                            _portNumber = _DNS_Name.substring(index + 1);
                            _portNumber = _portNumber.trim();

                            // Remove the [] from the IPV6 address
                            _DNS_Name = _DNS_Name.substring(1, end);
                            _DNS_Name = _DNS_Name.trim();
                        }
                    }
                } else {
                    // For IPV4 address with port number

                    // Get port # from DNS name and update the Dns and Port
                    // Number
                    _portNumber = _DNS_Name.substring(index + 1);
                    _portNumber = _portNumber.trim();
                    _DNS_Name = _DNS_Name.substring(0, index);
                    _DNS_Name = _DNS_Name.trim();
                }
            }

            // reg exp
            try {
                // Either pattern must match; otherwise a format error is shown and resolution is
                // skipped.
                if (_regExpComp(_DNS_Name) == false && _regExpIPv6(_DNS_Name) == false) {

                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("JNFX_SELECT_SERVER_INVALID_FORMAT"),
                            _DNS_Name);
                    _enableInput(true);
                    return (false);
                }
                // Resolves every address for the name for onOkTask's failover loop, and uses the
                // first as the primary. An unknown host shows the invalid host name message.
                _allAddrs = InetAddress.getAllByName(_DNS_Name);
                inetAddr = _allAddrs[0];

            } catch (UnknownHostException exc) {
                JNfxMessageBox.showErrorMessage(strInvalidHostNamErrorMsg, _DNS_Name);
                _enableInput(true);
                return (false);
            }
            String strAnswer = inetAddr.toString();
            // InetAddress.toString gives "name/literal", so the part after the last slash is the
            // numeric address.
            _strIpAddress = strAnswer.substring(strAnswer.lastIndexOf("/") + 1);

        }

        // Now that we have the IP, verify For the selected port # using the
        // selected connection type
        String strInvalidIPMsg = _rscMgr.getString("JNFX_SELECT_SERVER_INVALID_IP_ADDRESS");

        // With no typed port, the combo's choice is used, and the text after "/" is kept:
        // "http/80" gives "80".
        if (_portNumber == null) {
            // If the selected IP is not IP with a port #,
            // use the port # from the UI
            _portNumber = (String) _jComboPortNumber.getSelectedItem();
            // Get port # from the selected drop down. The format is
            // <service>/<port#>
            if (-1 != _portNumber.indexOf("/")) {
                _portNumber = _portNumber.substring(_portNumber.indexOf("/") + 1, _portNumber.length());
            }
        }

        // The leading colon is the form _validateConnection and the location string expect.
        _portNumber = ":" + _portNumber;

        if ((null == _strIpAddress) || (0 == _strIpAddress.compareTo(""))) {
            invalid = true;
        }

        // IP mode also needs the control itself to report a legal address. Host name mode relies
        // on resolution instead.
        if (_addrType == USE_IP_ADDRESS) // Use IP address
        {
            if (!_ipControlIpAddress.isIpAddressLegal()) {
                invalid = true;
            }
        }

        if (invalid) {
            JNfxMessageBox.showErrorMessage(strInvalidIPMsg, "");
            _enableInput(true);
            return (false);
        }
        // The encoded host is joined to the port, such as "name:443" for IPv4 or a name.
        _strLocation = CIMAPI.encodeIPv6Host(_strIpAddress) + _portNumber;
        return (true);

    }

    private boolean validateRscLocation() {
        // Fetch the IP addresses
        String strIPA = _ipControlIpAddress.getIpAddress();
        String strIPB = _jRSCIpAddress.getIpAddress();

        // Determine which IP address fields are filled in.
        _useSPA = false;
        _useSPB = false;
        // A value containing "..." counts as not filled in. If neither field is filled, this
        // method still returns true, and onOkTask then fails the attempt because neither side is
        // probed.
        if (strIPA.indexOf("...") == -1) {
            _useSPA = true;
        }

        if (strIPB.indexOf("...") == -1) {
            _useSPB = true;
        }

        boolean invalid = false;
        String strInvalidIPMsg = null;

        // get ports for SPA and SPB
        String strPortNo = null;
        String strRSCPortNo = null;

        strInvalidIPMsg = _rscMgr.getString("JNFX_SELECT_SERVER_INVALID_IP_ADDRESS");

        // Both ports are parsed the same way as in validateLocation: the text after "/" is kept
        // and prefixed with a colon.
        strPortNo = (String) _jComboPortNumber.getSelectedItem();

        // Get port # from the selected drop down. The format is
        // <service>/<port#>
        if (-1 != strPortNo.indexOf("/")) {
            strPortNo = strPortNo.substring(strPortNo.indexOf("/") + 1, strPortNo.length());
        }

        strPortNo = ":" + strPortNo;

        strRSCPortNo = (String) _jRSCComboPortNumber.getSelectedItem();

        // Get port # from the selected drop down. The format is
        // <service>/<port#>
        if (-1 != strRSCPortNo.indexOf("/")) {
            strRSCPortNo = strRSCPortNo.substring(strRSCPortNo.indexOf("/") + 1, strRSCPortNo.length());
        }

        strRSCPortNo = ":" + strRSCPortNo;

        // Only the fields in use are checked, so an empty SPB field never blocks an SPA-only
        // connection.
        if (_useSPA) {
            // Perform validation of the IP address
            if ((null == strIPA) || (0 == strIPA.compareTo(""))) {
                invalid = true;
            }

            if (!_ipControlIpAddress.isIpAddressLegal()) {
                invalid = true;
            }
        }

        if (_useSPB) {
            // Perform validation of the IP address
            if ((null == strIPB) || (0 == strIPB.compareTo(""))) {
                invalid = true;
            }
            if (!_jRSCIpAddress.isIpAddressLegal()) {
                invalid = true;
            }
        }
        if (invalid) {
            strInvalidIPMsg = _rscMgr.getString("JNFX_SELECT_SERVER_INVALID_IP_ADDRESS");
            JNfxMessageBox.showErrorMessage(strInvalidIPMsg, "");
            _enableInput(true);
            return (false);
        }

        // The SPA fields are cleared when SPA is unused, so onOkTaskFinished can detect the empty
        // primary and promote SPB.
        if (_useSPA) {
            // Set
            _strLocation = CIMAPI.encodeIPv6Host(strIPA) + strPortNo;
            // Kept for later use in NAT
            _strIpAddress = strIPA;
            _portNumber = strPortNo;
        } else {
            _strLocation = "";
            _strIpAddress = null;
            _portNumber = null;
        }
        if (_useSPB) {
            // Set
            _strRscLocation = CIMAPI.encodeIPv6Host(strIPB) + strRSCPortNo;
            _strRscIpAddress = strIPB;
            _strRscPortNumber = strRSCPortNo;
        }
        return (true);

    }

    private boolean isIpAddressReachable(String strIpAddress, String strPortNum) {
        INaviValue retVal = null;
        String defaultPath = "";
        StringBuffer locationURL = new StringBuffer("http://").append(CIMAPI
                .encodeIPv6Host(strIpAddress)).append(":").append(strPortNum);
        String ipAddressURL = locationURL.toString();

        try {
            int mode = getSimuationRunningMode();
            // Simulation modes 1 and 2 need no live connection
            if (mode == 1 || mode == 2) {
                return true;
            }
            retVal = CIMAPI.getInstance().heartBeat(ipAddressURL, true,
                    4, null);
        } catch (Exception exc) {
            JNfxLog.DEBUG("Exception in checking if IP reachable " + exc.getMessage(), this
                    .getClass().getName());
            return false;
        }

        if (null != retVal) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Returns 0 unless the SIM_MODE mode is active; otherwise it returns the simulator service's
     * own mode value.
     */
    private int getSimuationRunningMode() {
        FxMode simMode = ((IFxModeService) FxServiceFactory.getService("ModeService"))
                .getMode("SIM_MODE");
        if (simMode != null && simMode.isModeActive()) {
            return ((JNfxSimulator) FxServiceFactory.getService("NaviSimulationService")).getMode();
        }
        return 0;
    }

    /**
     * Sets both the control and the stored address, so a simulation address is used even if the
     * user never types it.
     */
    public void setSimulationIPAddress(String ipAddress) {
        _ipControlIpAddress.setIpAddress(ipAddress);
        this._strIpAddress = ipAddress;
        repaint();
    }

    /**
     * Saves the address only while the simulator is in learning or append mode.
     */
    private void saveSimulationIPAdress() {
        JNfxSimulator simService = (JNfxSimulator) FxServiceFactory.getInstance().getService(
                "NaviSimulationService");
        if (simService.isLearningMode() || simService.isAppendMode()) {
            simService.saveLocalIP(this._strIpAddress);
        }
    }
}
