/*
 * Dialog that creates one or more LUNs in a storage pool. loadData asks the helper whether pool
 * LUNs can be created. updateView then either shows the reason and closes the dialog, or sets the
 * number of objects on the panel. initialize builds the panel, so it must run before updateView or
 * the buttons. OK and Apply validate the input, then create the LUNs on a background worker whose
 * done step shows the messages and closes or refreshes the dialog.
 */
package com.emc.navisphere.sections.provision.unifiedprovisioning;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.ArrayList;

public class UPCreateLUNDialog extends FxDialogView {

    private IFxCoreLogger _logger = null;
    private UPCreateLUNFSCommonHelper _commonHelper = null;
    private UPCreateLUNPanel _panel = null;
    private boolean _canCreatePoolLUNs = false;
    /**
     * This is a single-slot out parameter that the helper fills with the reason creation is not
     * allowed.
     */
    private String[] _canCreatePoolLUNsMsg = new String[1];
    private FxResourceBundle _LUNDlgBundle = null;

    private static String LUNDlgBundle = "com.emc.navisphere.sections.provision.resources.UPCreateLUN";

    JNaviProvision_ThinPool _initialPool = null;
    /**
     * Separates OK from Apply. _processResults resets it in its finally block, so a later Apply
     * does not close the dialog.
     */
    boolean _bOKClicked = false;

    /**
     * Constructor UPCreateLUNDialog
     * 
     */
    public UPCreateLUNDialog() {
	super();
	_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
	_LUNDlgBundle = FxResourceBundle.getBundle(LUNDlgBundle);

	_commonHelper = new UPCreateLUNFSCommonHelper();
    }

    /**
     * Constructor UPCreateLUNDialog
     * 
     * @param item the pool initially selected in the dialog
     */
    public UPCreateLUNDialog(JNaviProvision_ThinPool item) {
	super();
	_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
	_LUNDlgBundle = FxResourceBundle.getBundle(LUNDlgBundle);

	_commonHelper = new UPCreateLUNFSCommonHelper();

	// The pool is only stored here and is applied in initialize once the panel exists.
	_initialPool = item;

    }

    protected Object loadData() {
	// Both the verdict and the message are kept in fields for updateView. _createLUNs calls this
	// again after creating LUNs to check whether more can still be made.
	_canCreatePoolLUNs = _commonHelper.canCreatePoolLUNs(
		_LUNDlgBundle.getString("UP_CREATE_OBJ_NAME"),
		_LUNDlgBundle.getString("UP_CREATE_OBJ_NAME_PLURAL"), true, _canCreatePoolLUNsMsg);

	return null;

    }

    protected void updateView(Object data) {

	// When creation is not allowed, the dialog always closes, but a message appears only if the
	// helper filled the slot.
	if (!_canCreatePoolLUNs) {
	    if ((_canCreatePoolLUNsMsg != null) && (_canCreatePoolLUNsMsg[0] != null)) {
		// The reason resource is not available
		JNfxMessageBox.showMessage(_canCreatePoolLUNsMsg[0],
			_LUNDlgBundle.getString("UP_CREATE_DIALOG_MESSAGE_TITLE"));
	    }

	    close();
	} else {
	    // This depends on _panel, which initialize creates.
	    _panel.setNumObjects(_commonHelper.getNumPoolLUNsToCreate(false /* bQuickStart */));
	}
    }

    /**
     * Performs initial tasks required to render the dialog.
     */
    public void initialize() {

	if (_LUNDlgBundle != null) {
	    setHelpTopic(_LUNDlgBundle.getString("UP_CREATE_HELP_ID"));
	}
	_commonHelper.setUpButtons(this);
	_panel = new UPCreateLUNPanel(_commonHelper.getBlockSubsystem(),
		_LUNDlgBundle.getString("UP_CREATE_OBJ_NAME"),
		_LUNDlgBundle.getString("UP_CREATE_OBJ_NAME_PLURAL"), this);
	setContentPanel(_panel);
	// The base initialize runs after the content panel is set, and the initial pool is applied
	// after that.
	super.initialize();

	if (_initialPool != null) {
	    _panel.setThinPool(_initialPool);
	}

	// The preferred size is worked out last, once the panel and its pool are in place.
	setPreferredSize(_commonHelper.calculatePreferredSize(_panel, this));
    }

    public String getTitle() {
	return _commonHelper.generateTitle(_LUNDlgBundle.getString("UP_CREATE_OBJ_TITLE_FMT"));
    }

    public void onOkButton() {
	_bOKClicked = true;
	// OK shares the Apply path. The dialog closes only when the results carry no error text.
	onApplyButton();
    }

    public void onApplyButton() {
	// Invalid input stops here, before anything is created.
	if (!_validate()) {
	    return;
	}
	_createLUNsInThread();
    }

    private void _createLUNsInThread() {

	try {
	    // Set the Hourglass service
	    FxHourGlassService.setWaitCursor(true);
	    // The bar starts at 0 and is passed to the model during creation. _createLUNs moves it to
	    // numLUNs + 1 at the end.
	    _panel.getProgressBar().setValue(0);
	    _panel.getProgressBar().setVisible(true);
	    FxCoreSwingWorker worker = new FxCoreSwingWorker() {
		// This carries the background result over to done.
		String[] strResult = null;

		@Override
		public Object doInBackground() {
		    strResult = _createLUNs();
		    return strResult;
		}

		@Override
		public void done() {
		    _processResults(strResult);
		    FxHourGlassService.setWaitCursor(false);
		    _panel.getProgressBar().setVisible(false);
		}
	    };
	    worker.execute();

	} catch (Exception e) {
	    _logger.exception(e);
	}

    }

    private void _processResults(String[] strResult) {
	try {
	    boolean bError = false;

	    if (strResult != null) {
		// strResult[1] holds error text and strResult[0] holds success text, so both can be shown
		// for one run.
		if ((strResult[1] != null) && (strResult[1].length() > 0)) {
		    bError = true;

		    JNfxMessageBox.showErrorMessage(strResult[1],
			    _LUNDlgBundle.getString("UP_CREATE_DIALOG_MESSAGE_TITLE"));
		}
		if ((strResult[0] != null) && (strResult[0].length() > 0)) {
		    JNfxMessageBox.showMessage(strResult[0],
			    _LUNDlgBundle.getString("UP_CREATE_DIALOG_MESSAGE_TITLE"));
		    JNfxMessageHelper.postActionMessage(null);
		}
		// Worked example: OK with no error closes the dialog. Apply, or any error, calls
		// updateView(null), which closes with the reason if the recheck in _createLUNs now forbids
		// creation.
		if ((_bOKClicked == true) && (!bError)) {
		    // All requested operations completed successfully, close
		    // this dialog.
		    close();
		} else {
		    // display message and refresh the details.
		    updateView(null);
		}

		// The panel is refreshed only while creation is still allowed.
		if (_canCreatePoolLUNs) {
		    _panel.refresh();
		}
	    }

	} catch (Exception e) {
	    _logger.exception(e);
	}

	finally {
	    _bOKClicked = false;
	}

    }

    /**
     * Runs on the worker thread and collects every setting from the panel. It returns null if
     * anything throws, in which case _processResults does nothing.
     */
    private String[] _createLUNs() {
	String[] strResult = null;
	try {

	    int numLUNs = (int) _panel.getNumObjects();
	    ArrayList names = _panel.getNames();
	    JNaviProvision_ThinPool assignToPool = _panel.getThinPool();
	    long userCapacity = _panel.getSizeInBlocks();
	    int tieringPolicy = _panel.getAutoTieringModeSelection();
	    int tierPreference = _panel.getTierPreferenceSelection();
	    boolean thinSelection = _panel.getThinSelection();
	    boolean compressionSelection = _panel.getCompressionSelection();
	    int attachToNewHost = _panel.getDefaultOwnerSelection();
        boolean autoDeleteSnapshots = _panel.getAutoDeleteSnapshotsSelection();

	    // tierPreference is passed before tieringPolicy, which is the reverse of the order in
	    // which they are read above.
	    strResult =
		    UPCreateLUNModel.createStoragePoolLUN(assignToPool, names, numLUNs,
			    userCapacity, thinSelection, compressionSelection, attachToNewHost, tierPreference,
			    tieringPolicy, autoDeleteSnapshots, _panel.getProgressBar());

	    // Reload the local subsystem
	    _commonHelper.getBlockSubsystem().Poll(true, true, new String[1], new String[1]);
	    // recheck whether pool LUNs can still be created.
	    loadData();

	    // For example, 5 LUNs sets the bar to 6.
	    _panel.getProgressBar().setValue(numLUNs + 1);
	} catch (Exception e) {
	    _logger.exception(e);
	}

	finally {
	    // The wait cursor is cleared here, even on failure, and again in the worker's done step.
	    FxHourGlassService.setWaitCursor(false);
	}

	return strResult;
    }

    private boolean _validate() {
	return _panel.validateInput();
    }

    @Override
    public void unInitialize() {
	super.unInitialize();
    }

}
