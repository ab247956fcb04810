/*
 * Shows the last screen before an upgrade starts, sends the chosen upgrade settings to the host
 * and fetches upgrade time estimates in the background. init builds the layout, sends the
 * parameters (skipped when a simulator is attached) and starts a single estimates job. Until that
 * job's response arrives, updateDisplay shows a loading message. When the job ends, eventOccurred
 * stores the response and queues updateDisplay on the Swing thread. That pass shows the completion
 * estimate and either a consent check box or reboot-now/later radio buttons, and Next stays off
 * until the user answers.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard;

import com.emc.celerra.commapi.celerraapi.CelerraAPI;
import com.emc.celerra.commapi.celerraapi.CelerraAPIHelper;
import com.emc.celerra.commapi.events.ICelerraJob;
import com.emc.celerra.gui.plugins.cut.DialogHelper;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.job.GetUpgradeTaskListJob;
import com.emc.celerra.jaxb.CustomComponent;
import com.emc.celerra.jaxb.DomainUserCelerraAdmin;
import com.emc.celerra.jaxb.GetUpgradetasksResponse;
import com.emc.celerra.jaxb.LanguagePackage;
import com.emc.celerra.jaxb.Milestone;
import com.emc.celerra.simulator.XMLResponseSimulator;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CelerraLogin;
import com.emc.celerra.util.DisplayMessage;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.upgrade.MessageFactory;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.JobEndEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobExceptionEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.siw.common.ui.LearnMoreLabel;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/**
 * Acts both as the wizard panel and as the listener for the estimates job that init registers.
 */
public class StartUpgradeStep extends JNfxWizardStep
		implements
			ISVCEventListener {

	// Resource bundle access
	protected JNfxResourceManager m_resourceMgr = null;

	/**
	 * Set from the data model in init, so it is null until init has run; every Back, Next, Finish
	 * and Cancel toggle goes through it.
	 */
	protected WizardNavigator m_navigator;

	// data model from Wizard
	private UpgradeWizardData m_data = null;

	/**
	 * While false, updateDisplay rebuilds the whole step, which resends parameters and starts a
	 * new estimates job; getPrevious clears it.
	 */
	private boolean m_initialized = false;

	/**
	 * A new panel is created in each init before getTopPanel places it; later passes swap its
	 * content between the loading label and the estimate label.
	 */
	private JPanel m_estimatesPanel = null;

	private JPanel m_fileSystemDisruptionPanel = null;

	/**
	 * Runs only the estimates job and is terminated from eventOccurred on both success and
	 * failure.
	 */
	private JobProcessor m_jobProcessor = null;

	/**
	 * Empty holder that estimatesDisplayed refills with either the disruption text and reboot
	 * question or the consent check box.
	 */
	private JPanel m_checkBoxPanel;
	/**
	 * Created only when the response says a reboot is required; whether it is ticked drives Next
	 * and the next-step label.
	 */
	private JCheckBox m_consentCheckBox;
	/**
	 * Last reboot choice from the radio buttons, null until one is clicked.
	 */
	private Boolean rebootNow = null;

	/**
	 * Listeners read this field when clicked and rewrite its text, so they always update the label
	 * from the most recent getFileSystemDisruptionPanel call.
	 */
	private JLabel labelFSDT;

	/**
	 * Null while the estimates are pending; updateDisplay uses that to pick the loading message
	 * over the estimates.
	 */
	protected GetUpgradetasksResponse m_response = null;

	/**
	 * Hidden until Next becomes enabled, then shown together with it.
	 */
	private JLabel m_nextLabel;

	protected void jbInit() {

	}

	/**
	 * Called from updateDisplay whenever m_initialized is false; rebuilds every component and
	 * starts a fresh estimates request.
	 */
	protected void init() {

		// Removes the components from an earlier pass so a return to this step does not stack a
		// second layout.
		removeAll();

		try {
			setLayout(new BorderLayout());

			// Clearing the cached response makes updateDisplay show the loading message until the
			// new job reports back.
			m_response = null;
			
			m_estimatesPanel = new JPanel();

			add(getTopPanel(), BorderLayout.NORTH);

			add(getFamilyPanel(), BorderLayout.CENTER);

			JPanel southPanel = new JPanel();
			southPanel.setLayout(new BorderLayout());
			southPanel.setBorder(new EmptyBorder(10, 0, 10, 0));
			// The learn-more link about reboot impact appears only when the upgrade package is
			// chosen.
			if (m_data.isSelectedUpgradePack()){
				southPanel.add(getLearnMorePanel(), BorderLayout.WEST);
			}

			m_nextLabel = new JLabel(getNextStepText());
			m_nextLabel.setVisible(false);
			m_nextLabel.setBorder(new EmptyBorder(20, 0, 10, 0));
			southPanel.add(m_nextLabel, BorderLayout.SOUTH);
			add(southPanel, BorderLayout.SOUTH);

			southPanel.setName("HC_Finish_MainPanel_PNL_SouthPanel"); //NON-NLS
			m_nextLabel.setName("HC_Finish_SouthPanel_LBL_FinishLabel"); //NON-NLS
			
		} catch (Exception e) {
			// A layout failure is only logged; navigation setup, the parameter send and the job
			// still run.
			m_data.getLogger()
					.debug("FinishStep.jbInit Exception occurred", e); //NON-NLS
		}

		m_navigator = m_data.getWizardNavigator();
		// All buttons stay off while parameters are sent and estimates load; updateDisplay turns
		// Cancel back on, and estimatesDisplayed or a user choice enables Next.
		m_navigator.setFinishEnabled(false);
		m_navigator.setNextEnabled(false);
		m_navigator.setCancelEnabled(false);

		// When a simulator is attached, no parameters are sent and only the estimates job runs.
		if (m_data.getCutHost().getSimulator() == null) {
			// Send the selected upgrade parameters
			CelerraLogin clogin = m_data.getCutHost().getPrimaryLogin();
			// The domain admin is built from the primary login's user name and password.
			DomainUserCelerraAdmin admin = new DomainUserCelerraAdmin();
			admin.setUsername(clogin.getUserName());
			admin.setPassword(clogin.getPassword());
			// This list stays empty, so the log below always reports zero custom components.
			List<CustomComponent> customComp = new ArrayList<CustomComponent>();
			try {
				CelerraAPIHelper.sendUpgradeParameters(m_data.getCutHost(),
						m_data.isSelectedUpgradePack(), m_data.isRebootNow(),
						m_data.getSelectedLanguagePacks(), customComp, admin);
			} catch (CelerraException ce) {
				m_data.log("send upgrade parameters Exception", ce);
				//Sending upgrade parameters to Celerra failed
				MessageInstanceInterface ccmdMessage = MessageFactory
						.makeErrorSendUpgradeParametersFailed();
				DisplayMessage message = new DisplayMessage(ccmdMessage);

				// The log lines and the estimates job below are skipped after this dialog.
				DialogHelper.showErrorMessageAndCloseWizard(
						m_data.getJNfxWizard(), message);
				// Returning here leaves m_initialized false, so any later updateDisplay would run
				// init again.
				return;
			}
			m_data.log("The following upgrade parameters were sent: ");
			m_data.log("Run upgrade = " + m_data.isSelectedUpgradePack());
			m_data.log("Reboot now = " + m_data.isRebootNow());
			m_data.log("Number of language packages = "
					+ m_data.getSelectedLanguagePacks().size());
			m_data.log("Number of custom components = " + customComp.size());
			// Only the user name is written to the log, not the password.
			m_data.log("Domain admin user = " + admin.getUsername());
		}

		// request the upgrade estimates; the screen updates when the job ends
		m_jobProcessor = new JobProcessor("Upgrade Estimates", -1); //NON-NLS
		// Results come back through eventOccurred because this step is added as a listener before
		// the processor starts.
		GetUpgradeTaskListJob firstJob = new GetUpgradeTaskListJob(
				new CelerraAPI(), m_data.getCutHost());
		firstJob.addEventListener(this);
		m_jobProcessor.add(firstJob);
		m_jobProcessor.start();

		// Set once the job is started, even though its response is usually still pending.
		m_initialized = true;
	}

	/**
	 * Stacks the info panel above the estimates panel in one grid column; the BorderLayout WEST
	 * wrapper keeps the stack at the left edge instead of centred.
	 */
	private JPanel getTopPanel() {
		JPanel nestedTopPanel = new JPanel();
		nestedTopPanel.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 6;
		nestedTopPanel.add(getInfoPanel(), c);

		// Show data panel with loading estimates message
		c.gridy = 1;
		nestedTopPanel.add(m_estimatesPanel, c);

		JPanel topPanel = new JPanel();
		topPanel.setName("HC_Finish_MainPanel_PNL_TopPanel"); //NON-NLS
		topPanel.setLayout(new BorderLayout());
		topPanel.add(nestedTopPanel, BorderLayout.WEST);

		nestedTopPanel.setName("HC_Finish_TopPanel_PNL_nestedTopPanel"); //NON-NLS
		m_estimatesPanel.setName("HC_Finish_TopPanel_PNL_Estimates"); //NON-NLS

		return topPanel;
	}

	private JPanel getInfoPanel() {

		JPanel infoPanel = new JPanel();
		infoPanel.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		JLabel infoLabel = new JLabel();
		String strDescription = m_resourceMgr.getString("UPGRADE_INFO_LABEL");
		infoLabel.setText(strDescription);
		c.anchor = GridBagConstraints.BASELINE_LEADING;

		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 6;

		// The constraint object is reused, so the version panel added below also gets this
		// 10-pixel top inset.
		c.insets = new Insets(10, 0, 0, 0);

		infoPanel.add(infoLabel, c);

		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = 1;
		JPanel versionPanel = getVersionPanel();

		infoPanel.add(versionPanel, c);

		infoLabel.setName("HC_Finish_InfoPanel_LBL_UpgradeInfo"); //NON-NLS
		versionPanel.setName("HC_Finish_InfoPanel_PNL_Version"); //NON-NLS
		infoPanel.setName("HC_Finish_NestedTopPanel_PNL_Info"); //NON-NLS

		return infoPanel;
	}

	/**
	 * Replaces whatever the estimates panel holds with a single loading label.
	 */
	private void showLoadingMessage() {
		m_estimatesPanel.removeAll();
		m_estimatesPanel.setLayout(new BorderLayout());
		String loadingText = m_resourceMgr.getString("CALC_ESTIMATES");
		JLabel loadingLabel = new JLabel(loadingText);
		m_estimatesPanel.add(loadingLabel, BorderLayout.CENTER);

		loadingLabel.setName("HC_Finish_EstimatesPanel_LBL_LoadingEstimates"); //NON-NLS
	}

	/**
	 * Requires m_response to be set, because the estimate label reads its milestones.
	 */
	private void updateEstimatesPanel() {
		m_estimatesPanel.removeAll();
		m_estimatesPanel.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 6;
		c.weightx = 1.0;
		c.anchor = GridBagConstraints.FIRST_LINE_START;
		c.insets = new Insets(5, 0, 0, 0);

		JLabel UpgradeEstimateLabel = getUpgradeEstimateLabel();
		m_estimatesPanel.add(UpgradeEstimateLabel, c);
		UpgradeEstimateLabel
				.setName("HC_StartUpgrade_EstimatesPanel_LBL_UpgradeEstimates"); //NON-NLS
	}

	/**
	 * Builds a new panel and label on each call and replaces labelFSDT, so later clicks on the
	 * radio buttons update this copy.
	 */
	private JPanel getFileSystemDisruptionPanel() {
		m_fileSystemDisruptionPanel = new JPanel();
		m_fileSystemDisruptionPanel.setLayout(new BorderLayout());
		m_fileSystemDisruptionPanel.removeAll();

		// The title resource is a pattern: the disruption text fills argument 0 and argument 1 is
		// empty; the radio listeners reformat it with a time and a warning instead.
		labelFSDT = new JLabel(MessageFormat.format(
				m_resourceMgr
						.getString("FILE_SERVICE_DISRUPTION_TITLE"), m_resourceMgr.getString("FILE_SERVICE_DISRUPTION_TEXT"), ""));


		m_fileSystemDisruptionPanel.add(labelFSDT, BorderLayout.NORTH);

		m_fileSystemDisruptionPanel
				.setName("HC_StartUpgrade_EstimatesPanel_LBL_UserAccessEstimates"); //NON-NLS

		return m_fileSystemDisruptionPanel;
	}

	/**
	 * The last milestone's estimate, in seconds, is taken as the whole upgrade time. The list must
	 * hold at least one entry, since an empty list makes get(size - 1) throw.
	 */
	private JLabel getUpgradeEstimateLabel() {
		JLabel labelComplete = new JLabel();

		String labelFormat = m_resourceMgr.getString("COMPLETE_EST");
		MessageFormat msgFormat = new MessageFormat(labelFormat);

		List milestoneList = m_response.getMilestones().getMilestone();

		Milestone lastMilestone = (Milestone) milestoneList.get(milestoneList
				.size() - 1);

		int upgradeEst = (lastMilestone.getProgress().getTimeEstimated())
				.intValue();
		// The estimate is divided by 60 and rounded to the nearest minute: 179 gives 3.
		Object[] formatArgs = {Math.round(upgradeEst / 60.0)};
		String text = msgFormat.format(formatArgs);
		labelComplete.setText(text);
		m_data.log(text);
		return labelComplete;
	}

	/**
	 * Method to extract specific fields from milestones
	 * 
	 * @param milestoneIDs
	 *            - the milestone ids to look for in the getUpgradetasks response
	 * @return the estimated time of the first matching milestone, or 0
	 */
	protected int getEstimatedMilestoneTime(String... milestoneIDs) {
		int timeEst = 0;
		List<Milestone> milestoneList = m_response.getMilestones()
				.getMilestone();
		// A null list gives 0, the same result as no matching milestone.
		if (milestoneList == null) {
			return timeEst;
		}
		// Milestones form the outer loop, so the first milestone in response order that matches
		// any given ID wins. With IDs a and b and milestones ordered b then a, the time of b is
		// returned.
		for (Milestone ms : milestoneList) {
			for (String id : milestoneIDs) {
				// Null IDs are skipped and IDs are compared ignoring case.
				if (id != null && id.equalsIgnoreCase(ms.getId())) {
					timeEst = ms.getProgress().getTimeEstimated().intValue();
					return timeEst;
				}
			}
		}
		return timeEst;
	}

	private JPanel getVersionPanel() {
		JLabel fromLabel = new JLabel();
		fromLabel.setText(m_resourceMgr.getString("LABEL_FROM"));
		JLabel fromValueLabel = new JLabel();
		fromValueLabel.setText(m_data.getCutHost().getFromVersion());
		JLabel toLabel = new JLabel();
		toLabel.setText(m_resourceMgr.getString("LABEL_TO"));
		JLabel toValueLabel = new JLabel();
		// When only language packs are chosen, the To row repeats the current version.
		if (m_data.isSelectedUpgradePack()){
			toValueLabel.setText(m_data.getCutHost().getToVersion());
		} else {
			toValueLabel.setText(m_data.getCutHost().getFromVersion());
		}

		// Two rows of label and value pairs with 5-pixel gaps, filled row by row in the order
		// added.
		GridLayout gridLayout = new GridLayout(2, 2, 5, 5);
		JPanel labelPanel = new JPanel(gridLayout);
		labelPanel.add(fromLabel);
		labelPanel.add(fromValueLabel);
		labelPanel.add(toLabel);
		labelPanel.add(toValueLabel);

		fromLabel.setName("HC_Finish_VersionPanel_LBL_FromVersion"); //NON-NLS
		toLabel.setName("HC_Finish_VersionPanel_LBL_ToVersion"); //NON-NLS
		fromValueLabel.setName("HC_Finish_VersionPanel_LBL_FromVersionValue"); //NON-NLS
		toValueLabel.setName("HC_Finish_VersionPanel_LBL_ToVersionValue"); //NON-NLS

		return labelPanel;
	}

	/**
	 * The package summary sits at the top and the empty choice holder below it; estimatesDisplayed
	 * fills that holder once estimates arrive.
	 */
	protected JPanel getFamilyPanel() {

		JPanel familyPanel = new JPanel(new BorderLayout());

		familyPanel.add(getSelectedPkgPanel(), BorderLayout.NORTH);

		m_checkBoxPanel = new JPanel();
		m_checkBoxPanel.setLayout(new BorderLayout());
		familyPanel.add(m_checkBoxPanel, BorderLayout.CENTER);

		return familyPanel;
	}

	private JPanel getSelectedPkgPanel() {
		JLabel selectPkgLbl = new JLabel();
		StringBuilder pks = new StringBuilder();
		if (m_data.isSelectedUpgradePack()){
			pks.append(m_resourceMgr.getString("UPGRADE_PKG_LABEL"));
		}
		// Each language pack name comes from key LANG_PKG_TEXT_ plus the upper-cased locale id, so
		// the id fr reads key LANG_PKG_TEXT_FR.
		for (LanguagePackage langPack : m_data.getSelectedLanguagePacks()) {
			// A separator is added only when a name precedes, so an upgrade pack with one language
			// reads "upgrade, language".
			if (pks.length() > 0) {
				pks.append(", ");
			}
			pks.append(m_resourceMgr.getString("LANG_PKG_TEXT_"
					+ langPack.getLocale().getId().toUpperCase()));
		}
		StringBuilder sb = new StringBuilder();
		// HTML lets the label render a leading blank line and bold text.
		sb.append("<html>")
			.append("<br/>")
			.append("<b>")
			.append(m_resourceMgr.getString("SELECT_PKG_LABEL"))
			.append(pks.toString())
			.append("</b></html>");

		selectPkgLbl.setText(sb.toString());

		JPanel selectPkgPnl = new JPanel(new BorderLayout());
		selectPkgPnl.add(selectPkgLbl);

		selectPkgLbl
				.setName("HC_StartUpgrade_SelectedPkgPanel_LBL_SelectedPkgs"); //NON-NLS

		return selectPkgPnl;
	}

	protected JPanel getLearnMorePanel(){
		JPanel learnMorePanel = new JPanel(new GridBagLayout());

		// The help topic behind the link depends on whether the system is a Celerra.
		boolean isCelerra = m_data.isCelerraSystem();
		String helpString = "SA_LM_CLIENT_APPS_VNX_HELP";
		if (isCelerra){
			helpString = "SA_LM_CLIENT_APPS_CELERRA_HELP";
		}
		JLabel learnMore = LearnMoreLabel.create(m_resourceMgr.getString("LEARN_MORE_TEXT")
				+ " " + m_resourceMgr.getString("ABOUT_REBOOT_IMPACT"),
				helpString);
		
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 6;
		c.anchor = GridBagConstraints.WEST;
		learnMorePanel.add(learnMore,c);
	
		return learnMorePanel;
	}
	
	protected String getNextStepText(){
		return m_resourceMgr.getString("START_UPGRADE_NEXT_TEXT");
	}
	/**
	 * Runs from updateDisplay once the response is present; it enables Back and rebuilds the
	 * choice area.
	 */
	protected void estimatesDisplayed() {
		m_navigator.setBackEnabled(true);
		// Emptying first keeps repeated updateDisplay calls from adding a second copy of the
		// choices.
		m_checkBoxPanel.removeAll();
		m_checkBoxPanel
				.setName("UG_StartUpgrade_MainPanel_PNL_CheckboxPanel"); //NON-NLS
		

		// Language packs only: Next is enabled at once and the reboot flag is forced off.
		if (!m_data.isSelectedUpgradePack()) {
			m_navigator.setNextEnabled(true);
			m_nextLabel.setVisible(true);
			// don't auto reboot blades
			m_data.setRebootNow(false);
			return;
		}
		Object[] formatArgs = getPrimaryBladesTimes();

		boolean rebootRequired = Boolean.valueOf(m_response.getRebootRequired());
		// No reboot required: the user picks reboot now or later. Reboot required: the user must
		// tick the consent box before going on.
		if (rebootRequired == false) {
			m_checkBoxPanel.add(getFileSystemDisruptionPanel(),
					BorderLayout.NORTH);

			m_checkBoxPanel.add(showInFamilyRebootQuestionPanel(formatArgs),
					BorderLayout.CENTER);
		} else {

			String labelFormat = m_resourceMgr.getString("CHECKBOX_LABEL");
			MessageFormat msgFormat = new MessageFormat(labelFormat);
			// The consent text uses the same two minute values as the reboot question: outage
			// length, then minutes until the outage begins.
			String text = msgFormat.format(formatArgs);
			m_consentCheckBox = new JCheckBox();
			m_consentCheckBox.setText(text);
			m_consentCheckBox.setName("UG_StartUpgrade_MainPanel_CKB_ConsentCheckbox"); //NON-NLS
			m_consentCheckBox.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					m_navigator.setNextEnabled(m_consentCheckBox
							.isSelected());
					m_nextLabel.setVisible(m_consentCheckBox.isSelected());
				}
			});
			m_checkBoxPanel.add(m_consentCheckBox, BorderLayout.CENTER);
			// A new check box is never ticked, so this turns Next off until the user gives
			// consent.
			m_navigator.setNextEnabled(m_consentCheckBox.isSelected());
		}
	}

	/**
	 * Each end of the file service outage is looked up under several alternative milestone IDs;
	 * the result is {outage minutes, minutes until outage} as Longs from Math.round.
	 */
	protected Object[] getPrimaryBladesTimes() {
		int stopFile = getEstimatedMilestoneTime("stop_serving_files",
				"File_service_disruption_begins",
				"File_service_disruption_begins_when_you_initiate_reboot");
		int startFile = getEstimatedMilestoneTime("resume_serving_files",
				"File_service_disruption_ends");
		// Both values are rounded to the nearest minute, for example stop 600 and start 1500 give
		// {15, 10}. A milestone that is not found counts as 0, so a missing stop milestone leaves
		// the first value at startFile / 60.
		Object[] formatArgs = {Math.round((startFile - stopFile) / 60.0),
				Math.round(stopFile / 60.0)};
		return formatArgs;
	}

	/**
	 * Neither button starts selected and Next stays off, so the user must pick one before moving
	 * on.
	 */
	protected JPanel showInFamilyRebootQuestionPanel(Object[] formatArgs) {
		JPanel rbqPanel;

		ButtonGroup buttonGroup = null;

		boolean isCelerra = m_data.isCelerraSystem();
		String labelString = "REBOOTNOWOPTION_VNX_LABEL";
		if (isCelerra){
			labelString = "REBOOTNOWOPTION_CELERRA_LABEL";
		}
		String labelFormat = m_resourceMgr.getString(labelString);
		MessageFormat msgFormat = new MessageFormat(labelFormat);
		String rebootNowStr = msgFormat.format(formatArgs);
		JRadioButton rebootNowButton = new JRadioButton(rebootNowStr);
		rebootNowButton.setName("RebootNow"); //NON-NLS
		rebootNowButton.setSelected(false);

		rebootNowButton.setVerticalTextPosition(JRadioButton.TOP);
		rebootNowButton.setActionCommand("RebootNow"); //NON-NLS
		registerListeners(rebootNowButton);

		String rebootLater = m_resourceMgr.getString("REBOOTLATERONLY_LABEL");
		JRadioButton rebootLaterButton = new JRadioButton(rebootLater);
		rebootLaterButton.setName("RebootLater"); //NON-NLS
		rebootLaterButton.setSelected(false);

		rebootLaterButton.setVerticalTextPosition(JRadioButton.TOP);
		rebootLaterButton.setActionCommand("RebootLater"); //NON-NLS
		registerListeners(rebootLaterButton);

		// The group makes the two buttons mutually exclusive.
		buttonGroup = new ButtonGroup();
		buttonGroup.add(rebootNowButton);
		buttonGroup.add(rebootLaterButton);

		JLabel titleLabel1 = new JLabel(
				m_resourceMgr.getString("REBOOTNOWOPTION_TITLE1"));

		rbqPanel = new JPanel();
		// Glue above and below centres the title and buttons vertically.
		rbqPanel.setLayout(new BoxLayout(rbqPanel, BoxLayout.PAGE_AXIS));
		rbqPanel.add(Box.createVerticalGlue());
		rbqPanel.add(titleLabel1);
		rbqPanel.add(Box.createVerticalStrut(15));
		rbqPanel.add(rebootNowButton);
		rbqPanel.add(Box.createVerticalStrut(5));
		rbqPanel.add(rebootLaterButton);
		rbqPanel.add(Box.createVerticalGlue());

		// These names replace the ones set above, but the action commands keep RebootNow and
		// RebootLater, which is what registerListeners checks.
		rebootNowButton.setName("UG_SMS_InFamilyPanel_BTN_RebootNow"); //NON-NLS
		rebootLaterButton.setName("UG_SMS_InFamilyPanel_BTN_RebootLater"); //NON-NLS

		return rbqPanel;
	}

	/**
	 * The action command, not the button name, decides the reboot choice; the listener stores it
	 * in the data model and rewrites the disruption label.
	 */
	protected void registerListeners(JRadioButton jrb) {
		jrb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				rebootNow = ae.getActionCommand().equals("RebootNow");
				m_data.log("User clicked on reboot blades radio button. Reboot now is "
						+ rebootNow);

				m_data.setRebootNow(rebootNow);
				
				String ioDisruptionInfo = m_resourceMgr.getString("FILE_SERVICE_DISRUPTION_TITLE");
				String writeFailWarning = m_resourceMgr.getString("WRITE_FAIL_FS_AUTO_EXT");
				// Reboot now fills argument 0 with REBOOTNOWFSD_LABEL formatted with the blade
				// times; reboot later uses the ZERO_MINUTE text instead.
				if (rebootNow) {
					Object[] formatArgs = getPrimaryBladesTimes();

					String labelFormat = m_resourceMgr
							.getString("REBOOTNOWFSD_LABEL");
					String rebootNowStr = MessageFormat.format(labelFormat, formatArgs);
					
					labelFSDT.setText(MessageFormat.format(ioDisruptionInfo, rebootNowStr, writeFailWarning));
				} else {
					labelFSDT.setText(MessageFormat.format(ioDisruptionInfo, m_resourceMgr
							.getString("ZERO_MINUTE"), writeFailWarning));
				}
				// Either choice enables Next and shows the next-step text.
				m_nextLabel.setVisible(true);
				m_navigator.setNextEnabled(true);

			}

		});
	}
	/**
	 * Method called by the JNfxWizard to display the previous step in the
	 * wizard.
	 */
	public String getPrevious(boolean setStep) {
		// force this screen to initialize itself each time it is displayed
		m_initialized = false;
		return super.getPrevious(setStep);
	}

	/* Class specific methods */

	/**
	 * Method used to externally set the location from which this class will
	 * pickup its resources.
	 * 
	 * @param resources
	 *            the resource bundle to use
	 */
	public void setResources(JNfxResourceManager resources) {
		// Must be set before the first updateDisplay, because every label text is read from this
		// manager.
		m_resourceMgr = resources;
	}

	/**
	 * updateDisplay method initializes the panel if needed and refreshes the
	 * estimates shown.
	 */
	public void updateDisplay() {

		if (!m_initialized) {
			init();
		}

		// Runs on entry and again after the job ends; the second pass finds m_response set and
		// shows the estimates.
		if (m_response == null) {
			showLoadingMessage();
		} else {
			updateEstimatesPanel();
			estimatesDisplayed();
		}

		// Turns Cancel back on after init disabled it.
		m_navigator.setCancelEnabled(true);

		revalidate();
		repaint();
	}

	/**
	 * updateDataModel method updates the wizard data model with information
	 * from the screen.
	 * 
	 * @param bDirectForward
	 *            is going directly from last step to first step
	 */
	public void updateDataModel(boolean bDirectForward) {

	}

	/**
	 * setDataModel method obtains the reference to the wizard data model.
	 * 
	 * @param model
	 *            data model
	 */
	public void setDataModel(JNfxWizardData model) {
		// The model must be an UpgradeWizardData, or the cast throws ClassCastException.
		m_data = (UpgradeWizardData) model;
	}

	/**
	 * getDataModel method obtains the reference to the wizard data model.
	 * 
	 * @return data model
	 */
	public JNfxWizardData getDataModel() {
		return m_data;
	}

	public void eventOccurred(SVCEvent event) {
		// The event source must be an ICelerraJob, because its updated data object carries the
		// response.
		ICelerraJob job = (ICelerraJob) event.getSource();
		Object dataObject = job.getUpdatedDataObject();

		if (event instanceof JobEndEvent) {

			// cache the response from the upgrade estimates request
			m_response = (GetUpgradetasksResponse) dataObject;
			// The processor ran only this job, so it is shut down once the response is cached.
			m_jobProcessor.terminate("Upgrade Estimates Job successful");

			Runnable r = new Runnable() {
				public void run() {
					updateDisplay();
					// clear out the cached simulator files
					XMLResponseSimulator.clearCache();
				}
			};

			// updateDisplay is queued on the Swing event thread; it then takes the non-null
			// response path.
			SwingUtilities.invokeLater(r);
		} else if (event instanceof JobExceptionEvent) {
			// Job Failure
			JobExceptionEvent jobExceptionEvent = (JobExceptionEvent) event;
			Exception sourceException = jobExceptionEvent.getException();
			DisplayMessage message = null;
			CelerraException ce = null;
			// A CelerraException carries its own message; any other exception gets the generic
			// estimates failure message.
			if (sourceException instanceof CelerraException) {
				ce = (CelerraException) sourceException;
				message = ce.getDisplayMessage();
			} else {
				//Getting upgrade estimates failed
				MessageInstanceInterface ccmdMessage = MessageFactory
						.makeErrorUpgradeEstimatesFailure();

				message = new DisplayMessage(ccmdMessage);

				ce = new CelerraException(message, sourceException);
			}

			// The error dialog closes the wizard, and the processor is terminated afterwards.
			DialogHelper.showErrorMessageAndCloseWizard(getWizardPanel(),
					message);
			m_jobProcessor.terminate("Upgrade Estimates Job failed");
		}
	}
}
