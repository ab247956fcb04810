package com.emc.navisphere.gui.plugins.siw.odfu;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.view.IFxViewContainer;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.odfu.service.AbstractService;
import com.emc.navisphere.service.svccommon.utils.ContextSensitiveHelp;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;

/**
 * The dialog for ODFU status
 */
public class ODFUStatusDialog extends JNfxDialog {

	private JNfxResourceManager _rscMgr = null;
	private ODFUStatusGUI _dfuGui;
	private INaviObject _objSubsys = null;
	private String _sysName = "";
	private String _title;
	private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);
	private AbstractService _service;

	private static final String HELP_TOPIC_ID = "ONLINE_DISK_FIRMWARE_STATUS_DIALOG_HELP";

	/**
	 * Dialog constructor
	 */
	public ODFUStatusDialog(INaviObject objSubsys,AbstractService service) throws Exception{

		// The resource manager must exist before the title is built below.
		_rscMgr = new JNfxResourceManager("SWInstall");

		try {

			// Save subsys object
			_objSubsys = objSubsys;

			// Get subsys name
			_sysName = _objSubsys.getPropertyByName("Name").getValue().getAsString();
			
			// Create title string
			String pattern = _rscMgr.getString("DFU_PROGRESS_DIALOG_TITLE");
			// The title pattern receives the subsystem name as argument {0}.
			MessageFormat title = new MessageFormat(pattern);
			_title = title.format(new Object[] { _sysName });
			// The formatted title is kept in _title so that deiconifying can restore it after
			// progress text has replaced it.
			_setTitle(_title);

			// Set buttons
			showButtons(9);
			_service = service;
			_dfuGui = new ODFUStatusGUI(this,_service);
			add(_dfuGui);

		} catch (Exception e) {
			// Failures are logged and rethrown, so the caller sees the original exception.
			_logger.exception("Exception occurred during DFUDialog()", e);
			throw e;
		}

	}

	/**
	 * Add a window listener to the container.
	 */
	public void onReceivedData() {
		Container c = getContainer();
		// The listener is attached only when the container is an IFxViewContainer. Otherwise
		// minimizing leaves the title unchanged.
		if ( c instanceof IFxViewContainer )
			((IFxViewContainer) c)
				.addWindowListener(new DFUDialogWindowAdapter());
	}

	/** 
	 * Initialize the dialog.
	 */
	public void onInit() {

		// Set default size
		setPreferredSize(new Dimension(600, 450));

		// Get the help string
		String fxHelpString = _rscMgr.getString("Online Disk Firmware Upgrade Progress History");
		// A missing help string is only logged. The dialog still opens, without an F1 link.
		if ( fxHelpString == null )
			_logger.error("Get help string failed: DFUDialog.OnInit()");
		else
			setF1HelpLink(fxHelpString);

		return;

	}

	
	/***************************************************************************
	 * Listener to handle window iconized and de-iconized events
	 **************************************************************************/
	private class DFUDialogWindowAdapter extends WindowAdapter {

		public void windowIconified(WindowEvent we) {
			// While the dialog is minimized, the title shows the GUI's percent-complete text.
			_setTitle(_dfuGui.getPercentComplete());
		}

		public void windowDeiconified(WindowEvent we) {
			_setTitle(null);
		}
	}

	// -- Private methods --------------------------------------------------

	/*
	 * Set dialog title
	 */
	private void _setTitle(String progress) {

		// A null argument restores the saved subsystem title.
		setTitle(progress == null ? _title : progress);

		return;
	}

	/**
	 * Clean up the DFUStatusGUI on Ok or the Close X button.
	 */
	private void _cleanUp() {
		// OK and close both clean up the GUI and the service. Either one may be null.
		if ( _dfuGui != null )
			_dfuGui.cleanUp();
		if(_service != null)
			_service.cleanUp();
	}

	/**
	 * On Close Module
	 */
	public boolean onClose() {
		_cleanUp();
		return true;
	}

	/**
	 * On user Ok selection.
	 * 
	 */
	public boolean onOk() {
		_cleanUp();
		return true;
	}

	/**
	 * On User Help
	 */
	public void onHelp() {
		setWaitCursor(true);
		ContextSensitiveHelp.getInstance()
				.launchContextSensitiveHelp(HELP_TOPIC_ID);
		setWaitCursor(false);
	}
}
