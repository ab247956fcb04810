/*
 * Tabbed dialog that gives each host selected in the parent host tab its own connection panel and
 * applies their edits together. The constructor checks its arguments and loads the help topic.
 * onRequestData builds the tabs from the parent's selected-hosts table. A host missing from the
 * original host list is marked new. onReceivedData fetches the system and group names for the
 * title and description. OK and Apply both run _applyChanges between a wait cursor and the default
 * cursor. That method lists changed hosts, asks for confirmation, applies every panel, and
 * refreshes the storage system only if all succeed.
 */
package com.emc.navisphere.gui.plugins.manager.accesslogix;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;

import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;

/**
 * The storage group property dialog box.
 */
public class StorageGroupPropAdvancedDialog extends JNfxTabbedDialog {

	private JNfxResourceManager _rscMgr = null;

	private StorageGroupPropertyEnhancedHostTab _parent = null;

	private INaviObject _storageSystem = null;

	private INaviObject _storageGroup = null;

	/**
	 * Holds only panels that were built without an exception, in the order their tabs were added;
	 * _applyChanges walks this list, not the tab set.
	 */
	private ArrayList<StorageGroupPropAdvancedPanel> _tabs = new ArrayList<StorageGroupPropAdvancedPanel>();

	/**
	 * Hosts attached before the dialog opened: a panel for a host found here works as an existing
	 * host, any other host as a new one; when this is null every host is treated as new.
	 */
	private Vector _origHosts = null;

	private String _storageGroupName = "";

	private String _storageSystemName = "";

	private IFxCoreLogger _logger = null;

	/**
	 * Creates a new StorageGroupPropAdvancedDialog object.
	 */
	public StorageGroupPropAdvancedDialog(StorageGroupPropertyEnhancedHostTab parent,
			INaviObject storageSystem, INaviObject storageGroup, Vector origHosts)
			throws Exception {
		_parent = parent;
		_storageSystem = storageSystem;
		_storageGroup = storageGroup;
		_origHosts = origHosts;

		// The fields are assigned before this check, but a null parent, system or group still
		// aborts construction, so later methods can dereference them without checks.
		if (_parent == null || _storageSystem == null || _storageGroup == null)
			throw new IllegalArgumentException(
					"No storage system/group in constructor");

		FxCoreLogManager.getInstance();
		_logger = FxCoreLogManager.getCoreLogger(getClass().getName());

		jbInit();
	}

	private IFxCoreLogger _getLogger() {
		if (_logger == null) {
			FxCoreLogManager.getInstance();
			_logger = FxCoreLogManager.getCoreLogger(getClass().getName());
		}
		return _logger;
	}

	private void jbInit() throws Exception {
		// Every string and icon the dialog uses comes from this "StorageGroup" resource manager,
		// so jbInit must run before onReceivedData or _applyChanges.
		_rscMgr = new JNfxResourceManager("StorageGroup");
		String helpTopic = _rscMgr
				.getString("STORAGE_GROUP_ADVANCED_PROPERTY_HELP_TOPIC");
		if (helpTopic != null) {
			setF1HelpLink(helpTopic);
		} else {
			_logger.debug(
					"Storage Group Advanced Property Dialog: Could not initialize help.",
					"StorageGroupPropAdvancedDialog ",
					"StorageGroupPropAdvancedDialog");
		}
	}

	/**
	 * Initializes the dialog.
	 */
	public void onInit() {
		setButtonLocation("South");
		// help, ok, apply and cancel buttons
		showButtons(15);

		// set preferred size
		// Note:- we don't know how many tabs there are
		setPreferredSize(new Dimension(450, 300));
	}

	/**
	 * Initialize the data fields.
	 */
	public void onRequestData() {
		_createHostsTabs();
	}

	/**
	 * Set dialog details.
	 */
	public void onReceivedData() {
		String nameFmtStr = _rscMgr.getString("STORAGEGROUPPROP_STR_ADV_TITLE");
		MessageFormat nameFmt = new MessageFormat(nameFmtStr);
		_storageSystemName = _storageSystem.getPropertyValueByName("Name");
		// Both names are cached in fields because _applyChanges later puts the group name into its
		// confirmation and result messages; that method relies on this callback having run.
		_storageGroupName = _storageGroup.getPropertyValueByName("Name");

		// ----------------------------------------
		// -- Property Dialog Title --
		// ----------------------------------------
		setTitle(nameFmt
				.format(new Object[] { _storageSystemName, _storageGroupName }));
		setTitleIcon(_rscMgr.getIcon("JNFX_ICON_STGROUP_16"));

		// ----------------------------------------
		// -- Description Icon --
		// ----------------------------------------
		setDescriptionIcon(_rscMgr.getIcon("STORAGEGROUP_ICON_SP_32"));

		// ----------------------------------------
		// -- Description Text --
		// ----------------------------------------
		String descStr = _rscMgr.getString("STORAGEGROUPPROP_STR_ADV_DESC");
		MessageFormat descFmt = new MessageFormat(descStr);
		setDescriptionString(descFmt.format(new Object[] { _storageSystemName,
				_storageGroupName }));
	}

	public boolean onOkPreTask() {
		// The wait cursor set here is restored in onOkTaskFinished; onApplyPreTask and
		// onApplyTaskFinished pair the same way.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		return true;
	}

	public void onOkTask() {
		// apply the changes
		_applyChanges();
	}

	public boolean onOkTaskFinished() {
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		return true;
	}

	public boolean onApplyPreTask() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		return true;
	}

	public void onApplyTask() {
		// apply the changes
		_applyChanges();
	}

	public boolean onApplyTaskFinished() {
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		return true;
	}

	/**
	 * Help was selected.
	 */
	public void onHelp() {
		JNfxHelp help = JNfxHelp.getInstance();
		if (help != null) {
			help.showHelpForComponent(this);
		}
	}

	/**
	 * Helper method that creates a tab per host
	 */
	private void _createHostsTabs() {
		// Each row is expected to hold a JNfxIconLabel with the host name in column 0 and the host
		// INaviObject as its item data; other types would fail the casts.
		JNfxTableModel tblModel = _parent.getSelectedHostsModel();
		for (int idx = 0; idx < tblModel.getRowCount(); idx++) {
			String hostName = ((JNfxIconLabel) tblModel.getValueAt(idx, 0))
					.getText();
			INaviObject ho = (INaviObject) tblModel.getItemData(idx);
			try {
				boolean isNewHost = true;
				// Membership uses the list's contains, so a host counts as existing only if it
				// equals an entry of the original list.
				if (_origHosts != null && _origHosts.contains(ho))
					isNewHost = false;
				StorageGroupPropAdvancedPanel panel = new StorageGroupPropAdvancedPanel(
						_storageGroup, ho, this, _parent, hostName, isNewHost);
				addTab(panel, hostName);
				_tabs.add(panel);
			} catch (Exception e) {
				// A host whose panel throws gets no tab and is left out of _tabs, so its
				// connections are never applied; only a generic message is logged.
				_logger
						.error(
								"Exception occurred while getting StorageGroupPropAdvancedPanel",
								"StorageGroupPropAdvancedDialog",
								"_createHostsTabs()");
			}
		}
	}

	/**
	 * Helper method to apply changes.
	 * 
	 * @return true if we succeeded, or false otherwise
	 */
	private boolean _applyChanges() {
		MessageFormat nameFmt = new MessageFormat("");
		String changedHostList = "";
		// Builds a newline-terminated list of changed hosts, e.g. changes on h1 and h2 give
		// "h1\nh2\n", which the confirmation message embeds.
		for (int i = 0; i < _tabs.size(); i++) {
			StorageGroupPropAdvancedPanel panel = _tabs
					.get(i);
			if (panel.connectionsChanged() == true) {
				changedHostList += MessageFormat.format("{0}{1}", panel
						.getHostName(), "\n");
			}
		}

		boolean retval = true;
		// With no changed host, no dialog appears and the method returns true without touching any
		// panel.
		if (changedHostList.length() > 0) {
			String confMsgForm = _rscMgr
					.getString("STORAGEGROUPPROP_STR_ADV_DIALOG_CONFIRM");
			MessageFormat form = new MessageFormat(confMsgForm);
			String msg = form.format(new Object[] { _storageGroupName,
					changedHostList });

			String title = _rscMgr
					.getString("STORAGEGROUPPROP_STR_ADV_DIALOG_TITLE");
			// Only a confirmation result of 16 goes on; any other answer applies nothing and
			// leaves retval true.
			if (16 == JNfxMessageBox.showConfirmationMessage(
					msg, title)) {
				// A failing panel does not stop the loop: every panel still applies its own
				// changes, and one failure is enough to make retval false.
				for (int i = 0; i < _tabs.size(); i++) {
					if (false == _tabs.get(i)
							.applyChanges()) {
						retval = false;
					}
				}
				// The success message and the system refresh happen only when every panel
				// succeeded.
				if (retval == true) {
					String resMsgForm = _rscMgr
							.getString("STORAGEGROUPPROP_STR_ADV_DIALOG_CONFIRM_RESULT");
					form = new MessageFormat(resMsgForm);
					msg = form.format(new Object[] { _storageGroupName });
					JNfxMessageBox.showMessage(msg, title);

					_pollSubsystem();
				}
			}
		}

		return retval;
	}

	/**
	 * Helper method that refreshes the storage system.
	 */
	private void _pollSubsystem() {
		// Asks the storage system to run its "Update" method with no input parameters so the new
		// connections are read back; the null check is redundant after the constructor's check.
		INaviActualParameter[] inParams = new INaviActualParameter[0];
		ParamArrayList outParams = null;
		if (_storageSystem != null)
			_storageSystem.executeMethod("Update", inParams, outParams);
	}
}
