/*
 * Shows and edits the virtual-server settings of one storage subsystem in a two-tab dialog, one
 * tab for VC and one for ESX. onRequestData refreshes the subsystem, builds both pages, draws them
 * and then registers for change and removal events. Each page is filled only when its tab is first
 * selected, and later updates and saves touch only pages that are filled. OK and Apply run in
 * three steps: the pre-task validates and asks the user to confirm the gathered changes, the task
 * applies them and polls the subsystem, and the finished step reports the result and resets. The
 * _nothingChanged, _disableUpdate and _changesSaved flags carry state between these steps.
 */
package com.emc.navisphere.gui.plugins.manager.vsi;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.JPanel;

public class VSIPropertiesDialog extends JNfxTabbedDialog implements INaviObserver, INaviTopLevelObjectListener {
	public static final int PREFERRED_WIDTH = 475;
	public static final int PREFERRED_HEIGHT = 420;

	/**
	 * Created in onInit, so onInit must run before any method that reads strings or icons.
	 */
	protected JNfxResourceManager _rscMgr = null;
	private INaviObject _subsystemObject = null;
	private ESXPropertiesPage _esxPage = null;
	private VCPropertiesPage _vcPage = null;
	private CIMObserverProperty _storageSystemObserver = null;
	/**
	 * Set by _confirmChanges; the OK and Apply task and finished steps skip all work while it is
	 * true.
	 */
	private boolean _nothingChanged = true;
	/**
	 * While true, _updateControls returns at once, so observer events arriving during a save do
	 * not redraw the pages.
	 */
	private boolean _disableUpdate = false;
	/**
	 * Set only after _applyChanges succeeds; the finished steps return it and use it to reset
	 * _nothingChanged.
	 */
	private boolean _changesSaved = false;
	private boolean _displaySerialNoChangeWarning = false;
	private INaviObject _vafeature = null;
	private INaviObject[] _aObjSubsystemSPs = null;
	/**
	 * Filled by _applyChanges and emptied by _displayResult, which must therefore run after every
	 * apply.
	 */
	private ArrayList<String[]> errorList = new ArrayList<String[]>();
	private StringBuffer _strMessageBuffer = new StringBuffer();
	private SubsystemInfo _subInfoHelper = new SubsystemInfo();
	private TopLevelObjectManager _topMgr = null;
	BorderLayout borderLayout1 = new BorderLayout();

	/**
	 * Only stores the subsystem; onInit and later methods dereference it, so it must not be null.
	 */
	public VSIPropertiesDialog(INaviObject subsystemObject) throws Exception {
		_subsystemObject = subsystemObject;
	}

	private void jbInit() throws Exception {
		onInit();
	}

	/**
	 * The {0} placeholder of the DLG_TITLE pattern is filled with the subsystem's Name property.
	 */
	public void onInit() {
		_rscMgr = new JNfxResourceManager("ImportVirtualServerInfo");
		setWaitCursor(true);
		setPreferredSize(new Dimension(PREFERRED_WIDTH, PREFERRED_HEIGHT));
		showButtons(139);
		String title = _rscMgr.getString("DLG_TITLE");
		MessageFormat format = new MessageFormat(title);
		setTitle(format.format(new Object[] { _subsystemObject.getPropertyValueByName("Name") }));
		setTitleIcon(_rscMgr.getIcon("DLG_TITLE_ICON"));
	}

	public boolean onRefreshPreTask() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		setEnabled(128, false);
		return true;
	}

	public void onRefreshTask() {
		if (_vcPage != null) {
			_vcPage.onRefreshAll();
		}
		if (_esxPage != null) {
			_esxPage.onRefreshAll();
		}
	}

	public boolean onRefreshTaskFinished() {
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		setEnabled(128, true);
		return true;
	}

	/**
	 * Pages must exist before _updateControls, which dereferences both, and observers are
	 * registered last so no update callback can arrive before the pages exist.
	 */
	public void onRequestData() {
		_subsystemObject.refreshProperties(null);
		_subsystemObject.refreshProperties(new String[] { "IsGWCASupported", "IsGWCAEnabled" });
		_addPages();
		_updateControls(false);
		_registerObservers();
	}

	public void onReceivedData() {
		setWaitCursor(false);
	}

	/**
	 * Tabs are found again by their titles through indexOfTab in onHelp and onTabSelected, so
	 * these resource keys must stay in step.
	 */
	protected void _addPages() {
		_vcPage = new VCPropertiesPage(this);
		addTab(_vcPage, _rscMgr.getString("VCS_TAB_TITLE"));
		_esxPage = new ESXPropertiesPage(this);
		addTab(_esxPage, _rscMgr.getString("ESX_TAB_TITLE"));
	}

	@Override
	public boolean onClose() {
		_deregisterObservers();
		return super.onClose();
	}

	/**
	 * An unmodified dialog closes without confirmation. If confirmation yields nothing to save, it
	 * returns true and closes. If the user declines, it returns false and the dialog stays open.
	 * Updates are blocked before confirmation and unblocked when it is declined.
	 */
	public boolean onOkPreTask() {
		_changesSaved = false;
		if (isModified()) {
			//check all input field for validation error
			if (!validateChanges()) {
				return false;
			}
			_disableUpdate = true;
			//compile alleged changes, if any
			if (_confirmChanges()) {
				setEnabled(7, false);
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				return true;
			} else {
				_disableUpdate = false;
				return _nothingChanged;
			}
		}
		return true;
	}

	/**
	 * Returns true for any input, so the validation checks in the pre-tasks never stop a save.
	 */
	public boolean validateChanges() {
		boolean result = true;
		return result;
	}

	/**
	 * Observers are deregistered after a successful apply, or at once when nothing changed; after
	 * a failed apply they stay registered.
	 */
	public void onOkTask() {
		// actual work done only if there are changes to apply
		if (!_nothingChanged) {
			if (_applyChanges()) {
				_changesSaved = true;
				_pollAndWait();
				_deregisterObservers();
			}
			_disableUpdate = false;
		} else {
			_deregisterObservers();
		}
	}

	/**
	 * Returns false when the apply failed, after the error messages are shown.
	 */
	public boolean onOkTaskFinished() {
		// re-enable only if changes were made
		if (!_nothingChanged) {
			setEnabled(7, true);
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			// display the result of the operation
			_displayResult();

			// reset
			if (_changesSaved) {
				_nothingChanged = true;
			}

			return (_changesSaved ? true : false);
		}

		return true;
	}

	/**
	 * Unlike onOkPreTask, this runs whether or not the dialog is modified, and it leaves
	 * _disableUpdate to onApplyTask.
	 */
	public boolean onApplyPreTask() {

		boolean result = true;

		_changesSaved = result = false;

		// check all input fields for validation error
		if (!(result = validateChanges())) {
			return result;
		}

		// compile alleged changes, if any
		if (_confirmChanges()) {
			setEnabled(7, false);
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		} else {
			return _nothingChanged;
		}

		return result;
	}

	public void onApplyTask() {

		// actual work done only if there are changes to apply
		if (!_nothingChanged) {
			_disableUpdate = true;
			if (_applyChanges()) {
				// Cleared before polling so that events raised by the poll can redraw the pages.
				_disableUpdate = false;
				_pollAndWait();
				_changesSaved = true;
			}
			_disableUpdate = false;
		}

	}

	public boolean onApplyTaskFinished() {

		// re-enable only if changes were made
		if (!_nothingChanged) {
			setEnabled(7, true);
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			_displayResult();

			// reset
			if (_changesSaved) {
				_nothingChanged = true;
			}

			return (_changesSaved ? true : false);
		}
		return true;
	}

	/**
	 * Exceptions from the poll are only logged, so a failed poll still counts the changes as
	 * saved.
	 */
	private void _pollAndWait() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		
		try {
			SubsystemInfo.pollSubsystem(_subsystemObject);
		} catch (Exception e) {
			JNfxLog.ERROR("Exception thrown: " + e.toString(),
					"JNfxStorageSystemPropertiesDialog._pollAndWait()");
		}
		
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	@Override
	public void onCancel() {
		_deregisterObservers();
	}

	/**
	 * Help is shown for the page whose tab is on top; any other tab is logged and ignored.
	 */
	public void onHelp() {

		JPanel reference = null;

		// find component handling the tab
		int tab = getTopTab(0);

		// update in particular
		if (tab == indexOfTab(_rscMgr.getString("VCS_TAB_TITLE"))) {
			reference = _vcPage;
		}else if (tab == indexOfTab(_rscMgr.getString("ESX_TAB_TITLE"))) {
			reference = _esxPage;
		}

		if (reference == null) {
			JNfxLog.ERROR("VSI Properties Dialog: Unable to find context for help.",
					"VSIPropertiesDialog.onHelp()");
			return;
		}

		JNfxHelp helpManager = JNfxHelp.getInstance();
		if (helpManager != null)
			helpManager.showHelpForComponent(reference);
		else
			JNfxLog.ERROR("VSI Properties Dialog: Unable to launch Help Manager.",
					"VSIPropertiesDialog.onHelp()");
	}

	/**
	 * Builds a page lazily on its first selection: populate, then update, under a wait cursor. An
	 * unknown index leaves helpName empty, so both errors are logged and no F1 link is set.
	 */
	public void onTabSelected(int index) {
		String helpName = "";
		if (index == indexOfTab(_rscMgr.getString("VCS_TAB_TITLE"))) {
			helpName = _rscMgr.getString("JNFX_STR_HELP_VC_TAB");
			if (!_vcPage.isInitialized()) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				_vcPage.populateControls();
				_vcPage.updateControls();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		} else if (index == indexOfTab(_rscMgr.getString("ESX_TAB_TITLE"))) {

			helpName = _rscMgr.getString("JNFX_STR_HELP_ESX_TAB");
			if (!_esxPage.isInitialized()) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				_esxPage.populateControls();
				_esxPage.updateControls();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		} else {
			JNfxLog.ERROR("Unable to recognize the tab selected",
					"VSIPropertiesDialog.onTabSelected()");
		}

		if (helpName.length() > 0) {
			setF1HelpLink((new String(helpName)).toString());
		} else {
			JNfxLog.ERROR("Could not initialize help", "VSIPropertiesDialog::onTabSelected()");
		}

	}

	/**
	 * Any observed property change redraws all filled pages, unless a save has set _disableUpdate.
	 */
	public void update(INaviObject subject, INaviObject mgr, CIMObserverProperty observerProperty) {
		_updateControls(true);
	}

	public void notifyObjectAdded(INaviObject topOrPriObject, String objectID,
			IFxDomainScope targetArray) {
	}

	/**
	 * Closes the dialog only when the removed object equals this dialog's subsystem; a null object
	 * is ignored.
	 */
	public void notifyObjectRemoved(INaviObject topOrPriObject, String objectID,
			IFxDomainScope targetArray) {
		if (topOrPriObject != null) {
			if (topOrPriObject.equals(_subsystemObject)) {
				closeWindow();
			}
		}
	}

	INaviObject[] getSubsystemSPs() {
		return _aObjSubsystemSPs;
	}

	/**
	 * _nothingChanged is cleared first and set again only when no filled page reports a change.
	 * Each page's lines are joined with a newline, and null arrays are skipped. For example, VC
	 * lines {"A","B"} and ESX null give "A\nB\n". It returns true only when the confirmation box
	 * returns 16.
	 */
	private boolean _confirmChanges() {
		boolean returnValue = true;
		ArrayList<String[]> confirmList = new ArrayList<String[]>();
		_displaySerialNoChangeWarning = false;

		_nothingChanged = false;
		// collect all alleged changes from the initialized pages.
		if (_vcPage.isInitialized()) {
			confirmList.add(_vcPage.confirmChanges());
		}
		if (_esxPage.isInitialized()) {
			confirmList.add(_esxPage.confirmChanges());
		}

		// display the question to the user
		String dlgTitle = _rscMgr.getString("DLG_SHORT_TITLE");
		String message = "";
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < confirmList.size(); i++) {
			String[] messageLines = confirmList.get(i);
			if (messageLines != null) {
				for (int x = 0; x < messageLines.length; x++) {
					buffer.append(messageLines[x]);
					buffer.append("\n");
				}
			}
		}

		message = buffer.toString();

		// if there was no change, end
		if (message.length() == 0) {
			_nothingChanged = true;
			returnValue = false;
		} else if (JNfxMessageBox.showConfirmationMessage(message, dlgTitle)
				== 16) {
			returnValue = true;
		} else {
			returnValue = false;
		}

		return returnValue;
	}

	/**
	 * A page result of null counts as neither success nor error. An empty array clears that page's
	 * modified flag. A non-empty array is kept for _displayResult. The result is false when
	 * errorList holds anything, including entries left over if _displayResult did not run.
	 */
	private boolean _applyChanges() {
		boolean returnValue = true;
		Object task = null;
		String[] messages = null;

		// VC page
		if (_vcPage.isInitialized()) {
			messages = _vcPage.applyChanges();
			// empty array: no errors; otherwise an array of messages
			// formatted for display.
			if (messages != null) {
				if (messages.length == 0) {

					// reset in case events recieved during time when tabs
					// disabled.
					_vcPage.setModified(false);

				} else {
					errorList.add(messages);
				}
			}
		}
		
		if (_esxPage.isInitialized()) {
			messages = _esxPage.applyChanges();

			// empty array: no errors; otherwise an array of messages
			// formatted for display.
			if (messages != null) {
				if (messages.length == 0) {

					// reset in case events recieved during time when tabs
					// disabled.
					_esxPage.setModified(false);

				} else {
					errorList.add(messages);
				}
			}
		}

		// return true only if all processing results ok
		if (errorList.size() != 0) {
			returnValue = false;
		}

		return returnValue;
	}

	/**
	 * An empty joined text means every page succeeded and shows the success message; otherwise all
	 * error lines go into one error box.
	 */
	private void _displayResult() {

		StringBuffer buffer = new StringBuffer();

		// display error messages, if any
		String dlgTitle = _rscMgr.getString("DLG_SHORT_TITLE");

		for (int i = 0; i < errorList.size(); i++) {
			String[] resultLines = errorList.get(i);
			if (resultLines != null) {
				for (int x = 0; x < resultLines.length; x++) {
					buffer.append(resultLines[x]);
					buffer.append("\n");
				}
			}
		}
		// check if all processing successful
		if (buffer.toString().length() == 0) {

			// display a success message
			dlgTitle = _rscMgr.getString("DLG_SHORT_TITLE");
			JNfxMessageBox.showMessage(_rscMgr.getString("JNFX_STR_UPDATE_SUCCESS"), dlgTitle);
		} else {
			JNfxMessageBox.showErrorMessage(buffer.toString(), dlgTitle);
		}

		// reset before next use
		errorList.clear();
		
		//refresh GUI
		_vcPage.onRefreshAll();

	}

	public INaviObject getSubsystem() {
		return _subsystemObject;
	}

	public INaviObject getVaFeatureObject() {
		return _vafeature;
	}

	public void displaySerialNoChangeWarning(boolean x) {
		_displaySerialNoChangeWarning = x;
	}

	public void onEngineeringMode() {
	}

	/**
	 * fromUpdate does not change the behaviour. Unlike onInit, this sets the array icon as the
	 * title icon and puts the subsystem name and dialog icon in the description area.
	 */
	private void _updateControls(boolean fromUpdate) {

		if (_disableUpdate) {
			return;
		}

		// update title and description
		String title = _rscMgr.getString("DLG_TITLE");
		MessageFormat format = new MessageFormat(title);
		setTitle(format.format(new Object[] { _subsystemObject.getPropertyValueByName("Name") }));
		setTitleIcon(_rscMgr.getIcon("JNFX_ICON_ARRAY"));
		setDescriptionString(_subsystemObject.getPropertyValueByName("Name"));
		setDescriptionIcon(_rscMgr.getIcon("DLG_TITLE_ICON"));

		// updating all (populated) pages
		
		if (_vcPage.isInitialized()) {
			_vcPage.updateControls();
		}
		
		if (_esxPage.isInitialized()) {
			_esxPage.updateControls();
		}
	}

	/**
	 * Registers for property changes on the subsystem and, when a TopLevelObjectManager instance
	 * exists, for subsystem add and remove events.
	 */
	private void _registerObservers() {
		_storageSystemObserver = new CIMObserverProperty(
				1, null, "", this);
		_subsystemObject.registerNetworkObserver(_storageSystemObserver);
		// register top manager for Subsystem object if needed
		_topMgr = TopLevelObjectManager.getInstance();
		if (_topMgr != null) {
			_topMgr.addTopLevelObjectListener("EV_Subsystem", this);
		}
	}

	/**
	 * Does nothing until both pages exist; afterwards the dialog counts as modified when either
	 * page is.
	 */
	public void checkModified() {
		if (_vcPage != null && _esxPage != null) {
			if (_vcPage.isModified() || _esxPage.isModified()) {
				setModifiedFlag(true);
			} else {
				setModifiedFlag(false);
			}
		}
	}

	/**
	 * Can run more than once, for example from onOkTask and again from onClose. Removing the
	 * listener requires the _topMgr stored at registration.
	 */
	protected void _deregisterObservers() {
		_subsystemObject.deregisterNetworkObserver(_storageSystemObserver);
		// deregister top manager for Subsystem object if needed
		if (_topMgr != null) {
			_topMgr.removeTopLevelObjectListener("EV_Subsystem", this);
		}
	}
}
