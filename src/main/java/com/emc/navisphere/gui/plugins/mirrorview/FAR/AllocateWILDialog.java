/*
 * Runs a dialog that passes the first selected subsystem, and an optional source mirror LU, to
 * AllocateWILPanel and keeps the panel current while it is open. onInit builds the subsystem
 * wrapper and the panel. onRequestData checks the subsystem feature and finds the multi-host RAID
 * object. onReceivedData then either destroys the window or loads the panel and registers
 * observers. update turns observer events into a title change, a close, or table refreshes, and
 * OK, Close and subsystem loss all end in _cleanUp.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Allocate Write Intent Log Dialog 
 */
public class AllocateWILDialog extends JNfxDialog implements INaviObserver {
    // Private Parameters
    private JEV_SPSubsystem _subsystem = null;

    /**
     * Created only in onInit when the first selected object is non-null; onReceivedData, update
     * and _cleanUp call it without a null check, so they rely on that having happened.
     */
    private AllocateWILPanel _allocateWILPanel = null;
    private JNfxResourceManager _rscMgr = null;
    private SyncViewUtility _utility = new SyncViewUtility();
    /**
     * First EV_MultiHostRAIDXX instance on the subsystem's CIMOM cluster. It stays null when the
     * feature check fails or the enumeration finds nothing, and then onReceivedData registers no
     * observers at all.
     */
    private INaviObject _multiRAIDXX = null;
    // cim observer
    private CIMObserverProperty _subsystemChange = null;

    /**
     * Watches EV_Subsystem on the multi-host object rather than on the subsystem; update closes
     * the dialog when it fires for this subsystem.
     */
    private CIMObserverProperty _subsystemRemoval = null;

    private CIMObserverProperty _lunRemoval = null;

    private CIMObserverProperty _lunAddition = null;

    private CIMObserverProperty _dluRemoval = null;

    private CIMObserverProperty _dluAddition = null;

    private CIMObserverProperty _metaLunAddition = null;

    private CIMObserverProperty _metaLunRemoval = null;

    /**
     * Written in onRequestData and read in onReceivedData, which destroys the window when it is
     * false.
     */
    private boolean _canAllocateWIL = false;

    //To track src mirror lun if there is source mirror
    private JEV_LU _srcMirrorLun = null;

    private JNfxVersionManager _versionManager = JNfxVersionManager
            .getInstance();

    public AllocateWILDialog() throws Exception {
        super();

    }

    /**
     * Stores the LU that onInit hands to the panel; the no-argument constructor leaves it null.
     */
    public AllocateWILDialog (JEV_LU srcMirrorLun) throws Exception {
        super();
        _srcMirrorLun = srcMirrorLun;
    }

    /**
     * Returns true only when the panel reported a successful apply and cleanup then ran. A false
     * result or an exception skips cleanup, so observers stay registered; an exception is logged
     * and gives false.
     */
    public boolean onOk() {
        boolean success = false;
        try {
            if (_applyChanges()) {
                _cleanUp();
                success = true;
            }
        } catch (Exception e) {
            JNfxLog.ERROR(e.getMessage(), "AllocateWILDialog.onOk");
        }
        return success;
    }

    /**
     * Cleanup runs after the base cancel handling, so observers are released however the dialog is
     * dismissed.
     */
    public void onCancel() {
        super.onCancel();
        _cleanUp();
    }

    /* clean up */
    public boolean onClose() {
        _cleanUp();
        return true;
    }

    /* initialize the default panel elements */
    private void jbInit() throws Exception {

        onInit();
    }

    public void onInit() {
        try {
            _rscMgr = new JNfxResourceManager
                    ("AllocateWriteIntentLog");

            // Only the first selected object is used; if it is null, no subsystem or panel is
            // built.
            if (_naviObjects[0] != null) {
                _subsystem = JEV_SPSubsystemFactory
                        .Create(_naviObjects[0]);
                // Refreshes properties before the title reads Name(), so the title shows the
                // current name.
                _subsystem.refreshProperties(null);
                _setDialogTitle();
                _allocateWILPanel = new AllocateWILPanel(this, _subsystem, _srcMirrorLun);
                addPanel(_allocateWILPanel);
                setButtonLocation("South");
                showButtons(11);
            }
        } catch (Exception e) {
            JNfxLog
                    .ERROR(e.getMessage(), "allocateWriteIntentLog.OnInit");
        }
    }

    public void onRequestData() {
        try {
            setWaitCursor(true);
            // The whole dialog and the buttons in _disableFields stay disabled until
            // onReceivedData re-enables them.
            setEnabled(false);
            _disableFields();
            _canAllocateWIL = _allowFunction(_subsystem);
            if (_canAllocateWIL) {
                // get the multiRAIDXX
                ICimomCluster cimomCluster = _naviObjects[0].getInstanceName()
                        .getCimomCluster();
                INaviObject[] objects = CIMAPI
                        .NaviValuesToNaviObjects(CIMAPI.getInstance()
                        .enumerateInstances("EV_MultiHostRAIDXX", //$NON-NLS-1$
                        null, cimomCluster));
                // Any extra instances are ignored; an empty result leaves _multiRAIDXX null.
                if (objects.length > 0 && objects[0] != null) {
                    _multiRAIDXX = objects[0];
                }
            }
        } catch (Exception e) {
            JNfxLog.ERROR(e.getMessage(), "AllocateWILDialog.onRequestData");
        }

        // Outside the try, so the wait cursor is cleared even when the feature check or the
        // enumeration throws.
        setWaitCursor(false);
    }

    public void onReceivedData() {
        setWaitCursor(true);
        if (!_canAllocateWIL) {
            // The help-topic lines below still run after the window is destroyed.
            destroyWindow();
        } else {
            // set up the data in the panel
            _allocateWILPanel.setObjects(_subsystem);
            // Observers are registered only after the panel has its objects, so update never
            // refreshes an unloaded panel.
            if (_multiRAIDXX != null)
                _registerObservers();
            setEnabled(true);
        }

        setEnabled(8, true);
        requestButtonFocus(2);

        String helpTopic = "";

        //get the help topic from resouce
        helpTopic = _rscMgr.getString("ALLOCATEWRITEINTENTLOG_STR_HELP"); //$NON-NLS-1$

        //if help topic is available then set it...

        if (helpTopic.length() > 0) {
            setF1HelpLink(helpTopic);
        } else
            JNfxLog.DEBUG("Could not get help topic from resource",
                    "allocateWriteIntentLogDialog.onInit");

        setWaitCursor(false);
    }

    /* disable the fields */
    private void _disableFields() {
        // disable buttons until the request has been completed
        setEnabled(1, false);
        setEnabled(8, false);
    }

    /**
     * Returns false only when GetRMFeature finds nothing for the subsystem; an exception from it
     * goes to onRequestData's catch and leaves _canAllocateWIL false.
     */
    private boolean _allowFunction(JEV_Subsystem subsystem) throws Exception {
        boolean action = true;
        // the function is only available if the subsystem has the RM feature

        if (_utility.GetRMFeature(subsystem) == null) {
            action = false;
        }

        return action;
    }

    public void onHelp() {
        JNfxHelp jNfxHelp = JNfxHelp.getInstance();
        if (null != jNfxHelp) {
            /* Show Help for this whole component. */
            jNfxHelp.showHelpForComponent(this);
        } else
            JNfxLog.DEBUG("Could not get JNfxHelp", "AllocateWILDialog.onHelp");
    }

    // INaviObserver
    public void update(INaviObject sourceObject, INaviObject targetObject,
            CIMObserverProperty change) {
        try {
            // Each event is matched against the stored observer objects in turn, and the first
            // match wins, so a rename only retitles the dialog.
            if (change.isMatch(_subsystemChange)) {
                _setDialogTitle();
            } else if (change.isMatch(_subsystemRemoval)) {
                // Losing the subsystem ends the dialog, and observers are released before the
                // window closes. The removal of any other subsystem is ignored.
                if (null != targetObject
                        && targetObject.getInstanceName().equals(_subsystem.getInstanceName())) {
                    // Observers are deregistered and the panel cleaned before the window closes,
                    // so no event reaches a closing dialog.
                    _cleanUp();
                    closeWindow();
                }
            } else if (change.isMatch(_lunRemoval)
                    || change.isMatch(_metaLunRemoval)
                    || change.isMatch(_dluRemoval)) {
                // A removal refreshes the available list and passes the removed object to the
                // selected table, so it can drop that entry; additions below only refresh the
                // available list.
                _allocateWILPanel.populateAvailableTable();
                _allocateWILPanel.repopulateSelectedTable(targetObject);
            } else if (change.isMatch(_lunAddition)
                    || change.isMatch(_metaLunAddition)
                    || change.isMatch(_dluAddition)) {
                _allocateWILPanel.populateAvailableTable();
            }
        } catch (Exception e) {
            JNfxLog.ERROR(e.getMessage(), "AllocateWILDialog.update");
        }
    }

    /**
     * Each observer is kept in a field so that _deregisterObservers can release exactly what was
     * registered.
     */
    private void _registerObservers() {
        if (_multiRAIDXX != null) {
            _subsystemRemoval = new CIMObserverProperty(
                    3, null,
                    "EV_Subsystem", this);
            _multiRAIDXX.registerNetworkObserver(_subsystemRemoval);
        }
        if (_subsystem != null) {
            INaviProperty[] props = new INaviProperty[1];
            // Only the Name property is watched, so the observer fires on renames, which update
            // answers with a new title.
            props[0] = _subsystem.getNaviObject().getPropertyByName(
                    "Name");
            _subsystemChange = new CIMObserverProperty(
                    1, props,
                    null, this);
            _subsystem.registerNetworkObserver(_subsystemChange);

            _lunRemoval = new CIMObserverProperty(
                    3, null, "EV_LUN",
                    this);
            _subsystem.registerNetworkObserver(_lunRemoval);

            _lunAddition = new CIMObserverProperty(
                    2, null, "EV_LUN",
                    this);
            _subsystem.registerNetworkObserver(_lunAddition);
            
            // ConcreteLU observers need CIMOM 6.5.0 or later and DLU observers need 6.30.0 or
            // later. On older servers those fields stay null, and update and _deregisterObservers
            // skip them.
            if (_versionManager.IsCimomAtLeastVersion(_subsystem
                    .getNaviObject(), "6.5.0")) {
                _metaLunRemoval = new CIMObserverProperty(
                        3, null,
                        "EV_ConcreteLU", this);
                _subsystem.registerNetworkObserver(_metaLunRemoval);
                
                _metaLunAddition = new CIMObserverProperty(
                        2, null,
                        "EV_ConcreteLU", this);
                _subsystem.registerNetworkObserver(_metaLunAddition);
            }
            
            if (_versionManager.IsCimomAtLeastVersion(_subsystem
                    .getNaviObject(), "6.30.0")) {
                _dluRemoval = new CIMObserverProperty(
                        3, null,
                        "EV_DLU", this);
                _subsystem.registerNetworkObserver(_dluRemoval);
                
                _dluAddition = new CIMObserverProperty(
                        2, null,
                        "EV_DLU", this);
                _subsystem.registerNetworkObserver(_dluAddition);
            }
        }
    }

    /**
     * Each field is nulled after deregistration, so a second call, such as onClose after onOk,
     * releases nothing twice.
     */
    private void _deregisterObservers() {
        if (_multiRAIDXX != null && _subsystemRemoval != null) {
            _multiRAIDXX.deregisterNetworkObserver(_subsystemRemoval);
            _subsystemRemoval = null;
        }

        if (_subsystem != null) {
            if (_subsystemChange != null) {
                _subsystem.deregisterNetworkObserver(_subsystemChange);
                _subsystemChange = null;
            }
            if (_lunRemoval != null) {
                _subsystem.deregisterNetworkObserver(_lunRemoval);
                _lunRemoval = null;
            }
            if (_lunAddition != null) {
                _subsystem.deregisterNetworkObserver(_lunAddition);
                _lunAddition = null;
            }
            if (_metaLunRemoval != null) {
                _subsystem.deregisterNetworkObserver(_metaLunRemoval);
                _metaLunRemoval = null;
            }
            if (_metaLunAddition != null) {
                _subsystem.deregisterNetworkObserver(_metaLunAddition);
                _metaLunAddition = null;
            }
            if (_dluRemoval != null) {
                _subsystem.deregisterNetworkObserver(_dluRemoval);
                _dluRemoval = null;
            }
            if (_dluAddition != null) {
                _subsystem.deregisterNetworkObserver(_dluAddition);
                _dluAddition = null;
            }

        }
    }

    /**
     * For a subsystem named ArrayA this gives "ArrayA - " followed by the AWIL_TITLE resource
     * text.
     */
    private void _setDialogTitle() throws Exception {
        StringBuffer buf = new StringBuffer(_subsystem.Name());
        buf.append(" - ");
        buf.append(_rscMgr.getString("AWIL_TITLE"));
        setTitle(buf.toString());
    }

    // apply the changes
    private boolean _applyChanges() throws Exception {
        return _allocateWILPanel.applyChanges();
    }

    /**
     * May run more than once per dialog. Observer release is idempotent, but the panel's cleanUp
     * is called again on each run.
     */
    private void _cleanUp() {
        _deregisterObservers();
        _allocateWILPanel.cleanUp();
    }
}
