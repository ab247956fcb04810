/*
 * Builds a modal dialog that shows one pool LUN's name, ID and current capacity, takes a new
 * capacity with a unit, and expands the LUN on OK. The caller constructs it with the selected
 * objects, then calls initialize to build the widgets. loadData wraps the first object as a thin
 * LU, DLU or snap LU and finds its pool and the subsystem's provisioning features, and updateView
 * fills the labels and unit list from those fields. onOkButton runs a fixed chain: parse the
 * number, convert it to blocks, check it against current and maximum size and pool free space,
 * then expand. The current and new sizes in blocks are kept in fields that these steps share, so
 * each step relies on the one before it.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxComboBox;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxTextField;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_DLU;
import com.emc.navisphere.gui.wrappers.JEV_DLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_SnapLU;
import com.emc.navisphere.gui.wrappers.JEV_SnapLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_ThinLU;
import com.emc.navisphere.gui.wrappers.JEV_ThinLUFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_Feature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_FeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.MessageFormat;

import javax.swing.BorderFactory;

public class PoolLUNExpandStorageDialog extends FxDialogView {

    /**
     * Loggers and bundles are resolved once in the constructor and used by every later method,
     * including the error paths.
     */
    private IFxCoreLogger _logger = null;
    private FxResourceBundle _rscMgr = null;
    /**
     * Objects passed to the constructor; loadData wraps only element 0, so the dialog works on a
     * single LUN.
     */
    protected INaviObject [] _objects = null;
    private JNfxVersionManager _versionManager = null;

    private FxPanel _poolLUNExpandPanel = null;
    private FxPanel _propPanel = null;
    private FxPanel _labelPanel = null;
    private FxPanel _compPanel = null;
    private FxPanel _newCapacityPanel = null;
    private FxPanel _newCapacityLblPanel = null;
    private FxPanel _newCapacityCompPanel = null;

    private FxLabel _lunNameLabel = null;
    private FxLabel _lunName = null;
    private FxLabel _lunIDLabel = null;
    private FxLabel _lunID = null;
    private FxLabel _currentCapacityLabel = null;
    private FxLabel _currentCapacity = null;
    private FxLabel _newCapacityLabel = null;
    /**
     * Padding appended to the new-capacity label text in updateView.
     */
    private String EMPTY_STR_LBL = "    ";

    private FxTextField     _newCapacityField = null;
    private FxComboBox    _newCapacityUnitComboBox = null;

    /**
     * Pool that owns the LUN, set in loadData; while it is null, onOkButton refuses to expand and
     * closes the dialog.
     */
    private JNaviProvision_ThinPool         _wThinPool = null;
    private JNaviProvision_ThinFeature      _thinFeature = null;
    private JNaviProvision_Feature          _provisionFeature = null;
    /**
     * Wrapper for the selected LUN, created by the thin, DLU or snap factory; every populate
     * method and the expansion go through it, so it must be set before updateView runs.
     */
    private JEV_MLU                         _wMLU = null;

    /**
     * Set to true in loadData only when the LUN is of that kind and its pool is found. They decide
     * whether the pool free-space check runs and whether the DLU size limit is used.
     */
    private boolean _isDLU = false;
    private boolean _isSnapLU = false;

    private String              title       = null;
    private String              _strSavedLunName = null;
    private String              _strSavedLunID = null;

    /**
     * Current size in blocks read by _populateCurrentLunCapacity; it stays -1 if that read fails.
     * It is the baseline for the growth check and the free-space increment, and the source for
     * unit reformatting.
     */
    private long                _lSavedUserCapInBlocks = -1;
    /**
     * New size in blocks, written by _validateNewCapacity and then read by
     * _verifyPoolSpaceAvailability and the expansion calls, so validation must come first.
     */
    private long                _lSavedNewCapacityInBlocks = -1;

    /**
     * Localized unit names, set in _populateNewLunCapacityUnits; the combo listener and
     * _getUnitFromCombo compare the selected item with them to get a unit code.
     */
    private String              _strMB = null;
    private String              _strGB = null;
    private String              _strTB = null;
    private String              _strBlocks = null;

    /**
     * Creates a new instance of PoolLUNExpandStorageDialog
     */
    public PoolLUNExpandStorageDialog(INaviObject [] objects) {

        // The constructor only wires the logger, bundle and version manager and reads the title;
        // widgets are not created until initialize.
        super();
        _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
        _objects = objects;
        _rscMgr = FxResourceBundle.getBundle("PoolLUNExpandStorageDialog");
        _versionManager = JNfxVersionManager.getInstance();
        this.title = _rscMgr.getString("POOLLUNEXPANDSTORAGEDIALOG_TITLE");
    }


    /**
     * Components must exist before the panel is laid out, and the button mask is set before the
     * base class initializes. The dialog panel is added after super.initialize, and help is
     * registered last on the finished dialog.
     */
    public void initialize() {

        initializeComponents();
        _setDialogButtons();
        super.initialize();

        //Create the Panel
        add(_getPoolLUNExpandPanel(),BorderLayout.CENTER);

        // Register for help
        _registerHelp();
    }

    /**
     * Only creates the widgets; layout and listeners are attached in _getPoolLUNExpandPanel.
     * Because of this, the fields are non-null once initialize has run.
     */
    private void initializeComponents () {

        _poolLUNExpandPanel = new FxPanel();
        _poolLUNExpandPanel.setPreferredSize(new Dimension(450, 100));

        _propPanel = new FxPanel();
        _labelPanel = new FxPanel();
        _compPanel = new FxPanel();

        _newCapacityPanel = new FxPanel();
        _newCapacityLblPanel = new FxPanel();
        _newCapacityCompPanel = new FxPanel();

        _lunNameLabel = new FxLabel();
        _lunName = new FxLabel();
        _lunIDLabel = new FxLabel();
        _lunID = new FxLabel();
        _currentCapacityLabel = new FxLabel();
        _newCapacityLabel = new FxLabel();

        _currentCapacity = new FxLabel();
        _newCapacityField = new FxTextField();
        _newCapacityUnitComboBox = new FxComboBox();
    }

    public  void unInitialize () {

        // Lets the base class tear down first, then drops every child component.
        super.unInitialize();
        removeAll ();
    }

    private void _setDialogButtons() {
        getButtonPanel().setButtonMask(11);
    }


    /**
     * Creates a JPanel for Pool LUN Expand Storage panel
     * @return JPanel representing Pool LUN Expand Storage area
     */
    private FxPanel _getPoolLUNExpandPanel() {

        // Two grids of three rows place the name, ID and current-capacity labels beside their
        // values. The new-capacity row sits south of them, with the text field filling the centre
        // and the unit combo to its right.
        _poolLUNExpandPanel.setLayout(new BorderLayout(5,5));
        _labelPanel.setLayout(new GridLayout(3,1,0,0));
        _compPanel.setLayout(new GridLayout(3,1,0,0));
        _propPanel.setLayout(new BorderLayout(5,5));
        _newCapacityPanel.setLayout(new BorderLayout(5,5));
        _newCapacityLblPanel.setLayout(new GridLayout(1,1,0,0));
        _newCapacityCompPanel.setLayout(new BorderLayout(5,5));
        
        _labelPanel.add(_lunNameLabel);
        _labelPanel.add(_lunIDLabel);
        _labelPanel.add(_currentCapacityLabel);
        
        _compPanel.add(_lunName);
        _compPanel.add(_lunID);
        _compPanel.add(_currentCapacity);
        
        _propPanel.add(_labelPanel, BorderLayout.WEST);
        _propPanel.add(_compPanel, BorderLayout.CENTER);
        
        _newCapacityLblPanel.add(_newCapacityLabel);
        
        _newCapacityField.setEditable(true);
	_newCapacityField.setEnabled(true);
        _newCapacityField.setColumns(30);
        
        // On each unit change, the saved current size in blocks is reformatted in the chosen unit
        // and shown in the current-capacity label. The text field is left as typed; the unit is
        // applied to it only on OK.
        _newCapacityUnitComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                // The selected name is matched against the saved unit strings, so those strings
                // must already be set when an event arrives.
                String strNewUnitName = ((String) _newCapacityUnitComboBox.getSelectedItem());
                int nNewUnit = 5;

                // unit codes: 1 = MB, 2 = GB, 4 = TB, 3 = blocks
                if (strNewUnitName.equals (_strMB))
                    nNewUnit = 1;
                else if (strNewUnitName.equals (_strGB))
                    nNewUnit = 2;
                else if (strNewUnitName.equals (_strTB))
                    nNewUnit = 4;
                else if (strNewUnitName.equals (_strBlocks))
                    nNewUnit = 3;

                // convert to new units
                String strNewSize = null;

                    // The source value is _lSavedUserCapInBlocks, so the label is right only after
                    // _populateCurrentLunCapacity has stored it.
                    strNewSize = JNfxConversions.formatCapacity (
                                    _lSavedUserCapInBlocks,
                                    nNewUnit,
                                    true);

                
                _currentCapacity.setText(strNewSize);
            }
        });
        
        _newCapacityCompPanel.add(_newCapacityField, BorderLayout.CENTER);
        _newCapacityCompPanel.add(_newCapacityUnitComboBox, BorderLayout.EAST);
        
        _newCapacityPanel.add(_newCapacityLblPanel, BorderLayout.WEST);
        _newCapacityPanel.add(_newCapacityCompPanel, BorderLayout.CENTER);
        
        _poolLUNExpandPanel.add(_propPanel,BorderLayout.CENTER);
        _poolLUNExpandPanel.add(_newCapacityPanel,BorderLayout.SOUTH);
        _poolLUNExpandPanel.setBorder(BorderFactory.createEmptyBorder(5,5,10,5));

        return _poolLUNExpandPanel;
    }

    /**
     * Runs the remote lookups and sets the fields as side effects; it returns null, and updateView
     * reads those fields rather than its argument. Any exception is logged and the fields set so
     * far are kept, so a failed lookup shows up later as the null-pool error on OK.
     */
    protected Object loadData() {
        try {
            Object obj = null;
            // The feature wrappers are loaded only when a subsystem is in scope. Without them
            // _thinFeature stays null, and _validateNewCapacity then skips the maximum-size check.
            INaviObject fxInstance = NaviScope.getSelectedSubsystemScope();
            if (fxInstance != null) {
                SubsystemFeatureCacheManager cacheManager =
                        SubsystemFeatureCacheManager.getInstance();
                INaviObject NaviProvision_ThinFeature =
                        cacheManager.getSubsystemFeatureByName(fxInstance, "NaviProvision_ThinFeature");
                if (NaviProvision_ThinFeature != null)
                    _thinFeature =
                    JNaviProvision_ThinFeatureFactory.Create(NaviProvision_ThinFeature);
                INaviObject NaviProvision_Feature =
                        cacheManager.getSubsystemFeatureByName(fxInstance, "NaviProvision_Feature");
                if (NaviProvision_Feature != null)
                    _provisionFeature =
                    JNaviProvision_FeatureFactory.Create(NaviProvision_Feature);
            }
            // The object's class picks the factory. Each branch requests name, ID, capacity and
            // consumed size for the LUN, and the pool attributes through the association that fits
            // that LUN kind.
            if (_objects[0].classIsA ("EV_ThinLU")) {
                _wMLU = (JEV_MLU) JEV_ThinLUFactory.Create(_objects[0],
                    new String [] {"Name", "ObjectID", "Capacity", "ConsumedSize"});

                if (_wMLU != null) {
                    obj = ((JEV_ThinLU) _wMLU).NaviProvision_ThinPoolHasThinLUs (
                                        new String [] {"niceName", "RAIDType", "driveTypeList",
                                        "freeCapacity", "totalCapacity","freeSpaceThreshold", "consumedCapacity"});
                    JNaviProvision_ThinPool [] pools = (JNaviProvision_ThinPool[]) obj;
                    // Only the first pool returned is kept, and a missing array or entry leaves
                    // _wThinPool null.
                    if ((pools != null) && (pools[0] != null)) {
                        _wThinPool = pools[0];
                    }
                }
            } else if (_objects[0].classIsA ("EV_DLU")) {
                _isDLU = true;
                _wMLU = (JEV_MLU) JEV_DLUFactory.Create(_objects[0],
                    new String [] {"Name", "ObjectID", "Capacity", "ConsumedSize"});

                // Fetch the pool information
                if (_wMLU != null) {
                    obj = ((JEV_DLU) _wMLU).NaviProvision_ThinPoolHasDLUs (
                                        new String [] {"niceName", "raidType", "driveTypeList",
                                        "freeCapacity", "totalCapacity","freeSpaceThreshold", "consumedCapacity"});
                    JNaviProvision_ThinPool [] pools = (JNaviProvision_ThinPool[]) obj;
                    if (pools[0] != null) {
                        _wThinPool = pools[0];
                    } else {
                        // The DLU flag is cleared when no pool is found, so the free-space check
                        // and the DLU size limit do not apply to this LUN.
                        _isDLU = false;
                    }
                }
            } else if (_objects[0].classIsA ("EV_SnapLU")) {
                _wMLU = (JEV_MLU) JEV_SnapLUFactory.Create(_objects[0],
                                        new String [] {"Name", "ObjectID", "Capacity", "ConsumedSize"});

                // Fetch the pool information
                _isSnapLU = true;
                if (_wMLU != null) {
                    obj = ((JEV_SnapLU) _wMLU).NaviProvision_ThinPoolHasSnapLUs (
                                        new String [] {"niceName", "raidType", "driveTypeList",
                                        "freeCapacity", "totalCapacity","freeSpaceThreshold", "consumedCapacity"});
                    JNaviProvision_ThinPool [] pools = (JNaviProvision_ThinPool[]) obj;
                    if (pools[0] != null) {
                        _wThinPool = pools[0];
                    } else {
                        // Cleared for the same reason as in the DLU branch, which also turns off
                        // the free-space check.
                        _isSnapLU = false;
                    }
                }
            }
        } catch (Exception e) {
            _logger.exception(e);
        }
        return null;
    }

    /**
     * The populate steps run in this order so the current capacity in blocks is stored before the
     * unit list is filled. Selecting GB there can reach the combo listener, which reads that
     * stored value.
     */
    protected void updateView(Object data) {

        _lunNameLabel.setText(_rscMgr.getString("POOLLUNEXPANDSTORAGEDIALOG_LUN_NAME"));
        _lunIDLabel.setText(_rscMgr.getString("POOLLUNEXPANDSTORAGEDIALOG_LUN_ID"));
        _currentCapacityLabel.setText(_rscMgr.getString("POOLLUNEXPANDSTORAGEDIALOG_CURRENT_CAPACITY"));
        _newCapacityLabel.setText(_rscMgr.getString("POOLLUNEXPANDSTORAGEDIALOG_NEW_CAPACITY") + EMPTY_STR_LBL);
        _populateLunName();
        _populateLunID();
        _populateCurrentLunCapacity();
        _populateNewLunCapacityUnits();
    }

    /**
     * A failing read, including a null _wMLU from loadData, shows the unavailable label instead of
     * a name.
     */
    private void _populateLunName() {

        try {
            _strSavedLunName = _wMLU.Name();
        }
        catch (Exception e) {
            _logger.exception(e);
            _strSavedLunName = _rscMgr.getString("POOLLUNEXPANDSTORAGEDIALOG_UNAVAILABLE_LABEL");
        }
        _lunName.setText(_strSavedLunName);
    }

    private void _populateLunID() {

        try {
            // The ID shown is the LUN number from the wrapper, turned into text.
            _strSavedLunID = String.valueOf (_wMLU.LUNumber());
        }
        catch (Exception e) {
            _logger.exception(e);
            _strSavedLunID = _rscMgr.getString("POOLLUNEXPANDSTORAGEDIALOG_UNAVAILABLE_LABEL");
        }
        _lunID.setText(_strSavedLunID);
    }

    /**
     * Stores the capacity in blocks for later checks and displays it formatted in GB (unit 2). If
     * the read throws, the field keeps its earlier value and the label shows unavailable.
     */
    private void _populateCurrentLunCapacity() {
        
        String strCurrentCapacity = null;

        try {
            _lSavedUserCapInBlocks = _wMLU.Capacity();

            // Display the size to user in GB's
            strCurrentCapacity = JNfxConversions.formatCapacity(
                                    _lSavedUserCapInBlocks,
                                    2,
                                    true);
        }
        catch (Exception e) {
            _logger.exception(e);
            strCurrentCapacity = _rscMgr.getString("POOLLUNEXPANDSTORAGEDIALOG_UNAVAILABLE_LABEL");
        }
        _currentCapacity.setText(strCurrentCapacity);
    }

    private void _populateNewLunCapacityUnits() {
        
        // Unit names come from a shared wrapper bundle, so the combo shows the same strings that
        // formatCapacity results use elsewhere.
        JNfxResourceManager resBundle = new JNfxResourceManager("WrapperUtils");
        _strMB = resBundle.getString("WRAPPER_UTIL_MB");
        _strGB = resBundle.getString("WRAPPER_UTIL_GB");
        _strTB = resBundle.getString("WRAPPER_UTIL_TB");
        _strBlocks = resBundle.getString("WRAPPER_UTIL_BLOCKS");

        // Items are added in MB, GB, TB, blocks order and GB is then made the default, which
        // matches the unit used for the initial current-capacity text.
        _newCapacityUnitComboBox.addItem(_strMB);
        _newCapacityUnitComboBox.addItem(_strGB);
        _newCapacityUnitComboBox.addItem(_strTB);
        _newCapacityUnitComboBox.addItem(_strBlocks);
        _newCapacityUnitComboBox.setSelectedItem(_strGB);
    }

    /**
     * Uses the help manager singleton and shows the topic registered for this dialog in
     * _registerHelp; if there is no manager, it only logs.
     */
    public void onHelpButton() {

        // Launch help related to this dialog
        JNfxHelp helpMgr = JNfxHelp.getInstance();
        if (helpMgr != null) {
            helpMgr.showHelpForComponent(this);
        }else {
            _logger.error("PoolLUNExpandStorageDialog: Unable to launch Help Manager.",
                            "PoolLUNExpandStorageDialog",
                            "onHelp()");
        }
    }

    /**
     * Links this dialog to the help topic key held in the dialog bundle, so onHelpButton can find
     * it later.
     */
    private void _registerHelp() {

            String helpTopic = _rscMgr.getString("POOL_LUN_EXPAND_STORAGE_HELP_PAGE");
            JNfxHelp helpMgr = JNfxHelp.getInstance();
            if (helpMgr != null) {
                helpMgr.registerComponent(this, helpTopic);
            }else {
                _logger.error("PoolLUNExpandStorageDialog: Coult not register for help.",
                                "PoolLUNExpandStorageDialog",
                                "onHelp()");
            }
   }

    private void _enableOKButton (boolean bEnable) {

        getButtonPanel().getButton(1).setEnabled(bEnable);
    }

    /**
     * OK is disabled first so it cannot be pressed again while the checks and the remote expansion
     * run. Each check runs only if every earlier one passed, and every failing check shows its own
     * message.
     */
    public void onOkButton(){
        
        boolean bReturnVal = true;

        _enableOKButton (false);

        // A missing pool means loadData failed or found no pool, so the dialog reports it and
        // closes without trying to expand.
        if (_wThinPool != null) {
            Double dNewCapacity = null;
            // A null result covers both an empty field and text that does not parse as a number.
            if ((dNewCapacity = _isNewCapacityNumeric ()) == null) {
                bReturnVal = false;
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("POOLLUNEXPANDSTORAGEDIALOG_NON_NUMERIC_NEW_CAPACITY_ERROR_MSG"),
                                                 getTitle());
            } 
            if (bReturnVal == true &&
                !_validateNewCapacity (dNewCapacity)) {
                bReturnVal = false;
            }
            if (bReturnVal == true) {
               if (!_verifyPoolSpaceAvailability())
                bReturnVal = false;
            }
            // Expansion also requires the dialog to still be on screen after the message boxes the
            // checks may have shown.
            if (isShowing() && bReturnVal) {
               if (! _performLUNExpansion ())
                bReturnVal = false;
            }
            // On success an action message is posted and the dialog closes. On any failure OK is
            // enabled again so the user can correct the input.
            if (bReturnVal) {
               JNfxMessageHelper.postActionMessage(null);
               close ();
            } else {
                _enableOKButton (true);
            }
        } else {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("POOLLUNEXPANDSTORAGEDIALOG_NULL_POOL_ERROR_MSG"),
                                                 getTitle());
            close ();
        }
    }

    /**
     *  This function validates the expansion space.
     *  Verifies if there is sufficient space in the pool for
     *  expansion.
     */
    private boolean _verifyPoolSpaceAvailability() {

        // Only DLUs and snap LUs with a known pool are checked; for any other LUN this returns
        // true.
        boolean bReturnVal = true;
        if (_isDLU || _isSnapLU) {
            long lPoolFreeCapacity = -1;
            try {
                // Check if sufficient space available in free pool space
                lPoolFreeCapacity = _wThinPool.freeCapacity();
                // Only the growth has to fit in the pool. Example: current 200 blocks, new 300, so
                // the increment is 100; a pool with 80 blocks free fails and the message shows
                // those 80 blocks in GB.
                long lIncrementalCap = _lSavedNewCapacityInBlocks - _lSavedUserCapInBlocks;
                if ((lIncrementalCap) > lPoolFreeCapacity) {
                    bReturnVal = false;
                    // blocks (3) to GB (2)
                    double dPoolCapInGB = JNfxConversions.convertUnitsDouble(lPoolFreeCapacity,
                                                                        3,
                                                                        2);
                    // Free space in GB is shown with at least one integer digit and exactly three
                    // decimals, then put into the message pattern as its first argument.
                    DecimalFormat df = new DecimalFormat("#0.000");
                    String strDF = df.format(dPoolCapInGB);
                    MessageFormat msgFmt = new MessageFormat(_rscMgr.getString("POOLLUNEXPANDSTORAGEDIALOG_POOL_SPACE_UNAVAILABLE_ERROR_MSG"));
                    JNfxMessageBox.showErrorMessage(msgFmt.format(new Object[] {strDF}),
                                                  getTitle());
                }
            } catch (Exception ex) {
                // A failed read of free capacity counts as not enough space; the detail goes to
                // the log and the user sees a general internal error.
                bReturnVal = false;
                lPoolFreeCapacity = -1;
                _logger.error(_rscMgr.getString("POOLLUNEXPANDSTORAGEDIALOG_UNAVAILABLE_FREE_CAPACITY_ERROR_MSG"),
                             "PoolLUNExpandStorageDialog._verifyPoolSpaceAvailability()","");
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("POOLLUNEXPANDSTORAGEDIALOG_INTERNAL_ERROR_MSG"),
                                                getTitle());
            }
        }
        return bReturnVal;
    }

    /**
     *  This function performs the LUN expansion via ExpandSize(), or
     *  ExpandSizeInyo() on newer CIMOM versions.
     */
    private boolean _performLUNExpansion()  {

        // Returns true only when the chosen expansion call reports success. Every failure path
        // other than an exception has already shown its message when this returns.
        boolean bReturnVal = true;
        JEV_ERROR expansionErr = null;

        INaviInstanceName[] poolLunName = new INaviInstanceName[_objects.length];
        for (int i=0; i<_objects.length; i++) {
            poolLunName[i] = _objects[i].getInstanceName();
        }

        // Perform the LUN expansion
        try {
            // Check CIMOM version to determine whether to display a confirmation dialog
            if (_versionManager.IsCimomAtLeastDoradoVersion(_wMLU.getNaviObject())) {
                bReturnVal = _expandLUNCheckThresholds();
            } else {
                expansionErr = _wMLU.ExpandSize(_lSavedNewCapacityInBlocks);
                // A null error result counts as failure, and so does an unsuccessful one.
                bReturnVal = (expansionErr != null) && expansionErr.Success();
                if (bReturnVal == false) {
                    String errorStr =
                        _rscMgr.getString("POOLLUNEXPANDSTORAGEDIALOG_FAILED_LUN_EXPANSION_ERROR_MSG");
                    if (expansionErr != null) {
                        // The server's reason, when present, replaces the generic failure text in
                        // both the message box and the log.
                        errorStr = expansionErr.Why();
                    }
                    JNfxMessageBox.showErrorMessage(errorStr, getTitle());
                    _logger.error(errorStr, "PoolLUNExpandStorageDialog._performLUNExpansion()", "");
                }
            }
        } catch (Exception ex) {
            // Received exception during LUN expansion.
            bReturnVal = false;
            // An exception here is logged but shows no message box, and onOkButton then re-enables
            // OK.
            _logger.exception("PoolLUNExpandStorageDialog._performLUNExpansion()", ex);

        }
        return bReturnVal;
    }

    /**
     * Checks CIMOM threshold warnings, prompts user if there is any, and
     * expands the LUN.
     * @return true if the operation succeeded, false otherwise
     */
    private boolean _expandLUNCheckThresholds() throws Exception {
        // First call without forcing.
        JEV_ERROR error = _wMLU.ExpandSizeInyo(_lSavedNewCapacityInBlocks, false, false);
        // Check for a threshold warning.
        String thresholdMessage = LunActionsHelper.CheckForThresholdWarning(error);
        // With no warning the first result decides success. With a warning, the user must agree
        // before a second, forced call whose result replaces the first.
        if (thresholdMessage != null) {
            // If there is a threshold warning, prompt the user what to do.
            int response = JNfxMessageBox.showConfirmationMessage(thresholdMessage, getTitle());
            // If the user declines or closes the prompt, exit.
            if (response == 64 || response == -1) {
                return false;
            } else {
                // Force according to user's wishes.
                error = _wMLU.ExpandSizeInyo(_lSavedNewCapacityInBlocks, true, false);
            }
        }
        // Finally check for success.
        if (error != null && error.Success()) {
            // As in the older path, a null result is failure, and the server's reason, if any,
            // replaces the generic message.
            return true;
        }
        // If we are here, we failed.
        String errorStr = _rscMgr.getString("POOLLUNEXPANDSTORAGEDIALOG_FAILED_LUN_EXPANSION_ERROR_MSG");
        if (error != null) {
            errorStr = error.Why();
        }
        JNfxMessageBox.showErrorMessage(errorStr, getTitle());
        return false;
    }

    /**
     *  This function takes the newLunSize from UI dialog and checks
     *  whether its a validNumeric character or not.
     */
    private Double _isNewCapacityNumeric () {

        // Returns the trimmed field text as a Double, or null when it is empty or does not parse.
        // Parse errors are logged and not shown; the caller shows the non-numeric message.
        Double dReturnVal = null;
        try {
            String value = _newCapacityField.getText().trim();
            if (value.length () >  0) {
                // Double parsing also accepts forms such as 1e3, and NaN; NaN times the factor
                // then casts to 0 blocks and fails the growth check.
                dReturnVal = new Double (value);
            }
        }
        catch (NumberFormatException ex) {
            _logger.exception("PoolLUNExpandStorageDialog._isNewCapacityNumeric()", ex);
        }
        return dReturnVal;
    }

    /**
     *  This function validates the new LUN Capacity.
     *  1. Verifies if the Size specified is greater than current Size;
     *  2. Verifies whether expanding the LUN by specified Size does not exceed LUN limit
     */
    private boolean _validateNewCapacity(Double dSavedNewCapacity) {

        // Converts the input to blocks and stores it in _lSavedNewCapacityInBlocks for the later
        // steps. It then checks growth, and the type's maximum when _thinFeature is loaded, and
        // shows a message for each rule it breaks.
        boolean bReturnVal = true;
        String newUnitCombo = _newCapacityUnitComboBox.getSelectedItem().toString();
        int nNewUnit = _getUnitFromCombo(newUnitCombo);
        // The fraction is kept through unit conversion, so 2.5 GB is treated as 2.5 GB. The
        // result is then converted to blocks (unit 3).
        // convert to blocks (3) from user preferred units
        _lSavedNewCapacityInBlocks = (long) (dSavedNewCapacity.doubleValue() *
                                        JNfxConversions.convertUnitsDouble(1,
                                                                        nNewUnit,
                                                                        3));

        // Equal sizes are rejected as well, so the new size must be strictly larger than the
        // current one.
        if ((_lSavedNewCapacityInBlocks) <= _lSavedUserCapInBlocks) {
            // New LUN size must be greater than current LUN size
            bReturnVal = false;
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("POOLLUNEXPANDSTORAGEDIALOG_INVALID_NEW_CAPACITY_ERROR_MSG"),
                                            getTitle());
        }
        if ((bReturnVal == true) && (_thinFeature != null)) {
            try {
                long lMaxSizeBlocks = 0;
                // DLUs use the DLU maximum. Every other case, including a DLU whose pool was not
                // found, uses the thin LU maximum.
                if (_isDLU) {
                    lMaxSizeBlocks = _thinFeature.MaxDLUsize();
                } else {
                    lMaxSizeBlocks = _thinFeature.MaxTLUsize();
                }
                // formatted in TB (4)
                String strMaxSizeTB = JNfxConversions.formatCapacity(lMaxSizeBlocks,
                                                                        4,
                                                                        true);
                // Check for Expected LUN size
                if ((_lSavedNewCapacityInBlocks) > lMaxSizeBlocks) {
                    bReturnVal = false;
                    String strErrMsg = _rscMgr.getString("POOLLUNEXPANDSTORAGEDIALOG_INVALID_NEW_CAPACITY_MAXTLUSIZE_ERROR_MSG");
                    MessageFormat msgFmt = new MessageFormat(strErrMsg);
                    JNfxMessageBox.showErrorMessage(msgFmt.format(new Object[] {strMaxSizeTB}),
                                          getTitle());
                }
            }catch (Exception ex2) {
                // If the limit cannot be read, the input is rejected with a log entry and no
                // message to the user.
                bReturnVal = false;
                _logger.exception("PoolLUNExpandStorageDialog._validateNewCapacity()", ex2);
            }
        }
        return bReturnVal;
    }

    /**
     * Maps a localized unit name back to its code by exact string comparison. A null name or one
     * that matches no saved name falls back to blocks.
     */
    private int _getUnitFromCombo (String comboUnit) {

        // unit codes: 1 = MB, 2 = GB, 4 = TB, 3 = blocks (default)
        int nNewUnit = 3;
        if (comboUnit != null) {
            if (comboUnit.compareTo(_strMB) == 0) {
                nNewUnit = 1;
            } else if (comboUnit.compareTo(_strGB) == 0) {
                nNewUnit = 2;
            } else if (comboUnit.compareTo(_strTB) == 0) {
                nNewUnit = 4;
            }
        }
        return nNewUnit;
    }

    /**
     * Returns the localized title read in the constructor, which every message box in this dialog
     * uses as its caption.
     */
    public String getTitle() {
        return title;
    }
}
