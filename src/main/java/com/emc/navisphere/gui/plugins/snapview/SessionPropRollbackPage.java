package com.emc.navisphere.gui.plugins.snapview;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviSnap_Session;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SessionPerformance;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_ErrorFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Session properties tab for rollback. It shows the flush rate as three radio buttons and the
 * rollback progress as a percentage. As an observer it refreshes the progress whenever the watched
 * object reports a property change.
 */
public class SessionPropRollbackPage extends JPanel implements INaviObserver {

	private JNfxResourceManager _rscMgr = null;
	JNaviSnap_Session _wSnapSession = null;
	private String _flushRate = null;
	private String _flushRateToBe = null;
	private String _flushRateName = null;
	private CIMObserverProperty _obsSessionChanged = null;
	private JEV_Subsystem _wSubsystem = null;
	private SessionPropertiesDialog _parentDialog = null;
	private boolean _bPanelInitialized = false;
	private JNavi_Error _wError = null;
	private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
	ObserverManager _observerManager = new ObserverManager();

	// Panel stuff
	Border _border;
	JPanel _mainPanel = new JPanel();

	// The Main Rollback Panel
	JPanel rollbackPanel;
	BorderLayout rollbackLayout;

	// Rollback Flush Rate
	JPanel flushRatePanel;
	BorderLayout flushRateLayout;
	TitledBorder flushRateTitleBorder;
	JRadioButton highRadioButton;
	JRadioButton mediumRadioButton;
	JRadioButton lowRadioButton;
	ButtonGroup flushRateGroup;

	// Rollback Progress
	JPanel progPanel;
	BorderLayout progLayout;
	TitledBorder progTitleBorder;
	JProgressBar progBar;

	/**
	 * Constructor for the SessionPropRollbackPage object
	 * 
	 * 
	 * 
	 */
	public SessionPropRollbackPage() {
		try {
			// _setObjects must be called before populateControls or registerObserversWire, because
			// both dereference _wSubsystem and _wSnapSession.
			jbInit();
		} catch (Exception e) {
			SnapViewUtility.handleException("SessionPropRollbackPage", "SessionPropRollbackPage", e);
		}
	}

	/**
	 * Use this method to initialize the SessionPropRollbackPage
	 * 
	 * @exception Exception
	 *                Thrown if an exception occurs
	 */
	private void jbInit() throws Exception {
		_rscMgr = new JNfxResourceManager("Snapview");
		if (_rscMgr == null) {
			SnapViewUtility.logErrorCondition("SessionPropertiesRollbackPage", "jbInit",
					"Resource Manager not present.");
			return;
		}

		// Initialize the Rollback panel
		_initRollbackPanel();

		setLayout(new BorderLayout());

		// Add the panels we just created to our main panel.
		int spacing = 8;
		_border = BorderFactory.createEmptyBorder(spacing, spacing, spacing, spacing);
		_mainPanel.setBorder(_border);
		_mainPanel.setLayout(new BorderLayout());

		// Add the rollback panel
		_mainPanel.add(rollbackPanel, BorderLayout.CENTER);

		// Add the main panel to this Panel
		this.add(_mainPanel, BorderLayout.CENTER);

		// Stuff for the online help
		String helpString = _rscMgr.getString("SV_HELP_STR_SESSION_PROP_ROLLBACK_TAB");
		JNfxHelp theHelp = JNfxHelp.getInstance();
		if (theHelp != null && helpString.length() > 0) {
			theHelp.registerComponent(this, helpString);
		} else {
			SnapViewUtility.logErrorCondition("SessionPropertiesRollbackPage", "jbInit", "Could not initialize help.");
		}
		// End stuff for the online help

		_bPanelInitialized = true;

	}

	/**
	 * Use this method to determine whether the SessionPages has been
	 * initialized.
	 * 
	 * @return A boolean value, true if the page has been initialized.
	 */
	public boolean isInitialized() {
		return _bPanelInitialized;
	}

	public void setInitialized(boolean initialized) {
		_bPanelInitialized = initialized;
	}

	@Override
	public void update(INaviObject _wTarget, INaviObject source, CIMObserverProperty observerProperty) {
		// type 1: property change
		if (observerProperty.getType() == 1) {
			// Only type 1 (property change) refreshes the page; other notification types are
			// ignored.
			_onSnapSessionChanged(_wTarget);
		}
	}

	void populateControls() {
		_populateFlushRate();
		_populateProgBar();
	}

	/**
	 * Returns the message string describing the flush rate change that will
	 * be made if the user presses OK.
	 * 
	 * @return A String describing the change that will be made.
	 */
	public String _getChangeMsg() {
		// Returns null without a resource manager, and an empty string when the selected rate
		// matches the one read from the session.
		if (null == _rscMgr) {
			SnapViewUtility.logErrorCondition("SessionPropertiesRollbackPage", "_getChangeMsg",
					"Resource Manager not present.");
			return null;
		}

		String msg = new String("");

		if (highRadioButton.isSelected()) {
			_flushRateToBe = _rscMgr.getString("SV_STARTROLLBACK_STR_HIGH");
		} else if (mediumRadioButton.isSelected()) {
			_flushRateToBe = _rscMgr.getString("SV_STARTROLLBACK_STR_MEDIUM");
		} else if (lowRadioButton.isSelected()) {
			_flushRateToBe = _rscMgr.getString("SV_STARTROLLBACK_STR_LOW");
		}

		// _flushRateToBe keeps its previous value if no button is selected. It is compared with
		// _flushRateName as set by _populateFlushRate.
		if (!_flushRateToBe.equals(_flushRateName)) {
			String str = _rscMgr.getString("SV_SESSION_PROP_ROLLBACK_CONFIRM");
			MessageFormat mf = new MessageFormat(str);
			msg = mf.format(new Object[]{_flushRateToBe});
		}
		return msg;
	} // _getChangeMsg()

	/**
	 * Set the subsystem, session and parent dialog used by this page.
	 * 
	 * @param wSubsystem
	 *            The Subsystem object to be set.
	 * @param wSession
	 *            The Session object to be set.
	 * @param parentDialog
	 *            The parent dialog to be set.
	 */
	public void _setObjects(JEV_Subsystem wSubsystem, JNaviSnap_Session wSession, SessionPropertiesDialog parentDialog) {
		_wSubsystem = wSubsystem;
		_wSnapSession = wSession;
		_parentDialog = parentDialog;
	}

	/**
	 * Sets the selected rollback flush rate on the session.
	 * 
	 * @return true if the flush rate was set successfully.
	 */

	public boolean _setFlushRateWire() {

		boolean wRtn = false;

		try {
			_wError = null;

			// CIMOM 6.24.0 and later takes a numeric delay: high is 0, medium is 100 and low is
			// 1000000. Older versions take the lowercased rate name. A string matching none of the
			// three leaves the delay at 0.
			if (_versionManager.IsCimomAtLeastVersion(_wSubsystem.getNaviObject(), "6.24.0")) {
				long flushDelay = 0;

				if (_flushRateToBe.toLowerCase().compareTo("high") == 0) {
					flushDelay = 0;
				} else if (_flushRateToBe.toLowerCase().compareTo("medium") == 0) {
					flushDelay = 100;
				} else if (_flushRateToBe.toLowerCase().compareTo("low") == 0) {
					flushDelay = 1000000;
				}
				_wError = _wSnapSession.SetRollBackFlushDelay(flushDelay);
			} else {
				_wError = _wSnapSession.SetRollBackFlushDelayAsString(_flushRateToBe.toLowerCase());
			}

			// A null result counts as failure.
			if (_wError != null) {
				wRtn = _wError.success();
			}

			// The subsystem is repolled only after a successful change, so the new properties are
			// picked up.
			if (wRtn) {
				// Repoll the subsystem and features for the new properties
				SnapViewUtility.pollSubsystemAndFeatures(_wSubsystem);
			}

		} catch (Exception e) {
			// Any exception is reported and the method returns false. _wError keeps whatever was
			// stored before the exception.
			SnapViewUtility.handleException("SessionPropRollbackPage", "_setFlushRate", e);

			wRtn = false;
		}

		return wRtn;
	}

	public void _displayPanelErrors() {
		if (_rscMgr == null) {
			return;
		}

		// Shows the result stored by the last _setFlushRateWire call; nothing is shown when there
		// is none.
		if (_wError != null) {
			SnapViewUtility.displayResultMessage(JNavi_ErrorFactory.Create(_wError.getNaviObject()),
					_rscMgr.getString("SV_SESSION_PROP_DIALOG_TITLE"));
		}
	}

	/**
	 * Initialize the Rollback Panel objects
	 * 
	 */
	private void _initRollbackPanel() {
		// The main Rollback Panel
		rollbackLayout = new BorderLayout();
		rollbackPanel = new JPanel();
		rollbackPanel.setLayout(rollbackLayout);
		int spacing = 20;
		int vertspacing = 10;
		rollbackPanel.setBorder(BorderFactory.createEmptyBorder(vertspacing, spacing, vertspacing, spacing));

		// Flush Rate
		flushRateLayout = new BorderLayout();
		flushRatePanel = new JPanel();
		flushRatePanel.setLayout(flushRateLayout);

		flushRateTitleBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)),
				_rscMgr.getString("SV_STARTROLLBACK_STR_FLASH_RATE"));

		spacing = 10;
		vertspacing = 10;
		// The top inset is spacing - vertspacing, 10 - 10 = 0, so the first button sits directly
		// under the title.
		flushRatePanel.setBorder(BorderFactory.createCompoundBorder(flushRateTitleBorder, BorderFactory
				.createEmptyBorder(spacing - vertspacing, spacing, spacing, spacing)));

		// Radio Buttons for the Flash Rate
		highRadioButton = new JRadioButton(_rscMgr.getString("SV_STARTROLLBACK_STR_HIGH"));
		// Medium is preselected until _populateFlushRate reads the session's value.
		mediumRadioButton = new JRadioButton(_rscMgr.getString("SV_STARTROLLBACK_STR_MEDIUM"), true);
		lowRadioButton = new JRadioButton(_rscMgr.getString("SV_STARTROLLBACK_STR_LOW"));

		// Put buttons in group
		flushRateGroup = new ButtonGroup();
		flushRateGroup.add(highRadioButton);
		flushRateGroup.add(mediumRadioButton);
		flushRateGroup.add(lowRadioButton);

		// Add the action listeners
		RadioButtonListener theListener = new RadioButtonListener();
		highRadioButton.addActionListener(theListener);
		mediumRadioButton.addActionListener(theListener);
		lowRadioButton.addActionListener(theListener);

		// Add the buttons to the flushRatePanel
		flushRatePanel.add(highRadioButton, BorderLayout.NORTH);
		flushRatePanel.add(mediumRadioButton, BorderLayout.CENTER);
		flushRatePanel.add(lowRadioButton, BorderLayout.SOUTH);

		// Progress
		progLayout = new BorderLayout();
		progPanel = new JPanel();
		progPanel.setLayout(progLayout);

		progTitleBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)),
				_rscMgr.getString("SV_STARTROLLBACK_STR_PROGRESS"));

		spacing = 10;
		progPanel.setBorder(BorderFactory.createCompoundBorder(progTitleBorder, BorderFactory.createEmptyBorder(spacing,
				spacing, spacing, spacing)));
		// The 0 to 100 range matches the percentage computed in _populateProgBar.
		progBar = new JProgressBar(0, 100);
		progBar.setValue(0);
		progBar.setStringPainted(true);

		progPanel.add(progBar, BorderLayout.CENTER);

		// Now add flushRatePanel and progPanel to the rollback panel
		rollbackPanel.add(flushRatePanel, BorderLayout.NORTH);
		rollbackPanel.add(progPanel, BorderLayout.SOUTH);

		_mainPanel.add(rollbackPanel, BorderLayout.CENTER);

	}

	/**
	 * Get the flush rate from the session, store it in _flushRate and select
	 * the matching radio button.
	 */
	public void _populateFlushRate() {
		_flushRateName = null;
		try {
			// On failure _flushRate keeps its previous value, which is null on the first call.
			_flushRate = _wSnapSession.RollBackFlushDelay();
		} catch (Exception e) {
			JNfxLog.ERROR(e.getMessage(), "SessionPropRollbackPage::_populateFlushRate");
			return;
		}

		if (_versionManager.IsCimomAtLeastVersion(_wSubsystem.getNaviObject(), "6.24.0")) {
			// These delay values mirror _setFlushRateWire. Any other value leaves the current
			// selection unchanged.
			long flushDelay = Long.parseLong(_flushRate);
			if (flushDelay == 1000000) {
				lowRadioButton.setSelected(true);
				_flushRateName = lowRadioButton.getText();
			} else if (flushDelay == 100) {
				mediumRadioButton.setSelected(true);
				_flushRateName = mediumRadioButton.getText();
			} else if (flushDelay == 0) {
				highRadioButton.setSelected(true);
				_flushRateName = highRadioButton.getText();
			}

		} else {
			if (_flushRate.toLowerCase().compareTo("low") == 0) {
				lowRadioButton.setSelected(true);
				_flushRateName = lowRadioButton.getText();
			} else if (_flushRate.toLowerCase().compareTo("medium") == 0) {
				mediumRadioButton.setSelected(true);
				_flushRateName = mediumRadioButton.getText();
			} else if (_flushRate.toLowerCase().compareTo("high") == 0) {
				highRadioButton.setSelected(true);
				_flushRateName = highRadioButton.getText();
			}
		}
	}

	/**
	 * Get the percent rollback completion from the session and put the value
	 * in the progress bar.
	 */
	synchronized private void _populateProgBar() {
		// -1 marks a failed read; in that case the bar shows 0.
		int iChunksRolled = -1;
		int iChunksNotRolled = -1;
		int percent = 0;

		try {
			iChunksRolled = (int) _wSnapSession.RollBackChunksRolled();
			iChunksNotRolled = (int) _wSnapSession.RollBackChunksNotRolled();
		} catch (Exception e) {

			JNfxLog.ERROR(e.getMessage(), "SessionPropRollbackPage::_populateProgBar");
		}

		if (iChunksRolled != -1 && iChunksNotRolled != -1) {
			// For example, 30 rolled and 70 not rolled gives 30. The cast truncates, so 1 of 3
			// gives 33. Zero chunks in total gives 0/0 = NaN, which casts to 0.
			percent = (int) (100.0 * ((double) iChunksRolled / (double) (iChunksRolled + iChunksNotRolled)));
		}

		progBar.setValue(percent);
		progBar.setStringPainted(true);
	}

	public void registerObserversWire() {

		// From 6.24.0 on, the first performance object of the session is observed, and its
		// properties are refreshed so that current values arrive. Older versions observe the
		// session itself.
		if (_versionManager.IsCimomAtLeastVersion(_wSubsystem.getNaviObject(), "6.24.0")) {

			JNaviSnap_SessionPerformance[] wSessionPerformance = _wSnapSession.NaviSnap_SessionHasPerformance(null);
			// Type 1 matches the property-change check in update.
			_obsSessionChanged = new CIMObserverProperty(1, null, null, this);
			_observerManager.registerObserver(wSessionPerformance[0].getNaviObject(), _obsSessionChanged);
			wSessionPerformance[0].refreshProperties(null);
		} else {
			_obsSessionChanged = new CIMObserverProperty(1, null, null, this);
			_observerManager.registerObserver(_wSnapSession.getNaviObject(), _obsSessionChanged);

		}
	}

	void deregisterObserversWire() {
		_observerManager.deregisterAllObservers();
	}

	private void _onSnapSessionChanged(INaviObject theObject) {
		// Notifications are ignored while the page is not initialized, including after
		// setInitialized(false).
		if (isInitialized()) {
			this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			_populateProgBar();
			this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	/**
	 * Handles events from the Radio Buttons
	 * 
	 * 
	 */
	private class RadioButtonListener implements ActionListener {
		/**
		 * Handle the radio button fire event.
		 */
		@Override
		public void actionPerformed(final ActionEvent e) {
			// Any of the three buttons marks the dialog modified, even one that is already
			// selected. The new rate is not compared with the session's value here.
			if ((e.getSource() == highRadioButton) || (e.getSource() == mediumRadioButton)
					|| (e.getSource() == lowRadioButton)) {
				// set the modified flag in the parent dialog
				if (_parentDialog != null) {
					_parentDialog.setModifiedFlag(true);
				}
			}
		}// actionPerformed

	}// RadioButtonListener class

}
