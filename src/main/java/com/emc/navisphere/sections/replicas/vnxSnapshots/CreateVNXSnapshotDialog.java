package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotTableWidget.INfxRefreshListener;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.ArrayList;
import java.util.Iterator;

public class CreateVNXSnapshotDialog extends FxDialogView {

    private INaviObject _objectLUN = null;
    private INaviObject _objectSubsystem = null;

    private CreateVNXSnapshotPanel _createVNXSnapshotPanel = null;

    private FxResourceBundle _dlgbundle = null;
    private static String _dlgbundleStr = "com.emc.navisphere.sections.replicas.resources.VNXSnapshot";
    
    private IFxCoreLogger _logger = null;
    private  ArrayList <INfxRefreshListener> _listenerlist = new ArrayList<INfxRefreshListener>();
    

    /**
     * Retrieves the LUN and its subsystem from the given objects
     * 
     * @param objects
     */
    public CreateVNXSnapshotDialog(INaviObject[] objects) {

	_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
	// Only the first object is used. When it is null, the LUN and subsystem stay null and
	// initialize() builds no content.
	if (null != objects[0]) {
	    _objectLUN = objects[0];
	    _objectSubsystem = VNXSnapshotHelper.getSubSystemObject(_objectLUN);
	}
	_dlgbundle = FxResourceBundle.getBundle(_dlgbundleStr);

    }

    /**
     * Initializes the dialog, its buttons and its content panel
     */
    public void initialize() {
	if (null == _dlgbundle) {
	    _logger.error("Unable to create resource manager", "CreateVNXSnapshotDialog", "initialize()");
	    close();
	    return;
	}

	try {
	    // With no LUN, no panel is set and super.initialize() is not called.
	    if (_objectLUN != null) {
		setButtonPanelLayout(BUTTON_PANEL_LOCATION.SOUTH);
		// OK, Apply, Cancel and Help buttons
		getButtonPanel().setButtonMask(15);
		setLocation(20, 30);
		_createVNXSnapshotPanel = new CreateVNXSnapshotPanel(this);

		// Content panel is editable panel
		if (_createVNXSnapshotPanel != null) {
		    setContentPanel(_createVNXSnapshotPanel);
		}

		setHelp();
		// Called after the content panel and help topic are set, so the base initialization sees
		// them.
		super.initialize();
	    }

	} catch (Exception e) {
	    _logger.exception(e, "CreateVNXSnapshotDialog", "initialize()");
	    JNfxMessageBox.showInternalErrorMessage("Create VNXSnapshot Dialog");
	}
    }

    /**
     * This method will return the LUN for the dialog
     */
    public INaviObject getSource() {
	return _objectLUN;
    }


    //--------------------------------------------------------------------------------
    /**
     * This method will return the name of the dialog as string
     */
    public String getTitle() {

	return _dlgbundle.getString("CREATE_VNXSNAPSHOT_DIALOG_TITLE");

    }

    /**
     * Sets online Help file name for the dialog
     */
    private void setHelp() {

	String strPanelHelp = _dlgbundle.getString("CREATE_VNXSNAPSHOT_DIALOG_HELP");
	if (strPanelHelp.length() > 0) {

	    setHelpTopic(strPanelHelp);
	} else {
	    _logger.error("Could not initialize help.", "CreateVNXSnapshotDialog", "setHelp");
	}
    }

    /**
     * This method is called when user clicks on ok Button. It creates the
     * snapshot and closes the dialog on success
     */
    public void onOkButton() {
	// createVNXSnapshot() disables the buttons first, so a failure must re-enable them to let the
	// user retry.
	if (createVNXSnapshot())
	    close();
	else
	    enableButtons(true);

    }
    
    //Refreshes Snapshot Table after a new Snapshot is added
    private void _refreshSnapshotTable()
    {
    			
		// Listeners are notified in list order.
		if (!(_listenerlist.isEmpty())){
			Iterator<INfxRefreshListener> itr = _listenerlist.iterator();
    		for ( ; itr.hasNext(); )
    		{  		
    			INfxRefreshListener lsnr = itr.next();
    			lsnr.update();
    		}
		}
    }

    //Apply button creates the snapshot and resets the panel
    //And the dialog is not closed when User clicks Apply
    public void onApplyButton() {
	// The dialog stays open. Fields are reset only on success, and the buttons are re-enabled in
	// either case.
	if (createVNXSnapshot()) {
	    resetPanel();
	}
	enableButtons(true);

    }

    //Used to add the refresh listener object which is used to trigger refresh of the snapshot Table
    public void addListener (ArrayList <INfxRefreshListener> listenerlist)
    {
    	// Replaces any earlier list instead of appending, and keeps the caller's list object
    	// itself.
    	_listenerlist = listenerlist;
    }
    
    /**
     * This method is called to remove all entered values during the
     * CreateVNXSnapshotDialog action. It will be called only upon successful
     * creation of snapshot. The Panel will be similar to its original
     * appearance.
     */
    private void resetPanel() {

	if (_createVNXSnapshotPanel != null)
	    _createVNXSnapshotPanel.resetControls();
    }

    /**
     * This method is responsible for High Level creation of snapshot 1. It
     * will disable the Buttons during the creation operation 2. Validates user
     * input provided during creation of snapshot 3. Creates Snapshot 4. Refresh
     * the snapshot table
     */
    private boolean createVNXSnapshot() {

	// Buttons are disabled before validation. Re-enabling them is left to the caller on every
	// path.
	enableButtons(false);
	boolean result = _createVNXSnapshotPanel.validateInput();
	if (result) {
	    FxHourGlassService.setWaitCursor(true);

	    result = createVNXSnapshotWire();
	    if (result) {
		//Upon successful creation of Snapshot -we refresh the Table
		_refreshSnapshotTable();
		// The message and the table refresh happen only after a successful create.
		JNfxMessageHelper.postActionMessage(null);
	    }
	    FxHourGlassService.setWaitCursor(false);
	}
	return result;
    }

    /**
     * This will create snapshot
     * 
     * @return
     */
    private boolean createVNXSnapshotWire() {

	boolean isSuccess = false;

	if (_createVNXSnapshotPanel != null) {
	    try {
		isSuccess = _createVNXSnapshotPanel.createVNXSnapshot();
	    } catch (Exception e) {
		_logger.exception(e, "CreateVNXSnapshotDialog", "createVNXSnapshot");
		JNfxMessageBox.showInternalErrorMessage("Create VNXSnapshot Dialog");
		isSuccess = false;
	    }
	    // The subsystem is polled only after success and when it is known. A polling error is
	    // logged and does not change the result.
	    if (isSuccess && (_objectSubsystem != null)) {
		try {
		    SubsystemInfo.pollSubsystem(_objectSubsystem);
		} catch (Exception e) {
		    _logger.exception(e);
		}
	    }
	}
	return isSuccess;
    }

    /**
     * This method is used to enable and disable the OK, Apply and Cancel
     * buttons when process is running
     * 
     * @param newState
     */
    private void enableButtons(boolean newState) {
	getButtonPanel().getButton(1).setEnabled(newState);
	getButtonPanel().getButton(4).setEnabled(newState);
	getButtonPanel().getButton(2).setEnabled(newState);
    }

}
