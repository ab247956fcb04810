/*
 * Runs the opening step of a firmware update wizard. When the step is shown, it displays a
 * "checking" progress card while a background worker does the setup. That worker runs the
 * precondition checkers and, on the first visit, initializes the ODFU service, the catalog and the
 * update validator, then validates. If something fails, the step's content is replaced by an error
 * panel; otherwise the "options" card appears and Next is enabled. The selected option's action
 * command becomes the upgrade type in updateDataModel, and getNext hands that choice to the data
 * model's state machine. setDataModel and setResources must run before jbInit, because it reads
 * both.
 */
package com.emc.navisphere.gui.plugins.siw.odfu;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.siw.common.checker.CheckerResult;
import com.emc.navisphere.gui.plugins.siw.common.checker.CheckerUtil;
import com.emc.navisphere.gui.plugins.siw.common.ui.DynamicOptionPanel;
import com.emc.navisphere.gui.plugins.siw.common.ui.ErrorMessagePanel;
import com.emc.navisphere.gui.plugins.siw.common.ui.LearnMoreLabel;
import com.emc.navisphere.gui.plugins.siw.common.ui.ProgressPanel;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogFile;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.DataManager;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.Downloadable;
import com.emc.navisphere.gui.plugins.siw.odfu.checker.DFUVersionChecker;
import com.emc.navisphere.gui.plugins.siw.odfu.checker.DefectiveODFUPreventer;
import com.emc.navisphere.gui.plugins.siw.odfu.checker.SecurityChecker;
import com.emc.navisphere.gui.plugins.siw.odfu.service.ODFUException;
import com.emc.navisphere.gui.plugins.siw.odfu.validator.IntelligentUpdateValidator;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class StartStep extends JNfxWizardStep {

	/** Resource Manager */
	private JNfxResourceManager _rscMgr = null;

	/** data model object */
	private ODFUWizardData _data = null;

	private WizardNavigator _wizardNavigator = null;

	private IFxCoreLogger _logger = null;
	
	/**
	 * Set true only at the end of a full initialization, so a failed check or a service error
	 * leaves it false and the next updateDisplay repeats the whole setup.
	 */
	private boolean _bInited = false;
	
	/** panel elements */
	private CardLayout _contentCard;
	private FxPanel _contentPanel;
	private FxPanel _optionsPanel;
	private FxPanel _checkingPanel;

	private DynamicOptionPanel _installUpdates;
	private DynamicOptionPanel _installFromLocal;
	
	private ButtonGroup _buttonGroup;
	
	private IntelligentUpdateValidator _validator;
	
	/**
	 * Help topic handed to the "learn more" label on the options panel.
	 */
	private String _contextSensitiveHelpFileName = "ODFU_WELCOME_HELP";
	
	/**
	 * Builds a card layout with two cards, "checking" and "options"; updateDisplay switches
	 * between them by these exact names. It also creates _installUpdates and _buttonGroup through
	 * _createOptionsPanel, which the worker and updateDataModel depend on.
	 */
	protected void jbInit() {
		_wizardNavigator = _data.getWizardNavigator();
		_logger = FxCoreLogManager.getCoreLogger(this);
		
		setLayout(new BorderLayout());

		_contentCard = new CardLayout();
		_contentPanel = new FxPanel(_contentCard);
		add(_contentPanel, BorderLayout.CENTER);

		// [START] checking panel and its sub panels
		_checkingPanel = new FxPanel();
		_checkingPanel.setLayout(new BorderLayout());

		ProgressPanel progressPanel = new ProgressPanel(_rscMgr
				.getString("WIZARD_START_STEP_WAIT_TITLE"),
				_rscMgr.getString("WIZARD_START_STEP_WAIT_CONTENT"), true,
				ProgressPanel.Layout.INPLACE);
		_checkingPanel.add(progressPanel, BorderLayout.NORTH);

		_contentPanel.add(_checkingPanel, "checking");
		// [END] checking panel and its sub panels

		// [START] options panel
		_optionsPanel = _createOptionsPanel();
		_contentPanel.add(_optionsPanel, "options");
		// [END] options panel
	}

	/**
	 * Acts only when moving forward. The default is INSTALL_FROM_LOCAL, so any command other than
	 * the two tested, including "InstallFromLocal", maps to it; for example, "InstallFromArray"
	 * gives INSTALL_FROM_ARRAY.
	 */
	public void updateDataModel(boolean forward) {
		if (forward) {
			String command = _buttonGroup.getSelection().getActionCommand();
			ODFUWizardData.UpgradeType upgradeType = ODFUWizardData.UpgradeType.INSTALL_FROM_LOCAL;
			if ("InstallFromPowerlink".equals(command)) {
				upgradeType = ODFUWizardData.UpgradeType.INSTALL_FROM_POWERLINK;
			} else if ("InstallFromArray".equals(command)) {
				upgradeType = ODFUWizardData.UpgradeType.INSTALL_FROM_ARRAY;
			}

			_data.setUpgradeType(upgradeType);
		}
	}

	/**
	 * Forward moves add "selectLocalPackage" to the skip list when the upgrade type is
	 * INSTALL_FROM_LOCAL; backward moves pass null instead of a list.
	 */
	public String getNext(boolean forward) {
		ArrayList<String> skipPanelIds = new ArrayList<String>();
		
		if (forward) {
			if (_data.getUpgradeType() == ODFUWizardData.UpgradeType.INSTALL_FROM_LOCAL) {
				skipPanelIds.add("selectLocalPackage");
			}
			
			return _data.getStateMachine().getNext(forward, skipPanelIds);
		} else {
			return _data.getStateMachine().getNext(forward, null);
		}
	}

	public void updateDisplay() {
		_logger.entering();
		
		// Next stays off while checking, so the user cannot leave before validation decides which
		// options apply.
		_setNavigatorButtons(false);
		_contentCard.show(_contentPanel, "checking");

		// The anonymous fields carry the outcome from doInBackground to done(): a failed checker
		// result or a caught exception, and at most one of them is set, because each path returns
		// right after setting it.
		FxCoreSwingWorker initializeWorker = new FxCoreSwingWorker() {
			Exception exception = null;
			CheckerResult failedResult = null;
			
			public Object doInBackground() {
				if (!_bInited) {
					// run pre-condition checkers
					//    1, SecurityChecker
					//    2, DFUVersionChecker
					//    3, DefectiveODFUPreventer
					failedResult = CheckerUtil.runCheckersUntilFail(
							new SecurityChecker(_data.getScope()),
							new DFUVersionChecker(_data.getScope()),
							new DefectiveODFUPreventer(_data.getHWModel(), _data.getFlareRev(), "DefectiveODFUPreventer", "badHwFlareExpList", "ODFU_BAD_PREVENTER_MESSAGE")
					);
					
					// A non-null checker result ends the work before the service is touched;
					// done() then shows that result's own displayable.
					if (failedResult != null) {
						return null;
					}
					
					try {
						// Init ODFU service.
						_data.initODFUService();
					} catch (ODFUException oe) {
						exception = oe;
						_logger.exception("Failed to get the firmware files information.", oe);
						return null;
					} catch (Exception e) {
						exception = e;
						_logger.exception("Failed to create the ODFU service.", e);
						return null;
					}

					// Init ODFU catalog.
					DataManager dataManager = null;
					// A catalog failure is only logged, not fatal: dataManager may stay null, and
					// the validator then receives a null catalog.
					try {
						dataManager = new DataManager();
						dataManager.loadODFUCatalog();
					} catch (Exception e) {
						_logger.exception(
								"Failed to init ODFU Catalog.", e);
					}
					
					// Init Intelligent Update validator.
					JEV_Subsystem jsub = JEV_SubsystemFactory.Create(_data
							.getSubsystem());
					_validator = new IntelligentUpdateValidator(jsub,
							dataManager == null ? null : dataManager
									.getCatalog(), _data.getFdfMatrixManager(),
							_data.getODFUService());

					//observe the change 
					_validator.addObserver(_installUpdates);
					
					_bInited = true;
				} else {
					// Later visits reuse the validator, service and catalog from the first run and
					// only refresh the matrix manager.
					_validator.setMatrixManager(_data.getFdfMatrixManager());
				}

				// After a successful validation, the install-updates option's action command picks
				// the follow-up. For Powerlink, each catalog file to download is wrapped as a
				// Downloadable and stored in the data model, then the option is selected. For the
				// array source, the option is only selected.
				if (_validator.validate()) {
					String actionCommand = _installUpdates.getActionCommand();
					
					if ("InstallFromPowerlink".equalsIgnoreCase(actionCommand)) {
						List<CatalogFile> packagesToDownload = _validator.getPackagesToDownload();
						
						if (packagesToDownload != null) {
							List downloadables = new ArrayList();
							
							for (CatalogFile packageToDownload : packagesToDownload) {
								downloadables.add(new Downloadable(packageToDownload));
							}
							
							_data.setDownloadUpfFiles(downloadables);
						}
						
						_installUpdates.setSelected(true);
					} else if ("InstallFromArray".equalsIgnoreCase(actionCommand)) {
						_installUpdates.setSelected(true);
					}
				}
				
				return null;
			}

			public void done() {
				JComponent errorPanel = null;
				
				// A checker failure counts only if the result reports isFailed(); it is tested
				// before the exception.
				if (failedResult != null && failedResult.isFailed()) {
					errorPanel = failedResult.getDisplayable();
				} else if (exception != null) {
					errorPanel = _createErrorPanel(exception);
				}
				
				if (errorPanel != null) {
					// The error panel replaces everything in the step, including the card panel,
					// and Next stays disabled.
					StartStep.this.removeAll();
					
					StartStep.this.add(errorPanel, BorderLayout.CENTER);
					_setNavigatorButtons(false);

					// Needed because children were added and removed after layout; without this
					// the old content stays on screen.
					StartStep.this.repaint();
					StartStep.this.revalidate();
				} else {
					_setNavigatorButtons(true);		
					_contentCard.show(_contentPanel, "options");
				}
			}
		};
	
		initializeWorker.execute();
	}

	// create options panel
	private FxPanel _createOptionsPanel() {
		JPanel rightPanel = new JPanel(new BorderLayout());
		JLabel prompt = new JLabel(_rscMgr
				.getString("WIZARD_START_STEP_SELECT_LABEL"));
		
		// prompt label
		rightPanel.add(prompt, BorderLayout.NORTH);
		// The learn-more link sits at the line start, to the left of the prompt in left-to-right
		// layouts.
		rightPanel.add(LearnMoreLabel.create(_rscMgr.getString("LEARN_MORE_TEXT"), _contextSensitiveHelpFileName), BorderLayout.BEFORE_LINE_BEGINS);
		
		// dynamic option panels
		_installUpdates = new DynamicOptionPanel(_rscMgr.getString("INSTALL_UPDATE_OPTION_DESCRIPTION"), _rscMgr.getString("INSTALL_UPDATE_OPTION_INTERNAL_ERROR"), DynamicOptionPanel.ProgressBarType.NONE_PGORRESS_BAR);
		_installFromLocal = new DynamicOptionPanel(_rscMgr.getString("INSTALL_FROM_LOCAL_RADIO"), _rscMgr.getString("INSTALL_FROM_LOCAL_DESCRIPTION"), DynamicOptionPanel.ProgressBarType.NONE_PGORRESS_BAR);
		_installFromLocal.setEnabled(true);
		// Starting with the local option selected means the button group already has a selection
		// before the user clicks, so updateDataModel finds one.
		_installFromLocal.setSelected(true);
		_installFromLocal.setActionCommand("InstallFromLocal");
		
		// Each option gets its own listener; both only re-evaluate Next from the group's
		// selection.
		_installUpdates.setActionListener(new OptionSelectionListener());
		_installFromLocal.setActionListener(new OptionSelectionListener());
		
		_buttonGroup = new ButtonGroup();
		_installUpdates.addToButtonGroup(_buttonGroup);
		_installFromLocal.addToButtonGroup(_buttonGroup);
		// layout the content
		FxPanel optionsPanel = new FxPanel(new GridBagLayout());
		GridBagConstraints gbcon = new GridBagConstraints();
		gbcon.anchor = GridBagConstraints.WEST;
		gbcon.weightx = 0.0;
		gbcon.weighty = 0.0;
		gbcon.fill = GridBagConstraints.HORIZONTAL;
		gbcon.gridx = 0;
		// RELATIVE rows stack each added component below the previous one in column 0: the prompt,
		// then the two options, then the glue.
		gbcon.gridy = GridBagConstraints.RELATIVE;
		gbcon.gridheight = 1;
		gbcon.gridwidth = 1;
		gbcon.insets = new Insets(10, 0, 0, 0);
		optionsPanel.add(rightPanel, gbcon);

		// The 20-pixel left inset indents the options under the prompt; the second option drops
		// the top gap so the two sit together.
		gbcon.insets = new Insets(10, 20, 0, 0);
		optionsPanel.add(_installUpdates, gbcon);
		gbcon.insets = new Insets(0, 20, 0, 0);
		optionsPanel.add(_installFromLocal, gbcon);

		// The glue row takes all extra space (weights 1.0, fill BOTH), keeping the real rows
		// packed at the top.
		JPanel glue = new JPanel();
		glue.setPreferredSize(new Dimension(1, 1));
		gbcon.weightx = 1.0;
		gbcon.weighty = 1.0;
		gbcon.fill = GridBagConstraints.BOTH;
		optionsPanel.add(glue, gbcon);

		return optionsPanel;
	}

	// create error panel when pre-checking or initializing failed.
	private JPanel _createErrorPanel(Exception exception) {
		String message = null;
		
		// ODFU exceptions show their own localized text. Any other exception shows the
		// ODFU_SERVICE_INITIALIZE_ERROR pattern, with the provider name from the registry as its
		// first format argument.
		if (exception instanceof ODFUException) {
			message = ((ODFUException)exception).getLocalizedMessage();
		} else {
			String messageFormat = _rscMgr.getString("ODFU_SERVICE_INITIALIZE_ERROR");
			String serviceProviderName = RegCustomdata.getInstance().getServiceProviderName();
			message = MessageFormat.format(messageFormat, serviceProviderName);
		}

		ErrorMessagePanel errPanel = new ErrorMessagePanel(message);
		return errPanel;
	}

	// back is always disabled; next follows the given state
	private void _setNavigatorButtons(boolean enabled) {
		// Every state this step sets keeps Back disabled; only Next follows the argument.
		_wizardNavigator.setBackEnabled(false);
		_wizardNavigator.setNextEnabled(enabled);
	}

	public void setDataModel(JNfxWizardData dm) {
		// The cast requires an ODFUWizardData; any other data model throws ClassCastException
		// here.
		_data = (ODFUWizardData) dm;
	}

	public JNfxWizardData getDataModel() {
		return _data;
	}

	public void setResources(JNfxResourceManager rscMgr) {
		_rscMgr = rscMgr;
	}
	
	/**
	 * Next is enabled exactly when the group has a selected button.
	 */
	private class OptionSelectionListener implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			ButtonModel selected = _buttonGroup.getSelection();

			_setNavigatorButtons(selected == null ? false : true);
		}
	}
	
}
