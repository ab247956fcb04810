/*
 * Builds and runs the status panel for one upgrade wizard step. The constructor shows a
 * "retrieving data" label and starts an UpgradeController, with SMS registered as a listener. When
 * the task list arrives, SMS builds the normal, detail and progress views and registers them on
 * the same controller. It then lays them out in a split pane: progress on top, and below it
 * whichever of normal or detail view the check box selects. Later controller events update the
 * step title, switch views on failure or blade reboot, handle control-station reboot timeouts, and
 * after success refresh the software revision in the scope on a background thread.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.SoftwareMaintenanceStatus;

import com.emc.celerra.commapi.celerraapi.CelerraAPI;
import com.emc.celerra.commapi.events.IUpdateGUIListener;
import com.emc.celerra.commapi.events.UpdateGUIEvent;
import com.emc.celerra.gui.plugins.cut.DialogHelper;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.SMSStep;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.UpgradeWizardData;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.job.GetSummaryUpgradeTasksJob;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.job.GetUpgradeTaskListJob;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.job.GetUpgradeTaskStatusJob;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.job.RebootBladeController;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.job.RebootControlStationJob;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.job.UpgradeController;
import com.emc.celerra.gui.plugins.cut.common.ICelerraWizard;
import com.emc.celerra.jaxb.GetSummaryUpgradetasksResponse;
import com.emc.celerra.jaxb.Task;
import com.emc.celerra.util.CelerraDataStore;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.CutServiceUtils;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.namechooser.NameChooserUtil;
import com.emc.uniman.CelerraScope;
import com.emc.uniman.login.CelerraSystemInfo;
import com.emc.uniman.login.LoginUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

public class SMS implements IUpdateGUIListener {
	private JNfxResourceManager _rscMgr = null;

	private Timer _swingTimer;

	private JSplitPane _jsp;

	private JPanel _jMainPanel = null;

	private JPanel _jEndPanel = null;

	private JPanel _normalAndDetailContainer;

	public JCheckBox _jHideBox = null;

	private JLabel _nextLabel;

	private RadioChangeListener _rL;

	private SplitPaneActionListener _sL;

	private CelerraDataStore _dS;

	private NormalMode _nM;

	private DetailMode _dM;

	private ProgressMode _pM;

	private SMSStep _parent = null;

	UpgradeWizardData _data = null;

	private JPanel _normalModeContainer = null;

	private JPanel _detailModeContainer = null;

	/**
	 * While true, further timeout events from RebootControlStationJob are ignored, so only one
	 * confirmation dialog is open at a time. It is cleared again only on the path that extends the
	 * wait.
	 */
	private boolean _skipRebootCSTimeout = false;

	public boolean bInstallationComplete = false;

	/**
	 * Chooses which view populateGUI puts under the progress view first and the check box's
	 * initial state; the one-argument constructor passes false.
	 */
	private boolean _showStepByDefault = true;

	private UpgradeController m_upgradeController;

	private CutHost m_cutHost;

	/**
	 * The resource manager and main panel are created before the data store because the failure
	 * path queues a label onto _jMainPanel. If the store cannot be built the error is rethrown
	 * after that, and _init never runs.
	 */
	public SMS(SMSStep parent, boolean showStepByDefault) throws Exception {

		_parent = parent;

		_data = (UpgradeWizardData) _parent.getDataModel();
        m_cutHost = _data.getCutHost();

		_showStepByDefault = showStepByDefault;

		_rscMgr = new JNfxResourceManager("CelerraUpgradeWizard");
		_jMainPanel = new JPanel(new BorderLayout());

		try {
			_dS = new CelerraDataStore();
		}

		catch (Exception e) {
			_data.getLogger().debug(
					"SMS:SMS Data Store could not be initialized ");
			showErrorWhileIniting();
			throw (e);
		}

		// Placeholder only; populateGUI later calls removeAll on the main panel and replaces it
		// with the split pane.
		JLabel initLabel = new JLabel(_rscMgr.getString("SMS_RETRIEVING_DATA"));
		initLabel.setHorizontalAlignment(SwingConstants.CENTER);
		addToSMSPanel(initLabel);
		initLabel.setName("UG_SMS_InitPanel_LBL_InitLabel");
		_init();

	}

	public SMS(SMSStep parent) throws Exception {
		this(parent, false);
	}

	private void _init() {
		// The data store flags are copied from the wizard data, and SMS is registered, before
		// initUpgradeTasks starts, so the task-list event reaches updateGUI and can trigger the
		// GUI build.
		m_upgradeController = new UpgradeController(_dS, new CelerraAPI(),
				m_cutHost);
		
		_dS.setRebootNow(_data.isRebootNow());
		_dS.setDoUpgrade(_data.isSelectedUpgradePack());
		m_upgradeController.addUpdateGUIListener(this);
		m_upgradeController.initUpgradeTasks();
		
	}

	// Called when task list is returned
	private void initializeGUIWithTasks() {
		// All three views share the same data store and resource manager. They must exist before
		// populateGUI, which reads their panels. Registering them on the controller lets them
		// receive the events that follow.
		_nM = new NormalMode(this, _dS, _rscMgr, m_cutHost, _data.isCelerraSystem());
		_dM = new DetailMode(this, _dS, _rscMgr);
		_pM = new ProgressMode(_dS, _rscMgr);

		m_upgradeController.addUpdateGUIListener(_pM);
		m_upgradeController.addUpdateGUIListener(_nM);
		m_upgradeController.addUpdateGUIListener(_dM);
		populateGUI();
	}

	public void updateGUI(UpdateGUIEvent e) {
		Object source = e.getSource();
		Object data = e.getDataObject();
		_data.debug("SMS [" + e.getEventType() + "] source : " + source);

		// Any event from RebootBladeController switches back to the normal view and locks the
		// check box, and returns before the event-type dispatch below.
		if (source instanceof RebootBladeController) {
			_jHideBox.setSelected(false);
			enableShowStepsBox(false);
			return;
		}

		// For this event type a null data object is the success case; an exception object selects
		// one of the error paths.
		if (e.getEventType() == 2) {
			if (data != null) {
				if (data instanceof CelerraException) {
					// upgrade ended with an error
					CelerraException celEx = (CelerraException) data;
					showErrorDialog(celEx);
				} else if (data instanceof UpgradeController.UpgradeTaskFailedException) {
					// A failed task enables the check box and selects it, which makes
					// RadioChangeListener swap in the detail view.
					enableShowStepsBox(true);
					_jHideBox.setSelected(true);
					Task t = (((UpgradeController.UpgradeTaskFailedException) data)
							.getFailedTask());
					_data.debug(" Task: " + t.getName() + " failed!");
				}
			} else {
				// complete successfully.
				_data.debug("Upgrade completed successfully! ");
				// Success re-enables the wizard buttons, shows the next-step label hidden in
				// populateGUI, returns to the normal view and then checks whether the scope's
				// software revision changed.
				_parent.setButtonsEnabled(true);
				_nextLabel.setVisible(true);
				_jHideBox.setSelected(false);
				_notifyScopeChanged();
			}

		} else if (e.getEventType() == 5) {
			if (source instanceof GetUpgradeTaskListJob) {
				// Only the task-list job builds the views; status jobs and progress events only
				// refresh the step title.
				initializeGUIWithTasks();
				GUIUpdate();
			} else if (source instanceof GetUpgradeTaskStatusJob) {
				// update the GUI
				GUIUpdate();
			} else if (source instanceof GetSummaryUpgradeTasksJob) {
				// The summary is stored on the wizard data and not displayed here.
				GetSummaryUpgradetasksResponse gsutResponse = (GetSummaryUpgradetasksResponse) data;
				_data.setSummaryUpgradetasksResponse(gsutResponse);
			}
		} else if (e.getEventType() == 4) {
			GUIUpdate();
		} else if (e.getEventType() == 6) {
			if(source instanceof RebootControlStationJob && !_skipRebootCSTimeout) {
			  _skipRebootCSTimeout = true;
			  String title = _rscMgr.getString("CS_REBOOT_TIMEOUT_WARNING_TITLE");
			  String message = _rscMgr.getString("CS_REBOOT_TIMEOUT_WARNING_TEXT");
			  String confirmation = _rscMgr.getString("CS_REBOOT_TIMEOUT_WARNING_CONFIRMATION");
			  int choice = JNfxMessageBox.showConfirmationMessageWithConfString(message, title, confirmation);
			  // A return of 64 marks the upgrade aborted, aborts the controller, sets cancel
			  // source 2 and closes the wizard. Any other answer keeps the reboot job running with
			  // a new limit.
			  if (choice == 64) {
				  m_upgradeController.setUpgradeStatus("status_abort_some_error");
				  m_upgradeController.abort();
			      ((ICelerraWizard) _parent.getWizardPanel()).setCancelSource(2);
			      _parent.getWizardPanel().closeWindow();
			      return;
			    }
			  // Only wait 3 more minutes for the CS to reboot
			  RebootControlStationJob job = (RebootControlStationJob) source;
			  // 180000 ms is 3 minutes, which becomes the job's new maximum duration.
			  final int CS_REBOOT_WAIT_TIME = 180000; 
			  job.setMaximumDuration(CS_REBOOT_WAIT_TIME);
			  // Cleared so a later timeout from the job can prompt again.
			  _skipRebootCSTimeout = false;
			}
		}
	}

	public void showErrorDialog(CelerraException ce) {
		DialogHelper.showErrorMessageAndCloseWizard(_parent.getWizardPanel(),
				ce.getDisplayMessage());
	}

	/**
	 * Calls the upgrade controller's retry method. A failure is logged, and a CelerraException
	 * is shown to the user.
	 */
	public void retryUpgrade() {
		try {
			// Only CelerraException failures reach the user, through a dialog that closes the
			// wizard; any other exception is only logged.
			m_upgradeController.retryUpgrade();
		} catch (Exception e) {
			_data.log("SMS: retry of the upgrade failed: " + e);
			if (e instanceof CelerraException) {
				showErrorDialog((CelerraException) e);
			}
		}

	}

	/**
	 * Needs the three views from initializeGUIWithTasks. Replaces the placeholder label with the
	 * split pane and a bottom panel holding the check box and the hidden next-step label.
	 */
	public void populateGUI() {
		_dM.populateGUI();
		_pM.populateGUI();

		_normalModeContainer = _nM.getPanel();
		_detailModeContainer = _dM.getPanel();

		_normalModeContainer.setName("UG_SMS_MainPanel_PNL_NormalModeContainer");
		_detailModeContainer.setName("UG_SMS_MainPanel_PNL_DetailModeContainer");

		_rL = new RadioChangeListener();
		_jHideBox = new JCheckBox(_rscMgr.getString("SHOW_STEPS"));
		// The listener is attached before setSelected. With showStepByDefault true, the box goes
		// from false to true, and the listener's flag flips to true and adds the detail panel; the
		// add on the next lines only re-adds that same panel. With false the model does not
		// change, so the flag stays false, matching the normal panel added below.
		_jHideBox.addChangeListener(_rL);
		_normalAndDetailContainer = new JPanel(new GridLayout(0, 1));
		if (_showStepByDefault) {
			_jHideBox.setSelected(true);
			_normalAndDetailContainer.add(_dM.getPanel());
		} else {
			_jHideBox.setSelected(false);
			_normalAndDetailContainer.add(_nM.getPanel());
		}
		
		// Continuous layout is on; the progress view is the top component and the view container
		// the bottom one.
		_jsp = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true, _pM.getPanel(),
				_normalAndDetailContainer);
		_jsp.setOneTouchExpandable(true);
		_jMainPanel.removeAll();
		_jMainPanel.add(_jsp, BorderLayout.CENTER);
		
		
		_jEndPanel = new JPanel(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.weightx = 0.5;
		c.anchor = GridBagConstraints.FIRST_LINE_START;
		_jEndPanel.add(_jHideBox, c);
		
		c.gridx = 0;
		c.gridy = 1;
		c.weightx = 0.5;
		c.anchor = GridBagConstraints.FIRST_LINE_START;
        JNfxResourceManager rscMgr = new JNfxResourceManager("CUTNameChange");
        // Resources come from a separate bundle, and NameChooserUtil picks one of the two keys
        // based on the wizard's scope.
        String nextMsg = NameChooserUtil.getString(_data.getScope(), rscMgr, "UPGRADE_COMPLETE_NEXT_STEP_LEGACY", "UPGRADE_COMPLETE_NEXT_STEP_CULHAM");
		_nextLabel = new JLabel(nextMsg);
		// Hidden until updateGUI receives the successful-completion event.
		_nextLabel.setVisible(false);
		_jEndPanel.add(_nextLabel, c);
		
		_jMainPanel.add(_jEndPanel, BorderLayout.SOUTH);

		_jsp.setName("UG_SMS_MainPanel_SPP_SplitPane");
		_jHideBox.setName("UG_SMS_MainPanel_CKB_HideBox");
		_normalAndDetailContainer
				.setName("UG_SMS_MainPanel_PNL_NormalAndDetailContainer");

		// Must follow creation of _jsp and setOneTouchExpandable, because it reaches into the
		// divider's UI and its one-touch buttons.
		controllSplitPaneDivider();
		_parent.setWaitCursor(false);
		updateSMSPanel();
	}

	public JPanel getPanel() {
		_jMainPanel.setName("UG_SMS_MainPanel_PNL_MainPanel");
		return _jMainPanel;
	}

	public void enableShowStepsBox(boolean state) {
		_jHideBox.setEnabled(state);
	}

	public void GUIUpdate() {
		// Holds the data store's monitor, the object the views were also given, while the
		// percentage is read. The title is changed only while the main panel is not showing.
		synchronized (_dS) {
			if (!_jMainPanel.isShowing())
				_parent.setTitleOfStep(getpercentCompleted());
		}
	}

	public String getpercentCompleted() {
		// Before the task list arrives there is no progress view, so the title falls back to 0%.
		if (_pM != null)
			return _pM.getPercentComplete();
		else
			return (new String("0%"));
	}

	boolean firstTime = true;

	/**
	 * isSelected mirrors which view is in the container. A check box sends change events for
	 * pressing and rollover too, so the swap happens only when the selection really differs from
	 * this flag.
	 */
	class RadioChangeListener implements ChangeListener {

		boolean isSelected;

		public RadioChangeListener() {
		}

		public void stateChanged(ChangeEvent e) {
			JCheckBox cb = (JCheckBox) e.getSource();

			if (isSelected != cb.isSelected()) {
				isSelected = !isSelected;

				if (isSelected) {
					// Removing a panel that is not in the container does nothing, so this is
					// harmless when the detail panel was added at build time.
					_normalAndDetailContainer.remove(_nM.getPanel());
					// Update the dM GUI to show whatever task and that state is
					// currently running
					_dM.refreshGUI();
					_normalAndDetailContainer.add(_dM.getPanel());
					// The step panel may be null, depending on DetailMode's state; it is refreshed
					// only when present.
					JPanel stepPanel = _dM.getStepPanel();
					if (stepPanel != null) {
						stepPanel.revalidate();
						stepPanel.repaint();
					}

					_dM.getPanel().revalidate();
					_dM.getPanel().repaint();
				} else {
					// Swaps back to the normal view and revalidates the container as well, so the
					// freed space is laid out again.
					_normalAndDetailContainer.remove(_dM.getPanel());
					_normalAndDetailContainer.add(_nM.getPanel());

					_nM.getPanel().revalidate();
					_nM.getPanel().repaint();
					_normalAndDetailContainer.revalidate();
					_normalAndDetailContainer.repaint();
				}
			}
		}
	}

	public void addToSMSPanel(Component comp) {
		// The component given becomes the only child in the panel's center area, replacing the
		// placeholder or the split pane.
		_jMainPanel.removeAll();
		_jMainPanel.add(comp, BorderLayout.CENTER);
		updateSMSPanel();
	}

	public void updateSMSPanel() {
		_jMainPanel.revalidate();
		_jMainPanel.repaint();
	}

	// Stops the swing timer, if one was created
	public void cleanUp() {
		if (_swingTimer != null) {
			_swingTimer.stop();
		}

	}

	public void showErrorWhileIniting() {
		// Queued on the event dispatch thread, so the error label usually appears after the
		// constructor has already thrown.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JLabel errorLabel = new JLabel(_rscMgr
						.getString("SMS_ERROR_INITING"));
				errorLabel.setHorizontalAlignment(SwingConstants.CENTER);
				addToSMSPanel(errorLabel);
				errorLabel
						.setName("UG_SMS_MainPanel_LBL_ErrorLabel");
			}
		});
	}

	/**
	 * Removes every mouse and mouse-motion listener from the divider so it can no longer be
	 * dragged, and adds one that keeps the default cursor. It then treats the divider's second
	 * child as the one-touch button and replaces its first action listener with one that resets to
	 * preferred sizes.
	 */
	public void controllSplitPaneDivider() {
		BasicSplitPaneUI bSPUI = (BasicSplitPaneUI) _jsp.getUI();
		BasicSplitPaneDivider bSPD = bSPUI.getDivider();

		MouseMotionListener[] mML = bSPD.getMouseMotionListeners();
		for (int i = 0; i < mML.length; i++) {
			bSPD.removeMouseMotionListener(mML[i]);
		}
		SplitPaneMouseMotionListener sPMML = new SplitPaneMouseMotionListener();
		bSPD.addMouseMotionListener(sPMML);

		MouseListener[] mL = bSPD.getMouseListeners();
		for (int i = 0; i < mL.length; i++) {
			bSPD.removeMouseListener(mL[i]);
		}

		Component[] mC = bSPD.getComponents();

		JButton downButton = (JButton) mC[1];
		downButton.removeActionListener(downButton.getActionListeners()[0]);
		_sL = new SplitPaneActionListener();
		downButton.addActionListener(_sL);
	}

	/**
	 * Instead of collapsing a side, the one-touch button puts the divider back where the
	 * components' preferred sizes place it.
	 */
	class SplitPaneActionListener implements ActionListener {
		public void actionPerformed(ActionEvent E) {
			_jsp.resetToPreferredSizes();
		}
	}

	/**
	 * Keeps the arrow cursor over the divider, since dragging it no longer does anything.
	 */
	class SplitPaneMouseMotionListener implements MouseMotionListener {
		public void mouseMoved(MouseEvent mE) {
			((Component) mE.getSource()).setCursor(Cursor
					.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}

		public void mouseDragged(MouseEvent mE) {
			((Component) mE.getSource()).setCursor(Cursor
					.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	public boolean getInstallationStatus() {
		return false;
	}

	public int getExpressSubStepProgress(int index) {

		// Until the task list has built the progress view there is nothing to report, so 0 is
		// returned.
		if (_pM != null)
			return _pM.getProgressSubStepPercentComplete();
		else
			return (0);
	}

	public int getExpressStepProgress() {

		if (_pM != null) {
			return _pM.getProgressOperationPercentComplete();

		} else
			return (0);
	}

	public UpgradeController getUpgradeController() {
		return m_upgradeController;
	}

    /**
     * Runs off the event dispatch thread because it queries the host for system properties. Each
     * missing service, scope, host or system info is logged and ends the update quietly.
     */
    private void _notifyScopeChanged() {
        IFxThreadService threadService = (IFxThreadService) FxServiceFactory
          .getService("ThreadService");
        if (threadService == null) {
          _data.log("Failed to get thread service");
          return;
        }
        threadService.runOutSideEDT(new Runnable() {
          public void run() {
            CelerraScope fileScope = CutServiceUtils.getCelerraScope(_data.getScope());
            if (fileScope == null) {
              _data.log("Null file scope");
              return;
            }
    
            CutHost host = (CutHost) fileScope.getPropertyValue("cutHost");
            if (host == null) {
              _data.log("Failed to get cuthost");
              return;
            }

            String oldVersion = 
              (String) fileScope.getPropertyValue("SCOPE_SW_REVISION");
            CelerraSystemInfo systemInfo = LoginUtil.getSystemPropertiesAndName6(host);
            if (systemInfo == null) {
              _data.log("Failed to get file system info");
              return;
            }

            String newVersion = systemInfo.getVersion();
            // Hyphens become dots before comparison, so a reported "7-1" is compared as "7.1" with
            // the stored revision.
            if (newVersion != null) newVersion = newVersion.replace('-', '.');
            // An unknown or unchanged version publishes nothing.
            if (newVersion == null || newVersion.equals(oldVersion)) return;

            IFxMessageService msgService = (IFxMessageService) FxServiceFactory.getService("MessageService");
            if (msgService == null) {
              _data.log("Failed to get message service");
              return;
            }

            // update file revision in the scope
            fileScope.putPropertyValue("SCOPE_SW_REVISION", newVersion);
            // Both revision properties get the same new value before the scope change is
            // published.
            fileScope.putPropertyValue("MergedSWRevision", newVersion);

            // publish scope change message 
            msgService.publishMessage(new FxMessage("ScopeService", 16L,
              fileScope));
            _data.log("Scope change message is sent, new file revision: " + newVersion);
          }
        });
    }
}
