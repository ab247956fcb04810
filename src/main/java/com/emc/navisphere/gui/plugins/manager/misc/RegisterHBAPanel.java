/*
 * A Swing panel for a register dialog that gathers an initiator's name, target port, type,
 * failover options and owning host, then sends one batched CIM request that creates the initiator
 * record and updates the subsystem. _wireRequest queries the subsystem, ports and hosts, and
 * _wireReceived fills the combos from what it stored, so it must run second. Key and action events
 * call setOKButtonState, which enables the dialog's OK button. checkTME validates the form and
 * copies it into fields that createTME then sends, so checkTME must come first. createTME records
 * _successFlag and _msg, and createTMEFinished reports them.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchMethodRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.MethodRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.manager.connectivityStatus.HostBrowserWindow;
import com.emc.navisphere.gui.plugins.utilities.InitiatorHelper;
import com.emc.navisphere.gui.plugins.utilities.InitiatorOptionsWrapper;
import com.emc.navisphere.gui.plugins.utilities.NetworkVirtualPort;
import com.emc.navisphere.gui.plugins.utilities.SPPort;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.plugins.utilities.ipControl2;
import com.emc.navisphere.gui.wrappers.JClar_VirtualPort;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_TargetMapEntry;
import com.emc.navisphere.gui.wrappers.JEV_TargetMapEntryFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.math.BigInteger;
import java.net.InetAddress;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class RegisterHBAPanel extends JNfxPanel
{
    /**
     * True gives the create title. False makes _wireRequest read the existing initiator's WWN
     * through _tme, and makes _wireReceived preload that initiator and lock its name and target
     * fields.
     */
    private boolean  _createNewInitiator;
    /**
     * Owning dialog: it supplies the preselected host, receives the OK button state and is resized
     * when the advanced options expand or collapse.
     */
    private RegisterHBADialog _parentDialog = null;
        
    // Strings
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("ConnectivityStatusRsc");
    private IFxCoreLogger _coreLog = FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName());
    /**
     * Chosen in jbInit from _createNewInitiator; used as the title of the error shown when a new
     * host name belongs to an array.
     */
    private String _title = null;

    // Via args
    private int _portType = 0;
    /**
     * Initiator name captured by checkTME: a colon-separated WWN for non-iSCSI ports, any
     * non-empty text for iSCSI.
     */
    private String _hbaPortWWN = "";
    /**
     * Read by checkTME from the feature object's BuildDefaultVAIndicator property and sent as
     * vaWWN.
     */
    private String _vaWWN = "";
    private String _hbaModel = "";
    private String _vendorString = "";   
    private String _hostName = "";
    private String ipAddress = "";
    /**
     * Sent as hostID in every request shape; createTMEFinished adds a manual registration warning
     * while it is the empty string.
     */
    private String _hostID = "";
    /**
     * Stays -1 until checkTME converts the failover combo choice; a value of -1 after that
     * conversion makes checkTME fail.
     */
    private int _flareFailoverMode = -1;
    private boolean _arrayCommPath = false;
    /**
     * Text shown by createTMEFinished: the server's Why() text, an exception message, or the
     * user-cancelled text after a declined duplicate warning.
     */
    private String _msg = "";
    private String title = "";
    /**
     * Outcome of the most recent createTME; it starts true and createTMEFinished branches on it.
     */
    private boolean _successFlag = true;

    // Derived
    private String _driverName = "";
    private String _deviceName = "";
    private boolean _useSystemType = false;
    /**
     * Only the request for CIMOMs older than 6.0.5 sends this flag.
     */
    private boolean _useDefaultOptions = true;
    /**
     * Code in the range 0 to 255 produced by _determineInitiatorType.
     */
    private int _initiatorType = 1;
    /**
     * With the existing-host radio selected, setOKButtonState enables OK only while this is true.
     */
    private boolean _hostNotEmpty = false;
    /**
     * Set in _wireReceived from IsPNRSupported; it adds the PNR failover choice and lets the array
     * path checkbox be preset.
     */
    private boolean _PNRSupported = false;
    /**
     * Set in _wireReceived from IsLUNZSupported; it enables the array communication path checkbox
     * and is its preset value.
     */
    private boolean _LUNZSupported = false;
    /**
     * Filled by _wireRequest from HasKFlareFeature; it enables the unit serial number combo.
     */
    private boolean _bUnitSerialNumberSupported = false;
    /**
     * WWN of the existing initiator's HBA port, read in _wireRequest and shown by _wireReceived.
     */
    private String _wwnString = "";
    /**
     * Normally true. createTME clears it only around its retry call and sets it back afterwards.
     */
    private boolean _checkForDuplicateIP = true;

    // Helper
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    // Subsystem info helper
    private SubsystemInfo _subInfoHelper = new SubsystemInfo();
    
    // Listings
    private NetworkVirtualPort.List _portData = new NetworkVirtualPort.List();
    /**
     * Port type code compared with getPortType to pick iSCSI handling.
     */
    private static final int ISCSI_PORT  = 2;

    // Naviobjects
    private INaviObject _objectVAFeat;
    /**
     * objects[1]; every version check and subsystem property read goes through it.
     */
    private INaviObject _objectSubsys;
    /**
     * objects[2] when three or more objects are passed, otherwise objects[1], the same object as
     * the subsystem.
     */
    private INaviObject _tme;
    /**
     * All EV_Server objects of the feature's CIMOM cluster; _isSpecifiedHostAnArray scans them by
     * host name.
     */
    private INaviObject[] _evServers;
    /**
     * Host preselected in the parent dialog at construction; it fills the selected-host text and
     * IP address.
     */
    private INaviObject _selectedServer = null;
    private boolean _isIPv6Supported = false;
    
    /**
     * Tracks whether the advanced options panel is shown; each link click flips it.
     */
    private boolean _isLinkExpandedflag = false;
    /**
     * Groups the new, existing and selected host radios so exactly one stays selected.
     */
    private ButtonGroup bg = new ButtonGroup();
    
    /**
     * Placeholder first item of the type combo; checkTME and setOKButtonState compare against the
     * same resource string to block it.
     */
    private final String _initiatorSelectionLabel = _rscMgr.getString("GROUPEDIT_HBA_STR_SELECT_INITIATOR_LABEL");
    private final String _initiatorTypeClariionOpen = _rscMgr.getString("CONNECTIVITY_STATUS_STR_HBA_TYPE_CLARIION_VNX");
    private final String _initiatorTypeHPAutoTrespass = _rscMgr.getString("CONNECTIVITY_STATUS_STR_HBA_TYPE_HP_AUTO_TRESPASS");
    private final String _initiatorTypeHPNoAutoTrespass = _rscMgr.getString("CONNECTIVITY_STATUS_STR_HBA_TYPE_HP_NO_AUTO_TRESPASS");
    private final String _initiatorTypeSGI = _rscMgr.getString("CONNECTIVITY_STATUS_STR_HBA_TYPE_SGI");
    private final String _initiatorTypeFujitsuSiemens = _rscMgr.getString("CONNECTIVITY_STATUS_STR_HBA_TYPE_FUJITSU");
    private final String _initiatorTypeCompaqTru64 = _rscMgr.getString("CONNECTIVITY_STATUS_STR_HBA_TYPE_TRU64");
    private final String _initiatorTypeRecoverPointApp = _rscMgr.getString("CONNECTIVITY_STATUS_STR_HBA_TYPE_RECOVERPOINT_APPLIANCE"); 
    private final String _initiatorTypeCelerra = _rscMgr.getString("CONNECTIVITY_STATUS_STR_HBA_TYPE_CELERRA");
    BorderLayout borderLayout4 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    BorderLayout borderLayout6 = new BorderLayout();
    JPanel jPanel12 = new JPanel();
    JPanel jPanel17 = new JPanel();
    JTextField jHostName = new JTextField();
    JRadioButton jRadioNewHost = new JRadioButton();
    JLabel jLabel6 = new JLabel();
    /**
     * IP entry control; setOKButtonState checks it for non-empty text and checkIpAddress validates
     * it.
     */
    private ipControl2 _ipAddress = new ipControl2();
    JLabel jLabel7 = new JLabel();
    JPanel jPanel11 = new JPanel();
    JPanel jPanel18 = new JPanel();    
    BorderLayout borderLayout15 = new BorderLayout();
    
    JCheckBox jArrayCommPath = new JCheckBox();
    JComboBox jFailoverModeCombo = new JComboBox();    
    JPanel jPanel19 = new JPanel();
    JLabel jLabel10 = new JLabel();
    BorderLayout borderLayout20 = new BorderLayout();
    JPanel jPanel110 = new JPanel();
    BorderLayout borderLayout19 = new BorderLayout();
    JPanel _unitSerialNumberPanel = new JPanel();
    JLabel jUnitSerialNumberLabel = new JLabel();
    JComboBox jUnitSerialNumberCombo = new JComboBox();
    BorderLayout borderLayout7 = new BorderLayout();
    BorderLayout borderLayout8 = new BorderLayout();
    BorderLayout borderLayout9 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JTextField jVendor = new JTextField();
    JPanel jPanel5 = new JPanel();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;
    Border border1;
    Border border2;
    Border border3 = BorderFactory.createEmptyBorder(10,10,0,10);
    JTextField jModel = new JTextField();
    JLabel jLabel4 = new JLabel();
    BorderLayout borderLayout2 = new BorderLayout();
    Border border4;
    BorderLayout borderLayout3 = new BorderLayout();    
    JPanel jPanel20 = new JPanel();
    JLabel jLabel5 = new JLabel();
    BorderLayout borderLayout10 = new BorderLayout();
    JPanel jPanel21 = new JPanel();
    
    JPanel jPanel6 = new JPanel();
    JLabel jLabel1 = new JLabel();
    JPanel jPanel7 = new JPanel();
    JTextField jHBAWWN = new JTextField();
    JPanel jPanel8 = new JPanel();
    JLabel jLabel8 = new JLabel();
    JComboBox jInitiatorTypeCombo = new JComboBox();
    BorderLayout borderLayout13 = new BorderLayout();
    BorderLayout borderLayout14 = new BorderLayout();
    JPanel jPanel13 = new JPanel();
    JRadioButton jRadioExistingHost = new JRadioButton();
    JPanel jPanel9 = new JPanel();
    JComboBox jHostCombo = new JComboBox();
    JButton browseButton = new JButton();
    JLabel jLabel9 = new JLabel();
    JPanel jPanel15 = new JPanel();
    JComboBox jTargetIDCombo = new JComboBox();
    JLabel jLabel2 = new JLabel();
    JPanel jPanel16 = new JPanel();
    BorderLayout borderLayout16 = new BorderLayout();
    BorderLayout borderLayout17 = new BorderLayout();    
    
    JPanel jPanel22 = new JPanel();
    JPanel jPanel30 = new JPanel();
    BorderLayout borderLayout21 = new BorderLayout();
    BorderLayout borderLayout22 = new BorderLayout();
    BorderLayout borderLayout23 = new BorderLayout();
    JPanel jPanel23 = new JPanel();
    BorderLayout borderLayout18 = new BorderLayout();
    JPanel jPanel24 = new JPanel();    
    JPanel jPanel25 = new JPanel();    
    JPanel jPanel26 = new JPanel();
    BorderLayout borderLayout24 = new BorderLayout();
    JPanel jPanel27 = new JPanel();
    BorderLayout borderLayout25 = new BorderLayout();
    JPanel jPanel28 = new JPanel();
    BorderLayout borderLayout26 = new BorderLayout();
    GridLayout gridLayout1 = new GridLayout();
    GridLayout gridLayout2 = new GridLayout();
    GridLayout gridLayout3 = new GridLayout();
    GridLayout gridLayout4 = new GridLayout();
                      
    JPanel jPanel10 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout27 = new BorderLayout();
    JPanel jPanel14 = new JPanel();
    BorderLayout borderLayout28 = new BorderLayout();
    JPanel jPanel29 = new JPanel();
    BorderLayout borderLayout29 = new BorderLayout();
    BorderLayout borderLayout11 = new BorderLayout();
    BorderLayout borderLayout12 = new BorderLayout();
    /**
     * Third host choice, using the host preselected in the parent dialog.
     */
    JRadioButton selectedRaido = new JRadioButton();
    /**
     * Read-only display of the preselected host name, also the host name source when selectedRaido
     * is chosen.
     */
    JTextField selectedText = new JTextField();
    String options = _rscMgr.getString("ADVANCED_OPTIONS");
    /**
     * An HTML anchor makes the label look like a link. JLabel does not follow it, so
     * mouseEventHandler handles the click.
     */
    String link = "<HTML><BODY><A HREF = /''>" + options + "</A></BODY></HTML>";
    JLabel linkLabel = new JLabel(link);
    /**
     * Holds the HBA info and optional info panels; it is hidden until the link is clicked.
     */
    JPanel optionPanel = new JPanel();
    JPanel advancedPanel = new JPanel();

    /**
     * objects[0] is the feature object and objects[1] the subsystem. Any exception, such as an
     * index error when fewer than two objects are passed, is logged, and the rest of the layout is
     * not built.
     */
    public RegisterHBAPanel(RegisterHBADialog dialog, boolean createNew, INaviObject[] objects)
    {
        _parentDialog = dialog;
        _createNewInitiator = createNew;

        try
        {
            _objectVAFeat = objects[0];
            _objectSubsys = objects[1];
            if (objects.length > 2)
            {
                _tme = objects[2];
            }
            else if (objects.length > 1)
            {
                _tme = objects[1];
            }
            // Read before jbInit, because jbInit uses it to fill selectedText or to disable
            // selectedRaido.
            _selectedServer = _parentDialog.getSelectedHost();

            jbInit();
        }
        catch (Exception e)
        {
            _coreLog.exception(e);
        }
    }

    
    /**
     * Builds the whole layout from resource strings, places widgets in nested BorderLayout and
     * GridLayout panels, groups the host radios and attaches the key, action and mouse listeners.
     */
    private void jbInit() throws Exception
    {
        if (true == _createNewInitiator)
            _title = _rscMgr.getString("REGISTER_HBA_STR_CREATE_DIALOG_TITLE");
        else
            _title = _rscMgr.getString("REGISTER_HBA_STR_REGISTER_DIALOG_TITLE");

        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),_rscMgr.getString("REGISTER_HBA_STR_INITIATOR_INFO"));
        border1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),_rscMgr.getString("REGISTER_HBA_STR_INITIATOR_INFO"));
        border2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),_rscMgr.getString("REGISTER_HBA_STR_HBA_INFO"));
                        
        border4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),_rscMgr.getString("REGISTER_HBA_STR_BELONGS"));

        jPanel2.setBorder(border2);
        jPanel2.setLayout(borderLayout26);

        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout9);
        
        jPanel3.setBorder(border4);
        jPanel3.setLayout(borderLayout4);
        
        jPanel5.setLayout(borderLayout2);
        jLabel4.setText(_rscMgr.getString("REGISTER_HBA_STR_MODEL"));
        jPanel4.setLayout(borderLayout3);
        
        jLabel5.setToolTipText("");
        jLabel5.setText(_rscMgr.getString("REGISTER_HBA_STR_VENDOR"));
        
        jLabel1.setText(_rscMgr.getString("REGISTER_HBA_STR_INITIATOR_NAME"));
        jPanel6.setLayout(borderLayout8);
        jPanel7.setLayout(borderLayout10);
        
        jLabel8.setText(_rscMgr.getString("REGISTER_HBA_STR_INITIATOR_TYPE")); 
        jPanel30.setLayout(borderLayout22);
        borderLayout22.setVgap(5);
        jPanel8.setLayout(borderLayout14);
        jRadioExistingHost.setText(_rscMgr.getString("REGISTER_HBA_STR_EXIST_HOST"));
        // Only the first character becomes the mnemonic; a null resource leaves the radio without
        // one.
        String radioExistingHostMnemonicStr = _rscMgr.getString("REGISTER_HBA_STR_RADIO_EXISTING_HOST_MNEMONIC");
        if( null != radioExistingHostMnemonicStr)
        {
            jRadioExistingHost.setMnemonic(radioExistingHostMnemonicStr.charAt(0));
        }
        jRadioExistingHost.setHorizontalAlignment(SwingConstants.LEFT);
        jRadioExistingHost.setMargin(new Insets(0,0,0,0));
        jPanel13.setLayout(borderLayout5);
        // Starts disabled; no code in this panel enables it.
        jHostCombo.setEnabled(false);
        jLabel9.setText(_rscMgr.getString("REGISTER_HBA_STR_HOST"));
        jLabel2.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel2.setHorizontalTextPosition(SwingConstants.LEFT);
        jLabel2.setText(_rscMgr.getString("REGISTER_HBA_STR_TARGET_ID"));
        jPanel15.setLayout(borderLayout11);
        jPanel16.setLayout(borderLayout12);
        // New host is the default choice, which matches the field states _radioSelectionChanged
        // sets for that radio.
        jRadioNewHost.setSelected(true);
        jRadioNewHost.setText(_rscMgr.getString("REGISTER_HBA_STR_NEW_HOST"));
        jRadioNewHost.setHorizontalAlignment(SwingConstants.LEFT);
        jRadioNewHost.setMargin(new Insets(0,0,0,0));
        String radioNewHostMnemonicStr = _rscMgr.getString("REGISTER_HBA_STR_RADIO_NEW_HOST_MNEMONIC");
        if( null != radioNewHostMnemonicStr)
        {
            jRadioNewHost.setMnemonic(radioNewHostMnemonicStr.charAt(0));
        }
        jPanel17.setLayout(borderLayout6);
        jLabel7.setText(_rscMgr.getString("REGISTER_HBA_STR_IP_ADDR"));
        jLabel6.setText(_rscMgr.getString("REGISTER_HBA_STR_HOST_NAME"));
        jPanel11.setLayout(gridLayout2);
        jPanel9.setLayout(borderLayout1);
         
        jPanel18.setLayout(borderLayout15);

        jArrayCommPath.setText(_rscMgr.getString("REGISTER_HBA_STR_ARRAY_COMM_PATH"));
        jArrayCommPath.setActionCommand("jArrayCommPath");
        jPanel19.setLayout(borderLayout20);
        jLabel10.setText(_rscMgr.getString("REGISTER_HBA_STR_FAILOVER_MODE"));
        jPanel110.setLayout(borderLayout19);
        _unitSerialNumberPanel.setLayout(gridLayout4);
        jUnitSerialNumberLabel.setText(_rscMgr.getString("CONNECTIVITY_STATUS_STR_LABEL_UNITSERIALNUMBER"));
        this.setLayout(borderLayout7);

        borderLayout8.setHgap(5);
        borderLayout9.setVgap(5);
        borderLayout10.setHgap(5);

        jPanel20.setLayout(borderLayout13);

        jPanel21.setLayout(borderLayout16);
        borderLayout14.setHgap(5);
        jPanel23.setLayout(borderLayout18);
        jPanel24.setLayout(borderLayout23);
        jPanel25.setLayout(borderLayout17);
        jPanel26.setLayout(borderLayout24);
        borderLayout25.setVgap(10);
        jPanel27.setLayout(borderLayout25);
        jPanel28.setLayout(gridLayout1);
        borderLayout3.setHgap(5);
        borderLayout2.setHgap(5);
        borderLayout26.setHgap(5);
        gridLayout1.setHgap(5);
        jPanel12.setLayout(gridLayout3);
        gridLayout2.setColumns(1);
        gridLayout2.setRows(0);
        gridLayout3.setColumns(1);
        gridLayout3.setRows(0);
        borderLayout6.setHgap(5);
        jPanel10.setLayout(borderLayout27);
        jPanel14.setLayout(borderLayout28);
        borderLayout13.setVgap(5);
        borderLayout15.setHgap(10);
        jPanel29.setLayout(borderLayout29);
        borderLayout20.setHgap(5);
        borderLayout16.setHgap(5);
        borderLayout11.setHgap(5);
        borderLayout12.setHgap(5);
        
        jTargetIDCombo.setPreferredSize(new Dimension(110,21));
        borderLayout29.setHgap(5);        
        borderLayout4.setHgap(20);
        borderLayout5.setVgap(5);
        jPanel22.setLayout(borderLayout21);
        borderLayout21.setHgap(5);
        gridLayout4.setHgap(5);
        
        jUnitSerialNumberCombo.setPreferredSize(new Dimension(100,21));
        jFailoverModeCombo.setPreferredSize(new Dimension(250,21));
        jFailoverModeCombo.setToolTipText(_rscMgr.getString("CONNECTIVITY_STATUS_STR_TOOLTIP"));


        // North area: initiator name, target ID, type and failover mode. The host and advanced
        // sections go in the center panel added later.
        this.add(jPanel1, BorderLayout.NORTH);

        jPanel1.add(jPanel6,  BorderLayout.NORTH);
        jPanel6.add(jLabel1,BorderLayout.WEST);
        jPanel6.add(jHBAWWN, BorderLayout.CENTER);

        jPanel1.add(jPanel7, BorderLayout.CENTER);
        jPanel21.add(jPanel15, BorderLayout.WEST);
        jPanel15.add(jLabel2, BorderLayout.WEST);     

        jPanel15.add(jTargetIDCombo, BorderLayout.CENTER);

        jPanel7.add(jPanel21, BorderLayout.WEST);

        jPanel21.add(jPanel16, BorderLayout.CENTER);

        jPanel20.add(jPanel8, BorderLayout.WEST);
        jPanel8.add(jLabel8, BorderLayout.WEST);

        jPanel23.add(jInitiatorTypeCombo, BorderLayout.WEST);
        jPanel8.add(jPanel23, BorderLayout.CENTER);

        // A Swing component has only one parent, so each later add moves jPanel19; it ends up in
        // jPanel8's east side.
        jPanel20.add(jPanel19,BorderLayout.CENTER);       
        _unitSerialNumberPanel.add(jUnitSerialNumberLabel, BorderLayout.WEST);
        jPanel25.add(jUnitSerialNumberCombo, BorderLayout.CENTER);
        jPanel29.add(jPanel22,BorderLayout.EAST);
        jPanel18.add(jPanel29,BorderLayout.CENTER);
        _unitSerialNumberPanel.add(jPanel25, BorderLayout.WEST);

        jPanel1.add(jPanel20, BorderLayout.SOUTH);
        // jArrayCommPath is moved again below into the optional info panel, which is where it
        // finally shows.
        jPanel110.add(jArrayCommPath, BorderLayout.WEST); 
        jPanel22.add(jPanel19, BorderLayout.WEST);
        
        jPanel8.add(jPanel19,BorderLayout.EAST);
        jPanel19.add(jLabel10, BorderLayout.WEST);

        jPanel24.add(jFailoverModeCombo, BorderLayout.WEST);
        jPanel19.add(jPanel24,BorderLayout.CENTER);

        // Only mouseClicked does anything; it toggles the advanced options.
        mouseEventHandler mouseEventHLinker = new mouseEventHandler();
        linkLabel.addMouseListener(mouseEventHLinker);
        BorderLayout bl = new BorderLayout();
        TitledBorder tb = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), _rscMgr.getString("ADVANCED_OPTIONS"));
        advancedPanel.setLayout(bl);
        advancedPanel.add(linkLabel, BorderLayout.CENTER);
        optionPanel.setBorder(tb);
        BorderLayout gl = new BorderLayout();
        optionPanel.setLayout(gl);
        optionPanel.add(jPanel2, BorderLayout.NORTH);
        JPanel optionsOptionalPanel = new JPanel();
        optionsOptionalPanel.setLayout(new BorderLayout());
        optionsOptionalPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), _rscMgr.getString("INITIATOR_OPTIONAL_INFO")));
        // This add takes the checkbox out of jPanel110.
        optionsOptionalPanel.add(jArrayCommPath, BorderLayout.WEST);
        optionsOptionalPanel.add(_unitSerialNumberPanel, BorderLayout.EAST);
        optionPanel.add(optionsOptionalPanel, BorderLayout.CENTER);
        // Hidden at first; mouseEventHandler shows it, adds it to advancedPanel and removes it
        // again on the next click.
        optionPanel.setVisible(false);

        jPanel27.add(advancedPanel, BorderLayout.CENTER);
        jPanel2.add(jPanel28, BorderLayout.CENTER);
        jPanel28.add(jPanel4, null);
        jPanel4.add(jVendor, BorderLayout.CENTER);
        jPanel4.add(jLabel5, BorderLayout.WEST);
        jPanel28.add(jPanel5, null);
        jPanel5.add(jLabel4, BorderLayout.WEST);
        jPanel5.add(jModel, BorderLayout.CENTER);
        jPanel27.add(jPanel3,BorderLayout.NORTH); 
        jPanel30.add(jPanel13,BorderLayout.WEST);
        jPanel3.add(jPanel30, BorderLayout.CENTER);
        jPanel13.add(jRadioExistingHost, BorderLayout.NORTH);
        jPanel13.add(jPanel9, BorderLayout.CENTER);
        browseButton.setText(_rscMgr.getString("BROWSE_WINDOW_BUTTON"));
        browseButton.setEnabled(false);
    	// Opens a modal host browser for the subsystem; any exception is logged and the panel
    	// stays as it was.
    	browseButton.addActionListener(
    			new ActionListener(){
    				public void actionPerformed(ActionEvent e){
    					try
    					{   HostBrowserWindow hdb = new HostBrowserWindow(_parentDialog);
    					    hdb.showModalWindow(new  INaviObject[]{_objectSubsys});
    					}
    					catch (Exception ex)
    					{
    					    _coreLog.exception(ex);
    					}
    				}
    			});
        jPanel14.add(browseButton, BorderLayout.WEST);
        jPanel10.add(jPanel14,BorderLayout.EAST);
        jPanel9.add(jPanel10,BorderLayout.NORTH);
        jPanel3.add(jPanel17,BorderLayout.WEST);
        jPanel17.add(jRadioNewHost, BorderLayout.NORTH);
        jPanel17.add(jPanel11, BorderLayout.WEST);    
        jPanel11.add(jLabel6, null);
        jPanel12.add(jHostName, null);
        jPanel17.add(jPanel12, BorderLayout.CENTER);
        jPanel11.add(jLabel7, null);
        jPanel12.add(_ipAddress, null);        
        jPanel26.add(jPanel27,BorderLayout.NORTH);      
        this.add(jPanel26, BorderLayout.CENTER);
        // The third radio, selectedRaido, joins the group further down once its text is set.
        bg.add(jRadioExistingHost);
        bg.add(jRadioNewHost);
        
        JPanel jPanel31 = new JPanel();
        JPanel jPanel40 = new JPanel();
        BorderLayout borderLayout31 = new BorderLayout();
        BorderLayout borderLayout40 = new BorderLayout();
        jPanel31.setLayout(borderLayout31);
        jPanel40.setLayout(borderLayout40);
        selectedText.setPreferredSize(new Dimension(140,21));        
        // HostName is refreshed before it is read so the text shows the current value. With no
        // preselected host, that radio is disabled.
        if ( _selectedServer != null )
        {
            _selectedServer.refreshProperties(new String[]{"HostName"});
            String hostName = _selectedServer.getPropertyValueByName("HostName");
        	selectedText.setText(hostName);
        }
        else 
        {
        	selectedRaido.setEnabled(false);
        }
        selectedText.setVisible(true);
        selectedText.setEditable(false);
        selectedText.setEnabled(false);
        jPanel40.add(selectedText,BorderLayout.NORTH);
    
        selectedRaido.setText(_rscMgr.getString("SELECTED_HOST"));
        bg.add(selectedRaido);
        jPanel31.add(selectedRaido, BorderLayout.NORTH);
        jPanel31.add(jPanel40,BorderLayout.CENTER);
        jPanel3.add(jPanel31,BorderLayout.EAST);
        // Every released key in the name, host name or IP fields re-evaluates whether OK may be
        // enabled.
        jHBAWWN.addKeyListener(
                new KeyAdapter(){
                    public void keyReleased(KeyEvent e){
                        jHBAWWN_keyReleased(e);
                    }});

        jHostName.addKeyListener(
                new KeyAdapter(){
                    public void keyReleased(KeyEvent e){
                        jHostName_keyReleased(e);
                    }});
        
        // ipControl2 takes its listener through its own setKeyListener rather than addKeyListener.
        _ipAddress.setKeyListener(
                new KeyAdapter(){
                    public void keyReleased(KeyEvent e){
                        _ipAddress_keyReleased(e);
                    }});
        
        // One listener serves several sources, but it acts only for the three radios and the type
        // combo. Events from the host and target combos change nothing.
        GeneralActionListener genericActionListener = new GeneralActionListener();
        jHostCombo.addActionListener(genericActionListener);
        jRadioExistingHost.addActionListener(genericActionListener);
        jRadioNewHost.addActionListener(genericActionListener);
        selectedRaido.addActionListener(genericActionListener);
        jInitiatorTypeCombo.addActionListener(genericActionListener);
        jTargetIDCombo.addActionListener(genericActionListener);
    }
    
    public boolean checkIpAddress()
    {
    	if (!jRadioNewHost.isSelected()){
    		return true;
    	}
    	// if the user selected the new host radio, the new host's IP address text
        // is re-checked
        boolean invalidIP = false;
    	String msg = _rscMgr.getString("REGISTER_HBA_HOST_IPADDR_ERROR_MSG");
        if (!_ipAddress.isIpAddressLegal())
        {
        	invalidIP = true;
        }	
      
        if(!invalidIP){
        	try
        	{
        		InetAddress ip=InetAddress.getByName(_ipAddress.getIpAddress());
        		if (ip.isAnyLocalAddress()||ip.isLoopbackAddress())
                {
                	invalidIP = true;
                }
        	}
        	catch (Exception ex)
        	{
                _coreLog.exception(ex);
                invalidIP = true;
        	}
        }
    
        if(invalidIP){
        	JNfxMessageBox.showErrorMessage(msg, _rscMgr.getString("CONNECTIVITY_STATUS_STR_DIALOG_TITLE"));
        	return false;
        }
    	
    	return true;
    }

    
    /**
     * Validates the form and copies it into the fields createTME sends, returning false after
     * showing the first error. The order is: initiator name by port type, failover mode (6.0.5 and
     * later), new host not an array, type not the placeholder, and type code in range.
     */
    public boolean checkTME()
    {        
    	// First, check to see that all of the parameters are in
        // order.  If something doesn't look right, display an
        // error to the user.  Don't
        // attempt to create anything at this point

        // Validate the TME data
        try
        {
            // The selected target decides the rule: iSCSI needs a non-empty name, anything else a
            // full colon-separated WWN.
            if (_determinePortType() == ISCSI_PORT)
            {
                if (false == _validateISCSIData())
                {
                    JNfxMessageBox.showErrorMessage(
                        _rscMgr.getString("REGISTER_HBA_IPADDR_ERROR_MSG"), 
                        _rscMgr.getString("CONNECTIVITY_STATUS_STR_DIALOG_TITLE"));
                    return false;
                }
                _hbaModel = jModel.getText();
                _vendorString = jVendor.getText();
            }
            else
            {
                if (false == _validateFCData())
                {
                    JNfxMessageBox.showErrorMessage(
                        _rscMgr.getString("REGISTER_HBA_WWN_ERROR_MSG"), 
                        _rscMgr.getString("CONNECTIVITY_STATUS_STR_DIALOG_TITLE"));
                    return false;        
                }
                _hbaModel = jModel.getText();
                _vendorString = jVendor.getText();
            }
            
            // Captured only after the name passed. An exception from this block is logged, and the
            // checks below still run with whatever was captured.
            _hbaPortWWN = jHBAWWN.getText();
            _vaWWN = _objectVAFeat.getPropertyByName("BuildDefaultVAIndicator").getValue().getAsString();
            _hostName = _determineHostName();
            ipAddress = _determineIPAddress();
            _portType = _determinePortType();
        }
        catch (Exception ex)
        {
            _coreLog.exception(ex);
        }

        // Older CIMOMs skip this block, so _flareFailoverMode stays at its current value and
        // _arrayCommPath at false.
        if (_versionManager.IsCimomAtLeastVersion(_objectSubsys, "6.0.5"))
        {
             // failover mode
            try
            {
                int fm = -1;
                // Each failover item label maps to its mode: ALUA gives 4, PNR 1, PAR 3, legacy 2
                // gives 2 and legacy 0 gives 0. No selection or any other text leaves fm at -1.
                Object fmItem = jFailoverModeCombo.getSelectedItem();
                if (_rscMgr.getString("CONNECTIVITY_STATUS_STR_ALUA").equals(fmItem))
                {
                    fm = 4;
                }
                else if (_rscMgr.getString("CONNECTIVITY_STATUS_STR_PNR").equals(fmItem))
                {
                    fm = 1;
                }
                else if (_rscMgr.getString("CONNECTIVITY_STATUS_STR_PAR").equals(fmItem))
                {
                    fm = 3;
                }
                else if (_rscMgr.getString("CONNECTIVITY_STATUS_STR_LEGACY_FAILOVERMODE_2").equals(fmItem))
                {
                    fm = 2;
                }
                else if (_rscMgr.getString("CONNECTIVITY_STATUS_STR_LEGACY_FAILOVERMODE_0").equals(fmItem))
                {
                    fm = 0;
                }
             
                // InitiatorHelper turns the client mode into the array's mode; a -1 result is
                // reported as an invalid failover choice just below.
                _flareFailoverMode = InitiatorHelper.getFlareModeFromClientMode(fm);
            }
            catch (NumberFormatException ex)
            {
                _coreLog.exception(ex);
            }
    
            if (_flareFailoverMode == -1)
            {
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("GROUPEDIT_HBA_STR_INVALID_FAILOVER"), 
                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_DIALOG_TITLE"));
                return false;
            }
            
            // The checkbox is read only here, so on CIMOMs before 6.0.5 the array path flag is
            // never set from the form.
            _arrayCommPath = jArrayCommPath.isSelected();        
        }

        // If new host, check to see if we've been given an array
        if (true == _isSpecifiedHostAnArray(_hostName, ipAddress))
        {
            // Reached when the new-host name exactly matches an EV_Server that
            // JEV_Server.IsK10OrBeyond reports, so registration stops.
            JNfxMessageBox.showErrorMessage(
                _rscMgr.getString("REGISTER_HBA_STR_CANNOT_SPECIFY_AN_ARRAY"), _title);
            return false;
        }
    
        // Reset on every call, so each request sends N/A driver and device names, no system type
        // and default options.
        _driverName = _rscMgr.getString("CONNECTIVITY_STATUS_STR_NA");
        _deviceName = _rscMgr.getString("CONNECTIVITY_STATUS_STR_NA");
        _useSystemType = false;
        _useDefaultOptions = true;
  
        // Check to see it's not the dummy selection.
        if (jInitiatorTypeCombo.getSelectedItem().equals(
            _rscMgr.getString("GROUPEDIT_HBA_STR_SELECT_INITIATOR_LABEL")))
        {
            // Also catches typed combo text that equals the placeholder label.
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("GROUPEDIT_HBA_STR_SELECT_INITIATOR_WARNING"), 
                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_DIALOG_TITLE"));
            return false;
        }

        // Known labels map to fixed codes; other text is parsed as a number, and -1 means it did
        // not parse or fell outside 0 to 255.
        _initiatorType = _determineInitiatorType();
        if(_initiatorType < 0)
        {
        	JNfxMessageBox.showErrorMessage(_rscMgr.getString("REGISTER_HBA_INIT_TYPE_ERROR_MSG"), 
                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_DIALOG_TITLE"));
            return false;
        }
        
        return true;
    }
 
    /**
     * Sends one batch: the create request on the feature object, then Update on the subsystem. The
     * CIMOM version picks the request shape: 6.30.0 and later call CreateInitiatorRecordA with a
     * portal group and the duplicate check flag, 6.9.0 adds portType, 6.0.5 sends an options
     * array, and older versions send flat flags. Only the first response is inspected.
     */
    public void createTME()
    {
        try
        {
        	// Try to create the initiator.
            int spPortID = _determineSPPortID();            
            BatchMethodRequest bmr = new BatchMethodRequest();

            if (_versionManager.IsCimomAtLeastVersion(_objectSubsys, "6.30.0"))
            {
                InitiatorOptionsWrapper ioWrapper =
                    new InitiatorOptionsWrapper(false, _flareFailoverMode, _arrayCommPath);

                // Set the VPDP80IsLun bool based off the combo box selection
                ioWrapper.setVpdp80IsLun(jUnitSerialNumberCombo.getSelectedIndex()==1);

                // Non-iSCSI targets give 0. A lookup failure is logged and leaves 0, so the
                // request is still sent.
                long portalGroupID = 0;
                try
                {
                    portalGroupID = (int)_determinePortalGroupID(_getSelectVirtualPort());
                }
                catch (Exception e)
                {
                    _coreLog.exception("Failed to get associated portal group ID", e);
                }

                Param args1[] = {
                    new Param("hbaPortWWN", _hbaPortWWN),
                    new Param("spPortID", spPortID),
                    new Param("portalGroupID", portalGroupID),
                    new Param("vaWWN", _vaWWN),
                    new Param("useSystemType", _useSystemType),
                    new Param("initiatorType", _initiatorType),
                    new Param("initiatorOptions", ioWrapper.getAsNaviArray(),"array"),
                    new Param("deviceName", _deviceName),
                    new Param("hostName", _hostName),
                    new Param("ipAddress", ipAddress),
                    new Param("hbaModel", _hbaModel),
                    new Param("driverName", _driverName),
                    new Param("vendorString", _vendorString),
                    new Param("hostID", _hostID),
                    new Param("portType", _portType),
                    new Param("checkForDuplicateIP", _checkForDuplicateIP)};
    
                // The create request targets the feature object's instance; its results come back
                // as the first row of the batch response.
                MethodRequest mr1 = new MethodRequest(_objectVAFeat.getInstanceName(),
                        "CreateInitiatorRecordA", args1);
                
               bmr.addRequest(mr1);
            }
            else if (_versionManager.IsCimomAtLeastVersion(_objectSubsys, "6.9.0"))
            {
                InitiatorOptionsWrapper ioWrapper =
                    new InitiatorOptionsWrapper(false, _flareFailoverMode, _arrayCommPath);

                // Set the VPDP80IsLun bool based off the combo box selection
                ioWrapper.setVpdp80IsLun(jUnitSerialNumberCombo.getSelectedIndex()==1);

                Param args1[] = {
                    new Param("hbaPortWWN", _hbaPortWWN),
                    new Param("spPortID", spPortID),
                    new Param("vaWWN", _vaWWN),
                    new Param("useSystemType", _useSystemType),
                    new Param("initiatorType", _initiatorType),
                    new Param("initiatorOptions", ioWrapper.getAsNaviArray(),"array"),
                    new Param("deviceName", _deviceName),
                    new Param("hostName", _hostName),
                    new Param("ipAddress", ipAddress),
                    new Param("hbaModel", _hbaModel),
                    new Param("driverName", _driverName),
                    new Param("vendorString", _vendorString),
                    new Param("hostID", _hostID),
                    new Param("portType", _portType)};
    
                MethodRequest mr1 = new MethodRequest(_objectVAFeat.getInstanceName(),
                        "CreateInitiatorRecord", args1);
                
               bmr.addRequest(mr1);
            }
            else if (_versionManager.IsCimomAtLeastVersion(_objectSubsys, "6.0.5"))
            {
                InitiatorOptionsWrapper ioWrapper =
                    new InitiatorOptionsWrapper(false, _flareFailoverMode, _arrayCommPath);

                // Set the VPDP80IsLun bool based off the combo box selection
                ioWrapper.setVpdp80IsLun(jUnitSerialNumberCombo.getSelectedIndex()==1);

                Param args1[] = {
                    new Param("hbaPortWWN", _hbaPortWWN),
                    new Param("spPortID", spPortID),
                    new Param("vaWWN", _vaWWN),
                    new Param("useSystemType", _useSystemType),
                    new Param("initiatorType", _initiatorType),
                    new Param("initiatorOptions", ioWrapper.getAsNaviArray(),"array"),
                    new Param("deviceName", _deviceName),
                    new Param("hostName", _hostName),
                    new Param("ipAddress", ipAddress),
                    new Param("driverName", _driverName),
                    new Param("hbaModel", _hbaModel),
                    new Param("vendorString", _vendorString),
                    new Param("hostID", _hostID)};
    
                MethodRequest mr1 = new MethodRequest(_objectVAFeat.getInstanceName(),
                        "CreateInitiatorRecord", args1);
                
                bmr.addRequest(mr1);
            }
            else
            {
                // Pre-6.0.5 shape: failover mode and array path are not sent, and fixed values
                // take their place, autoTrespassMode 0 and supportsLunZ false.
                Param args1[] = { 
                    new Param("hbaPortWWN", _hbaPortWWN),
                    new Param("spPortID", spPortID ),
                    new Param("vaWWN", _vaWWN ),
                    new Param("useSystemType", _useSystemType ),
                    new Param("initiatorType", _initiatorType ),                    
                    new Param("useDefaultOptions", _useDefaultOptions ),
                    new Param("subBusyQueueFull", false),
                    new Param("deviceName", _deviceName ),
                    new Param("hostName", _hostName ),
                    new Param("ipAddress", ipAddress ),
                    new Param("driverName", _driverName ),
                    new Param("hbaModel", _hbaModel ),
                    new Param("vendorString", _vendorString ),
                    new Param("hostID", _hostID ),
                    new Param("autoTrespassMode", 0),
                    new Param("supportsLunZ", false)
                   };

                MethodRequest mr1 = new MethodRequest(_objectVAFeat.getInstanceName(), 
                "CreateInitiatorRecord", args1);

                bmr.addRequest(mr1);
            }
            
            // (In addition) 
            // Update the flags on the subsystem
            MethodRequest mr2 = new MethodRequest(_objectSubsys.getInstanceName(), 
                                                   "Update", 
                                                   new Param[] {});
            bmr.addRequest(mr2);
            bmr.send();

            // Row 0 belongs to the create request; element 0 of it is wrapped to read success,
            // reason and debug values.
            INaviValue[][] values = bmr.getResponseValues();
            ErrorWrapper er1 = new ErrorWrapper(values[0][0]);
            if (false == er1.getSuccess())
            {
                _msg = er1.Why();
                _successFlag = false;
                er1.ErrorCode();
                // Debug value 1 decides the retry handling below; any other value leaves the
                // failure as recorded.
                int debugInfo = er1.getDebugValue(1);
                // if the host is found duplicate
                if (debugInfo == 19777)
                {
                    // if this is a new host
                    if (jRadioNewHost.isSelected() && _checkForDuplicateIP)
                    {
                        // With the new-host radio chosen and the duplicate check on, the user is
                        // asked whether to go on; the message fills in the WWN, IP and host name
                        // as arguments 0, 1 and 2.
                        String msg = _rscMgr.getString
                            ("CONNECTIVITY_STATUS_STR_REG_INITR_WARNING_DUPLICATE_HOST_IP");
                        MessageFormat form = new MessageFormat(msg);
                        int ans = JNfxMessageBox.showConfirmationMessage(form.format(new Object[]
                        { _hbaPortWWN, ipAddress, _hostName }), this.getTitle());
                        // An answer of 16 takes the retry path. Any other answer keeps
                        // _successFlag false and swaps _msg for the cancelled text naming the WWN.
                        if (ans == 16)
                        {
                            // The nested call runs the whole request again and overwrites
                            // _successFlag and _msg. The flag is set back afterwards so later
                            // registrations check again.
                            _checkForDuplicateIP = false;
                            createTME();
                            _checkForDuplicateIP = true;
                        }
                        else
                        {
                            msg = _rscMgr.getString(
                                "CONNECTIVITY_STATUS_STR_REG_INITR_USER_CANCELLED");
                            form = new MessageFormat(msg);
                            _msg = form.format(new Object[]
                            { _hbaPortWWN });
                        }
                    }
                    else
                    {
                        // In every other case with that debug value, the request is repeated with
                        // the duplicate check cleared, without asking.
                        _checkForDuplicateIP = false;
                        createTME();// then bypass the duplicated check
                        _checkForDuplicateIP = true;
                    }
                }
            }
            else
            {
                _successFlag = true;
            }
        }
        catch (Exception ex)
        {
            // Any exception, including one from send or from reading responses, marks failure and
            // keeps the exception message for createTMEFinished.
            _coreLog.exception(ex);
            _successFlag = false;
            _msg = ex.getMessage();
        }
    }

    /**
     * Reports the last createTME result. On failure it shows _msg and returns false. On success it
     * shows the success text, then a manual registration warning while _hostID is empty. An
     * exception while showing is logged and true is still returned.
     */
    public boolean createTMEFinished()
    {
        try
        {
            if(!_successFlag)
            {
            	title = _rscMgr.getString("REGISTER_HBA_STR_CREATE_DIALOG_TITLE");
        	    JNfxMessageBox.showErrorMessage(_msg, title);
                return false;
            }
            _msg = _rscMgr.getString("REGISTER_HBA_STR_SUCCESS");
            title = _rscMgr.getString("REGISTER_HBA_STR_CREATE_DIALOG_TITLE");
            JNfxMessageBox.showMessage(_msg, title);

            if (_hostID.equals(""))
            {
                _msg = _rscMgr.getString("WARNING_MANUAL_REGISTRATION_MSG");
                JNfxMessageBox.showMessage(_msg, title);
            }
        }
        catch (Exception ex)
        {
            _coreLog.exception(ex);
        }
        return true;
    }
    
    /**
     * Fills the type combo with the placeholder first, then the eight known labels, and hooks the
     * host radios. Unless isPiranhaSubsys is true the combo is editable, so a numeric type can be
     * typed; otherwise it is disabled.
     */
    public void initializeControls()
    {
        jInitiatorTypeCombo.addItem(_initiatorSelectionLabel);
        jInitiatorTypeCombo.addItem(_initiatorTypeClariionOpen);
        jInitiatorTypeCombo.addItem(_initiatorTypeHPAutoTrespass);
        jInitiatorTypeCombo.addItem(_initiatorTypeHPNoAutoTrespass);
        jInitiatorTypeCombo.addItem(_initiatorTypeSGI);
        jInitiatorTypeCombo.addItem(_initiatorTypeFujitsuSiemens);
        jInitiatorTypeCombo.addItem(_initiatorTypeCompaqTru64);
        jInitiatorTypeCombo.addItem(_initiatorTypeRecoverPointApp);
        jInitiatorTypeCombo.addItem(_initiatorTypeCelerra);
        
        jInitiatorTypeCombo.setSelectedItem(_initiatorSelectionLabel);

        // The initiator type can't be chosen on Piranha arrays
        if (SubsystemInfo.isPiranhaSubsys(_objectSubsys) == false)
        {
            jInitiatorTypeCombo.setEditable(true);
        }
        else
            jInitiatorTypeCombo.setEnabled(false);
   
        // No listener is added to jRadioExistingHost. Choosing it deselects one of these two
        // radios, whose change event then runs _radioSelectionChanged.
        jRadioNewHost.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {
                _radioSelectionChanged();
            }   
        });
        
        selectedRaido.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {
                _radioSelectionChanged();
            }   
        });

   }
    
    /**
     * Gathers what _wireReceived needs: unit serial number support and a refreshed IPv6 flag, all
     * EV_Server hosts, target ports flattened into _portData, and, when editing, the existing
     * initiator's WWN.
     */
    public void _wireRequest()
    {        
        // Subsystem
        if( SubsystemInfo.isPiranhaSubsys(_objectSubsys))
        {
            _bUnitSerialNumberSupported = false;
        }
        else
        {
            if (_versionManager.IsCimomAtLeastVersion(_objectSubsys, "6.1.0"))
            {
                try
                {
                    // Asks HasKFlareFeature about feature number 9. A null reply is logged and
                    // leaves support false.
                    Param paramValue1[] = {new Param("whichKfFeature", 9)};
                    INaviValue returnValue = _objectSubsys.executeMethod("HasKFlareFeature", paramValue1, new ParamArrayList());
                    if (returnValue != null)
                    {
                        _bUnitSerialNumberSupported  = returnValue.getAsBool();
                    }
                    else
                    {
                        _coreLog.error("Null returned from API HasKFlareFeature");
                    }
                    
                    // Determine if the subsystem supports IPv6 addresses
                    if ( _versionManager.IsCimomAtLeastVersion(_objectSubsys, "6.28.0") )
                    {
                        // Refreshed here so that _wireReceived reads the current IsIPV6Supported
                        // value from the cached property.
                        _objectSubsys.refreshProperties(new String[]
                                { "IsIPV6Supported" });
                    }
                    
                }
                catch (NaviAPIException ex)
                {
                    _coreLog.exception(ex);
                }
            }
            
        }
        // Hosts
        try
        {
            ICimomCluster clu = _objectVAFeat.getInstanceName().getCimomCluster();
            // Every EV_Server in the feature object's cluster. An exception is logged and leaves
            // _evServers unset.
            _evServers = TopLevelObjectManager.getInstance().getTopLevelObject(clu,"EV_Server");
            ArrayList list = new ArrayList();
            if(list.size()==0)
            {
                jHostCombo.addItem("N/A   ");
                _hostNotEmpty = false;
            }
            else
            {
                _hostNotEmpty = true;
                for(int i=0; i<list.size();i++ )
                {
                    jHostCombo.addItem(list.get(i));  
                }
            }
        }
        catch (Exception serverException)
        {
            _coreLog.exception(serverException);
        }
        // SP Ports
    	SPPort.List ports = null;
        // With CIMOM capability 13, each non-iSCSI port becomes one NetworkVirtualPort and each
        // iSCSI port expands into its virtual ports. Without it, a simulated list is built. With
        // no ports, _portData stays empty, the target combo is empty and OK stays disabled.
        ports = SPPort.getAllPortsOnArray(_objectSubsys);

        if (null != ports && !ports.isEmpty())
        {
            if (_versionManager.doesCimomSupport(_objectSubsys, 13))
            {
                for (Iterator i = ports.iterator(); i.hasNext();)
                {
                    SPPort port = (SPPort)i.next();                    
                    if (ISCSI_PORT != port.getPortType())
                    {
                        _portData.add(new NetworkVirtualPort(port));
                    }
                    else
                    {
                        NetworkVirtualPort.List networkVPortList = port.getNetworkVirtualPorts();
                        if( networkVPortList != null && !networkVPortList.isEmpty())
                        {
                            _portData.addAll(networkVPortList);
                        }
                    }                    
                }
            }
            else
            {
                _portData = NetworkVirtualPort.getSimulatedNetworkVirtualPortList(ports);
            }
        }
        else
        {
            _coreLog.error("No EV_SPPort is found on system");
        }

        if (!_createNewInitiator)
        {
            // HBA Ports
        	try
        	{
        		// Follows EV_HasHostInitiatorPort from the initiator to its EV_HBAPort and keeps
        		// the first port's WWN. An empty result throws, which is logged and leaves
        		// _wwnString empty.
        		INaviValue[] INO = _tme.associators("EV_HasHostInitiatorPort",
        				"EV_HBAPort", null);

        		INaviObject[] hbaPort = CIMAPI.NaviValuesToNaviObjects(INO);

        		String wwnString = hbaPort[0].getPropertyByName("WWN").getValue().
                        getAsString();
        		_wwnString = wwnString;

        	}
        	catch (Exception ex2)
        	{
                _coreLog.exception(ex2);
        	}           
        }
    }
  
    /**
     * Builds the choices from what _wireRequest gathered. Failover items are added in a fixed
     * sequence: ALUA on 6.26.0 and later, PNR if supported, PAR on 6.18.0 and later, the legacy 2
     * item on non-Piranha arrays, and the legacy 0 item always. checkTME maps the selected item's
     * label to a mode.
     */
    public void _wireReceived()
    {
        
        // Setup controls and values to match subsystem feature        
        if (_versionManager.IsCimomAtLeastVersion(_objectSubsys, "6.0.5"))
        {
        	// DefaultComboBoxModel selects the first item added when nothing is selected, so the
        	// first choice is selected even without the ALUA item.
        	if (_versionManager.IsCimomAtLeastVersion(_objectSubsys, "6.26.0"))
        	{
        		jFailoverModeCombo.addItem(_rscMgr.getString("CONNECTIVITY_STATUS_STR_ALUA"));
    		    jFailoverModeCombo.setSelectedIndex(0);
        	}

            try
            {
                // An exception in these reads skips the ones after it, but the PAR, legacy and
                // IPv6 steps below still run.
                _PNRSupported = (_objectSubsys.getPropertyByName("IsPNRSupported").getValue().getAsBool());

                if (_PNRSupported)
                {
                    jFailoverModeCombo.addItem(_rscMgr.getString("CONNECTIVITY_STATUS_STR_PNR"));
                }

                _LUNZSupported = (_objectSubsys.getPropertyByName("IsLUNZSupported").getValue().getAsBool());
                // Without LUNZ support the array communication path cannot be changed.
                jArrayCommPath.setEnabled(_LUNZSupported);

                // Is IPv6 supported?
                if (_versionManager.IsCimomAtLeastVersion(_objectSubsys, "6.28.0"))
                {
                    INaviProperty prop = _objectSubsys.getPropertyByName("IsIPV6Supported");
                    if ( prop != null )
                    {
                        _isIPv6Supported = prop.getValue().getAsBool();
                    }
                }
            }
            catch (Exception ex)
            {
                _coreLog.exception(ex);
            }
            if ( _versionManager.IsCimomAtLeastVersion(_objectSubsys, "6.18.0") )
            {
                jFailoverModeCombo.addItem(
                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_PAR"));
            }

            // checkTME maps the selected item's label to a mode
            if (SubsystemInfo.isPiranhaSubsys(_objectSubsys))
            {
                // These arrays get neither the legacy 2 item nor any change of mode or path.
                jArrayCommPath.setEnabled(false); 
                jFailoverModeCombo.setEnabled(false);
            }

            else
            {
                jFailoverModeCombo.addItem(
                        _rscMgr.getString("CONNECTIVITY_STATUS_STR_LEGACY_FAILOVERMODE_2"));
                // Editable text that matches no label maps to -1 in checkTME and is refused there.
                jFailoverModeCombo.setEditable(true);
            }

            jFailoverModeCombo.addItem(
                _rscMgr.getString("CONNECTIVITY_STATUS_STR_LEGACY_FAILOVERMODE_0"));
			
            // Unless the subsystem reported IPv6 support, the IP control accepts only IPv4; CIMOMs
            // before 6.0.5 leave the control unchanged.
            if( !_isIPv6Supported )
            {
                _ipAddress.setIPv6Allowed(false);
            }
        }
        else
        {    
            // Disable for arrays older than 6.0.5
            jFailoverModeCombo.setEnabled(false);
            jArrayCommPath.setEnabled(false);
        }

        if (_versionManager.IsCimomAtLeastVersion(_objectSubsys, "6.0.5"))
            if (_PNRSupported)
            {
                // With PNR support the checkbox starts checked exactly when LUNZ is supported.
                jArrayCommPath.setSelected(_LUNZSupported);
            }
        // Setup the unit serial number choices
        jUnitSerialNumberCombo.addItem(_rscMgr.getString(
                "CONNECTIVITY_STATUS_STR_ARRAY"));
        jUnitSerialNumberCombo.addItem(_rscMgr.getString(
                "CONNECTIVITY_STATUS_STR_LUN"));
        jUnitSerialNumberCombo.setEnabled(_bUnitSerialNumberSupported);

        // One item per _portData entry in the same order, formatted from the virtual port ID and
        // the parent port's type text.
        String spidPortIDAndPortTypeFormat = _rscMgr.getString("REGISTER_HBA_STR_SPIDPORTID_AND_PORTTYPE_FORMAT");
        MessageFormat mf = new MessageFormat(spidPortIDAndPortTypeFormat);
        for (Iterator i = _portData.iterator(); i.hasNext();)
        {
            NetworkVirtualPort port = (NetworkVirtualPort)i.next();
            Object[] args = { port.getVirtualPortIDAsString(), port.getParentSPPort().getPortTypeAsString()};            
            jTargetIDCombo.addItem(mf.format(args));
        }

        if (!_createNewInitiator)
        {
            try
            {
                // Show the existing initiator's WWN
                jHBAWWN.setText(_wwnString);

                // Finds the target entry for the existing initiator. The physical port ID must
                // match, and the virtual port number must also match for iSCSI ports with
                // capability 13. With virtualPortID -1, the first entry with the same physical ID
                // wins.
                JEV_TargetMapEntry tme = JEV_TargetMapEntryFactory.Create(_tme);

                int spPortID = (int)tme.SPPortID();
                int virtualPortID = -1;
                if (ISCSI_PORT == (int)tme.SPPortType()
                    && _versionManager.doesCimomSupport(_tme, 13))
                {
                    virtualPortID = _tme.getPropertyByName("VirtualPortID").getValue().getAsInt();
                }            

                for (int i=0; i<_portData.size(); i++)
                {
                    NetworkVirtualPort nvp = _portData.get(i);
                    if ((-1==virtualPortID || nvp.getVirtualPortNumber()==virtualPortID)
                        && spPortID == nvp.getPhysicalPortID())
                    {
                        jTargetIDCombo.setSelectedIndex(i);
                        break;
                    }
                }

                // The type resets to the placeholder, so a type must be picked again before OK is
                // enabled.
                jInitiatorTypeCombo.setSelectedIndex(0);

                // Disable initiator fields
                jTargetIDCombo.setEnabled(false);
                jHBAWWN.setEnabled(false);
            }
            catch (Exception ex2)
            {
                _coreLog.exception(ex2);
            }
        }
    }

    public String getHBAWWN()
    {
        return jHBAWWN.getText();
    }

    /**
     * Shows the given server's host name; any failure while reading the property leaves the text
     * as it was.
     */
    public void setSelectedServerTextField(INaviObject server)
    {
        try{
        String serverNameString = server.getPropertyByName("HostName").getValue().getAsString();
        selectedText.setText(serverNameString);
        }
        catch (Exception e)
        {
        }
    }
    
    public void setHostNotEmpty(boolean b)
    {
        _hostNotEmpty = b;
    }

    /**
     * Returns true only when the new-host radio is chosen and the name exactly (case-sensitive)
     * matches an EV_Server that _isServerAnArray accepts. A null name or unset server list throws
     * inside the try and gives false.
     */
    private boolean _isSpecifiedHostAnArray(String hn, String ip)
    {
        if (!jRadioNewHost.isSelected())
        {
            // If the radio is to not use a new host
            // then return false ...

            return false;
        }

        // If new host, check to see if we've been given an array
        try
        {
            for (int h=0; h<_evServers.length; h++)
            {
            	String hostName = _evServers[h].getPropertyByName("HostName").getValue().
                    getAsString();
                if (0 == hostName.compareTo(hn))
                {
                    if (true == _isServerAnArray(h))
                    {
                        // This matches the hostname in the list
                        // of hosts.  Check to see if this is
                        // an array and return true.
                        return true;
                    }
                }
            }
        }
        catch (Exception ex)
        {
            _coreLog.exception(ex);
            return false;
        }
        return false;
    }
    
    /**
     * Index h must be valid for _evServers.
     */
    private boolean _isServerAnArray(int h)
    {
        return JEV_Server.IsK10OrBeyond(_evServers[h]);
    }

    /**
     * Returns true when an earlier entry, index below host, has the same IPAddress string. Entries
     * whose IP is empty or "UNKNOWN" in any case are never matched. For example, with IPs A, B, A,
     * index 2 gives true and index 1 false.
     */
    private boolean _isHostDuplicate(int host)
    {
        try
        {
            // if its an User entered IP , check for duplicated IPs
            String hostIpAddress = _evServers[host].getPropertyByName("IPAddress").getValue().getAsString();
            // don't check for unknown hosts
            if(0 != (hostIpAddress.compareToIgnoreCase("UNKNOWN"))
                && hostIpAddress.length() != 0)
            {    
                for (int j=0; j<host; j++)
                {
                    if ( 0 == hostIpAddress.compareTo(
                    		_evServers[j].getPropertyByName("IPAddress").getValue().getAsString()))
                    {
                    	_evServers[j].getPropertyByName("HostName").getValue().getAsString();
                        // duplicate entry
                        if (_coreLog.isLoggable(FxCoreLevel.DEBUG))
                        {
                            return true;
                        }
                        return true;
                    }
                }
            }
        }
        catch (Exception ex)
        {
            _coreLog.exception(ex);
            return false;
        }
        return false;
    }   
    
    /**
     * Non-iSCSI names must pass the exact WWN format check.
     */
    private boolean _validateFCData()
    {
        if(!_isValidWWN(jHBAWWN.getText()))
            return false;
        return true;    
    }

    /**
     * iSCSI names need at least one character; no other format is checked.
     */
    private boolean _validateISCSIData()
    {
        if(jHBAWWN.getText().length() < 1)
        	return false ;
        return true;    
    }

    /**
     * New host enables the name and IP fields; selected host enables only its text; existing host
     * enables only the browse button.
     */
    private void _radioSelectionChanged()
    {
        if (jRadioNewHost.isSelected())
        {
            // Select the hostname field
            jHostName.setEnabled(true);
            _ipAddress.setEnabled(true);
            browseButton.setEnabled(false);
            selectedText.setEnabled(false);
        }
        else if (selectedRaido.isSelected())
        {
        	selectedText.setEnabled(true);
        	jHostName.setEnabled(false);
        	_ipAddress.setEnabled(false);
        	browseButton.setEnabled(false);
        }
        else
        {
            // Use a browsed existing host
            jHostName.setEnabled(false);
            _ipAddress.setEnabled(false);
            browseButton.setEnabled(true);
            selectedText.setEnabled(false);
        }
    }

    /**
     * Known labels map, in test order, to 3, 2, 10, 9, 22, 28, 32 and 31. Any other text goes to
     * _getNumericInitiator and must fall within 0 to 255, so "0x1F" gives 31, while "300" or
     * "0x1FF" give -1.
     */
    private int _determineInitiatorType()
    // Determine the initiator type available in the Combo box
    {
    	Object obj = jInitiatorTypeCombo.getSelectedItem();
    	
        if (obj.equals(_initiatorTypeClariionOpen))
        {
            return 3;
        }

        if (obj.equals(_initiatorTypeHPAutoTrespass))
        {
            return 2;
        }

        if(obj.equals(_initiatorTypeHPNoAutoTrespass))
        {
        	return 10;
        }
        if (obj.equals(_initiatorTypeSGI))
        {
            return 9;
        }
        
        if (obj.equals(_initiatorTypeFujitsuSiemens))
        {
            return 22;
        }
        
        // Compaq TRU64
        if (obj.equals(_initiatorTypeCompaqTru64))
        {
            return 28;
        }

        if (obj.equals(_initiatorTypeCelerra))
        {
            return 32;
        }

        if (obj.equals(_initiatorTypeRecoverPointApp))
        {
            return 31;
        }

        int ourType = _getNumericInitiator( obj.toString() );
        if ( ourType < 0 || ourType > 255 )
        {
            return -1;
        }

        return ourType;
    }

    
    /**
     * Parses typed initiator type text. A leading "0x" or "x" means hex, a leading digit means
     * decimal, and anything else gives -1. For example, "0x1F" and "x1f" give 31, "12" gives 12,
     * and "abc" or "-5" give -1. Digits invalid for the base, or nothing left after the prefix as
     * in "0x", also give -1.
     */
    private int _getNumericInitiator( String strInitiatorType )
    {
        int initiatorType = -1;
        int base = 0;

        // Lower-casing lets "0X" and "X" prefixes work too.
        String ourCombo = strInitiatorType.toLowerCase();
        if ( ourCombo.length() <= 0 )
        {
            return initiatorType;
        }

        if ( ourCombo.startsWith("0x") == true )
        {
            base = 16;
            ourCombo = ourCombo.substring(2); // shave off the "0x"
        }
        else if ( ourCombo.charAt(0) == 'x' )
        {
            base = 16;
            ourCombo = ourCombo.substring(1); // shave off the "x"
        }
        else if ( Character.isDigit( ourCombo.charAt(0) ) == true )
        {
            base = 10;
        }

        if ( base == 0 )
        {
            return initiatorType;
        }

        // BigInteger allows us to be handed any possible value
        BigInteger value;
        try
        {
            // BigInteger parses any length without overflow, so size is checked after conversion.
            value = new BigInteger( ourCombo, base );
        }
        catch (NumberFormatException ex)
        {
            return initiatorType;
        }

        // BigInteger.intValue only converts LSBs.
        initiatorType = value.intValue();
        if ( initiatorType < 0 )
        {
            // Value is too big.
            initiatorType = -1;
        }

        return initiatorType;
    }
    
    /**
     * Physical port ID of the entry at the target combo index, or -1 when nothing is selected or
     * no ports were loaded.
     */
    private int _determineSPPortID()
    {
        int spPortID = -1;
        int hIndex = jTargetIDCombo.getSelectedIndex();
        if (hIndex >= 0 && _portData.size() > 0)
        {
            spPortID =  _portData.get(hIndex).getPhysicalPortID();
        } 
        return spPortID;
    }
    
    /**
     * Same lookup as _determineSPPortID but returns the whole entry, or null.
     */
    private NetworkVirtualPort _getSelectVirtualPort()
    {
        NetworkVirtualPort vp =  null;
        int hIndex = jTargetIDCombo.getSelectedIndex();
        if (hIndex >= 0 && _portData.size() > 0)
        {
            vp = _portData.get(hIndex);
        } 
        return vp;
    }
  
    /**
     * Host name source follows the radio: the text field, the read-only selected text, or the
     * parent dialog's host. Returns null if that host's property cannot be read.
     */
    private String _determineHostName()
    {
    	String retHostName;
        if (jRadioNewHost.isSelected())
        {
            // Use the hostname text field
            retHostName = jHostName.getText();
        }
        else if (selectedRaido.isSelected())
        {
        	retHostName = selectedText.getText();
        }
        else
        {
            // Use the host selected in the parent dialog

            INaviObject selectedHost = _parentDialog.getSelectedHost();
            try
            {
            	retHostName = selectedHost.getPropertyByName("HostName").getValue().
                                    getAsString();
            }
            catch (Exception ex)
            {
            	retHostName = null;
            }
        }
        return retHostName;
    }
    
    /**
     * Port type of the selected target, or 0 when nothing is selected.
     */
    private int _determinePortType()
    {
        int nIndex = jTargetIDCombo.getSelectedIndex();
        int type = 0;
        if (nIndex >= 0)
            type = _portData.get(nIndex).getPortType();
        return type;
    }
    
    /**
     * IP source follows the radio. It is empty when the selected-host radio has no preselected
     * server or the parent's host cannot be read.
     */
    private String _determineIPAddress()
    {
        String base = "";
        if (jRadioNewHost.isSelected())
        {
            base = _ipAddress.getIpAddress();
        }
        else if (selectedRaido.isSelected())
        {
        	if (_selectedServer != null )
            {
                base = _selectedServer.getPropertyValueByName("IPAddress");
            }
        }
        else
        {
            INaviObject selectedHost = _parentDialog.getSelectedHost();
            try
            {
                base = selectedHost.getPropertyByName("IPAddress").getValue().
                        getAsString();
            }
            catch (Exception ex)
            {
                _coreLog.exception(ex);
            }
    	}
        return base;
    }


    /**
     * Returns 0 for a null entry, a non-iSCSI port, or an iSCSI port without a wrapper; only the
     * last case consults InitiatorHelper.
     */
    private long  _determinePortalGroupID(NetworkVirtualPort vp) 
            throws Exception
    {
        long portalGRoupID = 0;
        if ( vp == null )
        {
            _coreLog.error("Unexpected empty object for selected port.");
        }
        else if ( vp.getPortType() != ISCSI_PORT )
        {
            _coreLog.debug("Returning portal group 0 for non-iSCSI port");
        }
        else
        {
            JClar_VirtualPort jvp = vp.getPortWrapper();
            if ( jvp != null )
            {
                portalGRoupID = 
                    InitiatorHelper.getPortalGroupIDForVPort(jvp);
            }
        }

        return portalGRoupID;
    }


    /**
     * Accepts exactly 16 pairs of hex digits in either case joined by 15 colons, 47 characters,
     * such as 00:11:22:33:44:55:66:77:88:99:aa:BB:cc:DD:ee:FF.
     */
    private boolean _isValidWWN(String wwnText)
    // Check if the WWN contains all valid characters
    {
       //		always 47 chars long
        int i, j;

        if (wwnText.length() != 47)
        {
            return false;
        }

        // Need 16 groups of 2 hex digits separated by ':'
        for (i = 0; i < 16; i++)
        {
            // Pair i starts at i*3; the colon after it sits at i*3+2, and none is expected after
            // the last pair.
            for (j = 0; j < 2; j++)
            {
                // Get a character to test for valid range
                char c = wwnText.charAt(i * 3 + j);
                if (!Character.isDigit(c)
                    && !(c >= 'a' && c <= 'f')
                    && !(c >= 'A' && c <= 'F'))
                {
                    return false;
                }
            }

            // If not end of wwn then look at separator character
            if (i != 15 && wwnText.charAt(i * 3 + 2) != ':')
                return false;
        }

        return true;
    }

    /**
     * Same test as _validateISCSIData, applied to text passed in by setOKButtonState.
     */
    private boolean _isValidISCSIInitiator(String wwnText)
    {
        // The only thing we have to check here is that the
        // initiator name is not empty

        if (wwnText.length() < 1)
        {
            return false;
        }
        return true;
    }

    
    /**
     * setOKButtonState
     *
     * This function disables or enables the OK button
     * as needed
     */
    public void setOKButtonState()
    {
    	boolean enable = false;
        
    	int p1 = 0;
        int p2 = 0;
        int p3 = 0;

        // Is there a port selected
        if (_determineSPPortID() >= 0 && _portData.size() > 0)
        {
            // p1 needs a selected target and a name valid for that port type.
            if (_determinePortType() == ISCSI_PORT)
            {
                if (_isValidISCSIInitiator(jHBAWWN.getText()))
                   {
                       p1 = 1;
                        // Is the HBA a valid item
                    }
            }
            else
            {
                if (_isValidWWN(jHBAWWN.getText()))
                {
                    p1 = 1;
                    // Is the HBA a valid item
                }
            }
        }

        // Is the HBA information valid?
        if (p1 == 1 )
        {
            // Is the host information valid?
            if ( jRadioNewHost.isSelected())
            {
                // New host needs non-empty host name and IP text; the IP is checked more fully
                // only by checkIpAddress.
                String hostName = _determineHostName();
                String hostIP = _ipAddress.getIpAddress();

                if (hostName.length() > 0)
                {
                    p2 = 1;
                    // Is there a host to use?
                    if ( hostIP != null && hostIP.length() > 0 )
                    {
                        p3 = 1;
                }
            }
            }
        else if (selectedRaido.isSelected())
        	{
        		// The selected host needs a non-null, non-empty name and IP from the preselected
        		// server.
        		String hostName = _determineHostName();
                String hostIP = _determineIPAddress();

                if (hostName != null && hostName.length() >0)
                {
                	p2 = 1;
                	if ( hostIP != null && hostIP.length() > 0)
                		p3 =1;
                }
        	}
            else
            {
                // Check for use of previous host
                p2 = (_hostNotEmpty?1:0);
                p3 = 1;
            }
        }
        
        // Example: a valid WWN with new host name "h1" and empty IP gives p1 1, p2 1, p3 0, so OK
        // stays off. The existing-host choice depends only on _hostNotEmpty.
        if (p1 == 1 && p2 == 1 && p3 == 1)
        {
            enable = true;            
        }
        
        // The placeholder type disables OK whatever the other checks gave.
        if (jInitiatorTypeCombo.getSelectedItem().equals(_rscMgr.getString("GROUPEDIT_HBA_STR_SELECT_INITIATOR_LABEL")))
        {
            enable = false;
        }

        _parentDialog.setOKButtonState(enable);
    }

    /**
     * Each key release re-runs the whole OK state check.
     */
    void jHostName_keyReleased(KeyEvent e)
    {
        setOKButtonState();
    }
    
    void _ipAddress_keyReleased(KeyEvent e)
    {
        setOKButtonState();
    }

    void jHBAWWN_keyReleased(KeyEvent e)
    {
        setOKButtonState();
    }
    /**
     * Filters events by source so only host radio and type combo actions update OK.
     */
    private class GeneralActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            if (e.getSource() == jRadioExistingHost ||
                e.getSource() == jRadioNewHost  ||
                e.getSource() == jInitiatorTypeCombo ||
                e.getSource() == selectedRaido
               )
            {
                setOKButtonState();
            }    
        }
    } 
    /**
     * Only clicks matter; each one toggles the advanced options in or out.
     */
    private class mouseEventHandler implements MouseListener
    {
        public  void mousePressed(MouseEvent e) 
        {
        	
        }	
        public  void mouseReleased(MouseEvent e)
        {
        	
        }	
        public  void mouseEntered(MouseEvent e)
        {
        	
        }
        public  void mouseExited(MouseEvent e) 
        {
        	
        }
        public  void mouseClicked(MouseEvent e) 
        {
        	if(!_isLinkExpandedflag)
        	{
        		// The dialog is resized before the panel is shown, and shrunk again before it is
        		// removed on the next click.
        		_parentDialog.resetSize(true);
        		optionPanel.setVisible(true);
        		// The panel is added on each expand and removed on each collapse, so it appears at
        		// most once.
        		advancedPanel.add(optionPanel, BorderLayout.SOUTH);
        		advancedPanel.revalidate();
        		_isLinkExpandedflag = true;
        	}
        	else
        	{
        		
        		_parentDialog.resetSize(false);
        		advancedPanel.remove(optionPanel);
        		advancedPanel.revalidate();
        		_isLinkExpandedflag = false;
        	}
        		
        }
    }
 }
