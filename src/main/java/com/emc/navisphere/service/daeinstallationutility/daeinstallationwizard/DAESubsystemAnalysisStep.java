/*
 * Runs the subsystem analysis rules for adding a DAE and turns their events into per-rule status
 * labels, a summary text and the name of the next wizard transition. updateDisplay builds a rules
 * engine, lists its rules with one status label each, and subscribes to the engine's events.
 * eventOccurred then moves the status labels forward on the Swing thread for each progress event,
 * records a fault flag and message for an error, or records success. getNext maps the recorded
 * outcome to a transition for the wizard's state machine, and updateDataModel hands the summary
 * text to the shared wizard data.
 */
package com.emc.navisphere.service.daeinstallationutility.daeinstallationwizard;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.service.daeinstallationutility.DAEInstArrayHelper;
import com.emc.navisphere.service.daeinstallationutility.DAEInstallationUtility;
import com.emc.navisphere.service.svccommon.backend.SVCRulesEngine;
import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;
import com.emc.navisphere.service.svccommon.events.SVCProgressEvent;
import com.emc.navisphere.service.svccommon.events.SVCSuccessEvent;
import com.emc.navisphere.service.svccommon.rules.SVCRuleAdapter;
import com.emc.navisphere.service.svccommon.utils.SVCUtil;
import com.emc.navisphere.service.svccommon.wizard.SubsystemAnalysisStep;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * <p>
 * Description: Wizard step that runs the subsystem analysis rules of the DAE
 * Installation Utility and shows their progress.
 * </p>
 */

public class DAESubsystemAnalysisStep extends SubsystemAnalysisStep
{
	/**
	 * The flags start in their passing state and only _errorEventReceived changes them; getNext
	 * reads them in a fixed priority order to choose the next step.
	 */
	private boolean _arraySupported = true;
	private boolean _arraySoftwareSupported = true;
	private boolean _arrayFaultFound = false;
	private boolean _transitionInProgress = false;
	private boolean _successfulAnalysisPassed = false;
	private boolean _systemNotResponding = false;
	private boolean _subsystemFaultsFound = false;
	private boolean _unknownErrorFound = false;
	private boolean _suspiciousLogEntries = false;
	private boolean _multipleDisksFaulted = false;
	private boolean _cablingError = false;
	private boolean _errorLoadingRules = false;
	private boolean _spUnmanaged = false;
	private boolean _pollFailed = false;
	private boolean _maxDAE = false;
	private boolean _maxDisks = false;
	/**
	 * Count of rules already finished, which is also the index in _icons of the rule now running.
	 */
	private int _rulesComplete = 0;

	private JNfxResourceManager _rscMgr;
	/**
	 * Last error or success event from the engine; getNext casts it to the type that matches the
	 * recorded flags.
	 */
	private SVCEvent _dar = null;
	private SVCRulesEngine _analyzer = null;
	private DAEInstallationWizardData _data = null;
	/**
	 * Passed with an error event so that the failing rule is counted as finished before its label
	 * is marked.
	 */
	private static final int _ANALYSIS_COMPLETE_VALUE = 100;
	/**
	 * Built by _fillRuleListPanel as the intro plus one line per rule, replaced by the intro plus
	 * the error message on an error, and added to the wizard summary by updateDataModel.
	 */
	private String _summaryString;

	private DAEInstArrayHelper   _helper;
	
	/** the List that holds the icons */
	private ArrayList _icons = null;

	private IFxCoreLogger 
		_coreLogger = FxCoreLogManager.getCoreLogger(this.getClass().getName());

	protected void jbInit() throws Exception
	{
		super.jbInit();

		_rscMgr = DAEInstallationUtility.getResources();

		_textPaneTop.setText(_rscMgr.getString("DAE_INSTALLATION_WIZARD_ANALYSIS_INTRO"));
		_icons = new ArrayList();
	}

	public void updateDisplay()
	{
		// _data must be set first because the button helpers below dereference it directly.
		_data = this.getWizardData();
		
		_helper = this._getWizardData().getDAEArrayHelper();
		
		_enableNextButton(false);
		_enableCancelButton(true);
		_enableFinishButton(false);
		_enablePreviousButton(false);

		_data.getWizardNavigator().requestNextFocus();

		// The engine is created before the panel is filled because _fillRuleListPanel reads its
		// rule list from _analyzer.
		_analyzer = new SVCRulesEngine("System Analyzer", _data,
										_data.getSVCSettings());

		// Back from the inventory runs the analysis again, on a rule list of its own.
		_icons.clear();
		_ruleListPanel.removeAll();
		// Resetting the counter makes the label indices start again at the first rule.
		_rulesComplete = 0;
		_successfulAnalysisPassed = false;
		this._fillRuleListPanel();

		// Subscribing only after the labels exist keeps early progress events from indexing an
		// empty _icons list.
		_analyzer.addEventListener(this);
		_analyzer.start();
	}

	public void updateDataModel(boolean finished)
	{
		if (_analyzer != null)
		{
			_analyzer.removeEventListener(this);
		}

		// Relies on _summaryString having been set, which updateDisplay does through
		// _fillRuleListPanel; when finished is false or the text has one character or fewer, the
		// last summary entry is removed instead.
		if (finished && _summaryString.length() > 1)
		{
			_getWizardData().addSummaryInfo(_summaryString);
		}
		else
		{
			_getWizardData().removeLastSummaryInfo();
		}

	}

	/**
	 * synchronized so that events from the engine are handled one at a time.
	 */
	public synchronized void eventOccurred(SVCEvent e)
	{
		if (e instanceof SVCErrorEvent)
		{

			_dar = (SVCErrorEvent)e;
			// The failing rule is first counted as complete, so _rulesComplete - 1 in
			// _errorEventReceived points at it.
			_progressEventReceived(_ANALYSIS_COMPLETE_VALUE);
			_errorEventReceived((SVCErrorEvent)_dar);
			// record error message into the underlying "data model"
			((DAEInstallationWizardData)this.getDataModel()).
					setLastErrorMessage(e.toString());
			 ((DAEInstallationWizardData)this.getDataModel()).
			 			setDiskRebuildingObject((SVCErrorEvent)_dar);
			_analysisComplete();
			// The summary step reads this flag to offer only Finish.
			this.getWizardData().setErrorOccurred(true);
		}
		else if (e instanceof SVCProgressEvent)
		{
			// Each progress event advances the labels by exactly one rule.
			_progressEventReceived(((SVCProgressEvent)e).getPercentComplete());
		}
		else if (e instanceof SVCSuccessEvent)
		{
			// Only success type 1 ends the analysis; other success types are ignored.
			this._successEventReceived((SVCSuccessEvent)e);
		}
	}

	/**
	 * Maps the engine's numeric error type to a localized message on the array helper and one
	 * fault flag, then marks the failing rule's label and rewrites the summary as intro, underline
	 * and that message. Types 24 and 25 both set _maxDAE, with different messages.
	 */
	private void _errorEventReceived(SVCErrorEvent e)
	{
		_enableNextButton(true);
		
		_helper = this._getWizardData().getDAEArrayHelper();
		
		switch (e.getErrorType())
		{
			case 1:
			{
				_helper.setLastErrorMsg(_rscMgr
						.getString("ANALYSIS_ERROR_UNKNOWN"));
				_unknownErrorFound = true;
				break;
			}
			case 2:
			{
				_helper.setLastErrorMsg(_rscMgr
						.getString("ANALYSIS_ERROR_NOT_RESPONDING"));
				_systemNotResponding = true;
				break;
			}
			case 3:
			{
				_helper.setLastErrorMsg(_rscMgr
						.getString("ANALYSIS_ERROR_POLL_FAILED"));
				_pollFailed = true;
				break;
			}
			case 4:
			{
				_helper.setLastErrorMsg(_rscMgr.
						getString("ANALYSIS_ERROR_COULD_NOT_LOAD_RULES"));
				_errorLoadingRules = true;
				break;
			}
			case 5:
			{
				// set the text to the default value
				String str = _rscMgr
						.getString("ANALYSIS_ERROR_UNSUPPORTED_ARRAY");

				MessageFormat mf = new MessageFormat(str);
				// The message pattern is filled with the first related object only when that
				// object's class is exactly String; null or any other object leaves the pattern
				// unformatted.
				Object obj = e.getRelatedObjects().get(0);

				if (obj != null && obj.getClass() == String.class)
					str = mf.format(new Object[]{obj});

				_helper.setLastErrorMsg(str);
				_arraySupported = false;
				break;
			}
			case 6:
			{
				_helper.setLastErrorMsg(_rscMgr
						.getString("ANALYSIS_ERROR_UNSUPPORTED_ARRAY_SOFTWARE"));
				_arraySoftwareSupported = false;
				break;
			}
			case 7:
			{
				_helper.setLastErrorMsg(_rscMgr
						.getString("ANALYSIS_ERROR_SP_UNMANAGED"));
				_spUnmanaged = true;
				break;
			}
			case 11:
			{
				_helper.setLastErrorMsg(_rscMgr
						.getString("ANALYSIS_ERROR_TRANSISION_IN_PROGRESS"));
				_transitionInProgress = true;
				break;
			}
			case 12:
			{
				_helper.setLastErrorMsg(_rscMgr
						.getString("ANALYSIS_ERROR_SUBSYSTEM_FAULTS"));
				_subsystemFaultsFound = true;
				break;
			}
			case 13:
			{
				_helper.setLastErrorMsg(_rscMgr
						.getString("ANALYSIS_ERROR_SUSPICIOUS_LOG_ENTRIES"));
				_suspiciousLogEntries = true;
				break;
			}
			case 18:
			{
				_helper.setLastErrorMsg(_rscMgr
						.getString("ANALYSIS_ERROR_CABLING"));
				_cablingError = true;
				break;
			}
			case 24:
			{
				_helper.setLastErrorMsg(_rscMgr
						.getString("ANALYSIS_ERROR_MAX_DAE_REACHED"));
				_maxDAE = true;
				break;
			}
			case 25:
			{
				_helper.setLastErrorMsg(_rscMgr
						.getString("ANALYSIS_ERROR_MAX_DAE_REACHED_ON_PERSISTED_BUSES"));
				_maxDAE = true;
				break;
			}

			case 26:
			{
				String arrayModel = null;
				// null and 0 mean unknown: if either lookup throws, the exception is logged and
				// the generic message is used. With a model name and a slot count of 120, the
				// detail pattern receives those two values as arguments 0 and 1.
				long maxDiskSlots = 0;
				try
				{
					arrayModel = _helper.getArrayModel();
					maxDiskSlots = _helper.maxDiskSlotsAllowed();
				}
				catch (Exception ex)
				{
					FxCoreLogManager.getCoreLogger(this).exception(ex);
				}
				
				Object[] diskSlotMsgArgs = null;
				String msg;
				if (arrayModel == null || maxDiskSlots == 0)
				{
					msg = _rscMgr.getString("ANALYSIS_ERROR_MAX_DISK_REACHED");
				}
				else
				{
					msg =_rscMgr.getString("ANALYSIS_ERROR_MAX_DISK_REACHED_DETAIL");
					msg = MessageFormat.format(msg, arrayModel, maxDiskSlots);
				}
				_helper.setLastErrorMsg(msg);
				_maxDisks = true;
				break;
			}

			default:
			{
				// Unlisted types set only this flag and leave the helper's last message as it was.
				_multipleDisksFaulted = true;
				break;
			}
		}

		// After the earlier progress call, _rulesComplete - 1 is the rule that failed; it gets
		// status 4, replacing the status 2 it just received.
		SVCUtil.setIconLabel(4,
		  (JLabel)_icons.get(_rulesComplete - 1));

		// The next rule's label, which the progress step gave status 5, is cleared so that no
		// later rule shows a status.
		if (_icons.size() > _rulesComplete)
		((JLabel)_icons.get(_rulesComplete)).setIcon(null);

		// This replaces the rule list built by _fillRuleListPanel, so the summary carries only the
		// error message.
		_summaryString = _rscMgr.getString("SUMMARY_ANALYSIS_INTRO");
		_summaryString = _summaryString
				+ _rscMgr.getString("SUMMARY_RETURN_UNDERLINE");
		_summaryString = _summaryString + _helper.getLastErrorMsg();
	}

	private void _successEventReceived(SVCSuccessEvent event)
	{
		if (event.getSuccessType() == 1)
		{
			// The event is kept so that getNext can hand it to the data model as the installation
			// result.
			_successfulAnalysisPassed = true;
			_dar = event;
			_enableNextButton(true);
			_analysisComplete();
		}
	}

	private void _progressEventReceived(int percentComplete)
	{
		try
		{
			// invokeAndWait runs the label updates on the Swing event thread and blocks the
			// calling thread until they finish; any exception, such as an index past the list, is
			// only logged.
			SwingUtilities.invokeAndWait(new Runnable()
			{
				public void run()
				{
					// Example: with three rules and _rulesComplete at 1, label 1 gets status 2,
					// the counter becomes 2 and label 2 gets status 5; on the last rule there is
					// no next label to mark.
					JLabel temp = (JLabel)_icons.get(_rulesComplete);
					++_rulesComplete;
					SVCUtil.setIconLabel(2,
							temp);
					if (_rulesComplete < _icons.size())
					{
						SVCUtil.setIconLabel(5,
								(JLabel) _icons.get(_rulesComplete));
					}
				}
			});
		}
		catch (Exception e)
		{
            _coreLogger.log(FxCoreLevel.ERROR,"Exception caught in _progressEventReceived() ",e);			
		}
	}

	public String getNext(boolean forward)
	{
		try
		{
			ArrayList errors = new ArrayList();

			// The checks run in this order, so success wins over any flag, and the first matching
			// fault decides whether the error event is stored; every fault leads to
			// "GeneralFaultStep".
			if (_successfulAnalysisPassed)
			{
				errors.add("ArrayOK");
				_data
						.setDAEInstallationResultsObject((SVCSuccessEvent)_dar);
			}
			else if (!_arraySupported)
			{
				errors.add("GeneralFaultStep");
				// For an unsupported array, unsupported software or a transition in progress, the
				// stored error event is also handed to the data model.
				_data.setDiskRebuildingObject((SVCErrorEvent) _dar);
			}
			else if (!_arraySoftwareSupported)
			{
				errors.add("GeneralFaultStep");
				_data.setDiskRebuildingObject((SVCErrorEvent) _dar);
			}
			else if (_arrayFaultFound)
			{
				errors.add("GeneralFaultStep");
			}
			else if (_cablingError || _maxDAE || _maxDisks)
			{
				errors.add("GeneralFaultStep");
			}
			else if (_transitionInProgress)
			{
				errors.add("GeneralFaultStep");
				_data.setDiskRebuildingObject((SVCErrorEvent)_dar);
			}
			else if (_systemNotResponding)
			{
				errors.add("GeneralFaultStep");
			}
			else if (_multipleDisksFaulted || _suspiciousLogEntries ||
							_subsystemFaultsFound || _unknownErrorFound ||
							_errorLoadingRules || _spUnmanaged || _pollFailed)
			{
				errors.add("GeneralFaultStep");
			}

			// An empty list is passed when no outcome has been recorded.
			if (null == _data)
				return null;
			else
				return _data.getStateMachine().getNext(forward, errors);
		}
		catch (NullPointerException t)
		{
             // A NullPointerException in the mapping or in the state machine call is logged and
             // yields null.
             _coreLogger.log(FxCoreLevel.ERROR,"Exception caught in getNext() ",t);			
			return null;
		}
	}

	/**
	 * The button helpers require _data to be set, which updateDisplay does first.
	 */
	private void _enableNextButton(boolean enabled)
	{
		_data.getWizardNavigator().setNextEnabled(enabled);
	}

	private void _enableCancelButton(boolean enabled)
	{
		_data.getWizardNavigator().setCancelEnabled(enabled);
	}

	private void _enableFinishButton(boolean enabled)
	{
		_data.getWizardNavigator().setFinishEnabled(enabled);
	}

	private void _enablePreviousButton(boolean enabled)
	{
		_data.getWizardNavigator().setBackEnabled(enabled);
	}

	/**
	 * Same lazy lookup as _getWizardData; either one fills _data on first use.
	 */
	private DAEInstallationWizardData getWizardData()
	{
		if (_data == null)
			_data = (DAEInstallationWizardData)getDataModel();

		return _data;
	}

	/** The analysis is complete so update the wizard icon to the summary icon. */
	private void _analysisComplete()
	{
		try
		{
			// Swaps the wizard icon on the event thread and waits; failures are only logged.
			SwingUtilities.invokeAndWait(new Runnable()
			{
				public void run()
				{
					getWizardPanel()
							.updateIcon(_rscMgr
									.getIcon("WIZARD_DISK_ANALYSIS_SUMMARY_ICON"));
				}
			}); // close invokeAndWait method of SwingUtilities class
		} // try block to invoke method on the event dispatch thread
		catch (Exception ee)
		{
             _coreLogger.log(FxCoreLevel.ERROR,"Exception caught in _analysisComplete() ",ee);						
		}
	}

	/**
	 * Fill the rule list panel in the GUI with the label of all the rules that
	 * will be performed.
	 */
	protected void _fillRuleListPanel()
	{
		// The summary starts as intro plus underline even when no rules can be listed.
		GridBagConstraints c = null;
		_summaryString = _rscMgr.getString("SUMMARY_ANALYSIS_INTRO");
		_summaryString = _summaryString
				+ _rscMgr.getString("SUMMARY_RETURN_UNDERLINE");
		// Without an engine or a rule list, the panel stays empty.
		if (_analyzer == null)
		{
			return;
		}
		ArrayList rules = _analyzer._getRulesList();

		if (rules == null)
			return;

		// Row i holds rule i's name and its status label, and _icons.get(i) is that status label,
		// which is how _rulesComplete indexes the labels.
		for (int i = 0; i < rules.size(); i++)
		{
			_ruleLabel = new JLabel();
			_ruleStatus = new JLabel();

			_icons.add(_ruleStatus);

			_ruleLabel.setText(_rscMgr
					.getString(((SVCRuleAdapter)rules.get(i)).
						getDisplayNameKey()));

			c = new GridBagConstraints();
			c.gridx = 0;
			c.gridy = i;
			c.anchor = GridBagConstraints.NORTHWEST;
			// Weights of 0.9 and 0.1 give the name column most of the extra width.
			c.weightx = 0.9;
			c.weighty = 1.0;
			c.insets = new Insets(0, 10, 0, 0);
			_ruleListPanel.add(_ruleLabel, c);

			_ruleStatus.setHorizontalAlignment(SwingConstants.TRAILING);

			c = new GridBagConstraints();
			c.gridx = 1;
			c.gridy = i;
			c.anchor = GridBagConstraints.NORTHWEST;
			c.weightx = 0.1;
			c.weighty = 1.0;
			c.insets = new Insets(0, 0, 0, 10);
			_ruleListPanel.add(_ruleStatus, c);

			// Each rule name becomes one CRLF-terminated line of the summary.
			_summaryString = _summaryString + _ruleLabel.getText();
			_summaryString = _summaryString + "\r\n";
		}

		// mark the first rule as in progress
		SVCUtil.setIconLabel(5, (JLabel)_icons.get(0));

		// The panel becomes the viewport only after all rows are added.
		_ruleListScrollPanel.setViewportView(_ruleListPanel);
		// A blank line closes the rule list.
		_summaryString = _summaryString + "\r\n";
	}

	/**
	 * A convenience method to get our underlying data model without the need to
	 * cast from DataModel.
	 * 
	 * @return <code>DAEInstallationWizardData</code> our typed underlying data
	 *         model.
	 */
	private DAEInstallationWizardData _getWizardData()
	{
		if (_data == null)
		{
			_data = (DAEInstallationWizardData)getDataModel();
		}

		return _data;
	}
}
