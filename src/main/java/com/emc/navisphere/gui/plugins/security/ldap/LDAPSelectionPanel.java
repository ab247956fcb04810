/*
 * Swing panel that lists the configured LDAP servers with their ranking and offers add, modify,
 * remove and cache-flush actions on them. It also edits a cache sync rate (a count plus a minute,
 * hour or day unit) and a certificate-bypass setting. populateTable fills the table from _parent's
 * server list and registers this panel as observer of each server object; update rebuilds the
 * table when a server's URL or sequence changes. populateData reads the server version and bypass
 * state, and populateCacheField loads the current rate and, on its first call, attaches every
 * listener. The entered rate is read back through isCacheValid, getCacheValue and
 * getUserSpecifiedCacheValue, and edits to it set _parent's modified flag.
 */
package com.emc.navisphere.gui.plugins.security.ldap;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxCheckBox;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.util.JNfxObserverManager;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JNaviCA_ExternalServerRoleMappingEntity;
import com.emc.navisphere.gui.wrappers.JNaviCA_LDAPServer;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Observes each listed server's object through update; _parent supplies the server list, the LDAP
 * feature and the modified flag that this panel reads and sets.
 */
public class LDAPSelectionPanel extends JNfxPanel
        implements INaviObserver {

    /*
     *  Instance variables
     */
    private LDAPSelectionDialog _parent = null;
    /**
     * Every label, title, mnemonic and message text in the panel comes from this manager.
     */
    private JNfxResourceManager _rscMgr = null;
    private JNfxTable           _ldapServiceTable = null;
    /**
     * Each row holds the provider URL and ranking strings, with the server object stored as item
     * data, which the actions read back by row index.
     */
    private JNfxTableModel      _ldapServiceTableModel = null;
    /**
     * Registered for every listed server and used again to deregister a server before it is
     * destroyed; it is built with type 1, the only type that update reacts to.
     */
    private CIMObserverProperty _obsChange = null;
    private JNfxObserverManager _observerMgr = null;
    /**
     * Set once the listeners are attached, so later populateCacheField calls do not add a second
     * set that would fire each action twice.
     */
    private boolean             _isCacheListenersAdded = false;

    /*
     *  GUI component variables
     */
    private JButton             _addButton = null; 
    private JButton             _modifyButton = null; 
    private JButton             _removeButton = null;
    private JButton             _flushButton = null;
    
    /**
     * Editable, so a typed count outside the preset list is allowed; its text is read as a count
     * of whichever unit the three radio buttons select.
     */
    private JComboBox           _cacheComboBox = null;
    private JRadioButton        _minuteButton = null;
    private JRadioButton        _hourButton = null;
    private JRadioButton        _dayButton = null;
    private ButtonGroup         _cacheRadioButtonGroup = null;
    private FxCheckBox          _bypassCertCheckBox = null;
    
    private JLabel              _addDesLabel = null;
    private JLabel              _modifyDesLabel = null;
    private JLabel              _removeDesLabel = null;
    private JLabel              _flushDesLabel = null;
    
    private JPanel              _mainButtonPanel = new JPanel();
    private JPanel              _buttonPanel = new JPanel();
    private JPanel              _descriptionPanel = new JPanel();
    private JPanel              _tablePanel = new JPanel();
    private JPanel              _topPanel = new JPanel();
    private JPanel              _middlePanel = new JPanel();
    private JPanel              _bypassCertificatePanel = new JPanel();
    private JPanel              _syncPanel = new JPanel();

    private BorderLayout        _buttonPanelBorderLayout = new BorderLayout(15, 0);
    private BorderLayout        _tablePanelBorderLayout = new BorderLayout();
    private BorderLayout        _topPanel1BorderLayout = new BorderLayout(5, 10);
    private BorderLayout        _ldapSelectionPanelBorderLayout = new BorderLayout();
    
    /**
     * Both grids have four rows with the same vertical gap, so each description label lines up
     * with the button beside it.
     */
    private GridLayout          _buttonPanelButtonGridLayout = new GridLayout(4, 1, 0, 10);
    private GridLayout          _buttonPanelLabelGridLayout = new GridLayout(4, 1, 0, 10);
    private Border              _topPanelBorder = null;
    private Border              _syncPanelBorder = null;
    private Border              _ldapSelectionPanelBorder = null;
    
    /**
     * Saved by backupCacheValue and put back by restoreCacheValue; _selectedRadioButton holds one
     * of the *_SELECTED codes and starts at MIN_SELECTED.
     */
    private String              _cacheValue = null;
    private int                 _selectedRadioButton = 0;

    /*
     * Constants
     */
    private final int           REMOVE                      = 0;
    private final int           FLUSH                       = 1;
    /**
     * Codes stored in _selectedRadioButton to remember the chosen unit.
     */
    private final int           MIN_SELECTED                = 0;
    private final int           HOUR_SELECTED               = 1;
    private final int           DAY_SELECTED                = 2;
    /**
     * Lowest count accepted by isCacheValid in every unit.
     */
    private final int           MIN_SYNC_RATE               = 1;
    /**
     * 864000 is 10 × 24 × 3600; getCacheValue returns it directly for the max label, while the
     * three limits below are the same span in minutes (10 × 24 × 60), hours (10 × 24) and days,
     * and bound what isCacheValid accepts per unit.
     */
    private final int           MAX_SYNC_RATE_SECONDS       = 864000; // 10 days
    private final int           MAX_SYNC_RATE_MINUTES       = 14400;  // 10 days
    private final int           MAX_SYNC_RATE_HOURS         = 240;    // 10 days
    private final int           MAX_SYNC_RATE_DAYS          = 10;     // 10 days
    
    /**
     * Preset counts loaded into the combo box for the selected unit; _setCacheComboBox appends the
     * max label after each list.
     */
    private final String[]      SELECTION_MINUTE            = {"100", "200", "300",
                                                               "400", "500", "750",
                                                               "1000", "2000", "3000",
                                                               "4000", "5000"};
    private final String[]      SELECTION_HOUR              = {"10", "20", "30",
                                                               "40", "50", "100",
                                                               "200"};
    private final String[]      SELECTION_DAY               = {"1", "2", "3",
                                                               "4", "5"};

    /**
     * Decides whether the bypass-certificate checkbox is shown; populateData sets it.
     */
    private boolean             _isCVSupported = false;
    private boolean             _isPreRel31 = false; // earlier than R31
    /**
     * Set by populateData from the server version and read by _addAction to choose how the
     * configure dialog is built.
     */
    boolean                     _isAtLeastR32 = false;
    private JNfxVersionManager  _versionManager =JNfxVersionManager.getInstance();

    
    /**
     *************************************************************************
     * LDAPSelectionPanel - Constructor for this class.
     * This is the root panel for LDAP selection.
     *
     * @param parent  LDAPSelectionDialog
     *
     ************************************************************************
     */
    public LDAPSelectionPanel(LDAPSelectionDialog parent) {
        super();
        _parent = parent; 
        try {
            // Any exception from building the components is logged here instead of thrown, so the
            // constructor always returns a panel, possibly without all of its components.
            jbInit();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception occured in LDAPSelectionPanel::LDAPSelectionPanel",
                          ex.getMessage());
        }
    }
    
    /**
     *************************************************************************
     * jbInit - Method that initializes and displays all components within this
     *          panel.
     *
     *************************************************************************
     */
    private void jbInit() throws Exception {

        //Set up string
        _rscMgr = LDAPUtilities.getRscMgr();
        // Every text below comes from this manager, so without it no component is built and the
        // panel stays empty.
        if (null == _rscMgr) {
            JNfxLog.ERROR("Could not open Security string resource file",
                          "LDAPselectionPanel:jbInit");
            return;
        }
        _ldapSelectionPanelBorder  = BorderFactory.createEmptyBorder (0,5,5,5);
        _topPanelBorder = 
            BorderFactory.createCompoundBorder (new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
                                                                 _rscMgr.getString("LDAP_SECURITY_STR_SELECTION_BORDER_TITLE")),
                                                BorderFactory.createEmptyBorder (0,5,5,5));
        //set up layouts.
        this.setLayout(_ldapSelectionPanelBorderLayout);
        this.setBorder(_ldapSelectionPanelBorder);
        _topPanel.setLayout(_topPanel1BorderLayout);
        _tablePanel.setLayout(_tablePanelBorderLayout);
        _mainButtonPanel.setLayout(_buttonPanelBorderLayout);
        _topPanel.setBorder(_topPanelBorder);
        
        //initialize and set up the GUI objects
        _initTablePanel();
        _initButtonPanel();
        _initLabelPanel();
        _initSyncPanel();
        _initBypassCertPanel();
        // _initSyncPanel replaces _syncPanel with a new instance, so it has to run before that
        // panel is added here.
        _middlePanel.setLayout (new BorderLayout());
        _middlePanel.add (_syncPanel, BorderLayout.NORTH);
        _middlePanel.add (_bypassCertificatePanel, BorderLayout.CENTER);
        
        // Table on top, buttons with their descriptions in the middle, and the sync-rate and
        // certificate section at the bottom.
        _topPanel.add(_tablePanel, BorderLayout.NORTH);
        _topPanel.add(_mainButtonPanel, BorderLayout.CENTER);
        _topPanel.add(_middlePanel, BorderLayout.SOUTH);
        
        this.add (_topPanel, BorderLayout.NORTH);
        
        //initialize the observer for the data model object
        _initObserver();
    }
    
    /**
     *************************************************************************
     * _initButtonPanel - Method that initializes the button panel for this
     *                    panel.
     *
     *************************************************************************
     */
    private void _initButtonPanel () {
        
        JLabel spacer = null;
        
        _addButton = 
            new JButton (_rscMgr.getString("LDAP_SECURITY_STR_SELECTION_ADD_BUTTON"));
        _modifyButton = 
            new JButton (_rscMgr.getString("LDAP_SECURITY_STR_SELECTION_MODIFY_BUTTON"));
        _removeButton = 
            new JButton (_rscMgr.getString("LDAP_SECURITY_STR_SELECTION_REMOVE_BUTTON"));
        _flushButton = 
            new JButton (_rscMgr.getString("LDAP_SECURITY_STR_SELECTION_SYNC_BUTTON"));

        // Set mnemonic keys for the buttons
        String addMnemonicStr = _rscMgr.getString("LDAP_SECURITY_STR_MNEMONIC_A");
        // Each mnemonic is the first character of its resource string.
        _addButton.setMnemonic(addMnemonicStr.charAt(0));

        String modifyMnemonicStr = _rscMgr.getString("LDAP_SECURITY_STR_MNEMONIC_M");
        _modifyButton.setMnemonic(modifyMnemonicStr.charAt(0));

        String removeMnemonicStr = _rscMgr.getString("LDAP_SECURITY_STR_MNEMONIC_R");
        _removeButton.setMnemonic(removeMnemonicStr.charAt(0));

        String flushMnemonicStr = _rscMgr.getString("LDAP_SECURITY_STR_MNEMONIC_S");
        _flushButton.setMnemonic(flushMnemonicStr.charAt(0));
        
        // All four start disabled; _checkButtonStatus enables them once the table has been filled
        // and whenever the selection changes.
        _addButton.setEnabled(false);
        _modifyButton.setEnabled(false);
        _removeButton.setEnabled(false);
        _flushButton.setEnabled(false);
        
        _buttonPanel.setLayout(_buttonPanelButtonGridLayout);
        _buttonPanel.add(_addButton);
        _buttonPanel.add(_modifyButton);
        _buttonPanel.add(_removeButton);
        _buttonPanel.add(_flushButton);
        
        // Buttons sit on the east side, and _initLabelPanel puts the matching descriptions in the
        // centre, so the two four-row grids run side by side.
        _mainButtonPanel.add(_buttonPanel, BorderLayout.EAST);
    }
    
    /**
     *************************************************************************
     * _initLabelPanel - Method that initializes the label panel for this
     *                   panel.
     *
     *************************************************************************
     */
    private void _initLabelPanel () {
        
        _addDesLabel = new JLabel(_rscMgr.getString("LDAP_SECURITY_STR_SELECTION_ADD_BUTTON_DES"));
        _modifyDesLabel = new JLabel(_rscMgr.getString("LDAP_SECURITY_STR_SELECTION_MOD_BUTTON_DES"));
        _removeDesLabel = new JLabel(_rscMgr.getString("LDAP_SECURITY_STR_SELECTION_REMOVE_BUTTON_DES"));
        _flushDesLabel = new JLabel(_rscMgr.getString("LDAP_SECURITY_STR_SELECTION_SYNC_BUTTON_DES"));

        _descriptionPanel.setLayout(_buttonPanelLabelGridLayout);
        _descriptionPanel.add(_addDesLabel);
        _descriptionPanel.add(_modifyDesLabel);
        _descriptionPanel.add(_removeDesLabel);
        _descriptionPanel.add(_flushDesLabel);

        _mainButtonPanel.add(_descriptionPanel, BorderLayout.CENTER);
    }

    /**
     *************************************************************************
     * _initTablePanel - Method that initializes the table panel for this
     *                    panel.
     *
     *************************************************************************
     */
    private void _initTablePanel () {
        //set up the table and the model
        _ldapServiceTableModel = new JNfxTableModel();
        // Two columns, provider URL then ranking, matching the order of the strings populateTable
        // adds for each row.
        String[] header = {_rscMgr.getString("LDAP_SECURITY_STR_SELECTION_TABLE_SERVICES"),
                           _rscMgr.getString("LDAP_SECURITY_STR_SELECTION_TABLE_RANKING")};
        
        _ldapServiceTableModel.setHeader(header);
        _ldapServiceTable = new JNfxTable(true);
        _ldapServiceTable.setModel(_ldapServiceTableModel);
        _ldapServiceTable.setAutoResizeMode (JTable.AUTO_RESIZE_ALL_COLUMNS);
        
        _tablePanel.add (_ldapServiceTable.getComp(), BorderLayout.CENTER);
        _tablePanel.setPreferredSize (new Dimension(270,57));

    }
    
    /**
     *************************************************************************
     * _initSyncPanel - Method that initializes the cache panel for this
     *                  panel.
     *
     *************************************************************************
     */
    private void _initSyncPanel() {
        // A fresh panel replaces the one from the field initializer; the border and layout below
        // are set on this new instance.
        _syncPanel = new JPanel ();
        _syncPanelBorder = 
            BorderFactory.createCompoundBorder (new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
                                                                 _rscMgr.getString("LDAP_SECURITY_STR_SELECTION_CACHE_BORDER_TITLE")),
                                                BorderFactory.createEmptyBorder (0,5,5,5));
        _syncPanel.setBorder(_syncPanelBorder);
        _syncPanel.setLayout(new BorderLayout ());
        
        _cacheComboBox = new JComboBox();
        _cacheComboBox.setEditable(true);
        _minuteButton = new JRadioButton(_rscMgr.getString("LDAP_SECURITY_STR_SELECTION_MINUTES_LABEL"));
        _hourButton= new JRadioButton(_rscMgr.getString("LDAP_SECURITY_STR_SELECTION_HOURS_LABEL"));
        _dayButton = new JRadioButton(_rscMgr.getString("LDAP_SECURITY_STR_SELECTION_DAYS_LABEL"));
        // Grouping makes the three units mutually exclusive, but none is selected at first, and
        // _setCacheComboBox, _returnMaxValue and _returnTimeType then find no unit.
        _cacheRadioButtonGroup = new ButtonGroup();
        _cacheRadioButtonGroup.add (_minuteButton);
        _cacheRadioButtonGroup.add (_hourButton);
        _cacheRadioButtonGroup.add (_dayButton);
        
        JPanel temp1 = new JPanel ();
        JPanel temp2 = new JPanel ();
        JPanel temp3 = new JPanel ();
        
        temp1.setLayout(new GridLayout());
        temp3.setLayout(new BorderLayout (20, 0));
        temp2.setLayout(new BorderLayout ());
        temp1.add(_cacheComboBox, null);
        
        temp2.add (_minuteButton, BorderLayout.WEST);
        temp2.add (_hourButton ,  BorderLayout.CENTER);
        temp2.add (_dayButton,    BorderLayout.EAST);

        // The combo box takes the remaining width and the unit buttons sit to its right.
        temp3.add(temp1, BorderLayout.CENTER);
        temp3.add(temp2, BorderLayout.EAST);
       
        _syncPanel.add(temp3, BorderLayout.NORTH);
    }
    
    /**
     *************************************************************************
     * _initBypassCertPanel - Method that initializes the bypass certificate
     *                        panel for this panel.
     *
     *************************************************************************
     */
    private void _initBypassCertPanel() {
      // Shown or hidden later by populateData; its clicks go to _bypassAction.
      _bypassCertCheckBox = new FxCheckBox(_rscMgr.getString("LDAP_SECURITY_STR_SELECTION_BYPASS_CERTIFICATE"));

      _bypassCertificatePanel.setLayout (new FlowLayout(FlowLayout.LEADING));
      _bypassCertificatePanel.setBorder (
        BorderFactory.createEmptyBorder (5,5,5,5));
      _bypassCertificatePanel.add (_bypassCertCheckBox);
    }
    
    /**
     *************************************************************************
     * _addActionListeners - Method that adds listeners to the components in
     *                       this panel.
     *
     *************************************************************************
     */
    private void _addActionListeners () {
        
        // Called only once, from populateCacheField; one GeneralActionListener serves every
        // button, radio and the combo box and tells them apart by event source.
        GeneralActionListener gal = new GeneralActionListener();
        SelectionListener sl = new SelectionListener();
        ComboKeyListener ckl = new ComboKeyListener();
        
        _addButton.addActionListener (gal);
        _modifyButton.addActionListener (gal);
        _removeButton.addActionListener (gal);
        _flushButton.addActionListener (gal);
        _minuteButton.addActionListener (gal);
        _hourButton.addActionListener (gal);
        _dayButton.addActionListener (gal);
        _cacheComboBox.addActionListener(gal);
        _bypassCertCheckBox.addActionListener(gal);
        
        _ldapServiceTable.getSelectionModel().addListSelectionListener (sl);
        // Keys go to the combo box's editor component, because typing into an editable combo box
        // does not fire its action listener until the edit is committed.
        _cacheComboBox.getEditor().getEditorComponent().addKeyListener(ckl);
    }

    /**
     ************************************************************************
     * _deregisterObservers - deregisters ldapserver change observers, from
     *                        the JNfxObserverManager.
     ************************************************************************
     */
    private void _deregisterObservers () {
        // Drops every registration the manager holds, which populateTable relies on before
        // registering the current servers again; does nothing before _initObserver has run.
        if (_observerMgr != null) {
            
            //Deregister all observer
            _observerMgr.deregisterAllObservers ();
        }
    }

    /**
     ************************************************************************
     * _initObserver - Initializes the observers for the LDAP objects.
     ************************************************************************
     */
    private void _initObserver() {
        // The manager is created before the observer property, so it exists even if building the
        // property fails, in which case _obsChange stays null.
        _observerMgr = new JNfxObserverManager ();
        try {
            // Type 1 matches the check in update, and this panel is the observer that receives the
            // notifications.
            _obsChange  = 
                new CIMObserverProperty(1, null, null, this);
        } catch (Exception e) {
            JNfxLog.ERROR("LDAP Server Change Observer registration failure",
                    "LunPropertyDialog::_registerObservers()");
        }
    }
    
    /**
     * Remove the items from _cacheComboBox, and load the
     * range that is associated with the right RadioButton (minute, hour, day).
     * Remove the items, because a different range may have been
     * loaded earlier.
     */
    private void _setCacheComboBox() {
        // The current selection is read before the list is cleared and set back afterwards, so it
        // survives the reload; for example 90 with minutes, then hours clicked, keeps 90 and
        // offers 10 to 200 plus the max label. With no unit selected nothing is reloaded.
        String selectedItem = (String) _cacheComboBox.getSelectedItem();
        if (_cacheComboBox != null) { 
            if (_minuteButton.isSelected()){
                _cacheComboBox.removeAllItems();
                _cacheComboBox.setSelectedItem(selectedItem);
                for (int i = 0; i < SELECTION_MINUTE.length; i++) {
                    _cacheComboBox.addItem(SELECTION_MINUTE[i]);
                } 
                // The max label is appended after the presets in every branch; getCacheValue and
                // isCacheValid recognise it by its text.
                _cacheComboBox.addItem(_rscMgr.getString("LDAP_SECURITY_STR_SELECTION_MAX_LABEL"));
            } else if (_hourButton.isSelected()){
                _cacheComboBox.removeAllItems();
                _cacheComboBox.setSelectedItem(selectedItem);
                for (int i = 0; i < SELECTION_HOUR.length; i++) {
                    _cacheComboBox.addItem(SELECTION_HOUR[i]);
                }    
                _cacheComboBox.addItem(_rscMgr.getString("LDAP_SECURITY_STR_SELECTION_MAX_LABEL"));
            } else if (_dayButton.isSelected()){
                _cacheComboBox.removeAllItems();
                _cacheComboBox.setSelectedItem(selectedItem);
                for (int i = 0; i < SELECTION_DAY.length; i++) {
                    _cacheComboBox.addItem(SELECTION_DAY[i]);
                } 
                _cacheComboBox.addItem(_rscMgr.getString("LDAP_SECURITY_STR_SELECTION_MAX_LABEL"));
            }         
        } 
    }
            
    /**
     *************************************************************************
     * _checkButtonStatus - Method that checks the state of the buttons
     *                      and enables them accordingly.
     *
     *************************************************************************
     */
    private void _checkButtonStatus () {
        // All four are reset first so each rule below only has to enable. Example: two rows with
        // one selected enables modify, remove and sync but not add, since add needs fewer than two
        // rows.
        _addButton.setEnabled(false);
        _modifyButton.setEnabled(false);
        _removeButton.setEnabled(false);
        _flushButton.setEnabled(false);
        
        if (_ldapServiceTable.getRowCount() < 2) 
            _addButton.setEnabled(true);
        if (_ldapServiceTable.getSelectedRowCount() == 1) 
            _modifyButton.setEnabled(true);
        if (_ldapServiceTable.getSelectedRowCount() > 0)
            _removeButton.setEnabled(true);
        if (_ldapServiceTable.getRowCount() > 0) 
            _flushButton.setEnabled(true);
    }
    
    /**
     *************************************************************************
     * _confirmProcess - Method that brings up a dialog when a process
     *                   affects multiple elements in the Table. 
     *
     *
     *************************************************************************
     */
    private boolean _confirmProcess(JNaviCA_LDAPServer[] withoutMap, JNaviCA_LDAPServer[] withMap,
                                    int action) {

        String string = null;
        StringBuffer buff = new StringBuffer();

        switch (action) {
        case REMOVE:
            string = _rscMgr.getString("LDAP_SECURITY_STR_SELECTION_CONFIRM_REMOVE");
            break;
        case FLUSH:
            string = _rscMgr.getString("LDAP_SECURITY_STR_SELECTION_CONFIRM_FLUSH");
            break;
        default:
            break;
        }

        // The chosen template takes the whole server list as argument {0}; the StringBuffer is
        // formatted through its text.
        MessageFormat  form = new MessageFormat(string);
        
        //adding servers without roles/policies
        for (int i=0; i<withoutMap.length; i++) {
            buff.append(LDAPUtilities.getProviderURL(withoutMap[i]));
            buff.append(_rscMgr.getString("LDAP_NEWLINE"));
        }        
        
        //adding servers with roles/policies
        if (withMap !=null && withMap.length > 0) {
            for (int i=0; i<withMap.length; i++) {
                MessageFormat form2 = new MessageFormat(_rscMgr.getString("LDAP_SECURITY_STR_SELECTION_ROLE_MAPPING_LABEL"));
                buff.append(form2.format(new Object[] {LDAPUtilities.getProviderURL(withMap[i])}));
                buff.append(_rscMgr.getString("LDAP_NEWLINE"));
            }
        }
        
        String msg1 = form.format(new Object[] {buff});
        String str = _rscMgr.getString("LDAP_SECURITY_STR_SELECTION_DIALOG_TITLE");

        // Only a return value of 16 from the confirmation box counts as approval; any other value
        // gives false.
        if (JNfxMessageBox.showConfirmationMessage(msg1,str) == 16) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     *************************************************************************
     * _confirmProcess - Method that brings up a dialog when a process
     *                   affects multiple elements in the Table. 
     * This method is an overloaded method for the previous. This takes
     * ArrayList objects and recasts them.
     *
     *
     *************************************************************************
     */    
    private boolean _confirmProcess(ArrayList withoutMap, ArrayList withMap ,
                                    int action) {
        
        // Both lists must be non-null here, since their sizes set the array lengths; elements are
        // cast to JNaviCA_LDAPServer in the same order.
        JNaviCA_LDAPServer[] arr1 = new JNaviCA_LDAPServer[withoutMap.size()];
        JNaviCA_LDAPServer[] arr2 = new JNaviCA_LDAPServer[withMap.size()];

        for (int i=0; i<arr1.length; i++) {
            arr1[i] = (JNaviCA_LDAPServer) withoutMap.get(i);
        }

        for (int i=0; i<arr2.length; i++) {
            arr2[i] = (JNaviCA_LDAPServer) withMap.get(i);
        }

        return _confirmProcess(arr1, arr2, action);
    }

    /**
     * Return the maximum allowed value for the _cacheComboBox.
     * The max value depends on what range (minute, hour, day) has
     * been selected.
     * @return the max value, as a string.
     */
    private String _returnMaxValue() {
        // Units are checked in minute, hour, day order; null comes back when no unit is selected,
        // and that null is what isCacheValid then puts in its message.
        if (_minuteButton.isSelected()) {
            return Integer.toString(MAX_SYNC_RATE_MINUTES);
        }
        if (_hourButton.isSelected()) {
            return Integer.toString(MAX_SYNC_RATE_HOURS);
        }
        if (_dayButton.isSelected()){
            return Integer.toString(MAX_SYNC_RATE_DAYS);
        }
        return null;
    }   

    /**
     * Return the text of the radiobutton that is selected.
     * @return the text of the radiobutton that is selected.
     */
    private String _returnTimeType() {
        // Gives the selected unit's label for messages, or null when no unit is selected.
        if (_minuteButton.isSelected()) {
            return _minuteButton.getText();
        }
        if (_hourButton.isSelected()) {
            return _hourButton.getText();
        }
        if (_dayButton.isSelected()){
            return _dayButton.getText();
        }
        return null;
    }       
    
    /**
     * For a user to add a ldap server to the Naviserver.
     */
    private void _addAction() {
        try {
            LDAPConfigureDialog configDlg = null;
            
            // On servers that passed the version check, the dialog is given the current primary
            // server, null when no row has the primary ranking, and mode 0; modify uses mode 1
            // with the selected server.
            if (_isAtLeastR32) {
                JNaviCA_LDAPServer tempLDAP = _getPrimaryLDAPServer();
                configDlg = new LDAPConfigureDialog (tempLDAP, 
                                                     _parent.getLDAPFeature(),
                                                     0);
            } else {
                configDlg = new LDAPConfigureDialog(
                    _parent.getLDAPFeature());
            }
            // Any exception from building or showing the dialog is logged and the panel is left
            // unchanged.
            configDlg.showModelessWindow(_parent.getLDAPFeature().getNaviObject(),
                                         null,
                                         false);
        } catch (Exception e) {
            JNfxLog.ERROR(e.getMessage(),
                          "LDAPSelectionPanel::GeneralActionListener::actionPerformed - _addButton");
        }
    }
    
    /**
     * Gets the primary LDAP server from the list of configured LDAP servers.
     * @return the primary server
     */
    private JNaviCA_LDAPServer _getPrimaryLDAPServer() {

        // Get the Primary servers ranking string for comparison
        String primaryRanking = 
            _rscMgr.getString("LDAP_SECURITY_STR_SELECTION_PRIMARY_SERVICE");

        // Iterate over the configured LDAP servers to find primary.
        int rows = _ldapServiceTableModel.getRowCount();
        // Walks the model rows in order and returns the first server whose ranking text equals the
        // primary label; null when none matches, including for an empty table.
        for (int i = 0; i < rows; i++) {
            JNaviCA_LDAPServer server = 
                (JNaviCA_LDAPServer) _ldapServiceTableModel.getItemData(i);
            if (LDAPUtilities.getRanking(server).equals(primaryRanking)) {
		return server;
            }
        }
	return null;
    }
    
    /**
     * For turning the bypass of certificate verification on or off.
     */
    private void _bypassAction(Object source) {
      AbstractButton abstractButton = null;
      // The checkbox's state has already toggled when its action fires, so a selected box here
      // means the user is turning bypass on.
      if(source instanceof AbstractButton)
         abstractButton = (AbstractButton)source;

      if(abstractButton.getModel().isSelected()) {
        // 64 is only a starting value that differs from 16, so if building or showing the
        // confirmation throws, the request counts as declined and the box is reverted.
        int ret = 64;
        try {
          // The active cluster member's host name is placed between the warning head and body
          // texts.
          String host = NaviDomain.getRootDomain()
            .getRootSystem().getActiveClusterMember().getURL()
            .getHost();
          String msg = _rscMgr.getString("LDAP_SECURITY_BYPASS_CERTIFICATE_CONFIRM_TEXT") +
                       _rscMgr.getString("LDAP_SECURITY_BYPASS_CERTIFICATE_WARNING_HEAD") +
                       host + "\n" +
                       _rscMgr.getString("LDAP_SECURITY_BYPASS_CERTIFICATE_WARNING_BODY");
          ret = JNfxMessageBox.showConfirmationMessage(msg, _rscMgr.getString("LDAP_SECURITY_BYPASS_CERTIFICATE_CONFIRM_TITLE"));
        } catch (Exception e) {
          JNfxLog.handleException(e,
                                  "Bypass certificate checkbox clicked");
        }
        // On approval the new setting is sent; a reported failure or an exception unticks the box
        // so it matches the unchanged setting. setSelected does not fire action events, so the
        // revert does not re-enter this method.
        if (ret == 16) {
          try {
            JNavi_Error error = _parent.getLDAPFeature().SetLDAPBypassCert(true);
            if (!error.success()) {
                JNfxLog.ERROR(error.why(),
                              "LDAPSelectionPanel::actionPerformed()::SetLDAPBypassCert(true)");
                JNfxMessageBox.showErrorMessage(error.why(),
                                                _rscMgr.getString("LDAP_SECURITY_CERTIFICATE_OPERATION_FAILED"));
                _bypassCertCheckBox.setSelected(false);
            }
          } catch (Exception ex) {
            JNfxLog.ERROR(ex.getMessage(),
                          "LDAPSelectionPanel::actionPerformed::SetLDAPBypassCert(true)");
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("LDAP_SECURITY_BYPASS_CERTIFICATE_FAILED"),
                                            _rscMgr.getString("LDAP_SECURITY_CERTIFICATE_OPERATION_FAILED"));
            _bypassCertCheckBox.setSelected(false);
          }
        } else {
            // Declined: undo the user's click.
            _bypassCertCheckBox.setSelected(false);
        }
      } else {
        // Mirror of the branch above for turning bypass off, using the enable texts and ticking
        // the box again on failure or decline.
        int ret = 64;
        try {
          String host = NaviDomain.getRootDomain()
            .getRootSystem().getActiveClusterMember().getURL()
            .getHost();
          String msg = _rscMgr.getString("LDAP_SECURITY_ENABLE_CERTIFICATE_CONFIRM_TEXT") +
                       _rscMgr.getString("LDAP_SECURITY_BYPASS_CERTIFICATE_WARNING_HEAD") +
                       host + "\n" +
                       _rscMgr.getString("LDAP_SECURITY_BYPASS_CERTIFICATE_WARNING_BODY");
          ret = JNfxMessageBox.showConfirmationMessage(msg, _rscMgr.getString("LDAP_SECURITY_ENABLE_CERTIFICATE_CONFIRM_TITLE"));
        } catch (Exception e) {
          JNfxLog.handleException(e,
                                  "Bypass certificate checkbox clicked");
        }
        if (ret == 16) {
          try {
            JNavi_Error error = _parent.getLDAPFeature().SetLDAPBypassCert(false);
            if (!error.success()) {
                JNfxLog.ERROR(error.why(),
                              "LDAPSelectionPanel::actionPerformed::SetLDAPBypassCert(false)");
                JNfxMessageBox.showErrorMessage(error.why(),
                                                _rscMgr.getString("LDAP_SECURITY_CERTIFICATE_OPERATION_FAILED"));
                _bypassCertCheckBox.setSelected(true);
            }
          } catch (Exception ex) {
            JNfxLog.ERROR(ex.getMessage(),
                          "LDAPSelectionPanel::actionPerformed::SetLDAPBypassCert(false)");
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("LDAP_SECURITY_ENABLE_CERTIFICATE_FAILED"),
                                            _rscMgr.getString("LDAP_SECURITY_CERTIFICATE_OPERATION_FAILED"));
            _bypassCertCheckBox.setSelected(true);
          }
        } else {
            _bypassCertCheckBox.setSelected(true);
        }
      }
        
    }
    
    /**
     * For a user to modify a ldap server in the Naviserver.
     */
    private void _modifyAction() {
        // Modify is enabled only for exactly one selected row, so this index picks that row's
        // server from the model's item data.
        int item = _ldapServiceTable.getSelectedRow();
        try {
            JNaviCA_LDAPServer obj = (JNaviCA_LDAPServer)
                _ldapServiceTableModel.getItemData(item);
            new LDAPConfigureDialog(obj,
                                    _parent.getLDAPFeature(),
                                    1)
                .showModelessWindow (obj.getNaviObject(), null, false);
        } catch (Exception ee) {
            JNfxLog.ERROR(ee.getMessage(),
                          "LDAPSelectionPanel::GeneralActionListener::actionPerformed - _modifyButton");
        }
    }
    
    /**
     * For a user to remove a ldap server in the Naviserver.
     */
    private void _removeAction() {
        // The fields of this anonymous worker are set when it is created, before execute, so the
        // selected rows are captured at the click and later selection changes do not alter the
        // removal.
        new FxCoreSwingWorker() {
            int[] removeItems = _ldapServiceTable.getSelectedRows();
            ArrayList serversWithoutRoles = new ArrayList();
            ArrayList serversWithRoles = new ArrayList();
            JNaviCA_ExternalServerRoleMappingEntity[] roleNames = null;
            JNaviCA_LDAPServer tempServer = null;

            @Override
            public Object doInBackground() {
                // turn the wait cursor on during operation
                setWaitCursor(true);
                // Each selected server is sorted by whether its role-mapping query returns null; a
                // server whose query throws is logged and left out of both lists, so it is neither
                // shown nor removed.
                for (int i=0; i<removeItems.length; i++) {
                    
                    tempServer = (JNaviCA_LDAPServer)
                        _ldapServiceTableModel.getItemData(removeItems[i]);
                    
                    try {
                        roleNames = tempServer.NaviCA_RoleMappingForExternalServer(null);
                        if (roleNames == null) 
                            serversWithoutRoles.add (tempServer);
                        else
                            serversWithRoles.add(tempServer);
                        
                    } catch (Exception e) {
                        JNfxLog.ERROR(e.getMessage(),
                                      "LDAPSelectionPanel::GeneralActionListener::actionPerformed - _removeButton");
                        
                        // turn the wait cursor off from operation
                        setWaitCursor(false);
                    }
                }
                
                // Nothing is removed unless the user confirms the listed servers.
                if (_confirmProcess(serversWithoutRoles,serversWithRoles,
                                    REMOVE)) {
                    try {
                        //delete servers w/o role map / policy first
                        for (int i=0; i<serversWithoutRoles.size(); i++) {
                            tempServer = (JNaviCA_LDAPServer) 
                                serversWithoutRoles.get(i);
                            // Each server is deregistered before Destroy so this panel stops
                            // receiving updates for it; one try covers both loops, so the first
                            // failure stops the remaining removals.
                            _observerMgr.deregisterObserver (tempServer.getNaviObject(),
                                                             _obsChange);
                            // Servers without mappings are destroyed with false; the next loop
                            // destroys those with mappings with true.
                            tempServer.Destroy(false);
                        }
                        
                        //delete servers w/ role map / policy 
                        for (int i=0; i<serversWithRoles.size(); i++) {
                            tempServer = (JNaviCA_LDAPServer)
                                serversWithRoles.get(i);
                            _observerMgr.deregisterObserver (tempServer.getNaviObject(),
                                                             _obsChange);
                            tempServer.Destroy (true);

                        }
                    } catch (Exception ee) {
                        JNfxLog.ERROR(ee.getMessage(),
                                      "LDAPSelectionPanel::GeneralActionListener::actionPerformed - _removeButton");
                        
                        // turn the wait cursor off from operation
                        setWaitCursor(false);
                    }
                }
                return null;
            }

            // Runs after doInBackground ends, so the wait cursor is cleared whichever path was
            // taken.
            @Override
                public void done() {
                    // turn the wait cursor off from operation
                    setWaitCursor(false);
                }
        }.execute();
    }
    
    /**
     * For a user to flush the Naviserver's cache.
     */
    private void _flushAction() {
        // turnon wait cursor for lengthy operation
        setWaitCursor(true);
        // The confirmation lists every configured server as unmapped, since the array overload
        // accepts a null second argument; ClearCache then runs on a worker thread.
        if (_confirmProcess(_parent.getLDAPServers(),null,FLUSH)) {
            new FxCoreSwingWorker() {
                JNavi_Error errorObj = null;

                @Override
                public Object doInBackground() {
                    try {
                        // ClearCache's result is kept in errorObj for done() to report.
                        errorObj = 
                            _parent.getLDAPFeature().ClearCache();
                    } catch (Exception e) {
                        JNfxLog.ERROR(e.getMessage(),
                                      "LDAPSelectionPanel::GeneralActionListener::actionPerformed - _flushButton");
                        // turn off wait cursor
                        setWaitCursor(false);
                    }
                    return null;
                }

                @Override
                public void done() {
                    try {
                        // Shows the success text, or the error's reason, under the dialog title.
                        if (errorObj.success()) {
                            JNfxMessageBox.showMessage(
                                _rscMgr.getString("LDAP_SECURITY_STR_SUCCESS"),
                                _rscMgr.getString("LDAP_SECURITY_STR_SELECTION_DIALOG_TITLE"));
                        } else {
                            JNfxMessageBox.showErrorMessage(
                                errorObj.why(),
                                _rscMgr.getString("LDAP_SECURITY_STR_SELECTION_DIALOG_TITLE"));
                        }
                    } catch (Exception e2) {
                        JNfxLog.ERROR(e2.getMessage(),
                                      "LDAPSelectionPanel::GeneralActionListener - flushButton");
                        // turn off wait cursor
                        setWaitCursor(false);
                    }
                }
            }.execute();
        } // end of confirm process
        
        // turn off wait cursor
        setWaitCursor(false);
    }
    
    /**
     *************************************************************************
     * Capability to populate the LDAP Selection Panel
     * 
     *
     *************************************************************************
     */
    protected void populateTable() {
        // Observer registrations are dropped and the rows cleared first, so repeated calls neither
        // duplicate rows nor register a server twice.
        _deregisterObservers();
        _ldapServiceTableModel.removeAllRows();
        
        JNaviCA_LDAPServer[] server = _parent.getLDAPServers();
        
        // A null server array leaves the table empty; each row keeps its server object as item
        // data for lookup by row index.
        if (server != null){
            for (int i=0; i<server.length; i++) {
                String provUrl = LDAPUtilities.getProviderURL(server[i]);
                String rank  = LDAPUtilities.getRanking(server[i]);
                _observerMgr.registerObserver(server[i].getNaviObject(),
                                              _obsChange);
                _ldapServiceTableModel.addRow(new String[] {provUrl,rank},
                                              server[i]);
            }    
        }

        // Button states follow the new row count.
        _checkButtonStatus();
    }

    /**
     *************************************************************************
     * Capability to populate the Cache Field
     * 
     *
     *************************************************************************
     */
    protected void populateCacheField() {
        // Skipped while the dialog reports unsaved edits, so a refresh does not overwrite the
        // user's value.
        if (_cacheComboBox != null && _parent.isModified() != true) {
            try {
                long token = _parent.getLDAPFeature().tokenExpiration();
                // The token expiration is divided by 60 and shown as a minute count, the inverse
                // of getCacheValue's minute case; 3600 gives 60, and integer division drops the
                // remainder, so 90 gives 1.
                _cacheComboBox.setSelectedItem (Long.toString(token / 60));
                _minuteButton.setSelected(true);
                _setCacheComboBox();
                // Cleared last, because changing the combo box selection can fire the action
                // listener, which marks the dialog modified.
                _parent.setModifiedFlag(false);
            } catch (Exception e){
                JNfxLog.ERROR(e.getMessage(),
                              "LDAPSelectionPanel::populateTable");
            }
        } 
        // Listeners are attached only after the first load, so that load does not mark the dialog
        // modified.
        if (!_isCacheListenersAdded) {
            // if cacheFields needs to be updated, listeners must be added.
            _addActionListeners();
            _isCacheListenersAdded = true;
        }
    }

    /**
     *************************************************************************
     * Capability to 'back up' cache field and related radio buttons
     *
     *
     *************************************************************************
     */
    protected void backupCacheValue() {

        //back up values
        _cacheValue = _cacheComboBox.getSelectedItem().toString();
        // Only the unit is stored as a code; if none is selected the previous code is kept.
        if (_minuteButton.isSelected()) {
            _selectedRadioButton = MIN_SELECTED;
        } else if (_hourButton.isSelected()) {
            _selectedRadioButton = HOUR_SELECTED;
        } else if (_dayButton.isSelected()) {
            _selectedRadioButton = DAY_SELECTED;
        }        
    }

    /**
     *************************************************************************
     * Capability to 'restore' cache field and related radio buttons from what was backed up
     *
     *
     *************************************************************************
     */
    protected void restoreCacheValue() {

        //restore values
        _cacheComboBox.setSelectedItem(_cacheValue);
        // doClick fires the radio's action listener, which reloads the preset list and marks the
        // dialog modified, where setSelected would not fire it; the text set just above survives
        // that reload.
        if (_selectedRadioButton == MIN_SELECTED) {
            _minuteButton.doClick();  //use click to fire the minute radio's action listener
        } else if (_selectedRadioButton == HOUR_SELECTED) {
            _hourButton.doClick();
        } else if (_selectedRadioButton == DAY_SELECTED) {
            _dayButton.doClick();
        }   
    }

    /**
     *************************************************************************
     * Capability to validate the cache field text.
     *
     *************************************************************************
     */
    protected String isCacheValid() {
        // Returns an empty string when the value is accepted, otherwise a message filled with the
        // minimum, the unit's maximum and the unit label.
        String errorDetails = "";

        //validate cache values        
        boolean isValid = true;
        String comboBoxText =_cacheComboBox.getSelectedItem().toString();
        // The max label is accepted without parsing. Other text must parse as an int from 1 to the
        // selected unit's maximum: 300 with hours exceeds 240 and fails, 0 fails in every unit,
        // 1.5 fails to parse. With no unit selected any integer passes.
        if (!comboBoxText.equals(_rscMgr.getString("LDAP_SECURITY_STR_SELECTION_MAX_LABEL"))) {
            try {
                int num = Integer.parseInt(comboBoxText);
                if (_minuteButton.isSelected()) {
                    if (num > MAX_SYNC_RATE_MINUTES ||
                        num < MIN_SYNC_RATE)
                        isValid = false;
                } else if (_hourButton.isSelected()) {
                    if (num > MAX_SYNC_RATE_HOURS ||
                        num < MIN_SYNC_RATE)
                        isValid = false;
                } else if (_dayButton.isSelected()) {
                    if (num > MAX_SYNC_RATE_DAYS ||
                        num < MIN_SYNC_RATE)
                        isValid = false;
                }
            } catch (NumberFormatException ne) {
                isValid = false;
            }
        }
        if (!isValid) {
            errorDetails = MessageFormat.format(
                _rscMgr.getString("LDAP_SECURITY_STR_SELECTION_INVALID_CACHE_VALUE"),
                new Object [] {MIN_SYNC_RATE, _returnMaxValue(), _returnTimeType()});
        }
        return errorDetails;
                     
    }

    /**
     *************************************************************************
     * Capability to 'get' the cache field value (in seconds).
     *
     *
     *************************************************************************
     */
    protected String getCacheValue() {

        String syncRate = (String)_cacheComboBox.getSelectedItem();

        // The max label always yields 864000 seconds, whatever unit is selected.
        if (syncRate.equals(_rscMgr.getString("LDAP_SECURITY_STR_SELECTION_MAX_LABEL")))
            return Integer.toString(MAX_SYNC_RATE_SECONDS);
        
        // The count is scaled step by step and returned once the selected unit is reached: 30
        // minutes gives 1800, 30 hours 108000, 2 days 172800. Non-numeric text throws
        // NumberFormatException from parseLong, and no selected unit gives null.
        long confExpValueInSeconds = Long.parseLong(syncRate) * 60;
        if (_minuteButton.isSelected()) { 
            return Long.toString(confExpValueInSeconds);
        }
        confExpValueInSeconds *= 60;
        if (_hourButton.isSelected()) {
            return Long.toString(confExpValueInSeconds);
        }
        
        confExpValueInSeconds *= 24;
        if (_dayButton.isSelected()) {
            return Long.toString(confExpValueInSeconds);
        }
        
        return null;
        
    }

    /**
     *************************************************************************
     * Capability to get the user specified Cache rate.
     *
     *
     *************************************************************************
     */
    protected String getUserSpecifiedCacheValue() {

        // Builds a readable description from the entered text and the selected unit's label; the
        // unit argument is null when no unit is selected.
        MessageFormat form =
            new MessageFormat(_rscMgr.getString("LDAP_SECURITY_STR_SELECTION_USER_SPECIFIED_SYNC_RATE"));

        String selectedRadioButton = null;
        if (_minuteButton.isSelected())
            selectedRadioButton = _minuteButton.getText();
        else if (_hourButton.isSelected())
            selectedRadioButton = _hourButton.getText();
        else if (_dayButton.isSelected())
            selectedRadioButton = _dayButton.getText();

        return form.format(new Object[] {_cacheComboBox.getSelectedItem(), selectedRadioButton});
                                  
    }

    /**
     ************************************************************************
     * This method is invoked when a source Object gets changed or deleted.
     *
     * @param source      the object that reports the change.
     * @param subject     the object whose state has changed.
     * @param property    the property that has changed.
     **********************************************************************
     */
    public void update(INaviObject source, INaviObject subject, 
                       CIMObserverProperty property) {
        try {
            // Only type 1 notifications with a changed ProviderUrl or SequenceNumber rebuild the
            // table; other changes are ignored. The array is sorted first because binarySearch
            // needs sorted input.
            if (property.getType() == 1) {
                String[] changedArr = property.getChangedProperties();
                Arrays.sort(changedArr);
                if (Arrays.binarySearch(changedArr, "ProviderUrl") >= 0 
                    || Arrays.binarySearch(changedArr, "SequenceNumber") >= 0 ) {
                    populateTable();
                }
            }
        } catch (Exception e) {
            JNfxLog.ERROR(e.getMessage(),
                          "LDAPSelectionPanel::update()");
        }   
            
    }

    protected void populateData() {
      // _isAtLeastR32 is only ever set to true here, so once a server passes this version check
      // the flag stays true for this panel.
      if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_parent.getLDAPFeature().getNaviObject(), "7.32.0")) {
        _isAtLeastR32 = true;
      }

      try {        
        // If reading the bypass setting throws, the checkbox is hidden; otherwise it shows the
        // setting and stays visible unless _isAtLeastR32 was set above.
        if (_parent.getLDAPFeature().bypasscert()) {
          _bypassCertCheckBox.setSelected(true);
        } else {
          _bypassCertCheckBox.setSelected(false);
        }
        _isCVSupported = true;
      } catch (Exception e) {
        _isCVSupported = false;
        JNfxLog.ERROR(e.getMessage(),
                      "LDAPSelectionPanel::populateData()");
      }
      
      if (_isAtLeastR32) {
          //CV is deprecated.
          _isCVSupported = false;
      }

      //set visible only if it is supported.
      _bypassCertCheckBox.setVisible ((_isCVSupported) ? true : false);
    }
    
    private class GeneralActionListener implements ActionListener {
        /** 
         * Capability to handle any actions for the buttons or comboBox in
         * panel.
         * 
         * @param ae the action event
         *
         */
        @Override
        public void actionPerformed(ActionEvent ae) {
            // Sources are compared by identity; the radio buttons are matched last by type, which
            // reloads the presets for the new unit and marks the dialog modified.
            Object source = ae.getSource();
            
            if (source == _addButton) {
                _addAction();
            } else if (source == _modifyButton) {
                _modifyAction();
            } else if (source == _removeButton) {
                _removeAction();
            } else if (source == _flushButton) {
                _flushAction();
            } else if (source == _cacheComboBox){
                // Selecting or committing a combo box value only marks the dialog modified; the
                // value itself is read through getCacheValue.
                _parent.setModifiedFlag(true);
            } else if(source == _bypassCertCheckBox) {
                _bypassAction(source);
            } else if (source instanceof JRadioButton) {
                _setCacheComboBox();
                _parent.setModifiedFlag(true);
            }     
        }
    }

    private class SelectionListener implements ListSelectionListener {
        //Selection Listener class for the LDAP table panel.
        @Override
        public void valueChanged(ListSelectionEvent lse) {
            // Only events from the table's own selection model update the buttons.
            if (lse.getSource() == _ldapServiceTable.getSelectionModel()) {
                _checkButtonStatus();
            }
        }
    }

    private class ComboKeyListener extends KeyAdapter {
        @Override
        public void keyPressed(KeyEvent e) {
            // Any key press in the editor marks the dialog modified, even one that leaves the text
            // unchanged.
            _parent.setModifiedFlag(true);
        }
    } 
}
