package com.emc.celerra.gui.plugins.cut.celerraHealthCheckWizard;

import com.emc.celerra.commapi.celerraapi.CelerraAPI;
import com.emc.celerra.commapi.events.IUpdateGUIListener;
import com.emc.celerra.commapi.events.UpdateGUIEvent;
import com.emc.celerra.gui.plugins.cut.DialogHelper;
import com.emc.celerra.gui.plugins.cut.celerraHealthCheckWizard.job.GetHealthCheckListJob;
import com.emc.celerra.gui.plugins.cut.celerraHealthCheckWizard.job.GetHealthCheckStatusJob;
import com.emc.celerra.gui.plugins.cut.celerraHealthCheckWizard.job.GetHealthCheckSummaryJob;
import com.emc.celerra.gui.plugins.cut.celerraHealthCheckWizard.job.HeathCheckController;
import com.emc.celerra.gui.plugins.cut.celerraHealthCheckWizard.job.PerformHealthCheckJob;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.UpgradeWizardData;
import com.emc.celerra.jaxb.Check;
import com.emc.celerra.jaxb.GetSummaryHealthchecksResponse;
import com.emc.celerra.util.CelerraException;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.ButtonNavigator;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This step manages the health check.
 * 
 */
public class SMSStep extends JNfxWizardStep implements IUpdateGUIListener {

	/*
	 * Underlying wizard dialog box.
	 */
	JNfxWizard _wizardDlg = null;

	/**
	 * Resource manager.
	 */
	protected JNfxResourceManager _rscMgr = null;

	/**
	 * Held for state machine.
	 */
	protected UpgradeWizardData _data = null;

	private String _title = "";

	/**
	 * Main panel for adding components.
	 */
	private JPanel _jMainPanel = null;

	/**
	 * Detail mode.
	 */
	private DetailMode _dM;

	/**
	 * Component containing the detail view of check information.
	 */
	private JPanel _detailModeContainer = null;

	/**
	 * List of checks retrieved.
	 */
	private List<Check> m_checkList;

	/**
	 * Wizard Navigator used to manage the buttons.
	 */
	public WizardNavigator wizardNavigator = null;

	/**
	 * Present step for obtaining main panel.
	 */
	private SMSStep _present = null;

	/**
	 * true when state is initialized.
	 */
	private boolean _bInit = false;

	/**
	 * true when the detail mode has been created.
	 */
	private boolean _bCreate = false;

	/**
	 * Health check controller.
	 */
	private HeathCheckController hcController = null;

	/**
	 * Health check mode, taken from the step id; "pro" is handled specially.
	 */
	private String mode = null;
	/**
	 * true when the back button was pressed.
	 */
	private boolean isBackPressed = false;
	private JLabel _nextLabel;
	private ChangeListener _nextListener = null;

	/**
	 * Takes the mode from the step id: the text after the first ':'. For example "sms:pro" gives
	 * "pro". With no ':' the mode stays null.
	 */
	protected void jbInit() {
		// The mode is the part of the step id after ':'
		String idString = getID();
        int index = idString.indexOf( ":" );
        if (index != -1) {
          mode = idString.substring(idString.indexOf( ":" )+1);
        }
	}

	/**
	 * Call when step is created.
	 */
	public void onInit() {
		// Works out the mode again here so the controller and detail view below get it.
		String idString = getID();
        int index = idString.indexOf( ":" );
        if (index != -1) {
          mode = idString.substring(idString.indexOf( ":" )+1);
        }
		
		_present = this;
		_wizardDlg = _data.getJNfxWizard();

		// All buttons stay off while the check list is fetched. The summary event enables them
		// later.
		wizardNavigator = _data.getWizardNavigator();
		// Make sure the buttons are disabled
		setButtonsEnabled(false);
		wizardNavigator.setBackEnabled(false);
		wizardNavigator.setFinishEnabled(false);

		// Build progress panel and add to container.
		this.setLayout(new BorderLayout());
		// Initialize main panel for adding components.
		JNfxResourceManager _hcRscMgr = new JNfxResourceManager("CelerraHealthCheckWizard");
		JLabel initLabel = new JLabel(_hcRscMgr.getString("WIZARD_RETRIEVING_DATA"));
		initLabel.setHorizontalAlignment(SwingConstants.CENTER);

		_jMainPanel = new JPanel(new BorderLayout());
		_jMainPanel.setPreferredSize(new Dimension(600,450));
		_jMainPanel.add(initLabel, BorderLayout.CENTER);
		initLabel.setName("HC_SMS_InitPanel_LBL_InitLabel");
		// Until the check list arrives, the main panel shows only the "retrieving data" label.
		updateMainPanel();

		// The controller gets this same list instance and fills it. populateGUI and the check
		// count read it later.
		m_checkList = new ArrayList<Check>();

		hcController = new HeathCheckController(m_checkList, mode, new CelerraAPI(), _data.getCutHost());
		// The listener is registered last, so no update events reach this step before its fields
		// are set.
		hcController.addUpdateGUIListener(_present);
	}

	/**
	 * returns step title
	 */
	public String getStepTitle() {
		return _title;
	}

	/**
	 * sets the step title
	 * 
	 * @param title
	 */
	public void setStepTitle(String title) {
		_title = title;
	}

	/**
	 * this returns previous step id
	 */
	@Override
	public String getPrevious(boolean setStep) {
		// Only a real back move (setStep true) is remembered. The next updateDisplay then reruns
		// the checks instead of rebuilding the step.
		if (setStep) {
			isBackPressed = true;
		}
		return _data.getStateMachine().getPrevious(setStep);
	}

	/**
	 * this returns next step id based with respect to the state
	 */
	@Override
	public String getNext(boolean setStep) {
		return _data.getStateMachine().getNext(setStep, null/* title */);
	}

	/**
	 * set the given resource manager
	 */
	public void setResources(JNfxResourceManager resources) {
		_rscMgr = resources;
	}

	/**
	 * getDataModel
	 * 
	 * @return JNfxWizardData
	 */
	@Override
	public JNfxWizardData getDataModel() {
		return _data;
	}

	/**
	 * setDataModel
	 * 
	 * @param model
	 *            JNfxWizardData
	 */
	@Override
	public void setDataModel(JNfxWizardData model) {
		_data = (UpgradeWizardData) model;
	}

	/**
	 * updateDisplay
	 */
	public void updateDisplay() {
		
		// The normal path builds the step on first display. After a back move it reruns the
		// checks, which needs the DetailMode made on an earlier display.
		if (!isBackPressed) {
			
			if (!_bInit) {
				onInit();
				_bInit = true;
			}
			
			// _bCreate is set only on success, so a failed creation is tried again on the next
			// display.
			if (!_bCreate) {
				try {
					createDetailMode();
					_bCreate = true;
				}
				catch (Exception e) {
					_data.debug("SMSStep:SMSStep Exception occurred creating SMS object", e);
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							JNfxMessageBox.showInternalErrorMessage("Software Maintenance Status");
						}
					});
					// Returns before the panel is attached, so only the "retrieving data" content
					// remains.
					return;
				}
			}
			
			// Remove the panel from container.
			_present.removeAll();
			// Add the main panel.
			_present.add(_jMainPanel, BorderLayout.CENTER);
			_jMainPanel.setName("HC_SMS_MainPanel_PNL_MainPanel");

			String clickNextText;
			  if( mode != null && mode.equalsIgnoreCase("pro") ) {
			    clickNextText = _rscMgr.getString("WIZARD_SMS_STEP_CLICK_NEXT_TEXT");
			  }
			  else {
			    clickNextText = _rscMgr.getString("CLICK_NEXT_TEXT");
			  }
			
			// The hint label is hidden at first. The listener below keeps it visible exactly while
			// Next is enabled.
			_nextLabel = new JLabel(clickNextText);
			_nextLabel.setVisible(false);
			_nextLabel.setName("HC_SMS_MainPanel_LBL_NextLabel");
			_present.add(_nextLabel, BorderLayout.SOUTH);
			
			JButton nextButton = ((ButtonNavigator)wizardNavigator).getNextButton();
			if (_nextListener == null) {
				_nextListener = new ChangeListener () {
					public void stateChanged(ChangeEvent e) {
						JButton btn = (JButton) e.getSource(); 
						_nextLabel.setVisible(btn.isEnabled());
					}
				};
				nextButton.addChangeListener (_nextListener);
			}
			
			// In "pro" mode Back stays disabled.
			if( mode != null && mode.equalsIgnoreCase("pro") ) {
				wizardNavigator.setBackEnabled(false);
			  }

		}
		else {
			_dM.reRunWithAnotherPackage();
			isBackPressed = false;
		}
		
		updateMainPanel();
	}

	private void createDetailMode() throws Exception {
		_dM = new DetailMode(m_checkList, hcController, wizardNavigator, _data, mode);
	}

	/**
	 * Update data model step to step
	 */
	public void updateDataModel(boolean bDirectForward) {
	}

	/**
	 * Returns whether cancel is enabled.
	 */
	public boolean getCancelState() {
		// cancel is always enabled
		return true;
	}

	/**
	 * show Info Unavailable panel
	 */
	public void showInfoUnavailable() {

		// Posted to the event thread, so this can be called from a worker thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JLabel temp = new JLabel(_rscMgr.getString("NDU_PROGRESS_INFO_UNAVIALABLE"));
				temp.setHorizontalAlignment(SwingConstants.CENTER);
				addToMainPanel(temp);
			}
		});
	}

	/**
	 * Add the given object to main panel
	 */
	public void addToMainPanel(Component comp) {
		_jMainPanel.removeAll();
		_jMainPanel.add(comp, BorderLayout.CENTER);
		updateMainPanel();
	}

	/**
	 * Enables or disables the next button.
	 * 
	 */
	public void setButtonsEnabled(boolean enable) {
		wizardNavigator.setNextEnabled(enable);
	}

	/**
	 * This method populates data model and updates GUI with the data. This
	 * method should be called as callback method once the API returns
	 * successfully.
	 */
	public void populateGUI() {
		// The detail view replaces the "retrieving data" label.
		_dM.populateGUI();
		_detailModeContainer = _dM.getPanel();
		_jMainPanel.removeAll();
		_jMainPanel.add(_detailModeContainer, BorderLayout.CENTER);
		_detailModeContainer.setName("HC_SMS_MainPanel_PNL_DetailModeContainer");
		updateMainPanel();
	}

	/**
	 * updates the main panel by repaint and revalidate
	 */
	public void updateMainPanel() {
		// revalidate comes first so the layout is recomputed before the repaint.
		_jMainPanel.revalidate();
		_jMainPanel.repaint();
	}

	@Override
	public void updateGUI(UpdateGUIEvent e) {

		Object source = e.getSource();
		// Retrieve Health check Data
		Object data = e.getDataObject();
		// Event types: 3 is ignored, 5 finished, 4 update, 2 error or completion
		if (e.getEventType() == 3) {
		}
		else if (e.getEventType() == 5) {
			// The controller has already filled m_checkList, so its size is the total check count.
			if (source instanceof GetHealthCheckListJob) {
				// Populate or make the populate call.
				populateGUI();
				_dM.setNumOfTotalChecks(m_checkList.size());
			}
			if (source instanceof PerformHealthCheckJob) {
			}
			if (source instanceof GetHealthCheckStatusJob) {
				Check check = (Check) data;
				_dM.refreshGUI(check);
			}

			if (source instanceof GetHealthCheckSummaryJob) {
				_dM.setHCFinished(true);
				
				GetSummaryHealthchecksResponse summary = (GetSummaryHealthchecksResponse) data;
				String description = summary.getDescription();
				_dM.setSummary(description);

				// Any casing of "true" allows proceeding. Every other value keeps Next and the
				// hint off.
				Boolean canProceed = summary.getCanProceed().toLowerCase().equals("true");
				setButtonsEnabled(canProceed);
				
				_nextLabel.setVisible(canProceed);
				// Finish stays off even when the checks pass. Leaving goes through Next.
				wizardNavigator.setFinishEnabled(false);
				
			  if( mode != null && mode.equalsIgnoreCase("pro") ) {
			  wizardNavigator.setBackEnabled(false);
			  }
			  else {
		        // Outside "pro" mode, Back follows the same outcome as Next.
		        wizardNavigator.setBackEnabled(canProceed);
			  }

			}
		}
		else if (e.getEventType() == 4) {
			if (source instanceof GetHealthCheckStatusJob) {
				Check check = (Check) data;
				_dM.refreshGUI(check);

			}
		}
		else if (e.getEventType() == 2) {
			if (data != null && data instanceof CelerraException) {
				CelerraException celEx = (CelerraException) data;
				_data.log("SMSStep error ", celEx);

				// This one error id steps the wizard back one step and keeps it open. Every other
				// CelerraException closes the wizard.
				if ("PUHC_SYS_14505213965".equals(celEx.getDisplayMessage().getId())) {
					_wizardDlg.forceStepBack(1);
					DialogHelper.showErrorMessageWithoutClosingWizard(getWizardPanel(),
							((CelerraException) data).getDisplayMessage());
				}
				else {
					DialogHelper.showErrorMessageAndCloseWizard(getWizardPanel(),
							celEx.getDisplayMessage());
				}
			}
			else {
				// A type 2 event without a CelerraException means the run completed.
				_dM.updateWhenCompelte();
				_data.log("PUHC completed successfully.");
			}
		}

	}

	@Override
	public void onDestroy() {
		// hcController is null if the step was never displayed. Otherwise any running health check
		// jobs are aborted.
		if( hcController != null ) {
			hcController.abort();
		}
	  }

}
