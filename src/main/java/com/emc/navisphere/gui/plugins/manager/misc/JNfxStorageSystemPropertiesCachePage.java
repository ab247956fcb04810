package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.IntegerTextField;
import com.emc.navisphere.gui.common.utilities.JNfxGridBagPanel;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The implementation of the Cache tab of the Subsystem Properties dialog.
 */
public class JNfxStorageSystemPropertiesCachePage extends JNfxGridBagPanel {
    /** Parent dialog of this panel. */
    protected JNfxStorageSystemPropertiesDialog _parentDialog = null;

    /** The subsystem object to which this dialog is bound. */
    private INaviObject _subsystemObject = null;

    /** Stores information regarding the subsystem. */
    private SubsystemInfo _subsystemInfo = null;

    /** Page Size Enumeration. */
    protected final int _2KB   = 0;
    /**
     * These values are both combobox positions and switch labels in _getPageSizeIndex. jbInit
     * inserts the four page-size entries at these positions in ascending order, so _2KB through
     * _16KB must stay 0 to 3 with no gaps. _EMPTY is never inserted into the combobox.
     */
    protected final int _4KB   = 1;
    protected final int _8KB   = 2;
    protected final int _16KB  = 3;
    protected final int _EMPTY = 4;

    /** Watermark default values. */
    private final int _DEFAULT_LOW_WATERMARK   = 80;
    /**
     * These defaults are used only when watermarks are re-enabled and the low and high snapshots
     * are equal. That is the case after loading a system that stores 100/100, which leaves the
     * spinners at 80 and 100.
     */
    private final int _DEFAULT_HIGH_WATERMARK  = 100;

    /** boolean to keep track if it needs to process the state change event. */
    private boolean _processListener = true;

    /** boolean to keep track of any changes to the state of the page. */
    private boolean _modified = false;

    /** Current Piranha Type. */
    private int _nPiranhaType = 0;

    /**
     * This boolean flag is used to test if the cache page has been initialized 
     * or not. Initialized implies the components have been added to the panel
     * and the controls loaded.
     */
    private boolean _bPanelInitialized = false;

    /** The log mechanism for this page. */
    private IFxCoreLogger _logger = null;

    /* State Variables */

    /** Information Variables */
    protected boolean isPagesizeEmpty = false;

    /** Initial state of the state variables. */
    protected int _initialPageSize;
    /**
     * These snapshots are what the has...Changed checks compare the controls against. applyChanges
     * refreshes each one only after its own call succeeds, so a second apply resends only what
     * failed or still differs.
     */
    protected int _initialLowWatermark;
    protected int _initialHighWatermark;
    protected boolean _initialMirrorWriteCache;
    protected boolean _initialSPAReadCache;
    protected boolean _initialSPBReadCache;
    protected boolean _initialWriteCacheEnabled;
    protected boolean _initialRaid3WriteBuffer;
    protected boolean _initialEnableWatermarksSelected;
    /**
     * This starts true, and setHACacheVault's failure path also resets it to true without touching
     * the checkbox. apply and confirm look at it only when _isHACacheVaultSupported() also holds.
     */
    protected boolean _initialHACacheVault = true;

    /** The resource manager for this page. */
    protected JNfxResourceManager _rscMgr = null;

    /* Spinner (scrollers for integers) */
    protected SpinnerNumberModel _lowWatermarkSpinnerModel  = 
        new SpinnerNumberModel(1, 0, 100, 1);
    /**
     * Both models start at 1 within 0..100. setWatermarks later narrows the bounds so the low
     * maximum is the high snapshot and the high minimum is the low snapshot.
     */
    protected SpinnerNumberModel _highWatermarkSpinnerModel = 
        new SpinnerNumberModel(1, 0, 100, 1);

    /** The Panel containing the Config settings. */
    protected JNfxGridBagPanel configurationPanel = null;

    /** The panel containing the statistics and status. */
    protected JNfxGridBagPanel statisticsPanel = null;

    /** All the variables after this is UI controls */
    JPanel jPanel1 = new JPanel();
    TitledBorder titledBorder1;
    JPanel jPanel2 = new JPanel();
    TitledBorder titledBorder2;

    /** Statistics Table. */
    protected JNfxTableModel statisticsModel = new JNfxTableModel();
    protected JNfxTable statisticsTable = new JNfxTable(true);
    Border border1;
    TitledBorder titledBorder4;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    protected JCheckBox spBReadCache = new JCheckBox();
    protected JCheckBox writeCacheEnabled = new JCheckBox();
    protected JCheckBox raid3WriteBuffer = new JCheckBox();
    protected JCheckBox HACacheVault = new JCheckBox();
    protected JCheckBox spAReadCache = new JCheckBox();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel6 = new JPanel();
    JLabel highWatermarkLabel = new JLabel();
    protected JCheckBox mirroredWriteCache = new JCheckBox();
    JLabel lowWatermarkLabel = new JLabel();
    protected JCheckBox enableWatermarks = new JCheckBox();
    JLabel pageSizeLabel = new JLabel();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel4 = new JPanel();
    protected JSpinner lowWatermarkSpinner;
    protected JSpinner highWatermarkSpinner;
    protected JComboBox pageSizeCombobox = new JComboBox();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel1 = new JLabel();
    BorderLayout borderLayout4 = new BorderLayout();
    GridLayout gridLayout1 = new GridLayout();
    JPanel jPanel7 = new JPanel();
    GridLayout gridLayout2 = new GridLayout();
    GridLayout gridLayout3 = new GridLayout();
    GridLayout gridLayout4 = new GridLayout();
    JPanel jPanel8 = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    JPanel jPanel9 = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();

    /** UI components that have integer-only constraints. */
    protected IntegerTextField _lowWatermarkField = new IntegerTextField(0, 100);
    /**
     * These fields become the spinner editors in jbInit. setWatermarks and the listeners keep
     * their bounds in step with the spinner models.
     */
    protected IntegerTextField _highWatermarkField = new IntegerTextField(0, 100);

    /**
     * This is captured once at construction and read by setStatisticsTableData. Other places call
     * isSPCachedEnabled() afresh, which asks the version manager every time.
     */
    protected boolean _isSPCacheEnabled = false;


    /**
     * Instantiate the cache page and bind the subsystem.
     * 
     * @param dlg   The parent organizing dialog for this page.
     */
    public JNfxStorageSystemPropertiesCachePage(JNfxStorageSystemPropertiesDialog dlg) {
        // The call fills _logger as a side effect; its return value is not used. It runs first so
        // any later path that logs has a logger.
        _getLogger();

        _parentDialog  = dlg;
        // _subsystemObject must be set before the two calls below, because both the piranha type
        // lookup and the cache-manager check read it.
        _subsystemObject = _parentDialog.getSubsystem();
        _subsystemInfo = new SubsystemInfo();
        _nPiranhaType  = _subsystemInfo.getPiranhaSubsysType(_subsystemObject);
        _isSPCacheEnabled = isSPCachedEnabled();
    }  // end of Constructor

    /**
     * Constructor but set the parent and subsystem to null
     */
    public JNfxStorageSystemPropertiesCachePage() {
        // With this constructor _nPiranhaType and _isSPCacheEnabled keep their field defaults of 0
        // and false. As a result, _subsystemTypeCanChangeCacheSettings() reports true.
        _getLogger();
        _parentDialog = null;
        _subsystemObject = null;
        _subsystemInfo = null;
    } // end of Constructor

    private IFxCoreLogger _getLogger() {
        if (_logger == null) {
            // The manager instance is requested before the static getCoreLogger call; the instance
            // itself is not kept.
            FxCoreLogManager.getInstance();
            _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
        }

        return _logger;
    } // end of _getLogger()

    /**
     * Check to see whether the profile supports the new cache manager
     *
     * @return boolean Whether the new cache manager is supported
     */
    protected boolean isSPCachedEnabled() {
        /* Feature 16 is the new SP cache manager. */
        return JNfxVersionManager.getInstance().doesCimomSupport(
            _subsystemObject, 16);
    }  // end of isSPCachedEnabled()


    /**
     * Initialize the panel by adding the UI components to it in the correct
     * sequence.
     * 
     * @exception Exception Any unchecked exception that occurs in the 
     *                      initialization of the panel.
     */
    private void jbInit() throws Exception {
        /* Initialize the resoure manager. */
        _rscMgr = new JNfxResourceManager("StorageSystemProperties");

        // These are the width and height passed to every addSpace call, giving the gaps between
        // the grid's columns.
        int nWidth = 20;
        int nHeight = 10;
        
        // Under the legacy cache manager the full grid is laid out: page size, watermarks, the
        // read caches, the RAID 3 write buffer, the vault and mirroring. Under the new one only the
        // write cache checkbox is placed. The other controls are still labelled, wired and
        // refreshed, but they are not shown.
        if (false == isSPCachedEnabled() ) {
            /* Initialize the configuration panel. */
            configurationPanel = new JNfxGridBagPanel(
                _rscMgr.getString("JNFX_STR_CONFIG"));
            configurationPanel.addComp(pageSizeLabel);
            configurationPanel.addComp(pageSizeCombobox);
            configurationPanel.addSpace(nWidth, nHeight);
            configurationPanel.addCompLn(spAReadCache);
            configurationPanel.addComp(lowWatermarkLabel);
            configurationPanel.addComp(lowWatermarkSpinner);
            configurationPanel.addSpace(nWidth, nHeight);
            configurationPanel.addCompLn(spBReadCache);
            configurationPanel.addComp(highWatermarkLabel);
            configurationPanel.addComp(highWatermarkSpinner);
            configurationPanel.addSpace(nWidth, nHeight);
            configurationPanel.addCompLn(writeCacheEnabled);
            configurationPanel.addComp(enableWatermarks);
            configurationPanel.addSpace(nWidth, nHeight);
            configurationPanel.addSpace(nWidth, nHeight);
            configurationPanel.addCompLn(raid3WriteBuffer);

            configurationPanel.addComp(mirroredWriteCache);
            configurationPanel.addSpace(nWidth, nHeight);
            configurationPanel.addSpace(nWidth, nHeight);
            configurationPanel.addCompLn(HACacheVault);
        } else {
            /* Initialize the configuration panel. */
            configurationPanel = new JNfxGridBagPanel(
                _rscMgr.getString("JNFX_STR_CONFIGURE"));
            configurationPanel.addCompLn(writeCacheEnabled);
        }
        
        /* Initialize the statistics panel. */
        statisticsPanel = new JNfxGridBagPanel(
            _rscMgr.getString("JNFX_STR_STATS"));

        border1 = BorderFactory.createEmptyBorder();

        titledBorder4  = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(134, 134, 134)), 
                _rscMgr.getString("JNFX_STR_STATS"));
        jPanel2.setBorder(titledBorder4);
        jPanel2.setLayout(borderLayout1);

        titledBorder1  = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(134, 134, 134)), 
                _rscMgr.getString("JNFX_STR_CONFIG"));
        jPanel1.setBorder(titledBorder1);
        jPanel1.setLayout(borderLayout2);
        spBReadCache.setText(_rscMgr.getString("JNFX_STR_SPB_RDCACHE_LBL"));

        // Each mnemonic resource is optional. A null lookup leaves the checkbox without one, and
        // only the first character of the resource is used.
        String strMnemonic = _rscMgr.getString("JNFX_MNEMONIC_P");
        
        if (null != strMnemonic) {
            spBReadCache.setMnemonic(strMnemonic.charAt(0));
        }

        writeCacheEnabled.setText(_rscMgr.getString("JNFX_STR_WRCACHE_LBL"));

        strMnemonic = _rscMgr.getString("JNFX_MNEMONIC_W");
        
        if (null != strMnemonic) {
            writeCacheEnabled.setMnemonic(strMnemonic.charAt(0));
        }

        raid3WriteBuffer.setText(_rscMgr.getString("JNFX_STR_RD3_BUF_LBL"));

        strMnemonic = _rscMgr.getString("JNFX_MNEMONIC_B");
        
        if (null != strMnemonic) {
            raid3WriteBuffer.setMnemonic(strMnemonic.charAt(0));
        }

        HACacheVault.setText(_rscMgr.getString("JNFX_STR_HA_CACHE_VAULE_LBL"));
        strMnemonic = _rscMgr.getString("JNFX_MNEMONIC_V");
        
        if (null != strMnemonic) {
            HACacheVault.setMnemonic(strMnemonic.charAt(0));
        }

        spAReadCache.setText(_rscMgr.getString("JNFX_STR_SPA_RDCACHE_LBL"));
        strMnemonic = _rscMgr.getString("JNFX_MNEMONIC_S");
        
        if (null != strMnemonic) {
            spAReadCache.setMnemonic(strMnemonic.charAt(0));
        }

        // The label text is the watermark label resource followed directly by the percent-suffix
        // resource, with nothing in between.
        StringBuffer sbString = 
            new StringBuffer(_rscMgr.getString("JNFX_STR_HIGH_WATER_LBL"));
        sbString.append(_rscMgr.getString("JNFX_STR_PERCENT_SYMBOL_IN_PARENTHESES"));
        highWatermarkLabel.setText(sbString.toString());
        mirroredWriteCache.setText(_rscMgr.getString("JNFX_STR_MIRROR_WR_LBL"));
        strMnemonic = _rscMgr.getString("JNFX_MNEMONIC_M");
        
        if (null != strMnemonic) {
            mirroredWriteCache.setMnemonic(strMnemonic.charAt(0));
        }

        sbString = new StringBuffer(_rscMgr.getString("JNFX_STR_LOW_WATER_LBL"));
        sbString.append(_rscMgr.getString("JNFX_STR_PERCENT_SYMBOL_IN_PARENTHESES"));
        lowWatermarkLabel.setText(sbString.toString());
        enableWatermarks.setText(_rscMgr.getString("JNFX_STR_ENABLE_WATER_LBL"));
        strMnemonic = _rscMgr.getString("JNFX_MNEMONIC_E");
        
        if (null != strMnemonic) {
            enableWatermarks.setMnemonic(strMnemonic.charAt(0));
        }

        // lowWatermarkSpinner and highWatermarkSpinner are created in populateControls before
        // jbInit runs. This line and the grid placement above need them to be non-null.
        lowWatermarkSpinner.setEditor(_lowWatermarkField);
        highWatermarkSpinner.setEditor(_highWatermarkField);
        pageSizeLabel.setText(_rscMgr.getString("JNFX_STR_PG_SZ_LBL"));
        
        /* Finish adding the UI components */
        statisticsPanel.addComp(statisticsTable.getComp());
        // The second argument sets the shares of the two panels, 0.1 for configuration and 0.9 for
        // statistics.
        addCompLn(configurationPanel, 0.1);
        addCompLn(statisticsPanel, 0.9);

        /* Initialize the combobox for page size enumeration */
        pageSizeCombobox.insertItemAt(_makeObj(_rscMgr.getString("JNFX_STR_2KB")), 
            _2KB);
        // insertItemAt accepts an index only up to the current item count, so these calls must run
        // from _2KB upward. Inserting does not select anything: until setPageSize picks an entry,
        // getSelectedIndex is -1 and _getPageSizeIndex reports 255.
        pageSizeCombobox.insertItemAt(_makeObj(_rscMgr.getString("JNFX_STR_4KB")), 
            _4KB);
        pageSizeCombobox.insertItemAt(_makeObj(_rscMgr.getString("JNFX_STR_8KB")), 
            _8KB);
        // All four entries are added before _addControlAdapters attaches the action listener, so
        // filling the list never marks the page modified.
        pageSizeCombobox.insertItemAt(_makeObj(_rscMgr.getString("JNFX_STR_16KB")), 
            _16KB);

        /* Add the control adapters */
        _addControlAdapters();

        /* Initialize the statistics table. */
        _initalizeStatisticsTable();

        /* Add help. */
        JNfxHelp hlp = JNfxHelp.getInstance();
        
        // Help is registered only when a help instance exists and the ID is non-empty. Otherwise
        // the failure is logged and the page still works without help.
        String helpID = _rscMgr.getString("JNFX_STR_HELP_CACHE_TAB");
        
        if ((null != hlp) && (helpID.length() > 0)) {
            hlp.registerComponent(this, helpID);
        } else {
            _logger.error("Subsystem Properties Cache Tab: Could not initialize help.");
        }
    } // end of jbInit()


    /**
     * Post construction initialization of the UI components and the layout
     * manager to setup the panel with the UI components.
     */
    void populateControls() {
        /* Initialize the spinners for watermarks */
        lowWatermarkSpinner = new JSpinner(_lowWatermarkSpinnerModel);
        // The spinners wrap the shared models, so setValue and bound changes made on the models in
        // setWatermarks and the listeners show up in the spinners.
        highWatermarkSpinner = new JSpinner(_highWatermarkSpinnerModel);

        /* Initialize UI components */
        try {
            // Any exception from jbInit is logged and swallowed. _bPanelInitialized still becomes
            // true below, so isInitialized reports true even after a partial setup.
            jbInit();
         } catch (Exception exc) {
            _logger.exception(exc);
        } // end of try/catch.

        /* Register the flag that this panel has been properly initialized */
        _bPanelInitialized = true;
    } // end of populateControls()

    /**
     * Returns whether the panel was initialized or not.
     */
    public boolean isInitialized() {
        return _bPanelInitialized; 
    } // end of isInitialized()

    /**
     * Called when engineering mode is entered; nothing to do on this page.
     */
    public void onEngineeringMode() { }

    /**
     * Sets whether the page has been modified.
     */
    public void setModified(boolean modified) {
        // Passing false lets the next updateControls refresh the controls from the subsystem
        // again.
        _modified = modified;
    } // end of setModified()

    /**
     * Method that updates all the setting on the controls. Unlike populateControl
     * which was just to initialize the controls and ensure that this page was not
     * null. Only call this method if the controls have been initialized earlier
     * through populateControls().
     */
    public void updateControls() {
        /* Return if it has been modified */
        if (_modified == true)  {
            // Once the user has edited anything, refreshing stops, so subsystem values never
            // overwrite pending edits until setModified(false) is called.
            return;
        } 

        /* Lets kill the state change listeners */
        _processListener = false;
        
        /* Update all the different settings. */
        setPageSize();
        // The listeners are switched off while these run. This matters for the combobox, whose
        // setSelectedIndex fires action events, for the spinner models, whose setValue fires
        // change events, and for enableWatermarks, whose setSelected fires item events. Without it
        // each refresh would mark the page modified.
        setWatermarks();
        setSPReadCache();
        setWriteCacheEnabled();
        setRAID3WriteBuffer();

        // When the vault is unsupported, its checkbox and _initialHACacheVault keep whatever they
        // held before. applyChanges and confirmChanges skip the vault through the same check.
        if (_isHACacheVaultSupported()) {
            setHACacheVault();
        }
        
        setMirroredWriteCache();
        setStatisticsTableData();
        // This runs after setWriteCacheEnabled and rewrites the write cache checkbox text with the
        // current state suffix.
        _setCacheStateLabels();

        /* We can turn them back on here */
        _processListener = true;
    } // end of updateControls()

    /**
     * Applies the changes that have been made. Return a String[] that represents
     * a set of messages that have problems and could not be set due to errors
     * on the operation.
     */
    public String[] applyChanges() {
        // The steps run in a fixed order: SPA read cache, SPB read cache, write cache, vault, the
        // combined cache parameters, then RAID 3. A failed call appends "resource - reason" and
        // the next step still runs. An exception stops all remaining steps and adds one generic
        // message. An empty array means every attempted call succeeded or nothing differed.
        String strMessage; 
        Vector  aggregateMessages = new Vector();

        try {
            /* See if we need to set the read cache state on SPA */
            if (true == _hasSPAReadCacheEnabledChanged()) {
                /* The value of the SPIndex Parameters */
                Param paramSPIndex = new Param("SPIndex", 1);
                // SPIndex 1 addresses SPA here and 2 addresses SPB below, matching the
                // DeviceSuffix values setSPReadCache uses. EnableBoolean is passed first.
                Param paramEnableBoolean = new Param("EnableBoolean", 
                    spAReadCache.isSelected());
                INaviActualParameter[] actualParams = {
                    paramEnableBoolean, paramSPIndex};

                /** Executes the method for SetReadCacheState */
                INaviValue val = _subsystemObject.executeMethod(
                    "SetReadCacheState", actualParams, null);

                /* Process the value above. */
                ErrorWrapper errWrapper = new ErrorWrapper(val);

                /* See if the callout was successful. */
                if (errWrapper.getSuccess() == false) {
                    /* Print the error. */
                    if (spAReadCache.isSelected() == true) {
                        // The message is the enable or disable resource, then " - ", then the
                        // reason from the error wrapper.
                        strMessage = 
                            _rscMgr.getString("JNFX_STR_ENABLE_SPA_READ_CACHE");
                        strMessage += (" - " + errWrapper.Why());
                        aggregateMessages.add(strMessage);
                    } else {
                        strMessage = 
                            _rscMgr.getString("JNFX_STR_DISABLE_SPA_READ_CACHE");
                        strMessage += (" - " + errWrapper.Why());
                        aggregateMessages.add(strMessage);
                    } // end of if/else.
                } else {
                    // The snapshot moves only on success, so a failed change still shows as
                    // pending on the next apply or confirm.
                    _initialSPAReadCache = spAReadCache.isSelected();
                } // end of if/else.
            }  // end of if _hasSPAReadCacheEnabledChanged()

            /* Now set the changes to SPB's setting (if needed). */
            if (true == _hasSPBReadCacheEnabledChanged()) {
                /* The value of the SPIndex Parameters */
                Param paramSPIndex = new Param("SPIndex", 2);
                Param paramEnableBoolean = new Param("EnableBoolean", 
                    spBReadCache.isSelected());
                INaviActualParameter[] actualParams = {
                    paramEnableBoolean, paramSPIndex};

                /** Executes the method for SetReadCacheState */
                INaviValue val = _subsystemObject.executeMethod(
                    "SetReadCacheState", actualParams, null);

                /* Process the value above. */
                ErrorWrapper errWrapper = new ErrorWrapper(val);

                /* See if the callout was successful. */
                if (errWrapper.getSuccess() == false) {
                    /* Print the error. */
                    if (spBReadCache.isSelected() == true) {
                        strMessage = 
                            _rscMgr.getString("JNFX_STR_ENABLE_SPB_READ_CACHE");
                        strMessage += (" - " + errWrapper.Why());
                        aggregateMessages.add(strMessage);
                    } else {
                        strMessage = 
                            _rscMgr.getString("JNFX_STR_DISABLE_SPB_READ_CACHE");
                        strMessage += (" - " + errWrapper.Why());
                        aggregateMessages.add(strMessage);
                    } // end of if/else.
                } else {
                    _initialSPBReadCache = spBReadCache.isSelected();
                } // end of if/else
            }  // end _hasSPBReadCacheEnabledChanged()


            /* Write cache enabled. */
            if (true == hasWriteCacheEnabledChanged()) {
                // A prompt is shown only when unchecking. Enabling returns true without asking.
                boolean bConfirm = _confirmWriteCache();

                if (false == bConfirm) {
                    /* The user aborted writecache disable. */
                    strMessage = _rscMgr.getString("JNFX_STR_DISABLED_WRITECACHE_ABORTED");
                    // A declined disable is reported like an error and the snapshot is left alone,
                    // so the change stays pending.
                    aggregateMessages.add(strMessage);
                } else {
                    /* Then set the write cache state. */
                    Param paramEnableBoolean = new Param("EnableBoolean", 
                        writeCacheEnabled.isSelected());
                    INaviActualParameter[] actualParams = {paramEnableBoolean};

                    INaviValue val = _subsystemObject.executeMethod(
                        "SetWriteCacheState", actualParams, null);
                    ErrorWrapper errWrapper = new ErrorWrapper(val);

                    if (errWrapper.getSuccess() == false) {
                        if (true == writeCacheEnabled.isSelected()) {
                            strMessage = _rscMgr.getString("JNFX_STR_ENABLE_WRITE_CACHE");
                            strMessage += (" - " + errWrapper.Why());
                            aggregateMessages.add(strMessage);
                        } else {
                            strMessage = _rscMgr.getString("JNFX_STR_DISABLE_WRITE_CACHE");
                            strMessage += (" - " + errWrapper.Why());
                            aggregateMessages.add(strMessage);
                        } // end of if/else.
                    } else {
                        _initialWriteCacheEnabled = writeCacheEnabled.isSelected();
                    } // end of if/else.
                } // end of if/else.
            }

            /* HA cache vault disable. */
            if (_isHACacheVaultSupported() && hasHACacheVaultEnabledChanged()) {
                // As with write cache, only unchecking the vault prompts.
                boolean bConfirm = _confirmDisableHACacheVault();
                
                if (false == bConfirm) {
                    /* The user aborted vault disable. */
                    strMessage = _rscMgr.getString("JNFX_STR_DISABLE_HACV_ABORTED");
                    aggregateMessages.add(strMessage);
                } else {
                    // The checkbox shows the inverse of the vault fault override, so the value
                    // sent is negated. A checked box sends EnableBoolean false.
                    boolean vaultstate = !HACacheVault.isSelected();
                    Param paramEnableBoolean = new Param("EnableBoolean", vaultstate);
                    INaviActualParameter[] actualParams = {paramEnableBoolean};

                    INaviValue val = _subsystemObject.executeMethod(
                        "SetVaultFaultOverride", actualParams, null);
                    ErrorWrapper errWrapper = new ErrorWrapper(val);

                    if (errWrapper.getSuccess() == false) {
                        if (true == HACacheVault.isSelected()) {
                            strMessage = _rscMgr.getString("JNFX_STR_ENABLE_HACV");
                            strMessage += (" - " + errWrapper.Why());
                            aggregateMessages.add(strMessage);
                        } else {
                            strMessage = _rscMgr.getString("JNFX_STR_DISABLE_HACV");
                            strMessage += (" - " + errWrapper.Why());
                            aggregateMessages.add(strMessage);
                        } // end of if/else.
                    } else {
                        // The snapshot takes the checkbox value, not the negated value that was
                        // sent.
                        _initialHACacheVault = HACacheVault.isSelected();
                    } // end of if/else.
                } // end of if/else.
            }

            /* Now set the new cache parameters (if any were changed). */
            if (_haveCacheParametersChanged() == true) {
                /* Adjust watermarks per "Enable Watermarks" checkbox: if the checkbox
                 * is checked, use values from the text boxes; if the checkbox is
                 * unchecked, set values to 100,100.
                 */
                int lowWatermark, highWatermark;
                // With the box unchecked, 100/100 is sent. setWatermarks reads back 100/100 as
                // "watermarks disabled", so the two stay consistent.
                boolean fEnableWatermarks = enableWatermarks.isSelected();
                int loTextValue = 0;
                int hiTextValue = 0;

                if (fEnableWatermarks) {
                    try {
                        // If either field fails to parse, both watermarks fall back to their
                        // snapshots. For example, low "7x" with high "90" sends the old low and
                        // the old high.
                        loTextValue = Integer.parseInt(_lowWatermarkField.getText());
                        hiTextValue = Integer.parseInt(_highWatermarkField.getText());
                        lowWatermark = loTextValue;
                        highWatermark = hiTextValue;
                    } catch(NumberFormatException nfe) {
                        lowWatermark = _initialLowWatermark;
                        highWatermark = _initialHighWatermark;
                    }
                }
                else {
                    lowWatermark = 100;
                    highWatermark = 100;
                }

                boolean bMirrorWriteCache = mirroredWriteCache.isSelected();
                // The page size is sent in KB (2, 4, 8 or 16), or 255 when no entry is selected or
                // the page size is marked empty.
                int nPageSize = _getPageSizeIndex();

                Param paramHighWatermark = new Param("HighWatermark", highWatermark);
                Param paramLowWatermark = new Param("LowWatermark", lowWatermark);
                Param paramPageSize = new Param("PageSize", nPageSize);
                Param paramEnableMirror = new Param("EnableMirroring", bMirrorWriteCache);
                // One call carries all four values even if only one changed. The unchanged ones
                // are resent from the current controls.
                Param[] actualParams = {paramHighWatermark, paramLowWatermark,
                    paramPageSize, paramEnableMirror};

                INaviValue val = _subsystemObject.executeMethod(
                    "SetMultipleCacheParameters", actualParams, new ParamArrayList());
                ErrorWrapper errWrapper = new ErrorWrapper(val);

                if (errWrapper.getSuccess() == false) {
                    strMessage = _rscMgr.getString("JNFX_STR_SET_SYSTEM_CACHE_PROPERTIES");
                    strMessage += (" - " + errWrapper.Why());
                    aggregateMessages.add(strMessage);
                } else {
                    // All five snapshots move together, because the one call set all four values.
                    _initialEnableWatermarksSelected = fEnableWatermarks;
                    _initialHighWatermark = highWatermark;
                    _initialLowWatermark = lowWatermark;
                    _initialMirrorWriteCache = bMirrorWriteCache;
                    _initialPageSize = nPageSize;
                } // end errWrapper.getSuccess()
            }  // end of if/else.

            /*
             * The RAID 3 write buffer is set as the system force unit access
             * state through a method call.
             */
            boolean bForceUnitAccess = raid3WriteBuffer.isSelected();

            // RAID 3 is compared directly here and is not part of _haveCacheParametersChanged. On
            // subsystem types other than 15 and 94, a changed checkbox is not sent and no message
            // is added.
            if (bForceUnitAccess != _initialRaid3WriteBuffer) {
                int nSubsystemType = _subsystemObject.getPropertyByName(
                    "SubsystemType").getValue().getAsInt();

                /* Only these subsystem types support system force unit access. */
                if ((nSubsystemType == 15) || (nSubsystemType == 94)) {
                    Param paramFUAState = new Param("FUAState", bForceUnitAccess);
                    INaviActualParameter[] actualParams = {paramFUAState};
                    INaviValue val = _subsystemObject.executeMethod(
                        "SetSystemRAID3ForceUnitAccess", actualParams, 
                        new ParamArrayList());
                    ErrorWrapper errWrapper = new ErrorWrapper(val);

                    if (errWrapper.getSuccess() == false) { 
                        strMessage = _rscMgr.getString("JNFX_STR_SET_RAID3_PROPERTIES");
                        strMessage += (" - " + errWrapper.Why());
                        aggregateMessages.add(strMessage);
                    } else {
                        _initialRaid3WriteBuffer = bForceUnitAccess;
                    }
                }
            }
        } catch (Exception exc) {
            // This message carries no detail from the exception. Any messages added before the
            // exception are kept.
            strMessage = _rscMgr.getString("JNFX_STR_EXCEPTION_OCCURED"); 
            aggregateMessages.add(strMessage);
        } // end of try/catch

        /* Convert the vector into a string array to do the return of all 
           the messages.*/
        String[] aggregateArray = 
            (String[]) aggregateMessages.toArray(new String[aggregateMessages.size()]);
        return aggregateArray;
    } // end of applyChanges()


    /**
     * Method that will check if data (page size, watermarks, write cache)
     * will be altered by the user. If the value will be different from what
     * has been initialized in this panel, then it will return a string value
     * to enumerate the particular item that has changed. For example, the
     * page size could be changed from the default of 8KB to 16KB. 
     */
    public String[] confirmChanges() {
        // The messages follow a fixed order: watermark enable or disable, the watermark values,
        // mirroring, page size, the two read caches, write cache, then the vault. RAID 3 is not
        // listed. An empty array means nothing would change.
        String strMessage;
        Vector  aggregateMessages = new Vector();

        /*
         * Check whether watermarks will be enabled (or disabled) when changes
         * are applied. Do this before checking for value changes since first
         * enable or disable, then set new watermarks.
         */
        if (enableWatermarks.isSelected() != _initialEnableWatermarksSelected) {
            if (true == enableWatermarks.isSelected()) {
                strMessage = _rscMgr.getString("JNFX_STR_ENABLE_WATERMARKS");
                aggregateMessages.add(strMessage);
            } else {
                strMessage = _rscMgr.getString("JNFX_STR_DISABLE_WATERMARKS");
                aggregateMessages.add(strMessage);
            }
        }

        /* Check if the low or high watermark changed. */
        if (true == enableWatermarks.isSelected()) {
            // _hasLowWatermarkChanged has a side effect: unparsable text is replaced with the
            // snapshot and reported as unchanged. Calling this can therefore rewrite the field.
            if (true == _hasLowWatermarkChanged()) {
                MessageFormat format;
                int newvalue; 

                try {
                    // By this point invalid text has already been reset by the check above, so
                    // this fallback is normally not reached.
                    newvalue = Integer.parseInt(_lowWatermarkField.getText());
                } catch(NumberFormatException ex) {
                    newvalue = _initialLowWatermark;
                }

                strMessage = _rscMgr.getString("JNFX_STR_SET_LOW_WM");
                format = new MessageFormat(strMessage);
                // {0} in the resource receives the integer. Watermarks stay within 0..100, so
                // locale digit grouping never appears in the message.
                strMessage = format.format(new Object[] { new Integer(newvalue) });
                aggregateMessages.add(strMessage);
            } 

            if (true == _hasHighWatermarkChanged()) {
                MessageFormat format;
                int newvalue; 

                try {
                    newvalue = Integer.parseInt(_highWatermarkField.getText());
                } catch(NumberFormatException ex) {
                    newvalue = _initialHighWatermark;
                }

                strMessage = _rscMgr.getString("JNFX_STR_SET_HI_WM");
                format = new MessageFormat(strMessage);
                strMessage = format.format(new Object[] { new Integer(newvalue) });
                aggregateMessages.add(strMessage);
            } // end check high watermark changed.
        }

        /* Mirror write cache. */
        if ((true == _hasMirroringEnabledChanged()) && 
            (mirroredWriteCache.isSelected() != _initialMirrorWriteCache)) {
            if (true == mirroredWriteCache.isSelected()) {
                strMessage = _rscMgr.getString("JNFX_STR_ENABLE_MIRROR_WRITE_CACHE");
                aggregateMessages.add(new String(strMessage));
            } else {
                strMessage = _rscMgr.getString("JNFX_STR_DISABLE_MIRROR_WRITE_CACHE");
                aggregateMessages.add(new String(strMessage));
            } // end of if/else
        } // end of if/else.

        /* Page Size. */
        if (true == hasPageSizeChanged()) {
            MessageFormat format;
            String strSize = "";

            // The switch is on the KB value, not the combobox index. A 255 result produces an
            // empty size in the message.
            switch (_getPageSizeIndex()) {
                case 2: strSize = _rscMgr.getString("JNFX_STR_2K"); break;
                case 4: strSize = _rscMgr.getString("JNFX_STR_4K"); break;
                case 8: strSize = _rscMgr.getString("JNFX_STR_8K"); break;
                case 16: strSize = _rscMgr.getString("JNFX_STR_16K"); break;
                default: strSize = "";
            }

            strMessage = _rscMgr.getString("JNFX_STR_CHANGE_PAGE_SZ");
            format = new MessageFormat(strMessage);
            strMessage = format.format(new Object[] { strSize });
            aggregateMessages.add(strMessage);
        } // end of if.

        /* Do we have to set SPA read cache state */
        if (true == _hasSPAReadCacheEnabledChanged()) {
            if (true == spAReadCache.isSelected()) {
                strMessage = _rscMgr.getString("JNFX_STR_ENABLE_SPA_READ_CACHE");
                aggregateMessages.add(strMessage);
            } else {
                strMessage = _rscMgr.getString("JNFX_STR_DISABLE_SPA_READ_CACHE");
                aggregateMessages.add(strMessage);
            } // end of if/else.
        }

        /* Setting up SPB read cache state. */
        if (true == _hasSPBReadCacheEnabledChanged()) {
            if (true == spBReadCache.isSelected()) {
                strMessage = _rscMgr.getString("JNFX_STR_ENABLE_SPB_READ_CACHE");
                aggregateMessages.add(strMessage);
            } else {
                strMessage = _rscMgr.getString("JNFX_STR_DISABLE_SPB_READ_CACHE");
                aggregateMessages.add(strMessage);
            } // end of if/else
        } // end of if.

        /* Setting up the writecache. */
        if (hasWriteCacheEnabledChanged()) {
            if (true == writeCacheEnabled.isSelected()) {
                strMessage = _rscMgr.getString("JNFX_STR_ENABLE_WRITE_CACHE_MSG");
            } else {
                // Only the wording for disabling depends on the cache manager. Enabling uses the
                // same message in both cases.
                if (true == isSPCachedEnabled()) {
                    strMessage = 
                       _rscMgr.getString("JNFX_STR_CONFIRM_WRITE_CACHE_DISABLE_MSG");
                } else {
                    strMessage = 
                       _rscMgr.getString("JNFX_STR_DISABLE_WRITE_CACHE_MSG");
                } // end of if/else.
            } // end of if/else.

            aggregateMessages.add(strMessage);
        }

        /* Setting the HA cache vault. */
        if (_isHACacheVaultSupported() && hasHACacheVaultEnabledChanged()) {
            if (HACacheVault.isSelected()) {
                strMessage = _rscMgr.getString("JNFX_STR_ENABLE_HACV");
            } else {
                strMessage = _rscMgr.getString("JNFX_STR_DISABLE_HACV");
            }

            aggregateMessages.add(strMessage);
        }

        /* Convert the vector into a string array to do the return of all 
           the messages.*/
        String[] aggregateArray = 
            (String[]) aggregateMessages.toArray(new String[aggregateMessages.size()]);
        return aggregateArray;
    }  // end of confirmChanges()

    /**
     * Method that will fill in the state of the caches that need to be disabled
     * if the change needs to be applied. Index 0 is the SPA read cache, 1 the
     * SPB read cache and 2 the write cache.
     * A value of true in location n of the cachesToDisable[] array means that
     * cache needs to be disabled.  A value of false means no disabling is needed.
     * 
     * @param cachesToDisable 
     */
    public void determineCachesToDisable(boolean[] cachesToDisable) {
        // The caller supplies the array, which needs at least three slots: 0 is SPA read, 1 is SPB
        // read, 2 is write. Every slot starts as "disable".
        Arrays.fill(cachesToDisable, true);

        // A page size change needs all three caches disabled, whatever the checkboxes show.
        if (true == hasPageSizeChanged()) {
            /* Leave all of them disabled in this case. */
            return;
        } 

        /* If the SPA read cache is selected. then do not disable. */
        if (true == spAReadCache.isSelected()) {
            cachesToDisable[0] 
                = false;
        }

        /* If the SPB read cache is selected. then do not disable. */
        if (true == spBReadCache.isSelected()) {
            cachesToDisable[1] 
                = false;
        }

        /* If write cache is selected, then do not disable. */
        if (true == writeCacheEnabled.isSelected()) {
            cachesToDisable[2] 
                = false;
        }
    }  // end of determineCachesToDisable(boolean[])
   
    /**
     * Method that will fill in the state of the caches that need to be
     * reenabled if the change needs to be applied. Index 0 is the SPA read
     * cache, 1 the SPB read cache and 2 the write cache.
     * A value of true in location n of the cachesToReenable[] array means that
     * cache needs to be reenabled.  A value of false means no reenabling is needed.
     * 
     * @param cachesToReenable 
     */
    public void determineCachesToReenable(boolean[] cachesToReenable) {
        // Re-enabling follows only the current checkboxes and does not depend on whether the page
        // size changed.
        Arrays.fill(cachesToReenable, false);

        /* If the SPA read cache is selected, then reenable it. */
        if (true == spAReadCache.isSelected()) {
            cachesToReenable[0] 
                = true;
        }

        /* If the SPB read cache is selected, then reenable it. */
        if (true == spBReadCache.isSelected()) {
            cachesToReenable[1] =
                 true;
        }

        /* If write cache is selected, then reenable it. */
        if (true == writeCacheEnabled.isSelected()) {
            cachesToReenable[2] =
                 true;
        }
    }  // end of determineCachesToReenable(boolean[])

    /** 
     * Method to initialize the statistics table headers. 
     */
    private void _initalizeStatisticsTable() {
        /* Setup the table for the read hit ratio, write hit ratio, etc. 
           statistics and its sp info. */
        String[] arrHeaders = new String[3];
        // The header order must match rowVals in setStatisticsTableData: label, SPA, SPB.
        arrHeaders[0] = _rscMgr.getString("JNFX_STR_PROPERTIES");
        arrHeaders[1] = _rscMgr.getString("JNFX_STR_SPA");
        arrHeaders[2] = _rscMgr.getString("JNFX_STR_SPB");
        statisticsModel.setHeader(arrHeaders);
        statisticsTable.setModel(statisticsModel);
        statisticsTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        statisticsTable.setReadOnly();
        statisticsTable.setTableSortable();
    }  // end of _initalizeStatisticsTable()

    /**
     * Method that will read in the page size for the subsystem and set to the
     * "Page size:" combobox.
     */
    protected void setPageSize() {
        try {
            // An unavailable system, or one without SP support, marks the page size empty, and
            // _getPageSizeIndex then reports 255 like the snapshot. Each read starts unmarked.
            _initialPageSize = 255;
            isPagesizeEmpty = false;
            if (SubsystemHelperClass.isUnavailable(_subsystemObject)
                 || !_subsystemObject.getPropertyByName(
                     "IsSPSupported").getValue().getAsBool()) {
                isPagesizeEmpty = true;
                pageSizeCombobox.setEnabled(false);
                pageSizeLabel.setEnabled(false);
                return;
            }
            
            if (_subsystemTypeCanChangeCacheSettings()) {
                pageSizeCombobox.setEnabled(true);
                pageSizeLabel.setEnabled(true);
            } else {
                pageSizeCombobox.setEnabled(false);
                pageSizeLabel.setEnabled(false);
            } // end of if/else.

            _initialPageSize = _subsystemObject.getPropertyByName(
                "PageSize").getValue().getAsInt();

            // The stored value is in KB and is mapped onto the combobox position defined by the
            // constants above.
            switch (_initialPageSize) {
                case 2:
                    pageSizeCombobox.setSelectedIndex(_2KB);
                    break;
                
                case 4:
                    pageSizeCombobox.setSelectedIndex(_4KB);
                    break;
                
                case 8:
                    pageSizeCombobox.setSelectedIndex(_8KB);
                    break;
                
                case 16:
                    pageSizeCombobox.setSelectedIndex(_16KB);
                    break;
                
                default:
                    // An unrecognised size leaves the combobox selection unchanged, while
                    // _initialPageSize is recorded as 255.
                    _initialPageSize = 255;
                    isPagesizeEmpty = true;
                    break;
            }
        } catch (Exception exc) {
            /* If any exception, just disable the settings. */
            _logger.error("exception JNfxStorageSystemPropertiesCachePage::setPageSize");
            isPagesizeEmpty = true;
            pageSizeCombobox.setEnabled(false);
            pageSizeLabel.setEnabled(false);
        } // end of try/catch.
    }  // end of setPageSize()


    /**
     * Sets the watermark values on the low/high spinners fields.  Get high/low
     * watermark properties.  If both watermark properties are 100, uncheck Enable
     * Watermarks checkbox.  
     */
    protected void setWatermarks() {
        try {
            // These are reset first, so any return or exception below leaves the snapshots at 0/0.
            _initialLowWatermark = 0;
            _initialHighWatermark = 0;
            
            if (SubsystemHelperClass.isUnavailable(_subsystemObject)
                 || !_subsystemObject.getPropertyByName(
                     "IsSPSupported").getValue().getAsBool()) {
                enableWatermarks.setSelected(false);
                enableWatermarks.setEnabled(false);
                lowWatermarkLabel.setEnabled(false);
                highWatermarkLabel.setEnabled(false);
                lowWatermarkSpinner.setEnabled(false);
                highWatermarkSpinner.setEnabled(false);
                lowWatermarkSpinner.setValue(new Integer(0));
                highWatermarkSpinner.setValue(new Integer(0));
                return;
            }

            enableWatermarks.setEnabled(true);
            _initialLowWatermark = _subsystemObject.getPropertyByName(
                "LowWatermark").getValue().getAsInt();
            _initialHighWatermark = _subsystemObject.getPropertyByName(
                "HighWatermark").getValue().getAsInt();

            /* If both watermarks are 100, disable Enable Watermarks cb & values. */
            if ((_initialHighWatermark == 100) && (_initialLowWatermark == 100)) {
                enableWatermarks.setSelected(false);
                lowWatermarkLabel.setEnabled(false);
                highWatermarkLabel.setEnabled(false);
                lowWatermarkSpinner.setEnabled(false);
                highWatermarkSpinner.setEnabled(false);
            } // end of if/else.

            // Piranha and single-SP bigfoot systems get every watermark control disabled,
            // including the text fields.
            if (false == _subsystemTypeCanChangeWriteCacheSettings()) {
                enableWatermarks.setSelected(false);
                enableWatermarks.setEnabled(false);
                lowWatermarkLabel.setEnabled(false);
                highWatermarkLabel.setEnabled(false);
                lowWatermarkSpinner.setEnabled(false);
                highWatermarkSpinner.setEnabled(false);
                _lowWatermarkField.setEnabled(false);
                _highWatermarkField.setEnabled(false);
            } // end of if/else.

            /* If both watermarks are enabled then make "Enable Watermarks" check. */
            if (lowWatermarkLabel.isEnabled() && highWatermarkLabel.isEnabled()) {
                enableWatermarks.setSelected(true);
            }

            /* Record the current state of Enable Watermarks cb */
            _initialEnableWatermarksSelected = enableWatermarks.isSelected();

            /* Snapshot the value of the low watermark and set as the current setting 
               for the spinner. */
            lowWatermarkSpinner.setValue(new Integer(_initialLowWatermark));
            // setValue does not check the bounds set on the next lines, so the order here is safe.
            // The resulting ranges are low 0..initial high and high initial low..100. For example,
            // 60/80 gives low 0..80 and high 60..100.
            _lowWatermarkSpinnerModel.setValue(new Integer(_initialLowWatermark));
            _lowWatermarkSpinnerModel.setMinimum(new Integer(0));
            _lowWatermarkSpinnerModel.setMaximum(new Integer(_initialHighWatermark));

            /* snapshot the value of the high watermark and sets it as the current
             * setting for high watermark spinner */
            _highWatermarkSpinnerModel.setValue(new Integer(_initialHighWatermark));
            // The high minimum follows the low snapshot, so neither spinner can cross the other at
            // load.
            _highWatermarkSpinnerModel.setMinimum(new Integer(_initialLowWatermark));
            _highWatermarkSpinnerModel.setMaximum(new Integer(100));

            /* Snapshot both values to set on bot the spinners and the textbox */
            _lowWatermarkField.setText(String.valueOf(_initialLowWatermark));
            _highWatermarkField.setText(String.valueOf(_initialHighWatermark));

            /* Set the up the constraint. */
            _highWatermarkField.setMinimum(0);
            _lowWatermarkField.setMinimum(0);
            // The field bounds repeat the spinner bounds, so typed and spun values are held to the
            // same range.
            _lowWatermarkField.setMaximum(_initialHighWatermark);
            _highWatermarkField.setMaximum(100);
        } catch (Exception exc) {
            _logger.error("exception JNfxStorageSystemPropertiesCachePage::setWatermarks");

            /* If any exception, just disable the settings and clear out the values
             * for the watermarks. */
            _lowWatermarkSpinnerModel.setValue(new Integer(0));
            _highWatermarkSpinnerModel.setValue(new Integer(0));
            enableWatermarks.setSelected(false);
            enableWatermarks.setEnabled(false);
            lowWatermarkLabel.setEnabled(false);
            highWatermarkLabel.setEnabled(false);
            lowWatermarkSpinner.setEnabled(false);
            highWatermarkSpinner.setEnabled(false);
        } // end of try/catch.
    }  // end of setWatermarks()


    /**
     * Function that will set the individual states of the SPA and SPB read cache
     * check boxes. 
     */
    protected void setSPReadCache() {
        // Both snapshots start false, so an early return or an exception leaves both checkboxes
        // reading as not enabled.
        _initialSPAReadCache = false;
        _initialSPBReadCache = false;

        try {
            if (SubsystemHelperClass.isUnavailable(_subsystemObject)
                 || !_subsystemObject.getPropertyByName(
                     "IsSPSupported").getValue().getAsBool()) {
                spAReadCache.setEnabled(false);
                spBReadCache.setEnabled(false);
                spAReadCache.setSelected(false);
                spBReadCache.setSelected(false);
                return;
            }

            // Each SP whose DeviceSuffix is not 1 is treated as SPB. If two such SPs are returned,
            // the later one decides the SPB checkbox.
            INaviObject[] SPObjs = _parentDialog.getSubsystemSPs();
            boolean bSPAFound = false;
            boolean bSPBFound = false;
            
            for (int i = 0; i < SPObjs.length; i++) {
                /* Now get the other properties we need based off the device suffix */
                JCheckBox spCheckBox;
                int nSPSuffix = SPObjs[i].getPropertyByName(
                    "DeviceSuffix").getValue().getAsInt();

                // The found flags record which checkboxes had an SP behind them, for the check
                // after the loop.
                if (1 == nSPSuffix) {
                    spCheckBox = spAReadCache;
                    bSPAFound = true;
                } else {
                    spCheckBox = spBReadCache;
                    bSPBFound = true;
                }

                /*  Now see if the SP is empty. */
                boolean bIsEmpty =
                     SPObjs[i].getPropertyByName("IsEmpty").getValue().getAsBool();
                
                if (bIsEmpty == false) {
                    // The same index-0 parameter array is passed to both GetReadCacheState and
                    // GetReadCacheSize.
                    Param paramIndex = new Param("index", 0);
                    INaviActualParameter[] actualParams = {paramIndex};
                    INaviValue val = SPObjs[i].executeMethod(
                         "GetReadCacheState", actualParams , new ParamArrayList());

                    /* Snapshot the state */
                    int nReadCacheState = val.getAsInt();

                    /* States 3 and 2 mean the read cache is enabled. */
                    if ((nReadCacheState == 3) 
                        || (nReadCacheState == 2)) {
                        spCheckBox.setSelected(true);

                        // The equals check tells which snapshot the chosen checkbox belongs to.
                        if (spCheckBox.equals(spAReadCache) == true) {
                            _initialSPAReadCache = true;
                        } else {
                            _initialSPBReadCache = true;
                        } // end of if/else.
                    } else {
                        spCheckBox.setSelected(false);
                    } // end of if/else.

                    /* check the read cache size. */
                    int nReadCacheSize = SPObjs[i].executeMethod(
                        "GetReadCacheSize", actualParams, 
                        new ParamArrayList()).getAsInt();

                    // A checkbox is editable only when the SP reports a read cache size above zero
                    // and the system is not a piranha type.
                    if ((nReadCacheSize > 0) && 
                        (_subsystemTypeCanChangeCacheSettings() == true)) {
                        spCheckBox.setEnabled(true);
                    } else {
                        spCheckBox.setEnabled(false);
                    } // end of if/else.
                } else {
                    /* Given that it has no data, we just disable the controls. */
                    spCheckBox.setEnabled(false);
                }
            } // end of for.

            /*
             * Absence of an SP means checkbox is unavailable (and therefore
             * unselectable). If an SP is missing, make sure that the checkbox
             * is unselectable so there is no confusion about its setting.
             */
            if (bSPAFound == false) {
                // A missing SP leaves its checkbox unusable, so its state cannot be toggled.
                spAReadCache.setEnabled(false);
            }

            if (bSPBFound == false) {
                spBReadCache.setEnabled(false);
            }
        } catch (Exception exc) {
            /* If any exception, just disable the settings. */
            _logger.error("exception JNfxStorageSystemPropertiesCachePage::setSPReadCache");
            spAReadCache.setSelected(false);
            spBReadCache.setSelected(false);
            spAReadCache.setEnabled(false);
            spBReadCache.setEnabled(false);
        } // end of try/catch.
    } // end of setSPReadCache()


    /**
     * Sets the state of the write cache check box.  This is done by first
     * checking to see if the subsystem supports write caching (by the object
     * info properties).  Then if write caching is supported, check the actual
     * state of write caching and set the checkbox accordingly. 
     * 
     */
    protected void setWriteCacheEnabled() {
        // This starts false, so every failure or unsupported path below leaves the checkbox
        // disabled.
        boolean canSetWriteCache = false;
        
        /* Set up the default values. */
        _initialWriteCacheEnabled = false;
        
        try {
            if (!SubsystemHelperClass.isUnavailable(_subsystemObject)
                 && _subsystemObject.getPropertyByName(
                     "IsSPSupported").getValue().getAsBool()) {
                /* First get the write cache state and initialize _initialWriteCacheEnabled. */
                _initialWriteCacheEnabled = _subsystemObject.getPropertyByName(
                    "WriteCacheEnable").getValue().getAsBool();

                // The legacy path needs an allocation of at least 2 before write caching may be
                // toggled.
                int writeCache = SubsystemHelperClass.getWriteCacheAllocated(_subsystemObject);

                /* We have to check two things now.
                 * 1.  If there is enough write cache allocated.
                 * 2a. For FLARE, Has the link/HW available to write cache. 
                 * 2b. For MAUI, whether CIMOM supports write caching          */
                if (writeCache >= 2) {
                    JNfxVersionManager info = JNfxVersionManager.getInstance(); 

                    /* need to get CIMOM support info (feature 16 is the new SP cache manager). */
                    if (info.doesCimomSupport(_subsystemObject, 16)) {
                        canSetWriteCache = true;
                    } else {
                        boolean bHasPeerSP = 
                            SubsystemHelperClass.hasHWToWriteCache(_subsystemObject);

                        if (bHasPeerSP) {
                            canSetWriteCache = true;
                        } else {
                            canSetWriteCache = false;
                        } // end of if/else.
                    } // end of if.
                } else {
                    /* If we are talking about MAUI (new SP cache manager), let the
                     * user set write cache even if there is insufficiant cache resources.
                     */
                    JNfxVersionManager info = JNfxVersionManager.getInstance();

                    // In the legacy case with too little allocation, the snapshot is forced to
                    // false. The checkbox then shows unchecked even if WriteCacheEnable was true.
                    if (info.doesCimomSupport(_subsystemObject, 16)) {
                        canSetWriteCache = true;
                    } else {
                        canSetWriteCache = false;
                        _initialWriteCacheEnabled = false;
                    }
                }
            }
        } catch (Exception exp) {
            _logger.error("exception JNfxStorageSystemPropertiesCachePage::setWriteCache");
            canSetWriteCache = false;
            _initialWriteCacheEnabled = false;
        } // end try/catch.

        /* Set the selected state of the writecache selected so it doesn't mix up on 
         * the initialization based on the previous state. */
        writeCacheEnabled.setSelected(_initialWriteCacheEnabled);

        /* We have to use the internal model code, just in case there are other
         * properties that weren't set when isSPSupported was false. */
        if (_subsystemTypeCanChangeWriteCacheSettings()) {
            writeCacheEnabled.setEnabled(canSetWriteCache);
        } else {
            writeCacheEnabled.setEnabled(false);
        }
    } // end of setWriteCacheEnabled()

   
    /**
     * Sets the states for the HA cache vault check box.  
     * 
     */
    protected void setHACacheVault() {
        try {
            // The factory may return null; that case falls through to the property check below.
            JEV_Subsystem subsystem = JEV_SubsystemFactory.Create(_subsystemObject);

            /* Fleet and later subsystems do not allow changing the vault. */
            if ((subsystem != null) && subsystem.IsFleetOrBeyond()) {
                // The checkbox and the snapshot are both set false, so a Fleet or later system
                // never reports a vault change.
                _initialHACacheVault = false;
                HACacheVault.setSelected(_initialHACacheVault);
                HACacheVault.setEnabled(false);
                return;
            }

            /* The check box shows the inverse of the vault fault override. */
            if (_subsystemObject.getPropertyByName(
                "IsVaultFaultOverrideEnabled").getValue().getAsBool()) {
                // When the override is enabled, the box shows unchecked. This inverse is undone
                // when applyChanges negates the value.
                _initialHACacheVault = false;
            } else {
                _initialHACacheVault = true;
            }

            HACacheVault.setSelected(_initialHACacheVault);

            if (_subsystemTypeCanChangeWriteCacheSettings() == false) {
                HACacheVault.setEnabled(false);
            } // end of if/else.                
        } catch (Exception exc) {
            _logger.error("exception JNfxStorageSystemPropertiesCachePage::setHACacheVault");
            // The snapshot becomes true while the checkbox keeps its previous state.
            _initialHACacheVault = true;
        } // end of try/catch.
    } // end of setHACacheVault()


    /**
     * Method that will determine whether the RAID 3 write buffer can be 
     * used as the system Force Unit Access level, and set the checkbox
     * appropriately.  */
    protected void setRAID3WriteBuffer() {
        // This is false unless the system force unit access property is read as true below.
        _initialRaid3WriteBuffer = false;
        
        try {
            /* If we have a null system, then return immediately */
            if (null == _subsystemObject) {
                raid3WriteBuffer.setEnabled(false);
                raid3WriteBuffer.setSelected(false);
                return;
            }

            /* Enable only if RAID 3 write buffering is supported and the settings can change. */
            boolean bIsRAID3Write = _subsystemObject.getPropertyByName(
                "IsRAID3WriteBufferingSupported").getValue().getAsBool();

            if ((bIsRAID3Write == true) && 
                (_subsystemTypeCanChangeCacheSettings() == true)) {
                raid3WriteBuffer.setEnabled(true);
            } else {
                raid3WriteBuffer.setEnabled(false);
            } // end of if/else.

            // This type check runs after the enable decision. On other types the checkbox may be
            // editable, but its initial state is never read and its value is never sent.
            int nSubsystemType = _subsystemObject.getPropertyByName(
                "SubsystemType").getValue().getAsInt();

            /* Only these subsystem types have the system force unit access state. */
            if ((nSubsystemType != 15) && (nSubsystemType != 94)) {
                return;
            } 

            /* To set the initial state of the RAID3 write buffer, get the 
               SystemRaid3ForceUnitAccess property. */
            boolean bSystemForceUnitAccess = _subsystemObject.getPropertyByName(
                "SystemRAID3ForceUnitAccess").getValue().getAsBool();

            /* If it is true, then the RAID3 Write Buffer is enabled. */
            if (bSystemForceUnitAccess == true) {
                _initialRaid3WriteBuffer = true;
                raid3WriteBuffer.setSelected(true);
            } // end of if. 
        } catch (Exception exp) {
            /* If we hit an exception, then just do as if the write buffer wasn't there. */
            _logger.error(
                "exception JNfxStorageSystemPropertiesCachePage::setRAID3WriteCache");
            raid3WriteBuffer.setSelected(false);
            raid3WriteBuffer.setEnabled(false);
        } // end of try/catch.
    } // end of setRAID3WriteBuffer


    /**
     * Sets the mirrored write cache checkbox appropriately dependent on whether 
     * the array is mirrored, whether it is a single SP system, and its
     * subsystem type.
     */
    protected void setMirroredWriteCache() {
        _initialMirrorWriteCache = false;
        
        try {
            /* Make sure the subsystem object is alive. */
            if (null == _subsystemObject) {
                mirroredWriteCache.setEnabled(false);
                mirroredWriteCache.setSelected(false);
                return;
            }

            if (SubsystemHelperClass.isUnavailable(_subsystemObject)
                 || !_subsystemObject.getPropertyByName(
                     "IsSPSupported").getValue().getAsBool()) {
                mirroredWriteCache.setEnabled(false);
                mirroredWriteCache.setSelected(false);
                return;
            }

            /* Dont allow mirrorring on any single SP big foot. */
            if (_subsystemInfo.IsSingleSPBigfoot(_subsystemObject) == true) {
                // A single-SP bigfoot always shows mirroring unchecked, with the snapshot left
                // false.
                mirroredWriteCache.setSelected(false);
            } else {
                /* Now need to set mirroring. Get the IsWriteCacheMirrored property. */
                boolean bIsWriteCacheMirrored = _subsystemObject.getPropertyByName(
                    "IsWriteCacheMirrored").getValue().getAsBool();

                /* If it is true, then then we set the selected state to true */
                if (bIsWriteCacheMirrored == true) {
                    _initialMirrorWriteCache = true;
                    mirroredWriteCache.setSelected(true);
                } else {
                    mirroredWriteCache.setSelected(false);
                }
            } // end of if/else.

            // The type list grants editing, and the piranha check below can still take it away.
            int nSS = _subsystemObject.getPropertyByName("SubsystemType").getValue().getAsInt();
            
            /* Mirroring can only be changed on these subsystem types. */
            if ((nSS == 56) || 
                (nSS == 60) || 
                (nSS == 62) || 
                (nSS == 64)) {
                mirroredWriteCache.setEnabled(true);
            } else {
                mirroredWriteCache.setEnabled(false);
            } // end of if/else.

            if (_subsystemTypeCanChangeCacheSettings() == false) {
                mirroredWriteCache.setEnabled(false);
            } // end of if.
        } catch (Exception exp) {
            /* If we hit an exception, then just do as if the mirroring wasn't there. */
            _logger.error(
                "exception JNfxStorageSystemPropertiesCachePage::setMirroredWriteCache");
            // On failure only the selection and the snapshot are cleared; the enabled state stays
            // as it was.
            mirroredWriteCache.setSelected(false);
            _initialMirrorWriteCache = false;
        }
    } // end of setMirroredWriteCache()


    /**
     * Method that will initialize the table for the read/write statistics
     * and the property values. 
     */
    protected void setStatisticsTableData()  {
        // Rows are rebuilt from scratch on each refresh, so repeated refreshes do not stack rows.
        statisticsModel.removeAllRows();

        /* Initially set to "N/A" */
        String strReadHitSPA = _rscMgr.getString("JNFX_STR_NA");
        String strWriteHitSPA = _rscMgr.getString("JNFX_STR_NA");
        String strDirtyPagePercentSPA = _rscMgr.getString("JNFX_STR_NA");
        String strDirtyPageAmountSPA = _rscMgr.getString("JNFX_STR_NA");
        String strUnassignedPagesSPA = _rscMgr.getString("JNFX_STR_NA");
        String strReadHitSPB = _rscMgr.getString("JNFX_STR_NA");
        String strWriteHitSPB = _rscMgr.getString("JNFX_STR_NA");
        String strDirtyPagePercentSPB = _rscMgr.getString("JNFX_STR_NA");
        String strDirtyPageAmountSPB = _rscMgr.getString("JNFX_STR_NA");
        String strUnassignedPagesSPB = _rscMgr.getString("JNFX_STR_NA");

        try {
            if (!SubsystemHelperClass.isUnavailable(_subsystemObject)
                 && _subsystemObject.getPropertyByName(
                     "IsSPSupported").getValue().getAsBool()) {
                INaviObject[] SPObjs = _parentDialog.getSubsystemSPs();

                /* Now cycle through both read/write hit ratio, dirty percent for each SP. */
                for (int i = 0; i < SPObjs.length; i++) {
                    // Unlike setSPReadCache, suffixes other than 1 and 2 are ignored here.
                    int nSPSuffix = SPObjs[i].getPropertyByName("DeviceSuffix").getValue().getAsInt();
                    
                    if (1 == nSPSuffix) {
                        boolean bIsEmpty = 
                            SPObjs[i].getPropertyByName("IsEmpty").getValue().getAsBool();

                        /* If it is not empty and statistics logging is enabled, 
                         * get the data to populate the table. Otherwise, leave 
                         * each of the fields blank.
                         */
                        if ((bIsEmpty == false) && SPObjs[i].getPropertyByName(
                            "IsStatisticsLoggingEnabled").getValue().getAsBool()) {
                            // The hit ratios are read for both cache managers; only the dirty-page
                            // cell differs.
                            strReadHitSPA = 
                                SubsystemHelperClass.getReadCacheHitRatio(SPObjs[i]);
                            strWriteHitSPA = 
                                SubsystemHelperClass.getWriteCacheHitRatio(SPObjs[i]);

                            /* Check to see the MAUI cache manager is involved */
                            if (true == _isSPCacheEnabled) {
                                /* We have to get the dirty cache page amount.*/
                                strDirtyPageAmountSPA = 
                                    SubsystemHelperClass.getDirtyCachePageAmount(SPObjs[i]);
                            } else {
                                /* Legacy mode. */
                                strDirtyPagePercentSPA = 
                                    SubsystemHelperClass.getPercentDirtyPages(SPObjs[i]);
                            } // end of if.

                            /* For both MAUI and Legacy */
                            strUnassignedPagesSPA = 
                                SubsystemHelperClass.getPercentUnassignedPages(SPObjs[i]);
                        } else {
                            strReadHitSPA = "";
                            strWriteHitSPA = "";
                            strDirtyPagePercentSPA = "";
                            strDirtyPageAmountSPA = "";
                            strUnassignedPagesSPA = "";
                        } // end of if/else.
                    } else if (2 == nSPSuffix) {
                        boolean bIsEmpty = 
                            SPObjs[i].getPropertyByName("IsEmpty").getValue().getAsBool();

                        /* If it is not empty and statistics logging is enabled, 
                         * get the data to populate the table. Otherwise, leave 
                         * each of the fields blank. */
                        if ((bIsEmpty == false) && SPObjs[i].getPropertyByName(
                            "IsStatisticsLoggingEnabled").getValue().getAsBool()) {
                            strReadHitSPB = SubsystemHelperClass.getReadCacheHitRatio(SPObjs[i]);
                            strWriteHitSPB = SubsystemHelperClass.getWriteCacheHitRatio(SPObjs[i]);

                            /* Check to see the MAUI cache manager is involved */
                            if (true == _isSPCacheEnabled) {
                                /* We have to get the dirty cache page amount.*/
                                strDirtyPageAmountSPB = SubsystemHelperClass.
                                    getDirtyCachePageAmount(SPObjs[i]);
                            } else {
                                /* Legacy mode. */
                                strDirtyPagePercentSPB = 
                                    SubsystemHelperClass.getPercentDirtyPages(SPObjs[i]);
                            } // end of if.

                            strUnassignedPagesSPB =
                                SubsystemHelperClass.getPercentUnassignedPages(SPObjs[i]);
                        } else {
                            strReadHitSPB = "";
                            strWriteHitSPB = "";
                            strDirtyPagePercentSPB = "";
                            strDirtyPageAmountSPB = "";
                            strUnassignedPagesSPB = "";
                        } // end of if/else
                    } // end of if/else.
                } // end of for.
            }

            if (_subsystemTypeCanChangeCacheSettings() == false) {
                statisticsTable.setEnabled(false);
            } // end of if/else.
        } catch (Exception exp) {
            /* If any exception, just show "N/A". */
            _logger.error("exception JNfxStorageSystemPropertiesCachePage::setTableData");

            strReadHitSPA = _rscMgr.getString("JNFX_STR_NA");
            strWriteHitSPA = _rscMgr.getString("JNFX_STR_NA");
            strDirtyPagePercentSPA = _rscMgr.getString("JNFX_STR_NA");
            strUnassignedPagesSPA = _rscMgr.getString("JNFX_STR_NA");
            strReadHitSPB = _rscMgr.getString("JNFX_STR_NA");
            strWriteHitSPB = _rscMgr.getString("JNFX_STR_NA");
            strDirtyPagePercentSPB = _rscMgr.getString("JNFX_STR_NA");
            strUnassignedPagesSPB = _rscMgr.getString("JNFX_STR_NA");
        } // end of try/catch.

        /* Initialise the table and table banner */
        String[] rowVals = new String[3];

        statisticsTable.setGridColor(Color.white);
        statisticsTable.setShowHorizontalLines(false);
        statisticsTable.setShowVerticalLines(false);
    
        // Set up the read cache hit ratio row
        rowVals[0] = _rscMgr.getString("JNFX_STR_READ_CACHE_HIT_RATIO");
        rowVals[1] = strReadHitSPA;
        rowVals[2] = strReadHitSPB;
        statisticsModel.addRow(rowVals, null);
    
        // Set up the write cache hit ratio row
        rowVals = new String[3];
        rowVals[0] = _rscMgr.getString("JNFX_STR_WRITE_CACHE_HIT_RATIO");
        rowVals[1] = strWriteHitSPA;
        rowVals[2] = strWriteHitSPB;
        statisticsModel.addRow(rowVals, null);
    
        // Set up the dirty cache pages MAUI amount/legacy percent row
        rowVals = new String[3];
        // The new cache manager shows the dirty page amount and the legacy one shows the
        // percentage. The label and both cells must choose the same way.
        rowVals[0] = _rscMgr.getString(_isSPCacheEnabled ?
            "JNFX_STR_PERCENT_DIRTY_PAGES_AMOUNT" : "JNFX_STR_PERCENT_DIRTY_PAGES");
        rowVals[1] = _isSPCacheEnabled ?
            strDirtyPageAmountSPA : strDirtyPagePercentSPA;
        rowVals[2] = _isSPCacheEnabled ?
            strDirtyPageAmountSPB : strDirtyPagePercentSPB;
        statisticsModel.addRow(rowVals, null);
    
        // Set up the percent unassigned pages row, not for MAUI
        if (false == isSPCachedEnabled() ) {
            // This row exists only for the legacy cache manager, so the table has four rows there
            // and three otherwise.
            rowVals = new String[3];
            rowVals[0] = _rscMgr.getString("JNFX_STR_PERCENT_UNASSIGNED_PAGES");
            rowVals[1] = strUnassignedPagesSPA;
            rowVals[2] = strUnassignedPagesSPB;
            statisticsModel.addRow(rowVals, null);
        }  // end of if

        statisticsTable.setAutosizeColumns(false);
    } // end of setStatisticsTableData()


    /**
     * Method to inform the user that they are going to disable write
     * caching. A confirmation dialog is displayed and the return value is
     * true if the user confirms. Otherwise false for any other option. 
     */
    private boolean _confirmWriteCache() {
        // This starts true, so enabling write cache never prompts.
        boolean bConfirm = true;

        if (writeCacheEnabled.isSelected() == false) {
            String strTitle = _rscMgr.getString(
                "JNFX_STR_DISABLE_WRITECACHE_WARNING_TITLE");

            /* First get the warning message to disable write cache.*/
            int nAnswer = JNfxMessageBox.showWarningMessage(
                 _rscMgr.getString("JNFX_STR_DISABLE_WRITECACHE_WARNING_MSG"),
                 strTitle);

            /* 16 is the confirming answer of the message box. */
            if (nAnswer != 16) {
                bConfirm = false;
            }  // end of if.
        } // end of if/else.

        return bConfirm;
    }  // end of _confirmWriteCache()


    /**
     * Method to inform the user that they are going to disable HA Cache Vault.
     * A confirmation dialog is displayed and the return value is
     * true if the user confirms. Otherwise false for any other option. 
     */
    private boolean _confirmDisableHACacheVault() {
        boolean bConfirm = true;

        if (HACacheVault.isSelected() == false) {
            String strTitle = _rscMgr.getString(
                "JNFX_STR_DISABLE_HACV_WARNING_TITLE");

            /* First get the warning message to disable HA cache vault.*/
            int nAnswer = JNfxMessageBox.showWarningMessage(
                _rscMgr.getString("JNFX_STR_DISABLE_HACV_WARNING_MSG"), strTitle);

            /* 16 is the confirming answer of the message box. */
            if (nAnswer != 16) {
                bConfirm = false;
            }  // end of if.
        } // end of if/else.

        return bConfirm;
    }  // end of _confirmDisableHACacheVault()


    /**
     * Method that set the write cache states label so we know exactly what is
     * going on and what it has been set to.
     */
    private void _setCacheStateLabels() {
        try {
            // An unavailable system leaves the write cache label text as it was.
            if (SubsystemHelperClass.isUnavailable(_subsystemObject)
                 || !_subsystemObject.getPropertyByName(
                     "IsSPSupported").getValue().getAsBool()) {
                return;
            }

            /* Write cache label. */
            String strMessage = null;

            // States 0 to 12 each have their own label resource. Any other value shows "N/A".
            int writeCacheState = _subsystemObject.getPropertyByName(
                 "WriteCacheState").getValue().getAsInt();

            /* Map the write cache state to its label. */
            switch (writeCacheState) {
                case 0:
                    strMessage = _rscMgr.getString("JNFX_STR_WRITE_CACHE_INITIALIZING");
                    break;

                case 1:
                    strMessage = _rscMgr.getString("JNFX_STR_WRITE_CACHE_SYNCING");
                    break;

                case 2:
                    strMessage = _rscMgr.getString("JNFX_STR_WRITE_CACHE_ENABLING");
                    break;

                case 3:
                    strMessage = _rscMgr.getString("JNFX_STR_WRITE_CACHE_ENABLED");
                    break;

                case 4:
                    strMessage = _rscMgr.getString("JNFX_STR_WRITE_CACHE_QUIESCING");
                    break;

                case 5:
                    strMessage = _rscMgr.getString("JNFX_STR_WRITE_CACHE_FROZEN");
                    break;

                case 6:
                    strMessage = _rscMgr.getString("JNFX_STR_WRITE_CACHE_DUMPING");
                    break;

                case 7:
                    strMessage = _rscMgr.getString("JNFX_STR_WRITE_CACHE_DISABLING");
                    break;

                case 8:
                    strMessage = _rscMgr.getString("JNFX_STR_WRITE_CACHE_DISABLED");
                    break;

                case 9:
                    strMessage = _rscMgr.getString("JNFX_STR_WRITE_CACHE_FAULTED_LUNS");
                    break;

                case 10:
                    strMessage = _rscMgr.getString("JNFX_STR_WRITE_CACHE_FAULTED_WRITE_THRU");
                    break;

                case 11:
                    strMessage = _rscMgr.getString("JNFX_STR_WRITE_CACHE_INVALID");
                    break;

                case 12:
                    strMessage = _rscMgr.getString("JNFX_STR_WRITE_CACHE_MAXIMUM");
                    break;

                default:
                    strMessage = _rscMgr.getString("JNFX_STR_NA");
            } // end of switch

            // The text is rebuilt from the base resource every time, so the suffix is replaced
            // rather than appended. The result looks like "label (state)".
            writeCacheEnabled.setText(_rscMgr.getString("JNFX_STR_WRCACHE_LBL") +
                 " (" + strMessage + ")");
        } catch (Exception exc) {
            // Failures are logged only at debug level and leave the label unchanged.
            _logger.debug("Caught unknown exception in setCacheStateLabels()", 
                 "JNfxStorageSystemPropertiesCachePage", "setCacheStateLabels()");
        } // end of try/catch.
    }  // end of setCacheStateLabels()


    /***************************************************************************************
     *   U T I L I T I E S
     ***************************************************************************************/

    /**
     * Utility method to put text in an objects toString().
     * 
     * @param str Text which is set as the object's string   
     */
    private Object _makeObj(String str) {
        // The anonymous class below can only capture a final local, hence the copy.
        final String strTemp = str;
        // Each entry is a separate object that uses identity equality, so two entries with the
        // same text would still be distinct.
        return new Object() { public String toString() { return strTemp; } };
    }  // end of _makeObj()


    /***************************************************************************************
     *   C O N T R O L   L I S T E N E R S
     ***************************************************************************************/

    /**
     * Method that will be used to add the control adapters for all of the
     * UI elements. 
     */
    private void _addControlAdapters() {
        /* This action listener will capture the state changes on any of the
         * general action items. */
        GeneralActionListener actionListener = new GeneralActionListener();
        // The combobox also fires on setSelectedIndex from setPageSize, which is why
        // GeneralActionListener checks _processListener.
        pageSizeCombobox.addActionListener(actionListener);
        mirroredWriteCache.addActionListener(actionListener);
        spAReadCache.addActionListener(actionListener);
        spBReadCache.addActionListener(actionListener);
        writeCacheEnabled.addActionListener(actionListener);
        raid3WriteBuffer.addActionListener(actionListener);
        HACacheVault.addActionListener(actionListener);

        /* Use a general change listener to process any problems with the
         * watermarks. */
        GeneralChangeListener changeListener = new GeneralChangeListener();
        // The listener sits on the models, not the spinners, so both arrow clicks and setValue
        // calls reach it.
        _lowWatermarkSpinnerModel.addChangeListener(changeListener);
        _highWatermarkSpinnerModel.addChangeListener(changeListener);

        /* Add the ItemListener for the enableWatermarks check box */
        CheckItemStateListener checkItemListener = new CheckItemStateListener();
        // Programmatic setSelected also fires item events, and those events are gated by
        // _processListener.
        enableWatermarks.addItemListener(checkItemListener);

        /* Use a general key listener to process any problems with the text fields
         * for the watermarks. */
        GeneralKeyListener keyListener = new GeneralKeyListener();
        // The key listener does not check _processListener. Any key release in a watermark field,
        // even Tab or an arrow key, marks the page modified.
        _lowWatermarkField.addKeyListener(keyListener);
        _highWatermarkField.addKeyListener(keyListener);

        GeneralFocusListener focusListener = new GeneralFocusListener();
        _lowWatermarkField.addFocusListener(focusListener);
        _highWatermarkField.addFocusListener(focusListener);
    } // end of _addControlAdapters()


    /***************************************************************************************
     *   C H A N G E   C H E C K S
     ***************************************************************************************/

    /**
     * Method that will determine if the page size has been changed. Returns true
     * if it has been.  False if not.
     * 
     * @return boolean      Whether the page size has changed. 
     */
    public boolean hasPageSizeChanged() {
        // Any mismatch counts as a change, including 255 against a stored size.
        boolean hasChanged = true;
        
        if (_getPageSizeIndex() == _initialPageSize) {
            /* This being "True" means we do not need to get a confirmation. */
            hasChanged = false;
        }  // end of if.

        return hasChanged;
    }  // end of hasPageSizeChanged


    /**
     * Function that will determine if the low watermark field has changed. Returns
     * true if it has changed false otherwise.
     * 
     * @return boolean      whether the low watermark has changed 
     */
    private boolean _hasLowWatermarkChanged() {
        int newLowWatermark;

        /*
         * When enableWatermarks checkbox is checked, use value from text box;
         * otherwise (checkbox is unchecked), assume value is 100 since that
         * is what the checkbox will set it to.
         */
        if (true == enableWatermarks.isSelected()) {
            try {
                // An unparsable field is rewritten to the snapshot and reported as unchanged, so
                // this check can change the field.
                newLowWatermark = Integer.parseInt(_lowWatermarkField.getText());
            } catch(NumberFormatException nfe) {
                /* Text box has an invalid value - reset the text box to the
                 * value stored in _initialLowWatermark. */
                _lowWatermarkField.setText(String.valueOf(_initialLowWatermark));
                return false;
            }
        } else {
            /* Value to save would be 100 since that is what deselecting would do. */
            newLowWatermark = 100;
        } // end of if/else.

        int nCurrentLowWatermark = _initialLowWatermark;

        if (newLowWatermark != nCurrentLowWatermark) {
            return true;
        } // end of if.

        return false;
    }  // end of _hasLowWatermarkChanged()


    /**
     * Function that will determine if the high watermark field has changed. Returns
     * true if it has changed false otherwise.
     * 
     * @return boolean      whether the high watermark has changed 
     */
    private boolean _hasHighWatermarkChanged() {
        int newHighWatermark;

        /*
         * When enableWatermarks checkbox is checked, use value from text box;
         * otherwise (checkbox is unchecked), assume value is 100 since that
         * is what the checkbox will set it to.
         */
        if (true == enableWatermarks.isSelected()) {
            /* If the text is invalid, reset it and report no change. */
            try {
                newHighWatermark = Integer.parseInt(_highWatermarkField.getText());
            } catch(NumberFormatException nfe) {
                _highWatermarkField.setText(String.valueOf(_initialHighWatermark));
                return false;
            }
        } else {
            /* Value to save would be 100 since that is what deselecting would do. */
            newHighWatermark = 100;
        } // end of if/else.

        int nCurrentHighWatermark = _initialHighWatermark;

        if (newHighWatermark != nCurrentHighWatermark) {
            return true;
        } // end of if.

        return false;
    }  // end of _hasHighWatermarkChanged()


    /**
     * Function that will determine if either the high or low watermark field has changed. 
     * Returns true if it has changed false otherwise.
     * 
     * @return boolean      whether the either the high or low watermark has changed 
     */
    private boolean _haveWatermarksChanged() {
        boolean bHasChanged = false;

        // The || short-circuits. When the low watermark has changed, the high check and its reset
        // of invalid text do not run.
        if ((true == _hasLowWatermarkChanged()) || 
            (true == _hasHighWatermarkChanged())) {
            bHasChanged = true;
        } // end of if.

        return bHasChanged;
    }  // end of _haveWatermarksChanged()


    /**
     * Determine if the enabling of the mirrored cache has changed. 
     * 
     * @return boolean      True if the mirrored write cache has changed        
     */
    private boolean _hasMirroringEnabledChanged() {
        boolean bIsDifferent = false;

        if (mirroredWriteCache.isSelected() != _initialMirrorWriteCache) {
            bIsDifferent = true;
        } // end of if

        return bIsDifferent;
    }  // end of _hasMirroringEnabledChanged()


    /**
     * Method that will determine the page size selected in "pageSizeCombobox".
     * 
     * @return int      the selected page size in KB, or 255 if none        
     */
    private int _getPageSizeIndex() {
        // The result is 255 when the page size is marked empty or nothing is selected (index -1).
        if (isPagesizeEmpty != true) {
            switch (pageSizeCombobox.getSelectedIndex()) {
                case _2KB:
                    return 2;
                    
                case _4KB:
                    return 4;
                    
                case _8KB:
                    return 8;
                    
                case _16KB:
                    return 16;
                    
                default:
                    break;
            }
        } // end of if.

        return 255;
    }  // end of _getPageSizeIndex()


    /**
     * Method that will check if any cache parameters has been changed. Returns
     * true if the cache parameter has been modified. False otherwise.
     * 
     * @return boolean      Status of any cache parameter changes        
     */
    private boolean _haveCacheParametersChanged() {
        /* Check the page size. */
        if (true == hasPageSizeChanged()) {
            // Only the watermark checks have side effects, since they can reset invalid text.
            return true;
        } // end of if.

        /* Now check the high and low watermark settings. */
        if (true == _haveWatermarksChanged()) {
            return true;
        } // end of if.

        /* Check the mirroring of write cache. */
        if (true == _hasMirroringEnabledChanged()) {
            return true;
        } // end of if.

        return false;
    }  // end of _haveCacheParametersChanged()


    /**
     * Determines if the SPA Read Cache Enabled has changed. Returns whether the
     * value of SPA Read Cache Enabled has changed or not False otherwise.
     * 
     * @return boolean      Status of any SPA Read Cache Enabled changes              
     */
    private boolean _hasSPAReadCacheEnabledChanged() {
        return spAReadCache.isSelected() != _initialSPAReadCache;
    }  // end of _hasSPAReadCacheEnabledChanged()


    /**
     * Determines if the SPB Read Cache Enabled has changed. Returns whether the
     * value of SPB Read Cache Enabled has changed or not False otherwise.
     * 
     * @return boolean      Status of any SPB Read Cache Enabled changes              
     */
    private boolean _hasSPBReadCacheEnabledChanged() {
        return spBReadCache.isSelected() != _initialSPBReadCache;
    }  // end of _hasSPBReadCacheEnabledChanged()


    /**
     * Determines if the write cache enabled has changed. Returns whether the
     * value of write cache enabled has changed or not False otherwise.
     * 
     * @return boolean      Status of any write cache enabled changes              
     */
    public boolean hasWriteCacheEnabledChanged() {
        return writeCacheEnabled.isSelected() != _initialWriteCacheEnabled;
    } // end of hasWriteCacheEnabledChanged()


    /**
     * Determines if the HA cache vault enabled has changed. Returns whether
     * the value of HA cache vault enabled has changed or not False otherwise.
     * 
     * @return boolean      Status of HA cache vault enabled changes              
     */
    public boolean hasHACacheVaultEnabledChanged() {
        return HACacheVault.isSelected() != _initialHACacheVault;
    }  // end hasHACacheVaultEnabledChanged()


    /**
     * Returns whether or not we need to display HA Cache Vault protection.
     * We'll get the information directly from cimom by checking on the
     * IsVaultFaultOverrideSupported property.  If it is supported then
     * we'll return true, otherwise we won't.
     *
     * @return boolean Whether HA Cache Vault is supported.
     */
    protected boolean _isHACacheVaultSupported() {
        /* The default response is going to be false. */
        boolean bResponse = false;

        try {
            /* Check the cimom version */
            JNfxVersionManager info = JNfxVersionManager.getInstance();
            // Systems below CIMOM version 6.5.0, and any exception, report the vault as
            // unsupported; otherwise the property decides.
            boolean bSupportsMinVer = info.IsCimomAtLeastVersion(_subsystemObject, "6.5.0"); 

            if (bSupportsMinVer == true) {
                bResponse = _subsystemObject.getPropertyByName(
                    "IsVaultFaultOverrideSupported").getValue().getAsBool();
            } // end if
        } catch (Exception exp) {
            _logger.error("exception JNfxStorageSystemPropertiesCachePage::_isHACacheVaultSupported");
            bResponse = false;
        } // end of try/catch.
        return bResponse;
    } // end of _isHACacheVaultSupported()

    /**
     * Returns whether or not we need to display Global Write Cache Acceleration.
     * We'll get the information directly from cimom by checking on the
     * IsGWCASupported property.  If it is supported then 
     * we'll return true, otherwise we won't.
     *
     * @return boolean Whether Global Write Cache Acceleration is supported.
     */
    protected boolean _isGWCASupported() {
        /* The default response is going to be false. */
        boolean bResponse = false;

        try {
            /* Check the cimom version */
            JNfxVersionManager info = JNfxVersionManager.getInstance();
            // The same pattern applies with a 6.28.0 minimum and the IsGWCASupported property.
            boolean bSupportsMinVer = info.IsCimomAtLeastVersion(_subsystemObject, "6.28.0");

            if (bSupportsMinVer == true)
                {
                bResponse = _subsystemObject.getPropertyByName(
                    "IsGWCASupported").getValue().getAsBool();
            }

        } catch (Exception exp) {
            _logger.error("exception in getting IsGWCASupported",
                "JNfxStorageSystemPropertiesCachePage", "_isGWCASupported()");
            bResponse = false;
        } // end of try/catch.

        return bResponse;
    } // end of _isGWCASupported()

    /**
     * Method that will return whether this change is allowed by the
     * subsystem. 
     * 
     * @return boolean  whether the change is allowed or not.
     */
    private boolean _subsystemTypeCanChangeCacheSettings() {
        boolean bReturn = false;

        /* 0 means the subsystem is not a piranha subsystem. */
        if (_nPiranhaType == 0) {
            // Only a piranha type of 0 allows cache setting changes.
            bReturn = true;
        } // end of if/else.

        return bReturn;
    }  // end of _subsystemTypeCanChangeCacheSettings()


    /**
     * Method that will determine if the write cache settings can be changed,
     * which is not the case for piranha or single SP bigfoot subsystems.
     * 
     * @return boolean   whether the change is allowed or not.
     */
    private boolean _subsystemTypeCanChangeWriteCacheSettings() {
        boolean bReturn = true;
        
        /* Get whether the subsystem is a piranha or a single SP big foot. */
        boolean isPiranha = _subsystemInfo.isPiranhaSubsys(_subsystemObject);
        boolean isSingleSPBigfoot = 
            _subsystemInfo.IsSingleSPBigfoot(_subsystemObject);

        if ((isPiranha == true) || (isSingleSPBigfoot == true)) {
            bReturn = false;
        } // end of if/else.

        return bReturn;
    }  // end of _subsystemTypeCanChangeWriteCacheSettings()


    /***************************************************************************************
     *   L I S T E N E R S
     ***************************************************************************************/

    /** 
     * Purpose: This is just a generic action listener for all of the UI elements
     * that use one (inherits from ActionListener). It will process any operation
     * that has changed, but do nothing if _processListener is false. 
     */
    private class GeneralActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Programmatic changes during updateControls are ignored, so only user actions on the
            // listed controls mark the page modified.
            if (true == _processListener) {
                /* Check whether the source is one of the tracked controls. */
                if ((e.getSource() == pageSizeCombobox) || 
                    (e.getSource() == mirroredWriteCache) || 
                    (e.getSource() == spAReadCache) || 
                    (e.getSource() == spBReadCache) || 
                    (e.getSource() == writeCacheEnabled) || 
                    (e.getSource() == raid3WriteBuffer) || 
                    (e.getSource() == HACacheVault)) {
                    /* First tell the dialog that the page is in a modified state. */
                    _parentDialog.setModifiedFlag(true);
                    // The dialog is told first, then the page's own flag is set, which stops
                    // updateControls from refreshing.
                    _modified = true;
                } // end of if.
            } // end of if.
        } // end of actionPerformed()
    } // end of GeneralActionListener class.


    /** 
     * Purpose: This inherits from ChangeListener that will make sure that if any
     * inappropriate value that was entered will be corrected a certain limits.
     * (Ex: watermarks low can't go beyond watermark highs.) 
     */
    private class GeneralChangeListener implements ChangeListener {
        public void stateChanged(ChangeEvent evt)  {
            if (true == _processListener) {
                Object obj = evt.getSource();

                /* Keep the limits of the watermarks consistent. */
                if (obj.equals(_lowWatermarkSpinnerModel) == true) {
                    // Each side narrows the other's bound to keep low <= high. For example, moving
                    // low to 70 sets the high minimum to 70. setMinimum and setMaximum fire a
                    // change on the other model, which re-enters this listener. The chain stops
                    // because SpinnerNumberModel fires only when a bound actually changes.
                    _highWatermarkSpinnerModel.setMinimum(new Integer(
                        _lowWatermarkSpinnerModel.getNumber().intValue()));
                    _lowWatermarkField.setText(_lowWatermarkSpinnerModel.
                        getNumber().toString());
                } else if (obj.equals(_highWatermarkSpinnerModel) == true) {
                    _lowWatermarkSpinnerModel.setMaximum(new Integer(
                        _highWatermarkSpinnerModel.getNumber().intValue()));
                    _highWatermarkField.setText(_highWatermarkSpinnerModel.
                        getNumber().toString());

                    try {
                        // The low field's maximum follows the high value, as the low spinner's
                        // does.
                        _lowWatermarkField.setMaximum(Integer.parseInt(_highWatermarkField.getText()));
                    } catch (NumberFormatException nfe) {
                        _logger.exception(nfe);
                        // A parse failure returns before the modified flags are set.
                        return;
                    }
                } // end of if/else.

                /* Set the modified flag*/
                _parentDialog.setModifiedFlag(true);
                _modified = true;
            } // end of if.
        } // end of stateChanged()
    } // end of GeneralChangeListener


    /**
     * Purpose: a change Listener to listen and handle events that occur when the
     * enable watermark flag is "checked" or "unchecked."
     */
    private class CheckItemStateListener implements ItemListener {
        public void itemStateChanged(ItemEvent e) {
            if ((true == _processListener) && 
                (e.getItemSelectable().equals(enableWatermarks) == true)) {
                // On unchecking, the high model is set before the low one. The high change raises
                // the low maximum to 100 through the change listener before low is set to 100.
                if (e.getStateChange() == ItemEvent.DESELECTED) {
                    /* Then set the high value to 100 */
                    _highWatermarkSpinnerModel.setValue(new Integer(100));
                    _lowWatermarkSpinnerModel.setValue(new Integer(100));
                    lowWatermarkSpinner.setEnabled(false);
                    highWatermarkSpinner.setEnabled(false);
                    lowWatermarkLabel.setEnabled(false);
                    highWatermarkLabel.setEnabled(false);
                } else {
                    /* When watermarks are reenabled, restore the values to what they were
                     * set to before, or the defaults _DEFAULT_LOW/HIGH_WATERMARK
                     * if both initial values are equal. */
                    lowWatermarkSpinner.setEnabled(true);
                    highWatermarkSpinner.setEnabled(true);
                    lowWatermarkLabel.setEnabled(true);
                    highWatermarkLabel.setEnabled(true);

                    // Equal snapshots, such as 100/100 read from a system with watermarks off,
                    // restore 80/100. Setting low to 80 first moves the high minimum to 80 before
                    // high becomes 100.
                    if (_initialLowWatermark == _initialHighWatermark) {
                        _lowWatermarkSpinnerModel.setValue(new Integer(_DEFAULT_LOW_WATERMARK));
                        _highWatermarkSpinnerModel.setValue(new Integer(_DEFAULT_HIGH_WATERMARK));
                    } else {
                        /* Use what was set before. */
                        _lowWatermarkSpinnerModel.setValue(new Integer(_initialLowWatermark));
                        _highWatermarkSpinnerModel.setValue(new Integer(_initialHighWatermark));
                    } // end of if/else.
                } // end of if/else.

                /* Set the modified flag*/
                _parentDialog.setModifiedFlag(true);
                _modified = true;
            } // end of if.
        } // end of itemStateChanged()
    } // end of CheckItemStateListener class.


    /** 
     * Purpose: This is just a key listener for all of the UI elements
     * that use one (implements KeyListener). It will process any operation
     * that has changed in the High or Low watermark fields. 
     */
    private class GeneralKeyListener implements KeyListener {
        public void keyPressed(KeyEvent e) { }

        public void keyTyped(KeyEvent e) { }

        /**
         * Every key release counts as an edit, whether or not the text changed.
         */
        public void keyReleased(KeyEvent e) {
            /* Set the modified flag*/
            _parentDialog.setModifiedFlag(true);
            _modified = true;
        } // end of keyReleased()
    } // end of GeneralKeyListener class.


    /** 
     * Purpose: This is just a focus listener for the watermark text fields.
     */
    private class GeneralFocusListener implements FocusListener {
        public void focusGained(FocusEvent evt) { }

        public void focusLost(FocusEvent evt)  {
            if (true == _processListener) {
                Object obj = evt.getSource();

                if (obj.equals(_lowWatermarkField) == true) {
                    // Empty low text is refilled from the spinner model. The error message is
                    // formatted with the current high value.
                    if (_lowWatermarkField.getText().length() == 0) {
                        _lowWatermarkField.setText(_lowWatermarkSpinnerModel.
                            getNumber().toString());
                        MessageFormat format;
                        int newvalue = Integer.parseInt(_highWatermarkField.getText());

                        String strMessage = _rscMgr.getString("JNFX_STR_LOW_WATERMARK");
                        format = new MessageFormat(strMessage);
                        strMessage = format.format(new Object[] { new Integer(newvalue) });
                        JNfxMessageBox.showErrorMessage(strMessage, "");
                    } // end of if.

                    try {
                        // The high minimum is set before the low value, so the bounds never lag
                        // the new low.
                        _highWatermarkSpinnerModel.setMinimum(new Integer(Integer.
                            parseInt(_lowWatermarkField.getText())));
                        _lowWatermarkSpinnerModel.setValue(new Integer(Integer.
                            parseInt(_lowWatermarkField.getText())));
                    } catch (NumberFormatException nfe) {
                        _logger.exception(nfe);
                        return;
                    } // end of try/catch.
                } else if (obj.equals(_highWatermarkField) == true) {
                    // An empty high field, or a high value below low, is reverted to the spinner
                    // value and the error quotes the low value. A reverted entry does not set the
                    // modified flags.
                    if ((_highWatermarkField.getText().length() == 0) || 
                        (Integer.parseInt(_highWatermarkField.getText()) < 
                        Integer.parseInt(_lowWatermarkField.getText()))) {
                        _highWatermarkField.setText(_highWatermarkSpinnerModel.
                            getNumber().toString());

                        MessageFormat format;
                        int newvalue = Integer.parseInt(_lowWatermarkField.getText());

                        String strMessage = _rscMgr.getString("JNFX_STR_HIGH_WATERMARK");
                        format = new MessageFormat(strMessage);
                        strMessage = format.format(new Object[] { new Integer(newvalue) });
                        JNfxMessageBox.showErrorMessage(strMessage, "");
                    } else {
                        try {
                            /* Then we set the range of the low watermark based off the
                             * above. */
                            _lowWatermarkField.setMaximum(Integer.parseInt(_highWatermarkField.getText()));
                            _lowWatermarkSpinnerModel.setMaximum(new Integer(Integer.parseInt(_highWatermarkField.getText())));
                            _highWatermarkSpinnerModel.setValue(new Integer(Integer.parseInt(_highWatermarkField.getText())));
                        } catch (NumberFormatException nfe) {
                            _logger.exception(nfe);
                            return;
                        } // end of try/catch.

                        /* Set the modified flag*/
                        _parentDialog.setModifiedFlag(true);
                        _modified = true;
                    } // end of if/else.
                } // end of if.
            } // end of if.
        } // end of focusLost()
    } // end of GeneralFocusListener class.
} // end of JNfxStorageSystemPropertiesCachePage class.
