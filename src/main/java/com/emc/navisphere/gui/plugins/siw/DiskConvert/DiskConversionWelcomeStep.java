/*
 * Runs a series of background checks and then lets the user choose whether to convert drives from
 * the array or from a local package. updateDisplay shows a "checking" card and runs the checks on
 * a worker thread: security, service initialization, an ongoing-operation check and a jClass-drive
 * scan. It then either shows the "options" card or replaces the whole step with a failure panel.
 * The checks run only until one full pass succeeds; later visits only re-run the resume validator.
 * setDataModel and setResources must be called before jbInit, because jbInit reads both _data and
 * _rscMgr.
 */
package com.emc.navisphere.gui.plugins.siw.DiskConvert;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.siw.DiskConvert.welcome.OnGogingODFUChecker;
import com.emc.navisphere.gui.plugins.siw.DiskConvert.welcome.ResumedConversionValidator;
import com.emc.navisphere.gui.plugins.siw.common.checker.CheckerResult;
import com.emc.navisphere.gui.plugins.siw.common.checker.CheckerUtil;
import com.emc.navisphere.gui.plugins.siw.common.ui.DynamicOptionPanel;
import com.emc.navisphere.gui.plugins.siw.common.ui.ErrorMessagePanel;
import com.emc.navisphere.gui.plugins.siw.common.ui.LearnMoreLabel;
import com.emc.navisphere.gui.plugins.siw.common.ui.OptionPanel;
import com.emc.navisphere.gui.plugins.siw.common.ui.ProgressPanel;
import com.emc.navisphere.gui.plugins.siw.odfu.ODFUWizardData;
import com.emc.navisphere.gui.plugins.siw.odfu.checker.SecurityChecker;
import com.emc.navisphere.gui.plugins.siw.odfu.service.AbstractService;
import com.emc.navisphere.gui.plugins.siw.odfu.service.DiskInfo;
import com.emc.navisphere.gui.plugins.siw.odfu.service.ODFUException;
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

public class DiskConversionWelcomeStep extends JNfxWizardStep {
	private JNfxResourceManager _rscMgr;
	private DiskConvertWizardData _data;
	private WizardNavigator _wizardNavigator;
	private IFxCoreLogger _logger;
	/**
	 * Set only at the end of a fully successful first check pass. Any early failure leaves it
	 * false, so the next updateDisplay runs every check again.
	 */
	private boolean _bInited;
	
	/**
	 * Switches _contentPanel between the cards registered under the names "checking" and
	 * "options"; show() must use exactly those names.
	 */
	private CardLayout _contentCard;
	private FxPanel _contentPanel;
	
	private FxPanel _optionsPanel;
	private FxPanel _checkingPanel;
	
	private DynamicOptionPanel _convertFromArray;
	private OptionPanel _convertFromLocal;
	private ButtonGroup _buttonGroup;
	
	/**
	 * Created once, in the first successful check pass, with _convertFromArray as an observer. It
	 * is reused on every later display.
	 */
	private ResumedConversionValidator _validator;
	
	private String _contextSensitiveHelpFileName;
	
	public DiskConversionWelcomeStep() {
		_rscMgr = null;
		_data = null;
		_wizardNavigator = null;
		_logger = null;
		_bInited = false;
		
		_contextSensitiveHelpFileName = "DISK_CONVERT_WELCOME_HELP";
	}
	
	/**
	 * Builds both cards, but shows neither of them itself; updateDisplay picks the card after the
	 * checks finish.
	 */
	protected void jbInit() {
		// Initialize some common members
		_wizardNavigator = _data.getWizardNavigator();
		_logger = FxCoreLogManager.getCoreLogger(this);
		
		// Layout of this step
		setLayout(new BorderLayout());
		_contentCard = new CardLayout();
		_contentPanel = new FxPanel(_contentCard);
		add(_contentPanel, BorderLayout.CENTER);
		
		// Add the checking panel
		_checkingPanel = new FxPanel();
		_checkingPanel.setLayout(new BorderLayout());
		ProgressPanel waitingBusy = new ProgressPanel(_rscMgr.getString("WIZARD_START_STEP_WAIT_TITLE"),
			_rscMgr.getString("WIZARD_START_STEP_WAIT_CONTENT"), true,
			ProgressPanel.Layout.INPLACE);
		// Placing the progress panel at NORTH keeps it at the top of the card instead of
		// stretching it over the whole area.
		_checkingPanel.add(waitingBusy, BorderLayout.NORTH);
		_contentPanel.add(_checkingPanel, "checking");
		
		// Add the options panel
		FxPanel optionsContent = _createOptionsPanel();
		JPanel optionsFooter = new FxPanel();
		JLabel continueLabel = new JLabel(_rscMgr.getString("ODFU_PREPARE_STEP_NAVI_CONTINUE"));
		optionsFooter.setLayout(new BorderLayout());
		optionsFooter.add(continueLabel, BorderLayout.SOUTH);
		
		_optionsPanel = new FxPanel();
		_optionsPanel.setLayout(new BorderLayout());
		_optionsPanel.add(optionsContent, BorderLayout.NORTH);
		_optionsPanel.add(optionsFooter, BorderLayout.SOUTH);
		_contentPanel.add(_optionsPanel, "options");
	}

	@Override
	public void updateDataModel(boolean forward) {
		// Only forward navigation records the type, so going back leaves the previously stored
		// type unchanged.
		if (forward) {
			 // Determines the upgrade type in step of leave.
			String actionCommand = _buttonGroup.getSelection().getActionCommand();
			ODFUWizardData.UpgradeType type = ODFUWizardData.UpgradeType.INSTALL_FROM_LOCAL;
			if ("InstallFromArray".equals(actionCommand)) {
				type = ODFUWizardData.UpgradeType.INSTALL_FROM_ARRAY;
			}
			_data.setUpgradeType(type);;
		}
	}
	

	@Override
	public String getNext(boolean forward) {
		// The list names states the state machine should skip. Here it holds "selectLocalPackage"
		// only for the local type; backward navigation passes null instead.
		ArrayList<String> initialRemoveList = new ArrayList<String>();
		if (forward) {
			if (_data.getUpgradeType() == ODFUWizardData.UpgradeType.INSTALL_FROM_LOCAL) {
				initialRemoveList.add("selectLocalPackage");
			}
			return _data.getStateMachine().getNext(forward, initialRemoveList);
		}
		return _data.getStateMachine().getNext(forward, null);
	}

	@Override
	public void updateDisplay() {
		_logger.entering();
		// Disables the buttons firstly then wait the checker result to enable it
		_setNavigatorButtons(false);
		_contentCard.show(_contentPanel, "checking");
		
		// These fields are written in doInBackground and read in done, which runs on the event
		// thread after the background work ends. At most one of the three results, or the
		// exception, explains a stop.
		FxCoreSwingWorker backgroundWorker = new FxCoreSwingWorker() {
			private Exception _exception = null;
			private CheckerResult _failedResult = null;
			private CheckerResult _jClassCheckResult = null;
			private Boolean _resumable = null;
			
			@Override
			public Object doInBackground() {
				if (!_bInited) {
					// Checks 1st round - The security checker
					_failedResult = CheckerUtil.runCheckersUntilFail(
							new SecurityChecker(_data.getScope()));	
					if (_failedResult != null) {
						// Returning early skips setting _bInited and leaves _resumable null; done
						// then shows the failure panel.
						return null;
					}

					// Checks 2nd round - The ODFU service checker
					try {
						// Both calls sit in one try, so a failure in either is stored as
						// _exception and shown through _createErrorPanel.
						_data.initODFUService();
						_data.initInformationForReport();
						
					} catch (ODFUException e) {
						_exception = e;
						_logger.exception("Failed to initialized ODFU service.", e);
						return null;
						
					} catch (Exception e) {
						_exception = e;
						_logger.exception("Failed to create the ODFU service.", e);
						return null;
					}
					
					// Checks 3rd round - On Going ODFU processing checker
					AbstractService service = _data.getODFUService();
					_failedResult = CheckerUtil.runCheckersUntilFail(new OnGogingODFUChecker(service));
					if (_failedResult != null) {
						return null;
					}
					
					/*
					 * Checks 4th round - Checks whether a jClass drive exists or not
					 * Failure action:
					 *   - If we can't get the driver list then treat it as a failure result.
					 */
					List<DiskInfo> driverList = null;
					// A failed disk query is turned into a failed CheckerResult rather than an
					// exception, so done shows the resource-based message.
					try {
						driverList = service.getAllDisks();
					} catch (ODFUException e) {
						_logger.error(e.getMessage());
						_failedResult = CheckerResult.createFailedResult(
								_rscMgr.getString("FAIL_TO_GET_JCLASS_INFO_TITLE"),
								_rscMgr.getString("FAIL_TO_GET_JCLASS_INFO_MESSAGE"));
						return null;
					}
					
					// This result starts as PASSED and means "no jClass drive". For example, with
					// three disks where the second is a jClass drive, the loop clears it and the
					// checks go on. With an empty list it stays set, and the step ends on this
					// message.
					_jClassCheckResult = new CheckerResult(
						CheckerResult.CheckerResultType.PASSED, 
							_rscMgr.getString("NO_JCLASS_DRIVE_MESSAGE"), "", 
							_rscMgr.getIcon("SUCCESS_LARGE_ICON"));
					
					for (DiskInfo diskInfo : driverList) {
						if (diskInfo.isJClassDrive()) {
							_jClassCheckResult = null;
							break;
						}
					}
					
					// No jClass drive found, so there is nothing to convert
					if (_jClassCheckResult != null) {
						return null;
					}
					
					// Validates whether a previous conversion can be resumed
					_validator = new ResumedConversionValidator(_data.getODFUService());
					// The observer is added only here, guarded by _bInited, so it is registered
					// once per step instance.
					_validator.addObserver(_convertFromArray);
					_bInited = true;
				}
				
				// OK all checkers
				_resumable = Boolean.valueOf(_validator.validate());
				
				return null;
			}
			
			@Override
			public void done() {
				// Determines wheter it is a failed result
				JComponent failableContent = null;
				// Precedence is: the no-jClass message, then a failed checker result, then an
				// exception. The PASSED no-jClass result is still treated as a terminal panel.
				if (_jClassCheckResult != null) {
					failableContent = _jClassCheckResult.getDisplayable();
				} else if ((_failedResult != null) && _failedResult.isFailed()) {
					failableContent = _failedResult.getDisplayable();
				} else if (_exception != null) {
					failableContent = _createErrorPanel(_exception);
				}
				
				// Udpates the UI
				if (failableContent == null) {
					// OK to proceed, give user a chance to select conversion type
					if (_resumable != null) {
						// Overrides the default local selection from _createOptionsPanel when a
						// conversion can be resumed.
						if (_resumable.booleanValue()) {
							_convertFromArray.setSelected(true); // It is Ok to resume the on-going ODCU now
						} else {
							_convertFromLocal.setSelected(true);
						}
					}
					_setNavigatorButtons(true);
					_contentCard.show(_contentPanel, "options");
				} else {
					// Replace the whole step content with the failure panel
					removeAll();
					add(failableContent, BorderLayout.CENTER);
					_setNavigatorButtons(false);
					if (_jClassCheckResult != null) {
						// With no jClass drive there is nothing to convert, so the user can only
						// finish the wizard; Cancel is turned off.
						_wizardNavigator.setFinishEnabled(true);
						_wizardNavigator.setCancelEnabled(false);
					}
					// Swing needs the container to be validated again after its children change,
					// or the new panel may not be laid out.
					repaint();
					revalidate();
				}
			}
		};
		backgroundWorker.execute();
	}
	
	/**
	 * Builds the header and the two options. Both options share one ButtonGroup, with local
	 * selected by default; their action commands are what updateDataModel reads.
	 */
	private FxPanel _createOptionsPanel() {
		JPanel optionsHeader = new JPanel(new BorderLayout());
		optionsHeader.add(new JLabel(_rscMgr.getString("WIZARD_START_STEP_SELECT_LABEL")), BorderLayout.NORTH);
		optionsHeader.add(LearnMoreLabel.create(_rscMgr.getString("LEARN_MORE_TEXT"), 
				_contextSensitiveHelpFileName), BorderLayout.BEFORE_LINE_BEGINS);
			
		// Option panels
		_convertFromArray = DynamicOptionPanel.createInstanceWithoutProgressBar(
				_rscMgr.getString("CONVERT_FROM_ARRAY_OPTION_MESSAGE"), 
				_rscMgr.getString("CONVERT_FROM_ARRAY_OPTION_DESCRIPTION"));
		_convertFromLocal = new OptionPanel(
				_rscMgr.getString("CONVERT_FROM_LOCAL_OPTION_MESSAGE"), 
				_rscMgr.getString("CONVERT_FROM_LOCAL_OPTION_DESCRIPTION"), 
				true);
		_convertFromLocal.setSelected(true);
		
		_convertFromArray.setActionCommand("InstallFromArray");
		_convertFromLocal.setActionCommand("InstallFromLocal");
		OptionSelectionListener listener = new OptionSelectionListener();
		_convertFromArray.setActionListener(listener);
		_convertFromLocal.setActionListener(listener);
		
		_buttonGroup = new ButtonGroup();
		_convertFromArray.addToButtonGroup(_buttonGroup);
		_convertFromLocal.addToButtonGroup(_buttonGroup);
		
		// The content
		FxPanel retVal = new FxPanel(new GridBagLayout());
		GridBagConstraints optionsGbc = new GridBagConstraints();
		optionsGbc.anchor = GridBagConstraints.LINE_START;
		optionsGbc.weightx = 0.0;
		optionsGbc.weighty = 0.0;
		optionsGbc.fill = GridBagConstraints.HORIZONTAL;
		optionsGbc.gridx = 0;
		optionsGbc.gridy = GridBagConstraints.RELATIVE;
		optionsGbc.gridheight = 1;
		optionsGbc.gridwidth = 1;
		
		optionsGbc.insets = new Insets(10, 0, 0, 0);
		retVal.add(optionsHeader, optionsGbc);
		
		// Options are indented 20 pixels under the header; only the first option gets the 10-pixel
		// top gap.
		optionsGbc.insets = new Insets(10, 20, 0, 0);
		retVal.add(_convertFromLocal, optionsGbc);
		optionsGbc.insets = new Insets(0, 20, 0, 0);
		retVal.add(_convertFromArray, optionsGbc);
		
		// The last row has weight 1.0 and fills BOTH, so it takes all spare space and keeps the
		// rows above it packed at the top.
		JPanel spacer = new JPanel();
		spacer.setPreferredSize(new Dimension(1, 1));
		optionsGbc.weightx = 1.0;
		optionsGbc.weighty = 1.0;
		optionsGbc.fill = GridBagConstraints.BOTH;
		retVal.add(spacer, optionsGbc);
		
		return retVal;
	}
	
	/**
	 * ODFUException messages are shown as they are. Any other exception gets a resource pattern
	 * formatted with the service provider name from RegCustomdata.
	 */
	private JPanel _createErrorPanel(Exception exception) {
		String errorMessage = null;
		if (exception instanceof ODFUException) {
			errorMessage = ((ODFUException)exception).getLocalizedMessage();
		} else {
			String pattern = _rscMgr.getString("ODFU_SERVICE_INITIALIZE_ERROR");
			String sp = RegCustomdata.getInstance().getServiceProviderName();
			errorMessage = MessageFormat.format(pattern, sp);
		}
		JPanel retVal = new ErrorMessagePanel(errorMessage);
		return retVal;
	}

	/**
	 * Back is disabled on every call, whatever the argument, so this step never allows going back.
	 */
	private void _setNavigatorButtons(boolean nextEnabled) {
		_wizardNavigator.setBackEnabled(false);
		_wizardNavigator.setNextEnabled(nextEnabled);
	}

	@Override
	public void setDataModel(JNfxWizardData data) {
		// The cast throws ClassCastException for any other wizard data type.
		_data = (DiskConvertWizardData) data;
	}

	@Override
	public JNfxWizardData getDataModel() {
		return _data;
	}

	@Override
	public void setResources(JNfxResourceManager manager) {
		_rscMgr = manager;
	}
	
	
	// The action listener
	private class OptionSelectionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Next is enabled only while some option in the group is selected.
			ButtonModel bm = _buttonGroup.getSelection();
			boolean nextEnabled = (bm != null);
			_setNavigatorButtons(nextEnabled);
		}
	}
}
