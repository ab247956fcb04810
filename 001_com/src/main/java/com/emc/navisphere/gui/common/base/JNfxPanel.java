/*
 * Hosts this panel as the content of a top-level window. The create methods record the objects,
 * the engineering mode and the modality, then call buildWindow. buildWindow wraps the panel in a
 * JNfxJDialog or a JNfxFrame, runs the onInit hook, and starts a worker that calls the
 * onRequestData and onReceivedData hooks. Subclasses supply behaviour by overriding the empty on*
 * hooks. Setters store their value for buildWindow to apply later, and also push it to a frame
 * that already exists. showWindow relies on the frame or dialog made by buildWindow, so a create
 * call must come first; dispose drops the mode-manager and window-manager registrations before
 * disposing the container.
 */
package com.emc.navisphere.gui.common.base;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxLiveObjectTable;
import com.emc.navisphere.gui.core.utilities.CoreSwingWorker;
import com.emc.navisphere.gui.core.utilities.logger.CoreLogManager;
import com.emc.navisphere.gui.interfaces.INfxEngineeringModeListener;
import com.emc.navisphere.gui.interfaces.INfxModeManager;
import com.emc.navisphere.gui.interfaces.INfxWindow;
import com.emc.navisphere.gui.interfaces.INfxWindowManager;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * JNfxPanel is a wrapper for a JPanel
 * 
 */
public class JNfxPanel extends JPanel implements INfxWindow,
		INfxEngineeringModeListener {

	private JNfxFrame frame = null;

	private JNfxJDialog dialog = null;

	private INfxWindowManager windowManager = null;

	private Thread requestThread = null;

	private Thread receiveThread = null;

	private CoreSwingWorker dataWorker = null;

	protected boolean _engMode = false;

	protected INaviObject[] _naviObjects = null;

	/**
	 * 1 marks a modeless window (createWindow) and 2 a modal one (createModalWindow); the value is
	 * handed to JNfxFrame and checked in showWindow.
	 */
	protected int _modality = 1;

	/**
	 * Defaults to -1; closeWindow resets it to -1 before asking onClose.
	 */
	protected int _returnValue = -1;

	INfxModeManager modeManager = null;

	String title = null;

	String helpLink = null;

	ImageIcon _icon = null;

	boolean resizable = true;

	boolean toBeCentered = true;

	boolean enforceMinSize = true;

	public JNfxPanel() {
		initModeManager();
	}

	public JNfxPanel(boolean isResizable) {
		resizable = isResizable;
		initModeManager();
	}

	/**
	 * Initializes ModeManager
	 */
	private void initModeManager() {
		// Looked up by name in the shared live-object table and may be null, so every use of
		// modeManager checks for null first.
		modeManager = (INfxModeManager) JNfxLiveObjectTable
				.getObject("JNfxModeManager");
	}

	public final Object createWindow(INaviObject[] naviObjs,
			boolean engineeringMode) throws Exception {

		if (modeManager != null) {
			// Only the modeless path registers for engineering-mode changes; dispose removes the
			// registration.
			modeManager.addEngModeListener(this);
		}

		_engMode = engineeringMode;
		_naviObjects = naviObjs;
		_modality = 1;

		try {
			buildWindow();
		} catch (Exception e) {
			throw e;
		}

		return this;
	}

	public final Object createModalWindow(INaviObject[] naviObjs,
			boolean engineeringMode) throws Exception {

		_engMode = engineeringMode;
		_naviObjects = naviObjs;
		_modality = 2;

		try {
			buildWindow();
		} catch (Exception e) {
			throw e;
		}

		return this;
	}

	public final void showWindow() {
		if (2 == _modality) {
			setWaitCursor(false);
		}
		// buildWindow sets either frame or dialog, so showWindow is usable only after createWindow
		// or createModalWindow.
		if (null != frame) {
			frame.show();
		} else {
			dialog._showDialog();
		}
	}

	public final void setEngineeringMode(boolean engineeringMode) {
		_engMode = engineeringMode;
		// The hook runs after the field is updated, so an override of onEngineeringMode sees the
		// new mode.
		onEngineeringMode();
	}

	public final boolean getEngineeringMode() {
		return _engMode;
	}

	public final String getWindowType() {
		return windowTypeName();
	}

	public final Component getWindowFrame() {
		// A panel hosted in a dialog reports null here.
		if (null != frame)
			return frame.getWindowFrame();

		return null;
	}

	public final String getTitle() {
		return title;
	}

	public final void destroyWindow() {
		closeWindow();
	}

	public final void setWindowManager(INfxWindowManager inWindowManager) {
		windowManager = inWindowManager;
	}

	public void engineeringModeChanged(boolean isEngineeringMode) {
		setEngineeringMode(isEngineeringMode);
	}

	public void onInit() throws Exception {
	}

	public void onOpen() {
	}

	public boolean onClose() {
		return true;
	}

	public void onEngineeringMode() {
	}

	public void onExecute() {
	}

	public final void closeWindow() {
		// Reset the return value to its default
		setReturnValue(-1);
		// A subclass vetoes closing by returning false from onClose; the window then stays open
		// and only the return value has been reset.
		if (true == onClose()) {
			dispose();
		}
	}

	public boolean isClosable() {
		return true;
	}

	public final void openWindow() {
		onOpen();
	}

	public final void showModelessWindow(INaviObject naviObj,
			INaviObject[] inObjects, boolean isEngineeringMode)
			throws Exception {

		// A false result means an existing window was brought forward, so nothing is built or
		// shown.
		if (addToWindowManager(naviObj, isEngineeringMode)) {
			try {
				if (modeManager == null) {
					createWindow(inObjects, false);
				} else {
					// The mode manager's current mode is used for the new window; the
					// isEngineeringMode argument only decides whether an existing window may be
					// reused.
					createWindow(inObjects, modeManager.getEngineeringMode());
				}
			} catch (Exception e) {
				throw e;
			}

			showWindow();
		}
	}

	public final void showModalWindow(INaviObject[] inObjects) throws Exception {
		setWaitCursor(false);

		try {
			if (modeManager == null) {
				createModalWindow(inObjects, false);
			} else {
				createModalWindow(inObjects, modeManager.getEngineeringMode());
			}
		} catch (Exception e) {
			throw e;
		}

		showWindow();
	}

	public final boolean addToWindowManager(INaviObject naviObj,
			boolean isEngineeringMode) {

		// This local lookup does not set the windowManager field; dispose uses that field, which
		// is set only through setWindowManager.
		INfxWindowManager windowManager = (INfxWindowManager) JNfxLiveObjectTable
				.getObject("JNfxWindowManager");
		// An already open window is brought to front instead of being added again
		if ((false == isEngineeringMode) && windowManager.showWindow(this, naviObj)) {
			return false;
		}

		windowManager.addWindow(this, naviObj);
		return true;
	}

	public final void setResizable(boolean isResizable) {
		resizable = isResizable;
		// Before buildWindow there is no frame, so the value is only stored and applied when the
		// frame is built.
		if (null != frame) {
			frame.setResizable(isResizable);
		}
	}

	public final void setEnforceMinSize(boolean enforceMinSize) {
		this.enforceMinSize = enforceMinSize;
		if (null != frame) {
			frame.setEnforceMinSize(enforceMinSize);
		}
	}
	
	public final void setTitle(String title) {
		this.title = title;
		if (null != frame) {
			frame.setTitle(title);
		} else if (dialog != null) {
			dialog.setTitle(title);
		}
	}

	public final void setTitleIcon(ImageIcon icon) {
		_icon = icon;
		if (null != frame) {
			frame.setIcon(icon);
		}
	}

	public void setToBeCentered(boolean centered) {
		toBeCentered = centered;
		if (null != frame) {
			frame.setToBeCentered(centered);
		}
	}

	public void setF1HelpLink(String helpLink) {
		this.helpLink = helpLink;
		if (null != frame) {
			frame.setF1HelpLink(helpLink);
		}
	}

	public final void setReturnValue(int aReturnValue) {
		_returnValue = aReturnValue;
	}

	public final int getReturnValue() {
		return _returnValue;
	}

	public final void dispose() {
		// Registrations are removed before the frame or dialog is disposed; both containers are
		// disposed if both are set.
		if (modeManager != null) {
			modeManager.removeEngModeListener(this);
		}

		if (null != windowManager) {
			windowManager.removeWindow(this);
		}

		if (null != frame) {
			frame.dispose();
		}
		if (dialog != null) {
			dialog.dispose();
		}
	}

	public final void cancelDataThreads() {
		// Only threads that exist and are still alive are touched.
		if (null != requestThread && requestThread.isAlive()) {
			requestThread.destroy();
		}
		if (null != receiveThread && receiveThread.isAlive()) {
			receiveThread.destroy();
		}

	}

	public void onRequestData() {
	}

	public void onReceivedData() {
	}

	public void setWaitCursor(boolean isWait) {
		JNfxRunEnvironment.setWaitCursor(isWait);
	}

	/**
	 * Uses the runtime class name, so each subclass reports its own name as the window type and in
	 * the worker's timing logs.
	 */
	final String windowTypeName() {
		String inClassName = this.getClass().getName();
		return inClassName;
	}

	private final void buildWindow() throws Exception {
		INfxWindowManager windowManager = (INfxWindowManager) JNfxLiveObjectTable
				.getObject("JNfxWindowManager");

		// With SVC on and the utility-plugin flag off, the panel goes into a dialog owned by the
		// environment's frame; otherwise it goes into a JNfxFrame.
		if (JNfxRunEnvironment.isSVC()
				&& (false == JNfxRunEnvironment.getUtilityPluginFlag())) {
			dialog = new JNfxJDialog(JNfxRunEnvironment.getFrame(), this);

			if (null != title) {
				dialog.setTitle(title);
			}

		} else {
			if (windowManager == null) {
				// Without a window manager the view model passed is 0.
				frame = new JNfxFrame(this, 0, _modality);
			} else {
				frame = new JNfxFrame(this, windowManager.getViewModel(),
						_modality);
			}

			frame.setResizable(resizable);

			// resizable is applied before create; title, icon, centering and help link are applied
			// after it.
			frame.create();

			if (null != title)
				frame.setTitle(title);

			if (null != _icon)
				frame.setIcon(_icon);

			frame.setToBeCentered(toBeCentered);

			if (null != helpLink) {
				frame.setF1HelpLink(helpLink);
			}
		}

		try {
			// onInit runs once the container exists and before the worker is made, so an exception
			// from it leaves buildWindow before any data hook is started.
			onInit();
		} catch (Exception e) {
			throw e;
		}

		// doInBackground calls onRequestData and done calls onReceivedData; each hook is timed
		// from a start taken just before it and logged with the window type.
		dataWorker = new CoreSwingWorker() {
			public Object doInBackground() {
				String windowType = windowTypeName();
				long startTime = System.currentTimeMillis();
				onRequestData();
				CoreLogManager
						.getInstance()
						.getCoreLogger(
								"com.emc.navisphere.gui.common.base.JNfxPanel")
						.timer("Time Taken for onRequestData", windowType,
								"onRequestData", startTime);
				return null;
			}

			public void done() {
				String windowType = windowTypeName();
				long startTime = System.currentTimeMillis();
				onReceivedData();
				CoreLogManager
						.getInstance()
						.getCoreLogger(
								"com.emc.navisphere.gui.common.base.JNfxPanel")
						.timer("Time Taken for onReceivedData", windowType,
								"onReceivedData", startTime);
			}
		};

		dataWorker.execute();

	}

	/** Timing state of the data worker **/
	static String windowType;

	static long startTime;

	public void repack() {
		// Whichever container exists is repacked.
		if (frame != null)
			frame.repack();
		if (dialog != null)
			dialog.pack();
	}
}
