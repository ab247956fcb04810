/*
 * Drives the dialog that creates a clone view, opened either on a subsystem or on a single LUN,
 * and refuses to open when creation is not possible. Startup runs in a fixed order: onInit builds
 * the panel, the F1 binding and the buttons; onRequestData wraps the passed object, finds the
 * clone feature, registers observers and runs _operationAllowed; onReceivedData then shows the
 * panel or destroys the window, based on the _bDialogRunning flag set in the step before. Observer
 * callbacks keep the title current and close the dialog when the passed LUN or a subsystem is
 * removed. OK and Apply hand the work to the panel's applyChanges, and close deregisters
 * everything.
 */
package com.emc.navisphere.gui.plugins.snapview.cloneview;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * This is the Create Clone View dialog.
 */
public class CreateCloneViewDialog extends JNfxDialog implements INaviObserver,INaviTopLevelObjectListener
{
    /**
     * Subsystem the dialog works on; set in onRequestData either straight from the passed object
     * or looked up from the passed LUN.
     */
    private SubsystemWrapper _passedSubsystem = null;
    /**
     * Set only when the dialog was opened on a LUN; while null, _operationAllowed checks for any
     * available LU instead, and update ignores LUN changes.
     */
    private LunWrapper _passedLun = null;
    /**
     * Clone feature of _passedSubsystem; when it stays null, onRequestData marks the dialog as not
     * running.
     */
    private CloneFeatureWrapper _cloneFeature = null;

    private CreateCloneViewPanel _createCloneViewPanel = null;
    private JNfxResourceManager _rscMgr = null;
    /**
     * Decides how _naviObjects[0] is read in onRequestData: true wraps it as a subsystem, false as
     * a LUN.
     */
    private boolean _bPassedSubsystem = false;
    /**
     * Written by onRequestData and read by onReceivedData to choose between showing the dialog and
     * destroying it.
     */
    private boolean _bDialogRunning = true;
    /**
     * Filled by _operationAllowed and handed to the panel; it is an empty list when the feature is
     * asked about the LUN directly, and still null when _operationAllowed stops before its LUN
     * checks.
     */
    private ArrayList<LunWrapper> _lunList = null;

    private Action _helpListener;
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    private TopLevelObjectManager _topMgr = null;
    /**
     * Collects the registrations made in _registerObservers so _deregisterObservers can remove
     * them in one call.
     */
    private ObserverManager _obsManager = new ObserverManager();
    private IFxCoreLogger _logger = null;
    /**
     * Reads the "Framework" bundle, used only for the title icon, while _rscMgr reads the
     * "CloneView" strings.
     */
    private JNfxResourceManager _FXrscMgr = null;

//-------------------------------------------------
// Constructor
//-------------------------------------------------

    public CreateCloneViewDialog(boolean bPassedSubsystem)
    {
        _bPassedSubsystem = bPassedSubsystem;
        // The returned instance is not kept; only the named core logger is stored.
        FxCoreLogManager.getInstance();
        _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
    }

//-------------------------------------------------
// onOK, onCancel, onApply, onClose
//-------------------------------------------------

    /**
     * Do OK
     */
    public boolean onOk()
    {
        boolean bValid = false;

        // The dialog closes only when the panel accepts the changes; on failure it stays open and
        // false is returned.
        setChangeEventFlag(false);
        if (_applyChanges())
        {
            bValid = true;
            onClose();
        }

        return bValid;
    }

    /**
     * Do Cancel
     */
    @Override
    public void onCancel()
    {
        onClose();
    }

    /**
     * Do Apply
     */
    public boolean onApply()
    {
        boolean bValid = false;

        setChangeEventFlag(false);
        bValid = _applyChanges();
        // On failure the modified flag stays set so the user can try again; on success the name
        // field is emptied and the dialog stays open for another entry.
        if (false == bValid)
        {
            setModifiedFlag(true);
            revalidate();
        }
        else
        {
            _createCloneViewPanel.jName.setText("");
            setModifiedFlag(false);
        }
        return bValid;
    }

    @Override
    public boolean onClose()
    {
        // A dialog whose onInit failed before the panel was created skips all cleanup here; true
        // is returned either way.
        if (_createCloneViewPanel != null)
        {
            _deregisterObservers();
            _createCloneViewPanel.onClose();
            _passedLun = null;
            _helpListener = null;
            super.onClose();

        }
        return true;
    }



//-------------------------------------------------
// jbInit and onInit
//-------------------------------------------------

    private void jbInit() throws Exception
    {
		// Only forwards to onInit.
		onInit();
    }

    /**
     * Do Initialization
     */
    public void onInit()
    {
        String strError = "";
        try
        {
            setWaitCursor(true);
            _rscMgr = new JNfxResourceManager("CloneView");
            _FXrscMgr = new JNfxResourceManager("Framework");
            _topMgr = TopLevelObjectManager.getInstance();

            // Help manager for help topic
            String strHelpDir = _rscMgr.getString("CREATECLONEVIEW_STR_HELP");
            // An empty help topic only logs an error; the dialog still opens, without an F1 link.
            if (strHelpDir.length() > 0)
            {
                setF1HelpLink(strHelpDir);
            }
            else
            {
                _logger.error("Could not initialize help.");
            }
            _helpListener = new AbstractAction()
            {
                @Override
                public void actionPerformed(ActionEvent event)
                {
                    onHelp();
                }
            };
            // F1 is bound on key release (third argument true) for the whole focused window; the
            // "helpAction" key must be the same in the input map and the action map for onHelp to
            // run.
            KeyStroke helpKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, true);
            getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(helpKeyStroke, "helpAction");
            getRootPane().getActionMap().put("helpAction", _helpListener);

            _createCloneViewPanel = new CreateCloneViewPanel(this);
            addPanel(_createCloneViewPanel);

            // set the location of the buttons
            setButtonLocation("South");
            showButtons(15);
            if(true == this.isEnabled())
            {
                this.setEnabled(13, false);
            }
        }
        catch (Exception e)
        {
            // Any setup exception shows a generic internal error, and the finally block restores
            // the cursor in both cases.
            JNfxMessageBox.showInternalErrorMessage("Create Clone View dialog");
        }
        finally
        {
            setWaitCursor(false);
        }
    }

    /**
     * Do All In One Help button click action.
     */
    public void onHelp()
    {
        JNfxHelp nfxHelp = JNfxHelp.getInstance();
        if (null != nfxHelp)
        {
            nfxHelp.showHelpForComponent(this);
        }
        else
        {
            JNfxMessageBox.showInternalErrorMessage("CreateCloneView: Error in onHelp, no Help Manager");
        }
    }

    /**
     * Do the MethodDispatch calls to perform the startup data requests.
     */
    public void onRequestData()
    {
        try
        {
            setWaitCursor(true);
            // Called before any data is loaded; onReceivedData later enables item 11 again when
            // the dialog is allowed to run.
            _disableFields();

            // _naviObjects comes from the base dialog; only its first element is used.
            if(_naviObjects[0] != null)
            {
                if (_bPassedSubsystem)
                {
                    _passedSubsystem = new SubsystemWrapper(_naviObjects[0]);
                }
                else
                {
                    // In LUN mode the subsystem is found from the LUN's instance name, so the
                    // title and the clone-feature lookup still have a subsystem to work with.
                    _passedLun = new LunWrapper(_naviObjects[0]);
                    //Now Get the passed subsystem form the passed LUN (passed as a CIMObject). This
                    //must be the passedSubsystem that title etc requires.
                    INaviObject tempObj = TopLevelObjectManager.getSubsystem(_naviObjects[0].getInstanceName());
                    _passedSubsystem = new SubsystemWrapper(tempObj);
                }

                if (_passedSubsystem != null)
                {
                    // Without a clone feature nothing is registered, and the test below then marks
                    // the dialog as not running.
                    _cloneFeature = CloneViewUtility.GetCloneFeature(_passedSubsystem);

                    // force refresh of SPA_LUID and SPB_LUID
                    String[] isProps = {"SPA_LUID", "SPB_LUID"};

                    if (_cloneFeature != null)
                    {
                        // SPA_LUID and SPB_LUID are refreshed on the feature before observers are
                        // registered and before _operationAllowed reads the feature.
                        _cloneFeature.refreshProperties(isProps);
                        _registerObservers();
                    }
                }
                else
                {
                    JNfxMessageBox.showInternalErrorMessage("Create Clone View dialog");
                    _logger.error("Unable to get Clone Feature on subsystem");
                }
            }
            else
            {
                JNfxMessageBox.showInternalErrorMessage("Create Clone View dialog");
                _logger.error("Unable to determine parent subsystem for lun");
            }

            // _operationAllowed runs only when a feature exists and shows its own error message
            // when it refuses; on refusal the observers are removed again and onReceivedData will
            // destroy the window.
            if (_cloneFeature != null && _operationAllowed(_passedSubsystem, _passedLun))
            {
                // set the models (data) in the panel
                _createCloneViewPanel.setObjects(_passedSubsystem, _passedLun, _cloneFeature, _lunList);

                _bDialogRunning = true;
            }
            else
            {
                _deregisterObservers();
                _bDialogRunning = false;
            }
        }
        finally
        {
            setWaitCursor(false);
        }
    }

    /**
     * Process the data after the (request data) MethodDispatch calls complete the startup data requests.
     */
    public void onReceivedData()
    {
        try
        {
            setWaitCursor(true);
            if (_bDialogRunning)
            {
                _createCloneViewPanel.initializeControls();
                _setDialogTitleIcon();
                this.setEnabled(11, true);
            }
            else
            {
                this.destroyWindow();
            }
        }
        finally
        {
            setWaitCursor(false);
        }
    }

    public void update(INaviObject observedObject, INaviObject changedObject,
                       CIMObserverProperty property)
    {
        try
        {
            // Type 1 matches the registration of the subsystem's Name property, so a rename
            // refreshes the title; type 3 matches the registrations made per LUN class.
            if(property.getType() == 1)
            {
                _setDialogTitleIcon();
            }
            else if(property.getType() == 3 &&
                    changedObject != null && _passedLun != null)
            {
                // Class names are compared without regard to case, so the "EV_Lun" registration
                // matches "EV_LUN"; the dialog closes only when the changed object is the passed
                // LUN, and changes to other LUNs are ignored.
                if ((changedObject.getInstanceName().getClassName().compareToIgnoreCase(
                    "EV_LUN") == 0) ||
                    (changedObject.getInstanceName().getClassName().compareToIgnoreCase(
                    "EV_ConcreteLU") == 0) ||
                    (changedObject.getInstanceName().getClassName().compareToIgnoreCase(
                    "EV_DLU") == 0))
                {
                    _logger.debug("LUN Removal was called.");
                    if (true == LunUtility.isEqual(_passedLun.getCIMObject(), changedObject))
                    {
                        this.closeWindow();
                    }
                }
            }
        }
        catch(Exception e)
        {
            // Exceptions in this callback are shown as a generic error and are not passed back to
            // the caller.
            JNfxMessageBox.showInternalErrorMessage("Create Clone View dialog");
        }

    }

    /**
     * Builds one batch: the subsystem's Name property under type 1 and, in LUN mode, class
     * observers under type 3 for EV_Lun always, EV_ConcreteLU from CIMOM 6.5.0 and EV_DLU from
     * 6.30.0; for example a 6.29 CIMOM gets EV_Lun and EV_ConcreteLU but not EV_DLU. It also adds
     * the subsystem-removal listener, then sends the batch in the background, so notifications can
     * start after this method returns.
     */
    private void _registerObservers()
    {
        BatchObserverRequest batch = new BatchObserverRequest();

        String [] propArray = {"Name"};
        INaviProperty [] props = ObserverRequest.getProperties(propArray);

        if(null != _passedSubsystem)
        {
            batch.addRequest(new ObserverRequest(_passedSubsystem.getCIMObject().getInstanceName(),
                                                 props,
                                                 this,
                                                 1,
                                                 _obsManager));
            // LUN-class observers are only useful with a passed LUN, because update's removal
            // check needs _passedLun.
            if (!_bPassedSubsystem)
            {
                // EV_Lun
                batch.addRequest(new ObserverRequest(_passedSubsystem.getCIMObject().getInstanceName(),
                                                     "EV_Lun",
                                                     this,
                                                     3,
                                                     _obsManager));

                // EV_ConcreteLU
                if(_versionManager.IsCimomAtLeastVersion(_passedSubsystem.getCIMObject(), "6.5.0"))
                {
                    batch.addRequest(new ObserverRequest(_passedSubsystem.getCIMObject().getInstanceName(),
                                                         "EV_ConcreteLU",
                                                         this,
                                                         3,
                                                         _obsManager));
                }
                if(_versionManager.IsCimomAtLeastVersion(_passedSubsystem.getCIMObject(), "6.30.0"))
                {
                    batch.addRequest(new ObserverRequest(_passedSubsystem.getCIMObject().getInstanceName(),
                                                         "EV_DLU",
                                                         this,
                                                         3,
                                                         _obsManager));
                }

            }
        }

        // get notified if a subsystem is removed
        if(null != _topMgr)
        {
            _topMgr.addTopLevelObjectListener("EV_Subsystem",
                                              this);
        }

        batch.sendInBackground();
    }

    /**
     * Called from onRequestData's refusal path, from onClose and from notifyObjectRemoved, so one
     * dialog can run it more than once.
     */
    private void _deregisterObservers()
    {
        _obsManager.deregisterAllObservers();

        // stop listening for subsystem removal
        if(null != _topMgr)
        {
            _topMgr.removeTopLevelObjectListener("EV_Subsystem",
                                                 this);
        }
    }

    private void _setDialogTitleIcon()
    {
        // The subsystem name is argument 0 of the CREATECLONEVIEW_DIALOG3 pattern.
        String dialogFormat = _rscMgr.getString("CREATECLONEVIEW_DIALOG3");
        Object [] titleArgs = {_passedSubsystem.GetName()};
        MessageFormat dialogTitle = new MessageFormat(dialogFormat);
        this.setTitle(dialogTitle.format(titleArgs));

        this.setTitleIcon(_FXrscMgr.getIcon("JNFX_ICON_CLONE_VIEW_16"));
    }

//-------------------------------------------------
// Protected
//-------------------------------------------------

    /**
     * Apply changes
     */
    private boolean _applyChanges()
    {
        // The panel's result decides whether OK closes the dialog and whether Apply clears the
        // name field.
        boolean bOk = _createCloneViewPanel.applyChanges();
        return bOk;
    }

    /**
     * Set the initial enabled state of the dialog fields.
     */
    private void _disableFields()
    {
        this.setEnabled(9, false);
        this.setEnabled(2, true);
    }

    /**
     * Runs its checks in order and stops at the first failure, each with its own message: both
     * Clone Private LUNs allocated, clone view count below the maximum, the fast-recovery maximum
     * when optional fast recovery is not supported, then LU availability. Returns true only when
     * all pass, and sets _lunList along the way.
     */
    private boolean _operationAllowed(SubsystemWrapper subwrap, LunWrapper lunWrapper)
    {
        boolean bRC = true;
        String[] clonePropsTwo;

        // Versions are tested from highest down and the first match wins, so the list holds 16
        // names from 7.32.0, 14 from 6.5.0, 8 from 6.4.0 and 7 otherwise; a 7.0 CIMOM gets the
        // 14-name list. The list is only used for GetAvailableLUs.
        if(_versionManager.IsCimomAtLeastVersion(_cloneFeature.getCIMObject(),"7.32.0"))
        {
            clonePropsTwo = new String []
            {
                "Name",
                "LUNNumber",
                "Capacity",
                "WWN",
                "IsExpanding",
                "IsTransitioning",
                "ObjectType",
                "DriveType",
                "DriveTypeList",
                "DriverNameList",
                "LUNumber",
                "IsMigrating",
                "OpsType",
                "OpsState",
                "SnapCount",
                "SnapLunCount"
            };
        }
        else if(_versionManager.IsCimomAtLeastVersion(_cloneFeature.getCIMObject(),"6.5.0"))
        {
            clonePropsTwo = new String []
            {
                "Name",
                "LUNNumber",
                "Capacity",
                "WWN",
                "IsExpanding",
                "IsTransitioning",
                "ObjectType",
                "DriveType",
                "DriveTypeList",
                "DriverNameList",
                "LUNumber",
                "IsMigrating",
                "OpsType",
                "OpsState"
            };
        }
        else if(_versionManager.IsCimomAtLeastVersion(_cloneFeature.getCIMObject(),"6.4.0"))
        {
            clonePropsTwo = new String []
            {
                "Name",
                "LUNNumber",
                "Capacity",
                "WWN",
                "IsExpanding",
                "IsTransitioning",
                "ObjectType",
                "DriveType"
            };
        }
        else
        {
            clonePropsTwo = new String []
            {
                "Name",
                "LUNNumber",
                "Capacity",
                "WWN",
                "IsExpanding",
                "IsTransitioning",
                "ObjectType"
            };
        }

        if(CloneViewUtility.IsCPLAllocated(_cloneFeature) == false)
        {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("CLONEVIEW_ERROR_NO_CLONE_PRIVATE_LUNS_ALLOCATED"),
                                            _rscMgr.getString("CREATECLONEVIEW_DIALOG"));
            _logger.error("The two Clone Private LUNs haven't been bound yet (both are required)");
            bRC = false;
        }
        else
        {
            //Check if max clone views have been reached
            CloneViewWrapper[] CloneViewList = _cloneFeature.GetCloneViews();
            // Reaching the limit already fails: with a maximum of 8 and 8 existing clone views,
            // creation is refused.
            if (_cloneFeature.GetMaxTotalCloneViews() <= CloneViewList.length)
            {
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("CREATECLONEVIEW_ERROR_MAX_CLONE_VIEWS_PRESENT"),
                                                _rscMgr.getString("CREATECLONEVIEW_DIALOG"));
                _logger.error("Max clone views already present");
                bRC = false;
            }
            else
            {
                // The second, fast-recovery limit applies only when fast recovery is not optional
                // on clone views.
                if (_cloneFeature.GetOptionalFastRecoveryOnCloneViewSupported() == false)
                {
                    //Now check if optional FR state is false and the number of CloneViews >= max
                    if (_cloneFeature.GetMaxTotalCloneViewsUsingFastRecovery() <=
                        CloneViewList.length)
                    {
                        JNfxMessageBox.showErrorMessage(_rscMgr.getString(
                            "CREATECLONEVIEW_ERROR_MAX_CLONE_VIEWS_PRESENT"),
                                                        _rscMgr.getString("CREATECLONEVIEW_DIALOG"));
                        _logger.error("Max clone views using FR already present");
                        bRC = false;
                    }
                }
            }
            // LU checks run only when the count checks passed.
            if(bRC == true)
            {
                if(lunWrapper != null)
                {

                    boolean bLunAvailable = false;
                    //We have a lun selection, make sure the selected Lun is avaialble
                    if(_versionManager.IsCimomAtLeastVersion(_cloneFeature.getCIMObject(),"6.29.0"))
                    {
                        //Ask the clone feature directly whether the selected LU can be cloned
                        _lunList = new ArrayList<LunWrapper>();
                        bLunAvailable = _cloneFeature.isLUAvailable(lunWrapper);
                    }
                    else
                    {
                        _lunList = _cloneFeature.GetAvailableLUs(clonePropsTwo,
                                                                 false);
                        if(_lunList != null)
                        {
                            // getLUNNumber gives -1 when neither number property is set, so such a
                            // LUN matches only a list entry that also reports -1.
                            int nLun = lunWrapper.getLUNNumber();
                            int nCnt = _lunList.size();
                            for(int nIdx = 0;!bLunAvailable && nIdx < nCnt;nIdx++)
                            {
                                if(_lunList.get(nIdx).getLUNNumber() == nLun)
                                {
                                    //Selected lun is available
                                    bLunAvailable = true;
                                }
                            }
                        }
                    }
                    if(bLunAvailable == false)
                    {
                        //The selected LU is not available; pick the message matching the array version
                        MessageFormat marsMsg;
                        if (_versionManager.IsCimomAtLeastVersion(_cloneFeature.getCIMObject(),"6.24.0"))
                        {
                            marsMsg = new MessageFormat(_rscMgr.getString(
                                "CREATECLONEVIEW_ERROR_LUN_NOT_AVAILABLE_MARS"));
                        }
                        else if (_versionManager.IsCimomAtLeastVersion(_cloneFeature.getCIMObject(),"6.29.0"))
                        {
                            marsMsg = new MessageFormat(_rscMgr.getString(
                                "CREATECLONEVIEW_ERROR_LUN_NOT_AVAILABLE_TAURUS"));
                        }
                        else
                        {
                            marsMsg = new MessageFormat(_rscMgr.getString(
                                "CREATECLONEVIEW_ERROR_LUN_NOT_AVAILABLE"));
                        }
                        if (_versionManager.IsCimomAtLeastVersion(_cloneFeature.getCIMObject(),"6.30.0"))
                        {
                            marsMsg = new MessageFormat(_rscMgr.getString(
                                "CREATECLONEVIEW_ERROR_LUN_NOT_AVAILABLE"));
                        }
                        else if (_versionManager.IsCimomAtLeastVersion(_cloneFeature.getCIMObject(),"6.29.0"))
                        {
                            marsMsg = new MessageFormat(_rscMgr.getString(
                                "CREATECLONEVIEW_ERROR_LUN_NOT_AVAILABLE_PRE_ZEUS"));
                        }
                        else
                        {
                            marsMsg = new MessageFormat(_rscMgr.getString(
                                "CREATECLONEVIEW_ERROR_LUN_NOT_AVAILABLE_MARS"));
                        }
                        // The message pattern receives the passed LUN's name as argument 0.
                        JNfxMessageBox.showErrorMessage(marsMsg.format(new Object[]{_passedLun.getName()}),
                                                        _rscMgr.getString("CREATECLONEVIEW_DIALOG"));
                        _logger.error("There are no LUNs available for cloning (not mirrored, cloned, etc)");
                        bRC = false;
                    }
                }
                else
                {
                    //Now get the list of LUs in the storage system
                    _lunList = _cloneFeature.GetAvailableLUs(clonePropsTwo,
                                                             false);
                    if(_lunList == null || _lunList.size() <= 0)
                    {
                        //We don't have any available LUs. That is bad!
                        JNfxMessageBox.showErrorMessage(_rscMgr.getString("CREATECLONEVIEW_ERROR_NO_CLONEABLE_LUS"),
                                                        _rscMgr.getString("CREATECLONEVIEW_DIALOG"));
                        _logger.error("There are no LUNs available for cloning (not mirrored, cloned, etc)");
                        bRC = false;
                    }
                }
            }
        }
        return bRC;
    }

    //notifyObjectRemoved implementation
    // should only get called when the subsystem that the cloneFeature we are working
    // with is deleted.
    public void notifyObjectRemoved(INaviObject object, String s,
                                    IFxDomainScope iFxDomainScope)
    {
        // Runs for any EV_Subsystem removal reported by the top-level manager; the removed object
        // is not checked, so any such removal closes the dialog.
        _deregisterObservers();
        this.closeWindow();
    }

    //notifyObjectAdded is a non-operation.
    public void notifyObjectAdded(INaviObject object, String s,
                                  IFxDomainScope iFxDomainScope)
    {

    }
}
