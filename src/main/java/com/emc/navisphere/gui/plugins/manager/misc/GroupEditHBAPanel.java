/*
 * Swing panel that lets the user check several target map entries (TMEs) of one server in a table
 * and rewrite all their initiator records with one host, initiator type, failover mode, array
 * commpath flag and unit serial number setting. The constructor only builds the widgets. The code
 * then needs calls in this order: _wireRequest reads subsystem capabilities and the current
 * failover mode, _populateAvailableTMEs and initializeControls fill the table and combos, and
 * checkTMEs, changeTMEs and changeTMEsFinished run in sequence when the user confirms. Three radio
 * buttons choose the host: a new host typed in, an existing host chosen through the parent dialog,
 * or the server's own host. setOKButtonState recomputes the dialog's OK button after every
 * keystroke, radio change, combo action and table edit.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchAssociatorRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.manager.connectivityStatus.ConnectivityStatusHelper;
import com.emc.navisphere.gui.plugins.manager.connectivityStatus.HostBrowserWindow;
import com.emc.navisphere.gui.plugins.utilities.FeatureUtility;
import com.emc.navisphere.gui.plugins.utilities.InitiatorHelper;
import com.emc.navisphere.gui.plugins.utilities.InitiatorOptionsWrapper;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.plugins.utilities.ipControl2;
import com.emc.navisphere.gui.wrappers.JEV_HBAPort;
import com.emc.navisphere.gui.wrappers.JEV_HBAPortFactory;
import com.emc.navisphere.gui.wrappers.JEV_HBAPortList;
import com.emc.navisphere.gui.wrappers.JEV_HBAPortListFactory;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_TargetMapEntry;
import com.emc.navisphere.gui.wrappers.JEV_TargetMapEntryFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Listens to its own table model, so checking or unchecking a row in column 0 reaches tableChanged
 * and refreshes the OK button.
 */
public class GroupEditHBAPanel extends JNfxPanel implements TableModelListener {
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    private SubsystemInfo _subInfoHelper = new SubsystemInfo();

    private GroupEditHBADialog _parentDialog;

    /**
     * Subsystem whose properties and CIMOM version decide which options are offered; it is also
     * polled after a successful change.
     */
    private INaviObject _objectSubsys;
    /**
     * Feature object looked up in _wireRequest and passed to every changeInitiatorRecord call; it
     * stays null until _wireRequest runs.
     */
    private INaviObject _objectVAFeat;
    private JEV_Server _objectServer;
    /**
     * Entries handed to the constructor; only their instance names are used, to pre-check the
     * matching rows in _populateAvailableTMEs.
     */
    private INaviObject[] _objectTMEs;
    /**
     * All labels, messages and combo items come from this bundle; checkTMEs and setOKButtonState
     * compare combo items against these same strings, so items must be added and compared with the
     * same resource keys.
     */
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("ConnectivityStatusRsc");

    /**
     * Rows are {checked Boolean, HBA port WWN, SP port id string, registered yes/no label}; each
     * row's item data is the entry's INaviObject, which changeTMEs and confirmationMessage read
     * back by row index.
     */
    private JNfxTableModel _tableModelAvailableTMEs = new JNfxTableModel();
    private JNfxTable _availableTMEsTable = new JNfxTable();

    private IFxCoreLogger _logger;

    /**
     * Flare-side failover mode computed by checkTMEs from the combo label; -1 means no valid
     * mapping and makes checkTMEs reject the form.
     */
    private int _flareFailoverMode;
    /**
     * Initiator type code derived from the combo text by checkTMEs; -1 marks text InitiatorHelper
     * did not recognise.
     */
    private int _newInitiatorType;

    /**
     * _arrayCommPath and _vpdp80 are copied from the check box and the unit serial number combo by
     * checkTMEs, then fed into the InitiatorOptionsWrapper built in changeTMEs.
     */
    private boolean _arrayCommPath;
    private boolean _vpdp80;
    /**
     * _successFlag and _errMsg carry the outcome of changeTMEs to changeTMEsFinished; _errMsg is
     * only rewritten when a run fails.
     */
    private boolean _successFlag;
    private String _errMsg;
    /**
     * Set by _wireRequest; it only decides whether the unit serial number combo is enabled.
     */
    private boolean _bUnitSerialNumberSupported;
    /**
     * _PNRSupported and _LUNZSupported are read in initializeControls: PNR adds a failover item,
     * LUNZ enables and pre-checks the array commpath box.
     */
    private boolean _PNRSupported;
    private boolean _LUNZSupported;
    /**
     * The only test setOKButtonState applies in existing-host mode; it comes solely from
     * setHostNotEmpty and starts false.
     */
    private boolean _hostNotEmpty;

    GeneralActionListener generalActionListener;

    JPanel jOptionsPanel;
    Border border1;
    TitledBorder titledBorder1;
    FlowLayout flowLayout4;
    Border border2;
    TitledBorder titledBorder2;
    Border border3;
    TitledBorder titledBorder3;
    JPanel jPanel3;
    JPanel jNorthOptionsPanel;
    BorderLayout borderLayout1;
    BorderLayout borderLayout2;
    ButtonGroup bg;
    JLabel jFailoverLabel;
    JComboBox jArrayCommPathCombo;
    JComboBox jInitiatorCombo;
    JComboBox jFailoverModeCombo;
    JCheckBox jArrayCommPath;
    JLabel jInitiatorLabel;
    JLabel jUnitSerialNumberLabel;
    JComboBox jUnitSerialNumber;
    BorderLayout borderLayout5;
    JPanel jPanel9;
    GridLayout gridLayout8;
    JPanel jPanel13;
    JPanel jPanel14;
    BorderLayout borderLayout9;
    BorderLayout borderLayout10;
    BorderLayout borderLayout14;
    JPanel jPanel19;
    JScrollPane jScrollPane;
    String options;
    String link;
    JLabel linkLabel;
    /**
     * True while the advanced options panel is attached below the initiator row; mouseEventHandler
     * toggles it.
     */
    boolean flag;
    JPanel advancedOptionPanel;
    JPanel upperPanel;
    JPanel initiatorPanel;
    JPanel linkPanel;
    JPanel leftPanel;
    JPanel rightPanel;
    BorderLayout upperBorderLayout;
    BorderLayout initiatorLayout;
    BorderLayout linkLayout;
    BorderLayout leftLayout;
    BorderLayout rightLayout;
    BorderLayout advancedBorderLayout;
    JPanel unitSerialNumberPanel;
    BorderLayout unitBorderLayout;
    JPanel arrayCommPathPanel;
    GridLayout arraygridLayout;
    JPanel unitOutterPanel;

    // hba information
    JRadioButton jRadioExistingHost;
    JRadioButton jRadioNewHost;
    /**
     * Radio for the server this panel was opened for; it is the default choice and is disabled
     * when that server is null or its host name cannot be read.
     */
    JRadioButton selectedRaido;
    /**
     * Read-only display of the selected host name, and also the source of the host name in
     * selected-host mode.
     */
    JTextField selectedText;

    JTextField jHostName;
    private ipControl2 _ipAddress;
    JLabel jLabel6;
    JLabel jLabel7;
    GridLayout gridLayout2;
    GridLayout gridLayout3;
    JButton browseButton;
    JPanel jPanel10;

    /**
     * Client failover mode of the first selected entry, filled by _wireRequest; -1 when unknown,
     * which makes _loadFailoverMode pick the legacy 0 item.
     */
    private int _failover;
    /**
     * Last result of _getTMEs, used to build the table rows.
     */
    private JEV_TargetMapEntry[] _tmes;

    //Constructor
    public GroupEditHBAPanel(GroupEditHBADialog parentDialog, JEV_Server objectServer, INaviObject[] objectTMEs,
                             INaviObject objectSubsys) {
        // Every widget is created before jbInit lays them out. The four caller references are
        // assigned only after jbInit returns, so if it throws they stay null and the exception is
        // only logged at debug level.
        super();
        FxCoreLogManager.getInstance();
        _logger = FxCoreLogManager.getCoreLogger(getClass().getName());

        // initialize the variables
        _flareFailoverMode = -1;
        _newInitiatorType = -1;
        _arrayCommPath = true;
        _vpdp80 = true;
        _successFlag = true;
        _errMsg = "";

        _bUnitSerialNumberSupported = false;
        _PNRSupported = false;
        _LUNZSupported = false;
        _hostNotEmpty = false;

        generalActionListener = new GeneralActionListener();

        jOptionsPanel = new JPanel();
        flowLayout4 = new FlowLayout();
        jPanel3 = new JPanel();
        jNorthOptionsPanel = new JPanel();
        borderLayout1 = new BorderLayout();
        borderLayout2 = new BorderLayout();
        bg = new ButtonGroup();
        jFailoverLabel = new JLabel();
        jArrayCommPathCombo = new JComboBox();
        jInitiatorCombo = new JComboBox();
        jFailoverModeCombo = new JComboBox();

        jArrayCommPath = new JCheckBox();
        jInitiatorLabel = new JLabel();
        jUnitSerialNumberLabel = new JLabel();
        jUnitSerialNumber = new JComboBox();
        borderLayout5 = new BorderLayout();
        jPanel9 = new JPanel();
        gridLayout8 = new GridLayout();
        jPanel13 = new JPanel();
        jPanel14 = new JPanel();
        borderLayout9 = new BorderLayout();
        borderLayout10 = new BorderLayout();
        borderLayout14 = new BorderLayout();
        jPanel19 = new JPanel();
        jScrollPane = new JScrollPane();
        options = _rscMgr.getString("ADVANCED_OPTIONS");
        // The HTML anchor makes the label look like a link; clicks are handled by
        // mouseEventHandler, not by the anchor itself.
        link = "<HTML><BODY><A HREF = /'" + "'>" + options + "</A></BODY></HTML>";
        linkLabel = new JLabel(link);
        flag = false;

        advancedOptionPanel = new JPanel();
        upperPanel = new JPanel();
        initiatorPanel = new JPanel();
        linkPanel = new JPanel();
        leftPanel = new JPanel();
        rightPanel = new JPanel();
        upperBorderLayout = new BorderLayout();
        initiatorLayout = new BorderLayout();
        linkLayout = new BorderLayout();
        leftLayout = new BorderLayout();
        rightLayout = new BorderLayout();
        advancedBorderLayout = new BorderLayout();
        unitSerialNumberPanel = new JPanel();
        unitBorderLayout = new BorderLayout();
        arrayCommPathPanel = new JPanel();
        arraygridLayout = new GridLayout();
        unitOutterPanel = new JPanel();

        jRadioExistingHost = new JRadioButton();
        jRadioNewHost = new JRadioButton();
        selectedRaido = new JRadioButton();
        selectedText = new JTextField();
        jHostName = new JTextField();
        _ipAddress = new ipControl2();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        gridLayout2 = new GridLayout();
        gridLayout3 = new GridLayout();
        browseButton = new JButton();
        jPanel10 = new JPanel();

        _failover = -1;
        _tmes = null;


        try {
            jbInit();

            _parentDialog = parentDialog;
            _objectServer = objectServer;
            _objectTMEs = objectTMEs;
            _objectSubsys = objectSubsys;

            // Runs after _objectServer is assigned because it reads that server's host name into
            // the selected-host field.
            _setupSelectedHostinfo(_objectServer);
        } catch (Exception exe) {
            _logger.debug(exe.toString());
        }
    }

    /**
     * Builds the fixed layout: the entry table in a scroll pane at the top, and below it the host
     * chooser over a titled panel holding the initiator and failover combos and the advanced
     * options link. The advanced options panel is built here but not attached; mouseEventHandler
     * adds and removes it. Listeners are registered last, after every widget exists.
     */
    private void jbInit() throws Exception {
        border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(border1, _rscMgr.getString("GROUPEDIT_HBA_STR_NEW_INITIATOR_INFORMATION"));
        border2 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        titledBorder2 = new TitledBorder(border2, _rscMgr.getString("GROUPEDIT_HBA_STR_HBAS_BELONG_TO"));

        this.setLayout(borderLayout2);
        jOptionsPanel.setLayout(borderLayout1);

        jArrayCommPath.setText(_rscMgr.getString("REGISTER_HBA_STR_ARRAY_COMM_PATH"));
        jArrayCommPath.setActionCommand("jArrayCommPath");
        flowLayout4.setAlignment(FlowLayout.LEFT);
        jNorthOptionsPanel.setBorder(titledBorder1);
        jNorthOptionsPanel.setLayout(borderLayout5);

        jFailoverLabel.setText(_rscMgr.getString("CONNECTIVITY_STATUS_STR_LABEL_FAILOVERMODE"));
        jUnitSerialNumberLabel.setText(_rscMgr.getString("CONNECTIVITY_STATUS_STR_LABEL_UNITSERIALNUMBER"));
        jInitiatorLabel.setText(_rscMgr.getString("CONNECTIVITY_STATUS_STR_LABEL_INITIATOR_TYPE"));

        jPanel9.setLayout(gridLayout8);
        gridLayout8.setColumns(1);
        gridLayout8.setRows(2);
        jPanel14.setLayout(borderLayout9);
        jPanel13.setLayout(borderLayout10);
        borderLayout5.setHgap(5);
        borderLayout5.setVgap(5);

        jFailoverModeCombo.setToolTipText(_rscMgr.getString("CONNECTIVITY_STATUS_STR_TOOLTIP"));
        jPanel13.add(jFailoverModeCombo, BorderLayout.WEST);
        jPanel9.add(jPanel13, null);
        jPanel9.add(jPanel14, null);
        jUnitSerialNumber.setPreferredSize(new Dimension(60, 20));
        jFailoverModeCombo.setPreferredSize(new Dimension(250, 20));

        jScrollPane.getViewport().setBackground(Color.white);
        jScrollPane.setPreferredSize(new Dimension(410, 100));
        jScrollPane.getViewport().add(_availableTMEsTable);
        // NORTH keeps the table at its preferred 410 by 100 size, while the options panel takes
        // the SOUTH edge.
        this.add(jScrollPane, BorderLayout.NORTH);
        this.add(jOptionsPanel, java.awt.BorderLayout.SOUTH);

        jOptionsPanel.add(jNorthOptionsPanel, java.awt.BorderLayout.CENTER);

        // add another panel for link label and so on.
        mouseEventHandler mouseEventHandler = new mouseEventHandler();
        // Clicking the link label is the only way to show or hide the advanced options.
        linkLabel.addMouseListener(mouseEventHandler);

        upperBorderLayout.setHgap(5);
        upperPanel.setLayout(upperBorderLayout);
        initiatorLayout.setHgap(15);
        initiatorPanel.setLayout(initiatorLayout);
        linkLayout.setHgap(5);
        linkPanel.setLayout(linkLayout);
        leftLayout.setHgap(5);
        leftPanel.setLayout(leftLayout);
        rightLayout.setHgap(5);
        rightPanel.setLayout(rightLayout);

        leftPanel.add(jInitiatorLabel, BorderLayout.WEST);
        leftPanel.add(jInitiatorCombo, BorderLayout.CENTER);
        rightPanel.add(jFailoverLabel, BorderLayout.WEST);
        // A Swing component has only one parent, so this add takes the failover combo out of
        // jPanel13 and puts it next to its label.
        rightPanel.add(jFailoverModeCombo, BorderLayout.CENTER);
        initiatorPanel.add(leftPanel, BorderLayout.WEST);
        initiatorPanel.add(rightPanel, BorderLayout.CENTER);
        linkPanel.add(linkLabel, BorderLayout.WEST);
        upperPanel.add(initiatorPanel, BorderLayout.NORTH);
        upperPanel.add(linkPanel, BorderLayout.SOUTH);

        jNorthOptionsPanel.add(upperPanel, java.awt.BorderLayout.CENTER);

        border3 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        titledBorder3 = new TitledBorder(border3, _rscMgr.getString("ADVANCED_OPTIONS"));

        advancedOptionPanel.setBorder(titledBorder3);
        advancedBorderLayout.setHgap(15);
        advancedOptionPanel.setLayout(advancedBorderLayout);

        unitBorderLayout.setHgap(5);
        unitSerialNumberPanel.setLayout(unitBorderLayout);

        unitSerialNumberPanel.add(jUnitSerialNumberLabel, BorderLayout.WEST);
        unitSerialNumberPanel.add(jUnitSerialNumber, BorderLayout.CENTER);

        unitOutterPanel.setLayout(new BorderLayout());

        unitOutterPanel.add(unitSerialNumberPanel, BorderLayout.WEST);

        arraygridLayout.setColumns(1);
        arraygridLayout.setRows(1);
        arrayCommPathPanel.setLayout(arraygridLayout);
        arrayCommPathPanel.add(jArrayCommPath, null);
        // The commpath check box sits on the left of the advanced panel and the unit serial number
        // row on the right.
        advancedOptionPanel.add(arrayCommPathPanel, java.awt.BorderLayout.WEST);

        advancedOptionPanel.add(unitOutterPanel, java.awt.BorderLayout.EAST);

        // _initializingHBAInfoArea puts the host chooser at the NORTH of jOptionsPanel, above
        // jNorthOptionsPanel in its CENTER.
        _initializingHBAInfoArea();
        _registerListner();
    }

    /**
     * Lays out three host choices side by side in a horizontal box: new host with name and IP
     * fields, existing host with a Browse button, and the selected host with a read-only field.
     * All three radios share one ButtonGroup, so at most one is on. The fields start disabled;
     * _radioSelectionChanged later enables the ones belonging to the chosen radio.
     */
    private void _initializingHBAInfoArea() {
        // add radio button to button group
        bg.add(jRadioExistingHost);
        bg.add(jRadioNewHost);

        JPanel selectedHostPanel = new JPanel();
        JPanel selectedTextPanel = new JPanel();

        BorderLayout selectedHostLayout = new BorderLayout();
        BorderLayout selectedTextLayout = new BorderLayout();
        selectedHostPanel.setLayout(selectedHostLayout);
        selectedTextPanel.setLayout(selectedTextLayout);

        selectedRaido.setHorizontalAlignment(SwingConstants.LEFT);
        selectedRaido.setMargin(new Insets(0, 0, 0, 0)); // remove spacing / indentation on the right of radio buttons
        selectedText.setVisible(true);
        selectedText.setEditable(false);
        selectedText.setEnabled(false);
        selectedTextPanel.add(selectedText, java.awt.BorderLayout.NORTH);
        selectedRaido.setText(_rscMgr.getString("SELECTED_HOST"));
        bg.add(selectedRaido);
        selectedHostPanel.add(selectedRaido, java.awt.BorderLayout.NORTH);
        selectedHostPanel.add(selectedTextPanel, java.awt.BorderLayout.CENTER);

        jRadioNewHost.setText(_rscMgr.getString("REGISTER_HBA_STR_NEW_HOST"));
        jRadioNewHost.setHorizontalAlignment(SwingConstants.LEFT);
        jRadioNewHost.setMargin(new Insets(0, 0, 0, 0)); // remove spacing / indentation on the right of radio buttons
        // set the new host radio button's mnemonic
        String key = _rscMgr.getString("REGISTER_HBA_STR_RADIO_NEW_HOST_MNEMONIC");
        // Only the first character of the resource string becomes the mnemonic; a missing resource
        // leaves the radio without one.
        if (null != key) {
            jRadioNewHost.setMnemonic(key.charAt(0));
        }

        jLabel7.setText(_rscMgr.getString("REGISTER_HBA_STR_IP_ADDR"));
        jLabel6.setText(_rscMgr.getString("REGISTER_HBA_STR_HOST_NAME"));

        gridLayout2.setColumns(1);
        // Zero rows with one column lets GridLayout stack any number of components vertically,
        // here the host name and IP labels.
        gridLayout2.setRows(0);
        JPanel gridleft = new JPanel();
        gridleft.setLayout(gridLayout2);
        gridleft.add(jLabel6, null);
        gridleft.add(jLabel7, null);

        JPanel gridright = new JPanel();
        gridright.setLayout(gridLayout3);
        gridLayout3.setColumns(1);
        gridLayout3.setRows(0);
        jHostName.setEnabled(false);
        _ipAddress.setEnabled(false);
        gridright.add(jHostName, null);
        JPanel newHostPanel = new JPanel();
        newHostPanel.setLayout(new BorderLayout());
        newHostPanel.add(gridright, BorderLayout.CENTER);
        // The IP control is added after the host name field, so the two line up row by row with
        // jLabel6 and jLabel7 in gridleft.
        gridright.add(_ipAddress, null);
        newHostPanel.add(gridleft, BorderLayout.WEST);

        JPanel hostPanel2 = new JPanel();
        hostPanel2.setLayout(new BorderLayout());
        hostPanel2.add(jRadioNewHost, java.awt.BorderLayout.NORTH);
        hostPanel2.add(newHostPanel, java.awt.BorderLayout.CENTER);

        jRadioExistingHost.setText(_rscMgr.getString("REGISTER_HBA_STR_EXIST_HOST"));
        key = _rscMgr.getString("REGISTER_HBA_STR_RADIO_EXISTING_HOST_MNEMONIC");
        if (null != key) {
            jRadioExistingHost.setMnemonic(key.charAt(0));
        }
        jRadioExistingHost.setHorizontalAlignment(SwingConstants.LEFT);
        jRadioExistingHost.setMargin(new Insets(0, 0, 0, 0)); // remove spacing / indentation on the right of radio buttons
        browseButton.setText(_rscMgr.getString("BROWSE_WINDOW_BUTTON"));
        browseButton.setEnabled(false);

        JPanel hostPanel3 = new JPanel();
        hostPanel3.setLayout(new BorderLayout());

        JPanel hostPanel4 = new JPanel();
        hostPanel4.setLayout(new BorderLayout());
        JPanel browsePanel = new JPanel();
        browsePanel.setLayout(new BorderLayout());
        jPanel10.setLayout(new BorderLayout());
        hostPanel4.add(jRadioExistingHost, java.awt.BorderLayout.NORTH);
        hostPanel4.add(hostPanel3, java.awt.BorderLayout.CENTER);
        browsePanel.add(browseButton, java.awt.BorderLayout.WEST);
        jPanel10.add(browsePanel, java.awt.BorderLayout.WEST);
        hostPanel3.add(jPanel10, java.awt.BorderLayout.NORTH);

        JPanel hostPanel = new JPanel();
        hostPanel.setBorder(titledBorder2);
        hostPanel.setLayout(new BoxLayout(hostPanel, BoxLayout.X_AXIS));
        hostPanel.add(hostPanel2);
        hostPanel.add(Box.createRigidArea(new Dimension(5, 0)));

        hostPanel.add(hostPanel4);
        hostPanel.add(Box.createRigidArea(new Dimension(5, 0)));
        hostPanel.add(selectedHostPanel);
        jOptionsPanel.add(hostPanel, BorderLayout.NORTH);

        // default to selected host
        selectedRaido.setSelected(true);
    }

    /**
     * Asks the server to refresh its HostName property and shows the value in the read-only field,
     * with the same text as tooltip. A null server or any exception disables the selected-host
     * radio; after an exception the field is also cleared.
     */
    private void _setupSelectedHostinfo(JEV_Server objectServer) {
        try {
            if (objectServer != null) {
                objectServer.refreshProperties(new String[]{"HostName"});
                String selectedHostName = objectServer.HostName();
                selectedText.setText(selectedHostName);
                selectedText.setToolTipText(selectedHostName);
                selectedRaido.setEnabled(true);
            } else {
                selectedRaido.setEnabled(false);
            }
        } catch (Exception exe) {
            selectedText.setText("");
            selectedRaido.setEnabled(false);
        }
    }

    /**
     * Wires the inputs to two update paths: key releases, radio actions and initiator combo
     * actions call setOKButtonState, while radio change events call _radioSelectionChanged to
     * enable the matching fields. The IP control takes its listener through setKeyListener.
     */
    private void _registerListner() {
        jHostName.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                jHostName_keyReleased(e);
            }
        });

        _ipAddress.setKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                _ipAddress_keyReleased(e);
            }
        });

        // One listener serves all four sources; it compares the event source before acting.
        GeneralActionListener radioButtoncheckbox = new GeneralActionListener();
        jRadioExistingHost.addActionListener(radioButtoncheckbox);
        jRadioNewHost.addActionListener(radioButtoncheckbox);
        selectedRaido.addActionListener(radioButtoncheckbox);

        jInitiatorCombo.addActionListener(radioButtoncheckbox);

        browseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                try {
                    // The browse window is modal and gets the subsystem as its only input; a
                    // failure to open it is logged and not shown to the user.
                    HostBrowserWindow hbw = new HostBrowserWindow(_parentDialog);
                    hbw.showModalWindow(new INaviObject[]{_objectSubsys});

                } catch (Exception exe) {
                    _logger.exception(exe);
                }
            }
        });

        // Change events fire for more than selection, for example rollover and press;
        // _radioSelectionChanged reads isSelected each time, so repeated calls just reapply the
        // same enabled states.
        jRadioNewHost.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                _radioSelectionChanged();
            }
        });

        selectedRaido.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                _radioSelectionChanged();
            }
        });

        jRadioExistingHost.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                _radioSelectionChanged();
            }
        });
    }

    /*
     * Radio selection has changed
     */
    private void _radioSelectionChanged() {

        // Each branch enables only the inputs of its mode: new host gets the name and IP fields,
        // selected host its text field, and the remaining case, existing host, the Browse button.
        if (jRadioNewHost.isSelected()) {
            jHostName.setEnabled(true);
            _ipAddress.setEnabled(true);
            browseButton.setEnabled(false);
            selectedText.setEnabled(false);
        } else if (selectedRaido.isSelected()) {
            selectedText.setEnabled(true);
            jHostName.setEnabled(false);
            _ipAddress.setEnabled(false);
            browseButton.setEnabled(false);
        } else {
            jHostName.setEnabled(false);
            _ipAddress.setEnabled(false);
            browseButton.setEnabled(true);
            selectedText.setEnabled(false);
        }
    }

    /**
     * Typing can make the host name non-empty, so OK is rechecked on every key release.
     */
    void jHostName_keyReleased(KeyEvent e) {
        setOKButtonState();
    }

    /**
     * Same recheck for the IP control, whose content feeds the new-host test in setOKButtonState.
     */
    void _ipAddress_keyReleased(KeyEvent e) {
        setOKButtonState();
    }

    /**
     * Validates the form and stores the values changeTMEs uses, returning false after an error box
     * at the first failing check. The order is: initiator placeholder, failover mapping, initiator
     * type, then IP legality. _arrayCommPath and _vpdp80 are stored before the last two checks, so
     * they change even on a false return. Only NumberFormatException is caught around the
     * conversions.
     */
    public boolean checkTMEs() {
        // The placeholder is the first item added by initializeControls; having it selected means
        // no initiator type was chosen.
        if (jInitiatorCombo.getSelectedItem().equals(_rscMgr.getString("GROUPEDIT_HBA_STR_SELECT_INITIATOR_LABEL"))) {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("GROUPEDIT_HBA_STR_SELECT_INITIATOR_WARNING"),
                    _rscMgr.getString("GROUPEDIT_HBA_STR_DIALOG_TITLE"));
            return false;
        }

        try {
            int failoverMode = -1;
            // This maps the selected item's label to a client failover mode, the inverse of
            // _loadFailoverMode. Any other text leaves -1.
            Object fmItem = jFailoverModeCombo.getSelectedItem();
            if (_rscMgr.getString("CONNECTIVITY_STATUS_STR_ALUA").equals(fmItem)) {
                failoverMode = 4;
            } else if (_rscMgr.getString("CONNECTIVITY_STATUS_STR_PNR").equals(fmItem)) {
                failoverMode = 1;
            } else if (_rscMgr.getString("CONNECTIVITY_STATUS_STR_PAR").equals(fmItem)) {
                failoverMode = 3;
            } else if (_rscMgr.getString("CONNECTIVITY_STATUS_STR_LEGACY_FAILOVERMODE_2").equals(fmItem)) {
                failoverMode = 2;
            } else if (_rscMgr.getString("CONNECTIVITY_STATUS_STR_LEGACY_FAILOVERMODE_0").equals(fmItem)) {
                failoverMode = 0;
            }

            // Example: the PAR label gives client mode 3, which InitiatorHelper converts to its
            // flare mode; an unmatched label passes -1 on.
            _flareFailoverMode = InitiatorHelper.getFlareModeFromClientMode(failoverMode);
            // On non-Piranha subsystems the combo is editable, so this text may have been typed
            // in; InitiatorHelper decides whether it names a known type.
            _newInitiatorType = InitiatorHelper.getInitiatorForString(jInitiatorCombo.getSelectedItem().toString());
        } catch (NumberFormatException nfe) {
            _logger.debug(nfe.toString());
        }

        if (_flareFailoverMode == -1) {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("GROUPEDIT_HBA_STR_INVALID_FAILOVER"),
                    _rscMgr.getString("GROUPEDIT_HBA_STR_DIALOG_TITLE"));
            return false;
        }

        _arrayCommPath = jArrayCommPath.isSelected();
        // Index 1 is the LUN item added second in initializeControls; index 0, the array item, or
        // no selection gives false.
        _vpdp80 = (jUnitSerialNumber.getSelectedIndex() == 1);

        if (_newInitiatorType == -1) {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("GROUPEDIT_HBA_STR_INVALID_INITIATOR"),
                    _rscMgr.getString("GROUPEDIT_HBA_STR_DIALOG_TITLE"));
            return false;
        }

        // Checks the IP of whichever host mode is active: the typed address for a new host, the
        // server's IPAddress for the selected host, or the dialog's selected host property, with
        // an empty string when that read fails.
        if (!NetUtil.isIpAddressLegal(_determineIPAddress())) {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("GROUPEDIT_HBA_STR_INVALID_HOST_IPADDR"),
                    _rscMgr.getString("GROUPEDIT_HBA_STR_DIALOG_TITLE"));
            return false;
        }

        return true;
    }

    /**
     * Rewrites the initiator record of every checked row with the values stored by checkTMEs. One
     * batch associator request first fetches each checked entry's EV_HBAPort through
     * EV_HasHostInitiatorPort; then InitiatorHelper.changeInitiatorRecord runs per entry with the
     * host name and IP of the active radio. Each failure adds a formatted line naming the entry's
     * SP port, the combined text goes to _errMsg and _successFlag turns false. No dialog is shown
     * here; changeTMEsFinished reports the result.
     */
    public void changeTMEs() {
        String newline = System.getProperty("line.separator");
        StringBuilder errMsg = new StringBuilder();
        _successFlag = true;
        try {
            INaviObject newInitiator = null;
            INaviValue newInitiatorValue = null;

            // The failover mode and commpath flag come from checkTMEs; the same wrapper is reused
            // for every entry.
            InitiatorOptionsWrapper modeWrapper = new InitiatorOptionsWrapper(false, _flareFailoverMode, _arrayCommPath);
            modeWrapper.setVpdp80IsLun(_vpdp80);

            String strHostName = this._determineHostName();
            String strIPAddress = this._determineIPAddress();

            // turn on the wait cursor
            setWaitCursor(true);

            // The wait cursor turned on just above stays on until changeTMEsFinished turns it off.
            INaviProperty extendedErrors;
            String[] hbaProps = null;
            // Computed once and passed to every changeInitiatorRecord call.
            boolean isISCSISubsys = SubsystemInfo.isISCSIEnabled(_objectSubsys);
            // Execute a batch associator request for each selected HBA Port
            {
                BatchAssociatorRequest aquest = new BatchAssociatorRequest();
                Boolean booleanTrue = true;
                // Rows whose column 0 holds Boolean true are the checked ones; the result lists
                // their row indices.
                Integer[] selectedTMEs = _availableTMEsTable.getRowsWithValue(0, booleanTrue);
                INaviObject[] tmeNaviToIndex = new INaviObject[selectedTMEs.length];

                hbaProps = new String[]{"HostName", "IPAddress", "DeviceDriverName", "HBAModelDescription",
                        "VendorDescription", "PortType", "PortType", "HostID"};

                for (int c = 0; c < selectedTMEs.length; c++) {
                    // Row item data is the entry's INaviObject stored by _populateAvailableTMEs.
                    tmeNaviToIndex[c] = (INaviObject) _tableModelAvailableTMEs.getItemData(selectedTMEs[c]);
                    aquest.addRequest(new AssociatorRequest(tmeNaviToIndex[c].getInstanceName(),
                            "EV_HasHostInitiatorPort", "EV_HBAPort", hbaProps));
                }
                aquest.send();
                // Result i is paired with entry i in the loop below, so the batch result is read
                // in the order the requests were added.
                INaviObject[] hbaNaviToIndex = aquest.getNaviObjects();

                // The pattern receives {0} as the SP port id string and {1} as the collected
                // failure text.
                MessageFormat errMsgFrmt = new MessageFormat(_rscMgr.getString("EDIT_INITIATOR_RECORD_FAILED_MESSAGE"));

                // now walk our selected rows,	and execute the change request
                for (int i = 0; i < tmeNaviToIndex.length; i++) {
                    INaviObject initiatorTME = tmeNaviToIndex[i];
                    INaviObject hbaNavi = hbaNaviToIndex[i];
                    // The returned value is read two ways below: through its ExtendedErrorsList
                    // property when present, otherwise as a status through ErrorWrapper.
                    newInitiatorValue = InitiatorHelper.changeInitiatorRecord(_objectVAFeat, initiatorTME, hbaNavi, modeWrapper,
                            _newInitiatorType, strHostName, strIPAddress, true, isISCSISubsys);

                    // A null result is logged and skipped without touching _successFlag, so it
                    // does not appear in the final message.
                    if (newInitiatorValue == null) {
                        _logger.error("Null value returned when changing initiator record");
                        continue;
                    }

                    newInitiator = newInitiatorValue.getAsObject();

                    extendedErrors = null;

                    boolean failed = false;
                    StringBuilder failureMsg = new StringBuilder();
                    // Each list entry with Success false contributes its Why text and a newline;
                    // entries with Success true are ignored. Example: three entries with one
                    // failure give one line of text and failed set to true.
                    if ((extendedErrors = newInitiator.getPropertyByName("ExtendedErrorsList")) != null) {
                        INaviValue[] values = extendedErrors.getValue().getAsArray();
                        for (int e = 0; e < values.length; e++) {
                            INaviObject extError = values[e].getAsObject();
                            boolean success = extError.getPropertyByName("Success").getValue().getAsBool();
                            if (!success) {
                                failed = true;
                                failureMsg.append(extError.getPropertyByName("Why").getValue().getAsString());
                                failureMsg.append(newline);
                            }
                        }
                    } else {
                        // Without an extended list, the wrapper's success flag decides; the
                        // user-cancel code gets a fixed message with no trailing newline, any
                        // other failure its Why text.
                        ErrorWrapper errorWrapper = new ErrorWrapper(newInitiatorValue);
                        if (!errorWrapper.getSuccess()) {
                            //we want to check for a user cancelled message
                            if (errorWrapper.getDebugValue(1) == 19777) { //19777 is User Cancelled Debug Value
                                failed = true;
                                failureMsg.append(_rscMgr.getString(
                                        "CONNECTIVITY_STATUS_STR_REG_INITR_USER_CANCELLED_NO_HBAPORTWWN"));
                            } else {
                                failed = true;
                                failureMsg.append(errorWrapper.Why());
                                failureMsg.append(newline);
                            }
                        }
                    }

                    // A failure marks the whole run failed, but the loop continues with the next
                    // entry, so one message can list several SP ports.
                    if (failed == true) {
                        _successFlag = false;
                        JEV_TargetMapEntry tme = JEV_TargetMapEntryFactory.Create(initiatorTME);
                        String SPPortID = (new ConnectivityStatusHelper()).getSPPortIDString(tme);
                        errMsg.append(errMsgFrmt.format(new Object[]{SPPortID, failureMsg.toString()}));
                        errMsg.append(newline);
                    } else if (failed == false) {
                        // polling is only required when first creation of initiator is occurred
                        if (i == 0) {
                            // Only a success at index 0 polls here; if the first entry fails, no
                            // poll happens inside the loop. A poll error is only logged.
                            try {
                                // Poll the subsystem
                                SubsystemInfo.pollSubsystem(_objectSubsys);
                            } catch (Exception exe) {
                                _logger.error(
                                        "Error polling subsystem after first record" + "GroupEditPanel::ChangeTMEs " + exe.getMessage());
                            }
                        }
                    }
                }
            }
        } catch (Exception exe) {
            // Any exception, including one from the batch request, ends the remaining entries and
            // adds its text to the message.
            _logger.debug(exe.toString());
            _successFlag = false;
            errMsg.append(exe.toString());
        }

        // On success _errMsg keeps its earlier value; changeTMEsFinished checks the flag first, so
        // that value is not shown.
        if (_successFlag == false) {
            _errMsg = errMsg.toString();
        }
    }

    /**
     * Reports the outcome stored by changeTMEs: an error box with _errMsg and false on failure,
     * otherwise a success box, a subsystem poll and true. The finally block turns the wait cursor
     * off on every path, including exceptions, which return false.
     */
    public boolean changeTMEsFinished() {
        try {
            if (_successFlag == false) {
                JNfxMessageBox.showErrorMessage(_errMsg, _rscMgr.getString("GROUPEDIT_HBA_STR_DIALOG_TITLE"));
                setWaitCursor(false);
                return false;
            }
            JNfxMessageBox.showMessage(_rscMgr.getString("GROUPEDIT_HBA_STR_SUCCESS"),
                    _rscMgr.getString("GROUPEDIT_HBA_STR_DIALOG_TITLE"));
            // This poll runs after all records, in addition to the one after the first record in
            // changeTMEs; its failure is logged and the method still returns true.
            try {
                // Poll the subsystem
                SubsystemInfo.pollSubsystem(_objectSubsys);
            } catch (Exception exe) {
                _logger.error("Error polling subsystem after all records" + "GroupEditPanel::ChangeTMEs " + exe.getMessage());
            }

        } catch (Exception exe) {
            _logger.debug(exe.toString());
            return false;

        } finally {
            // Turn the wait cursor back off, even if we failed
            setWaitCursor(false);
        }

        return true;
    }

    /**
     * Repopulate the contents of the available tmes list from the target map
     * entries of the server, checking those that were passed in.
     */
    protected void _populateAvailableTMEs() {


        _tableModelAvailableTMEs.removeAllRows();
        _tableModelAvailableTMEs.setSortEnabled(false);
        _tableModelAvailableTMEs.setSortableColumn(-1, true);

        try {
            ConnectivityStatusHelper connectivityStatusHelper = new ConnectivityStatusHelper();

            // With no server the table stays empty, which keeps the OK button disabled.
            if (_objectServer != null) {
                // Use the server to fetch the target map entries
                _tmes = _getTMEs(_objectServer);
                if (_tmes != null) {
                    for (int i = 0; i < _tmes.length; i++) {
                        _tmes[i].Tag();
                        String wwnName = _tmes[i].HBAPortWWN();
                        String spPortId = (connectivityStatusHelper).getSPPortIDString(_tmes[i]);
                        String definedState;
                        if (_tmes[i].IsDefined()) {
                            definedState = _rscMgr.getString("CONNECTIVITY_STATUS_STR_YES");
                        } else {
                            definedState = _rscMgr.getString("CONNECTIVITY_STATUS_STR_NO");
                        }

                        boolean selectedFlag = false;
                        // A row is pre-checked when its instance name equals that of any entry
                        // passed in; the scan stops at the first match. With no entries passed in,
                        // every row starts unchecked.
                        if (_objectTMEs != null && _objectTMEs.length > 0) {
                            for (int idx = 0; idx < _objectTMEs.length; idx++) {
                                selectedFlag = _tmes[i].getInstanceName().equals(_objectTMEs[idx].getInstanceName());
                                if (selectedFlag == true) {
                                    break;
                                }
                            }
                        }
                        // Column 0 is the Boolean the user toggles; the entry's navi object goes
                        // along as row data for later lookup by row index.
                        _tableModelAvailableTMEs
                                .addRow(new Object[]{Boolean.valueOf(selectedFlag), wwnName, spPortId, definedState}, _tmes[i].getNaviObject());
                    }
                }
            }

            _tableModelAvailableTMEs.setSortEnabled(true);
        } catch (Exception exception) {
            _logger.debug(exception.toString());
        }

    }

    /**
     * Chooses how to fetch the server's target map entries. When doesCimomSupport(..., 13) holds,
     * a wider property list adds virtual port, SP port type, portal group and iSCSI session
     * properties; a CIMOM at 6.29.0 or later uses the basic list through the same call; older ones
     * walk the server's HBA port lists and gather each list's entries. Only the last path builds
     * the array itself, skipping null lists and null entry arrays, so it can return an empty
     * array.
     */
    private JEV_TargetMapEntry[] _getTMEs(JEV_Server server) {
        ArrayList allTMEs;
        String[] tmeProps = new String[]{"HBAPortWWN", "SPPortID", "TargetWWN", "SPID", "Tag", "IsLoggedIn", "IsDefined",};
        if (_versionManager.doesCimomSupport(server.getNaviObject(), 13)) {
            tmeProps = new String[]{
                    "HBAPortWWN",
                    "SPPortID",
                    "TargetWWN",
                    "SPID",
                    "Tag",
                    "IsLoggedIn",
                    "IsDefined",
                    "VirtualPortID",
                    "SPPortType",
                    "PortalGroupID",
                    "iSCSISessionID",
                    "iSCSISessionIPAddr"
            };
            return server.EV_HasHostInitiatorList(tmeProps);
        } else if (_versionManager.IsCimomAtLeastVersion(server.getNaviObject(), "6.29.0")) {
            return (server.EV_HasHostInitiatorList(tmeProps));
        } else {
            // NOTE: There is no EV_HasHostInitiatorList not available in this CIMOM version, so use association methods directly.
            String association = "EV_HasHBAPortLists";
            String role = "EV_HBAPortList";
            String[] props = new String[0];

            // Entries are appended list by list, in the order the associator returns the HBA port
            // lists.
            allTMEs = new ArrayList();
            AssociatorRequest assocRqst = new AssociatorRequest(server.getInstanceName(), association, role, props);

            assocRqst.send();
            INaviObject[] hbaPortLists = assocRqst.getNaviObjects();

            for (int i = 0; i < hbaPortLists.length; i++) {
                JEV_HBAPortList hbaPortList = JEV_HBAPortListFactory.Create(hbaPortLists[i]);
                if (hbaPortList != null) {
                    JEV_TargetMapEntry[] targetMapEntries = hbaPortList.EV_HasTMEList(tmeProps);
                    if (targetMapEntries != null) {
                        for (int j = 0; j < targetMapEntries.length; j++) {
                            allTMEs.add(targetMapEntries[j]);
                        }
                    }
                }
            }
            JEV_TargetMapEntry[] retTmes = new JEV_TargetMapEntry[allTMEs.size()];
            allTMEs.toArray(retTmes);
            return (retTmes);
        }
    }

    /**
     * Fills the initiator and failover combos from subsystem capabilities, sets up the table
     * header, model, renderer and listener, and finally computes the OK state. It preselects the
     * failover mode stored in _failover, so _wireRequest must run first for the entry's current
     * mode to appear; otherwise the legacy 0 item is chosen.
     */
    public void initializeControls() {
        // Initialize the controls from the selected tme(s)

        boolean isPiranhaSubsys = SubsystemInfo.isPiranhaSubsys(_objectSubsys);

        // INITIATOR STUFF

        // Populate the initiatorlist
        String[] initiatorTypes = InitiatorHelper.getInitiatorStrings();
        // Clearing first puts the placeholder at index 0, the item checkTMEs and setOKButtonState
        // compare against by label.
        jInitiatorCombo.removeAllItems();
        jInitiatorCombo.addItem(_rscMgr.getString("GROUPEDIT_HBA_STR_SELECT_INITIATOR_LABEL"));
        for (int i = 0; i < initiatorTypes.length; i++) {
            jInitiatorCombo.addItem(initiatorTypes[i]);
        }

        // Starting on the placeholder keeps OK disabled until a real type is picked, unless the
        // combo is disabled for a Piranha subsystem, where setOKButtonState skips the initiator
        // test.
        jInitiatorCombo.setSelectedItem(_rscMgr.getString("GROUPEDIT_HBA_STR_SELECT_INITIATOR_LABEL"));

        if (!isPiranhaSubsys) {
            jInitiatorCombo.setEditable(true);
        } else {
            jInitiatorCombo.setEnabled(false);
        }

        if (_versionManager.IsCimomAtLeastVersion(_objectSubsys, "6.26.0")) {
            jFailoverModeCombo.addItem(_rscMgr.getString("CONNECTIVITY_STATUS_STR_ALUA"));
            // When offered, ALUA becomes index 0 and the initial selection; _loadFailoverMode
            // below may change it.
            jFailoverModeCombo.setSelectedIndex(0);
        }

        try {
            // A missing property or any read error keeps the false default and is logged;
            // _wireRequest refreshes these properties beforehand.
            _PNRSupported = _objectSubsys.getPropertyByName("IsPNRSupported").getValue().getAsBool();
        } catch (Exception exe) {
            _logger.exception(exe);
        }

        try {
            _LUNZSupported = _objectSubsys.getPropertyByName("IsLUNZSupported").getValue().getAsBool();
        } catch (Exception exe) {
            _logger.exception(exe);
        }

        jArrayCommPath.setEnabled(_LUNZSupported);
        // Supported LUNZ makes the commpath box enabled and checked; otherwise it is disabled and
        // unchecked.
        jArrayCommPath.setSelected(_LUNZSupported);

        if (_PNRSupported) {
            jFailoverModeCombo.addItem(_rscMgr.getString("CONNECTIVITY_STATUS_STR_PNR"));
        }

        if (_versionManager.IsCimomAtLeastVersion(_objectSubsys, "6.18.0")) {
            jFailoverModeCombo.addItem(_rscMgr.getString("CONNECTIVITY_STATUS_STR_PAR"));
        }

        // not necessary to show flare options for piranha subsystems
        if (!isPiranhaSubsys) {
            // Legacy mode 2 is offered only for non-Piranha subsystems, where the combo also
            // becomes editable; Piranha gets a disabled failover combo and commpath box.
            jFailoverModeCombo.addItem(_rscMgr.getString("CONNECTIVITY_STATUS_STR_LEGACY_FAILOVERMODE_2"));
            jFailoverModeCombo.setEditable(true);
        } else {
            jFailoverModeCombo.setEnabled(false);
            jArrayCommPath.setEnabled(false);
        }

        // The combo items must all be added before _loadFailoverMode, which selects by label.
        jFailoverModeCombo.addItem(_rscMgr.getString("CONNECTIVITY_STATUS_STR_LEGACY_FAILOVERMODE_0"));

        // Populate the failover mode
        _loadFailoverMode(_failover);

        // Index 0 is the array item and index 1 the LUN item; checkTMEs maps index 1 to _vpdp80
        // true. The combo's enabled state is set in _wireRequest.
        jUnitSerialNumber.addItem(_rscMgr.getString("CONNECTIVITY_STATUS_STR_ARRAY") + "\t");
        jUnitSerialNumber.addItem(_rscMgr.getString("CONNECTIVITY_STATUS_STR_LUN"));

        final String wwnHeader = _rscMgr.getString("GROUPEDIT_HBA_STR_WWN");
        final String hbaHeader = _rscMgr.getString("GROUPEDIT_HBA_STR_SP_PORT_ID");
        final String isDefinedHeader = _rscMgr.getString("GROUPEDIT_HBA_STR_REGISTERED");

        // The empty first header sits over the check box column.
        _tableModelAvailableTMEs.setHeader(new String[]{"", wwnHeader, hbaHeader, isDefinedHeader});
        _availableTMEsTable.setModel(_tableModelAvailableTMEs);
        // Column 1 holds the WWN strings, which MyTableCellRenderer also shows as tooltips.
        _availableTMEsTable.getColumnModel().getColumn(1).setCellRenderer(new MyTableCellRenderer());
        // Only column 0 is editable, so the user can toggle the check box but not edit the text
        // columns.
        _tableModelAvailableTMEs.setColumnEditable(0);
        // Each check box toggle now reaches tableChanged and refreshes OK.
        _tableModelAvailableTMEs.addTableModelListener(this);
        try {

            _availableTMEsTable.setColWidth(0, 10);
            _availableTMEsTable.setColWidth(1, 200);
            _availableTMEsTable.setColWidth(2, 80);
            _availableTMEsTable.setColWidth(3, 60);
        } catch (Exception e) {
            _logger.exception(e);
        }
        // Initial OK state; with no checked row it is disabled.
        setOKButtonState();
    }

    /**
     * Handles actions from the three host radios and the initiator combo; any other source is
     * ignored.
     */
    private class GeneralActionListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            // update ok and test button + text field if another radio button is selected
            if (ae.getSource() == jRadioExistingHost || ae.getSource() == jRadioNewHost
                    || ae.getSource() == jInitiatorCombo || ae.getSource() == selectedRaido) {
                setOKButtonState();
            }
        }
    }

    /**
     * Loads from the subsystem what initializeControls and changeTMEs need: refreshed PNR and LUNZ
     * flags, the feature object passed to every initiator change, unit serial number support, and
     * the current failover mode of the first selected entry. It must run before initializeControls
     * to preselect that mode and before changeTMEs so _objectVAFeat is set.
     */
    public void _wireRequest() {
        String[] subsysProps = new String[]{
                "IsPNRSupported",
                "IsLUNZSupported",
        };

        _objectSubsys.refreshProperties(subsysProps);
        _objectVAFeat = FeatureUtility.getFeatureByID(_objectSubsys, 2);
        if (SubsystemInfo.isPiranhaSubsys(_objectSubsys)) {
            _bUnitSerialNumberSupported = false;
        } else if (_versionManager.IsCimomAtLeastVersion(_objectSubsys, "6.1.0")) {
            try {
                // Check if this system supports vpdPage 0x80 masking
                Param param = new Param("whichKfFeature", 9);
                Param[] paramArray = new Param[]{param};

                INaviValue retValue = _objectSubsys.executeMethod("HasKFlareFeature", paramArray, new ParamArrayList());

                // A null return is logged and leaves the flag false; a NaviAPIException is logged
                // the same way.
                if (retValue != null) {
                    _bUnitSerialNumberSupported = retValue.getAsBool();
                } else {
                    _logger.error("Failed to get return value from API HasKFlareFeature");
                }
            } catch (NaviAPIException exe) {
                _logger.exception(exe);
            }
        }
        // After the unit serial state, _failover is filled; it is -1 when no entry is selected or
        // the lookup fails.
        jUnitSerialNumber.setEnabled(_bUnitSerialNumberSupported);

        // get the failover mode data
        _failover = _getFailoverModeData();
    }

    /**
     * Recomputes the dialog's OK state and pushes it to the dialog. OK is off when the table is
     * empty or no row is checked. With the initiator combo enabled it is also off on the
     * placeholder, new-host and selected-host modes need a non-empty host name and IP, and
     * existing-host mode relies on _hostNotEmpty. With a disabled combo, any checked row enables
     * OK. Any exception, such as no combo selection yet, disables it.
     */
    public void setOKButtonState() {

        boolean okEnabled = true;
        try {
            if (_availableTMEsTable.getRowCount() == 0) {
                okEnabled = false;
            } else if (_availableTMEsTable.getRowsWithValueCount(0, true) < 1) {
                okEnabled = false;
            } else if (jInitiatorCombo.isEnabled()) {
                // check to see if the initiator has a valid selection
                if (jInitiatorCombo.getSelectedItem().equals(_rscMgr.getString("GROUPEDIT_HBA_STR_SELECT_INITIATOR_LABEL"))) {
                    okEnabled = false;
                } else if (jRadioNewHost.isSelected()) {
                    String hostName = _determineHostName();
                    // New-host mode reads the IP control directly; legality is only checked later
                    // in checkTMEs, so a partly typed address can already enable OK.
                    String ipAddress = _ipAddress.getIpAddress();

                    if (hostName == null || hostName.length() <= 0 || ipAddress == null || ipAddress.length() <= 0) {
                        okEnabled = false;
                    }
                } else if (selectedRaido.isSelected()) {
                    // Example: the selected host has a HostName but the server's IPAddress is
                    // empty, so OK stays disabled.
                    String hostName = _determineHostName();
                    String ipAddress = _determineIPAddress();

                    if (hostName == null || hostName.length() <= 0 || ipAddress == null || ipAddress.length() <= 0) {
                        okEnabled = false;
                    }
                } else {
                    // Starts false, so OK stays off in existing-host mode until
                    // setHostNotEmpty(true) is called.
                    okEnabled = _hostNotEmpty;
                }
            }
        } catch (Exception e) {
            _logger.exception(e);
            okEnabled = false;
        }

        // The dialog owns the OK button; this panel only reports the computed state.
        _parentDialog.setOKButtonState(okEnabled);
    }

    public void setHostNotEmpty(boolean hostNotEmpty) {
        _hostNotEmpty = hostNotEmpty;
    }

    /**
     * Host name for the active radio: the typed text, the selected-host field, or the HostName
     * property of the dialog's selected host. Only the last case returns null, when no host is
     * selected or the property read fails.
     */
    private String _determineHostName() {
        String name = null;
        INaviObject selectedHost = null;

        if (jRadioNewHost.isSelected()) {
            name = jHostName.getText();
        } else if (selectedRaido.isSelected()) {
            name = selectedText.getText();
        } else {
            selectedHost = _parentDialog.getSelectedHost();
            try {
                name = selectedHost.getPropertyByName("HostName").getValue().getAsString();
            } catch (Exception exe) {
                name = null;
            }
        }
        return name;
    }

    /**
     * Mirrors _determineHostName for the IP but starts from an empty string. The selected-host
     * case takes the server's IPAddress, not the text field; failures are logged and return the
     * empty string.
     */
    private String _determineIPAddress() {
        String ipAddress = "";
        INaviObject selectedHost = null;

        if (jRadioNewHost.isSelected()) {
            ipAddress = _ipAddress.getIpAddress();
        } else if (selectedRaido.isSelected()) {
            try {
                if (_objectServer != null) {
                    ipAddress = _objectServer.IPAddress();
                }
            } catch (Exception exe) {
                _logger.exception(exe);
            }
        } else {
            selectedHost = _parentDialog.getSelectedHost();
            try {
                ipAddress = selectedHost.getPropertyByName("IPAddress").getValue().getAsString();
            } catch (Exception exe) {
                _logger.exception(exe);
            }
        }

        return ipAddress;
    }

    /**
     * Repopulate the failover mode data
     */
    private int _getFailoverModeData() {
        // Reads the current failover mode of the first entry the dialog reports as selected:
        // follows EV_HasHostInitiatorPort to its HBA port, asks that port for the four initiator
        // option values of the entry's SP port, and converts their auto-trespass mode to a client
        // mode. Other selected entries are not consulted. With no selection or any exception, for
        // example no associated port, the result stays -1.
        int clientFailoverMode = -1;

        try {
            InitiatorOptionsWrapper modeJMB = new InitiatorOptionsWrapper(false, 0, false);
            String[] props = new String[]{
                    "HostName", "IPAddress", "HostID", "HBAModelDescription", "DeviceDriverName",
                    "VendorDescription", "NumberOfTargetMapEntries", "SPPortID"};

            // get the list of selected TMEs
            INaviObject[] selectedTMEs = _parentDialog.getTMEs();

            if (selectedTMEs != null && selectedTMEs.length > 0) {
                INaviValue[] hbaPorts = selectedTMEs[0].associators("EV_HasHostInitiatorPort", "EV_HBAPort", props);
                INaviObject hbaPortNavi = hbaPorts[0].getAsObject();
                int spPortId = selectedTMEs[0].getPropertyByName("SPPortID").getValue().getAsInt();
                JEV_HBAPort hbaPort = JEV_HBAPortFactory.Create(hbaPortNavi);
                long[] options = new long[4];

                // When the capability check holds, the entry's PortalGroupID, read as an unsigned
                // int, is passed along with the SP port id.
                if (_versionManager.doesCimomSupport(hbaPortNavi, 13)) {
                    hbaPort.GetInitiatorOptionsA(spPortId,
                            selectedTMEs[0].getPropertyByName("PortalGroupID").getValue().getAsUInt(), options);
                } else {
                    hbaPort.GetInitiatorOptions(spPortId, options);
                }

                // The wrapper reads the filled options array; only its auto-trespass mode is used
                // here.
                modeJMB = new InitiatorOptionsWrapper(options);
                clientFailoverMode = InitiatorHelper.getClientModeFromFlareMode(modeJMB.getAutoTrespassMode());
            }
        } catch (Exception exe) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "GroupEditHBAPanel class - _getFailoverModeData() ",
                    exe);
        }

        return clientFailoverMode;
    }

    /**
     * Load the failover mode which is supported by client
     *
     * @param failoverMode as input
     */
    private void _loadFailoverMode(int failoverMode) {
        // This maps a client failover mode to its item label, the inverse of the label check in
        // checkTMEs. Unknown modes, including -1, select the legacy 0 item.
        try {
            // Populate the failover mode
            switch (failoverMode) {
                // Example: mode 3 selects the PAR label. On a non-editable combo, a label that is
                // not in the list leaves the current selection; an editable combo takes the label
                // as its value even if no item has it.
                case 4:
                    jFailoverModeCombo.setSelectedItem(_rscMgr.getString("CONNECTIVITY_STATUS_STR_ALUA"));
                    break;
                case 1:
                    jFailoverModeCombo.setSelectedItem(_rscMgr.getString("CONNECTIVITY_STATUS_STR_PNR"));
                    break;
                case 3:
                    jFailoverModeCombo.setSelectedItem(_rscMgr.getString("CONNECTIVITY_STATUS_STR_PAR"));
                    break;
                case 2:
                    jFailoverModeCombo.setSelectedItem(_rscMgr.getString("CONNECTIVITY_STATUS_STR_LEGACY_FAILOVERMODE_2"));
                    break;
                case 0:
                    jFailoverModeCombo.setSelectedItem(_rscMgr.getString("CONNECTIVITY_STATUS_STR_LEGACY_FAILOVERMODE_0"));
                    break;
                default:
                    jFailoverModeCombo.setSelectedItem(_rscMgr.getString("CONNECTIVITY_STATUS_STR_LEGACY_FAILOVERMODE_0"));
                    break;
            }
        } catch (Exception exe) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "GroupEditHBAPanel class - _loadFailoverMode() ", exe);
        }
    }

    /**
     * Always allows closing; the panel holds no state that needs saving.
     */
    public boolean onClose() {
        return true;
    }

    /**
     * Every model change after the listener is registered, including check box edits and row
     * additions, recomputes OK.
     */
    public void tableChanged(TableModelEvent tme) {
        setOKButtonState();
    }

    /**
     * Shows a browsed host's name in the selected-host field, which _determineHostName reads in
     * selected-host mode; the IP in that mode still comes from _objectServer. A failed read is
     * logged and leaves the field unchanged.
     */
    public void setSelectedServerTextField(INaviObject host) {
        try {
            String hostName = host.getPropertyByName("HostName").getValue().getAsString();
            selectedText.setText(hostName);
            selectedText.setToolTipText(hostName);
        } catch (Exception exe) {
            _logger.exception(exe);
        }
    }

    /**
     * Builds the confirmation text: the header, one formatted line per checked row with its WWN
     * and SP port id, then the chosen host name, initiator type, failover label, commpath true or
     * false label and unit serial label. Rows whose navi object yields no wrapper are skipped. On
     * any exception the result is the empty string, because finalMessage is set only after every
     * part succeeds.
     */
    public String confirmationMessage() {
        String finalMessage = "";
        try {
            StringBuffer initiatorInfo = new StringBuffer();
            initiatorInfo.append(_rscMgr.getString("EDIT_INITIATOR_CONFIRMATION_MESSAGE"));
            JEV_TargetMapEntry tme = null;
            String wwnName = null;
            String spPortId = null;
            Boolean booleanTrue = true;
            INaviObject[] tmeNaviToIndex = null;
            ConnectivityStatusHelper connectivityStatusHelper = new ConnectivityStatusHelper();
            Integer[] selectedTMEs = _availableTMEsTable.getRowsWithValue(0, booleanTrue);
            tmeNaviToIndex = new INaviObject[selectedTMEs.length];
            MessageFormat initiatorInfoMessageFrmt = new MessageFormat(_rscMgr.getString(
                    "EDIT_INITIATOR_CONFIRMATION_MESSAGE_INITIATOR_INFO"));
            for (int i = 0; i < selectedTMEs.length; i++) {
                tmeNaviToIndex[i] = (INaviObject) _tableModelAvailableTMEs.getItemData(selectedTMEs[i]);
                tme = JEV_TargetMapEntryFactory.Create(tmeNaviToIndex[i]);
                if (tme != null) {
                    wwnName = tme.HBAPortWWN();
                    spPortId = (connectivityStatusHelper).getSPPortIDString(tme);
                    initiatorInfo.append(initiatorInfoMessageFrmt.format(new Object[]{wwnName, spPortId}));

                }
            }
            initiatorInfo.append(_rscMgr.getString("EDIT_INITIATOR_CONFIRMATION_MESSAGE_SETTING_INFO"));
            initiatorInfo.append(
                    new MessageFormat(_rscMgr.getString("EDIT_INITIATOR_CONFIRMATION_MESSAGE_HOST_SETTING_INFO"))
                            .format(new Object[]{_determineHostName()}));
            initiatorInfo.append(
                    new MessageFormat(
                            _rscMgr.getString("EDIT_INITIATOR_CONFIRMATION_MESSAGE_TYPE_SETTING_INFO"))
                            .format(new Object[]{jInitiatorCombo.getSelectedItem().toString()}));
            initiatorInfo.append(new MessageFormat(
                    _rscMgr.getString("EDIT_INITIATOR_CONFIRMATION_MESSAGE_FAILOVER_SETTING_INFO")).format(
                    new Object[]{jFailoverModeCombo.getSelectedItem().toString()}));
            initiatorInfo.append(new MessageFormat(
                    _rscMgr.getString("EDIT_INITIATOR_CONFIRMATION_MESSAGE_ARRAYCP_SETTING_INFO")).format(
                    new Object[]{(jArrayCommPath.isSelected() ?
                            _rscMgr.getString("EDIT_INITIATOR_CONFIRMATION_TRUE") :
                            _rscMgr.getString("EDIT_INITIATOR_CONFIRMATION_FALSE"))}));
            initiatorInfo.append(new MessageFormat(
                    _rscMgr.getString("EDIT_INITIATOR_CONFIRMATION_MESSAGE_UNITSN_SETTING_INFO")).format(
                    new Object[]{jUnitSerialNumber.getSelectedItem().toString()}));

            finalMessage = initiatorInfo.toString();

        } catch (Exception exe) {
            _logger.exception(exe);
        }

        return finalMessage;
    }

    /**
     * Only clicks matter: each flips flag, attaches or removes the advanced panel below the
     * initiator row, and asks the dialog to resize, with true when opening and false when closing.
     * revalidate makes the layout pick up the added or removed child.
     */
    private class mouseEventHandler implements MouseListener {
        // toggles the advanced options panel
        public void mouseClicked(MouseEvent arg0) {
            if (flag == false) {
                _parentDialog.resetSize(true);
                jNorthOptionsPanel.add(advancedOptionPanel, BorderLayout.SOUTH);
                advancedOptionPanel.setVisible(true);
                jNorthOptionsPanel.revalidate();
                flag = true;
            } else {
                _parentDialog.resetSize(false);
                jNorthOptionsPanel.remove(advancedOptionPanel);
                jNorthOptionsPanel.revalidate();
                flag = false;
            }
        }

        public void mouseEntered(MouseEvent arg0) {
        }

        public void mouseExited(MouseEvent arg0) {
        }

        public void mousePressed(MouseEvent arg0) {
        }

        public void mouseReleased(MouseEvent arg0) {
        }
    }

    /**
     * Shows each cell's text as its tooltip so long WWNs stay readable; the value is cast to
     * String, so the column it renders must hold strings.
     */
    private class MyTableCellRenderer extends DefaultTableCellRenderer {
        @Override
        public Component getTableCellRendererComponent(JTable table, Object obj, boolean isSelected, boolean hasFocus, int row,
                                                       int column) {
            super.getTableCellRendererComponent(table, obj, isSelected, hasFocus, row, column);
            setToolTipText((String) obj);
            return this;
        }
    }
}
