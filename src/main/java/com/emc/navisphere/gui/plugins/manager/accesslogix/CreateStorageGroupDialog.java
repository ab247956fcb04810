/*
 * Drives a dialog that creates one storage group, a virtual array, on the selected subsystem.
 * onInit builds the panel and F1 help and leaves OK disabled. onRequestData reads the subsystem,
 * works out the group limit, checks that a group may be created, proposes an unused default name
 * and registers observers. onReceivedData then sets the title and enables OK. onOk and onApply
 * both go through _applyChanges, which validates and confirms the name and creates the group on a
 * background worker; the worker's done step either closes the dialog (OK) or re-enables it
 * (Apply), and _bCanClose blocks closing while the worker runs.
 */
package com.emc.navisphere.gui.plugins.manager.accesslogix;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.FeatureUtility;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeature;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeatureFactory;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * Acts as both the dialog and its own observer: update receives the virtual array events
 * registered in _registerStorageGroupAdditionRemoval, and notifyObjectRemoved closes the dialog
 * when its subsystem leaves the tree.
 */
public class CreateStorageGroupDialog extends JNfxDialog implements
        INaviTopLevelObjectListener, INaviObserver {
    /**
     * Subsystem being worked on, taken from _naviObjects[0] in onRequestData; onClose sets it back
     * to null.
     */
    private INaviObject _objectSubsystem = null;

    /**
     * Panel holding the name field and subsystem label; created in onInit only when a subsystem is
     * selected, and set to null by onClose.
     */
    private CreateStorageGroupPanel _createStorageGroupPanel = null;

    private JNfxResourceManager _rscMgr = null;

    protected SubsystemInfo _subInfoHelper = null;

    /**
     * Virtual array feature of the subsystem, looked up in onRequestData. When it is null, the
     * duplicate check returns false, no observers are registered and the creation worker returns
     * without calling the array.
     */
    private INaviObject _virtualArrayFeature = null;

    // Used to check the CIMOM version of the subsystem
    private JNfxVersionManager _versionManager = JNfxVersionManager
            .getInstance();

    /**
     * Holds every observer this dialog registers, so _deregisterObservers can remove them all in
     * one call.
     */
    protected ObserverManager _observerManager = new ObserverManager();

    /**
     * Number appended to the last default name built by _setStorageGroupName.
     */
    private int _nStorageGroupNum = 0;

    /**
     * Set by onApply after a successful Apply and cleared by onOk; done uses it to choose between
     * closing and re-enabling the dialog, and update uses it to decide whether to refresh the
     * default name.
     */
    boolean bHitApplyButton = false;

    /**
     * Set by TextKeyAdapter when the user types in the name field after an Apply; while true,
     * update keeps the typed name.
     */
    boolean bSGNameChanged = false;
	
    /**
     * False only while a confirmed creation is running; onClose refuses to close until done or
     * onCancel sets it back to true.
     */
    private boolean _bCanClose = true;

    /**
     * Group limit set by _calculateMaxNumStoragePools. It is 0 until then, which is why that
     * method must run before _canCreateStorageGroup.
     */
    private int _maxNumStoragePools = 0;

    private static final int MAX_K10_NUMBER_OF_STORAGE_POOLS = 66;
    
    /**
     * With Integer.MAX_VALUE as the Chameleon-or-later fallback, the count check effectively never
     * stops creation on such models when the array reports no limit.
     */
    private static final int MAX_CHAM_NUMBER_OF_STORAGE_POOLS = Integer.MAX_VALUE;

    private static final int MAX_DEFAULT_NUMBER_OF_STORAGE_POOLS = 67;

    /**
     * Fallbacks for Piranha and Bigfoot subsystems; for these two the callers allow 2 groups
     * beyond the limit.
     */
    private static final int MAX_8_NUMBER_OF_STORAGE_POOLS = 8;
    private static final int MAX_16_NUMBER_OF_STORAGE_POOLS = 16;

    /**
     * Created in the constructor through _getLogger, so the methods below that use the field
     * directly find it non-null.
     */
    private IFxCoreLogger _logger = null;

    /**
     * Loads strings and icons from the StorageGroup resource bundle and creates the logger up
     * front.
     */
    public CreateStorageGroupDialog() throws Exception {
        super();
        _rscMgr = new JNfxResourceManager("StorageGroup");
        _subInfoHelper = new SubsystemInfo();
        _getLogger();
    }

    /**
     * Creates the logger on first call, named after the runtime class; later calls return the same
     * instance.
     */
    private IFxCoreLogger _getLogger() {
        if (_logger == null) {
            _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        }
        return _logger;
    }

    private void jbInit() throws Exception {
    }

    /**
     * OK path. It clears bHitApplyButton first so that done closes the dialog when the creation
     * worker finishes, instead of re-enabling it. Returns false when the name fails validation or
     * the user declines, which leaves the dialog open.
     */
    public boolean onOk() {
        setChangeEventFlag(false);
        boolean ok = false;
        bHitApplyButton = false;
        if (_applyChanges()) {
                
        	// Polls the subsystem on a thread outside the EDT through the thread service, so the
        	// UI is not held up. A poll failure is only logged.
        	class Worker extends FxCoreNamedRunnable {
                
                public Worker() {
                    super("CreateStorageGroupDialog::onOk");
                }
                
                public void run() {
                
                    if(_objectSubsystem != null) {
                        try {
                            // poll the data for the array
                            JEV_SPSubsystem objSubsystem = null;
                            objSubsystem = JEV_SPSubsystemFactory.Create(_objectSubsystem);
                            if(objSubsystem != null) {
                                objSubsystem.Poll(true, true, 
                                        new String[]{""}, new String[]{""});
                            }
                        }catch(Exception ex) {
                            _logger.log(FxCoreLevel.ERROR, "CreateStorageGroupDialog class - onOk: when poll subsystem: ");
                        }
                    }
                }
            }
            ((IFxThreadService)FxServiceFactory.getService("ThreadService")).runOutSideEDT(new Worker());
            // Stops update callbacks, since the dialog is closed once the creation worker is done.
            _deregisterObservers();
            ok = true;
        }
        return (ok);
    }

    // If the cancel button is pressed on the dialog
    public void onCancel() {
       // Resetting the flag lets the dialog close even while a creation worker runs; done then
       // sees true and only restores the controls instead of forcing a close.
       _bCanClose = true;
        _deregisterObservers();
    }

    /**
     * Apply path: the same creation as OK, but the dialog stays open and is prepared for another
     * group.
     */
    public boolean onApply() {
        setChangeEventFlag(false);
        if (_applyChanges()) {
            // Only the first successful Apply adds the key listener, so repeated Apply clicks do
            // not stack listeners on the name field.
            if (bHitApplyButton == false) {
                // key listener for the SG name
                TextKeyAdapter dkeyAdapter = new TextKeyAdapter();
                _createStorageGroupPanel.jTextStorageGroup
                        .addKeyListener(dkeyAdapter);
            }

            // Enable the value fields since we pushed the Apply button
            setModifiedFlag(true);
            // OK stays disabled after Apply until update reports a virtual array event and enables
            // it again.
            setOKButtonState(false);
            // Clearing the flag lets the next update replace the name with a fresh default, unless
            // the user types first.
            bSGNameChanged = false;
            bHitApplyButton = true;
            this.revalidate();
            _createStorageGroupPanel.jTextStorageGroup.requestFocus();
        } else {
            return false;
        }
        return true;
    }

    /**
     * If the dialog is about to be closed this method is called
     * 
     * @return true if ok to close, false to stop close
     */
    public boolean onClose() {
        // Blocks closing while the creation worker runs; done sets the flag back to true before it
        // calls this method.
        if (_bCanClose == false)
        {
            return (false);
        }
        _deregisterObservers();
        // Observers are removed above before the subsystem and panel references are cleared, so
        // update is no longer expected to run against a cleared panel.
        _objectSubsystem = null;

        _createStorageGroupPanel = null;
        return (true);
    }

    /**
     * Init the panel, create object, and remove panels
     */
    public void onInit() {
        // The wait cursor covers panel setup and is restored at the end whether or not a subsystem
        // was selected.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        setTitleIcon(_rscMgr.getIcon("JNFX_ICON_STGROUP_16"));

        // Panel, help and buttons are set up only when a subsystem is selected; otherwise the
        // dialog only gets its icon and the disabled OK state.
        if (_naviObjects[0] != null) {
            String helpID = "";
            helpID = _rscMgr.getString("CREATESTORAGEGROUP_STR_HELP");
            // An empty help ID from the resources leaves F1 without a link; this is only logged.
            if (helpID.length() > 0) {
                setF1HelpLink(helpID);
            } else {
                _logger.error("Could not initialize help",
                        "CreateStorageGroupDialog", "onInit()");
            }

            // Register F1 to handle the key help
            AbstractAction actionHelp = new AbstractAction() {
                // The action to perform when the F1 key is pressed
                public void actionPerformed(ActionEvent e) {
                    onHelp();
                }
            };

            // Define the key combination that is desired
            KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, true);

            // Register the F1 action
            this.getRootPane().getInputMap(
                    JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke,
                    "helpAction");
            // The root pane's WHEN_IN_FOCUSED_WINDOW input map and this action map share the key
            // helpAction. As a result, F1 pressed anywhere in the window calls onHelp on key
            // release, because the KeyStroke was built with onKeyRelease true.
            this.getRootPane().getActionMap().put("helpAction", actionHelp);

            _createStorageGroupPanel = new CreateStorageGroupPanel();
            if (_createStorageGroupPanel != null) {
                addPanel(_createStorageGroupPanel);
            }

            setButtonLocation("South");
            showButtons(15);
            setModifiedFlag(true);
            setLocation(20, 30);
        }

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        // Starts with OK disabled; onReceivedData enables it once the subsystem data is shown.
        _disableFields();
    }

    /**
     * Wraps the single registration step, so any failure is logged and the dialog still opens.
     */
    private void _registerObservers() {
        try {
            _registerStorageGroupAdditionRemoval();
            
        } catch (Exception e) {
            StringBuffer errorMsg = new StringBuffer("Exception occurred: ");
            errorMsg.append(e.getMessage());
            _logger.error(errorMsg.toString(), "CreateStorageGroupDialog",
                    "_registerObservers()");
        }
    }

    /**
     * Registers this dialog twice on the feature's instance, for EV_VirtualArray with codes 2 and
     * 3, through _observerManager so both can be removed together. Nothing is registered when the
     * feature is null. The batch is sent in the background.
     */
    private void _registerStorageGroupAdditionRemoval() {
        try {
            BatchObserverRequest bor = new BatchObserverRequest();

            if (_virtualArrayFeature != null) {
                bor.addRequest(new ObserverRequest(_virtualArrayFeature
                        .getInstanceName(), "EV_VirtualArray", this,
                        2,
                        _observerManager));

                bor.addRequest(new ObserverRequest(_virtualArrayFeature
                        .getInstanceName(), "EV_VirtualArray", this,
                        3,
                        _observerManager));

                bor.sendInBackground();
            }

        } catch (Exception e) {
            StringBuffer errorMsg = new StringBuffer("Exception occurred: ");
            errorMsg.append(e.getMessage());
            _logger.error(errorMsg.toString(), "CreateStorageGroupDialog",
                    "_registerStorageGroupAdditionRemoval()");
        }
    }

    /**
     * Removes every observer held by _observerManager. It is called from OK, Cancel, Close and
     * subsystem removal, so it can run more than once; any failure is only logged.
     */
    private void _deregisterObservers() {
        try {
            if (_observerManager != null) {
                _observerManager.deregisterAllObservers();
            }
        } catch (Exception e) {
            StringBuffer errorMsg = new StringBuffer("Exception occurred: ");
            errorMsg.append(e.getMessage());
            _logger.error(errorMsg.toString(), "CreateStorageGroupDialog",
                    "_deregisterObservers()");
        }
    }

    /**
     * Make sure that the navi object is assigned
     */
    public void onRequestData() {
        StringBuffer errMsg = new StringBuffer("");
        // Only the first selected object is used; _canCreateStorageGroup below rejects a selection
        // of any other size.
        _objectSubsystem = _naviObjects[0];

        // The properties are refreshed before _calculateMaxNumStoragePools reads from this object.
        _objectSubsystem.refreshProperties(null);

        // Must run before _canCreateStorageGroup, which compares the array count with
        // _maxNumStoragePools.
        _calculateMaxNumStoragePools();

        // Check to see if the storage group can be created on this Subsystem.
        if (_canCreateStorageGroup(errMsg) == true) {
            try {
                if (_objectSubsystem != null) {
                    _virtualArrayFeature = SubsystemFeatureCacheManager
                            .getInstance().getSubsystemFeatureByName(
                                    _objectSubsystem,
                                    "EV_VirtualArrayFeature");
                }

                _createStorageGroupPanel.setEngineeringMode(_engMode);
                _createStorageGroupPanel.setObject(_objectSubsystem);
                // Needs _virtualArrayFeature and the panel object set just above; it fills the
                // name field with the first unused default name.
                _setStorageGroupName();

            } catch (Exception e) {
                StringBuffer errorMsg = new StringBuffer(
                        "Exception occurred: ");
                errorMsg.append(e.getMessage());
                _logger.error(errorMsg.toString(), "CreateStorageGroupDialog",
                        "onRequestData()");
            }
            // Registration runs even when the lookup above failed; with a null feature it
            // registers nothing.
            _registerObservers();
        } else {
            JNfxMessageBox.showErrorMessage(errMsg.toString(), _rscMgr
                    .getString("CREATESTORAGEGROUP_STR_DIALOG_TITLE"));
            // The message names the first check that failed, and the window is then destroyed.
            destroyWindow();
        }
    }

    /**
     * Reads MaxStorageGroups from the subsystem and uses a model default when that yields 0. The
     * model checks run in order, so a K10 match wins over the later ones; for example, a Bigfoot
     * subsystem that reports 0 gets 16.
     */
    private void _calculateMaxNumStoragePools() {
        JEV_SPSubsystem jSpSub = JEV_SPSubsystemFactory.Create(_objectSubsystem);
        try {
            _maxNumStoragePools = (int)jSpSub.MaxStorageGroups();
        } catch (Exception e) {
                 _logger.error("Unable to get MaxStorageGroups Property", "CreateStorageGroupDialog", "_calculateMaxNumStoragePools()");
        }  
       
        // Zero means MaxStorageGroups was not read or reported no value, so a per-model default is
        // used instead. The field belongs to this dialog and is only assigned in this method. If
        // the read throws, it is still 0 here, so the default applies.
        if (_maxNumStoragePools == 0) // fall back to per-model defaults
        {
          if (JEV_Subsystem.IsK10(_objectSubsystem))
          {
			 _maxNumStoragePools = MAX_K10_NUMBER_OF_STORAGE_POOLS;
          } else if (SubsystemInfo.isPiranhaSubsys(_objectSubsystem)) {
              _maxNumStoragePools = MAX_8_NUMBER_OF_STORAGE_POOLS;
          } else if (SubsystemInfo.isBigfootSubsys(_objectSubsystem)) {
                    _maxNumStoragePools = MAX_16_NUMBER_OF_STORAGE_POOLS;
          } else if (JEV_Subsystem.IsChameleonOrBeyond(_objectSubsystem)) {
				_maxNumStoragePools = MAX_CHAM_NUMBER_OF_STORAGE_POOLS;
          } else { 
                _maxNumStoragePools = MAX_DEFAULT_NUMBER_OF_STORAGE_POOLS;
          }
       }
    }
    
    /**
     * True for Piranha and Bigfoot subsystems, whose limit checks add 2 to _maxNumStoragePools.
     * For example, a Piranha with the fallback 8 has a bound of 10, so creation is allowed while
     * fewer than 10 arrays exist.
     */
    private boolean _subsystemTypeMustAddSpecialSGsToMaxCount() { 
        if (SubsystemInfo.isPiranhaSubsys(_objectSubsystem)
                || SubsystemInfo.isBigfootSubsys(_objectSubsystem))
            return true;
        return false; 
    }

    /**
     * Runs after the request phase: it puts the subsystem name into the title format and the
     * label, then enables OK, which onInit disabled.
     */
    public void onReceivedData() {
        // Make sure that the object is not null.
        if (null != _objectSubsystem) {
            String storageSystem = _objectSubsystem
                    .getPropertyValueByName("Name");

            String styleString = _rscMgr
                    .getString("CREATESTORAGEGROUP_STR_DIALOG_TITLE_FMT");

            // Format the message
            MessageFormat mf = new MessageFormat(styleString);
            String fmtMessage = mf.format(new Object[] { storageSystem });

            // Set the Dialog Title
            this.setTitle(fmtMessage);

            // Set the label
            _createStorageGroupPanel.jLabelSelStorageSysName
                    .setText(storageSystem);

            _enableFields();
        }

    }

    /**
     * Determine whether the storage group name is already used by a
     * virtual array
     */
    private boolean checkDuplicateStorageGroupName(String sgName)
            throws NaviAPIException {


        // Asks the virtual array feature whether the name is taken. It returns false when there is
        // no feature or when the call throws (the failure is only logged), so neither case blocks
        // creation.
        boolean isVANameDuplicate = false;

        JEV_VirtualArrayFeature virtualArrayObject = JEV_VirtualArrayFeatureFactory
            .Create(_virtualArrayFeature);
       
        if (_virtualArrayFeature != null) {
            try {
                isVANameDuplicate = virtualArrayObject
                        .IsVANameADuplicate(sgName);

            } catch (Exception e) {
                StringBuffer errorMsg = new StringBuffer("Exception occurred: ");
                errorMsg.append(e.getMessage());
                _logger.error(errorMsg.toString(), "CreateStorageGroupDialog",
                        "_setStorageGroupName()");
            }
        }
        return isVANameDuplicate;
    }

    /**
     * Set unique Storage Group name
     */
    private void _setStorageGroupName() throws NaviAPIException {

        // Fills the name field with the default text, a space and the first number whose name is
        // not already in use, starting from a guess based on the current array count.
        StringBuffer buffer = null;
        boolean isVANameDuplicate = true;

        int nStorageGrpNum = 1;

        JEV_VirtualArrayFeature virtualArrayObject = JEV_VirtualArrayFeatureFactory
            .Create(_virtualArrayFeature);
       
        if (_virtualArrayFeature != null) {
            int vArrs = 0;
            // CIMOM 6.7.0 and later are read through NumberOfUserVirtualArrays, older ones through
            // NumberOfVirtualArrays. A failed read leaves vArrs at 0.
            if (_versionManager.IsCimomAtLeastVersion(_objectSubsystem,
                    "6.7.0")) {
                try {

                    vArrs = _virtualArrayFeature.getPropertyByName(
                            "NumberOfUserVirtualArrays").getValue()
                            .getAsInt();
                } catch (Exception e) {
                    StringBuffer errorMsg = new StringBuffer(
                            "Exception occurred: ");
                    errorMsg.append(e.getMessage());
                    _logger.error(errorMsg.toString(),
                            "CreateStorageGroupDialog", "_setStorageGroupName()");
                }
            } else {
                try {

                    vArrs = _virtualArrayFeature
                            .getPropertyByName("NumberOfVirtualArrays")
                            .getValue().getAsInt();

                } catch (Exception e) {
                    StringBuffer errorMsg = new StringBuffer(
                            "Exception occurred: ");
                    errorMsg.append(e.getMessage());
                    _logger.error(errorMsg.toString(),
                            "CreateStorageGroupDialog", "_setStorageGroupName()");
                }
            }
            
            // Starting number with 6.7.0 or later: count plus one, so 3 user arrays give 4.
            // Otherwise it is count minus two plus one, so 5 arrays give 4, and a count of 0 keeps
            // 1.
            if (_versionManager.IsCimomAtLeastVersion(_objectSubsystem,
                    "6.7.0")) {
                    nStorageGrpNum = vArrs + 1;
            }
            else {
                 if (vArrs > 0) {
                     nStorageGrpNum = (vArrs - 2) + 1;
                 }
            }

        } else {
            nStorageGrpNum = 1;
        }

       

        // Tries names in ascending order until one is not a duplicate. For example, starting at 4
        // with the name ending in 4 taken, it tries 5 next and keeps it. If the duplicate check
        // throws, the loop stops and the name just built is used.
        while (isVANameDuplicate) {
            _nStorageGroupNum = nStorageGrpNum;
            String number = new Integer(nStorageGrpNum).toString();
            buffer = new StringBuffer(_rscMgr
                    .getString("CREATESTORAGEGROUP_STR_DIALOG_TEXT"));
            buffer.append(" ");
            buffer.append(number);
            try {
                isVANameDuplicate = virtualArrayObject
                        .IsVANameADuplicate(buffer.toString());
                nStorageGrpNum++;
            } catch (Exception e) {
                StringBuffer errorMsg = new StringBuffer("Exception occurred: ");
                errorMsg.append(e.getMessage());
                _logger.error(errorMsg.toString(), "CreateStorageGroupDialog",
                        "_setStorageGroupName()");
                break;
            }
        }

        // buffer is set here because isVANameDuplicate starts true, so the loop body runs at least
        // once.
        _createStorageGroupPanel.jTextStorageGroup.setText(buffer.toString());

    }

    /**
     * Get notification from the observer and refresh the view with the new data
     * 
     * @param naviObj
     *            INaviObject
     * @param property
     *            INaviObject
     */
    public void update(INaviObject naviObj, INaviObject property,
            CIMObserverProperty cimObObject) {
        try {

            // Runs for each observed virtual array event and first rechecks the limit. With a
            // Piranha fallback of 8 the bound is 10, so 10 existing arrays close the dialog with
            // the limit message, and that message quotes 8, not 10.
            int numOfArrays = StorageGroupUtility
                    .GetNumberOfVirtualArrays(_virtualArrayFeature);
            int max = _maxNumStoragePools;
            if (_subsystemTypeMustAddSpecialSGsToMaxCount()) {
                max = _maxNumStoragePools + 2;
            }
            if (numOfArrays >= max) {
                String errMsg = "";
                if (_subsystemTypeMustAddSpecialSGsToMaxCount() == false) {
                    errMsg = _rscMgr
                            .getString("CREATESTORAGEGROUP_STR_ERROR_REACH_MAX");
                } else {
                    String styleString = _rscMgr
                            .getString("CREATESTORAGEGROUP_STR_ERROR_REACH_MAX_PIRANHA");
                    MessageFormat mf = new MessageFormat(styleString);
                    errMsg = mf.format(new Object[] {
                            String.valueOf(_maxNumStoragePools)});
                }
                // The window is destroyed before the error box is shown.
                destroyWindow();
              
                JNfxMessageBox.showErrorMessage(errMsg, _rscMgr
                        .getString("CREATESTORAGEGROUP_STR_DIALOG_TITLE"));
                
                return;
            }

            // if name was changed, we don't need to reset the name
            if (bHitApplyButton) {
                if (bSGNameChanged == false) {
                    _setStorageGroupName();
                }
                // Enables OK again, which onApply disabled, now that an array event has arrived.
                setOKButtonState(true);
                setModifiedFlag(true);
            }

        } catch (Exception e) {
            StringBuffer errorMsg = new StringBuffer("Exception occurred: ");
            errorMsg.append(e.getMessage());
            _logger.error(errorMsg.toString(), "CreateStorageGroupDialog",
                    "update()");
        }

    }

    /**
     * Try to create Storage Group
     * 
     * @return true if storage group created, false otherwise
     */

    private boolean _applyChanges() {
        // Validates the trimmed name, checks it is not already used, asks for confirmation and
        // then starts a background worker to create the group. Returns true as soon as the worker
        // starts, not when creation finishes; the worker reports the result itself.
        int err = StorageGroupUtility.IsStoragePoolNameValid(_createStorageGroupPanel.jTextStorageGroup
                .getText().trim());

        try {
            // The duplicate check is reported before the validity code computed above, so a name
            // that is both taken and invalid gets the duplicate message.
            if (checkDuplicateStorageGroupName(_createStorageGroupPanel.jTextStorageGroup
                    .getText().trim())) {
                String errMsg = "";
                errMsg = _rscMgr
                        .getString("CREATESTORAGEGROUP_STR_DUP_NAME");
                String storageSystem = _objectSubsystem
                        .getPropertyValueByName("Name");
                String styleString = _rscMgr
                        .getString("CREATESTORAGEGROUP_STR_DIALOG_TITLE_FMT");
                // Format the message
                MessageFormat mf = new MessageFormat(styleString);
                String fmtMessage = mf.format(new Object[] { storageSystem });
                JNfxMessageBox.showErrorMessage(errMsg, fmtMessage);
                return false;
            }
        } catch (NaviAPIException e) {
            // A NaviAPIException from the check is only logged, and validation goes on with the
            // error code.
            StringBuffer errorMsg = new StringBuffer("Exception occurred: ");
            errorMsg.append(e.getMessage());
            _logger.error(errorMsg.toString(), "CreateStorageGroupDialog",
                    "_applyChanges()");
        }

        if (err != 0) {
            String storageSystem = _objectSubsystem
                    .getPropertyValueByName("Name");
            String styleString = _rscMgr
                    .getString("CREATESTORAGEGROUP_STR_DIALOG_TITLE_FMT");

            // Format the message
            MessageFormat mf = new MessageFormat(styleString);
            String fmtMessage = mf.format(new Object[] { storageSystem });
            // 1 = only whitespace, 2 = too long, 3 = illegal character
            String errMsg = "";
            if (err == 1) {
                errMsg = _rscMgr
                        .getString("CREATESTORAGEGROUP_STR_ERR_NAME_ALLWHITESPACE");
            } else if (err == 2) {
                errMsg = _rscMgr
                        .getString("CREATESTORAGEGROUP_STR_ERR_NAME_NUMBYTES");
            } else if (err == 3) {
                errMsg = _rscMgr
                        .getString("CREATESTORAGEGROUP_STR_ERR_NAME_CHARACTER");
            }

            JNfxMessageBox.showErrorMessage(errMsg, fmtMessage);
            return false;
        }
        // Confirm if they want to create the storage group
        int nReturn = _confirmNewStoragePool();
        // 16 is the yes result of the confirmation box, the same value compared after a successful
        // creation below.
        int resultConfirmIsYes = 16;
        if (resultConfirmIsYes == nReturn) {
        	// From here until done runs, onClose refuses to close the dialog.
        	_bCanClose = false;
    
            this.revalidate();
            
            FxCoreSwingWorker worker = new FxCoreSwingWorker() {
            	INaviObject retValue = null; 

                public Object doInBackground() {
                
                // Disables the dialog controls and shows the wait cursor. It then makes two calls
                // on the virtual array feature: GenerateCreationTag, whose atomic return becomes
                // the tag (otherwise the tag stays empty), and CreateVirtualArray with the name,
                // an empty LUN list, that tag and sharingDedicated false.
                CreateStorageGroupDialog.this.setEnabled(7, false);
				CreateStorageGroupDialog.this.setWaitCursor(true);
				
            	try {
		
					if (_virtualArrayFeature == null)
                        return retValue;

                       // Generate the creation tag 
				   Param tag = new Param("CreationTag","test");
				   INaviActualParameter[] params = new INaviActualParameter[]{tag}; 
							
				   INaviValue _returnValue = null; 
							
				   ParamArrayList outVals = new ParamArrayList(); 

				   _returnValue = _virtualArrayFeature.executeMethod("GenerateCreationTag", params, outVals);
					
				   String creationTag= ""; 
							
				   if (_returnValue != null){
						if (_returnValue.getType().isAtomic())
							creationTag = _returnValue.getAsString();
				   }
				   // Create Virtual Array (aka storage groups) 
					
				   String storageGroupName = _createStorageGroupPanel.jTextStorageGroup.getText().trim(); 
				   Param arrayName = new Param("arrayName", storageGroupName);
					
				   // An empty array, so the new group is created with no LUNs.
				   Value[] emptyValues = new Value[0]; 
					
				   Param lunList = new Param("lunList",emptyValues, "array");
				   Param creationTag1 = new Param("creationTag", creationTag);
				   Param sharingDedicated = new Param("sharingDedicated", false); 
							
				   INaviActualParameter[] params1 = new INaviActualParameter[]{arrayName,
							lunList,
							creationTag1,
							sharingDedicated};
				   INaviValue virtArrRet = null; 
					
				   ParamArrayList virtArrOutVals = new ParamArrayList();
				   virtArrRet = _virtualArrayFeature.executeMethod("CreateVirtualArray", params1, virtArrOutVals);
					
				   // Without the subsystem no result box can be titled, so the worker ends here
				   // after the creation call.
				   if (_objectSubsystem == null) {
	                   return retValue;
	                }
					
				   //Display a message box with the returned value.
				   String storageSystem = _objectSubsystem.getPropertyValueByName("Name");

				   // Get the dialog title.
				   String styleString1 = _rscMgr.getString("CREATESTORAGEGROUP_STR_DIALOG_TITLE_FMT");
				   MessageFormat mf1 = new MessageFormat(styleString1);
				   String fmtMessage1 = mf1.format(new Object[]{storageSystem});
				   String message;
				   String baseResultBuffer = _rscMgr.getString("CREATESTORAGEGROUP_STR_CREATE_RESULTS");
				   StringBuffer resultBuffer = new StringBuffer(baseResultBuffer);
    
					// A null return skips both the poll and any result message; the worker only
					// revalidates.
					if (virtArrRet != null)
					{
						ErrorWrapper errWrapper = new ErrorWrapper(virtArrRet);
                        // The subsystem is polled before the result is shown, whether or not
                        // creation succeeded; a poll failure is only logged.
                        try {
                           // poll the data for the array
                        JEV_SPSubsystem objSubsystem = null;
                        objSubsystem = JEV_SPSubsystemFactory.Create(_objectSubsystem);
                        if(objSubsystem != null) {
                            objSubsystem.Poll(true, true, new String[]{""}, new String[]{""});
                        }
                        }catch(Exception ex) {
                            _logger.log(FxCoreLevel.ERROR, "CreateStorageGroupDialog class - _applyChanges: when poll subsystem: ");
                        }

						if (errWrapper != null )
						{
							// On success the user is asked whether to open the new group's
							// properties. A 16 answer looks the group up by the name sent to
							// CreateVirtualArray and opens a modeless property dialog for it.
							if (errWrapper.getSuccess())
							{
								resultBuffer.append(_rscMgr.getString("MSG_SUCCESS_STR"));
                                
								resultBuffer.append("\n\n");
                                
								resultBuffer.append(_rscMgr.getString("CREATESTORAGEGROUP_STR_DISPLAY_PROPERTIES"));

								int result = JNfxMessageBox.showConfirmationMessage(resultBuffer.toString(),fmtMessage1); 

								if (result == 16)
								{
									JEV_VirtualArrayFeature virtualArrayFeature = JEV_VirtualArrayFeatureFactory.Create(_virtualArrayFeature); 
									if (virtualArrayFeature != null)
									{
										JEV_VirtualArray virtualArray = null; 
										virtualArray = virtualArrayFeature.GetVirtualArrayByName(storageGroupName);
										
										if (virtualArray != null)
										{										
											StorageGroupPropertyEnhancedDialog   
												dlgSgWindow = new StorageGroupPropertyEnhancedDialog(1, virtualArray.getNaviObject(),_objectSubsystem);
																						
											dlgSgWindow.showModelessWindow(virtualArray.getNaviObject(),null,false); 
										}
									}
								} 
							} else {
								// On failure the returned value itself is passed to the error box,
								// with the results heading.
								JNfxMessageBox.showErrorMessage(virtArrRet, baseResultBuffer, fmtMessage1);
							}
						} else
						{
                            FxCoreLogManager logMgr = FxCoreLogManager.getInstance();
                            IFxCoreLogger logger = logMgr.getCoreLogger(this.getClass().getName()); 
                            logger.log(FxCoreLevel.DEBUG, "CreateStorageGroupDialog class - _applyChanges: Can't get error wrapper");
						} // if error 
					
					} // storage group  created 
					CreateStorageGroupDialog.this.revalidate();
					return retValue;
				} 
				catch (Exception e) {
					// Any exception is logged and the worker returns null.
					StringBuffer errorMsg = new StringBuffer(
						"Exception occurred: ");
					errorMsg.append(e.getMessage());
					_logger.error(errorMsg.toString(),
						"CreateStorageGroupDialog",
						"doInBackground()");
            		}
					return null;
				}
						
				//Execute when the worker thread completes. Done is called on the EDT thread. 
				public void done() { 
                    // Clears the action message, then picks the outcome. On the OK path
                    // (bHitApplyButton false) the flag is reset before onClose, which would
                    // otherwise refuse, and the dialog is force-closed. On Apply, or when onCancel
                    // has already reset _bCanClose, the controls and cursor are restored instead.
                    JNfxMessageHelper.postActionMessage(null);
					if (bHitApplyButton == false && _bCanClose == false) {
                        _bCanClose = true;
						onClose();
                        forceClose();
					} else {
                        _bCanClose = true;
						CreateStorageGroupDialog.this.setEnabled(2, true);
						CreateStorageGroupDialog.this.setWaitCursor(false);
					}
                    }
                };
            
                (worker).execute();
            
                // Reached right after the worker starts, before creation is done.
                return true;
		} 
        else {
            return false;
        }

    }

    /**
     * Provides confirmation before creating Storage Pool.
     * 
     * @return 16 if the user confirmed
     */
    private int _confirmNewStoragePool() {
        // Puts the trimmed name into the confirmation text, titles the box with the subsystem name
        // and returns the box's result unchanged for _applyChanges to compare with 16.
        String storageSystem = _objectSubsystem.getPropertyValueByName("Name");
        String styleString = _rscMgr
                .getString("CREATESTORAGEGROUP_STR_DIALOG_TITLE_FMT");

        // Format the message
        MessageFormat mf = new MessageFormat(styleString);
        String fmtMessage = mf.format(new Object[] { storageSystem });

        String styleString1 = _rscMgr
                .getString("CREATESTORAGEGROUP_STR_INITIATE_CREATION");
        MessageFormat mf1 = new MessageFormat(styleString1);
        String fmtMessage1 = mf1.format(new Object[] { _createStorageGroupPanel.jTextStorageGroup
                .getText().trim() });

        int result = JNfxMessageBox.showConfirmationMessage(fmtMessage1,
                fmtMessage);

        return result;
    }

    /**
     * onHelp invoked when F1 key is pressed or "Help" button is clicked.
     */
    public void onHelp() {
        // Logs an error instead when no help manager instance exists.
        JNfxHelp helper = JNfxHelp.getInstance();
        if (null != helper) {
            helper.showHelpForComponent(this);
        } else {
            _logger.error("No Help Manager", "CreateStorageGroupDialog",
                    "onHelp()");
        }
    }

    /**
     * Check to see whether a storage group can be created on this Subsystem
     */
    private boolean _canCreateStorageGroup(StringBuffer errMsg) {

        // Runs its checks in order: exactly one selected object, Access Logix feature ID 2
        // supported and found, Access Logix enabled, and the virtual array count within the limit.
        // The first failing check chooses the message, which is then wrapped in the error message
        // format and appended to errMsg.
        boolean bCanCreateStorageGroup = false;

        String errorMessage = null;
        try {
            if ((null != _naviObjects) && (1 == _naviObjects.length)) {
                INaviObject rootObject = _naviObjects[0];
                if (null != rootObject) {

                    String[] strNames = { "SupportedFeatures" };
                    // SupportedFeatures is refreshed before the feature check below.
                    rootObject.refreshProperties(strNames);

                    // Call the Feature Utilities with the Access Logix feature ID.
                    int accessLogixFeatureId = 2;
                    if (FeatureUtility.isSubsystemFeatureSupported(rootObject,
                            accessLogixFeatureId)) {

                        INaviObject accessLogixObject = FeatureUtility
                                .getFeatureByID(rootObject,
                                        accessLogixFeatureId);
                        if (null != accessLogixObject) {                        	
                            if (StorageGroupUtility
                                    .IsAccessLogixEnabled(accessLogixObject)) {

                                int numVa = StorageGroupUtility
                                        .GetNumberOfVirtualArrays(accessLogixObject);
                                int max = _maxNumStoragePools;
                                if (_subsystemTypeMustAddSpecialSGsToMaxCount()) {
                                    max = _maxNumStoragePools + 2;
                                }
                                // A count of 0 also fails here and gets the limit message. With
                                // the default bound of 67, creation is allowed for 1 to 66
                                // existing arrays.
                                if ((numVa > 0) && (numVa < max)) {
                                    bCanCreateStorageGroup = true;
                                } else {
                                	if (_subsystemTypeMustAddSpecialSGsToMaxCount()) { 
                                		String styleString = _rscMgr.getString("CREATESTORAGEGROUP_STR_ERROR_REACH_MAX_PIRANHA");
                                		MessageFormat mf = new MessageFormat(styleString);
                                        errorMessage = mf.format(new Object[] {String.valueOf(_maxNumStoragePools)});
                                } else {
                                        errorMessage = _rscMgr.getString("CREATESTORAGEGROUP_STR_ERROR_REACH_MAX");
                                }
                                }
                            } else {
                                errorMessage = _rscMgr
                                        .getString("CREATESTORAGEGROUP_STR_ERROR_ACCESS_LOGIC_NOT_ENABLED");
                            }
                        } else {
                            errorMessage = _rscMgr
                                    .getString("CREATESTORAGEGROUP_STR_ERROR_INTERNAL_ERROR");
                        }
                    } else {
                        errorMessage = _rscMgr
                                .getString("CREATESTORAGEGROUP_STR_ERROR_INTERNAL_ERROR");
                    }
                } else {
                    errorMessage = _rscMgr
                            .getString("CREATESTORAGEGROUP_STR_ERROR_INTERNAL_ERROR");
                }

            } else {
                errorMessage = _rscMgr
                        .getString("CREATESTORAGEGROUP_STR_ERROR_MUTLIPLE_SELECTION");

            }

            // Put the string in the error message.
            if (null != errorMessage) {
                String styleString = _rscMgr
                        .getString("CREATESTORAGEGROUP_STR_ERROR_MESSAGE");

                // Format the message
                MessageFormat mf = new MessageFormat(styleString);
                String fmtMessage = mf.format(new Object[] { errorMessage });

                errMsg.append(fmtMessage);
            }
        } catch (Exception ex) {
            // An exception is logged and the method returns false.
            _logger.error("Exception occurred", "CreateStorageGroupDialog",
                    "_canCreateStorageGroup");
        }

        return bCanCreateStorageGroup;
    }

    /**
     * Disables all fields
     */
    private void _disableFields() {
        // Mirror of _enableFields; both set the OK state and the modified flag together.
        setOKButtonState(false);
        setModifiedFlag(false);
    }

    /**
     * Enables all fields
     */
    private void _enableFields() {
        setOKButtonState(true);
        setModifiedFlag(true);
    }

    /**
     * Additions need no action in this dialog.
     */
    public void notifyObjectAdded(INaviObject root, String treeId,
            IFxDomainScope scope) {
    }

    public void notifyObjectRemoved(INaviObject root, String treeId,
            IFxDomainScope scope) {
        // Closes the dialog only when the removed root is the selected subsystem, deregistering
        // observers first; removals of other roots are ignored.
        if (root != null) {
            // Check if the root to be removed is our selected subsystem.
            if (true == _objectSubsystem.equals(root)) {
                _deregisterObservers();
                closeWindow();
            }
        }
    }

    /**
     * Added to the name field by the first successful Apply; any key typed there marks the name as
     * changed, so update does not overwrite it.
     */
    private class TextKeyAdapter extends KeyAdapter {
        public void keyTyped(KeyEvent e) {
            if (e.getSource() == _createStorageGroupPanel.jTextStorageGroup) {
                bSGNameChanged = true;
            }
        }
    };
}
