/*
 * Welcome step of the health check wizard. On first display it disables Next, shows a gathering
 * label and starts a background worker. The worker checks the wizard state and fetches the system
 * configuration. It stores that configuration on the host's primary login and then enables Next
 * and focuses it. When the worker ends, displayGUI replaces the label with a description, the
 * attributes table and a click-next hint. Any CelerraException ends in an error dialog that closes
 * the wizard.
 */
package com.emc.celerra.gui.plugins.cut.celerraHealthCheckWizard;

import com.emc.celerra.commapi.celerraapi.CelerraAPIHelper;
import com.emc.celerra.gui.plugins.cut.DialogHelper;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.UpgradeWizardData;
import com.emc.celerra.gui.plugins.cut.common.AttributesTable;
import com.emc.celerra.jaxb.GetCelerraConfigurationResponse;
import com.emc.celerra.jaxb.GetStateResponse;
import com.emc.celerra.util.CelerraException;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Welcome step of the wizard. Displays the attributes table.
 * 
 * 
 */
public class StartStep extends JNfxWizardStep {
	/**
	 * Resource manager.
	 */
	private JNfxResourceManager _rscMgr = null;

	/**
	 * Data model for this wizard.
	 */
	private UpgradeWizardData _data = null;

	/**
	 * Handle the initialization.
	 */
	private boolean m_initialized = false;

	/**
	 * constructor
	 */
	public StartStep() {

	} // end constructor

	protected void jbInit() {
	}

	/**
	 * Create and return the center panel.
	 * 
	 * @return The center panel.
	 */
	private JPanel getCenterPanel() {
		// A new table is built on each displayGUI call from the current data model and resources,
		// so setDataModel and setResources must have run before this.
		JPanel _attributesPanel = new AttributesTable(_data, _rscMgr);
		return _attributesPanel;
	}

	/**
	 * Method called to obtain resources.
	 */
	public void setResources(JNfxResourceManager resources) {
		_rscMgr = resources;
	}

	/**
	 * Displays gathing info label
	 */
	private void setGatheringInfo() {
		JPanel infoPanel = new JPanel(new BorderLayout());
		JLabel _infoLabel = new JLabel(
				_rscMgr.getString("GATHERING_INFO_LABEL_WELCOME_STEP"));
		infoPanel.add(_infoLabel, BorderLayout.CENTER);
		// This placeholder lasts only until displayGUI clears the step with removeAll.
		add(infoPanel, BorderLayout.CENTER);
	}

	/**
	 * Shows the gathering info label and starts initialization on first display.
	 * 
	 */
	public void updateDisplay() {
		// m_initialized is set inside init, so later displays, such as coming back to this step,
		// only revalidate and repaint the content already built.
		if (!m_initialized) {
			setGatheringInfo();
			init();
		}
		revalidate();
		repaint();

	}

	/**
	 * Initialize screen data. Called once by updateDisplay().
	 * 
	 */
	protected void init() {
		// Next stays disabled until the background calls succeed; if either call throws, nothing
		// here enables it again.
		_data.getWizardNavigator().setNextEnabled(false);
		m_initialized = true;

		FxCoreSwingWorker sw = new FxCoreSwingWorker() {

			@Override
			public Object doInBackground() {

				try {
					// The state is fetched and written to the debug log; no other code in this
					// file uses it.
					GetStateResponse gsRes = CelerraAPIHelper.checkState(
							_rscMgr, _data.getCutHost(), _data.getWizardName());
					String state = CelerraAPIHelper.getStateString(gsRes);
					_data.debug("HealthChecks StartStep state = " + state);

					// Collect system information from Celerra.
					GetCelerraConfigurationResponse gccRes = CelerraAPIHelper
							.getCelerraConfigurationResponse(_data.getCutHost(),
									"false");
					// The result goes onto the primary login rather than being returned, which is
					// why doInBackground always returns null.
					_data.getCutHost().getPrimaryLogin()
							.setCelConfigurationResponse(gccRes);
					_data.getWizardNavigator().setNextEnabled(true);
					_data.getWizardNavigator().requestNextFocus();
				} catch (CelerraException ce) {
					// This dialog closes the wizard, but done still runs afterwards and builds the
					// welcome display.
					DialogHelper.showErrorMessageAndCloseWizard(
							getWizardPanel(), ce.getDisplayMessage());
				}
				return null;
			}

			@Override
			public void done() {
				// done runs after doInBackground on both the success path and the error path.
				displayGUI();
			}
		};
		sw.execute();
	}

	/**
	 * Display the GUI.
	 */
	public void displayGUI() {
		this.removeAll();
		this.setLayout(new BorderLayout());
		JLabel jDescriptionLabel = new JLabel();
		String strDescription = _rscMgr.getString("WIZARD_START_STEP_DESCRIPTION");
		jDescriptionLabel.setText(strDescription);
		this.add(jDescriptionLabel, BorderLayout.NORTH);

		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		this.add(panel, BorderLayout.CENTER);
		GridBagConstraints c = new GridBagConstraints();

		JLabel nextLabel = new JLabel(_rscMgr
				.getString("WIZARD_START_STEP_CLICK_NEXT_TEXT"));

		c.gridx = 0;
		c.gridy = 1;
		// ipadx widens the attributes table by 220 pixels of internal padding beyond its preferred
		// width.
		c.ipadx = 220;

		panel.add(getCenterPanel(), c);
		this.add(nextLabel, BorderLayout.SOUTH);
		jDescriptionLabel.setName("HC_Welcome_MainPanel_LBL_Description");
		panel.setName("HC_Welcome_MainPanel_PNL_CenterPanel");
		nextLabel.setName("HC_Welcome_MainPanel_LBL_NextLabel");
		revalidate();
		repaint();
	}

	/**
	 * Nothing to update.
	 */
	public void updateDataModel(boolean bDirectForward) {
	}

	/**
	 * Sets the data model.
	 */
	@Override
	public void setDataModel(JNfxWizardData model) {
		_data = (UpgradeWizardData) model;

	} // end setDataModel

	@Override
	public JNfxWizardData getDataModel() {
		return _data;
	} // end getDataModel

	@Override
	public String getNext(boolean setStep) {
		// The next step id comes from the shared state machine; no title is passed.
		return _data.getStateMachine().getNext(setStep, null/* title */);
	} // end getNext

}
