/*
 * Builds and refreshes a Swing panel showing the status of a software maintenance operation held
 * in a shared DataStore: start time, operation name, elapsed or total time, the software list and
 * a result. The constructor reads DataStore fields under its lock, derives the timings and creates
 * every label and the scroll pane, but adds nothing to the panel. populateGUI then lays the labels
 * out in a GridBagLayout and puts the panel in the scroll pane's viewport. refreshGUI rebuilds the
 * software rows, then either advances the elapsed time from the local clock or, once complete,
 * shows the localized result and may add event-log buttons asynchronously. One GridBagConstraints
 * object, _gbc, is shared by every placement, so each add sets the grid fields it depends on.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SoftwareMaintenanceStatus;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.LocalizeOperationResult;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.recovery.RecoveryProcessor;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class NormalMode {
	
	/**
	 * Used only for the log call in _operationComplete; it stays null until setPrintWriter is
	 * called.
	 */
	private PrintWriter 	 _pw 				= null;
	private JNfxResourceManager _rscMgr 		= null;
	private DataStore  _dS;
	
	private JPanel		 _jNormalMode 		= null;
	private JScrollPane  _normalScrollPane	= null;
	/**
	 * Reused for every add in populateGUI, _updateMultipartGUI and the worker; GridBagLayout keeps
	 * its own copy per component, so later changes don't move components already added.
	 */
	private GridBagConstraints _gbc 		= new GridBagConstraints();


	private JLabel _timeStartedLabel 		= null;
	private JLabel _timeStartedValueLabel 	= null;
	private JLabel _operationLabel 			= null;
	private JLabel _operationValueLabel 	= null;
	private JLabel _resultLabel 			= null;
	private JLabel _resultValueLabel 		= null;
	private JLabel _software				= null;
	/**
	 * Index 0 holds the first software name; each later name takes a pair, a blank label at an odd
	 * index and the name right after it, so n names give 2n-1 labels (3 names → 5 labels).
	 */
	private JLabel[] _sWUsedLabels;
	private JLabel _timeElapsedLabel 		= null;
	private JLabel _timeElapsedValue 		= null;
	
	private JLabel _warningLabel 			= null;
	private JLabel _warningMsgLabel 	= null;

	
 	/**
 	 * Local-clock time taken as the operation's start; refreshGUI subtracts it from the current
 	 * time to get the running elapsed time.
 	 */
 	private long   _startingTimeMills;
 	private long   _elapsedMills;
	private String _sWUsed 					= "";
	private String _timeElapsed 	= "";
	private String _timeStarted 	= "";
	private String _timeStartedValue 	= "";
	private String _operation 		= "";
	private String _operationValue 	= "";
	private String _result 			= "";
	private String _inProgress 			= "";

	private long _currentArrayTimeMills;
	private long _operationStartTimeMills;
	private long _operationFinishTimeMills;
	private int _stepsCompleted;
	private boolean _bInstallComplete;
	/**
	 * True only when the DataStore supplied both a nonzero array time and a nonzero operation
	 * start; both arrive in seconds and are kept here in milliseconds.
	 */
	private boolean _bAtleastAtlas = false;
	private JLabel _fillStuff;
	private GridBagLayout _gridBagLayout;
	
	private boolean	_isHistoryMode = false;
	/**
	 * Starts true so the first history-mode layout queries the recovery processor; once it turns
	 * false with nothing ongoing, later layouts skip the multipart check.
	 */
	private boolean _isMultipartSupported = true;
	/**
	 * Set by the first multipart check; refreshGUI uses it to hold back the completed state while
	 * a multipart install is still ongoing.
	 */
	private RecoveryProcessor _processor = null;
	
	public NormalMode(DataStore dS, JNfxResourceManager rscMgr) {
		_rscMgr = rscMgr;
		_dS= dS;
		
		// The lock makes the step count, completion flag and timestamps one consistent snapshot.
		synchronized (_dS) {
			_stepsCompleted = _dS.stepsCompleted;
			_bInstallComplete = _dS.bInstallCompleted;
			if(_dS.currentArrayTime != 0 && _dS.operationStartTime != 0) {
				_currentArrayTimeMills = _dS.currentArrayTime * 1000;
		 		_operationStartTimeMills = _dS.operationStartTime * 1000;
		 		_bAtleastAtlas = true;
			}
			// -1 means no finish time was reported; the elapsed branch below tests for a positive
			// value.
			_operationFinishTimeMills = -1L;
			if (_dS.operationFinishTime != 0) {
		 		_operationFinishTimeMills = _dS.operationFinishTime * 1000;
			}
		}
		_timeStarted = _rscMgr.getString("NDU_PROGRESS_TIME_STARTED");
		_operation = _rscMgr.getString("NDU_PROGRESS_OPERATION");
		_result = _rscMgr.getString("NDU_PROGRESS_RESULT");
		_sWUsed = _rscMgr.getString("NDU_PROGRESS_SOFTWARE_IN_OPERATION");

		_timeStartedLabel = new JLabel (_timeStarted);
        
		long lastUpdatedTime = _dS.lastUpdatedTime;
		
		if(_bAtleastAtlas) {
			// The offset maps array-clock times onto the local clock: lastUpdated 1,000,000 ms,
			// array time 400,000 ms and start 300,000 ms give an offset of 600,000 and a shown
			// start of 900,000.
			long offset = lastUpdatedTime - _currentArrayTimeMills ;
			_startingTimeMills = _operationStartTimeMills + offset;
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(_startingTimeMills);
			_timeStartedValue = JNfxTime.getISODateTimeString(_startingTimeMills, false, false);
			_timeStartedValueLabel = new JLabel(_timeStartedValue);
		} else {
			_timeStartedValue = _rscMgr.getString("NDU_PROGRESS_INFO_UNAVIALABLE");
			_timeStartedValueLabel = new JLabel(_timeStartedValue);
		}
		
  		// When finished, finish minus start is preferred; otherwise the DataStore's overall
  		// progress is used, except that 0 is used when the steps are unfinished and none
  		// completed.
  		if (_bInstallComplete) {
   			_timeElapsed = _rscMgr.getString("NDU_PROGRESS_TIME_TAKEN");
   	 		if (_operationFinishTimeMills > 0) {
   	 			_elapsedMills = _operationFinishTimeMills - _operationStartTimeMills;
   	 		}  else {
   	 			if(_stepsCompleted != _dS.getNumberOfSteps())
   	 				_elapsedMills = _stepsCompleted == 0 ? 0: _dS.getOverallProgress(); 
   	 			else
					_elapsedMills = _dS.getOverallProgress();
   	 		}
   	 		// If we've determined the time elapsed by adding up the times for the previous steps 

   	 		// that have occurred, this may turn out to result in a time elapsed that's longer 

   	 		// than the actual run time for the NDU.  Compare what we've calculated with what 

   	 		// is the difference between the current time and the operation start time
   	 		// and use whichever is lower
   	 		if (_bAtleastAtlas && _elapsedMills > (_currentArrayTimeMills - _operationStartTimeMills)) {
   	 			_elapsedMills = _currentArrayTimeMills - _operationStartTimeMills;
   	 		}
  		} else {
   			_timeElapsed = _rscMgr.getString("NDU_PROGRESS_TIME_ELAPSED");
   			// While running with array times, elapsed is array time minus start, e.g. 400,000 -
   			// 300,000 = 100,000 ms; without them it falls back on overall progress, or 0 before
   			// any step completes.
   			if (_bAtleastAtlas) {
   				_elapsedMills = _currentArrayTimeMills - _operationStartTimeMills;
   			} else {
   	 			if(_stepsCompleted == 0)
   	 				_elapsedMills = 0;
   	 			else
					_elapsedMills = _dS.getOverallProgress();
   	 		}
  		}
		
 		// This replaces the start computed above: with lastUpdated 1,000,000 and elapsed 100,000
 		// it becomes 900,000, and refreshGUI measures further elapsed time from there.
 		_startingTimeMills = lastUpdatedTime - _elapsedMills;
		_timeElapsedLabel = new JLabel (_timeElapsed);
		_timeElapsedValue = new JLabel (SMSUtility.processTime(_elapsedMills));

		_operationLabel = new JLabel(_operation);
		_operationValue = _dS.operationName;
		_operationValueLabel = new JLabel(_operationValue);

		_resultLabel = new JLabel(_result);
		_resultValueLabel = new JLabel ();
		_resultValueLabel.setVerticalAlignment(SwingConstants.TOP);
		
		// Until the operation completes, the result cell shows the in-progress message with the
		// operation name filled into the resource pattern.
		Object[] args = {_dS.operationName};
		_inProgress = MessageFormat.format(_rscMgr.getString("NDU_OPERATION_IN_PROGRESS"), args);
		
		_resultValueLabel.setText(_inProgress);
		
	    _warningLabel = new JLabel(_rscMgr.getString("NDU_PROGRESS_WARNING"));
	    _warningMsgLabel = new JLabel(_rscMgr.getString("NDU_PROGRESS_WARNING_MESSAGE"));
	    
	    _software = new JLabel (_sWUsed);
		
	    // sWUsedValues needs at least one entry, since index 0 is read and the length is 2n-1.
	    _sWUsedLabels = new JLabel[((_dS.sWUsedValues.length - 1) * 2) + 1];
	    _sWUsedLabels[0] = new JLabel(_dS.sWUsedValues[0]);
	    
	    for (int i = 1, j=1; j < _dS.sWUsedValues.length; j++) {
	    	_sWUsedLabels[i++] = new JLabel();
	    	_sWUsedLabels[i++] = new JLabel(_dS.sWUsedValues[j]);
	    }

	    _fillStuff = new JLabel();
	    
		// The panel is created empty; populateGUI adds its components.
		_gridBagLayout = new GridBagLayout();
		_jNormalMode = new JPanel(_gridBagLayout);
				
		_normalScrollPane = new JScrollPane();
		_normalScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		_normalScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
	}
	
	/**
	 * Takes effect on the next populateGUI, where it enables the multipart check.
	 */
	public void setHistoryMode(boolean bMode) {
		_isHistoryMode = bMode;
	}
	
	/**
	 * Rebuilds the software labels from the current sWUsedValues, which may have changed, then
	 * lays out the whole panel again; refreshGUI calls it while holding the DataStore lock.
	 */
	private void _updateSoftware() {

	    _sWUsedLabels = new JLabel[((_dS.sWUsedValues.length - 1) * 2) + 1];
	    _sWUsedLabels[0] = new JLabel(_dS.sWUsedValues[0]);
	    
	    for (int i = 1, j=1; j < _dS.sWUsedValues.length; j++) {
	    	_sWUsedLabels[i++] = new JLabel();
	    	_sWUsedLabels[i++] = new JLabel(_dS.sWUsedValues[j]);
	    }

	    populateGUI();
	}
	/**
	 * Clears and re-adds everything: rows 0-2 hold start, operation and elapsed time, row 3 the
	 * software header and first name, one row per further name, then the result row, the multipart
	 * rows and a filler. Components added later by the worker are dropped by removeAll here.
	 */
	public void populateGUI() {
		_jNormalMode.removeAll();
		_normalScrollPane.getViewport().removeAll();
		
		_gbc.weightx = 0;
		_gbc.fill = GridBagConstraints.NONE;
		_gbc.weighty = 0;
		// Each cell gets a 5-pixel left inset and stays at its preferred size, anchored left.
		_gbc.insets = new Insets(0, 5, 0, 0);
		_gbc.anchor = GridBagConstraints.WEST;

		_gbc.gridx  = 0;
		_gbc.gridy  = 0;
		_gbc.gridwidth=1;
		_jNormalMode.add(_timeStartedLabel, _gbc);

		_gbc.gridx  = 1;
		_gbc.gridy  = 0;
		_jNormalMode.add(_timeStartedValueLabel, _gbc);

		_gbc.gridx  = 0;
		_gbc.gridy  = 1;
		_jNormalMode.add(_operationLabel, _gbc);

		_gbc.gridx  = 1;
		_gbc.gridy  = 1;
		_jNormalMode.add(_operationValueLabel, _gbc);
		
		_gbc.gridx  = 0;
		_gbc.gridy  = 2;
		_jNormalMode.add(_timeElapsedLabel, _gbc);
		
		_gbc.gridx  = 1;
		_gbc.gridy  = 2;		
		_jNormalMode.add(_timeElapsedValue, _gbc);

		_gbc.gridx  = 0;
		_gbc.gridy  = 3;
		_jNormalMode.add(_software, _gbc);
		
		_gbc.gridx  = 1;
		_gbc.gridy  = 3;		
		_jNormalMode.add(_sWUsedLabels[0], _gbc);
		
        
        // i walks the odd indexes of the label pairs while j counts rows: with 5 labels, i=1 fills
        // row 4 (labels 1, 2) and i=3 fills row 5 (labels 3, 4).
        for (int i=1, j=1; i < _sWUsedLabels.length; i=i+2, j++) {
        	_gbc.gridx = 0;
        	_gbc.gridy = 3 + j;
        	_jNormalMode.add(_sWUsedLabels[i], _gbc);
        	_gbc.gridx = 1;
        	_gbc.gridy = 3 + j;
        	_jNormalMode.add(_sWUsedLabels[i + 1], _gbc);
        }
        _gbc.anchor = GridBagConstraints.NORTHWEST;
        _gbc.gridx = 0;
        // The result row follows the software rows: 3 + (5-1)/2 + 1 = 6 for 5 labels.
        _gbc.gridy = 3 + ((_sWUsedLabels.length - 1) / 2) + 1;
        _jNormalMode.add(_resultLabel, _gbc);
        _gbc.anchor = GridBagConstraints.NORTHWEST;
       _gbc.gridwidth = 1;
       _gbc.gridx = 1;
       _gbc.gridy = 3 + ((_sWUsedLabels.length - 1) / 2) + 1;
       _jNormalMode.add(_resultValueLabel, _gbc);
       // This may place a warning row one below the result row; _gbc.gridy is left at whichever
       // row was set last, so the increment below puts the filler under it.
       _updateMultipartGUI();
        
	       _gbc.gridy++;
	       // The filler takes all spare width and height so the rows stay packed at the top-left
	       // of the viewport.
	       _gbc.weightx = 1.0;
	       _gbc.weighty = 1.0;
	       _gbc.fill = GridBagConstraints.BOTH;
	       _gbc.gridwidth = 1;
	       _gbc.gridx = 1;
	       _jNormalMode.add(_fillStuff, _gbc);
	      
   		_normalScrollPane.getViewport().add(_jNormalMode);
   		
   		_jNormalMode.repaint();
	}
	
	/** 
	 * In history mode, appends the multi-part progress to the software label and,
	 * for a finished install with parts still outstanding, adds the warning row.
	 */
	private void _updateMultipartGUI() {
		try {
		   if (_isHistoryMode && _isMultipartSupported)
		   {
			   _processor = RecoveryProcessor.getInstance(_dS.subSystem);
               // An ongoing multipart install forces support on even when loading the recovery
               // config returned false.
               _isMultipartSupported = _processor.loadRecoveryConfig();
               boolean onGoing = _processor.isMultipartOngoing();

               if (onGoing)
            	  _isMultipartSupported=true;
               
       		   if (_isMultipartSupported) {
       			int current = _processor.getNumOfInstalled();
       			int total = _processor.getNumOfParts();     
       			// A finished install is annotated only when its bundle name matches the first
       			// software entry; an ongoing one uses the part count of the current install as the
       			// total.
       			if (!onGoing) {
       				if (!_dS.sWUsedValues[0].equals(_processor.getBundleName()))
       					return;  // Do nothing. Not the correct install
       			} else
       				// total parts of the current install
       				total = _processor.getTotalCurrentInstall();
       		      			
       			// Nothing is shown once all parts are installed.
       			if (current < total) {
       				String msg = null;
       				if (onGoing) {
       					msg = _rscMgr.getString("SMS_MULTIPART_NDU_RUNNING");
       				    // The part being installed is counted, so 1 installed of 3 is shown as 2
       				    // of 3.
       				    current++;
       				}
       				else {
       					msg = _rscMgr.getString("SMS_MULTIPART_NDU_RESULT");
       				    _gbc.gridx = 0;
       					// The warning row sits at 4 + pairs + 1, one row below the result row.
       					_gbc.gridy  = 4 + ((_sWUsedLabels.length - 1) / 2) + 1;
       			        _jNormalMode.add(_warningLabel, _gbc);
       				    _gbc.gridx  = 1;
       				    _gbc.gridy  = 4 + ((_sWUsedLabels.length - 1) / 2) + 1;
       				    
        				// Column widths come from the last layout pass and the scroll pane's
        				// parent size; before the panel is laid out the preferred width stays unset.
        				int[] widths = _gridBagLayout.getLayoutDimensions()[0];
        				if (widths.length > 0 && _normalScrollPane.getParent() != null) {
        				// width of the view port minus the first column
        				int width = _normalScrollPane.getParent().getSize().width - widths[0];
        				   
        				_warningMsgLabel.setPreferredSize(new Dimension(width, 50)); 
        				}
	       				_jNormalMode.add(_warningMsgLabel,_gbc);
       				}
       				// The pattern gets current and total as strings, and the formatted text is
       				// appended in parentheses to the first software name.
       				MessageFormat mf = new MessageFormat(msg);
       				Object[] args = {
       						String.valueOf(current),String.valueOf(total)};
       				String bundleLabel = _dS.sWUsedValues[0]+" ("+ mf.format(args)+")";
       				_sWUsedLabels[0].setText(bundleLabel);
       				_jNormalMode.revalidate();
       			}
       		} 
		   }
		}catch (Exception e) {
			// Any failure is logged and the panel keeps its layout without multipart details.
			JNfxLog.ERROR("Failed to Get an instance of recovery processor: "+e.getMessage(),
					"NormalMode._updateMultipartGUI");
		}
	}
	
	
    public void refreshGUI() {
        // Rebuilding the software rows and reading the completion flag share one lock so they
        // match the same DataStore state.
        synchronized (_dS) {
            _updateSoftware();
            _bInstallComplete = _dS.bInstallCompleted;
        }
        // While a multipart install is ongoing the operation is treated as still running, so the
        // elapsed time keeps counting.
        if(_processor != null)
        	_bInstallComplete &= !_processor.isMultipartOngoing();
        
        if (_bInstallComplete) {
        	_operationComplete();
        } else {
        	// Elapsed time grows from the start derived in the constructor; when complete, the
        	// last computed value is kept.
        	_elapsedMills = System.currentTimeMillis() - _startingTimeMills;
        }

        _timeElapsedValue.setText(SMSUtility.processTime(_elapsedMills));
        
        _jNormalMode.repaint();
    }
    public JScrollPane getPanel() {
    	return _normalScrollPane;
    }
    
	/**
	 * Logs the DataStore, reads the trimmed result and relabels the time as time taken. When not
	 * every step completed, a background worker looks up the subsystem's SPs and then adds an
	 * event-log label and one button per SP. The result is localized and shown as HTML.
	 */
	private void _operationComplete() {
        String result = "";

        synchronized(_dS) { 
        	SMS.log(_pw, _dS.toString(), "NormalMode._operationComplete");
        	_stepsCompleted = _dS.stepsCompleted;
            result = _dS.result.trim();
            _timeElapsedLabel.setText(_rscMgr.getString("NDU_PROGRESS_TIME_TAKEN"));
            if (_stepsCompleted != _dS.getNumberOfSteps()) {
            	FxCoreSwingWorker worker = new FxCoreSwingWorker() {
            		JEV_SPDevice[] _spDeviceArr = null;
            		private List<EventButtonBuilder> eventButtons = new ArrayList<EventButtonBuilder>();
            		public Object doInBackground() {
            			 _spDeviceArr = RuleHelper.getSPs(new JEV_SPSubsystem(_dS.subSystem));
            			 if ( _spDeviceArr != null) {
            				for ( JEV_SPDevice device : _spDeviceArr ) {
            					eventButtons.add(new EventButtonBuilder( device.getNaviObject(),_rscMgr));

            				}
            			}
            			 return null;
            		}
            		public void done() {
            			JLabel jbl = new JLabel(_rscMgr.getString("NDU_PROGRESS_EVENT_LOG_LABEL"));
            			_gbc.weightx = 0;
            			_gbc.weighty = 0;
            			_gbc.fill = GridBagConstraints.NONE;
            			_gbc.anchor = GridBagConstraints.NORTHWEST;
            			_gbc.gridx  = 0;
            			_gbc.gridwidth=2;
            			// The event-log label spans two columns at the result row + 2 (8 for 5
            			// labels), leaving the row below the result for the multipart warning.
            			_gbc.gridy  = 3 + ((_sWUsedLabels.length - 1) / 2) + 3;

            			_jNormalMode.add(jbl, _gbc);

            			_addButtons();

            			// Column widths exist only after a layout pass; the result label's
            			// preferred width is then the parent width minus the first column and a
            			// 20-pixel margin.
            			int[] widths = _gridBagLayout.getLayoutDimensions()[0];
            			if (widths.length > 0 && _normalScrollPane.getParent() != null) {
            			// width of the view port minus the first column and a margin of 20

            			int width = _normalScrollPane.getParent().getSize().width - widths[0] - 20;

            			_resultValueLabel.setPreferredSize(new Dimension(width, 80)); 
            			}

            			_jNormalMode.revalidate();
            		}
            		private void _addButtons() {

            			// The sorted order of the builders decides which column each button gets.
            			Collections.sort(eventButtons); 
            			// The buttons go in the row under the event-log label, one per column
            			// starting at column 0.
            			_gbc.gridy++;
            			_gbc.gridwidth=1;
            			for (int i = 0; i < eventButtons.size(); i++){
            				_gbc.gridx = i;
            				_jNormalMode.add(eventButtons.get(i).getButton(),_gbc);
            			}
            		}
            	};
            	worker.execute();

            }
		}
        
        try {
       		// If localization fails, the raw trimmed result is shown.
       		result = new LocalizeOperationResult().getLocalizedOperationString(result);
        } catch (Exception e) {
        	JNfxLog.ERROR("LocalizeOperationResult could not be initialized","NormalMode._operationComplete()");       	
        }
        
        // The HTML wrapper makes the JLabel render markup and wrap text within its preferred
        // width.
        String htmlLabel = "<html>" + result + "</html>";

        _resultValueLabel.setText(htmlLabel);
        
	}
	
	/**
	 * Must be called before completion for the DataStore dump in _operationComplete to have a
	 * writer.
	 */
	public void setPrintWriter(PrintWriter _pw) {
		this._pw = _pw;
	}
}
